/*
 * Supplies, through one call, extra SQL conditions for a pivot query.
 */
package com.solrolin.epbpvt.model;

/**
 * Gives the further conditions (SQL) of a pivot query.
 */
public interface FreeLanceConditionsGetter {

    String getFreeLanceConditions();
}
