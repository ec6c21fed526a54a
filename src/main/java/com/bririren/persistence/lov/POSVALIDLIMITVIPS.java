/*
 * Sets up a distinct lookup of VIP records valid for the current organisation, and optionally for
 * the location and shop. All settings are read under a copy of the application home whose first
 * argument is "POSVIP", with the caller's other values kept. The settings decide which status
 * flags count, whether location is matched, whether VIP classes are limited to the shop, and which
 * extra fields join the six fixed columns. Parameters are added in the same order as their
 * placeholders appear in the clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.Arrays;

public class POSVALIDLIMITVIPS extends LOVDatabaseBufferingThread {

    /**
     * Returning true asks the base query to drop duplicate rows.
     */
    public boolean isDistinctQuery() {
        return true;
    }

    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final String orgId = applicationHome.getOrgId();
        final String locId = applicationHome.getLocId();
        
        // Every getAppSetting call below receives this home, so each setting is read for "POSVIP"
        // with the caller's charset, location, organisation and user.
        ApplicationHome modifiedApplicationHome = new ApplicationHome("POSVIP", applicationHome.getCharset(), applicationHome.getLocId(), applicationHome.getOrgId(), applicationHome.getUserId());                
        
        final String shopClassSetId = BusinessUtility.getAppSetting(modifiedApplicationHome, "SHOPCLASS");
        
        final String vipPhone1SetId = BusinessUtility.getAppSetting(modifiedApplicationHome, "VIP_PHONE1");
        final String vipPhone2SetId = BusinessUtility.getAppSetting(modifiedApplicationHome, "VIP_PHONE2");
        final String dobYearSetId = BusinessUtility.getAppSetting(modifiedApplicationHome, "DOB_YEAR");
        final String dobMonthSetId = BusinessUtility.getAppSetting(modifiedApplicationHome, "DOB_MONTH");
        final String dobDaySetId = BusinessUtility.getAppSetting(modifiedApplicationHome, "DOB_DAY");
        final String emailAddrSetId = BusinessUtility.getAppSetting(modifiedApplicationHome, "EMAIL_ADDR");

        final String vipASetId = BusinessUtility.getAppSetting(modifiedApplicationHome, "VIPA");
        final String vipFSetId = BusinessUtility.getAppSetting(modifiedApplicationHome, "VIPF");
        final String vipBSetId = BusinessUtility.getAppSetting(modifiedApplicationHome, "VIPB");
        
        final String loccontSetting = BusinessUtility.getAppSetting(modifiedApplicationHome, "LOCCONT");

        final String[] reversedValueContextNames = super.getReversedValueContextNames();
        final String shopId = (String) super.findValueIn("shopId", reversedValueContextNames, false);

        final String encryptFlg = "Y";
        // The context names array is nulled after shopId is read, leaving its entries empty for
        // any later reader.
        Arrays.fill(reversedValueContextNames, null);

        // only retrieve those VIP class enable at the specific shop
        String addClause;
        // Classes are limited to the shop only when SHOPCLASS is "Y" and a non-empty shopId was
        // found; otherwise all classes pass.
        if (shopClassSetId != null && "Y".equals(shopClassSetId) && shopId != null && !"".equals(shopId)) {
            addClause = " AND CLASS_ID IN (SELECT CLASS_ID FROM POS_VIP_CLASS_SHOP WHERE SHOP_ID = ?)";
        } else {
            addClause = "";
        }

        String statusFlgClause = "";
        // Example: VIPA "N", VIPF "Y" and VIPB "Y" give STATUS_FLG IN ('F','B'); with none set to
        // "Y", only status 'A' is accepted.
        if ("Y".equals(vipASetId) || "Y".equals(vipFSetId) || "Y".equals(vipBSetId)) {

            if ("Y".equals(vipASetId)) {
                statusFlgClause = "'A'";
            }
            if ("Y".equals(vipFSetId)) {
                if (statusFlgClause.equals("")) {
                    statusFlgClause = "'F'";
                } else {
                    statusFlgClause += ",'F'";
                }
            }
            if ("Y".equals(vipBSetId)) {
                if (statusFlgClause.equals("")) {
                    statusFlgClause = "'B'";
                } else {
                    statusFlgClause += ",'B'";
                }
            }
            statusFlgClause = "STATUS_FLG IN (" + statusFlgClause + ")";
        } else {
            statusFlgClause = "STATUS_FLG = 'A'";
        }
        
        // With LOCCONT "Y" the location condition is dropped and three orgId values are bound;
        // otherwise a fourth placeholder matches LOC_ID to locId, and a blank location is also
        // accepted.
        if("Y".equals(loccontSetting)) {
            // The three orgId placeholders match ORG_ID directly, match REF_ORG_ID, and match rows
            // whose ORG_ID is the MAS_ORG_ID listed in EP_ORG for the current organisation.
            this.mandatoryClause = "(ORG_ID = ? OR ORG_ID IS NULL OR ORG_ID = ''" + " OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)" + ") AND " + statusFlgClause + " " + addClause + ("N".equals(encryptFlg) ? " AND ENCRYPT_FLG = 'N'" : "");
            this.parameters.add(orgId);
            this.parameters.add(orgId);
            this.parameters.add(orgId);            
        }
        else {
            this.mandatoryClause = "(ORG_ID = ? OR ORG_ID IS NULL OR ORG_ID = ''" + " OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)" + ") AND (LOC_ID IS NULL OR LOC_ID = ''" + " OR LOC_ID = ?) AND " + statusFlgClause + " " + addClause + ("N".equals(encryptFlg) ? " AND ENCRYPT_FLG = 'N'" : "");
            this.parameters.add(orgId);
            this.parameters.add(orgId);
            this.parameters.add(orgId);
            this.parameters.add(locId);            
        }
        // the shop clause comes last in the statement, so its value is bound last
        if (!addClause.isEmpty()) {
            this.parameters.add(shopId);
        }

        // The six base columns are always selected, and the loop below appends optional ones in a
        // fixed order.
        String[] extended = new String[]{"vipId", "name", "cardNo", "refVipId", "christianName", "ref1"};
        
        String check; 
        String fieldName; 
        for (int i = 1; i <= 7; i++) {
            
            if (i == 1) {
                check = vipPhone1SetId; 
                fieldName = "vipPhone1"; 
            }
            else if (i == 2) {
                check = vipPhone2SetId; 
                fieldName = "vipPhone2"; 
            }
            else if (i == 3) {
                check = dobYearSetId; 
                fieldName = "dobYear"; 
            }
            else if (i == 4) {
                check = dobMonthSetId; 
                fieldName = "dobMonth"; 
            }
            else if (i == 5) {
                check = dobDaySetId; 
                fieldName = "dobDay"; 
            }
            else if (i == 6) {
                // birthDate uses the DOB_YEAR setting, the same one as dobYear, so either both
                // columns are added or neither is.
                check = dobYearSetId; 
                fieldName = "birthDate"; 
            }
            else if (i == 7) {
                check = emailAddrSetId; 
                fieldName = "emailAddr"; 
            }
            else {
                check = ""; 
                fieldName = ""; 
            }
            if ("Y".equals(check)) {
                // The array grows by one for each enabled field; for example, VIP_PHONE1 and
                // EMAIL_ADDR set to "Y" give eight columns ending with vipPhone1 and emailAddr.
                extended = Arrays.copyOf(extended, extended.length + 1);
                extended[extended.length - 1] = fieldName;
            }
        } 
        
        this.selectingFieldNames = extended;
    }

    public POSVALIDLIMITVIPS(Block block) {
        super(block);
    }
}
