/*
 * Runs JUnit 5 tests that drive the web service client, EPBRemoteFunctionCall and the framework's
 * actions against the server Shell.launch starts, then read the rows back through pullEntities or
 * LocalPersistence to check what was stored. Shell.launch runs once before any test, and the tests
 * that open an application view call Shell.login before Shell.open. Saves of documents go through
 * ClientRecordControl, which always commits under the static HOME context. The saveDocument and
 * saveAndPost helpers give a head and one line temporary negative keys, commit them, and may then
 * POST the result through consumeDocumentLogic. Each test makes its own keys or markings, so tests
 * do not rely on each other's rows.
 */
package com.solrolin.epbwsc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.Application;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.beans.InvtrnimasView;
import com.bririren.beans.TrnFromArapdtl;
import com.bririren.beans.TrnFromArdtl;
import com.bririren.beans.TrnFromNrencash;
import com.bririren.beans.TrnVouFromExpdist;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Arapdtl;
import com.bririren.pst.entity.Arrecbh;
import com.bririren.pst.entity.Arrecdtl;
import com.bririren.pst.entity.Arrecline;
import com.bririren.pst.entity.Contraline;
import com.bririren.pst.entity.Contramas;
import com.bririren.pst.entity.Doline;
import com.bririren.pst.entity.Domas;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpSysSetting;
import com.bririren.pst.entity.Expdistdtl;
import com.bririren.pst.entity.Expdistmas;
import com.bririren.pst.entity.Gcontractline;
import com.bririren.pst.entity.Gcontractmas;
import com.bririren.pst.entity.InvStoreAttr;
import com.bririren.pst.entity.Invinline;
import com.bririren.pst.entity.Invinmas;
import com.bririren.pst.entity.Invline;
import com.bririren.pst.entity.Invmas;
import com.bririren.pst.entity.Invtrniline;
import com.bririren.pst.entity.Invtrnimas;
import com.bririren.pst.entity.Invtrntmas;
import com.bririren.pst.entity.Invoutpline;
import com.bririren.pst.entity.Invoutpmas;
import com.bririren.pst.entity.Kititem;
import com.bririren.pst.entity.Kitmas;
import com.bririren.pst.entity.Mlbillline;
import com.bririren.pst.entity.Mlbillmas;
import com.bririren.pst.entity.Mulorgline;
import com.bririren.pst.entity.Nrencashline;
import com.bririren.pst.entity.Nrencashmas;
import com.bririren.pst.entity.Poline;
import com.bririren.pst.entity.Pomas;
import com.bririren.pst.entity.Sachgline;
import com.bririren.pst.entity.Sachgmas;
import com.bririren.pst.entity.Saline;
import com.bririren.pst.entity.Sinvline;
import com.bririren.pst.entity.Sinvmas;
import com.bririren.pst.entity.Samas;
import com.bririren.pst.entity.Skumas;
import com.bririren.pst.entity.SkumasOrgPrice;
import com.bririren.pst.entity.Soline;
import com.bririren.pst.entity.Somas;
import com.bririren.pst.entity.TmpGinput;
import com.bririren.pst.entity.TmpScanline;
import com.bririren.pst.entity.TmpSpmas;
import com.bririren.pst.entity.Vouline;
import com.bririren.pst.entity.Voumas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.bririren.xposshell.Shell;
import com.solrolin.app.inv.CopyFromDnAction;
import com.solrolin.app.invtrnt.CopyFromInvtrniAction;
import com.solrolin.app.sachg.CopyFromSaAction;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.DefaultCommittingThread;
import com.solrolin.epbtls.framework.DefaultRecordControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;
import com.solrolin.epbtls.framework.action.DocumentScanAction;
import com.solrolin.epbtls.framework.action.PushImportCommittingThread;
import com.solrolin.epbwsc.util.TreeUploadDataFormatter;
import com.solrolin.epbwsc.util.UploadDataFormatter;

import java.lang.reflect.Constructor;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.beanutils.BeanUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The client, pointed at the stand-in server as LaunchUtility points it, calls it as the program does. */
class StandInClientTest {

    /**
     * Taken from Shell so every call in this class sends the same charset and user that Shell
     * uses.
     */
    private static final String CHARSET = Shell.CHARSET;
    private static final String USER = Shell.USER;

    /**
     * Runs once for the whole class. Every test depends on it, since each call goes out through
     * the client to the launched server.
     */
    @BeforeAll
    static void launch() throws Exception {
        Shell.launch();
    }

    /**
     * JUnit Jupiter makes a new test instance for each test method, so each test gets its own
     * client.
     */
    private final EpbWebServiceConsumer client = new EpbWebServiceConsumer();

    /**
     * consumeGetRecKey hands out a fresh key. A positive key is what separates stored rows from
     * the negative temporary keys the later tests send.
     */
    @Test
    void getsARecKey() {
        // "OK" in msgID is the success answer that every client call in this class is checked
        // against.
        ReturnValueManager reply = client.consumeGetRecKey(CHARSET);
        assertEquals("OK", reply.getMsgID());
        // The key comes back as a string and is parsed as a BigDecimal. signum() > 0 rejects both
        // zero and negative keys.
        assertTrue(new BigDecimal(reply.getRecKey()).signum() > 0);
    }

    /**
     * The password is encoded with getEncodedPassword before it is sent, for both the right and
     * the wrong one. The last argument is an empty string in both calls.
     */
    @Test
    void logsInAndRefusesAWrongPassword() {
        String site = EpbSharedObjects.getSiteNum();
        assertEquals("OK", client.consumeCheckLogin(CHARSET, site, USER, EpbApplicationUtility.getEncodedPassword(Shell.PASSWORD), "").getMsgID());
        // The wrong password only has to get some answer other than "OK"; its exact message is not
        // checked.
        assertNotEquals("OK", client.consumeCheckLogin(CHARSET, site, USER, EpbApplicationUtility.getEncodedPassword("wrong"), "").getMsgID());
    }

    /**
     * Insert and read back: the key from the insert reply feeds a parameterised SELECT, and the
     * department id and name must match.
     */
    @Test
    void savesARowAndReadsItBack() {
        EpDept dept = newDept();
        ReturnValueManager saved = save(dept);
        // pullEntities maps each row onto EpDept, so a wrong key gives an empty list and the size
        // check fails first.
        List<Object> read = EPBRemoteFunctionCall.pullEntities("SELECT * FROM EP_DEPT WHERE REC_KEY = ?", new Object[]{new BigDecimal(saved.getRecKey())}, EpDept.class);
        assertEquals(1, read.size());
        assertEquals(dept.getDeptId(), ((EpDept) read.get(0)).getDeptId());
        assertEquals(dept.getName(), ((EpDept) read.get(0)).getName());
    }

    /** Saving a row read before another save of it is refused (the row version, TIME_STAMP). */
    @Test
    void anUpdateOfAStaleVersionIsRefused() {
        EpDept dept = newDept();
        ReturnValueManager saved = save(dept);
        String site = EpbSharedObjects.getSiteNum();
        dept.setName("Renamed");
        ReturnValueManager updated = client.consumeUpdate(CHARSET, site, USER, "EP_DEPT", saved.getRecKey(), saved.getTimestamp(), UploadDataFormatter.format(dept), false);
        assertEquals("OK", updated.getMsgID());
        // Sends the insert's timestamp again, although the row has moved on to the updated one.
        ReturnValueManager stale = client.consumeUpdate(CHARSET, site, USER, "EP_DEPT", saved.getRecKey(), saved.getTimestamp(), UploadDataFormatter.format(dept), false);
        assertNotEquals("OK", stale.getMsgID());
        // The delete must carry the newest timestamp, updated.getTimestamp(). It also removes the
        // row, so reruns do not leave departments behind.
        assertEquals("OK", client.consumeDelete(CHARSET, site, USER, "EP_DEPT", saved.getRecKey(), updated.getTimestamp()).getMsgID());
    }

