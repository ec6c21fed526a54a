package com.solrolin.epbtls.internal;

/**
 * Something that is used to run a general search for the purpose of utilizing the "general
 * search" hot key.
 */
public interface GeneralSearchHotKeyExecutor {

    /**
     * Called with the condition the user entered in the general search dialog.
     */
    public void executeGeneralSearch(String conditionString);
}
