/*
 * Lists surcharges for one bank that are visible to the application-home organization and whose
 * START_DATE to END_DATE range covers today, returning surchargeId, name, chargeRate, remark and
 * bankId.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BANKMASSURCHARGE extends LOVDatabaseBufferingThread {

    public BANKMASSURCHARGE(Block block) {
        super(block);
    }

    @Override
    void initialize() {
        final String[] reversedValueContextNames = super.getReversedValueContextNames();
        final String masBankId = (String) super.findValueIn("bankId", reversedValueContextNames, false);
        // Both sides of the date tests are text in the yyyy/MM/dd form, with the year first and
        // fixed-width zero-padded fields. Because of this, string comparison orders them the same
        // way the dates would order.
        final SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        // The current date is computed once and used for both the start and the end bounds.
        final String currDateString = yyyyMMddSimpleDateFormat.format(new Date());
        super.mandatoryClause = "BANK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? " +
                "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND TO_CHAR(START_DATE, 'yyyy/MM/dd') <= ? " +
                " AND TO_CHAR(END_DATE, 'yyyy/MM/dd') >= ?";
        Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        // Five parameters fill the placeholders in clause order: the bank ID, orgId twice, then
        // the current date for the START_DATE and END_DATE tests.
        super.parameters.add(masBankId);
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.parameters.add(currDateString);
        super.parameters.add(currDateString);
        super.selectingFieldNames = new String[]{"surchargeId", "name", "chargeRate", "remark", "bankId"};
    }
}
