/*
 * Shows one receipt, picked by docId, with its lines and payments, next to this POS's active tax
 * invoice roll and that roll's invoice lines, and lets the user move the roll's next number or
 * renumber and reprint the receipt. doQueryButtonActionPerformed loads all five tables when the
 * dialog is built and again after each action. doCheckForOK moves LAST_NO on the roll forward or
 * back, voids or reopens the invoice lines in between, and queues sync records, all on one ad hoc
 * connection committed once at the end. doKeyF1 voids every invoice line the receipt held, takes
 * fresh numbers from the current roll, writes the first number onto POSMAS and POSLINE, commits,
 * then prints the receipt and the invoice report. Both actions read and change shared state in
 * EpbPosGloabl.epbPoslogic: settings in epbPosSetting, the current roll in epbStructInvoice and
 * the receipt in epbPosMas. The invCtlFlg setting decides which of the two action buttons starts
 * enabled, and each action toggles them afterwards.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosTaxinvLine;
import com.bririren.pst.entity.PosTaxinvMas;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.SysTransQueueData;
import com.bririren.pst.entity.SysTransQueueDtl;
import com.bririren.pst.entity.SysTransQueueMas;
import com.solrolin.app.posvip.internal.PoslineRenderingConvertor;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.app.posn.util.EpbPosNumControl;
import com.solrolin.app.posn.util.EpbPosStringParser;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Color;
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
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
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

/**
 * This dialog resets the next tax invoice number of the active roll, or voids and reissues the
 * numbers of one receipt (docId) and prints it again. The MSG_ID_* strings are the fallback texts
 * passed to getMessage, looked up under this class's simple name and the matching field name.
 */
public class PosTaxInvResetDialog extends PosDialog implements EpbApplication {

    /** 
     * 
     * No invoice Left!
     */
    public final static String MSG_ID_1 = "No invoice Left!"; // NOI18N
    /** 
     * 
     * Last no must be between start no and stop no!
     */
    public final static String MSG_ID_4 = "Last no must be between start no and stop no!"; // NOI18N
    /** 
     * 
     * You must input the start invoice no of last receipt!
     */
    public final static String MSG_ID_5 = "You must input the start invoice no of last receipt!"; // NOI18N
    /** 
     * 
     * The total invoice no that you will cancel is
     */
    public final static String MSG_ID_6 = "The total invoice no that you will cancel is "; // NOI18N
    /** 
     * 
     * Update last no successfully!
     */
    public final static String MSG_ID_8 = "Update last no successfully!"; // NOI18N
    /** 
     * 
     * Intial print parameter failed!
     */
    public final static String MSG_ID_9 = "Intial print parameter failed!"; // NOI18N
    /** 
     * 
     * Please change and register another roll of invoice!
     */
    public final static String MSG_ID_10 = "Please change and register another roll of invoice!"; // NOI18N
    /** 
     * 
     * Complete invoice successfully!
     */
    public final static String MSG_ID_11 = "Complete invoice successfully!"; // NOI18N
    /** 
     * 
     * Register invoice successfully!
     */
    public final static String MSG_ID_12 = "Register invoice successfully!"; // NOI18N
    /** 
     * 
     * Please reprint last receipt!
     */
    public final static String MSG_ID_13 = "Please reprint last receipt!"; // NOI18N


    /**
     * The fixed code returned here is what preInit stores as the home app code. It therefore
     * becomes the APP_CODE parameter of every table model and the app code used in every
     * getMessage lookup in this class.
     */
    @Override
    public String getAppCode() {
        return "POSN";
    }

    /**
     * Values are copied into the dialog's own home variable rather than replacing that object.
     * This method does not call registerParameters again, so the table models keep the values that
     * postInit registered.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * The given entries are copied into this dialog's own map, and then the postSetParameters hook
     * runs, which does nothing in this class.
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }
    
    /**
     * The dialog is its own view, so the framework shows this window directly.
     */
    @Override
    public Container getApplicationView() {
        return this;
    }
    
