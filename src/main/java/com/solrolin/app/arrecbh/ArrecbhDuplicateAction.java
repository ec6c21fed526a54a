/*
 * For each selected receipt row whose status flag allows the chosen post-dated cheque operation,
 * this action calls the common web service with the row's record key, document id and a
 * user-picked date. It then reloads the enquiry view with the record keys that the service
 * returns. The constructor fixes the bundle and action type, and postInit then sets the name and
 * icon from that type. act stops without any service call on an empty selection, a missing
 * application home, a failed NEW privilege check or a cancelled date dialog. Any Throwable is only
 * logged.
 */
package com.solrolin.app.arrecbh;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.internal.DuplicateDocumentDateView;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Action to encash, return or bounce post-dated cheques
 */
class ArrecbhDuplicateAction extends MultiSelectAction {

    /**
     * These codes choose both the status filter in act and the operation name sent to the service;
     * any other value makes act skip every row, and postInit falls back to the encash name.
     */
    public static final int ACTION_PDC_ENCASH = 0;
    public static final int ACTION_PDC_RETURN = 1;
    public static final int ACTION_PDC_BOUNCE = 2;

    @Override
    public void act(List<Object> selectedBeans) {
        try {
            if (selectedBeans.isEmpty()) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SELECT_DOCUMENT_TO_DUPLICATE"),
                        (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            /*
	         * Check privilege
	         */
            boolean privilegeCheckResult = BusinessUtility.checkPrivilege(applicationHome.getUserId(),
                    applicationHome.getLocId(), applicationHome.getAppCode(), PRIVILEGE_NEW);
            if (!privilegeCheckResult) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVILEGE_ON_ACTION"),
                        (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            /*
             * Query document duplicate date
             */
            DuplicateDocumentDateView dateView = new DuplicateDocumentDateView(BusinessUtility.today());
            View.showDialog(dateView, "");
            if (dateView.isCancelled()) {
                return;
            }
            // The chosen date goes to the service as four-digit year, month and day joined by
            // hyphens.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = dateView.getDate();

            List<BigDecimal> recKeys = new ArrayList<>();
            /*
             * Loop through selected documents
             */
            for (Object selectedBean : selectedBeans) {
                /*
                 * Get information
                 */
                Map description = PropertyUtils.describe(selectedBean);
                // toString throws if the bean lacks a recKey or docId value; the catch then ends
                // the whole loop, so earlier rows stay processed but the view is not reloaded.
                String recKeyString = description.get(PROPERTY_REC_KEY).toString();
                String srcDocId = description.get(PROPERTY_DOC_ID).toString();

                Character statusFlg = (Character) PropertyUtils.getProperty(selectedBean, PROPERTY_STATUS_FLG);

                // Bounce accepts status E or F, while encash and return accept only E; a row
                // flagged F is bounced but skipped for encash. Skipped rows give the user no
                // message.
                if (ACTION_PDC_BOUNCE == actionType) {
                    if (!Character.valueOf('E').equals(statusFlg) && !Character.valueOf('F').equals(statusFlg)) {
                        continue;
                    }
                } else if (ACTION_PDC_ENCASH == actionType || ACTION_PDC_RETURN
                        == actionType) {
                    if (!Character.valueOf('E').equals(statusFlg)) {
                        continue;
                    }
                } else {
                    continue;
                }

                /*
                 * Call web service for the cheque action
                 */
                String params;

                // Parameters are name^=^value pairs joined by ^, so a row gives
                // REC_KEY^=^key^DOC_ID^=^id^DOC_DATE^=^date.
                params = "REC_KEY^=^" + recKeyString
                        + "^DOC_ID^=^" + srcDocId
                        + "^DOC_DATE^=^" + dateFormat.format(date);

                EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
                // The final PDC_ENCASH fallback is never reached by an unknown actionType, since
                // such rows already hit the continue above.
                ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeCommonWsInterface(applicationHome.getCharset(),
                        "commonWsAction",
                        (ACTION_PDC_RETURN == actionType) ? "PDC_RETURN" : (ACTION_PDC_ENCASH == actionType) ? "PDC_ENCASH" : (ACTION_PDC_BOUNCE == actionType) ? "PDC_BOUNCE" : "PDC_ENCASH",
                        "ARRECBH",
                        EpbSharedObjects.getSiteNum(),
                        EpbSharedObjects.getOrgId(),
                        EpbSharedObjects.getLocId(),
                        EpbSharedObjects.getUserId(),
                        params,
                        null, null,
                        null, null,
                        null, null,
                        null, null,
                        null);
                // Only a responsive, positive reply with message id OK and a non-empty message
                // counts. The message is parsed as the new record key, so a non-numeric message
                // throws and ends the loop as described above.
                if (EpbWebServiceConsumer.isResponsive(returnValueManager)
                        && EpbWebServiceConsumer.isPositiveResponse(returnValueManager)
                        && OK.equals(returnValueManager.getMsgID())
                        && returnValueManager.getMsg() != null && !"".equals(returnValueManager.getMsg())
                        && returnValueManager.getMsg() != null && !"".equals(returnValueManager.getMsg())) {
                    BigDecimal newRecKey = new BigDecimal(returnValueManager.getMsg());
                    recKeys.add(newRecKey);
                }
            }
            if (!recKeys.isEmpty()) {
                Set<CriteriaItem> criteriaItems = new HashSet<>();
                CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_REC_KEY, BigDecimal.class);
                // One key gives an equality criterion and several give an IN criterion; for
                // example, keys 101 and 102 become recKey IN (101, 102).
                if (recKeys.size() == 1) {
                    criteriaItem.setKeyWord("=");
                    criteriaItem.setValue(recKeys.get(0));
                } else {
                    criteriaItem.setKeyWord(" IN ");
                    for (BigDecimal recKey : recKeys) {
                        criteriaItem.addValue(recKey);
                    }
                }
                criteriaItems.add(criteriaItem);
                // The compound view is re-queried with only the returned keys. If no row
                // succeeded, the view is left unchanged.
                EnquiryViewBuilder.queryWithPreloaded(compoundView, criteriaItems);
                criteriaItems.clear();
            }

        } catch (Throwable ex) {
            LOG.error("Failed to act", ex);
        }
    }

    private void postInit() {
        if (actionType == ACTION_PDC_RETURN) {
            putValue(Action.NAME, bundle.getString("ACTION_PDC_RETURN"));
        } else if (actionType == ACTION_PDC_BOUNCE) {
            putValue(Action.NAME, bundle.getString("ACTION_PDC_BOUNCE"));
        } else {
            putValue(Action.NAME, bundle.getString("ACTION_PDC_ENCASH"));
        }

        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/duplicate16.png")));
    }
    
    /**
     * The property names must match bean properties of the selected rows, because PropertyUtils
     * reads them by name.
     */
    private static final Log LOG = LogFactory.getLog(ArrecbhDuplicateAction.class);
    private final static String PRIVILEGE_NEW = "NEW";
    private final static String PROPERTY_REC_KEY = "recKey";
    private final static String PROPERTY_DOC_ID = "docId";
    private final static String PROPERTY_STATUS_FLG = "statusFlg";
    private final static String OK = "OK";
    private final ResourceBundle bundle;
    /**
     * actionType is assigned before postInit runs, because postInit reads it to pick the name;
     * calling postInit earlier would see 0 and always show the encash name.
     */
    private final int actionType;

    public ArrecbhDuplicateAction(View compoundView, Block block, int actionType) {
        super(compoundView, block, null);
        this.bundle = ResourceBundle.getBundle("arrecbh", BundleControl.getAppBundleControl());
        this.actionType = actionType;
        postInit();
    }
}
