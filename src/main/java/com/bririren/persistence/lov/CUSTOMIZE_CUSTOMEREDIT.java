/*
 * Builds the filter and column list for a customer lookup: rows of the organisation from
 * applicationHome, limited to the statuses switched on in the CUSTOMER settings when any are, then
 * narrowed by the user's customer category clause. For lookup id CUSTOMEREDITB, a DPN BLOCKCUST
 * setting of "Y" drops status B from the list even when STATUSB is on.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class CUSTOMIZE_CUSTOMEREDIT extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // The lookup id comes from the LOV context, and any id other than CUSTOMEREDITB treats
        // blocking as off.
        String epbLovId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
        String blockBSetting;
        if("CUSTOMEREDITB".equals(epbLovId)){
            blockBSetting = BusinessUtility.getAppSetting("DPN", applicationHome.getLocId(), applicationHome.getOrgId(), "BLOCKCUST");
        } else {
            blockBSetting = "N";
        }
        
        // The organisation is the first bound value, and the status list uses literals only, so
        // access-clause values always come after it.
        super.mandatoryClause = "ORG_ID = ?";
        super.parameters.add(applicationHome.getOrgId());
        String statusASetting = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
        String statusBSetting = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
        String statusCSetting = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
        if ("Y".equals(statusASetting)
                || "Y".equals(statusBSetting)
                || "Y".equals(statusCSetting)) {
            super.mandatoryClause += " AND STATUS_FLG IN (";
            String saleItemStatusString = "";
            // Example: with STATUSA and STATUSB "Y" and BLOCKCUST "Y" the list is "IN ('A')",
            // while BLOCKCUST "N" gives "IN ('A','B')".
            if ("Y".equals(statusASetting)) {
                saleItemStatusString = "'A'";
            }
            if ("Y".equals(statusBSetting)){
                    // When B is blocked the list is left as it was, so B is simply skipped.
                    if(blockBSetting != null && "Y".equals(blockBSetting)){
                        saleItemStatusString = saleItemStatusString.equals("") ? "" : saleItemStatusString;
                    }
                    else{
                        saleItemStatusString = saleItemStatusString.equals("") ? "'B'" : saleItemStatusString + ",'B'";
                    }
                }
            if ("Y".equals(statusCSetting)) {
                saleItemStatusString = saleItemStatusString.equals("") ? "'C'" : saleItemStatusString + ",'C'";
            }
            
            // If only STATUSB is on and B is blocked, the list is empty and NULL stands in, so the
            // result is "STATUS_FLG IN (NULL)", which matches no customer.
            super.mandatoryClause += (saleItemStatusString.equals("") ? "NULL" : saleItemStatusString) + ")";
        }
        
        List<Object> feedBackParameters = new ArrayList<>();
        // The fragment and its bind values come back together, and the values join parameters only
        // when the fragment is appended.
        String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER", feedBackParameters);
        if (uac != null && !uac.isEmpty()) {
            super.mandatoryClause += " AND " + uac;
            super.parameters.addAll(feedBackParameters);
        }
        feedBackParameters.clear();
        
        // Columns returned for each customer row.
        super.selectingFieldNames = new String[] {
            "custId", "name", "nameLang", "customercatId", "phone", 
            "smsPhone", "address1", "address2", "termId", "creditLimit", 
            "emailAddr", "attnTo", "taxRef" };
    }

    public CUSTOMIZE_CUSTOMEREDIT(Block block) {
        super(block);
    }

}
