/*
 * Shows a fixed set of totals in a modal, read-only dialog. Each value arrives as an already
 * formatted string, is held in a final field, and is copied unchanged into a non-editable text
 * field, so nothing is computed or parsed here. The constructor stores the strings. preInit then
 * fills the dialog's own ApplicationHomeVariable from the caller's or from the session.
 * initComponents builds four bordered panels of label and value rows and packs the window.
 * postInit sets the title, fills the fields and applies the user's UI properties. The one listener
 * wired up is for window closing, which leads to doCancelButtonActionPerformed; that sets the
 * cancelled flag and disposes the dialog, and the caller, unblocked by the modal show, reads
 * isCancelled.
 */
package com.solrolin.app.invn.ui;

import com.solrolin.app.invn.INVN;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.logging.Logger;

/**
 * Each instance shows one set of totals: the value strings are final and the component tree is
 * built once, so showing different numbers means constructing a new dialog rather than updating
 * this one. The dialog creates no buttons, so the window close box is its one way out.
 */
public class TotalDialog extends javax.swing.JDialog implements Translatable {

    /**
     * The app code used both when building a fresh home variable and as the home app code after a
     * copy.
     */
    public String getAppCode() {
        // getSimpleName drops the package, so this yields "INVN" rather than the fully qualified
        // class name; the same short string is used in both branches of preInit.
        return INVN.class.getSimpleName();
    }

