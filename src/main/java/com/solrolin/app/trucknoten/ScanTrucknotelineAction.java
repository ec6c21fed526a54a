/*
 * Turns a scanned barcode into a new Trucknoteline that points back at the source document named
 * by the barcode. scan reads the key of the destination bean from the scan context and passes it,
 * with the text, to getScanTrucknoteline. That method splits the barcode by the SCANDOC setting,
 * finds the source table through DOC_TABLE and pulls the source row. It then copies the row's
 * references, weights, address and customer fields into the line. A line is refused (null) when
 * the destination already has a saved line for the same source record key, or when this action
 * already returned a matching line; the entities list keeps every line returned so far across
 * calls. setupScanBlock builds the Trucknoteline block with its lookups and read-only fields, and
 * afterScan checks one bean against a list by source code and source key.
 */
package com.solrolin.app.trucknoten;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.Trucknoteline;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.action.DefaultScanAction;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.sql.RowSet;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * ScanTrucknotelineAction.java
 *
 * This class is used to Scan the barcode text on the TRUCKNOTELINE form
 * to build the TRUCKNOTELINE bean from the scanned source document
 */
class ScanTrucknotelineAction extends DefaultScanAction {
        
    private static final Log LOG = LogFactory.getLog(ScanTrucknotelineAction.class);
    /**
     * Value of the SCANDOC application setting that selects the five-part loc/doc barcode layout;
     * any other value, including none, selects the four-part rec-key layout.
     */
    private static final String settingA = "A";
    private static final String EMPTY = "";
    /**
     * Property names read from the destination bean in scan; mainRecKey is preferred and recKey is
     * the fallback.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    private static final String TABLENAME_CSRMAS = "CSRMAS";
    
    /**
     * Every Trucknoteline this action has returned, in order of return. getScanTrucknoteline
     * checks new lines against it and appends to it, so the same barcode scanned twice by one
     * action instance yields a line only the first time. Nothing in this class removes entries.
     */
    private final List<Trucknoteline> entities;
    
    ScanTrucknotelineAction(final View clientDocumentView, final Block block, final Properties clientConfig) {
        super(clientDocumentView, block, clientConfig);
        entities = new ArrayList<Trucknoteline>();
    }
    
    /**
     * Builds the block for Trucknoteline beans backed by TrucknotelineDBT. It adds the transform
     * supports and registers a LOV bean for each lookup field. Several of the fields it marks
     * read-only, such as srcCode, srcLocId, srcDocId, srcRecKey, oriRecKey and dattnTo, are the
     * ones getScanTrucknoteline fills from the source row.
     */
    public Block setupScanBlock() {
        final Block block = new Block(Trucknoteline.class, TrucknotelineDBT.class);
        
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.Podmas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("podId", LOVBeanMarks.PODMAS());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKINGEDIT());

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("packlistQty");
        block.registerReadOnlyFieldName("whbintrnQty");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("chargeAmt");
        block.registerReadOnlyFieldName("collectAmt");
        block.registerReadOnlyFieldName("dattnTo");
        block.registerReadOnlyFieldName("termId");
        block.registerReadOnlyFieldName("totalAmt");
        block.registerReadOnlyFieldName("totalCarton");
        
