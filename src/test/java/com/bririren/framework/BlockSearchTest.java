/*
 * Drives a Block's criteria presentation model and criteria view on the Swing event thread, typing
 * keywords and values into the rows of its criteria tables, then checks what the block ends up
 * searching with. Each test builds a Block, does its Swing work inside
 * SwingUtilities.invokeAndWait and collects results into a list, so most assertions run on the
 * test thread after the event thread is done. The tests also check that a detail block follows its
 * master's rows, that the titles map handed out can be cleared, and what the temp file of an empty
 * search holds. Tests that need the shell call Shell.launch or Shell.login first.
 */
package com.bririren.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.bririren.beans.SomasView;
import com.bririren.beans.Stktakelocks;
import com.bririren.beans.UserRight;
import com.bririren.pst.entity.EpAppPrivilege;
import com.bririren.xposshell.Shell;
import com.solrolin.app.so.SomasViewDBT;
import com.solrolin.app.stktakediff.StktakelocksDBT;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

/**
 * A block's search: the criteria it is handed after the installed reformers had their say, and
 * its detail blocks, which follow the rows it finds.
 */
class BlockSearchTest {

    @Test
    void aDocumentNumberIsSearchedAloneAndTheItemsTheReformerClearedAreDropped() throws Exception {
        // the reformer reads the setting DOCLOC from the database the program connects to
        Shell.launch();
        Block block = new Block(SomasView.class, SomasViewDBT.class);
        // The lambda cannot assign a local variable, so the field names are collected into this
        // list and asserted after invokeAndWait returns.
        List<String> fieldNames = new ArrayList<String>();
        SwingUtilities.invokeAndWait(() -> {
            CriteriaPM criteriaPM = new CriteriaPM(block.getCriteria(), new Properties());
            criteriaPM.requestGenericSearch(false);
            // The reformer is installed before the values are entered and before the criteria
            // items are built, which is where the test expects it to act.
            criteriaPM.installCriteriaReformer(CriteriaReformerMarks.DocIdCriteriaReformer());
            enter(criteriaPM, "docId", "SO0001");
            enter(criteriaPM, "custId", "C001");
            // The status is entered with the IS NULL keyword and no value; it is one of the items
            // the reformer is expected to clear.
            enter(criteriaPM, "statusFlg", CriteriaItem.KW_IS_NULL, null);

            // This builds the items into the block's Criteria, so the loop reads
            // block.getCriteria() and not the model.
            criteriaPM.stopEditingAndBuildCriteriaItems();

            for (CriteriaItem criteriaItem : block.getCriteria().getCriteriaItems()) {
                fieldNames.add(criteriaItem.getFieldName());
                // Every item that survives must carry the document number, so a custId item
                // holding C001 would fail here before the final check.
                assertEquals("SO0001", criteriaItem.getValue());
            }
        });
        // Only docId is left: custId=C001 and statusFlg IS NULL are both dropped.
        assertEquals(List.of("docId"), fieldNames);
    }

    /** PDLY and the other views with a search button of their own read the criteria as typed. */
    @Test
    void aValueStillInTheEditorIsAmongTheCurrentCriteria() throws Exception {
        Shell.launch();
        Block block = new Block(SomasView.class, SomasViewDBT.class);
        List<String> entered = new ArrayList<String>();
        SwingUtilities.invokeAndWait(() -> {
            CriteriaPM criteriaPM = new CriteriaPM(block.getCriteria(), new Properties());
            criteriaPM.requestGenericSearch(false);
            // Building the view creates the JTables whose cell editors the loop below drives.
            CriteriaView criteriaView = new CriteriaView(criteriaPM);
            for (JTable table : Shell.find(JTable.class, criteriaView)) {
                // The isEmpty check ends both loops after the first match, so custId is edited
                // once even though it is looked for in every table.
                for (int row = 0; row < table.getRowCount() && entered.isEmpty(); row++) {
                    // Column -1 yields the row's CriteriaItem, as in enter, and column 2 is the
                    // value column; editCellAt is false when no editor opens.
                    if ("custId".equals(((CriteriaItem) table.getModel().getValueAt(row, -1)).getFieldName()) && table.editCellAt(row, 2)) {
                        // The text goes into the open editor and editing is never stopped, so C001
                        // exists only in the editor.
                        Shell.find(JTextComponent.class, table.getEditorComponent()).get(0).setText("C001");
                        entered.add("custId");
                    }
                }
            }
            // This confirms the row was found and edited; without it, the later assertion could
            // fail for the wrong reason.
            assertEquals(List.of("custId"), entered);
            entered.clear();
            // getCurrentCriteriaItems must pick up the uncommitted editor text; the list is
            // cleared first and reused for the result.
            for (CriteriaItem criteriaItem : criteriaPM.getCurrentCriteriaItems()) {
                entered.add(criteriaItem.getFieldName() + "=" + criteriaItem.getValue());
            }
        });
        assertEquals(List.of("custId=C001"), entered);
    }

    @Test
    void aDetailBlockEmptiesWhenASearchOfItsMasterFindsNoRows() throws Exception {
        // No DBT is given, so both blocks are filled directly through buildBlock.
        Block privileges = new Block(EpAppPrivilege.class, null);
        Block userRights = new Block(UserRight.class, null);
        privileges.addSubBlock(userRights);
        EpAppPrivilege privilege = new EpAppPrivilege();
        privilege.setRecKey(new BigDecimal(504));
        SwingUtilities.invokeAndWait(() -> {
            BlockTablePM blockTablePM = new BlockTablePM(privileges, new Properties());
            // Index 0 is userRights, the only sub-block added.
            blockTablePM.activateSub(0);
            privileges.buildBlock(List.of(privilege));
            // Selecting the first row gives the detail block a master row to follow.
            blockTablePM.getListSelectionModel().setSelectionInterval(0, 0);
            // the rights its search found for the chosen privilege
            userRights.buildBlock(List.of(new UserRight()));

            // Rebuilding the master with an empty list must empty the detail too, even though the
            // selection is never changed directly.
            privileges.buildBlock(List.of());
        });
        assertEquals(0, userRights.getBlockSize());
    }

