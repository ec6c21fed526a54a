/*
 * Resolves an entered PLU id to a PluBean for sale use, trying up to three lookups in order. First
 * it reads a sale PLU table (PLUMASSALE, or PLUMASSALECUST for the customer variant), filtered by
 * organisation, sale status and user category rules, and adds flags from the matching STKMAS row.
 * If that misses and the attrValidate setting is "N", it splits the id on the attrsepFormat
 * separator, looks up the first part as a STKMAS stock id, maps the other parts onto the five
 * stock attributes, validates them through EpPluCheck and builds a new PLU id. If both miss and
 * the id has 13 characters, the sale table is tried again with its first 12. A failed check or any
 * caught Throwable ends in a null result.
 */
package com.solrolin.epbett.util;

import com.bririren.pst.entity.Plumassale;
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
 * Holds no fields, so the fresh instance made for each call only serves to reach the private
 * methods and their logger name; calls share no state.
 */
public class EpPlusaleutl {

    /**
     * Entry point for the plain sale table. It returns null when nothing matches, when EpPluCheck
     * rejects the item, or when any Throwable is caught, so the return value alone does not
     * separate a miss from an error.
     */
    public static PluBean getPlusaleutl(String _orgId, String _locId, String _pluId, String _chkFlg) {
        return new EpPlusaleutl().doGetPlusaleutl(_orgId, _locId, _pluId, _chkFlg);
    }

    /**
     * Same contract as getPlusaleutl, but every sale-table lookup goes to PLUMASSALECUST, and the
     * user category clause for those lookups is built for that table.
     */
    public static PluBean getPlusalecustutl(String _orgId, String _locId, String _pluId, String _chkFlg) {
        return new EpPlusaleutl().doGetPlusalecustutl(_orgId, _locId, _pluId, _chkFlg);
    }

