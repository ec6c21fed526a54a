package com.bririren.xposshell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bririren.framework.Application;
import com.bririren.framework.ApplicationPool;
import com.bririren.framework.Block;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpApp;

import java.time.Duration;
import java.util.List;
import java.util.stream.Stream;

import javax.swing.SwingUtilities;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * One test a job: each seeded EP_APP application (one row a job of jobs.txt) whose class is in
 * the build opens as the shell opens it, with its view, and the search of its first block runs
 * without an error logged or shown.
 */
class JobsTest {

    static Stream<String> jobs() throws Exception {
        Shell.login();
        List<?> apps = LocalPersistence.getResultList(EpApp.class, "SELECT * FROM EP_APP WHERE APP_TYPE = 'J' ORDER BY APP_CODE");
        return apps.stream().map(EpApp.class::cast)
                .filter(app -> inBuild(app.getAppUrl().replace(".ui.", ".")) || inBuild(app.getAppUrl()))
                .map(EpApp::getAppCode)
                // the shell opens XPOS at the start and one runs at a time: XposSaleTest works it
                .filter(appCode -> !"XPOS".equals(appCode));
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("jobs")
    void opensAndSearches(String appCode) throws Exception {
        Shell.clearRecorded();
        Application application = assertTimeoutPreemptively(Duration.ofSeconds(90),
                () -> ApplicationPool.getInstance().openApplication(appCode, Shell.home(), null), () -> appCode + " not opened in time: " + Shell.recorded());
        try {
            assertNotNull(application, () -> appCode + " not opened: " + Shell.recorded());
            assertNotNull(application.getApplicationView(), appCode + " has no view");
            Block[] blocks = application.getBlocks();
            if (blocks.length > 0) {
                Shell.clearRecorded();
                SwingUtilities.invokeAndWait(blocks[0]::loadData);
                assertTrue(Shell.await(() -> !blocks[0].isLoading(), 60), appCode + " search still running after 60 s");
                SwingUtilities.invokeAndWait(() -> { });
                assertEquals(List.of(), Shell.recorded(), appCode + " search of " + blocks[0].getTemplateClass().getSimpleName());
            }
        } finally {
            if (application != null) {
                // on the event thread, as the shell closes apps: the main view lays itself out again
                SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            }
            Shell.closeDialogs();
        }
    }

    private static boolean inBuild(String className) {
        try {
            Class.forName(className, false, JobsTest.class.getClassLoader());
            return true;
        } catch (Throwable throwable) {
            return false;
        }
    }
}
