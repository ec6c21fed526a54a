/*
 * Builds the WHERE filter and column list for a lookup over customer and supplier account rows
 * that carry CS_ID, CS_FLG, ORG_ID and STATUS_FLG. initialize reads the account-type flag and
 * organisation from the value contexts and writes an organisation and CS_FLG condition. For a user
 * who is not an admin and whose organisation has category or group controls on, it then narrows
 * customer and supplier rows with subqueries and clauses from UserAccessControl. Status settings
 * for the chosen flag add a STATUS_FLG list last. Each "?" is matched by a value added to the
 * inherited parameters list in the same order the text is appended, so moving an append means
 * moving its matching add with it.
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

    @Override
    void initialize() {
        // One array of context names serves all three lookups and is only cleared after the last
        // of them.
        String[] reversedValueContextNames = super.getReversedValueContextNames();
        Object accTypeCandidate = super.findValueIn("accType", reversedValueContextNames, false);
        Object csFlgCandidate = super.findValueIn("csFlg", reversedValueContextNames, false);
        String orgId = (String) super.findValueIn("orgId", reversedValueContextNames, false);
        Arrays.fill(reversedValueContextNames, null);
        // accType wins over csFlg when both are present, and with neither the flag is "X", so
        // csFlg is never null from here on; for example, an absent accType and a csFlg of "S" give
        // "S".
        String csFlg = accTypeCandidate != null? accTypeCandidate.toString() :
                csFlgCandidate != null? csFlgCandidate.toString() : "X";

        ApplicationHome applicationHome = super.findApplicationHome();
        String appCode = applicationHome.getAppCode();
        String clause;
        // Flag "V" also accepts rows whose ORG_ID is NULL or empty, while every other flag needs
        // an exact organisation match; either form writes one "?", which is bound to orgId just
        // below.
        if(csFlg != null && csFlg.equals("V")){
            clause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
        } else {
            clause = "ORG_ID = ? ";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(clause);
        // This first parameter is bound to the ORG_ID placeholder whichever form of the clause was
        // chosen.
        super.parameters.add(orgId);
        // A concrete flag becomes the second parameter, while "X" limits rows to the flags C, S, G
        // and E as literals and adds no parameter.
        if (csFlg != null && !csFlg.equals("X")) {
            stringBuilder.append(" AND CS_FLG = ? ");
            super.parameters.add(csFlg);
        } else {
            stringBuilder.append(" AND CS_FLG IN ('C', 'S','G', 'E') ");
        }
        
        // Customer and supplier category and group control settings are read with the location and
        // organisation from applicationHome, not with the context orgId bound above; only a value
        // of exactly "Y" turns a control on, and null or any other value leaves it off.
        String usercontSetting = BusinessUtility.getAppSetting("CUSTOMERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
        String groupusercontSetting = BusinessUtility.getAppSetting("CUSTOMERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
        
        String suppUsercontSetting = BusinessUtility.getAppSetting("SUPPLIERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
        String suppGroupusercontSetting = BusinessUtility.getAppSetting("SUPPLIERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
        
        // For these application codes the access filter applies only to the single flag being
        // looked up, while every other application gets the combined filter in the else branch,
        // which covers C and S rows together.
        if ("APPAYBHN".equals(appCode) ||
            "ARRECBHN".equals(appCode) ||
            "CLAIMN".equals(appCode) ||
            "CRNN".equals(appCode) ||
            "DAYCLOSEN".equals(appCode) ||
            "DNN".equals(appCode) ||
            "DRNN".equals(appCode) ||
            "INVN".equals(appCode) ||
            "NPOUTN".equals(appCode) ||
            "NPOUTRN".equals(appCode) ||
            "NRINN".equals(appCode) ||
            "NRRECN".equals(appCode) ||
            "RNCN".equals(appCode) ||
            "SCRNN".equals(appCode) ||
            "SDRNN".equals(appCode) ||
            "SINVN".equals(appCode)){
            
            // Admins, and organisations where none of the four controls is "Y", get no extra
            // filter.
            if(!BusinessUtility.isAdmin(applicationHome.getUserId()) &&
            ("Y".equals(usercontSetting) || 
            "Y".equals(groupusercontSetting) || 
            "Y".equals(suppUsercontSetting) || 
            "Y".equals(suppGroupusercontSetting))){
                
                // Customer controls narrow only when the flag is exactly "C", and with "X" nothing
                // is added here; for example, flag "C" with USERCATCONT "Y" appends " AND ((CS_ID,
                // ORG_ID) IN (SELECT CUST_ID, ORG_ID FROM CUSTOMER WHERE ORG_ID = ? ))", and
                // parameters become [orgId, "C", orgId] plus any values from the access clause.
                if(("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting)) && csFlg.equals("C")){
                    stringBuilder.append(" AND ((CS_ID, ORG_ID) IN (SELECT CUST_ID, ORG_ID FROM CUSTOMER WHERE ORG_ID = ? ");
                    super.parameters.add(orgId);
                    List<Object> feedBackParameters = new ArrayList<>();
                    // The helper returns an SQL fragment and fills feedBackParameters with its
                    // bind values; those values are copied only when the fragment is appended,
                    // which keeps placeholders and parameters in step.
                    String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER", feedBackParameters);
                    if (uac != null && !uac.isEmpty()) {
                        stringBuilder.append(" AND ");
                        stringBuilder.append(uac);
                        super.parameters.addAll(feedBackParameters);
                    }
                    feedBackParameters.clear();
                    
                    // Closes both the subquery and the outer parenthesis opened with "((CS_ID".
                    stringBuilder.append("))");
                }    

                // Same shape as the customer case, for flag "S" against SUPPLIER and SUPP_ID,
                // gated by the supplier category and group settings.
                if(("Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting)) && csFlg.equals("S")){
                    stringBuilder.append(" AND ((CS_ID, ORG_ID) IN (SELECT SUPP_ID, ORG_ID FROM SUPPLIER WHERE ORG_ID = ? ");
                    super.parameters.add(orgId);
                    List<Object> feedBackParameters = new ArrayList<>();
                    String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER", feedBackParameters);
                    if (uac != null && !uac.isEmpty()) {
                        stringBuilder.append(" AND ");
                        stringBuilder.append(uac);
                        super.parameters.addAll(feedBackParameters);
                    }
                    stringBuilder.append("))");
                    
                    feedBackParameters.clear();
                }                
            }
        } else {
            if(!BusinessUtility.isAdmin(applicationHome.getUserId()) &&
            ("Y".equals(usercontSetting) || 
            "Y".equals(groupusercontSetting) || 
            "Y".equals(suppUsercontSetting) || 
            "Y".equals(suppGroupusercontSetting))){
                  
                // Rows that are neither C nor S always pass, the OR terms below decide which C and
                // S rows also pass, and the group is closed after them; for example, with only
                // supplier controls on the text is " AND (CS_FLG NOT IN ('C','S') OR CS_FLG = 'C'
                // OR (CS_FLG = 'S' AND ((CS_ID, ORG_ID) IN (SELECT ...))))".
                stringBuilder.append(" AND (CS_FLG NOT IN ('C','S')");
                
                // With both customer controls off every C row passes; otherwise only C rows
                // returned by the CUSTOMER subquery pass.
                if(!"Y".equals(usercontSetting) && !"Y".equals(groupusercontSetting)){
                    stringBuilder.append(" OR CS_FLG = 'C'");
                } else {
                    stringBuilder.append(" OR (CS_FLG = 'C' AND ((CS_ID, ORG_ID) IN (SELECT CUST_ID, ORG_ID FROM CUSTOMER WHERE ORG_ID = ? ");
                    super.parameters.add(orgId);
                    List<Object> feedBackParameters = new ArrayList<>();
                    String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER", feedBackParameters);
                    if (uac != null && !uac.isEmpty()) {
                        stringBuilder.append(" AND ");
                        stringBuilder.append(uac);
                        super.parameters.addAll(feedBackParameters);
                    }
                    feedBackParameters.clear();
                    // The three parentheses close the subquery, the IN group and the "(CS_FLG =
                    // 'C' AND" group.
                    stringBuilder.append(")))");
                }
                
                // Same rule for S rows, checked against SUPPLIER with the supplier settings.
                if(!"Y".equals(suppUsercontSetting) && !"Y".equals(suppGroupusercontSetting)){
                    stringBuilder.append(" OR CS_FLG = 'S'");
                } else {                    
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
                }
                
                stringBuilder.append(")");
            }            
        }
        
        // The filter built so far is stored here, and the status lists below are concatenated onto
        // this stored string.
        super.mandatoryClause = stringBuilder.toString();

        // accmas condition
        String statusASetting = BusinessUtility.getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
        // All nine status settings are read whatever the flag, but only the set matching the flag
        // is used: ACCMAS for G, CUSTOMER for C and SUPPLIER for S. Flags such as "X", "E" or "V"
        // get no status filter.
        String statusBSetting = BusinessUtility.getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
        String statusCSetting = BusinessUtility.getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
        if (csFlg.equals("G")) {		
            // Enabled statuses join in A, B, C order, separated by commas; for example, STATUSA
            // "Y", STATUSB "N" and STATUSC "Y" give " AND STATUS_FLG IN ('A','C')". With none
            // enabled no status clause is added, so every status passes.
            if ("Y".equals(statusASetting)
                    || "Y".equals(statusBSetting)
                    || "Y".equals(statusCSetting)) {
                super.mandatoryClause += " AND STATUS_FLG IN (";
                String saleItemStatusString = "";
                if ("Y".equals(statusASetting)) {
                    saleItemStatusString = "'A'";
                }
                if ("Y".equals(statusBSetting)){
                        saleItemStatusString = saleItemStatusString.equals("") ? "'B'" : saleItemStatusString + ",'B'";
                    }
                if ("Y".equals(statusCSetting)) {
                    saleItemStatusString = saleItemStatusString.equals("") ? "'C'" : saleItemStatusString + ",'C'";
                }
                super.mandatoryClause += saleItemStatusString + ")";
            }
        }
        
        
        String statusASettingCust = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
        String statusBSettingCust = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
        String statusCSettingCust = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");	
        // Same list building, using the CUSTOMER status settings.
        if (csFlg.equals("C")) {
            if ("Y".equals(statusASettingCust)
                    || "Y".equals(statusBSettingCust)
                    || "Y".equals(statusCSettingCust)) {
                super.mandatoryClause += " AND STATUS_FLG IN (";
                String saleItemStatusString = "";
                if ("Y".equals(statusASettingCust)) {
                    saleItemStatusString = "'A'";
                }
                if ("Y".equals(statusBSettingCust)){
                        saleItemStatusString = saleItemStatusString.equals("") ? "'B'" : saleItemStatusString + ",'B'";
                    }
                if ("Y".equals(statusCSettingCust)) {
                    saleItemStatusString = saleItemStatusString.equals("") ? "'C'" : saleItemStatusString + ",'C'";
                }
                super.mandatoryClause += saleItemStatusString + ")";
            }
        }
        
        String statusASettingSupp = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
        String statusBSettingSupp = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
        String statusCSettingSupp = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
        // Same list building, using the SUPPLIER status settings.
        if(csFlg.equals("S")){
            
            if ("Y".equals(statusASettingSupp)
                    || "Y".equals(statusBSettingSupp)
                    || "Y".equals(statusCSettingSupp)) {
                super.mandatoryClause += " AND STATUS_FLG IN (";
                String saleItemStatusString = "";
                if ("Y".equals(statusASettingSupp)) {
                    saleItemStatusString = "'A'";
                }
                if ("Y".equals(statusBSettingSupp)){
                        saleItemStatusString = saleItemStatusString.equals("") ? "'B'" : saleItemStatusString + ",'B'";
                    }
                if ("Y".equals(statusCSettingSupp)) {
                    saleItemStatusString = saleItemStatusString.equals("") ? "'C'" : saleItemStatusString + ",'C'";
                }
                super.mandatoryClause += saleItemStatusString + ")";
            }
        }
        
        // Columns returned for each row of the lookup.
        super.selectingFieldNames = new String[] {
            "csId", "name", "csFlg", "nameLang" };
    }

    public CUSTOMIZE_CSACCMAS2(Block block) {
        super(block);
    }

}
