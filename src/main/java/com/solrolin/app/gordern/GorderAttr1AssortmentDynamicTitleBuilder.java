/*
 * Builds titles for up to eight stkattr1 columns from the GORDER_ATTR1 rows of one master record.
 * buildTitles reads the master key from the "recKey" criterion and pulls the matching rows through
 * EPBRemoteFunctionCall, ordered by LINE_NO. For line numbers 1 to 8 it titles stkattr1NN with the
 * row's stkattr1 and stkattr1NNName with its stkattr1Name.
 */
package com.solrolin.app.gordern;

import com.bririren.framework.CriteriaItem;
import com.bririren.framework.DynamicTitleBuilder;
import com.bririren.pst.entity.GorderAttr1;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GorderAttr1AssortmentDynamicTitleBuilder implements DynamicTitleBuilder {


    @Override
    public Map<String, String> buildTitles(Set<CriteriaItem> criteriaItems) {
        CriteriaItem recKeyCriteriaItem = null;
        // Uses the first "recKey" criterion in the set's iteration order, and the break ends the
        // scan once one is found.
        for(CriteriaItem criteriaItem : criteriaItems) {
            if("recKey".equals(criteriaItem.getFieldName())) {
                recKeyCriteriaItem = criteriaItem;
            }
            if(recKeyCriteriaItem != null) {
                break;
            }
        }
        // No key gives null, while a key with no matching rows gives an empty map.
        if(recKeyCriteriaItem == null) {
            return null;
        }
        
        // The criterion value is bound as the only parameter, for MAS_REC_KEY.
        List<Object> attr1List = EPBRemoteFunctionCall.pullEntities("SELECT * FROM GORDER_ATTR1 WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", new Object[]{recKeyCriteriaItem.getValue()}, GorderAttr1.class);
        
        Map<String, String> titles = new HashMap<>();
        for(Object attr1Obj : attr1List) {
            GorderAttr1 gor1 = (GorderAttr1) attr1Obj;
            if(BigDecimal.ONE.equals(gor1.getLineNo())) {
                // For example, a line-1 row with stkattr1 RED and stkattr1Name Red fills
                // stkattr101 with RED and stkattr101Name with Red.
                titles.put("stkattr101", gor1.getStkattr1());
                titles.put("stkattr101Name", gor1.getStkattr1Name());
            } else if(new BigDecimal(2).equals(gor1.getLineNo())) {
                titles.put("stkattr102", gor1.getStkattr1());
                titles.put("stkattr102Name", gor1.getStkattr1Name());
            } else if(new BigDecimal(3).equals(gor1.getLineNo())) {
                titles.put("stkattr103", gor1.getStkattr1());
                titles.put("stkattr103Name", gor1.getStkattr1Name());
            } else if(new BigDecimal(4).equals(gor1.getLineNo())) {
                titles.put("stkattr104", gor1.getStkattr1());
                titles.put("stkattr104Name", gor1.getStkattr1Name());
            } else if(new BigDecimal(5).equals(gor1.getLineNo())) {
                titles.put("stkattr105", gor1.getStkattr1());
                titles.put("stkattr105Name", gor1.getStkattr1Name());
            } else if(new BigDecimal(6).equals(gor1.getLineNo())) {
                titles.put("stkattr106", gor1.getStkattr1());
                titles.put("stkattr106Name", gor1.getStkattr1Name());
            } else if(new BigDecimal(7).equals(gor1.getLineNo())) {
                titles.put("stkattr107", gor1.getStkattr1());
                titles.put("stkattr107Name", gor1.getStkattr1Name());
            } else if(new BigDecimal(8).equals(gor1.getLineNo())) {
                titles.put("stkattr108", gor1.getStkattr1());
                titles.put("stkattr108Name", gor1.getStkattr1Name());
            }
        }
        return titles;
        
    }
    
    
    /**
     * Nothing is cached between calls, so there is nothing to release.
     */
    @Override
    public void cleanup() {}
    
}
