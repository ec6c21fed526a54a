/*
 * A Swing dialog for registering a roll of tax invoices on the current POS: the user picks a roll
 * from a lookup, and the dialog fills in its prefix, start number, stop number and length, then
 * checks them on OK. The constructor runs preInit to fill the home variables from POS settings and
 * shared objects, then initComponents to build the form, then postInit to set up the lookup and
 * triggers. In setupTriggers, the lookup button's own listener is wrapped so the fields are
 * cleared before a pick and reloaded from the chosen Oinvmas record after it. doCheckForOK checks
 * the fields in a fixed order, rejects a range that overlaps one already stored for this POS and
 * prefix, and leaves the parsed values in the public fields.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Oinvmas;
import com.bririren.pst.entity.PosTaxinvMas;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosRegInvoiceDialog extends PosDialog implements EpbApplication{
    /**
     * After a lookup, holds the text the lookup wrote into the prefix field, which the wrapped
     * listener then uses as the Oinvmas record key; an empty string means nothing was picked.
     */
    public String recKey;
    public String prefix;
    /**
     * The parsed start number, set by doCheckForOK; with stopNo and length it is read from outside
     * once the check passes, since getOutputs returns null.
     */
    public BigInteger startNo;
    public BigInteger stopNo;
    public BigInteger length;
    
    /**
     * Each MSG_ID_n text is the fallback passed to getMessage together with the key of the same
     * name, so a stored message for this app code and class can replace it.
     */
    public static final String MSG_ID_1 = "Prefix is requried!";
    public static final String MSG_ID_2 = "Start number is requried!";
    public static final String MSG_ID_3 = "Stop number is required!";
    public static final String MSG_ID_4 = "Stop number must greater than start number!";
    public static final String MSG_ID_5 = "Length is required!";
    public static final String MSG_ID_6 = "This roll of invoice has been registered!";

    @Override
    public String getAppCode() {
        // preInit copies this code into the home variables, and every message lookup in
        // doCheckForOK then passes it back as the app code.
        return "POSN";
    }
    
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Copies the caller's values into this dialog's own home variable object rather than
        // replacing the reference, so the object filled by preInit stays in use.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }
    
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }
    
    @Override
    public Container getApplicationView() {
        // The dialog is its own view, so the container handed back to the caller is this window.
        return this;
    }
    
    @Override
    public Map<String, Object> getOutputs() {
        // No output map is given; callers read recKey, prefix, startNo, stopNo and length from the
        // public fields instead.
        return null;
    }
    
    /**
     * Order matters: preInit must fill the home variables before postInit reads them, and postInit
     * needs the components that initComponents creates.
     */
    public PosRegInvoiceDialog() {
        super("Register invoice");
        preInit();
        initComponents();
        // Replaces the DISPOSE_ON_CLOSE set inside initComponents, so the window's close control
        // no longer disposes the dialog by itself.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // Runs after pack in initComponents, so the final size is known and a null argument
        // centres the dialog on the screen.
        setLocationRelativeTo(null);
        postInit();
    }
    
    private void postInit() {
        // Uses the user id that preInit stored, which is why postInit must run after preInit.
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        // Limits the lookup to the home charset, location and organisation taken from the POS
        // settings, so only that site's invoice rolls are offered.
        oInvoiceLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        oInvoiceLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        oInvoiceLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        setupTriggers();
        
        // Turned on only after the triggers are wired, so the wrapped listener is in place before
        // the button is used.
        oInvoiceLovButton.setOnline(true);
    }
    
    private void preInit() {
        // Organisation and location come from the global POS settings, while charset and user id
        // come from the shared objects.
        applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        // The app code stored here is the one every getMessage call in doCheckForOK reads back.
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }
    
    private void setupTriggers() {
        // Hands the OK and Exit buttons to the parent's trigger setup; the generated handlers for
        // those buttons do nothing themselves.
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        super.addKeyListenerForAllFocusableComponent();
        
        // Takes the first listener the lookup button already has, so the button must have at least
        // one listener at this point, or indexing element 0 throws ArrayIndexOutOfBoundsException.
        final ActionListener oInvoiceLovButtonActionListener = oInvoiceLovButton.getActionListeners()[0];
        // The original listener is removed and later called from inside the wrapper, so clearing
        // can run before the lookup and loading can run after it, without the lookup also firing
        // on its own.
        oInvoiceLovButton.removeActionListener(oInvoiceLovButtonActionListener);
        oInvoiceLovButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Clearing first means a cancelled lookup leaves every field empty instead of
                // keeping values from an earlier pick.
                prefixTextField.setText("");
                startNoTextField.setText("");
                stopNoTextField.setText("");
                lengthTextField.setText("");
                // Runs the lookup, which writes the chosen row into the four fields mapped by
                // position in initComponents, with position 1 going to the prefix field.
                oInvoiceLovButtonActionListener.actionPerformed(e);
                // The prefix field now holds the record key that the lookup put in position 1, not
                // the prefix; the lines below swap in the real prefix.
                recKey = prefixTextField.getText();
                if (!recKey.equals("")) {
                    try {
                        // The key is parsed as a BigDecimal; non-numeric text throws, and the
                        // empty catch then leaves the lookup's own values in the fields.
                        Oinvmas oinvmas = (Oinvmas) EpbApplicationUtility.findEntityBeanWithRecKey(Oinvmas.class, new BigDecimal(recKey));
                        // When no record is found, the values written by the lookup stay as they
                        // are.
                        if (oinvmas != null) {
                            prefixTextField.setText(oinvmas.getOinvPrefix());
                            // Joining a value with an empty string turns a null into the text
                            // "null", which doCheckForOK later fails to parse, showing the start,
                            // stop or length message.
                            startNoTextField.setText(oinvmas.getStartNo() + "");
                            stopNoTextField.setText(oinvmas.getStopNo() + "");
                            lengthTextField.setText(oinvmas.getNoLen() + "");
                        }
                    } catch(Exception ex) {}
                }
            }
        });
    }
    
    /**
     * Checks prefix, start, stop, length, then overlap, in that order; the first failure shows a
     * message, usually focuses the field at fault, and returns false. The public fields are
     * assigned as the checks pass, so after a failure the earlier ones hold new values and the
     * later ones keep their old ones.
     */
    @Override
    public boolean doCheckForOK() {
        // prefix
        prefix = prefixTextField.getText().trim();
        // The trim above means a prefix of blanks only counts as missing.
        if (prefix.equals("")) {
            // The message is looked up by charset, app code, class simple name and key, with
            // MSG_ID_1 as the default text; its text and title are then shown.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosRegInvoiceDialog.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            prefixTextField.requestFocus();
            return false;
        }
        
        // start no
        if (startNoTextField.getText().trim().equals("")) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosRegInvoiceDialog.class.getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            startNoTextField.requestFocus();
            return false;
        }
        try {
            // BigInteger accepts an optional sign and leading zeros, so "00100" becomes 100 and
            // "-5" passes this step, while "10a" throws and shows the same message as an empty
            // field.
            startNo = new BigInteger(startNoTextField.getText().trim());
        } catch (Exception ex) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosRegInvoiceDialog.class.getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            startNoTextField.requestFocus();
            return false;
        }
        
        // stop no
        if (stopNoTextField.getText().trim().equals("")) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosRegInvoiceDialog.class.getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            stopNoTextField.requestFocus();
            return false;
        }
        try {
            // Parsed the same way as the start number, and any parse failure reuses the
            // empty-field message MSG_ID_3.
            stopNo = new BigInteger(stopNoTextField.getText().trim());
        } catch (Exception ex) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosRegInvoiceDialog.class.getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            stopNoTextField.requestFocus();
            return false;
        }
        // BigInteger.compareTo returns exactly -1, 0 or 1, so only a stop number below the start
        // is rejected; start 100 with stop 100 passes as a one-invoice roll.
        if (stopNo.compareTo(startNo) == -1) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosRegInvoiceDialog.class.getSimpleName(), "MSG_ID_4", MSG_ID_4, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            stopNoTextField.requestFocus();
            return false;
        }
        
        // length
        if (lengthTextField.getText().trim().equals("")) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosRegInvoiceDialog.class.getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            lengthTextField.requestFocus();
            return false;
        }
        try {
            // Any integer is accepted as the length, including zero; the only check is that the
            // text parses.
            length = new BigInteger(lengthTextField.getText().trim());
        } catch (Exception ex) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosRegInvoiceDialog.class.getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            lengthTextField.requestFocus();
            return false;
        }
        
        // Check whether this invoice roll have registered
        List posTaxinvMasList = EpbApplicationUtility.getEntityBeanResultList(PosTaxinvMas.class, "SELECT * FROM POS_TAXINV_MAS WHERE POS_NO = ? AND PREFIX = ? AND ((START_NO <= ? AND STOP_NO >= ?) OR (START_NO <= ? AND STOP_NO >= ?) OR (START_NO >= ? AND STOP_NO <= ?))", Arrays.asList(new Object[] {EpbPosGloabl.epbPoslogic.epbPosSetting.posNo, prefix, startNo, startNo, stopNo, stopNo, startNo, stopNo}));
        // The query finds stored rolls for this POS number and prefix whose range holds the new
        // start, holds the new stop, or lies wholly inside the new range. With 100 to 199 stored,
        // 150 to 250 hits the first clause, 50 to 120 the second, 50 to 300 the third, and 200 to
        // 299 none. A null or empty list means no overlap. This failure focuses no field.
        if(posTaxinvMasList != null && posTaxinvMasList.size() > 0) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosRegInvoiceDialog.class.getSimpleName(), "MSG_ID_6", MSG_ID_6, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }
        
        // Reaching here means all five checks passed, and prefix, startNo, stopNo and length hold
        // the parsed values.
        return true;
    }
    
    /**
     * Initialised where declared, which Java runs before the constructor body, so preInit can
     * write to applicationHomeVariable without a null check.
     */
    private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        dualLabel1 = new javax.swing.JLabel();
        prefixLabel = new javax.swing.JLabel();
        prefixTextField = new javax.swing.JTextField();
        startNoLabel = new javax.swing.JLabel();
        startNoTextField = new javax.swing.JTextField();
        stopNoLabel = new javax.swing.JLabel();
        stopNoTextField = new javax.swing.JTextField();
        lengthLabel = new javax.swing.JLabel();
        lengthTextField = new javax.swing.JTextField();
        okButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        oInvoiceLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dualLabel2 = new javax.swing.JLabel();

        // The constructor replaces this close operation with DO_NOTHING_ON_CLOSE once
        // initComponents returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        prefixLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        prefixLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        prefixLabel.setText("Prefix:");
        prefixLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        prefixLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        prefixLabel.setName("prefixLabel"); // NOI18N
        prefixLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        // Not editable, like the start, stop and length fields, so all four are filled only
        // through the lookup and the wrapped listener.
        prefixTextField.setEditable(false);
        prefixTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        startNoLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        startNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        startNoLabel.setText("Start No:");
        startNoLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        startNoLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        startNoLabel.setName("posNoLabel"); // NOI18N
        startNoLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        startNoTextField.setEditable(false);
        startNoTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        stopNoLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        stopNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stopNoLabel.setText("Stop No:");
        stopNoLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        stopNoLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        stopNoLabel.setName("posNoLabel"); // NOI18N
        stopNoLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        stopNoTextField.setEditable(false);
        stopNoTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        // Pressing Enter in the stop field goes to stopNoTextFieldActionPerformed; the length
        // field is wired the same way below.
        stopNoTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                stopNoTextFieldActionPerformed(evt);
            }
        });

        lengthLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        lengthLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lengthLabel.setText("Length:");
        lengthLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        lengthLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        lengthLabel.setName("posNoLabel"); // NOI18N
        lengthLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        lengthTextField.setEditable(false);
        lengthTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        lengthTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                lengthTextFieldActionPerformed(evt);
            }
        });

        okButton.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        okButton.setText("OK (Enter)");
        okButton.setMaximumSize(new java.awt.Dimension(100, 23));
        okButton.setMinimumSize(new java.awt.Dimension(100, 23));
        okButton.setPreferredSize(new java.awt.Dimension(100, 23));
        // The generated handler is wired here, while the OK behaviour itself comes from
        // setupTriggersForOkButton in setupTriggers.
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        exitButton.setText("Exit(Esc)");
        exitButton.setMaximumSize(new java.awt.Dimension(100, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(100, 23));
        exitButton.setPreferredSize(new java.awt.Dimension(100, 23));
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        // The magnifier icon is loaded from the classpath under the app's resources package.
        oInvoiceLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        // Selects the invoice-roll lookup whose result columns are sent to the fields mapped
        // below.
        oInvoiceLovButton.setSpecifiedLovId("OINVOICE");
        // Position 1 lands in the prefix field, where the wrapped listener reads it as a record
        // key. Positions 2, 3 and 4 go to stop, length and start, in that order.
        oInvoiceLovButton.setTextFieldForValueAtPosition1(prefixTextField);
        oInvoiceLovButton.setTextFieldForValueAtPosition2(stopNoTextField);
        oInvoiceLovButton.setTextFieldForValueAtPosition3(lengthTextField);
        oInvoiceLovButton.setTextFieldForValueAtPosition4(startNoTextField);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, a 100-wide label column sits beside a field column in which the 200-wide
        // prefix field and the 32-wide lookup button share one row; the OK and Exit buttons form a
        // row below.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(prefixLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(startNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stopNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lengthLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(startNoTextField)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(prefixTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(oInvoiceLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(stopNoTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)
                    .addComponent(lengthTextField))
                .addGap(14, 14, 14))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(79, Short.MAX_VALUE)
                .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(77, 77, 77))
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 362, Short.MAX_VALUE)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 362, Short.MAX_VALUE)
        );
        // Vertically, dualLabel1 is a zero-height spacer at the top, and dualLabel2 at the bottom
        // takes any extra height, keeping the rows together.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dualLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(oInvoiceLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(prefixTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(prefixLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(startNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(startNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(stopNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stopNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(lengthTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lengthLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 0, Short.MAX_VALUE))
        );

        // Sizes the window to its preferred layout before the constructor centres it.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
    }//GEN-LAST:event_exitButtonActionPerformed

    private void stopNoTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_stopNoTextFieldActionPerformed
    }//GEN-LAST:event_stopNoTextFieldActionPerformed

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
    }//GEN-LAST:event_okButtonActionPerformed

    private void lengthTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_lengthTextFieldActionPerformed
    }//GEN-LAST:event_lengthTextFieldActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JButton exitButton;
    public javax.swing.JLabel lengthLabel;
    public javax.swing.JTextField lengthTextField;
    /**
     * The first action listener of this button is replaced in setupTriggers by a wrapper that
     * clears the fields, calls it, and then reloads from the chosen record.
     */
    public com.solrolin.epblovext.ui.GeneralLovButton oInvoiceLovButton;
    public javax.swing.JButton okButton;
    public javax.swing.JLabel prefixLabel;
    /**
     * Briefly holds the record key right after a lookup, before the wrapped listener replaces it
     * with the roll's prefix.
     */
    public javax.swing.JTextField prefixTextField;
    public javax.swing.JLabel startNoLabel;
    /**
     * Receives lookup position 4, and doCheckForOK parses it into startNo.
     */
    public javax.swing.JTextField startNoTextField;
    public javax.swing.JLabel stopNoLabel;
    /**
     * Receives lookup position 2, and doCheckForOK parses it into stopNo, which must not be below
     * startNo.
     */
    public javax.swing.JTextField stopNoTextField;
    // End of variables declaration//GEN-END:variables
}
