/*
 * Drives XPOS sales end to end, checks what they save and tests two parts of its line logic. Each
 * test opens XPOS through PosTestSupport.open and uses arrange to find the MainView. Codes go into
 * the item field with scan, and the pay buttons are pressed with clickShown. The sale is held in
 * the static XposGlobal.xposlogic, so tests that alter it call InitXposLogic in finally. Saved
 * receipts are read back with SQL through rows; one test also searches them through a SHOPPOS
 * Block, and another reprints one from POSN.
 */
package com.bririren.app.xpos;

import static com.bririren.app.PosTestSupport.BISCUIT;
import static com.bririren.app.PosTestSupport.TEA;
import static com.bririren.app.PosTestSupport.UNKNOWN;
import static com.bririren.app.PosTestSupport.clickShown;
import static com.bririren.app.PosTestSupport.field;
import static com.bririren.app.PosTestSupport.onScreen;
import static com.bririren.app.PosTestSupport.rows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bririren.app.PosTestSupport;
import com.bririren.app.xpos.utl.XposCommonUtility;
import com.bririren.app.xpos.utl.XposGlobal;
import com.bririren.beans.Poslinev;
import com.bririren.beans.Posmasv;
import com.bririren.framework.Application;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.bririren.xposshell.Shell;
import com.solrolin.app.posn.ui.POSN;
import com.solrolin.app.posn.util.EpbPosDocumentUtility;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.app.shoppos.PosmasvDBT;

import java.awt.Component;
import java.awt.Container;
import java.math.BigDecimal;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * XPOS: opened from the shell, its windows arranged, the two seeded items scanned into
 * the item field, an unknown code refused with XPOS's own message, the sale paid in cash (the
 * only seeded pay method, so Make Payment opens the collection card) by 21 typed on the keypad
 * (change 0.50) and the receipt saved to POSMAS / POSLINE / POSPAY. The pay buttons are clicked
 * only when a user could: showing whole on the screen.
 */
class XposSaleTest {

    @Test
    void sellsTwoItemsForCashAndRefusesAnUnknownCode() throws Exception {
        Application xpos = PosTestSupport.open("XPOS");
        try {
            assertNotNull(xpos, Shell.recorded()::toString);
            // arrange lays out the application's windows and returns the MainView, or null when
            // the POS screen never showed.
            MainView screen = PosTestSupport.arrange((Container) xpos.getApplicationView(), MainView.class);
            assertNotNull(screen, "the POS screen did not show: " + Shell.recorded());
            JTextField itemInput = field(screen, "itemInputTextField");
            JLabel itemInfo = field(screen, "itemInfoLabel");
            // Receipts already present, kept so receiptsSince returns only this sale's.
            List<Posmas> before = PosTestSupport.receipts();

            // An unknown code adds no line, and its message appears in the item info label.
            scan(itemInput, UNKNOWN);
            assertTrue(itemInfo.getText().contains("No match found"), itemInfo.getText());
            assertEquals(0, XposGlobal.xposlogic.xposlineList.size());

            scan(itemInput, TEA);
            // The info label names the item just scanned.
            assertTrue(itemInfo.getText().contains("Green Tea 500ml"), itemInfo.getText());
            scan(itemInput, BISCUIT);
            assertEquals(2, XposGlobal.xposlogic.xposlineList.size());
            // 12.50 + 8.00 = 20.50 left to pay.
            assertEquals(0, new BigDecimal("20.50").compareTo(XposGlobal.xposlogic.xposmas.mustPay), "to pay " + XposGlobal.xposlogic.xposmas.mustPay);

            // Make Payment opens the cash collection directly; the keypad buttons 2 then 1 enter
            // 21.
            clickShown(field(screen, "makePaymentButton"));
            clickShown(field(screen, "appendCollectionInput2Button"));
            clickShown(field(screen, "appendCollectionInput1Button"));
            JLabel change = field(screen, "collectionChangeValueLabel");
            // Change is shown before confirming: 21 - 20.50 = 0.50.
            assertEquals("0.50", change.getText().trim());
            clickShown(field(screen, "confirmCollectionInputButton"));
            // The line list empties once the sale is saved and closed.
            assertTrue(Shell.await(() -> XposGlobal.xposlogic.xposlineList.isEmpty(), 60), "sale not closed: " + Shell.recorded());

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
            // SHOPPOS finds the receipt by its number, with its lines, and none by another number
            assertEquals(1, shopposReceipts(receipt.getDocId()));
            assertEquals(0, shopposReceipts(receipt.getDocId() + "X"));
            // POSLINEV must return both lines under the receipt's key.
            assertEquals(2, rows(Poslinev.class, "SELECT * FROM POSLINEV WHERE MAS_REC_KEY = ?", receipt.getRecKey()).size());
        } finally {
            PosTestSupport.close(xpos);
        }
    }

