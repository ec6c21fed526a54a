/*
 * Shows a titled shelf of item tiles in a fixed grid of 5 rows by 3 columns, paged with up and
 * down actions wired to the title panel's buttons. When notified that the selectedPosTmpMasBean
 * property changed, it has the shelf model reload its item list for that bean and shows page 0.
 * Each page copies up to 15 items from the model's list into the same 15 tile panels, and slots
 * past the end get empty beans. Pressing a tile's icon makes that tile's item the model's selected
 * item.
 */
package com.bririren.app.posn.view;

import com.bririren.app.posn.pm.ShelfPM;
import com.bririren.bps.bean.PosTmpItemBean;
import com.bririren.bps.bean.PosTmpMasBean;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.app.posn.util.EpbPosLogic;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class ShelfPanel extends JPanel implements PropertyChangeListener {

    /**
     * Demo entry point: sets fixed shared and POS globals, then shows an empty shelf in a packed
     * frame on the event dispatch thread.
     */
    public static void main(String args[]) throws Throwable {
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setDbId("EPB");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setSiteNum("99");
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPB\\Shell"));

        EpbPosGloabl.epbPoslogic = new EpbPosLogic();
        EpbPosGloabl.epbPoslogic.epbPosSetting.orgId = "01";

        final ShelfPanel shelfPanel = new ShelfPanel();

        final JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(shelfPanel, BorderLayout.CENTER);
        frame.pack();
        frame.setLocationRelativeTo(null);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                frame.setVisible(true);
            }
        });
    }

    /**
     * Zero-based page currently shown; each page covers 15 list positions.
     */
    private int currentPageIndex = 0;

    private final ShelfPM shelfPM = new ShelfPM();

    /**
     * Icon-only actions that step one page back or forward. reloadShelfAtPage ignores out-of-range
     * pages and updates their enabled state.
     */
    private final Action upAction = new AbstractAction("",
            new ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/up.png"))) {
        @Override
        public void actionPerformed(ActionEvent e) {
            reloadShelfAtPage(currentPageIndex - 1);
        }
    };

    private final Action downAction = new AbstractAction("",
            new ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/down.png"))) {
        @Override
        public void actionPerformed(ActionEvent e) {
            reloadShelfAtPage(currentPageIndex + 1);
        }
    };

    public ShelfPanel() {
        initComponents();

        postInit();
    }

    public ShelfPM getShelfPM() {
        return this.shelfPM;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Reacts to this property only, and reloads the item list before the grid is redrawn from
        // page 0.
        if ("selectedPosTmpMasBean".equals(evt.getPropertyName())) {
            final PosTmpMasBean posTmpMasBean = (PosTmpMasBean) evt.getNewValue();

            this.shelfPM.reloadPosTmpItemBeans(posTmpMasBean);

            reloadShelfAtPage(0);
        }
    }

    /**
     * Turns the one-column grid from initComponents into 5 rows by 3 columns and fills it once
     * with 15 tiles, which are reused for every page.
     */
    private void postInit() {
        ((GridLayout) this.gridLayoutPanel.getLayout()).setColumns(3);
        ((GridLayout) this.gridLayoutPanel.getLayout()).setRows(5);

        this.titlePanel.setTitle("Menu");

        this.titlePanel.getUpButton().setAction(this.upAction);
        this.titlePanel.getDownButton().setAction(this.downAction);

        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 3; j++) {
                // Tiles in even rows (0, 2, 4) get true and tiles in odd rows get false.
                final ShelfletPanel shelfletPanel = new ShelfletPanel(i % 2 == 0);
                this.gridLayoutPanel.add(shelfletPanel);

                shelfletPanel.iconLabel.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mousePressed(MouseEvent e) {
                        // Clearing first makes the next set a change from null even when the same
                        // tile is pressed again. The bean is read from the tile at press time, so
                        // it matches the page being shown.
                        shelfPM.setSelectedPosTmpItemBean(null);
                        shelfPM.setSelectedPosTmpItemBean(shelfletPanel.posTmpItemBean);
                    }
                });
            }
        }
    }

    private void reloadShelfAtPage(final int pageIndex) {
        // Rejects negative pages and pages that start past the list end. With 20 items, page 1
        // (start 15) is accepted and page 2 (start 30) is rejected.
        if (pageIndex < 0 || pageIndex * 3 * 5 > this.shelfPM.getPosTmpItemBeanList().size()) {
            return;
        }

        this.currentPageIndex = pageIndex;

        // Up is enabled on every page except 0; down only while items remain past this page. With
        // 20 items, page 0 gives 15 < 20, so down is on; page 1 gives 30 < 20, false, so it is
        // off.
        this.upAction.setEnabled(this.currentPageIndex != 0);
        this.downAction.setEnabled((this.currentPageIndex + 1) * 3 * 5 < this.shelfPM.getPosTmpItemBeanList().size());

        // Paging buttons are asked for only when the list holds more than 15 items.
        this.titlePanel.setButtonsNeeded(3 * 5 < this.shelfPM.getPosTmpItemBeanList().size());

        PosTmpItemBean posTmpItemBean;

        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 3; j++) {
                // Absolute list position of this slot. For page 2, row 1, column 2 it is 30 + 3 +
                // 2 = 35, and 35 % 15 = 5 picks the sixth tile.
                final int index = this.currentPageIndex * 5 * 3 + i * 3 + j;

                if (index < this.shelfPM.getPosTmpItemBeanList().size()) {
                    posTmpItemBean = (PosTmpItemBean) this.shelfPM.getPosTmpItemBeanList().get(index);
                } else {
                    // Slots past the list end get an empty bean, so tiles do not keep items from
                    // an earlier page.
                    posTmpItemBean = new PosTmpItemBean();
                }

                ((ShelfletPanel) this.gridLayoutPanel.getComponent(index % (5 * 3))).copyProperties(posTmpItemBean);
            }
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel gridLayoutPanel;
    /**
     * Created at declaration, so it exists before initComponents lays it out and postInit sets its
     * title and buttons.
     */
    public final TitlePanel titlePanel = new TitlePanel();
    // End of variables declaration//GEN-END:variables

    private void initComponents() {//GEN-BEGIN:initComponents
        this.gridLayoutPanel = new javax.swing.JPanel();

        setBackground(java.awt.Color.lightGray);

        this.gridLayoutPanel.setName("gridLayoutPanel"); // NOI18N
        this.gridLayoutPanel.setOpaque(false);
        // One-column grid that postInit changes to 5 rows by 3 columns.
        this.gridLayoutPanel.setLayout(new java.awt.GridLayout(0, 1, 1, 1));

        this.titlePanel.setName("titlePanel"); // NOI18N

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(this.titlePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(this.gridLayoutPanel, GroupLayout.DEFAULT_SIZE, 97, Short.MAX_VALUE)
        );
        // The title keeps its preferred height above a 1 pixel gap, and the grid takes all the
        // remaining height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(this.titlePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(1, 1, 1)
                .addComponent(this.gridLayoutPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents
}
