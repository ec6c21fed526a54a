/*
 * A small dialog panel that asks for a document date and a copy quantity and records whether the
 * user confirmed. The constructor creates the spinner model and the OK and Cancel actions, builds
 * the components in initComponents, and then postInit binds the model and actions, maps Enter and
 * Escape to them and sets the localised labels. doOK commits the spinner text and closes the view
 * with cancelled set to false, while doCancel closes it with cancelled set to true. Callers read
 * isCancelled, getPlanQty and getDocDate after the view has closed.
 */
package com.solrolin.app.sa;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.swingx.JXDatePicker;

public class SaBatchDuplicateView extends View {
    
    /**
     * Left empty, so closing the view adds no release step of its own.
     */
    @Override
    public void cleanup() {
    }
    
    /**
     * Reads the model rather than the editor text, so it reflects only committed input; doOK
     * commits the text before closing.
     */
    public int getPlanQty() {
        return spinnerNumberModel.getNumber().intValue();
    }
    
    /**
     * Can return null if the user clears the picker, even though postInit fills it with today.
     */
    public Date getDocDate() {
        return docDateDatePicker.getDate();
    }

    /**
     * Must run after initComponents, because it uses the components made there, and after the
     * model and actions exist.
     */
    private void postInit() {
        
        specifyQtySpinner.setModel(spinnerNumberModel);
        
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        
        // Enter fires the same action as the OK button, and Escape the same action as Cancel.
        this.getInputMap().put(KEY_STROKE_ENTER, "enter");
        this.getActionMap().put("enter", okAction);
        this.getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        this.getActionMap().put("escape", cancelAction);
        
        // These bundle texts replace the fixed texts set in initComponents.
        docDateLabel.setText(bundle.getString("LABEL_DOC_DATE"));
        specifyQtyLabel.setText(bundle.getString("LABEL_SPECIFY_QTY"));
        
        docDateDatePicker.setDate(new Date());
    }
    
    private void doOK() {
        
        try {
            // Moves text still being typed in the spinner into the model, so a value like 25 that
            // was typed but not committed is not lost.
            specifyQtySpinner.commitEdit();
        } catch (ParseException ex) {
            LOG.error("error committing edit", ex);
            // Text that does not parse returns before the view is disposed, so the dialog stays
            // open.
            return;
        }
        
        // The flag is set before disposing, so the caller sees it as soon as the dialog returns.
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }
    
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    private final static Log LOG = LogFactory.getLog(SaBatchDuplicateView.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("sa", BundleControl.getAppBundleControl());
    /**
     * Holds a range of 0 to Integer.MAX_VALUE in steps of 1; the start value comes from the
     * constructor.
     */
    private final SpinnerNumberModel spinnerNumberModel;
    private final Action okAction;
    private final Action cancelAction;
    
    /**
     * Starts true, so closing the view any way other than OK counts as cancelled.
     */
    private boolean cancelled = true;
    private JButton cancelButton;
    public JXDatePicker docDateDatePicker;
    public JLabel docDateLabel;
    /**
     * Empty labels above and below the form that stretch across the full width and pad the top and
     * bottom.
     */
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JButton okButton;
    public JLabel specifyQtyLabel;
    private JSpinner specifyQtySpinner;

    /**
     * planQty becomes the spinner's start value; SpinnerNumberModel throws
     * IllegalArgumentException for a value below 0.
     */
    public SaBatchDuplicateView(int planQty) {
        spinnerNumberModel = new SpinnerNumberModel(planQty, 0, Integer.MAX_VALUE, 1);
        // The actions exist before initComponents and postInit run, because postInit attaches them
        // to the buttons and key bindings; their labels come from the bundle.
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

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

    /**
     * Creates the components and a GroupLayout: 90-pixel labels sit beside a 120-pixel picker and
     * spinner, with OK in the label column and Cancel in the field column.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        dummyLabel1 = new JLabel();
        specifyQtySpinner = new JSpinner();
        specifyQtyLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        docDateLabel = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();

        // Font style 1 is bold and 0 is plain.
        specifyQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        specifyQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        specifyQtyLabel.setText("QTY:");
        specifyQtyLabel.setMaximumSize(new Dimension(120, 23));
        specifyQtyLabel.setMinimumSize(new Dimension(120, 23));
        specifyQtyLabel.setName("cancelDateLabel"); // NOI18N
        specifyQtyLabel.setPreferredSize(new Dimension(120, 23));

        docDateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        docDateDatePicker.setName("cancelDateDatePicker"); // NOI18N

        docDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docDateLabel.setText("Doc Date:");
        docDateLabel.setMaximumSize(new Dimension(120, 23));
        docDateLabel.setMinimumSize(new Dimension(120, 23));
        docDateLabel.setName("cancelDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new Dimension(120, 23));

        okButton.setText("OK");

        cancelButton.setText("Cancel");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(docDateDatePicker, GroupLayout.DEFAULT_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                            .addComponent(specifyQtyLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                            .addComponent(specifyQtySpinner, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );

        // OK and Cancel are given one shared width.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // From top to bottom: padding label, 13-pixel gap, date row, quantity row, 18-pixel gap,
        // buttons, 18-pixel gap, padding label.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(13, 13, 13)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(specifyQtySpinner, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(specifyQtyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addGap(18, 18, 18)
                .addComponent(dummyLabel2))
        );

        // The two buttons and the spinner are given one shared height.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton, specifyQtySpinner});
    }
}
