/*
 * Validates a prepaid card payment on OK. The card number comes from its field, which the Read
 * button can fill through PosPpcardUtl, and the amount comes from totalAmtTextField. The card is
 * fetched from the server by PP_ID with EPBRemoteFunctionCall and its balance is shown. OK is
 * accepted only when now lies inside the card's date range and the balance covers the amount; then
 * getPayAmt and getPpCardId hold the accepted values.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.Ppcard;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.posn.internal.PosPpcardUtl;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Pays with a prepaid card: the card number (typed, scanned or read with the card reader) and the
 * amount to take from it, {@link #totalAmtTextField} (the caller puts the amount due there). The
 * card must exist (PPCARD on the server), be valid today (valid and expiry dates) and hold at least the amount.
 * The flag of the payment method is kept as {@link #getPpcardFlg()} ('Y' plain card, 'Z' card with
 * a discount item).
 */
public class PosPpDialog extends PosFormDialog {

    public final JTextField ppCardIdTextField = new JTextField(18);
    public final JTextField totalAmtTextField = new JTextField(12);
    public final JTextField balanceTextField = new JTextField(12);
    public final JButton readButton = new JButton();
    /**
     * Set by the caller and handed back unchanged by getPpcardFlg; this class does not act on it.
     */
    private final Character ppcardFlg;
    private String payAmt;
    private String ppCardId;

    public PosPpDialog() {
        this('Y');
    }

    public PosPpDialog(Character ppcardFlg) {
        super("Prepaid Card");
        this.ppcardFlg = ppcardFlg;
        setTitle(text("TITLE", "Prepaid Card"));
        ppCardIdTextField.setName("ppCardIdTextField");
        totalAmtTextField.setName("totalAmtTextField");
        balanceTextField.setName("balanceTextField");
        balanceTextField.setEditable(false);
        readButton.setName("readButton");
        readButton.setText(text("ACTION_READ", "Read"));
        readButton.setFont(LABEL_FONT);
        // Not focusable, so clicking Read leaves the keyboard focus where it was.
        readButton.setFocusable(false);
        readButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                String cardNo = PosPpcardUtl.readPpcard();
                // readPpcard returns an empty string for every failure, so one length check covers
                // no reader, no card and a read error.
                if (cardNo.length() == 0) {
                    showMessage(text("MSG_ID_1", "No card could be read"));
                } else {
                    ppCardIdTextField.setText(cardNo);
                    showMessage(null);
                }
            }
        });
        JPanel cardPanel = new JPanel(new BorderLayout(4, 0));
        cardPanel.add(ppCardIdTextField, BorderLayout.CENTER);
        cardPanel.add(readButton, BorderLayout.EAST);
        addRow(text("LABEL_CARD", "Card No."), cardPanel);
        // addRow set the font on cardPanel, not on the field inside it, so the field gets
        // FIELD_FONT here.
        ppCardIdTextField.setFont(FIELD_FONT);
        addRow(text("LABEL_AMOUNT", "Amount"), totalAmtTextField);
        addRow(text("LABEL_BALANCE", "Balance"), balanceTextField);
        finishForm();
    }

    public Character getPpcardFlg() {
        return ppcardFlg;
    }

    /** The amount to pay as entered (may contain thousands separators). */
    public String getPayAmt() {
        return payAmt;
    }

    public String getPpCardId() {
        return ppCardId;
    }

    @Override
    public boolean doCheckForOK() {
        String cardNo = ppCardIdTextField.getText().trim();
        if (cardNo.length() == 0) {
            showMessage(text("MSG_ID_2", "Please enter the card number"));
            return false;
        }
        BigDecimal amount;
        try {
            // Thousands separators are stripped, so "1,250.50" is read as 1250.50; any other
            // non-numeric text is refused.
            amount = new BigDecimal(totalAmtTextField.getText().trim().replace(",", ""));
        } catch (NumberFormatException ex) {
            showMessage(text("MSG_ID_3", "Invalid amount"));
            return false;
        }
        // Zero and negative amounts are refused, so a card pays only positive sums.
        if (amount.signum() <= 0) {
            showMessage(text("MSG_ID_3", "Invalid amount"));
            return false;
        }
        List<Object> cards = EPBRemoteFunctionCall.pullEntities("SELECT * FROM PPCARD WHERE PP_ID = ?", new Object[]{cardNo}, Ppcard.class);
        if (cards == null || cards.isEmpty()) {
            showMessage(text("MSG_ID_4", "Card not found"));
            return false;
        }
        // Only the first row is used if more than one card has this PP_ID.
        Ppcard ppcard = (Ppcard) cards.get(0);
        balanceTextField.setText(ppcard.getBalAmt() == null ? "" : EpbSharedObjects.getAmountFormat().format(ppcard.getBalAmt()));
        Date now = new Date();
        // The card is refused if its valid date is still ahead or its expiry date has passed; a
        // null date leaves that side open. Both dates are compared with the current moment, time
        // of day included.
        if ((ppcard.getValidDate() != null && ppcard.getValidDate().after(now)) || (ppcard.getExpireDate() != null && ppcard.getExpireDate().before(now))) {
            showMessage(text("MSG_ID_6", "The card is not valid today"));
            return false;
        }
        // A balance equal to the amount passes: 100.00 on the card covers a payment of 100.
        if (ppcard.getBalAmt() == null || ppcard.getBalAmt().compareTo(amount) < 0) {
            showMessage(text("MSG_ID_7", "The balance of the card is not enough"));
            return false;
        }
        // payAmt is kept in plain form without separators, e.g. 1250.50 for a field showing
        // 1,250.50.
        payAmt = amount.toPlainString();
        ppCardId = cardNo;
        return true;
    }
}
