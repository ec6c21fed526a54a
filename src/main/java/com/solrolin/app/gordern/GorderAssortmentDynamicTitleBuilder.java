/*
 * Builds column titles for a grid of per-line quantity columns from the GORDER_ATTR2 rows of one
 * master record. buildTitles reads the master key from the "recKey" criterion and pulls the
 * matching rows through EPBRemoteFunctionCall, ordered by LINE_NO. It then maps line numbers 1 to
 * 16 onto the stkattrNNQty, actNNQty and finishNNQty columns, titling each with the row's stkattr2
 * text. No state is kept between calls, so cleanup has nothing to release.
 */
package com.solrolin.app.gordern;

import com.bririren.framework.CriteriaItem;
import com.bririren.framework.DynamicTitleBuilder;
import com.bririren.pst.entity.GorderAttr2;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GorderAssortmentDynamicTitleBuilder implements DynamicTitleBuilder {

    @Override
    public Map<String, String> buildTitles(Set<CriteriaItem> criteriaItems) {
        CriteriaItem recKeyCriteriaItem = null;
        // Takes the first criterion named "recKey" in the set's iteration order, and the break
        // ends the scan as soon as one is found. If the set held more than one, which one wins
        // depends on that order.
        for(CriteriaItem criteriaItem : criteriaItems) {
            if("recKey".equals(criteriaItem.getFieldName())) {
                recKeyCriteriaItem = criteriaItem;
            }
            if(recKeyCriteriaItem != null) {
                break;
            }
        }
        // Null here means no key was given, while the empty map returned below means the key
        // matched no rows.
        if(recKeyCriteriaItem == null) {
            return null;
        }
        
        // The criterion value is bound as the only parameter, for MAS_REC_KEY. With ascending
        // LINE_NO order, if two rows share a line number, the one returned later overwrites the
        // earlier one's titles in the map.
        List<Object> gorderAttr2List = EPBRemoteFunctionCall.pullEntities("SELECT * FROM GORDER_ATTR2 WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", new Object[]{recKeyCriteriaItem.getValue()}, GorderAttr2.class);
        
        Map<String, String> titles = new HashMap<>();
        for(Object gorderAttr2Obj : gorderAttr2List) {
            // The cast holds because GorderAttr2 is the entity class passed to pullEntities.
            GorderAttr2 gorderAttr2 = (GorderAttr2) gorderAttr2Obj;
            // Line numbers are compared with BigDecimal.equals, which also checks scale: a line
            // number of 1 matches, but 1.0 would fall through every branch and add no titles.
            if(BigDecimal.ONE.equals(gorderAttr2.getLineNo())) {
                // All three columns of one line get the same title; for example, a line-1 row
                // whose stkattr2 is S gives stkattr01Qty, act01Qty and finish01Qty the title S.
                titles.put("stkattr01Qty", gorderAttr2.getStkattr2());
                titles.put("act01Qty", gorderAttr2.getStkattr2());
                titles.put("finish01Qty", gorderAttr2.getStkattr2());
            } else if(new BigDecimal(2).equals(gorderAttr2.getLineNo())) {
                titles.put("stkattr02Qty", gorderAttr2.getStkattr2());
                titles.put("act02Qty", gorderAttr2.getStkattr2());
                titles.put("finish02Qty", gorderAttr2.getStkattr2());
            } else if(new BigDecimal(3).equals(gorderAttr2.getLineNo())) {
                titles.put("stkattr03Qty", gorderAttr2.getStkattr2());
                titles.put("act03Qty", gorderAttr2.getStkattr2());
                titles.put("finish03Qty", gorderAttr2.getStkattr2());
            } else if(new BigDecimal(4).equals(gorderAttr2.getLineNo())) {
                titles.put("stkattr04Qty", gorderAttr2.getStkattr2());
                titles.put("act04Qty", gorderAttr2.getStkattr2());
                titles.put("finish04Qty", gorderAttr2.getStkattr2());
            } else if(new BigDecimal(5).equals(gorderAttr2.getLineNo())) {
                titles.put("stkattr05Qty", gorderAttr2.getStkattr2());
                titles.put("act05Qty", gorderAttr2.getStkattr2());
                titles.put("finish05Qty", gorderAttr2.getStkattr2());
            } else if(new BigDecimal(6).equals(gorderAttr2.getLineNo())) {
                titles.put("stkattr06Qty", gorderAttr2.getStkattr2());
                titles.put("act06Qty", gorderAttr2.getStkattr2());
                titles.put("finish06Qty", gorderAttr2.getStkattr2());
            } else if(new BigDecimal(7).equals(gorderAttr2.getLineNo())) {
                titles.put("stkattr07Qty", gorderAttr2.getStkattr2());
                titles.put("act07Qty", gorderAttr2.getStkattr2());
                titles.put("finish07Qty", gorderAttr2.getStkattr2());
            } else if(new BigDecimal(8).equals(gorderAttr2.getLineNo())) {
                titles.put("stkattr08Qty", gorderAttr2.getStkattr2());
                titles.put("act08Qty", gorderAttr2.getStkattr2());
                titles.put("finish08Qty", gorderAttr2.getStkattr2());
            } else if(new BigDecimal(9).equals(gorderAttr2.getLineNo())) {
                titles.put("stkattr09Qty", gorderAttr2.getStkattr2());
                titles.put("act09Qty", gorderAttr2.getStkattr2());
                titles.put("finish09Qty", gorderAttr2.getStkattr2());
            } else if(new BigDecimal(10).equals(gorderAttr2.getLineNo())) {
                titles.put("stkattr10Qty", gorderAttr2.getStkattr2());
                titles.put("act10Qty", gorderAttr2.getStkattr2());
                titles.put("finish10Qty", gorderAttr2.getStkattr2());
            } else if(new BigDecimal(11).equals(gorderAttr2.getLineNo())) {
                titles.put("stkattr11Qty", gorderAttr2.getStkattr2());
                titles.put("act11Qty", gorderAttr2.getStkattr2());
                titles.put("finish11Qty", gorderAttr2.getStkattr2());
            } else if(new BigDecimal(12).equals(gorderAttr2.getLineNo())) {
                titles.put("stkattr12Qty", gorderAttr2.getStkattr2());
                titles.put("act12Qty", gorderAttr2.getStkattr2());
                titles.put("finish12Qty", gorderAttr2.getStkattr2());
            } else if(new BigDecimal(13).equals(gorderAttr2.getLineNo())) {
                titles.put("stkattr13Qty", gorderAttr2.getStkattr2());
                titles.put("act13Qty", gorderAttr2.getStkattr2());
                titles.put("finish13Qty", gorderAttr2.getStkattr2());
            } else if(new BigDecimal(14).equals(gorderAttr2.getLineNo())) {
                titles.put("stkattr14Qty", gorderAttr2.getStkattr2());
                titles.put("act14Qty", gorderAttr2.getStkattr2());
                titles.put("finish14Qty", gorderAttr2.getStkattr2());
            } else if(new BigDecimal(15).equals(gorderAttr2.getLineNo())) {
                titles.put("stkattr15Qty", gorderAttr2.getStkattr2());
                titles.put("act15Qty", gorderAttr2.getStkattr2());
                titles.put("finish15Qty", gorderAttr2.getStkattr2());
            } else if(new BigDecimal(16).equals(gorderAttr2.getLineNo())) {
                titles.put("stkattr16Qty", gorderAttr2.getStkattr2());
                titles.put("act16Qty", gorderAttr2.getStkattr2());
                titles.put("finish16Qty", gorderAttr2.getStkattr2());
            }
        }
        // The map is empty, not null, when the master record has no GORDER_ATTR2 rows.
        return titles;
    }

    /**
     * Nothing is cached between calls, so there is nothing to release.
     */
    @Override
    public void cleanup() {
    }
}
