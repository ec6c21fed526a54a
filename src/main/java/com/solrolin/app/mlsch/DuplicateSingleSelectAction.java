/*
 * Duplicates the selected MLSCH record through a remote push and then reloads the view on the new
 * record. The action's title, icon and descriptions are set once at construction from the "mlsch"
 * bundle. When run, it checks the user's privilege, asks for confirmation, gets a fresh record key
 * from a web service, and builds an entity holding only the vessel and marking values plus new
 * key, status and creation fields. Every other mapped column is sent as a skip list, so the remote
 * side leaves those columns out. Each failed step ends the action without a message; exceptions
 * are logged.
 */
package com.solrolin.app.mlsch;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Mlsch;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.persistence.Column;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DuplicateSingleSelectAction extends SingleSelectAction {

    /**
     * Each early return leaves the data untouched; only the privilege denial and the confirmation
     * prompt show anything to the user.
     */
    @Override
    public void act(Object selectedValue) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                LOG.debug("no application home found");
                return;
            }
            // The privilege is checked against the current user, location and application code for
            // the code "DUPLICATE".
            boolean privilegeCheckResult = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), PRIVILEGE_DUPLICATE);
            if (!privilegeCheckResult) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVILEGE_ON_ACTION"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            int choice = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_DEPLICATE"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != choice) {
                return;
            }

            // The selected row is read as a property map, so the four values below must be
            // String-typed bean properties or the casts fail into the catch.
            Map properties = PropertyUtils.describe(selectedValue);

            String vslId = (String) properties.get(PROPERTY_VSL_ID);
            String vslName = (String) properties.get(PROPERTY_VSL_NAME);
            String marking = (String) properties.get(PROPERTY_MARKING);
            String markingName = (String) properties.get(PROPERTY_MARKING_NAME);

            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            // A new key is needed before building the copy; a missing manager, a message ID other
            // than "OK", or a null key ends the action.
            ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeGetRecKey(applicationHome.getCharset());
            if (returnValueManager == null || (!"OK".equals(returnValueManager.getMsgID()))) {
                return;
            }
            String newRecKeyString = returnValueManager.getRecKey();
            if (newRecKeyString == null) {
                return;
            }

            // all columns are skipped on push except the ones copied or set below
            Set<String> skippingFields = this.getSkippingFieldNames();
            // Names here must match the upper-cased column names that getSkippingFieldNames
            // builds, or the column stays skipped.
            skippingFields.remove("REC_KEY");
            skippingFields.remove("VSL_ID");
            skippingFields.remove("VSL_NAME");
            skippingFields.remove("MARKING");
            skippingFields.remove("MARKING_NAME");
            skippingFields.remove("STATUS_FLG");
            skippingFields.remove("CREATE_DATE");
            skippingFields.remove("CREATE_USER_ID");

            // The array grows by one per name, and each entry is prefixed with the table name; a
            // column named ABC becomes "MLSCH.ABC". HashSet order makes the entry order
            // unspecified.
            String[] skippingFieldsArray = new String[0];
            int count = 0;
            for (String s : skippingFields) {
                skippingFieldsArray = Arrays.copyOf(skippingFieldsArray, skippingFieldsArray.length + 1);
                skippingFieldsArray[skippingFieldsArray.length - 1] = "MLSCH." + s;
                ++count;
            }

            Date createDate = new Date();
            String createUserId = applicationHome.getUserId();

            Mlsch mlsch = new Mlsch();
            // The key text from the service is parsed as a BigDecimal, so non-numeric text throws
            // and is logged.
            mlsch.setRecKey(new BigDecimal(newRecKeyString));
            mlsch.setStatusFlg(new Character('A'));
            mlsch.setVslId(vslId);
            mlsch.setVslName(vslName);
            mlsch.setMarking(marking);
            mlsch.setMarkingName(markingName);
            mlsch.setCreateUserId(createUserId);
            mlsch.setCreateDate(createDate);

            List<Object> mlschs = new ArrayList<>();
            mlschs.add(mlsch);

            Properties pushEntitiesResult = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), mlschs, skippingFieldsArray);
            // Success needs both a response and a positive answer; otherwise the view is not
            // refreshed.
            boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(pushEntitiesResult) && EPBRemoteFunctionCall.isPositiveResponse(pushEntitiesResult);
            if (!isPushSuccess) {
                return;
            }

            // The view is queried for recKey equal to the new key, so it shows the newly pushed
            // copy.
            Set<CriteriaItem> criteriaItems = new HashSet<>();
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_REC_KEY, BigDecimal.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(new BigDecimal(newRecKeyString));
            criteriaItems.add(criteriaItem);
            EnquiryViewBuilder.queryWithPreloaded(this.compoundView, criteriaItems);
            criteriaItems.clear();

        } catch (Throwable t) {
            LOG.error("error duplicating record", t);
        }
    }

    private Set<String> getSkippingFieldNames() {
        Set<String> skippingFieldNames = new HashSet<>();
        Field[] entityClassFields;
        try {
            entityClassFields = Mlsch.class.getDeclaredFields();
        } catch (SecurityException e) {
            return skippingFieldNames;
        }
        for (Field field : entityClassFields) {
            Annotation fieldAnnotation = field.getAnnotation(Column.class);
            if (fieldAnnotation != null) {
                String columnName = ((Column) fieldAnnotation).name();
                skippingFieldNames.add(columnName.toUpperCase());
            }
        }
        return skippingFieldNames;
    }

    /**
     * Both descriptions reuse the bundle title, so the tooltip and long text match the action
     * name.
     */
    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_DUPLICATE"));
        this.putValue(Action.SMALL_ICON, new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/duplicate16.png")));
        this.putValue(Action.SHORT_DESCRIPTION, this.getValue(Action.NAME));
        this.putValue(Action.LONG_DESCRIPTION, this.getValue(Action.NAME));
    }

    public DuplicateSingleSelectAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
    private static final Log LOG = LogFactory.getLog(DuplicateSingleSelectAction.class);
    private static final String PRIVILEGE_DUPLICATE = "DUPLICATE";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_VSL_ID = "vslId";
    private static final String PROPERTY_VSL_NAME = "vslName";
    private static final String PROPERTY_MARKING = "marking";
    private static final String PROPERTY_MARKING_NAME = "markingName";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    /**
     * Messages and the action title come from the "mlsch" bundle via the library's bundle control;
     * a missing key throws at lookup.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("mlsch", BundleControl.getLibBundleControl());
}
