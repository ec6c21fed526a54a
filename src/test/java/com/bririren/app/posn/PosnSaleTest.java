/*
 * Drives the POSN screen and several of its dialogs end to end. Each test opens the app through
 * PosTestSupport.open and closes it in a finally block. Swing work runs through onScreen or
 * invokeLater, and Shell.await polls a condition until a time limit. Shell.recorded feeds the
 * failure texts and is searched for messages the app must have shown. The sale and its settings
 * live in the static EpbPosGlobal.epbPoslogic, so tests that change them keep the old values and
 * restore them in finally, and rows a test inserts are deleted there by the same key.
 */
package com.bririren.app.posn;

import static com.bririren.app.PosTestSupport.BISCUIT;
import static com.bririren.app.PosTestSupport.TEA;
import static com.bririren.app.PosTestSupport.UNKNOWN;
import static com.bririren.app.PosTestSupport.field;
import static com.bririren.app.PosTestSupport.onScreen;
import static com.bririren.app.PosTestSupport.rows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bririren.app.PosTestSupport;
import com.bririren.framework.Application;
import com.bririren.paystandin.PaymentStandIn;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosDayCloseMas;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.bririren.xposshell.Shell;
import com.solrolin.app.posn.internal.PosdayendPrint;
import com.solrolin.app.posn.ui.POSN;
import com.solrolin.app.posn.ui.PosCashVoucherPayDialog;
import com.solrolin.app.posn.ui.PosChangeDiscDialog;
import com.solrolin.app.posn.ui.PosDayEndVerifyFloatDialog;
import com.solrolin.app.posn.ui.PosPayDialog;
import com.solrolin.app.posn.ui.PosPayEasiposDialog;
import com.solrolin.app.posn.ui.PosPpcardDialog;
import com.solrolin.app.posn.ui.PosRAEWarrantyDialog;
import com.solrolin.app.posn.ui.PosRefNoDialog;
import com.solrolin.app.posn.ui.PosRegInvoiceDialog;
import com.solrolin.app.posn.util.EpbPosConstants;
import com.solrolin.app.posn.util.EpbPosGlobal;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * POSN (normal layout): opened from the shell, an unknown code refused with POSN's own
 * message, the two seeded items added by their codes, paid in cash (21) in POSN's payment dialog
 * (the Pay function) and the receipt saved to POSMAS / POSLINE / POSPAY.
 */
class PosnSaleTest {

