/*
 * Sorts the rows of an EpbTableModel view while keeping a set number of trailing model rows at the
 * bottom, in model order. The constructor installs PinningModelWrapper, which hands the sort a
 * PinnedValue carrying the model index in place of every value of those trailing rows.
 * ColumnComparator places every PinnedValue after all other values and multiplies by the column's
 * current direction, so the reversal the base class applies for a descending order cancels out.
 * Per-column flags live in columnSortables, and isSortable combines them with the model-wide
 * switch; toggleSortOrder checks isSortable before changing the order.
 */
package com.solrolin.epbdtm.controller;

import java.math.BigDecimal;
import java.text.Collator;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SortOrder;
import javax.swing.table.TableRowSorter;

/**
 * The row sorter of an EpbTableModel. Numbers, dates and text compare by value (nulls first);
 * the last rows of the model (grand totals) can be kept at the bottom whatever the order; single
 * columns, or the whole model (EpbTableModel.setSortable), can be made unsortable.
 */
public class EpbTableRowSorter extends TableRowSorter<EpbTableModel> {

    /**
     * Shared by the wrapper and the comparator. Field assignments run only after the base
     * constructor returns, so any override the base constructor calls sees this field and
     * columnSortables as null; isSortable and getComparator check for that.
     */
    private final EpbTableModel epbTableModel;
    /**
     * Column index to flag, as passed to setSortable. A column with no entry counts as sortable.
     */
    private final Map<Integer, Boolean> columnSortables = new HashMap<Integer, Boolean>();
    /**
     * Kept at zero or above by the setter; zero turns pinning off.
     */
    private int numberOfSkipingLinesFromTheBottom = 0;

    public EpbTableRowSorter(EpbTableModel epbTableModel) {
        super(epbTableModel);
        this.epbTableModel = epbTableModel;
        // Must come after the field assignment because the wrapper reads epbTableModel. Without it
        // the comparator would see the real values of the total rows, and they would sort with the
        // rest.
        setModelWrapper(new PinningModelWrapper());
    }

    /**
     * How many rows at the end of the model stay at the bottom when sorting.
     */
    public void setNumberOfSkipingLinesFromTheBottom(int numberOfSkipingLinesFromTheBottom) {
        // A negative count is clamped to zero, so it turns pinning off.
        this.numberOfSkipingLinesFromTheBottom = Math.max(0, numberOfSkipingLinesFromTheBottom);
        // Re-sorts only while a sort is active, so newly pinned rows move to the bottom at once.
        // With no sort keys the rows already show in model order.
        if (!getSortKeys().isEmpty()) {
            sort();
        }
    }

    public int getNumberOfSkipingLinesFromTheBottom() {
        return numberOfSkipingLinesFromTheBottom;
    }

    /**
     * Kept across changes of the columns (the base class forgets it).
     */
    @Override
    public void setSortable(int column, boolean sortable) {
        columnSortables.put(column, sortable);
        super.setSortable(column, sortable);
    }

    @Override
    public boolean isSortable(int column) {
        // Reached only while the base constructor is still running.
        if (epbTableModel == null || columnSortables == null) {
            return super.isSortable(column);
        }
        // The model-wide switch overrides every per-column flag.
        if (!epbTableModel.isSortable()) {
            return false;
        }
        // For example, a column never passed to setSortable has no entry and returns true.
        Boolean columnSortable = columnSortables.get(column);
        return columnSortable == null || columnSortable;
    }

    @Override
    public void toggleSortOrder(int column) {
        // This guard stops a click on an unsortable column from changing the sort keys.
        if (isSortable(column)) {
            super.toggleSortOrder(column);
        }
    }

    @Override
    public Comparator<?> getComparator(int column) {
        if (epbTableModel == null) {
            return super.getComparator(column);
        }
        // A new comparator on each call, bound to its column so it can look up that column's sort
        // direction.
        return new ColumnComparator(column);
    }

