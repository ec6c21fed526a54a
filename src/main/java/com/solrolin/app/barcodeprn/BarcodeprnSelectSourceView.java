/*
 * Shows a modal chooser for the kind of source document to print barcodes from, and reports the
 * choice to the caller. showDialog builds the view, places it in a modal JDialog and waits until
 * the dialog closes. It then returns a map whose "SOURCETYPE" entry is the chosen code, or an
 * empty string if the user cancelled. Each button is bound to an Action that stores its code in
 * sourceType and disposes the container. An action is enabled only when the application setting of
 * the same name is "Y" (the bin enquiry button uses the setting "BIN").
 */
package com.solrolin.app.barcodeprn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;

import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BarcodeprnSelectSourceView extends View {

    /** Creates a new instance of BarcodeprnSelectSourceView */
    public BarcodeprnSelectSourceView(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
        // Each action takes its caption from the bundle key ACTION_<code> and, when fired, hands
        // that code to doAction; the bundle field initialiser has already run at this point, so
        // getString can be called here.
        grAction = new AbstractAction(bundle.getString("ACTION_GR")) {

            public void actionPerformed(ActionEvent e) {
                doAction("GR");
            }
        };
        poAction = new AbstractAction(bundle.getString("ACTION_PO")) {

            public void actionPerformed(ActionEvent e) {
                doAction("PO");
            }
        };
        ssAction = new AbstractAction(bundle.getString("ACTION_SS")) {

            public void actionPerformed(ActionEvent e) {
                doAction("SS");
            }
        };
        soAction = new AbstractAction(bundle.getString("ACTION_SO")) {

            public void actionPerformed(ActionEvent e) {
                doAction("SO");
            }
        };
        dnAction = new AbstractAction(bundle.getString("ACTION_DN")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doAction("DN");
            }
        };
        invtrnrAction = new AbstractAction(bundle.getString("ACTION_INVTRNR")) {

            public void actionPerformed(ActionEvent e) {
                doAction("INVTRNR");
            }
        };

        invtrnAction = new AbstractAction(bundle.getString("ACTION_INVTRN")) {

            public void actionPerformed(ActionEvent e) {
                doAction("INVTRN");
            }
        };
        invtrniAction = new AbstractAction(bundle.getString("ACTION_INVTRNI")) {

            public void actionPerformed(ActionEvent e) {
                doAction("INVTRNI");
            }
        };

        invtrntAction = new AbstractAction(bundle.getString("ACTION_INVTRNT")) {

            public void actionPerformed(ActionEvent e) {
                doAction("INVTRNT");
            }
        };

        invinAction = new AbstractAction(bundle.getString("ACTION_INVIN")) {

            public void actionPerformed(ActionEvent e) {
                doAction("INVIN");
            }
        };
        invoutAction = new AbstractAction(bundle.getString("ACTION_INVOUT")) {

            public void actionPerformed(ActionEvent e) {
                doAction("INVOUT");
            }
        };
        spbstkAction = new AbstractAction(bundle.getString("ACTION_SPBSTK")) {

            public void actionPerformed(ActionEvent e) {
                doAction("SPBSTK");
            }
        };
        sqcAction = new AbstractAction(bundle.getString("ACTION_SQC")) {

            public void actionPerformed(ActionEvent e) {
                doAction("SQC");
            }
        };
        storeAction = new AbstractAction(bundle.getString("ACTION_STORE")) {

            public void actionPerformed(ActionEvent e) {
                doAction("STORE");
            }
        };
        enqbinAction = new AbstractAction(bundle.getString("ACTION_ENQBIN")) {

            public void actionPerformed(ActionEvent e) {
                doAction("ENQBIN");
            }
        };
        jobAction = new AbstractAction(bundle.getString("ACTION_JOB")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doAction("JOB");
            }
        };
        fgrAction = new AbstractAction(bundle.getString("ACTION_FGR")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doAction("FGR");
            }
        };
        picklistAction = new AbstractAction(bundle.getString("ACTION_PICKLIST")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doAction("PICKLIST");
            }
        };
        kcAction = new AbstractAction(bundle.getString("ACTION_KC")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doAction("KC");
            }
        };
        // Order matters: every action must exist before postInit binds them, and initComponents
        // must create the buttons before postInit calls setAction on them.
        initComponents();
        postInit();
    }

    public void cleanup() {
    }

    /**
     * Blocks until the modal dialog closes, then reads the view's sourceType. For example,
     * clicking the Purchase Order button returns {SOURCETYPE=PO}, and closing the window returns
     * {SOURCETYPE=}.
     */
    public static Map<String, String> showDialog(ApplicationHome applicationHome) {
        final BarcodeprnSelectSourceView view = new BarcodeprnSelectSourceView(applicationHome);

        // The title comes from a separately loaded bundle with the same base name and control as
        // the view's own bundle field.
        final ResourceBundle bundle = ResourceBundle.getBundle("barcodeprn", BundleControl.getAppBundleControl());
        final String title = bundle.getString("ACTION_TRANSFER");
        // The dialog has a null owner frame and is modal (true), which is what makes setVisible
        // below wait for a choice.
        final JDialog dialog = new javax.swing.JDialog((Frame) null, title, true);
        // The default close is turned off so that the window's close box goes through doCancel.
        // doCancel leaves sourceType at its empty initial value.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new java.awt.event.WindowAdapter() {

            public void windowClosing(WindowEvent e) {
                view.doCancel();
            }
        });
        dialog.getContentPane().add(view);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // For a modal dialog, this call returns only after the dialog is hidden or disposed, which
        // happens in doAction or doCancel.
        dialog.setVisible(true);
        final Map<String, String> mapping = new HashMap<String, String>();
        // sourceType is read after the dialog has closed, so it holds whichever code the last
        // fired action stored, or "" if none fired.
        mapping.put("SOURCETYPE", view.sourceType);
        return mapping;
    }

    private void postInit() {
        // JButton.setAction copies the action's name, enabled state and listener onto the button.
        // As a result, the bundle captions replace the English texts set in initComponents.
        grButton.setAction(grAction);
        poButton.setAction(poAction);
        ssButton.setAction(ssAction);
        soButton.setAction(soAction);
        dnButton.setAction(dnAction);
        invtrnrButton.setAction(invtrnrAction);
        invtrnButton.setAction(invtrnAction);
        invtrniButton.setAction(invtrniAction);
        invtrntButton.setAction(invtrntAction);
        invinButton.setAction(invinAction);
        invoutButton.setAction(invoutAction);
        fgrButton.setAction(fgrAction);
        jobButton.setAction(jobAction);
        sqcButton.setAction(sqcAction);
        enqbinButton.setAction(enqbinAction);
        storeButton.setAction(storeAction);
        spbstkButton.setAction(spbstkAction);
        picklistButton.setAction(picklistAction);
        kcButton.setAction(kcAction);
        // Runs after binding, so each button follows its action's enabled state from then on.
        enableAction();
        setupTriggers();
    }

    private void setupTriggers() {
    }

    /**
     * Reads one application setting per action. Only the exact value "Y" enables an action; a
     * missing (null) or any other value disables it. Each check is independent, and their order
     * has no effect.
     */
    private void enableAction() {
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "GR"))) {
            grAction.setEnabled(true);
        } else {
            grAction.setEnabled(false);
        }

        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "PO"))) {
            poAction.setEnabled(true);
        } else {
            poAction.setEnabled(false);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "INVTRNI"))) {
            invtrniAction.setEnabled(true);
        } else {
            invtrniAction.setEnabled(false);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "INVTRNT"))) {
            invtrntAction.setEnabled(true);
        } else {
            invtrntAction.setEnabled(false);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "INVOUT"))) {
            invoutAction.setEnabled(true);
        } else {
            invoutAction.setEnabled(false);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "INVIN"))) {
            invinAction.setEnabled(true);
        } else {
            invinAction.setEnabled(false);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "SO"))) {
            soAction.setEnabled(true);
        } else {
            soAction.setEnabled(false);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "SS"))) {
            ssAction.setEnabled(true);
        } else {
            ssAction.setEnabled(false);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "INVTRNR"))) {
            invtrnrAction.setEnabled(true);
        } else {
            invtrnrAction.setEnabled(false);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "INVTRN"))) {
            invtrnAction.setEnabled(true);
        } else {
            invtrnAction.setEnabled(false);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "FGR"))) {
            fgrAction.setEnabled(true);
        } else {
            fgrAction.setEnabled(false);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "JOB"))) {
            jobAction.setEnabled(true);
        } else {
            jobAction.setEnabled(false);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "PICKLIST"))) {
            picklistAction.setEnabled(true);
        } else {
            picklistAction.setEnabled(false);
        }
        // The bin enquiry action is governed by the setting "BIN", not by its action code
        // "ENQBIN".
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "BIN"))) {
            enqbinAction.setEnabled(true);
        } else {
            enqbinAction.setEnabled(false);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "SPBSTK"))) {
            spbstkAction.setEnabled(true);
        } else {
            spbstkAction.setEnabled(false);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "STORE"))) {
            storeAction.setEnabled(true);
        } else {
            storeAction.setEnabled(false);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "KC"))) {
            kcAction.setEnabled(true);
        } else {
            kcAction.setEnabled(false);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "SQC"))) {
            sqcAction.setEnabled(true);
        } else {
            sqcAction.setEnabled(false);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "DN"))) {
            dnAction.setEnabled(true);
        } else {
            dnAction.setEnabled(false);
        }
    }

    /**
     * The code must be stored before the container is disposed, because disposing ends the modal
     * wait in showDialog, which then reads sourceType at once.
     */
    private void doAction(String sourceType) {
        this.sourceType = sourceType;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Disposes the container without touching sourceType, so a cancelled dialog yields an empty
     * string rather than a stale or null value.
     */
    private void doCancel() {
        super.cleanUpAndDisposeContainer();
    }
    private static final Log LOG = LogFactory.getLog(BarcodeprnSelectSourceView.class);
    /**
     * Instance field, initialised before the constructor body runs, so the action captions built
     * in the constructor can use it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("barcodeprn", BundleControl.getAppBundleControl());
    private final Action grAction;
    private final Action poAction;
    private final Action ssAction;
    private final Action soAction;
    private final Action dnAction;
    private final Action jobAction;
    private final Action invtrnrAction;
    private final Action invtrnAction;
    private final Action invtrniAction;
    private final Action invtrntAction;
    private final Action invinAction;
    private final Action invoutAction;
    private final Action fgrAction;
    private final Action sqcAction;
    private final Action enqbinAction;
    private final Action storeAction;
    private final Action spbstkAction;
    private final Action picklistAction;
    private final Action kcAction;
    private final ApplicationHome applicationHome;
    private static final String EMPTY = "";
    /**
     * Starts empty, so showDialog never puts null into the map.
     */
    private String sourceType = EMPTY;
    private JButton dnButton;
    private JButton enqbinButton;
    private JButton fgrButton;
    private JButton grButton;
    private JButton invinButton;
    private JButton invoutButton;
    private JButton invtrnButton;
    private JButton invtrniButton;
    private JButton invtrnrButton;
    private JButton invtrntButton;
    private JButton jobButton;
    private JButton kcButton;
    private JButton picklistButton;
    private JButton poButton;
    private JButton soButton;
    private JButton spbstkButton;
    private JButton sqcButton;
    private JButton ssButton;
    private JButton storeButton;

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        // Each button is created here with no action; postInit attaches the actions afterwards.
        grButton = new JButton();
        poButton = new JButton();
        invtrniButton = new JButton();
        invtrntButton = new JButton();
        invinButton = new JButton();
        invoutButton = new JButton();
        soButton = new JButton();
        dnButton = new JButton();
        ssButton = new JButton();
        invtrnrButton = new JButton();
        invtrnButton = new JButton();
        fgrButton = new JButton();
        sqcButton = new JButton();
        jobButton = new JButton();
        picklistButton = new JButton();
        enqbinButton = new JButton();
        spbstkButton = new JButton();
        storeButton = new JButton();
        kcButton = new JButton();

        // 19 rows in one column, one row per button added below in this order.
        setLayout(new GridLayout(19, 1));

        // These literal texts last only until postInit calls setAction, which replaces them with
        // the bundle captions.
        grButton.setText("Goods Receive");
        add(grButton);

        poButton.setText("Purchase Order");
        add(poButton);

        invtrniButton.setText("Inventory Transfer Issue");
        add(invtrniButton);

        invtrntButton.setText("Inventory Transfer Receive");
        add(invtrntButton);

        invinButton.setText("Inventory Receive");
        add(invinButton);

        invoutButton.setText("Inventory Issue");
        add(invoutButton);

        soButton.setText("Sales Order");
        add(soButton);

        dnButton.setText("Delivery Order");
        add(dnButton);

        ssButton.setText("Shipment Scheduling");
        add(ssButton);

        invtrnrButton.setText("Inventory Transfer Request");
        add(invtrnrButton);

        invtrnButton.setLabel("Inventory Transfer");
        add(invtrnButton);

        fgrButton.setText("Finish Goods Receive");
        add(fgrButton);

        sqcButton.setText("Incoming QC");
        add(sqcButton);

        jobButton.setText("Job");
        add(jobButton);

        picklistButton.setText("Picklist");
        add(picklistButton);

        enqbinButton.setText("Bin Enquiry");
        add(enqbinButton);

        spbstkButton.setText("Stock Item Price Book");
        add(spbstkButton);

        storeButton.setText("Store");
        add(storeButton);

        kcButton.setText("Kitchen Order");
        add(kcButton);
    }
    // </editor-fold>
}
