/*
 * Shows a modal dialog that sends a cancel-order request through the shared client held in
 * EpbPosRAE.epbGsx and then displays what the service returns. The constructor runs preInit,
 * initComponents and postInit in that order, because the title, UI properties and split-pane setup
 * all need the home variable filled and the components already built. The upper panel holds
 * read-only request fields and a return date, and the lower panel holds read-only result fields
 * and two buttons. The dialog can close by a successful cancel, by Exit or by the window's close
 * box. Each of these sets the cancelled, isSuccess and msg state that the three getters report
 * afterwards.
 */
package com.solrolin.app.posn.ui;

import com.bririren.epb_gsx.CancelAeOrder;
import com.bririren.epb_gsx.CancelAeOrderReturn;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.app.posn.util.EpbPosRAE;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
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
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import org.jdesktop.swingx.JXDatePicker;

/**
 * A modal JDialog that also implements EpbApplication, so it can pass its own getAppCode value
 * into the framework's title, message and home-variable helpers.
 */
public class PosRAECancelOrderDialog extends javax.swing.JDialog  implements EpbApplication  {
           @Override
           public String getAppCode() {
               // Returns the simple name of the POSN class, not of this dialog, so the title
               // lookup and the message lookup in doCancelRAEOrderButtonActionPerformed are keyed
               // under POSN's code.
               return POSN.class.getSimpleName();
} @Override
   public void setParameters(Map<String, Object> map) {
       throw new UnsupportedOperationException("Not supported yet.");
} @Override
   public void overWriteApplicationHomeVariable(ApplicationHomeVariable ahv) {
       throw new UnsupportedOperationException("Not supported yet.");
} @Override
   public Container getApplicationView() {
                 throw new UnsupportedOperationException("Not supported yet.");
} 
   @Override
   public Map<String, Object> getOutputs() {
                 throw new UnsupportedOperationException("Not supported yet.");
             }


