/*
 * Builds a two-column display: on the left a label showing the "welcomeLeftImageLabel" classpath
 * icon, on the right a panel stacking a VIP info box, a scrollable item table and an amount and
 * quantity summary. initComponents builds the components and layout, after which postInit
 * overrides the opacity and background and loads the icon, so that order matters. The table,
 * summary and VIP labels are package-private, so code in the same package can reach them directly.
 */
package com.bririren.app.xpos;

import com.bririren.framework.View;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;

public class SecondView extends View {

    /**
     * Holds no threads or external resources, so there is nothing to release.
     */
    @Override
    public void cleanup() {
    }

    private void postInit() {
        // Any os.name containing "win", in any case, gets a 1-pixel light gray outline.
        if (System.getProperty("os.name").toLowerCase().contains("win")) {
            this.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY, 1));
        }

        this.setCustomizedBackground(false);

        // Runs after initComponents, so this opaque white background overrides its
        // setOpaque(false).
        this.setOpaque(true);
        this.setBackground(Color.WHITE);

        // getComponentIcon may return null, in which case the left label shows no image.
        iconLabel.setIcon(IconUtil.getComponentIcon("welcomeLeftImageLabel"));
    }

    /**
     * Creates new form SecondView
     */
    public SecondView() {
        initComponents();
        this.postInit();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        iconLabel = new JLabel();
        itemPanel = new JPanel();
        summaryPanel = new JPanel();
        // Zero minimum and preferred size with an unbounded maximum height, so this filler and
        // filler2 share the spare vertical space and keep the summary content centered in
        // summaryPanel.
        filler1 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(0, 32767));
        summaryContentPanel = new JPanel();
        totalReceivableLabel = new JLabel();
        totalReceivableValueLabel = new JLabel();
        totalStkQtyLabel = new JLabel();
        totalStkQtyValueLabel = new JLabel();
        filler2 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(0, 32767));
        itemScrollPane = new JScrollPane();
        itemTable = new JTable();
        vipInfoPanel = new JPanel();
        vipInfoLabel = new JLabel();

        setOpaque(false);
        // A default GridLayout is a single row with one column per component, so iconLabel and
        // itemPanel each get half the width.
        setLayout(new GridLayout());
        add(iconLabel);

        itemPanel.setOpaque(false);

        summaryPanel.setBorder(BorderFactory.createLineBorder(Color.lightGray, 5));
        summaryPanel.setOpaque(false);
        // Axis 3 is BoxLayout.PAGE_AXIS, stacking filler1, the summary content and filler2
        // vertically.
        summaryPanel.setLayout(new BoxLayout(summaryPanel, 3));
        summaryPanel.add(filler1);

        summaryContentPanel.setOpaque(false);

        // Alignment 11 is SwingConstants.TRAILING, pushing the caption text against the value
        // column beside it.
        totalReceivableLabel.setHorizontalAlignment(11);
        totalReceivableLabel.setText("Amount:");

        totalReceivableValueLabel.setText("[VALUE]");

        totalStkQtyLabel.setHorizontalAlignment(11);
        totalStkQtyLabel.setText("Quantity:");

        totalStkQtyValueLabel.setText("[VALUE]");

        GroupLayout summaryContentPanelLayout = new GroupLayout(summaryContentPanel);
        summaryContentPanel.setLayout(summaryContentPanelLayout);
        // Two columns: captions aligned trailing and values aligned leading, separated by an
        // unrelated gap; -1 is GroupLayout.DEFAULT_SIZE and 32767 the maximum, so both columns can
        // stretch.
        summaryContentPanelLayout.setHorizontalGroup(summaryContentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(summaryContentPanelLayout.createSequentialGroup().addContainerGap().addGroup(summaryContentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(totalStkQtyLabel, -1, -1, 32767).addComponent(totalReceivableLabel, -1, -1, 32767)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(summaryContentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(totalReceivableValueLabel, -1, -1, 32767).addComponent(totalStkQtyValueLabel, -1, -1, 32767)).addContainerGap()));
        // Each caption and its value share a center-aligned row, and the bottom container gap can
        // grow to absorb extra height.
        summaryContentPanelLayout.setVerticalGroup(summaryContentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(summaryContentPanelLayout.createSequentialGroup().addContainerGap().addGroup(summaryContentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(totalReceivableLabel).addComponent(totalReceivableValueLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(summaryContentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(totalStkQtyValueLabel).addComponent(totalStkQtyLabel)).addContainerGap(-1, 32767)));

        summaryPanel.add(summaryContentPanel);
        summaryPanel.add(filler2);

        // The scroll pane, the summary panel and the VIP panel all use the same 5-pixel light gray
        // border.
        itemScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 5));
        itemScrollPane.setOpaque(false);

        itemTable.setOpaque(false);
        itemScrollPane.setViewportView(itemTable);

        vipInfoPanel.setBorder(BorderFactory.createLineBorder(Color.lightGray, 5));
        vipInfoPanel.setOpaque(false);

        // Alignment 0 is SwingConstants.CENTER.
        vipInfoLabel.setHorizontalAlignment(0);
        vipInfoLabel.setText("[VIP INFO]");

        GroupLayout vipInfoPanelLayout = new GroupLayout(vipInfoPanel);
        vipInfoPanel.setLayout(vipInfoPanelLayout);
        vipInfoPanelLayout.setHorizontalGroup(vipInfoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(vipInfoPanelLayout.createSequentialGroup().addContainerGap().addComponent(vipInfoLabel, -1, -1, 32767).addContainerGap()));
        vipInfoPanelLayout.setVerticalGroup(vipInfoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(vipInfoPanelLayout.createSequentialGroup().addContainerGap().addComponent(vipInfoLabel).addContainerGap(-1, 32767)));

        GroupLayout itemPanelLayout = new GroupLayout(itemPanel);
        itemPanel.setLayout(itemPanelLayout);
        // All three boxes fill the column width between container gaps; -2 is
        // GroupLayout.PREFERRED_SIZE.
        itemPanelLayout.setHorizontalGroup(itemPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(itemPanelLayout.createSequentialGroup().addContainerGap().addGroup(itemPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(summaryPanel, -1, -1, 32767).addComponent(itemScrollPane, -2, 0, 32767).addComponent(vipInfoPanel, GroupLayout.Alignment.TRAILING, -1, -1, 32767)).addContainerGap()));
        // Top to bottom: the VIP panel and the summary stay at their preferred heights (-2, -1,
        // -2) while the item scroll pane, preferred at 33 with an unbounded maximum, takes every
        // remaining pixel.
        itemPanelLayout.setVerticalGroup(itemPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(itemPanelLayout.createSequentialGroup().addContainerGap().addComponent(vipInfoPanel, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(itemScrollPane, -1, 33, 32767).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(summaryPanel, -2, -1, -2).addContainerGap()));

        add(itemPanel);
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private Box.Filler filler1;
    private Box.Filler filler2;
    private JLabel iconLabel;
    private JPanel itemPanel;
    /**
     * Package-private, unlike the fields above, so other classes in this package can fill the
     * table and value labels.
     */
    JScrollPane itemScrollPane;
    JTable itemTable;
    JPanel summaryContentPanel;
    JPanel summaryPanel;
    JLabel totalReceivableLabel;
    JLabel totalReceivableValueLabel;
    JLabel totalStkQtyLabel;
    JLabel totalStkQtyValueLabel;
    JLabel vipInfoLabel;
    JPanel vipInfoPanel;
    // End of variables declaration//GEN-END:variables
}
