/*
 * Builds a contact lookup keyed on the recKey value in the block context, matching MAS_REC_KEY
 * against it.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

import java.math.BigDecimal;
import java.math.BigInteger;

public class CRMLEADCONTACT_OL extends LOVDatabaseBufferingThread {
	
	@Override
	void initialize() {
		// The cast requires recKey to be a BigDecimal or null; toBigInteger drops any fraction, so
		// 12.7 binds as 12.
		BigDecimal recKey = (BigDecimal)findValue("recKey");
		BigInteger crmleadRecKey = recKey == null ? null : recKey.toBigInteger();
		
		// A missing or zero key picks rows with no MAS_REC_KEY; for example recKey 0 gives
		// "MAS_REC_KEY IS NULL" with no parameters, and recKey 1234 binds 1234 to the placeholder.
		if (crmleadRecKey == null || crmleadRecKey.compareTo(new BigInteger("0")) == 0) {
			mandatoryClause = "MAS_REC_KEY IS NULL";
			selectingFieldNames = new String[]{"lastName", "firstName", "titleId", "position"};
			local = false;
		} else {
			mandatoryClause = "MAS_REC_KEY = ?";
			parameters.add(crmleadRecKey);
			selectingFieldNames = new String[]{"lastName", "firstName", "titleId", "position"};
			local = false;
		}
	}
	
	public CRMLEADCONTACT_OL(Block block) {
		super(block);
	}

}