    /** customPushEntities (SHOPPOS's Edit) writes the row but its TABLE.COLUMN skips. */
    /** ENQSA's Change exp delivery date (ACTION CHANGEDATE) sets the line's date. */
    @Test
    void changeDateSetsTheLinesDate() throws Exception {
        // One fresh key serves as both REC_KEY and MAS_REC_KEY of a bare SALINE row. The row is
        // written straight into the database with LocalPersistence, not through the client.
        BigDecimal lineKey = new BigDecimal(client.consumeGetRecKey(CHARSET).getRecKey());
        LocalPersistence.executeUpdate("INSERT INTO SALINE (REC_KEY, MAS_REC_KEY, LINE_NO) VALUES (?, ?, 1)", lineKey, lineKey);
        // The parameter carries the date type and the new date as caret-separated name, operator,
        // value triples. The timestamp argument is null here.
        assertEquals("OK", client.consumeDocumentLogic(CHARSET, EpbSharedObjects.getSiteNum(), lineKey.toPlainString(), null, USER, "ENQSA", "ACTION", "CHANGEDATE", "TYPE^=^EXP^DATE^=^2026-01-31", null, null).getMsgID());
        Saline line = (Saline) EPBRemoteFunctionCall.pullEntities("SELECT * FROM SALINE WHERE REC_KEY = ?", new Object[]{lineKey}, Saline.class).get(0);
        // java.sql.Date.valueOf gives midnight of that day in the local zone, and the two dates
        // are compared through getTime() as millisecond values.
        assertEquals(java.sql.Date.valueOf("2026-01-31").getTime(), line.getExpDlyDate().getTime());
    }

    /**
     * The first insert stores the original name. A second bean with the same REC_KEY but a null
     * name is pushed with EP_DEPT.NAME in the skip list.
     */
    @Test
    void aCustomPushKeepsTheSkippedColumns() {
        EpDept dept = newDept();
        BigDecimal recKey = new BigDecimal(save(dept).getRecKey());
        // newDept makes a new department id from nanoTime, so a matching DEPT_ID read back shows
        // the non-skipped columns were written.
        EpDept change = newDept();
        change.setRecKey(recKey);
        change.setName(null);
        EPBRemoteFunctionCall.customPushEntities(CHARSET, "SHOPPOS", "HQ", "HQ01", USER, Arrays.<Object>asList(change), new String[]{"EP_DEPT.NAME"});
        EpDept read = (EpDept) EPBRemoteFunctionCall.pullEntities("SELECT * FROM EP_DEPT WHERE REC_KEY = ?", new Object[]{recKey}, EpDept.class).get(0);
        assertEquals(change.getDeptId(), read.getDeptId());
        // The stored name is still the one from the first insert, because the skipped column was
        // not overwritten with null.
        assertEquals(dept.getName(), read.getName());
    }

    /**
     * A new document with two lines, saved through the client's own record control as
     * Block.commit hands it over, gets its own keys and number; saved again, its head and a line
     * are updated, a line removed and one inserted.
     */
    @Test
    void savesADocumentWithItsLinesAndSavesItsChanges() {
        // Temporary keys: -1 for the head and -2 and -3 for the lines. Both lines point at the
        // head through -1 as MAIN_REC_KEY and MAS_REC_KEY.
        Somas head = new Somas();
        head.setRecKey(new BigDecimal(-1));
        head.setOrgId("HQ");
        head.setLocId("HQ01");
        head.setDocDate(new Date());
        head.setStatusFlg('A');
        Soline first = newLine(BigInteger.valueOf(-1), 1, "STK-A");
        first.setRecKey(new BigDecimal(-2));
        Soline second = newLine(BigInteger.valueOf(-1), 2, "STK-B");
        second.setRecKey(new BigDecimal(-3));
        // After a successful save the stored key and document number are written back into the
        // head bean itself, which the next lines read.
        assertTrue(recordControl.saveDocument(head, Set.of(first, second), Set.of(), Set.of()));
        BigDecimal headRecKey = head.getRecKey();
        String docId = head.getDocId();
        assertTrue(headRecKey.signum() > 0);
        assertTrue(docId.startsWith("SON"), docId);
        List<Object> lines = linesOf(headRecKey);
        assertEquals(2, lines.size());
        for (Object line : lines) {
            assertTrue(((Soline) line).getRecKey().signum() > 0);
            assertEquals(headRecKey, new BigDecimal(((Soline) line).getMasRecKey()));
        }
        // Each line got its own stored key, not a shared one.
        assertNotEquals(((Soline) lines.get(0)).getRecKey(), ((Soline) lines.get(1)).getRecKey());

        Soline updating = (Soline) lines.get(0);
        updating.setStkQty(new BigDecimal(5));
        Soline inserting = newLine(headRecKey.toBigInteger(), 3, "STK-C");
        head.setRemark("Changed");
        // The head bean still holds its stored key, so this save updates the head instead of
        // inserting a new one.
        assertTrue(recordControl.saveDocument(head, Set.of(inserting), Set.of(updating), Set.of(lines.get(1))));
        assertEquals(headRecKey, head.getRecKey());
        assertEquals(docId, head.getDocId());
        assertEquals("Changed", head.getRemark());
        lines = linesOf(headRecKey);
        assertEquals(2, lines.size());
        assertEquals(updating.getRecKey(), ((Soline) lines.get(0)).getRecKey());
        // compareTo, not equals, because BigDecimal.equals also compares scale, so 5 and 5.00
        // would differ.
        assertEquals(0, new BigDecimal(5).compareTo(((Soline) lines.get(0)).getStkQty()));
        assertEquals("STK-C", ((Soline) lines.get(1)).getStkId());
        assertTrue(((Soline) lines.get(1)).getRecKey().signum() > 0);
        // Exactly one SOMAS row carries the document number, so the second save did not add
        // another head.
        assertEquals(1, EPBRemoteFunctionCall.pullEntities("SELECT * FROM SOMAS WHERE DOC_ID = ?", new Object[]{docId}, Somas.class).size());
    }

    /** SOIMP's import (PushImportCommittingThread, keys -1, -2) of the same rows twice keeps both sets. */
    @Test
    void importingTheSameRowsTwiceKeepsBothSets() {
        // nanoTime modulo a million gives at most six digits, which makes it unlikely that rows
        // from earlier runs share this marking.
        String marking = "IMP" + System.nanoTime() % 1000000;
        for (int i = 0; i < 2; i++) {
            // A fresh Block is built on each pass from two TmpSpmas rows with no keys set, under
            // the SON context.
            Block block = new Block(TmpSpmas.class, null);
            block.addValueContext(HOME);
            block.buildBlock(Arrays.<Object>asList(newTmpSpmas(marking, "STK-A"), newTmpSpmas(marking, "STK-B")));
            PushImportCommittingThread committingThread = new PushImportCommittingThread(block);
            // run() is called directly, not start(), so the commit finishes on this thread before
            // isSuccessful is read.
            committingThread.run();
            assertTrue(committingThread.isSuccessful());
        }
        List<Object> rows = EPBRemoteFunctionCall.pullEntities("SELECT * FROM TMP_SPMAS WHERE MARKING = ?", new Object[]{marking}, TmpSpmas.class);
        // Two passes of two rows each: four rows with four distinct positive keys. This shows the
        // second import added rows and did not replace the first ones.
        assertEquals(4, rows.size());
        Set<BigDecimal> recKeys = new LinkedHashSet<>();
        for (Object row : rows) {
            assertTrue(((TmpSpmas) row).getRecKey().signum() > 0);
            recKeys.add(((TmpSpmas) row).getRecKey());
        }
        assertEquals(4, recKeys.size());
    }

