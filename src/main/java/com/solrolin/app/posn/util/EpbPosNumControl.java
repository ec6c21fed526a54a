/*
 * Keeps a text document to digits only. Each insertion, typed or pasted, is filtered down to its
 * digits and cut to the room left under maxLength.
 */
package com.solrolin.app.posn.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text field content of digits only, at most the given number of them (numbers such as guest or
 * invoice numbers). Other characters typed or pasted are dropped.
 */
public class EpbPosNumControl extends PlainDocument {

    private final int maxLength;

    public EpbPosNumControl(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
        if (text == null) {
            return;
        }
        StringBuilder digits = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        // A maxLength of zero or less means no limit. With maxLength 6 and "1234" held, pasting
        // "a56789" keeps "56789" and inserts only "56".
        int room = maxLength <= 0 ? digits.length() : Math.max(0, maxLength - getLength());
        if (room == 0 || digits.length() == 0) {
            return;
        }
        super.insertString(offset, digits.length() > room ? digits.substring(0, room) : digits.toString(), attributes);
    }
}
