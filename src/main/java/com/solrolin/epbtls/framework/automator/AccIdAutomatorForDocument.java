/*
 * Fills in a document bean's account-related properties from the database once its account id is
 * known. The class follows the Automator contract: getSourceFieldName names the property that
 * holds the lookup key, getTargetFieldNames lists every property it may write, and initialize
 * stores the ApplicationHome that action later reads for the organisation, location, app code and
 * user ids, so initialize must run before action. action reads the account id, type and document
 * date from the target by bean reflection. If the type is blank it resolves it from CSACCMAS, then
 * branches on the one-letter type code. Customers and suppliers receive a full set of defaults
 * covering currency, tax, staff, terms and addresses, while employee, shop, store and warehouse
 * accounts only receive a name. Each write is skipped unless the target exposes that property, any
 * error is logged rather than thrown, and the JDBC resources are closed in a finally block.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.beans.Csaccmas;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.CustomerMgr;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.SupplierAddr;
import com.bririren.pst.entity.SupplierMgr;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Package-private; an instance holds only the three configurable property names and the
 * ApplicationHome from initialize, so all other per-call data lives in local variables of action.
 */
class AccIdAutomatorForDocument implements Automator
{

    /**
     * Used only by action's catch block, which logs the exception there instead of passing it to
     * the caller.
     */
    private static final Log LOG = LogFactory.getLog(AccIdAutomatorForDocument.class);
    /**
     * Default property names, used only by the no-argument constructor.
     */
    private final String ACC_ID = "accId";
    private final String ACC_NAME = "accName";
    private final String ACC_TYPE = "accType";
    /**
     * Read but never written; when the target has no such property, action falls back to the
     * ApplicationHome location.
     */
    private final String locIdFieldName = "locId";
    /**
     * Read unconditionally by action, so the target needs a docDate getter; without one,
     * PropertyUtils throws and the whole fill ends in the catch block.
     */
    private final String docDateFieldName = "docDate";
    /**
     * The fixed names from here on are matched against the keys of PropertyUtils.describe(target),
     * and each write happens only when the target has the key, so a target with fewer properties
     * is filled only partly.
     */
    private final String campaignIdFieldName = "campaignId";
    private final String tradeIdFieldName = "tradeId";
    private final String transportIdFieldName = "transportId";
    private final String saletypeIdFieldName = "saletypeId";
    private final String salescat1IdFieldName = "salescat1Id";
    private final String salescat2IdFieldName = "salescat2Id";
    private final String salescat3IdFieldName = "salescat3Id";
    private final String discChrFieldName = "discChr";
    private final String discNumFieldName = "discNum";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String taxIdFieldName = "taxId";
    private final String taxRateFieldName = "taxRate";
    private final String taxFlgFieldName = "taxFlg";
    private final String empIdFieldName = "empId";
    private final String deptIdFieldName = "deptId";
    private final String attnToFieldName = "attnTo";
    private final String termIdFieldName = "termId";
    private final String dlyDateFieldName = "dlyDate";
    private final String addrNameFieldName = "addrName";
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
    /**
     * The field is named faxText, but the property it names is plain "fax", matching the getFax
     * value copied into it.
     */
    private final String faxTextFieldName = "fax";
    /**
     * The d-prefixed names form the delivery-address set, filled from the delivery-address lookups
     * rather than the billing address.
     */
    private final String daddrNameFieldName = "daddrName";
    private final String daddress1FieldName = "daddress1";
    private final String daddress2FieldName = "daddress2";
    private final String daddress3FieldName = "daddress3";
    private final String daddress4FieldName = "daddress4";
    private final String dcityIdFieldName = "dcityId";
    private final String dstateIdFieldName = "dstateId";
    private final String dcountryIdFieldName = "dcountryId";
    private final String dzoneIdFieldName = "dzoneId";
    private final String dpostalcodeFieldName = "dpostalcode";
    private final String dphoneFieldName = "dphone";
    private final String dfaxFieldName = "dfax";
    private final String dattnToFieldName = "dattnTo";
    /**
     * The same letters appear as literals in action's branches: C customer, S supplier, T store, E
     * employee, P shop, W warehouse.
     */
    private static final String CUSTOMER = "C";
    private static final String SUPPLIER = "S";
    private static final String STORE = "T";
    private static final String EMP = "E";
    private static final String SHOP = "P";
    private static final String WAREHOUSE = "W";
    /**
     * Name of the property that holds the lookup key; action reads it through getProperty, so the
     * target must have a getter for it.
     */
    private final String accIdFieldName;
    private final String accNameFieldName;
    /**
     * Read as the account type and, when it has to be resolved, written back as a Character.
     */
    private final String accTypeFieldName;
    /**
     * Null until initialize runs; action dereferences it at the start of its try block.
     */
    private ApplicationHome applicationHome;

