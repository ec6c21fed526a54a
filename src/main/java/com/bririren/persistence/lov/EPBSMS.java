/*
 * Selects smsId and message for rows with a null org, an empty org, the application-home org, or
 * that org's master org from EP_ORG.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class EPBSMS extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
        Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        // The same org id is added twice because the clause has two placeholders: the direct
        // ORG_ID match and the EP_ORG subquery.
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[] {"smsId", "message"};
    }

    public EPBSMS(Block block) {
        super(block);
    }

}
