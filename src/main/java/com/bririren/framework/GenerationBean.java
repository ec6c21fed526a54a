/*
 * Holds a sample key and a picking key as a plain serializable bean. Both are set through the
 * two-argument constructor or the setters, and either stays null when the no-argument constructor
 * is used.
 */
package com.bririren.framework;

import java.io.Serializable;

/**
 * Pairs the key of a sample row with the key of the row picked to generate from it.
 */
public class GenerationBean implements Serializable {

    /**
     * Fixed serialization version; changing it makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String sampleKey;
    private String pickingKey;

    public GenerationBean() {
    }

    public GenerationBean(String sampleKey, String pickingKey) {
        this.sampleKey = sampleKey;
        this.pickingKey = pickingKey;
    }

    public String getSampleKey() {
        return sampleKey;
    }

    public void setSampleKey(String sampleKey) {
        this.sampleKey = sampleKey;
    }

    public String getPickingKey() {
        return pickingKey;
    }

    public void setPickingKey(String pickingKey) {
        this.pickingKey = pickingKey;
    }
}
