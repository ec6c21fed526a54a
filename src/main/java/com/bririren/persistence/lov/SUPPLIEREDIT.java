/*
 * Limits the supplier pick list to the current organisation. It also limits it to the status flags
 * A, B and C whose app settings are Y, and to any supplier-category access clause. Entries are
 * added to parameters in the same order as their placeholders appear in the clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class SUPPLIEREDIT extends LOVDatabaseBufferingThread {
    
    @Override
    void initialize()
    {
        ApplicationHome applicationHome = findApplicationHome();
        String orgId = applicationHome.getOrgId();
        
        mandatoryClause = "ORG_ID = ?";
        parameters.add(orgId);
        String statusASetting = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
        String statusBSetting = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
        String statusCSetting = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
        
        // restrict to the statuses enabled in the app settings
        if("Y".equals(statusASetting) || "Y".equals(statusBSetting) || "Y".equals(statusCSetting)){
            // The IN list is opened only when at least one setting is Y, so an empty IN () is
            // never produced. When none is enabled, the status flag is not restricted.
            mandatoryClause = mandatoryClause + " AND STATUS_FLG IN (";
            // Statuses are written as quoted literals rather than placeholders, so parameters is
            // not changed here. Example: with A=N, B=Y and C=Y, the string becomes 'B' and then
            // 'B','C', giving STATUS_FLG IN ('B','C').
            String saleItemStatusString = "";
            if("Y".equals(statusASetting)){
               saleItemStatusString = "'A'";
            }
            if("Y".equals(statusBSetting)){
               saleItemStatusString = saleItemStatusString.equals("")?"'B'":saleItemStatusString + ",'B'";
            }
            
            if("Y".equals(statusCSetting)){
               saleItemStatusString = saleItemStatusString.equals("")?"'C'":saleItemStatusString + ",'C'";
            }
            
            mandatoryClause = mandatoryClause + saleItemStatusString + ")";
        }
        List<Object> feedBackParameters = new ArrayList<>();
        String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER", feedBackParameters);
        if (uac != null && !uac.isEmpty())
        {
            // No emptiness check is needed before AND, because the ORG_ID condition is always
            // present. The access clause's values follow orgId in parameters.
            mandatoryClause = mandatoryClause
                    + " AND "
                    + uac;
                    parameters.addAll(feedBackParameters);
        }
        feedBackParameters.clear();
        
        selectingFieldNames = new String[]{
            "suppId"
            ,"name"
            ,"nameLang"
        };
    }

    public SUPPLIEREDIT(Block block)
    {
        super(block);
    }
}
