/*
 * Opens real jobs through ApplicationPool on the Swing event thread, works them through their
 * buttons and blocks as a user would, and checks the result in the beans the blocks hold or in
 * rows LocalPersistence reads back. Clicks and block changes go through click, insertLine, set or
 * onEventThread, which run them on the event thread and rethrow their failures on the test thread;
 * open logs in through Shell first, and close hands the job back to the pool and shuts dialogs
 * left behind. Tests that seed rows give them negative or fixed keys and delete them in a finally
 * block, so the shared database is left as it was. Clearing Shell's recorded entries before an
 * action and asserting an empty list after it lets a test require that the action recorded
 * nothing.
 */
package com.bririren.xposshell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bririren.beans.Arageenq;
import com.bririren.beans.Sast;
import com.bririren.beans.ArdtlView;
import com.bririren.beans.Enqinvqty;
import com.bririren.beans.SoboardView;
import com.bririren.beans.SomasView;
import com.bririren.beans.TrnFromArapdtl;
import com.bririren.beans.TrnSinvFromShippingchg;
import com.bririren.framework.Application;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.ApplicationPool;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ScanAction;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.TransferAction;
import com.bririren.framework.Validation;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Appaydtl;
import com.bririren.pst.entity.Claimbh;
import com.bririren.pst.entity.Claimtax;
import com.bririren.pst.entity.Crmopp;
import com.bririren.pst.entity.Dotax;
import com.bririren.pst.entity.Grline;
import com.bririren.pst.entity.Grmas;
import com.bririren.pst.entity.Drnline;
import com.bririren.pst.entity.Inr3plline;
import com.bririren.pst.entity.Invinline;
import com.bririren.pst.entity.InvtakelineBin;
import com.bririren.pst.entity.Invline;
import com.bririren.pst.entity.Invmas;
import com.bririren.pst.entity.Joboutline;
import com.bririren.pst.entity.Jvmas;
import com.bririren.pst.entity.Pomas;
import com.bririren.pst.entity.Rachgline;
import com.bririren.pst.entity.Scrnline;
import com.bririren.pst.entity.Sinvmas;
import com.bririren.pst.entity.Sinvother;
import com.bririren.pst.entity.Sinvtax;
import com.bririren.pst.entity.Soline;
import com.bririren.pst.entity.Somas;
import com.bririren.pst.entity.Ssline;
import com.bririren.pst.entity.SslineBatch;
import com.bririren.pst.entity.TmpSpmas;
import com.solrolin.app.appaybhn.AppaybhGetChkNoView;
import com.solrolin.app.crmoppn.CrmoppCreateCustAction;
import com.solrolin.app.quotn.QuotlinePriceCalculatorView;
import com.solrolin.app.sinvn2.TrnSinvFromShippingchgDBT;
import com.solrolin.app.ssn.ScanSslineBatchAction;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.SpdocTotalsBean;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.EpbAppUtl;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.GetSuppInfo;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.BatchProcessDocumentAction;
import com.solrolin.epbtls.framework.action.ViewSastAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;

import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.apache.commons.beanutils.BeanUtils;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

/**
 * Documents entered as a user enters them, through the job's own blocks and buttons as the shell
 * opens the job: a sales order (SON) with two lines of the seeded items is saved, read back from
 * the database under its new number and keys, modified (a line changed, a line removed), saved
 * again and posted; and the defaults a new document or tax line takes where its value is required.
 */
class DocumentJobTest {

    @Test
    void salesOrderSavedWithItsLinesChangedAndPosted() throws Exception {
        // Opening the job only shows the document; the head has no row until Create is clicked.
        Application application = open("SON");
        try {
            View view = application.getApplicationView();
            Block head = DocumentViewBuilder.getDocument(view).getTopBlock();
            // subBlock searches depth first, so the Soline block is found however deeply it sits
            // under the head.
            Block lines = subBlock(head, Soline.class);
            // Cleared before the first step, so the final empty-list check covers every step of
            // this order.
            Shell.clearRecorded();
            // Create gives the head its row 0, which the following set of custId changes.
            click(view, "framework", "ACTION_CREATE_DOCUMENT");
            set(view, head, 0, "custId", "CUST01");
            // insertLine always appends after the last row, so tea is row 0 and biscuit row 1.
            insertLine(lines, "POS-TEA", "2");
            insertLine(lines, "POS-BISCUIT", "3");
            Soline tea = (Soline) lines.readObjectNow(0, null);
            assertEquals("POS-TEA", tea.getStkId(), "the item stays on its line");
            assertEquals("Green Tea 500ml", tea.getName());
            // compareTo rather than equals, so 12.5 and 12.50 count as the same price whatever
            // scale the price has.
            assertEquals(0, new BigDecimal("12.5").compareTo(tea.getNetPrice()), "net price of the seeded item " + tea.getNetPrice());

            // Saving is what gives the head its document number and key, read back from row 0 on
            // the next line.
            click(view, "framework", "ACTION_COMMIT_DOCUMENT_CHANGES");
            Somas saved = (Somas) head.readObjectNow(0, null);
            // A positive key marks a key given on save, unlike the negative keys these tests seed
            // by hand.
            assertTrue(saved.getRecKey().signum() > 0, "key of the saved order " + saved.getRecKey());
            assertTrue(saved.getDocId() != null && saved.getDocId().startsWith("SON"), saved.getDocId());
            // Reads the order back by its number straight from SOMAS, independent of the block's
            // bean.
            Somas read = (Somas) LocalPersistence.getResultList(Somas.class, "SELECT * FROM SOMAS WHERE DOC_ID = ?", saved.getDocId()).get(0);
            assertEquals(saved.getRecKey(), read.getRecKey());
            assertEquals("CUST01", read.getCustId());
            List<?> rows = linesOf(saved.getRecKey());
            assertEquals(2, rows.size());
            for (Object row : rows) {
                // assertEquals uses BigDecimal.equals, which also compares scale, so each
                // converted parent key must match the head's key in scale as well as value.
                assertEquals(saved.getRecKey(), new BigDecimal(((Soline) row).getMainRecKey()));
                assertEquals(saved.getRecKey(), new BigDecimal(((Soline) row).getMasRecKey()));
                assertTrue(((Soline) row).getRecKey().signum() > 0);
            }
            // linesOf orders by LINE_NO, so the second line inserted is the second row read.
            assertEquals("POS-BISCUIT", ((Soline) rows.get(1)).getStkId());

            // Modify is clicked only when it is offered, because click fails on a disabled button
            // and the saved document may already be open for editing.
            if (button(view, "framework", "ACTION_MODIFY_DOCUMENT").isEnabled()) {
                click(view, "framework", "ACTION_MODIFY_DOCUMENT");
            }
            // Row 0 is focused before its quantity is changed, as a user selects a line before
            // typing into it.
            onEventThread(() -> lines.focusAt(0));
            set(view, lines, 0, "stkQty", "5");
            // removeAt's result is asserted inside the step; a failed assert there is rethrown by
            // onEventThread.
            onEventThread(() -> assertTrue(lines.removeAt(1)));
            click(view, "framework", "ACTION_COMMIT_DOCUMENT_CHANGES");
            rows = linesOf(saved.getRecKey());
            assertEquals(1, rows.size());
            assertEquals("POS-TEA", ((Soline) rows.get(0)).getStkId());
            // Only the changed tea line is left, now with quantity 5.
            assertEquals(0, new BigDecimal(5).compareTo(((Soline) rows.get(0)).getStkQty()));

            // Post is looked up in the epbtls bundle, not the framework one used for the buttons
            // above.
            click(view, "epbtls", "ACTION_POST_DOCUMENT");
            // Posting is polled until the status is 'E'; comparing from Character.valueOf('E')
            // keeps the check false rather than failing while the status is null.
            assertTrue(Shell.await(() -> Character.valueOf('E').equals(status(saved.getDocId())), 20), "status after Post: " + status(saved.getDocId()));
            assertEquals(List.of(), Shell.recorded());
            // Once posted, the order must no longer offer Post; this is polled as well, since the
            // button may change after the status does.
            assertTrue(Shell.await(() -> !button(view, "epbtls", "ACTION_POST_DOCUMENT").isEnabled(), 10), "Post still offered on the posted order");

            // SO lists the order and SOBOARD its line, with the customer's and the item's names
            SomasView listed = (SomasView) LocalPersistence.getResultList(SomasView.class, "SELECT * FROM SOMAS_VIEW WHERE DOC_ID = ?", saved.getDocId()).get(0);
            // "Customer" is the seeded name of CUST01, joined in by the view.
            assertEquals("Customer", listed.getName());
            SoboardView boarded = (SoboardView) LocalPersistence.getResultList(SoboardView.class, "SELECT * FROM SOBOARD_VIEW WHERE DOC_ID = ?", saved.getDocId()).get(0);
            // SOBOARD_VIEW's row carries both the customer's and the item's names.
            assertEquals(List.of("Customer", "Green Tea 500ml"), List.of(boarded.getName(), boarded.getStkName()));
            assertEquals(0, new BigDecimal(5).compareTo(boarded.getStkQty()));
        } finally {
            // Closed in finally, so a failed check does not leave the job open for the next test.
            close(application);
        }
    }

