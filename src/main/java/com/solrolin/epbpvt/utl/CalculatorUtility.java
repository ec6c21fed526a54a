/*
 * Computes one of six ratio or percentage formulas on two BigDecimal figures, chosen by a letter
 * from A to F. The public static entry passes figure1 as denominator and figure2 as numerator to a
 * private instance method. Each formula divides at scale 6 with HALF_UP rounding. Any caught error
 * is reported to the user and turned into a null result instead of propagating.
 */
package com.solrolin.epbpvt.utl;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.logging.Logger;

public class CalculatorUtility {

/**
     *
     * @param percentageIndex
     *            A,B,C,D,E,F
     * @param figure1
     * @param figure2
     * @return the calculated value, or null if the divisor is null or zero or the index is unknown
     */

    public static BigDecimal getCalculateValue(Character percentageIndex, BigDecimal figure1, BigDecimal figure2) {

        // A throwaway instance serves each call. Because figure1 becomes the denominator argument,
        // getCalculateValue('A', 10, 4) gives 10 / 4 = 2.500000.
        return new CalculatorUtility().doGetCalculateValue(percentageIndex, figure1, figure2);

    }


    /**
     * A null letter matches no branch and yields null. A null dividend operand is treated as zero
     * through nullToZero.
     */
    private BigDecimal doGetCalculateValue(Character percentageIndex, BigDecimal denominator, BigDecimal numerator) {
        try {
            
            BigDecimal result;
            
            if (new Character('A').equals(percentageIndex)){
                // compareTo ignores scale, so 0.00 also counts as zero here, unlike equals.
                if (numerator==null||ZERO.compareTo(numerator)==0){
                    result= null;
                }else {
                // A: denominator / numerator, so 1 and 3 give 0.333333.
                result= nullToZero(denominator).divide(numerator, SIX,RoundingMode.HALF_UP);
                }
           } else if (new Character('B').equals(percentageIndex)){
            
                    if (numerator==null||ZERO.compareTo(numerator)==0){
                        result= null;
                    }else {
                        // B: denominator × 100 / numerator, so 1 and 3 give 33.333333.
                        result= nullToZero(denominator).
                    multiply(HUNDRED).
                    divide(numerator, SIX,RoundingMode.HALF_UP);
                    }
            
            }else if (new Character('C').equals(percentageIndex)){
                 if (denominator==null||ZERO.compareTo(denominator)==0){
                        result= null;
                    }else {
                        // C: (denominator − numerator) / denominator, so 10 and 4 give 0.600000,
                        // and a null numerator gives 1.000000.
                        result= denominator.
                            subtract(nullToZero(numerator)).
                    divide(denominator, SIX,RoundingMode.HALF_UP);
                    }
            }else if (new Character('D').equals(percentageIndex)){
                 // D: (denominator − numerator) / numerator, so 10 and 4 give 1.500000.
                 if (numerator==null||ZERO.compareTo(numerator)==0){
                        result= null;
                    }else {result= nullToZero(denominator).
                    subtract(numerator).
                    divide(numerator, SIX,RoundingMode.HALF_UP);
                    }
            }else if (new Character('E').equals(percentageIndex)){
                 // E: C times 100, so 10 and 4 give 60.000000.
                 if (denominator==null||ZERO.compareTo(denominator)==0){
                        result= null;
                    } else {result= denominator.
                    subtract(nullToZero(numerator)).
                    multiply(HUNDRED).
                    divide(denominator, SIX,RoundingMode.HALF_UP);
                    }
            }else if (new Character('F').equals(percentageIndex)){
                 // F: D times 100, so 10 and 4 give 150.000000.
                 if (numerator==null||ZERO.compareTo(numerator)==0){
                        result= null;
                    }else {result= nullToZero(denominator).
                    subtract(numerator).
                    multiply(HUNDRED).
                    divide(numerator, SIX,RoundingMode.HALF_UP);
                    }
            }else {
                 result= null;}
            
            
            return result ;
        } catch (Throwable t) {
            Logger.getLogger(CalculatorUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(),
                                                                    t.getMessage(),
                                                                    t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }
    private static final BigDecimal ZERO = new BigDecimal(0);
    private static final BigDecimal HUNDRED = new BigDecimal(100);
    /**
     * Scale of every quotient.
     */
    private static final int SIX = 6 ;

    /**
     * Prevent construction
     */
    private CalculatorUtility() {
    }
/**
 * Lets a missing dividend operand count as 0, so A with a null denominator returns 0.000000 rather
 * than null.
 */
private BigDecimal nullToZero (BigDecimal decimal){
    if (decimal==null) {return ZERO;}
    else {return decimal;}
}
}
