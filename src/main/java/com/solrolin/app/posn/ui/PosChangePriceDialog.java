/*
 * Collects a new price for one sale line, or for every line, as a net price, a line total or "min
 * price". The caller reads the result from the public fields amount, applyAll and type. The
 * constructor runs preInit, then initComponents, then postInit. preInit copies org, location,
 * charset, user and app code into the home variables, which postInit and every message lookup use.
 * Validation in doCheckForOK and doCheckAmtRange reads shared state in EpbPosGlobal.epbPoslogic.
 * Each getPosLine(i) call loads line i into epbPosLine before that line's list price and quantity
 * are read. The fields index, defDiscId, maxNetPriceControl and maxNetPrice are read during
 * validation, so their values count when OK is checked.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosDiscMas;
import com.solrolin.app.posn.util.EpbPosArith;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.WindowConstants;

/**
 * Dialog that also acts as an EpbApplication, so framework utilities can push home variables and
 * parameters into it and lay out its view.
 */
public class PosChangePriceDialog extends PosDialog implements EpbApplication {

    /**
     * Validated amount. It is rounded with getRoundPrice for type "P" and with
     * getRoundLineTotalAftDisc for type "T", and set to null for type "M".
     */
    public BigDecimal amount;
    /**
     * Copied from applyAllCheckBox when a check passes. When true, the price applies to every
     * line, not just the one at index.
     */
    public Boolean applyAll;
    /**
     * "P" means a net unit price, "T" means a whole line total and "M" means min price (no
     * amount).
     */
    public String type;
    /**
     * Upper limit for a "P" amount, used only when maxNetPriceControl is true. A null value counts
     * as zero, so any positive amount is then rejected.
     */
    public BigDecimal maxNetPrice;
    public boolean maxNetPriceControl = false;
    /**
     * Position in epbPosLineList of the line being edited. Validation uses it when applyAll is not
     * selected.
     */
    public int index;
    /**
     * These texts are the same as the fallback literals passed to getMessage, which are used when
     * no stored message is found for the id.
     */
    public static final String MSG_ID_1 = "Please input amount!";
    public static final String MSG_ID_2 = "valid price!";
    public static final String MSG_ID_3 = "Do not allow Net Price larger than List Price!";
    public static final String MSG_ID_4 = "It is greater than max disc:";
    public static final String MSG_ID_5 = "It is less than min disc:";

    @Override
    public String getAppCode() {
        // This code becomes the home app code in preInit and is part of every message lookup key.
        return "POSN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Lets the framework replace the home values that preInit set.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // No output map is returned; callers read the public fields amount, applyAll and type
        // instead.
        return null;
    }

    public PosChangePriceDialog() {
        // The title string is passed to PosDialog.
        super("Change Price");
        // Home variables must be set before postInit calls applyUiProperties with the home user
        // id.
        preInit();
        initComponents();
        // Runs after initComponents and replaces the DISPOSE_ON_CLOSE that initComponents set, so
        // the window's close box does not close the dialog.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

        // A null reference component centers the dialog on the screen.
        setLocationRelativeTo(null);
        postInit();
    }

