/*
 * A Swing toolbar panel lets the user pick a customer and a currency from LOV dialogs, shows the
 * name of each, and publishes the chosen IDs as a ValueContext under CONTEXT_NAME. EnqsampleiDBT
 * reads that context to filter its query. Picking a customer also looks up that customer's
 * currency in the current organisation and fills the currency ID and name. Each LOV pick that
 * returns exactly one row, and each clear of a non-empty pair, notifies the registered
 * CustomViewListeners. The constructor resolves the application home, builds the actions, creates
 * the components and then runs postInit; cleanup releases both transform supports and drops the
 * listeners.
 */
package com.solrolin.app.sastx;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVBean;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.pst.entity.Customer;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * View for select filter for customers and currencies.
 *
 */
@SuppressWarnings("serial")
class CustomView extends View implements ValueContext {

    /**
     * Releases both name transform supports and empties the listener list. After this, later picks
     * or clears reach no listener.
     */
    @Override
    public void cleanup() {
        customerTransformSupport.cleanup();
        currencyTransformSupport.cleanup();
        customViewListeners.clear();
    }

    /**
     * The name returned here is the key that EnqsampleiDBT passes to
     * ValueContextUtility.findValueIn to locate this view among its value contexts.
     */
    @Override
    public String getConextName() {
        return CONTEXT_NAME;
    }

    /**
     * Maps the two public value IDs to the trimmed field text. For example, "custId" returns
     * getCustId(). Any other ID, including null, yields null.
     */
    @Override
    public Object getContextValue(String valueId) {
        if (VALUE_ID_CUST_ID.equals(valueId)) {
            return getCustId();
        } else if (VALUE_ID_CURR_ID.equals(valueId)) {
            return getCurrId();
        } else {
            return null;
        }
    }

    /**
     * Trimmed ID text. After a clear this is "", because setText(null) empties a JTextField's
     * document, so callers test for empty rather than null.
     */
    public String getCustId() {
        return custIdTextField.getText().trim();
    }

    public String getCurrId() {
        return currIdTextField.getText().trim();
    }

    /**
     * Appends without a duplicate check, so a listener added twice receives valueChanged twice per
     * change.
     */
    public void addCustomViewListener(CustomViewListener customViewListener) {
        customViewListeners.add(customViewListener);
    }

    /**
     * Creates new form CustomView
     *
     * @param clientApplicationHome client-side ApplicationHome, maybe null if
     * call to this constructor is on server-side.
     */
    public CustomView(ApplicationHome clientApplicationHome) {
        // On the server side no home is passed, so one is built from the shared charset, location,
        // organisation and user values, with "SAST" as its first argument.
        if (clientApplicationHome != null) {
            applicationHome = clientApplicationHome;
        } else {
            applicationHome = new ApplicationHome(
                    "SAST",
                    EpbSharedObjects.getCharset(),
                    EpbSharedObjects.getLocId(),
                    EpbSharedObjects.getOrgId(),
                    EpbSharedObjects.getUserId());
        }

        // The actions must exist before postInit binds them to the buttons. Each action carries
        // only an icon (its name is null) and forwards to one do* handler.
        showCustomerLovAction = new AbstractAction(null, new ImageIcon(CustomView.class.getResource("/com/solrolin/app/sast/resource/find16_2.png"))) { // NOI18N

            @Override
            public void actionPerformed(ActionEvent e) {
                doShowCustomerLov();
            }
        }; // NOI18N
        clearCustomerAction = new AbstractAction(null, new ImageIcon(CustomView.class.getResource("/com/solrolin/app/sast/resource/bin16.gif"))) { // NOI18N

            @Override
            public void actionPerformed(ActionEvent e) {
                doClearCustomer();
            }
        }; // NOI18N
        showCurrencyLovAction = new AbstractAction(null, new ImageIcon(CustomView.class.getResource("/com/solrolin/app/sast/resource/find16_2.png"))) { // NOI18N

            @Override
            public void actionPerformed(ActionEvent e) {
                doShowCurrencyLov();
            }
        }; // NOI18N
        clearCurrencyAction = new AbstractAction(null, new ImageIcon(CustomView.class.getResource("/com/solrolin/app/sast/resource/bin16.gif"))) { // NOI18N

            @Override
            public void actionPerformed(ActionEvent e) {
                doClearCurrency();
            }
        }; // NOI18N

        // The order matters: postInit sets actions and bundle labels on components that are only
        // created in initComponents.
        initComponents();       // traditional Netbeans initializer

        postInit();
    }

