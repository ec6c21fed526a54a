/*
 * Exercises the framework's Block through its presentation models (DocumentPM, BlockFormPM,
 * BlockTablePM, ScanView) and through direct calls such as insertAfter, updateAt and buildBlock.
 * Most tests build a block on plain entity beans, run the Swing-bound parts on the event thread
 * with invokeAndWait, and assert on the beans the block holds, where a negative key marks an
 * unsaved row. The tests that open dialogs or reach the server call Shell.login or Shell.launch
 * first, start the action with invokeLater, and answer the dialogs from the test thread by polling
 * Shell.await over the open windows. Automators and calculators come either from AutomatorMarks
 * and CalculatorMarks or from the small FieldAutomator subclasses at the end.
 */
package com.bririren.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bririren.beans.DomasView;
import com.bririren.beans.Enqsinv;
import com.bririren.beans.TrnFromArdtl;
import com.bririren.pst.entity.Crmlead;
import com.bririren.pst.entity.Csrmas;
import com.bririren.pst.entity.CrmleadContact;
import com.bririren.pst.entity.Domas;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.Soline;
import com.bririren.pst.entity.PosMcItem;
import com.bririren.pst.entity.PosMcMas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.poscamn2.PosMcItemDBT;
import com.bririren.pst.entity.Stkmas;
import com.bririren.xposshell.Shell;
import com.solrolin.app.crmleadn.CrmleadContactDBT;
import com.solrolin.app.posvip.CsrmasDBT;
import com.solrolin.app.inv.DomasViewDBT;
import com.solrolin.app.son.SolineDBT;
import com.solrolin.app.stkmas.StkmasDBT;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.Test;

/**
 * How a block takes new rows and the values its automators fill: the document actions on a head
 * whose own buttons are hidden, a head row the server changed, the keys of new and duplicated
 * rows, and when an automator runs.
 */
class BlockModificationTest {

    @Test
    void createAndModifyDocumentWorkOnAHeadWithoutItsOwnButtons() throws Exception {
        Block head = new Block(Crmlead.class, CrmleadContactDBT.class);
        head.setRecordControlIgnored(true);
        Crmlead saved = new Crmlead();
        saved.setRecKey(new BigDecimal(501));
        saved.setStatusFlg('A');
        // Presentation models and their actions are Swing-bound, so the whole check runs on the
        // event thread; an assertion failing inside comes back from invokeAndWait as an
        // InvocationTargetException and still fails the test.
        SwingUtilities.invokeAndWait(() -> {
            // as the document view shows it: the head in form style
            DocumentPM documentPM = new DocumentPM(new Document(head), new Properties());
            documentPM.getTopBlockFullPM().requestVisualStyle(DocumentViewBuilder.VISUAL_STYLE_FORM);
            head.buildBlock(List.of(saved));

            assertTrue(documentPM.getModifyDocumentAction().isEnabled(), "Modify Document on an active head");
            // Actions are invoked directly with a null event; the test relies on them not reading
            // it.
            documentPM.getModifyDocumentAction().actionPerformed(null);
            assertTrue(head.isLockedRow(0), "Modify Document locks the shown head");
            // Revert drops the lock so Create Document starts from a head that is not being
            // edited.
            head.revert();

            assertTrue(documentPM.getCreateDocumentAction().isEnabled(), "Create Document");
            documentPM.getCreateDocumentAction().actionPerformed(null);
            assertEquals(2, head.getBlockSize());
            // The new head may go before or after the saved one, so its index is found rather than
            // assumed.
            int created = head.isInsertedRow(0) ? 0 : 1;
            assertTrue(head.isInsertedRow(created), "Create Document inserts a head");
            // Unsaved rows carry a negative key until the server gives a real one.
            assertTrue(((Crmlead) head.readObjectNow(created, null)).getRecKey().signum() < 0, "a new head has a temporary key");
        });
    }

