/*
 * Resolves an entered item code into a PluBean filled from the STKMAS stock master, trying several
 * lookups in a fixed order until one yields a stock row. The order is: the PLUMAS code table (and,
 * for the customer variant, the STKMAS_CUST code table) or the stock id and barcode columns; then
 * a split of the code into stock id plus attribute values on a configured separator; then the code
 * minus its last character when it is 13 characters long; then a brand lookup. The two public
 * static entry points differ only in whether customer codes are consulted. Each call builds its
 * own instance and keeps all state in locals, so only the static constants are shared. Failures
 * are logged, shown through the exception messenger, and turned into a null result.
 */
package com.solrolin.epbett.util;

import com.bririren.pst.entity.Plumas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasCust;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.internal.EpPluCheck;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Holds no instance fields; every lookup works on method locals, and the private constructor means
 * instances exist only inside the static entry points below.
 */
public class EpPlusaleutl {

    /**
     * A static method of Plusaleutl to get pluinf BeanUtil
     */
    @Deprecated
    public static PluBean getPlusaleutl(String orgId, String locId, String pluId, String chkFlg) {
        // Uses the non-customer path: getPluBean is called with lookForCustomerPlu false, so
        // STKMAS_CUST is never queried. Returns null when every lookup fails, when an attribute
        // check rejects the bean, or when any Throwable is caught.
        return new EpPlusaleutl().doGetPlusaleutl(orgId, locId, pluId, chkFlg);
    }

    /**
     * A static method of Plusaleutl to get pluinf BeanUtil
     */
    @Deprecated
    public static PluBean getPlusalecustutl(String orgId, String locId, String pluId, String chkFlg) {
        // Same lookup chain as getPlusaleutl except that getPluBean is called with
        // lookForCustomerPlu true, so a code found in STKMAS_CUST.STK_ID_CUST is mapped to its
        // stock id before the STKMAS query.
        return new EpPlusaleutl().doGetPlusalecustutl(orgId, locId, pluId, chkFlg);
    }

