/*
 * Shows the actions that FunctionPM makes available as pages of four buttons in one row, with the
 * title panel's up/down buttons turning the pages. postInit fills the first page.
 * reloadFunctionsAtPage clears the grid and builds new FunctionletPanel instances for the
 * requested page. currentPageIndex is the page state that the two paging actions and the reload
 * share.
 */
package com.bririren.app.posn.view;

import com.bririren.app.posn.pm.FunctionPM;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.app.posn.util.EpbPosLogic;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class FunctionPanel extends javax.swing.JPanel {

    /**
     * Must run after initComponents, which creates the grid this method reshapes into one row of
     * four cells. It does not call setButtonsNeeded; only a page reload sets the title buttons'
     * visibility.
     */
    private void postInit() {
        // one row of four function buttons per page
        ((GridLayout) gridLayoutPanel.getLayout()).setColumns(4);
        ((GridLayout) gridLayoutPanel.getLayout()).setRows(1);

        this.titlePanel.setTitle("Function");
        this.titlePanel.getUpButton().setAction(this.upAction);
        this.titlePanel.getDownButton().setAction(this.downAction);

        // The outer loop runs once, so index is simply j and the second constructor argument is
        // always true here.
        for (int i = 0; i < 1; i++) {
            for (int j = 0; j < 4; j++) {
                int index = i * 4 + j;
                FunctionletPanel functionletPanel;
                if (index < functionPM.getAvailableActions().size()) {
                    // The first constructor argument is false for a cell that gets an action and
                    // true for a cell past the end of the action list.
                    functionletPanel = new FunctionletPanel(false, i % 2 == 0);
                    functionletPanel.functionButton.setAction(functionPM.getAvailableActions().get(index));
                } else {
                    functionletPanel = new FunctionletPanel(true, i % 2 == 0);
                }
                gridLayoutPanel.add(functionletPanel);
            }
        }
    }

    public FunctionPanel() {
        initComponents();
        postInit();
    }

    /**
     * Ignores a negative page, or a page whose first index is past the action count. With 10
     * actions, page 2 starts at 8 ≤ 10 and shows actions 8 and 9 plus two empty cells, while page
     * 3 starts at 12 > 10 and is rejected, leaving the current page unchanged.
     */
    private void reloadFunctionsAtPage(final int pageIndex) {
        if ((pageIndex < 0) || (pageIndex * 4 * 1 > functionPM.getAvailableActions().size())) {
            return;
        } else {
            currentPageIndex = pageIndex;
        }

        upAction.setEnabled(!(currentPageIndex == 0));
        // Down is disabled when the next page would start at or past the end. On page 2 with 10
        // actions, 3 * 4 = 12 ≥ 10, so it is disabled.
        downAction.setEnabled(!((currentPageIndex + 1) * 4 * 1 >= functionPM.getAvailableActions().size()));
        // The paging buttons are shown only when there are more than four actions, whatever page
        // is current.
        titlePanel.setButtonsNeeded(!(4 >= functionPM.getAvailableActions().size()));

        // Existing cells are discarded and new ones built. The revalidate at the end is needed so
        // the layout picks up the replaced children.
        gridLayoutPanel.removeAll();


        for (int i = 0; i < 1; i++) {
            for (int j = 0; j < 4; j++) {
                int index = (currentPageIndex + i) * 4 + j;
                FunctionletPanel functionletPanel;
                if (index < functionPM.getAvailableActions().size()) {
                    functionletPanel = new FunctionletPanel(false, i % 2 == 0);
                    functionletPanel.functionButton.setAction(functionPM.getAvailableActions().get(index));
                } else {
                    functionletPanel = new FunctionletPanel(true, i % 2 == 0);
                }
                gridLayoutPanel.add(functionletPanel);
            }
        }

        gridLayoutPanel.revalidate();
    }
    /**
     * Zero-based page currently shown; page n covers actions n*4 to n*4+3.
     */
    private int currentPageIndex = 0;
    private final FunctionPM functionPM = new FunctionPM();

    public FunctionPM getFunctionPM() {
        return functionPM;
    }

    /**
     * Steps back one page; a request below page 0 is ignored by the reload.
     */
    private final Action upAction = new AbstractAction("", new ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/up.png"))) {

        @Override
        public void actionPerformed(ActionEvent e) {
            reloadFunctionsAtPage(currentPageIndex - 1);
        }
    };
    /**
     * Steps forward one page; a page starting past the action count is ignored by the reload.
     */
    private final Action downAction = new AbstractAction("", new ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/down.png"))) {

        @Override
        public void actionPerformed(ActionEvent e) {
            reloadFunctionsAtPage(currentPageIndex + 1);
        }
    };

    /**
     * Places the title panel above the grid with a 1-pixel gap. The grid starts as GridLayout(0,
     * 1), which postInit changes to one row of four.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        gridLayoutPanel = new javax.swing.JPanel();

        setBackground(java.awt.Color.lightGray);

        titlePanel.setName("titlePanel"); // NOI18N

        gridLayoutPanel.setName("gridLayoutPanel"); // NOI18N
        gridLayoutPanel.setOpaque(false);
        gridLayoutPanel.setLayout(new java.awt.GridLayout(0, 1, 1, 1));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(titlePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(gridLayoutPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 97, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(titlePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(1, 1, 1)
                .addComponent(gridLayoutPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }
    /**
     * Created at declaration so it exists before initComponents names it and adds it to the
     * layout.
     */
    public final com.bririren.app.posn.view.TitlePanel titlePanel = new TitlePanel();
    private javax.swing.JPanel gridLayoutPanel;

    /**
     * Runs the panel on its own in a frame, after setting the system look and feel and the shared
     * settings. The frame is made visible on the event dispatch thread through invokeLater.
     */
    public static void main(String[] args) throws Throwable {

        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setDbId("EPB");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setSiteNum("99");
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPB\\Shell"));

        EpbPosGloabl.epbPoslogic = new EpbPosLogic();
        EpbPosGloabl.epbPoslogic.epbPosSetting.orgId = "01";

        final FunctionPanel functionPanel = new FunctionPanel();


        final JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        frame.getContentPane().add(functionPanel, java.awt.BorderLayout.CENTER);
        frame.pack();
        frame.setLocationRelativeTo(null);

        SwingUtilities.invokeLater((new Runnable() {

            @Override
            public void run() {
                frame.setVisible(true);
            }
        }));
    }
}
