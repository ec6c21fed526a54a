/*
 * Builds a non-floating toolbar of document buttons whose actions are bound to the top block of
 * the view's enquiry; double-clicking that block runs the same view action as the View button.
 * Callers show or hide buttons through setFunctionAvailable using the FUNCTION_ constants, which
 * also keeps the separators in step. addCopyDocumentAction replaces the legacy copy action. From
 * its second call on, it swaps the copy button for a toggle button that opens a popup listing
 * every added copy action. A shared button group, the toggle's mouse listener and the menu-item
 * listener together keep the toggle selected only while its popup is open.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.action.AddDocumentAction;
import com.solrolin.epbtls.framework.action.BatchProcessDocumentAction;
import com.solrolin.epbtls.framework.action.DuplicateDocumentAction;
import com.solrolin.epbtls.framework.action.LegacyCopyDocumentAction;
import com.solrolin.epbtls.framework.action.OpenDocumentAction;
import com.solrolin.epbtls.framework.action.PrintDocumentReportAction;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentStandardFunctionPanel extends JPanel {

    private static final Log LOG = LogFactory.getLog(DocumentStandardFunctionPanel.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    /**
     * Copy actions in call order. The first one drives copyDocumentButton; once there are two or
     * more, all of them fill the popup menu.
     */
    private final List<Action> copyDocumentActions = new ArrayList<Action>();

    /**
     * Ids matching no FUNCTION_ constant change no button but still recompute the separators. The
     * copy id sets both the plain copy button and the toggle, since either one may be the one
     * currently in the toolbar.
     */
    public void setFunctionAvailable(int functionId, boolean available) {
        if (FUNCTION_DUPLICATE_DOCUMENT == functionId) {
            duplicateDocumentButton.setVisible(available);
        } else if (FUNCTION_COPY_DOCUMENT == functionId) {
            copyDocumentButton.setVisible(available);
            copyMenuToggleButton.setVisible(available);
        } else if (FUNCTION_ADD_DOCUMENT == functionId) {
            addDocumentButton.setVisible(available);
        } else if (FUNCTION_EDIT_DOCUMENT == functionId) {
            editDocumentButton.setVisible(available);
        } else if (FUNCTION_VIEW_DOCUMENT == functionId) {
            viewDocumentButton.setVisible(available);
        } else if (FUNCTION_PRINT_DOCUMENT == functionId) {
            printDocumentReortButton.setVisible(available);
        } else if (FUNCTION_BATCH_DOCUMENT == functionId) {
            batchProcessDocumentButton.setVisible(available);
        }
        // Hiding add, edit and view hides this separator; showing any one of them brings it back.
        // separator3 is never touched here.
        separator1.setVisible(addDocumentButton.isVisible()
                || editDocumentButton.isVisible()
                || viewDocumentButton.isVisible());
        // Follows only the print button, so hiding batch alone leaves this separator in place.
        separator2.setVisible(printDocumentReortButton.isVisible());
    }

    public void addCopyDocumentAction(Action copyDocumentAction) {
        copyDocumentActions.add(copyDocumentAction);
        if (copyDocumentActions.size() == 1) {
            // The first call replaces the legacy copy action that the constructor put on this
            // button.
            copyDocumentButton.setAction(copyDocumentAction);
        } else {
            // more than one copy action: swap the plain button for a popup menu toggle
            int buttonIndex = toolBar.getComponentIndex(copyDocumentButton);
            if (buttonIndex >= 0) {
                toolBar.remove(buttonIndex);
                toolBar.add(copyMenuToggleButton, buttonIndex);
            }
            // Old items are unhooked from the listener and their action before removal, so the
            // rebuilt menu holds exactly one item per copy action, in the order they were added.
            Component[] components = popupMenu.getComponents();
            for (Component component : components) {
                if (component instanceof JMenuItem) {
                    ((JMenuItem) component).removeMouseListener(menuItemMouseListener);
                    ((JMenuItem) component).setAction(null);
                }
                popupMenu.remove(component);
            }
            Arrays.fill(components, null);
            // Each item gets the listener that deselects the toggle when released. Clearing
            // SMALL_ICON on the shared action after building the item also clears the icon in that
            // item and in any other button bound to the action, since Swing components follow
            // their action's properties.
            for (Action action : copyDocumentActions) {
                JMenuItem menuItem = new JMenuItem(action);
                menuItem.addMouseListener(menuItemMouseListener);
                popupMenu.add(menuItem);
                action.putValue(Action.SMALL_ICON, null);
            }
        }
    }

    /**
     * initComponents must run first, because it creates the buttons and the buttonGroup used
     * below. The listeners and popupMenu must exist before createToggleButton, which reads
     * toggleButtonMouseListener and buttonGroup and receives the popup.
     */
    public DocumentStandardFunctionPanel(View compoundView) {
        initComponents();

        Enquiry enquiry = EnquiryViewBuilder.getEnquiry(compoundView);
        // This one block is shared by the duplicate, edit, view, print and batch actions.
        Block topBlock = enquiry.getTopBlock();

        Action duplicateDocumentAction = new DuplicateDocumentAction(compoundView, topBlock);
        Action legacyCopyDocumentAction = new LegacyCopyDocumentAction(compoundView);
        Action addDocumentAction = new AddDocumentAction(compoundView);
        // Edit and view use the same action class and differ only in the boolean argument.
        Action editDocumentAction = new OpenDocumentAction(compoundView, topBlock, true);
        Action viewDocumentAction = new OpenDocumentAction(compoundView, topBlock, false);
        Action printDocumentReportAction = new PrintDocumentReportAction(compoundView, topBlock);
        Action batchProcessDocumentAction = new BatchProcessDocumentAction(compoundView, topBlock);


        duplicateDocumentButton.setAction(duplicateDocumentAction);
        copyDocumentButton.setAction(legacyCopyDocumentAction);
        addDocumentButton.setAction(addDocumentAction);
        editDocumentButton.setAction(editDocumentAction);
        viewDocumentButton.setAction(viewDocumentAction);
        printDocumentReortButton.setAction(printDocumentReportAction);
        batchProcessDocumentButton.setAction(batchProcessDocumentAction);

        // Double-clicking the top block triggers the same action instance as the View button.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(compoundView, topBlock, viewDocumentAction);

        popupMenuListener = new PopupMenuListener() {

            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
            }

            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            }

            // Dismissing the popup without a choice deselects the toggle, so it no longer looks
            // pressed.
            @Override
            public void popupMenuCanceled(PopupMenuEvent e) {
                buttonGroup.clearSelection();
            }
        };
        toggleButtonMouseListener = new MouseAdapter() {

            // Does nothing unless some toggle in the group is selected, meaning a popup is open.
            // Entering a different toggle selects it and runs its action to show its own popup,
            // which lets a user slide between toggles in the style of a menu bar. The cast holds
            // because this listener is only attached in createToggleButton.
            @Override
            public void mouseEntered(MouseEvent e) {
                if (buttonGroup.getSelection() == null) {
                    return;
                }
                if (buttonGroup.getSelection() != ((JToggleButton) e.getComponent()).getModel()) {
                    ((JToggleButton) e.getComponent()).setSelected(true);
                    ((JToggleButton) e.getComponent()).getAction().actionPerformed(null);
                }
            }
        };
        menuItemMouseListener = new MouseAdapter() {

            // Releasing the mouse on a menu item deselects the toggle; the item's own action runs
            // through normal click handling.
            @Override
            public void mouseReleased(MouseEvent e) {
                buttonGroup.clearSelection();
            }
        };
        popupMenu = new JPopupMenu(null);
        popupMenu.addPopupMenuListener(popupMenuListener);
        // The toggle's label comes from the bundle and its icon from a framework resource. It
        // stays out of the toolbar until the second call to addCopyDocumentAction.
        copyMenuToggleButton = createToggleButton(popupMenu, bundle.getString("ACTION_COPY_DOCUMENT"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/copy16.png")));
    }
    private final PopupMenuListener popupMenuListener;
    private final MouseListener toggleButtonMouseListener;
    private final MouseListener menuItemMouseListener;
    private final JPopupMenu popupMenu;
    private final JToggleButton copyMenuToggleButton;

    /**
     * The button's action shows the popup flush with the button's left edge and just below it (y
     * equals the button's height). Adding the button to buttonGroup makes its selection exclusive
     * and lets the listeners clear it.
     */
    private JToggleButton createToggleButton(final JPopupMenu popupMenu, String buttonName, ImageIcon buttonIcon) {
        final JToggleButton button = new JToggleButton();
        button.setOpaque(false);
        button.setFocusable(false);
        button.setVerticalAlignment(SwingConstants.CENTER);
        button.setVerticalTextPosition(SwingConstants.CENTER);
        button.setHorizontalAlignment(SwingConstants.CENTER);
        button.setHorizontalTextPosition(SwingConstants.TRAILING);
        AbstractAction action = new AbstractAction(buttonName, buttonIcon) {

            @Override
            public void actionPerformed(ActionEvent e) {
                popupMenu.show(button, 0, button.getSize().height);
            }
        };
        button.setAction(action);
        button.addMouseListener(toggleButtonMouseListener);
        buttonGroup.add(button);
        return button;
    }
    /**
     * Function ids accepted by setFunctionAvailable.
     */
    public static final int FUNCTION_DUPLICATE_DOCUMENT = 0;
    public static final int FUNCTION_COPY_DOCUMENT = 1;
    public static final int FUNCTION_ADD_DOCUMENT = 2;
    public static final int FUNCTION_EDIT_DOCUMENT = 3;
    public static final int FUNCTION_VIEW_DOCUMENT = 4;
    public static final int FUNCTION_PRINT_DOCUMENT = 5;
    public static final int FUNCTION_BATCH_DOCUMENT = 6;

    /**
     * Adds the toolbar items in a fixed order: duplicate, copy, separator1, add, edit, view,
     * separator2, print, batch, separator3. The texts and icons set here are reconfigured from
     * each action's values when the constructor calls setAction.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        buttonGroup = new ButtonGroup();
        toolBar = new JToolBar();
        duplicateDocumentButton = new JButton();
        copyDocumentButton = new JButton();
        separator1 = new JToolBar.Separator();
        addDocumentButton = new JButton();
        editDocumentButton = new JButton();
        viewDocumentButton = new JButton();
        separator2 = new JToolBar.Separator();
        printDocumentReortButton = new JButton();
        batchProcessDocumentButton = new JButton();
        separator3 = new JToolBar.Separator();

        setOpaque(false);

        toolBar.setBorder(null);
        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        toolBar.setOpaque(false);

        duplicateDocumentButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/duplicate16.png"))); // NOI18N
        duplicateDocumentButton.setText("Duplicate");
        duplicateDocumentButton.setFocusPainted(false);
        duplicateDocumentButton.setFocusable(false);
        duplicateDocumentButton.setOpaque(false);
        toolBar.add(duplicateDocumentButton);

        copyDocumentButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/copy16.png"))); // NOI18N
        copyDocumentButton.setText("Copy From");
        copyDocumentButton.setFocusPainted(false);
        copyDocumentButton.setFocusable(false);
        copyDocumentButton.setOpaque(false);
        toolBar.add(copyDocumentButton);
        toolBar.add(separator1);

        addDocumentButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/add16.png"))); // NOI18N
        addDocumentButton.setText("Add");
        addDocumentButton.setFocusPainted(false);
        addDocumentButton.setFocusable(false);
        addDocumentButton.setOpaque(false);
        toolBar.add(addDocumentButton);

        editDocumentButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/edit16_2.png"))); // NOI18N
        editDocumentButton.setText("Edit");
        editDocumentButton.setFocusPainted(false);
        editDocumentButton.setFocusable(false);
        editDocumentButton.setOpaque(false);
        toolBar.add(editDocumentButton);

        viewDocumentButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/view16.png"))); // NOI18N
        viewDocumentButton.setText("View");
        viewDocumentButton.setFocusPainted(false);
        viewDocumentButton.setFocusable(false);
        viewDocumentButton.setOpaque(false);
        toolBar.add(viewDocumentButton);
        toolBar.add(separator2);

        printDocumentReortButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/print16_2.png"))); // NOI18N
        printDocumentReortButton.setText("Print");
        printDocumentReortButton.setFocusPainted(false);
        printDocumentReortButton.setFocusable(false);
        printDocumentReortButton.setOpaque(false);
        toolBar.add(printDocumentReortButton);

        batchProcessDocumentButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/batch16_7.png"))); // NOI18N
        batchProcessDocumentButton.setText("Batch");
        batchProcessDocumentButton.setFocusPainted(false);
        batchProcessDocumentButton.setFocusable(false);
        batchProcessDocumentButton.setOpaque(false);
        toolBar.add(batchProcessDocumentButton);
        toolBar.add(separator3);

        // The toolbar sits at its preferred size, anchored to the leading edge in both directions.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(toolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(toolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
        );
    }//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton addDocumentButton;
    private JButton batchProcessDocumentButton;
    private ButtonGroup buttonGroup;
    private JButton copyDocumentButton;
    private JButton duplicateDocumentButton;
    private JButton editDocumentButton;
    private JButton printDocumentReortButton;
    private JToolBar.Separator separator1;
    private JToolBar.Separator separator2;
    private JToolBar.Separator separator3;
    private JToolBar toolBar;
    private JButton viewDocumentButton;
    // End of variables declaration//GEN-END:variables

}