    @Override
    protected boolean useToString(int column) {
        // False makes the base class pass raw values, including PinnedValue, to the comparator
        // instead of their strings.
        return false;
    }

    /**
     * Marks a value of the pinned bottom rows.
     */
    private static final class PinnedValue {

        /**
         * The model row of the pinned value, so pinned rows keep their model order among
         * themselves.
         */
        private final int modelIndex;

        private PinnedValue(int modelIndex) {
            this.modelIndex = modelIndex;
        }
    }

    private final class PinningModelWrapper extends ModelWrapper<EpbTableModel, Integer> {

        @Override
        public EpbTableModel getModel() {
            return epbTableModel;
        }

        @Override
        public int getColumnCount() {
            return epbTableModel.getColumnCount();
        }

        @Override
        public int getRowCount() {
            return epbTableModel.getRowCount();
        }

        @Override
        public Object getValueAt(int row, int column) {
            // With 10 rows and 2 pinned, rows 8 and 9 yield a PinnedValue in every column, so they
            // stay pinned whichever column is sorted.
            if (numberOfSkipingLinesFromTheBottom > 0 && row >= epbTableModel.getRowCount() - numberOfSkipingLinesFromTheBottom) {
                return new PinnedValue(row);
            }
            return epbTableModel.getValueAt(row, column);
        }

        @Override
        public Integer getIdentifier(int row) {
            // The identifier is the model row index itself.
            return row;
        }
    }

    private final class ColumnComparator implements Comparator<Object> {

        private final int column;
        /**
         * Compares text by the rules of the default locale.
         */
        private final Collator collator = Collator.getInstance();

        private ColumnComparator(int column) {
            this.column = column;
        }

        /**
         * The base class reverses the result for a descending order; pinned rows undo that so they
         * stay last in model order.
         */
        private int direction() {
            List<? extends SortKey> sortKeys = getSortKeys();
            // Only this column's key counts, even when it is a secondary key. With no matching key
            // the direction is ascending.
            for (SortKey sortKey : sortKeys) {
                if (sortKey.getColumn() == column) {
                    return sortKey.getSortOrder() == SortOrder.DESCENDING ? -1 : 1;
                }
            }
            return 1;
        }

        @Override
        public int compare(Object o1, Object o2) {
            boolean pinned1 = o1 instanceof PinnedValue;
            boolean pinned2 = o2 instanceof PinnedValue;
            if (pinned1 && pinned2) {
                // Ascending, model rows 8 and 9 give 1 × -1, so 8 comes first. Descending, they
                // give -1 × -1 = 1, and the base class flips it back to -1, so 8 still comes
                // first.
                return direction() * Integer.compare(((PinnedValue) o1).modelIndex, ((PinnedValue) o2).modelIndex);
            } else if (pinned1) {
                // A pinned first value sorts after the other. Descending returns -1, and the base
                // class's flip makes that +1 again.
                return direction();
            } else if (pinned2) {
                return -direction();
            }
            if (o1 == null || o2 == null) {
                // A null sorts before any value in ascending order; two nulls are equal.
                return o1 == null ? (o2 == null ? 0 : -1) : 1;
            }
            if (o1 instanceof Number && o2 instanceof Number) {
                // Converting both sides compares mixed number types by value; for example, Integer
                // 2 and Double 2.0 give 0.
                return toBigDecimal((Number) o1).compareTo(toBigDecimal((Number) o2));
            }
            if (o1 instanceof Date && o2 instanceof Date) {
                return ((Date) o1).compareTo((Date) o2);
            }
            // Mixed or other types fall back to comparing their strings by collation.
            return collator.compare(o1.toString(), o2.toString());
        }

        private BigDecimal toBigDecimal(Number number) {
            // Other Number types go through their decimal string.
            return number instanceof BigDecimal ? (BigDecimal) number : new BigDecimal(number.toString());
        }
    }
}
