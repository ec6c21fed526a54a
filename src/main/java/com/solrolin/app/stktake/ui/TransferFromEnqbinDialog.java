/*
 * Lets a user pick rows from the ENQBIN table for one WHBIN_ID and hands the checked rows back to
 * the caller as Stktaketmp records. The constructor fills a private ApplicationHomeVariable, reads
 * ZONE_ID and TAKE_ID from its params, builds the Swing form, and then postInit switches the table
 * to an EpbTableModel that carries the home context. The Query button builds SQL from the quantity
 * radio buttons, two stock id conditions, the brand and category fields and any STKTAKEPLAN_DTL
 * rows for the take, and a data model listener unchecks every row when the query finishes.
 * Transfer turns checked rows into records, sets cancelled to false and disposes. Exit sets
 * cancelled back to true, and closing the window leaves it unchanged. The caller reads isCancelled
 * and getSatisfiedStktaketmpList once the modal dialog returns.
 */
package com.solrolin.app.stktake.ui;

import com.bririren.pst.entity.StktakeplanDtl;
import com.bririren.pst.entity.Stktaketmp;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

/**
 * This is a modal dialog. It queries ENQBIN rows for one zone, lets the user check rows, and turns
 * the checked rows into Stktaketmp records for the caller.
 */
public class TransferFromEnqbinDialog extends JDialog implements EpbApplication{
    
    /**
     * preInit copies this code into the home variable, and postInit registers it on the table
     * model as APP_CODE. Every query and utility call in this dialog sees this code, whatever code
     * the caller's ApplicationHomeVariable held.
     */
    public String getAppCode(){ 
        return "STKTAKE";
    }

    /**
     * The map is ignored. The only inputs the dialog reads are ZONE_ID and TAKE_ID from the
     * constructor's params, so calling this after construction changes neither the zone filter nor
     * the plan lookup.
     */
    public void setParameters(Map<String, Object> arg0) {
        
    }

    /**
     * Nothing is overwritten here. preInit fixes the home values once in the constructor, and
     * postInit then pushes them into the table model and lookup buttons. A later call leaves the
     * registered charset, org, location and user as they were.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable ahv) {
        
    }

    /**
     * The dialog is its own view, because initComponents lays out every component in its content
     * pane.
     */
    public Container getApplicationView() {
        return this;
    }

    public Map<String, Object> getOutputs() {
        // No output map is produced. Callers read the result through isCancelled() and
        // getSatisfiedStktaketmpList().
        return null;
    }
    
    /**
     * If ahv is null, the home values are taken from EpbSharedObjects. Otherwise they are copied
     * from ahv. The app code is always set to "STKTAKE" in both cases.
     */
    private void preInit(ApplicationHomeVariable ahv) {
        if (ahv == null) {
            applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            // Values are read from ahv once, into the dialog's own ApplicationHomeVariable
            // instance. Setters called on ahv after construction do not reach this dialog, and the
            // registered table parameters keep the values read here.
            applicationHomeVariable.setHomeCharset(ahv.getHomeCharset());
            applicationHomeVariable.setHomeLocId(ahv.getHomeLocId());
            applicationHomeVariable.setHomeOrgId(ahv.getHomeOrgId());
            applicationHomeVariable.setHomeUserId(ahv.getHomeUserId());
        }
        // This runs after either branch, so the home app code never comes from ahv or from the
        // shared objects. It is always the value of getAppCode.
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }
    
    /**
     * postInit must run after initComponents, because it uses enqbinTable, the toolbar, the lookup
     * buttons, allRadioButton and splitPane. Any Throwable is logged and shown, and the
     * constructor then returns normally. The dialog can therefore still open with only part of
     * this setup done, for example with the model converted but the lookup buttons not yet given
     * their charset, location and org.
     */
    private void postInit() {
        try {
            // The quantity formatter decides how STK_QTY is shown. The value the transfer handler
            // reads may contain grouping commas, so that handler strips commas before it parses
            // the quantity into a BigDecimal.
            FormattingRenderingConvertor frcQty = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            // The quantity formatter is wrapped in a concealed convertor keyed by "STKQTY", and
            // the result is registered for the STK_QTY column below.
            ConcealedRenderingConvertor crcQty = new ConcealedRenderingConvertor(applicationHomeVariable, "STKQTY", frcQty);
            
            // This must run before the cast on the next line, because until then the table still
            // holds the plain DefaultTableModel created in initComponents.
            EpbTableModel.intrudeTableWithOnlineDataModel(enqbinTable);
            final EpbTableModel etm = (EpbTableModel) enqbinTable.getModel();
            
            // The toolbar gets the same model instance that the query, select-all, transfer and
            // exit handlers later cast from enqbinTable.getModel(). It therefore works on the rows
            // those handlers load and read.
            enqbinEpbTableToolBar.registerEpbTableModel(etm);
            // These registered parameters give the table model its charset, org, location, app
            // code and user context. Their values come from preInit, so preInit must have run
            // first.
            etm.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            etm.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            etm.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            etm.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            etm.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());

            // The key has to match the STK_QTY entry in the select list built by
            // doQueryButtonActionPerformed. If that column were renamed or aliased there, this
            // convertor would no longer be tied to it.
            etm.registerRenderingConvertor("STK_QTY", crcQty);
            
            // Each lookup button gets the same charset, location and org as the table model, so
            // its lookups use the same home context.
            brandIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            brandIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            brandIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            // The two stock id lookup buttons fill stkIdTextField and stkId2TextField. Their text
            // is passed as the values of the two STK_ID conditions at index 3 and index 4 of the
            // assembled query.
            stkIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());  
            
