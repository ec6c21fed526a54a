/*
 * Collects one keyed-in value at the point of sale and validates it in one of four modes picked by
 * the letter passed to the constructor. Mode A looks up an Evoucher for the id given to setVip.
 * Mode B checks a code against a stock item and source document. Mode C verifies a serial number
 * and price with a service at the configured iUP URL. Mode D verifies a coupon ticket against
 * whichever vendor the shared POS settings name. The caller sets the inputs a mode needs through
 * the setters before showing the dialog, and afterwards reads isCancelled and then that mode's
 * getters.
 */
package com.solrolin.app.posn.ui;

import com.bririren.beans.Evoucher;
import com.bririren.epbposcustom.sa.SaIUP;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.posn.util.EpbPosCheckUtility;
import com.solrolin.app.posn.util.EpbPosCommonUtility;
import com.solrolin.app.posn.util.EpbPosCouponUtl;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.CardLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Acts both as a POS dialog and as an EpbApplication, so the framework can hand it home variables
 * and parameters and use the dialog itself as the view; the app code POSN stored in preInit is
 * used for its title and message lookups.
 */
public class PosKeyinDialog extends PosDialog implements EpbApplication {

    @Override
    public String getAppCode() {
        return "POSN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // The field is final, so the caller's values are copied into the existing instance rather
        // than the reference being swapped.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // parameterMap is final as well, so parameters are copied into it rather than the map
        // being replaced.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    @Override
    public Container getApplicationView() {
        // The dialog itself is the container the framework shows.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // Nothing is returned this way; callers read results through isCancelled and the typed
        // getters instead.
        return null;
    }

    /**
     * Creates new form PosKeyinDialog
     */
    public PosKeyinDialog(String type) {
        // The field initializers at the bottom of the class have already run by this point, so
        // applicationHomeVariable exists before preInit fills it.
        super("Key In");
        // Overrides the default A; a letter other than A to D skips every check in doCheckForOK
        // and shows the General card.
        this.type = type;
        // Must run before postInit, which builds the window title from these home variables; it
        // reads EpbPosGlobal.epbPoslogic, so that global must be set up before the dialog is
        // built.
        preInit();

        initComponents();

        // Runs after initComponents, so it replaces the DISPOSE_ON_CLOSE set there; closing the
        // window from its frame then does nothing by itself.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // Comes after pack inside initComponents, so the final size is known when the dialog is
        // centred on the screen.
        setLocationRelativeTo(null);

        postInit();
    }

    /**
     * Seeds org, location, charset, user and app code; org and location come from the POS
     * settings, not from the caller, though a later overWriteApplicationHomeVariable call can
     * replace them.
     */
    private void preInit() {

        applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    /**
     * Picks the card for the mode, sets the title and the user's UI properties, then wires the
     * buttons; any Throwable is logged and shown but not rethrown, so the dialog is still
     * constructed if a step fails.
     */
    private void postInit() {

        // Mode C needs the serial number and price fields of the iUP card; every other mode,
        // including an unknown one, uses the single key field of the General card, and both names
        // must match those used when the cards were added.
        try {

            //Card Layout
            if ("C".equals(type)) {
                ((CardLayout) functionCardPanel.getLayout()).show(functionCardPanel, "iUP");
            } else {
                ((CardLayout) functionCardPanel.getLayout()).show(functionCardPanel, "General");
            }

            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            // Runs last, so if an earlier step throws, the buttons are left without their
            // triggers.
            setupTriggers();

        } catch (Throwable throwable) {

            // Logged at the application's configured level with the full stack trace before the
            // user sees the message.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The generated button handlers below are empty, so any OK or Exit behaviour is attached here
     * through the base dialog.
     */
    private void setupTriggers() {

        //Setup triggers

        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);

    }

    /**
     * Exit is always allowed and always marks the dialog as cancelled, so a caller should check
     * isCancelled before trusting any getter.
     */
    @Override
    public boolean doCheckForExit() {

        cancelled = true;

        return true;
    }

    /**
     * Returns false to keep the dialog open; only a full pass through the chosen branch reaches
     * the line that clears cancelled. Fields such as iPrice or evoucher can already be changed by
     * a failed attempt, so their getters only mean something when isCancelled is false.
     */
    @Override
    public boolean doCheckForOK() {

        if ("A".equals(type)) {

            // The key is not trimmed here, so a single space passes the emptiness test and goes to
            // the lookup as typed.
            String key = keyField.getText();

            // A vip id never given through setVip gets the same message as an empty key.
            if (vipId == null
                    || vipId.length() == 0 || key == null || key.length() == 0) {
                // Message MSG_ID_1 is fetched with the home charset, app code and this class's
                // simple name, and its text and title are shown through the simple messenger.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        PosKeyinDialog.class.getSimpleName(),
                        "MSG_ID_1",
                        "valid Evoucher!",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }

            // The result is kept in evoucher for getEvoucher; a null result is rejected with the
            // same MSG_ID_1 message.
            evoucher = EpbPosLogicEx.getEvoucher(vipId, key);

            if (evoucher == null) {

                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        PosKeyinDialog.class.getSimpleName(),
                        "MSG_ID_1",
                        "valid Evoucher!",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
        } else if ("B".equals(type)) {
            String key = keyField.getText();
            // Unlike mode A, the key is trimmed for the emptiness test, and an empty key is
            // rejected silently with no message.
            if (key == null || key.trim().length() == 0) {
                return false;
            }
            // Passes the caller's srcDocId and stkId along with the store, the current transaction
            // type and the untrimmed key; a false result keeps the dialog open, and this method
            // shows no message of its own.
            boolean done = EpbPosCheckUtility.checkUnicodeId(applicationHomeVariable.getHomeOrgId(),
                    applicationHomeVariable.getHomeLocId(),
                    srcDocId,
                    EpbPosGlobal.epbPoslogic.epbPosSetting.storeId,
                    stkId,
                    key,
                    EpbPosGlobal.epbPoslogic.epbPosMas.transType,
                    applicationHomeVariable.getHomeUserId());
            if (done == false) {
                return false;
            }
        } else if ("C".equals(type)) {
            // Clears the previous attempt's error so only the current result is shown.
            iErrMsgLabel.setText("");
            String serialNo = serialNoField.getText();
            String price = iPriceField.getText();
            // Empty inputs only move focus to the field that needs filling; no error text is set.
            if (serialNo == null || serialNo.trim().length() == 0) {
                serialNoField.requestFocusInWindow();
                return false;
            }
            if (price == null || price.trim().length() == 0) {
                iPriceField.requestFocusInWindow();
                return false;
            }
            try {
                // Parsed from the trimmed text, so " 12.50 " becomes 12.50; text such as "12,50"
                // or "abc" throws and focus returns to the price field.
                iPrice = new BigDecimal(price.trim());
            } catch (NumberFormatException ex) {
                iPriceField.requestFocusInWindow();
                return false;
            }
            // Zero and negatives such as 0.00 or -5 are rejected, after iPrice has already been
            // assigned.
            if (iPrice.compareTo(BigDecimal.ZERO) <= 0) {
                iPriceField.requestFocusInWindow();
                return false;
            }
            // Sends the untrimmed serial number with the iUP URL, app id and secret key from the
            // POS settings; the reply is a string map whose msgId must be OK.
            Map<String, String> mapping = SaIUP.getIUpVerifyByReseller(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingIupUrl,
                    EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingIupAppId,
                    EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingIupSecretKey,
                    serialNo);
            // Any other msgId puts the reply's msg text in the red label under the fields and
            // keeps the dialog open.
            if (!"OK".equals(mapping.get("msgId"))) {
                iErrMsgLabel.setText(mapping.get("msg"));
                return false;
            }
            // Read only on an OK reply, from the string under residualPercentage, so "35.5"
            // becomes 35.5; text that is not a decimal number makes BigDecimal throw here.
            residualPercentage = new BigDecimal(mapping.get("residualPercentage"));

            // Stored last, so iSerialNo changes only after the service has accepted the serial
            // number and the percentage has been parsed.
            iSerialNo = serialNo;
        } else if ("D".equals(type)) {
            // Cleared first so an error from a previous attempt does not remain after this one.
            keyErrMsgLabel.setText("");
            String key = keyField.getText();
            if (key == null || key.trim().length() == 0) {
                return false;
            }
            // Which check applies depends on the shared vendor setting, and both vendor checks
            // need a non-empty work key; with any other vendor value or an empty work key, any
            // non-blank key is accepted with no further check.
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor) && (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey != null) && (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() > 0)) {
                // Verifies the key with an amount of one; the reply map carries msgId, msg, a
                // BigDecimal under Balance and a String under ExternalProductCode.
                Map<String, Object> returnMap = EpbPosCouponUtl.verifyAccountEdenredTicket(key, BigDecimal.ONE);
                if (!"OK".equals(returnMap.get("msgId"))) {

                    // Adding an empty string turns the map's Object value into text for the label.
                    keyErrMsgLabel.setText(returnMap.get("msg") + "");
                    // "0007": work key expired, sign in again for a new one
                    if ("0007".equals(returnMap.get("msgId"))) {
                        // The new work key is written into the shared POS settings, so the next
                        // attempt uses it; this attempt still fails and the user must press OK
                        // again.
                        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey = EpbPosCommonUtility.signIn(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode);
                    }
                    return false;
                }
                BigDecimal balance = (BigDecimal) returnMap.get("Balance");
                String productCode = (String) returnMap.get("ExternalProductCode");
                // Balance must equal 0.01 by compareTo, which ignores scale, so 0.010 passes while
                // 0.02 or 0 shows the MSG_ID_2 text.
                if (new BigDecimal("0.01").compareTo(balance) != 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(),
                            PosKeyinDialog.class.getSimpleName(),
                            "MSG_ID_2",
                            "Invalid Stock Coupon",
                            null);
                    keyErrMsgLabel.setText(epMsg.getMsg());
                    return false;
                }
                // The ticket's product code must equal the stkId set by setStkId; on mismatch the
                // label shows the MSG_ID_3 text, a space and the ticket's code, for example "Stock
                // ID should be P100". A null stkId never matches.
                if (!productCode.equals(stkId)) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(),
                            PosKeyinDialog.class.getSimpleName(),
                            "MSG_ID_3",
                            "Stock ID should be",
                            null);
                    keyErrMsgLabel.setText(epMsg.getMsg() + " " + productCode);
                    return false;
                }
            } else if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor) && (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey != null) && (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() > 0)) {
                // Transaction code is WL when setRaeFlg was given C and TX otherwise, including
                // when no flag was set; the amount sent is zero.
                Map<String, Object> returnMap = EpbPosCouponUtl.verifyAccountEdenredJsonTicket("C".equals(raeFlg) ? "WL" : "TX", "VOUCHER", key, BigDecimal.ZERO);
                if (!"OK".equals(returnMap.get("msgId"))) {
                    // Same error display as the first vendor, but no msgId triggers a work-key
                    // renewal here.
                    keyErrMsgLabel.setText(returnMap.get("msg") + "");
                    return false;
                }
                // Balance and product code are only written to standard output; once msgId is OK
                // the key is accepted without comparing either value to the stock item.
                BigDecimal balance = (BigDecimal) returnMap.get("Balance");
                String productCode = (String) returnMap.get("ExternalProductCode");
                System.out.println("productCode:" + productCode);
                System.out.println("balance:" + balance);
            }
        }

        // Reached only when the chosen mode's checks all passed, or when the mode letter matched
        // none of the branches.
        cancelled = false;

        return true;
    }

    /**
     * True until an OK check passes, and set back to true by Exit.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Needed before OK in mode A; without it every attempt is rejected.
     */
    public void setVip(String vipId) {
        this.vipId = vipId;
    }

    /**
     * Used by mode B's check and by the first vendor check in mode D.
     */
    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    /**
     * Passed only to mode B's check.
     */
    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    /**
     * Reads the field at call time, untrimmed, rather than a value saved during validation, so it
     * reflects any edit made after OK.
     */
    public String getKeyIn() {

        return keyField.getText();
    }

    /**
     * Set only in mode A, and non-null only after a lookup returned a voucher.
     */
    public Evoucher getEvoucher() {
        return evoucher;
    }

    /**
     * Set only in mode C, after the service accepted the serial number.
     */
    public String getISerialNo() {
        return iSerialNo;
    }

    /**
     * Set in mode C whenever the price text parses, even if a later check then fails.
     */
    public BigDecimal getIPrice() {
        return iPrice;
    }

    /**
     * Parsed from the mode C service reply; null until a reply with msgId OK arrives.
     */
    public BigDecimal getResidualPercentage() {
        return residualPercentage;
    }
    
    /**
     * Chooses WL or TX for the second vendor check in mode D.
     */
    public void setRaeFlg(String raeFlg) {
        this.raeFlg = raeFlg;
    }

    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT modify this code. The content of this method is always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        typebuttonGroup = new javax.swing.ButtonGroup();
        okButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        functionCardPanel = new javax.swing.JPanel();
        generalKeyinPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        dualLabel2 = new javax.swing.JLabel();
        keyLabel = new javax.swing.JLabel();
        keyField = new javax.swing.JTextField();
        keyErrMsgLabel = new javax.swing.JLabel();
        iUPKeyinPanel = new javax.swing.JPanel();
        serialNoLabel = new javax.swing.JLabel();
        serialNoField = new javax.swing.JTextField();
        iPriceLabel = new javax.swing.JLabel();
        iPriceField = new javax.swing.JTextField();
        iErrMsgLabel = new javax.swing.JLabel();

        // Replaced by DO_NOTHING_ON_CLOSE in the constructor, which runs after this method.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        okButton.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        okButton.setText("Ok(Enter)");
        okButton.setMaximumSize(new java.awt.Dimension(100, 23));
        okButton.setMinimumSize(new java.awt.Dimension(100, 23));
        okButton.setPreferredSize(new java.awt.Dimension(100, 23));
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

        // Holds the General and iUP cards; its CardLayout lets postInit show exactly one of them.
        functionCardPanel.setPreferredSize(new java.awt.Dimension(397, 120));
        functionCardPanel.setLayout(new java.awt.CardLayout());

        generalKeyinPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        keyLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        keyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        keyLabel.setText("Key:");
        keyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        keyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        keyLabel.setName("keyLabel"); // NOI18N
        keyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        keyField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        keyField.setMinimumSize(new java.awt.Dimension(6, 23));
        keyField.setName("keyField"); // NOI18N
        keyField.setPreferredSize(new java.awt.Dimension(6, 23));

        // Error labels draw their text in red; mode D writes its failures into this one and mode C
        // into iErrMsgLabel.
        keyErrMsgLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        keyErrMsgLabel.setForeground(new java.awt.Color(255, 51, 51));
        keyErrMsgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        keyErrMsgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        keyErrMsgLabel.setName("keyLabel"); // NOI18N
        keyErrMsgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        javax.swing.GroupLayout generalKeyinPanelLayout = new javax.swing.GroupLayout(generalKeyinPanel);
        generalKeyinPanel.setLayout(generalKeyinPanelLayout);
        generalKeyinPanelLayout.setHorizontalGroup(
            generalKeyinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(generalKeyinPanelLayout.createSequentialGroup()
                .addGroup(generalKeyinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(generalKeyinPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(generalKeyinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 373, Short.MAX_VALUE)
                            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 373, Short.MAX_VALUE)))
                    .addGroup(generalKeyinPanelLayout.createSequentialGroup()
                        .addGap(21, 21, 21)
                        .addComponent(keyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(keyField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, generalKeyinPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(keyErrMsgLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 373, Short.MAX_VALUE)))
                .addContainerGap())
        );
        generalKeyinPanelLayout.setVerticalGroup(
            generalKeyinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(generalKeyinPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(42, 42, 42)
                .addGroup(generalKeyinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(keyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(keyField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(keyErrMsgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 7, Short.MAX_VALUE)
                .addComponent(dualLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 1, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // The card name General must match the name postInit passes to show.
        functionCardPanel.add(generalKeyinPanel, "General");

        iUPKeyinPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        iUPKeyinPanel.setPreferredSize(new java.awt.Dimension(397, 120));

        serialNoLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        serialNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        serialNoLabel.setText("Serial NO:");
        serialNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        serialNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        serialNoLabel.setName("keyLabel"); // NOI18N
        serialNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        serialNoField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        serialNoField.setMinimumSize(new java.awt.Dimension(6, 23));
        serialNoField.setName("keyField"); // NOI18N
        serialNoField.setPreferredSize(new java.awt.Dimension(6, 23));

        iPriceLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        iPriceLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        iPriceLabel.setText("Price:");
        iPriceLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        iPriceLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        iPriceLabel.setName("keyLabel"); // NOI18N
        iPriceLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        iPriceField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        iPriceField.setMinimumSize(new java.awt.Dimension(6, 23));
        iPriceField.setName("keyField"); // NOI18N
        iPriceField.setPreferredSize(new java.awt.Dimension(6, 23));
        // Pressing Enter in the price field calls an empty handler, so it adds no action of its
        // own here.
        iPriceField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                iPriceFieldActionPerformed(evt);
            }
        });

        iErrMsgLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        iErrMsgLabel.setForeground(new java.awt.Color(255, 51, 51));
        iErrMsgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        iErrMsgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        iErrMsgLabel.setName("keyLabel"); // NOI18N
        iErrMsgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        javax.swing.GroupLayout iUPKeyinPanelLayout = new javax.swing.GroupLayout(iUPKeyinPanel);
        iUPKeyinPanel.setLayout(iUPKeyinPanelLayout);
        iUPKeyinPanelLayout.setHorizontalGroup(
            iUPKeyinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(iUPKeyinPanelLayout.createSequentialGroup()
                .addGroup(iUPKeyinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(iUPKeyinPanelLayout.createSequentialGroup()
                        .addGap(63, 63, 63)
                        .addGroup(iUPKeyinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(iUPKeyinPanelLayout.createSequentialGroup()
                                .addComponent(iPriceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(iPriceField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(iUPKeyinPanelLayout.createSequentialGroup()
                                .addComponent(serialNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(serialNoField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))))
                    .addGroup(iUPKeyinPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(iErrMsgLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 373, Short.MAX_VALUE)))
                .addContainerGap())
        );
        iUPKeyinPanelLayout.setVerticalGroup(
            iUPKeyinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(iUPKeyinPanelLayout.createSequentialGroup()
                .addGap(25, 25, 25)
                .addGroup(iUPKeyinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(serialNoField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(serialNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(iUPKeyinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(iPriceField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(iPriceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(iErrMsgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Likewise, iUP must match the name postInit uses for mode C.
        functionCardPanel.add(iUPKeyinPanel, "iUP");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(functionCardPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGap(118, 118, 118)
                .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(73, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(functionCardPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the window from the preferred sizes set above before the constructor centres it.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Left empty; the button's behaviour is attached through setupTriggers.
     */
    private void okButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
    }//GEN-LAST:event_okButtonActionPerformed

    private void exitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
    }//GEN-LAST:event_exitButtonActionPerformed

    private void iPriceFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_iPriceFieldActionPerformed
    }//GEN-LAST:event_iPriceFieldActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JButton exitButton;
    public javax.swing.JPanel functionCardPanel;
    public javax.swing.JPanel generalKeyinPanel;
    public javax.swing.JLabel iErrMsgLabel;
    public javax.swing.JTextField iPriceField;
    public javax.swing.JLabel iPriceLabel;
    public javax.swing.JPanel iUPKeyinPanel;
    public javax.swing.JLabel keyErrMsgLabel;
    public javax.swing.JTextField keyField;
    public javax.swing.JLabel keyLabel;
    public javax.swing.JButton okButton;
    public javax.swing.JTextField serialNoField;
    public javax.swing.JLabel serialNoLabel;
    private javax.swing.ButtonGroup typebuttonGroup;
    // End of variables declaration//GEN-END:variables
    private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Starts true so a dialog closed without a passing OK check reads as cancelled.
     */
    private boolean cancelled = true;
    /**
     * Default only; the constructor always overwrites it.
     */
    private String type = "A";
    private String vipId = null;
    private String stkId = null;
    private Evoucher evoucher = null;
    private String srcDocId = null;
    private String iSerialNo = null;
    private BigDecimal iPrice = null;
    private BigDecimal residualPercentage = null;
    private String raeFlg = null;
    /**
     * Hold the same texts that doCheckForOK passes as literals next to the ids MSG_ID_1 to
     * MSG_ID_3.
     */
    public static final String MSG_ID_1 = "valid Evoucher!";
    public static final String MSG_ID_2 = "Invalid Stock Coupon";
    public static final String MSG_ID_3 = "Stock ID should be";
}
