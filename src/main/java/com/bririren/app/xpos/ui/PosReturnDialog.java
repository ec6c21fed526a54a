/*
 * Lets a POS operator search past sale documents, inspect their lines and payments, tick the lines
 * to return, and then checks that choice and gathers the master, line and payment data the return
 * needs. The constructor runs preInit, initComponents and postInit in that order: postInit swaps
 * the three placeholder table models for EpbTableModels, registers column formatters, wires
 * triggers and listeners, and registers the home-variable values as query parameters. The query
 * button builds the master SQL from the filter fields and the POS settings. Selecting one master
 * row clears the line and payment tables and reloads both by that row's REC_KEY, and a finished
 * line load ticks every line. doCheckForOK reads the three models, applies the settings-driven
 * return rules and, on success, leaves its results in the public fields
 * columnToValueMappingOfPosmas, posLineList, pospayList, needPayDetial and isCollection.
 */
package com.bririren.app.xpos.ui;

import com.solrolin.app.posvip.internal.PoslineRenderingConvertor;
import com.bririren.app.xpos.util.EpbPosCommonUtility;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.bririren.epbcrm.edenred.EdenredTicketApi;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Svmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingx.JXDatePicker;
import com.solrolin.app.posn.ui.PosDialog;

/**
 * Acts both as a PosDialog and as an EpbApplication. The configuration methods report the app
 * code, accept home variables and parameters, and hand back the dialog itself as the view.
 * getOutputs yields null, and the return data is exposed through public fields.
 */
public class PosReturnDialog extends PosDialog implements EpbApplication{
    // <editor-fold defaultstate="collapsed" desc="Configuration">