    /** MULORGN's line import (DefaultCommittingThread, as Tools > Import commits) stores its two rows. */
    @Test
    void importingTwoJournalLinesStoresThem() {
        // The marking in DESCRIPTION is the only thing the check below uses to find these lines.
        String marking = "IMP" + System.nanoTime() % 1000000;
        Block block = new Block(Mulorgline.class, null);
        // The arguments follow the same order as HOME (application code, charset, location,
        // organisation, user), here with MULORGN.
        block.addValueContext(new ApplicationHome("MULORGN", CHARSET, "HQ01", "HQ", USER));
        List<Object> lines = new ArrayList<>();
        // Two lines, each with a debit of 10 in CURR_DR, on two different account ids.
        for (String accId : new String[]{"1000", "4000"}) {
            Mulorgline line = new Mulorgline();
            line.setOrgId("HQ");
            line.setAccId(accId);
            line.setDescription(marking);
            line.setCurrDr(BigDecimal.TEN);
            lines.add(line);
        }
        block.buildBlock(lines);
        // The thread runs inline and its success flag is not read; the row count below is the only
        // check.
        new DefaultCommittingThread(block).run();
        assertEquals(2, EPBRemoteFunctionCall.pullEntities("SELECT * FROM MULORGLINE WHERE DESCRIPTION = ?", new Object[]{marking}, Mulorgline.class).size());
    }

    /**
     * SYSSET's save (SyssetPM): the settings replace the rows its where clause names, sent with
     * temporary keys; the answer gives each temporary key its stored key, which the client reads
     * back.
     */
    @Test
    void flatEntitiesReplaceTheirRowsAndAnswerTheirNewKeys() throws Exception {
        // The set id is T followed by digits, so it fits inside the quoted literal of the where
        // clause as it stands.
        String setId = "T" + System.nanoTime() % 1000000;
        EpSysSetting first = new EpSysSetting();
        first.setRecKey(new BigDecimal(-1));
        first.setSetId(setId);
        first.setSetString("A");
        // The where clause names the rows that the pushed settings replace. The bean keeps the
        // temporary key -1.
        Properties answer = EPBRemoteFunctionCall.pushFlatEntities(CHARSET, "SYSSET", "HQ", "HQ01", USER, List.of(first), "EP_SYS_SETTING", "SET_ID IN ('" + setId + "')");
        // The supplier prints the whole answer if the push is refused.
        assertTrue(EPBRemoteFunctionCall.isPositiveResponse(answer), answer::toString);
        // The answer is a Properties whose key is the temporary key "-1" and whose value is the
        // stored key.
        BigDecimal firstKey = new BigDecimal(answer.getProperty("-1"));
        assertTrue(firstKey.signum() > 0);

        EpSysSetting second = new EpSysSetting();
        second.setRecKey(new BigDecimal(-1));
        second.setSetId(setId);
        second.setSetString("B");
        // The same where clause again, so the row holding "A" is replaced by one holding "B".
        answer = EPBRemoteFunctionCall.pushFlatEntities(CHARSET, "SYSSET", "HQ", "HQ01", USER, List.of(second), "EP_SYS_SETTING", "SET_ID IN ('" + setId + "')");
        List<Object> rows = EPBRemoteFunctionCall.pullEntities("SELECT * FROM EP_SYS_SETTING WHERE SET_ID = ?", new Object[]{setId}, EpSysSetting.class);
        // Only one row is left for the set id. Its key is the one this second answer gave, and it
        // differs from the first key, so the row was replaced, not updated.
        assertEquals(1, rows.size());
        assertEquals("B", ((EpSysSetting) rows.get(0)).getSetString());
        assertEquals(new BigDecimal(answer.getProperty("-1")), ((EpSysSetting) rows.get(0)).getRecKey());
        assertNotEquals(firstKey, ((EpSysSetting) rows.get(0)).getRecKey());
        // Cleans up directly in the database. This runs only if every assertion above passed.
        LocalPersistence.executeUpdate("DELETE FROM EP_SYS_SETTING WHERE SET_ID = ?", setId);
    }

    /**
     * The client removes a header with one delete; its lines go with it, joined by the
     * header's code (SKUMAS) or rec key (KITMAS). Another header's lines stay.
     */
    @Test
    void removingAHeaderRemovesItsLines() {
        // The key from each insert reply is put back on the bean, because remove below needs the
        // stored key.
        Skumas sku = new Skumas();
        sku.setOrgId("HQ");
        sku.setSkuId("SKU" + System.nanoTime() % 1000000);
        sku.setName("Test SKU");
        sku.setRecKey(new BigDecimal(save(sku).getRecKey()));
        // A price row for this second code is saved without any SKUMAS row, so it can show that
        // lines of another code are left alone.
        String otherSkuId = sku.getSkuId() + "X";
        save(newPrice(sku.getSkuId()));
        save(newPrice(otherSkuId));
        Kitmas kit = new Kitmas();
        kit.setOrgId("HQ");
        kit.setStkId("KIT" + System.nanoTime() % 1000000);
        kit.setName("Test kit");
        kit.setRecKey(new BigDecimal(save(kit).getRecKey()));
        // The kit item is joined to the kit by MAS_REC_KEY, the kit's key as a BigInteger, and
        // also carries the kit's stock id.
        Kititem item = new Kititem();
        item.setMasRecKey(kit.getRecKey().toBigInteger());
        item.setKitStkId(kit.getStkId());
        item.setStkId("STK-A");
        save(item);

        // On failure the message shows what Shell recorded, which helps tell why the server
        // refused.
        assertTrue(recordControl.remove(Skumas.class, sku), () -> Shell.recorded().toString());
        assertTrue(recordControl.remove(Kitmas.class, kit), () -> Shell.recorded().toString());
        assertEquals(0, EPBRemoteFunctionCall.pullEntities("SELECT * FROM SKUMAS_ORG_PRICE WHERE SKU_ID = ?", new Object[]{sku.getSkuId()}, SkumasOrgPrice.class).size());
        // Exactly one price row is left for the other code: the one saved above.
        assertEquals(1, EPBRemoteFunctionCall.pullEntities("SELECT * FROM SKUMAS_ORG_PRICE WHERE SKU_ID = ?", new Object[]{otherSkuId}, SkumasOrgPrice.class).size());
        assertEquals(0, EPBRemoteFunctionCall.pullEntities("SELECT * FROM KITITEM WHERE MAS_REC_KEY = ?", new Object[]{kit.getRecKey()}, Kititem.class).size());
    }

    /** A post keeps the stock on hand (INV_STORE_ATTR) with the stock moves it writes, an undone post takes them off. */
    @Test
    void postsKeepTheStockOnHand() throws Exception {
        // A fresh stock id starts with no stock on hand, so the figures below come only from these
        // two documents.
        String stkId = "STK" + System.nanoTime() % 1000000;
        Invinmas in = new Invinmas();
        in.setStoreId("STORE01");
        // Stock in of 15 to STORE01, posted under INVINN.
        saveAndPost(in, new Invinline(), stkId, 15, "INVINN");
        Invoutpmas out = new Invoutpmas();
        out.setStoreId("STORE01");
        BigDecimal outKey = saveAndPost(out, new Invoutpline(), stkId, 3, "INVOUTPN");
        // On hand after both posts: 15 in - 3 out = 12.
        assertEquals(0, new BigDecimal(12).compareTo(onHand(stkId)));
        // UNDOPOST on the stock-out document takes its move off again, which brings the quantity
        // back to 15. The timestamp is sent as the string "null".
        assertEquals("OK", client.consumeDocumentLogic(CHARSET, EpbSharedObjects.getSiteNum(), outKey.toPlainString(), "null", USER, "INVOUTPN", "UNDOPOST", null, null, null, null).getMsgID());
        assertEquals(0, new BigDecimal(15).compareTo(onHand(stkId)));
    }

