/*
 * Modal dialog that lists OINVMAS rows still able to issue numbers and lets the user pick one,
 * giving back the next invoice number and that row's REC_KEY. The constructor runs in a fixed
 * order: preInit fills the home variables, the document date is stored, initComponents builds the
 * Swing form, and postInit swaps in an EpbTableModel, registers its parameters and renderers, and
 * runs a first query. Query builds SQL from the filter fields and the document date. Assign copies
 * the selected row's OINV_NO and REC_KEY into fields, clears the cancelled flag and disposes the
 * dialog. Exit and the window close button dispose it and leave the flag set. The caller reads
 * isCancelled, getOinvNo and getRecKey once the dialog has closed.
 */
package com.solrolin.app.rncn.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Dialog for getting the tax invoice number and 
 * corresponding REC_KEY in OINVMAS.
 */
public class GetTaxInvNoDialog extends JDialog implements EpbApplication {
    
    /******************************************
     ******************************************
     * EpbApplication related
     ******************************************
     ******************************************
     */
    
    public String getAppCode() {
        // This code is stored as the home app code by preInit and sent as the APP_CODE parameter
        // by postInit.
        return "RNCN";
    }
    
    /**
     * Parameters passed here are ignored; the dialog takes its inputs only through the
     * constructor.
     */
    public void setParameters(Map<String, Object> parameters) {}
    
    /**
     * Ignored, because the home variables are fixed once by preInit from the constructor argument.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable ahv) {}
    
    public Container getApplicationView() {
        return this;
    }
    
    /**
     * Always null; results are read through isCancelled, getOinvNo and getRecKey instead.
     */
    public Map<String, Object> getOutputs() {
        return null;
    }
    
    // End of EpbApplication
    
    
    private void preInit(ApplicationHomeVariable ahv) {
        
        // With no home variables given, the dialog falls back to the session values held in
        // EpbSharedObjects. Otherwise the four values are copied field by field into this dialog's
        // own object rather than keeping the caller's reference.
        if (ahv == null) {
            applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            applicationHomeVariable.setHomeCharset(ahv.getHomeCharset());
            applicationHomeVariable.setHomeLocId(ahv.getHomeLocId());
            applicationHomeVariable.setHomeOrgId(ahv.getHomeOrgId());
            applicationHomeVariable.setHomeUserId(ahv.getHomeUserId());
            
        }
        // Set in both branches, so the app code is always this dialog's own code.
        applicationHomeVariable.setHomeAppCode(this.getAppCode());
        
    }
    