    @Override
    public String getAppCode() {
        // The same code is written into the home variable by preInit, registered as the APP_CODE
        // query parameter on all three models, and passed to every message lookup through
        // getHomeAppCode.
        return "XPOS";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // The dialog's own applicationHomeVariable is final and has already been filled by
        // preInit. postInit registered query parameters and LOV settings from it during
        // construction, so anything this call changes is only seen by code that reads the variable
        // later, such as the message lookups and the user id read in doQueryButtonActionPerformed.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // The parameters go into the dialog's final parameterMap, and postSetParameters runs only
        // after the copy has finished.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    @Override
    public Container getApplicationView() {
        // The container handed back is this dialog itself, with the layout that initComponents
        // built on its content pane.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // No output map is produced. The results of doCheckForOK are read from
        // columnToValueMappingOfPosmas, posLineList and pospayList.
        return null;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Constructors">

    public PosReturnDialog() {
        super("Return Select");
        // preInit must run before initComponents and postInit, because postInit reads charset,
        // user and org from the home variable when it configures the LOV button and registers the
        // query parameters.
        preInit(null);
        initComponents();
        // Closing is routed through the window listener so doFormWindowClosing can release the
        // rendering convertor and clear all three table models.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // This runs after initComponents, whose final pack() has already fixed the dialog size, so
        // the centring on screen uses the final dimensions.
        setLocationRelativeTo(null);
        // postInit must come after initComponents, because it swaps the models of the three tables
        // that initComponents creates.
        postInit();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Public methods">
    public Map<String, Object> columnToValueMappingOfPosmas = null;
    /**
     * Each entry doCheckForOK adds is the line model's row mapping for a ticked line, with
     * FINAL_STK_QTY, FINAL_NET_PRICE and FINAL_LINE_TOTAL added and, when a stock master exists,
     * VIP_POINT_COEF and RAE_FLG refreshed.
     */
    public List<Map<String,Object>> posLineList = new ArrayList<Map<String, Object>>();
    /**
     * doCheckForOK fills this with payment-table rows and, for a type H master, with the converted
     * POSPAY beans of the type G document it references. The stored-value return setting can empty
     * it again before doCheckForOK returns.
     */
    public List<Map<String, Object>> pospayList = new ArrayList<Map<String, Object>>();

    /** 是否需要打印付款信息*/
    public boolean needPayDetial = true;

    /** 单据是否为领券码H*/
    public boolean isCollection = false;

    /**
     * Returns the field itself, not a copy, so changes a caller makes through this reference are
     * seen by the dialog's later message lookups and queries.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }
        // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Internal methods">

    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // With no home variable passed in, org and location come from the POS setting and charset
        // and user from the shared session; otherwise all four are copied from the caller's
        // variable.
        if (applicationHomeVariable == null) {
            this.applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
            this.applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
            this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
            this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
            this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());
        }
        // The app code is always set from getAppCode(), whichever branch ran, so the registered
        // APP_CODE parameter and message lookups use it.
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
    }
    /**   
     * 设置数量，单价，税额等单据的格式
     */
    private void postInit() {
        try {
            // Each formatter type is created once here and shared by every column, in all three
            // tables, that is registered with it.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            FormattingRenderingConvertor lineTotalTaxFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);
            // The MIN_PRICE convertor wraps the unit-price formatter and is given the home
            // variable and the key MINPRICE. It therefore depends on preInit having filled the
            // home variable before postInit runs.
            ConcealedRenderingConvertor minPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable,"MINPRICE",unitPriceFormattingRenderingConvertor);
            // The return-online setting decides whether all three tables query through the online
            // or the offline data model. The three always use the same mode, so master, line and
            // payment rows come from one source.
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnOnline)){
                EpbTableModel.intrudeTableWithOnlineDataModel(posmasTable);
                EpbTableModel.intrudeTableWithOnlineDataModel(poslineTable);
                EpbTableModel.intrudeTableWithOnlineDataModel(pospayTable);
            } else {
                EpbTableModel.intrudeTableWithOfflineDataModel(posmasTable);
                EpbTableModel.intrudeTableWithOfflineDataModel(poslineTable);
                EpbTableModel.intrudeTableWithOfflineDataModel(pospayTable);
            }
            // The tables only hold EpbTableModels from this point on. Every later cast of
            // getModel() to EpbTableModel depends on this step having run.
            final EpbTableModel posmasEpbTableModel = (EpbTableModel) posmasTable.getModel();
            // The toolbar is bound to the model fetched after the swap, so its actions work on the
            // EpbTableModel and not on the placeholder from initComponents.
            posmasEpbTableToolBar.registerEpbTableModel(posmasEpbTableModel);
            // Code columns are rendered through SystemConstantRenderingConvertor keyed by table
            // name and column name. Here the key is POSMAS, and the line table below uses POSLINE.
            posmasEpbTableModel.registerRenderingConvertor("TRANS_TYPE", new SystemConstantRenderingConvertor("POSMAS", "TRANS_TYPE"));
            posmasEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("POSMAS", "STATUS_FLG"));
            posmasEpbTableModel.registerRenderingConvertor("EINV_TYPE", new SystemConstantRenderingConvertor("POSMAS", "EINV_TYPE"));
            posmasEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            posmasEpbTableModel.registerRenderingConvertor("REF_DOC_DATE", dateFormattingRenderingConvertor);
            posmasEpbTableModel.registerRenderingConvertor("CLOSE_DATE", dateFormattingRenderingConvertor);
            posmasEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            posmasEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            // Key and count columns (REC_KEY, MAS_NO, and later LINE_COUNT and PAY_COUNT) use the
            // line-number formatter rather than the amount formatter.
            posmasEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            posmasEpbTableModel.registerRenderingConvertor("MAS_NO", lineNumberFormattingRenderingConvertor);
            // Every money column of the master, from LUMPSUM_DISC to ROUND_AMT, shares the one
            // amount formatter created above, so changing that formatter's type changes them all
            // at once.
            posmasEpbTableModel.registerRenderingConvertor("LUMPSUM_DISC", amountFormattingRenderingConvertor);
            posmasEpbTableModel.registerRenderingConvertor("TOTAL_DEPOSIT", amountFormattingRenderingConvertor);
            posmasEpbTableModel.registerRenderingConvertor("RECEIVABLE", amountFormattingRenderingConvertor);
            posmasEpbTableModel.registerRenderingConvertor("RECEIVE", amountFormattingRenderingConvertor);
            posmasEpbTableModel.registerRenderingConvertor("CHANGE", amountFormattingRenderingConvertor);
            posmasEpbTableModel.registerRenderingConvertor("PAY_MONEY", amountFormattingRenderingConvertor);
            posmasEpbTableModel.registerRenderingConvertor("BEFORE_DISC", amountFormattingRenderingConvertor);
            posmasEpbTableModel.registerRenderingConvertor("TOTAL_DISC", amountFormattingRenderingConvertor);
            posmasEpbTableModel.registerRenderingConvertor("TOTAL_NET", amountFormattingRenderingConvertor);
            posmasEpbTableModel.registerRenderingConvertor("TOTAL_TAX", amountFormattingRenderingConvertor);
            posmasEpbTableModel.registerRenderingConvertor("GRANT_TOTAL", amountFormattingRenderingConvertor);
            posmasEpbTableModel.registerRenderingConvertor("GRANT_TOTAL_DEPOSIT", amountFormattingRenderingConvertor);
            posmasEpbTableModel.registerRenderingConvertor("TOTAL_PTS", amountFormattingRenderingConvertor);
            posmasEpbTableModel.registerRenderingConvertor("CUM_PTS", amountFormattingRenderingConvertor);
            posmasEpbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
            posmasEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            posmasEpbTableModel.registerRenderingConvertor("LINE_COUNT", lineNumberFormattingRenderingConvertor);
            posmasEpbTableModel.registerRenderingConvertor("PAY_COUNT", lineNumberFormattingRenderingConvertor);
            posmasEpbTableModel.registerRenderingConvertor("VIP_DISC", amountFormattingRenderingConvertor);
            posmasEpbTableModel.registerRenderingConvertor("VIP_POINT_COEF", amountFormattingRenderingConvertor);
            posmasEpbTableModel.registerRenderingConvertor("ROUND_AMT", amountFormattingRenderingConvertor);

            // The line model is held in a final local because the data-model listener registered
            // below reads it each time a line query finishes.
            final EpbTableModel poslineEpbTableModel = (EpbTableModel) poslineTable.getModel();
            poslineEpbTableToolBar.registerEpbTableModel(poslineEpbTableModel);
            poslineEpbTableModel.registerRenderingConvertor("TRANS_TYPE", new SystemConstantRenderingConvertor("POSLINE", "TRANS_TYPE"));
            // LINE_TYPE codes are looked up under the SOLINE table key, unlike TRANS_TYPE and
            // DISC_TYPE, which use POSLINE.
            poslineEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SOLINE", "LINE_TYPE"));
            poslineEpbTableModel.registerRenderingConvertor("DISC_TYPE", new SystemConstantRenderingConvertor("POSLINE", "DISC_TYPE"));
            // All the *_NAME columns share the one poslineRenderingConvertor field. refreshPosline
            // selects them as aliases of the id columns, for example UOM_ID AS UOM_ID_NAME, so
            // this convertor receives id values. doFormWindowClosing closes it.
            poslineEpbTableModel.registerRenderingConvertor("UOM_ID_NAME", poslineRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", poslineRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", poslineRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", poslineRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", poslineRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", poslineRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("ORG_NAME", poslineRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("LOC_NAME", poslineRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("STORE_NAME", poslineRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("ACC_REC_KEY", lineNumberFormattingRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("STK_REC_KEY", lineNumberFormattingRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("DEPOSIT", amountFormattingRenderingConvertor);
            // STK_QTY and RTN_QTY use the quantity formatter. Their difference, loaded as
            // LEFT_RTN_QTY, is what the line query filters on to keep only lines with quantity
            // left.
            poslineEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("RTN_QTY", quantityFormattingRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("ORI_LIST_PRICE",unitPriceFormattingRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("ORI_DISC_NUM",lineNumberFormattingRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("ORI_NET_PRICE",unitPriceFormattingRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("CAM_PRICE", unitPriceFormattingRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("MIN_PRICE", unitPriceFormattingRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("VIP_DISC", amountFormattingRenderingConvertor);
            // The line totals before and after discount and the net total use the line-total
            // formatter, while LINE_TAX uses the separate line-total-tax formatter.
            poslineEpbTableModel.registerRenderingConvertor("LINE_TOTAL", lineTotalFormattingRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("LINE_TOTAL_AFTDISC", lineTotalFormattingRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("LINE_TAX", lineTotalTaxFormattingRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("LINE_TOTAL_NET", lineTotalFormattingRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("PTS", amountFormattingRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("MIN_PRICE", minPriceConcealedRenderingConvertor);
            poslineEpbTableModel.registerRenderingConvertor("PTS", lineNumberFormattingRenderingConvertor);


            // The payment model gets only date, key and money formatters and no editable column,
            // so payment rows are view-only in this dialog.
            final EpbTableModel pospayEpbTableModel = (EpbTableModel) pospayTable.getModel();
            pospayEpbTableToolBar.registerEpbTableModel(pospayEpbTableModel);
            pospayEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            pospayEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            pospayEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            pospayEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            pospayEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            pospayEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            pospayEpbTableModel.registerRenderingConvertor("MAS_NO", lineNumberFormattingRenderingConvertor);
            pospayEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            // PAY_CURR_MONEY is formatted for display, and doCheckForOK strips grouping commas
            // from it before testing whether a payment is zero.
            pospayEpbTableModel.registerRenderingConvertor("PAY_MONEY", amountFormattingRenderingConvertor);
            pospayEpbTableModel.registerRenderingConvertor("PAY_RECEIVE", amountFormattingRenderingConvertor);
            pospayEpbTableModel.registerRenderingConvertor("PAY_CHANGE", amountFormattingRenderingConvertor);
            pospayEpbTableModel.registerRenderingConvertor("PAY_CURR_MONEY", amountFormattingRenderingConvertor);
            pospayEpbTableModel.registerRenderingConvertor("PAY_CURR_RATE", currencyRateFormattingRenderingConvertor);
            pospayEpbTableModel.registerRenderingConvertor("ROUND_AMT", amountFormattingRenderingConvertor);

            // explicitly set common variables for LOV buttons
            shopIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            // The LOV button reads the user and org from applicationHomeVariable, so preInit must
            // have run. The button itself was created in initComponents with LOV id POSSHOP2 and
            // linked to shopIdTextField.
            shopIdLovButton.setSpecifiedParaId(applicationHomeVariable.getHomeUserId());
            shopIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // CHK_FLG is the only column made editable. It is the per-line tick that decides which
            // lines go into the return.
            poslineEpbTableModel.setColumnEditable("CHK_FLG", true);
            // A plain JCheckBox serves as the editor component, so a click on the CHK_FLG cell
            // toggles a Boolean value.
            poslineEpbTableModel.registerEditorComponent("CHK_FLG", new JCheckBox());
            // This listener has empty bodies. Edits of CHK_FLG are handled by
            // poslineTableCellEditorListener, which setupListeners adds to the same default
            // editor.
            poslineTable.getDefaultEditor(Object.class).addCellEditorListener(new CellEditorListener() {
                public void editingStopped(ChangeEvent e) {

                }

                public void editingCanceled(ChangeEvent e) {
                }
            });
            // Only dataModelWorkDone has a body. The other four events of the line data model are
            // received and ignored.
            poslineEpbTableModel.getDataModel().addDataModelListener(new DataModelListener() {

                public void dataModelContentChanged(DataModelEvent dataModelEvent) {
                }

                public void dataModelStructureChanged(DataModelEvent dataModelEvent) {
                }

                public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
                }

                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                }

                // Each time a line query finishes, every loaded line is ticked, so a newly
                // selected document starts with all of its returnable lines selected.
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    try {
                        // The loop reads the row count again on each pass and walks the model rows
                        // in order, so every row present when the query finished is ticked.
                        for (int i = 0; i < poslineEpbTableModel.getRowCount(); i++) {
                            Map<String, Object> columnToValueMapping = poslineEpbTableModel.getColumnToValueMapping(i);
                             columnToValueMapping.put("CHK_FLG", true);
                             // The changed mapping is written back with setRow so the table shows
                             // the tick. The query itself loads CHK_FLG as the text 'Y', and this
                             // step replaces it with Boolean true, which the casts in doCheckForOK
                             // expect.
                             poslineEpbTableModel.setRow(i, columnToValueMapping);
                        }
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
            // Triggers and listeners are attached after the models are swapped in, so they bind to
            // the EpbTableModels and not to the placeholders.
            setupTriggers();
            setupListeners();

            // Each model gets CHARSET, ORG_ID, LOC_ID, APP_CODE and USER_ID as query parameters,
            // taken from the home variable that preInit filled.
            registerParameters(posmasEpbTableModel);
            registerParameters(poslineEpbTableModel);
            registerParameters(pospayEpbTableModel);
            // UI properties are applied for the home user once all components and models exist.
            // The script-generation provider is then attached to the whole dialog.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);

            // Input verifiers are set up only after the LOV button has been given its charset,
            // user and org, because the verifier for shopIdTextField works through that button.
            setupInputVerifiers();

            // The initial search covers documents dated from today, with no upper date bound and
            // the "Select All" box ticked.
            dateFromDatePicker.setDate(new Date());
            // Ticking Select All at start matches the state dataModelWorkDone produces, where
            // every loaded line is ticked.
            selectionCheckBox.setSelected(true);

            // initComponents bound shopIdTextField to shopNameTextField, so setting the shop id
            // here makes the binding fill the shop name through its converter. The next line then
            // overwrites that name with the name from the POS setting, which is the text left
            // showing.
            shopIdTextField.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
            shopNameTextField.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.shopName);
            // Unless cross-shop returns are enabled, the shop filter stays fixed to this
            // terminal's shop.
            if(!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCrossReturnCont)){
                shopIdTextField.setEditable(false);
                // Disabling the LOV as well as the text field stops the shop id from being changed
                // either by typing or by picking from the list.
                shopIdLovButton.setEnabled(false);
            }
           EpbApplicationUtility.customizeSplitPane(splitPane);
        } catch (Throwable throwable) {
            // If any step throws, the remaining steps are skipped and construction still
            // completes. A failure before the model swap leaves the placeholder models, so the
            // later EpbTableModel casts fail inside their own catch blocks.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupTriggers() {
        // The OK and Exit buttons are handed to PosDialog helpers. The buttons' own action
        // listeners from initComponents call methods with empty bodies.
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        // This step needs every focusable component to exist already, which is why setupTriggers
        // is called from postInit, after initComponents.
        super.addKeyListenerForAllFocusableComponent(); 
        // With the return-by-document setting on, the search is forced to an exact match on the
        // first document id, and the second document-id range field is disabled.
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetDoc)) {
            // "=" is also the first entry of docIdComboBox. Setting it explicitly and then
            // disabling the box keeps it at "=" even if the selection had been changed.
            docIdComboBox.setSelectedItem("=");
            docIdComboBox.setEnabled(false);
            // With docId2ComboBox disabled and docId2TextField read-only, the upper document-id
            // bound can no longer be entered, so only the exact document id entered in
            // docIdTextField restricts the search.
            docId2ComboBox.setEnabled(false);
            docId2TextField.setEditable(false);
        }
    }
    
    private void postSetParameters() {
    }

    /**
     * Each model gets the same five parameters. Because each call has its own try block, a failure
     * while registering on one model does not stop the other two from being registered.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            // The values are read from the home variable at the moment of the call, so a later
            // change to the home variable is not reflected in what was registered here.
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

    private void setupInputVerifiers() {
        // Ties shopIdTextField to the shop LOV button through EpbFunctionProvider.
        EpbFunctionProvider.provideValidateFromListFunctionFor(shopIdTextField, shopIdLovButton);
    }

    private void setupListeners() {
        try {
            // editingStopped casts the event source to EpbCellEditor. Any other source throws
            // inside its try block and is shown as an exception message.
            poslineTable.getDefaultEditor(Object.class).addCellEditorListener(poslineTableCellEditorListener);
            // A new master selection clears the line and payment tables and reloads both for the
            // selected document.
            posmasTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    try {
                        // Events fired while the selection is still adjusting are ignored, so one
                        // click causes one reload and not several.
                        if (e.getValueIsAdjusting()){
                            return;
                        }
                        ((EpbTableModel) poslineTable.getModel()).cleanUp();
                        ((EpbTableModel) pospayTable.getModel()).cleanUp();
                        // Both refresh methods return early unless exactly one master row is
                        // selected. After a multi-row selection, the line and payment tables
                        // therefore stay empty following the cleanUp calls.
                        refreshPospay();
                        refreshPosline();
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
            // One listener handles clicked, pressed and released events through the same action
            // method, and it keeps its own lastModelIndex.
            posmasTable.addMouseListener(new java.awt.event.MouseAdapter() {

                @Override
                public void mouseClicked(MouseEvent e) {
                    // A double-click delivers events with a click count of 2 to more than one of
                    // these handlers, and lastModelIndex makes only the first of them count.
                    action(e);
                }

                @Override
                public void mousePressed(MouseEvent e) {
                    action(e);
                }

                @Override
                public void mouseReleased(MouseEvent e) {
                    action(e);
                }

                // A double-click on a single selected row only records that row's model index. A
                // repeat on the same row returns early, and nothing else is done with the row.
                private void action(MouseEvent mouseEvent) {
                    try {
                        if (!mouseEvent.isPopupTrigger()) {
                            // Single clicks and popup triggers fall straight through. Only a click
                            // count of exactly 2 reaches the checks below.
                            if (mouseEvent.getClickCount() == 2) {
                                // Exactly one row must be selected, and the click must land on
                                // that row. This excludes double-clicks on empty space or on
                                // another row during a multi-select.
                                if (posmasTable.getSelectedRows() == null || posmasTable.getSelectedRows().length != 1) {
                                    return;
                                }
                                if (posmasTable.rowAtPoint(mouseEvent.getPoint()) != posmasTable.getSelectedRow()) {
                                    return;
                                }
                                // Only the first selected view row is used. The earlier check has
                                // already ensured that it is the only selected row.
                                int viewIndex = posmasTable.getSelectedRows()[0];
                                // The view index is converted to a model index, because sorting or
                                // filtering can make the two differ.
                                int modelIndex = posmasTable.convertRowIndexToModel(viewIndex);
                                if (!(viewIndex >= 0 && viewIndex < posmasTable.getRowCount())) {
                                    return;
                                }
                                if (!(modelIndex >= 0 && modelIndex < posmasTable.getModel().getRowCount())) {
                                    return;
                                }
                                // For example, double-clicking model row 4 twice in a row records
                                // 4 the first time and returns early the second time, until a
                                // different row is double-clicked.
                                if (modelIndex == lastModelIndex) {
                                    return;
                                }
                                lastModelIndex = modelIndex;
                            }
                        }
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }

                // Starting at -1, which no valid model index can equal, lets the first valid
                // double-click pass the repeat check.
                private int lastModelIndex = -1;
            });
            // A single listener instance is shared by both document-id fields, so an edit in
            // either field applies the same date-reset rule.
            final javax.swing.event.DocumentListener documentListener = new javax.swing.event.DocumentListener() {

                @Override
                public void insertUpdate(javax.swing.event.DocumentEvent e) {
                    action();
                }

                @Override
                public void removeUpdate(javax.swing.event.DocumentEvent e) {
                    action();
                }

                @Override
                public void changedUpdate(javax.swing.event.DocumentEvent e) {
                    action();
                }

                // Whenever either document-id field changes, the date filter is reset. If either
                // field is empty, the range goes back to today onwards. If either field has text,
                // both dates are cleared, so a document-id search is not cut short by the default
                // date.
                private void action() {
                    if ((docIdTextField.getText() == null || docIdTextField.getText().length() == 0) || (docId2TextField.getText() == null || docId2TextField.getText().length() == 0)) {
                        dateFromDatePicker.setDate(new Date());
                        dateToDatePicker.setDate(null);
                    }
                    // When one document-id field is filled and the other is empty, both blocks
                    // run, and this second block wins, leaving both dates null.
                    if ((docIdTextField.getText() != null && docIdTextField.getText().length() != 0)|| (docId2TextField.getText() != null && docId2TextField.getText().length() != 0)) {
                        dateFromDatePicker.setDate(null);
                        dateToDatePicker.setDate(null);
                    }
                }
            };
            // The listener stays registered on docId2TextField even when setupTriggers has made
            // that field read-only, and it still reacts to changes made to the field's text.
            docIdTextField.getDocument().addDocumentListener(documentListener);
            docId2TextField.getDocument().addDocumentListener(documentListener);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Validates the selected document and lines before the return goes ahead. On success it fills
     * columnToValueMappingOfPosmas, posLineList and pospayList for the caller, and it may set
     * isCollection and needPayDetial. It returns false after showing a message, or after showing
     * any exception.
     */
    public boolean doCheckForOK() {
        // Every failure inside this block, including parse errors and failed remote calls, ends in
        // the catch at the end, which shows the exception and returns false.
        try {
            final EpbTableModel posmasEpbTableModel = (EpbTableModel) posmasTable.getModel();
            final EpbTableModel poslineEpbTableModel = (EpbTableModel) poslineTable.getModel();
            final EpbTableModel pospayEpbTableModel = (EpbTableModel) pospayTable.getModel();
            // At least one master row must be selected. Only the first selected row is used.
            if (posmasTable.getSelectedRowCount() == 0) {
                // No message is shown in this case. The method simply returns false.
                return false;
            }
            // The line and payment tables are only loaded for a single selection. With several
            // master rows selected, the line table is empty and the check below shows MSG_ID_6.
            int viewIndex = posmasTable.getSelectedRows()[0];
            int modelIndex = posmasTable.convertRowIndexToModel(viewIndex);
            if (!(viewIndex >= 0 && viewIndex < posmasTable.getRowCount())) {
                return false;
            }
            if (!(modelIndex >= 0 && modelIndex < posmasTable.getModel().getRowCount())) {
                return false;
            }
            // The selected document must have at least one loaded line.
            if (poslineTable.getRowCount() == 0) {
                // Messages in this class are looked up by charset, app code, class simple name and
                // a message id, with the English text passed alongside. The same texts appear as
                // the MSG_ID constants at the end of the class.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosReturnDialog.class.getSimpleName(), "MSG_ID_6", "No items for return!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
            // hasItems is set only by ticked lines of type S, N or C. Ticked points,
            // head-discount, VIP-discount or discount-amount lines never make the document
            // returnable on their own.
            boolean hasItems = false;
            // This first pass covers every loaded line, ticked or not, so the campaign and
            // back-end blocks apply to the whole document and not only to the chosen lines.
            for (int i = 0; i < poslineEpbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = poslineEpbTableModel.getColumnToValueMapping(i);
                // Missing SRC_CODE or MC_ID is treated as an empty string, so the campaign and
                // back-end checks below skip that line.
                String srcCode = columnToValueMapping.get("SRC_CODE") == null? "" :columnToValueMapping.get("SRC_CODE").toString();
                String mcId = columnToValueMapping.get("MC_ID") == null? "" :columnToValueMapping.get("MC_ID").toString(); 
                // When the campaign-no-return setting is on, any line with a non-blank MC_ID
                // blocks the whole document, whether or not the line is ticked.
                if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCamnoreturn) && mcId != null && mcId.trim().length() !=0){
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosReturnDialog.class.getSimpleName(), "MSG_ID_10", "Disallow Return for Campaign Transacations!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return false;
                }
                // When the back-end no-return setting is on, a line whose source code is MPOSN or
                // MPOSAN blocks the whole document.
                if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMposnoreturn)&&srcCode != null && srcCode.trim().length() !=0){
                    // The source code must match MPOSN or MPOSAN exactly. The earlier trim test
                    // only makes sure it is not blank, and the comparison itself is made on the
                    // untrimmed value.
                    if(MPOSN.equals(srcCode) || MPOSAN.equals(srcCode)){
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosReturnDialog.class.getSimpleName(), "MSG_ID_11", "Disallow Return for Backend POS Transacations!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
                    }
                }
                // An unset CHK_FLG counts as unticked.
                Boolean chkFlg = columnToValueMapping.get("CHK_FLG") == null ? false : (Boolean) columnToValueMapping.get("CHK_FLG");
                // The cast assumes CHK_FLG holds a Boolean, which dataModelWorkDone, the CHK_FLG
                // editor and the Select All handler put there. Any other type throws and ends in
                // the generic exception path.
                if (chkFlg) {
                    // DOC_ID is the line's own document id. It becomes the SRC_DOC_ID that earlier
                    // return lines must carry to be counted against this line.
                    String docId = columnToValueMapping.get("DOC_ID") == null ? "" : columnToValueMapping.get("DOC_ID").toString();
                    // A missing TRACE_REC_KEY becomes an empty string, which fails the length test
                    // below, so such a line counts as returnable without querying earlier returns.
                    String traceRecKey = columnToValueMapping.get("TRACE_REC_KEY") == null ? "" : columnToValueMapping.get("TRACE_REC_KEY").toString();
                    // A line with no LINE_TYPE is treated as a stock item.
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? STOCK_ITEM : columnToValueMapping.get("LINE_TYPE").toString();
                    // STK_QTY may come back as display text with grouping commas, so the commas
                    // are removed before parsing. For example, "1,200" is read as 1200.
                    BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
                    // Only ticked stock, non-stock and charge lines with a positive quantity and a
                    // trace key go through the earlier-returns check. Any other ticked line of
                    // those three types counts as returnable straight away.
                    if (traceRecKey != null && traceRecKey.length() > 0 && (STOCK_ITEM.equals(lineType) || NONSTOCK_ITEM.equals(lineType) || CHARGE_ITEM.equals(lineType)) && stkQty.compareTo(BigDecimal.ZERO) > 0) {
                        //已有退货记录时，仅当原数量大于已退数量才可退
                        List<Posline> poslines = EpbApplicationUtility.getEntityBeanResultList(Posline.class, "SELECT * FROM POSLINE WHERE TRACE_REC_KEY = ? AND SRC_DOC_ID = ? AND TRANS_TYPE = 'E' AND EXISTS(SELECT 1 FROM POSMAS WHERE DOC_ID = POSLINE.DOC_ID AND STATUS_FLG != 'A')", Arrays.asList(traceRecKey, docId));
                        // Each matching row is an earlier return line, with TRANS_TYPE 'E', that
                        // points back to this line through TRACE_REC_KEY and to this document
                        // through SRC_DOC_ID, and whose master does not have STATUS_FLG 'A'.
                        if (!poslines.isEmpty()) {
                            BigDecimal totalReturnQty = BigDecimal.ZERO;
                            for (Posline posline : poslines) {
                                // The earlier return quantities are summed as stored, so the total
                                // is negative when they are stored as negatives.
                                totalReturnQty = totalReturnQty.add(posline.getStkQty());
                            }
                            // Return quantities are stored as negatives, so the sum is compared by
                            // its absolute value. For example, a sold quantity of 5 with earlier
                            // returns of -2 and -3 gives |-5| = 5, which is not less than 5, so
                            // that line adds nothing.
                            if (stkQty.compareTo(totalReturnQty.abs()) > 0) {
                                // For example, a sold quantity of 5 with one earlier return of -2
                                // gives |-2| = 2, and 5 > 2 makes the line returnable.
                                hasItems = true;
                            }
                        } else {
                            // A ticked line with no earlier return lines found counts as
                            // returnable at once.
                            hasItems = true;
                        }
                    } else if (STOCK_ITEM.equals(lineType) || NONSTOCK_ITEM.equals(lineType) || CHARGE_ITEM.equals(lineType)) {
                        hasItems = true;
                    }
                }
            }
            // At least one ticked line must still have quantity left to return. If none does, the
            // user is asked to select items.
            if (!hasItems) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosReturnDialog.class.getSimpleName(), "MSG_ID_7", "Please select items for return first!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
            // The master mapping of the selected row drives the rest of the method. Its TRANS_TYPE
            // picks the checks below, and its DOC_ID and TAX_INV_NO feed the payment and invoice
            // steps.
            Map<String, Object> columnToValueMapping = posmasEpbTableModel.getColumnToValueMapping(modelIndex);
            // A type H master document marks this return as a collection return. The flag is only
            // ever set to true here and is never reset.
            if("H".equals(columnToValueMapping.get("TRANS_TYPE"))){
                isCollection = true;
            }
            // For master types A, B and H, an unticked line turns off needPayDetial. A ticked line
            // with a negative quantity blocks the return, unless it is a points, head discount,
            // VIP discount, discount amount, non-stock or charge line.
            if("A".equals(columnToValueMapping.get("TRANS_TYPE")) || "B".equals(columnToValueMapping.get("TRANS_TYPE")) || "H".equals(columnToValueMapping.get("TRANS_TYPE"))){
                // This second pass runs only for masters of type A, B or H and again goes over all
                // loaded lines.
                for (int i = 0; i < poslineEpbTableModel.getRowCount(); i++) {
                        Map<String, Object> resultList = poslineEpbTableModel.getColumnToValueMapping(i);
                        Boolean chkFlg = resultList.get("CHK_FLG") == null ? false : (Boolean) resultList.get("CHK_FLG");
                        if(!chkFlg){
                            // One unticked line is enough for needPayDetial to become false, and
                            // it is never set back to true here.
                            needPayDetial = false;
                        }else{
                            // STK_QTY is parsed through string concatenation, so a null value
                            // becomes the text "null", which throws and ends in the generic
                            // exception path.
                            if ((new BigDecimal(resultList.get("STK_QTY") + "").signum() == -1) && (!POINTS_ITEM.equals(resultList.get("LINE_TYPE")) && (!HEADDISC_ITEM.equals(resultList.get("LINE_TYPE"))) && (!VIPDISC_ITEM.equals(resultList.get("LINE_TYPE"))) && (!DISCAMOUT_ITEM.equals(resultList.get("LINE_TYPE"))) && (!NONSTOCK_ITEM.equals(resultList.get("LINE_TYPE"))) && (!CHARGE_ITEM.equals(resultList.get("LINE_TYPE"))))){
                                // For example, a ticked S line with STK_QTY -1 stops the return
                                // with MSG_ID_4, while a ticked X line with STK_QTY -1 passes this
                                // check.
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosReturnDialog.class.getSimpleName(), "MSG_ID_4", "You can not choose this document for return!", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                return false;
                            }
                        }
                }
            }

            // canReturn is only set inside the A, B and H branch below. The line types excluded
            // from it are the points lines.
            boolean canReturn = false;

            // For master types A, B and H, canReturn becomes true once any non-points line has
            // RTN_QTY different from STK_QTY. Any line that has already been partly returned
            // (RTN_QTY not zero) turns off needPayDetial.
            if("A".equals(columnToValueMapping.get("TRANS_TYPE")) || "B".equals(columnToValueMapping.get("TRANS_TYPE")) || "H".equals(columnToValueMapping.get("TRANS_TYPE"))){
                // This third pass also looks at every loaded line, whether ticked or not.
                for (int i = 0; i < poslineEpbTableModel.getRowCount(); i++) {
                    Map<String, Object> stringObjectMap = poslineEpbTableModel.getColumnToValueMapping(i);
                    // Like STK_QTY above, RTN_QTY is parsed from its text, so a null value throws
                    // and ends in the generic exception path. For example, RTN_QTY -1 on any line
                    // turns needPayDetial off, while RTN_QTY 0 leaves it unchanged.
                    if (new BigDecimal(stringObjectMap.get("RTN_QTY") + "").signum() != 0) {
                        needPayDetial = false;
                    }
                    // refreshPosline only loads lines where ABS(STK_QTY) is greater than
                    // ABS(RTN_QTY), so on those lines RTN_QTY cannot equal STK_QTY. Any such
                    // loaded non-points line therefore sets canReturn.
                    if (new BigDecimal(stringObjectMap.get("RTN_QTY") + "").compareTo(new BigDecimal(stringObjectMap.get("STK_QTY") + "")) != 0 && !POINTS_ITEM.equals(stringObjectMap.get("LINE_TYPE"))) {
                        canReturn = true;
                    }
                    if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvColSellCont)) { //disable return processing record
                        // The stored-value check applies only to lines whose STK_ID equals one of
                        // the two stock ids configured for stored-value collection and redemption.
                        if (stringObjectMap.get("STK_ID") != null && (stringObjectMap.get("STK_ID").equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvColNoStkId) || stringObjectMap.get("STK_ID").equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvColNoStkIdRedeem))) {
                            // REF2 is read as the stored-value status and REF1 as the voucher id.
                            // Both are cast to String, so a value of another type throws into the
                            // generic exception path.
                            String svStatus = (String) stringObjectMap.get("REF2");
                            String svId = (String) stringObjectMap.get("REF1");
                            if ("active".equals(svStatus) && svId != null && svId.length() != 0) {
                                // A stored-value line marked "active" may only be returned if its
                                // voucher exists in SVMAS with status B. Otherwise the voucher id
                                // is shown and the return is refused.
                                List<Object> svent = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SVMAS WHERE SV_ID = ? AND STATUS_FLG = 'B'", new Object[]{svId}, Svmas.class);
                                // The query is run remotely. An empty result means no SVMAS row
                                // with this SV_ID has status B.
                                if (svent.isEmpty()){
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosReturnDialog.class.getSimpleName(), "MSG_ID_13", "The voucher is not issue, Disallow return", null);
                                    // The voucher id is appended after "->" so the operator can
                                    // see which voucher blocked the return.
                                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + "->" + svId, epMsg.getMsgTitle());
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
            
            // For master types other than A, B and H, the loop above never runs, so canReturn
            // stays false and the dialog always refuses with "no quantity".
            if (!canReturn) {
                // For example, a master of type G reaches this point with canReturn still false
                // and is refused with this message.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosReturnDialog.class.getSimpleName(), "MSG_ID_5", "No quantity are aviable for return!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            } else {
                // The master mapping is kept in a public field for the caller. Its SHOP_ID may be
                // rewritten below.
                columnToValueMappingOfPosmas = posmasEpbTableModel.getColumnToValueMapping(modelIndex);
                // Concatenating with "" turns a missing SHOP_ID into the text "null". That text
                // differs from the terminal's shop id, so such a document gets the terminal's shop
                // and REF_SHOP_ID "null".
                String oriShopId = columnToValueMappingOfPosmas.get("SHOP_ID")+"";
                // An online-shop document returned through the return API keeps its own shop. Any
                // other document from a different shop is moved to this terminal's shop, with the
                // original id kept in REF_SHOP_ID.
                if(!("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEnableReturnApi) && oriShopId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.onlineShopId))){
                    // For example, a document from shop S2 returned at a terminal whose shop is
                    // S1, with the return API off, ends up with SHOP_ID S1 and REF_SHOP_ID S2.
                    if(!oriShopId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId)){
                        columnToValueMappingOfPosmas.put("SHOP_ID", EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
                        columnToValueMappingOfPosmas.put("SHOP_NAME", EpbPosGlobal.epbPoslogic.epbPosSetting.shopName);
                        columnToValueMappingOfPosmas.put("REF_SHOP_ID",oriShopId);
                    }
                }
                // This fourth pass processes only ticked lines. Every line that reaches
                // posLineList has already passed the checks in the earlier passes.
                for (int i = 0; i < poslineEpbTableModel.getRowCount(); i++) {
                    Map<String, Object> stringObjectMap = poslineEpbTableModel.getColumnToValueMapping(i);
                    Boolean chkFlg = stringObjectMap.get("CHK_FLG") == null ? false : (Boolean) stringObjectMap.get("CHK_FLG");
                    if (chkFlg) {
                        // STK_ID is cast to String, and a missing value becomes EMPTY, which skips
                        // the stock-master lookup for that line.
                        String stkId = stringObjectMap.get("STK_ID") == null ? "" : (String) stringObjectMap.get("STK_ID");
                        if (! EMPTY.equals(stkId)) {
                            // VIP point coefficient and RAE flag are refreshed from the current
                            // stock master. If no stock master exists, the line keeps the values
                            // it had.
                            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(stkId));
                            // The mapping is changed in place, so the refreshed values are part of
                            // the same map that goes into posLineList.
                            if (stkmas != null) {
                                stringObjectMap.put("VIP_POINT_COEF", stkmas.getVipPointCoef());
                                stringObjectMap.put("RAE_FLG", stkmas.getRaeFlg());
                            }
                        }                        
                        // Each of these numbers is read through EpbPosCommonUtility with ZERO
                        // passed as the last argument.
                        BigDecimal finalQty = EpbPosCommonUtility.getColToValueMappingNumber(stringObjectMap, "STK_QTY", ZERO);
                        BigDecimal netPrice = EpbPosCommonUtility.getColToValueMappingNumber(stringObjectMap, "NET_PRICE", ZERO);

                        //最终小计需加上捆绑促销分摊、整单折扣分摊、VIP折扣分摊
                        BigDecimal lineTotalAftdisc = EpbPosCommonUtility.getColToValueMappingNumber(stringObjectMap, "LINE_TOTAL_AFTDISC", ZERO);
                        BigDecimal lineDistBoundledisc = EpbPosCommonUtility.getColToValueMappingNumber(stringObjectMap, "LINE_DIST_BOUNDLEDISC", ZERO);
                        BigDecimal lineDistBoundlediscTax = EpbPosCommonUtility.getColToValueMappingNumber(stringObjectMap, "LINE_DIST_BOUNDLEDISC_TAX", ZERO);
                        BigDecimal lineDistHeaddisc = EpbPosCommonUtility.getColToValueMappingNumber(stringObjectMap, "LINE_DIST_HEADDISC", ZERO);
                        BigDecimal lineDistHeaddiscTax = EpbPosCommonUtility.getColToValueMappingNumber(stringObjectMap, "LINE_DIST_HEADDISC_TAX", ZERO);
                        BigDecimal lineDistVipdisc = EpbPosCommonUtility.getColToValueMappingNumber(stringObjectMap, "LINE_DIST_VIPDISC", ZERO);
                        BigDecimal lineDistVipdiscTax = EpbPosCommonUtility.getColToValueMappingNumber(stringObjectMap, "LINE_DIST_VIPDISC_TAX", ZERO);
                        // The final line total is the line total after discount plus the allocated
                        // bundle, head and VIP discounts and their taxes. For example, 100 + (-10)
                        // + (-0.5) + 0 + 0 + (-5) + (-0.25) = 84.25.
                        BigDecimal finalTotal = lineTotalAftdisc.add(lineDistBoundledisc).add(lineDistBoundlediscTax).add(lineDistHeaddisc).add(lineDistHeaddiscTax).add(lineDistVipdisc).add(lineDistVipdiscTax);
                        
                        // FINAL_STK_QTY is the line's full STK_QTY, not STK_QTY minus RTN_QTY. The
                        // LEFT_RTN_QTY column loaded by refreshPosline is not read here.
                        stringObjectMap.put("FINAL_STK_QTY",finalQty);

                        // With the return-net-price setting on and any discount allocated, the
                        // return price is recalculated from the final total. Points lines (X) have
                        // all prices and totals set to zero.
                        if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetNetPrice) && finalTotal.compareTo(lineTotalAftdisc) != 0){
                            // The literal "X" is the same code as POINTS_ITEM.
                            if("X".equals(stringObjectMap.get("LINE_TYPE"))){
                                //积分品 单价和小计都为0
                                stringObjectMap.put("LIST_PRICE", BigDecimal.ZERO);
                                stringObjectMap.put("NET_PRICE", BigDecimal.ZERO);
                                stringObjectMap.put("FINAL_NET_PRICE",BigDecimal.ZERO);
                                stringObjectMap.put("FINAL_LINE_TOTAL", BigDecimal.ZERO);
                            }else{
                                //判断退货行小计是否等于最终小计，如不等于，则退货单价不等于原销售单价(此时不能直接采用原单价退货)
                                BigDecimal finalPrice = finalTotal.divide(finalQty, 6, RoundingMode.HALF_UP);
                                // In this branch only the FINAL_* fields change. LIST_PRICE and
                                // NET_PRICE keep their original values.
                                stringObjectMap.put("FINAL_NET_PRICE", finalPrice);
                                stringObjectMap.put("FINAL_LINE_TOTAL",finalTotal); 
                            }                           
                        }else if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetNetPrice) && POINTS_ITEM.equals(stringObjectMap.get("LINE_TYPE"))) {
                            // This branch covers a points line when the return-net-price setting
                            // is on but no discount was allocated, so finalTotal equals
                            // LINE_TOTAL_AFTDISC. It zeroes the same four fields as the points
                            // case above.
                            stringObjectMap.put("LIST_PRICE", BigDecimal.ZERO);
                            stringObjectMap.put("NET_PRICE", BigDecimal.ZERO);
                            stringObjectMap.put("FINAL_NET_PRICE",BigDecimal.ZERO);
                            stringObjectMap.put("FINAL_LINE_TOTAL", BigDecimal.ZERO);
                        }else{
                           // With no allocation, or with the setting off, the original net price
                           // is used as the final price.
                           stringObjectMap.put("FINAL_NET_PRICE",netPrice);
                           stringObjectMap.put("FINAL_LINE_TOTAL",finalTotal); 
                        }
                        // FINAL_LINE_TOTAL is the allocated total at this point, except for
                        // points lines, which keep the zero total set above.
                        if (!("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetNetPrice) && POINTS_ITEM.equals(stringObjectMap.get("LINE_TYPE")))) {
                            stringObjectMap.put("FINAL_LINE_TOTAL", finalTotal); 
                        }
                        // Only ticked lines, now with their FINAL_* fields added, are handed back
                        // in posLineList.
                        posLineList.add(stringObjectMap);
                    }
                }
                // needPayHistory becomes true only for union-pay vendors B and C and is read only
                // in the payment-gathering condition below.
                boolean needPayHistory = false;
                // The master's DOC_ID is used for the partial-return query, for the collection
                // payment lookup and, as docId, for the invoice lookup.
                String collectionDocId = columnToValueMapping.get("DOC_ID")==null?"":columnToValueMapping.get("DOC_ID").toString();
                // Any line of the document that has already been partly returned turns off
                // needPayDetial.
                List<Object> beans = EPBRemoteFunctionCall.pullEntities("SELECT REC_KEY FROM POSLINE WHERE DOC_ID = ? AND RTN_QTY != 0", new Object[]{collectionDocId}, Posline.class);
                // Union-pay vendors B and C always need the payment history, even after a partial
                // return.
                if("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.unionpayVendor)||"C".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.unionpayVendor)){
                    // When this flag is true, payments are still gathered even if the document has
                    // already been partly returned.
                    needPayHistory = true;                    
                }
                // The query lists the document's lines that have a non-zero RTN_QTY. Any row found
                // means the document has already been partly returned.
                if(beans != null && !beans.isEmpty()){
                    needPayDetial = false;
                }
               // Payments are only gathered for a first return, for those vendors, or when
               // combined QR payment is enabled.
               if(beans == null || beans.isEmpty() || (needPayHistory || (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEnablePaymentQrCombinePay))){  
                   // For a collection document (H), the payments are read from the type G document
                   // that it references, online or offline to match the return-online setting.
                   if ("H".equals(columnToValueMapping.get("TRANS_TYPE"))) {
                        // The H branch fills pospays from one of two sources depending on the
                        // return-online setting, and both use the same SQL.
                        List<Pospay> pospays;

                        // Online mode pulls remote entities and copies them into a typed list.
                        // Offline mode reads entity beans through EpbApplicationUtility.
                        if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnOnline)){
                            pospays = new ArrayList<>();
                            // The subquery finds the type G document named in the H master's
                            // REF_DOC_ID and loads that document's payments.
                            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSPAY WHERE DOC_ID IN (SELECT B.DOC_ID FROM POSMAS A, POSMAS B WHERE A.DOC_ID = ? AND A.REF_DOC_ID = B.DOC_ID AND B.TRANS_TYPE = 'G')", new Object[]{collectionDocId}, Pospay.class);
                            if(entities != null && !entities.isEmpty()){
                                for (Object entity : entities) {
                                    // Each pulled Object is cast to Pospay before being added.
                                    pospays.add((Pospay) entity);
                                }
                                // The pulled list is cleared only after its entities have been
                                // copied into pospays.
                                entities.clear();
                            }
                        }else{
                            pospays = EpbApplicationUtility.getEntityBeanResultList(Pospay.class, "SELECT * FROM POSPAY WHERE DOC_ID IN (SELECT B.DOC_ID FROM POSMAS A, POSMAS B WHERE A.DOC_ID = ? AND A.REF_DOC_ID = B.DOC_ID AND B.TRANS_TYPE = 'G')", Arrays.asList(collectionDocId));
                        }
                        // Payments of the referenced G document are added before any rows of the H
                        // master's own payment table.
                        if (pospays.isEmpty() == false) {
                            for (Pospay pospay : pospays) {
                                // Each Pospay bean is converted to a column-to-value map so it has
                                // the same shape as the payment-table rows added later.
                                Map<String, Object> payMapping = EpbBeansUtility.toColumnToValueMapping(pospay);
                                //本行金额为0则不取
                                if (BigDecimal.ZERO.compareTo(new BigDecimal(payMapping.get("PAY_CURR_MONEY").toString().replaceAll(",", ""))) == 0) {
                                    continue;
                                }
                                // Only payments with a non-zero PAY_CURR_MONEY reach pospayList. A
                                // missing PAY_CURR_MONEY throws and ends in the generic exception
                                // path.
                                pospayList.add(payMapping);
                            }
                        }
                    }
                    // Rows from the payment table are added next. For type H they are added only
                    // if non-zero, and for other types they are added as they are.
                    for (int j = 0; j < pospayEpbTableModel.getRowCount(); j++) {
                        // The master's TRANS_TYPE is tested again on every row, so the choice
                        // between filtering and copying is the same for every row of the table.
                        if (("H".equals(columnToValueMapping.get("TRANS_TYPE")))) {
                            Map<String, Object> payMapping = pospayEpbTableModel.getColumnToValueMapping(j);
                            // Grouping commas are stripped before parsing. For example, "1,000.00"
                            // is read as 1000.00 and the row is kept, while "0.00" is skipped.
                            if (BigDecimal.ZERO.compareTo(new BigDecimal(payMapping.get("PAY_CURR_MONEY").toString().replaceAll(",", ""))) != 0) {
                                pospayList.add(payMapping);
                            }
                        } else {
                            Map<String, Object> payMapping = pospayEpbTableModel.getColumnToValueMapping(j);
                            // For masters other than H, every payment row is copied, including
                            // rows with a zero amount.
                            pospayList.add(payMapping);
                        }
                    }
                    // When the return-payment-change setting is off, an empty payment list only
                    // triggers a warning and does not stop the return.
                    if (!("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney))) {
                            // Only a warning is shown here. The method goes on and can still
                            // return true with an empty pospayList.
                            if ( pospayList.isEmpty()) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosReturnDialog.class.getSimpleName(), "MSG_ID_8", "Please check payment method!", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                            }
                    }
               }

                //没有Edenred代金券付款时，清空付款列表
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEnableReturnSvCont) && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnSvtypeId != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnSvtypeId.length() != 0
                        && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnSvPmId != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnSvPmId.length() != 0) {

                    // This block runs only when the stored-value return setting is 'Y' and both
                    // its stored-value type id and payment-method id are non-empty.
                    boolean svvendorPay = false;
                    for (Map<String, Object> pay : pospayList) {
                        // The vendor setting is tested inside the loop. When it is not "A", no
                        // payment can set the flag and the list is emptied.
                        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)
                                && (pay.get("PM_ID") == null ? "" : (String) pay.get("PM_ID")).equals(EdenredTicketApi.PM_ID_EDENRED)) {
                            svvendorPay = true;
                            break;
                        }
                    }
                    if(svvendorPay == false){
                        // For example, with vendor "A" and one payment whose PM_ID equals
                        // EdenredTicketApi.PM_ID_EDENRED, the list is kept whole. With no such
                        // payment, every gathered payment is discarded.
                        pospayList.clear();
                    }
                }

