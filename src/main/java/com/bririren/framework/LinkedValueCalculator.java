/*
 * A sum calculator over a bound field that also records a target template class and field name. It
 * adds no behaviour of its own and only carries these two values for code that writes the sum
 * onward.
 */
package com.bririren.framework;

/**
 * Sums a line field and links the total to a field of the head row the lines belong to (for
 * example line totals into the document's total). The sum is shown like any calculator; when the
 * lines are edited while their head is being edited, the block also writes the sum into the
 * linked field of the head row.
 */
public class LinkedValueCalculator extends SimpleCalculator {

    private final Class linkedTemplateClass;
    private final String linkedFieldName;

    public LinkedValueCalculator(String boundFieldName, Class linkedTemplateClass, String linkedFieldName) {
        // Leaves the suggested display name null.
        this(boundFieldName, linkedTemplateClass, linkedFieldName, null);
    }

    public LinkedValueCalculator(String boundFieldName, Class linkedTemplateClass, String linkedFieldName, String suggestedDisplayName) {
        // Always a sum: whichever constructor is used, the type is fixed to Calculator.TYPE_SUM.
        super(boundFieldName, Calculator.TYPE_SUM, suggestedDisplayName);
        this.linkedTemplateClass = linkedTemplateClass;
        this.linkedFieldName = linkedFieldName;
    }

    public Class getLinkedTemplateClass() {
        return linkedTemplateClass;
    }

    public String getLinkedFieldName() {
        return linkedFieldName;
    }
}
