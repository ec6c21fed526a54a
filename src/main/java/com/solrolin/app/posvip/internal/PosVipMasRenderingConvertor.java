/*
 * Turns ID-valued columns of a row into display names by querying master tables through prepared
 * statements, and caches every answer per column. The constructor prepares one statement per
 * supported name column on the engine's shared connection and registers it for later closing. Each
 * call to the column-name overload picks a cache and statement from the column name and builds a
 * key from the row's ID. A cache hit returns immediately; a miss runs the query and caches the
 * first column of the first row, or the raw value when no row comes back. close(), also reached
 * from finalize(), closes the statements; lookups rely on them staying open until then.
 */
package com.solrolin.app.posvip.internal;

import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Each instance owns its own statements and caches, so cached names live exactly as long as the
 * instance and are never shared with other convertors.
 */
public class PosVipMasRenderingConvertor implements RenderingConvertor {

    @Override
    protected void finalize() throws Throwable {
	super.finalize();
	close();
    }

    /**
     * The value argument is not the lookup key; the key comes from the ID columns in valueMapping,
     * and value is only returned as the fallback text when the database has no matching row.
     * Returns "" for an empty value, null for an unsupported column or any failure, otherwise the
     * cached or queried name.
     */
    public String getConvertedValueString(String columnName, Object value, Map<String, Object> valueMapping, Map<String, Object> parameterMapping) {
	ResultSet rset = null;
	try {
	    // An empty or null cell short-circuits to "" before any map access, so neither mapping
	    // argument is touched in that case.
	    if (value == null || value.toString().length() == 0) {
		return "";
	    }

	    // Resolves the organisation in priority order: the row's ORG_ID, then the caller's
	    // parameter ORG_ID, then the globally shared org, then "". For example, a row without
	    // ORG_ID, parameters holding "HQ" and a shared org of "BR1" give "HQ".
	    final String orgId = (String) (valueMapping.get("ORG_ID") == null ? (parameterMapping.get("ORG_ID") == null ? (EpbSharedObjects.getOrgId() == null ? "" : EpbSharedObjects.getOrgId()) : (String) parameterMapping.get("ORG_ID")) : valueMapping.get("ORG_ID"));
	    // The remaining IDs are read from the row on every call even though only one of them is
	    // used by the chosen column; a missing key simply yields null.
	    final String empId = (String) valueMapping.get("EMP_ID");
	    final String classId = (String) valueMapping.get("CLASS_ID");
	    final String titleId = (String) valueMapping.get("TITLE_ID");
	    final String educationId = (String) valueMapping.get("EDUCATION_ID");
	    final String incomeId = (String) valueMapping.get("INCOME_ID");
	    final String marriageId = (String) valueMapping.get("MARRIAGE_ID");
	    final String professionId = (String) valueMapping.get("PROFESSION_ID");
	    final String occupationId = (String) valueMapping.get("OCCUPATION_ID");
	    final String sourceId = (String) valueMapping.get("SOURCE_ID");
	    final String shopId = (String) valueMapping.get("SHOP_ID");
	    final String cityId = (String) valueMapping.get("CITY_ID");
	    final String stateId = (String) valueMapping.get("STATE_ID");
	    final String countryId = (String) valueMapping.get("COUNTRY_ID");
	    final String self1Id = (String) valueMapping.get("SELF1_ID");
	    final String self2Id = (String) valueMapping.get("SELF2_ID");
	    final String self3Id = (String) valueMapping.get("SELF3_ID");
	    final String self4Id = (String) valueMapping.get("SELF4_ID");
	    final String self5Id = (String) valueMapping.get("SELF5_ID");
	    final String self6Id = (String) valueMapping.get("SELF6_ID");
	    final String self7Id = (String) valueMapping.get("SELF7_ID");
	    final String self8Id = (String) valueMapping.get("SELF8_ID");
	    final String custId = (String) valueMapping.get("CUST_ID");
	    // Unlike orgId, this ignores the row's ORG_ID and uses only the parameter or shared org;
	    // it scopes the employee and customer lookups, whose statements take an organisation as
	    // their second placeholder.
	    final String orgId2 = (String) (parameterMapping.get("ORG_ID") == null ? (EpbSharedObjects.getOrgId() == null ? "" : EpbSharedObjects.getOrgId()) : (String) parameterMapping.get("ORG_ID"));
	    final String refOrgId = (String) valueMapping.get("REF_ORG_ID");
	    final String locId = (String) valueMapping.get("LOC_ID");
	    final String createUserId = (String) valueMapping.get("CREATE_USER_ID");
	    final String userId = (String) valueMapping.get("USER_ID");
	    final String csrtypeId = (String) valueMapping.get("CSRTYPE_ID");
	    final String csrclaimId = (String) valueMapping.get("CSRCLAIM_ID");
	    final String csrrateId = (String) valueMapping.get("CSRRATE_ID");
	    final String csrcloseId = (String) valueMapping.get("CSRCLOSE_ID");


	    // These finals are each assigned exactly once in every branch of the chain below, which
	    // the compiler checks, so adding a column means setting all four together.
	    final Map<String, String> mapping;
	    final PreparedStatement stmt;

	    final String key1, key2, combinedKey;

	    // The column name selects one cache, one statement and the key parts; only the EMP_NAME
	    // and CUST_NAME branches set a second key, matching their two-placeholder queries.
	    if ("ORG_NAME".equals(columnName)) {
		mapping = orgIdToOrgNameMapping;
		stmt = orgNameStatement;
		// A null ID is replaced by "" so the cache key and the bound parameter are never null; a
		// missing ID is then looked up and cached under "".
		key1 = orgId == null ? "" : orgId;
		key2 = null;
	    } else if ("REF_ORG_NAME".equals(columnName)) {
		mapping = refOrgIdToRefOrgNameMapping;
		stmt = refOrgNameStatement;
		key1 = refOrgId == null ? "" : refOrgId;
		key2 = null;
	    } else if ("EMP_NAME".equals(columnName)) {
		mapping = empIdToEmpNameMapping;
		stmt = empNameStatement;
		key1 = empId == null ? "" : empId;
		// Employee names are cached per organisation, so the same EMP_ID under two organisations
		// gives two separate cache entries and two queries.
		key2 = orgId2;
	    } else if ("CUST_NAME".equals(columnName)) {
		mapping = custIdToCustNameMapping;
		stmt = custNameStatement;
		key1 = custId == null ? "" : custId;
		key2 = orgId2;
	    } else if ("CLASS_NAME".equals(columnName)) {
		mapping = classIdToClassNameMapping;
		stmt = classNameStatement;
		key1 = classId == null ? "" : classId;
		key2 = null;
	    } else if ("TITLE_NAME".equals(columnName)) {
		mapping = titleIdToTitleNameMapping;
		stmt = titleNameStatement;
		key1 = titleId == null ? "" : titleId;
		key2 = null;
	    } else if ("EDUCATION_NAME".equals(columnName)) {
		mapping = educationIdToEducationNameMapping;
		stmt = educationNameStatement;
		key1 = educationId == null ? "" : educationId;
		key2 = null;
	    } else if ("INCOME_NAME".equals(columnName)) {
		mapping = incomeIdToIncomeNameMapping;
		stmt = incomeNameStatement;
		key1 = incomeId == null ? "" : incomeId;
		key2 = null;
	    } else if ("MARRIAGE_NAME".equals(columnName)) {
		mapping = marriageIdToMarriageNameMapping;
		stmt = marriageNameStatement;
		key1 = marriageId == null ? "" : marriageId;
		key2 = null;
	    } else if ("PROFESSION_NAME".equals(columnName)) {
		mapping = professionIdToProfessionNameMapping;
		stmt = professionNameStatement;
		key1 = professionId == null ? "" : professionId;
		key2 = null;
	    } else if ("OCCUPATION_NAME".equals(columnName)) {
		mapping = occupationIdToOccupationNameMapping;
		stmt = occupationNameStatement;
		key1 = occupationId == null ? "" : occupationId;
		key2 = null;
	    } else if ("SOURCE_NAME".equals(columnName)) {
		mapping = sourceIdToSourceNameMapping;
		stmt = sourceNameStatement;
		key1 = sourceId == null ? "" : sourceId;
		key2 = null;
	    } else if ("SHOP_NAME".equals(columnName)) {
		mapping = shopIdToShopNameMapping;
		stmt = shopNameStatement;
		key1 = shopId == null ? "" : shopId;
		key2 = null;
	    } else if ("CITY_NAME".equals(columnName)) {
		mapping = cityIdToCityNameMapping;
		stmt = cityNameStatement;
		key1 = cityId == null ? "" : cityId;
		key2 = null;
	    } else if ("STATE_NAME".equals(columnName)) {
		mapping = stateIdToStateNameMapping;
		stmt = stateNameStatement;
		key1 = stateId == null ? "" : stateId;
		key2 = null;
	    } else if ("COUNTRY_NAME".equals(columnName)) {
		mapping = countryIdToCountryNameMapping;
		stmt = countryNameStatement;
		key1 = countryId == null ? "" : countryId;
		key2 = null;
	    } else if ("SELF1_NAME".equals(columnName)) {
		mapping = self1IdToSelf1NameMapping;
		stmt = self1NameStatement;
		key1 = self1Id == null ? "" : self1Id;
		key2 = null;
	    } else if ("SELF2_NAME".equals(columnName)) {
		mapping = self2ToSelf2NameMapping;
		stmt = self2NameStatement;
		key1 = self2Id == null ? "" : self2Id;
		key2 = null;
	    } else if ("SELF3_NAME".equals(columnName)) {
		mapping = self3IdToSelf3NameMapping;
		stmt = self3NameStatement;
		key1 = self3Id == null ? "" : self3Id;
		key2 = null;
	    } else if ("SELF4_NAME".equals(columnName)) {
		mapping = self4IdToSelf4NameMapping;
		stmt = self4NameStatement;
		key1 = self4Id == null ? "" : self4Id;
		key2 = null;
	    } else if ("SELF5_NAME".equals(columnName)) {
		mapping = self5IdToSelf5NameMapping;
		stmt = self5NameStatement;
		key1 = self5Id == null ? "" : self5Id;
		key2 = null;
	    } else if ("SELF6_NAME".equals(columnName)) {
		mapping = self6IdToSelf6NameMapping;
		stmt = self6NameStatement;
		key1 = self6Id == null ? "" : self6Id;
		key2 = null;
	    } else if ("SELF7_NAME".equals(columnName)) {
		mapping = self7IdToSelf7NameMapping;
		stmt = self7NameStatement;
		key1 = self7Id == null ? "" : self7Id;
		key2 = null;
	    } else if ("SELF8_NAME".equals(columnName)) {
		mapping = self8IdToSelf8NameMapping;
		stmt = self8NameStatement;
		key1 = self8Id == null ? "" : self8Id;
		key2 = null;
	    } else if ("LOC_NAME".equals(columnName)) {
		mapping = locIdToLocNameMapping;
		stmt = locNameStatement;
		key1 = locId == null ? "" : locId;
		key2 = null;
	    } else if ("CREATE_USER_NAME".equals(columnName)) {
		mapping = createUserIdToUserNameMapping;
		stmt = createUserNameStatement;
		key1 = createUserId == null ? "" : createUserId;
		key2 = null;
	    } else if ("USER_NAME".equals(columnName)) {
		mapping = userIdToUserNameMapping;
		stmt = userNameStatement;
		key1 = userId == null ? "" : userId;
		key2 = null;
	    } else if ("CSRTYPE_NAME".equals(columnName)) {
		mapping = csrtypeIdToCsrtypeNameMapping;
		stmt = csrtypeNameStatement;
		key1 = csrtypeId == null ? "" : csrtypeId;
		key2 = null;
	    } else if ("CSRCLAIM_NAME".equals(columnName)) {
		mapping = csrclaimIdToCsrclaimNameMapping;
		stmt = csrclaimNameStatement;
		key1 = csrclaimId == null ? "" : csrclaimId;
		key2 = null;
	    } else if ("CSRRATE_NAME".equals(columnName)) {
		mapping = csrrateIdToCsrrateNameMapping;
		stmt = csrrateNameStatement;
		key1 = csrrateId == null ? "" : csrrateId;
		key2 = null;
	    } else if ("CSRCLOSE_NAME".equals(columnName)) {
		mapping = csrcloseIdToCsrcloseNameMapping;
		stmt = csrcloseNameStatement;
		key1 = csrcloseId == null ? "" : csrcloseId;
		key2 = null;
	    } else {
		// Columns not listed above return null rather than "" so the caller can tell an
		// unsupported column from an empty one.
		return null;
	    }
	    // Concatenates key1 and key2 together.
	    combinedKey = key1 + (key2 == null ? "" : "\b" + key2); // Backspace \b is used.

	    // With key1 "E01" and key2 "HQ" the key is "E01\bHQ", while single-key columns use the
	    // bare ID such as "E01". As long as no ID contains a backspace, different ID and
	    // organisation pairs never share a key. Cached values include fallbacks, so a value stored
	    // for an unmatched ID is reused for the life of the instance.
	    if (mapping.containsKey(combinedKey)) {
		return mapping.get(combinedKey);
	    } else {
		// Parameter 1 is always the ID; parameter 2 is bound only when key2 exists, which holds
		// just for the two statements that declare a second placeholder.
		stmt.setString(1, key1);
		if (key2 != null) {
		    stmt.setString(2, key2);
		}

		// Each cache miss prints the statement's text to standard output; cache hits print
		// nothing.
		System.out.println(stmt.toString());

		// execute() returns false when the statement produced an update count instead of a result
		// set; that case is treated like a missing row and caches the original value.
		if (!stmt.execute()) { // if false
		    // Conversion value.
		    final String converted = value == null ? "" : value.toString();
		    // Updates the internal temporary mapping.
		    mapping.put(combinedKey, converted);
		    // Returns the conversion value.
		    return converted;
		} else { // if true
		    // rset is kept in the outer variable so the finally block can close it on every path
		    // out of this branch.
		    rset = stmt.getResultSet();
		    // When no row matches, the original cell text is shown and cached. For example,
		    // CITY_ID "X9" with no EP_CITY row and value "X9" returns "X9" now and on later calls.
		    if (rset == null || !rset.next()) { // No record found, falls back to the original value.
			// Conversion value.
			final String converted = value == null ? "" : value.toString();
			// Updates the internal temporary mapping.
			mapping.put(combinedKey, converted);
			// Returns the conversion value.
			return converted;
		    }
		    // Only the first column of the first row is read; extra rows are ignored. A row whose
		    // name is NULL becomes "", which differs from the no-row case that returns the raw
		    // value.
		    final String result = rset.getString(1);
		    // Conversion value.
		    final String converted = result == null ? "" : result;
		    // Updates the internal temporary mapping.
		    mapping.put(combinedKey, converted);
		    // Returns the conversion value.
		    return converted;
		}
	    }
	} catch (Throwable t) {
	    // Any failure, including a null statement left by a failed constructor, is logged at the
	    // global level, shown to the user and answered with null. Nothing is cached in that case,
	    // so the next call for the same key queries again.
	    Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
	    EpbExceptionMessenger.showExceptionMessage(t);
	    return null;
	} finally {
	    // Runs on every return path, including cache hits where rset is still null, so each
	    // queried result set is closed before the method returns.
	    try {
		if (rset != null) {
		    rset.close();
		    rset = null;
		}
	    } catch (Throwable t) {
		t.printStackTrace();
	    }
	}
    }