        return block;
    }
    
    /**
     * No info blocks are used; each call returns a new empty list.
     */
    public List<Block> setupInfoBlocks() {
        return new ArrayList<Block>();
    }
    
    /**
     * This method is executed when data scanned
     */
    public Object scan(final String inputText) {
        try {
            // Only null or zero-length text is turned away here; blank text such as spaces reaches
            // getScanTrucknoteline, which returns null for it.
            if (inputText == null || inputText.length() == 0) {
                return null;
            } else {
                // The destination bean comes from the scan context, and PropertyUtils.describe
                // lists its readable properties. The key read next is mainRecKey when the bean has
                // that property, otherwise recKey. This value later filters
                // TRUCKNOTELINE.MAIN_REC_KEY in the duplicate check.
                final Object destinationBean = super.getContextValue("destinationBean");
                final Map map = PropertyUtils.describe(destinationBean);
                final Object destinationMainRecKey = PropertyUtils.getProperty(destinationBean, map.containsKey(PROPERTY_MAIN_REC_KEY) ? PROPERTY_MAIN_REC_KEY : PROPERTY_REC_KEY);

                final ApplicationHome applicationHome = super.getApplicationHome();
                return getScanTrucknoteline(applicationHome, destinationMainRecKey, inputText);
            }
        } catch (Throwable throwable) {
            LOG.error("error scaning", throwable);
            return false;
        }
    }  
    
    /**
     * This method is used to check the entity has been scanned or not
     */
    @Override
    public boolean afterScan(final Object removeOtherBean, final List<Object> scanBean) {
        if (scanBean.isEmpty()) {
            return true;
        } else {
            if (removeOtherBean != null) {
                final String srcCode = ((Trucknoteline)removeOtherBean).getSrcCode();
                final BigInteger srcRecKey = ((Trucknoteline)removeOtherBean).getSrcRecKey();
                final Iterator iter = scanBean.iterator();
                
                while (iter.hasNext()) {
                    final Object o = iter.next();
                    // compareTo is used rather than equals so that the two record keys are
                    // compared by numeric value alone.
                    if (srcCode.equals(((Trucknoteline)o).getSrcCode()) && srcRecKey.compareTo(((Trucknoteline)o).getSrcRecKey())==0) {
                        return false;
                    }
                }
                return true;
            }
            return true;
        }
    }    

    /** 
     *(SCANDOC setting A)
     *Barcode - app_code-loc_id-doc_id-rpt_name-line_rec_key
     *(other settings)
     *Barcode - app_code-rec_key-rpt_name-line_rec_key
     */
    private Trucknoteline getScanTrucknoteline(final ApplicationHome applicationHome, final Object destinationMainRecKey, final String scanningText){
       try{
            // The setting is read on each scan, so a change to SCANDOC takes effect on the next
            // scan.
            final String setting = BusinessUtility.getAppSetting(applicationHome, "SCANDOC");
            String appCode = EMPTY;
            String locId = EMPTY;
            String docId = EMPTY;
            String recKey = EMPTY;
            String rptName = EMPTY;
            String lineRecKey = EMPTY;
            if (scanningText == null || scanningText.trim().length() == 0) {
                return null;
            } else {
                if (settingA.equals(setting)) {
                    String segments[] = new String[5];
                    //*** AppCode-LocId-DocId-RptName-LineRecKey ***
                    if (scanningText.indexOf("-") > -1) {
                        final String Barcode = scanningText;
                        final String delims = "-";
                        // The limit of -1 keeps trailing empty parts. For example,
                        // "APPX-L1-D9-RPT-42" gives appCode APPX, locId L1, docId D9, rptName RPT
                        // and lineRecKey 42. "APPX-L1-D9" gives three parts, so rptName and
                        // lineRecKey stay empty. The ternaries only fill parts past the end of the
                        // array with EMPTY.
                        segments = Barcode.split(delims, -1);
                        appCode = segments.length > 0 ? segments[0] == null ? EMPTY : segments[0] : EMPTY;
                        locId = segments.length > 1 ? segments[1] == null ? EMPTY : segments[1] : EMPTY;
                        docId = segments.length > 2 ? segments[2] == null ? EMPTY : segments[2] : EMPTY;
                        rptName = segments.length > 3 ? segments[3] == null ? EMPTY : segments[3] : EMPTY;
                        lineRecKey = segments.length > 4 ? segments[4] == null ? EMPTY : segments[4] : EMPTY;
                        // Setting A needs app code, location and document id to be non-blank;
                        // report name and line key may be empty.
                        if (appCode == null || appCode.trim().length() == 0 || locId == null || locId.trim().length() == 0 || docId == null || docId.trim().length() == 0) {
                            return null;
                        }
                    } else {
                        return null;
                    }
                } else {
                    String segments[] = new String[4];
                    //*** AppCode-RecKey-RptName-LineRecKey ***
                    if (scanningText.indexOf("-") > -1) {
                        final String Barcode = scanningText;
                        final String delims = "-";
                        // Same split for the four-part layout. For example, "APPX-12345-RPT-7"
                        // gives appCode APPX, recKey 12345, rptName RPT and lineRecKey 7.
                        segments = Barcode.split(delims, -1);
                        appCode = segments.length > 0 ? segments[0] == null ? EMPTY : segments[0] : EMPTY;
                        recKey = segments.length > 1 ? segments[1] == null ? EMPTY : segments[1] : EMPTY;
                        rptName = segments.length > 2 ? segments[2] == null ? EMPTY : segments[2] : EMPTY;
                        lineRecKey = segments.length > 3 ? segments[3] == null ? EMPTY : segments[3] : EMPTY;
                        // This layout needs only the app code and the record key to be non-blank.
                        if (appCode == null || appCode.trim().length() == 0 || recKey == null || recKey.trim().length() == 0) {
                            return null;
                        }
                        // the rec key goes into the SQL text, so only digits are accepted
                        if (!recKey.trim().matches("[0-9]+")) {
                            return null;
                        }
                    } else {
                        return null;
                    }
                }
                if (appCode != null && appCode.length()!=0) {
                    // The lookup code drops the last character of the scanned app code, so "XYZN"
                    // becomes "XYZ". The one exception is "PRNN", which maps to "PR" instead of
                    // "PRN". DOC_TABLE must hold a row for that code with MAIN_FLG Y, or the scan
                    // gives null.
                    final String newAppCode = "PRNN".equals(appCode) ? "PR" : appCode.substring(0, (appCode.length()-1));
                    List<Vector> resultList = EpbApplicationUtility.getResultList("SELECT TABLE_NAME FROM DOC_TABLE WHERE APP_CODE = ? AND MAIN_FLG = ?", Arrays.asList(new Object[]{newAppCode, "Y"}));
                    if (resultList != null && !resultList.isEmpty()) {
                        // Only the first row's first column is used as the table name, even if
                        // several rows match.
                        final String tableName = (String) resultList.remove(0).get(0);
                        final Trucknoteline trucknoteline = new Trucknoteline();
                        // For setting A the query filters on LOC_ID and DOC_ID. Each single quote
                        // in those values is doubled, so an apostrophe in an id stays part of the
                        // SQL string literal. Otherwise it filters on REC_KEY with the digits
                        // already checked, for example "SELECT * FROM <table> WHERE REC_KEY =
                        // 12345".
                        String querySql = "SELECT * FROM " + tableName + " WHERE " + ((settingA.equals(setting)) ? "LOC_ID = '" + locId.replace("'", "''") + "' AND DOC_ID = '" + docId.replace("'", "''") + "'" : "REC_KEY = " + recKey);
                        final List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(querySql);
                        
                        // Exactly one row set must come back, and next() must find at least one
                        // row; an empty result gives null. last() then moves to the final row, so
                        // if the filter matched several rows, the values below come from the last
                        // one.
                        if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                            final RowSet rowSet = rowSets.get(0);
                            final ResultSetMetaData metaData = rowSet.getMetaData();
                            rowSet.last();

                            String srcLocId = null;
                            String srcDocId = null;
                            BigDecimal srcRecKey = null;
                            BigDecimal totalWeight = null;
                            BigDecimal totalVolimn = null;
                            String custRef = null;
                            String ourRef = null;
                            String ref1 = null;
                            String ref2 = null;
                            String ref3 = null;
                            String ref4 = null;
                            String remark = null;
                            String daddrName = null;
                            String daddress1 = null;
                            String daddress2 = null;
                            String daddress3 = null;
                            String daddress4 = null;
                            String dcityId = null;
                            String dstateId = null;
                            String dcountryId = null;
                            String dpostalcode = null;
                            String dphone = null;
                            String dfax = null;
                            String demailAddr = null;
                            String dzoneId = null;
                            String dattnTo = null;
                            String custId = null;
                            String vslId = null;
                            String marking = null;

                            Object cartonKey = null;
                            Object cartonCnt = null;
                            String saletypeId = null;

                            // Columns are matched by upper-cased label, so label case does not
                            // matter. Columns with no matching branch are ignored. In the else-if
                            // chain each column fills at most one local variable.
                            for (int i = 1; i <= metaData.getColumnCount(); i++) {
                                final String columnName = metaData.getColumnLabel(i).toUpperCase();
                                if ("LOC_ID".equals(columnName)) {
                                    srcLocId = rowSet.getString(i);
                                } else if ("DOC_ID".equals(columnName)) {
                                    srcDocId = rowSet.getString(i);
                                } else if ("REC_KEY".equals(columnName)) {
                                    srcRecKey = rowSet.getBigDecimal(i);
                                } else if("TOTAL_WEIGHT".equals(columnName)) {
                                    totalWeight = rowSet.getBigDecimal(i);
                                } else if("TOTAL_VOLUMN".equals(columnName)) {
                                    totalVolimn = rowSet.getBigDecimal(i);
                                } else if ("CUST_REF".equals(columnName)) {
                                    custRef = rowSet.getString(i);
                                } else if ("OUR_REF".equals(columnName)) {
                                    ourRef = rowSet.getString(i);
                                } else if ("REF1".equals(columnName)) {
                                    ref1 = rowSet.getString(i);
                                } else if ("REF2".equals(columnName)) {
                                    ref2 = rowSet.getString(i);
                                } else if ("REF3".equals(columnName)) {
                                    ref3 = rowSet.getString(i);
                                } else if ("REF4".equals(columnName)) {
                                    ref4 = rowSet.getString(i);
                                } else if ("REMARK".equals(columnName)) {
                                    remark = rowSet.getString(i);
                                } else if ("DADDR_NAME".equals(columnName) || (("INVTRNMAS".equals(tableName) || "INVTRNIMAS".equals(tableName) || "INVTRNRMAS".equals(tableName) || "INVTRNTMAS".equals(tableName) || "INVOUTMAS".equals(tableName) || "INVOUTRMAS".equals(tableName) || "MISCMAS".equals(tableName) || TABLENAME_CSRMAS.equals(tableName)) && "ADDR_NAME".equals(columnName))) {
                                    daddrName = rowSet.getString(i);
                                } else if ("DADDRESS1".equals(columnName) || (("INVTRNMAS".equals(tableName) || "INVTRNIMAS".equals(tableName) || "INVTRNRMAS".equals(tableName) || "INVTRNTMAS".equals(tableName) || "INVOUTMAS".equals(tableName) || "INVOUTRMAS".equals(tableName) || "MISCMAS".equals(tableName) || TABLENAME_CSRMAS.equals(tableName)) && "ADDRESS1".equals(columnName))) {
                                    daddress1 = rowSet.getString(i);
                                } else if ("DADDRESS2".equals(columnName) || (("INVTRNMAS".equals(tableName) || "INVTRNIMAS".equals(tableName) || "INVTRNRMAS".equals(tableName) || "INVTRNTMAS".equals(tableName) || "INVOUTMAS".equals(tableName) || "INVOUTRMAS".equals(tableName) || "MISCMAS".equals(tableName) || TABLENAME_CSRMAS.equals(tableName)) && "ADDRESS2".equals(columnName))) {
                                    daddress2 = rowSet.getString(i);
                                } else if ("DADDRESS3".equals(columnName) || (("INVTRNMAS".equals(tableName) || "INVTRNIMAS".equals(tableName) || "INVTRNRMAS".equals(tableName) || "INVTRNTMAS".equals(tableName) || "INVOUTMAS".equals(tableName) || "INVOUTRMAS".equals(tableName) || "MISCMAS".equals(tableName) || TABLENAME_CSRMAS.equals(tableName)) && "ADDRESS3".equals(columnName))) {
                                    daddress3 = rowSet.getString(i);
                                } else if ("DADDRESS4".equals(columnName) || (("INVTRNMAS".equals(tableName) || "INVTRNIMAS".equals(tableName) || "INVTRNRMAS".equals(tableName) || "INVTRNTMAS".equals(tableName) || "INVOUTMAS".equals(tableName) || "INVOUTRMAS".equals(tableName) || "MISCMAS".equals(tableName) || TABLENAME_CSRMAS.equals(tableName)) && "ADDRESS4".equals(columnName))) {
                                    daddress4 = rowSet.getString(i);
                                } else if ("DCITY_ID".equals(columnName) || (("INVTRNMAS".equals(tableName) || "INVTRNIMAS".equals(tableName) || "INVTRNRMAS".equals(tableName) || "INVTRNTMAS".equals(tableName) || "INVOUTMAS".equals(tableName) || "INVOUTRMAS".equals(tableName) || "MISCMAS".equals(tableName) || TABLENAME_CSRMAS.equals(tableName)) && "CITY_ID".equals(columnName))) {
                                    dcityId = rowSet.getString(i);
                                } else if ("DSTATE_ID".equals(columnName) || (("INVTRNMAS".equals(tableName) || "INVTRNIMAS".equals(tableName) || "INVTRNRMAS".equals(tableName) || "INVTRNTMAS".equals(tableName) || "INVOUTMAS".equals(tableName) || "INVOUTRMAS".equals(tableName) || "MISCMAS".equals(tableName) || TABLENAME_CSRMAS.equals(tableName)) && "STATE_ID".equals(columnName))) {
                                    dstateId = rowSet.getString(i);
                                } else if ("DCOUNTRY_ID".equals(columnName) || (("INVTRNMAS".equals(tableName) || "INVTRNIMAS".equals(tableName) || "INVTRNRMAS".equals(tableName) || "INVTRNTMAS".equals(tableName) || "INVOUTMAS".equals(tableName) || "INVOUTRMAS".equals(tableName) || "MISCMAS".equals(tableName) || TABLENAME_CSRMAS.equals(tableName)) && "COUNTRY_ID".equals(columnName))) {
                                    dcountryId = rowSet.getString(i);
                                } else if ("DPOSTALCODE".equals(columnName) || (("INVTRNMAS".equals(tableName) || "INVTRNIMAS".equals(tableName) || "INVTRNRMAS".equals(tableName) || "INVTRNTMAS".equals(tableName) || "INVOUTMAS".equals(tableName) || "INVOUTRMAS".equals(tableName) || "MISCMAS".equals(tableName) || TABLENAME_CSRMAS.equals(tableName)) && "POSTALCODE".equals(columnName))) {
                                    dpostalcode = rowSet.getString(i);
                                } else if ("DPHONE".equals(columnName) || (("INVTRNMAS".equals(tableName) || "INVTRNIMAS".equals(tableName) || "INVTRNRMAS".equals(tableName) || "INVTRNTMAS".equals(tableName) || "INVOUTMAS".equals(tableName) || "INVOUTRMAS".equals(tableName) || "MISCMAS".equals(tableName) || TABLENAME_CSRMAS.equals(tableName)) && "PHONE".equals(columnName))) {
                                    dphone = rowSet.getString(i);
                                } else if ("DFAX".equals(columnName) || (("INVTRNMAS".equals(tableName) || "INVTRNIMAS".equals(tableName) || "INVTRNRMAS".equals(tableName) || "INVTRNTMAS".equals(tableName) || "INVOUTMAS".equals(tableName) || "INVOUTRMAS".equals(tableName) || "MISCMAS".equals(tableName) || TABLENAME_CSRMAS.equals(tableName)) && "FAX".equals(columnName))) {
                                    dfax = rowSet.getString(i);
                                } else if ("DEMAIL_ADDR".equals(columnName)) {
                                    demailAddr = rowSet.getString(i);
                                } else if ("DZONE_ID".equals(columnName) || (("INVTRNMAS".equals(tableName) || "INVTRNIMAS".equals(tableName) || "INVTRNRMAS".equals(tableName) || "INVTRNTMAS".equals(tableName) || "INVOUTMAS".equals(tableName) || "INVOUTRMAS".equals(tableName) || "MISCMAS".equals(tableName) || TABLENAME_CSRMAS.equals(tableName)) && "ZONE_ID".equals(columnName))) {
                                    dzoneId = rowSet.getString(i);
                                } else if ("DATTN_TO".equals(columnName) || (("INVTRNMAS".equals(tableName) || "INVTRNIMAS".equals(tableName) || "INVTRNRMAS".equals(tableName) || "INVTRNTMAS".equals(tableName) || "INVOUTMAS".equals(tableName) || "INVOUTRMAS".equals(tableName) || "MISCMAS".equals(tableName) || TABLENAME_CSRMAS.equals(tableName)) && "ATTN_TO".equals(columnName))) {
                                    dattnTo = rowSet.getString(i);
                                } else if ("CUST_ID".equals(columnName)){
                                    custId = rowSet.getString(i);
                                } else if ("VSL_ID".equals(columnName)){
                                    vslId = rowSet.getString(i);
                                } else if ("MARKING".equals(columnName)){
                                    marking = rowSet.getString(i);
                                } else if (("DOMAS".equals(tableName) || "INVOUTMAS".equals(tableName) || "SAMPLEIMAS".equals(tableName) || "RNSMAS".equals(tableName) || "INVTRNIMAS".equals(tableName)) && "CARTON_KEY".equals(columnName)) {
                                    cartonKey = rowSet.getObject(i);
                                } else if (("DOMAS".equals(tableName) || "INVOUTMAS".equals(tableName) || "SAMPLEIMAS".equals(tableName) || "RNSMAS".equals(tableName) || "INVTRNIMAS".equals(tableName)) && "CARTON_CNT".equals(columnName)) {
                                    cartonCnt = rowSet.getObject(i);
                                } else if ((TABLENAME_CSRMAS.equals(tableName)) && "ACC_ID".equals(columnName)) {
                                    custId = rowSet.getString(i);
                                } else if ("SALETYPE_ID".equals(columnName)) {
                                    saletypeId = rowSet.getString(i);
                                }
                            }
                            
                            // Checks saved lines on the destination: any TRUCKNOTELINE with this
                            // main key and the same source record key refuses the scan. Report
                            // name and line key are not compared here, so a second line of an
                            // already saved document is refused too.
                            querySql = "SELECT REC_KEY FROM TRUCKNOTELINE WHERE MAIN_REC_KEY = ? AND SRC_REC_KEY = ?";
                            List<Object> lineEntities = EPBRemoteFunctionCall.pullEntities(querySql, new Object[]{destinationMainRecKey, srcRecKey}, Trucknoteline.class);
                            if (lineEntities != null && !lineEntities.isEmpty()) {
                                // source document is already on this trucknote
                                return null;
                            } else {
                                trucknoteline.setSrcCode(appCode);
                                trucknoteline.setSrcLocId(srcLocId);
                                trucknoteline.setSrcDocId(srcDocId);
                                // The source record key becomes both the source key and the
                                // original key. It is converted from BigDecimal to BigInteger,
                                // which drops any fraction.
                                trucknoteline.setSrcRecKey(srcRecKey.toBigInteger());
                                trucknoteline.setOriRecKey(srcRecKey.toBigInteger());
                                trucknoteline.setRptName(rptName);
                                // A non-empty line key must be a whole number. Text such as "7a"
                                // makes the BigInteger constructor throw, and the catch below
                                // turns that into null.
                                trucknoteline.setSrcLineRecKey((lineRecKey != null && lineRecKey.length() != 0? new BigInteger(lineRecKey):null));
                                trucknoteline.setNetWt(totalWeight);
                                // TOTAL_WEIGHT fills both net and gross weight; the source row
                                // gives no separate gross figure.
                                trucknoteline.setGrossWt(totalWeight);
                                trucknoteline.setVolumn(totalVolimn);
                                trucknoteline.setCustRef(custRef);
                                trucknoteline.setOurRef(ourRef);
                                trucknoteline.setRef1(ref1);
                                trucknoteline.setRef2(ref2);
                                trucknoteline.setRef3(ref3);
                                trucknoteline.setRef4(ref4);
                                trucknoteline.setRemark(remark);
                                
                                if(cartonKey != null) {
                                    // The raw value is turned to text and then to a BigDecimal, so
                                    // any numeric column type works. toBigInteger truncates, so
                                    // 12.7 becomes 12. A value whose text is not a number throws
                                    // and ends in null.
                                    trucknoteline.setCartonKey(new BigDecimal(cartonKey + "").toBigInteger());
                                }
                                if(cartonCnt != null) {
                                    trucknoteline.setCartonCnt(new BigDecimal(cartonCnt + "").toBigInteger());
                                }
                                
                                // accId is set whenever a customer id was read. The name lookup
                                // uses the current organisation, and the first match fills both
                                // accName and name. With no match, accId is kept and both names
                                // stay unset.
                                if (custId != null && custId.length()!=0) {
                                    trucknoteline.setAccId(custId);
                                    lineEntities = LocalPersistence.getResultList(Customer.class, "SELECT NAME FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", new Object[]{custId, getApplicationHome().getOrgId()});
                                    if (lineEntities != null && !lineEntities.isEmpty()) {
                                        trucknoteline.setAccName(((Customer)lineEntities.get(0)).getName());
                                        trucknoteline.setName(((Customer)lineEntities.get(0)).getName());
                                    }
                                }
                                trucknoteline.setDaddrName(daddrName);
                                trucknoteline.setDaddress1(daddress1);
                                trucknoteline.setDaddress2(daddress2);
                                trucknoteline.setDaddress3(daddress3);
                                trucknoteline.setDaddress4(daddress4);
                                trucknoteline.setDattnTo(dattnTo);
                                trucknoteline.setDcityId(dcityId);
                                trucknoteline.setDcountryId(dcountryId);
                                trucknoteline.setDfax(dfax);
                                trucknoteline.setDemailAddr(demailAddr);
                                trucknoteline.setDphone(dphone);
                                trucknoteline.setDpostalcode(dpostalcode);
                                trucknoteline.setDstateId(dstateId);
                                trucknoteline.setDzoneId(dzoneId);
                                trucknoteline.setVslId(vslId);
                                trucknoteline.setMarking(marking);
                                trucknoteline.setSaletypeId(saletypeId);
                                
                                rowSets.clear();
                                boolean isFind = false;
                                
                                for (final Trucknoteline xTrucknoteline : entities) {
                                    if(xTrucknoteline.getSrcCode().equals(trucknoteline.getSrcCode()) && xTrucknoteline.getSrcRecKey().compareTo(trucknoteline.getSrcRecKey()) == 0 && (xTrucknoteline.getRptName()==null ? EMPTY:xTrucknoteline.getRptName()).equals((trucknoteline.getRptName()==null ? EMPTY:trucknoteline.getRptName())) && (xTrucknoteline.getSrcLineRecKey()==null ? BigInteger.ZERO:xTrucknoteline.getSrcLineRecKey()).compareTo(trucknoteline.getSrcLineRecKey()==null ? BigInteger.ZERO:trucknoteline.getSrcLineRecKey()) == 0) {
                                        isFind = true;
                                        break;
                                    }
                                }
                                if(isFind) {
                                    return null;
                                } else {
                                    // Only a line that passed both duplicate checks is remembered
                                    // and returned, so entities and the caller see the same
                                    // object.
                                    entities.add(trucknoteline);
                                    return trucknoteline;
                                }
                            }
                        } else {
                            return null;
                        }
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            }   
        }catch (Exception ex){
            LOG.error("error getting scan trucknote",ex);
			return null;
        }
    }
    
}