    @Test
    void theRowTheServerChangedEndsTheEditingOfTheDocument() throws Exception {
        Block head = new Block(Crmlead.class, CrmleadContactDBT.class);
        head.setRecordControlIgnored(true);
        Crmlead saved = new Crmlead();
        saved.setRecKey(new BigDecimal(505));
        saved.setStatusFlg('A');
        Crmlead posted = new Crmlead();
        posted.setRecKey(new BigDecimal(505));
        posted.setStatusFlg('E');
        SwingUtilities.invokeAndWait(() -> {
            DocumentPM documentPM = new DocumentPM(new Document(head), new Properties());
            documentPM.getTopBlockFullPM().requestVisualStyle(DocumentViewBuilder.VISUAL_STYLE_FORM);
            head.buildBlock(List.of(saved));
            // a saved document is open for editing again, and a transition (post) the server made
            // puts the row as the server has it in its place
            documentPM.getModifyDocumentAction().actionPerformed(null);
            assertTrue(documentPM.isEditing());

            // The row as the server returned it after the post, with status E in place of A, takes
            // the place of row 0.
            documentPM.getTopBlockFullPM().replaceRow(0, posted, true);

            assertFalse(documentPM.isEditing(), "the posted document is no longer open for editing");
            // With editing over there is nothing left to revert.
            assertFalse(documentPM.getRevertDocumentChangesAction().isEnabled(), "nothing to revert");
            head.revert();
            // After revert the row is still the server's E, so the replacement became the row's
            // saved state rather than an edit.
            assertEquals(Character.valueOf('E'), ((Crmlead) head.readObjectNow(0, null)).getStatusFlg());
        });
    }

    @Test
    void aSavedDocumentOpenForEditingHasNoUncommittedChanges() throws Exception {
        Block head = new Block(Crmlead.class, CrmleadContactDBT.class);
        head.setRecordControlIgnored(true);
        Crmlead saved = new Crmlead();
        saved.setRecKey(new BigDecimal(506));
        saved.setStatusFlg('A');
        SwingUtilities.invokeAndWait(() -> {
            DocumentPM documentPM = new DocumentPM(new Document(head), new Properties());
            documentPM.getTopBlockFullPM().requestVisualStyle(DocumentViewBuilder.VISUAL_STYLE_FORM);
            head.buildBlock(List.of(saved));
            // as after a save, which locks the document again: transfer, input and generate need
            // an editing document with no uncommitted changes
            documentPM.getModifyDocumentAction().actionPerformed(null);

            assertTrue(documentPM.isEditing());
            // Opening for editing alone counts as no change; only an edit such as the one below
            // does.
            assertFalse(documentPM.hasUncommittedChanges(), "a locked document left unchanged");
            assertTrue(documentPM.getRevertDocumentChangesAction().isEnabled(), "Revert ends the editing");
            Crmlead changed = new Crmlead();
            changed.setName("Changed");
            // updateAt copies the named field from the given bean into row 0, here the name
            // Changed.
            head.updateAt(0, "name", changed, false);
            assertTrue(documentPM.hasUncommittedChanges(), "a changed field");
        });
    }

    @Test
    void aDocumentOpenedFromAListHoldsHeadsOfItsOwnClass() throws Exception {
        Block list = new Block(DomasView.class, DomasViewDBT.class);
        // Both blocks use the list's DBT; the head holds Domas while the list holds DomasView.
        Block head = new Block(Domas.class, DomasViewDBT.class);
        head.setRecordControlIgnored(true);
        DomasView listed = new DomasView();
        listed.setRecKey(new BigDecimal(507));
        listed.setDocId("DNN261200001");
        listed.setCopyCounts(BigDecimal.ONE);
        SwingUtilities.invokeAndWait(() -> {
            list.buildBlock(List.of(listed));
            // as DN opens a delivery note it lists in DNN: Modify Document reads the head's
            // columns back from DOMAS by the head's properties
            head.cloneBlock(list);
        });
        // Read after invokeAndWait returns, so the cloned rows are in place.
        Domas opened = (Domas) head.readObjectNow(0, null);
        assertEquals(new BigDecimal(507), opened.getRecKey());
        // The cloned head is a Domas carrying the listed key and document id.
        assertEquals("DNN261200001", opened.getDocId());
    }

