/*
 * Modal dialog asking whether automatic distribution should be even or by distribution ratio.
 * showDialog builds the view, wraps it in a modal JDialog and blocks until it closes, then reads
 * the cancelled flag and the selected radio button into a string-keyed result map. The OK and
 * Cancel actions, the Enter and Escape keys and the window close box all end in doOK or doCancel.
 * Each of these sets the flag before calling the inherited cleanUpAndDisposeContainer.
 */
package com.solrolin.app.pinvasching;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PinvaschingAutoDistView extends View {

    @Override
    public void cleanup() {
    }

    /**
     * Returns CANCELLED as Y or N and DIST_TYPE as A or B. DIST_TYPE is filled even after a
     * cancel, so callers must check CANCELLED first.
     */
    public static Map<String, Object> showDialog(ApplicationHome applicationHome) {
        final PinvaschingAutoDistView view = new PinvaschingAutoDistView(applicationHome);
        ResourceBundle bundle = ResourceBundle.getBundle("pinvasching", BundleControl.getAppBundleControl());
        String title = bundle.getString("ACTION_AUTO_DISTRIBUTE");
        JDialog dialog = new JDialog((Frame) null, title, true);
        // Default closing is switched off and the close box is routed through doCancel, so closing
        // the window still sets the flag explicitly.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                view.doCancel();
            }
        });
        dialog.getContentPane().add(view);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // On a modal dialog this call blocks until the dialog is hidden, so the reads below see
        // the user's final choice.
        dialog.setVisible(true);
        Map<String, Object> mapping = new HashMap<String, Object>();
        mapping.put("CANCELLED", view.cancelled ? "Y" : "N");
        // "A" = distribute evenly, "B" = distribute by ratio
        mapping.put("DIST_TYPE", view.distributeEvenlyButton.isSelected() ? "A" : "B");
        return mapping;
    }

    /**
     * Runs after initComponents. setAction replaces the placeholder OK and Cancel texts with the
     * localized action names, and the bundle strings overwrite the radio button labels.
     */
    private void postInit() {
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        // The input and action maps let Enter confirm and Escape cancel from anywhere in the
        // panel.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        setupTriggers();
        distributeEvenlyButton.setText(bundle.getString("STRING_DIST_EVENLY"));
        distributeByDistRateRadioButton.setText(bundle.getString("STRING_DIST_BY_RATIO"));
    }

    private void setupTriggers() {
    }

    /**
     * The flag is set before disposal because showDialog reads it only after the modal wait ends.
     */
    private void doOK() {
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Shared by the Cancel action, the Escape key and the window close box.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    private static final Log LOG = LogFactory.getLog(PinvaschingAutoDistView.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("pinvasching", BundleControl.getAppBundleControl());
    private final Action okAction, cancelAction;
    private final ApplicationHome applicationHome;
    /**
     * Starts true so that any close path that never reaches doOK counts as a cancellation.
     */
    private boolean cancelled = true;

    /**
     * The actions must exist before initComponents and postInit run, since postInit binds them to
     * the buttons and keys.
     */
    public PinvaschingAutoDistView(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
        // The action names come from the bundle and become the button captions once postInit calls
        // setAction.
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
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Both radio buttons share one ButtonGroup, so only one can be selected at a time. Distribute
     * evenly is preselected, which makes DIST_TYPE A the default. The two empty labels only pad
     * the top and bottom of the layout.
     */
    private void initComponents() {
        distributeFunctionButtonGroup = new ButtonGroup();
        dummyLabel1 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();
        distributeEvenlyButton = new JRadioButton();
        distributeByDistRateRadioButton = new JRadioButton();
        okButton.setText("OK");
        cancelButton.setText("Cancel");
        distributeFunctionButtonGroup.add(distributeEvenlyButton);
        distributeEvenlyButton.setFont(new Font("SansSerif", 1, 12));
        distributeEvenlyButton.setSelected(true);
        distributeEvenlyButton.setText("Distribute Evenly");
        distributeEvenlyButton.setToolTipText("Distribute Evenly");
        distributeFunctionButtonGroup.add(distributeByDistRateRadioButton);
        distributeByDistRateRadioButton.setFont(new Font("SansSerif", 1, 12));
        distributeByDistRateRadioButton.setText("Distribute(By Dist Ratio)");
        distributeByDistRateRadioButton.setToolTipText("Distribute(By Dist Ratio)");
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(dummyLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(80, 80, 80).addComponent(okButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(cancelButton)).addGroup(layout.createSequentialGroup().addGap(25, 25, 25).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(distributeEvenlyButton, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE).addComponent(distributeByDistRateRadioButton, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)))).addContainerGap()));
        // linkSize gives OK and Cancel the same width, and the matching vertical call below gives
        // them the same height.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{cancelButton, okButton});
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(dummyLabel1).addGap(18, 18, 18).addComponent(distributeEvenlyButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(distributeByDistRateRadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(okButton).addComponent(cancelButton)).addGap(18, 18, 18).addComponent(dummyLabel2).addGap(0, 0, 0)));
        layout.linkSize(SwingConstants.VERTICAL, new Component[]{cancelButton, okButton});
    }
    private JButton cancelButton;
    /**
     * showDialog reads only distributeEvenlyButton and treats any other state as distribution by
     * ratio.
     */
    public JRadioButton distributeByDistRateRadioButton;
    public JRadioButton distributeEvenlyButton;
    private ButtonGroup distributeFunctionButtonGroup;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JButton okButton;
}
