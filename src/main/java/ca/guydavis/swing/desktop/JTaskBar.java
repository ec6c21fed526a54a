/*
 * Keeps a row of toggle buttons in step with the internal frames of one desktop pane. Every change
 * funnels into refresh, which runs on the event dispatch thread and reconciles the frame-to-button
 * map against desktopPane.getAllFrames(): frames without a button get one, and buttons whose frame
 * was closed or has left the desktop are dropped. Refresh is triggered by the desktop's container
 * events, by each frame's close event and once at construction. Selection flows both ways:
 * clicking a button raises and selects its frame, and activating a frame presses its button.
 */
package ca.guydavis.swing.desktop;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.beans.PropertyVetoException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * A task bar for a desktop pane: one button for each internal frame on the desktop, pressed for
 * the selected frame. Pressing a button brings its frame to the front (restoring it when it is
 * iconified); frames that are closed or removed lose their button.
 */
public class JTaskBar extends JPanel {

    private static final long serialVersionUID = 1L;

    private final JDesktopPane desktopPane;
    /**
     * Frame-to-button map; the linked order keeps entries in the order frames were first seen,
     * which is also the order their buttons were added to the panel.
     */
    private final Map<JInternalFrame, JToggleButton> buttons = new LinkedHashMap<JInternalFrame, JToggleButton>();
    /**
     * Makes the toggle buttons mutually exclusive, so pressing one releases whichever was pressed
     * before.
     */
    private final ButtonGroup buttonGroup = new ButtonGroup();

    public JTaskBar(JDesktopPane desktopPane) {
        super(new FlowLayout(FlowLayout.LEFT, 2, 2));
        this.desktopPane = desktopPane;
        setBorder(BorderFactory.createEtchedBorder());
        desktopPane.addContainerListener(new ContainerListener() {

            @Override
            public void componentAdded(ContainerEvent e) {
                refresh();
            }

            @Override
            public void componentRemoved(ContainerEvent e) {
                refresh();
            }
        });
        // Picks up frames already on the desktop, since the listener only reports later additions
        // and removals.
        refresh();
    }

    private void refresh() {
        // Events may arrive off the event dispatch thread; re-posting keeps the map and the
        // panel's children touched from one thread only.
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
            return;
        }
        for (JInternalFrame frame : desktopPane.getAllFrames()) {
            if (!buttons.containsKey(frame)) {
                addButton(frame);
            }
        }
        // Iterates over a copy of the keys because removeButton deletes from the map, which would
        // break a live iterator.
        for (JInternalFrame frame : buttons.keySet().toArray(new JInternalFrame[0])) {
            if (frame.isClosed() || !isOnDesktop(frame)) {
                removeButton(frame);
            }
        }
        // Adding or removing children does not lay out the panel by itself, so both calls are
        // needed for the row to redraw.
        revalidate();
        repaint();
    }

    private boolean isOnDesktop(JInternalFrame frame) {
        for (JInternalFrame onDesktop : desktopPane.getAllFrames()) {
            if (onDesktop == frame) {
                return true;
            }
        }
        return false;
    }

    private void addButton(final JInternalFrame frame) {
        final JToggleButton button = new JToggleButton(frame.getTitle(), frame.getFrameIcon());
        // Keeps a click from pulling keyboard focus away from the frame being selected.
        button.setFocusable(false);
        button.setSelected(frame.isSelected());
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    // A veto thrown by setIcon or setSelected skips the remaining steps.
                    if (frame.isIcon()) {
                        frame.setIcon(false);
                    }
                    frame.toFront();
                    frame.setSelected(true);
                } catch (PropertyVetoException ex) {
                    button.setSelected(false);
                }
            }
        });
        frame.addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameActivated(InternalFrameEvent e) {
                // Pressing through the group releases the previously pressed button, so activation
                // never leaves two pressed.
                button.setSelected(true);
            }

            @Override
            public void internalFrameClosed(InternalFrameEvent e) {
                // Once closed, the frame fails the isClosed check in refresh, so its button goes
                // even if the frame is still listed on the desktop.
                refresh();
            }
        });
        // Keeps the label in step with later title changes; the icon is read only once, when the
        // button is made.
        frame.addPropertyChangeListener(JInternalFrame.TITLE_PROPERTY, evt -> button.setText(frame.getTitle()));
        buttons.put(frame, button);
        buttonGroup.add(button);
        add(button);
    }

    private void removeButton(JInternalFrame frame) {
        // Null when the frame had no button, in which case nothing is removed.
        final Component button = buttons.remove(frame);
        if (button != null) {
            buttonGroup.remove((JToggleButton) button);
            remove(button);
        }
    }
}
