/*
 * A mutable pair of BigDecimal values, both null until their setters are called, holding what a
 * DECODE compares with and what it yields on a match.
 */
package com.solrolin.epbpvt.internal;

import java.math.BigDecimal;

/**
 * One case of a DECODE: the value compared with and the value it is decoded to.
 */
public class Case {

    private BigDecimal caseValue;
    private BigDecimal decodedValue;

    public BigDecimal getCaseValue() {
        return caseValue;
    }

    public void setCaseValue(BigDecimal caseValue) {
        this.caseValue = caseValue;
    }

    public BigDecimal getDecodedValue() {
        return decodedValue;
    }

    public void setDecodedValue(BigDecimal decodedValue) {
        this.decodedValue = decodedValue;
    }
}
