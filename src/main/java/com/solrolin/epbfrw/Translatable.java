/*
 * One method that returns the code used to choose a view's label translations.
 */
package com.solrolin.epbfrw;

/**
 * A view whose labels are translated by its application code (EP_APP_LANG rows).
 */
public interface Translatable {

    String getAppCode();
}