                //发票查询
                String docId = columnToValueMapping.get("DOC_ID") ==null?"": columnToValueMapping.get("DOC_ID").toString();
                // A missing TAX_INV_NO becomes an empty string, which skips the invoice step.
                String taxInvNo = columnToValueMapping.get("TAX_INV_NO") == null ? "" : columnToValueMapping.get("TAX_INV_NO").toString();
                // For an invoiced document that is missing locally, the remote master is fetched,
                // its status is set to 'D', and it is saved locally. A failed save stops the
                // return.
                if (taxInvNo != null && taxInvNo.trim().length() != 0) {
                    // The master is looked up locally first. The remote pull below runs only when
                    // no local row exists for this DOC_ID.
                    Posmas posmas = (Posmas) EpbApplicationUtility.getSingleEntityBeanResult(Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ?", Arrays.asList(docId));
                    if (posmas == null) {
                        // The remote pull uses the same DOC_ID and can return several rows.
                        List<Object> beans2 = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[]{docId}, Posmas.class);
                        if (beans2 != null && !beans2.isEmpty()) {
                            for (Object entity : beans2) {
                                posmas = (Posmas) entity;
                                // Only the first pulled master gets status 'D' before the loop
                                // breaks, but the whole pulled list is saved below.
                                posmas.setStatusFlg('D');
                                break;
                            }
                            // The list is merged or persisted with its REC_KEY values, so the
                            // remote master is stored locally under the same keys.
                            boolean mergeOrPersistEntityBeanWithRecKey = EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(beans2);
                            if (!mergeOrPersistEntityBeanWithRecKey) {
                                // A failed save returns false without showing a message of its
                                // own.
                                return false;
                            }
                            beans2.clear();
                        }
                    }
                }
                // At this point the public result fields are filled and every blocking check has
                // passed. Warnings such as MSG_ID_8 may still have been shown.
                return true;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // Any exception leaves the result fields in whatever state the method had reached when
            // it was thrown.
            return false;
        }
    }

    private void refreshPospay() {
        try {
            // A missing selection or a multi-row selection leaves the payment table empty, because
            // the valueChanged handler has already cleaned it up.
            if (posmasTable.getSelectedRows() == null || posmasTable.getSelectedRows().length != 1) {
                return;
            }
            int viewIndex = posmasTable.getSelectedRows()[0];
            int modelIndex = posmasTable.convertRowIndexToModel(viewIndex);
            Map<String, Object> columnToValueMapping = ((EpbTableModel) posmasTable.getModel()).getColumnToValueMapping(modelIndex);
            // REC_KEY is parsed from its text form into a BigDecimal, which becomes the
            // MAS_REC_KEY filter value of the payment query.
            BigDecimal recKey = new BigDecimal(columnToValueMapping.get("REC_KEY").toString());
            // Payments are loaded by the master's REC_KEY and sorted by LINE_NO ascending. REC_KEY
            // must be present on the master row, or parsing it throws.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("POSPAY", new String[]{"LINE_NO", "PM_ID", "NAME", "PAY_RECEIVE", "PAY_CHANGE", "PAY_MONEY", "PAY_REF", "CREATE_USER_ID", "CREATE_DATE", "LASTUPDATE_USER_ID", "LASTUPDATE", "TIME_STAMP", "PAY_CURR_ID", "PAY_CURR_MONEY", "PAY_CURR_RATE", "MAS_REC_KEY", "REC_KEY", "ROUND_AMT", "SUB_PM_ID", "REMARK", "DOC_ID"}, new String[]{"MAS_REC_KEY"}, new String[]{KW_EQUAL_TO}, new Object[]{recKey}, null, null, new String[]{"LINE_NO"}, new boolean[]{true});
            // The cast relies on postInit having replaced the placeholder model.
            final EpbTableModel epbTableModel = (EpbTableModel) pospayTable.getModel();
            System.out.println("POSPAY sql:"+sql);
            // No data-model listener is registered on the payment model, so unlike the line query
            // nothing changes the rows after they load.
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void refreshPosline() {
        try {
            // The same single-selection rule as in refreshPospay applies, so both tables are
            // either loaded together or left empty together.
            if (posmasTable.getSelectedRows() == null || posmasTable.getSelectedRows().length != 1) {
                return;
            }
            int viewIndex = posmasTable.getSelectedRows()[0];
            int modelIndex = posmasTable.convertRowIndexToModel(viewIndex);
            Map<String, Object> columnToValueMapping = ((EpbTableModel) posmasTable.getModel()).getColumnToValueMapping(modelIndex);
            // This REC_KEY becomes the MAS_REC_KEY filter. Every clause passed as a whole
            // expression, with a null operator and a null value, begins with \b, and so do
            // addClause and shopClause in the master query.
            BigDecimal recKey = new BigDecimal(columnToValueMapping.get("REC_KEY").toString());
            // Only lines with quantity still left to return are loaded, with CHK_FLG preset to
            // 'Y'. With the return-net-price setting on, only S, N, X and C lines are kept, and C
            // lines also need REF4 unless the charge-distribution setting is 'N'.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("POSLINE", 
                    new String[] {
                                    "LINE_NO", "PLU_ID", "STK_ID", "NAME", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "STK_QTY", "LIST_PRICE", "NET_PRICE", "LINE_TOTAL", "LINE_TOTAL_AFTDISC", "LINE_TOTAL_NET", "LINE_TAX", "SRN_ID", "SRC_CODE", "SRC_DOC_ID", "CREATE_USER_ID", "CREATE_DATE", "LASTUPDATE_USER_ID", "LASTUPDATE", "TIME_STAMP", "TRANS_TYPE", "DEPOSIT", "ORG_ID", "LOC_ID", "REF4",
                                    "LINE_TYPE", "STKATTR1 AS STKATTR1_NAME", "STKATTR2 AS STKATTR2_NAME", "STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME", "STKATTR1_ID", "STKATTR2_ID", "STKATTR3_ID", "STKATTR4_ID", "STKATTR5_ID", "UOM_ID", "UOM_ID AS UOM_ID_NAME", "MODEL", "ORG_ID AS ORG_NAME", "LOC_ID AS LOC_NAME", "STORE_ID AS STORE_NAME",
                                    "TAX_FLG", "TAX_ID", "TAX_RATE", "RTN_QTY", "MC_ID", "SUB_MC_ID", "SUB_MC_REMARK", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4",
                                    "CAM_PRICE", "CASH_CARRY_FLG", "DEPOSIT_REF", "DEPOSIT_TYPE", "DISC_CHR", "DISC_ID", "DISC_NAME", "DISC_NUM", "DISC_TYPE", "EMP_ID1", "EMP_ID2", "HEAD_FLG", "MIN_PRICE", "ORI_REC_KEY", "PTS", "REF1", "REF2", "REF3", "REF_NO", "REMARK", "DOC_ID", "TRACE_REC_KEY", "VIP_ID", "VIP_DISC",
                                    "MAS_REC_KEY", "STK_QTY-RTN_QTY AS LEFT_RTN_QTY", "REC_KEY", "VIP_DISC_FLG", "'Y' AS CHK_FLG",
                                    "(SELECT PURCHASE_ORDER FROM RAE_ORDER WHERE DOC_ID = POSLINE.DOC_ID AND LINE_NO = POSLINE.LINE_NO) AS PURCHASE_ORDER", "(SELECT RE_PART_NUMBER FROM RAE_ORDER WHERE DOC_ID = POSLINE.DOC_ID AND LINE_NO = POSLINE.LINE_NO) AS PART_NUMBER", "(SELECT ALTERNATE_DEVICE_ID FROM RAE_ORDER WHERE DOC_ID = POSLINE.DOC_ID AND LINE_NO = POSLINE.LINE_NO) AS ALTERNATE_DEVICE_ID",
                                    "TAKEAWAY_FLG","LINE_DIST_HEADDISC", "LINE_DIST_HEADDISC_TAX", "LINE_DIST_VIPDISC", "LINE_DIST_VIPDISC_TAX", "LINE_DIST_BOUNDLEDISC", "LINE_DIST_BOUNDLEDISC_TAX","ORI_LIST_PRICE","ORI_DISC_CHR","ORI_DISC_NUM","ORI_NET_PRICE","REF5"
                        }, 
                    new String[]{"MAS_REC_KEY", "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetNetPrice) ? ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist) ? "\b(ABS(STK_QTY) - ABS(RTN_QTY) > 0 AND LINE_TYPE IN ('S', 'N', 'X', 'C')) " : "\b(ABS(STK_QTY) - ABS(RTN_QTY) > 0 AND (LINE_TYPE IN ('S', 'N', 'X') OR (LINE_TYPE = 'C' AND REF4 IS NOT NULL))) " ): "\bABS(STK_QTY) - ABS(RTN_QTY) > 0"}, 
                    new String[]{"=", null}, new Object[]{recKey, null}, null, null, null, null);
            // The extra filters are added as raw SQL after the assembled query, so the ORDER BY
            // must come last.
            sql += " AND TRANS_TYPE IN ('A','E','H')";
            // The line query allows TRANS_TYPE A, E and H, while the master query's EXISTS
            // subquery also accepts B. Lines of type B are therefore never loaded here.
            sql += "  ORDER BY LINE_NO";
            final EpbTableModel epbTableModel = (EpbTableModel) poslineTable.getModel();
            System.out.println("POSLINE sql:"+sql);
            // When the query finishes, the line model's dataModelWorkDone ticks every loaded row.
            // For example, a line with STK_QTY 5 and RTN_QTY -2 is loaded because 5 - 2 > 0, while
            // RTN_QTY -5 gives 0 and is left out.
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * A blank entry counts as valid because it means no filter. Text that will not parse shows the
     * format message and returns false.
     */
    private boolean checkNumber(String str) {
        try {
            if (str == null || EMPTY.equals(str)) {
                return true;
            }
            // For example, "12a" throws in the BigDecimal constructor and shows "Invalid number
            // format:12a" or the looked-up text with the entry appended, while "12" returns true.
            new BigDecimal(str);
            return true;
        } catch (Throwable throwable) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_1", "Invalid number format", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + ":" + str);
            return false;
        }
    }

    private void doQueryButtonActionPerformed(ActionEvent evt) {
        try {
            // In return-by-document mode, a document id is required before searching. Both
            // branches apply the same check.
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetDoc)) {
                // Whatever the return-API setting, an empty document id stops the search with
                // MSG_ID_2.
                if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEnableReturnApi)){
                    if (docIdTextField.getText() == null || docIdTextField.getText().length() == 0 ) {
                        // Focus moves to the empty field before the message is shown, so the
                        // operator can type there once the message closes.
                        docIdTextField.requestFocusInWindow();
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_2", "Please fill in the field.", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        return;
                    }
                }else{
                    if (docIdTextField.getText() == null || docIdTextField.getText().length() == 0) {
                        docIdTextField.requestFocusInWindow();
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_2", "Please fill in the field.", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        return;
                    }
                }
            }
            // A master-number filter that does not parse stops the search before any table is
            // cleared.
            if (!checkNumber(masNoTextField.getText().trim())) {
                return;
            }
            // Both master-number fields are checked before any table is cleaned up, so a bad entry
            // keeps the current results on screen.
            if (!checkNumber(masNo2TextField.getText().trim())) {
                return;
            }
            ((EpbTableModel) posmasTable.getModel()).cleanUp();
            ((EpbTableModel) poslineTable.getModel()).cleanUp();
            ((EpbTableModel) pospayTable.getModel()).cleanUp();
            // A null "to" date leaves the upper date bound null, so the search is open-ended after
            // the "from" date.
            Date toDate = dateToDatePicker.getDate();
            Date nextDayOfToDate;
            // The "to" date is used as an exclusive bound on the next day, so the whole day is
            // included. For example, a "to" date of the 10th gives DOC_DATE < the 11th.
            if(toDate != null){
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(toDate);
                calendar.add(Calendar.DATE, 1);
                nextDayOfToDate = calendar.getTime();
            }else{
                nextDayOfToDate = null;
            }
            
            // The org id comes from the POS setting, not from the home variable, while the user id
            // comes from the home variable. The two can differ after
            // overWriteApplicationHomeVariable.
            String orgId = EpbPosGlobal.epbPoslogic.epbPosSetting.orgId;
            String userId = applicationHomeVariable.getHomeUserId();
            // Both values are escaped because they are pasted into quoted literals of shopClause.
            String orgIdLiteral = toSqlLiteralContent(orgId);
            String userIdLiteral = toSqlLiteralContent(userId);
            String addClause;
            // A document is only listed if it has at least one sale line with quantity left to
            // return. The line types allowed follow the same settings as refreshPosline.
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetNetPrice)) {
                if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist)) {
                    // Unlike refreshPosline, points lines (X) do not qualify a document here, and
                    // lines of TRANS_TYPE B do.
                    addClause = "\bEXISTS (SELECT 1 FROM POSLINE WHERE doc_id = POSMAS.doc_id AND TRANS_TYPE IN ('A','B','E','H') AND (ABS(STK_QTY) - ABS(RTN_QTY) > 0 AND LINE_TYPE IN ('S', 'N', 'C'))";
                } else {
                    addClause = "\bEXISTS (SELECT 1 FROM POSLINE WHERE doc_id = POSMAS.doc_id AND TRANS_TYPE IN ('A','B','E','H') AND (ABS(STK_QTY) - ABS(RTN_QTY) > 0 AND (LINE_TYPE IN ('S', 'N') OR (LINE_TYPE = 'C' AND REF4 IS NOT NULL)))";
                }
            } else {
                addClause = "\bEXISTS (SELECT 1 FROM POSLINE WHERE doc_id = POSMAS.doc_id AND TRANS_TYPE IN ('A','B','E','H') AND ABS(STK_QTY) - ABS(RTN_QTY) > 0";
            }


            // A non-empty, non-zero net-days setting limits the search to documents at most that
            // many days old. Database type 0 compares against today's date formatted as text, and
            // other types use TRUNC(SYSDATE).
            if(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNetDays != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNetDays.length() != 0 && !"0".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNetDays)){
                if(EpbSharedObjects.getDbType() == 0){
                    SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String dlyDateString = yyyyMMddSimpleDateFormat.format(new Date());
                    // The net-days value is appended as text. For example, with net days 7, a
                    // document dated eight days before today gives 8 <= 7 and is excluded, and one
                    // dated seven days ago passes.
                    addClause += " AND TO_DATE('"+dlyDateString+"', 'yyyy-MM-dd') - DOC_DATE <= " + EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNetDays;
                }else{
                    // TRUNC on both sides compares whole days only, so the time of day stored in
                    // DOC_DATE does not affect the count.
                    addClause += " AND TRUNC(SYSDATE) - TRUNC(DOC_DATE) <= " + EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNetDays;
                }
            }
            // This closes the EXISTS subquery that was opened in addClause.
            addClause += ")";
            // shopClause limits results to active shops of the organisation. The SHOP_ID condition
            // in the assembled query further narrows them to the shop id typed in the filter.
            String shopClause;
            // Admin users can search every active shop of the organisation. Other users only see
            // shops linked to their locations or to their own shop list.
            if (EpbCommonQueryUtility.isAdmin(userId)) {
                // isAdmin is checked with the home user id, so the admin branch follows whichever
                // user the home variable holds.
                shopClause = "\bSHOP_ID IN (SELECT SHOP_ID FROM POS_SHOP_MAS WHERE ORG_ID = '" + orgIdLiteral + "' AND STATUS_FLG = 'A')";
            } else {
                // Access through either a location of the user or a shop of the user is enough for
                // a shop to qualify.
                shopClause = "\bSHOP_ID IN (SELECT SHOP_ID FROM POS_SHOP_MAS WHERE ORG_ID = '" + orgIdLiteral + "' AND STATUS_FLG = 'A' "
                        + "AND (LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC WHERE USER_ID= '" + userIdLiteral + "')"
                        + " OR SHOP_ID IN (SELECT SHOP_ID FROM EP_USER_SHOP WHERE USER_ID= '" + userIdLiteral + "')))";
            }
            
              // The three arrays are parallel, so the i-th column, operator and value form one
              // condition. STATUS_FLG uses != against ACTIVE ('A'). The DOC_DATE pair uses >=
              // from-date and < next day. With LIKE, the untrimmed document id is wrapped in
              // wildcards, so "12" becomes "%12%".
              String sql = EpbApplicationUtility.getAssembledSqlForOracle("POSMAS",
                    new String[] {
                                    "MAS_NO", "DOC_ID", "DOC_DATE", "VIP_ID", "NAME", "REF_NO", "GRANT_TOTAL", "TOTAL_NET", "TOTAL_TAX", "TOTAL_DISC", 
                                    "GRANT_TOTAL_DEPOSIT", "TOTAL_DEPOSIT", "CREATE_USER_ID", "CREATE_DATE", "LASTUPDATE_USER_ID", "LASTUPDATE", "TIME_STAMP", 
                                    "TRANS_TYPE", "ORG_ID", "LOC_ID", "REMARK", "TOTAL_PTS", 
                                    "CUM_PTS", "STATUS_FLG", "REF_DOC_ID", "REF_DOC_DATE", "BEFORE_DISC", 
                                    "CHANGE", "CURR_ID", "CURR_RATE", "EMP_ID1", "EMP_ID2", 
                                    "LUMPSUM_DISC", "RECEIVABLE", "PAY_MONEY", "PAY_VOUCHER", "RECEIVE", 
                                    "POS_NO", "TAX_FLG", "TAX_ID", "TAX_RATE", "TRACE_REC_KEY", 
                                    "CARD_NO", "CLASS_ID", "CHRISTIAN_NAME", "REC_KEY", "VIP_DISC", 
                                    "VIP_POINT_COEF", "TAX_INV_NO", "TAX_REF_NO", "SHOP_ID", "SHOP_NAME", 
                                    "PM_ID", "ROUND_AMT", "MAS_NO_CHR", "ZONE_ID", "DADDR_NAME",
                                    "DADDRESS1", "DADDRESS2", "DADDRESS3", "DADDRESS4",
                                    "DCITY_ID", "DSTATE_ID", "DCOUNTRY_ID", 
                                    "DPOSTALCODE", "DPHONE", "DFAX", "DZONE_ID", "DATTN_TO", "COLLECTION_DATE"
                                }, 
                    new String[]{"ORG_ID", "STATUS_FLG", "MAS_NO", "MAS_NO", "DOC_DATE", "DOC_DATE", "SHOP_ID", "DOC_ID", "DOC_ID", addClause, shopClause}, 
                    new String[]{KW_EQUAL_TO, KW_NOT_EQUAL_TO, masNoComboBox.getSelectedItem().toString(), masNo2ComboBox.getSelectedItem().toString(), KW_GREATER_EQUAL_TO, KW_LESS_THAN, KW_EQUAL_TO, docIdComboBox.getSelectedItem().toString(), docId2ComboBox.getSelectedItem().toString(), null, null}, 
                    new Object[]{orgId, ACTIVE, (masNoTextField.getText().trim().equals(EMPTY) ? null : masNoTextField.getText().trim()), (masNo2TextField.getText().trim().equals(EMPTY) ? null : masNo2TextField.getText().trim()), dateFromDatePicker.getDate(), (dateToDatePicker.getDate() == null ? null : nextDayOfToDate), shopIdTextField.getText(), (docIdTextField.getText().trim().equals(EMPTY) ? null : (KW_LIKE.equals(docIdComboBox.getSelectedItem()) ? (WILDCARD + docIdTextField.getText() + WILDCARD) : docIdTextField.getText().trim())), (docId2TextField.getText().trim().equals(EMPTY) ? null : docId2TextField.getText().trim()), null, null}, null, null, null, null);
            // Only master types A, B, G and H are listed, newest first.
            sql += " AND (TRANS_TYPE='A' OR TRANS_TYPE='B' OR TRANS_TYPE='G' OR  TRANS_TYPE='H' ) ";
                // Newest documents come first, and DOC_ID DESC orders documents that share the
                // same DOC_DATE.
                sql += " ORDER BY DOC_DATE DESC, DOC_ID DESC";
            final EpbTableModel epbTableModel = (EpbTableModel) posmasTable.getModel();
            System.out.println("POSMAS sql:"+sql);
            // Loading new master rows does not reload lines by itself. Lines and payments are
            // fetched when the master selection changes.
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Doubles single quotes so the value can sit inside a quoted SQL literal. For example, O'Neil
     * becomes O''Neil. Null stays null.
     */
    private static String toSqlLiteralContent(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    private void doSelectionCheckBoxActionPerformed() {
        try {
            // The box's new state is read once, before the loop, and applied to every row.
            final boolean checked = selectionCheckBox.isSelected();
            final EpbTableModel epbTableModel = (EpbTableModel) poslineTable.getModel();
            boolean checkedBySet = false;
            // Unless the return-payment-change setting is 'Y', every line is kept ticked, whatever
            // the state of "Select All".
            if(!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney)){
                // checkedBySet is true only when the setting is not 'Y', and then it overrides the
                // box state.
                checkedBySet = true;
            }
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // For example, with the setting 'Y' and the box unticked, every row gets CHK_FLG
                // false. With any other setting value every row gets true.
                columnToValueMapping.put("CHK_FLG", checkedBySet ? checkedBySet: checked);
                epbTableModel.setRow(i, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Event handlers">

    private final class PoslineTableCellEditorListener implements CellEditorListener {

        /**
         * Reacts when a cell edit is committed and forwards a real value change to columnUpdated
         * together with the row's current mapping.
         */
        public void editingStopped(ChangeEvent e) {
            try {
                // The table model, row and column name are all read from the editor that raised
                // the event, not from poslineTable.
                final EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                final EpbTableModel epbTableModel = epbCellEditor.getEpbTableModel();
                // The row from the editor is passed straight to getColumnToValueMapping and setRow
                // on the model.
                final int row = epbCellEditor.getEditingRow();
                final String columnName = epbCellEditor.getEditingColumnName();
                final Object originalValue = epbCellEditor.getOriginalValue();
                final Object editedValue = epbCellEditor.getCellEditorValue();
                final Map<String, Object> currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(row);
                // columnUpdated is only called when the value has really changed, with null and
                // non-null counting as different.
                if ((originalValue == null && editedValue != null) || (originalValue != null && editedValue == null) || (originalValue != null && editedValue != null && !originalValue.equals(editedValue))) {
                    // For example, a CHK_FLG change from true to false reaches columnUpdated,
                    // while committing true over true does not.
                    columnUpdated(row, columnName, editedValue, currentColumnToValueMapping);
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        public void editingCanceled(ChangeEvent e) {
        }
    }
    /**
     * Handles a committed value change on a line cell. Only CHK_FLG is acted on, and changes to
     * other columns are ignored.
     */
    private void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        // The model is taken from poslineTable rather than from the editor, so this relies on the
        // line table being the table being edited.
        final EpbTableModel epbTableModel = (EpbTableModel) poslineTable.getModel();
        if ("CHK_FLG".equals(columnName)) {
                // When the return-payment-change setting is not 'Y', a line cannot be unticked,
                // because the tick is put back at once.
                if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney)) {
                    currentColumnToValueMapping.put("CHK_FLG", true);
                    epbTableModel.setRow(row, currentColumnToValueMapping);
                    // When the setting is 'Y', the method does nothing, so the edited tick or
                    // untick stays as entered.
                    return;
                } 
        }
    }                 

    /**
     * Releases the line rendering convertor and clears all three table models when the window
     * closes.
     */
    private void doFormWindowClosing() {
        try {
            // The convertor is closed before the models are cleaned up. If close throws, the three
            // cleanUp calls are skipped and the exception is shown.
            poslineRenderingConvertor.close();
            ((EpbTableModel) posmasTable.getModel()).cleanUp();
            ((EpbTableModel) poslineTable.getModel()).cleanUp();
            ((EpbTableModel) pospayTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    // </editor-fold>
    // Declaration of the variables
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * Instance field initializers run right after super(...) returns and before preInit, so this
     * convertor, applicationHomeVariable and the cell-editor listener below already exist when
     * postInit and setupListeners use them.
     */
    private final PoslineRenderingConvertor poslineRenderingConvertor = new PoslineRenderingConvertor();
    private final PoslineTableCellEditorListener poslineTableCellEditorListener = new PoslineTableCellEditorListener();
    /**
     * MPOSN and MPOSAN are the SRC_CODE values that the back-end no-return setting blocks in
     * doCheckForOK.
     */
    private static final String MPOSN = "MPOSN";
    private static final String MPOSAN = "MPOSAN";
    private static final String YES = "Y";
    private static final String NO = "N";
    private static final String EMPTY = "";
    private static final String COMMA = ",";
    /**
     * ZERO is passed as the last argument when line numbers are read through EpbPosCommonUtility
     * in doCheckForOK.
     */
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    /**
     * LINE_TYPE codes: S, N and C are the types counted as returnable in doCheckForOK, X is the
     * points type whose prices are zeroed, and M, Z and Y are excluded from the negative-quantity
     * check.
     */
    private static final String STOCK_ITEM = "S";
    private static final String CHARGE_ITEM = "C";
    private static final String NONSTOCK_ITEM = "N";
    private static final String POINTS_ITEM = "X";
    private static final String HEADDISC_ITEM = "M";
    private static final String DISCAMOUT_ITEM = "Z";
    private static final String VIPDISC_ITEM = "Y";
    /**
     * These operator strings go into the operator array of the assembled master query, beside the
     * operators taken from the combo boxes.
     */
    private static final String KW_EQUAL_TO = "=";
    private static final String KW_NOT_EQUAL_TO = "!=";
    private static final String KW_LESS_THAN = "<";
    private static final String KW_GREATER_EQUAL_TO = ">=";
    private static final String KW_LIKE = "LIKE";
    private static final String WILDCARD = "%";
    /**
     * ACTIVE is paired with KW_NOT_EQUAL_TO in the master query, so it excludes masters whose
     * STATUS_FLG is 'A'.
     */
    private static final String ACTIVE = "A";

    /**
     * The message lookups in this class pass these texts as string literals rather than through
     * these constants. MSG_ID_12 has the same text as MSG_ID_2.
     */
    public static final String MSG_ID_1 = "Invalid number format";
    public static final String MSG_ID_2 = "Please fill in the field.";
    public static final String MSG_ID_4 = "You can not choose this document for return!";
    public static final String MSG_ID_5 = "No quantity are aviable for return!";
    public static final String MSG_ID_6 = "No items for return!";
    public static final String MSG_ID_7 = "Please select items for return first!";
    public static final String MSG_ID_8 = "Please check payment method!";
    public static final String MSG_ID_10 = "Disallow Return for Campaign Transacations!";
    public static final String MSG_ID_11 = "Disallow Return for Backend POS Transacations!";
    public static final String MSG_ID_12 = "Please fill in the field.";
    public static final String MSG_ID_13 = "The voucher is not issue, Disallow return";
    // End of variables declaration

    //document initialization method
    private void initComponents() {

    	// The binding group is created first so that bindings can be added while components are
    	// set up. It is only bound near the end, once all components are configured.
    	bindingGroup = new BindingGroup();

    	mainPanel = new JPanel();
    	splitPane = new JSplitPane();
    	scrollPane = new JScrollPane();
    	queryPanel = new JPanel();
    	dualLabel3 = new JLabel();
    	masNoLabel = new JLabel();
    	masNoComboBox = new JComboBox();
    	masNoTextField = new JTextField();
    	queryButton = new JButton();
    	dateFromLabel = new JLabel();
    	dateFromDatePicker = new JXDatePicker();
    	masNo2Label = new JLabel();
    	masNo2ComboBox = new JComboBox();
    	masNo2TextField = new JTextField();
    	dateToLabel = new JLabel();
    	dateToDatePicker = new JXDatePicker();
    	docIdLabel = new JLabel();
    	docIdComboBox = new JComboBox();
    	docIdTextField = new JTextField();
    	shopIdLabel = new JLabel();
    	shopIdTextField = new JTextField();
    	shopNameTextField = new JTextField();
    	shopIdLovButton = new GeneralLovButton();
    	docId2Label = new JLabel();
    	docId2ComboBox = new JComboBox();
    	docId2TextField = new JTextField();
    	dualLabel4 = new JLabel();
    	lowerPanel = new JPanel();
    	posmasEpbTableToolBar = new EpbTableToolBar();
    	posmasScrollPane = new JScrollPane();
    	posmasTable = new JTable();
    	tabbedPane = new JTabbedPane();
    	poslinePanel = new JPanel();
    	poslineEpbTableToolBar = new EpbTableToolBar();
    	poslineScrollPane = new JScrollPane();
    	poslineTable = new JTable();
    	selectionCheckBox = new JCheckBox();
    	pospayPanel = new JPanel();
    	pospayEpbTableToolBar = new EpbTableToolBar();
    	pospayScrollPane = new JScrollPane();
    	pospayTable = new JTable();
    	okButton = new JButton();
    	exitButton = new JButton();

    	// This setting does not last, because the constructor replaces it with DO_NOTHING_ON_CLOSE
    	// once initComponents returns.
    	setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    	// The window listener is the route by which doFormWindowClosing runs, through
    	// formWindowClosing.
    	addWindowListener(new WindowAdapter() {
    		public void windowClosing(WindowEvent evt) {
    			formWindowClosing(evt);
    		}
    	});

    	mainPanel.setPreferredSize(new java.awt.Dimension(800, 550));

    	splitPane.setBorder(null);
    	// The divider starts at 87 pixels, shorter than the query panel's preferred height of 113.
    	// The scroll pane around that panel has no vertical scroll bar, so the extra height is cut
    	// off.
    	splitPane.setDividerLocation(87);
    	splitPane.setDividerSize(4);
    	splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
    	splitPane.setPreferredSize(new java.awt.Dimension(800, 550));

    	scrollPane.setBorder(null);
    	scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
    	scrollPane.setPreferredSize(new java.awt.Dimension(790, 113));

    	queryPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
    	queryPanel.setName("queryPanel"); // NOI18N
    	queryPanel.setPreferredSize(new java.awt.Dimension(790, 113));

    	dualLabel3.setName("dualLabel1"); // NOI18N

    	masNoLabel.setFont(new java.awt.Font("SansSerif", 1, 13));
    	masNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
    	masNoLabel.setText("Mas No:");
    	masNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
    	masNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
    	masNoLabel.setName("masNoLabel"); // NOI18N
    	masNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

    	// The selected entry is passed as the SQL operator for the first MAS_NO condition, with
    	// "=" as the starting choice.
    	masNoComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "=", ">=", "<=" }));
    	masNoComboBox.setName("masNoComboBox"); // NOI18N

    	masNoTextField.setFont(new java.awt.Font("SansSerif", 0, 13));
    	masNoTextField.setMinimumSize(new java.awt.Dimension(6, 23));
    	masNoTextField.setName("masNoTextField"); // NOI18N
    	masNoTextField.setPreferredSize(new java.awt.Dimension(6, 23));

    	queryButton.setFont(new java.awt.Font("Arial", 1, 12));
    	queryButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/query.gif"))); // NOI18N
    	queryButton.setToolTipText("Query");
    	queryButton.setMaximumSize(new java.awt.Dimension(23, 23));
    	queryButton.setMinimumSize(new java.awt.Dimension(23, 23));
    	queryButton.setName("queryButton"); // NOI18N
    	queryButton.setPreferredSize(new java.awt.Dimension(23, 23));
    	// The query button only forwards to queryButtonActionPerformed, which calls
    	// doQueryButtonActionPerformed.
    	queryButton.addActionListener(new java.awt.event.ActionListener() {
    		public void actionPerformed(java.awt.event.ActionEvent evt) {
    			queryButtonActionPerformed(evt);
    		}
    	});

    	dateFromLabel.setFont(new java.awt.Font("SansSerif", 1, 13));
    	dateFromLabel.setHorizontalAlignment(SwingConstants.TRAILING);
    	dateFromLabel.setText("Date From:");
    	dateFromLabel.setName("dateFromLabel"); // NOI18N

    	dateFromDatePicker.setFont(new java.awt.Font("Tahoma", 0, 13));
    	dateFromDatePicker.setName("dateFromDatePicker"); // NOI18N

    	masNo2Label.setFont(new java.awt.Font("SansSerif", 1, 13));
    	masNo2Label.setHorizontalAlignment(SwingConstants.TRAILING);
    	masNo2Label.setText("Mas No:");
    	masNo2Label.setMaximumSize(new java.awt.Dimension(120, 23));
    	masNo2Label.setMinimumSize(new java.awt.Dimension(120, 23));
    	masNo2Label.setName("masNo2Label"); // NOI18N
    	masNo2Label.setPreferredSize(new java.awt.Dimension(120, 23));

    	// This box starts at "<=", so the two master-number rows start as "=" and "<=" conditions.
    	masNo2ComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "<=", "=", ">=" }));
    	masNo2ComboBox.setName("masNo2ComboBox"); // NOI18N

    	masNo2TextField.setFont(new java.awt.Font("SansSerif", 0, 13));
    	masNo2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
    	masNo2TextField.setName("masNo2TextField"); // NOI18N
    	masNo2TextField.setPreferredSize(new java.awt.Dimension(6, 23));

    	dateToLabel.setFont(new java.awt.Font("SansSerif", 1, 13));
    	dateToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
    	dateToLabel.setText("Date To:");
    	dateToLabel.setName("dateToLabel"); // NOI18N

    	dateToDatePicker.setFont(new java.awt.Font("Tahoma", 0, 13));
    	dateToDatePicker.setName("dateToDatePicker"); // NOI18N

    	docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 13));
    	docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
    	docIdLabel.setText("Doc Id:");
    	docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
    	docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
    	docIdLabel.setName("docIdLabel"); // NOI18N
    	docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

    	// Only this document-id box offers LIKE. doQueryButtonActionPerformed wraps the value in
    	// WILDCARD when LIKE is chosen.
    	docIdComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "=", ">=", "<=", "LIKE" }));
    	docIdComboBox.setName("docIdComboBox"); // NOI18N

    	docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 13));
    	docIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
    	docIdTextField.setName("docIdTextField"); // NOI18N
    	docIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

    	shopIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
    	shopIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
    	shopIdLabel.setText("Shop Id:");
    	shopIdLabel.setName("shopIdLabel"); // NOI18N

    	shopIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
    	shopIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
    	shopIdTextField.setName("docId2TextField"); // NOI18N
    	shopIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

    	// The shop name is read-only. It is filled by the binding from the shop id and by postInit
    	// from the POS setting.
    	shopNameTextField.setEditable(false);
    	shopNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
    	shopNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
    	shopNameTextField.setName("docId2TextField"); // NOI18N
    	shopNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

    	// The shop name follows the shop id in one direction only (READ), through the shop-name
    	// converter.
    	Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, shopIdTextField, ELProperty.create("${text}"), shopNameTextField, BeanProperty.create("text"));
    	binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.PosShopMas_ShopName));
    	bindingGroup.addBinding(binding);

    	shopIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
    	// The LOV id POSSHOP2 selects the shop list, and the chosen value is placed into
    	// shopIdTextField, which in turn updates the shop name through the binding.
    	shopIdLovButton.setSpecifiedLovId("POSSHOP2");
    	shopIdLovButton.setTextFieldForValueAtPosition1(shopIdTextField);

    	docId2Label.setFont(new java.awt.Font("SansSerif", 1, 13));
    	docId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
    	docId2Label.setText("Doc Id:");
    	docId2Label.setMaximumSize(new java.awt.Dimension(120, 23));
    	docId2Label.setMinimumSize(new java.awt.Dimension(120, 23));
    	docId2Label.setName("docId2Label"); // NOI18N
    	docId2Label.setPreferredSize(new java.awt.Dimension(120, 23));

    	// docId2ComboBox starts at "<=", and setupTriggers disables it in return-by-document mode.
    	docId2ComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "<=", "=", ">=" }));
    	docId2ComboBox.setName("docId2ComboBox"); // NOI18N

    	docId2TextField.setFont(new java.awt.Font("SansSerif", 0, 13));
    	docId2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
    	docId2TextField.setName("docId2TextField"); // NOI18N
    	docId2TextField.setPreferredSize(new java.awt.Dimension(6, 23));

    	dualLabel4.setName("dualLabel1"); // NOI18N

    	// The query panel is laid out in two blocks: labels and operator/value pairs for master
    	// number and document id on the left, then the query button, then date and shop fields on
    	// the right.
    	GroupLayout queryPanelLayout = new GroupLayout(queryPanel);
    	queryPanel.setLayout(queryPanelLayout);
    	queryPanelLayout.setHorizontalGroup(
    		queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    		.addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    		.addComponent(dualLabel3, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    		.addGroup(queryPanelLayout.createSequentialGroup()
    			.addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    				.addComponent(masNoLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
    				.addComponent(masNo2Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
    				.addComponent(docIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
    				.addComponent(docId2Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
    			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
    			.addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    				.addGroup(queryPanelLayout.createSequentialGroup()
    					.addComponent(masNoComboBox, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
    					.addGap(2, 2, 2)
    					.addComponent(masNoTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
    				.addGroup(queryPanelLayout.createSequentialGroup()
    					.addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    						.addComponent(masNo2ComboBox, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
    						.addComponent(docIdComboBox, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE))
    					.addGap(2, 2, 2)
    					.addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    						.addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
    						.addComponent(masNo2TextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
    						.addComponent(docId2TextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)))
    				.addComponent(docId2ComboBox, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
    				)
    			.addGap(2, 2, 2)
    			.addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
    			.addGap(18, 18, 18)
    			.addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    				.addComponent(shopIdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
    				.addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
    				.addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
    			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
    			.addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    				.addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
    				.addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
    				.addGroup(queryPanelLayout.createSequentialGroup()
    					.addComponent(shopIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
    					.addGap(2, 2, 2)
    					.addComponent(shopNameTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
    					.addGap(2, 2, 2)
    					.addComponent(shopIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
    			.addGap(8, 89, Short.MAX_VALUE))
    	);
    	// Vertically, the master-number row shares a band with Date From and the query button, and
    	// the second master-number row shares a band with Date To.
    	queryPanelLayout.setVerticalGroup(
    		queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    		.addGroup(queryPanelLayout.createSequentialGroup()
    			.addComponent(dualLabel3, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
    			.addGap(4, 4, 4)
    			.addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    				.addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
    					.addComponent(masNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
    					.addComponent(masNoComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
    					.addComponent(masNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
    					.addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
    				.addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
    					.addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
    					.addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
    			.addGap(2, 2, 2)
    			.addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
    				.addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
    				.addComponent(masNo2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
    				.addComponent(masNo2ComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
    				.addComponent(masNo2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
    				.addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
    			.addGap(4, 4, 4)
    			.addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
    				.addComponent(shopNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
    				.addComponent(shopIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
    				.addComponent(shopIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
    				.addComponent(shopIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
    				.addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
    				.addComponent(docIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
    				.addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
    			.addGap(2, 2, 2)
    			.addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
    				.addComponent(docId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
    				.addComponent(docId2ComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
    				.addComponent(docId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
    			.addGap(5, 5, 5)
    			.addComponent(dualLabel4, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE))
    	);

    	scrollPane.setViewportView(queryPanel);

    	splitPane.setTopComponent(scrollPane);
    	scrollPane.getAccessibleContext().setAccessibleParent(splitPane);

    	lowerPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
    	lowerPanel.setName("lowerPanel"); // NOI18N
    	lowerPanel.setPreferredSize(new java.awt.Dimension(804, 570));

    	// postInit's intrude calls replace this empty DefaultTableModel. Until then getModel()
    	// returns the placeholder, and the EpbTableModel casts elsewhere would fail.
    	posmasTable.setModel(new DefaultTableModel(new Object [][] {}, new String [] {}));
    	posmasScrollPane.setViewportView(posmasTable);

    	tabbedPane.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

    	poslinePanel.setPreferredSize(new java.awt.Dimension(14, 100));

    	// The line table's placeholder is replaced in the same way, and postInit then makes
    	// CHK_FLG editable on the replacement.
    	poslineTable.setModel(new DefaultTableModel(new Object [][] {}, new String [] {}));
    	poslineScrollPane.setViewportView(poslineTable);

    	selectionCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12));
    	selectionCheckBox.setText("Select All");
    	selectionCheckBox.setMaximumSize(new java.awt.Dimension(100, 23));
    	selectionCheckBox.setMinimumSize(new java.awt.Dimension(100, 23));
    	selectionCheckBox.setPreferredSize(new java.awt.Dimension(100, 23));
    	// The Select All box forwards to doSelectionCheckBoxActionPerformed, which rewrites
    	// CHK_FLG on every loaded line.
    	selectionCheckBox.addActionListener(new java.awt.event.ActionListener() {
    		public void actionPerformed(java.awt.event.ActionEvent evt) {
    			selectionCheckBoxActionPerformed(evt);
    		}
    	});

    	GroupLayout poslinePanelLayout = new GroupLayout(poslinePanel);
    	poslinePanel.setLayout(poslinePanelLayout);
    	poslinePanelLayout.setHorizontalGroup(
    		poslinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    		.addComponent(poslineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE)
    		.addComponent(poslineScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE)
    		.addGroup(poslinePanelLayout.createSequentialGroup()
    			.addComponent(selectionCheckBox, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
    			.addContainerGap())
    	);
    	poslinePanelLayout.setVerticalGroup(
    		poslinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    		.addGroup(poslinePanelLayout.createSequentialGroup()
    			.addComponent(poslineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    			.addGap(0, 0, 0)
    			.addComponent(poslineScrollPane, GroupLayout.DEFAULT_SIZE, 128, Short.MAX_VALUE)
    			.addGap(2, 2, 2)
    			.addComponent(selectionCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
    	);

    	// Line Details is added first, so it is the tab shown when the dialog opens.
    	tabbedPane.addTab("Line Details", poslinePanel);

    	pospayPanel.setPreferredSize(new java.awt.Dimension(14, 100));

    	pospayTable.setModel(new DefaultTableModel(new Object [][] {}, new String [] {}));
    	pospayScrollPane.setViewportView(pospayTable);

    	GroupLayout pospayPanelLayout = new GroupLayout(pospayPanel);
    	pospayPanel.setLayout(pospayPanelLayout);
    	pospayPanelLayout.setHorizontalGroup(
    		pospayPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    		.addComponent(pospayScrollPane, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE)
    		.addComponent(pospayEpbTableToolBar, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE)
    	);
    	pospayPanelLayout.setVerticalGroup(
    		pospayPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    		.addGroup(pospayPanelLayout.createSequentialGroup()
    			.addComponent(pospayEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    			.addGap(0, 0, 0)
    			.addComponent(pospayScrollPane, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE))
    	);

    	tabbedPane.addTab("Payment Details", pospayPanel);

    	okButton.setFont(new java.awt.Font("SansSerif", 1, 13));
    	okButton.setText("OK (Enter)");
    	okButton.setMaximumSize(new java.awt.Dimension(100, 23));
    	okButton.setMinimumSize(new java.awt.Dimension(100, 23));
    	okButton.setPreferredSize(new java.awt.Dimension(100, 23));
    	// The OK button's listener forwards to okButtonActionPerformed. setupTriggers also hands
    	// this button to setupTriggersForOkButton.
    	okButton.addActionListener(new java.awt.event.ActionListener() {
    		public void actionPerformed(java.awt.event.ActionEvent evt) {
    			okButtonActionPerformed(evt);
    		}
    	});

    	exitButton.setFont(new java.awt.Font("SansSerif", 1, 13));
    	exitButton.setText("Exit(Esc)");
    	exitButton.setMaximumSize(new java.awt.Dimension(100, 23));
    	exitButton.setMinimumSize(new java.awt.Dimension(100, 23));
    	exitButton.setPreferredSize(new java.awt.Dimension(100, 23));
    	exitButton.addActionListener(new java.awt.event.ActionListener() {
    		public void actionPerformed(java.awt.event.ActionEvent evt) {
    			exitButtonActionPerformed(evt);
    		}
    	});

    	GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
    	lowerPanel.setLayout(lowerPanelLayout);
    	// The OK and Exit buttons sit after a fixed 335-pixel gap, while the toolbar, tab pane and
    	// master table stretch to the panel width.
    	lowerPanelLayout.setHorizontalGroup(
    		lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    		.addComponent(posmasEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
    		.addGroup(GroupLayout.Alignment.TRAILING, lowerPanelLayout.createSequentialGroup()
    			.addGap(335, 335, 335)
    			.addComponent(okButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
    			.addGap(18, 18, 18)
    			.addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
    			.addContainerGap(243, Short.MAX_VALUE))
    		.addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
    		.addComponent(posmasScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
    	);
    	// In this vertical group only posmasScrollPane can grow without limit, so extra height
    	// goes to the master table while the tab pane stays at 211 pixels.
    	lowerPanelLayout.setVerticalGroup(
    		lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    		.addGroup(lowerPanelLayout.createSequentialGroup()
    			.addComponent(posmasEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    			.addGap(2, 2, 2)
    			.addComponent(posmasScrollPane, GroupLayout.DEFAULT_SIZE, 186, Short.MAX_VALUE)
    			.addGap(2, 2, 2)
    			.addComponent(tabbedPane, GroupLayout.PREFERRED_SIZE, 211, GroupLayout.PREFERRED_SIZE)
    			.addGap(4, 4, 4)
    			.addGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
    				.addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
    				.addComponent(okButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
    	);

    	splitPane.setBottomComponent(lowerPanel);

    	GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
    	mainPanel.setLayout(mainPanelLayout);
    	mainPanelLayout.setHorizontalGroup(
    		mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    		.addGroup(mainPanelLayout.createSequentialGroup()
    			.addGap(0, 0, 0)
    			.addComponent(splitPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    			.addGap(0, 0, 0))
    	);
    	mainPanelLayout.setVerticalGroup(
    		mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    		.addGroup(mainPanelLayout.createSequentialGroup()
    			.addGap(0, 0, 0)
    			.addComponent(splitPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    			.addGap(0, 0, 0))
    	);

    	// mainPanel fills the whole content pane in both directions, so resizing the dialog
    	// resizes the split pane.
    	GroupLayout layout = new GroupLayout(getContentPane());
    	getContentPane().setLayout(layout);
    	layout.setHorizontalGroup(
    		layout.createParallelGroup(GroupLayout.Alignment.LEADING)
    		.addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    	);
    	layout.setVerticalGroup(
    		layout.createParallelGroup(GroupLayout.Alignment.LEADING)
    		.addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    	);

    	// Binding here activates the shop-id to shop-name link, so the setText call in postInit
    	// updates the shop name.
    	bindingGroup.bind();

    	// pack() sizes the dialog from the preferred sizes set above, before the constructor
    	// centres it.
    	pack();
    }

    private void okButtonActionPerformed(ActionEvent evt) {
    }

    private void exitButtonActionPerformed(ActionEvent evt) {
    }

    /**
     * The listeners built in initComponents call these small forwarders, which hand over to the
     * do* methods holding the logic.
     */
    private void queryButtonActionPerformed(ActionEvent evt) {
        doQueryButtonActionPerformed(evt);
    }

    /**
     * Runs when the window listener receives windowClosing and hands over to doFormWindowClosing.
     */
    private void formWindowClosing(WindowEvent evt) {
        doFormWindowClosing();
    }

    private void selectionCheckBoxActionPerformed(ActionEvent evt) {
        doSelectionCheckBoxActionPerformed();
    }

    //variables declaration
    public JXDatePicker dateFromDatePicker;
    public JLabel dateFromLabel;
    public JXDatePicker dateToDatePicker;
    public JLabel dateToLabel;
    public JComboBox docId2ComboBox;
    public JLabel docId2Label;
    public JTextField docId2TextField;
    public JComboBox docIdComboBox;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JButton exitButton;
    public JPanel lowerPanel;
    public JPanel mainPanel;
    public JComboBox masNo2ComboBox;
    public JLabel masNo2Label;
    public JTextField masNo2TextField;
    public JComboBox masNoComboBox;
    public JLabel masNoLabel;
    public JTextField masNoTextField;
    public JButton okButton;
    public EpbTableToolBar poslineEpbTableToolBar;
    public JPanel poslinePanel;
    public JScrollPane poslineScrollPane;
    public JTable poslineTable;
    public EpbTableToolBar posmasEpbTableToolBar;
    public JScrollPane posmasScrollPane;
    public JTable posmasTable;
    public EpbTableToolBar pospayEpbTableToolBar;
    public JPanel pospayPanel;
    public JScrollPane pospayScrollPane;
    public JTable pospayTable;
    public JButton queryButton;
    public JPanel queryPanel;
    public JScrollPane scrollPane;
    public JCheckBox selectionCheckBox;
    public JLabel shopIdLabel;
    public GeneralLovButton shopIdLovButton;
    public JTextField shopIdTextField;
    public JTextField shopNameTextField;
    public JSplitPane splitPane;
    public JTabbedPane tabbedPane;
    private BindingGroup bindingGroup;

    /**
     * Enlarges the dialog for the touch screen (see PosUiUtility.resizeForTouch).
     */
    public void resizeDialogUI() {
        com.bririren.posutl.utility.PosUiUtility.resizeForTouch(this);
    }
}
