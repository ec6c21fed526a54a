/*
 * For each cell it lets the default renderer set up the component with the raw key. For a
 * non-empty key it then calls the refreshAdditionalWhereClauseColumnPairs hook and replaces the
 * text with what its own PostQueryEngine returns. The engine, and so its cache, belongs to this
 * renderer.
 */
package com.solrolin.epbpqr.renderer;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbpqr.core.PostQueryEngine;

import java.awt.Component;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Table cell renderer that shows the display value of an entity (such as a supplier's name) for
 * the key in the cell. Subclasses override refreshAdditionalWhereClauseColumnPairs to narrow the
 * lookup just before each cell.
 */
public class PostQueryRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    private final PostQueryEngine postQueryEngine;

    public PostQueryRenderer(String entityName, String keyFieldName, String displayFieldName) {
        this.postQueryEngine = new PostQueryEngine(entityName, keyFieldName, displayFieldName);
    }

    public PostQueryEngine getPostQueryEngine() {
        return postQueryEngine;
    }

    /**
     * Called before every cell; sets the additional where clause of the engine.
     */
    public void refreshAdditionalWhereClauseColumnPairs() {
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Done first so colours, border and the raw text are in place even if the lookup below
        // fails.
        Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        try {
            // Null and empty keys skip both the hook and the query and stay as the default
            // renderer shows them.
            if (value != null && value.toString().length() != 0) {
                refreshAdditionalWhereClauseColumnPairs();
                setText(postQueryEngine.loadConvertedValue(value.toString()));
            }
        } catch (Throwable throwable) {
            // A failure is logged at the global level and leaves the raw key as the cell text.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        }
        return component;
    }
}
