/*
 * Panel shown inside PurgeLockAction's modal dialog. It displays a VIP id and its redeem points in
 * read-only fields and offers Purge and Cancel, also bound to Enter and Escape. The constructor
 * copies the caller's parameter map, builds the components, then wires the actions, labels and
 * field values. The panel's one result is the cancelled flag. It starts true and only the purge
 * handler clears it, so the caller reads isCancelled after the dialog closes to decide whether to
 * go on.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PurgeLockView extends View {

    /**
     * Called from PurgeLockAction's windowClosed listener.
     */
    @Override
    public void cleanup() {
        //nothing to be done at present
    }

    /**
     * Must run after initComponents, which creates the buttons and labels used here. setAction
     * replaces the buttons' default Purge and Cancel text with the names of the bundle-labelled
     * actions. The labels' English defaults are likewise replaced by bundle text.
     */
    private void postInit() {
        purgeButton.setAction(purgeAction);
        cancelButton.setAction(cancelAction);
        // getInputMap() with no argument is the focused-component map, so Enter and Escape fire
        // these actions only while this panel holds focus. The key stroke constants are inherited
        // from View.
        getInputMap().put(KEY_STROKE_ENTER, KEY_ENTER);
        getActionMap().put(KEY_ENTER, purgeAction);
        getInputMap().put(KEY_STROKE_ESCAPE, KEY_ESCAPE);
        getActionMap().put(KEY_ESCAPE, cancelAction);
        vipIdLabel.setText(bundle.getString("STRING_VIP_ID"));
        lockRedeemPointsLabel.setText(bundle.getString("STRING_REDEEM_POINTS"));
        setupTriggers();
        defValue(parametersMap);
    }

    private void setupTriggers() {
    }

    /**
     * Reads the copied parametersMap field handed in by postInit. A missing or null entry sets
     * null text, which leaves the field empty. VIP_ID is cast to String, so a value of another
     * type throws ClassCastException out of the constructor. REDEEM_POINTS becomes text by
     * concatenation: a BigDecimal 12.50 shows as 12.50, since its scale is kept.
     */
    private void defValue(Map<String, Object> parametersMap) {
        vipIdTextField.setText(parametersMap.get(PARAMETER_VIP_ID) == null ? null : (String) parametersMap.get(PARAMETER_VIP_ID));
        lockRedeemPointsTextField.setText(parametersMap.get(PARAMETER_REDEEM_POINTS) == null ? null : parametersMap.get(PARAMETER_REDEEM_POINTS) + "");
    }

    /**
     * The flag is set before the container is disposed, so it is already false when the caller's
     * blocking setVisible returns.
     */
    private void doPurge() {
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Also reached when the window is closed from the title bar, through getCancelAction.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Field initialisers, including bundle and the empty parametersMap, run before this body, so
     * the actions can take their names from the bundle. putAll copies the caller's entries, so
     * later changes to that map do not reach this view; a null map throws NullPointerException
     * here. initComponents must come before postInit.
     */
    public PurgeLockView(ApplicationHome applicationHome, Map<String, Object> parametersMap) {
        this.applicationHome = applicationHome;
        this.purgeAction = new AbstractAction(bundle.getString("ACTION_PURGE")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doPurge();
            }
        };
        this.cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        this.parametersMap.putAll(parametersMap);
        initComponents();
        postInit();
    }

    /**
     * Meaningful only once the dialog has closed. It is true unless doPurge ran.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * PurgeLockAction invokes this with a null event when the window is closing; the handler
     * ignores the event.
     */
    public AbstractAction getCancelAction() {
        return cancelAction;
    }

    /**
     * Builds the fields, labels and buttons and lays them out with GroupLayout. The texts set here
     * are defaults that postInit overwrites. The two dummy labels stretch across the full width
     * above and below the content.
     */
    private void initComponents() {
        dummyLabel1 = new JLabel();
        vipIdLabel = new JLabel();
        vipIdTextField = new JTextField();
        lockRedeemPointsLabel = new JLabel();
        lockRedeemPointsTextField = new JTextField();
        purgeButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();

        // Font style 1 is bold and 0 is plain, so labels are bold and fields plain, all SansSerif
        // 12.
        vipIdLabel.setFont(new Font("SansSerif", 1, 12));
        vipIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        vipIdLabel.setText("VIP ID:");
        vipIdLabel.setMaximumSize(new Dimension(120, 23));
        vipIdLabel.setMinimumSize(new Dimension(120, 23));
        vipIdLabel.setName("remarkLabel");
        vipIdLabel.setPreferredSize(new Dimension(120, 23));

        vipIdTextField.setEditable(false);
        vipIdTextField.setFont(new Font("SansSerif", 0, 12));
        vipIdTextField.setName("docIdTextField");
        vipIdTextField.setPreferredSize(new Dimension(120, 23));

        lockRedeemPointsLabel.setFont(new Font("SansSerif", 1, 12));
        lockRedeemPointsLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lockRedeemPointsLabel.setText("Redeem Points:");
        lockRedeemPointsLabel.setMaximumSize(new Dimension(120, 23));
        lockRedeemPointsLabel.setMinimumSize(new Dimension(120, 23));
        lockRedeemPointsLabel.setName("lockRedeemPointsLabel");
        lockRedeemPointsLabel.setPreferredSize(new Dimension(120, 23));

        lockRedeemPointsTextField.setEditable(false);
        lockRedeemPointsTextField.setFont(new Font("SansSerif", 0, 12));
        lockRedeemPointsTextField.setMaximumSize(new Dimension(80, 23));
        lockRedeemPointsTextField.setMinimumSize(new Dimension(80, 23));
        lockRedeemPointsTextField.setName("lockRedeemPointsTextField");
        lockRedeemPointsTextField.setPreferredSize(new Dimension(80, 23));

        purgeButton.setText("Purge");

        cancelButton.setText("Cancel");

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Horizontally, one row holds the VIP id label (120), its field, an 18-pixel gap, the
        // points label (120) and the points field, then stretchable space. The buttons are placed
        // by fixed leading gaps: Purge at 192 and Cancel at 284.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                        .addComponent(vipIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(vipIdTextField, GroupLayout.DEFAULT_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(lockRedeemPointsLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lockRedeemPointsTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))
                .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(192, 192, 192)
                                        .addComponent(purgeButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(284, 284, 284)
                                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)))
                        .addGap(35, 239, Short.MAX_VALUE))
                .addComponent(dummyLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

        // Linked buttons take the larger preferred width of the pair. Purge's 60 and Cancel's 78
        // both become 78, so Purge spans 192 to 270 and a 14-pixel gap separates it from Cancel.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{cancelButton, purgeButton});

        // Vertically, from top to bottom: the top dummy label, the four 23-pixel components
        // centred in one row, 18 pixels, the buttons, 18 pixels, then the bottom dummy label.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addComponent(dummyLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(vipIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(vipIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(lockRedeemPointsLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(lockRedeemPointsTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(cancelButton)
                                .addComponent(purgeButton))
                        .addGap(18, 18, 18)
                        .addComponent(dummyLabel2)
                        .addGap(0, 0, 0)));

        // Gives both buttons the same height, the taller of the two.
        layout.linkSize(SwingConstants.VERTICAL, new Component[]{cancelButton, purgeButton});
    }
    private static final Log LOG = LogFactory.getLog(PurgeLockView.class);
    private final static String KEY_ENTER = "enter";
    private final static String KEY_ESCAPE = "escape";
    private final ResourceBundle bundle = ResourceBundle.getBundle("posvip", BundleControl.getAppBundleControl());
    private final Action purgeAction;
    private final AbstractAction cancelAction;
    /**
     * Private copy of the caller's parameters, filled once in the constructor.
     */
    private final Map<String, Object> parametersMap = new HashMap<String, Object>();
    final ApplicationHome applicationHome;
    private final static String PARAMETER_VIP_ID = "VIP_ID";
    private final static String PARAMETER_REDEEM_POINTS = "REDEEM_POINTS";
    /**
     * Starts true so that any close without Purge reads as cancelled.
     */
    private boolean cancelled = true;
    private JButton cancelButton;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    public JLabel lockRedeemPointsLabel;
    public JTextField lockRedeemPointsTextField;
    private JButton purgeButton;
    public JLabel vipIdLabel;
    public JTextField vipIdTextField;
}
