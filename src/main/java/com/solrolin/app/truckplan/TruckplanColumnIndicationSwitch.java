/*
 * Colors truck plan rows green once they carry a truck note document ID, and suggests no color for
 * other rows or for values that are not Truckplan; it binds to trucknoteDocId and gives no
 * tooltip.
 */
package com.solrolin.app.truckplan;

import com.bririren.beans.Truckplan;
import com.bririren.epbtable.utl.EpbCtblColumnIndicationSwitch;

import java.awt.Color;

class TruckplanColumnIndicationSwitch implements EpbCtblColumnIndicationSwitch {

    @Override
    public String getBoundFieldName() {
        return "trucknoteDocId";
    }

    @Override
    public String getToolTip(Object value) {
        return null;
    }

    @Override
    public Color getSuggestedColor(Object value) {
        if (value instanceof Truckplan) {
            Truckplan record = (Truckplan) value;
            String trucknoteDocId = record.getTrucknoteDocId();
            // A null or empty ID falls through to null, meaning no suggested color.
            if ((trucknoteDocId != null) && (trucknoteDocId.length() != 0)) {
                return Color.GREEN;
            }
        }
        return null;
    }

    @Override
    public void cleanup() {
    }

}
