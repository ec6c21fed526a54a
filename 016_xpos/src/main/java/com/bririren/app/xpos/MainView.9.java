package com.bririren.app.xpos;

import com.bririren.app.xpos.utl.StatusListener;
import com.bririren.framework.View;
import com.bririren.pst.entity.PosPayMethod;
import java.math.BigDecimal;
import java.text.Format;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

/**
 * Main point-of-sale screen. Besides holding its Swing widgets, it receives status callbacks as a
 * StatusListener. The class itself declares no methods, so it gains behaviour only from View,
 * StatusListener and whatever code fills these fields.
 */
public class MainView extends View implements StatusListener {

    /**
     * Every action below is final, so each constructor must assign it exactly once, and it can
     * never be swapped later. To change what a button does, change the action's body rather than
     * replacing the field.
     */
    private final AbstractAction deleteCollectionInputAction;
    private final AbstractAction clearCollectionInputAction;
    private final AbstractAction previousPickMasPageAction;
    private final AbstractAction nextPickMasPageAction;
    private final AbstractAction previousPickItemPageAction;
    private final AbstractAction nextPickItemPageAction;
    private final AbstractAction toggleVoucherAction;
    private final AbstractAction confirmScanningInputAction;
    private final AbstractAction cancelScanningInputAction;
    private final AbstractAction deleteScanningInputAction;
    private final AbstractAction clearScanningInputAction;
    private final AbstractAction deleteVipInputAction;
    private final AbstractAction clearVipInputAction;
    private final AbstractAction readVipInputAction;
    private final AbstractAction deleteItemInputAction;
    private final AbstractAction clearItemInputAction;
    private final AbstractAction clearFunctionInputAction;
    private final AbstractAction changeQuantityAction;
    private final AbstractAction changePriceAction;
    private final AbstractAction changeDiscountAction;
    private final AbstractAction deleteItemAction;
    private final AbstractAction holdAction;
    private final AbstractAction openDrawerAction;
    private final AbstractAction reprintAction;
    private final AbstractAction dayCloseAction;
    private final AbstractAction executeDayCloseAction;
    private final AbstractAction recoverHeldAction;
    private final AbstractAction reprintDocumentAction;
    private final AbstractAction confirmFunctionAction;
    private final AbstractAction cancelFunctionAction;
    private final AbstractAction dismissMessageAction;
    private final AbstractAction addBagAction;
    private final AbstractAction noBagAction;
    private final AbstractAction extendTimeAction;
    private final AbstractAction restartOperationAction;
    private final AbstractAction backToWelcomeAction;
    private final AbstractAction pospayBackToPaymentCardAction;
    private final AbstractAction prepaidBackToPaymentCardAction;
    private final AbstractAction executePayWithPrepaidAction;
    
    /**
     * Each table model is paired with its own selection model and both are final. A table must
     * keep this same pair for its whole life, or selection indexes stop matching rows.
     */
    private final AbstractTableModel itemTableModel;
    private final ListSelectionModel itemSelectionModel;
    private final AbstractTableModel holdmasTableModel;
    private final ListSelectionModel holdmasSelectionModel;
    private final AbstractTableModel holdlineTableModel;
    private final ListSelectionModel holdlineSelectionModel;
    private final AbstractTableModel amountTableModel;
    private final ListSelectionModel amountSelectionModel;
    private final AbstractTableModel pospayTableModel;
    private final ListSelectionModel pospaySelectionModel;
    /**
     * These threads are final, so they are created once per view and cannot be replaced. A
     * finished thread cannot be started again, so any restart logic has to live inside the
     * thread's own loop.
     */
    private final Thread timerThread;
    private final Thread vipReadThread;
    /**
     * This is stamped with wall-clock milliseconds when the view is built, so the first idle
     * measurement counts from construction rather than from zero. Because it uses
     * currentTimeMillis, a change to the system clock can make elapsed time jump or go negative.
     */
    private long _lastActionPerformedTime = System.currentTimeMillis();
    /**
     * This is a separate timestamp for card-reading activity, so it is tracked apart from general
     * user activity. It starts at construction time for the same reason as the field above.
     */
    private long _lastReadVipActionPerformedTime = System.currentTimeMillis();
    /**
     * This starts false, so a new view is never in payment until code sets the flag. It is a plain
     * field with no volatile or lock, so a change made on one thread may not be seen promptly by
     * another.
     */
    private boolean _inPayment = false;
    /**
     * This is null until set. Null is the only value here that means no privilege user is held, so
     * readers must check for null before using it.
     */
    private String _privilegeUserId = null;

