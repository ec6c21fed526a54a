/*
 * Shows the three receipt totals of its own SummaryPM in one row of labels. The panel listens to
 * the model's SummaryBean and, on any change, rereads all three totals, always on the Swing event
 * thread.
 */
package com.bririren.app.posn.view;

import com.bririren.app.posn.bean.SummaryBean;
import com.bririren.app.posn.pm.SummaryPM;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * The totals under the receipt: quantity, amount and tax of all lines, following the summary
 * model (which listens to the receipt lines).
 */
public class SummaryPanel extends JPanel implements PropertyChangeListener {

    private final SummaryPM summaryPM = new SummaryPM();
    public final JLabel totalQuantityLabel = new JLabel();
    public final JLabel totalQuantityValueLabel = new JLabel();
    public final JLabel totalPriceLabel = new JLabel();
    public final JLabel totalPriceValueLabel = new JLabel();
    public final JLabel totalTaxLabel = new JLabel();
    public final JLabel totalTaxValueLabel = new JLabel();

    public SummaryPanel() {
        // One row of six equal cells with 6 pixel gaps: caption, value, caption, value, caption,
        // value, in the order the pairs are added below.
        super(new GridLayout(1, 6, 6, 0));
        setBackground(Color.lightGray);
        setBorder(BorderFactory.createEmptyBorder(6, 8, 6, 8));
        totalQuantityLabel.setText("Qty");
        totalPriceLabel.setText("Total");
        totalTaxLabel.setText("Tax");
        JLabel[][] pairs = {{totalQuantityLabel, totalQuantityValueLabel}, {totalPriceLabel, totalPriceValueLabel}, {totalTaxLabel, totalTaxValueLabel}};
        for (JLabel[] pair : pairs) {
            pair[0].setFont(new Font("Microsoft YaHei", Font.PLAIN, 12));
            // Captions align right and values align left, so each pair meets in the middle.
            pair[0].setHorizontalAlignment(SwingConstants.RIGHT);
            pair[1].setFont(new Font("Microsoft YaHei", Font.BOLD, 16));
            pair[1].setHorizontalAlignment(SwingConstants.LEFT);
            add(pair[0]);
            add(pair[1]);
        }
        totalQuantityValueLabel.setName("totalQuantityValueLabel");
        totalPriceValueLabel.setName("totalPriceValueLabel");
        totalTaxValueLabel.setName("totalTaxValueLabel");
        // Registered before the first refresh, so no change can slip between showing the starting
        // values and starting to listen.
        summaryPM.getSummaryBean().addPropertyChangeListener(this);
        // Fills the value labels at once; without this call they stay empty until the first total
        // changes.
        refresh();
    }

    public SummaryPM getSummaryPM() {
        return summaryPM;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Bean changes may arrive on any thread, but Swing labels must be updated on the event
        // thread, so calls from other threads queue the refresh.
        if (SwingUtilities.isEventDispatchThread()) {
            refresh();
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }

    /**
     * Reads all three totals whatever property changed, so one event is enough to bring every
     * label up to date.
     */
    private void refresh() {
        SummaryBean summaryBean = summaryPM.getSummaryBean();
        totalQuantityValueLabel.setText(EpbSharedObjects.getQuantityFormat().format(summaryBean.getTotalQuantity()));
        totalPriceValueLabel.setText(EpbSharedObjects.getAmountFormat().format(summaryBean.getTotalPrice()));
        totalTaxValueLabel.setText(EpbSharedObjects.getAmountFormat().format(summaryBean.getTotalTax()));
    }
}
