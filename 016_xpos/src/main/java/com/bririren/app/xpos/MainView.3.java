package com.bririren.app.xpos;

import com.bririren.app.xpos.utl.StatusListener;
import com.bririren.framework.View;
import java.awt.Color;
import java.awt.Component;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Main point-of-sale window. It also listens for status updates, and it owns a second view whose
 * summary, item table and member info are styled to match this one.
 */
public class MainView extends View implements StatusListener {

    private JButton addBagButton;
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
    private JLabel bagTextLabel;
    private JPanel bagTextLabelPanel;
    private JButton cancelFunctionButton;
    private JButton cancelScanningInputButton;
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
    private JLabel collectionChangeLabel;
    private JPanel collectionChangePanel;
    private JLabel collectionChangeValueLabel;
    private JPanel collectionInputPanel;
    private JLabel collectionRemainingLabel;
    private JPanel collectionRemainingPanel;
    private JLabel collectionRemainingValueLabel;
    private JLabel collectionTotalLabel;
    private JPanel collectionTotalPanel;
    private JLabel collectionTotalReceivableLabel;
    private JLabel collectionTotalReceivableValueLabel;
    private JLabel collectionTotalValueLabel;
    private JButton confirmCollectionInputButton;
    private JButton confirmFunctionButton;
    private JButton confirmItemInputButton;
    private JButton confirmScanningInputButton;
    private JButton confirmVipInputButton;
    private JLabel confirmationTextLabel;
    private JPanel confirmationTextLabelPanel;
    private JButton dayCloseButton;
    private JLabel dayCloseSumLabel;
    private JPanel dayCloseSumPanel;
    private JButton deleteButton;
    private JButton deleteCollectionInputButton;

    /**
     * The palette fields are static but not final, so reassigning one changes the colours for
     * every later applyColors call, in every instance. This green is also used as the text colour
     * of the cash buttons, the confirm and add-bag buttons, and the remaining-amount panels.
     * Changing it recolours all of those, not only table selections.
     */
    private static Color TABLE_SELECTION_BG = new Color(0x17, 0x92, 0x1F);
    private static Color TABLE_SELECTION_FG = Color.WHITE;
    /**
     * Light grey marks informational areas. These are message panels, info panels and the borders
     * around scroll panes.
     */
    private static Color INFO_BG = Color.LIGHT_GRAY;
    private static Color INFO_FG = Color.WHITE;
    /**
     * Blue marks the total and receivable summary bars, here and in the second view.
     */
    private static Color SUMMARY_BG = new Color(0x00, 0x66, 0xCC);
    private static Color SUMMARY_FG = Color.WHITE;
    /**
     * Every numeric keypad key uses this grey background with white text, including the clear key
     * of the function keypad.
     */
    private static Color NUMBER_BG = Color.GRAY;
    private static Color NUMBER_FG = Color.WHITE;
    /**
     * Red is used for the payment method buttons and for the negative choices, cancel and no-bag.
     */
    private static Color PAYMENT_COLOR = new Color(0xDF, 0x40, 0x40);
    /**
     * Purple is used for function keys, for the input fields that take typed values, and for the
     * selection in the held-document and review tables.
     */
    private static Color FUNCTION_COLOR = new Color(0x87, 0x2E, 0xAC);

    /**
     * Built when this view is constructed, so it exists before applyColors touches its fields. The
     * second view's labels and panels are styled from here and not by the second view itself.
     */
    private final SecondView secondView = new SecondView();

