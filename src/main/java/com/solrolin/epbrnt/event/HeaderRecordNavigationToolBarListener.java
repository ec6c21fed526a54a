/*
 * Declares one callback per action button of HeaderRecordNavigationToolBar. The toolbar builds one
 * event per click and passes it to each listener's matching method in the order the listeners were
 * added. An exception from one listener is logged and shown, and the remaining listeners are still
 * called. A disabled button fires nothing, so only the actions the toolbar has enabled reach these
 * methods.
 */
package com.solrolin.epbrnt.event;

import java.util.EventListener;

/**
 * Told of the actions of the header record navigation toolbar of a document.
 */
public interface HeaderRecordNavigationToolBarListener extends EventListener {

    void firstActionPerformed(HeaderRecordNavigationToolBarEvent e);

    void previousActionPerformed(HeaderRecordNavigationToolBarEvent e);

    void nextActionPerformed(HeaderRecordNavigationToolBarEvent e);

    void lastActionPerformed(HeaderRecordNavigationToolBarEvent e);

    void newActionPerformed(HeaderRecordNavigationToolBarEvent e);

    void editActionPerformed(HeaderRecordNavigationToolBarEvent e);

    void saveActionPerformed(HeaderRecordNavigationToolBarEvent e);

    void cancelActionPerformed(HeaderRecordNavigationToolBarEvent e);

    void refreshActionPerformed(HeaderRecordNavigationToolBarEvent e);

    void printActionPerformed(HeaderRecordNavigationToolBarEvent e);

    void transferActionPerformed(HeaderRecordNavigationToolBarEvent e);

    void generalInputActionPerformed(HeaderRecordNavigationToolBarEvent e);

    void backToBackActionPerformed(HeaderRecordNavigationToolBarEvent e);

    void cartActionPerformed(HeaderRecordNavigationToolBarEvent e);

    void exitActionPerformed(HeaderRecordNavigationToolBarEvent e);
}
