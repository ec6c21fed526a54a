/*
 * Point adjustment's own entry for the shared ClassIdAutomator, adding nothing; the class and its
 * constructor are visible only inside this package.
 */
package com.solrolin.app.pointadjn;

import com.solrolin.app.pointadjn2.ClassIdAutomator;

/**
 * The point adjustment's automator that sets expireDate from validDate and the VIP class's valid period when classId changes; the rule is the one of
 * {@link ClassIdAutomator}.
 */
class CustomizeClassIdAutomator extends ClassIdAutomator {

    CustomizeClassIdAutomator() {
        super();
    }
}
