/*
 * Runs an internal frame for assortment master data, with an upper table of assortments and a
 * lower table of their detail rows. The constructor calls preInit, initComponents and postInit in
 * that order. postInit swaps both tables to EpbTableModels, registers session parameters and
 * renderers, and wires buttons and hot keys, so it depends on the components initComponents
 * creates. Queries flow from the search, id and name fields through getQueryString into the upper
 * model. A single-row selection there triggers refreshDetails, which loads the ASSORTMENT_DTL rows
 * for that id. Import reads assortments from a dialog, gives them record keys from a web service,
 * persists them with a transaction-queue record and re-runs the query.
 */
package com.solrolin.app.assortment.ui;

import com.bririren.ap.ReturnValueManager;
import com.solrolin.app.assortment.internal.AssortmentRenderingConvertor;
import com.solrolin.app.epbimport.ui.EpbImportTemplateDialog;
import com.solrolin.epbaba.AbstractMasterEpbApplication;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.bririren.pst.entity.Assortment;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.SysTransQueueData;
import com.bririren.pst.entity.SysTransQueueMas;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmft.ui.MasterFileToolBar;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.GeneralSearchHotKeyExecutor;
import com.solrolin.epbtls.internal.QueryHotKeyExecutor;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXTable;

/**
 * The getFactual overrides give the base class its app code, entity and detail classes, ordering
 * and default filter. Several return null or empty arrays where this frame supplies nothing.
 */
public class ASSORTMENT extends AbstractMasterEpbApplication {

    /**
     * Fallback texts for the message lookups in doImportButtonActionPerformed. Those lookups pass
     * the literal keys "MSG_ID_1" and "MSG_ID_2" with the same text rather than reading these
     * fields.
     */
    public static final String MSG_ID_1 = "Error talking to web service";
    public static final String MSG_ID_2 = "Success";
    
    
    @Override
    public String getFactualAppCode() {
        return "ASSORTMENT";
    }
    
    @Override
    public JXTable getFactualTable() {
        return null;
    }

    @Override
    public BindingGroup getFactualBindingGroup() {
        return null;
    }

    @Override
    public List getFactualEntityInstanceList() {
        return null;
    }

    @Override
    public Class getFactualEntityClass() {
        return Assortment.class;
    }

    @Override
    public MasterFileToolBar getFactualMasterFileToolBar() {
        return null;
    }

    @Override
    public Class getFactualDetailEpbApplicationClass() {
        return AssortmentDetailDialog.class;
    }

    @Override
    public String[] getFactualAssembledWhereClauseColumnNames() {
        return null;
    }

    @Override
    public String[] getFactualAssembledWhereClauseColumnValues() {
        return null;
    }

    @Override
    protected String[] getFactualSendOutColumnNames() {
        return new String[0];
    }

    @Override
    protected Object[] getFactualSendOutColumnValues() {
        return new Object[0];
    }

    @Override
    protected String[] getFactualOrderByClauseColumnNames() {
        // Paired by index with the orderings below: assortmentId ascending first, then sortNum
        // ascending. The two arrays must stay the same length.
        return new String[] {"assortmentId", "sortNum"};
    }

    @Override
    protected Ordering[] getFactualOrderByClauseColumnOrderings() {
        return new Ordering[] {Ordering.ASC, Ordering.ASC};
    }

    @Override
    protected String[] getFactualDefaultWhereClauseColumnNames() {
        // The names, values and nullabilities line up by index, giving one entry: orgId paired
        // with the home organisation and nullability true.
        return new String[] {"orgId"};
    }

    @Override
    protected Object[] getFactualDefaultWhereClauseColumnValues() {
        return new Object[] {applicationHomeVariable.getHomeOrgId()};
    }

    @Override
    protected boolean[] getFactualDefaultWhereClauseColumnNullabilities() {
        return new boolean[] {true};
    }

    @Override
    protected EpbTableModel getEpbTableModel() {
        // The cast holds only once postInit has replaced the DefaultTableModel set in
        // initComponents; called earlier, it throws ClassCastException.
        return (EpbTableModel) assortmentTable.getModel();
    }

