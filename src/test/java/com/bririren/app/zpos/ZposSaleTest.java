/*
 * Drives the ZPOS point-of-sale application end to end through its Swing screen and its static
 * state. Each test opens ZPOS through PosTestSupport, finds MainView, types into its fields on the
 * event thread, then checks the sale held in ZposGlobal.zposlogic and the rows written to the
 * local database. The sale test follows the whole path from scanning through payment to the
 * day-end document. The others check a quick-pick price, the invoice preview and the tax chosen
 * for the terminal's location. Every test closes ZPOS in a finally block, and the preview and tax
 * tests also restore the launch path or delete their inserted rows there.
 */
package com.bririren.app.zpos;

import static com.bririren.app.PosTestSupport.BISCUIT;
import static com.bririren.app.PosTestSupport.TEA;
import static com.bririren.app.PosTestSupport.UNKNOWN;
import static com.bririren.app.PosTestSupport.click;
import static com.bririren.app.PosTestSupport.field;
import static com.bririren.app.PosTestSupport.onScreen;
import static com.bririren.app.PosTestSupport.rows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bririren.app.PosTestSupport;
import com.bririren.app.zpos.utl.ZposBussinessUtility;
import com.bririren.app.zpos.utl.ZposCommonUtility;
import com.bririren.app.zpos.utl.ZposGlobal;
import com.bririren.framework.Application;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosDayCloseMas;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.PosTmpItem;
import com.bririren.pst.entity.Pospay;
import com.bririren.xposshell.Shell;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.swing.JRViewer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * ZPOS: opened from the shell, its windows arranged, an unknown code refused with
 * ZPOS's own message, the two seeded items scanned, 50 paid in cash and the receipt saved to
 * POSMAS / POSLINE / POSPAY; the day end then totals it.
 */
class ZposSaleTest {

    @Test
    void sellsTwoItemsForCashAndRefusesAnUnknownCode() throws Exception {
        Application zpos = PosTestSupport.open("ZPOS");
        try {
            assertNotNull(zpos, Shell.recorded()::toString);
            MainView screen = PosTestSupport.arrange((Container) zpos.getApplicationView(), MainView.class);
            assertNotNull(screen, "the POS screen did not show: " + Shell.recorded());
            JTextField scanning = field(screen, "scanningTextField");
            JLabel message = field(screen, "messageLabel");
            // Receipts present before the sale, so that receiptsSince later returns only what this
            // sale saved even when the database already holds others.
            List<Posmas> before = PosTestSupport.receipts();

            scan(scanning, UNKNOWN);
            // The code is refused with ZPOS's own message and adds no line to the sale.
            assertEquals("No match found", message.getText());
            assertEquals(0, ZposGlobal.zposlogic.zposlineList.size());

            scan(scanning, TEA);
            scan(scanning, BISCUIT);
            assertEquals(2, ZposGlobal.zposlogic.zposlineList.size());
            // compareTo rather than equals, because BigDecimal.equals also compares scale and
            // would tell 20.5 from 20.50.
            assertEquals(0, new BigDecimal("20.50").compareTo(ZposGlobal.zposlogic.zposmas.mustPay), "to pay " + ZposGlobal.zposlogic.zposmas.mustPay);

            JTextField amount = field(screen, "amountTextField");
            // The amount tendered is typed before the pay button is pressed; 50 against 20.50 to
            // pay leaves change.
            onScreen(() -> amount.setText("50"));
            JPanel payButtons = field(screen, "payButtonPanel");
            // The first button of the pay panel is the one this test expects to pay cash, as the
            // payment row checked below records CASH.
            click((JButton) payButtons.getComponent(0));
            assertEquals("Paid", message.getText(), Shell.recorded()::toString);
            // A completed sale clears the current lines, ready for the next customer.
            assertEquals(0, ZposGlobal.zposlogic.zposlineList.size());

            List<Posmas> receipts = PosTestSupport.receiptsSince(before);
            assertEquals(1, receipts.size(), "receipts saved by this sale");
            Posmas receipt = receipts.get(0);
            assertEquals(0, new BigDecimal("20.50").compareTo(receipt.getGrantTotal()));
            // Lines are read back in LINE_NO order, so the first is the item scanned first.
            List<Posline> lines = rows(Posline.class, "SELECT * FROM POSLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO", receipt.getRecKey());
            assertEquals(2, lines.size());
            assertEquals("POS-TEA", lines.get(0).getStkId());
            assertEquals("POS-BISCUIT", lines.get(1).getStkId());
            List<Pospay> payments = rows(Pospay.class, "SELECT * FROM POSPAY WHERE MAS_REC_KEY = ?", receipt.getRecKey());
            assertEquals(1, payments.size());
            assertEquals("CASH", payments.get(0).getPmId());
            assertEquals(0, new BigDecimal("50").compareTo(payments.get(0).getPayReceive()));
            // Change is tendered less due: 50 - 20.50 = 29.50.
            assertEquals(0, new BigDecimal("29.50").compareTo(payments.get(0).getPayChange()));

            // the day end totals the receipts of the day on its own connection
            BigDecimal dayEnd = ZposBussinessUtility.preparePosdayendDocument();
            // The prepared value is the REC_KEY of the day-close head queried below; a null here
            // means preparing failed, and Shell.recorded lists the messages shown.
            assertNotNull(dayEnd, Shell.recorded()::toString);
            assertTrue(ZposBussinessUtility.createPosdayendDocument(dayEnd), Shell.recorded()::toString);
            PosDayCloseMas dayClose = rows(PosDayCloseMas.class, "SELECT * FROM POS_DAY_CLOSE_MAS WHERE REC_KEY = ?", dayEnd).get(0);
            // At least rather than equal, since the day may hold receipts from other sales besides
            // this one.
            assertTrue(dayClose.getNetSales().compareTo(new BigDecimal("20.50")) >= 0, "net sales " + dayClose.getNetSales());
        } finally {
            PosTestSupport.close(zpos);
        }
    }