    /**
     * Runs the sale-table lookup, then the STKMAS split fallback, then the 12-character retry, and
     * returns at the first hit. _chkFlg is not read here; it is only passed on to EpPluCheck
     * through each path.
     */
    private PluBean doGetPlusaleutl(String _orgId, String _locId, String _pluId, String _chkFlg) {
        try {
            // A missing separator setting becomes the empty string and a missing attrValidate
            // becomes "N", so the split fallback below is enabled by default.
            String sysSettingAttrsepFormatValue = EpbCommonQueryUtility.getSetting("attrsepFormat") == null ? "" : EpbCommonQueryUtility.getSetting("attrsepFormat");
            String sysSettingAttrValidate = EpbCommonQueryUtility.getSetting("attrValidate");
            sysSettingAttrValidate = sysSettingAttrValidate == null ? "N" : sysSettingAttrValidate;

            // This home variable carries the org and location under app code STKMAS. The status
            // and category helpers read it, and it is handed on to EpPluallutl.getPlumasPluId when
            // a new PLU id is built.
            ApplicationHomeVariable _tempAHV = new ApplicationHomeVariable();
            _tempAHV.setHomeAppCode("STKMAS");
            _tempAHV.setHomeOrgId(_orgId);
            _tempAHV.setHomeLocId(_locId);

            // statusClause is spliced into an IN (...) list, so it must already be a
            // comma-separated list of SQL values; null or empty drops the status filter. The two
            // category clauses are appended verbatim at the end of each WHERE: one for the sale
            // table and one for STKMAS.
            String statusClause = EpbCommonSysUtility.getSaleItemStatus(_tempAHV);
            String userControlCatClause = EpbCommonQueryUtility.getUserControlCatClause(_tempAHV, "PLUMASSALE");
            String userControlCatClauseForStkmas = EpbCommonQueryUtility.getUserControlCatClause(_tempAHV, "STKMAS");
            // First attempt: an exact PLU_ID match in PLUMASSALE, with isCustomerPlu false.
            PluBean _result = getPlumassalePluBean(_orgId, _pluId, _chkFlg, statusClause, userControlCatClause, userControlCatClauseForStkmas,false);

            // 直接找到資料，則退回資料
            if(_result != null)return _result;

            // 如果在plumassale沒有找到資料，再用stock id implode後的原始pluid找找看
            if("N".equals(sysSettingAttrValidate)){
                // Placeholder only. The split below replaces it, so the real length is the number
                // of segments, which can be fewer or more than six.
                String[] pluIdParts = new String[6];

                // The split fallback runs only when the separator occurs in the entered id;
                // otherwise control drops to the 13-character retry.
                if(_pluId.indexOf(sysSettingAttrsepFormatValue) > -1){
                    // replace matches the separator literally, so it is swapped for "^" and split
                    // then uses one fixed regex; limit -1 keeps trailing empty segments. Example
                    // with separator "-": "A100-RED-L" becomes "A100^RED^L", then {"A100", "RED",
                    // "L"}. A "^" already in the id also splits.
                    String pluIdTemp = _pluId.replace(sysSettingAttrsepFormatValue, "^");
                    pluIdParts = pluIdTemp.split("\\^", -1);

                    // Segment 0 is the stock id. The org filter accepts rows with no org, the
                    // caller's org, or the master org that EP_ORG lists for it.
                    String sql = "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) "
                            + ((statusClause == null || "".equals(statusClause)) ? "" : " AND STATUS_FLG IN (" + statusClause + ") ")
                            + userControlCatClauseForStkmas;

                    // Three parameters in placeholder order: stock id, org id, org id. A null row
                    // sends control to the 13-character retry.
                    Stkmas _stkmasresult = (Stkmas)EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, sql, Arrays.asList(new Object[]{pluIdParts[0], _orgId, _orgId}));

                    if(_stkmasresult != null){
                        // PluId keeps the entered id as typed; the rebuilt id goes to NewPluId at
                        // the end. Descriptive fields are copied from STKMAS, with null strings
                        // turned into "".
                        _result = new PluBean();
                        _result.setPluId(_pluId);
                        _result.setStkId(_stkmasresult.getStkId()==null?"":_stkmasresult.getStkId());
                        _result.setLineType(_stkmasresult.getLineType()==null?"":_stkmasresult.getLineType().toString());
                        _result.setName(_stkmasresult.getName()==null?"":_stkmasresult.getName());
                        _result.setModel(_stkmasresult.getModel()==null?"":_stkmasresult.getModel());
                        _result.setUomId(_stkmasresult.getUomId()==null?"":_stkmasresult.getUomId());
                        _result.setCat1Id(_stkmasresult.getCat1Id()==null?"":_stkmasresult.getCat1Id());
                        _result.setCat2Id(_stkmasresult.getCat2Id()==null?"":_stkmasresult.getCat2Id());
                        _result.setCat3Id(_stkmasresult.getCat3Id()==null?"":_stkmasresult.getCat3Id());
                        _result.setCat4Id(_stkmasresult.getCat4Id()==null?"":_stkmasresult.getCat4Id());
                        _result.setCat5Id(_stkmasresult.getCat5Id()==null?"":_stkmasresult.getCat5Id());
                        _result.setCat6Id(_stkmasresult.getCat6Id()==null?"":_stkmasresult.getCat6Id());
                        _result.setCat7Id(_stkmasresult.getCat7Id()==null?"":_stkmasresult.getCat7Id());
                        _result.setCat8Id(_stkmasresult.getCat8Id()==null?"":_stkmasresult.getCat8Id());
                        _result.setBrandId(_stkmasresult.getBrandId()==null?"":_stkmasresult.getBrandId());
                        // Maps a 1-based position to each non-empty attribute segment, so its keys
                        // run from 1 with no gaps.
                        Map<Integer, String> _stkattrSegMap = new HashMap<Integer, String>();

                        // Segments 1 to 5 become candidate attribute values; missing ones read as
                        // "", and anything after the sixth segment is ignored.
                        String _stkattr1 = pluIdParts.length > 1 ? (pluIdParts[1]==null?"":pluIdParts[1]) : "";
                        String _stkattr2 = pluIdParts.length > 2 ? (pluIdParts[2]==null?"":pluIdParts[2]) : "";
                        String _stkattr3 = pluIdParts.length > 3 ? (pluIdParts[3]==null?"":pluIdParts[3]) : "";
                        String _stkattr4 = pluIdParts.length > 4 ? (pluIdParts[4]==null?"":pluIdParts[4]) : "";
                        String _stkattr5 = pluIdParts.length > 5 ? (pluIdParts[5]==null?"":pluIdParts[5]) : "";
                        // pluidpartcounter first counts non-empty segments and is later reused as
                        // a cursor. stkattrflgcounter counts the attribute slots that are in use
                        // on the STKMAS row.
                        int pluidpartcounter = 0;
                        int stkattrflgcounter = 0;

                        // Empty segments are skipped and later ones move up. Example: "A100--RED"
                        // splits to {"A100", "", "RED"}, which gives the map {1: "RED"} and a
                        // count of 1.
                        if(!_stkattr1.equals("")){
                            pluidpartcounter ++;
                            _stkattrSegMap.put(pluidpartcounter, _stkattr1);
                        }
                        if(!_stkattr2.equals("")){
                            pluidpartcounter ++;
                            _stkattrSegMap.put(pluidpartcounter, _stkattr2);
                        }
                        if(!_stkattr3.equals("")){
                            pluidpartcounter ++;
                            _stkattrSegMap.put(pluidpartcounter, _stkattr3);
                        }
                        if(!_stkattr4.equals("")){
                            pluidpartcounter ++;
                            _stkattrSegMap.put(pluidpartcounter, _stkattr4);
                        }
                        if(!_stkattr5.equals("")){
                            pluidpartcounter ++;
                            _stkattrSegMap.put(pluidpartcounter, _stkattr5);
                        }

                        // A slot counts as in use when its flag is 'Y' or its attribute id is
                        // non-empty; a null flag reads as 'N'. The count is taken only when there
                        // is at least one segment, because it is not consulted otherwise.
                        if(pluidpartcounter > 0){
                            if( (_stkmasresult.getStkattr1Flg() == null ? new Character('N') : _stkmasresult.getStkattr1Flg()).equals(new Character('Y')) || !(_stkmasresult.getStkattr1Id()==null?"":_stkmasresult.getStkattr1Id()).equals("")){
                                stkattrflgcounter++;
                            }
                            if( (_stkmasresult.getStkattr2Flg() == null ? new Character('N') : _stkmasresult.getStkattr2Flg()).equals(new Character('Y')) || !(_stkmasresult.getStkattr2Id()==null?"":_stkmasresult.getStkattr2Id()).equals("")){
                                stkattrflgcounter++;
                            }
                            if( (_stkmasresult.getStkattr3Flg() == null ? new Character('N') : _stkmasresult.getStkattr3Flg()).equals(new Character('Y')) || !(_stkmasresult.getStkattr3Id()==null?"":_stkmasresult.getStkattr3Id()).equals("")){
                                stkattrflgcounter++;
                            }
                            if( (_stkmasresult.getStkattr4Flg() == null ? new Character('N') : _stkmasresult.getStkattr4Flg()).equals(new Character('Y')) || !(_stkmasresult.getStkattr4Id()==null?"":_stkmasresult.getStkattr4Id()).equals("")){
                                stkattrflgcounter++;
                            }
                            if( (_stkmasresult.getStkattr5Flg() == null ? new Character('N') : _stkmasresult.getStkattr5Flg()).equals(new Character('Y')) || !(_stkmasresult.getStkattr5Id()==null?"":_stkmasresult.getStkattr5Id()).equals("")){
                                stkattrflgcounter++;
                            }
                        }


                        // assign the pluid segments to the stock attributes
                        if(pluidpartcounter <= 0){
                            // There are no segments after the stock id, so every attribute value
                            // is blank.
                            _result.setStkattr1("");
                            _result.setStkattr2("");
                            _result.setStkattr3("");
                            _result.setStkattr4("");
                            _result.setStkattr5("");
                        }else if(pluidpartcounter <= stkattrflgcounter){
                            // The segments fit the used slots, so the cursor restarts at 0 and
                            // each used slot takes the next segment in turn; slots not in use are
                            // not set here. Example: slots 2 and 3 in use with segments {1: "RED",
                            // 2: "L"} give attr2 "RED" and attr3 "L". With fewer segments than
                            // used slots, the later used slots get "".
                            pluidpartcounter = 0;
                            if( (_stkmasresult.getStkattr1Flg() == null ? new Character('N') : _stkmasresult.getStkattr1Flg()).equals(new Character('Y')) || !(_stkmasresult.getStkattr1Id()==null?"":_stkmasresult.getStkattr1Id()).equals("")){
                                pluidpartcounter++;
                                _result.setStkattr1( _stkattrSegMap.get(pluidpartcounter) == null ? "" : _stkattrSegMap.get(pluidpartcounter));
                            }
                            if( (_stkmasresult.getStkattr2Flg() == null ? new Character('N') : _stkmasresult.getStkattr2Flg()).equals(new Character('Y')) || !(_stkmasresult.getStkattr2Id()==null?"":_stkmasresult.getStkattr2Id()).equals("")){
                                pluidpartcounter++;
                                _result.setStkattr2( _stkattrSegMap.get(pluidpartcounter) == null ? "" : _stkattrSegMap.get(pluidpartcounter));
                            }
                            if( (_stkmasresult.getStkattr3Flg() == null ? new Character('N') : _stkmasresult.getStkattr3Flg()).equals(new Character('Y')) || !(_stkmasresult.getStkattr3Id()==null?"":_stkmasresult.getStkattr3Id()).equals("")){
                                pluidpartcounter++;
                                _result.setStkattr3( _stkattrSegMap.get(pluidpartcounter) == null ? "" : _stkattrSegMap.get(pluidpartcounter));
                            }
                            if( (_stkmasresult.getStkattr4Flg() == null ? new Character('N') : _stkmasresult.getStkattr4Flg()).equals(new Character('Y')) || !(_stkmasresult.getStkattr4Id()==null?"":_stkmasresult.getStkattr4Id()).equals("")){
                                pluidpartcounter++;
                                _result.setStkattr4( _stkattrSegMap.get(pluidpartcounter) == null ? "" : _stkattrSegMap.get(pluidpartcounter));
                            }
                            if( (_stkmasresult.getStkattr5Flg() == null ? new Character('N') : _stkmasresult.getStkattr5Flg()).equals(new Character('Y')) || !(_stkmasresult.getStkattr5Id()==null?"":_stkmasresult.getStkattr5Id()).equals("")){
                                pluidpartcounter++;
                                _result.setStkattr5( _stkattrSegMap.get(pluidpartcounter) == null ? "" : _stkattrSegMap.get(pluidpartcounter));
                            }
                        }else{
                            // more pluid segments than stock attributes: assign them in order
                            _result.setStkattr1( _stkattrSegMap.get(1) == null ? "" : _stkattrSegMap.get(1));
                            // In this branch there are more segments than used slots, so segments
                            // go by position to attr1..attr5 whatever the flags say. Example: only
                            // slot 1 in use with {1: "RED", 2: "L"} gives attr1 "RED" and attr2
                            // "L"; positions with no segment become "".
                            _result.setStkattr2( _stkattrSegMap.get(2) == null ? "" : _stkattrSegMap.get(2));
                            _result.setStkattr3( _stkattrSegMap.get(3) == null ? "" : _stkattrSegMap.get(3));
                            _result.setStkattr4( _stkattrSegMap.get(4) == null ? "" : _stkattrSegMap.get(4));
                            _result.setStkattr5( _stkattrSegMap.get(5) == null ? "" : _stkattrSegMap.get(5));

                        }

                        // The remaining fields are copied from STKMAS whichever branch assigned
                        // the values. Null strings become "", null numbers become zero and null
                        // flags become 'N' or "N".
                        _result.setStkattr1Id(_stkmasresult.getStkattr1Id()==null?"":_stkmasresult.getStkattr1Id());
                        _result.setStkattr2Id(_stkmasresult.getStkattr2Id()==null?"":_stkmasresult.getStkattr2Id());
                        _result.setStkattr3Id(_stkmasresult.getStkattr3Id()==null?"":_stkmasresult.getStkattr3Id());
                        _result.setStkattr4Id(_stkmasresult.getStkattr4Id()==null?"":_stkmasresult.getStkattr4Id());
                        _result.setStkattr5Id(_stkmasresult.getStkattr5Id()==null?"":_stkmasresult.getStkattr5Id());
                        _result.setUnitWeightUom(_stkmasresult.getUnitWeightUom()==null?"":_stkmasresult.getUnitWeightUom());
                        _result.setUnitWeight(_stkmasresult.getUnitWeight()==null?BigDecimal.ZERO:_stkmasresult.getUnitWeight());
                        _result.setVolumn(_stkmasresult.getVolumn()==null?BigDecimal.ZERO:_stkmasresult.getVolumn());
                        // Lead time is copied without a default.
                        _result.setLeadTime(_stkmasresult.getLeadTime());
                        _result.setSrnContFlg(_stkmasresult.getSrnContFlg()==null?"N":_stkmasresult.getSrnContFlg().toString());
                        _result.setRefFlg1(_stkmasresult.getRefFlg1()==null?"N":_stkmasresult.getRefFlg1().toString());
                        _result.setRefFlg2(_stkmasresult.getRefFlg2()==null?"N":_stkmasresult.getRefFlg2().toString());
                        _result.setRefFlg3(_stkmasresult.getRefFlg3()==null?"N":_stkmasresult.getRefFlg3().toString());
                        _result.setRefFlg4(_stkmasresult.getRefFlg4()==null?"N":_stkmasresult.getRefFlg4().toString());
                        _result.setRef1(_stkmasresult.getRef1()==null?"":_stkmasresult.getRef1().toString());
                        _result.setRef2(_stkmasresult.getRef2()==null?"":_stkmasresult.getRef2().toString());
                        _result.setRef3(_stkmasresult.getRef3()==null?"":_stkmasresult.getRef3().toString());
                        _result.setRef4(_stkmasresult.getRef4()==null?"":_stkmasresult.getRef4().toString());
                        _result.setSuomId(_stkmasresult.getSuomId()==null?"":_stkmasresult.getSuomId());
                        _result.setPuomId(_stkmasresult.getPuomId()==null?"":_stkmasresult.getPuomId());
                        // These are the same flags that decided slot use above, now stored on the
                        // bean with null read as 'N'.
                        _result.setStkattr1Flg( _stkmasresult.getStkattr1Flg()==null? new Character('N') : _stkmasresult.getStkattr1Flg());
                        _result.setStkattr2Flg( _stkmasresult.getStkattr2Flg()==null? new Character('N') : _stkmasresult.getStkattr2Flg());
                        _result.setStkattr3Flg( _stkmasresult.getStkattr3Flg()==null? new Character('N') : _stkmasresult.getStkattr3Flg());
                        _result.setStkattr4Flg( _stkmasresult.getStkattr4Flg()==null? new Character('N') : _stkmasresult.getStkattr4Flg());
                        _result.setStkattr5Flg( _stkmasresult.getStkattr5Flg()==null? new Character('N') : _stkmasresult.getStkattr5Flg());
                        _result.setRaeFlg( _stkmasresult.getRaeFlg()==null? new Character('N') : _stkmasresult.getRaeFlg());
                        _result.setVipPointCoef(_stkmasresult.getVipPointCoef()==null ? BigDecimal.ZERO : _stkmasresult.getVipPointCoef());
                        _result.setVipDiscFlg( _stkmasresult.getVipDiscFlg()==null? "N" : _stkmasresult.getVipDiscFlg().toString());
                        _result.setHeadDiscFlg( _stkmasresult.getHeadDiscFlg()==null? "N" : _stkmasresult.getHeadDiscFlg().toString());

                        // pluAttribCheck
                        if(!EpPluCheck.getCheckStkAttribute(_result, _chkFlg)){
                            // The bean is fully filled before EpPluCheck.getCheckStkAttribute
                            // runs, because the check reads the assigned values together with
                            // _chkFlg. A false result rejects the whole lookup with null instead
                            // of falling through to the 13-character retry.
                            return null;
                        }

                        // check the stock attributes against the attribute master
                        if(!EpPluCheck.getCheckStkAttributeMaster(_orgId, _result, _chkFlg)){
                            // A second check takes the org id and tests the assigned values
                            // against the attribute master; a rejection also ends with null.
                            return null;
                        }
                        // get the new pluid
                        _result.setNewPluId(EpPluallutl.getPlumasPluId(_tempAHV, _result.getStkId(), _result.getStkattr1(), _result.getStkattr2(), _result.getStkattr3(), _result.getStkattr4(), _result.getStkattr5(), _pluId));

                        // Reached only after both checks pass. NewPluId has been set by
                        // EpPluallutl.getPlumasPluId from the stock id, the five assigned values
                        // and the entered id.
                        return _result;
                    }
                }
            }

            /*
             * plumassale/stkmas都不能把pluid找到，表示要找的pluid是加左barcode check digit在後面，例如plu = 8888888888883，barcode是888888888888, check digit = 3
             * 所以要再用plu搜尋時再用pluid.substring(0, 12)這樣找到就會退回結果。
             */
            if (_pluId.length() == 13) {
                // Only the sale table is retried with the shortened id; the STKMAS split path is
                // not repeated for it. This point is reached when attrValidate is not "N", when
                // the separator is absent, or when STKMAS had no row. For ids of any other length,
                // _result is still null here.
                String newPluId = _pluId.substring(0, 12);
                _result = getPlumassalePluBean(_orgId, newPluId, _chkFlg, statusClause, userControlCatClause, userControlCatClauseForStkmas,false);
            }

            // Either the retry's result or null.
            return _result;
        } catch (Throwable _t) {
            // Any Throwable, including errors from the query helpers, is logged at the globally
            // set level, shown through EpbExceptionMessenger and turned into a null result.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), _t.getMessage(), _t);
            EpbExceptionMessenger.showExceptionMessage(_t);
            return null;
        }
    }

    /**
     * Mirrors doGetPlusaleutl step for step, with isCustomerPlu true and category rules built for
     * PLUMASSALECUST. The STKMAS fallback is the same except that it does not copy lead time onto
     * the bean. A change to the split or slot logic has to be made in both methods to keep them in
     * step.
     */
    private PluBean doGetPlusalecustutl(String _orgId, String _locId, String _pluId, String _chkFlg) {
        try {
            String sysSettingAttrsepFormatValue = EpbCommonQueryUtility.getSetting("attrsepFormat") == null ? "" : EpbCommonQueryUtility.getSetting("attrsepFormat");
            String sysSettingAttrValidate = EpbCommonQueryUtility.getSetting("attrValidate");
            sysSettingAttrValidate = sysSettingAttrValidate == null ? "N" : sysSettingAttrValidate;

            ApplicationHomeVariable _tempAHV = new ApplicationHomeVariable();
            _tempAHV.setHomeAppCode("STKMAS");
            _tempAHV.setHomeOrgId(_orgId);
            _tempAHV.setHomeLocId(_locId);

            String statusClause = EpbCommonSysUtility.getSaleItemStatus(_tempAHV);
            // Category rules for the sale-table lookups here are keyed by PLUMASSALECUST, while
            // the STKMAS query still uses the STKMAS rules.
            String userControlCatClause = EpbCommonQueryUtility.getUserControlCatClause(_tempAHV, "PLUMASSALECUST");
            String userControlCatClauseForStkmas = EpbCommonQueryUtility.getUserControlCatClause(_tempAHV, "STKMAS");
            // First attempt, against PLUMASSALECUST.
            PluBean _result = getPlumassalePluBean(_orgId, _pluId, _chkFlg, statusClause, userControlCatClause, userControlCatClauseForStkmas, true);

            // 直接找到資料，則退回資料
            if(_result != null)return _result;

            // 如果在plumassalecust沒有找到資料，再用stock id implode後的原始pluid找找看
            if("N".equals(sysSettingAttrValidate)){
                String[] pluIdParts = new String[6];

                if(_pluId.indexOf(sysSettingAttrsepFormatValue) > -1){
                    String pluIdTemp = _pluId.replace(sysSettingAttrsepFormatValue, "^");
                    // Same split rule as the plain variant: limit -1 keeps trailing empty
                    // segments, and segment 0 is the stock id.
                    pluIdParts = pluIdTemp.split("\\^", -1);

                    String sql = "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) "
                            + ((statusClause == null || "".equals(statusClause)) ? "" : " AND STATUS_FLG IN (" + statusClause + ") ")
                            + userControlCatClauseForStkmas;

                    // A null row skips to the 12-character retry.
                    Stkmas _stkmasresult = (Stkmas)EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, sql, Arrays.asList(new Object[]{pluIdParts[0], _orgId, _orgId}));

                    if(_stkmasresult != null){
                        _result = new PluBean();
                        _result.setPluId(_pluId);
                        _result.setStkId(_stkmasresult.getStkId()==null?"":_stkmasresult.getStkId());
                        _result.setLineType(_stkmasresult.getLineType()==null?"":_stkmasresult.getLineType().toString());
                        _result.setName(_stkmasresult.getName()==null?"":_stkmasresult.getName());
                        _result.setModel(_stkmasresult.getModel()==null?"":_stkmasresult.getModel());
                        _result.setUomId(_stkmasresult.getUomId()==null?"":_stkmasresult.getUomId());
                        _result.setCat1Id(_stkmasresult.getCat1Id()==null?"":_stkmasresult.getCat1Id());
                        _result.setCat2Id(_stkmasresult.getCat2Id()==null?"":_stkmasresult.getCat2Id());
                        _result.setCat3Id(_stkmasresult.getCat3Id()==null?"":_stkmasresult.getCat3Id());
                        _result.setCat4Id(_stkmasresult.getCat4Id()==null?"":_stkmasresult.getCat4Id());
                        _result.setCat5Id(_stkmasresult.getCat5Id()==null?"":_stkmasresult.getCat5Id());
                        _result.setCat6Id(_stkmasresult.getCat6Id()==null?"":_stkmasresult.getCat6Id());
                        _result.setCat7Id(_stkmasresult.getCat7Id()==null?"":_stkmasresult.getCat7Id());
                        _result.setCat8Id(_stkmasresult.getCat8Id()==null?"":_stkmasresult.getCat8Id());
                        _result.setBrandId(_stkmasresult.getBrandId()==null?"":_stkmasresult.getBrandId());
                        Map<Integer, String> _stkattrSegMap = new HashMap<Integer, String>();

                        String _stkattr1 = pluIdParts.length > 1 ? (pluIdParts[1]==null?"":pluIdParts[1]) : "";
                        String _stkattr2 = pluIdParts.length > 2 ? (pluIdParts[2]==null?"":pluIdParts[2]) : "";
                        String _stkattr3 = pluIdParts.length > 3 ? (pluIdParts[3]==null?"":pluIdParts[3]) : "";
                        String _stkattr4 = pluIdParts.length > 4 ? (pluIdParts[4]==null?"":pluIdParts[4]) : "";
                        String _stkattr5 = pluIdParts.length > 5 ? (pluIdParts[5]==null?"":pluIdParts[5]) : "";
                        int pluidpartcounter = 0;
                        int stkattrflgcounter = 0;

                        // As in the other method, empty segments are skipped so the map keys stay
                        // consecutive from 1.
                        if(!_stkattr1.equals("")){
                            pluidpartcounter ++;
                            _stkattrSegMap.put(pluidpartcounter, _stkattr1);
                        }
                        if(!_stkattr2.equals("")){
                            pluidpartcounter ++;
                            _stkattrSegMap.put(pluidpartcounter, _stkattr2);
                        }
                        if(!_stkattr3.equals("")){
                            pluidpartcounter ++;
                            _stkattrSegMap.put(pluidpartcounter, _stkattr3);
                        }
                        if(!_stkattr4.equals("")){
                            pluidpartcounter ++;
                            _stkattrSegMap.put(pluidpartcounter, _stkattr4);
                        }
                        if(!_stkattr5.equals("")){
                            pluidpartcounter ++;
                            _stkattrSegMap.put(pluidpartcounter, _stkattr5);
                        }

                        if(pluidpartcounter > 0){
                            // A slot is in use when its flag is 'Y' or its attribute id is
                            // non-empty.
                            if( (_stkmasresult.getStkattr1Flg() == null ? new Character('N') : _stkmasresult.getStkattr1Flg()).equals(new Character('Y')) || !(_stkmasresult.getStkattr1Id()==null?"":_stkmasresult.getStkattr1Id()).equals("")){
                                stkattrflgcounter++;
                            }
                            if( (_stkmasresult.getStkattr2Flg() == null ? new Character('N') : _stkmasresult.getStkattr2Flg()).equals(new Character('Y')) || !(_stkmasresult.getStkattr2Id()==null?"":_stkmasresult.getStkattr2Id()).equals("")){
                                stkattrflgcounter++;
                            }
                            if( (_stkmasresult.getStkattr3Flg() == null ? new Character('N') : _stkmasresult.getStkattr3Flg()).equals(new Character('Y')) || !(_stkmasresult.getStkattr3Id()==null?"":_stkmasresult.getStkattr3Id()).equals("")){
                                stkattrflgcounter++;
                            }
                            if( (_stkmasresult.getStkattr4Flg() == null ? new Character('N') : _stkmasresult.getStkattr4Flg()).equals(new Character('Y')) || !(_stkmasresult.getStkattr4Id()==null?"":_stkmasresult.getStkattr4Id()).equals("")){
                                stkattrflgcounter++;
                            }
                            if( (_stkmasresult.getStkattr5Flg() == null ? new Character('N') : _stkmasresult.getStkattr5Flg()).equals(new Character('Y')) || !(_stkmasresult.getStkattr5Id()==null?"":_stkmasresult.getStkattr5Id()).equals("")){
                                stkattrflgcounter++;
                            }
                        }


                        // assign the pluid segments to the stock attributes
                        if(pluidpartcounter <= 0){
                            _result.setStkattr1("");
                            _result.setStkattr2("");
                            _result.setStkattr3("");
                            _result.setStkattr4("");
                            _result.setStkattr5("");
                        }else if(pluidpartcounter <= stkattrflgcounter){
                            // Same sequential fill of used slots as in doGetPlusaleutl.
                            pluidpartcounter = 0;
                            if( (_stkmasresult.getStkattr1Flg() == null ? new Character('N') : _stkmasresult.getStkattr1Flg()).equals(new Character('Y')) || !(_stkmasresult.getStkattr1Id()==null?"":_stkmasresult.getStkattr1Id()).equals("")){
                                pluidpartcounter++;
                                _result.setStkattr1( _stkattrSegMap.get(pluidpartcounter) == null ? "" : _stkattrSegMap.get(pluidpartcounter));
                            }
                            if( (_stkmasresult.getStkattr2Flg() == null ? new Character('N') : _stkmasresult.getStkattr2Flg()).equals(new Character('Y')) || !(_stkmasresult.getStkattr2Id()==null?"":_stkmasresult.getStkattr2Id()).equals("")){
                                pluidpartcounter++;
                                _result.setStkattr2( _stkattrSegMap.get(pluidpartcounter) == null ? "" : _stkattrSegMap.get(pluidpartcounter));
                            }
                            if( (_stkmasresult.getStkattr3Flg() == null ? new Character('N') : _stkmasresult.getStkattr3Flg()).equals(new Character('Y')) || !(_stkmasresult.getStkattr3Id()==null?"":_stkmasresult.getStkattr3Id()).equals("")){
                                pluidpartcounter++;
                                _result.setStkattr3( _stkattrSegMap.get(pluidpartcounter) == null ? "" : _stkattrSegMap.get(pluidpartcounter));
                            }
                            if( (_stkmasresult.getStkattr4Flg() == null ? new Character('N') : _stkmasresult.getStkattr4Flg()).equals(new Character('Y')) || !(_stkmasresult.getStkattr4Id()==null?"":_stkmasresult.getStkattr4Id()).equals("")){
                                pluidpartcounter++;
                                _result.setStkattr4( _stkattrSegMap.get(pluidpartcounter) == null ? "" : _stkattrSegMap.get(pluidpartcounter));
                            }
                            if( (_stkmasresult.getStkattr5Flg() == null ? new Character('N') : _stkmasresult.getStkattr5Flg()).equals(new Character('Y')) || !(_stkmasresult.getStkattr5Id()==null?"":_stkmasresult.getStkattr5Id()).equals("")){
                                pluidpartcounter++;
                                _result.setStkattr5( _stkattrSegMap.get(pluidpartcounter) == null ? "" : _stkattrSegMap.get(pluidpartcounter));
                            }
                        }else{
                            // more pluid segments than stock attributes: assign them in order
                            _result.setStkattr1( _stkattrSegMap.get(1) == null ? "" : _stkattrSegMap.get(1));
                            // Positional fill, used when segments outnumber used slots.
                            _result.setStkattr2( _stkattrSegMap.get(2) == null ? "" : _stkattrSegMap.get(2));
                            _result.setStkattr3( _stkattrSegMap.get(3) == null ? "" : _stkattrSegMap.get(3));
                            _result.setStkattr4( _stkattrSegMap.get(4) == null ? "" : _stkattrSegMap.get(4));
                            _result.setStkattr5( _stkattrSegMap.get(5) == null ? "" : _stkattrSegMap.get(5));

                        }

                        _result.setStkattr1Id(_stkmasresult.getStkattr1Id()==null?"":_stkmasresult.getStkattr1Id());
                        _result.setStkattr2Id(_stkmasresult.getStkattr2Id()==null?"":_stkmasresult.getStkattr2Id());
                        _result.setStkattr3Id(_stkmasresult.getStkattr3Id()==null?"":_stkmasresult.getStkattr3Id());
                        _result.setStkattr4Id(_stkmasresult.getStkattr4Id()==null?"":_stkmasresult.getStkattr4Id());
                        _result.setStkattr5Id(_stkmasresult.getStkattr5Id()==null?"":_stkmasresult.getStkattr5Id());
                        _result.setUnitWeightUom(_stkmasresult.getUnitWeightUom()==null?"":_stkmasresult.getUnitWeightUom());
                        _result.setUnitWeight(_stkmasresult.getUnitWeight()==null?BigDecimal.ZERO:_stkmasresult.getUnitWeight());
                        _result.setVolumn(_stkmasresult.getVolumn()==null?BigDecimal.ZERO:_stkmasresult.getVolumn());
                        // No lead time is set in this path; the other copies match
                        // doGetPlusaleutl.
                        _result.setSrnContFlg(_stkmasresult.getSrnContFlg()==null?"N":_stkmasresult.getSrnContFlg().toString());
                        _result.setRefFlg1(_stkmasresult.getRefFlg1()==null?"N":_stkmasresult.getRefFlg1().toString());
                        _result.setRefFlg2(_stkmasresult.getRefFlg2()==null?"N":_stkmasresult.getRefFlg2().toString());
                        _result.setRefFlg3(_stkmasresult.getRefFlg3()==null?"N":_stkmasresult.getRefFlg3().toString());
                        _result.setRefFlg4(_stkmasresult.getRefFlg4()==null?"N":_stkmasresult.getRefFlg4().toString());
                        _result.setRef1(_stkmasresult.getRef1()==null?"":_stkmasresult.getRef1().toString());
                        _result.setRef2(_stkmasresult.getRef2()==null?"":_stkmasresult.getRef2().toString());
                        _result.setRef3(_stkmasresult.getRef3()==null?"":_stkmasresult.getRef3().toString());
                        _result.setRef4(_stkmasresult.getRef4()==null?"":_stkmasresult.getRef4().toString());
                        _result.setSuomId(_stkmasresult.getSuomId()==null?"":_stkmasresult.getSuomId());
                        _result.setPuomId(_stkmasresult.getPuomId()==null?"":_stkmasresult.getPuomId());
                        _result.setStkattr1Flg( _stkmasresult.getStkattr1Flg()==null? new Character('N') : _stkmasresult.getStkattr1Flg());
                        _result.setStkattr2Flg( _stkmasresult.getStkattr2Flg()==null? new Character('N') : _stkmasresult.getStkattr2Flg());
                        _result.setStkattr3Flg( _stkmasresult.getStkattr3Flg()==null? new Character('N') : _stkmasresult.getStkattr3Flg());
                        _result.setStkattr4Flg( _stkmasresult.getStkattr4Flg()==null? new Character('N') : _stkmasresult.getStkattr4Flg());
                        _result.setStkattr5Flg( _stkmasresult.getStkattr5Flg()==null? new Character('N') : _stkmasresult.getStkattr5Flg());
                        _result.setRaeFlg( _stkmasresult.getRaeFlg()==null? new Character('N') : _stkmasresult.getRaeFlg());
                        _result.setVipPointCoef(_stkmasresult.getVipPointCoef()==null ? BigDecimal.ZERO : _stkmasresult.getVipPointCoef());
                        _result.setVipDiscFlg( _stkmasresult.getVipDiscFlg()==null? "N" : _stkmasresult.getVipDiscFlg().toString());
                        _result.setHeadDiscFlg( _stkmasresult.getHeadDiscFlg()==null? "N" : _stkmasresult.getHeadDiscFlg().toString());

                        // pluAttribCheck
                        if(!EpPluCheck.getCheckStkAttribute(_result, _chkFlg)){
                            // Attribute check on the filled bean; a rejection returns null without
                            // trying the 12-character retry.
                            return null;
                        }

                        // check the stock attributes against the attribute master
                        if(!EpPluCheck.getCheckStkAttributeMaster(_orgId, _result, _chkFlg)){
                            // Attribute master check for the org; a rejection also returns null.
                            return null;
                        }
                        // get the new pluid
                        _result.setNewPluId(EpPluallutl.getPlumasPluId(_tempAHV, _result.getStkId(), _result.getStkattr1(), _result.getStkattr2(), _result.getStkattr3(), _result.getStkattr4(), _result.getStkattr5(), _pluId));

                        // NewPluId was rebuilt by EpPluallutl.getPlumasPluId, while PluId keeps
                        // the entered id.
                        return _result;
                    }
                }
            }

            /*
             * plumassalecust/stkmas都不能把pluid找到，表示要找的pluid是加左barcode check digit在後面，例如plu = 8888888888883，barcode是888888888888, check digit = 3
             * 所以要再用plu搜尋時再用pluid.substring(0, 12)這樣找到就會退回結果。
             */
            if (_pluId.length() == 13) {
                // Retries PLUMASSALECUST with the first 12 characters.
                String newPluId = _pluId.substring(0, 12);
                _result = getPlumassalePluBean(_orgId, newPluId, _chkFlg, statusClause, userControlCatClause, userControlCatClauseForStkmas, true);
            }

            return _result;
        } catch (Throwable _t) {
            // Same handling as the plain variant: log, show the message, return null.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), _t.getMessage(), _t);
            EpbExceptionMessenger.showExceptionMessage(_t);
            return null;
        }
    }

    /**
     * Looks up one sale-table row and turns it into a PluBean. It returns null when there is no
     * row, when STKMAS has no row for a row whose stock id and line type are set, when the
     * attribute check fails, or on any Throwable. isCustomerPlu only switches the table name; both
     * tables are read into Plumassale.
     */
    private PluBean getPlumassalePluBean(String _orgId, String _pluId, String _chkFlg, String statusClause, String userControlCatClause, String userControlCatClauseForStkmas, boolean isCustomerPlu) {
        try {
            // PLU_ID and the org ids are bound parameters. The status clause, if any, becomes an
            // IN list, and the category clause follows it with no separator, so the category
            // clause must be empty or begin with its own connective.
            String sql = new StringBuilder()
                    .append("SELECT * FROM ")
                    .append(isCustomerPlu ? "PLUMASSALECUST " : "PLUMASSALE ")
                    .append("WHERE PLU_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? ")
                    .append("OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) ")
                    .append(((statusClause == null || "".equals(statusClause)) ? "" : " AND STATUS_FLG IN (" + statusClause + ") "))
                    .append(userControlCatClause)
                    .append(" ORDER BY PLU_ID ASC").toString();
            // Parameters in placeholder order: the id to match, then the org id twice, for the org
            // test and the master-org test.
            List<Plumassale> plumassaleResults = EpbApplicationUtility
                    .getEntityBeanResultList(Plumassale.class, sql, Arrays.asList(new Object[]{_pluId, _orgId, _orgId}));
            System.out.println(sql);

            // A null list and an empty list both mean no match.
            if (plumassaleResults == null || plumassaleResults.size() <= 0) {
                return null;
            }

            PluBean _result = new PluBean();

            // Only the first row of the ordered list is used; any further matches are ignored.
            Plumassale temp = plumassaleResults.get(0);
            // PluId and NewPluId both come from the row, so a hit here needs no rebuilt id.
            // Attribute values are read straight from the row rather than split from the entered
            // id.
            _result.setPluId(temp.getPluId()==null?"":temp.getPluId());
            _result.setNewPluId(temp.getPluId()==null?"":temp.getPluId());
            _result.setStkId(temp.getStkId()==null?"":temp.getStkId());
            _result.setLineType(temp.getLineType()==null?"":temp.getLineType().toString());
            _result.setName(temp.getName()==null?"":temp.getName());
            _result.setModel(temp.getModel()==null?"":temp.getModel());
            _result.setUomId(temp.getUomId()==null?"":temp.getUomId());
            _result.setCat1Id(temp.getCat1Id()==null?"":temp.getCat1Id());
            _result.setCat2Id(temp.getCat2Id()==null?"":temp.getCat2Id());
            _result.setCat3Id(temp.getCat3Id()==null?"":temp.getCat3Id());
            _result.setCat4Id(temp.getCat4Id()==null?"":temp.getCat4Id());
            _result.setCat5Id(temp.getCat5Id()==null?"":temp.getCat5Id());
            _result.setCat6Id(temp.getCat6Id()==null?"":temp.getCat6Id());
            _result.setCat7Id(temp.getCat7Id()==null?"":temp.getCat7Id());
            _result.setCat8Id(temp.getCat8Id()==null?"":temp.getCat8Id());
            _result.setBrandId(temp.getBrandId()==null?"":temp.getBrandId());
            _result.setStkattr1Id(temp.getStkattr1Id()==null?"":temp.getStkattr1Id());
            _result.setStkattr1(temp.getStkattr1()==null?"":temp.getStkattr1());
            _result.setStkattr2Id(temp.getStkattr2Id()==null?"":temp.getStkattr2Id());
            _result.setStkattr2(temp.getStkattr2()==null?"":temp.getStkattr2());
            _result.setStkattr3Id(temp.getStkattr3Id()==null?"":temp.getStkattr3Id());
            _result.setStkattr3(temp.getStkattr3()==null?"":temp.getStkattr3());
            _result.setStkattr4Id(temp.getStkattr4Id()==null?"":temp.getStkattr4Id());
            _result.setStkattr4(temp.getStkattr4()==null?"":temp.getStkattr4());
            _result.setStkattr5Id(temp.getStkattr5Id()==null?"":temp.getStkattr5Id());
            _result.setStkattr5(temp.getStkattr5()==null?"":temp.getStkattr5());
            _result.setUnitWeightUom(temp.getUnitWeightUom()==null?"":temp.getUnitWeightUom());
            _result.setUnitWeight(temp.getUnitWeight()==null?BigDecimal.ZERO:temp.getUnitWeight());
            _result.setVolumn(temp.getVolumn()==null?BigDecimal.ZERO:temp.getVolumn());
            _result.setSrnContFlg(temp.getSrnContFlg()==null?"N":temp.getSrnContFlg().toString());
            _result.setRefFlg1(temp.getRefFlg1()==null?"N":temp.getRefFlg1().toString());
            _result.setRefFlg2(temp.getRefFlg2()==null?"N":temp.getRefFlg2().toString());
            _result.setRefFlg3(temp.getRefFlg3()==null?"N":temp.getRefFlg3().toString());
            _result.setRefFlg4(temp.getRefFlg4()==null?"N":temp.getRefFlg4().toString());
            _result.setRef1(temp.getRef1()==null?"":temp.getRef1().toString());
            _result.setRef2(temp.getRef2()==null?"":temp.getRef2().toString());
            _result.setRef3(temp.getRef3()==null?"":temp.getRef3().toString());
            _result.setRef4(temp.getRef4()==null?"":temp.getRef4().toString());

            // STKMAS is read by stock id alone, without the org, status or category filters used
            // elsewhere. The query runs before the null checks below, so it also runs when the row
            // has no stock id.
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{temp.getStkId()}));

            // A row with no stock id or no line type gets all five attribute flags and the RAE
            // flag as 'N' and carries on, with no UOM, VIP, head discount or lead time values from
            // STKMAS.
            if(temp.getStkId() == null || (temp.getLineType() == null)){
                _result.setStkattr1Flg(new Character('N'));
                _result.setStkattr2Flg(new Character('N'));
                _result.setStkattr3Flg(new Character('N'));
                _result.setStkattr4Flg(new Character('N'));
                _result.setStkattr5Flg(new Character('N'));
                _result.setRaeFlg(new Character('N'));
            }else{
                if(stkmas != null){
                    // When "S".equals the line type, the secondary and purchase UOM ids, the five
                    // attribute flags, the RAE flag, the VIP values, the head discount flag and
                    // the lead time are copied from STKMAS.
                    if("S".equals(temp.getLineType())){
                        _result.setSuomId(stkmas.getSuomId()==null?"":stkmas.getSuomId());
                        _result.setPuomId(stkmas.getPuomId()==null?"":stkmas.getPuomId());
                        _result.setStkattr1Flg(stkmas.getStkattr1Flg()==null? new Character('N') : stkmas.getStkattr1Flg());
                        _result.setStkattr2Flg(stkmas.getStkattr2Flg()==null? new Character('N') : stkmas.getStkattr2Flg());
                        _result.setStkattr3Flg(stkmas.getStkattr3Flg()==null? new Character('N') : stkmas.getStkattr3Flg());
                        _result.setStkattr4Flg(stkmas.getStkattr4Flg()==null? new Character('N') : stkmas.getStkattr4Flg());
                        _result.setStkattr5Flg(stkmas.getStkattr5Flg()==null? new Character('N') : stkmas.getStkattr5Flg());
                        _result.setRaeFlg(stkmas.getRaeFlg()==null? new Character('N') : stkmas.getRaeFlg());
                        _result.setVipPointCoef(stkmas.getVipPointCoef()==null ? BigDecimal.ZERO : stkmas.getVipPointCoef());
                        _result.setVipDiscFlg(stkmas.getVipDiscFlg()==null? "N" : stkmas.getVipDiscFlg().toString());
                        _result.setHeadDiscFlg(stkmas.getHeadDiscFlg()==null? "N" : stkmas.getHeadDiscFlg().toString());
                        _result.setLeadTime(stkmas.getLeadTime());
                    }else{
                        // Any other line type keeps all five attribute flags at 'N' and gets
                        // neither UOM id, but still takes the RAE flag, VIP values, head discount
                        // flag and lead time from STKMAS.
                        _result.setStkattr1Flg(new Character('N'));
                        _result.setStkattr2Flg(new Character('N'));
                        _result.setStkattr3Flg(new Character('N'));
                        _result.setStkattr4Flg(new Character('N'));
                        _result.setStkattr5Flg(new Character('N'));
                        _result.setRaeFlg(stkmas.getRaeFlg()==null? new Character('N') : stkmas.getRaeFlg());
                        _result.setVipPointCoef(stkmas.getVipPointCoef()==null ? BigDecimal.ZERO : stkmas.getVipPointCoef());
                        _result.setVipDiscFlg(stkmas.getVipDiscFlg()==null? "N" : stkmas.getVipDiscFlg().toString());
                        _result.setHeadDiscFlg(stkmas.getHeadDiscFlg()==null? "N" : stkmas.getHeadDiscFlg().toString());
                        _result.setLeadTime(stkmas.getLeadTime());
                    }
                }else{
                    // A sale row that points at a stock id with no STKMAS row counts as a miss;
                    // the flags set here are discarded because null is returned.
                    _result.setStkattr1Flg(new Character('N'));
                    _result.setStkattr2Flg(new Character('N'));
                    _result.setStkattr3Flg(new Character('N'));
                    _result.setStkattr4Flg(new Character('N'));
                    _result.setStkattr5Flg(new Character('N'));
                    _result.setRaeFlg(new Character('N'));
                    return null;
                }
            }

            // pluAttribCheck
            if(!EpPluCheck.getCheckStkAttribute(_result, _chkFlg)){
                // Only the basic attribute check runs for sale-table hits; the attribute master
                // check from the split fallback is not applied here.
                return null;
            }

            return _result;
        } catch (Throwable _t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), _t.getMessage(), _t);
            EpbExceptionMessenger.showExceptionMessage(_t);
            return null;
        }
    }

    /**
     * Private, so the class is used only through its static entry points.
     */
    private EpPlusaleutl() {
    }

    /**
     * Runs the plain lookup with a fixed org, location, id and check flag, then prints the bean,
     * its stock id and its five attribute values.
     */
    public static void main(String[] args) {
        PluBean result = getPlusaleutl("01", "01", "450", "N");
        System.out.println(result);
        System.out.println("stk Id: " + result.getStkId());
        System.out.println("stkattr1: " + result.getStkattr1());
        System.out.println("stkattr2: " + result.getStkattr2());
        System.out.println("stkattr3: " + result.getStkattr3());
        System.out.println("stkattr4: " + result.getStkattr4());
        System.out.println("stkattr5: " + result.getStkattr5());
    }
}
