/*
 * Lets a bound field supply tooltip text from its value and value contexts.
 */
package com.bririren.framework;

public interface ToolTipSwitch {
    
    String getBoundFieldName();
    
    String getToolTip(Object boundValue, ValueContext[] valueContexts);
    
    void cleanup();

}
