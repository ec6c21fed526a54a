/*
 * Shows a modal warranty lookup window for a point-of-sale flow. The user types a serial number,
 * part number and alternate device ID, and a Check Warranty press sends them as one
 * ResellerWarrantyStatus request through the static GSX client held by EpbPosRAE. A reply whose
 * msgId is "OK" is copied into the read-only result fields. The constructor runs preInit,
 * initComponents and postInit in that order, because the home variable must exist before the title
 * and UI settings are applied, and the components must exist before postInit touches them. The two
 * sales buttons set purchaseMode to "C" or "I" and clear cancelled before disposing, while Exit
 * and the close box set cancelled and dispose, so the caller reads the outcome back from the flag,
 * purchaseMode and the text-field getters.
 */
package com.solrolin.app.posn.ui;

import com.bririren.epb_gsx.ResellerWarrantyStatus;
import com.bririren.epb_gsx.ResellerWarrantyStatusReturn;
import com.solrolin.app.posn.util.EpbPosRAE;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * Modal warranty lookup dialog. The caller shows it, and once it is disposed, reads isCancelled(),
 * getPurchaseMode() and the text getters to decide how the sale goes on. The dialog itself never
 * writes anywhere but its own fields.
 */
public class PosRAEWarrantyDialog extends JDialog implements EpbApplication{
    /**
     * A private copy of the application home variable, owned by this dialog. It is filled once in
     * preInit and only read afterwards.
     */
    private final ApplicationHomeVariable applicationHomeVariable ;
    /**
     * True until one of the sales buttons closes the dialog. Read by the caller after dispose.
     */
    private boolean cancelled;
    /**
     * Empty until a sales button sets it to "C" or "I".
     */
    private String purchaseMode = "";

    /**
     * Called from preInit before any component exists, so it must not touch components. Both
     * branches of preInit depend on the value it returns.
     */
    @Override
    public String getAppCode() {
        // The dialog identifies itself with the POSN app code, so it shares that code for the
        // title, UI settings and home app code.
        return POSN.class.getSimpleName();
    }

