/*
 * Sorts the rows of a pivot table model by one column while keeping a set number of rows at the
 * bottom out of the sort. The constructor installs a model wrapper that gives the sorter a shared
 * marker value instead of the real cell for those bottom rows. toggleSortOrder and toggle swap
 * that marker as the order changes: a fresh object while ascending, null after toggling to
 * descending or unsorted. The comparator from getComparator treats the marker as equal to
 * everything, so the base sorter's null handling and its tie-break by model index decide where
 * those rows land. Failures are logged and shown to the user instead of being thrown.
 */
package com.solrolin.epbpvt.utl;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpvt.control.Item;
import com.solrolin.epbpvt.control.NumberWrapper;
import com.solrolin.epbpvt.model.PivotTableModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.table.TableRowSorter;

/**
 * This class also implements the requirement that the very last line (or a few lines from the very bottom) not be affected by sorting
 * 
 */
public class PivotTableRowSorter extends TableRowSorter {

    private final PivotTableModel pivotTableModel;
    /**
     * How many rows at the end of the model the wrapper masks with the marker; zero or less masks
     * none.
     */
    private int numberOfSkipingLinesFromTheBottom = 0;
    /**
     * Compared by identity in the comparator, so only this exact instance counts as the marker.
     * When it is null, DefaultRowSorter places the masked rows first, and then flips them to the
     * end under DESCENDING.
     */
    private Object doomedToBeBottomObject = new Object();

