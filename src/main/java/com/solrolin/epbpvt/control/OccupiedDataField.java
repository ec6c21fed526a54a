/*
 * Carries the DataField settings plus the analysis field that a cell's occupancy share is measured
 * against; both are fixed at construction.
 */
package com.solrolin.epbpvt.control;

/**
 * A data field shown as the share (occupancy, in percent) of each cell in the total of the
 * reference analysis field (or of the whole when there is none).
 */
public abstract class OccupiedDataField extends DataField {

    private final AnalysisField referenceAnalysisField;

    public OccupiedDataField(String columnName, String tableName, String function, String dataType, boolean subQuery, boolean customDesigned, AnalysisField referenceAnalysisField) {
        // The last DataField argument is always true for this kind of field.
        super(columnName, tableName, function, dataType, subQuery, customDesigned, true);
        this.referenceAnalysisField = referenceAnalysisField;
    }

    public AnalysisField getReferenceAnalysisField() {
        return referenceAnalysisField;
    }
}