    /**
     * Fills this dialog's own ApplicationHomeVariable. With no caller variable it is built from
     * the shared session values (org, location, charset, user). Otherwise the caller's content is
     * copied in and the home app code is replaced by this dialog's, so the caller's object is only
     * read. Any failure is logged and shown but not rethrown, so the dialog is still built.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // Catching Throwable rather than Exception also traps errors raised from the utility
        // calls, such as a missing class, so neither branch can stop the constructor.
        try {
            // The test is on the parameter, not on the field: this.applicationHomeVariable is
            // final and created at its declaration, so it already exists when preInit runs and is
            // only filled here, never replaced.
            if (applicationHomeVariable == null) {
                // The session values are read once, when the dialog is constructed; nothing in the
                // dialog reads them again afterwards, since postInit works only from the home
                // variable filled here.
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                // The caller's variable is the first argument and this dialog's field is the
                // second. If this call throws, control jumps straight to the catch below, so
                // setHomeAppCode is skipped and the home app code is not forced to this dialog's
                // code.
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                // The copy may bring in the caller's app code; this line makes sure the home app
                // code is always this dialog's code.
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }

        } catch (Throwable th) {
            // getMessage can be null for some throwables; passing the throwable itself keeps its
            // stack trace in the log either way. The level comes from the global setting, so
            // whether this entry is recorded depends on how the logger is configured.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            // Logging runs before the message is shown, so the trace is recorded even if showing
            // the message fails in turn; after this the method returns normally and the
            // constructor carries on.
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Runs after initComponents. It sets the window title from the home variable, which replaces
     * the fixed "Remark" title set in initComponents. It then pushes the pre-formatted strings
     * into the read-only fields. As in preInit, any failure is logged and shown and construction
     * goes on.
     */
    private void postInit() {
        // One try covers every step below, so a failure in any setText skips the remaining fields
        // and the applyUiProperties call; fields already set keep their text, and the skipped ones
        // stay empty as created.
        try {

            // The title is taken from the variable preInit prepared; if preInit failed part way,
            // the title reflects whatever state that field was left in.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);

            // The values are shown exactly as the caller formatted them; no parsing or rounding is
            // done here.
            discChrTextField.setText(discChr);
            // The tax rate goes into the 60-pixel box on the tax row, mirroring the discount rate
            // box above it. setText treats null like an empty string, so a null argument leaves a
            // blank box rather than the word null.
            taxRateTextField.setText(taxRate);
            // The line count string goes to the field beside "Total Line:" in the bottom panel,
            // not to the main totals panel.
            totalLineTextField.setText(lineCountString);
            // These three fill the top panel's amount column: the amount before discount, the
            // discount amount beside its rate box, and the net total.
            beforeDiscTextField.setText(beforeDiscString);
            totalDiscTextField.setText(totalDiscString);
            totalNetTextField.setText(totalNetString);
            totalTaxTextField.setText(totalTaxString);
            // The grand total goes to the last row of the top panel, below the split tax row.
            grantTotalTextField.setText(grantTotalString);
            // The stock quantity string is shown beside "Total Qty:" and the weight beside "Total
            // Weight:", both in the bottom panel.
            totalQtyTextField.setText(totalStkQtyString);
            totalWeightTextField.setText(totalWeightString);
            // The three home values fill the second panel, in the same order as the top panel's
            // net, tax and grand total rows, so the two sets line up row for row.
            homeTotalNetTextField.setText(homeTotalNetString);
            homeTotalTaxTextField.setText(homeTotalTaxString);
            homeGrandTotalTextField.setText(homeGrantTotalString);
            // The margin string goes to the bottom panel's last row, apart from the cost and
            // profit rows of the profit panel.
            totalMarginTextField.setText(totalMarginString);
            // These three fill the first block of the profit panel, beside "Total Profit:", "Total
            // Cost:" and "Profit:"; the layout shows them in the order cost, total profit, profit.
            totalProfitTextField.setText(totalProfitAmtString);
            totalCostTextField.setText(totalCostString);
            profitTextField.setText(profitString);
            // The Trn strings fill the second block of the profit panel, which the vertical layout
            // orders as Trn cost, total Trn profit, then Trn profit.
            totalTrnProfitTextField.setText(totalTrnProfitAmtString);
            totalTrnCostTextField.setText(totalTrnCostString);
            trnProfitTextField.setText(trnProfitString);

            // Applied last so the user's UI properties reach every component built and filled
            // above.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Both the window close box and this handler end here; the flag is set before dispose so
     * isCancelled gives a settled answer once the modal show returns.
     */
    private void doCancelButtonActionPerformed() {
        this.cancelled = true;
        // dispose frees the native window, but this object and its fields stay reachable through
        // the caller's reference, so isCancelled still answers afterwards. Swing can rebuild the
        // native window if the dialog is packed or shown again.
        this.dispose();
    }
    /**
     * Initialized at its declaration, which Java runs after the super call and before the rest of
     * the constructor body, so preInit always receives an existing object to fill. Being final, it
     * is never swapped for the caller's variable.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Starts as true, so a dialog closed in any way reads as cancelled.
     */
    private boolean cancelled = true;
    /**
     * Each of these twenty-two final strings must be assigned exactly once in the constructor, or
     * the class fails to compile. They hold text formatted by the caller, and the dialog never
     * converts them to numbers.
     */
    private final String discChr;
    private final String discNum;
    private final String taxRate;
    private final String lineCountString;
    private final String totalStkQtyString;
    private final String totalWeightString;
    private final String beforeDiscString;
    private final String totalNetString;
    private final String totalTaxString;
    private final String grantTotalString;
    private final String totalDiscString;
    private final String totalAftDiscString;
    private final String homeTotalNetString;
    private final String homeTotalTaxString;
    private final String homeGrantTotalString;
    private final String totalMarginString;
    private final String totalProfitAmtString;
    private final String totalCostString;
    private final String profitString;
    private final String totalTrnProfitAmtString;
    private final String totalTrnCostString;
    private final String trnProfitString;

    /** Creates new form TotalDialog */
    public TotalDialog(final ApplicationHomeVariable applicationHomeVariable,
            final String discChr,
            final String discNum,
            final String taxRate,
            final String lineCountString,
            final String totalStkQtyString,
            final String totalWeightString,
            final String beforeDiscString,
            final String totalNetString,
            final String totalTaxString,
            final String grantTotalString,
            final String totalDiscString,
            final String totalAftDiscString,
            final String homeTotalNetString,
            final String homeTotalTaxString,
            final String homeGrantTotalString,
            final String totalMarginString,
            final String totalProfitAmtString,
            final String totalCostString,
            final String profitString,
            final String totalTrnProfitAmtString,
            final String totalTrnCostString,
            final String trnProfitString) {
        // Modal on the shell frame, so showing the dialog blocks the caller until dispose runs.
        super(EpbSharedObjects.getShellFrame(), true);
        // All twenty-two parameters after the first are Strings, so the compiler cannot catch two
        // passed in the wrong order. A caller must match the exact sequence of this signature,
        // which is also the order of the field declarations.
        this.discChr = discChr;
        this.discNum = discNum;
        this.taxRate = taxRate;
        this.lineCountString = lineCountString;
        this.totalStkQtyString = totalStkQtyString;
        this.totalWeightString = totalWeightString;
        this.beforeDiscString = beforeDiscString;
        this.totalNetString = totalNetString;
        this.totalTaxString = totalTaxString;
        this.grantTotalString = grantTotalString;
        this.totalDiscString = totalDiscString;
        this.totalAftDiscString = totalAftDiscString;
        this.homeTotalNetString = homeTotalNetString;
        this.homeTotalTaxString = homeTotalTaxString;
        this.homeGrantTotalString = homeGrantTotalString;
        this.totalMarginString = totalMarginString;
        this.totalProfitAmtString = totalProfitAmtString;
        this.totalCostString = totalCostString;
        this.profitString = profitString;
        this.totalTrnProfitAmtString = totalTrnProfitAmtString;
        this.totalTrnCostString = totalTrnCostString;
        this.trnProfitString = trnProfitString;
        // Construction order matters: the fields above must be set before postInit copies them
        // into the text fields, and initComponents must run before postInit, because the text
        // fields are still null until it creates them.
        preInit(applicationHomeVariable);
        // pack at the end of initComponents fixes the window size from the layout before postInit
        // sets any text.
        initComponents();
        // Every value field has its preferred, minimum and maximum size pinned, so the text set in
        // postInit does not change any field's width; text longer than its field shows only in
        // part instead of widening the window.
        postInit();
    }

    /**
     * Meant to be read after the modal dialog has been disposed.
     */
    public boolean isCancelled() {
        // Only returns the flag; it neither blocks nor checks whether the dialog is still showing,
        // so a read before the dialog closes gives the start value true.
        return this.cancelled;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Every component is created before any property or layout call, because each group layout
        // below refers to components from several rows at once and all of them must already exist.
        mainPanel = new javax.swing.JPanel();
        masPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        beforeDiscLabel = new javax.swing.JLabel();
        beforeDiscTextField = new javax.swing.JTextField();
        discLabel = new javax.swing.JLabel();
        discChrTextField = new javax.swing.JTextField();
        totalDiscTextField = new javax.swing.JTextField();
        totalNetLabel = new javax.swing.JLabel();
        totalNetTextField = new javax.swing.JTextField();
        taxLabel = new javax.swing.JLabel();
        taxRateTextField = new javax.swing.JTextField();
        totalTaxTextField = new javax.swing.JTextField();
        grantTotalLabel = new javax.swing.JLabel();
        grantTotalTextField = new javax.swing.JTextField();
        dualLabel2 = new javax.swing.JLabel();
        homePanel = new javax.swing.JPanel();
        dualLabel7 = new javax.swing.JLabel();
        homeTotalNetLabel = new javax.swing.JLabel();
        homeTotalNetTextField = new javax.swing.JTextField();
        homeTotalTaxLabel = new javax.swing.JLabel();
        homeTotalTaxTextField = new javax.swing.JTextField();
        homeGrandTotalLabel = new javax.swing.JLabel();
        homeGrandTotalTextField = new javax.swing.JTextField();
        dualLabel8 = new javax.swing.JLabel();
        profitPanel = new javax.swing.JPanel();
        dualLabel5 = new javax.swing.JLabel();
        totalCostLabel = new javax.swing.JLabel();
        totalCostTextField = new javax.swing.JTextField();
        totalProfitLabel = new javax.swing.JLabel();
        totalProfitTextField = new javax.swing.JTextField();
        profitLabel = new javax.swing.JLabel();
        profitTextField = new javax.swing.JTextField();
        dualLabel6 = new javax.swing.JLabel();
        trnProfitTextField = new javax.swing.JTextField();
        totalTrnProfitTextField = new javax.swing.JTextField();
        totalTrnCostTextField = new javax.swing.JTextField();
        trnProfitLabel = new javax.swing.JLabel();
        totalTrnProfitLabel = new javax.swing.JLabel();
        totalTrnCostLabel = new javax.swing.JLabel();
        linePanel = new javax.swing.JPanel();
        dualLabel3 = new javax.swing.JLabel();
        totalLineLabel = new javax.swing.JLabel();
        totalLineTextField = new javax.swing.JTextField();
        totalQtyLabel = new javax.swing.JLabel();
        totalQtyTextField = new javax.swing.JTextField();
        totalWeightLabel = new javax.swing.JLabel();
        totalWeightTextField = new javax.swing.JTextField();
        totalMarginTextField = new javax.swing.JTextField();
        totalMarginLabel = new javax.swing.JLabel();
        dualLabel4 = new javax.swing.JLabel();

        // The default close is turned off so that closing the window always goes through
        // formWindowClosing and sets the cancelled flag before dispose.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Remark");
        // Not resizable; pack at the end fixes the size to the layout's preferred size.
        setResizable(false);
        // With the default close turned off, this adapter is the only path from the window's close
        // box to disposal; without it, clicking the close box would do nothing.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Each of the four panels gets the same raised etched border, whose insets add to the size
        // the panel's group layout computes.
        masPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        // Style 1 is bold for labels; the text fields below use style 0, plain.
        beforeDiscLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        // Trailing alignment puts the label text against the label's right edge, beside the value
        // column, for left-to-right text.
        beforeDiscLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        beforeDiscLabel.setText("Before Discount:");
        // These sizes give the labels 100 pixels, but the group layouts below place every label at
        // a preferred 110, and the layout value wins.
        beforeDiscLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        beforeDiscLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        beforeDiscLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        // All value fields are read-only and right-aligned, since the dialog only shows totals.
        beforeDiscTextField.setEditable(false);
        beforeDiscTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // Trailing alignment keeps the digits against the right edge, so values of different
        // lengths, such as "1,234.50" and "12.00", end at the same x and line up on their last
        // digit.
        beforeDiscTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        // Minimum, preferred and maximum are all 150 by 23 pixels, and the layout below also uses
        // 150 and 23, so the field is fixed in both directions.
        beforeDiscTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        beforeDiscTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        beforeDiscTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        discLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        discLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        discLabel.setText("Discount:");
        discLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        discLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        discLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        // The rate box is read-only like the amount fields; the caller's discount string appears
        // here unchanged.
        discChrTextField.setEditable(false);
        discChrTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        discChrTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        // The rate box is 60 wide and the amount next to it is 88, which with the 2-pixel gap
        // gives 60 + 2 + 88 = 150, the width of the single-value fields in the same column.
        discChrTextField.setMaximumSize(new java.awt.Dimension(60, 23));
        discChrTextField.setMinimumSize(new java.awt.Dimension(60, 23));
        discChrTextField.setPreferredSize(new java.awt.Dimension(60, 23));

        totalDiscTextField.setEditable(false);
        totalDiscTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        totalDiscTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalDiscTextField.setMaximumSize(new java.awt.Dimension(88, 23));
        totalDiscTextField.setMinimumSize(new java.awt.Dimension(88, 23));
        totalDiscTextField.setPreferredSize(new java.awt.Dimension(88, 23));

        totalNetLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalNetLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalNetLabel.setText("Total Net:");
        totalNetLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        totalNetLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        totalNetLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        totalNetTextField.setEditable(false);
        totalNetTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        totalNetTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalNetTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        totalNetTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        totalNetTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        taxLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        taxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        // The label reads "Total Tax:", although its row holds both the rate box and the tax
        // amount, split in the same way as the discount row.
        taxLabel.setText("Total Tax:");
        taxLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        taxLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        taxLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        taxRateTextField.setEditable(false);
        taxRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        taxRateTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        // Same 60-pixel width as the discount rate box, so both rate boxes form one column and
        // both amounts start 62 pixels into the value column.
        taxRateTextField.setMaximumSize(new java.awt.Dimension(60, 23));
        taxRateTextField.setMinimumSize(new java.awt.Dimension(60, 23));
        taxRateTextField.setPreferredSize(new java.awt.Dimension(60, 23));

        totalTaxTextField.setEditable(false);
        totalTaxTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        totalTaxTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalTaxTextField.setMaximumSize(new java.awt.Dimension(88, 23));
        totalTaxTextField.setMinimumSize(new java.awt.Dimension(88, 23));
        totalTaxTextField.setPreferredSize(new java.awt.Dimension(88, 23));

        grantTotalLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        grantTotalLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        grantTotalLabel.setText("Grand Total:");
        grantTotalLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        grantTotalLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        grantTotalLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        grantTotalTextField.setEditable(false);
        grantTotalTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        grantTotalTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        grantTotalTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        grantTotalTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        grantTotalTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Preferred height of this panel: dualLabel1 is held at a fixed 0, then 4, five rows of 23
        // with four gaps of 2, then 5, giving 4 + 115 + 8 + 5 = 132 pixels, plus the height of
        // dualLabel2 and the border insets.
        javax.swing.GroupLayout masPanelLayout = new javax.swing.GroupLayout(masPanel);
        masPanel.setLayout(masPanelLayout);
        // Labels form one column and values another, joined by a related-size gap. The value
        // column's parallel group is created with resizable false, so it keeps its preferred width
        // of 150 from the single fields. In the split rows the amount field has an unbounded
        // maximum and fills what the rate box and gap leave: 150 − 60 − 2 = 88. The two strip
        // labels span the whole panel width.
        masPanelLayout.setHorizontalGroup(
            masPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(masPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(masPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(beforeDiscLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(discLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalNetLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(grantTotalLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(beforeDiscTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(masPanelLayout.createSequentialGroup()
                        .addComponent(discChrTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(totalDiscTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(totalNetTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(masPanelLayout.createSequentialGroup()
                        .addComponent(taxRateTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(totalTaxTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(grantTotalTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Each row is 23 high with 2-pixel gaps between rows, 4 pixels under the top strip and 5
        // above the bottom strip.
        masPanelLayout.setVerticalGroup(
            masPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(masPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addGroup(masPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(beforeDiscLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(beforeDiscTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(masPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(discLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalDiscTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(masPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalNetLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalNetTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(masPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(taxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxRateTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalTaxTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(masPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(grantTotalLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(grantTotalTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        // The home panel repeats the top panel's row pattern with three rows and no split rate
        // boxes.
        homePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        homeTotalNetLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        homeTotalNetLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        homeTotalNetLabel.setText("Home Total Net:");
        homeTotalNetLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        homeTotalNetLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        homeTotalNetLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        homeTotalNetTextField.setEditable(false);
        homeTotalNetTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        homeTotalNetTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        homeTotalNetTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        homeTotalNetTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        homeTotalNetTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        homeTotalTaxLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        homeTotalTaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        homeTotalTaxLabel.setText("Home Total Tax:");
        homeTotalTaxLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        homeTotalTaxLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        homeTotalTaxLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        homeTotalTaxTextField.setEditable(false);
        homeTotalTaxTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        homeTotalTaxTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        homeTotalTaxTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        homeTotalTaxTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        homeTotalTaxTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        homeGrandTotalLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        homeGrandTotalLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        homeGrandTotalLabel.setText("Home Grand Total:");
        // This is the one label that gets a tooltip, carrying its own text without the colon.
        homeGrandTotalLabel.setToolTipText("Home Grand Total");
        homeGrandTotalLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        homeGrandTotalLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        homeGrandTotalLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        homeGrandTotalTextField.setEditable(false);
        homeGrandTotalTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        homeGrandTotalTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        homeGrandTotalTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        homeGrandTotalTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        homeGrandTotalTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Unlike the top panel, the value column's parallel group here is resizable, but every
        // value field in it is pinned to 150, so the column is still 150 wide and lines up with
        // the one above.
        javax.swing.GroupLayout homePanelLayout = new javax.swing.GroupLayout(homePanel);
        homePanel.setLayout(homePanelLayout);
        // Same label and field widths as the panel above (110 and 150), so the value columns line
        // up across panels.
        homePanelLayout.setHorizontalGroup(
            homePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(homePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(homePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(homeTotalNetLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(homeTotalTaxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(homeGrandTotalLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(homePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(homeTotalNetTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(homeTotalTaxTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(homeGrandTotalTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
            .addComponent(dualLabel7, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dualLabel8, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Height works out as dualLabel7 at its own preferred height, then 4, three rows of 23
        // with two gaps of 2, then 5: 4 + 69 + 4 + 5 = 82 pixels, plus both strips and the border
        // insets. dualLabel7 keeps its preferred height, whereas dualLabel1 in the top panel is
        // held at 0.
        homePanelLayout.setVerticalGroup(
            homePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(homePanelLayout.createSequentialGroup()
                .addComponent(dualLabel7)
                .addGap(4, 4, 4)
                .addGroup(homePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(homeTotalNetLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(homeTotalNetTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(homePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(homeTotalTaxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(homeTotalTaxTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(homePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(homeGrandTotalLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(homeGrandTotalTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel8))
        );

        // This panel holds six rows, three profit rows and three Trn rows, laid out as two blocks
        // that each have their own label and value columns.
        profitPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        totalCostLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalCostLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalCostLabel.setText("Total Cost:");
        totalCostLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        totalCostLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        totalCostLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        totalCostTextField.setEditable(false);
        totalCostTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        totalCostTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalCostTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        totalCostTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        totalCostTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        totalProfitLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalProfitLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalProfitLabel.setText("Total Profit:");
        totalProfitLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        totalProfitLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        totalProfitLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        totalProfitTextField.setEditable(false);
        totalProfitTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        totalProfitTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalProfitTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        totalProfitTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        totalProfitTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        profitLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        profitLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        profitLabel.setText("Profit:");
        profitLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        profitLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        profitLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        profitTextField.setEditable(false);
        profitTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        profitTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        profitTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        profitTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        profitTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The Trn value fields are created and styled before their labels; creation order has no
        // effect on position, which only the group layout below decides.
        trnProfitTextField.setEditable(false);
        trnProfitTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        trnProfitTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        trnProfitTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        trnProfitTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        trnProfitTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        totalTrnProfitTextField.setEditable(false);
        totalTrnProfitTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        totalTrnProfitTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalTrnProfitTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        totalTrnProfitTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        totalTrnProfitTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        totalTrnCostTextField.setEditable(false);
        totalTrnCostTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        totalTrnCostTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalTrnCostTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        totalTrnCostTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        totalTrnCostTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        trnProfitLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        trnProfitLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        trnProfitLabel.setText("Trn Profit:");
        trnProfitLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        trnProfitLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        trnProfitLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        totalTrnProfitLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalTrnProfitLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalTrnProfitLabel.setText("Total Trn Profit:");
        totalTrnProfitLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        totalTrnProfitLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        totalTrnProfitLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        totalTrnCostLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalTrnCostLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalTrnCostLabel.setText("Total Trn Cost:");
        totalTrnCostLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        totalTrnCostLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        totalTrnCostLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        // The horizontal group nests two sequential blocks in one parallel group after a shared
        // container gap. Because both blocks use 110-pixel labels and the same related gap, their
        // 150-pixel value columns start at the same x and read as one column.
        javax.swing.GroupLayout profitPanelLayout = new javax.swing.GroupLayout(profitPanel);
        profitPanel.setLayout(profitPanelLayout);
        // The strips here get a default width of 338, while the rows use 110 + gap + 150 plus
        // container gaps; the wider of the two sets the panel width.
        profitPanelLayout.setHorizontalGroup(
            profitPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel5, javax.swing.GroupLayout.DEFAULT_SIZE, 338, Short.MAX_VALUE)
            .addComponent(dualLabel6, javax.swing.GroupLayout.DEFAULT_SIZE, 338, Short.MAX_VALUE)
            .addGroup(profitPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(profitPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(profitPanelLayout.createSequentialGroup()
                        .addGroup(profitPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(totalCostLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(totalProfitLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(profitLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(profitPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(totalCostTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(totalProfitTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(profitTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(profitPanelLayout.createSequentialGroup()
                        .addGroup(profitPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(totalTrnCostLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(totalTrnProfitLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(trnProfitLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(profitPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(totalTrnCostTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(totalTrnProfitTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(trnProfitTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        // Six rows of 23 with five gaps of 2, after a 4-pixel gap and before a 5-pixel gap: 4 +
        // 138 + 10 + 5 = 157 pixels, plus the two strips and the insets. Each block reads cost
        // first, then total profit, then the plain profit row.
        profitPanelLayout.setVerticalGroup(
            profitPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(profitPanelLayout.createSequentialGroup()
                .addComponent(dualLabel5)
                .addGap(4, 4, 4)
                .addGroup(profitPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalCostLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalCostTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(profitPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalProfitLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalProfitTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(profitPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(profitLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(profitTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(profitPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalTrnCostLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalTrnCostTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(profitPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalTrnProfitLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalTrnProfitTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(profitPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(trnProfitLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(trnProfitTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel6))
        );

        // The bottom panel holds the line count, quantity, weight and margin rows.
        linePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        totalLineLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalLineLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalLineLabel.setText("Total Line:");
        totalLineLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        totalLineLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        totalLineLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        totalLineTextField.setEditable(false);
        totalLineTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        totalLineTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalLineTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        totalLineTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        totalLineTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        totalQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalQtyLabel.setText("Total Qty:");
        totalQtyLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        totalQtyLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        totalQtyLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        totalQtyTextField.setEditable(false);
        totalQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        totalQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalQtyTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        totalQtyTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        totalQtyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        totalWeightLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalWeightLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalWeightLabel.setText("Total Weight:");
        totalWeightLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        totalWeightLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        totalWeightLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        totalWeightTextField.setEditable(false);
        totalWeightTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        totalWeightTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalWeightTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        totalWeightTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        totalWeightTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The margin field and its label are created after the weight pair and are placed in the
        // layout as a separate row group of their own.
        totalMarginTextField.setEditable(false);
        totalMarginTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        totalMarginTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalMarginTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        totalMarginTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        totalMarginTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        totalMarginLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalMarginLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalMarginLabel.setText("Total Margin:");
        totalMarginLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        totalMarginLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        totalMarginLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        javax.swing.GroupLayout linePanelLayout = new javax.swing.GroupLayout(linePanel);
        linePanel.setLayout(linePanelLayout);
        // The margin row sits in its own sequential group beside the three-row block, yet with the
        // same 110 and 150 widths and the same related gap it lines up with the rows above. The
        // strips here have no default width, unlike the profit panel's 338.
        linePanelLayout.setHorizontalGroup(
            linePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dualLabel4, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(linePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(linePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(linePanelLayout.createSequentialGroup()
                        .addGroup(linePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(totalLineLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(totalQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(totalWeightLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(linePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(totalLineTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(totalQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(totalWeightTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(linePanelLayout.createSequentialGroup()
                        .addComponent(totalMarginLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalMarginTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Four rows: 4 + 4 × 23 + 3 × 2 + 5 = 107 pixels, plus the two strips and the border
        // insets.
        linePanelLayout.setVerticalGroup(
            linePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(linePanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addGroup(linePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalLineLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalLineTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(linePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(linePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalWeightLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalWeightTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(linePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalMarginLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalMarginTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        // The main panel stacks the four bordered panels with no outer margin; the only spacing
        // between them is the 2-pixel gaps in the vertical group.
        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Each panel has an unbounded maximum width inside one parallel group, so all four stretch
        // to the widest panel's preferred width and their borders line up on both sides. Which
        // panel is widest depends on its label and field sizes plus container gaps; in the profit
        // panel the strips alone ask for 338.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(linePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(homePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(masPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(profitPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Only the profit panel may grow in height here; the other three keep their preferred
        // height, in the order main totals, home totals, profit, then lines.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(masPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(homePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(profitPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(linePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // The content pane gets its own GroupLayout, which holds only the main panel.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The main panel keeps its preferred size in both directions, and pack then sizes the
        // window to fit it.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        // pack must come after all layouts are set so the fixed window size takes in every panel.
        pack();
    }

    /**
     * Closing the window counts as a cancel.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        // This is the handler the window adapter calls; it forwards, so closing the window and the
        // cancel routine share one code path.
        doCancelButtonActionPerformed();
    }
    /**
     * These are not final; initComponents assigns each of them. The public ones can be reached and
     * changed by other code holding the dialog, for example to set a label's text after
     * construction.
     */
    public javax.swing.JLabel beforeDiscLabel;
    public javax.swing.JTextField beforeDiscTextField;
    public javax.swing.JTextField discChrTextField;
    public javax.swing.JLabel discLabel;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel dualLabel3;
    public javax.swing.JLabel dualLabel4;
    private javax.swing.JLabel dualLabel5;
    private javax.swing.JLabel dualLabel6;
    public javax.swing.JLabel dualLabel7;
    public javax.swing.JLabel dualLabel8;
    public javax.swing.JLabel grantTotalLabel;
    public javax.swing.JTextField grantTotalTextField;
    public javax.swing.JLabel homeGrandTotalLabel;
    public javax.swing.JTextField homeGrandTotalTextField;
    public javax.swing.JPanel homePanel;
    public javax.swing.JLabel homeTotalNetLabel;
    public javax.swing.JTextField homeTotalNetTextField;
    public javax.swing.JLabel homeTotalTaxLabel;
    public javax.swing.JTextField homeTotalTaxTextField;
    public javax.swing.JPanel linePanel;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JPanel masPanel;
    private javax.swing.JLabel profitLabel;
    /**
     * Every component of the profit panel, including the panel itself and its two strips, is
     * private, so unlike the other panels' components these can be reached only from inside this
     * class.
     */
    private javax.swing.JPanel profitPanel;
    private javax.swing.JTextField profitTextField;
    public javax.swing.JLabel taxLabel;
    public javax.swing.JTextField taxRateTextField;
    private javax.swing.JLabel totalCostLabel;
    private javax.swing.JTextField totalCostTextField;
    public javax.swing.JTextField totalDiscTextField;
    public javax.swing.JLabel totalLineLabel;
    public javax.swing.JTextField totalLineTextField;
    public javax.swing.JLabel totalMarginLabel;
    public javax.swing.JTextField totalMarginTextField;
    public javax.swing.JLabel totalNetLabel;
    public javax.swing.JTextField totalNetTextField;
    private javax.swing.JLabel totalProfitLabel;
    private javax.swing.JTextField totalProfitTextField;
    public javax.swing.JLabel totalQtyLabel;
    public javax.swing.JTextField totalQtyTextField;
    public javax.swing.JTextField totalTaxTextField;
    private javax.swing.JLabel totalTrnCostLabel;
    private javax.swing.JTextField totalTrnCostTextField;
    private javax.swing.JLabel totalTrnProfitLabel;
    private javax.swing.JTextField totalTrnProfitTextField;
    public javax.swing.JLabel totalWeightLabel;
    public javax.swing.JTextField totalWeightTextField;
    private javax.swing.JLabel trnProfitLabel;
    private javax.swing.JTextField trnProfitTextField;
}
