/*
 * Callback contract for table changes: selection count changes, completed column updates, and a
 * veto check before an update.
 */
package com.bririren.epbtable.utl;

public interface EpbCTblChangedListener {

    void lineSelectedChanged(String command, int selectedRowCount);

    void columnUpdated(String command, String boundField, int patchSize, Object oldValue, Object newValue);

    boolean updateAllowed(String command, String boundField, int patchSize, Object newValue);
    
}