    /**
     * A Method of Plusaleutl to get pluinf BeanUtil
     */
    private PluBean doGetPlusaleutl(String orgId, String locId, String pluId, String errAlertFlg) {
        
        // Every step runs inside one try block, so a failure in a settings read, a query or a
        // check ends the whole lookup with null rather than falling through to the later
        // fallbacks.
        try {
            // A missing separator setting becomes the empty string. With an empty separator,
            // indexOf below returns 0, so the split branch is still entered, and replace then puts
            // "^" between every character, making each character its own segment.
            String strAttrSepFormat = EpbCommonQueryUtility.getSetting("attrsepFormat") == null ? "" : EpbCommonQueryUtility.getSetting("attrsepFormat");
            String strAttrValidate = EpbCommonQueryUtility.getSetting("attrValidate");
            // A missing attrValidate setting counts as "N", which enables the split-by-separator
            // fallback below; any other value skips it.
            strAttrValidate = strAttrValidate == null ? STRING_NO : strAttrValidate;

            // The home variable carries app code STKMAS plus the caller's org and location. Both
            // the sale status list and the user category clause below are derived from it, and it
            // is passed on to the EpPluallutl helpers.
            ApplicationHomeVariable ahv = new ApplicationHomeVariable();
            ahv.setHomeAppCode("STKMAS");
            ahv.setHomeOrgId(orgId);
            ahv.setHomeLocId(locId);
            // Both values are spliced into the SQL as text rather than bound. The status string
            // goes inside "STATUS_FLG IN (...)" only when non-empty. The category clause is
            // appended as-is, so it must be empty or a fragment that can directly continue the
            // WHERE clause.
            final String SALE_ITEM_STATUS = EpbCommonSysUtility.getSaleItemStatus(ahv);
            final String USER_CONTROL_CAT_CLAUSE_FOR_STKMAS = EpbCommonQueryUtility.getUserControlCatClause(ahv, "STKMAS");
            // First attempt: the code as entered, via PLUMAS or the stock id and barcode columns.
            // A non-null result has already passed getCheckStkAttribute and is returned at once,
            // so the later fallbacks run only when this gives null.
            PluBean pluBean = getPluBean(orgId, pluId, errAlertFlg, SALE_ITEM_STATUS, USER_CONTROL_CAT_CLAUSE_FOR_STKMAS, false);
            if (pluBean != null) {
                return pluBean;
            }
            // The split fallback runs only when attribute validation is off ("N" or unset) and the
            // code contains the separator.
            if (STRING_NO.equals(strAttrValidate)) {
                String[] strFoundResult = new String[6];
                if (pluId.indexOf(strAttrSepFormat) > -1) {
                    // The separator is first turned into "^" so that split can use a fixed regex
                    // whatever characters the setting holds. A "^" already inside the code
                    // therefore also acts as a separator.
                    String strFindResult = pluId.replace(strAttrSepFormat, "^");
                    // The limit of -1 keeps trailing empty segments, so "STK-RED--" (separator
                    // "-") gives four segments [STK, RED, "", ""] instead of two. This array
                    // replaces the six-slot array made above, so its length is whatever the split
                    // produced.
                    strFoundResult = strFindResult.split("\\^",-1);
                    // Unlike the query in getPluBean, this one matches only STK_ID (no barcode
                    // columns) and has no LINE_TYPE restriction. Rows qualify when their ORG_ID is
                    // null, empty, the caller's org, or the master org that EP_ORG lists for the
                    // caller's org.
                    String strStkSql = "SELECT STK_ID, NAME, LINE_TYPE, MODEL, UOM_ID, CAT1_ID, CAT2_ID, CAT3_ID, CAT4_ID, CAT5_ID, CAT6_ID, CAT7_ID, CAT8_ID, BRAND_ID, STKATTR1_ID, STKATTR2_ID, STKATTR3_ID, STKATTR4_ID, STKATTR5_ID, STKATTR1_FLG, STKATTR2_FLG, STKATTR3_FLG, STKATTR4_FLG, STKATTR5_FLG, UNIT_WEIGHT_UOM, UNIT_WEIGHT, VOLUMN, SRN_CONT_FLG, REF_FLG1, REF_FLG2, REF_FLG3, REF_FLG4, REF1, REF2, REF3, REF4,SUOM_ID, PUOM_ID, RAE_FLG, B2B_FLG, HS_ID, HS_NAME, VIP_POINT_COEF, VIP_DISC_FLG, HEAD_DISC_FLG, LEAD_TIME "
                            + "FROM STKMAS "
                            + "WHERE STK_ID = ? "
                            + "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? "
                            + "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) "
                            + (!(SALE_ITEM_STATUS == null || EMPTY.equals(SALE_ITEM_STATUS)) ? " AND STATUS_FLG IN (" + SALE_ITEM_STATUS + ") " : "")
                            + USER_CONTROL_CAT_CLAUSE_FOR_STKMAS;
                    // Segment 0 is the stock id; both org placeholders get the caller's org. When
                    // no row matches, control drops to the 13-character and brand fallbacks.
                    Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, strStkSql, Arrays.asList(strFoundResult[0], orgId, orgId));
                    if (stkmas != null) {
                        pluBean = new PluBean();
                        // pluId stays the full entered code, separator and attributes included;
                        // the resolved PLUMAS code is set separately as newPluId at the end.
                        pluBean.setPluId(pluId);
                        pluBean.setStkId(stkmas.getStkId() == null ? "" : stkmas.getStkId());
                        pluBean.setLineType(stkmas.getLineType() == null ? "" : stkmas.getLineType() + "");
                        pluBean.setName(stkmas.getName() == null ? "" : stkmas.getName());
                        pluBean.setModel(stkmas.getModel() == null ? "" : stkmas.getModel());
                        pluBean.setUomId(stkmas.getUomId() == null ? "" : stkmas.getUomId());
                        pluBean.setCat1Id(stkmas.getCat1Id() == null ? "" : stkmas.getCat1Id());
                        pluBean.setCat2Id(stkmas.getCat2Id() == null ? "" : stkmas.getCat2Id());
                        pluBean.setCat3Id(stkmas.getCat3Id() == null ? "" : stkmas.getCat3Id());
                        pluBean.setCat4Id(stkmas.getCat4Id() == null ? "" : stkmas.getCat4Id());
                        pluBean.setCat5Id(stkmas.getCat5Id() == null ? "" : stkmas.getCat5Id());
                        pluBean.setCat6Id(stkmas.getCat6Id() == null ? "" : stkmas.getCat6Id());
                        pluBean.setCat7Id(stkmas.getCat7Id() == null ? "" : stkmas.getCat7Id());
                        pluBean.setCat8Id(stkmas.getCat8Id() == null ? "" : stkmas.getCat8Id());
                        pluBean.setBrandId(stkmas.getBrandId() == null ? "" : stkmas.getBrandId());

                        // mapSegNo numbers the non-empty attribute segments 1..i in order,
                        // skipping empties. Example: segments [STK, RED, "", L] give {1: RED, 2:
                        // L} and i = 2. Segments past index 5 are ignored.
                        Map<Integer, String> mapSegNo = new HashMap<Integer, String>();
                        String stkattr1, stkattr2, stkattr3, stkattr4, stkattr5;
                        stkattr1 = strFoundResult.length > 1 ? strFoundResult[1] == null ? "" : strFoundResult[1] : "";
                        stkattr2 = strFoundResult.length > 2 ? strFoundResult[2] == null ? "" : strFoundResult[2] : "";
                        stkattr3 = strFoundResult.length > 3 ? strFoundResult[3] == null ? "" : strFoundResult[3] : "";
                        stkattr4 = strFoundResult.length > 4 ? strFoundResult[4] == null ? "" : strFoundResult[4] : "";
                        stkattr5 = strFoundResult.length > 5 ? strFoundResult[5] == null ? "" : strFoundResult[5] : "";
                        // i counts non-empty attribute segments; j counts the stock's enabled
                        // attribute slots. A slot is enabled when its flag is 'Y' or its attribute
                        // id is non-empty.
                        int i = 0, j = 0;
                        if (!stkattr1.equals("")) {
                            i++;
                            mapSegNo.put(i, stkattr1);
                        }
                        if (!stkattr2.equals("")) {
                            i++;
                            mapSegNo.put(i, stkattr2);
                        }
                        if (!stkattr3.equals("")) {
                            i++;
                            mapSegNo.put(i, stkattr3);
                        }
                        if (!stkattr4.equals("")) {
                            i++;
                            mapSegNo.put(i, stkattr4);
                        }
                        if (!stkattr5.equals("")) {
                            i++;
                            mapSegNo.put(i, stkattr5);
                        }
                        // Slots are counted only when at least one value was entered; with i = 0
                        // the count is never used.
                        if (i > 0) {
                            if ((stkmas.getStkattr1Flg() == null ? new Character('N') : stkmas.getStkattr1Flg()).equals(new Character('Y')) || !(stkmas.getStkattr1Id() == null ? "" : stkmas.getStkattr1Id()).equals("")) {
                                j++;
                            }
                            if ((stkmas.getStkattr2Flg() == null ? new Character('N') : stkmas.getStkattr2Flg()).equals(new Character('Y')) || !(stkmas.getStkattr2Id() == null ? "" : stkmas.getStkattr2Id()).equals("") ) {
                                j++;
                            }
                            if ((stkmas.getStkattr3Flg() == null ? new Character('N') : stkmas.getStkattr3Flg()).equals(new Character('Y')) || !(stkmas.getStkattr3Id() == null ? "" : stkmas.getStkattr3Id()).equals("") ) {
                                j++;
                            }
                            if ((stkmas.getStkattr4Flg() == null ? new Character('N') : stkmas.getStkattr4Flg()).equals(new Character('Y')) || !(stkmas.getStkattr4Id() == null ? "" : stkmas.getStkattr4Id()).equals("") ) {
                                j++;
                            }
                            if ((stkmas.getStkattr5Flg() == null ? new Character('N') : stkmas.getStkattr5Flg()).equals(new Character('Y')) || !(stkmas.getStkattr5Id() == null ? "" : stkmas.getStkattr5Id()).equals("") ) {
                                j++;
                            }
                        }

                        // Three outcomes. With no values, all five attributes are blank. With no
                        // more values than enabled slots, the values fill the enabled slots in
                        // order. With more values than enabled slots, the values are placed by
                        // position, ignoring which slots are enabled.
                        if (i <= 0) {
                            pluBean.setStkattr1("");
                            pluBean.setStkattr2("");
                            pluBean.setStkattr3("");
                            pluBean.setStkattr4("");
                            pluBean.setStkattr5("");
                        } else if (i <= j) {
                            // j is reused as the index into mapSegNo. Example: slots 1 and 3
                            // enabled, values {1: RED, 2: L} give stkattr1 = RED and stkattr3 = L,
                            // and slot 2 is not set at all. An enabled slot beyond the last value
                            // gets "" because the map lookup returns null.
                            j = 0;
                            if ((stkmas.getStkattr1Flg() == null ? new Character('N') : stkmas.getStkattr1Flg()).equals(new Character('Y')) || !(stkmas.getStkattr1Id() == null ? "" : stkmas.getStkattr1Id()).equals("") ) {
                                j++;
                                pluBean.setStkattr1(mapSegNo.get(j) == null ? "" : mapSegNo.get(j));
                            }
                            if ((stkmas.getStkattr2Flg() == null ? new Character('N') : stkmas.getStkattr2Flg()).equals(new Character('Y')) || !(stkmas.getStkattr2Id() == null ? "" : stkmas.getStkattr2Id()).equals("")) {
                                j++;
                                pluBean.setStkattr2(mapSegNo.get(j) == null ? "" : mapSegNo.get(j));
                            }
                            if ((stkmas.getStkattr3Flg() == null ? new Character('N') : stkmas.getStkattr3Flg()).equals(new Character('Y')) || !(stkmas.getStkattr3Id() == null ? "" : stkmas.getStkattr3Id()).equals("")) {
                                j++;
                                pluBean.setStkattr3(mapSegNo.get(j) == null ? "" : mapSegNo.get(j));
                            }
                            if ((stkmas.getStkattr4Flg() == null ? new Character('N') : stkmas.getStkattr4Flg()).equals(new Character('Y')) || !(stkmas.getStkattr4Id() == null ? "" : stkmas.getStkattr4Id()).equals("")) {
                                j++;
                                pluBean.setStkattr4(mapSegNo.get(j) == null ? "" : mapSegNo.get(j));
                            }
                            if ((stkmas.getStkattr5Flg() == null ? new Character('N') : stkmas.getStkattr5Flg()).equals(new Character('Y')) || !(stkmas.getStkattr5Id() == null ? "" : stkmas.getStkattr5Id()).equals("") ) {
                                j++;
                                pluBean.setStkattr5(mapSegNo.get(j) == null ? "" : mapSegNo.get(j));
                            }
                        } else {
                            // Here i > j, so every compacted value keeps its position. Example:
                            // values {1: RED, 2: L} with only one enabled slot give stkattr1 =
                            // RED, stkattr2 = L, and "" for slots 3 to 5.
                            pluBean.setStkattr1(mapSegNo.get(1) == null ? "" : mapSegNo.get(1));
                            pluBean.setStkattr2(mapSegNo.get(2) == null ? "" : mapSegNo.get(2));
                            pluBean.setStkattr3(mapSegNo.get(3) == null ? "" : mapSegNo.get(3));
                            pluBean.setStkattr4(mapSegNo.get(4) == null ? "" : mapSegNo.get(4));
                            pluBean.setStkattr5(mapSegNo.get(5) == null ? "" : mapSegNo.get(5));
                        }

                        // From here on, stock fields are copied with null replaced by "" for text,
                        // ZERO for numbers, and 'N' or "N" for flags, matching getPluBean except
                        // where noted.
                        pluBean.setStkattr1Id(stkmas.getStkattr1Id() == null ? "" : stkmas.getStkattr1Id());
                        pluBean.setStkattr2Id(stkmas.getStkattr2Id() == null ? "" : stkmas.getStkattr2Id());
                        pluBean.setStkattr3Id(stkmas.getStkattr3Id() == null ? "" : stkmas.getStkattr3Id());
                        pluBean.setStkattr4Id(stkmas.getStkattr4Id() == null ? "" : stkmas.getStkattr4Id());
                        pluBean.setStkattr5Id(stkmas.getStkattr5Id() == null ? "" : stkmas.getStkattr5Id());
                        pluBean.setUnitWeightUom(stkmas.getUnitWeightUom() == null ? "" : stkmas.getUnitWeightUom());
                        pluBean.setUnitWeight(stkmas.getUnitWeight() == null ? BigDecimal.ZERO : stkmas.getUnitWeight());
                        pluBean.setVolumn(stkmas.getVolumn() == null ? BigDecimal.ZERO : stkmas.getVolumn());
                        // Lead time is copied unchanged, null included. stkQty is never set on
                        // this path, unlike in getPluBean.
                        pluBean.setLeadTime(stkmas.getLeadTime());
                        pluBean.setSrnContFlg(stkmas.getSrnContFlg() == null ? "N" : stkmas.getSrnContFlg() + "");
                        pluBean.setRefFlg1(stkmas.getRefFlg1() == null ? "N" : stkmas.getRefFlg1() + "");
                        pluBean.setRefFlg2(stkmas.getRefFlg2() == null ? "N" : stkmas.getRefFlg2() + "");
                        pluBean.setRefFlg3(stkmas.getRefFlg3() == null ? "N" : stkmas.getRefFlg3() + "");
                        pluBean.setRefFlg4(stkmas.getRefFlg4() == null ? "N" : stkmas.getRefFlg4() + "");
                        pluBean.setRef1(stkmas.getRef1() == null ? "" : stkmas.getRef1() + "");
                        pluBean.setRef2(stkmas.getRef2() == null ? "" : stkmas.getRef2() + "");
                        pluBean.setRef3(stkmas.getRef3() == null ? "" : stkmas.getRef3() + "");
                        pluBean.setRef4(stkmas.getRef4() == null ? "" : stkmas.getRef4() + "");
                        pluBean.setSuomId(stkmas.getSuomId() == null ? "" : stkmas.getSuomId());
                        pluBean.setPuomId(stkmas.getPuomId() == null ? "" : stkmas.getPuomId());

                        pluBean.setStkattr1Flg(stkmas.getStkattr1Flg() == null ? new Character('N') : stkmas.getStkattr1Flg());
                        pluBean.setStkattr2Flg(stkmas.getStkattr2Flg() == null ? new Character('N') : stkmas.getStkattr2Flg());
                        pluBean.setStkattr3Flg(stkmas.getStkattr3Flg() == null ? new Character('N') : stkmas.getStkattr3Flg());
                        pluBean.setStkattr4Flg(stkmas.getStkattr4Flg() == null ? new Character('N') : stkmas.getStkattr4Flg());
                        pluBean.setStkattr5Flg(stkmas.getStkattr5Flg() == null ? new Character('N') : stkmas.getStkattr5Flg());

                        pluBean.setRaeFlg(stkmas.getRaeFlg() == null ? new Character('N') : stkmas.getRaeFlg());
                        pluBean.setB2bFlg(stkmas.getB2bFlg() == null ? new Character('N') : stkmas.getB2bFlg());
                        pluBean.setHsId(stkmas.getHsId());
                        pluBean.setHsName(stkmas.getHsName());
                        pluBean.setVipPointCoef(stkmas.getVipPointCoef() == null ? BigDecimal.ZERO : stkmas.getVipPointCoef());
                        pluBean.setVipDiscFlg(stkmas.getVipDiscFlg() == null ? "N" : stkmas.getVipDiscFlg()+"");
                        pluBean.setHeadDiscFlg(stkmas.getHeadDiscFlg() == null ? "N" : stkmas.getHeadDiscFlg()+"");
                        // Both checks receive the caller's errAlertFlg. A failure in either
                        // returns null straight away, so the 13-character and brand fallbacks are
                        // not tried for a code whose stock row was found by splitting.
                        if (!EpPluCheck.getCheckStkAttribute(pluBean, errAlertFlg)) {
                            return null;
                        }
                        // This master check runs only on the split path; getPluBean applies only
                        // getCheckStkAttribute.
                        if (!EpPluCheck.getCheckStkAttributeMaster(orgId, pluBean, errAlertFlg)) {
                            return null;
                        }

                        // newPluId is resolved from the stock id and the five attribute values as
                        // assigned above, with the entered code as the last argument, so the slot
                        // mapping decides which PLUMAS code is returned.
                        pluBean.setNewPluId(EpPluallutl.getPlumasPluId(ahv, pluBean.getStkId(), pluBean.getStkattr1(), pluBean.getStkattr2(),
                                pluBean.getStkattr3(), pluBean.getStkattr4(), pluBean.getStkattr5(), pluId));
                        return pluBean;
                    }
                }
            }

            // Second fallback, for codes of exactly 13 characters: the final character is dropped
            // and getPluBean is retried. For example, "1234567890128" is retried as
            // "123456789012". Codes of any other length skip straight to the brand check.
            if (pluId.length() == 13) {
                String pluidnew = pluId.substring(0, 12);
                pluBean = getPluBean(orgId, pluidnew, errAlertFlg, SALE_ITEM_STATUS, USER_CONTROL_CAT_CLAUSE_FOR_STKMAS, false);
            }

            // pluBean can only be non-null here if the 12-character retry succeeded. The brand
            // lookup is given the original full code, not the shortened one.
            if (pluBean == null || pluBean.getStkId() == null || pluBean.getStkId().length() == 0) {
                pluBean = EpPluallutl.getBrandPluBean(ahv, pluId);
            }
            return pluBean;
        } catch (Throwable t) {
            // The Throwable is logged at the globally configured level and shown to the user
            // before null is returned; callers see only the null.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * A Method of Plusaleutl to get pluinf BeanUtil
     */
    private PluBean doGetPlusalecustutl(String orgId, String locId, String pluId, String errAlertFlg) {
        // Same steps and order as doGetPlusaleutl. The only differences are the customer flag
        // passed to getPluBean and that the split path here does not set lead time.
        PluBean pluBean;
        try {
            String strAttrSepFormat = EpbCommonQueryUtility.getSetting("attrsepFormat") == null ? "" : EpbCommonQueryUtility.getSetting("attrsepFormat");
            String strAttrValidate = EpbCommonQueryUtility.getSetting("attrValidate");
            strAttrValidate = strAttrValidate == null ? STRING_NO : strAttrValidate;

            ApplicationHomeVariable ahv = new ApplicationHomeVariable();
            ahv.setHomeAppCode("STKMAS");
            ahv.setHomeOrgId(orgId);
            ahv.setHomeLocId(locId);
            final String SALE_ITEM_STATUS = EpbCommonSysUtility.getSaleItemStatus(ahv);
            final String USER_CONTROL_CAT_CLAUSE_FOR_STKMAS = EpbCommonQueryUtility.getUserControlCatClause(ahv, "STKMAS");
            // With the flag true, a code absent from PLUMAS is looked up in STKMAS_CUST before the
            // STKMAS query, so a customer's own item code resolves to the mapped stock.
            pluBean = getPluBean(orgId, pluId, errAlertFlg, SALE_ITEM_STATUS, USER_CONTROL_CAT_CLAUSE_FOR_STKMAS, true);
            if (pluBean != null) {
                return pluBean;
            }
            // Split fallback, as in the non-customer path: it runs only when attrValidate is "N"
            // or unset and the code contains the separator.
            if (STRING_NO.equals(strAttrValidate)) {
                String[] strFoundResult = new String[6];
                if (pluId.indexOf(strAttrSepFormat) > -1) {
                    String strFindResult = pluId.replace(strAttrSepFormat, "^");
                    strFoundResult = strFindResult.split("\\^",-1);
                    String strStkSql = "SELECT STK_ID, NAME, LINE_TYPE, MODEL, UOM_ID, CAT1_ID, CAT2_ID, CAT3_ID, CAT4_ID, CAT5_ID, CAT6_ID, CAT7_ID, CAT8_ID, BRAND_ID, STKATTR1_ID, STKATTR2_ID, STKATTR3_ID, STKATTR4_ID, STKATTR5_ID, STKATTR1_FLG, STKATTR2_FLG, STKATTR3_FLG, STKATTR4_FLG, STKATTR5_FLG, UNIT_WEIGHT_UOM, UNIT_WEIGHT, VOLUMN, SRN_CONT_FLG, REF_FLG1, REF_FLG2, REF_FLG3, REF_FLG4, REF1, REF2, REF3, REF4,SUOM_ID, PUOM_ID, RAE_FLG, B2B_FLG, HS_ID, HS_NAME, VIP_POINT_COEF, VIP_DISC_FLG, HEAD_DISC_FLG, LEAD_TIME "
                            + "FROM STKMAS "
                            + "WHERE STK_ID = ? "
                            + "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? "
                            + "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) "
                            + (!(SALE_ITEM_STATUS == null || EMPTY.equals(SALE_ITEM_STATUS)) ? " AND STATUS_FLG IN (" + SALE_ITEM_STATUS + ") " : "")
                            + USER_CONTROL_CAT_CLAUSE_FOR_STKMAS;
                    // Segment 0 is matched only against STK_ID. Customer codes are not consulted
                    // for the split segments.
                    Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, strStkSql, Arrays.asList(strFoundResult[0], orgId, orgId));
                    if (stkmas != null) {
                        pluBean = new PluBean();
                        pluBean.setPluId(pluId);
                        pluBean.setStkId(stkmas.getStkId() == null ? "" : stkmas.getStkId());
                        pluBean.setLineType(stkmas.getLineType() == null ? "" : stkmas.getLineType() + "");
                        pluBean.setName(stkmas.getName() == null ? "" : stkmas.getName());
                        pluBean.setModel(stkmas.getModel() == null ? "" : stkmas.getModel());
                        pluBean.setUomId(stkmas.getUomId() == null ? "" : stkmas.getUomId());
                        pluBean.setCat1Id(stkmas.getCat1Id() == null ? "" : stkmas.getCat1Id());
                        pluBean.setCat2Id(stkmas.getCat2Id() == null ? "" : stkmas.getCat2Id());
                        pluBean.setCat3Id(stkmas.getCat3Id() == null ? "" : stkmas.getCat3Id());
                        pluBean.setCat4Id(stkmas.getCat4Id() == null ? "" : stkmas.getCat4Id());
                        pluBean.setCat5Id(stkmas.getCat5Id() == null ? "" : stkmas.getCat5Id());
                        pluBean.setCat6Id(stkmas.getCat6Id() == null ? "" : stkmas.getCat6Id());
                        pluBean.setCat7Id(stkmas.getCat7Id() == null ? "" : stkmas.getCat7Id());
                        pluBean.setCat8Id(stkmas.getCat8Id() == null ? "" : stkmas.getCat8Id());
                        pluBean.setBrandId(stkmas.getBrandId() == null ? "" : stkmas.getBrandId());

                        Map<Integer, String> mapSegNo = new HashMap<Integer, String>();
                        String stkattr1, stkattr2, stkattr3, stkattr4, stkattr5;
                        stkattr1 = strFoundResult.length > 1 ? strFoundResult[1] == null ? "" : strFoundResult[1] : "";
                        stkattr2 = strFoundResult.length > 2 ? strFoundResult[2] == null ? "" : strFoundResult[2] : "";
                        stkattr3 = strFoundResult.length > 3 ? strFoundResult[3] == null ? "" : strFoundResult[3] : "";
                        stkattr4 = strFoundResult.length > 4 ? strFoundResult[4] == null ? "" : strFoundResult[4] : "";
                        stkattr5 = strFoundResult.length > 5 ? strFoundResult[5] == null ? "" : strFoundResult[5] : "";
                        int i = 0, j = 0;
                        if (!stkattr1.equals("")) {
                            i++;
                            mapSegNo.put(i, stkattr1);
                        }
                        if (!stkattr2.equals("")) {
                            i++;
                            mapSegNo.put(i, stkattr2);
                        }
                        if (!stkattr3.equals("")) {
                            i++;
                            mapSegNo.put(i, stkattr3);
                        }
                        if (!stkattr4.equals("")) {
                            i++;
                            mapSegNo.put(i, stkattr4);
                        }
                        if (!stkattr5.equals("")) {
                            i++;
                            mapSegNo.put(i, stkattr5);
                        }
                        if (i > 0) {
                            if ((stkmas.getStkattr1Flg() == null ? new Character('N') : stkmas.getStkattr1Flg()).equals(new Character('Y')) || !(stkmas.getStkattr1Id() == null ? "" : stkmas.getStkattr1Id()).equals("")) {
                                j++;
                            }
                            if ((stkmas.getStkattr2Flg() == null ? new Character('N') : stkmas.getStkattr2Flg()).equals(new Character('Y')) || !(stkmas.getStkattr2Id() == null ? "" : stkmas.getStkattr2Id()).equals("") ) {
                                j++;
                            }
                            if ((stkmas.getStkattr3Flg() == null ? new Character('N') : stkmas.getStkattr3Flg()).equals(new Character('Y')) || !(stkmas.getStkattr3Id() == null ? "" : stkmas.getStkattr3Id()).equals("") ) {
                                j++;
                            }
                            if ((stkmas.getStkattr4Flg() == null ? new Character('N') : stkmas.getStkattr4Flg()).equals(new Character('Y')) || !(stkmas.getStkattr4Id() == null ? "" : stkmas.getStkattr4Id()).equals("") ) {
                                j++;
                            }
                            if ((stkmas.getStkattr5Flg() == null ? new Character('N') : stkmas.getStkattr5Flg()).equals(new Character('Y')) || !(stkmas.getStkattr5Id() == null ? "" : stkmas.getStkattr5Id()).equals("") ) {
                                j++;
                            }
                        }

                        // Same slot assignment as the non-customer path. With no values all
                        // attributes are blank; with i <= j the values fill enabled slots in
                        // order; otherwise they are placed by position.
                        if (i <= 0) {
                            pluBean.setStkattr1("");
                            pluBean.setStkattr2("");
                            pluBean.setStkattr3("");
                            pluBean.setStkattr4("");
                            pluBean.setStkattr5("");
                        } else if (i <= j) {
                            j = 0;
                            if ((stkmas.getStkattr1Flg() == null ? new Character('N') : stkmas.getStkattr1Flg()).equals(new Character('Y')) || !(stkmas.getStkattr1Id() == null ? "" : stkmas.getStkattr1Id()).equals("") ) {
                                j++;
                                pluBean.setStkattr1(mapSegNo.get(j) == null ? "" : mapSegNo.get(j));
                            }
                            if ((stkmas.getStkattr2Flg() == null ? new Character('N') : stkmas.getStkattr2Flg()).equals(new Character('Y')) || !(stkmas.getStkattr2Id() == null ? "" : stkmas.getStkattr2Id()).equals("")) {
                                j++;
                                pluBean.setStkattr2(mapSegNo.get(j) == null ? "" : mapSegNo.get(j));
                            }
                            if ((stkmas.getStkattr3Flg() == null ? new Character('N') : stkmas.getStkattr3Flg()).equals(new Character('Y')) || !(stkmas.getStkattr3Id() == null ? "" : stkmas.getStkattr3Id()).equals("")) {
                                j++;
                                pluBean.setStkattr3(mapSegNo.get(j) == null ? "" : mapSegNo.get(j));
                            }
                            if ((stkmas.getStkattr4Flg() == null ? new Character('N') : stkmas.getStkattr4Flg()).equals(new Character('Y')) || !(stkmas.getStkattr4Id() == null ? "" : stkmas.getStkattr4Id()).equals("")) {
                                j++;
                                pluBean.setStkattr4(mapSegNo.get(j) == null ? "" : mapSegNo.get(j));
                            }
                            if ((stkmas.getStkattr5Flg() == null ? new Character('N') : stkmas.getStkattr5Flg()).equals(new Character('Y')) || !(stkmas.getStkattr5Id() == null ? "" : stkmas.getStkattr5Id()).equals("") ) {
                                j++;
                                pluBean.setStkattr5(mapSegNo.get(j) == null ? "" : mapSegNo.get(j));
                            }
                        } else {
                            pluBean.setStkattr1(mapSegNo.get(1) == null ? "" : mapSegNo.get(1));
                            pluBean.setStkattr2(mapSegNo.get(2) == null ? "" : mapSegNo.get(2));
                            pluBean.setStkattr3(mapSegNo.get(3) == null ? "" : mapSegNo.get(3));
                            pluBean.setStkattr4(mapSegNo.get(4) == null ? "" : mapSegNo.get(4));
                            pluBean.setStkattr5(mapSegNo.get(5) == null ? "" : mapSegNo.get(5));
                        }

                        pluBean.setStkattr1Id(stkmas.getStkattr1Id() == null ? "" : stkmas.getStkattr1Id());
                        pluBean.setStkattr2Id(stkmas.getStkattr2Id() == null ? "" : stkmas.getStkattr2Id());
                        pluBean.setStkattr3Id(stkmas.getStkattr3Id() == null ? "" : stkmas.getStkattr3Id());
                        pluBean.setStkattr4Id(stkmas.getStkattr4Id() == null ? "" : stkmas.getStkattr4Id());
                        pluBean.setStkattr5Id(stkmas.getStkattr5Id() == null ? "" : stkmas.getStkattr5Id());
                        pluBean.setUnitWeightUom(stkmas.getUnitWeightUom() == null ? "" : stkmas.getUnitWeightUom());
                        pluBean.setUnitWeight(stkmas.getUnitWeight() == null ? BigDecimal.ZERO : stkmas.getUnitWeight());
                        pluBean.setVolumn(stkmas.getVolumn() == null ? BigDecimal.ZERO : stkmas.getVolumn());
                        // No setLeadTime call appears on this path, so the bean's lead time is
                        // whatever PluBean holds by default.
                        pluBean.setSrnContFlg(stkmas.getSrnContFlg() == null ? "N" : stkmas.getSrnContFlg() + "");
                        pluBean.setRefFlg1(stkmas.getRefFlg1() == null ? "N" : stkmas.getRefFlg1() + "");
                        pluBean.setRefFlg2(stkmas.getRefFlg2() == null ? "N" : stkmas.getRefFlg2() + "");
                        pluBean.setRefFlg3(stkmas.getRefFlg3() == null ? "N" : stkmas.getRefFlg3() + "");
                        pluBean.setRefFlg4(stkmas.getRefFlg4() == null ? "N" : stkmas.getRefFlg4() + "");
                        pluBean.setRef1(stkmas.getRef1() == null ? "" : stkmas.getRef1() + "");
                        pluBean.setRef2(stkmas.getRef2() == null ? "" : stkmas.getRef2() + "");
                        pluBean.setRef3(stkmas.getRef3() == null ? "" : stkmas.getRef3() + "");
                        pluBean.setRef4(stkmas.getRef4() == null ? "" : stkmas.getRef4() + "");
                        pluBean.setSuomId(stkmas.getSuomId() == null ? "" : stkmas.getSuomId());
                        pluBean.setPuomId(stkmas.getPuomId() == null ? "" : stkmas.getPuomId());

                        pluBean.setStkattr1Flg(stkmas.getStkattr1Flg() == null ? new Character('N') : stkmas.getStkattr1Flg());
                        pluBean.setStkattr2Flg(stkmas.getStkattr2Flg() == null ? new Character('N') : stkmas.getStkattr2Flg());
                        pluBean.setStkattr3Flg(stkmas.getStkattr3Flg() == null ? new Character('N') : stkmas.getStkattr3Flg());
                        pluBean.setStkattr4Flg(stkmas.getStkattr4Flg() == null ? new Character('N') : stkmas.getStkattr4Flg());
                        pluBean.setStkattr5Flg(stkmas.getStkattr5Flg() == null ? new Character('N') : stkmas.getStkattr5Flg());

                        pluBean.setRaeFlg(stkmas.getRaeFlg() == null ? new Character('N') : stkmas.getRaeFlg());
                        pluBean.setB2bFlg(stkmas.getB2bFlg() == null ? new Character('N') : stkmas.getB2bFlg());
                        pluBean.setHsId(stkmas.getHsId());
                        pluBean.setHsName(stkmas.getHsName());
                        pluBean.setVipPointCoef(stkmas.getVipPointCoef() == null ? BigDecimal.ZERO : stkmas.getVipPointCoef());
                        pluBean.setVipDiscFlg(stkmas.getVipDiscFlg() == null ? "N" : stkmas.getVipDiscFlg()+"");
                        pluBean.setHeadDiscFlg(stkmas.getHeadDiscFlg() == null ? "N" : stkmas.getHeadDiscFlg()+"");
                        // Either check failing ends the lookup with null, with no 13-character or
                        // brand fallback.
                        if (!EpPluCheck.getCheckStkAttribute(pluBean, errAlertFlg)) {
                            return null;
                        }
                        if (!EpPluCheck.getCheckStkAttributeMaster(orgId, pluBean, errAlertFlg)) {
                            return null;
                        }

                        pluBean.setNewPluId(EpPluallutl.getPlumasPluId(ahv, pluBean.getStkId(), pluBean.getStkattr1(), pluBean.getStkattr2(),
                                pluBean.getStkattr3(), pluBean.getStkattr4(), pluBean.getStkattr5(), pluId));
                        return pluBean;
                    }
                }
            }

            // The 12-character retry also uses the customer flag, so a shortened code can match
            // STKMAS_CUST too.
            if (pluId.length() == 13) {
                String pluidnew = pluId.substring(0, 12);
                pluBean = getPluBean(orgId, pluidnew, errAlertFlg, SALE_ITEM_STATUS, USER_CONTROL_CAT_CLAUSE_FOR_STKMAS, true);
            }

            // Brand lookup on the original code when nothing earlier produced a bean with a
            // non-empty stock id.
            if (pluBean == null || pluBean.getStkId() == null || pluBean.getStkId().length() == 0) {
                pluBean = EpPluallutl.getBrandPluBean(ahv, pluId);
            }
            return pluBean;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * Builds a bean for one code, or returns null when no qualifying stock row exists, when
     * getCheckStkAttribute rejects the bean, or on any Throwable (logged and shown here). The
     * callers rely on null meaning "try the next fallback". When lookForCustomerPlu is true,
     * STKMAS_CUST is consulted before the STKMAS query for codes absent from PLUMAS.
     */
    private PluBean getPluBean(String orgId, String pluId, String errAlertFlg, final String SALE_ITEM_STATUS, final String USER_CONTROL_CAT_CLAUSE_FOR_STKMAS, boolean lookForCustomerPlu) {
        PluBean pluBean;
        try {
            String strNewPluId = EMPTY;
            String stkId = EMPTY;
            // The stock quantity stays one unless a PLUMAS row supplies its own STK_QTY.
            BigDecimal stkQty = ONE;
            // PLUMAS is matched on the exact code and the exact ORG_ID, with no master-org
            // widening, unlike the STKMAS queries.
            String plumasSql = "SELECT STK_ID, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5, STK_QTY FROM PLUMAS WHERE PLU_ID = ? AND ORG_ID = ?";
            Plumas plumas = (Plumas) EpbApplicationUtility.getSingleEntityBeanResult(Plumas.class, plumasSql, Arrays.asList(pluId, orgId));
            Stkmas stkmas;
            // Without a PLUMAS row, the stock is searched by code; with one, it is fetched by the
            // PLUMAS stock id in the else branch.
            if (plumas == null) {
                if (lookForCustomerPlu) {
                    final String SELECT_STKMAS_CUST_SQL = "SELECT STK_ID FROM STKMAS_CUST WHERE STK_ID_CUST = ? AND ORG_ID = ?";
                    // A customer mapping supplies the stock id to search and marks the entered
                    // code as the new PLU id. No match leaves stkId empty, so the raw code is
                    // searched instead.
                    StkmasCust stkmasCust = (StkmasCust) EpbApplicationUtility.getSingleEntityBeanResult(StkmasCust.class, SELECT_STKMAS_CUST_SQL, Arrays.asList(pluId, orgId));
                    if (stkmasCust != null) {
                        stkId = stkmasCust.getStkId();
                        strNewPluId = pluId;
                    }
                }
                // Matches the code against the stock id and both barcode columns, limited to line
                // types S, N and C plus the org, status and category rules used elsewhere.
                String strStkSql = "SELECT STK_ID, NAME, LINE_TYPE, MODEL, UOM_ID, CAT1_ID, CAT2_ID, CAT3_ID, CAT4_ID, CAT5_ID, CAT6_ID, CAT7_ID, CAT8_ID, BRAND_ID, STKATTR1_ID, STKATTR2_ID, STKATTR3_ID, STKATTR4_ID, STKATTR5_ID, STKATTR1_FLG, STKATTR2_FLG, STKATTR3_FLG, STKATTR4_FLG, STKATTR5_FLG, UNIT_WEIGHT_UOM, UNIT_WEIGHT, VOLUMN, SRN_CONT_FLG, REF_FLG1, REF_FLG2, REF_FLG3, REF_FLG4, REF1, REF2, REF3, REF4,SUOM_ID, PUOM_ID, RAE_FLG, B2B_FLG, HS_ID, HS_NAME, VIP_POINT_COEF, VIP_DISC_FLG, HEAD_DISC_FLG, LEAD_TIME, BAR_CODE1, BAR_CODE2  "
                        + "FROM STKMAS  "
                        + "WHERE (STK_ID = ? OR BAR_CODE1 = ? OR BAR_CODE2 = ?) "
                        + "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? "
                        + "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))  AND LINE_TYPE IN ('S', 'N', 'C') "
                        + (!(SALE_ITEM_STATUS == null || EMPTY.equals(SALE_ITEM_STATUS)) ? " AND STATUS_FLG IN (" + SALE_ITEM_STATUS + ")" : "")
                        + USER_CONTROL_CAT_CLAUSE_FOR_STKMAS;
                // The same value fills all three match placeholders: the customer-mapped stock id
                // when it is non-null and non-empty, otherwise the entered code.
                stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, strStkSql,
                        Arrays.asList((stkId != null && !"".equals(stkId) ? stkId : pluId), (stkId != null && !"".equals(stkId) ? stkId : pluId), (stkId != null && !"".equals(stkId) ? stkId : pluId), orgId,orgId));
                // When no customer mapping set newPluId, the entered code becomes newPluId only if
                // it equals the row's BAR_CODE1, BAR_CODE2 or STK_ID under Java string equality.
                // All three branches assign the same value; if none matches, newPluId stays empty.
                if (stkmas != null && (strNewPluId == null || EMPTY.equals(strNewPluId))) {
                    if (pluId.equals(stkmas.getBarCode1())) {
                        strNewPluId = pluId;
                    } else if (pluId.equals(stkmas.getBarCode2())) {
                        strNewPluId = pluId;
                    } else if (pluId.equals(stkmas.getStkId())) {
                        strNewPluId = pluId;
                    }
                }
            } else {
                // A PLUMAS hit always makes the entered code the new PLU id.
                strNewPluId = pluId;
                stkQty = plumas.getStkQty();
                String strStkSql = "SELECT STK_ID, NAME, LINE_TYPE, MODEL, UOM_ID, CAT1_ID, CAT2_ID, CAT3_ID, CAT4_ID, CAT5_ID, CAT6_ID, CAT7_ID, CAT8_ID, BRAND_ID, STKATTR1_ID, STKATTR2_ID, STKATTR3_ID, STKATTR4_ID, STKATTR5_ID, STKATTR1_FLG, STKATTR2_FLG, STKATTR3_FLG, STKATTR4_FLG, STKATTR5_FLG, UNIT_WEIGHT_UOM, UNIT_WEIGHT, VOLUMN, SRN_CONT_FLG, REF_FLG1, REF_FLG2, REF_FLG3, REF_FLG4, REF1, REF2, REF3, REF4,SUOM_ID, PUOM_ID, RAE_FLG, B2B_FLG, HS_ID, HS_NAME, VIP_POINT_COEF, VIP_DISC_FLG, HEAD_DISC_FLG, LEAD_TIME, BAR_CODE1, BAR_CODE2  "
                        + "FROM STKMAS  "
                        + "WHERE STK_ID = ? "
                        + "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? "
                        + "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) "
                        + " AND LINE_TYPE IN ('S', 'N', 'C') "
                        + (!(SALE_ITEM_STATUS == null || EMPTY.equals(SALE_ITEM_STATUS)) ? " AND STATUS_FLG IN (" + SALE_ITEM_STATUS + ")" : "")
                        + USER_CONTROL_CAT_CLAUSE_FOR_STKMAS;
                // The stock id comes from the PLUMAS row. The line type, status and category
                // filters still apply, so a PLUMAS code whose stock fails them returns null.
                stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, strStkSql, Arrays.asList(plumas.getStkId(),orgId,orgId));
            }
            // No qualifying stock row ends this lookup with null, which sends the callers on to
            // their next fallback.
            if (stkmas == null) {
                return null;
            }
            pluBean = new PluBean();
            pluBean.setPluId(pluId);
            // newPluId is empty when the row matched without a PLUMAS, customer or exact column
            // hit, as described above.
            pluBean.setNewPluId(strNewPluId);
            pluBean.setStkId(stkmas.getStkId());
            pluBean.setLineType(stkmas.getLineType() + "");
            pluBean.setName(stkmas.getName() + "");
            pluBean.setModel(stkmas.getModel()==null ? "" : stkmas.getModel() + "");
            pluBean.setUomId(stkmas.getUomId()==null ? "" :stkmas.getUomId());
            pluBean.setCat1Id(stkmas.getCat1Id()==null ? "" :stkmas.getCat1Id() + "");
            pluBean.setCat2Id(stkmas.getCat2Id()==null ? "" :stkmas.getCat2Id() + "");
            pluBean.setCat3Id(stkmas.getCat3Id()==null ? "" :stkmas.getCat3Id() + "");
            pluBean.setCat4Id(stkmas.getCat4Id()==null ? "" :stkmas.getCat4Id() + "");
            pluBean.setCat5Id(stkmas.getCat5Id()==null ? "" :stkmas.getCat5Id() + "");
            pluBean.setCat6Id(stkmas.getCat6Id()==null ? "" :stkmas.getCat6Id() + "");
            pluBean.setCat7Id(stkmas.getCat7Id()==null ? "" :stkmas.getCat7Id() + "");
            pluBean.setCat8Id(stkmas.getCat8Id()==null ? "" :stkmas.getCat8Id() + "");
            pluBean.setBrandId(stkmas.getBrandId()==null ? "" :stkmas.getBrandId() + "");

            pluBean.setStkattr1Id(stkmas.getStkattr1Id()==null ? "" : stkmas.getStkattr1Id() + "");
            pluBean.setStkattr2Id(stkmas.getStkattr2Id()==null ? "" : stkmas.getStkattr2Id() + "");
            pluBean.setStkattr3Id(stkmas.getStkattr3Id()==null ? "" : stkmas.getStkattr3Id() + "");
            pluBean.setStkattr4Id(stkmas.getStkattr4Id()==null ? "" : stkmas.getStkattr4Id() + "");
            pluBean.setStkattr5Id(stkmas.getStkattr5Id()==null ? "" : stkmas.getStkattr5Id() + "");

            // Attribute values come only from the PLUMAS row. For barcode, stock-id or customer
            // matches, the five stkattr values are not set here.
            if(plumas != null){
                pluBean.setStkattr1(plumas.getStkattr1()==null ? "" : plumas.getStkattr1() + "");
                pluBean.setStkattr2(plumas.getStkattr2()==null ? "" : plumas.getStkattr2() + "");
                pluBean.setStkattr3(plumas.getStkattr3()==null ? "" : plumas.getStkattr3() + "");
                pluBean.setStkattr4(plumas.getStkattr4()==null ? "" : plumas.getStkattr4() + "");
                pluBean.setStkattr5(plumas.getStkattr5()==null ? "" : plumas.getStkattr5() + "");
            }

            // Missing flags default to the character 'N', and missing numbers default to ZERO, as
            // on the split path.
            pluBean.setStkattr1Flg(stkmas.getStkattr1Flg()==null ? NO : stkmas.getStkattr1Flg());
            pluBean.setStkattr2Flg(stkmas.getStkattr2Flg()==null ? NO : stkmas.getStkattr2Flg());
            pluBean.setStkattr3Flg(stkmas.getStkattr3Flg()==null ? NO : stkmas.getStkattr3Flg());
            pluBean.setStkattr4Flg(stkmas.getStkattr4Flg()==null ? NO : stkmas.getStkattr4Flg());
            pluBean.setStkattr5Flg(stkmas.getStkattr5Flg()==null ? NO : stkmas.getStkattr5Flg());
            pluBean.setUnitWeightUom(stkmas.getUnitWeightUom()==null ? "" : stkmas.getUnitWeightUom() + "");
            pluBean.setUnitWeight( stkmas.getUnitWeight()==null ? BigDecimal.ZERO : stkmas.getUnitWeight( ));
            pluBean.setVolumn(stkmas.getVolumn()==null ? BigDecimal.ZERO : stkmas.getVolumn( ));
            pluBean.setSrnContFlg(stkmas.getSrnContFlg()==null ? "N" : stkmas.getSrnContFlg( )+"");
            pluBean.setRefFlg1(stkmas.getRefFlg1()==null ? "N" : stkmas.getRefFlg1( )+"");
            pluBean.setRefFlg2(stkmas.getRefFlg2()==null ? "N" : stkmas.getRefFlg2( )+"");
            pluBean.setRefFlg3(stkmas.getRefFlg3()==null ? "N" : stkmas.getRefFlg3( )+"");
            pluBean.setRefFlg4(stkmas.getRefFlg4()==null ? "N" : stkmas.getRefFlg4( )+"");
            pluBean.setRef1(stkmas.getRef1()==null ? "" : stkmas.getRef1( )+"");
            pluBean.setRef2(stkmas.getRef2()==null ? "" : stkmas.getRef2( )+"");
            pluBean.setRef3(stkmas.getRef3()==null ? "" : stkmas.getRef3( )+"");
            pluBean.setRef4(stkmas.getRef4()==null ? "" : stkmas.getRef4( )+"");
            pluBean.setSuomId(stkmas.getSuomId()==null ? "" : stkmas.getSuomId( ));
            pluBean.setPuomId(stkmas.getPuomId()==null ? "" : stkmas.getPuomId( ));
            pluBean.setRaeFlg(stkmas.getRaeFlg()== null ?  NO : stkmas.getRaeFlg( ));
            pluBean.setB2bFlg(stkmas.getB2bFlg()== null ?  NO : stkmas.getB2bFlg( ));
            pluBean.setHsId(stkmas.getHsId()== null ?  "" : stkmas.getHsId());
            pluBean.setHsName(stkmas.getHsName()== null ?  "" : stkmas.getHsName());
            pluBean.setVipPointCoef(stkmas.getVipPointCoef()== null ?  BigDecimal.ZERO : stkmas.getVipPointCoef( ));
            pluBean.setVipDiscFlg(stkmas.getVipDiscFlg()== null ?  "N" : stkmas.getVipDiscFlg()+"");
            pluBean.setHeadDiscFlg(stkmas.getHeadDiscFlg()== null ?  "N" : stkmas.getHeadDiscFlg()+"");
            pluBean.setLeadTime(stkmas.getLeadTime());
            // One for barcode, stock-id and customer matches; PLUMAS STK_QTY for PLUMAS matches.
            pluBean.setStkQty(stkQty);

            // Only the attribute check runs here; the master check is applied only to beans built
            // on the split path.
            if (EpPluCheck.getCheckStkAttribute(pluBean, errAlertFlg)) {
                return pluBean;
            } else {
                return null;
            }
        } catch (Throwable t) {
            // Errors are handled locally, so a failed query here yields null and the caller
            // carries on with its next fallback instead of entering its own catch.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }
    /**
     * Default stock quantity when no PLUMAS row is found.
     */
    private static final BigDecimal ONE = BigDecimal.ONE;
    /**
     * Used as the "not yet resolved" value for newPluId and stkId, and to test whether the sale
     * status string is empty.
     */
    private static final String EMPTY = "";

    /**
     * Private, so the static entry points are the only way to start a lookup. Each call gets a
     * fresh instance.
     */
    private EpPlusaleutl() {
    }
    /**
     * String form of "N": the attrValidate default and the value that enables the split fallback.
     */
    private static final String STRING_NO = "N";
    /**
     * Character form of 'N', used by getPluBean when a stock flag column is null.
     */
    private static final Character NO = 'N';

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Runs the non-customer lookup once with fixed literal arguments and ignores the result.
        // Any failure is logged and shown inside the lookup, not thrown here.
        getPlusaleutl("04","03","12532009IHA40300D2E0", "N");

    }
}