    /**
     * Pre initialization tasks, invoked before {@link #initComponents} is
     * called. This method initializes the {@link #applicationHomeVariable}.
     *
     *
     * @param applicationHomeVariable ValueObjectBean that contains additional
     * configuration of the dialog.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // Any failure here is logged and shown but not rethrown, so construction still goes on to
        // initComponents and postInit with whatever the home variable holds at that point.
        try {
            // When no home variable is passed, the dialog's own instance is filled from the
            // session values in EpbSharedObjects (org, location, charset, user) together with this
            // dialog's app code.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable,
                        EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                // Copies into the existing final field rather than keeping the caller's object.
                // Later changes the caller makes to its own bean therefore do not reach this
                // dialog, assuming copyContent copies values.
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);

                // Set after the copy so that the copied home app code is always replaced by POSN's
                // code, whatever the caller put there.
                this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
            }
        } catch (Throwable t) {
            // The log level comes from the global setting, so how loudly this failure is recorded
            // depends on configuration. The throwable is still passed in full.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Post initialization tasks, invoked after {@link #initComponents} is
     * called. This method sets the title, applies UI properties and provides
     * script generation function.
     */
    private void postInit() {
        try {
            // Reads the home variable, so it depends on preInit having run first in the
            // constructor.
            EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
            
            setupListeners();
            
            customizeUI();
            
            // Applies the stored UI properties for the home user to the components created by
            // initComponents. Calling it earlier would find no components to style.
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
            
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
             // Needs verticalSplitPane, which is only non-null after initComponents. Running
             // postInit before initComponents would hand this call a null pane.
             EpbApplicationUtility.customizeSplitPane(verticalSplitPane);
        } catch (Throwable t) {
            // As in preInit, a failure is logged and shown. The dialog still appears, with only
            // the steps that ran before the failure applied.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void customizeUI() {
        
    }

    private void setupListeners() {
        
    }

    /**
     * Builds the request from the upper fields and the date picker, then calls the service. If
     * msgId is "OK", it fills the result fields, shows a success message, clears cancelled and
     * disposes the dialog. On any other msgId it keeps the service's message and leaves the dialog
     * open, so the user can retry or press Exit. If anything throws, it marks the dialog cancelled
     * and also leaves it open.
     */
    private void doCancelRAEOrderButtonActionPerformed() {
        try {
            // Uses the configured GSX date format when it is neither null nor empty, and otherwise
            // falls back to "yy-MM-dd", which gives a two-digit year, month and day joined by
            // dashes. A new formatter is made on each call, so no formatter instance is shared
            // between clicks.
            SimpleDateFormat sdf = ( ( EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat != null ) && ( EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat.length() != 0 ) ) ? new SimpleDateFormat( EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat ) : new SimpleDateFormat( "yy-MM-dd" );
            CancelAeOrder cancelAeOrder = new CancelAeOrder();
            // The four request strings come straight from fields that initComponents makes
            // non-editable. Nothing in this file sets their text, so it has to be put into the
            // public fields before the button is pressed. An untouched field sends an empty string
            // rather than null.
            cancelAeOrder.purchaseOrder = this.purchaseOrderTextField.getText();
            cancelAeOrder.serialNumber = this.serialNoTextField.getText();
            cancelAeOrder.alternateDeviceId = this.alternateDeviceIdTextField.getText();
            cancelAeOrder.secondarySerialNumber = this.secondarySerialNumberTextField.getText();
            // If the picker holds no date, formatting fails at this point and control goes to the
            // catch block. The service is then never called and cancelled is set to true.
            cancelAeOrder.returnDate = sdf.format(this.returnDateDatePicker.getDate());
            // The client is created lazily on first use and kept in a static field of EpbPosRAE.
            // Later dialogs reuse it instead of initialising it again.
            if ( EpbPosRAE.epbGsx == null ) {
                EpbPosRAE.epbGsxInit();
            }
            CancelAeOrderReturn cacelAeOrderReturn = EpbPosRAE.epbGsx.cancelAEOrder( cancelAeOrder );
            // Putting the constant first means a null msgId is treated as a failure, just like any
            // value other than "OK", and does not throw.
            if ( !"OK".equals( cacelAeOrderReturn.msgId  ) ) {
                // Stores the failure text for getErrorMsg, shows it with its msgId and returns.
                // The cancelled and isSuccess flags stay as they were, which is true and false on
                // a first attempt.
                msg = cacelAeOrderReturn.msg;
                EpbSimpleMessenger.showSimpleMessage(cacelAeOrderReturn.msg,cacelAeOrderReturn.msgId);
                return;
            }
            // The success flag is set, and any failure text left from an earlier attempt in the
            // same dialog is cleared, before the fields are filled.
            isSuccess = true;
            msg = "";
            // From here each returned string goes into its own read-only field. setText with null
            // leaves the field empty, so a missing value shows as a blank field.
            this.operationIdTextField.setText( cacelAeOrderReturn.operationId);
            this.agreementNumberTextField.setText( cacelAeOrderReturn.agreementNumber);
            // The returned part number goes into partNumberTextField, which sits in the upper
            // request panel rather than in the results panel.
            this.partNumberTextField.setText( cacelAeOrderReturn.partNumber);
            this.partTypeTextField.setText( cacelAeOrderReturn.partType);
            this.quantityTextField.setText( cacelAeOrderReturn.quantity);
            this.currencyTextField.setText( cacelAeOrderReturn.currency);
            this.totalCreditForOrderTextField.setText( cacelAeOrderReturn.totalCreditForOrder);
            // The numeric result fields are checked for null before toString, so a missing number
            // gives an empty field instead of a NullPointerException that would send the whole
            // success path to the catch block.
            this.totalCreditForOrderNumTextField.setText( cacelAeOrderReturn.totalCreditForOrderNum == null?null:cacelAeOrderReturn.totalCreditForOrderNum.toString());
            this.taxTextField.setText( cacelAeOrderReturn.tax);
            this.taxNumTextField.setText( cacelAeOrderReturn.taxNum == null?null:cacelAeOrderReturn.taxNum.toString());
            this.creditResellerTextField.setText( cacelAeOrderReturn.creditReseller);
            this.creditResellerNumTextField.setText( cacelAeOrderReturn.creditResellerNum == null?null:cacelAeOrderReturn.creditResellerNum.toString());
            this.poNumberTextField.setText( cacelAeOrderReturn.poNumber);
            // Looks up the success text using the home charset, the home app code (POSN's, set in
            // preInit), this class's simple name and the id "MSG_ID_1". The same text held in the
            // MSG_ID_1 constant is passed as the default.
            EpMsg epm = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosRAECancelOrderDialog.class.getSimpleName(), "MSG_ID_1", "Cancel Order successful", null);
            EpbSimpleMessenger.showSimpleMessage(epm.getMsg(), epm.getMsgTitle());
            // Only this path ever sets cancelled to false. Disposing closes the modal dialog, but
            // the filled result fields stay readable through their public references.
            cancelled = false;
            this.dispose();
        } catch (Throwable ex) {
            // Covers failures from the date format, client setup, the service call, the field
            // updates and the message lookup. If the failure happens after isSuccess was set, for
            // example in the lookup, isSuccess stays true and cancelled becomes true, and the
            // dialog stays open.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            this.cancelled = true;
            
        }
    }

