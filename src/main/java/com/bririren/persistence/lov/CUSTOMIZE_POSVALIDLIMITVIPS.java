/*
 * Builds the filter, bind values and column list for a VIP lookup from POSVIP application settings
 * and the shopId context value. initialize composes a status filter and an optional shop class
 * filter. It joins them with an organisation filter, plus a location filter unless LOCCONT is "Y",
 * into mandatoryClause. It adds one entry to parameters for each ? placeholder, in clause order,
 * and then extends a fixed column list with optional phone, birth date and email columns.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.Arrays;

public class CUSTOMIZE_POSVALIDLIMITVIPS extends LOVDatabaseBufferingThread {

    public CUSTOMIZE_POSVALIDLIMITVIPS(Block block){
        super(block);
    }    

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        final String orgId = applicationHome.getOrgId();
        final String locId = applicationHome.getLocId();
       
        // Settings are read under the POSVIP application id, keeping the caller's charset,
        // location, organisation and user.
        ApplicationHome ah = new ApplicationHome("POSVIP", applicationHome.getCharset(), applicationHome.getLocId(),
                                 applicationHome.getOrgId(), applicationHome.getUserId());
        String vipShopClassSetId = BusinessUtility.getAppSetting(ah, "SHOPCLASS");
        String vipPhone1SetId = BusinessUtility.getAppSetting(ah, "VIP_PHONE1");
        String vipPhone2SetId = BusinessUtility.getAppSetting(ah, "VIP_PHONE2");
        String vipDobYearSetId = BusinessUtility.getAppSetting(ah, "DOB_YEAR");
        String vipDobMonthSetId = BusinessUtility.getAppSetting(ah, "DOB_MONTH");
        String vipDobDaySetId = BusinessUtility.getAppSetting(ah, "DOB_DAY");
        String vipEmailAddrSetId = BusinessUtility.getAppSetting(ah, "EMAIL_ADDR");
        String vipAStatusFlgSetId = BusinessUtility.getAppSetting(ah, "VIPA");
        String vipFStatusFlgSetId = BusinessUtility.getAppSetting(ah, "VIPF");
        String vipBStatusFlgSetId = BusinessUtility.getAppSetting(ah, "VIPB");
        String vipLoccontSetId = BusinessUtility.getAppSetting(ah, "LOCCONT");
        
        String[] reversedValueContextNames = super.getReversedValueContextNames();
        String shopId = (String)super.findValueIn("shopId", reversedValueContextNames, false);
     
        String constRetrieveEncyptedYesNo = "Y";
        // Clears the context name array once shopId has been read, so that lookup must stay above
        // this line.
        Arrays.fill(reversedValueContextNames, null);
        String mandatenClause2 = "";
        // The shop class filter applies only when SHOPCLASS is "Y" and shopId is non-null and
        // non-empty; otherwise mandatenClause2 stays empty and no shop parameter is added.
        if (vipShopClassSetId != null && "Y".equals(vipShopClassSetId)) {
            if (shopId != null && !"".equals(shopId)) {
                StringBuilder sb = new StringBuilder();
                sb.append(" AND CLASS_ID IN (SELECT CLASS_ID FROM POS_VIP_CLASS_SHOP WHERE SHOP_ID = ?)");
                mandatenClause2 =  sb.toString();
            } else {
                mandatenClause2 =  "";
            }
        } else {
            mandatenClause2 =  "";
        }
        //---- Start Check VIP Status Code to Display ---//
        String mandatenClause3 = "";
        // Builds the allowed status list in A, F, B order from the VIPA, VIPF and VIPB settings.
        // For example, VIPA "Y" and VIPB "Y" give STATUS_FLG IN ('A','B'); when none is "Y", only
        // 'A' rows are kept.
        if ("Y".equals(vipAStatusFlgSetId) || "Y".equals(vipFStatusFlgSetId) || 
            "Y".equals(vipBStatusFlgSetId)) {
                if ("Y".equals(vipAStatusFlgSetId)) {
                    mandatenClause3 = "'A'";
                }
                if ("Y".equals(vipFStatusFlgSetId)) {
                    mandatenClause3 = mandatenClause3.equals("") ? "'F'" : mandatenClause3+",'F'";
                }
                if ("Y".equals(vipBStatusFlgSetId)) {
                    mandatenClause3 = mandatenClause3.equals("") ? "'B'" : mandatenClause3+",'B'";
                }
                mandatenClause3 = "STATUS_FLG IN ("+mandatenClause3+")";
        } else {
            mandatenClause3 = "STATUS_FLG = 'A'";
        }
        //---- End Check VIP Status Code to Display ---//
        if ("Y".equals(vipLoccontSetId)) {
           super.mandatoryClause = "(ORG_ID = ? OR ORG_ID IS NULL OR ORG_ID = '' OR REF_ORG_ID = ?) AND "+
                mandatenClause3+" "+mandatenClause2+(("Y".equals(constRetrieveEncyptedYesNo))?"":" AND ENCRYPT_FLG = 'N'");
           super.parameters.add(orgId);
           super.parameters.add(orgId);
        } else {
           super.mandatoryClause = "(ORG_ID = ? OR " +
                "ORG_ID IS NULL OR ORG_ID = '' OR REF_ORG_ID = ?) AND " +
                "(LOC_ID IS NULL OR LOC_ID = '' OR LOC_ID = ?) AND "+
                mandatenClause3+" "+mandatenClause2+(("Y".equals(constRetrieveEncyptedYesNo))?"":" AND ENCRYPT_FLG = 'N'");
           super.parameters.add(orgId);
           super.parameters.add(orgId);
           super.parameters.add(locId);
        }
        // the shop class filter's placeholder comes last in the clause
        if (mandatenClause2.length() != 0) {
           super.parameters.add(shopId);
        }
      
        // Each of the seven loop steps may append one column after the eight fixed ones, copying
        // the array once per hit. For example, VIP_PHONE2 and EMAIL_ADDR set to "Y" give ten
        // columns ending in vipPhone2, emailAddr. DOB_YEAR "Y" adds both dobYear and birthDate.
        String[] fieldNames = {"vipId", "name", "cardNo", "refVipId","familyVipId","christianName","ref1","self8Id"};
        for (int i=1;i<=7;i++) {
            String fieldName = "";
            if (i==1) {
                fieldName = ("Y".equals(vipPhone1SetId))?"vipPhone1":"";
            } else if (i==2) {
                fieldName = ("Y".equals(vipPhone2SetId))?"vipPhone2":"";
            } else if (i==3) {
                fieldName = ("Y".equals(vipDobYearSetId))?"dobYear":"";
            } else if (i==4) {
                fieldName = ("Y".equals(vipDobMonthSetId))?"dobMonth":"";
            } else if (i==5) {
                fieldName = ("Y".equals(vipDobDaySetId))?"dobDay":"";
            } else if (i==6) {
                fieldName = ("Y".equals(vipDobYearSetId))?"birthDate":"";
            } else if (i==7) {
                fieldName = ("Y".equals(vipEmailAddrSetId))?"emailAddr":"";
            }
            if (fieldName != null && fieldName.length() !=0) {
                fieldNames = Arrays.copyOf(fieldNames, fieldNames.length+1);
                fieldNames[fieldNames.length-1] = fieldName;
            }
        }
        super.selectingFieldNames = fieldNames;
    }

    @Override
    public boolean isDistinctQuery() {
        return true;
    }
}
