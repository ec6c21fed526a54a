/*
 * Loads the framework bundle for the default locale through the library bundle control on every
 * call; CartAction and CartView read their labels and messages from it.
 */
package com.bririren.framework;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Gives the framework's own strings: the lib bundle "framework" of the current package.
 */
final class BundleGetter {

    static final String BUNDLE_BASE_NAME = "framework";

    private BundleGetter() {
    }

    static ResourceBundle getBundle() {
        return ResourceBundle.getBundle(BUNDLE_BASE_NAME, Locale.getDefault(), BundleControl.getLibBundleControl());
    }
}
