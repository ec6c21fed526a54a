/*
 * Selection policy consulted with the caller's value contexts. It has separate allow checks for
 * checking and unchecking a row, and a post-update hook after each. Its defaults restore no
 * selection and ignore a new search; only cleanup takes no contexts.
 */
package com.bririren.framework;

/**
 * Decides whether rows may be checked or unchecked in multi-selection, and updates a row after it
 * was.
 */
public interface SelectionControl {

    public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts);

    public boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts);

    public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts);

    public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts);

    /**
     * Called for every row a search delivers: returns whether the row is checked again (for
     * example because it was picked before the search) and may update it. By default no row is.
     */
    public default boolean recoverSelectionAndUpdateBean(Object bean, ValueContext[] valueContexts) {
        return false;
    }

    /**
     * Called when a new search starts.
     */
    public default void reset(ValueContext[] valueContexts) {
    }

    public void cleanup();
}
