/*
 * Point adjustment's own entry for the shared ValidDateAutomator, adding nothing; the class and
 * its constructor are visible only inside this package.
 */
package com.solrolin.app.pointadjn;

import com.solrolin.app.pointadjn2.ValidDateAutomator;

/**
 * The point adjustment's automator that recomputes expireDate from the class's valid period when validDate changes; the rule is the one of
 * {@link ValidDateAutomator}.
 */
class CustomizeValidDateAutomator extends ValidDateAutomator {

    CustomizeValidDateAutomator() {
        super();
    }
}
