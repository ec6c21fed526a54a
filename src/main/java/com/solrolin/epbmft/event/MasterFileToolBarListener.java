/*
 * Callbacks a MasterFileToolBar makes, one per button, on every registered listener when that
 * button is pressed.
 */
package com.solrolin.epbmft.event;

import java.util.EventListener;

/**
 * Told of the actions of a master file toolbar.
 */
public interface MasterFileToolBarListener extends EventListener {

    void doNew();

    void doEdit();

    void doDelete();

    void doView();

    void doDuplicate();

    void doCopy();

    void doFind();

    void doPrint();

    void doExport();
}
