/*
 * Runs a two-step AppleCare order. The user fills in device, delivery and customer fields. The
 * dialog builds an AppleOrder JSON payload and posts it through EpbWebServiceConsumer, first to a
 * verify URL and then, as the same text, to a create URL, showing each response in the lower
 * result panel. The private processStatus field ("A", "B", "C") is the shared state: doCreateOrder
 * advances it, and setScreen turns it into enabled buttons and locked fields. After a successful
 * create the certificate report can be printed or emailed. The caller reads the outcome through
 * isCancelled, isSuccess, getRemark and getDeviceCoverageDuration.
 */
package com.solrolin.app.posn.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.epb_applecare.AppleOrder;
import com.bririren.epb_applecare.AppleOrderReturn;
import com.bririren.epb_applecare.AppleVerifyOrderReturn;
import com.bririren.framework.ApplicationHome;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.RaeOrder;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.bririren.tls.util.MailByLineUtl;
import com.bririren.app.xpos.internal.CLog;
import com.solrolin.app.posn.util.EpbPosCheckUtility;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.swingx.JXDatePicker;

/**
 * A modal JDialog that also implements EpbApplication. Because getOutputs and the other framework
 * hooks throw, results leave only through the public getters. Configuration comes in through the
 * constructor argument and the public stkId, partAlias and docId fields. Most Swing fields are
 * public, so code holding the dialog can read or change them directly.
 */
public class PosRAEJsonCreateOrderDialog extends JDialog implements EpbApplication {

    /**
     * Commons Logging logger for progress traces, such as the create response and the email steps.
     * Exceptions caught in the setup methods and in doCreateOrder go to java.util.logging instead,
     * at the level taken from EpbGlobalSetting.
     */
    private static final Log LOG = LogFactory.getLog(PosRAEJsonCreateOrderDialog.class);
    /**
     * Session values for this dialog: charset, app code, organisation, location and user. preInit
     * fills this instance in place rather than replacing it. Every message lookup, LOV button, web
     * call and email in this class reads from it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Read by isCancelled. The Exit button and the window close path leave it untouched, so they
     * cannot turn a finished create into a cancel or the reverse.
     */
    private boolean cancelled = true;
    public String purchaseMode = "";
    public String productDescription = "";
    /**
     * Set only at the end of a successful create. doPrintOrEmailOrder checks it together with
     * processStatus before it builds any report.
     */
    private boolean isSuccess = false;
    private String msg = "";
    /**
     * Receives the raw JSON text of the create response after a success, for getRemark. It is an
     * empty string before that.
     */
    private String remark = "";
    /**
     * The three values of processStatus: A before verify, B after a verify whose payload is kept
     * in verifiedJsonStr, and C after a create. setScreen has branches only for these three, so
     * any other value would leave the buttons as they were.
     */
    private static final String STATUS_START = "A";
    private static final String STATUS_VERIFIED = "B";
    private static final String STATUS_CREATED = "C";
    /**
     * Used to clear errorMessageLabel just before the create call and at the start of a print or
     * email.
     */
    private static final String EMPTY = "";
    /**
     * The expected id for both checks on every response: the transport-level id from
     * ReturnValueManager.getMsgID, and the msgId parsed from the JSON body.
     */
    private static final String MESSAGE_OK = "OK";
    /**
     * Public English texts for the message ids used with EpbCommonQueryUtility.getMessage. The
     * lookups in this class pass their own string literals as fallbacks, not these constants, so
     * editing a constant here does not change what the dialog shows when the message table has no
     * entry.
     */
    public static final String MSG_ID_1 = "Concurrent";
    public static final String MSG_ID_2 = "Install Base";
    public static final String MSG_ID_3 = "Email";
    public static final String MSG_ID_4 = "Hard copy";
    public static final String MSG_ID_5 = "ENGLISH";
    public static final String MSG_ID_6 = "TRADITIONAL CHINESE";
    public static final String MSG_ID_7 = "SIMPLIFIED CHINESE";
    public static final String MSG_ID_8 = "Create Order successful";
    public static final String MSG_ID_11 = "Yes";
    public static final String MSG_ID_12 = "No";
    public static final String MSG_ID_13 = "Reseller Email";
    public static final String MSG_ID_14 = "Reseller Hard copy";
    public static final String MSG_ID_16 = "Failed to sent email";
    public static final String MSG_ID_17 = "Email sent successfully";
    public static final String MSG_ID_18 = "Please key in email";
    public static final String MSG_ID_19 = "The product(Mac/iPhone/iPad) is not match the ACPP type";
    public static final String MSG_ID_20 = "Please key in first name";
    public static final String MSG_ID_21 = "Please key in last name";
    public static final String MSG_ID_22 = "Please key in address line1";
    public static final String MSG_ID_23 = "Please key in secondary device stock ID";
    public static final String MSG_ID_24 = "Please key in secondary serial number";
    public static final String MSG_ID_25= "Length of the string exceeds the limit"; 
    public static final String MSG_ID_28 = "Korean";    
    /**
     * Starts at A, so the first click of either enabled button verifies. Only doCreateOrder
     * changes it.
     */
    private String processStatus = STATUS_START;
    /**
     * Stays null until a create succeeds. It then holds the device coverage duration from the
     * create response, for getDeviceCoverageDuration.
     */
    private String deviceCoverageDuration = null;
    /**
     * The JSON text that last passed verify. At status B the freshly built payload is compared
     * with it. Any difference, even one character in one field, sends the flow back to A on that
     * same click.
     */
    private String verifiedJsonStr = null;
    /**
     * stkId and docId are used only as certificate report parameters, while partAlias picks the
     * ship-to account and alias in doCreateOrder. Nothing in this class assigns them, so they stay
     * null unless they are set on the instance before use.
     */
    public String stkId;
    public String partAlias;
    public String docId;

