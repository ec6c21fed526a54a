/*
 * Gives a line number to each entry that lacks one, continuing after the highest existing number,
 * and returns the next free number. The normal flag picks the field: lineNo when true, itemNo
 * otherwise. Existing values must be BigDecimal.
 */
package com.solrolin.epbtls;

import com.solrolin.epbbns.util.EpbBeansUtility;

import java.math.BigDecimal;
import java.util.List;

class DocumentLineNoManipulator {

    /**
     * Example: values 2, null, 5, null give a maximum of 5, the nulls are filled with 6 and 7, and
     * 8 is returned; an empty list, or one with no values, returns 1.
     */
    BigDecimal fillAndGetDocumentLineNo(List entityInstanceList, boolean normal) {
        BigDecimal maxLineNo = null;
        for (Object entityInstance : entityInstanceList) {
            Object lineNo=EpbBeansUtility.parse(entityInstance, normal ? "lineNo" : "itemNo");
            // Entries without a value are skipped here and numbered in the second pass.
            if (lineNo==null)continue;
            if (maxLineNo == null) {
                maxLineNo = (BigDecimal) EpbBeansUtility.parse(entityInstance, normal ? "lineNo" : "itemNo");
            } else {
                maxLineNo = maxLineNo.compareTo((BigDecimal) EpbBeansUtility.parse(entityInstance, normal ? "lineNo" : "itemNo")) >= 0
                        ? maxLineNo
                        : (BigDecimal) EpbBeansUtility.parse(entityInstance, normal ? "lineNo" : "itemNo");
            }
        }
        BigDecimal fillingLineNo = maxLineNo == null
                ? new BigDecimal("1")
                : maxLineNo.add(new BigDecimal("1"));

        // number the lines that have none, continuing after the highest existing one
        for (Object entityInstance : entityInstanceList) {
            if (EpbBeansUtility.parse(entityInstance, normal ? "lineNo" : "itemNo") == null) {
                EpbBeansUtility.inject(entityInstance, normal ? "lineNo" : "itemNo", fillingLineNo);
                fillingLineNo = fillingLineNo.add(new BigDecimal("1"));
            }
        }

        return fillingLineNo;
    }
}
