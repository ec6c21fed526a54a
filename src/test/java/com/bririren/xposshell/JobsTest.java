/*
 * Runs the shell's applications against the seeded database and asserts on what goes wrong or
 * right in them. Most tests log in through Shell, open an application by its code, work its
 * blocks, views, dialogs or helper classes, and expect the list Shell.recorded() returns to be
 * empty. Tests that change seed data either write rows keyed by negative REC_KEYs or overwrite
 * settings, and undo both in a finally block that also closes the application on the event thread.
 * The parameterised runs share one opensAndSearches path, and document and master jobs go on into
 * insertsANewRecordAndReverts.
 */
package com.bririren.xposshell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bririren.beans.Enqgr;
import com.bririren.beans.Enqml;
import com.bririren.beans.SupplierOverview;
import com.bririren.beans.PosMcMasViewx;
import com.bririren.beans.Enqtrucknotelog;
import com.bririren.beans.Pickdoc;
import com.bririren.beans.TrnFromBommas;
import com.bririren.beans.TrnInvtrnFromWomat;
import com.bririren.epbtable.utl.EpbCTblModel;
import com.bririren.framework.Application;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.ApplicationPool;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Document;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.Enquiry;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.Master;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.Validator;
import com.bririren.framework.Validation;
import com.bririren.framework.View;
import com.bririren.framework.TransferAction;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.AssetDepracc;
import com.bririren.pst.entity.Ecnmas;
import com.bririren.pst.entity.Invtrnmas;
import com.bririren.pst.entity.EpbimpsetupOrg;
import com.bririren.pst.entity.FolderShop;
import com.bririren.pst.entity.Foldermas;
import com.solrolin.app.poscam7.PosMcMasViewxDBT;
import com.solrolin.app.barcodeprn.ui.BARCODEPRN2;
import com.solrolin.app.barcodeprn.internal.PluMasSale;
import com.solrolin.app.assetmas.AssetDepraccDBT;
import com.solrolin.app.ecnn.TrnFromBommasDBT;
import com.solrolin.app.invtrnn.TrnInvtrnFromWomatDBT;
import com.solrolin.app.dayclosen.internal.InvpostlineRenderingConvertor;
import com.solrolin.app.pickdoc.BatchPrintAction;
import com.bririren.pst.entity.PlumasLoc;
import com.bririren.pst.entity.StkmasLoc;
import com.bririren.pst.entity.StkmasLocsupp;
import com.solrolin.app.nonstkmas.importer.StkmasLocsuppDefaultsApplier;
import com.bririren.pst.entity.Valarea;
import com.bririren.pst.entity.Mallsetmas;
import com.bririren.pst.entity.Moditem;
import com.bririren.pst.entity.IngredientMas;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbpvt.control.AnalysisField;
import com.solrolin.epbpvt.control.DataField;
import com.solrolin.epbpvt.control.SubTotal;
import com.solrolin.epbpvt.control.SubTotalNumberWrapper;
import com.solrolin.epbpvt.model.PivotTableModel;
import com.solrolin.epbpvt.control.NumberWrapper;
import com.solrolin.epbpvt.utl.ModelUtility;
import com.solrolin.epbpvt.utl.PivotTableRowSorter;
import com.solrolin.epbtls.framework.DefaultApplicationBuilder;
import com.solrolin.epbtls.framework.action.OpenDocumentAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.awt.Color;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.file.Path;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.apache.commons.beanutils.PropertyUtils;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;
import org.junit.jupiter.params.provider.ValueSource;
import com.bririren.framework.Automator;
import com.bririren.pst.entity.Apinvline;
import java.lang.reflect.Constructor;

/**
 * One test a job: each seeded EP_APP application whose class is in
 * the build opens as the shell opens it, with its view, and the search of its first block runs
 * without an error logged or shown; a document job then creates a document, a master-data job
 * inserts a record, and both revert it.
 */
class JobsTest {

    /**
     * Supplies the codes for opensAndSearches. It logs in, reads every EP_APP row of type J in
     * APP_CODE order, and keeps only those whose class can be loaded. The XPOS job is always left
     * out.
     */
    static Stream<String> jobs() throws Exception {
        Shell.login();
        List<?> apps = LocalPersistence.getResultList(EpApp.class, "SELECT * FROM EP_APP WHERE APP_TYPE = 'J' ORDER BY APP_CODE");
        // An APP_URL such as a.b.ui.X is first tried as a.b.X and then as written. A job counts as
        // in the build if either class loads, so both the new and the old layout pass.
        return apps.stream().map(EpApp.class::cast)
                .filter(app -> inBuild(app.getAppUrl().replace(".ui.", ".")) || inBuild(app.getAppUrl()))
                .map(EpApp::getAppCode)
                // the shell opens XPOS at the start and one runs at a time: XposSaleTest works it
                .filter(appCode -> !"XPOS".equals(appCode));
    }

    /**
     * There is one run per code from jobs(), named after the code. An empty face makes the
     * class-name check below pass for any class, since every string ends with the empty string.
     */
    @ParameterizedTest(name = "{0}")
    @MethodSource("jobs")
    void opensAndSearches(String appCode) throws Exception {
        opensAndSearches(appCode, "");
    }

    /**
     * The a2 faces: with USE_MIGRATING_APPS = Y the shell opens ...2.X for an APP_URL ...ui.X, and it
     * searches, creates and reverts as each job does.
     */
    @ParameterizedTest(name = "{0}")
    @ValueSource(strings = {"ASSETDEPN", "ASSETGENN", "CUSTSTATN", "MULORGN", "POSCAMN", "POSRDISCN", "SBOOKINGN"})
    void opensMigratingFaceAndSearches(String appCode) throws Exception {
        // Logs in before touching EP_SYS_SETTING, as the other tests here do before they use
        // LocalPersistence.
        Shell.login();
        // Turns USE_MIGRATING_APPS on for this opening only. The finally sets it to N rather than
        // to whatever it held before, unlike opensOldFaceAndSearches, which reads SYS_NEW_FACE
        // first and writes that value back.
        LocalPersistence.executeUpdate(SET_SETTING, "Y", USE_MIGRATING_APPS);
        try {
            // The face is "2." plus the code. For ASSETDEPN the opened class's name must therefore
            // end in 2.ASSETDEPN: a class named as the code, in a package whose last part ends
            // with 2.
            opensAndSearches(appCode, "2." + appCode);
        } finally {
            LocalPersistence.executeUpdate(SET_SETTING, "N", USE_MIGRATING_APPS);
        }
    }

    /**
     * Shared path for every job run. It opens the job within 90 s and checks the class name and
     * the view. If the application has blocks, it searches the first one and then tries the
     * document's Create Document action or the master view's insert, whichever the view offers.
     */
    private static void opensAndSearches(String appCode, String face) throws Exception {
        // Clearing first keeps messages from earlier tests out of the failure texts built from
        // Shell.recorded() below.
        Shell.clearRecorded();
        // assertTimeoutPreemptively runs Shell.open on another thread and abandons it after 90 s,
        // so a job that hangs fails only its own run. The message supplier reads Shell.recorded()
        // only when the assertion fails.
        Application application = assertTimeoutPreemptively(Duration.ofSeconds(90),
                () -> Shell.open(appCode), () -> appCode + " not opened in time: " + Shell.recorded());
        try {
            assertNotNull(application, () -> appCode + " not opened: " + Shell.recorded());
            // With a non-empty face, the class the shell picked must end with it. The class name
            // is the failure message, so a wrong face shows which class opened.
            assertTrue(application.getClass().getName().endsWith(face), application.getClass().getName());
            assertNotNull(application.getApplicationView(), appCode + " has no view");
            Block[] blocks = application.getBlocks();
            // A job without blocks stops after the open checks. Only the first block is searched,
            // and only it, or the document's top block, gets the insert.
            if (blocks.length > 0) {
                // Cleared again so that the assertion after the search sees only what the search
                // recorded, not what opening did.
                Shell.clearRecorded();
                // loadData is started on the event thread and can return before the search is
                // done. isLoading is then polled for up to 60 s.
                SwingUtilities.invokeAndWait(blocks[0]::loadData);
                assertTrue(Shell.await(() -> !blocks[0].isLoading(), 60), appCode + " search still running after 60 s");
                // An empty task queued behind the search's own event-thread work returns only
                // after that work has run. Anything the search logs or shows on completion is
                // therefore recorded before the check below.
                SwingUtilities.invokeAndWait(() -> { });
                // The failure message names the first block's row class, so a failing search
                // points at the block that ran it.
                assertEquals(List.of(), Shell.recorded(), appCode + " search of " + blocks[0].getTemplateClass().getSimpleName());
                View view = application.getApplicationView();
                // A null document means the view is not a document view, and the master-view
                // branch is tried instead.
                Document document = DocumentViewBuilder.getDocument(view);
                if (document != null) {
                    // Looked up by its localised button text through action(). A view without that
                    // button, or with the action disabled, skips the insert.
                    Action createDocument = action(view, "ACTION_CREATE_DOCUMENT");
                    if (createDocument != null && createDocument.isEnabled()) {
                        // The new document must appear as a row of the document's top block, which
                        // is the block the helper counts and reverts.
                        insertsANewRecordAndReverts(appCode + " Create Document", document.getTopBlock(), () -> createDocument.actionPerformed(null));
                    }
                } else if (MasterViewBuilder.isMasterView(view)) {
                    // For a master view the insert goes into the searched first block, through the
                    // same helper as the document case.
                    insertsANewRecordAndReverts(appCode + " Insert", blocks[0], () -> MasterViewBuilder.performInsert(view, blocks[0]));
                }
            }
        } finally {
            // Null here means Shell.open returned null. The assertNotNull above then fails, and
            // there is no application to close.
            if (application != null) {
                // on the event thread, as the shell closes apps: the main view lays itself out again
                SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            }
            // Runs whether or not the checks passed, after the application is closed.
            Shell.closeDialogs();
        }
    }

