/*
 * Builds the fixed WHERE clause and its bind values for a lookup over combined customer, supplier
 * and general account rows. It reads an organisation and a type flag from the block's value
 * contexts, filters on CS_FLG, and for a non-admin user with customer or supplier category or
 * group control switched on, limits customer and supplier rows through subqueries that
 * UserAccessControl completes. A STATUS_FLG list taken from per-type app settings may then be
 * appended. Every ? added to the clause gets its value pushed to the inherited parameters list at
 * the same point, so the two must always be changed together.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CUSTOMIZE_CSACCMAS2 extends LOVDatabaseBufferingThread {

    public CUSTOMIZE_CSACCMAS2(Block block) {
        super(block);
    }

    /**
     * Sets mandatoryClause, parameters and selectingFieldNames on the base thread. It only appends
     * to parameters and never clears it, so values already in the list come before the ones added
     * here.
     */
    @Override
    void initialize() {
        
        final String[] reversedValueContextNames = super.getReversedValueContextNames();

        // Each value is looked up across the reversed context names. A missing entry gives null,
        // which the flag choice below treats as absent; orgId is cast to String with no fallback.
        final Object accTypeCandidate = super.findValueIn("accType", reversedValueContextNames, false);
        final Object csFlgCandidate = super.findValueIn("csFlg", reversedValueContextNames, false);
        final String orgId = (String) super.findValueIn("orgId", reversedValueContextNames, false);
        
        // The context-name array is blanked once the three lookups are done, and nothing later in
        // the method reads it.
        Arrays.fill(reversedValueContextNames, null);
        
        // accType wins over csFlg, and "X" stands for "no single flag". For example, accType "G"
        // with csFlg "C" gives "G"; both null gives "X". The result is never null, so the later
        // equals calls on csFlg cannot throw.
        final String csFlg = accTypeCandidate != null? 
            accTypeCandidate.toString(): 
            (csFlgCandidate != null ? csFlgCandidate.toString() : "X");
        
        final ApplicationHome applicationHome = super.findApplicationHome();        
        
        String clause = "ORG_ID = ? ";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(clause);
        // The orgId value is bound to the ORG_ID placeholder appended just before, and it is the
        // first value this method adds.
        super.parameters.add(orgId);
        if (csFlg != null && !csFlg.equals("X")) {
            // A real flag adds one placeholder and one bound value; "X" falls to the else branch
            // and adds a fixed four-flag list with no new parameter.
            stringBuilder.append(" AND CS_FLG = ? "); // mandatory for query type       
            super.parameters.add(csFlg);
        } else {
            stringBuilder.append(" AND CS_FLG IN ('C', 'S','G', 'E') ");
        }
        
        // Four settings, keyed by category and by group for customers and for suppliers, decide
        // whether the user-based restriction is built. Only an exact "Y" switches a setting on;
        // null or any other value leaves it off.
        String usercontSetting = BusinessUtility.getAppSetting("CUSTOMERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
        String groupusercontSetting = BusinessUtility.getAppSetting("CUSTOMERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
        
        String suppUsercontSetting = BusinessUtility.getAppSetting("SUPPLIERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
        String suppGroupusercontSetting = BusinessUtility.getAppSetting("SUPPLIERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
        
        // Admins skip the restriction entirely. Otherwise the appended group reads AND (CS_FLG NOT
        // IN ('C','S') OR <customer part> OR <supplier part>), so rows with other flags always
        // pass and C or S rows pass only through their own part.
        if (!BusinessUtility.isAdmin(applicationHome.getUserId()) && 
            ("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting) || "Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting))) {
            stringBuilder.append(" AND (CS_FLG NOT IN ('C','S')");
            if ("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting)) {
                // For a restricted customer list, C rows must match a CUSTOMER row in the same
                // organisation. The subquery's ORG_ID placeholder is bound right after this line,
                // before any values from the access-control clause.
                stringBuilder.append(" OR (CS_FLG = 'C' AND ((CS_ID, ORG_ID) IN (SELECT CUST_ID, ORG_ID FROM CUSTOMER WHERE ORG_ID = ? ");
                super.parameters.add(orgId);
                List<Object> feedBackParameters = new ArrayList<>();                
                // The access-control clause and its bind values come back separately. Those values
                // are added only when the clause text is non-empty, which keeps the number of ?
                // marks and values equal.
                String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER", feedBackParameters);
                if (uac != null && !uac.isEmpty()) {
                    stringBuilder.append(" AND ");
                    stringBuilder.append(uac);
                    super.parameters.addAll(feedBackParameters);
                }
                feedBackParameters.clear();
                // Closes the subquery, the (CS_ID, ORG_ID) IN group and the OR branch opened with
                // "(CS_FLG = 'C'".
                stringBuilder.append(")))");
            } else {
                // Customer control is off, so every C row is admitted inside the group.
                stringBuilder.append(" OR CS_FLG = 'C'");
            }
            if ("Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting)) {
                // Mirrors the customer branch against SUPPLIER, with its own ORG_ID value and its
                // own access-control values added in the same order.
                stringBuilder.append(" OR (CS_FLG = 'S' AND ((CS_ID, ORG_ID) IN (SELECT SUPP_ID, ORG_ID FROM SUPPLIER WHERE ORG_ID = ? ");
                super.parameters.add(orgId);
                List<Object> feedBackParameters = new ArrayList<>();
                String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER", feedBackParameters);
                if (uac != null && !uac.isEmpty()) {
                    stringBuilder.append(" AND ");
                    stringBuilder.append(uac);
                    super.parameters.addAll(feedBackParameters);
                }
                stringBuilder.append(")))");
                feedBackParameters.clear();
            } else {
                stringBuilder.append(" OR CS_FLG = 'S'");
            }
            // Closes the parenthesis opened with "AND (CS_FLG NOT IN".
            stringBuilder.append(")");
        }
        // The clause is stored here and then extended below. Status lists are written inline as
        // literals, so no further parameters are added after this point.
        super.mandatoryClause = stringBuilder.toString();
        // status filters
        String statusASetting = BusinessUtility.getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
        String statusBSetting = BusinessUtility.getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
        String statusCSetting = BusinessUtility.getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
        // Applies only when the flag is exactly "G" and at least one ACCMAS status setting is "Y".
        // Letters are joined in A, B, C order. For example, A=Y, B=N, C=Y gives " AND STATUS_FLG
        // IN ('A','C')". With "X", none of the three status blocks runs.
        if (csFlg.equals("G") && ("Y".equals(statusASetting) || "Y".equals(statusBSetting) || "Y".equals(statusCSetting))) {
            super.mandatoryClause = super.mandatoryClause + " AND STATUS_FLG IN (";
            String saleItemStatusString = "";
            if ("Y".equals(statusASetting)) {
                saleItemStatusString = "'A'";
            }
            if ("Y".equals(statusBSetting)) {
                saleItemStatusString = saleItemStatusString.equals("")?"'B'":saleItemStatusString + ",'B'";
            }
            if ("Y".equals(statusCSetting)) {
                saleItemStatusString = saleItemStatusString.equals("")?"'C'":saleItemStatusString + ",'C'";
            }            
            super.mandatoryClause = super.mandatoryClause  + saleItemStatusString + ")"; 
        }
        
        String statusASettingCust = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
        String statusBSettingCust = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
        String statusCSettingCust = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
        // Same list building for flag "C", using the CUSTOMER settings.
        if (csFlg.equals("C") && ("Y".equals(statusASettingCust) || "Y".equals(statusBSettingCust) || "Y".equals(statusCSettingCust))) {
            super.mandatoryClause = super.mandatoryClause + " AND STATUS_FLG IN (";
            String saleItemStatusString = "";
            if ("Y".equals(statusASettingCust)) {
                saleItemStatusString = "'A'";
            }
            if ("Y".equals(statusBSettingCust)) {
                saleItemStatusString = saleItemStatusString.equals("")?"'B'":saleItemStatusString + ",'B'";
            }
            if ("Y".equals(statusCSettingCust)) {
                saleItemStatusString = saleItemStatusString.equals("")?"'C'":saleItemStatusString + ",'C'";
            }            
            super.mandatoryClause = super.mandatoryClause  + saleItemStatusString + ")"; 
        }
        
        String statusASettingSupp = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
        String statusBSettingSupp = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
        String statusCSettingSupp = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
        // Same list building for flag "S", using the SUPPLIER settings.
        if (csFlg.equals("S") && ("Y".equals(statusASettingSupp) || "Y".equals(statusBSettingSupp) || "Y".equals(statusCSettingSupp))) {
            super.mandatoryClause = super.mandatoryClause + " AND STATUS_FLG IN (";
            String saleItemStatusString = "";
            if ("Y".equals(statusASettingSupp)) {
                saleItemStatusString = "'A'";
            }
            if ("Y".equals(statusBSettingSupp)) {
                saleItemStatusString = saleItemStatusString.equals("")?"'B'":saleItemStatusString + ",'B'";
            }
            if ("Y".equals(statusCSettingSupp)) {
                saleItemStatusString = saleItemStatusString.equals("")?"'C'":saleItemStatusString + ",'C'";
            }            
            super.mandatoryClause = super.mandatoryClause  + saleItemStatusString + ")"; 
        }
        
        // selecting fields
        super.selectingFieldNames = new String[] {
        	"csId", "name", "csFlg", "nameLang"
        };
    }
}