    /**
     * Posting moves stock and opens what a customer owes: a goods receipt's two lines are on hand
     * in ENQINVQTY; an invoice saved with two lines has its totals, and once posted ARAGEENQ's
     * query (the report prepared for the user) shows the customer owing it, its detail the invoice.
     */
    @Test
    void postedDocumentsMoveStockAndOpenCustomerItems() throws Exception {
        // The goods receipt is made out to SUPP01; saveAndPost returns its number once it is
        // posted.
        String grn = saveAndPost("GRN", Grline.class, "suppId", "SUPP01", Grmas.class);
        // Ordering by OPEN_QTY fixes the order of the two moves: the 2 of tea before the 3 of
        // biscuits.
        List<?> moves = LocalPersistence.getResultList(Enqinvqty.class, "SELECT * FROM ENQINVQTY WHERE DOC_ID = ? ORDER BY OPEN_QTY", grn);
        assertEquals(List.of("Green Tea 500ml:2", "Butter Biscuits:3"), moves.stream()
                .map(move -> ((Enqinvqty) move).getName() + ":" + ((Enqinvqty) move).getOpenQty().stripTrailingZeros().toPlainString()).collect(Collectors.toList()));

        String invoice = saveAndPost("INVN", Invline.class, "custId", "CUST01", Invmas.class);
        Invmas posted = (Invmas) LocalPersistence.getResultList(Invmas.class, "SELECT * FROM INVMAS WHERE DOC_ID = ?", invoice).get(0);
        // Traced: 2 x 12.5 = 25 and 3 x 8 = 24, so the grant total is 49.
        assertEquals(0, new BigDecimal("49").compareTo(posted.getGrantTotal()), "2 x 12.5 + 3 x 8: " + posted.getGrantTotal());
        // Exactly one open customer item for CUST01 must come from this invoice's key.
        assertEquals(1, LocalPersistence.getResultList(ArdtlView.class, "SELECT * FROM ARDTL_VIEW WHERE SRC_REC_KEY = ? AND CUST_ID = 'CUST01' AND OPEN_FLG = 'Y'", posted.getRecKey()).size());
        // CONTRAN's transfer from the customer and supplier items lists the invoice's open item
        assertEquals(1, LocalPersistence.getResultList(TrnFromArapdtl.class, "SELECT * FROM TRN_FROM_ARAPDTL WHERE DOC_ID = ? AND ACC_ID = 'CUST01' AND OPEN_AMT != 0 AND OPEN_FLG = 'Y' AND BLOCK_FLG = 'N'", invoice).size());

        Application application = open("ARAGEENQ");
        try {
            // The enquiry job's first block holds the ageing rows.
            Block ageing = application.getBlocks()[0];
            View view = application.getApplicationView();
            // The job may offer Query Report only after it has finished opening, so the button is
            // polled for.
            assertTrue(Shell.await(() -> button(view, "epbtls", "ACTION_QUERY_REPORT").isEnabled(), 20), "Query Report not offered");
            click(view, "epbtls", "ACTION_QUERY_REPORT");
            // The rows load in the background; waiting for loading to end and a first row avoids
            // reading a half-filled block.
            assertTrue(Shell.await(() -> !ageing.isLoading() && ageing.getBlockSize() > 0, 60), "no ageing row: " + Shell.recorded());
            BigDecimal owed = BigDecimal.ZERO;
            for (int i = 0; i < ageing.getBlockSize(); i++) {
                Arageenq row = (Arageenq) ageing.readObjectNow(i, null);
                // Sums only CUST01's rows; other open items of the customer left by earlier tests
                // add to it, so only a lower bound of 49 is checked below.
                owed = "CUST01".equals(row.getCustId()) ? owed.add(row.getOpenAmt()) : owed;
            }
            assertTrue(owed.compareTo(new BigDecimal("49")) >= 0, "CUST01 owes " + owed);
        } finally {
            close(application);
        }
    }

    /** Creates a document of the job for the account, with lines of 2 POS-TEA and 3 POS-BISCUIT, saves and posts it; its number. */
    private static String saveAndPost(String appCode, Class<?> lineClass, String accountField, String account, Class<?> headClass) throws Exception {
        // Opens the job fresh for each document and closes it in finally, so each call leaves no
        // job open.
        Application application = open(appCode);
        try {
            View view = application.getApplicationView();
            Block head = DocumentViewBuilder.getDocument(view).getTopBlock();
            // Cleared before Create, so the check after Post covers every step of this document.
            Shell.clearRecorded();
            click(view, "framework", "ACTION_CREATE_DOCUMENT");
            set(view, head, 0, accountField, account);
            // The lines block is looked up again for each line; both lookups find the same block.
            insertLine(subBlock(head, lineClass), "POS-TEA", "2");
            insertLine(subBlock(head, lineClass), "POS-BISCUIT", "3");
            click(view, "framework", "ACTION_COMMIT_DOCUMENT_CHANGES");
            // BeanUtils reads docId as a string whatever the head's class is.
            String docId = BeanUtils.getProperty(head.readObjectNow(0, null), "docId");
            click(view, "epbtls", "ACTION_POST_DOCUMENT");
            // The table name is the head class's simple name upper-cased: Grmas gives GRMAS and
            // Invmas gives INVMAS.
            String sql = "SELECT * FROM " + headClass.getSimpleName().toUpperCase() + " WHERE DOC_ID = ? AND STATUS_FLG = 'E'";
            // The head row is polled for until it appears with status 'E'.
            assertTrue(Shell.await(() -> !LocalPersistence.getResultList(headClass, sql, docId).isEmpty(), 20), appCode + " " + docId + " not posted");
            // The job code is the message, so a failure names the job whose document recorded
            // entries.
            assertEquals(List.of(), Shell.recorded(), appCode);
            return docId;
        } finally {
            close(application);
        }
    }

    /** A document's edit totals count its lines of no line type, as WPON's are; only a line of type T has no amount. */
    @Test
    void documentTotalsCountLinesOfNoLineType() throws Exception {
        // Logs in without opening a job; the totals are worked out on a table model alone.
        Shell.login();
        Shell.clearRecorded();
        JTable table = new JTable();
        // After this call the table's model is an EpbTableModel, cast on the next line to add rows
        // to it.
        EpbTableModel.intrudeTableWithOfflineDataModel(table);
        EpbTableModel lines = (EpbTableModel) table.getModel();
        for (String amount : new String[]{"30", "6"}) {
            // Each row sets a quantity of one and its three totals but no line type, the case
            // under test; the two amounts 30 and 6 sum to 36.
            lines.addRow(Map.of("STK_QTY", BigDecimal.ONE, "LINE_TOTAL", new BigDecimal(amount), "LINE_TOTAL_AFTDISC", new BigDecimal(amount), "LINE_TOTAL_NET", new BigDecimal(amount)));
        }
        SpdocTotalsBean totals = EpbCommonQueryUtility.getPurDocEditTotals(new ApplicationHomeVariable(Shell.home()), "HKD", "1", "0", false, "0", "0", lines, "", "", new HashMap<>());
        // The total comes back as a formatted string, so grouping commas are removed before it is
        // parsed and compared with 36.
        assertEquals(0, new BigDecimal(36).compareTo(new BigDecimal(totals.getGrantTotalString().replace(",", ""))));
        assertEquals(List.of(), Shell.recorded());
    }