    /**
     * Constructs a {@code PivotTableRowSorter} for the given pivot table model.
     */
    public PivotTableRowSorter(PivotTableModel pivotTableModel) {
        super(pivotTableModel);
        this.pivotTableModel = pivotTableModel;
        try {
            // Only one sort key is kept, so toggleSortOrder trims its list to a single entry.
            setMaxSortKeys(1);
            setModelWrapper(new ModelWrapper() {
                @Override
                public Object getModel() {
                    return pivotTableModel;
                }

                @Override
                public int getColumnCount() {
                    return pivotTableModel.getColumnCount();
                }

                @Override
                public int getRowCount() {
                    return pivotTableModel.getRowCount();
                }

                @Override
                public Object getValueAt(int row, int column) {
                    // The row count is read on every call, so changing the skip count takes effect
                    // on the next sort without rebuilding the wrapper.
                    if (numberOfSkipingLinesFromTheBottom <= 0) {
                        return pivotTableModel.getValueAt(row, column);
                    } else {
                        int rowCount = getRowCount();
                        // Example: with 10 rows and a skip count of 2, rows 8 and 9 give 2 and 1,
                        // so they return the marker. Row 7 gives 3, so it returns its real value.
                        if (rowCount - row <= numberOfSkipingLinesFromTheBottom) {
                            return doomedToBeBottomObject;
                        } else {
                            return pivotTableModel.getValueAt(row, column);
                        }
                    }
                }

                @Override
                public Object getIdentifier(int modelIndex) {
                    return null;
                }
            });
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    @Override
    protected boolean useToString(int column) {
        // Returning false makes the sorter compare the wrapper's raw objects, so the marker, Item
        // and NumberWrapper values reach the comparator unconverted.
        return false;
    }

    private SortKey toggle(SortKey key) {
        SortOrder sortOrder;
        try {
            // Cycles ASCENDING to DESCENDING to UNSORTED and back to ASCENDING; any other order
            // also becomes ASCENDING.
            sortOrder = key.getSortOrder() == SortOrder.ASCENDING ? SortOrder.DESCENDING : (key.getSortOrder() == SortOrder.DESCENDING ? SortOrder.UNSORTED : SortOrder.ASCENDING);
            if (sortOrder == SortOrder.ASCENDING) {
                doomedToBeBottomObject = new Object();
            } else {
                doomedToBeBottomObject = null;
            }
            return new SortKey(key.getColumn(), sortOrder);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        // Reached only after an exception, and leaves the key unchanged.
        return key;
    }

    @Override
    public void toggleSortOrder(int column) {
        try {
            List<RowSorter.SortKey> keys;
            int sortColumn;
            if (isSortable(column)) {
                // find the column that is being sorted on
                keys = new ArrayList<SortKey>(getSortKeys());
                sortColumn = keys.size() - 1;
                while (sortColumn >= 0) {
                    if (keys.get(sortColumn).getColumn() == column) {
                        break;
                    }
                    sortColumn--;
                }

                // A column not yet among the keys starts ascending with a fresh marker, so the
                // masked rows compare equal and keep their model order.
                if (sortColumn == -1) {
                    doomedToBeBottomObject = new Object();
                    SortKey key = new SortKey(column, SortOrder.ASCENDING);
                    keys.add(0, key);
                } else if (sortColumn == 0) {
                    // Clicking the column that already leads the keys advances its order through
                    // toggle, which also swaps the marker.
                    keys.set(sortColumn, toggle(keys.get(sortColumn)));
                } else {
                    // A column found further down the list moves to the front as ascending.
                    keys.remove(sortColumn);
                    doomedToBeBottomObject = new Object();
                    sortColumn = 0;
                    keys.add(sortColumn, new SortKey(column, SortOrder.ASCENDING));
                }
                // With the maximum of one key, this drops whatever key was displaced behind the
                // new front key.
                if (keys.size() > getMaxSortKeys()) {
                    keys = keys.subList(0, getMaxSortKeys());
                }
                setSortKeys(keys);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    @Override
    public Comparator getComparator(int column) {
        Comparator defaultComparator = super.getComparator(column);
        try {
            Comparator headerseperator = new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    // Equality with every value leaves the masked rows to DefaultRowSorter's final
                    // tie-break, which orders by model index.
                    if (o1 == doomedToBeBottomObject || o2 == doomedToBeBottomObject) {
                        return 0;
                    }
                    if (o1 instanceof Item && o2 instanceof Item) {
                        Item item1 = (Item) o1;
                        Item item2 = (Item) o2;
                        return item1.compareTo(item2);
                    } else if (o1 instanceof NumberWrapper && o2 instanceof NumberWrapper && (((NumberWrapper) o1).getNumber() == null || ((NumberWrapper) o1).getNumber() instanceof Number) && (((NumberWrapper) o2).getNumber() == null || ((NumberWrapper) o2).getNumber() instanceof Number)) {
                        NumberWrapper item1 = (NumberWrapper) o1;
                        NumberWrapper item2 = (NumberWrapper) o2;
                        // try to make sure that empty cells are say smaller than everything.
                        Number number1 = (Number) item1.getNumber();
                        Number number2 = (Number) item2.getNumber();
                        if (number1 == null && number2 != null) {
                            return -1;
                        } else if (number1 != null && number2 == null) {
                            return 1;
                        } else if (number1 == null && number2 == null) {
                            return 0;
                        } else {
                            // Going through BigDecimal compares across number types and ignores
                            // scale. For example, Integer 10 against Double 9.5 gives 1, and 2.50
                            // against 2.5 gives 0.
                            return new BigDecimal(number1.toString()).compareTo(new BigDecimal(number2.toString()));
                        }
                    } else {
                        return 0;
                    }
                }
            };
            return headerseperator;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        // The superclass comparator is used only if building the custom one fails.
        return defaultComparator;
    }

    @Override
    public boolean isSortable(int column) {
        boolean superIsSortable;
        try {
            // This guards the call from the superclass constructor, which can run before the field
            // is assigned.
            if (pivotTableModel == null) {
                return false;
            }
            try {
                superIsSortable = super.isSortable(column);
            } catch (Throwable t) {
                // any failure in the superclass check counts as not sortable
                superIsSortable = false;
            }
            return superIsSortable;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return false;

    }

    /**
     * @return the numberOfSkipingLinesFromTheBottom
     */
    public int getNumberOfSkipingLinesFromTheBottom() {
        return numberOfSkipingLinesFromTheBottom;
    }

    /**
     * @param numberOfSkipingLinesFromTheBottom the numberOfSkipingLinesFromTheBottom to set
     */
    public void setNumberOfSkipingLinesFromTheBottom(int numberOfSkipingLinesFromTheBottom) {
        // Nothing is re-sorted here; the new count applies from the next sort onward.
        this.numberOfSkipingLinesFromTheBottom = numberOfSkipingLinesFromTheBottom;
    }

}
