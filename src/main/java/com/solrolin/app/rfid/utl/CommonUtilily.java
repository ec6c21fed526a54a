/*
 * Static helpers for an RFID client that read source documents, stock and user data and map them
 * into the app's own beans. getDocmasList pulls header rows of one of six document kinds over a
 * remote SQL call and copies them into Docmas beans. getDoclinelist then pulls the lines under a
 * chosen header's rec key into Docline beans. getRfidPlumasList and getRfidMobileCartList build
 * RfidPlumas rows from local PLU data or remote cart data, enrich each through getStkmas, and drop
 * rows whose stock master is missing. Other methods call a common web service with the RFID
 * module, open LOV pickers for stock or user ids, and write properties to a file; session values
 * such as org id, location, user and charset are read from EpbSharedObjects on every call.
 */
package com.solrolin.app.rfid.utl;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.EpPluUtility;
import com.bririren.pst.entity.Doline;
import com.bririren.pst.entity.Domas;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.Grline;
import com.bririren.pst.entity.Grmas;
import com.bririren.pst.entity.Invoutline;
import com.bririren.pst.entity.Invoutmas;
import com.bririren.pst.entity.Invtrniline;
import com.bririren.pst.entity.Invtrnimas;
import com.bririren.pst.entity.Plumas;
import com.bririren.pst.entity.Rnsline;
import com.bririren.pst.entity.Rnsmas;
import com.bririren.pst.entity.Sampleiline;
import com.bririren.pst.entity.Sampleimas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.rfid.beans.Docline;
import com.solrolin.app.rfid.beans.Docmas;
import com.solrolin.app.rfid.beans.MobileCart;
import com.solrolin.app.rfid.beans.RfidPlumas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds only static methods and static final fields, so it has no per-instance state and is never
 * meant to be instantiated for its data.
 */
public class CommonUtilily {