    @Override
    protected String getSearchText() {
        // Returns the search text as typed, untrimmed and not upper-cased, unlike the id and name
        // fields in getQueryString.
        return searchTextField.getText();
    }
    
    @Override
    public void postInit() {
        try {
            // The online or offline model is chosen from the same flag for both tables; it is
            // checked again for the detail table below.
            if (isOnlineQueryEnabled()) {
                EpbTableModel.intrudeTableWithOnlineDataModel(assortmentTable);
            } else {
                EpbTableModel.intrudeTableWithOfflineDataModel(assortmentTable);
            }
            // The model is read back after the intrude call because that call gives the table its
            // EpbTableModel; the DefaultTableModel from initComponents would fail the cast.
            EpbTableModel epbTableModel = (EpbTableModel) assortmentTable.getModel();
            // The five parameters come from applicationHomeVariable as it stands when postInit
            // runs.
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            assortmentEpbTableToolBar.registerEpbTableModel(epbTableModel);
            ((EpbTableModel) assortmentTable.getModel()).registerRenderingConvertor(
                    "ORG_NAME", assortmentRenderingConvertor);
            ((EpbTableModel) assortmentTable.getModel()).registerRenderingConvertor(
                    "STKATTR2_NAME", assortmentRenderingConvertor);
            
            // The detail table gets the same setup with its own model, parameters and toolbar. It
            // gets no ORG_NAME or STKATTR2_NAME renderer because its query selects neither column.
            if (isOnlineQueryEnabled()) {
                EpbTableModel.intrudeTableWithOnlineDataModel(assortmentDtlTable);
            } else {
                EpbTableModel.intrudeTableWithOfflineDataModel(assortmentDtlTable);
            }
            EpbTableModel assormentDtlEpbTableModel = (EpbTableModel) assortmentDtlTable.getModel();
            assormentDtlEpbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            assormentDtlEpbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            assormentDtlEpbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            assormentDtlEpbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            assormentDtlEpbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            subEpbTableToolBar.registerEpbTableModel(assormentDtlEpbTableModel);
            // One line-number convertor and one date-time convertor are shared across both tables.
            // Dates go to CREATE_DATE and LASTUPDATE, and line numbers to REC_KEY and SORT_NUM,
            // plus ASSORT_NUM and TOTAL_QTY on the detail table.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            ((EpbTableModel) assortmentTable.getModel()).registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel) assortmentTable.getModel()).registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel) assortmentTable.getModel()).registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) assortmentTable.getModel()).registerRenderingConvertor("SORT_NUM", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) assortmentDtlTable.getModel()).registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel) assortmentDtlTable.getModel()).registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel) assortmentDtlTable.getModel()).registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) assortmentDtlTable.getModel()).registerRenderingConvertor("ASSORT_NUM", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) assortmentDtlTable.getModel()).registerRenderingConvertor("SORT_NUM", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) assortmentDtlTable.getModel()).registerRenderingConvertor("TOTAL_QTY", lineNumberFormattingRenderingConvertor);
            final JButton viewButton = EpbApplicationUtility.getViewMasterButton();
            final JButton deleteButton = EpbApplicationUtility.getDeleteMasterButton();
            final JButton editButton = EpbApplicationUtility.getEditMasterButton();
            final JButton addButton = EpbApplicationUtility.getAddMasterButton();
            assortmentEpbTableToolBar.addFunctionButton(viewButton);
            assortmentEpbTableToolBar.addFunctionButton(deleteButton);
            assortmentEpbTableToolBar.addFunctionButton(editButton);
            assortmentEpbTableToolBar.addFunctionButton(addButton);
            // Each listener only delegates to the inherited doView, doDelete, doEdit or doAdd;
            // none of the row handling happens in this class.
            viewButton.addActionListener(new ActionListener() {
                
                public void actionPerformed(ActionEvent e) {
                    doView();
                }
            });
            deleteButton.addActionListener(new ActionListener() {
                
                public void actionPerformed(ActionEvent e) {
                    doDelete();
                }
            });
            editButton.addActionListener(new ActionListener() {
                
                public void actionPerformed(ActionEvent e) {
                    doEdit();
                }
            });
            addButton.addActionListener(new ActionListener() {
                
                public void actionPerformed(ActionEvent e) {
                    doAdd();
                }
            });
            // super.postInit runs only after both tables carry EpbTableModels, so any call it
            // makes to getEpbTableModel gets a model the cast accepts.
            super.postInit();
            // The selection listener is added once the upper model is in place; selection changes
            // before this point reload no details.
            setupListeners();
            EpbApplicationUtility.customizeSplitPane(splitPane);
            EpbApplicationUtility.customizeSplitPane(subSplitPane);
            // The general search hot key works on the upper model together with moreButton. Its
            // executor passes the entered condition to getQueryString and queries only on a
            // non-null result, since null means the error has already been shown.
            EpbFunctionProvider.provideGeneralSearchHotKey(epbTableModel,
                "ASSORTMENT", moreButton, new GeneralSearchHotKeyExecutor() {
                    
                    public void executeGeneralSearch(String conditionString) {
                        try {
                            String queryString = getQueryString(conditionString);
                            if (queryString == null) return;
                            EpbTableModel epbTableModel = (EpbTableModel) assortmentTable.getModel();
                            epbTableModel.query(queryString);
                        } catch (Throwable throwable) {
                            Logger.getLogger(getClass().getName()).log(
                                    EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                            EpbExceptionMessenger.showExceptionMessage(throwable);
                        }
                    }
                });
            // The query hot key, bound on mainPanel with queryButton, runs the same query() as the
            // query button.
            EpbFunctionProvider.provideQueryHotKey(this, mainPanel, queryButton, new QueryHotKeyExecutor() {
                
                public void executeQuery() {
                    query();
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Runs the query with no extra condition; a null query string means getQueryString has already
     * reported the error.
     */
    public void query() {
        try {
            String queryString = getQueryString("");
            if (queryString == null) return;
            EpbTableModel epbTableModel = (EpbTableModel) assortmentTable.getModel();
            epbTableModel.query(queryString);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Builds the upper-table SQL. ORG_ID and STKATTR2_ID are each selected twice, once under an
     * alias, so ORG_NAME and STKATTR2_NAME carry the raw ids to the convertor registered for them
     * in postInit. The three filters pair by index with the operators, values and flags that
     * follow. ORG_ID must equal the home organisation, and UPPER(ASSORTMENT_ID) and UPPER(NAME)
     * must equal the upper-cased field text. So typing "ab1" matches a stored "Ab1", but not
     * "Ab12".
     */
    private String getQueryString(String conditionString) {
        try {
            String basicSql = EpbApplicationUtility.getAssembledSql("ASSORTMENT",
                    new String[] {
                "ASSORTMENT_ID",
                "NAME",
                "ORG_ID",
                "ORG_ID AS ORG_NAME",
                "STKATTR2_ID",
                "STKATTR2_ID AS STKATTR2_NAME",
                "SORT_NUM",
                "CREATE_DATE",
                "CREATE_USER_ID",
                "LASTUPDATE",
                "LASTUPDATE_USER_ID",
                "REC_KEY",
                "TIME_STAMP",
                "TOTAL_QTY"
            }, new String[]{"ORG_ID", "UPPER(ASSORTMENT_ID)", "UPPER(NAME)"},
                    new String[]{"=", "=", "="}, new Object[]{applicationHomeVariable.getHomeOrgId(), assortmentIdTextField.getText().toUpperCase(), nameTextField.getText().toUpperCase()},
                    new boolean[]{true, false, false}, null, new String[0], new boolean[0]);
            // The search clause comes from the base class, built from the search text and the two
            // wildcard check boxes, so toggling either box changes the clause.
            String searchClause = getSearchClause(this.spaceAsWildCardCheckBox.isSelected(),
                    this.autoAppendWildCardCheckBox.isSelected());
            // Each non-empty piece is joined with " AND ". With an empty search clause and
            // condition "X = 1", the result is basicSql + " AND X = 1 ORDER BY SORT_NUM ASC". The
            // ORDER BY is always appended last, so conditionString must not carry its own.
            String completeSql = basicSql +
                    (searchClause.length() == 0 ? "" : " AND ") + searchClause +
                    (conditionString.length() == 0 ? "" : " AND ") + conditionString + " ORDER BY SORT_NUM ASC";
            System.out.println("completeSql: "+completeSql);
            return completeSql;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * Adjusting events are skipped, so a drag-select reloads only once, at its end. The detail
     * model is cleaned up before refreshDetails runs, so with no row or several rows selected the
     * detail table stays empty.
     */
    private void setupListeners() {
        assortmentTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            
            public void valueChanged(ListSelectionEvent e) {
                if (e.getValueIsAdjusting()) {
                    return;
                }
                ((EpbTableModel) assortmentDtlTable.getModel()).cleanUp();
                refreshDetails();
            }
        });
    }
    
    private void refreshDetails() {
        try {
            // Details load only for a single selected row; zero or several rows return here.
            if (assortmentTable.getSelectedRows() == null || assortmentTable.getSelectedRows().length != 1) {
                return;
            }
            int viewIndex = assortmentTable.getSelectedRows()[0];
            // Sorting or filtering can make view rows differ from model rows, so the view index is
            // converted to the model index that getColumnToValueMapping expects.
            int modelIndex = assortmentTable.convertRowIndexToModel(viewIndex);
            Map<String, Object> columnToValueMapping = ((EpbTableModel) assortmentTable.getModel()).getColumnToValueMapping(modelIndex);
            String assortmentId = columnToValueMapping.get("ASSORTMENT_ID").toString();
            // Detail rows are selected where ASSORTMENT_ID equals the selected id. They are
            // ordered by SORT_NUM and then ASSORT_NUM, with the boolean array paired to those two
            // columns.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("ASSORTMENT_DTL", new String[]{
                        "ASSORTMENT_ID",
                        "SORT_NUM",
                        "STKATTR2",
                        "NAME",
                        "ASSORT_NUM",
                        "CREATE_DATE",
                        "CREATE_USER_ID",
                        "LASTUPDATE",
                        "LASTUPDATE_USER_ID",
                        "REC_KEY",
                        "TIME_STAMP"
                     }, new String[]{"ASSORTMENT_ID"}, new String[]{"="}, new Object[]{assortmentId}, null, null, new String[]{"SORT_NUM", "ASSORT_NUM"}, new boolean[]{true, true});
            EpbTableModel epbTableModel = (EpbTableModel) assortmentDtlTable.getModel();
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * A field initializer runs before the constructor body, so this is set by the time postInit
     * registers it. ORG_NAME and STKATTR2_NAME share this one instance.
     */
    private final AssortmentRenderingConvertor assortmentRenderingConvertor = new AssortmentRenderingConvertor();

    /**
     * Creates new form ASSORTMENT
     */
    public ASSORTMENT() {
        // initComponents creates the components that postInit, and the overrides it calls, read,
        // so it must come first; preInit runs before any component exists.
        preInit();
        initComponents();
        postInit();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds the frame as nested panes. A vertical splitPane holds the search panel on top and
        // subSplitPane below. subSplitPane in turn holds the assortment table with its toolbar
        // above the detail table with its toolbar.
        mainPanel = new javax.swing.JPanel();
        splitPane = new javax.swing.JSplitPane();
        scrollPane = new javax.swing.JScrollPane();
        upperPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        queryButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();
        importButton = new javax.swing.JButton();
        searchLabel = new javax.swing.JLabel();
        searchTextField = new javax.swing.JTextField();
        spaceAsWildCardCheckBox = new javax.swing.JCheckBox();
        autoAppendWildCardCheckBox = new javax.swing.JCheckBox();
        assortmentIdLabel = new javax.swing.JLabel();
        nameLabel = new javax.swing.JLabel();
        assortmentIdTextField = new javax.swing.JTextField();
        nameTextField = new javax.swing.JTextField();
        specialImportButton1 = new javax.swing.JButton();
        moreButton = new javax.swing.JButton();
        subSplitPane = new javax.swing.JSplitPane();
        upperPanel1 = new javax.swing.JPanel();
        assortmentTableScrollPane = new javax.swing.JScrollPane();
        assortmentTable = new javax.swing.JTable();
        assortmentEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        lowerPanel1 = new javax.swing.JPanel();
        subEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        subScrollPane = new javax.swing.JScrollPane();
        assortmentDtlTable = new javax.swing.JTable();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("ASSORTMENT");
        setName("ASSORTMENT"); // NOI18N
        // This preferred size of 800 by 650 is what pack() at the end uses for the frame.
        setPreferredSize(new java.awt.Dimension(800, 650));

        splitPane.setBorder(null);
        // Only a 37-pixel strip of the search panel shows until the divider is moved.
        splitPane.setDividerLocation(37);
        splitPane.setDividerSize(4);
        splitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        // With vertical scrolling off, the search panel is clipped rather than scrolled when the
        // top pane is short.
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        upperPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        upperPanel.setName("upperPanel"); // NOI18N

        dualLabel1.setName("dualLabel1"); // NOI18N

        queryButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        queryButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assortment/ui/resources/query.gif"))); // NOI18N
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new java.awt.Dimension(23, 23));
        queryButton.setMinimumSize(new java.awt.Dimension(23, 23));
        queryButton.setName("queryButton"); // NOI18N
        queryButton.setPreferredSize(new java.awt.Dimension(23, 23));
        queryButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        dualLabel2.setName("dualLabel2"); // NOI18N

        importButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        importButton.setText("Import");
        importButton.setMaximumSize(new java.awt.Dimension(23, 23));
        importButton.setMinimumSize(new java.awt.Dimension(23, 23));
        importButton.setName("queryButton"); // NOI18N
        importButton.setPreferredSize(new java.awt.Dimension(23, 23));
        importButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                importButtonActionPerformed(evt);
            }
        });

        searchLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        searchLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        searchLabel.setText("Search:");
        searchLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        searchLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        searchLabel.setName("searchLabel"); // NOI18N
        searchLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        searchTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        searchTextField.setName("searchTextField"); // NOI18N
        searchTextField.setPreferredSize(new java.awt.Dimension(6, 23));
        searchTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                searchTextFieldActionPerformed(evt);
            }
        });

        // Both wildcard boxes start checked, so the first search uses both wildcard options.
        spaceAsWildCardCheckBox.setSelected(true);
        spaceAsWildCardCheckBox.setToolTipText("Use white space as wild card");
        spaceAsWildCardCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                spaceAsWildCardCheckBoxActionPerformed(evt);
            }
        });

        autoAppendWildCardCheckBox.setSelected(true);
        autoAppendWildCardCheckBox.setToolTipText("Auto warp wild card");
        autoAppendWildCardCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                autoAppendWildCardCheckBoxActionPerformed(evt);
            }
        });

        assortmentIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        assortmentIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        assortmentIdLabel.setText("Assortment Id:");
        assortmentIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        assortmentIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        assortmentIdLabel.setName("assortmentIdLabel"); // NOI18N
        assortmentIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        nameLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        nameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        nameLabel.setText("Name:");
        nameLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        nameLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        nameLabel.setName("nameLabel"); // NOI18N
        nameLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        assortmentIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        assortmentIdTextField.setName("assortmentIdTextField"); // NOI18N
        assortmentIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));
        assortmentIdTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                assortmentIdTextFieldActionPerformed(evt);
            }
        });

        nameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        nameTextField.setName("nameTextField"); // NOI18N
        nameTextField.setPreferredSize(new java.awt.Dimension(6, 23));
        nameTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nameTextFieldActionPerformed(evt);
            }
        });

        specialImportButton1.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        specialImportButton1.setText("Special Import");
        specialImportButton1.setToolTipText("");
        specialImportButton1.setMaximumSize(new java.awt.Dimension(23, 23));
        specialImportButton1.setMinimumSize(new java.awt.Dimension(23, 23));
        specialImportButton1.setName("queryButton"); // NOI18N
        specialImportButton1.setPreferredSize(new java.awt.Dimension(23, 23));
        specialImportButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                specialImportButton1ActionPerformed(evt);
            }
        });

        moreButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        moreButton.setToolTipText("More");
        moreButton.setMaximumSize(new java.awt.Dimension(23, 23));
        moreButton.setMinimumSize(new java.awt.Dimension(23, 23));
        moreButton.setName("queryButton"); // NOI18N
        moreButton.setPreferredSize(new java.awt.Dimension(23, 23));
        moreButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                moreButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout upperPanelLayout = new javax.swing.GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        // Horizontally, a 90-pixel label column comes before the fields. The top row holds the
        // 280-wide search field, the two check boxes, the query and more buttons, a stretchable
        // gap and the two 116-wide import buttons. The id and name fields are 150 wide.
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(searchLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(assortmentIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addComponent(searchTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 280, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(spaceAsWildCardCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(autoAppendWildCardCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(moreButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 18, Short.MAX_VALUE)
                        .addComponent(specialImportButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 116, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(importButton, javax.swing.GroupLayout.PREFERRED_SIZE, 116, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(assortmentIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 746, Short.MAX_VALUE)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 746, Short.MAX_VALUE)
        );
        // Vertically, three 23-pixel rows sit between dualLabel1 and dualLabel2, separated by
        // 2-pixel gaps.
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(importButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(searchLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(searchTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(spaceAsWildCardCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(autoAppendWildCardCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(specialImportButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(moreButton, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(assortmentIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(assortmentIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(nameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2)
                .addGap(0, 0, 0))
        );

        scrollPane.setViewportView(upperPanel);

        splitPane.setTopComponent(scrollPane);

        subSplitPane.setBorder(null);
        // The detail part starts 400 pixels below the top. In a vertical split the left component
        // is the top pane and the right component the bottom pane.
        subSplitPane.setDividerLocation(400);
        subSplitPane.setDividerSize(4);
        subSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        subSplitPane.setPreferredSize(new java.awt.Dimension(790, 502));

        upperPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        upperPanel1.setName("upperPanel"); // NOI18N

        // An empty placeholder model, replaced in postInit before any query can run.
        assortmentTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        assortmentTableScrollPane.setViewportView(assortmentTable);

        javax.swing.GroupLayout upperPanel1Layout = new javax.swing.GroupLayout(upperPanel1);
        upperPanel1.setLayout(upperPanel1Layout);
        upperPanel1Layout.setHorizontalGroup(
            upperPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(assortmentEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
            .addComponent(assortmentTableScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
        );
        upperPanel1Layout.setVerticalGroup(
            upperPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(upperPanel1Layout.createSequentialGroup()
                .addComponent(assortmentEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(assortmentTableScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 371, Short.MAX_VALUE))
        );

        subSplitPane.setLeftComponent(upperPanel1);

        lowerPanel1.setPreferredSize(new java.awt.Dimension(14, 100));

        assortmentDtlTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        subScrollPane.setViewportView(assortmentDtlTable);

        javax.swing.GroupLayout lowerPanel1Layout = new javax.swing.GroupLayout(lowerPanel1);
        lowerPanel1.setLayout(lowerPanel1Layout);
        lowerPanel1Layout.setHorizontalGroup(
            lowerPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 794, Short.MAX_VALUE)
            .addGroup(lowerPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(lowerPanel1Layout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(lowerPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(lowerPanel1Layout.createSequentialGroup()
                            .addGap(0, 0, 0)
                            .addComponent(subEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 794, Short.MAX_VALUE))
                        .addComponent(subScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 794, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        lowerPanel1Layout.setVerticalGroup(
            lowerPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 130, Short.MAX_VALUE)
            .addGroup(lowerPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, lowerPanel1Layout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(subEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(subScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 105, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        subSplitPane.setRightComponent(lowerPanel1);

        splitPane.setRightComponent(subSplitPane);

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 794, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(splitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 794, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 624, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(splitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 624, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // pack sizes the frame from the preferred sizes set above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Also called with a null event at the end of an import; the event is not used.
     */
    private void queryButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_queryButtonActionPerformed
        query();
    }//GEN-LAST:event_queryButtonActionPerformed

    private void importButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_importButtonActionPerformed
        doImportButtonActionPerformed();
    }//GEN-LAST:event_importButtonActionPerformed

    /**
     * Enter in the search, id or name field and any toggle of either wildcard box all run the same
     * query().
     */
    private void searchTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_searchTextFieldActionPerformed
        query();
    }//GEN-LAST:event_searchTextFieldActionPerformed

    private void spaceAsWildCardCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_spaceAsWildCardCheckBoxActionPerformed
        query();
    }//GEN-LAST:event_spaceAsWildCardCheckBoxActionPerformed

    private void autoAppendWildCardCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_autoAppendWildCardCheckBoxActionPerformed
        query();
    }//GEN-LAST:event_autoAppendWildCardCheckBoxActionPerformed

    private void assortmentIdTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_assortmentIdTextFieldActionPerformed
        query();
    }//GEN-LAST:event_assortmentIdTextFieldActionPerformed

    private void nameTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_nameTextFieldActionPerformed
        query();
    }//GEN-LAST:event_nameTextFieldActionPerformed

    private void specialImportButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_specialImportButton1ActionPerformed
        doSpecialImportButtonActionPerformed();
    }//GEN-LAST:event_specialImportButton1ActionPerformed

    private void moreButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_moreButtonActionPerformed
    }//GEN-LAST:event_moreButtonActionPerformed

    /**
     * Opens the shared template import dialog for the ASSORTMENT table with an empty item table
     * name, centred on screen by the null relative location. Unlike the other import, nothing here
     * re-queries the table afterwards.
     */
    private void doSpecialImportButtonActionPerformed() {
        try {
            EpbImportTemplateDialog importDialog = new EpbImportTemplateDialog(applicationHomeVariable);
            importDialog.setMasterTableName("ASSORTMENT");
            importDialog.setItemTableName("");
            importDialog.setTemplateCode("ASSORTMENT");
            importDialog.setImpAppCode("ASSORTMENT");
            importDialog.initTemplateTable();
            importDialog.setLocationRelativeTo(null);
            importDialog.setVisible(true);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Runs the import in this order: dialog, cancel check, clear the upper table, fetch record
     * keys, assign them, build one transaction-queue master with a data row per assortment,
     * persist everything in one call, report and re-query. A failure at any step after the clear
     * leaves the upper table empty until the next query.
     */
    private void doImportButtonActionPerformed() {
        try {
            final AssortmentImportDialog importDialog = new AssortmentImportDialog(applicationHomeVariable);
            importDialog.setLocationRelativeTo(null);
            importDialog.setVisible(true);
            // A cancelled dialog returns before anything changes, including the table.
            if (importDialog.isCancelled()) {
                return;
            }
            ((EpbTableModel) assortmentTable.getModel()).cleanUp();
            // A null or empty list returns here, after the table has already been cleared.
            if (importDialog.getSatisfiedAssortmentList() == null || importDialog.getSatisfiedAssortmentList().isEmpty()) {
                return;
            }
            // One record key is requested per assortment, with the count sent as a decimal string;
            // 3 assortments send "3".
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetManyRecKey(applicationHomeVariable.getHomeCharset(), Integer.toString(importDialog.getSatisfiedAssortmentList().size()));
            // A null reply shows the MSG_ID_1 text for this app, and any reply whose message id is
            // not "OK" shows the formatted reply. In both cases nothing is persisted.
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_1", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            } else if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            List<String> recKeys = returnValueManager == null ? null : returnValueManager.getManyRecKey();
            // Keys are assigned by position: the i-th key string, parsed as a BigDecimal, goes to
            // the i-th assortment. With keys "101" and "102", the first assortment gets 101 and
            // the second 102. A non-numeric key throws NumberFormatException, which the catch
            // below reports.
            for (int i = 0; i < importDialog.getSatisfiedAssortmentList().size(); ++i) {
                Assortment assortment = (Assortment) importDialog.getSatisfiedAssortmentList().get(i);
                assortment.setRecKey(new BigDecimal(recKeys.get(i)));
            }
            // The first assortment's key serves as both the old and the new key of the queue
            // master.
            BigDecimal firstRecKey = ((Assortment) importDialog.getSatisfiedAssortmentList().get(0)).getRecKey();
            SysTransQueueMas sysTransQueueMas = new SysTransQueueMas();
            List<SysTransQueueData> sysTransQueueDatas = new ArrayList<>();
            sysTransQueueMas.setAppCode(applicationHomeVariable.getHomeAppCode());
            sysTransQueueMas.setCreateTime(new Date());
            sysTransQueueMas.setLocId(applicationHomeVariable.getHomeLocId());
            sysTransQueueMas.setOrgId(applicationHomeVariable.getHomeOrgId());
            // toBigInteger drops any fractional part of the key.
            sysTransQueueMas.setRecKeyOld(firstRecKey.toBigInteger());
            sysTransQueueMas.setRecKeyNew(firstRecKey.toBigInteger());
            sysTransQueueMas.setRecTable(EpbBeansUtility.parseTableAnnotation(Assortment.class));
            sysTransQueueMas.setStatus('A');
            sysTransQueueMas.setUserId(applicationHomeVariable.getHomeUserId());
            // Each assortment gets one data row with mainFlg 'N' and its own key as both old and
            // new key. The row also carries the same table name as the master and a link back to
            // it.
            for (Assortment assortment : importDialog.getSatisfiedAssortmentList()) {
                SysTransQueueData sysTransQueueData = new SysTransQueueData();
                sysTransQueueData.setCreateTime(new Date());
                sysTransQueueData.setMainFlg('N');
                sysTransQueueData.setMasRecKey(sysTransQueueMas);
                sysTransQueueData.setRecKeyOld(assortment.getRecKey().toBigInteger());
                sysTransQueueData.setRecKeyNew(assortment.getRecKey().toBigInteger());
                sysTransQueueData.setRecTable(EpbBeansUtility.parseTableAnnotation(Assortment.class));
                sysTransQueueDatas.add(sysTransQueueData);
            }
            sysTransQueueMas.setSysTransQueueDataCollection(sysTransQueueDatas);
            // Assortments come first, then the queue master, whose data rows are reached only
            // through its collection; everything goes to one mergeOrPersist call.
            List<Object> entitiesToMerge = new ArrayList<>();
            entitiesToMerge.addAll(importDialog.getSatisfiedAssortmentList());
            entitiesToMerge.add(sysTransQueueMas);
            EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge);
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_2", "Success", null);
            // The success text comes from message MSG_ID_2, with "Success" as the fallback. The
            // re-query that follows refills the upper table, which was cleared earlier.
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            queryButtonActionPerformed(null);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JTable assortmentDtlTable;
    /**
     * These public fields are assigned only in initComponents and are null until it runs, which is
     * why the constructor calls it before postInit.
     */
    public com.solrolin.epbdtm.util.EpbTableToolBar assortmentEpbTableToolBar;
    public javax.swing.JLabel assortmentIdLabel;
    public javax.swing.JTextField assortmentIdTextField;
    public javax.swing.JTable assortmentTable;
    public javax.swing.JScrollPane assortmentTableScrollPane;
    public javax.swing.JCheckBox autoAppendWildCardCheckBox;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JButton importButton;
    public javax.swing.JPanel lowerPanel1;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton moreButton;
    public javax.swing.JLabel nameLabel;
    public javax.swing.JTextField nameTextField;
    public javax.swing.JButton queryButton;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JLabel searchLabel;
    public javax.swing.JTextField searchTextField;
    public javax.swing.JCheckBox spaceAsWildCardCheckBox;
    public javax.swing.JButton specialImportButton1;
    public javax.swing.JSplitPane splitPane;
    public com.solrolin.epbdtm.util.EpbTableToolBar subEpbTableToolBar;
    public javax.swing.JScrollPane subScrollPane;
    public javax.swing.JSplitPane subSplitPane;
    public javax.swing.JPanel upperPanel;
    public javax.swing.JPanel upperPanel1;
    // End of variables declaration//GEN-END:variables
}
