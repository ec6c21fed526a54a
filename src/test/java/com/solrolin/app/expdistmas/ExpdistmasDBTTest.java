/*
 * Builds the SELECT of EXPDISTMAS through a Probe subclass and compares the exact SQL text in
 * generic and plain modes. The Master wrapping the block decides whether the criteria are joined
 * with OR or AND.
 */
package com.solrolin.app.expdistmas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.pst.entity.Expdistmas;

import org.junit.jupiter.api.Test;

/** EXPDISTMAS is a master: its generic search joins the words with OR, a plain search with AND. */
class ExpdistmasDBTTest {

    @Test
    void genericSearchOfTheMasterJoinsTheColumnsWithOr() {
        Block block = new Block(Expdistmas.class, ExpdistmasDBT.class);
        // The block's search mode is switched through this Master.
        Master master = new Master(block);
        block.getCriteria().addCriteriaItem(like("refId", "rent"));
        block.getCriteria().addCriteriaItem(like("description", "rent"));
        master.setGenericMode(true);
        // Both words sit in one parenthesised group; only the joining word changes with the mode.
        assertEquals("SELECT * FROM EXPDISTMAS WHERE (UPPER(REF_ID) LIKE ? OR UPPER(DESCRIPTION) LIKE ?) ORDER BY REC_KEY ASC", new Probe(block).sql());
        master.setGenericMode(false);
        assertEquals("SELECT * FROM EXPDISTMAS WHERE (UPPER(REF_ID) LIKE ? AND UPPER(DESCRIPTION) LIKE ?) ORDER BY REC_KEY ASC", new Probe(block).sql());
    }

    /**
     * The keyword's spaces become part of the SQL, giving " LIKE ?" inside the UPPER(...)
     * comparisons.
     */
    private static CriteriaItem like(String fieldName, String word) {
        CriteriaItem criteriaItem = new CriteriaItem(fieldName, String.class);
        criteriaItem.setKeyWord(" LIKE ");
        criteriaItem.setValue(word);
        return criteriaItem;
    }

    /**
     * Reaches the protected setup() and preparedStatementSQL of the tested class.
     */
    private static final class Probe extends ExpdistmasDBT {
        Probe(Block block) {
            super(block);
        }

        String sql() {
            // Rebuilds the statement on every call, so a mode change between two calls shows up in
            // the second.
            setup();
            return preparedStatementSQL;
        }
    }
}
