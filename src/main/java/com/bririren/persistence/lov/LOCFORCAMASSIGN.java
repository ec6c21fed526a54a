/*
 * Builds a list of locations restricted to the organisation of the record being edited. It finds
 * the current record key in the block's value contexts and loads the matching POS_MC_MAS row to
 * take its org id. When no row is found, it falls back to the org id in the application-home
 * context. A non-empty org id becomes a bound ORG_ID filter; otherwise the clause is left empty.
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

public class LOCFORCAMASSIGN extends LOVDatabaseBufferingThread {

    @Override
    @SuppressWarnings("unchecked")
    void initialize() {
        String[] reversedValueContextNames = super.getReversedValueContextNames();

        BigInteger mainRecKey = (BigInteger) super.findValueIn("mainRecKey",
                reversedValueContextNames, false);
        BigDecimal recKey = (BigDecimal) super.findValueIn("recKey",
                reversedValueContextNames, false);
        Arrays.fill(reversedValueContextNames, null);

        // mainRecKey takes priority; recKey is a BigDecimal, and toBigInteger drops any fraction,
        // so 12.7 becomes 12.
        BigInteger key = mainRecKey != null ? mainRecKey : recKey.toBigInteger();
        List beans = LocalPersistence.getResultList(PosMcMas.class,
                "SELECT * FROM POS_MC_MAS WHERE REC_KEY = ?",
                new Object[]{key});
        String orgId;
        if (beans != null && !beans.isEmpty()) {
            // When several rows share the key, only the first row's org id is used.
            orgId = ((PosMcMas) beans.get(0)).getOrgId();
        } else {
            orgId = (String) super.findValueIn("orgId",
                    ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        }
        beans.clear();

        // An empty org id is treated like null, so the list is not filtered by organisation.
        if (orgId != null && orgId.length() != 0) {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(orgId);
        } else {
            super.mandatoryClause = "";
        }
        super.selectingFieldNames = new String[]{"locId", "name"};
    }

    public LOCFORCAMASSIGN(Block block) {
        super(block);
    }
}
