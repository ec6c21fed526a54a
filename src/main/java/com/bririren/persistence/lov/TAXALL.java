/*
 * Limits taxes to the organisation found under orgId and to one tax type chosen from the accType
 * or csFlg value. All three values are read from the reversed value contexts.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

import java.util.Arrays;

public class TAXALL extends LOVDatabaseBufferingThread {
    
    @Override
    void initialize()
    {
        String[] reversedValueContextNames = getReversedValueContextNames();
        Object accTypeCandidate =  findValueIn("accType", reversedValueContextNames, false);
        Object csFlgCandidate =  findValueIn("csFlg", reversedValueContextNames, false);
        String orgId = (String)  findValueIn("orgId", reversedValueContextNames, false);
        Arrays.fill(reversedValueContextNames, null);
        // accType takes precedence over csFlg, and if both are absent the result is null. Example:
        // with accType null and csFlg S, the result is S, giving TAX_TYPE = 'I'. Any other value,
        // including null, gives 'O'.
        String csFlg = (accTypeCandidate != null? accTypeCandidate.toString(): (csFlgCandidate != null? csFlgCandidate.toString(): null));
        
        findApplicationHome();
        StringBuilder stringBuilder = new StringBuilder("ORG_ID = ? ");
        parameters.add(orgId);
        if ("S".equals(csFlg))
        {
            stringBuilder.append(" AND TAX_TYPE = 'I'");
        }
        else
        {
            stringBuilder.append(" AND TAX_TYPE = 'O'");
        }
        mandatoryClause = stringBuilder.toString();

        selectingFieldNames = new String[]{
            "taxId"
            ,"name"
        };
    }

    public TAXALL(Block block)
    {
        super(block);
    }
}