    /**
     * Gets the docmas list.
     *
     * @param transferFromSource the transfer from source
     * @param docId the doc id
     * @param docDate the doc date
     * @return the docmas list
     */
    public static List<Docmas> getDocmasList(String transferFromSource, String docId, Date docDate) {
        // A null or empty docId returns this empty list without querying, and an unrecognised
        // source code also ends with it empty. docId is bound to a LIKE placeholder, so any
        // wildcard characters the caller puts in it take effect.
        List<Docmas> docmasList = new ArrayList<>();
        if (docId == null || docId.isEmpty()) {
            return docmasList;
        }
        // Filled by whichever branch matches the source code; every branch keeps only rows with
        // STATUS_FLG 'A' for the session org, newest DOC_DATE first.
        List<Object> datas;
        /*
        採購入貨
         */
        if ("GRN".equals(transferFromSource)) {
            // The SQL text and the parameter array are picked by the same docDate test, so
            // placeholder order and values line up: with no date the parameters are {docId,
            // orgId}; with a date they are {docId, truncated date, orgId}. The truncated date lets
            // an exact DOC_DATE match work even when the caller's Date carries a time of day.
            datas = EPBRemoteFunctionCall.pullEntities(docDate == null ? "SELECT * FROM GRMAS WHERE DOC_ID LIKE ? AND ORG_ID = ? AND STATUS_FLG = 'A' ORDER BY DOC_DATE DESC" : "SELECT * FROM GRMAS WHERE DOC_ID LIKE ? AND DOC_DATE = ? AND ORG_ID = ? AND STATUS_FLG = 'A' ORDER BY DOC_DATE DESC", docDate == null ? new Object[]{docId, EpbSharedObjects.getOrgId()} : new Object[]{docId, BusinessUtility.getTruncDate(docDate), EpbSharedObjects.getOrgId()}, Grmas.class);
            for (Object o : datas) {
                Grmas grmas = (Grmas) o;
                Docmas docmas = new Docmas();
                // For GRN and RNSN headers the account fields come from the supplier id and name;
                // the DNN and SAMPLEIN branches take them from the customer id instead.
                docmas.setAccId(grmas.getSuppId());
                docmas.setAccName(grmas.getName());
                docmas.setDocDate(grmas.getDocDate());
                docmas.setDocId(grmas.getDocId());
                docmas.setRecKey(grmas.getRecKey());
                docmas.setLocId(grmas.getLocId());
                // Stamps each bean with the source code it came from, so rows from different
                // document kinds can be told apart after they leave this method.
                docmas.setSrcCode(transferFromSource);
                docmasList.add(docmas);
            }
            /*
            產品回倉
             */
        } else if ("RNSN".equals(transferFromSource)) {
            datas = EPBRemoteFunctionCall.pullEntities(docDate == null ? "SELECT * FROM RNSMAS WHERE DOC_ID LIKE ? AND ORG_ID = ? AND STATUS_FLG = 'A' ORDER BY DOC_DATE DESC" : "SELECT * FROM RNSMAS WHERE DOC_ID LIKE ? AND DOC_DATE = ? AND ORG_ID = ? AND STATUS_FLG = 'A' ORDER BY DOC_DATE DESC", docDate == null ? new Object[]{docId, EpbSharedObjects.getOrgId()} : new Object[]{docId, BusinessUtility.getTruncDate(docDate), EpbSharedObjects.getOrgId()}, Rnsmas.class);
            for (Object o : datas) {
                Rnsmas rnsmas = (Rnsmas) o;
                Docmas docmas = new Docmas();
                docmas.setAccId(rnsmas.getSuppId());
                docmas.setAccName(rnsmas.getName());
                docmas.setDocDate(rnsmas.getDocDate());
                docmas.setDocId(rnsmas.getDocId());
                docmas.setRecKey(rnsmas.getRecKey());
                docmas.setLocId(rnsmas.getLocId());
                docmas.setSrcCode(transferFromSource);
                docmasList.add(docmas);
            }
            /*
            銷售出貨
             */
        } else if ("DNN".equals(transferFromSource)) {
            datas = EPBRemoteFunctionCall.pullEntities(docDate == null ? "SELECT * FROM DOMAS WHERE DOC_ID LIKE ? AND ORG_ID = ? AND STATUS_FLG = 'A' ORDER BY DOC_DATE DESC" : "SELECT * FROM DOMAS WHERE DOC_ID LIKE ? AND DOC_DATE = ? AND ORG_ID = ? AND STATUS_FLG = 'A' ORDER BY DOC_DATE DESC", docDate == null ? new Object[]{docId, EpbSharedObjects.getOrgId()} : new Object[]{docId, BusinessUtility.getTruncDate(docDate), EpbSharedObjects.getOrgId()}, Domas.class);
            for (Object o : datas) {
                Domas domas = (Domas) o;
                Docmas docmas = new Docmas();
                docmas.setAccId(domas.getCustId());
                docmas.setAccName(domas.getName());
                docmas.setDocDate(domas.getDocDate());
                docmas.setDocId(domas.getDocId());
                docmas.setRecKey(domas.getRecKey());
                docmas.setLocId(domas.getLocId());
                docmas.setSrcCode(transferFromSource);
                docmasList.add(docmas);
            }
            /*
            借貨出貨
             */
        } else if ("SAMPLEIN".equals(transferFromSource)) {
            datas = EPBRemoteFunctionCall.pullEntities(
                    docDate == null
                            ? "SELECT * FROM SAMPLEIMAS WHERE DOC_ID LIKE ? AND ORG_ID = ? AND STATUS_FLG = 'A' ORDER BY DOC_DATE DESC"
                            : "SELECT * FROM SAMPLEIMAS WHERE DOC_ID LIKE ? AND DOC_DATE = ? AND ORG_ID = ? AND STATUS_FLG = 'A' ORDER BY DOC_DATE DESC",
                    docDate == null
                            ? new Object[]{docId, EpbSharedObjects.getOrgId()}
                            : new Object[]{docId, BusinessUtility.getTruncDate(docDate), EpbSharedObjects.getOrgId()},
                    Sampleimas.class
            );
            for (Object o : datas) {
                Sampleimas sampleimas = (Sampleimas) o;
                Docmas docmas = new Docmas();
                docmas.setAccId(sampleimas.getCustId());
                docmas.setAccName(sampleimas.getName());
                docmas.setDocDate(sampleimas.getDocDate());
                docmas.setDocId(sampleimas.getDocId());
                docmas.setRecKey(sampleimas.getRecKey());
                docmas.setLocId(sampleimas.getLocId());
                docmas.setSrcCode(transferFromSource);
                docmasList.add(docmas);
            }
            /*
            管存出貨
             */
        } else if ("INVOUTN".equals(transferFromSource)) {
            datas = EPBRemoteFunctionCall.pullEntities(
                    docDate == null
                            ? "SELECT * FROM INVOUTMAS WHERE DOC_ID LIKE ? AND ORG_ID = ? AND STATUS_FLG = 'A' ORDER BY DOC_DATE DESC"
                            : "SELECT * FROM INVOUTMAS WHERE DOC_ID LIKE ? AND DOC_DATE = ? AND ORG_ID = ? AND STATUS_FLG = 'A' ORDER BY DOC_DATE DESC",
                    docDate == null
                            ? new Object[]{docId, EpbSharedObjects.getOrgId()}
                            : new Object[]{docId, BusinessUtility.getTruncDate(docDate), EpbSharedObjects.getOrgId()},
                    Invoutmas.class
            );
            for (Object o : datas) {
                Invoutmas invoutmas = (Invoutmas) o;
                Docmas docmas = new Docmas();
                // INVOUTN headers carry no account, so accId and accName stay unset on these
                // beans.
                docmas.setDocDate(invoutmas.getDocDate());
                docmas.setDocId(invoutmas.getDocId());
                docmas.setRecKey(invoutmas.getRecKey());
                docmas.setLocId(invoutmas.getLocId());
                docmas.setSrcCode(transferFromSource);
                docmasList.add(docmas);
            }
            /*
            轉倉單
             */
        } else if ("INVTRNIN".equals(transferFromSource)) {
            datas = EPBRemoteFunctionCall.pullEntities(
                    docDate == null
                            ? "SELECT * FROM INVTRNIMAS WHERE DOC_ID LIKE ? AND ORG_ID = ? AND STATUS_FLG = 'A' ORDER BY DOC_DATE DESC"
                            : "SELECT * FROM INVTRNIMAS WHERE DOC_ID LIKE ? AND DOC_DATE = ? AND ORG_ID = ? AND STATUS_FLG = 'A' ORDER BY DOC_DATE DESC",
                    docDate == null
                            ? new Object[]{docId, EpbSharedObjects.getOrgId()}
                            : new Object[]{docId, BusinessUtility.getTruncDate(docDate), EpbSharedObjects.getOrgId()},
                    Invtrnimas.class
            );
            for (Object o : datas) {
                Invtrnimas invtrnimas = (Invtrnimas) o;
                Docmas docmas = new Docmas();
                docmas.setDocDate(invtrnimas.getDocDate());
                docmas.setDocId(invtrnimas.getDocId());
                docmas.setRecKey(invtrnimas.getRecKey());
                docmas.setLocId(invtrnimas.getLocId());
                // Only INVTRNIN headers copy the two store ids, since the other header kinds fill
                // no store fields here.
                docmas.setStoreId1(invtrnimas.getStoreId1());
                docmas.setStoreId2(invtrnimas.getStoreId2());
                docmas.setSrcCode(transferFromSource);
                docmasList.add(docmas);
            }
            
        }
        // Empty when docId was blank, the source code matched no branch, or the query found no
        // active rows.
        return docmasList;
    }


