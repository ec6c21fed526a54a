/*
 * Swing internal frame that edits one Mposmas header record together with its Mposline item lines
 * and Mpospay payment lines, loading and saving them through the Epb framework utilities and a
 * JDBC connection. The constructor runs preInit, initComponents and postInit in that order, and
 * setParameters then opens a new, edited or viewed document. An OnlineDocumentHeaderModule drives
 * navigation and document state and owns two OnlineCascadingModule instances. Their overridden
 * hooks call the frame's query, new-row, editable-column and column-updated methods for each grid.
 * Cell edits re-price lines, recompute line totals and refresh the footer totals under each grid.
 */
package com.solrolin.app.mposan.ui;
import com.solrolin.app.mposn.internal.MposlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.OutputTaxComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.awt.Container;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Mposline;
import com.bririren.pst.entity.Mposmas;
import com.bririren.pst.entity.Mpospay;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Vipcard;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbsct.ui.FlagSystemConstantComboBox;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.util.Date;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Stkmas;
import java.text.SimpleDateFormat;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPlusaleutl;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.PosVipClass;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;
import java.util.Calendar;
import javax.swing.JComponent;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbtls.maths.Calculator;
import java.math.RoundingMode;
import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import java.sql.ResultSet;
import java.sql.Statement;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import com.solrolin.epbcvt.YesNoAndBoolean;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

/**
 * The frame is its own EpbApplication: the host reads getAppCode, may overwrite the context with
 * overWriteApplicationHomeVariable, passes parameters through setParameters and embeds whatever
 * getApplicationView returns, which is this frame. Most behaviour lives in private methods that
 * the anonymous module subclasses built in setupModules call back into, so changing a module hook
 * means changing the matching private method here.
 */
public class MPOSAN extends JInternalFrame implements EpbApplication {
    /**
     * Parameter key for the header record key to open. postSetParameters casts the stored value to
     * BigDecimal, so a caller must pass a BigDecimal or null; any other type fails the cast, and
     * the error is logged and shown instead of the record being opened.
     */
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    /**
     * Parameter key for a List of BigDecimal header keys that postSetParameters hands to the
     * navigation tool bar. When it is absent or the list is empty, a one-element list holding the
     * REC_KEY value is used instead, so navigation then covers only that record.
     */
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    /**
     * Parameter key for a Boolean. Only a true value opens the loaded record through doEdit; false
     * or an absent value opens it through doView. The value is not consulted when REC_KEY is null,
     * because a new document is started first and the method returns.
     */
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    /**
     * English fallback texts for message lookups. Where the frame looks a message up with
     * EpbCommonQueryUtility.getMessage it passes an id string of the same name, such as "MSG_ID_6"
     * in postSetParameters, together with a default text equal to the constant's value, so these
     * constants record the texts a user can see.
     */
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_6 = "Synch failed";
    public static final String MSG_ID_7 = "Already exists vip_phone:";
    public static final String MSG_ID_8 = "Number of Phone must be:";
    public static final String MSG_ID_9 = "StkId is null, please fill in this field.";
    public static final String MSG_ID_10 = "Stkattr1 is null, please fill in this field.";
    public static final String MSG_ID_11 = "Stkattr2 is null, please fill in this field.";
    public static final String MSG_ID_12 = "Valid date can not be later than today.";
    public static final String MSG_ID_13 = "Document date can not be later than today.";
    public static final String MSG_ID_14 = "No such pluId:";
    public static final String MSG_ID_15 = "No vaild pluId:";
    public static final String MSG_ID_16 = "Save failed";
    /**
     * Accepted parameters. preInit seeds REC_KEY, REC_KEY_LIST and EDITABLE with null, and
     * setParameters copies an incoming entry only when its key is already present here, so keys
     * outside these three are dropped without notice and values from an earlier call stay until
     * they are overwritten.
     */
    private final Map<String, Object> parameterMap = new HashMap<>();
    /**
     * The frame's own session context: org, location, charset, user, employee, department and app
     * code. The field is final and created in the constructor, so it is never replaced; preInit,
     * overWriteApplicationHomeVariable and rollStateMachine only change its content. Lookups of
     * other applications' settings copy it first and change the copy's app code instead.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * One convertor instance renders every name column of the line grid, that is store, stock
     * attribute and unit names, as registered in postInit. It is created in the constructor before
     * preInit, and cleanUp closes it when the header module exits the frame.
     */
    private final MposlineRenderingConvertor mposlineRenderingConvertor;
    public JTextArea address1TextArea;
    public JTextField address2TextField;
    public JTextField address3TextField;
    public JTextField address4TextField;
    public JXDatePicker birthDateDatePicker;
    public GeneralLovButton cardNoLovButton;
    public JTextField cardNoTextField;
    public JTextField christainNameTextField;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    public GeneralLovButton classIdLovButton;
    /**
     * Shared editable flag created in initComponents. postInit registers the editable header
     * widgets with it, the header module receives it in setupModules, and a binding ties its
     * editable property to the navigation tool bar's specifiedComponentAvailability, so one flag
     * covers the widgets listed in postInit and the tool bar together.
     */
    private BooleanBean componentEditable;
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    public CurrencyComboBox currIdComboBox;
    public JXDatePicker docDateDatePicker;
    public JTextField emailAddrTextField;
    public GeneralLovButton empId1LovButton;
    public JTextField empId1TextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField faxTextField;
    public GeneralSystemConstantComboBox genderComboBox;
    public JButton getIdButton;
    public JTable mposlineTable;
    public JSplitPane mposmasSplitPane;
    public JTable mpospayTable;
    public JTextField nameTextField;
    public JTextField phoneTextField;
    public JTextField postalcodeTextField;
    public GeneralLovButton posvipnameLovButton;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public JTextField refNoTextField;
    public JTextArea remarkTextArea;
    /**
     * Entry field for scanned PLU codes; pressing Enter fires its action listener, which runs
     * doScanningTextFieldActionPerformed. It is created non-editable with a green background and
     * is one of the widgets postInit registers with componentEditable.
     */
    public JTextField scanningTextField;
    public GeneralLovButton self2IdLovButton;
    public JTextField self2IdTextField;
    public GeneralLovButton shopIdLovButton;
    public JTextField shopIdTextField;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public JCheckBox taxFlgCheckBox;
    public OutputTaxComboBox taxIdComboBox;
    public GeneralSystemConstantComboBox transTypeComboBox;
    public JXDatePicker validDateDatePicker;
    public JTextField vipIdTextField;
    public JTextField vipPhone1TextField;
    public JTextField vipPhone2TextField;
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;
    /**
     * Created first in initComponents; every binding of the form is added to it and bind is called
     * once at the end of that method. setupTriggers and the trigger helpers later look up
     * individual bindings in this group by their target widget, and it is also passed to the
     * header module and the script-generation function.
     */
    private BindingGroup bindingGroup;

    /**
     * Fixed code identifying this application. preInit stores it as the home app code of the
     * context, so message lookups and this application's own settings, PRICEEDIT and VIPCARD, are
     * read under it.
     */
    public String getAppCode() {
        return "MPOSAN";
    }

    /**
     * Copies the given context into the frame's existing ApplicationHomeVariable instead of
     * replacing the final field. Lookup buttons and table model parameters were handed plain
     * values in postInit, so they keep those values after this call.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Only keys that preInit registered are taken over, and each accepted value replaces the
     * stored one. postSetParameters then acts on the whole stored map, not just the keys of this
     * call, so a map with no known key still reruns the open logic with the values already stored,
     * which right after construction means a new document.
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
     * The host embeds the frame itself as the application view.
     */
    public Container getApplicationView() {
        return this;
    }

