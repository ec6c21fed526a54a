/*
 * Lists rows matching an organization and a CS_FLG value, returning csId, name and nameLang.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ACCORG extends LOVDatabaseBufferingThread {

    public ACCORG(Block block) {
        super(block);
    }

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND CS_FLG = ?";
        // orgId is added before csFlg so each fills its placeholder in clause order.
        super.parameters.add(super.findValue("orgId"));
        super.parameters.add(super.findValue("csFlg"));
        super.selectingFieldNames = new String[]{"csId", "name", "nameLang"};
    }
}