    /**
     * Creates new <code>AccIdAutomatorForDocument</code> with specified property names.
     */
    public AccIdAutomatorForDocument(String accIdFieldName, String accNameFieldName, String accTypeFieldName)
    {

        // Lets a document use other names for its account id, name and type properties, while
        // every other target property keeps its fixed name.
        this.accIdFieldName = accIdFieldName;
        this.accNameFieldName = accNameFieldName;
        this.accTypeFieldName = accTypeFieldName;
    }

    /**
     * Uses the names accId, accName and accType.
     */
    public AccIdAutomatorForDocument()
    {
        accIdFieldName = ACC_ID;
        accNameFieldName = ACC_NAME;
        accTypeFieldName = ACC_TYPE;
    }

    /**
     * Returns the configured account-id property, which is the key action looks up.
     */
    @Override
    public String getSourceFieldName()
    {
        return accIdFieldName;
    }

    /**
     * Builds a new array on each call, with the two configured names first and then the fixed
     * names; locId and docDate are left out because action only reads them.
     */
    @Override
    public String[] getTargetFieldNames()
    {
        return new String[]
                {accTypeFieldName, accNameFieldName,
                    campaignIdFieldName, tradeIdFieldName, transportIdFieldName,
                    saletypeIdFieldName, salescat1IdFieldName, salescat2IdFieldName, salescat3IdFieldName,
                    discChrFieldName, discNumFieldName,
                    currIdFieldName, currRateFieldName,
                    taxIdFieldName, taxRateFieldName, taxFlgFieldName,
                    empIdFieldName, deptIdFieldName,
                    attnToFieldName, termIdFieldName, dlyDateFieldName,
                    addrNameFieldName, address1FieldName, address2FieldName,
                    address3FieldName, address4FieldName, cityIdFieldName,
                    stateIdFieldName, countryIdFieldName, zoneIdFieldName,
                    postalcodeFieldName, phoneFieldName, faxTextFieldName,
                    daddrNameFieldName, daddress1FieldName,
                    daddress2FieldName, daddress3FieldName, daddress4FieldName,
                    dcityIdFieldName, dstateIdFieldName,
                    dcountryIdFieldName, dzoneIdFieldName, dpostalcodeFieldName,
                    dphoneFieldName, dfaxFieldName, dattnToFieldName
                };
    }

