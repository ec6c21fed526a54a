/*
 * Notified when model work starts, finishes, or is cancelled.
 */
package com.bririren.epbtable.utl;

public interface EpbCTblDataModelListener {
    
    void workStarted(EpbCTblModelEvent event);
    
    void workDone(EpbCTblModelEvent event);
    
    void workCancelled(EpbCTblModelEvent event);
    
}