    private void preInit() {
        // Org and location come from the global POS settings. The org id is also used in the
        // discount query in doCheckAmtRange.
        applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    private void postInit() {
        // Per-user UI properties are applied only after initComponents, because the components
        // must already exist.
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        setupListners();
        setupTriggers();
        // The focus request is queued on the event thread so it runs after the current
        // construction work, not while the dialog is still being built.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                amountTextField.requestFocus();
            }
        });
        customizeUI();
    }

    private void customizeUI() {
        // The touch keypad is bound to the amount field unless the touchscreen setting is "N" and
        // the layout is not "B". For example, touchscreen "N" with layout "B" still binds the
        // keypad; only "N" with any other layout hides it.
        String touchScreenSetId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTouchscreen;
        if (!"N".equals(touchScreenSetId) || "B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPosLayout)) {
            touchScreenPanel.bingdingTextField(amountTextField);
        } else {
            touchScreenPanel.setVisible(false);
        }
    }

    /**
     * Has no body; the dialog's listeners are added in initComponents and setupTriggers.
     */
    private void setupListners() {
    }

    private void setupTriggers() {
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        // This call comes after initComponents, so the key listener reaches every focusable
        // component that now exists.
        super.addKeyListenerForAllFocusableComponent();

        // Tooltips show at once while the dialog is open. The delay goes back to 750 ms when a
        // close is attempted.
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                super.windowClosing(e);
                ToolTipManager.sharedInstance().setInitialDelay(750);
            }

            @Override
            public void windowOpened(WindowEvent e) {
                super.windowOpened(e);
                ToolTipManager.sharedInstance().setInitialDelay(0);
            }
        });
    }

    /**
     * A null or empty defDiscId leaves the field untouched. If the default discount has manual
     * flag 'N', its fixed discount amount is shown formatted, and both the field and the touch
     * keypad are locked. A null discount amount clears the field.
     */
    public void defDiscType() {
    	if (defDiscId != null && !"".equals(defDiscId)) {
    		PosDiscMas posDiscMas = EpbPosLogicEx.getPosDiscMas(defDiscId);
    		if (posDiscMas != null && posDiscMas.getManualFlg().equals(new Character('N'))) {
    			amountTextField.setText(posDiscMas.getDiscAmt() == null ? null : EpbSharedObjects.getAmountFormat().format(posDiscMas.getDiscAmt()).toString());
                        amountTextField.setEditable(false);
                        touchScreenPanel.setTouchScreenEnable(false);
    		}
    	}
    }

    /**
     * Returns true when the amount is blank or no active discount matches defDiscId for the
     * current org. For a manual ('Y') discount it rejects amounts below minDisc or above maxDisc.
     * When discChr and discNum are set, it also rejects amounts below the per-line net price
     * derived from discNum. Any exception thrown inside is caught and gives true.
     */
    private boolean doCheckAmtRange() {
    	try {
    		// disc check range
    		BigDecimal disc = (amountTextField.getText() != null && amountTextField.getText().trim().length() != 0) ? new BigDecimal(amountTextField.getText().replaceAll(",", "")) : null;

    		// A discount record matches if its ORG_ID is null, empty or the current org, and its
    		// STATUS_FLG is 'A'.
    		PosDiscMas posDiscMas = (PosDiscMas) EpbApplicationUtility.getSingleEntityBeanResult(
    				PosDiscMas.class,
    				"SELECT * FROM POS_DISC_MAS WHERE DISC_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STATUS_FLG = 'A'",
    				Arrays.asList(new Object[]{defDiscId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId}));
    		if (posDiscMas == null || disc == null) {
                return true;
    		} else if (posDiscMas.getManualFlg().equals(new Character('Y')) && posDiscMas.getMinDisc() != null && disc.compareTo(posDiscMas.getMinDisc()) < 0) {
                // The message is looked up under PosChangeDiscDialog's class name with the given
                // fallback text. The minimum is appended, so min 10 and input 8 show "It is less
                // than min disc:10".
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
        				applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        PosChangeDiscDialog.class.getSimpleName(),
                        "MSG_ID_5",
                        "It is less than min disc:",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + posDiscMas.getMinDisc(), epMsg.getMsgTitle());
                return false;
    		} else if (posDiscMas.getManualFlg().equals(new Character('Y')) && posDiscMas.getMaxDisc() != null && disc.compareTo(posDiscMas.getMaxDisc()) > 0) {
                // Same lookup under id MSG_ID_4, with the maximum appended. For example, max 50
                // and input 60 are rejected.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
        				applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        PosChangeDiscDialog.class.getSimpleName(),
                        "MSG_ID_4",
                        "It is greater than max disc:",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + posDiscMas.getMaxDisc(), epMsg.getMsgTitle());
                return false;
    		} else if (YES.equals(posDiscMas.getManualFlg()) && posDiscMas.getDiscChr() != null && posDiscMas.getDiscChr().length() != 0 && posDiscMas.getDiscNum() != null) {

	    		// The same rounding and field assignments are repeated in doCheckForOK after this
	    		// method returns true, so the values set here are overwritten there.
	    		String input = amountTextField.getText().trim();
                amount = netPriceRadioButton.isSelected()? EpbPosLogicEx.getRoundPrice(new BigDecimal(input)): EpbPosLogicEx.getRoundLineTotalAftDisc(new BigDecimal(input));
                applyAll = applyAllCheckBox.isSelected();
                type = netPriceRadioButton.isSelected()?"P":"T";

                // The MSG_ID_5 text is reused for the per-line floor. Each failure message adds
                // "->" and the line's net unit price.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
        				applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
    	                PosChangeDiscDialog.class.getSimpleName(),
                        "MSG_ID_5",
                        "It is less than min disc:",
                        null);

	            BigDecimal netPrice = null;
	            // Every line is visited, but a line is checked only when applyAll is selected or i
	            // equals index. The first line that fails ends the method with false.
	            for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); i++) {
	                if (applyAllCheckBox.isSelected() || index == i) {
	                    // This call loads line i into epbPosLine, which the next lines read.
	                    // Without it they would read whichever line was loaded before.
	                    EpbPosGlobal.epbPoslogic.getPosLine(i);
	                    // The net unit price comes from the line's list price and the discount's
	                    // discNum, computed by Calculator.
	                    netPrice = Calculator.getNetPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice, posDiscMas.getDiscNum());
	                    if (type.equals("P")) {
	                    	// Net price mode compares the unit amount directly. For example, a net
	                    	// price of 80 with input 75 is rejected.
	                    	if (amount.compareTo(netPrice) < 0) {
	                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + "->"+ EpbSharedObjects.getUnitPriceFormat().format(netPrice), epMsg.getMsgTitle());
	                    		return false;
	                    	}
	                    } else if (type.equals("T")) {
	                    	// Line total mode compares against net price times stock quantity. For
	                    	// example, net 80 with qty 3 gives a floor of 240, so 230 is rejected,
	                    	// while the message still shows the unit price 80.
	                    	if (amount.compareTo(netPrice.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty)) < 0) {
	                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + "->"+ EpbSharedObjects.getUnitPriceFormat().format(netPrice), epMsg.getMsgTitle());
	                    		return false;
	                    	}
	                    }
	                }
	            }
    		}
    	} catch (Throwable e) {
    	}
		// Reached when all checks pass or after any exception.
		return true;
    }

    /**
     * Min price mode needs no amount, so the field is cleared and locked. doCheckForOK returns
     * type "M" without reading it.
     */
    private void doMinPriceRadioButtonActionPerformed() {
        amountTextField.setText(null);
        amountTextField.setEditable(false);
    }

    /**
     * Leaving min price mode locks the field again to the default discount's fixed amount when
     * that discount has manual flag 'N'. Otherwise the field becomes editable.
     */
    private void doDeselectMinPriceRadioButtonActionPerformed() {
    	if (defDiscId != null && !"".equals(defDiscId)) {
    		PosDiscMas posDiscMas = EpbPosLogicEx.getPosDiscMas(defDiscId);
    		if (posDiscMas != null && posDiscMas.getManualFlg().equals(new Character('N'))) {
    			amountTextField.setText(posDiscMas.getDiscAmt() == null ? null : EpbSharedObjects.getAmountFormat().format(posDiscMas.getDiscAmt()).toString());
                        amountTextField.setEditable(false);
                    return;
    		}
    	}
        amountTextField.setEditable(true);
    }

    @Override
    public boolean doCheckForOK() {
        // Min price mode skips every amount check and sets amount to null.
        if (minPriceRadioButton.isSelected()) {
            amount = null;
            applyAll = applyAllCheckBox.isSelected();
            type = "M";
            return true;
        }

        String input = amountTextField.getText().trim();

        // An all-space entry becomes "" after trim and is rejected here.
        if (input.equals("")) {// check blank amount
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    PosChangePriceDialog.class.getSimpleName(),
                    "MSG_ID_1",
                    "Please input amount!",
                    null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }

        // The discount range check runs before the number format check. If it hits unparsable
        // text, it returns true and leaves the reporting to checkNumber.
        if (!doCheckAmtRange()) {
            return false;
        }

        // An empty string means the input passed; any other text is the error message to show.
        String message = EpbPosArith.checkNumber(input, true, false, false);
        if (!message.equals("")) {
            EpbSimpleMessenger.showSimpleMessage(message);
            return false;
        }

        // The amount is rounded per mode before it is compared with any limit, so the limits apply
        // to the rounded value.
        amount = netPriceRadioButton.isSelected()? EpbPosLogicEx.getRoundPrice(new BigDecimal(input)): EpbPosLogicEx.getRoundLineTotalAftDisc(new BigDecimal(input));
        applyAll = applyAllCheckBox.isSelected();
        type = netPriceRadioButton.isSelected()?"P":"T";


        /**
         * check max net price
         */
        if (type.equals("P")) {
            // With this control on, a "P" amount that passes the cap returns true at once and
            // skips the list-price ceiling below. For example, maxNetPrice 50 rejects 55 and
            // accepts 45.
            if (maxNetPriceControl) {
                if (amount.compareTo((maxNetPrice == null ? BigDecimal.ZERO : maxNetPrice)) > 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                            applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(),
                            PosChangePriceDialog.class.getSimpleName(),
                            "MSG_ID_2",
                            "valid price!",
                            null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return false;
                }
                return true;
            }
        }

        //line disc chk
        if (!EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDiscPriceCont.equals("Y") || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDiscPriceSetId.equals("Y")) {
            // The list-price ceiling applies only when appSettingDiscPriceCont is "Y" and
            // appSettingDiscPriceSetId is not "Y"; any other combination accepts the amount here.
            return true;
        }

        // The message is fetched once, before the per-line checks that may show it.
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeAppCode(),
                PosChangePriceDialog.class.getSimpleName(),
                "MSG_ID_3",
                "Do not allow Net Price larger than List Price!",
                null);
        // Apply-all checks every line, and the first line whose ceiling is exceeded rejects the
        // amount for all of them.
        if (applyAllCheckBox.isSelected()) {
            for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); i++) {
                // Loads line i so that the next lines read its list price and quantity.
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                if (type.equals("P")) {
                    // A unit amount above the list price is rejected; for example, list price 20
                    // rejects 21.
                    if (amount.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice) > 0) {
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
                    }
                } else if (type.equals("T")) {
                    // A line total is compared with list price times stock quantity. For example,
                    // list 20 with qty 4 gives 80, so 85 is rejected.
                    if (amount.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty)) > 0) {
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
                    }
                }
            }
        } else {
            // Only the line at index is loaded and checked.
            EpbPosGlobal.epbPoslogic.getPosLine(index);
            if (type.equals("P")) {
                if (amount.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice) > 0) {
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return false;
                }
            } else if (type.equals("T")) {
                if (amount.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty)) > 0) {
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public boolean doCheckForExit() {
        // No extra exit check; the decision is left to PosDialog.
        return super.doCheckForExit();
    }
    /**
     * Compared with getManualFlg() in doCheckAmtRange through equals, so only the character 'Y'
     * matches.
     */
    private static final Character YES = new Character('Y');

    private static final String EMPTY = "";
    /**
     * Filled by setParameters.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * Filled by preInit and possibly replaced by overWriteApplicationHomeVariable. It supplies
     * charset, app code and user id for message lookups and UI properties.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /**
     * Id of the default discount. Null or empty skips the field locking in defDiscType and in
     * doDeselectMinPriceRadioButtonActionPerformed.
     */
    public String defDiscId = null;

    // Variables declaration - do not modify
    public JTextField amountTextField;
    public JCheckBox applyAllCheckBox;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JButton exitButton;
    private Box.Filler filler1;
    private Box.Filler filler2;
    public JRadioButton lineTotalRadioButton;
    public JRadioButton minPriceRadioButton;
    public JTextField nameTextField;
    public JRadioButton netPriceRadioButton;
    public JButton okButton;
    public JTextField pluIdTextField;
    /**
     * On-screen keypad that customizeUI either binds to the amount field or hides.
     */
    private TouchScreenPanel touchScreenPanel;
    public JPanel transactionStatePanel;
    /**
     * Puts the three mode radio buttons in one group, so exactly one mode stays selected.
     */
    private ButtonGroup typebuttonGroup;
    // End of variables declaration

    private void initComponents() {

        typebuttonGroup = new ButtonGroup();
        transactionStatePanel = new JPanel();
        dualLabel1 = new JLabel();
        amountTextField = new JTextField();
        netPriceRadioButton = new JRadioButton();
        lineTotalRadioButton = new JRadioButton();
        minPriceRadioButton = new JRadioButton();
        applyAllCheckBox = new JCheckBox();
        okButton = new JButton();
        exitButton = new JButton();
        dualLabel2 = new JLabel();
        pluIdTextField = new JTextField();
        nameTextField = new JTextField();
        // The 32767 maximum width lets these fillers take up extra horizontal space, which keeps
        // the fields aligned when the dialog grows.
        filler1 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        filler2 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        touchScreenPanel = new TouchScreenPanel();

        // The constructor overrides this close operation afterwards.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        transactionStatePanel.setBorder(BorderFactory.createEtchedBorder(0));
        transactionStatePanel.setPreferredSize(new Dimension(282, 180));

        // Font style 1 is bold.
        amountTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        amountTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        amountTextField.setName(""); // NOI18N
        amountTextField.setPreferredSize(new Dimension(80, 23));

        typebuttonGroup.add(netPriceRadioButton);
        netPriceRadioButton.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        // Net price is the starting mode, so type is "P" unless the user picks another mode.
        netPriceRadioButton.setSelected(true);
        netPriceRadioButton.setText("Net Price");
        // Choosing net price or line total both call the same method, which decides whether the
        // amount field is editable again.
        netPriceRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                netPriceRadioButtonActionPerformed(evt);
            }
        });

        typebuttonGroup.add(lineTotalRadioButton);
        lineTotalRadioButton.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        lineTotalRadioButton.setText("Line Total");
        lineTotalRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                lineTotalRadioButtonActionPerformed(evt);
            }
        });

        typebuttonGroup.add(minPriceRadioButton);
        minPriceRadioButton.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        minPriceRadioButton.setText("Min Price");
        minPriceRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                minPriceRadioButtonActionPerformed(evt);
            }
        });

        applyAllCheckBox.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        // When checked, validation covers every line, and applyAll tells the caller to change them
        // all.
        applyAllCheckBox.setText("Apply to each line");

        okButton.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        okButton.setText("OK (Enter)");
        okButton.setMaximumSize(new Dimension(100, 23));
        okButton.setMinimumSize(new Dimension(100, 23));
        okButton.setPreferredSize(new Dimension(100, 23));
        // okButtonActionPerformed has an empty body, so this listener itself does nothing.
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
        // exitButtonActionPerformed has an empty body as well.
        exitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        // Read-only display fields; nothing in this class writes to them.
        pluIdTextField.setEditable(false);
        pluIdTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        pluIdTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        pluIdTextField.setName(""); // NOI18N
        pluIdTextField.setPreferredSize(new Dimension(80, 23));

        nameTextField.setEditable(false);
        nameTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        nameTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        nameTextField.setName(""); // NOI18N
        nameTextField.setPreferredSize(new Dimension(80, 23));

        // Top panel layout: labels span the full width, with rows for the PLU id and name, the
        // amount, the mode radios, the apply-all box and the two buttons.
        GroupLayout transactionStatePanelLayout = new GroupLayout(transactionStatePanel);
        transactionStatePanel.setLayout(transactionStatePanelLayout);
        transactionStatePanelLayout.setHorizontalGroup(
            transactionStatePanelLayout.createParallelGroup(Alignment.LEADING).addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 396, Short.MAX_VALUE).addComponent(dualLabel2, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 396, Short.MAX_VALUE).addGroup(Alignment.TRAILING, transactionStatePanelLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(filler1, GroupLayout.DEFAULT_SIZE, 12, Short.MAX_VALUE).addGap(2, 2, 2).addGroup(transactionStatePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(transactionStatePanelLayout.createSequentialGroup().addComponent(pluIdTextField, GroupLayout.PREFERRED_SIZE, 165, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 198, GroupLayout.PREFERRED_SIZE)).addGroup(transactionStatePanelLayout.createSequentialGroup().addComponent(amountTextField, GroupLayout.PREFERRED_SIZE, 365, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(filler2, GroupLayout.DEFAULT_SIZE, 13, Short.MAX_VALUE)).addComponent(applyAllCheckBox, GroupLayout.PREFERRED_SIZE, 210, GroupLayout.PREFERRED_SIZE).addGroup(transactionStatePanelLayout.createSequentialGroup().addComponent(netPriceRadioButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addGap(26, 26, 26).addComponent(lineTotalRadioButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addComponent(minPriceRadioButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))).addGap(2, 2, 2)).addGroup(Alignment.TRAILING, transactionStatePanelLayout.createSequentialGroup().addContainerGap(96, Short.MAX_VALUE).addComponent(okButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addContainerGap(82, Short.MAX_VALUE))
        );
        transactionStatePanelLayout.setVerticalGroup(
            transactionStatePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(transactionStatePanelLayout.createSequentialGroup().addComponent(dualLabel1, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE).addGap(14, 14, 14).addGroup(transactionStatePanelLayout.createParallelGroup(Alignment.CENTER).addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(pluIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(transactionStatePanelLayout.createParallelGroup(Alignment.LEADING).addComponent(filler1, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE).addGroup(transactionStatePanelLayout.createSequentialGroup().addGroup(transactionStatePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(transactionStatePanelLayout.createSequentialGroup().addComponent(amountTextField, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addGroup(transactionStatePanelLayout.createParallelGroup(Alignment.CENTER).addComponent(minPriceRadioButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).addComponent(lineTotalRadioButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).addComponent(netPriceRadioButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(applyAllCheckBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).addGap(7, 7, 7).addGroup(transactionStatePanelLayout.createParallelGroup(Alignment.CENTER).addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).addComponent(okButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))).addComponent(filler2, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addComponent(dualLabel2))))
        );

        // The content pane stacks the input panel above the touch keypad, both 400 wide by
        // default.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(0, 0, 0).addGroup(layout.createParallelGroup(Alignment.TRAILING).addComponent(touchScreenPanel, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE).addComponent(transactionStatePanel, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(0, 0, 0).addComponent(transactionStatePanel, GroupLayout.DEFAULT_SIZE, 179, Short.MAX_VALUE).addGap(0, 0, 0).addComponent(touchScreenPanel, GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE).addGap(0, 0, 0))
        );

        // Sizes the window to the preferred layout before the constructor centers it.
        pack();
    }

    /**
     * Empty handler.
     */
    private void okButtonActionPerformed(ActionEvent evt) {
    }

    private void exitButtonActionPerformed(ActionEvent evt) {
    }

    private void minPriceRadioButtonActionPerformed(ActionEvent evt) {
        // Switching to min price clears and locks the amount field.
        doMinPriceRadioButtonActionPerformed();
    }

    private void netPriceRadioButtonActionPerformed(ActionEvent evt) {
        // Leaving min price restores the amount field's editability, or the fixed discount amount.
        doDeselectMinPriceRadioButtonActionPerformed();
    }

    private void lineTotalRadioButtonActionPerformed(ActionEvent evt) {
        // Same handling as net price, because only min price disables the field.
        doDeselectMinPriceRadioButtonActionPerformed();
    }

    /**
     * Enlarges the dialog for the touch screen (see PosUiUtility.resizeForTouch).
     */
    public void resizeDialogUI() {
        // The resize is done by PosUiUtility on this dialog.
        com.bririren.posutl.utility.PosUiUtility.resizeForTouch(this);
    }
}
