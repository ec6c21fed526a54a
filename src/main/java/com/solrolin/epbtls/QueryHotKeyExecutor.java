/*
 * Single-method callback; each implementation decides what executeQuery runs.
 */
package com.solrolin.epbtls;

public interface QueryHotKeyExecutor {
    
    void executeQuery();
    
}
