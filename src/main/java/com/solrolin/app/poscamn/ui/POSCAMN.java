/*
 * Runs a Swing internal frame for one header record, a PosMcMas entity, plus three editable grids:
 * item rows under the header, and two grids of POS_MC_ITEM_BUY and POS_MC_ITEM_CAM rows that
 * follow the selected item row. The constructor runs in a fixed order. preInit fills the shared
 * ApplicationHomeVariable and seeds the accepted parameter keys. initComponents builds the widgets
 * and the bean bindings. postInit wires renderers, modules, editors, triggers and verifiers. A
 * later setParameters call opens a new, editable or view-only record through the header module.
 * The cascading modules call back into the doFactualQuery*, doGetFactual* and doColumnUpdated*
 * methods here, which query rows through assembled SQL and fill in name columns through lookups.
 * The category pickers are shared by both child grids, and setPara narrows them to the row last
 * changed.
 */
package com.solrolin.app.poscamn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosMcCode;
import com.bririren.pst.entity.PosMcMas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.solrolin.app.poscamn.internal.PosMcItemBuyRenderingConvertor;
import com.solrolin.app.poscamn.internal.PosMcItemCamRenderingConvertor;
import com.solrolin.app.poscamn.internal.PosMcItemRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbcvt.YesNoAndBoolean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpPlusaleutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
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
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.beansbinding.PropertyStateEvent;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Acts as an EpbApplication: the host reads its code, may overwrite its home variable, passes
 * parameters and embeds the frame returned by getApplicationView. Construction does all the
 * wiring, so setParameters must come after the constructor, because postSetParameters uses the
 * header module that postInit creates.
 */
public class POSCAMN extends JInternalFrame implements EpbApplication {

    /**
     * Key for the header record key to open. postSetParameters casts its value to BigDecimal, and
     * null means a new record.
     */
    public final static String PARAMETER_REC_KEY = "REC_KEY";
    /**
     * Key for the list of record keys given to the header module for record navigation. When the
     * list is missing or empty, postSetParameters builds it from REC_KEY alone.
     */
    public final static String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    /**
     * Key for the edit switch. postSetParameters casts its value to Boolean and treats a missing
     * value as false, which opens the record in view mode.
     */
    public final static String PARAMETER_EDITABLE = "EDITABLE";
    
    /**
     * Default English texts keyed by message ids. Where a lookup in this class passes id MSG_ID_6
     * or MSG_ID_8, it also passes the same text as a literal fallback.
     */
    public final static String MSG_ID_1 = "No data found";
    public final static String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public final static String MSG_ID_3 = "Error talking to web service";
    public final static String MSG_ID_4 = "Error talking to web service in channel-2";
    public final static String MSG_ID_6 = "Synch failed";
    public final static String MSG_ID_8 = "End date must be later than start date.";


    /**
     * Feeds both branches of preInit: the home app code is set to this value, or built from it.
     * Through that variable it reaches the message lookups and the APP_CODE parameter of every
     * grid.
     */
    @Override
    public String getAppCode() {
        return "POSCAMN";
    }

    /**
     * Copies into the existing final applicationHomeVariable instead of replacing it. The LOV
     * fields and modules were built with that same instance, so they see the copied values.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Copies only keys that preInit seeded into parameterMap; other keys are dropped. For example
     * {REC_KEY=7, OTHER=1} stores only REC_KEY. Values from earlier calls stay because the map is
     * never cleared. The header module is then driven by postSetParameters.
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        for (String key : parameterMap.keySet()) {
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }

        postSetParameters();
    }

    @Override
    public Container getApplicationView() {
        // The frame itself is the view the host embeds.
        return this;
    }
    /**
     * Used as a whitelist: preInit puts the three PARAMETER_* keys with null values, and
     * setParameters accepts only keys already present here.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * Declared before the LOV fields below, and Java runs field initializers in textual order, so
     * each of those fields is given this same non-null instance. preInit, copies from the host,
     * and rollStateMachine all change this object in place rather than replacing it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final GeneralLovTextField stkattr3GeneralLovTextField = new GeneralLovTextField("STKATTRDTL3", applicationHomeVariable);
    private final GeneralLovTextField stkattr4GeneralLovTextField = new GeneralLovTextField("STKATTRDTL4", applicationHomeVariable);
    private final GeneralLovTextField stkattr5GeneralLovTextField = new GeneralLovTextField("STKATTRDTL5", applicationHomeVariable);
    /**
     * Editor for the SUB_MC_ID column of the item grid, registered in setupEditors.
     */
    private final GeneralLovTextField subMcIdGeneralLovTextField = new GeneralLovTextField("POSMCCODE", applicationHomeVariable);
    /**
     * The category pickers CAT2 to CAT8 are shared: setupEditors registers each one in both the
     * buy and the cam grid. setPara sets each one's para id to the parent category of the row last
     * changed in either grid.
     */
    private final GeneralLovTextField cat2GeneralLovTextField = new GeneralLovTextField("STKCAT2", applicationHomeVariable);
    private final GeneralLovTextField cat3GeneralLovTextField = new GeneralLovTextField("STKCAT3", applicationHomeVariable);
    private final GeneralLovTextField cat4GeneralLovTextField = new GeneralLovTextField("STKCAT4", applicationHomeVariable);
    private final GeneralLovTextField cat5GeneralLovTextField = new GeneralLovTextField("STKCAT5", applicationHomeVariable);
    private final GeneralLovTextField cat6GeneralLovTextField = new GeneralLovTextField("STKCAT6", applicationHomeVariable);
    private final GeneralLovTextField cat7GeneralLovTextField = new GeneralLovTextField("STKCAT7", applicationHomeVariable);
    private final GeneralLovTextField cat8GeneralLovTextField = new GeneralLovTextField("STKCAT8", applicationHomeVariable);
    /**
     * Holds the DOCDATE system setting, read in customizeUI with "N" as the default.
     * rollStateMachine compares it with "Y" to decide whether the document date locks while
     * editing an existing document.
     */
    private String docdateSysSetting = "N";
    /**
     * Renderers that turn stored id values into display names. One instance serves several name
     * columns, and cleanUp closes all three when the frame exits.
     */
    private final PosMcItemRenderingConvertor posMcItemRenderingConvertor = new PosMcItemRenderingConvertor();
    private final PosMcItemBuyRenderingConvertor posMcItemBuyRenderingConvertor = new PosMcItemBuyRenderingConvertor();
    private final PosMcItemCamRenderingConvertor posMcItemCamRenderingConvertor = new PosMcItemCamRenderingConvertor();
    /**
     * The three grid modules are assigned in setupModules and stay null until then. The item
     * module drives the other two as its audience.
     */
    private OnlineCascadingModule posMcItemOnlineCascadingModule;
    private OnlineCascadingModule posMcItemBuyOnlineCascadingModule;
    private OnlineCascadingModule posMcItemCamOnlineCascadingModule;
    /**
     * Drives new, edit, view, navigation and exit for the header. postSetParameters and
     * formInternalFrameClosing both need it to be set.
     */
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;

