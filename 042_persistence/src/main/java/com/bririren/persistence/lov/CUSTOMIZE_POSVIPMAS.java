/*
 * Builds the row filter and column list for a VIP lookup, chosen by the epbLovId found in the LOV
 * context. Only POSVIPMAS and POSVIPFROMNAME are acted on. For them, initialize writes a WHERE
 * fragment into mandatoryClause and appends its bind values to parameters in placeholder order. It
 * then picks selectingFieldNames from POSVIP app settings. POSVIPFROMNAME also narrows rows to
 * names containing the name value taken from the value contexts, and the LOCCONT setting decides
 * whether rows are limited by location.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.Arrays;

public class CUSTOMIZE_POSVIPMAS extends LOVDatabaseBufferingThread {
    private static final String EMPTY = "";

    public CUSTOMIZE_POSVIPMAS(Block block) {
        super(block);
    }

    /**
     * Answers true for every LOV id, whatever initialize chooses.
     */
    @Override
    public boolean isDistinctQuery() {
        return true; 
    }
    
    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        final String[] valueContextNames = super.getReversedValueContextNames();
        // name has to be read before the next step, which sets every entry of the array of context
        // names just used for this lookup to null.
        final String name = (String) super.findValueIn("name", valueContextNames, false);
        Arrays.fill(valueContextNames, null);
        // epbLovId is searched only in the LOV context, and it alone selects which branch below
        // configures the query.
        final String epbLovId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
       
        if ("POSVIPFROMNAME".equals(epbLovId) || "POSVIPMAS".equals(epbLovId)) {
            // Each setting is looked up for the current location and organisation. A null result
            // never enables a column, because the checks below require non-null values.
            final String vipPhone1Setting = BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(), applicationHome.getOrgId(), "VIP_PHONE1");
            final String vipPhone2Setting = BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(), applicationHome.getOrgId(), "VIP_PHONE2");
            final String dobYearSetting = BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(), applicationHome.getOrgId(), "DOB_YEAR");
            final String dobMonthSetting = BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(), applicationHome.getOrgId(), "DOB_MONTH");
            final String dobDaySetting = BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(), applicationHome.getOrgId(), "DOB_DAY");
            final String loccontSetting = BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(), applicationHome.getOrgId(), "LOCCONT");
            final String orgId = applicationHome.getOrgId();
            
            // With LOCCONT equal to Y, rows are not limited by location. Any other value,
            // including null, adds a LOC_ID test that passes rows with no location or with the
            // current one.
            if ("Y".equals(loccontSetting)) {
                super.mandatoryClause = "(ORG_ID = ? OR ORG_ID IS NULL OR ORG_ID = ''  OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
                        + ("POSVIPFROMNAME".equals(epbLovId) ? " AND NAME LIKE ?" : "");
                // The three organisation ids fill, in order, the ORG_ID, REF_ORG_ID and
                // master-organisation placeholders. A name pattern, when present, must come last
                // to match the trailing NAME LIKE ?.
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                if("POSVIPFROMNAME".equals(epbLovId)){
                    // For a name of ABC, the bound pattern is %ABC%, which matches names
                    // containing ABC anywhere.
                    super.parameters.add('%' + name + '%');
                }
            } else {                
                super.mandatoryClause = "(ORG_ID = ? OR ORG_ID IS NULL OR ORG_ID = ''  OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND (LOC_ID IS NULL OR LOC_ID = '' OR LOC_ID = ? )"
                        + ("POSVIPFROMNAME".equals(epbLovId) ? " AND NAME LIKE ?" : "");
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                // The location id goes fourth because its LOC_ID placeholder follows the three
                // organisation placeholders in this clause.
                super.parameters.add(applicationHome.getLocId());
                if("POSVIPFROMNAME".equals(epbLovId)){
                    super.parameters.add('%' + name + '%');
                }
            }
            
            final String[] basic = new String[] {"vipId", "name","cardNo","refVipId","christianName"};
            // The extended path starts when any of the five settings is non-null and not N. A
            // column is appended only when its setting is exactly Y, so a value such as X yields
            // just the five basic columns.
            if (((vipPhone1Setting != null) && !"N".equals(vipPhone1Setting)) ||
                    ((vipPhone2Setting != null) && !"N".equals(vipPhone2Setting)) ||
                    ((dobYearSetting != null) && !"N".equals(dobYearSetting)) ||
                    ((dobMonthSetting != null) && !"N".equals(dobMonthSetting)) ||
                    ((dobDaySetting != null) && !"N".equals(dobDaySetting))) {
                // Each enabled column grows the array by one slot at the end, so the order is
                // fixed: phone1, phone2, dobYear, dobMonth, dobDay. Example: VIP_PHONE1 = Y and
                // DOB_MONTH = Y with the rest N give seven columns ending in vipPhone1, dobMonth.
                String[] extended = Arrays.copyOf(basic, basic.length);
                if ((vipPhone1Setting != null) && "Y".equals(vipPhone1Setting)) { 
                    extended = Arrays.copyOf(extended, extended.length + 1);
                    extended[extended.length - 1] = "vipPhone1";
                }
                if ((vipPhone2Setting != null) && "Y".equals(vipPhone2Setting)) { 
                    extended = Arrays.copyOf(extended, extended.length + 1);
                    extended[extended.length - 1] = "vipPhone2";
                }
                
                if ((dobYearSetting != null) && "Y".equals(dobYearSetting)) { 
                    extended = Arrays.copyOf(extended, extended.length + 1);
                    extended[extended.length - 1] = "dobYear";
                }
                if ((dobMonthSetting != null) && "Y".equals(dobMonthSetting)) { 
                    extended = Arrays.copyOf(extended, extended.length + 1);
                    extended[extended.length - 1] = "dobMonth";
                }
                if ((dobDaySetting != null) && "Y".equals(dobDaySetting)) { 
                    extended = Arrays.copyOf(extended, extended.length + 1);
                    extended[extended.length - 1] = "dobDay";
                }
                super.selectingFieldNames = extended;
            } else {
                super.selectingFieldNames = basic;
            }
        }
    }
    
}
