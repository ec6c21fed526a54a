package com.bririren.app.xpos;

import com.bririren.app.xpos.utl.StatusListener;
import com.bririren.framework.View;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Root view of the point-of-sale screen; the panel itself uses a CardLayout with three top-level
 * cards, "welcome", "operation" and "countdown", so only one of them is visible at a time.
 */
public class MainView extends View implements StatusListener {

	// Builds the welcome, operation and countdown cards with all their panels, buttons and labels.
	private void initComponents() {
		welcomeCardPanel = new javax.swing.JPanel();
		normalWelcomePanel = new javax.swing.JPanel();
		welcomeLeftImageLabel = new javax.swing.JLabel();
		welcomeBrandingLabel = new javax.swing.JLabel();
		startOperationButton = new javax.swing.JButton();
		advancedWelcomePanel = new javax.swing.JPanel();
		welcomeTopImageLabel = new javax.swing.JLabel();
		startOperationWithoutVipButton = new javax.swing.JButton();
		startOperationWithVipButton = new javax.swing.JButton();
		vipSetupPanel = new javax.swing.JPanel();
		innerVipSetupPanel = new javax.swing.JPanel();
		vipSetupLeftImageLabel = new javax.swing.JLabel();
		innerVipSetupPanel2 = new javax.swing.JPanel();
		vipSetupUpperRightImageLabel = new javax.swing.JLabel();
		innerVipSetupPanel3 = new javax.swing.JPanel();
		vipInputPasswordField = new javax.swing.JPasswordField();
		cancelVipSetupButton = new javax.swing.JButton();
		vipSetupMessageLabel = new javax.swing.JLabel();
		jLabel1 = new javax.swing.JLabel();
		jLabel2 = new javax.swing.JLabel();
		vipcardSetupPanel = new javax.swing.JPanel();
		innerVip2SetupPanel = new javax.swing.JPanel();
		innerVip2UpperSetupPanel = new javax.swing.JPanel();
		vip2SetupRightImageLabel = new javax.swing.JLabel();
		vip2SetupImageSeparator = new javax.swing.JSeparator();
		vip2SetupLeftImageLabel = new javax.swing.JLabel();
		innerVip2SetupPanel4 = new javax.swing.JPanel();
		cancelVip2SetupButton = new javax.swing.JButton();
		vip2InputPasswordField = new javax.swing.JPasswordField();
		vip2SetupMessageLabel = new javax.swing.JLabel();
		vip2SetupMessageLabel1 = new javax.swing.JLabel();
		vip2SetupMessageLabel2 = new javax.swing.JLabel();
		vip2CountdownJlabel = new javax.swing.JLabel();
		jLabel8 = new javax.swing.JLabel();
		jLabel9 = new javax.swing.JLabel();
		operationPanel = new javax.swing.JPanel();
		itemCardPanel = new javax.swing.JPanel();
		runningPanel = new javax.swing.JPanel();
		itemInputTextField = new javax.swing.JTextField();
		itemScrollPane = new javax.swing.JScrollPane();
		itemTable = new javax.swing.JTable();
		summaryPanel = new javax.swing.JPanel();
		// This vertical filler has zero minimum and preferred height but a maximum of 32767, so it
		// absorbs spare height; paired with filler2 after the content, it keeps the summary block
		// vertically centred in the BoxLayout.
		filler1 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 32767));
		summaryContentPanel = new javax.swing.JPanel();
		totalReceivableLabel = new javax.swing.JLabel();
		totalReceivableValueLabel = new javax.swing.JLabel();
		totalStkQtyLabel = new javax.swing.JLabel();
		totalStkQtyValueLabel = new javax.swing.JLabel();
		filler2 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 32767));
		reviewPanel = new javax.swing.JPanel();
		reviewMessagePanel = new javax.swing.JPanel();
		reviewMessageLabel = new javax.swing.JLabel();
		reviewScrollPane = new javax.swing.JScrollPane();
		reviewTable = new javax.swing.JTable();
		actionCardPanel = new javax.swing.JPanel();
		mainPanel = new javax.swing.JPanel();
		mainInfoPanel = new javax.swing.JPanel();
		itemInfoPanel = new javax.swing.JPanel();
		itemInfoLabel = new javax.swing.JLabel();
		mainInfoIconLabel = new javax.swing.JLabel();
		vipInfoPanel = new javax.swing.JPanel();
		vipInfoLabel = new javax.swing.JLabel();
		actionButtonPanel = new javax.swing.JPanel();
		toNumberCardButton = new javax.swing.JButton();
		toBagCardButton = new javax.swing.JButton();
		toVipCardButton = new javax.swing.JButton();
		toFunctionCardButton = new javax.swing.JButton();
		toPickMasCardButton = new javax.swing.JButton();
		cancelOperationButton = new javax.swing.JButton();
		makePaymentButton = new javax.swing.JButton();
		numberPanel = new javax.swing.JPanel();
		backToMainCardFromNumberCardButton = new javax.swing.JButton();
		numberTabTitleLabel = new javax.swing.JLabel();
		placeHolderLabel6 = new javax.swing.JLabel();
		numberMessagePanel = new javax.swing.JPanel();
		numberMessageLabel = new javax.swing.JLabel();
		numberButtonPanel = new javax.swing.JPanel();
		appendItemInput1Button = new javax.swing.JButton();
		appendItemInput2Button = new javax.swing.JButton();
		appendItemInput3Button = new javax.swing.JButton();
		confirmItemInputButton = new javax.swing.JButton();
		appendItemInput4Button = new javax.swing.JButton();
		appendItemInput5Button = new javax.swing.JButton();
		appendItemInput6Button = new javax.swing.JButton();
		deleteItemInputButton = new javax.swing.JButton();
		appendItemInput7Button = new javax.swing.JButton();
		appendItemInput8Button = new javax.swing.JButton();
		appendItemInput9Button = new javax.swing.JButton();
		clearItemInputButton = new javax.swing.JButton();
		mainNumberPanelPlaceHolderLabel1 = new javax.swing.JLabel();
		appendItemInput0Button = new javax.swing.JButton();
		mainNumberPanelPlaceHolderLabel2 = new javax.swing.JLabel();
		mainNumberPanelPlaceHolderLabel3 = new javax.swing.JLabel();
		mainNumberPanelPlaceHolderLabel4 = new javax.swing.JLabel();
		vipPanel = new javax.swing.JPanel();
		cancelAssigningVipButton = new javax.swing.JButton();
		vipTabTitleLabel = new javax.swing.JLabel();
		placeHolderLabel4 = new javax.swing.JLabel();
		vipInputTextField = new javax.swing.JTextField();
		vipMessagePanel = new javax.swing.JPanel();
		vipMessageLabel = new javax.swing.JLabel();
		vipButtonPanel = new javax.swing.JPanel();
		appendVipInput1Button = new javax.swing.JButton();
		appendVipInput2Button = new javax.swing.JButton();
		appendVipInput3Button = new javax.swing.JButton();
		confirmVipInputButton = new javax.swing.JButton();
		appendVipInput4Button = new javax.swing.JButton();
		appendVipInput5Button = new javax.swing.JButton();
		appendVipInput6Button = new javax.swing.JButton();
		deleteVipInputButton = new javax.swing.JButton();
		appendVipInput7Button = new javax.swing.JButton();
		appendVipInput8Button = new javax.swing.JButton();
		appendVipInput9Button = new javax.swing.JButton();
		clearVipInputButton = new javax.swing.JButton();
		vipButtonPanelPlaceHolderLabel = new javax.swing.JLabel();
		appendVipInput0Button = new javax.swing.JButton();
		readVipInputButton = new javax.swing.JButton();
		pickMasPanel = new javax.swing.JPanel();
		backToMainCardFromPickMasCardButton = new javax.swing.JButton();
		pickMasTabTitleLabel = new javax.swing.JLabel();
		pickMasPanelPlaceHolder = new javax.swing.JLabel();
		pickMasMessagePanel = new javax.swing.JPanel();
		pickMasMessageLabel = new javax.swing.JLabel();
		pickMasButtonPanel = new javax.swing.JPanel();
		previousPickMasPageButton = new javax.swing.JButton();
		nextPickMasPageButton = new javax.swing.JButton();
		pickItemPanel = new javax.swing.JPanel();
		backToPickMasCardFromPickItemCardButton = new javax.swing.JButton();
		pickItemTabTitleLabel = new javax.swing.JLabel();
		pickItemPanelPlaceHolder = new javax.swing.JLabel();
		pickItemMessagePanel = new javax.swing.JPanel();
		pickItemMessageLabel = new javax.swing.JLabel();
		pickItemButtonPanel = new javax.swing.JPanel();
		previousPickItemPageButton = new javax.swing.JButton();
		nextPickItemPageButton = new javax.swing.JButton();
		voucherPanel = new javax.swing.JPanel();
		cancelVoucherButton = new javax.swing.JButton();
		voucherTabTitleLabel = new javax.swing.JLabel();
		placeHolderLabel8 = new javax.swing.JLabel();
		voucherTotalPanel = new javax.swing.JPanel();
		voucherTotalReceivableLabel = new javax.swing.JLabel();
		voucherTotalReceivableValueLabel = new javax.swing.JLabel();
		voucherButtonPanel = new javax.swing.JPanel();
		continuePaymentButton = new javax.swing.JButton();
		paymentPanel = new javax.swing.JPanel();
		cancelPaymentButton = new javax.swing.JButton();
		paymentTabTitleLabel = new javax.swing.JLabel();
		placeHolderLabel3 = new javax.swing.JLabel();
		paymentTotalPanel = new javax.swing.JPanel();
		paymentTotalReceivableLabel = new javax.swing.JLabel();
		paymentTotalReceivableValueLabel = new javax.swing.JLabel();
		paymentMethodPanel = new javax.swing.JPanel();
		collectionPanel = new javax.swing.JPanel();
		cancelCollectionButton = new javax.swing.JButton();
		collectionTabTitleLabel = new javax.swing.JLabel();
		placeHolderLabel5 = new javax.swing.JLabel();
		collectionTotalPanel = new javax.swing.JPanel();
		collectionTotalReceivableLabel = new javax.swing.JLabel();
		collectionTotalReceivableValueLabel = new javax.swing.JLabel();
		collectionInputPanel = new javax.swing.JPanel();
		collectionTotalLabel = new javax.swing.JLabel();
		collectionTotalValueLabel = new javax.swing.JLabel();
		collectionRemainingPanel = new javax.swing.JPanel();
		collectionRemainingLabel = new javax.swing.JLabel();
		collectionRemainingValueLabel = new javax.swing.JLabel();
		collectionChangePanel = new javax.swing.JPanel();
		collectionChangeLabel = new javax.swing.JLabel();
		collectionChangeValueLabel = new javax.swing.JLabel();
		collectionCardPanel = new javax.swing.JPanel();
		collectionNumberPanel = new javax.swing.JPanel();
		appendCollectionInput1Button = new javax.swing.JButton();
		appendCollectionInput2Button = new javax.swing.JButton();
		appendCollectionInput3Button = new javax.swing.JButton();
		confirmCollectionInputButton = new javax.swing.JButton();
		appendCollectionInput4Button = new javax.swing.JButton();
		appendCollectionInput5Button = new javax.swing.JButton();
		appendCollectionInput6Button = new javax.swing.JButton();
		deleteCollectionInputButton = new javax.swing.JButton();
		appendCollectionInput7Button = new javax.swing.JButton();
		appendCollectionInput8Button = new javax.swing.JButton();
		appendCollectionInput9Button = new javax.swing.JButton();
		clearCollectionInputButton = new javax.swing.JButton();
		appendCollectionInput00Button = new javax.swing.JButton();
		appendCollectionInput0Button = new javax.swing.JButton();
		appendCollectionInputPointButton = new javax.swing.JButton();
		billPanel = new javax.swing.JPanel();
		collectHundredButton = new javax.swing.JButton();
		collectFiftyButton = new javax.swing.JButton();
		collectTwentyButton = new javax.swing.JButton();
		resetCollectionButton = new javax.swing.JButton();
		collectTenButton = new javax.swing.JButton();
		collectFiveButton = new javax.swing.JButton();
		collectOneButton = new javax.swing.JButton();
		undoCollectionButton = new javax.swing.JButton();
		collectHalfButton = new javax.swing.JButton();
		collectTenthButton = new javax.swing.JButton();
		billPanelPlaceHolder = new javax.swing.JLabel();
		doneCollectionButton = new javax.swing.JButton();
		scanningPanel = new javax.swing.JPanel();
		backToPaymentCardFromScanningCardButton = new javax.swing.JButton();
		scanningTabTitleLabel = new javax.swing.JLabel();
		scanningNumberPadToggleButton = new javax.swing.JToggleButton();
		scanningNumberPadToggleButtonAnchor = new javax.swing.JLabel();
		scanningTotalReceivablePanel = new javax.swing.JPanel();
		scanningTotalReceivableLabel = new javax.swing.JLabel();
		scanningTotalReceivableValueLabel = new javax.swing.JLabel();
		scanningTotalPanel = new javax.swing.JPanel();
		scanningTotalLabel = new javax.swing.JLabel();
		scanningTotalValueLabel = new javax.swing.JLabel();
		scanningRemainingPanel = new javax.swing.JPanel();
		scanningRemainingLabel = new javax.swing.JLabel();
		scanningRemainingValueLabel = new javax.swing.JLabel();
		scanningCardPanel = new javax.swing.JPanel();
		scanningPasswordPanel = new javax.swing.JPanel();
		scanningPasswordField = new javax.swing.JPasswordField();
		scanningBrandingLabel = new javax.swing.JLabel();
		scanningMessagePanel = new javax.swing.JPanel();
		scanningMessageLabel = new javax.swing.JLabel();
		scanningInputPanel = new javax.swing.JPanel();
		scanningInputTextField = new javax.swing.JTextField();
		scanningNumberPanel = new javax.swing.JPanel();
		appendScanningInput1Button = new javax.swing.JButton();
		appendScanningInput2Button = new javax.swing.JButton();
		appendScanningInput3Button = new javax.swing.JButton();
		confirmScanningInputButton = new javax.swing.JButton();
		appendScanningInput4Button = new javax.swing.JButton();
		appendScanningInput5Button = new javax.swing.JButton();
		appendScanningInput6Button = new javax.swing.JButton();
		deleteScanningInputButton = new javax.swing.JButton();
		appendScanningInput7Button = new javax.swing.JButton();
		appendScanningInput8Button = new javax.swing.JButton();
		appendScanningInput9Button = new javax.swing.JButton();
		clearScanningInputButton = new javax.swing.JButton();
		appendScanningInput00Button = new javax.swing.JButton();
		appendScanningInput0Button = new javax.swing.JButton();
		appendScanningInputPointButton = new javax.swing.JButton();
		cancelScanningInputButton = new javax.swing.JButton();
		scanningTextPanel = new javax.swing.JPanel();
		scanningTextInputTextField = new javax.swing.JTextField();
		scanningTextBrandingLabel = new javax.swing.JLabel();
		scanningTextMessagePanel = new javax.swing.JPanel();
		scanningTextMessageLabel = new javax.swing.JLabel();
		processingPanel = new javax.swing.JPanel();
		backToPaymentCardFromProcessingCardButton = new javax.swing.JButton();
		processingTabTitleLabel = new javax.swing.JLabel();
		placeHolderLabel7 = new javax.swing.JLabel();
		processingProgressBar = new javax.swing.JProgressBar();
		processingTotalPanel = new javax.swing.JPanel();
		processingTotalReceivableLabel = new javax.swing.JLabel();
		processingTotalReceivableValueLabel = new javax.swing.JLabel();
		processingMessagePanel = new javax.swing.JPanel();
		processingMessageLabel = new javax.swing.JLabel();
		processingBrandingLabel = new javax.swing.JLabel();
		functionPanel = new javax.swing.JPanel();
		backToMainCardFromFunctionCardButton = new javax.swing.JButton();
		functionTabTitleLabel = new javax.swing.JLabel();
		functionInputTextField = new javax.swing.JTextField();
		functionButtonPanel = new javax.swing.JPanel();
		appendFunctionInput1Button = new javax.swing.JButton();
		appendFunctionInput2Button = new javax.swing.JButton();
		appendFunctionInput3Button = new javax.swing.JButton();
		changeQuantityButton = new javax.swing.JButton();
		appendFunctionInput4Button = new javax.swing.JButton();
		appendFunctionInput5Button = new javax.swing.JButton();
		appendFunctionInput6Button = new javax.swing.JButton();
		changePriceButton = new javax.swing.JButton();
		appendFunctionInput7Button = new javax.swing.JButton();
		appendFunctionInput8Button = new javax.swing.JButton();
		appendFunctionInput9Button = new javax.swing.JButton();
		changeDiscountButton = new javax.swing.JButton();
		clearFunctionInputButton = new javax.swing.JButton();
		appendFunctionInput0Button = new javax.swing.JButton();
		appendFunctionInputPointButton = new javax.swing.JButton();
		deleteButton = new javax.swing.JButton();
		openDrawerButton = new javax.swing.JButton();
		holdButton = new javax.swing.JButton();
		reprintButton = new javax.swing.JButton();
		dayCloseButton = new javax.swing.JButton();
		jLabel3 = new javax.swing.JLabel();
		holdPanel = new javax.swing.JPanel();
		backToFunctionCardFromHoldCardButton = new javax.swing.JButton();
		holdTabTitleLabel = new javax.swing.JLabel();
		recoverHeldButton = new javax.swing.JButton();
		holdmasScrollPane = new javax.swing.JScrollPane();
		holdmasTable = new javax.swing.JTable();
		reprintPanel = new javax.swing.JPanel();
		backToFunctionCardFromReprintCardButton = new javax.swing.JButton();
		reprintTabTitleLabel = new javax.swing.JLabel();
		reprintDocumentButton = new javax.swing.JButton();
		holdmasAsReprintScrollPane = new javax.swing.JScrollPane();
		holdmasAsReprintTable = new javax.swing.JTable();
		dayClosePanel = new javax.swing.JPanel();
		backToFunctionCardFromDayCloseCardButton = new javax.swing.JButton();
		dayCloseTabTitleLabel = new javax.swing.JLabel();
		dayClosePanelPlaceHolder = new javax.swing.JLabel();
		amountScrollPane = new javax.swing.JScrollPane();
		amountTable = new javax.swing.JTable();
		dayCloseSumPanel = new javax.swing.JPanel();
		dayCloseSumLabel = new javax.swing.JLabel();
		executeDayCloseButton = new javax.swing.JButton();
		confirmationPanel = new javax.swing.JPanel();
		confirmFunctionButton = new javax.swing.JButton();
		cancelFunctionButton = new javax.swing.JButton();
		confirmationTextPanel = new javax.swing.JPanel();
		filler4 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 32767));
		confirmationTextLabelPanel = new javax.swing.JPanel();
		confirmationTextTopWhiteSpace = new javax.swing.JLabel();
		confirmationTextLeftWhiteSpace = new javax.swing.JLabel();
		confirmationTextLabel = new javax.swing.JLabel();
		confirmationTextRightWhiteSpace = new javax.swing.JLabel();
		confirmationTextBottomWhiteSpace = new javax.swing.JLabel();
		filler5 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 32767));
		messagePanel = new javax.swing.JPanel();
		dismissMessageButton = new javax.swing.JButton();
		messageTextPanel = new javax.swing.JPanel();
		filler6 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 32767));
		messageTextLabelPanel = new javax.swing.JPanel();
		messageTextTopWhiteSpace1 = new javax.swing.JLabel();
		messageTextLeftWhiteSpace1 = new javax.swing.JLabel();
		messageTextLabel = new javax.swing.JLabel();
		messageTextRightWhiteSpace1 = new javax.swing.JLabel();
		messageTextBottomWhiteSpace1 = new javax.swing.JLabel();
		filler7 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 32767));
		bagPanel = new javax.swing.JPanel();
		addBagButton = new javax.swing.JButton();
		noBagButton = new javax.swing.JButton();
		bagTextPanel = new javax.swing.JPanel();
		filler8 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 32767));
		bagTextLabelPanel = new javax.swing.JPanel();
		bagTextTopWhiteSpace = new javax.swing.JLabel();
		bagTextLeftWhiteSpace = new javax.swing.JLabel();
		bagTextLabel = new javax.swing.JLabel();
		bagTextRightWhiteSpace = new javax.swing.JLabel();
		bagTextBottomWhiteSpace = new javax.swing.JLabel();
		filler9 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 32767));
		pospayPanel = new javax.swing.JPanel();
		backToPaymentCardFromPospayCardButton = new javax.swing.JButton();
		pospayTabTitleLabel = new javax.swing.JLabel();
		pospayPanelPlaceHolder = new javax.swing.JLabel();
		pospayScrollPane = new javax.swing.JScrollPane();
		pospayTable = new javax.swing.JTable();
		pospaySumPanel = new javax.swing.JPanel();
		pospaySumLabel = new javax.swing.JLabel();
		prepaidPanel = new javax.swing.JPanel();
		backToPaymentCardFromPrepaidCardButton = new javax.swing.JButton();
		prepaidTabTitleLabel = new javax.swing.JLabel();
		prepaidTotalReceivablePanel = new javax.swing.JPanel();
		prepaidTotalReceivableLabel = new javax.swing.JLabel();
		prepaidTotalReceivableValueLabel = new javax.swing.JLabel();
		prepaidCardNoPanel = new javax.swing.JPanel();
		prepaidCardNoLabel = new javax.swing.JLabel();
		prepaidCardNoValueLabel = new javax.swing.JLabel();
		prepaidTotalBalancePanel = new javax.swing.JPanel();
		prepaidTotalBalanceLabel = new javax.swing.JLabel();
		prepaidTotalBalanceValueLabel = new javax.swing.JLabel();
		prepaidDepositPanel = new javax.swing.JPanel();
		prepaidDepositLabel = new javax.swing.JLabel();
		prepaidDepositValueLabel = new javax.swing.JLabel();
		prepaidPayMoneyPanel = new javax.swing.JPanel();
		prepaidPayMoneyLabel = new javax.swing.JLabel();
		prepaidPayMoneyTextField = new javax.swing.JTextField();
		prepaidCardPanel = new javax.swing.JPanel();
		prepaidMessagePanel = new javax.swing.JPanel();
		prepaidMessageLabel = new javax.swing.JLabel();
		executePayWithPrepaidButton = new javax.swing.JButton();
		countdownPanel = new javax.swing.JPanel();
		countdownPayCardPanel2 = new ImagePanel();
		backToWelcomeButton = new javax.swing.JButton();
		countdownPayMessageLabel = new javax.swing.JLabel();
		jLabel14 = new javax.swing.JLabel();
		jLabel15 = new javax.swing.JLabel();
		countdownOptCardPanel = new javax.swing.JPanel();
		jLabel4 = new javax.swing.JLabel();
		innerCountdownPanel = new javax.swing.JPanel();
		jLabel5 = new javax.swing.JLabel();
		innerCountdownPanel2 = new javax.swing.JPanel();
		extendTimeButton = new javax.swing.JButton();
		restartOperationButton = new javax.swing.JButton();
		countdownMessageLabel = new javax.swing.JLabel();
		jLabel7 = new javax.swing.JLabel();
		jLabel6 = new javax.swing.JLabel();
		countdownPayCardPanel = new javax.swing.JPanel();
		jLabel10 = new javax.swing.JLabel();
		innerCountdownPay2Panel = new javax.swing.JPanel();
		jLabel11 = new javax.swing.JLabel();
		innerCountdownPayPanel = new javax.swing.JPanel();
		countdownPayMessage1Label = new javax.swing.JLabel();
		countdownPay2JPanel = new javax.swing.JPanel();
		countdownPayMessage2Label = new javax.swing.JLabel();
		countdownPayMessage22Label = new javax.swing.JLabel();
		countdownPay3JPanel = new javax.swing.JPanel();
		countdownPayMessage3Label = new javax.swing.JLabel();
		countdownPayMessage32Label = new javax.swing.JLabel();
		countdownPayMessage4Label = new javax.swing.JLabel();
		jLabel12 = new javax.swing.JLabel();
		jLabel13 = new javax.swing.JLabel();

		// The root and most nested panels are made non-opaque so whatever this view paints behind
		// them stays visible through every card.
		setOpaque(false);
		// The root uses CardLayout, so the add calls below must name cards with the same strings
		// used when switching between them.
		setLayout(new java.awt.CardLayout());

		welcomeCardPanel.setOpaque(false);
		// The welcome area is its own CardLayout, so switching between the normal, advanced and
		// two VIP welcome variants never touches the top-level card.
		welcomeCardPanel.setLayout(new java.awt.CardLayout());

		normalWelcomePanel.setOpaque(false);

		startOperationButton.setText("Start");

		javax.swing.GroupLayout normalWelcomePanelLayout = new javax.swing.GroupLayout(normalWelcomePanel);
		normalWelcomePanel.setLayout(normalWelcomePanelLayout);
		normalWelcomePanelLayout.setHorizontalGroup(
			normalWelcomePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(normalWelcomePanelLayout.createSequentialGroup()
				.addComponent(welcomeLeftImageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 837, Short.MAX_VALUE)
				.addGap(0, 0, 0)
				.addGroup(normalWelcomePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
					.addComponent(startOperationButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(welcomeBrandingLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			)
		);
		normalWelcomePanelLayout.setVerticalGroup(
			normalWelcomePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(welcomeLeftImageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addGroup(normalWelcomePanelLayout.createSequentialGroup()
				.addComponent(welcomeBrandingLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
				.addGap(0, 0, 0)
				.addComponent(startOperationButton))
		);

		// Registered as "welcome.normal"; the other welcome variants below sit alongside it in the
		// same welcome CardLayout.
		welcomeCardPanel.add(normalWelcomePanel, "welcome.normal");

		advancedWelcomePanel.setOpaque(false);

		welcomeTopImageLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);

		startOperationWithoutVipButton.setText("Start 1");

		startOperationWithVipButton.setText("Start 2");

		javax.swing.GroupLayout advancedWelcomePanelLayout = new javax.swing.GroupLayout(advancedWelcomePanel);
		advancedWelcomePanel.setLayout(advancedWelcomePanelLayout);
		advancedWelcomePanelLayout.setHorizontalGroup(
			advancedWelcomePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(welcomeTopImageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addGroup(advancedWelcomePanelLayout.createSequentialGroup()
				.addComponent(startOperationWithoutVipButton, javax.swing.GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
				.addGap(0, 0, 0)
				.addComponent(startOperationWithVipButton, javax.swing.GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
			)
		);
		advancedWelcomePanelLayout.setVerticalGroup(
			advancedWelcomePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(advancedWelcomePanelLayout.createSequentialGroup()
				.addComponent(welcomeTopImageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
				.addGap(0, 0, 0)
				.addGroup(advancedWelcomePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(startOperationWithVipButton)
					.addComponent(startOperationWithoutVipButton))
			)
		);

		// Registered as "welcome.advanced", which offers two separate start buttons instead of the
		// single one on the normal card.
		welcomeCardPanel.add(advancedWelcomePanel, "welcome.advanced");

		vipSetupPanel.setOpaque(false);

		innerVipSetupPanel.setOpaque(false);
		// GridLayout(1, 0) puts every child in one row, so the left image and the right column
		// each get half the width.
		innerVipSetupPanel.setLayout(new java.awt.GridLayout(1, 0));

		vipSetupLeftImageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		innerVipSetupPanel.add(vipSetupLeftImageLabel);

		innerVipSetupPanel2.setOpaque(false);
		// GridLayout(0, 1) stacks children in one column with equal height, so the upper image and
		// the input area share the right half evenly.
		innerVipSetupPanel2.setLayout(new java.awt.GridLayout(0, 1));

		vipSetupUpperRightImageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		vipSetupUpperRightImageLabel.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
		innerVipSetupPanel2.add(vipSetupUpperRightImageLabel);

		innerVipSetupPanel3.setOpaque(false);

		cancelVipSetupButton.setText("Back");

		vipSetupMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		vipSetupMessageLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);

		javax.swing.GroupLayout innerVipSetupPanel3Layout = new javax.swing.GroupLayout(innerVipSetupPanel3);
		innerVipSetupPanel3.setLayout(innerVipSetupPanel3Layout);
		innerVipSetupPanel3Layout.setHorizontalGroup(
			innerVipSetupPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(innerVipSetupPanel3Layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(innerVipSetupPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(vipInputPasswordField)
					.addComponent(cancelVipSetupButton, javax.swing.GroupLayout.DEFAULT_SIZE, 354, Short.MAX_VALUE)
					.addComponent(vipSetupMessageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);
		innerVipSetupPanel3Layout.setVerticalGroup(
			innerVipSetupPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(innerVipSetupPanel3Layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(vipInputPasswordField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(cancelVipSetupButton)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(vipSetupMessageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 320, Short.MAX_VALUE)
				.addContainerGap())
		);

		innerVipSetupPanel2.add(innerVipSetupPanel3);

		innerVipSetupPanel.add(innerVipSetupPanel2);

		javax.swing.GroupLayout vipSetupPanelLayout = new javax.swing.GroupLayout(vipSetupPanel);
		vipSetupPanel.setLayout(vipSetupPanelLayout);
		vipSetupPanelLayout.setHorizontalGroup(
			vipSetupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(vipSetupPanelLayout.createSequentialGroup()
				.addComponent(jLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 72, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(innerVipSetupPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 72, Short.MAX_VALUE)
			)
		);
		vipSetupPanelLayout.setVerticalGroup(
			vipSetupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(jLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(jLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(innerVipSetupPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 808, Short.MAX_VALUE)
		);

		// Registered as "welcome.vip".
		welcomeCardPanel.add(vipSetupPanel, "welcome.vip");

		vipcardSetupPanel.setOpaque(false);
		// Both this panel and innerVip2SetupPanel prefer 810 x 600; the inner panel is laid out at
		// its preferred width, so this figure sets the card's width.
		vipcardSetupPanel.setPreferredSize(new java.awt.Dimension(810, 600));

		innerVip2SetupPanel.setOpaque(false);
		innerVip2SetupPanel.setPreferredSize(new java.awt.Dimension(810, 600));

		innerVip2UpperSetupPanel.setOpaque(false);
		innerVip2UpperSetupPanel.setPreferredSize(new java.awt.Dimension(804, 400));

		vip2SetupRightImageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		vip2SetupRightImageLabel.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);

		vip2SetupImageSeparator.setBackground(new java.awt.Color(255, 0, 0));
		vip2SetupImageSeparator.setForeground(new java.awt.Color(255, 0, 0));
		vip2SetupImageSeparator.setOrientation(javax.swing.SwingConstants.VERTICAL);

		vip2SetupLeftImageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

		javax.swing.GroupLayout innerVip2UpperSetupPanelLayout = new javax.swing.GroupLayout(innerVip2UpperSetupPanel);
		innerVip2UpperSetupPanel.setLayout(innerVip2UpperSetupPanelLayout);
		innerVip2UpperSetupPanelLayout.setHorizontalGroup(
			innerVip2UpperSetupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(innerVip2UpperSetupPanelLayout.createSequentialGroup()
				.addComponent(vip2SetupRightImageLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 400, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(1, 1, 1)
				.addComponent(vip2SetupImageSeparator, javax.swing.GroupLayout.PREFERRED_SIZE, 2, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(1, 1, 1)
				.addComponent(vip2SetupLeftImageLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 400, javax.swing.GroupLayout.PREFERRED_SIZE)
			)
		);
		innerVip2UpperSetupPanelLayout.setVerticalGroup(
			innerVip2UpperSetupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(vip2SetupRightImageLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 400, javax.swing.GroupLayout.PREFERRED_SIZE)
			.addComponent(vip2SetupLeftImageLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 400, javax.swing.GroupLayout.PREFERRED_SIZE)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, innerVip2UpperSetupPanelLayout.createSequentialGroup()
				.addGap(12, 12, 12)
				.addComponent(vip2SetupImageSeparator, javax.swing.GroupLayout.PREFERRED_SIZE, 360, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(12, 12, 12))
		);

		innerVip2SetupPanel4.setOpaque(false);

		cancelVip2SetupButton.setText("Back");

		vip2SetupMessageLabel.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
		vip2SetupMessageLabel.setForeground(new java.awt.Color(255, 0, 0));
		vip2SetupMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		vip2SetupMessageLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);

		javax.swing.GroupLayout innerVip2SetupPanel4Layout = new javax.swing.GroupLayout(innerVip2SetupPanel4);
		innerVip2SetupPanel4.setLayout(innerVip2SetupPanel4Layout);
		innerVip2SetupPanel4Layout.setHorizontalGroup(
			innerVip2SetupPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(innerVip2SetupPanel4Layout.createSequentialGroup()
				.addComponent(vip2InputPasswordField, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(vip2SetupMessageLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 400, javax.swing.GroupLayout.PREFERRED_SIZE))
			.addComponent(cancelVip2SetupButton, javax.swing.GroupLayout.PREFERRED_SIZE, 400, javax.swing.GroupLayout.PREFERRED_SIZE)
		);
		innerVip2SetupPanel4Layout.setVerticalGroup(
			innerVip2SetupPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(innerVip2SetupPanel4Layout.createSequentialGroup()
				.addContainerGap(121, Short.MAX_VALUE)
				.addComponent(cancelVip2SetupButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(innerVip2SetupPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(vip2InputPasswordField, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(vip2SetupMessageLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGap(71, 71, 71))
		);

		vip2SetupMessageLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		vip2SetupMessageLabel1.setVerticalAlignment(javax.swing.SwingConstants.TOP);

		vip2SetupMessageLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		vip2SetupMessageLabel2.setVerticalAlignment(javax.swing.SwingConstants.TOP);

		vip2CountdownJlabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
		vip2CountdownJlabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

		javax.swing.GroupLayout innerVip2SetupPanelLayout = new javax.swing.GroupLayout(innerVip2SetupPanel);
		innerVip2SetupPanel.setLayout(innerVip2SetupPanelLayout);
		innerVip2SetupPanelLayout.setHorizontalGroup(
			innerVip2SetupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(innerVip2SetupPanelLayout.createSequentialGroup()
				.addGroup(innerVip2SetupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, innerVip2SetupPanelLayout.createSequentialGroup()
						.addGap(4, 4, 4)
						.addComponent(vip2SetupMessageLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(innerVip2SetupPanel4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(vip2SetupMessageLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					.addComponent(innerVip2UpperSetupPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGap(6, 6, 6))
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, innerVip2SetupPanelLayout.createSequentialGroup()
				.addGap(0, 0, Short.MAX_VALUE)
				.addComponent(vip2CountdownJlabel, javax.swing.GroupLayout.PREFERRED_SIZE, 220, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addContainerGap())
		);
		innerVip2SetupPanelLayout.setVerticalGroup(
			innerVip2SetupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(innerVip2SetupPanelLayout.createSequentialGroup()
				.addGap(10, 10, 10)
				.addComponent(vip2CountdownJlabel, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(10, 10, 10)
				.addComponent(innerVip2UpperSetupPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGroup(innerVip2SetupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(innerVip2SetupPanel4, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(vip2SetupMessageLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGroup(innerVip2SetupPanelLayout.createSequentialGroup()
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(vip2SetupMessageLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
		);

		javax.swing.GroupLayout vipcardSetupPanelLayout = new javax.swing.GroupLayout(vipcardSetupPanel);
		vipcardSetupPanel.setLayout(vipcardSetupPanelLayout);
		vipcardSetupPanelLayout.setHorizontalGroup(
			vipcardSetupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(vipcardSetupPanelLayout.createSequentialGroup()
				.addComponent(jLabel9, javax.swing.GroupLayout.DEFAULT_SIZE, 43, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(innerVip2SetupPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(jLabel8, javax.swing.GroupLayout.DEFAULT_SIZE, 43, Short.MAX_VALUE)
			)
		);
		vipcardSetupPanelLayout.setVerticalGroup(
			vipcardSetupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(jLabel8, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(jLabel9, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(innerVip2SetupPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 808, Short.MAX_VALUE)
		);

		// Registered as "welcome.vipcard", the fourth welcome variant.
		welcomeCardPanel.add(vipcardSetupPanel, "welcome.vipcard");

		// The whole welcome stack becomes the top-level "welcome" card.
		add(welcomeCardPanel, "welcome");

		operationPanel.setOpaque(false);

		itemCardPanel.setOpaque(false);
		// Left half of the operation screen: a CardLayout that switches between the running item
		// list and the review list.
		itemCardPanel.setLayout(new java.awt.CardLayout());

		runningPanel.setOpaque(false);

		// TRAILING alignment right-aligns the item input text, which suits digits typed from the
		// keypad.
		itemInputTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		itemInputTextField.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));

		itemScrollPane.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		itemScrollPane.setOpaque(false);

		itemTable.setOpaque(false);
		itemScrollPane.setViewportView(itemTable);

		summaryPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		summaryPanel.setOpaque(false);
		summaryPanel.setLayout(new javax.swing.BoxLayout(summaryPanel, javax.swing.BoxLayout.PAGE_AXIS));
		summaryPanel.add(filler1);

		summaryContentPanel.setOpaque(false);

		totalReceivableLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		totalReceivableLabel.setText("Amount:");

		totalReceivableValueLabel.setText("[VALUE]");

		totalStkQtyLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		totalStkQtyLabel.setText("Quantity:");

		totalStkQtyValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout summaryContentPanelLayout = new javax.swing.GroupLayout(summaryContentPanel);
		summaryContentPanel.setLayout(summaryContentPanelLayout);
		summaryContentPanelLayout.setHorizontalGroup(
			summaryContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(summaryContentPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(summaryContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
					.addComponent(totalStkQtyLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
					.addComponent(totalReceivableLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(summaryContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(totalReceivableValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 216, Short.MAX_VALUE)
					.addComponent(totalStkQtyValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);
		summaryContentPanelLayout.setVerticalGroup(
			summaryContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(summaryContentPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(summaryContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(totalReceivableLabel)
					.addComponent(totalReceivableValueLabel))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(summaryContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(totalStkQtyValueLabel)
					.addComponent(totalStkQtyLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		summaryPanel.add(summaryContentPanel);
		summaryPanel.add(filler2);

		javax.swing.GroupLayout runningPanelLayout = new javax.swing.GroupLayout(runningPanel);
		runningPanel.setLayout(runningPanelLayout);
		runningPanelLayout.setHorizontalGroup(
			runningPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(runningPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(runningPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(itemInputTextField)
					.addComponent(itemScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 479, Short.MAX_VALUE)
					.addComponent(summaryPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
				.addContainerGap())
		);
		runningPanelLayout.setVerticalGroup(
			runningPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(runningPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(itemInputTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(itemScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 677, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(summaryPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addContainerGap())
		);

		// Registered as "item.running".
		itemCardPanel.add(runningPanel, "item.running");

		reviewPanel.setOpaque(false);

		reviewMessagePanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		reviewMessagePanel.setOpaque(false);

		reviewMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		reviewMessageLabel.setText("[REVIEW MESSAGE]");

		javax.swing.GroupLayout reviewMessagePanelLayout = new javax.swing.GroupLayout(reviewMessagePanel);
		reviewMessagePanel.setLayout(reviewMessagePanelLayout);
		reviewMessagePanelLayout.setHorizontalGroup(
			reviewMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(reviewMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(reviewMessageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 459, Short.MAX_VALUE)
				.addContainerGap())
		);
		reviewMessagePanelLayout.setVerticalGroup(
			reviewMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(reviewMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(reviewMessageLabel)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		reviewScrollPane.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		reviewScrollPane.setOpaque(false);

		reviewTable.setOpaque(false);
		reviewScrollPane.setViewportView(reviewTable);

		javax.swing.GroupLayout reviewPanelLayout = new javax.swing.GroupLayout(reviewPanel);
		reviewPanel.setLayout(reviewPanelLayout);
		reviewPanelLayout.setHorizontalGroup(
			reviewPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(reviewPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(reviewPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(reviewScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 479, Short.MAX_VALUE)
					.addComponent(reviewMessagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);
		reviewPanelLayout.setVerticalGroup(
			reviewPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, reviewPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(reviewMessagePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(reviewScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 733, Short.MAX_VALUE)
				.addContainerGap())
		);

		// Registered as "item.review".
		itemCardPanel.add(reviewPanel, "item.review");

		actionCardPanel.setOpaque(false);
		// Right half of the operation screen: a CardLayout holding every action card, each added
		// below under an "action.*" key.
		actionCardPanel.setLayout(new java.awt.CardLayout());

		mainPanel.setOpaque(false);

		mainInfoPanel.setOpaque(false);

		itemInfoPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		itemInfoPanel.setOpaque(false);

		itemInfoLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		itemInfoLabel.setText("[ITEM INFO]");

		javax.swing.GroupLayout itemInfoPanelLayout = new javax.swing.GroupLayout(itemInfoPanel);
		itemInfoPanel.setLayout(itemInfoPanelLayout);
		itemInfoPanelLayout.setHorizontalGroup(
			itemInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(itemInfoPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(itemInfoLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		itemInfoPanelLayout.setVerticalGroup(
			itemInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(itemInfoPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(itemInfoLabel)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		mainInfoIconLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

		vipInfoPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		vipInfoPanel.setOpaque(false);

		vipInfoLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		vipInfoLabel.setText("[VIP INFO]");

		javax.swing.GroupLayout vipInfoPanelLayout = new javax.swing.GroupLayout(vipInfoPanel);
		vipInfoPanel.setLayout(vipInfoPanelLayout);
		vipInfoPanelLayout.setHorizontalGroup(
			vipInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(vipInfoPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(vipInfoLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		vipInfoPanelLayout.setVerticalGroup(
			vipInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(vipInfoPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(vipInfoLabel)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		javax.swing.GroupLayout mainInfoPanelLayout = new javax.swing.GroupLayout(mainInfoPanel);
		mainInfoPanel.setLayout(mainInfoPanelLayout);
		mainInfoPanelLayout.setHorizontalGroup(
			mainInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(vipInfoPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(mainInfoIconLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(itemInfoPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		mainInfoPanelLayout.setVerticalGroup(
			mainInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(mainInfoPanelLayout.createSequentialGroup()
				.addComponent(itemInfoPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(mainInfoIconLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 531, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(vipInfoPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
		);

		actionButtonPanel.setOpaque(false);

		toNumberCardButton.setText("#");

		toBagCardButton.setText("Bag");

		toVipCardButton.setText("VIP");

		toFunctionCardButton.setText("Func");

		toPickMasCardButton.setText("Pick");

		cancelOperationButton.setText("Cancel");

		makePaymentButton.setText("Pay");
		// The pay button is made non-focusable, and so is every keypad key below, so pressing them
		// never takes keyboard focus from the input field that receives scanner or keyboard input.
		makePaymentButton.setFocusPainted(false);
		makePaymentButton.setFocusable(false);

		javax.swing.GroupLayout actionButtonPanelLayout = new javax.swing.GroupLayout(actionButtonPanel);
		actionButtonPanel.setLayout(actionButtonPanelLayout);
		actionButtonPanelLayout.setHorizontalGroup(
			actionButtonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(actionButtonPanelLayout.createSequentialGroup()
				.addGap(6, 6, 6)
				.addGroup(actionButtonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
					.addComponent(makePaymentButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(cancelOperationButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(toPickMasCardButton, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGroup(javax.swing.GroupLayout.Alignment.LEADING, actionButtonPanelLayout.createSequentialGroup()
						.addGroup(actionButtonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
							.addComponent(toNumberCardButton, javax.swing.GroupLayout.DEFAULT_SIZE, 184, Short.MAX_VALUE)
							.addComponent(toVipCardButton, javax.swing.GroupLayout.DEFAULT_SIZE, 189, Short.MAX_VALUE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(actionButtonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
							.addComponent(toBagCardButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE)
							.addComponent(toFunctionCardButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 190, Short.MAX_VALUE)))
				)
				.addContainerGap())
		);
		actionButtonPanelLayout.setVerticalGroup(
			actionButtonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(actionButtonPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(actionButtonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(toFunctionCardButton)
					.addComponent(toVipCardButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(actionButtonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(toBagCardButton)
					.addComponent(toNumberCardButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(toPickMasCardButton)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(cancelOperationButton)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(makePaymentButton)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		// The four card-switching buttons get equal heights, and the next call does the same for
		// pick, cancel and pay, so each row lines up even if one label is taller.
		actionButtonPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {toBagCardButton, toFunctionCardButton, toNumberCardButton, toVipCardButton});

		actionButtonPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {cancelOperationButton, makePaymentButton, toPickMasCardButton});

		javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
		mainPanel.setLayout(mainPanelLayout);
		mainPanelLayout.setHorizontalGroup(
			mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(actionButtonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addGroup(mainPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(mainInfoPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		mainPanelLayout.setVerticalGroup(
			mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(mainPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(mainInfoPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(actionButtonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
		);

		// Registered as "action.main", the card with the info panes and the main action buttons.
		actionCardPanel.add(mainPanel, "action.main");

		numberPanel.setOpaque(false);

		backToMainCardFromNumberCardButton.setText("Back");
		backToMainCardFromNumberCardButton.setFocusPainted(false);
		backToMainCardFromNumberCardButton.setFocusable(false);

		numberTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		numberTabTitleLabel.setText("NUMBER");

		numberMessagePanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		numberMessagePanel.setOpaque(false);

		numberMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		numberMessageLabel.setText("[NUMBER MESSAGE]");

		javax.swing.GroupLayout numberMessagePanelLayout = new javax.swing.GroupLayout(numberMessagePanel);
		numberMessagePanel.setLayout(numberMessagePanelLayout);
		numberMessagePanelLayout.setHorizontalGroup(
			numberMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(numberMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(numberMessageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		numberMessagePanelLayout.setVerticalGroup(
			numberMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(numberMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(numberMessageLabel)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		numberButtonPanel.setOpaque(false);
		// GridLayout(0, 4) with 5-pixel gaps fixes four columns, and the row count follows from
		// the number of children. The add order below therefore decides each key's position: 16
		// cells fill 4 rows of 4.
		numberButtonPanel.setLayout(new java.awt.GridLayout(0, 4, 5, 5));

		appendItemInput1Button.setText("1");
		appendItemInput1Button.setFocusPainted(false);
		appendItemInput1Button.setFocusable(false);
		numberButtonPanel.add(appendItemInput1Button);

		appendItemInput2Button.setText("2");
		appendItemInput2Button.setFocusPainted(false);
		appendItemInput2Button.setFocusable(false);
		numberButtonPanel.add(appendItemInput2Button);

		appendItemInput3Button.setText("3");
		appendItemInput3Button.setFocusPainted(false);
		appendItemInput3Button.setFocusable(false);
		numberButtonPanel.add(appendItemInput3Button);

		confirmItemInputButton.setText("OK");
		confirmItemInputButton.setFocusPainted(false);
		confirmItemInputButton.setFocusable(false);
		numberButtonPanel.add(confirmItemInputButton);

		appendItemInput4Button.setText("4");
		appendItemInput4Button.setFocusPainted(false);
		appendItemInput4Button.setFocusable(false);
		numberButtonPanel.add(appendItemInput4Button);

		appendItemInput5Button.setText("5");
		appendItemInput5Button.setFocusPainted(false);
		appendItemInput5Button.setFocusable(false);
		numberButtonPanel.add(appendItemInput5Button);

		appendItemInput6Button.setText("6");
		appendItemInput6Button.setFocusPainted(false);
		appendItemInput6Button.setFocusable(false);
		numberButtonPanel.add(appendItemInput6Button);

		deleteItemInputButton.setText("B/S");
		deleteItemInputButton.setFocusPainted(false);
		deleteItemInputButton.setFocusable(false);
		numberButtonPanel.add(deleteItemInputButton);

		appendItemInput7Button.setText("7");
		appendItemInput7Button.setFocusPainted(false);
		appendItemInput7Button.setFocusable(false);
		numberButtonPanel.add(appendItemInput7Button);

		appendItemInput8Button.setText("8");
		appendItemInput8Button.setFocusPainted(false);
		appendItemInput8Button.setFocusable(false);
		numberButtonPanel.add(appendItemInput8Button);

		appendItemInput9Button.setText("9");
		appendItemInput9Button.setFocusPainted(false);
		appendItemInput9Button.setFocusable(false);
		numberButtonPanel.add(appendItemInput9Button);

		clearItemInputButton.setText("Clr");
		clearItemInputButton.setFocusPainted(false);
		clearItemInputButton.setFocusable(false);
		numberButtonPanel.add(clearItemInputButton);
		// This empty label fills the first cell of the fourth row, so "0" lands in the second
		// column.
		numberButtonPanel.add(mainNumberPanelPlaceHolderLabel1);

		appendItemInput0Button.setText("0");
		appendItemInput0Button.setFocusPainted(false);
		appendItemInput0Button.setFocusable(false);
		numberButtonPanel.add(appendItemInput0Button);
		// These three labels fill the rest of the fourth row, so the grid keeps 16 cells and the
		// keys keep their size.
		numberButtonPanel.add(mainNumberPanelPlaceHolderLabel2);
		numberButtonPanel.add(mainNumberPanelPlaceHolderLabel3);
		numberButtonPanel.add(mainNumberPanelPlaceHolderLabel4);

		javax.swing.GroupLayout numberPanelLayout = new javax.swing.GroupLayout(numberPanel);
		numberPanel.setLayout(numberPanelLayout);
		numberPanelLayout.setHorizontalGroup(
			numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, numberPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
					.addGroup(javax.swing.GroupLayout.Alignment.LEADING, numberPanelLayout.createSequentialGroup()
						.addComponent(backToMainCardFromNumberCardButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(numberTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 253, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(placeHolderLabel6))
					.addComponent(numberMessagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(numberButtonPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 381, Short.MAX_VALUE))
				.addContainerGap())
		);

		// The back button and the empty label on the right share one width, so the title between
		// them is centred on the card.
		numberPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {backToMainCardFromNumberCardButton, placeHolderLabel6});

		numberPanelLayout.setVerticalGroup(
			numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, numberPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(placeHolderLabel6)
					.addComponent(numberTabTitleLabel)
					.addComponent(backToMainCardFromNumberCardButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(numberMessagePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(numberButtonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 700, Short.MAX_VALUE)
				.addContainerGap())
		);

		// All three header items share one height, so the header row does not jump when the title
		// text changes.
		numberPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {backToMainCardFromNumberCardButton, numberTabTitleLabel, placeHolderLabel6});

		// Registered as "action.number".
		actionCardPanel.add(numberPanel, "action.number");

		vipPanel.setOpaque(false);

		cancelAssigningVipButton.setText("Back");
		cancelAssigningVipButton.setFocusPainted(false);
		cancelAssigningVipButton.setFocusable(false);

		vipTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		vipTabTitleLabel.setText("VIP");

		vipInputTextField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		vipInputTextField.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));

		vipMessagePanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		vipMessagePanel.setOpaque(false);

		vipMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		vipMessageLabel.setText("[VIP MESSAGE]");

		javax.swing.GroupLayout vipMessagePanelLayout = new javax.swing.GroupLayout(vipMessagePanel);
		vipMessagePanel.setLayout(vipMessagePanelLayout);
		vipMessagePanelLayout.setHorizontalGroup(
			vipMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(vipMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(vipMessageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		vipMessagePanelLayout.setVerticalGroup(
			vipMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(vipMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(vipMessageLabel)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		vipButtonPanel.setOpaque(false);
		vipButtonPanel.setLayout(new java.awt.GridLayout(0, 4, 5, 5));

		appendVipInput1Button.setText("1");
		appendVipInput1Button.setFocusPainted(false);
		appendVipInput1Button.setFocusable(false);
		vipButtonPanel.add(appendVipInput1Button);

		appendVipInput2Button.setText("2");
		appendVipInput2Button.setFocusPainted(false);
		appendVipInput2Button.setFocusable(false);
		vipButtonPanel.add(appendVipInput2Button);

		appendVipInput3Button.setText("3");
		appendVipInput3Button.setFocusPainted(false);
		appendVipInput3Button.setFocusable(false);
		vipButtonPanel.add(appendVipInput3Button);

		confirmVipInputButton.setText("OK");
		confirmVipInputButton.setFocusPainted(false);
		confirmVipInputButton.setFocusable(false);
		vipButtonPanel.add(confirmVipInputButton);

		appendVipInput4Button.setText("4");
		appendVipInput4Button.setFocusPainted(false);
		appendVipInput4Button.setFocusable(false);
		vipButtonPanel.add(appendVipInput4Button);

		appendVipInput5Button.setText("5");
		appendVipInput5Button.setFocusPainted(false);
		appendVipInput5Button.setFocusable(false);
		vipButtonPanel.add(appendVipInput5Button);

		appendVipInput6Button.setText("6");
		appendVipInput6Button.setFocusPainted(false);
		appendVipInput6Button.setFocusable(false);
		vipButtonPanel.add(appendVipInput6Button);

		deleteVipInputButton.setText("B/S");
		deleteVipInputButton.setFocusPainted(false);
		deleteVipInputButton.setFocusable(false);
		vipButtonPanel.add(deleteVipInputButton);

		appendVipInput7Button.setText("7");
		appendVipInput7Button.setFocusPainted(false);
		appendVipInput7Button.setFocusable(false);
		vipButtonPanel.add(appendVipInput7Button);

		appendVipInput8Button.setText("8");
		appendVipInput8Button.setFocusPainted(false);
		appendVipInput8Button.setFocusable(false);
		vipButtonPanel.add(appendVipInput8Button);

		appendVipInput9Button.setText("9");
		appendVipInput9Button.setFocusPainted(false);
		appendVipInput9Button.setFocusable(false);
		vipButtonPanel.add(appendVipInput9Button);

		clearVipInputButton.setText("Clr");
		clearVipInputButton.setFocusPainted(false);
		clearVipInputButton.setFocusable(false);
		vipButtonPanel.add(clearVipInputButton);
		// The empty label takes the cell left of "0" on the bottom row, and "Read" takes the last
		// cell, which keeps the 4 x 4 grid full.
		vipButtonPanel.add(vipButtonPanelPlaceHolderLabel);

		appendVipInput0Button.setText("0");
		appendVipInput0Button.setFocusPainted(false);
		appendVipInput0Button.setFocusable(false);
		vipButtonPanel.add(appendVipInput0Button);

		readVipInputButton.setText("Read");
		readVipInputButton.setFocusPainted(false);
		readVipInputButton.setFocusable(false);
		vipButtonPanel.add(readVipInputButton);

		javax.swing.GroupLayout vipPanelLayout = new javax.swing.GroupLayout(vipPanel);
		vipPanel.setLayout(vipPanelLayout);
		vipPanelLayout.setHorizontalGroup(
			vipPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(vipPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(vipPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(vipInputTextField)
					.addGroup(vipPanelLayout.createSequentialGroup()
						.addComponent(cancelAssigningVipButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(vipTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(placeHolderLabel4))
					.addComponent(vipButtonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 381, Short.MAX_VALUE)
					.addComponent(vipMessagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);

		vipPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cancelAssigningVipButton, placeHolderLabel4});

		vipPanelLayout.setVerticalGroup(
			vipPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(vipPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(vipPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(placeHolderLabel4)
					.addComponent(vipTabTitleLabel)
					.addComponent(cancelAssigningVipButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(vipInputTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(vipMessagePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(vipButtonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 665, Short.MAX_VALUE)
				.addContainerGap())
		);

		vipPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {cancelAssigningVipButton, placeHolderLabel4, vipTabTitleLabel});

		// Registered as "action.vip".
		actionCardPanel.add(vipPanel, "action.vip");

		pickMasPanel.setOpaque(false);

		backToMainCardFromPickMasCardButton.setText("Back");
		backToMainCardFromPickMasCardButton.setFocusPainted(false);
		backToMainCardFromPickMasCardButton.setFocusable(false);

		pickMasTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		pickMasTabTitleLabel.setText("Pick");

		pickMasMessagePanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		pickMasMessagePanel.setOpaque(false);

		pickMasMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		pickMasMessageLabel.setText("[PICK MAS MESSAGE]");

		javax.swing.GroupLayout pickMasMessagePanelLayout = new javax.swing.GroupLayout(pickMasMessagePanel);
		pickMasMessagePanel.setLayout(pickMasMessagePanelLayout);
		pickMasMessagePanelLayout.setHorizontalGroup(
			pickMasMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(pickMasMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(pickMasMessageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		pickMasMessagePanelLayout.setVerticalGroup(
			pickMasMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(pickMasMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(pickMasMessageLabel)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		pickMasButtonPanel.setOpaque(false);
		// GridLayout(0, 2): the pick buttons go into this two-column grid, and their count sets
		// the number of rows.
		pickMasButtonPanel.setLayout(new java.awt.GridLayout(0, 2, 5, 5));

		previousPickMasPageButton.setText("Prev");

		nextPickMasPageButton.setText("Next");

		javax.swing.GroupLayout pickMasPanelLayout = new javax.swing.GroupLayout(pickMasPanel);
		pickMasPanel.setLayout(pickMasPanelLayout);
		pickMasPanelLayout.setHorizontalGroup(
			pickMasPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(pickMasPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(pickMasPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(pickMasButtonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGroup(pickMasPanelLayout.createSequentialGroup()
						.addComponent(backToMainCardFromPickMasCardButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(pickMasTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(pickMasPanelPlaceHolder))
					.addComponent(pickMasMessagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGroup(pickMasPanelLayout.createSequentialGroup()
						.addComponent(previousPickMasPageButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(nextPickMasPageButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
				.addContainerGap())
		);

		pickMasPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {backToMainCardFromPickMasCardButton, pickMasPanelPlaceHolder});

		pickMasPanelLayout.setVerticalGroup(
			pickMasPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(pickMasPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(pickMasPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(backToMainCardFromPickMasCardButton)
					.addComponent(pickMasTabTitleLabel)
					.addComponent(pickMasPanelPlaceHolder))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(pickMasMessagePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(pickMasButtonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 667, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(pickMasPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(nextPickMasPageButton)
					.addComponent(previousPickMasPageButton))
				.addContainerGap())
		);

		pickMasPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {backToMainCardFromPickMasCardButton, pickMasPanelPlaceHolder, pickMasTabTitleLabel});

		// Registered as "action.pickmas"; its back button is the target of the pick-item card's
		// back button.
		actionCardPanel.add(pickMasPanel, "action.pickmas");

		pickItemPanel.setOpaque(false);

		backToPickMasCardFromPickItemCardButton.setText("Back");
		backToPickMasCardFromPickItemCardButton.setFocusPainted(false);
		backToPickMasCardFromPickItemCardButton.setFocusable(false);

		pickItemTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		pickItemTabTitleLabel.setText("Quick Pick");

		pickItemMessagePanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		pickItemMessagePanel.setOpaque(false);

		pickItemMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		pickItemMessageLabel.setText("[PICK ITEM MESSAGE]");

		javax.swing.GroupLayout pickItemMessagePanelLayout = new javax.swing.GroupLayout(pickItemMessagePanel);
		pickItemMessagePanel.setLayout(pickItemMessagePanelLayout);
		pickItemMessagePanelLayout.setHorizontalGroup(
			pickItemMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(pickItemMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(pickItemMessageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		pickItemMessagePanelLayout.setVerticalGroup(
			pickItemMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(pickItemMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(pickItemMessageLabel)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		pickItemButtonPanel.setOpaque(false);
		// Same two-column grid as the pick-mas card, filled with the pick buttons for this card.
		pickItemButtonPanel.setLayout(new java.awt.GridLayout(0, 2, 5, 5));

		previousPickItemPageButton.setText("Prev");

		nextPickItemPageButton.setText("Next");

		javax.swing.GroupLayout pickItemPanelLayout = new javax.swing.GroupLayout(pickItemPanel);
		pickItemPanel.setLayout(pickItemPanelLayout);
		pickItemPanelLayout.setHorizontalGroup(
			pickItemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(pickItemPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(pickItemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(pickItemButtonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGroup(pickItemPanelLayout.createSequentialGroup()
						.addComponent(backToPickMasCardFromPickItemCardButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(pickItemTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(pickItemPanelPlaceHolder))
					.addComponent(pickItemMessagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGroup(pickItemPanelLayout.createSequentialGroup()
						.addComponent(previousPickItemPageButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(nextPickItemPageButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
				.addContainerGap())
		);

		pickItemPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {backToPickMasCardFromPickItemCardButton, pickItemPanelPlaceHolder});

		pickItemPanelLayout.setVerticalGroup(
			pickItemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(pickItemPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(pickItemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(backToPickMasCardFromPickItemCardButton)
					.addComponent(pickItemTabTitleLabel)
					.addComponent(pickItemPanelPlaceHolder))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(pickItemMessagePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(pickItemButtonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 667, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(pickItemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(nextPickItemPageButton)
					.addComponent(previousPickItemPageButton))
				.addContainerGap())
		);

		pickItemPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {backToPickMasCardFromPickItemCardButton, pickItemPanelPlaceHolder, pickItemTabTitleLabel});

		// Registered as "action.pickitem".
		actionCardPanel.add(pickItemPanel, "action.pickitem");

		voucherPanel.setOpaque(false);

		cancelVoucherButton.setText("Back");
		cancelVoucherButton.setFocusPainted(false);
		cancelVoucherButton.setFocusable(false);

		voucherTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		voucherTabTitleLabel.setText("Voucher");

		voucherTotalPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		voucherTotalPanel.setOpaque(false);

		voucherTotalReceivableLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		voucherTotalReceivableLabel.setText("Amount:");

		voucherTotalReceivableValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout voucherTotalPanelLayout = new javax.swing.GroupLayout(voucherTotalPanel);
		voucherTotalPanel.setLayout(voucherTotalPanelLayout);
		voucherTotalPanelLayout.setHorizontalGroup(
			voucherTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(voucherTotalPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(voucherTotalReceivableLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(voucherTotalReceivableValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		voucherTotalPanelLayout.setVerticalGroup(
			voucherTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(voucherTotalPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(voucherTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(voucherTotalReceivableValueLabel)
					.addComponent(voucherTotalReceivableLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		voucherButtonPanel.setOpaque(false);
		// Two-column grid for the voucher buttons; its row count follows from the number of
		// children.
		voucherButtonPanel.setLayout(new java.awt.GridLayout(0, 2, 5, 5));

		continuePaymentButton.setText("Continue Payment");

		javax.swing.GroupLayout voucherPanelLayout = new javax.swing.GroupLayout(voucherPanel);
		voucherPanel.setLayout(voucherPanelLayout);
		voucherPanelLayout.setHorizontalGroup(
			voucherPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(voucherPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(voucherPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(voucherPanelLayout.createSequentialGroup()
						.addComponent(cancelVoucherButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(voucherTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(placeHolderLabel8))
					.addComponent(voucherButtonPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(voucherTotalPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(continuePaymentButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);

		voucherPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cancelVoucherButton, placeHolderLabel8});

		voucherPanelLayout.setVerticalGroup(
			voucherPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, voucherPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(voucherPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(placeHolderLabel8)
					.addComponent(voucherTabTitleLabel)
					.addComponent(cancelVoucherButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(voucherTotalPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(voucherButtonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 667, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(continuePaymentButton)
				.addContainerGap())
		);

		voucherPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {cancelVoucherButton, placeHolderLabel8, voucherTabTitleLabel});

		// Registered as "action.voucher".
		actionCardPanel.add(voucherPanel, "action.voucher");

		paymentPanel.setOpaque(false);

		cancelPaymentButton.setText("Back");
		cancelPaymentButton.setFocusPainted(false);
		cancelPaymentButton.setFocusable(false);

		paymentTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		paymentTabTitleLabel.setText("Pay");

		paymentTotalPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		paymentTotalPanel.setOpaque(false);

		paymentTotalReceivableLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		paymentTotalReceivableLabel.setText("Amount:");

		paymentTotalReceivableValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout paymentTotalPanelLayout = new javax.swing.GroupLayout(paymentTotalPanel);
		paymentTotalPanel.setLayout(paymentTotalPanelLayout);
		paymentTotalPanelLayout.setHorizontalGroup(
			paymentTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(paymentTotalPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(paymentTotalReceivableLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(paymentTotalReceivableValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		paymentTotalPanelLayout.setVerticalGroup(
			paymentTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(paymentTotalPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(paymentTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(paymentTotalReceivableValueLabel)
					.addComponent(paymentTotalReceivableLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		paymentMethodPanel.setOpaque(false);
		// Two-column grid for the payment method buttons; no buttons are added here, so the panel
		// is empty until children are put in it.
		paymentMethodPanel.setLayout(new java.awt.GridLayout(0, 2, 5, 5));

		javax.swing.GroupLayout paymentPanelLayout = new javax.swing.GroupLayout(paymentPanel);
		paymentPanel.setLayout(paymentPanelLayout);
		paymentPanelLayout.setHorizontalGroup(
			paymentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(paymentPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(paymentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(paymentPanelLayout.createSequentialGroup()
						.addComponent(cancelPaymentButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(paymentTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(placeHolderLabel3))
					.addComponent(paymentMethodPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(paymentTotalPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);

		paymentPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cancelPaymentButton, placeHolderLabel3});

		paymentPanelLayout.setVerticalGroup(
			paymentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, paymentPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(paymentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(placeHolderLabel3)
					.addComponent(paymentTabTitleLabel)
					.addComponent(cancelPaymentButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(paymentTotalPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(paymentMethodPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 700, Short.MAX_VALUE)
				.addContainerGap())
		);

		paymentPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {cancelPaymentButton, paymentTabTitleLabel, placeHolderLabel3});

		// Registered as "action.payment"; the scanning, processing, pospay and prepaid cards all
		// have back buttons that lead here.
		actionCardPanel.add(paymentPanel, "action.payment");

		collectionPanel.setOpaque(false);

		cancelCollectionButton.setText("Back");
		cancelCollectionButton.setFocusPainted(false);
		cancelCollectionButton.setFocusable(false);

		collectionTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		collectionTabTitleLabel.setText("Collection");

		collectionTotalPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		collectionTotalPanel.setOpaque(false);

		collectionTotalReceivableLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		collectionTotalReceivableLabel.setText("A:");

		collectionTotalReceivableValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout collectionTotalPanelLayout = new javax.swing.GroupLayout(collectionTotalPanel);
		collectionTotalPanel.setLayout(collectionTotalPanelLayout);
		collectionTotalPanelLayout.setHorizontalGroup(
			collectionTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(collectionTotalPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(collectionTotalReceivableLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(collectionTotalReceivableValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		collectionTotalPanelLayout.setVerticalGroup(
			collectionTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(collectionTotalPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(collectionTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(collectionTotalReceivableValueLabel)
					.addComponent(collectionTotalReceivableLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		collectionInputPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		collectionInputPanel.setOpaque(false);

		collectionTotalLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		collectionTotalLabel.setText("C:");

		collectionTotalValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout collectionInputPanelLayout = new javax.swing.GroupLayout(collectionInputPanel);
		collectionInputPanel.setLayout(collectionInputPanelLayout);
		collectionInputPanelLayout.setHorizontalGroup(
			collectionInputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(collectionInputPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(collectionTotalLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(collectionTotalValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		collectionInputPanelLayout.setVerticalGroup(
			collectionInputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(collectionInputPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(collectionInputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(collectionTotalLabel)
					.addComponent(collectionTotalValueLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		collectionRemainingPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		collectionRemainingPanel.setOpaque(false);

		collectionRemainingLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		collectionRemainingLabel.setText("R:");

		collectionRemainingValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout collectionRemainingPanelLayout = new javax.swing.GroupLayout(collectionRemainingPanel);
		collectionRemainingPanel.setLayout(collectionRemainingPanelLayout);
		collectionRemainingPanelLayout.setHorizontalGroup(
			collectionRemainingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(collectionRemainingPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(collectionRemainingLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(collectionRemainingValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		collectionRemainingPanelLayout.setVerticalGroup(
			collectionRemainingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(collectionRemainingPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(collectionRemainingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(collectionRemainingValueLabel)
					.addComponent(collectionRemainingLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		collectionChangePanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		collectionChangePanel.setOpaque(false);

		collectionChangeLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		collectionChangeLabel.setText("C:");

		collectionChangeValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout collectionChangePanelLayout = new javax.swing.GroupLayout(collectionChangePanel);
		collectionChangePanel.setLayout(collectionChangePanelLayout);
		collectionChangePanelLayout.setHorizontalGroup(
			collectionChangePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(collectionChangePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(collectionChangeLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(collectionChangeValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		collectionChangePanelLayout.setVerticalGroup(
			collectionChangePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(collectionChangePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(collectionChangePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(collectionChangeValueLabel)
					.addComponent(collectionChangeLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		collectionCardPanel.setOpaque(false);
		// The lower part of the collection card is its own CardLayout, switching between the
		// typed-amount keypad and the bill/coin buttons.
		collectionCardPanel.setLayout(new java.awt.CardLayout());

		collectionNumberPanel.setOpaque(false);
		// Four-column grid holding 15 keys, so it has 4 rows with the last cell empty.
		collectionNumberPanel.setLayout(new java.awt.GridLayout(0, 4, 5, 5));

		appendCollectionInput1Button.setText("1");
		appendCollectionInput1Button.setFocusPainted(false);
		appendCollectionInput1Button.setFocusable(false);
		collectionNumberPanel.add(appendCollectionInput1Button);

		appendCollectionInput2Button.setText("2");
		appendCollectionInput2Button.setFocusPainted(false);
		appendCollectionInput2Button.setFocusable(false);
		collectionNumberPanel.add(appendCollectionInput2Button);

		appendCollectionInput3Button.setText("3");
		appendCollectionInput3Button.setFocusPainted(false);
		appendCollectionInput3Button.setFocusable(false);
		collectionNumberPanel.add(appendCollectionInput3Button);

		confirmCollectionInputButton.setText("OK");
		confirmCollectionInputButton.setFocusPainted(false);
		confirmCollectionInputButton.setFocusable(false);
		collectionNumberPanel.add(confirmCollectionInputButton);

		appendCollectionInput4Button.setText("4");
		appendCollectionInput4Button.setFocusPainted(false);
		appendCollectionInput4Button.setFocusable(false);
		collectionNumberPanel.add(appendCollectionInput4Button);

		appendCollectionInput5Button.setText("5");
		appendCollectionInput5Button.setFocusPainted(false);
		appendCollectionInput5Button.setFocusable(false);
		collectionNumberPanel.add(appendCollectionInput5Button);

		appendCollectionInput6Button.setText("6");
		appendCollectionInput6Button.setFocusPainted(false);
		appendCollectionInput6Button.setFocusable(false);
		collectionNumberPanel.add(appendCollectionInput6Button);

		deleteCollectionInputButton.setText("B/S");
		deleteCollectionInputButton.setFocusPainted(false);
		deleteCollectionInputButton.setFocusable(false);
		collectionNumberPanel.add(deleteCollectionInputButton);

		appendCollectionInput7Button.setText("7");
		appendCollectionInput7Button.setFocusPainted(false);
		appendCollectionInput7Button.setFocusable(false);
		collectionNumberPanel.add(appendCollectionInput7Button);

		appendCollectionInput8Button.setText("8");
		appendCollectionInput8Button.setFocusPainted(false);
		appendCollectionInput8Button.setFocusable(false);
		collectionNumberPanel.add(appendCollectionInput8Button);

		appendCollectionInput9Button.setText("9");
		appendCollectionInput9Button.setFocusPainted(false);
		appendCollectionInput9Button.setFocusable(false);
		collectionNumberPanel.add(appendCollectionInput9Button);

		clearCollectionInputButton.setText("Clr");
		clearCollectionInputButton.setFocusPainted(false);
		clearCollectionInputButton.setFocusable(false);
		collectionNumberPanel.add(clearCollectionInputButton);

		// The "00" key sits in the first column of the fourth row, so it lines up under "7".
		appendCollectionInput00Button.setText("00");
		appendCollectionInput00Button.setFocusPainted(false);
		appendCollectionInput00Button.setFocusable(false);
		collectionNumberPanel.add(appendCollectionInput00Button);

		appendCollectionInput0Button.setText("0");
		appendCollectionInput0Button.setFocusPainted(false);
		appendCollectionInput0Button.setFocusable(false);
		collectionNumberPanel.add(appendCollectionInput0Button);

		appendCollectionInputPointButton.setText(".");
		appendCollectionInputPointButton.setFocusPainted(false);
		appendCollectionInputPointButton.setFocusable(false);
		collectionNumberPanel.add(appendCollectionInputPointButton);

		// Registered as "action.collection.number" inside collectionCardPanel, not in
		// actionCardPanel.
		collectionCardPanel.add(collectionNumberPanel, "action.collection.number");

		billPanel.setOpaque(false);
		// Twelve cells in four columns give 3 rows; denominations run down from 100 in reading
		// order, and the command buttons sit in the fourth column.
		billPanel.setLayout(new java.awt.GridLayout(0, 4, 5, 5));

		collectHundredButton.setText("100");
		billPanel.add(collectHundredButton);

		collectFiftyButton.setText("50");
		billPanel.add(collectFiftyButton);

		collectTwentyButton.setText("20");
		billPanel.add(collectTwentyButton);

		resetCollectionButton.setText("Reset");
		billPanel.add(resetCollectionButton);

		collectTenButton.setText("10");
		billPanel.add(collectTenButton);

		collectFiveButton.setText("5");
		billPanel.add(collectFiveButton);

		collectOneButton.setText("1");
		billPanel.add(collectOneButton);

		undoCollectionButton.setText("Undo");
		billPanel.add(undoCollectionButton);

		collectHalfButton.setText("0.5");
		billPanel.add(collectHalfButton);

		collectTenthButton.setText("0.1");
		billPanel.add(collectTenthButton);
		// This empty label holds the third cell of the last row, so "Done" stays in the fourth
		// column under "Undo".
		billPanel.add(billPanelPlaceHolder);

		doneCollectionButton.setText("Done");
		billPanel.add(doneCollectionButton);

		// Registered as "action.collection.bill" inside collectionCardPanel.
		collectionCardPanel.add(billPanel, "action.collection.bill");

		javax.swing.GroupLayout collectionPanelLayout = new javax.swing.GroupLayout(collectionPanel);
		collectionPanel.setLayout(collectionPanelLayout);
		collectionPanelLayout.setHorizontalGroup(
			collectionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(collectionPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(collectionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(collectionInputPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGroup(collectionPanelLayout.createSequentialGroup()
						.addComponent(cancelCollectionButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(collectionTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(placeHolderLabel5, javax.swing.GroupLayout.PREFERRED_SIZE, 42, javax.swing.GroupLayout.PREFERRED_SIZE))
					.addComponent(collectionTotalPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(collectionChangePanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(collectionRemainingPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(collectionCardPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 381, Short.MAX_VALUE))
				.addContainerGap())
		);

		collectionPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cancelCollectionButton, placeHolderLabel5});

		collectionPanelLayout.setVerticalGroup(
			collectionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(collectionPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(collectionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(placeHolderLabel5)
					.addComponent(collectionTabTitleLabel)
					.addComponent(cancelCollectionButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(collectionTotalPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(collectionInputPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(collectionRemainingPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(collectionChangePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(collectionCardPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 547, Short.MAX_VALUE)
				.addContainerGap())
		);

		collectionPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {cancelCollectionButton, collectionTabTitleLabel, placeHolderLabel5});

		// Registered as "action.collection".
		actionCardPanel.add(collectionPanel, "action.collection");

		scanningPanel.setOpaque(false);

		backToPaymentCardFromScanningCardButton.setText("Back");
		backToPaymentCardFromScanningCardButton.setFocusPainted(false);
		backToPaymentCardFromScanningCardButton.setFocusable(false);

		scanningTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		scanningTabTitleLabel.setText("Scanning");

		scanningNumberPadToggleButton.setText("Num");

		scanningTotalReceivablePanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		scanningTotalReceivablePanel.setOpaque(false);

		scanningTotalReceivableLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		scanningTotalReceivableLabel.setText("A:");

		scanningTotalReceivableValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout scanningTotalReceivablePanelLayout = new javax.swing.GroupLayout(scanningTotalReceivablePanel);
		scanningTotalReceivablePanel.setLayout(scanningTotalReceivablePanelLayout);
		scanningTotalReceivablePanelLayout.setHorizontalGroup(
			scanningTotalReceivablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(scanningTotalReceivablePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(scanningTotalReceivableLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(scanningTotalReceivableValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		scanningTotalReceivablePanelLayout.setVerticalGroup(
			scanningTotalReceivablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(scanningTotalReceivablePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(scanningTotalReceivablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(scanningTotalReceivableValueLabel)
					.addComponent(scanningTotalReceivableLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		scanningTotalPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		scanningTotalPanel.setOpaque(false);

		scanningTotalLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		scanningTotalLabel.setText("C:");

		scanningTotalValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout scanningTotalPanelLayout = new javax.swing.GroupLayout(scanningTotalPanel);
		scanningTotalPanel.setLayout(scanningTotalPanelLayout);
		scanningTotalPanelLayout.setHorizontalGroup(
			scanningTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(scanningTotalPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(scanningTotalLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(scanningTotalValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		scanningTotalPanelLayout.setVerticalGroup(
			scanningTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(scanningTotalPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(scanningTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(scanningTotalLabel)
					.addComponent(scanningTotalValueLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		scanningRemainingPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		scanningRemainingPanel.setOpaque(false);

		scanningRemainingLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		scanningRemainingLabel.setText("R:");

		scanningRemainingValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout scanningRemainingPanelLayout = new javax.swing.GroupLayout(scanningRemainingPanel);
		scanningRemainingPanel.setLayout(scanningRemainingPanelLayout);
		scanningRemainingPanelLayout.setHorizontalGroup(
			scanningRemainingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(scanningRemainingPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(scanningRemainingLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(scanningRemainingValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		scanningRemainingPanelLayout.setVerticalGroup(
			scanningRemainingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(scanningRemainingPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(scanningRemainingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(scanningRemainingValueLabel)
					.addComponent(scanningRemainingLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		scanningCardPanel.setOpaque(false);
		// Nested CardLayout for the scanning body: "action.scanning.password",
		// "action.scanning.input" and "action.scanning.text".
		scanningCardPanel.setLayout(new java.awt.CardLayout());

		scanningPasswordPanel.setOpaque(false);

		scanningPasswordField.setHorizontalAlignment(javax.swing.JTextField.CENTER);

		scanningBrandingLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

		scanningMessagePanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		scanningMessagePanel.setOpaque(false);

		scanningMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		scanningMessageLabel.setText("[SCANNING MESSAGE]");

		javax.swing.GroupLayout scanningMessagePanelLayout = new javax.swing.GroupLayout(scanningMessagePanel);
		scanningMessagePanel.setLayout(scanningMessagePanelLayout);
		scanningMessagePanelLayout.setHorizontalGroup(
			scanningMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(scanningMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(scanningMessageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 351, Short.MAX_VALUE)
				.addContainerGap())
		);
		scanningMessagePanelLayout.setVerticalGroup(
			scanningMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(scanningMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(scanningMessageLabel)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		javax.swing.GroupLayout scanningPasswordPanelLayout = new javax.swing.GroupLayout(scanningPasswordPanel);
		scanningPasswordPanel.setLayout(scanningPasswordPanelLayout);
		scanningPasswordPanelLayout.setHorizontalGroup(
			scanningPasswordPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(scanningMessagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(scanningBrandingLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(scanningPasswordField, javax.swing.GroupLayout.DEFAULT_SIZE, 371, Short.MAX_VALUE)
		);
		scanningPasswordPanelLayout.setVerticalGroup(
			scanningPasswordPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(scanningPasswordPanelLayout.createSequentialGroup()
				.addComponent(scanningPasswordField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(scanningBrandingLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 488, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(scanningMessagePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
		);

		// The message panel and the password field share one height, so the branding label between
		// them keeps the remaining height.
		scanningPasswordPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {scanningMessagePanel, scanningPasswordField});

		scanningCardPanel.add(scanningPasswordPanel, "action.scanning.password");

		scanningInputPanel.setOpaque(false);

		// The display is read-only and non-focusable, so its content changes only through the
		// keypad buttons below.
		scanningInputTextField.setEditable(false);
		scanningInputTextField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		scanningInputTextField.setFocusable(false);

		scanningNumberPanel.setOpaque(false);
		scanningNumberPanel.setLayout(new java.awt.GridLayout(0, 4, 5, 5));

		appendScanningInput1Button.setText("1");
		appendScanningInput1Button.setFocusPainted(false);
		appendScanningInput1Button.setFocusable(false);
		scanningNumberPanel.add(appendScanningInput1Button);

		appendScanningInput2Button.setText("2");
		appendScanningInput2Button.setFocusPainted(false);
		appendScanningInput2Button.setFocusable(false);
		scanningNumberPanel.add(appendScanningInput2Button);

		appendScanningInput3Button.setText("3");
		appendScanningInput3Button.setFocusPainted(false);
		appendScanningInput3Button.setFocusable(false);
		scanningNumberPanel.add(appendScanningInput3Button);

		confirmScanningInputButton.setText("OK");
		confirmScanningInputButton.setFocusPainted(false);
		confirmScanningInputButton.setFocusable(false);
		scanningNumberPanel.add(confirmScanningInputButton);

		appendScanningInput4Button.setText("4");
		appendScanningInput4Button.setFocusPainted(false);
		appendScanningInput4Button.setFocusable(false);
		scanningNumberPanel.add(appendScanningInput4Button);

		appendScanningInput5Button.setText("5");
		appendScanningInput5Button.setFocusPainted(false);
		appendScanningInput5Button.setFocusable(false);
		scanningNumberPanel.add(appendScanningInput5Button);

		appendScanningInput6Button.setText("6");
		appendScanningInput6Button.setFocusPainted(false);
		appendScanningInput6Button.setFocusable(false);
		scanningNumberPanel.add(appendScanningInput6Button);

		deleteScanningInputButton.setText("B/S");
		deleteScanningInputButton.setFocusPainted(false);
		deleteScanningInputButton.setFocusable(false);
		scanningNumberPanel.add(deleteScanningInputButton);

		appendScanningInput7Button.setText("7");
		appendScanningInput7Button.setFocusPainted(false);
		appendScanningInput7Button.setFocusable(false);
		scanningNumberPanel.add(appendScanningInput7Button);

		appendScanningInput8Button.setText("8");
		appendScanningInput8Button.setFocusPainted(false);
		appendScanningInput8Button.setFocusable(false);
		scanningNumberPanel.add(appendScanningInput8Button);

		appendScanningInput9Button.setText("9");
		appendScanningInput9Button.setFocusPainted(false);
		appendScanningInput9Button.setFocusable(false);
		scanningNumberPanel.add(appendScanningInput9Button);

		clearScanningInputButton.setText("Clr");
		clearScanningInputButton.setFocusPainted(false);
		clearScanningInputButton.setFocusable(false);
		scanningNumberPanel.add(clearScanningInputButton);

		appendScanningInput00Button.setText("00");
		scanningNumberPanel.add(appendScanningInput00Button);

		appendScanningInput0Button.setText("0");
		appendScanningInput0Button.setFocusPainted(false);
		appendScanningInput0Button.setFocusable(false);
		scanningNumberPanel.add(appendScanningInput0Button);

		appendScanningInputPointButton.setText(".");
		scanningNumberPanel.add(appendScanningInputPointButton);

		// The fourth column of the last row holds a key whose label ("Full") differs from its
		// field name, so label and handler should be checked together when it is changed.
		cancelScanningInputButton.setText("Full");
		scanningNumberPanel.add(cancelScanningInputButton);

		javax.swing.GroupLayout scanningInputPanelLayout = new javax.swing.GroupLayout(scanningInputPanel);
		scanningInputPanel.setLayout(scanningInputPanelLayout);
		scanningInputPanelLayout.setHorizontalGroup(
			scanningInputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(scanningNumberPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 381, Short.MAX_VALUE)
			.addComponent(scanningInputTextField, javax.swing.GroupLayout.Alignment.TRAILING)
		);
		scanningInputPanelLayout.setVerticalGroup(
			scanningInputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, scanningInputPanelLayout.createSequentialGroup()
				.addComponent(scanningInputTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(scanningNumberPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 559, Short.MAX_VALUE))
		);

		scanningCardPanel.add(scanningInputPanel, "action.scanning.input");

		scanningTextPanel.setOpaque(false);
		scanningTextPanel.setPreferredSize(new java.awt.Dimension(371, 423));

		// The value 11 is JTextField.TRAILING, so the text is right-aligned like the other input
		// fields.
		scanningTextInputTextField.setHorizontalAlignment(11);
		scanningTextInputTextField.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));

		scanningTextBrandingLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

		scanningTextMessagePanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		scanningTextMessagePanel.setOpaque(false);

		scanningTextMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		scanningTextMessageLabel.setText("[SCANNING MESSAGE]");

		javax.swing.GroupLayout scanningTextMessagePanelLayout = new javax.swing.GroupLayout(scanningTextMessagePanel);
		scanningTextMessagePanel.setLayout(scanningTextMessagePanelLayout);
		scanningTextMessagePanelLayout.setHorizontalGroup(
			scanningTextMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(scanningTextMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(scanningTextMessageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 351, Short.MAX_VALUE)
				.addContainerGap())
		);
		scanningTextMessagePanelLayout.setVerticalGroup(
			scanningTextMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(scanningTextMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(scanningTextMessageLabel)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		javax.swing.GroupLayout scanningTextPanelLayout = new javax.swing.GroupLayout(scanningTextPanel);
		scanningTextPanel.setLayout(scanningTextPanelLayout);
		scanningTextPanelLayout.setHorizontalGroup(
			scanningTextPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(scanningTextMessagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(scanningTextBrandingLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(scanningTextInputTextField, javax.swing.GroupLayout.Alignment.TRAILING)
		);
		scanningTextPanelLayout.setVerticalGroup(
			scanningTextPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(scanningTextPanelLayout.createSequentialGroup()
				.addGap(0, 0, 0)
				.addComponent(scanningTextInputTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(scanningTextBrandingLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 481, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(scanningTextMessagePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
		);

		scanningCardPanel.add(scanningTextPanel, "action.scanning.text");

		javax.swing.GroupLayout scanningPanelLayout = new javax.swing.GroupLayout(scanningPanel);
		scanningPanel.setLayout(scanningPanelLayout);
		scanningPanelLayout.setHorizontalGroup(
			scanningPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(scanningPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(scanningPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(scanningPanelLayout.createSequentialGroup()
						.addComponent(backToPaymentCardFromScanningCardButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(scanningTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(scanningNumberPadToggleButton)
						.addGap(0, 0, 0)
						.addComponent(scanningNumberPadToggleButtonAnchor))
					.addComponent(scanningTotalReceivablePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(scanningTotalPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(scanningRemainingPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(scanningCardPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 381, Short.MAX_VALUE))
				.addContainerGap())
		);

		// The back button and the anchor label share one width, so the title stays centred even
		// with the toggle button sitting next to the anchor.
		scanningPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {backToPaymentCardFromScanningCardButton, scanningNumberPadToggleButtonAnchor});

		scanningPanelLayout.setVerticalGroup(
			scanningPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(scanningPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(scanningPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(scanningNumberPadToggleButtonAnchor)
					.addComponent(scanningNumberPadToggleButton)
					.addComponent(scanningTabTitleLabel)
					.addComponent(backToPaymentCardFromScanningCardButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(scanningTotalReceivablePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(scanningTotalPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(scanningRemainingPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(scanningCardPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 590, Short.MAX_VALUE)
				.addContainerGap())
		);

		scanningPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {backToPaymentCardFromScanningCardButton, scanningNumberPadToggleButton, scanningNumberPadToggleButtonAnchor, scanningTabTitleLabel});

		// Registered as "action.scanning".
		actionCardPanel.add(scanningPanel, "action.scanning");

		processingPanel.setOpaque(false);

		backToPaymentCardFromProcessingCardButton.setText("Back");
		backToPaymentCardFromProcessingCardButton.setFocusPainted(false);
		backToPaymentCardFromProcessingCardButton.setFocusable(false);

		processingTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		processingTabTitleLabel.setText("Processing");

		// The bar is indeterminate, so it animates without a measured value. The empty string with
		// string painting on keeps the bar's height the same as when a status text is shown.
		processingProgressBar.setIndeterminate(true);
		processingProgressBar.setString("");
		processingProgressBar.setStringPainted(true);

		processingTotalPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		processingTotalPanel.setOpaque(false);

		processingTotalReceivableLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		processingTotalReceivableLabel.setText("Amount:");

		processingTotalReceivableValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout processingTotalPanelLayout = new javax.swing.GroupLayout(processingTotalPanel);
		processingTotalPanel.setLayout(processingTotalPanelLayout);
		processingTotalPanelLayout.setHorizontalGroup(
			processingTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(processingTotalPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(processingTotalReceivableLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(processingTotalReceivableValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		processingTotalPanelLayout.setVerticalGroup(
			processingTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(processingTotalPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(processingTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(processingTotalReceivableValueLabel)
					.addComponent(processingTotalReceivableLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		processingMessagePanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		processingMessagePanel.setOpaque(false);

		processingMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		processingMessageLabel.setText("[PROCESSING MESSAGE]");

		javax.swing.GroupLayout processingMessagePanelLayout = new javax.swing.GroupLayout(processingMessagePanel);
		processingMessagePanel.setLayout(processingMessagePanelLayout);
		processingMessagePanelLayout.setHorizontalGroup(
			processingMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(processingMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(processingMessageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		processingMessagePanelLayout.setVerticalGroup(
			processingMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(processingMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(processingMessageLabel)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		processingBrandingLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

		javax.swing.GroupLayout processingPanelLayout = new javax.swing.GroupLayout(processingPanel);
		processingPanel.setLayout(processingPanelLayout);
		processingPanelLayout.setHorizontalGroup(
			processingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(processingPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(processingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(processingPanelLayout.createSequentialGroup()
						.addComponent(backToPaymentCardFromProcessingCardButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(processingTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(placeHolderLabel7, javax.swing.GroupLayout.PREFERRED_SIZE, 42, javax.swing.GroupLayout.PREFERRED_SIZE))
					.addComponent(processingMessagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(processingTotalPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(processingProgressBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(processingBrandingLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);

		processingPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {backToPaymentCardFromProcessingCardButton, placeHolderLabel7});

		processingPanelLayout.setVerticalGroup(
			processingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(processingPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(processingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(placeHolderLabel7)
					.addComponent(processingTabTitleLabel)
					.addComponent(backToPaymentCardFromProcessingCardButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(processingTotalPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(processingProgressBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(processingMessagePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(processingBrandingLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 619, Short.MAX_VALUE)
				.addContainerGap())
		);

		processingPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {backToPaymentCardFromProcessingCardButton, placeHolderLabel7, processingTabTitleLabel});

		// Registered as "action.processing".
		actionCardPanel.add(processingPanel, "action.processing");

		functionPanel.setOpaque(false);

		backToMainCardFromFunctionCardButton.setText("Back");
		backToMainCardFromFunctionCardButton.setFocusPainted(false);
		backToMainCardFromFunctionCardButton.setFocusable(false);

		functionTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		functionTabTitleLabel.setText("Function");

		// Read-only and non-focusable, starting at "0"; the value is entered only through the
		// keypad of this card.
		functionInputTextField.setEditable(false);
		functionInputTextField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		functionInputTextField.setText("0");
		functionInputTextField.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		functionInputTextField.setFocusable(false);

		functionButtonPanel.setOpaque(false);
		// Four columns with 20 cells give 5 rows: digits on the left, and the quantity, price and
		// discount commands in the fourth column of the first three rows.
		functionButtonPanel.setLayout(new java.awt.GridLayout(0, 4, 5, 5));

		appendFunctionInput1Button.setText("1");
		appendFunctionInput1Button.setFocusPainted(false);
		appendFunctionInput1Button.setFocusable(false);
		functionButtonPanel.add(appendFunctionInput1Button);

		appendFunctionInput2Button.setText("2");
		appendFunctionInput2Button.setFocusPainted(false);
		appendFunctionInput2Button.setFocusable(false);
		functionButtonPanel.add(appendFunctionInput2Button);

		appendFunctionInput3Button.setText("3");
		appendFunctionInput3Button.setFocusPainted(false);
		appendFunctionInput3Button.setFocusable(false);
		functionButtonPanel.add(appendFunctionInput3Button);

		changeQuantityButton.setText("Qty");
		changeQuantityButton.setFocusPainted(false);
		changeQuantityButton.setFocusable(false);
		functionButtonPanel.add(changeQuantityButton);

		appendFunctionInput4Button.setText("4");
		appendFunctionInput4Button.setFocusPainted(false);
		appendFunctionInput4Button.setFocusable(false);
		functionButtonPanel.add(appendFunctionInput4Button);

		appendFunctionInput5Button.setText("5");
		appendFunctionInput5Button.setFocusPainted(false);
		appendFunctionInput5Button.setFocusable(false);
		functionButtonPanel.add(appendFunctionInput5Button);

		appendFunctionInput6Button.setText("6");
		appendFunctionInput6Button.setFocusPainted(false);
		appendFunctionInput6Button.setFocusable(false);
		functionButtonPanel.add(appendFunctionInput6Button);

		changePriceButton.setText("Prc");
		changePriceButton.setFocusPainted(false);
		changePriceButton.setFocusable(false);
		functionButtonPanel.add(changePriceButton);

		appendFunctionInput7Button.setText("7");
		appendFunctionInput7Button.setFocusPainted(false);
		appendFunctionInput7Button.setFocusable(false);
		functionButtonPanel.add(appendFunctionInput7Button);

		appendFunctionInput8Button.setText("8");
		appendFunctionInput8Button.setFocusPainted(false);
		appendFunctionInput8Button.setFocusable(false);
		functionButtonPanel.add(appendFunctionInput8Button);

		appendFunctionInput9Button.setText("9");
		appendFunctionInput9Button.setFocusPainted(false);
		appendFunctionInput9Button.setFocusable(false);
		functionButtonPanel.add(appendFunctionInput9Button);

		changeDiscountButton.setText("Dsc");
		changeDiscountButton.setFocusPainted(false);
		changeDiscountButton.setFocusable(false);
		functionButtonPanel.add(changeDiscountButton);

		clearFunctionInputButton.setText("C");
		clearFunctionInputButton.setFocusPainted(false);
		clearFunctionInputButton.setFocusable(false);
		functionButtonPanel.add(clearFunctionInputButton);

		appendFunctionInput0Button.setText("0");
		appendFunctionInput0Button.setFocusPainted(false);
		appendFunctionInput0Button.setFocusable(false);
		functionButtonPanel.add(appendFunctionInput0Button);

		appendFunctionInputPointButton.setText(".");
		appendFunctionInputPointButton.setFocusPainted(false);
		appendFunctionInputPointButton.setFocusable(false);
		functionButtonPanel.add(appendFunctionInputPointButton);

		deleteButton.setText("Del");
		functionButtonPanel.add(deleteButton);

		openDrawerButton.setText("Drw");
		openDrawerButton.setFocusPainted(false);
		openDrawerButton.setFocusable(false);
		functionButtonPanel.add(openDrawerButton);

		holdButton.setText("Hld");
		holdButton.setFocusPainted(false);
		holdButton.setFocusable(false);
		functionButtonPanel.add(holdButton);

		reprintButton.setText("Prt");
		reprintButton.setFocusPainted(false);
		reprintButton.setFocusable(false);
		functionButtonPanel.add(reprintButton);

		dayCloseButton.setText("D/C");
		dayCloseButton.setFocusPainted(false);
		dayCloseButton.setFocusable(false);
		functionButtonPanel.add(dayCloseButton);

		javax.swing.GroupLayout functionPanelLayout = new javax.swing.GroupLayout(functionPanel);
		functionPanel.setLayout(functionPanelLayout);
		functionPanelLayout.setHorizontalGroup(
			functionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(functionPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(functionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(functionPanelLayout.createSequentialGroup()
						.addComponent(backToMainCardFromFunctionCardButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(functionTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jLabel3, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE))
					.addComponent(functionInputTextField)
					.addComponent(functionButtonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 381, Short.MAX_VALUE))
				.addContainerGap())
		);

		// jLabel3 is fixed at 75 pixels and linked in width to the back button, so both sides of
		// the title match.
		functionPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {backToMainCardFromFunctionCardButton, jLabel3});

		functionPanelLayout.setVerticalGroup(
			functionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(functionPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(functionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(functionTabTitleLabel)
					.addComponent(backToMainCardFromFunctionCardButton)
					.addComponent(jLabel3))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(functionInputTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(functionButtonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 720, Short.MAX_VALUE)
				.addContainerGap())
		);

		functionPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {backToMainCardFromFunctionCardButton, functionTabTitleLabel, jLabel3});

		// Registered as "action.function"; the hold, reprint and day-close cards return here.
		actionCardPanel.add(functionPanel, "action.function");

		holdPanel.setOpaque(false);

		backToFunctionCardFromHoldCardButton.setText("Back");
		backToFunctionCardFromHoldCardButton.setFocusPainted(false);
		backToFunctionCardFromHoldCardButton.setFocusable(false);

		holdTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		holdTabTitleLabel.setText("Hold");

		recoverHeldButton.setText("Get");

		holdmasScrollPane.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));

		holdmasTable.setOpaque(false);
		holdmasScrollPane.setViewportView(holdmasTable);

		javax.swing.GroupLayout holdPanelLayout = new javax.swing.GroupLayout(holdPanel);
		holdPanel.setLayout(holdPanelLayout);
		holdPanelLayout.setHorizontalGroup(
			holdPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(holdPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(holdPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(holdmasScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 381, Short.MAX_VALUE)
					.addGroup(holdPanelLayout.createSequentialGroup()
						.addComponent(backToFunctionCardFromHoldCardButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(holdTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(recoverHeldButton)))
				.addContainerGap())
		);
		holdPanelLayout.setVerticalGroup(
			holdPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(holdPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(holdPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(backToFunctionCardFromHoldCardButton)
					.addComponent(holdTabTitleLabel)
					.addComponent(recoverHeldButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(holdmasScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 755, Short.MAX_VALUE)
				.addContainerGap())
		);

		holdPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {backToFunctionCardFromHoldCardButton, holdTabTitleLabel, recoverHeldButton});

		// Registered as "action.hold".
		actionCardPanel.add(holdPanel, "action.hold");

		reprintPanel.setOpaque(false);

		backToFunctionCardFromReprintCardButton.setText("Back");
		backToFunctionCardFromReprintCardButton.setFocusPainted(false);
		backToFunctionCardFromReprintCardButton.setFocusable(false);

		reprintTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		reprintTabTitleLabel.setText("Reprint");

		reprintDocumentButton.setText("Print");

		holdmasAsReprintScrollPane.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));

		holdmasAsReprintTable.setOpaque(false);
		holdmasAsReprintScrollPane.setViewportView(holdmasAsReprintTable);

		javax.swing.GroupLayout reprintPanelLayout = new javax.swing.GroupLayout(reprintPanel);
		reprintPanel.setLayout(reprintPanelLayout);
		reprintPanelLayout.setHorizontalGroup(
			reprintPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(reprintPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(reprintPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(holdmasAsReprintScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
					.addGroup(reprintPanelLayout.createSequentialGroup()
						.addComponent(backToFunctionCardFromReprintCardButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(reprintTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 254, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(reprintDocumentButton)))
				.addContainerGap())
		);
		reprintPanelLayout.setVerticalGroup(
			reprintPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(reprintPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(reprintPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(backToFunctionCardFromReprintCardButton)
					.addComponent(reprintTabTitleLabel)
					.addComponent(reprintDocumentButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(holdmasAsReprintScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 755, Short.MAX_VALUE)
				.addContainerGap())
		);

		reprintPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {backToFunctionCardFromReprintCardButton, reprintDocumentButton, reprintTabTitleLabel});

		// Registered as "action.reprint".
		actionCardPanel.add(reprintPanel, "action.reprint");

		dayClosePanel.setOpaque(false);

		backToFunctionCardFromDayCloseCardButton.setText("Back");
		backToFunctionCardFromDayCloseCardButton.setFocusPainted(false);
		backToFunctionCardFromDayCloseCardButton.setFocusable(false);

		dayCloseTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		dayCloseTabTitleLabel.setText("Day Close");

		amountScrollPane.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));

		amountTable.setOpaque(false);
		amountScrollPane.setViewportView(amountTable);

		dayCloseSumPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		dayCloseSumPanel.setOpaque(false);

		dayCloseSumLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		dayCloseSumLabel.setText("[DAY CLOSE INFO]");

		javax.swing.GroupLayout dayCloseSumPanelLayout = new javax.swing.GroupLayout(dayCloseSumPanel);
		dayCloseSumPanel.setLayout(dayCloseSumPanelLayout);
		dayCloseSumPanelLayout.setHorizontalGroup(
			dayCloseSumPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(dayCloseSumPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(dayCloseSumLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		dayCloseSumPanelLayout.setVerticalGroup(
			dayCloseSumPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(dayCloseSumPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(dayCloseSumLabel)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		executeDayCloseButton.setText("Execute");

		javax.swing.GroupLayout dayClosePanelLayout = new javax.swing.GroupLayout(dayClosePanel);
		dayClosePanel.setLayout(dayClosePanelLayout);
		dayClosePanelLayout.setHorizontalGroup(
			dayClosePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(dayClosePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(dayClosePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(amountScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 381, Short.MAX_VALUE)
					.addGroup(dayClosePanelLayout.createSequentialGroup()
						.addComponent(backToFunctionCardFromDayCloseCardButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(dayCloseTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 253, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(dayClosePanelPlaceHolder))
					.addComponent(dayCloseSumPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(executeDayCloseButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);

		dayClosePanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {backToFunctionCardFromDayCloseCardButton, dayClosePanelPlaceHolder});

		dayClosePanelLayout.setVerticalGroup(
			dayClosePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(dayClosePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(dayClosePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(dayClosePanelPlaceHolder)
					.addComponent(dayCloseTabTitleLabel)
					.addComponent(backToFunctionCardFromDayCloseCardButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(amountScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 667, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(dayCloseSumPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(executeDayCloseButton)
				.addContainerGap())
		);

		dayClosePanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {backToFunctionCardFromDayCloseCardButton, dayClosePanelPlaceHolder, dayCloseTabTitleLabel});

		// Registered as "action.dayclose".
		actionCardPanel.add(dayClosePanel, "action.dayclose");

		confirmationPanel.setOpaque(false);

		confirmFunctionButton.setText("Yes");

		cancelFunctionButton.setText("No");

		// A 20-pixel empty border, plus fillers above and below in the Y_AXIS BoxLayout, keeps the
		// confirmation text centred vertically with a margin on every side.
		confirmationTextPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(20, 20, 20, 20));
		confirmationTextPanel.setOpaque(false);
		confirmationTextPanel.setLayout(new javax.swing.BoxLayout(confirmationTextPanel, javax.swing.BoxLayout.Y_AXIS));
		confirmationTextPanel.add(filler4);

		// Single-space labels on either side give the centred text a little fixed padding inside
		// its GroupLayout row.
		confirmationTextLeftWhiteSpace.setText(" ");

		confirmationTextLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		confirmationTextLabel.setText("[MESSAGE]");

		confirmationTextRightWhiteSpace.setText(" ");

		javax.swing.GroupLayout confirmationTextLabelPanelLayout = new javax.swing.GroupLayout(confirmationTextLabelPanel);
		confirmationTextLabelPanel.setLayout(confirmationTextLabelPanelLayout);
		confirmationTextLabelPanelLayout.setHorizontalGroup(
			confirmationTextLabelPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(confirmationTextTopWhiteSpace, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, confirmationTextLabelPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(confirmationTextLeftWhiteSpace)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(confirmationTextLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 317, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(confirmationTextRightWhiteSpace)
				.addContainerGap())
			.addComponent(confirmationTextBottomWhiteSpace, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		confirmationTextLabelPanelLayout.setVerticalGroup(
			confirmationTextLabelPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(confirmationTextLabelPanelLayout.createSequentialGroup()
				.addComponent(confirmationTextTopWhiteSpace)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(confirmationTextLabelPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(confirmationTextLeftWhiteSpace)
					.addComponent(confirmationTextLabel)
					.addComponent(confirmationTextRightWhiteSpace))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(confirmationTextBottomWhiteSpace))
		);

		confirmationTextPanel.add(confirmationTextLabelPanel);
		confirmationTextPanel.add(filler5);

		javax.swing.GroupLayout confirmationPanelLayout = new javax.swing.GroupLayout(confirmationPanel);
		confirmationPanel.setLayout(confirmationPanelLayout);
		confirmationPanelLayout.setHorizontalGroup(
			confirmationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(confirmationPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(confirmFunctionButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(cancelFunctionButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
			.addComponent(confirmationTextPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 401, Short.MAX_VALUE)
		);
		confirmationPanelLayout.setVerticalGroup(
			confirmationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(confirmationPanelLayout.createSequentialGroup()
				.addComponent(confirmationTextPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 765, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(confirmationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(cancelFunctionButton)
					.addComponent(confirmFunctionButton))
				.addContainerGap())
		);

		// Registered as "action.confirmation"; the same padding pattern is repeated for the
		// message and bag cards.
		actionCardPanel.add(confirmationPanel, "action.confirmation");

		messagePanel.setOpaque(false);

		dismissMessageButton.setText("Dismiss");

		messageTextPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(20, 20, 20, 20));
		messageTextPanel.setOpaque(false);
		messageTextPanel.setLayout(new javax.swing.BoxLayout(messageTextPanel, javax.swing.BoxLayout.Y_AXIS));

		messageTextPanel.add(filler6);

		messageTextLeftWhiteSpace1.setText(" ");

		messageTextLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		messageTextLabel.setText("[MESSAGE]");

		messageTextRightWhiteSpace1.setText(" ");

		javax.swing.GroupLayout messageTextLabelPanelLayout = new javax.swing.GroupLayout(messageTextLabelPanel);
		messageTextLabelPanel.setLayout(messageTextLabelPanelLayout);
		messageTextLabelPanelLayout.setHorizontalGroup(
			messageTextLabelPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(messageTextTopWhiteSpace1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, messageTextLabelPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(messageTextLeftWhiteSpace1)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(messageTextLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 317, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(messageTextRightWhiteSpace1)
				.addContainerGap())
			.addComponent(messageTextBottomWhiteSpace1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		messageTextLabelPanelLayout.setVerticalGroup(
			messageTextLabelPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(messageTextLabelPanelLayout.createSequentialGroup()
				.addComponent(messageTextTopWhiteSpace1)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(messageTextLabelPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(messageTextLeftWhiteSpace1)
					.addComponent(messageTextLabel)
					.addComponent(messageTextRightWhiteSpace1))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(messageTextBottomWhiteSpace1))
		);

		messageTextPanel.add(messageTextLabelPanel);
		messageTextPanel.add(filler7);

		javax.swing.GroupLayout messagePanelLayout = new javax.swing.GroupLayout(messagePanel);
		messagePanel.setLayout(messagePanelLayout);
		messagePanelLayout.setHorizontalGroup(
			messagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(messageTextPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 401, Short.MAX_VALUE)
			.addGroup(messagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(dismissMessageButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		messagePanelLayout.setVerticalGroup(
			messagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(messagePanelLayout.createSequentialGroup()
				.addComponent(messageTextPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 765, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(dismissMessageButton)
				.addContainerGap())
		);

		// Registered as "action.message".
		actionCardPanel.add(messagePanel, "action.message");

		bagPanel.setOpaque(false);

		addBagButton.setText("Yes");

		noBagButton.setText("No");

		bagTextPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(20, 20, 20, 20));
		bagTextPanel.setOpaque(false);
		bagTextPanel.setLayout(new javax.swing.BoxLayout(bagTextPanel, javax.swing.BoxLayout.Y_AXIS));
		bagTextPanel.add(filler8);

		bagTextLeftWhiteSpace.setText(" ");

		bagTextLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		bagTextLabel.setText("[MESSAGE]");

		bagTextRightWhiteSpace.setText(" ");

		javax.swing.GroupLayout bagTextLabelPanelLayout = new javax.swing.GroupLayout(bagTextLabelPanel);
		bagTextLabelPanel.setLayout(bagTextLabelPanelLayout);
		bagTextLabelPanelLayout.setHorizontalGroup(
			bagTextLabelPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(bagTextTopWhiteSpace, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, bagTextLabelPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(bagTextLeftWhiteSpace)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(bagTextLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 317, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(bagTextRightWhiteSpace)
				.addContainerGap())
			.addComponent(bagTextBottomWhiteSpace, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		bagTextLabelPanelLayout.setVerticalGroup(
			bagTextLabelPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(bagTextLabelPanelLayout.createSequentialGroup()
				.addComponent(bagTextTopWhiteSpace)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(bagTextLabelPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(bagTextLeftWhiteSpace)
					.addComponent(bagTextLabel)
					.addComponent(bagTextRightWhiteSpace))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(bagTextBottomWhiteSpace))
		);

		bagTextPanel.add(bagTextLabelPanel);
		bagTextPanel.add(filler9);

		javax.swing.GroupLayout bagPanelLayout = new javax.swing.GroupLayout(bagPanel);
		bagPanel.setLayout(bagPanelLayout);
		bagPanelLayout.setHorizontalGroup(
			bagPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(bagPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(addBagButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(noBagButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
			.addComponent(bagTextPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 401, Short.MAX_VALUE)
		);
		bagPanelLayout.setVerticalGroup(
			bagPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(bagPanelLayout.createSequentialGroup()
				.addComponent(bagTextPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 765, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(bagPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(noBagButton)
					.addComponent(addBagButton))
				.addContainerGap())
		);

		// Registered as "action.bag".
		actionCardPanel.add(bagPanel, "action.bag");

		pospayPanel.setOpaque(false);

		backToPaymentCardFromPospayCardButton.setText("Back");
		backToPaymentCardFromPospayCardButton.setFocusPainted(false);
		backToPaymentCardFromPospayCardButton.setFocusable(false);

		pospayTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		pospayTabTitleLabel.setText("Payment");

		pospayScrollPane.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));

		pospayTable.setOpaque(false);
		pospayScrollPane.setViewportView(pospayTable);

		pospaySumPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		pospaySumPanel.setOpaque(false);

		pospaySumLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		pospaySumLabel.setText("[PAYMENT INFO]");

		javax.swing.GroupLayout pospaySumPanelLayout = new javax.swing.GroupLayout(pospaySumPanel);
		pospaySumPanel.setLayout(pospaySumPanelLayout);
		pospaySumPanelLayout.setHorizontalGroup(
			pospaySumPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(pospaySumPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(pospaySumLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		pospaySumPanelLayout.setVerticalGroup(
			pospaySumPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(pospaySumPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(pospaySumLabel)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		javax.swing.GroupLayout pospayPanelLayout = new javax.swing.GroupLayout(pospayPanel);
		pospayPanel.setLayout(pospayPanelLayout);
		pospayPanelLayout.setHorizontalGroup(
			pospayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(pospayPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(pospayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(pospayScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 381, Short.MAX_VALUE)
					.addGroup(pospayPanelLayout.createSequentialGroup()
						.addComponent(backToPaymentCardFromPospayCardButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(pospayTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 307, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(pospayPanelPlaceHolder))
					.addComponent(pospaySumPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);
		pospayPanelLayout.setVerticalGroup(
			pospayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(pospayPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(pospayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(pospayPanelPlaceHolder)
					.addComponent(pospayTabTitleLabel)
					.addComponent(backToPaymentCardFromPospayCardButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(pospayScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 700, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(pospaySumPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addContainerGap())
		);

		// Registered as "action.pospay".
		actionCardPanel.add(pospayPanel, "action.pospay");

		prepaidPanel.setOpaque(false);

		backToPaymentCardFromPrepaidCardButton.setText("Back");
		backToPaymentCardFromPrepaidCardButton.setFocusPainted(false);
		backToPaymentCardFromPrepaidCardButton.setFocusable(false);

		prepaidTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		prepaidTabTitleLabel.setText("Prepaid Card");

		prepaidTotalReceivablePanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		prepaidTotalReceivablePanel.setOpaque(false);

		prepaidTotalReceivableLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		prepaidTotalReceivableLabel.setText("A:");

		prepaidTotalReceivableValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout prepaidTotalReceivablePanelLayout = new javax.swing.GroupLayout(prepaidTotalReceivablePanel);
		prepaidTotalReceivablePanel.setLayout(prepaidTotalReceivablePanelLayout);
		prepaidTotalReceivablePanelLayout.setHorizontalGroup(
			prepaidTotalReceivablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidTotalReceivablePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(prepaidTotalReceivableLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(prepaidTotalReceivableValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		prepaidTotalReceivablePanelLayout.setVerticalGroup(
			prepaidTotalReceivablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidTotalReceivablePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(prepaidTotalReceivablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(prepaidTotalReceivableValueLabel)
					.addComponent(prepaidTotalReceivableLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		prepaidCardNoPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		prepaidCardNoPanel.setOpaque(false);

		prepaidCardNoLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		prepaidCardNoLabel.setText("C:");

		prepaidCardNoValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout prepaidCardNoPanelLayout = new javax.swing.GroupLayout(prepaidCardNoPanel);
		prepaidCardNoPanel.setLayout(prepaidCardNoPanelLayout);
		prepaidCardNoPanelLayout.setHorizontalGroup(
			prepaidCardNoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidCardNoPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(prepaidCardNoLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(prepaidCardNoValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		prepaidCardNoPanelLayout.setVerticalGroup(
			prepaidCardNoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidCardNoPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(prepaidCardNoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(prepaidCardNoValueLabel)
					.addComponent(prepaidCardNoLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		prepaidTotalBalancePanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		prepaidTotalBalancePanel.setOpaque(false);

		prepaidTotalBalanceLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		prepaidTotalBalanceLabel.setText("B:");

		prepaidTotalBalanceValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout prepaidTotalBalancePanelLayout = new javax.swing.GroupLayout(prepaidTotalBalancePanel);
		prepaidTotalBalancePanel.setLayout(prepaidTotalBalancePanelLayout);
		prepaidTotalBalancePanelLayout.setHorizontalGroup(
			prepaidTotalBalancePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidTotalBalancePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(prepaidTotalBalanceLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(prepaidTotalBalanceValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		prepaidTotalBalancePanelLayout.setVerticalGroup(
			prepaidTotalBalancePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidTotalBalancePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(prepaidTotalBalancePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(prepaidTotalBalanceLabel)
					.addComponent(prepaidTotalBalanceValueLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		prepaidDepositPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		prepaidDepositPanel.setOpaque(false);

		prepaidDepositLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		prepaidDepositLabel.setText("D:");

		prepaidDepositValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout prepaidDepositPanelLayout = new javax.swing.GroupLayout(prepaidDepositPanel);
		prepaidDepositPanel.setLayout(prepaidDepositPanelLayout);
		prepaidDepositPanelLayout.setHorizontalGroup(
			prepaidDepositPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidDepositPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(prepaidDepositLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(prepaidDepositValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		prepaidDepositPanelLayout.setVerticalGroup(
			prepaidDepositPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidDepositPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(prepaidDepositPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(prepaidDepositValueLabel)
					.addComponent(prepaidDepositLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		prepaidPayMoneyPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		prepaidPayMoneyPanel.setOpaque(false);

		prepaidPayMoneyLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		prepaidPayMoneyLabel.setText("P:");

		prepaidPayMoneyTextField.setHorizontalAlignment(javax.swing.JTextField.LEFT);
		// The border is removed so the field blends into the bordered panel around it. It is fixed
		// at 190 pixels wide and fills the panel's height.
		prepaidPayMoneyTextField.setBorder(null);
		prepaidPayMoneyTextField.setPreferredSize(new java.awt.Dimension(39, 14));

		javax.swing.GroupLayout prepaidPayMoneyPanelLayout = new javax.swing.GroupLayout(prepaidPayMoneyPanel);
		prepaidPayMoneyPanel.setLayout(prepaidPayMoneyPanelLayout);
		prepaidPayMoneyPanelLayout.setHorizontalGroup(
			prepaidPayMoneyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidPayMoneyPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(prepaidPayMoneyLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 161, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(prepaidPayMoneyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 190, javax.swing.GroupLayout.PREFERRED_SIZE))
		);
		prepaidPayMoneyPanelLayout.setVerticalGroup(
			prepaidPayMoneyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidPayMoneyPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(prepaidPayMoneyLabel)
				.addContainerGap())
			.addComponent(prepaidPayMoneyTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);

		prepaidCardPanel.setOpaque(false);

		prepaidMessagePanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		prepaidMessagePanel.setOpaque(false);

		prepaidMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		prepaidMessageLabel.setText("[PREPAID MESSAGE]");

		javax.swing.GroupLayout prepaidMessagePanelLayout = new javax.swing.GroupLayout(prepaidMessagePanel);
		prepaidMessagePanel.setLayout(prepaidMessagePanelLayout);
		prepaidMessagePanelLayout.setHorizontalGroup(
			prepaidMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(prepaidMessageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 321, Short.MAX_VALUE)
				.addContainerGap())
		);
		prepaidMessagePanelLayout.setVerticalGroup(
			prepaidMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(prepaidMessageLabel)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		executePayWithPrepaidButton.setText("Pay With Prepaid");

		javax.swing.GroupLayout prepaidCardPanelLayout = new javax.swing.GroupLayout(prepaidCardPanel);
		prepaidCardPanel.setLayout(prepaidCardPanelLayout);
		prepaidCardPanelLayout.setHorizontalGroup(
			prepaidCardPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidCardPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(prepaidCardPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(prepaidMessagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(executePayWithPrepaidButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);
		prepaidCardPanelLayout.setVerticalGroup(
			prepaidCardPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidCardPanelLayout.createSequentialGroup()
				.addContainerGap(400, Short.MAX_VALUE)
				.addComponent(prepaidMessagePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(executePayWithPrepaidButton)
				.addContainerGap())
		);

		javax.swing.GroupLayout prepaidPanelLayout = new javax.swing.GroupLayout(prepaidPanel);
		prepaidPanel.setLayout(prepaidPanelLayout);
		prepaidPanelLayout.setHorizontalGroup(
			prepaidPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(prepaidPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(prepaidPanelLayout.createSequentialGroup()
						.addComponent(backToPaymentCardFromPrepaidCardButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(prepaidTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGap(4, 4, 4))
					.addComponent(prepaidTotalReceivablePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(prepaidTotalBalancePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(prepaidDepositPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(prepaidCardPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(prepaidPayMoneyPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(prepaidCardNoPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);
		prepaidPanelLayout.setVerticalGroup(
			prepaidPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(prepaidPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(prepaidTabTitleLabel)
					.addComponent(backToPaymentCardFromPrepaidCardButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(prepaidTotalReceivablePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(prepaidCardNoPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(prepaidTotalBalancePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(prepaidDepositPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(prepaidPayMoneyPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(prepaidCardPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);

		// Registered as "action.prepaid".
		actionCardPanel.add(prepaidPanel, "action.prepaid");

		javax.swing.GroupLayout operationPanelLayout = new javax.swing.GroupLayout(operationPanel);
		operationPanel.setLayout(operationPanelLayout);
		operationPanelLayout.setHorizontalGroup(
			operationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(operationPanelLayout.createSequentialGroup()
				.addComponent(itemCardPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 499, Short.MAX_VALUE)
				.addGap(0, 0, 0)
				.addComponent(actionCardPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
		);
		operationPanelLayout.setVerticalGroup(
			operationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(actionCardPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 808, Short.MAX_VALUE)
			.addComponent(itemCardPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);

		// The item and action card stacks together form the top-level "operation" card.
		add(operationPanel, "operation");

		countdownPanel.setOpaque(false);
		// The countdown area is a CardLayout holding three cards: "countdown.pay2",
		// "countdown.opt" and "countdown.pay".
		countdownPanel.setLayout(new java.awt.CardLayout());

		backToWelcomeButton.setText("Back");

		countdownPayMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

		javax.swing.GroupLayout countdownPayCardPanel2Layout = new javax.swing.GroupLayout(countdownPayCardPanel2);
		countdownPayCardPanel2.setLayout(countdownPayCardPanel2Layout);
		countdownPayCardPanel2Layout.setHorizontalGroup(
			countdownPayCardPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, countdownPayCardPanel2Layout.createSequentialGroup()
				.addComponent(jLabel14, javax.swing.GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
				.addGap(0, 0, 0)
				.addComponent(backToWelcomeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 400, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(jLabel15, javax.swing.GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE))
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, countdownPayCardPanel2Layout.createSequentialGroup()
				.addGap(0, 0, Short.MAX_VALUE)
				.addComponent(countdownPayMessageLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
		);
		countdownPayCardPanel2Layout.setVerticalGroup(
			countdownPayCardPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, countdownPayCardPanel2Layout.createSequentialGroup()
				.addComponent(countdownPayMessageLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(17, 17, 17)
				.addGroup(countdownPayCardPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jLabel15, javax.swing.GroupLayout.Alignment.TRAILING)
					.addComponent(jLabel14, javax.swing.GroupLayout.Alignment.TRAILING))
				.addGap(0, 0, Short.MAX_VALUE))
			.addGroup(countdownPayCardPanel2Layout.createSequentialGroup()
				.addGap(200, 200, 200)
				.addComponent(backToWelcomeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 400, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addContainerGap(208, Short.MAX_VALUE))
		);

		// Registered as "countdown.pay2"; this card is an ImagePanel rather than a plain JPanel.
		countdownPanel.add(countdownPayCardPanel2, "countdown.pay2");

		countdownOptCardPanel.setOpaque(false);
		// One row of three equal cells: left spacer, the button column and right spacer, so the
		// buttons sit in the middle third.
		countdownOptCardPanel.setLayout(new java.awt.GridLayout(1, 0));
		countdownOptCardPanel.add(jLabel4);

		innerCountdownPanel.setOpaque(false);
		innerCountdownPanel.setLayout(new java.awt.GridLayout(0, 1));
		innerCountdownPanel.add(jLabel5);

		innerCountdownPanel2.setOpaque(false);
		// The extend button, restart button and message each take one equal-height cell with
		// 5-pixel gaps.
		innerCountdownPanel2.setLayout(new java.awt.GridLayout(0, 1, 5, 5));

		extendTimeButton.setText("Extend");
		innerCountdownPanel2.add(extendTimeButton);

		restartOperationButton.setText("Restart");
		innerCountdownPanel2.add(restartOperationButton);

		countdownMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		innerCountdownPanel2.add(countdownMessageLabel);

		innerCountdownPanel.add(innerCountdownPanel2);
		innerCountdownPanel.add(jLabel7);

		countdownOptCardPanel.add(innerCountdownPanel);
		countdownOptCardPanel.add(jLabel6);

		// Registered as "countdown.opt".
		countdownPanel.add(countdownOptCardPanel, "countdown.opt");

		countdownPayCardPanel.setOpaque(false);
		// GridLayout(1, 3) with exactly three children: spacer, content and spacer.
		countdownPayCardPanel.setLayout(new java.awt.GridLayout(1, 3));
		countdownPayCardPanel.add(jLabel10);

		innerCountdownPay2Panel.setOpaque(false);

		innerCountdownPayPanel.setOpaque(false);
		// Six fixed rows in one column, but only four children are added, so the last two cells
		// stay empty and each row is one sixth of the 600-pixel height.
		innerCountdownPayPanel.setLayout(new java.awt.GridLayout(6, 1, 5, 5));

		countdownPayMessage1Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		innerCountdownPayPanel.add(countdownPayMessage1Label);

		// Two stacked labels share one grid cell of the outer panel, so the second and third
		// message slots each show two lines.
		countdownPay2JPanel.setLayout(new java.awt.GridLayout(2, 0));

		countdownPayMessage2Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		countdownPay2JPanel.add(countdownPayMessage2Label);

		countdownPayMessage22Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		countdownPay2JPanel.add(countdownPayMessage22Label);

		innerCountdownPayPanel.add(countdownPay2JPanel);

		countdownPay3JPanel.setLayout(new java.awt.GridLayout(2, 0));

		countdownPayMessage3Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		countdownPay3JPanel.add(countdownPayMessage3Label);

		countdownPayMessage32Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		countdownPay3JPanel.add(countdownPayMessage32Label);

		innerCountdownPayPanel.add(countdownPay3JPanel);

		countdownPayMessage4Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		innerCountdownPayPanel.add(countdownPayMessage4Label);

		javax.swing.GroupLayout innerCountdownPay2PanelLayout = new javax.swing.GroupLayout(innerCountdownPay2Panel);
		innerCountdownPay2Panel.setLayout(innerCountdownPay2PanelLayout);
		innerCountdownPay2PanelLayout.setHorizontalGroup(
			innerCountdownPay2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(jLabel11, javax.swing.GroupLayout.PREFERRED_SIZE, 282, javax.swing.GroupLayout.PREFERRED_SIZE)
			.addComponent(innerCountdownPayPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 282, javax.swing.GroupLayout.PREFERRED_SIZE)
			.addComponent(jLabel12, javax.swing.GroupLayout.PREFERRED_SIZE, 282, javax.swing.GroupLayout.PREFERRED_SIZE)
		);
		innerCountdownPay2PanelLayout.setVerticalGroup(
			innerCountdownPay2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(innerCountdownPay2PanelLayout.createSequentialGroup()
				.addComponent(jLabel11, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(innerCountdownPayPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 600, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(jLabel12, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
		);

		countdownPayCardPanel.add(innerCountdownPay2Panel);
		countdownPayCardPanel.add(jLabel13);

		// Registered as "countdown.pay".
		countdownPanel.add(countdownPayCardPanel, "countdown.pay");

		// The countdown stack becomes the third top-level card, "countdown".
		add(countdownPanel, "countdown");
	}

	private JPanel actionButtonPanel;
	private JPanel actionCardPanel;
	private JButton addBagButton;
	private JPanel advancedWelcomePanel;
	private JScrollPane amountScrollPane;
	private JTable amountTable;
	private JButton appendCollectionInput00Button;
	private JButton appendCollectionInput0Button;
	private JButton appendCollectionInput1Button;
	private JButton appendCollectionInput2Button;
	private JButton appendCollectionInput3Button;
	private JButton appendCollectionInput4Button;
	private JButton appendCollectionInput5Button;
	private JButton appendCollectionInput6Button;
	private JButton appendCollectionInput7Button;
	private JButton appendCollectionInput8Button;
	private JButton appendCollectionInput9Button;
	private JButton appendCollectionInputPointButton;
	private JButton appendFunctionInput0Button;
	private JButton appendFunctionInput1Button;
	private JButton appendFunctionInput2Button;
	private JButton appendFunctionInput3Button;
	private JButton appendFunctionInput4Button;
	private JButton appendFunctionInput5Button;
	private JButton appendFunctionInput6Button;
	private JButton appendFunctionInput7Button;
	private JButton appendFunctionInput8Button;
	private JButton appendFunctionInput9Button;
	private JButton appendFunctionInputPointButton;
	private JButton appendItemInput0Button;
	private JButton appendItemInput1Button;
	private JButton appendItemInput2Button;
	private JButton appendItemInput3Button;
	private JButton appendItemInput4Button;
	private JButton appendItemInput5Button;
	private JButton appendItemInput6Button;
	private JButton appendItemInput7Button;
	private JButton appendItemInput8Button;
	private JButton appendItemInput9Button;
	private JButton appendScanningInput00Button;
	private JButton appendScanningInput0Button;
	private JButton appendScanningInput1Button;
	private JButton appendScanningInput2Button;
	private JButton appendScanningInput3Button;
	private JButton appendScanningInput4Button;
	private JButton appendScanningInput5Button;
	private JButton appendScanningInput6Button;
	private JButton appendScanningInput7Button;
	private JButton appendScanningInput8Button;
	private JButton appendScanningInput9Button;
	private JButton appendScanningInputPointButton;
	private JButton appendVipInput0Button;
	private JButton appendVipInput1Button;
	private JButton appendVipInput2Button;
	private JButton appendVipInput3Button;
	private JButton appendVipInput4Button;
	private JButton appendVipInput5Button;
	private JButton appendVipInput6Button;
	private JButton appendVipInput7Button;
	private JButton appendVipInput8Button;
	private JButton appendVipInput9Button;
	private JButton backToFunctionCardFromDayCloseCardButton;
	private JButton backToFunctionCardFromHoldCardButton;
	private JButton backToFunctionCardFromReprintCardButton;
	private JButton backToMainCardFromFunctionCardButton;
	private JButton backToMainCardFromNumberCardButton;
	private JButton backToMainCardFromPickMasCardButton;
	private JButton backToPaymentCardFromPospayCardButton;
	private JButton backToPaymentCardFromPrepaidCardButton;
	private JButton backToPaymentCardFromProcessingCardButton;
	private JButton backToPaymentCardFromScanningCardButton;
	private JButton backToPickMasCardFromPickItemCardButton;
	private JButton backToWelcomeButton;
	private JPanel bagPanel;
	private JLabel bagTextBottomWhiteSpace;
	private JLabel bagTextLabel;
	private JPanel bagTextLabelPanel;
	private JLabel bagTextLeftWhiteSpace;
	private JPanel bagTextPanel;
	private JLabel bagTextRightWhiteSpace;
	private JLabel bagTextTopWhiteSpace;
	private JPanel billPanel;
	private JLabel billPanelPlaceHolder;
	private JButton cancelAssigningVipButton;
	private JButton cancelCollectionButton;
	private JButton cancelFunctionButton;
	private JButton cancelOperationButton;
	private JButton cancelPaymentButton;
	private JButton cancelScanningInputButton;
	private JButton cancelVip2SetupButton;
	private JButton cancelVipSetupButton;
	private JButton cancelVoucherButton;
	private JButton changeDiscountButton;
	private JButton changePriceButton;
	private JButton changeQuantityButton;
	private JButton clearCollectionInputButton;
	private JButton clearFunctionInputButton;
	private JButton clearItemInputButton;
	private JButton clearScanningInputButton;
	private JButton clearVipInputButton;
	private JButton collectFiftyButton;
	private JButton collectFiveButton;
	private JButton collectHalfButton;
	private JButton collectHundredButton;
	private JButton collectOneButton;
	private JButton collectTenButton;
	private JButton collectTenthButton;
	private JButton collectTwentyButton;
	private JPanel collectionCardPanel;
	private JLabel collectionChangeLabel;
	private JPanel collectionChangePanel;
	private JLabel collectionChangeValueLabel;
	private JPanel collectionInputPanel;
	private JPanel collectionNumberPanel;
	private JPanel collectionPanel;
}
