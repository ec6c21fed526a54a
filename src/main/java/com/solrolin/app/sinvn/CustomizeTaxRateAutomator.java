/*
 * Runs the parent's tax computation unchanged, only triggered by taxRate instead of taxId.
 */
package com.solrolin.app.sinvn;

/**
 * Works out the input tax of an other-charge row again when its tax rate changes.
 */
public class CustomizeTaxRateAutomator extends CustomizeTaxIdAutomator {

    public CustomizeTaxRateAutomator() {
        super("taxRate");
    }
}
