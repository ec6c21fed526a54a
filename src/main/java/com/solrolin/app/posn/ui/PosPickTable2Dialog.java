/*
 * Lets the till operator choose a held zone for the current shop and preview its held lines before
 * confirming it. The constructor runs preInit, initComponents and postInit in that order, and
 * postInit ends by loading page 1. linkZoneId lists the shop's POSMAS_HOLD rows. For each row,
 * link builds a button face and adds an entry to buttonToZoneInfoMapping. doCheckForOK, reached
 * through the doKey methods, resolves the pressed button through that mapping and then either
 * previews the zone through refreshPoslineHold or confirms it. Paging runs through
 * doArrowButtonActionPerformed, which clears the grid with restorePluButton before refilling it,
 * and selectedZoneId, linkDocId, maxPageIndex, the mapping and the page field text carry state
 * between these calls.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.PosmasHold;
import com.solrolin.app.posvip.internal.PoslineRenderingConvertor;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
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
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

/**
 * Dialog that pages the shop's held tables onto a 4x4 grid of sixteen buttons. Pressing a table
 * once lists its held lines on the right, and pressing the same table again confirms it. The
 * caller reads the result from linkZoneId, linkDocId and isCancelled().
 */
public class PosPickTable2Dialog extends PosDialog implements EpbApplication {

    //implement EpbApplication
    @Override
    public String getAppCode() {
        // preInit stores this same code as the home app code, and registerParameters later passes
        // it to the model as APP_CODE, so changing it changes both places.
        return "POSN";
    }

    //implement EpbApplication
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // applicationHomeVariable is a final field, so the host's variable is handed to the
        // utility together with the dialog's own instance instead of being assigned to the field.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    //implement EpbApplication
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // parameterMap is also final, so incoming parameters are handed to the utility together
        // with the dialog's own map instead of replacing it.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    //implement EpbApplication
    @Override
    public Container getApplicationView() {
        // The dialog returns itself, so a host that shows the application view shows this same
        // window with the grid and the held-line table.
        return this;
    }

    //implement EpbApplication
    @Override
    public Map<String, Object> getOutputs() {
        // No output map is produced; callers read the public fields linkZoneId and linkDocId and
        // call isCancelled() instead.
        return null;
    }

    /**
     * Creates new form PosPickTable2Dialog
     */
    public PosPickTable2Dialog() {
        // The title passed to the superclass is the same text that initComponents sets again with
        // setTitle.
        super("Choose Table");

        // preInit must run before initComponents and postInit, because postInit registers query
        // parameters and rendering convertors that read applicationHomeVariable.
        preInit();

        // Creates every button, the page field, the toolbar and the held-line table; those fields
        // are null until this returns, so nothing that touches them may run earlier.
        initComponents();

        // This runs after initComponents has called pack, so the window already has its final size
        // when it is centred on the screen.
        setLocationRelativeTo(null);

        // postInit needs the components created by initComponents, so it must stay after it.
        postInit();
    }

    private void customizeUI() {
    }

    // add key listener to all components
    private void setupTriggers() {
        // Binds the sixteen grid buttons to their key triggers in grid order (f1..f9, f0, A..F),
        // the same order linkZoneId uses to fill slots 1 to 16.
        super.setupTriggersFor1(f1Button);
        super.setupTriggersFor2(f2Button);
        super.setupTriggersFor3(f3Button);
        super.setupTriggersFor4(f4Button);
        super.setupTriggersFor5(f5Button);
        super.setupTriggersFor6(f6Button);
        super.setupTriggersFor7(f7Button);
        super.setupTriggersFor8(f8Button);
        super.setupTriggersFor9(f9Button);
        super.setupTriggersFor0(f0Button);
        super.setupTriggersForA(aButton);
        super.setupTriggersForB(bButton);
        super.setupTriggersForC(cButton);
        super.setupTriggersForD(dButton);
        super.setupTriggersForE(eButton);
        super.setupTriggersForF(fButton);

        // The exit button is bound through its own setup method and is never passed to link, so it
        // never becomes a key of buttonToZoneInfoMapping and doCheckForOK cannot confirm through
        // it.
        super.setupTriggersForExitButton(exitButton);

        // Runs after every button is bound, so the key listener reaches every focusable component.
        super.addKeyListenerForAllFocusableComponent();
    }

    // Called by construction of PosPickTable2Dialog before initComponents()
    private void preInit() {
        // Org and location come from the POS setting rather than the user's defaults, so the
        // held-line query parameters match the running till.
        applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
        // Charset and user id come from the shared session objects rather than the POS setting;
        // postInit reads the user id again when it applies UI properties.
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        // getAppCode() returns the fixed "POSN" code, so this does not depend on any state set
        // elsewhere.
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    // Called by construction of PosPickTable2Dialog after initComponents()
    private void postInit() {
        // Each convertor is shared by every column registered with it below, so one formatter
        // instance serves many columns.
        final FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
        // Every formatter below is built once, before any column registration, so each
        // registerRenderingConvertor call only links a column name to an existing instance.
        final FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
        final FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
        final FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
        final FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
        final FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
        final FormattingRenderingConvertor taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
        final FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
        final FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
        final FormattingRenderingConvertor lineTotalTaxFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);
        // Wraps the unit-price formatter under the "MINPRICE" key, so minimum prices stay
        // formatted like unit prices when they are shown.
        final ConcealedRenderingConvertor minPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "MINPRICE", unitPriceFormattingRenderingConvertor);