    /**
     * Closes without cancelling and marks the outcome as not successful and cancelled. msg is left
     * unchanged, so after a failed attempt followed by Exit, getErrorMsg still returns the last
     * failure text from the service.
     */
    private void doExitButtonActionPerformed() {
        try {
            isSuccess = false;
            cancelled = true;
            this.dispose();
        } catch (Throwable t) {
            // Only the dispose call can reasonably throw inside this block. A failure there is
            // logged and shown, and the two flags have already been set before it.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }


    /**
     * Reached from the window listener, because initComponents sets DO_NOTHING_ON_CLOSE. It marks
     * the dialog cancelled but leaves isSuccess and msg as they are, unlike Exit, which also sets
     * isSuccess to false.
     */
    private void doformWindowClosingActionPerformed() {
        this.cancelled = true;
        this.dispose();
    }

    /**
     * Final, so it is created once and then filled in place by preInit. postInit reads it for the
     * title and the UI properties, and the success path reads its charset and app code for the
     * message lookup.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();


       /**
        * Starts as true, so any way of closing other than a confirmed "OK" result reports the
        * dialog as cancelled.
        */
       private boolean cancelled  = true;
       /**
        * Becomes true only after the service answers "OK". Exit resets it to false.
        */
       private boolean isSuccess  = false;
       /**
        * Holds the service's failure message after a non-"OK" answer and is cleared to "" on
        * success. It is never set from an exception.
        */
       private String msg  = "";
       /**
        * The same text that the success-message lookup passes as its default.
        */
       public static final  String MSG_ID_1  = "Cancel Order successful";

    /**
     * True unless the cancel completed with "OK" and no later step threw. A modal caller sees this
     * value once setVisible returns.
     */
    public boolean isCancelled() {
        return cancelled;
}public boolean isSuccess() {
        // True once an "OK" answer has been received, unless Exit was pressed afterwards.
        return isSuccess;
}public String getErrorMsg() {
        // Returns the last failure message from the service, or "" if there has been no failure or
        // the last attempt succeeded.
        return msg;
}

    /**
     * All components except the upper inner panel and its scroll pane are public. Public access is
     * the only way code outside this class can put request values into the non-editable input
     * fields or read the result fields.
     */
    public JLabel agreementNumberLabel;
    public JTextField agreementNumberTextField;
    public JLabel alternateDeviceIdLabel;
    public JTextField alternateDeviceIdTextField;
    public JPanel buttonPanel;
    public JButton cancelOrderButton;
    public JLabel creditResellerLabel;
    public JLabel creditResellerNumLabel;
    public JTextField creditResellerNumTextField;
    public JTextField creditResellerTextField;
    public JLabel currencyLabel;
    public JTextField currencyTextField;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JLabel dualLabel5;
    public JButton exitButton;
    public JPanel lowerPanel;
    public JPanel mainPanel;
    public JLabel operationIdLabel;
    public JTextField operationIdTextField;
    public JLabel partNumberLabel;
    public JTextField partNumberTextField;
    public JLabel partTypeLabel;
    public JTextField partTypeTextField;
    public JLabel poNumberLabel;
    public JTextField poNumberTextField;
    public JLabel purchaseOrderLabel;
    public JTextField purchaseOrderTextField;
    public JLabel quantityLabel;
    public JTextField quantityTextField;
    public JLabel rPartNumberLabel;
    public JTextField rPartNumberTextField;
    /**
     * Set to non-editable in initComponents. Its date value is what gets formatted into the
     * request's return date.
     */
    public JXDatePicker returnDateDatePicker;
    public JLabel returnDateLabel;
    public JPanel returnMsgPanel;
    public JLabel secondarySerialNumberLabel;
    public JTextField secondarySerialNumberTextField;
    public JLabel serialNoLabel;
    public JTextField serialNoTextField;
    public JLabel taxLabel;
    public JLabel taxNumLabel;
    public JTextField taxNumTextField;
    public JTextField taxTextField;
    public JLabel totalCreditForOrderLabel;
    public JLabel totalCreditForOrderNumLabel;
    public JTextField totalCreditForOrderNumTextField;
    public JTextField totalCreditForOrderTextField;
    private JPanel upperJPanel;
    private JScrollPane upperJScrollPane;
    public JPanel upperPanel;
    public JSplitPane verticalSplitPane;


    /**
     * Creates new form PosRAECancelOrderDialog.
     *
     * @param applicationHomeVariable ApplicationHomeVariable that contain
     * additional configuration of the dialog.
     */
    public PosRAECancelOrderDialog(ApplicationHomeVariable applicationHomeVariable) {
        // Passing true makes the dialog modal, so a caller that shows it blocks until one of the
        // three close paths calls dispose.
        super(EpbSharedObjects.getShellFrame(), true);
        // Must come first, because postInit and the later message lookup read the home variable
        // that this call fills.
        this.preInit(applicationHomeVariable);
        this.initComponents();
        // Must come after initComponents, because it works on the split pane and the components
        // built there.
        this.postInit();

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component is created before any of them is configured or laid out, so the layouts
        // below can refer to any of them.
        mainPanel = new JPanel();
        verticalSplitPane = new JSplitPane();
        upperPanel = new JPanel();
        upperJScrollPane = new JScrollPane();
        upperJPanel = new JPanel();
        serialNoLabel = new JLabel();
        serialNoTextField = new JTextField();
        partNumberLabel = new JLabel();
        partNumberTextField = new JTextField();
        alternateDeviceIdTextField = new JTextField();
        alternateDeviceIdLabel = new JLabel();
        purchaseOrderLabel = new JLabel();
        purchaseOrderTextField = new JTextField();
        returnDateLabel = new JLabel();
        returnDateDatePicker = new JXDatePicker();
        secondarySerialNumberLabel = new JLabel();
        secondarySerialNumberTextField = new JTextField();
        lowerPanel = new JPanel();
        returnMsgPanel = new JPanel();
        dualLabel5 = new JLabel();
        operationIdLabel = new JLabel();
        operationIdTextField = new JTextField();
        agreementNumberTextField = new JTextField();
        agreementNumberLabel = new JLabel();
        quantityLabel = new JLabel();
        quantityTextField = new JTextField();
        currencyLabel = new JLabel();
        currencyTextField = new JTextField();
        creditResellerLabel = new JLabel();
        creditResellerTextField = new JTextField();
        creditResellerNumLabel = new JLabel();
        creditResellerNumTextField = new JTextField();
        totalCreditForOrderLabel = new JLabel();
        totalCreditForOrderTextField = new JTextField();
        totalCreditForOrderNumLabel = new JLabel();
        totalCreditForOrderNumTextField = new JTextField();
        taxTextField = new JTextField();
        taxLabel = new JLabel();
        taxNumLabel = new JLabel();
        taxNumTextField = new JTextField();
        rPartNumberLabel = new JLabel();
        rPartNumberTextField = new JTextField();
        partTypeLabel = new JLabel();
        partTypeTextField = new JTextField();
        poNumberTextField = new JTextField();
        poNumberLabel = new JLabel();
        buttonPanel = new JPanel();
        dualLabel3 = new JLabel();
        cancelOrderButton = new JButton();
        exitButton = new JButton();
        dualLabel4 = new JLabel();

        // The close box does nothing by itself. The window listener below routes it to
        // doformWindowClosingActionPerformed, which sets cancelled and disposes.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Cancel Order");
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        verticalSplitPane.setBorder(null);
        // A divider at 96 pixels matches the 96-pixel default height that upperPanelLayout gives
        // the scroll pane holding the request fields.
        verticalSplitPane.setDividerLocation(96);
        verticalSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        // The upper panel asks for an 800 by 37 preferred size, but its layout below lets the
        // scroll pane grow past that.
        upperPanel.setPreferredSize(new Dimension(800, 37));

        upperJScrollPane.setPreferredSize(new Dimension(780, 32));

        // The inner panel's preferred size is 500 by 32. Because it sits in a scroll pane, scroll
        // bars appear when the pane is smaller than the inner panel.
        upperJPanel.setPreferredSize(new Dimension(500, 32));
        upperJPanel.setRequestFocusEnabled(false);

        // Font style 1 is bold, so the request labels are bold 14-point SansSerif and the request
        // fields below are bold 18-point.
        serialNoLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        serialNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        serialNoLabel.setText("Serial No:");
        serialNoLabel.setToolTipText("Serial Number");
        // These fixed 120 by 46 sizes are overridden in the layout, which places each label at 150
        // pixels wide and 23 pixels high.
        serialNoLabel.setMaximumSize(new Dimension(120, 46));
        serialNoLabel.setMinimumSize(new Dimension(120, 46));
        // Many labels in this dialog are given the same component name "posNoLabel", so a name
        // does not identify a single label.
        serialNoLabel.setName("posNoLabel"); // NOI18N
        serialNoLabel.setPreferredSize(new Dimension(120, 46));

        // Users cannot type into the request fields. Their text must be set in code through the
        // public references.
        serialNoTextField.setEditable(false);
        serialNoTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        partNumberLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        partNumberLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        partNumberLabel.setText("Part Number:");
        partNumberLabel.setToolTipText("Part Number");
        partNumberLabel.setMaximumSize(new Dimension(120, 46));
        partNumberLabel.setMinimumSize(new Dimension(120, 46));
        partNumberLabel.setName("posNoLabel"); // NOI18N
        partNumberLabel.setPreferredSize(new Dimension(120, 46));

        partNumberTextField.setEditable(false);
        partNumberTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        alternateDeviceIdTextField.setEditable(false);
        alternateDeviceIdTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        alternateDeviceIdLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        alternateDeviceIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        alternateDeviceIdLabel.setText("Alternate Device ID:");
        alternateDeviceIdLabel.setToolTipText("Alternate Device ID");
        alternateDeviceIdLabel.setMaximumSize(new Dimension(120, 46));
        alternateDeviceIdLabel.setMinimumSize(new Dimension(120, 46));
        alternateDeviceIdLabel.setName("posNoLabel"); // NOI18N
        alternateDeviceIdLabel.setPreferredSize(new Dimension(120, 46));

        purchaseOrderLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        purchaseOrderLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        purchaseOrderLabel.setText("Purchase Order:");
        purchaseOrderLabel.setToolTipText("Purchase Order");
        purchaseOrderLabel.setMaximumSize(new Dimension(120, 46));
        purchaseOrderLabel.setMinimumSize(new Dimension(120, 46));
        purchaseOrderLabel.setName("posNoLabel"); // NOI18N
        purchaseOrderLabel.setPreferredSize(new Dimension(120, 46));

        purchaseOrderTextField.setEditable(false);
        purchaseOrderTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        returnDateLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        returnDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        returnDateLabel.setText("Return Date::");
        returnDateLabel.setToolTipText("Return Date");
        returnDateLabel.setMaximumSize(new Dimension(120, 46));
        returnDateLabel.setMinimumSize(new Dimension(120, 46));
        returnDateLabel.setName("posNoLabel"); // NOI18N
        returnDateLabel.setPreferredSize(new Dimension(120, 46));

        // Set non-editable, like the request text fields.
        returnDateDatePicker.setEditable(false);
        returnDateDatePicker.setName("returnDateDatePicker"); // NOI18N

        secondarySerialNumberLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        secondarySerialNumberLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        secondarySerialNumberLabel.setText("Secondary Serial No:");
        secondarySerialNumberLabel.setToolTipText("Secondary Serial Number");
        secondarySerialNumberLabel.setMaximumSize(new Dimension(120, 46));
        secondarySerialNumberLabel.setMinimumSize(new Dimension(120, 46));
        secondarySerialNumberLabel.setName("posNoLabel"); // NOI18N
        secondarySerialNumberLabel.setPreferredSize(new Dimension(120, 46));

        secondarySerialNumberTextField.setEditable(false);
        secondarySerialNumberTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        // Two columns of label-and-field pairs with 150-pixel labels and fields that start at 218
        // pixels and may stretch. There is an 18-pixel gap between the columns and a 26-pixel
        // right margin.
        GroupLayout upperJPanelLayout = new GroupLayout(upperJPanel);
        upperJPanel.setLayout(upperJPanelLayout);
        upperJPanelLayout.setHorizontalGroup(upperJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, upperJPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(upperJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(upperJPanelLayout.createSequentialGroup()
                        .addComponent(serialNoLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(serialNoTextField, GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE))
                    .addGroup(upperJPanelLayout.createSequentialGroup()
                        .addComponent(alternateDeviceIdLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(alternateDeviceIdTextField, GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE))
                    .addGroup(upperJPanelLayout.createSequentialGroup()
                        .addComponent(secondarySerialNumberLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(secondarySerialNumberTextField, GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE)))
                .addGap(18, 18, 18)
                .addGroup(upperJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(upperJPanelLayout.createSequentialGroup()
                        .addComponent(returnDateLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(returnDateDatePicker, GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE))
                    .addGroup(upperJPanelLayout.createSequentialGroup()
                        .addComponent(purchaseOrderLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(purchaseOrderTextField, GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE))
                    .addGroup(upperJPanelLayout.createSequentialGroup()
                        .addComponent(partNumberLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(partNumberTextField, GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE)))
                .addGap(26, 26, 26))
        );
        // Rows are decided by this vertical group, not by the order inside the horizontal columns.
        // Row one is serial number with purchase order, row two is secondary serial with return
        // date, and row three is alternate device ID with part number. Each row is 23 pixels high
        // with 2-pixel gaps.
        upperJPanelLayout.setVerticalGroup(upperJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(upperJPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(upperJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(serialNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(serialNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purchaseOrderTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purchaseOrderLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(returnDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(returnDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondarySerialNumberLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondarySerialNumberTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(alternateDeviceIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(alternateDeviceIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(partNumberTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(partNumberLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // The request panel scrolls inside the upper half instead of being squeezed when the
        // divider is dragged up.
        upperJScrollPane.setViewportView(upperJPanel);

        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        // The scroll pane fills the upper panel's width, starting at 800 pixels and growing
        // without limit.
        upperPanelLayout.setHorizontalGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(upperJScrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
        );
        // Zero gaps above and below make the scroll pane fill the upper panel's height, starting
        // at 96 pixels.
        upperPanelLayout.setVerticalGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(upperJScrollPane, GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The request area goes in the top half of the vertical split, and the results and buttons
        // go in the bottom half.
        verticalSplitPane.setTopComponent(upperPanel);

        // The lower panel asks for 800 by 400 pixels and has a raised etched border, as do the
        // results panel and button panel inside it.
        lowerPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        lowerPanel.setName("middlePanel"); // NOI18N
        lowerPanel.setPreferredSize(new Dimension(800, 400));

        returnMsgPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        // The results panel and the button panel are both named "upperPanel", so these names are
        // shared as well.
        returnMsgPanel.setName("upperPanel"); // NOI18N

        // Has no text. The layout below stretches it across the full width above the first result
        // row.
        dualLabel5.setName("dualLabel1"); // NOI18N

        // Result labels and fields use bold 12-point SansSerif, smaller than the 14 and 18 points
        // used in the request area.
        operationIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        operationIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        operationIdLabel.setText("Operation ID:");
        operationIdLabel.setToolTipText("");
        operationIdLabel.setMaximumSize(new Dimension(120, 46));
        operationIdLabel.setMinimumSize(new Dimension(120, 46));
        operationIdLabel.setName("posNoLabel"); // NOI18N
        operationIdLabel.setPreferredSize(new Dimension(120, 46));

        operationIdTextField.setEditable(false);
        operationIdTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        agreementNumberTextField.setEditable(false);
        agreementNumberTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        agreementNumberLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        agreementNumberLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        agreementNumberLabel.setText("Agreement Number:");
        agreementNumberLabel.setToolTipText("");
        agreementNumberLabel.setMaximumSize(new Dimension(120, 46));
        agreementNumberLabel.setMinimumSize(new Dimension(120, 46));
        agreementNumberLabel.setName("posNoLabel"); // NOI18N
        agreementNumberLabel.setPreferredSize(new Dimension(120, 46));

        quantityLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        quantityLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        quantityLabel.setText("Quantity:");
        quantityLabel.setToolTipText("");
        quantityLabel.setMaximumSize(new Dimension(120, 46));
        quantityLabel.setMinimumSize(new Dimension(120, 46));
        quantityLabel.setName("posNoLabel"); // NOI18N
        quantityLabel.setPreferredSize(new Dimension(120, 46));

        quantityTextField.setEditable(false);
        quantityTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        currencyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        currencyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currencyLabel.setText("Currency:");
        currencyLabel.setToolTipText("");
        currencyLabel.setMaximumSize(new Dimension(120, 46));
        currencyLabel.setMinimumSize(new Dimension(120, 46));
        currencyLabel.setName("posNoLabel"); // NOI18N
        currencyLabel.setPreferredSize(new Dimension(120, 46));

        currencyTextField.setEditable(false);
        currencyTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        creditResellerLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        creditResellerLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        creditResellerLabel.setText("Credit Reseller:");
        creditResellerLabel.setToolTipText("");
        creditResellerLabel.setMaximumSize(new Dimension(120, 46));
        creditResellerLabel.setMinimumSize(new Dimension(120, 46));
        creditResellerLabel.setName("posNoLabel"); // NOI18N
        creditResellerLabel.setPreferredSize(new Dimension(120, 46));

        creditResellerTextField.setEditable(false);
        creditResellerTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        creditResellerNumLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        creditResellerNumLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        creditResellerNumLabel.setText("Credit Reseller Num:");
        creditResellerNumLabel.setToolTipText("");
        creditResellerNumLabel.setMaximumSize(new Dimension(120, 46));
        creditResellerNumLabel.setMinimumSize(new Dimension(120, 46));
        creditResellerNumLabel.setName("posNoLabel"); // NOI18N
        creditResellerNumLabel.setPreferredSize(new Dimension(120, 46));

        creditResellerNumTextField.setEditable(false);
        creditResellerNumTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        totalCreditForOrderLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalCreditForOrderLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalCreditForOrderLabel.setText("Total Credit For Order:");
        totalCreditForOrderLabel.setToolTipText("Total Credit For Order");
        totalCreditForOrderLabel.setMaximumSize(new Dimension(120, 46));
        totalCreditForOrderLabel.setMinimumSize(new Dimension(120, 46));
        totalCreditForOrderLabel.setName("posNoLabel"); // NOI18N
        totalCreditForOrderLabel.setPreferredSize(new Dimension(120, 46));

        totalCreditForOrderTextField.setEditable(false);
        totalCreditForOrderTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        totalCreditForOrderNumLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalCreditForOrderNumLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalCreditForOrderNumLabel.setText("Total Credit For Order Num:");
        totalCreditForOrderNumLabel.setToolTipText("Total Credit For Order Num");
        totalCreditForOrderNumLabel.setMaximumSize(new Dimension(120, 46));
        totalCreditForOrderNumLabel.setMinimumSize(new Dimension(120, 46));
        totalCreditForOrderNumLabel.setName("posNoLabel"); // NOI18N
        totalCreditForOrderNumLabel.setPreferredSize(new Dimension(120, 46));

        totalCreditForOrderNumTextField.setEditable(false);
        totalCreditForOrderNumTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        taxTextField.setEditable(false);
        taxTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        taxLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        taxLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        taxLabel.setText("Tax:");
        taxLabel.setToolTipText("");
        taxLabel.setMaximumSize(new Dimension(120, 46));
        taxLabel.setMinimumSize(new Dimension(120, 46));
        taxLabel.setName("posNoLabel"); // NOI18N
        taxLabel.setPreferredSize(new Dimension(120, 46));

        taxNumLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        taxNumLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        taxNumLabel.setText("Tax Num:");
        taxNumLabel.setToolTipText("");
        taxNumLabel.setMaximumSize(new Dimension(120, 46));
        taxNumLabel.setMinimumSize(new Dimension(120, 46));
        taxNumLabel.setName("posNoLabel"); // NOI18N
        taxNumLabel.setPreferredSize(new Dimension(120, 46));

        taxNumTextField.setEditable(false);
        taxNumTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        rPartNumberLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rPartNumberLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        rPartNumberLabel.setText("Part Number:");
        rPartNumberLabel.setToolTipText("");
        rPartNumberLabel.setMaximumSize(new Dimension(120, 46));
        rPartNumberLabel.setMinimumSize(new Dimension(120, 46));
        rPartNumberLabel.setName("posNoLabel"); // NOI18N
        rPartNumberLabel.setPreferredSize(new Dimension(120, 46));

        rPartNumberTextField.setEditable(false);
        rPartNumberTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        partTypeLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        partTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        partTypeLabel.setText("Part Type:");
        partTypeLabel.setToolTipText("Part Type");
        partTypeLabel.setMaximumSize(new Dimension(120, 46));
        partTypeLabel.setMinimumSize(new Dimension(120, 46));
        partTypeLabel.setName("posNoLabel"); // NOI18N
        partTypeLabel.setPreferredSize(new Dimension(120, 46));

        partTypeTextField.setEditable(false);
        partTypeTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        poNumberTextField.setEditable(false);
        poNumberTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        poNumberLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        poNumberLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        poNumberLabel.setText("PO Number:");
        poNumberLabel.setToolTipText("PO Number");
        poNumberLabel.setMaximumSize(new Dimension(120, 46));
        poNumberLabel.setMinimumSize(new Dimension(120, 46));
        poNumberLabel.setName("posNoLabel"); // NOI18N
        poNumberLabel.setPreferredSize(new Dimension(120, 46));

        // Four columns: seven labels, their fields, six labels aligned to the right, and their
        // fields. Labels are 150 pixels wide, fields start at 220 pixels and stretch, and the
        // blank label spans the full width.
        GroupLayout returnMsgPanelLayout = new GroupLayout(returnMsgPanel);
        returnMsgPanel.setLayout(returnMsgPanelLayout);
        returnMsgPanelLayout.setHorizontalGroup(returnMsgPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(returnMsgPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(agreementNumberLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(operationIdLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(quantityLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currencyLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creditResellerLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creditResellerNumLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(poNumberLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(returnMsgPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(poNumberTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(creditResellerNumTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(creditResellerTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(currencyTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(quantityTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(agreementNumberTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(operationIdTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(returnMsgPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(partTypeLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rPartNumberLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxNumLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalCreditForOrderNumLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalCreditForOrderLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(returnMsgPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(taxNumTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(totalCreditForOrderNumTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(totalCreditForOrderTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(taxTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(rPartNumberTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(partTypeTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE))
                .addGap(16, 16, 16))
            .addComponent(dualLabel5, GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
        );
        // Rows from the top are: operation ID with total credit, agreement number with total
        // credit number, quantity with tax, currency with tax number, credit reseller with the
        // second part-number field, credit reseller number with part type, and PO number alone.
        // Each row is 23 pixels high with 2-pixel gaps.
        returnMsgPanelLayout.setVerticalGroup(returnMsgPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                .addComponent(dualLabel5)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(returnMsgPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(returnMsgPanelLayout.createSequentialGroup()
                        .addGroup(returnMsgPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(operationIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(operationIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(returnMsgPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(agreementNumberLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(agreementNumberTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(returnMsgPanelLayout.createSequentialGroup()
                        .addGroup(returnMsgPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(totalCreditForOrderTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(totalCreditForOrderLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(returnMsgPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(totalCreditForOrderNumTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(totalCreditForOrderNumLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(quantityTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(quantityLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(currencyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currencyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxNumTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxNumLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(creditResellerTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creditResellerLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rPartNumberTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rPartNumberLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(creditResellerNumTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creditResellerNumLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(partTypeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(partTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(poNumberTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(poNumberLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // Holds the two action buttons between two blank full-width labels.
        buttonPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        buttonPanel.setName("upperPanel"); // NOI18N

        dualLabel3.setName("dualLabel1"); // NOI18N

        // Its own size hints say 100 pixels wide, but the button layout places it at 125 pixels.
        cancelOrderButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cancelOrderButton.setText("Cancel Order");
        cancelOrderButton.setToolTipText("Cancel Order");
        cancelOrderButton.setMaximumSize(new Dimension(100, 23));
        cancelOrderButton.setMinimumSize(new Dimension(100, 23));
        cancelOrderButton.setPreferredSize(new Dimension(100, 23));
        // Clicking goes through cancelOrderButtonActionPerformed into
        // doCancelRAEOrderButtonActionPerformed, which runs the service call on the event thread.
        cancelOrderButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cancelOrderButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        exitButton.setText("Exit");
        exitButton.setMaximumSize(new Dimension(80, 23));
        exitButton.setMinimumSize(new Dimension(80, 23));
        exitButton.setPreferredSize(new Dimension(80, 23));
        // Routes to doExitButtonActionPerformed, which sets the flags and disposes.
        exitButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        dualLabel4.setName("dualLabel2"); // NOI18N

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        // The trailing-aligned sequence pushes both buttons to the right edge, with Cancel Order
        // left of Exit.
        buttonPanelLayout.setHorizontalGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE)
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(cancelOrderButton, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // Vertically, the top blank label comes first, then 4 pixels, then the buttons centred on
        // one 23-pixel row, then 5 pixels and the bottom blank label.
        buttonPanelLayout.setVerticalGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelOrderButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        // The results panel and the button panel share the lower panel's full width. The button
        // panel has a 1-pixel right gap.
        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, lowerPanelLayout.createSequentialGroup()
                .addComponent(returnMsgPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(1, 1, 1))
        );
        // The results panel starts at 227 pixels high and takes any extra height. The button panel
        // stays at its preferred height at the bottom.
        lowerPanelLayout.setVerticalGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(returnMsgPanel, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        verticalSplitPane.setBottomComponent(lowerPanel);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The split pane fills the main panel with no margins. The vertical group gives it a
        // starting height of 370 pixels.
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane))
        );
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane, GroupLayout.DEFAULT_SIZE, 370, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The main panel fills the dialog's content pane in both directions.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the dialog from its components' preferred sizes, so no explicit dialog size is set
        // anywhere in the file.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Passes the close-box event to the shared close handler. The event object itself is not used.
     */
    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        this.doformWindowClosingActionPerformed();
    }//GEN-LAST:event_formWindowClosing

    /**
     * Passes the Exit click to doExitButtonActionPerformed. The event object is ignored.
     */
    private void exitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
        this.doExitButtonActionPerformed();
    }//GEN-LAST:event_exitButtonActionPerformed

    /**
     * Passes the Cancel Order click to doCancelRAEOrderButtonActionPerformed. The event object is
     * ignored.
     */
    private void cancelOrderButtonActionPerformed(ActionEvent evt) {
        this.doCancelRAEOrderButtonActionPerformed();
    }
}