    /**
     * Gets the doclinelist.
     *
     * @param transferFromSource the transfer from source
     * @param masRecKey the mas rec key
     * @return the doclinelist
     */
    public static List<Docline> getDoclinelist(String transferFromSource, BigDecimal masRecKey) {
        // Uses the same source codes as getDocmasList, so a Docmas recKey from that method with
        // the same source fits here as masRecKey. Lines come back in ascending LINE_NO order. An
        // unrecognised source code returns an empty list with no query.
        List<Docline> rfidSourcelineList = new ArrayList<>();
        List<Object> datas;
        if ("GRN".equals(transferFromSource)) {
            // Every branch copies the same fields: line number, PLU and stock ids, name, model,
            // both attributes, quantity and both rec keys.
            datas = EPBRemoteFunctionCall.pullEntities("SELECT * FROM GRLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", new Object[]{masRecKey}, Grline.class);
            for (Object o : datas) {
                Grline grline = (Grline) o;
                Docline docline = new Docline();
                docline.setLineNo(grline.getLineNo());
                docline.setPluId(grline.getPluId());
                docline.setStkId(grline.getStkId());
                docline.setStkName(grline.getName());
                docline.setStkModel(grline.getModel());
                docline.setStkattr1(grline.getStkattr1());
                docline.setStkattr2(grline.getStkattr2());
                docline.setStkQty(grline.getStkQty());
                docline.setMasRecKey(grline.getMasRecKey());
                docline.setRecKey(grline.getRecKey());
                rfidSourcelineList.add(docline);
            }
        } else if ("DNN".equals(transferFromSource)) {
            datas = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DOLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", new Object[]{masRecKey}, Doline.class);
            for (Object o : datas) {
                Doline doline = (Doline) o;
                Docline docline = new Docline();
                docline.setLineNo(doline.getLineNo());
                docline.setPluId(doline.getPluId());
                docline.setStkId(doline.getStkId());
                docline.setStkName(doline.getName());
                docline.setStkModel(doline.getModel());
                docline.setStkattr1(doline.getStkattr1());
                docline.setStkattr2(doline.getStkattr2());
                docline.setStkQty(doline.getStkQty());
                docline.setMasRecKey(doline.getMasRecKey());
                docline.setRecKey(doline.getRecKey());
                rfidSourcelineList.add(docline);
            }
        } else if ("RNSN".equals(transferFromSource)) {
            datas = EPBRemoteFunctionCall.pullEntities("SELECT * FROM RNSLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", new Object[]{masRecKey}, Rnsline.class);
            for (Object o : datas) {
                Rnsline rnsline = (Rnsline) o;
                Docline docline = new Docline();
                docline.setLineNo(rnsline.getLineNo());
                docline.setPluId(rnsline.getPluId());
                docline.setStkId(rnsline.getStkId());
                docline.setStkName(rnsline.getName());
                docline.setStkModel(rnsline.getModel());
                docline.setStkattr1(rnsline.getStkattr1());
                docline.setStkattr2(rnsline.getStkattr2());
                docline.setStkQty(rnsline.getStkQty());
                docline.setMasRecKey(rnsline.getMasRecKey());
                docline.setRecKey(rnsline.getRecKey());
                rfidSourcelineList.add(docline);
            }
        } else if ("INVOUTN".equals(transferFromSource)) {
            datas = EPBRemoteFunctionCall.pullEntities(
                    "SELECT * FROM INVOUTLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC",
                    new Object[]{masRecKey},
                    Invoutline.class
            );
            for (Object o : datas) {
                Invoutline invoutline = (Invoutline) o;
                Docline docline = new Docline();
                docline.setLineNo(invoutline.getLineNo());
                docline.setPluId(invoutline.getPluId());
                docline.setStkId(invoutline.getStkId());
                docline.setStkName(invoutline.getName());
                docline.setStkModel(invoutline.getModel());
                docline.setStkattr1(invoutline.getStkattr1());
                docline.setStkattr2(invoutline.getStkattr2());
                docline.setStkQty(invoutline.getStkQty());
                docline.setMasRecKey(invoutline.getMasRecKey());
                docline.setRecKey(invoutline.getRecKey());
                rfidSourcelineList.add(docline);
            }
        } else if ("INVTRNIN".equals(transferFromSource)) {
            datas = EPBRemoteFunctionCall.pullEntities(
                    "SELECT * FROM INVTRNILINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC",
                    new Object[]{masRecKey},
                    Invtrniline.class
            );
            for (Object o : datas) {
                Invtrniline invtrniline = (Invtrniline) o;
                Docline docline = new Docline();
                docline.setLineNo(invtrniline.getLineNo());
                docline.setPluId(invtrniline.getPluId());
                docline.setStkId(invtrniline.getStkId());
                docline.setStkName(invtrniline.getName());
                docline.setStkModel(invtrniline.getModel());
                docline.setStkattr1(invtrniline.getStkattr1());
                docline.setStkattr2(invtrniline.getStkattr2());
                docline.setStkQty(invtrniline.getStkQty());
                docline.setMasRecKey(invtrniline.getMasRecKey());
                docline.setRecKey(invtrniline.getRecKey());
                rfidSourcelineList.add(docline);
            }
        } else if ("SAMPLEIN".equals(transferFromSource)) {
            datas = EPBRemoteFunctionCall.pullEntities(
                    "SELECT * FROM SAMPLEILINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC",
                    new Object[]{masRecKey},
                    Sampleiline.class
            );
            for (Object o : datas) {
                Sampleiline sampleiline = (Sampleiline) o;
                Docline docline = new Docline();
                docline.setLineNo(sampleiline.getLineNo());
                docline.setPluId(sampleiline.getPluId());
                docline.setStkId(sampleiline.getStkId());
                docline.setStkName(sampleiline.getName());
                docline.setStkModel(sampleiline.getModel());
                docline.setStkattr1(sampleiline.getStkattr1());
                docline.setStkattr2(sampleiline.getStkattr2());
                docline.setStkQty(sampleiline.getStkQty());
                docline.setMasRecKey(sampleiline.getMasRecKey());
                docline.setRecKey(sampleiline.getRecKey());
                rfidSourcelineList.add(docline);
            }
        }
        return rfidSourcelineList;
    }