        //POSLINE_HOLD
        EpbTableModel.intrudeTableWithOfflineDataModel(poslineHoldTable);
        // The cast works only because intrudeTableWithOfflineDataModel has already replaced the
        // placeholder DefaultTableModel that initComponents installed, so these two lines must
        // stay in this order.
        final EpbTableModel poslineHoldEpbTableModel = (EpbTableModel) poslineHoldTable.getModel();
        // The toolbar is registered with the same model object the convertors and parameters go
        // to, so it works on the rows that refreshPoslineHold later loads.
        poslineHoldEpbTableToolBar.registerEpbTableModel(poslineHoldEpbTableModel);
        // TRANS_TYPE and DISC_TYPE are decoded against the POSLINE constants, while LINE_TYPE
        // below is decoded against the SOLINE constants.
        poslineHoldEpbTableModel.registerRenderingConvertor("TRANS_TYPE", new SystemConstantRenderingConvertor("POSLINE", "TRANS_TYPE"));
        poslineHoldEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SOLINE", "LINE_TYPE"));
        poslineHoldEpbTableModel.registerRenderingConvertor("DISC_TYPE", new SystemConstantRenderingConvertor("POSLINE", "DISC_TYPE"));
        // Name columns such as UOM_ID_NAME are selected in refreshPoslineHold as aliases of the
        // raw id columns. The shared poslineRenderingConvertor renders them from those ids.
        poslineHoldEpbTableModel.registerRenderingConvertor("UOM_ID_NAME", poslineRenderingConvertor);
        // Each STKATTR*_NAME column is selected as an alias of the matching STKATTR column, so the
        // shared convertor receives the raw attribute value under the name column.
        poslineHoldEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", poslineRenderingConvertor);
        poslineHoldEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", poslineRenderingConvertor);
        poslineHoldEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", poslineRenderingConvertor);
        poslineHoldEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", poslineRenderingConvertor);
        poslineHoldEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", poslineRenderingConvertor);
        // ORG_NAME, LOC_NAME and STORE_NAME are aliases of ORG_ID, LOC_ID and STORE_ID in
        // refreshPoslineHold, so all three are rendered from ids by the same shared convertor.
        poslineHoldEpbTableModel.registerRenderingConvertor("ORG_NAME", poslineRenderingConvertor);
        poslineHoldEpbTableModel.registerRenderingConvertor("LOC_NAME", poslineRenderingConvertor);
        poslineHoldEpbTableModel.registerRenderingConvertor("STORE_NAME", poslineRenderingConvertor);
        // DOC_DATE uses the date-only formatter, while CREATE_DATE and LASTUPDATE below use the
        // date-and-time formatter.
        poslineHoldEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
        poslineHoldEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
        poslineHoldEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
        // Record keys, line numbers and DISC_NUM all share the line-number formatter, so every key
        // column is shown in the same number style.
        poslineHoldEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
        poslineHoldEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
        poslineHoldEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
        poslineHoldEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
        poslineHoldEpbTableModel.registerRenderingConvertor("ACC_REC_KEY", lineNumberFormattingRenderingConvertor);
        poslineHoldEpbTableModel.registerRenderingConvertor("STK_REC_KEY", lineNumberFormattingRenderingConvertor);
        poslineHoldEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
        // DEPOSIT, VIP_DISC and PTS share the amount formatter, while STK_QTY and RTN_QTY use the
        // quantity formatter.
        poslineHoldEpbTableModel.registerRenderingConvertor("DEPOSIT", amountFormattingRenderingConvertor);
        poslineHoldEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
        poslineHoldEpbTableModel.registerRenderingConvertor("RTN_QTY", quantityFormattingRenderingConvertor);
        // LIST_PRICE, NET_PRICE and CAM_PRICE share the unit-price formatter that the concealed
        // MIN_PRICE convertor also wraps.
        poslineHoldEpbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
        poslineHoldEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
        poslineHoldEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
        poslineHoldEpbTableModel.registerRenderingConvertor("CAM_PRICE", unitPriceFormattingRenderingConvertor);
        poslineHoldEpbTableModel.registerRenderingConvertor("MIN_PRICE", unitPriceFormattingRenderingConvertor);
        poslineHoldEpbTableModel.registerRenderingConvertor("VIP_DISC", amountFormattingRenderingConvertor);
        // The three line-total columns share the LineTotal formatter, and LINE_TAX uses the
        // separate LineTotalTax formatter.
        poslineHoldEpbTableModel.registerRenderingConvertor("LINE_TOTAL", lineTotalFormattingRenderingConvertor);
        poslineHoldEpbTableModel.registerRenderingConvertor("LINE_TOTAL_AFTDISC", lineTotalFormattingRenderingConvertor);
        poslineHoldEpbTableModel.registerRenderingConvertor("LINE_TAX", lineTotalTaxFormattingRenderingConvertor);
        poslineHoldEpbTableModel.registerRenderingConvertor("LINE_TOTAL_NET", lineTotalFormattingRenderingConvertor);
        poslineHoldEpbTableModel.registerRenderingConvertor("PTS", amountFormattingRenderingConvertor);
        // Tax rate and currency rate each get a formatter type of their own rather than a shared
        // one.
        poslineHoldEpbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
        poslineHoldEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
        // MIN_PRICE is registered a second time here with the concealed convertor, after the plain
        // unit-price registration above.
        poslineHoldEpbTableModel.registerRenderingConvertor("MIN_PRICE", minPriceConcealedRenderingConvertor);
        // PBCAM_REC_KEY is formatted like the other record keys with the line-number formatter.
        poslineHoldEpbTableModel.registerRenderingConvertor("PBCAM_REC_KEY", lineNumberFormattingRenderingConvertor);

        // Parameters are taken from applicationHomeVariable, so this must follow preInit's
        // population of it.
        registerParameters((EpbTableModel) poslineHoldTable.getModel());

        customizeUI();

        // setupTriggers needs the buttons that initComponents created, and it runs before the
        // first page is loaded, so the key bindings exist before any button is enabled.
        setupTriggers();

