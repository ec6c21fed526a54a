/*
 * Shows a dialog in which the member's current VIP card number appears read-only and the operator
 * enters a replacement card number, then re-points the member's POS_VIP_MAS record to it.
 * doCheckForOK rejects an empty entry and hands the number to updateNewCardNo. That method loads
 * the member row by the global VIP id and confirms that the new number exists in VIPCARD. It then
 * checks the row out through the web service, sends the update, and copies the server's new
 * timestamp and last-update data back into the entity before merging it locally. The constructor
 * must run preInit before initComponents and postInit, because message lookups and UI properties
 * read the home variables that preInit fills from the shared EpbPosGloabl.epbPoslogic state.
 */
package com.solrolin.app.posn.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Vipcard;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import com.solrolin.epbwsc.util.UploadDataFormatter;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

public class PosChangeNewCardDialog extends PosDialog implements EpbApplication {

    /**
     * Each constant is the fallback text passed to EpbCommonQueryUtility.getMessage, together with
     * a key string equal to the constant's own name, such as "MSG_ID_1".
     */
    public static final String MSG_ID_1 = "You must input Card Id!";
    public static final String MSG_ID_2 = "Update card no failed!";
    public static final String MSG_ID_3 = "Invalid Card Id!";

    /**
     * The same code is stored as the home app code in preInit and passed to every message lookup.
     */
    public String getAppCode() {
        return "POSN";
    }

    /**
     * Hands the caller's variable and this dialog's own final instance to the utility, so the
     * field itself is never reassigned.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    /**
     * The dialog itself is the view, since it is the Swing container.
     */
    public Container getApplicationView() {
        return this;
    }

    /**
     * Always null; callers can read the entered number through getCardNo instead.
     */
    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * The order is required: preInit fills home variables, initComponents creates the fields, and
     * postInit needs both to apply UI properties and prefill the current card number.
     */
    public PosChangeNewCardDialog() {
        super("Change New Card");
        preInit();

        initComponents();

        // Overrides the DISPOSE_ON_CLOSE set inside initComponents, so the window's close box does
        // nothing and the dialog can only be left through the exit trigger wired in setupTriggers.
        this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        // Runs after pack in initComponents, so centring uses the final packed size.
        this.setLocationRelativeTo(null);

        postInit();
    }

    private void preInit() {
        // Reads the global POS logic object, which must already be initialised, or this throws a
        // NullPointerException while the dialog is being constructed.
        applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    private void postInit() {
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        setupTriggers();
        // The current card number comes from the global POS master and lands in a field made
        // non-editable in initComponents.
        cardIdTextField.setText(EpbPosGloabl.epbPoslogic.epbPosMas.vipCardNo);
    }

    /**
     * Key handling and button behaviour come from the base class;
     * addKeyListenerForAllFocusableComponent runs after the components exist, so it can reach
     * them.
     */
    private void setupTriggers() {
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        super.addKeyListenerForAllFocusableComponent();
    }

    /**
     * Returns true only when a non-empty number was entered and updateNewCardNo reported success.
     * A value of spaces only is not treated as empty here and goes on to the VIPCARD lookup.
     */
    public boolean doCheckForOK() {
        String upgradeCardId = this.upgradeCardIdTextField.getText();
        EpMsg epMsg;
        // Both null and "" are rejected with MSG_ID_1 before any database or web service call is
        // made.
        if (upgradeCardId == null || "".equals(upgradeCardId)) {
            epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                    PosChangeNewCardDialog.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        } else if (!updateNewCardNo(upgradeCardId)) {
            return false;
        }
        return true;
    }

    /**
     * Returns false without a message when no POS_VIP_MAS row matches the global VIP id. It shows
     * MSG_ID_3 when the new number is not in VIPCARD, and shows the server's formatted reply when
     * checkout or update is not "OK". Any thrown error, including a date parse failure, is logged
     * and shown, followed by the MSG_ID_2 text.
     */
    private boolean updateNewCardNo(String upgradeCardId) {
        // Fetched before the try block so the catch block can show it whatever step failed.
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                PosChangeNewCardDialog.class.getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
        try {
            PosVipMas posVipMas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class,
                    "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosMas.vipID}));
            // An unknown member ends the update quietly; the caller just sees false.
            if (posVipMas == null) {
                return false;
            }
            // Single quotes are doubled before the number is placed in the SQL literal; for
            // example, A'1 becomes 'A''1'.
            List<Vipcard> vipcards = EpbApplicationUtility.getOnlineEnquiryResultList("SELECT * FROM VIPCARD WHERE CARD_NO = '" + upgradeCardId.replace("'", "''") + "'", Vipcard.class);
            if (vipcards == null || vipcards.isEmpty()) {

                EpMsg epMsg3 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                        PosChangeNewCardDialog.class.getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg3.getMsg(), epMsg3.getMsgTitle());
                return false;
            }

            // check out the record before updating it through the web service
            BigDecimal recKey = posVipMas.getRecKey();
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckOut(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), EpbSharedObjects.getUserId(), EpbBeansUtility.parseTableAnnotation(PosVipMas.class), recKey.toString(), posVipMas.getTimeStamp());
            // A null reply means the service gave no answer, which is reported separately from a
            // reply whose message id is not "OK".
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return false;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }

