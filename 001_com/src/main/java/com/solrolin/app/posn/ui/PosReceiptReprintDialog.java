/*
 * Finds past POS documents for this terminal and prints them again. The header fields build a
 * POSMAS query that fills the master grid. Selecting exactly one master row loads its POSLINE and
 * POSPAY rows, matched on DOC_ID, into the two tabs. doCheckForOK loads the chosen document into
 * the shared EpbPosGloabl.epbPoslogic state, recomputes a net deposit for type G documents and may
 * show a PosTwEinvDialog. It then prints a receipt picked by transaction type, followed by an
 * optional Jasper invoice report. A finally block reinitializes the shared POS logic after every
 * doCheckForOK call, and closing the window closes the line rendering convertor and cleans up all
 * three table models.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.PosRegMas;
import com.solrolin.app.posvip.internal.PoslineRenderingConvertor;
import com.solrolin.app.posn.util.EpbPosArith;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRXmlDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.swing.JRViewer;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Implements EpbApplication over a PosDialog. Home variables and parameters passed in by the
 * framework are copied into the final fields declared near the end of the class, not swapped for
 * the caller's objects. getApplicationView hands back the dialog itself.
 */
public class PosReceiptReprintDialog extends PosDialog implements EpbApplication {

    // <editor-fold defaultstate="collapsed" desc="EpbApplication Implementation">
    @Override
    public String getAppCode() {
        // The same code is written into the home variables by preInit and registered as the
        // APP_CODE parameter on each of the three table models.
        return "POSN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Copies into the existing final instance. postInit registered its values on the table
        // models once, at construction, and this method does not call registerParameters again.
        // Values copied here later therefore change what getApplicationHomeVariable returns, but
        // not the parameters already registered on the models.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * It is a type-safe, more readable and tailor-made parameter map that can
     * take care of custom parameter as well as system parameters.
     *
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Entries are copied into the final parameterMap, so the caller's map is never held.
        // postSetParameters then runs; its body is empty.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    @Override
    public Container getApplicationView() {
        // The dialog is its own view container, so the framework shows this object directly.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // No output map is produced for the caller.
        return null;
    }

    // </editor-fold>
    /**
     *
     * Creates new form PosReceiptReprintDialog
     */
    public PosReceiptReprintDialog() {
        super("Reprint Select");
        // preInit must run before postInit, because postInit registers the home values on each
        // table model. Passing null makes preInit read org, location, charset and user from the
        // POS settings and shared objects.
        preInit(null);
        initComponents();
        // This runs after initComponents, which sets DISPOSE_ON_CLOSE, so DO_NOTHING_ON_CLOSE is
        // the operation in force. The windowClosing listener added in initComponents still
        // receives the event and runs doFormWindowClosing.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        // initComponents has already called pack, so centring on screen uses the final packed
        // size.
        setLocationRelativeTo(null);
        // postInit needs the components from initComponents, because it replaces their table
        // models and attaches listeners to them.
        postInit();
    }

    /**
     * Fills the final applicationHomeVariable field. With null it reads the current POS settings
     * and shared session values; otherwise it copies the four values field by field from the given
     * variable. In both cases the app code is then forced to getAppCode.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // The constructor passes null, so this branch is the one taken at normal construction.
        if(applicationHomeVariable == null){
            this.applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
            this.applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        }else
        {
            // The four values are copied individually so that the dialog's own instance stays the
            // one held by the final field.
            this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
            this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
            this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
            this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());
        }
        // This is set in both branches, so HomeAppCode is always POSN whatever the source of the
        // other values.
        this.applicationHomeVariable.setHomeAppCode(getAppCode());

    }

    /**
     * Installs EpbTableModel on the three grids, binds display convertors to column names, then
     * wires triggers, listeners and query parameters, and defaults Date From to today. Each
     * formatter instance is shared by every column that uses its format. A Throwable anywhere
     * stops the remaining steps; it is logged and shown. An early failure therefore leaves later
     * steps such as setupListeners or registerParameters undone.
     */
    private void postInit() {
        try {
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
            // MIN_PRICE gets a concealed convertor that wraps the unit price formatter and is
            // keyed by the home variables and the MINPRICE name. It is registered on the line grid
            // after the plain unit price formatter for the same column.
            ConcealedRenderingConvertor minPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "MINPRICE", unitPriceFormattingRenderingConvertor);

            // posMasTable
            EpbTableModel.intrudeTableWithOfflineDataModel(posmasTable);
            // This cast, and every cast to EpbTableModel that follows, depends on
            // intrudeTableWithOfflineDataModel on the line above. It installs an EpbTableModel in
            // place of the empty DefaultTableModel that initComponents set. The toolbar is bound
            // to that same model. TRANS_TYPE and STATUS_FLG are rendered through system constants
            // keyed by POSMAS and the column name. Keys such as REC_KEY and MAS_NO use the line
            // number formatter, and the money columns use the amount formatter.
            posmasEpbTableToolBar.registerEpbTableModel((EpbTableModel) posmasTable.getModel());
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("TRANS_TYPE", new SystemConstantRenderingConvertor("POSMAS", "TRANS_TYPE"));
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("POSMAS", "STATUS_FLG"));            
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("REF_DOC_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("CLOSE_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("MAS_NO", lineNumberFormattingRenderingConvertor);

            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("LUMPSUM_DISC", amountFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("TOTAL_DEPOSIT", amountFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("RECEIVABLE", amountFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("RECEIVE", amountFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("CHANGE", amountFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("PAY_MONEY", amountFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("BEFORE_DISC", amountFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("TOTAL_DISC", amountFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("TOTAL_NET", amountFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("TOTAL_TAX", amountFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("GRANT_TOTAL", amountFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("GRANT_TOTAL_DEPOSIT", amountFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("TOTAL_PTS", amountFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("CUM_PTS", amountFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);

            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("LINE_COUNT", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("PAY_COUNT", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("VIP_DISC", amountFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("VIP_POINT_COEF", amountFormattingRenderingConvertor);

            // posLineTable
            EpbTableModel.intrudeTableWithOfflineDataModel(poslineTable);
            // The line grid follows the same install-then-register order. LINE_TYPE takes its
            // constants from the SOLINE key, while TRANS_TYPE and DISC_TYPE use POSLINE. Every
            // *_NAME column goes through the single poslineRenderingConvertor field.
            // refreshPosline selects these columns as aliases of id columns, for example UOM_ID AS
            // UOM_ID_NAME, so the grid cell holds an id that this convertor renders.
            poslineEpbTableToolBar.registerEpbTableModel((EpbTableModel) poslineTable.getModel());
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("TRANS_TYPE", new SystemConstantRenderingConvertor("POSLINE", "TRANS_TYPE"));
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SOLINE", "LINE_TYPE"));
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("DISC_TYPE", new SystemConstantRenderingConvertor("POSLINE", "DISC_TYPE"));

            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("UOM_ID_NAME", poslineRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("STKATTR1_NAME", poslineRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("STKATTR2_NAME", poslineRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("STKATTR3_NAME", poslineRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("STKATTR4_NAME", poslineRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("STKATTR5_NAME", poslineRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("ORG_NAME", poslineRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("LOC_NAME", poslineRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("STORE_NAME", poslineRenderingConvertor);

            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("ACC_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("STK_REC_KEY", lineNumberFormattingRenderingConvertor);

            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("DEPOSIT", amountFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("RTN_QTY", quantityFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);

            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("CAM_PRICE", unitPriceFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("MIN_PRICE", unitPriceFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("VIP_DISC", amountFormattingRenderingConvertor);

            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("LINE_TOTAL", lineTotalFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("LINE_TOTAL_AFTDISC", lineTotalFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("LINE_TAX", lineTotalTaxFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("LINE_TOTAL_NET", lineTotalFormattingRenderingConvertor);

            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("PTS", amountFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("MIN_PRICE", minPriceConcealedRenderingConvertor);

            // posPayTable
            EpbTableModel.intrudeTableWithOfflineDataModel(pospayTable);
            // The payment grid gets only date and number formatters, with no system constant
            // lookups. PAY_CURR_RATE uses the currency rate format, and the PAY_* amounts use the
            // amount format.
            pospayEpbTableToolBar.registerEpbTableModel((EpbTableModel) pospayTable.getModel());
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);

            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);

            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("MAS_NO", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("PAY_MONEY", amountFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("PAY_RECEIVE", amountFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("PAY_CHANGE", amountFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("PAY_CURR_MONEY", amountFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("PAY_CURR_RATE", currencyRateFormattingRenderingConvertor);

            // customizeUI has an empty body. setupTriggers and setupListeners run after the models
            // are installed, because the selection listener casts the detail grids' models to
            // EpbTableModel.
            customizeUI();
            setupTriggers();
            setupListeners();

            // Each model gets the same five home values, read from applicationHomeVariable at this
            // moment.
            registerParameters((EpbTableModel) posmasTable.getModel());
            registerParameters((EpbTableModel) poslineTable.getModel());
            registerParameters((EpbTableModel) pospayTable.getModel());
            // Per-user UI properties are applied to the whole dialog after all components and
            // models are in place.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);

            // Only Date From gets a default. Date To stays empty, so a first query passes null as
            // the upper DOC_DATE value.
            dateFromDatePicker.setDate(new Date());
        } catch (Throwable t) {
            // Logs at the level from EpbGlobalSetting and shows the exception to the user. Every
            // catch block in this class uses this same log-and-show pattern.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Hands reprintButton and exitButton to the PosDialog trigger helpers, then adds the base
     * class key listener to every focusable component. The button captions name Enter and Esc as
     * their keys.
     */
    private void setupTriggers() {
        super.setupTriggersForOkButton(reprintButton);
        super.setupTriggersForExitButton(exitButton);
        super.addKeyListenerForAllFocusableComponent();
    }

    private void postSetParameters() {
    }

    private void customizeUI() {
    }

    /**
     * Registers CHARSET, ORG_ID, LOC_ID, APP_CODE and USER_ID on the given model. A failure is
     * shown but does not stop postInit from registering the other models, because this method
     * catches on its own.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Adds two listeners to the master grid. A selection listener reloads the two detail tabs, and
     * a mouse listener tracks double clicks on the selected row.
     */
    private void setupListeners() {
        try {
            //Set Listener for table
            posmasTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                @Override
                public void valueChanged(ListSelectionEvent e) {
                    try {
                        // Skips the events fired while a selection is still changing, for example
                        // during a drag across rows, so the detail queries run once, after the
                        // selection settles.
                        if (e.getValueIsAdjusting()) {
                            return;
                        }
                        ((EpbTableModel) poslineTable.getModel()).cleanUp();
                        ((EpbTableModel) pospayTable.getModel()).cleanUp();
                        // Both detail grids are cleared first. refreshPosline and refreshPospay
                        // each return without querying unless exactly one master row is selected,
                        // so an empty or multi-row selection leaves both tabs empty.
                        refreshPosline();
                        refreshPospay();

                    } catch (Throwable t) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });
            
            //Mouse Listener
            posmasTable.addMouseListener(new MouseAdapter() {

                // Model index of the last row accepted by action. It starts at -1, so the first
                // qualifying double click on any valid row always differs. The value belongs to
                // this one listener instance.
                private int lastModelIndex = -1;

                @Override
                public void mouseClicked(MouseEvent e) {
                    // Press, release and click all go through action. On the second click of a
                    // double click, all three events carry a click count of 2. The first to pass
                    // the filters records the row, and the other two stop at the lastModelIndex
                    // check.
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

                private void action(MouseEvent mouseEvent) {
                    try {
                        // Popup-trigger events are ignored. Depending on the platform, the trigger
                        // arrives with the press or with the release.
                        if (mouseEvent.isPopupTrigger() == true) {
                            return;
                        }
                        if (mouseEvent.getClickCount() != 2) {
                            return;
                        }
                        // The double click must fall on the single selected row. rowAtPoint gives
                        // -1 when the pointer is below the last row, which never equals the
                        // selected row here, since exactly one row is selected.
                        if (posmasTable.getSelectedRows() == null || posmasTable.getSelectedRows().length != 1) {
                            return;
                        }
                        if (posmasTable.rowAtPoint(mouseEvent.getPoint()) != posmasTable.getSelectedRow()) {
                            return;
                        }
                        int viewIndex = posmasTable.getSelectedRows()[0];
                        // Converts the view index to a model index, because a sorted view can
                        // order rows differently from the model that getColumnToValueMapping
                        // reads.
                        int modelIndex = posmasTable.convertRowIndexToModel(viewIndex);
                        if (viewIndex < 0 || viewIndex >= posmasTable.getRowCount()) {
                            return;
                        }
                        if (modelIndex < 0 || modelIndex >= posmasTable.getModel().getRowCount()) {
                            return;
                        }
                        if (modelIndex == lastModelIndex) {
                            return;
                        }
                        // Records the row so that later double clicks on the same model row return
                        // at the check above.
                        lastModelIndex = modelIndex;

                    } catch (Throwable t) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Queries the payment rows of the one selected master document. It reads DOC_ID from the
     * master model row, builds a POSPAY select with getAssembledSqlForOracle, and runs it on the
     * payment grid's model. The caller has already cleaned up that model.
     */
    private void refreshPospay(){
        try{
            if (posmasTable.getSelectedRows() == null || posmasTable.getSelectedRows().length != 1) {
                return;
            }
            int viewIndex = posmasTable.getSelectedRows()[0];
            int modelIndex = posmasTable.convertRowIndexToModel(viewIndex);
            Map<String, Object> columnToValueMapping = ((EpbTableModel) posmasTable.getModel()).getColumnToValueMapping(modelIndex);
            // A null DOC_ID makes toString throw a NullPointerException, which the catch below
            // logs and shows, leaving the payment tab empty.
            String linkDocId = columnToValueMapping.get("DOC_ID").toString();
             // The condition arrays pair up by position: column DOC_ID, operator =, value
             // linkDocId. The two null arguments fill the option slots, named in the doQuery call.
             // LINE_NO is the single order column, with its flag set to true.
             String sql = EpbApplicationUtility.getAssembledSqlForOracle("POSPAY",
                                                                        new String[]{"LINE_NO","PM_ID","NAME","PAY_RECEIVE","PAY_CHANGE","PAY_MONEY","PAY_CURR_ID","PAY_CURR_MONEY","PAY_CURR_RATE","PAY_REF","CREATE_USER_ID",
                                                                        "CREATE_DATE","LASTUPDATE_USER_ID","LASTUPDATE","TIME_STAMP","MAS_REC_KEY","REC_KEY","ROUND_AMT","SUB_PM_ID"},
                                                                        new String[]{"DOC_ID"},
                                                                        new String[]{"="},
                                                                        new Object[]{linkDocId},
                                                                        null, null,
                                                                        new String[]{"LINE_NO"},
                                                                        new boolean[]{true});

            EpbTableModel epbTableModel = (EpbTableModel) pospayTable.getModel();
            // The assembled SQL is printed to standard output before it runs.
            System.out.println("POSPAY sql:" +sql);
            epbTableModel.query(sql);
        }catch(Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Loads the line rows of the selected master document, using the same selection and DOC_ID
     * rules as refreshPospay.
     */
    private void refreshPosline(){
        try{
            if (posmasTable.getSelectedRows() == null || posmasTable.getSelectedRows().length != 1) {
                return;
            }
            int viewIndex = posmasTable.getSelectedRows()[0];
            int modelIndex = posmasTable.convertRowIndexToModel(viewIndex);
            Map<String, Object> columnToValueMapping = ((EpbTableModel) posmasTable.getModel()).getColumnToValueMapping(modelIndex);
            String linkDocId = columnToValueMapping.get("DOC_ID").toString();
            
            // Aliased columns such as STKATTR1 AS STKATTR1_NAME repeat an id column under the
            // *_NAME name that postInit bound to poslineRenderingConvertor. Removing an alias here
            // leaves that convertor with no column to render.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("POSLINE",
              new String[]{"LINE_NO","TRANS_TYPE","PLU_ID","STK_ID","NAME","STKATTR1","STKATTR2","STKATTR3","STKATTR4","STKATTR5",
                           "STK_QTY","LIST_PRICE","NET_PRICE","LINE_TOTAL","LINE_TOTAL_AFTDISC","LINE_TOTAL_NET","DISC_NUM","LINE_TAX",
                           "REF_NO","SRN_ID","SRC_DOC_ID","CREATE_USER_ID","CREATE_DATE","LASTUPDATE_USER_ID",
                           "LASTUPDATE","TIME_STAMP","LINE_TYPE","STKATTR1 AS STKATTR1_NAME","STKATTR2 AS STKATTR2_NAME",
                           "STKATTR3 AS STKATTR3_NAME","STKATTR4 AS STKATTR4_NAME","STKATTR5 AS STKATTR5_NAME","STKATTR1_ID","STKATTR2_ID",
                           "STKATTR3_ID","STKATTR4_ID","STKATTR5_ID","DEPOSIT","ORG_ID","LOC_ID","REF4","UOM_ID",
                           "UOM_ID AS UOM_ID_NAME","MODEL","ORG_ID AS ORG_NAME","LOC_ID AS LOC_NAME","STORE_ID AS STORE_NAME",
                           "TAX_FLG","TAX_ID","TAX_RATE","RTN_QTY","MC_ID","SUB_MC_ID","SUB_MC_REMARK","REF1","REF2","REF3","MAS_REC_KEY",
                           "REC_KEY","TRACE_REC_KEY","VIP_ID","VIP_DISC"},
              new String[]{"DOC_ID"},
              new String[]{"="},
              new Object[]{linkDocId},
              null, null,
              new String[]{"LINE_NO"},
              new boolean[]{true});
            EpbTableModel epbTableModel = (EpbTableModel) poslineTable.getModel();
            System.out.println("POSLINE sql:" +sql);
            epbTableModel.query(sql);
        }catch(Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

    }
    /**
     * Runs the master query from the header fields. All three grids are cleaned up first, so stale
     * lines or payments never sit under a new master list.
     */
    private void doQueryButtonActionPerformed(ActionEvent evt) {
        try {
            ((EpbTableModel) posmasTable.getModel()).cleanUp();
            ((EpbTableModel) poslineTable.getModel()).cleanUp();
            ((EpbTableModel) pospayTable.getModel()).cleanUp();
            
            Date toDate = dateToDatePicker.getDate();
            Date nextDayOfToDate = null;
            // nextDayOfToDate stays null when no To date is picked, and the DOC_DATE upper value
            // passed below is null as well.
            if (toDate != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(toDate);
                // The upper bound is one day past the chosen To date and is used with a strict <,
                // so documents dated on the To date still pass. Calendar rolls the month: a To
                // date of 31 January gives 1 February.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                nextDayOfToDate = calendar.getTime();
            }
 
            // Seven conditions, matched by position across the names, operators and values arrays.
            // MAS_NO appears twice, with operators taken from the two combo boxes. For example, >=
            // with 100 and <= with 200 give MAS_NO >= 100 and MAS_NO <= 200. DOC_DATE uses >= Date
            // From and < nextDayOfToDate. VIP_ID and REF_NO use LIKE with the raw field text, and
            // no wildcards are added here. POS_NO must equal this terminal's posNo. A blank MAS_NO
            // field passes null instead of a number. Results are ordered by DOC_ID with the flag
            // false.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("POSMAS",//tableName
                                                                        new String[]{"MAS_NO","DOC_ID","DOC_DATE","TRANS_TYPE","REF_NO","VIP_ID","NAME","TAX_REF_NO","GRANT_TOTAL","TOTAL_NET","TOTAL_TAX",
                                                                        "TOTAL_DISC","TOTAL_PTS","TOTAL_DEPOSIT","CUM_PTS","ORG_ID",
                                                                        "LOC_ID","CREATE_USER_ID","CREATE_DATE","LASTUPDATE_USER_ID","LASTUPDATE","TIME_STAMP","REMARK","GRANT_TOTAL_DEPOSIT",
                                                                        "STATUS_FLG","REF_DOC_ID","REF_DOC_DATE","BEFORE_DISC","CHANGE","CURR_ID","CURR_RATE","EMP_ID1","EMP_ID2","LUMPSUM_DISC",
                                                                        "RECEIVABLE","PAY_MONEY","PAY_VOUCHER","RECEIVE","POS_NO","TAX_FLG","TAX_ID","TAX_RATE","TRACE_REC_KEY","CARD_NO"
                                                                        ,"CLASS_ID","CHRISTIAN_NAME","REC_KEY","RETURN_ID","VIP_DISC","VIP_POINT_COEF","ROUND_AMT","QR_CODE","QR_RANDOM",
                                                                        "EINV_TYPE","EINV_CODE1","EINV_CODE2","EINV_CODE3","TAX_DOC_BARCODE","TAX_YEAR","TAX_PERIOD","MAS_NO_CHR","TAX_INV_NO",
                                                                        "ZONE_ID","QR_CODE1","QR_CODE2"},
                                                                        new String[]{"MAS_NO","MAS_NO","DOC_DATE","DOC_DATE","VIP_ID","REF_NO","POS_NO"},
                                                                        new String[]{masNoComboBox.getSelectedItem().toString(),masNo2ComboBox.getSelectedItem().toString(),">=","<","LIKE","LIKE","="},
                                                                        new Object[]{(masNoTextField.getText().trim().equals("") ? null : new BigDecimal(masNoTextField.getText().trim())),
                                                                                    (masNo2TextField.getText().trim().equals("") ? null : new BigDecimal(masNo2TextField.getText().trim())),//id
                                                                                    dateFromDatePicker.getDate(), dateToDatePicker.getDate() == null ? null : nextDayOfToDate,//date
                                                                                    vipIdTextField.getText(),
                                                                                    refNoTextField.getText(),//id
                                                                                    EpbPosGloabl.epbPoslogic.epbPosSetting.posNo//pos_no
                                                                                    },
                                                                        null,//option
                                                                        null,//option input
                                                                        new String[]{"DOC_ID"},
                                                                        new boolean[]{false});

            ((EpbTableModel) posmasTable.getModel()).query(sql);
        } catch (Throwable t) {
            // Non-numeric text in either MAS_NO field makes the BigDecimal constructor throw
            // NumberFormatException. It lands here, and the grids stay empty after the cleanUp
            // calls above.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Reprints the first selected master document. The steps are: load it into the shared POS
     * logic, recompute totalNetDeposit for type G, optionally show the e-invoice dialog, print the
     * receipt for its type, then print the invoice report. Every return path gives false. The
     * finally block reinitializes the shared logic after any outcome, including early returns and
     * exceptions.
     */
    @Override
    public boolean doCheckForOK() {
        try {
            // With several rows selected, only the first selected view row is reprinted.
            if (this.posmasTable.getSelectedRowCount() == 0) {
                return false;
            }
            int viewIndex = posmasTable.getSelectedRows()[0];
            int modelIndex = posmasTable.convertRowIndexToModel(viewIndex);
            if (viewIndex < 0 || viewIndex >= posmasTable.getRowCount()) {
                return false;
            }
            if (modelIndex < 0 || modelIndex >= posmasTable.getModel().getRowCount()) {
                return false;
            }
            Map<String, Object> columnToValueMapping = ((EpbTableModel) posmasTable.getModel()).getColumnToValueMapping(modelIndex);
            // Everything below reads the document from EpbPosGloabl.epbPoslogic, namely epbPosMas,
            // epbPosLineList and epbPosLine, after this call. Nothing below reads the grid row
            // again.
            EpbPosLogicEx.getDocument(columnToValueMapping.get("DOC_ID").toString(), true);

            // deposit: work out the net deposit amount excluding tax
            if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("G")) {
                // Setting B computes the net deposit line by line. Any other or null value
                // computes it once from the header grandTotal in the else branch.
                if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingTaxByLine != null
                        && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingTaxByLine.equals("B")) {
                    // totalNetDeposit is reset to zero before summing, so any value set when the
                    // document was loaded is replaced.
                    int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();

                    EpbPosGloabl.epbPoslogic.epbPosMas.totalNetDeposit = BigDecimal.ZERO;
                    for (int index = 0; index < listSize; index++) {
                        // getPosLine is called before epbPosLine is read, so each pass works on
                        // the line at index.
                        EpbPosGloabl.epbPoslogic.getPosLine(index);
                        // divisor = 1 + taxRate / 100, with the division kept to 10 decimal
                        // places, rounded half up. A rate of 5 gives 0.05 and a divisor of 1.05.
                        BigDecimal divisor = BigDecimal.ONE.add(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.taxRate.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP));
                        BigDecimal lineTotalNet;
                        if (EpbPosGloabl.epbPoslogic.epbPosSetting.taxFlg.equals("Y")) {
                            // When the setting's taxFlg is Y, the line total is treated as
                            // tax-inclusive. For example, 105 / 1.05 = 100, so tax = 105 - 100 =
                            // 5, rounded to detailPoint, and lineTotalNet = 100. Otherwise the
                            // whole lineTotalAftDisc counts as net. This branch tests
                            // epbPosSetting.taxFlg; the header branch below tests the document's
                            // own taxFlg.
                            BigDecimal taxAmt = getSHWRLineAmount(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.subtract(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.divide(divisor, 10, BigDecimal.ROUND_HALF_UP)));
                            lineTotalNet = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.subtract(taxAmt);
                        } else {
                            lineTotalNet = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc;
                        }

                        EpbPosGloabl.epbPoslogic.epbPosMas.totalNetDeposit = EpbPosGloabl.epbPoslogic.epbPosMas.totalNetDeposit.add(lineTotalNet);
                    }
                    // Only the final sum is rounded by getRoundMasAmount. Each line's tax was
                    // already rounded to detailPoint, so the total is built from line-rounded
                    // values.
                    EpbPosGloabl.epbPoslogic.epbPosMas.totalNetDeposit = EpbPosLogicEx.getRoundMasAmount(EpbPosGloabl.epbPoslogic.epbPosMas.totalNetDeposit);
                } else {
                    // Header-level case, using the document's taxRate. For example, grandTotal 210
                    // at a rate of 5 gives 210 / 1.05 = 200, totalTax = 10, and totalNetDeposit =
                    // 200 after getRoundMasAmount.
                    BigDecimal divisor = BigDecimal.ONE.add(EpbPosGloabl.epbPoslogic.epbPosMas.taxRate.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP));
                    if (EpbPosGloabl.epbPoslogic.epbPosMas.taxFlg.equals("Y")) {
                        BigDecimal totalTax = EpbPosGloabl.epbPoslogic.epbPosMas.grandTotal.subtract(EpbPosGloabl.epbPoslogic.epbPosMas.grandTotal.divide(divisor, 10, BigDecimal.ROUND_HALF_UP));
                        EpbPosGloabl.epbPoslogic.epbPosMas.totalNetDeposit = EpbPosLogicEx.getRoundMasAmount(EpbPosGloabl.epbPoslogic.epbPosMas.grandTotal.subtract(totalTax));
                    } else {
                        // Without inclusive tax, grandTotal is copied as is, and getRoundMasAmount
                        // is not applied.
                        EpbPosGloabl.epbPoslogic.epbPosMas.totalNetDeposit = EpbPosGloabl.epbPoslogic.epbPosMas.grandTotal;
                    }
                }
            }
            // Taiwan e-invoice
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.invCtlFlg.equals("Y") && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEinvTW.equals("Y")
                    && ("A".equals(EpbPosGloabl.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGloabl.epbPoslogic.epbPosMas.transType) || "H".equals(EpbPosGloabl.epbPoslogic.epbPosMas.transType))) {

                // Opened only when invCtlFlg and appSettingEinvTW are both Y and the type is A, G
                // or H. The dialog is filled from the loaded document's einv fields and locked
                // before it is shown.
                PosTwEinvDialog posTwEinvDialog = new PosTwEinvDialog();
                posTwEinvDialog.einvType = EpbPosGloabl.epbPoslogic.epbPosMas.einvType;
                posTwEinvDialog.einvCode1 = EpbPosGloabl.epbPoslogic.epbPosMas.einvCode1;
                posTwEinvDialog.einvCode2 = EpbPosGloabl.epbPoslogic.epbPosMas.einvCode2;
                posTwEinvDialog.einvCode3 = EpbPosGloabl.epbPoslogic.epbPosMas.einvCode3;
                posTwEinvDialog.lockEditField();
                posTwEinvDialog.setVisible(true);

                // Cancelling skips both prints. The finally block still reinitializes the shared
                // logic.
                if (posTwEinvDialog.isCancelled()) {
                    return false;
                }
                // The dialog's print choice and print type are stored on the shared logic before
                // printReceiptType runs below.
                EpbPosGloabl.epbPoslogic.isPrintDocId = posTwEinvDialog.isPrint();
                EpbPosGloabl.epbPoslogic.printType = posTwEinvDialog.getPrintType();

            }

            // A prints SALE, E prints RETURN, G prints DEPOSIT, H prints COLLECTION and J prints
            // REFUND. Any other type prints no receipt, but printInvoiceReport still runs.
            if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("A")) {
                EpbPosGloabl.epbPoslogic.printReceiptType("SALE", true);
                
            } else if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("E")) {
                EpbPosGloabl.epbPoslogic.printReceiptType("RETURN", true);
               
            } else if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("G")) {
                EpbPosGloabl.epbPoslogic.printReceiptType("DEPOSIT", true);
                
            } else if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("H")) {
                EpbPosGloabl.epbPoslogic.printReceiptType("COLLECTION", true);
            } else if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("J")) {
                EpbPosGloabl.epbPoslogic.printReceiptType("REFUND", true);
                
            }
            // The invoice report runs before the finally block, because it reads epbPosMas.docId
            // from the shared state that the finally block reinitializes.
            printInvoiceReport();
            // Success also returns false, the same as each early return.
            return false;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        } finally {
            // EpbPosLogicInit runs first, then defValueToPosmas. Both run on every exit from the
            // method, so the document loaded for the reprint is reset out of the shared logic
            // after the attempt, whatever its outcome.
            EpbPosGloabl.epbPoslogic.EpbPosLogicInit();
            EpbPosLogicEx.defValueToPosmas();
        }

    }

    /**
     * Rounds a line amount to epbPosSetting.detailPoint decimal places via EpbPosArith.round.
     * doCheckForOK uses it for each line's extracted tax.
     */
    private BigDecimal getSHWRLineAmount(BigDecimal bd) {
        return EpbPosArith.round(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.detailPoint);
    }
    
    /**
     * Prints or previews an invoice report for epbPosMas.docId, but only when this terminal's
     * POS_REG_MAS row has a flag other than N and a report name is configured. With
     * appSettingTwTaxInvData set to N, the report is filled from the shared database connection
     * and shown in a modal viewer. Otherwise it is filled from an XML data source and either
     * previewed or printed directly.
     */
    private void printInvoiceReport() {
        try {
            PosRegMas posRegMas = (PosRegMas) EpbApplicationUtility.getSingleEntityBeanResult(PosRegMas.class,
                    "SELECT * FROM POS_REG_MAS WHERE POS_NO = ? ",
                    Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.posNo}));
            // Without a POS_REG_MAS row for this posNo, no report is produced.
            if (posRegMas == null) {
                return;
            }

            // A null flag counts as N. Only a non-N character lets the report continue.
            if ((posRegMas.getTwTaxinvFlg() == null ? new Character('N') : posRegMas.getTwTaxinvFlg()).equals(new Character('N'))) {
                return;
            }

            //print taxinv use jasper
            File dir = EpbSharedObjects.getApplicationLaunchPath();// A Package dir of your application launch class
            // The directory is the application launch path plus a report folder. Only the XML
            // branch uses it; the database branch resolves the report through
            // getReportSourceFileName instead.
            String dirStr = dir.getPath();
            String jasperFilePath = dirStr + System.getProperty("file.separator") + "report" + System.getProperty("file.separator");
            String reportName = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingTwtaxinv;

            // A null or empty report name setting stops here, before any data is built.
            if (reportName == null || "".equals(reportName)) {
                return;
            }

            // Only the exact value N selects the database branch. Null or any other value takes
            // the XML branch.
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingTwTaxInvData != null
                    && "N".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingTwTaxInvData)) {

                // Report parameters are built from docId. A null map means nothing to fill, and
                // the method returns.
                Map parameters = EpbPosLogicEx.buildReportParameters(EpbPosGloabl.epbPoslogic.epbPosMas.docId);

                if (parameters == null) {
                    return;
                }

                // The connection belongs to Engine and is shared; this method does not close it.
                Connection conn = Engine.getSharedConnection();

                JasperPrint jasperPrint;
                try {
                    // fillReport with a file name loads the compiled report from that file and
                    // runs its query on conn. A fill failure is shown, and no viewer opens.
                    String jasperFileName = EpbPosLogicEx.getReportSourceFileName(reportName);
                    jasperPrint = JasperFillManager.fillReport(jasperFileName, parameters, conn);
                } catch (JRException ex) {
                    Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    EpbExceptionMessenger.showExceptionMessage(ex);
                    return;
                }

                JRViewer jRViewer = new JRViewer(jasperPrint);
                // The viewer is modal, with a fresh JFrame as owner, so setVisible blocks until
                // the user closes it. This branch always shows the viewer and never calls
                // printReport.
                JDialog viewerDialog = new JDialog(new JFrame(), true);//jframe modal type
                viewerDialog.setTitle("POSN");
                viewerDialog.getContentPane().add(jRViewer);
                viewerDialog.setPreferredSize(new Dimension(800, 550));
                viewerDialog.pack();
                viewerDialog.setLocationRelativeTo(null);
                viewerDialog.setVisible(true);

                return;
            } else {
                // The XML data source is looked up by docId. A null result ends the method without
                // printing.
                JRXmlDataSource jrXmlDataSource = EpbPosLogicEx.getInvoiceReportXmlDataSource(EpbPosGloabl.epbPoslogic.epbPosMas.docId);
                if (jrXmlDataSource == null) {
                    return;
                }

                // The file is <launch dir>/report/<reportName>.jasper. A missing file makes
                // FileInputStream throw, and the outer catch logs and shows it.
                String jasperFileName = jasperFilePath + reportName + ".jasper";
                File jasperfile = new File(jasperFileName);
                InputStream jasperStream = new FileInputStream(jasperfile);
                JasperReport jasperReport = (JasperReport) JRLoader.loadObject(jasperStream);
                JasperPrint jasperPrint;
                try {
                    // The parameter map is empty, so every field the report shows has to come from
                    // the XML data source.
                    jasperPrint = JasperFillManager.fillReport(jasperReport, new HashMap(), jrXmlDataSource);
                } catch (JRException ex) {
                    Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    EpbExceptionMessenger.showExceptionMessage(ex);
                    return;
                }
                // Preview is used only when appSettingTwTaxInvPv is exactly Y. The viewer is
                // non-modal and owned by this dialog, so setVisible returns at once and the method
                // returns without printing.
                if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingTwTaxInvPv != null
                        && "Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingTwTaxInvPv)) {

                    JRViewer jRViewer = new JRViewer(jasperPrint);
                    JDialog viewerDialog = new JDialog(this, false);
                    viewerDialog.setTitle("POSN");
                    viewerDialog.getContentPane().add(jRViewer);

                    viewerDialog.setPreferredSize(new Dimension(800, 550));
                    viewerDialog.pack();
                    viewerDialog.setLocationRelativeTo(null);
                    viewerDialog.setVisible(true);
                    return;
                }

                // Reached only when preview is off. The report goes to the default printer.
                JasperPrintManager.printReport(jasperPrint, false);// print without showing the print dialog
            }

        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Window-closing cleanup for the dialog.
     */
    private void doFormWindowClosing() {
        try {
            // The convertor is closed before the models are cleaned up. If close throws, the catch
            // skips all three cleanUp calls.
            poslineRenderingConvertor.close();
            ((EpbTableModel) posmasTable.getModel()).cleanUp();
            ((EpbTableModel) poslineTable.getModel()).cleanUp();
            ((EpbTableModel) pospayTable.getModel()).cleanUp();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Instance field initializers run before the constructor body, so preInit finds this object
     * already created and fills it in place.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Holds copies of the entries passed to setParameters.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * One instance renders every *_NAME column of the line grid and is closed in
     * doFormWindowClosing.
     */
    private final PoslineRenderingConvertor poslineRenderingConvertor = new PoslineRenderingConvertor();
    /**
     *
     * @return the applicationHomeVariable
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        // Returns the live instance, so changes made by a caller are seen by the dialog, but not
        // by the table model parameters registered in postInit.
        return this.applicationHomeVariable;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new JPanel();
        upperPanel = new JPanel();
        masNoLabel = new JLabel();
        masNo2Label = new JLabel();
        masNoComboBox = new JComboBox();
        masNo2ComboBox = new JComboBox();
        masNoTextField = new JTextField();
        masNo2TextField = new JTextField();
        queryButton = new JButton();
        dateFromDatePicker = new JXDatePicker();
        dateToDatePicker = new JXDatePicker();
        dateFromLabel = new JLabel();
        dateToLabel = new JLabel();
        refNoLabel = new JLabel();
        vipIdLabel = new JLabel();
        refNoTextField = new JTextField();
        vipIdTextField = new JTextField();

        splitPane = new JSplitPane();
        lowerPanel = new JPanel();
        posmasEpbTableToolBar = new EpbTableToolBar();
        posmasScrollPane = new JScrollPane();
        posmasTable = new JTable();
        tabbedPane = new JTabbedPane();
        poslinePanel = new JPanel();
        poslineEpbTableToolBar = new EpbTableToolBar();
        poslineScrollPane = new JScrollPane();
        poslineTable = new JTable();
        pospayPanel = new JPanel();
        pospayEpbTableToolBar = new EpbTableToolBar();
        pospayScrollPane = new JScrollPane();
        pospayTable = new JTable();
        dualLabel1 = new JLabel();
        exitButton = new JButton();
        dualLabel2 = new JLabel();
        reprintButton = new JButton();

        // Overridden by the constructor, which sets DO_NOTHING_ON_CLOSE after this method returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // This listener is the path by which closing the window reaches doFormWindowClosing.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        upperPanel.setBorder(BorderFactory.createEtchedBorder(0));
        upperPanel.setName("upperPanel"); // NOI18N
        upperPanel.setPreferredSize(new Dimension(784, 62));

        masNoLabel.setFont(new Font("SansSerif", 1, 13));
        masNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        masNoLabel.setText("Mas No:");
        masNoLabel.setMaximumSize(new Dimension(120, 23));
        masNoLabel.setMinimumSize(new Dimension(120, 23));
        masNoLabel.setName("masNoLabel"); // NOI18N
        masNoLabel.setPreferredSize(new Dimension(120, 23));

        masNo2Label.setFont(new Font("SansSerif", 1, 13));
        masNo2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        masNo2Label.setText("Mas No:");
        masNo2Label.setMaximumSize(new Dimension(120, 23));
        masNo2Label.setMinimumSize(new Dimension(120, 23));
        masNo2Label.setName("masNo2Label"); // NOI18N
        masNo2Label.setPreferredSize(new Dimension(120, 23));

        // The first entries are the defaults: = for the first MAS_NO field and <= for the second,
        // both read by doQueryButtonActionPerformed as SQL operators.
        masNoComboBox.setModel(new DefaultComboBoxModel(new String[] { "=", ">=", "<=" }));
        masNoComboBox.setName("masNoComboBox"); // NOI18N

        masNo2ComboBox.setModel(new DefaultComboBoxModel(new String[] { "<=", "=", ">=" }));
        masNo2ComboBox.setName("masNo2ComboBox"); // NOI18N

        // The preferred width of 6 is not what is shown; the group layout below sizes each MAS_NO
        // field at 100.
        masNoTextField.setFont(new Font("SansSerif", 0, 13));
        masNoTextField.setMinimumSize(new Dimension(6, 23));
        masNoTextField.setName("masNoTextField"); // NOI18N
        masNoTextField.setPreferredSize(new Dimension(6, 23));

        masNo2TextField.setFont(new Font("SansSerif", 0, 13));
        masNo2TextField.setMinimumSize(new Dimension(6, 23));
        masNo2TextField.setName("masNo2TextField"); // NOI18N
        masNo2TextField.setPreferredSize(new Dimension(6, 23));

        queryButton.setFont(new Font("Arial", 1, 12));
        queryButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/query.gif"))); // NOI18N
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new Dimension(23, 23));
        queryButton.setMinimumSize(new Dimension(23, 23));
        queryButton.setName("queryButton"); // NOI18N
        queryButton.setPreferredSize(new Dimension(23, 23));
        // The query button is the only control that runs the master query.
        queryButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        dateFromDatePicker.setFont(new Font("Tahoma", 0, 13));
        dateFromDatePicker.setName("dateFromDatePicker"); // NOI18N

        dateToDatePicker.setFont(new Font("Tahoma", 0, 13));
        dateToDatePicker.setName("dateToDatePicker"); // NOI18N

        dateFromLabel.setFont(new Font("SansSerif", 1, 13));
        dateFromLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dateFromLabel.setText("Date From:");
        dateFromLabel.setName("dateFromLabel"); // NOI18N

        dateToLabel.setFont(new Font("SansSerif", 1, 13));
        dateToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dateToLabel.setText("Date To:");
        dateToLabel.setName("dateToLabel"); // NOI18N

        refNoLabel.setFont(new Font("SansSerif", 1, 13));
        refNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        refNoLabel.setText("Ref No:");
        refNoLabel.setMaximumSize(new Dimension(120, 23));
        refNoLabel.setMinimumSize(new Dimension(120, 23));
        refNoLabel.setName("docId2Label"); // NOI18N
        refNoLabel.setPreferredSize(new Dimension(120, 23));

        vipIdLabel.setFont(new Font("SansSerif", 1, 13));
        vipIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        vipIdLabel.setText("Vip Id:");
        vipIdLabel.setMaximumSize(new Dimension(120, 23));
        vipIdLabel.setMinimumSize(new Dimension(120, 23));
        vipIdLabel.setName("docId2Label"); // NOI18N
        vipIdLabel.setPreferredSize(new Dimension(120, 23));

        refNoTextField.setFont(new Font("SansSerif", 0, 13));
        refNoTextField.setMinimumSize(new Dimension(6, 23));
        refNoTextField.setName("docId2TextField"); // NOI18N
        refNoTextField.setPreferredSize(new Dimension(6, 23));

        vipIdTextField.setFont(new Font("SansSerif", 0, 13));
        vipIdTextField.setMinimumSize(new Dimension(6, 23));
        vipIdTextField.setName("docId2TextField"); // NOI18N
        vipIdTextField.setPreferredSize(new Dimension(6, 23));

        // Three column blocks: the two MAS_NO rows with the query button beside them, the date
        // labels and pickers, and then the Ref No and Vip Id fields beside Date To.
        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 796, Short.MAX_VALUE)
            .addGroup(upperPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(upperPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(upperPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(masNoLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addComponent(masNo2Label, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(upperPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(upperPanelLayout.createSequentialGroup()
                            .addComponent(masNo2ComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(masNo2TextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                        .addGroup(upperPanelLayout.createSequentialGroup()
                            .addComponent(masNoComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(masNoTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))
                    .addGap(2, 2, 2)
                    .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(upperPanelLayout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(upperPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(upperPanelLayout.createSequentialGroup()
                            .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(upperPanelLayout.createParallelGroup(Alignment.LEADING)
                                .addComponent(refNoLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addComponent(vipIdLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(upperPanelLayout.createParallelGroup(Alignment.LEADING)
                                .addComponent(refNoTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addComponent(vipIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))
                        .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(97, Short.MAX_VALUE)))
        );
        // Two rows 25 high with a 2-pixel gap. Date To and its label start 27 down, which is 25 +
        // 2, so they line up with the second row.
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 58, Short.MAX_VALUE)
            .addGroup(upperPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(upperPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(upperPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(upperPanelLayout.createSequentialGroup()
                            .addGroup(upperPanelLayout.createParallelGroup(Alignment.CENTER)
                                .addComponent(masNoLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addComponent(masNoComboBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addComponent(masNoTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                            .addGap(2, 2, 2)
                            .addGroup(upperPanelLayout.createParallelGroup(Alignment.CENTER)
                                .addComponent(masNo2TextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addComponent(masNo2ComboBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addComponent(masNo2Label, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
                        .addGroup(upperPanelLayout.createSequentialGroup()
                            .addGroup(upperPanelLayout.createParallelGroup(Alignment.CENTER)
                                .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addComponent(refNoTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addComponent(refNoLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                            .addGap(2, 2, 2)
                            .addGroup(upperPanelLayout.createParallelGroup(Alignment.CENTER)
                                .addComponent(vipIdLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addComponent(vipIdTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
                        .addGroup(Alignment.CENTER, upperPanelLayout.createSequentialGroup()
                            .addGap(27, 27, 27)
                            .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                        .addGroup(Alignment.CENTER, upperPanelLayout.createSequentialGroup()
                            .addGap(27, 27, 27)
                            .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap(-1, Short.MAX_VALUE)))
        );

        // Vertical split with its divider 300 pixels from the top, giving the master grid the
        // upper part and the detail tabs the lower part.
        splitPane.setBorder(null);
        splitPane.setDividerLocation(300);
        splitPane.setDividerSize(4);
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        lowerPanel.setBorder(BorderFactory.createEtchedBorder(0));
        lowerPanel.setName("lowerPanel"); // NOI18N

        // An empty placeholder model. postInit replaces it with an EpbTableModel before any cast
        // depends on it.
        posmasTable.setModel(new DefaultTableModel(
            new Object[][] {

            },
            new String[] {

            }
        ));
        posmasScrollPane.setViewportView(posmasTable);

        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(posmasEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addComponent(posmasScrollPane, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addComponent(posmasEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(posmasScrollPane, GroupLayout.DEFAULT_SIZE, 271, Short.MAX_VALUE))
        );

        // In a vertical split, the left component is shown on top, so the master grid sits above
        // the tabs.
        splitPane.setLeftComponent(lowerPanel);

        tabbedPane.setBorder(BorderFactory.createEtchedBorder(0));

        poslinePanel.setPreferredSize(new Dimension(14, 100));

        poslineTable.setModel(new DefaultTableModel(
            new Object[][] {

            },
            new String[] {

            }
        ));
        poslineScrollPane.setViewportView(poslineTable);

        GroupLayout poslinePanelLayout = new GroupLayout(poslinePanel);
        poslinePanel.setLayout(poslinePanelLayout);
        poslinePanelLayout.setHorizontalGroup(
            poslinePanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(poslinePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(poslineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE)
                .addGap(0, 0, 0))
            .addComponent(poslineScrollPane, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE)
        );
        poslinePanelLayout.setVerticalGroup(
            poslinePanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(poslinePanelLayout.createSequentialGroup()
                .addComponent(poslineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(poslineScrollPane, GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The line tab is added first, so it is the tab shown when the dialog opens.
        tabbedPane.addTab("Line Details", poslinePanel);

        pospayPanel.setPreferredSize(new Dimension(14, 100));

        pospayTable.setModel(new DefaultTableModel(
            new Object[][] {

            },
            new String[] {

            }
        ));
        pospayScrollPane.setViewportView(pospayTable);

        GroupLayout pospayPanelLayout = new GroupLayout(pospayPanel);
        pospayPanel.setLayout(pospayPanelLayout);
        pospayPanelLayout.setHorizontalGroup(
            pospayPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(pospayScrollPane, GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE)
            .addGroup(Alignment.TRAILING, pospayPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(pospayEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE))
        );
        pospayPanelLayout.setVerticalGroup(
            pospayPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pospayPanelLayout.createSequentialGroup()
                .addComponent(pospayEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(pospayScrollPane, GroupLayout.DEFAULT_SIZE, 98, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Payment Details", pospayPanel);

        splitPane.setRightComponent(tabbedPane);

        exitButton.setFont(new Font("SansSerif", 1, 13));
        exitButton.setText("Exit (Esc)");
        exitButton.setMaximumSize(new Dimension(100, 23));
        exitButton.setMinimumSize(new Dimension(100, 23));
        exitButton.setPreferredSize(new Dimension(100, 23));
        // The generated handler called here has an empty body; the base class triggers set up in
        // setupTriggers act on this button.
        exitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        reprintButton.setFont(new Font("SansSerif", 1, 13));
        reprintButton.setText("Reprint (Enter)");
        reprintButton.setMaximumSize(new Dimension(100, 23));
        reprintButton.setMinimumSize(new Dimension(100, 23));
        reprintButton.setPreferredSize(new Dimension(100, 23));
        // Same arrangement as the exit button: an empty generated handler here, with the button
        // also handed to setupTriggersForOkButton.
        reprintButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                reprintButtonActionPerformed(evt);
            }
        });

        // Two overlapping layers. The first stacks the query panel (62), a gap of 2, the split
        // pane (460 or more) and a bottom strip of 30. The second places the two buttons at the
        // bottom, between dualLabel1 and dualLabel2, so they sit in that 30-pixel strip.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(upperPanel, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                        .addGroup(mainPanelLayout.createSequentialGroup()
                            .addGap(299, 299, 299)
                            .addComponent(reprintButton, GroupLayout.PREFERRED_SIZE, 116, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED, 279, Short.MAX_VALUE))
                        .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE))
                    .addContainerGap()))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(upperPanel, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 460, Short.MAX_VALUE)
                .addGap(30, 30, 30))
            .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(dualLabel1)
                    .addPreferredGap(ComponentPlacement.RELATED, 525, Short.MAX_VALUE)
                    .addGroup(mainPanelLayout.createParallelGroup(Alignment.CENTER)
                        .addComponent(reprintButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                    .addGap(4, 4, 4)
                    .addComponent(dualLabel2)
                    .addGap(0, 0, 0)))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the dialog to its preferred layout before the constructor centres it.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void exitButtonActionPerformed(ActionEvent evt) {
    }

    private void reprintButtonActionPerformed(ActionEvent evt) {
    }
    
    /**
     * The generated handler delegates to doQueryButtonActionPerformed, where the query and its
     * exception handling are.
     */
    private void queryButtonActionPerformed(ActionEvent evt) {
        doQueryButtonActionPerformed(evt);
    }

    /**
     * Delegates so that the cleanup and its exception handling stay in doFormWindowClosing.
     */
    private void formWindowClosing(WindowEvent evt) {
        doFormWindowClosing();
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JXDatePicker dateFromDatePicker;
    public JLabel dateFromLabel;
    public JXDatePicker dateToDatePicker;
    public JLabel dateToLabel;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JButton exitButton;
    public JPanel lowerPanel;
    public JPanel mainPanel;
    public JComboBox masNo2ComboBox;
    public JLabel masNo2Label;
    public JTextField masNo2TextField;
    public JComboBox masNoComboBox;
    public JLabel masNoLabel;
    public JTextField masNoTextField;
    public EpbTableToolBar poslineEpbTableToolBar;
    public JPanel poslinePanel;
    public JScrollPane poslineScrollPane;
    public JTable poslineTable;
    public EpbTableToolBar posmasEpbTableToolBar;
    public JScrollPane posmasScrollPane;
    /**
     * The master grid. Its selection drives refreshPosline and refreshPospay, and its first
     * selected row is the document that doCheckForOK reprints.
     */
    public JTable posmasTable;
    public EpbTableToolBar pospayEpbTableToolBar;
    public JPanel pospayPanel;
    public JScrollPane pospayScrollPane;
    public JTable pospayTable;
    public JButton queryButton;
    public JLabel refNoLabel;
    public JTextField refNoTextField;
    public JButton reprintButton;
    public JSplitPane splitPane;
    public JTabbedPane tabbedPane;
    public JPanel upperPanel;
    public JLabel vipIdLabel;
    public JTextField vipIdTextField;
    // End of variables declaration//GEN-END:variables

}