    /** A prepared STOREQTY report sums the stock moves of the store and item over the days asked: in 15, out 3, closing 12. */
    @Test
    void aPreparedStoreqtyReportSumsTheStockMoves() throws Exception {
        // A fresh stock id makes 15 in and 3 out the item's only moves, so the closing quantity is
        // 12.
        String stkId = "STK" + System.nanoTime() % 1000000;
        Invinmas in = new Invinmas();
        in.setStoreId("STORE01");
        saveAndPost(in, new Invinline(), stkId, 15, "INVINN");
        Invoutpmas out = new Invoutpmas();
        out.setStoreId("STORE01");
        saveAndPost(out, new Invoutpline(), stkId, 3, "INVOUTPN");
        // The report range is today to today, as yyyy-MM-dd, matching the docDate that
        // saveDocument gives both documents.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // In the criteria, a backquote separates the two bounds of BETWEEN, and caret-separated
        // triples give each condition.
        assertTrue(EPBRemoteFunctionCall.isPositiveResponse(EPBRemoteFunctionCall.prepareReport(CHARSET, "STOREQTY", "HQ", "HQ01", USER, "DOC_DATE^ BETWEEN ^" + today + "`" + today + "^ORG_ID^=^HQ"), false));
        // The report rows are read back for this user and item, so rows prepared for other users
        // or items are not picked up.
        com.bririren.beans.Storeqty row = (com.bririren.beans.Storeqty) EPBRemoteFunctionCall.pullEntities("SELECT * FROM STOREQTY WHERE USER_ID = ? AND STK_ID = ?", new Object[]{USER, stkId}, com.bririren.beans.Storeqty.class).get(0);
        assertEquals(0, new BigDecimal(15).compareTo(row.getInQty()));
        assertEquals(0, new BigDecimal(3).compareTo(row.getOutQty()));
        assertEquals(0, new BigDecimal(12).compareTo(row.getCloseQty()));
    }

    /** INV's Copy from DN makes an invoice of a posted DN: its customer and lines, a new number, status A; the DN stays. */
    @Test
    void copyFromDnMakesAnInvoice() throws Exception {
        // The DN is saved and posted under DNN with one line of POS-TEA, quantity 2.
        Domas dn = new Domas();
        dn.setCustId("CUST01");
        BigDecimal dnKey = saveAndPost(dn, new Doline(), "POS-TEA", 2, "DNN");
        Shell.login();
        Application inv = Shell.open("INV");
        // The source map sends the DN's key with an empty set. confirmCopy answers the key of the
        // copy, or null when it fails.
        BigDecimal copyKey = new CopyFromDnAction(inv.getApplicationView(), new Properties()).confirmCopy(new Date(), "DN", "INV", Map.of(dnKey, Set.of()), Map.of());
        assertTrue(copyKey != null, () -> Shell.recorded().toString());
        // Taking rows with a key at or above the copy's key and expecting exactly one shows that
        // the copy is the newest invoice head.
        List<Object> invoices = EPBRemoteFunctionCall.pullEntities("SELECT * FROM INVMAS WHERE REC_KEY >= ?", new Object[]{copyKey}, Invmas.class);
        assertEquals(1, invoices.size());
        Invmas invoice = (Invmas) invoices.get(0);
        // The status comes back as a Character, which equals the boxed char 'A' in the list.
        assertEquals(List.of("CUST01", 'A'), List.of(invoice.getCustId(), invoice.getStatusFlg()));
        assertTrue(invoice.getDocId().startsWith("INVN"), invoice.getDocId());
        List<Object> lines = EPBRemoteFunctionCall.pullEntities("SELECT * FROM INVLINE WHERE MAS_REC_KEY = ?", new Object[]{invoice.getRecKey()}, Invline.class);
        assertEquals(List.of("POS-TEA"), lines.stream().map(line -> ((Invline) line).getStkId()).collect(Collectors.toList()));
        // The DN is still there after the copy, and its status is now E.
        assertEquals('E', ((Domas) EPBRemoteFunctionCall.pullEntities("SELECT * FROM DOMAS WHERE REC_KEY = ?", new Object[]{dnKey}, Domas.class).get(0)).getStatusFlg());
    }

    /** INVTRNT's Copy from INVTRNI makes an INVTRNT (INVTRNTMAS, numbered INVTRNTN), which the copy window counts. */
    @Test
    void copyFromInvtrniMakesAnInvtrnt() throws Exception {
        // Both store fields name STORE01. The transfer is posted under INVTRNIN.
        Invtrnimas transfer = new Invtrnimas();
        transfer.setStoreId1("STORE01");
        transfer.setStoreId2("STORE01");
        BigDecimal transferKey = saveAndPost(transfer, new Invtrniline(), "POS-TEA", 2, "INVTRNIN");
        Shell.login();
        Application invtrnt = Shell.open("INVTRNT");
        // Same call shape as the DN copy: the source key mapped to an empty set and no second
        // mapping.
        BigDecimal copyKey = new CopyFromInvtrniAction(invtrnt.getApplicationView(), new Properties()).confirmCopy(new Date(), "INVTRNI", "INVTRNT", Map.of(transferKey, Set.of()), Map.of());
        assertTrue(copyKey != null, () -> Shell.recorded().toString());
        List<Object> copies = EPBRemoteFunctionCall.pullEntities("SELECT * FROM INVTRNTMAS WHERE REC_KEY >= ?", new Object[]{copyKey}, Invtrntmas.class);
        assertEquals(1, copies.size());
        assertTrue(((Invtrntmas) copies.get(0)).getDocId().startsWith("INVTRNTN"), ((Invtrntmas) copies.get(0)).getDocId());
        // The source's row in INVTRNIMAS_VIEW counts one copy, compared with compareTo so scale
        // does not matter.
        assertEquals(0, BigDecimal.ONE.compareTo(((InvtrnimasView) EPBRemoteFunctionCall.pullEntities("SELECT * FROM INVTRNIMAS_VIEW WHERE REC_KEY = ?", new Object[]{transferKey}, InvtrnimasView.class).get(0)).getCopyCounts()));
    }

    /**
     * SACHG's Copy from SA makes a change document (SACHGN, the SACHGMAS heads SACHG lists) of a posted SA, with the SA's lines.
     * Its head names the SA (SRC_..., SA_REC_KEY), its lines the SA's line and quantity (ORI_...).
     */
    @Test
    void copyFromSaMakesAChangeDocument() throws Exception {
        Samas sa = new Samas();
        sa.setCustId("CUST01");
        BigDecimal saKey = saveAndPost(sa, new Saline(), "POS-TEA", 2, "SAN");
        Shell.login();
        Application sachg = Shell.open("SACHG");
        // The third constructor argument, false, is passed as it stands.
        BigDecimal copyKey = new CopyFromSaAction(sachg.getApplicationView(), new Properties(), false).confirmCopy(new Date(), "SA", "SACHG", Map.of(saKey, Set.of()), Map.of());
        assertTrue(copyKey != null, () -> Shell.recorded().toString());
        // The newest SACHGMAS head at or above the answered key is the copy.
        Sachgmas change = (Sachgmas) EPBRemoteFunctionCall.pullEntities("SELECT * FROM SACHGMAS WHERE REC_KEY >= ?", new Object[]{copyKey}, Sachgmas.class).get(0);
        assertTrue(change.getDocId().startsWith("SACHGN"), change.getDocId());
        List<Object> lines = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SACHGLINE WHERE MAS_REC_KEY = ?", new Object[]{change.getRecKey()}, Sachgline.class);
        assertEquals(List.of("POS-TEA"), lines.stream().map(line -> ((Sachgline) line).getStkId()).collect(Collectors.toList()));
        // The head names the source application SAN, and carries the SA's key as both SRC_REC_KEY
        // and SA_REC_KEY.
        assertEquals(List.of("SAN", saKey.toBigInteger(), saKey.toBigInteger()), Arrays.asList(change.getSrcCode(), change.getSrcRecKey(), change.getSaRecKey()));
        Saline saLine = (Saline) EPBRemoteFunctionCall.pullEntities("SELECT * FROM SALINE WHERE MAS_REC_KEY = ?", new Object[]{saKey}, Saline.class).get(0);
        // Builds a list of the copy line's ORI_REC_KEY and the compareTo of 2 with ORI_STK_QTY.
        // The list must equal the SA line's key and 0.
        assertEquals(List.of(saLine.getRecKey().toBigInteger(), 0), Arrays.asList(((Sachgline) lines.get(0)).getOriRecKey(), new BigDecimal(2).compareTo(((Sachgline) lines.get(0)).getOriStkQty())));
    }

