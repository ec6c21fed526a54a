/*
 * Builds the SELECT of INVMAS_VIEW through a Probe subclass and checks that the home's
 * organisation is always ANDed ahead of the user's criteria. Bind parameters follow the same
 * order.
 */
package com.solrolin.app.inv;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bririren.beans.InvmasView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;

import org.junit.jupiter.api.Test;

/** The invoices INV lists: the user's criteria, always within the home organisation. */
class InvmasViewDBTTest {

    @Test
    void userCriteriaAreJoinedWithTheHomeOrganisation() {
        Block block = new Block(InvmasView.class, InvmasViewDBT.class);
        Enquiry enquiry = new Enquiry(block);
        // Supplies ORG1 as the home organisation, the first bind value below.
        enquiry.addValueContext(new ApplicationHome("INV", "E", "LOC1", "ORG1", "ADMIN"));
        enquiry.setGenericMode(false);
        CriteriaItem custId = new CriteriaItem("custId", String.class);
        // Written without spaces, so the clause comes out as CUST_ID=? rather than CUST_ID = ?.
        custId.setKeyWord("=");
        custId.setValue("C1");
        block.getCriteria().addCriteriaItem(custId);
        Probe probe = new Probe(block);
        // The organisation group comes first, so its parameter also comes first.
        assertEquals("SELECT * FROM INVMAS_VIEW WHERE (ORG_ID = ?) AND (CUST_ID=?) ORDER BY REC_KEY ASC", probe.sql());
        assertArrayEquals(new Object[]{"ORG1", "C1"}, probe.parameters());
    }

    /**
     * Exposes the protected SQL and parameter fields that setup() fills.
     */
    private static final class Probe extends InvmasViewDBT {
        Probe(Block block) {
            super(block);
        }

        String sql() {
            setup();
            return preparedStatementSQL;
        }

        Object[] parameters() {
            return preparedStatementParameters;
        }
    }
}
