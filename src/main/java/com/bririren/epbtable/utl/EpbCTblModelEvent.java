/*
 * Event whose source is the table model that raised it.
 */
package com.bririren.epbtable.utl;

import java.util.EventObject;

public class EpbCTblModelEvent extends EventObject {
    
    public EpbCTblModelEvent(EpbCTblModel commonTableModel) {
        super(commonTableModel);
    }

}