    @Test
    void aPairWritesItsSecondaryFieldOnlyWhenTheUserChangedIt() throws Exception {
        Block head = new Block(Crmlead.class, CrmleadContactDBT.class);
        head.enableModification(true);
        // as a supplier's automator fills the supplier name shown beside the supplier code
        head.addAutomator(new FieldAutomator("empId", "name") {
            @Override
            public void action(Object applicant, ValueContext[] valueContexts) {
                ((Crmlead) applicant).setName("Name of " + ((Crmlead) applicant).getEmpId());
            }
        });
        // Registers empId and name as one pair so the form shows them in a single PairItem cell.
        head.registerFormPair("empId", "name");
        SwingUtilities.invokeAndWait(() -> {
            BlockFormPM blockFormPM = new BlockFormPM(head, new Properties());
            // Inserting after -1 puts the new row at index 0, which link then binds the form to.
            Crmlead created = (Crmlead) head.insertAfter(-1, false);
            blockFormPM.link(0, -1, false);
            TableModel formTableModel = blockFormPM.getFormTableModel();
            int pairRow = -1;
            int pairColumn = -1;
            // Scans only odd columns for the pair; if more than one cell held a PairItem, the last
            // one found is used.
            for (int row = 0; row < formTableModel.getRowCount(); row++) {
                for (int column = 1; column < formTableModel.getColumnCount(); column += 2) {
                    if (formTableModel.getValueAt(row, column) instanceof PairItem) {
                        pairRow = row;
                        pairColumn = column;
                    }
                }
            }

            // the pair editor gives back the typed code and the name it showed (blank)
            formTableModel.setValueAt(Arrays.asList("SUPP01", null), pairRow, pairColumn);
            assertEquals("Name of SUPP01", created.getName());
            // The shown name is the one the automator wrote, so the user did not change it and the
            // automator writes the name for the new code SUPP02.
            formTableModel.setValueAt(Arrays.asList("SUPP02", "Name of SUPP01"), pairRow, pairColumn);
            assertEquals("Name of SUPP02", created.getName());
            // a name the user typed is kept
            formTableModel.setValueAt(Arrays.asList("SUPP02", "Typed name"), pairRow, pairColumn);
            assertEquals("Typed name", created.getName());
        });
    }

    @Test
    void aDuplicateIsANewRecordWithAKeyOfItsOwn() {
        Block block = new Block(Crmlead.class, CrmleadContactDBT.class);
        block.enableModification(true);
        Crmlead saved = new Crmlead();
        saved.setRecKey(new BigDecimal(502));
        saved.setName("Lead");
        block.buildBlock(List.of(saved));

        // Duplicating row 0 puts a copy at index 1; the plain insert then goes after it at index
        // 2.
        Crmlead duplicate = (Crmlead) block.insertAfter(0, true);
        Crmlead inserted = (Crmlead) block.insertAfter(1, false);

        assertEquals("Lead", duplicate.getName());
        assertTrue(duplicate.getRecKey().signum() < 0, "the duplicate's key " + duplicate.getRecKey());
        assertTrue(inserted.getRecKey().signum() < 0, "the new row's key " + inserted.getRecKey());
        assertNotEquals(duplicate.getRecKey(), inserted.getRecKey());
        // The source row keeps its own key.
        assertEquals(new BigDecimal(502), saved.getRecKey());
    }

    @Test
    void aNewLineOfADocumentBelongsToItsHead() {
        Block head = new Block(Crmlead.class, CrmleadContactDBT.class);
        Block lines = new Block(CrmleadContact.class, CrmleadContactDBT.class);
        head.addSubBlock(lines);
        for (Block block : new Block[]{head, lines}) {
            block.enableModification(true);
            // Document mode on both blocks, in which a new line takes its keys from the current
            // head.
            block.setDocumentMode(true);
        }
        Crmlead created = (Crmlead) head.insertAfter(-1, false);
        // Makes the created head current before the line is inserted under it.
        head.setCurrentIndex(0);

        CrmleadContact line = (CrmleadContact) lines.insertAfter(-1, false);

        // toBigIntegerExact because the line's keys are BigInteger; a head key with a fraction
        // would throw here.
        BigInteger headKey = created.getRecKey().toBigIntegerExact();
        assertEquals(headKey, line.getMasRecKey());
        assertEquals(headKey, line.getMainRecKey());
        // The line still gets a temporary key of its own.
        assertNotEquals(created.getRecKey(), line.getRecKey());
    }

