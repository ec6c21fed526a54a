/*
 * Shows a read-only summary of totals in a modal dialog: discount, net, tax and grand total, the
 * same three totals in home amounts, and line count, quantity and weight. The constructor stores
 * the caller's preformatted strings, prepares the dialog's own ApplicationHomeVariable in preInit,
 * builds the form in initComponents, and fills the text fields in postInit. That order is
 * required, because postInit writes to components that initComponents creates and reads the bean
 * that preInit fills. Nothing is computed here: each value that appears on screen is displayed
 * exactly as passed. The form has no buttons; closing the window runs the cancel path, which sets
 * the flag read by isCancelled and disposes the dialog.
 */
package com.solrolin.app.rncn.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.border.EtchedBorder;

@SuppressWarnings("serial")
public class TotalDialog extends JDialog implements Translatable {

    /**
     * Owned by this dialog: the constructor creates an empty instance before preInit runs, and
     * preInit fills it either from the session values or by copying the caller's bean, so this
     * field never points at the caller's object.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Starts true in the constructor, and the close path sets it true again; callers read it
     * through isCancelled once the modal dialog has returned.
     */
    private boolean cancelled;
    /**
     * Text for the 60-pixel box on the Discount row, to the left of the discount amount.
     */
    private final String discChr;
    private final String discNum;
    /**
     * Text for the 60-pixel box on the Total Tax row, to the left of the tax amount.
     */
    private final String taxRate;
    /**
     * Shown in the Total Line field of the bottom panel.
     */
    private final String lineCountString;
    private final String totalStkQtyString;
    private final String totalWeightString;
    /**
     * Shown in the Before Discount field; like the other amount strings it is displayed as given,
     * with no parsing or rounding.
     */
    private final String beforeDiscString;
    private final String totalNetString;
    private final String totalTaxString;
    private final String grantTotalString;
    private final String totalDiscString;
    private final String totalAftDiscString;
    /**
     * These three feed the home panel, which sits between the main totals panel and the line
     * panel.
     */
    private final String homeTotalNetString;
    private final String homeTotalTaxString;
    private final String homeGrantTotalString;
    
    /**
     * Returns the simple name of the RNCN class; preInit uses it as the app code in both of its
     * branches, so every instance reports the same code whichever caller opens it.
     */
    @Override
    public String getAppCode() {
        return RNCN.class.getSimpleName();
    }

