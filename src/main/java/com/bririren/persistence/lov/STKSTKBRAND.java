/*
 * Filters a brand lookup to rows with no org or the context org and TYPE 'A' or 'S'. With the
 * USERBRANDCONT setting at "Y" and a non-admin user, a brand with no STKBRAND_USER rows stays
 * visible, while a brand whose rows name only other users is hidden.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class STKSTKBRAND extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String userbrandcontsetting = BusinessUtility.getAppSetting("STKBRAND", 
                applicationHome.getLocId(), applicationHome.getOrgId(), "USERBRANDCONT");
        String userId = applicationHome.getUserId();
        // Any other setting, null included, and any admin user get the org and type filter alone.
        if("Y".equals(userbrandcontsetting)&&!BusinessUtility.isAdmin(userId)){
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) "
                    + "AND TYPE IN ('A', 'S') "
                    + "AND "
                    + "(NOT EXISTS (SELECT 1 FROM "
                    + "STKBRAND_USER WHERE BRAND_ID = "
                    + "STKBRAND.BRAND_ID) OR "
                    + "EXISTS (SELECT 1 FROM STKBRAND_USER "
                    + "WHERE BRAND_ID = STKBRAND.BRAND_ID "
                    + "AND USER_ID = ?))";
            // Bound in placeholder order: the org id from the application-home context, then the
            // user id.
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME,false));
            super.parameters.add(userId);
        }else{
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) "
                    + "AND TYPE IN ('A', 'S')";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME,false));
        }
        super.selectingFieldNames = new String[]{
            "brandId", "name"};
    }

    public STKSTKBRAND(Block block) {
        super(block);
    }
}
