/*
 * Implements all fifteen header toolbar callbacks with empty bodies, so a listener subclass
 * overrides only the actions it cares about. The class is abstract but declares no abstract
 * methods; it can be used only through a subclass, for example an anonymous one passed to
 * addHeaderRecordNavigationToolBarListener.
 */
package com.solrolin.epbrnt.event;

/**
 * Empty implementation of HeaderRecordNavigationToolBarListener.
 */
public abstract class HeaderRecordNavigationToolBarAdapter implements HeaderRecordNavigationToolBarListener {

    /**
     * Every method ignores its event; the event's action type already matches the method called,
     * so an override need not check it.
     */
    @Override
    public void firstActionPerformed(HeaderRecordNavigationToolBarEvent e) {
    }

    @Override
    public void previousActionPerformed(HeaderRecordNavigationToolBarEvent e) {
    }

    @Override
    public void nextActionPerformed(HeaderRecordNavigationToolBarEvent e) {
    }

    @Override
    public void lastActionPerformed(HeaderRecordNavigationToolBarEvent e) {
    }

    @Override
    public void newActionPerformed(HeaderRecordNavigationToolBarEvent e) {
    }

    @Override
    public void editActionPerformed(HeaderRecordNavigationToolBarEvent e) {
    }

    @Override
    public void saveActionPerformed(HeaderRecordNavigationToolBarEvent e) {
    }

    @Override
    public void cancelActionPerformed(HeaderRecordNavigationToolBarEvent e) {
    }

    @Override
    public void refreshActionPerformed(HeaderRecordNavigationToolBarEvent e) {
    }

    @Override
    public void printActionPerformed(HeaderRecordNavigationToolBarEvent e) {
    }

    @Override
    public void transferActionPerformed(HeaderRecordNavigationToolBarEvent e) {
    }

    @Override
    public void generalInputActionPerformed(HeaderRecordNavigationToolBarEvent e) {
    }

    @Override
    public void backToBackActionPerformed(HeaderRecordNavigationToolBarEvent e) {
    }

    @Override
    public void cartActionPerformed(HeaderRecordNavigationToolBarEvent e) {
    }

    /**
     * Exit is ignored too unless overridden, so a subclass that leaves it out gives the Exit
     * button no effect through this listener.
     */
    @Override
    public void exitActionPerformed(HeaderRecordNavigationToolBarEvent e) {
    }
}
