package com.solrolin.epbwsc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpDept;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.bririren.xposshell.Shell;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.util.UploadDataFormatter;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Issue 16: the client, pointed at the stand-in server as LaunchUtility points it, calls it as the program does. */
class StandInClientTest {

    private static final String CHARSET = Shell.CHARSET;
    private static final String USER = Shell.USER;

    @BeforeAll
    static void launch() throws Exception {
        Shell.launch();
    }

    private final EpbWebServiceConsumer client = new EpbWebServiceConsumer();

    @Test
    void getsARecKey() {
        ReturnValueManager reply = client.consumeGetRecKey(CHARSET);
        assertEquals("OK", reply.getMsgID());
        assertTrue(new BigDecimal(reply.getRecKey()).signum() > 0);
    }

    @Test
    void logsInAndRefusesAWrongPassword() {
        String site = EpbSharedObjects.getSiteNum();
        assertEquals("OK", client.consumeCheckLogin(CHARSET, site, USER, EpbApplicationUtility.getEncodedPassword(Shell.PASSWORD), "").getMsgID());
        assertNotEquals("OK", client.consumeCheckLogin(CHARSET, site, USER, EpbApplicationUtility.getEncodedPassword("wrong"), "").getMsgID());
    }

    @Test
    void savesARowAndReadsItBack() {
        EpDept dept = newDept();
        ReturnValueManager saved = save(dept);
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
        ReturnValueManager stale = client.consumeUpdate(CHARSET, site, USER, "EP_DEPT", saved.getRecKey(), saved.getTimestamp(), UploadDataFormatter.format(dept), false);
        assertNotEquals("OK", stale.getMsgID());
        assertEquals("OK", client.consumeDelete(CHARSET, site, USER, "EP_DEPT", saved.getRecKey(), updated.getTimestamp()).getMsgID());
    }

    private EpDept newDept() {
        EpDept dept = new EpDept();
        dept.setOrgId("HQ");
        dept.setDeptId("T" + System.nanoTime() % 1000000);
        dept.setName("Test department");
        return dept;
    }

    private ReturnValueManager save(EpDept dept) {
        ReturnValueManager saved = client.consumeInsert(CHARSET, EpbSharedObjects.getSiteNum(), USER, UploadDataFormatter.format(dept));
        assertEquals("OK", saved.getMsgID());
        return saved;
    }
}
