/*
 * Drives old-face applications inside the shell, whether they are internal frames or dialogs, and
 * checks what they show, store and record. Most tests follow one path: log in through Shell, clear
 * what it has recorded, and open an application through Shell.open or
 * EpbApplicationUtility.callEpbApplication. The test then presses buttons, fills fields or edits
 * cells on the Swing event thread, and checks the screen, the database through LocalPersistence,
 * and the recorded list. A finally block closes the applications and dialogs it opened, removes
 * the rows it seeded and restores any setting it changed, such as SYS_NEW_FACE. Tests that show a
 * modal window start it with invokeLater and poll for it, so the test thread is not held while it
 * shows.
 */
package com.bririren.xposshell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bririren.framework.Application;
import com.bririren.framework.ApplicationPool;
import com.bririren.framework.Block;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpRole;
import com.bririren.pst.entity.Pomas;
import com.bririren.pst.entity.Poline;
import com.bririren.pst.entity.Soline;
import com.bririren.pst.entity.Somas;
import com.solrolin.app.po.ui.PO;
import com.solrolin.app.enqform.ENQFORM;
import com.solrolin.app.invtrntn.ui.INVTRNTN;
import com.solrolin.app.jobattrn.ui.JOBATTRN;
import com.bririren.pst.entity.WfmasNode;
import com.solrolin.app.ginputx.ui.GINPUTX;
import com.solrolin.app.poscamn.ui.POSCAMN;
import com.solrolin.app.posvip.ui.POSVIP;
import com.solrolin.app.privilege.ui.PRIVILEGE;
import com.solrolin.app.son.ui.SON;
import com.solrolin.app.trucknoten.ui.TRUCKNOTEN;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epblovext.GeneralLov;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.DefaultApplicationBuilder;
import com.solrolin.epbtls.framework.action.AddDocumentAction;
import com.solrolin.epbtls.framework.action.DisplayStockInfoAction;
import com.solrolin.epbtls.internal.GeneralSearchDialog;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbwfp.elements.TreeNodeWithImage;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.IntStream;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * How the old faces (JInternalFrame or JDialog implementing EpbApplication) meet the shell, which
 * sets no application desktop: the invoker opens them through the pool, wrapped.
 */
class OldFacesTest {

