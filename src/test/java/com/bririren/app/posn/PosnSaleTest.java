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
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.bririren.xposshell.Shell;
import com.solrolin.app.posn.ui.POSN;
import com.solrolin.app.posn.ui.PosChangeDiscDialog;
import com.solrolin.app.posn.ui.PosPayDialog;
import com.solrolin.app.posn.util.EpbPosGlobal;

import java.awt.Component;
import java.awt.Window;
import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Issue 18, POSN (normal layout): opened from the shell, an unknown code refused with POSN's own
 * message, the two seeded items added by their codes, paid in cash (21) in POSN's payment dialog
 * (the Pay function) and the receipt saved to POSMAS / POSLINE / POSPAY.
 */
class PosnSaleTest {

    @Test
    void sellsTwoItemsForCashAndRefusesAnUnknownCode() throws Exception {
        leavePaymentDialogOpen();
        Application posn = PosTestSupport.open("POSN");
        try {
            assertNotNull(posn, Shell.recorded()::toString);
            List<POSN> screens = Shell.find(POSN.class, (Component) posn.getApplicationView());
            assertFalse(screens.isEmpty(), "no POSN screen in " + posn.getApplicationView());
            POSN screen = screens.get(0);
            JTextField pluId = field(screen, "pluIdTextField");
            JLabel message = field(screen, "messageLabel");
            List<Posmas> before = PosTestSupport.receipts();

            scan(pluId, UNKNOWN);
            assertEquals("No match found!", message.getText());
            assertEquals(0, EpbPosGlobal.epbPoslogic.epbPosLineList.size());

            scan(pluId, TEA);
            scan(pluId, BISCUIT);
            assertEquals(2, EpbPosGlobal.epbPoslogic.epbPosLineList.size(), Shell.recorded()::toString);
            assertEquals(0, new BigDecimal("20.50").compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal), "total " + EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal);

            JButton pay = null;
            for (JButton button : Shell.find(JButton.class, screen)) {
                pay = "Pay".equals(button.getText()) ? button : pay;
            }
            assertNotNull(pay, "no Pay function");
            final JButton payFunction = pay;
            SwingUtilities.invokeLater(payFunction::doClick);
            AtomicReference<PosPayDialog> dialog = new AtomicReference<>();
            assertTrue(Shell.await(() -> {
                for (Window window : Window.getWindows()) {
                    if (window instanceof PosPayDialog && window.isShowing()) {
                        dialog.set((PosPayDialog) window);
                    }
                }
                return dialog.get() != null;
            }, 30), "payment dialog not shown: " + Shell.recorded());
            JTextField amount = field(dialog.get(), "amountTextField");
            JButton payButton = field(dialog.get(), "payButton");
            // the cash tendered, then the sale closed
            onScreen(() -> {
                amount.setText("21");
                payButton.doClick();
            });
            assertEquals(0, BigDecimal.ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay), "still to pay");
            onScreen(payButton::doClick);
            assertTrue(Shell.await(() -> !dialog.get().isShowing() && EpbPosGlobal.epbPoslogic.epbPosLineList.isEmpty(), 60), "sale not closed: " + Shell.recorded());

            List<Posmas> receipts = PosTestSupport.receiptsSince(before);
            assertEquals(1, receipts.size(), "receipts saved by this sale");
            Posmas receipt = receipts.get(0);
            assertEquals(0, new BigDecimal("20.50").compareTo(receipt.getGrantTotal()));
            List<Posline> lines = rows(Posline.class, "SELECT * FROM POSLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO", receipt.getRecKey());
            assertEquals(2, lines.size());
            assertEquals("POS-TEA", lines.get(0).getStkId());
            assertEquals("POS-BISCUIT", lines.get(1).getStkId());
            List<Pospay> payments = rows(Pospay.class, "SELECT * FROM POSPAY WHERE MAS_REC_KEY = ?", receipt.getRecKey());
            assertEquals(1, payments.size());
            assertEquals("CASH", payments.get(0).getPmId());
            assertEquals(0, new BigDecimal("21").compareTo(payments.get(0).getPayReceive()));
            assertEquals(0, new BigDecimal("0.50").compareTo(payments.get(0).getPayChange()));
        } finally {
            PosTestSupport.close(posn);
        }
    }

    /** Issue 60: a percentage typed with its sign ("50%") is held to the discount's maximum (20). */
    @Test
    void refusesAPercentageDiscountAboveTheMaximum() throws Exception {
        Application posn = PosTestSupport.open("POSN");
        BigDecimal recKey = new BigDecimal(-System.currentTimeMillis());
        try {
            LocalPersistence.executeUpdate("INSERT INTO POS_DISC_MAS (REC_KEY, ORG_ID, STATUS_FLG, DISC_ID, DISC_NAME, DISC_TYPE, MANUAL_FLG, MAX_DISC) VALUES (?, ?, 'A', 'T60-DISC', 'T60', 'D', 'Y', 20)", recKey, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
            AtomicReference<Boolean> accepted = new AtomicReference<>();
            AtomicReference<Boolean> within = new AtomicReference<>();
            onScreen(() -> {
                PosChangeDiscDialog dialog = new PosChangeDiscDialog();
                dialog.defDiscId = "T60-DISC";
                ((JRadioButton) field(dialog, "percentageRadioButton")).setSelected(true);
                ((JTextField) field(dialog, "discTextField")).setText("50%");
                accepted.set(dialog.doCheckForOK());
                ((JTextField) field(dialog, "discTextField")).setText("10%");
                within.set(dialog.doCheckForOK());
                dialog.dispose();
            });
            assertFalse(accepted.get(), "50% accepted above the maximum 20");
            assertTrue(Shell.recorded().toString().contains("greater than max disc:20"), Shell.recorded()::toString);
            assertTrue(within.get(), "10% refused: " + Shell.recorded());
        } finally {
            LocalPersistence.executeUpdate("DELETE FROM POS_DISC_MAS WHERE REC_KEY = ?", recKey);
            PosTestSupport.close(posn);
        }
    }

    private static void scan(JTextField pluId, String code) throws Exception {
        onScreen(() -> {
            pluId.setText(code);
            pluId.postActionEvent();
        });
    }

    /** The test works POSN's payment dialog itself: Shell's message closer leaves it open. */
    private static void leavePaymentDialogOpen() {
        Shell.leaveOpen(window -> window instanceof PosPayDialog);
    }
}
