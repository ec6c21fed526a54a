/*
 * Reruns the tax-id action when taxRate changes; a rate found for the document date then replaces
 * the one typed in.
 */
package com.solrolin.app.dnn;

/**
 * Works the source amounts of an other-charge row out again when its tax rate changes, the same
 * way as a change of its tax id does.
 */
public class CustomizeTaxRateAutomator extends CustomizeTaxIdAutomator {

    public CustomizeTaxRateAutomator() {
        super("taxRate");
    }
}