    /**
     * Applies the fixed colour scheme to every styled component, in this view and in the second
     * view. All referenced components must already exist when this runs, or the first missing one
     * throws a NullPointerException. Components created after the call keep their default look
     * until this runs again.
     */
    private void applyColors() {

        // The selection colours are the reverse of the field colours: white background with green
        // text. This keeps selected text readable on the green field. The same inversion is used
        // for the other styled text fields.
        itemInputTextField.setBackground(TABLE_SELECTION_BG);
        itemInputTextField.setForeground(TABLE_SELECTION_FG);
        itemInputTextField.setCaretColor(TABLE_SELECTION_FG);
        itemInputTextField.setSelectionColor(TABLE_SELECTION_FG);
        itemInputTextField.setSelectedTextColor(TABLE_SELECTION_BG);
        // A five-pixel line border in the field's own background colour acts as padding, because
        // it blends with the fill. The same pattern recurs for the panels and fields below.
        itemInputTextField.setBorder(BorderFactory.createLineBorder(TABLE_SELECTION_BG, 5));

        // The item table's selection green matches the item input field, so the active row and the
        // entry field read as one block.
        itemTable.setSelectionBackground(TABLE_SELECTION_BG);
        itemTable.setSelectionForeground(TABLE_SELECTION_FG);
        itemTable.setGridColor(Color.LIGHT_GRAY);

        itemScrollPane.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));
        itemInfoLabel.setForeground(INFO_FG);
        // Opaque must be true for the background to be painted. Without it, a non-opaque panel
        // lets its parent show through and the INFO_BG fill is not visible.
        itemInfoPanel.setOpaque(true);
        itemInfoPanel.setBackground(INFO_BG);
        itemInfoPanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        vipInfoLabel.setForeground(INFO_FG);
        vipInfoPanel.setOpaque(true);
        vipInfoPanel.setBackground(INFO_BG);
        vipInfoPanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        totalReceivableLabel.setForeground(SUMMARY_FG);
        totalReceivableValueLabel.setForeground(SUMMARY_FG);
        totalStkQtyLabel.setForeground(SUMMARY_FG);
        totalStkQtyValueLabel.setForeground(SUMMARY_FG);
        summaryPanel.setOpaque(true);
        summaryPanel.setBackground(SUMMARY_BG);
        summaryPanel.setBorder(BorderFactory.createLineBorder(SUMMARY_BG, 5));

        voucherTotalReceivableLabel.setForeground(SUMMARY_FG);
        voucherTotalReceivableValueLabel.setForeground(SUMMARY_FG);
        voucherTotalPanel.setOpaque(true);
        voucherTotalPanel.setBackground(SUMMARY_BG);
        voucherTotalPanel.setBorder(BorderFactory.createLineBorder(SUMMARY_BG, 5));

        paymentTotalReceivableLabel.setForeground(SUMMARY_FG);
        paymentTotalReceivableValueLabel.setForeground(SUMMARY_FG);
        paymentTotalPanel.setOpaque(true);
        paymentTotalPanel.setBackground(SUMMARY_BG);
        paymentTotalPanel.setBorder(BorderFactory.createLineBorder(SUMMARY_BG, 5));

        collectionTotalReceivableLabel.setForeground(SUMMARY_FG);
        collectionTotalReceivableValueLabel.setForeground(SUMMARY_FG);
        collectionTotalPanel.setOpaque(true);
        collectionTotalPanel.setBackground(SUMMARY_BG);
        collectionTotalPanel.setBorder(BorderFactory.createLineBorder(SUMMARY_BG, 5));

        // The collection total panel uses the function purple, while its labels use the summary
        // white. This marks the amount being keyed in, as opposed to the blue receivable bar above
        // it.
        collectionTotalLabel.setForeground(SUMMARY_FG);
        collectionTotalValueLabel.setForeground(SUMMARY_FG);
        collectionInputPanel.setOpaque(true);
        collectionInputPanel.setBackground(FUNCTION_COLOR);
        collectionInputPanel.setBorder(BorderFactory.createLineBorder(FUNCTION_COLOR, 5));

        // Remaining and change use different backgrounds so they can be told apart: green while an
        // amount is still owed, grey for change.
        collectionRemainingLabel.setForeground(SUMMARY_FG);
        collectionRemainingValueLabel.setForeground(SUMMARY_FG);
        collectionRemainingPanel.setOpaque(true);
        collectionRemainingPanel.setBackground(TABLE_SELECTION_BG);
        collectionRemainingPanel.setBorder(BorderFactory.createLineBorder(TABLE_SELECTION_BG, 5));

        collectionChangeLabel.setForeground(SUMMARY_FG);
        collectionChangeValueLabel.setForeground(SUMMARY_FG);
        collectionChangePanel.setOpaque(true);
        collectionChangePanel.setBackground(INFO_BG);
        collectionChangePanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        // Cash denomination buttons get green text and the reset, undo and done buttons get purple
        // text. This separates the amounts added from the actions on the collection.
        collectHundredButton.setForeground(TABLE_SELECTION_BG);
        collectFiftyButton.setForeground(TABLE_SELECTION_BG);
        collectTwentyButton.setForeground(TABLE_SELECTION_BG);
        collectTenButton.setForeground(TABLE_SELECTION_BG);
        collectFiveButton.setForeground(TABLE_SELECTION_BG);
        collectOneButton.setForeground(TABLE_SELECTION_BG);
        collectHalfButton.setForeground(TABLE_SELECTION_BG);
        collectTenthButton.setForeground(TABLE_SELECTION_BG);
        resetCollectionButton.setForeground(FUNCTION_COLOR);
        undoCollectionButton.setForeground(FUNCTION_COLOR);
        doneCollectionButton.setForeground(FUNCTION_COLOR);

        // Backgrounds and foregrounds are set in separate passes. Adding a new keypad key means
        // adding it to both lists, or it keeps one default colour.
        appendCollectionInput00Button.setBackground(NUMBER_BG);
        appendCollectionInput0Button.setBackground(NUMBER_BG);
        appendCollectionInput1Button.setBackground(NUMBER_BG);
        appendCollectionInput2Button.setBackground(NUMBER_BG);
        appendCollectionInput3Button.setBackground(NUMBER_BG);
        appendCollectionInput4Button.setBackground(NUMBER_BG);
        appendCollectionInput5Button.setBackground(NUMBER_BG);
        appendCollectionInput6Button.setBackground(NUMBER_BG);
        appendCollectionInput7Button.setBackground(NUMBER_BG);
        appendCollectionInput8Button.setBackground(NUMBER_BG);
        appendCollectionInput9Button.setBackground(NUMBER_BG);
        appendCollectionInputPointButton.setBackground(NUMBER_BG);

        appendCollectionInput00Button.setForeground(NUMBER_FG);
        appendCollectionInput0Button.setForeground(NUMBER_FG);
        appendCollectionInput1Button.setForeground(NUMBER_FG);
        appendCollectionInput2Button.setForeground(NUMBER_FG);
        appendCollectionInput3Button.setForeground(NUMBER_FG);
        appendCollectionInput4Button.setForeground(NUMBER_FG);
        appendCollectionInput5Button.setForeground(NUMBER_FG);
        appendCollectionInput6Button.setForeground(NUMBER_FG);
        appendCollectionInput7Button.setForeground(NUMBER_FG);
        appendCollectionInput8Button.setForeground(NUMBER_FG);
        appendCollectionInput9Button.setForeground(NUMBER_FG);
        appendCollectionInputPointButton.setForeground(NUMBER_FG);

        confirmCollectionInputButton.setForeground(FUNCTION_COLOR);
        deleteCollectionInputButton.setForeground(FUNCTION_COLOR);
        clearCollectionInputButton.setForeground(FUNCTION_COLOR);

        scanningTotalReceivableLabel.setForeground(SUMMARY_FG);
        scanningTotalReceivableValueLabel.setForeground(SUMMARY_FG);
        scanningTotalReceivablePanel.setOpaque(true);
        scanningTotalReceivablePanel.setBackground(SUMMARY_BG);
        scanningTotalReceivablePanel.setBorder(BorderFactory.createLineBorder(SUMMARY_BG, 5));

        scanningTotalLabel.setForeground(SUMMARY_FG);
        scanningTotalValueLabel.setForeground(SUMMARY_FG);
        scanningTotalPanel.setOpaque(true);
        scanningTotalPanel.setBackground(FUNCTION_COLOR);
        scanningTotalPanel.setBorder(BorderFactory.createLineBorder(FUNCTION_COLOR, 5));

        scanningRemainingLabel.setForeground(SUMMARY_FG);
        scanningRemainingValueLabel.setForeground(SUMMARY_FG);
        scanningRemainingPanel.setOpaque(true);
        scanningRemainingPanel.setBackground(TABLE_SELECTION_BG);
        scanningRemainingPanel.setBorder(BorderFactory.createLineBorder(TABLE_SELECTION_BG, 5));

        // The scanning password field reuses the light grey with white text and the same inverted
        // selection as the other text fields.
        scanningPasswordField.setBackground(INFO_BG);
        scanningPasswordField.setForeground(SUMMARY_FG);
        scanningPasswordField.setCaretColor(SUMMARY_FG);
        scanningPasswordField.setSelectionColor(SUMMARY_FG);
        scanningPasswordField.setSelectedTextColor(INFO_BG);
        scanningPasswordField.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        scanningMessageLabel.setForeground(INFO_FG);
        scanningMessagePanel.setOpaque(true);
        scanningMessagePanel.setBackground(INFO_BG);
        scanningMessagePanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        scanningTextInputTextField.setBackground(INFO_BG);
        scanningTextInputTextField.setForeground(SUMMARY_FG);
        scanningTextInputTextField.setCaretColor(SUMMARY_FG);
        scanningTextInputTextField.setSelectionColor(SUMMARY_FG);
        scanningTextInputTextField.setSelectedTextColor(INFO_BG);
        scanningTextInputTextField.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        scanningTextMessageLabel.setForeground(INFO_FG);
        scanningTextMessagePanel.setOpaque(true);
        scanningTextMessagePanel.setBackground(INFO_BG);
        scanningTextMessagePanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        processingTotalReceivableLabel.setForeground(SUMMARY_FG);
        processingTotalReceivableValueLabel.setForeground(SUMMARY_FG);
        processingTotalPanel.setOpaque(true);
        processingTotalPanel.setBackground(SUMMARY_BG);
        processingTotalPanel.setBorder(BorderFactory.createLineBorder(SUMMARY_BG, 5));

        // The progress bar is purple with a white foreground, which is the fill colour on most
        // look-and-feels. Its border matches its background, so the bar looks padded rather than
        // outlined.
        processingProgressBar.setBackground(FUNCTION_COLOR);
        processingProgressBar.setForeground(TABLE_SELECTION_FG);
        processingProgressBar.setBorder(BorderFactory.createLineBorder(FUNCTION_COLOR, 5));

        processingMessageLabel.setForeground(INFO_FG);
        processingMessagePanel.setOpaque(true);
        processingMessagePanel.setBackground(INFO_BG);
        processingMessagePanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        // Tables that pick a held document use purple selection, while the item table uses green.
        // This tells the operator which kind of list is active.
        holdmasTable.setSelectionBackground(FUNCTION_COLOR);
        holdmasTable.setSelectionForeground(TABLE_SELECTION_FG);
        holdmasTable.setGridColor(Color.LIGHT_GRAY);

        holdmasScrollPane.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        holdmasAsReprintTable.setSelectionBackground(FUNCTION_COLOR);
        holdmasAsReprintTable.setSelectionForeground(TABLE_SELECTION_FG);
        holdmasAsReprintTable.setGridColor(Color.LIGHT_GRAY);

        holdmasAsReprintScrollPane.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));
        dayCloseSumLabel.setForeground(INFO_FG);
        dayCloseSumPanel.setOpaque(true);
        dayCloseSumPanel.setBackground(INFO_BG);
        dayCloseSumPanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        // The amount and payment tables use orange selection, not a palette constant. Changing the
        // palette leaves these two tables unchanged.
        amountTable.setSelectionBackground(Color.ORANGE);
        amountTable.setSelectionForeground(TABLE_SELECTION_FG);
        amountTable.setGridColor(Color.LIGHT_GRAY);

        amountScrollPane.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        pospaySumLabel.setForeground(INFO_FG);
        pospaySumPanel.setOpaque(true);
        pospaySumPanel.setBackground(INFO_BG);
        pospaySumPanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        pospayTable.setSelectionBackground(Color.ORANGE);
        pospayTable.setSelectionForeground(TABLE_SELECTION_FG);
        pospayTable.setGridColor(Color.LIGHT_GRAY);

        pospayScrollPane.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        // The item keypad has no point or double-zero keys, unlike the collection and scanning
        // keypads. Only ten digit buttons are styled here.
        appendItemInput0Button.setBackground(NUMBER_BG);
        appendItemInput1Button.setBackground(NUMBER_BG);
        appendItemInput2Button.setBackground(NUMBER_BG);
        appendItemInput3Button.setBackground(NUMBER_BG);
        appendItemInput4Button.setBackground(NUMBER_BG);
        appendItemInput5Button.setBackground(NUMBER_BG);
        appendItemInput6Button.setBackground(NUMBER_BG);
        appendItemInput7Button.setBackground(NUMBER_BG);
        appendItemInput8Button.setBackground(NUMBER_BG);
        appendItemInput9Button.setBackground(NUMBER_BG);

        appendItemInput0Button.setForeground(NUMBER_FG);
        appendItemInput1Button.setForeground(NUMBER_FG);
        appendItemInput2Button.setForeground(NUMBER_FG);
        appendItemInput3Button.setForeground(NUMBER_FG);
        appendItemInput4Button.setForeground(NUMBER_FG);
        appendItemInput5Button.setForeground(NUMBER_FG);
        appendItemInput6Button.setForeground(NUMBER_FG);
        appendItemInput7Button.setForeground(NUMBER_FG);
        appendItemInput8Button.setForeground(NUMBER_FG);
        appendItemInput9Button.setForeground(NUMBER_FG);

        confirmItemInputButton.setForeground(FUNCTION_COLOR);
        deleteItemInputButton.setForeground(FUNCTION_COLOR);
        clearItemInputButton.setForeground(FUNCTION_COLOR);

        // The member input field is purple with inverted white selection, matching the item field
        // pattern but in function colour.
        vipInputTextField.setBackground(FUNCTION_COLOR);
        vipInputTextField.setForeground(TABLE_SELECTION_FG);
        vipInputTextField.setCaretColor(TABLE_SELECTION_FG);
        vipInputTextField.setSelectionColor(TABLE_SELECTION_FG);
        vipInputTextField.setSelectedTextColor(FUNCTION_COLOR);
        vipInputTextField.setBorder(BorderFactory.createLineBorder(FUNCTION_COLOR, 5));

        vipMessageLabel.setForeground(INFO_FG);
        vipMessagePanel.setOpaque(true);
        vipMessagePanel.setBackground(INFO_BG);
        vipMessagePanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        // The member keypad, like the item keypad, has digits only.
        appendVipInput0Button.setBackground(NUMBER_BG);
        appendVipInput1Button.setBackground(NUMBER_BG);
        appendVipInput2Button.setBackground(NUMBER_BG);
        appendVipInput3Button.setBackground(NUMBER_BG);
        appendVipInput4Button.setBackground(NUMBER_BG);
        appendVipInput5Button.setBackground(NUMBER_BG);
        appendVipInput6Button.setBackground(NUMBER_BG);
        appendVipInput7Button.setBackground(NUMBER_BG);
        appendVipInput8Button.setBackground(NUMBER_BG);
        appendVipInput9Button.setBackground(NUMBER_BG);

        appendVipInput0Button.setForeground(NUMBER_FG);
        appendVipInput1Button.setForeground(NUMBER_FG);
        appendVipInput2Button.setForeground(NUMBER_FG);
        appendVipInput3Button.setForeground(NUMBER_FG);
        appendVipInput4Button.setForeground(NUMBER_FG);
        appendVipInput5Button.setForeground(NUMBER_FG);
        appendVipInput6Button.setForeground(NUMBER_FG);
        appendVipInput7Button.setForeground(NUMBER_FG);
        appendVipInput8Button.setForeground(NUMBER_FG);
        appendVipInput9Button.setForeground(NUMBER_FG);

        confirmVipInputButton.setForeground(FUNCTION_COLOR);
        deleteVipInputButton.setForeground(FUNCTION_COLOR);
        clearVipInputButton.setForeground(FUNCTION_COLOR);

        numberMessageLabel.setForeground(INFO_FG);
        numberMessagePanel.setOpaque(true);
        numberMessagePanel.setBackground(INFO_BG);
        numberMessagePanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        // The scanning keypad includes point and double-zero keys, the same as the collection
        // keypad.
        appendScanningInputPointButton.setBackground(NUMBER_BG);
        appendScanningInput00Button.setBackground(NUMBER_BG);
        appendScanningInput0Button.setBackground(NUMBER_BG);
        appendScanningInput1Button.setBackground(NUMBER_BG);
        appendScanningInput2Button.setBackground(NUMBER_BG);
        appendScanningInput3Button.setBackground(NUMBER_BG);
        appendScanningInput4Button.setBackground(NUMBER_BG);
        appendScanningInput5Button.setBackground(NUMBER_BG);
        appendScanningInput6Button.setBackground(NUMBER_BG);
        appendScanningInput7Button.setBackground(NUMBER_BG);
        appendScanningInput8Button.setBackground(NUMBER_BG);
        appendScanningInput9Button.setBackground(NUMBER_BG);

        appendScanningInputPointButton.setForeground(NUMBER_FG);
        appendScanningInput00Button.setForeground(NUMBER_FG);
        appendScanningInput0Button.setForeground(NUMBER_FG);
        appendScanningInput1Button.setForeground(NUMBER_FG);
        appendScanningInput2Button.setForeground(NUMBER_FG);
        appendScanningInput3Button.setForeground(NUMBER_FG);
        appendScanningInput4Button.setForeground(NUMBER_FG);
        appendScanningInput5Button.setForeground(NUMBER_FG);
        appendScanningInput6Button.setForeground(NUMBER_FG);
        appendScanningInput7Button.setForeground(NUMBER_FG);
        appendScanningInput8Button.setForeground(NUMBER_FG);
        appendScanningInput9Button.setForeground(NUMBER_FG);

        // No caret or selection colours are set for the scanning input field. It keeps the
        // look-and-feel defaults for those, unlike the item and member fields.
        scanningInputTextField.setBackground(FUNCTION_COLOR);
        scanningInputTextField.setForeground(TABLE_SELECTION_FG);
        scanningInputTextField.setBorder(BorderFactory.createLineBorder(FUNCTION_COLOR, 5));

        scanningNumberPadToggleButton.setForeground(FUNCTION_COLOR);

        confirmScanningInputButton.setForeground(FUNCTION_COLOR);
        deleteScanningInputButton.setForeground(FUNCTION_COLOR);
        clearScanningInputButton.setForeground(FUNCTION_COLOR);
        cancelScanningInputButton.setForeground(FUNCTION_COLOR);

        reviewMessageLabel.setForeground(INFO_FG);
        reviewMessagePanel.setOpaque(true);
        reviewMessagePanel.setBackground(INFO_BG);
        reviewMessagePanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        reviewTable.setSelectionBackground(FUNCTION_COLOR);
        reviewTable.setSelectionForeground(TABLE_SELECTION_FG);
        reviewTable.setGridColor(Color.LIGHT_GRAY);

        reviewScrollPane.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        prepaidTotalReceivableLabel.setForeground(SUMMARY_FG);
        prepaidTotalReceivableValueLabel.setForeground(SUMMARY_FG);
        // The receivable bar is blue. Card number, balance and deposit are green. The pay-money
        // amount is purple because it is the editable value.
        prepaidTotalReceivablePanel.setOpaque(true);
        prepaidTotalReceivablePanel.setBackground(SUMMARY_BG);
        prepaidTotalReceivablePanel.setBorder(BorderFactory.createLineBorder(SUMMARY_BG, 5));

        prepaidCardNoLabel.setForeground(SUMMARY_FG);
        prepaidCardNoValueLabel.setForeground(SUMMARY_FG);
        prepaidCardNoPanel.setOpaque(true);
        prepaidCardNoPanel.setBackground(TABLE_SELECTION_BG);
        prepaidCardNoPanel.setBorder(BorderFactory.createLineBorder(TABLE_SELECTION_BG, 5));

        prepaidTotalBalanceLabel.setForeground(SUMMARY_FG);
        prepaidTotalBalanceValueLabel.setForeground(SUMMARY_FG);
        prepaidTotalBalancePanel.setOpaque(true);
        prepaidTotalBalancePanel.setBackground(TABLE_SELECTION_BG);
        prepaidTotalBalancePanel.setBorder(BorderFactory.createLineBorder(TABLE_SELECTION_BG, 5));

        prepaidDepositLabel.setForeground(SUMMARY_FG);
        prepaidDepositValueLabel.setForeground(SUMMARY_FG);
        prepaidDepositPanel.setOpaque(true);
        prepaidDepositPanel.setBackground(TABLE_SELECTION_BG);
        prepaidDepositPanel.setBorder(BorderFactory.createLineBorder(TABLE_SELECTION_BG, 5));

        prepaidPayMoneyLabel.setForeground(SUMMARY_FG);
        // The pay-money field gets white text on purple directly on the field. Its panel is also
        // purple, so the field and its panel look like one area.
        prepaidPayMoneyTextField.setForeground(SUMMARY_FG);
        prepaidPayMoneyTextField.setBackground(FUNCTION_COLOR);
        prepaidPayMoneyPanel.setOpaque(true);
        prepaidPayMoneyPanel.setBackground(FUNCTION_COLOR);
        prepaidPayMoneyPanel.setBorder(BorderFactory.createLineBorder(FUNCTION_COLOR, 5));


        prepaidMessageLabel.setForeground(INFO_FG);
        prepaidMessagePanel.setOpaque(true);
        prepaidMessagePanel.setBackground(INFO_BG);
        prepaidMessagePanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        // Only the direct children of paymentMethodPanel are inspected. Buttons nested inside a
        // sub-panel are not recoloured. Buttons added to the panel after this call keep their
        // default text colour.
        for (int i = 0; i < paymentMethodPanel.getComponentCount(); i++) {
            Component component = paymentMethodPanel.getComponent(i);
            // Non-button children such as labels or spacers are skipped, so the panel can hold
            // mixed components.
            if (component instanceof JButton) {
                JButton button = (JButton) component;
                button.setForeground(PAYMENT_COLOR);
            }
        }

        pickMasMessageLabel.setForeground(INFO_FG);
        pickMasMessagePanel.setOpaque(true);
        pickMasMessagePanel.setBackground(INFO_BG);
        pickMasMessagePanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        pickItemMessageLabel.setForeground(INFO_FG);
        pickItemMessagePanel.setOpaque(true);
        pickItemMessagePanel.setBackground(INFO_BG);
        pickItemMessagePanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        // All function keys on the main screen get purple text. Their backgrounds are left to the
        // look-and-feel.
        changeQuantityButton.setForeground(FUNCTION_COLOR);
        changePriceButton.setForeground(FUNCTION_COLOR);
        changeDiscountButton.setForeground(FUNCTION_COLOR);
        deleteButton.setForeground(FUNCTION_COLOR);
        holdButton.setForeground(FUNCTION_COLOR);
        openDrawerButton.setForeground(FUNCTION_COLOR);
        reprintButton.setForeground(FUNCTION_COLOR);
        dayCloseButton.setForeground(FUNCTION_COLOR);
        executeDayCloseButton.setForeground(FUNCTION_COLOR);
        recoverHeldButton.setForeground(FUNCTION_COLOR);
        reprintDocumentButton.setForeground(FUNCTION_COLOR);

        // Confirm is green and cancel is red. Add-bag and no-bag follow the same green and red
        // pairing.
        confirmFunctionButton.setForeground(TABLE_SELECTION_BG);
        cancelFunctionButton.setForeground(PAYMENT_COLOR);
        dismissMessageButton.setForeground(FUNCTION_COLOR);
        addBagButton.setForeground(TABLE_SELECTION_BG);
        noBagButton.setForeground(PAYMENT_COLOR);
        functionInputTextField.setBackground(FUNCTION_COLOR);
        functionInputTextField.setForeground(TABLE_SELECTION_FG);
        functionInputTextField.setBorder(BorderFactory.createLineBorder(FUNCTION_COLOR, 5));

        appendFunctionInput0Button.setBackground(NUMBER_BG);
        appendFunctionInput1Button.setBackground(NUMBER_BG);
        appendFunctionInput2Button.setBackground(NUMBER_BG);
        appendFunctionInput3Button.setBackground(NUMBER_BG);
        appendFunctionInput4Button.setBackground(NUMBER_BG);
        appendFunctionInput5Button.setBackground(NUMBER_BG);
        appendFunctionInput6Button.setBackground(NUMBER_BG);
        appendFunctionInput7Button.setBackground(NUMBER_BG);
        appendFunctionInput8Button.setBackground(NUMBER_BG);
        appendFunctionInput9Button.setBackground(NUMBER_BG);
        appendFunctionInputPointButton.setBackground(NUMBER_BG);
        // The clear key of the function keypad is styled as a number key, not as a function key.
        // This differs from the other keypads, where clear uses the purple text.
        clearFunctionInputButton.setBackground(NUMBER_BG);

        appendFunctionInput0Button.setForeground(NUMBER_FG);
        appendFunctionInput1Button.setForeground(NUMBER_FG);
        appendFunctionInput2Button.setForeground(NUMBER_FG);
        appendFunctionInput3Button.setForeground(NUMBER_FG);
        appendFunctionInput4Button.setForeground(NUMBER_FG);
        appendFunctionInput5Button.setForeground(NUMBER_FG);
        appendFunctionInput6Button.setForeground(NUMBER_FG);
        appendFunctionInput7Button.setForeground(NUMBER_FG);
        appendFunctionInput8Button.setForeground(NUMBER_FG);
        appendFunctionInput9Button.setForeground(NUMBER_FG);
        appendFunctionInputPointButton.setForeground(NUMBER_FG);
        clearFunctionInputButton.setForeground(NUMBER_FG);

        // These label panels set a background without setting opaque here. Whether the purple
        // shows therefore depends on each panel's own opaque setting.
        confirmationTextLabelPanel.setBackground(FUNCTION_COLOR);
        confirmationTextLabel.setForeground(TABLE_SELECTION_FG);
        messageTextLabelPanel.setBackground(FUNCTION_COLOR);
        messageTextLabel.setForeground(TABLE_SELECTION_FG);
        bagTextLabelPanel.setBackground(FUNCTION_COLOR);
        bagTextLabel.setForeground(TABLE_SELECTION_FG);

        startOperationButton.setForeground(TABLE_SELECTION_BG);

        // The second view repeats the main summary bar, item table and member panel with the same
        // colours. Changing one side's style without the other makes the two screens differ.
        secondView.totalReceivableLabel.setForeground(SUMMARY_FG);
        secondView.totalReceivableValueLabel.setForeground(SUMMARY_FG);
        secondView.totalStkQtyLabel.setForeground(SUMMARY_FG);
        secondView.totalStkQtyValueLabel.setForeground(SUMMARY_FG);
        secondView.summaryPanel.setOpaque(true);
        secondView.summaryPanel.setBackground(SUMMARY_BG);
        secondView.summaryPanel.setBorder(BorderFactory.createLineBorder(SUMMARY_BG, 5));

        // The second view's item table uses the same green selection as the main item table, so
        // the highlighted row looks the same on both screens.
        secondView.itemTable.setSelectionBackground(TABLE_SELECTION_BG);
        secondView.itemTable.setSelectionForeground(TABLE_SELECTION_FG);
        secondView.itemTable.setGridColor(Color.LIGHT_GRAY);

        secondView.itemScrollPane.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        secondView.vipInfoLabel.setForeground(INFO_FG);
        secondView.vipInfoPanel.setOpaque(true);
        secondView.vipInfoPanel.setBackground(INFO_BG);
        secondView.vipInfoPanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));
    }

}
