/*
 * Found by getConextName through ValueContextUtility, which treats a null value as absent and
 * moves on to the next context.
 */
package com.bririren.framework;

/**
 * A named source of values that blocks, threads and validators look values up in by id. The
 * misspelt getConextName is the name every implementation uses.
 */
public interface ValueContext {

    public String getConextName();

    public Object getContextValue(String valueId);
}
