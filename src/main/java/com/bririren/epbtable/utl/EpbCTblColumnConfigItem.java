/*
 * The column id is fixed at construction, while the title and the two sort flags can change. The
 * setters turn null into the defaults, so both flags are never null. toString returns the title,
 * which is the text a list or combo box shows for the item, and it is null when the title is null.
 */
package com.bririren.epbtable.utl;

/**
 * One column in the column configuration view of an EpbCTblModel table: the field (column id),
 * its title and its sorting settings. A sorting direction that is not known counts as ascending.
 */
public class EpbCTblColumnConfigItem {

    private final String colId;
    private String colName;
    /**
     * Sorting starts switched off and, once enabled, runs ascending.
     */
    private Boolean sortingEnabled = Boolean.FALSE;
    private Boolean sortingAscendingly = Boolean.TRUE;

    public EpbCTblColumnConfigItem(String colId, String colName) {
        this.colId = colId;
        this.colName = colName;
    }

    public String getColId() {
        return colId;
    }

    public String getColName() {
        return colName;
    }

    public void setColName(String colName) {
        this.colName = colName;
    }

    public Boolean isSortingEnabled() {
        return sortingEnabled;
    }

    public void setSortingEnabled(Boolean sortingEnabled) {
        this.sortingEnabled = sortingEnabled == null ? Boolean.FALSE : sortingEnabled;
    }

    public Boolean isSortingAscendingly() {
        return sortingAscendingly;
    }

    public void setSortingAscendingly(Boolean sortingAscendingly) {
        this.sortingAscendingly = sortingAscendingly == null ? Boolean.TRUE : sortingAscendingly;
    }

    @Override
    public String toString() {
        return colName;
    }
}
