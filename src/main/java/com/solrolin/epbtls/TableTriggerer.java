/*
 * Replays a vertical-scroll event to every listener on the table's scroll bar, at the bar's
 * current value, as if the user had moved it, then selects the first row when there is one. Errors
 * are logged and shown rather than thrown.
 */
package com.solrolin.epbtls;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;

class TableTriggerer {
    void forceTriggerTable(JTable table, List entityInstanceList) {
        try {
            // The table's parent's parent must be a JScrollPane; otherwise the cast fails and the
            // catch below reports it.
            JScrollBar scrollBar = ((JScrollPane) table.getParent().getParent()).getVerticalScrollBar();
            AdjustmentEvent event = new AdjustmentEvent(scrollBar, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, scrollBar.getValue(), false);
            for (AdjustmentListener adjustmentListener : scrollBar.getAdjustmentListeners()) {
                adjustmentListener.adjustmentValueChanged(event);
            }
            if (table.getRowCount() > 0) {
                // The interval 0 to 0 selects only the first row.
                table.getSelectionModel().setSelectionInterval(0, 0);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