    /**
     * Overriding traditional Netbeans initializer.
     */
    private void initComponents() {
        // Builds one non-floating toolbar with two groups, customer then currency. Each group has
        // a label, an ID field, a name field, an LOV button and a clear button, and the groups are
        // separated by a stretchable gap.
        dummyLabel2 = new JLabel();
        toolBar = new JToolBar();
        // The 2- and 4-pixel fillers are fixed-width horizontal gaps; only their height may grow.
        filler4 = new Box.Filler(new Dimension(4, 0), new Dimension(4, 0), new Dimension(4, 32767));
        customerLabel = new JLabel();
        filler1 = new Box.Filler(new Dimension(2, 0), new Dimension(2, 0), new Dimension(2, 32767));
        custIdTextField = new JTextField();
        filler2 = new Box.Filler(new Dimension(2, 0), new Dimension(2, 0), new Dimension(2, 32767));
        custNameTextField = new JTextField();
        custLovButton = new JButton();
        clearCustomerButton = new JButton();
        // This spacer can grow from 0 to 50 pixels wide, so extra toolbar width widens the gap
        // between the customer and currency groups up to that limit.
        filler3 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(50, 0));
        currencyLabel = new JLabel();
        filler5 = new Box.Filler(new Dimension(2, 0), new Dimension(2, 0), new Dimension(2, 32767));
        currIdTextField = new JTextField();
        filler7 = new Box.Filler(new Dimension(2, 0), new Dimension(2, 0), new Dimension(2, 32767));
        currNameTextField = new JTextField();
        currLovButton = new JButton();
        clearCurrencyButton = new JButton();
        filler6 = new Box.Filler(new Dimension(4, 0), new Dimension(4, 0), new Dimension(4, 32767));
        separator = new JSeparator();

        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        toolBar.setOpaque(false);
        toolBar.add(filler4);

        customerLabel.setText("Customer");
        toolBar.add(customerLabel);
        toolBar.add(filler1);

        // Read-only, so the ID changes only through the LOV or the clear button, and getCustId can
        // never return hand-typed text.
        custIdTextField.setEditable(false);
        // Width stays between 100 preferred and 120 maximum; the name field beside it may grow to
        // 200.
        custIdTextField.setMaximumSize(new Dimension(120, Integer.MAX_VALUE));
        custIdTextField.setMinimumSize(new Dimension(100, 20));
        custIdTextField.setPreferredSize(new Dimension(100, 20));
        toolBar.add(custIdTextField);
        toolBar.add(filler2);

        custNameTextField.setEditable(false);
        custNameTextField.setMaximumSize(new Dimension(200, Integer.MAX_VALUE));
        custNameTextField.setMinimumSize(new Dimension(100, 20));
        custNameTextField.setPreferredSize(new Dimension(100, 20));
        toolBar.add(custNameTextField);

        // This icon is replaced when postInit calls setAction, because the button then takes its
        // icon and null text from the action.
        custLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sast/resource/find16_2.png"))); // NOI18N
        custLovButton.setFocusPainted(false);
        custLovButton.setFocusable(false);
        custLovButton.setOpaque(false);
        toolBar.add(custLovButton);

        clearCustomerButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sast/resource/bin16.gif"))); // NOI18N
        clearCustomerButton.setFocusPainted(false);
        clearCustomerButton.setFocusable(false);
        clearCustomerButton.setHorizontalTextPosition(SwingConstants.CENTER);
        clearCustomerButton.setOpaque(false);
        clearCustomerButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolBar.add(clearCustomerButton);
        toolBar.add(filler3);

        currencyLabel.setText("Currency");
        toolBar.add(currencyLabel);
        toolBar.add(filler5);

        currIdTextField.setEditable(false);
        currIdTextField.setMaximumSize(new Dimension(120, Integer.MAX_VALUE));
        currIdTextField.setMinimumSize(new Dimension(100, 20));
        currIdTextField.setPreferredSize(new Dimension(100, 20));
        toolBar.add(currIdTextField);
        toolBar.add(filler7);

        currNameTextField.setEditable(false);
        currNameTextField.setMaximumSize(new Dimension(200, Integer.MAX_VALUE));
        currNameTextField.setMinimumSize(new Dimension(100, 20));
        currNameTextField.setPreferredSize(new Dimension(100, 20));
        toolBar.add(currNameTextField);

        currLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sast/resource/find16_2.png"))); // NOI18N
        currLovButton.setFocusPainted(false);
        currLovButton.setFocusable(false);
        currLovButton.setHorizontalTextPosition(SwingConstants.CENTER);
        currLovButton.setOpaque(false);
        currLovButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolBar.add(currLovButton);

        clearCurrencyButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sast/resource/bin16.gif"))); // NOI18N
        clearCurrencyButton.setFocusPainted(false);
        clearCurrencyButton.setFocusable(false);
        clearCurrencyButton.setHorizontalTextPosition(SwingConstants.CENTER);
        clearCurrencyButton.setOpaque(false);
        clearCurrencyButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolBar.add(clearCurrencyButton);
        toolBar.add(filler6);

        // Vertically the layout stacks dummyLabel2, the toolbar at its preferred height, then the
        // separator; horizontally all three stretch to the panel width.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(toolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(separator)
                .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(toolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));
    }

    /**
     * Works after {@link #initComponents() } call.
     */
    private void postInit() {
        // Field initializers run before the constructor body even though they are declared below,
        // so both transform supports already exist here. They are initialized with the application
        // home as their only context before any name lookup.
        customerTransformSupport.initialize(new ValueContext[]{applicationHome});
        currencyTransformSupport.initialize(new ValueContext[]{applicationHome});

        custLovButton.setAction(showCustomerLovAction);
        clearCustomerButton.setAction(clearCustomerAction);
        currLovButton.setAction(showCurrencyLovAction);
        clearCurrencyButton.setAction(clearCurrencyAction);
        // The bundle texts replace the hard-coded "Customer" and "Currency" labels set in
        // initComponents.
        customerLabel.setText(bundle.getString("LABEL_CUST_ID"));
        currencyLabel.setText(bundle.getString("LABEL_CURR_ID"));
    }

    /**
     * Returns the currency ID stored on the customer row matching custId in orgId, with both
     * values passed as bind parameters. A null or empty result gives EMPTY; when several rows
     * match, the first one is used.
     */
    private String getCustomerCurrId(String orgId, String custId) {
        List<Object> entities = LocalPersistence.getResultList(Customer.class,
                "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?",
                new Object[] {custId, orgId});
        if (entities == null || entities.isEmpty()) {
            return EMPTY;
        } else {
            Customer customer = (Customer) entities.get(0);
            return customer.getCurrId();
        }
    }

    /**
     * Brings up currency name on currId change.
     *
     * @param currId the currency ID
     */
    private void bringUpCurrName(String currId) {
        if (currId == null || currId.length() == 0) {
            currNameTextField.setText(EMPTY);
        }
        // Resolves the display name through the currency transform support, using a CustomBean
        // that carries only the currency ID, and writes the result into the name field.
        ValueContext[] valueContexts = {applicationHome};
        String currName = (String) currencyTransformSupport.transform(currId, new CustomBean(null, currId), valueContexts);
        currNameTextField.setText(currName);
        valueContexts = null;
    }

    /**
     * Notifies listeners in registration order, with no arguments; each listener reads the new
     * values back through getCustId and getCurrId.
     */
    private void fireValueChanged() {
        for (CustomViewListener customViewListener : customViewListeners) {
            customViewListener.valueChanged();
        }
    }

    /**
     * Shows the customer LOV.
     */
    private void doShowCustomerLov() {
        // The trimmed current ID is handed to the dialog together with its title, the customer LOV
        // bean and the application-home context.
        String smoothedCustId = custIdTextField.getText().trim();
        ValueContext[] valueContexts = {applicationHome};
        Object[] selectedObjects = LOVViewBuilder.showLOVDialog("Select Customer", customerLovBean,
                valueContexts, false, smoothedCustId, new Object[]{});
        // A cancelled dialog, or any result other than exactly one selection, leaves every field
        // unchanged and fires no event.
        if (selectedObjects == null || selectedObjects.length != 1) {
            return;
        }
        // The first selected object is cast to String and taken as the customer ID.
        String custId = (String) selectedObjects[0];
        custIdTextField.setText(custId);
        String custName = (String) customerTransformSupport.transform(custId, new CustomBean(custId, null), valueContexts);
        custNameTextField.setText(custName);
        // The customer pick cascades into the currency. For example, choosing a customer whose row
        // holds currency X sets the currency ID to X and then looks up X's name. If no row is
        // found, the ID becomes "" and bringUpCurrName handles the empty case.
        String currId = getCustomerCurrId(applicationHome.getOrgId(), custId);
        currIdTextField.setText(currId);
        bringUpCurrName(currId);
        Arrays.fill(valueContexts, null);
        valueContexts = null;
        // Fires only once, after the customer and currency fields are both updated, so listeners
        // never see a customer with the old currency.
        fireValueChanged();
    }

    /**
     * Clears the selected customer.
     */
    private void doClearCustomer() {
        // If both fields are already empty, nothing happens and no event fires. Otherwise both
        // customer fields are blanked and listeners are told. The currency fields are left as they
        // are.
        if (0 == custIdTextField.getText().length() && 0 == custNameTextField.getText().length()) {
            return;
        }
        custIdTextField.setText(null);
        custNameTextField.setText(null);
        fireValueChanged();
    }

    /**
     * Shows the currency LOV.
     */
    private void doShowCurrencyLov() {
        // Same flow as the customer LOV, except that only the currency ID and name change; the
        // customer fields are left alone.
        String smoothedCurrId = currIdTextField.getText().trim();
        ValueContext[] valueContexts = {applicationHome};
        Object[] selectedObjects = LOVViewBuilder.showLOVDialog("Select Currency", currencyLovBean,
                valueContexts, false, smoothedCurrId, new Object[]{});
        if (selectedObjects == null || selectedObjects.length != 1) {
            return;
        }
        String currId = (String) selectedObjects[0];
        currIdTextField.setText(currId);
        bringUpCurrName(currId);
        Arrays.fill(valueContexts, null);
        valueContexts = null;
        fireValueChanged();
    }

    /**
     * Clears selected currency.
     */
    private void doClearCurrency() {
        // Mirror of doClearCustomer: returns silently when both currency fields are empty,
        // otherwise blanks them and notifies listeners.
        if (0 == currIdTextField.getText().length() && 0 == currNameTextField.getText().length()) {
            return;
        }
        currIdTextField.setText(null);
        currNameTextField.setText(null);
        fireValueChanged();
    }

    // <editor-fold defaultstate="collapsed" desc="Variables Declaration">
    private JButton clearCurrencyButton;
    private JButton clearCustomerButton;
    private JTextField currIdTextField;
    private JButton currLovButton;
    private JTextField currNameTextField;
    private JLabel currencyLabel;
    private JTextField custIdTextField;
    private JButton custLovButton;
    private JTextField custNameTextField;
    private JLabel customerLabel;
    private JLabel dummyLabel2;
    private Box.Filler filler1;
    private Box.Filler filler2;
    private Box.Filler filler3;
    private Box.Filler filler4;
    private Box.Filler filler5;
    private Box.Filler filler6;
    private Box.Filler filler7;
    private JSeparator separator;
    private JToolBar toolBar;

