/*
 * Shows related information for a document head when a watched field gets a value, and never fails
 * validation because every path returns null. validate copies the bean, then checks a map from
 * field-plus-value to the document's recKey so that the same value on the same document is not
 * shown twice. For a value it has not shown yet, it first tries the customer-note popup in
 * popInfoForDocumentHead, which queries notes and displays text fetched from a web service. When
 * no popup is shown it falls back to EpbApplicationUtility. initialize must have supplied an
 * application home; otherwise validate does nothing.
 */
package com.solrolin.epbtls.framework.validator;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.CustomerNote;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LegacyDocumentHeadRelatedInformationValidator implements Validator{

    public final String[] getAssociatedFieldNames() {
        return new String[]{associatedFieldName};
    }

    public final String getDescription() {
        return null;
    }

    public final int getPriority() {
        return 2;
    }

    public final boolean suspendOthersWhenFail() {
        return false;
    }

    public final void initialize(ValueContext[] vc) {
        ApplicationHome home = ValueContextUtility.findApplicationHome(vc);
        if(home!=null){
            applicationHomeVariable = new ApplicationHomeVariable(home);
        }
    }

    public final Validation validate(Object bean, ValueContext[] vc) {
        try {
            if (applicationHomeVariable == null) {
                return null;
            }
            // The property reads and lookups below work on this copy rather than on the caller's
            // bean.
            Object cloneBean = BeanUtils.cloneBean(bean);
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(cloneBean, recKeyFieldName);
            Object associatedFieldValue = PropertyUtils.getProperty(cloneBean, associatedFieldName);
            // The map key joins the field name, TOKEN and the value, for example custId, TOKEN,
            // then C01.
            String validatorValue = associatedFieldName + TOKEN + associatedFieldValue;
            if (associatedFieldValue == null || associatedFieldValue.toString().length() == 0) {
                return null;
            }
            // Trace for C01: first seen on a new document with recKey 0, it stores 0 and shows
            // info. Validated again after the document gets recKey 5, the 0 is replaced by 5 and
            // nothing is shown. Again with recKey 5, the keys match and nothing is shown. With
            // recKey 7, 7 is stored and info is shown again.
            if (validatorValueToKeyMappings.containsKey(validatorValue)) {
                BigDecimal validatorDocumentHeadKey = validatorValueToKeyMappings.get(validatorValue);
                // A stored key that is null or at most zero means the document had no key when the
                // value was shown, so a now positive recKey is filled in without showing again.
                if ((validatorDocumentHeadKey == null || validatorDocumentHeadKey.compareTo(BigDecimal.ZERO) <= 0) && recKey.compareTo(BigDecimal.ZERO) > 0) {
                    //记录的key还没有有效值，现在有了就补上，不再提示
                    validatorValueToKeyMappings.put(validatorValue, recKey);
                    return null;
                } else {
                    //同一个值同一个单据，不再重复提示
                    BigDecimal validatorDocumentHeadKey2 = (validatorDocumentHeadKey == null ? BigDecimal.ZERO : validatorDocumentHeadKey);
                    BigDecimal recKey2 = (recKey == null ? BigDecimal.ZERO : recKey);
                    if (validatorDocumentHeadKey2.compareTo(recKey2) == 0) {
                        return null;
                    } else {
                        // Same value on a different document: remember the new key and go on to
                        // show the information.
                        validatorValueToKeyMappings.put(validatorValue, recKey);
                    }
                }
            } else {
                // A different value replaces the whole map, so only the latest value is remembered
                // and switching back to an earlier value shows it again.
                validatorValueToKeyMappings.clear();
                validatorValueToKeyMappings.put(validatorValue, recKey);
            }
            // The customer-note popup takes precedence; when it handles the value, the generic
            // related-information lookup is skipped.
            boolean popInfoForDocumentHead = popInfoForDocumentHead(applicationHomeVariable, cloneBean, popType, messageType);
            if(popInfoForDocumentHead){
                //处理了业务逻辑，就直接返回null
                return null;
            }
            EpbApplicationUtility.getRelatedInformationForDocumentHead(applicationHomeVariable, cloneBean, null, popType, messageType);
            return null;
        } catch (Throwable t) {
            // Errors are only logged; the result is still null, so validation does not fail.
            LOG.error("error validating", t);
            return null;
        }
    }

    public final void cleanup() {
        // The key map is not cleared here, so the suppression history survives cleanup.
        applicationHomeVariable = null;
    }
    private static final Log LOG = LogFactory.getLog(LegacyDocumentHeadRelatedInformationValidator.class);
    /**
     * The one field this validator watches; it is also the first part of every map key.
     */
    private final String associatedFieldName;
    /**
     * popType and messageType are forwarded unchanged to the helper calls and are null when the
     * shorter constructors are used.
     */
    private final String popType;
    private final String messageType;
    /**
     * Set by initialize and cleared by cleanup; while it is null, validate returns immediately.
     */
    private ApplicationHomeVariable applicationHomeVariable;
    //用于记录相关ID型的field的value和 documentHead 的key 的 mapping
    private final Map<Object, BigDecimal> validatorValueToKeyMappings = new HashMap<Object, BigDecimal>();
    //documentHead 的 key field的名字
    private static final String recKeyFieldName = "recKey";
    //field的名字和value之间的分隔符
    private final static String TOKEN = "\b";
    private final static String EMPTY = "";

    /**
     * Constructor.
     * @param associatedFieldName
     */
    public LegacyDocumentHeadRelatedInformationValidator(String associatedFieldName) {
        // Delegates with both popType and messageType null.
        this(associatedFieldName, null, null);
    }

    /**
     * Constructor.
     *
     * @param associatedFieldName
     * @param popType
     */
    public LegacyDocumentHeadRelatedInformationValidator(String associatedFieldName, String popType) {
        this(associatedFieldName, popType, null);
    }

    /**
     * Constructor.
     *
     * @param associatedFieldName
     * @param popType
     * @param messageType
     */
    public LegacyDocumentHeadRelatedInformationValidator(String associatedFieldName, String popType, String messageType) {
        this.associatedFieldName = associatedFieldName;
        this.popType = popType;
        this.messageType = messageType;
    }

    private boolean popInfoForDocumentHead(ApplicationHomeVariable applicationHomeVariable, Object masterEntityInstance, String popType, String popMessage){
        // The popup applies only when the bean has custId and orgId properties, the watched field
        // is custId, and the CUSTNOTE PROMPTTYPE setting for the home location and organisation is
        // B. Any other case returns false, so validate falls back to the generic lookup.
        if(masterEntityInstance!=null && EpbBeansUtility.hasField(masterEntityInstance, "custId")){
            if((EpbBeansUtility.hasField(masterEntityInstance, "orgId")) && "custId".equals(associatedFieldName)){
                String installRedMode = BusinessUtility.getAppSetting("CUSTNOTE", applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), "PROMPTTYPE");
                if("B".equals(installRedMode)){
                    String orgId = (String) EpbBeansUtility.parse(masterEntityInstance, "orgId");
                    String custId = (String) EpbBeansUtility.parse(masterEntityInstance, "custId");
                    // Selects the customer's notes flagged PROMPT_ON_VALIDATE = 'Y' that are
                    // either tied to no document type or tied to the current app code. The
                    // parameters are bound as custId, orgId and app code, in that order.
                    String sql = "SELECT * FROM CUSTOMER_NOTE WHERE CUST_ID = ? AND ORG_ID = ? AND PROMPT_ON_VALIDATE = 'Y'" + " AND (NOT EXISTS (SELECT 1 FROM CUSTOMER_NOTE_DOC WHERE MAS_REC_KEY = CUSTOMER_NOTE.REC_KEY) OR EXISTS (SELECT 1 FROM CUSTOMER_NOTE_DOC WHERE MAS_REC_KEY = CUSTOMER_NOTE.REC_KEY AND APP_CODE = ?))";
                    List<Object> resultList = LocalPersistence.getResultList(CustomerNote.class, sql, new Object[]{custId, orgId, applicationHomeVariable.getHomeAppCode()});
                    if(resultList!=null && !resultList.isEmpty()){
                        // Finding at least one note is enough. The note rows are not read; the
                        // text shown comes from the web service call made with the customer id.
                        getInformationViaWebService(applicationHomeVariable, custId);
                        return true;
                    }
                    else{
                        return false;
                    }
                }
            }
        }
        return false;
    }
    private final static String REGULAR = "regular";
    private final static String ICON = "icon";
    private final static String BOLD = "bold";

    /**
     * Fetches the account's information from the web service and shows it as one message. The
     * reply's recKey carries alternating label and value fields, so "Credit~Hold~Note~VIP" becomes
     * a blank line, "Credit<tab>Hold", "Note<tab>VIP" and a final blank line. Any error is logged
     * and nothing further is shown.
     */
    private void getInformationViaWebService(ApplicationHomeVariable applicationHomeVariable, String accId) {
        try {
            String charset = applicationHomeVariable.getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String userId = applicationHomeVariable.getHomeUserId();
            String appCode = applicationHomeVariable.getHomeAppCode();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            EpbWebServiceConsumer consumer = new EpbWebServiceConsumer();
            ReturnValueManager rvm = consumer.consumeTinyWizard(charset, siteNum, userId, appCode, orgId, locId, accId, null, null, null, null, null, null, null, null, null);
            // A non-OK reply with a message is shown first, but processing still continues with
            // whatever recKey the reply carries.
            if (!"OK".equals(rvm.getMsgID()) && rvm.getMsg() != null && rvm.getMsg().length() != 0) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
            }
            String notificationsStr = rvm.getRecKey();
            if (notificationsStr == null || notificationsStr.length() == 0) {
                return;
            }
            List<String> notifications = new ArrayList<String>();
            List<String> notificationStyles = new ArrayList<String>();
            notifications.add("\n");
            notificationStyles.add(ICON);
            String token = "~";
            // Tilde is the preferred separator; comma is used only when the text contains no
            // tilde.
            if (!notificationsStr.contains(token)) {
                token = ",";
            }
            String[] notificationArray = notificationsStr.split(token);
            for (int i = 0; i < notificationArray.length; i++) {
                // Even indexes are labels ending in a tab and odd indexes are values ending in a
                // newline. With an odd number of fields, the last label has no value after it.
                if ((i + 1) % 2 == 0) {
                    notifications.add(notificationArray[i] + "\n");
                    notificationStyles.add(REGULAR);
                } else {
                    notifications.add(notificationArray[i] + "\t");
                    notificationStyles.add(BOLD);
                }
            }
            //最尾的1个回车
            notifications.add("\n");
            notificationStyles.add(REGULAR);
            //执行消息拼接
            String[] notificationStrings = new String[notifications.size()];
            notifications.toArray(notificationStrings);
            // The style list grows in step with the text list, so both arrays have the same length
            // and every text piece is appended to the result.
            String[] notificationLevels = new String[notificationStyles.size()];
            notificationStyles.toArray(notificationLevels);
            String result = EMPTY;
            for (int i = 0; i < notificationStrings.length; i++) {
                if (i < notificationLevels.length) {
                    String notification = notificationStrings[i];
                    result += new String(notification.getBytes("UTF-8"),"UTF-8");
                }
            }
            EpbSimpleMessenger.showSimpleMessage(result);
        } catch (Throwable ex) {
            LOG.error(ex);
        }
    }
}
