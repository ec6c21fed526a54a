/*
 * Builds the filter for the category and brand lookups named NONSTKSTKCAT1 to NONSTKSTKCAT8 and
 * NONSTKSTKBRAND. The epbLovId from the LOV context is mapped to an app code, a setting id and an
 * id field, and the setting is read for the current location and organisation. When the setting is
 * "Y" and the user is not an admin, a per-user access condition is added to the base organisation
 * and TYPE filter. Any other epbLovId leaves the clause, the parameters and the fields untouched.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;

public class CUSTOMIZE_NONSTKSTKCAT extends LOVDatabaseBufferingThread{
    /**
     * This is the fallback of each ternary chain below; inside the guarded block it is never
     * reached, because each of the nine accepted ids has its own branch.
     */
    private static final String EMPTY = "";
    
    @Override
    void initialize(){
        ApplicationHome applicationHome = super.findApplicationHome();
        final String epbLovId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
        
        // Only these nine ids get a query set up here; the three chains below must list the same
        // nine ids in step.
        if(
                "NONSTKSTKCAT1".equals(epbLovId) || "NONSTKSTKCAT2".equals(epbLovId) || "NONSTKSTKCAT3".equals(epbLovId) ||
                "NONSTKSTKCAT4".equals(epbLovId) || "NONSTKSTKCAT5".equals(epbLovId) || "NONSTKSTKCAT6".equals(epbLovId) || 
                "NONSTKSTKCAT7".equals(epbLovId) || "NONSTKSTKCAT8".equals(epbLovId) || "NONSTKSTKBRAND".equals(epbLovId)
                ){
            
            // Example: "NONSTKSTKCAT3" yields appCode "STKCAT3", setId "USERCAT3CONT" and
            // selectingFieldName "cat3Id"; "NONSTKSTKBRAND" yields "STKBRAND", "USERBRANDCONT" and
            // "brandId".
            String appCode = "NONSTKSTKCAT1".equals(epbLovId) ? "STKCAT1" : 
                    "NONSTKSTKCAT2".equals(epbLovId) ? "STKCAT2" :
                    "NONSTKSTKCAT3".equals(epbLovId) ? "STKCAT3" : 
                    "NONSTKSTKCAT4".equals(epbLovId) ? "STKCAT4" : 
                    "NONSTKSTKCAT5".equals(epbLovId) ? "STKCAT5" : 
                    "NONSTKSTKCAT6".equals(epbLovId) ? "STKCAT6" : 
                    "NONSTKSTKCAT7".equals(epbLovId) ? "STKCAT7" : 
                    "NONSTKSTKCAT8".equals(epbLovId) ? "STKCAT8" : 
                    "NONSTKSTKBRAND".equals(epbLovId) ? "STKBRAND" : EMPTY;
            String setId = "NONSTKSTKCAT1".equals(epbLovId) ? "USERCAT1CONT" : 
                    "NONSTKSTKCAT2".equals(epbLovId) ? "USERCAT2CONT" : 
                    "NONSTKSTKCAT3".equals(epbLovId) ? "USERCAT3CONT" : 
                    "NONSTKSTKCAT4".equals(epbLovId) ? "USERCAT4CONT" : 
                    "NONSTKSTKCAT5".equals(epbLovId) ? "USERCAT5CONT" : 
                    "NONSTKSTKCAT6".equals(epbLovId) ? "USERCAT6CONT" : 
                    "NONSTKSTKCAT7".equals(epbLovId) ? "USERCAT7CONT" : 
                    "NONSTKSTKCAT8".equals(epbLovId) ? "USERCAT8CONT" : 
                    "NONSTKSTKBRAND".equals(epbLovId) ? "USERBRANDCONT" : EMPTY;
            String selectingFieldName = "NONSTKSTKCAT1".equals(epbLovId) ? "cat1Id" : "NONSTKSTKCAT2".equals(epbLovId) ? 
                    "cat2Id" : "NONSTKSTKCAT3".equals(epbLovId) ? "cat3Id" : "NONSTKSTKCAT4".equals(epbLovId) ? "cat4Id" : 
                    "NONSTKSTKCAT5".equals(epbLovId) ? "cat5Id" : "NONSTKSTKCAT6".equals(epbLovId) ? "cat6Id" :  
                    "NONSTKSTKCAT7".equals(epbLovId) ? "cat7Id" : "NONSTKSTKCAT8".equals(epbLovId) ? "cat8Id" : "NONSTKSTKBRAND".equals(epbLovId) ? 
                    "brandId" : EMPTY;
            
            // Arguments go in the order app code, location, organisation, setting id.
            String usercatcontsetting = BusinessUtility.getAppSetting(appCode, applicationHome.getLocId(), applicationHome.getOrgId(), setId);
            String userId = applicationHome.getUserId();
            
            // Admins, and any setting other than "Y" (including null), take the else branch with
            // no per-user restriction.
            if("Y".equals(usercatcontsetting) && !BusinessUtility.isAdmin(userId)) {              
                // A row passes when its STKCATn_USER (or STKBRAND_USER) table has no entry for its
                // id, or when the current user is listed. Listing can be direct or through a
                // group: the CASE takes the member USER_ID from EP_USER_GROUP_DTL when X.USER_ID
                // matches a USER_GROUP_ID, and otherwise keeps X.USER_ID. The subqueries refer to
                // STKCATn.CATn_ID or STKBRAND.BRAND_ID, so the outer query must be over that
                // table.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND TYPE IN ('A', 'N') " +
                    ("NONSTKSTKCAT1".equals(epbLovId) ? "AND (NOT EXISTS (SELECT 1 FROM STKCAT1_USER WHERE CAT1_ID = STKCAT1.CAT1_ID) OR EXISTS " +
                    "(SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT1_ID FROM STKCAT1_USER X " +
                    "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT1_ID = STKCAT1.CAT1_ID AND USER_ID = ?))" : 
                    "NONSTKSTKCAT2".equals(epbLovId) ? "AND (NOT EXISTS (SELECT 1 FROM STKCAT2_USER WHERE CAT2_ID = STKCAT2.CAT2_ID) OR EXISTS " +
                    "(SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT2_ID FROM STKCAT2_USER X " +
                    "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT2_ID = STKCAT2.CAT2_ID AND USER_ID = ?))" :
                    "NONSTKSTKCAT3".equals(epbLovId) ? "AND (NOT EXISTS (SELECT 1 FROM STKCAT3_USER WHERE CAT3_ID = STKCAT3.CAT3_ID) OR EXISTS " +
                    "(SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT3_ID FROM STKCAT3_USER X " +
                    "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT3_ID = STKCAT3.CAT3_ID AND USER_ID = ?))" :
                    "NONSTKSTKCAT4".equals(epbLovId) ? "AND (NOT EXISTS (SELECT 1 FROM STKCAT4_USER WHERE CAT4_ID = STKCAT4.CAT4_ID) OR EXISTS " +
                    "(SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT4_ID FROM STKCAT4_USER X " +
                    "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT4_ID = STKCAT4.CAT4_ID AND USER_ID = ?))" :
                    "NONSTKSTKCAT5".equals(epbLovId) ? "AND (NOT EXISTS (SELECT 1 FROM STKCAT5_USER WHERE CAT5_ID = STKCAT5.CAT5_ID) OR EXISTS " +
                    "(SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT5_ID FROM STKCAT5_USER X " +
                    "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT5_ID = STKCAT5.CAT5_ID AND USER_ID = ?))" :
                    "NONSTKSTKCAT6".equals(epbLovId) ? "AND (NOT EXISTS (SELECT 1 FROM STKCAT6_USER WHERE CAT6_ID = STKCAT6.CAT6_ID) OR EXISTS " +
                    "(SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT6_ID FROM STKCAT6_USER X " +
                    "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT6_ID = STKCAT6.CAT6_ID AND USER_ID = ?))" :
                    "NONSTKSTKCAT7".equals(epbLovId) ? "AND (NOT EXISTS (SELECT 1 FROM STKCAT7_USER WHERE CAT7_ID = STKCAT7.CAT7_ID) OR EXISTS " +
                    "(SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT7_ID FROM STKCAT7_USER X " +
                    "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT7_ID = STKCAT7.CAT7_ID AND USER_ID = ?))" :
                    "NONSTKSTKCAT8".equals(epbLovId) ? "AND (NOT EXISTS (SELECT 1 FROM STKCAT8_USER WHERE CAT8_ID = STKCAT8.CAT8_ID) OR EXISTS " +
                    "(SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT8_ID FROM STKCAT8_USER X " +
                    "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT8_ID = STKCAT8.CAT8_ID AND USER_ID = ?))" :
                    "NONSTKSTKBRAND".equals(epbLovId) ? "AND (NOT EXISTS (SELECT 1 FROM STKBRAND_USER WHERE BRAND_ID = STKBRAND.BRAND_ID) OR EXISTS " +
                    "(SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.BRAND_ID FROM STKBRAND_USER X " +
                    "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE BRAND_ID = STKBRAND.BRAND_ID AND USER_ID = ?))" : EMPTY) ;
                
                // The first ? takes orgId from the application-home value context rather than
                // applicationHome.getOrgId(); the second ? takes the user id, matching the order
                // of the marks in the clause.
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));                
                super.parameters.add(userId);
            } else {
                // Only one ? here, so exactly one parameter is added.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND TYPE IN ('A', 'N')";
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            }
            // Returns the mapped id column followed by "name".
            super.selectingFieldNames = new String[]{selectingFieldName, "name"};
        }
    }
    
    public CUSTOMIZE_NONSTKSTKCAT(Block block){
        super(block);
    }
}