    /** Prepare Report clears the titles it was handed once its dialog is closed. */
    @Test
    void theCriteriaTitlesHandedOutMayBeCleared() throws Exception {
        Block block = new Block(SomasView.class, SomasViewDBT.class);
        SwingUtilities.invokeAndWait(() -> {
            CriteriaPM criteriaPM = new CriteriaPM(block.getCriteria(), new Properties());
            Map<String, String> titles = criteriaPM.getTitles();
            assertFalse(titles.isEmpty());
            // Clearing the map that was handed out must leave the model's own titles intact, so
            // the next getTitles call is still not empty.
            titles.clear();
            assertFalse(criteriaPM.getTitles().isEmpty());
        });
    }

    /** STKTAKEDIFF's Generate reads the rows of the last search from the file, to a null row. */
    @Test
    void aSearchFindingNoRowsLeavesAReadableFile() throws Exception {
        Shell.login();
        Block block = new Block(Stktakelocks.class, StktakelocksDBT.class);
        CriteriaItem noStore = new CriteriaItem("storeId", String.class);
        // The value is meant to match no row, so the search finds nothing.
        noStore.setValue("NO-STORE");
        block.getCriteria().addCriteriaItem(noStore);
        // The search runs at once here, so its size and temp file can be checked on the next
        // lines.
        block.loadDataNow();
        assertEquals(0, block.getBlockSize());
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(block.getLastTempFile()))) {
            // The file is a stream of objects ending in null; with no rows, the first object read
            // is that null.
            assertNull(in.readObject());
        }
    }

    /** A status picked from the list is searched even when another status has no text. */
    @Test
    void aStatusPickedFromTheListIsSearchedWhenAnotherStatusHasNoText() throws Exception {
        Shell.launch();
        Block block = new Block(SomasView.class, SomasViewDBT.class);
        // The mapping of this transform support gives the statusFlg criteria combo its choices: D
        // has no text and A shows as Active.
        block.addTransformSupport(new TransformSupport() {
            public String getBoundFieldName() { return "statusFlg"; }
            public String getTransformedFieldName() { return "statusFlg"; }
            public void initialize(ValueContext[] valueContexts) { }
            // Both transforms return null because the test relies only on peekMapping.
            public Object transform(Object boundValue, Object bean, ValueContext[] valueContexts) { return null; }
            public Object reverseTransform(Object transformedValue, Object bean, ValueContext[] valueContexts) { return null; }
            public Map<String, String> peekMapping(ValueContext[] valueContexts) {
                Map<String, String> mapping = new LinkedHashMap<String, String>();
                // The status with no text comes first in the LinkedHashMap, so the test checks
                // that it does not stop Active from being picked.
                mapping.put("D", null);
                mapping.put("A", "Active");
                return mapping;
            }
            public void cleanup() { }
        });
        List<Object> searched = new ArrayList<Object>();
        SwingUtilities.invokeAndWait(() -> {
            CriteriaPM criteriaPM = new CriteriaPM(block.getCriteria(), new Properties());
            criteriaPM.requestGenericSearch(false);
            CriteriaView criteriaView = new CriteriaView(criteriaPM);
            for (JTable table : Shell.find(JTable.class, criteriaView)) {
                for (int row = 0; row < table.getRowCount() && searched.isEmpty(); row++) {
                    CriteriaItem criteriaItem = (CriteriaItem) table.getModel().getValueAt(row, -1);
                    if ("statusFlg".equals(criteriaItem.getFieldName()) && table.editCellAt(row, 2)) {
                        ((JComboBox<?>) table.getEditorComponent()).setSelectedItem("Active");
                        // The item's value is read straight after the selection, with editing
                        // never stopped.
                        searched.add(criteriaItem.getValue());
                    }
                }
            }
        });
        // List.of('A') holds the Character A, the key of Active, so the value must be that
        // Character; a String "A" would not be equal.
        assertEquals(List.of('A'), searched);
    }

    /**
     * With no keyword, column 1 of the row is left as it is.
     */
    private static void enter(CriteriaPM criteriaPM, String fieldName, Object value) {
        enter(criteriaPM, fieldName, null, value);
    }

    /** Types the keyword and value into the row of the field, in whichever of the two tables shows it. */
    private static void enter(CriteriaPM criteriaPM, String fieldName, String keyWord, Object value) {
        // Model 1 is searched before model 2, and the first row whose item has the field name
        // takes the keyword in column 1 and the value in column 2.
        for (TableModel tableModel : new TableModel[]{criteriaPM.getCriteriaItemsTableModel1(), criteriaPM.getCriteriaItemsTableModel2()}) {
            for (int row = 0; row < tableModel.getRowCount(); row++) {
                if (fieldName.equals(((CriteriaItem) tableModel.getValueAt(row, -1)).getFieldName())) {
                    if (keyWord != null) {
                        tableModel.setValueAt(keyWord, row, 1);
                    }
                    tableModel.setValueAt(value, row, 2);
                    return;
                }
            }
        }
        // A field that is in neither table fails the test.
        throw new AssertionError("no criteria item " + fieldName);
    }
}
