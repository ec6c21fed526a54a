/*
 * Lists address records of the current organisation only, showing key, master id, name, four
 * address lines, city, state, country and postal code.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class PURDLYADDR1X extends LOVDatabaseBufferingThread {
    
    void initialize(){
        ApplicationHome applicationHome = super.findApplicationHome();
        String org_id = applicationHome.getOrgId();
        mandatoryClause = "ORG_ID = ?";
        // org_id, read straight from the ApplicationHome, binds the single placeholder.
        parameters.add(org_id);
        String[] fixedSelectingFieldNames = {"recKey","masId","name","address1","address2","address3","address4","cityId","stateId","countryId","postalcode"};
        
        selectingFieldNames = fixedSelectingFieldNames;
    }
    
    public PURDLYADDR1X(Block block) {
        super(block);
    }
    
}
