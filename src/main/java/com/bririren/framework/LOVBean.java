/*
 * Configuration for a list of values. It holds the list's id, template class, buffering thread
 * class and selecting fields, plus optional transform supports, output field, filter fields, an
 * exact-match flag, an ignore-initial-filter flag and a creator app code. The shorter constructors
 * fill in an empty transform support array and no output field. The flags, app code and filter
 * fields are changed through setters that return this, so calls can be chained.
 */
package com.bririren.framework;

public class LOVBean
    {
        private final String lovId;
        private final Class templateClass;
        private final Class BufferingThreadClass;
        private final String[] selectingFieldNames;
        private final TransformSupport[] transformSupports;
        /**
         * When null, getOutputFieldName falls back to the first selecting field.
         */
        private final String outputFieldName; // optional
        private boolean ignoreInitialFilterString = false;
        private String creatorAppCode = null;

        public LOVBean(String lovId, Class templateClass, Class BufferingThreadClass, String[] selectingFieldNames)
            {
                this(lovId, templateClass, BufferingThreadClass, selectingFieldNames, new TransformSupport[]
                    {
                    });
            }

        public LOVBean(String lovId, Class templateClass, Class BufferingThreadClass, String[] selectingFieldNames, TransformSupport[] transformSupports)
            {
                this(lovId, templateClass, BufferingThreadClass, selectingFieldNames, transformSupports, null);
            }

        public LOVBean(String lovId, Class templateClass, Class BufferingThreadClass, String[] selectingFieldNames, TransformSupport[] transformSupports, String outputFieldName)
            {
                this.lovId = lovId;
                this.templateClass = templateClass;
                this.BufferingThreadClass = BufferingThreadClass;
                this.selectingFieldNames = selectingFieldNames;
                this.transformSupports = transformSupports;
                this.outputFieldName = outputFieldName;
            }

        /**
         * As above, with the fields the filter text is searched in.
         */
        public LOVBean(String lovId, Class templateClass, Class BufferingThreadClass, String[] selectingFieldNames, TransformSupport[] transformSupports, String outputFieldName, java.util.Set<String> filterFieldNames)
            {
                // Field initializers run in the six-argument constructor that ends the chain,
                // before this line executes, so the value set here is not reset to null by the
                // field's declaration.
                this(lovId, templateClass, BufferingThreadClass, selectingFieldNames, transformSupports, outputFieldName);
                this.filterFieldNames = filterFieldNames;
            }

        public Class getBufferingThreadClass()
            {
                return BufferingThreadClass;
            }

        public Class getTemplateClass()
            {
                return templateClass;
            }

        public String[] getSelectingFieldNames()
            {
                // The arrays are returned as stored, the same objects the constructor received.
                return selectingFieldNames;
            }

        public String getLovId()
            {
                return lovId;
            }

        public TransformSupport[] getTransformSupports()
            {
                return transformSupports;
            }

        public String getOutputFieldName()
            {
                // Example: selecting fields {"code", "name"} with no output field give "code". An
                // empty selecting array with a null output field throws
                // ArrayIndexOutOfBoundsException.
                return outputFieldName == null ? selectingFieldNames[0] : outputFieldName;
            }

        public boolean isIgnoreInitialFilterString()
            {
                return ignoreInitialFilterString;
            }

        public LOVBean setIgnoreInitialFilterString(boolean ignoreInitialFilterString)
            {
                this.ignoreInitialFilterString = ignoreInitialFilterString;
                return this;
            }

        public String getCreatorAppCode()
            {
                return creatorAppCode;
            }

        public LOVBean setCreatorAppCode(String creatorAppCode)
            {
                this.creatorAppCode = creatorAppCode;
                return this;
            }

        /**
         * Whether the filter text must match a field exactly (=) rather than partly (LIKE).
         */
        public boolean isAccurate()
            {
                return accurate;
            }

        public LOVBean setAccurate(boolean accurate)
            {
                this.accurate = accurate;
                return this;
            }

        /**
         * Same effect as setAccurate.
         */
        public LOVBean setIsAccurate(boolean accurate)
            {
                return setAccurate(accurate);
            }

        /**
         * The fields the filter text is searched in; null means every selecting field.
         */
        public java.util.Set<String> getFilterFieldNames()
            {
                return filterFieldNames;
            }

        public LOVBean setFilterFieldNames(String... filterFieldNames)
            {
                // Example: ("a", "b", "a") gives {a, b} in first-seen order. Calling with no
                // arguments gives an empty set, not null; only a null array restores null.
                this.filterFieldNames = filterFieldNames == null ? null : new java.util.LinkedHashSet<String>(java.util.Arrays.asList(filterFieldNames));
                return this;
            }

        /**
         * Although declared after the methods, these initializers run before any constructor body
         * does.
         */
        private boolean accurate = false;
        private java.util.Set<String> filterFieldNames = null;
    }
