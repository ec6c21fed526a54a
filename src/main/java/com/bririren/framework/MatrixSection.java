/*
 * An immutable pair of key and name for one matrix row or column.
 */
package com.bririren.framework;

/**
 * A row or column of a matrix view: its key (for example an attribute id) and its shown name.
 */
public class MatrixSection {

    private final String sectionKey;
    private final String sectionName;

    public MatrixSection(String sectionKey, String sectionName) {
        this.sectionKey = sectionKey;
        this.sectionName = sectionName;
    }

    public String getSectionKey() {
        return sectionKey;
    }

    public String getSectionName() {
        return sectionName;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof MatrixSection)) {
            return false;
        }
        MatrixSection other = (MatrixSection) object;
        // Equality uses the key only, so two sections with the same key but different names are
        // equal and collapse into one in sets or maps.
        return sectionKey == null ? other.sectionKey == null : sectionKey.equals(other.sectionKey);
    }

    @Override
    public int hashCode() {
        return sectionKey == null ? 0 : sectionKey.hashCode();
    }

    @Override
    public String toString() {
        // Shows the name, and falls back to the key when the name is null.
        return sectionName == null ? sectionKey : sectionName;
    }
}
