package com.solrolin.epbdtm.util;

/**
 * An editor component that checks its own content before a table edit may end.
 */
public interface SelfValidatableComponent {

    /**
     * True when the content is acceptable; false keeps the editor open.
     */
    boolean selfValidate();
}