        // UI properties are looked up by the home user id that preInit set, so this call depends
        // on preInit having run first.
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        // No extra arguments are passed beyond the dialog itself.
        EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);

        // Order matters here. All sixteen buttons are cleared and disabled first, then page 1 is
        // filled, then the page field is set to "1". The arrow handler later parses that field, so
        // it must always hold a number.
        this.restorePluButton();
        // This first load also sets maxPageIndex, which the next and last arrows read. Until this
        // line runs, maxPageIndex is still 0.
        this.linkZoneId(1);
        currentPageIndexTextField.setText("1");
    }

    /**
     * Registers the home values as named parameters on the model. A failure is logged and shown to
     * the user but does not stop dialog construction.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            // The five values are registered under the fixed names CHARSET, ORG_ID, LOC_ID,
            // APP_CODE and USER_ID. The SQL built in this class binds the shop id and DOC_ID
            // directly and does not refer to any of these names.
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            // All five registrations share one try block, so a failure in one skips the
            // registrations after it.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Loads the held lines of linkDocId into the right-hand table, sorted by LINE_NO.
     */
    private void refreshPoslineHold() {
        try {
            // With no linked document the query is skipped and the table keeps whatever it showed
            // before.
            if (linkDocId == null || linkDocId.length() == 0) {
                return;
            }

            String sql;
            // Filters on DOC_ID = linkDocId only. The "... AS ..._NAME" aliases supply the columns
            // that the name convertors registered in postInit render.
            sql = EpbApplicationUtility.getAssembledSqlForOracle("POSLINE_HOLD", new String[]{
                "LINE_NO", "PLU_ID", "STK_ID", "NAME", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "STK_QTY", "LIST_PRICE", "NET_PRICE", "LINE_TOTAL", "LINE_TOTAL_AFTDISC", "LINE_TOTAL_NET", "LINE_TAX", "DEPOSIT",
                "SRN_ID", "SRC_DOC_ID",
                "CREATE_USER_ID", "CREATE_DATE",
                "LASTUPDATE_USER_ID", "LASTUPDATE", "TIME_STAMP", "TRANS_TYPE", "REF4", "ORG_ID", "LOC_ID",
                "STKATTR1 AS STKATTR1_NAME", "STKATTR2 AS STKATTR2_NAME", "STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME",
                "STKATTR1_ID", "STKATTR2_ID", "STKATTR3_ID", "STKATTR4_ID", "STKATTR5_ID",
                "DISC_NUM", "DISC_TYPE", "REF_NO", "LINE_TYPE", "UOM_ID", "UOM_ID AS UOM_ID_NAME", "MODEL", "ORG_ID AS ORG_NAME", "LOC_ID AS LOC_NAME", "STORE_ID AS STORE_NAME",
                "TAX_FLG", "TAX_ID", "TAX_RATE", "MC_ID", "SUB_MC_ID", "SUB_MC_REMARK",
                "REF1", "REF2", "REF3",
                "MAS_REC_KEY", "REC_KEY", "TRACE_REC_KEY",
                "VIP_ID", "VIP_DISC",
                "PBCAM_CODE", "PBCAM_LOC_ID", "PBCAM_DOC_ID", "PBCAM_REC_KEY"
            },
                    new String[]{
                        "DOC_ID"},
                    new String[]{
                        "="},
                    new Object[]{
                        linkDocId},
                    null,
                    null,
                    new String[]{
                        "LINE_NO"},
                    new boolean[]{
                        true}
            );

            // This is the same model that postInit installed and decorated with convertors, so the
            // loaded rows appear with those formats and the toolbar sees them.
            final EpbTableModel epbTableModel = (EpbTableModel) poslineHoldTable.getModel();

            // The full assembled SQL text is printed to standard output on every preview of a
            // zone.
            System.out.println("POSLINE_HOLD sql:" + sql);
            // Any failure in building or running the query is logged and shown, and the table is
            // left unchanged.
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Fills the table buttons with the held zones of the given page (16 per page).
     */
    private void linkZoneId(int pageIndex) {
        try {
            // Only zones with a non-empty ZONE_ID in this shop are listed. The left join falls
            // back to the zone id as the name when the shop has no zone row. Ascending order keeps
            // each zone on the same page and slot between refreshes.
            List<Vector> results = EpbApplicationUtility.getResultList(
                    "SELECT "
                    + "POSMAS_HOLD.ZONE_ID AS ZONE_ID, "
                    + "(CASE WHEN POS_SHOP_ZONE.NAME IS NOT NULL THEN POS_SHOP_ZONE.NAME ELSE POSMAS_HOLD.ZONE_ID END) AS NAME "
                    + "FROM POSMAS_HOLD "
                    + "LEFT JOIN POS_SHOP_ZONE ON (POSMAS_HOLD.ZONE_ID = POS_SHOP_ZONE.ZONE_ID AND POSMAS_HOLD.SHOP_ID = POS_SHOP_ZONE.SHOP_ID) "
                    + "WHERE "
                    + "POSMAS_HOLD.SHOP_ID = ? AND "
                    + "POSMAS_HOLD.ZONE_ID IS NOT NULL AND "
                    + "LENGTH(POSMAS_HOLD.ZONE_ID) != 0 "
                    + "ORDER BY POSMAS_HOLD.ZONE_ID ASC"
                    ,
                    Arrays.asList(new Object[]{
                        EpbPosGloabl.epbPoslogic.epbPosSetting.shopId
                    }));
            // The listing has no DISTINCT, so each hold row is a row here. A zone with two hold
            // rows takes two slots and counts twice toward the page total.
            Iterator iterator = results.iterator();
            // When the shop has no held zone, maxPageIndex is 1 and every button stays as
            // restorePluButton left it: blank and disabled.
            if (!iterator.hasNext()) {
                // Storing 1 rather than leaving the field unchanged keeps the next and last arrows
                // on page 1 when nothing is held.
                maxPageIndex = 1;
                return;
            }
            // This is the page count rounded up. For example, 33 zones give 33/16 = 2 plus 1 for
            // the remainder, so 3 pages; 32 zones give exactly 2.
            maxPageIndex = results.size() / 16 + (results.size() % 16 == 0 ? 0 : 1);
            // For example, page 2 covers rows 17 to 32 and page 3 covers rows 33 to 48.
            final int pluIndexStart = (pageIndex - 1) * 16 + 1;
            // Both bounds are inclusive, so page 1 covers rows 1 to 16. A page past the end, such
            // as page 3 with 20 zones, consumes every row in the skip branch and leaves all
            // sixteen buttons blank.
            final int pluIndexEnd = pageIndex * 16;

            // i is the 1-based row number across the whole result, not within the page.
            int i = 1;
            // The iterator was checked for emptiness above and is reused here, so no row is read
            // twice and the loop picks up from the first row.
            while (iterator.hasNext()) {
                // Rows before the page are consumed only to advance the iterator and the counter.
                if (i < pluIndexStart) {
                    iterator.next();
                    i++;
                    continue;
                }
                // Stops at the first row past the page, so later rows are never read.
                if (i > pluIndexEnd) {
                    return;
                }
                // getResultList returns each row as a Vector in SELECT order, so position 0 is
                // ZONE_ID and position 1 is the NAME expression.
                final Vector row = (Vector) iterator.next();

                // A fresh object is made for each row, so no two buttons ever share a mapping
                // entry.
                final ZoneIdPlusInfo zoneIdPlusInfo = new ZoneIdPlusInfo();
                // ZONE_ID is never null here because the query excludes null and empty ids.
                zoneIdPlusInfo.zoneId = row.get(0).toString();
                // The name can still be null if both the zone name and the id were null, so it
                // falls back to an empty string.
                zoneIdPlusInfo.name = row.get(1) == null ? "" : row.get(1).toString();

                // The slot on the page is i % 16, with 0 meaning the sixteenth slot. For example,
                // row 17 goes to f1Button and row 32 goes to fButton. The button order matches
                // setupTriggers.
                if (i % 16 == 1) {
                    // link catches its own exceptions, so a zone that fails to render leaves its
                    // slot blank while the rest of the page still fills.
                    link(zoneIdPlusInfo, f1Button);
                } else if (i % 16 == 2) {
                    link(zoneIdPlusInfo, f2Button);
                } else if (i % 16 == 3) {
                    link(zoneIdPlusInfo, f3Button);
                } else if (i % 16 == 4) {
                    link(zoneIdPlusInfo, f4Button);
                } else if (i % 16 == 5) {
                    link(zoneIdPlusInfo, f5Button);
                } else if (i % 16 == 6) {
                    link(zoneIdPlusInfo, f6Button);
                } else if (i % 16 == 7) {
                    link(zoneIdPlusInfo, f7Button);
                } else if (i % 16 == 8) {
                    link(zoneIdPlusInfo, f8Button);
                } else if (i % 16 == 9) {
                    link(zoneIdPlusInfo, f9Button);
                } else if (i % 16 == 10) {
                    link(zoneIdPlusInfo, f0Button);
                } else if (i % 16 == 11) {
                    link(zoneIdPlusInfo, aButton);
                } else if (i % 16 == 12) {
                    link(zoneIdPlusInfo, bButton);
                } else if (i % 16 == 13) {
                    link(zoneIdPlusInfo, cButton);
                } else if (i % 16 == 14) {
                    link(zoneIdPlusInfo, dButton);
                } else if (i % 16 == 15) {
                    link(zoneIdPlusInfo, eButton);
                } else if (i % 16 == 0) {
                    link(zoneIdPlusInfo, fButton);
                }
                // The counter advances here only for rows inside the page; rows before the page
                // advance it in the skip branch above.
                i++;
            }
            // This is reached when the result runs out inside the page. For example, 20 zones on
            // page 2 fill rows 17 to 20 into the first four slots and leave the other twelve as
            // restorePluButton left them.
            return;
        } catch (Throwable throwable) {
            // A failure after some slots are linked leaves those slots filled and the rest blank.
            // maxPageIndex keeps the value it had when the failure happened.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Loads table.gif and returns it unscaled when both ratios are at least 1. Otherwise it
     * returns a copy scaled by the smaller ratio, so the image's proportions are kept.
     */
    private Icon getIcon(JComponent component) {
        // The image is loaded from the classpath on every call, once for each linked button.
        final ImageIcon imageIcon = new ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/table.gif"));
        int proposedWidth = component.getHeight();
        int proposedHeight = component.getWidth();
        int imageHeight = imageIcon.getIconHeight();
        int imageWidth = imageIcon.getIconWidth();
        // Adding 0.0 makes both ratios double divisions; plain int division would truncate any
        // ratio below 1 to 0.
        double hPercent = (proposedWidth + 0.0) / imageWidth;
        double vPercent = (proposedHeight + 0.0) / imageHeight;
        // link calls this after initComponents has packed the window, so the button already has
        // its laid-out size. A zero width or height would make getScaledInstance throw
        // IllegalArgumentException, which link then catches.
        if (!(hPercent >= 1d && vPercent >= 1d)) {
            int width;
            int height;
            // Scales by the smaller of the two ratios so that neither dimension exceeds its
            // target.
            if (vPercent <= hPercent) {
                // For example, a 125 by 125 button with a 100 by 200 image gives hPercent 1.25 and
                // vPercent 0.625, so this branch gives width (int)(100 * 0.625) = 62 and height
                // 125.
                width = (int) (imageWidth * vPercent);
                height = proposedHeight;
            } else {
                // For example, a 125 by 125 button with a 200 by 100 image gives hPercent 0.625
                // and vPercent 1.25, so this branch gives width 125 and height (int)(100 * 0.625)
                // = 62.
                width = proposedWidth;
                height = (int) (imageHeight * hPercent);
            }
            Image image = imageIcon.getImage();
            Image scaledImage = image.getScaledInstance(width, height, Image.SCALE_DEFAULT);
            // The scaled image is wrapped in a new ImageIcon, and the full-size icon loaded above
            // is not used for this button.
            return new ImageIcon(scaledImage);
        } else {
            return imageIcon;
        }
    }

    /**
     * Shows a zone on one button as HTML lines for the zone id, the head count and the VIP id. A
     * missing hold or a null value gives an empty line.
     */
    private void link(ZoneIdPlusInfo zoneIdPlusInfo, JButton button) {
        try {
            // The icon is sized from the button's current bounds, so it depends on the layout in
            // initComponents having already been applied by pack.
            final Icon icon = getIcon(button);
            // This is one database query per linked zone. isHoldTable below runs the same query
            // again for the same zone.
            final PosmasHold posmasHold = getPosmasHold(zoneIdPlusInfo.zoneId);
            // A zone without a hold row leaves both values null, and they are rendered as empty
            // text.
            final Integer headCount = posmasHold == null ? null : posmasHold.getHeadCount();
            final String vipId = posmasHold == null ? null : posmasHold.getVipId();
            if (icon == null) {
                // The text-only layout keeps the button's existing text in front of the zone id.
                button.setText("<html><center>" + button.getText() + " <center>" + "<center>" + zoneIdPlusInfo.zoneId + "</center>" + "<center>" + (headCount == null ? "" : headCount) + "</center>" + "<center>" + (vipId == null ? "" : vipId) + "</center>" + "</html>");
                button.setToolTipText("<html><center>" + zoneIdPlusInfo.zoneId + "</center></html>");
                button.setHorizontalAlignment(SwingConstants.LEFT);
            } else {
                // The text is HTML, so Swing draws the zone id, the head count and the VIP id as
                // separate centred lines inside one button.
                button.setText("<html><center>" + zoneIdPlusInfo.zoneId + " <center>" + "<center>" + (headCount == null ? "" : headCount) + "</center>" + "<center>" + (vipId == null ? "" : vipId) + "</center>" + "</html>");
                // The tooltip shows only the zone id, without the head count or VIP id.
                button.setToolTipText("<html><center>" + zoneIdPlusInfo.zoneId + "</center></html>");
                button.setHorizontalAlignment(SwingConstants.LEFT);
                // The icon is set after the text. restorePluButton removes it again before the
                // next page is drawn.
                button.setIcon(icon);
            }
            // Only zones that currently have a hold row are enabled. restorePluButton disabled
            // every button beforehand.
            if (isHoldTable(zoneIdPlusInfo.zoneId)) {
                // linkZoneId lists zones from POSMAS_HOLD itself, so this normally runs for every
                // listed zone. A hold row removed between the two queries leaves the button
                // disabled but still mapped.
                button.setEnabled(true);
            }
            // This mapping is the only way doCheckForOK resolves a pressed button to its zone, so
            // an unmapped button can never confirm.
            buttonToZoneInfoMapping.put(button, zoneIdPlusInfo);
        } catch (Throwable throwable) {
            // The mapping put is the last step in the try block, so a failure in the icon, either
            // query or the text leaves this button out of the mapping, and doCheckForOK cannot
            // resolve it.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns true when at least one POSMAS_HOLD row exists for this shop and zone.
     */
    private boolean isHoldTable(String tableId) {
        // This uses the same SHOP_ID and ZONE_ID query as getPosmasHold and getLinkDocId, and each
        // call is a separate database round trip.
        List<PosmasHold> posmasHolds = EpbApplicationUtility.getEntityBeanResultList(
                PosmasHold.class,
                "SELECT * FROM POSMAS_HOLD WHERE SHOP_ID = ? AND ZONE_ID = ?",
                Arrays.asList(
                        new Object[]{
                            EpbPosGloabl.epbPoslogic.epbPosSetting.shopId,
                            tableId
                        }));
        // An empty list gives false, and one or more matching rows give true.
        return !posmasHolds.isEmpty();
    }

    /**
     * When several hold rows match, only the first is used; with none, it returns null.
     */
    private PosmasHold getPosmasHold(String tableId) {
        List<PosmasHold> posmasHolds = EpbApplicationUtility.getEntityBeanResultList(
                PosmasHold.class,
                "SELECT * FROM POSMAS_HOLD WHERE SHOP_ID = ? AND ZONE_ID = ?",
                Arrays.asList(
                        new Object[]{
                            EpbPosGloabl.epbPoslogic.epbPosSetting.shopId,
                            tableId
                        }));
        // The query has no ORDER BY, so when several rows match, which row comes first depends on
        // the order the database returns them in.
        return posmasHolds.isEmpty() ? null : posmasHolds.get(0);
    }

    /**
     * Returns the DOC_ID of the first matching hold, or null when there is none.
     */
    private String getLinkDocId(String tableId) {
        List<PosmasHold> posmasHolds = EpbApplicationUtility.getEntityBeanResultList(PosmasHold.class, "SELECT * FROM POSMAS_HOLD WHERE SHOP_ID = ? AND ZONE_ID = ?", Arrays.asList(new Object[]{
            EpbPosGloabl.epbPoslogic.epbPosSetting.shopId,
            tableId}));
        // Only the first row's DOC_ID is used. Since the query has no ordering, when a zone has
        // several holds nothing ties this row to the one whose head count link displayed.
        return posmasHolds.isEmpty() ? null : posmasHolds.get(0).getDocId();
    }

    /**
     * The first press on a table button shows its held lines; pressing the
     * same table again confirms the choice.
     *
     * @return indicates if the dialog can be closed
     */
    @Override
    public boolean doCheckForOK() {
        // The whole check is guarded, so any failure is logged and shown and the dialog stays
        // open.
        try {
            // With no pressed button recorded, there is nothing to check, so the dialog stays
            // open.
            if (triggerButton == null) {
                return false;
            }
            // The loop compares references, so only the button objects that link stored can match.
            // A trigger that is not one of the current page's linked buttons falls through to the
            // final return false.
            JButton buttonTemp;
            for (Iterator buttonIterator = buttonToZoneInfoMapping.keySet().iterator(); buttonIterator.hasNext();) {
                buttonTemp = (JButton) buttonIterator.next();
                if (buttonTemp == triggerButton) {
                    // This lookup uses the same button reference that matched in the loop, so it
                    // returns the entry link stored for it.
                    ZoneIdPlusInfo pluIdPlusInfo = buttonToZoneInfoMapping.get(triggerButton);
                    // selectedZoneId starts as "" and listed zone ids are never empty, so the
                    // first press on any table only previews it. Confirmation needs a second press
                    // on the same table.
                    if (selectedZoneId.equals(pluIdPlusInfo.zoneId)) {
                        // Confirmation writes the public field linkZoneId, which shares its name
                        // with the paging method but is a separate member.
                        linkZoneId = pluIdPlusInfo.zoneId;
                        // This is the only place isCancelled becomes false, so closing the dialog
                        // any other way leaves it cancelled.
                        isCancelled = false;
                        // Returning true is the only path on which the doKey methods call dispose.
                        return true;
                    } else {
                        // Neither restorePluButton nor the arrows reset selectedZoneId. A zone
                        // previewed before a page change is therefore confirmed by its next press,
                        // even after paging away and back.
                        selectedZoneId = pluIdPlusInfo.zoneId;
                        // When the zone has no hold, linkDocId becomes null and refreshPoslineHold
                        // skips the query, so the previous lines remain visible.
                        linkDocId = getLinkDocId(selectedZoneId);
                        // The preview loads the held lines for the newly fetched DOC_ID into the
                        // right-hand table before the method returns false.
                        refreshPoslineHold();
                        // Returning false keeps the dialog open, so the operator can press the
                        // same button again to confirm or press another zone to preview that one.
                        return false;
                    }
                }
            }
        } catch (Throwable throwable) {
            // After a failure the method continues to the final return, so the dialog stays open
            // and isCancelled keeps its value.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        // This is reached when the pressed button is not in the mapping or after a caught failure.
        return false;
    }

    /**
     * Every grid key below follows the same rule: the dialog is disposed only when doCheckForOK
     * confirms a second press on the same table.
     */
    @Override
    public void doKey1() {
        if (this.doCheckForOK()) {
            // dispose only closes the window. isCancelled and linkZoneId were already set by
            // doCheckForOK before it returned true.
            dispose();
        }
    }

    @Override
    public void doKey2() {
        if (this.doCheckForOK()) {
            dispose();
        }
    }

    @Override
    public void doKey3() {
        if (this.doCheckForOK()) {
            dispose();
        }
    }

    @Override
    public void doKey4() {
        if (this.doCheckForOK()) {
            dispose();
        }
    }

    @Override
    public void doKey5() {
        if (this.doCheckForOK()) {
            dispose();
        }
    }

    @Override
    public void doKey6() {
        if (this.doCheckForOK()) {
            dispose();
        }
    }

    @Override
    public void doKey7() {
        if (this.doCheckForOK()) {
            dispose();
        }
    }

    @Override
    public void doKey8() {
        if (this.doCheckForOK()) {
            dispose();
        }
    }

    @Override
    public void doKey9() {
        if (this.doCheckForOK()) {
            dispose();
        }
    }

    @Override
    public void doKey0() {
        if (this.doCheckForOK()) {
            dispose();
        }
    }

    @Override
    public void doKeyA() {
        if (this.doCheckForOK()) {
            dispose();
        }
    }

    @Override
    public void doKeyB() {
        if (this.doCheckForOK()) {
            dispose();
        }
    }

    @Override
    public void doKeyC() {
        if (this.doCheckForOK()) {
            dispose();
        }
    }

    @Override
    public void doKeyD() {
        if (this.doCheckForOK()) {
            dispose();
        }
    }

    @Override
    public void doKeyE() {
        if (this.doCheckForOK()) {
            dispose();
        }
    }

    @Override
    public void doKeyF() {
        if (this.doCheckForOK()) {
            dispose();
        }
    }

    /**
     * Resets all sixteen buttons to blank, iconless and disabled, and clears the button-to-zone
     * mapping. This keeps a zone from an earlier page from being confirmed through a button that
     * now shows nothing. It must run before linkZoneId refills a page.
     */
    private void restorePluButton() {
        try {
            // Text, icon and tooltip are each cleared here because link sets all three, and a slot
            // left unfilled on the new page must show none of them.
            f1Button.setText("");
            f2Button.setText("");
            f3Button.setText("");
            f4Button.setText("");
            f5Button.setText("");
            f6Button.setText("");
            f7Button.setText("");
            f8Button.setText("");
            f9Button.setText("");
            f0Button.setText("");
            aButton.setText("");
            bButton.setText("");
            cButton.setText("");
            dButton.setText("");
            eButton.setText("");
            fButton.setText("");
            // A null icon removes the scaled table image from the slot, so a blank slot shows
            // neither picture nor text.
            f1Button.setIcon(null);
            f2Button.setIcon(null);
            f3Button.setIcon(null);
            f4Button.setIcon(null);
            f5Button.setIcon(null);
            f6Button.setIcon(null);
            f7Button.setIcon(null);
            f8Button.setIcon(null);
            f9Button.setIcon(null);
            f0Button.setIcon(null);
            aButton.setIcon(null);
            bButton.setIcon(null);
            cButton.setIcon(null);
            dButton.setIcon(null);
            eButton.setIcon(null);
            fButton.setIcon(null);
            // A null tooltip removes the hover text, so an empty slot shows no zone id.
            f1Button.setToolTipText(null);
            f2Button.setToolTipText(null);
            f3Button.setToolTipText(null);
            f4Button.setToolTipText(null);
            f5Button.setToolTipText(null);
            f6Button.setToolTipText(null);
            f7Button.setToolTipText(null);
            f8Button.setToolTipText(null);
            f9Button.setToolTipText(null);
            f0Button.setToolTipText(null);
            aButton.setToolTipText(null);
            bButton.setToolTipText(null);
            cButton.setToolTipText(null);
            dButton.setToolTipText(null);
            eButton.setToolTipText(null);
            fButton.setToolTipText(null);
            // Only link enables a slot, and only after its hold check. A slot that gets no zone on
            // the new page therefore stays disabled.
            f1Button.setEnabled(false);
            f2Button.setEnabled(false);
            f3Button.setEnabled(false);
            f4Button.setEnabled(false);
            f5Button.setEnabled(false);
            f6Button.setEnabled(false);
            f7Button.setEnabled(false);
            f8Button.setEnabled(false);
            f9Button.setEnabled(false);
            f0Button.setEnabled(false);
            aButton.setEnabled(false);
            bButton.setEnabled(false);
            cButton.setEnabled(false);
            dButton.setEnabled(false);
            eButton.setEnabled(false);
            fButton.setEnabled(false);
            buttonToZoneInfoMapping.clear();
        } catch (Throwable throwable) {
            // Every step shares one try block, so a failure part way leaves some slots reset and
            // others still showing the previous page.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doArrowButtonActionPerformed(ActionEvent evt) {
        // The page field is not editable and is only ever set to numbers by this class, so parsing
        // it is expected to succeed.
        int currentPageIndex = new BigInteger(currentPageIndexTextField.getText()).intValue();
        // The four checks below are separate ifs, but each compares the source with a different
        // button, so at most one of them runs for any event.
        JButton button = (JButton) evt.getSource();
        if (button == previousButton) {
            // Previous stops at page 1.
            final int pageIndex = currentPageIndex - 1 >= 1 ? (currentPageIndex - 1) : 1;
            // The grid is rebuilt only when the page actually changes, so pressing previous on the
            // first page does nothing.
            if (currentPageIndex != pageIndex) {
                // Each branch clears first, then refills, then updates the field, so the field
                // changes only after the new page has been loaded.
                restorePluButton();
                linkZoneId(pageIndex);
                currentPageIndexTextField.setText(pageIndex + "");
            }
        }
        if (button == nextButton) {
            // Next stops at maxPageIndex, which linkZoneId recalculates on every load.
            final int pageIndex = currentPageIndex + 1 <= maxPageIndex ? (currentPageIndex + 1) : maxPageIndex;
            if (currentPageIndex != pageIndex) {
                restorePluButton();
                // linkZoneId recomputes maxPageIndex from a fresh query, so the limit used by the
                // next press reflects the current hold rows.
                linkZoneId(pageIndex);
                currentPageIndexTextField.setText(pageIndex + "");
            }
        }
        if (button == firstButton) {
            final int pageIndex = 1;
            // The first button rebuilds the grid only when the page is not already 1.
            if (currentPageIndex != pageIndex) {
                restorePluButton();
                linkZoneId(pageIndex);
                // The literal "1" equals pageIndex, so the field matches the page just loaded.
                currentPageIndexTextField.setText("1");
            }
        }
        if (button == lastButton) {
            // The last page is the count from the most recent linkZoneId call. For example, with
            // 33 zones this is page 3.
            final int pageIndex = maxPageIndex;
            if (currentPageIndex != pageIndex) {
                // maxPageIndex is 1 when nothing is held, so on page 1 the last button does
                // nothing.
                restorePluButton();
                linkZoneId(pageIndex);
                currentPageIndexTextField.setText(pageIndex + "");
            }
        }
    }

    /**
     * Returns true unless a table has been confirmed.
     */
    public boolean isCancelled() {
        // Stays true unless a table was confirmed by a second press.
        return isCancelled;
    }


    /**
     * A zone id with its display name, held per grid button in buttonToZoneInfoMapping.
     */
    private class ZoneIdPlusInfo {

        /**
         * This is copied from position 0 of a listing row. doCheckForOK compares it with
         * selectedZoneId and copies it into linkZoneId on confirmation.
         */
        String zoneId;
        String name;
    }
    /**
     * Starts empty so the equals check in doCheckForOK never fails on null and the first press
     * never confirms.
     */
    public String selectedZoneId = "";
    /**
     * Set only on confirmation; callers read it once the dialog is closed.
     */
    public String linkZoneId;
    /**
     * doCheckForOK sets this on every preview. On confirmation it still holds the DOC_ID fetched
     * when that same zone was previewed, and callers read it together with linkZoneId.
     */
    public String linkDocId;
    /**
     * Stays 0 until linkZoneId runs. After that it is at least 1.
     */
    private int maxPageIndex;
    /**
     * It starts true, and only the confirmation branch of doCheckForOK sets it to false.
     */
    private boolean isCancelled = true;
    /**
     * Only setParameters writes this map.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * It is created with the dialog, so preInit can fill it before initComponents. The same
     * instance feeds the model parameters, the concealed MIN_PRICE convertor and the
     * applyUiProperties call.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Filled by link and cleared by restorePluButton. Only buttons on the current page are keys.
     */
    private final Map<JButton, ZoneIdPlusInfo> buttonToZoneInfoMapping = new HashMap<JButton, ZoneIdPlusInfo>();
    /**
     * A field initializer runs before the constructor body, so this convertor exists when postInit
     * registers it. One instance serves all nine name columns.
     */
    private final PoslineRenderingConvertor poslineRenderingConvertor = new PoslineRenderingConvertor();
    /**
     * The sixteen grid buttons are the buttons whose names start with f or are a to f. Slot order
     * is f1 to f9, f0, then a to f, as used by linkZoneId, setupTriggers and the grid layout.
     */
    public javax.swing.JButton aButton;
    public javax.swing.JButton bButton;
    public javax.swing.JButton cButton;
    /**
     * This field holds the current page number as text. doArrowButtonActionPerformed parses it
     * before every page change, and only postInit and the arrow handler write it.
     */
    public javax.swing.JTextField currentPageIndexTextField;
    public javax.swing.JButton dButton;
    public javax.swing.JButton eButton;
    public javax.swing.JButton exitButton;
    public javax.swing.JButton f0Button;
    public javax.swing.JButton f1Button;
    public javax.swing.JButton f2Button;
    public javax.swing.JButton f3Button;
    public javax.swing.JButton f4Button;
    public javax.swing.JButton f5Button;
    public javax.swing.JButton f6Button;
    public javax.swing.JButton f7Button;
    public javax.swing.JButton f8Button;
    public javax.swing.JButton f9Button;
    public javax.swing.JButton fButton;
    /**
     * The first and last buttons jump straight to page 1 and to maxPageIndex.
     */
    public javax.swing.JButton firstButton;
    public javax.swing.JButton lastButton;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton nextButton;
    public javax.swing.JPanel numberPanel;
    public javax.swing.JLabel numberPanelBottomDualLabel;
    public javax.swing.JLabel numberPanelLeftDualLabel;
    public javax.swing.JLabel numberPanelRightDualLabel;
    public javax.swing.JLabel numberPanelTopDualLabel;
    /**
     * This toolbar is tied to the held-line model in postInit.
     */
    public com.solrolin.epbdtm.util.EpbTableToolBar poslineHoldEpbTableToolBar;
    public javax.swing.JPanel poslineHoldPanel;
    public javax.swing.JScrollPane poslineHoldScrollPane;
    /**
     * This table starts with the placeholder model set in initComponents. postInit then replaces
     * the model, and refreshPoslineHold fills it.
     */
    public javax.swing.JTable poslineHoldTable;
    public javax.swing.JButton previousButton;

    /**
     * Creates and lays out all components: the left panel has the 4 by 4 grid of 125-pixel buttons
     * above a navigation row, and the right panel has the held-line toolbar and table. The method
     * ends with pack.
     */
    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        numberPanel = new javax.swing.JPanel();
        numberPanelTopDualLabel = new javax.swing.JLabel();
        numberPanelLeftDualLabel = new javax.swing.JLabel();
        f1Button = new javax.swing.JButton();
        f2Button = new javax.swing.JButton();
        f3Button = new javax.swing.JButton();
        f4Button = new javax.swing.JButton();
        f5Button = new javax.swing.JButton();
        f6Button = new javax.swing.JButton();
        f7Button = new javax.swing.JButton();
        f8Button = new javax.swing.JButton();
        numberPanelBottomDualLabel = new javax.swing.JLabel();
        numberPanelRightDualLabel = new javax.swing.JLabel();
        f9Button = new javax.swing.JButton();
        f0Button = new javax.swing.JButton();
        aButton = new javax.swing.JButton();
        bButton = new javax.swing.JButton();
        previousButton = new javax.swing.JButton();
        nextButton = new javax.swing.JButton();
        currentPageIndexTextField = new javax.swing.JTextField();
        firstButton = new javax.swing.JButton();
        lastButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        cButton = new javax.swing.JButton();
        dButton = new javax.swing.JButton();
        eButton = new javax.swing.JButton();
        fButton = new javax.swing.JButton();
        poslineHoldPanel = new javax.swing.JPanel();
        poslineHoldEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        poslineHoldScrollPane = new javax.swing.JScrollPane();
        poslineHoldTable = new javax.swing.JTable();

        // Closing the window disposes the dialog without confirming, so isCancelled stays true.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Choose Table");

        // The main panel's preferred size is 800 by 550, and the grid panel inside it asks for 500
        // by 583.
        mainPanel.setPreferredSize(new java.awt.Dimension(800, 550));

        numberPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        numberPanel.setPreferredSize(new java.awt.Dimension(500, 583));

        // Font style 1 is bold, so each grid button shows bold 14-point SansSerif text in red.
        f1Button.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        f1Button.setForeground(new java.awt.Color(255, 0, 0));
        // A non-focusable button does not take keyboard focus when clicked.
        f1Button.setFocusable(false);
        // Horizontal text position 0 is SwingConstants.CENTER. With the default vertical position,
        // the HTML text is drawn over the middle of the table image.
        f1Button.setHorizontalTextPosition(0);
        // Each grid button forwards its click to its own handler method below.
        f1Button.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                f1ButtonActionPerformed(evt);
            }
        });

        f2Button.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        f2Button.setForeground(new java.awt.Color(255, 0, 0));
        f2Button.setFocusable(false);
        f2Button.setHorizontalTextPosition(0);
        f2Button.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                f2ButtonActionPerformed(evt);
            }
        });

        f3Button.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        f3Button.setForeground(new java.awt.Color(255, 0, 0));
        f3Button.setFocusable(false);
        f3Button.setHorizontalTextPosition(0);
        f3Button.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                f3ButtonActionPerformed(evt);
            }
        });

        f4Button.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        f4Button.setForeground(new java.awt.Color(255, 0, 0));
        f4Button.setFocusable(false);
        f4Button.setHorizontalTextPosition(0);
        f4Button.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                f4ButtonActionPerformed(evt);
            }
        });

        f5Button.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        f5Button.setForeground(new java.awt.Color(255, 0, 0));
        f5Button.setFocusable(false);
        f5Button.setHorizontalTextPosition(0);
        f5Button.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                f5ButtonActionPerformed(evt);
            }
        });

        f6Button.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        f6Button.setForeground(new java.awt.Color(255, 0, 0));
        f6Button.setFocusable(false);
        f6Button.setHorizontalTextPosition(0);
        f6Button.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                f6ButtonActionPerformed(evt);
            }
        });

        f7Button.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        f7Button.setForeground(new java.awt.Color(255, 0, 0));
        f7Button.setFocusable(false);
        f7Button.setHorizontalTextPosition(0);
        f7Button.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                f7ButtonActionPerformed(evt);
            }
        });

        f8Button.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        f8Button.setForeground(new java.awt.Color(255, 0, 0));
        f8Button.setFocusable(false);
        f8Button.setHorizontalTextPosition(0);
        f8Button.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                f8ButtonActionPerformed(evt);
            }
        });

        f9Button.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        f9Button.setForeground(new java.awt.Color(255, 0, 0));
        f9Button.setFocusable(false);
        f9Button.setHorizontalTextPosition(0);
        f9Button.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                f9ButtonActionPerformed(evt);
            }
        });

        f0Button.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        f0Button.setForeground(new java.awt.Color(255, 0, 0));
        f0Button.setFocusable(false);
        f0Button.setHorizontalTextPosition(0);
        f0Button.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                f0ButtonActionPerformed(evt);
            }
        });

        aButton.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        aButton.setForeground(new java.awt.Color(255, 0, 0));
        aButton.setFocusable(false);
        aButton.setHorizontalTextPosition(0);
        aButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                aButtonActionPerformed(evt);
            }
        });

        bButton.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        bButton.setForeground(new java.awt.Color(255, 0, 0));
        bButton.setFocusable(false);
        bButton.setHorizontalTextPosition(0);
        bButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                bButtonActionPerformed(evt);
            }
        });

        // The previous and next icons come from a shared resources package, while the first and
        // last icons come from this application's own package.
        previousButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbmft/ui/resources/gotoprevious.png"))); // NOI18N
        previousButton.setToolTipText("Search");
        previousButton.setFocusable(false);
        previousButton.setHorizontalTextPosition(0);
        previousButton.setMaximumSize(new java.awt.Dimension(23, 23));
        previousButton.setMinimumSize(new java.awt.Dimension(23, 23));
        previousButton.setName("previousButton");
        previousButton.setOpaque(false);
        previousButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // Vertical text position 3 is SwingConstants.BOTTOM.
        previousButton.setVerticalTextPosition(3);
        previousButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                previousButtonActionPerformed(evt);
            }
        });

        nextButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbmft/ui/resources/gotonext.png"))); // NOI18N
        nextButton.setToolTipText("Search");
        nextButton.setFocusable(false);
        nextButton.setHorizontalTextPosition(0);
        nextButton.setMaximumSize(new java.awt.Dimension(23, 23));
        nextButton.setMinimumSize(new java.awt.Dimension(23, 23));
        nextButton.setName("nextButton");
        nextButton.setOpaque(false);
        nextButton.setPreferredSize(new java.awt.Dimension(23, 23));
        nextButton.setVerticalTextPosition(3);
        nextButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                nextButtonActionPerformed(evt);
            }
        });

        // The page field is read-only, so its text changes only when this class sets it.
        currentPageIndexTextField.setEditable(false);
        currentPageIndexTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        currentPageIndexTextField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        currentPageIndexTextField.setMaximumSize(new java.awt.Dimension(30, 23));
        currentPageIndexTextField.setMinimumSize(new java.awt.Dimension(30, 23));
        currentPageIndexTextField.setPreferredSize(new java.awt.Dimension(30, 22));

        firstButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/gotofirst.png"))); // NOI18N
        firstButton.setToolTipText("Search");
        firstButton.setFocusable(false);
        firstButton.setHorizontalTextPosition(0);
        firstButton.setMaximumSize(new java.awt.Dimension(23, 23));
        firstButton.setMinimumSize(new java.awt.Dimension(23, 23));
        firstButton.setName("previousButton");
        firstButton.setOpaque(false);
        firstButton.setPreferredSize(new java.awt.Dimension(23, 23));
        firstButton.setVerticalTextPosition(3);
        firstButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                firstButtonActionPerformed(evt);
            }
        });

        lastButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/gotolast.png"))); // NOI18N
        lastButton.setToolTipText("Search");
        lastButton.setFocusable(false);
        lastButton.setHorizontalTextPosition(0);
        lastButton.setMaximumSize(new java.awt.Dimension(23, 23));
        lastButton.setMinimumSize(new java.awt.Dimension(23, 23));
        lastButton.setName("nextButton");
        lastButton.setOpaque(false);
        lastButton.setPreferredSize(new java.awt.Dimension(23, 23));
        lastButton.setVerticalTextPosition(3);
        lastButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                lastButtonActionPerformed(evt);
            }
        });

        // The exit button uses a smaller 12-point bold font than the grid, and its label names the
        // Esc key.
        exitButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        exitButton.setText("Exit(Esc)");
        exitButton.setToolTipText("Search");
        exitButton.setFocusable(false);
        exitButton.setHorizontalTextPosition(0);
        exitButton.setMaximumSize(new java.awt.Dimension(23, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(23, 23));
        exitButton.setName("nextButton");
        exitButton.setOpaque(false);
        exitButton.setPreferredSize(new java.awt.Dimension(23, 23));
        exitButton.setVerticalTextPosition(3);
        exitButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        // Buttons c to f get the same bold red font and non-focusable setup as the other grid
        // buttons, because they fill slots 13 to 16.
        cButton.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        cButton.setForeground(new java.awt.Color(255, 0, 0));
        cButton.setFocusable(false);
        cButton.setHorizontalTextPosition(0);
        cButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                cButtonActionPerformed(evt);
            }
        });

        dButton.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        dButton.setForeground(new java.awt.Color(255, 0, 0));
        dButton.setFocusable(false);
        dButton.setHorizontalTextPosition(0);
        dButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                dButtonActionPerformed(evt);
            }
        });

        eButton.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        eButton.setForeground(new java.awt.Color(255, 0, 0));
        eButton.setFocusable(false);
        eButton.setHorizontalTextPosition(0);
        eButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                eButtonActionPerformed(evt);
            }
        });

        fButton.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        fButton.setForeground(new java.awt.Color(255, 0, 0));
        fButton.setFocusable(false);
        fButton.setHorizontalTextPosition(0);
        fButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                fButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout numberPanelLayout = new javax.swing.GroupLayout(numberPanel);
        numberPanel.setLayout(numberPanelLayout);
        // Buttons are laid out in four columns of 125 pixels with 4-pixel gaps, 4 * 125 + 3 * 4 =
        // 512 pixels in all. The first column holds f1, f5, f9 and c.
        numberPanelLayout.setHorizontalGroup(
                numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(numberPanelTopDualLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 520, Short.MAX_VALUE)
                .addGroup(numberPanelLayout.createSequentialGroup()
                .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, numberPanelLayout.createSequentialGroup()
                .addComponent(numberPanelBottomDualLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED))
                .addGroup(numberPanelLayout.createSequentialGroup()
                .addComponent(numberPanelLeftDualLabel)
                .addGap(2, 2, 2)))
                .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(cButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(f9Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(f5Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(f1Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(dButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(f0Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(f6Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(f2Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(eButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(aButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(f7Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(f3Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(fButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(bButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(f8Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(f4Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(numberPanelRightDualLabel))
                .addGroup(numberPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(firstButton, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addComponent(previousButton, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addComponent(currentPageIndexTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addComponent(nextButton, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addComponent(lastButton, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(100, Short.MAX_VALUE))
        );
        // Buttons are stacked in four rows: f1 to f4, f5 to f8, f9, f0, a and b, then c to f.
        // Reading left to right and top to bottom therefore follows slot order 1 to 16, and the
        // 50-pixel navigation row sits 18 pixels below the grid.
        numberPanelLayout.setVerticalGroup(
                numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(numberPanelLayout.createSequentialGroup()
                .addComponent(numberPanelTopDualLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER, false)
                .addComponent(f1Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(f2Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(f3Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(f4Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER, false)
                .addComponent(f5Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(f6Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(f7Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(f8Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER, false)
                .addComponent(f9Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(f0Button, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(aButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(bButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(numberPanelLayout.createSequentialGroup()
                .addGap(58, 58, 58)
                .addComponent(numberPanelBottomDualLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(numberPanelLayout.createSequentialGroup()
                .addGap(4, 4, 4)
                .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER, false)
                .addComponent(cButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(dButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(eButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(fButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addGap(18, 18, 18)
                .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER, false)
                .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(lastButton, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(nextButton, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(previousButton, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(firstButton, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(currentPageIndexTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
                .addComponent(numberPanelLeftDualLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 597, Short.MAX_VALUE)
                .addComponent(numberPanelRightDualLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 597, Short.MAX_VALUE)
        );

        // This is a placeholder model with no columns. postInit replaces it through
        // intrudeTableWithOfflineDataModel before any query runs.
        poslineHoldTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {
                        null,
                        null,
                        null,
                        null
                    },
                    {
                        null,
                        null,
                        null,
                        null
                    },
                    {
                        null,
                        null,
                        null,
                        null
                    },
                    {
                        null,
                        null,
                        null,
                        null
                    }
                },
                new String[]{
            
        }
        ));
        // The table is placed in a scroll pane, so long held-line lists scroll instead of
        // stretching the panel.
        poslineHoldScrollPane.setViewportView(poslineHoldTable);

        // The right-hand panel puts the toolbar directly above the table with no gap, and the
        // table takes any remaining height.
        javax.swing.GroupLayout poslineHoldPanelLayout = new javax.swing.GroupLayout(poslineHoldPanel);
        poslineHoldPanel.setLayout(poslineHoldPanelLayout);
        poslineHoldPanelLayout.setHorizontalGroup(
                poslineHoldPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(poslineHoldEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                .addComponent(poslineHoldScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 274, Short.MAX_VALUE)
        );
        poslineHoldPanelLayout.setVerticalGroup(
                poslineHoldPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(poslineHoldPanelLayout.createSequentialGroup()
                .addComponent(poslineHoldEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(poslineHoldScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 576, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The grid panel is fixed at 524 pixels wide, with a 2-pixel gap, and the held-line panel
        // takes all remaining width.
        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
                mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(numberPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 524, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(poslineHoldPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        mainPanelLayout.setVerticalGroup(
                mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(poslineHoldPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(numberPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 601, Short.MAX_VALUE)
        );

        // The content pane holds only the main panel, with zero margins.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 601, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // pack gives every button its laid-out size, which getIcon reads when postInit loads the
        // first page.
        pack();
    }

    /**
     * All four navigation listeners call doArrowButtonActionPerformed, which tells them apart by
     * comparing the event source with each button.
     */
    private void lastButtonActionPerformed(ActionEvent evt) {
        doArrowButtonActionPerformed(evt);
    }

    private void firstButtonActionPerformed(ActionEvent evt) {
        doArrowButtonActionPerformed(evt);
    }

    private void nextButtonActionPerformed(ActionEvent evt) {
        doArrowButtonActionPerformed(evt);
    }

    private void previousButtonActionPerformed(ActionEvent evt) {
        doArrowButtonActionPerformed(evt);
    }

    private void bButtonActionPerformed(ActionEvent evt) {
    }

    private void aButtonActionPerformed(ActionEvent evt) {
    }

    private void f0ButtonActionPerformed(ActionEvent evt) {
    }

    private void f9ButtonActionPerformed(ActionEvent evt) {
    }

    private void f8ButtonActionPerformed(ActionEvent evt) {
    }

    private void f7ButtonActionPerformed(ActionEvent evt) {
    }

    private void f6ButtonActionPerformed(ActionEvent evt) {
    }

    private void f5ButtonActionPerformed(ActionEvent evt) {
    }

    private void f4ButtonActionPerformed(ActionEvent evt) {
    }

    private void f3ButtonActionPerformed(ActionEvent evt) {
    }

    private void f2ButtonActionPerformed(ActionEvent evt) {
    }

    private void f1ButtonActionPerformed(ActionEvent evt) {
    }

    private void exitButtonActionPerformed(ActionEvent evt) {
    }

    private void cButtonActionPerformed(ActionEvent evt) {
    }

    private void dButtonActionPerformed(ActionEvent evt) {
    }

    private void eButtonActionPerformed(ActionEvent evt) {
    }

    private void fButtonActionPerformed(ActionEvent evt) {
    }
}
