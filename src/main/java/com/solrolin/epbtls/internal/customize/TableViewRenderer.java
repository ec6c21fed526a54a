package com.solrolin.epbtls.internal.customize;

/**
 * The default cell renderer of the customized table views (split line view): striped rows,
 * numbers right-aligned and formatted by column, as TableViewTableCellRenderer draws them.
 */
public class TableViewRenderer extends TableViewTableCellRenderer {
}
