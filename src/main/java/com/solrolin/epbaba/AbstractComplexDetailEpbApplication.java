/*
 * Extends the detail dialog so that the line modules are registered before the toolbar is
 * connected and are given the current master record after every change. Only a record being viewed
 * is passed on; while a record is new or being edited, the modules receive null.
 */
package com.solrolin.epbaba;

import com.solrolin.epbaba.module.TransferableMasterFunctionModule;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A detail dialog with lines: the transferable master function modules set up by the subclass
 * list the line records of the record shown, and are told whenever it changes.
 */
public abstract class AbstractComplexDetailEpbApplication extends AbstractDetailEpbApplication {

    private static final long serialVersionUID = 1L;

    /**
     * Copy-on-write, so a module may add or remove listeners while a notification loop runs
     * without a concurrent-modification error. Null is ignored on add, but the same module added
     * twice is notified twice.
     */
    private final List<TransferableMasterFunctionModule> transferSourceListeners = new CopyOnWriteArrayList<TransferableMasterFunctionModule>();

    protected AbstractComplexDetailEpbApplication() {
        super();
    }

    /**
     * Creates the modules of the lines and adds them with addTransferSourceListener.
     */
    protected abstract void setupTransferableMasterFunctionModules();

    public void addTransferSourceListener(TransferableMasterFunctionModule transferableMasterFunctionModule) {
        if (transferableMasterFunctionModule != null) {
            transferSourceListeners.add(transferableMasterFunctionModule);
        }
    }

    public void removeTransferSourceListener(TransferableMasterFunctionModule transferableMasterFunctionModule) {
        transferSourceListeners.remove(transferableMasterFunctionModule);
    }

    @Override
    public void postInit() {
        // The modules are created before super.postInit connects the toolbar, so they are
        // registered before any navigation event arrives.
        setupTransferableMasterFunctionModules();
        super.postInit();
    }

    @Override
    protected void currentRecordChanged(Object currentEntityInstance) {
        // doNew sets the NEW state before it calls this, so the modules get null until the record
        // is saved and VIEW is restored.
        boolean saved = currentEntityInstance != null && getActionState() == com.solrolin.epbrnt.ui.RecordNavigationToolBar.RecordNavigationToolBarActionState.VIEW;
        for (TransferableMasterFunctionModule module : transferSourceListeners) {
            module.transferSourceChanged(saved ? currentEntityInstance : null);
        }
    }
}
