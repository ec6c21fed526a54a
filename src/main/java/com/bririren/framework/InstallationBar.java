/*
 * Lays out a horizontal bar with three toolbars in a row: components on the left, toggle buttons
 * that open popup menus in the middle, components on the right. Stretchable fillers on either side
 * of the toolbars set the alignment, and a fixed 4-pixel strip closes the bar on the right. The
 * toggle buttons share one ButtonGroup, so at most one is pressed. While one is pressed, hovering
 * another switches to it and opens its popup, as a menu bar does. Cancelling a popup or releasing
 * the mouse on a menu item clears the selection. A null action becomes a separator in both
 * toolbars and menus.
 */
package com.bririren.framework;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class InstallationBar extends JPanel {
    
    public static final int ALIGNMENT_LEADING = 0;
    public static final int ALIGNMENT_CENTER = 1;
    public static final int ALIGNMENT_TRAILING = 2;
    public static final int ALIGNMENT_NONE = 3;
    
    /**
     * Fixed 100 by 20 size used as minimum, preferred and maximum for document text fields, so
     * their width does not follow their text.
     */
    private static final Dimension TEXT_FIELD_SIZE = new Dimension(100, 20);

    private final ResourceBundle bundle;
    /**
     * These listeners are built before initComponents assigns buttonGroup, which works only
     * because they read the field when events fire, not when they are created.
     */
    private final PopupMenuListener popupMenuListener;
    private final MouseListener toggleButtonMouseListener;
    private final MouseListener menuItemMouseListener;

    private JPopupMenu sharedFunctionsPopupMenu;
    private JToggleButton sharedFunctionsToggleButton;
    private int alignment;
    private ButtonGroup buttonGroup;
    private JToolBar leftComponentToolBar;
    private Box.Filler leftFiller;
    private JToolBar menuToolBar;
    private JToolBar rightComponentToolBar;
    private Box.Filler rightFiller;
    private Box.Filler rightRigid;

    
    public InstallationBar() {
        this.bundle = BundleGetter.getBundle();
        this.popupMenuListener = new PopupMenuListener() {
            @Override
            public void popupMenuWillBecomeVisible(final PopupMenuEvent pme) {
            }
            @Override
            public void popupMenuWillBecomeInvisible(final PopupMenuEvent pme) {
            }
            @Override
            public void popupMenuCanceled(final PopupMenuEvent pme) {
                // Cancelling a popup, for example by clicking outside it, releases the pressed
                // toggle button, so hovering no longer opens menus.
                buttonGroup.clearSelection();
            }
        };

        this.toggleButtonMouseListener = new MouseAdapter() {
            @Override
            public void mouseEntered(final MouseEvent me) {
                // Hovering does nothing unless some menu is already open, which gives the menu-bar
                // behaviour of switching only while a menu is showing.
                if (buttonGroup.getSelection() == null) {
                    return;
                }
                // When the hovered button is not the one pressed, selecting it unselects the other
                // through the group, and calling its action opens its own popup.
                if (buttonGroup.getSelection() != ((JToggleButton)me.getComponent()).getModel()) {
                    ((JToggleButton)me.getComponent()).setSelected(true);
                    ((JToggleButton)me.getComponent()).getAction().actionPerformed(null);
                }
            }
        };

        this.menuItemMouseListener = new MouseAdapter() {
            @Override
            public void mouseReleased(final MouseEvent me) {
                // Choosing a menu item also clears the pressed button, because the popup closes
                // without a cancel event.
                buttonGroup.clearSelection();
            }
        };
        
        initComponents();
        postInit();
    }

    public void cleanup() {
        // Empties the three toolbars and then removes the toolbars and fillers from the panel
        // itself.
        leftComponentToolBar.removeAll();
        menuToolBar.removeAll();
        rightComponentToolBar.removeAll();
        removeAll();
    }
    
    public void installComponent(final JComponent component, final boolean onTheLeftToolBar) {
        if (onTheLeftToolBar) {
            leftComponentToolBar.add(component);
        } else {
            rightComponentToolBar.add(component);
        }
    }
    
    /**
     * A null action adds a toolbar separator, not a button.
     */
    public void installComponent(final Action action, final boolean onTheLeftToolBar) {
        if (onTheLeftToolBar) {
            leftComponentToolBar.add(createActionComponent(action));
        } else {
            rightComponentToolBar.add(createActionComponent(action));
        }
    }

    public void installComponent(final javax.swing.text.Document document, final boolean onTheLeftToolBar) {
        if (onTheLeftToolBar) {
            leftComponentToolBar.add(createDocumentTextField(document));
        } else {
            rightComponentToolBar.add(createDocumentTextField(document));
        }
    }

    /**
     * Each call adds a new toggle button and popup, so calling twice with the same label gives two
     * buttons.
     */
    public void installMenu(final String menuLabel, final ImageIcon menuIcon, final Action... actions) {
        final JPopupMenu popupMenu = createPopupMenu(menuLabel);
        createToggleButton(popupMenu, menuLabel, menuIcon);
        installMenuItems(popupMenu, actions);
    }

    /**
     * The shared popup and its toggle button are created on the first call only; later calls just
     * append items to the same popup.
     */
    public void installToSharedFunctionMenu(final Action... actions) {
        if (sharedFunctionsPopupMenu == null) {
            sharedFunctionsPopupMenu = createPopupMenu(null);
        }
        if (sharedFunctionsToggleButton == null) {
            sharedFunctionsToggleButton = createToggleButton(sharedFunctionsPopupMenu, 
                                                             bundle.getString("ACTION_TOGGLE_TOOLBOX"),
                                                             new ImageIcon(getClass().getResource("/com/bririren/framework/resource/toolbox16_5.png")));
        }
        installMenuItems(sharedFunctionsPopupMenu, actions);
    }

    /**
     * The value is stored, then the fillers are shown or hidden: leading hides the left filler so
     * free space collects on the right, trailing does the opposite, center keeps both so the space
     * is split, and none hides both. Any other value leaves the fillers unchanged.
     */
    public void setAlignment(final int alignment) {
        this.alignment = alignment;
        if (ALIGNMENT_LEADING == this.alignment) {
            leftFiller.setVisible(false);
            rightFiller.setVisible(true);
        } else if (ALIGNMENT_CENTER == this.alignment) {
            leftFiller.setVisible(true); 
            rightFiller.setVisible(true);
        } else if (ALIGNMENT_TRAILING == this.alignment) {
            leftFiller.setVisible(true); 
            rightFiller.setVisible(false);
        } else if (ALIGNMENT_NONE == this.alignment) {
            leftFiller.setVisible(false); 
            rightFiller.setVisible(false);
        }
    }
    
    public void setRigidAreaVisible(final boolean rigidAreaVisible) {
        rightRigid.setVisible(rigidAreaVisible);
    }
    
    @SuppressWarnings("unchecked")
    private void initComponents() {//GEN-BEGIN:initComponents

        buttonGroup = new ButtonGroup();
        // Left and right fillers have zero minimum and preferred width but a maximum of 32767, so
        // they take up whatever width the toolbars leave over.
        leftFiller = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        leftComponentToolBar = new JToolBar();
        menuToolBar = new JToolBar();
        rightComponentToolBar = new JToolBar();
        rightFiller = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        // The right strip is fixed at 4 pixels wide and may grow only in height.
        rightRigid = new Box.Filler(new Dimension(4, 0), new Dimension(4, 0), new Dimension(4, 32767));

        setFocusable(false);
        setOpaque(false);

        leftComponentToolBar.setBorder(null);
        leftComponentToolBar.setFloatable(false);
        leftComponentToolBar.setRollover(true);
        leftComponentToolBar.setFocusable(false);
        leftComponentToolBar.setOpaque(false);

        menuToolBar.setBorder(null);
        menuToolBar.setFloatable(false);
        menuToolBar.setRollover(true);
        menuToolBar.setFocusable(false);
        menuToolBar.setOpaque(false);

        rightComponentToolBar.setBorder(null);
        rightComponentToolBar.setFloatable(false);
        rightComponentToolBar.setRollover(true);
        rightComponentToolBar.setFocusable(false);
        rightComponentToolBar.setOpaque(false);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally everything sits in one sequence with zero gaps: left filler, left toolbar,
        // menu toolbar, right toolbar, right filler, rigid strip; the toolbars keep their
        // preferred widths.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(leftFiller, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(leftComponentToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(menuToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(rightComponentToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(rightFiller, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(rightRigid, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        // Vertically all parts are centred, with the fillers and the strip fixed at 22 pixels high
        // and the toolbars free to stretch.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(rightRigid, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                .addComponent(rightFiller, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                .addComponent(rightComponentToolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(menuToolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(leftComponentToolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(leftFiller, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
        );
    }//GEN-END:initComponents

    
    private void postInit() {
        // Starts leading-aligned, so the installed parts sit at the left edge.
        setAlignment(ALIGNMENT_LEADING);
    }
    
    private JPopupMenu createPopupMenu(final String menuLabel) {
        final JPopupMenu popupMenu = new JPopupMenu(menuLabel);
        popupMenu.addPopupMenuListener(popupMenuListener);
        return popupMenu;
    }

    private JToggleButton createToggleButton(final JPopupMenu popupMenu, 
                                             final String menuLabel, 
                                             final ImageIcon menuIcon) {
        final JToggleButton menuToggleButton = new JToggleButton();
        menuToggleButton.setOpaque(false);
        menuToggleButton.setFocusable(false);
        menuToggleButton.setVerticalAlignment(SwingConstants.CENTER);
        menuToggleButton.setVerticalTextPosition(SwingConstants.CENTER);
        menuToggleButton.setHorizontalAlignment(SwingConstants.CENTER);
        menuToggleButton.setHorizontalTextPosition(SwingConstants.TRAILING);

        final AbstractAction popupAction = new AbstractAction(menuLabel, menuIcon) {
            @Override
            public void actionPerformed(final ActionEvent ae) {
                // The popup opens directly below the button, at x 0 and y equal to the button's
                // height.
                popupMenu.show(menuToggleButton, 0, menuToggleButton.getSize().height);
            }
        };
        menuToggleButton.setAction(popupAction);
        menuToggleButton.addMouseListener(toggleButtonMouseListener);
        menuToolBar.add(menuToggleButton);

        // Joining the shared group makes pressing this button release any other menu button.
        buttonGroup.add(menuToggleButton);
        return menuToggleButton;
    }
    
    private void installMenuItems(final JPopupMenu popupMenu, final Action ... actions) {
        for (Action action : actions) {
            // Null entries in the actions array become menu separators.
            if (action == null) {
                popupMenu.addSeparator();
            } else {
                final JMenuItem menuItem = new JMenuItem(action);
                menuItem.addMouseListener(menuItemMouseListener);
                popupMenu.add(menuItem);
            }
        }
    }
    
    private JComponent createActionComponent(final Action action) {
        if (action == null) {
            return new JToolBar.Separator();
        }
        // A missing short or long description is filled with the action's name; this changes the
        // action passed in, so every component sharing that action shows it.
        if (action.getValue(Action.SHORT_DESCRIPTION) == null) {
            action.putValue(Action.SHORT_DESCRIPTION, action.getValue(Action.NAME));
        }
        if (action.getValue(Action.LONG_DESCRIPTION) == null) {
            action.putValue(Action.LONG_DESCRIPTION, action.getValue(Action.NAME));
        }
        final JButton button = new JButton();
        button.setFocusable(false);
        button.setFocusPainted(false);
        button.setOpaque(false);
        button.setAction(action);
        return button;
    }
    
    private JTextField createDocumentTextField(final javax.swing.text.Document document) {
        final JTextField textField = new JTextField();
        textField.setEditable(false);
        textField.setHorizontalAlignment(JTextField.CENTER);
        textField.setFocusable(false);
        textField.setMaximumSize(TEXT_FIELD_SIZE);
        textField.setMinimumSize(TEXT_FIELD_SIZE);
        textField.setPreferredSize(TEXT_FIELD_SIZE);
        textField.setFont(textField.getFont().deriveFont(Font.BOLD));
        // The field displays the given document directly, so later changes to the document show up
        // without further calls; the field itself is read-only and cannot take focus.
        textField.setDocument(document);
        return textField;
    }

}
