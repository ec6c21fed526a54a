/*
 * Builds the filter for tax code pick lists of one organisation, for the TAXALL and TAXALLACTIVE
 * variants chosen by epbLovId. Both read accType, csFlg and orgId through the reversed value
 * context names and pick TAX_TYPE 'I' when the flag is "S" and 'O' otherwise. TAXALLACTIVE also
 * keeps only rows with STATUS_FLG 'A'. Any other epbLovId sets nothing.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.ValueContextUtility;

import java.util.Arrays;

public class CUSTOMIZE_TAX extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        String epbLovId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
        if ("TAXALL".equals(epbLovId)) {
            String[] reversedValueContextNames = super.getReversedValueContextNames();
            // accType and csFlg are both read because either may carry the flag.
            Object accTypeCandidate = super.findValueIn("accType", reversedValueContextNames, false);
            Object csFlgCandidate = super.findValueIn("csFlg", reversedValueContextNames, false);
            String orgId = (String) super.findValueIn("orgId", reversedValueContextNames, false);
            // The name array is filled with nulls after the three lookups and is not used again.
            Arrays.fill(reversedValueContextNames, null);

            // accType wins when present. Example: accType "S" and csFlg "C" give "S"; both null
            // give null, which takes the 'O' branch.
            String csFlg = accTypeCandidate != null ? accTypeCandidate.toString() : csFlgCandidate != null ? csFlgCandidate.toString() : null;

            String clause = "ORG_ID = ? ";
            StringBuilder sb = new StringBuilder();
            sb.append(clause);
            // The organisation id is the only parameter; the tax type letters are written into the
            // clause.
            super.parameters.add(orgId);

            // Only an exact "S" selects 'I'; any other value, including null, selects 'O'.
            if ("S".equals(csFlg)) {
                sb.append(" AND TAX_TYPE = 'I'");
            } else {
                sb.append(" AND TAX_TYPE = 'O'");
            }

            // PERFORM FILTERING
            super.mandatoryClause = sb.toString();
            super.selectingFieldNames = new String[]{"taxId", "name"};
        } else if ("TAXALLACTIVE".equals(epbLovId)) {
            String[] reversedValueContextNames = super.getReversedValueContextNames();
            Object accTypeCandidate = super.findValueIn("accType", reversedValueContextNames, false);
            Object csFlgCandidate = super.findValueIn("csFlg", reversedValueContextNames, false);
            String orgId = (String) super.findValueIn("orgId", reversedValueContextNames, false);
            Arrays.fill(reversedValueContextNames, null);

            String csFlg = accTypeCandidate != null ? accTypeCandidate.toString() : csFlgCandidate != null ? csFlgCandidate.toString() : null;

            String clause = "ORG_ID = ? ";
            StringBuilder sb = new StringBuilder();
            sb.append(clause);
            super.parameters.add(orgId);

            if ("S".equals(csFlg)) {
                // The status test is added to both tax types alike.
                sb.append(" AND TAX_TYPE = 'I' AND STATUS_FLG = 'A' ");
            } else {
                sb.append(" AND TAX_TYPE = 'O' AND STATUS_FLG = 'A' ");
            }

            // PERFORM FILTERING
            super.mandatoryClause = sb.toString();
            super.selectingFieldNames = new String[]{"taxId", "name"};
        }
    }

    public CUSTOMIZE_TAX(Block block) {
        super(block);
    }
}