    @Test
    void sellsTwoItemsForCashAndRefusesAnUnknownCode() throws Exception {
        // Registered before POSN opens, so the payment dialog is already excluded from Shell's
        // closing when the Pay function shows it.
        leavePaymentDialogOpen();
        Application posn = PosTestSupport.open("POSN");
        try {
            // A null application means POSN did not open; the recorded messages explain why.
            assertNotNull(posn, Shell.recorded()::toString);
            // Shell.find searches the application view's component tree for POSN instances; the
            // first one found is the sale screen used throughout.
            List<POSN> screens = Shell.find(POSN.class, (Component) posn.getApplicationView());
            assertFalse(screens.isEmpty(), "no POSN screen in " + posn.getApplicationView());
            POSN screen = screens.get(0);
            JTextField pluId = field(screen, "pluIdTextField");
            JLabel message = field(screen, "messageLabel");
            // Receipts already saved, kept so receiptsSince can return only those added by this
            // sale.
            List<Posmas> before = PosTestSupport.receipts();

            // An unknown code must show POSN's message and add no line.
            scan(pluId, UNKNOWN);
            assertEquals("No match found!", message.getText());
            assertEquals(0, EpbPosGlobal.epbPoslogic.epbPosLineList.size());

            scan(pluId, TEA);
            scan(pluId, BISCUIT);
            assertEquals(2, EpbPosGlobal.epbPoslogic.epbPosLineList.size(), Shell.recorded()::toString);
            // TEA 12.50 plus BISCUIT 8.00 make 20.50. compareTo ignores scale, so 20.5 and 20.50
            // compare equal where equals would fail.
            assertEquals(0, new BigDecimal("20.50").compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal), "total " + EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal);

            JButton pay = null;
            for (JButton button : Shell.find(JButton.class, screen)) {
                // Keeps the last button labelled Pay. It stays null when there is none, which the
                // next assert reports.
                pay = "Pay".equals(button.getText()) ? button : pay;
            }
            assertNotNull(pay, "no Pay function");
            final JButton payFunction = pay;
            // The click is queued on the event thread so the test thread stays free to poll for
            // the dialog it opens.
            SwingUtilities.invokeLater(payFunction::doClick);
            AtomicReference<PosPayDialog> dialog = new AtomicReference<>();
            // Scans all windows until a showing PosPayDialog appears and stores it for the field
            // lookups below.
            assertTrue(Shell.await(() -> {
                for (Window window : Window.getWindows()) {
                    if (window instanceof PosPayDialog && window.isShowing()) {
                        dialog.set((PosPayDialog) window);
                    }
                }
                return dialog.get() != null;
            }, 30), "payment dialog not shown: " + Shell.recorded());
            // Both fields are looked up by name on the dialog just found.
            JTextField amount = field(dialog.get(), "amountTextField");
            JButton payButton = field(dialog.get(), "payButton");
            // the cash tendered, then the sale closed
            onScreen(() -> {
                // 21 is tendered against 20.50. The first click applies it, leaving 0 to pay and
                // 0.50 change, which is checked in POSPAY below.
                amount.setText("21");
                payButton.doClick();
            });
            // mustPay must be zero after the first click, before the sale is closed.
            assertEquals(0, BigDecimal.ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay), "still to pay");
            // A second click on the same button, with nothing left to pay, closes the sale.
            onScreen(payButton::doClick);
            // The sale counts as closed once the dialog is hidden and the line list is empty. Both
            // are polled because the save can finish after the click returns.
            assertTrue(Shell.await(() -> !dialog.get().isShowing() && EpbPosGlobal.epbPoslogic.epbPosLineList.isEmpty(), 60), "sale not closed: " + Shell.recorded());

