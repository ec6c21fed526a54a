/*
 * Lists locId and name for locations of the org that owns a record in SALEPB_MAS or, failing that,
 * PURPB_MAS. The record key is taken from the surrounding value contexts. If no owning org is
 * found, no mandatory restriction is applied.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PurpbMas;
import com.bririren.pst.entity.SalepbMas;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

public class LOCFORPBASSIGN extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        // Searching the names in reversed order looks in the last value context first.
        String[] reversedValueContextNames = super.getReversedValueContextNames();
        BigInteger mainRecKey = 
                (BigInteger) super.findValueIn("mainRecKey", reversedValueContextNames, false);
        BigDecimal recKey = 
                (BigDecimal) super.findValueIn("recKey", reversedValueContextNames, false);
        Arrays.fill(reversedValueContextNames, null);
        
        // mainRecKey wins when present; otherwise recKey must be non-null and loses its fraction,
        // so 12.7 becomes 12.
        BigInteger key = mainRecKey == null ? recKey.toBigInteger() : mainRecKey;
        
        String orgId = null;
        List<Object> beans = LocalPersistence.getResultList(SalepbMas.class, 
                "SELECT * FROM SALEPB_MAS WHERE REC_KEY = ?", new Object[]{key});
        // Only the first matching row's org is used.
        if (beans != null && !beans.isEmpty())
            orgId = ((SalepbMas) beans.get(0)).getOrgId();
        else {
            beans = LocalPersistence.getResultList(PurpbMas.class, 
                "SELECT * FROM PURPB_MAS WHERE REC_KEY = ?", new Object[]{key});
            orgId = beans != null && !beans.isEmpty() ? ((PurpbMas) beans.get(0)).getOrgId() : null;
        }
        beans.clear();
        
        // A null or empty org ID leaves the list unrestricted and adds no parameter.
        if (orgId == null || orgId.length() == 0) {
            super.mandatoryClause = "";
        } else {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(orgId);
        }
        
        super.selectingFieldNames = new String[]{"locId", "name"};
    }
    
    public LOCFORPBASSIGN(Block block) {
        super(block);
    }
    
}