    /** A line counted in UOM_QTY only (MLBILLLINE) is priced, 2 x 250 = 500.00 on line and head; a head spelling GRAND_TOTAL (GCONTRACTMAS) gets it. */
    @Test
    void totalsTakeTheColumnsTheTablesHave() throws Exception {
        // The bill line has only UOM_QTY and NET_PRICE. saveDocument below passes a null stock id
        // and quantity 0, so STK_QTY is 0 and the 500 must come from UOM_QTY × price.
        Mlbillline billLine = new Mlbillline();
        billLine.setUomQty(new BigDecimal(2));
        billLine.setNetPrice(new BigDecimal(250));
        BigDecimal billKey = saveDocument(new Mlbillmas(), billLine, null, 0);
        assertEquals(0, new BigDecimal(500).compareTo(((Mlbillline) EPBRemoteFunctionCall.pullEntities("SELECT * FROM MLBILLLINE WHERE MAS_REC_KEY = ?", new Object[]{billKey}, Mlbillline.class).get(0)).getLineTotalNet()));
        // The head total is read from the getter of the head's own total column.
        assertEquals(0, new BigDecimal(500).compareTo(((Mlbillmas) EPBRemoteFunctionCall.pullEntities("SELECT * FROM MLBILLMAS WHERE REC_KEY = ?", new Object[]{billKey}, Mlbillmas.class).get(0)).getGrantTotal()));
        Gcontractline contractLine = new Gcontractline();
        contractLine.setNetPrice(new BigDecimal(37));
        // Here the quantity 2 goes into STK_QTY with a price of 37, so the head total is 2 × 37 =
        // 74.
        BigDecimal contractKey = saveDocument(new Gcontractmas(), contractLine, "POS-TEA", 2);
        assertEquals(0, new BigDecimal(74).compareTo(((Gcontractmas) EPBRemoteFunctionCall.pullEntities("SELECT * FROM GCONTRACTMAS WHERE REC_KEY = ?", new Object[]{contractKey}, Gcontractmas.class).get(0)).getGrandTotal()));
    }

    /** CONTRAN's transfer (DefaultTransferAction) of a posted invoice's open item makes a line clearing the item's amount; posting the contra clears the item. */
    @Test
    void aTransferredOpenItemMakesALine() throws Exception {
        Invmas invoice = new Invmas();
        invoice.setCustId("CUST01");
        Invline invoiceLine = new Invline();
        invoiceLine.setNetPrice(new BigDecimal("12.50"));
        // Two at 12.50 gives an open item of 25 on the invoice.
        BigDecimal invoiceKey = saveAndPost(invoice, invoiceLine, "POS-TEA", 2, "INVN");
        // The transfer row is the view's row whose key is that of the ARAPDTL row made from this
        // invoice.
        TrnFromArapdtl item = (TrnFromArapdtl) EPBRemoteFunctionCall.pullEntities("SELECT * FROM TRN_FROM_ARAPDTL WHERE REC_KEY IN (SELECT REC_KEY FROM ARAPDTL WHERE SRC_REC_KEY = ?)", new Object[]{invoiceKey}, TrnFromArapdtl.class).get(0);
        // Clearing the whole open amount, 25, should leave the item with nothing open once the
        // contra is posted.
        item.setClrCurrOpenAmt(item.getCurrOpenAmt());
        Contramas head = new Contramas(new BigDecimal(-1));
        head.setOrgId("HQ");
        head.setLocId("HQ01");
        head.setCustId("CUST01");
        head.setDocDate(new Date());
        head.setStatusFlg('A');
        // The contra head is saved with no lines, so it has a stored key before the transfer
        // writes lines under it.
        assertTrue(recordControl.saveDocument(head, Set.of(), Set.of(), Set.of()));
        Shell.login();
        Application contran = Shell.open("CONTRAN");
        // The transfer reads clrCurrOpenAmt of each picked row as the amount to carry into the new
        // line.
        DefaultTransferAction transfer = new DefaultTransferAction(contran.getApplicationView(), new Properties(), TrnFromArapdtl.class, null, "clrCurrOpenAmt", "ARAPDTL", "CONTRAN");
        // The head is passed both as the document and as the parent of the new line.
        assertTrue(transfer.transfer("ARAPDTL", "CONTRAN", head, head, new ArrayList<>(List.of(item))), () -> Shell.recorded().toString());
        List<Object> lines = EPBRemoteFunctionCall.pullEntities("SELECT * FROM CONTRALINE WHERE MAS_REC_KEY = ?", new Object[]{head.getRecKey()}, Contraline.class);
        assertEquals(1, lines.size());
        Contraline line = (Contraline) lines.get(0);
        // DTL_REC_KEY ties the line to the open item it clears.
        assertEquals(item.getRecKey(), new BigDecimal(line.getDtlRecKey()));
        assertEquals(0, new BigDecimal(25).compareTo(line.getClrCurrOpenAmt()), line.getClrCurrOpenAmt()::toString);
        assertEquals(0, new BigDecimal(25).compareTo(line.getArClrCurrAmt()), String.valueOf(line.getArClrCurrAmt()));
        // The contra is posted by its key string, with the timestamp sent as "null".
        assertEquals("OK", client.consumeDocumentLogic(CHARSET, EpbSharedObjects.getSiteNum(), head.getRecKey().toString(), "null", USER, "CONTRAN", "POST", null, null, null, null).getMsgID());
        item = (TrnFromArapdtl) EPBRemoteFunctionCall.pullEntities("SELECT * FROM TRN_FROM_ARAPDTL WHERE REC_KEY = ?", new Object[]{item.getRecKey()}, TrnFromArapdtl.class).get(0);
        // After the post the item's open amount is zero and its open flag is N.
        assertEquals(List.of(0, 'N'), List.of(item.getCurrOpenAmt().signum(), item.getOpenFlg()));
    }

    /** VOUN's Transfer From EXPDIST (DefaultTransferAction) of an expense distribution's line makes, as the old face does, a line debiting the distribution's DR_ACC_ID and one crediting its CR_ACC_ID, of the line's amount. */
    @Test
    void aTransferredExpenseDistributionLineMakesADebitAndACreditLine() throws Exception {
        Expdistmas distribution = new Expdistmas();
        distribution.setOrgId("HQ");
        distribution.setDrAccId("5000");
        distribution.setCrAccId("1000");
        // A rate of 1 makes the home amounts below equal the currency amounts.
        distribution.setCurrRate(BigDecimal.ONE);
        BigDecimal distributionKey = new BigDecimal(save(distribution).getRecKey());
        Expdistdtl distributionLine = new Expdistdtl();
        distributionLine.setOrgId("HQ");
        distributionLine.setMasRecKey(distributionKey.toBigInteger());
        distributionLine.setAmount(new BigDecimal("12.50"));
        save(distributionLine);
        // The transfer row is keyed by the distribution head's key.
        Object row = EPBRemoteFunctionCall.pullEntities("SELECT * FROM TRN_VOU_FROM_EXPDIST WHERE REC_KEY = ?", new Object[]{distributionKey}, TrnVouFromExpdist.class).get(0);
        Voumas head = new Voumas(new BigDecimal(-1));
        head.setOrgId("HQ");
        head.setLocId("HQ01");
        head.setDocDate(new Date());
        head.setStatusFlg('A');
        assertTrue(recordControl.saveDocument(head, Set.of(), Set.of(), Set.of()));
        Shell.login();
        // The transfer reads trnQty from the picked row.
        DefaultTransferAction transfer = new DefaultTransferAction(Shell.open("VOUN").getApplicationView(), new Properties(), TrnVouFromExpdist.class, null, "trnQty", "EXPDIST", "VOUN");
        assertTrue(transfer.transfer("EXPDIST", "VOUN", head, head, new ArrayList<>(List.of(row))), () -> Shell.recorded().toString());
        // Ordered by LINE_NO, so the debit line comes before the credit line.
        List<Object> lines = EPBRemoteFunctionCall.pullEntities("SELECT * FROM VOULINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO", new Object[]{head.getRecKey()}, Vouline.class);
        List<String> entries = new ArrayList<>();
        for (Object line : lines) {
            Vouline entry = (Vouline) line;
            // stripTrailingZeros turns 12.50 into 12.5 and a zero amount into 0, so the strings do
            // not depend on the stored scale.
            entries.add(entry.getAccId() + " " + entry.getCurrDr().stripTrailingZeros() + " " + entry.getCurrCr().stripTrailingZeros() + " " + entry.getDr().stripTrailingZeros() + " " + entry.getCr().stripTrailingZeros());
        }
        // Debit 12.5 on 5000 and credit 12.5 on 1000, in both currency and home amounts.
        assertEquals(List.of("5000 12.5 0 12.5 0", "1000 0 12.5 0 12.5"), entries);
    }

