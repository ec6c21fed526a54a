/*
 * Renders the cells of a block's table view. A per-field renderer delegate may supply the
 * component, fields the user may not view are masked, per-field tooltips are attached, and
 * backgrounds are tinted by the row's edit state. Value contexts for tooltips are fetched from the
 * block once and kept until cleanup.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Component;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;

class BlockTableViewRenderer extends TableViewTableCellRenderer {
    final static Color INSERTED_COLOR = new Color(0, 220, 55);
    final static Color LOCKED_COLOR = new Color(153, 217, 234);
    final static Color MODIFIED_COLOR = new Color(255, 230, 0);
    final static Color REMOVED_COLOR = new Color(255, 128, 128);

    private final Block coupledBlock;
    /**
     * Fetched on the first tooltip lookup and reused for every later cell. cleanup clears it, so
     * the next render fetches it again.
     */
    private ValueContext[] cachedValueContexts;

    public BlockTableViewRenderer(Block coupledBlock) {
        super();

        this.coupledBlock = coupledBlock;
    }

    @Override
    public void cleanup() {
        super.cleanup();
        if (cachedValueContexts != null) {
            Arrays.fill(cachedValueContexts, null);
            cachedValueContexts = null;
        }
    }

    @Override
    public Component getTableCellRendererComponent(
            JTable table, Object value, boolean isSelected, boolean hasFocus,
            final int row, final int column) {
        // The superclass configures this component first, so it is ready whenever no delegate
        // applies or a delegate's component is swapped for it.
        super.getTableCellRendererComponent(table, value, isSelected,
                hasFocus, row, column);
        String fieldName = table.getColumnName(column);
        RendererDelegate rendererDelegate =
                coupledBlock.getRendererDelegate(fieldName);
        JComponent rendererComponent = rendererDelegate != null ?
            (JComponent) rendererDelegate.getTableViewRendererComponent(table,
                value, isSelected, hasFocus, row, column) : this;
        // A delegate component that is not a label is replaced by this renderer for a field the
        // user may not view, so the value can be masked.
        if (!coupledBlock.isViewFieldAllowed(fieldName)
                && !(rendererComponent instanceof JLabel)) {
            rendererComponent = this;
        }

        // The mask is applied only to a label, which then shows "******" in place of the field's
        // value.
        if (rendererComponent instanceof JLabel &&
                !coupledBlock.isViewFieldAllowed(fieldName)) {
            ((JLabel) rendererComponent).setText("******");
        }

        if (!coupledBlock.getToolTipSwitches().isEmpty()) {
            // The tooltip is reset on every call because a component is reused across cells. A
            // masked label gets no tooltip; otherwise the first switch bound to the column
            // supplies it.
            rendererComponent.setToolTipText(null);
            if (!(rendererComponent instanceof JLabel)
                    || coupledBlock.isViewFieldAllowed(fieldName)) {
                cachedValueContexts = cachedValueContexts != null ?
                        cachedValueContexts : coupledBlock.getValueContexts();
                Object rowObject = table.getValueAt(row, -1);
                for (final ToolTipSwitch toolTipSwitch :
                        coupledBlock.getToolTipSwitches()) {
                    if (fieldName.equals(toolTipSwitch.getBoundFieldName())) {
                        String tip = toolTipSwitch.getToolTip(rowObject,
                                cachedValueContexts);
                        rendererComponent.setToolTipText(tip);
                        break;
                    }
                }
            }
        }

        // Selected or focused cells, and blocks with modification disabled, keep the colours set
        // so far. Otherwise the first matching state wins, in the order removed, updated field,
        // locked, inserted, so an inserted row's edited cell takes the modified colour.
        if (isSelected || hasFocus || !coupledBlock.isModificationEnabled()) {
                return rendererComponent;
        } else if (coupledBlock.isRemovedRow(row)) {
            rendererComponent.setOpaque(true);
            rendererComponent.setBackground(REMOVED_COLOR);
        } else if (coupledBlock.isUpdatedField(row, fieldName)) {
            rendererComponent.setOpaque(true);
            rendererComponent.setBackground(MODIFIED_COLOR);
        } else if (coupledBlock.isLockedRow(row)) {
            rendererComponent.setOpaque(true);
            rendererComponent.setBackground(LOCKED_COLOR);
        } else if (coupledBlock.isInsertedRow(row)) {
            rendererComponent.setOpaque(true);
            rendererComponent.setBackground(INSERTED_COLOR);
        }

        return rendererComponent;
    }
}
