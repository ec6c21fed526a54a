/*
 * Popup menu with New, Edit, Delete, View and Export items whose labels are looked up as messages
 * for the EPBTLS application under this class's simple name. Each item is registered with this
 * menu as its action listener, and actionPerformed sends a click to the matching hook method. Each
 * hook has an empty body here, so a click does nothing unless a subclass overrides the hook. The
 * getters hand out the same item and separator instances the dispatcher compares against.
 */
package com.solrolin.epbtls.internal;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

public class TableMenu extends JPopupMenu implements ActionListener, Translatable {
    /**
     * The constants hold the same default texts the constructor passes with the message keys
     * "MSG_ID_1" to "MSG_ID_5"; the constructor repeats the literals rather than reading these
     * fields.
     */
    public static final String MSG_ID_1 = "New";
    public static final String MSG_ID_2 = "Edit";
    public static final String MSG_ID_3 = "Delete";
    public static final String MSG_ID_4 = "View";
    public static final String MSG_ID_5 = "Export";

    @Override
    public String getAppCode() {
        // Application code for message lookup; the constructor passes the same value as a literal.
        return "EPBTLS";
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Matches the event source by reference against the five item fields, so only these exact
        // items reach a hook and any other source is ignored.
        if (e.getSource() == newMenuItem) {
            newMenuItemActionPerformed();
        } else if (e.getSource() == editMenuItem) {
            editMenuItemActionPerformed();
        } else if (e.getSource() == deleteMenuItem) {
            deleteMenuItemActionPerformed();
        } else if (e.getSource() == viewMenuItem) {
            viewMenuItemActionPerformed();
        } else if (e.getSource() == exportMenuItem) {
            exportMenuItemActionPerformed();
        }
    }

    /**
     * Empty hook run for a Delete click; the same holds for the four hooks below.
     */
    public void deleteMenuItemActionPerformed() {

    }

    public void editMenuItemActionPerformed() {

    }

    public void exportMenuItemActionPerformed() {

    }

    public void newMenuItemActionPerformed() {

    }

    public void viewMenuItemActionPerformed() {

    }

    /**
     * Icons are loaded from the classpath beside this class; new ImageIcon receives null if a
     * resource is missing.
     */
    private final JMenuItem newMenuItem = new JMenuItem(new ImageIcon(TableMenu.class.getResource("/com/solrolin/epbtls/internal/resources/new.gif"))),
            editMenuItem = new JMenuItem(new ImageIcon(TableMenu.class.getResource("/com/solrolin/epbtls/internal/resources/edit.gif"))),
            deleteMenuItem = new JMenuItem(new ImageIcon(TableMenu.class.getResource("/com/solrolin/epbtls/internal/resources/delete.gif"))),
            viewMenuItem = new JMenuItem(new ImageIcon(TableMenu.class.getResource("/com/solrolin/epbtls/internal/resources/view.gif"))),
            exportMenuItem = new JMenuItem(new ImageIcon(TableMenu.class.getResource("/com/solrolin/epbtls/internal/resources/export.png")));
    private final JSeparator separator1 = new JSeparator(JSeparator.HORIZONTAL),
            separator2 = new JSeparator(JSeparator.HORIZONTAL);

    public TableMenu() {
        // The lookup key uses getClass().getSimpleName(), so a subclass looks up its own class
        // name rather than TableMenu's.
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_1", "New", null);
        newMenuItem.setText(epMsg.getMsg());
        epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_2", "Edit", null);
        editMenuItem.setText(epMsg.getMsg());
        epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_3", "Delete", null);
        deleteMenuItem.setText(epMsg.getMsg());
        epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_4", "View", null);
        viewMenuItem.setText(epMsg.getMsg());
        epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_5", "Export", null);
        exportMenuItem.setText(epMsg.getMsg());

        // Order shown to the user: the three edit actions, a separator, View, a separator, then
        // Export.
        add(newMenuItem);
        add(editMenuItem);
        add(deleteMenuItem);
        add(separator1);
        add(viewMenuItem);
        add(separator2);
        add(exportMenuItem);
        newMenuItem.setIconTextGap(13);
        // A negative left inset combined with the 13-pixel icon-text gap pulls each item's content
        // leftward; every item gets the same values so the column stays aligned.
        newMenuItem.setMargin(new Insets(2, -30, 2, 0));
        editMenuItem.setIconTextGap(13);
        editMenuItem.setMargin(new Insets(2, -30, 2, 0));
        deleteMenuItem.setIconTextGap(13);
        deleteMenuItem.setMargin(new Insets(2, -30, 2, 0));
        viewMenuItem.setIconTextGap(13);
        viewMenuItem.setMargin(new Insets(2, -30, 2, 0));
        exportMenuItem.setIconTextGap(13);
        exportMenuItem.setMargin(new Insets(2, -30, 2, 0));
        pack();
        // All five items report to this menu, and actionPerformed picks the hook.
        newMenuItem.addActionListener(this);
        editMenuItem.addActionListener(this);
        deleteMenuItem.addActionListener(this);
        viewMenuItem.addActionListener(this);
        exportMenuItem.addActionListener(this);
    }

    /**
     * Returns the very instance actionPerformed compares against, so changes made through it
     * affect the live menu item.
     */
    public JMenuItem getDeleteMenuItem() {
        return deleteMenuItem;
    }

    public JMenuItem getEditMenuItem() {
        return editMenuItem;
    }

    public JMenuItem getExportMenuItem() {
        return exportMenuItem;
    }

    public JMenuItem getNewMenuItem() {
        return newMenuItem;
    }

    public JMenuItem getViewMenuItem() {
        return viewMenuItem;
    }

    public JSeparator getSeparator1() {
        return separator1;
    }

    public JSeparator getSeparator2() {
        return separator2;
    }
}
