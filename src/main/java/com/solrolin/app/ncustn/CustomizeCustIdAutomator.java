/*
 * Fills a bean from the CUSTOMER row that matches its custId and orgId, then looks up the sub-bank
 * name for the copied bank and sub-bank IDs. Copying works by reflection: each field declared on
 * Customer whose name is also declared on Ncustmas is read from the entity and written to the
 * target, except a fixed set of system and document fields. The bank and sub-bank IDs picked up
 * during that copy are kept in instance fields and drive a second query against BANKMAS_SUB. All
 * errors are logged and swallowed.
 */
package com.solrolin.app.ncustn;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.BankmasSub;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.Ncustmas;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeCustIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeCustIdAutomator.class);

    /**
     * These names are compared against reflected field names of Customer and Ncustmas or passed to
     * PropertyUtils, so each must match exactly, case included.
     */
    private final String orgIdFieldName = "orgId";
    private final String custIdFieldName = "custId";
    private final String nameFieldName = "name";
    private final String customercatIdFieldName = "customercatId";
    private final String taxRefFieldName = "taxRef";
    private final String payIdFieldName = "payId";
    private final String srcRecKeyFieldName = "srcRecKey";
    private final String coRegNoFieldName = "coRegNo";
    private final String defPbFieldName = "defPb";
    private final String defDiscChrFieldName = "defDiscChr";
    private final String defDiscNumFieldName = "defDiscNum";
    private final String parentCustIdFieldName = "parentCustId";
    private final String suppIdFieldName = "suppId";
    private final String creditLimitFieldName = "creditLimit";
    private final String contAccFieldName = "contAcc";
    private final String revenueFieldName = "revenue";
    private final String totalemployeeFieldName = "totalemployee";
    private final String custstatusFlgFieldName = "custstatusFlg";
    private final String accCloseDayFieldName = "accCloseDay";
    private final String accId1FieldName = "accId1";
    private final String accId2FieldName = "accId2";
    private final String accId3FieldName = "accId3";
    private final String accId4FieldName = "accId4";
    private final String accId5FieldName = "accId5";
    private final String accId6FieldName = "accId6";
    private final String accId7FieldName = "accId7";
    private final String partialDlyFlgFieldName = "partialDlyFlg";
    private final String dlyRatioFieldName = "dlyRatio";
    private final String leadIdFieldName = "leadId";
    private final String epbIdFieldName = "epbId";
    private final String vipIdFieldName = "vipId";
    private final String contStatmentFieldName = "contStatment";
    private final String contGenInvFieldName = "contGenInv";
    private final String ref1FieldName = "ref1";
    private final String ref2FieldName = "ref2";
    private final String ref3FieldName = "ref3";
    private final String ref4FieldName = "ref4";
    private final String ref5FieldName = "ref5";
    private final String ref6FieldName = "ref6";
    private final String ref7FieldName = "ref7";
    private final String ref8FieldName = "ref8";
    private final String remarkFieldName = "remark";
    private final String bankIdFieldName = "bankId";
    private final String bankAccFieldName = "bankAcc";
    private final String bankAccNameFieldName = "bankAccName";
    private final String creditLimitContFieldName = "creditLimitCont";
    private final String termGracePeriodFieldName = "termGracePeriod";
    private final String storeIdFieldName = "storeId";
    private final String distRateFieldName = "distRate";
    private final String rptTypeFieldName = "rptType";
    private final String cat1IdFieldName = "cat1Id";
    private final String cat2IdFieldName = "cat2Id";
    private final String cat3IdFieldName = "cat3Id";
    private final String cat4IdFieldName = "cat4Id";
    private final String cat5IdFieldName = "cat5Id";
    private final String cat6IdFieldName = "cat6Id";
    private final String cat7IdFieldName = "cat7Id";
    private final String cat8IdFieldName = "cat8Id";
    private final String nameLangFieldName = "nameLang";
    private final String urlAddrFieldName = "urlAddr";
    private final String smsPhoneFieldName = "smsPhone";
    private final String address1FieldName = "address1";
    private final String address2FieldName = "address2";
    private final String address3FieldName = "address3";
    private final String address4FieldName = "address4";
    private final String cityIdFieldName = "cityId";
    private final String stateIdFieldName = "stateId";
    private final String countryIdFieldName = "countryId";
    private final String zoneIdFieldName = "zoneId";
    private final String postalcodeFieldName = "postalcode";
    private final String phoneFieldName = "phone";
    private final String faxFieldName = "fax";
    private final String emailAddrFieldName = "emailAddr";
    private final String recKeyFieldName = "recKey";
    private final String statusFlgFieldName = "statusFlg";
    private final String timeStampFieldName = "timeStamp";
    private final String createDateFieldName = "createDate";
    private final String createUserIdFieldName = "createUserId";
    private final String lastupdateFieldName = "lastupdate";
    private final String lastupdateUserIdFieldName = "lastupdateUserId";
    private final String docIdFieldName = "docId";
    private final String docDateFieldName = "docDate";
    private final String userIdFieldName = "userId";
    private final String locIdFieldName = "locId";
    private final String subBankIdFieldName = "subBankId";
    private final String subBankNameFieldName = "subBankName";

    /**
     * Instance state shared across calls to action; they are assigned only inside the copy loop,
     * when a copied field name is bankId or subBankId.
     */
    private String bankId;
    private String subBankId;

    /**
     * A change to the custId property is what this automator reacts to.
     */
    @Override
    public String getSourceFieldName() {
        return custIdFieldName;
    }

    /**
     * Lists the properties this automator may write; the copy loop in action is driven by
     * reflected field names, not by this array.
     */
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{customercatIdFieldName, taxRefFieldName, nameFieldName, srcRecKeyFieldName, coRegNoFieldName, defPbFieldName, defDiscChrFieldName, defDiscNumFieldName, parentCustIdFieldName, creditLimitFieldName, contAccFieldName, revenueFieldName, totalemployeeFieldName, custstatusFlgFieldName, accCloseDayFieldName, accId1FieldName, accId2FieldName, accId3FieldName, accId4FieldName, accId5FieldName, accId6FieldName, accId7FieldName, partialDlyFlgFieldName, dlyRatioFieldName, leadIdFieldName, urlAddrFieldName, smsPhoneFieldName, epbIdFieldName, vipIdFieldName, contStatmentFieldName, contGenInvFieldName, ref1FieldName, ref2FieldName, ref3FieldName, ref4FieldName, ref5FieldName, ref6FieldName, ref7FieldName, ref8FieldName, remarkFieldName, bankIdFieldName, bankAccFieldName, bankAccNameFieldName, subBankIdFieldName, subBankNameFieldName, creditLimitContFieldName, termGracePeriodFieldName, storeIdFieldName, distRateFieldName, rptTypeFieldName,
                    cat1IdFieldName, cat2IdFieldName, cat3IdFieldName, cat4IdFieldName, cat5IdFieldName, cat6IdFieldName, cat7IdFieldName, cat8IdFieldName, nameLangFieldName, payIdFieldName, address1FieldName, address2FieldName, address3FieldName, address4FieldName, cityIdFieldName, stateIdFieldName, countryIdFieldName, zoneIdFieldName, postalcodeFieldName, phoneFieldName, faxFieldName, suppIdFieldName, emailAddrFieldName
        };
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {

    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            // orgId is read before the custId check, may be null, and is passed as-is to both
            // queries.
            String orgId = (String) PropertyUtils.getProperty(target, orgIdFieldName);
            String custId = (String) PropertyUtils.getProperty(target, custIdFieldName);
            // Example: a custId of null or "" returns at once, so no target property changes, not
            // even subBankName.
            if (custId == null || custId.length() == 0) {
                return;
            }
            String sql = "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?";
            // Customer rows are loaded as entities, with positional parameters bound as custId
            // then orgId.
            List<Object> list = LocalPersistence.getResultList(Customer.class, sql, new Object[]{custId, orgId});
            if (list.isEmpty()) {
                return;
            }
            // Only the first row is used if several match.
            Customer customer = (Customer) list.get(0);
            // getDeclaredFields returns only fields declared on the class itself, so a field that
            // Customer or Ncustmas inherits is never matched.
            Field[] datasourceFields = Customer.class.getDeclaredFields();
            Field[] destinationFields = Ncustmas.class.getDeclaredFields();
            for (int i = 0; i < datasourceFields.length; i++) {
                Field df = datasourceFields[i];
                String fName = df.getName();
                // system and document fields are not copied from the customer
                if (srcRecKeyFieldName.equals(fName) || recKeyFieldName.equals(fName) ||
                        timeStampFieldName.equals(fName) || statusFlgFieldName.equals(fName) ||
                        createDateFieldName.equals(fName) || createUserIdFieldName.equals(fName) ||
                        lastupdateFieldName.equals(fName) || lastupdateUserIdFieldName.equals(fName) ||
                        docIdFieldName.equals(fName) || docDateFieldName.equals(fName) ||
                        userIdFieldName.equals(fName) || locIdFieldName.equals(fName)){
                    continue;
                }

                // A linear name match against Ncustmas fields; a class cannot declare two fields
                // with one name, so each source field is copied at most once.
                for (int j = 0; j < destinationFields.length; j++) {
                    if (!fName.equals(destinationFields[j].getName())) {
                        continue;
                    }
                    // The value is read from the Customer entity and injected into the target
                    // under the same name; null values are passed to inject as well.
                    Object fieldValue = EpbBeansUtility.parse(customer, fName);
                    EpbBeansUtility.inject(target, fName, fieldValue);
                    // The bank and sub-bank IDs are captured here as strings for the sub-bank
                    // lookup below.
                    if (bankIdFieldName.equals(fName)) {
                        bankId = fieldValue == null ? null : fieldValue.toString();
                    }
                    if (subBankIdFieldName.equals(fName)) {
                        subBankId = fieldValue == null ? null : fieldValue.toString();
                    }
                }
            }
            // If either ID is null or empty, subBankName is set to null and no lookup runs; for
            // example, bankId "B1" with subBankId "" ends here.
            if (bankId == null || bankId.length() == 0 || subBankId == null || subBankId.length() == 0) {
                PropertyUtils.setProperty(target, subBankNameFieldName, null);
                return;
            }
            // Parameters are bound in the order bankId, subBankId, orgId to match the
            // placeholders.
            BankmasSub bankmasSub = (BankmasSub) EpbApplicationUtility.getSingleEntityBeanResult(BankmasSub.class, "SELECT * FROM BANKMAS_SUB WHERE BANK_ID = ? AND SUB_BANK_ID = ?  AND ORG_ID = ? ", Arrays.asList(new Object[]{bankId, subBankId, orgId}));
            // When no BANKMAS_SUB row matches, subBankName keeps whatever value it already had.
            if (bankmasSub != null) {
                Map map = PropertyUtils.describe(target);
                // The name is written only if the target exposes a readable subBankName property.
                if (map.containsKey(subBankNameFieldName)) {
                    PropertyUtils.setProperty(target, subBankNameFieldName, bankmasSub.getName());
                }
            }

        } catch (Throwable t) {
            // Properties already injected before a failure stay set on the target.
            LOG.error("error in action", t);
        }
    }

    @Override
    public void cleanup() {

    }

}