    @Test
    void quickPickLineIsTotalledAtTheLookedUpPrice() throws Exception {
        Application zpos = PosTestSupport.open("ZPOS");
        try {
            assertNotNull(zpos, Shell.recorded()::toString);
            MainView screen = PosTestSupport.arrange((Container) zpos.getApplicationView(), MainView.class);
            assertNotNull(screen, "the POS screen did not show: " + Shell.recorded());
            // A quick-pick item arrives with its own net price of 9.99; the test expects the line
            // to be priced by looking up POS-TEA instead, so the amount to pay is 12.50, not 9.99.
            PosTmpItem item = new PosTmpItem();
            item.setStkId("POS-TEA");
            item.setQty(BigDecimal.ONE);
            item.setNetPrice(new BigDecimal("9.99"));
            // Run on the event thread, as adding the item updates the screen.
            onScreen(() -> ZposBussinessUtility.addQuickPickItem(item));
            assertEquals(1, ZposGlobal.zposlogic.zposlineList.size());
            assertEquals(0, new BigDecimal("12.50").compareTo(ZposGlobal.zposlogic.zposmas.mustPay), "to pay " + ZposGlobal.zposlogic.zposmas.mustPay);
        } finally {
            PosTestSupport.close(zpos);
        }
    }

    /** With the preview setting on, the invoice report opens in a preview window instead of going to the printer. */
    @Test
    void invoiceIsPreviewedWhenThePreviewSettingIsOn(@TempDir Path launch) throws Exception {
        Application zpos = PosTestSupport.open("ZPOS");
        // The launch path is static shared state, kept here and restored in finally for the tests
        // that follow.
        File launchPath = EpbSharedObjects.getApplicationLaunchPath();
        try {
            assertNotNull(PosTestSupport.arrange((Container) zpos.getApplicationView(), MainView.class), Shell.recorded()::toString);
            // An empty report design is enough: it compiles to INVPREVIEW.jasper in a report
            // folder under a temporary launch path, and the launch path and report name set next
            // point the invoice print at it.
            JasperDesign design = new JasperDesign();
            design.setName("INVPREVIEW");
            launch.resolve("report").toFile().mkdirs();
            JasperCompileManager.compileReportToFile(design, launch.resolve("report").resolve("INVPREVIEW.jasper").toString());
            EpbSharedObjects.setApplicationLaunchPath(launch.toFile());
            ZposGlobal.zposlogic.zposSetting.appSettingRptName = "INVPREVIEW";
            ZposGlobal.zposlogic.zposSetting.appSettingPreviewRpt = "Y";
            // invokeLater, not invokeAndWait, so the test thread stays free to poll for the
            // preview window while the event thread prints.
            SwingUtilities.invokeLater(() -> ZposCommonUtility.printInvoiceReport("PREVIEW-DOC", new Date(), false));
            // Polls with a limit of 20 until some showing window holds a JRViewer, which is what
            // the preview opens.
            assertTrue(Shell.await(() -> {
                for (Window window : Window.getWindows()) {
                    if (window.isShowing() && !Shell.find(JRViewer.class, window).isEmpty()) {
                        return true;
                    }
                }
                return false;
            }, 20), Shell.recorded()::toString);
        } finally {
            EpbSharedObjects.setApplicationLaunchPath(launchPath);
            PosTestSupport.close(zpos);
        }
    }

    /** An item takes the tax of its row for the terminal's location (HQ01), not of another location's row. */
    @Test
    void itemTakesTheTaxOfTheTerminalsLocation() throws Exception {
        // Two location rows for the same item with different output taxes, inserted before ZPOS
        // opens; the negative keys let the cleanup delete these two rows and no others.
        String row = "INSERT INTO STKMAS_LOC(REC_KEY, ORG_ID, LOC_ID, STK_ID, OUTPUT_TAX_ID) VALUES (?, 'HQ', ?, 'POS-TEA', ?)";
        LocalPersistence.executeUpdate(row, -70001, "HQ02", "NT");
        LocalPersistence.executeUpdate(row, -70002, "HQ01", "NTI");
        Application zpos = PosTestSupport.open("ZPOS");
        try {
            MainView screen = PosTestSupport.arrange((Container) zpos.getApplicationView(), MainView.class);
            scan(field(screen, "scanningTextField"), TEA);
            // NTI belongs to the HQ01 row, the terminal's location; NT from HQ02 would mean the
            // other location's row was taken.
            assertEquals("NTI", ZposGlobal.zposlogic.zposline.structZposline.taxId);
        } finally {
            // Removing the rows in finally keeps the extra taxes out of other tests even when an
            // assertion fails.
            LocalPersistence.executeUpdate("DELETE FROM STKMAS_LOC WHERE REC_KEY IN (-70001, -70002)");
            PosTestSupport.close(zpos);
        }
    }

    /**
     * Types a code and posts the field's action event on the event thread, as a scanner ending
     * with Enter would.
     */
    private static void scan(JTextField scanning, String code) throws Exception {
        onScreen(() -> {
            scanning.setText(code);
            scanning.postActionEvent();
        });
    }
}