    /** POSCAMN: Tools > Import of two rows into the item table of a saved campaign stores them under it, numbered after its line. */
    @Test
    void importedLinesOfADocumentBelongToItsHead() throws Exception {
        // Logs in so the import can commit to the server and the result can be pulled back at the
        // end.
        Shell.login();
        Block head = new Block(PosMcMas.class, null);
        Block items = new Block(PosMcItem.class, PosMcItemDBT.class);
        head.addSubBlock(items);
        for (Block block : new Block[]{head, items}) {
            block.enableModification(true);
            block.setDocumentMode(true);
            // Each block gets the POSCAMN application home for location HQ01 and organisation HQ.
            block.addValueContext(new ApplicationHome("POSCAMN", Shell.CHARSET, "HQ01", "HQ", Shell.USER));
        }
        PosMcMas campaign = new PosMcMas();
        // A key drawn from the clock keeps this run's imported rows apart from earlier runs' rows,
        // since the final query filters by it.
        campaign.setRecKey(new BigDecimal(System.nanoTime() % 1000000000));
        PosMcItem line = new PosMcItem();
        line.setLineNo(BigDecimal.ONE);
        // One tab-separated row with a cell for each visible field of the item table, in that
        // order: HQ for orgId, MC01 for subMcId and blank elsewhere.
        String row = Arrays.stream(items.getVisibleFieldNames()).map(name -> Map.of("orgId", "HQ", "subMcId", "MC01").getOrDefault(name, "")).collect(Collectors.joining("\t"));
        // text copied from another program, as the importer reads it: a reader of plain text
        DataFlavor plainText = new DataFlavor("text/plain; class=java.io.Reader");
        // The clipboard offers only this plain-text Reader flavour; each read gets a fresh reader
        // over two copies of the row.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new Transferable() {
            @Override
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[]{plainText};
            }

