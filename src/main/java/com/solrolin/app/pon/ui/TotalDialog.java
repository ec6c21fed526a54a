/*
 * A modal, read-only Swing dialog shows a set of document totals that the caller has already
 * formatted as strings: discount, net, tax, grand total, line count, quantity, weight and retail
 * amount, plus net, tax and grand total in the home currency. The constructor first stores the
 * strings. Then preInit prepares the dialog's own ApplicationHomeVariable, initComponents builds
 * three etched panels inside a main panel, and postInit copies the stored strings into the text
 * fields and applies the title and UI properties. Closing the window from the title bar calls
 * doCancelButtonActionPerformed, which sets the cancelled flag and disposes the dialog; the caller
 * reads the flag through isCancelled. Failures in preInit or postInit are logged and shown to the
 * user but not rethrown, so construction always runs to the end.
 */
package com.solrolin.app.pon.ui;

import com.solrolin.app.pon.PON;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.logging.Logger;

/**
 * Modal dialog owned by the shell frame from EpbSharedObjects; every total arrives as a ready-made
 * string, so the dialog does no number formatting or arithmetic.
 */
public class TotalDialog extends javax.swing.JDialog implements Translatable {
/**
     * Returns the application code.
     * @return the simple class name of the PON application
     */
    public String getAppCode() {
        // Gives the simple name of the PON class rather than of this dialog, so preInit registers
        // the dialog under the PON application code in both of its branches.
        return PON.class.getSimpleName();
}
    /**
     * Runs before initComponents, so it may touch only the applicationHomeVariable field, never
     * the Swing components, which are still null at this point; the parameter shadows the field of
     * the same name.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // The test is on the caller's argument; the final field is created at construction and
            // is never null, so a null argument means building a fresh home variable from session
            // values instead of copying one.
            if (applicationHomeVariable == null) {
                // Fills the dialog's own variable from the organisation, location, charset and
                // user id held in EpbSharedObjects, tagged with the PON application code from
                // getAppCode.
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                // Copies the caller's values into the dialog's own instance instead of keeping the
                // caller's reference; the field is final and was already created when the dialog
                // was constructed, so it cannot be reassigned.
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                
                // Runs after the copy so the home application code is set to PON whatever code the
                // caller's variable carried.
                this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
            }
         } catch (Throwable throwable) {
            // Throwable is caught, so Errors are caught as well as exceptions; the log level comes
            // from EpbGlobalSetting rather than being fixed here.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            // The user sees the failure, but the constructor still goes on to initComponents and
            // postInit with a home variable that may be only partly set.
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Must run after initComponents, because every text field it writes is created there; calling
     * it earlier would throw a NullPointerException that the catch below would then report.
     */
    private void postInit() {
        try {
            /*what to do after the components are initialized*/
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // Each field gets the constructor string unchanged; a null string, such as the retail
            // amount passed by the shorter constructor, leaves the field empty because
            // JTextComponent.setText treats null as an empty text.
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
            totalRetailAmtTextField.setText(retailAmtString);
            
            // The home-currency block is filled the same way and goes into the separate home
            // panel; the dialog does no conversion between document and home amounts.
            homeTotalNetTextField.setText(homeTotalNetString);
            homeTotalTaxTextField.setText(homeTotalTaxString);
            homeGrandTotalTextField.setText(homeGrantTotalString);
            // Applied last, once every component exists and holds its text, keyed by the home user
            // id taken from the variable that preInit prepared.
            EpbApplicationUtility.applyUiProperties( applicationHomeVariable.getHomeUserId() ,this);
        } catch (Throwable throwable) {
            // As in preInit, the failure is logged and shown but swallowed, so the dialog can
            // still open with some fields left blank.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Reached only from formWindowClosing in the code shown, so it is the single exit path of the
     * dialog.
     */
    private void doCancelButtonActionPerformed() {
        // Set before dispose so the flag is already in place when a caller blocked on the modal
        // setVisible(true) resumes and calls isCancelled.
        cancelled = true;
        // Needed because initComponents uses DO_NOTHING_ON_CLOSE; without this call the window
        // would stay open after the user clicks close.
        dispose();
    }
    
    
    /**
     * Field initializers run right after the super call in the constructor and before preInit, so
     * preInit always receives an existing, empty instance to fill or copy into.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Starts as true and is set to true again on close; isCancelled returns it.
     */
    private boolean cancelled = true;
    /**
     * The strings shown in the document-currency and line panels; they are final and assigned once
     * in the constructor, before postInit reads them.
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
    private final String retailAmtString;
    
    /**
     * Home-currency strings for the home panel; they are stored the same way as the document
     * totals and never recomputed.
     */
    private final String homeTotalNetString;
    private final String homeTotalTaxString;
    private final String homeGrantTotalString;
    
    
    
    /**
     * All components are null until initComponents assigns them; postInit and the layout code both
     * depend on that having happened.
     */
    public javax.swing.JLabel beforeDiscLabel;
    public javax.swing.JTextField beforeDiscTextField;
    public javax.swing.JTextField discChrTextField;
    public javax.swing.JLabel discLabel;
    /**
     * The dualLabel components carry no text; each panel places one at the top and one at the
     * bottom, spanning the full panel width with a default width of 336.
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
     * The totals panel (masPanel), the home panel and the line panel are stacked in mainPanel,
     * which fills the content pane.
     */
    public javax.swing.JPanel homePanel;
    public javax.swing.JLabel homeTotalNetLabel;
    public javax.swing.JTextField homeTotalNetTextField;
    public javax.swing.JLabel homeTotalTaxLabel;
    public javax.swing.JTextField homeTotalTaxTextField;
    public javax.swing.JPanel linePanel;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JPanel masPanel;
    public javax.swing.JLabel taxLabel;
    public javax.swing.JTextField taxRateTextField;
    public javax.swing.JTextField totalDiscTextField;
    public javax.swing.JLabel totalLineLabel;
    public javax.swing.JTextField totalLineTextField;
    public javax.swing.JLabel totalNetLabel;
    public javax.swing.JTextField totalNetTextField;
    public javax.swing.JLabel totalQtyLabel;
    public javax.swing.JTextField totalQtyTextField;
    public javax.swing.JLabel totalRetailAmtLabel;
    public javax.swing.JTextField totalRetailAmtTextField;
    public javax.swing.JTextField totalTaxTextField;
    public javax.swing.JLabel totalWeightLabel;
    public javax.swing.JTextField totalWeightTextField;
    
    /** Creates new form TotalDialog */
    /**
     * The same totals without a retail amount (documents that have none).
     */
    public TotalDialog(ApplicationHomeVariable applicationHomeVariable, String discChr, String discNum, String taxRate, String lineCountString, String totalStkQtyString, String totalWeightString,
            String beforeDiscString, String totalNetString, String totalTaxString, String grantTotalString, String totalDiscString, String totalAftDiscString,
            String homeTotalNetString, String homeTotalTaxString, String homeGrantTotalString) {
        // Passes null in the retailAmtString position, so the retail field stays empty while its
        // label "Total Retail Amt:" is still shown in the line panel.
        this(applicationHomeVariable, discChr, discNum, taxRate, lineCountString, totalStkQtyString, totalWeightString, beforeDiscString, totalNetString, totalTaxString,
                grantTotalString, totalDiscString, totalAftDiscString, null, homeTotalNetString, homeTotalTaxString, homeGrantTotalString);
    }

    /**
     * Parameter order matters: every argument is a plain String, so a swapped pair compiles
     * cleanly but shows values under the wrong labels.
     */
    public TotalDialog(ApplicationHomeVariable applicationHomeVariable,String discChr,String discNum,String taxRate,String lineCountString,String totalStkQtyString,String totalWeightString,
            String beforeDiscString,String totalNetString,String totalTaxString,String grantTotalString,String totalDiscString,String totalAftDiscString
            ,String retailAmtString,String homeTotalNetString,String homeTotalTaxString,String homeGrantTotalString) {
        // The shell frame is the owner and true makes the dialog modal, so showing it blocks the
        // caller until the dialog is disposed.
        super(EpbSharedObjects.getShellFrame(), true);
        // All strings are stored before the three init steps below, because postInit reads these
        // final fields.
        this.discChr=discChr;
        this.discNum=discNum;
        this.taxRate=taxRate;
        this.lineCountString=lineCountString;
        this.totalStkQtyString=totalStkQtyString;
        this.totalWeightString=totalWeightString;
        this.beforeDiscString=beforeDiscString;
        this.totalNetString=totalNetString;
        this.totalTaxString=totalTaxString;
        this.grantTotalString=grantTotalString;
        this.totalDiscString=totalDiscString;
        this.totalAftDiscString=totalAftDiscString;
        // May be null when called through the shorter constructor; postInit passes it on to
        // setText unchanged.
        this.retailAmtString=retailAmtString;
        
        this.homeTotalNetString=homeTotalNetString;
        this.homeTotalTaxString=homeTotalTaxString;
        this.homeGrantTotalString=homeGrantTotalString;
        
        // The order is fixed: the home variable first, then the components, then the values and
        // the UI properties that need both of them.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }
    
    /**
     * Meant to be read after the modal dialog has returned control to the caller.
     */
    public boolean isCancelled() {
        return cancelled;
    }
    
        /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // All components are created first so that the layout groups built further down can refer
        // to any of them in any order.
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
        linePanel = new javax.swing.JPanel();
        dualLabel3 = new javax.swing.JLabel();
        totalLineLabel = new javax.swing.JLabel();
        totalLineTextField = new javax.swing.JTextField();
        totalQtyLabel = new javax.swing.JLabel();
        totalQtyTextField = new javax.swing.JTextField();
        totalWeightLabel = new javax.swing.JLabel();
        totalWeightTextField = new javax.swing.JTextField();
        dualLabel4 = new javax.swing.JLabel();
        totalRetailAmtLabel = new javax.swing.JLabel();
        totalRetailAmtTextField = new javax.swing.JTextField();
        homePanel = new javax.swing.JPanel();
        dualLabel7 = new javax.swing.JLabel();
        homeTotalNetLabel = new javax.swing.JLabel();
        homeTotalNetTextField = new javax.swing.JTextField();
        homeTotalTaxLabel = new javax.swing.JLabel();
        homeTotalTaxTextField = new javax.swing.JTextField();
        homeGrandTotalLabel = new javax.swing.JLabel();
        homeGrandTotalTextField = new javax.swing.JTextField();
        dualLabel8 = new javax.swing.JLabel();

        // Closing is left to the window listener below, which routes it through
        // doCancelButtonActionPerformed; that method is the one that disposes the dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // This title is only the design-time value; postInit calls setApplicationTitle later,
        // after the components exist.
        setTitle("Remark");
        setResizable(false);
        // Anonymous adapter that forwards only windowClosing; other window events are ignored.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // A raised etched border marks the document-currency totals block; the home and line
        // panels use the same border.
        masPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        // Font style 1 is Font.BOLD, and style 0 on the text fields is Font.PLAIN; every label is
        // pinned to 100 by 23 so the label column keeps one width.
        beforeDiscLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        beforeDiscLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        beforeDiscLabel.setText("Before Discount:");
        beforeDiscLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        beforeDiscLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        beforeDiscLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        // The fields are read-only and right-aligned (TRAILING) so the numbers line up on their
        // last digit; most value fields are fixed at 150 wide.
        beforeDiscTextField.setEditable(false);
        beforeDiscTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        beforeDiscTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        beforeDiscTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        beforeDiscTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        beforeDiscTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        discLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        discLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        discLabel.setText("Discount:");
        discLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        discLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        discLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        // The discount row splits its 150-pixel column: this 60-wide field, a 2-pixel gap and the
        // 88-wide total field, because 60 + 2 + 88 = 150.
        discChrTextField.setEditable(false);
        discChrTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        discChrTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        discChrTextField.setMaximumSize(new java.awt.Dimension(60, 23));
        discChrTextField.setMinimumSize(new java.awt.Dimension(60, 23));
        discChrTextField.setPreferredSize(new java.awt.Dimension(60, 23));

        // Its preferred width of 88 fills the rest of the discount row; the layout lets it grow,
        // but the column group it sits in is not resizable.
        totalDiscTextField.setEditable(false);
        totalDiscTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        totalDiscTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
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
        totalNetTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalNetTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        totalNetTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        totalNetTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        taxLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        taxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        taxLabel.setText("Total Tax:");
        taxLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        taxLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        taxLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        // Same split as the discount row: a 60-wide tax rate field, a 2-pixel gap and the 88-wide
        // total tax field to its right.
        taxRateTextField.setEditable(false);
        taxRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        taxRateTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        taxRateTextField.setMaximumSize(new java.awt.Dimension(60, 23));
        taxRateTextField.setMinimumSize(new java.awt.Dimension(60, 23));
        taxRateTextField.setPreferredSize(new java.awt.Dimension(60, 23));

        totalTaxTextField.setEditable(false);
        totalTaxTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        totalTaxTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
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
        grantTotalTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        grantTotalTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        grantTotalTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        grantTotalTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Horizontally there is a 100-wide label column, a related gap and a value column whose
        // group is built with resizable false, so the split rows stay at 150 to match the single
        // fields; the trailing container gap prefers 72 and absorbs any extra width.
        javax.swing.GroupLayout masPanelLayout = new javax.swing.GroupLayout(masPanel);
        masPanel.setLayout(masPanelLayout);
        masPanelLayout.setHorizontalGroup(
            masPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(masPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(masPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(beforeDiscLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(discLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalNetLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(grantTotalLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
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
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 336, Short.MAX_VALUE)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 336, Short.MAX_VALUE)
        );
        // Vertically dualLabel1 is fixed at 0 height, then a 4-pixel gap, five 23-pixel rows with
        // 2-pixel gaps and a 5-pixel gap before dualLabel2: 4 + 115 + 8 + 5 = 132 pixels plus the
        // bottom label's height.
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

        // The line panel holds the count, quantity, weight and retail amount, with the same label
        // and field sizes as the totals panel.
        linePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        totalLineLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalLineLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalLineLabel.setText("Total Line:");
        totalLineLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        totalLineLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        totalLineLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        totalLineTextField.setEditable(false);
        totalLineTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        totalLineTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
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
        totalQtyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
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
        totalWeightTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalWeightTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        totalWeightTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        totalWeightTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The retail label and field use the same 100 and 150 widths as the other rows, which
        // keeps them aligned even though their layout group is separate.
        totalRetailAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalRetailAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalRetailAmtLabel.setText("Total Retail Amt:");
        totalRetailAmtLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        totalRetailAmtLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        totalRetailAmtLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        totalRetailAmtTextField.setEditable(false);
        totalRetailAmtTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        totalRetailAmtTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalRetailAmtTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        totalRetailAmtTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        totalRetailAmtTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The retail row sits in its own sequential group outside the two column groups, so only
        // the equal widths and container gaps keep it in line with the three rows above.
        javax.swing.GroupLayout linePanelLayout = new javax.swing.GroupLayout(linePanel);
        linePanel.setLayout(linePanelLayout);
        linePanelLayout.setHorizontalGroup(
            linePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(linePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(linePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(totalLineLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalWeightLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(linePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(totalLineTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalWeightTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(72, Short.MAX_VALUE))
            .addComponent(dualLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, 336, Short.MAX_VALUE)
            .addComponent(dualLabel4, javax.swing.GroupLayout.DEFAULT_SIZE, 336, Short.MAX_VALUE)
            .addGroup(linePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(totalRetailAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalRetailAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(72, Short.MAX_VALUE))
        );
        // Four 23-pixel rows with three 2-pixel gaps, plus 4 above and 5 below, make 107 pixels
        // between dualLabel3 and dualLabel4.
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
                    .addComponent(totalRetailAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalRetailAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        // The home-currency block gets the same border, label width and field width as the other
        // two panels, so all three columns line up.
        homePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        homeTotalNetLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        homeTotalNetLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        homeTotalNetLabel.setText("Home Total Net:");
        homeTotalNetLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        homeTotalNetLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        homeTotalNetLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        homeTotalNetTextField.setEditable(false);
        homeTotalNetTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        homeTotalNetTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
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
        homeTotalTaxTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        homeTotalTaxTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        homeTotalTaxTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        homeTotalTaxTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        homeGrandTotalLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        homeGrandTotalLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        homeGrandTotalLabel.setText("Home Grand Total:");
        // Only this label has a tooltip, which repeats its own text.
        homeGrandTotalLabel.setToolTipText("Home Grand Total");
        homeGrandTotalLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        homeGrandTotalLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        homeGrandTotalLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        homeGrandTotalTextField.setEditable(false);
        homeGrandTotalTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        homeGrandTotalTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        homeGrandTotalTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        homeGrandTotalTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        homeGrandTotalTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Built like the other panels: a label column, a related gap, a 150-wide value column and
        // a trailing gap that prefers 72.
        javax.swing.GroupLayout homePanelLayout = new javax.swing.GroupLayout(homePanel);
        homePanel.setLayout(homePanelLayout);
        homePanelLayout.setHorizontalGroup(
            homePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(homePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(homePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(homeTotalNetLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(homeTotalTaxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(homeGrandTotalLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(homePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(homeTotalNetTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(homeTotalTaxTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(homeGrandTotalTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(72, Short.MAX_VALUE))
            .addComponent(dualLabel7, javax.swing.GroupLayout.DEFAULT_SIZE, 336, Short.MAX_VALUE)
            .addComponent(dualLabel8, javax.swing.GroupLayout.DEFAULT_SIZE, 336, Short.MAX_VALUE)
        );
        // Three 23-pixel rows with two 2-pixel gaps, plus 4 above and 5 below, make 82 pixels
        // between dualLabel7 and dualLabel8.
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

        // All three panels stretch to the width of mainPanel, so the widest preferred panel sets
        // the common width.
        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(masPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(linePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(homePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        // The stacking order is totals, then home, then line, with 2-pixel gaps; only the home
        // panel may grow vertically, while the other two stay at their preferred heights.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(masPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(homePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(linePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // The content pane holds mainPanel at its preferred size in both directions; with
        // setResizable(false) above, the dialog keeps the size that pack gives it.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        // Sizes the window from the preferred sizes of the layouts; it has to come after every
        // layout is set, or the dialog would be sized without them.
        pack();
    }
    
    /**
     * Triggered by the title-bar close button, since DO_NOTHING_ON_CLOSE hands every close request
     * to this listener.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        // Closing from the title bar takes the same path as a cancel: the flag is set and the
        // dialog is disposed.
        doCancelButtonActionPerformed();
    }
    
}
