/*
 * Sets up a VIP master lookup whose filter, bind values and columns depend on the lookup id and on
 * POSVIP settings for the current location and organisation. initialize acts only for the
 * POSVIPFROMNAME and POSVIPMAS ids; any other id leaves clause, parameters and columns unset. Both
 * ids filter by organisation and, unless LOCCONT is "Y", by location. POSVIPFROMNAME adds a name
 * match fed from the "name" context value. The column list starts with five fixed fields and gains
 * phone and birth date columns whose settings are "Y".
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.Arrays;

public class CUSTOMIZE_POSVIPMAS extends LOVDatabaseBufferingThread {

    public CUSTOMIZE_POSVIPMAS(Block block){
        super(block);
    }   
    
    private static final String EMPTY = "";

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        final String[] reversedValueContextNames = super.getReversedValueContextNames();
        // name is read before the next line clears the context name array, which holds only nulls
        // afterwards, so this order matters.
        String name = (String)super.findValueIn("name", reversedValueContextNames, false);
        Arrays.fill(reversedValueContextNames, null);
        String epbLovId = (String) ValueContextUtility.findValueIn(super.getValueContexts(),
                    "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
        if ("POSVIPFROMNAME".equals(epbLovId) || "POSVIPMAS".equals(epbLovId)) {
            String vipPhone1Setting = BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(),
                                                            applicationHome.getOrgId(), "VIP_PHONE1");
            String vipPhone2Setting = BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(),
                                                            applicationHome.getOrgId(), "VIP_PHONE2");
            String dobYearSetting = BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(),
                                                            applicationHome.getOrgId(), "DOB_YEAR");
            String dobMonthSetting = BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(),
                                                            applicationHome.getOrgId(), "DOB_MONTH");
            String dobDaySetting = BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(),
                                                            applicationHome.getOrgId(), "DOB_DAY");
            String loccontSetting = BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(),
                                                        applicationHome.getOrgId(), "LOCCONT");
            final String orgId = applicationHome.getOrgId();
            if ("Y".equals(loccontSetting)) {
                // Bind values follow placeholder order: orgId twice, then, for POSVIPFROMNAME
                // only, the name wrapped in wildcards. For example, "Lee" becomes "%Lee%" and
                // matches any name containing it.
                super.mandatoryClause = "(ORG_ID = ? OR ORG_ID IS NULL OR ORG_ID = '' OR REF_ORG_ID = ?) "+((("POSVIPFROMNAME".equals(epbLovId))?" AND NAME LIKE ?":""));
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                if ("POSVIPFROMNAME".equals(epbLovId)) {
                    super.parameters.add('%'+name+'%');
                }
            } else {
                // Without LOCCONT "Y", locId is bound third, between the two orgId values and the
                // optional name pattern, matching the position of the LOC_ID placeholder.
                super.mandatoryClause = "(ORG_ID = ? OR " +
                    "ORG_ID IS NULL OR ORG_ID = '' OR REF_ORG_ID = ?) AND " +
                    "(LOC_ID IS NULL OR LOC_ID = '' OR LOC_ID = ? )"+((("POSVIPFROMNAME".equals(epbLovId))?" AND NAME LIKE ?":""));
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.parameters.add(applicationHome.getLocId());
                if ("POSVIPFROMNAME".equals(epbLovId)) {
                    super.parameters.add('%'+name+'%');
                }
            }
            String[] fieldNames = {"vipId", "name", "cardNo", "refVipId","christianName"};
            
            // The outer test admits any setting that is non-null and not "N", but a column is
            // appended only for an exact "Y". A value such as "X" enters this branch yet adds
            // nothing, leaving the five fixed columns.
            if ((vipPhone1Setting != null && !"N".equals(vipPhone1Setting)) ||
                (vipPhone2Setting != null && !"N".equals(vipPhone2Setting)) ||
                (dobYearSetting != null && !"N".equals(dobYearSetting)) || 
                (dobMonthSetting != null && !"N".equals(dobMonthSetting)) ||
                (dobDaySetting != null && !"N".equals(dobDaySetting))) {
                // Appends columns in phone1, phone2, dobYear, dobMonth, dobDay order, with one
                // array copy per hit. For example, VIP_PHONE1 and DOB_DAY set to "Y" give vipId,
                // name, cardNo, refVipId, christianName, vipPhone1, dobDay.
                String[] fieldNames2 = Arrays.copyOf(fieldNames, fieldNames.length);
                if (vipPhone1Setting != null && "Y".equals(vipPhone1Setting)) {
                    fieldNames2 = Arrays.copyOf(fieldNames2, fieldNames2.length+1);
                    fieldNames2[fieldNames2.length-1] = "vipPhone1";
                }
                if (vipPhone2Setting != null && "Y".equals(vipPhone2Setting)) {
                    fieldNames2 = Arrays.copyOf(fieldNames2, fieldNames2.length+1);
                    fieldNames2[fieldNames2.length-1] = "vipPhone2";
                }
                if (dobYearSetting != null && "Y".equals(dobYearSetting)) {
                    fieldNames2 = Arrays.copyOf(fieldNames2, fieldNames2.length+1);
                    fieldNames2[fieldNames2.length-1] = "dobYear";
                }
                if (dobMonthSetting != null && "Y".equals(dobMonthSetting)) {
                    fieldNames2 = Arrays.copyOf(fieldNames2, fieldNames2.length+1);
                    fieldNames2[fieldNames2.length-1] = "dobMonth";
                }
                if (dobDaySetting != null && "Y".equals(dobDaySetting)) {
                    fieldNames2 = Arrays.copyOf(fieldNames2, fieldNames2.length+1);
                    fieldNames2[fieldNames2.length-1] = "dobDay";
                }
                super.selectingFieldNames = fieldNames2;
            } else {
                super.selectingFieldNames = fieldNames;
            }
        }
        
    }

    @Override
    public boolean isDistinctQuery() {
        return true;
    }
}
