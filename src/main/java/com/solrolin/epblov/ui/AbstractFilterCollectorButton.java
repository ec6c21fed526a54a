/*
 * Narrows getCollector's return type so callers of such a button reach the filter field and
 * applyFilter without a cast.
 */
package com.solrolin.epblov.ui;

/**
 * A collector button whose collector has a filter field.
 */
public abstract class AbstractFilterCollectorButton extends AbstractCollectorButton {

    private static final long serialVersionUID = 1L;

    @Override
    public abstract AbstractFilterCollector getCollector();
}
