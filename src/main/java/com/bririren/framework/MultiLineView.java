/*
 * Shows a modal dialog for editing or viewing multi-line text and returns the result as a string.
 * The static entry point builds a private instance, places it in an ownerless modal JDialog and
 * blocks until the dialog goes away. The OK and Cancel actions, also bound to Ctrl+Enter and the
 * escape key stroke, record whether the edit was cancelled before closing the container. After the
 * dialog returns, the cancelled flag decides whether the edited text or the initial text is handed
 * back.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MultiLineView extends View {
    
    private static final Log LOG = LogFactory.getLog(MultiLineView.class);
    
    private static final String ACTION_MAP_KEY_CTRL_ENTER = "ctrlEnter";
    
    /**
     * Ctrl is required because a plain Enter inserts a newline in the text area.
     */
    private static final KeyStroke KEY_STROKE_CTRL_ENTER = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK);
    
    /**
     * Editable by default, so the caller receives the edited text unless the user cancels.
     */
    public static synchronized String showMultiLineViewDialog(
            final String title, 
            final String initialText) {
        return showMultiLineViewDialog(title, initialText, true);
    }

    /**
     * As above; when not editable the text is only shown and the dialog always returns the
     * initial text.
     */
    public static synchronized String showMultiLineViewDialog(
            final String title, 
            final String initialText,
            final boolean editable) {
        
        // In read-only mode Cancel is hidden and OK alone closes the dialog.
        final MultiLineView multiLineView = new MultiLineView(initialText);
        multiLineView.textArea.setEditable(editable);
        if (!editable) {
            multiLineView.cancelButton.setVisible(false);
        }
        // Runs the view's cleanup once the dialog window is closed.
        final WindowListener windowListener = new WindowAdapter() {
            @Override
            public void windowClosed(final WindowEvent e) {
                multiLineView.cleanup();
            }
        };
        // Modal with no owner frame, so setVisible below blocks the caller until the dialog is
        // hidden or disposed.
        final JDialog dialog = new JDialog((Frame) null, title, true);
        // The title-bar close button does nothing, leaving OK, Cancel and their key strokes as the
        // only ways to close.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(windowListener);
        dialog.getContentPane().add(multiLineView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
        dialog.removeWindowListener(windowListener);
        dialog.removeAll();
        // Cancelled and read-only cases both return initialText; only an OK on an editable dialog
        // returns the edited text.
        return (multiLineView.isCancelled() || !editable) ? initialText : multiLineView.getText();
    }

    @Override
    public void cleanup() {}
    
    public String getText() {
        return textArea.getText();
    }
    
    /**
     * setAction replaces the button texts set in initComponents with the localised action names.
     */
    private void postInit() {
        textArea.setFont(this.getFont());
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        // WHEN_IN_FOCUSED_WINDOW lets the key strokes fire while the text area holds focus.
        this.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_CTRL_ENTER, ACTION_MAP_KEY_CTRL_ENTER);
        this.getActionMap().put(ACTION_MAP_KEY_CTRL_ENTER, okAction);
        this.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        this.getActionMap().put("escape", cancelAction);
        // The text is set last, after the font has been copied from this panel.
        textArea.setText(initialText);
    }
    
    /**
     * Clears the flag before closing so the static caller returns the edited text.
     */
    private void doOK() {
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }
    
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    
    private final ResourceBundle bundle = BundleGetter.getBundle();
    
    private final String initialText;
    
    private final AbstractAction okAction;
    
    private final AbstractAction cancelAction;
    
    /**
     * Starts as true, so the dialog counts as cancelled unless OK is used.
     */
    private boolean cancelled = true;
    
    private JButton cancelButton;
    
    private JLabel dummyLabel1;
    
    private Box.Filler filler1;
    
    private Box.Filler filler2;
    
    private JButton okButton;
    
    private JScrollPane scrollPane;
    
    private JTextArea textArea;
    
    /**
     * Private: instances are created only by showMultiLineViewDialog.
     */
    private MultiLineView(final String initialText) {
        this.initialText = initialText;
        this.okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        this.cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        initComponents();
        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        scrollPane = new JScrollPane();
        textArea = new JTextArea();
        // Stretchable fillers on both sides of the buttons keep the button pair centred
        // horizontally.
        filler1 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        okButton = new JButton();
        cancelButton = new JButton();
        filler2 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        dummyLabel1 = new JLabel();
        
        //======== this ========
        setBackground(new Color(255, 204, 204));
        
        //======== scrollPane ========
        {
            
            //---- textArea ----
            textArea.setColumns(20);
            // Word wrapping lets long lines flow within the width of the scroll pane.
            textArea.setLineWrap(true);
            textArea.setRows(5);
            textArea.setWrapStyleWord(true);
            scrollPane.setViewportView(textArea);
        }
        
        //---- okButton ----
        okButton.setText("OK");
        okButton.setOpaque(false);
        
        //---- cancelButton ----
        cancelButton.setText("Cancel");
        cancelButton.setOpaque(false);
        
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup()
                .addComponent(dummyLabel1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup()
                        .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 460, Short.MAX_VALUE)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(filler1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(okButton)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(cancelButton)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(filler2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addContainerGap())
        );
        // Both buttons get the same width whatever their localised labels.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});
        layout.setVerticalGroup(
            layout.createParallelGroup()
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 274, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(filler1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(okButton)
                        .addComponent(cancelButton)
                        .addComponent(filler2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(dummyLabel1))
        );
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {filler1, filler2});
    }//GEN-END:initComponents
}