    /**
     * Fills this.applicationHomeVariable. The parameter shadows the field, so the null test checks
     * the caller's bean, not the dialog's own, which the constructor has already created.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // With no bean from the caller, the empty instance is initialised from the org,
            // location, charset and user held by EpbSharedObjects, plus this dialog's app code.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            }else{
                // With a caller bean, its content is copied into the dialog's instance, and the
                // home app code is then overwritten, so the copy carries the caller's session
                // values under this dialog's code.
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Must run after initComponents, because every text field it writes is created there. Before
     * that they are null, so setText would throw NullPointerException, which this catch would log
     * and show.
     */
    private void postInit() {
        try {
            // Runs after initComponents has set the fixed "Remark" title, so any title this call
            // sets takes its place.
            EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
            // Passing null to setText clears a JTextField, so a null constructor argument shows as
            // an empty box rather than causing a failure.
            discChrTextField.setText(discChr);
            taxRateTextField.setText(taxRate);
            totalLineTextField.setText(lineCountString);
            beforeDiscTextField.setText(beforeDiscString);
            totalDiscTextField.setText(totalDiscString);
            totalNetTextField.setText(totalNetString);
            totalTaxTextField.setText(totalTaxString);
            grantTotalTextField.setText(grantTotalString);
            totalQtyTextField.setText(totalStkQtyString);
            totalWeightTextField.setText(totalWeightString);
            homeTotalNetTextField.setText(homeTotalNetString);
            homeTotalTaxTextField.setText(homeTotalTaxString);
            homeGrandTotalTextField.setText(homeGrantTotalString);
            // Applied last, once all components exist and hold their text, keyed by the user id
            // that preInit placed in the bean.
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * The only place the dialog closes itself. Because the dialog is modal, dispose releases a
     * caller blocked in setVisible(true), which can then read isCancelled.
     */
    private void doCancelButtonActionPerformed() {
        // Set before dispose, so the flag is already in place when the caller resumes.
        cancelled = true;
        dispose();
    }

    /**
     * Every figure arrives as a string and is only copied into fields, so the caller decides the
     * number format; a null value leads to an empty field.
     */
    public TotalDialog(ApplicationHomeVariable applicationHomeVariable,
                        String discChr,
                        String discNum,
                        String taxRate,
                        String lineCountString,
                        String totalStkQtyString,
                        String totalWeightString,
                        String beforeDiscString,
                        String totalNetString,
                        String totalTaxString,
                        String grantTotalString,
                        String totalDiscString,
                        String totalAftDiscString,
                        String homeTotalNetString,
                        String homeTotalTaxString,
                        String homeGrantTotalString) {
        // The shell frame from EpbSharedObjects becomes the owner, and true makes the dialog
        // modal, blocking input to the owner while it is shown.
        super(EpbSharedObjects.getShellFrame(), true);
        // Created before preInit, because preInit writes into this instance in both of its
        // branches.
        this.applicationHomeVariable = new ApplicationHomeVariable();
        this.cancelled = true;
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
        // Order matters: preInit fills the bean that postInit reads for the title and user id, and
        // initComponents creates the fields that postInit writes to.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Returns the cancel flag; it is meaningful once the modal dialog has been disposed and
     * control is back with the caller.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Components are all created first and configured afterwards, so every field referenced in
        // the layouts below already exists.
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
        // linePanel is created before homePanel, but mainPanel's vertical layout places it below
        // homePanel.
        linePanel = new javax.swing.JPanel();
        dualLabel3 = new javax.swing.JLabel();
        totalLineLabel = new javax.swing.JLabel();
        totalLineTextField = new javax.swing.JTextField();
        totalQtyLabel = new javax.swing.JLabel();
        totalQtyTextField = new javax.swing.JTextField();
        totalWeightLabel = new javax.swing.JLabel();
        totalWeightTextField = new javax.swing.JTextField();
        dualLabel4 = new javax.swing.JLabel();
        homePanel = new javax.swing.JPanel();
        dualLabel7 = new javax.swing.JLabel();
        homeTotalNetLabel = new javax.swing.JLabel();
        homeTotalNetTextField = new javax.swing.JTextField();
        homeTotalTaxLabel = new javax.swing.JLabel();
        homeTotalTaxTextField = new javax.swing.JTextField();
        homeGrandTotalLabel = new javax.swing.JLabel();
        homeGrandTotalTextField = new javax.swing.JTextField();
        dualLabel8 = new javax.swing.JLabel();

        // Close requests do nothing by default; the listener added next routes them to
        // formWindowClosing, which marks the dialog cancelled and disposes it. Without that
        // listener the close button would leave the dialog open.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // Fixed title at build time; postInit later calls setApplicationTitle with the bean.
        setTitle("Remark");
        // Not resizable, so the size that pack fixes at the end of this method is the size the
        // user sees.
        setResizable(false);
        // The anonymous adapter overrides only windowClosing; every other window event keeps
        // WindowAdapter's empty handler.
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Each of the three panels gets the same raised etched border, which separates the totals,
        // home totals and line groups visually.
        masPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        // Style 1 is Font.BOLD and style 0, used on the text fields, is Font.PLAIN, so labels read
        // bold and values plain, all at 12 points.
        beforeDiscLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        beforeDiscLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        beforeDiscLabel.setText("Before Discount:");
        // The label asks for 100 by 23, but the horizontal layout below gives each label a width
        // of 110, which overrides the 100.
        beforeDiscLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        beforeDiscLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        beforeDiscLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        // All value fields are read-only and right-aligned, so figures line up on their last
        // digit.
        beforeDiscTextField.setEditable(false);
        beforeDiscTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        beforeDiscTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        beforeDiscTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        beforeDiscTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        beforeDiscTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        discLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        discLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        discLabel.setText("Discount:");
        discLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        discLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        discLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        discChrTextField.setEditable(false);
        discChrTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        discChrTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        // A 60-wide box; with the 2-pixel gap and the 88-wide amount box beside it, the row
        // measures 60 + 2 + 88 = 150, the same width as the single fields above and below.
        discChrTextField.setMaximumSize(new java.awt.Dimension(60, 23));
        discChrTextField.setMinimumSize(new java.awt.Dimension(60, 23));
        discChrTextField.setPreferredSize(new java.awt.Dimension(60, 23));

        totalDiscTextField.setEditable(false);
        totalDiscTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        totalDiscTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        // 88 is the width left in a 150-wide column after the 60-pixel box and the 2-pixel gap.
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
        taxLabel.setText("Total Tax:");
        taxLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        taxLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        taxLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        taxRateTextField.setEditable(false);
        taxRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        taxRateTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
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

        // Each panel gets its own GroupLayout bound to it; the layout must be set on the same
        // panel it was built for.
        javax.swing.GroupLayout masPanelLayout = new javax.swing.GroupLayout(masPanel);
        masPanel.setLayout(masPanelLayout);
        // A column of labels, a preferred gap, then a column of values, with container gaps on
        // both sides. dualLabel1 and dualLabel2 span the full width, 284 preferred. PREFERRED_SIZE
        // as both minimum and maximum pins each component to the middle value, so labels are
        // exactly 110 wide and single fields exactly 150. The value column is built with resizable
        // false, so it takes the width of its widest fixed member, 150, and the discount and tax
        // amount boxes, which may grow up to Short.MAX_VALUE, fill 150 - 60 - 2 = 88.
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
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 284, Short.MAX_VALUE)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 284, Short.MAX_VALUE)
        );
        // dualLabel1 is pinned to height 0, then comes a 4-pixel gap, five rows of 23 separated by
        // 2-pixel gaps, a 5-pixel gap, and dualLabel2 at its own height. The rows alone take 5 ×
        // 23 + 4 × 2 = 123 pixels, and CENTER alignment keeps label and field on the same middle
        // line in each row.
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

