/*
 * Checks that ColumnValueCompareToolTipSwitch compares actQty with stkQty by numeric value. It
 * gives the first colour when they match and the second when they differ.
 */
package com.solrolin.epbtls.framework.pool;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bririren.pst.entity.Gorderline;

import java.awt.Color;
import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/** GORDERN's actual quantity is highlighted only where it differs from the stock quantity. */
class ColumnValueCompareToolTipSwitchTest {

    @Test
    void equalQuantitiesOfOtherScalesAreNotHighlighted() {
        Gorderline line = new Gorderline();
        line.setActQty(new BigDecimal("5"));
        // 5 and 5.0000 are equal in value but not under BigDecimal.equals, because their scales
        // differ. White here shows that the comparison ignores scale.
        line.setStkQty(new BigDecimal("5.0000"));
        ColumnValueCompareToolTipSwitch toolTipSwitch = new ColumnValueCompareToolTipSwitch("actQty", "stkQty", Color.WHITE, Color.RED);
        assertEquals(Color.WHITE, toolTipSwitch.getSuggestedColor(line, null));
        // 4 against 5.0000 differs, so the highlight colour red comes back.
        line.setActQty(new BigDecimal("4"));
        assertEquals(Color.RED, toolTipSwitch.getSuggestedColor(line, null));
    }
}
