/*
 * Lists location and supplier addresses for the current organisation, choosing the filter from the
 * SUPPLIER ADDRTOPO setting for the user's location and organisation.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.Arrays;

public class PURDLYADDRSUPPX extends LOVDatabaseBufferingThread {
    
    void initialize(){
        ApplicationHome applicationHome = super.findApplicationHome();
        String org_id = applicationHome.getOrgId();
        String loc_id = applicationHome.getLocId();
        String tpo = BusinessUtility.getAppSetting("SUPPLIER", loc_id, org_id, "ADDRTOPO");
        
        // With setting A every supplier address is offered; a null or any other value falls to the
        // else branch, which keeps only the supplier found in context.
        if ("A".equals(tpo)) {
            mandatoryClause = "ORG_ID = ? AND (TYPE = 'LOC' OR TYPE = 'SUPP')";
            parameters.add(org_id);
        } else {
            String[] aContextNames = getReversedValueContextNames();
            // suppId is looked up across the context names in reversed order.
            Object suppId = findValueIn("suppId", aContextNames,false);
            Arrays.fill(aContextNames,null);
            mandatoryClause = "ORG_ID = ? AND (TYPE = 'LOC' OR (TYPE = 'SUPP' AND MAS_ID = ?))";
            parameters.add(org_id);
            // Parameters follow placeholder order: org_id for ORG_ID, then suppId for MAS_ID.
            parameters.add(suppId);
        }
        
        String[] fixedSelectingFieldNames = {"recKey","masId","name","address1","address2","address3","address4","cityId","stateId","countryId","postalcode"};
        
        selectingFieldNames = fixedSelectingFieldNames;
    }
    
    public PURDLYADDRSUPPX(Block block) {
        super(block);
    }
    
}
