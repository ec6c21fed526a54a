/*
 * Checks the SQL that StktakeplanDBT prepares for an enquiry in generic mode. A block over
 * Stktakeplan gets two LIKE criteria and a home context. Probe, a subclass, runs setup and exposes
 * the prepared statement text and its bound parameters. The organisation filter from the home
 * context comes first, and the word criteria are ORed inside one pair of parentheses after it.
 */
package com.solrolin.app.stktake3;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.pst.entity.Stktakeplan;

import org.junit.jupiter.api.Test;

/** STKTAKE is an enquiry: its generic search ORs the words, within the home organisation. */
class StktakeplanDBTTest {

    @Test
    void genericSearchOfTheEnquiryOrsTheWordsWithinTheOrganisation() {
        Block block = new Block(Stktakeplan.class, StktakeplanDBT.class);
        Enquiry enquiry = new Enquiry(block);
        // ORG1, the fourth ApplicationHome argument, is the value bound first, for ORG_ID=?.
        enquiry.addValueContext(new ApplicationHome("STKTAKE", "E", "LOC1", "ORG1", "ADMIN"));
        block.getCriteria().addCriteriaItem(like("takeId", "T1"));
        block.getCriteria().addCriteriaItem(like("name", "T1"));
        enquiry.setGenericMode(true);
        Probe probe = new Probe(block);
        // Everything from ORDER BY on is cut off, so the check does not depend on the sort order
        // that setup adds.
        assertEquals("SELECT * FROM STKTAKEPLAN WHERE (ORG_ID=?) AND (UPPER(TAKE_ID) LIKE ? OR UPPER(NAME) LIKE ?)", probe.sql().replaceAll(" ORDER BY .*", ""));
        // Each word T1 is bound wrapped in percent signs, so the LIKE matches it anywhere in the
        // upper-cased column.
        assertArrayEquals(new Object[]{"ORG1", "%T1%", "%T1%"}, probe.parameters());
    }

    private static CriteriaItem like(String fieldName, String word) {
        CriteriaItem criteriaItem = new CriteriaItem(fieldName, String.class);
        criteriaItem.setKeyWord(" LIKE ");
        criteriaItem.setValue(word);
        return criteriaItem;
    }

    private static final class Probe extends StktakeplanDBT {
        Probe(Block block) {
            super(block);
        }

        /**
         * setup runs before the fields are read, because the fields hold what setup left in them.
         */
        String sql() {
            setup();
            return preparedStatementSQL;
        }

        Object[] parameters() {
            return preparedStatementParameters;
        }
    }
}
