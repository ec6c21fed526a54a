/*
 * Extends Bisetup with extra mutable properties, each read and written through a plain getter and
 * setter that does no validation, conversion or copying. No method reads any field other than its
 * own, so the fields place no limits on each other, and keeping them consistent is left to the
 * code that sets and reads them. Most fields start as false or null; only condition, value and
 * funcVal start with text defaults.
 */
package com.solrolin.epbpvt.internal;

import com.bririren.pst.entity.Bisetup;

import java.util.List;

@SuppressWarnings("serial")
public class ExtendedBisetup extends Bisetup {

    // General usage
    private boolean asColumnField;
    /**
     * Together with asColumnField above, these four flags are independent booleans, so nothing
     * here stops several of them from being true at once, or all of them from being false.
     */
    private boolean asRowField;
    private boolean asPageField;
    private boolean asDataField;
    /**
     * False by default, like every other boolean flag in this class.
     */
    private boolean subtotalRequired;

    /**
     * Defaults to the text LIKE. setCondition accepts any string, including null, so a caller
     * cannot count on this default staying in place.
     */
    private String condition = "LIKE";
    /**
     * Defaults to the String %, but the field is typed Object, so setValue can replace it with a
     * value of any class or with null.
     */
    private Object value = "%";

    private boolean occupiedRequired;
    /**
     * Null until setOccupiedSources is called. The setter keeps the caller's list reference, so
     * later changes to that list show through getOccupiedSources.
     */
    private List<ExtendedBisetup> occupiedSources;

    private boolean linkRelativeRequired;
    /**
     * This field and dualValue2 are untyped and null by default. The class does not tie them to
     * linkRelativeRequired or check them against it.
     */
    private Object dualValue1;
    private Object dualValue2;

    /**
     * Defaults to the text SUM and, like condition, can be overwritten with any string or null.
     */
    private String funcVal = "SUM";

    private boolean customDesigned;
    private String customName;
    private String customFormula;

    /**
     * Boxed Character rather than char, so it can hold null, and it stays null until a caller sets
     * it.
     */
    private Character linkCalculateType;
    private String linkCalculateSources;
    
    /**
     * Null until set, with no default text, unlike condition.
     */
    private String havingCondition;

    public boolean isAsColumnField() {
        return asColumnField;
    }

    public void setAsColumnField(boolean asColumnField) {
        this.asColumnField = asColumnField;
    }

    public boolean isAsPageField() {
        return asPageField;
    }

    public void setAsPageField(boolean asPageField) {
        this.asPageField = asPageField;
    }

    public boolean isAsRowField() {
        return asRowField;
    }

    public void setAsRowField(boolean asRowField) {
        this.asRowField = asRowField;
    }

    public boolean isAsDataField() {
        return asDataField;
    }

    public void setAsDataField(boolean asDataField) {
        this.asDataField = asDataField;
    }

    public Object getDualValue1() {
        return dualValue1;
    }

    public void setDualValue1(Object dualValue1) {
        this.dualValue1 = dualValue1;
    }

    public Object getDualValue2() {
        return dualValue2;
    }

    public void setDualValue2(Object dualValue2) {
        this.dualValue2 = dualValue2;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public boolean isSubtotalRequired() {
        return subtotalRequired;
    }

    public void setSubtotalRequired(boolean subtotalRequired) {
        this.subtotalRequired = subtotalRequired;
    }

    public boolean isOccupiedRequired() {
        return occupiedRequired;
    }

    public void setOccupiedRequired(boolean occupiedRequired) {
        this.occupiedRequired = occupiedRequired;
    }

    public List<ExtendedBisetup> getOccupiedSources() {
        return occupiedSources;
    }

    public void setOccupiedSources(List<ExtendedBisetup> occupiedSources) {
        this.occupiedSources = occupiedSources;
    }

    public boolean isLinkRelativeRequired() {
        return linkRelativeRequired;
    }

    public void setLinkRelativeRequired(boolean linkRelativeRequired) {
        this.linkRelativeRequired = linkRelativeRequired;
    }

    public String getFuncVal() {
        return funcVal;
    }

    public void setFuncVal(String funcVal) {
        this.funcVal = funcVal;
    }

    public boolean isCustomDesigned() {
        return customDesigned;
    }

    public void setCustomDesigned(boolean customDesigned) {
        this.customDesigned = customDesigned;
    }

    public String getCustomFormula() {
        return customFormula;
    }

    public void setCustomFormula(String customFormula) {
        this.customFormula = customFormula;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public Character getLinkCalculateType() {
        return linkCalculateType;
    }

    public void setLinkCalculateType(Character linkCalculateType) {
        this.linkCalculateType = linkCalculateType;
    }

    public String getLinkCalculateSources() {
        return linkCalculateSources;
    }

    public void setLinkCalculateSources(String linkCalculateSources) {
        this.linkCalculateSources = linkCalculateSources;
    }

    public String getHavingCondition() {
        return havingCondition;
    }

    public void setHavingCondition(String havingCondition) {
        this.havingCondition = havingCondition;
    }
}
