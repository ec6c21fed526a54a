package com.bririren.epbcrm.utl;

/**
 * Holds only constants and an empty entry point.
 */
public class Test {
    private static final String EMPTY = "";
    private static final String UTF8 = "UTF8";
    
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
    }
}