    /**
     * This dialog produces no outputs, so callers always get null.
     */
    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }
    
    /** Creates new form PosTaxInvResetDialog */
    public PosTaxInvResetDialog(String docId) {
        // The text "Reset inv no" is passed to the PosDialog constructor.
        super("Reset inv no");
        // docId has to be set before postInit, because the first queries that postInit runs
        // through doQueryButtonActionPerformed filter on it.
        this.docId = docId;
        // The home variables must be set before the tables are built. postInit passes them to the
        // MINPRICE convertor and to every model.
        preInit(null);
        initComponents();
        // This runs after initComponents, which sets DISPOSE_ON_CLOSE, so it replaces that
        // setting. Closing by the window frame then does not dispose the dialog directly.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        // Passing null centres the dialog on the screen instead of on an owner window.
        setLocationRelativeTo(null);
        // postInit needs the tables that initComponents creates, so this order must be kept.
        postInit();
    }

    /**
     * Fills the dialog's own home variable one field at a time, either from the POS settings and
     * shared session or from the given object. The constructor passes null, so on that path the
     * first branch is the one that runs.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
            // With no home variable passed in, the values come from the POS settings and the
            // shared session, so queries are scoped to this POS's org and location.
            this.applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
            this.applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            // The passed object is only read; its four values are copied, and the dialog keeps
            // working on its own instance.
            this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
            this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
            this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
            this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());
        }
        // The app code is always this dialog's own code, whatever home variable was passed in.
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    /**
     * Wires the five tables, then the triggers, listeners, parameters and button permissions, and
     * finally runs the first query. Any error along the way is logged and shown, and the
     * constructor still returns, leaving the dialog with whatever had been set up before the
     * failure.
     */
    private void postInit(){
        try {
            // Each formatter is built once and shared by every column that needs that format
            // across all five tables. The MINPRICE concealed convertor is the only one that wraps
            // another convertor.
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
            // MIN_PRICE is registered twice on the line table. This concealed convertor is the
            // later registration and wraps the unit-price formatter.
            ConcealedRenderingConvertor minPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "MINPRICE", unitPriceFormattingRenderingConvertor);

            //POSMAS
            EpbTableModel.intrudeTableWithOfflineDataModel(posmasTable);
            // The cast works only because the intrude call just above has put an EpbTableModel
            // into the table in place of the empty DefaultTableModel made in initComponents, so
            // the intrude call must stay first. The toolbar is then bound to that same model.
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

            //POSLINE
            EpbTableModel.intrudeTableWithOfflineDataModel(poslineTable);
            // The lookup-name columns here, such as UOM_ID_NAME and STKATTR1_NAME to
            // STKATTR5_NAME, all share the single poslineRenderingConvertor field. refreshPosline
            // selects each raw code a second time under these alias names, so the raw code and its
            // rendered name can both be shown.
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

            //POSPAY
            EpbTableModel.intrudeTableWithOfflineDataModel(pospayTable);
            // The payment table gets only date, key, amount and rate formatters. Unlike the
            // receipt and line tables, none of its columns use a SystemConstantRenderingConvertor.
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


            //POS_TAXINV_MAS
            EpbTableModel.intrudeTableWithOfflineDataModel(posTaxinvMasTable);
            // On the roll table, START_NO, STOP_NO, LAST_NO and LTH use the line-number formatter,
            // while the totals use the line-total and line-tax formatters rather than the plain
            // amount formatter used on POSMAS.
            posTaxinvMasEpbTableToolBar.registerEpbTableModel((EpbTableModel) posTaxinvMasTable.getModel());
            ((EpbTableModel) posTaxinvMasTable.getModel()).registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel) posTaxinvMasTable.getModel()).registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel) posTaxinvMasTable.getModel()).registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel) posTaxinvMasTable.getModel()).registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) posTaxinvMasTable.getModel()).registerRenderingConvertor("TOTAL_NET", lineTotalFormattingRenderingConvertor);
            ((EpbTableModel) posTaxinvMasTable.getModel()).registerRenderingConvertor("TOTAL_TAX", lineTotalTaxFormattingRenderingConvertor);
            ((EpbTableModel) posTaxinvMasTable.getModel()).registerRenderingConvertor("GRANT_TOTAL", lineTotalFormattingRenderingConvertor);
            ((EpbTableModel) posTaxinvMasTable.getModel()).registerRenderingConvertor("START_NO", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) posTaxinvMasTable.getModel()).registerRenderingConvertor("STOP_NO", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) posTaxinvMasTable.getModel()).registerRenderingConvertor("LAST_NO", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) posTaxinvMasTable.getModel()).registerRenderingConvertor("LTH", lineNumberFormattingRenderingConvertor);


            //POS_TAXINV_LINE
            EpbTableModel.intrudeTableWithOfflineDataModel(posTaxinvLineTable);
            // The invoice-line table has three date columns. DATE_FROM and DATE_TO get the
            // date-only formatter, and its key columns all use the line-number formatter.
            posTaxinvLineEpbTableToolBar.registerEpbTableModel((EpbTableModel) posTaxinvLineTable.getModel());
            ((EpbTableModel) posTaxinvLineTable.getModel()).registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel) posTaxinvLineTable.getModel()).registerRenderingConvertor("DATE_FROM", dateFormattingRenderingConvertor);
            ((EpbTableModel) posTaxinvLineTable.getModel()).registerRenderingConvertor("DATE_TO", dateFormattingRenderingConvertor);
            ((EpbTableModel) posTaxinvLineTable.getModel()).registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel) posTaxinvLineTable.getModel()).registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel) posTaxinvLineTable.getModel()).registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) posTaxinvLineTable.getModel()).registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) posTaxinvLineTable.getModel()).registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) posTaxinvLineTable.getModel()).registerRenderingConvertor("TAXDTL_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) posTaxinvLineTable.getModel()).registerRenderingConvertor("TOTAL_NET", lineTotalFormattingRenderingConvertor);
            ((EpbTableModel) posTaxinvLineTable.getModel()).registerRenderingConvertor("TOTAL_TAX", lineTotalTaxFormattingRenderingConvertor);
            ((EpbTableModel) posTaxinvLineTable.getModel()).registerRenderingConvertor("GRANT_TOTAL", lineTotalFormattingRenderingConvertor);
            
            // customizeUI does nothing in this class. It is kept as a hook that runs before the
            // triggers are bound.
            customizeUI();
            // setupTriggers needs the buttons and the next-number field created by initComponents.
            // It also replaces that field's document, so any text put there earlier would be lost.
            setupTriggers();
            // The listeners are added after the models were installed above, so the casts inside
            // the selection handler find EpbTableModel instances.
            setupListeners();
            // Each table model gets the same home values, so queries and renderers resolve names
            // for the same org, location, charset and user.
            registerParameters((EpbTableModel) posmasTable.getModel());
            registerParameters((EpbTableModel) poslineTable.getModel());
            registerParameters((EpbTableModel) pospayTable.getModel());
            registerParameters((EpbTableModel) posTaxinvMasTable.getModel());
            registerParameters((EpbTableModel) posTaxinvLineTable.getModel());
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            //權限
            if(!EpbPosGloabl.epbPoslogic.epbPosSetting.invCtlFlg.equals("Y")){
                // With invoice control off, numbers cannot be changed here, so only reprint stays
                // usable. doCheckForOK also checks the same flag and returns at once, so the
                // disabled button is not the only guard.
                changeLastNoButton.setEnabled(false);
            } else {
                // With invoice control on, reprint starts disabled. doCheckForOK enables it after
                // a successful change, or when the typed number already equals the current next
                // number.
                reprintButton.setEnabled(false);
            }
            // The dialog fills its tables as soon as it is built, so it opens showing the receipt
            // and its roll.
            doQueryButtonActionPerformed();
        } catch(Throwable throwable) {
            // A failure anywhere in setup is logged at the global logging level and shown in a
            // message box instead of being thrown out of the constructor.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    

    /**
     * PosDialog's trigger helpers bind the three buttons. The button action handlers declared in
     * this class are empty, so changing what a button does means changing doCheckForOK or doKeyF1.
     */
    private void setupTriggers() {
        super.setupTriggersForOkButton(changeLastNoButton);
        super.setupTriggersForExitButton(exitButton);
        super.setupTriggersForF1(reprintButton);
        super.addKeyListenerForAllFocusableComponent();
        // This replaces the document of the next-number field with EpbPosNumControl, created with
        // the argument 20.
        modifyNextNoTextField.setDocument(new EpbPosNumControl(20));
    }

    /**
     * Each model receives CHARSET, ORG_ID, LOC_ID, APP_CODE and USER_ID as they stand in the home
     * variable at the time of the call. A failure on one model is reported here, and postInit
     * still goes on to register the others.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            // APP_CODE is always "POSN" here, because preInit sets the home app code from
            // getAppCode whatever home variable it was given.
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch(Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Hook run by setParameters after the parameters are copied. It is empty in this class.
     */
    private void postSetParameters(){
    }

    /**
     * Hook called from postInit before the triggers are bound. It is empty in this class.
     */
    private void customizeUI(){
    }

    /**
     * Adds two listeners. A selection listener on the receipt table reloads lines and payments,
     * and a mouse listener on the roll table filters for a plain double-click. An error while
     * adding them is reported, and postInit goes on.
     */
    private void setupListeners() {
        try {
            // The reload does not read the selected row. refreshPosline and refreshPospay always
            // filter on docId, and the receipt query also filters on docId, so a selection change
            // only reloads the same receipt's data.
            posmasTable.getSelectionModel().addListSelectionListener(new ListSelectionListener(){
                @Override
                public void valueChanged(ListSelectionEvent e) {
                    try {
                        // Selection events fire repeatedly while the selection is changing. Only
                        // the final one reloads, which avoids extra queries.
                        if(e.getValueIsAdjusting()){
                            return;
                        }
                        ((EpbTableModel) poslineTable.getModel()).cleanUp();
                        ((EpbTableModel) pospayTable.getModel()).cleanUp();
                        // Both models were cleared just before, so if a refresh fails its table
                        // stays empty instead of showing older rows. Lines load before payments.
                        refreshPosline();
                        refreshPospay();
                    }catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });

            // The same filter runs for click, press and release, since a popup trigger is reported
            // on press on some platforms and on release on others.
            posTaxinvMasTable.addMouseListener(new MouseAdapter() {
                // Starts at -1, which no model row index can equal, so the first qualifying
                // double-click on any row always passes the repeat check below.
                private int lastModelIndex = -1;
                @Override
                public void mouseClicked(MouseEvent e) {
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
                private void action(MouseEvent e) {
                    try {
                        // Only a plain double-click on the single selected row goes on. Popup
                        // triggers, other click counts, multiple selections and clicks outside the
                        // selected row are ignored.
                        if(e.isPopupTrigger()){
                            return;
                        } else if(e.getClickCount() != 2){
                            return;
                        } else if(posTaxinvMasTable.getSelectedRows() == null){
                            return;
                        } else if(posTaxinvMasTable.getSelectedRows().length != 1){
                            return;
                        } else if(posTaxinvMasTable.rowAtPoint(e.getPoint()) != posTaxinvMasTable.getSelectedRow()){
                            // rowAtPoint gives -1 for a click below the last row, which can never
                            // equal the single selected row, so such clicks stop here.
                            return;
                        }

                        // The view index is converted because sorting can make view order differ
                        // from model order. Both indices are checked against their own row counts.
                        int viewIndex = posTaxinvMasTable.getSelectedRows()[0];
                        // convertRowIndexToModel maps the view row through the sorter. With no
                        // sorter the two indices are the same.
                        int modelIndex = posTaxinvMasTable.convertRowIndexToModel(viewIndex);
                        if(viewIndex < 0 || viewIndex >= posTaxinvMasTable.getRowCount()){
                            return;
                        } else if(modelIndex < 0 || modelIndex >= posTaxinvMasTable.getModel().getRowCount()){
                            return;
                        } else if(modelIndex == lastModelIndex){
                            // A second double-click on the row handled last stops here. For
                            // example, double-clicking model row 2 twice stores 2 the first time
                            // and returns here the second time. A double-click on row 0 in between
                            // stores 0, and row 2 then passes again.
                            return;
                        } else {
                            lastModelIndex = modelIndex;
                        }

                    }catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
        }catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Loads the receipt's payment rows into the payment table, filtered on docId and ordered by
     * LINE_NO. Errors are reported rather than thrown, so a caller goes on to its next refresh.
     */
    private void refreshPospay(){
        try {
            // The assembler takes the table, the selected columns, the filter columns with their
            // operators and values, two slots passed as null, and the order-by columns with one
            // flag each.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                "POSPAY",
                new String[]{"LINE_NO", "PM_ID", "NAME", "PAY_RECEIVE", "PAY_CHANGE", "PAY_MONEY", "PAY_REF", "CREATE_USER_ID", "CREATE_DATE", "LASTUPDATE_USER_ID", "LASTUPDATE", "TIME_STAMP", "PAY_CURR_ID", "PAY_CURR_MONEY", "PAY_CURR_RATE", "MAS_REC_KEY", "REC_KEY"},
                new String[]{"DOC_ID"},
                new String[]{"="},
                new Object[]{docId},
                null,
                null,
                new String[]{"LINE_NO"},
                new boolean[]{true}
            );

            EpbTableModel epbTableModel = (EpbTableModel) pospayTable.getModel();
            // The SQL is printed to standard output before the query runs, so the text is visible
            // even when the query throws.
            System.out.println("POSPAY sql:"+sql);
            // This method does not clear the model first. Its callers run cleanUp before calling
            // it.
            epbTableModel.query(sql);
        } catch(Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Loads the receipt's lines, filtered on docId and ordered by LINE_NO. Errors are reported
     * rather than thrown.
     */
    private void refreshPosline(){
        try {
            // Several columns are selected twice, once raw and once under an _NAME alias such as
            // UOM_ID AS UOM_ID_NAME. The alias columns are the ones postInit bound to
            // poslineRenderingConvertor.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                "POSLINE",
                new String[]{"LINE_NO", "PLU_ID", "STK_ID", "NAME", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "STK_QTY", "LIST_PRICE", "NET_PRICE", "LINE_TOTAL", "LINE_TOTAL_AFTDISC", "LINE_TOTAL_NET", "DISC_NUM", "LINE_TAX", "SRN_ID", "SRC_DOC_ID", "CREATE_USER_ID", "CREATE_DATE", "LASTUPDATE_USER_ID", "LASTUPDATE", "TIME_STAMP", "TRANS_TYPE", "LINE_TYPE", "STKATTR1 AS STKATTR1_NAME", "STKATTR2 AS STKATTR2_NAME", "STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME", "STKATTR1_ID", "STKATTR2_ID", "STKATTR3_ID", "STKATTR4_ID", "STKATTR5_ID", "DEPOSIT", "ORG_ID", "LOC_ID", "REF4", "UOM_ID", "UOM_ID AS UOM_ID_NAME", "MODEL", "ORG_ID AS ORG_NAME", "LOC_ID AS LOC_NAME", "STORE_ID AS STORE_NAME", "TAX_FLG", "TAX_ID", "TAX_RATE", "RTN_QTY", "MC_ID", "SUB_MC_ID", "SUB_MC_REMARK", "REF1", "REF2", "REF3", "MAS_REC_KEY", "REC_KEY", "TRACE_REC_KEY", "VIP_ID", "VIP_DISC"},
                new String[]{"DOC_ID"},
                new String[]{"="},
                new Object[]{docId},
                null,
                null,
                new String[]{"LINE_NO"},
                new boolean[]{true}
            );
            EpbTableModel epbTableModel = (EpbTableModel) poslineTable.getModel();
            // The SQL is printed before the query for the same reason as in refreshPospay, so it
            // shows even when the query throws.
            System.out.println("POSLINE sql:"+sql);
            epbTableModel.query(sql);
        } catch(Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Loads the invoice lines of the one selected roll row for this POS number.
     * doQueryButtonActionPerformed calls it after selecting row 0.
     */
    private void refreshPosTaxinvLine(){
        try {
            // The invoice lines are loaded only when exactly one roll row is selected. Otherwise
            // the line table keeps whatever it had.
            if (posTaxinvMasTable.getSelectedRows() == null) {
                return;
            } else if (posTaxinvMasTable.getSelectedRows().length != 1) {
                return;
            }

            // Only the first selected row is read, and the check above makes it the only one.
            int viewIndex = posTaxinvMasTable.getSelectedRows()[0];
            int modelIndex = posTaxinvMasTable.convertRowIndexToModel(viewIndex);
            // Values are read from the model row, so sorting the view does not change which roll
            // is used.
            Map<String, Object> columnToValueMapping = ((EpbTableModel) posTaxinvMasTable.getModel()).getColumnToValueMapping(modelIndex);

            // REC_KEY is read through toString so any numeric type the model returns becomes a
            // BigDecimal for the bind value.
            BigDecimal masRecKey = new BigDecimal(columnToValueMapping.get("REC_KEY").toString());
            // The lines are limited to this POS's number and the selected roll, in invoice-number
            // order.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                "POS_TAXINV_LINE",
                new String[]{"PREFIX", "INV_NO", "DOC_ID", "TAX_REF_NO", "STATUS_FLG", "TOTAL_NET", "TOTAL_TAX", "GRANT_TOTAL", "CREATE_USER_ID", "CREATE_DATE", "LASTUPDATE_USER_ID", "LASTUPDATE", "TIME_STAMP", "DOC_DATE", "REC_KEY"},
                new String[]{"POS_NO", "MAS_REC_KEY"},
                new String[]{"=", "="},
                new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.posNo, masRecKey},
                null,
                null,
                new String[]{"INV_NO"},
                new boolean[]{true}
            );

            // Like the other refresh methods, this one does not clear the model itself.
            // doQueryButtonActionPerformed has already done so before calling it.
            EpbTableModel epbTableModel = (EpbTableModel) posTaxinvLineTable.getModel();
            System.out.println("POS_TAXINV_LINE sql:"+sql);
            epbTableModel.query(sql);
        } catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }


    /**
     * Reloads everything in a fixed order: clear all five models, load the receipt, its lines and
     * payments, then the active rolls, select the first roll, load that roll's lines, and finally
     * set the next-number text. Both action methods call this after they succeed, so the tables
     * show the new state.
     */
    private void doQueryButtonActionPerformed() {
        try {
            ((EpbTableModel) posmasTable.getModel()).cleanUp();
            ((EpbTableModel) poslineTable.getModel()).cleanUp();
            ((EpbTableModel) pospayTable.getModel()).cleanUp();
            ((EpbTableModel) posTaxinvMasTable.getModel()).cleanUp();
            ((EpbTableModel) posTaxinvLineTable.getModel()).cleanUp();
            // The receipt is loaded by docId alone. Both ordering slots are null, so no sort is
            // requested.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                "POSMAS",
                new String[]{"MAS_NO", "DOC_ID", "DOC_DATE", "TRANS_TYPE", "REF_NO", "VIP_ID", "NAME", "TAX_REF_NO", "REF_NO", "GRANT_TOTAL", "TOTAL_NET", "TOTAL_TAX", "TOTAL_DISC", "ORG_ID", "LOC_ID", "CREATE_USER_ID", "CREATE_DATE", "LASTUPDATE_USER_ID", "LASTUPDATE", "TIME_STAMP", "TRANS_TYPE", "REMARK", "GRANT_TOTAL_DEPOSIT", "STATUS_FLG", "REF_DOC_ID", "REF_DOC_DATE", "TOTAL_PTS", "TOTAL_DEPOSIT", "CUM_PTS", "BEFORE_DISC", "CHANGE", "CURR_ID", "CURR_RATE", "EMP_ID1", "EMP_ID2", "LUMPSUM_DISC", "RECEIVABLE", "PAY_MONEY", "PAY_VOUCHER", "RECEIVE", "POS_NO", "TAX_FLG", "TAX_ID", "TAX_RATE", "TRACE_REC_KEY", "CARD_NO", "CLASS_ID", "CHRISTIAN_NAME", "REC_KEY", "RETURN_ID"},
                new String[]{"DOC_ID"},
                new String[]{"="},
                new Object[]{docId},
                null,
                null,
                null,
                null
            );
            ((EpbTableModel) posmasTable.getModel()).query(sql);
            // Lines and payments are loaded directly here rather than through the receipt table's
            // selection listener.
            refreshPosline();
            refreshPospay();

            // Formatting to yyyy-MM-dd and parsing back drops the time part, so currDate is today
            // at midnight. The roll must be active (STATUS_FLG 'A') and today must fall between
            // DATE_FROM and DATE_TO, with both ends included.
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // currDate is used twice in the filter below, once against DATE_FROM and once against
            // DATE_TO.
            String dateString = yyyyMMddSimpleDateFormat.format(new Date())  ;
            Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
            // Rolls are filtered on this POS number, active status and today's date, and sorted by
            // status, prefix and start number, so row 0 is the first roll in that order.
            sql = EpbApplicationUtility.getAssembledSqlForOracle(
                "POS_TAXINV_MAS",
                new String[]{"PREFIX", "LTH", "START_NO", "STOP_NO", "LAST_NO", "STATUS_FLG", "TOTAL_NO", "TOTAL_NET", "TOTAL_TAX", "GRANT_TOTAL", "CREATE_USER_ID", "CREATE_DATE", "LASTUPDATE_USER_ID", "LASTUPDATE", "TIME_STAMP", "REC_KEY"},
                new String[]{"POS_NO", "STATUS_FLG", "DATE_FROM", "DATE_TO"},
                new String[]{"=", "=", "<=", ">="},
                new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.posNo, "A", currDate, currDate},
                null,
                null,
                new String[]{"STATUS_FLG", "PREFIX", "START_NO"},
                new boolean[]{true, true ,true}
            );

            ((EpbTableModel) posTaxinvMasTable.getModel()).query(sql);
            // This pauses the thread for half a second before the row count is read to choose a
            // default selection.
            Thread.sleep(500);
            // The first active roll is selected so the invoice line table below has a master to
            // load. With no active roll, the line table stays empty.
            if(posTaxinvMasTable.getRowCount() > 0 ){
                // The roll table has only a mouse listener, not a selection listener, so selecting
                // row 0 does not load any lines by itself. refreshPosTaxinvLine is called
                // explicitly next.
                posTaxinvMasTable.getSelectionModel().setSelectionInterval(0, 0);
            }
            refreshPosTaxinvLine();

            // The next number is shown only when a roll can be loaded. When lastNo equals stopNo
            // the roll is used up and the message is shown instead. Otherwise it is lastNo + 1,
            // formatted to the roll's length. For example, lastNo 1005 with length 7 shows the
            // next number formatted from 1006.
            if(EpbPosLogicEx.getInvocie()){
                // The message text is fetched before the comparison, so it is looked up even when
                // a number is shown instead. If getInvocie returns false, the field keeps whatever
                // text it had.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosTaxInvResetDialog.class.getSimpleName(), "MSG_ID_1", "No invoice Left!", null);
                // The comparison uses compareTo equal to zero, so any lastNo other than stopNo
                // shows a number. lastNo + 1 is narrowed to int with intValue before it reaches
                // setNoFormat together with the roll's length.
                nextInvNoTextField.setText(EpbPosGloabl.epbPoslogic.epbStructInvoice.lastNo.compareTo(EpbPosGloabl.epbPoslogic.epbStructInvoice.stopNo) == 0 ? epMsg.getMsg() : EpbPosStringParser.setNoFormat(EpbPosGloabl.epbPoslogic.epbStructInvoice.lastNo.add(BigInteger.ONE).intValue() , EpbPosGloabl.epbPoslogic.epbStructInvoice.length));
            }

        } catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Moves the active roll's last-used number to the typed value minus one. The steps are
     * permission and input checks, a connection with auto-commit off, loading the roll, the range
     * check, the direction rules, the LAST_NO update, the line updates for the numbers in between,
     * the sync queue rows, one merge, one commit, then a refresh. Every early exit returns false
     * before the commit.
     */
    @Override
    public boolean doCheckForOK() {
        try{
            String sql = null;
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            //更改開始(下一個)號碼
            try{
                // The same flag that disabled the button in postInit is checked again here, so the
                // change cannot run with invoice control off even if this method is reached
                // another way.
                if(!EpbPosGloabl.epbPoslogic.epbPosSetting.invCtlFlg.equals("Y")){
                    return false;
                }
                String input = modifyNextNoTextField.getText().trim();
                // Empty input after trimming returns without any message. So do a null connection
                // and a failed roll load below.
                if(input.equals("")){
                    return false;
                }
                adHocConnection = Engine.getAdHocConnection();
                if(adHocConnection == null){
                    return false;
                }
                // Auto-commit is off, so the LAST_NO update, the line updates and the queue rows
                // become visible together at the commit further down.
                adHocConnection.setAutoCommit(false);
                // The roll values used from here on, startNo, stopNo, lastNo, recKey and length,
                // are read from epbStructInvoice after this call on the same connection.
                if(!EpbPosLogicEx.getInvocie(adHocConnection)){ //若無發票則返回false
                    return false;
                }
                String recKey = -1 * System.currentTimeMillis()+""; //取得時間型recKey
                String masRecKey = recKey;

                // The typed value is the next number to print, but POS_TAXINV_MAS keeps the last
                // number used, so one is taken off before any comparison or update. The BigInteger
                // constructor throws on non-numeric text, and that lands in the catch below.
                BigInteger newLastNo = new BigInteger(input).subtract(BigInteger.ONE);
                // The field holds the next number to issue, while newLastNo is that number minus
                // one. It must lie from startNo - 1 up to, but not including, stopNo, so the typed
                // value itself must fall in [startNo, stopNo]. For example, with startNo 1000 and
                // stopNo 1049, typing 1000 gives 999, which is accepted and means nothing on the
                // roll is used yet. Typing 1050 gives 1049, which equals stopNo and is rejected
                // because no number would be left to issue.
                if(newLastNo.compareTo(EpbPosGloabl.epbPoslogic.epbStructInvoice.startNo.subtract(BigInteger.ONE)) < 0 || newLastNo.compareTo(EpbPosGloabl.epbPoslogic.epbStructInvoice.stopNo) != -1){
                    // The message is looked up under this class's simple name with MSG_ID_4 as the
                    // key and the constant's text as fallback. Nothing has been written yet, so
                    // returning here leaves the data as it was.
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosTaxInvResetDialog.class.getSimpleName(), "MSG_ID_4", "Last no must be between start no and stop no!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return false;
                }
                // Moving backwards re-opens numbers that were already issued. When a receipt is
                // attached (docId not empty), the only backward target allowed is the receipt's
                // own first invoice number. With an empty docId, any value inside the range check
                // above passes.
                if(newLastNo.compareTo(EpbPosGloabl.epbPoslogic.epbStructInvoice.lastNo) == -1){
                    if(!docId.equals("")){ //有單據時必須用該單據之起始號碼作為新的下一筆
                        // This looks up the lowest INV_NO the current receipt holds on the active
                        // roll (epbStructInvoice.recKey). If there is no row, or the MIN comes
                        // back null, the method stops quietly without a message.
                        Vector vector = EpbApplicationUtility.getSingleResult("SELECT MIN(INV_NO) FROM POS_TAXINV_LINE WHERE MAS_REC_KEY = ? AND DOC_ID = ?",Arrays.asList(EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey,docId));
                        // A null result or a null MIN means the receipt holds no number on this
                        // roll, and the method returns without a message.
                        if(vector == null || vector.get(0) == null){
                            return false;
                        }
                        // The value is turned into text first, so whatever numeric type the query
                        // returns can be parsed into a BigInteger.
                        BigInteger minInvNo = new BigInteger(vector.get(0).toString() + "");
                        // newLastNo must equal minInvNo - 1, so the typed value must be exactly
                        // minInvNo. For example, if the receipt used 1006 and 1007, only 1006 is
                        // accepted.
                        if(newLastNo.compareTo(minInvNo.subtract(BigInteger.ONE)) != 0){
                            // The message tells the user to type the receipt's first invoice
                            // number, which is the only backward target accepted when a receipt is
                            // attached.
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosTaxInvResetDialog.class.getSimpleName(), "MSG_ID_5", "You must input the start invoice no of last receipt!", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                            return false;
                        }
                    }
                } else if (newLastNo.compareTo(EpbPosGloabl.epbPoslogic.epbStructInvoice.lastNo) == 1) {
                    // Forward move: the count shown is newLastNo minus the current lastNo. For
                    // example, with lastNo 1005 and 1011 typed, newLastNo is 1010 and the message
                    // ends with 5, for the numbers 1006 to 1010 that will be voided.
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosTaxInvResetDialog.class.getSimpleName(), "MSG_ID_6", "The total invoice no that you will cancel is ", null);
                    BigInteger totalInvNoCancelled = newLastNo.subtract(EpbPosGloabl.epbPoslogic.epbStructInvoice.lastNo);
                    // The confirm box uses this dialog as its parent and an empty title, with YES
                    // and NO options.
                    int answer = JOptionPane.showConfirmDialog(this, epMsg.getMsg() + totalInvNoCancelled, "", JOptionPane.YES_NO_OPTION);
                    // showConfirmDialog returns 0 for YES. Any other answer, including closing the
                    // dialog, leaves everything unchanged.
                    if (answer != 0) {
                        return false;
                    }
                } else {
                    // Reached when newLastNo equals lastNo, meaning the typed value is already the
                    // next number. For example, with lastNo 1005, typing 1006 writes nothing and
                    // shows no message, but the buttons switch as after a successful change so the
                    // user can reprint.
                    changeLastNoButton.setEnabled(false);
                    reprintButton.setEnabled(true);
                    return false;
                }

                //更新最後號碼
                if(!EpbApplicationUtility.execute("UPDATE POS_TAXINV_MAS SET LAST_NO = " + newLastNo
                                              + ",LASTUPDATE = CURRENT_TIMESTAMP, LASTUPDATE_USER_ID = ?"
                                              + " WHERE REC_KEY = ?", Arrays.asList(applicationHomeVariable.getHomeUserId(), EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey), adHocConnection)){
                    return false;
                }
                //同步化資料
                SysTransQueueMas sysTransQueueMas = new SysTransQueueMas();
                sysTransQueueMas.setCharset(EpbSharedObjects.getCharset());
                sysTransQueueMas.setAppCode("POSN");
                sysTransQueueMas.setCreateTime(new java.util.Date());
                sysTransQueueMas.setLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
                sysTransQueueMas.setOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
                sysTransQueueMas.setRecKeyOld(EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey.toBigInteger());
                sysTransQueueMas.setRecTable("POS_TAXINV_MAS");
                sysTransQueueMas.setStatus('A');
                sysTransQueueMas.setUserId(EpbPosGloabl.epbPoslogic.epbPosSetting.userId);
                sysTransQueueMas.setShopId(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId);
                sysTransQueueMas.setPosNo(EpbPosGloabl.epbPoslogic.epbPosSetting.posNo);

                List<SysTransQueueData> sysTransQueueDatas = new ArrayList<SysTransQueueData>();
                // The first data entry stands for the roll row itself. Each voided or reopened
                // line adds its own entry below.
                SysTransQueueData sysTransQueueData = new SysTransQueueData();
                sysTransQueueData.setCreateTime(new java.util.Date());
                sysTransQueueData.setMainFlg('N');
                sysTransQueueData.setMasRecKey(sysTransQueueMas);
                // The roll row keeps its key, so the old and new keys are the same. This marks an
                // update in place rather than a re-keyed row.
                sysTransQueueData.setRecKeyOld(EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey.toBigInteger());
                sysTransQueueData.setRecKeyNew(EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey.toBigInteger());
                sysTransQueueData.setRecTable("POS_TAXINV_MAS");
                sysTransQueueDatas.add(sysTransQueueData);

                // Detail entries are added only for line rows. The roll row gets a data entry but
                // no detail entry.
                List<SysTransQueueDtl> sysTransQueueDtls = new ArrayList<SysTransQueueDtl>();
                // Forward move: the skipped range is (old lastNo, newLastNo], with both bounds
                // formatted to the roll's length, the same way INV_NO values are written elsewhere
                // in this class. Every line in that range is voided with STATUS_FLG 'F'. Its
                // document link and tax reference are cleared, and its amounts are zeroed. With
                // lastNo 1005 and newLastNo 1010, lines 1006 to 1010 are affected.
                if(newLastNo.compareTo(EpbPosGloabl.epbPoslogic.epbStructInvoice.lastNo) == 1){ //如果新的最後號碼大於原始號碼
                    //取得被沖銷號碼
                    List<PosTaxinvLine> posTaxinvLineListTemp = (List<PosTaxinvLine>) EpbApplicationUtility.getEntityBeanResultList(
                        PosTaxinvLine.class,
                        "SELECT * FROM POS_TAXINV_LINE WHERE MAS_REC_KEY = ? AND INV_NO > ? AND INV_NO <= ? ",
                        Arrays.asList(
                            EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey.toBigInteger(),
                            EpbPosStringParser.setNoFormat(EpbPosGloabl.epbPoslogic.epbStructInvoice.lastNo.intValue(), EpbPosGloabl.epbPoslogic.epbStructInvoice.length),
                            EpbPosStringParser.setNoFormat(newLastNo.intValue(), EpbPosGloabl.epbPoslogic.epbStructInvoice.length)
                        )
                    );
                    // The list above is read before the update below, so each bean still holds the
                    // REC_KEY, MAIN_REC_KEY and MAS_REC_KEY that the queue entries copy.
                    PosTaxinvLine posTaxinvLine;
                    if(posTaxinvLineListTemp != null || posTaxinvLineListTemp.size() > 0){
                        // The update uses the same roll key and the same two formatted bounds as
                        // the select above, so the queue entries describe the rows this update
                        // changes. Voided lines get STATUS_FLG 'F', and DOC_DATE is set to the
                        // current timestamp.
                        if(!EpbApplicationUtility.execute("UPDATE POS_TAXINV_LINE SET DOC_ID = '', DOC_DATE = CURRENT_TIMESTAMP, TAX_REF_NO = '', STATUS_FLG = 'F',TOTAL_NET = 0, TOTAL_TAX = 0,GRANT_TOTAL = 0,LASTUPDATE = CURRENT_TIMESTAMP, LASTUPDATE_USER_ID = ?"
                                 + " WHERE MAS_REC_KEY = ?" + "  AND INV_NO > ? AND INV_NO <= ?"
                            , Arrays.asList(
                                applicationHomeVariable.getHomeUserId(),
                                EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey.toBigInteger(),
                                EpbPosStringParser.setNoFormat(EpbPosGloabl.epbPoslogic.epbStructInvoice.lastNo.intValue(), EpbPosGloabl.epbPoslogic.epbStructInvoice.length),
                                EpbPosStringParser.setNoFormat(newLastNo.intValue(), EpbPosGloabl.epbPoslogic.epbStructInvoice.length)
                            ),adHocConnection)){
                            return false;
                        }
                        SysTransQueueDtl sysTransQueueDtl = new SysTransQueueDtl();
                        // Each voided line gets one data entry and one detail entry keyed by its
                        // own REC_KEY. Its MAIN_REC_KEY and MAS_REC_KEY are copied so the receiver
                        // can place it.
                        for(int i = 0; i < posTaxinvLineListTemp.size(); i++){
                            posTaxinvLine = new PosTaxinvLine();
                            posTaxinvLine = (PosTaxinvLine) posTaxinvLineListTemp.get(i);
                                sysTransQueueData = new SysTransQueueData();
                                sysTransQueueData.setCreateTime(new java.util.Date());
                                sysTransQueueData.setMainFlg('N');
                                sysTransQueueData.setMasRecKey(sysTransQueueMas);
                                sysTransQueueData.setRecKeyOld(posTaxinvLine.getRecKey().toBigInteger());
                                sysTransQueueData.setRecTable("POS_TAXINV_LINE");
                                sysTransQueueDatas.add(sysTransQueueData);

                                sysTransQueueDtl = new SysTransQueueDtl();
                                sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                                sysTransQueueDtl.setMainRecKeyOld(posTaxinvLine.getMainRecKey());
                                sysTransQueueDtl.setMasRecKeyOld(posTaxinvLine.getMasRecKey());
                                sysTransQueueDtl.setRecTable("POS_TAXINV_LINE");
                                sysTransQueueDtl.setRecKeyOld(posTaxinvLine.getRecKey().toBigInteger());
                                sysTransQueueDtls.add(sysTransQueueDtl);
                            }
                    }
                } else { //如果新的最後號碼小於原始號碼
                    //取得被沖銷號碼
                    List<PosTaxinvLine> posTaxinvLineListTemp = (List<PosTaxinvLine>) EpbApplicationUtility.getEntityBeanResultList(
                        PosTaxinvLine.class,
                        "SELECT * FROM POS_TAXINV_LINE WHERE MAS_REC_KEY = ? AND INV_NO > ? AND INV_NO <= ? ",
                        Arrays.asList(
                            EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey.toBigInteger(),
                            EpbPosStringParser.setNoFormat(newLastNo.intValue(), EpbPosGloabl.epbPoslogic.epbStructInvoice.length),
                            EpbPosStringParser.setNoFormat(EpbPosGloabl.epbPoslogic.epbStructInvoice.lastNo.intValue(), EpbPosGloabl.epbPoslogic.epbStructInvoice.length)
                        )
                    );
                    PosTaxinvLine posTaxinvLine;
                    if(posTaxinvLineListTemp != null || posTaxinvLineListTemp.size() > 0){
                        // The reopened lines are written with the same roll key and bounds as the
                        // select. Each one is then queued with one data and one detail entry, the
                        // same as in the forward branch.
                        if(!EpbApplicationUtility.execute("UPDATE POS_TAXINV_LINE SET DOC_ID = '', DOC_DATE = CURRENT_TIMESTAMP, TAX_REF_NO = '', STATUS_FLG = 'A', TOTAL_NET = 0,TOTAL_TAX = 0, GRANT_TOTAL = 0,LASTUPDATE = CURRENT_TIMESTAMP, LASTUPDATE_USER_ID = ?"
                                            + " WHERE MAS_REC_KEY = ? AND INV_NO > ? AND INV_NO <= ? "
                            , Arrays.asList(
                                    applicationHomeVariable.getHomeUserId(),
                                    EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey.toBigInteger(),
                                    EpbPosStringParser.setNoFormat(newLastNo.intValue(), EpbPosGloabl.epbPoslogic.epbStructInvoice.length),
                                    EpbPosStringParser.setNoFormat(EpbPosGloabl.epbPoslogic.epbStructInvoice.lastNo.intValue(), EpbPosGloabl.epbPoslogic.epbStructInvoice.length)
                                ),adHocConnection)){
                            return false;
                        }

                        SysTransQueueDtl sysTransQueueDtl = new SysTransQueueDtl();
                        for(int i = 0; i < posTaxinvLineListTemp.size(); i++){
                            posTaxinvLine = new PosTaxinvLine();
                            posTaxinvLine = (PosTaxinvLine) posTaxinvLineListTemp.get(i);
                                sysTransQueueData = new SysTransQueueData();
                                sysTransQueueData.setCreateTime(new java.util.Date());
                                sysTransQueueData.setMainFlg('N');
                                sysTransQueueData.setMasRecKey(sysTransQueueMas);
                                sysTransQueueData.setRecKeyOld(posTaxinvLine.getRecKey().toBigInteger());
                                sysTransQueueData.setRecTable("POS_TAXINV_LINE");
                                sysTransQueueDatas.add(sysTransQueueData);

                                sysTransQueueDtl = new SysTransQueueDtl();
                                sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                                sysTransQueueDtl.setMainRecKeyOld(posTaxinvLine.getMainRecKey());
                                sysTransQueueDtl.setMasRecKeyOld(posTaxinvLine.getMasRecKey());
                                sysTransQueueDtl.setRecTable("POS_TAXINV_LINE");
                                sysTransQueueDtl.setRecKeyOld(posTaxinvLine.getRecKey().toBigInteger());
                                sysTransQueueDtls.add(sysTransQueueDtl);
                        }
                    }
                }
                // The queue master must come first in this list, because every data and detail
                // entry refers to it through setMasRecKey.
                List<Object> entitiesToMerge = new ArrayList<Object>();
                entitiesToMerge.add(sysTransQueueMas);
                entitiesToMerge.addAll(sysTransQueueDatas);
                entitiesToMerge.addAll(sysTransQueueDtls);
                // All queue beans are written through the ad hoc connection, so they join the same
                // uncommitted transaction as the updates above. A false result returns before the
                // commit.
                if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge, adHocConnection)) {
                    return false;
                }
                

                // Auto-commit was turned off at the start, so the LAST_NO update, the line updates
                // and the queue rows all become visible only here. Every earlier return false
                // happens before this point.
                adHocConnection.commit();

                // This message is shown only after the commit has gone through.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosTaxInvResetDialog.class.getSimpleName(), "MSG_ID_8", "Update last no successfully!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                // After a change, the number button is locked and reprint is opened, so the next
                // step is to reprint the receipt with the new numbers.
                changeLastNoButton.setEnabled(false);
                reprintButton.setEnabled(true);
                //重整畫面
                doQueryButtonActionPerformed();
                // The method returns false on every path, including success. The result reaches
                // the user through the message, the button toggles and the refreshed tables
                // instead.
                return false;

            }catch(Throwable ex){
                // The logger is named after this class and a null message is passed, so the log
                // record carries only the exception.
                Logger.getLogger(PosTaxInvResetDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                // Any exception after the connection was opened undoes the uncommitted updates on
                // it.
                adHocConnection.rollback();
                return false;
            } finally {
                // preparedStatement is never assigned in this method, so release receives null and
                // its instanceof checks skip it. The connection is always closed here, whether the
                // method commits, returns early or throws.
                release(preparedStatement);
                release(adHocConnection);
            }

        } catch(Throwable ex){
            // This outer handler reports anything thrown from the inner catch or finally blocks,
            // such as an exception from the rollback itself.
            Logger.getLogger(PosTaxInvResetDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        // Reached only after the outer catch ran, since every path through the inner try returns.
        return false;
    }

    /**
     * Renumbers and reprints the receipt. With invoice control on, it voids the receipt's old
     * invoice lines, takes one new number per printed form, writes the first number onto POSMAS
     * and POSLINE, updates LAST_NO, queues sync rows and commits; it then prints the receipt and
     * the invoice report. The finally block always resets the shared POS state.
     */
    @Override
    public void doKeyF1() {
        try{
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            // Beans to write are collected across the whole pass: the voided lines first, then
            // POSMAS and POSLINE, and last the queue master with its data and detail entries. One
            // merge writes them all.
            List<Object> entitiesToMerge = new ArrayList<Object>();
            //重新取號
            try{
                // This loads the receipt for docId into the shared epbPosMas state. The amounts,
                // dates and transaction type used below all come from that state, not from the
                // tables in this dialog.
                EpbPosLogicEx.getDocument(docId, true); //填入各項參數資料
                // Numbering work is done only when invoice control is on. With it off, no
                // connection is opened, nothing is committed, and the receipt is just printed
                // again.
                if(EpbPosGloabl.epbPoslogic.epbPosSetting.invCtlFlg.equals("Y")){
                    // A null connection ends the pass quietly. The finally block still resets the
                    // shared POS state, and nothing is printed.
                    adHocConnection = Engine.getAdHocConnection();
                    if(adHocConnection == null){
                        return;
                    }
                    adHocConnection.setAutoCommit(false);
                    String recKey = -1 * System.currentTimeMillis()+""; //取得時間型recKey
                    String masRecKey = recKey;
                    SysTransQueueData sysTransQueueData = new SysTransQueueData();
                    List<SysTransQueueData> sysTransQueueDatas = new ArrayList<SysTransQueueData>();
                    SysTransQueueDtl sysTransQueueDtl = new SysTransQueueDtl();
                    List<SysTransQueueDtl> sysTransQueueDtls = new ArrayList<SysTransQueueDtl>();
                    SysTransQueueMas sysTransQueueMas = new SysTransQueueMas();
                    sysTransQueueMas.setCharset(EpbSharedObjects.getCharset());
                    // This app code, POSCHANGETAXINV, sets these queue rows apart from the "POSN"
                    // rows written by doCheckForOK.
                    sysTransQueueMas.setAppCode("POSCHANGETAXINV");
                    sysTransQueueMas.setCreateTime(new Date());
                    sysTransQueueMas.setLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
                    sysTransQueueMas.setOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
                    // The queue master's old key here is the negative time value built above, not
                    // the roll's REC_KEY as in doCheckForOK.
                    sysTransQueueMas.setRecKeyOld(new BigInteger(masRecKey));
                    sysTransQueueMas.setRecTable("POS_TAXINV_MAS");
                    sysTransQueueMas.setStatus('A');
                    sysTransQueueMas.setUserId(EpbPosGloabl.epbPoslogic.epbPosSetting.userId);
                    // The shop field of this queue master is given docId, where doCheckForOK puts
                    // the POS's shopId.
                    sysTransQueueMas.setShopId(docId);
                    sysTransQueueMas.setPosNo(EpbPosGloabl.epbPoslogic.epbPosSetting.posNo);
                    //據本zone所更動後的數據
                    BigDecimal totalNetTemp = BigDecimal.ZERO;
                    // These sums collect the amounts of voided lines that sit on a roll other than
                    // the current one, so that roll's totals can be reduced. Lines on the current
                    // roll are not subtracted from any master here.
                    BigDecimal totalTaxTemp = BigDecimal.ZERO;
                    BigDecimal grantTotalTemp = BigDecimal.ZERO;
                    // Stays null when every voided line is on the current roll, which skips the
                    // master update inside the loop. Otherwise it holds the MAS_REC_KEY of the
                    // latest such line.
                    BigInteger otherMasRecKey = null;


                    //註銷巳使用號碼
                    EpbPosLogicEx.getCurrentInvocie(adHocConnection);
                    // Every invoice line the receipt held, on any roll, is voided here (status
                    // 'F', amounts zeroed). The receipt then gets fresh numbers further down.
                    // These beans are only changed in memory; they are written by the merge at the
                    // end.
                    List<PosTaxinvLine> posTaxinvLineList = (List<PosTaxinvLine>) EpbApplicationUtility.getEntityBeanResultList(
                        PosTaxinvLine.class,
                        "SELECT * FROM POS_TAXINV_LINE WHERE DOC_ID = ? ",
                        Arrays.asList(docId)
                    );
                    // When the receipt holds no invoice lines the loop body never runs, so no line
                    // is voided and no master is reduced.
                    for(PosTaxinvLine posTaxinvLine : posTaxinvLineList){
                        posTaxinvLine.setDocId("");
                        posTaxinvLine.setDocDate(new java.util.Date());
                        posTaxinvLine.setTaxRefNo("");
                        posTaxinvLine.setStatusFlg(new Character('F'));
                        // The sums are taken before the amounts are zeroed below. Moving the
                        // zeroing above this check would subtract nothing from the other roll.
                        if(EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey.toBigInteger().compareTo(posTaxinvLine.getMasRecKey()) != 0){
                            totalNetTemp = totalNetTemp.add(posTaxinvLine.getTotalNet());
                            totalTaxTemp = totalTaxTemp.add(posTaxinvLine.getTotalTax());
                            grantTotalTemp = grantTotalTemp.add(posTaxinvLine.getGrantTotal());
                            otherMasRecKey = posTaxinvLine.getMasRecKey();
                        }
                        // These setters and the status change touch only the beans in memory. The
                        // rows change when the list is merged at the end.
                        posTaxinvLine.setTotalNet(BigDecimal.ZERO);
                        posTaxinvLine.setTotalTax(BigDecimal.ZERO);
                        posTaxinvLine.setGrantTotal(BigDecimal.ZERO);
                        posTaxinvLine.setLastupdate(new java.util.Date());
                        posTaxinvLine.setLastupdateUserId(applicationHomeVariable.getHomeUserId());
                        // Each voided line gets one data entry and one detail entry, keyed by its
                        // REC_KEY and carrying its MAIN_REC_KEY and MAS_REC_KEY.
                        sysTransQueueData = new SysTransQueueData();
                        sysTransQueueData.setCreateTime(new java.util.Date());
                        sysTransQueueData.setMainFlg('N');
                        sysTransQueueData.setMasRecKey(sysTransQueueMas);
                        sysTransQueueData.setRecKeyOld(posTaxinvLine.getRecKey().toBigInteger());
                        sysTransQueueData.setRecTable("POS_TAXINV_LINE");
                        sysTransQueueDatas.add(sysTransQueueData);

                        sysTransQueueDtl = new SysTransQueueDtl();
                        sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                        sysTransQueueDtl.setMainRecKeyOld(posTaxinvLine.getMainRecKey());
                        sysTransQueueDtl.setMasRecKeyOld(posTaxinvLine.getMasRecKey());
                        sysTransQueueDtl.setRecTable("POS_TAXINV_LINE");
                        sysTransQueueDtl.setRecKeyOld(posTaxinvLine.getRecKey().toBigInteger());
                        sysTransQueueDtls.add(sysTransQueueDtl);

                        //不屬於當前發票主檔時,該發票master之金額數字需作更改
                        if(otherMasRecKey != null){
                            // The subtraction runs once, when the loop reaches the last line in
                            // the list, using the running sums. For example, lines of 100 net / 5
                            // tax and 50 net / 2.5 tax give TOTAL_NET - 150, TOTAL_TAX - 7.5 and
                            // GRANT_TOTAL - 157.5. The MAS_REC_KEY used is the one on the lines
                            // of the other roll.
                            if(posTaxinvLine.getRecKey().compareTo(posTaxinvLineList.get(posTaxinvLineList.size()-1).getRecKey()) == 0){ //Loop到最後一筆
                                // The three sums are BigDecimal values put into the SQL as text.
                                // The master key is a bind value.
                                if(!EpbApplicationUtility.execute("UPDATE POS_TAXINV_MAS SET  TOTAL_NET = TOTAL_NET - "+totalNetTemp+"," +
                                                              " TOTAL_TAX = TOTAL_TAX - "+totalTaxTemp+"," +
                                                              " GRANT_TOTAL = GRANT_TOTAL - "+grantTotalTemp+" WHERE REC_KEY = ? "
                                    , Arrays.asList(otherMasRecKey),adHocConnection)){
                                    // A failed master update returns before the commit. The
                                    // finally block releases the connection and resets the shared
                                    // POS state.
                                    return;
                                }
                                //取得當前主檔作為Log
                                PosTaxinvMas posTaxinvMas= (PosTaxinvMas) EpbApplicationUtility.findEntityBeanWithRecKey(PosTaxinvMas.class, otherMasRecKey);
                                // The bean is reduced in memory by the same sums as the SQL above.
                                // It is not added to entitiesToMerge; only its key goes into the
                                // queue.
                                posTaxinvMas.setTotalNet(posTaxinvMas.getTotalNet().subtract(totalNetTemp));
                                posTaxinvMas.setTotalTax(posTaxinvMas.getTotalTax().subtract(totalTaxTemp));
                                posTaxinvMas.setGrantTotal(posTaxinvMas.getGrantTotal().subtract(grantTotalTemp));
                                // The other roll is queued with equal old and new keys, marking an
                                // update of the same row.
                                sysTransQueueData = new SysTransQueueData();
                                sysTransQueueData.setCreateTime(new java.util.Date());
                                sysTransQueueData.setMainFlg('N');
                                sysTransQueueData.setMasRecKey(sysTransQueueMas);
                                sysTransQueueData.setRecKeyOld(otherMasRecKey);
                                sysTransQueueData.setRecKeyNew(otherMasRecKey);
                                sysTransQueueData.setRecTable("POS_TAXINV_MAS");
                                sysTransQueueDatas.add(sysTransQueueData);
                            }
                        }
                    }

                    // The voided lines are merged together with the other beans at the end, inside
                    // the same transaction.
                    if(!posTaxinvLineList.isEmpty()){
                        entitiesToMerge.addAll(posTaxinvLineList);
                    }
                    
                    //重新取號
                    if(!EpbPosLogicEx.getInvocie(adHocConnection)){ 
                        // With no usable roll, the user registers one. success is read right after
                        // setVisible returns, so the dialog must block until it is closed.
                        // Cancelling ends the pass before anything is committed.
                        PosRegInvoiceDialog dialog = new PosRegInvoiceDialog();
                        dialog.setVisible(true);
                        if(!dialog.success){
                            return;
                        }
                        // The new roll is registered on the same connection, and getInvocie is
                        // then called again so epbStructInvoice describes the new roll.
                        if(!EpbPosLogicEx.registerInvoice(adHocConnection, dialog.recKey, dialog.prefix, dialog.startNo, dialog.stopNo, dialog.length)){
                            return;
                        }
                        if(!EpbPosLogicEx.getInvocie(adHocConnection)){
                            return;
                        }
                        // This message is shown before the numbering below, so it appears even if
                        // a later step fails.
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosTaxInvResetDialog.class.getSimpleName(), "MSG_ID_12", "Register invoice successfully!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    }

                    //在打發票之前重新讀取一次印表機參數
                    int totalOccupiePages;
                    // The print layout is read again only when printing is on. Otherwise the
                    // receipt is taken to need a single form.
                    if(EpbPosGloabl.epbPoslogic.epbPosSetting.isPrint != null && EpbPosGloabl.epbPoslogic.epbPosSetting.isPrint.equals("Y")){
                        // A failed print setup shows MSG_ID_9 and returns before the commit, so
                        // the voided lines are not written.
                        if (!EpbPosGloabl.epbPoslogic.initPrintPara()) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosTaxInvResetDialog.class.getSimpleName(), "MSG_ID_9", "Intial print parameter failed!", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                            return ;
                        }
                        totalOccupiePages = EpbPosGloabl.epbPoslogic.epbStructPrint.totalPagesOccupied; //該張發票使用到的發票張數
                    } else {
                        totalOccupiePages = 1;
                    }
                    // A page count of zero would take no number at all, so at least one is always
                    // used.
                    totalOccupiePages = (totalOccupiePages == 0 ? 1 : totalOccupiePages);
                    // This is how many numbers are still free on the roll. For example, with
                    // stopNo 1049 and lastNo 1047, 2 are left, so a receipt needing 3 forms forces
                    // a new roll.
                    int invoiceLeft = EpbPosGloabl.epbPoslogic.epbStructInvoice.stopNo.subtract(EpbPosGloabl.epbPoslogic.epbStructInvoice.lastNo).intValue();
                    // Equal counts pass. Only a receipt needing more forms than numbers left leads
                    // to a new roll.
                    if(totalOccupiePages > invoiceLeft) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosTaxInvResetDialog.class.getSimpleName(), "MSG_ID_10", "Please change and register another roll of invoice!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());

                        // The new roll is registered and loaded on the same connection, so
                        // startNo, lastNo and recKey below refer to it.
                        PosRegInvoiceDialog dialog = new PosRegInvoiceDialog();
                        dialog.setVisible(true);
                        if(!dialog.success){
                            return;
                        }
                        if(!EpbPosLogicEx.registerInvoice(adHocConnection, dialog.recKey, dialog.prefix, dialog.startNo, dialog.stopNo, dialog.length)){
                            return;
                        }
                        if(!EpbPosLogicEx.getInvocie(adHocConnection)){
                            return;
                        }
                        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosTaxInvResetDialog.class.getSimpleName(), "MSG_ID_12", "Register invoice successfully!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    }

                    // These are copied from the roll after any re-registration above, so the loop
                    // numbers from the roll actually in use.
                    BigInteger startNo = EpbPosGloabl.epbPoslogic.epbStructInvoice.startNo;
                    // The local lastNo advances once per form. epbStructInvoice.lastNo itself is
                    // not changed by the loop.
                    BigInteger lastNo = EpbPosGloabl.epbPoslogic.epbStructInvoice.lastNo;
                    List<PosTaxinvLine> posTaxinvLines = new ArrayList<PosTaxinvLine>();
                    // i runs from 1 to totalOccupiePages inclusive, so one number is taken per
                    // form.
                    for(int i=1; i<=totalOccupiePages; i++){
                        // A lastNo of zero marks a roll that has never issued a number, so the
                        // first page takes startNo. After that, each page takes the previous
                        // number plus one. For example, with startNo 2000 and lastNo 0, three
                        // pages take 2000, 2001 and 2002.
                        lastNo = (lastNo.compareTo(BigInteger.ZERO) == 0 ? startNo : lastNo.add(BigInteger.ONE));
                        // The line row for this number is read only to get its REC_KEY for the
                        // queue. posTaxinvLines.get(0) below expects that row to exist.
                        posTaxinvLines =  EpbApplicationUtility
                                            .getEntityBeanResultList(PosTaxinvLine.class,
                                                                     "SELECT * FROM POS_TAXINV_LINE WHERE MAS_REC_KEY = ? AND INV_NO = ? ",
                                                                     Arrays.asList(
                                                                          EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey,
                                                                          EpbPosStringParser.setNoFormat(lastNo.intValue(), EpbPosGloabl.epbPoslogic.epbStructInvoice.length)
                                                                     ));
                        // Only the first form carries the receipt's amounts. The following forms
                        // are linked to the same document with their amounts left as they are.
                        if(i == 1){ //發票細目主檔只更新第一張
                            
                            //若為退貨,更改POS_TAXINV_LINE金額
                            BigDecimal totalNet = (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("E") ? EpbPosGloabl.epbPoslogic.epbPosMas.totalNet.multiply(new BigDecimal("-1")) : EpbPosGloabl.epbPoslogic.epbPosMas.totalNet );
                            // For transaction type E the amounts are negated. For example,
                            // totalNet 100 and totalTax 5 give 100, 5 and 105 for a sale, and
                            // -100, -5 and -105 for type E. The grand total is the receipt's net
                            // plus its tax, not a separate field.
                            BigDecimal totalTax = (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("E") ? EpbPosGloabl.epbPoslogic.epbPosMas.totalTax.multiply(new BigDecimal("-1")) : EpbPosGloabl.epbPoslogic.epbPosMas.totalTax );
                            BigDecimal grandTotal = (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("E") ? EpbPosGloabl.epbPoslogic.epbPosMas.totalNet.add(EpbPosGloabl.epbPoslogic.epbPosMas.totalTax).multiply(new BigDecimal("-1")) : EpbPosGloabl.epbPoslogic.epbPosMas.totalNet.add(EpbPosGloabl.epbPoslogic.epbPosMas.totalTax));
                            // The three amounts are put into the SQL as BigDecimal text. The
                            // document, date, tax reference, user and keys are bound. A null tax
                            // reference is sent as an empty string.
                            String sql = "UPDATE POS_TAXINV_LINE SET  DOC_ID = ?," +
                                                                                 " DOC_DATE = ? ," +
                                                                                 " STATUS_FLG = 'A'," +
                                                                                 " TAX_REF_NO = ?," +
                                                                                 " TOTAL_NET = " + totalNet + "," +
                                                                                 " TOTAL_TAX = " + totalTax + "," +
                                                                                 " GRANT_TOTAL = " + grandTotal + "," +
                                                                                 " LASTUPDATE = CURRENT_TIMESTAMP," +
                                                                                 " LASTUPDATE_USER_ID = ?" +
                                                                                 " WHERE MAS_REC_KEY = ?" +
                                                                                 " AND INV_NO = ? ";
                            // The document id, date and tax reference come from epbPosMas, which
                            // getDocument filled at the start of this pass.
                            EpbApplicationUtility.execute(sql, Arrays.asList(EpbPosGloabl.epbPoslogic.epbPosMas.docId, EpbPosGloabl.epbPoslogic.epbPosMas.docDate, (EpbPosGloabl.epbPoslogic.epbPosMas.taxRefNo == null ? "" : EpbPosGloabl.epbPoslogic.epbPosMas.taxRefNo), applicationHomeVariable.getHomeUserId(), EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey, EpbPosStringParser.setNoFormat(lastNo.intValue(), EpbPosGloabl.epbPoslogic.epbStructInvoice.length)), adHocConnection);

                            sysTransQueueData = new SysTransQueueData();
                            sysTransQueueData.setCreateTime(new java.util.Date());
                            sysTransQueueData.setMainFlg('N');
                            sysTransQueueData.setMasRecKey(sysTransQueueMas);
                            // The REC_KEY comes from the row read above for this number on the
                            // current roll.
                            sysTransQueueData.setRecKeyOld(posTaxinvLines.get(0).getRecKey().toBigInteger());
                            sysTransQueueData.setRecTable("POS_TAXINV_LINE");
                            sysTransQueueDatas.add(sysTransQueueData);

                            sysTransQueueDtl = new SysTransQueueDtl();
                            sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                            sysTransQueueDtl.setRecTable("POS_TAXINV_LINE");
                            sysTransQueueDtl.setRecKeyOld(posTaxinvLines.get(0).getRecKey().toBigInteger());
                            sysTransQueueDtls.add(sysTransQueueDtl);
                            //更新POSMAS
                            Posmas posmas = (Posmas) EpbApplicationUtility.getSingleEntityBeanResult(Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ? ", Arrays.asList(EpbPosGloabl.epbPoslogic.epbPosMas.docId));
                            // The receipt and its lines record only the first invoice number, as
                            // the roll prefix plus the number formatted to the roll's length.
                            String firstInvoice = EpbPosGloabl.epbPoslogic.epbStructInvoice.prefix + EpbPosStringParser.setNoFormat(lastNo.intValue(), EpbPosGloabl.epbPoslogic.epbStructInvoice.length);
                            // The prefix and the first form's number become the receipt's tax
                            // invoice number, even when the receipt uses several forms.
                            posmas.setTaxInvNo(firstInvoice);
                            // The POSMAS bean is changed only in memory. It is written by the
                            // merge at the end with the other beans.
                            posmas.setLastupdate(new java.util.Date());

                            posmas.setLastupdateUserId(applicationHomeVariable.getHomeUserId());
                            entitiesToMerge.add(posmas);
                            sysTransQueueData = new SysTransQueueData();
                            sysTransQueueData.setCreateTime(new java.util.Date());
                            sysTransQueueData.setMainFlg('N');
                            sysTransQueueData.setMasRecKey(sysTransQueueMas);
                            // The POSMAS row is queued with a data entry and a detail entry keyed
                            // by its REC_KEY.
                            sysTransQueueData.setRecKeyOld(posmas.getRecKey().toBigInteger());
                            sysTransQueueData.setRecTable("POSMAS");
                            sysTransQueueDatas.add(sysTransQueueData);

                            sysTransQueueDtl = new SysTransQueueDtl();
                            sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                            sysTransQueueDtl.setRecTable("POSMAS");
                            sysTransQueueDtl.setRecKeyOld(posmas.getRecKey().toBigInteger());
                            sysTransQueueDtls.add(sysTransQueueDtl);
                            //更新POSLINE
                            List<Posline> poslineListTemp = EpbApplicationUtility.getEntityBeanResultList(Posline.class,"SELECT * FROM POSLINE WHERE DOC_ID = ? ",Arrays.asList(EpbPosGloabl.epbPoslogic.epbPosMas.docId));
                            // A receipt with no lines skips this block, and POSMAS is still
                            // updated.
                            if(poslineListTemp != null && poslineListTemp.size() > 0){
                                for(Object object : poslineListTemp){
                                    Posline posline = (Posline)object;
                                    posline.setTaxInvNo(firstInvoice);
                                    posline.setLastupdate(new java.util.Date());
                                    posline.setLastupdateUserId(applicationHomeVariable.getHomeUserId());
                                    entitiesToMerge.add(posline);

                                    sysTransQueueDtl = new SysTransQueueDtl();
                                    sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                                    // Both the main and master old keys are the POSMAS REC_KEY,
                                    // which ties each line's detail entry to its receipt.
                                    sysTransQueueDtl.setMainRecKeyOld(posmas.getRecKey().toBigInteger());
                                    sysTransQueueDtl.setMasRecKeyOld(posmas.getRecKey().toBigInteger());
                                    sysTransQueueDtl.setRecTable("POSLINE");
                                    sysTransQueueDtl.setRecKeyOld(posline.getRecKey().toBigInteger());
                                    sysTransQueueDtls.add(sysTransQueueDtl);
                                }
                            }
                            // This is the only data entry flagged 'Y'. It is keyed by the POSMAS
                            // REC_KEY and has the table set to POSLINE.
                            sysTransQueueData = new SysTransQueueData();
                            sysTransQueueData.setCreateTime(new java.util.Date());
                            sysTransQueueData.setMainFlg('Y');
                            sysTransQueueData.setMasRecKey(sysTransQueueMas);
                            sysTransQueueData.setRecKeyOld(posmas.getRecKey().toBigInteger());
                            sysTransQueueData.setRecTable("POSLINE");
                            sysTransQueueDatas.add(sysTransQueueData);

                        } else {
                            // Later forms take the document, date and reference but keep their own
                            // amounts. A failed update ends the method before anything is
                            // committed.
                            String sql = "UPDATE POS_TAXINV_LINE SET  DOC_ID = ?," +
                                                                                 " DOC_DATE = ?," +
                                                                                 " STATUS_FLG = 'A'," +
                                                                                 " TAX_REF_NO = ?," +
                                                                                 " LASTUPDATE = CURRENT_TIMESTAMP," +
                                                                                 " LASTUPDATE_USER_ID = ?" +
                                                                                 " WHERE MAS_REC_KEY = ? " +
                                                                                 " AND INV_NO = ? ";

                            if(!EpbApplicationUtility.execute(sql, Arrays.asList(EpbPosGloabl.epbPoslogic.epbPosMas.docId, EpbPosGloabl.epbPoslogic.epbPosMas.docDate, (EpbPosGloabl.epbPoslogic.epbPosMas.taxRefNo == null ? "" : EpbPosGloabl.epbPoslogic.epbPosMas.taxRefNo), applicationHomeVariable.getHomeUserId(), EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey, EpbPosStringParser.setNoFormat(lastNo.intValue(), EpbPosGloabl.epbPoslogic.epbStructInvoice.length)), adHocConnection)){
                                return;
                            }

                            sysTransQueueData = new SysTransQueueData();
                            sysTransQueueData.setCreateTime(new java.util.Date());
                            sysTransQueueData.setMainFlg('N');
                            sysTransQueueData.setMasRecKey(sysTransQueueMas);
                            // A later form's row is queued the same way as the first form's, by
                            // its own REC_KEY.
                            sysTransQueueData.setRecKeyOld(posTaxinvLines.get(0).getRecKey().toBigInteger());
                            sysTransQueueData.setRecTable("POS_TAXINV_LINE");
                            sysTransQueueDatas.add(sysTransQueueData);

                            sysTransQueueDtl = new SysTransQueueDtl();
                            sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                            sysTransQueueDtl.setRecTable("POS_TAXINV_LINE");
                            sysTransQueueDtl.setRecKeyOld(posTaxinvLines.get(0).getRecKey().toBigInteger());
                            sysTransQueueDtls.add(sysTransQueueDtl);
                        }
                    }


                    //更新最後號碼
                    if(!EpbApplicationUtility.execute("UPDATE POS_TAXINV_MAS SET LAST_NO = " + lastNo
                                                  + "," + " LASTUPDATE = CURRENT_TIMESTAMP,"
                                                  + " LASTUPDATE_USER_ID = ?"
                                                  + " WHERE REC_KEY = ?", Arrays.asList(applicationHomeVariable.getHomeUserId(), EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey), adHocConnection)){
                        return;
                    }

                    // The LAST_NO written just above is the local lastNo, the number given to the
                    // last form. For example, lastNo 1005 with two forms takes 1006 and 1007, so
                    // the roll's LAST_NO becomes 1007. This entry then queues the roll with equal
                    // old and new keys.
                    sysTransQueueData = new SysTransQueueData();
                    sysTransQueueData.setCreateTime(new java.util.Date());
                    sysTransQueueData.setMainFlg('N');
                    sysTransQueueData.setMasRecKey(sysTransQueueMas);
                    sysTransQueueData.setRecKeyOld(EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey.toBigInteger());
                    sysTransQueueData.setRecKeyNew(EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey.toBigInteger());
                    sysTransQueueData.setRecTable("POS_TAXINV_MAS");
                    sysTransQueueDatas.add(sysTransQueueData);

                    // The master goes in ahead of the data and detail entries that refer to it.
                    // The voided lines, POSMAS and POSLINE beans are already in the list.
                    entitiesToMerge.add(sysTransQueueMas);
                    entitiesToMerge.addAll(sysTransQueueDatas);
                    entitiesToMerge.addAll(sysTransQueueDtls);
                    // A failed merge returns before the commit. The finally block still releases
                    // the connection and resets the shared state.
                    if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge, adHocConnection)) {
                        return;
                    }

                }

                // The connection is null when invoice control is off, since no numbering happened.
                // In that case only the print runs.
                if (adHocConnection != null) {
                    adHocConnection.commit();
                }
                // The invoice number is read back from POSMAS after the commit, so the printed
                // receipt shows the number just assigned. A missing row gives an empty string.
                Posmas posmas = (Posmas) EpbApplicationUtility.getSingleEntityBeanResult(Posmas.class , "SELECT * FROM POSMAS WHERE DOC_ID = ?", Arrays.asList(EpbPosGloabl.epbPoslogic.epbPosMas.docId));
                // The receipt printed next uses this value, read back after the commit.
                EpbPosGloabl.epbPoslogic.epbPosMas.taxInvNo = (posmas == null ? "" : posmas.getTaxInvNo());
                // Only types A, E, G, H and J print a receipt. Any other type skips straight to
                // the invoice report.
                if(EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("A") ){
                    EpbPosGloabl.epbPoslogic.printReceiptType("SALE", true);
                } else if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("E") ){
                    EpbPosGloabl.epbPoslogic.printReceiptType("RETURN", true);
                } else if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("G") ){
                    EpbPosGloabl.epbPoslogic.printReceiptType("DEPOSIT", true);
                } else if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("H") ){
                    EpbPosGloabl.epbPoslogic.printReceiptType("COLLECTION", true);
                } else  if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("J") ){
                    EpbPosGloabl.epbPoslogic.printReceiptType("REFUND", true);
                }
                // The invoice report runs for every transaction type, after any receipt print, and
                // reads the receipt through epbPosMas.docId.
                printInvoiceReport();
                // Reprint is allowed once per successful pass. The refresh then shows the new
                // numbers.
                reprintButton.setEnabled(false);
                doQueryButtonActionPerformed();

            }catch(Throwable ex) {
                Logger.getLogger(PosTaxInvResetDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                if (adHocConnection != null) {
                    // The rollback runs only when a connection was opened. With invoice control
                    // off there is nothing to undo.
                    adHocConnection.rollback();
                }
            } finally {
                // The finally block runs on every exit, including the early returns above. The
                // connection is therefore always released, and the shared POS state that
                // getDocument filled is always reset.
                release(preparedStatement);
                release(adHocConnection);
                //重新初始化各項參數
                EpbPosGloabl.epbPoslogic.EpbPosLogicInit();
                // Runs after EpbPosLogicInit, so the receipt state gets its defaults after the
                // general reset.
                EpbPosLogicEx.defValueToPosmas();
            }
        } catch(Throwable ex){
            Logger.getLogger(PosTaxInvResetDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Decides whether the dialog may close. The message uses MSG_ID_13 with its constant as
     * fallback text.
     */
    @Override
    public boolean doCheckForExit() {
        // The dialog cannot be closed while the last receipt's invoice is still marked as
        // unprinted.
        if(!EpbPosLogicEx.checkInvociePrint()){
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosTaxInvResetDialog.class.getSimpleName(), "MSG_ID_13", "Please reprint last receipt!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }
        // With the last receipt marked as printed, closing goes ahead.
        return true;
    }


    /*
     * 各項報表打印方法
     */
    private void printInvoiceReport(){ //發票
        // Prints the tax invoice report for epbPosMas.docId. The report is filled either from the
        // database or from an XML data source, and it is either shown in a preview window or sent
        // to the printer. Every failure is reported and ends the method without printing.
        try{
            File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            // sourcePath ends with a separator, so a file name can be appended to it directly.
            String sourcePath = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "report" + System.getProperty("file.separator");
            String twtaxinvFileName = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingTwtaxinv;
            // With no report name configured, nothing is printed.
            if(twtaxinvFileName != null && !"".equals(twtaxinvFileName)){
                // An "N" setting fills the report straight from the database through the shared
                // connection. Any other value, including null, builds an XML data source and loads
                // the compiled .jasper file from the report folder.
                if(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingTwTaxInvData != null && "N".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingTwTaxInvData)){
                    // A null parameter map ends the method quietly without printing.
                    Map reportParameters = EpbPosLogicEx.buildReportParameters(EpbPosGloabl.epbPoslogic.epbPosMas.docId);
                    if (reportParameters == null) {
                        return;
                    }
                    // The report is filled through the shared connection. When called from
                    // doKeyF1, the ad hoc work has already been committed, so the report sees the
                    // new numbers.
                    Connection connection = Engine.getSharedConnection();
                    JasperPrint print;
                    try {
                        // The file name comes from EpbPosLogicEx rather than from the sourcePath
                        // built above, which only the XML branch uses.
                        String sourceFileName = EpbPosLogicEx.getReportSourceFileName(twtaxinvFileName);
                        print = JasperFillManager.fillReport(sourceFileName, reportParameters, connection);
                    } catch (JRException ex) {
                        // Fill errors are logged under EpbApplicationUtility's logger name and
                        // shown, then the method returns without printing.
                        Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                        EpbExceptionMessenger.showExceptionMessage(ex);
                        return;
                    }
                    // A "Y" preview setting opens a modal viewer instead of printing. The user
                    // prints from the viewer, and the method returns when it closes.
                    if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingTwTaxInvPv != null && "Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingTwTaxInvPv)) {
                        // The viewer dialog is modal and owned by a new JFrame, so setVisible
                        // blocks until the user closes it.
                        JRViewer viewer = new JRViewer(print);
                        JDialog jDialog = new JDialog(new JFrame(), true);
                        jDialog.setTitle("POSN");
                        jDialog.getContentPane().add(viewer);
                        // The preview window asks for 800 by 650 pixels before pack.
                        jDialog.setPreferredSize(new Dimension(800, 650));
                        jDialog.pack();
                        jDialog.setLocationRelativeTo(null);
                        jDialog.setVisible(true);
                        return;
                    }
                    // false means the report goes to the default printer without a print dialog.
                    JasperPrintManager.printReport(print, false);
                } else {
                    // A null data source ends the method quietly without printing.
                    JRXmlDataSource xmlDataSource = EpbPosLogicEx.getInvoiceReportXmlDataSource(EpbPosGloabl.epbPoslogic.epbPosMas.docId);
                    if (xmlDataSource == null) {
                        return;
                    }
                    // The file is looked up as <launch path>/report/<name>.jasper, using the
                    // platform separator.
                    String jasperPath =  sourcePath + twtaxinvFileName + ".jasper";
                    File jasperFile = new File(jasperPath);
                    InputStream is = new FileInputStream(jasperFile);
                    // The .jasper file holds a compiled report loaded as an object, so no compile
                    // step runs here.
                    JasperReport jasperReport = (JasperReport) JRLoader.loadObject(is);
                    JasperPrint jasperPrint;
                    try {
                        // The parameter map is empty. Everything the report shows comes from the
                        // XML data source.
                        jasperPrint = JasperFillManager.fillReport(jasperReport, new HashMap(), xmlDataSource);
                    } catch (JRException ex) {
                        Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                        EpbExceptionMessenger.showExceptionMessage(ex);
                        return;
                    }

                    if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingTwTaxInvPv != null && "Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingTwTaxInvPv)) {
                        JRViewer viewer = new JRViewer(jasperPrint);
                        JDialog jDialog = new JDialog(new JFrame(), true);
                        jDialog.setTitle("POSN");
                        jDialog.getContentPane().add(viewer);
                        jDialog.setPreferredSize(new Dimension(800, 650));
                        jDialog.pack();
                        jDialog.setLocationRelativeTo(null);
                        jDialog.setVisible(true);
                        return;
                    }
                    // As in the database branch, the report goes to the default printer without a
                    // print dialog.
                    JasperPrintManager.printReport(jasperPrint, false);
                }
            }
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }


    /**
     * Only statements, result sets and connections are closed. Anything else, including null,
     * fails every instanceof check and is ignored. Close errors are reported but not rethrown, so
     * cleanup in a finally cannot mask the original outcome.
     */
    private void release(Object obj){
        try{
            if(obj instanceof Statement){
                ((Statement) obj).close();
            } else if (obj instanceof ResultSet){
                ((ResultSet) obj).close();
            } else if (obj instanceof Connection){
                ((Connection) obj).close();
            }
        } catch(Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The convertor is kept in a field so it can be closed when the window closes.
     */
    private final PoslineRenderingConvertor poslineRenderingConvertor = new PoslineRenderingConvertor();
    /**
     * This releases the line convertor and all five table models. Any error is reported instead of
     * being thrown out of the close handler.
     */
    private void doFormWindowClosing(){
        try{
            poslineRenderingConvertor.close();
            ((EpbTableModel) posmasTable.getModel()).cleanUp();
            ((EpbTableModel) poslineTable.getModel()).cleanUp();
            ((EpbTableModel) pospayTable.getModel()).cleanUp();
            ((EpbTableModel) posTaxinvMasTable.getModel()).cleanUp();
            ((EpbTableModel) posTaxinvLineTable.getModel()).cleanUp();
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }


    /**
     * This is the receipt being worked on. Every query and the reissue step are keyed by it. An
     * empty value turns off the receipt check in the number-change step.
     */
    public String docId;
    /**
     * Filled only by setParameters.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * Field initialisers run before the constructor body, so this object exists when preInit fills
     * it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    /**
     * Returns the dialog's own object, the same one the table parameters were read from.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * Builds the layout. A top strip holds the read-only next number and the editable next-number
     * field. A vertical split puts the receipt with its line and payment tabs above the roll table
     * and its invoice lines. The button row sits under the split. All tables get placeholder
     * DefaultTableModels that postInit replaces.
     */
    private void initComponents() {

        mainPanel = new JPanel();
        upperPanel = new JPanel();
        nextInvNoTextField = new JTextField();
        modifyNextNoTextField = new JTextField();
        modifyNextNoLabel = new JLabel();
        nextInvNoLabel = new JLabel();
        dualLabel1 = new JLabel();
        changeLastNoButton = new JButton();
        reprintButton = new JButton();
        exitButton = new JButton();
        dualLabel2 = new JLabel();
        splitPane = new JSplitPane();
        lowerPanel1 = new JPanel();
        lastReceiptLabel = new JLabel();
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
        lowerPanel2 = new JPanel();
        posTaxinvMasPanel = new JPanel();
        posTaxinvMasEpbTableToolBar = new EpbTableToolBar();
        posTaxinvMasScrollPane = new JScrollPane();
        posTaxinvMasTable = new JTable();
        posTaxinvLinePanel = new JPanel();
        posTaxinvLineScrollPane = new JScrollPane();
        posTaxinvLineTable = new JTable();
        posTaxinvLineEpbTableToolBar = new EpbTableToolBar();
        invoiceInfoLabel = new JLabel();

        // The constructor replaces this with DO_NOTHING_ON_CLOSE right after initComponents
        // returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Closing from the window frame runs formWindowClosing, which releases the convertor and
        // the table models.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        upperPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        upperPanel.setName("upperPanel");
        upperPanel.setPreferredSize(new Dimension(784, 62));

        // Read-only. doQueryButtonActionPerformed writes the next number or the no-invoice message
        // into it.
        nextInvNoTextField.setEditable(false);
        nextInvNoTextField.setFont(new Font("SansSerif", Font.PLAIN, 13));
        nextInvNoTextField.setMinimumSize(new Dimension(6, 23));
        nextInvNoTextField.setName("lastNoTextField");
        nextInvNoTextField.setPreferredSize(new Dimension(6, 23));

        // setupTriggers later replaces this field's document with EpbPosNumControl.
        modifyNextNoTextField.setFont(new Font("SansSerif", Font.PLAIN, 13));
        modifyNextNoTextField.setMinimumSize(new Dimension(6, 23));
        modifyNextNoTextField.setName("modifyNextNoTextField");
        modifyNextNoTextField.setPreferredSize(new Dimension(6, 23));

        modifyNextNoLabel.setFont(new Font("SansSerif", Font.BOLD, 13));
        modifyNextNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        modifyNextNoLabel.setText("Modify Next No:");
        modifyNextNoLabel.setMaximumSize(new Dimension(120, 23));
        modifyNextNoLabel.setMinimumSize(new Dimension(120, 23));
        modifyNextNoLabel.setName("modifyNextNoLabel");
        modifyNextNoLabel.setPreferredSize(new Dimension(120, 23));

        nextInvNoLabel.setFont(new Font("SansSerif", Font.BOLD, 13));
        nextInvNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        nextInvNoLabel.setText("Next No:");
        nextInvNoLabel.setMaximumSize(new Dimension(120, 23));
        nextInvNoLabel.setMinimumSize(new Dimension(120, 23));
        nextInvNoLabel.setName("lastNoLabel");
        nextInvNoLabel.setPreferredSize(new Dimension(120, 23));

        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 796, Short.MAX_VALUE)
            .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(upperPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(nextInvNoLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(nextInvNoTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addGap(27, 27, 27)
                    .addComponent(modifyNextNoLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(modifyNextNoTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(361, Short.MAX_VALUE)))
        );
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 25, Short.MAX_VALUE)
            .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(upperPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(nextInvNoTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(nextInvNoLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(modifyNextNoLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(modifyNextNoTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                    .addGap(0, 0, 0)))
        );

        changeLastNoButton.setFont(new Font("SansSerif", Font.BOLD, 13));
        changeLastNoButton.setText("Change (Enter)");
        changeLastNoButton.setMaximumSize(new Dimension(100, 23));
        changeLastNoButton.setMinimumSize(new Dimension(100, 23));
        changeLastNoButton.setPreferredSize(new Dimension(100, 23));
        changeLastNoButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                changeLastNoButtonActionPerformed(evt);
            }
        });

        reprintButton.setFont(new Font("SansSerif", Font.BOLD, 13));
        reprintButton.setText("Reprint (F1)");
        reprintButton.setMaximumSize(new Dimension(100, 23));
        reprintButton.setMinimumSize(new Dimension(100, 23));
        reprintButton.setPreferredSize(new Dimension(120, 23));
        reprintButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                reprintButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", Font.BOLD, 13));
        exitButton.setText("Exit (Esc)");
        exitButton.setMaximumSize(new Dimension(100, 23));
        exitButton.setMinimumSize(new Dimension(100, 23));
        exitButton.setPreferredSize(new Dimension(100, 23));
        exitButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        splitPane.setBorder(null);
        // With a vertical split, the divider starts 271 pixels from the top.
        splitPane.setDividerLocation(271);
        splitPane.setDividerSize(4);
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        lowerPanel1.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        lowerPanel1.setName("lowerPanel1");
        lowerPanel1.setPreferredSize(new Dimension(800, 250));

        lastReceiptLabel.setFont(new Font("SansSerif", Font.BOLD, 13));
        lastReceiptLabel.setForeground(new Color(0, 102, 255));
        lastReceiptLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastReceiptLabel.setText("Last Receipt:");
        lastReceiptLabel.setMaximumSize(new Dimension(120, 23));
        lastReceiptLabel.setMinimumSize(new Dimension(120, 23));
        lastReceiptLabel.setName("lastNoLabel");
        lastReceiptLabel.setPreferredSize(new Dimension(120, 23));

        // Empty placeholder model. postInit swaps it for an EpbTableModel before any query runs.
        posmasTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        posmasScrollPane.setViewportView(posmasTable);

        tabbedPane.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        poslinePanel.setPreferredSize(new Dimension(14, 100));

        poslineTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        poslineScrollPane.setViewportView(poslineTable);

        GroupLayout poslinePanelLayout = new GroupLayout(poslinePanel);
        poslinePanel.setLayout(poslinePanelLayout);
        poslinePanelLayout.setHorizontalGroup(
            poslinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(poslineScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE)
            .addGroup(poslinePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(poslineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        poslinePanelLayout.setVerticalGroup(
            poslinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(poslinePanelLayout.createSequentialGroup()
                .addComponent(poslineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(poslineScrollPane, GroupLayout.DEFAULT_SIZE, 76, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Line Details", poslinePanel);

        pospayPanel.setPreferredSize(new Dimension(14, 100));

        pospayTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        pospayScrollPane.setViewportView(pospayTable);

        GroupLayout pospayPanelLayout = new GroupLayout(pospayPanel);
        pospayPanel.setLayout(pospayPanelLayout);
        pospayPanelLayout.setHorizontalGroup(
            pospayPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(pospayScrollPane, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, pospayPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(pospayEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE))
        );
        pospayPanelLayout.setVerticalGroup(
            pospayPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pospayPanelLayout.createSequentialGroup()
                .addComponent(pospayEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(pospayScrollPane, GroupLayout.DEFAULT_SIZE, 78, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Payment Details", pospayPanel);

        GroupLayout lowerPanel1Layout = new GroupLayout(lowerPanel1);
        lowerPanel1.setLayout(lowerPanel1Layout);
        lowerPanel1Layout.setHorizontalGroup(
            lowerPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(lastReceiptLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
            .addGroup(lowerPanel1Layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
                .addGap(0, 0, 0))
            .addGroup(GroupLayout.Alignment.TRAILING, lowerPanel1Layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(lowerPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(posmasScrollPane, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
                    .addComponent(posmasEpbTableToolBar, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        lowerPanel1Layout.setVerticalGroup(
            lowerPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanel1Layout.createSequentialGroup()
                .addComponent(lastReceiptLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(posmasEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(posmasScrollPane, GroupLayout.DEFAULT_SIZE, 73, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(tabbedPane, GroupLayout.PREFERRED_SIZE, 136, GroupLayout.PREFERRED_SIZE))
        );

        // With VERTICAL_SPLIT the left component is drawn on top, so the receipt panel sits above
        // the invoice panel added as the right component.
        splitPane.setLeftComponent(lowerPanel1);

        // Four empty placeholder rows. postInit replaces this model before the first query.
        posTaxinvMasTable.setModel(new DefaultTableModel(
            new Object [][] {
                {},
                {},
                {},
                {}
            },
            new String [] {

            }
        ));
        posTaxinvMasScrollPane.setViewportView(posTaxinvMasTable);

        GroupLayout posTaxinvMasPanelLayout = new GroupLayout(posTaxinvMasPanel);
        posTaxinvMasPanel.setLayout(posTaxinvMasPanelLayout);
        posTaxinvMasPanelLayout.setHorizontalGroup(
            posTaxinvMasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(posTaxinvMasPanelLayout.createSequentialGroup()
                .addComponent(posTaxinvMasEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
                .addContainerGap())
            .addComponent(posTaxinvMasScrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
        );
        posTaxinvMasPanelLayout.setVerticalGroup(
            posTaxinvMasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(posTaxinvMasPanelLayout.createSequentialGroup()
                .addComponent(posTaxinvMasEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(posTaxinvMasScrollPane, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE))
        );

        posTaxinvLinePanel.setPreferredSize(new Dimension(14, 100));

        posTaxinvLineTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        posTaxinvLineScrollPane.setViewportView(posTaxinvLineTable);

        GroupLayout posTaxinvLinePanelLayout = new GroupLayout(posTaxinvLinePanel);
        posTaxinvLinePanel.setLayout(posTaxinvLinePanelLayout);
        posTaxinvLinePanelLayout.setHorizontalGroup(
            posTaxinvLinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, posTaxinvLinePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(posTaxinvLineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
                .addContainerGap())
            .addComponent(posTaxinvLineScrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
        );
        posTaxinvLinePanelLayout.setVerticalGroup(
            posTaxinvLinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(posTaxinvLinePanelLayout.createSequentialGroup()
                .addComponent(posTaxinvLineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(posTaxinvLineScrollPane, GroupLayout.DEFAULT_SIZE, 156, Short.MAX_VALUE))
        );

        invoiceInfoLabel.setFont(new Font("SansSerif", Font.BOLD, 13));
        invoiceInfoLabel.setForeground(new Color(0, 102, 255));
        invoiceInfoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        invoiceInfoLabel.setText("Invoice Info:");
        invoiceInfoLabel.setMaximumSize(new Dimension(120, 23));
        invoiceInfoLabel.setMinimumSize(new Dimension(120, 23));
        invoiceInfoLabel.setName("lastNoLabel");
        invoiceInfoLabel.setPreferredSize(new Dimension(120, 23));

        GroupLayout lowerPanel2Layout = new GroupLayout(lowerPanel2);
        lowerPanel2.setLayout(lowerPanel2Layout);
        lowerPanel2Layout.setHorizontalGroup(
            lowerPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanel2Layout.createSequentialGroup()
                .addComponent(invoiceInfoLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(posTaxinvLinePanel, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addComponent(posTaxinvMasPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        lowerPanel2Layout.setVerticalGroup(
            lowerPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanel2Layout.createSequentialGroup()
                .addComponent(invoiceInfoLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(posTaxinvMasPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(posTaxinvLinePanel, GroupLayout.DEFAULT_SIZE, 181, Short.MAX_VALUE))
        );

        splitPane.setRightComponent(lowerPanel2);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The three buttons sit between flexible gaps below the split pane, so they stay grouped
        // as the dialog is resized.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(upperPanel, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap(214, Short.MAX_VALUE)
                .addComponent(changeLastNoButton, GroupLayout.PREFERRED_SIZE, 136, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(reprintButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(226, Short.MAX_VALUE))
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
                        .addGap(21, 21, 21))))
            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
                    .addContainerGap()))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(upperPanel, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 586, Short.MAX_VALUE)
                .addGap(4, 4, 4)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(reprintButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(changeLastNoButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addComponent(dualLabel2))
            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(dualLabel1)
                    .addContainerGap(650, Short.MAX_VALUE)))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // pack sizes the dialog from the preferred sizes set above.
        pack();
    }

    /**
     * This is left empty. The button is wired through setupTriggersForOkButton, which leads to
     * doCheckForOK.
     */
    private void changeLastNoButtonActionPerformed(ActionEvent evt) {
    }

    /**
     * Left empty. The exit button is bound through setupTriggersForExitButton in setupTriggers.
     */
    private void exitButtonActionPerformed(ActionEvent evt) {
    }

    /**
     * This is left empty. The button is wired through setupTriggersForF1, which leads to doKeyF1.
     */
    private void reprintButtonActionPerformed(ActionEvent evt) {
    }

    /**
     * Close events from the window frame go straight to doFormWindowClosing.
     */
    private void formWindowClosing(WindowEvent evt) {
        doFormWindowClosing();
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JButton changeLastNoButton;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JButton exitButton;
    public javax.swing.JLabel invoiceInfoLabel;
    public javax.swing.JLabel lastReceiptLabel;
    public javax.swing.JPanel lowerPanel1;
    public javax.swing.JPanel lowerPanel2;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JLabel modifyNextNoLabel;
    /**
     * Holds the typed next number that doCheckForOK trims and parses. Its document is set in
     * setupTriggers.
     */
    public javax.swing.JTextField modifyNextNoTextField;
    public javax.swing.JLabel nextInvNoLabel;
    /**
     * Shows the roll's next number or the no-invoice message, written by
     * doQueryButtonActionPerformed.
     */
    public javax.swing.JTextField nextInvNoTextField;
    public com.solrolin.epbdtm.util.EpbTableToolBar posTaxinvLineEpbTableToolBar;
    public javax.swing.JPanel posTaxinvLinePanel;
    public javax.swing.JScrollPane posTaxinvLineScrollPane;
    public javax.swing.JTable posTaxinvLineTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar posTaxinvMasEpbTableToolBar;
    public javax.swing.JPanel posTaxinvMasPanel;
    public javax.swing.JScrollPane posTaxinvMasScrollPane;
    /**
     * Holds the active rolls for this POS number. Row 0 is selected after each reload.
     */
    public javax.swing.JTable posTaxinvMasTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar poslineEpbTableToolBar;
    public javax.swing.JPanel poslinePanel;
    public javax.swing.JScrollPane poslineScrollPane;
    public javax.swing.JTable poslineTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar posmasEpbTableToolBar;
    public javax.swing.JScrollPane posmasScrollPane;
    /**
     * Holds the receipt rows for docId. Its selection listener reloads the line and payment
     * tables.
     */
    public javax.swing.JTable posmasTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar pospayEpbTableToolBar;
    public javax.swing.JPanel pospayPanel;
    public javax.swing.JScrollPane pospayScrollPane;
    public javax.swing.JTable pospayTable;
    /**
     * Starts enabled only when invoice control is off. doCheckForOK turns it on and doKeyF1 turns
     * it off again.
     */
    public javax.swing.JButton reprintButton;
    public javax.swing.JSplitPane splitPane;
    public javax.swing.JTabbedPane tabbedPane;
    public javax.swing.JPanel upperPanel;
    // End of variables declaration//GEN-END:variables
   

}