    /**
     * Copies the caller's home variables when given, then sets the app code to this dialog's own.
     * With null, it builds them from the shared session. It runs before initComponents, so
     * failures are reported but no component is touched.
     */
    private void preInit(final ApplicationHomeVariable applicationHomeVariable) {
        try {


            // A null argument means there is no caller context. The variable is then built from
            // the EpbSharedObjects session values, with this dialog's app code passed in directly.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), this.getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                // The order matters. If the app code were set before the copy, copyContent would
                // overwrite it with the caller's code, and message lookups would use the caller's
                // key.
                this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
            }






        } catch (final Throwable throwable) {
            // The failure is logged at the globally configured level and shown in an exception
            // dialog. The constructor then goes on to initComponents with whatever the variable
            // holds.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Must run after initComponents: every call here uses components created there. Both date
     * pickers start at today, and the language is the configured default.
     */
    private void postInit() {
        try {

            LOG.info("--Rae post int--");


            // The three LOV buttons are scoped to the home charset, location and organisation, so
            // their lists follow the session set up in preInit. This is one reason preInit must
            // run before postInit.
            stateIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stateIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stateIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cityIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cityIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cityIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            countryIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            countryIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            countryIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // setupInputVerifiers must come after initComponents, because it wraps whatever
            // verifier each field already has. setupTriggers comes after customizeUI, so the
            // selections customizeUI makes are already in place when the listener is added.
            this.setupListeners();
            this.customizeUI();
            this.setupInputVerifiers();
            this.setupTriggers();
            // Per-user UI properties are applied after the code-driven setup above, so they act on
            // components that are already configured.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);

            harewareDateOfPurchaseDatePicker.setDate(new Date());
            appleCareSalesDateDatePicker.setDate(new Date());
            // The configured language code is selected only after customizeUI has added the four
            // codes. Until this point ENG is selected, because adding the first item to an empty
            // combo box selects it.
            pocLanguageComboBox.setSelectedItem(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxPocLanguageCode);

            // Applies the shared split-pane styling to the pane whose divider initComponents
            // placed at 300 pixels.
            EpbApplicationUtility.customizeSplitPane(verticalSplitPane);
        } catch (final Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Fills the four code combo boxes, installs renderers that show localized text for each code,
     * and applies the configured delivery preference. Every step sits in one try block. A failing
     * message lookup therefore skips all remaining steps, which can leave later combo boxes empty
     * or without their renderers.
     */
    private void customizeUI() {
        try {
            // Runs before the combo boxes are filled, so at start only Verify is enabled.
            setScreen();
            // Clearing first makes the loops below define the complete item lists. After
            // removeAllItems nothing is selected, and the first addItem to each box selects that
            // first item.
            rPurchaseModeComboBox.removeAllItems();
            cPurchaseModeComboBox.removeAllItems();
            pocDeliveryPreferenceComboBox.removeAllItems();
            pocLanguageComboBox.removeAllItems();
            mrcComboBox.removeAllItems();


            // The maps are final locals so the anonymous renderers below can capture them. They
            // live as long as the renderers do, and no other code can reach them to change them
            // later.
            final Map<String, String> purchaseModeToDescription = new HashMap<String, String>();

            final Map<String, String> pocDeliveryPreferenceToDescription = new HashMap<String, String>();
            final Map<String, String> langToDescription = new HashMap<String, String>();
            final Map<String, String> mrcToDescription = new HashMap<String, String>();


            // Each combo box holds short codes as its items and uses a map to show localized text.
            // The code is what gets sent or compared, and the text comes from the message table,
            // with the English literal as the fallback.
            for (int x = 0; x < 2; x++) {


                // x = 0 gives C and x = 1 gives I. Because C is added first, both purchase-mode
                // boxes start with C selected. doCreateOrder's concurrent check at status A reads
                // the result box, so a first verify takes the concurrent path unless the user
                // picks I.
                String key = x == 0 ? "C" : "I";

                rPurchaseModeComboBox.addItem(key);
                cPurchaseModeComboBox.addItem(key);


                if (x == 0) {

                    // This five-argument getMessage returns the text itself. It is keyed by
                    // charset, app code, this class's simple name and the message id, with the
                    // literal as the fallback. The six-argument form used in doCreateOrder returns
                    // an EpMsg that carries both text and title.
                    String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_1", "Concurrent");
                    purchaseModeToDescription.put(key, epMsg);
                } else {
                    String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_2", "Install Base");
                    purchaseModeToDescription.put(key, epMsg);
                }

            }



            // Delivery codes: "E" email, "H" hard copy, "A" reseller email, "B" reseller hard
            // copy. "A" and "B" are handled only in this dialog and are sent as empty.
            for (int x = 0; x <= 3; x++) {


                // x runs from 0 to 3, and the nested conditional maps it to E, H, A and B in that
                // order. E, being first, stays selected until the configured preference or null is
                // applied further down.
                String key = x == 0 ? "E" : (x == 1 ? "H" : (x == 2 ? "A" : "B"));

                pocDeliveryPreferenceComboBox.addItem(key);
                if (x == 0) {

                    String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_3", "Email");
                    pocDeliveryPreferenceToDescription.put(key, epMsg);
                } else if (x == 1) {
                    String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_4", "Hard copy");
                    pocDeliveryPreferenceToDescription.put(key, epMsg);
                } else if (x == 2) {
                    String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_13", "Reseller Email");
                    pocDeliveryPreferenceToDescription.put(key, epMsg);
                } else if (x == 3) {
                    String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_14", "Reseller Hard copy");
                    pocDeliveryPreferenceToDescription.put(key, epMsg);
                }

            }

            // The loop adds four codes. Index 3 falls through to the final else, which is how KOR
            // gets the Korean text without a branch of its own.
            for (int x = 0; x < 4; x++) {


                // Language codes are sent as shown; postInit then selects the configured default.
                // A default outside these four codes leaves the current selection unchanged.
                String key = x == 0 ? "ENG" : (x == 1 ? "ZHT" : (x == 2 ? "ZHS" : "KOR"));

                pocLanguageComboBox.addItem(key);
                if (x == 0) {

                    String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_5", "ENGLISH");
                    langToDescription.put(key, epMsg);
                } else if (x == 1) {
                    String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_6", "TRADITIONAL CHINESE");
                    langToDescription.put(key, epMsg);
                } else if (x == 2) {
                    String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_7", "SIMPLIFIED CHINESE");
                    langToDescription.put(key, epMsg);
                }
                               
                else {
                    String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_28", "Korean");
                    langToDescription.put(key, epMsg);                    
                }
            }

            for (int x = 0; x <= 2; x++) {


                // The third entry is a null item, so MRC can be left unselected. The null key maps
                // to null text, which shows a blank row. A null selection is sent as an empty
                // string.
                String key = x == 0 ? "Y" : (x == 1 ? "N" : null);

                // Y is added first and so becomes selected. mrcComboBox.setSelectedItem(null) at
                // the end of this method clears it again.
                mrcComboBox.addItem(key);
                if (x == 0) {

                    String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_11", "Yes");
                    mrcToDescription.put(key, epMsg);
                } else if (x == 1) {
                    String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_12", "No");
                    mrcToDescription.put(key, epMsg);
                } else {
                    mrcToDescription.put(null, null);
                }
            }

            // Each renderer lets BasicComboBoxRenderer set colours and default text, then replaces
            // the text with the map entry. A value missing from the map shows as a blank cell
            // rather than as its code.
            rPurchaseModeComboBox.setRenderer(new BasicComboBoxRenderer() {

                @Override
                public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
                    final JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    label.setText(purchaseModeToDescription.get(value));
                    return label;
                }
            });

            // Shares the purchase-mode map with the result box above, so both show the same words
            // for C and I.
            cPurchaseModeComboBox.setRenderer(new BasicComboBoxRenderer() {

                @Override
                public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
                    final JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    label.setText(purchaseModeToDescription.get(value));
                    return label;
                }
            });

            // For a null selection the lookup finds no entry, because this map has no null key,
            // and the closed box shows empty.
            pocDeliveryPreferenceComboBox.setRenderer(new BasicComboBoxRenderer() {

                @Override
                public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
                    final JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    label.setText(pocDeliveryPreferenceToDescription.get(value));
                    return label;
                }
            });

            // A configured delivery preference of A, B, E or H fixes the choice and disables the
            // combo box. "E" also sets the email flag to "Y", because the change listener is only
            // added later in setupTriggers and would not react to this selection.
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeJsonPocdel) || "B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeJsonPocdel)
                    || "E".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeJsonPocdel) || "H".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeJsonPocdel)) {
                // Selects one of the four codes added above. The condition guarantees the setting
                // is one of them, so the selection always matches an item.
                pocDeliveryPreferenceComboBox.setSelectedItem(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeJsonPocdel);
                // setEnabled(false) stops the user from changing the choice. Validation, the
                // payload and setScreen therefore all see the configured code.
                pocDeliveryPreferenceComboBox.setEditable(false);
                pocDeliveryPreferenceComboBox.setEnabled(false);
                if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeJsonPocdel)) {
                    emailFlagTextField.setText("Y");
                }
            } else {
                // With no fixed setting the preference starts unselected, which sends an empty
                // preference and blank customer details.
                pocDeliveryPreferenceComboBox.setSelectedItem(null);
            }

            pocLanguageComboBox.setRenderer(new BasicComboBoxRenderer() {

                @Override
                public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
                    final JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    label.setText(langToDescription.get(value));
                    return label;
                }
            });

            mrcComboBox.setRenderer(new BasicComboBoxRenderer() {

                @Override
                public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
                    final JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    label.setText(mrcToDescription.get(value));
                    return label;
                }
            });

            // Clears the Y that the first addItem selected. MRC is sent as an empty string unless
            // a value is picked, and initComponents creates this box disabled.
            mrcComboBox.setSelectedItem(null);

        } catch (final Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Only the state and country fields get verifiers here. These limits are separate from the
     * RaeOrder column-length checks in doCreateOrder, which run later on the same values.
     */
    private void setupInputVerifiers() {
        // Wraps any verifier already on the field. Blank or read-only values pass. A state longer
        // than 3 characters fails: "CA" and "NSW" pass, "QLDX" does not. Any exception counts as a
        // failure.
        stateTextField.setInputVerifier(
                new AllInOneInputVerifierWrapper((AllInOneInputVerifierWrapper) stateTextField.getInputVerifier()) {

                    @Override
                    public boolean selfishVerify(JComponent input) {
                        try {

                            // After a create, setScreen makes the field read-only. This returns
                            // true, so no complaint can appear for a value that can no longer be
                            // edited.
                            if (!stateTextField.isEditable()) {
                                return true;
                            }

                            String verifyingValue = stateTextField.getText();
                            if (verifyingValue == null || verifyingValue.length() == 0) {
                                return true;
                            }
                            // Reads the text again instead of reusing verifyingValue. Both hold
                            // the same string, so NSW gives length 3 and passes.
                            final int length = stateTextField.getText().length();
                            Boolean isOk = length <= 3;

                            return isOk;
                        } catch (final Throwable throwable) {
                            // Uses the outer dialog's class name for the logger. Inside the
                            // anonymous verifier, a bare getClass() would name the anonymous class
                            // instead.
                            Logger.getLogger(PosRAEJsonCreateOrderDialog.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                            EpbExceptionMessenger.showExceptionMessage(throwable);
                            return false;
                        }
                    }
                });

        // The country code may be at most 2 characters, so "HK" passes and "HKG" fails. A blank
        // value passes.
        countryTextField.setInputVerifier(
                new AllInOneInputVerifierWrapper((AllInOneInputVerifierWrapper) countryTextField.getInputVerifier()) {

                    @Override
                    public boolean selfishVerify(JComponent input) {
                        try {

                            // The same read-only shortcut as the state check; setScreen locks
                            // countryTextField too.
                            if (!countryTextField.isEditable()) {
                                return true;
                            }

                            String verifyingValue = countryTextField.getText();
                            if (verifyingValue == null || verifyingValue.length() == 0) {
                                return true;
                            }
                            final int length = countryTextField.getText().length();
                            Boolean isOk = length <= 2;

                            return isOk;
                        } catch (final Throwable throwable) {
                            Logger.getLogger(PosRAEJsonCreateOrderDialog.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                            EpbExceptionMessenger.showExceptionMessage(throwable);
                            return false;
                        }
                    }
                });
    }

    private void setupListeners() {
    }

    /**
     * Registers the only listener this class adds outside initComponents, since setupListeners has
     * no statements. From here on the email flag follows the delivery preference.
     */
    private void setupTriggers() {
        // Keeps the email flag in step with the preference: "Y" only for "E", blank for every
        // other code including no selection. The check on the action command ignores other
        // combo-box events, such as edit commits.
        pocDeliveryPreferenceComboBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

                final String action = e.getActionCommand();
                if ("comboBoxChanged".equals(action)) {
                    // The flag is overwritten on every selection change, so text typed into
                    // emailFlagTextField does not survive a change. Picking H after typing N
                    // leaves it blank, and picking E sets Y.
                    if ("E".equals(pocDeliveryPreferenceComboBox.getSelectedItem())) {
                        emailFlagTextField.setText("Y");
                    } else {
                        emailFlagTextField.setText("");
                    }
                }
            }
        });
    }

    /**
     * Drives the whole verify-then-create flow from both the Verify and Create buttons.
     * processStatus picks the step: "A" sends the order to the verify URL and moves to "B"; "B"
     * sends the same payload to the create URL and moves to "C" (an edited payload goes back to
     * "A" and is verified again); at "C" it returns at once. Every other early return leaves
     * processStatus unchanged, so the same step runs again on the next click.
     * The finally block always runs setScreen, so button states follow processStatus even after a
     * failed call or an exception.
     */
    private void doCreateOrder() {
        try {

            // A created order must never be sent again. "C" is the literal value of
            // STATUS_CREATED, so a second click after a successful create stops here, before any
            // request is built.
            if ("C".equals(processStatus)) {
                return;
            }

            // An empty or missing date format setting falls back to a two-digit-year pattern, so
            // 15 March 2024 is sent as "24-03-15". doPrintOrEmailOrder repeats the same fallback
            // for the report's create date.
            SimpleDateFormat simpleDateFormat;
            // Null and empty both count as unset. A configured pattern is used as given. An
            // invalid pattern makes the SimpleDateFormat constructor throw
            // IllegalArgumentException, which the outer catch reports, with no request sent.
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat.length() == 0) {
                simpleDateFormat = new SimpleDateFormat("yy-MM-dd");
            } else {
                simpleDateFormat = new SimpleDateFormat(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat);
            }

            // A new AppleOrder is built on every click. Nothing from an earlier attempt carries
            // over except processStatus and verifiedJsonStr.
            AppleOrder appleOrder = new AppleOrder();

            // Routing rules: the ship-to account depends on partAlias, and the checks run in this
            // order. "iup" uses the second account and blanks partAlias, "ACP"/"ACP1" use the
            // first account and keep the alias, and "Subscription" uses the third account and
            // blanks the alias. A matching alias only takes its branch when that account setting
            // is non-null and non-empty.
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxServiceAccountNo2 != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxServiceAccountNo2) && "iup".equals(partAlias)) {
                // Example: partAlias iup with account 2 set ships to account 2 and sends an empty
                // alias. With account 2 empty, iup fails every test and drops to the final else,
                // which uses account 1.
                appleOrder.shipTo = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxServiceAccountNo2;
                appleOrder.partAlias = "";
            } else if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxServiceAccountNo != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxServiceAccountNo) && ("ACP".equals(partAlias) || "ACP1".equals(partAlias))) {
                // Of the four branches, only this one copies partAlias into the order.
                appleOrder.shipTo = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxServiceAccountNo;
                appleOrder.partAlias = partAlias;
            } else if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxServiceAccountNo3 != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxServiceAccountNo3) && "Subscription".equals(partAlias)) {
                appleOrder.shipTo = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxServiceAccountNo3;
                appleOrder.partAlias = "";
            } else {
                // The fallback uses the first account and does not assign appleOrder.partAlias, so
                // that field keeps whatever value a new AppleOrder starts with.
                appleOrder.shipTo = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxServiceAccountNo;
            }

            // The time zone and the order-level language code come from settings, unlike
            // pocLanguage below, which comes from the combo box.
            appleOrder.timeZone = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxUserTimeZone;
            appleOrder.langCode = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxLanguageCode;

            appleOrder.appleCareSalesDate = simpleDateFormat.format(appleCareSalesDateDatePicker.getDate());
            // A null selection becomes an empty string. Otherwise the code itself, such as ZHT, is
            // sent, never the localized text the renderer shows.
            appleOrder.pocLanguage = pocLanguageComboBox.getSelectedItem() == null ? "" : pocLanguageComboBox.getSelectedItem().toString();
            // Delivery preferences "A" and "B" are sent as an empty string, the same as no
            // selection. The customer name and address fields below are keyed on this derived
            // value, not on the combo box. So for A/B the customer details are always sent blank,
            // while the combo box value still drives validation and the buttons.
            appleOrder.pocDeliveryPreference = pocDeliveryPreferenceComboBox.getSelectedItem() == null ? "" : ("A".equals(pocDeliveryPreferenceComboBox.getSelectedItem().toString()) || "B".equals(pocDeliveryPreferenceComboBox.getSelectedItem().toString()) ? "" : pocDeliveryPreferenceComboBox.getSelectedItem().toString());
            // purchaseOrderTextField is created read-only, so this sends whatever text code has
            // placed in it, or an empty string if none.
            appleOrder.purchaseOrderNumber = purchaseOrderTextField.getText();
            // Sends Y, N or an empty string. The null entry added in customizeUI is what makes the
            // empty string possible.
            appleOrder.MRC = mrcComboBox.getSelectedItem() == null ? "" : mrcComboBox.getSelectedItem().toString();
            appleOrder.marketID = marketIdTextField.getText();
            // The override POC flag and the email flag are sent as typed, without checks. The
            // label tooltips ask for Y or N, and for the email flag also 1 or 0.
            appleOrder.overridePocFlag = overridePocFlagTextField.getText();
            appleOrder.emailFlag = emailFlagTextField.getText();

            // Each customer field is blanked when the sent preference is empty (none, "A" or "B").
            // Each is then checked against the RaeOrder column length before anything goes out.
            // The first field that is too long shows the message, takes focus and ends the
            // attempt. The property name is passed exactly as the entity declares it, so it must
            // not be respelled.
            appleOrder.customerFirstName = "".equals(appleOrder.pocDeliveryPreference) ? "" : firstNameTextField.getText();
            // The checks run in a fixed order: first name, last name, company, email, address 1,
            // address 2, city, state, country, phone, zip. When two fields are too long, only the
            // first is reported and focused; the next click finds the second.
            if (EpbPosCheckUtility.isOverColumnLength(RaeOrder.class, "fisrtName", appleOrder.customerFirstName)) {
                showOverLengthErrorMsg();
                firstNameTextField.requestFocusInWindow();
                return;
            }
            appleOrder.customerLastName = "".equals(appleOrder.pocDeliveryPreference) ? "" : lastNameTextField.getText();
            if (EpbPosCheckUtility.isOverColumnLength(RaeOrder.class, "lastName", appleOrder.customerLastName)) {
                showOverLengthErrorMsg();
                lastNameTextField.requestFocusInWindow();
                return;
            }
            appleOrder.companyName = "".equals(appleOrder.pocDeliveryPreference) ? "" : companyNameTextField.getText();
            if (EpbPosCheckUtility.isOverColumnLength(RaeOrder.class, "companyName", appleOrder.companyName)) {
                showOverLengthErrorMsg();
                companyNameTextField.requestFocusInWindow();
                return;
            }
            appleOrder.customerEmailId = "".equals(appleOrder.pocDeliveryPreference) ? "" : emailAddressTextField.getText();
            if (EpbPosCheckUtility.isOverColumnLength(RaeOrder.class, "emailAddress", appleOrder.customerEmailId)) {
                showOverLengthErrorMsg();
                emailAddressTextField.requestFocusInWindow();
                return;
            }
            appleOrder.addressLine1 = "".equals(appleOrder.pocDeliveryPreference) ? "" : addressLine1TextField.getText();
            if (EpbPosCheckUtility.isOverColumnLength(RaeOrder.class, "addressLine1", appleOrder.addressLine1)) {
                showOverLengthErrorMsg();
                addressLine1TextField.requestFocusInWindow();
                return;
            }
            appleOrder.addressLine2 = "".equals(appleOrder.pocDeliveryPreference) ? "" : addressLine2TextField.getText();
            if (EpbPosCheckUtility.isOverColumnLength(RaeOrder.class, "addressLine2", appleOrder.addressLine2)) {
                showOverLengthErrorMsg();
                addressLine2TextField.requestFocusInWindow();
                return;
            }
            appleOrder.city = "".equals(appleOrder.pocDeliveryPreference) ? "" : cityTextField.getText();
            if (EpbPosCheckUtility.isOverColumnLength(RaeOrder.class, "city", appleOrder.city)) {
                showOverLengthErrorMsg();
                cityTextField.requestFocusInWindow();
                return;
            }
            appleOrder.stateCode = "".equals(appleOrder.pocDeliveryPreference) ? "" : stateTextField.getText();
            if (EpbPosCheckUtility.isOverColumnLength(RaeOrder.class, "state", appleOrder.stateCode)) {
                showOverLengthErrorMsg();
                stateTextField.requestFocusInWindow();
                return;
            }
            appleOrder.countryCode = "".equals(appleOrder.pocDeliveryPreference) ? "" : countryTextField.getText();
            if (EpbPosCheckUtility.isOverColumnLength(RaeOrder.class, "country", appleOrder.countryCode)) {
                showOverLengthErrorMsg();
                countryTextField.requestFocusInWindow();
                return;
            }
            appleOrder.primaryPhoneNumber = "".equals(appleOrder.pocDeliveryPreference) ? "" : primaryPhoneTextField.getText();
            if (EpbPosCheckUtility.isOverColumnLength(RaeOrder.class, "primaryPhone", appleOrder.primaryPhoneNumber)) {
                showOverLengthErrorMsg();
                primaryPhoneTextField.requestFocusInWindow();
                return;
            }
            appleOrder.zipCode = "".equals(appleOrder.pocDeliveryPreference) ? "" : zipCodeTextField.getText();
            if (EpbPosCheckUtility.isOverColumnLength(RaeOrder.class, "zipCode", appleOrder.zipCode)) {
                showOverLengthErrorMsg();
                zipCodeTextField.requestFocusInWindow();
                return;
            }
            // The device id, secondary serial and purchase date are sent whatever the delivery
            // preference, and they get no column-length check.
            appleOrder.deviceId = deviceIdTextField.getText();
            appleOrder.secondarySerialNumber = secondarySerialNumberTextField.getText();
            // Formats the purchase date with the same pattern as the sales date.
            appleOrder.hardwareDateOfPurchase = simpleDateFormat.format(harewareDateOfPurchaseDatePicker.getDate());
            // The secondary serial number and the secondary device stock ID must be given together
            // or not at all. Only whitespace counts as empty here. A serial without a stock ID, or
            // the reverse, stops the attempt before any call is made.
            if (secondarySerialNumberTextField.getText() != null && secondarySerialNumberTextField.getText().trim().length() != 0 && (secondaryDeviceStkIdTextField.getText() == null || secondaryDeviceStkIdTextField.getText().trim().length() == 0)) {
                // The lookup returns an EpMsg whose text and title feed the message box. Example:
                // a serial of only spaces with a stock ID filled in fails the first test, because
                // the trimmed length is 0, and trips the next branch, which asks for the serial
                // number.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosRAEJsonCreateOrderDialog.class.getSimpleName(), "MSG_ID_23", "Please key in secondary device stock ID", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                secondaryDeviceStkIdTextField.requestFocusInWindow();
                return;
            } else if (secondaryDeviceStkIdTextField.getText() != null && secondaryDeviceStkIdTextField.getText().trim().length() != 0 && (secondarySerialNumberTextField.getText() == null || secondarySerialNumberTextField.getText().trim().length() == 0)) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosRAEJsonCreateOrderDialog.class.getSimpleName(), "MSG_ID_24", "Please key in secondary serial number", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                secondarySerialNumberTextField.requestFocusInWindow();
                return;
            }

            // String concatenation turns a null selection into "null", which matches none of the
            // codes, so no selection skips these required-field checks. For "A" an email of only
            // spaces still passes, because this check does not trim. For "E" the trimmed check in
            // the next block also applies.
            if ("E".equals(pocDeliveryPreferenceComboBox.getSelectedItem() + "") || "A".equals(pocDeliveryPreferenceComboBox.getSelectedItem() + "")) {
                if (emailAddressTextField.getText() == null || emailAddressTextField.getText().length() == 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosRAEJsonCreateOrderDialog.class.getSimpleName(), "MSG_ID_18", "Please key in email", null);
                    // Every validation exit follows this pattern: message box, focus on the field,
                    // return before any web call. processStatus is untouched, so the finally
                    // block's setScreen leaves the buttons as they were.
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    emailAddressTextField.requestFocusInWindow();
                    return;
                }
            }

            // Preferences "E" and "H" need a non-blank email (trimmed), and the block after this
            // needs first and last names. These messages are shown even though "H" is the
            // hard-copy code.
            if ("E".equals(pocDeliveryPreferenceComboBox.getSelectedItem() + "") || "H".equals(pocDeliveryPreferenceComboBox.getSelectedItem() + "")) {
                if (emailAddressTextField.getText() == null || emailAddressTextField.getText().trim().length() == 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosRAEJsonCreateOrderDialog.class.getSimpleName(), "MSG_ID_18", "Please key in email", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    emailAddressTextField.requestFocusInWindow();
                    return;
                }
            }

            if ("E".equals(pocDeliveryPreferenceComboBox.getSelectedItem() + "") || "H".equals(pocDeliveryPreferenceComboBox.getSelectedItem() + "")) {
                // Names are required only for E and H. For A, B and no selection they may be
                // empty, which matches the blanking of customer fields for those cases above.
                if (firstNameTextField.getText() == null || firstNameTextField.getText().trim().length() == 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosRAEJsonCreateOrderDialog.class.getSimpleName(), "MSG_ID_20", "Please key in first name", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    firstNameTextField.requestFocusInWindow();
                    return;
                }

                if (lastNameTextField.getText() == null || lastNameTextField.getText().trim().length() == 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosRAEJsonCreateOrderDialog.class.getSimpleName(), "MSG_ID_21", "Please key in last name", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    lastNameTextField.requestFocusInWindow();
                    return;
                }
            }

            // The JSON is built after all validation. The text that passed verify is kept: when
            // fields were edited after verify, the changed text is verified again before create.
            String jsonStr = appleOrder.beanToJson();
            // Example: verify succeeds with phone 5551234, then the user edits it to 5551235 and
            // clicks Create. The rebuilt JSON differs from verifiedJsonStr, the status drops to A,
            // and this same click calls the verify URL, not the create URL.
            if (STATUS_VERIFIED.equals(processStatus) && !jsonStr.equals(verifiedJsonStr)) {
                processStatus = STATUS_START;
            }

            // The concurrent check below reads rPurchaseModeComboBox from the result panel, not an
            // input field. It starts at C, each verify response overwrites it, and each create
            // clears it to null. After a failed create and an edit, the null becomes the string
            // null and the bundle logic is skipped.
            if (STATUS_START.equals(processStatus)) {

                // Concurrent purchase mode ("C") decides whether this sale is bundled with the
                // device sale. The bundle flag and linked document id are written into shared
                // global POS state that other code reads, not into this dialog.
                if ("C".equals(rPurchaseModeComboBox.getSelectedItem() + "")) {

                    // For org "04" or "07", when checkConcurrent is false, the device serial must
                    // match an earlier sale line in this shop. That line must be a transaction of
                    // type A, B or H, with no quantity returned, and from a document that holds no
                    // item flagged RAE_FLG = 'Y'. Lines are newest first, so get(0) links the most
                    // recent matching document.
                    if (!EpbPosCheckUtility.checkConcurrent() && ("04".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId) || "07".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId))) {

                        EpbPosGlobal.epbPoslogic.epbPosMas.boolPcAndRaeBundle = false;

                        // Binds two parameters in order: the shop id from POS settings and the
                        // device id exactly as typed, untrimmed. Rows come back as Posline
                        // entities, and only the document id of the first is read.
                        List<Object> list = EPBRemoteFunctionCall.pullEntities("SELECT A.DOC_ID FROM POSLINE A WHERE A.ORG_ID IN ('04', '07') AND A.SHOP_ID = ? AND A.SRN_ID = ? AND A.TRANS_TYPE IN ('A', 'B', 'H')  AND NVL(RTN_QTY, 0) = 0 AND NOT EXISTS(SELECT 1 FROM POSLINE B, STKMAS C WHERE B.DOC_ID = A.DOC_ID AND B.STK_ID = C.STK_ID AND C.RAE_FLG = 'Y') ORDER BY A.DOC_DATE DESC", new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, deviceIdTextField.getText()}, Posline.class);
                        // No matching sale means the order cannot be linked, so the attempt stops
                        // before the verify call. The bundle flag has already been set to false at
                        // this point.
                        if (list.isEmpty()) {
                            EpbSimpleMessenger.showSimpleMessage("Not found serial number.-->" + deviceIdTextField.getText());
                            return;
                        }
                        EpbPosGlobal.epbPoslogic.epbPosMas.srnLinkedDocId = ((Posline)list.get(0)).getDocId();

                    } else {

                        // Other organisations, or checkConcurrent returning true, mark the sale as
                        // bundled with no linked document. The empty string replaces any document
                        // id left from an earlier attempt.
                        EpbPosGlobal.epbPoslogic.epbPosMas.boolPcAndRaeBundle = true;
                        EpbPosGlobal.epbPoslogic.epbPosMas.srnLinkedDocId = "";
                    }
                }

                // Arguments in order: home charset, site number, home user, certificate file and
                // password from settings, the verify URL, and the JSON text. The create step makes
                // the same call with the create URL.
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeEpbAppleCareJsonEx(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(),
                        applicationHomeVariable.getHomeUserId(), EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeJsonCertfile,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeJsonCertpwd, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeJsonVerifyurl, jsonStr);

                // A null result means the web service could not be reached. processStatus stays
                // "A", so the user can retry verify.
                if (returnValueManager == null) {
                    EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                    return;
                }
                // Two separate checks: first that the transport call itself succeeded, then
                // (below) that the message id inside the returned JSON is "OK". Either failure
                // shows its message and leaves the state unchanged.
                if (MESSAGE_OK.equals(returnValueManager.getMsgID())) {
                } else {
                    // The message joins the system message with the formatter's summary of the
                    // whole return value.
                    EpbSimpleMessenger.showSimpleMessage(returnValueManager.getSysMsg() + "," + ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return;
                }
                // When the transport succeeded, getMsg carries the service's JSON body, which is
                // parsed next.
                String jsonReturn = returnValueManager.getMsg();

                // AppleVerifyOrderReturn parses the verify body. The create step uses
                // AppleOrderReturn, whose getters also cover the order fields shown only after
                // create.
                final AppleVerifyOrderReturn appleOrderReturn = new AppleVerifyOrderReturn();
                appleOrderReturn.jsonToBean(jsonReturn);
                appleOrderReturn.print();
                if (MESSAGE_OK.equals(appleOrderReturn.msgId)) {
                } else {
                    EpbSimpleMessenger.showSimpleMessage(appleOrderReturn.msgId + ":" + appleOrderReturn.msg);
                    return;
                }

                // The state only moves to verified after both checks pass, so setScreen in the
                // finally block turns on the Create button and turns off Verify.
                processStatus = STATUS_VERIFIED;
                // Stored only here, after both checks pass, so a failed verify never becomes the
                // reference for the change test before create.
                verifiedJsonStr = jsonStr;

                // The verify response fills only the device half of the result panel. Order fields
                // such as the agreement number stay empty until the create step.
                rCoverageDurationTextField.setText(appleOrderReturn.getDeviceCoverageDuration());
                rProductStatementTextField.setText(appleOrderReturn.getDeviceProductStatement());
                rDeviceDateOfPurchaseTextField.setText(appleOrderReturn.getDeviceDeviceDateOfPurchase());
                // The returned purchase mode is selected by its code. The combo box only holds "C"
                // and "I", so any other code will not match an item.
                rPurchaseModeComboBox.setSelectedItem(appleOrderReturn.getDevicePurchaseMode());
                // Each result field is overwritten even when the response value is null. A field
                // absent from this response therefore shows empty rather than text from an earlier
                // verify.
                rDeviceIdTextField.setText(appleOrderReturn.getDeviceDeviceId());
                rRegisteredDeviceTextField.setText(appleOrderReturn.getDeviceRegisteredDevice());
                rPartDescriptionTextField.setText(appleOrderReturn.getDevicePartDescription());
                rSecondaryDisplayTextField.setText(appleOrderReturn.getDeviceSecondaryDisplay());
                rPartNumberTextField.setText(appleOrderReturn.getDevicePartNumber());
                rSecondarySerialNumberTextField.setText(appleOrderReturn.getDeviceSecondarySerialNumber());
                rPocTypeTextField.setText(appleOrderReturn.getDevicePocType());
                rSerialNumberTextField.setText(appleOrderReturn.getDeviceSerialNumber());
                rProductDescriptionTextField.setText(appleOrderReturn.getDeviceProductDescription());

                // Returns without reaching the create branch, so verify and create never both run
                // on one click.
                return;
            } else if (STATUS_VERIFIED.equals(processStatus)) {
                // Verified results are cleared before the create call, so a failed create leaves
                // the panel empty rather than showing stale verify data.
                errorMessageLabel.setText(EMPTY);

                rCoverageDurationTextField.setText(null);
                rProductStatementTextField.setText(null);
                rDeviceDateOfPurchaseTextField.setText(null);
                rPurchaseModeComboBox.setSelectedItem(null);
                rDeviceIdTextField.setText(null);
                rRegisteredDeviceTextField.setText(null);
                rPartDescriptionTextField.setText(null);
                rSecondaryDisplayTextField.setText(null);
                rPartNumberTextField.setText(null);
                rSecondarySerialNumberTextField.setText(null);
                rPocTypeTextField.setText(null);
                rSerialNumberTextField.setText(null);
                rProductDescriptionTextField.setText(null);
                LOG.debug("----STATUS_VERIFIED:" + processStatus);
                LOG.debug("----jsonStr:" + jsonStr);

                final ReturnValueManager returnValueManager;

                    // The same call as verify, but to the create URL and with the identical
                    // jsonStr that has just matched verifiedJsonStr.
                    returnValueManager = new EpbWebServiceConsumer().consumeEpbAppleCareJsonEx(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), 
                        applicationHomeVariable.getHomeUserId(), EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeJsonCertfile,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeJsonCertpwd, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeJsonCreateurl, jsonStr);
                // A null result keeps status B with the result panel already cleared. The user
                // sees empty results, and Create stays enabled for another try.
                if (returnValueManager == null) {
                    EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                    return;
                }
                // Failure here leaves processStatus at verified, so Create stays enabled and the
                // same payload can be sent again.
                if (MESSAGE_OK.equals(returnValueManager.getMsgID())) {
                } else {
                    // Unlike the verify failure message, this one has no system-message prefix and
                    // shows only the formatted return value.
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return;
                }

                // The raw body is logged before parsing, so it is on record even when the msgId
                // check below fails.
                final String jsonReturn = returnValueManager.getMsg();
                LOG.info("----create order return msg:" + jsonReturn);
                AppleOrderReturn appleOrderReturn = new AppleOrderReturn();
                appleOrderReturn.jsonToBean(jsonReturn);
                appleOrderReturn.print();
                if (MESSAGE_OK.equals(appleOrderReturn.msgId)) {
                } else {
                    // The service's rejection leaves status B and the cleared panel. The same id
                    // and text are also logged at info level.
                    EpbSimpleMessenger.showSimpleMessage(appleOrderReturn.msgId + ":" + appleOrderReturn.msg);
                    LOG.info("----return msg:" + appleOrderReturn.msgId + ":" + appleOrderReturn.msg);
                    return;
                }

                // Device fields are written back first, then the order fields, which only a create
                // response fills. cPurchaseModeComboBox shows a value only when the response holds
                // C or I, the two codes it contains.
                rCoverageDurationTextField.setText(appleOrderReturn.getDeviceCoverageDuration());
                rProductStatementTextField.setText(appleOrderReturn.getDeviceProductStatement());
                rDeviceDateOfPurchaseTextField.setText(appleOrderReturn.getDeviceDeviceDateOfPurchase());
                rPurchaseModeComboBox.setSelectedItem(appleOrderReturn.getDevicePurchaseMode());
                rDeviceIdTextField.setText(appleOrderReturn.getDeviceDeviceId());
                rRegisteredDeviceTextField.setText(appleOrderReturn.getDeviceRegisteredDevice());
                rPartDescriptionTextField.setText(appleOrderReturn.getDevicePartDescription());
                rSecondaryDisplayTextField.setText(appleOrderReturn.getDeviceSecondaryDisplay());
                rPartNumberTextField.setText(appleOrderReturn.getDevicePartNumber());
                rSecondarySerialNumberTextField.setText(appleOrderReturn.getDeviceSecondarySerialNumber());
                rPocTypeTextField.setText(appleOrderReturn.getDevicePocType());
                rSerialNumberTextField.setText(appleOrderReturn.getDeviceSerialNumber());
                rProductDescriptionTextField.setText(appleOrderReturn.getDeviceProductDescription());
                rAgreementNumberTextField.setText(appleOrderReturn.getOrderAgreementNumber());
                cCoverageDurationStatementTextField.setText(appleOrderReturn.getOrderCoverageDurationStatement());
                cPartNumberTextField.setText(appleOrderReturn.getOrderPartNumber());
                cPartTypeTextField.setText(appleOrderReturn.getOrderPartType());
                cPurchaseOrderNumberTextField.setText(appleOrderReturn.getOrderPurchaseOrderNumber());
                cTermConditionUrlTextField.setText(appleOrderReturn.getOrderTermConditionURL());
                cWarningMessageTextField.setText(appleOrderReturn.getOrderWarningMessage());
                cPurchaseModeComboBox.setSelectedItem(appleOrderReturn.getOrderPurchaseMode());
                cAppleCareSalesDateTextField.setText(appleOrderReturn.getOrderAppleCareSalesDate());

                // Kept for getDeviceCoverageDuration, so the caller can read the coverage after
                // the dialog closes.
                deviceCoverageDuration = appleOrderReturn.getDeviceCoverageDuration();

                // write the returned order details to the RAE log file; failures are ignored
                String logtext = null;
                // The log text is built and written in a try of its own. A failure here cannot
                // skip the success steps that follow, and the empty catch drops the error.
                try {
                    // Pattern for the header timestamp, with a four-digit year and 24-hour time,
                    // independent of the configured GSX date format.
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    StringBuilder log = new StringBuilder("");
                    log.append("----Rae return log----").append(simpleDateFormat2.format(new Date()));
                    // CRLF separates the entries. Each entry is written as name=value, and a null
                    // value leaves nothing after the equals sign.
                    String line = "\r\n";
                    log.append(line).append("rCoverageDuration=").append(appleOrderReturn.getDeviceCoverageDuration() == null ?
                            "" : appleOrderReturn.getDeviceCoverageDuration());
                    log.append(line).append("rProductStatement=").append(appleOrderReturn.getDeviceProductStatement() == null ?
                            "" : appleOrderReturn.getDeviceProductStatement());
                    log.append(line).append("rDeviceDateOfPurchase=").append(appleOrderReturn.getDeviceDeviceDateOfPurchase() == null ?
                            "" : appleOrderReturn.getDeviceDeviceDateOfPurchase());
                    log.append(line).append("rPurchaseMode=").append(appleOrderReturn.getDevicePurchaseMode() == null ?
                            "" : appleOrderReturn.getDevicePurchaseMode());
                    log.append(line).append("rDeviceId=").append(appleOrderReturn.getDeviceDeviceId() == null ?
                            "" : appleOrderReturn.getDeviceDeviceId());
                    log.append(line).append("rRegisteredDevice=").append(appleOrderReturn.getDeviceRegisteredDevice() == null ?
                            "" : appleOrderReturn.getDeviceRegisteredDevice());
                    log.append(line).append("rPartDescription=").append(appleOrderReturn.getDevicePartDescription() == null ?
                            "" : appleOrderReturn.getDevicePartDescription());
                    log.append(line).append("rSecondaryDisplay=").append(appleOrderReturn.getDeviceSecondaryDisplay() == null ?
                            "" : appleOrderReturn.getDeviceSecondaryDisplay());
                    log.append(line).append("rPartNumber=").append(appleOrderReturn.getDevicePartNumber() == null ?
                            "" : appleOrderReturn.getDevicePartNumber());
                    log.append(line).append("rSecondarySerialNumber=").append(appleOrderReturn.getDeviceSecondarySerialNumber() == null ?
                            "" : appleOrderReturn.getDeviceSecondarySerialNumber());
                    log.append(line).append("rPocType=").append(appleOrderReturn.getDevicePocType() == null ?
                            "" : appleOrderReturn.getDevicePocType());
                    log.append(line).append("rSerialNumber=").append(appleOrderReturn.getDeviceSerialNumber() == null ?
                            "" : appleOrderReturn.getDeviceSerialNumber());
                    log.append(line).append("rProductDescription=").append(appleOrderReturn.getDeviceProductDescription() == null ?
                            "" : appleOrderReturn.getDeviceProductDescription());
                    log.append(line).append("rAgreementNumber=").append(appleOrderReturn.getOrderAgreementNumber() == null ?
                            "" : appleOrderReturn.getOrderAgreementNumber());
                    log.append(line).append("cCoverageDurationStatement=").append(appleOrderReturn.getOrderCoverageDurationStatement() == null ?
                            "" : appleOrderReturn.getOrderCoverageDurationStatement());
                    log.append(line).append("cPartNumber=").append(appleOrderReturn.getOrderPartNumber() == null ?
                            "" : appleOrderReturn.getOrderPartNumber());
                    log.append(line).append("cPartType=").append(appleOrderReturn.getOrderPartType() == null ?
                            "" : appleOrderReturn.getOrderPartType());
                    log.append(line).append("cPurchaseOrderNumber=").append(appleOrderReturn.getOrderPurchaseOrderNumber() == null ?
                            "" : appleOrderReturn.getOrderPurchaseOrderNumber());
                    log.append(line).append("cTermConditionUrl=").append(appleOrderReturn.getOrderTermConditionURL() == null ?
                            "" : appleOrderReturn.getOrderTermConditionURL());
                    log.append(line).append("cWarningMessage=").append(appleOrderReturn.getOrderWarningMessage() == null ?
                            "" : appleOrderReturn.getOrderWarningMessage());
                    log.append(line).append("cPurchaseMode=").append(appleOrderReturn.getOrderPurchaseMode() == null ?
                            "" : appleOrderReturn.getOrderPurchaseMode());
                    log.append(line).append("cAppleCareSalesDate=").append(appleOrderReturn.getOrderAppleCareSalesDate() == null ?
                            "" : appleOrderReturn.getOrderAppleCareSalesDate());
                    // The last entry repeats the device coverage duration under the name
                    // coverageDuration.
                    log.append(line).append("coverageDuration=").append(appleOrderReturn.getDeviceCoverageDuration() == null ?
                            "" : appleOrderReturn.getDeviceCoverageDuration());
                    log.append(line);

                    logtext = new String(log);
                    // Hands the assembled text to CLog.fLogRaeToFile. Any exception from it lands
                    // in the empty catch below.
                    CLog.fLogRaeToFile(logtext);
                } catch (final Throwable throwable) {
                }
                // Success outputs for the caller: isSuccess true, cancelled false, and the raw
                // create response kept as the remark. These are set only on this path; every other
                // exit leaves cancelled at its initial true.
                isSuccess = true;
                msg = "";
                cancelled = false;


                // From here on verify and create are both disabled, and setScreen locks the input
                // fields.
                processStatus = STATUS_CREATED;

                // remark takes the unparsed response text, so a caller gets every field, including
                // those this dialog does not display.
                remark = jsonReturn;
                LOG.debug("----create OK:" + appleOrderReturn.orderPurchaseOrderNumber);
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosRAEJsonCreateOrderDialog.class.getSimpleName(), "MSG_ID_8", "Create Order successful", null);
                // The success text goes to both the red status label and a message box. The label
                // keeps it after the box is closed.
                errorMessageLabel.setText(epMsg.getMsg());
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());

                return;
            } else if (!STATUS_CREATED.equals(processStatus)) {
                return;
            }
        } catch (final Throwable throwable) {
            // processStatus keeps whatever value it had reached before the error. An exception
            // after the move to B or C still leaves that step recorded, and the buttons follow it.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            setScreen();
        }
    }

    /**
     * Prints the certificate, or emails it as an attachment. Both need a successful create and a
     * configured certificate report name; otherwise the call returns without any message. Errors
     * are shown in the red label instead of a dialog.
     */
    private void doPrintOrEmailOrder(final boolean isEmail) {
        try {

            // The label is cleared first, so any text left after this call belongs to this attempt
            // only.
            errorMessageLabel.setText(EMPTY);
            // isSuccess and the created state are both set only by a successful create. The report
            // file name setting must also be non-empty.
            if (!this.isSuccess || !STATUS_CREATED.equals(processStatus) || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeCertFileName == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeCertFileName.length() == 0) {
                return;
            }
            // The same fallback as in doCreateOrder. Here the pattern formats today's date as the
            // report's create date.
            SimpleDateFormat simpleDateFormat;
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat.length() == 0) {
                simpleDateFormat = new SimpleDateFormat("yy-MM-dd");
            } else {
                simpleDateFormat = new SimpleDateFormat(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat);
            }
            // A raw Map from report parameter names to values, handed to the report calls as
            // built.
            final Map reportParameters = new HashMap();
            // User, organisation and location come from the POS settings, not from
            // applicationHomeVariable. Their display names are looked up one by one below.
            String userId = EpbPosGlobal.epbPoslogic.epbPosSetting.userId;
            String orgId = EpbPosGlobal.epbPoslogic.epbPosSetting.orgId;
            String locId = EpbPosGlobal.epbPoslogic.epbPosSetting.locId;
            String createDate = simpleDateFormat.format(new Date());
            reportParameters.put("P_USER_ID", userId);
            reportParameters.put("P_ORG_ID", orgId);
            reportParameters.put("P_LOC_ID", locId);
            String userName = EpbCommonQueryUtility.getUserName(userId);
            String orgName = EpbCommonQueryUtility.getOrgName(orgId);
            String locName = EpbCommonQueryUtility.getLocName(locId);
            reportParameters.put("P_USER_NAME", userName);
            reportParameters.put("P_ORG_NAME", orgName);
            reportParameters.put("P_LOC_NAME", locName);
            reportParameters.put("P_LOC_NAME", locName);
            // The transaction type is the fixed code A for every certificate produced here.
            reportParameters.put("P_TRANS_TYPE", "A");
            // Report values are read from the displayed create-response fields, not from the
            // response object, so they match what the user sees. The secondary serial and stock ID
            // come from the input fields, not the response.
            reportParameters.put("P_AGREEMENT_NUMBER", rAgreementNumberTextField.getText());
            // P_DEVICE_ID takes the serial number from the result panel, not the device id typed
            // above.
            reportParameters.put("P_DEVICE_ID", rSerialNumberTextField.getText());
            reportParameters.put("P_PRODUCT_DESCRIPTION", rProductDescriptionTextField.getText());
            // The coverage end date parameter carries the coverage duration statement text exactly
            // as create returned it.
            reportParameters.put("P_COVERAGE_END_DATE", cCoverageDurationStatementTextField.getText());
            reportParameters.put("P_RE_PART_TYPE", cPartTypeTextField.getText());
            reportParameters.put("P_DATE_OF_PURCHASE", rDeviceDateOfPurchaseTextField.getText());

            // docId and stkId come from the public fields, so they are null unless set on the
            // dialog beforehand.
            reportParameters.put("P_DOC_ID", docId);
            reportParameters.put("P_SECONDARY_SERIAL_NUMBER", secondarySerialNumberTextField.getText());
            reportParameters.put("P_SECONDARY_DEVICE_STK_ID", secondaryDeviceStkIdTextField.getText());
            reportParameters.put("P_CREATE_DATE", createDate);
            reportParameters.put("P_STK_ID", stkId);
            reportParameters.put("P_RE_URL", cTermConditionUrlTextField.getText());
            reportParameters.put("P_PART_DESCRIPTION", rPartDescriptionTextField.getText());
            reportParameters.put("P_PRODUCT_STATEMENT", rProductStatementTextField.getText());

            if (!isEmail) {
                LOG.debug("----start print iReport");
                EpbPosLogicEx.printIReport(null, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeCertFileName, reportParameters, false, true);
                LOG.debug("----end print iReport");
            } else {
                LOG.debug("----email");
                // Asks EpbPosLogicEx for the report with the same name and parameters. Only a File
                // result can go on to be attached.
                final Object printedObject = EpbPosLogicEx.getPrintIReport(null, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeCertFileName, reportParameters);
                // The email path needs the report rendered to a File; any other result stops
                // without a message.
                if (!(printedObject instanceof File)) {
                    return;
                }
                final String emailAddr = emailAddressTextField.getText();
                // The address is read again at send time, but the field is locked after creation,
                // so it is the same address that was validated before the create.
                if (emailAddr == null || emailAddr.isEmpty()) {
                    final EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosRAEJsonCreateOrderDialog.class.getSimpleName(), "MSG_ID_18", "Please key in email", null);
                    errorMessageLabel.setText(msg.getMsg());
                    emailAddressTextField.requestFocusInWindow();
                    return;
                }
                // Builds the ApplicationHome passed to MailByLineUtl from the same home values
                // used for message lookups.
                final ApplicationHome clientApplicationHome = new ApplicationHome(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeUserId());
                LOG.debug("----Start emailByLine");
                // The subject, Apple Care, and the body text are fixed English strings. The
                // rendered file is the only attachment passed.
                final boolean isOK = MailByLineUtl.emailByLine(clientApplicationHome, emailAddr, null, "Apple Care", "Please find attachments", (File) printedObject);
                LOG.debug("----End emailByLine");
                // The outcome is shown only in the status label; no dialog pops up.
                if (isOK) {
                    final EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosRAEJsonCreateOrderDialog.class.getSimpleName(), "MSG_ID_17", "Email sent successfully", null);
                    errorMessageLabel.setText(msg.getMsg());
                } else {
                    final EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosRAEJsonCreateOrderDialog.class.getSimpleName(), "MSG_ID_16", "Failed to sent email", null);
                    errorMessageLabel.setText(msg.getMsg());
                    return;
                }
            }
        } catch (final Throwable throwable) {
            // A failure logs the exception and replaces the label text with its message.
            // processStatus and the buttons stay as they were, so print or email can be tried
            // again.
            LOG.error("failed to doPrintOrEmailOrder", throwable);
            errorMessageLabel.setText(throwable.getMessage());
        }
    }

    /**
     * Shared by the eleven customer-field length checks in doCreateOrder. It only shows the
     * message; each caller then sets focus and returns.
     */
    private void showOverLengthErrorMsg() {
        EpMsg xEpMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosRAEJsonCreateOrderDialog.class.getSimpleName(), "MSG_ID_25", "Length of the string exceeds the limit", null);
        EpbSimpleMessenger.showSimpleMessage(xEpMsg.getMsg(), xEpMsg.getMsgTitle());
    }

    /**
     * Maps processStatus to button availability: start shows only Verify, verified shows only
     * Create, and created shows print/email according to the delivery preference. Only the created
     * branch locks the input fields. Nothing re-enables them afterwards.
     */
    private void setScreen() {

        if (STATUS_START.equals(processStatus)) {
            verifyOrderButton.setEnabled(true);
            createOrderButton.setEnabled(false);
            printOrderButton.setEnabled(false);
            emailOrderButton.setEnabled(false);

        } else if (STATUS_VERIFIED.equals(processStatus)) {
            // At B, Verify is off, yet re-verification still happens when Create is clicked with
            // an edited payload, because doCreateOrder drops the status back to A.
            verifyOrderButton.setEnabled(false);
            createOrderButton.setEnabled(true);
            printOrderButton.setEnabled(false);
            emailOrderButton.setEnabled(false);
        } else if (STATUS_CREATED.equals(processStatus)) {
            verifyOrderButton.setEnabled(false);
            createOrderButton.setEnabled(false);


            // Concatenation turns a null selection into the string null. That falls through to the
            // last branch, which enables both print and email.
            String pocDeliveryPreference = pocDeliveryPreferenceComboBox.getSelectedItem() + "";

            // The service handles delivery itself for "E" and "H", so local print and email stay
            // off. "A" allows email only, "B" allows print only, and no preference allows both.
            if ("H".equals(pocDeliveryPreference) || "E".equals(pocDeliveryPreference)) {

                printOrderButton.setEnabled(false);
                emailOrderButton.setEnabled(false);

            } else if ("A".equals(pocDeliveryPreference)) {

                emailOrderButton.setEnabled(true);
                printOrderButton.setEnabled(false);
            } else if ("B".equals(pocDeliveryPreference)) {

                emailOrderButton.setEnabled(false);
                printOrderButton.setEnabled(true);
            } else {
                printOrderButton.setEnabled(true);
                emailOrderButton.setEnabled(true);
            }

            appleCareSalesDateDatePicker.setEditable(false);
            pocLanguageComboBox.setEditable(false);
            pocDeliveryPreferenceComboBox.setEditable(false);
            purchaseOrderTextField.setEditable(false);
            mrcComboBox.setEditable(false);
            marketIdTextField.setEditable(false);
            overridePocFlagTextField.setEditable(false);
            emailFlagTextField.setEditable(false);
            firstNameTextField.setEditable(false);
            lastNameTextField.setEditable(false);
            companyNameTextField.setEditable(false);
            emailAddressTextField.setEditable(false);
            addressLine1TextField.setEditable(false);
            addressLine2TextField.setEditable(false);
            cityTextField.setEditable(false);
            stateTextField.setEditable(false);
            countryTextField.setEditable(false);
            primaryPhoneTextField.setEditable(false);
            zipCodeTextField.setEditable(false);
            deviceIdTextField.setEditable(false);
            secondarySerialNumberTextField.setEditable(false);
            harewareDateOfPurchaseDatePicker.setEditable(false);
            rPurchaseModeComboBox.setEditable(false);
        }
    }

    /**
     * Disposes the dialog without touching cancelled, isSuccess or the other results. They stay
     * readable from the disposed instance through the getters.
     */
    private void doExitButtonActionPerformed() {
        try {

            LOG.debug("----rae do exit");


            this.dispose();
        } catch (final Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The window close path delegates here, so closing from the title bar and clicking Exit behave
     * the same.
     */
    private void doformWindowClosingActionPerformed() {
        this.doExitButtonActionPerformed();
    }

    /**
     * The dialog is modal to its parent. The order (home variables, then components, then
     * listeners and data) is required, because postInit reads both.
     */
    /**
     * The same dialog without a parent dialog.
     */
    public PosRAEJsonCreateOrderDialog(final ApplicationHomeVariable applicationHomeVariable) {
        // Passes a null parent, so the dialog has no owner dialog.
        this(null, applicationHomeVariable);
    }

    public PosRAEJsonCreateOrderDialog(final JDialog parentJDialog, final ApplicationHomeVariable applicationHomeVariable) {
        // The cast selects JDialog(Dialog owner, boolean modal) even for a null parent. true makes
        // the dialog modal, so showing it blocks the calling code until the dialog is hidden or
        // disposed.
        super((JDialog) parentJDialog, true);
        this.preInit(applicationHomeVariable);
        this.initComponents();
        this.postInit();
    }

    /**
     * True unless an order was created, so closing after only a verify still counts as cancelled.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * True only after a successful create. The same flag gates print and email inside the dialog.
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    public String getErrorMsg() {
        return msg;
    }

    /**
     * The raw create response JSON after a success, and an empty string otherwise.
     */
    public String getRemark() {
        return remark;
    }

    /**
     * Null unless a create succeeded.
     */
    public String getDeviceCoverageDuration() {
        return deviceCoverageDuration;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // All components are created before any is configured, so the layout code further down can
        // reference every field. doCreateOrder and setScreen rely on these fields being non-null,
        // which is why postInit runs only after this method.
        mainPanel = new JPanel();
        verticalSplitPane = new JSplitPane();
        upperPanel = new JPanel();
        upperJScrollPane = new JScrollPane();
        upperJPanel = new JPanel();
        purchaseOrderLabel = new JLabel();
        purchaseOrderTextField = new JTextField();
        harewareDateOfPurchaseLabel = new JLabel();
        harewareDateOfPurchaseDatePicker = new JXDatePicker();
        pocDeliveryPreferenceLabel = new JLabel();
        pocDeliveryPreferenceComboBox = new JComboBox();
        addressLine1Label = new JLabel();
        addressLine1TextField = new JTextField();
        addressLine2Label = new JLabel();
        addressLine2TextField = new JTextField();
        stateTextField = new JTextField();
        stateLabel = new JLabel();
        cityLabel = new JLabel();
        cityTextField = new JTextField();
        countryLabel = new JLabel();
        countryTextField = new JTextField();
        zipCodeLabel = new JLabel();
        zipCodeTextField = new JTextField();
        companyNameLabel = new JLabel();
        companyNameTextField = new JTextField();
        emailAddressLabel = new JLabel();
        emailAddressTextField = new JTextField();
        firstNameLabel = new JLabel();
        firstNameTextField = new JTextField();
        lastNameLabel = new JLabel();
        lastNameTextField = new JTextField();
        primaryPhoneLabel = new JLabel();
        primaryPhoneTextField = new JTextField();
        separator = new JSeparator();
        secondarySerialNumberLabel = new JLabel();
        secondarySerialNumberTextField = new JTextField();
        cityIdLovButton = new GeneralLovButton();
        stateIdLovButton = new GeneralLovButton();
        countryIdLovButton = new GeneralLovButton();
        appleCareSalesDateLabel = new JLabel();
        appleCareSalesDateDatePicker = new JXDatePicker();
        mrcComboBox = new JComboBox();
        mrcLabel = new JLabel();
        marketIdLabel = new JLabel();
        marketIdTextField = new JTextField();
        overridePocFlagLabel = new JLabel();
        overridePocFlagTextField = new JTextField();
        emailFlagTextField = new JTextField();
        emailFlagLabel = new JLabel();
        deviceIdLabel = new JLabel();
        deviceIdTextField = new JTextField();
        secondaryDeviceStkIdLabel = new JLabel();
        secondaryDeviceStkIdTextField = new JTextField();
        lowerPanel = new JPanel();
        returnMsgPanel = new JPanel();
        dualLabel5 = new JLabel();
        rCoverageDurationLabel = new JLabel();
        rCoverageDurationTextField = new JTextField();
        rAgreementNumberTextField = new JTextField();
        rAgreementNumberLabel = new JLabel();
        rPocTypeLabel = new JLabel();
        rPocTypeTextField = new JTextField();
        rProductDescriptionLabel = new JLabel();
        rProductDescriptionTextField = new JTextField();
        rRegisteredDeviceLabel = new JLabel();
        rRegisteredDeviceTextField = new JTextField();
        rSecondaryDisplayLabel = new JLabel();
        rSecondaryDisplayTextField = new JTextField();
        rSecondarySerialNumberLabel = new JLabel();
        rSecondarySerialNumberTextField = new JTextField();
        rSerialNumberLabel = new JLabel();
        rSerialNumberTextField = new JTextField();
        cPartNumberLabel = new JLabel();
        cPartNumberTextField = new JTextField();
        cCoverageDurationStatementLabel = new JLabel();
        cCoverageDurationStatementTextField = new JTextField();
        cPurchaseOrderNumberLabel = new JLabel();
        cPurchaseOrderNumberTextField = new JTextField();
        cTermConditionUrlLabel = new JLabel();
        cTermConditionUrlTextField = new JTextField();
        cPartTypeTextField = new JTextField();
        cWarningMessageLabel = new JLabel();
        cWarningMessageTextField = new JTextField();
        rDeviceDateOfPurchaseLabel = new JLabel();
        rDeviceDateOfPurchaseTextField = new JTextField();
        rDeviceIdLabel = new JLabel();
        rDeviceIdTextField = new JTextField();
        rPartDescriptionTextField = new JTextField();
        rPartDescriptionLabel = new JLabel();
        rPartNumberLabel = new JLabel();
        rPartNumberTextField = new JTextField();
        rProductStatementLabel = new JLabel();
        rProductStatementTextField = new JTextField();
        rPurchaseModeLabel = new JLabel();
        rPurchaseModeComboBox = new JComboBox();
        cAppleCareSalesDateLabel = new JLabel();
        cAppleCareSalesDateTextField = new JTextField();
        cPurchaseModeLabel = new JLabel();
        cPurchaseModeComboBox = new JComboBox();
        separator1 = new JSeparator();
        pocLanguageComboBox = new JComboBox();
        pocLanguageLabel = new JLabel();
        buttonPanel = new JPanel();
        dualLabel3 = new JLabel();
        errorMessageLabel = new JLabel();
        verifyOrderButton = new JButton();
        createOrderButton = new JButton();
        printOrderButton = new JButton();
        emailOrderButton = new JButton();
        exitButton = new JButton();
        dualLabel4 = new JLabel();

        // Closing the window goes through the same exit path as the Exit button, which disposes
        // without changing any result flags.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // This title is the form default; postInit calls setApplicationTitle after this method has
        // finished.
        setTitle("Create Order");
        setResizable(false);
        // Sends the close request to formWindowClosing. With DO_NOTHING_ON_CLOSE, that is the only
        // handling a close gets.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        verticalSplitPane.setBorder(null);
        // Gives the upper input area 300 pixels above the divider. The lower side holds the result
        // panel and the buttons.
        verticalSplitPane.setDividerLocation(300);
        verticalSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        upperPanel.setPreferredSize(new Dimension(800, 37));

        upperJScrollPane.setPreferredSize(new Dimension(780, 32));

        upperJPanel.setPreferredSize(new Dimension(500, 32));
        upperJPanel.setRequestFocusEnabled(false);

        // Font style 1 is Font.BOLD and 0 is Font.PLAIN. Input labels use bold 14, input fields
        // bold 18, and most result labels and fields bold 12.
        purchaseOrderLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        purchaseOrderLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        purchaseOrderLabel.setText("Purchase Order:");
        purchaseOrderLabel.setToolTipText("Purchase Order");
        purchaseOrderLabel.setMaximumSize(new Dimension(120, 46));
        purchaseOrderLabel.setMinimumSize(new Dimension(120, 46));
        purchaseOrderLabel.setName("posNoLabel"); // NOI18N
        purchaseOrderLabel.setPreferredSize(new Dimension(120, 46));

        // The purchase order field is read-only from the start, so its value can only come from
        // code.
        purchaseOrderTextField.setEditable(false);
        purchaseOrderTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        harewareDateOfPurchaseLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        harewareDateOfPurchaseLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        harewareDateOfPurchaseLabel.setText("Date Of Purchase:");
        harewareDateOfPurchaseLabel.setToolTipText("Hareware Date Of Purchase");
        harewareDateOfPurchaseLabel.setMaximumSize(new Dimension(120, 46));
        harewareDateOfPurchaseLabel.setMinimumSize(new Dimension(120, 46));
        harewareDateOfPurchaseLabel.setName("posNoLabel"); // NOI18N
        harewareDateOfPurchaseLabel.setPreferredSize(new Dimension(120, 46));

        harewareDateOfPurchaseDatePicker.setName("harewareDateOfPurchaseDatePicker");

        pocDeliveryPreferenceLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        pocDeliveryPreferenceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        pocDeliveryPreferenceLabel.setText("Delivery Preference:");
        pocDeliveryPreferenceLabel.setToolTipText("Poc Delivery Preference");
        pocDeliveryPreferenceLabel.setMaximumSize(new Dimension(120, 46));
        pocDeliveryPreferenceLabel.setMinimumSize(new Dimension(120, 46));
        pocDeliveryPreferenceLabel.setName("posNoLabel"); // NOI18N
        pocDeliveryPreferenceLabel.setPreferredSize(new Dimension(120, 46));

        // The delivery combo box uses a plain 12-point font. Its items are codes, which the
        // renderer set in customizeUI replaces with localized text.
        pocDeliveryPreferenceComboBox.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        pocDeliveryPreferenceComboBox.setName("accId2ComboBox"); // NOI18N

        addressLine1Label.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        addressLine1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        addressLine1Label.setText("Address Line1:");
        addressLine1Label.setToolTipText("Address Line1");
        addressLine1Label.setMaximumSize(new Dimension(120, 46));
        addressLine1Label.setMinimumSize(new Dimension(120, 46));
        addressLine1Label.setName("posNoLabel"); // NOI18N
        addressLine1Label.setPreferredSize(new Dimension(120, 46));

        addressLine1TextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        addressLine2Label.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        addressLine2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        addressLine2Label.setText("Address Line2:");
        addressLine2Label.setToolTipText("Address Line2");
        addressLine2Label.setMaximumSize(new Dimension(120, 46));
        addressLine2Label.setMinimumSize(new Dimension(120, 46));
        addressLine2Label.setName("posNoLabel"); // NOI18N
        addressLine2Label.setPreferredSize(new Dimension(120, 46));

        addressLine2TextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        stateTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        stateLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        stateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stateLabel.setText("State:");
        stateLabel.setToolTipText("State");
        stateLabel.setMaximumSize(new Dimension(120, 46));
        stateLabel.setMinimumSize(new Dimension(120, 46));
        stateLabel.setName("posNoLabel"); // NOI18N
        stateLabel.setPreferredSize(new Dimension(120, 46));

        cityLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        cityLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cityLabel.setText("City:");
        cityLabel.setToolTipText("City");
        cityLabel.setMaximumSize(new Dimension(120, 46));
        cityLabel.setMinimumSize(new Dimension(120, 46));
        cityLabel.setName("posNoLabel"); // NOI18N
        cityLabel.setPreferredSize(new Dimension(120, 46));

        cityTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        countryLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        countryLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        countryLabel.setText("Country:");
        countryLabel.setToolTipText("Country");
        countryLabel.setMaximumSize(new Dimension(120, 46));
        countryLabel.setMinimumSize(new Dimension(120, 46));
        countryLabel.setName("posNoLabel"); // NOI18N
        countryLabel.setPreferredSize(new Dimension(120, 46));

        countryTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        zipCodeLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        zipCodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        zipCodeLabel.setText("Zip Code:");
        zipCodeLabel.setToolTipText("Zip Code");
        zipCodeLabel.setMaximumSize(new Dimension(120, 46));
        zipCodeLabel.setMinimumSize(new Dimension(120, 46));
        zipCodeLabel.setName("posNoLabel"); // NOI18N
        zipCodeLabel.setPreferredSize(new Dimension(120, 46));

        zipCodeTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        companyNameLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        companyNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        companyNameLabel.setText("Company Name:");
        companyNameLabel.setToolTipText("Company Name");
        companyNameLabel.setMaximumSize(new Dimension(120, 46));
        companyNameLabel.setMinimumSize(new Dimension(120, 46));
        companyNameLabel.setName("posNoLabel"); // NOI18N
        companyNameLabel.setPreferredSize(new Dimension(120, 46));

        companyNameTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        emailAddressLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        emailAddressLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        emailAddressLabel.setText("Email Address:");
        emailAddressLabel.setToolTipText("Email Address");
        emailAddressLabel.setMaximumSize(new Dimension(120, 46));
        emailAddressLabel.setMinimumSize(new Dimension(120, 46));
        emailAddressLabel.setName("posNoLabel"); // NOI18N
        emailAddressLabel.setPreferredSize(new Dimension(120, 46));

        emailAddressTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        firstNameLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        firstNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        firstNameLabel.setText("First Name:");
        firstNameLabel.setToolTipText("First Name");
        firstNameLabel.setMaximumSize(new Dimension(120, 46));
        firstNameLabel.setMinimumSize(new Dimension(120, 46));
        firstNameLabel.setName("posNoLabel"); // NOI18N
        firstNameLabel.setPreferredSize(new Dimension(120, 46));

        firstNameTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        lastNameLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        lastNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastNameLabel.setText("Last Name:");
        lastNameLabel.setToolTipText("Last Name");
        lastNameLabel.setMaximumSize(new Dimension(120, 46));
        lastNameLabel.setMinimumSize(new Dimension(120, 46));
        lastNameLabel.setName("posNoLabel"); // NOI18N
        lastNameLabel.setPreferredSize(new Dimension(120, 46));

        lastNameTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        primaryPhoneLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        primaryPhoneLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        primaryPhoneLabel.setText("Primary Phone:");
        primaryPhoneLabel.setToolTipText("Primary Phone");
        primaryPhoneLabel.setMaximumSize(new Dimension(120, 46));
        primaryPhoneLabel.setMinimumSize(new Dimension(120, 46));
        primaryPhoneLabel.setName("posNoLabel"); // NOI18N
        primaryPhoneLabel.setPreferredSize(new Dimension(120, 46));

        primaryPhoneTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        secondarySerialNumberLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        secondarySerialNumberLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        secondarySerialNumberLabel.setText("Secondary Serial NO:");
        secondarySerialNumberLabel.setToolTipText("Secondary Serial Number");
        secondarySerialNumberLabel.setMaximumSize(new Dimension(120, 46));
        secondarySerialNumberLabel.setMinimumSize(new Dimension(120, 46));
        secondarySerialNumberLabel.setName("posNoLabel"); // NOI18N
        secondarySerialNumberLabel.setPreferredSize(new Dimension(120, 46));

        secondarySerialNumberTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        // Each LOV button loads the zoom icon from the classpath. getResource returns null if the
        // image is missing, and new ImageIcon then throws a NullPointerException while the form is
        // built.
        cityIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        // postInit later scopes this button to the home organisation, location and charset.
        cityIdLovButton.setSpecifiedLovId("CITY");
        cityIdLovButton.setTextFieldForValueAtPosition1(cityTextField);

        stateIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        stateIdLovButton.setSpecifiedLovId("STATE");
        stateIdLovButton.setTextFieldForValueAtPosition1(stateTextField);

        countryIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        countryIdLovButton.setSpecifiedLovId("COUNTRY");
        countryIdLovButton.setTextFieldForValueAtPosition1(countryTextField);

        appleCareSalesDateLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        appleCareSalesDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        appleCareSalesDateLabel.setText("Sales Date:");
        appleCareSalesDateLabel.setToolTipText("Apple Care Sales Date");
        appleCareSalesDateLabel.setMaximumSize(new Dimension(120, 46));
        appleCareSalesDateLabel.setMinimumSize(new Dimension(120, 46));
        appleCareSalesDateLabel.setName("posNoLabel"); // NOI18N
        appleCareSalesDateLabel.setPreferredSize(new Dimension(120, 46));

        // The sales date picker starts non-editable, and postInit sets its date to today.
        appleCareSalesDateDatePicker.setEditable(false);
        appleCareSalesDateDatePicker.setName("dateOfPurchaseDatePicker"); // NOI18N

        mrcComboBox.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        // MRC starts disabled, and no code in this class enables it. The blank entry selected in
        // customizeUI is therefore what doCreateOrder normally sends.
        mrcComboBox.setEnabled(false);
        mrcComboBox.setName("accId2ComboBox"); // NOI18N

        mrcLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        mrcLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mrcLabel.setText("MRC:");
        mrcLabel.setToolTipText("MRC");
        mrcLabel.setMaximumSize(new Dimension(120, 46));
        mrcLabel.setMinimumSize(new Dimension(120, 46));
        mrcLabel.setName("posNoLabel"); // NOI18N
        mrcLabel.setPreferredSize(new Dimension(120, 46));

        marketIdLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        marketIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        marketIdLabel.setText("Market ID:");
        marketIdLabel.setToolTipText("Market ID");
        marketIdLabel.setMaximumSize(new Dimension(120, 46));
        marketIdLabel.setMinimumSize(new Dimension(120, 46));
        marketIdLabel.setName("posNoLabel"); // NOI18N
        marketIdLabel.setPreferredSize(new Dimension(120, 46));

        marketIdTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        overridePocFlagLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        overridePocFlagLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        overridePocFlagLabel.setText("Poc Flag:");
        overridePocFlagLabel.setToolTipText("Override Poc Flag(Input value Y or N)");
        overridePocFlagLabel.setMaximumSize(new Dimension(120, 46));
        overridePocFlagLabel.setMinimumSize(new Dimension(120, 46));
        overridePocFlagLabel.setName("posNoLabel"); // NOI18N
        overridePocFlagLabel.setPreferredSize(new Dimension(120, 46));

        overridePocFlagTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        emailFlagTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        emailFlagLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        emailFlagLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        emailFlagLabel.setText("Email Flag:");
        emailFlagLabel.setToolTipText("Email Flag( Input value 1/0 or Y/N based on whether customer requires an email sent or not)");
        emailFlagLabel.setMaximumSize(new Dimension(120, 46));
        emailFlagLabel.setMinimumSize(new Dimension(120, 46));
        emailFlagLabel.setName("posNoLabel"); // NOI18N
        emailFlagLabel.setPreferredSize(new Dimension(120, 46));

        deviceIdLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        deviceIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deviceIdLabel.setText("Device ID:");
        deviceIdLabel.setToolTipText("Device ID");
        deviceIdLabel.setMaximumSize(new Dimension(120, 46));
        deviceIdLabel.setMinimumSize(new Dimension(120, 46));
        deviceIdLabel.setName("posNoLabel"); // NOI18N
        deviceIdLabel.setPreferredSize(new Dimension(120, 46));

        deviceIdTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        secondaryDeviceStkIdLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        secondaryDeviceStkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        secondaryDeviceStkIdLabel.setText("Secondary Device ID:");
        secondaryDeviceStkIdLabel.setToolTipText("Secondary Device Stock ID");
        secondaryDeviceStkIdLabel.setMaximumSize(new Dimension(120, 46));
        secondaryDeviceStkIdLabel.setMinimumSize(new Dimension(120, 46));
        secondaryDeviceStkIdLabel.setName("posNoLabel"); // NOI18N
        secondaryDeviceStkIdLabel.setPreferredSize(new Dimension(120, 46));

        secondaryDeviceStkIdTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        // Horizontal layout with two column pairs: 150-pixel labels and 221-pixel fields on the
        // left, the same widths on the right, and the three 23-pixel LOV buttons beside state,
        // city and country. A 770-pixel separator spans the width.
        GroupLayout upperJPanelLayout = new GroupLayout(upperJPanel);
        upperJPanel.setLayout(upperJPanelLayout);
        upperJPanelLayout.setHorizontalGroup(
            upperJPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(upperJPanelLayout.createSequentialGroup()
                .addGroup(upperJPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(upperJPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addGroup(upperJPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(emailAddressLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(addressLine2Label, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(addressLine1Label, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lastNameLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(firstNameLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(harewareDateOfPurchaseLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(deviceIdLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(overridePocFlagLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(mrcLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(pocDeliveryPreferenceLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(appleCareSalesDateLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(upperJPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(mrcComboBox, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
                            .addComponent(overridePocFlagTextField, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
                            .addComponent(deviceIdTextField, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
                            .addComponent(harewareDateOfPurchaseDatePicker, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
                            .addComponent(firstNameTextField, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lastNameTextField, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
                            .addComponent(addressLine1TextField, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
                            .addComponent(addressLine2TextField, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
                            .addComponent(emailAddressTextField, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
                            .addComponent(pocDeliveryPreferenceComboBox, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
                            .addComponent(appleCareSalesDateDatePicker, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(upperJPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(zipCodeLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(primaryPhoneLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(countryLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cityLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stateLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(companyNameLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(secondaryDeviceStkIdLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(secondarySerialNumberLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(emailFlagLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(marketIdLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purchaseOrderLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(upperJPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(secondaryDeviceStkIdTextField, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
                            .addComponent(secondarySerialNumberTextField, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
                            .addComponent(emailFlagTextField, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purchaseOrderTextField, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
                            .addComponent(companyNameTextField, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
                            .addGroup(upperJPanelLayout.createSequentialGroup()
                                .addGroup(upperJPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(zipCodeTextField, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(primaryPhoneTextField, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(countryTextField, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cityTextField, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(stateTextField, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(upperJPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(countryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(stateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                            .addComponent(marketIdTextField, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(upperJPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(separator, GroupLayout.PREFERRED_SIZE, 770, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(-1, Short.MAX_VALUE))
        );
        // Vertical layout stacks 23-pixel rows with 2-pixel gaps. The order and device rows sit
        // above the separator, and the customer name and address rows below it.
        upperJPanelLayout.setVerticalGroup(
            upperJPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(upperJPanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addGroup(upperJPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(purchaseOrderTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purchaseOrderLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(appleCareSalesDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(appleCareSalesDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperJPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(pocDeliveryPreferenceComboBox, Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(marketIdTextField, Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(marketIdLabel, Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pocDeliveryPreferenceLabel, Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperJPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(mrcComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mrcLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(upperJPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(emailFlagLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(emailFlagTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(upperJPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(overridePocFlagLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(overridePocFlagTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondarySerialNumberLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondarySerialNumberTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperJPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(deviceIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deviceIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondaryDeviceStkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondaryDeviceStkIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperJPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(companyNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(harewareDateOfPurchaseDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(harewareDateOfPurchaseLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(companyNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(upperJPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(firstNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(firstNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperJPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(lastNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperJPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(addressLine1Label, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(addressLine1TextField, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryTextField, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLovButton, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperJPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(addressLine2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(addressLine2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(primaryPhoneLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(primaryPhoneTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperJPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(emailAddressLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(emailAddressTextField, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zipCodeLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zipCodeTextField, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                )
        );

        appleCareSalesDateLabel.getAccessibleContext().setAccessibleName("Date:");

        // The input panel sits inside upperJScrollPane, so rows beyond the 300-pixel top half stay
        // reachable by scrolling.
        upperJScrollPane.setViewportView(upperJPanel);

        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(upperJScrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
        );
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(upperJScrollPane, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE))
        );

        // The input area becomes the top of the split pane, and lowerPanel becomes the bottom
        // further down.
        verticalSplitPane.setTopComponent(upperPanel);

        lowerPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        lowerPanel.setName("middlePanel"); // NOI18N
        lowerPanel.setPreferredSize(new Dimension(800, 400));

        returnMsgPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        returnMsgPanel.setName("upperPanel"); // NOI18N

        dualLabel5.setName("dualLabel1"); // NOI18N

        rCoverageDurationLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rCoverageDurationLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        rCoverageDurationLabel.setText("Coverage Duration:");
        rCoverageDurationLabel.setToolTipText("");
        rCoverageDurationLabel.setMaximumSize(new Dimension(120, 46));
        rCoverageDurationLabel.setMinimumSize(new Dimension(120, 46));
        rCoverageDurationLabel.setName("posNoLabel"); // NOI18N
        rCoverageDurationLabel.setPreferredSize(new Dimension(120, 46));

        // Every result text field is created read-only. In this class only doCreateOrder writes to
        // them.
        rCoverageDurationTextField.setEditable(false);
        rCoverageDurationTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        rAgreementNumberTextField.setEditable(false);
        rAgreementNumberTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        rAgreementNumberLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rAgreementNumberLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        rAgreementNumberLabel.setText("Agreement Number:");
        rAgreementNumberLabel.setToolTipText("");
        rAgreementNumberLabel.setMaximumSize(new Dimension(120, 46));
        rAgreementNumberLabel.setMinimumSize(new Dimension(120, 46));
        rAgreementNumberLabel.setName("posNoLabel"); // NOI18N
        rAgreementNumberLabel.setPreferredSize(new Dimension(120, 46));

        rPocTypeLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rPocTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        rPocTypeLabel.setText("Poc Type:");
        rPocTypeLabel.setToolTipText("");
        rPocTypeLabel.setMaximumSize(new Dimension(120, 46));
        rPocTypeLabel.setMinimumSize(new Dimension(120, 46));
        rPocTypeLabel.setName("posNoLabel"); // NOI18N
        rPocTypeLabel.setPreferredSize(new Dimension(120, 46));

        rPocTypeTextField.setEditable(false);
        rPocTypeTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        rProductDescriptionLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rProductDescriptionLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        rProductDescriptionLabel.setText("Product Description:");
        rProductDescriptionLabel.setToolTipText("");
        rProductDescriptionLabel.setMaximumSize(new Dimension(120, 46));
        rProductDescriptionLabel.setMinimumSize(new Dimension(120, 46));
        rProductDescriptionLabel.setName("posNoLabel"); // NOI18N
        rProductDescriptionLabel.setPreferredSize(new Dimension(120, 46));

        rProductDescriptionTextField.setEditable(false);
        rProductDescriptionTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        rRegisteredDeviceLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rRegisteredDeviceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        rRegisteredDeviceLabel.setText("Registered Device:");
        rRegisteredDeviceLabel.setToolTipText("");
        rRegisteredDeviceLabel.setMaximumSize(new Dimension(120, 46));
        rRegisteredDeviceLabel.setMinimumSize(new Dimension(120, 46));
        rRegisteredDeviceLabel.setName("posNoLabel"); // NOI18N
        rRegisteredDeviceLabel.setPreferredSize(new Dimension(120, 46));

        rRegisteredDeviceTextField.setEditable(false);
        rRegisteredDeviceTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        rSecondaryDisplayLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rSecondaryDisplayLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        rSecondaryDisplayLabel.setText("Secondary Display:");
        rSecondaryDisplayLabel.setToolTipText("Secondary Display");
        rSecondaryDisplayLabel.setMaximumSize(new Dimension(120, 46));
        rSecondaryDisplayLabel.setMinimumSize(new Dimension(120, 46));
        rSecondaryDisplayLabel.setName("posNoLabel"); // NOI18N
        rSecondaryDisplayLabel.setPreferredSize(new Dimension(120, 46));

        rSecondaryDisplayTextField.setEditable(false);
        rSecondaryDisplayTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        rSecondarySerialNumberLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rSecondarySerialNumberLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        rSecondarySerialNumberLabel.setText("Secondary Serial NO:");
        rSecondarySerialNumberLabel.setToolTipText("Secondary Serial Number");
        rSecondarySerialNumberLabel.setMaximumSize(new Dimension(120, 46));
        rSecondarySerialNumberLabel.setMinimumSize(new Dimension(120, 46));
        rSecondarySerialNumberLabel.setName("posNoLabel"); // NOI18N
        rSecondarySerialNumberLabel.setPreferredSize(new Dimension(120, 46));

        rSecondarySerialNumberTextField.setEditable(false);
        rSecondarySerialNumberTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        rSerialNumberLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rSerialNumberLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        rSerialNumberLabel.setText("Serial NO:");
        rSerialNumberLabel.setToolTipText("Total From Order Num");
        rSerialNumberLabel.setMaximumSize(new Dimension(120, 46));
        rSerialNumberLabel.setMinimumSize(new Dimension(120, 46));
        rSerialNumberLabel.setName("posNoLabel"); // NOI18N
        rSerialNumberLabel.setPreferredSize(new Dimension(120, 46));

        rSerialNumberTextField.setEditable(false);
        rSerialNumberTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        cPartNumberLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cPartNumberLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cPartNumberLabel.setText("Part Number:");
        cPartNumberLabel.setToolTipText("");
        cPartNumberLabel.setMaximumSize(new Dimension(120, 46));
        cPartNumberLabel.setMinimumSize(new Dimension(120, 46));
        cPartNumberLabel.setName("posNoLabel"); // NOI18N
        cPartNumberLabel.setPreferredSize(new Dimension(120, 46));

        cPartNumberTextField.setEditable(false);
        cPartNumberTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        cCoverageDurationStatementLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cCoverageDurationStatementLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cCoverageDurationStatementLabel.setText("Duration Statement:");
        cCoverageDurationStatementLabel.setToolTipText("Coverage Duration Statement");
        cCoverageDurationStatementLabel.setMaximumSize(new Dimension(120, 46));
        cCoverageDurationStatementLabel.setMinimumSize(new Dimension(120, 46));
        cCoverageDurationStatementLabel.setName("posNoLabel"); // NOI18N
        cCoverageDurationStatementLabel.setPreferredSize(new Dimension(120, 46));

        cCoverageDurationStatementTextField.setEditable(false);
        cCoverageDurationStatementTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        cPurchaseOrderNumberLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cPurchaseOrderNumberLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cPurchaseOrderNumberLabel.setText("Purchase Order Number:");
        cPurchaseOrderNumberLabel.setToolTipText("Purchase Order Number");
        cPurchaseOrderNumberLabel.setMaximumSize(new Dimension(120, 46));
        cPurchaseOrderNumberLabel.setMinimumSize(new Dimension(120, 46));
        cPurchaseOrderNumberLabel.setName("posNoLabel"); // NOI18N
        cPurchaseOrderNumberLabel.setPreferredSize(new Dimension(120, 46));

        cPurchaseOrderNumberTextField.setEditable(false);
        cPurchaseOrderNumberTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        cTermConditionUrlLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cTermConditionUrlLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cTermConditionUrlLabel.setText("Term Condition URL:");
        cTermConditionUrlLabel.setToolTipText("Term Condition URL");
        cTermConditionUrlLabel.setMaximumSize(new Dimension(120, 46));
        cTermConditionUrlLabel.setMinimumSize(new Dimension(120, 46));
        cTermConditionUrlLabel.setName("posNoLabel"); // NOI18N
        cTermConditionUrlLabel.setPreferredSize(new Dimension(120, 46));

        cTermConditionUrlTextField.setEditable(false);
        cTermConditionUrlTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        cPartTypeTextField.setEditable(false);
        cPartTypeTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        cWarningMessageLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cWarningMessageLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cWarningMessageLabel.setText("Warning Message:");
        cWarningMessageLabel.setToolTipText("Warning Message");
        cWarningMessageLabel.setMaximumSize(new Dimension(120, 46));
        cWarningMessageLabel.setMinimumSize(new Dimension(120, 46));
        cWarningMessageLabel.setName("posNoLabel"); // NOI18N
        cWarningMessageLabel.setPreferredSize(new Dimension(120, 46));

        cWarningMessageTextField.setEditable(false);
        cWarningMessageTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        rDeviceDateOfPurchaseLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rDeviceDateOfPurchaseLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        rDeviceDateOfPurchaseLabel.setText("Date Of Purchase:");
        rDeviceDateOfPurchaseLabel.setToolTipText("Device Of Purchase");
        rDeviceDateOfPurchaseLabel.setMaximumSize(new Dimension(120, 46));
        rDeviceDateOfPurchaseLabel.setMinimumSize(new Dimension(120, 46));
        rDeviceDateOfPurchaseLabel.setName("posNoLabel"); // NOI18N
        rDeviceDateOfPurchaseLabel.setPreferredSize(new Dimension(120, 46));

        rDeviceDateOfPurchaseTextField.setEditable(false);
        rDeviceDateOfPurchaseTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        rDeviceIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rDeviceIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        rDeviceIdLabel.setText("Device ID:");
        rDeviceIdLabel.setToolTipText("");
        rDeviceIdLabel.setMaximumSize(new Dimension(120, 46));
        rDeviceIdLabel.setMinimumSize(new Dimension(120, 46));
        rDeviceIdLabel.setName("posNoLabel"); // NOI18N
        rDeviceIdLabel.setPreferredSize(new Dimension(120, 46));

        rDeviceIdTextField.setEditable(false);
        rDeviceIdTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        rPartDescriptionTextField.setEditable(false);
        rPartDescriptionTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        rPartDescriptionLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rPartDescriptionLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        rPartDescriptionLabel.setText("Part Description:");
        rPartDescriptionLabel.setToolTipText("");
        rPartDescriptionLabel.setMaximumSize(new Dimension(120, 46));
        rPartDescriptionLabel.setMinimumSize(new Dimension(120, 46));
        rPartDescriptionLabel.setName("posNoLabel"); // NOI18N
        rPartDescriptionLabel.setPreferredSize(new Dimension(120, 46));

        rPartNumberLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rPartNumberLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        rPartNumberLabel.setText("Part Number:");
        rPartNumberLabel.setToolTipText("Part Number");
        rPartNumberLabel.setMaximumSize(new Dimension(120, 46));
        rPartNumberLabel.setMinimumSize(new Dimension(120, 46));
        rPartNumberLabel.setName("posNoLabel"); // NOI18N
        rPartNumberLabel.setPreferredSize(new Dimension(120, 46));

        rPartNumberTextField.setEditable(false);
        rPartNumberTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        rProductStatementLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rProductStatementLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        rProductStatementLabel.setText("Product Statement:");
        rProductStatementLabel.setToolTipText("");
        rProductStatementLabel.setMaximumSize(new Dimension(120, 46));
        rProductStatementLabel.setMinimumSize(new Dimension(120, 46));
        rProductStatementLabel.setName("posNoLabel"); // NOI18N
        rProductStatementLabel.setPreferredSize(new Dimension(120, 46));

        rProductStatementTextField.setEditable(false);
        rProductStatementTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        rPurchaseModeLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rPurchaseModeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        rPurchaseModeLabel.setText("Purchase Mode:");
        rPurchaseModeLabel.setToolTipText("Purchase Mode");
        rPurchaseModeLabel.setMaximumSize(new Dimension(120, 46));
        rPurchaseModeLabel.setMinimumSize(new Dimension(120, 46));
        rPurchaseModeLabel.setName("posNoLabel"); // NOI18N
        rPurchaseModeLabel.setPreferredSize(new Dimension(120, 46));

        rPurchaseModeComboBox.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        rPurchaseModeComboBox.setName("accId2ComboBox"); // NOI18N

        cAppleCareSalesDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cAppleCareSalesDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cAppleCareSalesDateLabel.setText("Sales Date:");
        cAppleCareSalesDateLabel.setToolTipText("Apple Care Sales Date");
        cAppleCareSalesDateLabel.setMaximumSize(new Dimension(120, 46));
        cAppleCareSalesDateLabel.setMinimumSize(new Dimension(120, 46));
        cAppleCareSalesDateLabel.setName("posNoLabel"); // NOI18N
        cAppleCareSalesDateLabel.setPreferredSize(new Dimension(120, 46));

        cAppleCareSalesDateTextField.setEditable(false);
        cAppleCareSalesDateTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        cPurchaseModeLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cPurchaseModeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cPurchaseModeLabel.setText("Purchase Mode:");
        cPurchaseModeLabel.setToolTipText("Purchase Mode");
        cPurchaseModeLabel.setMaximumSize(new Dimension(120, 46));
        cPurchaseModeLabel.setMinimumSize(new Dimension(120, 46));
        cPurchaseModeLabel.setName("posNoLabel"); // NOI18N
        cPurchaseModeLabel.setPreferredSize(new Dimension(120, 46));

        cPurchaseModeComboBox.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cPurchaseModeComboBox.setName("accId2ComboBox"); // NOI18N

        // The language box sits in the result panel, beside the product description row, even
        // though its value is an input sent with the order.
        pocLanguageComboBox.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        pocLanguageComboBox.setName("accId2ComboBox"); // NOI18N

        pocLanguageLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        pocLanguageLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        pocLanguageLabel.setText("Poc Language:");
        pocLanguageLabel.setToolTipText("Poc Language");
        pocLanguageLabel.setMaximumSize(new Dimension(120, 46));
        pocLanguageLabel.setMinimumSize(new Dimension(120, 46));
        pocLanguageLabel.setName("posNoLabel"); // NOI18N
        pocLanguageLabel.setPreferredSize(new Dimension(120, 46));

        // Result panel layout: device fields on the left, more device fields and the language
        // selector on the right, then, after a separator, the order fields returned by create,
        // with part type next to part number.
        GroupLayout returnMsgPanelLayout = new GroupLayout(returnMsgPanel);
        returnMsgPanel.setLayout(returnMsgPanelLayout);
        returnMsgPanelLayout.setHorizontalGroup(
            returnMsgPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(rCoverageDurationLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rDeviceDateOfPurchaseLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rDeviceIdLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rPartDescriptionLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rPartNumberLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rPocTypeLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rProductDescriptionLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rAgreementNumberLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cAppleCareSalesDateLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cCoverageDurationStatementLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cPartNumberLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(returnMsgPanelLayout.createSequentialGroup()
                        .addComponent(cPartNumberTextField, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cPartTypeTextField, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE))
                    .addComponent(cCoverageDurationStatementTextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rAgreementNumberTextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rProductDescriptionTextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rPocTypeTextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rPartNumberTextField, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rPartDescriptionTextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rDeviceIdTextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rCoverageDurationTextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cAppleCareSalesDateTextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rDeviceDateOfPurchaseTextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(returnMsgPanelLayout.createSequentialGroup()
                        .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(cWarningMessageLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cTermConditionUrlLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cPurchaseOrderNumberLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cPurchaseModeLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(rSerialNumberLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(rSecondarySerialNumberLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(rSecondaryDisplayLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(rRegisteredDeviceLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(rPurchaseModeLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(rProductStatementLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(cWarningMessageTextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cTermConditionUrlTextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cPurchaseOrderNumberTextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cPurchaseModeComboBox, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
                            .addComponent(rSerialNumberTextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                            .addComponent(rSecondarySerialNumberTextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                            .addComponent(rSecondaryDisplayTextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                            .addComponent(rRegisteredDeviceTextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                            .addComponent(rPurchaseModeComboBox, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
                            .addComponent(rProductStatementTextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(returnMsgPanelLayout.createSequentialGroup()
                        .addComponent(pocLanguageLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(pocLanguageComboBox, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(22, Short.MAX_VALUE))
            .addComponent(dualLabel5, GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(separator1, GroupLayout.DEFAULT_SIZE, 768, Short.MAX_VALUE)
                .addGap(14, 14, 14))
        );
        // Result rows are 23 pixels tall with 2-pixel gaps, and a 25-pixel gap closes the panel
        // below the order rows.
        returnMsgPanelLayout.setVerticalGroup(
            returnMsgPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                .addComponent(dualLabel5)
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(rCoverageDurationLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rCoverageDurationTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rProductStatementLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rProductStatementTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(rDeviceDateOfPurchaseLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rPurchaseModeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rPurchaseModeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rDeviceDateOfPurchaseTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(rDeviceIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rDeviceIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rRegisteredDeviceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rRegisteredDeviceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(rPartDescriptionLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rPartDescriptionTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rSecondaryDisplayLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rSecondaryDisplayTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(rPartNumberLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rPartNumberTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rSecondarySerialNumberLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rSecondarySerialNumberTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(rPocTypeLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rPocTypeTextField, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rSerialNumberLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rSerialNumberTextField, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(rProductDescriptionTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rProductDescriptionLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pocLanguageComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pocLanguageLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(separator1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(rAgreementNumberLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rAgreementNumberTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cPurchaseModeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cPurchaseModeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cAppleCareSalesDateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cAppleCareSalesDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cPurchaseOrderNumberLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cPurchaseOrderNumberTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cCoverageDurationStatementLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cCoverageDurationStatementTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cTermConditionUrlTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cTermConditionUrlLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cPartNumberTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cPartNumberLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cWarningMessageTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cWarningMessageLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cPartTypeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(25, 25, 25))
        );

        buttonPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        buttonPanel.setName("upperPanel"); // NOI18N

        dualLabel3.setName("dualLabel1"); // NOI18N

        // Red bold label for status texts: the create success text, the missing-email prompt,
        // email results and print or email errors.
        errorMessageLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        errorMessageLabel.setForeground(new Color(255, 0, 51));
        errorMessageLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        errorMessageLabel.setToolTipText("");
        errorMessageLabel.setMaximumSize(new Dimension(120, 46));
        errorMessageLabel.setMinimumSize(new Dimension(120, 46));
        errorMessageLabel.setName("posNoLabel"); // NOI18N
        errorMessageLabel.setPreferredSize(new Dimension(120, 46));

        verifyOrderButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        verifyOrderButton.setText("Verify Order");
        verifyOrderButton.setToolTipText("Verify Order");
        verifyOrderButton.setMaximumSize(new Dimension(100, 23));
        verifyOrderButton.setMinimumSize(new Dimension(100, 23));
        verifyOrderButton.setPreferredSize(new Dimension(100, 23));
        verifyOrderButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                verifyOrderButtonActionPerformed(evt);
            }
        });

        createOrderButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        createOrderButton.setText("Create Order");
        createOrderButton.setToolTipText("Create Order");
        createOrderButton.setMaximumSize(new Dimension(100, 23));
        createOrderButton.setMinimumSize(new Dimension(100, 23));
        createOrderButton.setPreferredSize(new Dimension(100, 23));
        createOrderButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                createOrderButtonActionPerformed(evt);
            }
        });

        printOrderButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        printOrderButton.setText("Print Order");
        printOrderButton.setToolTipText("Print Order");
        printOrderButton.setMaximumSize(new Dimension(100, 23));
        printOrderButton.setMinimumSize(new Dimension(100, 23));
        printOrderButton.setPreferredSize(new Dimension(100, 23));
        printOrderButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                printOrderButtonActionPerformed(evt);
            }
        });

        emailOrderButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        emailOrderButton.setText("Email Order");
        emailOrderButton.setToolTipText("Email Order");
        emailOrderButton.setMaximumSize(new Dimension(100, 23));
        emailOrderButton.setMinimumSize(new Dimension(100, 23));
        emailOrderButton.setPreferredSize(new Dimension(100, 23));
        emailOrderButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                emailOrderButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        exitButton.setText("Exit");
        exitButton.setMaximumSize(new Dimension(80, 23));
        exitButton.setMinimumSize(new Dimension(80, 23));
        exitButton.setPreferredSize(new Dimension(80, 23));
        exitButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        dualLabel4.setName("dualLabel2"); // NOI18N

        // The status label stretches from 174 pixels, and the five buttons follow it in one row at
        // fixed widths of 125 pixels, or 80 for Exit.
        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
            .addGroup(Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addComponent(errorMessageLabel, GroupLayout.DEFAULT_SIZE, 174, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(verifyOrderButton, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(createOrderButton, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(printOrderButton, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(emailOrderButton, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addGroup(buttonPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(verifyOrderButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(createOrderButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(printOrderButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(emailOrderButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(errorMessageLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4)
            )
        );

        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(returnMsgPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The result panel is fixed at 283 pixels tall, with the button panel below it at its
        // preferred height.
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, lowerPanelLayout.createSequentialGroup()
                .addComponent(returnMsgPanel, GroupLayout.PREFERRED_SIZE, 283, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        verticalSplitPane.setBottomComponent(lowerPanel);

        // The main panel holds only the split pane, and the content pane holds only the main
        // panel, each stretched to fill.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(verticalSplitPane)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane, GroupLayout.DEFAULT_SIZE, 630, Short.MAX_VALUE)
                .addGap(1, 1, 1))
        );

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

        // pack sizes the dialog from these preferred sizes, and setResizable(false) keeps that
        // size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doformWindowClosingActionPerformed();
    }//GEN-LAST:event_formWindowClosing

    private void exitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
        doExitButtonActionPerformed();
    }//GEN-LAST:event_exitButtonActionPerformed

    private void createOrderButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_createOrderButtonActionPerformed
        doCreateOrder();
    }//GEN-LAST:event_createOrderButtonActionPerformed

    /**
     * Verify and Create share one handler. Which web call runs depends only on processStatus, not
     * on which button was clicked.
     */
    private void verifyOrderButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_verifyOrderButtonActionPerformed

        doCreateOrder();
    }//GEN-LAST:event_verifyOrderButtonActionPerformed

    /**
     * Print and email share doPrintOrEmailOrder, and the boolean picks the branch.
     */
    private void printOrderButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_printOrderButtonActionPerformed
        doPrintOrEmailOrder(false);
    }//GEN-LAST:event_printOrderButtonActionPerformed

    private void emailOrderButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_emailOrderButtonActionPerformed
        doPrintOrEmailOrder(true);
    }//GEN-LAST:event_emailOrderButtonActionPerformed

    /**
     * The app code is the POSN class name, used as the key for message lookups and UI properties.
     */
    public String getAppCode() {
        return POSN.class.getSimpleName();
    }

    /**
     * This dialog is opened directly through its constructor, and these interface methods always
     * throw.
     */
    public void setParameters(final Map<String, Object> parameters) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void overWriteApplicationHomeVariable(final ApplicationHomeVariable ahv) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public Container getApplicationView() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Map<String, Object> getOutputs() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JLabel addressLine1Label;
    public JTextField addressLine1TextField;
    public JLabel addressLine2Label;
    public JTextField addressLine2TextField;
    public JXDatePicker appleCareSalesDateDatePicker;
    public JLabel appleCareSalesDateLabel;
    public JPanel buttonPanel;
    public JLabel cAppleCareSalesDateLabel;
    public JTextField cAppleCareSalesDateTextField;
    public JLabel cCoverageDurationStatementLabel;
    public JTextField cCoverageDurationStatementTextField;
    public JLabel cPartNumberLabel;
    public JTextField cPartNumberTextField;
    public JTextField cPartTypeTextField;
    public JComboBox cPurchaseModeComboBox;
    public JLabel cPurchaseModeLabel;
    public JLabel cPurchaseOrderNumberLabel;
    public JTextField cPurchaseOrderNumberTextField;
    public JLabel cTermConditionUrlLabel;
    public JTextField cTermConditionUrlTextField;
    public JLabel cWarningMessageLabel;
    public JTextField cWarningMessageTextField;
    public GeneralLovButton cityIdLovButton;
    public JLabel cityLabel;
    public JTextField cityTextField;
    public JLabel companyNameLabel;
    public JTextField companyNameTextField;
    public GeneralLovButton countryIdLovButton;
    public JLabel countryLabel;
    public JTextField countryTextField;
    public JButton createOrderButton;
    public JLabel deviceIdLabel;
    /**
     * The device serial, sent as deviceId and, for org 04 or 07 at verify, matched against earlier
     * sale lines. setScreen locks it after create.
     */
    public JTextField deviceIdTextField;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JLabel dualLabel5;
    public JLabel emailAddressLabel;
    /**
     * Required for the E, H and A preferences but sent only for E and H. doPrintOrEmailOrder reads
     * it again as the recipient address.
     */
    public JTextField emailAddressTextField;
    public JLabel emailFlagLabel;
    /**
     * Set by customizeUI and by the delivery listener, editable by the user, and sent as
     * emailFlag.
     */
    public JTextField emailFlagTextField;
    public JButton emailOrderButton;
    public JLabel errorMessageLabel;
    public JButton exitButton;
    public JLabel firstNameLabel;
    public JTextField firstNameTextField;
    public JXDatePicker harewareDateOfPurchaseDatePicker;
    public JLabel harewareDateOfPurchaseLabel;
    public JLabel lastNameLabel;
    public JTextField lastNameTextField;
    public JPanel lowerPanel;
    public JPanel mainPanel;
    public JLabel marketIdLabel;
    public JTextField marketIdTextField;
    public JComboBox mrcComboBox;
    public JLabel mrcLabel;
    public JLabel overridePocFlagLabel;
    public JTextField overridePocFlagTextField;
    /**
     * The delivery code drives the required-field checks, whether customer details are sent, and
     * which of print and email setScreen enables.
     */
    public JComboBox pocDeliveryPreferenceComboBox;
    public JLabel pocDeliveryPreferenceLabel;
    public JComboBox pocLanguageComboBox;
    public JLabel pocLanguageLabel;
    public JLabel primaryPhoneLabel;
    public JTextField primaryPhoneTextField;
    public JButton printOrderButton;
    public JLabel purchaseOrderLabel;
    public JTextField purchaseOrderTextField;
    public JLabel rAgreementNumberLabel;
    public JTextField rAgreementNumberTextField;
    public JLabel rCoverageDurationLabel;
    public JTextField rCoverageDurationTextField;
    public JLabel rDeviceDateOfPurchaseLabel;
    public JTextField rDeviceDateOfPurchaseTextField;
    public JLabel rDeviceIdLabel;
    public JTextField rDeviceIdTextField;
    public JLabel rPartDescriptionLabel;
    public JTextField rPartDescriptionTextField;
    public JLabel rPartNumberLabel;
    public JTextField rPartNumberTextField;
    public JLabel rPocTypeLabel;
    public JTextField rPocTypeTextField;
    public JLabel rProductDescriptionLabel;
    public JTextField rProductDescriptionTextField;
    public JLabel rProductStatementLabel;
    public JTextField rProductStatementTextField;
    public JComboBox rPurchaseModeComboBox;
    public JLabel rPurchaseModeLabel;
    public JLabel rRegisteredDeviceLabel;
    public JTextField rRegisteredDeviceTextField;
    public JLabel rSecondaryDisplayLabel;
    public JTextField rSecondaryDisplayTextField;
    public JLabel rSecondarySerialNumberLabel;
    public JTextField rSecondarySerialNumberTextField;
    public JLabel rSerialNumberLabel;
    public JTextField rSerialNumberTextField;
    public JPanel returnMsgPanel;
    public JLabel secondaryDeviceStkIdLabel;
    /**
     * Must be filled in together with the secondary serial. It is not part of the payload and only
     * reaches the certificate report.
     */
    public JTextField secondaryDeviceStkIdTextField;
    public JLabel secondarySerialNumberLabel;
    /**
     * Sent as secondarySerialNumber and passed to the certificate report as typed. setScreen locks
     * it after create.
     */
    public JTextField secondarySerialNumberTextField;
    public JSeparator separator;
    public JSeparator separator1;
    public GeneralLovButton stateIdLovButton;
    public JLabel stateLabel;
    public JTextField stateTextField;
    private JPanel upperJPanel;
    private JScrollPane upperJScrollPane;
    public JPanel upperPanel;
    public JButton verifyOrderButton;
    public JSplitPane verticalSplitPane;
    public JLabel zipCodeLabel;
    public JTextField zipCodeTextField;
    // End of variables declaration//GEN-END:variables

}
