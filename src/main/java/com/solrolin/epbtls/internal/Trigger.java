/*
 * Callback that supplies default column values and reacts when a column changes.
 */
package com.solrolin.epbtls.internal;

import java.util.Map;

public interface Trigger {

    public Map<String, Object> getDefaults();

    public void columnUpdated(String columnName, Object value, Map<String, Object> columnToValueMapping);
}
