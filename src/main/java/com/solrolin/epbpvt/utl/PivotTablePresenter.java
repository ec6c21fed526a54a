package com.solrolin.epbpvt.utl;

import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpvt.model.PivotTableModel;
import com.solrolin.epbpvt.ui.ChartDialog;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.logging.Logger;

import javax.swing.JPanel;

/**
 * This class is to present a pivot table bar chart in a desired format.
 *
 */
public class PivotTablePresenter implements Translatable {

    public PivotTablePresenter() {
    }

    /**
     * This method returns the application code.
     */
    @Override
    public String getAppCode() {
        return "EPBPVT";
    }

    /**
     * This method opens up a chart window which only needs a pivot table model to be injected. The
     * window has all utility functions.
     *
     * @param pivotTableModel the pivot table model.
     */
    public static void present(PivotTableModel pivotTableModel) {
        try {
            ChartDialog chartDialog = new ChartDialog(null, pivotTableModel, false);
            chartDialog.setLocationRelativeTo(null);
            chartDialog.setVisible(true);
        } catch (Throwable t) {
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * This method returns a JPanel which only contains bar chart.
     *
     * @param pivotTableModel the pivot table model.
     *
     * @return a chart panel.
     */
    public static JPanel getBarChartPanel(PivotTableModel pivotTableModel) {
        try {
            ChartDialog chartDialog = new ChartDialog(null, pivotTableModel, true);
            return chartDialog.getCurrentChartPanel();
        } catch (Throwable t) {
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }
}
