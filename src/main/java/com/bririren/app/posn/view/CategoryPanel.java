/*
 * Shows the categories held by a CategoryPM as pages of six cells in a two-row, three-column grid,
 * with up and down buttons in a title bar to move between pages. The constructor builds the layout
 * and the six CategoryletPanel cells once. reloadCateogries asks the model to reload and then
 * fills the cells for page 0. Paging never creates or removes cells: it copies list entries, or
 * blank beans past the end of the list, into the existing cells. Pressing a cell's icon stores
 * that cell's bean as the model's selected bean.
 */
package com.bririren.app.posn.view;

import com.bririren.app.posn.pm.CategoryPM;
import com.bririren.bps.bean.PosTmpMasBean;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.app.posn.util.EpbPosLogic;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class CategoryPanel extends JPanel {

    /**
     * Zero-based page being shown; only reloadCategoriesAtPage changes it, and the up and down
     * actions step from it.
     */
    private int currentPageIndex = 0;
    private final CategoryPM categoryPM = new CategoryPM();

    public CategoryPM getCategoryPM() {
        return categoryPM;
    }

    public CategoryPanel() {
        initComponents();
        postInit();
    }

    /**
     * Always returns to the first page after the model reloads, since the old page index may lie
     * past the end of the new list.
     */
    public void reloadCateogries() {
        categoryPM.reloadCateogries();
        reloadCategoriesAtPage(0);
    }

    /**
     * Runs after initComponents; upAction and downAction are already set here because field
     * initializers run before the constructor body.
     */
    private void postInit() {

        ((GridLayout) gridLayoutPanel.getLayout()).setColumns(3);
        ((GridLayout) gridLayoutPanel.getLayout()).setRows(2);
        titlePanel.setTitle("Category");
        titlePanel.getUpButton().setAction(upAction);
        titlePanel.getDownButton().setAction(downAction);

        // Row 0 cells get the bright gradient and row 1 the dark one; cells are added row by row,
        // so component k sits at row k / 3, column k % 3.
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 3; j++) {
                final CategoryletPanel categoryletPanel = new CategoryletPanel(i % 2 == 0);
                gridLayoutPanel.add(categoryletPanel);
                categoryletPanel.iconLabel.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mousePressed(MouseEvent e) {
                        // Passes the cell's own bean instance, whose contents are overwritten on
                        // every page load, not an entry of the model's list.
                        categoryPM.setSelectedPosTmpMasBean(categoryletPanel.posTmpMasBean);
                    }
                });
            }
        }
    }

    private void reloadCategoriesAtPage(int pageIndex) {

        // Pages hold six entries; the guard accepts a page whose first index equals the list size,
        // so an empty list still loads page 0 with six blank cells.
        if (pageIndex < 0 || pageIndex * 3 * 2 > categoryPM.getPosTmpMasBeanList().size()) {
            return;
        }

        currentPageIndex = pageIndex;
        upAction.setEnabled(currentPageIndex != 0);
        // Example with 8 entries: page 0 enables down because 6 < 8 and disables up; page 1 shows
        // entries 6 and 7 plus four blank cells, and disables down because 12 < 8 is false.
        downAction.setEnabled((currentPageIndex + 1) * 3 * 2 < categoryPM.getPosTmpMasBeanList().size());
        // The title buttons are only needed when the list fills more than one page.
        titlePanel.setButtonsNeeded(6 < categoryPM.getPosTmpMasBeanList().size());

        for (int i = 0; i < 2; i++) {

            for (int j = 0; j < 3; j++) {

                // Index into the whole list; index % 6 below maps it back to a cell, e.g. page 1,
                // row 1, column 2 gives 6 + 3 + 2 = 11, which is cell 5.
                final int index = currentPageIndex * 2 * 3 + i * 3 + j;
                final PosTmpMasBean posTmpMasBean;

                if (index < categoryPM.getPosTmpMasBeanList().size()) {
                    posTmpMasBean = (PosTmpMasBean)categoryPM.getPosTmpMasBeanList().get(index);
                } else {
                    // A fresh bean is copied in so a cell past the end of the list does not keep
                    // values from the previous page.
                    posTmpMasBean = new PosTmpMasBean();
                }

                ((CategoryletPanel)gridLayoutPanel.getComponent(index % 6)).copyProperties(posTmpMasBean);
            }
        }
    }

    /**
     * Disabled on page 0; steps back one page.
     */
    private final Action upAction = new AbstractAction("", new ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/up.png"))) {
        public void actionPerformed(ActionEvent e) {
            reloadCategoriesAtPage(currentPageIndex - 1);
        }
    };

    /**
     * Enabled only while a later page still holds entries; steps forward one page.
     */
    private final Action downAction = new AbstractAction("", new ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/down.png"))) {
        public void actionPerformed(ActionEvent e) {
            reloadCategoriesAtPage(currentPageIndex + 1);
        }
    };

    private void initComponents() {
        this.setBackground(Color.lightGray);
        titlePanel.setName("titlePanel"); // NOI18N
        gridLayoutPanel.setName("gridLayoutPanel");
        gridLayoutPanel.setOpaque(false);
        // Placeholder layout; postInit sets the grid to two rows and three columns before any
        // cells are added.
        gridLayoutPanel.setLayout(new GridLayout(0, 1, 1, 1));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(titlePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(gridLayoutPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 97, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup()
                .addComponent(titlePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(1, 1, 1)
                .addComponent(gridLayoutPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    }
    // Variables declaration - do not modify
    public final javax.swing.JPanel gridLayoutPanel = new javax.swing.JPanel();
    public final com.bririren.app.posn.view.TitlePanel titlePanel = new com.bririren.app.posn.view.TitlePanel();

    /**
     * Standalone launcher: sets the shared session values and the POS logic object, loads the
     * categories and shows the panel in a frame.
     */
    public static void main(String[] args) throws Throwable {
        javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setDbId("EPB");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setSiteNum("99");
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPB\\Shell"));
        EpbPosGloabl.epbPoslogic = new EpbPosLogic();
        EpbPosGloabl.epbPoslogic.epbPosSetting.orgId = "01";
        final CategoryPanel categoryPanel = new CategoryPanel();
        categoryPanel.reloadCateogries();

        final JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(categoryPanel, BorderLayout.CENTER);
        frame.pack();
        frame.setLocationRelativeTo(null);
        // Makes the frame visible on the event dispatch thread.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                frame.setVisible(true);
            }
        });
    }
}
