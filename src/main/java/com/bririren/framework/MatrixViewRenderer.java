/*
 * Cell renderer for a matrix table that colours cells by how they differ from their original
 * values and marks total rows and columns. One instance serves either the row header, where it
 * returns a centred opaque label with the text super computed, or the body, where it restyles
 * itself. The maps and section lists are the caller's own objects, read on every paint.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class MatrixViewRenderer extends TableViewTableCellRenderer {
    
    @Override
    public Component getTableCellRendererComponent(
            JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (forRowHeader) {
            rowHeaderLabel.setText(getText());
            return rowHeaderLabel;
        } else {
            // Indexes at or past the section count fall on totals: with 3 row and 2 column
            // sections, cell (3,1) gets the subtotal colour, (3,2) the grand total and (1,2) the
            // subtotal, all bold. An empty section list marks no totals on its axis, yet the
            // colour test then treats every index on that axis as past the end.
            if((!clientRowSections.isEmpty() && row >= clientRowSections.size())||(!clientColumnSections.isEmpty() && column >= clientColumnSections.size())){
                setOpaque(true);
                setBackground(row >= clientRowSections.size() && column >= clientColumnSections.size() ? GRAND_TOTAL_COLOR : SUB_TOTAL_COLOR);
                setFont(boldFont);
            }else{
                setFont(rowHeaderLabel.getFont());
                // Point x holds the row and y the column, so both maps must be keyed that way.
                Point currentCoordinate = new Point(row, column);
                if(clientMatrixOriginalValues.containsKey(currentCoordinate)&&clientMatrixValues.containsKey(currentCoordinate)){
                    BigDecimal originalValue = clientMatrixOriginalValues.get(currentCoordinate);
                    // Compares with the rendered value using BigDecimal.equals, which also checks
                    // scale, so 1.0 against 1.00 shows as modified.
                    if(!originalValue.equals(value)){
                        setOpaque(true);
                        setBackground(MODIFIED_COLOR);
                    }
                }else if(clientMatrixOriginalValues.containsKey(currentCoordinate)&&!clientMatrixValues.containsKey(currentCoordinate)){
                    // A coordinate only in the originals shows as removed, one only in current
                    // values as inserted; cells in neither keep the styling from super.
                    setOpaque(true);
                    setBackground(REMOVED_COLOR);
                }else if(!clientMatrixOriginalValues.containsKey(currentCoordinate)&&clientMatrixValues.containsKey(currentCoordinate)){
                    setOpaque(true);
                    setBackground(INSERTED_COLOR);
                }
            }
            return this;
        }
    }
    
    private static final Log LOG = LogFactory.getLog(MatrixViewRenderer.class);
    private static final Color INSERTED_COLOR=new Color(0,220,55);
    private static final Color MODIFIED_COLOR=new Color(255,230,0);
    private static final Color REMOVED_COLOR=new Color(255,128,128);
    private static final Color SUB_TOTAL_COLOR=new Color(255,230,0);
    private static final Color GRAND_TOTAL_COLOR=new Color(255,127,39);
    
    private final boolean forRowHeader;
    private final Map<Point, BigDecimal> clientMatrixOriginalValues;
    private final Map<Point, BigDecimal> clientMatrixValues;
    private final List<MatrixSection> clientRowSections;
    private final List<MatrixSection> clientColumnSections;

    private final JLabel rowHeaderLabel = new JLabel();
    private final Font boldFont;
    
    public MatrixViewRenderer(
            boolean forRowHeader, Map<Point, BigDecimal> clientMatrixOriginalValues, Map<Point, BigDecimal> clientMatrixValues,
            List<MatrixSection> clientRowSections, List<MatrixSection> clientColumnSections) {
        this.forRowHeader = forRowHeader;
        this.clientMatrixOriginalValues =clientMatrixOriginalValues;
        this.clientMatrixValues =clientMatrixValues;
        this.clientRowSections =clientRowSections;
        this.clientColumnSections =clientColumnSections;

        rowHeaderLabel.setHorizontalAlignment(SwingConstants.CENTER);
        rowHeaderLabel.setOpaque(true);
        // Bold variant of the renderer's font at construction, used for total cells.
        boldFont = getFont().deriveFont(Font.BOLD);
    }    
    
}
