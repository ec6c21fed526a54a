/*
 * Presents a modal dialog that offers a CSV or XLS export and returns the choice as a string map.
 * showDialog wraps a new view in a modal JDialog, and setVisible blocks until the dialog closes;
 * after that it reads the view's cancelled and bCsv fields. The two actions are bound to the
 * buttons and set those fields before disposing. The Enter key runs the CSV action. Escape and the
 * window close button dispose without touching the fields, so cancelled stays true. The
 * constructor must call initComponents before postInit, because postInit uses the buttons that
 * initComponents creates.
 */
package com.solrolin.app.weighing;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * View: WeighingExportSelectionView
 *
 */
public class WeighingExportSelectionView extends View {

    private static final Log LOG = LogFactory.getLog(WeighingExportSelectionView.class);
    /**
     * Field initializers run in textual order, and both actions below read their labels from this
     * bundle. It must therefore be declared before them, or the action initializers would hit a
     * null bundle.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("weighing", BundleControl.getAppBundleControl());
    private final Action csvAction = new AbstractAction(bundle.getString("ACTION_CSV")) {
        public void actionPerformed(ActionEvent e) {
            doCsv();
        }
    };
    private final Action xlsAction = new AbstractAction(bundle.getString("ACTION_XLS")) {
        public void actionPerformed(ActionEvent e) {
            doXls();
        }
    };
    /**
     * Defaults to true so that any close path other than doCsv or doXls reports a cancellation.
     * bCsv also defaults to true, so a cancelled result still carries EXPORT_OPTION CSV.
     */
    private boolean cancelled = true;
    private boolean bCsv = true;

    @Override
    public void cleanup() {
    }

    /**
     * Shows the export selection dialog and returns the choice
     * @return map with "CANCELLED" (Y/N) and "EXPORT_OPTION" (CSV/XLS)
     */
    public static Map<String, String> showDialog(ApplicationHome applicationHome){
        final WeighingExportSelectionView view=new WeighingExportSelectionView(applicationHome);
        ResourceBundle bundle = ResourceBundle.getBundle("weighing", BundleControl.getAppBundleControl());
        String title = bundle.getString("ACTION_EXPORT");
        JDialog dialog=new JDialog((Frame)null, title, true);
        // With DO_NOTHING_ON_CLOSE the title-bar close does not hide the dialog by itself. Closing
        // goes through the listener below, which runs the view's own cleanup and dispose.
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent e) {
                view.cleanUpAndDisposeContainer();
            }
        });
        dialog.getContentPane().add(view);
        dialog.pack();

        dialog.setLocationRelativeTo(null);
        // The dialog is modal, so this call blocks until the view disposes its container. Only
        // then do the lines below read the final field values.
        dialog.setVisible(true);
        // Worked results: the XLS button gives {CANCELLED=N, EXPORT_OPTION=XLS}, the Enter key
        // gives {CANCELLED=N, EXPORT_OPTION=CSV}, and Escape or the close button gives
        // {CANCELLED=Y, EXPORT_OPTION=CSV}.
        Map<String, String> mapping = new HashMap();
        mapping.put("CANCELLED", view.cancelled? "Y" : "N");
        mapping.put("EXPORT_OPTION", view.bCsv? "CSV" : "XLS");
        return mapping;
    }

    private void postInit() {
        // setAction takes the button text from the action's name. The bundle labels therefore
        // replace the "CSV" and "XLS" text set in initComponents.
        csvButton.setAction(csvAction);
        xlsButton.setAction(xlsAction);

        // Enter is mapped to the same csvAction as the button, so pressing it counts as choosing
        // CSV. Escape gets a separate action that disposes without clearing cancelled.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", csvAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                cleanUpAndDisposeContainer();
            }
        });

    }

    /**
     * Both fields are set before disposing because showDialog reads them as soon as the modal
     * dialog returns.
     */
    private void doCsv() {
        cancelled = false;
        bCsv = true;
        super.cleanUpAndDisposeContainer();
    }

    private void doXls() {
        cancelled = false;
        bCsv = false;
        super.cleanUpAndDisposeContainer();
    }

    public WeighingExportSelectionView(ApplicationHome applicationHome) {

        initComponents();
        postInit();
    }

    /**
     * Returns the value of cancelled
     * @return the cancelled
     */
    public boolean isCancelled() {
        return cancelled;
    }

    private void initComponents() {
        dummyLabel1 = new javax.swing.JLabel();
        csvButton = new javax.swing.JButton();
        xlsButton = new javax.swing.JButton();
        dummyLabel2 = new javax.swing.JLabel();

        csvButton.setText("CSV");
        xlsButton.setText("XLS");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The two labels stretch across the full width as spacers above and below. The buttons sit
        // in a trailing-aligned group between container gaps.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(xlsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 78, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(csvButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // Linking the sizes gives both buttons the larger of their preferred widths, so the 78 and
        // 100 widths end up equal.
        layout.linkSize(SwingConstants.HORIZONTAL, new java.awt.Component[] {csvButton, xlsButton});

        // From top to bottom: label, an 18-pixel gap, the CSV button, a related gap, the XLS
        // button, another 18-pixel gap, the second label, and the container gap.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addComponent(csvButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(xlsButton)
                .addGap(18, 18, 18)
                .addComponent(dummyLabel2)
                .addContainerGap())
        );
        layout.linkSize(SwingConstants.VERTICAL, new java.awt.Component[] {csvButton, xlsButton});

    }

    
    /**
     * These are assigned in initComponents. They are null until the constructor has run it.
     */
    private javax.swing.JButton csvButton;
    private javax.swing.JLabel dummyLabel1;
    private javax.swing.JLabel dummyLabel2;
    private javax.swing.JButton xlsButton;
    

}