            List<Posmas> receipts = PosTestSupport.receiptsSince(before);
            // Exactly one receipt must be added since the snapshot taken before scanning.
            assertEquals(1, receipts.size(), "receipts saved by this sale");
            Posmas receipt = receipts.get(0);
            assertEquals(0, new BigDecimal("20.50").compareTo(receipt.getGrantTotal()));
            // Lines are read back by the receipt's key in LINE_NO order, so the first row is the
            // first item scanned.
            List<Posline> lines = rows(Posline.class, "SELECT * FROM POSLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO", receipt.getRecKey());
            assertEquals(2, lines.size());
            assertEquals("POS-TEA", lines.get(0).getStkId());
            assertEquals("POS-BISCUIT", lines.get(1).getStkId());
            List<Pospay> payments = rows(Pospay.class, "SELECT * FROM POSPAY WHERE MAS_REC_KEY = ?", receipt.getRecKey());
            assertEquals(1, payments.size());
            // There is one CASH row: received 21 and change 21 - 20.50 = 0.50.
            assertEquals("CASH", payments.get(0).getPmId());
            assertEquals(0, new BigDecimal("21").compareTo(payments.get(0).getPayReceive()));
            assertEquals(0, new BigDecimal("0.50").compareTo(payments.get(0).getPayChange()));
        } finally {
            // Runs even when an assertion fails, so POSN is not left open for the next test.
            PosTestSupport.close(posn);
        }
    }

    /** A percentage typed with its sign ("50%") is held to the discount's maximum (20). */
    @Test
    void refusesAPercentageDiscountAboveTheMaximum() throws Exception {
        Application posn = PosTestSupport.open("POSN");
        // The negative key is taken from the clock; finally deletes the row by it.
        BigDecimal recKey = new BigDecimal(-System.currentTimeMillis());
        try {
            // Discount T60-DISC for the till's own org, with MAX_DISC 20 as the limit the check
            // compares against.
            LocalPersistence.executeUpdate("INSERT INTO POS_DISC_MAS (REC_KEY, ORG_ID, STATUS_FLG, DISC_ID, DISC_NAME, DISC_TYPE, MANUAL_FLG, MAX_DISC) VALUES (?, ?, 'A', 'T60-DISC', 'T60', 'D', 'Y', 20)", recKey, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
            AtomicReference<Boolean> accepted = new AtomicReference<>();
            AtomicReference<Boolean> within = new AtomicReference<>();
            // Both checks run in one event-thread task on the same dialog: the first is over the
            // limit, the second within it.
            onScreen(() -> {
                PosChangeDiscDialog dialog = new PosChangeDiscDialog();
                // defDiscId points the dialog at the inserted row, so its MAX_DISC applies.
                dialog.defDiscId = "T60-DISC";
                ((JRadioButton) field(dialog, "percentageRadioButton")).setSelected(true);
                ((JTextField) field(dialog, "discTextField")).setText("50%");
                // 50 is over the maximum 20, so false is expected, with 'greater than max disc:20'
                // recorded.
                accepted.set(dialog.doCheckForOK());
                ((JTextField) field(dialog, "discTextField")).setText("10%");
                // 10 is within 20, so the same check on the same dialog must now pass.
                within.set(dialog.doCheckForOK());
                dialog.dispose();
            });
            assertFalse(accepted.get(), "50% accepted above the maximum 20");
            assertTrue(Shell.recorded().toString().contains("greater than max disc:20"), Shell.recorded()::toString);
            assertTrue(within.get(), "10% refused: " + Shell.recorded());
        } finally {
            // The row is removed before POSN closes, so the discount does not reach later tests.
            LocalPersistence.executeUpdate("DELETE FROM POS_DISC_MAS WHERE REC_KEY = ?", recKey);
            PosTestSupport.close(posn);
        }
    }

    /** A negative amount is refused in the cash voucher payment. */
    @Test
    void refusesANegativeCashVoucherPayment() throws Exception {
        Application posn = PosTestSupport.open("POSN");
        try {
            AtomicReference<Boolean> accepted = new AtomicReference<>();
            onScreen(() -> {
                // The dialog is built directly with the voucher prompt flag, not opened through a
                // sale.
                PosCashVoucherPayDialog dialog = new PosCashVoucherPayDialog(EpbPosConstants.SVFLG_EPB_VOUCHER_PROMPT);
                dialog.totalAmtTextField.setText("20.50");
                // With a total of 20.50, a pay amount of -5 must make doCheckForOK return false.
                dialog.payAmtTextField.setText("-5");
                accepted.set(dialog.doCheckForOK());
                dialog.dispose();
            });
            assertFalse(accepted.get(), "a pay amount of -5 accepted");
        } finally {
            PosTestSupport.close(posn);
        }
    }

    /** The cash machine's deposit starts when its dialog shows, after the amount is given. */
    @Test
    void easiposDepositStartsOnceTheAmountIsGiven() throws Exception {
        Application posn = PosTestSupport.open("POSN");
        AtomicReference<PosPayEasiposDialog> dialog = new AtomicReference<>();
        // Set before the dialog is built and reset in finally, so later tests do not see it set.
        PaymentStandIn.setPaid(true);
        try {
            onScreen(() -> dialog.set(new PosPayEasiposDialog()));
            // Gives a deposit that starts too early two seconds to enable OK before the check
            // below.
            Thread.sleep(2000);
            // OK already enabled here would mean the deposit began before any amount was set.
            assertFalse(Shell.onScreen(() -> dialog.get().okButton.isEnabled()), "deposit started before the amount was given");
            onScreen(() -> dialog.get().setMustPay(new BigDecimal("20.50")));
            // Shown only after setMustPay. It is queued with invokeLater so the test thread can
            // poll for OK to become enabled.
            SwingUtilities.invokeLater(() -> dialog.get().setVisible(true));
            assertTrue(Shell.await(() -> dialog.get().okButton.isEnabled(), 30), "deposit not started: " + Shell.recorded());
        } finally {
            PaymentStandIn.setPaid(false);
            if (dialog.get() != null) {
                onScreen(dialog.get()::dispose);
            }
            PosTestSupport.close(posn);
        }
    }

    /** With the card number held to the member number, the member's card is looked up on opening. */
    @Test
    void ppcardDialogLooksUpTheMembersCard() throws Exception {
        Application posn = PosTestSupport.open("POSN");
        // The old setting and member number are kept so finally can restore the shared state.
        String cardIsMember = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPpcardVipID;
        String vipId = EpbPosGlobal.epbPoslogic.epbPosMas.vipID;
        AtomicReference<PosPpcardDialog> dialog = new AtomicReference<>();
        try {
            // 'Y' holds the card number to the member number, and PP0001 is the member whose card
            // is looked up.
            EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPpcardVipID = "Y";
            EpbPosGlobal.epbPoslogic.epbPosMas.vipID = "PP0001";
            // as the sale opens it for a prepaid card item
            onScreen(() -> {
                dialog.set(new PosPpcardDialog(null));
                dialog.get().refFlg4 = "Y";
                dialog.get().lineType = "C";
                // the lookup the card field makes on losing the focus kept out
                dialog.get().batchNoTextField.setFocusable(false);
            });
            // The dialog is excluded from Shell's closing so it stays up long enough for its
            // opening lookup to run.
            Shell.leaveOpen(window -> window == dialog.get());
            SwingUtilities.invokeLater(() -> dialog.get().setVisible(true));
            // 'ppAction' in the record shows that the lookup ran when the dialog opened.
            assertTrue(Shell.await(() -> Shell.recorded().toString().contains("ppAction"), 10), "card not looked up: " + Shell.recorded());
        } finally {
            EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPpcardVipID = cardIsMember;
            EpbPosGlobal.epbPoslogic.epbPosMas.vipID = vipId;
            if (dialog.get() != null) {
                onScreen(dialog.get()::dispose);
            }
            PosTestSupport.close(posn);
        }
    }

    /** The warranty dialog shows the cs code and the onsite start date each beside its label. */
    @Test
    void warrantyDialogShowsEachValueBesideItsLabel() throws Exception {
        Application posn = PosTestSupport.open("POSN");
        AtomicReference<PosRAEWarrantyDialog> dialog = new AtomicReference<>();
        try {
            onScreen(() -> dialog.set(new PosRAEWarrantyDialog(null)));
            // Equal Y positions put each field on its label's row; the string names the pair in a
            // failure.
            assertEquals(dialog.get().csCodeLabel.getY(), dialog.get().csCodeTextField.getY(), "cs code");
            assertEquals(dialog.get().onsiteStartDateLabel.getY(), dialog.get().onsiteStartDateTextField.getY(), "onsite start date");
        } finally {
            if (dialog.get() != null) {
                onScreen(dialog.get()::dispose);
            }
            PosTestSupport.close(posn);
        }
    }

    /** A tax invoice roll that spans a registered roll of the same prefix is refused. */
    @Test
    void refusesAnInvoiceRollSpanningARegisteredOne() throws Exception {
        Application posn = PosTestSupport.open("POSN");
        // A fixed negative key marks the registered roll, and finally deletes it by the same key.
        BigDecimal recKey = new BigDecimal(-6675);
        try {
            // Registers roll T66 100-200 for this till's POS number.
            LocalPersistence.executeUpdate("INSERT INTO POS_TAXINV_MAS (REC_KEY, POS_NO, PREFIX, START_NO, STOP_NO) VALUES (?, ?, ?, ?, ?)",
                    recKey, EpbPosGlobal.epbPoslogic.epbPosSetting.posNo, "T66", 100, 200);
            AtomicReference<Boolean> accepted = new AtomicReference<>();
            onScreen(() -> {
                PosRegInvoiceDialog dialog = new PosRegInvoiceDialog();
                dialog.prefixTextField.setText("T66");
                // Start 50 and stop 300 with prefix T66 enclose the whole registered range
                // 100-200, so the roll must be refused.
                dialog.startNoTextField.setText("50");
                dialog.stopNoTextField.setText("300");
                dialog.lengthTextField.setText("8");
                accepted.set(dialog.doCheckForOK());
                dialog.dispose();
            });
            assertFalse(accepted.get(), "roll 50-300 accepted over the registered 100-200");
        } finally {
            LocalPersistence.executeUpdate("DELETE FROM POS_TAXINV_MAS WHERE REC_KEY = ?", recKey);
            PosTestSupport.close(posn);
        }
    }

    /**
     * The day close of POSN adds a deposit document (type G, its line flagged N) to the
     * total deposit: the flag is read from the line's TRANS_FLG.
     */
    @Test
    void dayCloseTotalCountsADeposit() throws Exception {
        Application posn = PosTestSupport.open("POSN");
        // One key is reused for all four rows and as the day close key; docId links POSMAS,
        // POSLINE and the day close document.
        BigDecimal key = new BigDecimal(-System.currentTimeMillis());
        String docId = "T60G" + key.negate();
        try {
            assertNotNull(posn, Shell.recorded()::toString);
            // A type G document with TOTAL_DEPOSIT 30 out of a grand total of 100; 30 is the
            // figure the close must count.
            LocalPersistence.executeUpdate("INSERT INTO POSMAS (REC_KEY, ORG_ID, DOC_ID, TRANS_TYPE, GRANT_TOTAL, TOTAL_DEPOSIT, TOTAL_TAX, RECEIVABLE, LINE_COUNT) VALUES (?, ?, ?, 'G', 100, 30, 0, 30, 1)",
                    key, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, docId);
            // TRANS_FLG 'N' on the line is the flag calculateTotal must read to count the deposit.
            LocalPersistence.executeUpdate("INSERT INTO POSLINE (REC_KEY, DOC_ID, TRANS_TYPE, TRANS_FLG, LINE_TYPE, STK_QTY) VALUES (?, ?, 'G', 'N', 'S', 1)", key, docId);
            LocalPersistence.executeUpdate("INSERT INTO POS_DAY_CLOSE_MAS (REC_KEY) VALUES (?)", key);
            // Links the document to the day close header through MAS_REC_KEY and POS_DOC_ID.
            LocalPersistence.executeUpdate("INSERT INTO POS_DAY_CLOSE_DOC (REC_KEY, MAS_REC_KEY, MAIN_REC_KEY, POS_DOC_ID) VALUES (?, ?, ?, ?)", key, key, key, docId);

            // Computes the day close totals for this key; the header is then read back from the
            // database.
            PosdayendPrint.calculateTotal(key);

            PosDayCloseMas close = rows(PosDayCloseMas.class, "SELECT * FROM POS_DAY_CLOSE_MAS WHERE REC_KEY = ?", key).get(0);
            // The total deposit must equal the one document's 30, not its grand total of 100.
            assertEquals(0, new BigDecimal("30").compareTo(close.getTotalDeposit()), "total deposit " + close.getTotalDeposit());
        } finally {
            // The close rows are deleted first, then the line and the document.
            LocalPersistence.executeUpdate("DELETE FROM POS_DAY_CLOSE_DOC WHERE REC_KEY = ?", key);
            LocalPersistence.executeUpdate("DELETE FROM POS_DAY_CLOSE_MAS WHERE REC_KEY = ?", key);
            LocalPersistence.executeUpdate("DELETE FROM POSLINE WHERE REC_KEY = ?", key);
            LocalPersistence.executeUpdate("DELETE FROM POSMAS WHERE REC_KEY = ?", key);
            PosTestSupport.close(posn);
        }
    }

    /**
     * With verify amounts held to the system amounts, a float amount still being typed when OK
     * is pressed is checked: 5 against a float of 0 is refused, not saved.
     */
    @Test
    void dayEndChecksAnAmountStillBeingTyped() throws Exception {
        Application posn = PosTestSupport.open("POSN");
        // The current setting is kept so finally can restore it.
        String strict = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDayCloseAmountCont;
        try {
            assertNotNull(posn, Shell.recorded()::toString);
            AtomicReference<PosDayEndVerifyFloatDialog> dialog = new AtomicReference<>();
            onScreen(() -> dialog.set(new PosDayEndVerifyFloatDialog()));
            JTable table = dialog.get().posDayCloseAmtTable;
            // Waits until the float rows have loaded before a cell is edited.
            assertTrue(Shell.await(() -> table.getRowCount() > 0, 30), "no float row");
            // 'Y' makes OK compare each verify amount with its system amount.
            EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDayCloseAmountCont = "Y";
            AtomicReference<Boolean> accepted = new AtomicReference<>();
            // Queued rather than run through onScreen, since OK can show a message that waits to
            // be closed; the result is picked up by polling accepted.
            SwingUtilities.invokeLater(() -> {
                // the float row's VERIFY_AMT (columns #, PM_ID, NAME, VERIFY_AMT, SYSTEM_AMT)
                table.editCellAt(0, 3);
                ((JTextField) table.getEditorComponent()).setText("5");
                // The cell editor is still open with 5 in it, so the check must read that pending
                // value and not the table's committed one.
                accepted.set(dialog.get().doCheckForOK());
            });
            // a save shows its result until closed
            Shell.await(() -> accepted.get() != null, 10);
            // Closes any message the check showed, so a waiting doCheckForOK can return.
            Shell.closeDialogs();
            assertTrue(Shell.await(() -> accepted.get() != null, 30), "OK not done");
            onScreen(dialog.get()::dispose);
            // 5 against a system float of 0 must be refused with 'Verify amount is not equal'
            // recorded.
            assertFalse(accepted.get(), "a float of 5 saved against the system amount 0: " + Shell.recorded());
            assertTrue(Shell.recorded().toString().contains("Verify amount is not equal"), Shell.recorded()::toString);
        } finally {
            EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDayCloseAmountCont = strict;
            PosTestSupport.close(posn);
        }
    }

    /**
     * A letter typed inside the reference number of POSN's reference dialog stays where
     * it was typed and the caret stays after it, so the value can be edited in the middle.
     */
    @Test
    void refNoDialogKeepsTheCaretOfAnEditInside() throws Exception {
        Application posn = PosTestSupport.open("POSN");
        AtomicReference<PosRefNoDialog> dialog = new AtomicReference<>();
        try {
            assertNotNull(posn, Shell.recorded()::toString);
            onScreen(() -> dialog.set(new PosRefNoDialog(null)));
            JTextField taxRefNo = field(dialog.get(), "taxRefNoTextField");
            onScreen(() -> {
                // Types B at position 1 of AC, which gives ABC with the caret at 2.
                taxRefNo.setText("AC");
                taxRefNo.setCaretPosition(1);
                taxRefNo.replaceSelection("B");
                // replaceSelection sends no key events, so the key release is handed to each
                // listener directly.
                KeyEvent released = new KeyEvent(taxRefNo, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_B, 'B');
                for (KeyListener listener : taxRefNo.getKeyListeners()) {
                    listener.keyReleased(released);
                }
            });
            // The listeners must leave both the text and the caret as typed.
            assertEquals("ABC", taxRefNo.getText());
            assertEquals(2, taxRefNo.getCaretPosition());
        } finally {
            if (dialog.get() != null) {
                onScreen(dialog.get()::dispose);
            }
            PosTestSupport.close(posn);
        }
    }

    /**
     * Sets the code and posts an action event, which notifies the field's action listeners as
     * pressing Enter would, all on the event thread.
     */
    private static void scan(JTextField pluId, String code) throws Exception {
        onScreen(() -> {
            pluId.setText(code);
            pluId.postActionEvent();
        });
    }

    /** The test works POSN's payment dialog itself: Shell's message closer leaves it open. */
    private static void leavePaymentDialogOpen() {
        // Matches any PosPayDialog window, however it was opened.
        Shell.leaveOpen(window -> window instanceof PosPayDialog);
    }
}