    /** Confirm Input (DefaultInputAction) pushes a TMP_GINPUT row a picked item; each becomes a line of the target document, which gets its totals. */
    @Test
    void inputRowsBecomeLines() {
        Domas dn = new Domas();
        dn.setRecKey(new BigDecimal(-1));
        dn.setOrgId("HQ");
        dn.setLocId("HQ01");
        dn.setCustId("CUST01");
        dn.setDocDate(new Date());
        dn.setStatusFlg('A');
        // The head is saved first, so TAR_REC_KEY can point at its stored key.
        assertTrue(recordControl.saveDocument(dn, Set.of(), Set.of(), Set.of()));
        List<Object> rows = new ArrayList<>();
        for (String stkId : List.of("POS-TEA", "POS-BISCUIT")) {
            TmpGinput row = new TmpGinput();
            // Temporary keys -1 and -2, from the size of the list as it grows.
            row.setRecKey(new BigDecimal(-1 - rows.size()));
            row.setTarAppCode("DNN");
            row.setTarRecKey(dn.getRecKey().toBigInteger());
            row.setDeleteFlg('N');
            row.setLineType('S');
            row.setStkId(stkId);
            row.setUomQty(new BigDecimal(2));
            row.setUomRatio(BigDecimal.ONE);
            row.setStkQty(new BigDecimal(2));
            row.setNetPrice(new BigDecimal("12.50"));
            rows.add(row);
        }
        // The rows are pushed under DNN. The lines they become are read back below.
        assertTrue(EPBRemoteFunctionCall.isPositiveResponse(EPBRemoteFunctionCall.pushEntities(CHARSET, "DNN", "HQ", "HQ01", USER, rows)));
        // LINE_NO order keeps the order in which the rows were pushed: tea, then biscuit.
        List<Object> lines = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DOLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO", new Object[]{dn.getRecKey()}, Doline.class);
        assertEquals(List.of("POS-TEA", "POS-BISCUIT"), lines.stream().map(line -> ((Doline) line).getStkId()).collect(Collectors.toList()));
        assertEquals(0, new BigDecimal(2).compareTo(((Doline) lines.get(1)).getStkQty()));
        dn = (Domas) EPBRemoteFunctionCall.pullEntities("SELECT * FROM DOMAS WHERE REC_KEY = ?", new Object[]{dn.getRecKey()}, Domas.class).get(0);
        // Head total: 2 lines × 2 × 12.50 = 25 + 25 = 50.
        assertEquals(0, new BigDecimal(50).compareTo(dn.getGrantTotal()), String.valueOf(dn.getGrantTotal()));
    }

    /** Scan (DocumentScanAction, Toolbox > Scan) on a PON pushes a TMP_SCANLINE row a scanned item; each becomes a line of the document. */
    @Test
    void scannedRowsBecomeLines() throws Exception {
        Pomas po = new Pomas(new BigDecimal(-1));
        po.setOrgId("HQ");
        po.setLocId("HQ01");
        po.setSuppId("SUPP01");
        po.setDocDate(new Date());
        po.setStatusFlg('A');
        // The PO head is saved before the scan so it has a stored key for the lines to point at.
        assertTrue(recordControl.saveDocument(po, Set.of(), Set.of(), Set.of()));
        TmpScanline scanned = new TmpScanline(new BigDecimal(-1));
        scanned.setPluId("4890000000011");
        scanned.setLineType('S');
        scanned.setStkId("POS-TEA");
        scanned.setUomQty(BigDecimal.ONE);
        scanned.setUomRatio(BigDecimal.ONE);
        scanned.setStkQty(BigDecimal.ONE);
        scanned.setNetPrice(new BigDecimal(8));
        Shell.login();
        DocumentScanAction scan = new DocumentScanAction(Shell.open("PON").getApplicationView(), new Properties());
        // The second list passed to confirmScan is empty. On failure the message shows what Shell
        // recorded.
        assertTrue(scan.confirmScan(po, new ArrayList<>(List.of(scanned)), new ArrayList<>()), () -> Shell.recorded().toString());
        List<Object> lines = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POLINE WHERE MAS_REC_KEY = ?", new Object[]{po.getRecKey()}, Poline.class);
        assertEquals(List.of("POS-TEA"), lines.stream().map(line -> ((Poline) line).getStkId()).collect(Collectors.toList()));
    }

    /** Purge (DocumentTransitionAction, which offers it on an Active document) removes the document with its lines. */
    @Test
    void purgeRemovesAnActiveDocumentWithItsLines() {
        Somas head = new Somas(new BigDecimal(-1));
        head.setOrgId("HQ");
        head.setLocId("HQ01");
        head.setDocDate(new Date());
        head.setStatusFlg('A');
        // The one line points at the head's temporary key -1. newLine leaves the line's own key
        // unset.
        assertTrue(recordControl.saveDocument(head, Set.of(newLine(BigInteger.ONE.negate(), 1, "STK-A")), Set.of(), Set.of()));
        // Unlike the POST calls, PURGE is sent the head's real timestamp, which the save wrote
        // back into the bean.
        assertEquals("OK", client.consumeDocumentLogic(CHARSET, EpbSharedObjects.getSiteNum(), head.getRecKey().toPlainString(), head.getTimeStamp(), USER, "SON", "PURGE", null, null, null, null).getMsgID());
        assertEquals(0, EPBRemoteFunctionCall.pullEntities("SELECT * FROM SOMAS WHERE REC_KEY = ?", new Object[]{head.getRecKey()}, Somas.class).size());
        // linesOf finds lines by MAIN_REC_KEY, so an empty list means the line went with the head.
        assertEquals(0, linesOf(head.getRecKey()).size());
    }

