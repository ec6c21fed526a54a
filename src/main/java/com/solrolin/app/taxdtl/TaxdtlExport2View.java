/*
 * Small modal form that collects a void date and a void hour and minute for the tax detail void
 * export. It opens prefilled with the current date and time. OK or Enter marks the form as
 * accepted, and Cancel or Escape marks it as cancelled. Either way the container is then disposed,
 * and the caller reads isCancelled and the three getters afterwards. The layout stacks the date
 * row, the time row and the buttons between two stretchable spacer labels.
 */
package com.solrolin.app.taxdtl;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.swingx.JXDatePicker;

public class TaxdtlExport2View extends View {

    private static final Log LOG = LogFactory.getLog(TaxdtlExport2View.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("taxdtl", BundleControl.getAppBundleControl());
    private final Action okAction;
    private final Action cancelAction;
    /**
     * Starts true, so isCancelled reports true unless doOK has run, whatever way the dialog was
     * closed.
     */
    private boolean cancelled = true;

    /**
     * The button actions must exist before postInit binds them, and initComponents must run before
     * postInit touches the buttons and labels.
     */
    public TaxdtlExport2View() {
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };

        initComponents();
        postInit();
        // Prefills the form with now; at 14:05 the hour field shows "14" and the minute field "05"
        // on the 24-hour clock.
        voidDateDatePicker.setDate(new Date());
        SimpleDateFormat hhSimpleDateFormat = new SimpleDateFormat("HH");
        SimpleDateFormat mmSimpleDateFormat = new SimpleDateFormat("mm");
        voidHourTextField.setText(hhSimpleDateFormat.format(new Date()));
        voidMinTextField.setText(mmSimpleDateFormat.format(new Date()));
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void cleanup() {
    }

    /**
     * Returns null if the user cleared the picker; the export action then substitutes the current
     * date.
     */
    public Date getVoidDate() {
        return voidDateDatePicker.getDate();
    }

    /**
     * Returns raw text with no validation; the caller parses it and maps bad input to "00".
     */
    public String getVoidHour() {
        return voidHourTextField.getText();
    }

    public String getVoidMin() {
        return voidMinTextField.getText();
    }

    /**
     * Invoked by constructor.
     */
    private void postInit() {
        // Setting the action replaces the button text set in initComponents with the bundle text.
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        // Enter and Escape are bound at the view level, so they trigger OK and Cancel from any
        // focused field.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);

        // Localised label text from the bundle overrides the default English labels set in
        // initComponents.
        voidDateLabel.setText(bundle.getString("LABEL_VOID_DATE"));
        voidTimeLabel.setText(bundle.getString("LABEL_VOID_TIME"));

    }

    /**
     * The flag is set before disposal so the caller sees the right result once the dialog returns.
     */
    private void doOK() {
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        // The two dummy labels carry no text; in the layout they stretch to the full width and act
        // as top and bottom spacers.
        dummyLabel1 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();
        voidDateLabel = new JLabel();
        voidDateDatePicker = new JXDatePicker();
        voidTimeLabel = new JLabel();
        voidHourTextField = new JTextField();
        voidMinTextField = new JTextField();

        okButton.setText("OK");

        cancelButton.setText("Cancel");

        // Font style 1 is bold and 0 is plain, so the labels are bold and the inputs plain.
        voidDateLabel.setFont(new Font("SansSerif", 1, 12));
        voidDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        voidDateLabel.setText("Void Date:");
        voidDateLabel.setMaximumSize(new Dimension(120, 23));
        voidDateLabel.setMinimumSize(new Dimension(120, 23));
        voidDateLabel.setName("voidDateLabel");
        voidDateLabel.setPreferredSize(new Dimension(120, 23));

        voidDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        voidDateDatePicker.setName("voidDateDatePicker");
        voidDateDatePicker.setPreferredSize(new Dimension(150, 23));

        voidTimeLabel.setFont(new Font("SansSerif", 1, 12));
        voidTimeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        voidTimeLabel.setText("Hour:Min:");
        voidTimeLabel.setName("voidTimeLabel");
        voidTimeLabel.setPreferredSize(new Dimension(120, 23));

        voidHourTextField.setFont(new Font("SansSerif", 0, 12));
        voidHourTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        voidHourTextField.setName("docIdTextField");
        voidHourTextField.setPreferredSize(new Dimension(120, 23));

        voidMinTextField.setFont(new Font("SansSerif", 0, 12));
        voidMinTextField.setName("docIdTextField");
        voidMinTextField.setPreferredSize(new Dimension(120, 23));

        // Horizontally, the date row and the time row share one leading column, and the button row
        // puts OK on the left and Cancel on the right.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(voidTimeLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(voidHourTextField, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE)
                                .addGap(6, 6, 6)
                                .addComponent(voidMinTextField, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(voidDateLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(voidDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );

        // Keeps OK and Cancel at the same width regardless of their localised text.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // Vertically, the date row, the time row and the buttons stack top to bottom, with fixed
        // gaps of 2, 5 and 18 pixels.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(voidDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(voidDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(voidMinTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(voidHourTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(voidTimeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addGap(18, 18, 18)
                .addComponent(dummyLabel2))
        );

        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});

    }// </editor-fold>                        
    // Variables declaration - do not modify                     
    private JButton cancelButton;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JButton okButton;
    /**
     * The inputs are public, so callers may also read or change them directly rather than only
     * through the getters.
     */
    public JXDatePicker voidDateDatePicker;
    public JLabel voidDateLabel;
    public JTextField voidHourTextField;
    public JTextField voidMinTextField;
    public JLabel voidTimeLabel;
    // End of variables declaration                   
}
