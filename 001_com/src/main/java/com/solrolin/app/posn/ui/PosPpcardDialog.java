/*
 * Shows a point-of-sale dialog for a prepaid card: the user enters its ID by typing, by the Read
 * button that reads a card through PosPpcardUtl, or through the list-of-values button, and the
 * dialog checks that ID with a web service. getPpCardInfo runs on focus loss and after a read. For
 * transaction type "E" it asks for a "Return" and accepts only a positive balance. Otherwise it
 * asks "Cardexist" and prefills the pay field with topupAmt. The binding listener added in
 * setupTriggers clears the read state and both pass flags whenever the ID text changes, so
 * doCheckForOK lets a card line through only after a successful lookup of the current ID. The
 * checked values stay in the public fields ref4, ppCardBalAmt and topupAmt.
 */
package com.solrolin.app.posn.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Posmas;
import com.solrolin.app.posn.internal.PosPpcardUtl;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;

/**
 * Runs as the POSN application inside the framework: the EpbApplication methods below receive home
 * variables and parameters, and PosDialog is the base whose doCheckForOK and doCheckForExit this
 * class overrides.
 */
public class PosPpcardDialog extends PosDialog implements EpbApplication {

    @Override
    public String getAppCode() {
        // The same code is stored as the home app code in preInit and is used as the app code when
        // message texts are fetched in getPpCardInfo and doCheckForOK.
        return "POSN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Copies the given values into the dialog's own final holder rather than keeping the
        // caller's object; preInit has already filled that holder from the POS settings.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Copied into the dialog's own final map, so the caller's map object itself is not kept.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // No output map is returned; the values confirmed by doCheckForOK stay in the public
        // fields ref4, ppCardBalAmt and topupAmt.
        return null;
    }
    /**
     * Default text for message MSG_ID_1; doCheckForOK passes the same text as the fallback when it
     * looks the message up by that ID, in the same way that MSG_ID_3 to MSG_ID_5 are used further
     * down.
     */
    public static final String MSG_ID_1 = "You must input Ppcard ID!";