    /**
     * Runs before initComponents, so the home variable is complete before any binding or converter
     * reads it. With no home variable passed in, it is built from the session's org, location,
     * charset and user plus this app's code. Otherwise the given values are copied and the home
     * app code is forced to this app's code.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }

            // Seeding these keys with null is what lets setParameters accept them. Keys not put
            // here are ignored.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Each step depends on the one before: the tables must hold EpbTableModel before renderers,
     * parameters and editors are registered on them. The modules must exist before
     * postSetParameters runs. Any exception stops the remaining steps and is logged and shown.
     */
    private void postInit() {
        try {
            // Scopes the employee and code pickers to the home charset, location and org as they
            // stand at this point.
            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            mcIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            mcIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            mcIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // Components added here are switched together through componentEditable, which is
            // bound to the navigation toolbar's component availability. This is how the header
            // module locks or unlocks header input in view and edit states.
            componentEditable.addComponent(dateFromDatePicker);
            componentEditable.addComponent(dateToDatePicker);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(mcIdLovButton);
            componentEditable.addComponent(mcIdTextField);
            componentEditable.addComponent(remarkTextField);
            componentEditable.addComponent(timeFromTextField);
            componentEditable.addComponent(timeToTextField);
            componentEditable.addComponent(recureDaysTextField);
            componentEditable.addComponent(recureFlgCheckBox);
            componentEditable.addComponent(maxPromoFlgCheckBox);
            componentEditable.addComponent(maxPromotionTextField);
            componentEditable.addComponent(vipbirthdayFlgCheckBox);
            componentEditable.addComponent(recureStopDateDatePicker);

            // Replaces the empty DefaultTableModel set in initComponents with an EpbTableModel.
            // Every later (EpbTableModel) getModel() cast in this class depends on this step
            // having run.
            EpbTableModel.intrudeTableWithOfflineDataModel(posMcItemTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(posMcItemBuyTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(posMcItemCamTable);

            // One instance of each formatter is shared by every column and grid that uses it
            // below.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitCostFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            FormattingRenderingConvertor lineTotalTaxFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);

            // Item grid: the type columns show system constant texts, and SUB_MC_NAME is rendered
            // by posMcItemRenderingConvertor. The query fills that column with the raw SUB_MC_ID
            // value through an alias, so the renderer turns the id into a name.
            EpbTableModel epbTableModel = (EpbTableModel) posMcItemTable.getModel();
            epbTableModel.registerRenderingConvertor("SUB_TYPE", new SystemConstantRenderingConvertor("POS_MC_ITEM", "SUB_TYPE"));
            epbTableModel.registerRenderingConvertor("SUB_TYPE1", new SystemConstantRenderingConvertor("POS_MC_ITEM", "SUB_TYPE1"));
            epbTableModel.registerRenderingConvertor("SUB_MC_NAME", posMcItemRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("PRIORITY_NO", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);

            // Gives the grid the home charset, org, location, app code and user as named
            // parameters.
            registerParameters(epbTableModel);

            // Buy grid: each *_NAME column is selected as an alias of its *_ID column, so it holds
            // the id. The registered rendering convertor shows a name for it, and
            // doColumnUpdatedForPosMcItemBuy keeps the pair in step when an id is edited.
            EpbTableModel posMcItemBuyEpbTableModel = (EpbTableModel) posMcItemBuyTable.getModel();
            posMcItemBuyEpbTableModel.registerRenderingConvertor("PDT_FLG", new SystemConstantRenderingConvertor("POS_MC_ITEM_BUY", "PDT_FLG"));
            posMcItemBuyEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            posMcItemBuyEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateFormattingRenderingConvertor);
            posMcItemBuyEpbTableModel.registerRenderingConvertor("CAT1_NAME", posMcItemBuyRenderingConvertor);
            posMcItemBuyEpbTableModel.registerRenderingConvertor("CAT2_NAME", posMcItemBuyRenderingConvertor);
            posMcItemBuyEpbTableModel.registerRenderingConvertor("CAT3_NAME", posMcItemBuyRenderingConvertor);
            posMcItemBuyEpbTableModel.registerRenderingConvertor("CAT4_NAME", posMcItemBuyRenderingConvertor);
            posMcItemBuyEpbTableModel.registerRenderingConvertor("CAT5_NAME", posMcItemBuyRenderingConvertor);
            posMcItemBuyEpbTableModel.registerRenderingConvertor("CAT6_NAME", posMcItemBuyRenderingConvertor);
            posMcItemBuyEpbTableModel.registerRenderingConvertor("CAT7_NAME", posMcItemBuyRenderingConvertor);
            posMcItemBuyEpbTableModel.registerRenderingConvertor("CAT8_NAME", posMcItemBuyRenderingConvertor);
            posMcItemBuyEpbTableModel.registerRenderingConvertor("BRAND_NAME", posMcItemBuyRenderingConvertor);
            posMcItemBuyEpbTableModel.registerRenderingConvertor("STK_NAME", posMcItemCamRenderingConvertor);
            posMcItemBuyEpbTableModel.registerRenderingConvertor("MCGRP_NAME", posMcItemBuyRenderingConvertor);
            posMcItemBuyEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            posMcItemBuyEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            posMcItemBuyEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            posMcItemBuyEpbTableModel.registerRenderingConvertor("QTY", quantityFormattingRenderingConvertor);
            posMcItemBuyEpbTableModel.registerRenderingConvertor("PTS", quantityFormattingRenderingConvertor);
            posMcItemBuyEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);

            registerParameters(posMcItemBuyEpbTableModel);

            // Cam grid: it follows the same id-as-name pattern as the buy grid and adds the PLU
            // and stock-attribute name columns.
            EpbTableModel posMcItemCamEpbTableModel = (EpbTableModel) posMcItemCamTable.getModel();
            posMcItemCamEpbTableModel.registerRenderingConvertor("PDT_FLG", new SystemConstantRenderingConvertor("POS_MC_ITEM_CAM", "PDT_FLG"));
            posMcItemCamEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            posMcItemCamEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateFormattingRenderingConvertor);
            posMcItemCamEpbTableModel.registerRenderingConvertor("CAT1_NAME", posMcItemCamRenderingConvertor);
            posMcItemCamEpbTableModel.registerRenderingConvertor("CAT2_NAME", posMcItemCamRenderingConvertor);
            posMcItemCamEpbTableModel.registerRenderingConvertor("CAT3_NAME", posMcItemCamRenderingConvertor);
            posMcItemCamEpbTableModel.registerRenderingConvertor("CAT4_NAME", posMcItemCamRenderingConvertor);
            posMcItemCamEpbTableModel.registerRenderingConvertor("CAT5_NAME", posMcItemCamRenderingConvertor);
            posMcItemCamEpbTableModel.registerRenderingConvertor("CAT6_NAME", posMcItemCamRenderingConvertor);
            posMcItemCamEpbTableModel.registerRenderingConvertor("CAT7_NAME", posMcItemCamRenderingConvertor);
            posMcItemCamEpbTableModel.registerRenderingConvertor("CAT8_NAME", posMcItemCamRenderingConvertor);
            posMcItemCamEpbTableModel.registerRenderingConvertor("BRAND_NAME", posMcItemCamRenderingConvertor);
            posMcItemCamEpbTableModel.registerRenderingConvertor("MCGRP_NAME", posMcItemCamRenderingConvertor);
            posMcItemCamEpbTableModel.registerRenderingConvertor("PLU_NAME", posMcItemCamRenderingConvertor);
            posMcItemCamEpbTableModel.registerRenderingConvertor("STK_NAME", posMcItemCamRenderingConvertor);
            posMcItemCamEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", posMcItemCamRenderingConvertor);
            posMcItemCamEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", posMcItemCamRenderingConvertor);
            posMcItemCamEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            posMcItemCamEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            posMcItemCamEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            posMcItemCamEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            posMcItemCamEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            posMcItemCamEpbTableModel.registerRenderingConvertor("QTY", quantityFormattingRenderingConvertor);
            posMcItemCamEpbTableModel.registerRenderingConvertor("PTS", quantityFormattingRenderingConvertor);
            posMcItemCamEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);

            registerParameters(posMcItemCamEpbTableModel);

            // The title comes from the home variable. rollStateMachine calls this again after the
            // header's location changes.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);

            // Must run before setupModules: it loads docdateSysSetting, which the header module's
            // rollStateMachine override reads on every state change.
            customizeUI();

            // Creates the modules that postSetParameters and the frame-closing handler later rely
            // on.
            setupModules();

            setupTriggers();
            // Registers cell editors after the table models have been replaced and given their
            // parameters.
            setupEditors();

            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // setupInputVerifiers casts each time field's current verifier to
            // AllInOneInputVerifierWrapper and wraps it. It therefore runs after the framework
            // steps above, and a verifier of a different type would raise ClassCastException here.
            setupInputVerifiers();
            EpbApplicationUtility.customizeSplitPane(posMcMasSplitPane);
            EpbApplicationUtility.customizeSplitPane(posMcItemSplitPane);

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Turns the stored parameters into a header module action. REC_KEY defaults to null, EDITABLE
     * to false and the key list to a new empty list. With no key the module starts a new record.
     * Otherwise the record is synchronised first and opened for edit or view. Example:
     * REC_KEY=1001, EDITABLE=true, no list gives the list [1001], then checkAndSynch("1001"), then
     * doEdit.
     */
    private void postSetParameters() {
        try {
            BigDecimal recKey = parameterMap.get(PARAMETER_REC_KEY) == null ? null : (BigDecimal) parameterMap.get(PARAMETER_REC_KEY);
            // A non-Boolean value here raises ClassCastException, which the catch below logs and
            // shows.
            boolean editable = parameterMap.get(PARAMETER_EDITABLE) == null ? false : (Boolean) parameterMap.get(PARAMETER_EDITABLE);
            List<BigDecimal> recKeyList = parameterMap.get(PARAMETER_REC_KEY_LIST) == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get(PARAMETER_REC_KEY_LIST);

            // When the caller passes an empty list, the key is added to that same list object. If
            // REC_KEY is also null, the list becomes [null].
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }

            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);

            // With no record key there is nothing to synchronise, so a blank new document is
            // started instead.
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
                return;
            }

