/*
 * Turns a purchase PLU code into a PluBean. It reads the PLU purchase table PLUMASPUR, or
 * PLUMASPURSUPP for the supplier variants, plus the STKMAS stock master. Each lookup tries up to
 * three routes in order: first an exact PLU_ID match in the purchase table; then, when the
 * attrValidate setting is "N" or unset, splitting the code on the attrsepFormat separator into a
 * stock id and attribute values resolved against STKMAS; then, for a 13-character code, an exact
 * match on its first 12 characters. Each public entry point builds a fresh instance, and the class
 * keeps no fields, so all working state lives in local variables. In the worker methods any
 * Throwable is logged, shown through EpbExceptionMessenger and turned into null, the same value
 * returned when nothing matches.
 */
package com.solrolin.epbett.util;

import com.bririren.pst.entity.Plumaspur;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.internal.EpPluCheck;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Static utility with a private constructor; the instance each entry point creates carries no
 * state and only gives the worker methods an object whose class names the logger.
 */
public class EpPlupurutl {

    /**
     * Looks the code up in PLUMASPUR. chkFlg becomes errAlertFlg and is handed unchanged to the
     * EpPluCheck validations. Returns null when no route yields an accepted item or when an error
     * is caught.
     */
    public static PluBean getPlupurutl(String orgId, String locId, String pluId, String chkFlg) {
        return new EpPlupurutl().doGetPlupurutl(orgId, locId, pluId, chkFlg);
    }
    
    /**
     * Supplier lookup in PLUMASPURSUPP with no application code, so the status filter built in
     * getPlumaspurPluBean accepts only STATUS_FLG 'A'.
     */
    public static PluBean getPlupursupputl(String orgId, String locId, String pluId, String chkFlg) {
        return new EpPlupurutl().doGetPlupursupputl(orgId, locId, null, pluId, chkFlg);
    }
    
    /**
     * Supplier lookup that forwards appCode. The codes RNSR, RNSRN, RNS and RNSN widen the status
     * filter to 'A' and 'P'; any other value, or null, keeps it at 'A'.
     */
    public static PluBean getPlupursupputl(String orgId, String locId, String appCode, String pluId, String chkFlg) {
        return new EpPlupurutl().doGetPlupursupputl(orgId, locId, appCode, pluId, chkFlg);
    }
    