    /** Creates new form PosPpcardDialog */
    public PosPpcardDialog() {
        super("Ppcard");
        // preInit can run before the components exist because it only fills
        // applicationHomeVariable, which postInit later reads to configure the list-of-values
        // button.
        preInit();
        initComponents();
        // Set after initComponents, so it replaces the DISPOSE_ON_CLOSE set there; closing from
        // the title bar does nothing by itself.
        this.setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);
        this.setLocationRelativeTo(null);
        // Must come after initComponents: postInit configures ppIdLovButton and looks up the
        // binding on batchNoTextField, and neither exists until the form is built.
        postInit();
    }

    private void preInit() {
        // Organisation and location come from the shared POS logic object, so that object and its
        // settings must be set up before this dialog is constructed.
        this.applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
        this.applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
        this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    private void postInit() {
        EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
        ppIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
        ppIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
        ppIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
        // The list of values is restricted by the home charset, organisation and location, with
        // the POS shop ID as its parameter ID.
        ppIdLovButton.setSpecifiedParaId(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId);
        ppIdLovButton.setOnline(true);
        setupTriggers();
        batchNoTextField.setSelectionStart(0);
        // For transaction type "E" the pay field is disabled; the return path in getPpCardInfo
        // only shows the balance and blanks the pay text.
        if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("E")) {
            payTextField.setEnabled(false);
        }
    }

    /**
     * Wires OK and Exit through the base class, adds its key listener to the focusable components,
     * and attaches the change listener that resets lookup state.
     */
    private void setupTriggers() {
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        super.addKeyListenerForAllFocusableComponent();
        // findBinding locates the READ_WRITE binding made in initComponents between
        // batchNoTextField and the cardNo property, so this listener fires for typed edits and for
        // text written into the field by the code, including getPpCardInfo.
        EpbApplicationUtility.findBinding(batchNoTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                try {
                    // Any change to the ID text, by typing or by the LOV filling it, drops the
                    // hardware-read value so getPpCardInfo uses the field instead, and drops the
                    // pass flags so OK is blocked until the new ID is looked up.
                    isRead = false;
                    readCarNo = "";
                    ppCardBuyOrTopupCheckPass = false;
                    ppCardReturnCheckPass = false;
                } catch (Throwable throwable) {
                    Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                    EpbExceptionMessenger.showExceptionMessage(throwable);
                }
            }
        });
    }

    /**
     * Reads a card number from the reader. A null or blank result clears the field and the read
     * state without any lookup. A real number is kept in readCarNo and looked up at once.
     */
    private void doReadButtonActionPerformed() {
        try {
            String cardNo = PosPpcardUtl.readPpcard();
            if (cardNo == null || "".equals(cardNo.trim())) {
                batchNoTextField.setText("");
                isRead = false;
                readCarNo = "";
            } else {
                // isRead must be true before getPpCardInfo runs, so that the lookup takes the raw
                // read number, not the field text, as ref4.
                isRead = true;
                readCarNo = cardNo;
                getPpCardInfo();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Looks up the current ID with the web service and sets one of the two pass flags on success.
     * Both flags are cleared first, so every early return (blank ID, failed call, non-OK reply, no
     * balance) leaves OK blocked for a card line.
     */
    private void getPpCardInfo() {
        ppCardBuyOrTopupCheckPass = false;
        ppCardReturnCheckPass = false;
        // Example: after a read of "12345", ref4 is "12345" even if the field later shows the
        // master number from the reply; after typing " 678 ", ref4 is "678".
        ref4 = isRead ? readCarNo : batchNoTextField.getText().trim();
        // Looks up only when there is an ID, refFlg4 is "Y" and the line type is "C"; a null
        // lineType counts as "S", so it skips the lookup as well.
        if (!ref4.equals("") && refFlg4.equals("Y") && "C".equals(((lineType == null) ? "S" : lineType))) {
            String charset = EpbSharedObjects.getCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String userId = this.applicationHomeVariable.getHomeUserId();
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            String shopId = EpbPosGloabl.epbPoslogic.epbPosSetting.shopId;
            // Transaction type "E" asks the service for a "Return" check, and every other type
            // asks "Cardexist" for a buy or top-up. Both calls pass the POS master's vipID.
            if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("E")) {
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeePpAction(
                        charset,
                        siteNum,
                        userId,
                        orgId,
                        ref4,
                        "Return",
                        locId, shopId, null, null,
                        EpbPosGloabl.epbPoslogic.epbPosMas.vipID,
                        null,
                        null);
                // A null manager counts as a failed call. A reply whose message ID is not "OK" is
                // shown formatted. Both cases end the lookup with no pass flag set.
                if (returnValueManager == null) {
                    EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                    return;
                }
                if (!returnValueManager.getMsgID().equals("OK")) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return;
                }
                // After a hardware read, the field shows the master number from the reply when it
                // is non-blank, else the raw read number. This text change fires the binding
                // listener, which clears isRead and both pass flags, so the pass flag has to be
                // set after this line.
                if (isRead) {
                    batchNoTextField.setText((returnValueManager.getMasNo() != null && !"".equals(returnValueManager.getMasNo().trim())) ? returnValueManager.getMasNo() : readCarNo);
                }
                // The balance arrives as text in the reply's record key, and a null key counts as
                // zero. Example: "25.50" gives 25.50 and passes; "0" or "-3" shows MSG_ID_3 with
                // ":" and the card ID appended.
                ppCardBalAmt = returnValueManager.getRecKey() == null ? BigDecimal.ZERO : new BigDecimal(returnValueManager.getRecKey());
                if (ppCardBalAmt.compareTo(BigDecimal.ZERO) <= 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), PosPpcardDialog.class.getSimpleName(), "MSG_ID_3", "No balance amt, you cann't return the ppcard", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + ":" + ref4, epMsg.getMsgTitle());
                    return;
                }
                // Set only here, after every check has passed. The pay field is then blanked,
                // since a return takes no pay amount.
                ppCardReturnCheckPass = true;
                balAmtTextField.setText(ppCardBalAmt.toString());
                payTextField.setText(null);
            } else {
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeePpAction(
                        charset,
                        siteNum,
                        userId,
                        orgId,
                        ref4,
                        "Cardexist",
                        locId, shopId, null, null,
                        EpbPosGloabl.epbPoslogic.epbPosMas.vipID,
                        null,
                        null);
                if (returnValueManager == null) {
                    EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                    return;
                }
                if (!returnValueManager.getMsgID().equals("OK")) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return;
                }
                // Same field update as on the return path, with the same effect on the pass flags
                // through the binding listener.
                if (isRead) {
                    batchNoTextField.setText((returnValueManager.getMasNo() != null && !"".equals(returnValueManager.getMasNo().trim())) ? returnValueManager.getMasNo() : readCarNo);
                }
                // Here the record key is shown as the balance text without a numeric check;
                // checkPayAmt and doCheckForOK parse it later.
                ppCardBuyOrTopupCheckPass = true;
                balAmtTextField.setText(returnValueManager.getRecKey() == null ? null : returnValueManager.getRecKey());
                // The pay field is prefilled from the public topupAmt. With its default of -1 it
                // shows "-1", which checkPayAmt rejects until a positive amount is entered.
                payTextField.setText(topupAmt.toString());
            }
        }
    }

    /**
     * Validates the pay amount for a buy or top-up. With no balance text it accepts without
     * looking at the pay field. Otherwise the pay text must parse as a number greater than zero,
     * and any exception in here counts as a failure.
     */
    private boolean checkPayAmt() {
        try {
            String balAmtString = balAmtTextField.getText();
            String payAmtString = payTextField.getText();
            if (balAmtString == null || "".equals(balAmtString)) {
                return true;
            } else {
                if (((payAmtString == null || "".equals(payAmtString))) && (balAmtString == null || "".equals(balAmtString))) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                            EpbSharedObjects.getCharset(),
                            "POSN",
                            PosPpcardDialog.class.getSimpleName(),
                            "MSG_ID_4",
                            "You must input Topup Amt!",
                            null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return false;
                }
                // Unparsable or empty text keeps this -1 value, so it fails the positive test
                // below. Example: "abc" and "" both give -1 and show MSG_ID_5, "0" is also
                // rejected, and "20" passes.
                BigDecimal unvalidNum = new BigDecimal("-1");
                BigDecimal payAmt = unvalidNum;
                try {
                    payAmt = new BigDecimal(payAmtString);
                } catch (Throwable throwable) {
                }
                if (payAmt.compareTo(BigDecimal.ZERO) > 0) {
                    return true;
                } else {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                            EpbSharedObjects.getCharset(),
                            "POSN",
                            PosPpcardDialog.class.getSimpleName(),
                            "MSG_ID_5",
                            "Topup Amt is invaild!",
                            null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return false;
                }
            }
        } catch (Throwable throwable) {
            // Any other exception rejects the amount without a further message.
            return false;
        }
    }

    /**
     * Decides whether OK may close the dialog and, for card lines, copies the confirmed values
     * into the public fields. ref4 is re-read from the field here, so after a card read it becomes
     * whatever the field shows, which may be the master number from the reply.
     */
    @Override
    public boolean doCheckForOK() {
        ref4 = batchNoTextField.getText().trim();
        // An empty ID is rejected only when refFlg4 is "Y"; with any other flag the method falls
        // through to true.
        if (ref4.equals("") && refFlg4.equals("Y")) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), PosPpcardDialog.class.getSimpleName(), "MSG_ID_1", "You must input Ppcard ID!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }
        if (refFlg4.equals("Y") && "C".equals(((lineType == null) ? "S" : lineType)) && !ref4.equals("")) {
            if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("E")) {
                // A missing pass flag returns false with no message of its own: either the failed
                // lookup already showed one, or the ID text changed after the last successful
                // lookup.
                if (!ppCardReturnCheckPass) {
                    return false;
                } else {
                    // The balance is read back from the display field with commas removed, and an
                    // empty field leaves ppCardBalAmt null.
                    ppCardBalAmt = (balAmtTextField.getText() != null && !balAmtTextField.getText().equals("")) ? new BigDecimal(balAmtTextField.getText().replaceAll(",", "")) : null;
                }
            } else {
                if (!ppCardBuyOrTopupCheckPass) {
                    return false;
                } else {
                    ppCardBalAmt = (balAmtTextField.getText() != null && !balAmtTextField.getText().equals("")) ? new BigDecimal(balAmtTextField.getText().replaceAll(",", "")) : null;
                    // checkPayAmt runs after the balance is stored, so when it fails, ppCardBalAmt
                    // has already been replaced while topupAmt keeps its previous value.
                    boolean isPass = checkPayAmt();
                    if (!isPass) {
                        return false;
                    }
                    // Commas are removed before parsing. The -1 fallback for an empty pay field is
                    // reached only when the balance text was empty, because checkPayAmt otherwise
                    // rejects empty pay text.
                    topupAmt = (payTextField.getText() != null && !payTextField.getText().equals("")) ? new BigDecimal(payTextField.getText().replaceAll(",", "")) : new BigDecimal("-1");
                }
            }
        }
        return true;
    }

    @Override
    public boolean doCheckForExit() {
        // Exit is never blocked by this dialog.
        return true;
    }
    /**
     * ref4 holds the card ID being checked. The ID is required and looked up only when refFlg4 is
     * "Y", and a lookup also needs lineType "C". These fields are public, so they can be set from
     * outside before the dialog is used.
     */
    public String ref4,
            refFlg4,
            oriRef4 = "",
            lineType;
    /**
     * Both start at -1. ppCardBalAmt is replaced by a return lookup or by doCheckForOK, and
     * topupAmt is shown in the pay field on a buy or top-up lookup and replaced when OK passes.
     */
    public BigDecimal ppCardBalAmt = new BigDecimal("-1"),
            topupAmt = new BigDecimal("-1");
    /**
     * True only between a successful card read and the next change of the ID text; while it is
     * true, getPpCardInfo uses readCarNo instead of the field.
     */
    private boolean isRead = false;
    private String readCarNo = "";
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * A lookup sets at most one of these: the return flag for transaction type "E", the buy or
     * top-up flag otherwise. Both are cleared at the start of each lookup and on every change of
     * the ID text.
     */
    private boolean ppCardBuyOrTopupCheckPass = false, ppCardReturnCheckPass = false;
    public static final String MSG_ID_3 = "No balance amt, you cann't return the ppcard";
    public static final String MSG_ID_4 = "You must input Topup Amt!";
    public static final String MSG_ID_5 = "Topup Amt is invaild!";

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bindingGroup = new BindingGroup();

        componentBindingSource = new Posmas();
        dualLabel1 = new JLabel();
        dualLabel2 = new JLabel();
        okButton = new JButton();
        exitButton = new JButton();
        batchNoLabel = new JLabel();
        batchNoTextField = new JTextField();
        balAmtLabel = new JLabel();
        balAmtTextField = new JTextField();
        payLabel = new JLabel();
        payTextField = new JTextField();
        pbReadButton = new JButton();
        ppIdLovButton = new GeneralLovButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        okButton.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        okButton.setText("OK (Enter)");
        okButton.setMaximumSize(new Dimension(100, 23));
        okButton.setMinimumSize(new Dimension(100, 23));
        okButton.setPreferredSize(new Dimension(100, 23));
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        exitButton.setText("Exit(Esc)");
        exitButton.setMaximumSize(new Dimension(100, 23));
        exitButton.setMinimumSize(new Dimension(100, 23));
        exitButton.setPreferredSize(new Dimension(100, 23));
        exitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        batchNoLabel.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        batchNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        batchNoLabel.setText("Ppcard ID:");
        batchNoLabel.setMaximumSize(new Dimension(120, 46));
        batchNoLabel.setMinimumSize(new Dimension(120, 46));
        batchNoLabel.setName("posNoLabel"); // NOI18N
        batchNoLabel.setPreferredSize(new Dimension(120, 46));

        batchNoTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        // Ties the ID field's text to cardNo on a Posmas bean in both directions; setupTriggers
        // attaches its change listener to this binding, so it has to be in bindingGroup.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${cardNo}"), batchNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Leaving the ID field runs a lookup, so a typed ID is checked before OK can pass for a
        // card line.
        batchNoTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                ppCardIdTextFieldFocusLost(evt);
            }
        });

        balAmtLabel.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        balAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        balAmtLabel.setText("Balance:");
        balAmtLabel.setMaximumSize(new Dimension(120, 46));
        balAmtLabel.setMinimumSize(new Dimension(120, 46));
        balAmtLabel.setName("posNoLabel"); // NOI18N
        balAmtLabel.setPreferredSize(new Dimension(120, 46));

        // Read-only: the balance is filled only by getPpCardInfo and read back by checkPayAmt and
        // doCheckForOK.
        balAmtTextField.setEditable(false);
        balAmtTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        payLabel.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        payLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        payLabel.setText("Pay:");
        payLabel.setMaximumSize(new Dimension(120, 46));
        payLabel.setMinimumSize(new Dimension(120, 46));
        payLabel.setName("posNoLabel"); // NOI18N
        payLabel.setPreferredSize(new Dimension(120, 46));

        payTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        pbReadButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        pbReadButton.setText("Read");
        pbReadButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pbReadButtonActionPerformed(evt);
            }
        });

        ppIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        ppIdLovButton.setSpecifiedLovId("POSPPCARD");
        ppIdLovButton.setTextFieldForValueAtPosition1(batchNoTextField);
        ppIdLovButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ppIdLovButtonActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 410, Short.MAX_VALUE)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 410, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(batchNoLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(batchNoTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(pbReadButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap()
            )
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(balAmtLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(balAmtTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(ppIdLovButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addGap(50, 50, 50)
            )
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(payLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    )
                    .addComponent(payTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                )
                .addGap(34, 34, 34)
            )
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(batchNoLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchNoTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pbReadButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                )
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(balAmtLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(balAmtTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ppIdLovButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                )
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(payLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(payTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                )
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                )
                .addGap(4, 4, 4)
                .addComponent(dualLabel2)
            )
        );

        // Activates the bindings, including the cardNo one; until this runs, the ID field is not
        // tied to the bean and its change listener cannot fire.
        bindingGroup.bind();

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void okButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
    }//GEN-LAST:event_okButtonActionPerformed

    private void exitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
    }//GEN-LAST:event_exitButtonActionPerformed

    /**
     * Runs the lookup on every focus loss, even when the text is unchanged, so each time the field
     * is left the web service is called again.
     */
    private void ppCardIdTextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_ppCardIdTextFieldFocusLost
        getPpCardInfo();
    }//GEN-LAST:event_ppCardIdTextFieldFocusLost

    /**
     * Delegates to doReadButtonActionPerformed, which logs and shows any failure from the reader
     * or the lookup.
     */
    private void pbReadButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_pbReadButtonActionPerformed
        doReadButtonActionPerformed();
    }//GEN-LAST:event_pbReadButtonActionPerformed

    private void ppIdLovButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_ppIdLovButtonActionPerformed
    }//GEN-LAST:event_ppIdLovButtonActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private Posmas componentBindingSource;
    /**
     * The components are public, so code outside the dialog can read or change them directly.
     */
    public JLabel balAmtLabel;
    public JTextField balAmtTextField;
    public JLabel batchNoLabel;
    public JTextField batchNoTextField;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JButton exitButton;
    public JButton okButton;
    public JLabel payLabel;
    public JTextField payTextField;
    public JButton pbReadButton;
    public GeneralLovButton ppIdLovButton;
    private BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
