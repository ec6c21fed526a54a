/*
 * Reads the bean's vipId and, when it is non-empty, looks up the matching POS_VIP_MAS row through
 * a prepared statement on the shared connection, then copies that row's columns into the bean's
 * properties one by one. getSourceFieldName and getTargetFieldNames only report fixed property
 * names, and initialize and cleanup do nothing, so action holds all the work and no state carries
 * over between calls. A blank id skips the database entirely. Any failure is logged rather than
 * thrown, and the result set, statement and connection are closed in the finally block whichever
 * way action ends.
 */
package com.solrolin.app.mposn2;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Copies a VIP's master data from POS_VIP_MAS into a bean whenever the vip id changes. Each field
 * is written only when the bean has that property, and the fields are written in order.
 */
class CustomizeVipIdAutomator implements Automator {

    /**
     * Errors from action are logged here and never reach the caller.
     */
    private static final Log LOG = LogFactory.getLog(CustomizeVipIdAutomator.class);
    /**
     * The value of this property is the only query parameter and decides which master row, if any,
     * is copied.
     */
    private final String vipIdFieldName ;
    private final String nameFieldName;
    private final String cardNoFieldName;
    /**
     * The property "christainName" is filled from the CHRISTIAN_NAME column, so the two spellings
     * differ on purpose and must not be aligned on one side only.
     */
    private final String christainNameFieldName;
    private final String classIdFieldName;
    private final String vipPhone1FieldName;
    private final String vipPhone2FieldName;
    private final String self2IdFieldName;
    private final String validDateFieldName;
    private final String expireDateFieldName;
    private final String birthDateFieldName;
    private final String genderFieldName;
    private final String ref1FieldName;
    private final String dobYearFieldName;
    private final String dobMonthFieldName;
    private final String dobDayFieldName;
    private final String address1FieldName;
    private final String address2FieldName;
    private final String address3FieldName;
    private final String address4FieldName;
    private final String cityIdFieldName;
    private final String stateIdFieldName;
    private final String countryIdFieldName;
    private final String zoneIdFieldName;
    private final String postalcodeFieldName;
    private final String phoneFieldName;
    private final String faxTextFieldName;
    private final String emailAddrFieldName;

    
    /**
     * Every property name is fixed here, with no configuration, so a bean must use exactly these
     * names for a field to be filled.
     */
    public CustomizeVipIdAutomator() {
        vipIdFieldName = "vipId";
        nameFieldName = "name";
        cardNoFieldName = "cardNo";
        christainNameFieldName = "christainName";
        classIdFieldName = "classId";
        vipPhone1FieldName = "vipPhone1";
        vipPhone2FieldName = "vipPhone2";
        self2IdFieldName = "self2Id";
        validDateFieldName = "validDate";
        expireDateFieldName = "expireDate";
        // The bean property name differs from the field's own name, so the birth date is read and
        // written as "birthDateDate".
        birthDateFieldName = "birthDateDate";
        genderFieldName = "gender";
        ref1FieldName = "ref1";
        dobYearFieldName = "dobYear";
        dobMonthFieldName = "dobMonth";
        dobDayFieldName = "dobDay";
        address1FieldName = "address1";
        address2FieldName = "address2";
        address3FieldName = "address3";
        address4FieldName = "address4";
        cityIdFieldName = "cityId";
        stateIdFieldName = "stateId";
        countryIdFieldName = "countryId";
        zoneIdFieldName = "zoneId";
        postalcodeFieldName = "postalcode";
        phoneFieldName = "phone";
        // The property is named "fax" and is filled from the FAX column.
        faxTextFieldName = "fax";
        emailAddrFieldName = "emailAddr";
    }

    /**
     * Names the property whose value action reads to choose the row.
     */
    @Override
    public String getSourceFieldName() {
        return vipIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // Builds a new array of 26 names on each call, so a caller that changes the array does not
        // affect later calls. The order here differs from the order in which action writes the
        // fields.
        return new String[]{nameFieldName,
                            cardNoFieldName,
                            christainNameFieldName,
                            classIdFieldName,
                            vipPhone1FieldName,
                            vipPhone2FieldName,
                            self2IdFieldName,
                            ref1FieldName,
                            dobYearFieldName,
                            dobMonthFieldName,
                            dobDayFieldName,
                            genderFieldName,
                            emailAddrFieldName,
                            expireDateFieldName,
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
                            faxTextFieldName,
                            birthDateFieldName};
    }

