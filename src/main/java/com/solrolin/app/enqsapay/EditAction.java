/*
 * Lets a user change the payment method and payment reference of one selected payment line. update
 * reads the line's values from the selected bean and shows them in EditView. After the dialog, it
 * pulls the SAMAS_PAYMENT rows with the line's record key, sets the new values, and pushes them
 * back through a remote call. That call skips every mapped column except the key, method,
 * reference and the three currency columns. The bean is changed and a confirmation shown only
 * after a responsive, positive push, and any failure is logged and ends the method silently.
 */
package com.solrolin.app.enqsapay;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.SamasPayment;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.persistence.Column;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EditAction extends SingleSelectUpdateAction {

    @Override
    public void update(Object beanCopyToUpdate) {
        try {

            //Part 1 : VALIDATION
            //Validate object
            if (beanCopyToUpdate == null) {
                // A null selection or a missing application home ends the update with no message
                // to the user.
                return;
            }

            //Validate ApplicationHome
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            //ended Validation

            //Part 2 : PROCEED

            final BigInteger recKey;
            final String pmId;
            final BigDecimal payCurrAmt;
            final BigDecimal payHomeAmt;
            final String payCurrId;
            final BigDecimal payCurrRate;
            final Date docDate;
            final String docId;
            final String payRef;
            final Date payDate;

            try {
                // A missing property or a wrong type, such as a non-BigInteger record key, throws
                // here. The exception is logged, and the method returns before any dialog is
                // shown.
                recKey = (BigInteger) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_LINE_REC_KEY);
                pmId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PM_ID);
                payCurrAmt = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PAY_CURR_AMT);
                payHomeAmt = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PAY_HOME_AMT);
                payCurrId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PAY_CURR_ID);
                payCurrRate = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PAY_CURR_RATE);
                docDate = (Date) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_DOC_DATE);
                docId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_DOC_ID);
                payRef = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PAY_REF);
                payDate = (Date) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PAY_DATE);
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }

            // The keys are upper-case column-style names, and EditView receives this map to
            // prefill the dialog.
            Map<String, Object> parameterMap = new HashMap<String, Object>();
            parameterMap.put("PM_ID", pmId);
            parameterMap.put("PAY_CURR_AMT", payCurrAmt);
            parameterMap.put("PAY_HOME_AMT", payHomeAmt);
            parameterMap.put("PAY_CURR_ID", payCurrId);
            parameterMap.put("PAY_CURR_RATE", payCurrRate);
            parameterMap.put("DOC_DATE", docDate);
            parameterMap.put("DOC_ID", docId);
            parameterMap.put("PAY_REF", payRef);
            parameterMap.put("PAY_DATE", payDate);

            EditView view = new EditView(applicationHome, parameterMap);
            View.showDialog(view, (String) getValue("Name"));
            // Cancelling or leaving the payment method null or empty aborts the update. A null or
            // empty payment reference is still accepted.
            if (view.isCancelled() || view.getPmId() == null || view.getPmId().length() == 0) {
                return;
            }

            // every column except these is left untouched by the push
            Set<String> skippingFieldNames = this.getSkippingFieldNames();
            // Removing these names from the skip set means these columns are sent in the push. All
            // other mapped columns are left as stored.
            skippingFieldNames.remove("REC_KEY");
            skippingFieldNames.remove("PM_ID");
            skippingFieldNames.remove("PAY_REF");
            skippingFieldNames.remove("CURR_ID");
            skippingFieldNames.remove("CURR_RATE");
            skippingFieldNames.remove("CURR_AMT");
            String[] skippingArrays = new String[]{};
            int i = 0;
            for (String fieldName : skippingFieldNames) {
                // The array grows by one slot per name and each entry gets a table prefix, so a
                // column name N becomes "SAMAS_PAYMENT.N".
                skippingArrays = Arrays.copyOf(skippingArrays, skippingArrays.length + 1);
                skippingArrays[skippingArrays.length - 1] = "SAMAS_PAYMENT." + fieldName;
                i++;
            }
            
            // Fresh entities are pulled by record key. If none are found, nothing is pushed and
            // the bean stays unchanged.
            List<Object> samasPayments = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SAMAS_PAYMENT WHERE REC_KEY = ?", new Object[]{recKey}, SamasPayment.class);
            if (samasPayments == null || samasPayments.isEmpty()) {
                return;
            }
            String newPmId = view.getPmId();
            String newPayRef = view.getPayRef();
            // Every pulled row gets the new payment method and reference.
            for (Object object : samasPayments) {
                ((SamasPayment) object).setPmId(newPmId);
                ((SamasPayment) object).setPayRef(newPayRef);
            }
            
            Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), samasPayments, skippingArrays);
            // The push counts as done only if the remote side answered and reported success.
            // Otherwise the method returns quietly with the bean unchanged.
            boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties);
            if (!isPushSuccess) {
                return;
            }

            // The selected bean is changed only after a successful push, so what the view shows
            // matches what was stored.
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PM_ID, view.getPmId());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PAY_REF, newPayRef);

            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDIT_DONE"), (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            LOG.error("error updating", ex);
        }
    }

    private Set<String> getSkippingFieldNames() {
        Set<String> skippingFieldNames = new HashSet<String>();
        Field[] entityClassFields;
        try {
            entityClassFields = SamasPayment.class.getDeclaredFields();
        } catch (SecurityException ex) {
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

    private void postInit() {
        // NAME is the Swing key "Name", which update also reads as the dialog title and the
        // message-box title.
        this.putValue(NAME, bundle.getString("ACTION_EDIT"));
    }
    private static final Log LOG = LogFactory.getLog(EditAction.class);
    private static final String PROPERTY_LINE_REC_KEY = "lineRecKey";
    private static final String PROPERTY_PM_ID = "pmId";
    private static final String PROPERTY_PAY_CURR_ID = "payCurrId";
    private static final String PROPERTY_PAY_CURR_RATE = "payCurrRate";
    private static final String PROPERTY_PAY_CURR_AMT = "payCurrAmt";
    private static final String PROPERTY_PAY_HOME_AMT = "payHomeAmt";
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_PAY_REF = "payRef";
    private static final String PROPERTY_PAY_DATE = "payDate";
    /**
     * The "enqsapay" bundle supplies the action label and the completion message.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqsapay", BundleControl.getAppBundleControl());

    /** Creates a new instance of EditAction
     * @param compoundView
     * @param block
     */
    public EditAction(View compoundView, Block block) {
        super(compoundView, block);
        // Runs after the superclass constructor, so the label from the bundle is set last and is
        // the one the action keeps.
        postInit();
    }
}