    /**
     * This overload has no column name to choose a lookup, so it always throws; callers have to
     * use the four-argument version.
     */
    public String getConvertedValueString(Object value, Map<String, Object> valueMapping, Map<String, Object> parameterMapping) {
	throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Closes the statements in the order they were registered; exceptions are printed rather than
     * thrown. The shared connection itself is not closed here because this class did not open it.
     */
    public void close() {
	try {
	    for (PreparedStatement stmt : preparedStatements) {
		stmt.close();
	    }
	} catch (Throwable t) {
	    t.printStackTrace();
	}
    }

    /**
     * All statements are prepared before any is registered, so if a prepare throws, the list stays
     * empty and every statement from that one onward stays null. The exception is printed and the
     * object is still constructed, and later lookups then fail into the method's catch.
     */
    public PosVipMasRenderingConvertor() {
	try {
	    final Connection con = Engine.getSharedConnection();

	    // ORG_NAME and REF_ORG_NAME use identical SQL but separate statements and caches, keyed by
	    // ORG_ID and REF_ORG_ID respectively; CREATE_USER_NAME and USER_NAME are paired the same
	    // way.
	    orgNameStatement = con.prepareStatement("SELECT NAME FROM EP_ORG WHERE ORG_ID = ?");
	    // Placeholder order must match the binding order in the lookup method: ID first,
	    // organisation second.
	    empNameStatement = con.prepareStatement("SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?");
	    classNameStatement = con.prepareStatement("SELECT CLASS_NAME FROM POS_VIP_CLASS WHERE CLASS_ID = ?");
	    titleNameStatement = con.prepareStatement("SELECT NAME FROM CRMTITLE WHERE TITLE_ID = ?");
	    educationNameStatement = con.prepareStatement("SELECT NAME FROM  VIP_EDUCATION WHERE EDUCATION_ID = ?");
	    incomeNameStatement = con.prepareStatement("SELECT NAME FROM VIP_INCOME WHERE INCOME_ID = ?");
	    marriageNameStatement = con.prepareStatement("SELECT NAME FROM VIP_MARRIAGE WHERE MARRIAGE_ID = ?");
	    professionNameStatement = con.prepareStatement("SELECT NAME FROM VIP_PROFESSION WHERE PROFESSION_ID = ?");
	    occupationNameStatement = con.prepareStatement("SELECT NAME FROM VIP_OCCUPATION WHERE OCCUPATION_ID = ?");
	    sourceNameStatement = con.prepareStatement("SELECT NAME FROM VIP_SOURCE WHERE SOURCE_ID = ?");
	    shopNameStatement = con.prepareStatement("SELECT SHOP_NAME FROM POS_SHOP_MAS WHERE SHOP_ID = ?");
	    cityNameStatement = con.prepareStatement("SELECT NAME FROM EP_CITY WHERE CITY_ID = ?");
	    stateNameStatement = con.prepareStatement("SELECT NAME FROM EP_STATE WHERE STATE_ID = ?");
	    countryNameStatement = con.prepareStatement("SELECT NAME FROM EP_COUNTRY WHERE COUNTRY_ID = ?");
	    self1NameStatement = con.prepareStatement("SELECT NAME FROM VIP_SELFMAS1 WHERE SELF1_ID = ?");
	    self2NameStatement = con.prepareStatement("SELECT NAME FROM VIP_SELFMAS2 WHERE SELF2_ID = ?");
	    self3NameStatement = con.prepareStatement("SELECT NAME FROM VIP_SELFMAS3 WHERE SELF3_ID = ?");
	    self4NameStatement = con.prepareStatement("SELECT NAME FROM VIP_SELFMAS4 WHERE SELF4_ID = ?");
	    self5NameStatement = con.prepareStatement("SELECT NAME FROM VIP_SELFMAS5 WHERE SELF5_ID = ?");
	    self6NameStatement = con.prepareStatement("SELECT NAME FROM VIP_SELFMAS6 WHERE SELF6_ID = ?");
	    self7NameStatement = con.prepareStatement("SELECT NAME FROM VIP_SELFMAS7 WHERE SELF7_ID = ?");
	    self8NameStatement = con.prepareStatement("SELECT NAME FROM VIP_SELFMAS8 WHERE SELF8_ID = ?");
	    custNameStatement = con.prepareStatement("SELECT NAME FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?");
	    refOrgNameStatement = con.prepareStatement("SELECT NAME FROM EP_ORG WHERE ORG_ID = ?");
	    locNameStatement = con.prepareStatement("SELECT NAME FROM EP_LOC WHERE LOC_ID = ?");
	    createUserNameStatement = con.prepareStatement("SELECT NAME FROM EP_USER WHERE USER_ID = ?");
	    userNameStatement = con.prepareStatement("SELECT NAME FROM EP_USER WHERE USER_ID = ?");
	    csrtypeNameStatement = con.prepareStatement("SELECT NAME FROM CSRTYPE WHERE CSRTYPE_ID = ?");
	    csrclaimNameStatement = con.prepareStatement("SELECT NAME FROM CSRCLAIM WHERE CSRCLAIM_ID = ?");
	    csrrateNameStatement = con.prepareStatement("SELECT NAME FROM CSRRATE WHERE CSRRATE_ID = ?");
	    csrcloseNameStatement = con.prepareStatement("SELECT NAME FROM CSRCLOSE WHERE CSRCLOSE_ID = ?");

	    // Registration order only affects the order in which close() closes them; every statement
	    // prepared above must be added here or close() will skip it.
	    preparedStatements.add(orgNameStatement);
	    preparedStatements.add(empNameStatement);
	    preparedStatements.add(classNameStatement);
	    preparedStatements.add(titleNameStatement);
	    preparedStatements.add(educationNameStatement);
	    preparedStatements.add(incomeNameStatement);
	    preparedStatements.add(marriageNameStatement);
	    preparedStatements.add(professionNameStatement);
	    preparedStatements.add(occupationNameStatement);
	    preparedStatements.add(sourceNameStatement);
	    preparedStatements.add(shopNameStatement);
	    preparedStatements.add(cityNameStatement);
	    preparedStatements.add(stateNameStatement);
	    preparedStatements.add(countryNameStatement);
	    preparedStatements.add(self1NameStatement);
	    preparedStatements.add(self2NameStatement);
	    preparedStatements.add(self3NameStatement);
	    preparedStatements.add(self4NameStatement);
	    preparedStatements.add(self5NameStatement);
	    preparedStatements.add(self6NameStatement);
	    preparedStatements.add(self7NameStatement);
	    preparedStatements.add(self8NameStatement);
	    preparedStatements.add(custNameStatement);
	    preparedStatements.add(refOrgNameStatement);
	    preparedStatements.add(locNameStatement);
	    preparedStatements.add(createUserNameStatement);
	    preparedStatements.add(userNameStatement);
	    preparedStatements.add(csrtypeNameStatement);
	    preparedStatements.add(csrclaimNameStatement);
	    preparedStatements.add(csrrateNameStatement);
	    preparedStatements.add(csrcloseNameStatement);
	} catch (Throwable t) {
	    t.printStackTrace();
	}
    }

    /**
     * Each statement stays null until the constructor assigns it and is reused for every cache
     * miss of its column, rebinding its parameters each time.
     */
    private PreparedStatement orgNameStatement = null;
    private PreparedStatement empNameStatement = null;
    private PreparedStatement classNameStatement = null;
    private PreparedStatement titleNameStatement = null;
    private PreparedStatement educationNameStatement = null;
    private PreparedStatement incomeNameStatement = null;
    private PreparedStatement marriageNameStatement = null;
    private PreparedStatement professionNameStatement = null;
    private PreparedStatement occupationNameStatement = null;
    private PreparedStatement sourceNameStatement = null;
    private PreparedStatement shopNameStatement = null;
    private PreparedStatement self1NameStatement = null;
    private PreparedStatement self2NameStatement = null;
    private PreparedStatement cityNameStatement = null;
    private PreparedStatement stateNameStatement = null;
    private PreparedStatement countryNameStatement = null;
    private PreparedStatement self3NameStatement = null;
    private PreparedStatement self4NameStatement = null;
    private PreparedStatement self5NameStatement = null;
    private PreparedStatement self6NameStatement = null;
    private PreparedStatement self7NameStatement = null;
    private PreparedStatement self8NameStatement = null;
    private PreparedStatement custNameStatement = null;
    private PreparedStatement refOrgNameStatement = null;
    private PreparedStatement locNameStatement = null;
    private PreparedStatement createUserNameStatement = null;
    private PreparedStatement userNameStatement = null;
    private PreparedStatement csrtypeNameStatement = null;
    private PreparedStatement csrclaimNameStatement = null;
    private PreparedStatement csrrateNameStatement = null;
    private PreparedStatement csrcloseNameStatement = null;
    /**
     * Used only by close(); it holds the same statement objects as the fields above.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    
    /**
     * Caches map the combined key to the displayed text; they only grow, are never cleared, and
     * are not synchronised, so all lookups on one instance are expected to come from one thread at
     * a time.
     */
    private final Map<String, String> orgIdToOrgNameMapping = new HashMap<String, String>();
    private final Map<String, String> empIdToEmpNameMapping = new HashMap<String, String>();
    private final Map<String, String> classIdToClassNameMapping = new HashMap<String, String>();
    private final Map<String, String> titleIdToTitleNameMapping = new HashMap<String, String>();
    private final Map<String, String> educationIdToEducationNameMapping = new HashMap<String, String>();
    private final Map<String, String> incomeIdToIncomeNameMapping = new HashMap<String, String>();
    private final Map<String, String> marriageIdToMarriageNameMapping = new HashMap<String, String>();
    private final Map<String, String> professionIdToProfessionNameMapping = new HashMap<String, String>();
    private final Map<String, String> occupationIdToOccupationNameMapping = new HashMap<String, String>();
    private final Map<String, String> sourceIdToSourceNameMapping = new HashMap<String, String>();
    private final Map<String, String> shopIdToShopNameMapping = new HashMap<String, String>();
    private final Map<String, String> self1IdToSelf1NameMapping = new HashMap<String, String>();
    private final Map<String, String> self2ToSelf2NameMapping = new HashMap<String, String>();
    private final Map<String, String> cityIdToCityNameMapping = new HashMap<String, String>();
    private final Map<String, String> stateIdToStateNameMapping = new HashMap<String, String>();
    private final Map<String, String> countryIdToCountryNameMapping = new HashMap<String, String>();
    private final Map<String, String> self3IdToSelf3NameMapping = new HashMap<String, String>();
    private final Map<String, String> self4IdToSelf4NameMapping = new HashMap<String, String>();
    private final Map<String, String> self5IdToSelf5NameMapping = new HashMap<String, String>();
    private final Map<String, String> self6IdToSelf6NameMapping = new HashMap<String, String>();
    private final Map<String, String> self7IdToSelf7NameMapping = new HashMap<String, String>();
    private final Map<String, String> self8IdToSelf8NameMapping = new HashMap<String, String>();
    /**
     * Customer entries, like employee entries, are keyed by ID plus organisation, while the other
     * caches use the bare ID.
     */
    private final Map<String, String> custIdToCustNameMapping = new HashMap<String, String>();
    private final Map<String, String> refOrgIdToRefOrgNameMapping = new HashMap<String, String>();
    private final Map<String, String> locIdToLocNameMapping = new HashMap<String, String>();
    private final Map<String, String> createUserIdToUserNameMapping = new HashMap<String, String>();
    private final Map<String, String> userIdToUserNameMapping = new HashMap<String, String>();
    private final Map<String, String> csrtypeIdToCsrtypeNameMapping = new HashMap<String, String>();
    private final Map<String, String> csrclaimIdToCsrclaimNameMapping = new HashMap<String, String>();
    private final Map<String, String> csrrateIdToCsrrateNameMapping = new HashMap<String, String>();
    private final Map<String, String> csrcloseIdToCsrcloseNameMapping = new HashMap<String, String>();
}
