package com.bririren.framework;

import java.util.List;

/**
 * Default hooks for TransferView; subclass and override only the decisions that differ.
 */
public class TransferAdapter {
    
    public boolean exitAfterTransfer() {
        // by default, after doing the transfer, the transfer screen is exit
        return true;
    }
    
    /**
     * Consulted only when exitAfterTransfer returns false and doTransfer reports success.
     */
    public boolean noExitAfterTransferAndAutoQuery() {
        // if exitAfterTransfer returns false and so No-Exit after transfer is required,
        // and this method returns true, the auto-query after transfer will be enforced,
        // otherwise by default, auto-query after the transfer will not be enforced
        return false;
    }
    
    public boolean undoCheckAfterTransfer() {
        // by default, after doing the transfer, the master view block full page table check is not undone
        return false;
    }
    
    /**
     * Called only in the no-exit path; returning false skips the uncheck and re-query steps that
     * follow a success.
     */
    public boolean doTransfer(String sourceAppCode, String destinationAppCode, Object destinationBean, Object destinationLineBean, List<Object> selectedObjects) {
        return true;
    }
    
}
