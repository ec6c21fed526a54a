/*
 * Builds a three-column grid of toggle buttons from KEYS and routes every press through one shared
 * listener to press. If any TouchScreenPanelListener is registered, the press is only forwarded to
 * them with the original event. Otherwise it edits the text of the field given to
 * bingdingTextField, or posts that field's action event for ENTER. The panel keeps no number of
 * its own: its state is the bound field's text, read and rewritten on each press.
 */
package com.solrolin.app.posn.ui;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.EventListener;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

/**
 * The on-screen number pad of the POS dialogs. Its keys are the digits, the decimal point, the
 * minus sign, CLR, ENTER and back space (the key without text). A dialog either registers a
 * listener and handles the keys itself (the key button is the source of the event and its text
 * the key), or binds its text field and lets the pad type into it.
 */
public class TouchScreenPanel extends JPanel {

    private static final long serialVersionUID = 1L;
    private static final String CLEAR = "CLR";
    private static final String ENTER = "ENTER";
    /**
     * Laid out row by row in three columns. The null entry is the back-space key, which carries no
     * text and shows BackspaceIcon instead.
     */
    private static final String[] KEYS = {
        "7", "8", "9",
        "4", "5", "6",
        "1", "2", "3",
        "0", ".", "-",
        null, CLEAR, ENTER
    };

    /**
     * Receives the key presses of the pad.
     */
    public interface TouchScreenPanelListener extends EventListener {

        /**
         * Receives the button's own ActionEvent: getSource is the key button, and its getText is
         * the key, or null for back-space.
         */
        void ActionEventSelected(ActionEvent evt);
    }

    /**
     * A listener that does nothing, to override the method needed.
     */
    public static class TouchScreenPanelAdapter implements TouchScreenPanelListener {

        @Override
        public void ActionEventSelected(ActionEvent evt) {
        }
    }

    /**
     * Kept so setTouchScreenEnable can reach every key.
     */
    private final List<JToggleButton> keyButtons = new ArrayList<JToggleButton>();
    private final List<TouchScreenPanelListener> listeners = new ArrayList<TouchScreenPanelListener>();
    /**
     * Null until bingdingTextField is called. With no listener and no bound field, a press does
     * nothing.
     */
    private JTextField boundTextField;

    public TouchScreenPanel() {
        // Zero rows means as many rows as needed, so fifteen keys give five rows of three.
        super(new GridLayout(0, 3, 2, 2));
        ActionListener keyListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                JToggleButton key = (JToggleButton) e.getSource();
                // A toggle button stays selected after a click. Clearing the state at once makes
                // the keys behave as push buttons.
                key.setSelected(false);
                press(e, key.getText());
            }
        };
        for (String key : KEYS) {
            JToggleButton button = new JToggleButton();
            button.setText(key);
            if (key == null) {
                button.setIcon(new BackspaceIcon());
            }
            button.setFocusable(false);
            button.setFont(button.getFont().deriveFont(Font.BOLD, 16f));
            button.addActionListener(keyListener);
            keyButtons.add(button);
            add(button);
        }
    }

    public void addTouchScreenPanelListener(TouchScreenPanelListener listener) {
        listeners.add(listener);
    }

    public void removeTouchScreenPanelListener(TouchScreenPanelListener listener) {
        listeners.remove(listener);
    }

    /**
     * The text field the keys type into when no listener handles them.
     */
    public void bingdingTextField(JTextField textField) {
        this.boundTextField = textField;
    }

    /**
     * Shows the pad and enables its keys, or hides it.
     */
    public void setTouchScreenEnable(boolean enable) {
        for (JToggleButton button : keyButtons) {
            button.setEnabled(enable);
        }
        setVisible(enable);
    }

    private void press(ActionEvent event, String key) {
        if (!listeners.isEmpty()) {
            // A copy is iterated so a listener may add or remove listeners during its callback
            // without breaking the loop.
            for (TouchScreenPanelListener listener : new ArrayList<TouchScreenPanelListener>(listeners)) {
                listener.ActionEventSelected(event);
            }
            // While listeners are present, the bound field is left untouched even if one is set.
            return;
        }
        // Read-only or disabled fields are never typed into.
        if (boundTextField == null || !boundTextField.isEditable() || !boundTextField.isEnabled()) {
            return;
        }
        String text = boundTextField.getText() == null ? "" : boundTextField.getText();
        // Typing over any selection replaces the whole text, not only the selected part: with part
        // of "123" selected, pressing 4 gives "4". Back-space and CLR are exempt, and ENTER
        // returns before any text is written.
        if (boundTextField.getSelectedText() != null && key != null && !CLEAR.equals(key)) {
            text = "";
        }
        if (key == null) {
            // Back-space removes the last character of the whole text. Empty text stays empty.
            text = text.isEmpty() ? text : text.substring(0, text.length() - 1);
        } else if (CLEAR.equals(key)) {
            text = "";
        } else if (ENTER.equals(key)) {
            // ENTER fires the field's action listeners, as the Enter key would, and leaves the
            // text as it was.
            boundTextField.postActionEvent();
            return;
        } else if (".".equals(key)) {
            // Only one point is allowed, and a point on empty text becomes "0.".
            text = text.contains(".") ? text : (text.isEmpty() ? "0." : text + ".");
        } else if ("-".equals(key)) {
            // Minus toggles a leading sign, so "-5" goes back to "5".
            text = text.startsWith("-") ? text.substring(1) : "-" + text;
        } else {
            text = text + key;
        }
        boundTextField.setText(text);
        // Focus returns to the field, since the keys themselves cannot take it.
        boundTextField.requestFocusInWindow();
    }

    /**
     * A left arrow: the back-space key.
     */
    private static final class BackspaceIcon implements Icon {

        @Override
        public void paintIcon(Component c, Graphics g, int x, int y) {
            // Drawing on a copy of the graphics keeps the antialias hint and stroke out of the
            // button's own painting. dispose releases the copy.
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setColor(c.isEnabled() ? c.getForeground() : java.awt.Color.GRAY);
            g2.setStroke(new BasicStroke(2f));
            // With height 14, h is 7: a shaft from x+2 to x+18 on the middle line, and two head
            // strokes from x+2 out to x+7, 5 pixels up and down.
            int h = getIconHeight() / 2;
            g2.drawLine(x + 2, y + h, x + getIconWidth() - 2, y + h);
            g2.drawLine(x + 2, y + h, x + 7, y + h - 5);
            g2.drawLine(x + 2, y + h, x + 7, y + h + 5);
            g2.dispose();
        }

        @Override
        public int getIconWidth() {
            return 20;
        }

        @Override
        public int getIconHeight() {
            return 14;
        }
    }
}