    /** An old face (SINVN) saves its lines as a master-detail tree, and its client writes its head without totals; the post takes the lines' total: a supplier item of 21.00. */
    @Test
    void anOldFaceInvoicePostsTheTotalOfItsLines() throws Exception {
        Sinvmas head = new Sinvmas();
        head.setOrgId("HQ");
        head.setLocId("HQ01");
        head.setSuppId("SUPP01");
        head.setDocDate(new Date());
        head.setStatusFlg('A');
        // The head is inserted through the client, and its key is kept as the string that the
        // master-detail call takes.
        String headKey = save(head).getRecKey();
        Sinvline line = new Sinvline();
        line.setMasRecKey(new BigInteger(headKey));
        line.setMainRecKey(new BigInteger(headKey));
        line.setLineType('S');
        line.setStkId("POS-TEA");
        line.setStkQty(BigDecimal.ONE);
        line.setUomQty(BigDecimal.ONE);
        line.setNetPrice(new BigDecimal(21));
        // The line is sent as a detail tree under the head's key. The timestamp argument is null.
        assertEquals("OK", client.consumeUpdateMasterDetail(CHARSET, EpbSharedObjects.getSiteNum(), USER, headKey, null, "SINVMAS", TreeUploadDataFormatter.formatDetails(List.of(line), headKey)).getMsgID());
        assertEquals(0, new BigDecimal(21).compareTo(((Sinvmas) EPBRemoteFunctionCall.pullEntities("SELECT * FROM SINVMAS WHERE REC_KEY = ?", new Object[]{new BigDecimal(headKey)}, Sinvmas.class).get(0)).getGrantTotal()));
        // Totals are cleared straight in the database, so the post below cannot read them from the
        // head and must work them out from the lines.
        LocalPersistence.executeUpdate("UPDATE SINVMAS SET TOTAL_NET = NULL, GRANT_TOTAL = NULL WHERE REC_KEY = ?", new BigDecimal(headKey));
        assertEquals("OK", client.consumeDocumentLogic(CHARSET, EpbSharedObjects.getSiteNum(), headKey, "null", USER, "SINVN", "POST", null, null, null, null).getMsgID());
        Arapdtl item = (Arapdtl) EPBRemoteFunctionCall.pullEntities("SELECT * FROM ARAPDTL WHERE SRC_REC_KEY = ?", new Object[]{new BigDecimal(headKey)}, Arapdtl.class).get(0);
        // The supplier item made by the post carries the lines' total, 21, as CURR_CR.
        assertEquals(0, new BigDecimal(21).compareTo(item.getCurrCr()), String.valueOf(item.getCurrCr()));
    }

    /** ARRECBHN's Transfer from AR on a receipt line makes an ARRECLINE under that line, clearing 10 of the invoice's item with its source; posting the receipt leaves 15 of 25 open. */
    @Test
    void aReceiptLineTransferredFromArClearsTheItemOnPost() throws Exception {
        Invmas invoice = new Invmas();
        invoice.setCustId("CUST01");
        // A rate of 1 makes the home clearing amount equal the currency amount, 10.
        invoice.setCurrRate(BigDecimal.ONE);
        Invline invoiceLine = new Invline();
        invoiceLine.setNetPrice(new BigDecimal("12.50"));
        BigDecimal invoiceKey = saveAndPost(invoice, invoiceLine, "POS-TEA", 2, "INVN");
        TrnFromArdtl item = (TrnFromArdtl) EPBRemoteFunctionCall.pullEntities("SELECT * FROM TRN_FROM_ARDTL WHERE REC_KEY IN (SELECT REC_KEY FROM ARAPDTL WHERE SRC_REC_KEY = ?)", new Object[]{invoiceKey}, TrnFromArdtl.class).get(0);
        // Only 10 of the 25 open is cleared, which leaves 15 once the receipt is posted.
        item.setClrCurrOpenAmt(BigDecimal.TEN);
        Arrecbh head = new Arrecbh(new BigDecimal(-1));
        head.setOrgId("HQ");
        head.setLocId("HQ01");
        head.setDocDate(new Date());
        head.setStatusFlg('A');
        head.setCrAccType('C');
        head.setCurrId("USD");
        head.setCurrRate(BigDecimal.ONE);
        // The receipt line points at the head's temporary key -1 as both MAS_REC_KEY and
        // MAIN_REC_KEY.
        Arrecdtl receiptLine = new Arrecdtl(new BigDecimal(-2));
        receiptLine.setMasRecKey(BigInteger.ONE.negate());
        receiptLine.setMainRecKey(BigInteger.ONE.negate());
        receiptLine.setCrAccId("CUST01");
        receiptLine.setCurrId("USD");
        receiptLine.setCurrAmt(BigDecimal.TEN);
        assertTrue(recordControl.saveDocument(head, Set.of(receiptLine), Set.of(), Set.of()));
        // Reread for its stored key, which the transfer needs as the parent of the clearing line.
        receiptLine = (Arrecdtl) EPBRemoteFunctionCall.pullEntities("SELECT * FROM ARRECDTL WHERE MAS_REC_KEY = ?", new Object[]{head.getRecKey()}, Arrecdtl.class).get(0);
        Shell.login();
        DefaultTransferAction transfer = new DefaultTransferAction(Shell.open("ARRECBHN").getApplicationView(), new Properties(), TrnFromArdtl.class, null, "clrCurrOpenAmt", "ARDTL", "ARRECBHN");
        // Unlike the contra test, the parent passed is the receipt line, not the head.
        assertTrue(transfer.transfer("ARDTL", "ARRECBHN", head, receiptLine, new ArrayList<>(List.of(item))), () -> Shell.recorded().toString());
        // Still one receipt line: the transfer wrote its clearing under that line and did not add
        // a line to the receipt.
        assertEquals(1, EPBRemoteFunctionCall.pullEntities("SELECT * FROM ARRECDTL WHERE MAS_REC_KEY = ?", new Object[]{head.getRecKey()}, Arrecdtl.class).size());
        Arrecline clearing = (Arrecline) EPBRemoteFunctionCall.pullEntities("SELECT * FROM ARRECLINE WHERE MAIN_REC_KEY = ?", new Object[]{head.getRecKey()}, Arrecline.class).get(0);
        // The clearing sits under the receipt line and names the open item, the INVN source and
        // the invoice. setScale(2) fixes the string form of both amounts.
        assertEquals(List.of(receiptLine.getRecKey(), item.getRecKey(), "INVN", invoiceKey, "10.00 10.00"), List.of(new BigDecimal(clearing.getMasRecKey()), new BigDecimal(clearing.getDtlRecKey()), clearing.getSrcCode(),
                new BigDecimal(clearing.getSrcRecKey()), clearing.getClrCurrOpenAmt().setScale(2) + " " + clearing.getClrOpenAmt().setScale(2)));
        assertEquals("OK", client.consumeDocumentLogic(CHARSET, EpbSharedObjects.getSiteNum(), head.getRecKey().toString(), "null", USER, "ARRECBHN", "POST", null, null, null, null).getMsgID());
        item = (TrnFromArdtl) EPBRemoteFunctionCall.pullEntities("SELECT * FROM TRN_FROM_ARDTL WHERE REC_KEY = ?", new Object[]{item.getRecKey()}, TrnFromArdtl.class).get(0);
        // After the post, 25 - 10 = 15 is still open on the item.
        assertEquals(0, new BigDecimal(15).compareTo(item.getCurrOpenAmt()), item.getCurrOpenAmt()::toString);
    }

    /** ARRECBHN's Transfer from encash (its own action, on the receipt's head) of an encashed cheque's line gives the receipt a line of the line's customer and open amount, in the encashment's currency as its bank currency. */
    @Test
    void aReceiptTakesAnEncashLineThroughTransferFromEncash() throws Exception {
        Nrencashmas encash = new Nrencashmas();
        encash.setOrgId("HQ");
        encash.setStatusFlg('E');
        encash.setCurrId("USD");
        // An encashment head of status E in USD, whose line below has 150 open in both amounts.
        BigDecimal encashKey = new BigDecimal(save(encash).getRecKey());
        Nrencashline encashLine = new Nrencashline();
        encashLine.setMasRecKey(encashKey.toBigInteger());
        encashLine.setMainRecKey(encashKey.toBigInteger());
        encashLine.setAccId("CUST01");
        encashLine.setCurrOpenAmt(new BigDecimal(150));
        encashLine.setOpenAmt(new BigDecimal(150));
        save(encashLine);
        // The transfer row is keyed by the encashment head's key.
        Object row = EPBRemoteFunctionCall.pullEntities("SELECT * FROM TRN_FROM_NRENCASH WHERE REC_KEY = ?", new Object[]{encashKey}, TrnFromNrencash.class).get(0);
        Arrecbh head = new Arrecbh(new BigDecimal(-1));
        head.setOrgId("HQ");
        head.setLocId("HQ01");
        head.setDocDate(new Date());
        head.setStatusFlg('A');
        head.setCurrId("USD");
        assertTrue(recordControl.saveDocument(head, Set.of(), Set.of(), Set.of()));
        Shell.login();
        // The action's constructor is reached by reflection with setAccessible, so the call goes
        // through whatever access it declares. It takes a View and Properties like the other
        // actions.
        Constructor<?> action = Class.forName("com.solrolin.app.arrecbhn.TransferFromEncashAction").getDeclaredConstructor(View.class, Properties.class);
        action.setAccessible(true);
        DefaultTransferAction transfer = (DefaultTransferAction) action.newInstance(Shell.open("ARRECBHN").getApplicationView(), new Properties());
        // The source code passed is NRENCASHN, and the head is both document and parent.
        assertTrue(transfer.transfer("NRENCASHN", "ARRECBHN", head, head, new ArrayList<>(List.of(row))), () -> Shell.recorded().toString());
        Arrecdtl line = (Arrecdtl) EPBRemoteFunctionCall.pullEntities("SELECT * FROM ARRECDTL WHERE MAS_REC_KEY = ?", new Object[]{head.getRecKey()}, Arrecdtl.class).get(0);
        // The line takes the customer, the 150 in currency and home amounts, and USD both as its
        // currency and as its bank currency.
        assertEquals("CUST01 USD 150.00 150.00 USD", line.getCrAccId() + " " + line.getCurrId() + " " + line.getCurrAmt().setScale(2) + " " + line.getHomeAmt().setScale(2) + " " + line.getBankCurrId());
    }

