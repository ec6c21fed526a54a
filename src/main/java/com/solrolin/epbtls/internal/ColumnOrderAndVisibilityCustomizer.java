/*
 * Saves and restores a JXTable's column layout as a comma-separated string of positions in the
 * full column list, which includes hidden columns, written in visible display order. The getter
 * builds that string. The applier parses it, reorders the columns by moving each listed one to the
 * end in turn, then hides every unlisted column. Each static entry point uses a fresh instance, so
 * no state is shared between calls.
 */
package com.solrolin.epbtls.internal;

import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;
import java.util.logging.Logger;

import javax.swing.table.TableColumn;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.table.TableColumnExt;

public class ColumnOrderAndVisibilityCustomizer {

    public static void applyColumnOrderAndVisibilityProperty(JXTable table, String propertyValue) {
        new ColumnOrderAndVisibilityCustomizer().doApplyColumnOrderAndVisibilityProperty(table, propertyValue);
    }

    public static String getColumnOrderAndVisibilityProperty(JXTable table) {
        return new ColumnOrderAndVisibilityCustomizer().doGetColumnOrderAndVisibilityProperty(table);
    }

    private ColumnOrderAndVisibilityCustomizer() {
    }

    private void doApplyColumnOrderAndVisibilityProperty(JXTable table, String propertyValue) {
        // Read before the try so that the catch block can decide whether to show the error in a
        // dialog as well as logging it.
        boolean showTermErr=("Y".equals(EpbCommonQueryUtility.getSetting("SHOWTERMERR")));
        try {
            // Parse the property value to form an array
            String[] stringIndices = propertyValue.split(",");
            Integer[] indices = new Integer[stringIndices.length];
            for (int row = 0; row < stringIndices.length; row++) {
                try {
                    // Any entry that does not parse makes the method return with the table
                    // unchanged, including the single empty entry that an empty property string
                    // produces.
                    indices[row] = new Integer(stringIndices[row]);
                } catch (Throwable t) {
                    //是否报错, 当有字符是返回
                     return;
                }
            }

            // Compare the array with the columns of the table to find out those hidden columns
            List<Integer> hiddens = new ArrayList<>();
            // Positions are taken before any move, so they refer to the table's current full
            // column order.
            for (int row = 0; row < table.getColumns(true).size(); row++) {
                hiddens.add(new Integer(row));
            }
            for (String indexString : stringIndices) {
                // remove(Object) drops only the first equal value, and an index past the column
                // count simply matches nothing.
                hiddens.remove(new Integer(indexString));
            }

            // Locate the hidden column identifiers
            ArrayList<TableColumnExt> exts = new ArrayList<>();
            for (Integer index : hiddens) {
                // Column objects are captured now because the moves below change which column sits
                // at each position.
                TableColumnExt ext = (TableColumnExt) table.getColumns(true).get(index.intValue());
                exts.add(ext);
            }

            // Move the array indices to fill the blank
            TreeSet<Integer> treeSet = new TreeSet<>();
            treeSet.addAll(Arrays.asList(indices));
            ArrayList<Integer> sortedIndicesArrayList = new ArrayList<>(treeSet);

            // Mirrors the column positions as the sorted distinct indices, with -1 placeholders
            // for unlisted positions below the largest one; for example, indices 3,0,2 give
            // [0,-1,2,3].
            ArrayList<Integer> completeSortedIndicesArrayList = new ArrayList<>();
            for (int row = 0; row < sortedIndicesArrayList.size(); row++) {
                Integer index = sortedIndicesArrayList.get(row);
                int intIndex = index.intValue();
                int size = completeSortedIndicesArrayList.size();
                if (intIndex > size) {
                    for (int i = size; i < intIndex; i++) {
                        completeSortedIndicesArrayList.add(new Integer(-1));
                    }
                }
                completeSortedIndicesArrayList.add(index);
            }

            // Remap the indices array to form the unhidden columns order list
            for (Integer index : indices) {
                int translatedIndex = completeSortedIndicesArrayList.indexOf(index);
                if (translatedIndex >= 0) {
                    // Moves the column to the last position and updates the mirror the same way.
                    // In the example, moving 3, then 0, then 2 turns [0,-1,2,3] into [-1,3,0,2].
                    table.moveColumn(translatedIndex, table.getColumns(true).size() - 1);
                    // An Integer argument selects remove(Object), so the value is removed rather
                    // than the element at that position.
                    completeSortedIndicesArrayList.remove(index);
                    completeSortedIndicesArrayList.add(index);
                }
            }

            // Hide the hidden columns
            for (TableColumnExt ext : exts) {  
                // Hiding comes last because the moves above count hidden columns as positions;
                // hiding position 1 in the example leaves the visible order 3,0,2.
                ext.setVisible(false);
            }
        } catch (Throwable t) {
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            if(showTermErr)EpbExceptionMessenger.showExceptionMessage(t);//是否报错
        }
    }

    private String doGetColumnOrderAndVisibilityProperty(JXTable table) {
        StringBuilder propertyValue = new StringBuilder(64);
        // Keyed by column object, so each visible column can be traced back to its position in the
        // full list.
        HashMap<TableColumn, Integer> modelLevelColumnToIndexMapping = new HashMap<>();
        List<TableColumn> columns = table.getColumns(true);
        for (int row = 0; row < columns.size(); row++) {
            TableColumn column = columns.get(row);
            modelLevelColumnToIndexMapping.put(column, row);
        }
        // Walks only the visible columns in view order, so an empty table yields an empty string.
        for (int row = 0; row < table.getColumnCount(); row++) {
            TableColumn tableColumn = table.getColumn(row);
            Integer modleLevelIndex = (Integer) modelLevelColumnToIndexMapping.get(tableColumn);
            propertyValue.append((propertyValue.length() == 0) ? modleLevelIndex : ("," + modleLevelIndex));
        }
        return propertyValue.toString();
    }


}
