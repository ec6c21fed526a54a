/*
 * Configures the list-of-values query over VIP master rows when the superclass calls initialize,
 * by filling the inherited mandatory clause, its positional parameters and the selected field
 * names. Rows are filtered by the session organisation, and also by location unless the "LOCCONT"
 * setting for "POSVIP" is "Y". The epbLovId read from the LOV context decides which columns are
 * returned.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;

public class CUSTOMIZE_LIMITPOSVIPMAS extends LOVDatabaseBufferingThread{
    @Override
    public boolean isDistinctQuery() {
        return true;
    }
    
    @Override
    void initialize(){
        ApplicationHome applicationHome = super.findApplicationHome();        
        final String epbLovId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), 
            "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
        
        String orgId = applicationHome.getOrgId();
        String locId = applicationHome.getLocId();

        String loccontSetting = BusinessUtility.getAppSetting("POSVIP", locId, orgId, "LOCCONT");        
        // Comparing as "Y".equals means a null or missing setting falls into the else branch,
        // which adds the location filter.
        if("Y".equals(loccontSetting)) {
            super.mandatoryClause = "(ORG_ID = ? OR ORG_ID IS NULL OR ORG_ID = '' OR REF_ORG_ID = ? "+
                    "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
            // The three org parameters are added in the order of the three ? marks; parameters
            // must stay aligned with the clause text.
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
        } else {
            super.mandatoryClause = "(ORG_ID = ? OR ORG_ID IS NULL OR ORG_ID = '' OR REF_ORG_ID = ? "+
                    "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND (LOC_ID IS NULL OR LOC_ID = '' OR LOC_ID = ? )";
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            // Supplies the fourth ? (LOC_ID), so rows with a null, empty or matching location
            // pass.
            super.parameters.add(applicationHome.getLocId());
        }
        
        // Any other epbLovId leaves selectingFieldNames as the superclass set it.
        if("POSVIPNAME".equals(epbLovId)){
            final String[] basic = {"name", "vipId", "cardNo", "refVipId", "christianName"};
            super.selectingFieldNames = basic;
        } else if("LIMITPOSVIPMAS".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"vipId", "name", "cardNo", "refVipId", "christianName", "vipPhone1", "vipPhone2"};
        }
    }
    
    public CUSTOMIZE_LIMITPOSVIPMAS(Block block){
        super(block);
    }
}
