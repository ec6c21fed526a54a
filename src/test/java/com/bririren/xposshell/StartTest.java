/*
 * Tests that bring the program up as Main does and check the log-in, the main view's app list,
 * START's bulletin block and several APAGE instances sharing the pool. Every test runs in the one
 * launched program that Shell.login prepares, and most failures report Shell.recorded(), the
 * errors logged and dialog texts caught so far.
 */
package com.bririren.xposshell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bririren.framework.Application;
import com.bririren.framework.ApplicationPool;
import com.bririren.framework.Block;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Bulletin;
import com.bririren.pst.entity.EpApp;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbusl.utl.LoginUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Launch, log-in and main view as Main runs them; START opened as the shell opens apps. */
class StartTest {

    /**
     * Runs once for the class; Shell.login launches only on its first call and returns at once if
     * already logged in, so other test classes in the same JVM reuse the same session.
     */
    @BeforeAll
    static void start() throws Exception {
        Shell.login();
    }

    /** AppView's given SQL lists only XPOS (APP_CODE = 'XPOS'), the seeded row at the root. */
    @Test
    void logsInAndTheMainViewListsTheApps() throws Exception {
        assertEquals(Shell.USER, EpbSharedObjects.getUserId());
        List<String> listed = new ArrayList<>();
        // Polls on the event thread every 100 ms for up to 30 s; appCodes refills listed on each
        // poll, so listed holds the last reading, and if time runs out the assertion below shows
        // what was listed.
        Shell.await(() -> !appCodes(listed).isEmpty(), 30);
        assertEquals(List.of("XPOS"), listed);
    }

    @Test
    void aWrongPasswordIsRefusedWithTheProgramsMessage() {
        // Cleared so only this attempt's messages are checked; the refusal reaches recorded
        // through Shell's closer thread, which records each non-progress dialog's title and text
        // as "message: ..." and disposes it.
        Shell.clearRecorded();
        assertFalse(LoginUtility.loginUser(Shell.USER, "wrong", Shell.CHARSET));
        // The supplier builds the failure text only if the assertion fails.
        assertTrue(Shell.recorded().stream().anyMatch(line -> line.startsWith("message: ") && line.contains("Invalid user name or password")), Shell.recorded()::toString);
    }

    /** USER's password control marks a user to change the password: the log-in asks for it. */
    @Test
    void aUserMarkedToChangeThePasswordIsAskedAtLogIn() throws Exception {
        // Sets ADMIN's force-change flag; the finally block puts back "N" so later log-ins in the
        // same run are not asked.
        LocalPersistence.executeUpdate("UPDATE EP_USER_PWD_CONT SET PWD_FORCE_CHANGE = ? WHERE USER_ID = ?", "Y", Shell.USER);
        try {
            assertTrue(LoginUtility.isForcedToChangePassword(Shell.USER));
        } finally {
            LocalPersistence.executeUpdate("UPDATE EP_USER_PWD_CONT SET PWD_FORCE_CHANGE = ? WHERE USER_ID = ?", "N", Shell.USER);
        }
    }

    @Test
    void startsBulletinCardListsTheSeededBulletin() throws Exception {
        AtomicReference<Application> started = new AtomicReference<>();
        // Opened on the event thread with a null parameter context, where Shell.open passes a
        // wrapper built on null.
        SwingUtilities.invokeAndWait(() -> started.set(ApplicationPool.getInstance().openApplication("START", Shell.home(), null)));
        Application start = started.get();
        assertNotNull(start, Shell.recorded()::toString);
        try {
            Block bulletins = null;
            // Keeps the last block whose template class is Bulletin; if none matches, bulletins
            // stays null.
            for (Block block : start.getBlocks()) {
                bulletins = block.getTemplateClass() == Bulletin.class ? block : bulletins;
            }
            // An effectively final copy, needed by the lambda below.
            Block block = bulletins;
            // Waits until the block has stopped loading and holds at least one row.
            assertTrue(Shell.await(() -> !block.isLoading() && block.getBlockSize() > 0, 30), Shell.recorded()::toString);
            List<Object> subjects = new ArrayList<>();
            for (int i = 0; i < block.getBlockSize(); i++) {
                subjects.add(block.readObjectNow(i, "subject"));
            }
            assertTrue(subjects.contains("Welcome to the Enterprise Browser"), subjects::toString);
        } finally {
            // Closed even on failure so START does not stay in the pool for the next tests.
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(start, 0));
        }
    }

    /** Two APAGEs open, the first closed and a third opened: the second, activated, shows its own view. */
    @Test
    void anOlderInstanceShowsItsOwnViewAfterAnotherIsClosed() throws Exception {
        Application first = Shell.open("APAGE");
        Application second = Shell.open("APAGE");
        AtomicReference<Application> third = new AtomicReference<>();
        try {
            SwingUtilities.invokeAndWait(() -> {
                // The first is made the active instance before it is closed.
                ApplicationPool.getInstance().activateApplication(first);
                ApplicationPool.getInstance().closeApplication(first, 0);
            });
            third.set(Shell.open("APAGE"));
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().activateApplication(second));
            // isShowing is read on the event thread through onScreen.
            assertTrue(Shell.onScreen(() -> second.getApplicationView().isShowing()), Shell.recorded()::toString);
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                ApplicationPool.getInstance().closeApplication(second, 0);
                // third stays null when the third open throws before set.
                if (third.get() != null) {
                    ApplicationPool.getInstance().closeApplication(third.get(), 0);
                }
            });
        }
    }

    /** The app codes of the main view's app table (AppView), into codes. */
    private static List<String> appCodes(List<String> codes) {
        // Cleared so each poll returns only that poll's codes; a row counts only when column 0
        // holds an EpApp.
        codes.clear();
        for (JTable table : Shell.find(JTable.class, EpbSharedObjects.getShellFrame())) {
            TableModel model = table.getModel();
            for (int row = 0; row < model.getRowCount(); row++) {
                if (model.getValueAt(row, 0) instanceof EpApp) {
                    codes.add(((EpApp) model.getValueAt(row, 0)).getAppCode());
                }
            }
        }
        return codes;
    }
}
