/*
 * Runs one of fifteen server-side batch operations on the document header selected in a document
 * view, as a Swing action bound to that view's top block. The constructor fixes the batch type,
 * and postInit uses it to pick the action's display name. furtherCheckEnabled decides from the
 * selected bean's record key and status flag whether the action is offered. act checks editing
 * mode, pending changes and, for price types, a privilege. It then gathers a parameter string from
 * a type-specific dialog or line list and sends it with the record key, timestamp, user and app
 * code to a web service, reselecting on success.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.internal.BatchAddFreightChargeView;
import com.solrolin.epbtls.internal.BatchAdjValueDialog;
import com.solrolin.epbtls.internal.BatchChangeDateView;
import com.solrolin.epbtls.internal.BatchChangeStoreIdsDialog;
import com.solrolin.epbtls.internal.BatchMarkupDialog;
import com.solrolin.epbtls.internal.BatchMarkupPurDialog;
import com.solrolin.epbtls.internal.BatchUpdateDialog;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The batchType value chooses one branch in each of act, furtherCheckEnabled and postInit. A value
 * outside 0 to 14 leaves the name unset, keeps the action disabled and makes act return without
 * doing anything.
 */
public class DocumentBatchAction extends SingleSelectAction {

    /**
     * These codes are sent to the server as the batch type in decimal text, so BATCH_TYPE_GEN_MPS
     * goes out as "4"; renumbering them changes what the server is asked to do.
     */
    public static final int BATCH_TYPE_CHANGE_STORE_ID = 0;
    public static final int BATCH_TYPE_MARKUP = 1;
    public static final int BATCH_TYPE_APPLY_MIN_PRICE = 2;
    public static final int BATCH_TYPE_APPLY_PRICE_BOOK = 3;
    public static final int BATCH_TYPE_GEN_MPS = 4;
    public static final int BATCH_TYPE_ADJUST_VALUE = 5;
    public static final int BATCH_TYPE_ASSIGN_BATCH_ID = 6;
    public static final int BATCH_TYPE_UPDATE_PRICE_BOOK = 7;
    public static final int BATCH_TYPE_UPDATE_DISCOUNT = 8;
    public static final int BATCH_TYPE_CUSTOM_UPDATE = 9;
    public static final int BATCH_TYPE_CHANGE_DLY_DATE = 10;
    public static final int BATCH_TYPE_PURGE_LINE_SUPPLIER = 11;
    public static final int BATCH_TYPE_ADD_FREIGHT_CHARGE = 12;
    public static final int BATCH_TYPE_CHANGE_DUE_DATE = 13;
    public static final int BATCH_TYPE_REFRESH_ACC_ID = 14;

    private static final Log LOG = LogFactory.getLog(DocumentBatchAction.class);
    /**
     * These property names are read reflectively from the selected bean, so the bean must expose
     * statusFlg, a BigDecimal recKey and a String timeStamp.
     */
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";

    /**
     * Single-letter flag values compared with the bean's statusFlg in furtherCheckEnabled to
     * decide which batch types are offered for a document.
     */
    private static final String STATUS_ACTIVE = "A";
    private static final String STATUS_POSTED = "E";
    private static final String STATUS_APPROVING = "C";
    private static final String STATUS_LOCKED = "L";
    private static final String STATUS_CANCELLED = "B";
    private static final String STATUS_POSTING = "D";
    private static final String STATUS_UNDO_POSTING = "G";
    private static final String STATUS_INACTIVE = "F";
    /**
     * App codes for which the markup batch opens BatchMarkupPurDialog instead of
     * BatchMarkupDialog.
     */
    private static final String PON = "PON";
    private static final String SPN = "SPN";
    private static final String GRN = "GRN";
    /**
     * Field names passed to the BatchChangeDateView constructor by the due-date and delivery-date
     * batch types.
     */
    private static final String DUE_DATE = "DUE_DATE";
    private static final String EXP_DLY_DATE = "EXP_DLY_DATE";

