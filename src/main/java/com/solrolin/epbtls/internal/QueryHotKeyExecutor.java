package com.solrolin.epbtls.internal;

/**
 * Something that is used to execute query for the purpose of utilizing
 * "execute" hot key.
 */
public interface QueryHotKeyExecutor {

    /**
     * Called when the "execute" hot key fires.
     */
    public void executeQuery();
}
