/*
 * Sets up a discount lookup. With both shopId and discType present, it lists the org's discounts
 * whose type matches, whose date window covers today, and which are either not shop-controlled or
 * linked to that shop. Otherwise it lists all discounts of the org.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class CUSTOMIZE_POSDISCMAS extends LOVDatabaseBufferingThread {
	
	public CUSTOMIZE_POSDISCMAS(Block block) {
		super(block);
	}

	@Override
	void initialize() {
		String[] reversedValueContextNames 
				= super.getReversedValueContextNames();
		final String shopId = (String)super.findValueIn(
				"shopId", reversedValueContextNames, false);
		final String discType = (String)super.findValueIn(
				"discType", reversedValueContextNames, false);
		final String localOrgId = (String)super.findValueIn(
				"orgId", reversedValueContextNames, false);
		final String homeOrgId = (String)super.findValueIn(
				"orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
		Arrays.fill(reversedValueContextNames, null);
		// A local orgId found in the context wins, even if empty; the application home's orgId is
		// used only when no local value is found.
		final String orgId = localOrgId == null ? homeOrgId : localOrgId;
		// Either value missing or empty drops the type, date and shop filters entirely.
		if(shopId == null || shopId.isEmpty() || discType == null || discType.isEmpty()){
			super.mandatoryClause = "ORG_ID = ?";
			super.parameters.add(orgId);
			super.selectingFieldNames = new String[] {
					"discId", "discName", "orgId"};
		}else{
			final SimpleDateFormat yyyyMMddSimpleDateFormat
					= new SimpleDateFormat("yyyyMMdd");
			// Dates are compared as fixed-width yyyyMMdd digit strings, whose text order matches
			// date order. Both START_DATE and END_DATE are inclusive, and a null bound is open.
			final String currDateString 
					= yyyyMMddSimpleDateFormat.format(new Date());
			// discType is bound to LIKE as is, so any SQL wildcards it holds act as patterns. The
			// six values are added below in placeholder order, with orgId repeated for the shop
			// subquery.
			super.mandatoryClause = "ORG_ID = ? AND DISC_TYPE LIKE ? "
					+ "AND (START_DATE IS NULL OR TO_CHAR(START_DATE, 'yyyyMMdd') <= ?) "
					+ "AND (END_DATE IS NULL OR TO_CHAR(END_DATE, 'yyyyMMdd') >= ?) "
					+ "AND (SHOP_CONT_FLG = 'N' OR DISC_ID IN ("
							+ "SELECT DISC_ID FROM POS_SHOP_DISC WHERE SHOP_ID = ? AND ORG_ID = ?)) ";
			super.parameters.add(orgId);
			super.parameters.add(discType);
			super.parameters.add(currDateString);
			super.parameters.add(currDateString);
			super.parameters.add(shopId);
			super.parameters.add(orgId);
			super.selectingFieldNames = new String[] {
					"discId", "discName", "orgId"};
		}
	}
}
