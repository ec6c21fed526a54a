/*
 * Decides once, at construction, whether the home user holds the given privilege for the home
 * location and application. From then on it either renders values normally or replaces them with a
 * fixed mask. A null ApplicationHomeVariable counts as no privilege.
 */
package com.solrolin.epbpqr.renderer;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbpqr.util.PrivilegeChecker;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Table cell renderer that shows a value only to users who hold a privilege in the application;
 * everybody else sees a mask. Values shown go through the embedded renderer.
 */
public class ConcealedRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;
    private static final String CONCEALED_TEXT = "******";

    private final TableCellRenderer embeddedRenderer;
    /**
     * Checked only once, so a privilege granted or revoked later affects only renderers built
     * afterwards.
     */
    private final boolean privilegeCheckPassed;

    public ConcealedRenderer(ApplicationHomeVariable applicationHomeVariable, String privilegeId, TableCellRenderer embeddedRenderer) {
        this.embeddedRenderer = embeddedRenderer;
        this.privilegeCheckPassed = applicationHomeVariable != null && PrivilegeChecker.checkPrivilege(applicationHomeVariable.getHomeUserId(),
                applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), privilegeId);
    }

    public TableCellRenderer getEmbeddedRenderer() {
        return embeddedRenderer;
    }

    public boolean privilegeCheckPassed() {
        return privilegeCheckPassed;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        if (privilegeCheckPassed) {
            if (embeddedRenderer != null) {
                // Privileged users get the embedded renderer's component as it is, so its
                // formatting and colours apply; without an embedded renderer the plain default
                // rendering is used.
                return embeddedRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
        // Empty and null values stay blank, so users can tell an unset value from a hidden one.
        // Every other value shows the same six asterisks whatever its length, and the embedded
        // renderer is not used.
        return super.getTableCellRendererComponent(table, value == null || value.toString().length() == 0 ? "" : CONCEALED_TEXT, isSelected, hasFocus, row, column);
    }
}
