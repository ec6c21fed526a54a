/*
 * Implements every detail toolbar callback with an empty body, so a listener subclass overrides
 * only the actions it handles and ignores the rest. It is abstract although it declares no
 * abstract methods, so it can only be used through a subclass.
 */
package com.solrolin.epbrnt.event;

import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;

/**
 * Empty implementation of DetailRecordNavigationToolBarListener.
 */
public abstract class DetailRecordNavigationToolBarAdapter implements DetailRecordNavigationToolBarListener {

    @Override
    public void doNew(DetailRecordNavigationToolBar detailRecordNavigationToolBar) {
    }

    @Override
    public void doDelete(DetailRecordNavigationToolBar detailRecordNavigationToolBar) {
    }

    @Override
    public void doExit(DetailRecordNavigationToolBar detailRecordNavigationToolBar) {
    }

    @Override
    public void doGotoFirst(DetailRecordNavigationToolBar detailRecordNavigationToolBar) {
    }

    @Override
    public void doGotoPrevious(DetailRecordNavigationToolBar detailRecordNavigationToolBar) {
    }

    @Override
    public void doGotoNext(DetailRecordNavigationToolBar detailRecordNavigationToolBar) {
    }

    @Override
    public void doGotoLast(DetailRecordNavigationToolBar detailRecordNavigationToolBar) {
    }
}
