/*
 * Shows a searchable table of optometry records for the home organisation and lets the user view,
 * add, edit, delete and bulk-import them. The constructor builds the Swing form. postInit then
 * swaps in an EpbTableModel, registers session parameters and column renderers, wires the tool bar
 * buttons, lookups and hot keys, and calls the base class setup. Every query path ends in
 * getQueryString: the query button, Enter in the filter fields, the wildcard check boxes and both
 * hot keys. It assembles one SQL statement from the home org, the VIP, name and employee fields,
 * the free-text search clause and an optional extra condition. Import saves the chosen records
 * with newly issued rec keys, plus one transaction-queue master and one data row per record, in a
 * single merge call, then re-runs the query.
 */
package com.solrolin.app.vipoptometry.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosVipOptometry;
import com.bririren.pst.entity.SysTransQueueData;
import com.bririren.pst.entity.SysTransQueueMas;
import com.solrolin.app.vipoptometry.internal.PosVipOptometrysRenderingConvertor;
import com.solrolin.epbaba.AbstractMasterEpbApplication;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmft.ui.MasterFileToolBar;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.converter.PostQueryConverter;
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
import java.util.logging.Logger;

import javax.swing.JButton;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXTable;

/**
 * Master-file screen for PosVipOptometry records. The getFactual overrides give the base class its
 * app code, entity class, detail dialog class, org filter and vipId ordering. The table, tool bar,
 * entity list and binding-group hooks return null, and the table is reached through
 * getEpbTableModel instead.
 */
public class VIPOPTOMETRY extends AbstractMasterEpbApplication {

    /** Creates new form VIPOPTOMETRY */
    public VIPOPTOMETRY() {
        this.preInit();
        this.initComponents();
        // The order matters. postInit reads the table, tool bar, lookup buttons, split pane and
        // check boxes, and these exist only after initComponents has assigned them.
        this.postInit();
    }

    @Override
    public String getFactualAppCode() {
        // Fixed application code handed to the base class. The same text is set as the window
        // title in initComponents.
        return "VIPOPTOMETRY"; //NOI18N
    }

    @Override
    public BindingGroup getFactualBindingGroup() {
        return null;
    }

    @Override
    public Class getFactualEntityClass() {
        // Entity type behind every row, also parsed for its table annotation when the import
        // builds transaction-queue rows.
        return PosVipOptometry.class;
    }

    @Override
    public List getFactualEntityInstanceList() {
        return null;
    }

    @Override
    public JXTable getFactualTable() {
        return null;
    }

    @Override
    public MasterFileToolBar getFactualMasterFileToolBar() {
        return null;
    }

    @Override
    public Class getFactualDetailEpbApplicationClass() {
        // Detail form class handed to the base class. It is separate from
        // PosVipOptometryImportDialog, which doImportButtonActionPerformed creates directly.
        return PosVipOptometryDetailDialog.class;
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
        // Names and values are parallel arrays. Element 0 pairs the column orgId with the home
        // organisation id, so both arrays must keep the same length and order.
        return new String[]{"orgId"}; //NOI18N
    }

    @Override
    protected Object[] getFactualSendOutColumnValues() {
        return new Object[]{super.applicationHomeVariable.getHomeOrgId()};
    }

    @Override
    protected String[] getFactualOrderByClauseColumnNames() {
        // One ordering per order-by column, here vipId ascending. The SQL from getQueryString
        // carries its own ORDER BY VIP_ID, REC_KEY ASC.
        return new String[]{"vipId"}; //NOI18N
    }

    @Override
    protected Ordering[] getFactualOrderByClauseColumnOrderings() {
        return new Ordering[]{Ordering.ASC};
    }

    @Override
    protected String[] getFactualDefaultWhereClauseColumnNames() {
        // The default filter is three parallel arrays of equal length: column orgId, the home org
        // id and a nullability flag of true. This matches the first entry of the where arrays in
        // getQueryString.
        return new String[]{"orgId"}; //NOI18N
    }

    @Override
    protected Object[] getFactualDefaultWhereClauseColumnValues() {
        return new Object[]{super.applicationHomeVariable.getHomeOrgId()};
    }

    @Override
    protected boolean[] getFactualDefaultWhereClauseColumnNullabilities() {
        return new boolean[]{true};
    }

    @Override
    protected EpbTableModel getEpbTableModel() {
        // The cast holds only after postInit has replaced the designer's DefaultTableModel. That
        // placeholder is a JDK class and not an EpbTableModel, so a call made before postInit
        // would throw ClassCastException.
        return (EpbTableModel) posVipOptometryTable.getModel();
    }