    /**
     * POSCAM's Add Document hands its editor, the old face POSCAMN, the new face's ValueContext
     * in the parameters: the editor opens on a new document, and its own Exit closes it in the
     * shell.
     */
    @Test
    void addDocumentOpensTheOldFaceEditorOnANewDocumentAndItsExitClosesIt() throws Exception {
        // Logging in comes first in every test here, because later calls read the shared
        // organisation, location, user and shell frame that EpbSharedObjects holds.
        Shell.login();
        // Emptying the recorded list here means the empty-list checks below cover only what this
        // test caused.
        Shell.clearRecorded();
        // Shell.open may give null; the assertion reports the recorded entries so a failed open
        // shows its cause.
        Application poscam = Shell.open("POSCAM");
        assertNotNull(poscam, () -> "POSCAM not opened: " + Shell.recorded());
        try {
            // The Add Document button is found by the type of its Action rather than by its text,
            // and it is searched for only inside POSCAM's own view.
            AbstractButton addDocument = Shell.find(AbstractButton.class, poscam.getApplicationView()).stream()
                    .filter(button -> button.getAction() instanceof AddDocumentAction).findFirst().orElseThrow();
            // doClick runs on the event thread and invokeAndWait returns only after the click's
            // handlers have finished, so the editor is already added to the shell frame when the
            // next line looks for it.
            SwingUtilities.invokeAndWait(addDocument::doClick);
            // The editor is found as a wrapper view, inside the shell frame, whose EpbApplication
            // is a POSCAMN; if none is found, the error carries the recorded entries.
            DefaultApplicationBuilder.WrapperApplicationView editor = editorView().orElseThrow(() -> new AssertionError("no POSCAMN: " + Shell.recorded()));
            // An enabled Save together with a disabled New is taken as the sign that POSCAMN
            // opened on a new document rather than on an existing one.
            assertTrue(button(editor, "Save").isEnabled(), "POSCAMN not on a new document");
            assertFalse(button(editor, "New").isEnabled(), "POSCAMN not on a new document");
            // An empty recorded list means nothing was recorded while POSCAMN opened.
            assertEquals(List.of(), Shell.recorded(), "POSCAMN opened");

            // The click goes to POSCAMN's own Exit button, not to a shell close action, so the
            // test proves that the old face's Exit reaches the shell.
            SwingUtilities.invokeAndWait(button(editor, "Exit")::doClick);
            // Both conditions must hold: POSCAMN has left the application pool and its wrapper
            // view has left the shell frame. The check is polled with a bound of 10.
            assertTrue(Shell.await(() -> !ApplicationPool.getInstance().containsApplication("POSCAMN") && editorView().isEmpty(), 10), "POSCAMN left open after its Exit");
            assertEquals(List.of(), Shell.recorded(), "POSCAMN exited");
        } finally {
            // POSCAM is closed on the event thread, in finally, so it does not stay open for the
            // next test even when an assertion failed.
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(poscam, 0));
            // Any dialog still showing is closed, so a modal window left by a failure does not
            // block later tests.
            Shell.closeDialogs();
        }
    }

    /**
     * A customer, supplier or item entered on a document sends its related information to the
     * WIZARD the shell registered; the shell registers none, and nothing is opened or shown.
     */
    @Test
    void relatedInformationWithNoWizardRegisteredOpensAndShowsNothing() throws Exception {
        Shell.login();
        Shell.clearRecorded();
        // Only the customer id is set on the head; the third argument of the call below is null.
        Somas somas = new Somas();
        somas.setCustId("C001");
        // The related-information call runs on the event thread with a home variable built from
        // Shell.home(), as a document would call it.
        SwingUtilities.invokeAndWait(() -> EpbApplicationUtility.getRelatedInformationForDocumentHead(new ApplicationHomeVariable(Shell.home()), somas, null));
        // An empty runnable waited on drains the event queue: any event the previous call posted
        // runs before this returns, so the checks below see its effects.
        SwingUtilities.invokeAndWait(() -> { });
        // A null wizard shows that the shell has registered none.
        assertEquals(null, EpbSharedObjects.getWizard());
        // The pool lookup for WIZARD goes through Shell.onScreen, and it must come back false.
        assertFalse(Shell.onScreen(() -> ApplicationPool.getInstance().containsApplication("WIZARD")), "WIZARD opened over the document");
        assertEquals(List.of(), Shell.recorded(), "customer entered");
    }

    /**
     * With WIZARD opened from the shell, Display Stock Info (F12) on a purchase order line shows the
     * line's item there; closed, WIZARD is no longer registered.
     */
    @Test
    void displayStockInfoShowsTheLineInTheWizardTheShellOpened() throws Exception {
        Shell.login();
        // A stock note for POS-TEA is seeded under its own REC_KEY; its remark is the text that
        // must appear in WIZARD, and finally deletes it by the same key.
        LocalPersistence.executeUpdate("INSERT INTO STKMAS_NOTE (REC_KEY, STK_ID, REMARK) VALUES (?, ?, ?)", new BigDecimal(-7901), "POS-TEA", "Keep the tea dry");
        // WIZARD is opened before PON, so it is already registered when the line's stock info is
        // sent.
        Application wizard = Shell.open("WIZARD");
        Application pon = Shell.open("PON");
        try {
            // The line block is the first sub-block of PON's top block whose template class is
            // Poline.
            Block lines = Arrays.stream(DocumentViewBuilder.getDocument(pon.getApplicationView()).getTopBlock().getSubBlocks())
                    .filter(block -> block.getTemplateClass() == Poline.class).findFirst().orElseThrow();
            // A bare Poline carrying only an item and a store is enough for the action; it is not
            // added to the document.
            Poline line = new Poline();
            line.setStkId("POS-TEA");
            line.setStoreId("STORE01");
            // The action is run directly on that line, on the event thread, in place of pressing
            // F12.
            SwingUtilities.invokeAndWait(() -> new DisplayStockInfoAction(pon.getApplicationView(), lines).act(line));
            // WIZARD's first text pane is polled, with a bound of 20, until it holds the seeded
            // remark.
            assertTrue(Shell.await(() -> Shell.find(JTextPane.class, wizard.getApplicationView()).get(0).getText().contains("Keep the tea dry"), 20),
                    () -> "line not shown in WIZARD: " + Shell.recorded());
            // the retrieval ends (its last text shown) before the next test
            assertTrue(Shell.await(() -> !Shell.find(JProgressBar.class, wizard.getApplicationView()).get(0).isIndeterminate(), 20));
        } finally {
            // PON and WIZARD are closed together in one event-thread task, and before the seeded
            // note is deleted.
            SwingUtilities.invokeAndWait(() -> {
                ApplicationPool.getInstance().closeApplication(pon, 0);
                ApplicationPool.getInstance().closeApplication(wizard, 0);
            });
            Shell.closeDialogs();
            // The note is deleted after the windows are closed, so the retrieval no longer reads
            // it.
            LocalPersistence.executeUpdate("DELETE FROM STKMAS_NOTE WHERE REC_KEY = ?", new BigDecimal(-7901));
        }
        // This check runs after finally, so it tests that closing WIZARD cleared the shared
        // registration.
        assertEquals(null, EpbSharedObjects.getWizard());
    }

    /** PRIVILEGE, a dialog, shows the applications of the role it is given, as its callers open it. */
    @Test
    void privilegeShowsTheApplicationsOfTheRoleItIsGiven() throws Exception {
        Shell.login();
        Shell.clearRecorded();
        // Shell.leaveOpen is given a predicate that matches PRIVILEGE windows, so the dialog can
        // stay showing while privilege() looks for it.
        Shell.leaveOpen(window -> window instanceof PRIVILEGE);
        Map<String, Object> parameters = new HashMap<>();
        // The first EP_ROLE row with ROLE_ID ADMIN is passed under EP_ROLE, the key the dialog
        // reads its role from.
        parameters.put("EP_ROLE", LocalPersistence.getResultList(EpRole.class, "SELECT * FROM EP_ROLE WHERE ROLE_ID = ?", "ADMIN").get(0));
        // invokeLater is used so that the test thread is not held while PRIVILEGE shows; the test
        // then polls for the window instead.
        SwingUtilities.invokeLater(() -> EpbApplicationUtility.callEpbApplication("PRIVILEGE", parameters, false, null));
        // PRIVILEGE is polled for, with a bound of 60, until a showing window of that type exists.
        assertTrue(Shell.await(() -> privilege().isPresent(), 60), () -> "PRIVILEGE not shown: " + Shell.recorded());
        PRIVILEGE privilege = privilege().orElseThrow();
        try {
            // At least one JTree in the dialog must have a root with one or more children, meaning
            // applications were listed for the role.
            assertTrue(Shell.find(JTree.class, privilege).stream()
                    .anyMatch(tree -> tree.getModel().getRoot() != null && tree.getModel().getChildCount(tree.getModel().getRoot()) > 0),
                    "PRIVILEGE shows no application");
            assertEquals(List.of(), Shell.recorded(), "PRIVILEGE opened");
        } finally {
            // Disposing the dialog is the only close step; the assertion after finally then checks
            // that this alone took PRIVILEGE out of the pool.
            SwingUtilities.invokeAndWait(privilege::dispose);
        }
        assertTrue(Shell.await(() -> !ApplicationPool.getInstance().containsApplication("PRIVILEGE"), 10), "PRIVILEGE left in the pool");
    }

    /**
     * A transfer dialog picks its document from an old face opened as a dialog: APPAYBH in
     * selecting mode (SYS_NEW_FACE = N) shows modally (the shell sets no desktop), its account
     * type on All, and hands back the payment batch the user selects.
     */
    @Test
    void aPickerOpenedAsADialogHandsBackTheSelectedDocument() throws Exception {
        Shell.login();
        Shell.clearRecorded();
        // The title prefix includes a trailing space, so only windows titled APPAYBH followed by
        // more text count; pickerDialog() uses the same prefix.
        Shell.leaveOpen(window -> window instanceof JDialog && String.valueOf(((JDialog) window).getTitle()).startsWith("APPAYBH "));
        // The current SYS_NEW_FACE value is kept here so that finally can write it back after the
        // test forces N.
        String newFace = BusinessUtility.getSetting("SYS_NEW_FACE");
        // With SYS_NEW_FACE at N, APPAYBH opens as its old face, which is the case under test.
        LocalPersistence.executeUpdate("UPDATE EP_SYS_SETTING SET SET_STRING = 'N' WHERE SET_ID = 'SYS_NEW_FACE'");
        // This REC_KEY is fixed, so the seeded payment batch can be deleted by key in finally.
        BigDecimal recKey = new BigDecimal("990000001");
        // The batch is seeded under the session's organisation, location and user, with a DOC_ID
        // unique to this test, so the picker can find it and the test can pick it out of the
        // listed rows.
        LocalPersistence.executeUpdate("INSERT INTO APPAYBH (REC_KEY, TIME_STAMP, ORG_ID, LOC_ID, DOC_ID, DOC_DATE, STATUS_FLG, DR_ACC_TYPE, TYPE, USER_ID) VALUES (?, '1', ?, ?, ?, CURRENT_DATE, 'E', 'S', 'A', ?)",
                recKey, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), "APPAYBHPICK", EpbSharedObjects.getUserId());
        try {
            Map<String, Object> parameters = new HashMap<>();
            // SELECTING makes APPAYBH a picker; SELECTING_LOCATION limits it to the session's
            // location, where the batch was seeded.
            parameters.put("SELECTING", true);
            parameters.put("SELECTING_LOCATION", EpbSharedObjects.getLocId());
            AtomicReference<EpbApplication> picker = new AtomicReference<>();
            // The call stays inside the invokeLater task until the modal dialog closes, so picker
            // stays null until Select has been pressed.
            SwingUtilities.invokeLater(() -> picker.set(EpbApplicationUtility.callEpbApplication("APPAYBH", parameters, false, true, new ApplicationHomeVariable(Shell.home()))));
            assertTrue(Shell.await(() -> pickerDialog().isPresent(), 60), () -> "APPAYBH not shown as a dialog: " + Shell.recorded());
            JDialog dialog = pickerDialog().orElseThrow();
            // The Query button is found by its tooltip, not its text, and the click runs on the
            // event thread.
            SwingUtilities.invokeAndWait(Shell.find(JButton.class, dialog).stream().filter(button -> "Query".equals(button.getToolTipText())).findFirst().orElseThrow()::doClick);
            JTable table = Shell.find(JTable.class, dialog).get(0);
            EpbTableModel model = (EpbTableModel) table.getModel();
            // The query runs in the background: the poll waits, with a bound of 60, until the data
            // model stops working and at least one row is present.
            assertTrue(Shell.await(() -> !model.getDataModel().isWorking() && model.getRowCount() > 0, 60), () -> "no payment batch found: " + Shell.recorded());
            SwingUtilities.invokeAndWait(() -> {
                // Rows are scanned in model order by DOC_ID; the one that matches is selected.
                for (int row = 0; row < model.getRowCount(); row++) {
                    if ("APPAYBHPICK".equals(model.getColumnToValueMapping(row).get("DOC_ID"))) {
                        // The model row is converted to a view row, so the selection stays right
                        // if the table is sorted or filtered.
                        table.setRowSelectionInterval(table.convertRowIndexToView(row), table.convertRowIndexToView(row));
                    }
                }
            });
            // Select is found by its visible text; pressing it closes the dialog and lets
            // callEpbApplication return.
            SwingUtilities.invokeAndWait(Shell.find(JButton.class, dialog).stream().filter(button -> "Select".equals(button.getText())).findFirst().orElseThrow()::doClick);
            // picker becomes non-null only when the invokeLater task returns, that is, after the
            // modal dialog has closed.
            assertTrue(Shell.await(() -> picker.get() != null, 10), () -> "APPAYBH handed nothing back: " + Shell.recorded());
            // SELECTED_ENTITY in the outputs is a map of column names to values; its DOC_ID must
            // be the seeded batch's.
            assertEquals("APPAYBHPICK", ((Map<?, ?>) picker.get().getOutputs().get("SELECTED_ENTITY")).get("DOC_ID"));
            assertEquals(List.of(), Shell.recorded(), "APPAYBH picked from");
        } finally {
            // Cleanup deletes the seeded batch and restores SYS_NEW_FACE whether or not the
            // assertions passed.
            LocalPersistence.executeUpdate("DELETE FROM APPAYBH WHERE REC_KEY = ?", recKey);
            LocalPersistence.executeUpdate("UPDATE EP_SYS_SETTING SET SET_STRING = ? WHERE SET_ID = 'SYS_NEW_FACE'", newFace);
            Shell.closeDialogs();
        }
    }

    /**
     * An old-face document saves its lines: a new SON for the seeded customer saved, a line of a
     * seeded item added through its line module, its item entered in the line's cell and saved
     * with the document. The tabs SON's settings turn off (kits, service BOM, payment schedule)
     * never read their tables and send nothing; the line is stored under the document's key.
     */
    @Test
    void anOldFaceDocumentSavesItsLines() throws Exception {
        Shell.login();
        // The setting is saved before it is changed to N, and restored in finally.
        String newFace = BusinessUtility.getSetting("SYS_NEW_FACE");
        LocalPersistence.executeUpdate("UPDATE EP_SYS_SETTING SET SET_STRING = 'N' WHERE SET_ID = 'SYS_NEW_FACE'");
        // An AtomicReference is used so that the lambda in finally can read the application even
        // though the open happens inside try.
        AtomicReference<Application> application = new AtomicReference<>();
        try {
            Shell.clearRecorded();
            // Shell.open sits inside try, so finally still runs and restores SYS_NEW_FACE if
            // opening fails.
            application.set(Shell.open("SON"));
            // The shell hands back a WrapperApplication; the SON instance inside it gives direct
            // access to SON's fields and tables.
            SON son = (SON) ((DefaultApplicationBuilder.WrapperApplication) application.get()).getEpbApplication();
            SwingUtilities.invokeAndWait(button(application.get(), "New")::doClick);
            SwingUtilities.invokeAndWait(() -> {
                // Setting the text alone does not validate the customer; postActionEvent fires the
                // field's action listeners as Enter would.
                son.custIdTextField.setText("CUST01");
                son.custIdTextField.postActionEvent();
            });
            // The head is saved before any line is added; the line is later looked up under this
            // saved head's REC_KEY.
            SwingUtilities.invokeAndWait(button(application.get(), "Save")::doClick);
            // The line module is a SON field reached by reflection, and its add button is read
            // from OnlineCascadingModule, the class that declares it.
            Field lineModule = SON.class.getDeclaredField("solineOnlineCascadingModule");
            lineModule.setAccessible(true);
            JButton addLine = (JButton) field(OnlineCascadingModule.class, lineModule.get(son), "addButton");
            SwingUtilities.invokeAndWait(addLine::doClick);
            // The line table's model is an EpbTableModel, which maps column names to model
            // indexes.
            EpbTableModel lines = (EpbTableModel) son.solineTable.getModel();
            SwingUtilities.invokeAndWait(() -> {
                // The STK_ID column is found by name in the model and converted to a view column,
                // so the edit lands on the right cell if columns were moved.
                son.solineTable.editCellAt(0, son.solineTable.convertColumnIndexToView(lines.findColumn("STK_ID")));
                ((javax.swing.text.JTextComponent) son.solineTable.getEditorComponent()).setText("POS-TEA");
                // stopCellEditing commits the typed text to the model, which triggers the line's
                // own handling of the new item.
                son.solineTable.getCellEditor().stopCellEditing();
            });
            SwingUtilities.invokeAndWait(button(application.get(), "Save")::doClick);
            // The newest SOMAS row for CUST01 by REC_KEY is taken to be the head this test saved.
            BigDecimal recKey = ((Somas) LocalPersistence.getResultList(Somas.class, "SELECT * FROM SOMAS WHERE CUST_ID = ? ORDER BY REC_KEY DESC", "CUST01").get(0)).getRecKey();
            // Exactly one line must be stored under that head, and it must carry POS-TEA.
            assertEquals(List.of("POS-TEA"), LocalPersistence.getResultList(Soline.class, "SELECT * FROM SOLINE WHERE MAS_REC_KEY = ?", recKey)
                    .stream().map(line -> ((Soline) line).getStkId()).toList());
            assertEquals(List.of(), Shell.recorded(), "SON saved with a line");
        } finally {
            if (application.get() != null) {
                SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application.get(), 0));
            }
            Shell.closeDialogs();
            LocalPersistence.executeUpdate("UPDATE EP_SYS_SETTING SET SET_STRING = ? WHERE SET_ID = 'SYS_NEW_FACE'", newFace);
        }
    }

    /**
     * A new line Add put between two lines (SON's old face), removed unedited, leaves Add working:
     * the next Add adds a line.
     */
    @Test
    void addWorksAfterANewLineBetweenTwoIsRemoved() throws Exception {
        Shell.login();
        String newFace = BusinessUtility.getSetting("SYS_NEW_FACE");
        LocalPersistence.executeUpdate("UPDATE EP_SYS_SETTING SET SET_STRING = 'N' WHERE SET_ID = 'SYS_NEW_FACE'");
        AtomicReference<Application> application = new AtomicReference<>();
        try {
            Shell.clearRecorded();
            application.set(Shell.open("SON"));
            SON son = (SON) ((DefaultApplicationBuilder.WrapperApplication) application.get()).getEpbApplication();
            SwingUtilities.invokeAndWait(button(application.get(), "New")::doClick);
            SwingUtilities.invokeAndWait(() -> {
                son.custIdTextField.setText("CUST01");
                son.custIdTextField.postActionEvent();
            });
            SwingUtilities.invokeAndWait(button(application.get(), "Save")::doClick);
            Field lineModule = SON.class.getDeclaredField("solineOnlineCascadingModule");
            lineModule.setAccessible(true);
            JButton addLine = (JButton) field(OnlineCascadingModule.class, lineModule.get(son), "addButton");
            // Both the add and the delete buttons are read from the same module instance.
            JButton deleteLine = (JButton) field(OnlineCascadingModule.class, lineModule.get(son), "deleteButton");
            EpbTableModel lines = (EpbTableModel) son.solineTable.getModel();
            // Two lines are added in turn, and each new last row gets its item before the next
            // Add.
            for (String stkId : List.of("POS-TEA", "POS-BISCUIT")) {
                SwingUtilities.invokeAndWait(addLine::doClick);
                SwingUtilities.invokeAndWait(() -> {
                    // getRowCount() - 1 is the row just added, so each item goes into the newest
                    // line.
                    son.solineTable.editCellAt(lines.getRowCount() - 1, son.solineTable.convertColumnIndexToView(lines.findColumn("STK_ID")));
                    ((javax.swing.text.JTextComponent) son.solineTable.getEditorComponent()).setText(stkId);
                    son.solineTable.getCellEditor().stopCellEditing();
                });
            }
            // Selecting row 0 before Add makes the third line go between the first two, which is
            // the case this test covers.
            SwingUtilities.invokeAndWait(() -> son.solineTable.setRowSelectionInterval(0, 0));
            SwingUtilities.invokeAndWait(addLine::doClick);
            // The count goes from 2 to 3, so the new line was added between the others.
            assertEquals(3, lines.getRowCount());
            // Row 1 is the new line; deleting it without any edit is the step that could leave Add
            // broken.
            SwingUtilities.invokeAndWait(() -> son.solineTable.setRowSelectionInterval(1, 1));
            SwingUtilities.invokeAndWait(deleteLine::doClick);
            // Back to 2 lines, so the delete took effect.
            assertEquals(2, lines.getRowCount());
            // Add must still work after the delete: 2 lines become 3.
            SwingUtilities.invokeAndWait(addLine::doClick);
            assertEquals(3, lines.getRowCount());
        } finally {
            if (application.get() != null) {
                SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application.get(), 0));
            }
            Shell.closeDialogs();
            LocalPersistence.executeUpdate("UPDATE EP_SYS_SETTING SET SET_STRING = ? WHERE SET_ID = 'SYS_NEW_FACE'", newFace);
        }
    }

    /**
     * A second Input on a saved old-face document (SON) lists the saved line once and adds its
     * item: both lines are stored.
     */
    @Test
    void aSecondInputOnASavedOldFaceDocumentAddsItsItemAndKeepsTheSavedLines() throws Exception {
        Shell.login();
        // GINPUTX windows are passed to leaveOpen, so the input dialog can stay showing while
        // input() works with it.
        Shell.leaveOpen(window -> window instanceof GINPUTX);
        String newFace = BusinessUtility.getSetting("SYS_NEW_FACE");
        LocalPersistence.executeUpdate("UPDATE EP_SYS_SETTING SET SET_STRING = 'N' WHERE SET_ID = 'SYS_NEW_FACE'");
        AtomicReference<Application> application = new AtomicReference<>();
        try {
            Shell.clearRecorded();
            application.set(Shell.open("SON"));
            SON son = (SON) ((DefaultApplicationBuilder.WrapperApplication) application.get()).getEpbApplication();
            SwingUtilities.invokeAndWait(button(application.get(), "New")::doClick);
            SwingUtilities.invokeAndWait(() -> {
                son.custIdTextField.setText("CUST01");
                son.custIdTextField.postActionEvent();
            });
            SwingUtilities.invokeAndWait(button(application.get(), "Save")::doClick);
            // The first Input on the saved, empty document lists 0 selected lines and adds
            // POS-TEA.
            assertEquals(0, input(application.get(), "POS-TEA"));
            // Saving between the two Inputs stores POS-TEA, so the second Input opens on a saved
            // line.
            SwingUtilities.invokeAndWait(button(application.get(), "Save")::doClick);
            // The second Input lists the saved line exactly once (1) and adds POS-BISCUIT.
            assertEquals(1, input(application.get(), "POS-BISCUIT"));
            SwingUtilities.invokeAndWait(button(application.get(), "Save")::doClick);
            BigDecimal recKey = ((Somas) LocalPersistence.getResultList(Somas.class, "SELECT * FROM SOMAS WHERE CUST_ID = ? ORDER BY REC_KEY DESC", "CUST01").get(0)).getRecKey();
            // Ordering by LINE_NO makes the result check that the saved line stays first and the
            // new item follows: POS-TEA, then POS-BISCUIT.
            assertEquals(List.of("POS-TEA", "POS-BISCUIT"), LocalPersistence.getResultList(Soline.class, "SELECT * FROM SOLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO", recKey)
                    .stream().map(line -> ((Soline) line).getStkId()).toList());
            assertEquals(List.of(), Shell.recorded(), "SON's second Input");
        } finally {
            if (application.get() != null) {
                SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application.get(), 0));
            }
            Shell.closeDialogs();
            LocalPersistence.executeUpdate("UPDATE EP_SYS_SETTING SET SET_STRING = ? WHERE SET_ID = 'SYS_NEW_FACE'", newFace);
        }
    }

    /**
     * PO, an old face that fills its currency criterion as it takes its parameters, opened from
     * the shell's favourites takes them: its query runs with no error.
     */
    @Test
    void anOldFaceOpenedFromTheFavouritesTakesItsParameters() throws Exception {
        Shell.login();
        Shell.clearRecorded();
        // The shell frame's first AppView holds the list of applications, and its first JTable is
        // the one that shows them.
        AppView apps = Shell.find(AppView.class, EpbSharedObjects.getShellFrame()).get(0);
        JTable table = Shell.find(JTable.class, apps).get(0);
        try {
            SwingUtilities.invokeAndWait(() -> {
                // The Favourites button is found by its Action's NAME value, not by its text or
                // tooltip.
                Shell.find(JButton.class, apps).stream().filter(button -> button.getAction() != null && "Favorites".equals(button.getAction().getValue(Action.NAME)))
                        .findFirst().orElseThrow().doClick();
                for (int row = 0; row < table.getRowCount(); row++) {
                    // Column 0 of the model holds an EpApp, and the row whose app code is PO is
                    // selected.
                    if ("PO".equals(((EpApp) table.getModel().getValueAt(row, 0)).getAppCode())) {
                        table.setRowSelectionInterval(row, row);
                    }
                }
                // The view's enter action is called directly, with a null event, to open the
                // selected application as a keystroke would.
                apps.getActionMap().get("enter").actionPerformed(null);
            });
            // PO is found among the wrapper views in the shell frame, since it was opened by the
            // favourites action and not by Shell.open.
            PO po = Shell.find(DefaultApplicationBuilder.WrapperApplicationView.class, EpbSharedObjects.getShellFrame()).stream()
                    .map(DefaultApplicationBuilder.WrapperApplicationView::getEpbApplication).filter(PO.class::isInstance).map(PO.class::cast)
                    .findFirst().orElseThrow(() -> new AssertionError("PO not opened: " + Shell.recorded()));
            // % in the currency box shows that PO took its parameters as it opened.
            assertEquals("%", po.currIdComboBox.getSelectedItem());
            SwingUtilities.invokeAndWait(po.queryButton::doClick);
            EpbTableModel orders = (EpbTableModel) po.pomasTable.getModel();
            // The query counts as done when the data model stops working; the poll has a bound of
            // 60.
            assertTrue(Shell.await(() -> !orders.getDataModel().isWorking(), 60), "PO query still running");
            // Draining the event queue lets any message the query posted be recorded before
            // recorded() is checked.
            SwingUtilities.invokeAndWait(() -> { });
            assertEquals(List.of(), Shell.recorded(), "PO searched");
        } finally {
            // PO is closed by app code, since the test holds no Application handle for it.
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplications("PO"));
            Shell.closeDialogs();
        }
    }

    /** PO's View (a double-click on an order) opens the order in PON, a new face, through the invoker: PON shows it. */
    @Test
    void poViewOpensTheChosenOrderInPon() throws Exception {
        Shell.login();
        Shell.clearRecorded();
        BigDecimal recKey = new BigDecimal("990000003");
        // A purchase order is seeded under a fixed REC_KEY with DOC_ID POVIEWED, so it can be
        // found in PO's list and deleted in finally.
        LocalPersistence.executeUpdate("INSERT INTO POMAS (REC_KEY, TIME_STAMP, ORG_ID, LOC_ID, DOC_ID, DOC_DATE, STATUS_FLG, SUPP_ID, CURR_ID, CURR_RATE, USER_ID) VALUES (?, '1', ?, ?, 'POVIEWED', CURRENT_DATE, 'A', 'SUPP01', 'USD', 1, ?)",
                recKey, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId());
        Application application = Shell.open("PO");
        try {
            PO po = (PO) ((DefaultApplicationBuilder.WrapperApplication) application).getEpbApplication();
            SwingUtilities.invokeAndWait(po.queryButton::doClick);
            EpbTableModel orders = (EpbTableModel) po.pomasTable.getModel();
            // The query must end with at least one order listed before the rows are scanned.
            assertTrue(Shell.await(() -> !orders.getDataModel().isWorking() && orders.getRowCount() > 0, 60), () -> "no order found: " + Shell.recorded());
            SwingUtilities.invokeAndWait(() -> {
                for (int row = 0; row < orders.getRowCount(); row++) {
                    if ("POVIEWED".equals(orders.getColumnToValueMapping(row).get("DOC_ID"))) {
                        // The matching model row is converted to a view row, and that row is used
                        // both to select it and to find the cell.
                        int viewRow = po.pomasTable.convertRowIndexToView(row);
                        po.pomasTable.setRowSelectionInterval(viewRow, viewRow);
                        // The rectangle of the row's first cell gives the point for the click.
                        java.awt.Rectangle cell = po.pomasTable.getCellRect(viewRow, 0, true);
                        // A MOUSE_CLICKED event with a click count of 2, one pixel inside the
                        // cell, is dispatched straight to the table, which fires PO's double-click
                        // View without a real mouse.
                        po.pomasTable.dispatchEvent(new java.awt.event.MouseEvent(po.pomasTable, java.awt.event.MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, cell.x + 1, cell.y + 1, 2, false));
                    }
                }
            });
            // A View anywhere in the shell frame must hold a document whose top block's first
            // object is a Pomas with DOC_ID POVIEWED; views with no document are skipped.
            assertTrue(Shell.await(() -> Shell.find(View.class, EpbSharedObjects.getShellFrame()).stream().map(DocumentViewBuilder::getDocument)
                    .anyMatch(document -> document != null && document.getTopBlock().readObjectNow(0, null) instanceof Pomas
                            && "POVIEWED".equals(((Pomas) document.getTopBlock().readObjectNow(0, null)).getDocId())), 60),
                    () -> "PON does not show the order: " + Shell.recorded());
            assertEquals(List.of(), Shell.recorded(), "PO's View");
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                // PON was opened by PO, so it is closed by app code before PO itself.
                ApplicationPool.getInstance().closeApplications("PON");
                ApplicationPool.getInstance().closeApplication(application, 0);
            });
            // The seeded order is deleted only after both windows are closed.
            LocalPersistence.executeUpdate("DELETE FROM POMAS WHERE REC_KEY = ?", recKey);
            Shell.closeDialogs();
        }
    }

    /** PO's New (no REC_KEY, EDITABLE) opens PON, a new face, through the invoker on a new document, as its Create Document does. */
    @Test
    void poNewOpensPonOnANewDocument() throws Exception {
        Shell.login();
        Shell.clearRecorded();
        Application application = Shell.open("PO");
        try {
            // PO's New button is found by its tooltip, inside PO's own view.
            JButton newButton = Shell.find(JButton.class, application.getApplicationView()).stream().filter(button -> "New".equals(button.getToolTipText())).findFirst().orElseThrow();
            SwingUtilities.invokeAndWait(newButton::doClick);
            // A negative REC_KEY on the top-block Pomas is taken as the sign of an unsaved, new
            // document in PON.
            assertTrue(Shell.await(() -> Shell.find(View.class, EpbSharedObjects.getShellFrame()).stream().map(DocumentViewBuilder::getDocument)
                    .anyMatch(document -> document != null && document.getTopBlock().readObjectNow(0, null) instanceof Pomas
                            && ((Pomas) document.getTopBlock().readObjectNow(0, null)).getRecKey().signum() < 0), 60),
                    () -> "PON not on a new document: " + Shell.recorded());
            assertEquals(List.of(), Shell.recorded(), "PO's New");
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                ApplicationPool.getInstance().closeApplications("PON");
                ApplicationPool.getInstance().closeApplication(application, 0);
            });
            Shell.closeDialogs();
        }
    }

    /** Lines a line module waits for (the query's event comes later) are set one by one at once, as an old face's Input sets them. */
    @Test
    void rowsAQueryBroughtAreSetBeforeTheTableHearsOfThem() throws Exception {
        Shell.login();
        JTable table = new JTable();
        // This call puts an online data model on the table; the model is then read back from the
        // table, not kept from the call.
        EpbTableModel.intrudeTableWithOnlineDataModel(table);
        EpbTableModel lines = (EpbTableModel) table.getModel();
        SwingUtilities.invokeAndWait(() -> {
            // Every STKMAS row comes back with a LINE_TOTAL column that is null, so each row has a
            // value to set.
            lines.query("SELECT STK_ID, NULL AS LINE_TOTAL FROM STKMAS");
            // The loop holds the event thread until the query has finished, so any event the query
            // posts to the table cannot run until the rows below are set.
            while (lines.getDataModel().isWorking()) {
                Thread.onSpinWait();
            }
            // Each row's mapping gets LINE_TOTAL set to 1 and is written back with setRow, one row
            // at a time, as an old face's Input does.
            for (int row = 0; row < lines.getRowCount(); row++) {
                Map<String, Object> line = lines.getColumnToValueMapping(row);
                line.put("LINE_TOTAL", BigDecimal.ONE);
                lines.setRow(row, line);
            }
        });
        // More than one row is needed, so more than one setRow must have taken effect.
        assertTrue(lines.getRowCount() > 1, "rows: " + lines.getRowCount());
        // The table must report the same row count as the model once the queued events have run.
        assertEquals(lines.getRowCount(), table.getRowCount());
        for (int row = 0; row < lines.getRowCount(); row++) {
            // Each row keeps the value set, so no later event from the query cleared it.
            assertEquals(BigDecimal.ONE, lines.getColumnToValueMapping(row).get("LINE_TOTAL"));
        }
    }

    /** WFBUILD, opened as WFMAS's Design opens it, saves the flow's nodes chosen in its palette under their node code. */
    @Test
    void workFlowDesignSavesThePaletteNodesChosen() throws Exception {
        Shell.login();
        Shell.clearRecorded();
        BigDecimal recKey = new BigDecimal("990000002");
        LocalPersistence.executeUpdate("INSERT INTO WFMAS (REC_KEY, TIME_STAMP, ORG_ID, WF_ID, NAME) VALUES (?, '1', ?, 'WFPICK', 'Pick')", recKey, EpbSharedObjects.getOrgId());
        try {
            Map<String, Object> parameters = new HashMap<>();
            // REC_KEY is passed as a string, as WFMAS's Design passes it.
            parameters.put("REC_KEY", recKey.toString());
            // invokeLater is used so that the test thread is not held while WFBUILD opens; the
            // next line polls for it.
            SwingUtilities.invokeLater(() -> EpbApplicationUtility.callEpbApplication("WFBUILD", parameters, false, null));
            // The poll needs both conditions: WFBUILD is in the pool and at least one palette node
            // is in the shell frame.
            assertTrue(Shell.await(() -> ApplicationPool.getInstance().containsApplication("WFBUILD") && !Shell.find(TreeNodeWithImage.class, EpbSharedObjects.getShellFrame()).isEmpty(), 60), () -> "WFBUILD not opened: " + Shell.recorded());
            TreeNodeWithImage paletteNode = Shell.find(TreeNodeWithImage.class, EpbSharedObjects.getShellFrame()).get(0);
            SwingUtilities.invokeAndWait(() -> {
                // Two presses on the same palette node, with a null event, add it to the flow
                // twice.
                paletteNode.nodeMousePressed(null);
                paletteNode.nodeMousePressed(null);
            });
            // The first JButton in the shell frame whose text is Save is taken as WFBUILD's.
            JButton save = Shell.find(JButton.class, EpbSharedObjects.getShellFrame()).stream().filter(button -> "Save".equals(button.getText())).findFirst().orElseThrow();
            SwingUtilities.invokeAndWait(save::doClick);
            // Both nodes must be saved under the seeded flow's REC_KEY and the palette node's
            // code, giving exactly 2 rows.
            assertEquals(2, LocalPersistence.getResultList(WfmasNode.class, "SELECT * FROM WFMAS_NODE WHERE MAS_REC_KEY = ? AND NODE_ID = ?", recKey, paletteNode.getNodeCode()).size());
            // Exactly one entry is expected: the message shown after a good save.
            assertEquals(List.of("message: Message: OK OK"), Shell.recorded(), "WFBUILD saved");
        } finally {
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplications("WFBUILD"));
            // Node rows are deleted before the flow row they hang on.
            LocalPersistence.executeUpdate("DELETE FROM WFMAS_NODE WHERE MAS_REC_KEY = ?", recKey);
            LocalPersistence.executeUpdate("DELETE FROM WFMAS WHERE REC_KEY = ?", recKey);
            Shell.closeDialogs();
        }
    }

    /**
     * A line's item changed on JOBATTRN after its ratio was set to 12 (2 units, 24 in stock) puts
     * the ratio back to 1 and works the stock quantity out again: 2.
     */
    @Test
    void aChangedItemOnAJobLineWorksItsStockQuantityOutAgain() throws Exception {
        Shell.login();
        Shell.clearRecorded();
        Application application = Shell.open("JOBATTRN");
        try {
            JOBATTRN jobattrn = (JOBATTRN) ((DefaultApplicationBuilder.WrapperApplication) application).getEpbApplication();
            // The new job document is saved before a line is added, as SON's tests also do.
            SwingUtilities.invokeAndWait(button(application, "Save")::doClick);
            // The line module is read from JOBATTRN and its add button from OnlineCascadingModule;
            // both are private fields.
            SwingUtilities.invokeAndWait(((JButton) field(OnlineCascadingModule.class, field(JOBATTRN.class, jobattrn, "jobattrlineOnlineCascadingModule"), "addButton"))::doClick);
            EpbTableModel lines = (EpbTableModel) jobattrn.jobattrlineTable.getModel();
            // The item, then the quantity, then the ratio are typed into the first line, in the
            // order a user would enter them.
            edit(jobattrn.jobattrlineTable, "STK_ID", "POS-TEA");
            edit(jobattrn.jobattrlineTable, "UOM_QTY", "2");
            edit(jobattrn.jobattrlineTable, "UOM_RATIO", "12");
            // 2 units at a ratio of 12 give 24 in stock.
            assertQuantity("24", lines.getColumnToValueMapping(0).get("STK_QTY"));
            // Changing the item is the step under test.
            edit(jobattrn.jobattrlineTable, "STK_ID", "POS-BISCUIT");
            // The ratio goes back to 1 for the new item.
            assertQuantity("1", lines.getColumnToValueMapping(0).get("UOM_RATIO"));
            // 2 units at the restored ratio of 1 give a stock quantity of 2.
            assertQuantity("2", lines.getColumnToValueMapping(0).get("STK_QTY"));
            assertEquals(List.of(), Shell.recorded(), "JOBATTRN line's item changed");
        } finally {
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
        }
    }

    /**
     * A batch row of an INVTRNTN line (batch rows carry no item of their own) works its stock
     * quantity out from the line's item when its unit quantity or ratio is edited: 3 units, then
     * a ratio of 2, give 6.
     */
    @Test
    void aTransferLineBatchWorksItsStockQuantityOut() throws Exception {
        Shell.login();
        Shell.clearRecorded();
        Application application = Shell.open("INVTRNTN");
        try {
            INVTRNTN invtrntn = (INVTRNTN) ((DefaultApplicationBuilder.WrapperApplication) application).getEpbApplication();
            SwingUtilities.invokeAndWait(() -> {
                // Both stores are set to the seeded STORE01 before the document is saved.
                invtrntn.storeId1TextField.setText("STORE01");
                invtrntn.storeId2TextField.setText("STORE01");
            });
            SwingUtilities.invokeAndWait(button(application, "Save")::doClick);
            SwingUtilities.invokeAndWait(((JButton) field(OnlineCascadingModule.class, field(INVTRNTN.class, invtrntn, "invtrntlineOnlineCascadingModule"), "addButton"))::doClick);
            edit(invtrntn.invtrntlineTable, "STK_ID", "POS-TEA");
            // The first line is selected before the batch Add, so the batch row belongs to that
            // line.
            SwingUtilities.invokeAndWait(() -> invtrntn.invtrntlineTable.setRowSelectionInterval(0, 0));
            SwingUtilities.invokeAndWait(((JButton) field(OnlineCascadingModule.class, field(INVTRNTN.class, invtrntn, "invtrntlineBatchOnlineCascadingModule"), "addButton"))::doClick);
            EpbTableModel batches = (EpbTableModel) invtrntn.invtrntlineBatchTable.getModel();
            // Exactly one batch row must exist after one Add; on failure the message shows the
            // recorded entries.
            assertEquals(1, batches.getRowCount(), () -> "batch rows: " + Shell.recorded());
            edit(invtrntn.invtrntlineBatchTable, "UOM_QTY", "3");
            // 3 units give a stock quantity of 3, which means a ratio of 1 is in force before the
            // ratio is edited.
            assertQuantity("3", batches.getColumnToValueMapping(0).get("STK_QTY"));
            edit(invtrntn.invtrntlineBatchTable, "UOM_RATIO", "2");
            // With the ratio at 2, 3 units give 3 × 2 = 6.
            assertQuantity("6", batches.getColumnToValueMapping(0).get("STK_QTY"));
            assertEquals(List.of(), Shell.recorded(), "INVTRNTN batch row edited");
        } finally {
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
        }
    }

    /**
     * The value is compared with compareTo rather than equals, so a scale difference such as 24
     * against 24.00 still passes; null or a value that is not a BigDecimal fails with both values
     * in the message.
     */
    private static void assertQuantity(String expected, Object actual) {
        assertTrue(actual instanceof BigDecimal && new BigDecimal(expected).compareTo((BigDecimal) actual) == 0, () -> "expected " + expected + ", was " + actual);
    }

    /** Types the text into the column's cell of the table's first row, as a user does. */
    private static void edit(JTable table, String column, String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // The column is found by name in the model and converted to its view index; only row 0
            // is edited.
            table.editCellAt(0, table.convertColumnIndexToView(((EpbTableModel) table.getModel()).findColumn(column)));
            ((javax.swing.text.JTextComponent) table.getEditorComponent()).setText(text);
            // Stopping the edit commits the text to the model, which runs the table's own handling
            // of the new value before invokeAndWait returns.
            table.getCellEditor().stopCellEditing();
        });
    }

    /** An old face's lookup of locations (LOCFORORG) takes the location id as its value. */
    @Test
    void aLookupOfLocationsTakesTheLocationId() throws Exception {
        Shell.login();
        // The LOCFORORG lookup is built for the session's organisation and location, using Shell's
        // charset.
        GeneralLov lov = new GeneralLov(null, true, Shell.CHARSET, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), "LOCFORORG", null);
        // The session's location id must be accepted as a value of the list; if not, the failure
        // message shows that id.
        assertTrue(lov.validateFromResultList(EpbSharedObjects.getLocId()), EpbSharedObjects.getLocId());
    }

    /**
     * getDeclaredField looks only at the given class, so the class passed must be the one that
     * declares the field; a field inherited from a superclass is not found. setAccessible lets a
     * private field be read.
     */
    private static Object field(Class<?> type, Object instance, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(instance);
    }

    /**
     * Looks among the application view's JButtons for one whose text equals the given text, and
     * takes the first; it fails with an AssertionError naming the text if none matches.
     */
    private static JButton button(Application application, String text) {
        return Shell.find(JButton.class, application.getApplicationView()).stream().filter(button -> text.equals(button.getText())).findFirst()
                .orElseThrow(() -> new AssertionError("no " + text + " button"));
    }

    /** Adds the item through the document's Input; gives the number of lines Input listed as selected when it opened. */
    private static int input(Application application, String stkId) throws Exception {
        // invokeLater keeps the test thread free while GINPUTX shows; the next line polls for the
        // dialog.
        SwingUtilities.invokeLater(button(application, "Input")::doClick);
        assertTrue(Shell.await(() -> ginputx().isPresent(), 60), () -> "GINPUTX not shown: " + Shell.recorded());
        GINPUTX ginputx = ginputx().orElseThrow();
        // The count is read before any change is made, so it reflects what Input listed when it
        // opened.
        int listed = ginputx.selectedLineBeanTable.getRowCount();
        EpbTableModel items = (EpbTableModel) ginputx.stkmasTable.getModel();
        SwingUtilities.invokeAndWait(() -> {
            // With show-selected-only cleared, the item search covers all items, not only those
            // already chosen.
            ginputx.showSelectedOnlyCheckBox.setSelected(false);
            ginputx.searchTextField.setText(stkId);
        });
        // The search runs in the background; the poll waits for at least one item and for the data
        // model to stop working.
        assertTrue(Shell.await(() -> items.getRowCount() > 0 && !items.getDataModel().isWorking(), 60), () -> stkId + " not found: " + Shell.recorded());
        // The first item found is selected; the search text is taken to bring the wanted item to
        // row 0.
        SwingUtilities.invokeAndWait(() -> ginputx.stkmasTable.setRowSelectionInterval(0, 0));
        SwingUtilities.invokeAndWait(() -> {
            // A unit quantity of 1 is typed and confirmed with an action event, as Enter would
            // confirm it.
            ginputx.uomQtyTextField.setText("1");
            ginputx.uomQtyTextField.postActionEvent();
        });
        SwingUtilities.invokeAndWait(ginputx.addButton::doClick);
        // Finish closes GINPUTX and hands the added item to the document; the next line waits for
        // the dialog to go.
        SwingUtilities.invokeAndWait(ginputx.finishButton::doClick);
        assertTrue(Shell.await(() -> ginputx().isEmpty(), 10), "GINPUTX left open");
        return listed;
    }

    /**
     * Scans all windows for a GINPUTX that is showing; hidden or disposed ones are skipped, and
     * empty means none is up.
     */
    private static Optional<GINPUTX> ginputx() {
        for (Window window : Window.getWindows()) {
            if (window instanceof GINPUTX && window.isShowing()) {
                return Optional.of((GINPUTX) window);
            }
        }
        return Optional.empty();
    }

    /**
     * Finds the first showing JDialog whose title starts with APPAYBH followed by a space;
     * String.valueOf turns a null title into text, so a dialog with no title does not throw.
     */
    private static Optional<JDialog> pickerDialog() {
        for (Window window : Window.getWindows()) {
            if (window instanceof JDialog && window.isShowing() && String.valueOf(((JDialog) window).getTitle()).startsWith("APPAYBH ")) {
                return Optional.of((JDialog) window);
            }
        }
        return Optional.empty();
    }

    /**
     * Scans the wrapper views in the shell frame for one that holds a POSCAMN; empty means the
     * editor is not in the frame.
     */
    private static Optional<DefaultApplicationBuilder.WrapperApplicationView> editorView() {
        return Shell.find(DefaultApplicationBuilder.WrapperApplicationView.class, EpbSharedObjects.getShellFrame()).stream()
                .filter(view -> view.getEpbApplication() instanceof POSCAMN).findFirst();
    }

    /**
     * Works like the overload that takes an Application, but searches the given wrapper view, as
     * needed for the POSCAMN editor, which the test does not hold as an Application.
     */
    private static JButton button(DefaultApplicationBuilder.WrapperApplicationView view, String text) {
        return Shell.find(JButton.class, view).stream().filter(button -> text.equals(button.getText())).findFirst()
                .orElseThrow(() -> new AssertionError("no " + text + " button"));
    }

    /**
     * Finds the first showing PRIVILEGE window; once disposed it no longer counts, so empty means
     * the dialog has closed.
     */
    private static Optional<PRIVILEGE> privilege() {
        for (Window window : Window.getWindows()) {
            if (window instanceof PRIVILEGE && window.isShowing()) {
                return Optional.of((PRIVILEGE) window);
            }
        }
        return Optional.empty();
    }

    /** ENQFORM offers a field whose SEARCH_CONDITION is Y as a criterion, and lists the form's rows with the char column STATUS_FLG selected. */
    @Test
    void formEnquiryOffersItsCriterionAndListsACharColumn() throws Exception {
        Shell.login();
        Shell.clearRecorded();
        BigDecimal recKey = new BigDecimal("990000004");
        // FORM_META, FORM_FIELD_META and FORMMAS rows share one REC_KEY, so finally can delete
        // each of them by that key.
        LocalPersistence.executeUpdate("INSERT INTO FORM_META (REC_KEY, TIME_STAMP, FORM_ID) VALUES (?, '1', 'ENQFORMT')", recKey);
        // STATUS_FLG is defined with SEARCH_CONDITION Y and SELECTED Y, so it is both a criterion
        // and a listed column.
        LocalPersistence.executeUpdate("INSERT INTO FORM_FIELD_META (REC_KEY, TIME_STAMP, FORM_ID, COLUMN_NAME, COMPONENT_TYPE, SELECTED, PLACE_HOLDER, SEARCH_CONDITION) VALUES (?, '1', 'ENQFORMT', 'STATUS_FLG', 'I', 'Y', 'N', 'Y')", recKey);
        // The one FORMMAS row for the form carries STATUS_FLG A, the value expected in the result.
        LocalPersistence.executeUpdate("INSERT INTO FORMMAS (REC_KEY, TIME_STAMP, ORG_ID, FORM_ID, STATUS_FLG) VALUES (?, '1', ?, 'ENQFORMT', 'A')", recKey, EpbSharedObjects.getOrgId());
        Application application = Shell.open("ENQFORM");
        try {
            ENQFORM enqform = (ENQFORM) ((DefaultApplicationBuilder.WrapperApplication) application).getEpbApplication();
            // Setting the form id text on the event thread makes ENQFORM build its criteria from
            // the field definitions.
            SwingUtilities.invokeAndWait(() -> enqform.formIdTextField.setText("ENQFORMT"));
            // criteriaItems1 is a private list read by reflection; it must hold the single field
            // marked as a search condition.
            assertEquals(1, ((List<?>) field(ENQFORM.class, enqform, "criteriaItems1")).size(), "criteria");
            SwingUtilities.invokeAndWait(enqform.queryButton::doClick);
            // The query must list exactly the one seeded FORMMAS row.
            assertEquals(1, enqform.enqformTable.getRowCount(), () -> "rows: " + Shell.recorded());
            // Column 0 shows the char column STATUS_FLG with its value A.
            assertEquals("A", enqform.enqformTable.getValueAt(0, 0));
        } finally {
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            // The rows are deleted in the reverse order of their inserts, starting with the form
            // rows.
            LocalPersistence.executeUpdate("DELETE FROM FORMMAS WHERE REC_KEY = ?", recKey);
            LocalPersistence.executeUpdate("DELETE FROM FORM_FIELD_META WHERE REC_KEY = ?", recKey);
            LocalPersistence.executeUpdate("DELETE FROM FORM_META WHERE REC_KEY = ?", recKey);
        }
    }

    /** PSTORE's query with automatic logs on: a store row with transfer-in but no transfer-out quantity gets its transfer log and its order log. */
    @Test
    void pstoreQueryLogsAStoreRowWithoutTransferOutQuantity() throws Exception {
        Shell.login();
        BigDecimal recKey = new BigDecimal("990000005");
        // AUTOGENCONT at Y turns on PSTORE's automatic logs; DEFSTOREID gives STORE01 as the
        // default store.
        LocalPersistence.executeUpdate("UPDATE EP_APP_SETTING_ORG SET SET_STRING = 'Y' WHERE APP_CODE = 'PSTORE' AND SET_ID = 'AUTOGENCONT'");
        LocalPersistence.executeUpdate("UPDATE EP_APP_SETTING_ORG SET SET_STRING = 'STORE01' WHERE APP_CODE = 'PSTORE' AND SET_ID = 'DEFSTOREID'");
        // The store row for STORE02 has an order quantity of 6 and a transfer-in quantity of 2,
        // and no transfer-out quantity is set, which is the case under test.
        LocalPersistence.executeUpdate("INSERT INTO PROSTORE_STORE (REC_KEY, ORG_ID, PROCURE_ID, STK_ID, STORE_ID, SUGGEST_ORDER_QTY, SUGGEST_TRN_IN_QTY) VALUES (?, ?, 'PSTORET', 'POS-TEA', 'STORE02', 6, 2)", recKey, EpbSharedObjects.getOrgId());
        // A supplier price for POS-TEA is seeded under the same REC_KEY as the store row.
        LocalPersistence.executeUpdate("INSERT INTO STKMAS_SUPP (REC_KEY, ORG_ID, STK_ID, SUPP_ID, CURR_ID, NET_PRICE, SORT_NUM) VALUES (?, ?, 'POS-TEA', 'SUPP01', 'USD', 3, 1)", recKey, EpbSharedObjects.getOrgId());
        Application application = Shell.open("PSTORE");
        try {
            com.solrolin.app.pstore.ui.PSTORE pstore = (com.solrolin.app.pstore.ui.PSTORE) ((DefaultApplicationBuilder.WrapperApplication) application).getEpbApplication();
            SwingUtilities.invokeAndWait(() -> pstore.procureIdTextField.setText("PSTORET"));
            SwingUtilities.invokeAndWait(pstore.queryButton::doClick);
            // EpApp.class is only a carrier for the result list; just the number of rows returned
            // is checked: one transfer log row for STORE02.
            assertEquals(1, LocalPersistence.getResultList(EpApp.class, "SELECT 1 FROM PROSTORE_TRN_LOG WHERE PROCURE_ID = 'PSTORET' AND STORE_ID2 = 'STORE02'", new Object[0]).size(), () -> "transfer log: " + Shell.recorded());
            // One order log row must exist under the seeded store row's REC_KEY.
            assertEquals(1, LocalPersistence.getResultList(EpApp.class, "SELECT 1 FROM PROSTORE_LOG WHERE PROCURE_ID = 'PSTORET' AND REC_KEY = ?", new Object[]{recKey}).size(), () -> "order log: " + Shell.recorded());
        } finally {
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
            // Both PSTORE settings are set to NULL in finally, then the log rows and the seeded
            // rows are deleted.
            LocalPersistence.executeUpdate("UPDATE EP_APP_SETTING_ORG SET SET_STRING = NULL WHERE APP_CODE = 'PSTORE' AND SET_ID IN ('AUTOGENCONT', 'DEFSTOREID')");
            LocalPersistence.executeUpdate("DELETE FROM PROSTORE_TRN_LOG WHERE PROCURE_ID = 'PSTORET'");
            LocalPersistence.executeUpdate("DELETE FROM PROSTORE_LOG WHERE PROCURE_ID = 'PSTORET'");
            LocalPersistence.executeUpdate("DELETE FROM STKMAS_SUPP WHERE REC_KEY = ?", recKey);
            LocalPersistence.executeUpdate("DELETE FROM PROSTORE_STORE WHERE REC_KEY = ?", recKey);
        }
    }

    /** WFDNODEN opened on a new node and saved with no document date asks for the date instead of failing. */
    @Test
    void workflowNodeSavedWithoutADocumentDateAsksForIt() throws Exception {
        Shell.login();
        Shell.clearRecorded();
        String newFace = BusinessUtility.getSetting("SYS_NEW_FACE");
        LocalPersistence.executeUpdate("UPDATE EP_SYS_SETTING SET SET_STRING = 'N' WHERE SET_ID = 'SYS_NEW_FACE'");
        // A plain local set to null is used here, and finally opens no close step if Shell.open
        // threw.
        Application application = null;
        try {
            // WFDNODEN opens on a new node; nothing is entered before the Save below, so no
            // document date is set.
            application = Shell.open("WFDNODEN");
            SwingUtilities.invokeAndWait(button(application, "Save")::doClick);
            // The poll waits, with a bound of 10, for something to be recorded after Save.
            assertTrue(Shell.await(() -> !Shell.recorded().isEmpty(), 10), "nothing shown on save");
            // Exactly one entry is expected, so an error recorded alongside the prompt fails the
            // test.
            assertEquals(1, Shell.recorded().size(), () -> "saved: " + Shell.recorded());
            assertTrue(Shell.recorded().get(0).contains("Please enter the document date"), () -> "saved: " + Shell.recorded());
        } finally {
            if (application != null) {
                // application is assigned more than once, so it is not effectively final; a final
                // copy lets the lambda use it.
                Application opened = application;
                SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(opened, 0));
            }
            Shell.closeDialogs();
            LocalPersistence.executeUpdate("UPDATE EP_SYS_SETTING SET SET_STRING = ? WHERE SET_ID = 'SYS_NEW_FACE'", newFace);
        }
    }

    /** PROCUREHQ's search with the wildcard box ticked finds a seeded item from part of its name in lower case. */
    @Test
    void procurehqSearchFindsAnItemFromPartOfItsName() throws Exception {
        Shell.login();
        // No setting is changed and the recorded list is not cleared; this test checks only the
        // search result.
        Application application = Shell.open("PROCUREHQ");
        try {
            com.solrolin.app.procurehq.ui.PROCUREHQ procurehq = (com.solrolin.app.procurehq.ui.PROCUREHQ) ((DefaultApplicationBuilder.WrapperApplication) application).getEpbApplication();
            EpbTableModel items = (EpbTableModel) procurehq.stkmasTable.getModel();
            // Only part of the item's name, in lower case, is typed.
            SwingUtilities.invokeAndWait(() -> procurehq.searchTextField.setText("tea"));
            SwingUtilities.invokeAndWait(procurehq.queryButton::doClick);
            assertTrue(Shell.await(() -> !items.getDataModel().isWorking() && items.getRowCount() > 0, 30), () -> "no item found: " + Shell.recorded());
            // The first row found must be POS-TEA.
            assertEquals("POS-TEA", items.getColumnToValueMapping(0).get("STK_ID"));
        } finally {
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
        }
    }

    /**
     * An old face's general search (F7) titles its columns from the language file of the user's
     * charset, and lists the columns that POSVIP's old face titles from its own language file.
     */
    @Test
    void generalSearchTitlesItsColumnsInTheUsersLanguage() throws Exception {
        Shell.login();
        String newFace = BusinessUtility.getSetting("SYS_NEW_FACE");
        LocalPersistence.executeUpdate("UPDATE EP_SYS_SETTING SET SET_STRING = 'N' WHERE SET_ID = 'SYS_NEW_FACE'");
        AtomicReference<Application> application = new AtomicReference<>();
        // The launch path is kept so that finally can put it back.
        File launchPath = EpbSharedObjects.getApplicationLaunchPath();
        // A temporary directory with a lang folder stands in as the launch path's language files.
        Path lang = Files.createDirectories(Files.createTempDirectory("launch").resolve("lang"));
        // The file name is built from the session charset in lower case; its one entry gives the
        // title Field.
        Files.writeString(lang.resolve("epbtls_" + EpbSharedObjects.getCharset().toLowerCase() + ".properties"), "epbtls.GeneralSearchDialog.MSG_ID_1=Field\n");
        try {
            application.set(Shell.open("POSVIP"));
            POSVIP posvip = (POSVIP) ((DefaultApplicationBuilder.WrapperApplication) application.get()).getEpbApplication();
            // The launch path is switched only after POSVIP has opened, so POSVIP itself reads its
            // usual files and only the search dialog reads the temporary one.
            EpbSharedObjects.setApplicationLaunchPath(lang.getParent().toFile());
            AtomicReference<GeneralSearchDialog> dialog = new AtomicReference<>();
            // The dialog is built on the event thread from POSVIP's table model for the
            // POS_VIP_MAS table.
            SwingUtilities.invokeAndWait(() -> dialog.set(new GeneralSearchDialog((EpbTableModel) posvip.posvipTable.getModel(), "POS_VIP_MAS")));
            JTable table = dialog.get().table;
            // Column 1's header comes from the temporary language file.
            assertEquals("Field", table.getColumnModel().getColumn(1).getHeaderValue());
            // Column 0 is the row number column, titled #.
            assertEquals("#", table.getColumnModel().getColumn(0).getHeaderValue());
            // The renderer for row 0 of column 0 shows 1, so row numbers start at 1.
            assertEquals("1", ((JLabel) table.prepareRenderer(table.getCellRenderer(0, 0), 0, 0)).getText());
            EpbTableModel criteria = (EpbTableModel) dialog.get().table.getModel();
            // A criterion named Name, titled from POSVIP's own language file, must be among the
            // dialog's rows.
            assertTrue(IntStream.range(0, criteria.getRowCount()).anyMatch(i -> "Name".equals(criteria.getColumnToValueMapping(i).get("CRITERIA_NAME"))));
            SwingUtilities.invokeAndWait(dialog.get()::dispose);
        } finally {
            // The launch path is restored first in finally, before any close that could read
            // language files.
            EpbSharedObjects.setApplicationLaunchPath(launchPath);
            if (application.get() != null) {
                SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application.get(), 0));
            }
            LocalPersistence.executeUpdate("UPDATE EP_SYS_SETTING SET SET_STRING = ? WHERE SET_ID = 'SYS_NEW_FACE'", newFace);
        }
    }

    /** TRUCKNOTEN's old face fills in the name of a shop entered as the account (account type P). */
    @Test
    void truckNoteFillsInTheNameOfAShopAccount() throws Exception {
        Shell.login();
        String newFace = BusinessUtility.getSetting("SYS_NEW_FACE");
        LocalPersistence.executeUpdate("UPDATE EP_SYS_SETTING SET SET_STRING = 'N' WHERE SET_ID = 'SYS_NEW_FACE'");
        AtomicReference<Application> application = new AtomicReference<>();
        try {
            Shell.clearRecorded();
            application.set(Shell.open("TRUCKNOTEN"));
            TRUCKNOTEN trucknoten = (TRUCKNOTEN) ((DefaultApplicationBuilder.WrapperApplication) application.get()).getEpbApplication();
            SwingUtilities.invokeAndWait(() -> {
                // the seeded constants of TRUCKNOTEMAS ACC_TYPE list no shop type
                trucknoten.accTypeComboBox.addItem("P");
                // The added P is selected as the account type before the account id is entered.
                trucknoten.accTypeComboBox.setSelectedItem("P");
                trucknoten.accIdTextField.setText("SHOP01");
                // The action event runs the field's listeners, which look up the shop and fill in
                // the name.
                trucknoten.accIdTextField.postActionEvent();
            });
            // The shop's name must appear in the name field; on failure the message shows the
            // recorded entries.
            assertEquals("Head Office Shop", trucknoten.nameTextField.getText(), () -> "shop name: " + Shell.recorded());
        } finally {
            if (application.get() != null) {
                SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application.get(), 0));
            }
            Shell.closeDialogs();
            LocalPersistence.executeUpdate("UPDATE EP_SYS_SETTING SET SET_STRING = ? WHERE SET_ID = 'SYS_NEW_FACE'", newFace);
        }
    }
}
