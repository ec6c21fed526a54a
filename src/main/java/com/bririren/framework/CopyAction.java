/*
 * Swing action that copies chosen documents: after a privilege check it asks the subclass for head
 * and line blocks and adds its value contexts to them. It then shows a copy dialog and passes the
 * chosen heads and lines, with the source and destination codes, to the subclass's confirmCopy. On
 * success it requeries the enquiry view from the new record key onward. It also acts as a value
 * context that reports whether the dialog ran in generic mode, and by default advises today's date
 * as the copy date.
 */
package com.bririren.framework;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class CopyAction extends AbstractAction
        implements ValueContext, CopyViewDateAdviser {

    public final static String CONTEXT_NAME_COPY_ACTION =
            CopyAction.class.getName();
    public final static String VALUE_ID_GENERIC_MODE = "genericMode";
    private static final Log LOG = LogFactory.getLog(CopyAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_LOC_ID = "locId";
    private static final String PROPERTY_USER_ID = "userId";
    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final View compoundView;
    private final Properties clientConfig;
    private final String sourceAppCode;
    private final String destinationAppCode;
    /**
     * Dialog of the latest run, kept after it closes so getContextValue can still answer the
     * generic-mode query. It is null until the action first runs.
     */
    private CopyView cachedCopyView;

    public CopyAction(final View clientEnquiryView, final Properties clientConfig,
            final String sourceAppCode, final String destinationAppCode) {
        compoundView = clientEnquiryView;
        this.clientConfig = clientConfig;
        this.sourceAppCode = sourceAppCode;
        this.destinationAppCode = destinationAppCode;

        // Name and icon are set at construction, so the action is ready before it is ever
        // performed.
        postInit();
    }

    public String getSourceAppCode() {
        return sourceAppCode;
    }

    public String getDestinationAppCode() {
        return destinationAppCode;
    }

    /**
     * Copies the chosen lines (line record keys by head record key) of the chosen heads (head
     * rows by record key); returns the record key of the new document or null when it failed.
     */
    public abstract BigDecimal confirmCopy(
            Date copyDate, String sourceAppCode, String destinationAppCode,
            Map<BigDecimal, Set<BigDecimal>> selectionMap,
            Map<BigDecimal, Object> docRecKeyToBeanMap);

    public abstract Set<CriteriaItem> setupPreloadedCriteriaItems();

    public abstract CriteriaReformer setupCriteriaReformer();

    public abstract Block setupHeadBlock();

    public abstract Block setupLineBlock();

    public abstract boolean checkPrivilege();

    @Override
    public final void actionPerformed(final ActionEvent actionEvent) {
        // A failed privilege check or a missing block ends the action quietly, before any dialog
        // is shown.
        if (!checkPrivilege()) {
            return;
        }

        Block headBlock = setupHeadBlock();
        Block lineBlock = setupLineBlock();
        if (headBlock == null || lineBlock == null) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("blocks not set up");
            }
            return;
        }

        // Both blocks get the enquiry view's value contexts plus this action, so code running in
        // the dialog can look up the generic-mode value.
        ValueContext[] targetValueContexts = getCopyActionValueContexts();
        for (ValueContext valueContext : targetValueContexts) {
            headBlock.addValueContext(valueContext);
            lineBlock.addValueContext(valueContext);
        }

        Set<CriteriaItem> preloadedCriteriaItems = setupPreloadedCriteriaItems();

        cachedCopyView = CopyView.createCopyView(
                clientConfig, headBlock, lineBlock, preloadedCriteriaItems,
                setupCriteriaReformer(), this, isHeadSelectionByDefault(),
                checkAllLineSelectionMode());
        // The selections and the copy date are read from the kept view once showCopyDialog
        // returns.
        CopyView.showCopyDialog((String) getValue(Action.NAME),
                cachedCopyView);
        preloadedCriteriaItems.clear();

        final Map<BigDecimal, Set<BigDecimal>> selectionMap =
                cachedCopyView.getHeadRecKeyToLineRecKeysMap();
        final Map<BigDecimal, Object> docRecKeyToBeanMap =
                cachedCopyView.getDocRecKeyToBeanMap();
        // An empty selection map means nothing was chosen, so confirmCopy is not called and no
        // message appears.
        if (selectionMap.isEmpty()) {
            return;
        }

        final Date copyDate = cachedCopyView.getCopyDate();
        final BigDecimal newRecKey = confirmCopy(copyDate, sourceAppCode,
                destinationAppCode, selectionMap, docRecKeyToBeanMap);
        selectionMap.clear();
        docRecKeyToBeanMap.clear();

        if (newRecKey == null) {
            JOptionPane.showMessageDialog(null,
                    bundle.getString("MESSAGE_COPY_DOCUMENT_FAILED"),
                    (String) getValue("Name"), JOptionPane.ERROR_MESSAGE);
        } else {
            JOptionPane.showMessageDialog(null,
                    bundle.getString("MESSAGE_COPY_DOCUMENT_SUCCEEDED"),
                    (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);

            // The follow-up query asks for record keys at or above the new one; a new key of 1050
            // lists 1050 and any higher keys. When an application home is found, the query is
            // narrowed to the current location and user.
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_REC_KEY,
                    BigDecimal.class);
            criteriaItem.setKeyWord(">=");
            criteriaItem.setValue(newRecKey);
            criteriaItems.add(criteriaItem);

            ApplicationHome applicationHome = getApplicationHome();
            if (applicationHome != null) {
                criteriaItem = new CriteriaItem(PROPERTY_LOC_ID, String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(applicationHome.getLocId());
                criteriaItems.add(criteriaItem);

                criteriaItem = new CriteriaItem(PROPERTY_USER_ID, String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(applicationHome.getUserId());
                criteriaItems.add(criteriaItem);
            }
            EnquiryViewBuilder.queryWithPreloaded(compoundView, criteriaItems);
        }
    }

    @Override
    public final String getConextName() {
        return CONTEXT_NAME_COPY_ACTION;
    }

    @Override
    public final Object getContextValue(final String valueId) {
        if (VALUE_ID_GENERIC_MODE.equals(valueId)) {
            // Reports FALSE before the first run, and any other value id yields null.
            return cachedCopyView != null ?
                cachedCopyView.isGenericMode() : Boolean.FALSE;
        } else {
            return null;
        }
    }

    @Override
    public Date adviseCopyDate(Object bean) {
        return getToday();
    }

    /**
     * Appends this action after the enquiry view's contexts, so two contexts A and B give [A, B,
     * this], and a view without contexts gives just [this].
     */
    protected final ValueContext[] getCopyActionValueContexts() {
        ValueContext[] currentValueContexts = getValueContexts();
        if (currentValueContexts == null) {
            return new ValueContext[] {this};
        }
        ValueContext[] targetValueContexts =
                new ValueContext[currentValueContexts.length + 1];
        System.arraycopy(currentValueContexts, 0, targetValueContexts,
                0, currentValueContexts.length);
        Arrays.fill(currentValueContexts, null);
        targetValueContexts[targetValueContexts.length - 1] = this;
        return targetValueContexts;
    }

    /**
     * Returns null when the view is not an EnquiryView; otherwise the home is looked up among that
     * view's value contexts.
     */
    protected final ApplicationHome getApplicationHome() {
        ValueContext[] valueContexts = getValueContexts();
        if (valueContexts == null) {
            return null;
        }
        ApplicationHome applicationHome =
                ValueContextUtility.findApplicationHome(valueContexts);
        Arrays.fill(valueContexts, null);
        return applicationHome;
    }

    /**
     * Midnight of the current day, so 18:05 becomes 00:00. AM_PM is set to 0 together with HOUR so
     * that afternoon times do not land on noon.
     */
    protected final Date getToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.AM_PM, 0);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date today = calendar.getTime();
        return today;
    }

    protected boolean isHeadSelectionByDefault() {
        return false;
    }

    /**
     * Subclasses return true to have every line of a chosen head picked.
     */
    protected boolean checkAllLineSelectionMode() {
        return false;
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_COPY_DOCUMENT_FROM"));
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource(
                "/com/bririren/framework/resource/copy16.png")));
    }

    /**
     * Only an EnquiryView supplies value contexts; any other view yields null, which both callers
     * handle as having no contexts.
     */
    private ValueContext[] getValueContexts() {
        return compoundView instanceof EnquiryView ?
            ((EnquiryView) compoundView).getValueContexts() : null;
    }
}