        // Same raised etched border as masPanel.
        linePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        // Same bold 12-point, right-aligned style and 100 by 23 size as the labels in masPanel.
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

        // Same label, gap and value pattern as masPanel, with three rows, 110 and 150 wide, but
        // here the value column is resizable and has no split rows.
        javax.swing.GroupLayout linePanelLayout = new javax.swing.GroupLayout(linePanel);
        linePanel.setLayout(linePanelLayout);
        linePanelLayout.setHorizontalGroup(
            linePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(linePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(linePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(totalLineLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalWeightLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(linePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(totalLineTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalWeightTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addComponent(dualLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, 284, Short.MAX_VALUE)
            .addComponent(dualLabel4, javax.swing.GroupLayout.DEFAULT_SIZE, 284, Short.MAX_VALUE)
        );
        // Unlike dualLabel1, dualLabel3 is not pinned to 0 and takes its own height. Three rows of
        // 23 with two 2-pixel gaps take 3 × 23 + 2 × 2 = 73 pixels, between a 4-pixel gap above
        // and a 5-pixel gap below.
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

        // Same raised etched border as the other two panels.
        homePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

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
        // The only component in the form given a tooltip; its text is the label without the colon.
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

        // The same three-row pattern as linePanel, with dualLabel7 and dualLabel8 spanning the
        // panel above and below the rows.
        javax.swing.GroupLayout homePanelLayout = new javax.swing.GroupLayout(homePanel);
        homePanel.setLayout(homePanelLayout);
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
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addComponent(dualLabel7, javax.swing.GroupLayout.DEFAULT_SIZE, 284, Short.MAX_VALUE)
            .addComponent(dualLabel8, javax.swing.GroupLayout.DEFAULT_SIZE, 284, Short.MAX_VALUE)
        );
        // Heights as in linePanel: 4-pixel gap, three 23-pixel rows 2 apart, then a 5-pixel gap
        // before dualLabel8.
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

        // The three panels share one column whose group is not resizable, so the widest panel sets
        // the width and the others, each allowed to grow to Short.MAX_VALUE, stretch to match it.
        // A container gap follows on the right only.
        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addComponent(linePanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(homePanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(masPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Top to bottom: masPanel, homePanel, linePanel, 2 pixels apart. Only homePanel may grow
        // vertically; the other two stay at their preferred heights.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(masPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(homePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(linePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // The content pane holds mainPanel alone, pinned to 287 pixels wide and to its preferred
        // height.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 287, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        // pack sizes the dialog from these preferred sizes; since the dialog is not resizable,
        // this is its final size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Reached from the window listener registered in initComponents. The event itself is not read,
     * and a close is handled exactly like a cancel.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_formWindowClosing

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel beforeDiscLabel;
    private javax.swing.JTextField beforeDiscTextField;
    /**
     * Receives discChr in postInit; it, taxRateTextField and the other value fields are written
     * only there.
     */
    private javax.swing.JTextField discChrTextField;
    private javax.swing.JLabel discLabel;
    /**
     * The six dualLabel fields are placed at the top and bottom of each panel, but they receive no
     * text or other setting in this class.
     */
    private javax.swing.JLabel dualLabel1;
    private javax.swing.JLabel dualLabel2;
    private javax.swing.JLabel dualLabel3;
    private javax.swing.JLabel dualLabel4;
    private javax.swing.JLabel dualLabel7;
    private javax.swing.JLabel dualLabel8;
    private javax.swing.JLabel grantTotalLabel;
    private javax.swing.JTextField grantTotalTextField;
    private javax.swing.JLabel homeGrandTotalLabel;
    private javax.swing.JTextField homeGrandTotalTextField;
    private javax.swing.JPanel homePanel;
    private javax.swing.JLabel homeTotalNetLabel;
    private javax.swing.JTextField homeTotalNetTextField;
    private javax.swing.JLabel homeTotalTaxLabel;
    private javax.swing.JTextField homeTotalTaxTextField;
    private javax.swing.JPanel linePanel;
    /**
     * The only public component, so code outside the class can reach the whole form through it;
     * every other component is private.
     */
    public javax.swing.JPanel mainPanel;
    private javax.swing.JPanel masPanel;
    private javax.swing.JLabel taxLabel;
    private javax.swing.JTextField taxRateTextField;
    private javax.swing.JTextField totalDiscTextField;
    private javax.swing.JLabel totalLineLabel;
    private javax.swing.JTextField totalLineTextField;
    private javax.swing.JLabel totalNetLabel;
    private javax.swing.JTextField totalNetTextField;
    private javax.swing.JLabel totalQtyLabel;
    private javax.swing.JTextField totalQtyTextField;
    private javax.swing.JTextField totalTaxTextField;
    private javax.swing.JLabel totalWeightLabel;
    private javax.swing.JTextField totalWeightTextField;
    // End of variables declaration//GEN-END:variables
}
