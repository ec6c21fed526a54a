/*
 * Sets up a shop lookup that returns shop, shop type and three category ids and names, limited to
 * one organisation when one can be found. The organisation comes from the POS_MC_MAS row keyed by
 * mainRecKey, or by recKey when mainRecKey is null. If no row is found, it falls back to the
 * application home's orgId.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosMcMas;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

public class POSSHOPVIEWCAMASSIGN extends LOVDatabaseBufferingThread {

    void initialize() {
        final String[] reversedValueContextNames = super.getReversedValueContextNames();
        final BigInteger mainRecKey = (BigInteger) super.findValueIn("mainRecKey", reversedValueContextNames, false);
        final BigDecimal recKey = (BigDecimal) super.findValueIn("recKey", reversedValueContextNames, false);
        // The array's entries are nulled once both keys are read, so any later use of it sees only
        // nulls.
        Arrays.fill(reversedValueContextNames, null);

        final String orgId;
        // If both mainRecKey and recKey are null, recKey.toBigInteger() throws a
        // NullPointerException.
        final BigInteger key = mainRecKey == null ? recKey.toBigInteger() : mainRecKey;
        List<Object> beans = LocalPersistence.getResultList(PosMcMas.class, "SELECT * FROM POS_MC_MAS WHERE REC_KEY = ?", 
            new Object[]{key});
        if (beans != null && !beans.isEmpty()) {
            orgId = ((PosMcMas) beans.get(0)).getOrgId();
        } else {
            orgId = (String) super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        }
        beans.clear();
        // A null or empty orgId leaves the clause empty, so shops of every organisation are listed
        // and no parameter is bound.
        if (orgId == null || orgId.isEmpty()) {
            this.mandatoryClause = "";
        } else {
            this.mandatoryClause = "ORG_ID = ?";
            this.parameters.add(orgId);
        }
        this.selectingFieldNames = new String[]{"shopId", "shopName", "shoptypeId", "shoptypeName", 
            "cat1Id", "cat1Name", "cat2Id", "cat2Name", "cat3Id", "cat3Name"};
    }

    public POSSHOPVIEWCAMASSIGN(Block block) {
        super(block);
    }
}