            @Override
            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return plainText.equals(flavor);
            }

            @Override
            public Object getTransferData(DataFlavor flavor) {
                return new StringReader(row + "\n" + row);
            }
        }, null);
        Predicate<Window> importer = window -> window.isShowing() && !Shell.find(ImporterView.class, window).isEmpty();
        // The commit question is matched by its exact bundle text, so no other option pane is
        // answered by mistake.
        String confirm = BundleGetter.getBundle().getString("MESSAGE_CONFIRM_COMMIT_IMPORTS");
        Predicate<Window> asking = window -> window.isShowing() && Shell.find(JOptionPane.class, window).stream().anyMatch(pane -> confirm.equals(pane.getMessage()));
        Shell.leaveOpen(importer.or(asking));
        SwingUtilities.invokeAndWait(() -> {
            // The saved campaign is built and made current before its one line, so the import goes
            // under this head.
            head.buildBlock(List.of(campaign));
            head.setCurrentIndex(0);
            items.buildBlock(List.of(line));
        });
        // invokeLater because the import action opens the importer; the test thread then finds and
        // presses its buttons while the event thread runs them.
        SwingUtilities.invokeLater(() -> new BlockTablePM(items, new Properties()).getImportAction().actionPerformed(null));
        for (String action : new String[]{"ACTION_PASTE", "ACTION_COMMIT"}) {
            // the importer's own button (the table of the rows has a Commit too), once it is enabled again after the conversion
            String text = BundleGetter.getBundle().getString(action);
            AtomicReference<JButton> button = new AtomicReference<>();
            // Waits, with a limit of 30, until exactly one enabled button with the action's text
            // has an action belonging to ImporterPM, and keeps it; Paste fills the importer from
            // the clipboard, Commit stores the rows.
            assertTrue(Shell.await(() -> Arrays.stream(Window.getWindows()).filter(importer).flatMap(window -> Shell.find(JButton.class, window).stream())
                    .filter(candidate -> text.equals(candidate.getText()) && candidate.isEnabled() && candidate.getAction().getClass().getEnclosingClass() == ImporterPM.class)
                    .peek(button::set).count() == 1, 30), text);
            SwingUtilities.invokeLater(button.get()::doClick);
        }
        // Answers the commit question with Yes by setting the option pane's value.
        assertTrue(Shell.await(() -> Arrays.stream(Window.getWindows()).filter(asking).peek(window -> Shell.find(JOptionPane.class, window).get(0).setValue(JOptionPane.YES_OPTION)).count() == 1, 30), confirm);
        String succeeded = BundleGetter.getBundle().getString("MESSAGE_IMPORT_SUCCEEDED");
        // Success is judged by the message the shell recorded, with a limit of 60 for the server
        // round trip.
        assertTrue(Shell.await(() -> Shell.recorded().stream().anyMatch(message -> message.contains(succeeded)), 60), () -> Shell.recorded().toString());
        // Closes the importer so its window does not outlast the test.
        SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).filter(importer).forEach(Window::dispose));

        List<Object> imported = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POS_MC_ITEM WHERE MAS_REC_KEY = ? AND MAIN_REC_KEY = ? ORDER BY LINE_NO", new Object[]{campaign.getRecKey(), campaign.getRecKey()}, PosMcItem.class);
        assertEquals(List.of("2", "3"), imported.stream().map(item -> String.valueOf(((PosMcItem) item).getLineNo())).collect(Collectors.toList()));
    }

    @Test
    void aScannedRowIsTakenIntoTheScanBlock() throws Exception {
        Block scanBlock = new Block(Crmlead.class, CrmleadContactDBT.class);
        SwingUtilities.invokeAndWait(() -> {
            // The function turns each scanned text into a new unsaved lead named after it.
            ScanView scanView = ScanView.createScanView(new Properties(), null, scanBlock, null, text -> {
                Crmlead scanned = new Crmlead();
                scanned.setName(text);
                return scanned;
            });
            JTextField scanField = Shell.find(JTextField.class, scanView).get(0);
            scanField.setText("BIN-01");
            scanField.postActionEvent();
            // OK takes the scanned rows into the scan block.
            Shell.find(JButton.class, scanView).stream().filter(button -> "OK".equals(button.getText())).findFirst().get().doClick();

            List<Object> scanned = scanView.getPositiveObjects();
            assertEquals(1, scanned.size(), "the scanned rows");
            assertEquals("BIN-01", ((Crmlead) scanned.get(0)).getName());
            assertTrue(((Crmlead) scanned.get(0)).getRecKey().signum() < 0, "the unsaved row's temporary key");
        });
    }

    @Test
    void anAutomatorRunsWhenItsSourceFieldChangesValue() {
        Block block = new Block(Soline.class, SolineDBT.class);
        block.enableModification(true);
        // Three automators: the item one on stkId, the document line type one from AutomatorMarks,
        // and the name one on name.
        block.addAutomator(new ItemAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(new NameAutomator());
        Soline line = (Soline) block.insertAfter(-1, false);

        Soline typed = new Soline();
        typed.setStkId("POS-TEA");
        // updateAt returns true when the stkId from the typed bean was taken.
        assertTrue(block.updateAt(0, "stkId", typed, false));

        // the line type the item automator set does not undo the item (the line type automator
        // would clear it); the name the item automator changed runs the name automator
        assertEquals("POS-TEA", line.getStkId());
        // S and Green Tea come from ItemAutomator; GREEN TEA is NameAutomator's upper case of that
        // name.
        assertEquals(Character.valueOf('S'), line.getLineType());
        assertEquals("Green Tea", line.getName());
        assertEquals("GREEN TEA", line.getModel());
    }

    /** A drop-down sends its value again when it loses focus: the account typed after the type stays. */
    @Test
    void anUnchangedValueRunsNoAutomator() {
        Block head = new Block(Csrmas.class, CsrmasDBT.class);
        head.enableModification(true);
        head.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("accId", "accName", "accType"));
        Csrmas created = (Csrmas) head.insertAfter(-1, false);
        Csrmas typed = new Csrmas();
        typed.setAccType('X');
        typed.setAccId("CUST01");

        // accType X, then accId CUST01, then accType X again, as a drop-down resends it on losing
        // focus.
        head.updateAt(0, "accType", typed, false);
        head.updateAt(0, "accId", typed, false);
        head.updateAt(0, "accType", typed, false);

        // The second X is no change, so the type automator does not run again and the account
        // stays.
        assertEquals("CUST01", created.getAccId());
    }

    /** STKMAS checks a new item's code in use at level 1: the user goes past the warning or stops. */
    @Test
    void aWarningOfANewRowIsConfirmedBeforeTheSave() throws Exception {
        Shell.launch();
        Block block = new Block(Stkmas.class, StkmasDBT.class);
        block.enableModification(true);
        // The unique check on stkId at level 1 gives a warning the user may pass; the test relies
        // on POS-TEA already being in STKMAS so that the warning shows.
        block.addValidator(new UniqueDatabaseValidator(Stkmas.class, new String[]{"stkId"}, 1));
        AtomicReference<BlockTablePM> blockTablePM = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            blockTablePM.set(new BlockTablePM(block, new Properties()));
            ((Stkmas) block.insertAfter(-1, false)).setStkId("POS-TEA");
        });
        // The dialog's message ends with the field name, a newline and the bundle's confirm
        // question.
        String warning = "stkId\n" + BundleGetter.getBundle().getString("MESSAGE_CONFIRM_IGNORE_WARNINGS");
        Predicate<Window> asking = window -> window instanceof JDialog && window.isShowing() && Shell.find(JOptionPane.class, window).stream()
                .anyMatch(pane -> String.valueOf(pane.getMessage()).endsWith(warning));
        Shell.leaveOpen(asking);
        // No first, expecting the check to fail, then Yes, expecting it to pass; the same unsaved
        // row is checked both times.
        for (int answer : new int[]{JOptionPane.NO_OPTION, JOptionPane.YES_OPTION}) {
            CompletableFuture<Boolean> passed = new CompletableFuture<>();
            // The check waits on its dialog, so it runs later on the event thread and hands its
            // result back through the future.
            SwingUtilities.invokeLater(() -> passed.complete(blockTablePM.get().performValidationCheck()));
            assertTrue(Shell.await(() -> Arrays.stream(Window.getWindows()).anyMatch(asking), 30), "the warning is shown");
            SwingUtilities.invokeLater(() -> Arrays.stream(Window.getWindows()).filter(asking)
                    .forEach(window -> Shell.find(JOptionPane.class, window).get(0).setValue(answer)));
            // passed.get waits for the check to finish after the answer.
            assertEquals(answer == JOptionPane.YES_OPTION, passed.get());
        }
    }

    /** POSCAMN: Insert on an item whose Buy line is not saved is refused as selecting another item is. */
    @Test
    void insertIsRefusedWhileASubBlockHoldsChanges() throws Exception {
        Shell.launch();
        Shell.clearRecorded();
        Block head = new Block(Crmlead.class, CrmleadContactDBT.class);
        Block lines = new Block(CrmleadContact.class, CrmleadContactDBT.class);
        head.addSubBlock(lines);
        head.enableModification(true);
        lines.enableModification(true);
        AtomicReference<BlockTablePM> blockTablePM = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            blockTablePM.set(new BlockTablePM(head, new Properties()));
            head.insertAfter(-1, false);
            // A line inserted under the new head and not saved is the change the sub-block holds.
            lines.insertAfter(-1, false);
        });

        // invokeLater because the refusal is shown on the event thread while the test waits for
        // its message.
        SwingUtilities.invokeLater(() -> blockTablePM.get().getInsertAction().actionPerformed(null));

        String refusal = BundleGetter.getBundle().getString("MESSAGE_COMMIT_OR_REVERT_CHANGES_FIRST");
        assertTrue(Shell.await(() -> Shell.recorded().stream().anyMatch(message -> message.contains(refusal)), 30), "told to commit first");
        // Shell.onScreen evaluates the condition on the event thread: still one head, still
        // current.
        assertTrue(Shell.onScreen(() -> head.getBlockSize() == 1 && head.getCurrentIndex() == 0), "no row added, the item stays current");
    }

    /** POSCAMN: Remove on an item whose Buy line is not saved is refused as Insert is (the Buy line stayed, stored under the removed item). */
    @Test
    void removeIsRefusedWhileASubBlockHoldsChanges() throws Exception {
        Shell.launch();
        Shell.clearRecorded();
        Block head = new Block(Crmlead.class, CrmleadContactDBT.class);
        Block lines = new Block(CrmleadContact.class, CrmleadContactDBT.class);
        head.addSubBlock(lines);
        head.enableModification(true);
        lines.enableModification(true);
        AtomicReference<BlockTablePM> blockTablePM = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            blockTablePM.set(new BlockTablePM(head, new Properties()));
            head.insertAfter(-1, false);
            lines.insertAfter(-1, false);
        });

        SwingUtilities.invokeLater(() -> blockTablePM.get().getRemoveAction().actionPerformed(null));

        String refusal = BundleGetter.getBundle().getString("MESSAGE_COMMIT_OR_REVERT_CHANGES_FIRST");
        assertTrue(Shell.await(() -> Shell.recorded().stream().anyMatch(message -> message.contains(refusal)), 30), "told to commit first");
        // Both the head and its unsaved line remain.
        assertTrue(Shell.onScreen(() -> head.getBlockSize() == 1 && lines.getBlockSize() == 1), "the item and its line stay");
    }

    /** ARRECBHN's Transfer from AR: the amount to clear that the selection control sets on a ticked row counts in the totals under the table. */
    @Test
    void theAmountASelectionControlSetsOnATickedRowCountsInTheTotals() throws Exception {
        Block block = new Block(TrnFromArdtl.class, null);
        Calculator clearing = CalculatorMarks.Dr_Cr_ClrCurrOpenAmt();
        block.addCalculator(clearing);
        block.setSelectionControl(new SelectionControl() {
            // Every row may be ticked and unticked.
            public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
                return true;
            }

            public boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
                return true;
            }

            // Ticking sets the amount to clear to 10 and unticking sets it back to 0; these are
            // the values the calculator sums.
            public boolean postUpdateSelectedBean(Object bean, ValueContext[] valueContexts) {
                ((TrnFromArdtl) bean).setClrCurrOpenAmt(BigDecimal.TEN);
                return true;
            }

            public boolean postUpdateDeselectedBean(Object bean, ValueContext[] valueContexts) {
                ((TrnFromArdtl) bean).setClrCurrOpenAmt(BigDecimal.ZERO);
                return true;
            }

            public void cleanup() {
            }
        });
        TrnFromArdtl item = new TrnFromArdtl();
        item.setDr(new BigDecimal(25));
        item.setClrCurrOpenAmt(BigDecimal.ZERO);
        SwingUtilities.invokeAndWait(() -> {
            BlockTablePM blockTablePM = new BlockTablePM(block, new Properties());
            block.buildBlock(List.of(item));
            // Multi-selection is turned on before Check All ticks every row, so the selection
            // control sets 10 on the one row.
            blockTablePM.getToggleMultiSelectionAction().actionPerformed(null);
            blockTablePM.getCheckAllAction().actionPerformed(null);
        });

        // The total is the 10 the selection control set, not the debit of 25.
        assertEquals(10, ((Number) clearing.getCurrentValue()).intValue());
    }

    /** ENQSINV: a stock line of 3 units weighing 2 KG each counts 6 in the weight under the table. */
    @Test
    void theWeightOfALineInKilogramsCountsItsQuantity() {
        Calculator weight = CalculatorMarks.StkQty_UnitWeight_UnitWeightUom();
        Enqsinv line = new Enqsinv();
        line.setLineType('S');
        line.setStkQty(new BigDecimal(3));
        line.setUnitWeight(new BigDecimal(2));
        line.setUnitWeightUom("KG");
        // as a block adds the rows it loaded
        weight.calculateDelta(new Object[]{line}, new ValueContext[0]);

        // 3 units times 2 KG each gives 6.
        assertEquals(6, ((Number) weight.getCurrentValue()).intValue());
    }

    /** As the item automators of the document lines: the item fills the line's type and name. */
    private static final class ItemAutomator extends FieldAutomator {

        /**
         * Runs when stkId changes and names lineType and name as the fields it writes.
         */
        ItemAutomator() {
            super("stkId", "lineType", "name");
        }

        @Override
        public void action(Object applicant, ValueContext[] valueContexts) {
            ((Soline) applicant).setLineType('S');
            ((Soline) applicant).setName("Green Tea");
        }
    }

    private static final class NameAutomator extends FieldAutomator {

        /**
         * Runs when name changes and writes model.
         */
        NameAutomator() {
            super("name", "model");
        }

        /**
         * Upper-cases the current name into model.
         */
        @Override
        public void action(Object applicant, ValueContext[] valueContexts) {
            ((Soline) applicant).setModel(((Soline) applicant).getName().toUpperCase());
        }
    }

    /**
     * Holds one source field and the target fields for Automator; initialize and cleanup do
     * nothing, so subclasses supply only action.
     */
    private abstract static class FieldAutomator implements Automator {

        private final String sourceFieldName;
        private final String[] targetFieldNames;

        /**
         * The target names array is kept as passed and returned as is by getTargetFieldNames.
         */
        FieldAutomator(String sourceFieldName, String... targetFieldNames) {
            this.sourceFieldName = sourceFieldName;
            this.targetFieldNames = targetFieldNames;
        }

        @Override
        public String getSourceFieldName() {
            return sourceFieldName;
        }

        @Override
        public String[] getTargetFieldNames() {
            return targetFieldNames;
        }

        @Override
        public void initialize(ValueContext[] valueContexts) {
        }

        @Override
        public void cleanup() {
        }
    }
}
