/*
 * Sets up a lookup of employees assigned to the shop found in the context, returning id, name,
 * supervisor flag and approve code. Two EMP settings, read for the current location and
 * organisation, can further limit the employees by their EP_EMP status.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class POSSHOPEMPASSIGN extends LOVDatabaseBufferingThread {

    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Object shopId = super.findValue("shopId");
        this.mandatoryClause = "SHOP_ID = ?";
        this.parameters.add(shopId);
        
        String statusASetting = BusinessUtility.getAppSetting("EMP", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
        String statusCSetting = BusinessUtility.getAppSetting("EMP", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
        
        // When neither setting is "Y", no status filter is added and employees of any status are
        // listed.
        if ("Y".equals(statusASetting) || "Y".equals(statusCSetting)) {
            
            String saleItemStatusString = "";
            // The subquery opened here is closed after the status list, and inside this branch at
            // least one status is always appended, so the IN list is never empty.
            this.mandatoryClause += " AND EMP_ID IN (SELECT EMP_ID FROM EP_EMP WHERE STATUS_FLG IN (";
            if ("Y".equals(statusASetting)) {
                if (saleItemStatusString.equals("")) {
                    saleItemStatusString = "'A'";
                } else {
                    saleItemStatusString += ",'A'";
                }
            }
            if ("Y".equals(statusCSetting)) {
                if (saleItemStatusString.equals("")) {
                    // Example: STATUSA and STATUSC both "Y" give STATUS_FLG IN ('A','I'); STATUSC
                    // alone gives IN ('I'), because STATUSC maps to 'I'.
                    saleItemStatusString = "'I'";
                } else {
                    saleItemStatusString += ",'I'";
                }
            }
            this.mandatoryClause += saleItemStatusString;
            this.mandatoryClause += "))";
        }

        this.selectingFieldNames = new String[]{"empId", "empName", "suppervisorFlg", "approveCode"};
    }

    public POSSHOPEMPASSIGN(Block block) {
        super(block);
    }
}