    /** A batch scanned for a line of a 12-piece unit counts one unit, 12 in stock. */
    @Test
    void scannedBatchCountsTheLineUnitRatioInStock() throws Exception {
        Shell.login();
        // Turns SCANBATCH1 on for this test only under key -7, removed in finally.
        LocalPersistence.executeUpdate("INSERT INTO EP_SYS_SETTING (REC_KEY, TIME_STAMP, SET_ID, SET_STRING) VALUES (-7, '1', 'SCANBATCH1', 'Y')");
        try {
            // The action is built with no view or block, so only its scan logic is exercised.
            ScanSslineBatchAction scan = new ScanSslineBatchAction(null, null, null, new Properties());
            Ssline line = new Ssline();
            line.setUomRatio(new BigDecimal(12));
            // The line is placed by reflection in ScanAction's private field
            // cachedBeanCopyToUpdateReference, since the test has no view through which a line
            // could be chosen.
            java.lang.reflect.Field destination = ScanAction.class.getDeclaredField("cachedBeanCopyToUpdateReference");
            destination.setAccessible(true);
            destination.set(scan, line);
            // With a unit ratio of 12, one scanned batch must give a stock quantity of 1 x 12 =
            // 12.
            assertEquals(0, new BigDecimal(12).compareTo(((SslineBatch) scan.scan("B1")).getStkQty()));
        } finally {
            LocalPersistence.executeUpdate("DELETE FROM EP_SYS_SETTING WHERE REC_KEY = -7");
        }
    }

    /** A new voucher takes the organisation's default voucher type (required, seeded 'A'). */
    @Test
    void newVoucherTakesTheDefaultVoucherType() throws Exception {
        // The voucher job opens with no document; Create makes the head row read next.
        Application application = open("JVN");
        try {
            View view = application.getApplicationView();
            click(view, "framework", "ACTION_CREATE_DOCUMENT");
            Jvmas jvmas = (Jvmas) DocumentViewBuilder.getDocument(view).getTopBlock().readObjectNow(0, null);
            // 'A' is the default voucher type the test database is seeded with.
            assertEquals("A", jvmas.getVouType());
        } finally {
            close(application);
        }
    }

    /** A delivery note's new tax line has the sign '+', as the tax lines of the other documents. */
    @Test
    void newDeliveryNoteTaxLineIsAdded() throws Exception {
        // The delivery note's tax lines are a sub-block of its head.
        Application application = open("DNN");
        try {
            View view = application.getApplicationView();
            Block head = DocumentViewBuilder.getDocument(view).getTopBlock();
            click(view, "framework", "ACTION_CREATE_DOCUMENT");
            Block taxes = subBlock(head, Dotax.class);
            AtomicReference<Object> inserted = new AtomicReference<>();
            // In an empty block, insertAfter(-1, false) inserts row 0 and returns the new bean,
            // kept here for the check.
            onEventThread(() -> inserted.set(taxes.insertAfter(-1, false)));
            // A new tax line must carry the sign '+'.
            assertEquals(Character.valueOf('+'), ((Dotax) inserted.get()).getTaxSign());
        } finally {
            close(application);
        }
    }

    /** A claim's new tax line takes its saved lines' home tax as its amount and their currency tax as its currency amount, the invoice sums likewise. */
    @Test
    void newClaimTaxLineTakesTheLinesHomeAndCurrencySums() throws Exception {
        Application application = open("CLAIMN");
        // A negative key taken from the clock differs from run to run and stays clear of the
        // positive keys given on save.
        BigDecimal lineKey = new BigDecimal(-System.currentTimeMillis());
        try {
            View view = application.getApplicationView();
            Block head = DocumentViewBuilder.getDocument(view).getTopBlock();
            click(view, "framework", "ACTION_CREATE_DOCUMENT");
            // The claim is saved first, so its head has a key for the seeded line to point to.
            click(view, "framework", "ACTION_COMMIT_DOCUMENT_CHANGES");
            BigDecimal claimKey = ((Claimbh) head.readObjectNow(0, null)).getRecKey();
            // The seeded line is in USD at rate 7.8: invoice 100 gives 780 in home currency and
            // tax 10 gives 78.
            LocalPersistence.executeUpdate("INSERT INTO CLAIMLINE (REC_KEY, MAIN_REC_KEY, MAS_REC_KEY, LINE_NO, CURR_ID, CURR_RATE, CURR_INV_AMT, HOME_INV_AMT, CURR_TAX_AMT, HOME_TAX_AMT) VALUES (?, ?, ?, 1, 'USD', 7.8, 100, 780, 10, 78)",
                    lineKey, claimKey, claimKey);
            Block taxes = subBlock(head, Claimtax.class);
            AtomicReference<Object> inserted = new AtomicReference<>();
            onEventThread(() -> inserted.set(taxes.insertAfter(-1, false)));
            Claimtax tax = (Claimtax) inserted.get();
            // Checked in order: amt is the home tax 78, currAmt the currency tax 10, srcAmt the
            // home invoice amount 780 and srcCurrAmt the currency amount 100.
            assertEquals(List.of("78", "10", "780", "100"), Stream.of(tax.getAmt(), tax.getCurrAmt(), tax.getSrcAmt(), tax.getSrcCurrAmt()).map(amount -> amount.stripTrailingZeros().toPlainString()).collect(Collectors.toList()));
        } finally {
            // The seeded line is deleted before the job closes, so a later run starts without it.
            LocalPersistence.executeUpdate("DELETE FROM CLAIMLINE WHERE REC_KEY = ?", lineKey);
            close(application);
        }
    }

    /** Closing an opportunity's Create customer question without an answer asks the server for nothing. */
    @Test
    void closedCreateCustomerQuestionCreatesNothing() throws Exception {
        Application application = open("CRMOPPN");
        // The opportunity's key is negative and taken from the clock, so it clears keys given on
        // save.
        BigDecimal key = new BigDecimal(-System.currentTimeMillis());
        try {
            // The opportunity is seeded straight into CRMOPP and read back as the bean the action
            // works on.
            LocalPersistence.executeUpdate("INSERT INTO CRMOPP (REC_KEY, ORG_ID, LOC_ID, STATUS_FLG, SUBJECT) VALUES (?, 'HQ', 'HQ01', 'A', 'T64')", key);
            Crmopp opportunity = (Crmopp) LocalPersistence.getResultList(Crmopp.class, "SELECT * FROM CRMOPP WHERE REC_KEY = ?", key).get(0);
            View view = application.getApplicationView();
            // The action is built directly on the job's view and head block rather than found
            // among the buttons.
            CrmoppCreateCustAction createCustomer = new CrmoppCreateCustAction(view, DocumentViewBuilder.getDocument(view).getTopBlock());
            Shell.clearRecorded();
            // update runs on its own thread because it waits on the question it shows; join gives
            // it at most 30 seconds.
            Thread acting = new Thread(() -> createCustomer.update(opportunity));
            acting.start();
            acting.join(30000);
            // Exactly one entry is expected, the question itself; a request to the server would
            // add more.
            assertEquals(1, Shell.recorded().size(), () -> "only the question is shown (closed by the test): " + Shell.recorded());
        } finally {
            LocalPersistence.executeUpdate("DELETE FROM CRMOPP WHERE REC_KEY = ?", key);
            close(application);
        }
    }

    /** A purchase order's delivery address key (the location's, as no ADDRTOPO is on) fills its delivery address, with no error. */
    @Test
    void purchaseOrderDeliveryAddressKeyFillsTheAddress() throws Exception {
        Application application = open("PON");
        try {
            View view = application.getApplicationView();
            Block head = DocumentViewBuilder.getDocument(view).getTopBlock();
            click(view, "framework", "ACTION_CREATE_DOCUMENT");
            // Cleared after Create, so only entries from the delivery address change are checked.
            Shell.clearRecorded();
            set(view, head, 0, "dlyAddrKey", "1");
            // "Head Office" is the seeded address name behind key 1.
            assertEquals("Head Office", ((Pomas) head.readObjectNow(0, null)).getDaddrName());
            // Only entries starting with "error" count as a failure; other entries may appear.
            assertTrue(Shell.recorded().stream().noneMatch(entry -> entry.startsWith("error")), () -> "" + Shell.recorded());
        } finally {
            close(application);
        }
    }

    /** A credit note's new lines are numbered 1 and 2 from the max-line-no calculator SCRNN hands its applier. */
    @Test
    void newCreditNoteLinesAreNumbered() throws Exception {
        Application application = open("SCRNN");
        try {
            View view = application.getApplicationView();
            click(view, "framework", "ACTION_CREATE_DOCUMENT");
            // The credit note's lines block is found under the head once the document exists.
            Block lines = subBlock(DocumentViewBuilder.getDocument(view).getTopBlock(), Scrnline.class);
            // Both inserts run in one step: the first makes row 0 and the second goes after it as
            // row 1.
            onEventThread(() -> {
                lines.insertAfter(-1, false);
                lines.insertAfter(0, false);
            });
            // Line numbers come from the calculator, one more than the largest so far: 1 for the
            // first row and 2 for the second.
            assertEquals(0, BigDecimal.ONE.compareTo(((Scrnline) lines.readObjectNow(0, null)).getLineNo()));
            assertEquals(0, new BigDecimal(2).compareTo(((Scrnline) lines.readObjectNow(1, null)).getLineNo()));
        } finally {
            close(application);
        }
    }

