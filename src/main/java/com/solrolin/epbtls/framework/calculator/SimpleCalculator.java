/*
 * Deprecated calculator that only forwards its constructor arguments to
 * com.bririren.framework.SimpleCalculator.
 */
package com.solrolin.epbtls.framework.calculator;

/**
 * @deprecated use
 * {@link com.bririren.framework.SimpleCalculator com.bririren.framework.SimpleCalculator}
 * instead
 */
@Deprecated
public class SimpleCalculator extends com.bririren.framework.SimpleCalculator {

    /**
     * Passes a null suggested display name.
     */
    public SimpleCalculator(String boundFieldName, int calculationType) {
        super(boundFieldName, calculationType, null);
    }
    
    public SimpleCalculator(String boundFieldName, int calculationType, String suggestedDisplayName) {
        super(boundFieldName, calculationType, suggestedDisplayName);
    }

}