    /**
     * Gets the rfid plumas list.
     *
     * @param keyWord the key word
     * @param stkIdList the stk id list
     * @return the rfid plumas list
     */
    public static List<RfidPlumas> getRfidPlumasList(String keyWord, List<String> stkIdList) {
        // Queries local persistence rather than the remote call used by the document lookups.
        List<RfidPlumas> rfidPlumasList = new ArrayList<>();
        String stkIdStr = "";
        String addCaluse = "";
        // stock ids are bound as parameters after the org id
        List<Object> params = new ArrayList<>();
        params.add(EpbSharedObjects.getOrgId());
        // Three filter shapes follow from stkIdList. With two or more ids an IN list is built and
        // keyWord is not used. With exactly one id the clause is "STK_ID <keyWord> ?". With a null
        // or empty list there is no stock filter at all.
        if (stkIdList != null && !stkIdList.isEmpty() && stkIdList.size() != 1) {
            for (String stkId : stkIdList) {
                // Grows the placeholder text one "?" per id, comma-separated; for ["A","B","C"] it
                // ends as "?,?,?" and params becomes {orgId, "A", "B", "C"}.
                stkIdStr = (stkIdStr != null && !stkIdStr.isEmpty()) ? stkIdStr + ",?" : "?";
                params.add(stkId);
            }
            addCaluse = " AND STK_ID IN (" + stkIdStr + ")";
        } else {
            // keyWord is placed between STK_ID and the placeholder as given, so the caller
            // supplies the operator, for example "=" for an exact id or "LIKE" for a pattern.
            addCaluse = stkIdList != null && !stkIdList.isEmpty() ? " AND STK_ID " + keyWord + " ?" : "";
            if (stkIdList != null && !stkIdList.isEmpty()) {
                params.add(stkIdList.get(0));
            }
        }
        // Rows with a null or empty ORG_ID count as shared and are matched along with the session
        // org's own rows.
        List<Object> rs = LocalPersistence.getResultList(Plumas.class, "SELECT * FROM PLUMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)" + addCaluse, params.toArray());
        for (Object o : rs) {
            Plumas plumas = (Plumas) o;
            // Costs one STKMAS lookup per PLU row; a PLU whose stock master is not found in this
            // org or in shared rows is left out of the result.
            Stkmas stkmas = getStkmas(plumas.getStkId());
            if (stkmas == null) {
                continue;
            }
            RfidPlumas rfidPlumas = new RfidPlumas();
            rfidPlumas.setPluId(plumas.getPluId());
            rfidPlumas.setStkId(plumas.getStkId());
            rfidPlumas.setStkName(stkmas == null ? "" : stkmas.getName());
            rfidPlumas.setStkModel(stkmas == null ? "" : stkmas.getModel());
            rfidPlumas.setStkattr1(plumas.getStkattr1());
            rfidPlumas.setStkattr2(plumas.getStkattr2());
            rfidPlumas.setRef1(stkmas.getRef1());
            rfidPlumas.setRef2(stkmas.getRef2());
            rfidPlumas.setRef3(stkmas.getRef3());
            rfidPlumas.setRef4(stkmas.getRef4());
            // Rows built from PLU data start at quantity zero, checked, and tagged PLUMAS as their
            // source.
            rfidPlumas.setQty(0);
            rfidPlumas.setCheckFlg("Y");
            rfidPlumas.setRecKey(plumas.getRecKey());
            rfidPlumas.setSrcCode("PLUMAS");
            rfidPlumasList.add(rfidPlumas);
        }
        return rfidPlumasList;
    }


