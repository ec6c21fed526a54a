/*
 * Shows a modal, read-only summary of totals for the document, using only display strings the
 * caller has already formatted. The constructor stores those strings, then runs three steps in a
 * fixed order. preInit prepares the dialog's own home variable. initComponents builds and packs
 * three bordered panels: document amounts, home amounts, and line counts. postInit copies the
 * stored strings into the fields, then sets the title and user UI properties from the home
 * variable. Closing the window runs the same path as cancel. That path marks the dialog cancelled
 * and disposes it, which is how a caller blocked in setVisible(true) gets control back.
 */
package com.solrolin.app.grn.ui;

import com.solrolin.app.grn.GRN;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.logging.Logger;

import javax.swing.JDialog;

/**
 * Modal dialog that only displays the totals strings handed to its constructor. Every text field
 * is read-only, and nothing here computes or parses a value.
 */
public class TotalDialog extends JDialog implements Translatable {

    /**
     * Used as the home app code, both when initializing the home variable and when overriding the
     * one that was passed in.
     */
    public String getAppCode() {
        // getSimpleName returns the bare class name with no package, so the code depends on the
        // GRN class name. Renaming that class changes the app code stored in the home variable.
        return GRN.class
                .getSimpleName();
    }
    
    /**
     * A null argument makes the dialog build its own home variable from the shared session values.
     * Otherwise the argument's content goes into this dialog's own instance.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // Any Throwable here, including Errors, is caught and reported rather than rethrown. The
        // constructor then goes on to build the form with whatever the home variable already
        // holds.
        try {
            // The null check chooses the source of the home variable. A null argument means the
            // session-wide values, and a non-null one means the caller's bean.
            if (applicationHomeVariable == null) {
                // The five session values are read when the dialog is built, in the order
                // organisation, location, charset, user, then app code. They are written into this
                // dialog's field, never into a caller's object.
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), this.getAppCode());
            } else {
                // Source comes first and target second. Swapping them would copy a blank bean over
                // the caller's variable.
                EpbBeansUtility.copyContent(
                        applicationHomeVariable,
                        this.applicationHomeVariable);
                // The app code is set on this dialog's own field, not on the object the caller
                // passed in.
                this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
            }
        } catch (Throwable t) {
            // The message and full stack trace are logged at the level set by the global setting,
            // so how much of this appears depends on that setting.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            // The user is shown the failure, but the exception is not rethrown, so construction
            // carries on.
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Runs after initComponents, since every text field is null before that call.
     */
    private void postInit() {
        // One try covers every setText call. A throw part way through leaves the later fields
        // empty and skips applying the UI properties.
        try {
            // This uses the home variable that preInit filled. It runs after initComponents set
            // the literal title, so the title set here is the later one.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            
            // Each rate or percentage string fills the short left field of its row. The matching
            // amount goes in the wider field beside it.
            discChrTextField.setText(this.discChr);
            // Like discChr above, the tax rate string goes into a 60-pixel field, and the tax
            // amount sits in the 88-pixel field to its right.
            taxRateTextField.setText(this.taxRate);

            // The Total Line field shows the line count string exactly as passed in. Nothing here
            // counts lines.
            totalLineTextField.setText(this.lineCountString);
            // Before Discount is the top row of the amounts panel.
            beforeDiscTextField.setText(this.beforeDiscString);

            // The discount amount shares a row with discChr. Together the two fields plus a
            // 2-pixel gap match the 150-pixel width of the rows above and below.
            totalDiscTextField.setText(this.totalDiscString);
            // The strings below fill the remaining single-field rows of the amounts panel. Their
            // vertical order on screen is net, charge, cost, tax, then grand total.
            totalNetTextField.setText(this.totalNetString);
            totalChargeTextField.setText(this.totalChargeString);
            totalCostTextField.setText(this.totalCostString);
            totalTaxTextField.setText(this.totalTaxString);
            // The Grand Total row is filled from the string named grant total. The two spellings
            // refer to the same value.
            grantTotalTextField.setText(this.grantTotalString);
            // The Total Qty field in the line panel shows the stock quantity string.
            totalQtyTextField.setText(this.totalStkQtyString);
            // The weight string is the last value in the line panel, below the quantity.
            totalWeightTextField.setText(this.totalWeightString);
            
            // The home panel strings follow. They mirror net, charge, cost, tax and grand total in
            // the second panel, with no rate or discount fields.
            homeTotalNetTextField.setText(this.homeTotalNetString);
            homeTotalChargeTextField.setText(this.homeTotalChargeString);
            homeTotalCostTextField.setText(this.homeTotalCostString);
            homeTotalTaxTextField.setText(this.homeTotalTaxString);
            // The homeGrandTotalTextField takes homeGrantTotalString. The field name and string
            // name use different spellings of the same total.
            homeGrandTotalTextField.setText(this.homeGrantTotalString);
            
            // Applied last so the user's UI properties act on the fully built and filled form.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Closing the window goes through here too, so every way out marks the dialog cancelled and
     * releases it.
     */
    private void doCancelButtonActionPerformed() {
        // isCancelled reads this flag once the modal setVisible call returns.
        cancelled = true;
        // dispose ends the modal loop and frees the window's native resources. Code blocked in
        // setVisible(true) resumes after this point.
        dispose();
    }
    /**
     * The field initializer runs before the constructor body, so this instance already exists when
     * preInit writes into it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    /**
     * Starts true, so a dialog closed without any other action reports itself as cancelled.
     */
    private boolean cancelled = true;

    /**
     * @return the cancelled
     */
    public boolean isCancelled() {
        // Call this only after the dialog has closed. Before that it simply returns the starting
        // value, true.
        return cancelled;
    }
    
    /**
     * All display strings are final and assigned only in the constructor, so postInit reads them
     * unchanged. Each is shown as given, and nothing here formats, parses or totals them.
     */
    private final String discChr;
    private final String discNum;
    private final String taxRate;
    /**
     * Shown in the Total Line row of the line panel.
     */
    private final String lineCountString;
    /**
     * Shown in the Total Qty row of the line panel.
     */
    private final String totalStkQtyString;
    private final String totalWeightString;
    /**
     * Shown in the Before Discount row, the first row of the amounts panel.
     */
    private final String beforeDiscString;
    private final String totalNetString;
    private final String totalChargeString;
    private final String totalCostString;
    private final String totalTaxString;
    private final String grantTotalString;
    /**
     * Shown in the wider field to the right of the discount field in the Discount row.
     */
    private final String totalDiscString;
    private final String totalAftDiscString;
    /**
     * The strings from here on fill the home panel, which has one field per row.
     */
    private final String homeTotalNetString;
    private final String homeTotalChargeString;
    private final String homeTotalCostString;
    private final String homeTotalTaxString;
    private final String homeGrantTotalString;
    
    /**
     * Creates new form TotalDialog
     */
    public TotalDialog(ApplicationHomeVariable applicationHomeVariable, String discChr, String discNum, String taxRate, String lineCountString, String totalStkQtyString, String totalWeightString, String beforeDiscString, String totalNetString, String totalChargeString, String totalCostString, String totalTaxString, String grantTotalString, String totalDiscString, String totalAftDiscString, String homeTotalNetString, String homeTotalChargeString, String homeTotalCostString, String homeTotalTaxString, String homeGrantTotalString) {
        // The owner is the shared shell frame and the dialog is modal, so a caller's
        // setVisible(true) blocks until dispose() runs.
        super(EpbSharedObjects.getShellFrame(), true);
        
        // All display strings must be stored before postInit runs, because postInit copies them
        // into the text fields.
        this.discChr = discChr;
        // Each final field must be assigned exactly once, before initComponents and postInit run.
        // Otherwise postInit would read nulls.
        this.discNum = discNum;
        this.taxRate = taxRate;
        this.lineCountString = lineCountString;
        this.totalStkQtyString = totalStkQtyString;
        this.totalWeightString = totalWeightString;
        this.beforeDiscString = beforeDiscString;
        this.totalNetString = totalNetString;
        this.totalChargeString = totalChargeString;
        this.totalCostString = totalCostString;
        this.totalTaxString = totalTaxString;
        this.grantTotalString = grantTotalString;
        this.totalDiscString = totalDiscString;
        this.totalAftDiscString = totalAftDiscString;
        this.homeTotalNetString = homeTotalNetString;
        this.homeTotalChargeString = homeTotalChargeString;
        this.homeTotalCostString = homeTotalCostString;
        this.homeTotalTaxString = homeTotalTaxString;
        // This is the last display string. After it, every field postInit reads has its value.
        this.homeGrantTotalString = homeGrantTotalString;
        
        // Order matters. preInit fills the home variable that postInit uses for the title and UI
        // properties. initComponents must create the fields before postInit writes to them.
        preInit(applicationHomeVariable);
        
        // initComponents ends with pack, so the dialog size is fixed here. Each text field has
        // fixed sizes, so the text postInit sets afterwards does not change that size.
        initComponents();
        // postInit catches its own throwables, so the constructor returns normally even when
        // filling the fields fails.
        postInit();
        
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component is created before any is configured. The group layouts below refer to
        // many of them at once, so they must all exist first.
        mainPanel = new javax.swing.JPanel();
        masPanel = new javax.swing.JPanel();
        // The labels named dualLabel have no text and no size of their own. The layouts use them
        // as full-width spacers at the top and bottom of each panel.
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
        totalChargeTextField = new javax.swing.JTextField();
        totalChargeLabel = new javax.swing.JLabel();
        totalCostTextField = new javax.swing.JTextField();
        totalCostLabel = new javax.swing.JLabel();
        // homePanel holds the same amounts expressed in home currency, below the amounts panel.
        homePanel = new javax.swing.JPanel();
        dualLabel7 = new javax.swing.JLabel();
        homeTotalNetLabel = new javax.swing.JLabel();
        homeTotalNetTextField = new javax.swing.JTextField();
        homeTotalTaxLabel = new javax.swing.JLabel();
        homeTotalTaxTextField = new javax.swing.JTextField();
        homeGrandTotalLabel = new javax.swing.JLabel();
        homeGrandTotalTextField = new javax.swing.JTextField();
        dualLabel8 = new javax.swing.JLabel();
        homeTotalChargeTextField = new javax.swing.JTextField();
        homeTotalChargeLabel = new javax.swing.JLabel();
        homeTotalCostTextField = new javax.swing.JTextField();
        homeTotalCostLabel = new javax.swing.JLabel();
        // linePanel holds line count, quantity and weight. It is the last panel stacked in
        // mainPanel.
        linePanel = new javax.swing.JPanel();
        dualLabel3 = new javax.swing.JLabel();
        totalLineLabel = new javax.swing.JLabel();
        totalLineTextField = new javax.swing.JTextField();
        totalQtyLabel = new javax.swing.JLabel();
        totalQtyTextField = new javax.swing.JTextField();
        totalWeightLabel = new javax.swing.JLabel();
        totalWeightTextField = new javax.swing.JTextField();
        dualLabel4 = new javax.swing.JLabel();

        // The default close is turned off so that the window listener below decides how closing is
        // handled.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // This literal title is set first. postInit later calls setApplicationTitle on the same
        // dialog, after this point.
        setTitle("Remark");
        // The dialog cannot be resized, so the packed size from initComponents is the size users
        // see.
        setResizable(false);
        // With default close disabled, this listener is the only thing that reacts to the window
        // close button.
        addWindowListener(new java.awt.event.WindowAdapter() {
            // The window manager calls this when the user asks to close the window. It is not
            // called for a programmatic dispose.
            public void windowClosing(java.awt.event.WindowEvent evt) {
                // Sends the window close through the same path as the cancel action.
                formWindowClosing(evt);
            }
        });

        // The preferred width of 360 leaves room for a 120 label, a related gap and a 150 field.
        // Container gaps at both ends make up the rest. This is the same sum that sets the 356
        // width of the spanning dual labels.
        mainPanel.setPreferredSize(new java.awt.Dimension(360, 314));

        // A raised etched border outlines each of the three panels. Its 2-pixel insets on each
        // side account for the gap between the 356 spacer width and the 360 panel width.
        masPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        // Style 1 is Font.BOLD and style 0 is Font.PLAIN, so every label is bold and every field
        // plain, all 12-point SansSerif.
        beforeDiscLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        // Trailing alignment pushes the label text against the field to its right.
        beforeDiscLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        beforeDiscLabel.setText("Before Discount:");
        // The 100x23 sizes give the height used in the vertical groups. Widths come from the
        // horizontal group, which sets each label to 120, so the 100 here does not limit the
        // layout width.
        beforeDiscLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        beforeDiscLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        beforeDiscLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        // Display only. The user can select and copy text but cannot edit it.
        beforeDiscTextField.setEditable(false);
        // Field text is plain, which sets the values apart from the bold labels.
        beforeDiscTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // Amounts are right-aligned, so digits line up across rows of the same width.
        beforeDiscTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        // Fixed at 150x23, which matches the 150 the horizontal group assigns. The field keeps
        // that size whatever length of text it holds.
        beforeDiscTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        beforeDiscTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        beforeDiscTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        discLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        discLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        discLabel.setText("Discount:");
        discLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        discLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        discLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        // Display only, like every other field in this dialog.
        discChrTextField.setEditable(false);
        discChrTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        discChrTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        // Width 60 is the left part of a split row. Its partner stretches into the rest of the
        // non-resizable 150 column: 150 − 60 − 2 gap = 88.
        discChrTextField.setMaximumSize(new java.awt.Dimension(60, 23));
        discChrTextField.setMinimumSize(new java.awt.Dimension(60, 23));
        discChrTextField.setPreferredSize(new java.awt.Dimension(60, 23));

        totalDiscTextField.setEditable(false);
        totalDiscTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        totalDiscTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        // 88 is that remainder. With the 60 field and the 2 gap it adds up to the 150 of the
        // single-field rows, so the right edges line up.
        totalDiscTextField.setMaximumSize(new java.awt.Dimension(88, 23));
        totalDiscTextField.setMinimumSize(new java.awt.Dimension(88, 23));
        totalDiscTextField.setPreferredSize(new java.awt.Dimension(88, 23));

        totalNetLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalNetLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalNetLabel.setText("Total Net:");
        totalNetLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        totalNetLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        totalNetLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        totalNetTextField.setEditable(false);
        totalNetTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        totalNetTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalNetTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        totalNetTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        totalNetTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // This label covers both the tax rate field and the tax amount field in one row.
        taxLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        taxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        taxLabel.setText("Total Tax:");
        taxLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        taxLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        taxLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        taxRateTextField.setEditable(false);
        taxRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        taxRateTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        // Same 60 width as the discount field, so both split rows share the same column boundary.
        taxRateTextField.setMaximumSize(new java.awt.Dimension(60, 23));
        taxRateTextField.setMinimumSize(new java.awt.Dimension(60, 23));
        taxRateTextField.setPreferredSize(new java.awt.Dimension(60, 23));

        totalTaxTextField.setEditable(false);
        totalTaxTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        totalTaxTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        // The same 88 remainder as the discount amount keeps the tax row flush with the 150-wide
        // rows.
        totalTaxTextField.setMaximumSize(new java.awt.Dimension(88, 23));
        totalTaxTextField.setMinimumSize(new java.awt.Dimension(88, 23));
        totalTaxTextField.setPreferredSize(new java.awt.Dimension(88, 23));

        // The last labelled row of the amounts panel. Below it is a 5-pixel gap and the bottom
        // spacer.
        grantTotalLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        grantTotalLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        grantTotalLabel.setText("Grand Total:");
        grantTotalLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        grantTotalLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        grantTotalLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        grantTotalTextField.setEditable(false);
        grantTotalTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        grantTotalTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        grantTotalTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        grantTotalTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        grantTotalTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The charge field and its label are created in reverse order. Creation order does not
        // affect layout, because position comes only from the groups.
        totalChargeTextField.setEditable(false);
        totalChargeTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        totalChargeTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalChargeTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        totalChargeTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        totalChargeTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        totalChargeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalChargeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalChargeLabel.setText("Total Charge:");
        totalChargeLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        totalChargeLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        totalChargeLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        totalCostTextField.setEditable(false);
        totalCostTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        totalCostTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalCostTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        totalCostTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        totalCostTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        totalCostLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalCostLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalCostLabel.setText("Total Cost:");
        totalCostLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        totalCostLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        totalCostLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        // Each panel's GroupLayout must be installed with setLayout before its groups are set. A
        // GroupLayout works only on the container it was built for.
        javax.swing.GroupLayout masPanelLayout = new javax.swing.GroupLayout(masPanel);
        // In the horizontal group, the field column is a non-resizable parallel group. Its width
        // settles at 150, the widest fixed fields. Each row ends with a container gap that can
        // grow without limit, so extra width appears to the right.
        masPanel.setLayout(masPanelLayout);
        // Rows are declared as columns here. On-screen row order comes from the vertical group
        // instead, so changing a row's position means editing both groups.
        masPanelLayout.setHorizontalGroup(
            masPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(masPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(masPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(beforeDiscLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(discLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalNetLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(grantTotalLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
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
                .addContainerGap(72, Short.MAX_VALUE))
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 356, Short.MAX_VALUE)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 356, Short.MAX_VALUE)
            .addGroup(masPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(totalChargeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalChargeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(72, Short.MAX_VALUE))
            .addGroup(masPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(totalCostLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalCostTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(72, Short.MAX_VALUE))
        );
        // Vertically, charge and cost sit between net and tax, even though they are separate
        // sequential groups in the horizontal layout.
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
                    .addComponent(totalChargeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalChargeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(masPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalCostLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalCostTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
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

        // Same raised etched border as the amounts panel, so the three panels look consistent.
        homePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        // Home labels use the same bold 12-point font and trailing alignment as the labels above.
        homeTotalNetLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        homeTotalNetLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        homeTotalNetLabel.setText("Home Total Net:");
        homeTotalNetLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        homeTotalNetLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        homeTotalNetLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        // Home amount fields are the same fixed 150x23 as the other single-value fields.
        homeTotalNetTextField.setEditable(false);
        homeTotalNetTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        homeTotalNetTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        homeTotalNetTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        homeTotalNetTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        homeTotalNetTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        homeTotalTaxLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        homeTotalTaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        homeTotalTaxLabel.setText("Home Total Tax:");
        homeTotalTaxLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        homeTotalTaxLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        homeTotalTaxLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        homeTotalTaxTextField.setEditable(false);
        homeTotalTaxTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        homeTotalTaxTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        homeTotalTaxTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        homeTotalTaxTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        homeTotalTaxTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        homeGrandTotalLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        homeGrandTotalLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        // This text is the longest label in the panel. It still gets the 120 width from the
        // horizontal group, like the others.
        homeGrandTotalLabel.setText("Home Grand Total:");
        // The tooltip repeats the label text and is the only tooltip set anywhere in this dialog.
        homeGrandTotalLabel.setToolTipText("Home Grand Total");
        homeGrandTotalLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        homeGrandTotalLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        homeGrandTotalLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        homeGrandTotalTextField.setEditable(false);
        homeGrandTotalTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        homeGrandTotalTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        homeGrandTotalTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        homeGrandTotalTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        homeGrandTotalTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Created before its label, like totalChargeTextField. Creation order does not matter to
        // the layout.
        homeTotalChargeTextField.setEditable(false);
        homeTotalChargeTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        homeTotalChargeTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        homeTotalChargeTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        homeTotalChargeTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        homeTotalChargeTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        homeTotalChargeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        homeTotalChargeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        homeTotalChargeLabel.setText("Home Total Charge:");
        homeTotalChargeLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        homeTotalChargeLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        homeTotalChargeLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        homeTotalCostTextField.setEditable(false);
        homeTotalCostTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        homeTotalCostTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        homeTotalCostTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        homeTotalCostTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        homeTotalCostTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        homeTotalCostLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        homeTotalCostLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        homeTotalCostLabel.setText("Home Total Cost:");
        homeTotalCostLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        homeTotalCostLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        homeTotalCostLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        // The home panel's field column is an ordinary resizable parallel group. Unlike the upper
        // panel it has no split rows, so every field is simply 150 wide.
        javax.swing.GroupLayout homePanelLayout = new javax.swing.GroupLayout(homePanel);
        // Install the layout before setting groups, the same as for the other panels.
        homePanel.setLayout(homePanelLayout);
        // Same column scheme as the upper panel. Charge and cost rows are again separate groups,
        // and the vertical group places them between net and tax.
        homePanelLayout.setHorizontalGroup(
            homePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(homePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(homePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(homeTotalNetLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(homeTotalTaxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(homeGrandTotalLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(homePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(homeTotalNetTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(homeTotalTaxTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(homeGrandTotalTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(72, Short.MAX_VALUE))
            .addComponent(dualLabel7, javax.swing.GroupLayout.DEFAULT_SIZE, 356, Short.MAX_VALUE)
            .addComponent(dualLabel8, javax.swing.GroupLayout.DEFAULT_SIZE, 356, Short.MAX_VALUE)
            .addGroup(homePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(homeTotalChargeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(homeTotalChargeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(72, Short.MAX_VALUE))
            .addGroup(homePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(homeTotalCostLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(homeTotalCostTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(72, Short.MAX_VALUE))
        );
        // The top spacer here uses its own preferred height. In the amounts panel, dualLabel1 is
        // forced to a height of exactly 0.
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
                    .addComponent(homeTotalChargeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(homeTotalChargeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(homePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(homeTotalCostLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(homeTotalCostTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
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

        // The line panel uses the same border as the other two panels.
        linePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        // The three line-panel labels use the same 120 layout width and bold font as the amounts
        // labels.
        totalLineLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalLineLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalLineLabel.setText("Total Line:");
        totalLineLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        totalLineLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        totalLineLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        // This field shows a count, not money, but it gets the same fixed 150 width and right
        // alignment as the amounts.
        totalLineTextField.setEditable(false);
        totalLineTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        totalLineTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalLineTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        totalLineTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        totalLineTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        totalQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalQtyLabel.setText("Total Qty:");
        totalQtyLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        totalQtyLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        totalQtyLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        totalQtyTextField.setEditable(false);
        totalQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        totalQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalQtyTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        totalQtyTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        totalQtyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        totalWeightLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalWeightLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalWeightLabel.setText("Total Weight:");
        totalWeightLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        totalWeightLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        totalWeightLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        totalWeightTextField.setEditable(false);
        totalWeightTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        totalWeightTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalWeightTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        totalWeightTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        totalWeightTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Same scheme again. Labels go in a 120 column, fields in a 150 column, then comes a
        // trailing gap of at least 72 that can grow.
        javax.swing.GroupLayout linePanelLayout = new javax.swing.GroupLayout(linePanel);
        // This installs the line panel's layout before the groups are set.
        linePanel.setLayout(linePanelLayout);
        // Three fixed rows showing the line count, total stock quantity and total weight.
        linePanelLayout.setHorizontalGroup(
            linePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(linePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(linePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(totalLineLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalWeightLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(linePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(totalLineTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalWeightTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(72, Short.MAX_VALUE))
            .addComponent(dualLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, 356, Short.MAX_VALUE)
            .addComponent(dualLabel4, javax.swing.GroupLayout.DEFAULT_SIZE, 356, Short.MAX_VALUE)
        );
        // Rows are 23 high with 2-pixel gaps. With spacers at top and bottom, the panel's height
        // is the sum of the spacer heights, 3×23, two 2-pixel gaps, the 4 above the rows and the 5
        // below them, plus the border insets.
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
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        // mainPanel is the only child of the content pane. It stacks the three panels.
        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Horizontally, each panel stretches to the full width of mainPanel. The zero gaps around
        // linePanel and after homePanel add no width.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(linePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
            .addComponent(masPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(homePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        // Panels stack top to bottom as amounts, home amounts, then line counts, with 2-pixel gaps
        // between them. Each panel keeps its preferred height.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(masPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(homePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(linePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2))
        );

        // The content pane gets its own GroupLayout, which holds mainPanel alone.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // mainPanel stretches horizontally to fill the content pane.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The 414 minimum height is for the content pane. After pack(), setResizable(false) keeps
        // whatever size pack chose.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 414, Short.MAX_VALUE)
        );

        // Sizes the dialog to its preferred layout. It has to run after all groups are set, or the
        // size would ignore them.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The handler name is tied to the generated listener above. Renaming it here alone breaks that
     * call.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // Closing the window is handled exactly like cancel. It leaves cancelled true and disposes
        // the dialog.
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_formWindowClosing


    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JLabel beforeDiscLabel;
    /**
     * These component fields are public, so other code can reach them directly. Each stays null
     * until initComponents assigns it.
     */
    public javax.swing.JTextField beforeDiscTextField;
    public javax.swing.JTextField discChrTextField;
    public javax.swing.JLabel discLabel;
    /**
     * The dualLabel fields are the empty spacer labels. Numbers 1–2 are in the amounts panel, 3–4
     * in the line panel, and 7–8 in the home panel.
     */
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel dualLabel3;
    public javax.swing.JLabel dualLabel4;
    public javax.swing.JLabel dualLabel7;
    public javax.swing.JLabel dualLabel8;
    public javax.swing.JLabel grantTotalLabel;
    public javax.swing.JTextField grantTotalTextField;
    public javax.swing.JLabel homeGrandTotalLabel;
    public javax.swing.JTextField homeGrandTotalTextField;
    /**
     * The three panel fields hold the bordered sections stacked by mainPanel's layout.
     */
    public javax.swing.JPanel homePanel;
    public javax.swing.JLabel homeTotalChargeLabel;
    public javax.swing.JTextField homeTotalChargeTextField;
    public javax.swing.JLabel homeTotalCostLabel;
    public javax.swing.JTextField homeTotalCostTextField;
    public javax.swing.JLabel homeTotalNetLabel;
    public javax.swing.JTextField homeTotalNetTextField;
    public javax.swing.JLabel homeTotalTaxLabel;
    public javax.swing.JTextField homeTotalTaxTextField;
    public javax.swing.JPanel linePanel;
    /**
     * mainPanel is the single component in the content pane, and its layout decides the stacking
     * order of the panels.
     */
    public javax.swing.JPanel mainPanel;
    public javax.swing.JPanel masPanel;
    public javax.swing.JLabel taxLabel;
    public javax.swing.JTextField taxRateTextField;
    public javax.swing.JLabel totalChargeLabel;
    public javax.swing.JTextField totalChargeTextField;
    public javax.swing.JLabel totalCostLabel;
    public javax.swing.JTextField totalCostTextField;
    public javax.swing.JTextField totalDiscTextField;
    public javax.swing.JLabel totalLineLabel;
    public javax.swing.JTextField totalLineTextField;
    public javax.swing.JLabel totalNetLabel;
    public javax.swing.JTextField totalNetTextField;
    public javax.swing.JLabel totalQtyLabel;
    public javax.swing.JTextField totalQtyTextField;
    public javax.swing.JTextField totalTaxTextField;
    public javax.swing.JLabel totalWeightLabel;
    public javax.swing.JTextField totalWeightTextField;
    // End of variables declaration//GEN-END:variables
}