    /**
     * Every save and remove through ClientRecordControl, and the TMP_SPMAS import, run under this
     * SON context, even for documents of other applications.
     */
    private static final ApplicationHome HOME = new ApplicationHome("SON", CHARSET, "HQ01", "HQ", USER);

    /** The client's own record control; Block reaches its save steps through RecordControl. */
    private static final class ClientRecordControl extends DefaultRecordControl {

        /**
         * Copies each set into a LinkedHashSet, which gives doCommitDocument its own modifiable
         * sets. The order is that of the Set.of it is given, which is unspecified. Returns true on
         * success, and the head bean then holds its stored key and number.
         */
        boolean saveDocument(Object head, Set<Object> insertingLines, Set<Object> updatingLines, Set<Object> removingLines) {
            return doCommitDocument(new ValueContext[]{HOME}, head, new LinkedHashSet<>(insertingLines), new LinkedHashSet<>(updatingLines), new LinkedHashSet<>(removingLines));
        }

        /**
         * The record to remove goes into the third of the four sets; the other three are empty.
         */
        boolean remove(Class templateClass, Object removingRecord) {
            return doCommitRecords(templateClass, new ValueContext[]{HOME}, new LinkedHashSet<>(), new LinkedHashSet<>(), new LinkedHashSet<>(Set.of(removingRecord)), new LinkedHashSet<>());
        }
    }

    /**
     * Made per test instance, like the client.
     */
    private final ClientRecordControl recordControl = new ClientRecordControl();

    /**
     * Finds lines by MAIN_REC_KEY and orders them by LINE_NO, so a list index follows the line
     * number.
     */
    private static List<Object> linesOf(BigDecimal headRecKey) {
        return EPBRemoteFunctionCall.pullEntities("SELECT * FROM SOLINE WHERE MAIN_REC_KEY = ? ORDER BY LINE_NO", new Object[]{headRecKey}, Soline.class);
    }

    /**
     * Sets both head keys to the same value, temporary or stored. The line's own key is left for
     * the caller to set.
     */
    private static Soline newLine(BigInteger headRecKey, int lineNo, String stkId) {
        Soline line = new Soline();
        line.setMainRecKey(headRecKey);
        line.setMasRecKey(headRecKey);
        line.setOrgId("HQ");
        line.setLineNo(new BigDecimal(lineNo));
        line.setStkId(stkId);
        line.setStkQty(BigDecimal.ONE);
        return line;
    }

    /**
     * The marking is what the import test counts rows by.
     */
    private static TmpSpmas newTmpSpmas(String marking, String stkId) {
        TmpSpmas tmpSpmas = new TmpSpmas();
        tmpSpmas.setOrgId("HQ");
        tmpSpmas.setAppCode("SON");
        tmpSpmas.setMarking(marking);
        tmpSpmas.setStkId(stkId);
        return tmpSpmas;
    }

    /**
     * Only the sku id differs between the two price rows of the removal test.
     */
    private static SkumasOrgPrice newPrice(String skuId) {
        SkumasOrgPrice price = new SkumasOrgPrice();
        price.setOrgId("HQ");
        price.setSkuId(skuId);
        price.setEffectiveDate(new Date());
        return price;
    }

    /**
     * After the save, POSTs the head under the given application code with the timestamp as the
     * string "null", and returns the head's stored key.
     */
    private BigDecimal saveAndPost(Object head, Object line, String stkId, int stkQty, String appCode) throws Exception {
        BigDecimal recKey = saveDocument(head, line, stkId, stkQty);
        assertEquals("OK", client.consumeDocumentLogic(CHARSET, EpbSharedObjects.getSiteNum(), recKey.toPlainString(), "null", USER, appCode, "POST", null, null, null, null).getMsgID());
        return recKey;
    }

    /**
     * BeanUtils.setProperty converts the strings to each property's type and skips a property the
     * bean lacks. That lets one helper serve heads and lines of different tables: a line without
     * STORE_ID simply does not get it. Head -1 and line -2 are temporary keys, and the line points
     * at -1.
     */
    private BigDecimal saveDocument(Object head, Object line, String stkId, int stkQty) throws Exception {
        BeanUtils.setProperty(head, "recKey", "-1");
        BeanUtils.setProperty(head, "orgId", "HQ");
        BeanUtils.setProperty(head, "locId", "HQ01");
        BeanUtils.setProperty(head, "docDate", new Date());
        BeanUtils.setProperty(head, "statusFlg", "A");
        for (String property : new String[]{"masRecKey", "mainRecKey"}) {
            BeanUtils.setProperty(line, property, "-1");
        }
        BeanUtils.setProperty(line, "recKey", "-2");
        BeanUtils.setProperty(line, "lineNo", "1");
        BeanUtils.setProperty(line, "lineType", "S");
        BeanUtils.setProperty(line, "storeId", "STORE01");
        BeanUtils.setProperty(line, "stkId", stkId);
        BeanUtils.setProperty(line, "stkQty", String.valueOf(stkQty));
        assertTrue(recordControl.saveDocument(head, Set.of(line), Set.of(), Set.of()));
        // Reads the stored key that the save wrote back into the head bean.
        return new BigDecimal(BeanUtils.getProperty(head, "recKey"));
    }

    /**
     * Reads the row for HQ, STORE01 and the item with STKATTR1 '*'. get(0) throws if the item has
     * no such row.
     */
    private static BigDecimal onHand(String stkId) {
        return ((InvStoreAttr) EPBRemoteFunctionCall.pullEntities("SELECT * FROM INV_STORE_ATTR WHERE ORG_ID = 'HQ' AND STORE_ID = 'STORE01' AND STK_ID = ? AND STKATTR1 = '*'", new Object[]{stkId}, InvStoreAttr.class).get(0)).getStkQty();
    }

    /**
     * The department id is T plus up to six digits of nanoTime, so two calls in a row almost
     * surely differ.
     */
    private EpDept newDept() {
        EpDept dept = new EpDept();
        dept.setOrgId("HQ");
        dept.setDeptId("T" + System.nanoTime() % 1000000);
        dept.setName("Test department");
        return dept;
    }

    /**
     * Inserts through the client and checks for "OK", so callers can use the reply's key and
     * timestamp directly.
     */
    private ReturnValueManager save(Object record) {
        ReturnValueManager saved = client.consumeInsert(CHARSET, EpbSharedObjects.getSiteNum(), USER, UploadDataFormatter.format(record));
        assertEquals("OK", saved.getMsgID());
        return saved;
    }
}
