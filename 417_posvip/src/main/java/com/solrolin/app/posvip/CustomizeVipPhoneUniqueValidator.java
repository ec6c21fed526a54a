/*
 * Rejects a VIP record whose phone numbers already appear on another row of POS_VIP_MAS. validate
 * reads both phone fields and recKey from the item by property name, picks a single-phone or a
 * two-phone query, and runs it through LocalPersistence. A null result means the record passes. A
 * conflict yields level 2 with a bundled message, and any thrown error yields Integer.MIN_VALUE
 * carrying the error text. No state is used between calls, so initialize and cleanup do nothing.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosVipMas;

import java.math.BigDecimal;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeVipPhoneUniqueValidator implements Validator {
    private static final Log LOG = LogFactory.getLog(CardNoCustomValidator.class);
    /**
     * Messages come from the "posvip" bundle, loaded with the application's bundle control; only
     * MESSAGE_VIPHONE_CONFLICT is read here.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("posvip", BundleControl.getAppBundleControl());
    private final String vipIdFieldName = "vipId";
    private final String vipPhone1FieldName = "vipPhone1";
    private final String vipPhone2FieldName = "vipPhone2";
    private final String recKeyFieldName = "recKey";
    private static final String AND = " && ";
    private static final String EMPTY = "";
    private static final String OK = "OK";
    private static final String YES = "Y";
    private static final Character ACTIVE = 'A';

    private String orgId = null;
    private String locId = null;

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{vipPhone1FieldName, vipPhone2FieldName};
    }

    @Override
    public String getDescription() {
        return new StringBuilder().append(vipPhone1FieldName).append(AND).append(vipPhone2FieldName).toString();
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean suspendOthersWhenFail() {
        return true;
    }

    @Override
    public void initialize(ValueContext[] vcs) {
    }

    @Override
    public Validation validate(Object item, ValueContext[] vcs) {
        try {
            String vipId = (String) PropertyUtils.getProperty(item, vipIdFieldName);
            String vipPhone1 = (String) PropertyUtils.getProperty(item, vipPhone1FieldName);
            String vipPhone2 = (String) PropertyUtils.getProperty(item, vipPhone2FieldName);
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(item, recKeyFieldName);

            // When both phones are null or empty there is nothing to check, and the record passes.
            if (vipPhone1 == null || vipPhone1.length() == 0) {
                if (vipPhone2 == null || vipPhone2.length() == 0) {
                    return null;
                }
            }

            // a single phone when only one is given, otherwise empty and both are checked
            String vipPhone = EMPTY;

            if (vipPhone1 != null && vipPhone1.length() != 0) {
                if (vipPhone2 == null || vipPhone2.length() == 0) {
                    vipPhone = vipPhone1;
                }
            } else {
                vipPhone = vipPhone2;
            }

            List<Object> list = null;

            if (vipPhone != null && vipPhone.length() != 0) {
                // Excludes the item's own row by REC_KEY; a null recKey has no row to exclude.
                list = recKey == null
                        ? LocalPersistence.getResultList(PosVipMas.class, "SELECT 1 FROM POS_VIP_MAS WHERE (VIP_PHONE1 = ? OR VIP_PHONE2 = ?)", new Object[]{vipPhone, vipPhone})
                        : LocalPersistence.getResultList(PosVipMas.class, "SELECT 1 FROM POS_VIP_MAS WHERE (VIP_PHONE1 = ? OR VIP_PHONE2 = ?) AND REC_KEY != ?", new Object[]{vipPhone, vipPhone, recKey});
            } else {
                // When both phones are present, phone1 is bound twice into the VIP_PHONE1 list and
                // phone2 twice into the VIP_PHONE2 list. The same REC_KEY exclusion applies when
                // recKey is known.
                list = recKey == null
                        ? LocalPersistence.getResultList(PosVipMas.class, "SELECT 1 FROM POS_VIP_MAS WHERE (VIP_PHONE1 IN (?, ?) OR VIP_PHONE2 IN (?, ?))", new Object[]{vipPhone1, vipPhone1, vipPhone2, vipPhone2})
                        : LocalPersistence.getResultList(PosVipMas.class, "SELECT 1 FROM POS_VIP_MAS WHERE (VIP_PHONE1 IN (?, ?) OR VIP_PHONE2 IN (?, ?)) AND REC_KEY != ?", new Object[]{vipPhone1, vipPhone1, vipPhone2, vipPhone2, recKey});
            }

            // Any returned row counts as a conflict; a null or empty list passes.
            if (list == null || list.isEmpty()) {
                return null;
            } else {
                // The suffix shows the checked phone as "->123->", or both phones as "->123,456->"
                // when two were given.
                return createBadCaseValidation("->" + ((vipPhone != null && vipPhone.length() != 0) ? vipPhone : (vipPhone1 + "," + vipPhone2)) + "->");
            }
        } catch (Throwable ex) {
            LOG.error("error validating", ex);
            return createExceptionValidation(ex.getMessage());
        }
    }

    @Override
    public void cleanup() {

    }

    private Validation createExceptionValidation(String message) {
        Validation v = new Validation();
        // Integer.MIN_VALUE keeps an exception result apart from the level 2 used for a phone
        // conflict.
        v.setResultLevel(Integer.MIN_VALUE);
        v.setResultDescription(message);
        return v;
    }

    private Validation createBadCaseValidation(String appendMessage) {
        Validation v = new Validation();
        v.setResultLevel(2);
        v.setResultDescription(bundle.getString("MESSAGE_VIPHONE_CONFLICT") + appendMessage);
        return v;
    }
}