    /**
     * These formats are not final and have no initial value, so they stay null until assigned.
     * Formatting with them before then throws a NullPointerException.
     */
    private Format _amountFormat;
    private Format _quantityFormat;
    private Format _timestampFormat;
    /**
     * These icons start as null, so a label given one before it is loaded shows no image.
     */
    private ImageIcon _alipayIcon;
    private ImageIcon _wechatpayIcon;
    private ImageIcon _unionpayIcon;
    private ImageIcon _qrIcon;
    /**
     * This is null whenever no pay method has been chosen, so code reading it must handle null.
     */
    private PosPayMethod _currentPayMethod;
    /**
     * This amount starts as null, not zero. Arithmetic on it needs a null check or an explicit
     * default of BigDecimal.ZERO.
     */
    private BigDecimal _partialPaymentAmount;
    /**
     * This deposit also starts as null, not zero, and has the same null rule as the partial
     * payment amount above.
     */
    private BigDecimal _prePaidCardDeposit;

    /**
     * These three flags all start false and have no volatile or lock. If more than one thread
     * reads or writes them, updates can be missed or seen late.
     */
    private boolean _inStartVipUi = false;
    private boolean _inStartVipReading = false;
    private boolean _inCountdownPay = false;

    /**
     * These widget fields are not final and are never given a value here. Touching any of them
     * before they are created throws a NullPointerException.
     */
    private javax.swing.JPanel actionButtonPanel;
    private javax.swing.JPanel actionCardPanel;
    private javax.swing.JButton addBagButton;
    private javax.swing.JPanel advancedWelcomePanel;
    private javax.swing.JScrollPane amountScrollPane;
    private javax.swing.JTable amountTable;
    /**
     * Keypad buttons come in groups, one group per input area: collection, function, item,
     * scanning and VIP. Item and VIP have no point button, and only collection and scanning have a
     * double-zero button. Adding a key to one area does not add it to the others.
     */
    private javax.swing.JButton appendCollectionInput00Button;
    private javax.swing.JButton appendCollectionInput0Button;
    private javax.swing.JButton appendCollectionInput1Button;
    private javax.swing.JButton appendCollectionInput2Button;
    private javax.swing.JButton appendCollectionInput3Button;
    private javax.swing.JButton appendCollectionInput4Button;
    private javax.swing.JButton appendCollectionInput5Button;
    private javax.swing.JButton appendCollectionInput6Button;
    private javax.swing.JButton appendCollectionInput7Button;
    private javax.swing.JButton appendCollectionInput8Button;
    private javax.swing.JButton appendCollectionInput9Button;
    private javax.swing.JButton appendCollectionInputPointButton;
    private javax.swing.JButton appendFunctionInput0Button;
    private javax.swing.JButton appendFunctionInput1Button;
    private javax.swing.JButton appendFunctionInput2Button;
    private javax.swing.JButton appendFunctionInput3Button;
    private javax.swing.JButton appendFunctionInput4Button;
    private javax.swing.JButton appendFunctionInput5Button;
    private javax.swing.JButton appendFunctionInput6Button;
    private javax.swing.JButton appendFunctionInput7Button;
    private javax.swing.JButton appendFunctionInput8Button;
    private javax.swing.JButton appendFunctionInput9Button;
    private javax.swing.JButton appendFunctionInputPointButton;
    private javax.swing.JButton appendItemInput0Button;
    private javax.swing.JButton appendItemInput1Button;
    private javax.swing.JButton appendItemInput2Button;
    private javax.swing.JButton appendItemInput3Button;
    private javax.swing.JButton appendItemInput4Button;
    private javax.swing.JButton appendItemInput5Button;
    private javax.swing.JButton appendItemInput6Button;
    private javax.swing.JButton appendItemInput7Button;
    private javax.swing.JButton appendItemInput8Button;
    private javax.swing.JButton appendItemInput9Button;
    private javax.swing.JButton appendScanningInput00Button;
    private javax.swing.JButton appendScanningInput0Button;
    private javax.swing.JButton appendScanningInput1Button;
    private javax.swing.JButton appendScanningInput2Button;
    private javax.swing.JButton appendScanningInput3Button;
    private javax.swing.JButton appendScanningInput4Button;
    private javax.swing.JButton appendScanningInput5Button;
    private javax.swing.JButton appendScanningInput6Button;
    private javax.swing.JButton appendScanningInput7Button;
    private javax.swing.JButton appendScanningInput8Button;
    private javax.swing.JButton appendScanningInput9Button;
    private javax.swing.JButton appendScanningInputPointButton;
    private javax.swing.JButton appendVipInput0Button;
    private javax.swing.JButton appendVipInput1Button;
    private javax.swing.JButton appendVipInput2Button;
    private javax.swing.JButton appendVipInput3Button;
    private javax.swing.JButton appendVipInput4Button;
    private javax.swing.JButton appendVipInput5Button;
    private javax.swing.JButton appendVipInput6Button;
    private javax.swing.JButton appendVipInput7Button;
    private javax.swing.JButton appendVipInput8Button;
    private javax.swing.JButton appendVipInput9Button;
    private javax.swing.JButton backToFunctionCardFromDayCloseCardButton;
    private javax.swing.JButton backToFunctionCardFromHoldCardButton;
    private javax.swing.JButton backToFunctionCardFromReprintCardButton;
    private javax.swing.JButton backToMainCardFromFunctionCardButton;
    private javax.swing.JButton backToMainCardFromNumberCardButton;
    private javax.swing.JButton backToMainCardFromPickMasCardButton;
    private javax.swing.JButton backToPaymentCardFromPospayCardButton;
    private javax.swing.JButton backToPaymentCardFromPrepaidCardButton;
    private javax.swing.JButton backToPaymentCardFromProcessingCardButton;
    private javax.swing.JButton backToPaymentCardFromScanningCardButton;
    private javax.swing.JButton backToPickMasCardFromPickItemCardButton;
    private javax.swing.JButton backToWelcomeButton;
    private javax.swing.JPanel bagPanel;
    private javax.swing.JLabel bagTextBottomWhiteSpace;
    private javax.swing.JLabel bagTextLabel;
    private javax.swing.JPanel bagTextLabelPanel;
    private javax.swing.JLabel bagTextLeftWhiteSpace;
    private javax.swing.JPanel bagTextPanel;
    private javax.swing.JLabel bagTextRightWhiteSpace;
    private javax.swing.JLabel bagTextTopWhiteSpace;
    private javax.swing.JPanel billPanel;
    private javax.swing.JLabel billPanelPlaceHolder;
    private javax.swing.JButton cancelAssigningVipButton;
    private javax.swing.JButton cancelCollectionButton;
    private javax.swing.JButton cancelFunctionButton;
    private javax.swing.JButton cancelOperationButton;
    private javax.swing.JButton cancelPaymentButton;
    private javax.swing.JButton cancelScanningInputButton;
    private javax.swing.JButton cancelVip2SetupButton;
    private javax.swing.JButton cancelVipSetupButton;
    private javax.swing.JButton cancelVoucherButton;
    private javax.swing.JButton changeDiscountButton;
    private javax.swing.JButton changePriceButton;
    private javax.swing.JButton changeQuantityButton;
    private javax.swing.JButton clearCollectionInputButton;
    private javax.swing.JButton clearFunctionInputButton;
    private javax.swing.JButton clearItemInputButton;
    private javax.swing.JButton clearScanningInputButton;
    private javax.swing.JButton clearVipInputButton;
    private javax.swing.JButton collectFiftyButton;
    private javax.swing.JButton collectFiveButton;
    private javax.swing.JButton collectHalfButton;
    private javax.swing.JButton collectHundredButton;
    private javax.swing.JButton collectOneButton;
    private javax.swing.JButton collectTenButton;
    private javax.swing.JButton collectTenthButton;
    private javax.swing.JButton collectTwentyButton;
    private javax.swing.JPanel collectionCardPanel;
    private javax.swing.JLabel collectionChangeLabel;
    private javax.swing.JPanel collectionChangePanel;
    private javax.swing.JLabel collectionChangeValueLabel;
    private javax.swing.JPanel collectionInputPanel;
    private javax.swing.JPanel collectionNumberPanel;
    private javax.swing.JPanel collectionPanel;
    private javax.swing.JLabel collectionRemainingLabel;
    private javax.swing.JPanel collectionRemainingPanel;
    private javax.swing.JLabel collectionRemainingValueLabel;
    private javax.swing.JLabel collectionTabTitleLabel;
    private javax.swing.JLabel collectionTotalLabel;
    private javax.swing.JPanel collectionTotalPanel;
    private javax.swing.JLabel collectionTotalReceivableLabel;
    private javax.swing.JLabel collectionTotalReceivableValueLabel;
    private javax.swing.JLabel collectionTotalValueLabel;
    private javax.swing.JButton confirmCollectionInputButton;
    private javax.swing.JButton confirmFunctionButton;
    private javax.swing.JButton confirmItemInputButton;
    private javax.swing.JButton confirmScanningInputButton;
    private javax.swing.JButton confirmVipInputButton;
    private javax.swing.JPanel confirmationPanel;
    private javax.swing.JLabel confirmationTextBottomWhiteSpace;
    private javax.swing.JLabel confirmationTextLabel;
    private javax.swing.JPanel confirmationTextLabelPanel;
    private javax.swing.JLabel confirmationTextLeftWhiteSpace;
    private javax.swing.JPanel confirmationTextPanel;
    private javax.swing.JLabel confirmationTextRightWhiteSpace;
    private javax.swing.JLabel confirmationTextTopWhiteSpace;
    private javax.swing.JButton continuePaymentButton;
    private javax.swing.JLabel countdownMessageLabel;
    private javax.swing.JPanel countdownOptCardPanel;
    private javax.swing.JPanel countdownPanel;
    private javax.swing.JPanel countdownPay2JPanel;
    private javax.swing.JPanel countdownPay3JPanel;
    private javax.swing.JPanel countdownPayCardPanel;
    /**
     * This is the only custom panel type in the widget list, so it cannot be handled as a plain
     * JPanel by code that expects one.
     */
    private ImagePanel countdownPayCardPanel2;
    private javax.swing.JLabel countdownPayMessage1Label;
    private javax.swing.JLabel countdownPayMessage22Label;
    private javax.swing.JLabel countdownPayMessage2Label;
    private javax.swing.JLabel countdownPayMessage32Label;
    private javax.swing.JLabel countdownPayMessage3Label;
    private javax.swing.JLabel countdownPayMessage4Label;
    private javax.swing.JLabel countdownPayMessageLabel;
    private javax.swing.JButton dayCloseButton;
    private javax.swing.JPanel dayClosePanel;
    private javax.swing.JLabel dayClosePanelPlaceHolder;
    private javax.swing.JLabel dayCloseSumLabel;
    private javax.swing.JPanel dayCloseSumPanel;
    private javax.swing.JLabel dayCloseTabTitleLabel;
    private javax.swing.JButton deleteButton;
    private javax.swing.JButton deleteCollectionInputButton;
    private javax.swing.JButton deleteItemInputButton;
    private javax.swing.JButton deleteScanningInputButton;
    private javax.swing.JButton deleteVipInputButton;
    private javax.swing.JButton dismissMessageButton;
    private javax.swing.JButton doneCollectionButton;
    private javax.swing.JButton executeDayCloseButton;
    private javax.swing.JButton executePayWithPrepaidButton;
    private javax.swing.JButton extendTimeButton;
    /**
     * Fillers are numbered with a gap, with no filler3. Code that loops over the names must not
     * assume the numbers run on without a break.
     */
    private javax.swing.Box.Filler filler1;
    private javax.swing.Box.Filler filler2;
    private javax.swing.Box.Filler filler4;
    private javax.swing.Box.Filler filler5;
    private javax.swing.Box.Filler filler6;
    private javax.swing.Box.Filler filler7;
    private javax.swing.Box.Filler filler8;
    private javax.swing.Box.Filler filler9;
    private javax.swing.JPanel functionButtonPanel;
    private javax.swing.JTextField functionInputTextField;
    private javax.swing.JPanel functionPanel;
    private javax.swing.JLabel functionTabTitleLabel;
    private javax.swing.JButton holdButton;
    private javax.swing.JPanel holdPanel;
    private javax.swing.JLabel holdTabTitleLabel;
    private javax.swing.JScrollPane holdmasAsReprintScrollPane;
    private javax.swing.JTable holdmasAsReprintTable;
    private javax.swing.JScrollPane holdmasScrollPane;
    private javax.swing.JTable holdmasTable;
    private javax.swing.JPanel innerCountdownPanel;
    private javax.swing.JPanel innerCountdownPanel2;
    private javax.swing.JPanel innerCountdownPay2Panel;
    private javax.swing.JPanel innerCountdownPayPanel;
    private javax.swing.JPanel innerVip2SetupPanel;
    private javax.swing.JPanel innerVip2SetupPanel4;
    private javax.swing.JPanel innerVip2UpperSetupPanel;
    private javax.swing.JPanel innerVipSetupPanel;
    private javax.swing.JPanel innerVipSetupPanel2;
    private javax.swing.JPanel innerVipSetupPanel3;
    private javax.swing.JPanel itemCardPanel;
    private javax.swing.JLabel itemInfoLabel;
    private javax.swing.JPanel itemInfoPanel;
    private javax.swing.JTextField itemInputTextField;
    private javax.swing.JScrollPane itemScrollPane;
    private javax.swing.JTable itemTable;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLabel mainInfoIconLabel;
    private javax.swing.JPanel mainInfoPanel;
    private javax.swing.JLabel mainNumberPanelPlaceHolderLabel1;
    private javax.swing.JLabel mainNumberPanelPlaceHolderLabel2;
    private javax.swing.JLabel mainNumberPanelPlaceHolderLabel3;
    private javax.swing.JLabel mainNumberPanelPlaceHolderLabel4;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JButton makePaymentButton;
    private javax.swing.JPanel messagePanel;
    private javax.swing.JLabel messageTextBottomWhiteSpace1;
    private javax.swing.JLabel messageTextLabel;
    private javax.swing.JPanel messageTextLabelPanel;
    private javax.swing.JLabel messageTextLeftWhiteSpace1;
    private javax.swing.JPanel messageTextPanel;
    private javax.swing.JLabel messageTextRightWhiteSpace1;
    private javax.swing.JLabel messageTextTopWhiteSpace1;
    private javax.swing.JButton nextPickItemPageButton;
    private javax.swing.JButton nextPickMasPageButton;
    private javax.swing.JButton noBagButton;
    private javax.swing.JPanel normalWelcomePanel;
    private javax.swing.JPanel numberButtonPanel;
    private javax.swing.JLabel numberMessageLabel;
    private javax.swing.JPanel numberMessagePanel;
    private javax.swing.JPanel numberPanel;
    private javax.swing.JLabel numberTabTitleLabel;
    private javax.swing.JButton openDrawerButton;
    private javax.swing.JPanel operationPanel;
    private javax.swing.JPanel paymentMethodPanel;
    private javax.swing.JPanel paymentPanel;
    private javax.swing.JLabel paymentTabTitleLabel;
    private javax.swing.JPanel paymentTotalPanel;
    private javax.swing.JLabel paymentTotalReceivableLabel;
    private javax.swing.JLabel paymentTotalReceivableValueLabel;
    private javax.swing.JPanel pickItemButtonPanel;
    private javax.swing.JLabel pickItemMessageLabel;
    private javax.swing.JPanel pickItemMessagePanel;
    private javax.swing.JPanel pickItemPanel;
    private javax.swing.JLabel pickItemPanelPlaceHolder;
    private javax.swing.JLabel pickItemTabTitleLabel;
    private javax.swing.JPanel pickMasButtonPanel;
    private javax.swing.JLabel pickMasMessageLabel;
    private javax.swing.JPanel pickMasMessagePanel;
    private javax.swing.JPanel pickMasPanel;
    private javax.swing.JLabel pickMasPanelPlaceHolder;
    private javax.swing.JLabel pickMasTabTitleLabel;
    private javax.swing.JLabel placeHolderLabel3;
    private javax.swing.JLabel placeHolderLabel4;
    private javax.swing.JLabel placeHolderLabel5;
    private javax.swing.JLabel placeHolderLabel6;
    private javax.swing.JLabel placeHolderLabel7;
    private javax.swing.JLabel placeHolderLabel8;
    private javax.swing.JPanel pospayPanel;
    private javax.swing.JLabel pospayPanelPlaceHolder;
    private javax.swing.JScrollPane pospayScrollPane;
    private javax.swing.JLabel pospaySumLabel;
    private javax.swing.JPanel pospaySumPanel;
    private javax.swing.JLabel pospayTabTitleLabel;
    private javax.swing.JTable pospayTable;
    private javax.swing.JLabel prepaidCardNoLabel;
    private javax.swing.JPanel prepaidCardNoPanel;
    private javax.swing.JLabel prepaidCardNoValueLabel;
    private javax.swing.JPanel prepaidCardPanel;
    private javax.swing.JLabel prepaidDepositLabel;
    private javax.swing.JPanel prepaidDepositPanel;
    private javax.swing.JLabel prepaidDepositValueLabel;
    private javax.swing.JLabel prepaidMessageLabel;
    private javax.swing.JPanel prepaidMessagePanel;
    private javax.swing.JPanel prepaidPanel;
    private javax.swing.JLabel prepaidPayMoneyLabel;
    private javax.swing.JPanel prepaidPayMoneyPanel;
    private javax.swing.JTextField prepaidPayMoneyTextField;
    private javax.swing.JLabel prepaidTabTitleLabel;
    private javax.swing.JLabel prepaidTotalBalanceLabel;
    private javax.swing.JPanel prepaidTotalBalancePanel;
    private javax.swing.JLabel prepaidTotalBalanceValueLabel;
    private javax.swing.JLabel prepaidTotalReceivableLabel;
    private javax.swing.JPanel prepaidTotalReceivablePanel;
    private javax.swing.JLabel prepaidTotalReceivableValueLabel;
    private javax.swing.JButton previousPickItemPageButton;
    private javax.swing.JButton previousPickMasPageButton;
    private javax.swing.JLabel processingBrandingLabel;
    private javax.swing.JLabel processingMessageLabel;
    private javax.swing.JPanel processingMessagePanel;
    private javax.swing.JPanel processingPanel;
    private javax.swing.JProgressBar processingProgressBar;
    private javax.swing.JLabel processingTabTitleLabel;
    private javax.swing.JPanel processingTotalPanel;
    private javax.swing.JLabel processingTotalReceivableLabel;
    private javax.swing.JLabel processingTotalReceivableValueLabel;
    private javax.swing.JButton readVipInputButton;
    private javax.swing.JButton recoverHeldButton;
    private javax.swing.JButton reprintButton;
    private javax.swing.JButton reprintDocumentButton;
    private javax.swing.JPanel reprintPanel;
    private javax.swing.JLabel reprintTabTitleLabel;
    private javax.swing.JButton resetCollectionButton;
    private javax.swing.JButton restartOperationButton;
    private javax.swing.JLabel reviewMessageLabel;
    private javax.swing.JPanel reviewMessagePanel;
    private javax.swing.JPanel reviewPanel;
    private javax.swing.JScrollPane reviewScrollPane;
    private javax.swing.JTable reviewTable;
    private javax.swing.JPanel runningPanel;
    private javax.swing.JLabel scanningBrandingLabel;
    private javax.swing.JPanel scanningCardPanel;
    private javax.swing.JPanel scanningInputPanel;
    private javax.swing.JTextField scanningInputTextField;
    private javax.swing.JLabel scanningMessageLabel;
    private javax.swing.JPanel scanningMessagePanel;
    /**
     * This toggle button holds its own on or off state, unlike the plain buttons. Code that shows
     * or hides the scanning keypad should read the button's state rather than keep a second copy
     * of it.
     */
    private javax.swing.JToggleButton scanningNumberPadToggleButton;
    private javax.swing.JLabel scanningNumberPadToggleButtonAnchor;
    private javax.swing.JPanel scanningNumberPanel;
    private javax.swing.JPanel scanningPanel;
    /**
     * Password fields return their text as a char array, not a String. Callers must convert it
     * themselves, and can clear the array once they are done.
     */
    private javax.swing.JPasswordField scanningPasswordField;
    private javax.swing.JPanel scanningPasswordPanel;
    private javax.swing.JLabel scanningRemainingLabel;
    private javax.swing.JPanel scanningRemainingPanel;
    private javax.swing.JLabel scanningRemainingValueLabel;
    private javax.swing.JLabel scanningTabTitleLabel;
    private javax.swing.JLabel scanningTextBrandingLabel;
    private javax.swing.JTextField scanningTextInputTextField;
    private javax.swing.JLabel scanningTextMessageLabel;
    private javax.swing.JPanel scanningTextMessagePanel;
    private javax.swing.JPanel scanningTextPanel;
    private javax.swing.JLabel scanningTotalLabel;
    private javax.swing.JPanel scanningTotalPanel;
    private javax.swing.JLabel scanningTotalReceivableLabel;
    private javax.swing.JPanel scanningTotalReceivablePanel;
    private javax.swing.JLabel scanningTotalReceivableValueLabel;
    private javax.swing.JLabel scanningTotalValueLabel;
    private javax.swing.JButton startOperationButton;
    private javax.swing.JButton startOperationWithVipButton;
    private javax.swing.JButton startOperationWithoutVipButton;
    private javax.swing.JPanel summaryContentPanel;
    private javax.swing.JPanel summaryPanel;
    private javax.swing.JButton toBagCardButton;
    private javax.swing.JButton toFunctionCardButton;
    private javax.swing.JButton toNumberCardButton;
    private javax.swing.JButton toPickMasCardButton;
    private javax.swing.JButton toVipCardButton;
    private javax.swing.JLabel totalReceivableLabel;
    private javax.swing.JLabel totalReceivableValueLabel;
    private javax.swing.JLabel totalStkQtyLabel;
    private javax.swing.JLabel totalStkQtyValueLabel;
    private javax.swing.JButton undoCollectionButton;
    private javax.swing.JLabel vip2CountdownJlabel;
    /**
     * This is a second VIP password field, separate from vipInputPasswordField, so text typed into
     * one never appears in the other.
     */
    private javax.swing.JPasswordField vip2InputPasswordField;
    private javax.swing.JSeparator vip2SetupImageSeparator;
    private javax.swing.JLabel vip2SetupLeftImageLabel;
    private javax.swing.JLabel vip2SetupMessageLabel;
    private javax.swing.JLabel vip2SetupMessageLabel1;
    private javax.swing.JLabel vip2SetupMessageLabel2;
    private javax.swing.JLabel vip2SetupRightImageLabel;
    private javax.swing.JPanel vipButtonPanel;
    private javax.swing.JLabel vipButtonPanelPlaceHolderLabel;
    private javax.swing.JLabel vipInfoLabel;
    private javax.swing.JPanel vipInfoPanel;
    private javax.swing.JPasswordField vipInputPasswordField;
    private javax.swing.JTextField vipInputTextField;
    private javax.swing.JLabel vipMessageLabel;
    private javax.swing.JPanel vipMessagePanel;
    private javax.swing.JPanel vipPanel;
    private javax.swing.JLabel vipSetupLeftImageLabel;
    private javax.swing.JLabel vipSetupMessageLabel;
    private javax.swing.JPanel vipSetupPanel;
    private javax.swing.JLabel vipSetupUpperRightImageLabel;
    private javax.swing.JLabel vipTabTitleLabel;
    private javax.swing.JPanel vipcardSetupPanel;
    private javax.swing.JPanel voucherButtonPanel;
    private javax.swing.JPanel voucherPanel;
    private javax.swing.JLabel voucherTabTitleLabel;
    private javax.swing.JPanel voucherTotalPanel;
    private javax.swing.JLabel voucherTotalReceivableLabel;
    private javax.swing.JLabel voucherTotalReceivableValueLabel;
    private javax.swing.JLabel welcomeBrandingLabel;
    private javax.swing.JPanel welcomeCardPanel;
    private javax.swing.JLabel welcomeLeftImageLabel;
    private javax.swing.JLabel welcomeTopImageLabel;
}
