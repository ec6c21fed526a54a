/*
 * Immutable description of a transform support pool. TransformSupportPool reads the field names to
 * build its criterion, its index and one transform support per accessible field, and reads the two
 * classes to create the pool block. The accessible field names are copied in and out, so neither
 * the caller's array nor a returned one can change the bean.
 */
package com.bririren.framework;

import java.util.Arrays;

/**
 * Describes a pool of helper rows shown beside the rows of a block: the pool rows (template class,
 * loaded by the buffering thread class) are matched to the block's rows by the block's bound field
 * and the pool's key field, and each accessible field of the pool becomes a transformed column of
 * the block. The indication switch, when given, colours the block's rows from the pool.
 */
public class TransformSupportPoolBean {

    private final String boundFieldName;
    private final String keyFieldName;
    private final Class templateClass;
    private final Class bufferingThreadClass;
    private final String[] accessibleFieldNames;
    private final IndicationSwitch indicationSwitch;

    public TransformSupportPoolBean(String boundFieldName, String keyFieldName, Class templateClass, Class bufferingThreadClass, String[] accessibleFieldNames) {
        // Without an indication switch the field stays null.
        this(boundFieldName, keyFieldName, templateClass, bufferingThreadClass, accessibleFieldNames, null);
    }

    public TransformSupportPoolBean(String boundFieldName, String keyFieldName, Class templateClass, Class bufferingThreadClass, String[] accessibleFieldNames, IndicationSwitch indicationSwitch) {
        this.boundFieldName = boundFieldName;
        this.keyFieldName = keyFieldName;
        this.templateClass = templateClass;
        this.bufferingThreadClass = bufferingThreadClass;
        // A null array becomes an empty one, which gives a pool with no transform supports.
        this.accessibleFieldNames = accessibleFieldNames == null ? new String[0] : Arrays.copyOf(accessibleFieldNames, accessibleFieldNames.length);
        this.indicationSwitch = indicationSwitch;
    }

    public String getBoundFieldName() {
        return boundFieldName;
    }

    public String getKeyFieldName() {
        return keyFieldName;
    }

    public Class getTemplateClass() {
        return templateClass;
    }

    public Class getBufferingThreadClass() {
        return bufferingThreadClass;
    }

    public String[] getAccessibleFieldNames() {
        return Arrays.copyOf(accessibleFieldNames, accessibleFieldNames.length);
    }

    public IndicationSwitch getIndicationSwitch() {
        return indicationSwitch;
    }
}
