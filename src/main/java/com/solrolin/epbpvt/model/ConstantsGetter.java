/*
 * Supplies, through one call, the named constants a pivot query can use.
 */
package com.solrolin.epbpvt.model;

import java.util.Map;

/**
 * Gives the constants (name to value) a pivot query may refer to.
 */
public interface ConstantsGetter {

    Map<String, String> getConstants();
}