    @Override
    protected String getSearchText() {
        // Returns the raw, untrimmed text of the search box as typed.
        return searchTextField.getText();
    }

    @Override
    public void postInit() {
        try {
            // Online and offline data models both come from EpbTableModel. Either way the table's
            // model is replaced here, and every later cast of posVipOptometryTable.getModel() in
            // this class depends on that replacement.
            if (this.isOnlineQueryEnabled()) {
                EpbTableModel.intrudeTableWithOnlineDataModel(posVipOptometryTable);
            } else {
                EpbTableModel.intrudeTableWithOfflineDataModel(posVipOptometryTable);
            }

            EpbTableModel epbTableModel = (EpbTableModel) posVipOptometryTable.getModel();
            // Session values from applicationHomeVariable are registered on the model under fixed
            // upper-case keys. They are read once, at this point in postInit.
            epbTableModel.registerParameter("APP_CODE", this.applicationHomeVariable.getHomeAppCode()); //NOI18N
            epbTableModel.registerParameter("CHARSET", this.applicationHomeVariable.getHomeCharset()); //NOI18N
            epbTableModel.registerParameter("LOC_ID", this.applicationHomeVariable.getHomeLocId()); //NOI18N
            epbTableModel.registerParameter("ORG_ID", this.applicationHomeVariable.getHomeOrgId()); //NOI18N
            epbTableModel.registerParameter("USER_ID", this.applicationHomeVariable.getHomeUserId()); //NOI18N



            // The tool bar gets the same model instance the table uses. Below it, TYPE values
            // render through the system constants for table POS_VIP_OPTOMETRY, column TYPE.
            // ORG_NAME, SHOP_NAME and VIP_NAME share the one posVipOptometryRenderingConvertor
            // field, which is already set here because field initialisers run before the
            // constructor body. getQueryString selects ORG_NAME and SHOP_NAME as aliases of ORG_ID
            // and SHOP_ID, so those columns hold ids until they are rendered.
            posVipOptometryEpbTableToolBar.registerEpbTableModel(epbTableModel);

            ((EpbTableModel) posVipOptometryTable.getModel()).registerRenderingConvertor("TYPE", new SystemConstantRenderingConvertor("POS_VIP_OPTOMETRY", "TYPE")); //NOI18N
            ((EpbTableModel) posVipOptometryTable.getModel()).registerRenderingConvertor("ORG_NAME", this.posVipOptometryRenderingConvertor); //NOI18N
            ((EpbTableModel) posVipOptometryTable.getModel()).registerRenderingConvertor("SHOP_NAME", this.posVipOptometryRenderingConvertor); //NOI18N
            ((EpbTableModel) posVipOptometryTable.getModel()).registerRenderingConvertor("VIP_NAME", this.posVipOptometryRenderingConvertor); //NOI18N

            // One formatter per format type is shared by every column that needs it. The four date
            // columns use the DateTime instance and REC_KEY uses the LineNumber instance.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);

            ((EpbTableModel) posVipOptometryTable.getModel()).registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor); //NOI18N
            ((EpbTableModel) posVipOptometryTable.getModel()).registerRenderingConvertor("TREATMENT_DATE", dateTimeFormattingRenderingConvertor); //NOI18N
            ((EpbTableModel) posVipOptometryTable.getModel()).registerRenderingConvertor("NEXT_TREATMENT_DATE", dateTimeFormattingRenderingConvertor); //NOI18N
            ((EpbTableModel) posVipOptometryTable.getModel()).registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor); //NOI18N
            ((EpbTableModel) posVipOptometryTable.getModel()).registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor); //NOI18N

            // The buttons come from EpbApplicationUtility and are added to the tool bar in view,
            // delete, edit, add order. Each listener below only calls the matching inherited
            // doView, doDelete, doEdit or doAdd, so the per-record work is done outside this
            // class.
            JButton viewButton = EpbApplicationUtility.getViewMasterButton();
            JButton deleteButton = EpbApplicationUtility.getDeleteMasterButton();
            JButton editButton = EpbApplicationUtility.getEditMasterButton();
            JButton addButton = EpbApplicationUtility.getAddMasterButton();

            //added buttons on tool bar.
            posVipOptometryEpbTableToolBar.addFunctionButton(viewButton);
            posVipOptometryEpbTableToolBar.addFunctionButton(deleteButton);
            posVipOptometryEpbTableToolBar.addFunctionButton(editButton);
            posVipOptometryEpbTableToolBar.addFunctionButton(addButton);

            //add action listeners.
            viewButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent event) {
                    doView();
                }
            });
            deleteButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent event) {
                    doDelete();
                }
            });
            editButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent event) {
                    doEdit();
                }
            });
            addButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent event) {
                    doAdd();
                }
            });


            //vip & emp lov.
            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            // Both lookup buttons are limited to the home charset, location and organisation.
            // Their lookup ids and target text fields were already set in initComponents.
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            vipIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            vipIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            vipIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // The base class postInit runs after the model, renderers, buttons and lookups above
            // are in place. It runs before the split pane is customised and before the hot keys
            // are attached.
            super.postInit();

            EpbApplicationUtility.customizeSplitPane(splitPane);

            // The special import button is hidden, and its handler has no body. Only importButton
            // leads to doImportButtonActionPerformed.
            specialImportButton.setVisible(false);



            // The general search hot key is tied to moreButton and the table POS_VIP_OPTOMETRY.
            // Its executor gets a condition string, which getQueryString appends after AND, and
            // then queries the model. A null from getQueryString means the error has already been
            // shown, so the query is skipped. Errors are logged and shown, never rethrown.
            EpbFunctionProvider.provideGeneralSearchHotKey(epbTableModel, "POS_VIP_OPTOMETRY", moreButton, new GeneralSearchHotKeyExecutor() { //NOI18N

                @Override
                public void executeGeneralSearch(String conditionString) {
                    try {
                        String queryString = getQueryString(conditionString);
                        if (queryString == null) {
                            return;
                        }

                        EpbTableModel epbTableModel = (EpbTableModel) posVipOptometryTable.getModel();
                        epbTableModel.query(queryString);
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });

            // The query hot key is registered on mainPanel together with queryButton. It runs the
            // same query() as a click on the button.
            EpbFunctionProvider.provideQueryHotKey(this, mainPanel, queryButton, new QueryHotKeyExecutor() {

                @Override
                public void executeQuery() {
                    query();
                }
            });
        } catch (Throwable t) {
            // Any failure during setup is logged at the global logging level and shown to the
            // user. The steps after the failing one are then skipped, so a later registration or
            // listener may be missing.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    @Override
    public void query() {
        try {
            // An empty condition string adds no extra AND clause. getQueryString needs a non-null
            // condition, because it calls length() on it.
            String queryString = getQueryString("");
            if (queryString == null) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) posVipOptometryTable.getModel();
            // Runs the assembled SQL through the model that postInit installed. Errors are logged
            // and shown here and not passed on to the listener that called query().
            epbTableModel.query(queryString);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Builds the full SELECT for the table. getAssembledSqlForOracle gets the table name and the
     * select list. It also gets four parallel where arrays (column, operator, value, flag), with
     * one entry each for ORG_ID, VIP_ID, NAME and EMP_ID, all compared with "=". The values are
     * read from the home org and the three filter text fields each time the method is called. If
     * anything throws, it returns null after showing the error, and every caller treats null as a
     * signal to stop.
     */
    private String getQueryString(String conditionString) {
        try {
            String key;
            String completeSql = null;
            // ORG_ID and SHOP_ID are selected a second time, under the names ORG_NAME and
            // SHOP_NAME that the renderers in postInit are registered for. The select list must
            // keep whatever columns the rendering convertors and the tool bar expect by name.
            key = EpbApplicationUtility.getAssembledSqlForOracle(
                    "POS_VIP_OPTOMETRY", //NOI18N
                    new String[]{"VIP_ID", "NAME", "ORG_ID", "ORG_ID AS ORG_NAME", "SHOP_ID", "SHOP_ID AS SHOP_NAME", //NOI18N
                        "TREATMENT_DATE", "EMP_ID", "EMP_NAME", "REF_NO", "TYPE", //NOI18N
                        "S_R_SPH", "S_R_CYL", "S_R_AXIS", "S_R_NV", "S_R_CV", "S_R_PRISM", "S_R_BASE", "S_R_OL", "S_R_AR", "S_R_ADD", "S_R_FPD", "S_R_SPD", "S_R_PH", "S_R_HET", //NOI18N
                        "S_L_SPH", "S_L_CYL", "S_L_AXIS", "S_L_NV", "S_L_CV", "S_L_PRISM", "S_L_BASE", "S_L_OL", "S_L_AR", "S_L_ADD", "S_L_FPD", "S_L_SPD", "S_L_PH", "S_L_HET", //NOI18N
                        "S_CSHIFT", "S_OLDCD", "S_V_C", "S_H_C", "S_REF1", "S_REF2", "S_REF3", "S_REF4", //NOI18N
                        "C_R_SPH", "C_R_CYL", "C_R_AXIS", "C_R_CV", "C_L_SPH", "C_L_CYL", "C_L_AXIS", "C_L_CV", //NOI18N
                        "C_BF_R_EYELID", "C_BF_R_CONJUNCTIVA", "C_BF_R_CORNEA", "C_BF_R_LACRIMAL", "C_BF_R_H", "C_BF_R_V", "C_BF_R_DIA", //NOI18N
                        "C_BF_L_EYELID", "C_BF_L_CONJUNCTIVA", "C_BF_L_CORNEA", "C_BF_L_LACRIMAL", "C_BF_L_H", "C_BF_L_V", "C_BF_L_DIA", //NOI18N
                        "C_REF1", "C_REF2", //NOI18N
                        "C_AF_R_WLSF", "C_AF_R_WLSS", "C_AF_R_COMFORT", "C_AF_R_CENTER", "C_AF_R_COVERDEGREE", "C_AF_R_DIOPTER", "C_AF_R_COMPACTNESS", "C_AF_R_PUSHCONDITION", //NOI18N
                        "C_AF_L_WLSF", "C_AF_L_WLSS", "C_AF_L_COMFORT", "C_AF_L_CENTER", "C_AF_L_COVERDEGREE", "C_AF_L_DIOPTER", "C_AF_L_COMPACTNESS", "C_AF_L_PUSHCONDITION", //NOI18N
                        "C_REF3", "C_REF4", //NOI18N
                        "REMARK", "REC_KEY", "TIME_STAMP", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID",
                        "X_R_SPH", "X_R_CYL", "X_R_AXIS", "X_R_NV", "X_R_CV", "X_R_PRISM", "X_R_BASE", "X_R_OL", "X_R_AR", "X_R_ADD", "X_R_FPD", "X_R_SPD", "X_R_PH", "X_R_HET", //NOI18N
                        "X_L_SPH", "X_L_CYL", "X_L_AXIS", "X_L_NV", "X_L_CV", "X_L_PRISM", "X_L_BASE", "X_L_OL", "X_L_AR", "X_L_ADD", "X_L_FPD", "X_L_SPD", "X_L_PH", "X_L_HET",
                        "POS_REF_NO", "NEXT_TREATMENT_DATE" //NOI18N
                    },
                    new String[]{ //NOI18N
                        "ORG_ID", "VIP_ID", "NAME", "EMP_ID"
                    },
                    new String[]{
                        "=", "=", "=", "=" //NOI18N
                    },
                    new Object[]{
                        this.applicationHomeVariable.getHomeOrgId(),
                        vipIdTextField.getText(),
                        vipNameTextField.getText(),
                        empIdTextField.getText()
                    },
                    new boolean[]{
                        true, false, false, false //NOI18N
                    },
                    null,
                    new String[]{},
                    new boolean[]{}
                    );
            // getSearchClause is inherited and gets the two check box states as arguments. An
            // empty result means no free-text filter is added.
            String searchClause = getSearchClause(this.spaceAsWildCardCheckBox.isSelected(), this.autoAppendWildCardCheckBox.isSelected());
            // Each optional part adds its leading AND only when it is not empty. With base K,
            // search clause S and an empty condition, the result is "K AND S ORDER BY VIP_ID,
            // REC_KEY ASC". With both parts empty, it is "K ORDER BY VIP_ID, REC_KEY ASC". With S
            // and a hot-key condition C, it is "K AND S AND C ORDER BY VIP_ID, REC_KEY ASC".
            completeSql =
                    key
                    + (searchClause.length() == 0 ? "" : " AND ")
                    + searchClause
                    + (conditionString.length() == 0 ? "" : " AND ")
                    + conditionString
                    + " ORDER BY VIP_ID, REC_KEY ASC"; //NOI18N
            System.out.println("completeSql: " + completeSql);
            return completeSql;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // Null tells query() and the general search executor to return without touching the
            // table.
            return null;
        }
    }

    /**
     * Imports records chosen in PosVipOptometryImportDialog. The dialog is shown, and the method
     * stops on cancel. It clears the table and stops if nothing was chosen. It then fetches one
     * rec key per record from the web service and assigns them. It builds one transaction-queue
     * master and one data row per record and saves everything in one merge call. Finally it
     * reports success and re-queries. Any exception is logged and shown, never rethrown.
     */
    private void doImportButtonActionPerformed() {
        try {
            PosVipOptometryImportDialog importDialog = new PosVipOptometryImportDialog(applicationHomeVariable);
            // setLocationRelativeTo(null) centres the dialog on the screen. isCancelled is read
            // right after setVisible(true), so the code relies on setVisible blocking until the
            // dialog is closed.
            importDialog.setLocationRelativeTo(null);
            importDialog.setVisible(true);
            if (importDialog.isCancelled()) {
                return;
            }

            ((EpbTableModel) posVipOptometryTable.getModel()).cleanUp();

            // The table model is cleaned up just above, before this check. A null or empty list
            // therefore still leaves the table empty, and the re-query at the end is not reached
            // in that case.
            if (importDialog.getSatisfiedPosVipOptometryList() == null
                    || importDialog.getSatisfiedPosVipOptometryList().isEmpty()) {
                return;
            }

            //start assign rec key.
            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            // The number of keys is sent as a decimal string. For three chosen records, the
            // request asks for "3" keys.
            ReturnValueManager returnValueManager =
                    epbWebServiceConsumer.consumeGetManyRecKey(this.applicationHomeVariable.getHomeCharset(), Integer.toString(importDialog.getSatisfiedPosVipOptometryList().size()));
            // A null result and a non-OK message id are reported differently. Null shows message
            // MSG_ID_1, looked up for this app and class with the fallback text "Error talking to
            // web service". Any id other than "OK" shows the formatted return value. Both cases
            // stop the import before anything is saved.
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_1", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }

            // Keys are matched to records by index, so the service must return at least as many
            // keys as there are records, in list order. For example, keys "101", "102", "103" go
            // to records 0, 1 and 2 as BigDecimal 101, 102 and 103. A shorter list makes get(i)
            // throw, the catch below reports it, and nothing is saved.
            List<String> recKeys = (returnValueManager == null ? null : returnValueManager.getManyRecKey());
            for (int i = 0; i < importDialog.getSatisfiedPosVipOptometryList().size(); i++) {
                PosVipOptometry posVipOptometry = (PosVipOptometry) importDialog.getSatisfiedPosVipOptometryList().get(i);
                posVipOptometry.setRecKey(new BigDecimal(recKeys.get(i)));
            }
            //end assign rec key.

            //create sys trans queue mas & sys trans queue data
            BigDecimal firstRecKey = importDialog.getSatisfiedPosVipOptometryList().get(0).getRecKey();
            // The master row uses the first record's key as both its old and new key, which is 101
            // in the example above. Its table name comes from the table annotation that
            // EpbBeansUtility parses on PosVipOptometry, and its status is 'A'. App code,
            // location, org and user come from the home variable, and the create time is taken
            // once here.
            SysTransQueueMas sysTransQueueMas = new SysTransQueueMas();
            List<SysTransQueueData> sysTransQueueDatas = new ArrayList<SysTransQueueData>();
            sysTransQueueMas.setAppCode(this.applicationHomeVariable.getHomeAppCode());
            sysTransQueueMas.setCreateTime(new Date());
            sysTransQueueMas.setLocId(this.applicationHomeVariable.getHomeLocId());
            sysTransQueueMas.setOrgId(this.applicationHomeVariable.getHomeOrgId());
            sysTransQueueMas.setRecKeyOld(firstRecKey.toBigInteger());
            sysTransQueueMas.setRecKeyNew(firstRecKey.toBigInteger());

            sysTransQueueMas.setRecTable(EpbBeansUtility.parseTableAnnotation(PosVipOptometry.class));
            sysTransQueueMas.setStatus('A');
            sysTransQueueMas.setUserId(this.applicationHomeVariable.getHomeUserId());
            // Adds one data row per imported record. Each row points back to the master object,
            // has mainFlg 'N', and carries that record's key as both old and new key. Each row
            // takes its own new Date(), so create times can differ slightly between rows.
            for (PosVipOptometry posVipOptometry : importDialog.getSatisfiedPosVipOptometryList()) {
                SysTransQueueData sysTransQueueData = new SysTransQueueData();

                sysTransQueueData.setCreateTime(new Date());
                sysTransQueueData.setMainFlg('N');
                sysTransQueueData.setMasRecKey(sysTransQueueMas);
                sysTransQueueData.setRecKeyOld(posVipOptometry.getRecKey().toBigInteger());
                sysTransQueueData.setRecKeyNew(posVipOptometry.getRecKey().toBigInteger());
                sysTransQueueData.setRecTable(EpbBeansUtility.parseTableAnnotation(PosVipOptometry.class));

                sysTransQueueDatas.add(sysTransQueueData);
            }
            // The master holds its data rows through this collection. Only the master is added to
            // the merge list, not each data row on its own.
            sysTransQueueMas.setSysTransQueueDataCollection(sysTransQueueDatas);
            //end create sys trans queue mas & sys trans queue data.

            List<Object> entitiesToMerge = new ArrayList<Object>();
            // The imported records go first and the master goes last, all in one call to
            // mergeOrPersistEntityBeanWithRecKey. The keys set above must already be in place
            // before this call.
            entitiesToMerge.addAll(importDialog.getSatisfiedPosVipOptometryList());
            entitiesToMerge.add(sysTransQueueMas);
            EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge);

            // The success text comes from MSG_ID_2, with the fallback "Success". The re-query
            // after it passes a null event, which queryButtonActionPerformed never reads.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_2", "Success", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());

            queryButtonActionPerformed(null);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    //<editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Builds the components, their listeners, the emp name binding and the nested
        // GroupLayouts, then binds and packs. postInit uses almost every field assigned here, so
        // it must run afterwards.
        bindingGroup = new BindingGroup();

        mainPanel = new javax.swing.JPanel();
        splitPane = new javax.swing.JSplitPane();
        scrollPane = new javax.swing.JScrollPane();
        upperPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        dualLabel2 = new javax.swing.JLabel();
        queryButton = new javax.swing.JButton();
        searchLabel = new javax.swing.JLabel();
        searchTextField = new javax.swing.JTextField();
        spaceAsWildCardCheckBox = new javax.swing.JCheckBox();
        autoAppendWildCardCheckBox = new javax.swing.JCheckBox();
        vipIdLabel = new javax.swing.JLabel();
        empIdLabel = new javax.swing.JLabel();
        empIdTextField = new javax.swing.JTextField();
        vipIdTextField = new javax.swing.JTextField();
        vipIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        empIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        moreButton = new javax.swing.JButton();
        specialImportButton = new javax.swing.JButton();
        importButton = new javax.swing.JButton();
        vipNameTextField = new javax.swing.JTextField();
        empNameTextField = new javax.swing.JTextField();
        lowerPanel = new javax.swing.JPanel();
        posVipOptometryTableScrollPane = new javax.swing.JScrollPane();
        posVipOptometryTable = new javax.swing.JTable();
        posVipOptometryEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setTitle("VIPOPTOMETRY");
        setName("TERM"); // NOI18N
        // The preferred size is 800 by 650 pixels before pack() lays out the contents.
        setPreferredSize(new java.awt.Dimension(800, 650));

        splitPane.setBorder(null);
        // The split is vertical, with a 62-pixel divider, the filter panel on top and the table
        // below. The pane is later passed to customizeSplitPane in postInit.
        splitPane.setDividerLocation(62);
        splitPane.setDividerSize(4);
        splitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        // The filter panel can scroll sideways inside the top of the split, but vertical scrolling
        // is turned off.
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        upperPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        upperPanel.setName("upperPanel"); // NOI18N

        dualLabel1.setName("dualLabel1"); // NOI18N

        dualLabel2.setName("dualLabel2"); // NOI18N

        queryButton.setFont(new java.awt.Font("Arial", 1, 12));
        queryButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/vipoptometry/ui/resources/query.gif"))); // NOI18N
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new java.awt.Dimension(23, 23));
        queryButton.setMinimumSize(new java.awt.Dimension(23, 23));
        queryButton.setName("queryButton"); // NOI18N
        queryButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // The query button, Enter in the search, VIP id and employee id fields, and toggling
        // either wildcard box all call query(). They share one path to getQueryString.
        queryButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        searchLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        searchLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        searchLabel.setText("Search:");
        searchLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        searchLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        searchLabel.setName("searchLabel"); // NOI18N
        searchLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        searchTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        searchTextField.setName("searchTextField"); // NOI18N
        searchTextField.setPreferredSize(new java.awt.Dimension(6, 23));
        searchTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                searchTextFieldActionPerformed(evt);
            }
        });

        // Both wildcard options start selected. Toggling either one re-runs query(), so
        // getSearchClause sees the new state at once.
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

        vipIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        vipIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vipIdLabel.setText("Vip Id:");
        vipIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        vipIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        vipIdLabel.setName("vipIdLabel"); // NOI18N
        vipIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        empIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        empIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empIdLabel.setText("Emp Id:");
        empIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setName("empIdLabel"); // NOI18N
        empIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        empIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empIdTextField.setName("empIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));
        empIdTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                empIdTextFieldActionPerformed(evt);
            }
        });

        vipIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        vipIdTextField.setName("vipIdTextField"); // NOI18N
        vipIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));
        vipIdTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                vipIdTextFieldActionPerformed(evt);
            }
        });

        vipIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/vipoptometry/ui/resources/zoom.png"))); // NOI18N
        // Lookup POSVIPMAS writes its value at position 1 into vipIdTextField and its value at
        // position 4 into vipNameTextField. Both fields then feed the VIP_ID and NAME conditions
        // in getQueryString.
        vipIdLovButton.setSpecifiedLovId("POSVIPMAS");
        vipIdLovButton.setTextFieldForValueAtPosition1(vipIdTextField);
        vipIdLovButton.setTextFieldForValueAtPosition4(vipNameTextField);

        empIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/vipoptometry/ui/resources/zoom.png"))); // NOI18N
        // Lookup EMP fills only empIdTextField. empNameTextField is filled by the binding further
        // down instead.
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        moreButton.setFont(new java.awt.Font("Arial", 1, 12));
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

        // The special import button is built and laid out here, then hidden in postInit.
        specialImportButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        specialImportButton.setText("Special Import");
        specialImportButton.setToolTipText("");
        specialImportButton.setMaximumSize(new java.awt.Dimension(23, 23));
        specialImportButton.setMinimumSize(new java.awt.Dimension(23, 23));
        specialImportButton.setName("queryButton"); // NOI18N
        specialImportButton.setPreferredSize(new java.awt.Dimension(23, 23));
        specialImportButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                specialImportButtonActionPerformed(evt);
            }
        });

        importButton.setFont(new java.awt.Font("SansSerif", 1, 12));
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

        vipNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        vipNameTextField.setName("vipIdTextField"); // NOI18N
        vipNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));
        vipNameTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                vipNameTextFieldActionPerformed(evt);
            }
        });

        // The name field cannot be edited by the user. Its text is filled only by the binding
        // below, from the employee id, and it is not part of any query condition.
        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empNameTextField.setName("vipIdTextField"); // NOI18N
        empNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        // Ties empIdTextField's text to empNameTextField's text through a PostQueryConverter
        // configured with entity EpEmp, key property empId and result property name. The override
        // adds orgId equal to the home org id as an extra condition. It reads
        // applicationHomeVariable each time it is refreshed, not once at build time.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                super.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                super.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
            }
        });
        // The binding only takes effect when bindingGroup.bind() runs near the end of this method.
        bindingGroup.addBinding(binding);

        empNameTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                empNameTextFieldActionPerformed(evt);
            }
        });

        // The first row of the upper panel holds the search label and text, the two wildcard
        // boxes, and the query and more buttons. A stretchable gap after them pushes the two
        // 116-pixel import buttons to the right edge. Below are the VIP and employee rows, each
        // with an id field, a name field and a lookup button.
        javax.swing.GroupLayout upperPanelLayout = new javax.swing.GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(upperPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(upperPanelLayout.createSequentialGroup()
                            .addComponent(searchLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(searchTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 220, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(spaceAsWildCardCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(autoAppendWildCardCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(moreButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(specialImportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 116, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(importButton, javax.swing.GroupLayout.PREFERRED_SIZE, 116, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGroup(upperPanelLayout.createSequentialGroup()
                            .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(upperPanelLayout.createSequentialGroup()
                                    .addComponent(vipIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(vipIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGroup(upperPanelLayout.createSequentialGroup()
                                    .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGap(2, 2, 2)
                            .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(vipNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 93, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(empNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 93, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGap(2, 2, 2)
                            .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(vipIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGap(0, 0, Short.MAX_VALUE)))))
                .addContainerGap())
        );
        // Every control row is 23 pixels high, with 2-pixel gaps between rows. dualLabel1 and
        // dualLabel2 sit above and below the rows, with no text set here.
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(searchLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(searchTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(spaceAsWildCardCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(autoAppendWildCardCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(moreButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(importButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(specialImportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(vipIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        scrollPane.setViewportView(upperPanel);

        splitPane.setTopComponent(scrollPane);

        lowerPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        lowerPanel.setName("lowerPanel"); // NOI18N

        // An empty placeholder model. postInit replaces it with an EpbTableModel before any cast
        // to that type.
        posVipOptometryTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        posVipOptometryTableScrollPane.setViewportView(posVipOptometryTable);

        javax.swing.GroupLayout lowerPanelLayout = new javax.swing.GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(posVipOptometryEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
            .addComponent(posVipOptometryTableScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 905, Short.MAX_VALUE)
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addComponent(posVipOptometryEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(posVipOptometryTableScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 526, Short.MAX_VALUE))
        );

        // On a vertical split, setRightComponent places the lower panel at the bottom.
        splitPane.setRightComponent(lowerPanel);

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 784, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(splitPane)
                    .addGap(0, 0, 0)))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 621, Short.MAX_VALUE)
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

        // Activates the emp name binding. It runs after all bound components exist, so the name
        // field is filled from the start.
        bindingGroup.bind();

        // pack() sizes the frame from the layouts above and the preferred size set earlier.
        pack();
    }
    /**
     * Called by the button and, with a null event, at the end of an import. The event is not used.
     */
    private void queryButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_queryButtonActionPerformed
        query();
    }//GEN-LAST:event_queryButtonActionPerformed

    private void searchTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_searchTextFieldActionPerformed
        // Pressing Enter in the search box runs the same query as the button.
        query();
    }//GEN-LAST:event_searchTextFieldActionPerformed

    private void spaceAsWildCardCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_spaceAsWildCardCheckBoxActionPerformed
        // Re-runs the query so the new wildcard setting takes effect immediately.
        query();
    }//GEN-LAST:event_spaceAsWildCardCheckBoxActionPerformed

    private void autoAppendWildCardCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_autoAppendWildCardCheckBoxActionPerformed
        query();
    }//GEN-LAST:event_autoAppendWildCardCheckBoxActionPerformed

    private void vipIdTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_vipIdTextFieldActionPerformed
        query();
    }//GEN-LAST:event_vipIdTextFieldActionPerformed

    private void empIdTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_empIdTextFieldActionPerformed
        query();
    }//GEN-LAST:event_empIdTextFieldActionPerformed

    /**
     * Has no body. moreButton is also passed to provideGeneralSearchHotKey in postInit.
     */
    private void moreButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_moreButtonActionPerformed
    }//GEN-LAST:event_moreButtonActionPerformed

    private void specialImportButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_specialImportButtonActionPerformed
        //do nothing.
    }//GEN-LAST:event_specialImportButtonActionPerformed

    /**
     * Delegates to doImportButtonActionPerformed, which catches and reports its own errors.
     */
    private void importButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_importButtonActionPerformed
        doImportButtonActionPerformed();
    }//GEN-LAST:event_importButtonActionPerformed

    private void vipNameTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_vipNameTextFieldActionPerformed
    }//GEN-LAST:event_vipNameTextFieldActionPerformed

    private void empNameTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_empNameTextFieldActionPerformed
    }//GEN-LAST:event_empNameTextFieldActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JCheckBox autoAppendWildCardCheckBox;
    /**
     * These components are created in initComponents and then read by postInit, query,
     * getQueryString and the import.
     */
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel empIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton empIdLovButton;
    public javax.swing.JTextField empIdTextField;
    public javax.swing.JTextField empNameTextField;
    public javax.swing.JButton importButton;
    public javax.swing.JPanel lowerPanel;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton moreButton;
    public com.solrolin.epbdtm.util.EpbTableToolBar posVipOptometryEpbTableToolBar;
    /**
     * Its model is replaced in postInit. getEpbTableModel, query and the general search executor
     * all cast that replaced model.
     */
    public javax.swing.JTable posVipOptometryTable;
    public javax.swing.JScrollPane posVipOptometryTableScrollPane;
    public javax.swing.JButton queryButton;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JLabel searchLabel;
    public javax.swing.JTextField searchTextField;
    public javax.swing.JCheckBox spaceAsWildCardCheckBox;
    public javax.swing.JButton specialImportButton;
    public javax.swing.JSplitPane splitPane;
    public javax.swing.JPanel upperPanel;
    public javax.swing.JLabel vipIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton vipIdLovButton;
    /**
     * getQueryString reads vipIdTextField, vipNameTextField and empIdTextField directly as the
     * VIP_ID, NAME and EMP_ID filter values.
     */
    public javax.swing.JTextField vipIdTextField;
    public javax.swing.JTextField vipNameTextField;
    /**
     * Created and bound in initComponents. It holds only the employee-name binding.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables

    private final PosVipOptometrysRenderingConvertor posVipOptometryRenderingConvertor = new PosVipOptometrysRenderingConvertor();
    /**
     * These have the same text as the fallback strings given with ids "MSG_ID_1" and "MSG_ID_2" to
     * getMessage in doImportButtonActionPerformed.
     */
    public static final String MSG_ID_1 = "Error talking to web service"; //NOI18N
    public static final String MSG_ID_2 = "Success"; //NOI18N
    //</editor-fold>
}
