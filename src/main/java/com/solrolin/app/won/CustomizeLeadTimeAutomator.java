/*
 * Reuses the start-date rule with leadTime as the trigger field, so editing either field
 * recomputes dueDate the same way.
 */
package com.solrolin.app.won;

/**
 * Keeps the due date of a work order in step when its lead time changes: start date plus lead time
 * in days.
 */
public class CustomizeLeadTimeAutomator extends CustomizeStartDateAutomator {

    public CustomizeLeadTimeAutomator() {
        super("leadTime");
    }
}