            stkId2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkId2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkId2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());   
            
            // Each category button, like the brand button, fills its own id text field. A
            // non-empty value in any of those fields sends the query into the brand and category
            // branch, which adds an equality on alias A inside the STKMAS subquery.
            cat1IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat1IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat1IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());                        

            cat2IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat2IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat2IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());                       
            
            cat3IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat3IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat3IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());                      

            cat4IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat4IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat4IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());                           
            
            cat5IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat5IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat5IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());                       
            
            cat6IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat6IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat6IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());                      

            cat7IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat7IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat7IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());                        

            cat8IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat8IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat8IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());                     
            
            //设置选择复选框
            etm.setColumnEditable("CHK_FLG", true);
            // A JCheckBox is used as the editor for the CHK_FLG column, which is made editable on
            // the line above.
            etm.registerEditorComponent("CHK_FLG", new JCheckBox());
            enqbinTable.getDefaultEditor(Object.class).addCellEditorListener(new CellEditorListener(){

                @Override
                public void editingStopped(ChangeEvent e) {
                }

                @Override
                public void editingCanceled(ChangeEvent e) {
                }
            });

            //查询完成后，取消所有行的勾选
            etm.getDataModel().addDataModelListener(new DataModelListener(){

                // Only dataModelWorkDone does anything. The other four callbacks are empty bodies
                // that DataModelListener requires.
                @Override
                public void dataModelContentChanged(DataModelEvent de) {
                    
                }

                @Override
                public void dataModelStructureChanged(DataModelEvent de) {
                    
                }

                @Override
                public void dataModelWorkStarted(DataModelEvent de) {
                    
                }

                @Override
                public void dataModelWorkCancelled(DataModelEvent de) {
                    
                }

                // After each query finishes, every row's CHK_FLG is set to false, so a new result
                // set starts with nothing selected. The Select All box is not reset by this.
                @Override
                public void dataModelWorkDone(DataModelEvent de) {
                    // The try sits inside the callback, so a failure while resetting flags is
                    // logged and shown here and does not leave the callback as an exception. Rows
                    // reset before the failure stay unchecked, and later rows keep whatever value
                    // the query loaded.
                    try {
                        // getRowCount is read on every pass, and a query that returns no rows
                        // skips the loop. Each row map is changed and then written back with
                        // setRow, the same read, change and write steps used by the Select All
                        // handler.
                        for (int i = 0; i < etm.getRowCount(); i++) {
                            Map<String, Object> activeParameters = etm.getColumnToValueMapping(i);
                            // Writing Boolean false matches what the transfer handler casts to.
                            // That handler also treats null as unchecked, but a non-Boolean value
                            // in this column would make its cast fail.
                            activeParameters.put("CHK_FLG", false);
                            etm.setRow(i, activeParameters);
                        }
                    } catch (Throwable e) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                        EpbExceptionMessenger.showExceptionMessage(e);
                    }
                }
            });
            
            // These utility calls come after every component exists and after the table model has
            // been converted, so they act on the finished component tree. setApplicationTitle
            // receives the same home variable that preInit filled.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.setCustomizedColumnControl(null);
            // The user id passed here is the one preInit took from ahv, or from EpbSharedObjects
            // when ahv was null.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            EpbFunctionProvider.provideScriptGenerationFunctionFor(this,null);
            // The All option is selected at startup, so the first query has no quantity filter.
            allRadioButton.setSelected(true);
            // The split pane is customized last. initComponents has already set its divider at 110
            // pixels, put the filter panel on top, and put the table and buttons below.
            EpbApplicationUtility.customizeSplitPane(splitPane);
        } catch (Throwable t) {
            // Any setup failure lands here. If it happens before the model conversion, the table
            // keeps its DefaultTableModel. Each handler's cast to EpbTableModel then throws
            // ClassCastException, which that handler catches and shows.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    
    /**
     * The default is true, so if the dialog is closed from the window frame or with Exit, callers
     * see it as cancelled.
     */
    private boolean cancelled = true;
    public static final String MSG_ID_1 = "Content is not valid";
    public static final String MSG_ID_2 = "Are you sure to purge the content in this table";
    public static final String MSG_ID_5 = "pluId is null.";
    public static final String MSG_ID_6 = "No vaild pluId:";

    /**
     * Field initializers run before the constructor body that follows super, so this instance
     * already exists when preInit fills it. Because the field is final, the same object goes to
     * the quantity convertor, the title utility and every PLU lookup for the whole life of the
     * dialog.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * The constructor replaces the empty default. This field is read only as the WHBIN_ID value at
     * index 2 of the assembled query.
     */
    private String whbinId="";
    /**
     * Each query uses this value twice. It is a raw bind value in the STKTAKEPLAN_DTL lookup, and,
     * with quotes doubled, it is placed inside the subquery text that joins STKMAS to the plan
     * rows.
     */
    private String takeId="";
    /**
     * The list object never changes. Transfer clears it and fills it again, so its contents come
     * from the most recent Transfer press.
     */
    private final java.util.List<Stktaketmp> satisfiedStktaketmpList = new ArrayList<Stktaketmp>();
    
    /**
     * The dialog is modal and its owner is the shell frame. The steps run in a required order:
     * preInit fills the home values, the params are read, the components are built, and postInit
     * uses both.
     */
    public TransferFromEnqbinDialog(ApplicationHomeVariable ahv, Map<String, Object> params) {
        // Because the dialog is modal, a caller's setVisible(true) blocks until Transfer, Exit or
        // the window close calls dispose. The caller should read the results only after that call
        // returns.
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(ahv);
        // A missing ZONE_ID becomes an empty string, and that value is still used as the WHBIN_ID
        // "=" filter in the query.
        whbinId = params.get("ZONE_ID")==null?"":params.get("ZONE_ID").toString();
        // A missing TAKE_ID becomes an empty string, and the plan lookup then runs with that empty
        // value.
        takeId = params.get("TAKE_ID")==null?"":params.get("TAKE_ID").toString();
        initComponents();
        postInit();
        
    }
    
    /**
     * This returns true until a Transfer finishes its loop without an exception. Exit sets it back
     * to true, and closing the window leaves it unchanged.
     */
    public boolean isCancelled(){
        return cancelled;
    }
    /**
     * This returns the live list, not a copy. Read it after the dialog closes, and only when
     * isCancelled() is false.
     */
    public java.util.List<Stktaketmp> getSatisfiedStktaketmpList(){
        return satisfiedStktaketmpList;
    }
    
    /**
     * Each press builds the whole query again. It reads the stock-take plan rows for takeId and
     * clears the table. It turns the quantity choice and the brand and category fields into
     * whole-clause strings. It passes them, with the org, zone and two stock id conditions, to
     * getAssembledSqlForOracle, and runs the result through the table model.
     */
    private void doQueryButtonActionPerformed() {
        try {
        	// The home org id is used in three places below: the bind value for the plan lookup,
        	// the quote-doubled text inside the subqueries, and the ORG_ID = condition at index 1
        	// of the assembled query.
        	final String orgId = applicationHomeVariable.getHomeOrgId();
        	// Single quotes are doubled because these values are spliced into SQL literals below.
        	// For example, an org id of O'B becomes O''B.
        	final String orgIdText = orgId == null ? null : orgId.replace("'", "''");
        	// The constructor always assigns takeId a non-null string, so the null branch here
        	// does not occur.
        	final String takeIdText = takeId == null ? null : takeId.replace("'", "''");
        	// This lookup passes takeId and orgId as bind parameters in their raw form. Only the
        	// string-built subqueries use the quote-doubled copies.
        	List<StktakeplanDtl> stktakeplanDtlList = EpbApplicationUtility.getEntityBeanResultList(StktakeplanDtl.class, 
        			"SELECT * FROM STKTAKEPLAN_DTL WHERE TAKE_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{takeId, orgId}));
        	
            // The model is cast again on each press. It is the EpbTableModel that postInit
            // installed.
            final EpbTableModel etm = (EpbTableModel) enqbinTable.getModel();
            
            // The table is cleared before the new query, so results from an earlier query never
            // mix with the new ones.
            etm.cleanUp();
            // The empty start value is never used, because each of the four branches below
            // replaces it.
            String otherClause = "";
            // The four radio buttons share qtyButtonGroup, so at most one is selected. For stored
            // quantities of -2, 0 and 5, this branch keeps only 0, the > 0 branch keeps 5, the >=
            // 0 branch keeps 0 and 5, and the fallback keeps all three.
            if (equalZoreRadioButton.isSelected()) {
                // Each whole-clause string passed to the assembler starts with the \b character,
                // as the stock-id clauses below do. Keep that prefix the same for every clause
                // string that has no operator.
                otherClause = "\bSTK_QTY = 0";
            } else if (moreZoreRadioButton.isSelected()) {
                // The strict comparison drops rows whose quantity is exactly zero. The >= 0 option
                // keeps them.
                otherClause = "\bSTK_QTY > 0";
            } else if (moreEqualZoreRadioButton.isSelected()) {
                otherClause = "\bSTK_QTY >= 0";
            } else {
                // The All radio button, and any state where none of the three quantity options is
                // selected, adds a condition that is always true, so no rows are filtered by
                // quantity.
                otherClause = "\b1=1";
            }
            
            // null means no condition has been added yet. Each chained ternary below tests it to
            // choose between starting the clause and appending with AND.
            String stkIdClause = null;
            // The brand and category branch is taken when at least one of brand or Cat1 to Cat8 is
            // non-empty. Otherwise only the plan restriction, if any, applies.
            if ((!"".equals(brandIdTextField.getText())&&brandIdTextField.getText()!=null)
                    ||(!"".equals(cat1IdTextField.getText())&&cat1IdTextField.getText()!=null)
                    ||(!"".equals(cat2IdTextField.getText())&&cat2IdTextField.getText()!=null)
                    ||(!"".equals(cat3IdTextField.getText())&&cat3IdTextField.getText()!=null)
                    ||(!"".equals(cat4IdTextField.getText())&&cat4IdTextField.getText()!=null)
                    ||(!"".equals(cat5IdTextField.getText())&&cat5IdTextField.getText()!=null)
                    ||(!"".equals(cat6IdTextField.getText())&&cat6IdTextField.getText()!=null)
                    ||(!"".equals(cat7IdTextField.getText())&&cat7IdTextField.getText()!=null)
                    ||(!"".equals(cat8IdTextField.getText())&&cat8IdTextField.getText()!=null)) {
                // Each filled field adds an equality on alias A (STKMAS), joined with AND. For
                // example, brand 'X' with Cat2 'C' gives A.BRAND_ID = 'X' AND A.CAT2_ID = 'C'.
                // These conditions are later placed inside the subquery, where alias A exists.
                if (!"".equals(brandIdTextField.getText())&&brandIdTextField.getText()!=null) {
                    // Each value has its single quotes doubled before it goes between quotes. For
                    // example, brand X with Cat1 O'B gives A.BRAND_ID = 'X' AND A.CAT1_ID =
                    // 'O''B'. Conditions are appended in a fixed order, brand first and Cat8 last,
                    // whatever order the fields were filled in.
                    stkIdClause = stkIdClause==null?"A.BRAND_ID = '"+brandIdTextField.getText().replace("'", "''")+"'":stkIdClause+" AND A.BRAND_ID = '"+brandIdTextField.getText().replace("'", "''")+"'";
                }
                if (!"".equals(cat1IdTextField.getText())&&cat1IdTextField.getText()!=null) {
                    stkIdClause = stkIdClause==null?"A.CAT1_ID = '"+cat1IdTextField.getText().replace("'", "''")+"'":stkIdClause+" AND A.CAT1_ID = '"+cat1IdTextField.getText().replace("'", "''")+"'";
                }
                if (!"".equals(cat2IdTextField.getText())&&cat2IdTextField.getText()!=null) {
                    stkIdClause = stkIdClause==null?"A.CAT2_ID = '"+cat2IdTextField.getText().replace("'", "''")+"'":stkIdClause+" AND A.CAT2_ID = '"+cat2IdTextField.getText().replace("'", "''")+"'";
                }
                if (!"".equals(cat3IdTextField.getText())&&cat3IdTextField.getText()!=null) {
                    stkIdClause = stkIdClause==null?"A.CAT3_ID = '"+cat3IdTextField.getText().replace("'", "''")+"'":stkIdClause+" AND A.CAT3_ID = '"+cat3IdTextField.getText().replace("'", "''")+"'";
                }
                if (!"".equals(cat4IdTextField.getText())&&cat4IdTextField.getText()!=null) {
                    stkIdClause = stkIdClause==null?"A.CAT4_ID = '"+cat4IdTextField.getText().replace("'", "''")+"'":stkIdClause+" AND A.CAT4_ID = '"+cat4IdTextField.getText().replace("'", "''")+"'";
                }
                if (!"".equals(cat5IdTextField.getText())&&cat5IdTextField.getText()!=null) {
                    stkIdClause = stkIdClause==null?"A.CAT5_ID = '"+cat5IdTextField.getText().replace("'", "''")+"'":stkIdClause+" AND A.CAT5_ID = '"+cat5IdTextField.getText().replace("'", "''")+"'";
                }
                if (!"".equals(cat6IdTextField.getText())&&cat6IdTextField.getText()!=null) {
                    stkIdClause = stkIdClause==null?"A.CAT6_ID = '"+cat6IdTextField.getText().replace("'", "''")+"'":stkIdClause+" AND A.CAT6_ID = '"+cat6IdTextField.getText().replace("'", "''")+"'";
                }
                if (!"".equals(cat7IdTextField.getText())&&cat7IdTextField.getText()!=null) {
                    stkIdClause = stkIdClause==null?"A.CAT7_ID = '"+cat7IdTextField.getText().replace("'", "''")+"'":stkIdClause+" AND A.CAT7_ID = '"+cat7IdTextField.getText().replace("'", "''")+"'";
                }
                if (!"".equals(cat8IdTextField.getText())&&cat8IdTextField.getText()!=null) {
                    stkIdClause = stkIdClause==null?"A.CAT8_ID = '"+cat8IdTextField.getText().replace("'", "''")+"'":stkIdClause+" AND A.CAT8_ID = '"+cat8IdTextField.getText().replace("'", "''")+"'";
                }
                
                // The same non-empty plan check appears in both outer branches, so there are four
                // outcomes: plan rows with user filters, user filters alone, plan rows alone, and
                // neither. A null result from the lookup is handled like an empty list.
                if(stktakeplanDtlList!=null && !stktakeplanDtlList.isEmpty()){ // 盘点范围有限制的情况
                	// When the stock-take plan has detail rows, items are limited to STKMAS rows
                	// that match at least one plan row for this TAKE_ID and org, and the user's
                	// brand and category filters are ANDed inside the same subquery. A null column
                	// on a plan row acts as a wildcard. For example, a plan row with CAT1_ID = 'A'
                	// and every other column null admits every item in category 'A', and if the
                	// user also typed brand 'X', only brand-'X' items in 'A' remain.
                	stkIdClause = "\bSTK_ID IN (SELECT A.STK_ID FROM STKMAS A,STKTAKEPLAN_DTL B WHERE "
                			   + "(A.ORG_ID IS NULL OR A.ORG_ID = '' OR A.ORG_ID IS NULL OR A.ORG_ID = '"+orgIdText+"' "
                			   + "OR A.ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '"+orgIdText+"')) "
                			   + "AND B.TAKE_ID = '"+takeIdText+"' "
                			   + "AND B.ORG_ID = '"+orgIdText+"' "
                			   + "AND (A.STK_ID = B.STK_ID OR B.STK_ID IS NULL) "
                			   + "AND (A.BRAND_ID = B.BRAND_ID OR B.BRAND_ID IS NULL) "
                			   + "AND (A.CAT1_ID = B.CAT1_ID OR B.CAT1_ID IS NULL) "
                			   + "AND (A.CAT2_ID = B.CAT2_ID OR B.CAT2_ID IS NULL) " 
                			   + "AND (A.CAT3_ID = B.CAT3_ID OR B.CAT3_ID IS NULL) "
                			   + "AND (A.CAT4_ID = B.CAT4_ID OR B.CAT4_ID IS NULL) "
                			   + "AND (A.CAT5_ID = B.CAT5_ID OR B.CAT5_ID IS NULL) "
                			   + "AND (A.CAT6_ID = B.CAT6_ID OR B.CAT6_ID IS NULL) "
                			   + "AND (A.CAT7_ID = B.CAT7_ID OR B.CAT7_ID IS NULL) "
                			   + "AND (A.CAT8_ID = B.CAT8_ID OR B.CAT8_ID IS NULL) "
                			   + "AND " + stkIdClause
                			   + ")";
                } else { // 盘点范围没有限制的情况
                    // With no plan rows, items come from STKMAS only. Org matching accepts a null
                    // or empty ORG_ID, the home org, or any master org listed in EP_ORG for the
                    // home org.
                    stkIdClause = "\bSTK_ID IN (SELECT A.STK_ID FROM STKMAS A WHERE "
             			   + "(A.ORG_ID IS NULL OR A.ORG_ID = '' OR A.ORG_ID IS NULL OR A.ORG_ID = '"+orgIdText+"' "
             			   + "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '"+orgIdText+"')) "
             			   + "AND " + stkIdClause
             			   + ")";
                }
            } else {
            	// No brand or category filter was entered, but the plan rows still limit which
            	// STK_IDs can be listed.
            	if(stktakeplanDtlList!=null && !stktakeplanDtlList.isEmpty()){
            		// With plan rows but no user filters, the subquery is the same join without
            		// the appended user conditions, and its last fragment closes both the CAT8
            		// group and the IN list. A STKMAS row that matches several plan rows appears
            		// several times in the subquery. IN only tests membership, so those repeats do
            		// not repeat ENQBIN rows.
            		stkIdClause = "\bSTK_ID IN (SELECT A.STK_ID FROM STKMAS A,STKTAKEPLAN_DTL B WHERE "
     			   + "(A.ORG_ID IS NULL OR A.ORG_ID = '' OR A.ORG_ID IS NULL OR A.ORG_ID = '"+orgIdText+"' "
     			   + "OR A.ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '"+orgIdText+"')) "
     			   + "AND B.TAKE_ID = '"+takeIdText+"' "
     			   + "AND B.ORG_ID = '"+orgIdText+"' "
    			   + "AND (A.STK_ID = B.STK_ID OR B.STK_ID IS NULL) "
    			   + "AND (A.BRAND_ID = B.BRAND_ID OR B.BRAND_ID IS NULL) "
    			   + "AND (A.CAT1_ID = B.CAT1_ID OR B.CAT1_ID IS NULL) "
    			   + "AND (A.CAT2_ID = B.CAT2_ID OR B.CAT2_ID IS NULL) " 
    			   + "AND (A.CAT3_ID = B.CAT3_ID OR B.CAT3_ID IS NULL) "
    			   + "AND (A.CAT4_ID = B.CAT4_ID OR B.CAT4_ID IS NULL) "
    			   + "AND (A.CAT5_ID = B.CAT5_ID OR B.CAT5_ID IS NULL) "
    			   + "AND (A.CAT6_ID = B.CAT6_ID OR B.CAT6_ID IS NULL) "
    			   + "AND (A.CAT7_ID = B.CAT7_ID OR B.CAT7_ID IS NULL) "
    			   + "AND (A.CAT8_ID = B.CAT8_ID OR B.CAT8_ID IS NULL)) ";
            	} else {
            		// With no plan rows and no user filters, the stock-id clause does not restrict
            		// the result.
            		stkIdClause = "\b1=1";
            	}
            }
            // The second, third, fourth and fifth arrays line up by index: clause or column,
            // operator, and value. Index 0 and index 5 are complete clause strings, so their
            // operator and value are null. Index 3 and index 4 both filter STK_ID, using the
            // operators from the two combo boxes, so the pair can form a range such as STK_ID >=
            // 'A100' with STK_ID <= 'A199'. By default the first box shows "=" and the second
            // shows "<=". The selected column list starts with a NULL CHK_FLG column so the table
            // has a checkbox column for selection.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("ENQBIN", new String[]{"NULL AS CHK_FLG","STK_ID","STK_QTY","UOM_ID","STKATTR1","STKATTR2","STKATTR3","STKATTR4","STKATTR5","BATCH_ID1","BATCH_ID2","BATCH_ID3","BATCH_ID4","SRN_ID","WH_ID","WHBIN_ID","ORG_ID"}, 
                new String[]{otherClause, "ORG_ID","WHBIN_ID", "STK_ID", "STK_ID",stkIdClause}, 
                new String[]{null, "=", "=", stkIdComboBox.getSelectedItem().toString(),stkId2ComboBox.getSelectedItem().toString(), null}, 
                new Object[]{null, applicationHomeVariable.getHomeOrgId(), whbinId, stkIdTextField.getText(),stkId2TextField.getText(), null}, 
                null, null, new String[]{"STK_ID","STKATTR1","STKATTR2"}, new boolean[]{true,true,true});
            
            // The full SQL string is printed to standard output every time a query runs.
            System.out.println("---------------ENQBIN sql:"+sql);
            // The table was cleaned up before the SQL was built. When this query's work is done,
            // the postInit listener sets every row's CHK_FLG to false, and only a click on Select
            // All checks them all again. If the box is still ticked from before, the first click
            // unticks it and writes false to every row.
            etm.query(sql);

        } catch (Throwable t) {
            // If the plan lookup throws, cleanUp has not yet run, so the previous rows stay in the
            // table. A failure thrown after cleanUp, while building or running the SQL, leaves the
            // table without those earlier rows.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Reads every row in the table model, skips unchecked rows, and builds one Stktaketmp per
     * checked row. The PLU id for each record is looked up from its stock id and five attributes.
     * The result is marked as accepted and the dialog closed only when the loop ends without an
     * exception.
     */
    private void doTransferButtonActionPerformed() {
        try {
           final EpbTableModel etm = (EpbTableModel) enqbinTable.getModel();
            // Because the list is cleared first, a second press after a failed attempt starts from
            // an empty list and does not add to records built before the failure. Until that
            // second press, the list can still hold the records converted before the failure.
            satisfiedStktaketmpList.clear();
            for (int i = 0; i < etm.getRowCount(); i++) {
                // Columns are read from the row map by name, so these names must match the query's
                // select list: CHK_FLG, STK_ID, STK_QTY, the five STKATTR columns, the four
                // BATCH_ID columns, SRN_ID, WH_ID and WHBIN_ID.
                Map<String, Object> activeParameters = etm.getColumnToValueMapping(i);
                // A row whose CHK_FLG is null counts as unchecked, so it is not transferred.
                Boolean chkFlg = activeParameters.get("CHK_FLG") == null ? false:(Boolean) activeParameters.get("CHK_FLG");
                
                // chkFlg is never null here, so unboxing it cannot throw. A CHK_FLG value that is
                // not a Boolean fails the cast on the line above, and the whole transfer ends in
                // the catch.
                if (chkFlg) {
                    // Each text column is cast to String, and null becomes an empty string, so the
                    // record gets no null for these fields. A non-String value in any of them
                    // throws, and the transfer stops.
                    String stkId = activeParameters.get("STK_ID") == null ? "" : (String) activeParameters.get("STK_ID");
                    String stkAttr1 = activeParameters.get("STKATTR1") == null ? "" : (String) activeParameters.get("STKATTR1");
                    String stkAttr2 = activeParameters.get("STKATTR2") == null ? "" : (String) activeParameters.get("STKATTR2");
                    String stkAttr3 = activeParameters.get("STKATTR3") == null ? "" : (String) activeParameters.get("STKATTR3");
                    String stkAttr4 = activeParameters.get("STKATTR4") == null ? "" : (String) activeParameters.get("STKATTR4");
                    String stkAttr5 = activeParameters.get("STKATTR5") == null ? "" : (String) activeParameters.get("STKATTR5");
                    String batchId1 = activeParameters.get("BATCH_ID1") == null ? "" : (String) activeParameters.get("BATCH_ID1");
                    String batchId2 = activeParameters.get("BATCH_ID2") == null ? "" : (String) activeParameters.get("BATCH_ID2");
                    String batchId3 = activeParameters.get("BATCH_ID3") == null ? "" : (String) activeParameters.get("BATCH_ID3");
                    String batchId4 = activeParameters.get("BATCH_ID4") == null ? "" : (String) activeParameters.get("BATCH_ID4");
                    String srnId = activeParameters.get("SRN_ID") == null ? "" : (String) activeParameters.get("SRN_ID");
                    
                    // Thousands separators are removed before parsing, because the displayed
                    // quantity may be formatted. For example, "1,234.50" becomes 1234.50. A null
                    // quantity becomes 0.
                    BigDecimal stkQty = new BigDecimal(activeParameters.get("STK_QTY") == null ? "0" : activeParameters.get("STK_QTY").toString().replaceAll(",",""));
                    // The row's WH_ID value is later stored on the record with setStoreId.
                    String whId = activeParameters.get("WH_ID") == null ? "" : (String) activeParameters.get("WH_ID");
                    String whbinId = activeParameters.get("WHBIN_ID") == null ? "" : (String) activeParameters.get("WHBIN_ID");
                    // An attribute value of "*" is sent as an empty string for the PLU lookup, but
                    // the record built below keeps the "*" value as it is in its stkattr fields.
                    String pluId = EpPluallutl.getPluId(applicationHomeVariable, 
                            stkId, 
                            stkAttr1.equals("*") ? "" : stkAttr1, 
                            stkAttr2.equals("*") ? "" : stkAttr2, 
                            stkAttr3.equals("*") ? "" : stkAttr3, 
                            stkAttr4.equals("*") ? "" : stkAttr4, 
                            stkAttr5.equals("*") ? "" : stkAttr5
                            );
                    
                    // The record's org id comes from the home context, not from the row's ORG_ID
                    // column. The query passes that same home org as its ORG_ID = condition.
                    Stktaketmp stktaketmp = new Stktaketmp();
                    stktaketmp.setOrgId(applicationHomeVariable.getHomeOrgId());
                    stktaketmp.setPluId(pluId);
                    stktaketmp.setStkId(stkId);
                    stktaketmp.setStkattr1(stkAttr1);
                    stktaketmp.setStkattr2(stkAttr2);
                    stktaketmp.setStkattr3(stkAttr3);
                    stktaketmp.setStkattr4(stkAttr4);
                    stktaketmp.setStkattr5(stkAttr5);
                    // stkQty was parsed before the PLU lookup. Text that is still not a number
                    // after commas are removed throws NumberFormatException there, and the
                    // transfer stops in the catch before any record for that row exists.
                    stktaketmp.setStkQty(stkQty);
                    stktaketmp.setBatchId1(batchId1);
                    stktaketmp.setBatchId2(batchId2);
                    stktaketmp.setBatchId3(batchId3);
                    stktaketmp.setBatchId4(batchId4);              
                    stktaketmp.setSrnId(srnId);                 
                    stktaketmp.setStoreId(whId);
                    // The zone comes from the row's WHBIN_ID. This local variable hides the
                    // whbinId field here.
                    stktaketmp.setZoneId(whbinId);
                    // Records are added in table row order, and only for checked rows.
                    satisfiedStktaketmpList.add(stktaketmp);
                }
            }
            // The result is marked as not cancelled only after every checked row has been
            // converted. If an exception occurs part way, the message is shown, the dialog stays
            // open, and cancelled keeps its previous value.
            cancelled = false;
            // dispose ends the caller's modal wait, and the caller can now read isCancelled as
            // false and take the list.
            dispose();
        } catch (Throwable t) {
            // After a failure the dialog stays open, so the user can change the checks and press
            // Transfer again.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Select All copies the checkbox state to every row currently in the table. It affects only
     * rows already loaded.
     */
    private void doSelectionCheckBoxActionPerformed() {
        // The loop has the same shape as the reset that runs after each query, but it writes the
        // checkbox value instead of false. With zero rows it does nothing, and rows loaded by a
        // later query are unchecked again by that listener.
        try {
            
            // isSelected is read inside the action handler, after the click has already toggled
            // the box, so the new state is what gets copied to the rows.
            boolean flag = selectionCheckBox.isSelected();
            final EpbTableModel etm = (EpbTableModel) enqbinTable.getModel();
            for (int i = 0; i < etm.getRowCount(); i++) {
                Map<String, Object> activeParameters = etm.getColumnToValueMapping(i);
                activeParameters.put("CHK_FLG", flag);
                etm.setRow(i, activeParameters);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doExitButtonActionPerformed() {
        try {
            // Exit does not touch satisfiedStktaketmpList, so records left by an earlier failed
            // Transfer stay in it. Callers must go by isCancelled, not by whether the list is
            // empty.
            final EpbTableModel etm = (EpbTableModel) enqbinTable.getModel();
            // The table data is released before the dialog closes.
            etm.cleanUp();
            // Exit always reports the result as cancelled, even if Transfer had added rows before.
            cancelled = true;
            // dispose ends the caller's modal wait with cancelled set to true.
            dispose();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
 

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // One Binding variable is reused for all eleven id-to-name bindings. Each binding is added
        // to bindingGroup before the variable is assigned the next one.
        org.jdesktop.beansbinding.Binding binding;
        // bindingGroup collects those bindings, and none of them is active until
        // bindingGroup.bind() runs near the end of this method.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // The button group makes the four quantity radio buttons exclusive. It has no layout of
        // its own and is never added to a panel.
        qtyButtonGroup = new javax.swing.ButtonGroup();
        mainPanel = new javax.swing.JPanel();
        splitPane = new javax.swing.JSplitPane();
        jScrollPane1 = new javax.swing.JScrollPane();
        upperPanel1 = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        dualLabel2 = new javax.swing.JLabel();
        brandIdLabel = new javax.swing.JLabel();
        cat1IdLabel = new javax.swing.JLabel();
        brandIdTextField = new javax.swing.JTextField();
        brandNameTextField = new javax.swing.JTextField();
        // Each GeneralLovButton is set up in two places: here with its icon, lookup id and target
        // text field, and in postInit with the home charset, location and org.
        brandIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat1IdTextField = new javax.swing.JTextField();
        cat1NameTextField = new javax.swing.JTextField();
        cat1IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat2IdLabel = new javax.swing.JLabel();
        cat2IdTextField = new javax.swing.JTextField();
        cat2NameTextField = new javax.swing.JTextField();
        cat2IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stkIdLabel = new javax.swing.JLabel();
        // Both stock id combo boxes hold operator strings. The selected item's toString is passed
        // straight to the SQL assembler as the operator for its STK_ID condition.
        stkIdComboBox = new javax.swing.JComboBox();
        stkIdTextField = new javax.swing.JTextField();
        stkNameTextField = new javax.swing.JTextField();
        stkIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stkId2LovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stkName2TextField = new javax.swing.JTextField();
        stkId2TextField = new javax.swing.JTextField();
        stkId2ComboBox = new javax.swing.JComboBox();
        stkId2Label = new javax.swing.JLabel();
        queryButton = new javax.swing.JButton();
        cat3IdLabel = new javax.swing.JLabel();
        cat3IdTextField = new javax.swing.JTextField();
        cat3NameTextField = new javax.swing.JTextField();
        cat3IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        equalZoreRadioButton = new javax.swing.JRadioButton();
        allRadioButton = new javax.swing.JRadioButton();
        moreZoreRadioButton = new javax.swing.JRadioButton();
        moreEqualZoreRadioButton = new javax.swing.JRadioButton();
        cat4IdLabel = new javax.swing.JLabel();
        cat4IdTextField = new javax.swing.JTextField();
        cat4NameTextField = new javax.swing.JTextField();
        cat4IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat5IdLabel = new javax.swing.JLabel();
        cat5IdTextField = new javax.swing.JTextField();
        cat5NameTextField = new javax.swing.JTextField();
        cat5IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat6IdLabel = new javax.swing.JLabel();
        cat6IdTextField = new javax.swing.JTextField();
        cat6NameTextField = new javax.swing.JTextField();
        cat6IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat7IdLabel = new javax.swing.JLabel();
        cat7IdTextField = new javax.swing.JTextField();
        cat7NameTextField = new javax.swing.JTextField();
        cat7IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat8IdLabel = new javax.swing.JLabel();
        cat8IdTextField = new javax.swing.JTextField();
        cat8NameTextField = new javax.swing.JTextField();
        cat8IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        jPanel1 = new javax.swing.JPanel();
        tablePanel = new javax.swing.JPanel();
        // The toolbar is placed above the table in tablePanel, and postInit later gives it the
        // EpbTableModel.
        enqbinEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        enqbinScrollPane = new javax.swing.JScrollPane();
        // enqbinTable starts with an empty DefaultTableModel, set further down. postInit replaces
        // that model, and from then on the columns come from the query's select list.
        enqbinTable = new javax.swing.JTable();
        buttonPanel = new javax.swing.JPanel();
        dualLabel3 = new javax.swing.JLabel();
        transferButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        dualLabel4 = new javax.swing.JLabel();
        selectionCheckBox = new javax.swing.JCheckBox();

        // The window close button does nothing by default, so formWindowClosing handles closing
        // instead.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("CART");
        setModal(true);
        // The listener passes window closing to formWindowClosing, which only disposes. With
        // DO_NOTHING_ON_CLOSE, this means the window frame's close button never changes cancelled.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        splitPane.setBorder(null);
        // The divider at 110 pixels matches the 110-pixel gap placed above the Cat4 row in the
        // filter panel's vertical layout. At this position the top area therefore ends about where
        // the Cat4 to Cat8 rows begin.
        splitPane.setDividerLocation(110);
        splitPane.setDividerSize(4);
        // VERTICAL_SPLIT stacks the two sides. The later setTopComponent and setRightComponent
        // calls therefore put the filter panel above and the table panel below.
        splitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        splitPane.setPreferredSize(new java.awt.Dimension(790, 502));

        jScrollPane1.setBorder(null);
        // With both scroll bars off, the scroll pane only clips the filter panel. Rows outside the
        // visible top area cannot be scrolled into view and show only when the top area is made
        // taller.
        jScrollPane1.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane1.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        upperPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        upperPanel1.setName("upperPanel"); // NOI18N

        dualLabel1.setName("dualLabel1"); // NOI18N

        // Font style 1 is bold in java.awt.Font, so labels and radio buttons are bold, while text
        // fields use style 0, plain.
        brandIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        brandIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        brandIdLabel.setText("Brand Id:");
        brandIdLabel.setName("dateFromLabel"); // NOI18N

        cat1IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat1IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat1IdLabel.setText("Cat1 Id:");
        cat1IdLabel.setName("dateToLabel"); // NOI18N

        brandIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        brandIdTextField.setName("brandIdTextField"); // NOI18N

        brandNameTextField.setEditable(false);
        brandNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        brandNameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        brandNameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        brandNameTextField.setName("brandNameTextField"); // NOI18N
        brandNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // With UpdateStrategy.READ, the binding copies only from brandIdTextField's text to
        // brandNameTextField's text. Typing or picking a brand id updates the read-only name
        // field, never the reverse.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, brandIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), brandNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter runs on each update and turns the id text into the text shown in the name
        // field.
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkbrand_Name));
        bindingGroup.addBinding(binding);

        brandIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/stktake/ui/resources/zoom.png"))); // NOI18N
        // The lookup id STKBRAND is given to the button, and setTextFieldForValueAtPosition1 ties
        // the button to brandIdTextField, the field the query reads for the brand condition.
        brandIdLovButton.setSpecifiedLovId("STKBRAND");
        brandIdLovButton.setTextFieldForValueAtPosition1(brandIdTextField);

        cat1IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat1IdTextField.setName("cat1IdTextField"); // NOI18N
        cat1IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat1NameTextField.setEditable(false);
        cat1NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat1NameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        cat1NameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        cat1NameTextField.setName("cat1NameTextField"); // NOI18N
        cat1NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cat1IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkcat1_Name));
        bindingGroup.addBinding(binding);

        cat1IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/stktake/ui/resources/zoom.png"))); // NOI18N
        cat1IdLovButton.setSpecifiedLovId("STKCAT1");
        cat1IdLovButton.setTextFieldForValueAtPosition1(cat1IdTextField);

        cat2IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat2IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat2IdLabel.setText("Cat2 Id:");
        cat2IdLabel.setName("dateToLabel"); // NOI18N

        cat2IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat2IdTextField.setName("projIdTextField"); // NOI18N
        cat2IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat2NameTextField.setEditable(false);
        cat2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat2NameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        cat2NameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        cat2NameTextField.setName("projNameTextField"); // NOI18N
        cat2NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cat2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkcat2_Name));
        bindingGroup.addBinding(binding);

        cat2IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/stktake/ui/resources/zoom.png"))); // NOI18N
        cat2IdLovButton.setSpecifiedLovId("STKCAT2");
        cat2IdLovButton.setTextFieldForValueAtPosition1(cat2IdTextField);

        stkIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkIdLabel.setText("Stk Id:");
        stkIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkIdLabel.setName("stkIdLabel"); // NOI18N
        stkIdLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        // The order of this array sets the default. "=" comes first, so the first stock id
        // condition starts as an equality. LIKE is passed as the operator in the same way as the
        // others, with the typed text as its value.
        stkIdComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "=", ">=", "<=", "LIKE" }));
        stkIdComboBox.setName("stkIdComboBox"); // NOI18N

        stkIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkIdTextField.setName("stkIdTextField"); // NOI18N
        stkIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkNameTextField.setName("accIdTextField"); // NOI18N
        stkNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, stkIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        stkIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/stktake/ui/resources/zoom.png"))); // NOI18N
        stkIdLovButton.setSpecifiedLovId("STKMAS");
        stkIdLovButton.setTextFieldForValueAtPosition1(stkIdTextField);

        stkId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/stktake/ui/resources/zoom.png"))); // NOI18N
        stkId2LovButton.setSpecifiedLovId("STKMAS");
        stkId2LovButton.setTextFieldForValueAtPosition1(stkId2TextField);

        stkName2TextField.setEditable(false);
        stkName2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkName2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkName2TextField.setName("accId2TextField"); // NOI18N
        stkName2TextField.setPreferredSize(new java.awt.Dimension(6, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, stkId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkName2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        stkId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkId2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkId2TextField.setName("stkId2TextField"); // NOI18N
        stkId2TextField.setPreferredSize(new java.awt.Dimension(6, 23));

        // Here "<=" comes first, so the second STK_ID condition starts as an upper bound.
        stkId2ComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "<=", "=", ">=", "LIKE" }));
        stkId2ComboBox.setName("stkId2ComboBox"); // NOI18N

        stkId2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkId2Label.setText("Stk Id:");
        stkId2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        stkId2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        stkId2Label.setName("stkId2Label"); // NOI18N
        stkId2Label.setPreferredSize(new java.awt.Dimension(80, 23));

        // The query button shows only an icon, and its tooltip gives the text hint.
        queryButton.setFont(new java.awt.Font("Arial", 1, 12));
        queryButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/stktake/ui/resources/query.gif"))); // NOI18N
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new java.awt.Dimension(23, 23));
        queryButton.setMinimumSize(new java.awt.Dimension(23, 23));
        queryButton.setName("queryButton"); // NOI18N
        queryButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // A click runs the whole query path in doQueryButtonActionPerformed, through the short
        // handler near the end of this class.
        queryButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        cat3IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat3IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat3IdLabel.setText("Cat3 Id:");
        cat3IdLabel.setName("dateToLabel"); // NOI18N

        cat3IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat3IdTextField.setName("cat1IdTextField"); // NOI18N
        cat3IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat3NameTextField.setEditable(false);
        cat3NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat3NameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        cat3NameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        cat3NameTextField.setName("cat1NameTextField"); // NOI18N
        cat3NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cat3IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkcat3_Name));
        bindingGroup.addBinding(binding);

        cat3IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/stktake/ui/resources/zoom.png"))); // NOI18N
        cat3IdLovButton.setSpecifiedLovId("STKCAT3");
        cat3IdLovButton.setTextFieldForValueAtPosition1(cat3IdTextField);

        // None of the four radio buttons starts selected here; postInit selects allRadioButton.
        // Until then a query would fall through to the 1=1 branch anyway.
        qtyButtonGroup.add(equalZoreRadioButton);
        equalZoreRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        equalZoreRadioButton.setText("Stk Qty = 0");

        qtyButtonGroup.add(allRadioButton);
        allRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        allRadioButton.setText("All");

        qtyButtonGroup.add(moreZoreRadioButton);
        moreZoreRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        moreZoreRadioButton.setText("Stk Qty > 0");

        qtyButtonGroup.add(moreEqualZoreRadioButton);
        moreEqualZoreRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        moreEqualZoreRadioButton.setText("Stk Qty >= 0");

        cat4IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat4IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat4IdLabel.setText("Cat4 Id:");
        cat4IdLabel.setName("dateToLabel"); // NOI18N

        cat4IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat4IdTextField.setName("projIdTextField"); // NOI18N
        cat4IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat4NameTextField.setEditable(false);
        cat4NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat4NameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cat4NameTextField.setName("accId2TextField"); // NOI18N
        cat4NameTextField.setPreferredSize(new java.awt.Dimension(6, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat4IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat4NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkcat4_Name));
        bindingGroup.addBinding(binding);

        cat4IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/stktake/ui/resources/zoom.png"))); // NOI18N
        cat4IdLovButton.setSpecifiedLovId("STKCAT4");
        cat4IdLovButton.setTextFieldForValueAtPosition1(cat4IdTextField);

        cat5IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat5IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat5IdLabel.setText("Cat5 Id:");
        cat5IdLabel.setName("dateToLabel"); // NOI18N

        cat5IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat5IdTextField.setName("cat1IdTextField"); // NOI18N
        cat5IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat5NameTextField.setEditable(false);
        cat5NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat5NameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cat5NameTextField.setName("accId2TextField"); // NOI18N
        cat5NameTextField.setPreferredSize(new java.awt.Dimension(6, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat5IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat5NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkcat5_Name));
        bindingGroup.addBinding(binding);

        cat5IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/stktake/ui/resources/zoom.png"))); // NOI18N
        cat5IdLovButton.setSpecifiedLovId("STKCAT5");
        cat5IdLovButton.setTextFieldForValueAtPosition1(cat5IdTextField);

        cat6IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat6IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat6IdLabel.setText("Cat6 Id:");
        cat6IdLabel.setName("dateToLabel"); // NOI18N

        cat6IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat6IdTextField.setName(""); // NOI18N
        cat6IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat6NameTextField.setEditable(false);
        cat6NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat6NameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cat6NameTextField.setName("accId2TextField"); // NOI18N
        cat6NameTextField.setPreferredSize(new java.awt.Dimension(6, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat6IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat6NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkcat6_Name));
        bindingGroup.addBinding(binding);

        cat6IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/stktake/ui/resources/zoom.png"))); // NOI18N
        cat6IdLovButton.setSpecifiedLovId("STKCAT6");
        cat6IdLovButton.setTextFieldForValueAtPosition1(cat6IdTextField);

        cat7IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat7IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat7IdLabel.setText("Cat7 Id:");
        cat7IdLabel.setName("dateToLabel"); // NOI18N

        cat7IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat7IdTextField.setName("cat1IdTextField"); // NOI18N
        cat7IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat7NameTextField.setEditable(false);
        cat7NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat7NameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cat7NameTextField.setName("accId2TextField"); // NOI18N
        cat7NameTextField.setPreferredSize(new java.awt.Dimension(6, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat7IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat7NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkcat7_Name));
        bindingGroup.addBinding(binding);

        cat7IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/stktake/ui/resources/zoom.png"))); // NOI18N
        cat7IdLovButton.setSpecifiedLovId("STKCAT7");
        cat7IdLovButton.setTextFieldForValueAtPosition1(cat7IdTextField);

        cat8IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat8IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat8IdLabel.setText("Cat8 Id:");
        cat8IdLabel.setName("dateToLabel"); // NOI18N

        cat8IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat8IdTextField.setName("projIdTextField"); // NOI18N
        cat8IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat8NameTextField.setEditable(false);
        cat8NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat8NameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cat8NameTextField.setName("accId2TextField"); // NOI18N
        cat8NameTextField.setPreferredSize(new java.awt.Dimension(6, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat8IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat8NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkcat8_Name));
        bindingGroup.addBinding(binding);

        cat8IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/stktake/ui/resources/zoom.png"))); // NOI18N
        cat8IdLovButton.setSpecifiedLovId("STKCAT8");
        cat8IdLovButton.setTextFieldForValueAtPosition1(cat8IdTextField);

        // The horizontal layout places two separate groups side by side in one parallel group. One
        // holds the Cat4 to Cat8 rows. The other holds the stock id, brand, Cat1 to Cat3 and
        // quantity rows. They do not overlap on screen only because the vertical layout moves the
        // first group down.
        javax.swing.GroupLayout upperPanel1Layout = new javax.swing.GroupLayout(upperPanel1);
        upperPanel1.setLayout(upperPanel1Layout);
        upperPanel1Layout.setHorizontalGroup(
            upperPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(upperPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(upperPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(upperPanel1Layout.createSequentialGroup()
                        .addGroup(upperPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(upperPanel1Layout.createSequentialGroup()
                                .addGroup(upperPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(upperPanel1Layout.createSequentialGroup()
                                        .addComponent(cat4IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(cat4IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 152, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat4NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat4IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(upperPanel1Layout.createSequentialGroup()
                                        .addComponent(cat6IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(cat6IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 152, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat6NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat6IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                .addGap(29, 29, 29)
                                .addGroup(upperPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(upperPanel1Layout.createSequentialGroup()
                                        .addComponent(cat7IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(cat7IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat7NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat7IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(upperPanel1Layout.createSequentialGroup()
                                        .addComponent(cat5IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(cat5IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat5NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat5IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
                            .addGroup(upperPanel1Layout.createSequentialGroup()
                                .addComponent(cat8IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cat8IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 152, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(cat8NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(cat8IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(0, 82, Short.MAX_VALUE))
                    .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 825, Short.MAX_VALUE))
                .addContainerGap())
            .addGroup(upperPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(upperPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(upperPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(upperPanel1Layout.createSequentialGroup()
                            .addGroup(upperPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(cat2IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(stkId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(stkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(upperPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                .addGroup(upperPanel1Layout.createSequentialGroup()
                                    .addComponent(moreEqualZoreRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(moreZoreRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGroup(upperPanel1Layout.createSequentialGroup()
                                    .addComponent(stkIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(stkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(stkNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGroup(upperPanel1Layout.createSequentialGroup()
                                    .addComponent(stkId2ComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(stkId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(stkName2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGroup(upperPanel1Layout.createSequentialGroup()
                                    .addComponent(cat2IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 152, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(cat2NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGap(2, 2, 2)
                            .addGroup(upperPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(cat2IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(stkId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(stkIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGap(2, 2, 2)
                            .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(upperPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(upperPanel1Layout.createSequentialGroup()
                                    .addComponent(brandIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(brandIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(brandNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(brandIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGroup(upperPanel1Layout.createSequentialGroup()
                                    .addComponent(cat1IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(cat1IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(cat1NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(cat1IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGroup(upperPanel1Layout.createSequentialGroup()
                                    .addGroup(upperPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(cat3IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(equalZoreRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addGroup(upperPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(upperPanel1Layout.createSequentialGroup()
                                            .addComponent(cat3IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(cat3NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(cat3IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addComponent(allRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))))
                            .addContainerGap(92, Short.MAX_VALUE))
                        .addGroup(upperPanel1Layout.createSequentialGroup()
                            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 825, Short.MAX_VALUE)
                            .addContainerGap()))))
        );
        // The first sequential group opens with a fixed 110-pixel gap, so Cat4 and Cat5 start
        // below the second group. The second group begins 4 pixels from the top and holds the
        // stock id rows, Cat2, Cat3 and the radio buttons. Changing that gap or the second group's
        // row heights can make the two groups overlap.
        upperPanel1Layout.setVerticalGroup(
            upperPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(upperPanel1Layout.createSequentialGroup()
                .addGap(110, 110, 110)
                .addGroup(upperPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cat4IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(cat6IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(upperPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(cat6IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat6NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat6IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat7IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat7IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat7NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat7IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(upperPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(cat8IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(upperPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(cat8IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat8NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat8IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2)
                .addGap(0, 0, 0))
            .addGroup(upperPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(upperPanel1Layout.createSequentialGroup()
                    .addGap(4, 4, 4)
                    .addComponent(dualLabel1)
                    .addGap(4, 4, 4)
                    .addGroup(upperPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(stkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(stkIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(stkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(stkNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(stkIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(brandIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(brandIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(brandNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(brandIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGap(2, 2, 2)
                    .addGroup(upperPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(stkId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(stkId2ComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(stkId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(stkName2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(stkId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat1IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat1IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat1NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat1IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGap(2, 2, 2)
                    .addGroup(upperPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                        .addComponent(cat2IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat2NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat2IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat2IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGroup(upperPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(cat3IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat3IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat3NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat3IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGap(2, 2, 2)
                    .addGroup(upperPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(moreEqualZoreRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(moreZoreRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(equalZoreRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(allRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(82, Short.MAX_VALUE)))
        );

        // upperPanel1 is shown through jScrollPane1, whose scroll bars are turned off, and that
        // scroll pane becomes the split pane's top side.
        jScrollPane1.setViewportView(upperPanel1);

        splitPane.setTopComponent(jScrollPane1);

        tablePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        tablePanel.setName("upperPanel"); // NOI18N
        // The table panel's preferred size feeds pack, together with the split pane's preferred
        // size of 790 by 502.
        tablePanel.setPreferredSize(new java.awt.Dimension(700, 258));

        // The empty row and column arrays give a model with no columns. It exists only until
        // postInit converts the table.
        enqbinTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        enqbinScrollPane.setViewportView(enqbinTable);

        javax.swing.GroupLayout tablePanelLayout = new javax.swing.GroupLayout(tablePanel);
        tablePanel.setLayout(tablePanelLayout);
        // The toolbar and the scroll pane share the full width. Vertically, the toolbar keeps its
        // preferred height and the table scroll pane takes the rest.
        tablePanelLayout.setHorizontalGroup(
            tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(enqbinScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 786, Short.MAX_VALUE)
            .addComponent(enqbinEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 786, Short.MAX_VALUE)
        );
        tablePanelLayout.setVerticalGroup(
            tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(tablePanelLayout.createSequentialGroup()
                .addComponent(enqbinEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(enqbinScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 427, Short.MAX_VALUE))
        );

        buttonPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        buttonPanel.setName("upperPanel"); // NOI18N

        dualLabel3.setName("dualLabel1"); // NOI18N

        transferButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        transferButton.setText("Transfer");
        transferButton.setMaximumSize(new java.awt.Dimension(100, 23));
        transferButton.setMinimumSize(new java.awt.Dimension(100, 23));
        transferButton.setPreferredSize(new java.awt.Dimension(100, 23));
        // Transfer goes through transferButtonActionPerformed to doTransferButtonActionPerformed.
        transferButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                transferButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        exitButton.setText("Exit");
        exitButton.setMaximumSize(new java.awt.Dimension(80, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(80, 23));
        exitButton.setPreferredSize(new java.awt.Dimension(80, 23));
        // Exit goes through exitButtonActionPerformed to doExitButtonActionPerformed, which cleans
        // up the model before it disposes.
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        dualLabel4.setName("dualLabel2"); // NOI18N

        selectionCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12));
        selectionCheckBox.setText("Select All");
        selectionCheckBox.setMaximumSize(new java.awt.Dimension(100, 23));
        selectionCheckBox.setMinimumSize(new java.awt.Dimension(100, 23));
        selectionCheckBox.setPreferredSize(new java.awt.Dimension(100, 23));
        // An ActionListener fires on a user click but not on a setSelected call. Only a click, or
        // doClick, copies the box's state to the rows.
        selectionCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectionCheckBoxActionPerformed(evt);
            }
        });

        // The Select All box sits at the left, with Transfer and Exit at the right. The gap
        // between them starts at 488 pixels and stretches with the panel.
        javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, 786, Short.MAX_VALUE)
            .addComponent(dualLabel4, javax.swing.GroupLayout.DEFAULT_SIZE, 786, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(selectionCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 488, Short.MAX_VALUE)
                .addComponent(transferButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // The three controls share one centred row between dualLabel3 and dualLabel4, two labels
        // that are given no text.
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(transferButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectionCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        // jPanel1 stacks tablePanel above buttonPanel with a 2-pixel gap. tablePanel stretches,
        // and buttonPanel keeps its preferred height.
        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 790, Short.MAX_VALUE)
            .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(tablePanel, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
                        .addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 494, Short.MAX_VALUE)
            .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(tablePanel, javax.swing.GroupLayout.DEFAULT_SIZE, 456, Short.MAX_VALUE)
                    .addGap(2, 2, 2)
                    .addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)))
        );

        // In a vertical split, setRightComponent sets the bottom side, so jPanel1 sits below the
        // filter panel.
        splitPane.setRightComponent(jPanel1);

        // mainPanel holds only the split pane, with zero gaps on every side, and it fills the
        // content pane.
        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(splitPane, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(splitPane, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Bind is called once, after all the id-to-name bindings have been added to the group.
        bindingGroup.bind();

        // pack sizes the dialog from the preferred sizes set above, mainly the split pane's 790 by
        // 502, after the bindings are bound. It does not show the dialog; the caller does that
        // after construction.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Closing the window only disposes the dialog. The cancelled flag is left as it is and the
     * table model is not cleaned up.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        dispose();
    }//GEN-LAST:event_formWindowClosing

    /**
     * The event object is not used. The query handler reads all its inputs from the form's fields
     * and the constructor's values.
     */
    private void queryButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_queryButtonActionPerformed
         doQueryButtonActionPerformed();
    }//GEN-LAST:event_queryButtonActionPerformed

    /**
     * The event object is not used. The checked rows are read from the table model.
     */
    private void transferButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_transferButtonActionPerformed
         doTransferButtonActionPerformed();
    }//GEN-LAST:event_transferButtonActionPerformed

    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
         doExitButtonActionPerformed();
    }//GEN-LAST:event_exitButtonActionPerformed

    private void selectionCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_selectionCheckBoxActionPerformed
         doSelectionCheckBoxActionPerformed();
    }//GEN-LAST:event_selectionCheckBoxActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JRadioButton allRadioButton;
    public javax.swing.JLabel brandIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton brandIdLovButton;
    public javax.swing.JTextField brandIdTextField;
    public javax.swing.JTextField brandNameTextField;
    public javax.swing.JPanel buttonPanel;
    public javax.swing.JLabel cat1IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat1IdLovButton;
    public javax.swing.JTextField cat1IdTextField;
    public javax.swing.JTextField cat1NameTextField;
    public javax.swing.JLabel cat2IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat2IdLovButton;
    public javax.swing.JTextField cat2IdTextField;
    public javax.swing.JTextField cat2NameTextField;
    public javax.swing.JLabel cat3IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat3IdLovButton;
    public javax.swing.JTextField cat3IdTextField;
    public javax.swing.JTextField cat3NameTextField;
    public javax.swing.JLabel cat4IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat4IdLovButton;
    public javax.swing.JTextField cat4IdTextField;
    public javax.swing.JTextField cat4NameTextField;
    public javax.swing.JLabel cat5IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat5IdLovButton;
    public javax.swing.JTextField cat5IdTextField;
    public javax.swing.JTextField cat5NameTextField;
    public javax.swing.JLabel cat6IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat6IdLovButton;
    public javax.swing.JTextField cat6IdTextField;
    public javax.swing.JTextField cat6NameTextField;
    public javax.swing.JLabel cat7IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat7IdLovButton;
    public javax.swing.JTextField cat7IdTextField;
    public javax.swing.JTextField cat7NameTextField;
    public javax.swing.JLabel cat8IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat8IdLovButton;
    public javax.swing.JTextField cat8IdTextField;
    public javax.swing.JTextField cat8NameTextField;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel dualLabel3;
    public javax.swing.JLabel dualLabel4;
    public com.solrolin.epbdtm.util.EpbTableToolBar enqbinEpbTableToolBar;
    public javax.swing.JScrollPane enqbinScrollPane;
    /**
     * The declared type is JTable, but after postInit its model is an EpbTableModel, and each
     * handler casts to that type.
     */
    public javax.swing.JTable enqbinTable;
    public javax.swing.JRadioButton equalZoreRadioButton;
    public javax.swing.JButton exitButton;
    public javax.swing.JPanel jPanel1;
    public javax.swing.JScrollPane jScrollPane1;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JRadioButton moreEqualZoreRadioButton;
    public javax.swing.JRadioButton moreZoreRadioButton;
    private javax.swing.ButtonGroup qtyButtonGroup;
    public javax.swing.JButton queryButton;
    public javax.swing.JCheckBox selectionCheckBox;
    public javax.swing.JSplitPane splitPane;
    /**
     * Its selected item is turned into a string with toString for the second STK_ID operator. The
     * DefaultComboBoxModel built from the four-item array selects its first item, so there is a
     * selection from the start.
     */
    public javax.swing.JComboBox stkId2ComboBox;
    public javax.swing.JLabel stkId2Label;
    public com.solrolin.epblovext.ui.GeneralLovButton stkId2LovButton;
    public javax.swing.JTextField stkId2TextField;
    /**
     * Its selected item supplies the operator for the first STK_ID condition. Its model also
     * starts with its first entry, "=", selected.
     */
    public javax.swing.JComboBox stkIdComboBox;
    public javax.swing.JLabel stkIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton stkIdLovButton;
    public javax.swing.JTextField stkIdTextField;
    public javax.swing.JTextField stkName2TextField;
    public javax.swing.JTextField stkNameTextField;
    public javax.swing.JPanel tablePanel;
    public javax.swing.JButton transferButton;
    public javax.swing.JPanel upperPanel1;
    /**
     * bindingGroup keeps the eleven bindings made in initComponents bound after that method
     * returns.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
    
}