    /**
     * The jobs with a new and an old face: with SYS_NEW_FACE = N the shell opens the old
     * face (...ui.X, an EpbApplication), wrapped for the pool, and the query of its own (an
     * enquiry's query button; an editor opens on no document and has none) runs without an error
     * logged or shown.
     */
    @ParameterizedTest(name = "{0}")
    @ValueSource(strings = {"APAGEENQ", "APPAYBH", "APPAYBHN", "ARAGEENQ", "ASSETDEPN", "ASSETGENN", "CUSTSTATN", "DAYCLOSEN",
        "FGRN", "INVTAKEN", "IQC", "ITEMCODEN", "MALLSETN", "MULORGN", "PKLN", "POINTADJN", "POSCAMN", "POSRDISC", "POSRDISCN",
        "PPCARD", "RNCN", "SAST", "SBOOKINGN", "SCRNN", "SINVN", "SON", "SSN", "TRUCKNOTEN", "VALUEADJN", "VOUN", "WFDNODEN",
        "WON", "WORPTN"})
    void opensOldFaceAndSearches(String appCode) throws Exception {
        // Logs in before the setting is read, so BusinessUtility.getSetting works on the session
        // the shell uses.
        Shell.login();
        // The current SYS_NEW_FACE value is kept so that the finally writes back exactly the value
        // the table held.
        String newFace = BusinessUtility.getSetting(SYS_NEW_FACE);
        LocalPersistence.executeUpdate(SET_SETTING, "N", SYS_NEW_FACE);
        // Declared outside the try so the finally can close whatever was opened, or skip the close
        // when the open failed.
        Application application = null;
        try {
            Shell.clearRecorded();
            application = assertTimeoutPreemptively(Duration.ofSeconds(90),
                    () -> Shell.open(appCode), () -> appCode + " not opened in time: " + Shell.recorded());
            // The shell wraps an old face in DefaultApplicationBuilder.WrapperApplication. Any
            // other Application means the new face opened despite the setting.
            assertTrue(application instanceof DefaultApplicationBuilder.WrapperApplication, () -> appCode + " not opened in its old face: " + Shell.recorded());
            EpbApplication oldFace = ((DefaultApplicationBuilder.WrapperApplication) application).getEpbApplication();
            // A class name containing .ui. marks the old face, matching the APP_URL form ...ui.X
            // that jobs() also handles.
            assertTrue(oldFace.getClass().getName().contains(".ui."), oldFace.getClass().getName());
            // Null when the form declares no queryButton field or holds something else in it, as
            // editors do. The query step is then skipped, but the recorded check still runs.
            JButton queryButton = queryButton(oldFace);
            if (queryButton != null) {
                SwingUtilities.invokeAndWait(queryButton::doClick);
                // Copied to an effectively final local so the lambda below may read it, since
                // application itself is assigned inside the try.
                Application opened = application;
                // Done once no JTable in the view has an EpbTableModel whose data model is still
                // working. Tables with any other model are ignored.
                assertTrue(Shell.await(() -> Shell.find(JTable.class, opened.getApplicationView()).stream()
                        .noneMatch(table -> table.getModel() instanceof EpbTableModel && ((EpbTableModel) table.getModel()).getDataModel().isWorking()), 60),
                        appCode + " query still running after 60 s");
                // Lets the event-thread work the query queued run before the recorded messages are
                // compared.
                SwingUtilities.invokeAndWait(() -> { });
            }
            // Checked even without a query button, so opening the old face alone must record
            // nothing.
            assertEquals(List.of(), Shell.recorded(), appCode + " old face");
        } finally {
            if (application != null) {
                Application opened = application;
                SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(opened, 0));
            }
            Shell.closeDialogs();
            // Written back last, after the application and its dialogs are gone, so closing still
            // runs under the old-face setting.
            LocalPersistence.executeUpdate(SET_SETTING, newFace, SYS_NEW_FACE);
        }
    }

    /**
     * ENQGR's View Source of a row's source reads the row's srcCode, srcRecKey and srcLocId by
     * name: a row with a source enables it, nothing logged.
     */
    @Test
    void enquiryViewSourceReadsTheRowsSource() throws Exception {
        // Logs in so Shell.open and Shell.home() can be used.
        Shell.login();
        Application application = Shell.open("ENQGR");
        try {
            // The row carries only the three source properties that the action's constructor names
            // below. Every other property stays at its default.
            Enqgr row = new Enqgr();
            row.setSrcCode("PON");
            row.setSrcRecKey(BigInteger.TEN);
            row.setSrcLocId(Shell.home().getLocId());
            Shell.clearRecorded();
            // The last three constructor arguments name the row properties the action reads by
            // name. furtherCheckEnabled must find all three set on this row and answer true.
            assertTrue(new ViewSourceAction(application.getApplicationView(), application.getBlocks()[0], ViewSourceAction.TYPE_DYNAMIC_DOCUMENT,
                    "srcCode", "srcRecKey", "srcLocId").furtherCheckEnabled(row));
            // Only what furtherCheckEnabled recorded is compared, because the list was cleared
            // just before the action was built.
            assertEquals(List.of(), Shell.recorded());
        } finally {
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
        }
    }

    /**
     * A BACKGROUND app setting with a colour part above 255 is not applied: the job still opens.
     */
    @Test
    void opensWithABackgroundOutOfRange() throws Exception {
        Shell.login();
        // Adds a location-level BACKGROUND setting for CUSTOMER whose first part is 256, one past
        // the 0 to 255 range of a colour part. REC_KEY -6601 marks the row for the delete in the
        // finally.
        LocalPersistence.executeUpdate("INSERT INTO EP_APP_SETTING_LOC (REC_KEY, LOC_ID, APP_CODE, SET_ID, SET_STRING) VALUES (?, ?, ?, ?, ?)",
                new BigDecimal(-6601), Shell.home().getLocId(), "CUSTOMER", "BACKGROUND", "256,0,0");
        Application application = null;
        try {
            // Assigned inside the try, so the finally sees null and skips the close when the open
            // fails.
            application = Shell.open("CUSTOMER");
            assertNotNull(application, () -> "CUSTOMER not opened: " + Shell.recorded());
        } finally {
            if (application != null) {
                Application opened = application;
                SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(opened, 0));
            }
            Shell.closeDialogs();
            // The setting row is deleted only after the application is closed, so the setting is
            // present for the whole life of the application.
            LocalPersistence.executeUpdate("DELETE FROM EP_APP_SETTING_LOC WHERE REC_KEY = ?", new BigDecimal(-6601));
        }
    }

    /**
     * APAGE with its BANKREV setting left empty opens, the bank revaluation criterion blank.
     */
    @Test
    void opensWithAnEmptyBankrevSetting() throws Exception {
        Shell.login();
        // Blanks BANKREV for APAGE in both setting tables, so neither table can supply a value.
        for (String table : List.of("EP_APP_SETTING_ORG", "EP_APP_SETTING")) {
            LocalPersistence.executeUpdate("UPDATE " + table + " SET SET_STRING = ? WHERE APP_CODE = ? AND SET_ID = ?", "", "APAGE", "BANKREV");
        }
        Application application = null;
        try {
            // Cleared so the failure message shows only what opening APAGE recorded.
            Shell.clearRecorded();
            application = Shell.open("APAGE");
            assertNotNull(application, () -> "APAGE not opened: " + Shell.recorded());
        } finally {
            if (application != null) {
                Application opened = application;
                SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(opened, 0));
            }
            Shell.closeDialogs();
            // Both tables get N afterwards. This is a fixed value, not the one read before the
            // test.
            for (String table : List.of("EP_APP_SETTING_ORG", "EP_APP_SETTING")) {
                LocalPersistence.executeUpdate("UPDATE " + table + " SET SET_STRING = ? WHERE APP_CODE = ? AND SET_ID = ?", "N", "APAGE", "BANKREV");
            }
        }
    }

    /** POSEMP and SHOPPOS open where the POSN VIPCUST setting is not set (null): their VIP list is the POS VIPs'. */
    @ParameterizedTest
    @ValueSource(strings = {"POSEMP", "SHOPPOS"})
    void opensWithoutAVipcustSetting(String appCode) throws Exception {
        Shell.login();
        // One template serves both steps. The second %s is either the SQL literal NULL or a ?
        // placeholder, while APP_CODE and SET_ID are always bound.
        String update = "UPDATE %s SET SET_STRING = %s WHERE APP_CODE = ? AND SET_ID = ?";
        for (String table : List.of("EP_APP_SETTING_ORG", "EP_APP_SETTING")) {
            // NULL is written into the SQL text itself rather than bound, so the column becomes
            // SQL NULL instead of the empty string the BANKREV test stores.
            LocalPersistence.executeUpdate(String.format(update, table, "NULL"), "POSN", "VIPCUST");
        }
        Application application = null;
        try {
            Shell.clearRecorded();
            application = Shell.open(appCode);
            assertNotNull(application, () -> appCode + " not opened: " + Shell.recorded());
        } finally {
            if (application != null) {
                Application opened = application;
                SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(opened, 0));
            }
            Shell.closeDialogs();
            for (String table : List.of("EP_APP_SETTING_ORG", "EP_APP_SETTING")) {
                // Restores the setting to A, this time bound through the ? the template now
                // carries, in both tables.
                LocalPersistence.executeUpdate(String.format(update, table, "?"), "A", "POSN", "VIPCUST");
            }
        }
    }

    /** POSCAM7 with DOCLOCCONT = Y limits a user who is no admin to the locations of his POSCAM7 roles. */
    @Test
    void campaignEnquiryLimitsLocationsByTheRolesOfItsOwnApp() throws Exception {
        Shell.login();
        // Adds a DOCLOCCONT = Y system setting under REC_KEY -6665. The finally deletes it by that
        // key.
        LocalPersistence.executeUpdate("INSERT INTO EP_SYS_SETTING (REC_KEY, SET_ID, SET_STRING) VALUES (?, ?, ?)", new BigDecimal(-6665), "DOCLOCCONT", "Y");
        try {
            // No application is opened. A bare Block with the DBT, an Enquiry around it and an
            // ApplicationHome are all the DBT gets.
            Block block = new Block(PosMcMasViewx.class, PosMcMasViewxDBT.class);
            // ApplicationHome takes app code, charset, location, organisation and user, in the
            // same order as in the INVTRNN test. Here that is POSCAM7 in LOC1 of ORG1 for user
            // NO-ADMIN.
            new Enquiry(block).addValueContext(new ApplicationHome("POSCAM7", "E", "LOC1", "ORG1", "NO-ADMIN"));
            // The expected parameters, in order, are the code POSCAM7N, ORG1 twice, the user
            // NO-ADMIN and POSCAM7. The last one is the code whose roles are meant, which differs
            // from the first.
            assertEquals(List.of("POSCAM7N", "ORG1", "ORG1", "NO-ADMIN", "POSCAM7"), Arrays.asList(new Poscam7Probe(block).parameters()));
        } finally {
            LocalPersistence.executeUpdate("DELETE FROM EP_SYS_SETTING WHERE REC_KEY = ?", new BigDecimal(-6665));
        }
    }

    /**
     * Subclasses the DBT so the test can run its setup() without a search and read the parameter
     * array that setup() leaves in the inherited field.
     */
    private static final class Poscam7Probe extends PosMcMasViewxDBT {
        Poscam7Probe(Block block) {
            super(block);
        }

        /**
         * Calls setup() every time, so each call rebuilds the parameters from the block's current
         * value contexts.
         */
        Object[] parameters() {
            setup();
            return preparedStatementParameters;
        }
    }

    /**
     * BARCODEPRN's Plumassale table with the row-number column dragged among the data columns:
     * the saved column sequence holds the data columns in their new order, without "#".
     */
    @Test
    void savesTheColumnSequenceAfterTheRowNumberColumnIsMoved() throws Exception {
        // Logs in before opening BARCODEPRN.
        Shell.login();
        Application application = Shell.open("BARCODEPRN");
        try {
            // Finds the view's table whose EpbCTblModel serves Plumassale rows. orElseThrow fails
            // the test if there is no such table.
            EpbCTblModel model = Shell.find(JTable.class, application.getApplicationView()).stream()
                    .map(JTable::getModel).filter(EpbCTblModel.class::isInstance).map(EpbCTblModel.class::cast)
                    .filter(m -> "Plumassale".equals(m.getTableClass().getSimpleName())).findFirst().orElseThrow();
            // Moves view column 0, the row-number column, to view position 3. The view order then
            // reads model columns 1, 2, 3, 0 and the rest.
            SwingUtilities.invokeAndWait(() -> model.getTable().moveColumn(0, 3));
            // Read after invokeAndWait returns, so the move and the event-thread work it set off
            // have finished. The sequence property is a comma-separated list of column names.
            List<String> sequence = List.of(model.getTableUiProperties().getProperty("Plumassale.sequence").split(","));
            // The sequence holds two fewer entries than the model has columns. The row-number
            // column is one of the two, as the next check confirms.
            assertEquals(model.getColumnCount() - 2, sequence.size(), sequence.toString());
            assertFalse(sequence.contains(model.getColumnName(0)), sequence.toString());
            // After the move, model columns 2 and 3 must open the sequence, in that order. Column
            // 1 ahead of them in the view is not expected there.
            assertEquals(List.of(model.getColumnName(2), model.getColumnName(3)), sequence.subList(0, 2));
        } finally {
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
        }
    }

    /** BARCODEPRN's search with a sorted column (its Config's Sorting) loads the PLU rows, nothing logged. */
    @Test
    void searchesWithASortedColumn() throws Exception {
        // Logs in before opening BARCODEPRN.
        Shell.login();
        Application application = Shell.open("BARCODEPRN");
        // Looked up before the try, so the finally can clear the sortings of this same model.
        EpbCTblModel model = Shell.find(JTable.class, application.getApplicationView()).stream()
                .map(JTable::getModel).filter(EpbCTblModel.class::isInstance).map(EpbCTblModel.class::cast)
                .filter(m -> "Plumassale".equals(m.getTableClass().getSimpleName())).findFirst().orElseThrow();
        try {
            // Puts a sorting on pluId into the model's column sortings map, the state the Config's
            // Sorting leaves. The finally clears the whole map again.
            model.getColumnSortings().put("pluId", true);
            // The Search button is found by its visible text among every button of the view.
            AbstractButton search = Shell.find(AbstractButton.class, application.getApplicationView()).stream()
                    .filter(button -> "Search".equals(button.getText())).findFirst().orElseThrow();
            Shell.clearRecorded();
            SwingUtilities.invokeAndWait(search::doClick);
            // The wait's result is not asserted. It ends on rows or on a recorded problem, and the
            // two checks below tell which one happened.
            Shell.await(() -> model.getRowCount() > 0 || !Shell.recorded().isEmpty(), 30);
            assertEquals(List.of(), Shell.recorded());
            assertTrue(model.getRowCount() > 0, "no PLU rows");
        } finally {
            // Cleared before the close, so no sorting outlives this test on the model.
            model.getColumnSortings().clear();
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
        }
    }

    /**
     * The per-organisation row of a bill of materials (EBOMMAS, BOMMAS) with its default costs
     * passes the not-null checks of its cost fields, so it can be saved.
     */
    @ParameterizedTest(name = "{0}")
    @ValueSource(strings = {"EBOMMAS", "BOMMAS"})
    void newBomOrganisationRowPassesItsCostChecks(String appCode) throws Exception {
        // Logs in before opening the bill-of-materials application.
        Shell.login();
        Application application = Shell.open(appCode);
        try {
            // Every block is scanned. An application without a matching block passes without
            // checking anything.
            for (Block block : application.getBlocks()) {
                // Blocks whose row class name ends in ommasorg are the per-organisation rows. The
                // match is on the simple name and is case-sensitive.
                if (block.getTemplateClass().getSimpleName().endsWith("ommasorg")) {
                    // A fresh row from the class's no-argument constructor, before any defaults.
                    Object row = block.getTemplateClass().getDeclaredConstructor().newInstance();
                    // The defaults come from the block's own defaults applier and value contexts,
                    // so the home organisation and settings the block holds feed them.
                    block.getDefaultsApplier().applyDefaults(row, block.getValueContexts());
                    for (Validator validator : block.getValidators()) {
                        // Only not-null checks on fields whose names end in Cost are run. Other
                        // validators and other fields are left alone.
                        if (validator instanceof NotNullValidator && ((NotNullValidator) validator).getFieldName().endsWith("Cost")) {
                            // validate returns null when the check passes. The field name is the
                            // failure message, so a failure names the cost field that is still
                            // null.
                            assertEquals(null, validator.validate(row, null), ((NotNullValidator) validator).getFieldName());
                        }
                    }
                }
            }
        } finally {
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
        }
    }

    /** ENQML (DOCORGCONT not Y) lists the home organisation's rows only, not another's. */
    @Test
    void mlEnquiryListsTheHomeOrganisationsRowsOnly() throws Exception {
        Shell.login();
        // Both test rows use the same statement with status L and today's date. Only the keys, the
        // organisation and the document ids differ.
        String sql = "INSERT INTO MLMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, DOC_DATE, STATUS_FLG) VALUES (?, ?, ?, ?, CURRENT_DATE, 'L')";
        LocalPersistence.executeUpdate(sql, new BigDecimal(-6611), Shell.home().getOrgId(), Shell.home().getLocId(), "ML-6611");
        // The second row belongs to organisation and location ZZ, so it may show up only if the
        // enquiry ignored the organisation.
        LocalPersistence.executeUpdate(sql, new BigDecimal(-6612), "ZZ", "ZZ", "ML-6612");
        Application application = Shell.open("ENQML");
        try {
            Block block = application.getBlocks()[0];
            // Starts the search on the event thread, then polls isLoading for up to 60 s and
            // flushes the queue before reading.
            SwingUtilities.invokeAndWait(block::loadData);
            assertTrue(Shell.await(() -> !block.isLoading(), 60), "ENQML search still running after 60 s");
            SwingUtilities.invokeAndWait(() -> { });
            // Reads every loaded row through readObjectNow and keeps only its organisation id.
            List<String> orgIds = IntStream.range(0, block.getBlockSize()).mapToObj(i -> ((Enqml) block.readObjectNow(i, null)).getOrgId()).collect(Collectors.toList());
            // The home row must also be present, so an empty result cannot pass.
            assertTrue(orgIds.contains(Shell.home().getOrgId()), orgIds.toString());
            assertFalse(orgIds.contains("ZZ"), orgIds.toString());
        } finally {
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
            // Both MLMAS rows are removed by key after the application is closed.
            LocalPersistence.executeUpdate("DELETE FROM MLMAS WHERE REC_KEY IN (?, ?)", new BigDecimal(-6611), new BigDecimal(-6612));
        }
    }

    /** SASTX restores the user's saved cart lines of the home organisation only, not another's. */
    @Test
    void inputRestoresTheHomeOrganisationsCartOnly() throws Exception {
        Shell.login();
        // Both cart lines belong to the logged-in user. Only the organisation differs, so the
        // organisation alone decides which line is restored.
        String sql = "INSERT INTO EP_CART (REC_KEY, ORG_ID, USER_ID, NAME) VALUES (?, ?, ?, ?)";
        LocalPersistence.executeUpdate(sql, new BigDecimal(-6701), Shell.home().getOrgId(), Shell.home().getUserId(), "CART-6701");
        LocalPersistence.executeUpdate(sql, new BigDecimal(-6702), "ZZ", Shell.home().getUserId(), "CART-6702");
        Application application = Shell.open("SASTX");
        try {
            // Flattens every cell of every table in the view into one list. The NAME values are
            // then looked up among cell contents, whatever column holds them.
            List<Object> cells = Shell.find(JTable.class, application.getApplicationView()).stream().map(JTable::getModel)
                    .flatMap(m -> IntStream.range(0, m.getRowCount()).boxed().flatMap(r -> IntStream.range(0, m.getColumnCount()).mapToObj(c -> m.getValueAt(r, c))))
                    .collect(Collectors.toList());
            // The home line must be present, so a view that restored nothing fails here and not
            // only on the next check.
            assertTrue(cells.contains("CART-6701"), "home organisation's cart line not restored");
            assertFalse(cells.contains("CART-6702"), "another organisation's cart line restored");
        } finally {
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
            // The cart rows are deleted after the application is closed.
            LocalPersistence.executeUpdate("DELETE FROM EP_CART WHERE REC_KEY IN (?, ?)", new BigDecimal(-6701), new BigDecimal(-6702));
        }
    }

    /**
     * FOLDERMAS: a shop row inserted under a folder takes the folder's id and org, as a menu row
     * does.
     */
    @Test
    void folderShopRowTakesTheFoldersKeys() throws Exception {
        // Logs in before opening FOLDERMAS.
        Shell.login();
        Application application = Shell.open("FOLDERMAS");
        try {
            // Folders are block 0 and shops are block 2, taken by position in the application's
            // block array.
            Block folders = application.getBlocks()[0];
            Block shops = application.getBlocks()[2];
            // All steps run in one event-thread task. The folder row gets id F1 and is focused so
            // it is the current row, and only then is a shop row inserted, which must take its
            // keys from that current folder.
            SwingUtilities.invokeAndWait(() -> {
                ((Foldermas) folders.insertAfter(-1, false)).setFolderId("F1");
                folders.focusAt(0);
                shops.insertAfter(-1, false);
            });
            // readObjectNow returns null if no shop row was inserted, which the next assertion
            // reports.
            FolderShop shop = (FolderShop) shops.readObjectNow(0, null);
            assertNotNull(shop, "no shop row inserted under the folder");
            // The folder id and the organisation are compared together. No organisation was set on
            // the folder row, so the shop's org must come from the home organisation.
            assertEquals(List.of("F1", Shell.home().getOrgId()), Arrays.asList(shop.getFolderId(), shop.getOrgId()));
        } finally {
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
        }
    }

    /**
     * EPBIMPSETUP: an organisation row's bank account is checked against the organisation's
     * accounts, as its other accounts are: one more error for an account the seed lacks than for
     * its bank account 1000.
     */
    @Test
    void importSetupChecksTheBankAccount() throws Exception {
        Shell.login();
        Application application = Shell.open("EPBIMPSETUP");
        try {
            // Organisation rows are block 2, by position.
            Block orgs = application.getBlocks()[2];
            EpbimpsetupOrg row = new EpbimpsetupOrg();
            row.setOrgId(Shell.home().getOrgId());
            row.setBankAccId("1000");
            // Counts the errors for a row with bank account 1000 first, because the bare row may
            // fail other checks. Only the difference between the two counts matters.
            long known = orgs.validate(row).stream().filter(v -> v.getResultLevel() >= Validation.RESULT_LEVEL_ERROR).count();
            row.setBankAccId("NO-SUCH-ACC");
            // Exactly one more error. The unknown account must add one and change nothing else.
            assertEquals(known + 1, orgs.validate(row).stream().filter(v -> v.getResultLevel() >= Validation.RESULT_LEVEL_ERROR).count());
        } finally {
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
        }
    }

    /** PLUMAS: a location price row whose PLU, org and location stand in PLUMAS_LOC already is flagged. */
    @Test
    void plumasLocationRowIsCheckedForDuplicatesInItsOwnTable() throws Exception {
        Shell.login();
        // Seeds the PLUMAS_LOC row that the new row repeats, under REC_KEY -6631, with the home
        // organisation and location.
        LocalPersistence.executeUpdate("INSERT INTO PLUMAS_LOC (REC_KEY, PLU_ID, ORG_ID, LOC_ID) VALUES (?, ?, ?, ?)",
                new BigDecimal(-6631), "PLU-6631", Shell.home().getOrgId(), Shell.home().getLocId());
        Application application = Shell.open("PLUMAS");
        try {
            // Picks the location block by its row class rather than by position.
            Block locations = Arrays.stream(application.getBlocks()).filter(b -> b.getTemplateClass() == PlumasLoc.class).findFirst().orElseThrow();
            PlumasLoc row = new PlumasLoc();
            row.setPluId("PLU-6631");
            row.setOrgId(Shell.home().getOrgId());
            row.setLocId(Shell.home().getLocId());
            // The duplicate check is identified by its description, the three key fields joined
            // with +. A result at warning level or worse counts as flagged.
            assertTrue(locations.validate(row).stream().anyMatch(v -> "pluId + orgId + locId".equals(v.getValidatorDescription())
                    && v.getResultLevel() >= Validation.RESULT_LEVEL_WARNING), "duplicate location price row not flagged");
        } finally {
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
            // The seeded row is deleted after the application is closed.
            LocalPersistence.executeUpdate("DELETE FROM PLUMAS_LOC WHERE REC_KEY = ?", new BigDecimal(-6631));
        }
    }

    /** PINVASCHING's search with a sorted column loads the stock rows, nothing logged. */
    @Test
    void pinvaschingSearchesWithASortedColumn() throws Exception {
        Shell.login();
        // Seeds one stock row of quantity 5 for POS-TEA in STORE01. All five attribute columns are
        // *, and REC_KEY is -6641.
        LocalPersistence.executeUpdate("INSERT INTO INV_STORE_ATTR (REC_KEY, ORG_ID, STORE_ID, STK_ID, STK_QTY, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5) VALUES (?, ?, ?, ?, ?, '*', '*', '*', '*', '*')",
                new BigDecimal(-6641), Shell.home().getOrgId(), "STORE01", "POS-TEA", new BigDecimal(5));
        Application application = Shell.open("PINVASCHING");
        // Finds the view's table serving Enqpinvasching rows before the try, so the finally clears
        // the sortings on that same model.
        EpbCTblModel model = Shell.find(JTable.class, application.getApplicationView()).stream()
                .map(JTable::getModel).filter(EpbCTblModel.class::isInstance).map(EpbCTblModel.class::cast)
                .filter(m -> "Enqpinvasching".equals(m.getTableClass().getSimpleName())).findFirst().orElseThrow();
        try {
            // A sorting on stkId is put into the model's sortings map before Search is clicked.
            model.getColumnSortings().put("stkId", true);
            AbstractButton search = Shell.find(AbstractButton.class, application.getApplicationView()).stream()
                    .filter(button -> "Search".equals(button.getText())).findFirst().orElseThrow();
            Shell.clearRecorded();
            SwingUtilities.invokeAndWait(search::doClick);
            // The result is not asserted here. The two checks below tell rows from a recorded
            // problem.
            Shell.await(() -> model.getRowCount() > 0 || !Shell.recorded().isEmpty(), 30);
            assertEquals(List.of(), Shell.recorded());
            assertTrue(model.getRowCount() > 0, "no stock rows");
        } finally {
            model.getColumnSortings().clear();
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
            // The stock row is deleted after the sortings are cleared and the application is
            // closed.
            LocalPersistence.executeUpdate("DELETE FROM INV_STORE_ATTR WHERE REC_KEY = ?", new BigDecimal(-6641));
        }
    }

    /** MODMAS: an item number another organisation's module of the same id has is no duplicate. */
    @Test
    void moduleItemIsUniqueWithinItsOrganisation() throws Exception {
        Shell.login();
        // Seeds item 1 of module M1 under organisation ZZ. The home organisation has no such item.
        LocalPersistence.executeUpdate("INSERT INTO MODITEM (REC_KEY, ORG_ID, MOD_ID, ITEM_NO) VALUES (?, 'ZZ', 'M1', 1)", new BigDecimal(-6621));
        Application application = Shell.open("MODMAS");
        try {
            // Item rows are block 1, by position.
            Block items = application.getBlocks()[1];
            Moditem row = new Moditem();
            row.setOrgId(Shell.home().getOrgId());
            row.setModId("M1");
            row.setItemNo(new BigDecimal(2));
            // The warning-or-worse count for item 2, which no module has, is the baseline. The
            // bare row may draw other warnings, and they cancel out.
            long free = items.validate(row).stream().filter(v -> v.getResultLevel() >= Validation.RESULT_LEVEL_WARNING).count();
            row.setItemNo(BigDecimal.ONE);
            // Item 1 exists only under ZZ, so the count for the home row must stay at the
            // baseline.
            assertEquals(free, items.validate(row).stream().filter(v -> v.getResultLevel() >= Validation.RESULT_LEVEL_WARNING).count());
        } finally {
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
            LocalPersistence.executeUpdate("DELETE FROM MODITEM WHERE REC_KEY = ?", new BigDecimal(-6621));
        }
    }

    /** MLSCH: with DISPLOG the same as DISPEDITLOG, the truck-note log tab is still shown. */
    @Test
    void scheduleShowsTheTruckNoteLogSortedLikeTheEditLog() throws Exception {
        Shell.login();
        // Changes DISPLOG for MLSCH in the organisation setting table only. The finally sets it
        // back to 11.
        String set = "UPDATE EP_APP_SETTING_ORG SET SET_STRING = ? WHERE APP_CODE = 'MLSCH' AND SET_ID = 'DISPLOG'";
        LocalPersistence.executeUpdate(set, "12");
        Application application = Shell.open("MLSCH");
        try {
            assertNotNull(application, "MLSCH not opened");
            // The truck-note log must be among the sub-blocks of the first block, found by its row
            // class.
            assertTrue(Arrays.stream(application.getBlocks()[0].getSubBlocks()).anyMatch(b -> b.getTemplateClass() == Enqtrucknotelog.class));
        } finally {
            // The setting is written back before the close.
            LocalPersistence.executeUpdate(set, "11");
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
        }
    }

    /** MALLSETN: settlement day 31 and a date of 15 March give the period 1 to 28 February. */
    @Test
    void settlementPeriodEndsOnTheShortMonthsLastDay() throws Exception {
        Shell.login();
        // SHOP01 gets settlement day 31. The finally sets it to NULL, not to a value read
        // beforehand.
        LocalPersistence.executeUpdate("UPDATE POS_SHOP_MAS SET SETTLEMENT_DAY = 31 WHERE SHOP_ID = 'SHOP01'");
        Application application = Shell.open("MALLSETN");
        try {
            Block block = application.getBlocks()[0];
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            Mallsetmas input = new Mallsetmas();
            // Only the document date and the shop are set on the input bean. updateAt copies each
            // named field from it into row 0.
            input.setDocDate(day.parse("2026-03-15"));
            input.setShopId("SHOP01");
            SwingUtilities.invokeAndWait(() -> {
                // A row must exist before updateAt writes into index 0, so the insert comes first.
                // All three steps share one event-thread task.
                block.insertAfter(-1, false);
                block.updateAt(0, "docDate", input, true);
                block.updateAt(0, "shopId", input, true);
            });
            Mallsetmas row = (Mallsetmas) block.readObjectNow(0, null);
            // Day 31 does not exist in the February of a non-leap year, so the period before the
            // document date's month must run from day 1 to day 28.
            assertEquals("2026-02-01 2026-02-28", day.format(row.getStartDate()) + " " + day.format(row.getEndDate()));
        } finally {
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
            LocalPersistence.executeUpdate("UPDATE POS_SHOP_MAS SET SETTLEMENT_DAY = NULL WHERE SHOP_ID = 'SHOP01'");
        }
    }

    /** STORESUM: a user without STKVALUE sees the last calculated value no more than the cost. */
    @Test
    void storeSummaryHidesTheLastCalculatedValueWithoutTheStockValuePrivilege() throws Exception {
        Shell.login();
        // Only the logged-in user's ADMIN_FLG changes, to N for the opening and back to Y in the
        // finally.
        String admin = "UPDATE EP_USER SET ADMIN_FLG = ? WHERE USER_ID = ?";
        LocalPersistence.executeUpdate(admin, "N", Shell.home().getUserId());
        // Null until Shell.open returns, so the finally skips the close if opening throws.
        Application application = null;
        try {
            application = Shell.open("STORESUM");
            Block block = application.getBlocks()[0];
            // Neither the last calculated unit cost nor the last calculated value may be viewable.
            assertFalse(block.isViewFieldAllowed("lastCalUnitCost"), "STKVALUE granted");
            assertFalse(block.isViewFieldAllowed("lastCalValue"));
        } finally {
            // The admin flag is restored before the close, unlike most tests here, which close
            // first.
            LocalPersistence.executeUpdate(admin, "Y", Shell.home().getUserId());
            Application opened = application;
            if (opened != null) {
                SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(opened, 0));
            }
            Shell.closeDialogs();
        }
    }

    /** The old face's own query button (the form's field queryButton), if it has one. */
    private static JButton queryButton(EpbApplication oldFace) throws IllegalAccessException {
        // getDeclaredField sees only fields declared on that exact class, so the loop climbs the
        // superclasses until one declares queryButton. If none does, the method returns null.
        for (Class<?> type = oldFace.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField("queryButton");
                field.setAccessible(true);
                // The first class declaring the field decides. A value that is null or not a
                // JButton gives null without looking further up.
                return field.get(oldFace) instanceof JButton ? (JButton) field.get(oldFace) : null;
            } catch (NoSuchFieldException ex) {
                // look in the superclass
            }
        }
        return null;
    }

    /**
     * Name of the system setting that opensOldFaceAndSearches sets to N and then writes back.
     */
    private static final String SYS_NEW_FACE = "SYS_NEW_FACE";
    /**
     * Name of the system setting that opensMigratingFaceAndSearches turns to Y and then back to N.
     */
    private static final String USE_MIGRATING_APPS = "USE_MIGRATING_APPS";
    /**
     * Takes the new value first and the SET_ID second, the order every executeUpdate call with
     * this statement uses.
     */
    private static final String SET_SETTING = "UPDATE EP_SYS_SETTING SET SET_STRING = ? WHERE SET_ID = ?";

    /**
     * Runs the insert on the event thread: when it inserts a row (a job may offer none), the row is
     * a new record, with a temporary key of its own, and Revert leaves it; nothing is logged or
     * shown meanwhile.
     */
    private static void insertsANewRecordAndReverts(String what, Block block, Runnable insert) throws Exception {
        // The row count before the insert is the baseline for both the insert and the revert
        // checks.
        int size = block.getBlockSize();
        Shell.clearRecorded();
        SwingUtilities.invokeAndWait(insert);
        // Flushes event-thread work the insert queued, so the size and the recorded list below are
        // final.
        SwingUtilities.invokeAndWait(() -> { });
        // An unchanged size means the job inserted nothing, which is allowed. The helper then only
        // checks that nothing was recorded.
        if (block.getBlockSize() == size) {
            assertEquals(List.of(), Shell.recorded(), what);
            return;
        }
        assertEquals(size + 1, block.getBlockSize(), what);
        // Exactly one row must report isInsertedRow, so an insert that marked some other row, or
        // two rows, fails here.
        List<Integer> inserted = IntStream.range(0, block.getBlockSize()).filter(block::isInsertedRow).boxed().collect(Collectors.toList());
        assertEquals(1, inserted.size(), what + ": inserted rows");
        Object row = block.readObjectNow(inserted.get(0), null);
        // Only rows with a readable recKey property are checked. toString() and new BigDecimal
        // accept any numeric type, so -1 or -1.0 both pass as negative while null or 0 fail.
        if (PropertyUtils.isReadable(row, "recKey")) {
            Object recKey = PropertyUtils.getProperty(row, "recKey");
            assertTrue(recKey != null && new BigDecimal(recKey.toString()).signum() < 0, what + ": key of the new record " + recKey);
        }
        // Reverts on the event thread and flushes again, so the size and modified checks see the
        // finished revert.
        SwingUtilities.invokeAndWait(block::revert);
        SwingUtilities.invokeAndWait(() -> { });
        // Back to the baseline size and not modified: the new record is gone and no other change
        // remains.
        assertEquals(size, block.getBlockSize(), what + " reverted");
        assertFalse(block.isModified(), what + " reverted");
        assertEquals(List.of(), Shell.recorded(), what);
    }

    /** MYPROCUREMENT marks a supplier with stock below its minimum level red, with that hint. */
    @Test
    void supplierOverviewMarksAStockBelowItsMinimumLevel() throws Exception {
        Shell.login();
        Application application = Shell.open("MYPROCUREMENT");
        try {
            // The first block's indication switch decides both the colour and the hint for a row.
            Block block = application.getBlocks()[0];
            IndicationSwitch indicationSwitch = block.getIndicationSwitch();
            SupplierOverview row = new SupplierOverview();
            // Only the count of items below their minimum level is set, to 1. Every other property
            // stays at its default.
            row.setNoOfMinlevel(BigDecimal.ONE);
            assertEquals(Color.RED, indicationSwitch.getIndicationColor(row, block.getValueContexts(), null));
            // The hint must be the myprocurement bundle's STRING_NO_OF_MINLEVEL text, loaded with
            // the app bundle control and the default locale.
            assertEquals(ResourceBundle.getBundle("myprocurement", BundleControl.getAppBundleControl()).getString("STRING_NO_OF_MINLEVEL"),
                    indicationSwitch.getIndicationHint(row, block.getValueContexts(), null));
        } finally {
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
        }
    }

    /** STKQTYX opens with one of its tab settings unset: that tab goes last, nothing logged. */
    @Test
    void stockEnquiryOpensWithATabSettingUnset() throws Exception {
        Shell.login();
        // DISPALT is set to NULL in both setting tables. The finally writes 5 back to both.
        LocalPersistence.executeUpdate("UPDATE EP_APP_SETTING SET SET_STRING = NULL WHERE APP_CODE = 'STKQTYX' AND SET_ID = 'DISPALT'");
        LocalPersistence.executeUpdate("UPDATE EP_APP_SETTING_ORG SET SET_STRING = NULL WHERE APP_CODE = 'STKQTYX' AND SET_ID = 'DISPALT'");
        Application application = null;
        try {
            Shell.clearRecorded();
            // Assigned inside the try, so the finally closes only an application that actually
            // opened.
            application = Shell.open("STKQTYX");
            assertNotNull(application, () -> "STKQTYX not opened: " + Shell.recorded());
            // Opening with the unset tab setting must record nothing.
            assertEquals(List.of(), Shell.recorded(), "STKQTYX");
        } finally {
            LocalPersistence.executeUpdate("UPDATE EP_APP_SETTING SET SET_STRING = '5' WHERE APP_CODE = 'STKQTYX' AND SET_ID = 'DISPALT'");
            LocalPersistence.executeUpdate("UPDATE EP_APP_SETTING_ORG SET SET_STRING = '5' WHERE APP_CODE = 'STKQTYX' AND SET_ID = 'DISPALT'");
            if (application != null) {
                Application opened = application;
                SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(opened, 0));
            }
            Shell.closeDialogs();
        }
    }

    /** STKQTYY's search thread ends once the shell closes the enquiry. */
    @Test
    void stockEnquiryOldFaceEndsItsSearchThreadWhenClosed() throws Exception {
        // There is no finally here because closing is the step under test.
        Shell.login();
        Application application = Shell.open("STKQTYY");
        assertNotNull(application, () -> "STKQTYY not opened: " + Shell.recorded());
        // Closed on the event thread through the pool, as the shell closes applications.
        SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
        Shell.closeDialogs();
        // Thread.getAllStackTraces lists the live threads. The wait gives up to 5 s for every
        // thread whose class name ends in STKQTYY$FilteringThread to end.
        assertTrue(Shell.await(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getClass().getName().endsWith("STKQTYY$FilteringThread")), 5), "STKQTYY search thread still running");
    }

    /**
     * A pivot of two row and two column fields, all with sub-totals: where the row sub-total
     * crosses the column sub-total, the cell sums the records under both (1 + 2 + 4 + 8).
     */
    @Test
    void pivotRowSubTotalCrossedWithColumnSubTotalSumsItsRecords() throws Exception {
        Shell.login();
        // The pivot home is built by hand for EPBPVT, taking charset, organisation, location and
        // user from EpbSharedObjects after login.
        ApplicationHomeVariable home = new ApplicationHomeVariable();
        home.setHomeAppCode("EPBPVT");
        home.setHomeCharset(EpbSharedObjects.getCharset());
        home.setHomeOrgId(EpbSharedObjects.getOrgId());
        home.setHomeLocId(EpbSharedObjects.getLocId());
        home.setHomeUserId(EpbSharedObjects.getUserId());
        JTable table = new JTable();
        // intrudeTable takes a SQL source, here an inline VALUES table of four records with
        // columns R1, R2, C1, C2 and V, and puts a PivotTableModel on the JTable.
        PivotTableModel.intrudeTable("(VALUES ('A', 'a1', 'C', 'c1', 1), ('A', 'a1', 'C', 'c2', 2), ('A', 'a2', 'C', 'c1', 4), ('A', 'a2', 'C', 'c2', 8)) T (R1, R2, C1, C2, V)", home, table);
        PivotTableModel model = (PivotTableModel) table.getModel();
        // Two row fields and two column fields, each made by pivotField, which passes true and S
        // for every field.
        model.addRowField(pivotField("R1"));
        model.addRowField(pivotField("R2"));
        model.addColumnField(pivotField("C1"));
        model.addColumnField(pivotField("C2"));
        // Sums V. The anonymous subclass returns V as its display value, as pivotField does for
        // each of its names.
        model.addDataField(new DataField("V", null, "SUM", "N", false, false, true) {
            @Override
            public String getDisplayValue() {
                return "V";
            }
        });
        // build() has to run after every field is added, or the model has no cells to scan.
        model.build();
        // Scans every cell. A crossing is a SubTotalNumberWrapper whose row headers and column
        // headers both hold a SubTotal.
        List<String> crossings = IntStream.range(0, model.getRowCount()).boxed()
                .flatMap(row -> IntStream.range(0, model.getColumnCount()).mapToObj(column -> model.getValueAt(row, column)))
                .filter(cell -> cell instanceof SubTotalNumberWrapper
                        && ((SubTotalNumberWrapper) cell).getRowFieldsHeadersVector().stream().anyMatch(item -> item instanceof SubTotal)
                        && ((SubTotalNumberWrapper) cell).getColumnFieldsHeadersVector().stream().anyMatch(item -> item instanceof SubTotal))
                .map(cell -> String.valueOf(((SubTotalNumberWrapper) cell).getNumber())).collect(Collectors.toList());
        // One crossing is expected, summing all four records. R1 has the single value A and C1 the
        // single value C, so their sub-totals cover every record.
        assertEquals(List.of("15"), crossings);
    }

    /**
     * A pivot whose only row field is a function row and whose column is the blank placeholder
     * queries without an empty GROUP BY and gets its one total line.
     */
    @Test
    void pivotQueryOfFunctionRowOnlyHasNoEmptyGroupBy() throws Exception {
        Shell.login();
        // A function row over the constant 'X'. The anonymous subclass gives X as its display
        // value.
        AnalysisField functionRow = new AnalysisField("'X'", "", "F", "", "", false, "", "N") {
            @Override
            public String getDisplayValue() {
                return "X";
            }
        };
        // Sums V over the rows of the inline source, as in the previous pivot test.
        DataField sum = new DataField("V", null, "SUM", "N", false, false, true) {
            @Override
            public String getDisplayValue() {
                return "V";
            }
        };
        // The column field is pivotField over a blank constant, the placeholder, and there are no
        // other fields. The source is an inline table of the values 1 and 2.
        List result = ModelUtility.getQueryResult(List.of(functionRow), List.of(pivotField("' '")), List.of(), List.of(sum),
                "(VALUES (1), (2)) T (V)", true, null, null, Map.of(), null);
        assertNotNull(result);
        // The first result row's third value must be the sum 1 + 2 = 3, so the query ran and
        // grouped both records into one total line.
        assertEquals("3", String.valueOf(((List) result.get(0)).get(2)));
    }

    /**
     * Flat pivot: after one column is sorted descending and another is then sorted ascending, the
     * grand-total line stays at the bottom.
     */
    @Test
    void pivotSortKeepsTheTotalLineAtTheBottom() throws Exception {
        Shell.login();
        // Only the charset is set on this home. The model is filled directly below, not built from
        // a query.
        ApplicationHomeVariable home = new ApplicationHomeVariable();
        home.setHomeCharset(EpbSharedObjects.getCharset());
        JTable table = new JTable();
        // T names the source, but setDataArray then gives the model its rows directly.
        PivotTableModel.intrudeTable("T", home, table);
        PivotTableModel model = (PivotTableModel) table.getModel();
        // Three rows. Column 0 holds 1, 2 and 3 and column 1 holds 30, 20 and 50, each wrapped in
        // a NumberWrapper.
        model.setDataArray(new Object[][]{
            {new NumberWrapper(1, null, null, null), new NumberWrapper(30, null, null, null)},
            {new NumberWrapper(2, null, null, null), new NumberWrapper(20, null, null, null)},
            {new NumberWrapper(3, null, null, null), new NumberWrapper(50, null, null, null)}});
        PivotTableRowSorter sorter = new PivotTableRowSorter(model);
        // The last line, model row 2, is left out of sorting as the total line.
        sorter.setNumberOfSkipingLinesFromTheBottom(1);
        // Column 0 is toggled twice and then column 1 once. Column 1's values 30 and 20 differ, so
        // the earlier column-0 order cannot act as a tie-break between them.
        sorter.toggleSortOrder(0);
        sorter.toggleSortOrder(0);
        sorter.toggleSortOrder(1);
        // Sorting rows 0 and 1 ascending by column 1 gives row 1 (20) before row 0 (30). Row 2
        // must follow as the skipped bottom line.
        assertEquals(List.of(1, 0, 2), IntStream.range(0, 3).map(sorter::convertRowIndexToModel).boxed().collect(Collectors.toList()));
    }

    /** ECNN's transfer from BOMs lists the home organisation's BOM lines of the notice's old material. */
    @Test
    void ecnTransferListsTheBomLinesOfTheOldMaterial() {
        // There is no login and no application. A bare Block with the DBT and two value contexts
        // are all the DBT gets.
        Block block = new Block(TrnFromBommas.class, TrnFromBommasDBT.class);
        block.addValueContext(new ApplicationHome("ECNN", "E", "LOC1", "ORG1", "ADMIN"));
        Ecnmas ecnmas = new Ecnmas();
        ecnmas.setStkIdOld("M1");
        // Gives the DBT the transfer-action context it reads. Only destinationBean is answered,
        // with the notice whose old material is M1, and any other id gets null.
        block.addValueContext(new ValueContext() {
            public String getConextName() {
                return TransferAction.CONTEXT_NAME_TRANSFER_ACTION;
            }

            public Object getContextValue(String valueId) {
                return "destinationBean".equals(valueId) ? ecnmas : null;
            }
        });
        // setup() is called directly, and the parameters it prepared are read back.
        TrnFromBommasDBT dbt = new TrnFromBommasDBT(block);
        dbt.setup();
        // ORG1 is the ApplicationHome's organisation, its fourth argument. M1 is the notice's old
        // material.
        assertEquals(List.of("ORG1", "M1"), Arrays.asList(dbt.getPreparedStatementParameters()));
    }

    /** INVTRNN's Transfer from WOMAT lists a posted work order's material line, the material as its item, with its open quantity. */
    @Test
    void invtrnTransferFromWomatListsAWorkOrdersMaterialLine() throws Exception {
        Shell.login();
        ApplicationHome home = Shell.home();
        // Seeds a work order with status E and plan quantity 1 in the home organisation and
        // location, under REC_KEY -6701.
        LocalPersistence.executeUpdate("INSERT INTO WOMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, STATUS_FLG, PLAN_QTY) VALUES (?, ?, ?, 'WO-6701', 'E', 1)",
                new BigDecimal(-6701), home.getOrgId(), home.getLocId());
        // Seeds its material line, POS-TEA with quantity 4 from STORE01, tied to the work order
        // through both MAIN_REC_KEY and MAS_REC_KEY.
        LocalPersistence.executeUpdate("INSERT INTO WOMAT (REC_KEY, MAIN_REC_KEY, MAS_REC_KEY, ORG_ID, STK_ID_MAT, MAT_QTY, BULK_FLG, STORE_ID) VALUES (?, ?, ?, ?, 'POS-TEA', 4, 'N', 'STORE01')",
                new BigDecimal(-6702), new BigDecimal(-6701), new BigDecimal(-6701), home.getOrgId());
        try {
            Block block = new Block(TrnInvtrnFromWomat.class, TrnInvtrnFromWomatDBT.class);
            // Copies the login's charset, location, organisation and user, under the app code
            // INVTRNN.
            block.addValueContext(new ApplicationHome("INVTRNN", home.getCharset(), home.getLocId(), home.getOrgId(), home.getUserId()));
            block.addValueContext(new ValueContext() {
                public String getConextName() {
                    return TransferAction.CONTEXT_NAME_TRANSFER_ACTION;
                }

                public Object getContextValue(String valueId) {
                    // A fresh Invtrnmas is returned for each call, as the destination the transfer
                    // fills.
                    return "destinationBean".equals(valueId) ? new Invtrnmas() : null;
                }
            });
            SwingUtilities.invokeAndWait(block::loadData);
            assertTrue(Shell.await(() -> !block.isLoading(), 60), "transfer search still running after 60 s");
            SwingUtilities.invokeAndWait(() -> { });
            // Each row is reduced to document id, material, item and balance quantity.
            // stripTrailingZeros and toPlainString print 4.000 as 4 and never in exponent form.
            List<String> lines = IntStream.range(0, block.getBlockSize()).mapToObj(i -> (TrnInvtrnFromWomat) block.readObjectNow(i, null))
                    .map(row -> row.getDocId() + " " + row.getStkIdMat() + " " + row.getStkId() + " " + row.getBalQty().stripTrailingZeros().toPlainString()).collect(Collectors.toList());
            // Uses contains, so lines from other seeded work orders do not matter. The material
            // also appears as the item, as the test expects.
            assertTrue(lines.contains("WO-6701 POS-TEA POS-TEA 4"), lines.toString());
        } finally {
            // The material line is deleted before its work order.
            LocalPersistence.executeUpdate("DELETE FROM WOMAT WHERE REC_KEY = ?", new BigDecimal(-6702));
            LocalPersistence.executeUpdate("DELETE FROM WOMAS WHERE REC_KEY = ?", new BigDecimal(-6701));
        }
    }

    /** DAYCLOSEN's POS lines show the name of the line's attribute value for its stock item. */
    @Test
    void dayCloseLineShowsTheNameOfItsStockAttribute() throws Exception {
        Shell.login();
        // Seeds the name for attribute value RED of item S-6901 under REC_KEY -6901.
        LocalPersistence.executeUpdate("INSERT INTO STKMAS_ATTR1 (REC_KEY, STK_ID, STKATTR1, NAME) VALUES (?, ?, ?, ?)", new BigDecimal(-6901), "S-6901", "RED", "Ruby Red");
        try {
            // The row map carries the item, the attribute's id and its value RED, and the
            // convertor is asked for the STKATTR1_NAME column.
            assertEquals("Ruby Red", new InvpostlineRenderingConvertor().getConvertedValueString("STKATTR1_NAME", "RED", Map.of("STK_ID", "S-6901", "STKATTR1_ID", "COLOR", "STKATTR1", "RED"), null));
        } finally {
            LocalPersistence.executeUpdate("DELETE FROM STKMAS_ATTR1 WHERE REC_KEY = ?", new BigDecimal(-6901));
        }
    }

    /** Stock-take transfer lines: a difference column reads quantities held as grouped text. */
    @Test
    void stockDifferenceReadsGroupedQuantities() throws Exception {
        Shell.login();
        // Both quantities arrive as text with a grouping comma, as a row can hold them.
        Map<String, Object> row = Map.of("STK_QTY", "1,250", "ACT_STK_QTY", "1,300");
        // The difference is 1,300 minus 1,250, which is 50, formatted with the shared quantity
        // format so the check does not depend on how many decimals it shows.
        assertEquals(EpbSharedObjects.getQuantityFormat().format(new BigDecimal(50)),
                new com.solrolin.app.invtrntn.internal.CustomRenderingConvertor().getConvertedValueString("DIFF_STK_QTY", "1", row, Map.of()));
    }

    /**
     * Builds an AnalysisField that passes the name in three of its places, with true and S.
     * getDisplayValue is overridden to return the name.
     */
    private static AnalysisField pivotField(String name) {
        return new AnalysisField(name, name, "", "", name, true, "S", "N") {
            @Override
            public String getDisplayValue() {
                return name;
            }
        };
    }

    /** The framework's action of that name that the view shows as a button. */
    private static Action action(View view, String nameKey) {
        // Resolves the action's display name from the framework bundle with the lib bundle control
        // and the default locale. That name is then matched against the NAME of each button's
        // action.
        String name = ResourceBundle.getBundle("framework", Locale.getDefault(), BundleControl.getLibBundleControl()).getString(nameKey);
        // The first button whose action carries that name wins. Buttons without an action are
        // skipped, and null means the view shows no such button.
        return Shell.find(AbstractButton.class, view).stream().map(AbstractButton::getAction)
                .filter(action -> action != null && name.equals(action.getValue(Action.NAME))).findFirst().orElse(null);
    }

    private static boolean inBuild(String className) {
        try {
            // The false argument loads the class without running its static initialisers, so
            // checking a job does not start any of its code.
            Class.forName(className, false, JobsTest.class.getClassLoader());
            return true;
        } catch (Throwable throwable) {
            return false;
        }
    }

    /** NONSTKMAS: a location row's input tax is checked against the org's input taxes, so the output tax NT is refused. */
    @Test
    void nonStockLocationRowChecksItsInputTaxAgainstTheOrgsInputTaxes() throws Exception {
        Shell.login();
        Application application = Shell.open("NONSTKMAS");
        try {
            // Picks the location block by its row class rather than by position.
            Block locations = Arrays.stream(application.getBlocks()).filter(b -> b.getTemplateClass() == StkmasLoc.class).findFirst().orElseThrow();
            StkmasLoc row = new StkmasLoc();
            row.setOrgId(Shell.home().getOrgId());
            row.setInputTaxId("NTI");
            // Counts the errors for input tax NTI first, because the bare row may fail other
            // checks.
            long known = locations.validate(row).stream().filter(v -> v.getResultLevel() >= Validation.RESULT_LEVEL_ERROR).count();
            row.setInputTaxId("NT");
            // NT must add exactly one error: it is refused as an input tax, and nothing else
            // changes.
            assertEquals(known + 1, locations.validate(row).stream().filter(v -> v.getResultLevel() >= Validation.RESULT_LEVEL_ERROR).count());
        } finally {
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
        }
    }

    /** NONSTKMAS: a new location-supplier row takes the item, org and location of its location row. */
    @Test
    void nonStockLocationRowsNewSupplierRowTakesItsItemOrgAndLocation() {
        // No login and no application: the defaults applier is built on an empty
        // ApplicationHomeVariable.
        StkmasLocsupp row = new StkmasLocsupp();
        // The only value context is named after StkmasLoc's class and answers stkId, orgId and
        // locId from a map. Map.get gives null for any other id.
        new StkmasLocsuppDefaultsApplier(new ApplicationHomeVariable()).applyDefaults(row, new ValueContext[]{new ValueContext() {
            public String getConextName() {
                return StkmasLoc.class.getName();
            }

            public Object getContextValue(String valueId) {
                return Map.of("stkId", "NS-1", "orgId", "ORG1", "locId", "LOC2").get(valueId);
            }
        }});
        assertEquals(Arrays.asList("NS-1", "ORG1", "LOC2"), Arrays.asList(row.getStkId(), row.getOrgId(), row.getLocId()));
    }

    /** OPTCOST: the valuation area criterion's list of values lists valuation areas. */
    @Test
    void costReportListsValuationAreasForItsValuationAreaCriterion() throws Exception {
        Shell.login();
        Application application = Shell.open("OPTCOST");
        try {
            // getLOVBean returns the lookup the first block offers for valareaId. Its template
            // class must be Valarea.
            assertEquals(Valarea.class, application.getBlocks()[0].getLOVBean("valareaId").getTemplateClass());
        } finally {
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
        }
    }

    /** PICKDOC: the open-to-edit action reads a listed document's status, so it is enabled for an active one. */
    @Test
    void openToEditIsEnabledForAnActivePickingDocument() throws Exception {
        Shell.login();
        Application application = Shell.open("PICKDOC");
        try {
            // Only the status is set, to A. Every other property stays at its default.
            Pickdoc pickdoc = new Pickdoc();
            pickdoc.setStatusFlg('A');
            // The action is built on the first block, and furtherCheckEnabled must read the row's
            // status and answer true.
            assertTrue(new OpenDocumentAction(application.getApplicationView(), application.getBlocks()[0], true).furtherCheckEnabled(pickdoc));
        } finally {
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
        }
    }

    /** PICKDOC's batch print of a delivery note with no report set prints nothing and asks for no print-flag update. */
    @Test
    void batchPrintAsksNoPrintFlagForADocumentWithoutAReport() throws Exception {
        Shell.login();
        // Seeds delivery note DN-6681 for CUST01 with status A and print flag N under REC_KEY
        // -6681.
        LocalPersistence.executeUpdate("INSERT INTO DOMAS (REC_KEY, TIME_STAMP, ORG_ID, LOC_ID, DOC_ID, CUST_ID, STATUS_FLG, PRINT_FLG) VALUES (?, 1, ?, ?, 'DN-6681', 'CUST01', 'A', 'N')",
                new BigDecimal(-6681), Shell.home().getOrgId(), Shell.home().getLocId());
        Application application = Shell.open("PICKDOC");
        try {
            Pickdoc pickdoc = new Pickdoc();
            pickdoc.setRecKey(new BigDecimal(-6681));
            pickdoc.setOrgId(Shell.home().getOrgId());
            pickdoc.setLocId(Shell.home().getLocId());
            // The row points at the seeded note through its key, organisation, location and
            // customer, and names DNN as its app code.
            pickdoc.setAppCode("DNN");
            pickdoc.setCustId("CUST01");
            Shell.clearRecorded();
            // Runs on the event thread. The list is an ArrayList copy of List.of, so act receives
            // a modifiable list.
            SwingUtilities.invokeAndWait(() -> new BatchPrintAction(application.getApplicationView(), -1).act(new ArrayList<>(List.of(pickdoc))));
            // Nothing recorded means nothing was printed and no print-flag update was asked for,
            // per the method's contract.
            assertEquals(List.of(), Shell.recorded());
        } finally {
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
            LocalPersistence.executeUpdate("DELETE FROM DOMAS WHERE REC_KEY = ?", new BigDecimal(-6681));
        }
    }

    /** ASSETMAS's depreciation block searched on its own lists the rows of the home organisation only. */
    @Test
    void depreciationSearchKeepsToTheHomeOrganisation() throws Exception {
        Shell.login();
        // There is no application. A Master around the bare block gets the home context that the
        // DBT reads.
        Block block = new Block(AssetDepracc.class, AssetDepraccDBT.class);
        Master master = new Master(block);
        // The searching block index is set to 1 before the home context is added.
        master.setSearchingBlockIndex(1);
        master.addValueContext(new ApplicationHome("ASSETMAS", "E", "HQ01", "HQ", "ADMIN"));
        // HQ, the ApplicationHome's organisation, must be the only parameter.
        assertEquals(List.of("HQ"), Arrays.asList(new AssetDepraccProbe(block).parameters()));
    }

    /**
     * Same probe as Poscam7Probe: it runs setup() and returns the parameters the DBT prepared.
     */
    private static final class AssetDepraccProbe extends AssetDepraccDBT {
        AssetDepraccProbe(Block block) {
            super(block);
        }

        Object[] parameters() {
            setup();
            return preparedStatementParameters;
        }
    }

    /** BARCODEPRN2's Normal label prints the name of the item's category 5 for its placeholder. */
    @Test
    void labelPrintsTheCategory5Name() throws Exception {
        Shell.login();
        // The label is printed into a temporary file, which the finally deletes last.
        Path label = Files.createTempFile("label", ".txt");
        // Gives POS-TEA category 5 id C5T. The finally sets it back to NULL.
        LocalPersistence.executeUpdate("UPDATE STKMAS SET CAT5_ID = 'C5T' WHERE STK_ID = 'POS-TEA'");
        LocalPersistence.executeUpdate("INSERT INTO STKCAT5 (REC_KEY, ORG_ID, CAT5_ID, NAME) VALUES (-8233, 'HQ', 'C5T', 'Loose Leaf')");
        // Label model T82 gets one line whose only variable is @CAT5_NAME@, so the printed file
        // should hold just the category name.
        LocalPersistence.executeUpdate("INSERT INTO POS_BARCODE_MODEL_DTL (REC_KEY, BARCODEMODEL_ID, LINE_NO, ORDER_NO, VARIABLE) VALUES (-8233, 'T82', 1, 1, '@CAT5_NAME@')");
        Application application = Shell.open("BARCODEPRN2");
        try {
            // BARCODEPRN2 opens in its old face, so the wrapper's EpbApplication is cast to the
            // form class.
            BARCODEPRN2 barcodeprn2 = (BARCODEPRN2) ((DefaultApplicationBuilder.WrapperApplication) application).getEpbApplication();
            PluMasSale plu = new PluMasSale();
            plu.setStkId("POS-TEA");
            plu.setCat5Id("C5T");
            // startToPrintReceipt is private and is reached by reflection. It takes the model id,
            // the output path and a count.
            Method print = BARCODEPRN2.class.getDeclaredMethod("startToPrintReceipt", String.class, String.class, int.class);
            print.setAccessible(true);
            // The item is added to the form's print list and printed in the same event-thread
            // task. Reflection failures are rethrown unchecked, because the lambda cannot throw
            // checked exceptions.
            SwingUtilities.invokeAndWait(() -> {
                barcodeprn2.PlumassalePrintList.add(plu);
                try {
                    print.invoke(barcodeprn2, "T82", label.toString(), 1);
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException(ex);
                }
            });
            // The whole file must be the seeded NAME of category C5T, nothing before or after it.
            assertEquals("Loose Leaf", Files.readString(label));
        } finally {
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
            LocalPersistence.executeUpdate("DELETE FROM POS_BARCODE_MODEL_DTL WHERE REC_KEY = -8233");
            LocalPersistence.executeUpdate("DELETE FROM STKCAT5 WHERE REC_KEY = -8233");
            LocalPersistence.executeUpdate("UPDATE STKMAS SET CAT5_ID = NULL WHERE STK_ID = 'POS-TEA'");
            Files.delete(label);
        }
    }

    /** INGREDIENT: a header inserted by hand, not by the importer, takes the next sort number. */
    @Test
    void ingredientHeaderInsertedByHandTakesASortNumber() throws Exception {
        // Logs in before opening INGREDIENT.
        Shell.login();
        Application application = Shell.open("INGREDIENT");
        try {
            Block headers = application.getBlocks()[0];
            // Inserts the first header on the event thread, the way a user would, not through the
            // importer.
            SwingUtilities.invokeAndWait(() -> headers.insertAfter(-1, false));
            // With no other header in the block, the next sort number is 1.
            assertEquals(BigDecimal.ONE, ((IngredientMas) headers.readObjectNow(0, null)).getSortNum());
        } finally {
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
        }
    }

    /** ENQECORDER with DOCORGCONT off looks organisations and locations up in the home organisation. */
    @Test
    void ecOrderEnquiryLooksUpOwnOrganisationWithoutCrossOrg() throws Exception {
        Shell.login();
        Application application = Shell.open("ENQECORDER");
        try {
            Block block = application.getBlocks()[0];
            // The two LOV ids are joined with a space, so one comparison checks both lookups.
            assertEquals("ORGSELF LOCASSIGN", block.getLOVBean("orgId").getLovId() + " " + block.getLOVBean("locId").getLovId());
        } finally {
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
        }
    }

    /** ENQFORM's lookup of a warehouse package field lists warehouse packages. */
    @Test
    void formEnquiryLooksUpWarehousePackages() {
        // A static lookup by field type, so there is no login and no application.
        assertEquals("WHPACKAGE", com.solrolin.app.enqform.FormUtility.getLovBean("WHPACKAGE").getLovId());
    }

    /** FGRN's Transfer WIP updates a ticked saved line with no work order document id in place. */
    @Test
    void fgrWipTransferUpdatesASavedLineWithoutAWorkOrderDocument() throws Exception {
        Shell.login();
        String org = Shell.home().getOrgId();
        // A store of type W named WIP-7101 in the home organisation.
        LocalPersistence.executeUpdate("INSERT INTO STOREMAS (REC_KEY, STORE_ID, ORG_ID, STORE_TYPE) VALUES (-7101, 'WIP-7101', ?, 'W')", org);
        // WIP stock of 5 POS-TEA in that store for work order -7100.
        LocalPersistence.executeUpdate("INSERT INTO INVQTY (REC_KEY, ORG_ID, STORE_ID, STK_ID, WO_REC_KEY, OPEN_UOM_QTY, OPEN_QTY, UOM_RATIO) VALUES (-7102, ?, 'WIP-7101', 'POS-TEA', -7100, 5, 5, 1)", org);
        // The saved FGRWIP line holds 2 units for the same work order, under document key -7104.
        LocalPersistence.executeUpdate("INSERT INTO FGRWIP (REC_KEY, MAIN_REC_KEY, MAS_REC_KEY, LINE_NO, UOM_QTY, STK_ID, WO_REC_KEY) VALUES (-7103, -7104, -7104, 1, 2, 'POS-TEA', -7100)");
        try {
            // A one-element array lets the lambda hand the dialog back, since a lambda can assign
            // only to array slots and fields, not to locals.
            com.solrolin.app.fgrn.ui.TransferDialog[] dialog = new com.solrolin.app.fgrn.ui.TransferDialog[1];
            // Both keys are passed as text, the document first and the work order second. The
            // query starts in the same event-thread task that builds the dialog.
            SwingUtilities.invokeAndWait(() -> (dialog[0] = new com.solrolin.app.fgrn.ui.TransferDialog(null, "-7104", "-7100")).queryButton.doClick());
            // Waits until the query is done and Transfer is enabled, up to 60 s.
            assertTrue(Shell.await(() -> !((EpbTableModel) dialog[0].invqtyTable.getModel()).getDataModel().isWorking() && dialog[0].transferButton.isEnabled(), 60), "query still running");
            SwingUtilities.invokeAndWait(dialog[0].transferButton::doClick);
            // One FGRWIP row holding 5: the saved line of 2 was updated in place, not joined by a
            // second line.
            assertEquals("[[5]]", String.valueOf(com.solrolin.epbtls.EpbApplicationUtility.getResultList("SELECT UOM_QTY FROM FGRWIP WHERE MAS_REC_KEY = -7104", List.of())));
        } finally {
            // Deletes the line first, then the stock, then the store.
            LocalPersistence.executeUpdate("DELETE FROM FGRWIP WHERE MAS_REC_KEY = -7104");
            LocalPersistence.executeUpdate("DELETE FROM INVQTY WHERE REC_KEY = -7102");
            LocalPersistence.executeUpdate("DELETE FROM STOREMAS WHERE REC_KEY = -7101");
        }
    }

    /** FGRN's WIP transfer updates a saved line whose batch id was stored empty, as it does one stored null. */
    @Test
    void fgrWipTransferUpdatesASavedLineWithAnEmptyBatchId() throws Exception {
        Shell.login();
        String org = Shell.home().getOrgId();
        LocalPersistence.executeUpdate("INSERT INTO STOREMAS (REC_KEY, STORE_ID, ORG_ID, STORE_TYPE) VALUES (-7111, 'WIP-7111', ?, 'W')", org);
        // As in the previous test, but the stock row and the saved line both hold an empty
        // BATCH_ID1, with their own keys -7111 to -7114.
        LocalPersistence.executeUpdate("INSERT INTO INVQTY (REC_KEY, ORG_ID, STORE_ID, STK_ID, BATCH_ID1, WO_REC_KEY, OPEN_UOM_QTY, OPEN_QTY, UOM_RATIO) VALUES (-7112, ?, 'WIP-7111', 'POS-TEA', '', -7110, 5, 5, 1)", org);
        LocalPersistence.executeUpdate("INSERT INTO FGRWIP (REC_KEY, MAIN_REC_KEY, MAS_REC_KEY, LINE_NO, UOM_QTY, STK_ID, BATCH_ID1, WO_REC_KEY) VALUES (-7113, -7114, -7114, 1, 2, 'POS-TEA', '', -7110)");
        try {
            com.solrolin.app.fgrn.ui.TransferDialog[] dialog = new com.solrolin.app.fgrn.ui.TransferDialog[1];
            SwingUtilities.invokeAndWait(() -> (dialog[0] = new com.solrolin.app.fgrn.ui.TransferDialog(null, "-7114", "-7110")).queryButton.doClick());
            assertTrue(Shell.await(() -> !((EpbTableModel) dialog[0].invqtyTable.getModel()).getDataModel().isWorking() && dialog[0].transferButton.isEnabled(), 60), "query still running");
            SwingUtilities.invokeAndWait(dialog[0].transferButton::doClick);
            // A single row holding 5 again means the empty batch id still matched the saved line.
            assertEquals("[[5]]", String.valueOf(com.solrolin.epbtls.EpbApplicationUtility.getResultList("SELECT UOM_QTY FROM FGRWIP WHERE MAS_REC_KEY = -7114", List.of())));
        } finally {
            LocalPersistence.executeUpdate("DELETE FROM FGRWIP WHERE MAS_REC_KEY = -7114");
            LocalPersistence.executeUpdate("DELETE FROM INVQTY WHERE REC_KEY = -7112");
            LocalPersistence.executeUpdate("DELETE FROM STOREMAS WHERE REC_KEY = -7111");
        }
    }

    /** BARCODEPRN's own Normal print fills @CAT5_NAME@ with the item's category 5 name. */
    @Test
    void barcodeprnLabelPrintsTheCategory5Name() throws Exception {
        Shell.login();
        // The label is printed into a temporary file, deleted in the finally.
        Path label = Files.createTempFile("label", ".txt");
        LocalPersistence.executeUpdate("UPDATE STKMAS SET CAT5_ID = 'C5T' WHERE STK_ID = 'POS-TEA'");
        LocalPersistence.executeUpdate("INSERT INTO STKCAT5 (REC_KEY, ORG_ID, CAT5_ID, NAME) VALUES (-8234, 'HQ', 'C5T', 'Loose Leaf')");
        // Model T82 has only the @CAT5_NAME@ variable, with REC_KEY -8234 so it does not clash
        // with the BARCODEPRN2 test's rows.
        LocalPersistence.executeUpdate("INSERT INTO POS_BARCODE_MODEL_DTL (REC_KEY, BARCODEMODEL_ID, LINE_NO, ORDER_NO, VARIABLE) VALUES (-8234, 'T82', 1, 1, '@CAT5_NAME@')");
        Application application = Shell.open("BARCODEPRN");
        try {
            View view = application.getApplicationView();
            com.solrolin.app.barcodeprn.beans.PrintPlumassale plu = new com.solrolin.app.barcodeprn.beans.PrintPlumassale();
            plu.setStkId("POS-TEA");
            plu.setCat5Id("C5T");
            plu.setPrintTimes(1);
            // Both members are private on the view's own class, so they are looked up on its
            // runtime class.
            Field list = view.getClass().getDeclaredField("printPlumassaleList");
            Method print = view.getClass().getDeclaredMethod("startToPrintReceipt", String.class, String.class, int.class);
            list.setAccessible(true);
            print.setAccessible(true);
            SwingUtilities.invokeAndWait(() -> {
                // The item goes into the view's print list, and the print runs in the same
                // event-thread task.
                try {
                    ((List<Object>) list.get(view)).add(plu);
                    print.invoke(view, "T82", label.toString(), 1);
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException(ex);
                }
            });
            // The file must hold exactly the category 5 NAME seeded above.
            assertEquals("Loose Leaf", Files.readString(label));
        } finally {
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
            LocalPersistence.executeUpdate("DELETE FROM POS_BARCODE_MODEL_DTL WHERE REC_KEY = -8234");
            LocalPersistence.executeUpdate("DELETE FROM STKCAT5 WHERE REC_KEY = -8234");
            LocalPersistence.executeUpdate("UPDATE STKMAS SET CAT5_ID = NULL WHERE STK_ID = 'POS-TEA'");
            Files.delete(label);
        }
    }

    /** VOUN's prepayment transfer filtered by a project leaves out a row without a project whose master has another project. */
    @Test
    void prepaymentTransferByProjectLeavesOtherProjectsRowsOut() throws Exception {
        Shell.login();
        String org = Shell.home().getOrgId();
        // Two masters in the home organisation: EXP-8465 for project P8465 and EXP-8466 for
        // project Q8466.
        LocalPersistence.executeUpdate("INSERT INTO EXPDISTMAS (REC_KEY, ORG_ID, REF_ID, PROJ_ID, STATUS_FLG) VALUES (-8465, ?, 'EXP-8465', 'P8465', 'A'), (-8466, ?, 'EXP-8466', 'Q8466', 'A')", org, org);
        // Each master has one detail line in the same year and period with an empty project, so
        // only the master's project tells them apart.
        LocalPersistence.executeUpdate("INSERT INTO EXPDISTDTL (REC_KEY, ORG_ID, REF_ID, LINE_NO, FYEAR, FPERIOD, PROJ_ID) VALUES (-8465, ?, 'EXP-8465', 1, 2084, 6, ''), (-8466, ?, 'EXP-8466', 1, 2084, 6, '')", org, org);
        try {
            // The voucher carries only the year and period the detail lines share.
            com.bririren.pst.entity.Voumas voumas = new com.bririren.pst.entity.Voumas();
            voumas.setFyear((short) 2084);
            voumas.setFperiod((short) 6);
            com.solrolin.app.voun.ui.VOUNTransferPrePayDialog[] dialog = new com.solrolin.app.voun.ui.VOUNTransferPrePayDialog[1];
            // The project filter is typed and Query is clicked in the same task that builds the
            // dialog.
            SwingUtilities.invokeAndWait(() -> {
                dialog[0] = new com.solrolin.app.voun.ui.VOUNTransferPrePayDialog(null, Map.of("VOUMAS", voumas));
                dialog[0].projIdTextField.setText("P8465");
                dialog[0].queryButton.doClick();
            });
            EpbTableModel model = (EpbTableModel) dialog[0].expdistmasDtlTable.getModel();
            assertTrue(Shell.await(() -> !model.getDataModel().isWorking() && dialog[0].transferButton.isEnabled(), 60), "query still running");
            // Reads REF_ID from every listed row. Only EXP-8465 may remain, because EXP-8466's
            // master has the other project.
            assertEquals(List.of("EXP-8465"), IntStream.range(0, model.getRowCount()).mapToObj(i -> model.getColumnToValueMapping(i).get("REF_ID")).collect(Collectors.toList()));
        } finally {
            // Details are deleted before their masters.
            LocalPersistence.executeUpdate("DELETE FROM EXPDISTDTL WHERE REC_KEY IN (-8465, -8466)");
            LocalPersistence.executeUpdate("DELETE FROM EXPDISTMAS WHERE REC_KEY IN (-8465, -8466)");
        }
    }

    /** SINVN's transfer from MLSINV offers a listed line's quantity as the quantity to transfer. */
    @Test
    void mlsinvTransferOffersTheLinesQuantity() throws Exception {
        Shell.login();
        // Seeds MLS-8461 with status E, and below it one Freight line of 3 units at 25.
        LocalPersistence.executeUpdate("INSERT INTO MLSINVMAS (REC_KEY, ORG_ID, DOC_ID, DOC_DATE, STATUS_FLG, ACC_ID) VALUES (-8461, ?, 'MLS-8461', CURRENT_DATE, 'E', 'ACC8461')", Shell.home().getOrgId());
        LocalPersistence.executeUpdate("INSERT INTO MLSINVLINE (REC_KEY, MAIN_REC_KEY, MAS_REC_KEY, ITEM_NO, CHG_DESC, UOM_QTY, NET_PRICE) VALUES (-8462, -8461, -8461, 1, 'Freight', 3, 25)");
        try {
            com.solrolin.app.sinvn.ui.TransferMlsinvDialog[] dialog = new com.solrolin.app.sinvn.ui.TransferMlsinvDialog[1];
            SwingUtilities.invokeAndWait(() -> {
                // The dialog is given a REC_KEY of its own, -8460. The document id typed below
                // selects the seeded document.
                dialog[0] = new com.solrolin.app.sinvn.ui.TransferMlsinvDialog(null, Map.of("REC_KEY", new BigDecimal(-8460)));
                dialog[0].docIdTextField.setText("MLS-8461");
                dialog[0].queryButton.doClick();
            });
            EpbTableModel model = (EpbTableModel) dialog[0].enqmlsinvTable.getModel();
            // Waits for exactly one listed line.
            assertTrue(Shell.await(() -> !model.getDataModel().isWorking() && model.getRowCount() == 1, 60), "line not listed");
            // The offered transfer quantity must be the line's 3 units.
            assertEquals("3", String.valueOf(model.getColumnToValueMapping(0).get("TRANS_QTY")));
        } finally {
            LocalPersistence.executeUpdate("DELETE FROM MLSINVLINE WHERE REC_KEY = -8462");
            LocalPersistence.executeUpdate("DELETE FROM MLSINVMAS WHERE REC_KEY = -8461");
        }
    }

    /** PRNN's transfer from a POS document with a named VIP stores the VIP's name in the member reference row. */
    @Test
    void posTransferStoresTheVipsName() throws Exception {
        Shell.login();
        String org = Shell.home().getOrgId();
        String loc = Shell.home().getLocId();
        // Seeds the target PR-8454 with status A in the home organisation and location.
        LocalPersistence.executeUpdate("INSERT INTO PRMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, DOC_DATE, STATUS_FLG) VALUES (-8454, ?, ?, 'PR-8454', CURRENT_DATE, 'A')", org, loc);
        // Seeds a POS document for VIP8455 whose NAME column holds the name the test expects in
        // PRREF.
        LocalPersistence.executeUpdate("INSERT INTO POSMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, DOC_DATE, VIP_ID, NAME, TRANS_TYPE) VALUES (-8455, ?, ?, 'POS-8455', CURRENT_DATE, 'VIP8455', 'Alice Wong', 'A')", org, loc);
        // One sale line of 2 units of POS-TEA, none returned.
        LocalPersistence.executeUpdate("INSERT INTO POSLINE (REC_KEY, MAIN_REC_KEY, MAS_REC_KEY, ORG_ID, LOC_ID, DOC_ID, LINE_NO, LINE_TYPE, PLU_ID, STK_ID, NAME, STK_QTY, RTN_QTY) VALUES (-8456, -8455, -8455, ?, ?, 'POS-8455', 1, 'S', 'POS-TEA', 'POS-TEA', 'Tea', 2, 0)", org, loc);
        LocalPersistence.executeUpdate("INSERT INTO POS_VIP_OPTOMETRY (REC_KEY, ORG_ID, VIP_ID, TYPE) VALUES (-8457, ?, 'VIP8455', 'A')", org);
        try {
            // The target document is read back as an entity so the dialog gets it as stored.
            com.bririren.pst.entity.Prmas prmas = (com.bririren.pst.entity.Prmas) com.solrolin.epbtls.EpbApplicationUtility.getSingleEntityBeanResult(com.bririren.pst.entity.Prmas.class, "SELECT * FROM PRMAS WHERE REC_KEY = -8454", List.of());
            com.solrolin.app.prnn.ui.TransferDialog[] dialog = new com.solrolin.app.prnn.ui.TransferDialog[1];
            SwingUtilities.invokeAndWait(() -> {
                dialog[0] = new com.solrolin.app.prnn.ui.TransferDialog(null, prmas);
                dialog[0].docIdTextField.setText("POS-8455");
                dialog[0].queryButton.doClick();
            });
            EpbTableModel posmas = (EpbTableModel) dialog[0].posmasTable.getModel();
            EpbTableModel poslines = (EpbTableModel) dialog[0].poslineTable.getModel();
            assertTrue(Shell.await(() -> !posmas.getDataModel().isWorking() && posmas.getRowCount() == 1, 60), "POS document not listed");
            // Selecting the document row is what lists its lines in the second table.
            SwingUtilities.invokeAndWait(() -> dialog[0].posmasTable.setRowSelectionInterval(0, 0));
            // The line must be listed unticked before the test ticks it.
            assertTrue(Shell.await(() -> !poslines.getDataModel().isWorking() && poslines.getRowCount() == 1 && Boolean.FALSE.equals(poslines.getColumnToValueMapping(0).get("CHK_FLG")), 60), "POS line not listed");
            // Ticks the line by writing the row map back with setRow, then clicks Transfer in the
            // same task.
            SwingUtilities.invokeAndWait(() -> {
                Map<String, Object> line = poslines.getColumnToValueMapping(0);
                line.put("CHK_FLG", true);
                poslines.setRow(0, line);
                dialog[0].transferButton.doClick();
            });
            // PRREF must hold the VIP id in REF1 and the POS document's NAME in REF2.
            assertEquals("[[Alice Wong]]", String.valueOf(com.solrolin.epbtls.EpbApplicationUtility.getResultList("SELECT REF2 FROM PRREF WHERE MAS_REC_KEY = -8454 AND REF1 = 'VIP8455'", List.of())));
        } finally {
            // Deletes what the transfer wrote under PR-8454 first, then the seeded rows.
            LocalPersistence.executeUpdate("DELETE FROM PRREF WHERE MAS_REC_KEY = -8454");
            LocalPersistence.executeUpdate("DELETE FROM PRLINE WHERE MAS_REC_KEY = -8454");
            LocalPersistence.executeUpdate("DELETE FROM PRMAS WHERE REC_KEY = -8454");
            LocalPersistence.executeUpdate("DELETE FROM POSLINE WHERE REC_KEY = -8456");
            LocalPersistence.executeUpdate("DELETE FROM POSMAS WHERE REC_KEY = -8455");
            LocalPersistence.executeUpdate("DELETE FROM POS_VIP_OPTOMETRY WHERE REC_KEY = -8457");
        }
    }

    /** STKMAS: with the margin tax setting on, a retail net price edit grosses the cost up by the org's output tax (7%), not by its TAX_ID's. */
    @Test
    void retailNetPriceMarginUsesTheOutputTax() throws Exception {
        Shell.login();
        // Seeds output tax T64 at rate 7 for the home organisation.
        LocalPersistence.executeUpdate("INSERT INTO EP_TAX (REC_KEY, ORG_ID, TAX_ID, TAX_TYPE, TAX_RATE) VALUES (-6401, ?, 'T64', 'O', 7)", Shell.home().getOrgId());
        // The organisation's TAX_ID is NT and its OUT_TAX_ID is T64, so the result shows which of
        // the two the automator uses.
        LocalPersistence.executeUpdate("UPDATE EP_ORG SET TAX_ID = 'NT', OUT_TAX_ID = 'T64' WHERE ORG_ID = ?", Shell.home().getOrgId());
        try {
            com.bririren.pst.entity.Stkmas stkmas = new com.bririren.pst.entity.Stkmas();
            stkmas.setRetailListPrice(BigDecimal.ZERO);
            stkmas.setRetailNetPrice(new BigDecimal("7.50"));
            stkmas.setStdCost(new BigDecimal(5));
            // The automator runs with no value contexts and reads the tax itself.
            new com.solrolin.app.stkmas.CustomRetailNetPriceAutomator().action(stkmas, new ValueContext[0]);
            // 28.67 is (7.50 - 5 × 1.07) / 7.50 as a percentage, rounded to two places. A TAX_ID
            // of NT would give a different figure.
            assertEquals(new BigDecimal("28.67"), stkmas.getRetailMargin());
        } finally {
            // Both tax columns are set to NULL, not to values read before.
            LocalPersistence.executeUpdate("UPDATE EP_ORG SET TAX_ID = NULL, OUT_TAX_ID = NULL WHERE ORG_ID = ?", Shell.home().getOrgId());
            LocalPersistence.executeUpdate("DELETE FROM EP_TAX WHERE REC_KEY = -6401");
        }
    }

    /** WHBINMAS: an empty bin may be removed though the same bin id holds stock in another warehouse. */
    @Test
    void emptyBinIsRemovableThoughItsIdHoldsStockInAnotherWarehouse() throws Exception {
        Shell.login();
        // Bin B66 holds 5 units in warehouse W66B only.
        LocalPersistence.executeUpdate("INSERT INTO WH_SUMMARY (REC_KEY, WH_ID, WHBIN_ID, STK_QTY) VALUES (-6601, 'W66B', 'B66', 5)");
        try {
            com.bririren.pst.entity.Whbinmas bin = new com.bririren.pst.entity.Whbinmas();
            bin.setWhId("W66A");
            bin.setWhbinId("B66");
            // The block only has to be handed to isRemoveRowAllowed. It holds no rows.
            Block block = new Block(com.bririren.pst.entity.Whbinmas.class, com.solrolin.app.whbinmas.WhbinmasDBT.class);
            // The bin is B66 in warehouse W66A, where the seed has no stock, so removing it must
            // be allowed.
            assertTrue(new com.solrolin.app.whbinmas.WhbinmasSecurityControl().isRemoveRowAllowed(block, bin));
        } finally {
            LocalPersistence.executeUpdate("DELETE FROM WH_SUMMARY WHERE REC_KEY = -6601");
        }
    }

    /** APINVBHN: a line whose invoice amount is empty still takes the terms of the supplier chosen on it. */
    @Test
    void invoiceLineWithoutAmountTakesTheSuppliersTerms() throws Exception {
        Shell.login();
        // Supplier SUPP73 of organisation HQ with terms T73.
        LocalPersistence.executeUpdate("INSERT INTO SUPPLIER (REC_KEY, ORG_ID, SUPP_ID, NAME, TERM_ID) VALUES (-7301, 'HQ', 'SUPP73', 'Supplier 73', 'T73')");
        try {
            // The automator class is reached by name and its constructor made accessible by
            // reflection.
            Constructor<?> automator = Class.forName("com.solrolin.app.apinvbhn.CustomizeSuppIdAutomator").getDeclaredConstructor();
            automator.setAccessible(true);
            Apinvline line = new Apinvline();
            // Only the supplier is set. The invoice amount stays empty, and the login's home is
            // the one value context.
            line.setSuppId("SUPP73");
            ((Automator) automator.newInstance()).action(line, new ValueContext[]{Shell.home()});
            assertEquals("T73", line.getTermId());
        } finally {
            LocalPersistence.executeUpdate("DELETE FROM SUPPLIER WHERE REC_KEY = -7301");
        }
    }

    /** SPBSTKN's item price calculator takes a blank other cost, which is optional, as zero and closes on OK. */
    @Test
    void itemPriceCalculatorTakesABlankOtherCostAsZero() throws Exception {
        Shell.login();
        // A one-element array so the event-thread lambda can hand the view back.
        com.solrolin.app.spbstkn.SalepbItemPriceCalculatorView[] view = new com.solrolin.app.spbstkn.SalepbItemPriceCalculatorView[1];
        // okAction is a private field, read by reflection.
        Field ok = com.solrolin.app.spbstkn.SalepbItemPriceCalculatorView.class.getDeclaredField("okAction");
        ok.setAccessible(true);
        SwingUtilities.invokeAndWait(() -> {
            view[0] = new com.solrolin.app.spbstkn.SalepbItemPriceCalculatorView(Shell.home(), null, new java.util.HashMap<>());
            // The optional other cost is left blank before OK runs.
            view[0].setOtherCost1("");
            try {
                ((Action) ok.get(view[0])).actionPerformed(null);
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
        });
        // Not cancelled means OK went through with the blank cost.
        assertFalse(view[0].isCancelled());
    }

    /**
     * SON's B2B input, as its window sets it up from the document's lines: a new line follows a
     * saved line 3 with 4, and a document without lines starts at 1.
     */
    @Test
    void b2bInputNumbersANewLine() throws Exception {
        Shell.login();
        LocalPersistence.executeUpdate("INSERT INTO SOLINE (REC_KEY, MAS_REC_KEY, MAIN_REC_KEY, LINE_NO, STK_ID, LINE_TYPE) VALUES (-8282, -8283, -8283, 3, 'POS-TEA', 'S')");
        Application application = Shell.open("SON");
        try {
            // The lines block is picked by its row class.
            Block lines = Arrays.stream(application.getBlocks()).filter(b -> b.getTemplateClass() == com.bririren.pst.entity.Soline.class).findFirst().orElseThrow();
            com.bririren.pst.entity.Soline saved = new com.bririren.pst.entity.Soline();
            saved.setLineNo(new BigDecimal(3));
            assertEquals(new BigDecimal(4), newB2bLineNo(application, lines, -8283, List.of(saved)));
            assertEquals(BigDecimal.ONE, newB2bLineNo(application, lines, -8285, List.of()));
        } finally {
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
            LocalPersistence.executeUpdate("DELETE FROM SOLINE WHERE REC_KEY = -8282");
        }
    }

    /**
     * Rebuilds the lines block from shownLines, then builds the B2B input action for SON. It sets
     * the document with the given key as the action's destination and asks the action's defaults
     * for a new line's number.
     */
    private static Object newB2bLineNo(Application application, Block lines, int recKey, List<Object> shownLines) throws Exception {
        com.bririren.pst.entity.Somas somas = new com.bririren.pst.entity.Somas();
        somas.setRecKey(new BigDecimal(recKey));
        // cachedDestinationBean is a private field of InputAction, set by reflection so the action
        // works on this document without opening it.
        Field destination = com.bririren.framework.InputAction.class.getDeclaredField("cachedDestinationBean");
        destination.setAccessible(true);
        Object[] lineNo = new Object[1];
        SwingUtilities.invokeAndWait(() -> {
            // The block is rebuilt first, so the input sees exactly these lines.
            lines.buildBlock(shownLines);
            com.solrolin.app.sochgn.ginputb2b.SochgnB2bInputAction input = new com.solrolin.app.sochgn.ginputb2b.SochgnB2bInputAction(application.getApplicationView(), lines, new java.util.Properties(), "SON");
            try {
                destination.set(input, somas);
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
            // setupInputBlock builds the input's own block. cloneBlock then copies the lines block
            // into it before any defaults are applied.
            Block picked = input.setupInputBlock();
            picked.cloneBlock(lines);
            com.bririren.pst.entity.TmpGinputb line = new com.bririren.pst.entity.TmpGinputb();
            input.applyDefaults(line, picked.getValueContexts());
            // The line number the defaults gave the new line is handed out through the array,
            // because the lambda cannot return it.
            lineNo[0] = line.getLineNo();
        });
        return lineNo[0];
    }

    /** CAGSTK's export doubles a quote inside a text field, so 12" Pizza stays one field. */
    @Test
    void skuExportDoublesAQuoteInsideAField() throws Exception {
        Shell.login();
        // DQM is a private method taking one Object, reached by reflection.
        Method dqm = com.solrolin.app.cagstk.Export2Action.class.getDeclaredMethod("DQM", Object.class);
        dqm.setAccessible(true);
        // The text is wrapped in quotes and the inner quote doubled, as CSV does, so the export
        // keeps the value as one field.
        assertEquals("\"12\"\" Pizza\"", dqm.invoke(new com.solrolin.app.cagstk.Export2Action(null, -1, null, null), "12\" Pizza"));
    }

    /** MPOSN with PRICEEDIT = Y (price edit permitted) lets the line prices be edited. */
    @Test
    void mposPriceEditPermittedMakesThePricesEditable() throws Exception {
        Shell.login();
        // Same template as the VIPCUST test: the second %s is a ? to bind Y and the literal NULL
        // for the restore.
        String update = "UPDATE %s SET SET_STRING = %s WHERE APP_CODE = ? AND SET_ID = ?";
        for (String table : List.of("EP_APP_SETTING_ORG", "EP_APP_SETTING")) {
            LocalPersistence.executeUpdate(String.format(update, table, "?"), "Y", "MPOSN", "PRICEEDIT");
        }
        Application application = null;
        try {
            application = Shell.open("MPOSN");
            EpbApplication mposn = ((DefaultApplicationBuilder.WrapperApplication) application).getEpbApplication();
            // The private method that lists MPOSN's editable line columns is called by reflection
            // with an empty map.
            Method editable = mposn.getClass().getDeclaredMethod("doGetFactualEditableColumnsForMposline", Map.class);
            editable.setAccessible(true);
            // NET_PRICE must be among the editable columns.
            assertTrue(Arrays.asList((String[]) editable.invoke(mposn, Map.of())).contains("NET_PRICE"));
        } finally {
            if (application != null) {
                Application opened = application;
                SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(opened, 0));
            }
            Shell.closeDialogs();
            for (String table : List.of("EP_APP_SETTING_ORG", "EP_APP_SETTING")) {
                LocalPersistence.executeUpdate(String.format(update, table, "NULL"), "MPOSN", "PRICEEDIT");
            }
        }
    }


    /** INVTAKEN's Adj Diff Qty dialog counts an unsaved store quantity in its line's store sum when the lines are queried again, once however often the row was edited. */
    @Test
    void invtakeAdjDiffCountsAnUnsavedStoreQuantityAfterARequery() throws Exception {
        Shell.login();
        // Seeds stock-take line -8691 of document -8690, with book quantity 8 and counted quantity
        // 10.
        LocalPersistence.executeUpdate("INSERT INTO INVTAKELINE (REC_KEY, MAIN_REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, PLU_ID, UOM_QTY, STK_QTY, ACT_UOM_QTY, ACT_STK_QTY, UOM_RATIO) VALUES (-8691, -8690, -8690, 1, 'POS-TEA', 'POS-TEA', 8, 8, 10, 10, 1)");
        // Its one store row, in STORE01, holds 8 in the books and 4 counted.
        LocalPersistence.executeUpdate("INSERT INTO INVTAKELINE_STORE (REC_KEY, MAIN_REC_KEY, MAS_REC_KEY, LINE_NO, STORE_ID, STK_QTY, ACT_STK_QTY) VALUES (-8692, -8690, -8691, 1, 'STORE01', 8, 4)");
        com.solrolin.app.invtaken.ui.InvtakeAdjDiffDialog[] dialog = new com.solrolin.app.invtaken.ui.InvtakeAdjDiffDialog[1];
        try {
            // The dialog opens on document -8690 and starts listing its lines.
            SwingUtilities.invokeAndWait(() -> dialog[0] = new com.solrolin.app.invtaken.ui.InvtakeAdjDiffDialog(null, Map.of("REC_KEY", new BigDecimal(-8690))));
            EpbTableModel lines = (EpbTableModel) dialog[0].invtakelineTable.getModel();
            assertTrue(Shell.await(() -> lines.getRowCount() == 1 && !lines.getDataModel().isWorking(), 60), "lines not loaded");
            // The private handler a store quantity edit calls, reached by reflection.
            Method edit = dialog[0].getClass().getDeclaredMethod("columnUpdatedForInvtakelineStore", int.class, String.class, Object.class, Map.class);
            edit.setAccessible(true);
            SwingUtilities.invokeAndWait(() -> {
                try {
                    // The same store row is edited twice, to 7 and then to 10, and neither edit is
                    // saved.
                    for (BigDecimal qty : List.of(new BigDecimal(7), BigDecimal.TEN)) {
                        edit.invoke(dialog[0], 0, "ACT_STK_QTY", qty, new java.util.HashMap<String, Object>(Map.of("REC_KEY", new BigDecimal(-8692), "ACT_STK_QTY", qty)));
                    }
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException(ex);
                }
                // Changing the search text makes the dialog query its lines again.
                dialog[0].searchTextField.setText("POS");
            });
            // The result is not asserted here. The assertion below reports the value found.
            Shell.await(() -> lines.getRowCount() == 1 && !lines.getDataModel().isWorking() && "10".equals(String.valueOf(lines.getColumnToValueMapping(0).get("SUB_ACT_STK_QTY"))), 10);
            // 10 is the last unsaved edit counted once. Adding both edits, or keeping the stored 4
            // as well, would give another sum.
            assertEquals("10", String.valueOf(lines.getColumnToValueMapping(0).get("SUB_ACT_STK_QTY")));
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                if (dialog[0] != null) {
                    // Exit closes the dialog, even when a check failed.
                    dialog[0].exitButton.doClick();
                }
            });
            LocalPersistence.executeUpdate("DELETE FROM INVTAKELINE_STORE WHERE REC_KEY = -8692");
            LocalPersistence.executeUpdate("DELETE FROM INVTAKELINE WHERE REC_KEY = -8691");
        }
    }

    /** WOBATCHN's BOM transfer puts each BOM line's fix flag into the row it transfers. */
    @Test
    void wobatchBomTransferCarriesTheFixFlag() throws Exception {
        Shell.login();
        String org = Shell.home().getOrgId();
        // Seeds an active BOM for POS-BISCUIT.
        LocalPersistence.executeUpdate("INSERT INTO BOMMAS (REC_KEY, ORG_ID, STK_ID, STATUS_FLG) VALUES (-8693, ?, 'POS-BISCUIT', 'A')", org);
        // Its one line uses 2 units of POS-TEA with FIX_FLG Y.
        LocalPersistence.executeUpdate("INSERT INTO BOMLIST (REC_KEY, ORG_ID, ROOT_STK_ID, REF_STK_ID, STK_ID, LEVEL_NO, MAT_NO, REMARK, FIX_FLG, GEN_FLG, LEAF_FLG, MAT_QTY, STATUS_FLG) VALUES (-8694, ?, 'POS-BISCUIT', 'POS-BISCUIT', 'POS-TEA', 1, 10, 'POS-BISCUIT-POS-TEA', 'Y', 'N', 'Y', 2, 'A')", org);
        com.solrolin.app.wobatchn.WobatchTransferDialog[] dialog = new com.solrolin.app.wobatchn.WobatchTransferDialog[1];
        try {
            com.bririren.pst.entity.Wobatchline line = new com.bririren.pst.entity.Wobatchline();
            line.setStkId("POS-BISCUIT");
            line.setPlanQty(BigDecimal.ONE);
            // The transfer dialog opens for one POS-BISCUIT unit.
            SwingUtilities.invokeAndWait(() -> dialog[0] = new com.solrolin.app.wobatchn.WobatchTransferDialog(new ApplicationHomeVariable(Shell.home()), Map.of("STK_ID", "POS-BISCUIT", "WOBATCHLINE", line)));
            EpbTableModel rows = (EpbTableModel) dialog[0].woBomDtlTable.getModel();
            // The dialog must build two rows. The BOM line is checked in the second one.
            assertTrue(Shell.await(() -> rows.getRowCount() == 2 && !rows.getDataModel().isWorking(), 60), "rows not built");
            // The fix flag must be carried into the transferred row as Y.
            assertEquals("Y", String.valueOf(rows.getColumnToValueMapping(1).get("FIX_FLG")));
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                if (dialog[0] != null) {
                    // Disposing the dialog closes it, whether or not the checks passed.
                    dialog[0].dispose();
                }
            });
            LocalPersistence.executeUpdate("DELETE FROM BOMLIST WHERE REC_KEY = -8694");
            LocalPersistence.executeUpdate("DELETE FROM BOMMAS WHERE REC_KEY = -8693");
        }
    }

    /** A sales document's input lists an item's prices while the document's currency rate is still empty. */
    @Test
    void inputListsSellingPricesWithoutACurrencyRate() throws Exception {
        Shell.login();
        // The sales document has a customer, a currency and a date, but no currency rate.
        com.bririren.pst.entity.Somas somas = new com.bririren.pst.entity.Somas();
        somas.setCustId("CUST01");
        somas.setCurrId("USD");
        somas.setDocDate(new java.util.Date());
        Block block = new Block(com.solrolin.epbett.bean.SellingPriceBean.class, com.solrolin.epbtls.framework.action.infothread.SellingPriceBeanBufferingThread.class);
        block.addValueContext(Shell.home());
        // Gives the buffering thread the input-action context, whose destinationBean is the
        // document above.
        block.addValueContext(new ValueContext() {
            public String getConextName() {
                return com.bririren.framework.InputAction.CONTEXT_NAME_INPUT_ACTION;
            }

            public Object getContextValue(String valueId) {
                return "destinationBean".equals(valueId) ? somas : null;
            }
        });
        // Three criteria, each typed by its value's class. The line type is a Character.
        for (Object[] item : new Object[][] {{"stkId", "POS-TEA"}, {"uomId", "PCS"}, {"lineType", 'S'}}) {
            com.bririren.framework.CriteriaItem criteriaItem = new com.bririren.framework.CriteriaItem((String) item[0], item[1].getClass());
            criteriaItem.setValue(item[1]);
            block.getCriteria().addCriteriaItem(criteriaItem);
        }
        List<Object> loaded = new ArrayList<>();
        // The thread is built on the block and its criteria.
        com.bririren.framework.BufferingThread thread = new com.solrolin.epbtls.framework.action.infothread.SellingPriceBeanBufferingThread(block);
        // Collects every batch the thread loads. The other callbacks are not needed here.
        thread.addBufferingThreadListener(new com.bririren.framework.BufferingThreadListener() {
            public void bufferStarted(com.bririren.framework.BufferingThread source, java.io.File tempFile) {
            }

            public void bufferLoaded(com.bririren.framework.BufferingThread source, java.io.File tempFile, Object[] loadedObjects) {
                loaded.addAll(Arrays.asList(loadedObjects));
            }

            public void bufferFinished(com.bririren.framework.BufferingThread source, java.io.File tempFile) {
            }

            public void bufferCancelled(com.bririren.framework.BufferingThread source, java.io.File tempFile) {
            }
        });
        // run() is called directly on this thread, so loading is done before the checks below.
        thread.run();
        assertFalse(loaded.isEmpty(), "no prices loaded");
        // compareTo ignores scale, so 12.5 and 12.50 both match.
        assertEquals(0, new BigDecimal("12.50").compareTo(((com.solrolin.epbett.bean.SellingPriceBean) loaded.get(0)).getNetPrice()));
    }

    /** PROCUREIN's pool log: Generate with one supplier unchecked links and queues only the checked supplier's logs; the other's stay in the pool. */
    @Test
    void poolLogGenerateLeavesAnUncheckedSuppliersLogsInThePool() throws Exception {
        Shell.login();
        String org = Shell.home().getOrgId();
        // Two suppliers of the home organisation, SUPP86A and SUPP86B.
        LocalPersistence.executeUpdate("INSERT INTO SUPPLIER (REC_KEY, ORG_ID, SUPP_ID, NAME) VALUES (-8601, ?, 'SUPP86A', 'Supplier 86A'), (-8602, ?, 'SUPP86B', 'Supplier 86B')", org, org);
        // One pool log for each supplier, 5 of POS-TEA and 3 of POS-BISCUIT.
        LocalPersistence.executeUpdate("INSERT INTO INV_POOL_LOG (REC_KEY, ORG_ID, SUPP_ID, STK_ID, COM_UOM_QTY) VALUES (-8603, ?, 'SUPP86A', 'POS-TEA', 5), (-8604, ?, 'SUPP86B', 'POS-BISCUIT', 3)", org, org);
        com.solrolin.app.procurein.ui.InvPoolLogDialog[] dialog = new com.solrolin.app.procurein.ui.InvPoolLogDialog[1];
        try {
            SwingUtilities.invokeAndWait(() -> dialog[0] = new com.solrolin.app.procurein.ui.InvPoolLogDialog(null));
            EpbTableModel suppliers = (EpbTableModel) dialog[0].supplierTable.getModel();
            // Waits until both suppliers are listed and the second one is shown ticked.
            assertTrue(Shell.await(() -> !suppliers.getDataModel().isWorking() && suppliers.getRowCount() == 2 && Boolean.TRUE.equals(suppliers.getColumnToValueMapping(1).get("CHK_FLG")), 60), "suppliers not listed");
            SwingUtilities.invokeAndWait(() -> {
                // Leaves only SUPP86A ticked by writing each row map back, then clicks Generate in
                // the same task.
                for (int i = 0; i < suppliers.getRowCount(); i++) {
                    Map<String, Object> supplier = suppliers.getColumnToValueMapping(i);
                    supplier.put("CHK_FLG", "SUPP86A".equals(supplier.get("SUPP_ID")));
                    suppliers.setRow(i, supplier);
                }
                dialog[0].generateButton.doClick();
            });
            assertTrue(dialog[0].isGenerated());
            // Sorted descending, so -8603 comes first. Its REC_KEY_REF is its own key, while -8604
            // keeps null and stays in the pool.
            assertEquals("[[-8603, -8603], [-8604, null]]", String.valueOf(com.solrolin.epbtls.EpbApplicationUtility.getResultList("SELECT REC_KEY, REC_KEY_REF FROM INV_POOL_LOG WHERE REC_KEY IN (-8603, -8604) ORDER BY REC_KEY DESC", List.of())));
            // Only the ticked supplier's log is queued.
            assertEquals("[[-8603]]", String.valueOf(com.solrolin.epbtls.EpbApplicationUtility.getResultList("SELECT REC_KEY_OLD FROM SYS_TRANS_QUEUE_DATA WHERE REC_KEY_OLD IN (-8603, -8604)", List.of())));
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                if (dialog[0] != null) {
                    dialog[0].dispose();
                }
            });
            // Deletes the queue data, then the queue masters, the logs and the suppliers.
            LocalPersistence.executeUpdate("DELETE FROM SYS_TRANS_QUEUE_DATA WHERE REC_KEY_OLD IN (-8603, -8604)");
            LocalPersistence.executeUpdate("DELETE FROM SYS_TRANS_QUEUE_MAS WHERE REC_TABLE = 'INV_POOL_LOG' AND REC_KEY_OLD IN (-8603, -8604)");
            LocalPersistence.executeUpdate("DELETE FROM INV_POOL_LOG WHERE REC_KEY IN (-8603, -8604)");
            LocalPersistence.executeUpdate("DELETE FROM SUPPLIER WHERE REC_KEY IN (-8601, -8602)");
        }
    }

    /** XPOS opened on a terminal that is not registered fails and stops the timer thread of the view it had built. */
    @Test
    void unregisteredXposStopsItsViewsTimer() throws Exception {
        Shell.login();
        // Waits for the XPOS the shell opened at the start, then closes every XPOS in the pool.
        Shell.await(() -> ApplicationPool.getInstance().containsApplication("XPOS"), 30);
        SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplications("XPOS"));
        // Snapshot of the XPOSView threads already running, before the failed open.
        List<Thread> before = xposViewThreads();
        // Every registered terminal is set from A to Q for the test. The finally turns Q back into
        // A.
        LocalPersistence.executeUpdate("UPDATE POS_REG_MAS SET STATUS_FLG = 'Q' WHERE STATUS_FLG = 'A'");
        try {
            Shell.clearRecorded();
            // Opening XPOS must fail and return null.
            assertEquals(null, Shell.open("XPOS"));
            // The recorded messages must include the registration prompt.
            assertTrue(Shell.recorded().toString().contains("Please register your POS machine first"), () -> Shell.recorded().toString());
            // Within 5 s every XPOSView thread still alive must be one of those running before the
            // open.
            assertTrue(Shell.await(() -> before.containsAll(xposViewThreads()), 5), "XPOS view's timer thread still running");
        } finally {
            LocalPersistence.executeUpdate("UPDATE POS_REG_MAS SET STATUS_FLG = 'A' WHERE STATUS_FLG = 'Q'");
            Shell.closeDialogs();
        }
    }

    /**
     * Finds the live threads with a frame in a nested or anonymous class of XPOSView, whose names
     * start with XPOSView's name plus $.
     */
    private static List<Thread> xposViewThreads() {
        return Thread.getAllStackTraces().entrySet().stream()
                .filter(entry -> Arrays.stream(entry.getValue()).anyMatch(frame -> frame.getClassName().startsWith(com.bririren.app.xpos.XPOSView.class.getName() + "$")))
                .map(Map.Entry::getKey)
                .collect(Collectors.toList());
    }
    /** BARCODEPRN2's transfer with its PRICEBOOK setting not set asks no price date and transfers, nothing logged or shown. */
    @Test
    void labelTransferWithoutAPricebookSetting() throws Exception {
        Shell.login();
        // The organisation setting PRICEBOOK of BARCODEPRN is set to NULL. The finally sets it to
        // N.
        LocalPersistence.executeUpdate("UPDATE EP_APP_SETTING_ORG SET SET_STRING = NULL WHERE APP_CODE = 'BARCODEPRN' AND SET_ID = 'PRICEBOOK'");
        Application application = Shell.open("BARCODEPRN2");
        try {
            // BARCODEPRN2 opens in its old face, so the wrapper's form is cast to BARCODEPRN2.
            BARCODEPRN2 barcodeprn2 = (BARCODEPRN2) ((DefaultApplicationBuilder.WrapperApplication) application).getEpbApplication();
            // The private Transfer handler is reached by reflection.
            Method transfer = BARCODEPRN2.class.getDeclaredMethod("doTransferButtonActionPerformed");
            transfer.setAccessible(true);
            Shell.clearRecorded();
            // Runs the handler on the event thread. Reflection failures are rethrown unchecked.
            SwingUtilities.invokeAndWait(() -> {
                try {
                    transfer.invoke(barcodeprn2);
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException(ex);
                }
            });
            // The transfer must record nothing, and no price date may have been asked.
            assertEquals(List.of(), Shell.recorded());
        } finally {
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
            LocalPersistence.executeUpdate("UPDATE EP_APP_SETTING_ORG SET SET_STRING = 'N' WHERE APP_CODE = 'BARCODEPRN' AND SET_ID = 'PRICEBOOK'");
        }
    }

}
