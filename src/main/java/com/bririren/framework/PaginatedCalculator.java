/*
 * Calculator contract that carries a value computed elsewhere over the whole paginated block, set
 * and read back.
 */
package com.bririren.framework;

/**
 * A calculator whose value over all rows of a paginated block was worked out beforehand.
 */
public interface PaginatedCalculator extends Calculator {

    public Object getPrecalculatedValue();

    public void setPrecalculatedValue(Object precalculatedValue);
}
