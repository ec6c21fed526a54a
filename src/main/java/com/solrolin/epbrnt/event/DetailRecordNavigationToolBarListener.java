/*
 * Declares one callback per button of DetailRecordNavigationToolBar, each given the toolbar itself
 * so a handler can update its position field or buttons. The toolbar calls the listeners in the
 * order they were added and reports any exception a callback throws.
 */
package com.solrolin.epbrnt.event;

import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;

import java.util.EventListener;

/**
 * Told of the actions of the detail (line) record navigation toolbar of a document.
 */
public interface DetailRecordNavigationToolBarListener extends EventListener {

    void doNew(DetailRecordNavigationToolBar detailRecordNavigationToolBar);

    void doDelete(DetailRecordNavigationToolBar detailRecordNavigationToolBar);

    void doExit(DetailRecordNavigationToolBar detailRecordNavigationToolBar);

    void doGotoFirst(DetailRecordNavigationToolBar detailRecordNavigationToolBar);

    void doGotoPrevious(DetailRecordNavigationToolBar detailRecordNavigationToolBar);

    void doGotoNext(DetailRecordNavigationToolBar detailRecordNavigationToolBar);

    void doGotoLast(DetailRecordNavigationToolBar detailRecordNavigationToolBar);
}
