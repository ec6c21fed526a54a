/*
 * Builds the filter for a list-of-values lookup over rows keyed by CS_ID, ORG_ID and CS_FLG.
 * initialize reads accType, csFlg and orgId from the value contexts, then assembles a
 * parameterized WHERE fragment into mandatoryClause. Each bind value is added to the inherited
 * parameters list in the same order as its placeholder. Non-admin users are restricted on customer
 * ('C') and supplier ('S') rows when any of four category or group settings is "Y".
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CSACCMASNOCONT extends LOVDatabaseBufferingThread{
    
    @Override
    void initialize() {
        final String[] reversedValueContextNames = super.getReversedValueContextNames();
        final Object accTypeCandidate = super.findValueIn("accType", reversedValueContextNames, false);
        Object csFlgCandidate = super.findValueIn("csFlg", reversedValueContextNames, false);
        final String orgId = (String) super.findValueIn("orgId", reversedValueContextNames, false);
        // The context names are cleared once the three lookups are done; they are not read again.
        Arrays.fill(reversedValueContextNames, null);
        // accType takes precedence over csFlg, so accType "G" with csFlg "C" filters on "G".
        final String csFlg = accTypeCandidate != null ? accTypeCandidate.toString() :
            (csFlgCandidate != null ? csFlgCandidate.toString() : null);
        final ApplicationHome applicationHome = super.findApplicationHome();
        String clause = "ORG_ID = ? ";
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(clause);
        // The order of parameters must match the order of '?' in the clause; this first orgId
        // binds to ORG_ID.
        super.parameters.add(orgId);
        if(csFlg != null) {
            stringBuilder.append(" AND CS_FLG = ? ");
            super.parameters.add(csFlg);
            // For "G" the binds become orgId, "G", orgId, one for each placeholder so far.
            if("G".equals(csFlg)) {
                // general ledger accounts: exclude control accounts
                stringBuilder.append(" AND (CS_ID IN (SELECT ACC_ID FROM ACCMAS WHERE CTL_ACC_FLG = 'N' and org_id = ?))"); 
                super.parameters.add(orgId);
            }
        }
        String usercontSetting = BusinessUtility.getAppSetting("CUSTOMERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
        String groupusercontSetting = BusinessUtility.getAppSetting("CUSTOMERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
        String suppUsercontSetting = BusinessUtility.getAppSetting("SUPPLIERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
        String suppGroupusercontSetting = BusinessUtility.getAppSetting("SUPPLIERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
        // Admins skip this block entirely, and it applies only when at least one setting is
        // exactly "Y".
        if(!BusinessUtility.isAdmin(applicationHome.getUserId()) &&
                ("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting)
                || "Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting))
                ) {
            // This opens one OR group, closed after the supplier branch: rows with other flags
            // always pass, while C and S rows pass either unconditionally or through their
            // subquery.
            stringBuilder.append(" AND (CS_FLG NOT IN ('C','S')");
            // Customer rows stay unrestricted unless a customer category or group setting is "Y".
            if(!"Y".equals(usercontSetting) && !"Y".equals(groupusercontSetting)) {
                stringBuilder.append(" OR CS_FLG = 'C'");
            } else {
                stringBuilder.append(" OR (CS_FLG = 'C' AND ((CS_ID, ORG_ID) IN (SELECT CUST_ID, ORG_ID FROM CUSTOMER WHERE ORG_ID = ? ");
                super.parameters.add(orgId);
                List<Object> feedBackParameters = new ArrayList<Object>();
                // The helper fills feedBackParameters with binds for its clause; they are added
                // only when the clause is non-empty, so the placeholder and bind counts stay
                // equal.
                String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER", feedBackParameters);
                if(uac != null && !uac.isEmpty()) {
                    stringBuilder.append(" AND ");
                    stringBuilder.append(uac);
                    super.parameters.addAll(feedBackParameters);
                }
                feedBackParameters.clear();
                // Closes the subquery, the IN operand and the customer branch.
                stringBuilder.append(")))");
            }
            // Supplier rows follow the same rule using the supplier settings.
            if(!"Y".equals(suppUsercontSetting) && !"Y".equals(suppGroupusercontSetting)) {
                stringBuilder.append(" OR CS_FLG = 'S'");
            } else {
                stringBuilder.append(" OR (CS_FLG = 'S' AND ((CS_ID, ORG_ID) IN (SELECT SUPP_ID, ORG_ID FROM SUPPLIER WHERE ORG_ID = ? ");
                super.parameters.add(orgId);
                List<Object> feedBackParameters = new ArrayList<Object>();
                String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER", feedBackParameters);
                if(uac != null && !uac.isEmpty()) {
                    stringBuilder.append(" AND ");
                    stringBuilder.append(uac);
                    super.parameters.addAll(feedBackParameters);
                }
                stringBuilder.append(")))");
                feedBackParameters.clear();
            }
            stringBuilder.append(")");
        }
        this.mandatoryClause = stringBuilder.toString();
        // These are the fields read from each matching row.
        super.selectingFieldNames = new String[]{"csId", "name", "csFlg", "nameLang"};
    }
    
    public CSACCMASNOCONT( final Block block) {
        super(block);
    }
}
