/*
 * Fills a bean with a supplier's master data, looked up by the supplier id and organisation id the
 * bean already holds. The framework can ask getSourceFieldName which property drives the lookup
 * and getTargetFieldNames which properties may be filled; action does the work. In action, one row
 * is read from SUPPLIER and its columns are copied to bean properties through Commons BeanUtils
 * reflection, then a second lookup in BANKMAS_SUB adds the sub-bank name. The instance holds only
 * constant property names, so initialize and cleanup have nothing to do and calls to action do not
 * affect each other.
 */
package com.solrolin.app.nsuppn;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.BankmasSub;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Every field is a final constant, so one instance can serve any number of action calls without
 * carrying data from one bean to the next.
 */
class CustomizeSuppIdAutomator
        implements Automator {

    /** Creates a new instance of CustomizeSuppIdAutomator */
    public CustomizeSuppIdAutomator() {
    }

    /**
     * Names "suppId" as the bean property whose value selects the SUPPLIER row that action reads.
     */
    public String getSourceFieldName() {
        return suppIdFieldName;
    }

    /**
     * No setup is needed; action ignores the value contexts as well.
     */
    public void initialize(ValueContext[] valueContexts) {
    }

    /**
     * Builds a new array on every call, so a caller that edits the returned array does not change
     * what later calls return.
     */
    public String[] getTargetFieldNames() {
        return new String[]{
            payIdFieldName,
            srcRecKeyFieldName,
            coRegNoFieldName,
            nameLangFieldName,
            parentSuppIdFieldName,
            custIdFieldName,
            suppliergroupIdFieldName,
            creditLimitFieldName,
            contAccFieldName,
            revenueFieldName,
            totalemployeeFieldName,
            taxRefFieldName,
            suppliercatIdFieldName,
            industryIdFieldName,
            accId5FieldName,
            accId6FieldName,
            accId7FieldName,
            accId8FieldName,
            partialDlyFlgFieldName,
            dlyRatioFieldName,
            suppstatusFlgFieldName,
            urlAddrFieldName,
            smsPhoneFieldName,
            epbIdFieldName,
            emailAddrFieldName,
            ref1FieldName,
            ref2FieldName,
            ref3FieldName,
            ref4FieldName,
            ref5FieldName,
            ref6FieldName,
            ref7FieldName,
            ref8FieldName,
            ref9FieldName,
            ref10FieldName,
            ref11FieldName,
            ref12FieldName,
            ref13FieldName,
            ref14FieldName,
            ref15FieldName,
            ref16FieldName,
            remarkFieldName,
            bankIdFieldName,
            bankAccFieldName,
            bankAccNameFieldName,
            bankNameFieldName,            
            subBankIdFieldName,
            subBankNameFieldName,
            reorderFrequencyFieldName,
            rptTypeFieldName,
            defDiscFieldName,
            ibanFieldName,
            swiftFieldName,
            abaFieldName,
            accCloseDayFieldName,
            address1FieldName,
            address2FieldName,
            address3FieldName,
            address4FieldName,
            cityIdFieldName,
            stateIdFieldName,
            countryIdFieldName,
            zoneIdFieldName,
            postalcodeFieldName,
            phoneFieldName,
            faxFieldName,
            contGenSinvFieldName,
            emailAddrFieldName

        };
    }

    /**
     * Reads orgId and suppId from the bean, fetches the matching SUPPLIER row, and copies its
     * columns into the bean's properties. It then resolves the sub-bank name from BANKMAS_SUB. It
     * returns early, with nothing further written, when the supplier id is empty or no supplier
     * row matches. Failures are logged rather than thrown.
     */
    public void action(Object targetBean, ValueContext[] valueContexts) {
        Connection conn;
        PreparedStatement recSt;
        ResultSet recSet;
        // All three start as null so the finally block can close whatever was opened before a
        // failure; if prepareStatement throws, for example, recSt and recSet are still null and
        // only conn was opened.
        conn = null;
        recSt = null;
        recSet = null;
        try {
            String orgId;
            // The organisation id is not checked for null or emptiness; it is only bound as the
            // second query parameter and reused for the sub-bank lookup.
            orgId = (String) PropertyUtils.getProperty(targetBean, orgIdFieldName);
            String suppId;
            suppId = (String) PropertyUtils.getProperty(targetBean, suppIdFieldName);
            // A null or empty supplier id means there is nothing to look up, so action returns
            // before any database resources are opened and the bean is left as it was.
            if (suppId == null || suppId.length() == 0) {
                return;
            }
            // The connection comes from LocalPersistence and is handed back through
            // LocalPersistence.closeConnection in the finally block, so both ends of its use stay
            // in this method.
            conn = LocalPersistence.getSharedConnection();
            // Forward-only and read-only are enough because the row is read once, from the first
            // position, and never updated.
            recSt = conn.prepareStatement(
                    "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            recSt.setObject(1, suppId);
            recSt.setObject(2, orgId);
            recSet = recSt.executeQuery();
            // Only the first row is used, and any further rows for the same SUPP_ID and ORG_ID are
            // ignored. When nothing matches, no bean property is touched.
            if (recSet.next() == false) {
                // WARN no record in result set
                return;
            }
            Map targetBeanProps;
            // The describe map is used only for its keys. Each column below is copied only when
            // the bean has a property of that name, so beans that expose only some of these
            // properties are still accepted.
            targetBeanProps = PropertyUtils.describe(targetBean);
            String payId;
            // Each block below follows one pattern: read the column, then write it if the bean has
            // the property. A SQL NULL is written as null and overwrites whatever value the bean
            // held before.
            payId = recSet.getString("PAY_ID");
            if (targetBeanProps.containsKey(payIdFieldName)) {
                PropertyUtils.setProperty(targetBean, payIdFieldName, payId);
            }
            String nameLang;
            nameLang = recSet.getString("NAME_LANG");
            if (targetBeanProps.containsKey(nameLangFieldName)) {
                PropertyUtils.setProperty(targetBean, nameLangFieldName, nameLang);
            }
            String coRegNo;
            coRegNo = recSet.getString("CO_REG_NO");
            if (targetBeanProps.containsKey(coRegNoFieldName)) {
                PropertyUtils.setProperty(targetBean, coRegNoFieldName, coRegNo);
            }
            String taxRef;
            taxRef = recSet.getString("TAX_REF");
            if (targetBeanProps.containsKey(taxRefFieldName)) {
                PropertyUtils.setProperty(targetBean, taxRefFieldName, taxRef);
            }
            String parentSuppId;
            parentSuppId = recSet.getString("PARENT_SUPP_ID");
            if (targetBeanProps.containsKey(parentSuppIdFieldName)) {
                PropertyUtils.setProperty(targetBean, parentSuppIdFieldName, parentSuppId);
            }
            String custId;
            custId = recSet.getString("CUST_ID");
            if (targetBeanProps.containsKey(custIdFieldName)) {
                PropertyUtils.setProperty(targetBean, custIdFieldName, custId);
            }
            String suppliergroupId;
            suppliergroupId = recSet.getString("SUPPLIERGROUP_ID");
            if (targetBeanProps.containsKey(suppliergroupIdFieldName)) {
                PropertyUtils.setProperty(targetBean, suppliergroupIdFieldName, suppliergroupId);
            }
            String suppliercatId;
            suppliercatId = recSet.getString("SUPPLIERCAT_ID");
            if (targetBeanProps.containsKey(suppliercatIdFieldName)) {
                PropertyUtils.setProperty(targetBean, suppliercatIdFieldName, suppliercatId);
            }
            BigDecimal creditLimit;
            // getBigDecimal returns null for a SQL NULL, so numeric properties such as creditLimit
            // are cleared rather than set to zero.
            creditLimit = recSet.getBigDecimal("CREDIT_LIMIT");
            if (targetBeanProps.containsKey(creditLimitFieldName)) {
                PropertyUtils.setProperty(targetBean, creditLimitFieldName, creditLimit);
            }
            String contAcc;
            contAcc = recSet.getString("CONT_ACC");
            if (targetBeanProps.containsKey(contAccFieldName)) {
                PropertyUtils.setProperty(targetBean, contAccFieldName, contAcc);
            }
            BigDecimal revenue;
            revenue = recSet.getBigDecimal("REVENUE");
            if (targetBeanProps.containsKey(revenueFieldName)) {
                PropertyUtils.setProperty(targetBean, revenueFieldName, revenue);
            }
            String industryId;
            industryId = recSet.getString("INDUSTRY_ID");
            if (targetBeanProps.containsKey(industryIdFieldName)) {
                PropertyUtils.setProperty(targetBean, industryIdFieldName, industryId);
            }
            String statusFlg;
            // The STATUS_FLG column goes to the bean property named suppstatusFlg, not statusFlg.
            statusFlg = recSet.getString("STATUS_FLG");
            if (targetBeanProps.containsKey(suppstatusFlgFieldName)) {
                // Only the first character is kept, boxed as a Character; "A" gives 'A' and "ABC"
                // also gives 'A'. An empty string makes charAt throw. The catch block below then
                // swallows it, and every column after this one is left uncopied.
                PropertyUtils.setProperty(targetBean, suppstatusFlgFieldName, statusFlg == null ? null : new Character(statusFlg.charAt(0)));
            }
            String accId5;
            accId5 = recSet.getString("ACC_ID5");
            if (targetBeanProps.containsKey(accId5FieldName)) {
                PropertyUtils.setProperty(targetBean, accId5FieldName, accId5);
            }
            String accId6;
            accId6 = recSet.getString("ACC_ID6");
            if (targetBeanProps.containsKey(accId6FieldName)) {
                PropertyUtils.setProperty(targetBean, accId6FieldName, accId6);
            }
            String accId7;
            accId7 = recSet.getString("ACC_ID7");
            if (targetBeanProps.containsKey(accId7FieldName)) {
                PropertyUtils.setProperty(targetBean, accId7FieldName, accId7);
            }
            String accId8;
            accId8 = recSet.getString("ACC_ID8");
            if (targetBeanProps.containsKey(accId8FieldName)) {
                PropertyUtils.setProperty(targetBean, accId8FieldName, accId8);
            }
            String partialDlyFlg;
            partialDlyFlg = recSet.getString("PARTIAL_DLY_FLG");
            if (targetBeanProps.containsKey(partialDlyFlgFieldName)) {
                // Same first-character conversion as the status flag: null stays null, and
                // otherwise "Y" gives 'Y'.
                PropertyUtils.setProperty(targetBean, partialDlyFlgFieldName, partialDlyFlg == null ? null : new Character(partialDlyFlg.charAt(0)));
            }
            BigDecimal dlyRatio;
            dlyRatio = recSet.getBigDecimal("DLY_RATIO");
            if (targetBeanProps.containsKey(dlyRatioFieldName)) {
                PropertyUtils.setProperty(targetBean, dlyRatioFieldName, dlyRatio);
            }
            String urlAddr;
            urlAddr = recSet.getString("URL_ADDR");
            if (targetBeanProps.containsKey(urlAddrFieldName)) {
                PropertyUtils.setProperty(targetBean, urlAddrFieldName, urlAddr);
            }
            String smsPhone;
            smsPhone = recSet.getString("SMS_PHONE");
            if (targetBeanProps.containsKey(smsPhoneFieldName)) {
                PropertyUtils.setProperty(targetBean, smsPhoneFieldName, smsPhone);
            }
            String epbId;
            epbId = recSet.getString("EPB_ID");
            if (targetBeanProps.containsKey(epbIdFieldName)) {
                PropertyUtils.setProperty(targetBean, epbIdFieldName, epbId);
            }
            String ref1;
            ref1 = recSet.getString("REF1");
            if (targetBeanProps.containsKey(ref1FieldName)) {
                PropertyUtils.setProperty(targetBean, ref1FieldName, ref1);
            }
            String ref2;
            ref2 = recSet.getString("REF2");
            if (targetBeanProps.containsKey(ref2FieldName)) {
                PropertyUtils.setProperty(targetBean, ref2FieldName, ref2);
            }
            String ref3;
            ref3 = recSet.getString("REF3");
            if (targetBeanProps.containsKey(ref3FieldName)) {
                PropertyUtils.setProperty(targetBean, ref3FieldName, ref3);
            }
            String ref4;
            ref4 = recSet.getString("REF4");
            if (targetBeanProps.containsKey(ref4FieldName)) {
                PropertyUtils.setProperty(targetBean, ref4FieldName, ref4);
            }
            String ref5;
            ref5 = recSet.getString("REF5");
            if (targetBeanProps.containsKey(ref5FieldName)) {
                PropertyUtils.setProperty(targetBean, ref5FieldName, ref5);
            }
            String ref6;
            ref6 = recSet.getString("REF6");
            if (targetBeanProps.containsKey(ref6FieldName)) {
                PropertyUtils.setProperty(targetBean, ref6FieldName, ref6);
            }
            String ref7;
            ref7 = recSet.getString("REF7");
            if (targetBeanProps.containsKey(ref7FieldName)) {
                PropertyUtils.setProperty(targetBean, ref7FieldName, ref7);
            }
            String ref8;
            ref8 = recSet.getString("REF8");
            if (targetBeanProps.containsKey(ref8FieldName)) {
                PropertyUtils.setProperty(targetBean, ref8FieldName, ref8);
            }
            String ref9;
            ref9 = recSet.getString("REF9");
            if (targetBeanProps.containsKey(ref9FieldName)) {
                PropertyUtils.setProperty(targetBean, ref9FieldName, ref9);
            }
            String ref10;
            ref10 = recSet.getString("REF10");
            if (targetBeanProps.containsKey(ref10FieldName)) {
                PropertyUtils.setProperty(targetBean, ref10FieldName, ref10);
            }
            String ref11;
            ref11 = recSet.getString("REF11");
            if (targetBeanProps.containsKey(ref11FieldName)) {
                PropertyUtils.setProperty(targetBean, ref11FieldName, ref11);
            }
            String ref12;
            ref12 = recSet.getString("REF12");
            if (targetBeanProps.containsKey(ref12FieldName)) {
                PropertyUtils.setProperty(targetBean, ref12FieldName, ref12);
            }
            String ref13;
            ref13 = recSet.getString("REF13");
            if (targetBeanProps.containsKey(ref13FieldName)) {
                PropertyUtils.setProperty(targetBean, ref13FieldName, ref13);
            }
            String ref14;
            ref14 = recSet.getString("REF14");
            if (targetBeanProps.containsKey(ref14FieldName)) {
                PropertyUtils.setProperty(targetBean, ref14FieldName, ref14);
            }
            String ref15;
            ref15 = recSet.getString("REF15");
            if (targetBeanProps.containsKey(ref15FieldName)) {
                PropertyUtils.setProperty(targetBean, ref15FieldName, ref15);
            }
            String ref16;
            ref16 = recSet.getString("REF16");
            if (targetBeanProps.containsKey(ref16FieldName)) {
                PropertyUtils.setProperty(targetBean, ref16FieldName, ref16);
            }
            String remark;
            remark = recSet.getString("REMARK");
            if (targetBeanProps.containsKey(remarkFieldName)) {
                PropertyUtils.setProperty(targetBean, remarkFieldName, remark);
            }
            String bankAcc;
            bankAcc = recSet.getString("BANK_ACC");
            if (targetBeanProps.containsKey(bankAccFieldName)) {
                PropertyUtils.setProperty(targetBean, bankAccFieldName, bankAcc);
            }
            String bankAccName;
            bankAccName = recSet.getString("BANK_ACC_NAME");
            if (targetBeanProps.containsKey(bankAccNameFieldName)) {
                PropertyUtils.setProperty(targetBean, bankAccNameFieldName, bankAccName);
            }
            String rptType;
            rptType = recSet.getString("RPT_TYPE");
            if (targetBeanProps.containsKey(rptTypeFieldName)) {
                // RPT_TYPE gets the same first-character conversion; a null column clears the
                // property.
                PropertyUtils.setProperty(targetBean, rptTypeFieldName, rptType == null ? null : new Character(rptType.charAt(0)));
            }
            String contGenSinv;
            contGenSinv = recSet.getString("CONT_GEN_SINV");
            if (targetBeanProps.containsKey(contGenSinvFieldName)) {
                // Unlike the other flags, a null CONT_GEN_SINV does not clear the property but
                // writes 'N'. A non-null value such as "Y" writes 'Y', autoboxed to Character.
                PropertyUtils.setProperty(targetBean, contGenSinvFieldName, contGenSinv == null ? 'N' : contGenSinv.charAt(0));
            }
            BigDecimal defDisc;
            defDisc = recSet.getBigDecimal("DEF_DISC");
            if (targetBeanProps.containsKey(defDiscFieldName)) {
                PropertyUtils.setProperty(targetBean, defDiscFieldName, defDisc);
            }
            String iban;
            iban = recSet.getString("IBAN");
            if (targetBeanProps.containsKey(ibanFieldName)) {
                PropertyUtils.setProperty(targetBean, ibanFieldName, iban);
            }
            String swift;
            swift = recSet.getString("SWIFT");
            if (targetBeanProps.containsKey(swiftFieldName)) {
                PropertyUtils.setProperty(targetBean, swiftFieldName, swift);
            }
            String aba;
            aba = recSet.getString("ABA");
            if (targetBeanProps.containsKey(abaFieldName)) {
                PropertyUtils.setProperty(targetBean, abaFieldName, aba);
            }
            String emailAddrAcc;
            // EMAIL_ADDR_ACC goes to emailAddrAcc and is kept separate from EMAIL_ADDR, which is
            // copied to emailAddr further down.
            emailAddrAcc = recSet.getString("EMAIL_ADDR_ACC");
            if (targetBeanProps.containsKey(emailAddrAccFieldName)) {
                PropertyUtils.setProperty(targetBean, emailAddrAccFieldName, emailAddrAcc);
            }
            BigDecimal reorderFrequency;
            reorderFrequency = recSet.getBigDecimal("REORDER_FREQUENCY");
            if (targetBeanProps.containsKey(reorderFrequencyFieldName)) {
                PropertyUtils.setProperty(targetBean, reorderFrequencyFieldName, reorderFrequency);
            }
            BigDecimal totalemployee;
            totalemployee = recSet.getBigDecimal("TOTALEMPLOYEE");
            if (targetBeanProps.containsKey(totalemployeeFieldName)) {
                PropertyUtils.setProperty(targetBean, totalemployeeFieldName, totalemployee);
            }
            // getInt returns 0 for a SQL NULL, so a NULL and a real zero both skip the write and
            // leave the bean's existing accCloseDay in place. A stored 25 is written as Integer
            // 25.
            Integer accCloseDay = recSet.getInt("ACC_CLOSE_DAY");
            if (accCloseDay != 0 && targetBeanProps.containsKey(accCloseDayFieldName)) {
                PropertyUtils.setProperty(targetBean, accCloseDayFieldName, accCloseDay);
            }
            String address1;
            address1 = recSet.getString("ADDRESS1");
            if (targetBeanProps.containsKey(address1FieldName)) {
                PropertyUtils.setProperty(targetBean, address1FieldName, address1);
            }
            String address2;
            address2 = recSet.getString("ADDRESS2");
            if (targetBeanProps.containsKey(address2FieldName)) {
                PropertyUtils.setProperty(targetBean, address2FieldName, address2);
            }
            String address3;
            address3 = recSet.getString("ADDRESS3");
            if (targetBeanProps.containsKey(address3FieldName)) {
                PropertyUtils.setProperty(targetBean, address3FieldName, address3);
            }
            String address4;
            address4 = recSet.getString("ADDRESS4");
            if (targetBeanProps.containsKey(address4FieldName)) {
                PropertyUtils.setProperty(targetBean, address4FieldName, address4);
            }
            String cityId;
            cityId = recSet.getString("CITY_ID");
            if (targetBeanProps.containsKey(cityIdFieldName)) {
                PropertyUtils.setProperty(targetBean, cityIdFieldName, cityId);
            }
            String stateId;
            stateId = recSet.getString("STATE_ID");
            if (targetBeanProps.containsKey(stateIdFieldName)) {
                PropertyUtils.setProperty(targetBean, stateIdFieldName, stateId);
            }
            String countryId;
            countryId = recSet.getString("COUNTRY_ID");
            if (targetBeanProps.containsKey(countryIdFieldName)) {
                PropertyUtils.setProperty(targetBean, countryIdFieldName, countryId);
            }
            String zoneId;
            zoneId = recSet.getString("ZONE_ID");
            if (targetBeanProps.containsKey(zoneIdFieldName)) {
                PropertyUtils.setProperty(targetBean, zoneIdFieldName, zoneId);
            }
            String postalcode;
            postalcode = recSet.getString("POSTALCODE");
            if (targetBeanProps.containsKey(postalcodeFieldName)) {
                PropertyUtils.setProperty(targetBean, postalcodeFieldName, postalcode);
            }
            String phone;
            phone = recSet.getString("PHONE");
            if (targetBeanProps.containsKey(phoneFieldName)) {
                PropertyUtils.setProperty(targetBean, phoneFieldName, phone);
            }
            String fax;
            fax = recSet.getString("FAX");
            if (targetBeanProps.containsKey(faxFieldName)) {
                PropertyUtils.setProperty(targetBean, faxFieldName, fax);
            }
            String emailAddr;
            emailAddr = recSet.getString("EMAIL_ADDR");
            if (targetBeanProps.containsKey(emailAddrFieldName)) {
                PropertyUtils.setProperty(targetBean, emailAddrFieldName, emailAddr);
            }
            // The bank id is read whether or not the bean has the property, because the sub-bank
            // lookup below needs it.
            String bankId;
            bankId = recSet.getString("BANK_ID");
            if (targetBeanProps.containsKey(bankIdFieldName)) {
                PropertyUtils.setProperty(targetBean, bankIdFieldName, bankId);
            }
            String bankName;
            bankName = recSet.getString("BANK_NAME");
            if (targetBeanProps.containsKey(bankNameFieldName)) {
                PropertyUtils.setProperty(targetBean, bankNameFieldName, bankName);
            }
            String subBankId;
            // Like the bank id, the sub-bank id is always read, because it is the second key of
            // the BANKMAS_SUB lookup.
            subBankId = recSet.getString("SUB_BANK_ID");
            if (targetBeanProps.containsKey(subBankIdFieldName)) {
                PropertyUtils.setProperty(targetBean, subBankIdFieldName, subBankId);
            }
             // Without both keys no sub-bank can be identified, so subBankName is cleared to null
             // and action ends. By this point every SUPPLIER column above has already been copied.
             if(bankId == null || bankId.length() == 0 || subBankId == null || subBankId.length() == 0){
                PropertyUtils.setProperty(targetBean, subBankNameFieldName, null);
              return;
            }
             // The sub-bank is matched on bank id, sub-bank id and the same organisation id as the
             // supplier query. This lookup goes through EpbApplicationUtility rather than through
             // recSt, and its single result is cast to BankmasSub.
             BankmasSub subBank = (BankmasSub)EpbApplicationUtility.getSingleEntityBeanResult(BankmasSub.class, 
                                   "SELECT * FROM BANKMAS_SUB WHERE BANK_ID = ? AND SUB_BANK_ID = ?  AND ORG_ID = ? ",
                                    Arrays.asList(new Object[]{bankId, subBankId, orgId}));
            // When no sub-bank row matches, subBankName keeps its previous value. This differs
            // from the missing-key case above, which clears it.
            if (subBank == null) {
                // WARN no record return
                return;
            }
            // The name is written only when the bean has a subBankName property, the same check
            // used for the SUPPLIER columns.
            if (targetBeanProps.containsKey(subBankNameFieldName)) {
               PropertyUtils.setProperty(targetBean, subBankNameFieldName, subBank.getName());
            }
           
        } catch (Throwable th) {
            // Any Throwable is caught, including reflection errors from PropertyUtils and SQL
            // errors. Properties written before the failure stay written, and the caller is not
            // told anything went wrong.
            LOG.error("error in action", th);
        } finally {
            // Resources are closed in the reverse of the order they were opened: result set, then
            // statement, then connection.
            LocalPersistence.closeResultSet(recSet);
            LocalPersistence.closeStatement(recSt);
            LocalPersistence.closeConnection(conn);
        }
    }

    /**
     * Nothing to release here; every database resource used by action is opened and closed within
     * that call.
     */
    public void cleanup() {
    }
    /**
     * One logger is shared by all instances; action uses it only to record caught failures.
     */
    private final static Log LOG = LogFactory.getLog(CustomizeSuppIdAutomator.class);
    /**
     * The organisation id is only read, never written, and it scopes both the SUPPLIER and the
     * BANKMAS_SUB queries.
     */
    private final String orgIdFieldName = "orgId";
    /**
     * The supplier id property is both the source reported to the framework and the first key of
     * the SUPPLIER query.
     */
    private final String suppIdFieldName = "suppId";
    /**
     * The constants from here on name JavaBean properties on the target bean. A copy in action
     * happens only when the bean's describe map contains exactly this name, so renaming a constant
     * silently stops that copy.
     */
    private final String payIdFieldName = "payId";
    private final String srcRecKeyFieldName = "srcRecKey";
    private final String nameLangFieldName = "nameLang";
    private final String coRegNoFieldName = "coRegNo";
    private final String taxRefFieldName = "taxRef";
    private final String parentSuppIdFieldName = "parentSuppId";
    private final String custIdFieldName = "custId";
    private final String suppliergroupIdFieldName = "suppliergroupId";
    private final String suppliercatIdFieldName = "suppliercatId";
    private final String creditLimitFieldName = "creditLimit";
    private final String contAccFieldName = "contAcc";
    private final String revenueFieldName = "revenue";
    private final String totalemployeeFieldName = "totalemployee";
    private final String industryIdFieldName = "industryId";
    /**
     * The property name is suppstatusFlg, while its SUPPLIER column is STATUS_FLG.
     */
    private final String suppstatusFlgFieldName = "suppstatusFlg";
    private final String accId5FieldName = "accId5";
    private final String accId6FieldName = "accId6";
    private final String accId7FieldName = "accId7";
    private final String accId8FieldName = "accId8";
    private final String partialDlyFlgFieldName = "partialDlyFlg";
    private final String dlyRatioFieldName = "dlyRatio";    
    private final String epbIdFieldName = "epbId";
    private final String ref1FieldName = "ref1";
    private final String ref2FieldName = "ref2";
    private final String ref3FieldName = "ref3";
    private final String ref4FieldName = "ref4";
    private final String ref5FieldName = "ref5";
    private final String ref6FieldName = "ref6";
    private final String ref7FieldName = "ref7";
    private final String ref8FieldName = "ref8";
    private final String ref9FieldName = "ref9";
    private final String ref10FieldName = "ref10";
    private final String ref11FieldName = "ref11";
    private final String ref12FieldName = "ref12";
    private final String ref13FieldName = "ref13";
    private final String ref14FieldName = "ref14";
    private final String ref15FieldName = "ref15";
    private final String ref16FieldName = "ref16";
    private final String remarkFieldName = "remark";
    private final String bankIdFieldName = "bankId";
    private final String bankNameFieldName = "bankName";
    private final String bankAccFieldName = "bankAcc";
    private final String bankAccNameFieldName = "bankAccName";
    private final String subBankIdFieldName = "subBankId";  
    private final String reorderFrequencyFieldName = "reorderFrequency";
    private final String rptTypeFieldName = "rptType";
    private final String defDiscFieldName = "defDisc";
    private final String ibanFieldName = "iban";
    private final String swiftFieldName = "swift";
    private final String abaFieldName = "aba";
    private final String emailAddrAccFieldName = "emailAddrAcc";
    /**
     * This property is written only when the stored close day is non-zero.
     */
    private final String accCloseDayFieldName = "accCloseDay";
    private final String urlAddrFieldName = "urlAddr";
    private final String smsPhoneFieldName = "smsPhone";
    private final String emailAddrFieldName = "emailAddr";
    /**
     * When CONT_GEN_SINV is null this property receives 'N' instead of null.
     */
    private final String contGenSinvFieldName = "contGenSinv";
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
    /**
     * The sub-bank name comes from BANKMAS_SUB, not from SUPPLIER, and it is the only value action
     * takes from that second lookup.
     */
    private final String subBankNameFieldName = "subBankName";

}