// </editor-fold>
    /**
     * ResourceBundle
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("sast", BundleControl.getAppBundleControl());
    /**
     * The context name.
     */
    public static final String CONTEXT_NAME = CustomView.class.getName();
    /**
     * The ID of the customer id.
     */
    public static final String VALUE_ID_CUST_ID = "custId";
    /**
     * The ID of the currency id.
     */
    public static final String VALUE_ID_CURR_ID = "currId";
    /**
     * Returned by getCustomerCurrId when no customer row is found.
     */
    public static final String EMPTY = "";
    private static final Log LOG = LogFactory.getLog(CustomView.class);
    /**
     * The application home.
     */
    private final ApplicationHome applicationHome;
    /**
     * The action to show customer LOV.
     */
    private final AbstractAction showCustomerLovAction;
    /**
     * The action to clear selected customer.
     */
    private final AbstractAction clearCustomerAction;
    /**
     * The action to show currency LOV.
     */
    private final AbstractAction showCurrencyLovAction;
    /**
     * The action to clear selected currency.
     */
    private final AbstractAction clearCurrencyAction;
    /**
     * The customerLOVBean.
     */
    private final LOVBean customerLovBean = LOVBeanMarks.CUSTOMER();
    /**
     * The currencyLovBean.
     */
    private final LOVBean currencyLovBean = LOVBeanMarks.CURR();
    /**
     * The transform support of Customer entity.
     */
    private final TransformSupport customerTransformSupport = PQMarks.Customer_Name();
    /**
     * The transform support of currency entity.
     */
    private final TransformSupport currencyTransformSupport = PQMarks.EpCurr_Name();
    /**
     * A plain ArrayList filled by addCustomViewListener, iterated by fireValueChanged and emptied
     * by cleanup.
     */
    private final List<CustomViewListener> customViewListeners = new ArrayList<CustomViewListener>();

    /**
     * Callback for any change of the selected customer or currency; it carries no data, so
     * implementors query the view for the new IDs.
     */
    interface CustomViewListener {

        void valueChanged();
    }
}