    /**
     * Takes the ApplicationHome from the supplied contexts; action relies on it for every branch,
     * so this call must come first.
     */
    public void initialize(final ValueContext[] valueContexts)
    {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    /**
     * Looks up the account named by the target's id and copies the matching master data onto it;
     * the early returns exit without error and leave any properties already written in place.
     */
    public void action(final Object target, final ValueContext[] valueContexts)
    {
        // Declared outside the try so the finally block can close whichever ones a branch opened;
        // each stays null on the paths that never query.
        Connection sharedConnection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            // The described map is used only as a presence check before each write; its values are
            // ignored and fresh reads go through getProperty.
            Map property = PropertyUtils.describe(target);
            String orgId = applicationHome.getOrgId();
            // A target without a locId property uses the session location; a target that has the
            // property but holds null passes null on to the app setting and supplier
            // delivery-address lookups.
            String locId = (property.containsKey(locIdFieldName)) ? (String) PropertyUtils.getProperty(target, locIdFieldName) : applicationHome.getLocId();
            String accId = (String) PropertyUtils.getProperty(target, accIdFieldName);
            // Concatenating with an empty string turns a Character or any other type into text, so
            // a Character 'S' becomes "S" and can match the branch literals below.
            String accType = (PropertyUtils.getProperty(target, accTypeFieldName) == null) ? null : PropertyUtils.getProperty(target, accTypeFieldName) + "";
            // May be null; only the currency-rate calls replace null with the current date, while
            // the tax, term and manager lookups receive it as it is.
            Date docDate = (Date) PropertyUtils.getProperty(target, docDateFieldName);

            // Resolves a blank type from CSACCMAS, matching rows whose ORG_ID equals the session
            // organisation or is null or empty.
            if (accType == null || accType.length() == 0) {
                List<Object> csaccmases = LocalPersistence.getResultList(Csaccmas.class, "SELECT * FROM CSACCMAS WHERE CS_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", new Object[]{accId, orgId});

                // An unknown account leaves the target untouched; no JDBC resource has been opened
                // yet.
                if (csaccmases == null || csaccmases.isEmpty()) {
                    return;
                }

                // When several rows match, the first element of the returned list decides the
                // type.
                accType = "" + ((Csaccmas) csaccmases.get(0)).getCsFlg();

                // Writes the resolved type back as its first character, so a later pass reads it
                // directly instead of querying again.
                if (property.containsKey(accTypeFieldName)) {
                    PropertyUtils.setProperty(target, accTypeFieldName, accType == null || accType.length() == 0 ? null : accType.charAt(0));
                }
            }

            // Customer branch: looks up the CUSTOMER row by id and the exact session organisation,
            // unlike the CSACCMAS lookup above.
            if ("C".equals(accType)) {
                //Customer
                sharedConnection = LocalPersistence.getSharedConnection();
                LocalPersistence.closeResultSet(rs);
                LocalPersistence.closeStatement(ps);

                // Forward-only, read-only, because the row is read once, straight through.
                ps = sharedConnection.prepareStatement("SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                ps.setObject(1, accId);
                ps.setObject(2, orgId);
                rs = ps.executeQuery();

                // No customer row means nothing further is written, although a resolved accType
                // may already have been set.
                if (!rs.next()) {
                    return;
                }

                String accName = rs.getString("NAME");

                if (property.containsKey(accNameFieldName)) {
                    PropertyUtils.setProperty(target, accNameFieldName, accName);
                }

                // Campaign and sales categories are filled only in this branch.
                String campaignId = rs.getString("CAMPAIGN_ID");
                if (property.containsKey(campaignIdFieldName)) {
                    PropertyUtils.setProperty(target, campaignIdFieldName, campaignId);
                }

                String tradeId = rs.getString("TRADE_ID");
                if (property.containsKey(tradeIdFieldName)) {
                    PropertyUtils.setProperty(target, tradeIdFieldName, tradeId);
                }

                String transportId = rs.getString("TRANSPORT_ID");
                if (property.containsKey(transportIdFieldName)) {
                    PropertyUtils.setProperty(target, transportIdFieldName, transportId);
                }

                String salescat1Id = rs.getString("SALESCAT1_ID");
                if (property.containsKey(salescat1IdFieldName)) {
                    PropertyUtils.setProperty(target, salescat1IdFieldName, salescat1Id);
                }
                String salescat2Id = rs.getString("SALESCAT2_ID");
                if (property.containsKey(salescat2IdFieldName)) {
                    PropertyUtils.setProperty(target, salescat2IdFieldName, salescat2Id);
                }
                String salescat3Id = rs.getString("SALESCAT3_ID");
                if (property.containsKey(salescat3IdFieldName)) {
                    PropertyUtils.setProperty(target, salescat3IdFieldName, salescat3Id);
                }
                // Discount text and number are copied separately from the customer row; the
                // supplier branch instead derives both from a single numeric column.
                String defDiscChr = rs.getString("DEF_DISC_CHR");
                if (property.containsKey(discChrFieldName)) {
                    PropertyUtils.setProperty(target, discChrFieldName, defDiscChr);
                }
                BigDecimal defDiscNum = rs.getBigDecimal("DEF_DISC_NUM");
                if (property.containsKey(discNumFieldName)) {
                    PropertyUtils.setProperty(target, discNumFieldName, defDiscNum);
                }

                // These three are read before rs is closed and replaced by the employee queries
                // below, since the row cannot be read after that.
                String currId = rs.getString("CURR_ID");
                String taxId = rs.getString("TAX_ID");
                String taxFlg = rs.getString("TAX_FLG");

                // Currency is written only when the target has currId, and the rate is computed
                // only inside that block; a blank customer currency becomes the organisation's
                // home currency.
                if (property.containsKey(currIdFieldName)) {
                    if (currId == null || currId.length() == 0) {
                        currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
                    }

                    PropertyUtils.setProperty(target, currIdFieldName, currId);

                    if (property.containsKey(currRateFieldName)) {
                        // The CURRRATE app setting picks the rate lookup: "Y" calls the overload
                        // without a date, and any other value or null uses the dated lookup with
                        // type 'S' on docDate, or on today when docDate is null.
                        String forCurrRate = BusinessUtility.getAppSetting(applicationHome.getAppCode(), locId, orgId, "CURRRATE");
                        BigDecimal currRate;

                        if (forCurrRate != null && "Y".equals(forCurrRate)) {
                            currRate = BusinessUtility.getCurrRate(orgId, currId);
                        } else {
                            currRate = BusinessUtility.getCurrRate(orgId, currId, (docDate == null ? new Date() : docDate), new Character('S'));
                        }

                        PropertyUtils.setProperty(target, currRateFieldName, currRate);
                    }
                }

                // A blank customer tax id is replaced by the organisation's default output tax; if
                // none exists, the blank or null id is still written and used for the rate.
                if (property.containsKey(taxIdFieldName)) {
                    if (taxId == null || taxId.length() == 0) {
                        EpTax outTax = EpbCommonQueryUtility.getDefaultOutTax(orgId);
                        if (outTax != null) {
                            taxId = outTax.getTaxId();
                        }
                    }

                    PropertyUtils.setProperty(target, taxIdFieldName, taxId);
                    if (property.containsKey(taxRateFieldName)) {
                        // The rate is looked up for the chosen tax id on docDate, which is passed
                        // on even when it is null.
                        BigDecimal taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate);
                        PropertyUtils.setProperty(target, taxRateFieldName, taxRate);
                    }
                }

                // A null flag becomes 'N'; otherwise the first character is stored, so "Y" becomes
                // 'Y'.
                if (property.containsKey(taxFlgFieldName)) {
                    PropertyUtils.setProperty(target, taxFlgFieldName, taxFlg == null ? new Character('N').charValue() : taxFlg.charAt(0));
                }

                // Fetched even when the target has no empId, because it decides between the two
                // employee lookups below.
                CustomerMgr customerMgr = EpbCommonQueryUtility.getDefaultCustomerMgr(orgId, accId, docDate);

                // With a CustomerMgr, its employee id is written, even if null, and the department
                // comes from that employee's EP_EMP row; without one, both come from the EP_EMP
                // row of the logged-in user.
                if (property.containsKey(empIdFieldName)) {
                    if (customerMgr != null) {
                        PropertyUtils.setProperty(target, empIdFieldName, customerMgr.getEmpId());
                        if (property.containsKey(deptIdFieldName) && customerMgr.getEmpId() != null && customerMgr.getEmpId().length() != 0) {
                            // Closes the customer row's cursor before the variables are reused;
                            // every customer column needed later was already copied out above.
                            LocalPersistence.closeResultSet(rs);
                            LocalPersistence.closeStatement(ps);
                            ps = sharedConnection.prepareStatement("SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                            ps.setObject(1, orgId);
                            ps.setObject(2, customerMgr.getEmpId());
                            rs = ps.executeQuery();

                            if (rs.next()) {
                                PropertyUtils.setProperty(target, deptIdFieldName, rs.getString("DEPT_ID"));
                            }
                        }
                    } else {
                        // Same close-then-reuse step; the user lookup writes nothing when the
                        // session user has no EP_EMP row in this organisation.
                        LocalPersistence.closeResultSet(rs);
                        LocalPersistence.closeStatement(ps);
                        ps = sharedConnection.prepareStatement("SELECT * FROM EP_EMP WHERE ORG_ID = ? AND USER_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                        ps.setObject(1, orgId);
                        ps.setObject(2, applicationHome.getUserId());
                        rs = ps.executeQuery();

                        if (rs.next()) {
                            PropertyUtils.setProperty(target, empIdFieldName, rs.getString("EMP_ID"));
                            if (property.containsKey(deptIdFieldName)) {
                                PropertyUtils.setProperty(target, deptIdFieldName, rs.getString("DEPT_ID"));
                            }
                        }
                    }
                }

                // Fetched whether or not the target has attnTo; only the write is guarded.
                String attnTo = EpbCommonQueryUtility.getCustomerAttnTo(accId, orgId);
                if (property.containsKey(attnToFieldName)) {
                    PropertyUtils.setProperty(target, attnToFieldName, attnTo);
                }

                // Payment term depends on the document date, which is passed through as it is.
                String termId = EpbCommonQueryUtility.getCustomerTermId(accId, orgId, docDate);
                if (property.containsKey(termIdFieldName)) {
                    PropertyUtils.setProperty(target, termIdFieldName, termId);
                }

                // Billing address fields are copied one by one, each guarded by its own property
                // check.
                CustomerAddr customerAddr = EpbCommonQueryUtility.getCustomerBillingAddresses(accId, orgId);
                if (property.containsKey(addrNameFieldName)) {
                    PropertyUtils.setProperty(target, addrNameFieldName, customerAddr.getName());
                }
                if (property.containsKey(address1FieldName)) {
                    PropertyUtils.setProperty(target, address1FieldName, customerAddr.getAddress1());
                }
                if (property.containsKey(address2FieldName)) {
                    PropertyUtils.setProperty(target, address2FieldName, customerAddr.getAddress2());
                }
                if (property.containsKey(address3FieldName)) {
                    PropertyUtils.setProperty(target, address3FieldName, customerAddr.getAddress3());
                }
                if (property.containsKey(address4FieldName)) {
                    PropertyUtils.setProperty(target, address4FieldName, customerAddr.getAddress4());
                }
                if (property.containsKey(cityIdFieldName)) {
                    PropertyUtils.setProperty(target, cityIdFieldName, customerAddr.getCityId());
                }
                if (property.containsKey(stateIdFieldName)) {
                    PropertyUtils.setProperty(target, stateIdFieldName, customerAddr.getStateId());
                }
                if (property.containsKey(countryIdFieldName)) {
                    PropertyUtils.setProperty(target, countryIdFieldName, customerAddr.getCountryId());
                }
                if (property.containsKey(zoneIdFieldName)) {
                    PropertyUtils.setProperty(target, zoneIdFieldName, customerAddr.getZoneId());
                }
                if (property.containsKey(postalcodeFieldName)) {
                    PropertyUtils.setProperty(target, postalcodeFieldName, customerAddr.getPostalcode());
                }
                if (property.containsKey(phoneFieldName)) {
                    PropertyUtils.setProperty(target, phoneFieldName, customerAddr.getPhone());
                }
                if (property.containsKey(faxTextFieldName)) {
                    PropertyUtils.setProperty(target, faxTextFieldName, customerAddr.getFax());
                }

                // Customer delivery address, keyed by customer and organisation; only this branch
                // also fills the delivery attention field.
                CustomerAddr customerDAddr = EpbCommonQueryUtility.getCustomerDeliveryAddresses(accId, orgId);
                if (property.containsKey(daddrNameFieldName)) {
                    PropertyUtils.setProperty(target, daddrNameFieldName, customerDAddr.getName());
                }
                if (property.containsKey(daddress1FieldName)) {
                    PropertyUtils.setProperty(target, daddress1FieldName, customerDAddr.getAddress1());
                }
                if (property.containsKey(daddress2FieldName)) {
                    PropertyUtils.setProperty(target, daddress2FieldName, customerDAddr.getAddress2());
                }
                if (property.containsKey(daddress3FieldName)) {
                    PropertyUtils.setProperty(target, daddress3FieldName, customerDAddr.getAddress3());
                }
                if (property.containsKey(daddress4FieldName)) {
                    PropertyUtils.setProperty(target, daddress4FieldName, customerDAddr.getAddress4());
                }
                if (property.containsKey(dcityIdFieldName)) {
                    PropertyUtils.setProperty(target, dcityIdFieldName, customerDAddr.getCityId());
                }
                if (property.containsKey(dstateIdFieldName)) {
                    PropertyUtils.setProperty(target, dstateIdFieldName, customerDAddr.getStateId());
                }
                if (property.containsKey(dcountryIdFieldName)) {
                    PropertyUtils.setProperty(target, dcountryIdFieldName, customerDAddr.getCountryId());
                }
                if (property.containsKey(dzoneIdFieldName)) {
                    PropertyUtils.setProperty(target, dzoneIdFieldName, customerDAddr.getZoneId());
                }
                if (property.containsKey(dpostalcodeFieldName)) {
                    PropertyUtils.setProperty(target, dpostalcodeFieldName, customerDAddr.getPostalcode());
                }
                if (property.containsKey(dphoneFieldName)) {
                    PropertyUtils.setProperty(target, dphoneFieldName, customerDAddr.getPhone());
                }
                if (property.containsKey(dfaxFieldName)) {
                    PropertyUtils.setProperty(target, dfaxFieldName, customerDAddr.getFax());
                }
                if (property.containsKey(dattnToFieldName)) {
                    PropertyUtils.setProperty(target, dattnToFieldName, customerDAddr.getAttnTo());
                }
            } else if ("S".equals(accType)) {
                //Supplier
                sharedConnection = LocalPersistence.getSharedConnection();
                LocalPersistence.closeResultSet(rs);
                LocalPersistence.closeStatement(ps);

                // Supplier branch: the same exact id and organisation match as for customers, but
                // against SUPPLIER.
                ps = sharedConnection.prepareStatement("SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                ps.setObject(1, accId);
                ps.setObject(2, orgId);
                rs = ps.executeQuery();

                // A missing supplier row ends the fill here, in the same way as the customer
                // branch.
                if (!rs.next()) {
                    return;
                }

                String accName = rs.getString("NAME");

                if (property.containsKey(accNameFieldName)) {
                    PropertyUtils.setProperty(target, accNameFieldName, accName);
                }

                String tradeId = rs.getString("TRADE_ID");
                if (property.containsKey(tradeIdFieldName)) {
                    PropertyUtils.setProperty(target, tradeIdFieldName, tradeId);
                }

                String transportId = rs.getString("TRANSPORT_ID");
                if (property.containsKey(transportIdFieldName)) {
                    PropertyUtils.setProperty(target, transportIdFieldName, transportId);
                }

                // A single DEF_DISC value feeds both properties: 5 gives discChr "5%" and discNum
                // 5, and BigDecimal text is kept as it is, so 5.00 gives "5.00%"; when it is null,
                // both come from the system defaults.
                BigDecimal defDisc = rs.getBigDecimal("DEF_DISC");
                if (property.containsKey(discChrFieldName)) {
                    PropertyUtils.setProperty(target, discChrFieldName, (defDisc == null) ? EpbCommonSysUtility.getDefDiscChr() : defDisc + "%");
                }
                if (property.containsKey(discNumFieldName)) {
                    PropertyUtils.setProperty(target, discNumFieldName, (defDisc == null) ? EpbCommonSysUtility.getDefDiscNum() : defDisc);
                }

                // Read before rs is reused by the employee lookups below.
                String currId = rs.getString("CURR_ID");
                String taxId = rs.getString("TAX_ID");

                String taxFlg = rs.getString("TAX_FLG");

                // A blank supplier currency falls back to the home currency; unlike the customer
                // branch, the rate is always the dated lookup, here with type 'P' and no
                // app-setting check.
                if (property.containsKey(currIdFieldName)) {
                    if (currId == null || currId.length() == 0) {
                        currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
                    }

                    PropertyUtils.setProperty(target, currIdFieldName, currId);

                    if (property.containsKey(currRateFieldName)) {
                        BigDecimal currRate = BusinessUtility.getCurrRate(orgId, currId, docDate == null ? new Date() : docDate, new Character('P'));
                        PropertyUtils.setProperty(target, currRateFieldName, currRate);
                    }
                }

                // A blank supplier tax id falls back to the default input tax rather than the
                // output tax.
                if (property.containsKey(taxIdFieldName)) {
                    if (taxId == null || taxId.length() == 0) {
                        EpTax inTax = EpbCommonQueryUtility.getDefaultInTax(orgId);
                        if (inTax != null) {
                            taxId = inTax.getTaxId();
                        }
                    }

                    PropertyUtils.setProperty(target, taxIdFieldName, taxId);
                    if (property.containsKey(taxRateFieldName)) {
                        BigDecimal taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate);
                        PropertyUtils.setProperty(target, taxRateFieldName, taxRate);
                    }
                }

                // Same rule as for customers: null becomes 'N', otherwise the first character is
                // stored.
                if (property.containsKey(taxFlgFieldName)) {
                    PropertyUtils.setProperty(target, taxFlgFieldName, taxFlg == null ? new Character('N').charValue() : taxFlg.charAt(0));
                }

                // Decides the employee source in the same two-way scheme as the customer branch,
                // using the supplier's manager record.
                SupplierMgr supplierMgr = EpbCommonQueryUtility.getDefaultSupplierMgr(orgId, accId, docDate);

                if (property.containsKey(empIdFieldName)) {
                    if (supplierMgr != null) {
                        PropertyUtils.setProperty(target, empIdFieldName, supplierMgr.getEmpId());
                        if (property.containsKey(deptIdFieldName) && supplierMgr.getEmpId() != null && supplierMgr.getEmpId().length() != 0) {
                            // Releases the supplier row's cursor; its needed columns were already
                            // copied.
                            LocalPersistence.closeResultSet(rs);
                            LocalPersistence.closeStatement(ps);
                            ps = sharedConnection.prepareStatement("SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                            ps.setObject(1, orgId);
                            ps.setObject(2, supplierMgr.getEmpId());
                            rs = ps.executeQuery();

                            if (rs.next()) {
                                PropertyUtils.setProperty(target, deptIdFieldName, rs.getString("DEPT_ID"));
                            }
                        }
                    } else {
                        // No manager: the logged-in user's EP_EMP row supplies employee and
                        // department.
                        LocalPersistence.closeResultSet(rs);
                        LocalPersistence.closeStatement(ps);
                        ps = sharedConnection.prepareStatement("SELECT * FROM EP_EMP WHERE ORG_ID = ? AND USER_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                        ps.setObject(1, orgId);
                        ps.setObject(2, applicationHome.getUserId());
                        rs = ps.executeQuery();

                        if (rs.next()) {
                            PropertyUtils.setProperty(target, empIdFieldName, rs.getString("EMP_ID"));
                            if (property.containsKey(deptIdFieldName)) {
                                PropertyUtils.setProperty(target, deptIdFieldName, rs.getString("DEPT_ID"));
                            }
                        }
                    }
                }

                // Attention and term are fetched unconditionally and written only when the target
                // has them.
                String attnTo = EpbCommonQueryUtility.getSupplierAttnTo(accId, orgId);
                if (property.containsKey(attnToFieldName)) {
                    PropertyUtils.setProperty(target, attnToFieldName, attnTo);
                }

                String termId = EpbCommonQueryUtility.getSupplierTermId(accId, orgId, docDate);
                if (property.containsKey(termIdFieldName)) {
                    PropertyUtils.setProperty(target, termIdFieldName, termId);
                }

                // Supplier billing address, copied field by field.
                SupplierAddr supplierAddr = EpbCommonQueryUtility.getSupplierBillingAddresses(accId, orgId);
                if (property.containsKey(addrNameFieldName)) {
                    PropertyUtils.setProperty(target, addrNameFieldName, supplierAddr.getName());
                }
                if (property.containsKey(address1FieldName)) {
                    PropertyUtils.setProperty(target, address1FieldName, supplierAddr.getAddress1());
                }
                if (property.containsKey(address2FieldName)) {
                    PropertyUtils.setProperty(target, address2FieldName, supplierAddr.getAddress2());
                }
                if (property.containsKey(address3FieldName)) {
                    PropertyUtils.setProperty(target, address3FieldName, supplierAddr.getAddress3());
                }
                if (property.containsKey(address4FieldName)) {
                    PropertyUtils.setProperty(target, address4FieldName, supplierAddr.getAddress4());
                }
                if (property.containsKey(cityIdFieldName)) {
                    PropertyUtils.setProperty(target, cityIdFieldName, supplierAddr.getCityId());
                }
                if (property.containsKey(stateIdFieldName)) {
                    PropertyUtils.setProperty(target, stateIdFieldName, supplierAddr.getStateId());
                }
                if (property.containsKey(countryIdFieldName)) {
                    PropertyUtils.setProperty(target, countryIdFieldName, supplierAddr.getCountryId());
                }
                if (property.containsKey(zoneIdFieldName)) {
                    PropertyUtils.setProperty(target, zoneIdFieldName, supplierAddr.getZoneId());
                }
                if (property.containsKey(postalcodeFieldName)) {
                    PropertyUtils.setProperty(target, postalcodeFieldName, supplierAddr.getPostalcode());
                }
                if (property.containsKey(phoneFieldName)) {
                    PropertyUtils.setProperty(target, phoneFieldName, supplierAddr.getPhone());
                }
                if (property.containsKey(faxTextFieldName)) {
                    PropertyUtils.setProperty(target, faxTextFieldName, supplierAddr.getFax());
                }

                // The delivery address here is keyed only by the document's location, not by the
                // supplier, and no delivery attention field is filled.
                SupplierAddr supplierDAddr = EpbCommonQueryUtility.getSupplierDeliveryAddresses(locId);
                if (property.containsKey(daddrNameFieldName)) {
                    PropertyUtils.setProperty(target, daddrNameFieldName, supplierDAddr.getName());
                }
                if (property.containsKey(daddress1FieldName)) {
                    PropertyUtils.setProperty(target, daddress1FieldName, supplierDAddr.getAddress1());
                }
                if (property.containsKey(daddress2FieldName)) {
                    PropertyUtils.setProperty(target, daddress2FieldName, supplierDAddr.getAddress2());
                }
                if (property.containsKey(daddress3FieldName)) {
                    PropertyUtils.setProperty(target, daddress3FieldName, supplierDAddr.getAddress3());
                }
                if (property.containsKey(daddress4FieldName)) {
                    PropertyUtils.setProperty(target, daddress4FieldName, supplierDAddr.getAddress4());
                }
                if (property.containsKey(dcityIdFieldName)) {
                    PropertyUtils.setProperty(target, dcityIdFieldName, supplierDAddr.getCityId());
                }
                if (property.containsKey(dstateIdFieldName)) {
                    PropertyUtils.setProperty(target, dstateIdFieldName, supplierDAddr.getStateId());
                }
                if (property.containsKey(dcountryIdFieldName)) {
                    PropertyUtils.setProperty(target, dcountryIdFieldName, supplierDAddr.getCountryId());
                }
                if (property.containsKey(dzoneIdFieldName)) {
                    PropertyUtils.setProperty(target, dzoneIdFieldName, supplierDAddr.getZoneId());
                }
                if (property.containsKey(dpostalcodeFieldName)) {
                    PropertyUtils.setProperty(target, dpostalcodeFieldName, supplierDAddr.getPostalcode());
                }
                if (property.containsKey(dphoneFieldName)) {
                    PropertyUtils.setProperty(target, dphoneFieldName, supplierDAddr.getPhone());
                }
                if (property.containsKey(dfaxFieldName)) {
                    PropertyUtils.setProperty(target, dfaxFieldName, supplierDAddr.getFax());
                }
            } else if ("E".equals(accType)) {
                //Employee
                sharedConnection = LocalPersistence.getSharedConnection();
                // Employee branch: only the name is filled, from the EP_EMP row for this id and
                // organisation.
                LocalPersistence.closeResultSet(rs);
                LocalPersistence.closeStatement(ps);

                ps = sharedConnection.prepareStatement("SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                ps.setObject(1, accId);
                ps.setObject(2, orgId);
                rs = ps.executeQuery();

                if (!rs.next()) {
                    return;
                }

                String accName = rs.getString("NAME");

                if (property.containsKey(accNameFieldName)) {
                    PropertyUtils.setProperty(target, accNameFieldName, accName);
                }
            } else if ("P".equals(accType)) {
                //Shop
                sharedConnection = LocalPersistence.getSharedConnection();
                LocalPersistence.closeResultSet(rs);
                LocalPersistence.closeStatement(ps);

                // Shop lookup filters by id alone, with no organisation condition, and takes the
                // name from SHOP_NAME.
                ps = sharedConnection.prepareStatement("SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                ps.setObject(1, accId);
                rs = ps.executeQuery();

                if (!rs.next()) {
                    return;
                }

                String accName = rs.getString("SHOP_NAME");

                if (property.containsKey(accNameFieldName)) {
                    PropertyUtils.setProperty(target, accNameFieldName, accName);
                }
            } else if ("T".equals(accType)) {
                //Store
                sharedConnection = LocalPersistence.getSharedConnection();
                LocalPersistence.closeResultSet(rs);
                LocalPersistence.closeStatement(ps);

                // Store lookup also ignores the organisation and copies only NAME.
                ps = sharedConnection.prepareStatement("SELECT * FROM STOREMAS WHERE STORE_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                ps.setObject(1, accId);
                rs = ps.executeQuery();

                if (!rs.next()) {
                    return;
                }

                String accName = rs.getString("NAME");

                if (property.containsKey(accNameFieldName)) {
                    PropertyUtils.setProperty(target, accNameFieldName, accName);
                }
            } else if ("W".equals(accType)) {
                //Warehouse
                sharedConnection = LocalPersistence.getSharedConnection();
                LocalPersistence.closeResultSet(rs);
                LocalPersistence.closeStatement(ps);

                // Warehouse lookup, by id alone; any other type code matches no branch and writes
                // nothing beyond a resolved accType.
                ps = sharedConnection.prepareStatement("SELECT * FROM WHMAS WHERE WH_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                ps.setObject(1, accId);
                rs = ps.executeQuery();

                if (!rs.next()) {
                    return;
                }

                String accName = rs.getString("NAME");

                if (property.containsKey(accNameFieldName)) {
                    PropertyUtils.setProperty(target, accNameFieldName, accName);
                }
            }
        } catch (Throwable ex) {
            // Catching Throwable keeps reflection, SQL and runtime failures from reaching the
            // caller; properties written before the failure stay on the target.
            LOG.error("error in action", ex);
        } finally {
            // Runs on the early returns as well, closing the result set, then the statement, then
            // the connection.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(sharedConnection);
        }
    }

    /**
     * Nothing to release here; the JDBC resources are opened and closed inside each action call.
     */
    public void cleanup()
    {
    }
}
