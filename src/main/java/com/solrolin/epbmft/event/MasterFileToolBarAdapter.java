/*
 * Lets a listener override only the toolbar actions it handles: every MasterFileToolBarListener
 * method is a no-op here, and the abstract class is used only through subclasses.
 */
package com.solrolin.epbmft.event;

/**
 * Empty implementation of MasterFileToolBarListener.
 */
public abstract class MasterFileToolBarAdapter implements MasterFileToolBarListener {

    @Override
    public void doNew() {
    }

    @Override
    public void doEdit() {
    }

    @Override
    public void doDelete() {
    }

    @Override
    public void doView() {
    }

    @Override
    public void doDuplicate() {
    }

    @Override
    public void doCopy() {
    }

    @Override
    public void doFind() {
    }

    @Override
    public void doPrint() {
    }

    @Override
    public void doExport() {
    }
}
