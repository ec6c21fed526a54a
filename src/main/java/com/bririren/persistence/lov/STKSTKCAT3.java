/*
 * Filters a third-level category lookup to rows with no org or the context org and TYPE 'A' or
 * 'S'. With the USERCAT3CONT setting at "Y" and a non-admin user, a category with no STKCAT3_USER
 * rows stays visible, while a category whose rows name only other users is hidden.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class STKSTKCAT3 extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String usercat3contsetting = BusinessUtility.getAppSetting("STKCAT3", 
                applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT3CONT");
        String userId = applicationHome.getUserId();
        // Any other setting, null included, and any admin user get the org and type filter alone.
        if("Y".equals(usercat3contsetting)&&!BusinessUtility.isAdmin(userId)){
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) "
                    + " AND TYPE IN ('A', 'S') "
                    + "AND "
                    + "(NOT EXISTS (SELECT 1 FROM "
                    + "STKCAT3_USER WHERE CAT3_ID = "
                    + "STKCAT3.CAT3_ID) OR "
                    + "EXISTS (SELECT 1 FROM STKCAT3_USER "
                    + "WHERE CAT3_ID = STKCAT3.CAT3_ID "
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
            "cat3Id", "name"};
    }

    public STKSTKCAT3(Block block) {
        super(block);
    }
}
