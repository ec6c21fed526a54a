/*
 * Builds the point-of-sale transaction screen from six sub-panels and connects their presentation
 * models, so changes pass from one panel to the next. The category model notifies the shelf panel,
 * and the shelf model notifies the receipt panel. The receipt's line list notifies the summary
 * model, and the function model notifies both the receipt and customer panels. The constructor
 * builds the components, runs Legacy.initialize, wires the listeners and only then loads the
 * categories. A main method gives a standalone launcher that sets shared session values before
 * building the panel.
 */
package com.bririren.app.posn.view;

import com.bririren.app.posn.POSN;
import com.bririren.app.posn.legacy.Legacy;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.io.File;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.SoftBevelBorder;

public class TransactionPanel extends JPanel implements Translatable {

    /**
     * Returns the fixed code POSN that Translatable requires.
     */
    public String getAppCode() {
        return "POSN";
    }
    private CategoryPanel categoryPanel;
    private CustomerPanel customerPanel;
    private FunctionPanel functionPanel;
    private ReceiptPanel receiptPanel;
    private ShelfPanel shelfPanel;
    private SummaryPanel summaryPanel;

    /**
     * Order matters: initComponents must run first because the listener wiring dereferences the
     * panels it creates, and reloadCateogries comes last so every listener is already attached
     * when the categories load.
     */
    public TransactionPanel() {
        initComponents();
        Legacy.initialize();
        categoryPanel.getCategoryPM().addPropertyChangeListener(shelfPanel);
        
        shelfPanel.getShelfPM().addPropertyChangeListener(receiptPanel);
        // The summary model listens to the receipt's observable line list itself, not to the
        // receipt model, so each change to that list reaches it directly.
        receiptPanel.getReceiptPM().getReceiptLineBeanList().addObservableListListener(summaryPanel.getSummaryPM());
        
        functionPanel.getFunctionPM().addPropertyChangeListener(receiptPanel);
        functionPanel.getFunctionPM().addPropertyChangeListener(customerPanel);
        
        categoryPanel.reloadCateogries();
    }
    
    private void initComponents() {
        // All six panels are created before the layout is built, because GroupLayout adds them by
        // reference and needs every one to be non-null.
        shelfPanel = new ShelfPanel();
        categoryPanel = new CategoryPanel();
        receiptPanel = new ReceiptPanel();
        summaryPanel = new SummaryPanel();
        functionPanel = new FunctionPanel();
        customerPanel = new CustomerPanel();

        setBackground(new Color(204, 204, 255));

        // SoftBevelBorder(0) uses the value of BevelBorder.RAISED, so this panel gets the same
        // raised border as the other five.
        shelfPanel.setBorder(new SoftBevelBorder(0));
        shelfPanel.setName("shelfPanel");

        categoryPanel.setBorder(javax.swing.BorderFactory.createSoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        categoryPanel.setName("categoryPanel");

        receiptPanel.setBorder(javax.swing.BorderFactory.createSoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        receiptPanel.setName("receiptPanel");

        summaryPanel.setBorder(javax.swing.BorderFactory.createSoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        summaryPanel.setName("summaryPanel");

        functionPanel.setBorder(javax.swing.BorderFactory.createSoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        functionPanel.setName("functionPanel");

        customerPanel.setBorder(javax.swing.BorderFactory.createSoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        customerPanel.setName("customerPanel");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Lays out two columns with a 4 pixel gap between them: receipt, summary and customer on
        // the left at a preferred width of 401, and function, category and shelf on the right at
        // 397. Every panel can stretch to Short.MAX_VALUE.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(receiptPanel, GroupLayout.DEFAULT_SIZE, 401, Short.MAX_VALUE)
                .addComponent(summaryPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 401, Short.MAX_VALUE)
                .addComponent(customerPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 401, Short.MAX_VALUE))
                .addGap(4, 4, 4)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(functionPanel, GroupLayout.DEFAULT_SIZE, 397, Short.MAX_VALUE)
                .addComponent(categoryPanel, GroupLayout.DEFAULT_SIZE, 397, Short.MAX_VALUE)
                .addComponent(shelfPanel, GroupLayout.DEFAULT_SIZE, 397, Short.MAX_VALUE)))
                );
        // On the left the receipt (preferred height 442) sits over the customer panel, and on the
        // right the category panel sits over the shelf (preferred 374). Only receipt and shelf
        // stretch. Below them, summary and function share a bottom row, with function fixed at 122
        // pixels high.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(receiptPanel, GroupLayout.DEFAULT_SIZE, 442, Short.MAX_VALUE)
                .addGap(4, 4, 4)
                .addComponent(customerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                .addComponent(categoryPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addComponent(shelfPanel, GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE)))
                .addGap(4, 4, 4)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(summaryPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(functionPanel, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE))));
    }

    public static void main(String[] args) throws Throwable {
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

        EpbWebServiceConsumer.redirect(System.getProperty("epb.ap.wsdl", "http://localhost:8080/EPB_AP_EPB/EPB_AP?wsdl"));
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setDbId("EPB");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setSiteNum("99");
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPB\\Shell"));

        new POSN();
        // Runs after POSN is constructed; the chain EpbPosGloabl.epbPoslogic.epbPosSetting must be
        // non-null here, or this line throws NullPointerException.
        EpbPosGloabl.epbPoslogic.epbPosSetting.orgId = "01";

        final TransactionPanel transactionPanel = new TransactionPanel();
        final JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(transactionPanel, BorderLayout.CENTER);
        frame.pack();
        frame.setLocationRelativeTo(null);

        // The frame is built and packed on the main thread; only making it visible is queued on
        // the event dispatch thread.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                frame.setVisible(true);
            }
        });
    }
}