    /** A job order's out line takes its item's name and unit, as the part's batch defaults read them. */
    @Test
    void jobOrderOutLineTakesItsItem() throws Exception {
        Application application = open("JOBN");
        try {
            View view = application.getApplicationView();
            Block head = DocumentViewBuilder.getDocument(view).getTopBlock();
            Shell.clearRecorded();
            click(view, "framework", "ACTION_CREATE_DOCUMENT");
            // Choosing POS-BISCUIT with a quantity of 3 must fill the out line's name and unit
            // from the item.
            insertLine(subBlock(head, Joboutline.class), "POS-BISCUIT", "3");
            Joboutline line = (Joboutline) subBlock(head, Joboutline.class).readObjectNow(0, null);
            assertEquals("Butter Biscuits", line.getName());
            // PCS is the seeded unit of the biscuit item.
            assertEquals("PCS", line.getUomId());
            // The item's defaults must also apply without recording anything.
            assertEquals(List.of(), Shell.recorded());
        } finally {
            close(application);
        }
    }

    /** An invoice line's quantity sets its stock quantity, as on the other sales documents' lines. */
    @Test
    void invoiceLineQuantitySetsItsStockQuantity() throws Exception {
        Application application = open("INVN");
        try {
            View view = application.getApplicationView();
            Block head = DocumentViewBuilder.getDocument(view).getTopBlock();
            click(view, "framework", "ACTION_CREATE_DOCUMENT");
            set(view, head, 0, "custId", "CUST01");
            // The customer is set first, so the line is filled on a document that has its
            // customer.
            Block lines = subBlock(head, Invline.class);
            // The line is inserted and focused in one step; the later set calls pass no view, so
            // no table editor is cancelled.
            onEventThread(() -> {
                lines.insertAfter(-1, false);
                lines.focusAt(0);
            });
            set(null, lines, 0, "stkId", "POS-TEA");
            set(null, lines, 0, "uomQty", "3");
            // A unit quantity of 3 must give a stock quantity of 3 on the same line.
            assertEquals(0, new BigDecimal(3).compareTo(((Invline) lines.readObjectNow(0, null)).getStkQty()));
        } finally {
            close(application);
        }
    }

    /**
     * The lines of a debit note, a stock in and a third-party goods in, which hold fewer of an item's
     * fields than a sales line, take their item's name (required) from the item, with no error.
     */
    @Test
    void thinDocumentLinesTakeTheirItemsName() throws Exception {
        // Each job is opened, checked and closed in turn; its code is the message of each assert.
        for (Object[] job : new Object[][]{{"DRNN", Drnline.class}, {"INVINN", Invinline.class}, {"INR3PLN", Inr3plline.class}}) {
            Application application = open((String) job[0]);
            try {
                View view = application.getApplicationView();
                click(view, "framework", "ACTION_CREATE_DOCUMENT");
                // Each job's lines block has its own template class, given beside the job code.
                Block lines = subBlock(DocumentViewBuilder.getDocument(view).getTopBlock(), (Class<?>) job[1]);
                onEventThread(() -> {
                    lines.insertAfter(-1, false);
                    lines.focusAt(0);
                });
                // Cleared after the insert, so only entries from choosing the item are checked.
                Shell.clearRecorded();
                set(null, lines, 0, "stkId", "POS-TEA");
                // The name is read through BeanUtils, since the three line classes share no type
                // here.
                assertEquals("Green Tea 500ml", BeanUtils.getProperty(lines.readObjectNow(0, null), "name"), (String) job[0]);
                // Only entries starting with "error" count as a failure.
                assertTrue(Shell.recorded().stream().noneMatch(entry -> entry.startsWith("error")), () -> job[0] + ": " + Shell.recorded());
            } finally {
                close(application);
            }
        }
    }

    /**
     * A row SOIMP imports runs each column's automators as the column is read: at the unit column,
     * before its quantity column, the new row already has a quantity.
     */
    @Test
    void importedSalesOrderRowHasAQuantityBeforeItsQuantityColumn() throws Exception {
        Application application = open("SOIMP");
        try {
            // SOIMP's first block holds the rows being imported.
            Block block = application.getBlocks()[0];
            TmpSpmas row = new TmpSpmas();
            // Defaults are applied first, as for any new row, before the imported values are set.
            block.getDefaultsApplier().applyDefaults(row, block.getValueContexts());
            // The item and unit are set as if read from their columns, with no quantity column
            // read yet.
            row.setStkId("POS-TEA");
            row.setUom("PCS");
            // Only the automators whose source field is uom are run, as when the import reads the
            // unit column before the quantity column.
            for (Automator automator : block.getAutomators()) {
                if ("uom".equals(automator.getSourceFieldName())) {
                    automator.action(row, block.getValueContexts());
                }
            }
            // The row already has a stock quantity of 1 at that point.
            assertEquals(0, BigDecimal.ONE.compareTo(row.getStkQty()), "stock quantity " + row.getStkQty());
        } finally {
            close(application);
        }
    }

    /**
     * APPAYBHN's Assign No.: a book without a stop number chosen after a usable one gives no
     * cheque numbers, so Assign leaves the lines without cheques.
     */
    @Test
    void assignGivesNoChequesFromABookWithoutAStopNumber() throws Exception {
        Shell.login();
        // Fixed keys: 96201 the payment head, 96211 its line, 96221 and 96222 the two cheque
        // books; all are deleted in finally.
        BigDecimal masRecKey = new BigDecimal(96201);
        LocalPersistence.executeUpdate("INSERT INTO APPAYBH (REC_KEY, TIME_STAMP, ORG_ID, LOC_ID, DOC_ID, DOC_DATE, STATUS_FLG, CR_ACC_ID, BANK_CURR_ID) VALUES (?, '1', ?, ?, 'CHQBOOKS', CURRENT_DATE, 'A', '1000', 'USD')",
                masRecKey, Shell.home().getOrgId(), Shell.home().getLocId());
        LocalPersistence.executeUpdate("INSERT INTO APPAYDTL (REC_KEY, TIME_STAMP, MAS_REC_KEY, LINE_NO) VALUES (?, '1', ?, 1)", new BigDecimal(96211), masRecKey);
        String book = "INSERT INTO CHKBOOK (REC_KEY, TIME_STAMP, ORG_ID, ACC_ID, CHK_NO_LEN, CHK_PREFIX, ITEM_NO, START_NO, STATUS_FLG, STOP_NO) VALUES (?, '1', ?, '1000', 6, ?, ?, 100, 'A', ?)";
        // The usable book, item 1, numbers from 100 to 150.
        LocalPersistence.executeUpdate(book, new BigDecimal(96221), Shell.home().getOrgId(), "GOOD", BigDecimal.ONE, new BigDecimal(150));
        // The second book, item 2, has no stop number.
        LocalPersistence.executeUpdate(book, new BigDecimal(96222), Shell.home().getOrgId(), "NOSTOP", new BigDecimal(2), null);
        try {
            AtomicReference<AppaybhGetChkNoView> view = new AtomicReference<>();
            // The view is built on the event thread from the head's key, currency and credit
            // account.
            SwingUtilities.invokeAndWait(() -> view.set(new AppaybhGetChkNoView(Shell.home(), Map.of("REC_KEY", masRecKey, "BANK_CURR_ID", "USD", "CR_ACC_ID", "1000"))));
            // The usable book is selected first and the book without a stop number second; that
            // order is the case under test.
            SwingUtilities.invokeAndWait(() -> view.get().bookItemNoComboBox.setSelectedItem("96221"));
            SwingUtilities.invokeAndWait(() -> view.get().bookItemNoComboBox.setSelectedItem("96222"));
            // Assign is clicked on the event thread, as the user would click it.
            SwingUtilities.invokeAndWait(() -> view.get().assignButton.doClick());
            // The line is read straight from APPAYDTL to see what Assign wrote.
            Appaydtl line = (Appaydtl) LocalPersistence.getResultList(Appaydtl.class, "SELECT * FROM APPAYDTL WHERE REC_KEY = ?", new BigDecimal(96211)).get(0);
            // No cheque number must be given to the line.
            assertEquals(null, line.getChkId(), "cheque of the line");
        } finally {
            // Dialogs the view left are closed before its seeded rows are removed.
            Shell.closeDialogs();
            // Rows are removed books first, then lines, then the head.
            LocalPersistence.executeUpdate("DELETE FROM CHKBOOK WHERE REC_KEY IN (?, ?)", new BigDecimal(96221), new BigDecimal(96222));
            LocalPersistence.executeUpdate("DELETE FROM APPAYDTL WHERE MAS_REC_KEY = ?", masRecKey);
            LocalPersistence.executeUpdate("DELETE FROM APPAYBH WHERE REC_KEY = ?", masRecKey);
        }
    }

