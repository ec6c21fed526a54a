/*
 * Shows one property of the row bean, read as a string through BeanUtils, as the cell tooltip, and
 * suggests the same background for every row; no foreground is ever suggested. The no-argument and
 * one-argument constructors turn the tooltip on and leave the background null, while the
 * three-argument constructor sets both.
 */
package com.solrolin.epbtls.framework.pool;

import com.bririren.framework.ToolTipSwitch;
import com.bririren.framework.ValueContext;

import java.awt.Color;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ColumnValueToolTipSwitch implements ToolTipSwitch {
    
    private static final Log LOG = LogFactory.getLog(ColumnValueToolTipSwitch.class);
    /**
     * Property bound when the no-argument constructor is used.
     */
    private static final String PROPERTY_NAME = "name";
    
    private final String fieldName;
    private final Color background;
    private final boolean displayToolTip;

    public ColumnValueToolTipSwitch() {
        this.fieldName = PROPERTY_NAME;
        this.displayToolTip = true;
        this.background = null;
    }

    public ColumnValueToolTipSwitch(String fieldName) {
        this.fieldName = fieldName;
        this.displayToolTip = true;
        this.background = null;
    }

    public ColumnValueToolTipSwitch(String fieldName, boolean displayToolTip, Color background) {
        this.fieldName = fieldName;
        this.displayToolTip = displayToolTip;
        this.background = background;
    }

    @Override
    public void cleanup() {
    }

    @Override
    public String getBoundFieldName() {
        return this.fieldName;
    }

    @Override
    public String getToolTip(Object rowObject, ValueContext[] valueContexts) {
        try {
            // With displayToolTip false the property is never read.
            if(!this.displayToolTip){
                return null;
            }
            
            // A null row or a null property value gives a null tooltip; any other value is
            // returned in its string form.
            String toolTip = rowObject == null || BeanUtils.getProperty(rowObject, this.fieldName)  == null ? null : BeanUtils.getProperty(rowObject, this.fieldName)+"";
            return toolTip;
        } catch (Throwable th) {
            LOG.error("error getting tooltip", th);
            return null;
        }
    }

    @Override
    public Color getSuggestedColor(Object rowObject, ValueContext[] valueContexts) {
        return this.background;
    }

    @Override
    public Color getSuggestedForeground(Object rowObject, ValueContext[] valueContexts) {
        return null;
    }
}
