/*
 * Lists ACCINDEX 'D' accounts of the current organization. A STATUS_FLG filter is added, built
 * from three ACCMAS app settings read for the current location and organization.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class ACCMASEDIT extends LOVDatabaseBufferingThread {

    public ACCMASEDIT(Block block) {
        super(block);
    }

    @Override
    void initialize() {
    	ApplicationHome applicationHome = super.findApplicationHome();
        super.mandatoryClause = "ORG_ID = ? AND ACCINDEX = 'D'";
        // The org ID is taken straight from ApplicationHome here, not through findValueIn.
        super.parameters.add(applicationHome.getOrgId());
		String statusASetting = BusinessUtility.getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
		String statusBSetting = BusinessUtility.getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
		String statusCSetting = BusinessUtility.getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
		// When none of STATUSA, STATUSB or STATUSC is 'Y', no status test is added. A null setting
		// counts as not 'Y' because the constant is the receiver of equals.
		if("Y".equals(statusASetting)||"Y".equals(statusBSetting)||"Y".equals(statusCSetting)){
			super.mandatoryClause += " AND STATUS_FLG IN (";
			String saleItemStatusString = "";
			if ("Y".equals(statusASetting)) {
				saleItemStatusString = "'A'";
			}
			if ("Y".equals(statusBSetting)) {
				// A letter gets a leading comma only when an earlier letter was already added. For
				// example, with STATUSA and STATUSC set, the clause ends with " AND STATUS_FLG IN
				// ('A','C')".
				saleItemStatusString = saleItemStatusString.equals("") ? "'B'" : saleItemStatusString + ",'B'";
			}
			if ("Y".equals(statusCSetting)) {
				saleItemStatusString = saleItemStatusString.equals("") ? "'C'" : saleItemStatusString + ",'C'";
			}
			super.mandatoryClause += (saleItemStatusString + ")");
		}
		super.selectingFieldNames = new String[]{"accId", "accName", "glaccgroupId"};
    }

}