            // The header module checks and synchronises the record by its key as text. A false
            // result abandons the open and falls back to a new document.
            boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());

            if (!synched) {
                // The message is looked up by id for the home charset and app, with "Synch failed"
                // as the fallback text.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), POSCAMN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                onlineDocumentHeaderModule.doNew();
                return;
            }

            // The EDITABLE flag picks the start state: true opens in edit mode, false or missing
            // opens read-only.
            if (editable) {
                onlineDocumentHeaderModule.doEdit();
            } else {
                onlineDocumentHeaderModule.doView();

            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Shows the posting, cancel, purge and resequence menu items and the navigation buttons, and
     * hides the transfer button and the voucher menu items. The DOCDATE setting is read last: a
     * null result becomes "N", so the equals check in rollStateMachine never sees null.
     */
    private void customizeUI() {
        try {
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);

            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            headerRecordNavigationToolBar.getTransferButton().setVisible(false);

            generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
            generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            generalFunctionMenu.separator2.setVisible(false);

            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Each grid module is an anonymous subclass whose four hooks delegate to this class's per-grid
     * methods. The modules supply the reference row and this class supplies SQL, defaults,
     * editable columns and edit reactions. A failure in any construction step leaves the later
     * modules null.
     */
    private void setupModules() {
        try {
            // The item grid is keyed by the header. Its query hook receives the header as the
            // reference mapping, so its rows are selected by MAS_REC_KEY equal to the header
            // REC_KEY.
            posMcItemOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) posMcItemTable.getModel(), posMcItemEpbTableToolBar, applicationHomeVariable, "POS_MC_ITEM") {

                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForPosMcItem(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForPosMcItem(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForPosMcItem(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForPosMcItem(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // The buy grid's reference is the selected item row, because it is registered below as
            // an audience of the item module. Its new rows therefore take MAS_REC_KEY from the
            // item's REC_KEY.
            posMcItemBuyOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) posMcItemBuyTable.getModel(), posMcItemBuyEpbTableToolBar, applicationHomeVariable, "POS_MC_ITEM_BUY") {

                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForPosMcItemBuy(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForPosMcItemBuy(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForPosMcItemBuy(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForPosMcItemBuy(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // The cam grid cascades from the item row in the same way as the buy grid.
            posMcItemCamOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) posMcItemCamTable.getModel(), posMcItemCamEpbTableToolBar, applicationHomeVariable, "POS_MC_ITEM_CAM") {

                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForPosMcItemCam(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForPosMcItemCam(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForPosMcItemCam(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForPosMcItemCam(row, columnName, value, currentColumnToValueMapping);
                }
            };

            // Registering both child modules as audience makes them requery when the item module's
            // current row changes. Without this, the buy and cam grids would not follow the item
            // selection.
            posMcItemOnlineCascadingModule.addAudience(posMcItemBuyOnlineCascadingModule);
            posMcItemOnlineCascadingModule.addAudience(posMcItemCamOnlineCascadingModule);

            // The header module owns navigation, the entity bound to the header fields, the
            // editability switch and the binding group. Only the item module is passed as its
            // cascade; the other two grids are reached through the item module.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{posMcItemOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {

                @Override
                public Object getFactualNewEntityInstance() {
                    // Supplies the default header entity for a new document.
                    return doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                // Releases renderers and table models before disposing the frame. This is the path
                // taken after doExit from the closing handler.
                @Override
                public void exitUI() {
                    POSCAMN.this.cleanUp();
                    POSCAMN.this.dispose();
                }

                // The base state change runs first, then two adjustments. With DOCDATE "Y",
                // entering EDITING locks the document date only when a document id is present. For
                // example, an id of "  " trims to length 0, so the date stays editable. On any
                // state, a non-empty location on the bound header is copied into the shared home
                // variable and the title is refreshed.
                @Override
                public void rollStateMachine(OnlineDocumentHeaderModule.State state) {
                    super.rollStateMachine(state);
                    if (docdateSysSetting.equals("Y") && OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                        String docId = docIdTextField.getText();

                        if (docId != null && docId.trim().length() > 0) {
                            docDateDatePicker.setEditable(false);
                        }
                    }

                    if (POSCAMN.this.componentBindingSource.getLocId() != null && !"".equals(POSCAMN.this.componentBindingSource.getLocId())) {
                        POSCAMN.this.applicationHomeVariable.setHomeLocId(POSCAMN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(POSCAMN.this, POSCAMN.this.applicationHomeVariable);
                    }

                }
            };
            // Both menus act through the header module, so menu commands follow the same document
            // state.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Reads each home value at the moment of the call, so it must run after preInit has filled the
     * home variable. Any failure is logged and shown instead of thrown.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Assigns cell editors per column. Flag columns get system-constant combos or plain N/Y
     * combos. Id columns get LOV text fields, with CAT1 new per grid and CAT2 to CAT8 shared
     * between the buy and cam grids. The stock-attribute columns get pickers filtered by the row's
     * STK_ID.
     */
    private void setupEditors() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) posMcItemTable.getModel();
            epbTableModel.registerEditorComponent("SUB_TYPE", new GeneralSystemConstantComboBox("POS_MC_ITEM", "SUB_TYPE", applicationHomeVariable));
            epbTableModel.registerEditorComponent("SUB_TYPE1", new GeneralSystemConstantComboBox("POS_MC_ITEM", "SUB_TYPE1", applicationHomeVariable));

            // Offers only the values "N" and "Y", matching the "N" default set for new rows in
            // doGetFactualNewColumnToValueMappingForPosMcItem.
            JComboBox headFlgJComboBox = new JComboBox();
            headFlgJComboBox.addItem("N");
            headFlgJComboBox.addItem("Y");
            epbTableModel.registerEditorComponent("HEAD_FLG", headFlgJComboBox);

            JComboBox ptsFlgJComboBox = new JComboBox();
            ptsFlgJComboBox.addItem("N");
            ptsFlgJComboBox.addItem("Y");
            epbTableModel.registerEditorComponent("PTS_FLG", ptsFlgJComboBox);

            JComboBox vipDiscFlgJComboBox = new JComboBox();
            vipDiscFlgJComboBox.addItem("N");
            vipDiscFlgJComboBox.addItem("Y");
            epbTableModel.registerEditorComponent("VIP_DISC_FLG", vipDiscFlgJComboBox);

            epbTableModel.registerEditorComponent("SUB_MC_ID", subMcIdGeneralLovTextField);

            EpbTableModel posMcItemBuyEpbTableModel = (EpbTableModel) posMcItemBuyTable.getModel();
            posMcItemBuyEpbTableModel.registerEditorComponent("PDT_FLG", new GeneralSystemConstantComboBox("POS_MC_ITEM_BUY", "PDT_FLG", applicationHomeVariable));
            posMcItemBuyEpbTableModel.registerEditorComponent("CAT1_ID", new GeneralLovTextField("STKCAT1", applicationHomeVariable));
            posMcItemBuyEpbTableModel.registerEditorComponent("CAT2_ID", cat2GeneralLovTextField);
            posMcItemBuyEpbTableModel.registerEditorComponent("CAT3_ID", cat3GeneralLovTextField);
            posMcItemBuyEpbTableModel.registerEditorComponent("CAT4_ID", cat4GeneralLovTextField);
            posMcItemBuyEpbTableModel.registerEditorComponent("CAT5_ID", cat5GeneralLovTextField);
            posMcItemBuyEpbTableModel.registerEditorComponent("CAT6_ID", cat6GeneralLovTextField);
            posMcItemBuyEpbTableModel.registerEditorComponent("CAT7_ID", cat7GeneralLovTextField);
            posMcItemBuyEpbTableModel.registerEditorComponent("CAT8_ID", cat8GeneralLovTextField);
            posMcItemBuyEpbTableModel.registerEditorComponent("BRAND_ID", new GeneralLovTextField("STKBRAND", applicationHomeVariable));
            posMcItemBuyEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMAS", applicationHomeVariable));
            posMcItemBuyEpbTableModel.registerEditorComponent("MCGRP_ID", new GeneralLovTextField("POSMCGRP", applicationHomeVariable));

            EpbTableModel posMcItemCamEpbTableModel = (EpbTableModel) posMcItemCamTable.getModel();
            posMcItemCamEpbTableModel.registerEditorComponent("PDT_FLG", new GeneralSystemConstantComboBox("POS_MC_ITEM_CAM", "PDT_FLG", applicationHomeVariable));
            posMcItemCamEpbTableModel.registerEditorComponent("CAT1_ID", new GeneralLovTextField("STKCAT1", applicationHomeVariable));
            posMcItemCamEpbTableModel.registerEditorComponent("CAT2_ID", cat2GeneralLovTextField);
            posMcItemCamEpbTableModel.registerEditorComponent("CAT3_ID", cat3GeneralLovTextField);
            posMcItemCamEpbTableModel.registerEditorComponent("CAT4_ID", cat4GeneralLovTextField);
            posMcItemCamEpbTableModel.registerEditorComponent("CAT5_ID", cat5GeneralLovTextField);
            posMcItemCamEpbTableModel.registerEditorComponent("CAT6_ID", cat6GeneralLovTextField);
            posMcItemCamEpbTableModel.registerEditorComponent("CAT7_ID", cat7GeneralLovTextField);
            posMcItemCamEpbTableModel.registerEditorComponent("CAT8_ID", cat8GeneralLovTextField);
            posMcItemCamEpbTableModel.registerEditorComponent("BRAND_ID", new GeneralLovTextField("STKBRAND", applicationHomeVariable));
            posMcItemCamEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovTextField("PLUMASALL", applicationHomeVariable));
            posMcItemCamEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMAS", applicationHomeVariable));
            posMcItemCamEpbTableModel.registerEditorComponent("MCGRP_ID", new GeneralLovTextField("POSMCGRP", applicationHomeVariable));
            // This picker reads the edited row's STK_ID as its parameter, so the attribute list
            // depends on the stock already chosen on that row.
            posMcItemCamEpbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
            posMcItemCamEpbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * All steps share one try block, so an exception in an earlier close skips the later ones, and
     * the error is then logged and shown.
     */
    private void cleanUp() {
        try {
            posMcItemRenderingConvertor.close();
            posMcItemBuyRenderingConvertor.close();
            posMcItemCamRenderingConvertor.close();

            ((EpbTableModel) posMcItemTable.getModel()).cleanUp();
            ((EpbTableModel) posMcItemBuyTable.getModel()).cleanUp();
            ((EpbTableModel) posMcItemCamTable.getModel()).cleanUp();

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * The item grid has a single dependent column, so edits go to the shared doColumnUpdated with
     * this grid's model.
     */
    private void doColumnUpdatedForPosMcItem(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) posMcItemTable.getModel());
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Works on a copy of the row mapping and writes it back with setRow. For CAT1 to CAT8, the
     * matching name column gets the same id (the renderer shows the name) and setPara rescopes the
     * category pickers. BRAND and MCGRP only mirror their id, and STK_ID looks up the stock name.
     * Edits to any other column change nothing here.
     */
    private void doColumnUpdatedForPosMcItemBuy(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) posMcItemBuyTable.getModel();
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            // Example: choosing CAT1_ID "X" puts "X" into CAT1_NAME, rewrites the row, and then
            // restricts the CAT2 picker to parent "X".
            if ("CAT1_ID".equals(columnName)) {
                columnToValueMapping.put("CAT1_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                setPara(columnToValueMapping);
            } else if ("CAT2_ID".equals(columnName)) {
                columnToValueMapping.put("CAT2_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                setPara(columnToValueMapping);
            } else if ("CAT3_ID".equals(columnName)) {
                columnToValueMapping.put("CAT3_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                setPara(columnToValueMapping);
            } else if ("CAT4_ID".equals(columnName)) {
                columnToValueMapping.put("CAT4_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                setPara(columnToValueMapping);
            } else if ("CAT5_ID".equals(columnName)) {
                columnToValueMapping.put("CAT5_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                setPara(columnToValueMapping);
            } else if ("CAT6_ID".equals(columnName)) {
                columnToValueMapping.put("CAT6_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                setPara(columnToValueMapping);
            } else if ("CAT7_ID".equals(columnName)) {
                columnToValueMapping.put("CAT7_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                setPara(columnToValueMapping);
            } else if ("CAT8_ID".equals(columnName)) {
                columnToValueMapping.put("CAT8_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                setPara(columnToValueMapping);
            } else if ("BRAND_ID".equals(columnName)) {
                columnToValueMapping.put("BRAND_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("MCGRP_ID".equals(columnName)) {
                columnToValueMapping.put("MCGRP_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STK_ID".equals(columnName)) {
                // Unlike the category columns, the stock name is resolved by a lookup here, and it
                // is blank when the id is empty or not found.
                getStkName(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Mirrors the buy handler for categories, brand and group, and adds the PLU logic: a stock
     * change resets the attributes and derives a PLU, a PLU change fills the stock and attributes
     * from sale data, and an attribute change re-derives the PLU. Each branch writes the copy back
     * with setRow, and branches that can change categories or stock also call setPara.
     */
    private void doColumnUpdatedForPosMcItemCam(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) posMcItemCamTable.getModel();
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("CAT1_ID".equals(columnName)) {
                columnToValueMapping.put("CAT1_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                setPara(columnToValueMapping);
            } else if ("CAT2_ID".equals(columnName)) {
                columnToValueMapping.put("CAT2_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                setPara(columnToValueMapping);
            } else if ("CAT3_ID".equals(columnName)) {
                columnToValueMapping.put("CAT3_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                setPara(columnToValueMapping);
            } else if ("CAT4_ID".equals(columnName)) {
                columnToValueMapping.put("CAT4_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                setPara(columnToValueMapping);
            } else if ("CAT5_ID".equals(columnName)) {
                columnToValueMapping.put("CAT5_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                setPara(columnToValueMapping);
            } else if ("CAT6_ID".equals(columnName)) {
                columnToValueMapping.put("CAT6_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                setPara(columnToValueMapping);
            } else if ("CAT7_ID".equals(columnName)) {
                columnToValueMapping.put("CAT7_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                setPara(columnToValueMapping);
            } else if ("CAT8_ID".equals(columnName)) {
                columnToValueMapping.put("CAT8_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                setPara(columnToValueMapping);
            } else if ("BRAND_ID".equals(columnName)) {
                columnToValueMapping.put("BRAND_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("MCGRP_ID".equals(columnName)) {
                columnToValueMapping.put("MCGRP_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STK_ID".equals(columnName)) {
                // Provisional value only: both branches below overwrite STK_NAME.
                columnToValueMapping.put("STK_NAME", value);
                Stkmas stkmas = getStkmas(columnToValueMapping);
                if (stkmas != null) {
                    columnToValueMapping.put("STK_NAME", stkmas.getName());
                    // The stock id is put in as the starting PLU, and all five attributes are
                    // cleared because they belong to the old stock. bringUpPluId then replaces the
                    // PLU when a matching one is found.
                    columnToValueMapping.put("PLU_ID", stkmas.getStkId());
                    columnToValueMapping.put("STKATTR1", "");
                    columnToValueMapping.put("STKATTR2", "");
                    columnToValueMapping.put("STKATTR3", "");
                    columnToValueMapping.put("STKATTR4", "");
                    columnToValueMapping.put("STKATTR5", "");
                    bringUpPluId(columnToValueMapping);
                } else {
                    columnToValueMapping.put("STK_NAME", "");
                    columnToValueMapping.put("PLU_ID", "");
                    columnToValueMapping.put("PLU_NAME", "");
                    columnToValueMapping.put("STKATTR1", "");
                    columnToValueMapping.put("STKATTR2", "");
                    columnToValueMapping.put("STKATTR3", "");
                    columnToValueMapping.put("STKATTR4", "");
                    columnToValueMapping.put("STKATTR5", "");
                }
                // Attribute names are refreshed after either branch. After clearing they come back
                // as "", because blank attributes short-circuit the lookups.
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                setPara(columnToValueMapping);
            } else if ("PLU_ID".equals(columnName)) {
                // A null PLU becomes "", and a blank PLU skips the lookup. The attribute names and
                // setPara still run, so the row is rewritten unchanged apart from those names.
                String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
                if (!"".equals(pluId)) {
                    PluBean pluBean = EpPlusaleutl.getPlusaleutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");
                    // The sale-side lookup result is used only when it carries a non-empty stock
                    // id. Otherwise the row keeps what the user typed.
                    if (pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {
                        // A non-empty new PLU id is used first, then the bean's own PLU id, and ""
                        // when both are missing. Example: new id "" and PLU id "P1" give "P1".
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId() != null && !"".equals(pluBean.getNewPluId()) ? pluBean.getNewPluId() : pluBean.getPluId() == null ? "" : pluBean.getPluId());
                        columnToValueMapping.put("STK_ID", pluBean.getStkId());
                        columnToValueMapping.put("STK_NAME", pluBean.getName());
                        columnToValueMapping.put("PLU_NAME", pluBean.getName());
                        columnToValueMapping.put("STKATTR1", pluBean.getStkattr1());
                        columnToValueMapping.put("STKATTR2", pluBean.getStkattr2());
                        columnToValueMapping.put("STKATTR3", pluBean.getStkattr3());
                        columnToValueMapping.put("STKATTR4", pluBean.getStkattr4());
                        columnToValueMapping.put("STKATTR5", pluBean.getStkattr5());
                    }
                }
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                setPara(columnToValueMapping);
            } else if ("STKATTR1".equals(columnName)) {
                getStkattr1Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)) {
                getStkattr2Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR3".equals(columnName)) {
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR4".equals(columnName)) {
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName)) {
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Only SUB_MC_ID has a dependent column. The copy gets SUB_MC_NAME from a lookup and is
     * written back, and other columns are ignored.
     */
    private void doColumnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("SUB_MC_ID".equals(columnName)) {
                getSubMcName(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Loads the item rows of the header in the reference mapping. A missing mapping, or a REC_KEY
     * that is not a BigDecimal, returns before cleanUp and leaves the grid as it was. Once cleanUp
     * has run, a null SQL result leaves the grid empty.
     */
    private void doFactualQueryForPosMcItem(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) posMcItemTable.getModel();
            epbTableModel.cleanUp();
            // Builds SQL for the POS_MC_ITEM table with MAS_REC_KEY = header key, ordered by
            // LINE_NO then REC_KEY. SUB_MC_ID is also selected under the alias SUB_MC_NAME, so the
            // name column starts as the id until it is rendered.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("POS_MC_ITEM", new String[]{"LINE_NO", "SUB_MC_ID", "PRIORITY_NO", "SUB_TYPE", "NET_PRICE", "SUB_TYPE1", "SUB_MC_ID AS SUB_MC_NAME", "HEAD_FLG", "REMARK", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP", "PTS_FLG", "VIP_DISC_FLG"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO, REC_KEY"}, new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Loads the buy rows whose MAS_REC_KEY equals the reference item row's REC_KEY. The
     * early-return and cleanUp rules are the same as for the item grid.
     */
    private void doFactualQueryForPosMcItemBuy(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) posMcItemBuyTable.getModel();
            epbTableModel.cleanUp();
            // Every id column is selected twice, once as itself and once aliased to its *_NAME
            // column, so each name column starts out holding the id.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("POS_MC_ITEM_BUY", new String[]{"STK_ID", "STK_ID AS STK_NAME", "BRAND_ID", "BRAND_ID AS BRAND_NAME", "CAT1_ID", "CAT1_ID AS CAT1_NAME", "CAT2_ID", "CAT2_ID AS CAT2_NAME", "CAT3_ID", "CAT3_ID AS CAT3_NAME", "CAT4_ID", "CAT4_ID AS CAT4_NAME", "CAT5_ID", "CAT5_ID AS CAT5_NAME", "CAT6_ID", "CAT6_ID AS CAT6_NAME", "CAT7_ID", "CAT7_ID AS CAT7_NAME", "CAT8_ID", "CAT8_ID AS CAT8_NAME", "PDT_FLG", "QTY", "NET_PRICE", "PTS", "REMARK", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP", "MCGRP_ID", "MCGRP_ID AS MCGRP_NAME"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"REC_KEY"}, new boolean[]{true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Loads the cam rows for the reference item row. Like the buy grid, but it also selects PLU_ID
     * as PLU_NAME and aliases STKATTR1 and STKATTR2 to their name columns.
     */
    private void doFactualQueryForPosMcItemCam(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) posMcItemCamTable.getModel();
            epbTableModel.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("POS_MC_ITEM_CAM", new String[]{"PLU_ID", "PLU_ID AS PLU_NAME", "STK_ID", "STK_ID AS STK_NAME", "CAT1_ID", "CAT1_ID AS CAT1_NAME", "CAT2_ID", "CAT2_ID AS CAT2_NAME", "CAT3_ID", "CAT3_ID AS CAT3_NAME", "CAT4_ID", "CAT4_ID AS CAT4_NAME", "CAT5_ID", "CAT5_ID AS CAT5_NAME", "CAT6_ID", "CAT6_ID AS CAT6_NAME", "CAT7_ID", "CAT7_ID AS CAT7_NAME", "CAT8_ID", "CAT8_ID AS CAT8_NAME", "BRAND_ID", "BRAND_ID AS BRAND_NAME", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "PDT_FLG", "QTY", "NET_PRICE", "PTS", "REMARK", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP", "MCGRP_ID", "MCGRP_ID AS MCGRP_NAME", "STKATTR1 AS STKATTR1_NAME", "STKATTR2 AS STKATTR2_NAME"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"REC_KEY"}, new boolean[]{true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * The listed columns are the ones editable in the item grid. The reference row does not affect
     * the result, and the fallback on error is an empty array.
     */
    private String[] doGetFactualEditableColumnsForPosMcItem(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{"LINE_NO", "SUB_MC_ID", "PRIORITY_NO", "SUB_TYPE", "NET_PRICE", "SUB_TYPE1", "HEAD_FLG", "REMARK", "PTS_FLG", "VIP_DISC_FLG"};
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[0];
        }
    }

    /**
     * Buy-grid editable columns. Name and key columns are absent, so users change names only
     * through their id columns.
     */
    private String[] doGetFactualEditableColumnsForPosMcItemBuy(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{"STK_ID", "BRAND_ID", "CAT1_ID", "CAT2_ID", "CAT3_ID", "CAT4_ID", "CAT5_ID", "CAT6_ID", "CAT7_ID", "CAT8_ID", "NET_PRICE", "PDT_FLG", "QTY", "REMARK", "MCGRP_ID"};
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[0];
        }
    }

    /**
     * Cam-grid editable columns. All five attributes and the PLU are included, which lets the
     * cascade in doColumnUpdatedForPosMcItemCam react to each of them.
     */
    private String[] doGetFactualEditableColumnsForPosMcItemCam(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{"STK_ID", "PLU_ID", "BRAND_ID", "CAT1_ID", "CAT2_ID", "CAT3_ID", "CAT4_ID", "CAT5_ID", "CAT6_ID", "CAT7_ID", "CAT8_ID", "QTY", "NET_PRICE", "PDT_FLG", "REMARK", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "MCGRP_ID"};
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[0];
        }
    }

    /**
     * Defaults for a new item row. The reference is the header, so both MAIN_REC_KEY and
     * MAS_REC_KEY take the header's REC_KEY. The row key is the negated current millisecond time,
     * for example 123456 ms gives -123456, so two rows made in the same millisecond get the same
     * key.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForPosMcItem(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // temporary negative key until the record is saved
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // The next line number is computed from the LINE_NO values already in the item table.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(posMcItemTable, "LINE_NO");
            String subType = "A";
            String subType1 = "A";
            String headFlg = "N";
            String ptsFlg = "Y";
            String vipDiscFlg = "N";
            BigDecimal priorityNo = new BigDecimal("0");

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            // New rows start with both types "A", priority 0, points flag "Y", and head and VIP
            // discount flags "N".
            columnToValueMapping.put("SUB_TYPE", "A");
            columnToValueMapping.put("SUB_TYPE1", "A");
            columnToValueMapping.put("PRIORITY_NO", priorityNo);
            columnToValueMapping.put("HEAD_FLG", headFlg);
            columnToValueMapping.put("PTS_FLG", ptsFlg);
            columnToValueMapping.put("VIP_DISC_FLG", vipDiscFlg);
            return columnToValueMapping;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }

    /**
     * Defaults for a new buy row. Here the reference is the item row, so MAIN_REC_KEY is copied
     * from the item's own MAIN_REC_KEY and MAS_REC_KEY from the item's REC_KEY. PDT_FLG starts as
     * "A", and quantity, price and points start at 0.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForPosMcItemBuy(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            String pdtFlg = "A";
            BigDecimal pts = new BigDecimal("0");
            BigDecimal qty = new BigDecimal("0");
            BigDecimal netPrice = new BigDecimal("0");

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("PDT_FLG", pdtFlg);
            columnToValueMapping.put("PTS", pts);
            columnToValueMapping.put("QTY", qty);
            columnToValueMapping.put("NET_PRICE", netPrice);
            return columnToValueMapping;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }

    /**
     * Same construction as the buy grid, except that PDT_FLG defaults to "B".
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForPosMcItemCam(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            String pdtFlg = "B";
            BigDecimal pts = new BigDecimal("0");
            BigDecimal qty = new BigDecimal("0");
            BigDecimal netPrice = new BigDecimal("0");

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("PDT_FLG", pdtFlg);
            columnToValueMapping.put("PTS", pts);
            columnToValueMapping.put("QTY", qty);
            columnToValueMapping.put("NET_PRICE", netPrice);
            return columnToValueMapping;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }

    /**
     * Builds the default header for a new document. It has the home org, location, app, user and
     * employee, status 'A', the time window 00:00 to 23:59, 0 recurrence days, the recurrence,
     * max-promo and birthday flags 'N', and today's date. There is no try block, so exceptions
     * reach the header module.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {

        final PosMcMas posMcMas = new PosMcMas();
        posMcMas.setOrgId(applicationHomeVariable.getHomeOrgId());
        posMcMas.setLocId(applicationHomeVariable.getHomeLocId());
        posMcMas.setAppCode(applicationHomeVariable.getHomeAppCode());
        
        posMcMas.setStatusFlg(new Character('A'));
        posMcMas.setTimeFrom("00:00");
        posMcMas.setTimeTo("23:59");
        posMcMas.setRecureDaysAftExp(new Short("0"));
        posMcMas.setRecureFlg(new Character('N'));
        posMcMas.setMaxPromoFlg(new Character('N'));
        posMcMas.setUserId(applicationHomeVariable.getHomeUserId());
        posMcMas.setDocDate(new Date(System.currentTimeMillis()));
        posMcMas.setEmpId(applicationHomeVariable.getHomeEmpId());
        posMcMas.setVipBirthdayFlg(new Character('N'));

        return posMcMas;
    }

    /**
     * Watches only the date-to binding. Changing date-from alone does not run the check, so the
     * order is tested only when the end date changes.
     */
    private void setupTriggers() {

        try {
            EpbApplicationUtility.findBinding(dateToDatePicker, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent pse) {

                    // Turns the form's UI triggers off around the check and back on after it. This
                    // stops any binding writes made during the check from firing triggers again.
                    Map<Binding, java.util.List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, dateToDatePicker);
                    checkValidDate();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Warns when the end date is before the start date. The dates are left unchanged, so the user
     * must correct them. Equal dates pass, because before() is false. A missing date on either
     * side skips the check.
     */
    private void checkValidDate() {

        Map<Binding, java.util.List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {

            Date dateToDate = dateToDatePicker.getDate();
            Date dateFromDate = dateFromDatePicker.getDate();

            if (dateToDate == null || dateFromDate == null) {
                return;
            }

            // Example: start date the 10th and end date the 9th shows MSG_ID_8. End date the 10th
            // as well shows nothing.
            if (dateToDate.before(dateFromDate)) {
                System.out.println("  date to is = " + dateToDate);
                // The message is looked up by id with the English text as the fallback.
                String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_8", "End date must be later than start date.");
                EpbSimpleMessenger.showSimpleMessage(epMsg);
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
     * The code and employee fields must match their LOV lists. The time fields accept a blank
     * value or a read-only field as-is. Any other text goes through convertToHHmm: a null result
     * rejects the input, otherwise the field text is replaced by the normalized value, which the
     * READ_WRITE binding then writes to the header.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(mcIdTextField, mcIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        // The existing verifier is passed into the wrapper, which keeps it in the chain that the
        // override's selfish check is added to.
        timeFromTextField.setInputVerifier(new AllInOneInputVerifierWrapper((AllInOneInputVerifierWrapper) timeFromTextField.getInputVerifier()) {

            @Override
            public boolean selfishVerify(JComponent component) {
                try {

                    // A read-only field is never blocked, so view mode does not trap focus on a
                    // stored value.
                    if (!timeFromTextField.isEditable()) {
                        return true;
                    }

                    String verifyingValue = timeFromTextField.getText();

                    if (verifyingValue == null || verifyingValue.length() == 0) {
                        return true;
                    }

                    // A null result means the text could not be read as a time, so focus cannot
                    // leave with it.
                    String result = EpbCommonSysUtility.convertToHHmm(verifyingValue);

                    if (result == null) {
                        return false;
                    }

                    timeFromTextField.setText(result);

                    return true;
                } catch (Throwable t) {
                    Logger.getLogger(POSCAMN.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    EpbExceptionMessenger.showExceptionMessage(t);
                }

                // Reached only after an exception, which counts as a failed check.
                return false;
            }
        });

        timeToTextField.setInputVerifier(new AllInOneInputVerifierWrapper((AllInOneInputVerifierWrapper) timeToTextField.getInputVerifier()) {

            @Override
            public boolean selfishVerify(JComponent component) {
                try {

                    if (!timeToTextField.isEditable()) {
                        return true;
                    }

                    String verifyingValue = timeToTextField.getText();

                    if (verifyingValue == null || verifyingValue.length() == 0) {
                        return true;
                    }

                    String result = EpbCommonSysUtility.convertToHHmm(verifyingValue);

                    if (result == null) {
                        return false;
                    }

                    timeToTextField.setText(result);

                    return true;
                } catch (Throwable t) {
                    Logger.getLogger(POSCAMN.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    EpbExceptionMessenger.showExceptionMessage(t);
                }

                return false;
            }
        });
    }

    /**
     * Sets each category picker's para id from the level above: CAT2 takes CAT1_ID, and so on up
     * to CAT8 taking CAT7_ID. A blank or null parent gives null. A null mapping clears all seven.
     * Example: CAT1_ID "A" and CAT2_ID null scope CAT2 to "A" and give CAT3 null. The pickers are
     * shared, so the last row changed in either grid sets the scope.
     */
    private void setPara(Map<String, Object> columnToValueMapping) {
        try {
            if (columnToValueMapping == null) {
                cat2GeneralLovTextField.setParaId(null);
                cat3GeneralLovTextField.setParaId(null);
                cat4GeneralLovTextField.setParaId(null);
                cat5GeneralLovTextField.setParaId(null);
                cat6GeneralLovTextField.setParaId(null);
                cat7GeneralLovTextField.setParaId(null);
                cat8GeneralLovTextField.setParaId(null);
            } else {
                String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                String cat1Id = columnToValueMapping.get("CAT1_ID") == null ? "" : (String) columnToValueMapping.get("CAT1_ID");
                if ("".equals(cat1Id)) {
                    cat2GeneralLovTextField.setParaId(null);
                } else {
                    cat2GeneralLovTextField.setParaId(cat1Id);
                }
                String cat2Id = columnToValueMapping.get("CAT2_ID") == null ? "" : (String) columnToValueMapping.get("CAT2_ID");
                if ("".equals(cat2Id)) {
                    cat3GeneralLovTextField.setParaId(null);
                } else {
                    cat3GeneralLovTextField.setParaId(cat2Id);
                }
                String cat3Id = columnToValueMapping.get("CAT3_ID") == null ? "" : (String) columnToValueMapping.get("CAT3_ID");
                if ("".equals(cat3Id)) {
                    cat4GeneralLovTextField.setParaId(null);
                } else {
                    cat4GeneralLovTextField.setParaId(cat3Id);
                }
                String cat4Id = columnToValueMapping.get("CAT4_ID") == null ? "" : (String) columnToValueMapping.get("CAT4_ID");
                if ("".equals(cat4Id)) {
                    cat5GeneralLovTextField.setParaId(null);
                } else {
                    cat5GeneralLovTextField.setParaId(cat4Id);
                }
                String cat5Id = columnToValueMapping.get("CAT5_ID") == null ? "" : (String) columnToValueMapping.get("CAT5_ID");
                if ("".equals(cat5Id)) {
                    cat6GeneralLovTextField.setParaId(null);
                } else {
                    cat6GeneralLovTextField.setParaId(cat5Id);
                }
                String cat6Id = columnToValueMapping.get("CAT6_ID") == null ? "" : (String) columnToValueMapping.get("CAT6_ID");
                if ("".equals(cat6Id)) {
                    cat7GeneralLovTextField.setParaId(null);
                } else {
                    cat7GeneralLovTextField.setParaId(cat6Id);
                }
                String cat7Id = columnToValueMapping.get("CAT7_ID") == null ? "" : (String) columnToValueMapping.get("CAT7_ID");
                if ("".equals(cat7Id)) {
                    cat8GeneralLovTextField.setParaId(null);
                } else {
                    cat8GeneralLovTextField.setParaId(cat7Id);
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Finds the PLU for the row's stock and attributes, treating null values as "". If the current
     * PLU is non-empty and its full-data record matches the row, the PLU is kept, or swapped for
     * its replacement id, and the method returns. Otherwise a non-empty stock asks getPluId for a
     * PLU, and a blank stock sets PLU_ID to null.
     */
    private void bringUpPluId(Map<String, Object> columnToValueMapping) {
        try {
            String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
            String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
            String toStattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
            String toStattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
            String toStattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
            String toStattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
            String toStattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");

            if (pluId != null && !"".equals(pluId)) {
                String setFlg = "N";
                // The "N" argument selects the full-data lookup, unlike the "Y" sale-side lookup
                // used when PLU_ID itself is edited.
                PluBean pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "N");
                // For the early return, the bean's stock id must be blank and equal to the row's,
                // and each row attribute must equal the bean's. A "*" attribute is compared as "",
                // so for example STKATTR1 "*" matches a bean attribute of "".
                if (pluBean != null && (pluBean.getStkId() == null || "".equals(pluBean.getStkId()))
                    && stkId.equals(pluBean.getStkId())
                    && (toStattr1.equals("*") ? "" : toStattr1).equals(pluBean.getStkattr1())
                    && (toStattr2.equals("*") ? "" : toStattr2).equals(pluBean.getStkattr2())
                    && (toStattr3.equals("*") ? "" : toStattr3).equals(pluBean.getStkattr3())
                    && (toStattr4.equals("*") ? "" : toStattr4).equals(pluBean.getStkattr4())
                    && (toStattr5.equals("*") ? "" : toStattr5).equals(pluBean.getStkattr5())) {
                    // A null replacement id counts as no change. Only a different, non-null
                    // replacement overwrites PLU_ID.
                    String newPluId = pluBean.getNewPluId() == null ? pluId : pluBean.getNewPluId();
                    if (!newPluId.equals(pluId)) {
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId());
                    }
                    return;
                }
            }
            if (stkId != null && !"".equals(stkId)) {
                // The current PLU is passed along with the stock and attributes. The result is
                // stored only when it is non-empty and differs from that PLU, so an empty result
                // keeps the old value.
                String newPluId = EpPluallutl.getPluId(applicationHomeVariable, stkId, toStattr1, toStattr2, toStattr3, toStattr4, toStattr5, pluId);
                if (newPluId != null && !newPluId.equals("") && !newPluId.equals(pluId)) {
                    columnToValueMapping.put("PLU_ID", newPluId);                
                }
            } else {
                // Without a stock no PLU can apply, so the column is cleared.
                columnToValueMapping.put("PLU_ID", null);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Accepts STK_ID only as a String. A blank id, a missing row or an error all give null, and an
     * error is also logged and shown. Callers treat null as an unknown stock.
     */
    private Stkmas getStkmas(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            if (stkId == null || "".equals(stkId)) {
                return null;
            }
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{stkId}));            
            if (stkmas == null) {
                return null;
            } else {
                return stkmas;
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);   
            return null;
        }
    }
    
    /**
     * Both STK_ID and STKATTR1 must be non-empty Strings for a lookup, which matches on both
     * values. Otherwise, or on no match, STKATTR1_NAME becomes "". Errors leave the column as it
     * was.
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
            } else {
                StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ", Arrays.asList(new Object[]{stkattr1, stkId}));
                if (stkmasAttr1 != null) {
                    columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
                } else {
                    columnToValueMapping.put("STKATTR1_NAME", "");
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Same rules as the attribute-1 lookup, applied to STKATTR2 and the STKMAS_ATTR2 table.
     */
    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
            } else {
                StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ", Arrays.asList(new Object[]{stkattr2, stkId}));
                if (stkmasAttr2 != null) {
                    columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
                } else {
                    columnToValueMapping.put("STKATTR2_NAME", "");
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    } 

    /**
     * Looks the code up within the home org only, so the same id in another org does not match. A
     * blank id or no match gives "".
     */
    private void getSubMcName(Map<String, Object> columnToValueMapping) {
        try {
            String subMcId = columnToValueMapping.get("SUB_MC_ID") instanceof String ? (String) columnToValueMapping.get("SUB_MC_ID") : null;
            if (subMcId == null || "".equals(subMcId)) {
                columnToValueMapping.put("SUB_MC_NAME", "");
            } else {
                PosMcCode posMcCode = (PosMcCode) EpbApplicationUtility.getSingleEntityBeanResult(PosMcCode.class, "SELECT * FROM POS_MC_CODE WHERE MC_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{subMcId, applicationHomeVariable.getHomeOrgId()}));
                if (posMcCode != null) {
                    columnToValueMapping.put("SUB_MC_NAME", posMcCode.getMcName());
                } else {
                    columnToValueMapping.put("SUB_MC_NAME", "");
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Gives a blank name for a blank or unknown id, so a cleared stock also clears its displayed
     * name.
     */
    private void getStkName(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            if (stkId == null || "".equals(stkId)) {
                columnToValueMapping.put("STK_NAME", "");
            } else {
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{stkId}));                    
                if (stkmas != null) {
                    columnToValueMapping.put("STK_NAME", stkmas.getName());
                } else {
                    columnToValueMapping.put("STK_NAME", "");
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /** Creates new form POSCAMN */
    public POSCAMN() {
        // With null, preInit builds the home variable from the session's shared objects instead of
        // copying one.
        this(null);
    }

    /**
     * The order is fixed: the home variable and parameter keys first, then widgets and bindings
     * that read them, then wiring that casts and registers on those widgets.
     */
    public POSCAMN(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Returns the live shared instance, not a copy, so changes made through it reach every
     * component built with it.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // Always throws, so this app returns no outputs to its caller.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Created first because every binding below is added to it. Nothing is live until bind()
        // is called at the end of this method.
        bindingGroup = new BindingGroup();

        // Bound to the toolbar's component availability. The components registered in postInit
        // follow its editable flag.
        componentEditable = new BooleanBean();
        // The bound header entity. Its properties feed the header fields through the bindings
        // below, and the header module receives this same object.
        componentBindingSource = new PosMcMas();
        headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        posMcMasSplitPane = new JSplitPane();
        scrollPane = new JScrollPane();
        headerPanel = new JPanel();
        basicInformationPanel = new JPanel();
        docDateLabel = new JLabel();
        docIdLabel = new JLabel();
        mcIdLabel = new JLabel();
        statusFlgLabel = new JLabel();
        remarkLabel = new JLabel();
        dateFromLabel = new JLabel();
        dateToLabel = new JLabel();
        empIdLabel = new JLabel();
        timeFromLabel = new JLabel();
        userIdLabel = new JLabel();
        mcIdTextField = new JTextField();
        mcNameTextField = new JTextField();
        mcIdLovButton = new GeneralLovButton();
        userIdTextField = new JTextField();
        empIdTextField = new JTextField();
        empNameTextField = new JTextField();
        empIdLovButton = new GeneralLovButton();
        docIdTextField = new JTextField();
        statusFlgTextField = new JTextField();
        dateToDatePicker = new JXDatePicker();
        dateFromDatePicker = new JXDatePicker();
        docDateDatePicker = new JXDatePicker();
        timeToTextField = new JTextField();
        timeFromTextField = new JTextField();
        userNameTextField = new JTextField();
        remarkTextField = new JTextField();
        maxPromotionTextField = new JTextField();
        maxPromoFlgCheckBox = new JCheckBox();
        maxPromotionLabel = new JLabel();
        maxPromoFlgLabel = new JLabel();
        recureDaysTextField = new JTextField();
        recureDaysLabel = new JLabel();
        recureFlgCheckBox = new JCheckBox();
        recureFlgLabel = new JLabel();
        vipbirthdayFlgLabel = new JLabel();
        vipbirthdayFlgCheckBox = new JCheckBox();
        recureStopDateLabel = new JLabel();
        recureStopDateDatePicker = new JXDatePicker();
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
        tabbedPane = new JTabbedPane();
        itemPanel = new JPanel();
        posMcItemSplitPane = new JSplitPane();
        posMcItemPanel = new JPanel();
        posMcItemEpbTableToolBar = new EpbTableToolBar();
        posMcItemScrollPane = new JScrollPane();
        posMcItemTable = new JTable();
        posMcItemBuyTabbedPane = new JTabbedPane();
        posMcItemBuyPanel = new JPanel();
        posMcItemBuyEpbTableToolBar = new EpbTableToolBar();
        posMcItemBuyScrollPane = new JScrollPane();
        posMcItemBuyTable = new JTable();
        posMcItemCamPanel = new JPanel();
        posMcItemCamEpbTableToolBar = new EpbTableToolBar();
        posMcItemCamScrollPane = new JScrollPane();
        posMcItemCamTable = new JTable();
        menuBar = new JMenuBar();
        functionMenu = new FunctionMenu();
        generalFunctionMenu = new GeneralFunctionMenu();

        setClosable(true);
        // Closing does not dispose the frame directly. It goes to formInternalFrameClosing, so the
        // header module can handle the exit and cleanup.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setTitle("POSCAMN");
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

        // Lets the toolbar enable its buttons from the editable state the header module sets.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, ELProperty.create("${editable}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);

        // Feeds the header status to the toolbar, which uses it to decide which actions apply.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        posMcMasSplitPane.setBorder(null);
        posMcMasSplitPane.setDividerLocation(208);
        posMcMasSplitPane.setDividerSize(4);
        posMcMasSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setPreferredSize(new Dimension(850, 400));

        headerPanel.setName("headerPanel"); // NOI18N

        basicInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        docDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docDateLabel.setText("Doc Date:");
        docDateLabel.setMaximumSize(new Dimension(120, 23));
        docDateLabel.setMinimumSize(new Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new Dimension(120, 23));

        docIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new Dimension(120, 23));

        mcIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        mcIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mcIdLabel.setText("Mc ID:");
        mcIdLabel.setMaximumSize(new Dimension(120, 23));
        mcIdLabel.setMinimumSize(new Dimension(120, 23));
        mcIdLabel.setName("mcIdLabel"); // NOI18N
        mcIdLabel.setPreferredSize(new Dimension(120, 23));

        statusFlgLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new Dimension(120, 23));

        remarkLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        dateFromLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dateFromLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dateFromLabel.setText("Date From:");
        dateFromLabel.setMaximumSize(new Dimension(120, 23));
        dateFromLabel.setMinimumSize(new Dimension(120, 23));
        dateFromLabel.setName("dateFromLabel"); // NOI18N
        dateFromLabel.setPreferredSize(new Dimension(120, 23));

        dateToLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dateToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dateToLabel.setText("Date To:");
        dateToLabel.setMaximumSize(new Dimension(120, 23));
        dateToLabel.setMinimumSize(new Dimension(120, 23));
        dateToLabel.setName("dateToLabel"); // NOI18N
        dateToLabel.setPreferredSize(new Dimension(120, 23));

        empIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        empIdLabel.setText("Emp Id:");
        empIdLabel.setMaximumSize(new Dimension(120, 23));
        empIdLabel.setMinimumSize(new Dimension(120, 23));
        empIdLabel.setName("empIdLabel"); // NOI18N
        empIdLabel.setPreferredSize(new Dimension(120, 23));

        timeFromLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        timeFromLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeFromLabel.setText("Time Period:");
        timeFromLabel.setMaximumSize(new Dimension(120, 23));
        timeFromLabel.setMinimumSize(new Dimension(120, 23));
        timeFromLabel.setName("timeFromLabel"); // NOI18N
        timeFromLabel.setPreferredSize(new Dimension(120, 23));

        userIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setMaximumSize(new Dimension(120, 23));
        userIdLabel.setMinimumSize(new Dimension(120, 23));
        userIdLabel.setName("userIdLabel"); // NOI18N
        userIdLabel.setPreferredSize(new Dimension(120, 23));

        mcIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        mcIdTextField.setName("uomIdTextField"); // NOI18N
        mcIdTextField.setPreferredSize(new Dimension(80, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${mcId}"), mcIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mcNameTextField.setEditable(false);
        mcNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        mcNameTextField.setName("uomNameTextField"); // NOI18N

        // The name field follows the code field's text. The converter looks up PosMcCode by mcId
        // and returns mcName, restricted by the extra orgId clause set just below.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, mcIdTextField, ELProperty.create("${text}"), mcNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("PosMcCode","mcId","mcName"){
            public void refreshAdditionalWhereClauseColumnPairs() {
                // The org is read from the home variable each time the clauses are refreshed, not
                // fixed when the binding is built.
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        mcIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/poscamn/ui/resources/zoom.png"))); // NOI18N
        mcIdLovButton.setSpecifiedLovId("POSMCCODE");
        mcIdLovButton.setTextFieldForValueAtPosition1(mcIdTextField);

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        userIdTextField.setName("uomIdTextField"); // NOI18N
        userIdTextField.setPreferredSize(new Dimension(80, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${userId}"), userIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        empIdTextField.setName("uomIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new Dimension(80, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${empId}"), empIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        empNameTextField.setName("uomNameTextField"); // NOI18N

        // Same pattern for the employee: the id text is looked up in EpEmp, scoped to the home
        // org, and the name is shown.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, empIdTextField, ELProperty.create("${text}"), empNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpEmp","empId","name"){
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/poscamn/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        docIdTextField.setName("nameLangTextField"); // NOI18N
        docIdTextField.setPreferredSize(new Dimension(72, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docId}"), docIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        statusFlgTextField.setName("nameLangTextField"); // NOI18N
        statusFlgTextField.setPreferredSize(new Dimension(72, 23));
        // READ only: the status shown comes from the header and is turned into its system-constant
        // text, and the text field never writes back.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, componentBindingSource, ELProperty.create("${statusFlg}"), statusFlgTextField, BeanProperty.create("text"));
        binding.setConverter(new SystemConstantConverter("POS_MC_MAS","STATUS_FLG",applicationHomeVariable));
        bindingGroup.addBinding(binding);

        dateToDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        dateToDatePicker.setName("dateToDatePicker"); // NOI18N
        // setupTriggers finds this binding by its target component to attach the date-order check.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dateTo}"), dateToDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        dateFromDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        dateFromDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dateFrom}"), dateFromDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        docDateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docDate}"), docDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        timeToTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        timeToTextField.setName("leadTimeTextField"); // NOI18N
        timeToTextField.setPreferredSize(new Dimension(80, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${timeTo}"), timeToTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeFromTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        timeFromTextField.setName("leadTimeTextField"); // NOI18N
        timeFromTextField.setPreferredSize(new Dimension(80, 23));
        // The time verifiers rewrite this field's text. Through this READ_WRITE binding, the
        // normalized value reaches the header's timeFrom.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${timeFrom}"), timeFromTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        userNameTextField.setName("uomNameTextField"); // NOI18N
        // The user name follows the user id text through the factory's user-name lookup converter.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, userIdTextField, ELProperty.create("${text}"), userNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        remarkTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        remarkTextField.setName("uomIdTextField"); // NOI18N
        remarkTextField.setPreferredSize(new Dimension(80, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remark}"), remarkTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        maxPromotionTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        maxPromotionTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        maxPromotionTextField.setName("nameTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${maxPromotion}"), maxPromotionTextField, BeanProperty.create("text"));
        // Converts between the numeric maxPromotion and text using the line-number format.
        binding.setConverter(new NumberToStringConvertor(maxPromotionTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        // A null or unreadable source flag shows as unchecked. The converter maps between the
        // stored flag and the check box's boolean.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${maxPromoFlg}"), maxPromoFlgCheckBox, BeanProperty.create("selected"));
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        maxPromotionLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        maxPromotionLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        maxPromotionLabel.setText("Max Promotion:");
        maxPromotionLabel.setMaximumSize(new Dimension(120, 23));
        maxPromotionLabel.setMinimumSize(new Dimension(120, 23));
        maxPromotionLabel.setName("nameLabel"); // NOI18N
        maxPromotionLabel.setPreferredSize(new Dimension(120, 23));
        maxPromotionLabel.setRequestFocusEnabled(false);

        maxPromoFlgLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        maxPromoFlgLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        maxPromoFlgLabel.setText("Max Promo Flg:");
        maxPromoFlgLabel.setMaximumSize(new Dimension(120, 23));
        maxPromoFlgLabel.setMinimumSize(new Dimension(120, 23));
        maxPromoFlgLabel.setName("sortNumLabel"); // NOI18N
        maxPromoFlgLabel.setPreferredSize(new Dimension(120, 23));

        recureDaysTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        recureDaysTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        recureDaysTextField.setName("nameTextField"); // NOI18N
        // The recurrence day count is shown as text and parsed back when edited.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recureDaysAftExp}"), recureDaysTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(recureDaysTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        recureDaysLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        recureDaysLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        recureDaysLabel.setText("Recure Days Aft Exp:");
        recureDaysLabel.setMaximumSize(new Dimension(120, 23));
        recureDaysLabel.setMinimumSize(new Dimension(120, 23));
        recureDaysLabel.setName("nameLabel"); // NOI18N
        recureDaysLabel.setPreferredSize(new Dimension(120, 23));
        recureDaysLabel.setRequestFocusEnabled(false);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recureFlg}"), recureFlgCheckBox, BeanProperty.create("selected"));
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        recureFlgLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        recureFlgLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        recureFlgLabel.setText("Recure Flg:");
        recureFlgLabel.setMaximumSize(new Dimension(120, 23));
        recureFlgLabel.setMinimumSize(new Dimension(120, 23));
        recureFlgLabel.setName("sortNumLabel"); // NOI18N
        recureFlgLabel.setPreferredSize(new Dimension(120, 23));

        vipbirthdayFlgLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        vipbirthdayFlgLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        vipbirthdayFlgLabel.setText("Vip Birthday Flg:");
        vipbirthdayFlgLabel.setMaximumSize(new Dimension(120, 23));
        vipbirthdayFlgLabel.setMinimumSize(new Dimension(120, 23));
        vipbirthdayFlgLabel.setName("sortNumLabel"); // NOI18N
        vipbirthdayFlgLabel.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${vipBirthdayFlg}"), vipbirthdayFlgCheckBox, BeanProperty.create("selected"));
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        recureStopDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        recureStopDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        recureStopDateLabel.setText("Recure Stop Date:");
        recureStopDateLabel.setMaximumSize(new Dimension(120, 23));
        recureStopDateLabel.setMinimumSize(new Dimension(120, 23));
        recureStopDateLabel.setName("docDateLabel"); // NOI18N
        recureStopDateLabel.setPreferredSize(new Dimension(120, 23));

        recureStopDateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        recureStopDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recureStopDate}"), recureStopDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        // GroupLayout places labels at a fixed 120 width, with the fields beside them in two
        // columns.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(vipbirthdayFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addComponent(vipbirthdayFlgCheckBox)
                .addContainerGap())
            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(recureFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addComponent(recureDaysLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(recureDaysTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addComponent(recureFlgCheckBox))
                    .addContainerGap())
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addComponent(mcIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addComponent(timeFromLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(mcIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(mcNameTextField, GroupLayout.DEFAULT_SIZE, 97, Short.MAX_VALUE)
                                            .addGap(2, 2, 2)
                                            .addComponent(mcIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                        .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                    .addGap(18, 18, 18)
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(maxPromoFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(maxPromotionLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(maxPromotionTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(remarkTextField, GroupLayout.DEFAULT_SIZE, 186, Short.MAX_VALUE)
                                                        .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                                            .addGap(2, 2, 2)
                                                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addComponent(empNameTextField, GroupLayout.DEFAULT_SIZE, 104, Short.MAX_VALUE)
                                                                .addComponent(userNameTextField, GroupLayout.DEFAULT_SIZE, 104, Short.MAX_VALUE))))
                                                    .addGap(2, 2, 2))
                                                .addComponent(maxPromoFlgCheckBox)))
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(recureStopDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(recureStopDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 384, Short.MAX_VALUE)))
                            .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                            .addComponent(timeFromTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(timeToTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                            .addContainerGap(407, Short.MAX_VALUE)))))
        );
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(mcIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(mcIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(mcNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(mcIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(remarkTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeFromTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeFromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(recureFlgCheckBox)
                    .addComponent(recureFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(maxPromoFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(maxPromoFlgCheckBox))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(recureDaysTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recureDaysLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(maxPromotionLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(maxPromotionTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(vipbirthdayFlgCheckBox)
                    .addComponent(vipbirthdayFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(recureStopDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(recureStopDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
        );

        logInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        creatDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        creatDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        creatDateLabel.setText("   Create date:");
        creatDateLabel.setMaximumSize(new Dimension(120, 23));
        creatDateLabel.setMinimumSize(new Dimension(120, 23));
        creatDateLabel.setName("creatDateLabel"); // NOI18N
        creatDateLabel.setPreferredSize(new Dimension(120, 23));

        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        creatDateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createDate}"), creatDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        creatUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel"); // NOI18N
        creatUserIdLabel.setPreferredSize(new Dimension(120, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        creatUserIdTextField.setName("creatUserIdTextField"); // NOI18N
        creatUserIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createUserId}"), creatUserIdTextField, BeanProperty.create("text"));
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
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${timeStamp}"), timeStampTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                )
        );

        GroupLayout headerPanelLayout = new GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 778, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1022, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(basicInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(logInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)))
        );

        scrollPane.setViewportView(headerPanel);

        posMcMasSplitPane.setTopComponent(scrollPane);

        tabbedPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        tabbedPane.setName("tabbedPane"); // NOI18N

        itemPanel.setName("taxDetailPanel"); // NOI18N
        itemPanel.setPreferredSize(new Dimension(761, 400));
        itemPanel.setRequestFocusEnabled(false);

        posMcItemSplitPane.setBorder(null);
        posMcItemSplitPane.setDividerLocation(180);
        posMcItemSplitPane.setDividerSize(4);
        posMcItemSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        // Empty placeholder model. postInit replaces it with an EpbTableModel before any column is
        // registered.
        posMcItemTable.setModel(new DefaultTableModel(new Object[][] {}, new String[] {}
        ));
        posMcItemScrollPane.setViewportView(posMcItemTable);

        GroupLayout posMcItemPanelLayout = new GroupLayout(posMcItemPanel);
        posMcItemPanel.setLayout(posMcItemPanelLayout);
        posMcItemPanelLayout.setHorizontalGroup(
            posMcItemPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(posMcItemEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
            .addComponent(posMcItemScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
        );
        posMcItemPanelLayout.setVerticalGroup(
            posMcItemPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, posMcItemPanelLayout.createSequentialGroup()
                .addComponent(posMcItemEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(posMcItemScrollPane, GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        posMcItemSplitPane.setLeftComponent(posMcItemPanel);

        posMcItemBuyTabbedPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        posMcItemBuyPanel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        posMcItemBuyPanel.setName("taxDetailPanel"); // NOI18N
        posMcItemBuyPanel.setPreferredSize(new Dimension(761, 240));

        posMcItemBuyTable.setModel(new DefaultTableModel(new Object[][] {}, new String[] {}
        ));
        posMcItemBuyScrollPane.setViewportView(posMcItemBuyTable);

        GroupLayout posMcItemBuyPanelLayout = new GroupLayout(posMcItemBuyPanel);
        posMcItemBuyPanel.setLayout(posMcItemBuyPanelLayout);
        posMcItemBuyPanelLayout.setHorizontalGroup(
            posMcItemBuyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(posMcItemBuyEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
            .addComponent(posMcItemBuyScrollPane, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
        );
        posMcItemBuyPanelLayout.setVerticalGroup(
            posMcItemBuyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(posMcItemBuyPanelLayout.createSequentialGroup()
                .addComponent(posMcItemBuyEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(posMcItemBuyScrollPane, GroupLayout.DEFAULT_SIZE, 172, Short.MAX_VALUE))
        );

        // The buy grid and the cam grid sit in two tabs under the item grid, and both follow the
        // selected item row.
        posMcItemBuyTabbedPane.addTab("Campaign Item", posMcItemBuyPanel);

        posMcItemCamPanel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        posMcItemCamPanel.setName("taxDetailPanel"); // NOI18N
        posMcItemCamPanel.setPreferredSize(new Dimension(761, 240));

        posMcItemCamTable.setModel(new DefaultTableModel(new Object[][] {}, new String[] {}
        ));
        posMcItemCamScrollPane.setViewportView(posMcItemCamTable);

        GroupLayout posMcItemCamPanelLayout = new GroupLayout(posMcItemCamPanel);
        posMcItemCamPanel.setLayout(posMcItemCamPanelLayout);
        posMcItemCamPanelLayout.setHorizontalGroup(
            posMcItemCamPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(posMcItemCamEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
            .addComponent(posMcItemCamScrollPane, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
        );
        posMcItemCamPanelLayout.setVerticalGroup(
            posMcItemCamPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(posMcItemCamPanelLayout.createSequentialGroup()
                .addComponent(posMcItemCamEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(posMcItemCamScrollPane, GroupLayout.DEFAULT_SIZE, 172, Short.MAX_VALUE))
        );

        posMcItemBuyTabbedPane.addTab("Campaign Detail", posMcItemCamPanel);

        posMcItemSplitPane.setRightComponent(posMcItemBuyTabbedPane);

        GroupLayout itemPanelLayout = new GroupLayout(itemPanel);
        itemPanel.setLayout(itemPanelLayout);
        itemPanelLayout.setHorizontalGroup(
            itemPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(posMcItemSplitPane)
        );
        itemPanelLayout.setVerticalGroup(
            itemPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(posMcItemSplitPane, GroupLayout.DEFAULT_SIZE, 413, Short.MAX_VALUE)
        );

        tabbedPane.addTab("Campaign Group", itemPanel);

        posMcMasSplitPane.setRightComponent(tabbedPane);

        menuBar.setName("menuBar"); // NOI18N

        // The function menu also follows the header status, like the navigation toolbar.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), functionMenu, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);

        setJMenuBar(menuBar);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(headerRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 794, Short.MAX_VALUE)
            .addComponent(posMcMasSplitPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 794, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(posMcMasSplitPane, GroupLayout.DEFAULT_SIZE, 657, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Activates every binding added above, so the fields start in step with the empty header
        // entity.
        bindingGroup.bind();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Routes the window close through the header module's exit handling. exitUI then runs cleanUp
     * and dispose.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing

        onlineDocumentHeaderModule.doExit();

    }//GEN-LAST:event_formInternalFrameClosing
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JPanel basicInformationPanel;
    /**
     * Replaced by the header module as records are loaded or created. Bindings and
     * rollStateMachine read the current one.
     */
    private PosMcMas componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatDateLabel;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public JXDatePicker dateFromDatePicker;
    public JLabel dateFromLabel;
    public JXDatePicker dateToDatePicker;
    public JLabel dateToLabel;
    public JXDatePicker docDateDatePicker;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public JLabel empIdLabel;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField empNameTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public JPanel headerPanel;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JPanel itemPanel;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JCheckBox maxPromoFlgCheckBox;
    public JLabel maxPromoFlgLabel;
    public JLabel maxPromotionLabel;
    public JTextField maxPromotionTextField;
    public JLabel mcIdLabel;
    public GeneralLovButton mcIdLovButton;
    public JTextField mcIdTextField;
    public JTextField mcNameTextField;
    public JMenuBar menuBar;
    public EpbTableToolBar posMcItemBuyEpbTableToolBar;
    public JPanel posMcItemBuyPanel;
    public JScrollPane posMcItemBuyScrollPane;
    public JTabbedPane posMcItemBuyTabbedPane;
    public JTable posMcItemBuyTable;
    public EpbTableToolBar posMcItemCamEpbTableToolBar;
    public JPanel posMcItemCamPanel;
    public JScrollPane posMcItemCamScrollPane;
    public JTable posMcItemCamTable;
    public EpbTableToolBar posMcItemEpbTableToolBar;
    public JPanel posMcItemPanel;
    public JScrollPane posMcItemScrollPane;
    public JSplitPane posMcItemSplitPane;
    public JTable posMcItemTable;
    public JSplitPane posMcMasSplitPane;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel recureDaysLabel;
    public JTextField recureDaysTextField;
    public JCheckBox recureFlgCheckBox;
    public JLabel recureFlgLabel;
    public JXDatePicker recureStopDateDatePicker;
    public JLabel recureStopDateLabel;
    public JLabel remarkLabel;
    public JTextField remarkTextField;
    public JScrollPane scrollPane;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JTabbedPane tabbedPane;
    public JLabel timeFromLabel;
    public JTextField timeFromTextField;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JTextField timeToTextField;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JCheckBox vipbirthdayFlgCheckBox;
    public JLabel vipbirthdayFlgLabel;
    /**
     * Holds every binding created in initComponents. postInit, the trigger setup and the header
     * module all look bindings up in it.
     */
    private BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