    private void postInit() {
        
        try {
            
            // One LineNumber formatter instance is shared by the four numeric columns registered
            // below.
            FormattingRenderingConvertor formattingRenderingConvertor;
            formattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            
            // Replaces the empty DefaultTableModel set in initComponents; the cast on the next
            // line depends on this, so postInit must run after initComponents.
            EpbTableModel.intrudeTableWithOnlineDataModel(oinvmasTable);
            EpbTableModel epbTableModel = (EpbTableModel) oinvmasTable.getModel();
            // The toolbar and the table work on the same model instance.
            oinvmasEpbTableToolBar.registerEpbTableModel(epbTableModel);
            
            // These parameters come from the home variables, which is why preInit has to run
            // before postInit.
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", this.applicationHomeVariable.getHomeUserId());
            epbTableModel.registerRenderingConvertor("REC_KEY", formattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("NO_LEN", formattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("START_NO", formattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STOP_NO", formattingRenderingConvertor);
            
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.setCustomizedColumnControl(null);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            
            // The first query runs with all filter fields empty, so only the organisation,
            // location, status, used-up and document date conditions apply.
            doQueryButtonActionPerformed();
            
        } catch (Throwable ex) {
            // Any setup failure is logged and shown, and the constructor still completes, leaving
            // the dialog with whatever was set up before the failure.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        
    }
    
    /** Creates new form GetTaxInvNoDialog */
    public GetTaxInvNoDialog(ApplicationHomeVariable ahv, String dateString) {
        // Modal and owned by the shared shell frame.
        super(EpbSharedObjects.getShellFrame(), true);
        // preInit must come first because postInit reads the home variables it fills.
        preInit(ahv);
        // Stored before postInit because postInit's first query reads it.
        this.docDateString = dateString;
        initComponents();
        postInit();
        
        
    }
    
    /**
     * Filled once by preInit and only read after that.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Compared as text against TO_CHAR(..., 'yyyy/MM/dd'), so it must use that same zero-padded
     * layout; null or empty adds no date filter.
     */
    private String docDateString;
    
    /**
     * Starts as true, so any way of closing other than a successful Assign reports a cancel.
     */
    private boolean cancelled = true;
    
    public boolean isCancelled() {
        return this.cancelled;
    }
    
    /**
     * Stays null unless Assign succeeds.
     */
    private String oinvNo;
    
    public String getOinvNo() {
        return this.oinvNo;
    }
    
    /**
     * Stays null unless Assign succeeds; it holds the REC_KEY of the same row as oinvNo.
     */
    private BigDecimal recKey;
    
    public BigDecimal getRecKey() {
        return this.recKey;
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        mainPanel = new JPanel();
        criteriaPanel = new JPanel();
        dualLabel1 = new JLabel();
        ypFromLabel = new JLabel();
        ypFromTextField = new JTextField();
        dualLabel2 = new JLabel();
        oinvPrefixLabel = new JLabel();
        oinvPrefixTextField = new JTextField();
        queryButton = new JButton();
        ypToLabel = new JLabel();
        ypToTextField = new JTextField();
        tablePanel = new JPanel();
        oinvmasEpbTableToolBar = new EpbTableToolBar();
        oinvmasScrollPane = new JScrollPane();
        oinvmasTable = new JTable();
        buttonPanel = new JPanel();
        dualLabel3 = new JLabel();
        assignButton = new JButton();
        exitButton = new JButton();
        dualLabel4 = new JLabel();

        // The close button does nothing by default and is routed through formWindowClosing
        // instead.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("CART");
        setModal(true);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        criteriaPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        dualLabel1.setName("dualLabel1");

        ypFromLabel.setFont(new Font("SansSerif", 1, 12));
        ypFromLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        ypFromLabel.setText("YP From:");
        ypFromLabel.setName("dateFromLabel");

        ypFromTextField.setFont(new Font("SansSerif", 0, 12));
        ypFromTextField.setName("ypFromTextField");

        oinvPrefixLabel.setFont(new Font("SansSerif", 1, 12));
        oinvPrefixLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        oinvPrefixLabel.setText("Oinv Prefix:");
        oinvPrefixLabel.setMaximumSize(new Dimension(120, 23));
        oinvPrefixLabel.setMinimumSize(new Dimension(120, 23));
        oinvPrefixLabel.setName("oinvPrefixLabel");
        oinvPrefixLabel.setPreferredSize(new Dimension(80, 23));

        oinvPrefixTextField.setFont(new Font("SansSerif", 0, 12));
        oinvPrefixTextField.setMinimumSize(new Dimension(6, 23));
        oinvPrefixTextField.setName("oinvPrefixTextField");
        oinvPrefixTextField.setPreferredSize(new Dimension(6, 23));

        queryButton.setFont(new Font("Arial", 1, 12));
        queryButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/rncn/ui/resources/query.gif")));
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new Dimension(23, 23));
        queryButton.setMinimumSize(new Dimension(23, 23));
        queryButton.setName("queryButton");
        queryButton.setPreferredSize(new Dimension(23, 23));
        queryButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        ypToLabel.setFont(new Font("SansSerif", 1, 12));
        ypToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        ypToLabel.setText("YP To:");
        ypToLabel.setName("dateFromLabel");

        ypToTextField.setFont(new Font("SansSerif", 0, 12));
        ypToTextField.setName("ypFromTextField");

        GroupLayout criteriaPanelLayout = new GroupLayout(criteriaPanel);
        criteriaPanel.setLayout(criteriaPanelLayout);
        criteriaPanelLayout.setHorizontalGroup(
            criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 825, Short.MAX_VALUE)
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 825, Short.MAX_VALUE)
                .addGap(0, 0, 0))
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(oinvPrefixLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(oinvPrefixTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addComponent(ypToLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ypToTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addComponent(ypFromLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ypFromTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(264, Short.MAX_VALUE))
        );
        criteriaPanelLayout.setVerticalGroup(
            criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(oinvPrefixLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(oinvPrefixTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ypFromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ypFromTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ypToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ypToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        tablePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        tablePanel.setName("upperPanel");
        tablePanel.setPreferredSize(new Dimension(700, 258));
        // Empty placeholder model; postInit replaces it with an EpbTableModel.
        oinvmasTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        oinvmasScrollPane.setViewportView(oinvmasTable);

        GroupLayout tablePanelLayout = new GroupLayout(tablePanel);
        tablePanel.setLayout(tablePanelLayout);
        tablePanelLayout.setHorizontalGroup(
            tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(oinvmasScrollPane, GroupLayout.DEFAULT_SIZE, 825, Short.MAX_VALUE)
            .addComponent(oinvmasEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 825, Short.MAX_VALUE)
        );
        tablePanelLayout.setVerticalGroup(
            tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(tablePanelLayout.createSequentialGroup()
                .addComponent(oinvmasEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(oinvmasScrollPane, GroupLayout.DEFAULT_SIZE, 320, Short.MAX_VALUE))
        );

        buttonPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        buttonPanel.setName("upperPanel");
        dualLabel3.setName("dualLabel1");

        assignButton.setFont(new Font("SansSerif", 1, 12));
        assignButton.setText("Assign");
        assignButton.setMaximumSize(new Dimension(100, 23));
        assignButton.setMinimumSize(new Dimension(100, 23));
        assignButton.setPreferredSize(new Dimension(100, 23));
        assignButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                assignButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", 1, 12));
        exitButton.setText("Exit");
        exitButton.setMaximumSize(new Dimension(80, 23));
        exitButton.setMinimumSize(new Dimension(80, 23));
        exitButton.setPreferredSize(new Dimension(80, 23));
        exitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        dualLabel4.setName("dualLabel2");

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 825, Short.MAX_VALUE)
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 825, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap(633, Short.MAX_VALUE)
                .addComponent(assignButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(assignButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, 829, Short.MAX_VALUE)
            .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(criteriaPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The table panel takes the spare height (at least 349), while the criteria and button
        // panels stay at their preferred heights.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(criteriaPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, 349, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Sizes the dialog to the layouts' preferred sizes.
        pack();
    }
    
    /**
     * Disposes without cleaning up the model or touching cancelled, which is still true here
     * because Assign disposes the dialog itself.
     */
    private void formWindowClosing(WindowEvent evt) {
        dispose();
    }
    
    private void queryButtonActionPerformed(ActionEvent evt) {
        doQueryButtonActionPerformed();
    }
    
    private void assignButtonActionPerformed(ActionEvent evt) {
        doAssignButtonActionPerformed();
    }
    
    private void exitButtonActionPerformed(ActionEvent evt) {
        doExitButtonActionPerformed();
    }
    
    
    /**
     * Shared by the Query button and postInit, so each query is built from whatever the filter
     * fields hold at that moment.
     */
    private void doQueryButtonActionPerformed() {

        try {
            
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            String ypFrom, ypTo, oinvPrefix, sql, addClause;
            
            // A null text is treated as empty, and an empty field adds no condition.
            oinvPrefix = (oinvPrefixTextField.getText() == null) ? "" : oinvPrefixTextField.getText();
            ypFrom = (ypFromTextField.getText() == null) ? "" : ypFromTextField.getText();
            ypTo = (ypToTextField.getText() == null) ? "" : ypToTextField.getText();
            addClause = "";
            // user input is quoted and its single quotes doubled before going into the SQL
            if (!oinvPrefix.equals("")) {
                // The prefix goes into LIKE without any wildcard added. "AB%" matches every prefix
                // starting with AB, while plain "AB" matches only the exact prefix AB.
                addClause += " AND OINV_PREFIX LIKE '" + oinvPrefix.replace("'", "''") + "'";
            }
            if (!ypFrom.equals("")) {
                // YP_FROM and YP_TO are matched exactly, not as a range.
                addClause += " AND YP_FROM = '" + ypFrom.replace("'", "''") + "'";
            }
            if (!ypTo.equals("")) {
                addClause += " AND YP_TO = '" + ypTo.replace("'", "''") + "'";
            }
            
            if (docDateString != null && !"".equals(docDateString)) {
                // Keeps rows whose DATE_FROM to DATE_TO period contains the document date, both
                // ends inclusive. Comparing the yyyy/MM/dd text works because its fixed-width,
                // zero-padded fields sort in the same order as the dates they stand for.
                addClause += " AND TO_CHAR(DATE_FROM, 'yyyy/MM/dd') <= '" + escapeLiteral(docDateString) + "'" +
                        " AND TO_CHAR(DATE_TO, 'yyyy/MM/dd') >= '" + escapeLiteral(docDateString) + "'";
            }
            
            EpbTableModel epbTableModel = (EpbTableModel) oinvmasTable.getModel();
            // cleanUp is called on the model before every new query, and again on Exit.
            epbTableModel.cleanUp();
            
            // OINV_NO is the next number to issue. With no LAST_NO, it is the prefix plus START_NO
            // left-padded with zeros to NO_LEN. For example, with prefix "AB", START_NO 1 and
            // NO_LEN 5, it is "AB00001". Otherwise LAST_NO has the prefix characters trimmed from
            // its left and is incremented by one, then padded the same way. For example, "AB00041"
            // becomes "AB00042". Rows where LAST_NO already equals the prefix plus STOP_NO, padded
            // the same way, are excluded as used up.
            sql = "SELECT DECODE(LAST_NO, NULL, OINV_PREFIX||(LPAD(START_NO,NO_LEN,'0')), " +
                    "OINV_PREFIX||(LPAD(TO_NUMBER(LTRIM(LAST_NO, OINV_PREFIX)) + 1, NO_LEN, '0'))) AS OINV_NO," +
                    "REC_KEY, OINV_PREFIX, NO_LEN, START_NO, STOP_NO, LAST_NO, YP_FROM, YP_TO, DATE_FROM, DATE_TO " +
                    "FROM OINVMAS " +
                    "WHERE " +
                    "ORG_ID = '" + escapeLiteral(orgId) + "' AND " +
                    "(LOC_ID IS NULL OR LOC_ID = '" + escapeLiteral(locId) + "') AND " +
                    "STATUS_FLG = 'A' " +
                    "AND (LAST_NO IS NULL OR OINV_PREFIX||LPAD(STOP_NO, NO_LEN, '0') != LAST_NO) " +
                    addClause + " "+
                    "ORDER BY YP_FROM ASC";
            // Every query prints its full SQL text to standard output.
            System.out.println("----sql:"+sql);
            epbTableModel.query(sql);
            
        } catch (Throwable ex) {
            
            // A failed query is logged and shown, and the table keeps whatever state cleanUp left
            // it in.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            
        }
        
    }
    
    /**
     * Doubles each single quote so the value stays inside its quoted literal, for example O'Neil
     * becomes O''Neil. A null passes through as null, and Java string concatenation then writes it
     * as the text null inside the quotes.
     */
    private static String escapeLiteral(String value) {
        return (value == null) ? null : value.replace("'", "''");
    }
    
    private void doAssignButtonActionPerformed() {
        
        try {
            
            EpbTableModel epbTableModel = (EpbTableModel) oinvmasTable.getModel();
            int selectedModelRow;
            // The row count bounds the selected model index, so a stale index cannot be used.
            int maxRow = epbTableModel.getRowCount();
            Map<String, Object> columnToValueMapping;
            String oinvmasNo;
            BigDecimal oinvRecKey;
            // Gives -1 unless exactly one row is selected.
            selectedModelRow = this.getModelIndex(oinvmasTable);
            
            // With no valid selection, Assign returns without a message and the dialog stays open.
            if (selectedModelRow < 0 || selectedModelRow >= maxRow) {
                return;
            }
            
            columnToValueMapping = epbTableModel.getColumnToValueMapping(selectedModelRow);
            
            oinvmasNo = ((columnToValueMapping.get("OINV_NO") == null) ? null : (String) columnToValueMapping.get("OINV_NO"));
            // A row with no OINV_NO is ignored in the same silent way.
            if (oinvmasNo == null || "".equals(oinvmasNo)) return;
            
            // The value is cast to BigDecimal, so any other type throws ClassCastException; the
            // catch below logs and shows it, and the dialog stays open.
            oinvRecKey = ((columnToValueMapping.get("REC_KEY") == null) ? null : (BigDecimal) columnToValueMapping.get("REC_KEY"));
            if (oinvRecKey == null) return;
            
            // Both results are set before cancelled is cleared and the dialog is disposed, and
            // this is the only place that clears cancelled.
            this.recKey = oinvRecKey;
            this.oinvNo = oinvmasNo;
            cancelled = false;
            dispose();
            
        } catch (Throwable ex) {
            
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            
        }
        
    }
    
    private void doExitButtonActionPerformed() {
        
        try {
            
            EpbTableModel epbTableModel = (EpbTableModel) oinvmasTable.getModel();
            // Exit cleans up the model and sets cancelled again before disposing. If cleanUp
            // throws, the dialog stays open and the error is shown.
            epbTableModel.cleanUp();
            cancelled = true;
            dispose();
            
        } catch (Throwable ex) {
            
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            
        }
        
    }
    
    
    /**
     * Converts the single selected view row to its model row, so sorting or filtering in the view
     * cannot make Assign read the wrong record.
     */
    private int getModelIndex(JTable table) {
        
        try {
            
            // Zero selected rows and multi-row selections both return -1.
            if (table.getSelectedRowCount() != 1) {
                return -1;
            }
            int selectedViewRow = table.getSelectedRows()[0];
            int selectedModelRow = table.convertRowIndexToModel(selectedViewRow);
            return selectedModelRow;
            
        } catch (Throwable ex) {
            
            // Any failure during the conversion also gives -1, which the caller treats as no
            // selection.
            return -1;
            
        }
        
    }
    
    
    /**
     * Form components are public fields that initComponents creates and postInit and the action
     * handlers use directly.
     */
    public JButton assignButton;
    public JPanel buttonPanel;
    public JPanel criteriaPanel;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JButton exitButton;
    public JPanel mainPanel;
    public JLabel oinvPrefixLabel;
    public JTextField oinvPrefixTextField;
    public EpbTableToolBar oinvmasEpbTableToolBar;
    public JScrollPane oinvmasScrollPane;
    public JTable oinvmasTable;
    public JButton queryButton;
    public JPanel tablePanel;
    public JLabel ypFromLabel;
    public JTextField ypFromTextField;
    public JLabel ypToLabel;
    public JTextField ypToTextField;
    
}
