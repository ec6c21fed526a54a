/*
 * Looks up item data by a plu id, or finds a plu id for a stock id plus up to five attributes, by
 * querying the PLUMASALL, PLUMAS, PLUMAS_ORG and STKMAS tables through EpbApplicationUtility.
 * getPluallutl and getPluInvutl both run doGetPluallutl. That method first tries a direct
 * PLUMASALL match through getPlumasPluBean. When attribute validation is off, it then splits the
 * id on the configured separator and reads the stock master for the leading segment, and last it
 * retries a 13-character id with its first 12 characters. The getPluId overloads run doGetPluId,
 * which prefers a matching PLUMAS row and otherwise falls back to a stock bar code, a
 * separator-joined id or the stock id. getPlumasPluId runs doGetPlumasPluId, which falls back to
 * the caller's own id and is also used by doGetPluallutl to fill the new plu id. Each public call
 * builds a fresh instance of a class with no fields, and every lookup method catches its own
 * errors and turns them into null or a fallback id.
 */
package com.solrolin.epbett.util;

import com.bririren.pst.entity.Plumas;
import com.bririren.pst.entity.PlumasOrg;
import com.bririren.pst.entity.Plumasall;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.internal.EpPluCheck;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class EpPluallutl {

    /**
     * Get plu information by plu id, the result will contains plu, master stock and prices
     * @param orgId organization id
     * @param locId location id
     * @param pluId the id to search
     * @param chkFlg Y if show error message, N if no show
     * @return plu bean if find the plu, null if plu id not exist
     */
    public static PluBean getPluallutl(String orgId, String locId, String pluId, String chkFlg) {
        // Passes false, so no inventory status filter is added to any query; getPluInvutl below
        // runs the same lookup with that filter turned on.
        return new EpPluallutl().doGetPluallutl(orgId, locId, pluId, chkFlg, false);
    }

    /**
     * Same lookup as getPluallutl but with invStatusCont true, so the PLUMASALL and STKMAS queries
     * are also limited to the STATUS_FLG values from EpbCommonSysUtility.getInvItemStatus; an
     * empty result from that call leaves the queries unfiltered.
     */
    public static PluBean getPluInvutl(String orgId, String locId, String pluId, String chkFlg) {
        return new EpPluallutl().doGetPluallutl(orgId, locId, pluId, chkFlg, true);
    }

    /**
     * Get specified plu id by the provided stock id, stkattrx
     * @param applicationHomeVariable application home variable
     * @param stkId the stock id (mandatory)
     * @param stkattr1 the first attribute
     * @param stkattr2 the second attribute
     * @param stkattr3 the third attribute
     * @param stkattr4 the fourth attribute
     * @param stkattr5 the fifth attribute
     * @return PLUID if only a record found, the PLUID linked to the organization in multishop case,
     *         otherwise a bar code of the stock or an id built from the stock id and attributes
     */
    public static String getPluId(ApplicationHomeVariable applicationHomeVariable, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {
        // A null original id makes doGetPluId skip the step that prefers an exact match on a
        // caller-supplied plu id.
        return new EpPluallutl().doGetPluId(applicationHomeVariable, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null);
    }

    /**
     * Takes the plu id already in use; when it is one of the matching PLUMAS rows it comes back
     * unchanged, so an existing choice stays stable when several plu ids share the same stock and
     * attributes.
     */
    public static String getPluId(ApplicationHomeVariable applicationHomeVariable, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, String oriPluId) {
        return new EpPluallutl().doGetPluId(applicationHomeVariable, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, oriPluId);
    }

    /**
     * Unlike getPluId, returns oriPluId itself when no PLUMAS row matches or the lookup throws,
     * and never falls back to bar codes or a built id.
     */
    public static String getPlumasPluId(ApplicationHomeVariable applicationHomeVariable, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, String oriPluId) {
        return new EpPluallutl().doGetPlumasPluId(applicationHomeVariable, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, oriPluId);
    }

    /**
     * Core of both lookup entry points: errAlertFlg is passed on to the EpPluCheck checks and
     * invStatusCont decides whether a status filter is built. Returns null when nothing matches,
     * when a check fails, or when any step throws.
     */
    private PluBean doGetPluallutl(String orgId, String locId, String pluId, String errAlertFlg, boolean invStatusCont) {
        try {
            // A missing separator setting becomes the empty string, so the indexOf and replace
            // calls below never receive null.
            String sysSettingAttrsepFormatValue = EpbCommonQueryUtility.getSetting("attrsepFormat") == null ? "" : EpbCommonQueryUtility.getSetting("attrsepFormat");
            String sysSettingAttrValidate = EpbCommonQueryUtility.getSetting("attrValidate");
            // An unset attrValidate counts as N, which turns on the split-by-separator fallback
            // further down.
            if (sysSettingAttrValidate == null) {
                sysSettingAttrValidate = "N";
            }

            // Holder for the org, location and application code; it is handed to the status and
            // category helpers and later to doGetPlumasPluId, whose org filter reads its home org
            // id.
            ApplicationHomeVariable ahv = new ApplicationHomeVariable();
            ahv.setHomeAppCode("STKMAS");
            ahv.setHomeOrgId(orgId);
            ahv.setHomeLocId(locId);
            String invSql = "";
            // invSql stays empty unless invStatusCont is set, and each query below appends the
            // STATUS_FLG condition only when it is non-empty.
            if (invStatusCont) {
                invSql = EpbCommonSysUtility.getInvItemStatus(ahv);
            }
            String sql = "";
            // Two category clauses are needed because PLUMASALL and STKMAS are queried separately;
            // each one is appended as returned to the end of its own table's conditions.
            String userControlCatClause = EpbCommonQueryUtility.getUserControlCatClause(ahv, "PLUMASALL");
            String userControlCatClauseForStkmas = EpbCommonQueryUtility.getUserControlCatClause(ahv, "STKMAS");

            // First attempt uses the id as a direct key in PLUMASALL. A hit is returned as it
            // stands, after its own EpPluCheck check, and the attribute split is not tried.
            PluBean plubean = getPlumasPluBean(orgId, pluId, errAlertFlg, invSql, userControlCatClause, userControlCatClauseForStkmas);
            if (plubean != null) {
                return plubean;
            } else {
                // Only when attribute validation is off is an id that is not a PLUMASALL key read
                // as a stock id followed by separator-delimited attribute values.
                if ("N".equals(sysSettingAttrValidate)) {
                    String[] attrList = new String[6];
                    // Ids that do not contain the separator skip straight to the 13-character
                    // retry below.
                    if (pluId.indexOf(sysSettingAttrsepFormatValue) > -1) {
                        // Replacing the configured separator, which may be several characters,
                        // with a single caret lets one fixed regex do the split, and the -1 limit
                        // keeps trailing empty segments. Example with separator '-': 'ABC-RED-L'
                        // becomes 'ABC^RED^L' and splits to ['ABC','RED','L'].
                        String pluIdTemp = pluId.replace(sysSettingAttrsepFormatValue, "^");
                        attrList = pluIdTemp.split("\\^", -1);
                        // Both org placeholders take orgId, so a row matches when its ORG_ID is
                        // blank, equals the org, or is the master org listed for that org in
                        // EP_ORG.
                        sql = "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) "
                                + ((invSql == null || "".equals(invSql)) ? "" : " AND STATUS_FLG IN (" + invSql + ") ")
                                + userControlCatClauseForStkmas;
                        // Segment 0 is used as the stock id. The pre-sized array from above has
                        // been replaced by the split result, so its length is the real segment
                        // count.
                        Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(
                                Stkmas.class, sql, Arrays.asList(attrList[0], orgId, orgId));
                        // If no stock row matches, control drops out of these blocks to the
                        // 13-character retry.
                        if (stkmas != null) {
                            // The bean is built from the stock master but keeps the typed id as
                            // pluId. Nullable text fields become empty strings, while prices and
                            // discounts are copied as they are, nulls included.
                            plubean = new PluBean();
                            plubean.setPluId(pluId);
                            plubean.setStkId(stkmas.getStkId() == null ? "" : stkmas.getStkId());
                            plubean.setName(stkmas.getName() == null ? "" : stkmas.getName());
                            plubean.setLineType(stkmas.getLineType() == null ? "" : stkmas.getLineType().toString());
                            plubean.setModel(stkmas.getModel() == null ? "" : stkmas.getModel());
                            plubean.setUomId(stkmas.getUomId() == null ? "" : stkmas.getUomId());
                            plubean.setCat1Id(stkmas.getCat1Id() == null ? "" : stkmas.getCat1Id());
                            plubean.setCat2Id(stkmas.getCat2Id() == null ? "" : stkmas.getCat2Id());
                            plubean.setCat3Id(stkmas.getCat3Id() == null ? "" : stkmas.getCat3Id());
                            plubean.setCat4Id(stkmas.getCat4Id() == null ? "" : stkmas.getCat4Id());
                            plubean.setCat5Id(stkmas.getCat5Id() == null ? "" : stkmas.getCat5Id());
                            plubean.setCat6Id(stkmas.getCat6Id() == null ? "" : stkmas.getCat6Id());
                            plubean.setCat7Id(stkmas.getCat7Id() == null ? "" : stkmas.getCat7Id());
                            plubean.setCat8Id(stkmas.getCat8Id() == null ? "" : stkmas.getCat8Id());
                            plubean.setBrandId(stkmas.getBrandId() == null ? "" : stkmas.getBrandId());
                            plubean.setListPrice(stkmas.getListPrice());
                            plubean.setNetPrice(stkmas.getNetPrice());
                            plubean.setDiscChr(stkmas.getDiscChr());
                            plubean.setDiscNum(stkmas.getDiscNum());
                            plubean.setMinPrice(stkmas.getMinPrice());
                            plubean.setRetailListPrice(stkmas.getRetailListPrice());
                            plubean.setRetailNetPrice(stkmas.getRetailNetPrice());
                            plubean.setRetailDiscChr(stkmas.getRetailDiscChr());
                            plubean.setRetailDiscNum(stkmas.getRetailDiscNum());
                            plubean.setRetailMinPrice(stkmas.getRetailMinPrice());
                            //按照属性字符拆分字符的原理录入属性
                            //创建一个属性字符按属性格式为key，属性值，为值的对象
                            Map<Integer, String> stkattrSegMapping = new HashMap<Integer, String>();
                            //取出拆分后的各属性字符串
                            String stkattrSeg1 = attrList.length > 1 ? attrList[1] == null ? "" : attrList[1] : "";
                            String stkattrSeg2 = attrList.length > 2 ? attrList[2] == null ? "" : attrList[2] : "";
                            String stkattrSeg3 = attrList.length > 3 ? attrList[3] == null ? "" : attrList[3] : "";
                            String stkattrSeg4 = attrList.length > 4 ? attrList[4] == null ? "" : attrList[4] : "";
                            String stkattrSeg5 = attrList.length > 5 ? attrList[5] == null ? "" : attrList[5] : "";
                            //可用属性字符标识,record作为实质存在的属性字符数量,needStkattrCount作为此数据可以存在的属性字符数量的标识
                            int record = 0;
                            int needStkattrCount = 0;
                            /**
                             * 判断各属性值是否有值而决定该属性格式可用，分别在record上加１,和建立属性值下标的键值对
                             */
                            if (!stkattrSeg1.equals("")) {
                                stkattrSegMapping.put(++record, stkattrSeg1);
                            }
                            if (!stkattrSeg2.equals("")) {
                                stkattrSegMapping.put(++record, stkattrSeg2);
                            }
                            if (!stkattrSeg3.equals("")) {
                                stkattrSegMapping.put(++record, stkattrSeg3);
                            }
                            if (!stkattrSeg4.equals("")) {
                                stkattrSegMapping.put(++record, stkattrSeg4);
                            }
                            if (!stkattrSeg5.equals("")) {
                                stkattrSegMapping.put(++record, stkattrSeg5);
                            }
                            // needStkattrCount is computed only when there is at least one value
                            // to place. A slot counts as in use when its flag is Y or it carries
                            // an attribute id.
                            if (record > 0) {
                                //统计stkmas里各属性使用数量
                                if ((stkmas.getStkattr1Flg() == null ? new Character('N') : stkmas.getStkattr1Flg()).equals(new Character('Y'))
                                        || !(stkmas.getStkattr1Id() == null ? "" : stkmas.getStkattr1Id()).equals("")) {
                                    ++needStkattrCount;
                                }
                                if ((stkmas.getStkattr2Flg() == null ? new Character('N') : stkmas.getStkattr2Flg()).equals(new Character('Y'))
                                        || !(stkmas.getStkattr2Id() == null ? "" : stkmas.getStkattr2Id()).equals("")) {
                                    ++needStkattrCount;
                                }
                                if ((stkmas.getStkattr3Flg() == null ? new Character('N') : stkmas.getStkattr3Flg()).equals(new Character('Y'))
                                        || !(stkmas.getStkattr3Id() == null ? "" : stkmas.getStkattr3Id()).equals("")) {
                                    ++needStkattrCount;
                                }
                                if ((stkmas.getStkattr4Flg() == null ? new Character('N') : stkmas.getStkattr4Flg()).equals(new Character('Y'))
                                        || !(stkmas.getStkattr4Id() == null ? "" : stkmas.getStkattr4Id()).equals("")) {
                                    ++needStkattrCount;
                                }
                                if ((stkmas.getStkattr5Flg() == null ? new Character('N') : stkmas.getStkattr5Flg()).equals(new Character('Y'))
                                        || !(stkmas.getStkattr5Id() == null ? "" : stkmas.getStkattr5Id()).equals("")) {
                                    ++needStkattrCount;
                                }
                            }
                            // No attribute values were typed, so all five attributes are set to
                            // empty.
                            if (record <= 0) {
                                plubean.setStkattr1("");
                                plubean.setStkattr2("");
                                plubean.setStkattr3("");
                                plubean.setStkattr4("");
                                plubean.setStkattr5("");
                            } else if (record <= needStkattrCount) {
                                // record is reused as the read cursor into the map, so it restarts
                                // at 0.
                                record = 0;
                                //判断stkmas里各属性使用情况，按顺序将属性值录入plubean实体
                                if ((stkmas.getStkattr1Flg() == null ? new Character('N') : stkmas.getStkattr1Flg()).equals(new Character('Y'))
                                        || !(stkmas.getStkattr1Id() == null ? "" : stkmas.getStkattr1Id()).equals("")) {
                                    // The ++record inside the null test moves the cursor first, so
                                    // the second get reads the same key.
                                    plubean.setStkattr1(stkattrSegMapping.get(++record) == null ? "" : stkattrSegMapping.get(record));
                                }
                                if ((stkmas.getStkattr2Flg() == null ? new Character('N') : stkmas.getStkattr2Flg()).equals(new Character('Y'))
                                        || !(stkmas.getStkattr2Id() == null ? "" : stkmas.getStkattr2Id()).equals("")) {
                                    plubean.setStkattr2(stkattrSegMapping.get(++record) == null ? "" : stkattrSegMapping.get(record));
                                }
                                if ((stkmas.getStkattr3Flg() == null ? new Character('N') : stkmas.getStkattr3Flg()).equals(new Character('Y'))
                                        || !(stkmas.getStkattr3Id() == null ? "" : stkmas.getStkattr3Id()).equals("")) {
                                    plubean.setStkattr3(stkattrSegMapping.get(++record) == null ? "" : stkattrSegMapping.get(record));
                                }
                                if ((stkmas.getStkattr4Flg() == null ? new Character('N') : stkmas.getStkattr4Flg()).equals(new Character('Y'))
                                        || !(stkmas.getStkattr4Id() == null ? "" : stkmas.getStkattr4Id()).equals("")) {
                                    plubean.setStkattr4(stkattrSegMapping.get(++record) == null ? "" : stkattrSegMapping.get(record));
                                }
                                if ((stkmas.getStkattr5Flg() == null ? new Character('N') : stkmas.getStkattr5Flg()).equals(new Character('Y'))
                                        || !(stkmas.getStkattr5Id() == null ? "" : stkmas.getStkattr5Id()).equals("")) {
                                    plubean.setStkattr5(stkattrSegMapping.get(++record) == null ? "" : stkattrSegMapping.get(record));
                                }
                            } else {
                                // More values than used slots: values go by position 1 to 5,
                                // whichever slots the stock uses, and the checks below then run on
                                // that bean.
                                plubean.setStkattr1(stkattrSegMapping.get(1) == null ? "" : stkattrSegMapping.get(1));
                                plubean.setStkattr2(stkattrSegMapping.get(2) == null ? "" : stkattrSegMapping.get(2));
                                plubean.setStkattr3(stkattrSegMapping.get(3) == null ? "" : stkattrSegMapping.get(3));
                                plubean.setStkattr4(stkattrSegMapping.get(4) == null ? "" : stkattrSegMapping.get(4));
                                plubean.setStkattr5(stkattrSegMapping.get(5) == null ? "" : stkattrSegMapping.get(5));
                            }
                            // In every branch, attribute ids, weight, volume, flags and UOMs come
                            // from the stock row. Weight and volume default to zero and the
                            // reference flags default to N.
                            plubean.setStkattr1Id(stkmas.getStkattr1Id() == null ? "" : stkmas.getStkattr1Id());
                            plubean.setStkattr2Id(stkmas.getStkattr2Id() == null ? "" : stkmas.getStkattr2Id());
                            plubean.setStkattr3Id(stkmas.getStkattr3Id() == null ? "" : stkmas.getStkattr3Id());
                            plubean.setStkattr4Id(stkmas.getStkattr4Id() == null ? "" : stkmas.getStkattr4Id());
                            plubean.setStkattr5Id(stkmas.getStkattr5Id() == null ? "" : stkmas.getStkattr5Id());
                            plubean.setUnitWeightUom(stkmas.getUnitWeightUom() == null ? "" : stkmas.getUnitWeightUom());
                            plubean.setUnitWeight(stkmas.getUnitWeight() == null ? BigDecimal.ZERO : stkmas.getUnitWeight());
                            plubean.setVolumn(stkmas.getVolumn() == null ? BigDecimal.ZERO : stkmas.getVolumn());
                            plubean.setLeadTime(stkmas.getLeadTime());
                            plubean.setSrnContFlg(stkmas.getSrnContFlg() == null ? "N" : stkmas.getSrnContFlg().toString());
                            plubean.setRefFlg1(stkmas.getRefFlg1() == null ? "N" : stkmas.getRefFlg1().toString());
                            plubean.setRefFlg2(stkmas.getRefFlg2() == null ? "N" : stkmas.getRefFlg2().toString());
                            plubean.setRefFlg3(stkmas.getRefFlg3() == null ? "N" : stkmas.getRefFlg3().toString());
                            plubean.setRefFlg4(stkmas.getRefFlg4() == null ? "N" : stkmas.getRefFlg4().toString());

                            plubean.setSuomId(stkmas.getSuomId() == null ? "" : stkmas.getSuomId());
                            plubean.setPuomId(stkmas.getPuomId() == null ? "" : stkmas.getPuomId());
                            // Missing attribute flags default to N, the same default used when
                            // counting used slots above.
                            plubean.setStkattr1Flg(stkmas.getStkattr1Flg() == null ? new Character('N') : stkmas.getStkattr1Flg());
                            plubean.setStkattr2Flg(stkmas.getStkattr2Flg() == null ? new Character('N') : stkmas.getStkattr2Flg());
                            plubean.setStkattr3Flg(stkmas.getStkattr3Flg() == null ? new Character('N') : stkmas.getStkattr3Flg());
                            plubean.setStkattr4Flg(stkmas.getStkattr4Flg() == null ? new Character('N') : stkmas.getStkattr4Flg());
                            plubean.setStkattr5Flg(stkmas.getStkattr5Flg() == null ? new Character('N') : stkmas.getStkattr5Flg());

                            // If either check fails the lookup ends with null; once a stock row
                            // has been found, the 13-character retry is not tried.
                            if (!EpPluCheck.getCheckStkAttribute(plubean, errAlertFlg)) {
                                return null;
                            }

                            if (!EpPluCheck.getCheckStkAttributeMaster(orgId, plubean, errAlertFlg)) {
                                return null;
                            }
                            // newPluId is resolved from PLUMAS using the parsed attributes. When
                            // no PLUMAS row matches, or that lookup throws, it stays the typed
                            // pluId.
                            plubean.setNewPluId(doGetPlumasPluId(ahv, plubean.getStkId(), plubean.getStkattr1(), plubean.getStkattr2(), plubean.getStkattr3(), plubean.getStkattr4(), plubean.getStkattr5(), pluId));
                            return plubean;
                        }
                    }
                }
                // Last resort: a 13-character id is looked up again in PLUMASALL using only its
                // first 12 characters. Any other length returns plubean, which is null at this
                // point. Example: '0123456789123' is retried as '012345678912'.
                if (pluId.length() == 13) {
                    pluId = pluId.substring(0, 12);
                    plubean = getPlumasPluBean(orgId, pluId, errAlertFlg, invSql, userControlCatClause, userControlCatClauseForStkmas);
                }
                return plubean;
            }
        } catch (Throwable ex) {
            // Any throwable, including one raised by a helper, is logged at the global level and
            // shown through EpbExceptionMessenger, then reported as null, so callers see the same
            // result as for an unknown id.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    /**
     * Reads the first PLUMASALL row for pluId that passes the org, status and category filters and
     * turns it into a PluBean. Returns null when no row matches, when a stock-type row has no
     * visible stock master, when the attribute check fails, or on error.
     */
    private PluBean getPlumasPluBean(String orgId, String pluId, String errAlertFlg, String invSql, String userControlCatClause, String userControlCatClauseForStkmas) {
        try {
            // userControlCatClause is appended directly before ORDER BY, so whatever text it
            // returns becomes part of the WHERE conditions.
            String sql = "SELECT * FROM PLUMASALL WHERE PLU_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) "
                    + ((invSql == null || "".equals(invSql)) ? "" : " AND STATUS_FLG IN (" + invSql + ") ")
                    + userControlCatClause
                    + "ORDER BY PLU_ID ASC";
            List<Plumasall> plus = EpbApplicationUtility.getEntityBeanResultList(
                    Plumasall.class, sql, Arrays.asList(pluId, orgId, orgId));
            // Because of ORDER BY PLU_ID ASC, the row used is the lowest plu id among the matches,
            // and any further rows are ignored.
            if (plus != null && plus.size() > 0) {
                PluBean pluBean = new PluBean();
                Plumasall plumasall = plus.get(0);
                pluBean.setPluId(plumasall.getPluId() == null ? "" : plumasall.getPluId());
                // On a direct hit the new plu id equals the stored one, unlike the split path,
                // where it comes from doGetPlumasPluId.
                pluBean.setNewPluId(plumasall.getPluId() == null ? "" : plumasall.getPluId());
                pluBean.setStkId(plumasall.getStkId() == null ? "" : plumasall.getStkId());
                pluBean.setName(plumasall.getName() == null ? "" : plumasall.getName());
                pluBean.setLineType(plumasall.getLineType() == null ? "" : plumasall.getLineType().toString());
                pluBean.setModel(plumasall.getModel() == null ? "" : plumasall.getModel());
                pluBean.setUomId(plumasall.getUomId() == null ? "" : plumasall.getUomId());
                pluBean.setCat1Id(plumasall.getCat1Id() == null ? "" : plumasall.getCat1Id());
                pluBean.setCat2Id(plumasall.getCat2Id() == null ? "" : plumasall.getCat2Id());
                pluBean.setCat3Id(plumasall.getCat3Id() == null ? "" : plumasall.getCat3Id());
                pluBean.setCat4Id(plumasall.getCat4Id() == null ? "" : plumasall.getCat4Id());
                pluBean.setCat5Id(plumasall.getCat5Id() == null ? "" : plumasall.getCat5Id());
                pluBean.setCat6Id(plumasall.getCat6Id() == null ? "" : plumasall.getCat6Id());
                pluBean.setCat7Id(plumasall.getCat7Id() == null ? "" : plumasall.getCat7Id());
                pluBean.setCat8Id(plumasall.getCat8Id() == null ? "" : plumasall.getCat8Id());
                pluBean.setBrandId(plumasall.getBrandId() == null ? "" : plumasall.getBrandId());
                // On this path attribute ids and values come straight from the PLUMASALL row, not
                // from the stock master.
                pluBean.setStkattr1Id(plumasall.getStkattr1Id() == null ? "" : plumasall.getStkattr1Id());
                pluBean.setStkattr1(plumasall.getStkattr1() == null ? "" : plumasall.getStkattr1());
                pluBean.setStkattr2Id(plumasall.getStkattr2Id() == null ? "" : plumasall.getStkattr2Id());
                pluBean.setStkattr2(plumasall.getStkattr2() == null ? "" : plumasall.getStkattr2());
                pluBean.setStkattr3Id(plumasall.getStkattr3Id() == null ? "" : plumasall.getStkattr3Id());
                pluBean.setStkattr3(plumasall.getStkattr3() == null ? "" : plumasall.getStkattr3());
                pluBean.setStkattr4Id(plumasall.getStkattr4Id() == null ? "" : plumasall.getStkattr4Id());
                pluBean.setStkattr4(plumasall.getStkattr4() == null ? "" : plumasall.getStkattr4());
                pluBean.setStkattr5Id(plumasall.getStkattr5Id() == null ? "" : plumasall.getStkattr5Id());
                pluBean.setStkattr5(plumasall.getStkattr5() == null ? "" : plumasall.getStkattr5());

                pluBean.setUnitWeightUom(plumasall.getUnitWeightUom() == null ? "" : plumasall.getUnitWeightUom());
                pluBean.setUnitWeight(plumasall.getUnitWeight() == null ? BigDecimal.ZERO : plumasall.getUnitWeight());
                pluBean.setVolumn(plumasall.getVolumn() == null ? BigDecimal.ZERO : plumasall.getVolumn());

                //StkId不为空且,LineType不为空且为S型商品,根据STK_ID从Stkmas取得属性值.
                if (plumasall.getStkId() != null && plumasall.getLineType() != null && "S".equals(plumasall.getLineType().toString())) {
                    // This stock lookup filters on stock id, status and user category but not on
                    // org.
                    Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? " + ((invSql == null || "".equals(invSql)) ? "" : " AND STATUS_FLG IN (" + invSql + ") ") + userControlCatClauseForStkmas, Arrays.asList(plumasall.getStkId()));

                    // If a stock-type row's stock master is missing or filtered out, the whole
                    // lookup returns null.
                    if (stkmas == null) {
                        pluBean.setStkattr1Flg(new Character('N'));
                        pluBean.setStkattr2Flg(new Character('N'));
                        pluBean.setStkattr3Flg(new Character('N'));
                        pluBean.setStkattr4Flg(new Character('N'));
                        pluBean.setStkattr5Flg(new Character('N'));
                        return null;
                    }

                    // Stock-type rows take flags, UOMs, lead time and prices from the stock
                    // master. Other line types, or rows without a stock id, get all attribute
                    // flags N and leave prices unset.
                    pluBean.setSuomId(stkmas.getSuomId() == null ? "" : stkmas.getSuomId());
                    pluBean.setPuomId(stkmas.getPuomId() == null ? "" : stkmas.getPuomId());
                    pluBean.setStkattr1Flg(stkmas.getStkattr1Flg() == null ? new Character('N') : stkmas.getStkattr1Flg());
                    pluBean.setStkattr2Flg(stkmas.getStkattr2Flg() == null ? new Character('N') : stkmas.getStkattr2Flg());
                    pluBean.setStkattr3Flg(stkmas.getStkattr3Flg() == null ? new Character('N') : stkmas.getStkattr3Flg());
                    pluBean.setStkattr4Flg(stkmas.getStkattr4Flg() == null ? new Character('N') : stkmas.getStkattr4Flg());
                    pluBean.setStkattr5Flg(stkmas.getStkattr5Flg() == null ? new Character('N') : stkmas.getStkattr5Flg());
                    pluBean.setLeadTime(stkmas.getLeadTime());
                    pluBean.setSrnContFlg(stkmas.getSrnContFlg() == null ? "N" : stkmas.getSrnContFlg().toString());
                    pluBean.setRefFlg1(stkmas.getRefFlg1() == null ? "N" : stkmas.getRefFlg1().toString());
                    pluBean.setRefFlg2(stkmas.getRefFlg2() == null ? "N" : stkmas.getRefFlg2().toString());
                    pluBean.setRefFlg3(stkmas.getRefFlg3() == null ? "N" : stkmas.getRefFlg3().toString());
                    pluBean.setRefFlg4(stkmas.getRefFlg4() == null ? "N" : stkmas.getRefFlg4().toString());
                    pluBean.setListPrice(stkmas.getListPrice());
                    pluBean.setNetPrice(stkmas.getNetPrice());
                    pluBean.setDiscChr(stkmas.getDiscChr());
                    pluBean.setDiscNum(stkmas.getDiscNum());
                    pluBean.setMinPrice(stkmas.getMinPrice());
                    pluBean.setRetailListPrice(stkmas.getRetailListPrice());
                    pluBean.setRetailNetPrice(stkmas.getRetailNetPrice());
                    pluBean.setRetailDiscChr(stkmas.getRetailDiscChr());
                    pluBean.setRetailDiscNum(stkmas.getRetailDiscNum());
                    pluBean.setRetailMinPrice(stkmas.getRetailMinPrice());
                } else {
                    //属性为N
                    pluBean.setStkattr1Flg(new Character('N'));
                    pluBean.setStkattr2Flg(new Character('N'));
                    pluBean.setStkattr3Flg(new Character('N'));
                    pluBean.setStkattr4Flg(new Character('N'));
                    pluBean.setStkattr5Flg(new Character('N'));
                }


                // The result depends on EpPluCheck.getCheckStkAttribute, which also receives
                // errAlertFlg. The bean is returned only when that check passes.
                if (EpPluCheck.getCheckStkAttribute(pluBean, errAlertFlg)) {
                    return pluBean;
                } else {
                    return null;
                }
            }
            return null;
        } catch (Throwable ex) {
            // Errors are logged and shown the same way as in doGetPluallutl, and are reported as
            // null.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    /**
     * Finds the plu id for a stock id plus up to five attributes. It tries, in order: the caller's
     * id if it is among the PLUMAS matches; with two or more matches, the first one linked to the
     * org in PLUMAS_ORG; the lowest matching plu id. With no PLUMAS match it tries bar code 1, bar
     * code 2, a separator-joined id, and finally stkId.
     */
    private String doGetPluId(ApplicationHomeVariable applicationHomeVariable, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, String oriPluId) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            // Placeholders and their values are added in step, so paramsInListOrder must follow
            // the order in which ? appears in the text.
            List<Object> paramsInListOrder = new ArrayList<Object>();
            StringBuilder paramsInQueryStringBuilder = new StringBuilder();
            paramsInQueryStringBuilder.append("SELECT * FROM PLUMAS WHERE ");
            // A null or empty stock id matches rows whose STK_ID is blank or null, and adds no
            // parameter.
            if (stkId == null || stkId.length() == 0) {
                paramsInQueryStringBuilder.append(" (STK_ID = '' OR STK_ID IS NULL) ");
            } else {
                paramsInListOrder.add(stkId);
                paramsInQueryStringBuilder.append(" STK_ID = ? ");
            }
            paramsInQueryStringBuilder.append(" AND ");
            // An attribute that is null, empty or '*' matches only rows where that column is blank
            // or null, so '*' does not act as a wildcard. Example: ('ABC','RED','*',null,'','')
            // yields STK_ID = ? AND STKATTR1 = ? plus four blank checks, with parameters
            // ['ABC','RED', org, org].
            if (stkattr1 == null || stkattr1.length() == 0 || stkattr1.equals("*")) {
                paramsInQueryStringBuilder.append(" (STKATTR1= '' OR STKATTR1 IS NULL) ");
            } else {
                paramsInListOrder.add(stkattr1);
                paramsInQueryStringBuilder.append(" STKATTR1 = ? ");
            }
            paramsInQueryStringBuilder.append(" AND ");
            if (stkattr2 == null || stkattr2.length() == 0 || stkattr2.equals("*")) {
                paramsInQueryStringBuilder.append(" (STKATTR2 = '' OR STKATTR2 IS NULL) ");
            } else {
                paramsInListOrder.add(stkattr2);
                paramsInQueryStringBuilder.append(" STKATTR2 = ? ");
            }
            paramsInQueryStringBuilder.append(" AND ");
            if (stkattr3 == null || stkattr3.length() == 0 || stkattr3.equals("*")) {
                paramsInQueryStringBuilder.append(" (STKATTR3 = '' OR STKATTR3 IS NULL) ");
            } else {
                paramsInListOrder.add(stkattr3);
                paramsInQueryStringBuilder.append(" STKATTR3 = ? ");
            }
            paramsInQueryStringBuilder.append(" AND ");
            if (stkattr4 == null || stkattr4.length() == 0 || stkattr4.equals("*")) {
                paramsInQueryStringBuilder.append(" (STKATTR4 = '' OR STKATTR4 IS NULL) ");
            } else {
                paramsInListOrder.add(stkattr4);
                paramsInQueryStringBuilder.append(" STKATTR4 = ? ");
            }
            paramsInQueryStringBuilder.append(" AND ");
            if (stkattr5 == null || stkattr5.length() == 0 || stkattr5.equals("*")) {
                paramsInQueryStringBuilder.append(" (STKATTR5 = '' OR STKATTR5 IS NULL) ");
            } else {
                paramsInListOrder.add(stkattr5);
                paramsInQueryStringBuilder.append(" STKATTR5 = ? ");
            }

            paramsInQueryStringBuilder.append(" AND ");
            // Same org rule as elsewhere: blank org, the home org, or its master org. Both
            // placeholders receive the home org id.
            String orgSql = "(ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = ? "
                    + " OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
            paramsInListOrder.add(orgId);
            paramsInListOrder.add(applicationHomeVariable.getHomeOrgId());
            paramsInQueryStringBuilder.append(orgSql);
            String sql = paramsInQueryStringBuilder.toString() + " ORDER BY PLU_ID ASC";


            List<Plumas> PlumasList = EpbApplicationUtility
                    .getEntityBeanResultList(Plumas.class, sql, paramsInListOrder);
            // Rows are sorted by PLU_ID, so 'first' below means the lowest plu id.
            if (PlumasList != null && PlumasList.size() > 0) {
                // When the caller supplies an id, an exact match among the rows wins outright.
                if (oriPluId != null && !oriPluId.equals("")) {
                    boolean isFind = false;
                    for (Plumas plumas : PlumasList) {
                        if ((oriPluId == null ? "" : oriPluId).equals((plumas.getPluId() == null ? "" : plumas.getPluId()))) {
                            isFind = true;
                            return plumas.getPluId();

                        }
                    }
                    if (!isFind) {
                        // With several candidates, the first one that has a PLUMAS_ORG row for
                        // this org is preferred. One PLUMAS_ORG query runs per candidate until a
                        // hit.
                        if (PlumasList.size() >= 2) {
                            for (Plumas plumas : PlumasList) {
                                PlumasOrg plumasOrg = (PlumasOrg) EpbApplicationUtility.getSingleEntityBeanResult(PlumasOrg.class,
                                        "SELECT * FROM PLUMAS_ORG WHERE PLU_ID = ? AND ORG_ID = ?", Arrays.asList(plumas.getPluId(), orgId));
                                if (plumasOrg != null) {
                                    return plumas.getPluId();
                                }
                            }
                        }
                        // If no org link is found, or there is only one row, the lowest plu id is
                        // used.
                        Plumas plumas = PlumasList.get(0);
                        return plumas.getPluId();
                    }
                } else {
                    // Without a caller id the same org preference and lowest-id fallback apply.
                    if (PlumasList.size() >= 2) {
                        for (Plumas plumas : PlumasList) {
                            PlumasOrg plumasOrg = (PlumasOrg) EpbApplicationUtility.getSingleEntityBeanResult(PlumasOrg.class,
                                    "SELECT * FROM PLUMAS_ORG WHERE PLU_ID = ? AND ORG_ID = ? ", Arrays.asList(plumas.getPluId(), orgId));
                            if (plumasOrg != null) {
                                return plumas.getPluId();
                            }
                        }
                    }
                    Plumas plumas = PlumasList.get(0);
                    return plumas.getPluId();
                }
            } else {
                // With no PLUMAS match, the stock master, under the same org filter, may supply a
                // bar code. A bar code made only of spaces counts as missing.
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE  STK_ID = ? AND " + orgSql, Arrays.asList(stkId, orgId, applicationHomeVariable.getHomeOrgId()));
                if (stkmas != null) {
                    if (stkmas.getBarCode1() != null && !"".equals(stkmas.getBarCode1().replaceAll(" ", ""))) {
                        return stkmas.getBarCode1();
                    } else if (stkmas.getBarCode2() != null && !"".equals(stkmas.getBarCode2().replaceAll(" ", ""))) {
                        return stkmas.getBarCode2();
                    }
                }

                // Settings are read only on this path. When attrValidate is Y no id is built and
                // the method falls through to return stkId.
                String sysSettingAttrsepFormatValue = EpbCommonQueryUtility.getSetting("attrsepFormat") == null ? "" : EpbCommonQueryUtility.getSetting("attrsepFormat");
                String sysSettingAttrValidateValue = EpbCommonQueryUtility.getSetting("attrValidate");
                if (sysSettingAttrsepFormatValue == null || "Y".equals(sysSettingAttrValidateValue)) {
                } else {
                    // separaterNumber sets how far from the end the check looks. With an empty
                    // separator it is 1, and since a one-character string never equals the empty
                    // string the loop ends after one pass.
                    int separaterNumber = sysSettingAttrsepFormatValue.length() == 0 ? 1 : sysSettingAttrsepFormatValue.length();
                    Boolean goBool = true;
                    // Joins stkId with each usable attribute, skipping null, empty and '*' values.
                    // Example with separator '-': ('ABC','RED','*','L',null,'') gives 'ABC-RED-L'.
                    String tmpPluId = stkId
                            + ((stkattr1 != null && !"".equals(stkattr1) && !"*".equals(stkattr1)) ? sysSettingAttrsepFormatValue + stkattr1 : "")
                            + ((stkattr2 != null && !"".equals(stkattr2) && !"*".equals(stkattr2)) ? sysSettingAttrsepFormatValue + stkattr2 : "")
                            + ((stkattr3 != null && !"".equals(stkattr3) && !"*".equals(stkattr3)) ? sysSettingAttrsepFormatValue + stkattr3 : "")
                            + ((stkattr4 != null && !"".equals(stkattr4) && !"*".equals(stkattr4)) ? sysSettingAttrsepFormatValue + stkattr4 : "")
                            + ((stkattr5 != null && !"".equals(stkattr5) && !"*".equals(stkattr5)) ? sysSettingAttrsepFormatValue + stkattr5 : "");
                    // strip trailing separators
                    while (goBool) {
                        // Takes the character separaterNumber places from the end and compares it
                        // with the separator. For a one-character separator this removes repeated
                        // separators at the end. Example: stkattr1 'RED-' gives 'ABC-RED-', which
                        // is cut back to 'ABC-RED'.
                        String tmpStr = Character.toString(tmpPluId.charAt(tmpPluId.length() - separaterNumber));
                        if (tmpStr.equals(sysSettingAttrsepFormatValue)) {
                            tmpPluId = (tmpPluId.subSequence(0, tmpPluId.length() - separaterNumber)).toString();
                        } else {
                            goBool = false;
                        }
                    }
                    return tmpPluId;
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            // On any error the stock id itself is the answer, after the error is logged and shown.
            return stkId;
        }
        // Reached when attrValidate is Y and neither a PLUMAS row nor a bar code applied.
        return stkId;
    }

    /**
     * Used for the new plu id. It runs the same PLUMAS query, but checks the org link even for a
     * single row, and returns oriPluId when nothing matches or anything throws, without logging.
     */
    private String doGetPlumasPluId(ApplicationHomeVariable applicationHomeVariable, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, String oriPluId) {
        try {
            // newPluId starts as the caller's id, so every path that finds no better row returns
            // it.
            String newPluId = oriPluId;
            String orgId = applicationHomeVariable.getHomeOrgId();
            List<Object> paramsInListOrder = new ArrayList<Object>();
            StringBuilder paramsInQueryStringBuilder = new StringBuilder();
            paramsInQueryStringBuilder.append("SELECT * FROM PLUMAS WHERE ");

            if (stkId == null || stkId.length() == 0) {
                paramsInQueryStringBuilder.append(" (STK_ID = '' OR STK_ID IS NULL) ");
            } else {
                paramsInListOrder.add(stkId);
                paramsInQueryStringBuilder.append(" STK_ID = ? ");
            }
            paramsInQueryStringBuilder.append(" AND ");

            if (stkattr1 == null || stkattr1.length() == 0 || stkattr1.equals("*")) {
                paramsInQueryStringBuilder.append(" (STKATTR1= '' OR STKATTR1 IS NULL) ");
            } else {
                paramsInListOrder.add(stkattr1);
                paramsInQueryStringBuilder.append(" STKATTR1 = ? ");
            }
            paramsInQueryStringBuilder.append(" AND ");
            if (stkattr2 == null || stkattr2.length() == 0 || stkattr2.equals("*")) {
                paramsInQueryStringBuilder.append(" (STKATTR2 = '' OR STKATTR2 IS NULL) ");
            } else {
                paramsInListOrder.add(stkattr2);
                paramsInQueryStringBuilder.append(" STKATTR2 = ? ");
            }
            paramsInQueryStringBuilder.append(" AND ");
            if (stkattr3 == null || stkattr3.length() == 0 || stkattr3.equals("*")) {
                paramsInQueryStringBuilder.append(" (STKATTR3 = '' OR STKATTR3 IS NULL) ");
            } else {
                paramsInListOrder.add(stkattr3);
                paramsInQueryStringBuilder.append(" STKATTR3 = ? ");
            }
            paramsInQueryStringBuilder.append(" AND ");
            if (stkattr4 == null || stkattr4.length() == 0 || stkattr4.equals("*")) {
                paramsInQueryStringBuilder.append(" (STKATTR4 = '' OR STKATTR4 IS NULL) ");
            } else {
                paramsInListOrder.add(stkattr4);
                paramsInQueryStringBuilder.append(" STKATTR4 = ? ");
            }
            paramsInQueryStringBuilder.append(" AND ");
            if (stkattr5 == null || stkattr5.length() == 0 || stkattr5.equals("*")) {
                paramsInQueryStringBuilder.append(" (STKATTR5 = '' OR STKATTR5 IS NULL) ");
            } else {
                paramsInListOrder.add(stkattr5);
                paramsInQueryStringBuilder.append(" STKATTR5 = ? ");
            }

            paramsInQueryStringBuilder.append(" AND ");

            String orgSql = "(ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = ? "
                    + " OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
            // Both org placeholders take the home org id, read twice from the holder.
            paramsInListOrder.add(applicationHomeVariable.getHomeOrgId());
            paramsInListOrder.add(applicationHomeVariable.getHomeOrgId());
            paramsInQueryStringBuilder.append(orgSql);
            String sql = paramsInQueryStringBuilder.toString() + " ORDER BY PLU_ID ASC";


            List<Plumas> PlumasList = EpbApplicationUtility
                    .getEntityBeanResultList(Plumas.class, sql, paramsInListOrder);
            if (PlumasList != null && PlumasList.size() > 0) {
                // A null oriPluId compares as empty, so it can match only a row whose PLU_ID is
                // null or empty.
                boolean isFind = false;
                for (Plumas plumas : PlumasList) {
                    if ((oriPluId == null ? "" : oriPluId).equals((plumas.getPluId() == null ? "" : plumas.getPluId()))) {
                        isFind = true;
                        newPluId = plumas.getPluId();
                        return newPluId;
                    }
                }

                if (!isFind) {

                    // Each candidate costs one PLUMAS_ORG query, and the first one with a row for
                    // this org wins.
                    for (Plumas plumas : PlumasList) {
                        PlumasOrg plumasOrg = (PlumasOrg) EpbApplicationUtility.getSingleEntityBeanResult(PlumasOrg.class,
                                "SELECT * FROM PLUMAS_ORG WHERE PLU_ID = ? AND ORG_ID = ?", Arrays.asList(plumas.getPluId(), orgId));
                        if (plumasOrg != null) {
                            newPluId = plumas.getPluId();
                            return newPluId;
                        }
                    }
                    // With no org link, the lowest plu id among the matches is used.
                    Plumas plumas = PlumasList.get(0);
                    newPluId = plumas.getPluId();
                    return newPluId;
                } else {
                    return newPluId;
                }
            } else {
                return newPluId;
            }

        } catch (Throwable ex) {
            // Errors are swallowed here and the caller's id is returned unchanged.
            return oriPluId;
        }
    }

    /**
     * Instances are created only by the static entry points, one per call. The class has no
     * fields, so calls share no state.
     */
    private EpPluallutl() {
    }

    public static void main(String args[]) {
        // Manual run with org '01', location '01', a 13-character id and chkFlg N; prints the
        // bean, then its stock id and five attributes.
        PluBean plubean = getPluallutl("01", "01", "0123456789123", "N");
        System.out.println(plubean);
        System.out.println("stk Id: " + plubean.getStkId());
        System.out.println("stkattr1: " + plubean.getStkattr1());
        System.out.println("stkattr2: " + plubean.getStkattr2());
        System.out.println("stkattr3: " + plubean.getStkattr3());
        System.out.println("stkattr4: " + plubean.getStkattr4());
        System.out.println("stkattr5: " + plubean.getStkattr5());
    }
}