    /**
     * Builds RfidPlumas rows from the remote mobile cart tables, with the same stock id filter
     * rules as getRfidPlumasList applied to the cart header alias A, and an optional user filter.
     */
    public static List<RfidPlumas> getRfidMobileCartList(String keyWord, List<String> stkIdList, String userId) {
        List<RfidPlumas> rfidPlumasList = new ArrayList<>();
        String stkIdStr = "";
        String addCaluse = "";
        // org id, stock ids and user id are bound as parameters in query order
        List<Object> params = new ArrayList<>();
        // Parameters are added in the order their placeholders appear in the SQL: org id, then the
        // stock ids, then the user id last.
        params.add(EpbSharedObjects.getOrgId());
        if (stkIdList != null && !stkIdList.isEmpty() && stkIdList.size() != 1) {
            for (String stkId : stkIdList) {
                stkIdStr = (stkIdStr != null && !stkIdStr.isEmpty()) ? stkIdStr + ",?" : "?";
                params.add(stkId);
            }
            addCaluse = " AND A.STK_ID IN (" + stkIdStr + ")";
        } else {
            addCaluse = stkIdList != null && !stkIdList.isEmpty() ? " AND A.STK_ID " + keyWord + " ?" : "";
            if (stkIdList != null && !stkIdList.isEmpty()) {
                params.add(stkIdList.get(0));
            }
        }
        // The user id is bound only when non-empty, matching the USER_ID clause that is appended
        // only in the same case.
        if (userId != null && userId.length() != 0) {
            params.add(userId);
        }
        // Joins each cart attribute row to its cart header through MAS_REC_KEY, so one header with
        // several attribute rows yields several results.
        String sql = "SELECT A.STK_ID, B.STKATTR1, B.STKATTR2, B.STK_QTY, B.REC_KEY " +
                     "FROM MOBILE_CART A, MOBILE_CART_ATTR B " +
                     "WHERE B.MAS_REC_KEY = A.REC_KEY AND A.ORG_ID = ? " +
                     addCaluse +
                     (userId == null || userId.length() == 0 ? "" : " AND A.USER_ID = ?");
        LOG.info("SQL:" + sql);
        List<Object> rs = EPBRemoteFunctionCall.pullEntities(sql, params.toArray(), MobileCart.class
        );
        for (Object o : rs) {
            MobileCart mobileCart = (MobileCart) o;
            Stkmas stkmas = getStkmas(mobileCart.getStkId());
            if (stkmas == null) {
                continue;
            }
            RfidPlumas rfidPlumas = new RfidPlumas();
            // The PLU id is not stored in the cart, so it is looked up from org, stock id and both
            // attributes through EpPluUtility.
            rfidPlumas.setPluId(EpPluUtility.getPluId(EpbSharedObjects.getOrgId(), mobileCart.getStkId(), mobileCart.getStkattr1(), mobileCart.getStkattr2(), "", "", "", mobileCart.getStkId()));
            rfidPlumas.setStkId(mobileCart.getStkId());
            rfidPlumas.setStkName(stkmas == null ? "" : stkmas.getName());
            rfidPlumas.setStkModel(stkmas == null ? "" : stkmas.getModel());
            rfidPlumas.setStkattr1(mobileCart.getStkattr1());
            rfidPlumas.setStkattr2(mobileCart.getStkattr2());
            rfidPlumas.setRef1(stkmas.getRef1());
            rfidPlumas.setRef2(stkmas.getRef2());
            rfidPlumas.setRef3(stkmas.getRef3());
            rfidPlumas.setRef4(stkmas.getRef4());
            // intValueExact throws ArithmeticException when the quantity has a non-zero fractional
            // part or falls outside int range; 3.00 becomes 3, while 2.5 throws and aborts the
            // whole list.
            rfidPlumas.setQty(mobileCart.getStkQty().intValueExact());
            rfidPlumas.setCheckFlg("Y");
            // The rec key is the attribute row's REC_KEY, not the cart header's, and the MOBILE
            // source code marks these rows apart from PLUMAS rows.
            rfidPlumas.setRecKey(mobileCart.getRecKey());
            rfidPlumas.setSrcCode("MOBILE");
            rfidPlumasList.add(rfidPlumas);
        }
        return rfidPlumasList;
    }

