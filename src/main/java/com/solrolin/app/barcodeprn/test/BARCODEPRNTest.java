/*
 * Creates a PrintPlumassale bean and prints a fixed line to standard output.
 */
package com.solrolin.app.barcodeprn.test;

import com.solrolin.app.barcodeprn.beans.PrintPlumassale;

class BARCODEPRNTest{
    public static void main(String[] args){
        PrintPlumassale pl = new PrintPlumassale();
        System.out.println("Test");

    }

}
