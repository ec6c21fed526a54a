/*
 * Shows a modal dialog where the user picks a print format from a combo box filled with rows of
 * the POS_BARCODE_MODEL table. The combo stores each row's id and shows its name. `showDialog`
 * builds the view and blocks on a modal `JDialog` until OK, Cancel, Enter, Escape or the window
 * close button disposes it. It then returns the cancel flag and the selected id as strings.
 * `customizeUI` fills both the combo items and `idToNameMapping`, and the custom renderer reads
 * that map to turn each stored id into its display text.
 */
package com.solrolin.app.barcodeprn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.PosBarcodeModel;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BarcodeprnSelectPrintFormatView extends View {

    @Override
    public void cleanup() {
    }

    /**
     * Returns CANCELLED as "Y" or "N" and PRINTFORMAT as the selected model id. PRINTFORMAT is
     * filled even when the user cancelled, so callers check CANCELLED first.
     */
    public static Map<String, String> showDialog(final ApplicationHome applicationHome) {
        final BarcodeprnSelectPrintFormatView view = new BarcodeprnSelectPrintFormatView(applicationHome);
        final ResourceBundle bundle = ResourceBundle.getBundle("barcodeprn", BundleControl.getAppBundleControl());
        // The dialog title comes from the ACTION_TRANSFER key, the same key the date dialog uses.
        final String title = bundle.getString("ACTION_TRANSFER");
        final JDialog dialog = new JDialog((Frame) null, title, true);

        // Routes the window's close button through `doCancel` so the flag is set to true and the
        // container is disposed, as with the Cancel button.
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                view.doCancel();
            }
        });

        dialog.getContentPane().add(view);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);

        final Map<String, String> mapping = new HashMap<String, String>();

        mapping.put("CANCELLED", view.cancelled ? "Y" : "N");
        mapping.put("PRINTFORMAT", view.getPrintFormat());
        return mapping;
    }

    /**
     * Returns the id, not the display name, because the items themselves are ids. When the table
     * has no rows, the selection is null, and concatenating with "" turns it into the string
     * "null".
     */
    public String getPrintFormat() {
        return printFormatComboBox.getSelectedItem() + "";
    }

    /**
     * `customizeUI` runs after `initComponents` has created the combo. The label text from the
     * bundle replaces the hard-coded "Print Format:".
     */
    private void postInit() {
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        customizeUI();
        setupTriggers();

        printFormatLabel.setText(bundle.getString("STRING_PRINTFORMAT"));
    }

    private void setupTriggers() {
    }

    /**
     * Rebuilds the combo from scratch. Any error is caught, logged at the global logging level and
     * shown to the user, so the dialog still opens, perhaps with a partly filled or empty list.
     */
    private void customizeUI() {
        try {
            printFormatComboBox.removeAllItems();

            // The query takes no parameters and is sorted by id ascending. The combo keeps this
            // order, and with the default combo model the first id added becomes the initial
            // selection.
            final List<PosBarcodeModel> posBarcodeModels = EpbApplicationUtility.getEntityBeanResultList(PosBarcodeModel.class, "SELECT * FROM POS_BARCODE_MODEL ORDER BY BARCODEMODEL_ID ASC", Collections.EMPTY_LIST);
            for (PosBarcodeModel posBarcodeModel : posBarcodeModels) {
                final String id = posBarcodeModel.getBarcodemodelId();
                // Display name falls back to the id when the name is null or empty; for example, a
                // row with id "A1" and a blank name is shown as "A1".
                final String name = posBarcodeModel.getName() == null || posBarcodeModel.getName().length() == 0 ? posBarcodeModel.getBarcodemodelId() : posBarcodeModel.getName();

                // The id, not the name, is stored as the item, so `getSelectedItem` and therefore
                // PRINTFORMAT yield ids.
                printFormatComboBox.addItem(id);
                // If an id repeats, the later row's name replaces the earlier one in the map,
                // while the combo shows that id twice.
                idToNameMapping.put(id, name);
            }

            // The renderer lets the base renderer handle colours and selection, then overwrites
            // only the label text with the mapped name.
            printFormatComboBox.setRenderer(new BasicComboBoxRenderer() {

                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    final JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    // The lookup key is the value's string form. An id missing from the map,
                    // including the "null" string from an empty selection, gets a null text and
                    // shows blank.
                    label.setText(idToNameMapping.get(value + ""));
                    return label;
                }
            });
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * The flag is cleared before disposal, because `showDialog` reads it as soon as the modal wait
     * ends.
     */
    private void doOK() {
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Used by the Cancel button, the Escape key and the window close listener alike.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    private static final Log LOG = LogFactory.getLog(BarcodeprnSelectPrintFormatView.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("barcodeprn", BundleControl.getAppBundleControl());
    private final Action okAction;
    private final Action cancelAction;
    private final ApplicationHome applicationHome;
    private static final String EMPTY = "";
    /**
     * Written only by `customizeUI` and read by the combo renderer, mapping each model id to the
     * text shown for it.
     */
    private final Map<String, String> idToNameMapping = new HashMap<String, String>();
    /**
     * Starts true so every exit except OK reports a cancel.
     */
    private boolean cancelled = true;
    private JButton cancelButton;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JButton okButton;
    public JComboBox printFormatComboBox;
    public JLabel printFormatLabel;

    /**
     * The `bundle` field is initialized before this body runs, so the action names are available.
     * The actions are created before `postInit` attaches them to the buttons and keys.
     */
    public BarcodeprnSelectPrintFormatView(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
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
        // Explicitly leaves the combo enabled after setup, whatever state the earlier steps left
        // it in.
        printFormatComboBox.setEnabled(true);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        dummyLabel1 = new JLabel();
        printFormatLabel = new JLabel();
        printFormatComboBox = new JComboBox<>();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();

        printFormatLabel.setFont(new Font("SansSerif", 1, 12));
        printFormatLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        printFormatLabel.setText("Print Format:");

        printFormatComboBox.setFont(new Font("SansSerif", 0, 12));
        // The preferred width of 29 has no effect on layout, because the horizontal group below
        // fixes the combo at 162 wide; the height of 23 matches the fixed row height.
        printFormatComboBox.setPreferredSize(new Dimension(29, 23));

        okButton.setText("OK");

        cancelButton.setText("Cancel");

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The dummy labels pad the full width at top and bottom. OK and Cancel sit right-aligned
        // with a 72-pixel right margin. The label (80 wide) and combo (162 wide) row starts 22
        // pixels in.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(99, Short.MAX_VALUE)
                .addComponent(okButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addGap(72, 72, 72))
            .addGroup(layout.createSequentialGroup()
                .addGap(22, 22, 22)
                .addComponent(printFormatLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(printFormatComboBox, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // OK and Cancel share one width, and the vertical link below gives them one height too.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(printFormatComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(printFormatLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(dummyLabel2)
                .addGap(0, 0, 0))
        );

        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});

    }// </editor-fold>
}
