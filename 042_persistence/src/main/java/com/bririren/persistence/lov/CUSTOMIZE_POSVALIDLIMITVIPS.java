/*
 * Builds a member lookup. It reads settings under a POSVIP home, then joins an org filter, an
 * optional location filter, a status filter and an optional shop-class filter into
 * mandatoryClause, adding bind values in placeholder order. The field list starts from eight fixed
 * names and gains each optional field whose setting is "Y". isDistinctQuery always returns true.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.Arrays;

public class CUSTOMIZE_POSVALIDLIMITVIPS extends LOVDatabaseBufferingThread {

	@Override
	public boolean isDistinctQuery() {
		return true;
	}
	
	public CUSTOMIZE_POSVALIDLIMITVIPS(Block block) {
		super(block);
	}

	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		String orgId = applicationHome.getOrgId();
		String locId = applicationHome.getLocId();

		// The new home copies the charset, location, org and user of the current home but passes
		// "POSVIP" first, so every setting below is read under that value.
		ApplicationHome modifiedApplicationHome = new ApplicationHome("POSVIP", applicationHome.getCharset(), 
				applicationHome.getLocId(), applicationHome.getOrgId(), applicationHome.getUserId());
		String shopClassSetId = BusinessUtility.getAppSetting(modifiedApplicationHome, "SHOPCLASS");
		String vipPhone1SetId = BusinessUtility.getAppSetting(modifiedApplicationHome, "VIP_PHONE1");
		String vipPhone2SetId = BusinessUtility.getAppSetting(modifiedApplicationHome, "VIP_PHONE2");
		String dobYearSetId = BusinessUtility.getAppSetting(modifiedApplicationHome, "DOB_YEAR");
		String dobMonthSetId = BusinessUtility.getAppSetting(modifiedApplicationHome, "DOB_MONTH");
		String dobDaySetId = BusinessUtility.getAppSetting(modifiedApplicationHome, "DOB_DAY");
		String emailAddrSetId = BusinessUtility.getAppSetting(modifiedApplicationHome, "EMAIL_ADDR");
		String vipASetId = BusinessUtility.getAppSetting(modifiedApplicationHome, "VIPA");
		String vipFSetId = BusinessUtility.getAppSetting(modifiedApplicationHome, "VIPF");
		String vipBSetId = BusinessUtility.getAppSetting(modifiedApplicationHome, "VIPB");

		String loccontSetting = BusinessUtility.getAppSetting(modifiedApplicationHome, "LOCCONT");

		String[] reversedValueContextNames 
				= super.getReversedValueContextNames();
		// This must be read before the names array is cleared two lines down.
		final String shopId = (String)super.findValueIn(
				"shopId", reversedValueContextNames, false);
		String encryptFlg = "Y";
		Arrays.fill(reversedValueContextNames, null);
		String addClause;
		// The shop-class filter applies only when SHOPCLASS is "Y" and a non-empty shopId was
		// found. Otherwise addClause is empty and shopId is never bound.
		if (shopClassSetId != null && "Y".equals(shopClassSetId) 
				&& shopId != null && !"".equals(shopId)){
			addClause = " AND CLASS_ID IN "
					+ "(SELECT CLASS_ID FROM POS_VIP_CLASS_SHOP WHERE SHOP_ID = ?)";
		}else{
			addClause = "";
		}
		String statusFlgClause = "";
		// With none of VIPA, VIPF or VIPB set to "Y", only status A passes. Example: VIPA and VIPB
		// set to "Y" build 'A', then 'A','B', giving STATUS_FLG IN ('A','B').
		if (!"Y".equals(vipASetId) && !"Y".equals(vipFSetId) && !"Y".equals(vipBSetId)){
			statusFlgClause = "STATUS_FLG = 'A'";
		}else{
			if ("Y".equals(vipASetId)) statusFlgClause = "'A'"; 
			if ("Y".equals(vipFSetId)) statusFlgClause = statusFlgClause.equals("") ? 
					"'F'" : statusFlgClause + ",'F'";
			if ("Y".equals(vipBSetId)) statusFlgClause = statusFlgClause.equals("") ? 
					"'B'" : statusFlgClause + ",'B'";
			statusFlgClause = "STATUS_FLG IN (" + statusFlgClause + ")";
		}

		// With LOCCONT "Y" there is no LOC_ID filter and orgId is bound three times. Otherwise a
		// fourth placeholder takes locId, and rows with a null, blank or matching LOC_ID pass.
		if ("Y".equals(loccontSetting)){
			super.mandatoryClause = "(ORG_ID = ? " 
					+ "OR ORG_ID IS NULL OR ORG_ID = '' OR REF_ORG_ID = ? "
					+ "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)"
					+ ") "
					+ "AND " + statusFlgClause + " " + addClause
					+ ("N".equals(encryptFlg) ? " AND ENCRYPT_FLG = 'N'" : "");
			super.parameters.add(orgId);
			super.parameters.add(orgId);
			super.parameters.add(orgId);
		}else{
			super.mandatoryClause = "(ORG_ID = ? " 
					+ "OR ORG_ID IS NULL OR ORG_ID = '' OR REF_ORG_ID = ? "
					+ "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)"
					+ ") "
					+ "AND (LOC_ID IS NULL OR LOC_ID = '' OR LOC_ID = ?) "
					+ "AND " + statusFlgClause + " " + addClause
					+ ("N".equals(encryptFlg) ? " AND ENCRYPT_FLG = 'N'" : "");
			super.parameters.add(orgId);
			super.parameters.add(orgId);
			super.parameters.add(orgId);
			super.parameters.add(locId);
		}
		// the shop placeholder comes last in the clause
		if (!addClause.isEmpty()){
			super.parameters.add(shopId);
		}

		String[] extended = {"vipId", "name", "cardNo", "refVipId", "familyVipId", "christianName", "ref1", "self8Id"};
		//extend Fields
		for (int i = 1; i <= 7; i++){
			// Each pass maps i to one optional field, which is used only when its setting is "Y":
			// phone 1, phone 2, dob year, dob month, dob day, birthDate (tied to the DOB_YEAR
			// setting) and email. An empty result is skipped.
			String column = i == 1 ? ("Y".equals(vipPhone1SetId) ? "vipPhone1" : "") : (
					i == 2 ? ("Y".equals(vipPhone2SetId) ? "vipPhone2" : "") : (
							i == 3 ? ("Y".equals(dobYearSetId) ? "dobYear" : "") : (
									i == 4 ? ("Y".equals(dobMonthSetId) ? "dobMonth" : "") : (
											i == 5 ? ("Y".equals(dobDaySetId) ? "dobDay" : "") : (
													i == 6 ? ("Y".equals(dobYearSetId) ? "birthDate" : "") : (
															i == 7 ? ("Y".equals(emailAddrSetId) ? "emailAddr" : "") : ""))))));
			if (column != null && column.length() != 0){
				// The array grows by one per accepted field, so order follows i. Example: only
				// VIP_PHONE1 and EMAIL_ADDR set gives the eight base names plus vipPhone1 and
				// emailAddr, ten in all.
				extended = Arrays.copyOf(extended, extended.length + 1);
				extended[extended.length - 1] = column;
			}
		}
		super.selectingFieldNames = extended;
	}

}