    /** 13 units spread evenly over 8 rows without stock: 2 to the first five rows, 1 to the rest. */
    @Test
    void evenDistributionSharesTheWholeQuantityWithoutNegativeRows() throws Exception {
        // Eight rows with no stock and nothing yet distributed.
        Shell.login();
        JTable table = new JTable();
        EpbTableModel.intrudeTableWithOfflineDataModel(table);
        EpbTableModel rows = (EpbTableModel) table.getModel();
        for (int i = 0; i < 8; i++) {
            // Each row is wrapped in a HashMap, because a map from Map.of refuses any change.
            rows.addRow(new HashMap<>(Map.of("STK_QTY", BigDecimal.ZERO, "DIST_QTY", BigDecimal.ZERO)));
        }
        // Traced: 13 over 8 rows is 1 each with 5 over, and the 5 go to the first five rows: 2, 2,
        // 2, 2, 2, 1, 1, 1, which sums to 13.
        assertTrue(EpbAppUtl.distributeEvenly(new ApplicationHomeVariable(Shell.home()), new BigDecimal(13), rows));
        List<Integer> shares = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            // The share is read through toString, so it parses whatever numeric type the model
            // stored.
            shares.add(new BigDecimal(rows.getColumnToValueMapping(i).get("DIST_QTY").toString()).intValue());
        }
        assertEquals(List.of(2, 2, 2, 2, 2, 1, 1, 1), shares);
    }

    /** On a day with both a general and a sales rate, a sales document takes the sales rate. */
    @Test
    void salesRateIsPreferredToTheGeneralRateOfTheSameDay() throws Exception {
        Shell.login();
        String rate = "INSERT INTO EP_CURR_DTL (REC_KEY, ORG_ID, CURR_ID, CURR_TYPE, EFT_DATE, CURR_RATE) VALUES (?, ?, 'USD', ?, CURRENT_DATE, ?)";
        // The general rate, type "%", is 7.8 for the same day as the sales rate.
        LocalPersistence.executeUpdate(rate, new BigDecimal(-96801), Shell.home().getOrgId(), "%", new BigDecimal("7.8"));
        // The sales rate, type "S", is 7.7, the one expected.
        LocalPersistence.executeUpdate(rate, new BigDecimal(-96802), Shell.home().getOrgId(), "S", new BigDecimal("7.7"));
        try {
            // Today's date matches CURRENT_DATE in the seeded rows.
            assertEquals(0, new BigDecimal("7.7").compareTo(EpbCommonQueryUtility.getSalesCurrRate(Shell.home().getOrgId(), "USD", new Date())));
        } finally {
            LocalPersistence.executeUpdate("DELETE FROM EP_CURR_DTL WHERE REC_KEY IN (?, ?)", new BigDecimal(-96801), new BigDecimal(-96802));
        }
    }

    /** An order being approved, where editing while approving is allowed, takes its delivery date from a new document date. */
    @Test
    void approvingOrderTakesItsDeliveryDateFromANewDocumentDate() throws Exception {
        Shell.login();
        // Editing while approving is turned on, and SON's DLYDATE setting at the home location is
        // 7.
        LocalPersistence.executeUpdate("INSERT INTO EP_SYS_SETTING (REC_KEY, TIME_STAMP, SET_ID, SET_STRING) VALUES (-97301, '1', 'APPROVINGEDIT', 'Y')");
        LocalPersistence.executeUpdate("INSERT INTO EP_APP_SETTING_LOC (REC_KEY, LOC_ID, APP_CODE, SET_ID, SET_STRING) VALUES (?, ?, 'SON', 'DLYDATE', '7')", new BigDecimal(-97302), Shell.home().getLocId());
        try {
            // No job is opened; the automator runs on a bare order bean.
            ApplicationHome home = Shell.home();
            Somas order = new Somas();
            order.setOrgId(home.getOrgId());
            order.setLocId(home.getLocId());
            order.setCurrId("USD");
            order.setStatusFlg('C');
            order.setDocDate(java.sql.Date.valueOf("2026-03-10"));
            // The automator is run with an ApplicationHome for SON built from the login's charset,
            // location, organisation and user, so SON's location setting applies.
            AutomatorMarks.DocDateAutomator().action(order, new ValueContext[] {new ApplicationHome("SON", home.getCharset(), home.getLocId(), home.getOrgId(), home.getUserId())});
            // The expected delivery date is the document date plus the seeded 7 days.
            assertEquals(java.sql.Date.valueOf("2026-03-17"), order.getDlyDate());
        } finally {
            // Both settings are removed, so later tests see neither.
            LocalPersistence.executeUpdate("DELETE FROM EP_APP_SETTING_LOC WHERE REC_KEY = ?", new BigDecimal(-97302));
            LocalPersistence.executeUpdate("DELETE FROM EP_SYS_SETTING WHERE REC_KEY = -97301");
        }
    }

    /** A sales line takes the revenue account of its item's stock GL group. */
    @Test
    void salesItemTakesTheAccountOfItsStockGlGroup() throws Exception {
        Shell.login();
        // The GL group GL-T75 has 4100 as its first account.
        LocalPersistence.executeUpdate("INSERT INTO STKGL (REC_KEY, ORG_ID, STKGL_ID, ACC_ID1) VALUES (?, ?, 'GL-T75', '4100')", new BigDecimal(-97501), Shell.home().getOrgId());
        // POS-TEA is placed in that group for the login's organisation.
        LocalPersistence.executeUpdate("INSERT INTO STKMAS_ORG (REC_KEY, ORG_ID, STK_ID, STKGL_ID) VALUES (?, ?, 'POS-TEA', 'GL-T75')", new BigDecimal(-97502), Shell.home().getOrgId());
        try {
            // A copy of the login's home with app code SON, so the sales account is looked up.
            ApplicationHomeVariable son = new ApplicationHomeVariable(Shell.home());
            son.setHomeAppCode("SON");
            // The sales line's account is the group's 4100.
            assertEquals("4100", EpbCommonSysUtility.getStkAccInfoBean(son, "POS-TEA", new Date()).getAccId());
        } finally {
            LocalPersistence.executeUpdate("DELETE FROM STKMAS_ORG WHERE REC_KEY = ?", new BigDecimal(-97502));
            LocalPersistence.executeUpdate("DELETE FROM STKGL WHERE REC_KEY = ?", new BigDecimal(-97501));
        }
    }

    /** A location price book row for the line's own unit (a box of 12) gives the box price as it stands. */
    @Test
    void bookPriceForTheLineUnitIsNotMultipliedByItsRatio() throws Exception {
        Shell.login();
        // The book is valid from yesterday to tomorrow, so it covers today.
        LocalPersistence.executeUpdate("INSERT INTO SALEPB_MAS (REC_KEY, ORG_ID, APP_CODE, CURR_ID, STATUS_FLG, DOC_DATE, START_DATE, END_DATE) VALUES (?, ?, 'SPBSTKN', 'USD', 'A', CURRENT_DATE, CURRENT_DATE - 1, CURRENT_DATE + 1)", new BigDecimal(-96701), Shell.home().getOrgId());
        // The book's row prices a BOX of 12 at 120.
        LocalPersistence.executeUpdate("INSERT INTO SALEPB_ITEM (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, UOM, RATIO, LIST_PRICE, NET_PRICE) VALUES (?, ?, 1, 'POS-TEA', 'BOX', 12, 120, 120)", new BigDecimal(-96702), new BigDecimal(-96701));
        // The book is scoped to the home location.
        LocalPersistence.executeUpdate("INSERT INTO SALEPB_LOC_SCOPE (REC_KEY, MAS_REC_KEY, LOC_ID) VALUES (?, ?, ?)", new BigDecimal(-96703), new BigDecimal(-96701), Shell.home().getLocId());
        // ASELLBOOK under ORG turns selling price books on for the location.
        LocalPersistence.executeUpdate("INSERT INTO EP_APP_SETTING_LOC (REC_KEY, LOC_ID, APP_CODE, SET_ID, SET_STRING) VALUES (?, ?, 'ORG', 'ASELLBOOK', 'Y')", new BigDecimal(-96704), Shell.home().getLocId());
        try {
            // The line is one BOX with ratio 12; the price must stay 120, not 120 x 12 = 1440.
            BigDecimal netPrice = EpSalespbutl.getSellingPrice(Shell.home().getOrgId(), Shell.home().getLocId(), null, null, new Date(), null, "USD", BigDecimal.ONE, "S", "POS-TEA",
                    null, null, null, null, null, BigDecimal.ONE, "BOX", new BigDecimal(12), new BigDecimal(12), false).getNetPrice();
            assertEquals(0, new BigDecimal(120).compareTo(netPrice), "box price " + netPrice);
        } finally {
            // Rows are removed in the reverse of their insert order.
            LocalPersistence.executeUpdate("DELETE FROM EP_APP_SETTING_LOC WHERE REC_KEY = ?", new BigDecimal(-96704));
            LocalPersistence.executeUpdate("DELETE FROM SALEPB_LOC_SCOPE WHERE REC_KEY = ?", new BigDecimal(-96703));
            LocalPersistence.executeUpdate("DELETE FROM SALEPB_ITEM WHERE REC_KEY = ?", new BigDecimal(-96702));
            LocalPersistence.executeUpdate("DELETE FROM SALEPB_MAS WHERE REC_KEY = ?", new BigDecimal(-96701));
        }
    }

    /** A supplier price book row with an open quantity band is listed with its supplier and book. */
    @Test
    void supplierListKeepsBookRowsWithAnOpenQuantityBand() throws Exception {
        Shell.login();
        // The book PPB-T70 is valid from yesterday to tomorrow and not limited to locations.
        LocalPersistence.executeUpdate("INSERT INTO PURPB_MAS (REC_KEY, ORG_ID, DOC_ID, APP_CODE, CURR_ID, STATUS_FLG, LOC_LIMIT, DOC_DATE, START_DATE, END_DATE) VALUES (?, ?, 'PPB-T70', 'PPBSTKN', 'USD', 'A', 'N', CURRENT_DATE, CURRENT_DATE - 1, CURRENT_DATE + 1)", new BigDecimal(-97001), Shell.home().getOrgId());
        // The item row sets no quantity band at all.
        LocalPersistence.executeUpdate("INSERT INTO PURPB_ITEM (REC_KEY, MAS_REC_KEY, STK_ID, UOM, RATIO, LIST_PRICE, DISC_CHR, DISC_NUM, NET_PRICE) VALUES (?, ?, 'POS-TEA', 'PCS', 1, 10, '0%', 0, 10)", new BigDecimal(-97002), new BigDecimal(-97001));
        // The book is scoped to SUPP01 in the login's organisation.
        LocalPersistence.executeUpdate("INSERT INTO PURPB_SUPP_SCOPE (REC_KEY, MAS_REC_KEY, ORG_ID, SUPP_ID) VALUES (?, ?, ?, 'SUPP01')", new BigDecimal(-97003), new BigDecimal(-97001), Shell.home().getOrgId());
        try {
            // Looks up POS-TEA's suppliers for today, with one as each of the three quantities.
            List<SuppInfoBean> suppliers = GetSuppInfo.getSuppInfos(Shell.home().getOrgId(), Shell.home().getLocId(), new Date(), "POS-TEA", BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE);
            // A null list counts as a failure like a list without SUPP01 on PPB-T70.
            assertTrue(suppliers != null && suppliers.stream().anyMatch(bean -> "SUPP01".equals(bean.getSuppId()) && "PPB-T70".equals(bean.getPbCode())), "suppliers " + suppliers);
        } finally {
            LocalPersistence.executeUpdate("DELETE FROM PURPB_SUPP_SCOPE WHERE REC_KEY = ?", new BigDecimal(-97003));
            LocalPersistence.executeUpdate("DELETE FROM PURPB_ITEM WHERE REC_KEY = ?", new BigDecimal(-97002));
            LocalPersistence.executeUpdate("DELETE FROM PURPB_MAS WHERE REC_KEY = ?", new BigDecimal(-97001));
        }
    }

    /**
     * Logs in, then opens the job on the event thread; assertTimeoutPreemptively fails the test if
     * opening takes more than 90 seconds.
     */
    private static Application open(String appCode) throws Exception {
        Shell.login();
        AtomicReference<Application> application = new AtomicReference<>();
        Assertions.assertTimeoutPreemptively(Duration.ofSeconds(90),
                () -> SwingUtilities.invokeAndWait(() -> application.set(ApplicationPool.getInstance().openApplication(appCode, Shell.home(), null))));
        // A null job fails with the recorded entries, which hold the reason it did not open.
        assertNotNull(application.get(), () -> appCode + " not opened: " + Shell.recorded());
        return application.get();
    }

    /**
     * Closes the job on the event thread, then any dialogs it left, so the next test starts with
     * none.
     */
    private static void close(Application application) throws Exception {
        SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
        Shell.closeDialogs();
    }

    /**
     * Depth first over the sub-blocks, matching the template class by identity; returns null when
     * no block matches.
     */
    private static Block subBlock(Block block, Class<?> templateClass) {
        for (Block subBlock : block.getSubBlocks()) {
            if (subBlock.getTemplateClass() == templateClass) {
                return subBlock;
            }
            Block found = subBlock(subBlock, templateClass);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Reads an order's lines straight from SOLINE, ordered by line number so row positions are
     * fixed.
     */
    private static List<?> linesOf(BigDecimal headRecKey) {
        return LocalPersistence.getResultList(Soline.class, "SELECT * FROM SOLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO", headRecKey);
    }

    /**
     * Reads the order's status from SOMAS; it throws when no order has that number.
     */
    private static Character status(String docId) {
        return ((Somas) LocalPersistence.getResultList(Somas.class, "SELECT * FROM SOMAS WHERE DOC_ID = ?", docId).get(0)).getStatusFlg();
    }

    /**
     * Appends a line after the last row, focuses it, then sets its item before its quantity, the
     * order a user fills a line in.
     */
    private static void insertLine(Block lines, String stkId, String stkQty) throws Exception {
        AtomicReference<Integer> index = new AtomicReference<>();
        onEventThread(() -> {
            // In an empty block size - 1 is -1, which inserts the first row.
            assertNotNull(lines.insertAfter(lines.getBlockSize() - 1, false), "line inserted");
            // The new row is the last one, so its index is the new size - 1.
            index.set(lines.getBlockSize() - 1);
            lines.focusAt(index.get());
        });
        set(null, lines, index.get(), "stkId", stkId);
        set(null, lines, index.get(), "stkQty", stkQty);
    }

    /**
     * Sets a field as its form or table cell does (a copy of the row with the new value); the
     * form's open editor is closed first, as the user's typing there would have filled it.
     */
    private static void set(View view, Block block, int index, String fieldName, String value) throws Exception {
        // Cancelling an open editor first keeps the edit in progress from being written over the
        // new value.
        onEventThread(() -> {
            if (view != null) {
                for (JTable table : Shell.find(JTable.class, view)) {
                    if (table.isEditing()) {
                        table.getCellEditor().cancelCellEditing();
                    }
                }
            }
            // A copy of the row is changed rather than the live bean, so updateAt receives a new
            // bean as the form or table does.
            Object newBean = BeanUtils.cloneBean(block.readObjectNow(index, null));
            // BeanUtils converts the text to the property's type, so "5" becomes a BigDecimal for
            // stkQty.
            BeanUtils.setProperty(newBean, fieldName, value);
            // updateAt returns false when the change is refused; the recorded entries say why.
            assertTrue(block.updateAt(index, fieldName, newBean, false), () -> fieldName + " refused: " + Shell.recorded());
        });
    }

    private static AbstractButton button(View view, String bundleName, String nameKey) {
        // The button's label comes from the named bundle, read through the library's
        // BundleControl, so the lookup follows the current locale.
        String name = ResourceBundle.getBundle(bundleName, Locale.getDefault(), BundleControl.getLibBundleControl()).getString(nameKey);
        // Matches text or tooltip, since toolbar buttons may show only a tooltip; only showing
        // buttons count, which skips other views' toolbars.
        return Shell.find(AbstractButton.class, view).stream().filter(button -> button.isShowing() && (name.equals(button.getText()) || name.equals(button.getToolTipText()))).findFirst()
                .orElseThrow(() -> new AssertionError("no button " + name));
    }

    private static void click(View view, String bundleName, String nameKey) throws Exception {
        AbstractButton button = button(view, bundleName, nameKey);
        // Clicking a disabled button would do nothing silently, so it fails here instead.
        assertTrue(button.isEnabled(), () -> button.getText() + " is not enabled");
        onEventThread(button::doClick);
        // An empty task waits until events queued by the click have run before the test goes on.
        SwingUtilities.invokeAndWait(() -> { });
    }

    /**
     * A step that may throw checked exceptions, which Runnable does not allow.
     */
    private interface Step {
        void run() throws Exception;
    }

    /**
     * Runs the step on the event thread and rethrows what it threw on the test thread: exceptions
     * as they are, anything else as an Error, which covers failed asserts inside the step.
     */
    private static void onEventThread(Step step) throws Exception {
        AtomicReference<Throwable> failure = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                step.run();
            } catch (Throwable throwable) {
                failure.set(throwable);
            }
        });
        if (failure.get() instanceof Exception) {
            throw (Exception) failure.get();
        } else if (failure.get() != null) {
            throw (Error) failure.get();
        }
    }

    /** An invoice line's typed PLU fills its item, name and price, as on a sales order's line. */
    @Test
    void invoiceLinePluFillsItsItem() throws Exception {
        Application application = open("INVN");
        try {
            View view = application.getApplicationView();
            Block head = DocumentViewBuilder.getDocument(view).getTopBlock();
            click(view, "framework", "ACTION_CREATE_DOCUMENT");
            set(view, head, 0, "custId", "CUST01");
            // The invoice's lines block, found once the customer is set on the head.
            Block lines = subBlock(head, Invline.class);
            onEventThread(() -> {
                lines.insertAfter(-1, false);
                lines.focusAt(0);
            });
            set(null, lines, 0, "pluId", "4890000000011");
            // The PLU alone must fill the item, its name and its price.
            Invline line = (Invline) lines.readObjectNow(0, null);
            assertEquals("POS-TEA", line.getStkId());
            assertEquals("Green Tea 500ml", line.getName());
            // The list price is the seeded item's 12.5.
            assertEquals(0, new BigDecimal("12.5").compareTo(line.getListPrice()), "list price " + line.getListPrice());
        } finally {
            close(application);
        }
    }

    /**
     * An invoice's other line takes a supplier of a status the supplier settings allow, where the
     * account settings allow another status only.
     */
    @Test
    void invoiceOtherLineTakesASupplierTheSupplierSettingsAllow() throws Exception {
        Application application = open("SINVN");
        // The two settings use this negative key and the key one below it, removed together in
        // finally.
        BigDecimal recKey = new BigDecimal(-System.currentTimeMillis());
        try {
            // The account settings allow status B only.
            LocalPersistence.executeUpdate("INSERT INTO EP_APP_SETTING_LOC (REC_KEY, LOC_ID, APP_CODE, SET_ID, SET_STRING) VALUES (?, ?, 'ACCMAS', 'STATUSB', 'Y')", recKey, Shell.home().getLocId());
            // The supplier settings allow status A.
            LocalPersistence.executeUpdate("INSERT INTO EP_APP_SETTING_LOC (REC_KEY, LOC_ID, APP_CODE, SET_ID, SET_STRING) VALUES (?, ?, 'SUPPLIER', 'STATUSA', 'Y')", recKey.subtract(BigDecimal.ONE), Shell.home().getLocId());
            View view = application.getApplicationView();
            click(view, "framework", "ACTION_CREATE_DOCUMENT");
            // The invoice's other lines are a sub-block of its head.
            Block others = subBlock(DocumentViewBuilder.getDocument(view).getTopBlock(), Sinvother.class);
            onEventThread(() -> {
                others.insertAfter(-1, false);
                others.focusAt(0);
            });
            set(null, others, 0, "accType", "S");
            set(null, others, 0, "accId", "SUPP01");
            // The row is validated directly and the validators' descriptions collected; a refusal
            // of the supplier would start with "csId (".
            List<String> refusals = others.validate(others.readObjectNow(0, null)).stream().map(validation -> validation.getValidatorDescription()).collect(Collectors.toList());
            assertTrue(refusals.stream().noneMatch(refusal -> refusal.startsWith("csId (")), refusals::toString);
        } finally {
            LocalPersistence.executeUpdate("DELETE FROM EP_APP_SETTING_LOC WHERE REC_KEY IN (?, ?)", recKey, recKey.subtract(BigDecimal.ONE));
            close(application);
        }
    }

    /** A supplier invoice in another currency, its total tax given but no tax code yet, takes a new tax line. */
    @Test
    void foreignInvoiceWithoutTaxCodeTakesATaxLine() throws Exception {
        Application application = open("SINVN");
        try {
            View view = application.getApplicationView();
            click(view, "framework", "ACTION_CREATE_DOCUMENT");
            Block head = DocumentViewBuilder.getDocument(view).getTopBlock();
            // The head bean is changed in place, with no updateAt, to give a foreign invoice with
            // a total tax but no tax code.
            onEventThread(() -> {
                Sinvmas sinvmas = (Sinvmas) head.readObjectNow(0, null);
                sinvmas.setCurrId("EUR");
                sinvmas.setTotalNet(new BigDecimal(100));
                sinvmas.setTotalTax(new BigDecimal(5));
            });
            Block taxes = subBlock(head, Sinvtax.class);
            AtomicReference<Object> inserted = new AtomicReference<>();
            // Inserting into the empty tax block must return a new line.
            onEventThread(() -> inserted.set(taxes.insertAfter(-1, false)));
            assertNotNull(inserted.get(), () -> "no tax line: " + Shell.recorded());
        } finally {
            close(application);
        }
    }

    /** A supplier invoice with no tax flag is offered no other organisation's shipping charges: the transfer's query keeps the organisation or runs not at all. */
    @Test
    void shippingChargeTransferWithoutTaxFlagKeepsTheOrganisation() {
        // No job is opened; the block is built from the transfer's row class and its query class.
        Block block = new Block(TrnSinvFromShippingchg.class, TrnSinvFromShippingchgDBT.class);
        Enquiry enquiry = new Enquiry(block);
        // The home names SINVN with location LOC1 and organisation ORG1.
        enquiry.addValueContext(new ApplicationHome("SINVN", "E", "LOC1", "ORG1", "ADMIN"));
        Sinvmas sinvmas = new Sinvmas();
        sinvmas.setSuppId("SUPP01");
        sinvmas.setCurrId("USD");
        // A context under the transfer action's name offers the invoice as its destinationBean and
        // null for anything else.
        enquiry.addValueContext(new ValueContext() {
            public String getConextName() {
                return TransferAction.CONTEXT_NAME_TRANSFER_ACTION;
            }

            public Object getContextValue(String valueId) {
                // The invoice has a supplier and currency but no tax flag, the case under test.
                return "destinationBean".equals(valueId) ? sinvmas : null;
            }
        });
        String sql = new ShippingchgProbe(block).sql();
        // A null statement counts as the query not running; any statement must filter on ORG_ID.
        assertTrue(sql == null || sql.contains("ORG_ID"), sql);
    }

    /**
     * Runs the query class's setup and exposes the statement it prepares.
     */
    private static final class ShippingchgProbe extends TrnSinvFromShippingchgDBT {
        ShippingchgProbe(Block block) {
            super(block);
        }

        String sql() {
            setup();
            return preparedStatementSQL;
        }
    }

    /**
     * A rental agreement change's lines take the type given to its head: a line there before the
     * type (as a copy from RA makes them) when the type is given, a new line from the head.
     */
    @Test
    void rentalChangeLinesTakeTheHeadsType() throws Exception {
        Application application = open("RACHGN");
        try {
            View view = application.getApplicationView();
            Block head = DocumentViewBuilder.getDocument(view).getTopBlock();
            Block lines = subBlock(head, Rachgline.class);
            onEventThread(() -> {
                // The head row is inserted directly, and a line is added before the type is given.
                head.insertAfter(-1, false);
                head.focusAt(0);
                lines.insertAfter(-1, false);
            });
            set(view, head, 0, "rachgType", "B");
            // A second line is added after the type is given, so it takes the type from the head.
            onEventThread(() -> lines.insertAfter(0, false));
            // The line that was there before the type was given has taken it too.
            assertEquals(Character.valueOf('B'), ((Rachgline) lines.readObjectNow(0, null)).getRachgType());
            assertEquals(Character.valueOf('B'), ((Rachgline) lines.readObjectNow(1, null)).getRachgType());
        } finally {
            close(application);
        }
    }

    /** A quotation line's price calculator keeps a freight charge typed and left with Tab: cost 100 and freight 10 % give list price 110. */
    @Test
    void quotationPriceCalculatorKeepsTheTypedFreight() throws Exception {
        Shell.login();
        // The whole calculator is built and driven on the event thread, as a Swing view requires.
        onEventThread(() -> {
            ApplicationHome home = Shell.home();
            // The home names QUOTN, with the login's charset, location, organisation and user.
            QuotlinePriceCalculatorView calculator = new QuotlinePriceCalculatorView(new ApplicationHome("QUOTN", home.getCharset(), home.getLocId(), home.getOrgId(), home.getUserId()), new HashMap<>());
            // Every price factor is set to zero, so only the freight charge changes the list
            // price.
            calculator.setPurCurrRate("1");
            calculator.setPurDisc(BigDecimal.ZERO);
            calculator.setFreightCharge(BigDecimal.ZERO);
            calculator.setMarkup(BigDecimal.ZERO);
            calculator.setDisc(BigDecimal.ZERO);
            BigDecimal hundred = new BigDecimal(100);
            calculator.setPurPrice(hundred);
            calculator.setPurNetPrice(hundred);
            calculator.setCostPrice(hundred);
            calculator.setListPrice(hundred);
            calculator.setNetPrice(hundred);
            calculator.getTextFieldRenderer();
            calculator.freightChargeTextField.setText("10");
            // Each focus listener is told directly that focus was lost, as leaving the field with
            // Tab would, with no real keyboard focus needed.
            for (FocusListener listener : calculator.freightChargeTextField.getFocusListeners()) {
                listener.focusLost(new FocusEvent(calculator.freightChargeTextField, FocusEvent.FOCUS_LOST));
            }
            // The typed 10 must be kept as the freight charge.
            assertEquals(0, BigDecimal.TEN.compareTo(calculator.getFreightCharge()), "freight " + calculator.getFreightCharge());
            // Traced: cost 100 plus 10 % freight is 110.
            assertEquals(0, new BigDecimal(110).compareTo(calculator.getListPrice()), "list price " + calculator.getListPrice());
        });
    }

    /** Exit in a document job's batch process leaves the selected documents as they are, with no message of failed ones. */
    @Test
    void batchProcessExitProcessesNothing() throws Exception {
        Application application = open("SON");
        try {
            View view = application.getApplicationView();
            // The batch action is built directly on the order job's view and head block.
            BatchProcessDocumentAction batch = new BatchProcessDocumentAction(view, DocumentViewBuilder.getDocument(view).getTopBlock());
            // The Exit label comes from the epbtls bundle, matched against the choice dialog's
            // buttons.
            String exit = ResourceBundle.getBundle("epbtls", Locale.getDefault(), BundleControl.getLibBundleControl()).getString("ACTION_EXIT");
            // The choice dialog is the one titled with the action's name.
            Predicate<Window> choice = window -> window instanceof JDialog && batch.getValue(Action.NAME).equals(((JDialog) window).getTitle());
            // The choice dialog is left open for the test to answer itself.
            Shell.leaveOpen(choice);
            Shell.clearRecorded();
            // The action runs on its own thread because it waits on the choice; it gets one new,
            // unsaved order.
            Thread acting = new Thread(() -> batch.act(new ArrayList<>(List.of(new Somas()))));
            acting.start();
            // Polls until the choice dialog is showing.
            assertTrue(Shell.await(() -> Arrays.stream(Window.getWindows()).anyMatch(window -> window.isShowing() && choice.test(window)), 20), "no choice of action");
            // Exit is clicked on the event thread in whichever showing choice dialog has it;
            // orElseThrow fails if none does.
            onEventThread(() -> Arrays.stream(Window.getWindows()).filter(window -> window.isShowing() && choice.test(window))
                    .flatMap(window -> Shell.find(AbstractButton.class, window).stream()).filter(button -> exit.equals(button.getText())).findFirst().orElseThrow().doClick());
            // Waits at most 20 seconds for the action to finish after Exit.
            acting.join(20000);
            // Nothing recorded, so no message of failed documents was shown.
            assertEquals(List.of(), Shell.recorded());
        } finally {
            close(application);
        }
    }

    /** A stock take's bin line is checked against the bin master: a bin of its warehouse passes, an unknown bin is refused. */
    @Test
    void stockTakeBinLineTakesOnlyABinOfItsWarehouse() throws Exception {
        // The job is opened only to reach its bin line block.
        Application application = open("INVTAKEN");
        // BIN-T1 is seeded in WH01 with status A under key -9901.
        LocalPersistence.executeUpdate("INSERT INTO WHBINMAS (REC_KEY, WH_ID, WHBIN_ID, STATUS_FLG) VALUES (?, ?, ?, ?)", new BigDecimal(-9901), "WH01", "BIN-T1", "A");
        try {
            // The bin lines block sits below the head, reached through subBlock's depth-first
            // search.
            Block bins = subBlock(DocumentViewBuilder.getDocument(application.getApplicationView()).getTopBlock(), InvtakelineBin.class);
            InvtakelineBin bin = new InvtakelineBin();
            bin.setWhId("WH01");
            bin.setBinQty(BigDecimal.ONE);
            bin.setActBinQty(BigDecimal.ONE);
            bin.setBinId("BIN-T1");
            // A known bin of the line's warehouse gives no error-level result.
            assertEquals(List.of(), errors(bins.validate(bin)), "a bin of the warehouse");
            bin.setBinId("NO-SUCH-BIN");
            // An unknown bin gives exactly one error.
            assertEquals(1, errors(bins.validate(bin)).size(), "an unknown bin");
        } finally {
            LocalPersistence.executeUpdate("DELETE FROM WHBINMAS WHERE REC_KEY = ?", new BigDecimal(-9901));
            close(application);
        }
    }

    /** F11 (View SAST) on a saved sales order line opens SAST's new face on that line's item, listing the line, nothing refused. */
    @Test
    void viewSastOnALineOpensSastOnItsItem() throws Exception {
        Application application = open("SON");
        try {
            View view = application.getApplicationView();
            Block head = DocumentViewBuilder.getDocument(view).getTopBlock();
            Block lines = subBlock(head, Soline.class);
            click(view, "framework", "ACTION_CREATE_DOCUMENT");
            set(view, head, 0, "custId", "CUST01");
            insertLine(lines, "POS-TEA", "2");
            click(view, "framework", "ACTION_COMMIT_DOCUMENT_CHANGES");
            // The order's number, which SAST must later list.
            String docId = ((Somas) head.readObjectNow(0, null)).getDocId();
            Soline line = (Soline) lines.readObjectNow(0, null);
            Shell.clearRecorded();
            // The action is run on the saved line as F11 would run it.
            onEventThread(() -> new ViewSastAction(view, lines).act(line));
            // Polls the shell frame's views for an enquiry whose top block is SAST and whose
            // criteria set stkId to POS-TEA.
            assertTrue(Shell.await(() -> Shell.find(View.class, EpbSharedObjects.getShellFrame()).stream()
                    .filter(shown -> EnquiryViewBuilder.isEnquiryView(shown) && EnquiryViewBuilder.getEnquiry(shown).getTopBlock().getTemplateClass() == Sast.class)
                    .anyMatch(sast -> EnquiryViewBuilder.getEnquiry(sast).getTopBlock().getCriteria().getCriteriaItems().stream()
                            .anyMatch(item -> "stkId".equals(item.getFieldName()) && "POS-TEA".equals(item.getValue()))), 30),
                    () -> "SAST not opened on the item: " + Shell.recorded());
            // Finds that SAST block again to read its rows.
            Block sast = Shell.find(View.class, EpbSharedObjects.getShellFrame()).stream().filter(EnquiryViewBuilder::isEnquiryView)
                    .map(shown -> EnquiryViewBuilder.getEnquiry(shown).getTopBlock()).filter(block -> block.getTemplateClass() == Sast.class).findFirst().get();
            // Waits until loading ends and some row carries this order's number.
            assertTrue(Shell.await(() -> !sast.isLoading() && IntStream.range(0, sast.getBlockSize())
                    .anyMatch(i -> docId.equals(((Sast) sast.readObjectNow(i, null)).getDocId())), 60), () -> "SAST does not list " + docId);
            assertEquals(List.of(), Shell.recorded());
        } finally {
            // Every SAST job the action opened is closed before the order job.
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplications("SAST"));
            close(application);
        }
    }

    /**
     * Keeps the validations at error level or above and returns their descriptions, dropping
     * warnings and lower.
     */
    private static List<String> errors(List<Validation> validations) {
        return validations.stream().filter(validation -> validation.getResultLevel() >= Validation.RESULT_LEVEL_ERROR)
                .map(Validation::getResultDescription).collect(Collectors.toList());
    }
}