    /**
     * Nothing is prepared here because the automator keeps only constant property names.
     */
    @Override
    public void initialize(ValueContext[] vcs) {
    }

    /**
     * Catches Throwable, so a failure partway leaves the fields written before it updated and
     * every later field unchanged.
     */
    @Override
    public void action(Object bean, ValueContext[] vcs) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet rs = null;
        try {
            // A vipId property that is not a String raises a ClassCastException here, which the
            // handler below logs.
            String vipId = (String) PropertyUtils.getProperty(bean, vipIdFieldName);
            if(vipId == null || vipId.length()==0){
                // A cleared vip id blanks only the name and leaves every other target field as it
                // was.
                Map meta = PropertyUtils.describe(bean);
                
                if (meta.containsKey(nameFieldName)) {
                    PropertyUtils.setProperty(bean, nameFieldName, null);
                }
                return;
            }
            
            // The connection is fetched only after the blank check, so a cleared id never opens a
            // statement.
            connection = LocalPersistence.getSharedConnection();
            // SELECT * is used because columns are read by name below; a column missing from the
            // table makes that read throw, and fields after it are left as they were.
            String sqlStr = "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?";
            preparedStatement = connection.prepareStatement(sqlStr, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            // The id is bound as a parameter, never pasted into the SQL text.
            preparedStatement.setObject(1, vipId);
            
            rs = preparedStatement.executeQuery();

            // An unknown vip id leaves all fields unchanged.
            if (!rs.next()) {
                // Returning here still runs the finally block, so the statement and result set are
                // closed.
                return;
            }
            
            String name;
            String cardNo;
            String christainName;
            String classId;
            String vipPhone1;
            String vipPhone2;
            String self2Id;
            String ref1;
            Date validDate;
            Date expireDate;
            String year;
            String month;
            String day;
            String gender;
            String emailAddr;
            
            // Only the first matching row is used; a second row with the same VIP_ID would be
            // ignored.
            name = rs.getString("NAME");
            // The bean is described only once, after the row is found, and that property map
            // controls every write below.
            Map meta = PropertyUtils.describe(bean);
            if (meta.containsKey(nameFieldName)) {
                PropertyUtils.setProperty(bean, nameFieldName, name);
            }
            // Each column is read right before its write, so the order of these blocks is the
            // order in which fields change if an error stops the method.
            cardNo = rs.getString("CARD_NO");
            if (meta.containsKey(cardNoFieldName)) {
                PropertyUtils.setProperty(bean, cardNoFieldName, cardNo);
            }
            christainName = rs.getString("CHRISTIAN_NAME");
            if (meta.containsKey(christainNameFieldName)) {
                PropertyUtils.setProperty(bean, christainNameFieldName, christainName);
            }
            classId = rs.getString("CLASS_ID");
            if (meta.containsKey(classIdFieldName)) {
                PropertyUtils.setProperty(bean, classIdFieldName, classId);
            }
            vipPhone1 = rs.getString("VIP_PHONE1");
            if (meta.containsKey(vipPhone1FieldName)) {
                PropertyUtils.setProperty(bean, vipPhone1FieldName, vipPhone1);
            }
            vipPhone2 = rs.getString("VIP_PHONE2");
            if (meta.containsKey(vipPhone2FieldName)) {
                PropertyUtils.setProperty(bean, vipPhone2FieldName, vipPhone2);
            }
            self2Id = rs.getString("SELF2_ID");
            if (meta.containsKey(self2IdFieldName)) {
                PropertyUtils.setProperty(bean, self2IdFieldName, self2Id);
            }
            ref1 = rs.getString("REF1");
            if (meta.containsKey(ref1FieldName)) {
                PropertyUtils.setProperty(bean, ref1FieldName, ref1);
            }
            // Valid date is written back although it is not listed as a target field.
            validDate = rs.getDate("VALID_DATE");
            if (meta.containsKey(validDateFieldName)) {
                PropertyUtils.setProperty(bean, validDateFieldName, validDate);
            }
            expireDate = rs.getDate("EXPIRE_DATE");
            if (meta.containsKey(expireDateFieldName)) {
                PropertyUtils.setProperty(bean, expireDateFieldName, expireDate);
            }
            // All three parts are read before any is written because they also feed the birth date
            // built below.
            year = rs.getString("DOB_YEAR");
            month = rs.getString("DOB_MONTH");
            day = rs.getString("DOB_DAY");
            if (meta.containsKey(dobYearFieldName)) {
                PropertyUtils.setProperty(bean, dobYearFieldName, year);
            }
            if (meta.containsKey(dobMonthFieldName)) {
                PropertyUtils.setProperty(bean, dobMonthFieldName, month);
            }
            if (meta.containsKey(dobDayFieldName)) {
                PropertyUtils.setProperty(bean, dobDayFieldName, day);
            }
            // A birth date is built only when year, month and day are all non-blank. Single-digit
            // month or day values get a leading zero, for example 1985, 3, 7 becomes 1985-03-07.
            // Otherwise the birth date is set to null.
            if(year!=null && !year.trim().equals("") && month!=null && !month.trim().equals("") && day!=null && !day.trim().equals("")){
                String birthString = year+"-"+(month.length()==1?("0"+month):month) + 
                        "-"+(day.length()==1?("0"+day):day);
                // This parser is lenient, so out-of-range parts roll over instead of failing, for
                // example month 13 moves into the next year.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");                
                if (meta.containsKey(birthDateFieldName)) {
                    // An unparseable string, such as a non-numeric year, makes parse throw; the
                    // handler logs it, and gender, email and all address fields keep their old
                    // values.
                    PropertyUtils.setProperty(bean, birthDateFieldName, df.parse(birthString));
                }
            }else{
                if (meta.containsKey(birthDateFieldName)) {
                    // Clearing here means a birth date from an earlier vip does not survive when
                    // the new row has an incomplete date of birth.
                    PropertyUtils.setProperty(bean, birthDateFieldName, null);
                }
            }
            
            // GENDER is read even when the bean has no gender property, unlike the address columns
            // below.
            gender = rs.getString("GENDER");
            if (meta.containsKey(genderFieldName)) {
                // Any non-null gender other than "M" becomes 'F'. A null GENDER sets the field to
                // null.
                PropertyUtils.setProperty(bean, genderFieldName, gender == null ? null : (gender.equals("M")?new Character('M'):new Character('F')));
            }
            // The email address is copied as is, with null kept as null.
            emailAddr = rs.getString("EMAIL_ADDR");
            if (meta.containsKey(emailAddrFieldName)) {
                PropertyUtils.setProperty(bean, emailAddrFieldName, emailAddr);
            }
            
            // Address and contact columns are read only when the bean has the matching property.
            if (meta.containsKey(address1FieldName)) {
                // Skipping the read when the property is absent means these columns are never
                // touched for beans without them.
                PropertyUtils.setProperty(bean, address1FieldName, rs.getString("ADDRESS1"));
            }
            if (meta.containsKey(address2FieldName)) {
                PropertyUtils.setProperty(bean, address2FieldName, rs.getString("ADDRESS2"));
            }
            if (meta.containsKey(address3FieldName)) {
                PropertyUtils.setProperty(bean, address3FieldName, rs.getString("ADDRESS3"));
            }
            if (meta.containsKey(address4FieldName)) {
                PropertyUtils.setProperty(bean, address4FieldName, rs.getString("ADDRESS4"));
            }
            
            if (meta.containsKey(cityIdFieldName)) {
                PropertyUtils.setProperty(bean, cityIdFieldName, rs.getString("CITY_ID"));
            }
            if (meta.containsKey(stateIdFieldName)) {
                PropertyUtils.setProperty(bean, stateIdFieldName, rs.getString("STATE_ID"));
            }
            if (meta.containsKey(countryIdFieldName)) {
                PropertyUtils.setProperty(bean, countryIdFieldName, rs.getString("COUNTRY_ID"));
            }
            if (meta.containsKey(zoneIdFieldName)) {
                PropertyUtils.setProperty(bean, zoneIdFieldName, rs.getString("ZONE_ID"));
            }
            if (meta.containsKey(postalcodeFieldName)) {
                PropertyUtils.setProperty(bean, postalcodeFieldName, rs.getString("POSTALCODE"));
            }
            if (meta.containsKey(phoneFieldName)) {
                PropertyUtils.setProperty(bean, phoneFieldName, rs.getString("PHONE"));
            }
            if (meta.containsKey(faxTextFieldName)) {
                PropertyUtils.setProperty(bean, faxTextFieldName, rs.getString("FAX"));
            }            
            
            
        } catch (Throwable th) {
            // The whole Throwable is passed, so the log keeps the stack trace of whichever step
            // failed.
            LOG.error("error in action", th);
        } finally {
            // Resources are closed in the reverse order of opening: result set, statement, then
            // connection.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
    }
}
