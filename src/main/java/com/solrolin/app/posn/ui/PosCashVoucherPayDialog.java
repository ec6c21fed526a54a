/*
 * A Swing dialog that collects a voucher ID and a pay amount for a cash-voucher payment and checks
 * them before the OK step is accepted. The constructor runs preInit, then initComponents, then
 * postInit. preInit fills the home variables from the POS settings and shared session objects.
 * initComponents builds three stacked panels and binds the voucher field to a Posmas bean.
 * postInit applies per-user UI properties and wires the OK and Cancel buttons and key handling
 * through PosDialog. The doCheckForOK override decides whether the input is accepted, and callers
 * read the raw inputs through getPpCardId and getPayAmt.
 */
package com.solrolin.app.posn.ui;

import com.bririren.posutl.utility.PosCommonUtility;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Svmas;
import com.solrolin.app.posn.util.EpbPosConstants;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

/**
 * Acts both as a PosDialog, which owns the OK/Exit trigger wiring, and as an EpbApplication, so
 * the framework can push home variables and parameters into it and use the dialog itself as its
 * view.
 */
public class PosCashVoucherPayDialog extends PosDialog implements EpbApplication {

	/**
	 * svFlg is fixed per instance and selects whether checkPayAmt also checks the voucher record.
	 * The close operation is set here after initComponents, so DO_NOTHING_ON_CLOSE replaces the
	 * DISPOSE_ON_CLOSE set there, and the window close box does nothing on its own.
	 */
	public PosCashVoucherPayDialog(Character svFlg) {
		super("Cash Voucher Pay");
		this.svFlg = svFlg;
		preInit();
		initComponents();
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		setLocationRelativeTo(null);
		postInit();
	}

	/**
	 * Must run before initComponents and postInit, because postInit reads the home user ID set
	 * here to look up UI properties.
	 */
	private void preInit() {
		applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
		applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
		applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
		applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
		applicationHomeVariable.setHomeAppCode(getAppCode());
	}

	/**
	 * Runs after initComponents, because the trigger setup needs okButton and exitButton to exist,
	 * and the key listener only reaches components already added.
	 */
	private void postInit() {
		EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
		setupTriggers();
	}

	private void setupTriggers() {
		super.setupTriggersForOkButton(okButton);
		super.setupTriggersForExitButton(exitButton);
		super.addKeyListenerForAllFocusableComponent();
	}

