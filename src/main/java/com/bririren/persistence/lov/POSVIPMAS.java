/*
 * Builds a member lookup scoped by organization and location that returns vipId, name, cardNo,
 * refVipId and christianName, plus phone and date-of-birth columns when POSVIP settings ask for
 * them. Five settings are read for the current location and organization, the clause and its four
 * parameters are set, and then the field list is chosen. Rows qualify when ORG_ID is blank, equals
 * the current organization or is its master, or REF_ORG_ID equals it, and when LOC_ID is blank or
 * the current location.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.Arrays;

public class POSVIPMAS extends LOVDatabaseBufferingThread {
    public POSVIPMAS(Block requestingBlock) {
        super(requestingBlock);
    }

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String vipPhone1Setting = BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(), applicationHome.getOrgId(),
                "VIP_PHONE1");
        String vipPhone2Setting = BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(), applicationHome.getOrgId(),
                "VIP_PHONE2");
        String dobYearSetting = BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(), applicationHome.getOrgId(), "DOB_YEAR");
        String dobMonthSetting = BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(), applicationHome.getOrgId(), "DOB_MONTH");
        String dobDaySetting = BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(), applicationHome.getOrgId(), "DOB_DAY");
        String orgId = applicationHome.getOrgId();
        super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND (LOC_ID IS NULL OR LOC_ID = '' OR LOC_ID = ? )";
        // Parameter order follows the placeholders: orgId for ORG_ID, REF_ORG_ID and the subquery,
        // then the location.
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.parameters.add(applicationHome.getLocId());
        String [] baseSelectingFieldNames = new String[] {"vipId", "name", "cardNo", "refVipId", "christianName",};
        // Any non-null value other than "N" enters this branch, yet only "Y" adds a column. A
        // branch taken with no "Y" yields a plain copy of the five base names.
        if(((vipPhone1Setting != null) && !"N".equals(vipPhone1Setting))
                || ((vipPhone2Setting != null) && !"N".equals(vipPhone2Setting))
                || ((dobYearSetting != null) && !"N".equals(dobYearSetting))
                || ((dobMonthSetting != null) && !"N".equals(dobMonthSetting))
                || ((dobDaySetting != null) && !"N".equals(dobDaySetting))) {
            String[] newSelectingFieldNames = Arrays.copyOf(baseSelectingFieldNames, baseSelectingFieldNames.length);
            // Columns are appended one at a time in a fixed order. With VIP_PHONE2 and DOB_YEAR at
            // "Y" and the rest "N" or null, the list grows from five to seven names, ending
            // vipPhone2, dobYear.
            if(( vipPhone1Setting != null ) && "Y".equals(vipPhone1Setting )) {
                newSelectingFieldNames = Arrays.copyOf(newSelectingFieldNames, newSelectingFieldNames.length + 1);
                newSelectingFieldNames[newSelectingFieldNames.length - 1] = "vipPhone1";
            }
            if(vipPhone2Setting != null && "Y".equals(vipPhone2Setting)) {
                newSelectingFieldNames = Arrays.copyOf(newSelectingFieldNames, newSelectingFieldNames.length + 1);
                newSelectingFieldNames[newSelectingFieldNames.length - 1] = "vipPhone2";
            }
            if(dobYearSetting != null && "Y".equals(dobYearSetting)) {
                newSelectingFieldNames = Arrays.copyOf(newSelectingFieldNames, newSelectingFieldNames.length + 1);
                newSelectingFieldNames[newSelectingFieldNames.length - 1] = "dobYear";
            }
            if(dobMonthSetting != null && "Y".equals(dobMonthSetting)) {
                newSelectingFieldNames = Arrays.copyOf(newSelectingFieldNames, newSelectingFieldNames.length + 1);
                newSelectingFieldNames[newSelectingFieldNames.length - 1] = "dobMonth";
            }
            if(dobDaySetting != null && "Y".equals(dobDaySetting)) {
                newSelectingFieldNames = Arrays.copyOf(newSelectingFieldNames, newSelectingFieldNames.length + 1);
                newSelectingFieldNames[newSelectingFieldNames.length - 1] = "dobDay";
            }
            super.selectingFieldNames = newSelectingFieldNames;
        } else {
            // With every setting null or "N", the base array is used without copying.
            super.selectingFieldNames = baseSelectingFieldNames;
        }
    }
}
