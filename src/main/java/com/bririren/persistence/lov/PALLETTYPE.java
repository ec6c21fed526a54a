/*
 * Pallet type lookup with an empty mandatory clause, showing palletType and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class PALLETTYPE extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[]{"palletType", "name"};
    }

    public PALLETTYPE(Block block) {
        super(block);
    }

}