    /**
     * Supplies the action names set in postInit and every message text shown by act. A missing key
     * throws MissingResourceException, which escapes the constructor but is caught and logged
     * inside act.
     */
    private final ResourceBundle bundle =
            ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    /**
     * Fixed at construction; every branch in this class reads it and none changes it.
     */
    private final int batchType;

    public DocumentBatchAction(View compoundView, int batchType) {
        // The parent action is tied to the document's top block, so the bean passed to act and
        // furtherCheckEnabled is a header row.
        super(compoundView, DocumentViewBuilder.getDocument(compoundView).getTopBlock());
        this.batchType = batchType;
        // Must come after batchType is assigned, because postInit picks the name from it.
        postInit();
    }

    @Override
    public final void act(Object bean) {
        try {
            // The generate-MPS and change-store-id types may run outside editing mode; every other
            // type needs the view to be editing.
            if (BATCH_TYPE_GEN_MPS != this.batchType && BATCH_TYPE_CHANGE_STORE_ID != this.batchType && !DocumentViewBuilder.isEditing(compoundView)) {
                JOptionPane.showMessageDialog(null,
                        bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_BATCH"),
                        (String) getValue(AbstractAction.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Applies to every batch type, so the record key and timestamp read below come from a
            // header with no pending edits in the view.
            if (DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                JOptionPane.showMessageDialog(null,
                        bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_BATCH"),
                        (String) getValue(AbstractAction.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            final ApplicationHome applicationHome = super.getApplicationHome();
            // If recKey is not a BigDecimal or timeStamp is not a String, the cast throws and the
            // outer catch logs it.
            final BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            final String timeStamp = (String) PropertyUtils.getProperty(bean, PROPERTY_TIME_STAMP);
            // A missing home or a negative key ends the action silently with no message; a zero
            // key passes this check.
            if (applicationHome == null || recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return;
            }
            // Only these four price-affecting types need the CHANGEPRICE privilege.
            if (BATCH_TYPE_MARKUP == this.batchType || BATCH_TYPE_APPLY_MIN_PRICE == this.batchType
                    || BATCH_TYPE_APPLY_PRICE_BOOK == this.batchType || BATCH_TYPE_UPDATE_DISCOUNT == this.batchType) {
                final String userId = applicationHome.getUserId();
                // Admin users skip the check, and for others it applies only when the CHANGEPRICE
                // app setting is exactly "Y".
                if (!BusinessUtility.isAdmin(userId)) {
                    final String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
                    if ("Y".equals(changePriceSetting)) {
                        String appCode = applicationHome.getAppCode();
                        // Drops the last character of the app code before the privilege lookup, so
                        // an app code "ABCN" is checked as "ABC". An empty app code makes
                        // substring throw, and the outer catch logs it.
                        appCode = appCode.substring(0, appCode.length() - 1);
                        final boolean changePricePri = BusinessUtility.checkPrivilege(userId,
                                applicationHome.getLocId(), appCode, "CHANGEPRICE");
                        if (!changePricePri) {
                            JOptionPane.showMessageDialog(null,
                                    bundle.getString("MESSAGE_NO_PRIVILEGE_BATCH_UPDATE_PRICE"),
                                    (String) getValue(AbstractAction.NAME),
                                    JOptionPane.INFORMATION_MESSAGE);
                            return;
                        }
                    }
                }
            }

            // Stays null for types that take no input. Each dialog branch returns on cancel, so a
            // cancelled dialog never reaches the server call.
            String param;
            if (BATCH_TYPE_CHANGE_STORE_ID == this.batchType) {
                final BatchChangeStoreIdsDialog dialog = new BatchChangeStoreIdsDialog(new ApplicationHomeVariable(applicationHome));
                dialog.setLocationRelativeTo(null);
                dialog.setVisible(true);
                if (dialog.isCancelled()) {
                    return;
                }
                param = dialog.getParam();
            } else if (BATCH_TYPE_MARKUP == this.batchType) {
                Object headerEntityInstance;
                try {
                    // The dialog gets a clone of the header instead of the bound bean. If cloning
                    // fails, the error is logged and the batch is abandoned.
                    headerEntityInstance = BeanUtils.cloneBean(bean);
                } catch (Throwable throwable) {
                    LOG.error("error getting component binding source", throwable);
                    return;
                }
                // PON, SPN and GRN headers get the purchase-side markup dialog; every other app
                // code gets the general one.
                if (PON.equals(applicationHome.getAppCode()) || SPN.equals(applicationHome.getAppCode())
                        || GRN.equals(applicationHome.getAppCode())) {
                    final BatchMarkupPurDialog dialog = new BatchMarkupPurDialog(new ApplicationHomeVariable(applicationHome), headerEntityInstance, Collections.EMPTY_LIST);
                    dialog.setLocationRelativeTo(null);
                    dialog.setVisible(true);
                    if (dialog.isCancelled()) {
                        return;
                    }
                    param = dialog.getParam();
                } else {
                    final BatchMarkupDialog dialog = new BatchMarkupDialog(new ApplicationHomeVariable(applicationHome), headerEntityInstance, Collections.EMPTY_LIST);
                    dialog.setLocationRelativeTo(null);
                    dialog.setVisible(true);
                    if (dialog.isCancelled()) {
                        return;
                    }
                    param = dialog.getParam();
                }
            } else if (BATCH_TYPE_APPLY_MIN_PRICE == this.batchType) {
                param = null; //  there is no param
            } else if (BATCH_TYPE_APPLY_PRICE_BOOK == this.batchType) {
                param = null; //  there is no param
            } else if (BATCH_TYPE_GEN_MPS == this.batchType) {
                // The user picks the lines to process from a list with multi-selection enabled. A
                // null or empty choice aborts.
                List<String> lineNos = getGenMpsLineNos(applicationHome, recKey, true);
                if (lineNos == null || lineNos.isEmpty()) {
                    return;
                }
                // Joins the chosen line numbers with backticks after a fixed prefix. For lines
                // "1", "3" and "7", the first is appended bare (i is 0) and the others with a
                // leading backtick, giving "LINE_NO^ IN ^1`3`7".
                String tmpParam = "LINE_NO^ IN ^";
                int i = 0;
                for (String lineNo : lineNos) {
                    tmpParam += ((0 == i) ? lineNo : ("`" + lineNo));
                    i++;
                }
                // The list is only needed to build the string, so it is emptied once param is set.
                lineNos.clear();
                param = tmpParam;
            } else if (BATCH_TYPE_ADJUST_VALUE == this.batchType) {
                Object headerEntityInstance;
                try {
                    headerEntityInstance = BeanUtils.cloneBean(bean);
                } catch (Throwable throwable) {
                    LOG.error("error getting component binding source", throwable);
                    return;
                }
                final BatchAdjValueDialog dialog = new BatchAdjValueDialog(new ApplicationHomeVariable(applicationHome), headerEntityInstance, Collections.EMPTY_LIST);
                dialog.setLocationRelativeTo(null);
                dialog.setVisible(true);
                if (dialog.isCancelled()) {
                    return;
                }
                param = dialog.getParam();
            } else if (BATCH_TYPE_ASSIGN_BATCH_ID == this.batchType) {
                param = null; //  there is no param
            } else if (BATCH_TYPE_UPDATE_PRICE_BOOK == this.batchType) {
                param = null; //  there is no param
            } else if (BATCH_TYPE_UPDATE_DISCOUNT == this.batchType) {
                // Unlike the markup and adjust-value dialogs, this one is given no header bean.
                final BatchUpdateDialog dialog = new BatchUpdateDialog(new ApplicationHomeVariable(applicationHome), null, Collections.EMPTY_LIST);
                dialog.setLocationRelativeTo(null);
                dialog.setVisible(true);
                if (dialog.isCancelled()) {
                    return;
                }
                param = dialog.getParam();
            } else if (BATCH_TYPE_ADD_FREIGHT_CHARGE == this.batchType) {
                if (applicationHome == null) {
                    return;
                }
                // The freight charge view takes the application home directly, not wrapped in
                // ApplicationHomeVariable as the dialogs above are.
                final BatchAddFreightChargeView view = new BatchAddFreightChargeView(applicationHome, null);
                View.showDialog(view, (String) getValue(AbstractAction.NAME));
                if (view.isCancelled())
                    return;
                param = view.getParameters();
                // A null or empty parameter string is treated like a cancel, and nothing is sent.
                if (param == null || param.length() == 0) {
                    return;
                }
            } else if (BATCH_TYPE_CUSTOM_UPDATE == this.batchType) {
                param = null; //  there is no param
            } else if (BATCH_TYPE_CHANGE_DLY_DATE == this.batchType) {
                // The change-delivery-date and change-due-date branches differ only in the field
                // name given to BatchChangeDateView; both abort on cancel or an empty parameter.
                BatchChangeDateView view = new BatchChangeDateView(EXP_DLY_DATE);
                View.showDialog(view, (String) getValue(AbstractAction.NAME));
                if (view.isCancelled())
                    return;
                param = view.getParam();
                if (param == null || param.length() == 0) {
                    return;
                }
            } else if (BATCH_TYPE_PURGE_LINE_SUPPLIER == this.batchType) {
                param = null; //  there is no param
            } else if (BATCH_TYPE_CHANGE_DUE_DATE == this.batchType) {
                BatchChangeDateView view = new BatchChangeDateView(DUE_DATE);
                View.showDialog(view, (String) getValue(AbstractAction.NAME));
                if (view.isCancelled())
                    return;
                param = view.getParam();
                if (param == null || param.length() == 0) {
                    return;
                }
            } else if (BATCH_TYPE_REFRESH_ACC_ID == this.batchType) {
                param = null; //  there is no param
            } else {
                //  unknown batch type
                return;
            }

            // One synchronous web service call carries the whole batch. The record key and batch
            // type go as strings, "ACTION" is the fixed mode, and param may be null for types that
            // take no input.
            final ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), recKey.toString(), timeStamp, applicationHome.getUserId(), applicationHome.getAppCode(), "ACTION", batchType + "", param, null, null);
            // A null reply or any msgID other than "OK" counts as failure. The server message is
            // appended after "->" when a reply exists.
            if (returnValueManager == null || !"OK".equals(returnValueManager.getMsgID())) {
                JOptionPane.showMessageDialog(null,
                        bundle.getString("MESSAGE_BATCH_UPDATE_FALIED") + (returnValueManager == null ? "" : ("->" + returnValueManager.getMsg())),
                        (String) getValue(AbstractAction.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            JOptionPane.showMessageDialog(null,
                    bundle.getString("MESSAGE_BATCH_UPDATE_DONE"),
                    (String) getValue(AbstractAction.NAME),
                    JOptionPane.INFORMATION_MESSAGE);
            // After success the selection is reloaded so the view shows what the server changed.
            super.reselect();
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            final BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }
            // BeanUtils returns the flag as text, so a null flag matches none of the status
            // constants.
            String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            if (BATCH_TYPE_CHANGE_STORE_ID == this.batchType) {
                // Change-store-id is the one denylist case. It is enabled for any status other
                // than posted, inactive, posting, undo-posting or cancelled, including a null or
                // unrecognised flag.
                return !(STATUS_POSTED.equals(statusFlgString)
                        || STATUS_INACTIVE.equals(statusFlgString)
                        || STATUS_POSTING.equals(statusFlgString)
                        || STATUS_UNDO_POSTING.equals(statusFlgString)
                        || STATUS_CANCELLED.equals(statusFlgString));
            } else if (BATCH_TYPE_MARKUP == this.batchType) {
                // The remaining types allow only active or approving documents, with a few extra
                // statuses added in their own branches.
                return (STATUS_ACTIVE.equals(statusFlgString) || STATUS_APPROVING.equals(statusFlgString));
            } else if (BATCH_TYPE_APPLY_MIN_PRICE == this.batchType) {
                return (STATUS_ACTIVE.equals(statusFlgString) || STATUS_APPROVING.equals(statusFlgString));
            } else if (BATCH_TYPE_APPLY_PRICE_BOOK == this.batchType) {
                return (STATUS_ACTIVE.equals(statusFlgString) || STATUS_APPROVING.equals(statusFlgString));
            } else if (BATCH_TYPE_GEN_MPS == this.batchType) {
                // Generate-MPS also accepts posted documents, matching its exemption from editing
                // mode in act.
                return (STATUS_ACTIVE.equals(statusFlgString) || STATUS_APPROVING.equals(statusFlgString) || STATUS_POSTED.equals(statusFlgString));
            } else if (BATCH_TYPE_ADJUST_VALUE == this.batchType) {
                // Adjust-value, like the two date-change types, also accepts locked documents.
                return (STATUS_ACTIVE.equals(statusFlgString) || STATUS_APPROVING.equals(statusFlgString) || STATUS_LOCKED.equals(statusFlgString));
            } else if (BATCH_TYPE_ASSIGN_BATCH_ID == this.batchType) {
                return (STATUS_ACTIVE.equals(statusFlgString) || STATUS_APPROVING.equals(statusFlgString));
            } else if (BATCH_TYPE_UPDATE_PRICE_BOOK == this.batchType) {
                return (STATUS_ACTIVE.equals(statusFlgString) || STATUS_APPROVING.equals(statusFlgString));
            } else if (BATCH_TYPE_UPDATE_DISCOUNT == this.batchType) {
                return (STATUS_ACTIVE.equals(statusFlgString) || STATUS_APPROVING.equals(statusFlgString));
            } else if (BATCH_TYPE_ADD_FREIGHT_CHARGE == this.batchType) {
                return (STATUS_ACTIVE.equals(statusFlgString) || STATUS_APPROVING.equals(statusFlgString));
            } else if (BATCH_TYPE_CUSTOM_UPDATE == this.batchType) {
                return (STATUS_ACTIVE.equals(statusFlgString) || STATUS_APPROVING.equals(statusFlgString));
            } else if (BATCH_TYPE_CHANGE_DLY_DATE == this.batchType) {
                return (STATUS_ACTIVE.equals(statusFlgString) || STATUS_APPROVING.equals(statusFlgString) || STATUS_LOCKED.equals(statusFlgString));
            } else if (BATCH_TYPE_PURGE_LINE_SUPPLIER == this.batchType) {
                return (STATUS_ACTIVE.equals(statusFlgString) || STATUS_APPROVING.equals(statusFlgString));
            } else if (BATCH_TYPE_CHANGE_DUE_DATE == this.batchType) {
                return (STATUS_ACTIVE.equals(statusFlgString) || STATUS_APPROVING.equals(statusFlgString) || STATUS_LOCKED.equals(statusFlgString));
            } else if (BATCH_TYPE_REFRESH_ACC_ID == this.batchType) {
                return (STATUS_ACTIVE.equals(statusFlgString) || STATUS_APPROVING.equals(statusFlgString));
            } else {
                //  unknown batch type
                return false;
            }
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }

    /**
     * Shows the Soline line list for the header with the given key and returns the chosen line
     * numbers, or null when the list dialog returns null.
     */
    private List<String> getGenMpsLineNos(ApplicationHome applicationHome, final BigDecimal recKey, boolean allowMultiSelection) {
        List<String> recKeys = new ArrayList<>();
        // The list is new, so the pre-selection passed to the dialog is always empty.
        final Object oldSelectionKeys[] = recKeys.toArray();
        // Gives the list dialog the header key under the context name "recKey"; getContextValue
        // returns that key for any name asked.
        final ValueContext recKeyValueContext = new ValueContext() {

            @Override
            public String getConextName() {
                return "recKey";
            }

            @Override
            public Object getContextValue(String contextName) {
                return recKey;
            }
        };
        // The application home is passed first, then the key context, as the dialog's value
        // contexts.
        final ValueContext[] valueContexts = new ValueContext[]{
            applicationHome, recKeyValueContext};
        final Object[] lineNos = LOVViewBuilder.showLOVDialog("Soline", LOVBeanMarks.SOLINEGENMPS(), valueContexts, allowMultiSelection, "", oldSelectionKeys);
        Arrays.fill(valueContexts, null);
        if (lineNos == null) {
            return null;
        }
        final List<String> selectedLineNos = new ArrayList<String>();
        // Each selected value must be a String; any other type throws ClassCastException, which
        // act's catch logs.
        for (final Object lineNo : lineNos) {
            selectedLineNos.add((String) lineNo);
        }
        return selectedLineNos;
    }

    /**
     * Sets the action's display name, which act also uses as the title of every message and view
     * it shows. An unknown batch type leaves the name unset.
     */
    private void postInit() {
        if (BATCH_TYPE_CHANGE_STORE_ID == this.batchType) {
            putValue(AbstractAction.NAME, bundle.getString("ACTION_BATCH_CHANGE_STORE_ID"));
        } else if (BATCH_TYPE_MARKUP == this.batchType) {
            putValue(AbstractAction.NAME, bundle.getString("ACTION_BATCH_MARKUP"));
        } else if (BATCH_TYPE_APPLY_MIN_PRICE == this.batchType) {
            putValue(AbstractAction.NAME, bundle.getString("ACTION_BATCH_APPLY_MIN_PRICE"));
        } else if (BATCH_TYPE_APPLY_PRICE_BOOK == this.batchType) {
            putValue(AbstractAction.NAME, bundle.getString("ACTION_BATCH_APPLY_PRICE_BOOK"));
        } else if (BATCH_TYPE_GEN_MPS == this.batchType) {
            putValue(AbstractAction.NAME, bundle.getString("ACTION_BATCH_GEN_MPS"));
        } else if (BATCH_TYPE_ADJUST_VALUE == this.batchType) {
            putValue(AbstractAction.NAME, bundle.getString("ACTION_BATCH_ADJUST_VALUE"));
        } else if (BATCH_TYPE_ASSIGN_BATCH_ID == this.batchType) {
            putValue(AbstractAction.NAME, bundle.getString("ACTION_BATCH_ASSIGN_BATCH_ID"));
        } else if (BATCH_TYPE_UPDATE_PRICE_BOOK == this.batchType) {
            putValue(AbstractAction.NAME, bundle.getString("ACTION_BATCH_UPDATE_PRICE_BOOK"));
        } else if (BATCH_TYPE_UPDATE_DISCOUNT == this.batchType) {
            putValue(AbstractAction.NAME, bundle.getString("ACTION_BATCH_UPDATE_DISCOUNT"));
        } else if (BATCH_TYPE_CUSTOM_UPDATE == this.batchType) {
            putValue(AbstractAction.NAME, bundle.getString("ACTION_BATCH_CUSTOM_UPDATE"));
        } else if (BATCH_TYPE_CHANGE_DLY_DATE == this.batchType) {
            putValue(AbstractAction.NAME, bundle.getString("ACTION_BATCH_CHANGE_DLY_DATE"));
        } else if (BATCH_TYPE_PURGE_LINE_SUPPLIER == this.batchType) {
            putValue(AbstractAction.NAME, bundle.getString("ACTION_PURGE_LINE_SUPPLIER"));
        } else if (BATCH_TYPE_ADD_FREIGHT_CHARGE == this.batchType) {
            putValue(AbstractAction.NAME, bundle.getString("ACTION_BATCH_ADD_FREIGHT_CHARGE"));
        } else if (BATCH_TYPE_CHANGE_DUE_DATE == this.batchType) {
            putValue(AbstractAction.NAME, bundle.getString("ACTION_BATCH_CHANGE_DUE_DATE"));
        } else if (BATCH_TYPE_REFRESH_ACC_ID == this.batchType) {
            putValue(AbstractAction.NAME, bundle.getString("ACTION_BATCH_REFRESH_ACC_ID"));
        }
    }
}
