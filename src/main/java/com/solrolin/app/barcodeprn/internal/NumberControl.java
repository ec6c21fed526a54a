/*
 * Filters every insertion into a Swing text component's content: a string containing any
 * non-digit, or one that would make the text longer than maxLength, is dropped whole rather than
 * trimmed. Removals are not checked.
 */
package com.solrolin.app.barcodeprn.internal;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text field document that accepts digits only, up to a maximum number of characters.
 */
public class NumberControl extends PlainDocument {

    /**
     * Upper bound on the total length, checked as current length plus the inserted text.
     */
    private final int maxLength;

    public NumberControl(final int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public void insertString(final int offset, final String text, final AttributeSet attributeSet) throws BadLocationException {
        // A null insertion is ignored rather than passed to the superclass.
        if (text == null) {
            return;
        }
        // All or nothing: pasting "12a" inserts nothing at all, not "12". Character.isDigit also
        // accepts non-ASCII Unicode digits.
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return;
            }
        }
        // With maxLength 4 and "12" present, inserting "345" gives 5, which is more than 4, so it
        // is rejected entirely; inserting "34" gives exactly 4 and is accepted.
        if (getLength() + text.length() > maxLength) {
            return;
        }
        super.insertString(offset, text, attributeSet);
    }
}