    /**
     * Runs before any widget exists, so it only prepares data. With a null argument the context is
     * built from the shared session objects (org, location, charset, user) plus this app code;
     * otherwise the given context is copied in and only its app code is replaced by this one. The
     * three parameter keys are then seeded with null, which is what lets setParameters accept them
     * later.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), this.getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
            }
            this.parameterMap.put(PARAMETER_REC_KEY, null);
            this.parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            this.parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Runs after initComponents, once every widget exists. It aims each lookup button at the home
     * org, location and charset, registers editable header widgets with componentEditable,
     * replaces both grid models with offline EpbTableModel instances carrying parameters and
     * renderers, and then calls the setup steps. Everything that casts a grid model to
     * EpbTableModel, such as setupModules and setupEditors, depends on that replacement having
     * happened first.
     */
    private void postInit() {
        try {
            posvipnameLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            posvipnameLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            posvipnameLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cityIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cityIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cityIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            classIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            classIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            classIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            countryIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            countryIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            countryIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            empId1LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empId1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empId1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            shopIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            shopIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            shopIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // The shop lookup is the one button that also receives an extra parameter, the home
            // location id, on top of org, location and charset.
            shopIdLovButton.setSpecifiedParaId(applicationHomeVariable.getHomeLocId());
            stateIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stateIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stateIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            zoneIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            zoneIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            zoneIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cardNoLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cardNoLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cardNoLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            self2IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            self2IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            self2IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cardNoLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cardNoLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cardNoLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            genderComboBox.setCharset(applicationHomeVariable.getHomeCharset());
            // Widgets listed here follow the shared editable flag. Fields left out, such as
            // classIdTextField, expireDateDatePicker, docIdTextField and the tax and currency rate
            // fields, keep the editable state set in initComponents, which is read-only for each
            // of them.
            componentEditable.addComponent(address1TextArea);
            componentEditable.addComponent(address2TextField);
            componentEditable.addComponent(address3TextField);
            componentEditable.addComponent(address4TextField);
            componentEditable.addComponent(cardNoTextField);
            componentEditable.addComponent(christainNameTextField);
            componentEditable.addComponent(cityIdLovButton);
            componentEditable.addComponent(cityIdTextField);
            componentEditable.addComponent(countryIdLovButton);
            componentEditable.addComponent(countryIdTextField);
            componentEditable.addComponent(birthDateDatePicker);
            componentEditable.addComponent(emailAddrTextField);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(empId1LovButton);
            componentEditable.addComponent(empId1TextField);
            componentEditable.addComponent(faxTextField);
            componentEditable.addComponent(genderComboBox);
            componentEditable.addComponent(nameTextField);
            componentEditable.addComponent(posvipnameLovButton);
            componentEditable.addComponent(phoneTextField);
            componentEditable.addComponent(postalcodeTextField);
            componentEditable.addComponent(taxIdComboBox);
            componentEditable.addComponent(taxFlgCheckBox);
            componentEditable.addComponent(currIdComboBox);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(shopIdLovButton);
            componentEditable.addComponent(shopIdTextField);
            componentEditable.addComponent(stateIdLovButton);
            componentEditable.addComponent(stateIdTextField);
            componentEditable.addComponent(refNoTextField);
            componentEditable.addComponent(vipPhone1TextField);
            componentEditable.addComponent(vipPhone2TextField);
            componentEditable.addComponent(zoneIdLovButton);
            componentEditable.addComponent(zoneIdTextField);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(cardNoLovButton);
            componentEditable.addComponent(self2IdLovButton);
            componentEditable.addComponent(self2IdTextField);
            componentEditable.addComponent(vipIdTextField);
            componentEditable.addComponent(validDateDatePicker);
            componentEditable.addComponent(transTypeComboBox);
            componentEditable.addComponent(getIdButton);
            componentEditable.addComponent(scanningTextField);
            // One convertor per number format. Each instance is reused for several columns of both
            // grids; for example the line-number convertor serves LINE_NO, DISC_NUM and every
            // record key column.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            FormattingRenderingConvertor lineTotalTaxFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            // Swaps the empty DefaultTableModel set in initComponents for an offline
            // EpbTableModel; the cast that follows, and every later cast of
            // mposlineTable.getModel(), rely on this call having run.
            EpbTableModel.intrudeTableWithOfflineDataModel(mposlineTable);
            EpbTableModel epbTableModel = (EpbTableModel) mposlineTable.getModel();
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            // LINE_TYPE codes are shown through the KITITEM/LINE_TYPE system constants. The name
            // columns registered next are filled by the line query as aliases of their id columns,
            // for example "UOM_ID AS UOM_ID_NAME", so the rendering convertor receives an id and
            // displays the matching name.
            epbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("KITITEM", "LINE_TYPE"));
            epbTableModel.registerRenderingConvertor("STORE_NAME", mposlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR1_NAME", mposlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR2_NAME", mposlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR3_NAME", mposlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR4_NAME", mposlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR5_NAME", mposlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_ID_NAME", mposlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_TOTAL", lineTotalFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_TAX", lineTotalTaxFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_TOTAL_NET", lineTotalFormattingRenderingConvertor);
            // The payment grid gets the same model replacement and the same five context
            // parameters, with amount and currency-rate formats for its money columns instead of
            // item formats.
            EpbTableModel.intrudeTableWithOfflineDataModel(mpospayTable);
            EpbTableModel mpospayEpbTableModel = (EpbTableModel) mpospayTable.getModel();
            mpospayEpbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            mpospayEpbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            mpospayEpbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            mpospayEpbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            mpospayEpbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            mpospayEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            mpospayEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            mpospayEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            mpospayEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            mpospayEpbTableModel.registerRenderingConvertor("PAY_MONEY", amountFormattingRenderingConvertor);
            mpospayEpbTableModel.registerRenderingConvertor("PAY_CURR_MONEY", amountFormattingRenderingConvertor);
            mpospayEpbTableModel.registerRenderingConvertor("PAY_CURR_RATE", currencyRateFormattingRenderingConvertor);
            mpospayEpbTableModel.registerRenderingConvertor("PAY_RECEIVE", amountFormattingRenderingConvertor);
            mpospayEpbTableModel.registerRenderingConvertor("PAY_CHANGE", amountFormattingRenderingConvertor);
            mpospayEpbTableModel.registerRenderingConvertor("ROUND_AMT", amountFormattingRenderingConvertor);
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // setupTriggers runs before setupModules, so trigger code that can fire early, such as
            // vipIdSetEnableRelatedInfomation, checks onlineDocumentHeaderModule for null.
            // customizeUI loads plupriceSetId, priceEditSetting and docdateSysSetting, which the
            // module hooks read, so it also comes before setupModules.
            setupTriggers();
            customizeUI();
            setupModules();
            setupEditors();
            setupInputVerifiers();
            setupListeners();
            // Fills hpcontSetting and hpchklength, which checkVipPhoneNumberLth reads each time
            // the phone verifier installed by setupInputVerifiers runs; loading them after that
            // step works because the verifier reads the fields only when it is invoked.
            setHpCheckSetting();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbApplicationUtility.customizeSplitPane(mposmasSplitPane);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * "Y" when the STKMAS app setting PLUPRICE is on, read in customizeUI. With "Y", bringUpPrice
     * passes the five stock attributes to the price lookup and attribute edits re-price the line;
     * any other value, including a missing setting stored as "N", prices by stock id alone.
     */
    private String plupriceSetId = "N";
    /**
     * This application's PRICEEDIT setting, "N" when missing. Only "Y" makes LIST_PRICE, DISC_CHR
     * and NET_PRICE editable in the line grid.
     */
    private String priceEditSetting = "N";
    /**
     * System-wide DOCDATE setting, "N" when missing. With "Y", rollStateMachine makes the document
     * date read-only whenever the EDITING state is entered for a document that already has a
     * document id.
     */
    private String docdateSysSetting = "N";

    /**
     * Created in setupModules and consulted for document state: the custom save, exit, the
     * modified flag read by calculateAmtTotals and set by scanning, and the EDITING test in
     * vipIdSetEnableRelatedInfomation. It is null until setupModules has run.
     */
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    /**
     * The two cascading modules bind each grid model and its tool bar to a child table name; the
     * header module receives both in its constructor.
     */
    private OnlineCascadingModule mpospayOnlineCascadingModule;
    private OnlineCascadingModule mposlineOnlineCascadingModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;

    /**
     * The Mposmas bean that every header widget binds to in initComponents. The header module
     * receives it, getCurrencyRate and getTaxRate read its document date, rollStateMachine reads
     * its location, and scanning and saving read its record key for parent keys and stored-row
     * queries.
     */
    private Mposmas componentBindingSource;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar mposlineEpbTableToolBar;
    public EpbTableToolBar mpospayEpbTableToolBar;

    /**
     * Turns the stored parameters into a document state. The key list fills the navigator; a null
     * REC_KEY then starts a new document. Otherwise the record is synched by the key's string
     * form; a failed synch shows MSG_ID_6 and falls back to a new document, and a successful one
     * opens in edit mode only when EDITABLE is true. Example: REC_KEY 1001 with no list and no
     * EDITABLE gives the list [1001] and view mode.
     */
    private void postSetParameters() {
        try {
            final BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) (parameterMap.get("REC_KEY"));
            final boolean editable = parameterMap.get("EDITABLE") == null ? false : ((Boolean) parameterMap.get("EDITABLE")).booleanValue();
            final List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) (parameterMap.get("REC_KEY_LIST"));
            if (recKeyList.isEmpty()) {
                // With no list given, the REC_KEY value is added even when it is null, so the
                // navigator then receives a list holding one null element.
                recKeyList.add(recKey);
            }
            this.onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            if (recKey == null) {
                this.onlineDocumentHeaderModule.doNew();
                return;
            }
            final boolean synched = this.onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            if (!synched) {
                final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), MPOSAN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                this.onlineDocumentHeaderModule.doNew();
                return;
            }
            if (editable) {
                this.onlineDocumentHeaderModule.doEdit();
            } else {
                this.onlineDocumentHeaderModule.doView();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Adjusts menus and tool bar buttons and reads the settings the rest of the frame depends on.
     * It shows the post, cancel, purge and resequence items and the navigation and cart buttons,
     * hides the transfer button and the voucher views with their separator, then loads four
     * settings. Each of the four values falls back to "N" when the setting is missing, so later
     * code compares only with "Y".
     */
    private void customizeUI() {
        try {
            this.functionMenu.postMenuItem.setVisible(true);
            this.functionMenu.undoPostMenuItem.setVisible(true);
            this.functionMenu.cancelMenuItem.setVisible(true);
            this.functionMenu.undoCancelMenuItem.setVisible(true);
            this.functionMenu.purgeMenuItem.setVisible(true);
            this.functionMenu.resequenceMenuItem.setVisible(true);
            this.headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            this.headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            this.headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            this.headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            this.headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            this.headerRecordNavigationToolBar.getTransferButton().setVisible(false);
            this.headerRecordNavigationToolBar.getCartButton().setVisible(true);
            this.generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
            this.generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            this.generalFunctionMenu.separator2.setVisible(false);
            {
                // Another application's setting is read through a fresh copy of the context whose
                // app code is switched, leaving the frame's own context on MPOSAN. Here the STKMAS
                // setting PLUPRICE is read, and the copy is discarded afterwards.
                ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                EpbBeansUtility.tryToCopyContent(applicationHomeVariable,
                                                 modifiedApplicationHomeVariable);
                modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
                plupriceSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable,
                                                                    "PLUPRICE");
                plupriceSetId = plupriceSetId == null ? "N" : plupriceSetId;
            }
            {
                // POSVIP AUTOCODE: with "Y" the vip id field is made read-only and disabled, so
                // the id has to arrive through other means, such as the get-id button or the name
                // lookup; with any other value the field keeps its initial state.
                ApplicationHomeVariable modified2ApplicationHomeVariable = new ApplicationHomeVariable();
                EpbBeansUtility.tryToCopyContent(applicationHomeVariable,
                                                 modified2ApplicationHomeVariable);
                modified2ApplicationHomeVariable.setHomeAppCode("POSVIP");
                final String autoCodeSetId = EpbCommonQueryUtility.getAppSetting(modified2ApplicationHomeVariable,
                                                                                 "AUTOCODE");
                if ("Y".equals(autoCodeSetId == null ? "N" : autoCodeSetId)) {
                    this.vipIdTextField.setEditable(false);
                    this.vipIdTextField.setEnabled(false);
                }
            }
            {
                // PRICEEDIT is read with the frame's own context, so it is this application's
                // setting, while DOCDATE comes from getSetting without any app code.
                priceEditSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,
                                                                    "PRICEEDIT");
                priceEditSetting = priceEditSetting == null ? "N" : priceEditSetting;  
                docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
                docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Builds the two cascading modules for the line and payment grids, then the header module that
     * owns them, so the header module's constructor receives both ready. Each overridden hook
     * forwards to a private method of the frame, and the anonymous classes hold no state of their
     * own. FunctionModule and GeneralFunctionModule come last because both take the header module.
     */
    private void setupModules() {
        try {
            // Line grid module for table MPOSLINE. Its hooks load the lines of a header, seed new
            // rows, choose editable columns, react to cell edits through
            // doColumnUpdatedForMposline and validate STK_ID and attribute cells through
            // doValidationPassed.
            this.mposlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) (this.mposlineTable.getModel()), this.mposlineEpbTableToolBar, applicationHomeVariable, "MPOSLINE") {

                @Override
                public void doFactualQuery(final Map<String, Object> referenceColumnToValueMapping) {
                    MPOSAN.this.doFactualQueryForMposline(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(final Map<String, Object> referenceColumnToValueMapping) {
                    return MPOSAN.this.doGetFactualNewColumnToValueMappingForMposline(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(final Map<String, Object> referenceColumnToValueMapping) {
                    return MPOSAN.this.doGetFactualEditableColumnsForMposline(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(final int row,
                                          final String columnName,
                                          final Object value,
                                          final Map<String, Object> currentColumnToValueMapping) {
                    MPOSAN.this.doColumnUpdatedForMposline(row,
                                                           columnName,
                                                           value,
                                                           currentColumnToValueMapping);
                }

                // Cell validation is overridden on the line module alone; the payment module below
                // does not override validationPassed, so payment cells get the base module's
                // behaviour.
                @Override
                public boolean validationPassed(final String column,
                                                final Map<String, Object> currentColumnToValueMapping) {
                    return MPOSAN.this.doValidationPassed(column,
                                                          currentColumnToValueMapping);
                }
            };
            // Payment grid module for table MPOSPAY, wired like the line module but with the
            // payment query, defaults, editable columns and cell handler.
            this.mpospayOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) (this.mpospayTable.getModel()), this.mpospayEpbTableToolBar, applicationHomeVariable, "MPOSPAY") {

                @Override
                public void doFactualQuery(final Map<String, Object> referenceColumnToValueMapping) {
                    MPOSAN.this.doFactualQueryForMpospay(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(final Map<String, Object> referenceColumnToValueMapping) {
                    return MPOSAN.this.doGetFactualNewColumnToValueMappingForMpospay(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(final Map<String, Object> referenceColumnToValueMapping) {
                    return MPOSAN.this.doGetFactualEditableColumnsForMpospay(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(final int row,
                                          final String columnName,
                                          final Object value,
                                          final Map<String, Object> currentColumnToValueMapping) {
                    MPOSAN.this.doColumnUpdatedForMpospay(row,
                                                          columnName,
                                                          value,
                                                          currentColumnToValueMapping);
                }
            };
            // The header module receives the navigation bar, both child modules with lines first,
            // the bound Mposmas bean, the editable flag, the binding group and the context. The
            // overrides below supply the new header entity, extra verification, exit handling, the
            // line entity class and list, a custom save and extra state rules.
            this.onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(this.headerRecordNavigationToolBar, new OnlineCascadingModule[]{this.mposlineOnlineCascadingModule, this.mpospayOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {

                @Override
                public Object getFactualNewEntityInstance() {
                    return MPOSAN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                @Override
                public boolean verifierCheck() {
                    // Header checks run first and checkItemsPassed runs only when they pass; it
                    // stops at the first failing line, so one failed verification shows one
                    // message.
                    final boolean checkHeaderPassed = super.verifierCheck();
                    if (!checkHeaderPassed) {
                        return false;
                    }
                    final boolean checkItemsPass = MPOSAN.this.checkItemsPassed();
                    return checkItemsPass;
                }

                @Override
                public void exitUI() {
                    // Exit releases the line renderer and clears the line model before the frame
                    // is disposed.
                    MPOSAN.this.cleanUp();
                    MPOSAN.this.dispose();
                }

                @Override
                public Class getFactualDocumentLineItemEntityClass() {
                    return Mposline.class;
                }

                // Custom save. For an unmodified document only the base save runs. Otherwise lines
                // and payments are written first in their own transaction on an ad hoc connection:
                // stored rows of this header whose REC_KEY is in neither grid are deleted, every
                // grid row is persisted by REC_KEY, and the commit happens only after both steps
                // succeed. A failed delete or persist rolls back and returns false without the
                // base save; no connection also returns false.
                @Override
                public boolean doSave() {
                    try {
                        if(!MPOSAN.this.onlineDocumentHeaderModule.isDocumentModified()){
                            return super.doSave();
                        }
                        Connection adHocConnection = null;
                        PreparedStatement preparedStatement = null;
                        try {
                            adHocConnection = Engine.getAdHocConnection();
                            if (adHocConnection == null) {
                                return false;
                            }
                            // Autocommit off makes the deletes and the persists one unit that
                            // rollback undoes together.
                            adHocConnection.setAutoCommit(false);
                            EpbTableModel lineEpbTableModel = ((EpbTableModel) (MPOSAN.this.mposlineTable.getModel()));
                            EpbTableModel payEpbTableModel = ((EpbTableModel) (MPOSAN.this.mpospayTable.getModel()));
                            // Payments are built in bulk from the payment model's metadata and
                            // data vector, while lines are built one row at a time from column
                            // maps; both kinds end up in the one entityInstanceList that is
                            // matched against stored rows and then persisted.
                            ResultSetMetaData metaData = payEpbTableModel.getDataModel().getMetaData();
                            Vector<Vector> dataVector = payEpbTableModel.getDataModel().getDataVector();
                            List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Mpospay.class, metaData, dataVector);
                            for (int i = 0;
                                    i < lineEpbTableModel.getRowCount();
                                    i++) {
                                Mposline mposline = (Mposline) (EpbBeansUtility.buildEntityInstance(Mposline.class, lineEpbTableModel.getColumnToValueMapping(i)));
                                entityInstanceList.add(mposline);
                            }
                            // stored lines and payments that are no longer in the tables get removed
                            List removeEntityInstanceList = new ArrayList<Object>();
                            List<Mposline> removeMposlines = EpbApplicationUtility.getEntityBeanResultList(Mposline.class, "SELECT * FROM MPOSLINE WHERE MAS_REC_KEY = ?", Arrays.asList(new Object[]{MPOSAN.this.componentBindingSource.getRecKey()}));
                            List<Mpospay> removeMpospays = EpbApplicationUtility.getEntityBeanResultList(Mpospay.class, "SELECT * FROM MPOSPAY WHERE MAS_REC_KEY = ?", Arrays.asList(new Object[]{MPOSAN.this.componentBindingSource.getRecKey()}));
                            if (!removeMposlines.isEmpty()) {
                                for (Mposline mposline : removeMposlines) {
                                    boolean isFind = false;
                                    // Each stored row is compared with every entity in the list,
                                    // lines and payments alike, by numeric recKey; compareTo
                                    // ignores scale, so 12 and 12.0 count as equal. Example:
                                    // stored lines with keys 11 and 12 while only 11 remains in
                                    // the grid puts the row with key 12 into
                                    // removeEntityInstanceList.
                                    for (Object object : entityInstanceList) {
                                        // parse reads the recKey property by name; going through
                                        // its string form turns any numeric type into a
                                        // BigDecimal, and a null property counts as no key, which
                                        // matches nothing.
                                        BigDecimal lineRecKey = EpbBeansUtility.parse(object, "recKey") == null ? null : new BigDecimal(EpbBeansUtility.parse(object, "recKey").toString());
                                        if (lineRecKey != null && mposline.getRecKey() != null && lineRecKey.compareTo(mposline.getRecKey()) == 0) {
                                            isFind = true;
                                            break;
                                        }
                                    }//for
                                    if (!isFind) {
                                        removeEntityInstanceList.add(mposline);
                                    }
                                }//for
                            }//if
                            if (!removeMpospays.isEmpty()) {
                                for (Mpospay mpospay : removeMpospays) {
                                    boolean isFind = false;
                                    for (Object object : entityInstanceList) {
                                        BigDecimal lineRecKey = EpbBeansUtility.parse(object, "recKey") == null ? null : new BigDecimal(EpbBeansUtility.parse(object, "recKey").toString());
                                        if (lineRecKey != null && mpospay.getRecKey() != null && lineRecKey.compareTo(mpospay.getRecKey()) == 0) {
                                            isFind = true;
                                            break;
                                        }
                                    }//for
                                    if (!isFind) {
                                        removeEntityInstanceList.add(mpospay);
                                    }
                                }//for
                            }//if
                            // Nothing is written, and no commit happens, when there is nothing to
                            // delete and both grids are empty.
                            if (!removeEntityInstanceList.isEmpty() || !entityInstanceList.isEmpty()) {
                                if (!removeEntityInstanceList.isEmpty()) {
                                    if (!EpbApplicationUtility.removeEntityBeanWithRecKey(removeEntityInstanceList, adHocConnection)) {
                                        adHocConnection.rollback();
                                        return false;
                                    }
                                }//if
                                if (!entityInstanceList.isEmpty()) {
                                    if (!EpbApplicationUtility.persistEntityBeanWithRecKey(entityInstanceList, adHocConnection)) {
                                        adHocConnection.rollback();
                                        return false;
                                    }
                                }//if
                                // After the commit the header is refreshed and flagged modified,
                                // so the base doSave that follows still treats the document as
                                // changed.
                                adHocConnection.commit();
                                MPOSAN.this.onlineDocumentHeaderModule.refreshDocumentHeaderModule();
                                MPOSAN.this.onlineDocumentHeaderModule.setDocumentModified(true);
                            }
                        } catch (Throwable ex) {
                            // An exception in this block is logged and shown and the transaction
                            // is rolled back; after the finally block the method continues to the
                            // base save.
                            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                                                                            null, ex);
                            EpbExceptionMessenger.showExceptionMessage(ex);
                            adHocConnection.rollback();
                        } finally {
                            // The connection is closed whether or not the work succeeded.
                            // preparedStatement is never assigned in this method, and release does
                            // nothing for null because null fails every instanceof test.
                            MPOSAN.this.release(preparedStatement);
                            MPOSAN.this.release(adHocConnection);
                        }//try
                        return super.doSave();
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        return false;
                    }
                }

                // The line items the header module works with come from the line grid's data
                // vector alone; payment rows are not part of this list.
                @Override
                public List getFactualDocumentLineItemEntityInstanceList() {
                    final EpbTableModel epbTableModel = ((EpbTableModel) (MPOSAN.this.mposlineTable.getModel()));
                    final ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    final Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    final List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Mposline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                // After the base state change three rules follow. In EDITING with DOCDATE "Y" and
                // a non-blank document id, the document date becomes read-only. A non-empty
                // location on the bound header replaces the home location and retitles the frame.
                // Last, vipIdSetEnableRelatedInfomation opens or locks the vip id controls
                // according to the new state.
                @Override
                public void rollStateMachine(OnlineDocumentHeaderModule.State state) {
                    super.rollStateMachine(state);
                    if(MPOSAN.this.docdateSysSetting.equals("Y") && OnlineDocumentHeaderModule.State.EDITING.equals(state)){
                        String docId = MPOSAN.this.docIdTextField.getText();
                        if(docId != null && docId.trim().length() > 0){
                            MPOSAN.this.docDateDatePicker.setEditable(false);
                        }
                    }
                    // Changing the home location here also changes later default store ids and
                    // price lookups, since they read the location from applicationHomeVariable;
                    // the lookup buttons keep the location postInit gave them.
                    if(MPOSAN.this.componentBindingSource.getLocId()!=null && !"".equals(MPOSAN.this.componentBindingSource.getLocId())){
                        MPOSAN.this.applicationHomeVariable.setHomeLocId(MPOSAN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(MPOSAN.this, MPOSAN.this.applicationHomeVariable);
                    }
                    MPOSAN.this.vipIdSetEnableRelatedInfomation();
                }
            };
            this.functionModule = new FunctionModule(this.functionMenu, this.onlineDocumentHeaderModule);
            this.generalFunctionModule = new GeneralFunctionModule(this.generalFunctionMenu, this.onlineDocumentHeaderModule);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * POSVIP HPCHECKCONT setting loaded by setHpCheckSetting; "Y" turns the phone length check on,
     * while any other value or a missing setting leaves it off.
     */
    private String hpcontSetting = "N";
    /**
     * Required phone length from POSVIP HPCHECKLTH, loaded only while the check is on; the default
     * 0 disables the check in checkVipPhoneNumberLth.
     */
    private int hpchklength = 0;
    /**
     * Created read-only in initComponents with its lookup button disabled; bringUpVipIdInformation
     * fills it, and its text is read as the VIP class when expiry dates are computed and by
     * bringUpPrice.
     */
    public JTextField classIdTextField;
    /**
     * Bound to the header's currRate through a number-to-string convertor and set by the currency
     * trigger. bringUpPrice parses its text with commas removed and uses 1 when the text is empty.
     */
    public JTextField currRateTextField;
    public JXDatePicker expireDateDatePicker;
    /**
     * Bound to the header's taxRate and set by the tax trigger and bringUpShopInformation.
     * getLineTotals parses its text with commas removed and uses 0 when the text is empty.
     */
    public JTextField taxRateTextField;
    
    /**
     * Registers cell editors by column name on both grid models. The attribute editors are
     * row-aware lookups: STKATTR1 and STKATTR2 take their parameter from the row's STK_ID, while
     * STKATTR3 to STKATTR5 take it from the row's STKATTRn_ID, the same keys getStkattr1Name to
     * getStkattr5Name use for names. PLU_ID uses the extended PLU lookup and STORE_ID the location
     * store list.
     */
    private void setupEditors() {
        try {
            EpbTableModel lineEpbTableModel = (EpbTableModel) mposlineTable.getModel();
            lineEpbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("KITITEM", "LINE_TYPE", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASALL", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMAS", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));
            lineEpbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));

            
            // Payment editors: lookups for payment method and payment currency, and flag combo
            // boxes for PTS_FLG and REF_FLG, whose new-row default set by
            // doGetFactualNewColumnToValueMappingForMpospay is 'N'.
            EpbTableModel mpospayEpbTableModel = (EpbTableModel) mpospayTable.getModel();
            mpospayEpbTableModel.registerEditorComponent("PM_ID", new GeneralLovTextField("POSPM", applicationHomeVariable));
            mpospayEpbTableModel.registerEditorComponent("PAY_CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));
            mpospayEpbTableModel.registerEditorComponent("PTS_FLG", new FlagSystemConstantComboBox(applicationHomeVariable));
            mpospayEpbTableModel.registerEditorComponent("REF_FLG", new FlagSystemConstantComboBox(applicationHomeVariable));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Called from exitUI just before dispose. It closes the shared line renderer and clears the
     * line model; a failure is logged and shown, and dispose still follows.
     */
    private void cleanUp() {
        try {
            mposlineRenderingConvertor.close();
            
            ((EpbTableModel)mposlineTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
   
    /**
     * Recomputes the payment footer totals each time the payment data model signals
     * dataModelWorkDone, which is how the Pay Money and Round Amt fields follow queries and edits
     * of the payment grid.
     */
    private void setupListeners() {
        try {
            DataModelListener mpospayDataModelListener = new DataModelAdapter() {
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {                   
                    calculateTotalsForMpospay();
                }            
            };
            
            ((EpbTableModel) mpospayTable.getModel()).getDataModel().addDataModelListener(mpospayDataModelListener);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Attaches listeners to the bindings of header widgets so that a changed widget value runs
     * follow-up logic. The valid date, document date, class id, currency and tax id listeners wrap
     * their work in turnOffUiTriggers and turnOnUiTriggers, handing back the mapping the first
     * call returned; the card, shop and vip id listeners do not. A listener on the line data model
     * at the end keeps the line footer totals current.
     */
    private void setupTriggers() {
        try {
            // A valid date change recomputes the expiry date from the new valid date and the
            // current class id, clears it when the valid date is cleared, and warns through
            // checkValidDate when the date lies in the future; the date itself is kept either way.
            EpbApplicationUtility.findBinding(validDateDatePicker, bindingGroup).addBindingListener(
                new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, validDateDatePicker);
                    
                    Date validDate = validDateDatePicker.getDate();
                    Date expireDate;
                    if (validDate == null) {
                        expireDate = null;
                    } else {
                        expireDate = getExpireDate(validDateDatePicker.getDate(), classIdTextField.getText());
                    }
                    expireDateDatePicker.setDate(expireDate);
                    checkValidDate();
                    
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            
            // A document date change only warns, through checkDocDate, when the date is later than
            // now.
            EpbApplicationUtility.findBinding(docDateDatePicker, bindingGroup).addBindingListener(
                new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, docDateDatePicker);
                    
                    checkDocDate();
                    
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
          
            // A card number that the card lookup accepts through validateFromResultList is passed
            // to getVipcard; other text does nothing here.
            EpbApplicationUtility.findBinding(cardNoTextField, bindingGroup).addBindingListener(
                new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    if (cardNoLovButton.getLov().validateFromResultList(cardNoTextField.getText())) {
                        getVipcard(cardNoTextField.getText());
                    }
                }
            });
           
            // A class id change recomputes the expiry date the same way as a valid date change,
            // without the future-date warning.
            EpbApplicationUtility.findBinding(classIdTextField, bindingGroup).addBindingListener(
                new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, classIdTextField);
                    
                    Date validDate = validDateDatePicker.getDate();
                    Date expireDate;
                    if (validDate == null) {
                        expireDate = null;
                    } else {
                        expireDate = getExpireDate(validDateDatePicker.getDate(), classIdTextField.getText());
                    }
                    expireDateDatePicker.setDate(expireDate);
                    
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            
            // A shop id accepted by the shop lookup copies that shop's tax id, rate and flag into
            // the header through bringUpShopInformation.
            EpbApplicationUtility.findBinding(shopIdTextField, bindingGroup).addBindingListener(
                new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    if (shopIdLovButton.getLov().validateFromResultList(shopIdTextField.getText())) {
                        bringUpShopInformation();
                    }
                }
            });
            
            EpbApplicationUtility.findBinding(nameTextField, bindingGroup).addBindingListener(
                new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    if (posvipnameLovButton.getLov().validateFromResultList(nameTextField.getText())){}
                }
            });
            
            // Every change of the vip id text, partial typing included, tries to load that VIP's
            // master record into the header fields; an unknown id leaves them as they are.
            EpbApplicationUtility.findBinding(vipIdTextField, bindingGroup).addBindingListener(
                new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {                    
                    bringUpVipIdInformation();                    
                }               
            });
            
            // A new currency selection refreshes the currency rate text from getCurrencyRate,
            // which reads the rate for the bound header's document date.
            EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);
                    
                    currRateTextField.setText(getCurrencyRate().toString());
                    
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }                
            });
            
            // A new tax id refreshes the tax rate text from getTaxRate for the bound header's
            // document date; existing line totals are not recomputed by this listener.
            EpbApplicationUtility.findBinding(taxIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, taxIdComboBox);
                    
                    taxRateTextField.setText(getTaxRate().toString());
                    
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
                
            });
            
            EpbApplicationUtility.findBinding(vipPhone1TextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                }
                
            });
            
            EpbApplicationUtility.findBinding(vipPhone2TextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                }
                
            });
            
            // Line footer totals are recomputed whenever the line data model signals
            // dataModelWorkDone, on top of the explicit calculateAmtTotals calls made after cell
            // edits.
            EpbTableModel sinvotherEpbTableModel = (EpbTableModel) mposlineTable.getModel();
            DataModel otherDataModel = sinvotherEpbTableModel.getDataModel();
            otherDataModel.addDataModelListener(new DataModelAdapter() {
                
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateAmtTotals();
                    
                }
            });
           
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    
    /**
     * Rate of the selected header currency for the org on the bound header's document date,
     * through getPurchaseCurrRate; the currency trigger writes it into currRateTextField. Payment
     * rows use getPayCurrRate and getCurrRate instead.
     */
    private BigDecimal getCurrencyRate() {
        String orgId = applicationHomeVariable.getHomeOrgId();
        String currId = (String) currIdComboBox.getSelectedItem();
        Date date = componentBindingSource.getDocDate();
        
        return EpbCommonQueryUtility.getPurchaseCurrRate(orgId, currId, date);
    }
    
    /**
     * Tax rate of the selected output tax for the org on the bound header's document date; the tax
     * trigger writes it into taxRateTextField.
     */
    private BigDecimal getTaxRate() {
        String orgId = applicationHomeVariable.getHomeOrgId();
        String taxId = (String) taxIdComboBox.getSelectedItem();
        Date date = componentBindingSource.getDocDate();
        
        return EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
    }
    
    // Returns false and shows a message when another VIP already uses the phone number
    private boolean checkVipPhone(String vipPhone) {
            try {
                String vipId = vipIdTextField.getText();
                // An empty phone passes without any query.
                if (vipPhone == null || vipPhone.equals("")) {
                    return true;
                }
                // When a vip id is typed and a VIP with that id is visible to the home org (no
                // org, REF_ORG_ID equal to the home org, or an ORG_ID that is the home org's
                // master org), the phone is accepted without the duplicate search, so an existing
                // VIP's own numbers are not counted against it.
                PosVipMas posVipMas = (vipId != null && !"".equals(vipId))
                                      ? (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) " + ((vipId != null && !"".equals(vipId))
                                                                                                                                                                                                                                                                        ? "AND VIP_ID = ?"
                                                                                                                                                                                                                                                                        : ""),
                                                                                                                                                                      Arrays.asList(new Object[] { applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId(), vipId }))
                                      : null;
                
                if (posVipMas!= null) {
                    return true;
                }
                
                // Otherwise any visible VIP whose first or second phone equals the number fails
                // the check, and MSG_ID_7 is shown with the number appended.
                List<PosVipMas> posVipMases = EpbApplicationUtility.getEntityBeanResultList(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND (VIP_PHONE1 = ? OR VIP_PHONE2 = ?)", Arrays.asList(new Object[] { applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId(), vipPhone, vipPhone }));
                if (posVipMases == null || posVipMases.isEmpty()) {
                    return true;
                }
                
                String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_" + 7, "Already exists vip_phone:");
                EpbSimpleMessenger.showSimpleMessage(epMsg + vipPhone);
                
                return false;
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return false;
            }
    }
    
    // Reads the phone length check settings of the POSVIP application
    private void setHpCheckSetting() {
            try {
                ApplicationHomeVariable modifiedapplicationHomeVariable = new ApplicationHomeVariable();
                EpbBeansUtility.copyContent(applicationHomeVariable, modifiedapplicationHomeVariable);
                modifiedapplicationHomeVariable.setHomeAppCode("POSVIP");
                hpcontSetting = EpbCommonQueryUtility.getAppSetting(modifiedapplicationHomeVariable, "HPCHECKCONT");
                // A missing HPCHECKCONT counts as "N". The length is parsed through BigDecimal and
                // truncated by intValue, so "11" and "11.0" both give 11; an empty or missing
                // HPCHECKLTH gives 0, which turns the check off.
                hpcontSetting = (hpcontSetting == null) ? "N" : hpcontSetting;
                if (hpcontSetting != null && "Y".equals(hpcontSetting)) {
                    String hpCheckLthSetting =  EpbCommonQueryUtility.getAppSetting(modifiedapplicationHomeVariable, "HPCHECKLTH");
                    if (hpCheckLthSetting != null && !"".equals(hpCheckLthSetting)) {
                        // Any failure here, such as length text that does not parse, is swallowed
                        // without a message and leaves hpchklength at its previous value, which is
                        // 0 on the first load.
                        hpchklength = (new BigDecimal(hpCheckLthSetting)).intValue();                      
                    } else {
                        hpchklength = 0;
                    }
                } else {
                    hpchklength = 0;
                }
            } catch (Throwable throwable) {
            }
    }
    
    /**
     * Passes empty numbers, and any number while the check is off or the length is not positive;
     * otherwise the length must match exactly. Example: with hpchklength 11 an 11-character number
     * passes and a 10-character one fails, showing MSG_ID_8 followed by 11. Every character typed
     * counts, spaces and dashes included.
     */
    private boolean checkVipPhoneNumberLth(String vipPhone) {
            try {
               
                if (vipPhone == null || vipPhone.equals("") || hpchklength <= 0 || "N".equals(hpcontSetting)) {
                    return true;
                }
                if (vipPhone.length()== hpchklength) {
                    return true;
                } 
                System.out.println(" hpchklenth is = "+hpchklength);
                String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_" + 8, "Number of Phone must be:");
                EpbSimpleMessenger.showSimpleMessage(epMsg + hpchklength);
                
                return false;
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return false;
            }
    }

    /**
     * Looks up the card by number. When a card is found and has a non-empty class id, the expiry
     * date is recomputed from the valid date; the class id used is the text currently in
     * classIdTextField, while the card's own class id only decides whether the recomputation
     * happens. A null valid date clears the expiry.
     */
    private void getVipcard(String cardNo) {
            try {
                if (cardNo != null && !"".equals(cardNo)) {
                    // The card number is placed inside the SQL text with each single quote
                    // doubled, so the input O'1 becomes the literal 'O''1'. Only the first
                    // returned card is used.
                    List<Vipcard> vipcards = EpbApplicationUtility.getOnlineEnquiryResultList("SELECT * FROM VIPCARD WHERE CARD_NO = '" + cardNo.replace("'", "''") + "'", Vipcard.class);
                    if (vipcards != null && !vipcards.isEmpty()) {
                        Vipcard vipcard = vipcards.get(0);
                        if (vipcard != null && vipcard.getClassId() != null && !"".equals(vipcard.getClassId())) {
                            Date validDate = validDateDatePicker.getDate();
                            Date expireDate;
                            if (validDate == null) {
                                expireDate = null;
                            } else {
                                expireDate = getExpireDate(validDateDatePicker.getDate(), classIdTextField.getText());
                            }
                            expireDateDatePicker.setDate(expireDate);
                            
                        }
                    }                    
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
    }

    /**
     * Card verifier used when VALIDATECARD is "Y". An empty card passes. Otherwise the card must
     * exist with TYPE 'V' and be visible to the home org (no org, the home org, or its master
     * org), with the allowed status set chosen by whether the typed vip id has a master record. A
     * rejected card returns false without a message; an exception is shown and also returns false.
     */
    private boolean checkVipcard(String cardNo) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String vipId = vipIdTextField.getText();
            String sql = null;
            PosVipMas posVipMas = null;
            Vipcard vipcard = null;
            
            if (cardNo == null || cardNo.equals("")) {
                return true;
            } else {
                // Without a vip id no master lookup is made, so the card is checked as for a new
                // VIP.
                if (vipId == null || "".equals(vipId)) {
                    posVipMas = null;
                } else {
                    sql = "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?";
                    posVipMas = EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, sql, Arrays.asList(new Object[]{vipId}));
                }

                // a VIP that does not exist yet may only take an active or free card;
                // an existing VIP may also keep a card with status 'B'
                if (posVipMas == null) {
                    sql = "SELECT * FROM VIPCARD "
                            + "WHERE CARD_NO = ? "
                            + "AND (ORG_ID IS NULL "
                            + "OR ORG_ID = '' "
                            + "OR ORG_ID = ? "
                            + "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
                            + "AND STATUS_FLG IN ('A', 'F') "
                            + "AND TYPE = 'V' "
                            + "ORDER BY CARD_NO ASC";
                    vipcard = EpbApplicationUtility.getSingleEntityBeanResult(Vipcard.class, sql, Arrays.asList(new Object[]{cardNo, orgId, orgId}));
                    if (vipcard == null) {
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    sql = "SELECT * FROM VIPCARD "
                            + "WHERE CARD_NO = ? "
                            + "AND (ORG_ID IS NULL "
                            + "OR ORG_ID = '' "
                            + "OR ORG_ID = ? "
                            + "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
                            + "AND STATUS_FLG IN ('A', 'B', 'F') "
                            + "AND TYPE = 'V' "
                            + "ORDER BY CARD_NO ASC";
                    vipcard = EpbApplicationUtility.getSingleEntityBeanResult(Vipcard.class, sql, Arrays.asList(new Object[]{cardNo, orgId, orgId}));
                    if (vipcard == null) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

    /**
     * Fills the header's address, card, contact, class, validity, phone and gender fields from the
     * POS_VIP_MAS row with this vip id; an empty or unknown id changes nothing. An empty stored
     * class id becomes null, the birth date is rebuilt from its separate year, month and day
     * columns, and the vip id controls are refreshed last, which locks them now that the VIP
     * exists.
     */
    private void bringUpVipIdInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            String vipId = vipIdTextField.getText();
            System.out.println("vip_id value = " + vipId);
            applicationHomeVariable.getHomeOrgId();
            String sql = null;
            PosVipMas posVipMas = null;

            if ((vipId == null) || (vipId.length() == 0)) {
                return;
            }

            sql = "SELECT * "
                    + "FROM POS_VIP_MAS "
                    + "WHERE VIP_ID = ?";
            posVipMas = EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, sql, Arrays.asList(new Object[]{vipId}));

            if (posVipMas == null) {
                return;
            }

            // Setting text on these widgets also writes the values into the bound header through
            // their READ_WRITE bindings and fires their triggers, so the card number can run
            // getVipcard and the valid date recomputes the expiry on the way.
            address1TextArea.setText(posVipMas.getAddress1());
            address2TextField.setText(posVipMas.getAddress2());
            address3TextField.setText(posVipMas.getAddress3());
            address4TextField.setText(posVipMas.getAddress4());
            cardNoTextField.setText(posVipMas.getCardNo());
            christainNameTextField.setText(posVipMas.getChristianName());
            cityIdTextField.setText(posVipMas.getCityId());
            classIdTextField.setText(("".equals(posVipMas.getClassId())) ? null : posVipMas.getClassId());
            countryIdTextField.setText(posVipMas.getCountryId());
            emailAddrTextField.setText(posVipMas.getEmailAddr());
            postalcodeTextField.setText(posVipMas.getPostalcode());
            faxTextField.setText(posVipMas.getFax());
            phoneTextField.setText(posVipMas.getPhone());
            stateIdTextField.setText(posVipMas.getStateId());
            zoneIdTextField.setText(posVipMas.getZoneId());
            vipPhone1TextField.setText(posVipMas.getVipPhone1());
            vipPhone2TextField.setText(posVipMas.getVipPhone2());
            self2IdTextField.setText(posVipMas.getSelf2Id());
            validDateDatePicker.setDate(posVipMas.getValidDate());
            // The stored expiry date is set after the valid date, so it replaces whatever the
            // valid date trigger computed a moment earlier.
            expireDateDatePicker.setDate(posVipMas.getExpireDate());
            genderComboBox.setSelectedItem(posVipMas.getGender());
            ref1TextField.setText(posVipMas.getRef1());
            
            String year = posVipMas.getDobYear();
            String month = posVipMas.getDobMonth();
            String day = posVipMas.getDobDay();
            // Example: month "3" and day "7" are padded to "03" and "07", giving text of the form
            // year-03-07 for the yyyy-MM-dd parser. If any part is blank the birth date is
            // cleared. A part that does not parse throws, which is logged and shown, and the vip
            // id controls are then not refreshed.
            if (year != null && !year.trim().equals("") &&
                month != null && !month.trim().equals("") &&
                day != null && !day.trim().equals("")){
                String birthString = year + "-" + (month.length() == 1 ? "0" + month : month) + "-" +
                    (day.length() == 1 ? "0" + day : day);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                java.util.Date birthDate = df.parse(birthString);
                birthDateDatePicker.setDate(birthDate);
            }else{
                birthDateDatePicker.setDate(null);
            }

            vipIdSetEnableRelatedInfomation();

        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Copies tax id, tax rate and tax flag from the shop master into the header. UI triggers are
     * turned off for the shop field's binding before the lookup and restored in finally on every
     * path, the early returns included. No shop id, an unknown shop or a shop without a tax id
     * leaves the tax fields unchanged.
     */
    private void bringUpShopInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, shopIdTextField);
            String shopId = shopIdTextField.getText();
            applicationHomeVariable.getHomeOrgId();
            String sql = null;
            PosShopMas posShopMas = null;

            if ((shopId == null) || (shopId.length() == 0)) {
                return;
            }
            sql = "SELECT * "
                    + "FROM POS_SHOP_MAS "
                    + "WHERE SHOP_ID = ?";
            posShopMas = EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, sql, Arrays.asList(new Object[]{shopId}));

            if (posShopMas == null) {
                return;
            }

            if (posShopMas.getTaxId() == null || "".equals(posShopMas.getTaxId())) return;
            taxIdComboBox.setSelectedItem(posShopMas.getTaxId());
            taxRateTextField.setText(posShopMas.getTaxRate().toString());
            // The shop's taxFlg is a Character, and only 'Y' ticks the box.
            taxFlgCheckBox.setSelected(new Character('Y').equals(posShopMas.getTaxFlg()));

        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Decides whether the get-id button, the vip id field and the valid date can be changed. They
     * are opened when the vip id is empty, or when no VIP master exists for it while the header
     * module is in EDITING; a vip id belonging to an existing VIP locks all three. Example: typing
     * a new id in EDITING keeps them open, while viewing a document of an existing VIP locks them.
     */
    private void vipIdSetEnableRelatedInfomation() {

        try {
            String vipId = null;
            String sql = null;
            PosVipMas posVipMas = null;
            boolean enable = false;

            vipId = vipIdTextField.getText();

            sql = "SELECT * FROM POS_VIP_MAS "
                    + "WHERE VIP_ID = ?";

            // The lookup also runs for an empty id; the empty-id rule below overrides whatever it
            // returned.
            posVipMas = EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, sql, Arrays.asList(new Object[]{vipId}));
            if (posVipMas == null && onlineDocumentHeaderModule != null && onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                enable = true;
            }

            if (vipId == null || vipId.equals("")) {
                enable = true;
            }
            System.out.println("enable status is " + enable);

            getIdButton.setEnabled(enable);

            vipIdTextField.setEditable(enable);
            validDateDatePicker.setEditable(enable);

        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Row check by column, used for cell edits and, through checkItemsPassed, before saving.
     * STK_ID must be non-blank. STKATTR1 and STKATTR2 also need a stock id, and when that stock's
     * stkattr1Flg or stkattr2Flg is "Y" the matching attribute must be non-blank. Any other column
     * passes. A failed check shows a message and returns false, and so does an exception.
     */
    private boolean doValidationPassed(String column, Map<String, Object> currentColumnToValueMapping) {
        try {
            String sql = null;
            if (column.equals("STK_ID")) {
                // A null cell becomes "", so the null test after it never sees null, and trim
                // makes an id made of spaces fail.
                String stkId = (currentColumnToValueMapping.get("STK_ID") == null) ? "" : (String) currentColumnToValueMapping.get("STK_ID");
                if (stkId == null || "".equals(stkId.trim())) {
                    String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_9", "StkId is null, please fill in this field.");
                    EpbSimpleMessenger.showSimpleMessage(epMsg);
                    return false;
                } else {
                    return true;
                }
            } else if (column.equals("STKATTR1")) {
                String stkId = (currentColumnToValueMapping.get("STK_ID") == null) ? "" : (String) currentColumnToValueMapping.get("STK_ID");
                String stkattr1 = (currentColumnToValueMapping.get("STKATTR1") == null) ? "" : (String) currentColumnToValueMapping.get("STKATTR1");
                if (stkId == null || "".equals(stkId.trim())) {
                    String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_9", "StkId is null, please fill in this field.");
                    EpbSimpleMessenger.showSimpleMessage(epMsg);
                    return false;
                } else {
                    sql = "SELECT * FROM STKMAS WHERE STK_ID = ?";
                    Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, sql, Arrays.asList(new Object[]{stkId}));
                    // An unknown stock id passes here, because only a stock master found by id can
                    // require the attribute.
                    if (stkmas != null) {
                        if (stkmas.getStkattr1Flg() != null && "Y".equals(stkmas.getStkattr1Flg().toString()) && (stkattr1 == null || "".equals(stkattr1.trim()))) {
                            String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_10", "Stkattr1 is null, please fill in this field.");
                            EpbSimpleMessenger.showSimpleMessage(epMsg);
                            return false;
                        }
                    }
                    return true;
                }
            } else if (column.equals("STKATTR2")) {
                String stkId = (currentColumnToValueMapping.get("STK_ID") == null) ? "" : (String) currentColumnToValueMapping.get("STK_ID");
                String stkattr2 = (currentColumnToValueMapping.get("STKATTR2") == null) ? "" : (String) currentColumnToValueMapping.get("STKATTR2");
                if (stkId == null || "".equals(stkId.trim())) {
                    String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_11", "Stkattr2 is null, please fill in this field.");
                    EpbSimpleMessenger.showSimpleMessage(epMsg);
                    return false;
                }
                {
                    sql = "SELECT * FROM STKMAS WHERE STK_ID = ?";
                    Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, sql, Arrays.asList(new Object[]{stkId}));
                    if (stkmas != null) {
                        if (stkmas.getStkattr2Flg() != null && "Y".equals(stkmas.getStkattr2Flg().toString()) && (stkattr2 == null || "".equals(stkattr2.trim()))) {
                            String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_9", "StkId is null, please fill in this field.");
                            EpbSimpleMessenger.showSimpleMessage(epMsg);
                            return false;
                        }
                    }
                    return true;
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
        return true;
    }

    /**
     * Applies the STK_ID, STKATTR1 and STKATTR2 checks to every line in that order and stops at
     * the first failure, so one save attempt shows at most one check message. An empty grid
     * passes.
     */
    private boolean checkItemsPassed() {
        try {
            Map<String, Object> currentColumnToValueMapping = null;
            EpbTableModel epbTableModel = (EpbTableModel) mposlineTable.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                boolean isPassed = doValidationPassed("STK_ID", currentColumnToValueMapping);
                if (!isPassed) {
                    return false;
                }
                isPassed = doValidationPassed("STKATTR1", currentColumnToValueMapping);
                if (!isPassed) {
                    return false;
                }
                isPassed = doValidationPassed("STKATTR2", currentColumnToValueMapping);
                if (!isPassed) {
                    return false;
                }
            }
            return true;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

    /**
     * Reloads the line grid for a header. The reference map's REC_KEY must be a BigDecimal;
     * otherwise the method returns and the current rows stay. The model is cleared before the SQL
     * is assembled, so a null SQL leaves the grid empty.
     */
    private void doFactualQueryForMposline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String sql = null;

            BigDecimal recKey = (referenceColumnToValueMapping == null) ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) mposlineTable.getModel();
            epbTableModel.cleanUp();
            // The select list adds alias columns STORE_NAME, UOM_ID_NAME and STKATTR2_NAME to
            // STKATTR5_NAME holding copies of their id columns, which the rendering convertor
            // turns into names. Rows are filtered by MAS_REC_KEY equal to the header key and
            // sorted by LINE_NO, then REC_KEY, each with the flag true.
            sql = EpbApplicationUtility.getAssembledSqlForOracle("MPOSLINE", new String[]{"LINE_NO", "STK_ID", "STKATTR1", "STKATTR2", "STK_QTY", "LIST_PRICE", "DISC_CHR", "NET_PRICE", "LINE_TOTAL", "LINE_TYPE", "PLU_ID", "NAME", "MODEL", "UOM_ID", "UOM_ID AS UOM_ID_NAME", "DISC_NUM", "STORE_ID", "STORE_ID AS STORE_NAME", "STKATTR1_ID", "STKATTR2_ID", "STKATTR2 AS STKATTR2_NAME", "STKATTR3_ID", "STKATTR3", "STKATTR3 AS STKATTR3_NAME", "STKATTR4_ID", "STKATTR4", "STKATTR4 AS STKATTR4_NAME", "STKATTR5_ID", "STKATTR5", "STKATTR5 AS STKATTR5_NAME", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "LINE_TOTAL_NET", "LINE_TAX", "REF1", "REF2", "REF3", "REF4", "REMARK", "ORI_REC_KEY", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    
    /**
     * Default values for a row added through the line tool bar. MAIN_REC_KEY and MAS_REC_KEY both
     * take the header's REC_KEY, LINE_NO comes from getAppLineNo over the grid's LINE_NO column,
     * the quantity is 1, both prices 0, the discount text and number are the system defaults, and
     * STORE_ID is the location's default store with its name. A failure returns an empty map.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForMposline(Map<String, Object> referenceColumnToValueMapping) {
        
        
        try {
            EpbCommonQueryUtility.getSetting("DiscFormat");
            
            final Map<String, Object> columnToValueMapping = new HashMap<>();
            
            final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // temporary negative key for a line not yet saved
            final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            final String lineType = "S";
            final BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(mposlineTable, "LINE_NO");
            final BigDecimal stkQty = new BigDecimal("1");
            final BigDecimal listPrice = new BigDecimal("0");
            final BigDecimal netPrice = new BigDecimal("0");
            final String discChr = EpbCommonSysUtility.getDefDiscChr();
            final BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
            // The default store is read for the home location at the moment the row is created, so
            // rows added after rollStateMachine changed the home location use the new location's
            // store.
            final String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
            
            
            
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_TYPE", "S");
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("STK_QTY", stkQty);
            
            columnToValueMapping.put("LIST_PRICE", listPrice);
            columnToValueMapping.put("NET_PRICE", netPrice);
            columnToValueMapping.put("DISC_CHR", discChr);
            columnToValueMapping.put("DISC_NUM", discNum);
            columnToValueMapping.put("STORE_ID", storeId);
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));            

            
            return columnToValueMapping;
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return new HashMap<>();
        }
    }


    private String[] doGetFactualEditableColumnsForMposline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Columns absent from both variants, such as DISC_NUM, LINE_TOTAL, LINE_TAX,
            // LINE_TOTAL_NET, UOM_ID and the name aliases, are filled by doColumnUpdated and the
            // pricing code rather than typed.
            final String[] basic = {"LINE_NO", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL","STK_QTY","STORE_ID","STKATTR1","STKATTR2","STKATTR3","STKATTR4","STKATTR5","BATCH_ID1","BATCH_ID2","BATCH_ID3","BATCH_ID4","SRN_ID","REF1","REF2","REF3","REF4","REMARK"};
            // Unless priceEditSetting is "Y" only the basic columns are editable. "Y" (price edit
            // permitted) adds LIST_PRICE, DISC_CHR and NET_PRICE at the end, giving 26 columns
            // instead of 23.
            if (!"Y".equals(priceEditSetting)) {
                return basic;
            } else {
                String[] editableColumns = Arrays.copyOf(basic, basic.length);
                editableColumns = Arrays.copyOf(basic, basic.length + 3);
                editableColumns[editableColumns.length - 3] = "LIST_PRICE";
                editableColumns[editableColumns.length - 2] = "DISC_CHR";
                editableColumns[editableColumns.length - 1] = "NET_PRICE";
                return editableColumns;
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return new String[]{};
        }
    }
    
    /**
     * Every line cell edit goes through doColumnUpdated with the line model.
     */
    private void doColumnUpdatedForMposline(final int row, final String columnName, final Object value, final Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, ((EpbTableModel) mposlineTable.getModel()));
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Handles one edited line cell. It copies the row into a new map, recomputes the columns that
     * depend on the edited one, writes the whole map back with setRow and, where amounts change,
     * refreshes the footer totals. A column with no branch, such as REMARK or a batch id, changes
     * nothing else. Because setRow comes last, an exception part way leaves the row as it was.
     */
    private void doColumnUpdated(final int row, final String columnName, final Object value, final Map<String, Object> currentColumnToValueMapping,final EpbTableModel epbTableModel) {
    
        try {
            final Map<String, Object> columnToValueMapping = new HashMap<>(currentColumnToValueMapping);
            if ("ACC_ID".equals(columnName)) {
            columnToValueMapping.put("ACC_NAME", value);
            epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DISC_CHR".equals(columnName)) {
                // A new discount text gives DISC_NUM through Calculator.getNetDiscount, and
                // NET_PRICE follows from LIST_PRICE and that number; when either is not a
                // BigDecimal the net price becomes null, which getLineTotals treats as 0.
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateAmtTotals();
            } else if ("LINE_TYPE".equals(columnName)) {
                // Changing the line type clears the item identity, model, UOM and all five
                // attribute pairs and resets the quantity to 1; NAME is kept only for types "T"
                // and "M". Prices stay, so the recomputed totals use the current net price with
                // quantity 1; for example NET_PRICE 25.00 gives LINE_TOTAL 25.00.
                String lineType = "";
                if (columnToValueMapping.get("LINE_TYPE") == null) {
                    lineType = "S";
                } else {
                    lineType = columnToValueMapping.get("LINE_TYPE").toString();
                }
                columnToValueMapping.put("PLU_ID", null);
                columnToValueMapping.put("STK_ID", null);
                columnToValueMapping.put("MODEL", null);
                if(!("T".equals(lineType) || "M".equals(lineType))){
                    columnToValueMapping.put("NAME", null);
                }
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
                columnToValueMapping.put("STK_QTY", BigDecimal.ONE);
                
                getLineTotals(columnToValueMapping);
            
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateAmtTotals();
            } else if ("LIST_PRICE".equals(columnName)) {
                // A new list price recomputes DISC_NUM from the current discount text and derives
                // NET_PRICE from both, so the discount the user set is kept.
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateAmtTotals();
            } else if ("NET_PRICE".equals(columnName)) {
                
                // A typed net price works backwards: DISC_NUM is derived from list and net price
                // and DISC_CHR is rewritten as that number with a percent sign. Example: a derived
                // 15 becomes "15%"; a null result clears DISC_CHR.
                BigDecimal discNum = getDiscFromNetPrice(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                String discChr = (discNum==null?null:(discNum.toString()+"%"));
                columnToValueMapping.put("DISC_CHR", discChr);

                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateAmtTotals();
            } else if ("STK_ID".equals(columnName)) {
                // A stock id edit. An empty or unknown stock turns the line into a manual one
                // (type "M", unless it is "T") and blanks the PLU, attribute, attribute id and
                // attribute name columns. A known stock copies name, type, model, list price, UOM,
                // attribute ids and default store from the stock master, sets PLU_ID to the stock
                // id and clears attribute values. Both paths then refresh names, resolve the PLU,
                // price and total the line.
                final Stkmas stkmas = getStkmas(columnToValueMapping);
                // getStkmas returns a blank Stkmas rather than null for unknown ids, so the empty
                // stock id test is what detects an unknown stock.
                if ((stkmas == null) || (stkmas.getStkId() == null) || "".equals(stkmas.getStkId())) {
                    
                    String lineType = "";
                    if (columnToValueMapping.get("LINE_TYPE") == null) {
                        lineType = "S";
                    } else {
                        lineType = columnToValueMapping.get("LINE_TYPE").toString();
                    }
                    if(!("T".equals(lineType))){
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
                    columnToValueMapping.put("STKATTR1_NAME", "");
                    columnToValueMapping.put("STKATTR2_NAME", "");
                    columnToValueMapping.put("STKATTR3_NAME", "");
                    columnToValueMapping.put("STKATTR4_NAME", "");
                    columnToValueMapping.put("STKATTR5_NAME", "");
                } else {

                    columnToValueMapping.put("NAME", stkmas.getName());
                    columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
                    columnToValueMapping.put("PLU_ID", stkmas.getStkId());
                    columnToValueMapping.put("LIST_PRICE", stkmas.getListPrice());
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
                    // Unlike new rows, which get the location's default store, the store here
                    // comes from the stock-specific getDefaultStoreId overload for this stock.
                    columnToValueMapping.put("STORE_ID", EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkmas.getStkId()));
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));
                    
                }
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                
                // bringUpPrice replaces the list price copied from the stock master with the
                // selling price it finds, or with 0 when it finds none.
                bringUpPrice(columnToValueMapping);
                
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateAmtTotals();
            } else if ("NAME".equals(columnName)) {
                // Typing a name on a line without a stock id marks it manual (type "M", unless it
                // is "T"); no price or total changes.
                String stkId = "";
                if (columnToValueMapping.get("STK_ID") == null) {
                    stkId = "";
                } else {
                    stkId = (String) columnToValueMapping.get("STK_ID");                    
                }
                if("".equals(stkId)){
                    String lineType = "";
                    if (columnToValueMapping.get("LINE_TYPE") == null) {
                        lineType = "S";
                    } else {
                        lineType = columnToValueMapping.get("LINE_TYPE").toString();
                    }
                    if(!("T".equals(lineType))){
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
                }
                epbTableModel.setRow(row, columnToValueMapping);
                
            }  else if ("STK_QTY".equals(columnName)) {
                
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateAmtTotals();
            } else if ("STORE_ID".equals(columnName)) {
                columnToValueMapping.put("STORE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PLU_ID".equals(columnName)) {
                // A PLU id edit resolves the PLU through getPlusalecustutl for the home org and
                // location. When that yields a stock id, the line takes the PLU's stock, type,
                // model, name, attributes, UOM and default store. Names, price and totals are
                // refreshed in both cases, so an unresolved PLU still re-prices the row from its
                // current stock id.
                String pluId = "";
                if (columnToValueMapping.get("PLU_ID") == null) {
                    pluId = "";
                } else {
                    pluId = (String) columnToValueMapping.get("PLU_ID");                    
                }
                if(!"".equals(pluId)){
                    PluBean pluBean = EpPlusaleutl.getPlusalecustutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId,"Y");
                    if ((pluBean != null) && (pluBean.getStkId() != null) && !"".equals(pluBean.getStkId())) {
                        columnToValueMapping.put("LINE_TYPE", pluBean.getLineType().toString());
                        columnToValueMapping.put("MODEL", pluBean.getModel());
                        // The PLU's new id wins when present; otherwise its own id is kept, and ""
                        // is stored when both are null.
                        columnToValueMapping.put("PLU_ID", (pluBean.getNewPluId() != null && !"".equals(pluBean.getNewPluId()))?pluBean.getNewPluId():((pluBean.getPluId()==null)?"":pluBean.getPluId()));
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
                        columnToValueMapping.put("UOM_ID", pluBean.getUomId());
                        columnToValueMapping.put("UOM_ID_NAME", getUomName(pluBean.getUomId()));
                        
                    }
                }
                

                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);

                
                bringUpPrice(columnToValueMapping);
                
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateAmtTotals();
            } else if ("STKATTR1".equals(columnName)) {
                
                // Attribute edits re-price only when PLUPRICE is "Y", because only then does
                // bringUpPrice pass attributes to the price lookup; the attribute name and PLU id
                // are refreshed either way.
                if("Y".equals(plupriceSetId)){
                    bringUpPrice(columnToValueMapping);
                    getLineTotals(columnToValueMapping);
                    calculateAmtTotals();
                }
                
                getStkattr1Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)) {
                
                if("Y".equals(plupriceSetId)){
                    bringUpPrice(columnToValueMapping);
                    getLineTotals(columnToValueMapping);
                    calculateAmtTotals();
                }
            
                
                getStkattr2Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR3".equals(columnName)||"STKATTR3_ID".equals(columnName)) {
                
                // Attributes 3 to 5 also react to edits of their attribute id, because their names
                // are looked up by id and value together.
                if("Y".equals(plupriceSetId)){
                    bringUpPrice(columnToValueMapping);
                    getLineTotals(columnToValueMapping);
                    calculateAmtTotals();
                }
            
                getStkattr3Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR4".equals(columnName)||"STKATTR4_ID".equals(columnName)) {
                
                if("Y".equals(plupriceSetId)){
                    bringUpPrice(columnToValueMapping);
                    getLineTotals(columnToValueMapping);
                    calculateAmtTotals();
                }
            
                
                getStkattr4Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName)||"STKATTR5_ID".equals(columnName)) {
                
                if("Y".equals(plupriceSetId)){
                    bringUpPrice(columnToValueMapping);
                    getLineTotals(columnToValueMapping);
                    calculateAmtTotals();
                }
                
                getStkattr5Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                                
                epbTableModel.setRow(row, columnToValueMapping);
            } 

        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    
    /**
     * Handles payment cell edits on a copy of the row. A payment method refreshes NAME; a currency
     * fetches its rate for the header's document date and recomputes PAY_MONEY; a changed rate or
     * foreign amount recomputes PAY_MONEY. The footer totals are refreshed by the payment data
     * model listener, not here.
     */
    private void doColumnUpdatedForMpospay(final int row, final String columnName, final Object value, final Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel epbTableModel = ((EpbTableModel) mpospayTable.getModel());
            final Map<String, Object> columnToValueMapping = new HashMap<>(currentColumnToValueMapping);
            if ("PM_ID".equals(columnName)) {
            getPmName(columnToValueMapping);
            epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PAY_CURR_ID".equals(columnName)) {
            BigDecimal currRate = getPayCurrRate(columnToValueMapping);
            columnToValueMapping.put("PAY_CURR_RATE", currRate);
                    
            calculatePayMoney(columnToValueMapping);    
                    
            epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PAY_CURR_RATE".equals(columnName)) {
                calculatePayMoney(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PAY_CURR_MONEY".equals(columnName)) {
                calculatePayMoney(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    // expiry date: the VIP class valid period (in months) if set, otherwise the VALIDMTH setting, otherwise one year less one day
    private Date getExpireDate(Date validDate, String classId) {
        try {
            
            // Calendar keeps the time of day of validDate. A null validDate throws here, and the
            // method then shows the error and returns null.
            Calendar calendar=Calendar.getInstance();
            calendar.setTime(validDate);
            
            
            ApplicationHomeVariable modifyStkmasApplicationHomeVariable =
                    new ApplicationHomeVariable();

            EpbBeansUtility.copyContent(applicationHomeVariable, modifyStkmasApplicationHomeVariable);

            modifyStkmasApplicationHomeVariable.setHomeAppCode("POSVIP");

            String validMthSetId = EpbCommonQueryUtility.getAppSetting(modifyStkmasApplicationHomeVariable, "VALIDMTH");
            
            // An empty or unparsable VALIDMTH counts as unset, because getValidMth returns null
            // for both.
            Short validMth = getValidMth(validMthSetId);
            
            

            // A null or unknown class id finds no class row, leaving VALIDMTH or the one-year rule
            // to decide.
            PosVipClass posVipClass = (PosVipClass) EpbApplicationUtility.getSingleEntityBeanResult(PosVipClass.class, "SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ? ", Arrays.asList(new Object[]{classId}));
            
            Short validPeriod= null;
            
            // The class valid period wins over VALIDMTH when both exist. Example: a class period
            // of 6 moves the valid date six calendar months forward even when VALIDMTH is 12; with
            // neither set, the result is one year ahead minus one day.
            if(posVipClass != null && posVipClass.getValidPeriod()!= null || validMth != null){
                if(posVipClass != null && posVipClass.getValidPeriod() != null){
                    validPeriod = posVipClass.getValidPeriod();
                }else {
                    validPeriod = validMth;
                }
            }
            
            if(validPeriod == null){
                calendar.add(Calendar.YEAR, 1);
                calendar.add(Calendar.DATE, -1);
                Date nextYear=calendar.getTime();
                return nextYear;
            }else{
                // calendar.add clamps the day when the target month is shorter, so the 31st plus
                // one month lands on the last day of a 30-day month. A negative period moves the
                // date backwards.
                calendar.add(Calendar.MONTH, validPeriod);
                Date date=calendar.getTime();
                return date;
            }
            
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
            return null;
        }
    }
    
    /**
     * Reloads the payment grid for a header the same way as the line query: the key must be a
     * BigDecimal, the model is cleared first, and rows are filtered by MAS_REC_KEY and ordered by
     * LINE_NO, then REC_KEY. No name alias columns are selected; NAME is stored on the payment row
     * itself.
     */
    private void doFactualQueryForMpospay(Map<String, Object> referenceColumnToValueMapping) {
        try {
            //Note the extra validation - the retrieval of reference value from given Map is not a simple arrangement 
            BigDecimal masRecKey = (referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal)referenceColumnToValueMapping.get("REC_KEY") : null));
            
            if(masRecKey == null){ //if so stop action
                return;
            }
            
            EpbTableModel epbTableModel = (EpbTableModel)this.mpospayTable.getModel();
            
            //clean up all the records from previous document/ query
            epbTableModel.cleanUp();

            String sql = EpbApplicationUtility.getAssembledSqlForOracle("MPOSPAY",  //the reference table name
                new String[]{"LINE_NO", "PM_ID", "NAME", "PAY_CURR_ID", "PAY_CURR_RATE", "PAY_CURR_MONEY", "PAY_MONEY", "PAY_RECEIVE", "PAY_CHANGE", "ROUND_AMT", "PTS_FLG", "REF_FLG", "PAY_REF", "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY"}, 
                new String[]{"MAS_REC_KEY"}/* the key column */, new String[]{"="}, new Object[]{masRecKey} /* the key column value */, null, null,
                new String[]{"LINE_NO", "REC_KEY"} /* more ordering columns */, new boolean[]{true,true} /* more ordering columns order */);

            if(sql == null) return; //something wrong happens

            epbTableModel.query(sql); //do the query
            
            System.out.println("mpospay sql:" + sql);
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * Editable payment columns; PAY_MONEY and the key columns are left out, and calculatePayMoney
     * derives PAY_MONEY from PAY_CURR_MONEY and PAY_CURR_RATE.
     */
    private String[] doGetFactualEditableColumnsForMpospay(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{
                    "LINE_NO", "PM_ID", "NAME", "PAY_CURR_ID", "PAY_CURR_RATE", "PAY_CURR_MONEY", "PAY_RECEIVE", "PAY_CHANGE", "ROUND_AMT", "PTS_FLG", "REF_FLG", "PAY_REF", "REMARK"
            };
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
            return new String[0];
        }
    }

    /**
     * Defaults for a payment row added through the payment tool bar: both parent keys from the
     * header's REC_KEY, a negative REC_KEY from the clock, the next LINE_NO, zero PAY_MONEY,
     * ROUND_AMT, PAY_RECEIVE and PAY_CHANGE, and both flags 'N' as Character values. A failure
     * returns an empty map.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForMpospay(Map<String, Object> referenceColumnToValueMapping) {
        try {
             
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal)referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(mpospayTable, "LINE_NO");
            
            // Each payment starts in the org's home currency at rate 1; choosing another
            // PAY_CURR_ID fetches its rate in doColumnUpdatedForMpospay.
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            BigDecimal currRate = new BigDecimal("1");
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            
            columnToValueMapping.put("PAY_CURR_ID", currId);
            columnToValueMapping.put("PAY_CURR_RATE", currRate);
            columnToValueMapping.put("PAY_MONEY", BigDecimal.ZERO);
            columnToValueMapping.put("ROUND_AMT", BigDecimal.ZERO);
            columnToValueMapping.put("PAY_RECEIVE", BigDecimal.ZERO);
            columnToValueMapping.put("PAY_CHANGE", BigDecimal.ZERO);
            
            
            
            columnToValueMapping.put("PTS_FLG", new Character('N'));
            columnToValueMapping.put("REF_FLG", new Character('N'));
            
            return columnToValueMapping;
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
            return new HashMap<String, Object>();
        }
    }

    /**
     * Builds the Mposmas a new document starts with. Org, location, app code, user, employee and
     * department come from the context; status and transaction type are 'A', the tax flag 'N', tax
     * id and rate come from the org's default output tax, and the currency is the home currency at
     * rate 1. Document and valid dates take the current time, the expiry follows the POSVIP
     * default class, and the location's shop is filled in when one is found.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Mposmas mposmas  = new Mposmas();
        
        String orgId = applicationHomeVariable.getHomeOrgId();
        String locId = applicationHomeVariable.getHomeLocId();
        mposmas.setOrgId(orgId);
        mposmas.setLocId(locId);
        mposmas.setAppCode(applicationHomeVariable.getHomeAppCode());
        mposmas.setStatusFlg(new Character('A'));
        mposmas.setTransType(new Character('A'));
        mposmas.setTaxFlg(new Character('N'));

        EpTax epTax = EpbCommonQueryUtility.getDefaultOutTax(orgId);
        mposmas.setTaxId(epTax == null ? null : epTax.getTaxId());
        // Without a default output tax the tax id stays null and the rate is 0, so line tax comes
        // out as 0 until a tax is chosen.
        mposmas.setTaxRate(epTax == null ? BigDecimal.ZERO : epTax.getTaxRate());
        mposmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(orgId));
        mposmas.setCurrRate(BigDecimal.ONE);
        // The document date, the valid date and the date used for expiry are taken from the clock at creation.
        mposmas.setDocDate(new Date(System.currentTimeMillis()));
        mposmas.setValidDate(new Date(System.currentTimeMillis()));
        mposmas.setUserId(applicationHomeVariable.getHomeUserId());
        mposmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        mposmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        
        Date currDate = new Date();
        
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(currDate);
        
        
        ApplicationHomeVariable modifiedApplicationHomeVariable =
                    new ApplicationHomeVariable();

            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);

            modifiedApplicationHomeVariable.setHomeAppCode("POSVIP");
            
            //classId from the POSVIP app setting
            String classIdSet = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "CLASSID");
            
            // The expiry uses the POSVIP CLASSID setting because the new header has no class id
            // yet; the base date is the current time, like the valid date set above.
            Date expireDate = getExpireDate(currDate, classIdSet);
            
            mposmas.setExpireDate(expireDate);
            
            // One shop of this location is picked: visible to the org (no org, the org, or its
            // master org) and with TYPE other than 'O'; without a match the shop id stays empty.
            PosShopMas posShopMas = (PosShopMas)EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND LOC_ID = ? AND TYPE <> 'O'", Arrays.asList(new Object[]{orgId, orgId, locId}));
            
            if(posShopMas != null){
                mposmas.setShopId(posShopMas.getShopId());
            }
        return mposmas;
    }
     /**
      * Adds list-of-value validation to the lookup-backed text fields, an optional card check and
      * a phone length check. Each custom verifier is built around whatever verifier the field
      * already has, cast to AllInOneInputVerifierWrapper, and its selfishVerify passes when the
      * field is not editable or is empty, so read-only fields pass these checks.
      */
     private void setupInputVerifiers() {
        //LOV fields: validate from list of value

        EpbFunctionProvider.provideValidateFromListFunctionFor(classIdTextField, classIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(cityIdTextField, cityIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stateIdTextField, stateIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(countryIdTextField, countryIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(zoneIdTextField, zoneIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(shopIdTextField, shopIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empId1TextField, empId1LovButton);

        ApplicationHomeVariable modifiedApplicationHomeVariable =
                new ApplicationHomeVariable();
        
        EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);

        modifiedApplicationHomeVariable.setHomeAppCode("POSVIP");
        
        // The card check is installed only when POSVIP VALIDATECARD is "Y"; the setting is read
        // once here, so a later change applies the next time the frame is built.
        String validateCardSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "VALIDATECARD");

        if (validateCardSetId != null && "Y".equals(validateCardSetId)) {

            this.cardNoTextField.setInputVerifier(new AllInOneInputVerifierWrapper(
                    (AllInOneInputVerifierWrapper) this.cardNoTextField.getInputVerifier()) {

                public boolean selfishVerify(JComponent input) {
                    try {
                        if (!MPOSAN.this.cardNoTextField.isEditable()) {
                            return true;
                        }
                        String verifyingValue = MPOSAN.this.cardNoTextField.getText();
                        if (verifyingValue == null || verifyingValue.length() == 0) {
                            return true;
                        }
                        Boolean isOk = MPOSAN.this.checkVipcard(verifyingValue);
                        return isOk;
                    } catch (Throwable e) {
                        Logger.getLogger(MPOSAN.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                        EpbExceptionMessenger.showExceptionMessage(e);
                        return false;
                    }
                }
            });

        }

        EpbFunctionProvider.provideValidateFromListFunctionFor(self2IdTextField, self2IdLovButton);
       
        // Only the first VIP phone gets the length check; vipPhone2TextField receives no verifier
        // here.
        this.vipPhone1TextField.setInputVerifier(new AllInOneInputVerifierWrapper(
                (AllInOneInputVerifierWrapper) this.vipPhone1TextField.getInputVerifier()) {

            public boolean selfishVerify(JComponent input) {
                try {
                    if (!MPOSAN.this.vipPhone1TextField.isEditable()) {
                        return true;
                    }
                    String verifyingValue = MPOSAN.this.vipPhone1TextField.getText();
                    if (verifyingValue == null || verifyingValue.length() == 0) {
                        return true;
                    }
                    
                    Boolean isOk = MPOSAN.this.checkVipPhoneNumberLth(verifyingValue);
                    
                    return isOk;
                } catch (Throwable e) {

                    Logger.getLogger(MPOSAN.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                    EpbExceptionMessenger.showExceptionMessage(e);
                    return false;
                }
            }
        });

    }

    /**
     * Prices one line row in place through getMcSellingPrice with the home org and location, the
     * document date from the picker, the VIP class, the header currency and rate, the line type,
     * the stock id and the quantity; the PLUPRICE branch adds the five attributes. A zero quantity
     * is priced as 1. A null result, or an exception, sets both prices to 0 and the discount to
     * the system defaults.
     */
    private void bringUpPrice(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();

            String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
            String stkId = columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString();
            String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : columnToValueMapping.get("STKATTR1").toString();
            String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : columnToValueMapping.get("STKATTR2").toString();
            String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : columnToValueMapping.get("STKATTR3").toString();
            String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : columnToValueMapping.get("STKATTR4").toString();
            String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : columnToValueMapping.get("STKATTR5").toString();

            // Comma-grouped text is accepted, so "1,200" is read as 1200; a missing quantity
            // counts as 1.
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ONE : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));

            SellingPriceBean sellingPriceBean;

            if ("Y".equals(plupriceSetId)) {
                //with multiple attribute

                sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(orgId,
                        locId,
                        "",
                        docDateDatePicker.getDate(),
                        classIdTextField.getText(),
                        null,
                        currIdComboBox.getSelectedItem().toString(),
                        (currRateTextField.getText() == null || "".equals(currRateTextField.getText()) ? BigDecimal.ONE : new BigDecimal(currRateTextField.getText().replaceAll(",", ""))),
                        lineType,
                        stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ONE : stkQty,
                        BigDecimal.ONE,
                        stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ONE : stkQty
                        );

            } else {

                //without multiple attr
                sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(orgId,
                        locId,
                        "",
                        docDateDatePicker.getDate(),
                        classIdTextField.getText(),
                        null,
                        currIdComboBox.getSelectedItem().toString(),
                        (currRateTextField.getText() == null || "".equals(currRateTextField.getText()) ? BigDecimal.ONE : new BigDecimal(currRateTextField.getText().replaceAll(",", ""))),
                        lineType,
                        stkId, stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ONE : stkQty,
                        BigDecimal.ONE,
                        stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ONE : stkQty
                        );

            }

            //put in
            columnToValueMapping.put("LIST_PRICE", sellingPriceBean == null ? BigDecimal.ZERO : sellingPriceBean.getListPrice());
            // Callers compute the line totals from the NET_PRICE written here, so getLineTotals
            // has to run after this method, as every caller does.
            columnToValueMapping.put("NET_PRICE", sellingPriceBean == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());
            columnToValueMapping.put("DISC_CHR", sellingPriceBean == null ? EpbCommonSysUtility.getDefDiscChr() : sellingPriceBean.getDiscChr());
            columnToValueMapping.put("DISC_NUM", sellingPriceBean == null ? EpbCommonSysUtility.getDefDiscNum() : sellingPriceBean.getDiscNum());

        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);

            columnToValueMapping.put("LIST_PRICE", BigDecimal.ZERO);
            columnToValueMapping.put("NET_PRICE", BigDecimal.ZERO);
            columnToValueMapping.put("DISC_CHR", EpbCommonSysUtility.getDefDiscChr());
            columnToValueMapping.put("DISC_NUM", EpbCommonSysUtility.getDefDiscNum());
        }
    }
    /**
     * Line footer fields, cleared and refilled by calculateAmtTotals.
     */
    public JTextField totalAmtTextField;
    public JTextField totalListPriceTextField;
    public JTextField totalStkQtyTextField;
    public JTextField totalDiscTextField;
    

    
    /**
     * Warns with MSG_ID_12 when the valid date is later than the current moment; the date is not
     * changed. The comparison includes the time of day, so a valid date of today at midnight does
     * not trigger it.
     */
    private void checkValidDate(){
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            Date validDate = this.validDateDatePicker.getDate();
            Date currDate = new Date();
            if(validDate == null){
                return ;
            }
            if(validDate.after(currDate)){
                System.out.println(" valid date  is = " + validDate);
                String epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(),
                        this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_12", "Valid date can not be later than today.");
                EpbSimpleMessenger.showSimpleMessage(epMsg);                
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }finally{
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }        
    }
    
    /**
     * Same check for the document date with MSG_ID_13; the warning does not stop the user from
     * keeping the date.
     */
    private void checkDocDate(){
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            Date docDate = this.docDateDatePicker.getDate();
            Date currDate = new Date();
            if(docDate == null){
                return;
            }
            if(docDate.after(currDate)){
                System.out.println(" Document date  is = " + docDate);
                String epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(),
                        this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_13", "Document date can not be later than today.");
                EpbSimpleMessenger.showSimpleMessage(epMsg);                                
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }finally{
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }        
    }
    
    /**
     * Parses the setting through BigDecimal and narrows it with shortValue, dropping any fraction:
     * "6" and "6.5" both give 6. Empty or unparsable text gives null without a message.
     */
    private Short getValidMth(String validMthSetId) {
        try {
            if (validMthSetId == null || "".equals(validMthSetId)) {
                return null;
            }            
            Short validMth = new BigDecimal(validMthSetId).shortValue();
            return validMth;
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Derives the net price from LIST_PRICE and DISC_NUM through Calculator.getNetPrice. Both
     * cells must hold BigDecimal values, which are rebuilt from their string form with commas
     * removed; any other type or a null counts as missing and returns null.
     */
    private BigDecimal getNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal discNum = columnToValueMapping.get("DISC_NUM") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", "")) : null;
            BigDecimal netPrice = null;
            if (listPrice == null || discNum == null) {
                return null;
            }
            netPrice = Calculator.getNetPrice(listPrice, discNum);
            return netPrice;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * Turns the discount text into a number through Calculator.getNetDiscount; a missing or
     * non-String DISC_CHR gives null, as does an exception, which is also shown.
     */
    private BigDecimal getDiscNum(Map<String, Object> columnToValueMapping){
        try {
            String discChr = columnToValueMapping.get("DISC_CHR") instanceof String ? (String)columnToValueMapping.get("DISC_CHR") : null;
            BigDecimal discNum = null;
            if(discChr == null) {
                return null;
            }
            discNum =  Calculator.getNetDiscount(discChr); 
            return discNum;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }        
    }
    
    /**
     * Derives DISC_NUM from LIST_PRICE and NET_PRICE through Calculator.getDiscNum; a cell that is
     * not a BigDecimal is passed as null.
     */
    private BigDecimal getDiscFromNetPrice(Map<String,Object> columnToValueMapping){
        try {
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal discNum = Calculator.getDiscNum(listPrice,netPrice);
            return discNum;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }  
    }
    
    /**
     * Fills LINE_TOTAL, LINE_TAX and LINE_TOTAL_NET of one row map from STK_QTY, NET_PRICE, the
     * header tax rate and the tax flag check box. The net price is rounded to UNITPRICEROUND
     * digits before multiplying, the product to LINETOTALROUND digits and the tax to LINETAXROUND
     * digits, all HALF_UP. A null quantity or price counts as 0.
     */
    private void getLineTotals(Map<String,Object> columnToValueMapping){
        try {
            EpbTableModel epbTableModel = (EpbTableModel) this.mposlineTable.getModel();
            // When the line grid has no rows, the map is left untouched whatever row it describes.
            if (epbTableModel.getRowCount() == 0) {
                return;
            }            
            Character taxFlg = this.taxFlgCheckBox.isSelected() ? new Character('Y') : new Character('N');
            String taxRateStr = this.taxRateTextField.getText() == null || "".equals(this.taxRateTextField.getText()) ? "0" : this.taxRateTextField.getText();
            BigDecimal taxRate = BigDecimal.ZERO;
            String lineTotalRoundStr = EpbCommonQueryUtility.getSetting("LINETOTALROUND");
            String lineTaxRoundStr = EpbCommonQueryUtility.getSetting("LINETAXROUND");
            String unitPriceRoundStr = EpbCommonQueryUtility.getSetting("UNITPRICEROUND");            
            Integer unitPriceRound = 2;
            Integer lineTotalRound = 2;
            Integer lineTaxRound = 2;   
            // The three rounding settings and then the tax rate are parsed in order inside one
            // try; the first failure leaves that value and every later one, the tax rate included,
            // at its default of 2 digits or rate 0. Example: an unset LINETOTALROUND keeps
            // UNITPRICEROUND as parsed but rounds totals and tax to 2 digits and uses rate 0.
            try{
                unitPriceRound = Integer.valueOf(unitPriceRoundStr);
                lineTotalRound = Integer.valueOf(lineTotalRoundStr);
                lineTaxRound = Integer.valueOf(lineTaxRoundStr);
                taxRate = new BigDecimal(taxRateStr.replaceAll(",", ""));
            }catch(Throwable throwable){
            }
            BigDecimal uomQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
            BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", ""));
            // Example: quantity 3 and net price 9.995 with 2 unit-price digits give 10.00 per unit
            // and LINE_TOTAL 30.00.
            BigDecimal lineTotal = uomQty.multiply(netPrice.setScale(unitPriceRound, RoundingMode.HALF_UP)).setScale(lineTotalRound, RoundingMode.HALF_UP);
            BigDecimal lineTax = null;
            BigDecimal lineTotalNet = null;
            // tax-inclusive prices: tax is taken out of the line total; otherwise it is added on top
            if(taxFlg.equals(new Character('Y'))){
                // Tax-inclusive example: total 113.00 at rate 13 gives 113.00 × 13 / 113 = 13.00
                // tax and 100.00 net.
                lineTax = lineTotal.multiply(taxRate).divide(taxRate.add(new BigDecimal("100")), lineTaxRound, RoundingMode.HALF_UP);
                lineTotalNet = lineTotal.subtract(lineTax);
            }else{
                // Tax-exclusive example: total 100.00 at rate 13 gives 13.00 tax, and
                // LINE_TOTAL_NET stays 100.00, the same as LINE_TOTAL.
                lineTax = lineTotal.multiply(taxRate).divide(new BigDecimal("100"), lineTaxRound, RoundingMode.HALF_UP);
                lineTotalNet = lineTotal;
            }
            columnToValueMapping.put("LINE_TOTAL", lineTotal);
            columnToValueMapping.put("LINE_TAX", lineTax);
            columnToValueMapping.put("LINE_TOTAL_NET", lineTotalNet);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Recomputes the four line footer fields, which are cleared first so an empty grid shows
     * blanks. The amount total sums line amounts, recomputed from quantity and net price while the
     * document is modified and taken from stored LINE_TOTAL values otherwise, then rounds to the
     * currency's round point and the org's home rounding. The list total uses the same unit and
     * line rounding on list prices, the quantity total sums STK_QTY, and the discount is list
     * total minus amount total.
     */
    private void calculateAmtTotals() {
        try {
            this.totalAmtTextField.setText(null);
            this.totalListPriceTextField.setText(null);
            this.totalStkQtyTextField.setText(null);
            this.totalDiscTextField.setText(null);
            EpbTableModel epbTableModel = (EpbTableModel) this.mposlineTable.getModel();
            if (epbTableModel.getRowCount() == 0) {
                return;
            }            
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            String currId = this.currIdComboBox.getSelectedItem() == null ? EpbCommonQueryUtility.getHomeCurrId(orgId) : this.currIdComboBox.getSelectedItem().toString();
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class,
                    "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{currId, orgId}));
            // The grand total uses the round point of the header currency, or of the home currency
            // when none is selected; an unknown currency uses 2 digits. Example: round point 0
            // turns 123.45 into 123 before home rounding.
            Integer grantTotalRound = epCurr == null ? 2 : epCurr.getRoundPoint().intValue();
            BigDecimal totalAmt = BigDecimal.ZERO;
            BigDecimal totalListPrice = BigDecimal.ZERO;
            BigDecimal totalStkQty = BigDecimal.ZERO;
            BigDecimal totalDisc = BigDecimal.ZERO;
            String unitPriceRoundStr = EpbCommonQueryUtility.getSetting("UNITPRICEROUND");
            String lineTotalRoundStr = EpbCommonQueryUtility.getSetting("LINETOTALROUND");
            Integer unitPriceRound = 2;
            Integer lineTotalRound = 2;
            try{
                unitPriceRound = Integer.valueOf(unitPriceRoundStr);
                lineTotalRound = Integer.valueOf(lineTotalRoundStr);                
            }catch(Throwable throwable){
            }
            if(this.onlineDocumentHeaderModule.isDocumentModified()){
                for(int i = 0; i < epbTableModel.getRowCount(); i++){
                    Map<String,Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                    BigDecimal uomQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
                    BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", ""));
                    totalAmt = totalAmt.add(uomQty.multiply(netPrice.setScale(unitPriceRound, RoundingMode.HALF_UP)).setScale(lineTotalRound, RoundingMode.HALF_UP));
                }
            }else{
                for(int i = 0; i < epbTableModel.getRowCount(); i++){
                    Map<String,Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                    BigDecimal lineTotal = columnToValueMapping.get("LINE_TOTAL") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("LINE_TOTAL").toString().replaceAll(",", ""));
                    totalAmt = totalAmt.add(lineTotal);
                }
            }
            String totalAmtString = EpbSharedObjects.getAmountFormat().format(Calculator.getHomeRoundedValue(this.applicationHomeVariable.getHomeOrgId(), totalAmt.setScale(grantTotalRound, RoundingMode.HALF_UP)));
            this.totalAmtTextField.setText(totalAmtString);
            for(int i = 0; i < epbTableModel.getRowCount(); i++){
                Map<String,Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", ""));
                BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
                totalListPrice = totalListPrice.add(stkQty.multiply(listPrice.setScale(unitPriceRound, RoundingMode.HALF_UP)).setScale(lineTotalRound, RoundingMode.HALF_UP));
                totalStkQty = totalStkQty.add(stkQty);
            }
            // Uses the amount total before currency rounding. Example: list total 250.00 and
            // amount total 230.00 give a discount of 20.00.
            totalDisc = totalListPrice.subtract(totalAmt);
            // List price and discount totals use the unit-price format, the quantity total the
            // quantity format, and the amount total the amount format.
            String totalListPriceString = EpbSharedObjects.getUnitPriceFormat().format(totalListPrice);
            String totalStkQtyString = EpbSharedObjects.getQuantityFormat().format(totalStkQty);
            String totalDiscString = EpbSharedObjects.getUnitPriceFormat().format(totalDisc);
            this.totalListPriceTextField.setText(totalListPriceString);
            this.totalStkQtyTextField.setText(totalStkQtyString);
            this.totalDiscTextField.setText(totalDiscString);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Name of a unit of measure, or "" for an empty id, an unknown id or any error; errors here
     * are neither logged nor shown.
     */
    private String getUomName(String uom) {
        try {
            if (uom == null || "".equals(uom)) {
                return "";
            }            
            Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class, "SELECT * FROM  STKUOM  WHERE UOM_ID = ?",
                    Arrays.asList(new Object[]{uom}));
            if (stkuom == null) {
                return "";
            } else {
                return stkuom.getName();
            }
        } catch (Throwable throwable) {
            return "";
        }
    }

    /**
     * Name of a store by id with the same fallbacks as getUomName: "" for an empty id, an unknown
     * store or any error, without a message.
     */
    private String getStoreName(String storeId) {
        try {
            if (storeId == null || "".equals(storeId)) {
                return "";
            }            
            Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ?",
                    Arrays.asList(new Object[]{storeId}));
            if (storemas == null) {
                return "";
            } else {
                return storemas.getName();
            }
        } catch (Throwable throwable) {
            return "";
        }
    }
    
    /**
     * Never returns null: an empty, non-String or unknown STK_ID and any error all give a blank
     * Stkmas, which callers recognise by its empty stock id.
     */
    private Stkmas getStkmas(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            if (stkId == null || "".equals(stkId)) {
                return new Stkmas();
            }            
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, 
                    "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{stkId}));
            if (stkmas != null) {
                return stkmas;
            } else {
                return new Stkmas();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new Stkmas();
        }
    }
    
    /**
     * Keeps PLU_ID in line with the row's stock and attributes. A PLU found for the current id
     * that meets the conditions below keeps its id, replaced only by its new id when it has one.
     * Otherwise, with a stock id, getPluId proposes a PLU for the stock and attributes and a
     * different non-empty proposal replaces PLU_ID; without a stock id PLU_ID is cleared.
     */
    private void bringUpPluId(Map<String, Object> columnToValueMapping) {
        try {
            String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
            String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
            String stattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
            String stattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
            String stattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
            String stattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
            String stattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");
            if (pluId != null && !"".equals(pluId)) {
                // The PLU is resolved here with getPluallutl and flag "N", while PLU id edits use
                // getPlusalecustutl with "Y" and scanning uses getPlusaleutl with "N".
                PluBean pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "N");
                // A row attribute of "*" is compared as "", so a wildcard attribute matches a PLU
                // whose attribute is empty.
                if (pluBean != null
                        && (pluBean.getStkId() == null || "".equals(pluBean.getStkId()))
                        && stkId.equals(pluBean.getStkId())
                        && (stattr1.equals("*") ? "" : stattr1).equals(pluBean.getStkattr1())
                        && (stattr2.equals("*") ? "" : stattr2).equals(pluBean.getStkattr2())
                        && (stattr3.equals("*") ? "" : stattr3).equals(pluBean.getStkattr3())
                        && (stattr4.equals("*") ? "" : stattr4).equals(pluBean.getStkattr4())
                        && (stattr5.equals("*") ? "" : stattr5).equals(pluBean.getStkattr5())) {
                    String currPluId = pluBean.getNewPluId() == null ? pluId : pluBean.getNewPluId();
                    if (!currPluId.equals(pluId)) {
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId());
                    }
                    return;
                }
            }
            if (stkId != null && !"".equals(stkId)) {
                // The current PLU id is passed along with the stock and attributes; an empty
                // result, or one equal to the current id, leaves PLU_ID as it is.
                String newPluId = EpPluallutl.getPluId(this.applicationHomeVariable, stkId, stattr1, stattr2, stattr3, stattr4, stattr5, pluId);
                if (newPluId != null && !newPluId.equals("") && !newPluId.equals(pluId)) {
                    columnToValueMapping.put("PLU_ID", newPluId);
                }
            } else {
                columnToValueMapping.put("PLU_ID", null);
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Payment footer fields, written by calculateTotalsForMpospay.
     */
    public JTextField totalClosePayMoneyTextField;
    public JTextField totalRoundAmtTextField;
    
    /**
     * Sets STKATTR1_NAME from STKMAS_ATTR1 by attribute value and stock id; the name is "" when
     * either is empty or not a String, or when no row matches.
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
            } else {
                StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?", Arrays.asList(stkattr1, stkId));
                if (stkmasAttr1 != null) {
                    columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
                } else {
                    columnToValueMapping.put("STKATTR1_NAME", "");
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Same lookup for attribute 2 against STKMAS_ATTR2, keyed by attribute value and stock id.
     */
    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
            } else {
                StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2  WHERE STKATTR2 = ? AND STK_ID = ?", Arrays.asList(stkattr2, stkId));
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
     * Attributes 3 to 5 are keyed by their attribute id instead of the stock id: this name comes
     * from STKATTR3_DTL by attribute value and STKATTR3_ID, and is "" when either is empty or
     * nothing matches.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;
            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("STKATTR3_NAME", "");
            } else {
                Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND  STKATTR3_ID = ?", Arrays.asList(stkattr3, stkattr3Id));
                if (stkattr3Dtl != null) {
                    columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR3_NAME", "");
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Attribute 4 name from STKATTR4_DTL by value and STKATTR4_ID, with the same empty-string
     * fallbacks.
     */
    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;
            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                columnToValueMapping.put("STKATTR4_NAME", "");
            } else {
                Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ?", Arrays.asList(stkattr4, stkattr4Id));
                if (stkattr4Dtl != null) {
                    columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR4_NAME", "");
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Attribute 5 name from STKATTR5_DTL by value and STKATTR5_ID, with the same empty-string
     * fallbacks.
     */
    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;
            if (stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)) {
                columnToValueMapping.put("STKATTR5_NAME", "");
            } else {
                Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND  STKATTR5_ID = ?", Arrays.asList(stkattr5, stkattr5Id));
                if (stkattr5Dtl != null) {
                    columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR5_NAME", "");
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Asks the web service for a new id of type "V" for the home charset, org and location. A null
     * reply shows a fixed error text, a reply whose message id is not "OK" shows the formatted
     * reply, and an OK reply puts the returned number into the vip id field, which triggers
     * bringUpVipIdInformation. With this application's VIPCARD setting "Y", the number also
     * becomes the card number and focus moves to the card field.
     */
    private void doGetIdButtonActionPerformed() {
        try {
            String charset = applicationHomeVariable.getHomeCharset();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            ReturnValueManager returnValueManager = (new EpbWebServiceConsumer()).consumeGetAccId(charset, orgId, locId, "V");
            
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                
            } else {
                String vipId = returnValueManager.getMasNo();
                vipIdTextField.setText(vipId);
                
                // VIPCARD is read with the frame's own context, not through a POSVIP copy as the
                // other VIP settings are.
                String vipcardSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "VIPCARD");
                if (vipcardSetId != null && "Y".equals(vipcardSetId)) {
                    cardNoTextField.setText(vipId);
                    cardNoTextField.requestFocusInWindow();
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Sets the payment row's NAME from POS_PAY_METHOD for the home org and the row's PM_ID; "" for
     * an empty id or an unknown method.
     */
    private void getPmName(Map<String, Object> columnToValueMapping) {
        try {
            String pmId = columnToValueMapping.get("PM_ID") instanceof String ? (String) columnToValueMapping.get("PM_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (pmId == null || "".equals(pmId)) {
                columnToValueMapping.put("NAME", "");
            } else {
                PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD  WHERE ORG_ID = ? AND PM_ID = ?", Arrays.asList(orgId, pmId));
                if (posPayMethod != null) {
                    columnToValueMapping.put("NAME", posPayMethod.getName());
                } else {
                    columnToValueMapping.put("NAME", "");
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Rate of the row's payment currency for the org on the document date shown in the picker. On
     * an error it returns null, and calculatePayMoney then leaves PAY_MONEY unchanged.
     */
    private BigDecimal getPayCurrRate(Map<String, Object> columnToValueMapping) {
        try {
            String currId = columnToValueMapping.get("PAY_CURR_ID") instanceof String ? (String) columnToValueMapping.get("PAY_CURR_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            Date date = docDateDatePicker.getDate();
            
            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
            return currRate;
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * PAY_MONEY is PAY_CURR_MONEY times PAY_CURR_RATE, rounded by the org's home rounding.
     * Example: 50.00 at rate 7.1234 gives 356.170000 before that rounding. When either value is
     * missing or not a BigDecimal, PAY_MONEY keeps its previous value.
     */
    private void calculatePayMoney(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal payCurrMoney = columnToValueMapping.get("PAY_CURR_MONEY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("PAY_CURR_MONEY").toString().replaceAll(",", "")) : null;
            BigDecimal payCurrRate = columnToValueMapping.get("PAY_CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("PAY_CURR_RATE").toString().replaceAll(",", "")) : null;
            
            if (payCurrMoney != null && payCurrRate != null) {
                BigDecimal payMoney = payCurrMoney.multiply(payCurrRate);
                BigDecimal payMoneyRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), payMoney);
                columnToValueMapping.put("PAY_MONEY", payMoneyRound);
            }
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Sums PAY_MONEY and ROUND_AMT over all payment rows, counting null cells as zero and
     * stripping commas, and shows both in the amount format. Example: rows of 100.00 and 56.20
     * with round amounts 0 and -0.20 show 156.20 and -0.20.
     */
    private void calculateTotalsForMpospay() {
        try {
            EpbTableModel receiptTableEpbTableModel = (EpbTableModel) mpospayTable.getModel();
            
            BigDecimal totalPayMoney = BigDecimal.ZERO;
            BigDecimal totalRoundAmt = BigDecimal.ZERO;
            
            for (int i = 0; i < receiptTableEpbTableModel.getRowCount(); i++) {
                
                Map<String, Object> columnToValueMapping = receiptTableEpbTableModel.getColumnToValueMapping(i);
                
                BigDecimal payMoney = (columnToValueMapping.get("PAY_MONEY") == null) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("PAY_MONEY").toString().replaceAll(",", ""));
                BigDecimal roundAmt = (columnToValueMapping.get("ROUND_AMT") == null) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("ROUND_AMT").toString().replaceAll(",", ""));
                
                totalPayMoney = totalPayMoney.add(payMoney);
                totalRoundAmt = totalRoundAmt.add(roundAmt);
                
            }
            
            totalClosePayMoneyTextField.setText(EpbSharedObjects.getAmountFormat().format(totalPayMoney));
            totalRoundAmtTextField.setText(EpbSharedObjects.getAmountFormat().format(totalRoundAmt));
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Builds the frame from the shared session context, since preInit treats a null argument as a
     * request to use the session values.
     */
    public MPOSAN() {
        this(null);
    }
    
    /**
     * The final fields are set first because preInit copies into applicationHomeVariable;
     * initComponents then creates widgets and bindings, and postInit wires everything that needs
     * them. Opening a document happens later in setParameters, not here.
     */
    public MPOSAN(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = new ApplicationHomeVariable();
        this.mposlineRenderingConvertor = new MposlineRenderingConvertor();
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }
    
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }
    
    /**
     * Adds one unit of a scanned PLU to the line grid. With the shop's CMBPLU flag on, or with no
     * shop or an unknown shop, a scan matching an existing line's stock id and five attributes
     * raises that line's quantity by 1; otherwise, or when no line matches, a new line is added.
     * An unknown PLU, or one without a stock id, passes a message to setWizard and stops.
     */
    private void doScanningTextFieldActionPerformed() {
        boolean comfirmAlert = false;
        try {
            
            boolean cmbplu = false;
            String shopId = shopIdTextField.getText();
            String scanningPluId = scanningTextField.getText();
            
            if(scanningPluId == null || scanningPluId.length() == 0){
                return;
            }
            
            if (shopId != null && shopId.length() != 0) {
                PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class,
                        "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?",
                        Arrays.asList(new Object[]{shopId}));
                // Example: shop flag 'Y' merges repeat scans into one line with a growing
                // quantity, while 'N' adds a separate line per scan.
                cmbplu = posShopMas == null || posShopMas.getCmbpluFlg().equals(new Character('Y'));
            }else{
                cmbplu = true;
            }
            EpbTableModel epbTableModel = (EpbTableModel)mposlineTable.getModel();
            PluBean pluBean = EpPlusaleutl.getPlusaleutl(applicationHomeVariable.getHomeOrgId(), 
                    applicationHomeVariable.getHomeLocId(), scanningPluId, "N");
            
            if(pluBean == null ){
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), 
                applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_14", "No such pluId:", null);
                EpbCommonSysUtility.setWizard(epMsg.getMsg() + scanningPluId);
                return;
            }else if(pluBean.getStkId() == null || "".equals(pluBean.getStkId())){
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), 
                applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_15", "No vaild pluId:", null);
                EpbCommonSysUtility.setWizard(epMsg.getMsg() + scanningPluId);
                return;
            }
           // Set only once the PLU passed both checks; it decides whether the field is cleared and
           // is passed to the alert in finally, which also runs after the early returns with
           // false.
           comfirmAlert = true;
            int index = -1;
            if(cmbplu){
                // An empty attribute on either side is compared as "*", so a line with no
                // attribute matches a PLU with none. The loop does not stop at a match, so with
                // several matching lines the last one is used.
                for (Integer i = 0; i < mposlineTable.getRowCount(); i++) {//mposline表格里面已有要录入的商品
                    Map<String , Object> columnToValueMapping  = epbTableModel.getColumnToValueMapping(i);
              
                    String stkIdOnExtendedSoline = columnToValueMapping.get("STK_ID") == null ? "" : 
                                    ((String) columnToValueMapping.get("STK_ID"));
                     String stkattr1OnExtendedSoline = (columnToValueMapping.get("STKATTR1") == null || columnToValueMapping.get("STKATTR1").toString().equals("")) ? "*" : 
                                    ((String) columnToValueMapping.get("STKATTR1"));
                     String stkattr2OnExtendedSoline = (columnToValueMapping.get("STKATTR2") == null  || columnToValueMapping.get("STKATTR2").toString().equals("")) ? "*" : 
                                    ((String) columnToValueMapping.get("STKATTR2"));
                     String stkattr3OnExtendedSoline = (columnToValueMapping.get("STKATTR3") == null  || columnToValueMapping.get("STKATTR3").toString().equals(""))? "*" : 
                                    ((String) columnToValueMapping.get("STKATTR3"));
                     String stkattr4OnExtendedSoline = (columnToValueMapping.get("STKATTR4") == null  || columnToValueMapping.get("STKATTR4").toString().equals("")) ? "*" : 
                                    ((String) columnToValueMapping.get("STKATTR4"));
                     String stkattr5OnExtendedSoline = (columnToValueMapping.get("STKATTR5") == null  || columnToValueMapping.get("STKATTR5").toString().equals(""))? "*" : 
                                    ((String) columnToValueMapping.get("STKATTR5"));
                     
                   String stkattr1 = (pluBean.getStkattr1() == null || "".equals(pluBean.getStkattr1())) ? "*" : 
                                    pluBean.getStkattr1();
                   String stkattr2 = (pluBean.getStkattr2() == null || "".equals(pluBean.getStkattr2())) ? "*" : 
                                    pluBean.getStkattr2();
                   String stkattr3 = (pluBean.getStkattr3() == null || "".equals(pluBean.getStkattr3())) ? "*" : 
                                    pluBean.getStkattr3();
                   String stkattr4 = (pluBean.getStkattr4() == null || "".equals(pluBean.getStkattr4())) ? "*" : 
                                    pluBean.getStkattr4();
                   String stkattr5 = (pluBean.getStkattr5() == null || "".equals(pluBean.getStkattr5())) ? "*" : 
                                    pluBean.getStkattr5();
                   
                   if((stkIdOnExtendedSoline.equals(pluBean.getStkId())
                           &&stkattr1OnExtendedSoline.equals(stkattr1)
                           &&stkattr2OnExtendedSoline.equals(stkattr2)
                           &&stkattr3OnExtendedSoline.equals(stkattr3)
                           &&stkattr4OnExtendedSoline.equals(stkattr4)
                           &&stkattr5OnExtendedSoline.equals(stkattr5))){
                        index = i;
                    }
                }
                if (index != -1) {                    
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(index);
                    // Example: quantity 2 becomes 3. The line keeps its net price; only its totals
                    // are recomputed before the row is written back.
                    BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : 
                                    ((BigDecimal) columnToValueMapping.get("STK_QTY"));  
                    int columnIndex = getColumnModelIndex(epbTableModel, "STK_QTY");

                    columnToValueMapping.put("STK_QTY", stkQty.add(BigDecimal.ONE));
                    getLineTotals(columnToValueMapping);
                    epbTableModel.setRow(index, columnToValueMapping);
                    // Marking the document modified makes calculateAmtTotals recompute amounts
                    // from quantity and net price; the merged cell is then scrolled into view.
                    onlineDocumentHeaderModule.setDocumentModified(true);
                    //将滚动条滚动到目标字段
                    EpbCommonSysUtility.tableScrollToSelectedField(mposlineTable,index,columnIndex);
                }
            }
            
            if(!cmbplu || index == -1){//没有cmbplu或者找不到相同的stkId
                // The new row repeats the defaults of
                // doGetFactualNewColumnToValueMappingForMposline with parent keys from the bound
                // header, then overlays the PLU's item data; PLU_ID keeps the scanned text as
                // entered.
                BigDecimal mainRecKey = componentBindingSource.getRecKey();
                BigDecimal masRecKey = componentBindingSource.getRecKey();
                BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
                BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(mposlineTable, "LINE_NO");
                BigDecimal stkQty = new BigDecimal("1");
                BigDecimal listPrice = new BigDecimal("0");
                BigDecimal netPrice = new BigDecimal("0");
                String discChr = EpbCommonSysUtility.getDefDiscChr();
                BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
                String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());

                Map<String, Object> newColumnToValueMapping = new HashMap<String, Object>();
                newColumnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
                newColumnToValueMapping.put("MAS_REC_KEY", masRecKey);
                newColumnToValueMapping.put("REC_KEY", recKey);
                newColumnToValueMapping.put("LINE_NO", lineNo);
                newColumnToValueMapping.put("STK_QTY", stkQty);
                newColumnToValueMapping.put("LIST_PRICE", listPrice);
                newColumnToValueMapping.put("NET_PRICE", netPrice);
                newColumnToValueMapping.put("DISC_CHR", discChr);
                newColumnToValueMapping.put("DISC_NUM", discNum);
                newColumnToValueMapping.put("STORE_ID", storeId);
                newColumnToValueMapping.put("STORE_NAME", getStoreName(storeId));
                newColumnToValueMapping.put("PLU_ID", scanningPluId);
                newColumnToValueMapping.put("STK_ID", pluBean.getStkId());
                newColumnToValueMapping.put("LINE_TYPE", pluBean.getLineType());
                newColumnToValueMapping.put("NAME", pluBean.getName());
                newColumnToValueMapping.put("MODEL", pluBean.getModel());
                newColumnToValueMapping.put("UOM_ID", pluBean.getUomId());
                newColumnToValueMapping.put("STKATTR1_ID", pluBean.getStkattr1Id());
                newColumnToValueMapping.put("STKATTR1", pluBean.getStkattr1());
                newColumnToValueMapping.put("STKATTR2_ID", pluBean.getStkattr2Id());
                newColumnToValueMapping.put("STKATTR2", pluBean.getStkattr2());
                newColumnToValueMapping.put("STKATTR3_ID", pluBean.getStkattr3Id());
                newColumnToValueMapping.put("STKATTR3", pluBean.getStkattr3());
                newColumnToValueMapping.put("STKATTR4_ID", pluBean.getStkattr4Id());
                newColumnToValueMapping.put("STKATTR4", pluBean.getStkattr4());
                newColumnToValueMapping.put("STKATTR5_ID", pluBean.getStkattr5Id());
                newColumnToValueMapping.put("STKATTR5", pluBean.getStkattr5());
                // Price and totals are computed on the map before addRow, so the row is inserted
                // with its amounts already set.
                bringUpPrice(newColumnToValueMapping);
                getLineTotals(newColumnToValueMapping);
                epbTableModel.addRow(newColumnToValueMapping);
                onlineDocumentHeaderModule.setDocumentModified(true);
            }
            
            if(comfirmAlert){
                scanningTextField.setText("");
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // Whatever happened, the field text is selected so the next scan overwrites it; after
            // a successful scan the field is already empty.
            scanningTextField.setSelectionStart(0);
            scanningTextField.setSelectionEnd(scanningTextField.getText() == null ? 0 : 
                    scanningTextField.getText().length());
            EpbCommonSysUtility.alert(scanningTextField, comfirmAlert);
        }
    }
    
    
    /**
     * Finds a column by name, trimming and upper-casing each model column name before comparing,
     * so " stk_qty" matches "STK_QTY"; the target has to be given in upper case. Returns -1 when
     * no column matches or on error.
     */
    private int getColumnModelIndex(EpbTableModel epbTableModel, String targetColumnName) {
        try {
            for(int i=0; i<epbTableModel.getColumnCount();i++){
                String columnName = epbTableModel.getColumnName(i);
                String smoothedColumnName = columnName==null ? ("") : (columnName.trim().toUpperCase());
                if(targetColumnName.equals(smoothedColumnName)){
                    return i;
                }
            }
            return -1;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return -1;
    }
    
    /**
     * Closes the given JDBC resource (statement, result set or connection).
     * @param obj 
     */
    private void release(Object obj) {
        try{
            if(obj instanceof Statement){
                ((Statement)obj).close();
            }else if(obj instanceof ResultSet){
                ((ResultSet)obj).close();
            }else if(obj instanceof Connection){
                ((Connection)obj).close();
            }
        }catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    public JPanel addrInformationPanel;
    public JLabel address1Label;
    public JLabel address2Label;
    public JLabel address3Label;
    public JLabel address4Label;
    public JScrollPane addressScrollPane1;
    public JLabel appcodeLabel;
    public JTextField appcodeTextField;
    public JPanel basicInformationPanel;
    public JLabel birthDateLabel;
    public JLabel cardNoLabel;
    public JLabel christainNameLabel;
    public JLabel cityIdLabel;
    public JTextField cityNameTextField;
    public JLabel classIdLabel;
    public JTextField classNameTextField;
    public JLabel countryIdLabel;
    public JTextField countryNameTextField;
    public JXDatePicker creasteDateDatePicker;
    public JLabel createDateLabel;
    public JLabel createUserIdLabel;
    public JTextField createuserIdTextField;
    public JLabel currIdLabel;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JLabel emailAddrLabel;
    public JLabel empId1Label;
    public JLabel empIdLabel;
    public JTextField empName1TextField;
    public JTextField empNameTextField;
    public JLabel expireDateLabel;
    public JLabel faxLabel;
    public JLabel genderLabel;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JPanel masPanel;
    public JMenuBar menuBar;
    public JPanel mposlinePanel;
    public JScrollPane mposlineScrollPane;
    public JPanel mpospayPanel;
    public JScrollPane mpospayScrollPane;
    public JLabel nameLabel;
    public JLabel phoneLabel;
    public JLabel postalcodeLabel;
    public JLabel redKeyLabel;
    public JTextField redKeyTextField;
    public JLabel ref1Label;
    public JLabel ref2Label;
    public JLabel ref3Label;
    public JLabel ref4Label;
    public JLabel refNoLabel;
    public JLabel refNoLabel1;
    public JPanel referencePanel;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JLabel scanningLabel;
    public JScrollPane scrollPane;
    public JLabel self2IdLabel;
    public JTextField self2NameTextField;
    public JLabel shopIdLabel;
    public JTextField shopNameTextField;
    public JLabel stateIdLabel;
    public JTextField stateNameTextField;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JTabbedPane tabbedPane;
    public JLabel taxIdLabel;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalAmtLabel;
    public JLabel totalClosePayMoneyLabel;
    public JLabel totalDiscLabel;
    public JLabel totalListPriceLabel;
    public JLabel totalRoundAmtLabel;
    public JLabel totalStkQtyLabel;
    public JLabel transTypeLabel;
    public JLabel validDateLabel;
    public JLabel vipIdLabel;
    public JLabel vipPhone1Label;
    public JLabel vipPhone2Label;
    public JLabel zoneIdLabel;
    public JTextField zoneNameTextField;

    /**
     * Builds every widget, layout and binding. componentEditable and componentBindingSource are
     * created first because most bindings use them. Each header field gets a READ_WRITE auto
     * binding to a property of the Mposmas bean, and each name field is bound to its id field
     * through a post-query converter that looks up the name. All bindings go into bindingGroup,
     * which is bound at the very end, after the whole form exists.
     */
    private void initComponents() {
        bindingGroup = new BindingGroup();
        componentEditable = new BooleanBean();
        componentBindingSource = new Mposmas();
        headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        mposmasSplitPane = new JSplitPane();
        scrollPane = new JScrollPane();
        masPanel = new JPanel();
        basicInformationPanel = new JPanel();
        nameLabel = new JLabel();
        nameTextField = new JTextField();
        christainNameLabel = new JLabel();
        christainNameTextField = new JTextField();
        validDateLabel = new JLabel();
        expireDateLabel = new JLabel();
        validDateDatePicker = new JXDatePicker();
        expireDateDatePicker = new JXDatePicker();
        cardNoLabel = new JLabel();
        cardNoTextField = new JTextField();
        classIdLabel = new JLabel();
        classIdTextField = new JTextField();
        classNameTextField = new JTextField();
        genderLabel = new JLabel();
        birthDateLabel = new JLabel();
        refNoTextField = new JTextField();
        genderComboBox = new GeneralSystemConstantComboBox();
        classIdLovButton = new GeneralLovButton();
        vipPhone1Label = new JLabel();
        vipPhone1TextField = new JTextField();
        vipPhone2Label = new JLabel();
        vipPhone2TextField = new JTextField();
        shopIdLabel = new JLabel();
        shopIdTextField = new JTextField();
        shopNameTextField = new JTextField();
        shopIdLovButton = new GeneralLovButton();
        refNoLabel = new JLabel();
        statusFlgLabel = new JLabel();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        docDateLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        statusFlgTextField = new JTextField();
        empIdLabel = new JLabel();
        empIdTextField = new JTextField();
        empNameTextField = new JTextField();
        empIdLovButton = new GeneralLovButton();
        empId1Label = new JLabel();
        empId1TextField = new JTextField();
        empName1TextField = new JTextField();
        empId1LovButton = new GeneralLovButton();
        vipIdLabel = new JLabel();
        vipIdTextField = new JTextField();
        taxIdLabel = new JLabel();
        taxIdComboBox = new OutputTaxComboBox();
        taxRateTextField = new JTextField();
        taxFlgCheckBox = new JCheckBox();
        currIdLabel = new JLabel();
        currIdComboBox = new CurrencyComboBox();
        currRateTextField = new JTextField();
        getIdButton = new JButton();
        posvipnameLovButton = new GeneralLovButton();
        ref1Label = new JLabel();
        ref1TextField = new JTextField();
        cityIdLabel = new JLabel();
        cityNameTextField = new JTextField();
        cityIdTextField = new JTextField();
        cityIdLovButton = new GeneralLovButton();
        stateIdTextField = new JTextField();
        stateNameTextField = new JTextField();
        stateIdLovButton = new GeneralLovButton();
        stateIdLabel = new JLabel();
        postalcodeTextField = new JTextField();
        postalcodeLabel = new JLabel();
        emailAddrLabel = new JLabel();
        emailAddrTextField = new JTextField();
        address1Label = new JLabel();
        addressScrollPane1 = new JScrollPane();
        address1TextArea = new JTextArea();
        self2IdLabel = new JLabel();
        self2IdTextField = new JTextField();
        self2NameTextField = new JTextField();
        self2IdLovButton = new GeneralLovButton();
        refNoLabel1 = new JLabel();
        birthDateDatePicker = new JXDatePicker();
        cardNoLovButton = new GeneralLovButton();
        transTypeLabel = new JLabel();
        transTypeComboBox = new GeneralSystemConstantComboBox();
        addrInformationPanel = new JPanel();
        address2Label = new JLabel();
        address2TextField = new JTextField();
        countryIdLabel = new JLabel();
        address3Label = new JLabel();
        address3TextField = new JTextField();
        zoneIdLabel = new JLabel();
        address4Label = new JLabel();
        address4TextField = new JTextField();
        faxLabel = new JLabel();
        faxTextField = new JTextField();
        phoneLabel = new JLabel();
        phoneTextField = new JTextField();
        countryIdTextField = new JTextField();
        countryNameTextField = new JTextField();
        countryIdLovButton = new GeneralLovButton();
        zoneIdTextField = new JTextField();
        zoneNameTextField = new JTextField();
        zoneIdLovButton = new GeneralLovButton();
        referencePanel = new JPanel();
        ref2Label = new JLabel();
        ref2TextField = new JTextField();
        ref3Label = new JLabel();
        ref3TextField = new JTextField();
        ref4Label = new JLabel();
        ref4TextField = new JTextField();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        remarkLabel = new JLabel();
        logInformationPanel = new JPanel();
        createDateLabel = new JLabel();
        creasteDateDatePicker = new JXDatePicker();
        createUserIdLabel = new JLabel();
        createuserIdTextField = new JTextField();
        lastupdateLabel = new JLabel();
        lastupdateDatePicker = new JXDatePicker();
        lastupdateUserIdLabel = new JLabel();
        lastupdateUserIdTextField = new JTextField();
        redKeyLabel = new JLabel();
        redKeyTextField = new JTextField();
        timeStampLabel = new JLabel();
        timeStampTextField = new JTextField();
        appcodeLabel = new JLabel();
        appcodeTextField = new JTextField();
        tabbedPane = new JTabbedPane();
        mposlinePanel = new JPanel();
        mposlineEpbTableToolBar = new EpbTableToolBar();
        mposlineScrollPane = new JScrollPane();
        mposlineTable = new JTable();
        totalAmtLabel = new JLabel();
        totalAmtTextField = new JTextField();
        totalDiscLabel = new JLabel();
        totalDiscTextField = new JTextField();
        totalStkQtyLabel = new JLabel();
        totalStkQtyTextField = new JTextField();
        totalListPriceLabel = new JLabel();
        totalListPriceTextField = new JTextField();
        scanningLabel = new JLabel();
        scanningTextField = new JTextField();
        mpospayPanel = new JPanel();
        mpospayEpbTableToolBar = new EpbTableToolBar();
        mpospayScrollPane = new JScrollPane();
        mpospayTable = new JTable();
        totalClosePayMoneyTextField = new JTextField();
        totalClosePayMoneyLabel = new JLabel();
        totalRoundAmtLabel = new JLabel();
        totalRoundAmtTextField = new JTextField();
        menuBar = new JMenuBar();
        functionMenu = new FunctionMenu();
        generalFunctionMenu = new GeneralFunctionMenu();

        // DO_NOTHING_ON_CLOSE leaves closing to the header module: the closing listener below
        // calls doExit, and the frame is disposed in exitUI.
        setClosable(true);
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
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

        // The navigation tool bar follows both the shared editable flag and the document's status
        // flag through these two bindings.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, ELProperty.create("${editable}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        mposmasSplitPane.setBorder(null);
        mposmasSplitPane.setDividerLocation(282);
        mposmasSplitPane.setDividerSize(4);
        mposmasSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        mposmasSplitPane.setPreferredSize(new Dimension(766, 1000));

        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        basicInformationPanel.setBorder(BorderFactory.createEtchedBorder());
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N
        basicInformationPanel.setRequestFocusEnabled(false);

        nameLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        nameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        nameLabel.setText("Name:");
        nameLabel.setMaximumSize(new Dimension(120, 23));
        nameLabel.setMinimumSize(new Dimension(120, 23));
        nameLabel.setName("nameLabel"); // NOI18N
        nameLabel.setPreferredSize(new Dimension(120, 23));
        nameLabel.setRequestFocusEnabled(false);

        nameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        nameTextField.setName("nameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${name}"), nameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        christainNameLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        christainNameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        christainNameLabel.setText("Christain Name:");
        christainNameLabel.setMaximumSize(new Dimension(120, 23));
        christainNameLabel.setMinimumSize(new Dimension(120, 23));
        christainNameLabel.setName("christainNameLabel"); // NOI18N
        christainNameLabel.setPreferredSize(new Dimension(120, 23));

        christainNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        christainNameTextField.setName("christainNameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${christianName}"), christainNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        validDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        validDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        validDateLabel.setText("Valid Date:");
        validDateLabel.setMaximumSize(new Dimension(120, 23));
        validDateLabel.setMinimumSize(new Dimension(120, 23));
        validDateLabel.setName("nameLabel"); // NOI18N
        validDateLabel.setPreferredSize(new Dimension(120, 23));
        validDateLabel.setRequestFocusEnabled(false);

        expireDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        expireDateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        expireDateLabel.setText("Expire Date:");
        expireDateLabel.setMaximumSize(new Dimension(120, 23));
        expireDateLabel.setMinimumSize(new Dimension(120, 23));
        expireDateLabel.setName("sortNumLabel"); // NOI18N
        expireDateLabel.setPreferredSize(new Dimension(120, 23));

        // Both date pickers start read-only. vipIdSetEnableRelatedInfomation later opens or locks
        // the valid date, while the expiry date is set by code: triggers, the VIP master and
        // new-document defaults.
        validDateDatePicker.setEditable(false);
        validDateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        validDateDatePicker.setName("creasteDateDatePicker"); // NOI18N
        validDateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${validDate}"), validDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        expireDateDatePicker.setEditable(false);
        expireDateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        expireDateDatePicker.setName("creasteDateDatePicker"); // NOI18N
        expireDateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${expireDate}"), expireDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        cardNoLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cardNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cardNoLabel.setText("Card No:");
        cardNoLabel.setMaximumSize(new Dimension(120, 23));
        cardNoLabel.setMinimumSize(new Dimension(120, 23));
        cardNoLabel.setName("nameLabel"); // NOI18N
        cardNoLabel.setPreferredSize(new Dimension(120, 23));
        cardNoLabel.setRequestFocusEnabled(false);

        cardNoTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cardNoTextField.setName("nameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${cardNo}"), cardNoTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        classIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        classIdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        classIdLabel.setText("Class ID:");
        classIdLabel.setMaximumSize(new Dimension(120, 23));
        classIdLabel.setMinimumSize(new Dimension(120, 23));
        classIdLabel.setName("sortNumLabel"); // NOI18N
        classIdLabel.setPreferredSize(new Dimension(120, 23));

        // Read-only, and its lookup button is disabled below; the class id is filled from the VIP
        // master record by bringUpVipIdInformation.
        classIdTextField.setEditable(false);
        classIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        classIdTextField.setName("sortNumTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${classId}"), classIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        classNameTextField.setEditable(false);
        classNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        classNameTextField.setName("nameTextField"); // NOI18N

        // The class name is bound to the class id text field, not to the bean: a post-query
        // converter turns the id into the class name, so every change of the id text refreshes the
        // name. Shop, employee, city, state, self2, country and zone names use the same
        // arrangement.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, classIdTextField, ELProperty.create("${text}"), classNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.PosVipClass_ClassName));
        bindingGroup.addBinding(binding);

        genderLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        genderLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        genderLabel.setText("Gender:");
        genderLabel.setMaximumSize(new Dimension(120, 23));
        genderLabel.setMinimumSize(new Dimension(120, 23));
        genderLabel.setName("sortNumLabel"); // NOI18N
        genderLabel.setPreferredSize(new Dimension(120, 23));

        birthDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        birthDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        birthDateLabel.setText("Birth Date:");
        birthDateLabel.setMaximumSize(new Dimension(120, 23));
        birthDateLabel.setMinimumSize(new Dimension(120, 23));
        birthDateLabel.setName("nameLabel"); // NOI18N
        birthDateLabel.setPreferredSize(new Dimension(120, 23));
        birthDateLabel.setRequestFocusEnabled(false);

        refNoTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        refNoTextField.setName("nameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${refNo}"), refNoTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        genderComboBox.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        genderComboBox.setSpecifiedColName("GENDER");
        genderComboBox.setSpecifiedTableName("POS_VIP_MAS");

        // Gender codes come from the POS_VIP_MAS GENDER constants and bind to the header's gender
        // as the selected item.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${gender}"), genderComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        classIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/mposan/ui/resources/zoom.png"))); // NOI18N
        classIdLovButton.setEnabled(false);
        classIdLovButton.setSpecifiedLovId("POSCLASS");
        classIdLovButton.setTextFieldForValueAtPosition1(classIdTextField);

        vipPhone1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        vipPhone1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        vipPhone1Label.setText("Vip Phone1:");
        vipPhone1Label.setMaximumSize(new Dimension(120, 23));
        vipPhone1Label.setMinimumSize(new Dimension(120, 23));
        vipPhone1Label.setName("nameLabel"); // NOI18N
        vipPhone1Label.setPreferredSize(new Dimension(120, 23));
        vipPhone1Label.setRequestFocusEnabled(false);

        vipPhone1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        vipPhone1TextField.setName("nameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${vipPhone1}"), vipPhone1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        vipPhone2Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        vipPhone2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        vipPhone2Label.setText("Vip Phone2:");
        vipPhone2Label.setMaximumSize(new Dimension(120, 23));
        vipPhone2Label.setMinimumSize(new Dimension(120, 23));
        vipPhone2Label.setName("nameLabel"); // NOI18N
        vipPhone2Label.setPreferredSize(new Dimension(120, 23));
        vipPhone2Label.setRequestFocusEnabled(false);

        vipPhone2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        vipPhone2TextField.setName("nameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${vipPhone2}"), vipPhone2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        shopIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        shopIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        shopIdLabel.setText("Shop ID:");
        shopIdLabel.setMaximumSize(new Dimension(120, 23));
        shopIdLabel.setMinimumSize(new Dimension(120, 23));
        shopIdLabel.setName("nameLabel"); // NOI18N
        shopIdLabel.setPreferredSize(new Dimension(120, 23));
        shopIdLabel.setRequestFocusEnabled(false);

        shopIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        shopIdTextField.setName("nameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${shopId}"), shopIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        shopNameTextField.setEditable(false);
        shopNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        shopNameTextField.setName("nameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, shopIdTextField, ELProperty.create("${text}"), shopNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.PosShopMas_ShopName));
        bindingGroup.addBinding(binding);

        shopIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/mposan/ui/resources/zoom.png"))); // NOI18N
        shopIdLovButton.setSpecifiedLovId("POSSHOP3");
        shopIdLovButton.setTextFieldForValueAtPosition1(shopIdTextField);

        refNoLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        refNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        refNoLabel.setText("Ref No:");
        refNoLabel.setMaximumSize(new Dimension(120, 23));
        refNoLabel.setMinimumSize(new Dimension(120, 23));
        refNoLabel.setName("nameLabel"); // NOI18N
        refNoLabel.setPreferredSize(new Dimension(120, 23));
        refNoLabel.setRequestFocusEnabled(false);

        statusFlgLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        statusFlgLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        statusFlgLabel.setText("Status Flg:");
        statusFlgLabel.setMaximumSize(new Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new Dimension(120, 23));
        statusFlgLabel.setName("sortNumLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new Dimension(120, 23));

        docIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new Dimension(120, 23));

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docId}"), docIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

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

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        statusFlgTextField.setName("userIdTextField"); // NOI18N

        // A READ binding, so the status text never writes back; the status code is shown through
        // the MPOSMAS STATUS_FLG system constants.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, componentBindingSource, ELProperty.create("${statusFlg}"), statusFlgTextField, BeanProperty.create("text"));
        binding.setConverter(new SystemConstantConverter("MPOSMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        empIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        empIdLabel.setText("Emp Id2:");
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

        // Employee names use a PostQueryConverter on EpEmp mapping empId to name, with orgId added
        // to its where clause; the second employee field repeats the arrangement.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, empIdTextField, ELProperty.create("${text}"), empNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name")
        {

            // limits the employee name lookup to the home organisation
            public void refreshAdditionalWhereClauseColumnPairs() {                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
             }

         }
         );
         bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/mposan/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        empId1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        empId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        empId1Label.setText("Emp Id1:");
        empId1Label.setMaximumSize(new Dimension(120, 23));
        empId1Label.setMinimumSize(new Dimension(120, 23));
        empId1Label.setName("vslIdLabel"); // NOI18N
        empId1Label.setPreferredSize(new Dimension(120, 23));

        empId1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        empId1TextField.setName("empId1TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${empId1}"), empId1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empName1TextField.setEditable(false);
        empName1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        empName1TextField.setName("empName1TextField"); // NOI18N
        empName1TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, empId1TextField, ELProperty.create("${text}"), empName1TextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name")
        {

            // limits the employee name lookup to the home organisation
            public void refreshAdditionalWhereClauseColumnPairs() {                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
             }

         }
         );
         bindingGroup.addBinding(binding);

        empId1LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/mposan/ui/resources/zoom.png"))); // NOI18N
        empId1LovButton.setSpecifiedLovId("EMP");
        empId1LovButton.setTextFieldForValueAtPosition1(empId1TextField);

        vipIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        vipIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        vipIdLabel.setText("Vip Id:");
        vipIdLabel.setMaximumSize(new Dimension(120, 23));
        vipIdLabel.setMinimumSize(new Dimension(120, 23));
        vipIdLabel.setName("nameLabel"); // NOI18N
        vipIdLabel.setPreferredSize(new Dimension(120, 23));
        vipIdLabel.setRequestFocusEnabled(false);

        vipIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        vipIdTextField.setName("nameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${vipId}"), vipIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        taxIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        taxIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        taxIdLabel.setText("Tax Id:");
        taxIdLabel.setMaximumSize(new Dimension(120, 23));
        taxIdLabel.setMinimumSize(new Dimension(120, 23));
        taxIdLabel.setName("taxIdLabel"); // NOI18N
        taxIdLabel.setPreferredSize(new Dimension(120, 23));

        taxIdComboBox.setFont(new Font("SansSerif", 0, 12)); // NOI18N

        // Tax and currency ids bind as the selected item of their combo boxes, so a selection
        // updates the bean and fires the tax or currency trigger from setupTriggers.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${taxId}"), taxIdComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        taxRateTextField.setEditable(false);
        taxRateTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        taxRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        taxRateTextField.setName("docIdTextField"); // NOI18N
        taxRateTextField.setPreferredSize(new Dimension(120, 23));

        // The rate is bound as formatted text through NumberToStringConvertor, which is why
        // getLineTotals and bringUpPrice strip commas before parsing rate fields.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${taxRate}"), taxRateTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(
            this.taxRateTextField,
            NumberToStringConvertor.SupportedFormat.TaxRate
         ));
         bindingGroup.addBinding(binding);

        taxFlgCheckBox.setToolTipText("Tax Flg");

        // YesNoAndBoolean maps the Y/N flag to the check box state, and a null or unreadable
        // source value shows the box unticked.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${taxFlg}"), taxFlgCheckBox, BeanProperty.create("selected"));
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        currIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        currIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currIdLabel.setText("Curr Id:");
        currIdLabel.setMaximumSize(new Dimension(120, 23));
        currIdLabel.setMinimumSize(new Dimension(120, 23));
        currIdLabel.setName("currIdLabel"); // NOI18N
        currIdLabel.setPreferredSize(new Dimension(120, 23));

        currIdComboBox.setFont(new Font("SansSerif", 0, 12)); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currId}"), currIdComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        currRateTextField.setEditable(false);
        currRateTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        currRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        currRateTextField.setName("docIdTextField"); // NOI18N
        currRateTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currRate}"), currRateTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(
            this.currRateTextField,
            NumberToStringConvertor.SupportedFormat.CurrencyRate
         ));
         bindingGroup.addBinding(binding);

        getIdButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        getIdButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/mposan/ui/resources/zoom.png"))); // NOI18N
        getIdButton.setMaximumSize(new Dimension(90, 23));
        getIdButton.setMinimumSize(new Dimension(90, 23));
        getIdButton.setPreferredSize(new Dimension(90, 23));
        getIdButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                getIdButtonActionPerformed(evt);
            }
        });

        posvipnameLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/mposan/ui/resources/zoom.png"))); // NOI18N
        // Picking a VIP by name fills name, card number and vip id from result positions 1, 2 and
        // 4; the vip id change then triggers bringUpVipIdInformation and the card number change
        // runs the card trigger.
        posvipnameLovButton.setSpecifiedLovId("POSVIPNAME");
        posvipnameLovButton.setTextFieldForValueAtPosition1(nameTextField);
        posvipnameLovButton.setTextFieldForValueAtPosition2(cardNoTextField);
        posvipnameLovButton.setTextFieldForValueAtPosition4(vipIdTextField);

        ref1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref1Label.setText("                 Ref1:");
        ref1Label.setMaximumSize(new Dimension(120, 23));
        ref1Label.setMinimumSize(new Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new Dimension(120, 23));

        ref1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        ref1TextField.setMinimumSize(new Dimension(6, 23));
        ref1TextField.setName("ref1TextField"); // NOI18N
        ref1TextField.setPreferredSize(new Dimension(6, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref1}"), ref1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cityIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cityIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cityIdLabel.setText("City Id:");
        cityIdLabel.setName("shipNameLabel"); // NOI18N

        cityNameTextField.setEditable(false);
        cityNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cityNameTextField.setName("deptNameTextField"); // NOI18N
        cityNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cityIdTextField, ELProperty.create("${text}"), cityNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        cityIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cityIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${cityId}"), cityIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cityIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/mposan/ui/resources/zoom.png"))); // NOI18N
        cityIdLovButton.setSpecifiedLovId("CITY");
        cityIdLovButton.setTextFieldForValueAtPosition1(cityIdTextField);
        // The city lookup also fills the state and country fields from result positions 2 and 3,
        // which refreshes their name fields through the post-query bindings.
        cityIdLovButton.setTextFieldForValueAtPosition2(stateIdTextField);
        cityIdLovButton.setTextFieldForValueAtPosition3(countryIdTextField);

        stateIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        stateIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stateId}"), stateIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stateNameTextField.setEditable(false);
        stateNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        stateNameTextField.setName("deptNameTextField"); // NOI18N
        stateNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stateIdTextField, ELProperty.create("${text}"), stateNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);

        stateIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/mposan/ui/resources/zoom.png"))); // NOI18N
        stateIdLovButton.setSpecifiedLovId("STATE");
        stateIdLovButton.setTextFieldForValueAtPosition1(stateIdTextField);
        stateIdLovButton.setTextFieldForValueAtPosition2(countryIdTextField);

        stateIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        stateIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stateIdLabel.setText("State Id:");
        stateIdLabel.setMaximumSize(new Dimension(120, 23));
        stateIdLabel.setMinimumSize(new Dimension(120, 23));
        stateIdLabel.setName("shipAddress2Label"); // NOI18N
        stateIdLabel.setPreferredSize(new Dimension(120, 23));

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

        emailAddrLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        emailAddrLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        emailAddrLabel.setText("Email Addr:");
        emailAddrLabel.setMaximumSize(new Dimension(120, 23));
        emailAddrLabel.setMinimumSize(new Dimension(120, 23));
        emailAddrLabel.setName("sortNumLabel"); // NOI18N
        emailAddrLabel.setPreferredSize(new Dimension(120, 23));

        emailAddrTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        emailAddrTextField.setName("sortNumTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${emailAddr}"), emailAddrTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        address1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        address1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        address1Label.setText("Address1:");
        address1Label.setMaximumSize(new Dimension(120, 23));
        address1Label.setMinimumSize(new Dimension(120, 23));
        address1Label.setName("shipAddress1Label"); // NOI18N
        address1Label.setPreferredSize(new Dimension(120, 23));

        address1TextArea.setColumns(16);
        address1TextArea.setRows(2);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${address1}"), address1TextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The address area copies ref1TextField's background through a binding, so it changes
        // colour together with that field; the remark area below does the same.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, ref1TextField, ELProperty.create("${background}"), address1TextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        addressScrollPane1.setViewportView(address1TextArea);

        self2IdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        self2IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        self2IdLabel.setText("Self2 ID:");
        self2IdLabel.setMaximumSize(new Dimension(120, 23));
        self2IdLabel.setMinimumSize(new Dimension(120, 23));
        self2IdLabel.setName("nameLabel"); // NOI18N
        self2IdLabel.setPreferredSize(new Dimension(120, 23));
        self2IdLabel.setRequestFocusEnabled(false);

        self2IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        self2IdTextField.setName("nameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${self2Id}"), self2IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        self2NameTextField.setEditable(false);
        self2NameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        self2NameTextField.setName("nameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, self2IdTextField, ELProperty.create("${text}"), self2NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.VipSelfmas2_Name));
        bindingGroup.addBinding(binding);

        self2IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/mposan/ui/resources/zoom.png"))); // NOI18N
        self2IdLovButton.setSpecifiedLovId("VIPSELF2");
        self2IdLovButton.setTextFieldForValueAtPosition1(self2IdTextField);

        refNoLabel1.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        refNoLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        refNoLabel1.setMaximumSize(new Dimension(120, 23));
        refNoLabel1.setMinimumSize(new Dimension(120, 23));
        refNoLabel1.setName("nameLabel"); // NOI18N
        refNoLabel1.setPreferredSize(new Dimension(120, 23));
        refNoLabel1.setRequestFocusEnabled(false);

        birthDateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        birthDateDatePicker.setName("docDateDatePicker"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${birthDate}"), birthDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        cardNoLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/mposan/ui/resources/zoom.png"))); // NOI18N
        // The card lookup is switched to online mode; the other lookup buttons keep their default
        // mode.
        cardNoLovButton.setOnline(true);
        cardNoLovButton.setSpecifiedLovId("VIPCARD5");
        cardNoLovButton.setTextFieldForValueAtPosition1(cardNoTextField);

        transTypeLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        transTypeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        transTypeLabel.setText("Trans Type:");
        transTypeLabel.setMaximumSize(new Dimension(120, 23));
        transTypeLabel.setMinimumSize(new Dimension(120, 23));
        transTypeLabel.setName("sortNumLabel"); // NOI18N
        transTypeLabel.setPreferredSize(new Dimension(120, 23));

        transTypeComboBox.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        transTypeComboBox.setSpecifiedColName("TRANS_TYPE");
        // Transaction type codes come from the POSMAS TRANS_TYPE constants; new documents start
        // with 'A'.
        transTypeComboBox.setSpecifiedTableName("POSMAS");

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${transType}"), transTypeComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // Horizontal layout of the basic panel: a 120-pixel label column on the left, value fields
        // with 23-pixel lookup buttons, then a second label and field column on the right. Sizes
        // here are preferred sizes, and Short.MAX_VALUE lets a field stretch.
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(address1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self2IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(christainNameLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(emailAddrLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cardNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(expireDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(christainNameTextField, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                                    .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                                    .addComponent(cardNoTextField, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                                    .addComponent(nameTextField, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(cityIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cityNameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE))
                                    .addComponent(addressScrollPane1, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                                    .addComponent(emailAddrTextField, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(self2IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(self2NameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE))
                                    .addComponent(refNoTextField, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(refNoLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(self2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(posvipnameLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                    .addComponent(cityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cardNoLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                            .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(expireDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(taxIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(taxRateTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(taxFlgCheckBox)))
                        .addGap(18, 18, 18)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(vipPhone1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(vipPhone2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(genderLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(empId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(vipIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(empNameTextField, GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)
                                            .addGap(2, 2, 2)
                                            .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(empId1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(empName1TextField, GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)
                                            .addGap(2, 2, 2)
                                            .addComponent(empId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addComponent(vipPhone2TextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                                                .addComponent(vipPhone1TextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE))
                                            .addGap(25, 25, 25))
                                        .addComponent(stateIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(vipIdTextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                                            .addGap(2, 2, 2)
                                            .addComponent(getIdButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(genderComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                    .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                    .addGap(2, 2, 2)
                                                    .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)))
                                            .addContainerGap())))
                                .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(stateIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(stateIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(stateNameTextField, GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE))
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(postalcodeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(postalcodeTextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)))
                                    .addGap(25, 25, 25))
                                .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(classIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(classIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(classNameTextField, GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE))
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(shopIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(shopIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(shopNameTextField, GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)))
                                    .addGap(2, 2, 2)
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(shopIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(classIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(validDateLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(validDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(birthDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(birthDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                                    .addContainerGap()))))))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(transTypeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(transTypeComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
        );
        // Vertical layout: one parallel group per row, each 23 pixels high and 2 pixels apart,
        // with the address area spanning 48 pixels beside the postal code, phone and email rows.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(getIdButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(posvipnameLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cardNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cardNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(genderLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(genderComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cardNoLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ref1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(birthDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(birthDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cityIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(postalcodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(postalcodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(address1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(vipPhone1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(vipPhone1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(vipPhone2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(vipPhone2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(emailAddrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(emailAddrTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(addressScrollPane1, GroupLayout.PREFERRED_SIZE, 48, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(self2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(classIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(classIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(classNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(classIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(validDateLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(validDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(expireDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(expireDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(christainNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(christainNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empName1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(refNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refNoLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(transTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transTypeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        addrInformationPanel.setBorder(BorderFactory.createEtchedBorder());
        addrInformationPanel.setName("delAddrInformationPanel"); // NOI18N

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

        countryIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        countryIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${countryId}"), countryIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        countryNameTextField.setEditable(false);
        countryNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        countryNameTextField.setName("deptNameTextField"); // NOI18N
        countryNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, countryIdTextField, ELProperty.create("${text}"), countryNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);

        countryIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/mposan/ui/resources/zoom.png"))); // NOI18N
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

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, zoneIdTextField, ELProperty.create("${text}"), zoneNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        zoneIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/mposan/ui/resources/zoom.png"))); // NOI18N
        zoneIdLovButton.setSpecifiedLovId("ZONE");
        zoneIdLovButton.setTextFieldForValueAtPosition1(zoneIdTextField);

        GroupLayout addrInformationPanelLayout = new GroupLayout(addrInformationPanel);
        addrInformationPanel.setLayout(addrInformationPanelLayout);
        addrInformationPanelLayout.setHorizontalGroup(
            addrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(addrInformationPanelLayout.createSequentialGroup()
                .addGroup(addrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(address2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(phoneLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(phoneTextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(address4TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(address3TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(address2TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(addrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(addrInformationPanelLayout.createSequentialGroup()
                        .addComponent(faxLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(faxTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                        .addGap(25, 25, 25))
                    .addGroup(addrInformationPanelLayout.createSequentialGroup()
                        .addComponent(zoneIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(zoneIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(zoneNameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(zoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(addrInformationPanelLayout.createSequentialGroup()
                        .addComponent(countryIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(countryIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(countryNameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(countryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
        );
        addrInformationPanelLayout.setVerticalGroup(
            addrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(addrInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(addrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(address2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(addrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(address3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(addrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(address4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(faxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(faxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(addrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(phoneLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(phoneTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        referencePanel.setBorder(BorderFactory.createEtchedBorder());
        referencePanel.setName("referencePanel"); // NOI18N

        ref2Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref2Label.setText("                 Ref2:");
        ref2Label.setMaximumSize(new Dimension(120, 23));
        ref2Label.setMinimumSize(new Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new Dimension(120, 23));

        // Ref2 to Ref4 start read-only here and are also registered with componentEditable in
        // postInit.
        ref2TextField.setEditable(false);
        ref2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        ref2TextField.setMinimumSize(new Dimension(6, 23));
        ref2TextField.setName("ref2TextField"); // NOI18N
        ref2TextField.setPreferredSize(new Dimension(6, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref2}"), ref2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref3Label.setText("                 Ref3:");
        ref3Label.setMaximumSize(new Dimension(120, 23));
        ref3Label.setMinimumSize(new Dimension(120, 23));
        ref3Label.setName("ref3Label"); // NOI18N
        ref3Label.setPreferredSize(new Dimension(120, 23));

        ref3TextField.setEditable(false);
        ref3TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        ref3TextField.setMinimumSize(new Dimension(6, 23));
        ref3TextField.setName("ref3TextField"); // NOI18N
        ref3TextField.setPreferredSize(new Dimension(6, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref3}"), ref3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref4Label.setText("                 Ref4:");
        ref4Label.setMaximumSize(new Dimension(120, 23));
        ref4Label.setMinimumSize(new Dimension(120, 23));
        ref4Label.setName("ref4Label"); // NOI18N
        ref4Label.setPreferredSize(new Dimension(120, 23));

        ref4TextField.setEditable(false);
        ref4TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        ref4TextField.setMinimumSize(new Dimension(6, 23));
        ref4TextField.setName("ref4TextField"); // NOI18N
        ref4TextField.setPreferredSize(new Dimension(6, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref4}"), ref4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remark}"), remarkTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, ref1TextField, ELProperty.create("${background}"), remarkTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        remarkLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remark:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        GroupLayout referencePanelLayout = new GroupLayout(referencePanel);
        referencePanel.setLayout(referencePanelLayout);
        referencePanelLayout.setHorizontalGroup(
            referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(referencePanelLayout.createSequentialGroup()
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 581, Short.MAX_VALUE)
                    .addGroup(referencePanelLayout.createSequentialGroup()
                        .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(ref4TextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 207, Short.MAX_VALUE)
                            .addComponent(ref2TextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 207, Short.MAX_VALUE))
                        .addGap(18, 18, 18)
                        .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref3TextField, GroupLayout.DEFAULT_SIZE, 207, Short.MAX_VALUE)))
                .addGap(58, 58, 58))
        );
        referencePanelLayout.setVerticalGroup(
            referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(referencePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)))
        );

        logInformationPanel.setBorder(BorderFactory.createEtchedBorder());
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        createDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        createDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        createDateLabel.setText("Create date:");
        createDateLabel.setMaximumSize(new Dimension(120, 23));
        createDateLabel.setMinimumSize(new Dimension(120, 23));
        createDateLabel.setName("createDateLabel"); // NOI18N
        createDateLabel.setPreferredSize(new Dimension(120, 23));

        creasteDateDatePicker.setEditable(false);
        creasteDateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        creasteDateDatePicker.setName("creasteDateDatePicker"); // NOI18N
        creasteDateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createDate}"), creasteDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        createUserIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        createUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        createUserIdLabel.setText("Creator:");
        createUserIdLabel.setToolTipText("Create User Id");
        createUserIdLabel.setMaximumSize(new Dimension(120, 23));
        createUserIdLabel.setMinimumSize(new Dimension(120, 23));
        createUserIdLabel.setName("createUserIdLabel"); // NOI18N
        createUserIdLabel.setPreferredSize(new Dimension(120, 23));

        createuserIdTextField.setEditable(false);
        createuserIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        createuserIdTextField.setName("createuserIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createUserId}"), createuserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        lastupdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateLabel.setText("Last update date:");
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
        lastupdateUserIdLabel.setToolTipText("Lastupdate User Id");
        lastupdateUserIdLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        redKeyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        redKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        redKeyLabel.setText("REC_KEY:");
        redKeyLabel.setMaximumSize(new Dimension(120, 23));
        redKeyLabel.setMinimumSize(new Dimension(120, 23));
        redKeyLabel.setName("redKeyLabe"); // NOI18N
        redKeyLabel.setPreferredSize(new Dimension(120, 23));

        redKeyTextField.setEditable(false);
        redKeyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        redKeyTextField.setName("redKeyTextField"); // NOI18N
        redKeyTextField.setPreferredSize(new Dimension(150, 23));

        // The record key is shown as text in a read-only field, so the binding in practice only
        // displays it.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recKey}"), redKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time stamp:");
        timeStampLabel.setMaximumSize(new Dimension(120, 23));
        timeStampLabel.setMinimumSize(new Dimension(120, 23));
        timeStampLabel.setName("timeStampLabel"); // NOI18N
        timeStampLabel.setPreferredSize(new Dimension(120, 23));

        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        timeStampTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${timeStamp}"), timeStampTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        appcodeLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        appcodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        appcodeLabel.setText("App Code:");
        appcodeLabel.setToolTipText("Lastupdate User Id");
        appcodeLabel.setMaximumSize(new Dimension(120, 23));
        appcodeLabel.setMinimumSize(new Dimension(120, 23));
        appcodeLabel.setName("lastupdateUserIdLabel"); // NOI18N
        appcodeLabel.setPreferredSize(new Dimension(120, 23));

        appcodeTextField.setEditable(false);
        appcodeTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        appcodeTextField.setName("lastupdateUserIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${appCode}"), appcodeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.LEADING, logInformationPanelLayout.createSequentialGroup()
                        .addComponent(appcodeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(appcodeTextField, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.LEADING, logInformationPanelLayout.createSequentialGroup()
                        .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(redKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(redKeyTextField, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                            .addComponent(creasteDateDatePicker, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                            .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE))))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 188, Short.MAX_VALUE)
                    .addComponent(createuserIdTextField, GroupLayout.DEFAULT_SIZE, 188, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 188, Short.MAX_VALUE))
                .addGap(58, 58, 58))
        );
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(redKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(redKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creasteDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(createuserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(appcodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(appcodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        GroupLayout masPanelLayout = new GroupLayout(masPanel);
        masPanel.setLayout(masPanelLayout);
        masPanelLayout.setHorizontalGroup(
            masPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 767, Short.MAX_VALUE)
            .addGroup(masPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(masPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(masPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(referencePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(addrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        masPanelLayout.setVerticalGroup(
            masPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 710, Short.MAX_VALUE)
            .addGroup(masPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(masPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(basicInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(addrInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(referencePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(logInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)))
        );

        scrollPane.setViewportView(masPanel);

        mposmasSplitPane.setTopComponent(scrollPane);

        tabbedPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        tabbedPane.setName("tabbedPane"); // NOI18N

        mposlinePanel.setName("taxDetailPanel"); // NOI18N
        mposlinePanel.setPreferredSize(new Dimension(761, 400));
        mposlinePanel.setRequestFocusEnabled(false);

        // An empty DefaultTableModel with no rows or columns; postInit replaces it with an
        // EpbTableModel before anything queries the grid.
        mposlineTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        mposlineScrollPane.setViewportView(mposlineTable);

        totalAmtLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalAmtLabel.setText("Total Amt:");

        totalAmtTextField.setEditable(false);
        totalAmtTextField.setBackground(new Color(255, 255, 0));
        totalAmtTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalDiscLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalDiscLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalDiscLabel.setText("Total Disc:");

        totalDiscTextField.setEditable(false);
        totalDiscTextField.setBackground(new Color(255, 255, 0));
        totalDiscTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalDiscTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalStkQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalStkQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalStkQtyLabel.setText("Total Stk Qty:");

        totalStkQtyTextField.setEditable(false);
        totalStkQtyTextField.setBackground(new Color(255, 255, 0));
        totalStkQtyTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalStkQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalListPriceLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalListPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalListPriceLabel.setText("Total List Price:");

        totalListPriceTextField.setEditable(false);
        totalListPriceTextField.setBackground(new Color(255, 255, 0));
        totalListPriceTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalListPriceTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        scanningLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        scanningLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        scanningLabel.setText("Scanning:");

        // Starts non-editable; it is registered with componentEditable in postInit, and its action
        // listener below runs the scan.
        scanningTextField.setEditable(false);
        scanningTextField.setBackground(new Color(0, 255, 0));
        scanningTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        scanningTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                scanningTextFieldActionPerformed(evt);
            }
        });

        GroupLayout mposlinePanelLayout = new GroupLayout(mposlinePanel);
        mposlinePanel.setLayout(mposlinePanelLayout);
        mposlinePanelLayout.setHorizontalGroup(
            mposlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mposlineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(mposlineScrollPane, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, mposlinePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mposlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(mposlinePanelLayout.createSequentialGroup()
                        .addComponent(scanningLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(scanningTextField))
                    .addGroup(mposlinePanelLayout.createSequentialGroup()
                        .addComponent(totalListPriceLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalListPriceTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalDiscLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalDiscTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalAmtLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalAmtTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))))
        );
        mposlinePanelLayout.setVerticalGroup(
            mposlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mposlinePanelLayout.createSequentialGroup()
                .addComponent(mposlineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(mposlineScrollPane, GroupLayout.DEFAULT_SIZE, 264, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(mposlinePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalDiscTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalDiscLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalListPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalListPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mposlinePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(scanningTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(scanningLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        // The tab titles "Line" and "Mpospay" are fixed text in the layout code.
        tabbedPane.addTab("Line", mposlinePanel);

        mpospayPanel.setName("taxDetailPanel"); // NOI18N
        mpospayPanel.setRequestFocusEnabled(false);

        mpospayTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        mpospayScrollPane.setViewportView(mpospayTable);

        totalClosePayMoneyTextField.setEditable(false);
        totalClosePayMoneyTextField.setBackground(new Color(255, 255, 0));
        totalClosePayMoneyTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalClosePayMoneyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalClosePayMoneyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalClosePayMoneyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalClosePayMoneyLabel.setText("Pay Money:");

        totalRoundAmtLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalRoundAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalRoundAmtLabel.setText("Round Amt:");

        totalRoundAmtTextField.setEditable(false);
        totalRoundAmtTextField.setBackground(new Color(255, 255, 0));
        totalRoundAmtTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalRoundAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        GroupLayout mpospayPanelLayout = new GroupLayout(mpospayPanel);
        mpospayPanel.setLayout(mpospayPanelLayout);
        mpospayPanelLayout.setHorizontalGroup(
            mpospayPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mpospayPanelLayout.createSequentialGroup()
                .addComponent(mpospayEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 769, Short.MAX_VALUE)
                .addContainerGap())
            .addComponent(mpospayScrollPane, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, mpospayPanelLayout.createSequentialGroup()
                .addContainerGap(409, Short.MAX_VALUE)
                .addComponent(totalRoundAmtLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalRoundAmtTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalClosePayMoneyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(totalClosePayMoneyTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
        );
        mpospayPanelLayout.setVerticalGroup(
            mpospayPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mpospayPanelLayout.createSequentialGroup()
                .addComponent(mpospayEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(mpospayScrollPane, GroupLayout.DEFAULT_SIZE, 291, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(mpospayPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalRoundAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalRoundAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalClosePayMoneyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalClosePayMoneyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        tabbedPane.addTab("Mpospay", mpospayPanel);

        mposmasSplitPane.setRightComponent(tabbedPane);

        menuBar.setName("menuBar"); // NOI18N

        // The function menu also follows the document status flag of the bound header.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), functionMenu, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);

        setJMenuBar(menuBar);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(headerRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
                    .addComponent(mposmasSplitPane, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(mposmasSplitPane, GroupLayout.DEFAULT_SIZE, 659, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Bound once, after every binding is added; later code only attaches listeners to these
        // existing bindings.
        bindingGroup.bind();
    }

    /**
     * Closing is delegated to the header module's doExit instead of disposing the frame directly.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {
        onlineDocumentHeaderModule.doExit();
    }

    private void getIdButtonActionPerformed(ActionEvent evt) {
        doGetIdButtonActionPerformed();
    }

    private void scanningTextFieldActionPerformed(ActionEvent evt) {
        doScanningTextFieldActionPerformed();
    }

    public Map<String, Object> getOutputs() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