	/**
	 * For transaction types "E" and "J" any input is accepted, even an empty or non-numeric pay
	 * amount. For all other types the result of checkPayAmt decides.
	 */
	@Override
	public boolean doCheckForOK() {
		if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) 
				|| "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
			return true;
		}
		return checkPayAmt();
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, which shows a message and returns
	 * false. The order is: pay amount present, total parseable, pay amount positive, pay amount
	 * not above total, then the voucher record for offset mode only. Example: total "100" and pay
	 * "120" fail with MSG_ID_5. Total "100" and pay "0" fail with MSG_ID_4 because signum is 0.
	 * Pay "abc" stays at -1 and also fails with MSG_ID_4.
	 */
	private boolean checkPayAmt() {
		try {
			String svId = voucherIdTextField.getText();
			String totalAmtString = totalAmtTextField.getText();
			String payAmtString = payAmtTextField.getText();

			// getText on a JTextField does not trim, so a pay amount of only spaces passes this
			// check and then fails to parse as a BigDecimal below.
			if (payAmtString == null || "".equals(payAmtString)) {
				EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),"POSN", PosCashVoucherPayDialog.class.getSimpleName(),"MSG_ID_3",
						"You must input Pay Amt!",null);
				EpbSimpleMessenger.showSimpleMessage((epMsg).getMsg(),epMsg.getMsgTitle());
				return false;
			}
			
			// -1 is the sentinel for "not parsed": a parse failure leaves the value at -1, and so
			// does text that parses to exactly -1 (or "-1.00", since compareTo ignores scale).
			// Both are rejected alike, while other negative totals pass this check.
			BigDecimal unvalidNum = new BigDecimal("-1");
			BigDecimal totalAmt = unvalidNum;
			try {
				totalAmt = new BigDecimal(totalAmtString);
			} catch (Throwable ex) {
			}
			if(totalAmt.compareTo(unvalidNum) == 0){
				EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),"POSN", PosCashVoucherPayDialog.class.getSimpleName(),"MSG_ID_6",
						"Total Amt is invaild!",null);
				EpbSimpleMessenger.showSimpleMessage((epMsg).getMsg(),epMsg.getMsgTitle());
				return false;
			}
			
			// Same sentinel scheme as the total. A text of "-1" is already rejected here by the
			// sentinel test and would also fail the signum test that follows.
			BigDecimal payAmt = unvalidNum;
			try {			
				payAmt = new BigDecimal(payAmtString);
			} catch (Throwable ex) {
			}
			// Zero and negative amounts are rejected, so any payAmt past this line is strictly
			// greater than 0.
			if (payAmt.compareTo(unvalidNum) == 0 || payAmt.signum() <= 0) {
				EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", PosCashVoucherPayDialog.class.getSimpleName(), "MSG_ID_4",
						"Pay Amt is invaild!",null);
				EpbSimpleMessenger.showSimpleMessage((epMsg).getMsg(),epMsg.getMsgTitle());
				return false;
			}
			// compareTo ignores scale, so "100.00" against a total of "100" counts as equal and
			// passes.
			if (payAmt.compareTo(totalAmt) > 0) {
				EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", PosCashVoucherPayDialog.class.getSimpleName(), "MSG_ID_5",
						"Total amt can not less than pay amt!",null);
				EpbSimpleMessenger.showSimpleMessage((epMsg).getMsg(),epMsg.getMsgTitle());
				return false;
			}
			// Without the voucher-offset flag the amounts alone decide. A null svFlg does not
			// equal the constant, so it also returns true here.
			if(!EpbPosConstants.SVFLG_EPB_VOUCHER_OFFSET.equals(svFlg)){
				return true;
			}
			// The voucher ID is passed untrimmed, exactly as typed. An ID with no matching record
			// fails and puts the focus back on the ID field.
			Svmas svmas = PosCommonUtility.getSvmas(svId);
			if (svmas == null) {
				EpbSimpleMessenger.showSimpleMessage("Invalid voucher ID");
				voucherIdTextField.requestFocusInWindow();
				return false;
			}
			// The pay amount may equal the voucher balance but not exceed it. With svAmt 50, a pay
			// of 60 shows "Overpaid" and a pay of 50 passes.
			if (svmas.getSvAmt().compareTo(payAmt) < 0) {
				EpbSimpleMessenger.showSimpleMessage("Overpaid");
				payAmtTextField.requestFocusInWindow();
				return false;
			}
			// Only status 'B' is accepted. Any other status, including null, is reported as used
			// or expired.
			if (!Character.valueOf('B').equals(svmas.getStatusFlg())) {
				EpbSimpleMessenger.showSimpleMessage("Voucher is used or expired");
				voucherIdTextField.requestFocusInWindow();
				return false;
			}
			return true;
		} catch (Throwable ex) {
			return false;
		}
	}

	@Override
	public String getAppCode() {
		return "POSN";
	}

	@Override
	public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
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
		return null;
	}
	
    private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Kept as given at construction. Only its equality with SVFLG_EPB_VOUCHER_OFFSET matters, in
     * checkPayAmt.
     */
    private final Character svFlg;
	private static final String EMPTY = "";
	private static final String COMMA = ",";
	public static final String MSG_ID_1 = "You must input Cash Voucher Id!";
	public static final String MSG_ID_3 = "You must input Pay Amt!";
	public static final String MSG_ID_4 = "Pay Amt is invaild!";
	public static final String MSG_ID_5 = "Total amt can not less than pay amt!";
	public static final String MSG_ID_6 = "Total Amt is invaild!";
	
    public JPanel bottomPanel;
    public JPanel centrePanel;
    /**
     * Bean behind the READ_WRITE binding of voucherIdTextField to its cardNo property. Typing in
     * the field updates cardNo, and changes to cardNo update the field.
     */
    private Posmas componentBindingSource;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JLabel dualLabel7;
    public JLabel dualLabel8;
    public JButton exitButton;
    public JButton okButton;
    public JLabel payAmtLabel;
    public JTextField payAmtTextField;
    public JPanel topPanel;
    public JLabel totalAmtLabel;
    public JTextField totalAmtTextField;
    public JLabel voucherIdLabel;
    public JTextField voucherIdTextField;
    private BindingGroup bindingGroup;
	/**
	 * Builds top (voucher ID), centre (total and pay amounts) and bottom (buttons) panels inside a
	 * GroupLayout. In the size arguments, -1 is DEFAULT_SIZE, -2 is PREFERRED_SIZE and 32767 is
	 * Short.MAX_VALUE. Font style 1 is Font.BOLD, and etched border type 0 is RAISED.
	 */
	private void initComponents() {
		bindingGroup = new BindingGroup();
		componentBindingSource = new Posmas();

		topPanel = new JPanel();
		dualLabel1 = new JLabel();
		voucherIdLabel = new JLabel();
		voucherIdTextField = new JTextField();
		dualLabel2 = new JLabel();

		centrePanel = new JPanel();
		dualLabel3 = new JLabel();
		dualLabel4 = new JLabel();
		totalAmtLabel = new JLabel();
		totalAmtTextField = new JTextField();
		payAmtLabel = new JLabel();
		payAmtTextField = new JTextField();
		
		bottomPanel = new JPanel();
		dualLabel7 = new JLabel();
		okButton = new JButton();
		exitButton = new JButton();
		dualLabel8 = new JLabel();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		// The name set on a panel identifies it by string, separately from the Java field name.
		topPanel.setBorder(BorderFactory.createEtchedBorder(0));
		topPanel.setName("criteriaPanel"); // NOI18N

		dualLabel1.setName("dualLabel1"); // NOI18N

		voucherIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
		voucherIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		voucherIdLabel.setText("Voucher ID:");
		voucherIdLabel.setMaximumSize(new Dimension(120, 46));
		voucherIdLabel.setMinimumSize(new Dimension(120, 46));
		voucherIdLabel.setName("voucherIdLabel"); // NOI18N
		voucherIdLabel
				.setPreferredSize(new Dimension(120, 46));

		voucherIdTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
		// The binding is only registered here. It takes effect when bindingGroup.bind() runs at
		// the end of this method.
		Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
				componentBindingSource,
				ELProperty.create("${cardNo}"), voucherIdTextField,
				BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		dualLabel2.setName("dualLabel1"); // NOI18N

		GroupLayout topPanelLayout = new GroupLayout(topPanel);
		topPanel.setLayout(topPanelLayout);
		// The empty dual labels are stretched from 374 to the maximum width, which sets each
		// panel's minimum width. The label plus text field row uses fixed widths of 100 and 160.
		topPanelLayout
				.setHorizontalGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(dualLabel1, -1, 374, 32767).addGroup(topPanelLayout.createSequentialGroup().addComponent(dualLabel2, -1, 374, 32767).addGap(0, 0, 0)).addGroup(topPanelLayout.createSequentialGroup().addContainerGap().addComponent(voucherIdLabel, -2, 100, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(voucherIdTextField, -2, 160, -2).addGap(100, 100, 100)));

		topPanelLayout
				.setVerticalGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(topPanelLayout.createSequentialGroup().addComponent(dualLabel1).addGap(3, 3, 3).addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(voucherIdLabel, -2, 23, -2).addComponent(voucherIdTextField, -2, 23, -2)).addGap(29, 29, 29).addComponent(dualLabel2, -2, 0, -2)));

		centrePanel.setBorder(BorderFactory.createEtchedBorder(0));
		centrePanel.setName("centrePanel"); // NOI18N

		dualLabel3.setName("dualLabel1"); // NOI18N

		totalAmtLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
		totalAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		totalAmtLabel.setText("Total Amt:");
		totalAmtLabel.setMaximumSize(new Dimension(120, 46));
		totalAmtLabel.setMinimumSize(new Dimension(120, 46));
		totalAmtLabel.setName("posNoLabel"); // NOI18N
		totalAmtLabel
				.setPreferredSize(new Dimension(120, 46));

		// Read-only, so the total is not typed here. It is set by code and parsed by checkPayAmt.
		totalAmtTextField.setEditable(false);
		totalAmtTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

		payAmtLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
		payAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		payAmtLabel.setText("Pay Amt:");
		payAmtLabel.setMaximumSize(new Dimension(120, 46));
		payAmtLabel.setMinimumSize(new Dimension(120, 46));
		payAmtLabel.setName("posNoLabel"); // NOI18N
		payAmtLabel
				.setPreferredSize(new Dimension(120, 46));

		payAmtTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

		GroupLayout centrePanelLayout = new GroupLayout(centrePanel);
		centrePanel.setLayout(centrePanelLayout);
		centrePanelLayout
				.setHorizontalGroup(centrePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(dualLabel3, -1, 374, 32767).addGroup(centrePanelLayout.createSequentialGroup().addComponent(dualLabel4, -1, 374, 32767).addGap(0, 0, 0)).addGroup(centrePanelLayout.createSequentialGroup().addContainerGap().addComponent(totalAmtLabel, -2, 100, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(totalAmtTextField, -2, 160, -2).addContainerGap()).addGroup(centrePanelLayout.createSequentialGroup().addContainerGap().addComponent(payAmtLabel, -2, 100, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(payAmtTextField, -2, 160, -2).addContainerGap(100, 32767)));

		centrePanelLayout
				.setVerticalGroup(centrePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(centrePanelLayout.createSequentialGroup().addComponent(dualLabel3).addGap(3, 3, 3).addGroup(centrePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(totalAmtLabel, -2, 23, -2).addComponent(totalAmtTextField, -2, 23, -2)).addGap(2, 2, 2).addGroup(centrePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(payAmtLabel, -2, 23, -2).addComponent(payAmtTextField, -2, 23, -2)).addGap(4, 4, 4).addComponent(dualLabel4, -2, 0, -2).addGap(0, 0, 0)));

		bottomPanel.setBorder(BorderFactory.createEtchedBorder(0));
		bottomPanel.setName("criteriaPanel"); // NOI18N

		dualLabel7.setName("dualLabel1"); // NOI18N

		okButton.setFont(new Font("SansSerif", 1, 13)); // NOI18N
		okButton.setText("Submit (Enter)");
		okButton.setMaximumSize(new Dimension(100, 23));
		okButton.setMinimumSize(new Dimension(100, 23));
		okButton
				.setPreferredSize(new Dimension(100, 23));
		// These listeners call empty handlers. The OK and Cancel actions are wired by
		// setupTriggersForOkButton and setupTriggersForExitButton in postInit.
		okButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				okButtonActionPerformed(evt);
			}

		});

		exitButton.setFont(new Font("SansSerif", 1, 13)); // NOI18N
		exitButton.setText("Cancel(Esc)");
		exitButton.setMaximumSize(new Dimension(100, 23));
		exitButton.setMinimumSize(new Dimension(100, 23));
		exitButton
				.setPreferredSize(new Dimension(100, 23));
		exitButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				exitButtonActionPerformed(evt);
			}
		});

		GroupLayout bottomPanelLayout = new GroupLayout(bottomPanel);
		bottomPanel.setLayout(bottomPanelLayout);
		bottomPanelLayout
				.setHorizontalGroup(bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(dualLabel7, -1, 374, 32767).addGroup(bottomPanelLayout.createSequentialGroup().addComponent(dualLabel8, -1, 374, 32767).addGap(0, 0, 0)).addGroup(bottomPanelLayout.createSequentialGroup().addGap(80, 80, 80).addComponent(okButton, -2, 125, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(exitButton, -2, 125, -2).addContainerGap(38, 32767)));
		bottomPanelLayout
				.setVerticalGroup(bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(bottomPanelLayout.createSequentialGroup().addComponent(dualLabel7).addGap(3, 3, 3).addGroup(bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(okButton, -2, 23, -2).addComponent(exitButton, -2, 23, -2)).addGap(4, 4, 4).addComponent(dualLabel8)));

		// Stacks the three panels vertically with 2-pixel gaps. The top panel is held at 32 pixels
		// high, while the centre and bottom panels take their preferred heights.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(0, 0, 0).addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(topPanel, GroupLayout.Alignment.LEADING, -1, -1, 32767).addGroup(GroupLayout.Alignment.LEADING, layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(bottomPanel, GroupLayout.Alignment.LEADING, -1, -1, 32767).addComponent(centrePanel, GroupLayout.Alignment.LEADING, -1, -1, 32767))).addGap(0, 0, 0)));

		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(0, 0, 0).addComponent(topPanel, -2, 32, -2).addGap(2, 2, 2).addComponent(centrePanel, -2, -1, -2).addGap(2, 2, 2).addComponent(bottomPanel, -2, -1, -2)));
		// Binding before pack lets the voucher field start from the bean's cardNo and be sized
		// with that content.
		bindingGroup.bind();
		pack();
	}


	private void okButtonActionPerformed(ActionEvent evt) {// GEN-FIRST:event_okButtonActionPerformed
		// GEN-HEADEREND:event_okButtonActionPerformed
	}// GEN-LAST:event_okButtonActionPerformed

	private void exitButtonActionPerformed(ActionEvent evt) {// GEN-FIRST:event_exitButtonActionPerformed
		// GEN-HEADEREND:event_exitButtonActionPerformed
	}// GEN-LAST:event_exitButtonActionPerformed

	
	/**
	 * Returns the voucher field text as typed, untrimmed and possibly empty. It was checked
	 * against the voucher record only when svFlg is the offset flag and the transaction type is
	 * not E or J.
	 */
	public String getPpCardId(){
		return voucherIdTextField.getText();
	}
	
	/**
	 * Returns the raw pay amount text rather than a BigDecimal. Callers must parse it themselves,
	 * and it was validated only if doCheckForOK ran the amount checks.
	 */
	public String getPayAmt(){
		return payAmtTextField.getText();
	}
}