            // The card number is changed on the entity only after checkout succeeds, so a failed
            // checkout leaves the loaded entity unchanged.
            posVipMas.setCardNo(upgradeCardId);
            // The update sends the same rec key and the timestamp read from the database, together
            // with the serialized entity carrying the new card number.
            returnValueManager = new EpbWebServiceConsumer().consumeUpdate(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), EpbSharedObjects.getUserId(), EpbBeansUtility.parseTableAnnotation(PosVipMas.class), recKey.toString(), posVipMas.getTimeStamp(), UploadDataFormatter.format(posVipMas));
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return false;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
            // Stores the timestamp returned by the update on the entity, so the locally merged
            // copy matches the server's version.
            EpbBeansUtility.injectTimeStamp(posVipMas, returnValueManager.getTimestamp());

            Date lastupdate = null;
            String lastupdateString = returnValueManager.getLastUpDate();
            // The server's last-update text must match yyyy-MM-dd HH:mm:ss, for example 2000-01-31
            // 13:05:00. A null string leaves the date null, and a malformed one throws
            // ParseException into the catch block.
            lastupdate = (lastupdateString == null) ? null : (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).parse(lastupdateString);

            // The last-update user and date are set from the session and the server reply rather
            // than taken from the loaded row.
            EpbBeansUtility.injectLastupdateUserId(posVipMas, EpbSharedObjects.getUserId());
            EpbBeansUtility.injectLastupdate(posVipMas, lastupdate);

            if (EpbApplicationUtility.mergeEntityBeanWithRecKey(Arrays.asList(new Object[]{posVipMas}))) {
                return true;
            }
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(PosDayEndVerifyFloatResultDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }
    }

    private void release(Object resource) {
        try {
            if (resource instanceof Statement) {
                ((Statement) resource).close();
            } else if (resource instanceof ResultSet) {
                ((ResultSet) resource).close();
            } else if (resource instanceof Connection) {
                ((Connection) resource).close();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns the raw text of the upgrade field, whether or not the update succeeded.
     */
    public String getCardNo() {
        return this.upgradeCardIdTextField.getText();
    }

    private void exitButtonActionPerformed(ActionEvent evt) {
    }

    private void okButtonActionPerformed(ActionEvent evt) {
    }
    /**
     * Filled by setParameters.
     */
    private final Map<String, Object> parameterMap = new HashMap();
    /**
     * Final so that overWriteApplicationHomeVariable and preInit always change the same instance
     * that message lookups later read.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public JPanel bottomPanel;
    public JLabel cardIdLabel;
    public JTextField cardIdTextField;
    public JPanel centrePanel;
    private Posmas componentBindingSource;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JLabel dualLabel7;
    public JLabel dualLabel8;
    public JButton exitButton;
    public JButton okButton;
    public JPanel topPanel;
    public JLabel upgradeCardIdLabel;
    public JTextField upgradeCardIdTextField;

    /**
     * Builds three etched panels stacked vertically: the top one shows the current card, the
     * centre one takes the new card, and the bottom one holds the two buttons. The dual labels are
     * layout spacers placed above and below each row.
     */
    private void initComponents() {
        this.componentBindingSource = new Posmas();
        this.topPanel = new JPanel();
        this.dualLabel1 = new JLabel();
        this.cardIdLabel = new JLabel();
        this.cardIdTextField = new JTextField();
        this.dualLabel2 = new JLabel();
        this.centrePanel = new JPanel();
        this.dualLabel3 = new JLabel();
        this.dualLabel4 = new JLabel();
        this.upgradeCardIdLabel = new JLabel();
        this.upgradeCardIdTextField = new JTextField();
        this.bottomPanel = new JPanel();
        this.dualLabel7 = new JLabel();
        this.okButton = new JButton();
        this.exitButton = new JButton();
        this.dualLabel8 = new JLabel();

        // 2 is WindowConstants.DISPOSE_ON_CLOSE; the constructor replaces it after this method
        // returns.
        this.setDefaultCloseOperation(2);

        // 0 selects EtchedBorder.RAISED.
        this.topPanel.setBorder(BorderFactory.createEtchedBorder(0));
        this.topPanel.setName("criteriaPanel");

        this.dualLabel1.setName("dualLabel1");

        // Style 1 is Font.BOLD; alignment 11 on the next line is SwingConstants.TRAILING, which
        // right-aligns the label text against the field.
        this.cardIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.cardIdLabel.setHorizontalAlignment(11);
        this.cardIdLabel.setText("Card ID:");
        this.cardIdLabel.setMaximumSize(new Dimension(120, 46));
        this.cardIdLabel.setMinimumSize(new Dimension(120, 46));
        this.cardIdLabel.setName("posNoLabel");
        this.cardIdLabel.setPreferredSize(new Dimension(120, 46));

        // Read-only, because this field only displays the number prefilled in postInit.
        this.cardIdTextField.setEditable(false);
        this.cardIdTextField.setFont(new Font("SansSerif", 1, 12));

        this.dualLabel2.setName("dualLabel1");

        GroupLayout topPanelLayout = new GroupLayout(this.topPanel);
        this.topPanel.setLayout(topPanelLayout);
        // In these layouts -1 is GroupLayout.DEFAULT_SIZE, -2 is PREFERRED_SIZE and 32767 is
        // Short.MAX_VALUE. The label is fixed at 100 and the field at 160, with a stretchable
        // trailing gap of at least 52.
        topPanelLayout.setHorizontalGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.dualLabel1, -1, 326, 32767).addGroup(topPanelLayout.createSequentialGroup().addComponent(this.dualLabel2, -1, 326, 32767).addGap(0, 0, 0)).addGroup(topPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.cardIdLabel, -2, 100, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.cardIdTextField, -2, 160, -2).addContainerGap(52, 32767)));

        // Label and field share a centre-aligned row 23 high, with 4-pixel gaps, and the lower
        // spacer is forced to height 0.
        topPanelLayout.setVerticalGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(topPanelLayout.createSequentialGroup().addComponent(this.dualLabel1).addGap(4, 4, 4).addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(this.cardIdLabel, -2, 23, -2).addComponent(this.cardIdTextField, -2, 23, -2)).addGap(4, 4, 4).addComponent(this.dualLabel2, -2, 0, -2)));

        this.centrePanel.setBorder(BorderFactory.createEtchedBorder(0));
        this.centrePanel.setName("centrePanel");

        this.dualLabel3.setName("dualLabel1");

        this.upgradeCardIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.upgradeCardIdLabel.setHorizontalAlignment(11);
        this.upgradeCardIdLabel.setText("Upgrade Card ID:");
        this.upgradeCardIdLabel.setMaximumSize(new Dimension(120, 46));
        this.upgradeCardIdLabel.setMinimumSize(new Dimension(120, 46));
        this.upgradeCardIdLabel.setName("upgradeCardIdLabel");
        this.upgradeCardIdLabel.setPreferredSize(new Dimension(120, 46));

        this.upgradeCardIdTextField.setFont(new Font("SansSerif", 1, 12));

        GroupLayout centrePanelLayout = new GroupLayout(this.centrePanel);
        this.centrePanel.setLayout(centrePanelLayout);
        // Mirrors the top panel's horizontal layout, so the two labels and fields line up in the
        // same columns.
        centrePanelLayout.setHorizontalGroup(centrePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.dualLabel3, -1, 326, 32767).addGroup(centrePanelLayout.createSequentialGroup().addComponent(this.dualLabel4, -1, 326, 32767).addGap(0, 0, 0)).addGroup(centrePanelLayout.createSequentialGroup().addContainerGap().addComponent(this.upgradeCardIdLabel, -2, 100, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.upgradeCardIdTextField, -2, 160, -2).addContainerGap(52, 32767)));

        // Identical to the top panel except that a 5-pixel gap sits below the row instead of 4.
        centrePanelLayout.setVerticalGroup(centrePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(centrePanelLayout.createSequentialGroup().addComponent(this.dualLabel3).addGap(4, 4, 4).addGroup(centrePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(this.upgradeCardIdLabel, -2, 23, -2).addComponent(this.upgradeCardIdTextField, -2, 23, -2)).addGap(5, 5, 5).addComponent(this.dualLabel4, -2, 0, -2).addGap(0, 0, 0)));

        this.bottomPanel.setBorder(BorderFactory.createEtchedBorder(0));
        this.bottomPanel.setName("criteriaPanel");

        this.dualLabel7.setName("dualLabel1");

        this.okButton.setFont(new Font("SansSerif", 1, 13));
        this.okButton.setText("Submit (Enter)");
        this.okButton.setMaximumSize(new Dimension(100, 23));
        this.okButton.setMinimumSize(new Dimension(100, 23));
        this.okButton.setPreferredSize(new Dimension(100, 23));
        this.okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        this.exitButton.setFont(new Font("SansSerif", 1, 13));
        this.exitButton.setText("Cancel(Esc)");
        this.exitButton.setMaximumSize(new Dimension(100, 23));
        this.exitButton.setMinimumSize(new Dimension(100, 23));
        this.exitButton.setPreferredSize(new Dimension(100, 23));
        this.exitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        GroupLayout bottomPanelLayout = new GroupLayout(this.bottomPanel);
        this.bottomPanel.setLayout(bottomPanelLayout);
        // Buttons are fixed at 125 wide after a 40-pixel left gap, which overrides the 100-wide
        // sizes set on the buttons themselves.
        bottomPanelLayout.setHorizontalGroup(bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.dualLabel7, -1, 326, 32767).addGroup(bottomPanelLayout.createSequentialGroup().addComponent(this.dualLabel8, -1, 326, 32767).addGap(0, 0, 0)).addGroup(bottomPanelLayout.createSequentialGroup().addGap(40, 40, 40).addComponent(this.okButton, -2, 125, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.exitButton, -2, 125, -2).addContainerGap(30, 32767)));

        bottomPanelLayout.setVerticalGroup(bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(bottomPanelLayout.createSequentialGroup().addComponent(this.dualLabel7).addGap(3, 3, 3).addGroup(bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(this.okButton, -2, 23, -2).addComponent(this.exitButton, -2, 23, -2)).addGap(4, 4, 4).addComponent(this.dualLabel8)));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The parallel group is not resizable and the bottom panel keeps its preferred width, so
        // the top and centre panels stretch to the bottom panel's width.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(0, 0, 0).addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(this.topPanel, GroupLayout.Alignment.LEADING, -1, -1, 32767).addComponent(this.centrePanel, GroupLayout.Alignment.LEADING, -1, -1, 32767).addComponent(this.bottomPanel, GroupLayout.Alignment.LEADING, -2, -1, -2))));

        // Panels keep their preferred heights, separated by 2-pixel gaps with no outer margin.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(0, 0, 0).addComponent(this.topPanel, -2, -1, -2).addGap(2, 2, 2).addComponent(this.centrePanel, -2, -1, -2).addGap(2, 2, 2).addComponent(this.bottomPanel, -2, -1, -2).addGap(0, 0, 0)));

        // Sizes the dialog to the preferred layout; the constructor's centring depends on this
        // size.
        pack();
    }
}
