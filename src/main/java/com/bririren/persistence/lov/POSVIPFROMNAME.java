/*
 * Builds a member lookup filtered by a typed name fragment and by organization and location, with
 * extra columns switched on by POSVIP application settings. initialize reads the name from the
 * reversed value contexts and fetches five settings for the current location and organization. It
 * then sets the clause, its five parameters and the selected fields. Rows qualify when ORG_ID is
 * blank, equals the current organization or is its master, or REF_ORG_ID equals it, and when
 * LOC_ID is blank or the current location.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.Arrays;

public class POSVIPFROMNAME extends LOVDatabaseBufferingThread {
    public POSVIPFROMNAME(Block requestingBlock) {
        super(requestingBlock);
    }

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String[] reversedValueContextNames = super.getReversedValueContextNames();
        String name = (String) super.findValueIn("name", reversedValueContextNames, false);
        Arrays.fill(reversedValueContextNames, null);
        // Each setting is looked up with the same module, location and organization; only the key
        // differs.
        String vipPhone1Setting = BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(), applicationHome.getOrgId(), "VIP_PHONE1");
        String vipPhone2Setting = BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(), applicationHome.getOrgId(), "VIP_PHONE2");
        String dobYearSetting = BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(), applicationHome.getOrgId(), "DOB_YEAR");
        String dobMonthSetting = BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(), applicationHome.getOrgId(), "DOB_MONTH");
        String dobDaySetting = BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(), applicationHome.getOrgId(), "DOB_DAY");
        String orgId = applicationHome.getOrgId();
        super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' " +
                "OR ORG_ID = ? " +
                "OR REF_ORG_ID = ? " +
                "OR ORG_ID IN " +
                "(SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) " +
                "AND (LOC_ID IS NULL OR LOC_ID = '' OR LOC_ID = ? ) " +
                "AND NAME LIKE ?";
        // orgId is added three times, for ORG_ID, REF_ORG_ID and the master subquery, then the
        // location and then the name pattern, matching the placeholder order.
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.parameters.add(applicationHome.getLocId());
        // Wraps the name in % so LIKE matches it anywhere: for name "ab" the pattern is %ab%, and
        // a null name gives %null%.
        super.parameters.add('%' + name + '%');
        String[] baseSelectingFieldNames = new String[] {"vipId", "name", "cardNo", "refVipId", "christianName",
        };
        // The branch is entered when any setting is present and not "N", but a column is only
        // added for "Y". A value such as "X" enters the branch and adds nothing, leaving a copy of
        // the base list.
        if(((vipPhone1Setting != null) && !"N".equals(vipPhone1Setting))
                || ((vipPhone2Setting != null) && !"N".equals(vipPhone2Setting))
                || ((dobYearSetting != null) && !"N".equals(dobYearSetting))
                || ((dobMonthSetting != null) && !"N".equals(dobMonthSetting))
                || ((dobDaySetting != null) && !"N".equals(dobDaySetting))) {
            String[] newSelectingFieldNames = Arrays.copyOf(baseSelectingFieldNames, baseSelectingFieldNames.length);
            // Each "Y" grows the array by one and fills the new last slot, so columns follow the
            // order phone1, phone2, year, month, day. With only VIP_PHONE1 and DOB_DAY set to "Y",
            // the result has seven names ending vipPhone1, dobDay.
            if(vipPhone1Setting != null && "Y".equals(vipPhone1Setting)) {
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
            super.selectingFieldNames = baseSelectingFieldNames;
        }
    }
}
