/*
 * Builds an organisation-scoped tax lookup of status 'A' rows whose tax type follows a context
 * flag: 'S' selects type 'I', any other value selects 'O'. accType, csFlg and orgId are read
 * first, then the clause is assembled and orgId is bound to its one placeholder.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

import java.util.Arrays;

public class TAXALLACTIVE extends LOVDatabaseBufferingThread {

    void initialize() {
        String[] reversedValueContextNames = super.getReversedValueContextNames();
        Object accTypeCandidate = super.findValueIn("accType", reversedValueContextNames, false);
        Object csFlgCandidate = super.findValueIn("csFlg", reversedValueContextNames, false);
        String orgId = (String)super.findValueIn("orgId", reversedValueContextNames, false);
        Arrays.fill(reversedValueContextNames, null);
        // accType wins over csFlg when both are present, so accType 'S' with csFlg 'P' gives 'S'.
        String csFlg = accTypeCandidate != null ? accTypeCandidate.toString() : 
            csFlgCandidate != null ? csFlgCandidate.toString() : null;
        super.findApplicationHome();
        String clause = "ORG_ID = ? ";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(clause);
        super.parameters.add(orgId);
        if ("S".equals(csFlg)) {
            stringBuilder.append(" AND TAX_TYPE = 'I' AND STATUS_FLG = 'A' ");
        } else {
            // A null flag, when neither key is found, also lands here and picks 'O'.
            stringBuilder.append(" AND TAX_TYPE = 'O' AND STATUS_FLG = 'A' ");
        }
        super.mandatoryClause = stringBuilder.toString();
        super.selectingFieldNames = new String[] { 
            "taxId", "name"
        };
    }
    
    public TAXALLACTIVE(Block block) {
        super(block);
    }
}
