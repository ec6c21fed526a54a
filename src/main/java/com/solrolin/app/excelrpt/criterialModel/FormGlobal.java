/*
 * Keeps the one static FormContext that the criteria renderer reads.
 */
package com.solrolin.app.excelrpt.criterialModel;

public class FormGlobal {
    
    public static FormContext formContext;
    
}
