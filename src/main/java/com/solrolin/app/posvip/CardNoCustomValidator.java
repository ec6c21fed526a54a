/*
 * Rejects a VIP card number that another VIP already holds. validate reads cardNo and vipId from
 * the bean and lets a blank card number pass. Otherwise it queries POS_VIP_MAS on a connection
 * opened for that call and released in finally. It returns null on a pass, an error-level
 * Validation naming the first other holder on a clash, and a Validation at level Integer.MIN_VALUE
 * carrying the exception message when anything throws.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * With VALIDATECARD on, a VIP's card number may not be the card number of another VIP. An empty
 * card number passes.
 */
public class CardNoCustomValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(CardNoCustomValidator.class);
    private static final String PROPERTY_CARD_NO = "cardNo";
    private static final String PROPERTY_VIP_ID = "vipId";
    /**
     * Supplies the MESSAGE_CARD_NO_USED pattern and is loaded once per validator instance.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("posvip", BundleControl.getAppBundleControl());

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{PROPERTY_CARD_NO};
    }

    @Override
    public String getDescription() {
        return PROPERTY_CARD_NO;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean suspendOthersWhenFail() {
        return false;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public Validation validate(Object bean, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            String cardNo = (String) PropertyUtils.getProperty(bean, PROPERTY_CARD_NO);
            String vipId = (String) PropertyUtils.getProperty(bean, PROPERTY_VIP_ID);
            // A null or whitespace-only card number passes before any connection is opened.
            if (cardNo == null || cardNo.trim().length() == 0) {
                return null;
            }
            connection = LocalPersistence.getSharedConnection();
            statement = connection.prepareStatement("SELECT VIP_ID FROM POS_VIP_MAS WHERE CARD_NO = ? AND VIP_ID <> ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            statement.setObject(1, cardNo);
            // A null vipId is bound as an empty string, because VIP_ID <> NULL is never true in
            // SQL and would hide every duplicate.
            statement.setObject(2, vipId == null ? "" : vipId);
            resultSet = statement.executeQuery();
            if (!resultSet.next()) {
                return null;
            }
            Validation validation = new Validation();
            validation.setResultLevel(Validation.RESULT_LEVEL_ERROR);
            // {0} is the card number and {1} is the VIP_ID of the first matching row only; for
            // card C100 held by V0002, those two values fill the pattern.
            validation.setResultDescription(MessageFormat.format(bundle.getString("MESSAGE_CARD_NO_USED"), cardNo, resultSet.getString(1)));
            return validation;
        } catch (Throwable throwable) {
            LOG.error("error validating", throwable);
            Validation validation = new Validation();
            // Integer.MIN_VALUE keeps a failure apart from RESULT_LEVEL_ERROR; the description is
            // null when the throwable carries no message.
            validation.setResultLevel(Integer.MIN_VALUE);
            validation.setResultDescription(throwable.getMessage());
            return validation;
        } finally {
            // Runs on every return, including the blank-card return, where all three are still
            // null.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
    }
}