    /** An item points campaign kept to listed shops gives its points at a shop it lists (MC_ITEM_PTS_SHOP). */
    @Test
    void shopControlledItemPointsCampaignGivesItsPointsAtAListedShop() throws Exception {
        Application xpos = PosTestSupport.open("XPOS");
        try {
            // Campaign TEA-PTS gives 5 points on POS-TEA under shop control (SHOP_CONT_FLG Y). Its
            // wide date range and whole-day time range cover the run.
            LocalPersistence.executeUpdate("INSERT INTO MC_ITEM_PTS (REC_KEY, ORG_ID, STATUS_FLG, DATE_FROM, DATE_TO, MC_ID, PTS, SHOP_CONT_FLG, STK_ID, TIME_FROM, TIME_TO)"
                    + " VALUES (-70051, 'HQ', 'A', '2000-01-01', '2999-12-31', 'TEA-PTS', 5, 'Y', 'POS-TEA', '00:00', '23:59')");
            // Lists SHOP01 for the campaign, and the shop control checks the till's shop against
            // this list.
            LocalPersistence.executeUpdate("INSERT INTO MC_ITEM_PTS_SHOP (REC_KEY, ORG_ID, MC_ID, SHOP_ID) VALUES (-70052, 'HQ', 'TEA-PTS', 'SHOP01')");
            // The rows are in the database before the first scan.
            MainView screen = PosTestSupport.arrange((Container) xpos.getApplicationView(), MainView.class);
            assertNotNull(screen, "the POS screen did not show: " + Shell.recorded());
            scan(field(screen, "itemInputTextField"), TEA);
            // The scanned line's fixed campaign points must be the campaign's 5.
            assertEquals(0, new BigDecimal("5").compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.lineFixedCamPts),
                    "item points " + XposGlobal.xposlogic.xposline.structEpbPosLine.lineFixedCamPts);
        } finally {
            LocalPersistence.executeUpdate("DELETE FROM MC_ITEM_PTS WHERE REC_KEY = -70051");
            LocalPersistence.executeUpdate("DELETE FROM MC_ITEM_PTS_SHOP WHERE REC_KEY = -70052");
            // Rebuilds the sale logic from the current settings so later tests do not see this
            // test's line.
            onScreen(() -> XposGlobal.xposlogic.InitXposLogic(XposGlobal.xposlogic.xposSetting.orgId,
                    XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.appCode));
            PosTestSupport.close(xpos);
        }
    }

    /**
     * Counts the receipts whose docId equals the given number, through a Block over Posmasv read
     * by PosmasvDBT.
     */
    private static int shopposReceipts(String docId) throws Exception {
        Block block = new Block(Posmasv.class, PosmasvDBT.class);
        CriteriaItem criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(docId);
        block.getCriteria().addCriteriaItem(criteriaItem);
        // loadData is started on the event thread and can go on after it returns, so isLoading is
        // polled before the size is read.
        SwingUtilities.invokeAndWait(block::loadData);
        assertTrue(Shell.await(() -> !block.isLoading(), 60), "SHOPPOS search still running");
        return block.getBlockSize();
    }

    private static void scan(JTextField itemInput, String code) throws Exception {
        onScreen(() -> {
            itemInput.setText(code);
            itemInput.postActionEvent();
        });
    }

    /**
     * A receipt XPOS saved (no deposit of its own) is reprinted through POSN's reprint
     * (EpbPosDocumentUtility.printPosDocument, as its Reprint dialog calls it) without "Get
     * document failed!", and POSN takes the next item after it (the reprint leaves the seeded
     * default trans type, a sale).
     */
    @Test
    void posnReprintsAnXposReceiptAndSellsAfterIt() throws Exception {
        Application xpos = PosTestSupport.open("XPOS");
        // Declared outside the try so the POSN part can use the receipt after XPOS is closed.
        List<Posmas> receipts;
        try {
            MainView screen = PosTestSupport.arrange((Container) xpos.getApplicationView(), MainView.class);
            assertNotNull(screen, "the POS screen did not show: " + Shell.recorded());
            List<Posmas> before = PosTestSupport.receipts();
            scan(field(screen, "itemInputTextField"), TEA);
            // TEA is paid with 21 entered on the keypad, then confirmed.
            clickShown(field(screen, "makePaymentButton"));
            clickShown(field(screen, "appendCollectionInput2Button"));
            clickShown(field(screen, "appendCollectionInput1Button"));
            clickShown(field(screen, "confirmCollectionInputButton"));
            assertTrue(Shell.await(() -> XposGlobal.xposlogic.xposlineList.isEmpty(), 60), "sale not closed: " + Shell.recorded());
            receipts = PosTestSupport.receiptsSince(before);
            assertEquals(1, receipts.size(), "receipts saved by this sale");
        } finally {
            PosTestSupport.close(xpos);
        }
        // POSN is opened only after XPOS has been closed.
        Application posn = PosTestSupport.open("POSN");
        try {
            assertNotNull(posn, Shell.recorded()::toString);
            POSN screen = Shell.find(POSN.class, (Component) posn.getApplicationView()).get(0);
            // Called as the Reprint dialog calls it, with a null parent and the XPOS receipt
            // number.
            onScreen(() -> EpbPosDocumentUtility.printPosDocument(null, true, receipts.get(0).getDocId()));
            assertFalse(Shell.recorded().toString().contains("Get document failed!"), Shell.recorded()::toString);
            JTextField pluId = field(screen, "pluIdTextField");
            onScreen(() -> {
                pluId.setText(TEA);
                pluId.postActionEvent();
            });
            // A single line means the reprint left POSN ready to take a sale.
            assertEquals(1, EpbPosGlobal.epbPoslogic.epbPosLineList.size(), Shell.recorded()::toString);
        } finally {
            PosTestSupport.close(posn);
        }
    }

    /**
     * A head discount of 0.20 spread over the lines 12.50, 8.00 and 12.50 rounds its
     * shares to 0.08, 0.05 and 0.08; the 0.01 given too much is taken back from the last line, so
     * the lines come to their total less 0.20.
     */
    @Test
    void headDiscountRoundingRemainderKeepsTheLinesAtTheDiscount() throws Exception {
        Application xpos = PosTestSupport.open("XPOS");
        try {
            MainView screen = PosTestSupport.arrange((Container) xpos.getApplicationView(), MainView.class);
            assertNotNull(screen, "the POS screen did not show: " + Shell.recorded());
            JTextField itemInput = field(screen, "itemInputTextField");
            scan(itemInput, TEA);
            scan(itemInput, BISCUIT);
            // Lines of 12.50, 8.00 and 12.50, totalling 33.00.
            scan(itemInput, TEA);
            assertEquals(3, XposGlobal.xposlogic.xposlineList.size());
            // The one-element array lets the lambda hand back its result.
            boolean[] done = new boolean[1];
            // Each line's share is 0.20 times its part of 33.00: 0.0758 rounds to 0.08, 0.0485 to
            // 0.05, and 0.0758 again to 0.08. That is 0.21 in all, so the last line's share drops
            // to 0.07.
            onScreen(() -> done[0] = XposCommonUtility.distributeHeadDiscToLine(new BigDecimal("0.20"), ""));
            assertTrue(done[0], Shell.recorded()::toString);
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal camTotal = BigDecimal.ZERO;
            for (int i = 0; i < 3; i++) {
                // getXposline(i) selects line i into xposlogic.xposline, which the next two lines
                // read.
                XposGlobal.xposlogic.getXposline(i);
                total = total.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                camTotal = camTotal.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineCamTotal);
            }
            // Totals after line discounts stay at 33.00, since the head discount does not touch
            // them.
            assertEquals(0, new BigDecimal("33.00").compareTo(total), "lines total " + total);
            // After the head discount the lines sum to 33.00 - 0.20 = 32.80; without taking back
            // the 0.01 they would sum to 32.79.
            assertEquals(0, new BigDecimal("32.80").compareTo(camTotal), "lines after the head discount " + camTotal);
        } finally {
            // Rebuilds the sale logic so the three lines do not reach later tests.
            onScreen(() -> XposGlobal.xposlogic.InitXposLogic(XposGlobal.xposlogic.xposSetting.orgId,
                    XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.appCode));
            PosTestSupport.close(xpos);
        }
    }
}
