/*
 * Caps a Swing text document's total length by accepting each insert whole only if the result fits
 * the limit and dropping it otherwise; offset errors are logged and shown to the user.
 */
package com.solrolin.epbtls.internal;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.util.logging.Logger;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A PlainDocument used to limit the input length.
 */
public class TextLengthLimit extends PlainDocument {
    
    /**
     * Maximum total characters; a zero or negative value rejects every non-empty insert.
     */
    private final int limit;

    @Override
    public void insertString(int offset, String string, AttributeSet attributeSet) {
        try{
            if (string == null) {
                return;
            }
            // Example: with limit 5 and length 3, inserting "abc" gives 6, so the whole string is
            // discarded rather than truncated.
            if ((getLength() + string.length()) <= limit) {
                super.insertString(offset, string, attributeSet);
            }
        }catch(BadLocationException ex){
            Logger.getLogger(TextLengthLimit.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    public TextLengthLimit(int limit){
        super();
        this.limit = limit;
    }

}