    /**
     * Persist properties.
     *
     * @param properties the properties
     * @param file the file
     * @return true, if successful
     */
    public static synchronized boolean persistProperties(Properties properties, File file) {
        // Opens the file with append set to false, so any earlier content is replaced. The
        // class-level lock means two callers never write through this method at the same moment.
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file, false));
            // Subclass whose keys() returns a snapshot of the keys in natural sorted order.
            // Sorting needs mutually comparable keys, and keys of mixed types would throw
            // ClassCastException.
            Properties sorted = new Properties() {

                @Override
                public synchronized Enumeration<Object> keys() {
                    Enumeration keysEnum = super.keys();
                    Vector keyList = new Vector();
                    while (keysEnum.hasMoreElements()) {
                        keyList.add(keysEnum.nextElement());
                    }
                    Collections.sort(keyList);
                    return keyList.elements();
                }
            };
            // Copies the caller's entries into the temporary instance, so the caller's Properties
            // object is not changed by the writing or the clear that follows.
            sorted.putAll(properties);
            sorted.store(bos, null);
            sorted.clear();
            // Drops cached bundles so later ResourceBundle.getBundle calls load them again rather
            // than reuse copies cached before this write.
            ResourceBundle.clearCache();
            return true;
        } catch (Throwable ex) {
            LOG.error("error persisting properties", ex);
            return false;
        } finally {
            closeIO(bos);
        }
    }


    /**
     * Gets the seq no aft call web service.
     *
     * @param pluId the plu id
     * @param stkId the stk id
     * @param stkattr1 the stkattr1
     * @param stkattr2 the stkattr2
     * @param count the count
     * @return the seq no aft call web service
     */
    public static long getSeqNoAftCallWebService(String pluId, String stkId, String stkattr1, String stkattr2, long count) {
        // Builds a caret-separated string of key, "=", value triples. For pluId "P1", stkId "S1",
        // attributes "R" and "M" and count 5 it is
        // "PLU_ID^=^P1^STK_ID^=^S1^STKATTR1^=^R^STKATTR2^=^M^QTY^=^5". A null argument is
        // concatenated as the text "null".
        String parameter = "PLU_ID^=^" +
                           pluId +
                           "^STK_ID^=^" +
                           stkId +
                           "^STKATTR1^=^" +
                           stkattr1 +
                           "^STKATTR2^=^" +
                           stkattr2 +
                           "^QTY^=^" +
                           count;
        // Sends the PREPAREPRINT action for the RFID module along with the session site, org,
        // location and user; all remaining arguments are null.
        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(
                EpbSharedObjects.getCharset(),
                "commonWsAction", "PREPAREPRINT", "RFID",
                EpbSharedObjects.getSiteNum(),
                EpbSharedObjects.getOrgId(),
                EpbSharedObjects.getLocId(),
                EpbSharedObjects.getUserId(),
                parameter, null, null, null, null, null,
                null, null, null, null);
        // -1 is the failure sentinel. It is returned when the service does not respond, the
        // response is not positive, the message id is not OK, or the message is empty.
        if (EpbWebServiceConsumer.isResponsive(returnValueManager)) {
            if (EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                if (!OK.equals(returnValueManager.getMsgID())) {
                    return -1;
                }
                if (returnValueManager.getMsg() == null || returnValueManager.getMsg().isEmpty()) {
                    return -1;
                }
                LOG.debug("start seq NO:" + returnValueManager.getMsg());
                // The message text is parsed as the starting sequence number; text that is not a
                // valid long makes Long.valueOf throw NumberFormatException rather than return -1.
                return Long.valueOf(returnValueManager.getMsg());
            }
        }
        return -1;
    }


    /**
     * Sends the CLEARBUFF action with an empty parameter string. It returns true only when the
     * reply's message id is OK, and otherwise shows a modal dialog and returns false.
     */
    public static boolean clearBuff() {
        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(
                EpbSharedObjects.getCharset(),
                "commonWsAction", "CLEARBUFF", "RFID",
                EpbSharedObjects.getSiteNum(),
                EpbSharedObjects.getOrgId(),
                EpbSharedObjects.getLocId(),
                EpbSharedObjects.getUserId(),
                "", null, null, null, null, null,
                null, null, null, null);
        
        if (returnValueManager == null) {
            // A null reply means no usable answer from the service, so the localised message from
            // the rfid bundle is shown instead of server text.
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_WEBSERVICE"), EMPTY, JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
        if (!OK.equals(returnValueManager.getMsgID())) {
            // Shows the server's own message text for a reply whose id is not OK.
            JOptionPane.showMessageDialog(null, returnValueManager.getMsg(), EMPTY, JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
        return true;
    }

    /**
     * Same reply handling as clearBuff, but for the DELETEBUFF action with the record key as its
     * parameter.
     */
    public static boolean deleteBuff(BigDecimal recKey) {
        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(
                EpbSharedObjects.getCharset(),
                "commonWsAction", "DELETEBUFF", "RFID",
                EpbSharedObjects.getSiteNum(),
                EpbSharedObjects.getOrgId(),
                EpbSharedObjects.getLocId(),
                EpbSharedObjects.getUserId(),
                recKey + "", null, null, null, null, null,
                null, null, null, null);

        if (returnValueManager == null) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_WEBSERVICE"), EMPTY, JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
        if (!OK.equals(returnValueManager.getMsgID())) {
            JOptionPane.showMessageDialog(null, returnValueManager.getMsg(), EMPTY, JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
        return true;
    }

    
    /**
     * A null or empty stock id returns null without querying.
     */
    public static Stkmas getStkmas(String stkId) {
        if (stkId == null || stkId.isEmpty()) {
            return null;
        }
        // Matches the stock id within the session org or in shared rows whose ORG_ID is null or
        // empty.
        List<Object> rs = LocalPersistence.getResultList(
                Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", new Object[]{
                        stkId, EpbSharedObjects.getOrgId()}
        );
        // With no ORDER BY, the row picked when several match is whichever the query returns
        // first.
        return rs == null || rs.isEmpty() ? null : (Stkmas) rs.get(0);
    }

    /**
     * Gets the stk name.
     *
     * @param stkId the stk id
     * @return the stk name
     */
    public static String getStkName(String stkId) {
        // Returns the empty string both for a blank id and for a stock id with no stock master
        // row.
        if (stkId == null || stkId.isEmpty()) {
            return EMPTY;
        }
        Stkmas stkmas = getStkmas(stkId);
        return stkmas == null ? "" : stkmas.getName();
    }
    

    
    /**
     * Gets the user name.
     *
     * @param userId the user id
     * @return the user name
     */
    public static String getUserName(String userId) {
        // Looks the user up by USER_ID alone, with no org filter, and returns the first matching
        // row's name or the empty string when none matches.
        if (userId == null || userId.isEmpty()) {
            return EMPTY;
        }
        List<Object> rs = LocalPersistence.getResultList(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ?", new Object[]{userId});
        return rs.isEmpty() ? EMPTY : ((EpUser)rs.get(0)).getName();
    }
    
    /**
     * Select mulitiply stk id.
     *
     * @param stkId the initial stk id filter
     * @param stkIdList the stk id list
     * @param mulitiply whether multiple selection is allowed
     * @return the list
     */
    public static List<String> selectMulitiplyStkId(String stkId, Set<String> stkIdList, boolean mulitiply) {

        // Returns the chosen stock ids as strings, or an empty list when the dialog returns
        // nothing. stkIdList must not be null, since isEmpty is called on it.
        List<String> multiStkidlist = new ArrayList<>();
        // Supplies the RFID module and session charset, location, org and user to the LOV dialog
        // as its value context.
        ApplicationHome applicationHome = new ApplicationHome(
                "RFID",
                EpbSharedObjects.getCharset(),
                EpbSharedObjects.getLocId(),
                EpbSharedObjects.getOrgId(),
                EpbSharedObjects.getUserId());

        List<String> selectedValue = new ArrayList<>();
        if (stkId != null && stkId.length() != 0)
            selectedValue.add(stkId);

        // With an empty set, stkId serves as both the filter text and the one preselected key;
        // otherwise the dialog opens unfiltered with the whole set preselected.
        String filterString = stkIdList.isEmpty() ? stkId : null;
        Object[] keys = stkIdList.isEmpty() ? selectedValue.toArray() : stkIdList.toArray();
        ValueContext[] valueContexts = new ValueContext[]{applicationHome};
        // Opens the stock picker on the STKMASSALESINPUT LOV; mulitiply decides whether more than
        // one row may be chosen.
        Object[] stkmas = LOVViewBuilder.showLOVDialog("Select Stock", LOVBeanMarks.STKMASSALESINPUT(), valueContexts, mulitiply, filterString, keys, false, null);

        if (stkmas == null || stkmas.length == 0) {
            return multiStkidlist;
        }

        // Each selected value is converted with toString, keeping the dialog's order.
        for (int i = 0; i < stkmas.length; i++) {
            multiStkidlist.add(stkmas[i].toString());
        }
        return multiStkidlist;
    }

        /**
         * Opens a single-selection user picker, filtered and preselected by the given id when it
         * is non-empty. It returns the first chosen value as a string, or "" when nothing is
         * chosen.
         */
        public static String selectUserId(String userId) {

            List<String> mulitiUserIdlist = new ArrayList<>();
            ApplicationHome applicationHome = new ApplicationHome(
                    "RFID",
                    EpbSharedObjects.getCharset(),
                    EpbSharedObjects.getLocId(),
                    EpbSharedObjects.getOrgId(),
                    EpbSharedObjects.getUserId());

            List<String> selectedValue = new ArrayList<>();
            if (userId != null && userId.length() != 0)
                selectedValue.add(userId);

            String filterString = userId;
            Object[] keys = selectedValue.isEmpty() ? selectedValue.toArray() : selectedValue.toArray();
            ValueContext[] valueContexts = new ValueContext[]{applicationHome};
            Object[] users = LOVViewBuilder.showLOVDialog("Select User", LOVBeanMarks.USER(), valueContexts, false, filterString, keys, false, null);
            return users == null || users.length == 0 ? "" : users[0].toString();
        }

    /**
     * Close io.
     *
     * @param io the io
     */
    private static synchronized void closeIO(Closeable io) {
        // A null argument is ignored, and a failing close is logged instead of thrown, so this can
        // run in finally blocks without hiding the original outcome.
        if (io != null) {
            try {
                io.close();
            } catch (IOException ex) {
                LOG.error("error closing IO", ex);
            }
        }
    }
    /**
     * Loaded once at class initialisation from the "rfid" bundle through the app's bundle control;
     * it supplies the web service error text shown in clearBuff and deleteBuff.
     */
    private static final ResourceBundle bundle = ResourceBundle.getBundle("rfid", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(CommonUtilily.class);
    private static final String EMPTY = "";
    /**
     * Compared with the reply's message id to decide whether a web service call succeeded.
     */
    private static final String OK = "OK";
    private static final SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
}