    /**
     * Runs the three routes against PLUMASPUR. A direct hit returns at once. The split route
     * returns a bean only after both attribute checks pass, and returns null without trying
     * further if either check fails. The 12-character retry runs only when the split route was
     * skipped or found no stock row.
     */
    private PluBean doGetPlupurutl(String orgId, String locId, String pluId, String errAlertFlg) {
        try {
            // A missing attrsepFormat setting becomes an empty string. A missing attrValidate is
            // treated as "N", which leaves the split route enabled.
            String sysSettingAttrsepFormatValue = (EpbCommonQueryUtility.getSetting("attrsepFormat") == null) ? "" : EpbCommonQueryUtility.getSetting("attrsepFormat");
            String sysSettingAttrValidate = EpbCommonQueryUtility.getSetting("attrValidate"); 
            sysSettingAttrValidate = (sysSettingAttrValidate == null) ? "N" : sysSettingAttrValidate;
            
            PluBean pluBeanResult = null;
            
            // The home variable is pinned to application STKMAS with the caller's org and
            // location. It supplies the category restriction clauses for both tables here, and is
            // later passed to getPlumasPluId when the new PLU id is built.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
            modifiedApplicationHomeVariable.setHomeOrgId(orgId);
            modifiedApplicationHomeVariable.setHomeLocId(locId);
            // Both clauses are spliced verbatim into SQL text further down rather than bound as
            // parameters.
            String userControlCatClause = EpbCommonQueryUtility.getUserControlCatClause(modifiedApplicationHomeVariable, "PLUMASPUR");
            String userControlCatClauseForStkmas = EpbCommonQueryUtility.getUserControlCatClause(modifiedApplicationHomeVariable, "STKMAS");

            // First route: an exact PLU_ID match in PLUMASPUR with no status filter. A null here
            // can mean no row, a rejected attribute check or a caught error; in each case the
            // split route is tried next.
            pluBeanResult = getPlumaspurPluBean(orgId, null, pluId, errAlertFlg, userControlCatClause, userControlCatClauseForStkmas, false);
            
            if (pluBeanResult != null) {
                return pluBeanResult;
            }
            
            // The split route is enabled only when attrValidate is exactly "N".
            if ("N".equals(sysSettingAttrValidate)) {
                String[] segments = new String[6];
                
                // The code is split only when the separator occurs in it; otherwise control falls
                // through to the 13-character retry.
                if (pluId.indexOf(sysSettingAttrsepFormatValue) > -1) {
                    // split the PLU into stock id and attribute segments
                    String pluIdTemp = pluId.replace(sysSettingAttrsepFormatValue, "^");
                    // The separator is first swapped for "^" so split can use a fixed regex, and
                    // the -1 limit keeps empty pieces, trailing ones included. With a separator of
                    // "-", the code "A100-RED--L" becomes "A100^RED^^L" and splits into ["A100",
                    // "RED", "", "L"]. Segment 0 is the stock id and segments 1 to 5 are attribute
                    // candidates. A "^" already present in the code also splits there.
                    segments = pluIdTemp.split("\\^", -1);

                    // Accepts a stock row with no org, the caller's org, or the master org that
                    // EP_ORG lists for it. LINE_TYPE 'N' rows are excluded unless their BULK_FLG
                    // is 'N'.
                    String sqlForStkmas = "SELECT * FROM STKMAS WHERE STK_ID = ? "
                            + "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? "
                            + "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) "
                            + "AND (LINE_TYPE != 'N' OR (LINE_TYPE = 'N' AND BULK_FLG = 'N')) "
                            + userControlCatClauseForStkmas;
                    // orgId is bound twice, once for the direct org test and once for the EP_ORG
                    // subquery. If no stock row matches, control skips to the 13-character retry.
                    Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, sqlForStkmas, Arrays.asList(segments[0], orgId, orgId));
                    
                    if (stkmas != null) {
                        // The bean keeps the code exactly as entered in pluId. Descriptive fields
                        // come from the stock row, with nulls turned into "" for text,
                        // BigDecimal.ZERO for amounts and 'N' for flags.
                        pluBeanResult = new PluBean();
                        pluBeanResult.setPluId(pluId);
                        pluBeanResult.setStkId((stkmas.getStkId() == null) ? "" : stkmas.getStkId());
                        pluBeanResult.setName((stkmas.getName() == null) ? "" : stkmas.getName());
                        pluBeanResult.setLineType((stkmas.getLineType() == null) ? "" : stkmas.getLineType().toString());
                        pluBeanResult.setModel((stkmas.getModel() == null) ? "" : stkmas.getModel());
                        pluBeanResult.setUomId((stkmas.getUomId() == null) ? "" : stkmas.getUomId());
                        pluBeanResult.setCat1Id((stkmas.getCat1Id() == null) ? "" : stkmas.getCat1Id());
                        pluBeanResult.setCat2Id((stkmas.getCat2Id() == null) ? "" : stkmas.getCat2Id());
                        pluBeanResult.setCat3Id((stkmas.getCat3Id() == null) ? "" : stkmas.getCat3Id());
                        pluBeanResult.setCat4Id((stkmas.getCat4Id() == null) ? "" : stkmas.getCat4Id());
                        pluBeanResult.setCat5Id((stkmas.getCat5Id() == null) ? "" : stkmas.getCat5Id());
                        pluBeanResult.setCat6Id((stkmas.getCat6Id() == null) ? "" : stkmas.getCat6Id());
                        pluBeanResult.setCat7Id((stkmas.getCat7Id() == null) ? "" : stkmas.getCat7Id());
                        pluBeanResult.setCat8Id((stkmas.getCat8Id() == null) ? "" : stkmas.getCat8Id());
                        pluBeanResult.setBrandId((stkmas.getBrandId() == null) ? "" : stkmas.getBrandId());
                        
                        Map<Integer, String> stkattrSegMapping = new HashMap<Integer, String>();
                        
                        // Segments past the end of the array read as "", so a code with fewer than
                        // five attributes still fills all five locals. Pieces beyond index 5 are
                        // ignored.
                        String stkattrSeg1 = (segments.length > 1) ? (segments[1] == null) ? "" : segments[1] : "";
                        String stkattrSeg2 = (segments.length > 2) ? (segments[2] == null) ? "" : segments[2] : "";
                        String stkattrSeg3 = (segments.length > 3) ? (segments[3] == null) ? "" : segments[3] : "";
                        String stkattrSeg4 = (segments.length > 4) ? (segments[4] == null) ? "" : segments[4] : "";
                        String stkattrSeg5 = (segments.length > 5) ? (segments[5] == null) ? "" : segments[5] : "";
                        
                        // Non-empty segments are packed into the map under keys 1, 2, 3 and so on,
                        // in the order they appear, so empty pieces leave no gap. In the
                        // "A100-RED--L" example the map is {1: "RED", 2: "L"} and segCount is 2.
                        int segCount = 0;
                        int needStkattrCount = 0;
                        
                        if (!stkattrSeg1.equals("")) {
                            segCount++;
                            stkattrSegMapping.put(segCount, stkattrSeg1);
                        }
                        if (!stkattrSeg2.equals("")) {
                            segCount++;
                            stkattrSegMapping.put(segCount, stkattrSeg2);
                        }
                        if (!stkattrSeg3.equals("")) {
                            segCount++;
                            stkattrSegMapping.put(segCount, stkattrSeg3);
                        }
                        if (!stkattrSeg4.equals("")) {
                            segCount++;
                            stkattrSegMapping.put(segCount, stkattrSeg4);
                        }
                        if (!stkattrSeg5.equals("")) {
                            segCount++;
                            stkattrSegMapping.put(segCount, stkattrSeg5);
                        }
                        
                        // A stock attribute slot counts as in use when its flag is 'Y' or its
                        // attribute id is non-empty. needStkattrCount is the number of such slots
                        // and is computed only when at least one segment was given.
                        if (segCount > 0) {
                            if (((stkmas.getStkattr1Flg() == null) ? new Character('N') : stkmas.getStkattr1Flg()).equals(new Character('Y')) || !((stkmas.getStkattr1Id() == null) ? "" : stkmas.getStkattr1Id()).equals("")) {
                                needStkattrCount++;
                            }
                            if (((stkmas.getStkattr2Flg() == null) ? new Character('N') : stkmas.getStkattr2Flg()).equals(new Character('Y')) || !((stkmas.getStkattr2Id() == null) ? "" : stkmas.getStkattr2Id()).equals("")) {
                                needStkattrCount++;
                            }
                            if (((stkmas.getStkattr3Flg() == null) ? new Character('N') : stkmas.getStkattr3Flg()).equals(new Character('Y')) || !((stkmas.getStkattr3Id() == null) ? "" : stkmas.getStkattr3Id()).equals("")) {
                                needStkattrCount++;
                            }
                            if (((stkmas.getStkattr4Flg() == null) ? new Character('N') : stkmas.getStkattr4Flg()).equals(new Character('Y')) || !((stkmas.getStkattr4Id() == null) ? "" : stkmas.getStkattr4Id()).equals("")) {
                                needStkattrCount++;
                            }
                            if (((stkmas.getStkattr5Flg() == null) ? new Character('N') : stkmas.getStkattr5Flg()).equals(new Character('Y')) || !((stkmas.getStkattr5Id() == null) ? "" : stkmas.getStkattr5Id()).equals("")) {
                                needStkattrCount++;
                            }
                        }
                        // Three cases follow. With no segments, all five attributes are cleared.
                        // With no more segments than used slots, the segments go in order into the
                        // used slots only. With more segments than used slots, segments 1 to 5 are
                        // copied straight into attributes 1 to 5.
                        if (segCount <= 0) {
                            pluBeanResult.setStkattr1("");
                            pluBeanResult.setStkattr2("");
                            pluBeanResult.setStkattr3("");
                            pluBeanResult.setStkattr4("");
                            pluBeanResult.setStkattr5("");
                        } else if (segCount <= needStkattrCount) {
                            // segCount is reused as the running map key. Example: with slots 1 and
                            // 3 in use and the map {1: "RED", 2: "L"}, stkattr1 gets "RED" and
                            // stkattr3 gets "L", while slots 2, 4 and 5 are not assigned in this
                            // branch. If there are fewer segments than used slots, the later used
                            // slots get "".
                            segCount = 0;
                            if (((stkmas.getStkattr1Flg() == null) ? new Character('N') : stkmas.getStkattr1Flg()).equals(new Character('Y')) || !((stkmas.getStkattr1Id() == null) ? "" : stkmas.getStkattr1Id()).equals("")) {
                                segCount++;
                                pluBeanResult.setStkattr1((stkattrSegMapping.get(segCount) == null) ? "" : stkattrSegMapping.get(segCount));
                            }
                            if (((stkmas.getStkattr2Flg() == null) ? new Character('N') : stkmas.getStkattr2Flg()).equals(new Character('Y')) || !((stkmas.getStkattr2Id() == null) ? "" : stkmas.getStkattr2Id()).equals("")) {
                                segCount++;
                                pluBeanResult.setStkattr2((stkattrSegMapping.get(segCount) == null) ? "" : stkattrSegMapping.get(segCount));
                            }
                            if (((stkmas.getStkattr3Flg() == null) ? new Character('N') : stkmas.getStkattr3Flg()).equals(new Character('Y')) || !((stkmas.getStkattr3Id() == null) ? "" : stkmas.getStkattr3Id()).equals("")) {
                                segCount++;
                                pluBeanResult.setStkattr3((stkattrSegMapping.get(segCount) == null) ? "" : stkattrSegMapping.get(segCount));
                            }
                            if (((stkmas.getStkattr4Flg() == null) ? new Character('N') : stkmas.getStkattr4Flg()).equals(new Character('Y')) || !((stkmas.getStkattr4Id() == null) ? "" : stkmas.getStkattr4Id()).equals("")) {
                                segCount++;
                                pluBeanResult.setStkattr4((stkattrSegMapping.get(segCount) == null) ? "" : stkattrSegMapping.get(segCount));
                            }
                            if (((stkmas.getStkattr5Flg() == null) ? new Character('N') : stkmas.getStkattr5Flg()).equals(new Character('Y')) || !((stkmas.getStkattr5Id() == null) ? "" : stkmas.getStkattr5Id()).equals("")) {
                                segCount++;
                                pluBeanResult.setStkattr5((stkattrSegMapping.get(segCount) == null) ? "" : stkattrSegMapping.get(segCount));
                            }
                        } else {
                            // Positional copy; keys missing from the map give "". With three
                            // segments and two used slots, attributes 1 to 3 receive the three
                            // segments whatever the slot flags say.
                            pluBeanResult.setStkattr1((stkattrSegMapping.get(1) == null) ? "" : stkattrSegMapping.get(1));
                            pluBeanResult.setStkattr2((stkattrSegMapping.get(2) == null) ? "" : stkattrSegMapping.get(2));
                            pluBeanResult.setStkattr3((stkattrSegMapping.get(3) == null) ? "" : stkattrSegMapping.get(3));
                            pluBeanResult.setStkattr4((stkattrSegMapping.get(4) == null) ? "" : stkattrSegMapping.get(4));
                            pluBeanResult.setStkattr5((stkattrSegMapping.get(5) == null) ? "" : stkattrSegMapping.get(5));
                        }
                        // for check id
                        pluBeanResult.setStkattr1Id((stkmas.getStkattr1Id() == null) ? "" : stkmas.getStkattr1Id());
                        pluBeanResult.setStkattr2Id((stkmas.getStkattr2Id() == null) ? "" : stkmas.getStkattr2Id());
                        pluBeanResult.setStkattr3Id((stkmas.getStkattr3Id() == null) ? "" : stkmas.getStkattr3Id());
                        pluBeanResult.setStkattr4Id((stkmas.getStkattr4Id() == null) ? "" : stkmas.getStkattr4Id());
                        pluBeanResult.setStkattr5Id((stkmas.getStkattr5Id() == null) ? "" : stkmas.getStkattr5Id());
                                
                        // Weight and volume default to zero, lead time is copied as is (null
                        // included), and the serial and reference flags default to "N".
                        pluBeanResult.setUnitWeightUom((stkmas.getUnitWeightUom() == null) ? "" : stkmas.getUnitWeightUom());
                        pluBeanResult.setUnitWeight((stkmas.getUnitWeight() == null) ? BigDecimal.ZERO : stkmas.getUnitWeight());
                        pluBeanResult.setVolumn((stkmas.getVolumn() == null) ? BigDecimal.ZERO : stkmas.getVolumn());
                        pluBeanResult.setLeadTime(stkmas.getLeadTime());
                        pluBeanResult.setSrnContFlg((stkmas.getSrnContFlg() == null) ? "N" : stkmas.getSrnContFlg().toString());
                        pluBeanResult.setRefFlg1((stkmas.getRefFlg1() == null) ? "N" : stkmas.getRefFlg1().toString());
                        pluBeanResult.setRefFlg2((stkmas.getRefFlg2() == null) ? "N" : stkmas.getRefFlg2().toString());
                        pluBeanResult.setRefFlg3((stkmas.getRefFlg3() == null) ? "N" : stkmas.getRefFlg3().toString());
                        pluBeanResult.setRefFlg4((stkmas.getRefFlg4() == null) ? "N" : stkmas.getRefFlg4().toString());

                        pluBeanResult.setSuomId((stkmas.getSuomId() == null) ? "" : stkmas.getSuomId());
                        pluBeanResult.setPuomId((stkmas.getPuomId() == null) ? "" : stkmas.getPuomId());
                        // Attribute flags and ids are copied onto the bean so that the EpPluCheck
                        // calls below receive them along with the resolved attribute values.
                        pluBeanResult.setStkattr1Flg((stkmas.getStkattr1Flg() == null) ? new Character('N') : stkmas.getStkattr1Flg());
                        pluBeanResult.setStkattr2Flg((stkmas.getStkattr2Flg() == null) ? new Character('N') : stkmas.getStkattr2Flg());
                        pluBeanResult.setStkattr3Flg((stkmas.getStkattr3Flg() == null) ? new Character('N') : stkmas.getStkattr3Flg());
                        pluBeanResult.setStkattr4Flg((stkmas.getStkattr4Flg() == null) ? new Character('N') : stkmas.getStkattr4Flg());
                        pluBeanResult.setStkattr5Flg((stkmas.getStkattr5Flg() == null) ? new Character('N') : stkmas.getStkattr5Flg());
                        
                        // Either check failing ends the whole lookup with null; unlike a miss, it
                        // does not fall through to the 13-character retry. errAlertFlg is passed
                        // through unchanged.
                        if (!EpPluCheck.getCheckStkAttribute(pluBeanResult, errAlertFlg)) {
                            return null;
                        }
                        
                        if (!EpPluCheck.getCheckStkAttributeMaster(orgId, pluBeanResult, errAlertFlg)) {
                            return null;
                        }
                        // The new PLU id comes from getPlumasPluId, given the stock id, the five
                        // resolved attributes and the original code, while pluId still holds the
                        // code as typed.
                        pluBeanResult.setNewPluId(EpPluallutl.getPlumasPluId(modifiedApplicationHomeVariable,  pluBeanResult.getStkId(), pluBeanResult.getStkattr1(), pluBeanResult.getStkattr2(), pluBeanResult.getStkattr3(), pluBeanResult.getStkattr4(), pluBeanResult.getStkattr5(), pluId));
                    
                        return pluBeanResult;
                    }
                    
                }
            }    
            
            // retry with the first 12 characters of a 13-character PLU
            if (pluId.length() == 13) {
                // Third route: a 13-character code is retried as an exact match on its first 12
                // characters, without repeating the split route. For any other length the result
                // stays null.
                String newPluId = pluId.substring(0, 12);
                pluBeanResult = getPlumaspurPluBean(orgId, null, newPluId, errAlertFlg, userControlCatClause, userControlCatClauseForStkmas, false);
            }
            
            // Holds the retry result, or null when every route missed.
            return pluBeanResult;
        } catch (Throwable th) {
            // Any Throwable is logged at the global level and passed to EpbExceptionMessenger,
            // then null is returned, so callers cannot tell an error from a miss.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return null;
        }
    }
    
    /**
     * Runs the same three routes as doGetPlupurutl, but against PLUMASPURSUPP, with three
     * differences. appCode reaches the status filter, the category clause is fetched for
     * PLUMASPURSUPP, and the split route's STKMAS query has no LINE_TYPE or BULK_FLG condition, so
     * it can accept stock rows that the non-supplier path rejects.
     */
    private PluBean doGetPlupursupputl(String orgId, String locId, String appCode, String pluId, String errAlertFlg) {
        try {
            String sysSettingAttrsepFormatValue = (EpbCommonQueryUtility.getSetting("attrsepFormat") == null) ? "" : EpbCommonQueryUtility.getSetting("attrsepFormat");
            String sysSettingAttrValidate = EpbCommonQueryUtility.getSetting("attrValidate"); 
            sysSettingAttrValidate = (sysSettingAttrValidate == null) ? "N" : sysSettingAttrValidate;
            
            PluBean pluBeanResult = null;
            
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
            modifiedApplicationHomeVariable.setHomeOrgId(orgId);
            modifiedApplicationHomeVariable.setHomeLocId(locId);
            String userControlCatClause = EpbCommonQueryUtility.getUserControlCatClause(modifiedApplicationHomeVariable, "PLUMASPURSUPP");
            String userControlCatClauseForStkmas = EpbCommonQueryUtility.getUserControlCatClause(modifiedApplicationHomeVariable, "STKMAS");

            // First route with isSupplierPlu true, so only rows with STATUS_FLG 'A' can match, or
            // 'A' and 'P' for the four app codes checked in getPlumaspurPluBean.
            pluBeanResult = getPlumaspurPluBean(orgId, appCode, pluId, errAlertFlg, userControlCatClause, userControlCatClauseForStkmas, true);
            
            if (pluBeanResult != null) {
                return pluBeanResult;
            }
            
            // The split route below repeats doGetPlupurutl step for step, so a change to the
            // segment mapping in one method has to be made in the other as well.
            if ("N".equals(sysSettingAttrValidate)) {
                String[] segments = new String[6];
                
                if (pluId.indexOf(sysSettingAttrsepFormatValue) > -1) {
                    // split the PLU into stock id and attribute segments
                    String pluIdTemp = pluId.replace(sysSettingAttrsepFormatValue, "^");
                    // Same "^" substitution and -1 limit as the non-supplier path, so empty
                    // attribute pieces are kept as positions.
                    segments = pluIdTemp.split("\\^", -1);

                    // Unlike the PLUMASPUR path, this STKMAS query has no line-type or bulk
                    // condition; the org test and category clause are the same.
                    String sqlForStkmas = "SELECT * FROM STKMAS WHERE STK_ID = ? "
                            + "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? "
                            + " OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) "
                            + userControlCatClauseForStkmas;
                    Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, sqlForStkmas, Arrays.asList(segments[0], orgId, orgId));
                    
                    if (stkmas != null) {
                        pluBeanResult = new PluBean();
                        pluBeanResult.setPluId(pluId);
                        pluBeanResult.setStkId((stkmas.getStkId() == null) ? "" : stkmas.getStkId());
                        pluBeanResult.setName((stkmas.getName() == null) ? "" : stkmas.getName());
                        pluBeanResult.setLineType((stkmas.getLineType() == null) ? "" : stkmas.getLineType().toString());
                        pluBeanResult.setModel((stkmas.getModel() == null) ? "" : stkmas.getModel());
                        pluBeanResult.setUomId((stkmas.getUomId() == null) ? "" : stkmas.getUomId());
                        pluBeanResult.setCat1Id((stkmas.getCat1Id() == null) ? "" : stkmas.getCat1Id());
                        pluBeanResult.setCat2Id((stkmas.getCat2Id() == null) ? "" : stkmas.getCat2Id());
                        pluBeanResult.setCat3Id((stkmas.getCat3Id() == null) ? "" : stkmas.getCat3Id());
                        pluBeanResult.setCat4Id((stkmas.getCat4Id() == null) ? "" : stkmas.getCat4Id());
                        pluBeanResult.setCat5Id((stkmas.getCat5Id() == null) ? "" : stkmas.getCat5Id());
                        pluBeanResult.setCat6Id((stkmas.getCat6Id() == null) ? "" : stkmas.getCat6Id());
                        pluBeanResult.setCat7Id((stkmas.getCat7Id() == null) ? "" : stkmas.getCat7Id());
                        pluBeanResult.setCat8Id((stkmas.getCat8Id() == null) ? "" : stkmas.getCat8Id());
                        pluBeanResult.setBrandId((stkmas.getBrandId() == null) ? "" : stkmas.getBrandId());
                        
                        Map<Integer, String> stkattrSegMapping = new HashMap<Integer, String>();
                        
                        // Missing positions read as "" and only indices 1 to 5 are used.
                        String stkattrSeg1 = (segments.length > 1) ? (segments[1] == null) ? "" : segments[1] : "";
                        String stkattrSeg2 = (segments.length > 2) ? (segments[2] == null) ? "" : segments[2] : "";
                        String stkattrSeg3 = (segments.length > 3) ? (segments[3] == null) ? "" : segments[3] : "";
                        String stkattrSeg4 = (segments.length > 4) ? (segments[4] == null) ? "" : segments[4] : "";
                        String stkattrSeg5 = (segments.length > 5) ? (segments[5] == null) ? "" : segments[5] : "";
                        
                        int segCount = 0;
                        int needStkattrCount = 0;
                        
                        // Non-empty segments are compacted into map keys starting at 1.
                        if (!stkattrSeg1.equals("")) {
                            segCount++;
                            stkattrSegMapping.put(segCount, stkattrSeg1);
                        }
                        if (!stkattrSeg2.equals("")) {
                            segCount++;
                            stkattrSegMapping.put(segCount, stkattrSeg2);
                        }
                        if (!stkattrSeg3.equals("")) {
                            segCount++;
                            stkattrSegMapping.put(segCount, stkattrSeg3);
                        }
                        if (!stkattrSeg4.equals("")) {
                            segCount++;
                            stkattrSegMapping.put(segCount, stkattrSeg4);
                        }
                        if (!stkattrSeg5.equals("")) {
                            segCount++;
                            stkattrSegMapping.put(segCount, stkattrSeg5);
                        }
                        
                        // Counts the used slots, meaning those whose flag is 'Y' or whose
                        // attribute id is non-empty.
                        if (segCount > 0) {
                            if (((stkmas.getStkattr1Flg() == null) ? new Character('N') : stkmas.getStkattr1Flg()).equals(new Character('Y')) || !((stkmas.getStkattr1Id() == null) ? "" : stkmas.getStkattr1Id()).equals("")) {
                                needStkattrCount++;
                            }
                            if (((stkmas.getStkattr2Flg() == null) ? new Character('N') : stkmas.getStkattr2Flg()).equals(new Character('Y')) || !((stkmas.getStkattr2Id() == null) ? "" : stkmas.getStkattr2Id()).equals("")) {
                                needStkattrCount++;
                            }
                            if (((stkmas.getStkattr3Flg() == null) ? new Character('N') : stkmas.getStkattr3Flg()).equals(new Character('Y')) || !((stkmas.getStkattr3Id() == null) ? "" : stkmas.getStkattr3Id()).equals("")) {
                                needStkattrCount++;
                            }
                            if (((stkmas.getStkattr4Flg() == null) ? new Character('N') : stkmas.getStkattr4Flg()).equals(new Character('Y')) || !((stkmas.getStkattr4Id() == null) ? "" : stkmas.getStkattr4Id()).equals("")) {
                                needStkattrCount++;
                            }
                            if (((stkmas.getStkattr5Flg() == null) ? new Character('N') : stkmas.getStkattr5Flg()).equals(new Character('Y')) || !((stkmas.getStkattr5Id() == null) ? "" : stkmas.getStkattr5Id()).equals("")) {
                                needStkattrCount++;
                            }
                        }
                        // Same three cases: no segments, segments fitted into the used slots in
                        // order, or an overflow copied positionally.
                        if (segCount <= 0) {
                            pluBeanResult.setStkattr1("");
                            pluBeanResult.setStkattr2("");
                            pluBeanResult.setStkattr3("");
                            pluBeanResult.setStkattr4("");
                            pluBeanResult.setStkattr5("");
                        } else if (segCount <= needStkattrCount) {
                            // Example: with slots 2 and 5 in use and the map {1: "M", 2: "BLUE"},
                            // stkattr2 gets "M" and stkattr5 gets "BLUE".
                            segCount = 0;
                            if (((stkmas.getStkattr1Flg() == null) ? new Character('N') : stkmas.getStkattr1Flg()).equals(new Character('Y')) || !((stkmas.getStkattr1Id() == null) ? "" : stkmas.getStkattr1Id()).equals("")) {
                                segCount++;
                                pluBeanResult.setStkattr1((stkattrSegMapping.get(segCount) == null) ? "" : stkattrSegMapping.get(segCount));
                            }
                            if (((stkmas.getStkattr2Flg() == null) ? new Character('N') : stkmas.getStkattr2Flg()).equals(new Character('Y')) || !((stkmas.getStkattr2Id() == null) ? "" : stkmas.getStkattr2Id()).equals("")) {
                                segCount++;
                                pluBeanResult.setStkattr2((stkattrSegMapping.get(segCount) == null) ? "" : stkattrSegMapping.get(segCount));
                            }
                            if (((stkmas.getStkattr3Flg() == null) ? new Character('N') : stkmas.getStkattr3Flg()).equals(new Character('Y')) || !((stkmas.getStkattr3Id() == null) ? "" : stkmas.getStkattr3Id()).equals("")) {
                                segCount++;
                                pluBeanResult.setStkattr3((stkattrSegMapping.get(segCount) == null) ? "" : stkattrSegMapping.get(segCount));
                            }
                            if (((stkmas.getStkattr4Flg() == null) ? new Character('N') : stkmas.getStkattr4Flg()).equals(new Character('Y')) || !((stkmas.getStkattr4Id() == null) ? "" : stkmas.getStkattr4Id()).equals("")) {
                                segCount++;
                                pluBeanResult.setStkattr4((stkattrSegMapping.get(segCount) == null) ? "" : stkattrSegMapping.get(segCount));
                            }
                            if (((stkmas.getStkattr5Flg() == null) ? new Character('N') : stkmas.getStkattr5Flg()).equals(new Character('Y')) || !((stkmas.getStkattr5Id() == null) ? "" : stkmas.getStkattr5Id()).equals("")) {
                                segCount++;
                                pluBeanResult.setStkattr5((stkattrSegMapping.get(segCount) == null) ? "" : stkattrSegMapping.get(segCount));
                            }
                        } else {
                            // Positional copy when there are more segments than used slots.
                            pluBeanResult.setStkattr1((stkattrSegMapping.get(1) == null) ? "" : stkattrSegMapping.get(1));
                            pluBeanResult.setStkattr2((stkattrSegMapping.get(2) == null) ? "" : stkattrSegMapping.get(2));
                            pluBeanResult.setStkattr3((stkattrSegMapping.get(3) == null) ? "" : stkattrSegMapping.get(3));
                            pluBeanResult.setStkattr4((stkattrSegMapping.get(4) == null) ? "" : stkattrSegMapping.get(4));
                            pluBeanResult.setStkattr5((stkattrSegMapping.get(5) == null) ? "" : stkattrSegMapping.get(5));
                        }
                        // for check id
                        pluBeanResult.setStkattr1Id((stkmas.getStkattr1Id() == null) ? "" : stkmas.getStkattr1Id());
                        pluBeanResult.setStkattr2Id((stkmas.getStkattr2Id() == null) ? "" : stkmas.getStkattr2Id());
                        pluBeanResult.setStkattr3Id((stkmas.getStkattr3Id() == null) ? "" : stkmas.getStkattr3Id());
                        pluBeanResult.setStkattr4Id((stkmas.getStkattr4Id() == null) ? "" : stkmas.getStkattr4Id());
                        pluBeanResult.setStkattr5Id((stkmas.getStkattr5Id() == null) ? "" : stkmas.getStkattr5Id());
                                
                        pluBeanResult.setUnitWeightUom((stkmas.getUnitWeightUom() == null) ? "" : stkmas.getUnitWeightUom());
                        pluBeanResult.setUnitWeight((stkmas.getUnitWeight() == null) ? BigDecimal.ZERO : stkmas.getUnitWeight());
                        pluBeanResult.setVolumn((stkmas.getVolumn() == null) ? BigDecimal.ZERO : stkmas.getVolumn());
                        pluBeanResult.setLeadTime(stkmas.getLeadTime());
                        pluBeanResult.setSrnContFlg((stkmas.getSrnContFlg() == null) ? "N" : stkmas.getSrnContFlg().toString());
                        pluBeanResult.setRefFlg1((stkmas.getRefFlg1() == null) ? "N" : stkmas.getRefFlg1().toString());
                        pluBeanResult.setRefFlg2((stkmas.getRefFlg2() == null) ? "N" : stkmas.getRefFlg2().toString());
                        pluBeanResult.setRefFlg3((stkmas.getRefFlg3() == null) ? "N" : stkmas.getRefFlg3().toString());
                        pluBeanResult.setRefFlg4((stkmas.getRefFlg4() == null) ? "N" : stkmas.getRefFlg4().toString());

                        pluBeanResult.setSuomId((stkmas.getSuomId() == null) ? "" : stkmas.getSuomId());
                        pluBeanResult.setPuomId((stkmas.getPuomId() == null) ? "" : stkmas.getPuomId());
                        pluBeanResult.setStkattr1Flg((stkmas.getStkattr1Flg() == null) ? new Character('N') : stkmas.getStkattr1Flg());
                        pluBeanResult.setStkattr2Flg((stkmas.getStkattr2Flg() == null) ? new Character('N') : stkmas.getStkattr2Flg());
                        pluBeanResult.setStkattr3Flg((stkmas.getStkattr3Flg() == null) ? new Character('N') : stkmas.getStkattr3Flg());
                        pluBeanResult.setStkattr4Flg((stkmas.getStkattr4Flg() == null) ? new Character('N') : stkmas.getStkattr4Flg());
                        pluBeanResult.setStkattr5Flg((stkmas.getStkattr5Flg() == null) ? new Character('N') : stkmas.getStkattr5Flg());
                        
                        // Failing either check returns null at once, skipping the 13-character
                        // retry.
                        if (!EpPluCheck.getCheckStkAttribute(pluBeanResult, errAlertFlg)) {
                            return null;
                        }
                        
                        if (!EpPluCheck.getCheckStkAttributeMaster(orgId, pluBeanResult, errAlertFlg)) {
                            return null;
                        }
                        
                        modifiedApplicationHomeVariable.setHomeOrgId(orgId);
                        modifiedApplicationHomeVariable.setHomeLocId(locId);
                        // newPluId comes from getPlumasPluId, while pluId keeps the input code.
                        pluBeanResult.setNewPluId(EpPluallutl.getPlumasPluId(modifiedApplicationHomeVariable, pluBeanResult.getStkId(), pluBeanResult.getStkattr1(), pluBeanResult.getStkattr2(), pluBeanResult.getStkattr3(), pluBeanResult.getStkattr4(), pluBeanResult.getStkattr5(), pluId));
                        return pluBeanResult;
                    }
                }    
            }
            
            // retry with the first 12 characters of a 13-character PLU
            if (pluId.length() == 13) {
                // Retries with the first 12 characters, again against PLUMASPURSUPP with the same
                // appCode.
                String newPluId = pluId.substring(0, 12);
                pluBeanResult = getPlumaspurPluBean(orgId, appCode, newPluId, errAlertFlg, userControlCatClause, userControlCatClauseForStkmas, true);
            }
            
            return pluBeanResult;
        } catch (Throwable th) {
            // Errors are logged, shown and reported as null.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return null;
        }
    }
    
    /**
     * Performs the exact-match route for one code against PLUMASPUR or, when isSupplierPlu is
     * true, PLUMASPURSUPP. The first returned row is copied into a new bean, and in one branch
     * stock details are added from STKMAS. The bean is returned only if
     * EpPluCheck.getCheckStkAttribute accepts it; a miss, a rejected bean and a caught error all
     * return null.
     */
    private PluBean getPlumaspurPluBean(String orgId, String appCode, String pluId, String errAlertFlg, String userControlCatClause, String userControlCatClauseForStkmas, boolean isSupplierPlu) {
        try {
            PluBean pluBeanResult = null;
            
            // The SQL is built by concatenation: the table name depends on isSupplierPlu, and a
            // STATUS_FLG filter is added only for the supplier table ('A' and 'P' when appCode is
            // RNSR, RNSRN, RNS or RNSN, otherwise 'A'). The line-type condition follows, then
            // userControlCatClause as-is right before ORDER BY, so that clause has to bring its
            // own leading AND and trailing space, or be empty.
            String sql = new StringBuilder()
                    .append("SELECT * FROM ").append((isSupplierPlu) ? "PLUMASPURSUPP " : "PLUMASPUR ")
                    .append("WHERE PLU_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? ")
                    .append("OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) ")
                    .append((isSupplierPlu) ? ((appCode != null) && ((appCode.equals("RNSR") || appCode.equals("RNSRN") || appCode.equals("RNS") || (appCode.equals("RNSN")))) ? "AND STATUS_FLG IN ('A', 'P') " : "AND STATUS_FLG = 'A' ") : "")
                    .append("AND (LINE_TYPE != 'N' OR (LINE_TYPE = 'N' AND BULK_FLG = 'N')) ") 
                    .append(userControlCatClause)
                    .append("ORDER BY PLU_ID ASC").toString();
            
            // The three placeholders take pluId and then orgId twice, matching the direct org test
            // and the EP_ORG subquery.
            List<Plumaspur> plumaspurs = EpbApplicationUtility.getEntityBeanResultList(Plumaspur.class, sql, Arrays.asList(pluId, orgId, orgId));
            
            // Only the first returned row is used; a null or empty list leaves the result null.
            if (plumaspurs != null && plumaspurs.size() > 0) {
                pluBeanResult = new PluBean();
                
                Plumaspur plumaspur = plumaspurs.get(0);
                pluBeanResult.setPluId((plumaspur.getPluId() == null) ? "" : plumaspur.getPluId());
                // For a direct hit the new PLU id is simply the stored PLU id.
                pluBeanResult.setNewPluId((plumaspur.getPluId() == null) ? "" : plumaspur.getPluId());
                pluBeanResult.setStkId((plumaspur.getStkId() == null) ? "" : plumaspur.getStkId());
                pluBeanResult.setName((plumaspur.getName() == null) ? "" : plumaspur.getName());
                pluBeanResult.setLineType((plumaspur.getLineType() == null) ? "" : plumaspur.getLineType().toString());
                pluBeanResult.setModel((plumaspur.getModel() == null) ? "" : plumaspur.getModel());
                pluBeanResult.setUomId((plumaspur.getUomId() == null) ? "" : plumaspur.getUomId());
                pluBeanResult.setCat1Id((plumaspur.getCat1Id() == null) ? "" : plumaspur.getCat1Id());
                pluBeanResult.setCat2Id((plumaspur.getCat2Id() == null) ? "" : plumaspur.getCat2Id());
                pluBeanResult.setCat3Id((plumaspur.getCat3Id() == null) ? "" : plumaspur.getCat3Id());
                pluBeanResult.setCat4Id((plumaspur.getCat4Id() == null) ? "" : plumaspur.getCat4Id());
                pluBeanResult.setCat5Id((plumaspur.getCat5Id() == null) ? "" : plumaspur.getCat5Id());      
                pluBeanResult.setCat6Id((plumaspur.getCat6Id() == null) ? "" : plumaspur.getCat6Id());
                pluBeanResult.setCat7Id((plumaspur.getCat7Id() == null) ? "" : plumaspur.getCat7Id());
                pluBeanResult.setCat8Id((plumaspur.getCat8Id() == null) ? "" : plumaspur.getCat8Id());
                pluBeanResult.setBrandId((plumaspur.getBrandId() == null) ? "" : plumaspur.getBrandId());
                // Attribute values and their ids come straight from the purchase row rather than
                // from parsing the code.
                pluBeanResult.setStkattr1Id((plumaspur.getStkattr1Id() == null) ? "" : plumaspur.getStkattr1Id());
                pluBeanResult.setStkattr1((plumaspur.getStkattr1() == null) ? "" : plumaspur.getStkattr1());
                pluBeanResult.setStkattr2Id((plumaspur.getStkattr2Id() == null) ? "" : plumaspur.getStkattr2Id());
                pluBeanResult.setStkattr2((plumaspur.getStkattr2() == null) ? "" : plumaspur.getStkattr2());
                pluBeanResult.setStkattr3Id((plumaspur.getStkattr3Id() == null) ? "" : plumaspur.getStkattr3Id());
                pluBeanResult.setStkattr3((plumaspur.getStkattr3() == null) ? "" : plumaspur.getStkattr3());
                pluBeanResult.setStkattr4Id((plumaspur.getStkattr4Id() == null) ? "" : plumaspur.getStkattr4Id());
                pluBeanResult.setStkattr4((plumaspur.getStkattr4() == null) ? "" : plumaspur.getStkattr4());
                pluBeanResult.setStkattr5Id((plumaspur.getStkattr5Id() == null) ? "" : plumaspur.getStkattr5Id());
                pluBeanResult.setStkattr5((plumaspur.getStkattr5() == null) ? "" : plumaspur.getStkattr5());
                pluBeanResult.setUnitWeightUom((plumaspur.getUnitWeightUom() == null) ? "" : plumaspur.getUnitWeightUom());
                pluBeanResult.setUnitWeight((plumaspur.getUnitWeight() == null) ? BigDecimal.ZERO : plumaspur.getUnitWeight());
                pluBeanResult.setVolumn((plumaspur.getVolumn() == null) ? BigDecimal.ZERO : plumaspur.getVolumn());
                
                if (plumaspur.getStkId() != null && plumaspur.getLineType() != null && "S".equals(plumaspur.getLineType())) {
                    Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? " + userControlCatClauseForStkmas, Arrays.asList(plumaspur.getStkId()));
                    if (stkmas == null) {
                        pluBeanResult.setStkattr1Flg(new Character('N'));
                        pluBeanResult.setStkattr2Flg(new Character('N'));
                        pluBeanResult.setStkattr3Flg(new Character('N'));
                        pluBeanResult.setStkattr4Flg(new Character('N'));
                        pluBeanResult.setStkattr5Flg(new Character('N'));
                        
                        return null;
                    }
                    // Unit-of-measure ids, attribute flags, lead time and the serial and reference
                    // flags come from the stock master, with null flags defaulting to 'N' or "N".
                    pluBeanResult.setSuomId((stkmas.getSuomId() == null) ? "" : stkmas.getSuomId());
                    pluBeanResult.setPuomId((stkmas.getPuomId() == null) ? "" : stkmas.getPuomId());
                    pluBeanResult.setStkattr1Flg((stkmas.getStkattr1Flg() == null) ? new Character('N') : stkmas.getStkattr1Flg());
                    pluBeanResult.setStkattr2Flg((stkmas.getStkattr2Flg() == null) ? new Character('N') : stkmas.getStkattr2Flg());
                    pluBeanResult.setStkattr3Flg((stkmas.getStkattr3Flg() == null) ? new Character('N') : stkmas.getStkattr3Flg());
                    pluBeanResult.setStkattr4Flg((stkmas.getStkattr4Flg() == null) ? new Character('N') : stkmas.getStkattr4Flg());
                    pluBeanResult.setStkattr5Flg((stkmas.getStkattr5Flg() == null) ? new Character('N') : stkmas.getStkattr5Flg());
                    
                    pluBeanResult.setLeadTime(stkmas.getLeadTime());
                    pluBeanResult.setSrnContFlg((stkmas.getSrnContFlg() == null) ? "N" : stkmas.getSrnContFlg().toString());
                    pluBeanResult.setRefFlg1((stkmas.getRefFlg1() == null) ? "N" : stkmas.getRefFlg1().toString());
                    pluBeanResult.setRefFlg2((stkmas.getRefFlg2() == null) ? "N" : stkmas.getRefFlg2().toString());
                    pluBeanResult.setRefFlg3((stkmas.getRefFlg3() == null) ? "N" : stkmas.getRefFlg3().toString());
                    pluBeanResult.setRefFlg4((stkmas.getRefFlg4() == null) ? "N" : stkmas.getRefFlg4().toString());
                } else {
                    // Without a stock master read, all five attribute flags are 'N'.
                    pluBeanResult.setStkattr1Flg(new Character('N'));
                    pluBeanResult.setStkattr2Flg(new Character('N'));
                    pluBeanResult.setStkattr3Flg(new Character('N'));
                    pluBeanResult.setStkattr4Flg(new Character('N'));
                    pluBeanResult.setStkattr5Flg(new Character('N'));
                }
                
                // A rejected bean returns null, which the callers treat like a miss and then try
                // the split route.
                if (!EpPluCheck.getCheckStkAttribute(pluBeanResult, errAlertFlg)) {
                    return null;
                }                
            }
            
            // Null when the query returned no rows.
            return pluBeanResult;
        } catch (Throwable th) {
            // Errors are logged and shown here too; the null lets the caller continue with its
            // remaining routes.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return null;
        }
    }
    
    
    /**
     * Blocks outside instantiation; only the static entry points create instances.
     */
    private EpPlupurutl() {
    }
    
    /**
     * Manual run of one non-supplier lookup for org "01" and location "01", printing the result's
     * stock id and its five attributes.
     */
    public static void main(String[] args) {
        PluBean pluBean = getPlupurutl("01", "01", "001*", "N");
        
        System.out.println(pluBean);
        System.out.println("stk Id: " + pluBean.getStkId());
        System.out.println("stkattr1: " + pluBean.getStkattr1());
        System.out.println("stkattr2: " + pluBean.getStkattr2());
        System.out.println("stkattr3: " + pluBean.getStkattr3());
        System.out.println("stkattr4: " + pluBean.getStkattr4());
        System.out.println("stkattr5: " + pluBean.getStkattr5());
    }
}