    @Override
    public void setParameters(Map<String, Object> map) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable ahv) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Container getApplicationView() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    
    /** Creates new form PosRAEWarrantyDialog */
    public PosRAEWarrantyDialog(ApplicationHomeVariable ahv) {
        // Modal on the shared shell frame, so setVisible(true) blocks the caller until one of the
        // dispose paths runs.
        super(EpbSharedObjects.getShellFrame(), true);
        // The final field is created empty before preInit because both branches of preInit pass
        // this instance as the target to fill, rather than taking back a new object. Being final,
        // it cannot be swapped for another instance later.
        applicationHomeVariable = new ApplicationHomeVariable();
        // Starts as cancelled so that any way of closing other than the two sales buttons is
        // reported as a cancel.
        cancelled = true;
        // The order matters. preInit fills the home variable before any component exists. postInit
        // needs both that variable (for the title and UI settings) and the components built by
        // initComponents.
        preInit(ahv);
        // initComponents ends with pack(), so the dialog already has the packed size built from
        // the preferred sizes when postInit applies the saved UI properties.
        initComponents();
        postInit();
    }

    public Map<String, Object> getOutputs() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    private void preInit(ApplicationHomeVariable ahv) {
        // Throwable is caught, not only Exception, so even an Error during setup is logged and
        // shown instead of leaving the constructor. The constructor then goes on to build the
        // components with whatever the home variable holds at that point.
        try {
            // With no variable passed in, one is built from the current shared session values:
            // organisation, location, charset and user.
            if (ahv == null) {
                // This branch passes the app code directly as the last argument, so it needs no
                // separate setHomeAppCode call, unlike the copy branch. Example: with a null
                // argument, org, location, charset and user all come from EpbSharedObjects at the
                // moment the dialog is constructed.
                EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                // The caller's variable is copied into this dialog's own instance rather than
                // kept, so changes here do not reach the caller's object.
                EpbBeansUtility.copyContent(ahv, applicationHomeVariable);
                // The app code is overwritten after the copy so that the title and saved UI
                // settings belong to POSN and not to whichever app opened the dialog.
                applicationHomeVariable.setHomeAppCode(getAppCode());
            }

        } catch (Throwable e) {
            // The failure is logged with its stack trace at the level taken from EpbGlobalSetting
            // and only then shown to the user. The trace is therefore already recorded even if
            // showing the message fails.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * Runs after initComponents, because every step here touches built components or the window
     * title.
     */
    private void postInit() {
        // Every step below shares one try block, so a failure in any step skips all later ones.
        // For example, an exception from applyUiProperties leaves the Report button at its default
        // visible state and the split pane without its customisation.
        try {
            // The title comes from the home variable, which is why preInit has to run first.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            setupListeners();
            //resume UI settings
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            //provide controllable function
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);

            // The Report button is built and laid out but hidden, so its action does not reach the
            // user.
            reportButton.setVisible(false);
            // Applied after initComponents, because the split pane is created there.
            EpbApplicationUtility.customizeSplitPane(verticalSplitPane);
        } catch (Throwable e) {
            // Reporting works as in preInit: the trace is logged first, then the message is shown,
            // and the constructor still returns normally afterwards.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    private void setupListeners() {
    }

    /**
     * Meaningful only after the dialog is disposed. It is false only when a sales button closed
     * it.
     */
    public boolean isCancelled() {
        // Starts true in the constructor, becomes false only in the two sales handlers, and is set
        // true again on the Exit and close path. A caller that reads it before the dialog was ever
        // shown therefore gets true.
        return cancelled;
    }

    /**
     * The text fields outlive dispose, so these getters still return values after the modal call
     * returns.
     */
    public String getSerialNumber(){
        // Reads the live field on each call. While the dialog is still open, it returns whatever
        // is typed at that moment, not what the last check sent.
        return serialNoTextField.getText();
    }
    
    public String getPartNumber(){
        // Like the other input getters, returns the field text untrimmed. An empty field yields an
        // empty string, which is the same value the check sends for it.
        return partNumberTextField.getText();
    }
    
    /**
     * Returns the input as typed, which may differ from what the last check used if it was edited
     * afterwards.
     */
    public String getAlternateDeviceId(){
        return alternateDeviceIdTextField.getText();
    }
    
    /**
     * Returns "" unless a sales button was pressed.
     */
    public String getPurchaseMode(){
        return purchaseMode;
    }
    
    /**
     * Holds the description from the last successful check. It is empty if no check has succeeded.
     */
    public String getProductDescription(){
        return productDescriptionTextField.getText();
    }
    
    /**
     * Returns the date text exactly as the service sent it, with no conversion.
     */
    public String getCoverageEndDate(){
        return coverageEndDateTextField.getText();
    }
    /**
     * Each press sends one request and then either shows the service message or fills the results.
     * The reply object itself is not kept, so the caller sees the outcome only through the fields
     * after the dialog closes. Example: a reply with msgId "OK" and a productDescription makes
     * getProductDescription return that text later, while a reply with msgId "ERR" shows its msg
     * and changes no field.
     */
    private void doCheckWarrantyButtonActionPerformed() {
        // The whole check sits in one try block, so a failure in client setup, in the remote call
        // or while filling fields is logged and shown. The handler then returns, and any fields
        // already filled keep their new values. Example: an exception right after
        // warrantyStatesTextField was set leaves that field showing the new reply next to older
        // values in the rest.
        try {
            // The GSX client is a shared static on EpbPosRAE and is created lazily on the first
            // check. After that, every dialog reuses it.
            if (EpbPosRAE.epbGsx == null){
                // If this throws, control jumps to the catch block before any request is built, so
                // nothing is sent on that press.
                EpbPosRAE.epbGsxInit();
            }
            // A fresh request object is built on every press, so no value from an earlier check is
            // carried into this one.
            ResellerWarrantyStatus request = new ResellerWarrantyStatus();
            // The field texts are sent as typed, with no trimming. An empty field goes out as an
            // empty string, not as null.
            request.serialNumber = serialNoTextField.getText();
            request.partNumber = partNumberTextField.getText();
            request.alternateDeviceId = alternateDeviceIdTextField.getText();
            // The call runs synchronously. The returned object is read field by field below and
            // then dropped. A null reply would fail at the msgId read and end in the catch block.
            ResellerWarrantyStatusReturn resellerWarrantyStatusReturn = EpbPosRAE.epbGsx.resellerWarrantyStatus(request);
            
            // Only an exact, case-sensitive "OK" counts as success. Any other msgId is shown to
            // the user, and the result fields keep whatever the last successful check put there,
            // or stay empty if none has succeeded.
            if (!"OK".equals(resellerWarrantyStatusReturn.msgId)) {
                // The service's msg and msgId are passed to the messenger as received. This is the
                // only feedback for a rejected check, since the result fields are left alone.
                EpbSimpleMessenger.showSimpleMessage(resellerWarrantyStatusReturn.msg, resellerWarrantyStatusReturn.msgId);
                // Returning here skips the display block and leaves cancelled and purchaseMode
                // unchanged, so the dialog stays open for another attempt.
                return;
            }
            //response OK
            System.out.println("resellerWarrantyStatusReturn.operationId = " + resellerWarrantyStatusReturn.operationId);
            System.out.println("resellerWarrantyStatusReturn.serialNumber = " + resellerWarrantyStatusReturn.serialNumber);
            //display
            warrantyStatesTextField.setText(resellerWarrantyStatusReturn.warrantyStatus);
            // This field and productDescriptionTextField are the only result fields with their own
            // getters. The other results are reachable only through the public component fields.
            coverageEndDateTextField.setText(resellerWarrantyStatusReturn.coverageEndDate);
            coverageStartDateTextField.setText(resellerWarrantyStatusReturn.coverageStartDate);
            // The days value is placed as the reply's text. Nothing here checks that it is
            // numeric.
            daysRemainingTextField.setText(resellerWarrantyStatusReturn.daysRemaining);
            estimatedPurchaseDateTextField.setText(resellerWarrantyStatusReturn.estimatedPurchaseDate);
            globalWarrantyTextField.setText(resellerWarrantyStatusReturn.globalWarranty);
            purchaseCountryTextField.setText(resellerWarrantyStatusReturn.purchaseCountry);
            registrationDateTextField.setText(resellerWarrantyStatusReturn.registrationDate);
            imageURLTextField.setText(resellerWarrantyStatusReturn.imageURL);
            explodedViewURLTextField.setText(resellerWarrantyStatusReturn.explodedViewURL);
            manualURLTextField.setText(resellerWarrantyStatusReturn.manualURL);
            productDescriptionTextField.setText(resellerWarrantyStatusReturn.productDescription);
            configDescriptionTextField.setText(resellerWarrantyStatusReturn.configDescription);
            slaGroupDescriptionTextField.setText(resellerWarrantyStatusReturn.slaGroupDescription);
            ecorathFlagTextField.setText(resellerWarrantyStatusReturn.ecorathFlag);
            powerTrainFlagTextField.setText(resellerWarrantyStatusReturn.powerTrainFlag);
            triCareFlagTextField.setText(resellerWarrantyStatusReturn.triCareFlag);
            // The contract coverage end and start fields sit in the right column of the second and
            // first result rows, beside Coverage Start and Warranty Status.
            contractCoverageEndDateTextField.setText(resellerWarrantyStatusReturn.contractCoverageEndDate);
            contractCoverageStartDateTextField.setText(resellerWarrantyStatusReturn.contractCoverageStartDate);
            contractTypeTextField.setText(resellerWarrantyStatusReturn.contractType);
            laborCoveredTextField.setText(resellerWarrantyStatusReturn.laborCovered);
            limitedWarrantyTextField.setText(resellerWarrantyStatusReturn.limitedWarranty);
            partCoveredTextField.setText(resellerWarrantyStatusReturn.partCovered);
            warrantyReferenceNoTextField.setText(resellerWarrantyStatusReturn.warrantyReferenceNo);
            isPersonalizedTextField.setText(resellerWarrantyStatusReturn.isPersonalized);
            meIdTextField.setText(resellerWarrantyStatusReturn.meId);
            soldToNameTextField.setText(resellerWarrantyStatusReturn.soldToName);
            imeiNumberTextField.setText(resellerWarrantyStatusReturn.imeiNumber);
            onsiteStartDateTextField.setText(resellerWarrantyStatusReturn.onsiteStartDate);
            onsiteEndDateTextField.setText(resellerWarrantyStatusReturn.onsiteEndDate);
            csCodeTextField.setText(resellerWarrantyStatusReturn.csCode);
            csTypeTextField.setText(resellerWarrantyStatusReturn.csType);
            csNotesTextField.setText(resellerWarrantyStatusReturn.csNotes);
            // notes is the last value filled. It sits in the bottom result row beside Tri Care
            // Flag.
            notesTextField.setText(resellerWarrantyStatusReturn.notes);




        } catch (Throwable e) {
            // Handling matches preInit and postInit. The dialog stays open and cancelled keeps its
            // value, so a failed check neither closes nor cancels anything.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component is constructed first and configured afterwards. The layout groups
        // further down refer to components of several panels, and GroupLayout rejects a null
        // component, so each one must exist before its group is built.
        mainPanel = new JPanel();
        // One vertical split divides the window. The top holds the three input rows, and the
        // bottom holds the results grid and the button row.
        verticalSplitPane = new JSplitPane();
        upperPanel = new JPanel();
        upperJScrollPane = new JScrollPane();
        upperJPanel = new JPanel();
        serialNoLabel = new JLabel();
        serialNoTextField = new JTextField();
        partNumberLabel = new JLabel();
        partNumberTextField = new JTextField();
        // Creation order does not decide placement. This field is created before its label, yet
        // the layout puts the label to its left.
        alternateDeviceIdTextField = new JTextField();
        alternateDeviceIdLabel = new JLabel();
        lowerPanel = new JPanel();
        // returnMsgPanel holds the two-column grid of read-only results, and buttonPanel, created
        // below, holds the action buttons. Both are placed inside lowerPanel.
        returnMsgPanel = new JPanel();
        dualLabel5 = new JLabel();
        warrantyStatesLabel = new JLabel();
        warrantyStatesTextField = new JTextField();
        coverageStartDateTextField = new JTextField();
        coverageStartDateLabel = new JLabel();
        coverageEndDateLabel = new JLabel();
        coverageEndDateTextField = new JTextField();
        daysRemainingLabel = new JLabel();
        daysRemainingTextField = new JTextField();
        estimatedPurchaseDateLabel = new JLabel();
        estimatedPurchaseDateTextField = new JTextField();
        globalWarrantyLabel = new JLabel();
        globalWarrantyTextField = new JTextField();
        purchaseCountryLabel = new JLabel();
        purchaseCountryTextField = new JTextField();
        registrationDateLabel = new JLabel();
        registrationDateTextField = new JTextField();
        imageURLLabel = new JLabel();
        imageURLTextField = new JTextField();
        explodedViewURLLabel = new JLabel();
        explodedViewURLTextField = new JTextField();
        manualURLLabel = new JLabel();
        manualURLTextField = new JTextField();
        productDescriptionLabel = new JLabel();
        productDescriptionTextField = new JTextField();
        configDescriptionTextField = new JTextField();
        configDescriptionLabel = new JLabel();
        slaGroupDescriptionLabel = new JLabel();
        slaGroupDescriptionTextField = new JTextField();
        ecorathFlagLabel = new JLabel();
        ecorathFlagTextField = new JTextField();
        powerTrainFlagLabel = new JLabel();
        powerTrainFlagTextField = new JTextField();
        triCareFlagLabel = new JLabel();
        triCareFlagTextField = new JTextField();
        contractCoverageStartDateTextField = new JTextField();
        contractCoverageStartDateLabel = new JLabel();
        contractCoverageEndDateLabel = new JLabel();
        contractCoverageEndDateTextField = new JTextField();
        contractTypeLabel = new JLabel();
        contractTypeTextField = new JTextField();
        laborCoveredLabel = new JLabel();
        laborCoveredTextField = new JTextField();
        limitedWarrantyLabel = new JLabel();
        limitedWarrantyTextField = new JTextField();
        partCoveredLabel = new JLabel();
        partCoveredTextField = new JTextField();
        isPersonalizedLabel = new JLabel();
        isPersonalizedTextField = new JTextField();
        warrantyReferenceNoLabel = new JLabel();
        warrantyReferenceNoTextField = new JTextField();
        meIdFlagLabel = new JLabel();
        meIdTextField = new JTextField();
        soldToNameLabel = new JLabel();
        soldToNameTextField = new JTextField();
        imeiNumberLabel = new JLabel();
        imeiNumberTextField = new JTextField();
        onsiteStartDateLabel = new JLabel();
        onsiteStartDateTextField = new JTextField();
        onsiteEndDateLabel = new JLabel();
        onsiteEndDateTextField = new JTextField();
        csCodeLabel = new JLabel();
        csCodeTextField = new JTextField();
        csTypeLabel = new JLabel();
        csTypeTextField = new JTextField();
        csNotesTextField = new JTextField();
        csNotesLabel = new JLabel();
        notesLabel = new JLabel();
        notesTextField = new JTextField();
        buttonPanel = new JPanel();
        dualLabel3 = new JLabel();
        checkWarrantyButton = new JButton();
        exitButton = new JButton();
        dualLabel4 = new JLabel();
        concurrentSalesButton = new JButton();
        installBaseSalesButton = new JButton();
        // The Report button is built like the others even though postInit hides it, because the
        // button layout places it and needs the instance.
        reportButton = new JButton();

        // The window is not closed directly. The close box goes through formWindowClosing so that
        // cancelled is set before dispose.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // This fixed text is the window title until postInit sets the application title from the
        // home variable.
        setTitle("Warranty");
        // Only windowClosing is overridden. The other WindowAdapter methods stay empty, so
        // opening, iconifying and similar events do nothing here.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // With the split pane's own border removed, the etched borders of the inner panels are the
        // only visible frames.
        verticalSplitPane.setBorder(null);
        // 120 px matches the preferred height of the upper scroll pane, so the three input rows
        // are fully visible when the dialog opens.
        verticalSplitPane.setDividerLocation(120);
        // With a vertical split, setTopComponent and setBottomComponent below place upperPanel
        // above lowerPanel.
        verticalSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        // Widths of 800 keep the top area in line with the 800-wide lower panel.
        upperPanel.setPreferredSize(new Dimension(800, 37));

        // The 780x32 preference is replaced in upperPanelLayout, which gives the scroll pane a
        // preferred width of 800 px and a preferred height of 120 px.
        upperJScrollPane.setPreferredSize(new Dimension(780, 32));

        // An explicit preferred size replaces the one GroupLayout would compute from the rows.
        // Those rows need about 784 px plus gaps in width and 94 px plus gaps in height, both more
        // than the 500x32 given here.
        upperJPanel.setPreferredSize(new Dimension(500, 32));
        // The container panel does not take focus on click, so focus stays on the input fields.
        upperJPanel.setRequestFocusEnabled(false);

        // Font style 1 is Font.BOLD. The input rows use bold 18 pt, while the result rows further
        // down use bold 12 pt.
        serialNoLabel.setFont(new Font("SansSerif", 1, 18));
        // TRAILING places the text against the label's right edge in a left-to-right layout, so it
        // sits next to its field.
        serialNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        serialNoLabel.setText("Serial No:");
        serialNoLabel.setToolTipText("Serial Number");
        // These 120x46 sizes do not decide what is shown. The row layout adds the label with a
        // fixed width of 200 px and a fixed height of 30 px, replacing all three values.
        serialNoLabel.setMaximumSize(new Dimension(120, 46));
        serialNoLabel.setMinimumSize(new Dimension(120, 46));
        // Many labels share the name "posNoLabel". Looking a component up by that name does not
        // pick out a single label.
        serialNoLabel.setName("posNoLabel"); // NOI18N
        serialNoLabel.setPreferredSize(new Dimension(120, 46));

        // The three input fields are the only editable text fields. No setEditable call touches
        // them, so they keep the JTextField default of editable.
        serialNoTextField.setFont(new Font("SansSerif", 1, 18));

        // The Part Number row repeats the Serial No label settings exactly. A font or size change
        // in one input row needs the same change in the other two to keep the rows even.
        partNumberLabel.setFont(new Font("SansSerif", 1, 18));
        partNumberLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        partNumberLabel.setText("Part Number:");
        partNumberLabel.setToolTipText("Part Number");
        partNumberLabel.setMaximumSize(new Dimension(120, 46));
        partNumberLabel.setMinimumSize(new Dimension(120, 46));
        partNumberLabel.setName("posNoLabel"); // NOI18N
        partNumberLabel.setPreferredSize(new Dimension(120, 46));

        partNumberTextField.setFont(new Font("SansSerif", 1, 18));

        alternateDeviceIdTextField.setFont(new Font("SansSerif", 1, 18));

        alternateDeviceIdLabel.setFont(new Font("SansSerif", 1, 18));
        alternateDeviceIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        alternateDeviceIdLabel.setText("Alternate Device ID:");
        alternateDeviceIdLabel.setToolTipText("Alternate Device ID");
        alternateDeviceIdLabel.setMaximumSize(new Dimension(120, 46));
        alternateDeviceIdLabel.setMinimumSize(new Dimension(120, 46));
        alternateDeviceIdLabel.setName("posNoLabel"); // NOI18N
        alternateDeviceIdLabel.setPreferredSize(new Dimension(120, 46));

        // Each input row is a 200 px label, a related gap and a field that stretches from 484 px.
        // A 100 px gap is kept on the right.
        GroupLayout upperJPanelLayout = new GroupLayout(upperJPanel);
        // The GroupLayout is created for upperJPanel and then installed on it. GroupLayout only
        // accepts the container it was built for, so both calls must name the same panel.
        upperJPanel.setLayout(upperJPanelLayout);
        // Worked width: container gap + 200 + related gap + 484 + 100 gives 784 px plus two
        // platform gaps. Only the fields can stretch, up to Short.MAX_VALUE, so extra width goes
        // to them and never to the labels.
        upperJPanelLayout.setHorizontalGroup(
            upperJPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(upperJPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(upperJPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(upperJPanelLayout.createSequentialGroup()
                        .addComponent(serialNoLabel, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(serialNoTextField, GroupLayout.DEFAULT_SIZE, 484, Short.MAX_VALUE))
                    .addGroup(upperJPanelLayout.createSequentialGroup()
                        .addComponent(partNumberLabel, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(partNumberTextField, GroupLayout.DEFAULT_SIZE, 484, Short.MAX_VALUE))
                    .addGroup(upperJPanelLayout.createSequentialGroup()
                        .addComponent(alternateDeviceIdLabel, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(alternateDeviceIdTextField, GroupLayout.DEFAULT_SIZE, 484, Short.MAX_VALUE)))
                .addGap(100, 100, 100))
        );
        // The rows are 30 px high with 2 px between them. The trailing container gap may grow, so
        // extra height goes below the rows.
        upperJPanelLayout.setVerticalGroup(
            upperJPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(upperJPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(upperJPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(serialNoTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(serialNoLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperJPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(partNumberTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(partNumberLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperJPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(alternateDeviceIdTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(alternateDeviceIdLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(13, Short.MAX_VALUE))
        );

        // The input panel sits in a scroll pane, so it stays reachable when the divider is dragged
        // up.
        upperJScrollPane.setViewportView(upperJPanel);

        // upperPanel only wraps the scroll pane. Its layout stretches the pane in both directions.
        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        // In this group the scroll pane's preferred width becomes 800 px, replacing the 780 px set
        // earlier, and it may grow without limit.
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(upperJScrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
        );
        // Zero gaps above and below let the scroll pane fill the whole top half of the split.
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(upperJScrollPane, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The top component gets the 120 px set by the divider location, and the bottom component
        // gets the rest.
        verticalSplitPane.setTopComponent(upperPanel);

        // The etched border with type 0 is the raised etched style.
        lowerPanel.setBorder(BorderFactory.createEtchedBorder(0));
        // Component names differ from field names. lowerPanel is named "middlePanel", and both
        // returnMsgPanel and buttonPanel are named "upperPanel", so a lookup by name cannot assume
        // it matches the field of that name.
        lowerPanel.setName("middlePanel"); // NOI18N
        // This 800x400 preference replaces the computed one. For comparison, the result grid alone
        // needs 17 rows of 23 px plus 16 gaps of 2 px, which is 423 px, before the button panel
        // and the 2 px gap above it.
        lowerPanel.setPreferredSize(new Dimension(800, 400));

        returnMsgPanel.setBorder(BorderFactory.createEtchedBorder(0));
        returnMsgPanel.setName("upperPanel"); // NOI18N

        // dualLabel5 is given no text. It is the first item in the result panel's vertical
        // sequence and spans the panel with a preferred width of 792 px.
        dualLabel5.setName("dualLabel1"); // NOI18N

        // Result labels use bold 12 pt, against bold 18 pt for the three input rows.
        warrantyStatesLabel.setFont(new Font("SansSerif", 1, 12));
        warrantyStatesLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        warrantyStatesLabel.setText("Warranty Status:");
        warrantyStatesLabel.setToolTipText("");
        // Again the 120x46 sizes are replaced, since the result grid adds each label at a fixed
        // 150 px width and 23 px height.
        warrantyStatesLabel.setMaximumSize(new Dimension(120, 46));
        warrantyStatesLabel.setMinimumSize(new Dimension(120, 46));
        warrantyStatesLabel.setName("posNoLabel"); // NOI18N
        warrantyStatesLabel.setPreferredSize(new Dimension(120, 46));

        // All result fields are read-only. They are filled only from the warranty response.
        warrantyStatesTextField.setEditable(false);
        // The field uses the same bold 12 pt as its label. As a non-editable field, its text can
        // still be selected and copied but not typed into.
        warrantyStatesTextField.setFont(new Font("SansSerif", 1, 12));

        coverageStartDateTextField.setEditable(false);
        coverageStartDateTextField.setFont(new Font("SansSerif", 1, 12));

        coverageStartDateLabel.setFont(new Font("SansSerif", 1, 12));
        coverageStartDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        coverageStartDateLabel.setText("Coverage Start Date:");
        coverageStartDateLabel.setToolTipText("");
        coverageStartDateLabel.setMaximumSize(new Dimension(120, 46));
        coverageStartDateLabel.setMinimumSize(new Dimension(120, 46));
        coverageStartDateLabel.setName("posNoLabel"); // NOI18N
        coverageStartDateLabel.setPreferredSize(new Dimension(120, 46));

        coverageEndDateLabel.setFont(new Font("SansSerif", 1, 12));
        coverageEndDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        coverageEndDateLabel.setText("Coverage End Date:");
        coverageEndDateLabel.setToolTipText("");
        coverageEndDateLabel.setMaximumSize(new Dimension(120, 46));
        coverageEndDateLabel.setMinimumSize(new Dimension(120, 46));
        coverageEndDateLabel.setName("posNoLabel"); // NOI18N
        coverageEndDateLabel.setPreferredSize(new Dimension(120, 46));

        coverageEndDateTextField.setEditable(false);
        coverageEndDateTextField.setFont(new Font("SansSerif", 1, 12));

        daysRemainingLabel.setFont(new Font("SansSerif", 1, 12));
        daysRemainingLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        daysRemainingLabel.setText("Days Remaining:");
        daysRemainingLabel.setToolTipText("");
        daysRemainingLabel.setMaximumSize(new Dimension(120, 46));
        daysRemainingLabel.setMinimumSize(new Dimension(120, 46));
        daysRemainingLabel.setName("posNoLabel"); // NOI18N
        daysRemainingLabel.setPreferredSize(new Dimension(120, 46));

        daysRemainingTextField.setEditable(false);
        daysRemainingTextField.setFont(new Font("SansSerif", 1, 12));

        estimatedPurchaseDateLabel.setFont(new Font("SansSerif", 1, 12));
        estimatedPurchaseDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        // The shown text is shortened and the tooltip carries the full wording. Most other result
        // labels keep their full text on screen.
        estimatedPurchaseDateLabel.setText("Estimated Pur Date:");
        estimatedPurchaseDateLabel.setToolTipText("Estimated Purchase Date");
        estimatedPurchaseDateLabel.setMaximumSize(new Dimension(120, 46));
        estimatedPurchaseDateLabel.setMinimumSize(new Dimension(120, 46));
        estimatedPurchaseDateLabel.setName("posNoLabel"); // NOI18N
        estimatedPurchaseDateLabel.setPreferredSize(new Dimension(120, 46));

        estimatedPurchaseDateTextField.setEditable(false);
        estimatedPurchaseDateTextField.setFont(new Font("SansSerif", 1, 12));

        globalWarrantyLabel.setFont(new Font("SansSerif", 1, 12));
        globalWarrantyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        globalWarrantyLabel.setText("Global Warranty:");
        globalWarrantyLabel.setToolTipText("");
        globalWarrantyLabel.setMaximumSize(new Dimension(120, 46));
        globalWarrantyLabel.setMinimumSize(new Dimension(120, 46));
        globalWarrantyLabel.setName("posNoLabel"); // NOI18N
        globalWarrantyLabel.setPreferredSize(new Dimension(120, 46));

        globalWarrantyTextField.setEditable(false);
        globalWarrantyTextField.setFont(new Font("SansSerif", 1, 12));

        purchaseCountryLabel.setFont(new Font("SansSerif", 1, 12));
        purchaseCountryLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        purchaseCountryLabel.setText("Purchase Country:");
        purchaseCountryLabel.setToolTipText("");
        purchaseCountryLabel.setMaximumSize(new Dimension(120, 46));
        purchaseCountryLabel.setMinimumSize(new Dimension(120, 46));
        purchaseCountryLabel.setName("posNoLabel"); // NOI18N
        purchaseCountryLabel.setPreferredSize(new Dimension(120, 46));

        purchaseCountryTextField.setEditable(false);
        purchaseCountryTextField.setFont(new Font("SansSerif", 1, 12));

        registrationDateLabel.setFont(new Font("SansSerif", 1, 12));
        registrationDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        registrationDateLabel.setText("Registration Date:");
        registrationDateLabel.setToolTipText("");
        registrationDateLabel.setMaximumSize(new Dimension(120, 46));
        registrationDateLabel.setMinimumSize(new Dimension(120, 46));
        registrationDateLabel.setName("posNoLabel"); // NOI18N
        registrationDateLabel.setPreferredSize(new Dimension(120, 46));

        registrationDateTextField.setEditable(false);
        registrationDateTextField.setFont(new Font("SansSerif", 1, 12));

        imageURLLabel.setFont(new Font("SansSerif", 1, 12));
        imageURLLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        imageURLLabel.setText("Image URL:");
        imageURLLabel.setToolTipText("");
        imageURLLabel.setMaximumSize(new Dimension(120, 46));
        imageURLLabel.setMinimumSize(new Dimension(120, 46));
        imageURLLabel.setName("posNoLabel"); // NOI18N
        imageURLLabel.setPreferredSize(new Dimension(120, 46));

        imageURLTextField.setEditable(false);
        imageURLTextField.setFont(new Font("SansSerif", 1, 12));

        explodedViewURLLabel.setFont(new Font("SansSerif", 1, 12));
        explodedViewURLLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        explodedViewURLLabel.setText("Exploded View URL:");
        explodedViewURLLabel.setToolTipText("");
        explodedViewURLLabel.setMaximumSize(new Dimension(120, 46));
        explodedViewURLLabel.setMinimumSize(new Dimension(120, 46));
        explodedViewURLLabel.setName("posNoLabel"); // NOI18N
        explodedViewURLLabel.setPreferredSize(new Dimension(120, 46));

        explodedViewURLTextField.setEditable(false);
        explodedViewURLTextField.setFont(new Font("SansSerif", 1, 12));

        manualURLLabel.setFont(new Font("SansSerif", 1, 12));
        manualURLLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        manualURLLabel.setText("Manual URL:");
        manualURLLabel.setToolTipText("");
        manualURLLabel.setMaximumSize(new Dimension(120, 46));
        manualURLLabel.setMinimumSize(new Dimension(120, 46));
        manualURLLabel.setName("posNoLabel"); // NOI18N
        manualURLLabel.setPreferredSize(new Dimension(120, 46));

        manualURLTextField.setEditable(false);
        manualURLTextField.setFont(new Font("SansSerif", 1, 12));

        productDescriptionLabel.setFont(new Font("SansSerif", 1, 12));
        productDescriptionLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        productDescriptionLabel.setText("Product Description:");
        productDescriptionLabel.setToolTipText("");
        productDescriptionLabel.setMaximumSize(new Dimension(120, 46));
        productDescriptionLabel.setMinimumSize(new Dimension(120, 46));
        productDescriptionLabel.setName("posNoLabel"); // NOI18N
        productDescriptionLabel.setPreferredSize(new Dimension(120, 46));

        productDescriptionTextField.setEditable(false);
        productDescriptionTextField.setFont(new Font("SansSerif", 1, 12));

        configDescriptionTextField.setEditable(false);
        configDescriptionTextField.setFont(new Font("SansSerif", 1, 12));

        configDescriptionLabel.setFont(new Font("SansSerif", 1, 12));
        configDescriptionLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        configDescriptionLabel.setText("Config Description:");
        configDescriptionLabel.setToolTipText("");
        configDescriptionLabel.setMaximumSize(new Dimension(120, 46));
        configDescriptionLabel.setMinimumSize(new Dimension(120, 46));
        configDescriptionLabel.setName("posNoLabel"); // NOI18N
        configDescriptionLabel.setPreferredSize(new Dimension(120, 46));

        slaGroupDescriptionLabel.setFont(new Font("SansSerif", 1, 12));
        slaGroupDescriptionLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        // This label is shortened on screen in the same way as Estimated Pur Date, and its tooltip
        // holds the long form.
        slaGroupDescriptionLabel.setText("Sla Grp Description:");
        slaGroupDescriptionLabel.setToolTipText("Sla Group Description");
        slaGroupDescriptionLabel.setMaximumSize(new Dimension(120, 46));
        slaGroupDescriptionLabel.setMinimumSize(new Dimension(120, 46));
        slaGroupDescriptionLabel.setName("posNoLabel"); // NOI18N
        slaGroupDescriptionLabel.setPreferredSize(new Dimension(120, 46));

        slaGroupDescriptionTextField.setEditable(false);
        slaGroupDescriptionTextField.setFont(new Font("SansSerif", 1, 12));

        ecorathFlagLabel.setFont(new Font("SansSerif", 1, 12));
        ecorathFlagLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        ecorathFlagLabel.setText("Ecorath Flag:");
        ecorathFlagLabel.setToolTipText("");
        ecorathFlagLabel.setMaximumSize(new Dimension(120, 46));
        ecorathFlagLabel.setMinimumSize(new Dimension(120, 46));
        ecorathFlagLabel.setName("posNoLabel"); // NOI18N
        ecorathFlagLabel.setPreferredSize(new Dimension(120, 46));

        ecorathFlagTextField.setEditable(false);
        ecorathFlagTextField.setFont(new Font("SansSerif", 1, 12));

        powerTrainFlagLabel.setFont(new Font("SansSerif", 1, 12));
        powerTrainFlagLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        powerTrainFlagLabel.setText("Power Train Flag:");
        powerTrainFlagLabel.setToolTipText("");
        powerTrainFlagLabel.setMaximumSize(new Dimension(120, 46));
        powerTrainFlagLabel.setMinimumSize(new Dimension(120, 46));
        powerTrainFlagLabel.setName("posNoLabel"); // NOI18N
        powerTrainFlagLabel.setPreferredSize(new Dimension(120, 46));

        powerTrainFlagTextField.setEditable(false);
        powerTrainFlagTextField.setFont(new Font("SansSerif", 1, 12));

        triCareFlagLabel.setFont(new Font("SansSerif", 1, 12));
        triCareFlagLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        triCareFlagLabel.setText("Tri Care Flag:");
        triCareFlagLabel.setToolTipText("");
        triCareFlagLabel.setMaximumSize(new Dimension(120, 46));
        triCareFlagLabel.setMinimumSize(new Dimension(120, 46));
        triCareFlagLabel.setName("posNoLabel"); // NOI18N
        triCareFlagLabel.setPreferredSize(new Dimension(120, 46));

        triCareFlagTextField.setEditable(false);
        triCareFlagTextField.setFont(new Font("SansSerif", 1, 12));

        contractCoverageStartDateTextField.setEditable(false);
        contractCoverageStartDateTextField.setFont(new Font("SansSerif", 1, 12));

        contractCoverageStartDateLabel.setFont(new Font("SansSerif", 1, 12));
        contractCoverageStartDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        // Both contract coverage labels are shortened the same way, with the full names in their
        // tooltips.
        contractCoverageStartDateLabel.setText("Contract Cover Start:");
        contractCoverageStartDateLabel.setToolTipText("Contract Coverage Start Date");
        contractCoverageStartDateLabel.setMaximumSize(new Dimension(120, 46));
        contractCoverageStartDateLabel.setMinimumSize(new Dimension(120, 46));
        contractCoverageStartDateLabel.setName("posNoLabel"); // NOI18N
        contractCoverageStartDateLabel.setPreferredSize(new Dimension(120, 46));

        contractCoverageEndDateLabel.setFont(new Font("SansSerif", 1, 12));
        contractCoverageEndDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        contractCoverageEndDateLabel.setText("Contract Cover End:");
        contractCoverageEndDateLabel.setToolTipText("Contract Coverage End Date");
        contractCoverageEndDateLabel.setMaximumSize(new Dimension(120, 46));
        contractCoverageEndDateLabel.setMinimumSize(new Dimension(120, 46));
        contractCoverageEndDateLabel.setName("posNoLabel"); // NOI18N
        contractCoverageEndDateLabel.setPreferredSize(new Dimension(120, 46));

        contractCoverageEndDateTextField.setEditable(false);
        contractCoverageEndDateTextField.setFont(new Font("SansSerif", 1, 12));

        contractTypeLabel.setFont(new Font("SansSerif", 1, 12));
        contractTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        contractTypeLabel.setText("Contract Type:");
        contractTypeLabel.setToolTipText("");
        contractTypeLabel.setMaximumSize(new Dimension(120, 46));
        contractTypeLabel.setMinimumSize(new Dimension(120, 46));
        contractTypeLabel.setName("posNoLabel"); // NOI18N
        contractTypeLabel.setPreferredSize(new Dimension(120, 46));

        contractTypeTextField.setEditable(false);
        contractTypeTextField.setFont(new Font("SansSerif", 1, 12));

        laborCoveredLabel.setFont(new Font("SansSerif", 1, 12));
        laborCoveredLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        laborCoveredLabel.setText("Labor Covered:");
        laborCoveredLabel.setToolTipText("");
        laborCoveredLabel.setMaximumSize(new Dimension(120, 46));
        laborCoveredLabel.setMinimumSize(new Dimension(120, 46));
        laborCoveredLabel.setName("posNoLabel"); // NOI18N
        laborCoveredLabel.setPreferredSize(new Dimension(120, 46));

        laborCoveredTextField.setEditable(false);
        laborCoveredTextField.setFont(new Font("SansSerif", 1, 12));

        limitedWarrantyLabel.setFont(new Font("SansSerif", 1, 12));
        limitedWarrantyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        limitedWarrantyLabel.setText("Limited Warranty:");
        limitedWarrantyLabel.setToolTipText("");
        limitedWarrantyLabel.setMaximumSize(new Dimension(120, 46));
        limitedWarrantyLabel.setMinimumSize(new Dimension(120, 46));
        limitedWarrantyLabel.setName("posNoLabel"); // NOI18N
        limitedWarrantyLabel.setPreferredSize(new Dimension(120, 46));

        limitedWarrantyTextField.setEditable(false);
        limitedWarrantyTextField.setFont(new Font("SansSerif", 1, 12));

        partCoveredLabel.setFont(new Font("SansSerif", 1, 12));
        partCoveredLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        partCoveredLabel.setText("Part Covered:");
        partCoveredLabel.setToolTipText("");
        partCoveredLabel.setMaximumSize(new Dimension(120, 46));
        partCoveredLabel.setMinimumSize(new Dimension(120, 46));
        partCoveredLabel.setName("posNoLabel"); // NOI18N
        partCoveredLabel.setPreferredSize(new Dimension(120, 46));

        partCoveredTextField.setEditable(false);
        partCoveredTextField.setFont(new Font("SansSerif", 1, 12));

        isPersonalizedLabel.setFont(new Font("SansSerif", 1, 12));
        isPersonalizedLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        isPersonalizedLabel.setText("Is Personalized:");
        isPersonalizedLabel.setToolTipText("");
        isPersonalizedLabel.setMaximumSize(new Dimension(120, 46));
        isPersonalizedLabel.setMinimumSize(new Dimension(120, 46));
        isPersonalizedLabel.setName("posNoLabel"); // NOI18N
        isPersonalizedLabel.setPreferredSize(new Dimension(120, 46));

        isPersonalizedTextField.setEditable(false);
        isPersonalizedTextField.setFont(new Font("SansSerif", 1, 12));

        warrantyReferenceNoLabel.setFont(new Font("SansSerif", 1, 12));
        warrantyReferenceNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        // The label is shortened to "Ref" on screen, and the tooltip gives the full name.
        warrantyReferenceNoLabel.setText("Warranty Ref No:");
        warrantyReferenceNoLabel.setToolTipText("Warranty Reference No");
        warrantyReferenceNoLabel.setMaximumSize(new Dimension(120, 46));
        warrantyReferenceNoLabel.setMinimumSize(new Dimension(120, 46));
        warrantyReferenceNoLabel.setName("posNoLabel"); // NOI18N
        warrantyReferenceNoLabel.setPreferredSize(new Dimension(120, 46));

        warrantyReferenceNoTextField.setEditable(false);
        warrantyReferenceNoTextField.setFont(new Font("SansSerif", 1, 12));

        // Although its name carries "Flag", this label is paired with meIdTextField both in the
        // grid and in the reply mapping.
        meIdFlagLabel.setFont(new Font("SansSerif", 1, 12));
        meIdFlagLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        meIdFlagLabel.setText("Me ID:");
        meIdFlagLabel.setToolTipText("");
        meIdFlagLabel.setMaximumSize(new Dimension(120, 46));
        meIdFlagLabel.setMinimumSize(new Dimension(120, 46));
        meIdFlagLabel.setName("posNoLabel"); // NOI18N
        meIdFlagLabel.setPreferredSize(new Dimension(120, 46));

        meIdTextField.setEditable(false);
        meIdTextField.setFont(new Font("SansSerif", 1, 12));

        soldToNameLabel.setFont(new Font("SansSerif", 1, 12));
        soldToNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        soldToNameLabel.setText("Sold To Name:");
        soldToNameLabel.setToolTipText("");
        soldToNameLabel.setMaximumSize(new Dimension(120, 46));
        soldToNameLabel.setMinimumSize(new Dimension(120, 46));
        soldToNameLabel.setName("posNoLabel"); // NOI18N
        soldToNameLabel.setPreferredSize(new Dimension(120, 46));

        soldToNameTextField.setEditable(false);
        soldToNameTextField.setFont(new Font("SansSerif", 1, 12));

        imeiNumberLabel.setFont(new Font("SansSerif", 1, 12));
        imeiNumberLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        imeiNumberLabel.setText("Imei Number:");
        imeiNumberLabel.setToolTipText("");
        imeiNumberLabel.setMaximumSize(new Dimension(120, 46));
        imeiNumberLabel.setMinimumSize(new Dimension(120, 46));
        imeiNumberLabel.setName("posNoLabel"); // NOI18N
        imeiNumberLabel.setPreferredSize(new Dimension(120, 46));

        imeiNumberTextField.setEditable(false);
        imeiNumberTextField.setFont(new Font("SansSerif", 1, 12));

        onsiteStartDateLabel.setFont(new Font("SansSerif", 1, 12));
        onsiteStartDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        onsiteStartDateLabel.setText("Onsite Start Date:");
        onsiteStartDateLabel.setToolTipText("");
        onsiteStartDateLabel.setMaximumSize(new Dimension(120, 46));
        onsiteStartDateLabel.setMinimumSize(new Dimension(120, 46));
        onsiteStartDateLabel.setName("posNoLabel"); // NOI18N
        onsiteStartDateLabel.setPreferredSize(new Dimension(120, 46));

        onsiteStartDateTextField.setEditable(false);
        onsiteStartDateTextField.setFont(new Font("SansSerif", 1, 12));

        onsiteEndDateLabel.setFont(new Font("SansSerif", 1, 12));
        onsiteEndDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        onsiteEndDateLabel.setText("Onsite End Date:");
        onsiteEndDateLabel.setToolTipText("");
        onsiteEndDateLabel.setMaximumSize(new Dimension(120, 46));
        onsiteEndDateLabel.setMinimumSize(new Dimension(120, 46));
        onsiteEndDateLabel.setName("posNoLabel"); // NOI18N
        onsiteEndDateLabel.setPreferredSize(new Dimension(120, 46));

        onsiteEndDateTextField.setEditable(false);
        onsiteEndDateTextField.setFont(new Font("SansSerif", 1, 12));

        csCodeLabel.setFont(new Font("SansSerif", 1, 12));
        csCodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        csCodeLabel.setText("Cs Code:");
        csCodeLabel.setToolTipText("");
        csCodeLabel.setMaximumSize(new Dimension(120, 46));
        csCodeLabel.setMinimumSize(new Dimension(120, 46));
        csCodeLabel.setName("posNoLabel"); // NOI18N
        csCodeLabel.setPreferredSize(new Dimension(120, 46));

        csCodeTextField.setEditable(false);
        csCodeTextField.setFont(new Font("SansSerif", 1, 12));

        csTypeLabel.setFont(new Font("SansSerif", 1, 12));
        csTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        csTypeLabel.setText("CsType:");
        csTypeLabel.setToolTipText("");
        csTypeLabel.setMaximumSize(new Dimension(120, 46));
        csTypeLabel.setMinimumSize(new Dimension(120, 46));
        csTypeLabel.setName("posNoLabel"); // NOI18N
        csTypeLabel.setPreferredSize(new Dimension(120, 46));

        csTypeTextField.setEditable(false);
        csTypeTextField.setFont(new Font("SansSerif", 1, 12));

        csNotesTextField.setEditable(false);
        csNotesTextField.setFont(new Font("SansSerif", 1, 12));

        csNotesLabel.setFont(new Font("SansSerif", 1, 12));
        csNotesLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        csNotesLabel.setText("Cs Notes:");
        csNotesLabel.setToolTipText("");
        csNotesLabel.setMaximumSize(new Dimension(120, 46));
        csNotesLabel.setMinimumSize(new Dimension(120, 46));
        csNotesLabel.setName("posNoLabel"); // NOI18N
        csNotesLabel.setPreferredSize(new Dimension(120, 46));

        notesLabel.setFont(new Font("SansSerif", 1, 12));
        notesLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        notesLabel.setText("Notes:");
        notesLabel.setToolTipText("");
        notesLabel.setMaximumSize(new Dimension(120, 46));
        notesLabel.setMinimumSize(new Dimension(120, 46));
        notesLabel.setName("posNoLabel"); // NOI18N
        notesLabel.setPreferredSize(new Dimension(120, 46));

        notesTextField.setEditable(false);
        notesTextField.setFont(new Font("SansSerif", 1, 12));

        // Each result row pairs a 150 px label with a field that stretches from 220 px, with 18 px
        // between the two columns and 16 px on the right.
        GroupLayout returnMsgPanelLayout = new GroupLayout(returnMsgPanel);
        // Worked height: 17 result rows of 23 px with 2 px between them take 17×23 + 16×2 = 423 px
        // below the dual label. In the right column, Limited Warranty is followed by a fixed 77 px
        // gap, which equals three rows and four gaps (3×23 + 4×2 = 69 + 8). Me ID therefore lands
        // on the Image URL row, while Part Covered, Warranty Ref No and Is Personalized fill the
        // three rows in between through the left column's groups.
        returnMsgPanel.setLayout(returnMsgPanelLayout);
        // Rows are placed in two ways here. Most are single sequences of label, field, 18 px gap,
        // label and field, but the right-column labels from Contract Cover Start down to Notes
        // share one parallel group and their fields share another. The columns line up only
        // because both ways use the same 150 px labels, 220 px fields and 18 px middle gap, so
        // changing one of these in one place shifts that column against the rest. Some rows start
        // with 10 px and others with the container gap.
        returnMsgPanelLayout.setHorizontalGroup(
            returnMsgPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(purchaseCountryLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(purchaseCountryTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(warrantyReferenceNoLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(warrantyReferenceNoTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addGap(16, 16, 16))
            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(globalWarrantyLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(globalWarrantyTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(partCoveredLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(partCoveredTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addGap(16, 16, 16))
            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(registrationDateLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(registrationDateTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(isPersonalizedLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(isPersonalizedTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addGap(16, 16, 16))
            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(powerTrainFlagLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(powerTrainFlagTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(onsiteStartDateLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(onsiteStartDateTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addGap(16, 16, 16))
            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(ecorathFlagLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(ecorathFlagTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(imeiNumberLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(imeiNumberTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addGap(16, 16, 16))
            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(slaGroupDescriptionLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(slaGroupDescriptionTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(csNotesLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(csNotesTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addGap(16, 16, 16))
            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(configDescriptionLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(configDescriptionTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(csTypeLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(csTypeTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addGap(16, 16, 16))
            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(productDescriptionLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(productDescriptionTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(csCodeLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(csCodeTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addGap(16, 16, 16))
            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(manualURLLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(manualURLTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(onsiteEndDateLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(onsiteEndDateTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addGap(16, 16, 16))
            .addComponent(dualLabel5, GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(returnMsgPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addGroup(Alignment.TRAILING, returnMsgPanelLayout.createSequentialGroup()
                                .addComponent(coverageStartDateLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(coverageStartDateTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE))
                            .addGroup(Alignment.TRAILING, returnMsgPanelLayout.createSequentialGroup()
                                .addComponent(warrantyStatesLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(warrantyStatesTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE))
                            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                                .addComponent(coverageEndDateLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(coverageEndDateTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE))
                            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                                .addComponent(daysRemainingLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(daysRemainingTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE))
                            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                                .addComponent(triCareFlagLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(triCareFlagTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE))
                            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                                .addComponent(estimatedPurchaseDateLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(estimatedPurchaseDateTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE))
                            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                                .addComponent(imageURLLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(imageURLTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)))
                        .addGap(18, 18, 18)
                        .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(contractCoverageEndDateLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(contractCoverageStartDateLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(contractTypeLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(laborCoveredLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(limitedWarrantyLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(meIdFlagLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(notesLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(returnMsgPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(explodedViewURLLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(explodedViewURLTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                        .addGap(18, 18, 18)
                        .addComponent(soldToNameLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(soldToNameTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(notesTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(meIdTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(limitedWarrantyTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(laborCoveredTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(contractTypeTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(contractCoverageEndDateTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(contractCoverageStartDateTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE))
                .addGap(16, 16, 16))
        );
        // Result rows are 23 px with 2 px between them. The trailing gap of -1 means the default
        // size, which can grow to absorb extra height.
        returnMsgPanelLayout.setVerticalGroup(
            returnMsgPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                .addComponent(dualLabel5)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(warrantyStatesTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(warrantyStatesLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(contractCoverageStartDateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(contractCoverageStartDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(returnMsgPanelLayout.createSequentialGroup()
                        .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(coverageStartDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(coverageStartDateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(coverageEndDateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(coverageEndDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(contractTypeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(contractTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(daysRemainingTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(daysRemainingLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(laborCoveredTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(laborCoveredLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.CENTER)
                        .addComponent(contractCoverageEndDateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(contractCoverageEndDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(returnMsgPanelLayout.createSequentialGroup()
                        .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(estimatedPurchaseDateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(estimatedPurchaseDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(globalWarrantyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(globalWarrantyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(partCoveredTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(partCoveredLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(purchaseCountryTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purchaseCountryLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(warrantyReferenceNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(warrantyReferenceNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(registrationDateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(registrationDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(isPersonalizedTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(isPersonalizedLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(imageURLTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(imageURLLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(returnMsgPanelLayout.createSequentialGroup()
                        .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(limitedWarrantyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(limitedWarrantyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(77, 77, 77)
                        .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(meIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(meIdFlagLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(soldToNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(soldToNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(explodedViewURLTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(explodedViewURLLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(manualURLTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(manualURLLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.CENTER)
                        .addComponent(onsiteEndDateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(onsiteEndDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(productDescriptionLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(productDescriptionTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(csCodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(csCodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(configDescriptionTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(configDescriptionLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(csTypeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(csTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(slaGroupDescriptionTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(slaGroupDescriptionLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(csNotesTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(csNotesLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(ecorathFlagTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ecorathFlagLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(imeiNumberTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(imeiNumberLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(powerTrainFlagTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(powerTrainFlagLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(onsiteStartDateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(onsiteStartDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(triCareFlagTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(triCareFlagLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(notesTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(notesLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(-1, Short.MAX_VALUE))
        );

        // The button panel gets the same raised etched border as the result panel above it.
        buttonPanel.setBorder(BorderFactory.createEtchedBorder(0));
        buttonPanel.setName("upperPanel"); // NOI18N

        // dualLabel3 is named "dualLabel1", the same name given to dualLabel5, and it sits above
        // the button row.
        dualLabel3.setName("dualLabel1"); // NOI18N

        // The fixed 100x23 size is overridden in the button layout, which gives Check Warranty 125
        // px.
        checkWarrantyButton.setFont(new Font("SansSerif", 1, 12));
        checkWarrantyButton.setText("Check Warranty");
        checkWarrantyButton.setToolTipText("Check Warranty");
        checkWarrantyButton.setMaximumSize(new Dimension(100, 23));
        checkWarrantyButton.setMinimumSize(new Dimension(100, 23));
        checkWarrantyButton.setPreferredSize(new Dimension(100, 23));
        // Each button uses an anonymous listener that calls a one-line handler, which in turn
        // calls the do… method that does the work. The check, sales and exit paths all run on the
        // event thread.
        checkWarrantyButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkWarrantyButtonActionPerformed(evt);
            }
        });

        // Exit's fixed 80x23 matches the 80 px width the button layout gives it, so unlike the
        // other buttons its own width is not replaced.
        exitButton.setFont(new Font("SansSerif", 1, 12));
        exitButton.setText("Exit");
        exitButton.setMaximumSize(new Dimension(80, 23));
        exitButton.setMinimumSize(new Dimension(80, 23));
        exitButton.setPreferredSize(new Dimension(80, 23));
        exitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        dualLabel4.setName("dualLabel2"); // NOI18N

        // The 100 px width set here is replaced by 151 px in the button layout. The same happens
        // for Install Base Sales.
        concurrentSalesButton.setFont(new Font("SansSerif", 1, 12));
        concurrentSalesButton.setText("Concurrent Sales");
        concurrentSalesButton.setToolTipText("");
        concurrentSalesButton.setMaximumSize(new Dimension(100, 23));
        concurrentSalesButton.setMinimumSize(new Dimension(100, 23));
        concurrentSalesButton.setPreferredSize(new Dimension(100, 23));
        concurrentSalesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                concurrentSalesButtonActionPerformed(evt);
            }
        });

        // Install Base Sales is set up exactly like Concurrent Sales, and its handler differs only
        // in the purchaseMode letter it stores.
        installBaseSalesButton.setFont(new Font("SansSerif", 1, 12));
        installBaseSalesButton.setText("Install Base Sales");
        installBaseSalesButton.setToolTipText("");
        installBaseSalesButton.setMaximumSize(new Dimension(100, 23));
        installBaseSalesButton.setMinimumSize(new Dimension(100, 23));
        installBaseSalesButton.setPreferredSize(new Dimension(100, 23));
        installBaseSalesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                installBaseSalesButtonActionPerformed(evt);
            }
        });

        // The Report button gets its listener like the others, even though postInit hides it
        // before the dialog is shown.
        reportButton.setFont(new Font("SansSerif", 1, 12));
        reportButton.setText("Report");
        reportButton.setToolTipText("Report");
        reportButton.setMaximumSize(new Dimension(100, 23));
        reportButton.setMinimumSize(new Dimension(100, 23));
        reportButton.setPreferredSize(new Dimension(100, 23));
        reportButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                reportButtonActionPerformed(evt);
            }
        });

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        // Worked width: 126 + 125 + 125 + 151 + 151 + 80 = 758 px of fixed gap and buttons, plus
        // four related gaps and a container gap. GroupLayout leaves invisible components out by
        // default, so once postInit hides the Report button, its 125 px slot and one related gap
        // drop out of that sum.
        buttonPanel.setLayout(buttonPanelLayout);
        // The buttons are right-aligned in a row after a fixed 126 px lead-in. The dual labels
        // span the full 792 px width above and below.
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addGap(126, 126, 126)
                .addComponent(reportButton, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(checkWarrantyButton, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(concurrentSalesButton, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(installBaseSalesButton, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // All buttons share one 23 px centred row, between the two dual labels.
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addGroup(buttonPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(checkWarrantyButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(concurrentSalesButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(installBaseSalesButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(reportButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        // lowerPanel stacks the result panel over the button panel, with a fixed 2 px gap between
        // them.
        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        // Both sub-panels stretch to the full width of the lower panel.
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(buttonPanel, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(returnMsgPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The result panel takes all the spare height, while the button panel stays at its
        // preferred height at the bottom.
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, lowerPanelLayout.createSequentialGroup()
                .addComponent(returnMsgPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        verticalSplitPane.setBottomComponent(lowerPanel);

        // mainPanel holds only the split pane, with zero gaps on the left, the right and the top.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane)
                .addGap(0, 0, 0))
        );
        // The split pane starts at 610 px high and grows with the dialog.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane, GroupLayout.DEFAULT_SIZE, 610, Short.MAX_VALUE))
        );

        // The content pane holds mainPanel alone, stretched in both directions.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the dialog from the preferred sizes set above. No explicit window size is set
        // anywhere.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Reached only because the default close operation is DO_NOTHING_ON_CLOSE.
     */
    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // Without this call the close box would do nothing at all, because DO_NOTHING_ON_CLOSE
        // turns off the window's own hiding.
        doformWindowClosingActionPerformed();
    }//GEN-LAST:event_formWindowClosing

    private void exitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
        // Exit leads to the same cancel path as the close box. No check runs and no field is
        // cleared first, so inputs and results stay readable after Exit.
        doformWindowClosingActionPerformed();
    }//GEN-LAST:event_exitButtonActionPerformed

    /**
     * Runs on the event thread, so the service call blocks the dialog until it returns.
     */
    private void checkWarrantyButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_checkWarrantyButtonActionPerformed
        // The ActionEvent is not passed on, because the work method reads everything it needs from
        // the fields.
        doCheckWarrantyButtonActionPerformed();
    }//GEN-LAST:event_checkWarrantyButtonActionPerformed

    /**
     * No handler body, so pressing this button has no effect.
     */
    private void reportButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_reportButtonActionPerformed
    }//GEN-LAST:event_reportButtonActionPerformed

    private void concurrentSalesButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_concurrentSalesButtonActionPerformed
        // The event is dropped here. purchaseMode and cancelled are written in the method called
        // on this line.
        doConcurrentSalesButtonActionPerformed();
    }//GEN-LAST:event_concurrentSalesButtonActionPerformed

    /**
     * A sales choice is the only path that clears cancelled before closing.
     */
    private void doConcurrentSalesButtonActionPerformed() {
        // "C" is returned for the Concurrent Sales button. The caller sees it only together with
        // cancelled == false.
        purchaseMode = "C";
        // Cleared before dispose, so the caller, whose modal setVisible call returns once the
        // dialog is disposed, already sees false.
        cancelled = false;
        // The qualified this refers to the dialog itself. Disposing it releases the window and
        // ends the modal wait in the caller.
        PosRAEWarrantyDialog.this.dispose();
    }

    private void installBaseSalesButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_installBaseSalesButtonActionPerformed
        doInstallBaseSalesButtonActionPerformed();
    }//GEN-LAST:event_installBaseSalesButtonActionPerformed

    /**
     * Mirrors the concurrent handler. The two differ only in the letter stored in purchaseMode.
     */
    private void doInstallBaseSalesButtonActionPerformed() {
        // "I" is returned for the Install Base Sales button. This and "C" are the only non-empty
        // values purchaseMode can take.
        purchaseMode = "I";
        // Set before dispose, for the same reason as in the concurrent handler.
        cancelled = false;
        PosRAEWarrantyDialog.this.dispose();
    }

    
    /**
     * Both the Exit button and the window close box end here, so either one reports a cancel.
     * purchaseMode is left untouched.
     */
    private void doformWindowClosingActionPerformed() {
        // Set explicitly even though the flag starts true, so this path reports a cancel no matter
        // what was written before.
        cancelled = true;
        // This is the same dispose step as on the sales paths, and the fields stay readable
        // afterwards.
        PosRAEWarrantyDialog.this.dispose();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JLabel alternateDeviceIdLabel;
    /**
     * The components are public, so other classes can read or change them directly, not only
     * through the getters.
     */
    public JTextField alternateDeviceIdTextField;
    public JPanel buttonPanel;
    /**
     * Pressing this button is the only way a warranty request is sent.
     */
    public JButton checkWarrantyButton;
    /**
     * Its handler stores "C" in purchaseMode, clears cancelled and disposes the dialog.
     */
    public JButton concurrentSalesButton;
    public JLabel configDescriptionLabel;
    public JTextField configDescriptionTextField;
    public JLabel contractCoverageEndDateLabel;
    public JTextField contractCoverageEndDateTextField;
    public JLabel contractCoverageStartDateLabel;
    public JTextField contractCoverageStartDateTextField;
    public JLabel contractTypeLabel;
    public JTextField contractTypeTextField;
    public JLabel coverageEndDateLabel;
    /**
     * Filled from coverageEndDate on an "OK" reply and read back by getCoverageEndDate.
     */
    public JTextField coverageEndDateTextField;
    public JLabel coverageStartDateLabel;
    public JTextField coverageStartDateTextField;
    public JLabel csCodeLabel;
    public JTextField csCodeTextField;
    public JLabel csNotesLabel;
    public JTextField csNotesTextField;
    public JLabel csTypeLabel;
    public JTextField csTypeTextField;
    public JLabel daysRemainingLabel;
    public JTextField daysRemainingTextField;
    /**
     * dualLabel3 and dualLabel4 frame the button row above and below, each with a preferred width
     * of 792 px. Neither is given text.
     */
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    /**
     * The top item of the result panel. It is named "dualLabel1", like dualLabel3.
     */
    public JLabel dualLabel5;
    public JLabel ecorathFlagLabel;
    public JTextField ecorathFlagTextField;
    public JLabel estimatedPurchaseDateLabel;
    public JTextField estimatedPurchaseDateTextField;
    /**
     * Leads to the cancel path shared with the window close box.
     */
    public JButton exitButton;
    public JLabel explodedViewURLLabel;
    public JTextField explodedViewURLTextField;
    public JLabel globalWarrantyLabel;
    public JTextField globalWarrantyTextField;
    public JLabel imageURLLabel;
    public JTextField imageURLTextField;
    public JLabel imeiNumberLabel;
    public JTextField imeiNumberTextField;
    /**
     * Its handler stores "I" in purchaseMode, clears cancelled and disposes the dialog.
     */
    public JButton installBaseSalesButton;
    public JLabel isPersonalizedLabel;
    public JTextField isPersonalizedTextField;
    public JLabel laborCoveredLabel;
    public JTextField laborCoveredTextField;
    public JLabel limitedWarrantyLabel;
    public JTextField limitedWarrantyTextField;
    /**
     * Named "middlePanel", it is the bottom component of the split and holds the result and button
     * panels.
     */
    public JPanel lowerPanel;
    public JPanel mainPanel;
    public JLabel manualURLLabel;
    public JTextField manualURLTextField;
    /**
     * This label is paired with meIdTextField in the result grid.
     */
    public JLabel meIdFlagLabel;
    public JTextField meIdTextField;
    public JLabel notesLabel;
    public JTextField notesTextField;
    public JLabel onsiteEndDateLabel;
    public JTextField onsiteEndDateTextField;
    public JLabel onsiteStartDateLabel;
    public JTextField onsiteStartDateTextField;
    public JLabel partCoveredLabel;
    public JTextField partCoveredTextField;
    public JLabel partNumberLabel;
    /**
     * Input sent as partNumber and read back by getPartNumber.
     */
    public JTextField partNumberTextField;
    public JLabel powerTrainFlagLabel;
    public JTextField powerTrainFlagTextField;
    public JLabel productDescriptionLabel;
    /**
     * Filled from productDescription on an "OK" reply and read back by getProductDescription.
     */
    public JTextField productDescriptionTextField;
    public JLabel purchaseCountryLabel;
    public JTextField purchaseCountryTextField;
    public JLabel registrationDateLabel;
    public JTextField registrationDateTextField;
    /**
     * Hidden in postInit, so GroupLayout leaves it and its gap out of the button row.
     */
    public JButton reportButton;
    /**
     * Named "upperPanel" even though it sits inside lowerPanel, above the button panel.
     */
    public JPanel returnMsgPanel;
    public JLabel serialNoLabel;
    /**
     * Input sent as serialNumber and read back by getSerialNumber.
     */
    public JTextField serialNoTextField;
    public JLabel slaGroupDescriptionLabel;
    public JTextField slaGroupDescriptionTextField;
    public JLabel soldToNameLabel;
    public JTextField soldToNameTextField;
    public JLabel triCareFlagLabel;
    public JTextField triCareFlagTextField;
    /**
     * Only the inner input panel and its scroll pane are private.
     */
    private JPanel upperJPanel;
    /**
     * Shows upperJPanel as its view and gets a preferred size of 800x120 from upperPanelLayout.
     */
    private JScrollPane upperJScrollPane;
    /**
     * The top component of the split. Its name is not set here, unlike the two panels named
     * "upperPanel".
     */
    public JPanel upperPanel;
    /**
     * Passed to customizeSplitPane in postInit, which is one reason initComponents must run before
     * postInit.
     */
    public JSplitPane verticalSplitPane;
    public JLabel warrantyReferenceNoLabel;
    public JTextField warrantyReferenceNoTextField;
    public JLabel warrantyStatesLabel;
    /**
     * Filled from the reply's warrantyStatus, beside the label that reads "Warranty Status:".
     */
    public JTextField warrantyStatesTextField;
    // End of variables declaration//GEN-END:variables

}
