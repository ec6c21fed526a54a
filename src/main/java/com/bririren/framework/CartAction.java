/*
 * Base class for a single-selection action that opens a modal cart dialog for the selected bean
 * and then carries out the transfer. act first refuses to run while the document view holds
 * uncommitted changes. It then asks the subclass for every option through the setup methods, hands
 * them to CartView.showCartDialog and empties them once the dialog has returned. The action adds
 * itself as the last value context of the cart block, so cart components can read the destination
 * bean through getContextValue while the dialog is open. Afterwards the checked rows go to
 * transfer, and the selection is reselected whenever the destination may have changed.
 */
package com.bririren.framework;

import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Opens the cart (rows collected earlier, read with the cart template and buffering thread) for
 * the selected document, lets the user check rows and transfers them into the document through
 * {@link #transfer(String, Object, List)}. A {@link CartAdapter} adds copy, purge, save and import
 * functions to the cart view.
 */
public abstract class CartAction extends SingleSelectAction implements ValueContext {

    /**
     * Transfers the checked cart rows into the destination; the return value picks the success or
     * failure message.
     */
    public abstract boolean transfer(String destinationAppCode, Object destinationBean, List<Object> selectedObjects);

    // ** BEGIN OF OPTIONS **
    public abstract Set<CriteriaItem> setupPreloadedCriteriaItems();

    public abstract List<TransformSupport> setupTransformSupports();

    /**
     * Keys are field names of the cart template; CartView registers each LOV bean under its key.
     */
    public abstract Map<String, LOVBean> setupLOVBeans();

    public abstract List<Automator> setupAutomators();

    public abstract SelectionControl setupSelectionControl();

    public abstract List<Calculator> setupCalculators();

    /**
     * Keyed by field name like the LOV beans; CartView registers each delegate for its field.
     */
    public abstract Map<String, RendererDelegate> setupRendererDelegates();

    public abstract IndicationSwitch setupIndicationSwitch();

    public abstract SecurityControl setupSecurityControl();

    /**
     * Only these fields stay editable in the cart; a null list leaves every property of the
     * template read-only.
     */
    public abstract List<String> setupEditingFieldNames();
    // ** END OF OPTIONS **

    public static final String CONTEXT_NAME_CART_ACTION = CartAction.class.getName();

    /**
     * Value id under which getContextValue answers with the bean the action was last run on.
     */
    public static final String VALUE_ID_DESTINATION_BEAN = "destinationBean";

    private static final Log LOG = LogFactory.getLog(CartAction.class);
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    /**
     * A document can use the cart only with one of these two status flags; see
     * furtherCheckEnabled.
     */
    private static final String STATUS_ACTIVE = "A";
    private static final String STATUS_LOCKING = "L";

    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final Properties clientConfig;
    private final Class cartTemplateClass;
    private final Class cartBufferingThreadClass;
    private final String destinationAppCode;
    /**
     * Optional; when null the cart view offers only transfer and exit.
     */
    private CartAdapter cartAdapter;
    /**
     * Set at the start of each act and kept afterwards, so getContextValue answers with the last
     * acted-on bean even between runs.
     */
    private Object cachedDestinationBean;

    /**
     * cartTemplateClass and cartBufferingThreadClass go unchanged to a new cart Block on every
     * run; clientConfig is shared with the cart view, which writes its settings back into it on
     * cleanup.
     */
    public CartAction(View compoundView, Block block, Properties clientConfig, Class cartTemplateClass, Class cartBufferingThreadClass, String destinationAppCode) {
        super(compoundView, block);
        this.clientConfig = clientConfig;
        this.cartTemplateClass = cartTemplateClass;
        this.cartBufferingThreadClass = cartBufferingThreadClass;
        this.destinationAppCode = destinationAppCode;
        postInit();
    }

    public void setCartAdapter(CartAdapter cartAdapter) {
        this.cartAdapter = cartAdapter;
    }

    public CartAdapter getCartAdapter() {
        return cartAdapter;
    }

    public String getDestinationAppCode() {
        return destinationAppCode;
    }

    @Override
    public final void act(Object beanCopyToActOn) {
        // Stops before the dialog opens when a document view holds uncommitted changes; nothing is
        // cached or created in that case.
        if (compoundView instanceof DocumentView) {
            if (((DocumentView) compoundView).hasUncommittedChanges()) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_TRANSFER"),
                        (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
        }
        // Cached before the value contexts are built, because this action is one of them and
        // answers VALUE_ID_DESTINATION_BEAN from this field.
        cachedDestinationBean = beanCopyToActOn;
        final ValueContext[] cartValueContexts = getCartActionValueContexts();
        // Each setup method is called anew on every run, and the collections it returns are
        // emptied after the dialog, so a subclass should hand out fresh ones each time.
        final List<TransformSupport> cartTransformSupports = setupTransformSupports();
        final Map<String, LOVBean> cartLOVBeans = setupLOVBeans();
        final List<Automator> cartAutomators = setupAutomators();
        final SelectionControl cartSelectionControl = setupSelectionControl();
        final Set<CriteriaItem> cartCriteriaItems = setupPreloadedCriteriaItems();
        final List<Calculator> cartCalculators = setupCalculators();
        final Map<String, RendererDelegate> cartRendererDelegates = setupRendererDelegates();
        final IndicationSwitch cartIndicationSwitch = setupIndicationSwitch();
        final SecurityControl cartSecurityControl = setupSecurityControl();
        final List<String> cartEditingFieldNames = setupEditingFieldNames();
        // blocks until the modal dialog closes
        final CartView cartView = CartView.showCartDialog(
                (String) getValue(Action.NAME),
                clientConfig,
                cartTemplateClass,
                cartBufferingThreadClass,
                cartEditingFieldNames,
                cartTransformSupports,
                cartLOVBeans,
                cartAutomators,
                cartSecurityControl,
                cartSelectionControl,
                cartValueContexts,
                cartCriteriaItems,
                cartCalculators,
                cartRendererDelegates,
                cartIndicationSwitch,
                cartAdapter);
        // The options are no longer used once the modal dialog has returned; the security control,
        // selection control and indication switch are not collections and are left as they are.
        clearQuietly(cartTransformSupports);
        clearQuietly(cartLOVBeans);
        clearQuietly(cartAutomators);
        clearQuietly(cartCriteriaItems);
        clearQuietly(cartCalculators);
        clearQuietly(cartRendererDelegates);
        clearQuietly(cartEditingFieldNames);

        // The view's list holds rows only when the user confirmed a transfer; exit, copy and
        // closing the window leave it empty.
        final List<Object> selectedObjects = cartView.getSelectedObjects();
        // Already true when the cart's copy function succeeded.
        boolean destinationChanged = cartView.isDestinationChanged();
        if (!selectedObjects.isEmpty()) {
            // transfer receives the bean cached at the start of this run, the same one cart
            // components saw as destinationBean.
            final boolean transferSucceeded = transfer(destinationAppCode, cachedDestinationBean, selectedObjects);
            if (transferSucceeded) {
                // A successful transfer changes the destination, so it forces a reselect just as a
                // copy does.
                destinationChanged = true;
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_TRANSFER_SUCCEEDED"),
                        (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            } else {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_TRANSFER_FAILED"),
                        (String) getValue(Action.NAME), JOptionPane.ERROR_MESSAGE);
            }
            // The list belongs to the cart view; it is emptied here so it holds no rows of the
            // finished run.
            selectedObjects.clear();
        }
        // Reloads the selected document so the view shows what copy or transfer wrote; a failed
        // transfer without a copy skips this.
        if (destinationChanged) {
            super.reselect();
        }
    }

    @Override
    public final String getConextName() {
        return CONTEXT_NAME_CART_ACTION;
    }

    @Override
    public final Object getContextValue(String valueId) {
        // Only VALUE_ID_DESTINATION_BEAN is answered; every other id gives null, and so does this
        // one before the first act.
        if (VALUE_ID_DESTINATION_BEAN.equals(valueId)) {
            return cachedDestinationBean;
        }
        return null;
    }

    /**
     * Enabled for a saved document (one with a doc id) that is active or locking.
     */
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        // Example: docId "D1" with statusFlg "L" gives true; a null or empty docId gives false
        // without reading the status; a bean lacking either property makes BeanUtils throw, which
        // is logged and gives false.
        try {
            final String docId = BeanUtils.getProperty(bean, PROPERTY_DOC_ID);
            if (docId == null || docId.isEmpty()) {
                return false;
            }
            final String statusFlg = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            return STATUS_ACTIVE.equals(statusFlg) || STATUS_LOCKING.equals(statusFlg);
        } catch (Throwable t) {
            LOG.error("error further checking enabled", t);
            return false;
        }
    }

    /**
     * The value contexts of the view, followed by this action.
     */
    protected ValueContext[] getCartActionValueContexts() {
        // Example: two view contexts give an array of three with this action at index 2; a null
        // array from the view gives a one-element array holding only this action.
        final ValueContext[] currentValueContexts = super.getValueContexts();
        final int length = currentValueContexts == null ? 0 : currentValueContexts.length;
        final ValueContext[] cartActionValueContexts = new ValueContext[length + 1];
        if (length > 0) {
            System.arraycopy(currentValueContexts, 0, cartActionValueContexts, 0, length);
        }
        cartActionValueContexts[length] = this;
        return cartActionValueContexts;
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_CART"));
        // The icon path is absolute, so getResource resolves it the same way for subclasses in any
        // package.
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/bririren/framework/resource/cart16.png")));
    }

    /**
     * Takes Object so one helper serves the list, set and map options alike; anything else,
     * including null, is ignored.
     */
    private static void clearQuietly(Object collection) {
        try {
            if (collection instanceof java.util.Collection) {
                ((java.util.Collection) collection).clear();
            } else if (collection instanceof Map) {
                ((Map) collection).clear();
            }
        } catch (UnsupportedOperationException ex) {
            // an unmodifiable option collection is left as it is
        }
    }
}
