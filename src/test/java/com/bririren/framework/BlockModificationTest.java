package com.bririren.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bririren.pst.entity.Crmlead;
import com.bririren.pst.entity.CrmleadContact;
import com.bririren.pst.entity.Soline;
import com.solrolin.app.crmleadn.CrmleadContactDBT;
import com.solrolin.app.son.SolineDBT;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.Properties;

import javax.swing.SwingUtilities;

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
        SwingUtilities.invokeAndWait(() -> {
            // as the document view shows it: the head in form style
            DocumentPM documentPM = new DocumentPM(new Document(head), new Properties());
            documentPM.getTopBlockFullPM().requestVisualStyle(DocumentViewBuilder.VISUAL_STYLE_FORM);
            head.buildBlock(List.of(saved));

            assertTrue(documentPM.getModifyDocumentAction().isEnabled(), "Modify Document on an active head");
            documentPM.getModifyDocumentAction().actionPerformed(null);
            assertTrue(head.isLockedRow(0), "Modify Document locks the shown head");
            head.revert();

            assertTrue(documentPM.getCreateDocumentAction().isEnabled(), "Create Document");
            documentPM.getCreateDocumentAction().actionPerformed(null);
            assertEquals(2, head.getBlockSize());
            int created = head.isInsertedRow(0) ? 0 : 1;
            assertTrue(head.isInsertedRow(created), "Create Document inserts a head");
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

            documentPM.getTopBlockFullPM().replaceRow(0, posted, true);

            assertFalse(documentPM.isEditing(), "the posted document is no longer open for editing");
            assertFalse(documentPM.getRevertDocumentChangesAction().isEnabled(), "nothing to revert");
            head.revert();
            assertEquals(Character.valueOf('E'), ((Crmlead) head.readObjectNow(0, null)).getStatusFlg());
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

        Crmlead duplicate = (Crmlead) block.insertAfter(0, true);
        Crmlead inserted = (Crmlead) block.insertAfter(1, false);

        assertEquals("Lead", duplicate.getName());
        assertTrue(duplicate.getRecKey().signum() < 0, "the duplicate's key " + duplicate.getRecKey());
        assertTrue(inserted.getRecKey().signum() < 0, "the new row's key " + inserted.getRecKey());
        assertNotEquals(duplicate.getRecKey(), inserted.getRecKey());
        assertEquals(new BigDecimal(502), saved.getRecKey());
    }

    @Test
    void aNewLineOfADocumentBelongsToItsHead() {
        Block head = new Block(Crmlead.class, CrmleadContactDBT.class);
        Block lines = new Block(CrmleadContact.class, CrmleadContactDBT.class);
        head.addSubBlock(lines);
        for (Block block : new Block[]{head, lines}) {
            block.enableModification(true);
            block.setDocumentMode(true);
        }
        Crmlead created = (Crmlead) head.insertAfter(-1, false);
        head.setCurrentIndex(0);

        CrmleadContact line = (CrmleadContact) lines.insertAfter(-1, false);

        BigInteger headKey = created.getRecKey().toBigIntegerExact();
        assertEquals(headKey, line.getMasRecKey());
        assertEquals(headKey, line.getMainRecKey());
        assertNotEquals(created.getRecKey(), line.getRecKey());
    }

    @Test
    void anAutomatorRunsWhenItsSourceFieldChangesValue() {
        Block block = new Block(Soline.class, SolineDBT.class);
        block.enableModification(true);
        block.addAutomator(new ItemAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(new NameAutomator());
        Soline line = (Soline) block.insertAfter(-1, false);
        line.setLineType('S');

        Soline typed = new Soline();
        typed.setStkId("POS-TEA");
        assertTrue(block.updateAt(0, "stkId", typed, false));

        // the item's line type is the line's: the line type automator (which clears the item) does
        // not run; the name the item automator changed runs the name automator
        assertEquals("POS-TEA", line.getStkId());
        assertEquals("Green Tea", line.getName());
        assertEquals("GREEN TEA", line.getModel());
    }

    /** As the item automators of the document lines: the item fills the line's type and name. */
    private static final class ItemAutomator extends FieldAutomator {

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

        NameAutomator() {
            super("name", "model");
        }

        @Override
        public void action(Object applicant, ValueContext[] valueContexts) {
            ((Soline) applicant).setModel(((Soline) applicant).getName().toUpperCase());
        }
    }

    private abstract static class FieldAutomator implements Automator {

        private final String sourceFieldName;
        private final String[] targetFieldNames;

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
