/*
 * Builds one labelled text field for an advanced LOV search: a 4-pixel gap, the title, a 2-pixel
 * gap, then the input. It keeps the field name given at construction so callers can pair the typed
 * value with the field it filters. Focus requests and document listeners go to the text field.
 */
package com.bririren.framework;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentListener;

class LOVAdvancedSearchComponent extends JPanel {

    private final String fieldName;
    private final String title;
    private Box.Filler filler1;
    private Box.Filler filler2;
    private JLabel titleLabel;
    private JTextField valueTextField;

    public LOVAdvancedSearchComponent(final String fieldName, final String title) {
        this.fieldName = fieldName;
        this.title = title;
        initComponents();
        // Set after initComponents because that method puts a placeholder title on the label.
        titleLabel.setText(this.title);
    }

    @Override
    public boolean requestFocusInWindow() {
        return valueTextField.requestFocusInWindow();
    }
    
    public void addDocumentListener(final DocumentListener documentListener) {
        // The listener is attached to the field's current document; it only sees edits as long as
        // that document stays in the field.
        valueTextField.getDocument().addDocumentListener(documentListener);
    }
    
    public void removeDocumentListener(final DocumentListener documentListener) {
        valueTextField.getDocument().removeDocumentListener(documentListener);
    }
    
    public void reset() {
        // Setting null clears the field, which fires the registered document listeners.
        valueTextField.setText(null);
    }
    
    public String getValue() {
        // Returns an empty string, not null, after reset or when nothing has been typed.
        return valueTextField.getText();
    }

    public String getFieldName() {
        return fieldName;
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {//GEN-BEGIN:initComponents

        filler1 = new Box.Filler(new Dimension(4, 0), new Dimension(4, 0), new Dimension(4, 32767));
        titleLabel = new JLabel();
        filler2 = new Box.Filler(new Dimension(2, 0), new Dimension(2, 0), new Dimension(2, 32767));
        valueTextField = new JTextField();

        setOpaque(false);

        titleLabel.setText("[TITLE]");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The text field is last in the row and has no size limits, so it takes any width the
        // fixed gaps and the label leave over.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(filler1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(titleLabel)
                .addGap(0, 0, 0)
                .addComponent(filler2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(valueTextField))
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(filler1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(titleLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(filler2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(valueTextField))
        );
    }//GEN-END:initComponents

}
