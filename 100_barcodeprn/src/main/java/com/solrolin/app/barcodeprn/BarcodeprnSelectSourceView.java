/*
 * Shows a modal dialog of seventeen buttons and reports which one the user pressed as a short code
 * string. showDialog builds the view, puts it in a modal JDialog and blocks on setVisible. Each
 * button's Action calls doAction with a fixed code such as GR or PO, which stores the code in
 * sourceType and then calls cleanUpAndDisposeContainer from View. Closing the window goes through
 * doCancel instead, which leaves sourceType at its initial EMPTY value. Once the modal call
 * returns, showDialog copies sourceType into a one-entry map under the key SOURCETYPE. The button
 * captions come from the barcodeprn resource bundle through the Actions, which replace the literal
 * texts set in initComponents.
 */
package com.solrolin.app.barcodeprn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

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

    private static final Log LOG = LogFactory.getLog(BarcodeprnSelectSourceView.class);
    /**
     * Loaded by a field initializer, which runs before the constructor body, so the constructor
     * can already read Action names from it; showDialog loads the same base name with the same
     * control for the title.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("barcodeprn", BundleControl.getAppBundleControl());

    /**
     * One Action per button, each created in the constructor with a bundle-supplied name and
     * attached to its button in postInit, so all of them must be assigned before postInit runs.
     */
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

    private final ApplicationHome applicationHome;
    private static final String EMPTY = "";
    /**
     * Holds the code of the pressed button and is read by showDialog after the dialog returns; it
     * keeps its EMPTY start value when the dialog is closed without a choice.
     */
    private String sourceType = EMPTY;
    private javax.swing.JButton dnButton;
    private javax.swing.JButton enqbinButton;
    private javax.swing.JButton fgrButton;
    private javax.swing.JButton grButton;
    private javax.swing.JButton invinButton;
    private javax.swing.JButton invoutButton;
    private javax.swing.JButton invtrnButton;
    private javax.swing.JButton invtrniButton;
    private javax.swing.JButton invtrnrButton;
    private javax.swing.JButton invtrntButton;
    private javax.swing.JButton jobButton;
    private javax.swing.JButton poButton;
    private javax.swing.JButton soButton;
    private javax.swing.JButton spbstkButton;
    private javax.swing.JButton sqcButton;
    private javax.swing.JButton ssButton;
    private javax.swing.JButton storeButton;

    public void cleanup() {
        
    }

    /**
     * Blocks the caller until the modal dialog ends, then returns a new map with the single key
     * SOURCETYPE; for example, pressing the button bound to poAction yields SOURCETYPE mapped to
     * PO.
     */
    public static Map<String, String> showDialog(ApplicationHome applicationHome) {
        final BarcodeprnSelectSourceView view = new BarcodeprnSelectSourceView(applicationHome);
        final ResourceBundle bundle = ResourceBundle.getBundle("barcodeprn", BundleControl.getAppBundleControl());
        final String title = bundle.getString("ACTION_TRANSFER");
        // A null owner with modal set to true makes the setVisible call below block until the
        // dialog is hidden or disposed.
        final JDialog dialog = new JDialog((Frame) null, title, true);
        // The window's close button does nothing by itself; the listener below routes it to
        // doCancel, so closing and cancelling take one path.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                view.doCancel();
            }
        });
        dialog.getContentPane().add(view);
        dialog.pack();
        // pack runs first so the dialog's final size is known before centring; a null reference
        // component centres it on the screen.
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
        // Reached after the modal setVisible call returns, so sourceType already holds whatever
        // doAction or doCancel left in it.
        final Map<String, String> mapping = new HashMap<String, String>();
        mapping.put("SOURCETYPE", view.sourceType);
        return mapping;
    }

    /**
     * Builds all Actions first, then the buttons, then binds them; postInit reads the Action
     * fields, so calling it earlier would hand null Actions to the buttons.
     */
    public BarcodeprnSelectSourceView(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
        // Each anonymous Action takes its display name from the bundle key ACTION_ followed by its
        // code, and passes that fixed code to doAction when its button fires.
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
            public void actionPerformed(ActionEvent e) {
                doAction("JOB");
            }
        };
        fgrAction = new AbstractAction(bundle.getString("ACTION_FGR")) {
            public void actionPerformed(ActionEvent e) {
                doAction("FGR");
            }
        };
        initComponents();
        postInit();
    }

    /**
     * Creates the seventeen buttons and adds them in the order they appear on screen, top to
     * bottom; the literal captions set here are overwritten in postInit, because JButton.setAction
     * copies the Action's name into the button text.
     */
    private void initComponents() {
        grButton = new javax.swing.JButton();
        poButton = new javax.swing.JButton();
        invtrniButton = new javax.swing.JButton();
        invtrntButton = new javax.swing.JButton();
        invinButton = new javax.swing.JButton();
        invoutButton = new javax.swing.JButton();
        soButton = new javax.swing.JButton();
        dnButton = new javax.swing.JButton();
        ssButton = new javax.swing.JButton();
        invtrnrButton = new javax.swing.JButton();
        invtrnButton = new javax.swing.JButton();
        fgrButton = new javax.swing.JButton();
        sqcButton = new javax.swing.JButton();
        jobButton = new javax.swing.JButton();
        enqbinButton = new javax.swing.JButton();
        spbstkButton = new javax.swing.JButton();
        storeButton = new javax.swing.JButton();

        // Seventeen rows in one column, one row per button added below; with a non-zero row count
        // GridLayout derives the columns, so an eighteenth button would give (18 + 16) / 17 = 2
        // columns.
        setLayout(new java.awt.GridLayout(17, 1));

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

        enqbinButton.setText("Bin Enquiry");
        add(enqbinButton);

        spbstkButton.setText("Stock Item Price Book");
        add(spbstkButton);

        storeButton.setText("Store");
        add(storeButton);
    }    

    /**
     * Binds each button to its Action, which also takes over the button's text, enabled state and
     * tooltip from the Action, and then calls setupTriggers.
     */
    private void postInit() {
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
        setupTriggers();
    }

    private void setupTriggers() {
    }

    /**
     * Stores the chosen code before handing off to cleanUpAndDisposeContainer inherited from View,
     * so the value is already in place when showDialog resumes after the modal call.
     */
    private void doAction(String sourceType) {
        this.sourceType = sourceType;
        cleanUpAndDisposeContainer();
    }

    /**
     * Does not touch sourceType, so a dialog closed from the window frame reports whatever value
     * sourceType holds at that moment.
     */
    private void doCancel() {
        cleanUpAndDisposeContainer();
    }
}
