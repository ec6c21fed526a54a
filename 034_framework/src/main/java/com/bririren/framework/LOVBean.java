/*
 * Holds the settings of one LOV entry: its id, a template class, a buffering-thread class, the
 * field names to select, optional transform supports and an optional output field name. Everything
 * is fixed at construction except the ignoreInitialFilterString flag. The shorter constructors
 * chain to the full one with defaults.
 */
package com.bririren.framework;

public class LOVBean {

    private final String lovId;
    private final Class templateClass;
    private final Class BufferingThreadClass;
    private final String[] selectingFieldNames;
    private final TransformSupport[] transformSupports;
    private final String outputFieldName;
    /**
     * The only mutable field; it starts false and changes only through its setter.
     */
    private boolean ignoreInitialFilterString = false;

    
    public LOVBean(final String lovId, final Class templateClass, final Class BufferingThreadClass, final String[] selectingFieldNames) {
        // Passes an empty TransformSupport array, so beans built this way never report null
        // transform supports.
        this(lovId, templateClass, BufferingThreadClass, selectingFieldNames, new TransformSupport[0]);
    }

    public LOVBean(final String lovId, final Class templateClass, final Class BufferingThreadClass, final String[] selectingFieldNames, final TransformSupport[] transformSupports) {
        // Passes a null output field name.
        this(lovId, templateClass, BufferingThreadClass, selectingFieldNames, transformSupports, null);
    }

    public LOVBean(final String lovId, final Class templateClass, final Class BufferingThreadClass, final String[] selectingFieldNames, final TransformSupport[] transformSupports, final String outputFieldName) {
        this.lovId = lovId;
        this.templateClass = templateClass;
        this.BufferingThreadClass = BufferingThreadClass;
        this.selectingFieldNames = selectingFieldNames;
        this.transformSupports = transformSupports;
        this.outputFieldName = outputFieldName;
    }

    public Class getBufferingThreadClass() {
        return BufferingThreadClass;
    }

    public Class getTemplateClass() {
        return templateClass;
    }

    /**
     * Returns the held array itself, so changes a caller makes to it are seen by every other
     * holder of this bean.
     */
    public String[] getSelectingFieldNames() {
        return selectingFieldNames;
    }

    public String getLovId() {
        return lovId;
    }

    public TransformSupport[] getTransformSupports() {
        return transformSupports;
    }

    public String getOutputFieldName() {
        return outputFieldName;
    }

    public boolean isIgnoreInitialFilterString() {
        return ignoreInitialFilterString;
    }

    public void setIgnoreInitialFilterString(final boolean ignoreInitialFilterString) {
        this.ignoreInitialFilterString = ignoreInitialFilterString;
    }
    
}
