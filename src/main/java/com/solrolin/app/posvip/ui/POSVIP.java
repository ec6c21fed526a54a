/*
 * Drives a Swing search screen for VIP master records. A filter panel feeds a where-clause
 * collector of forty parallel name, display, operator and value entries, plus a shop category
 * clause and a search clause; together they become the SQL that fills the main table. Selecting
 * exactly one row clears and re-queries five detail tables keyed by that row's VIP id, and each
 * finished main query recomputes the count and totals fields. Toolbar buttons add, edit, view,
 * delete and import records. The constructor fixes the call order: convertors and defaults first,
 * then initComponents, then postInit, which replaces the placeholder table models before
 * setupListeners casts them.
 */
package com.solrolin.app.posvip.ui;
import com.bririren.pst.entity.PosVipMas;
import com.solrolin.epbaba.AbstractMasterEpbApplication;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmft.ui.MasterFileToolBar;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXTable;
import com.bririren.pst.entity.EpSysConstant;
import com.bririren.pst.entity.EpSysConstantLang;
import com.solrolin.app.posvip.internal.PosVipMasRenderingConvertor;
import com.solrolin.app.posvip.internal.PoslineRenderingConvertor;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.GeneralSearchHotKeyExecutor;
import com.solrolin.epbtls.internal.QueryHotKeyExecutor;
import com.solrolin.epbtls.internal.WhereClauseCollector;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.Arrays;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epblovext.ui.GeneralCollectorButton;
import com.solrolin.epblovext.ui.GeneralFilterCollectorButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import javax.swing.JCheckBox;
import com.bririren.framework.Importer;
import com.bririren.framework.ImporterViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.Crmtitle;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosVipClass;
import com.bririren.pst.entity.VipEducation;
import com.bririren.pst.entity.VipIncome;
import com.bririren.pst.entity.VipMarriage;
import com.bririren.pst.entity.VipOccupation;
import com.bririren.pst.entity.VipProfession;
import com.bririren.pst.entity.VipSelfmas1;
import com.bririren.pst.entity.VipSelfmas2;
import com.bririren.pst.entity.VipSelfmas3;
import com.bririren.pst.entity.VipSelfmas4;
import com.bririren.pst.entity.VipSelfmas5;
import com.bririren.pst.entity.VipSelfmas6;
import com.bririren.pst.entity.VipSelfmas7;
import com.bririren.pst.entity.VipSelfmas8;
import com.bririren.pst.entity.VipSource;
import com.solrolin.app.posvip.importer.PosVipMasDefaultsApplier;
import com.solrolin.epbtls.framework.DefaultCommittingThread;
import com.solrolin.app.posvip.internal.PosVipMasTrigger;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import java.math.BigInteger;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import org.jdesktop.swingx.JXDatePicker;
import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

/**
 * Extends the master-application base class through the getFactual hooks below, and implements
 * ActionListener for the VIEW_SOURCE command. This instance is handed to PosvipToCsrmasTableMenu
 * when the csrmas popup menu opens. Public Swing fields are created in initComponents and
 * configured in postInit, so none of them may be used before the constructor has run both.
 */
public class POSVIP extends AbstractMasterEpbApplication implements ActionListener {

    /**
     * Holds the launch parameters under PARAMETER_VIP_ID and PARAMETER_EDIT. getPrivateParameter
     * seeds them with "" and false in the constructor. setParameters copies a caller's map into
     * this one and then postSetParameters reads both keys. It is created in the constructor before
     * getPrivateParameter runs, because that method writes into it.
     */
    private final Map<String, Object> parameterMap;
    /**
     * Starts with an empty DefaultTableModel from initComponents. postInit swaps in an
     * EpbTableModel through intrudeTableWithOnlineDataModel or intrudeTableWithOfflineDataModel.
     * Every cast of this table's model to EpbTableModel in this class relies on that swap having
     * happened first; before it the cast throws ClassCastException.
     */
    public JTable posvipTable;
    /**
     * Returned untrimmed by getSearchText. Pressing Enter here runs query(). The search clause
     * built from it also depends on the two wildcard check boxes, whose states are passed to
     * getSearchClause.
     */
    public JTextField searchTextField;
    /**
     * After postInit it lists the STATUS_FLG system constant values plus "%".
     * getWhereClauseColumnValues sends the first character of the selected item with the LIKE
     * operator. So "%" gives Character '%', which matches every status, while a value such as "A"
     * gives 'A' and keeps only rows whose STATUS_FLG is like 'A'.
     */
    public GeneralSystemConstantComboBox statusFlgSystemConstantComboBox;
    /**
     * Filled from PARAMETER_VIP_ID by postSetParameters. Its text is upper-cased in
     * getWhereClauseColumnValues and compared with = against UPPER(VIP_ID), so "v001" and "V001"
     * find the same record but "V00" finds nothing. Enter in this field runs query().
     */
    public JTextField vipIdTextField;
    /**
     * Key of the VIP id launch parameter. A non-blank value switches the status filter to "%" and
     * leads to an automatic search in postSetParameters; with EDIT true it also leads to editing a
     * single match.
     */
    public static final String PARAMETER_VIP_ID = "VIP_ID";
    /**
     * Key of the Boolean launch parameter. True with an empty VIP id opens an add and disposes
     * this screen. True with an id searches and edits the record when exactly one row matches.
     * False with an id only searches.
     */
    public static final String PARAMETER_EDIT = "EDIT";
    /**
     * Fallback text for message id MSG_ID_3. checkValidNumber shows it with the offending text
     * appended when a birth day or month bound does not parse as a BigDecimal, for example "abc"
     * or " 5".
     */
    public static final String MSG_ID_3 = "Please input a valid number:";
    /**
     * Fallback text for message id MSG_ID_4. checkValidNumber shows it, followed by the entered
     * value, when a birth day bound is not above 0 and at most 31.
     */
    public static final String MSG_ID_4 = "Between 1 and 31:";
    /**
     * Fallback text for message id MSG_ID_5. checkValidNumber shows it, followed by the entered
     * value, when a birth month bound is not above 0 and at most 12.
     */
    public static final String MSG_ID_5 = "Between 1 and 12:";
    /**
     * Fallback text for message id MSG_ID_6. enableSearch shows it when the ENABLESEARCH app
     * setting is "Y" and the user lacks the SEARCH privilege.
     */
    public static final String MSG_ID_6 = "You do not have privilege to search vip";
    /**
     * Action command that actionPerformed maps to viewSource, which opens the selected CSRMAS row
     * in CSRMASN. The constant is package-private, so only classes of this package can send it.
     */
    static final String COMMAND_VIEW_SOURCE = "VIEW_SOURCE";

    /**
     * Application code returned to the base class. The same literal is set as the window title in
     * initComponents.
     */
    public String getFactualAppCode() {
        return "POSVIP";
    }

    /**
     * No binding group is handed to the base class. The id-to-name bindings built in
     * initComponents stay in the private bindingGroup field, which initComponents binds itself.
     */
    public BindingGroup getFactualBindingGroup() {
        return null;
    }

    /**
     * PosVipMas is the entity class this master screen manages. doPosVipMasImport builds its
     * Importer on the same class and takes the block configuration for it from the main table
     * model.
     */
    public Class getFactualEntityClass() {
        return PosVipMas.class;
    }

    /**
     * The base class gets no entity list from this hook. The rows live in the EpbTableModel of
     * posvipTable instead.
     */
    public List getFactualEntityInstanceList() {
        return null;
    }

    /**
     * No JXTable is supplied. The main list is the plain JTable posvipTable, whose model postInit
     * replaces.
     */
    public JXTable getFactualTable() {
        return null;
    }

    /**
     * No master file toolbar is supplied. The add, edit, view, delete and import buttons are put
     * on posvipEpbTableToolBar in postInit.
     */
    public MasterFileToolBar getFactualMasterFileToolBar() {
        return null;
    }

    /**
     * Both assembled where-clause hooks return null. This screen's own filters travel through
     * whereClauseCollector, which getQueryString and the enquiry buttons read.
     */
    public String[] getFactualAssembledWhereClauseColumnNames() {
        return null;
    }

    @Override
    public String[] getFactualAssembledWhereClauseColumnValues() {
        // Returns null like the column-names hook above, so the base class receives neither names
        // nor values.
        return null;
    }

    /**
     * Detail application class handed to the base class for this master.
     */
    public Class getFactualDetailEpbApplicationClass() {
        return PosvipDetailDialog.class;
    }

    /**
     * No columns are sent out. The names hook and the values hook below are read together, so both
     * stay empty arrays of the same length.
     */
    protected String[] getFactualSendOutColumnNames() {
        return new String[]{

                };
    }

    /**
     * Empty to match the empty names array above.
     */
    protected Object[] getFactualSendOutColumnValues() {
        return new Object[]{

                };
    }

    /**
     * The order-by hooks are parallel arrays. vipId at index 0 pairs with Ordering.ASC at index 0
     * of the next hook, so the base ordering is ascending VIP id. getQueryString appends ORDER BY
     * VIP_ID ASC to its own SQL as well.
     */
    protected String[] getFactualOrderByClauseColumnNames() {
        return new String[]{"vipId"

            };
    }

    /**
     * Must keep one ordering per column name above; adding a column there needs an ordering here
     * at the same index.
     */
    protected Ordering[] getFactualOrderByClauseColumnOrderings() {
        return new Ordering[]{Ordering.ASC

            };
    }

    /**
     * The default filter pairs the column orgId with the home organisation id. The three
     * default-where hooks are read index by index, so each keeps exactly one entry.
     */
    protected String[] getFactualDefaultWhereClauseColumnNames() {
        return new String[]{"orgId"

            };
    }

    protected Object[] getFactualDefaultWhereClauseColumnValues() {
        // The home organisation id is read from applicationHomeVariable at each call, not stored.
        return new Object[]{applicationHomeVariable.getHomeOrgId()
            };
    }

    /**
     * Flags the single orgId default entry as nullable; the array stays the same length as the
     * names and values arrays.
     */
    protected boolean[] getFactualDefaultWhereClauseColumnNullabilities() {
        return new boolean[]{true};
    }

    /**
     * Valid only after postInit. Before that the model is the placeholder DefaultTableModel from
     * initComponents and this cast throws ClassCastException.
     */
    protected EpbTableModel getEpbTableModel() {
        return (EpbTableModel) posvipTable.getModel();
    }

    /**
     * Raw text of the search field, untrimmed, so leading and trailing spaces reach whoever reads
     * it.
     */
    protected String getSearchText() {
        return searchTextField.getText();
    }

    /**
     * Runs viewSource only when the command equals COMMAND_VIEW_SOURCE; any other command does
     * nothing. Any Throwable is logged at the global logging level and shown in an exception
     * dialog instead of reaching the event dispatcher.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            if (COMMAND_VIEW_SOURCE.equals(e.getActionCommand())) {
                viewSource();
            }
        } catch (Throwable ex) {
            // Logs at the level EpbGlobalSetting supplies, with the exception attached.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Copies the caller's entries into parameterMap and then acts on them at once through
     * postSetParameters.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        // Copied into the map that already holds the defaults from getPrivateParameter.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    /**
     * Decides the launch behaviour from the two parameters. Example: VIP_ID "V001" with EDIT true
     * fills the VIP id field, switches status to "%", queries, waits, and calls doEdit only if
     * exactly one row came back. EDIT true with VIP_ID "" calls doAdd and disposes this screen.
     * EDIT false with "V001" only searches.
     */
    private void postSetParameters() {
        try {
            // The cast assumes a String; any other type throws ClassCastException into the catch
            // below and nothing else happens.
            final String vipId = (String) this.parameterMap.get(PARAMETER_VIP_ID);
            // Unboxing a null EDIT would throw NullPointerException into the catch.
            // getPrivateParameter seeds false in the constructor, so the key starts present.
            final boolean edit = (Boolean) this.parameterMap.get(PARAMETER_EDIT);

            // Written before any query, so getWhereClauseColumnValues picks the id up as the
            // UPPER(VIP_ID) filter value.
            this.vipIdTextField.setText(vipId);
            // With an id given, the status filter moves from the postInit default "A" to "%", so
            // the search finds the record whatever its status.
            if (vipId != null && !"".equals(vipId.trim())) {
                this.statusFlgSystemConstantComboBox.setSelectedItem("%");
            }
            // This empty check does not trim, so an id made only of spaces skips the add branch
            // and goes to the edit branch below.
            if (edit && (vipId == null || "".equals(vipId))) {
                // Opens a new record, then disposes this list screen.
                doAdd();
                dispose();
            } else if (edit) {
                // Without the SEARCH privilege, enableSearch has already shown its message and the
                // edit flow stops here.
                if (!enableSearch()) {
                    return;
                }
                // The id is non-null and non-empty here.
                if (vipId == null || "".equals(vipId)) {
                    return;
                }
                // The query runs, and the loop below waits on the data model's isWorking flag
                // before the row count is read.
                doAutoSearch();
                // The cast is valid because postInit has already replaced the placeholder model.
                EpbTableModel posVipMasEpbTableModel = (EpbTableModel) this.posvipTable.getModel();
                // sleep once first, then wait while the data model reports that it is working
                boolean doThread = false;
                while (!doThread || posVipMasEpbTableModel.getDataModel().isWorking()) {
                    // Blocks the calling thread in 500 ms steps; the first sleep always happens,
                    // even if the model has already finished.
                    Thread.sleep(500);
                    doThread = true;
                }
                // Only an unambiguous match is edited. Zero or several rows leave the list shown,
                // and nothing is selected.
                if (posVipMasEpbTableModel.getRowCount() == 1) {
                    // Model row 0 is converted to its view index because the selection model works
                    // in view coordinates, which differ from model order when the table is sorted.
                    int viewIndex = this.posvipTable.convertRowIndexToView(0);
                    this.posvipTable.getSelectionModel().setSelectionInterval(viewIndex, viewIndex);
                    // doEdit acts on the row that was just selected.
                    doEdit();
                }
            } else {
                // Without edit, a blank id, checked after trimming, means there is nothing to
                // search, and the screen stays empty.
                if (vipId == null || "".equals(vipId.trim())) {
                    return;
                }
                // Searches only when enableSearch allows; otherwise its message has already been
                // shown.
                if (enableSearch()) {
                    doAutoSearch();
                }
            }
        } catch (Throwable ex) {
            // Any failure in this method, including the casts and the sleep, is logged and shown;
            // the screen stays open.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }


    }

    /**
     * Runs the master query with no extra condition. Unlike query(), it does not check
     * enableSearch, so postSetParameters checks that before calling it.
     */
    private void doAutoSearch() {
        try {
            // Null means building the SQL failed and getQueryString has already shown the error.
            String queryString = getQueryString("");
            if (queryString == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) this.posvipTable.getModel();
            // Passes the complete SQL string, including its ORDER BY, to the main table model.
            epbTableModel.query(queryString);
        } catch (Throwable throwable) {
            // Logged and shown like the other handlers, so the caller never sees the exception.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Called from the constructor before initComponents. It seeds an empty VIP id and EDIT false,
     * so both keys exist before any caller's map is copied in.
     */
    public void getPrivateParameter() {
        parameterMap.put(PARAMETER_VIP_ID, "");
        parameterMap.put(PARAMETER_EDIT, false);
    }

    /**
     * Shared renderer for name alias columns of the main, optometry and csrmas tables, such as
     * CLASS_NAME and SHOP_NAME. It is built in the constructor because postInit registers the same
     * instance on several models.
     */
    private final PosVipMasRenderingConvertor posVipMasRenderingConvertor;

    /**
     * Shared renderer for the posline and vippoint name aliases and for the CAT1_ID to CAT8_ID
     * aliases of the main table, which all carry SHOP_ID.
     */
    private final PoslineRenderingConvertor poslineRenderingConvertor;

    /**
     * Created in postInit, and read by getQueryString and the enquiry buttons. Until then it is
     * null, and getQueryString would fail with NullPointerException into its catch and return
     * null.
     */
    private WhereClauseCollector whereClauseCollector = null;

    /**
     * Its state is passed to getSearchClause both inside the collector and in getQueryString. It
     * starts selected, and toggling it reruns query() immediately.
     */
    public javax.swing.JCheckBox autoAppendWildCardCheckBox;

    /**
     * Each catN collector holds a multi-select of shop category keys. In getShopcatClause a
     * non-empty selection's in-clause wins over the typed catN id, and setupListeners disables
     * that id field, its name field and its LOV button while the selection exists.
     */
    public com.solrolin.epblovext.ui.GeneralCollectorButton cat1IdCollectorButton;

    /**
     * Each catN LOV button writes one id into catNIdTextField. That id becomes CATN_ID = 'id' in
     * getShopcatClause only when the matching collector is empty and the text is neither blank nor
     * exactly "%".
     */
    public com.solrolin.epblovext.ui.GeneralLovButton cat1IdLovButton;

    /**
     * Same pairing for category 2: this collector's keys override cat2IdTextField.
     */
    public com.solrolin.epblovext.ui.GeneralCollectorButton cat2IdCollectorButton;

    public com.solrolin.epblovext.ui.GeneralLovButton cat2IdLovButton;

    public com.solrolin.epblovext.ui.GeneralCollectorButton cat3IdCollectorButton;

    public com.solrolin.epblovext.ui.GeneralLovButton cat3IdLovButton;

    public com.solrolin.epblovext.ui.GeneralCollectorButton cat4IdCollectorButton;

    public com.solrolin.epblovext.ui.GeneralLovButton cat4IdLovButton;

    public com.solrolin.epblovext.ui.GeneralCollectorButton cat5IdCollectorButton;

    public com.solrolin.epblovext.ui.GeneralLovButton cat5IdLovButton;

    public com.solrolin.epblovext.ui.GeneralCollectorButton cat6IdCollectorButton;

    public com.solrolin.epblovext.ui.GeneralLovButton cat6IdLovButton;

    public com.solrolin.epblovext.ui.GeneralCollectorButton cat7IdCollectorButton;

    public com.solrolin.epblovext.ui.GeneralLovButton cat7IdLovButton;

    /**
     * Category 8 collector, the last of the eight; getShopcatClause joins all categories with AND.
     */
    public com.solrolin.epblovext.ui.GeneralCollectorButton cat8IdCollectorButton;

    public com.solrolin.epblovext.ui.GeneralLovButton cat8IdLovButton;

    /**
     * A non-empty selection replaces the CITY_ID equality slot with "\b1=1" and puts its in-clause
     * in the following slot of the collector arrays.
     */
    private com.solrolin.epblovext.ui.GeneralCollectorButton cityIdCollectorButton;

    /**
     * Its text is the display entry for the CITY_ID filter in getWhereClauseColumnDisplays, so
     * relabelling it changes that display name.
     */
    public javax.swing.JLabel cityIdLabel;

    /**
     * Writes the chosen city id into cityIdTextField; disabled while the city collector holds
     * keys.
     */
    public com.solrolin.epblovext.ui.GeneralLovButton cityIdLovButton;

    /**
     * Value compared with = against CITY_ID, used only while the city collector is empty.
     */
    public javax.swing.JTextField cityIdTextField;

    /**
     * When it has keys, the CLASS_ID equality name becomes "\b1=1" and its in-clause fills the
     * next slot.
     */
    private com.solrolin.epblovext.ui.GeneralCollectorButton classIdCollectorButton;

    /**
     * Its text labels the CLASS_ID slot in the display array.
     */
    public javax.swing.JLabel classIdLabel;

    /**
     * Writes a POSCLASS pick into classIdTextField; disabled while the class collector has a
     * selection.
     */
    public com.solrolin.epblovext.ui.GeneralLovButton classIdLovButton;

    /**
     * Value for CLASS_ID =. It is bound in initComponents to classNameTextField through the
     * PosVipClass_ClassName post-query converter.
     */
    public javax.swing.JTextField classIdTextField;

    /**
     * Toolbar of the Csrmas tab; postInit registers the csrmas table model on it.
     */
    public com.solrolin.epbdtm.util.EpbTableToolBar csrmasEpbTableToolBar;

    /**
     * Lists CSRMAS rows whose ACC_ID equals the selected VIP id. A double click on the selected
     * row, or a popup menu item, leads to viewSource.
     */
    public javax.swing.JTable csrmasTable;

    /**
     * Lower bound for VALID_DATE, sent with >=. An empty picker gives a null value in that slot.
     */
    public org.jdesktop.swingx.JXDatePicker dateFromDatePicker;

    public javax.swing.JLabel dateFromLabel;

    /**
     * Upper bound for VALID_DATE, sent with <=.
     */
    public org.jdesktop.swingx.JXDatePicker dateToDatePicker;

    public javax.swing.JLabel dateToLabel;

    /**
     * Upper birth-day bound. It is checked by checkValidNumber for 1 to 31, then truncated with
     * intValue into the day condition.
     */
    public javax.swing.JTextField dobDay2TextField;

    public javax.swing.JLabel dobDayLabel;

    /**
     * Lower birth-day bound, validated the same way. Example: "5" gives >= 5 in the chosen
     * dialect.
     */
    public javax.swing.JTextField dobDayTextField;

    /**
     * Upper birth-month bound, checked for 1 to 12 before use.
     */
    public javax.swing.JTextField dobMonth2TextField;

    public javax.swing.JLabel dobMonthLabel;

    /**
     * Lower birth-month bound, checked for 1 to 12 and truncated with intValue.
     */
    public javax.swing.JTextField dobMonthTextField;

    /**
     * Upper bound compared with <= against DOB_YEAR as raw text; it gets no range or number check.
     */
    public javax.swing.JTextField dobYear2TextField;

    public javax.swing.JLabel dobYearLabel;

    /**
     * Lower bound compared with >= against DOB_YEAR. Unlike the day and month fields, it is not
     * validated before use.
     */
    public javax.swing.JTextField dobYearTextField;

    /**
     * Lower bound for EXPIRE_DATE, sent with >=.
     */
    public org.jdesktop.swingx.JXDatePicker expDateFromDatePicker;

    public javax.swing.JLabel expDateFromLabel;

    /**
     * Upper bound for EXPIRE_DATE, sent with <=.
     */
    public org.jdesktop.swingx.JXDatePicker expDateToDatePicker;

    public javax.swing.JLabel expDateToLabel;

    /**
     * Its selected string is matched literally: "Female" gives GENDER = 'F', "Male" gives GENDER =
     * 'M', and anything else applies no gender filter.
     */
    public javax.swing.JComboBox genderComboBox;

    public javax.swing.JLabel genderLabel;

    /**
     * Lower bound for LAST_DATE, sent with >=.
     */
    public org.jdesktop.swingx.JXDatePicker lastDateFromDatePicker;

    public javax.swing.JLabel lastDateFromLabel;

    /**
     * Upper bound for LAST_DATE, sent with <=.
     */
    public org.jdesktop.swingx.JXDatePicker lastDateToDatePicker;

    public javax.swing.JLabel lastDateToLabel;

    /**
     * Outer panel handed to the query hotkey provider in postInit, together with queryButton.
     */
    public javax.swing.JPanel mainPanel;

    /**
     * Handed to provideGeneralSearchHotKey in postInit; its own action handler adds no behaviour.
     */
    public javax.swing.JButton moreButton;

    public javax.swing.JLabel nameLabel;

    /**
     * Upper-cased and compared with = against UPPER(NAME), so the match is exact apart from case.
     * Enter here runs query().
     */
    public javax.swing.JTextField nameTextField;

    public javax.swing.JLabel point1Label;

    /**
     * Lower TOTAL_POINT bound, taken as raw text and sent with >=.
     */
    public javax.swing.JTextField point1TextField;

    public javax.swing.JLabel point2Label;

    /**
     * Upper TOTAL_POINT bound, taken as raw text and sent with <=.
     */
    public javax.swing.JTextField point2TextField;

    /**
     * Toolbar of the Note tab. Its export button is hidden in postInit for users without the
     * EXPORTSN privilege.
     */
    public com.solrolin.epbdtm.util.EpbTableToolBar posVipNoteEpbTableToolBar;

    /**
     * Lists POS_VIP_NOTE rows of the selected VIP. Like the main table, it gets the online or
     * offline data model depending on isOnlineQueryEnabled.
     */
    public javax.swing.JTable posVipNoteTable;

    /**
     * Toolbar of the optometry tab, bound to its model in postInit.
     */
    public com.solrolin.epbdtm.util.EpbTableToolBar posVipOptometryEpbTableToolBar;

    /**
     * Lists POS_VIP_OPTOMETRY rows of the selected VIP, always through the online data model.
     */
    public javax.swing.JTable posVipOptometryTable;

    /**
     * Toolbar of the Posline tab, bound to the posline model in postInit.
     */
    public com.solrolin.epbdtm.util.EpbTableToolBar poslineEpbTableToolBar;

    /**
     * Lists POSLINE rows of the selected VIP, always through the online data model.
     */
    public javax.swing.JTable poslineTable;

    /**
     * Main toolbar. postInit adds the enquiry launchers, the shortcut panel and the import, view,
     * delete, edit and add buttons to it, in that order.
     */
    public com.solrolin.epbdtm.util.EpbTableToolBar posvipEpbTableToolBar;

    /**
     * Runs query(); also handed to the query hotkey provider.
     */
    public javax.swing.JButton queryButton;

    /**
     * Lower bound for REF_DATE1, sent with >=.
     */
    public org.jdesktop.swingx.JXDatePicker refdate1FromDatePicker;

    public javax.swing.JLabel refdate1FromLabel;

    /**
     * Upper bound for REF_DATE1, sent with <=.
     */
    public org.jdesktop.swingx.JXDatePicker refdate1ToDatePicker;

    public javax.swing.JLabel refdate1ToLabel;

    /**
     * Lower bound for REF_DATE2, sent with >=.
     */
    public org.jdesktop.swingx.JXDatePicker refdate2FromDatePicker;

    public javax.swing.JLabel refdate2FromLabel;

    /**
     * Upper bound for REF_DATE2, sent with <=.
     */
    public org.jdesktop.swingx.JXDatePicker refdate2ToDatePicker;

    public javax.swing.JLabel refdate2ToLabel;

    /**
     * Label text used as the display entry for the SELF1_ID slot.
     */
    public javax.swing.JLabel self1IdLabel;

    /**
     * Each selfN LOV button is pointed at LOV id VIPSELFN in initComponents and writes its pick
     * into selfNIdTextField. The self filters have no collectors.
     */
    public com.solrolin.epblovext.ui.GeneralLovButton self1IdLovButton;

    /**
     * Each selfN id field filters SELFN_ID with =. It is bound to selfNNameTextField through the
     * VipSelfmasN name post-query converter.
     */
    public javax.swing.JTextField self1IdTextField;

    public javax.swing.JLabel self2IdLabel;

    public com.solrolin.epblovext.ui.GeneralLovButton self2IdLovButton;

    public javax.swing.JTextField self2IdTextField;

    public javax.swing.JLabel self3IdLabel;

    public com.solrolin.epblovext.ui.GeneralLovButton self3IdLovButton;

    public javax.swing.JTextField self3IdTextField;

    public javax.swing.JLabel self4IdLabel;

    public com.solrolin.epblovext.ui.GeneralLovButton self4IdLovButton;

    public javax.swing.JTextField self4IdTextField;

    public javax.swing.JLabel self5IdLabel;

    public com.solrolin.epblovext.ui.GeneralLovButton self5IdLovButton;

    public javax.swing.JTextField self5IdTextField;

    public javax.swing.JLabel self6IdLabel;

    public com.solrolin.epblovext.ui.GeneralLovButton self6IdLovButton;

    public javax.swing.JTextField self6IdTextField;

    public javax.swing.JLabel self7IdLabel;

    public com.solrolin.epblovext.ui.GeneralLovButton self7IdLovButton;

    public javax.swing.JTextField self7IdTextField;

    public javax.swing.JLabel self8IdLabel;

    public com.solrolin.epblovext.ui.GeneralLovButton self8IdLovButton;

    public javax.swing.JTextField self8IdTextField;

    /**
     * A filter-collector type, unlike the class and city collectors. Its wrapper listener in
     * setupListeners tests getSelectedKeys where the others test getSelectedRecords.
     */
    private com.solrolin.epblovext.ui.GeneralFilterCollectorButton shopIdFilterCollectorButton;

    /**
     * Label text used as the display entry for the SHOP_ID slot.
     */
    public javax.swing.JLabel shopIdLabel;

    /**
     * Writes a POSSHOP pick into shopIdTextField; disabled while the shop filter collector has
     * keys.
     */
    public com.solrolin.epblovext.ui.GeneralLovButton shopIdLovButton;

    /**
     * Value for SHOP_ID = when the shop filter collector has no keys.
     */
    public javax.swing.JTextField shopIdTextField;

    /**
     * Builds the where-clause collector, installs data models and renderers on all six tables,
     * registers editors and toolbar buttons, configures the LOV and collector buttons, then calls
     * super.postInit and setupListeners, and finally loads the status choices. Any exception
     * aborts the remaining steps and is shown as a message, so later steps can be missing after an
     * early failure.
     */
    @Override
    public void postInit() {        
        try {
            // The four getters below return parallel arrays of forty entries, and entry i of
            // names, displays, operators and values describes one filter. Adding, removing or
            // reordering a filter needs the same change in all four. A name starting with \b
            // carries a whole condition rather than a column, and "\b1=1" stands in where a filter
            // is off so positions stay aligned.
            whereClauseCollector = new WhereClauseCollector() {
                @Override
                public String[] getWhereClauseColumnNames() {
                    // Builds the names fresh on each call from the current field contents, so the
                    // SQL reflects the panel at the moment of the call.
                    try {
                        String shopClassSetId;
                        String userId;
                        boolean isAdmin;
                        String shopControlVipClause;
                        String locationConstraint;
                        String locId;
                        String searchCondition;
                        String monthConstraint;
                        String zoneConstraint;
                        String zoneId;
                        String zoneIdInClause;
                        String dayConstraint;
                        String genderConstraint;
                        String orgId;
                        int dbType;
                        String orgConstraint;
                        // Chooses the SQL form for the birth-day and birth-month casts: dbType 0
                        // uses CAST(... AS INTEGER), any other value TO_NUMBER(...).
                        dbType = EpbSharedObjects.getDbType();
                        dayConstraint = "";
                        // Read untrimmed; text with spaces fails BigDecimal parsing in
                        // checkValidNumber and shows MSG_ID_3.
                        String dobDayFrom = dobDayTextField.getText();
                        String dobDayTo = dobDay2TextField.getText();
                        // An invalid bound shows its message, and the method returns null instead
                        // of a name array.
                        if (!checkValidNumber(dobDayFrom, "DAY")) {
                            return null;
                        }
                        if (!checkValidNumber(dobDayTo, "DAY")) {
                            return null;
                        }
                        // With both bounds empty, the day slot is the always-true "\b1=1".
                        if ((dobDayFrom == null || "".equals(dobDayFrom)) && (dobDayTo == null || "".equals(dobDayTo))) {
                            dayConstraint = "\b1=1";
                        } else {
                            if (dobDayFrom != null && !"".equals(dobDayFrom)) {
                                if (dbType == 0) {
                                    // Example with dbType 0 and bounds 5 and 20: this line gives
                                    // "\bCAST(DOB_DAY AS INTEGER) >= 5", and the upper bound below
                                    // appends " AND CAST(DOB_DAY AS INTEGER) <= 20".
                                    dayConstraint += "\b" + "CAST(DOB_DAY AS INTEGER)" + " >= " + new BigDecimal(dobDayFrom).intValue();
                                } else {
                                    // intValue truncates the bound: a validated "7.9" becomes 7 in
                                    // the condition.
                                    dayConstraint += "\b" + "TO_NUMBER(DOB_DAY)" + " >= " + new BigDecimal(dobDayFrom).intValue();
                                }
                            }
                            if (dobDayTo != null && !"".equals(dobDayTo)) {
                                if (dbType == 0) {
                                    // With no lower bound the string is still empty, so the upper
                                    // bound starts the condition with its own \b prefix. Example:
                                    // only "20" gives "\bCAST(DOB_DAY AS INTEGER) <= 20".
                                    dayConstraint = (dayConstraint.equals("") ? ("\b" + "CAST(DOB_DAY AS INTEGER)" + " <= " + new BigDecimal(dobDayTo).intValue())
                                            : (dayConstraint + " AND " + "CAST(DOB_DAY AS INTEGER)" + " <= " + new BigDecimal(dobDayTo).intValue()));
                                } else {
                                    // Same construction in the TO_NUMBER form; only "20" gives
                                    // "\bTO_NUMBER(DOB_DAY) <= 20".
                                    dayConstraint = (dayConstraint.equals("") ? ("\b" + "TO_NUMBER(DOB_DAY)" + " <= " + new BigDecimal(dobDayTo).intValue())
                                            : (dayConstraint + " AND " + "TO_NUMBER(DOB_DAY)" + " <= " + new BigDecimal(dobDayTo).intValue()));
                                }
                            }
                        }
                        // The month filter is built exactly like the day filter, but on DOB_MONTH
                        // and with the 1 to 12 check.
                        monthConstraint = "";
                        String dobMonthFrom = dobMonthTextField.getText();
                        String dobMonthTo = dobMonth2TextField.getText();
                        // Month bounds are validated only after both day bounds have passed, so at
                        // most one message appears per query.
                        if (!checkValidNumber(dobMonthFrom, "MONTH")) {
                            return null;
                        }
                        if (!checkValidNumber(dobMonthTo, "MONTH")) {
                            return null;
                        }
                        // Both month bounds empty means the slot holds "\b1=1".
                        if ((dobMonthFrom == null || "".equals(dobMonthFrom)) && (dobMonthTo == null || "".equals(dobMonthTo))) {
                            monthConstraint = "\b1=1";
                        } else {
                            if (dobMonthFrom != null && !"".equals(dobMonthFrom)) {
                                if (dbType == 0) {
                                    // Example with dbType 0, from 3 to 5: "\bCAST(DOB_MONTH AS
                                    // INTEGER) >= 3 AND CAST(DOB_MONTH AS INTEGER) <= 5".
                                    monthConstraint += "\b" + "CAST(DOB_MONTH AS INTEGER)" + " >= " + new BigDecimal(dobMonthFrom).intValue();
                                } else {
                                    // Example with a non-zero dbType, from 3 to 5:
                                    // "\bTO_NUMBER(DOB_MONTH) >= 3 AND TO_NUMBER(DOB_MONTH) <= 5".
                                    monthConstraint += "\b" + "TO_NUMBER(DOB_MONTH)" + " >= " + new BigDecimal(dobMonthFrom).intValue();
                                }
                            }
                            if (dobMonthTo != null && !"".equals(dobMonthTo)) {
                                if (dbType == 0) {
                                    monthConstraint = (monthConstraint.equals("") ? ("\b" + "CAST(DOB_MONTH AS INTEGER)" + " <= " + new BigDecimal(dobMonthTo).intValue())
                                            : (monthConstraint + " AND " + "CAST(DOB_MONTH AS INTEGER)" + " <= " + new BigDecimal(dobMonthTo).intValue()));
                                } else {
                                    monthConstraint = (monthConstraint.equals("") ? ("\b" + "TO_NUMBER(DOB_MONTH)" + " <= " + new BigDecimal(dobMonthTo).intValue())
                                            : (monthConstraint + " AND " + "TO_NUMBER(DOB_MONTH)" + " <= " + new BigDecimal(dobMonthTo).intValue()));
                                }
                            }
                        }
                        // The gender slot always holds a whole condition, so its operator and
                        // value are null.
                        genderConstraint = "";
                        // Compares against the combo box item strings, so renaming "Female" or
                        // "Male" in initComponents would silently drop that branch into the
                        // no-filter case.
                        if ("Female".equals(genderComboBox.getSelectedItem())) {
                            genderConstraint = "\b" + "GENDER = 'F'";
                        } else if ("Male".equals(genderComboBox.getSelectedItem())) {
                            genderConstraint = "\b" + "GENDER = 'M'";
                        } else {
                            genderConstraint = "\b1=1";
                        }
                        // A null or empty in-clause means the collector has no keys. Then the
                        // single-id slot carries the column name and the collector slot is
                        // "\b1=1"; with keys it is the other way round.
                        String classIdInClause = classIdCollectorButton.getSelectedKeysInClause();
                        String shopIdInClause = shopIdFilterCollectorButton.getSelectedKeysInClause();
                        String cityIdInClause = cityIdCollectorButton.getSelectedKeysInClause();
                        // The home organisation id scopes the organisation condition, the
                        // shop-control subquery and the category subquery below.
                        orgId = applicationHomeVariable.getHomeOrgId();
                        // Keeps rows with no organisation, rows of the home organisation, rows
                        // whose REF_ORG_ID is the home organisation, and rows whose ORG_ID is the
                        // MAS_ORG_ID that EP_ORG records for the home organisation.
                        orgConstraint = "\b" + "(ORG_ID IS NULL OR ORG_ID = ''" + " OR " + "ORG_ID" + " = " + "'" + orgId + "'" + " OR " + "REF_ORG_ID" + " = " + "'" + orgId + "'" + " OR " + "ORG_ID" + " IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = " + "'" + orgId + "')) " ;
                        // Typed zone id, used only when the zone collector gives no in-clause.
                        zoneId = zoneIdTextField.getText();
                        zoneIdInClause = zoneIdCollectorButton.getSelectedKeysInClause();
                        // Unlike the class, shop and city collectors, a null in-clause is the only
                        // test here; the zone collector's selection wins over the typed zone id,
                        // and with neither the slot is always true.
                        if (zoneIdInClause != null) {
                            zoneConstraint = "\b" + zoneIdInClause;
                        } else if (zoneId != null && !"".equals(zoneId)) {
                            // quotes doubled so the typed zone id stays a literal
                            zoneConstraint = "\b" + "ZONE_ID " + "='" + zoneId.replace("'", "''") + "'";
                        } else {
                            zoneConstraint = "\b1=1";
                        }
                        // The home location fixes the LOC_ID part of the location condition.
                        locId = applicationHomeVariable.getHomeLocId();
                        // Admits rows with no location or with the home location. The shop-control
                        // and category conditions below are appended to this same string with AND.
                        locationConstraint = "\b" + "(LOC_ID IS NULL OR LOC_ID = '' OR LOC_ID = '" + locId + "') ";
           
                        // The same two check box states feed getSearchClause here and again in
                        // getQueryString.
                        searchCondition = getSearchClause(spaceAsWildCardCheckBox.isSelected(), autoAppendWildCardCheckBox.isSelected());
                        // Empty search text gives "\b1=1"; otherwise the clause gets the \b
                        // prefix, which marks it as a whole condition.
                        searchCondition = (searchCondition.length() == 0 ? "\b1=1" : "\b") + searchCondition;

                        // The SHOPCLASS app setting and admin status decide whether VIP classes
                        // are limited to the user's shops.
                        shopClassSetId = com.solrolin.epbett.util.EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "SHOPCLASS");
                        userId = applicationHomeVariable.getHomeUserId();
                        isAdmin = com.solrolin.epbett.util.EpbCommonQueryUtility.isAdmin(userId);
                        // Applies only to non-admin users when SHOPCLASS is "Y". CLASS_ID must
                        // then be a class linked in POS_VIP_CLASS_SHOP to a home-organisation shop
                        // whose LOC_ID is one of the user's locations in EP_USER_LOC. Otherwise it
                        // adds nothing.
                        shopControlVipClause = (!isAdmin && shopClassSetId != null && "Y".equals(shopClassSetId)) ? (" AND CLASS_ID IN (SELECT CLASS_ID FROM POS_VIP_CLASS_SHOP WHERE EXISTS (SELECT 1 FROM POS_SHOP_MAS WHERE ORG_ID = '" + orgId + "' "
                                + "AND SHOP_ID = POS_VIP_CLASS_SHOP.SHOP_ID "
                                + "AND LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC WHERE USER_ID = '" + userId + "')))") : "";
                                // Appended to the location condition, so it travels in the same
                                // slot and carries no operator or value of its own.
                                locationConstraint += shopControlVipClause;
                                // A non-empty category clause limits SHOP_ID to home-organisation
                                // shops in POS_SHOP_MAS that meet it. getShopcatClause is
                                // evaluated twice here, once to test and once to append, and both
                                // calls read the same fields.
                                locationConstraint += (( getShopcatClause()!= null && !"".equals(getShopcatClause()))?(" AND SHOP_ID IN (SELECT SHOP_ID FROM POS_SHOP_MAS WHERE ORG_ID = '"+orgId+"' AND "+getShopcatClause()+")"):"");
                            
                        // Forty entries. The first is the organisation condition, the middle slots
                        // are mostly columns compared through the operator and value arrays, and
                        // the last six are whole conditions for gender, month, day, location, zone
                        // and search.
                        return new String[]{
                                    orgConstraint,
                                    "VALID_DATE", // general entity date range from
                                    "VALID_DATE", // general entity date range to
                                    (classIdInClause == null || classIdInClause.length() == 0 ? "CLASS_ID" : "\b1=1"), // general entity id general lov button
                                    (classIdInClause == null || classIdInClause.length() == 0 ? "\b1=1" : "\b" + classIdInClause), // general entity id collector button
                                    (shopIdInClause == null || shopIdInClause.length() == 0 ? "SHOP_ID" : "\b1=1"), // general entity id general lov button
                                    (shopIdInClause == null || shopIdInClause.length() == 0 ? "\b1=1" : "\b" + shopIdInClause), // general entity id collector button
                                    "DOB_YEAR",
                                    "DOB_YEAR",
                                    "UPPER(VIP_ID)",
                                    "UPPER(NAME)",
                                    "VIP_PHONE1",
                                    "VIP_PHONE2",
                                    "TOTAL_POINT", // general entity number range from
                                    "TOTAL_POINT", // general entity number range to
                                    (cityIdInClause == null || cityIdInClause.length() == 0 ? "CITY_ID" : "\b1=1"), // general entity id general lov button
                                    (cityIdInClause == null || cityIdInClause.length() == 0 ? "\b1=1" : "\b" + cityIdInClause), // general entity id collector button
                                    "SELF1_ID", // general entity id general lov button
                                    "SELF2_ID", // general entity id general lov button
                                    "SELF3_ID", // general entity id general lov button
                                    "SELF4_ID", // general entity id general lov button
                                    "SELF5_ID", // general entity id general lov button
                                    "SELF6_ID", // general entity id general lov button
                                    "SELF7_ID", // general entity id general lov button
                                    "SELF8_ID", // general entity id general lov button
                                    "REF_DATE1", // general entity date range from
                                    "REF_DATE1", // general entity date range to
                                    "REF_DATE2", // general entity date range from
                                    "REF_DATE2", // general entity date range to
                                    "EXPIRE_DATE", // general entity date range from
                                    "EXPIRE_DATE", // general entity date range to
                                    "LAST_DATE", // general entity date range from
                                    "LAST_DATE", // general entity date range to
                                    "STATUS_FLG", // general entity system constant combo box
                                    genderConstraint,
                                    (monthConstraint.equals("") ? "\b1=1" : monthConstraint),
                                    (dayConstraint.equals("") ? "\b1=1" : dayConstraint),
                                    locationConstraint,
                                    zoneConstraint,
                                    searchCondition};
                    } catch (Throwable throwable) {
                        // On any exception the names become an empty array, after the error is
                        // logged and shown.
                        Logger.getLogger(getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
                        return new String[0];
                    }
                }

                // Labels for the forty slots in the same order. Fixed strings label slots that
                // have no label component, such as "CITY_IN_CLAUSE" and "LOC CONDITION".
                // Relabelling a panel label changes its display entry.
                public String[] getWhereClauseColumnDisplays() {
                    try {
                        return new String[]{
                                    "ORG_ID",
                                    dateFromLabel.getText(),
                                    dateToLabel.getText(),
                                    classIdLabel.getText(),
                                    "CLASS_IN_CLAUSE",
                                    shopIdLabel.getText(),
                                    "SHOP_IN_CLAUSE",
                                    dobYearLabel.getText(),
                                    dobYearLabel.getText(),
                                    vipIdLabel.getText(),
                                    nameLabel.getText().toUpperCase(),
                                    vipPhone1Label.getText(),
                                    vipPhone2Label.getText(),
                                    point1Label.getText(),
                                    point2Label.getText(),
                                    cityIdLabel.getText(),
                                    "CITY_IN_CLAUSE",
                                    self1IdLabel.getText(),
                                    self2IdLabel.getText(),
                                    self3IdLabel.getText(),
                                    self4IdLabel.getText(),
                                    self5IdLabel.getText(),
                                    self6IdLabel.getText(),
                                    self7IdLabel.getText(),
                                    self8IdLabel.getText(),
                                    refdate1FromLabel.getText(),
                                    refdate1ToLabel.getText(),
                                    refdate2FromLabel.getText(),
                                    refdate2ToLabel.getText(),
                                    expDateFromLabel.getText(),
                                    expDateToLabel.getText(),
                                    lastDateFromLabel.getText(),
                                    lastDateToLabel.getText(),
                                    statusFlgLabel.getText(),
                                    genderLabel.getText(),
                                    dobMonthLabel.getText(),
                                    dobDayLabel.getText(),
                                    "LOC CONDITION",
                                    zoneIdLabel.getText(),
                                    "SEARCH CONDITION"
                                };
                    } catch (Throwable throwable) {
                        // A failure reading a label yields an empty display array after the
                        // message.
                        Logger.getLogger(getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
                        return new String[0];
                    }
                }

                // Operators line up with the name slots: null where the name is always a whole
                // condition, >= and <= for range bounds, = for ids, year bounds, phones and names,
                // and LIKE for the status character.
                @Override
                public String[] getWhereClauseColumnOperators() {
                    try {
                        return new String[]{
                                    null,
                                    ">=", // general entity date range from
                                    "<=", // general entity date range to
                                    "=", // general entity id general lov button
                                    null, // general entity id collector button
                                    "=", // general entity id general lov button
                                    null, // general entity id collector button
                                    ">=",
                                    "<=",
                                    "=",
                                    "=",
                                    "=",
                                    "=",
                                    ">=", // general entity number range from
                                    "<=", // general entity number range to
                                    "=", // general entity id general lov button
                                    null, // general entity id collector button
                                    "=", // general entity id general lov button
                                    "=", // general entity id general lov button
                                    "=", // general entity id general lov button
                                    "=", // general entity id general lov button
                                    "=", // general entity id general lov button
                                    "=", // general entity id general lov button
                                    "=", // general entity id general lov button
                                    "=", // general entity id general lov button
                                    ">=", // general entity date range from
                                    "<=", // general entity date range to
                                    ">=", // general entity date range from
                                    "<=", // general entity date range to
                                    ">=", // general entity date range from
                                    "<=", // general entity date range to
                                    ">=", // general entity date range from
                                    "<=", // general entity date range to
                                    "LIKE", // general entity system constant combo box
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null
                                };
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
                        return new String[0];
                    }
                }

                // Values line up with the name slots: picker dates, raw text from the id, year,
                // phone and point fields, the upper-cased VIP id and name, and the first character
                // of the status item. Empty text fields give "" rather than null.
                @Override
                public Object[] getWhereClauseColumnValues() {
                    try {
                        // getSelectedItem is read without a null check. With the status combo
                        // empty it throws into the catch below, which returns an empty array.
                        // Example: item "%" gives Character '%', which LIKE matches on any
                        // STATUS_FLG.
                        return new Object[]{
                                    null,
                                    dateFromDatePicker.getDate(), // general entity date range from
                                    dateToDatePicker.getDate(), // general entity date range to
                                    classIdTextField.getText(), // general entity id general lov button
                                    null, // general entity id collector button
                                    shopIdTextField.getText(), // general entity id general lov button
                                    null, // general entity id collector button
                                    dobYearTextField.getText(),
                                    dobYear2TextField.getText(),
                                    vipIdTextField.getText().toUpperCase(),
                                    nameTextField.getText().toUpperCase(),
                                    vipPhone1TextField.getText(),
                                    vipPhone2TextField.getText(),
                                    point1TextField.getText(), // general entity number range from
                                    point2TextField.getText(), // general entity number range to
                                    cityIdTextField.getText(), // general entity id general lov button
                                    null, // general entity id collector button
                                    self1IdTextField.getText(), // general entity id general lov button
                                    self2IdTextField.getText(), // general entity id general lov button
                                    self3IdTextField.getText(), // general entity id general lov button
                                    self4IdTextField.getText(), // general entity id general lov button
                                    self5IdTextField.getText(), // general entity id general lov button
                                    self6IdTextField.getText(), // general entity id general lov button
                                    self7IdTextField.getText(), // general entity id general lov button
                                    self8IdTextField.getText(), // general entity id general lov button
                                    refdate1FromDatePicker.getDate(), // general entity date range from
                                    refdate1ToDatePicker.getDate(), // general entity date range to
                                    refdate2FromDatePicker.getDate(), // general entity date range from
                                    refdate2ToDatePicker.getDate(), // general entity date range to
                                    expDateFromDatePicker.getDate(), // general entity date range from
                                    expDateToDatePicker.getDate(), // general entity date range to
                                    lastDateFromDatePicker.getDate(), // general entity date range from
                                    lastDateToDatePicker.getDate(), // general entity date range to
                                    new Character(statusFlgSystemConstantComboBox.getSelectedItem().toString().charAt(0)), // general entity system constant combo box
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null
                                };
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
                        // A failure yields an empty value array after the message.
                        return new Object[0];
                    }
                }
            };

            // general entity formatting convertors
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            // One formatter per number or date kind, shared by all six table models below;
            // changing a formatter type affects every column it is registered on.
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor unitCostFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            FormattingRenderingConvertor lineTotalTaxFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);

            // general entity concealed rendering convertors
            ConcealedRenderingConvertor costPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "COSTPRICE", unitCostFormattingRenderingConvertor);
            // COSTPRICE and MINPRICE wrappers, built from the home variables and one of those
            // keys, surround the unit-cost and unit-price formatters. They are registered on the
            // posline COST_PRICE and MIN_PRICE columns.
            ConcealedRenderingConvertor minPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "MINPRICE", unitPriceFormattingRenderingConvertor);

            // Only the main and note tables follow isOnlineQueryEnabled; the posline, vippoint,
            // optometry and csrmas tables always get the online data model.
            if (isOnlineQueryEnabled()) {
                // Replaces the placeholder DefaultTableModel from initComponents with an
                // EpbTableModel, which every later cast relies on.
                com.solrolin.epbdtm.controller.EpbTableModel.intrudeTableWithOnlineDataModel(posvipTable);
            } else {
                com.solrolin.epbdtm.controller.EpbTableModel.intrudeTableWithOfflineDataModel(posvipTable);
            }

            // Both enquiry launchers receive whereClauseCollector itself, not a copy of its
            // arrays, so they work from the same forty filter slots as the main query.
            JButton enqbiLaunchButton = EpbApplicationUtility.getEnqbiLaunchButton(applicationHomeVariable, whereClauseCollector);
            posvipEpbTableToolBar.addFunctionButton(enqbiLaunchButton);

            // Second launcher built from the same collector and home variables.
            JButton enqsumLaunchButton = EpbApplicationUtility.getEnqsumLaunchButton(applicationHomeVariable, whereClauseCollector);
            posvipEpbTableToolBar.addFunctionButton(enqsumLaunchButton);
            
            // Shortcut control panel from the same collector, added as a component rather than a
            // button.
            JPanel enqsumShortCutControlPanel = EpbApplicationUtility.getEnqsumShortCutControlPanel(applicationHomeVariable, whereClauseCollector);
            posvipEpbTableToolBar.addFunctionComponent(enqsumShortCutControlPanel);

            // Local handle on the main model, reused below for registering editors and for the
            // general search hotkey.
            com.solrolin.epbdtm.controller.EpbTableModel __epbTableModel = (com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel();
            // The same five home-variable parameters are registered on every table model in this
            // method.
            __epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            __epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            __epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            __epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            __epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            // Binds the toolbar to the main model. The convertor registrations that follow key on
            // result column names, including aliases such as CLASS_NAME, which getQueryString
            // selects as CLASS_ID AS CLASS_NAME.
            posvipEpbTableToolBar.registerEpbTableModel(__epbTableModel);

            // general entity system constant rendering convertors
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("GENDER", new SystemConstantRenderingConvertor("POS_VIP_MAS", "GENDER"));
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("POS_VIP_MAS", "STATUS_FLG"));

            // general entity lov rendering convertors
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("ORG_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("CITY_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("CLASS_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("TITLE_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("STATE_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("COUNTRY_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("EDUCATION_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("INCOME_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("MARRIAGE_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("PROFESSION_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("OCCUPATION_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("SOURCE_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("SHOP_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("EMP_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("SELF1_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("SELF2_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("SELF3_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("SELF4_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("SELF5_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("SELF6_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("SELF7_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("SELF8_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("CUST_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("REF_ORG_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("LOC_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("CREATE_USER_NAME", posVipMasRenderingConvertor);

            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("CAT1_ID", poslineRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("CAT2_ID", poslineRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("CAT3_ID", poslineRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("CAT4_ID", poslineRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("CAT5_ID", poslineRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("CAT6_ID", poslineRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("CAT7_ID", poslineRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("CAT8_ID", poslineRenderingConvertor);
            
            // general entity date rendering convertors
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("VALID_DATE", dateFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("LAST_DATE", dateFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("REF_DATE1", dateFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("REF_DATE2", dateFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("EXPIRE_DATE", dateFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("BIRTH_DATE", dateFormattingRenderingConvertor);

            // general entity number rendering convertors
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("CHILDNUM", lineNumberFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("LAST_AMT", amountFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("LAST_POINT", amountFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("TOTAL_POINT", amountFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("TOTAL_SALES", amountFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("TOTAL_EVOUCHER", amountFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("GRAND_TOTAL_POINT", amountFormattingRenderingConvertor);

            /**
             * poslineTable table model binding section **
             */
            com.solrolin.epbdtm.controller.EpbTableModel.intrudeTableWithOnlineDataModel(poslineTable);

            // Same parameter set as the main model. The posline convertors below key on the
            // aliases chosen in refreshPoslineDetails, such as UOM_ID AS UOM_ID_NAME.
            com.solrolin.epbdtm.controller.EpbTableModel __poslineEpbTableModel = (com.solrolin.epbdtm.controller.EpbTableModel) poslineTable.getModel();
            __poslineEpbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            __poslineEpbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            __poslineEpbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            __poslineEpbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            __poslineEpbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            // The posline toolbar acts on this model.
            poslineEpbTableToolBar.registerEpbTableModel(__poslineEpbTableModel);

            // general entity system constant rendering convertors
            __poslineEpbTableModel.registerRenderingConvertor("TRANS_TYPE", new SystemConstantRenderingConvertor("POSLINE", "TRANS_TYPE"));
            // LINE_TYPE is looked up under table SOLINE, while TRANS_TYPE and DISC_TYPE use
            // POSLINE.
            __poslineEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SOLINE", "LINE_TYPE"));
            __poslineEpbTableModel.registerRenderingConvertor("DISC_TYPE", new SystemConstantRenderingConvertor("POSLINE", "DISC_TYPE"));

            // general entity lov rendering convertors
            __poslineEpbTableModel.registerRenderingConvertor("UOM_ID_NAME", poslineRenderingConvertor);
            // Each STKATTRn_NAME column is the STKATTRn value selected a second time, rendered by
            // the shared posline convertor.
            __poslineEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", poslineRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", poslineRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", poslineRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", poslineRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", poslineRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("EMP_NAME1", poslineRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("EMP_NAME2", poslineRenderingConvertor);
            // SHOP_NAME and STORE_NAME are the shop and store ids under alias names.
            __poslineEpbTableModel.registerRenderingConvertor("SHOP_NAME", poslineRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("STORE_NAME", poslineRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("MC_NAME", poslineRenderingConvertor);
            // APP_NAME is SRC_CODE under an alias, and RETURN_NAME is RETURN_ID.
            __poslineEpbTableModel.registerRenderingConvertor("APP_NAME", poslineRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("RETURN_NAME", poslineRenderingConvertor);

            // general entity date rendering convertors
            __poslineEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            // Document and invoice dates use the date formatter; the audit columns below use date
            // and time.
            __poslineEpbTableModel.registerRenderingConvertor("INV_DATE", dateFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);

            // general entity number rendering convertors
            __poslineEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            // Record-key columns use the line-number formatter, like LINE_NO.
            __poslineEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("ACC_REC_KEY", lineNumberFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("STK_REC_KEY", lineNumberFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            // DEPOSIT is shown as an amount.
            __poslineEpbTableModel.registerRenderingConvertor("DEPOSIT", amountFormattingRenderingConvertor);
            // The quantity columns STK_QTY and RTN_QTY share the quantity formatter.
            __poslineEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);

            // List, net and campaign prices share the unit-price formatter.
            __poslineEpbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            // DISC_NUM is shown with the line-number formatter rather than a rate or amount
            // formatter.
            __poslineEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("CAM_PRICE", unitPriceFormattingRenderingConvertor);

            __poslineEpbTableModel.registerRenderingConvertor("VIP_DISC", amountFormattingRenderingConvertor);
            // Line totals use the line-total formatter and LINE_TAX the line-total-tax formatter,
            // so a change to one kind affects every column mapped to it.
            __poslineEpbTableModel.registerRenderingConvertor("LINE_TOTAL", lineTotalFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("LINE_TOTAL_AFTDISC", lineTotalFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("LINE_TAX", lineTotalTaxFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("LINE_TOTAL_NET", lineTotalFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("PTS", amountFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("RTN_QTY", quantityFormattingRenderingConvertor);
            // Tax and currency rates have dedicated formatters.
            __poslineEpbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            // Cost and minimum price go through the concealed wrappers built above instead of the
            // plain unit formatters.
            __poslineEpbTableModel.registerRenderingConvertor("COST_PRICE", costPriceConcealedRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("MIN_PRICE", minPriceConcealedRenderingConvertor);

            /**
             * vippointTable table model binding section **
             */
            com.solrolin.epbdtm.controller.EpbTableModel.intrudeTableWithOnlineDataModel(vippointTable);

            // The vippoint model is set up like the posline model; its alias columns come from
            // refreshVippointDetails.
            com.solrolin.epbdtm.controller.EpbTableModel __vippointEpbTableModel = (com.solrolin.epbdtm.controller.EpbTableModel) vippointTable.getModel();
            __vippointEpbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            __vippointEpbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            __vippointEpbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            __vippointEpbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            __vippointEpbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            // The vippoint toolbar acts on this model.
            vippointEpbTableToolBar.registerEpbTableModel(__vippointEpbTableModel);

            // general entity lov rendering convertors
            __vippointEpbTableModel.registerRenderingConvertor("APP_NAME", poslineRenderingConvertor);
            // CLASS_NAME here is rendered by poslineRenderingConvertor, while the main table maps
            // its CLASS_NAME to posVipMasRenderingConvertor.
            __vippointEpbTableModel.registerRenderingConvertor("CLASS_NAME", poslineRenderingConvertor);
            __vippointEpbTableModel.registerRenderingConvertor("EMP_NAME1", poslineRenderingConvertor);
            __vippointEpbTableModel.registerRenderingConvertor("EMP_NAME2", poslineRenderingConvertor);
            // ADJTYPE_NAME is ADJTYPE_ID under an alias.
            __vippointEpbTableModel.registerRenderingConvertor("ADJTYPE_NAME", poslineRenderingConvertor);

            // general entity date rendering convertors
            __vippointEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            __vippointEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);

            // general entity number rendering convertors
            __vippointEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            __vippointEpbTableModel.registerRenderingConvertor("MAS_NO", lineNumberFormattingRenderingConvertor);
            // GRANT_TOTAL, TOTAL_PTS and TOTAL_EVOUCHER use the amount formatter.
            __vippointEpbTableModel.registerRenderingConvertor("GRANT_TOTAL", amountFormattingRenderingConvertor);
            __vippointEpbTableModel.registerRenderingConvertor("TOTAL_PTS", amountFormattingRenderingConvertor);
            __vippointEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            __vippointEpbTableModel.registerRenderingConvertor("TOTAL_EVOUCHER", amountFormattingRenderingConvertor);

            /**
             * opt table model binding section **
             */
            com.solrolin.epbdtm.controller.EpbTableModel.intrudeTableWithOnlineDataModel(posVipOptometryTable);

            // Only TYPE, the two name aliases, the audit dates, REC_KEY and TREATMENT_DATE get
            // convertors, so the measurement columns render as returned.
            com.solrolin.epbdtm.controller.EpbTableModel __optEpbTableModel = (com.solrolin.epbdtm.controller.EpbTableModel) posVipOptometryTable.getModel();
            __optEpbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            __optEpbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            __optEpbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            __optEpbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            __optEpbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            posVipOptometryEpbTableToolBar.registerEpbTableModel(__optEpbTableModel);

            // general entity system constant rendering convertors
            __optEpbTableModel.registerRenderingConvertor("TYPE", new SystemConstantRenderingConvertor("POS_VIP_OPTOMETRY", "TYPE"));

            // general entity lov rendering convertors
            __optEpbTableModel.registerRenderingConvertor("ORG_NAME", posVipMasRenderingConvertor);
            // ORG_NAME and SHOP_NAME here use the main-table convertor.
            __optEpbTableModel.registerRenderingConvertor("SHOP_NAME", posVipMasRenderingConvertor);

            // general entity date rendering convertors
            __optEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            __optEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);

            // general entity number rendering convertors
            __optEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);

            // general entity date rendering convertors
            __optEpbTableModel.registerRenderingConvertor("TREATMENT_DATE", dateFormattingRenderingConvertor);

            /**
             * note table model binding section **
             */

            if (isOnlineQueryEnabled()) {
                // The note table follows the same online setting as the main table.
                com.solrolin.epbdtm.controller.EpbTableModel.intrudeTableWithOnlineDataModel(posVipNoteTable);
            } else {
                com.solrolin.epbdtm.controller.EpbTableModel.intrudeTableWithOfflineDataModel(posVipNoteTable);
            }

            // Note model with the same five parameters.
            com.solrolin.epbdtm.controller.EpbTableModel __noteEpbTableModel = (com.solrolin.epbdtm.controller.EpbTableModel) posVipNoteTable.getModel();
            __noteEpbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            __noteEpbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            __noteEpbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            __noteEpbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            __noteEpbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            // The note toolbar acts on this model; its export button may be hidden further below.
            posVipNoteEpbTableToolBar.registerEpbTableModel(__noteEpbTableModel);

            // general entity date rendering convertors
            __noteEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            __noteEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);

            // general entity number rendering convertors
            __noteEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            
            /**
             * csrmas table model binding section **
             */
            com.solrolin.epbdtm.controller.EpbTableModel.intrudeTableWithOnlineDataModel(csrmasTable);

            // The csrmas convertors key on aliases from refreshCsrmasDetails, with STATUS_FLG
            // looked up under ENQDOC and ACC_TYPE under CSRMAS.
            com.solrolin.epbdtm.controller.EpbTableModel __csrmasEpbTableModel = (com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel();
            __csrmasEpbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            __csrmasEpbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            __csrmasEpbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            __csrmasEpbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            __csrmasEpbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            // The csrmas toolbar acts on this model.
            csrmasEpbTableToolBar.registerEpbTableModel(__csrmasEpbTableModel);

            // general entity system constant rendering convertors
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("ENQDOC", "STATUS_FLG"));
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("ACC_TYPE", new SystemConstantRenderingConvertor("CSRMAS", "ACC_TYPE"));

            // general entity lov rendering convertors
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("USER_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("SHOP_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("EMP_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("CSRTYPE_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("CSRCLAIM_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("CSRRATE_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("CSRCLOSE_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("CITY_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("STATE_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("COUNTRY_NAME", posVipMasRenderingConvertor);

            // general entity date rendering convertors
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("PURCHASE_DATE", dateTimeFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("CLOSE_DATE", dateTimeFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);

            // general entity number rendering convertors
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);

            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);

            // general entity general lov text field editors
            com.solrolin.epblovext.ui.GeneralLovTextField orgIdGeneralLovTextField = new com.solrolin.epblovext.ui.GeneralLovTextField("ORG", applicationHomeVariable);
            // ORG_ID edits through an ORG LOV text field with para id SELF; REF_ORG_ID below gets
            // a plain ORG LOV field.
            orgIdGeneralLovTextField.setParaId("SELF");
            // Editors are registered only on the main model; the detail models get none here.
            __epbTableModel.registerEditorComponent("ORG_ID", orgIdGeneralLovTextField);

            // Each id column of the main table gets a LOV text field for in-table editing. Where a
            // panel button filters the same column, it uses the same LOV id, such as POSCLASS,
            // CITY, ZONE or VIPSELF1.
            __epbTableModel.registerEditorComponent("REF_ORG_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("ORG", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("CLASS_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("POSCLASS", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("CITY_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("CITY", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("STATE_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("STATE", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("TITLE_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("CRMTITLE", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("ZONE_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("ZONE", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("COUNTRY_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("COUNTRY", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("EDUCATION_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("EDUCATION", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("INCOME_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("INCOME", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("MARRIAGE_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("MARRIAGE", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("PROFESSION_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("PROFESSION", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("OCCUPATION_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("OCCUPATION", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("SOURCE_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("SOURCE", applicationHomeVariable));
            // SHOP_ID edits through POSSHOP, the LOV id of the shop filter buttons.
            __epbTableModel.registerEditorComponent("SHOP_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("POSSHOP", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("EMP_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("EMP", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("SELF1_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("VIPSELF1", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("SELF2_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("VIPSELF2", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("SELF3_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("VIPSELF3", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("SELF4_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("VIPSELF4", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("SELF5_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("VIPSELF5", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("SELF6_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("VIPSELF6", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("SELF7_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("VIPSELF7", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("SELF8_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("VIPSELF8", applicationHomeVariable));
            // CUST_ID and LOC_ID use the CUSTOMER and LOC lists.
            __epbTableModel.registerEditorComponent("CUST_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("CUSTOMER", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("LOC_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("LOC", applicationHomeVariable));

            // general entity system constant editors
            __epbTableModel.registerEditorComponent("GENDER", new GeneralSystemConstantComboBox("POS_VIP_MAS", "GENDER", applicationHomeVariable));
            // Status edits through a POS_VIP_MAS system-constant combo; ENCRYPT_FLG through a flag
            // combo.
            __epbTableModel.registerEditorComponent("STATUS_FLG", new GeneralSystemConstantComboBox("POS_VIP_MAS", "STATUS_FLG", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("ENCRYPT_FLG", new com.solrolin.epbsct.ui.FlagSystemConstantComboBox(applicationHomeVariable));


            // Standard master buttons from EpbApplicationUtility; the order of the
            // addFunctionButton calls below sets their order on the toolbar.
            JButton posVipMasImportButton = EpbApplicationUtility.getImportMasterButton();
            JButton viewButton = EpbApplicationUtility.getViewMasterButton();
            JButton deleteButton = EpbApplicationUtility.getDeleteMasterButton();
            JButton editButton = EpbApplicationUtility.getEditMasterButton();
            JButton addButton = EpbApplicationUtility.getAddMasterButton();

            posvipEpbTableToolBar.addFunctionButton(posVipMasImportButton);
            // A separator divides import from the record buttons.
            posvipEpbTableToolBar.addSeparator();
            posvipEpbTableToolBar.addFunctionButton(viewButton);
            posvipEpbTableToolBar.addFunctionButton(deleteButton);
            posvipEpbTableToolBar.addFunctionButton(editButton);
            posvipEpbTableToolBar.addFunctionButton(addButton);

            // Import opens the importer dialog through doPosVipMasImport, which catches its own
            // errors.
            posVipMasImportButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    doPosVipMasImport();
                }
            });

            viewButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // View opens the selected record without checking its organisation.
                    doView();
                }
            });
            deleteButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Delete goes straight to the base class's doDelete.
                    doDelete();
                }
            });

            // Edit works on exactly one selected row; with none or several the click does nothing.
            editButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    if (posvipTable.getSelectedRows() == null
                            || posvipTable.getSelectedRows().length != 1) {
                        return;
                    }
                    com.solrolin.epbdtm.controller.EpbTableModel epbTableModel = (com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel();
                    int stkIndex = posvipTable.getSelectedRows()[0];
                    // The selection is in view order; converting to model order reads the right
                    // row when sorting is active.
                    stkIndex = posvipTable.convertRowIndexToModel(stkIndex);
                    // Holds the row's values keyed by result column name, so "ORG_ID" must stay in
                    // the selected columns of getQueryString.
                    Map<String, Object> posVipMasToValueMapping = epbTableModel.getColumnToValueMapping(stkIndex);
                    // A null or empty ORG_ID is treated like the home organisation and stays
                    // editable.
                    String orgId = posVipMasToValueMapping.get("ORG_ID") == null ? null : (String) posVipMasToValueMapping.get("ORG_ID");
                    // records of another organisation are opened read-only
                    if (orgId != null && !"".equals(orgId) && !orgId.equals(applicationHomeVariable.getHomeOrgId())) {
                        doView();
                        return;
                    }
                    // Home-organisation rows and rows without an organisation are edited.
                    doEdit();
                }
            });

            addButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Add needs no selection.
                    doAdd();
                }
            });

            
            // Checks EXPORTSN for the home user, location and app code.
            boolean canExpN = EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "EXPORTSN");
            // With the privilege the button keeps its default visibility; without it the note
            // tab's export button is hidden.
            if (!canExpN) {
                posVipNoteEpbTableToolBar.exportButton.setVisible(canExpN);
            }

            // Every LOV and collector button of the filter panel gets the home charset, location
            // and organisation. classIdCollectorButton further down receives location and
            // organisation only.
            classIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            classIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            classIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            shopIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            shopIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            shopIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            shopIdFilterCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            shopIdFilterCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            shopIdFilterCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cityIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cityIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cityIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cityIdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cityIdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cityIdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            self2IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            self2IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            self2IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            self3IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            self3IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            self3IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            self4IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            self4IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            self4IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            self5IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            self5IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            self5IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            self6IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            self6IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            self6IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            self7IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            self7IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            self7IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            self8IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            self8IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            self8IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            self1IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            self1IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            self1IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // The class collector gets location and organisation, without a charset call.
            classIdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            classIdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // Zone LOV and collector are configured the same way as the other filter buttons.
            zoneIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            zoneIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            zoneIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            zoneIdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            zoneIdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            zoneIdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // Category LOV buttons, then category collectors, are configured the same way as the
            // other filter buttons.
            cat1IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat1IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat1IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat5IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat5IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat5IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat2IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat2IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat2IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat6IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat6IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat6IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat3IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat3IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat3IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat7IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat7IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat7IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat4IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat4IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat4IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat8IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat8IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat8IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat1IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat1IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat1IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat2IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat2IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat2IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat3IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat3IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat3IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat4IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat4IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat4IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat5IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat5IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat5IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat6IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat6IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat6IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat7IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat7IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat7IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat8IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat8IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat8IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // super.postInit runs after this class has installed its table models. setupListeners
            // runs after that because it immediately casts posvipTable's model to EpbTableModel to
            // attach the totals listener.
            super.postInit();
            // Wraps the collector listeners and wires selection, totals and mouse handling.
            setupListeners();

            // Applies the shared split pane styling to the filter/table split and to the
            // table/tabs split.
            EpbApplicationUtility.customizeSplitPane(splitPane);
            EpbApplicationUtility.customizeSplitPane(subSplitPane);

            // The general search hotkey runs getQueryString with the text it receives as an extra
            // condition, appended after AND unchanged, and it does not call enableSearch.
            EpbFunctionProvider.provideGeneralSearchHotKey(__epbTableModel, "POS_VIP_MAS", moreButton, new GeneralSearchHotKeyExecutor() {
                public void executeGeneralSearch(String searchText) {
                    try {
                        String queryStatement = getQueryString(searchText);
                        // Null means the SQL could not be built and the error was already shown.
                        if (queryStatement == null) {
                            return;
                        }
                        com.solrolin.epbdtm.controller.EpbTableModel __epbTableModel = (com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel();
                        // Queries the same main model as query(), so the totals listener fires
                        // here too.
                        __epbTableModel.query(queryStatement);                        
                    } catch (Throwable th) {
                        Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                        com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(th);
                    }
                }
            });
            // The query hotkey on mainPanel runs the same query() as queryButton, including the
            // enableSearch check.
            EpbFunctionProvider.provideQueryHotKey(this, mainPanel, queryButton, new QueryHotKeyExecutor() {
                public void executeQuery() {
                    query();
                }
            });

// remove all default item if any            
            statusFlgSystemConstantComboBox.removeAllItems();

            // Status choices come from EP_SYS_CONSTANT for POS_VIP_MAS.STATUS_FLG. With none found
            // the method returns and leaves the combo box empty, with no "%" entry and no
            // renderer.
            List<EpSysConstant> posvipmasStautsFlgs = com.solrolin.epbtls.EpbApplicationUtility.getEntityBeanResultList(EpSysConstant.class, "SELECT * FROM EP_SYS_CONSTANT WHERE TABLE_NAME  = ? AND COL_NAME = ? ", Arrays.asList(new Object[]{"POS_VIP_MAS", "STATUS_FLG"}));
            if (posvipmasStautsFlgs == null || posvipmasStautsFlgs.isEmpty()) {
                return;
            }
            // One language lookup per status value; the loop only changes display names, not
            // values.
            for (EpSysConstant epSysConstant : posvipmasStautsFlgs) {
                // Each constant's display name is replaced by its EP_SYS_CONSTANT_LANG name for
                // the home charset when that name is non-empty.
                EpSysConstantLang epSysConstantLang = com.solrolin.epbtls.EpbApplicationUtility.getSingleEntityBeanResult(EpSysConstantLang.class, "SELECT * FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = ? AND VALUE = ? AND CHARSET = ? ORDER BY COL_NAME ASC", Arrays.asList(new Object[]{"POS_VIP_MAS", "STATUS_FLG", epSysConstant.getValue(), applicationHomeVariable.getHomeCharset()}));
                if (epSysConstantLang != null) {
                    // An empty or null localized name keeps the original name.
                    epSysConstant.setValueName(epSysConstantLang.getValueName() != null && !"".equals(epSysConstantLang.getValueName()) ? epSysConstantLang.getValueName() : epSysConstant.getValueName());
                }
            }

            // Items stay raw values such as "A", so getWhereClauseColumnValues can take their
            // first character. This map supplies the text the renderer shows.
            final Map<String, String> projmasToStatusNameMapping = new HashMap<>();
            for (EpSysConstant epSysConstant : posvipmasStautsFlgs) {
                // The combo holds the value, not the display name.
                statusFlgSystemConstantComboBox.addItem(epSysConstant.getValue());
                projmasToStatusNameMapping.put(epSysConstant.getValue(), epSysConstant.getValueName());
            }
            // "%" is appended last and shown as "All"; its Character '%' makes the LIKE filter
            // match every status.
            statusFlgSystemConstantComboBox.addItem("%");
            projmasToStatusNameMapping.put("%", "All");
            // Selecting "%" first gives the combo box a selection before the "A" default below is
            // applied.
            statusFlgSystemConstantComboBox.setSelectedItem("%");

            // The renderer swaps each raw value for its mapped name while the combo keeps the raw
            // value as its item.
            statusFlgSystemConstantComboBox.setRenderer(new javax.swing.plaf.basic.BasicComboBoxRenderer() {
                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    // A value missing from the map renders as empty text.
                    label.setText((String) projmasToStatusNameMapping.get(value));
                    return label;
                }
            });
            // Default "A" for a fresh screen; postSetParameters later switches to "%" when a VIP
            // id is passed.
            statusFlgSystemConstantComboBox.setSelectedItem("A");
        } catch (Throwable throwable) {
            // A failure anywhere in postInit lands here, so everything after the failing step is
            // left unconfigured.
            Logger.getLogger(getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Typed shop category 1 id. getShopcatClause ignores it when it is blank, exactly "%", or when
     * the cat1 collector has keys.
     */
    public JTextField cat1IdTextField;

    /**
     * Read-only name shown through the Shopcat1_Name binding; disabled together with the id field
     * while the collector holds keys.
     */
    public JTextField cat1NameTextField;

    /**
     * Typed category 2 id, used as CAT2_ID = 'id' when the cat2 collector is empty.
     */
    public JTextField cat2IdTextField;

    public JTextField cat2NameTextField;

    public JTextField cat3IdTextField;

    public JTextField cat3NameTextField;

    public JTextField cat4IdTextField;

    public JTextField cat4NameTextField;

    public JTextField cat5IdTextField;

    public JTextField cat5NameTextField;

    public JTextField cat6IdTextField;

    public JTextField cat6NameTextField;

    public JTextField cat7IdTextField;

    public JTextField cat7NameTextField;

    public JTextField cat8IdTextField;

    public JTextField cat8NameTextField;

    /**
     * Read-only name filled by the city binding; setupListeners disables it with the city id
     * field.
     */
    public JTextField cityNameTextField;

    /**
     * Read-only class name from the PosVipClass binding; disabled with the class id field.
     */
    public JTextField classNameTextField;

    /**
     * Read-only shop name from the PosShopMas binding; disabled with the shop id field.
     */
    public JTextField shopNameTextField;

    /**
     * Lists VIPPOINT rows of the selected VIP; always on the online data model.
     */
    public JTable vippointTable;

    /**
     * Its in-clause overrides the typed zone id in the collector; setupListeners disables the zone
     * id controls while it holds records.
     */
    public GeneralCollectorButton zoneIdCollectorButton;

    /**
     * Writes a ZONE pick into zoneIdTextField.
     */
    public GeneralLovButton zoneIdLovButton;

    /**
     * Typed zone id, compared with = after its quotes are doubled, used only when no zone
     * collector in-clause exists.
     */
    public JTextField zoneIdTextField;

    /**
     * Filled one way from zoneIdTextField: its binding is READ, whereas the other id-to-name
     * bindings are READ_WRITE.
     */
    public JTextField zoneNameTextField;

    /**
     * Wraps each collector button's first action listener so that, after it runs, the matching id
     * field, name field and LOV button are enabled only while the collector is empty. It then
     * wires row selection to the detail tabs, finished main queries to the totals, and mouse
     * events on the csrmas table. An exception stops the remaining wiring.
     */
    private void setupListeners() {
        try {
            // Each collector button keeps its original listener; the single-value fields are
            // disabled while the collector holds a selection.
            ActionListener classIdCollectorButtonActionListener = classIdCollectorButton.getActionListeners()[0];
            // Removing the original before adding the wrapper keeps it from firing twice per
            // click. getActionListeners()[0] throws if the button has no listener, which ends
            // setup in the catch below.
            classIdCollectorButton.removeActionListener(classIdCollectorButtonActionListener);
            classIdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // The original listener runs first, so the selection is updated before the
                    // enabled state is computed.
                    classIdCollectorButtonActionListener.actionPerformed(e);
                    // Disabling the single-id controls mirrors the collector arrays, where a
                    // non-empty class in-clause replaces the CLASS_ID equality slot.
                    boolean empty = classIdCollectorButton.getSelectedRecords() == null || classIdCollectorButton.getSelectedRecords().isEmpty();
                    classIdTextField.setEnabled(empty);
                    classNameTextField.setEnabled(empty);
                    classIdLovButton.setEnabled(empty);
                }
            });
            // Zone collector wrapped the same way.
            ActionListener zoneIdCollectorButtonActionListener = zoneIdCollectorButton.getActionListeners()[0];
            zoneIdCollectorButton.removeActionListener(zoneIdCollectorButtonActionListener);
            zoneIdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    zoneIdCollectorButtonActionListener.actionPerformed(e);
                    // The zone collector's keys override zoneIdTextField in the zone condition, so
                    // the field is disabled while they exist.
                    boolean empty = zoneIdCollectorButton.getSelectedRecords() == null || zoneIdCollectorButton.getSelectedRecords().isEmpty();
                    zoneIdTextField.setEnabled(empty);
                    zoneNameTextField.setEnabled(empty);
                    zoneIdLovButton.setEnabled(empty);
                }
            });
            // Shop filter collector wrapped the same way.
            ActionListener shopIdCollectorButtonActionListener = shopIdFilterCollectorButton.getActionListeners()[0];
            shopIdFilterCollectorButton.removeActionListener(shopIdCollectorButtonActionListener);
            shopIdFilterCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    shopIdCollectorButtonActionListener.actionPerformed(e);
                    // Tested through getSelectedKeys rather than getSelectedRecords.
                    boolean empty = shopIdFilterCollectorButton.getSelectedKeys() == null || shopIdFilterCollectorButton.getSelectedKeys().isEmpty();
                    shopIdTextField.setEnabled(empty);
                    shopNameTextField.setEnabled(empty);
                    shopIdLovButton.setEnabled(empty);
                }
            });
            // City collector wrapped the same way.
            ActionListener cityIdCollectorButtonActionListener = cityIdCollectorButton.getActionListeners()[0];
            cityIdCollectorButton.removeActionListener(cityIdCollectorButtonActionListener);
            cityIdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    cityIdCollectorButtonActionListener.actionPerformed(e);
                    // City id controls are disabled while city records are chosen, since the
                    // CITY_ID equality slot then becomes "\b1=1".
                    boolean empty = cityIdCollectorButton.getSelectedRecords() == null || cityIdCollectorButton.getSelectedRecords().isEmpty();
                    cityIdTextField.setEnabled(empty);
                    cityNameTextField.setEnabled(empty);
                    cityIdLovButton.setEnabled(empty);
                }
            });
            // The eight category collectors follow, each wrapped the same way.
            ActionListener cat1IdCollectorButtonActionListener = cat1IdCollectorButton.getActionListeners()[0];
            cat1IdCollectorButton.removeActionListener(cat1IdCollectorButtonActionListener);
            cat1IdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    cat1IdCollectorButtonActionListener.actionPerformed(e);
                    // In getShopcatClause a category collector's in-clause wins over its typed id,
                    // so the id controls are disabled while it has records.
                    boolean empty = cat1IdCollectorButton.getSelectedRecords() == null || cat1IdCollectorButton.getSelectedRecords().isEmpty();
                    cat1IdTextField.setEnabled(empty);
                    cat1NameTextField.setEnabled(empty);
                    cat1IdLovButton.setEnabled(empty);
                }
            });
            ActionListener cat2IdCollectorButtonActionListener = cat2IdCollectorButton.getActionListeners()[0];
            cat2IdCollectorButton.removeActionListener(cat2IdCollectorButtonActionListener);
            cat2IdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    cat2IdCollectorButtonActionListener.actionPerformed(e);
                    boolean empty = cat2IdCollectorButton.getSelectedRecords() == null || cat2IdCollectorButton.getSelectedRecords().isEmpty();
                    cat2IdTextField.setEnabled(empty);
                    cat2NameTextField.setEnabled(empty);
                    cat2IdLovButton.setEnabled(empty);
                }
            });
            ActionListener cat3IdCollectorButtonActionListener = cat3IdCollectorButton.getActionListeners()[0];
            cat3IdCollectorButton.removeActionListener(cat3IdCollectorButtonActionListener);
            cat3IdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    cat3IdCollectorButtonActionListener.actionPerformed(e);
                    boolean empty = cat3IdCollectorButton.getSelectedRecords() == null || cat3IdCollectorButton.getSelectedRecords().isEmpty();
                    cat3IdTextField.setEnabled(empty);
                    cat3NameTextField.setEnabled(empty);
                    cat3IdLovButton.setEnabled(empty);
                }
            });
            ActionListener cat4IdCollectorButtonActionListener = cat4IdCollectorButton.getActionListeners()[0];
            cat4IdCollectorButton.removeActionListener(cat4IdCollectorButtonActionListener);
            cat4IdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    cat4IdCollectorButtonActionListener.actionPerformed(e);
                    boolean empty = cat4IdCollectorButton.getSelectedRecords() == null || cat4IdCollectorButton.getSelectedRecords().isEmpty();
                    cat4IdTextField.setEnabled(empty);
                    cat4NameTextField.setEnabled(empty);
                    cat4IdLovButton.setEnabled(empty);
                }
            });
            ActionListener cat5IdCollectorButtonActionListener = cat5IdCollectorButton.getActionListeners()[0];
            cat5IdCollectorButton.removeActionListener(cat5IdCollectorButtonActionListener);
            cat5IdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    cat5IdCollectorButtonActionListener.actionPerformed(e);
                    boolean empty = cat5IdCollectorButton.getSelectedRecords() == null || cat5IdCollectorButton.getSelectedRecords().isEmpty();
                    cat5IdTextField.setEnabled(empty);
                    cat5NameTextField.setEnabled(empty);
                    cat5IdLovButton.setEnabled(empty);
                }
            });
            ActionListener cat6IdCollectorButtonActionListener = cat6IdCollectorButton.getActionListeners()[0];
            cat6IdCollectorButton.removeActionListener(cat6IdCollectorButtonActionListener);
            cat6IdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    cat6IdCollectorButtonActionListener.actionPerformed(e);
                    boolean empty = cat6IdCollectorButton.getSelectedRecords() == null || cat6IdCollectorButton.getSelectedRecords().isEmpty();
                    cat6IdTextField.setEnabled(empty);
                    cat6NameTextField.setEnabled(empty);
                    cat6IdLovButton.setEnabled(empty);
                }
            });
            ActionListener cat7IdCollectorButtonActionListener = cat7IdCollectorButton.getActionListeners()[0];
            cat7IdCollectorButton.removeActionListener(cat7IdCollectorButtonActionListener);
            cat7IdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    cat7IdCollectorButtonActionListener.actionPerformed(e);
                    boolean empty = cat7IdCollectorButton.getSelectedRecords() == null || cat7IdCollectorButton.getSelectedRecords().isEmpty();
                    cat7IdTextField.setEnabled(empty);
                    cat7NameTextField.setEnabled(empty);
                    cat7IdLovButton.setEnabled(empty);
                }
            });
            ActionListener cat8IdCollectorButtonActionListener = cat8IdCollectorButton.getActionListeners()[0];
            cat8IdCollectorButton.removeActionListener(cat8IdCollectorButtonActionListener);
            cat8IdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    cat8IdCollectorButtonActionListener.actionPerformed(e);
                    boolean empty = cat8IdCollectorButton.getSelectedRecords() == null || cat8IdCollectorButton.getSelectedRecords().isEmpty();
                    cat8IdTextField.setEnabled(empty);
                    cat8NameTextField.setEnabled(empty);
                    cat8IdLovButton.setEnabled(empty);
                }
            });
            // Any settled selection change first empties all five detail models and then refreshes
            // each. Every refresh returns early unless exactly one row is selected, so an empty or
            // multi-row selection leaves the tabs empty.
            posvipTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                @Override
                public void valueChanged(ListSelectionEvent e) {
                    // Intermediate events during a drag are ignored, so the detail queries run
                    // once per settled selection.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    ((EpbTableModel) poslineTable.getModel()).cleanUp();
                    ((EpbTableModel) vippointTable.getModel()).cleanUp();
                    ((EpbTableModel) posVipOptometryTable.getModel()).cleanUp();
                    ((EpbTableModel) posVipNoteTable.getModel()).cleanUp();
                    ((EpbTableModel) csrmasTable.getModel()).cleanUp();
                    // The five refreshes run one after another, each catching and showing its own
                    // failure so the others still run.
                    refreshPoslineDetails();
                    refreshVippointDetails();
                    refreshOptometryDetails();
                    refreshPosVipNoteDetails();
                    refreshCsrmasDetails();
                }
            });
            // Recomputes the totals after each finished work cycle of the main data model, so the
            // count follows every query.
            DataModelListener modelListener = new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotals();
                }
            };
            ((EpbTableModel) posvipTable.getModel()).getDataModel().addDataModelListener(modelListener);
            // Popup handling checks both press and release because Swing reports the popup trigger
            // on either, depending on the platform.
            csrmasTable.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    // A popup trigger on press opens the menu at once.
                    if (e.isPopupTrigger()) {
                        showMenu(e);
                    }
                }

                @Override
                public void mouseReleased(MouseEvent e) {
                    if (e.isPopupTrigger()) {
                        showMenu(e);
                    }
                }

                @Override
                public void mouseClicked(MouseEvent e) {
                    // A double click opens the source document only when it lands on the row that
                    // is already selected.
                    if (e.getClickCount() >= 2) {
                        // rowAtPoint gives -1 below the last row, which never equals a selected
                        // row index.
                        int row = csrmasTable.rowAtPoint(e.getPoint());
                        if (row == csrmasTable.getSelectedRow()) {
                            viewSource();
                            return;
                        }
                    }
                }

                // Selects the row under the pointer before showing the menu, so menu actions apply
                // to that row. Clicks below the last row give -1 and no menu.
                private void showMenu(MouseEvent e) {
                    Point point = e.getPoint();
                    int rowIndex = csrmasTable.rowAtPoint(point);
                    if (rowIndex == -1) {
                        return;
                    }
                    csrmasTable.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
                    // The menu receives this screen as well as the home variables.
                    PosvipToCsrmasTableMenu projmasdtlTableMenu = new PosvipToCsrmasTableMenu(applicationHomeVariable, POSVIP.this);
                    // Shown at the click position relative to the csrmas table.
                    projmasdtlTableMenu.show(csrmasTable, e.getX(), e.getY());
                }
            });
        } catch (Throwable t) {
            // An exception during setup leaves the later listeners unattached.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Runs the master query from the panel state when enableSearch allows; the extra condition is
     * empty.
     */
    public void query() {
        try {
            if (enableSearch()) {
                String conditionString = "";
                String queryString = getQueryString(conditionString);
                // Null means building the SQL failed and was already reported.
                if (queryString == null) {
                    return;
                }
                EpbTableModel mstModel = (EpbTableModel) posvipTable.getModel();
                // The totals listener attached in setupListeners reacts when this query's work is
                // done.
                mstModel.query(queryString);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Builds the master SELECT on POS_VIP_MAS from the column list and the collector's four
     * arrays. It then appends the search clause and conditionString, each after AND only when
     * non-empty, and the fixed ORDER BY VIP_ID ASC. It returns null when anything throws, after
     * showing the error.
     */
    private String getQueryString(String conditionString) {
        try {
            // Each "X AS Y_NAME" entry returns the id a second time under the alias that a
            // rendering convertor is registered on in postInit, so the raw id and its display text
            // are both available. SHOP_ID is returned eight times, as CAT1_ID to CAT8_ID, for
            // poslineRenderingConvertor.
            String[] columns = new String[] {
                "VIP_ID",
                "REF_VIP_ID",        
                "NAME",
                "CHRISTIAN_NAME",
                "CARD_NO",           
                "CLASS_ID",          
                "CLASS_ID AS CLASS_NAME",
                "VIP_PHONE1",        
                "VIP_PHONE2",        
                "GENDER",            
                "ADDRESS1",
                "ADDRESS2",
                "ADDRESS3",
                "ADDRESS4",           
                "CITY_ID",           
                "CITY_ID AS CITY_NAME",
                "STATE_ID",          
                "TITLE_ID AS TITLE_NAME",
                "STATE_ID AS STATE_NAME",
                "COUNTRY_ID",        
                "COUNTRY_ID AS COUNTRY_NAME",
                "POSTALCODE",        
                "PHONE",             
                "FAX",
                "EMAIL_ADDR",
                "ZONE_ID",           
                "TITLE_ID",          
                "DOB_DAY",           
                "DOB_MONTH",         
                "DOB_YEAR",          
                "VALID_DATE",
                "EXPIRE_DATE",       
                "CREATE_DATE",       
                "CREATE_USER_ID",    
                "LASTUPDATE",        
                "LASTUPDATE_USER_ID",
                "REC_KEY",           
                "TIME_STAMP",        
                "ORG_ID",            
                "ORG_ID AS ORG_NAME",
                "EDUCATION_ID",    
                "EDUCATION_ID AS EDUCATION_NAME", 
                "INCOME_ID",    
                "INCOME_ID AS INCOME_NAME",
                "MARRIAGE_ID",   
                "MARRIAGE_ID AS MARRIAGE_NAME",
                "PROFESSION_ID",
                "PROFESSION_ID AS PROFESSION_NAME",
                "OCCUPATION_ID",    
                "OCCUPATION_ID AS OCCUPATION_NAME",
                "SOURCE_ID",
                "SOURCE_ID AS SOURCE_NAME",
                "SHOP_ID",           
                "SHOP_ID AS SHOP_NAME",
                "EMP_ID",            
                "EMP_ID AS EMP_NAME",
                "REMARK1",           
                "REMARK2",           
                "REMARK3",           
                "REMARK4",           
                "CHILDNUM",
                "SELF1_ID",
                "SELF1_ID AS SELF1_NAME",
                "SELF2_ID",
                "SELF2_ID AS SELF2_NAME",
                "SELF3_ID",
                "SELF3_ID AS SELF3_NAME",
                "SELF4_ID",
                "SELF4_ID AS SELF4_NAME",
                "SELF5_ID",
                "SELF5_ID AS SELF5_NAME",
                "SELF6_ID",
                "SELF6_ID AS SELF6_NAME",
                "SELF7_ID",
                "SELF7_ID AS SELF7_NAME",
                "SELF8_ID",
                "SELF8_ID AS SELF8_NAME",

                "STATUS_FLG",           
                "CUST_ID",
                "CUST_ID AS CUST_NAME",
                "LAST_SHOP",
                "LAST_DATE",               
                "LAST_AMT",
                "LAST_POINT",
                "TOTAL_POINT",
                "REF_DATE1",
                "REF_DATE2", 
                "REF_ORG_ID",
                "REF_ORG_ID AS REF_ORG_NAME",
                "TOTAL_SALES",
                "LOC_ID",
                "LOC_ID AS LOC_NAME",
                "ENCRYPT_FLG",
                "TOTAL_EVOUCHER",
                "REF1",
                "REF2",
                "REF3",
                "REF4",
                "REF5",
                "REF6",
                "REF7",
                "REF8",
                "REF9",
                "REF10",
                "REF11",
                "REF12",
                "GRAND_TOTAL_POINT",
                "SHOP_ID AS CAT1_ID",
                "SHOP_ID AS CAT2_ID",
                "SHOP_ID AS CAT3_ID",
                "SHOP_ID AS CAT4_ID",
                "SHOP_ID AS CAT5_ID",
                "SHOP_ID AS CAT6_ID",
                "SHOP_ID AS CAT7_ID",
                "SHOP_ID AS CAT8_ID",
                "LAST_DOC_ID",
                "SMS_FLG",
                "BIRTH_DATE",
                "CREATE_USER_ID AS CREATE_USER_NAME"                
            };
            
            // The collector is called three times here, so the panel is read again for each array.
            // Validation messages from getWhereClauseColumnNames appear during this call.
            String assembledSql = EpbApplicationUtility.getAssembledSql(
                "POS_VIP_MAS", 
                columns,
                whereClauseCollector.getWhereClauseColumnNames(), 
                whereClauseCollector.getWhereClauseColumnOperators(), 
                whereClauseCollector.getWhereClauseColumnValues(), 
                null, 
                null,
                new String[] {}, 
                new boolean[] {});
            
            // Uses the same two check box states as the collector's search slot.
            String searchClause = this.getSearchClause(this.spaceAsWildCardCheckBox.isSelected(), this.autoAppendWildCardCheckBox.isSelected());
            // Example: with an empty search clause and an empty conditionString, the result is the
            // assembled SQL followed directly by " ORDER BY VIP_ID ASC". With a search clause S it
            // is assembledSql + " AND " + S + " ORDER BY VIP_ID ASC".
            String completeSql = assembledSql + (searchClause.length() == 0 ? "" : " AND ") + searchClause + (conditionString.length() == 0 ? "" : " AND ") + conditionString + " ORDER BY VIP_ID ASC" ;
            
            // Prints the full statement to standard output.
            System.out.println("completeSql: " + completeSql);
            
            return completeSql;
        } catch (Throwable throwable) {
            // Any failure, including a null collector before postInit, is logged and shown here.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        // Reached only after the catch; callers treat null as "do not query".
        return null;
    }

    /**
     * Returns true unless the ENABLESEARCH app setting is exactly "Y" and the user lacks the
     * SEARCH privilege for the home location and app code. In that case MSG_ID_6 is shown and
     * false returned. A missing or "N" setting skips the privilege check.
     */
    private boolean enableSearch() {
        String enablesearchSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "ENABLESEARCH");
        
        if (enablesearchSetting != null && "Y".equals(enablesearchSetting)) {
            // The privilege is checked on every call, not cached.
            boolean searchPri = EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "SEARCH");

            if (!searchPri) {
                // The message text comes from the message table under this app code and class
                // name, with the literal as fallback.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.getAppCode(), this.getClass().getSimpleName(), "MSG_ID_6", "You do not have privilege to search vip", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
        }
        
        // Reached when searching is unrestricted or the user holds SEARCH.
        return true;
    }

    /**
     * Joins up to eight category conditions with AND. For each category the collector's in-clause
     * is used when non-empty; otherwise a typed id becomes CATN_ID ='id' with quotes doubled,
     * unless it is blank or exactly "%". Example: cat1 typed "A'B", cat3 collector clause C3, the
     * others empty, gives "CAT1_ID ='A''B' AND C3"; all empty gives "".
     */
    private String getShopcatClause() {
        String shopcat1 = cat1IdTextField.getText();
        String shopcat2 = cat2IdTextField.getText();
        String shopcat3 = cat3IdTextField.getText();
        String shopcat4 = cat4IdTextField.getText();
        String shopcat5 = cat5IdTextField.getText();
        String shopcat6 = cat6IdTextField.getText();
        String shopcat7 = cat7IdTextField.getText();
        String shopcat8 = cat8IdTextField.getText();
        
        // Each in-clause comes from its collector; null or "" means no keys.
        String shopcat1InClause = cat1IdCollectorButton.getSelectedKeysInClause();
        String shopcat2InClause = cat2IdCollectorButton.getSelectedKeysInClause();
        String shopcat3InClause = cat3IdCollectorButton.getSelectedKeysInClause();
        String shopcat4InClause = cat4IdCollectorButton.getSelectedKeysInClause();
        String shopcat5InClause = cat5IdCollectorButton.getSelectedKeysInClause();
        String shopcat6InClause = cat6IdCollectorButton.getSelectedKeysInClause();
        String shopcat7InClause = cat7IdCollectorButton.getSelectedKeysInClause();
        String shopcat8InClause = cat8IdCollectorButton.getSelectedKeysInClause();
                
        // Starts empty, so the first condition added is not prefixed with AND.
        String shopcatClause = "";
        
        // This guard is the union of the eight per-category tests below; when none holds, the
        // empty string is returned.
        if ((shopcat1 != null && !"".equals(shopcat1.trim()) && !"%".equals(shopcat1)) || (shopcat1InClause != null && !shopcat1InClause.isEmpty())
                ||
                (shopcat2 != null && !"".equals(shopcat2.trim()) && !"%".equals(shopcat2)) || (shopcat2InClause != null && !shopcat2InClause.isEmpty())
                ||
                (shopcat3 != null && !"".equals(shopcat3.trim()) && !"%".equals(shopcat3)) || (shopcat3InClause != null && !shopcat3InClause.isEmpty())
                ||
                (shopcat4 != null && !"".equals(shopcat4.trim()) && !"%".equals(shopcat4)) || (shopcat4InClause != null && !shopcat4InClause.isEmpty())
                ||
                (shopcat5 != null && !"".equals(shopcat5.trim()) && !"%".equals(shopcat5)) || (shopcat5InClause != null && !shopcat5InClause.isEmpty())
                ||
                (shopcat6 != null && !"".equals(shopcat6.trim()) && !"%".equals(shopcat6)) || (shopcat6InClause != null && !shopcat6InClause.isEmpty())
                ||
                (shopcat7 != null && !"".equals(shopcat7.trim()) && !"%".equals(shopcat7)) || (shopcat7InClause != null && !shopcat7InClause.isEmpty())
                ||
                (shopcat8 != null && !"".equals(shopcat8.trim()) && !"%".equals(shopcat8)) || (shopcat8InClause != null && !shopcat8InClause.isEmpty())) {
            
            
            if ((shopcat1 != null && !"".equals(shopcat1.trim()) && !"%".equals(shopcat1)) || (shopcat1InClause != null && !shopcat1InClause.isEmpty())) {
                // The collector wins even when the text field still holds an id.
                if (shopcat1InClause != null && !shopcat1InClause.isEmpty()) {
                    shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + shopcat1InClause : shopcat1InClause;
                } else {
                    // A value like "A%" is not treated as a wildcard; only exactly "%" is skipped,
                    // and anything else is compared with = as literal text.
                    if (shopcat1 != null && !"".equals(shopcat1)) {
                        // Doubling single quotes keeps the typed id inside the quoted literal.
                        shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + "CAT1_ID " + "=" + "'" + shopcat1.replace("'", "''") + "'" : "CAT1_ID " + "=" + "'" + shopcat1.replace("'", "''") + "'";
                    }
                }
            }
            
            // Category 2 follows the same order of precedence: collector first, then typed id.
            if ((shopcat2 != null && !"".equals(shopcat2.trim()) && !"%".equals(shopcat2)) || (shopcat2InClause != null && !shopcat2InClause.isEmpty())) {
                if (shopcat2InClause != null && !shopcat2InClause.isEmpty()) {
                    shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + shopcat2InClause : shopcat2InClause;
                } else {
                    if (shopcat2 != null && !"".equals(shopcat2)) {
                        shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + "CAT2_ID " + "=" + "'" + shopcat2.replace("'", "''") + "'" : "CAT2_ID " + "=" + "'" + shopcat2.replace("'", "''") + "'";
                    }
                }
            }
            
            if ((shopcat3 != null && !"".equals(shopcat3.trim()) && !"%".equals(shopcat3)) || (shopcat3InClause != null && !shopcat3InClause.isEmpty())) {
                if (shopcat3InClause != null && !shopcat3InClause.isEmpty()) {
                    shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + shopcat3InClause : shopcat3InClause;
                } else {
                    if (shopcat3 != null && !"".equals(shopcat3)) {
                        shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + "CAT3_ID " + "=" + "'" + shopcat3.replace("'", "''") + "'" : "CAT3_ID " + "=" + "'" + shopcat3.replace("'", "''") + "'";
                    }
                }
            }
            
            if ((shopcat4 != null && !"".equals(shopcat4.trim()) && !"%".equals(shopcat4)) || (shopcat4InClause != null && !shopcat4InClause.isEmpty())) {
                if (shopcat4InClause != null && !shopcat4InClause.isEmpty()) {
                    shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + shopcat4InClause : shopcat4InClause;
                } else {
                    if (shopcat4 != null && !"".equals(shopcat4)) {
                        shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + "CAT4_ID " + "=" + "'" + shopcat4.replace("'", "''") + "'" : "CAT4_ID " + "=" + "'" + shopcat4.replace("'", "''") + "'";
                    }
                }
            }
            
            if ((shopcat5 != null && !"".equals(shopcat5.trim()) && !"%".equals(shopcat5)) || (shopcat5InClause != null && !shopcat5InClause.isEmpty())) {
                if (shopcat5InClause != null && !shopcat5InClause.isEmpty()) {
                    shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + shopcat5InClause : shopcat5InClause;
                } else {
                    if (shopcat5 != null && !"".equals(shopcat5)) {
                        shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + "CAT5_ID " + "=" + "'" + shopcat5.replace("'", "''") + "'" : "CAT5_ID " + "=" + "'" + shopcat5.replace("'", "''") + "'";
                    }
                }
            }
            
            if ((shopcat6 != null && !"".equals(shopcat6.trim()) && !"%".equals(shopcat6)) || (shopcat6InClause != null && !shopcat6InClause.isEmpty())) {
                if (shopcat6InClause != null && !shopcat6InClause.isEmpty()) {
                    shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + shopcat6InClause : shopcat6InClause;
                } else {
                    if (shopcat6 != null && !"".equals(shopcat6)) {
                        shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + "CAT6_ID " + "=" + "'" + shopcat6.replace("'", "''") + "'" : "CAT6_ID " + "=" + "'" + shopcat6.replace("'", "''") + "'";
                    }
                }
            }
            
            if ((shopcat7 != null && !"".equals(shopcat7.trim()) && !"%".equals(shopcat7)) || (shopcat7InClause != null && !shopcat7InClause.isEmpty())) {
                if (shopcat7InClause != null && !shopcat7InClause.isEmpty()) {
                    shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + shopcat7InClause : shopcat7InClause;
                } else {
                    if (shopcat7 != null && !"".equals(shopcat7)) {
                        shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + "CAT7_ID " + "=" + "'" + shopcat7.replace("'", "''") + "'" : "CAT7_ID " + "=" + "'" + shopcat7.replace("'", "''") + "'";
                    }
                }
            }
            
            if ((shopcat8 != null && !"".equals(shopcat8.trim()) && !"%".equals(shopcat8)) || (shopcat8InClause != null && !shopcat8InClause.isEmpty())) {
                if (shopcat8InClause != null && !shopcat8InClause.isEmpty()) {
                    shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + shopcat8InClause : shopcat8InClause;
                } else {
                    if (shopcat8 != null && !"".equals(shopcat8)) {
                        shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + "CAT8_ID " + "=" + "'" + shopcat8.replace("'", "''") + "'" : "CAT8_ID " + "=" + "'" + shopcat8.replace("'", "''") + "'";
                    }
                }
            }
        }
        // "" when no category is set; postInit then adds no SHOP_ID subquery.
        return shopcatClause;
    }

    /**
     * Loads POSLINE rows for the VIP id of the single selected main row into poslineTable, ordered
     * on REC_KEY with its flag set to true. Any other selection count leaves the table as the
     * selection listener cleared it.
     */
    private void refreshPoslineDetails() {
        try {
            if (posvipTable.getSelectedRows() == null || posvipTable.getSelectedRows().length != 1) {
                return;
            }

            // View index of the only selected row.
            int viewIndex = posvipTable.getSelectedRows()[0];
            // Converted because the selected view row and the model row differ under sorting.
            int modelIndex = posvipTable.convertRowIndexToModel(viewIndex);
            Map<String, Object> columnToValueMapping = ((EpbTableModel) posvipTable.getModel()).getColumnToValueMapping(modelIndex);

            // toString on a missing VIP_ID throws NullPointerException into the catch, leaving the
            // posline tab empty.
            String vipId = columnToValueMapping.get("VIP_ID").toString();
            // Many columns are selected twice, once raw and once under a *_NAME alias that
            // postInit maps to poslineRenderingConvertor. The last arguments filter VIP_ID =
            // vipId.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                             "POSLINE",
                             new String[] {
                                 "VIP_ID",
                                 "DOC_ID",
                                 "DOC_DATE",
                                 "SHOP_ID",                               
                                 "SHOP_ID AS SHOP_NAME",
                                 "POS_NO",
                                 "TAX_FLG",
                                 "TAX_ID",
                                 "TAX_RATE",
                                 "CURR_ID",
                                 "CURR_RATE",
                                 "LINE_NO",
                                 "TRANS_TYPE",
                                 "REF_NO",
                                 "DEPOSIT_TYPE",
                                 "DEPOSIT_REF",
                                 "EMP_ID1",
                                 "EMP_ID1 AS EMP_NAME1",
                                 "EMP_ID2",
                                 "EMP_ID2 AS EMP_NAME2",
                                 "LINE_TYPE",
                                 "PLU_ID",
                                 "STK_ID",
                                 "NAME",
                                 "MODEL",
                                 "STK_QTY",
                                 "UOM_ID",
                                 "UOM_ID AS UOM_ID_NAME",
                                 "LIST_PRICE",
                                 "DISC_CHR",
                                 "DISC_NUM",
                                 "DISC_TYPE",
                                 "DISC_ID",
                                 "DISC_NAME",
                                 "NET_PRICE",
                                 "CAM_PRICE",
                                 "COST_PRICE",
                                 "MIN_PRICE",
                                 "STORE_ID",                               
                                 "STORE_ID AS STORE_NAME",
                                 "STKATTR1_ID",
                                 "STKATTR1",                               
                                 "STKATTR1 AS STKATTR1_NAME",
                                 "STKATTR2_ID",
                                 "STKATTR2",                               
                                 "STKATTR2 AS STKATTR2_NAME",
                                 "STKATTR3_ID",
                                 "STKATTR3",                               
                                 "STKATTR3 AS STKATTR3_NAME",
                                 "STKATTR4_ID",
                                 "STKATTR4",                               
                                 "STKATTR4 AS STKATTR4_NAME",
                                 "STKATTR5_ID",
                                 "STKATTR5",                               
                                 "STKATTR5 AS STKATTR5_NAME",
                                 "BATCH_ID1",
                                 "BATCH_ID2",
                                 "BATCH_ID3",
                                 "BATCH_ID4",
                                 "SRN_ID",
                                 "MC_ID",                               
                                 "MC_ID AS MC_NAME",
                                 "SUB_MC_ID",
                                 "SUB_MC_REMARK",
                                 "VIP_DISC",
                                 "VIP_DISC_FLG",
                                 "CASH_CARRY_FLG",
                                 "LINE_TAX",
                                 "LINE_TOTAL",
                                 "LINE_TOTAL_AFTDISC",
                                 "LINE_TOTAL_NET",
                                 "DEPOSIT",
                                 "HEAD_FLG",
                                 "HEADDISC_MC_ID",
                                 "PTS",
                                 "RTN_QTY",
                                 "RETURN_ID",
                                 "RETURN_ID AS RETURN_NAME",
                                 "REF1",
                                 "REF2",
                                 "REF3",
                                 "REF4",                               
                                 "REMARK",
                                 "SRC_CODE",
                                 "SRC_CODE AS APP_NAME",
                                 "SRC_DOC_ID",
                                 "SRC_LINE_REC_KEY",
                                 "SRC_LOC_ID",
                                 "SRC_REC_KEY",
                                 "STK_REC_KEY",
                                 "ACC_REC_KEY",
                                 "TAX_REF_NO",
                                 "TAX_INV_NO",
                                 "INV_DATE",
                                 "INVMOVE_ID",
                                 "INVMOVE_ID AS INVMOVE_NAME",
                                 "CREATE_DATE",
                                 "CREATE_USER_ID",
                                 "LASTUPDATE",
                                 "LASTUPDATE_USER_ID",
                                 "MAIN_REC_KEY",
                                 "MAS_REC_KEY",                                
                                 "ORI_REC_KEY",
                                 "REC_KEY",
                                 "TIME_STAMP",
                                 "LOC_ID",
                                 "ORG_ID"
                             },
                             new String[] {"VIP_ID"}, new String[] {"="}, new Object[] {vipId}, null, null, new String[] {"REC_KEY"}, new boolean[] {true});

            EpbTableModel epbTableModel = (EpbTableModel) poslineTable.getModel();
            // Replaces the table contents with the rows of this VIP.
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Space-as-wildcard flag passed to getSearchClause. It is selected by default in
     * initComponents, and toggling it reruns query().
     */
    public JCheckBox spaceAsWildCardCheckBox;

    /**
     * Builds an Importer for PosVipMas with a defaults applier and DefaultCommittingThread,
     * registers value transforms and validators, and opens the importer dialog with the main
     * table's block configuration. Any failure is logged and shown.
     */
    private void doPosVipMasImport() {
        try {
            // The defaults applier receives the home variables.
            Importer importer = new Importer(PosVipMas.class, new PosVipMasDefaultsApplier(applicationHomeVariable), DefaultCommittingThread.class);

            // Add Value Context
            importer.addValueContext(this);

            // Add Transform Support
            importer.addTransformSupport(SystemConstantMarks.PosVipMas_StatusFlg());
            // The transforms cover the two system-constant columns and one name per related
            // entity, matching the entities whose ids the foreign validators check below.
            importer.addTransformSupport(SystemConstantMarks.PosVipMas_Gender());
            importer.addTransformSupport(PQMarks.EpOrg_Name());
            importer.addTransformSupport(PQMarks.Customer_Name());
            importer.addTransformSupport(PQMarks.EpLoc_Name());
            importer.addTransformSupport(PQMarks.EpEmp_Name());
            importer.addTransformSupport(PQMarks.EpCity_Name());
            importer.addTransformSupport(PQMarks.EpState_Name());
            importer.addTransformSupport(PQMarks.EpCountry_Name());
            importer.addTransformSupport(PQMarks.Crmtitle_Name());
            importer.addTransformSupport(PQMarks.PosVipClass_ClassName());
            importer.addTransformSupport(PQMarks.PosShopMas_ShopName());
            importer.addTransformSupport(PQMarks.VipEducation_Name());
            importer.addTransformSupport(PQMarks.VipIncome_Name());
            importer.addTransformSupport(PQMarks.VipMarriage_Name());
            importer.addTransformSupport(PQMarks.VipOccupation_Name());
            importer.addTransformSupport(PQMarks.VipProfession_Name());
            importer.addTransformSupport(PQMarks.VipSource_Name());
            importer.addTransformSupport(PQMarks.VipSelfmas1_Name());
            importer.addTransformSupport(PQMarks.VipSelfmas2_Name());
            importer.addTransformSupport(PQMarks.VipSelfmas3_Name());
            importer.addTransformSupport(PQMarks.VipSelfmas4_Name());
            importer.addTransformSupport(PQMarks.VipSelfmas5_Name());
            importer.addTransformSupport(PQMarks.VipSelfmas6_Name());
            importer.addTransformSupport(PQMarks.VipSelfmas7_Name());
            importer.addTransformSupport(PQMarks.VipSelfmas8_Name());
            // The reference organisation name has its own transform besides the organisation name.
            importer.addTransformSupport(PQMarks.EpOrg_RefOrgName());

            // Add Validator
            importer.addValidator(new NotNullValidator("vipId", 2));
            // vipId, name, statusFlg, classId, gender, validDate, expireDate and childnum must
            // each be present in an imported row.
            importer.addValidator(new NotNullValidator("name", 2));
            importer.addValidator(new NotNullValidator("statusFlg", 2));
            importer.addValidator(new NotNullValidator("classId", 2));
            importer.addValidator(new NotNullValidator("gender", 2));
            importer.addValidator(new NotNullValidator("validDate", 2));
            importer.addValidator(new NotNullValidator("expireDate", 2));
            importer.addValidator(new NotNullValidator("childnum", 2));
            // Only the VIP id uniqueness check passes 1 as its last argument; every other
            // validator here passes 2.
            importer.addValidator(new UniqueDatabaseValidator(PosVipMas.class, new String[]{"vipId"}, 1));
            // Each foreign validator pairs an entity class with the imported field holding its id;
            // custId alone is passed as a one-element array.
            importer.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
            importer.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId"}, 2));
            importer.addValidator(new ForeignDatabaseValidator(EpLoc.class, "locId", 2));
            importer.addValidator(new ForeignDatabaseValidator(EpEmp.class, "empId", 2));
            importer.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
            importer.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
            importer.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
            importer.addValidator(new ForeignDatabaseValidator(Crmtitle.class, "titleId", 2));
            importer.addValidator(new ForeignDatabaseValidator(PosVipClass.class, "classId", 2));
            importer.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));
            importer.addValidator(new ForeignDatabaseValidator(VipEducation.class, "educationId", 2));
            importer.addValidator(new ForeignDatabaseValidator(VipIncome.class, "incomeId", 2));
            importer.addValidator(new ForeignDatabaseValidator(VipMarriage.class, "marriageId", 2));
            importer.addValidator(new ForeignDatabaseValidator(VipOccupation.class, "occupationId", 2));
            importer.addValidator(new ForeignDatabaseValidator(VipProfession.class, "professionId", 2));
            importer.addValidator(new ForeignDatabaseValidator(VipSource.class, "sourceId", 2));
            importer.addValidator(new ForeignDatabaseValidator(VipSelfmas1.class, "self1Id", 2));
            importer.addValidator(new ForeignDatabaseValidator(VipSelfmas2.class, "self2Id", 2));
            importer.addValidator(new ForeignDatabaseValidator(VipSelfmas3.class, "self3Id", 2));
            importer.addValidator(new ForeignDatabaseValidator(VipSelfmas4.class, "self4Id", 2));
            importer.addValidator(new ForeignDatabaseValidator(VipSelfmas5.class, "self5Id", 2));
            importer.addValidator(new ForeignDatabaseValidator(VipSelfmas6.class, "self6Id", 2));
            importer.addValidator(new ForeignDatabaseValidator(VipSelfmas7.class, "self7Id", 2));
            importer.addValidator(new ForeignDatabaseValidator(VipSelfmas8.class, "self8Id", 2));
            // Passes both "orgId" and "refOrgId" with EpOrg, pairing the reference organisation
            // field with the organisation entity.
            importer.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", "refOrgId", 2));
            // The block configuration comes from the live main table model, so the importer uses
            // the same PosVipMas block settings as the table.
            ImporterViewBuilder.showImporterDialog(importer, ((EpbTableModel) posvipTable.getModel()).getBlockConfig(PosVipMas.class));
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            // A failure while building the importer is shown, and no dialog opens.
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /** Refreshes vippoint details. */
    private void refreshVippointDetails() {
        // Like refreshPoslineDetails, this needs exactly one selected row. EMP_ID1, EMP_ID2,
        // CLASS_ID, APP_CODE and ADJTYPE_ID also come back under name aliases for
        // poslineRenderingConvertor, while SHOP_NAME is read as stored.
        try {
            if ((posvipTable.getSelectedRows() == null) || (posvipTable.getSelectedRows().length != 1)) {
                return;
            }
            int viewIndex = posvipTable.getSelectedRows()[0];
            int modelIndex = posvipTable.convertRowIndexToModel(viewIndex);
            Map<String, Object> columnToValueMapping = ((EpbTableModel) posvipTable.getModel()).getColumnToValueMapping(modelIndex);
            // VIP_ID is read from the model row, not the view row, so sorting does not shift it. A
            // null value throws into the catch.
            String vipId = columnToValueMapping.get("VIP_ID").toString();
            // Filters VIP_ID = vipId and orders on REC_KEY with the flag true, the same as the
            // other detail queries.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("VIPPOINT", new String[]{
                "VIP_ID",
                "NAME",
                "DOC_ID",
                "DOC_DATE",
                "REF_DOC_ID",
                "REF_DOC_DATE",
                "MAS_NO",
                "SHOP_ID",
                "SHOP_NAME",
                "POS_NO",
                "REF_NO",
                "TAX_REF_NO",
                "TAX_INV_NO",
                "EMP_ID1",
                "EMP_ID1 AS EMP_NAME1",
                "EMP_ID2",
                "EMP_ID2 AS EMP_NAME2",
                "CHRISTIAN_NAME",
                "CLASS_ID",
                "CLASS_ID AS CLASS_NAME",
                "CARD_NO",
                "CURR_ID",
                "CURR_RATE",
                "GRANT_TOTAL",
                "TOTAL_PTS",
                "REMARK",
                "ORG_ID",
                "LOC_ID",
                "APP_CODE",
                "APP_CODE AS APP_NAME",
                "REC_KEY",
                "SRC_REC_KEY",
                "TOTAL_EVOUCHER",
                "ADJTYPE_ID",
                "ADJTYPE_ID AS ADJTYPE_NAME"
            }, new String[]{
                "VIP_ID"
            }, new String[]{
                "="
            }, new Object[]{
                vipId
            }, null, null, new String[]{
                "REC_KEY"
            }, new boolean[]{
                true
            });
            EpbTableModel epbTableModel = (EpbTableModel) vippointTable.getModel();
            // Fills the Vippoint tab.
            epbTableModel.query(sql);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /** Refreshes optometry details. */
    private void refreshOptometryDetails() {
        // Queries POS_VIP_OPTOMETRY for the selected VIP id. ORG_ID and SHOP_ID also come back as
        // name aliases for posVipMasRenderingConvertor, and the S_ and C_ measurement columns are
        // returned as stored.
        try {
            if ((posvipTable.getSelectedRows() == null) || (posvipTable.getSelectedRows().length != 1)) {
                return;
            }
            int viewIndex = posvipTable.getSelectedRows()[0];
            int modelIndex = posvipTable.convertRowIndexToModel(viewIndex);
            Map<String, Object> columnToValueMapping = ((EpbTableModel) posvipTable.getModel()).getColumnToValueMapping(modelIndex);
            // The same model-row lookup as the other refreshes.
            String vipId = columnToValueMapping.get("VIP_ID").toString();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("POS_VIP_OPTOMETRY", new String[]{
                "VIP_ID",
                "ORG_ID",
                "ORG_ID AS ORG_NAME",
                "SHOP_ID",
                "SHOP_ID AS SHOP_NAME",
                "TREATMENT_DATE",
                "EMP_ID",
                "EMP_NAME",
                "REF_NO",
                "TYPE",
                "S_R_SPH",
                "S_R_CYL",
                "S_R_AXIS",
                "S_R_NV",
                "S_R_CV",
                "S_R_PRISM",
                "S_R_BASE",
                "S_R_OL",
                "S_R_AR",
                "S_R_ADD",
                "S_R_FPD",
                "S_R_SPD",
                "S_R_PH",
                "S_R_HET",
                "S_L_SPH",
                "S_L_CYL",
                "S_L_AXIS",
                "S_L_NV",
                "S_L_CV",
                "S_L_PRISM",
                "S_L_BASE",
                "S_L_OL",
                "S_L_AR",
                "S_L_ADD",
                "S_L_FPD",
                "S_L_SPD",
                "S_L_PH",
                "S_L_HET",
                "S_CSHIFT",
                "S_OLDCD",
                "S_V_C",
                "S_H_C",
                "S_REF1",
                "S_REF2",
                "S_REF3",
                "S_REF4",
                "C_R_SPH",
                "C_R_CYL",
                "C_R_AXIS",
                "C_R_CV",
                "C_L_SPH",
                "C_L_CYL",
                "C_L_AXIS",
                "C_L_CV",
                "C_BF_R_EYELID",
                "C_BF_R_CONJUNCTIVA",
                "C_BF_R_CORNEA",
                "C_BF_R_LACRIMAL",
                "C_BF_R_H",
                "C_BF_R_V",
                "C_BF_R_DIA",
                "C_BF_L_EYELID",
                "C_BF_L_CONJUNCTIVA",
                "C_BF_L_CORNEA",
                "C_BF_L_LACRIMAL",
                "C_BF_L_H",
                "C_BF_L_V",
                "C_BF_L_DIA",
                "C_REF1",
                "C_REF2",
                "C_AF_R_WLSF",
                "C_AF_R_WLSS",
                "C_AF_R_COMFORT",
                "C_AF_R_CENTER",
                "C_AF_R_COVERDEGREE",
                "C_AF_R_DIOPTER",
                "C_AF_R_COMPACTNESS",
                "C_AF_R_PUSHCONDITION",
                "C_AF_L_WLSF",
                "C_AF_L_WLSS",
                "C_AF_L_COMFORT",
                "C_AF_L_CENTER",
                "C_AF_L_COVERDEGREE",
                "C_AF_L_DIOPTER",
                "C_AF_L_COMPACTNESS",
                "C_AF_L_PUSHCONDITION",
                "C_REF3",
                "C_REF4",
                "REMARK",
                "REC_KEY",
                "TIME_STAMP",
                "CREATE_DATE",
                "CREATE_USER_ID",
                "LASTUPDATE",
                "LASTUPDATE_USER_ID"
            }, new String[]{
                "VIP_ID"
            }, new String[]{
                "="
            }, new Object[]{
                vipId
            }, null, null, new String[]{
                "REC_KEY"
            }, new boolean[]{
                true
            });
            EpbTableModel epbTableModel = (EpbTableModel) posVipOptometryTable.getModel();
            // Fills the optometry tab.
            epbTableModel.query(sql);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /** Refreshes posvipNote details. */
    private void refreshPosVipNoteDetails() {
        // Queries the POS_VIP_NOTE remarks with their audit columns for the selected VIP id.
        try {
            if ((posvipTable.getSelectedRows() == null) || (posvipTable.getSelectedRows().length != 1)) {
                return;
            }
            int viewIndex = posvipTable.getSelectedRows()[0];
            int modelIndex = posvipTable.convertRowIndexToModel(viewIndex);
            Map<String, Object> columnToValueMapping = ((EpbTableModel) posvipTable.getModel()).getColumnToValueMapping(modelIndex);
            // A null VIP_ID throws into the catch, leaving the note tab empty.
            String vipId = columnToValueMapping.get("VIP_ID").toString();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("POS_VIP_NOTE", new String[]{
                "VIP_ID",
                "REMARK",
                "CREATE_DATE",
                "CREATE_USER_ID",
                "LASTUPDATE",
                "LASTUPDATE_USER_ID",
                "REC_KEY",
                "TIME_STAMP"
            }, new String[]{
                "VIP_ID"
            }, new String[]{
                "="
            }, new Object[]{
                vipId
            }, null, null, new String[]{
                "REC_KEY"
            }, new boolean[]{
                true
            });
            EpbTableModel epbTableModel = (EpbTableModel) posVipNoteTable.getModel();
            // Fills the Note tab.
            epbTableModel.query(sql);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /** Refreshes csrmas details. */
    private void refreshCsrmasDetails() {
        // Queries CSRMAS for the selected VIP id, matched against ACC_ID. REC_KEY and LOC_ID of
        // these rows are what viewSource later hands to CSRMASN.
        try {
            if ((posvipTable.getSelectedRows() == null) || (posvipTable.getSelectedRows().length != 1)) {
                return;
            }
            int viewIndex = posvipTable.getSelectedRows()[0];
            int modelIndex = posvipTable.convertRowIndexToModel(viewIndex);
            Map<String, Object> columnToValueMapping = ((EpbTableModel) posvipTable.getModel()).getColumnToValueMapping(modelIndex);
            String vipId = columnToValueMapping.get("VIP_ID").toString();
            // The filter column is ACC_ID, so the Csrmas tab lists records whose account id equals
            // the VIP id.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("CSRMAS", new String[]{
                "ACC_ID",
                "ACC_NAME",
                "DOC_ID",
                "DOC_DATE",
                "SHOP_ID",
                "SHOP_ID AS SHOP_NAME",
                "ACC_TYPE",
                "DESCRIPTION",
                "STATUS_FLG",
                "CSRTYPE_ID",
                "CSRTYPE_ID AS CSRTYPE_NAME",
                "CSRCLAIM_ID",
                "CSRCLAIM_ID AS CSRCLAIM_NAME",
                "CSRRATE_ID",
                "CSRRATE_ID AS CSRRATE_NAME",
                "STK_ID",
                "STK_NAME",
                "PURCHASE_DATE",
                "USER_ID",
                "USER_ID AS USER_NAME",
                "EMP_ID",
                "EMP_ID AS EMP_NAME",
                "CSRCLOSE_ID",
                "CSRCLOSE_ID AS CSRCLOSE_NAME",
                "CLOSE_USER_ID",
                "CLOSE_DATE",
                "CLOSE_REMARK",
                "ADDRESS1",
                "ADDRESS2",
                "ADDRESS3",
                "ADDRESS4",
                "CITY_ID",
                "CITY_ID AS CITY_NAME",
                "STATE_ID",
                "STATE_ID AS STATE_NAME",
                "COUNTRY_ID",
                "COUNTRY_ID AS COUNTRY_NAME",
                "POSTALCODE",
                "PHONE",
                "FAX",
                "EMAIL_ADDR",
                "REF1",
                "REF2",
                "REF3",
                "REF4",
                "REF5",
                "REF6",
                "REF7",
                "REF8",
                "REMARK",
                "ORG_ID",
                "LOC_ID",
                "STK_QTY",
                "UOM_ID",
                "SRC_CODE",
                "SRC_LOC_ID",
                "SRC_REC_KEY",
                "SRC_LINE_REC_KEY",
                "SRC_DOC_ID",
                "ORI_REC_KEY",
                "CREATE_DATE",
                "CREATE_USER_ID",
                "LASTUPDATE",
                "LASTUPDATE_USER_ID",
                "REC_KEY",
                "TIME_STAMP"
            }, new String[]{
                "ACC_ID"
            }, new String[]{
                "="
            }, new Object[]{
                vipId
            }, null, null, new String[]{
                "REC_KEY"
            }, new boolean[]{
                true
            });
            EpbTableModel epbTableModel = (EpbTableModel) csrmasTable.getModel();
            // Fills the Csrmas tab.
            epbTableModel.query(sql);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Sums over every model row, not only the visible ones: row count, TOTAL_POINT, TOTAL_SALES
     * and GRAND_TOTAL_POINT, then writes them formatted into the four yellow fields. A value that
     * does not parse leaves all four fields unchanged, because the writes come after the loop.
     */
    private void calculateTotals() {
        try {
            final EpbTableModel POSVIPEpbTableModel = (EpbTableModel) this.posvipTable.getModel();
            BigDecimal lineCount = BigDecimal.ZERO;
            BigDecimal totalPoints = BigDecimal.ZERO;
            BigDecimal totalSales = BigDecimal.ZERO;
            BigDecimal grandtotalSales = BigDecimal.ZERO;
            
            // Iterates model rows, so sorting does not affect the sums.
            for (int i = 0; i < POSVIPEpbTableModel.getRowCount(); i++) {
                final Map<String, Object> columnToValueMapping = POSVIPEpbTableModel.getColumnToValueMapping(i);
                // Values are parsed from their string form with commas removed, so "1,200.50"
                // counts as 1200.50 and a null as zero. Example: rows holding 1,200 and null give
                // totalPoints 1200.
                final BigDecimal lineTotalPoint = (columnToValueMapping.get("TOTAL_POINT") == null) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("TOTAL_POINT").toString().replace(",", ""));
                final BigDecimal lineTotalSales = (columnToValueMapping.get("TOTAL_SALES") == null) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("TOTAL_SALES").toString().replace(",", ""));
                // grandtotalSales accumulates GRAND_TOTAL_POINT and is written to
                // grandtotalPointsTextField.
                final BigDecimal lineGrandTotalSales = (columnToValueMapping.get("GRAND_TOTAL_POINT") == null) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("GRAND_TOTAL_POINT").toString().replace(",", ""));
                // One per row, so an empty result shows a count of 0.
                lineCount = lineCount.add(BigDecimal.ONE);
                totalPoints = totalPoints.add(lineTotalPoint);
                totalSales = totalSales.add(lineTotalSales);
                grandtotalSales = grandtotalSales.add(lineGrandTotalSales);
                
            }
            
        	// The count and total points use the line-number format; sales and grand total points
        	// use the amount format.
        	this.lineCountTextField.setText(EpbSharedObjects.getLineNumberFormat().format(lineCount));
        	this.totalPointsTextField.setText(EpbSharedObjects.getLineNumberFormat().format(totalPoints));
        	this.totalSalesTextField.setText(EpbSharedObjects.getAmountFormat().format(totalSales));
        	this.grandtotalPointsTextField.setText(EpbSharedObjects.getAmountFormat().format(grandtotalSales));
        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            // A parse or format failure is logged and shown; the fields keep their previous text.
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Returns true for null or empty text, meaning no bound, and for a number in range: above 0
     * and at most 31 for "DAY", at most 12 for any other comboType. Out-of-range values show
     * MSG_ID_4 or MSG_ID_5 with the text appended and return false; unparsable text shows MSG_ID_3
     * and returns false. Examples: "31" as a day is true, "0" false, "12.5" as a month false, " 5"
     * fails parsing.
     */
    private boolean checkValidNumber(String dobFiledStr, String comboType) {
    	try {
    		if (dobFiledStr == null || "".equals(dobFiledStr)) {
    			return true;
    		}
    		// BigDecimal parsing rejects spaces, letters and commas, and the catch below reports
    		// those.
    		BigDecimal no = new BigDecimal(dobFiledStr);
    		if (comboType.equals("DAY")) {
	    		// Fractions pass when in range: "1.5" is accepted here and later truncated to 1 by
	    		// intValue.
	    		if (no.compareTo(BigDecimal.ZERO) > 0 && no.compareTo(new BigDecimal("31")) <= 0) {
	    			return true;
	    		}
	    		// The message text is looked up under this app code and class name with the
	    		// literal as fallback.
	    		final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getSimpleName(), "MSG_ID_4", "Between 1 and 31:", null);
	            // The entered text is appended to the message so the user sees which value failed.
	            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + dobFiledStr, epMsg.getMsgTitle());
    		} else {
	    		// Every comboType other than "DAY" is checked as a month.
	    		if (no.compareTo(BigDecimal.ZERO) > 0 && no.compareTo(new BigDecimal("12")) <= 0) {
	    			return true;
	    		}
	    		final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getSimpleName(), "MSG_ID_5", "Between 1 and 12:", null);
	            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + dobFiledStr, epMsg.getMsgTitle());
    		}
    		// Reached only after an out-of-range message.
    		return false;
    	} catch (Throwable t) {
    		final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getSimpleName(), "MSG_ID_3", "Please input a valid number:", null);
            // Shows the unparsable text after the message and rejects it.
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + dobFiledStr, epMsg.getMsgTitle());
            return false;
        }
    }

    /**
     * Opens ATTACHX for the single selected VIP, passing the home organisation, location and app
     * code with the row's REC_KEY and VIP id as the source. It returns silently without exactly
     * one selected row, a VIP id or a record key.
     */
    private void doGotoAttachment() {
        try {
            if (this.posvipTable.getSelectedRows() == null || this.posvipTable.getSelectedRows().length != 1) {
                return;
            }
            final EpbTableModel posVipEpbTableModel = (EpbTableModel)this.posvipTable.getModel();
            final int viewIndex = this.posvipTable.getSelectedRows()[0];
            // The view index is converted so the values come from the right model row under
            // sorting.
            final int modelIndex = this.posvipTable.convertRowIndexToModel(viewIndex);
            final Map<String, Object> columnToValueMapping = posVipEpbTableModel.getColumnToValueMapping(modelIndex);
            // The cast assumes a String VIP_ID; another type throws into the catch.
            final String vipId = (columnToValueMapping.get("VIP_ID") == null) ? null : (String)columnToValueMapping.get("VIP_ID");
            // REC_KEY may arrive as BigDecimal, BigInteger or another type; all are brought to
            // BigDecimal, the last through its string form.
            final BigDecimal recKey = (columnToValueMapping.get("REC_KEY") == null) ? null : 
            	((columnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? (BigDecimal)columnToValueMapping.get("REC_KEY") :
            		(columnToValueMapping.get("REC_KEY") instanceof BigInteger) ? new BigDecimal((BigInteger) columnToValueMapping.get("REC_KEY")) :
        				new BigDecimal(columnToValueMapping.get("REC_KEY").toString()));
            // Both the id and the key are required before anything is opened.
            if (vipId == null || "".equals(vipId) || recKey == null) {
                return;
            }
            final Map<String, Object> parameters = new HashMap<String, Object>();
            final String srcOrgId = applicationHomeVariable.getHomeOrgId();
            final String srcLocId = applicationHomeVariable.getHomeLocId();
            final String srcAppCode = applicationHomeVariable.getHomeAppCode();
            parameters.put("SRC_ORG_ID", srcOrgId);
            parameters.put("SRC_LOC_ID", srcLocId);
            parameters.put("SRC_APP_CODE", srcAppCode);
            // toBigInteger drops any fraction of the record key.
            parameters.put("SRC_REC_KEY", recKey.toBigInteger());
            parameters.put("SRC_DOC_ID", vipId);
            // Runs ATTACHX with the current home variables unchanged.
            EpbApplicationUtility.callEpbApplication("ATTACHX", parameters, applicationHomeVariable);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Opens CSRMASN for the selected csrmas row under that row's LOC_ID, passing its REC_KEY. It
     * returns with no selected row, an out-of-range model index or an empty record key.
     */
    private void viewSource() {
		try {
			final EpbTableModel csrmasTableModel = (EpbTableModel) this.csrmasTable.getModel();
			
//Checking on selected row			
			final int viewIndex = this.csrmasTable.getSelectedRow();
			// getSelectedRow gives -1 when nothing is selected.
			if (viewIndex < 0) {
				return;
			}
			
//Checking on model index
			final int modelIndex = this.csrmasTable.convertRowIndexToModel(viewIndex);
			// Guards against a view index that maps outside the model's row range.
			if (modelIndex < 0 || modelIndex >= csrmasTableModel.getRowCount()) {
				return;
			}
			
//Checking on reckey			
			final Map<String, Object> columnToValueMapping = csrmasTableModel.getColumnToValueMapping(modelIndex);
			// Rejects a null map, a null key, or a key whose string form is empty. The cast that
			// follows assumes BigDecimal, and another type ends in the catch below.
			if (columnToValueMapping == null || columnToValueMapping.get("REC_KEY") == null ||
				columnToValueMapping.get("REC_KEY").toString().length() == 0) {
				return;
			}
			
//Opening the source document under its own location
			final BigDecimal srcRecKey = (BigDecimal) columnToValueMapping.get("REC_KEY");
			// The row's own location replaces the home location in a copy below.
			final String srcLocId = (String) columnToValueMapping.get("LOC_ID");
			// A copy keeps this screen's applicationHomeVariable unchanged while the called
			// application sees the row's location.
			ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
			EpbBeansUtility.copyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);
			modifiedApplicationHomeVariable.setHomeLocId(srcLocId);
			final Map<String, Object> parameters = new HashMap<String, Object>();
			parameters.put("REC_KEY", srcRecKey);
			// Only REC_KEY is passed; the location travels in the modified home variables.
			EpbApplicationUtility.callEpbApplication("CSRMASN", parameters, modifiedApplicationHomeVariable);
					
		} catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
		}
    }

	/**
	 * Built once in the constructor from applicationHomeVariable.
	 */
	private final PosVipMasTrigger posVipMasTrigger;

    /**
     * The order matters: the convertors and parameterMap must exist before postInit registers and
     * fills them, getPrivateParameter seeds the defaults, initComponents creates every component
     * that postInit configures, and postInit swaps in the table models.
     */
    public POSVIP() {
        posVipMasRenderingConvertor = new PosVipMasRenderingConvertor();
        poslineRenderingConvertor = new PoslineRenderingConvertor();
        // Must exist before getPrivateParameter writes into it.
        parameterMap = new HashMap<String, Object>();
        posVipMasTrigger = new PosVipMasTrigger(applicationHomeVariable);
        preInit();
        
        // Seeds VIP_ID "" and EDIT false.
        getPrivateParameter();
        // Creates and lays out all components, binds the id-to-name pairs, and packs the frame.
        initComponents();
        // Runs the setup that depends on the components built just above.
        postInit();
    }

    // Variables declaration - do not modify
    public JButton attachButton;

    public JLabel cat1IdLabel;

    public JLabel cat2IdLabel;

    public JLabel cat3IdLabel;

    public JLabel cat4IdLabel;

    public JLabel cat5IdLabel;

    public JLabel cat6IdLabel;

    public JLabel cat7IdLabel;

    public JLabel cat8IdLabel;

    public JPanel csrmasPanel;

    public JScrollPane csrmasScrollPane;

    public JLabel dualLabel1;

    public JLabel dualLabel2;

    /**
     * Label of the field that shows the summed GRAND_TOTAL_POINT.
     */
    public JLabel grandtotalPointsLabel;

    /**
     * Read-only yellow field written by calculateTotals with the amount format.
     */
    public JTextField grandtotalPointsTextField;

    public JLabel lineCountLabel;

    /**
     * Read-only yellow field showing the number of model rows, written by calculateTotals.
     */
    public JTextField lineCountTextField;

    public JPanel notePanel;

    public JPanel optometryPanel;

    public JScrollPane posVipNoteScrollPane;

    public JScrollPane posVipOptometryScrollPane;

    public JPanel poslinePanel;

    public JScrollPane poslinetScrollPane;

    public JScrollPane posvipTableScrollPane;

    public JScrollPane scrollPane;

    public JLabel searchLabel;

    public JTextField self1NameTextField;

    public JTextField self2NameTextField;

    public JTextField self3NameTextField;

    public JTextField self4NameTextField;

    public JTextField self5NameTextField;

    public JTextField self6NameTextField;

    public JTextField self7NameTextField;

    public JTextField self8NameTextField;

    /**
     * Vertical split between the scrolling filter panel, divider at 87, and subSplitPane; styled
     * in postInit.
     */
    public JSplitPane splitPane;

    /**
     * Label text used as the STATUS_FLG display entry.
     */
    public JLabel statusFlgLabel;

    /**
     * Splits the main table area from the detail tabs, divider at 400.
     */
    public JSplitPane subSplitPane;

    /**
     * Holds the five detail tabs in the order Posline, Vippoint, vipOptometry, Note, Csrmas.
     */
    public JTabbedPane tabbedPane;

    public JLabel totalPointsLabel;

    /**
     * Read-only yellow field for summed TOTAL_POINT, formatted with the line-number format.
     */
    public JTextField totalPointsTextField;

    public JLabel totalSalesLabel;

    /**
     * Read-only yellow field for summed TOTAL_SALES, formatted with the amount format.
     */
    public JTextField totalSalesTextField;

    public JPanel upperPanel;

    public JPanel upperPanel1;

    /**
     * Label text used as the display entry of the UPPER(VIP_ID) slot.
     */
    public JLabel vipIdLabel;

    public JLabel vipPhone1Label;

    /**
     * Compared with = against VIP_PHONE1, exact match only; Enter here does not run a query.
     */
    public JTextField vipPhone1TextField;

    public JLabel vipPhone2Label;

    /**
     * Compared with = against VIP_PHONE2, exact match only; Enter here does not run a query.
     */
    public JTextField vipPhone2TextField;

    /**
     * Toolbar of the Vippoint tab, bound to its model in postInit.
     */
    public EpbTableToolBar vippointEpbTableToolBar;

    public JPanel vippointPanel;

    public JScrollPane vippointScrollPane;

    public JLabel zoneIdLabel;

    /**
     * Collects the id-to-name bindings created in initComponents, which binds them once at its
     * end.
     */
    private BindingGroup bindingGroup;

    /**
     * Builds the search panel, the VIP table and the detail tabs, and binds
     * the id fields to their name lookups.
     */
    @SuppressWarnings(value = {"unchecked", "unchecked"})
    private void initComponents() {

        // Created first so every binding below can be added to it before bind() is called at the
        // end.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        mainPanel = new javax.swing.JPanel();
        splitPane = new javax.swing.JSplitPane();
        scrollPane = new javax.swing.JScrollPane();
        upperPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        queryButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();
        dateFromLabel = new javax.swing.JLabel();
        dateFromDatePicker = new org.jdesktop.swingx.JXDatePicker();
        dateToLabel = new javax.swing.JLabel();
        dateToDatePicker = new org.jdesktop.swingx.JXDatePicker();
        classIdLabel = new javax.swing.JLabel();
        classIdTextField = new javax.swing.JTextField();
        classNameTextField = new javax.swing.JTextField();
        classIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        shopIdLabel = new javax.swing.JLabel();
        shopIdTextField = new javax.swing.JTextField();
        shopNameTextField = new javax.swing.JTextField();
        shopIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        searchLabel = new javax.swing.JLabel();
        searchTextField = new javax.swing.JTextField();
        spaceAsWildCardCheckBox = new javax.swing.JCheckBox();
        autoAppendWildCardCheckBox = new javax.swing.JCheckBox();
        vipIdLabel = new javax.swing.JLabel();
        nameLabel = new javax.swing.JLabel();
        vipIdTextField = new javax.swing.JTextField();
        nameTextField = new javax.swing.JTextField();
        dobMonthLabel = new javax.swing.JLabel();
        dobMonthTextField = new javax.swing.JTextField();
        dobDayTextField = new javax.swing.JTextField();
        dobDayLabel = new javax.swing.JLabel();
        dobDay2TextField = new javax.swing.JTextField();
        vipPhone1Label = new javax.swing.JLabel();
        vipPhone1TextField = new javax.swing.JTextField();
        vipPhone2Label = new javax.swing.JLabel();
        vipPhone2TextField = new javax.swing.JTextField();
        point1Label = new javax.swing.JLabel();
        point1TextField = new javax.swing.JTextField();
        point2Label = new javax.swing.JLabel();
        point2TextField = new javax.swing.JTextField();
        cityIdLabel = new javax.swing.JLabel();
        cityIdTextField = new javax.swing.JTextField();
        cityNameTextField = new javax.swing.JTextField();
        cityIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        classIdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        genderLabel = new javax.swing.JLabel();
        genderComboBox = new javax.swing.JComboBox();
        dobYearLabel = new javax.swing.JLabel();
        dobYearTextField = new javax.swing.JTextField();
        dobYear2TextField = new javax.swing.JTextField();
        self6IdTextField = new javax.swing.JTextField();
        self6NameTextField = new javax.swing.JTextField();
        self8IdTextField = new javax.swing.JTextField();
        self8NameTextField = new javax.swing.JTextField();
        self8IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        self8IdLabel = new javax.swing.JLabel();
        self5IdTextField = new javax.swing.JTextField();
        self5NameTextField = new javax.swing.JTextField();
        self5IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        self5IdLabel = new javax.swing.JLabel();
        self7IdLabel = new javax.swing.JLabel();
        self7NameTextField = new javax.swing.JTextField();
        self7IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        self7IdTextField = new javax.swing.JTextField();
        self1IdTextField = new javax.swing.JTextField();
        self1IdLabel = new javax.swing.JLabel();
        self2IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        self2NameTextField = new javax.swing.JTextField();
        self2IdTextField = new javax.swing.JTextField();
        self2IdLabel = new javax.swing.JLabel();
        self1IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        self1NameTextField = new javax.swing.JTextField();
        self4NameTextField = new javax.swing.JTextField();
        self4IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        self3IdLabel = new javax.swing.JLabel();
        self4IdTextField = new javax.swing.JTextField();
        self4IdLabel = new javax.swing.JLabel();
        self6IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        self3NameTextField = new javax.swing.JTextField();
        self3IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        self6IdLabel = new javax.swing.JLabel();
        self3IdTextField = new javax.swing.JTextField();
        dobMonth2TextField = new javax.swing.JTextField();
        refdate1FromLabel = new javax.swing.JLabel();
        refdate1FromDatePicker = new org.jdesktop.swingx.JXDatePicker();
        refdate2FromLabel = new javax.swing.JLabel();
        refdate2FromDatePicker = new org.jdesktop.swingx.JXDatePicker();
        refdate1ToLabel = new javax.swing.JLabel();
        refdate1ToDatePicker = new org.jdesktop.swingx.JXDatePicker();
        refdate2ToLabel = new javax.swing.JLabel();
        refdate2ToDatePicker = new org.jdesktop.swingx.JXDatePicker();
        zoneIdLabel = new javax.swing.JLabel();
        zoneIdTextField = new javax.swing.JTextField();
        zoneNameTextField = new javax.swing.JTextField();
        zoneIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        zoneIdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        moreButton = new javax.swing.JButton();
        expDateFromLabel = new javax.swing.JLabel();
        expDateFromDatePicker = new org.jdesktop.swingx.JXDatePicker();
        expDateToLabel = new javax.swing.JLabel();
        expDateToDatePicker = new org.jdesktop.swingx.JXDatePicker();
        statusFlgLabel = new javax.swing.JLabel();
        statusFlgSystemConstantComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        lastDateFromLabel = new javax.swing.JLabel();
        lastDateToLabel = new javax.swing.JLabel();
        lastDateToDatePicker = new org.jdesktop.swingx.JXDatePicker();
        lastDateFromDatePicker = new org.jdesktop.swingx.JXDatePicker();
        cat4IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat4NameTextField = new javax.swing.JTextField();
        cat6IdLabel = new javax.swing.JLabel();
        cat2IdLabel = new javax.swing.JLabel();
        cat2IdTextField = new javax.swing.JTextField();
        cat2IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat2NameTextField = new javax.swing.JTextField();
        cat4IdTextField = new javax.swing.JTextField();
        cat4IdLabel = new javax.swing.JLabel();
        cat6IdTextField = new javax.swing.JTextField();
        cat6NameTextField = new javax.swing.JTextField();
        cat8IdLabel = new javax.swing.JLabel();
        cat6IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat8NameTextField = new javax.swing.JTextField();
        cat8IdTextField = new javax.swing.JTextField();
        cat8IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat7IdLabel = new javax.swing.JLabel();
        cat5IdLabel = new javax.swing.JLabel();
        cat3IdLabel = new javax.swing.JLabel();
        cat1IdLabel = new javax.swing.JLabel();
        cat7IdTextField = new javax.swing.JTextField();
        cat5IdTextField = new javax.swing.JTextField();
        cat3IdTextField = new javax.swing.JTextField();
        cat1IdTextField = new javax.swing.JTextField();
        cat7NameTextField = new javax.swing.JTextField();
        cat5NameTextField = new javax.swing.JTextField();
        cat3NameTextField = new javax.swing.JTextField();
        cat1NameTextField = new javax.swing.JTextField();
        cat1IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat3IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat5IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat7IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cityIdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        // The shop collector is the filter-collector type; its wrapper listener uses
        // getSelectedKeys.
        shopIdFilterCollectorButton = new com.solrolin.epblovext.ui.GeneralFilterCollectorButton();
        cat1IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat3IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat5IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat7IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat2IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat4IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat6IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat8IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        subSplitPane = new javax.swing.JSplitPane();
        upperPanel1 = new javax.swing.JPanel();
        posvipTableScrollPane = new javax.swing.JScrollPane();
        // Placeholder table; postInit replaces its DefaultTableModel.
        posvipTable = new javax.swing.JTable();
        posvipEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        attachButton = new javax.swing.JButton();
        lineCountLabel = new javax.swing.JLabel();
        lineCountTextField = new javax.swing.JTextField();
        totalPointsLabel = new javax.swing.JLabel();
        totalPointsTextField = new javax.swing.JTextField();
        totalSalesLabel = new javax.swing.JLabel();
        totalSalesTextField = new javax.swing.JTextField();
        grandtotalPointsLabel = new javax.swing.JLabel();
        grandtotalPointsTextField = new javax.swing.JTextField();
        tabbedPane = new javax.swing.JTabbedPane();
        poslinePanel = new javax.swing.JPanel();
        poslineEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        poslinetScrollPane = new javax.swing.JScrollPane();
        poslineTable = new javax.swing.JTable();
        vippointPanel = new javax.swing.JPanel();
        vippointEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        vippointScrollPane = new javax.swing.JScrollPane();
        vippointTable = new javax.swing.JTable();
        optometryPanel = new javax.swing.JPanel();
        posVipOptometryEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        posVipOptometryScrollPane = new javax.swing.JScrollPane();
        posVipOptometryTable = new javax.swing.JTable();
        notePanel = new javax.swing.JPanel();
        posVipNoteEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        posVipNoteScrollPane = new javax.swing.JScrollPane();
        posVipNoteTable = new javax.swing.JTable();
        csrmasPanel = new javax.swing.JPanel();
        csrmasEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        csrmasScrollPane = new javax.swing.JScrollPane();
        csrmasTable = new javax.swing.JTable();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setTitle("POSVIP");
        setName("SALETYPE"); // NOI18N
        // Preferred size 800 by 650; pack at the end sizes the frame from the layouts.
        setPreferredSize(new java.awt.Dimension(800, 650));

        splitPane.setBorder(null);
        // The filter panel starts 87 pixels high, and the user drags the divider to see more of
        // its rows, because scrollPane shows no vertical scroll bar.
        splitPane.setDividerLocation(87);
        splitPane.setDividerSize(4);
        splitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        upperPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        upperPanel.setName("upperPanel"); // NOI18N

        dualLabel1.setName("dualLabel1"); // NOI18N

        queryButton.setFont(new java.awt.Font("Arial", 1, 12));
        queryButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/query.gif"))); // NOI18N
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new java.awt.Dimension(23, 23));
        queryButton.setMinimumSize(new java.awt.Dimension(23, 23));
        queryButton.setName("queryButton"); // NOI18N
        queryButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // Clicking runs query() through queryButtonActionPerformed.
        queryButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        dualLabel2.setName("dualLabel2"); // NOI18N

        dateFromLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dateFromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateFromLabel.setText("Date From:");
        dateFromLabel.setName("dateFromLabel"); // NOI18N

        dateFromDatePicker.setName("dateFromDatePicker"); // NOI18N

        dateToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dateToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateToLabel.setText("Date To:");
        dateToLabel.setName("dateToLabel"); // NOI18N

        dateToDatePicker.setName("dateToDatePicker"); // NOI18N

        classIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        classIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        classIdLabel.setText("Class Id:");
        classIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        classIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        classIdLabel.setName("posTypeLabel"); // NOI18N
        classIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        classIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        classIdTextField.setName("uomIdTextField"); // NOI18N
        classIdTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        classNameTextField.setEditable(false);
        classNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        classNameTextField.setName("uomNameTextField"); // NOI18N

        // READ_WRITE auto binding from the class id text to the read-only name field through the
        // PosVipClass_ClassName post-query converter; it takes effect when bindingGroup.bind()
        // runs at the end.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, classIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), classNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.PosVipClass_ClassName));
        bindingGroup.addBinding(binding);

        classIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        // LOV id POSCLASS; the pick is written into classIdTextField, which the binding then
        // reflects in the name field.
        classIdLovButton.setSpecifiedLovId("POSCLASS");
        classIdLovButton.setTextFieldForValueAtPosition1(classIdTextField);

        shopIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        shopIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        shopIdLabel.setText("Shop Id:");
        shopIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        shopIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        shopIdLabel.setName("posTypeLabel"); // NOI18N
        shopIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        shopIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        shopIdTextField.setName("uomIdTextField"); // NOI18N
        shopIdTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        shopNameTextField.setEditable(false);
        shopNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        shopNameTextField.setName("uomNameTextField"); // NOI18N

        // Shop id to shop name binding through the PosShopMas_ShopName converter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, shopIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), shopNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.PosShopMas_ShopName));
        bindingGroup.addBinding(binding);

        shopIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        // LOV id POSSHOP, the same list the SHOP_ID cell editor uses.
        shopIdLovButton.setSpecifiedLovId("POSSHOP");
        shopIdLovButton.setTextFieldForValueAtPosition1(shopIdTextField);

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
        // Enter in the search field runs query().
        searchTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                searchTextFieldActionPerformed(evt);
            }
        });

        // Both wildcard options start selected, so the first search already uses them.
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

        nameLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        nameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        nameLabel.setText("Name:");
        nameLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        nameLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        nameLabel.setName("nameLabel"); // NOI18N
        nameLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        vipIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        vipIdTextField.setName("vipIdTextField"); // NOI18N
        vipIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));
        // Enter in the VIP id field runs query(), as Enter in the name field does.
        vipIdTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                vipIdTextFieldActionPerformed(evt);
            }
        });

        nameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        nameTextField.setName("nameTextField"); // NOI18N
        nameTextField.setPreferredSize(new java.awt.Dimension(6, 23));
        nameTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nameTextFieldActionPerformed(evt);
            }
        });

        dobMonthLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dobMonthLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dobMonthLabel.setText("DOB Month:");
        dobMonthLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dobMonthLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dobMonthLabel.setName("posTypeLabel"); // NOI18N
        dobMonthLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        dobMonthTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dobMonthTextField.setToolTipText("Dob Month From");
        dobMonthTextField.setName("uomIdTextField"); // NOI18N
        dobMonthTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        dobDayTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dobDayTextField.setToolTipText("Dob Day From");
        dobDayTextField.setName("uomIdTextField"); // NOI18N
        dobDayTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        dobDayLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dobDayLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dobDayLabel.setText("DOB Day:");
        dobDayLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dobDayLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dobDayLabel.setName("posTypeLabel"); // NOI18N
        dobDayLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        dobDay2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dobDay2TextField.setToolTipText("Dob Day To");
        dobDay2TextField.setName("uomIdTextField"); // NOI18N
        dobDay2TextField.setPreferredSize(new java.awt.Dimension(80, 23));

        vipPhone1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        vipPhone1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vipPhone1Label.setText("Vip Phone1:");
        vipPhone1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        vipPhone1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        vipPhone1Label.setName("nameLabel"); // NOI18N
        vipPhone1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        vipPhone1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        vipPhone1TextField.setName("nameTextField"); // NOI18N
        vipPhone1TextField.setPreferredSize(new java.awt.Dimension(6, 23));
        vipPhone1TextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                vipPhone1TextFieldActionPerformed(evt);
            }
        });

        vipPhone2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        vipPhone2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vipPhone2Label.setText("Vip Phone2:");
        vipPhone2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        vipPhone2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        vipPhone2Label.setName("nameLabel"); // NOI18N
        vipPhone2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        vipPhone2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        vipPhone2TextField.setName("nameTextField"); // NOI18N
        vipPhone2TextField.setPreferredSize(new java.awt.Dimension(6, 23));
        vipPhone2TextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                vipPhone2TextFieldActionPerformed(evt);
            }
        });

        point1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        point1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        point1Label.setText("Point:");
        point1Label.setToolTipText("");
        point1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        point1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        point1Label.setName("posTypeLabel"); // NOI18N
        point1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        point1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The tooltips >= and <= mark point1 as the lower and point2 as the upper bound of
        // TOTAL_POINT.
        point1TextField.setToolTipText(">=");
        point1TextField.setName("uomIdTextField"); // NOI18N
        point1TextField.setPreferredSize(new java.awt.Dimension(80, 23));

        point2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        point2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        point2Label.setText("Point:");
        point2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        point2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        point2Label.setName("posTypeLabel"); // NOI18N
        point2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        point2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        point2TextField.setToolTipText("<=");
        point2TextField.setName("uomIdTextField"); // NOI18N
        point2TextField.setPreferredSize(new java.awt.Dimension(80, 23));

        cityIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cityIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cityIdLabel.setText("City Id:");
        cityIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cityIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cityIdLabel.setName("posTypeLabel"); // NOI18N
        cityIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cityIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cityIdTextField.setName("uomIdTextField"); // NOI18N
        cityIdTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        cityNameTextField.setEditable(false);
        cityNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cityNameTextField.setName("uomNameTextField"); // NOI18N

        // City id to city name binding through the EpCity_Name converter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cityIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cityNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        cityIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        // LOV id CITY writes into cityIdTextField.
        cityIdLovButton.setSpecifiedLovId("CITY");
        cityIdLovButton.setTextFieldForValueAtPosition1(cityIdTextField);

        // Collector for POSCLASS; setupListeners wraps its listener to disable the single class id
        // controls while it holds records.
        classIdCollectorButton.setSpecifiedLovId("POSCLASS");

        genderComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The item strings "All", "Female" and "Male" are compared literally in
        // getWhereClauseColumnNames.
        genderComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "All", "Female", "Male" }));
        genderComboBox.setName("accId2ComboBox"); // NOI18N

        dobYearLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dobYearLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dobYearLabel.setText("DOB Year:");
        dobYearLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dobYearLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dobYearLabel.setName("posTypeLabel"); // NOI18N
        dobYearLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        dobYearTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dobYearTextField.setToolTipText("Dob Year From");
        dobYearTextField.setName("uomIdTextField"); // NOI18N
        dobYearTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        dobYear2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dobYear2TextField.setToolTipText("Dob Year To");
        dobYear2TextField.setName("uomIdTextField"); // NOI18N
        dobYear2TextField.setPreferredSize(new java.awt.Dimension(80, 23));

        self6IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self6IdTextField.setName("nameTextField"); // NOI18N

        self6NameTextField.setEditable(false);
        self6NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self6NameTextField.setName("nameTextField"); // NOI18N

        // Each selfN id field drives its read-only name field through the VipSelfmasN_Name
        // converter, one binding per self field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, self6IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), self6NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.VipSelfmas6_Name));
        bindingGroup.addBinding(binding);

        self8IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self8IdTextField.setName("nameTextField"); // NOI18N

        self8NameTextField.setEditable(false);
        self8NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self8NameTextField.setName("nameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, self8IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), self8NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.VipSelfmas8_Name));
        bindingGroup.addBinding(binding);

        self8IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        // Each selfN LOV button is pointed at VIPSELFN and fills selfNIdTextField.
        self8IdLovButton.setSpecifiedLovId("VIPSELF8");
        self8IdLovButton.setTextFieldForValueAtPosition1(self8IdTextField);

        self8IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        self8IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        self8IdLabel.setText("Self8 ID:");
        self8IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        self8IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        self8IdLabel.setName("nameLabel"); // NOI18N
        self8IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        self8IdLabel.setRequestFocusEnabled(false);

        self5IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self5IdTextField.setName("nameTextField"); // NOI18N

        self5NameTextField.setEditable(false);
        self5NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self5NameTextField.setName("nameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, self5IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), self5NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.VipSelfmas5_Name));
        bindingGroup.addBinding(binding);

        self5IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        self5IdLovButton.setSpecifiedLovId("VIPSELF5");
        self5IdLovButton.setTextFieldForValueAtPosition1(self5IdTextField);

        self5IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        self5IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        self5IdLabel.setText("Self5 ID:");
        self5IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        self5IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        self5IdLabel.setName("nameLabel"); // NOI18N
        self5IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        self5IdLabel.setRequestFocusEnabled(false);

        self7IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        self7IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        self7IdLabel.setText("Self7 ID:");
        self7IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        self7IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        self7IdLabel.setName("nameLabel"); // NOI18N
        self7IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        self7IdLabel.setRequestFocusEnabled(false);

        self7NameTextField.setEditable(false);
        self7NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self7NameTextField.setName("nameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, self7IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), self7NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.VipSelfmas7_Name));
        bindingGroup.addBinding(binding);

        self7IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        self7IdLovButton.setSpecifiedLovId("VIPSELF7");
        self7IdLovButton.setTextFieldForValueAtPosition1(self7IdTextField);

        self7IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self7IdTextField.setName("nameTextField"); // NOI18N

        self1IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self1IdTextField.setName("nameTextField"); // NOI18N

        self1IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        self1IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        self1IdLabel.setText("Self1 ID:");
        self1IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        self1IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        self1IdLabel.setName("nameLabel"); // NOI18N
        self1IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        self1IdLabel.setRequestFocusEnabled(false);

        self2IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        self2IdLovButton.setSpecifiedLovId("VIPSELF2");
        self2IdLovButton.setTextFieldForValueAtPosition1(self2IdTextField);

        self2NameTextField.setEditable(false);
        self2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self2NameTextField.setName("nameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, self2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), self2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.VipSelfmas2_Name));
        bindingGroup.addBinding(binding);

        self2IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self2IdTextField.setName("nameTextField"); // NOI18N

        self2IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        self2IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        self2IdLabel.setText("Self2 ID:");
        self2IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        self2IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        self2IdLabel.setName("nameLabel"); // NOI18N
        self2IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        self2IdLabel.setRequestFocusEnabled(false);

        self1IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        self1IdLovButton.setSpecifiedLovId("VIPSELF1");
        self1IdLovButton.setTextFieldForValueAtPosition1(self1IdTextField);

        self1NameTextField.setEditable(false);
        self1NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self1NameTextField.setName("nameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, self1IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), self1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.VipSelfmas1_Name));
        bindingGroup.addBinding(binding);

        self4NameTextField.setEditable(false);
        self4NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self4NameTextField.setName("nameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, self4IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), self4NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.VipSelfmas4_Name));
        bindingGroup.addBinding(binding);

        self4IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        self4IdLovButton.setSpecifiedLovId("VIPSELF4");
        self4IdLovButton.setTextFieldForValueAtPosition1(self4IdTextField);

        self3IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        self3IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        self3IdLabel.setText("Self3 ID:");
        self3IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        self3IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        self3IdLabel.setName("nameLabel"); // NOI18N
        self3IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        self3IdLabel.setRequestFocusEnabled(false);

        self4IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self4IdTextField.setName("nameTextField"); // NOI18N

        self4IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        self4IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        self4IdLabel.setText("Self4 ID:");
        self4IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        self4IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        self4IdLabel.setName("nameLabel"); // NOI18N
        self4IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        self4IdLabel.setRequestFocusEnabled(false);

        self6IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        self6IdLovButton.setSpecifiedLovId("VIPSELF6");
        self6IdLovButton.setTextFieldForValueAtPosition1(self6IdTextField);

        self3NameTextField.setEditable(false);
        self3NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self3NameTextField.setName("nameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, self3IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), self3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.VipSelfmas3_Name));
        bindingGroup.addBinding(binding);

        self3IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        self3IdLovButton.setSpecifiedLovId("VIPSELF3");
        self3IdLovButton.setTextFieldForValueAtPosition1(self3IdTextField);

        self6IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        self6IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        self6IdLabel.setText("Self6 ID:");
        self6IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        self6IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        self6IdLabel.setName("nameLabel"); // NOI18N
        self6IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        self6IdLabel.setRequestFocusEnabled(false);

        self3IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self3IdTextField.setName("nameTextField"); // NOI18N

        dobMonth2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dobMonth2TextField.setToolTipText("Dob Month To");
        dobMonth2TextField.setName("uomIdTextField"); // NOI18N
        dobMonth2TextField.setPreferredSize(new java.awt.Dimension(80, 23));

        refdate1FromLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        refdate1FromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refdate1FromLabel.setText("Ref Date1 From:");
        refdate1FromLabel.setName("dateFromLabel"); // NOI18N

        refdate1FromDatePicker.setName("dateFromDatePicker"); // NOI18N

        refdate2FromLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        refdate2FromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refdate2FromLabel.setText("Ref Date2 From:");
        refdate2FromLabel.setName("dateFromLabel"); // NOI18N

        refdate2FromDatePicker.setName("dateFromDatePicker"); // NOI18N

        refdate1ToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        refdate1ToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refdate1ToLabel.setText("Ref Date1 To:");
        refdate1ToLabel.setName("dateFromLabel"); // NOI18N

        refdate1ToDatePicker.setName("dateFromDatePicker"); // NOI18N

        refdate2ToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        refdate2ToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refdate2ToLabel.setText("Ref Date2 To:");
        refdate2ToLabel.setName("dateFromLabel"); // NOI18N

        refdate2ToDatePicker.setName("dateFromDatePicker"); // NOI18N

        zoneIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        zoneIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        zoneIdLabel.setText("Zone Id:");
        zoneIdLabel.setName("dateFromLabel"); // NOI18N

        zoneIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        zoneNameTextField.setEditable(false);
        zoneNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        // READ strategy: only the zone id drives the zone name, whereas the other id bindings in
        // this method are READ_WRITE.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, zoneIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), zoneNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        zoneIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        zoneIdLovButton.setFocusable(false);
        zoneIdLovButton.setSpecifiedLovId("ZONE");
        zoneIdLovButton.setTextFieldForValueAtPosition1(zoneIdTextField);

        // ZONE collector; its in-clause takes priority over zoneIdTextField.
        zoneIdCollectorButton.setSpecifiedLovId("ZONE");

        moreButton.setFont(new java.awt.Font("Arial", 1, 12));
        moreButton.setToolTipText("More");
        moreButton.setMaximumSize(new java.awt.Dimension(23, 23));
        moreButton.setMinimumSize(new java.awt.Dimension(23, 23));
        moreButton.setName("queryButton"); // NOI18N
        moreButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // Its handler is empty; the hotkey provider in postInit also receives this button.
        moreButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                moreButtonActionPerformed(evt);
            }
        });

        expDateFromLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        expDateFromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        expDateFromLabel.setText("Exp Date From:");
        expDateFromLabel.setToolTipText("expire date from");
        expDateFromLabel.setName("dateFromLabel"); // NOI18N

        expDateFromDatePicker.setName("dateFromDatePicker"); // NOI18N

        expDateToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        expDateToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        expDateToLabel.setText("Exp Date To:");
        expDateToLabel.setToolTipText("expire date to");
        expDateToLabel.setName("dateToLabel"); // NOI18N

        expDateToDatePicker.setName("dateToDatePicker"); // NOI18N

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N

        statusFlgSystemConstantComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The combo is pointed at POS_VIP_MAS.STATUS_FLG here, but postInit clears it and adds the
        // values itself with a custom renderer.
        statusFlgSystemConstantComboBox.setSpecifiedColName("STATUS_FLG");
        statusFlgSystemConstantComboBox.setSpecifiedTableName("POS_VIP_MAS");

        lastDateFromLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastDateFromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastDateFromLabel.setText("Last Date From:");
        lastDateFromLabel.setToolTipText("expire date from");
        lastDateFromLabel.setName("dateFromLabel"); // NOI18N

        lastDateToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastDateToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastDateToLabel.setText("Last Date To:");
        lastDateToLabel.setToolTipText("expire date to");
        lastDateToLabel.setName("dateToLabel"); // NOI18N

        lastDateToDatePicker.setName("dateToDatePicker"); // NOI18N

        lastDateFromDatePicker.setName("dateFromDatePicker"); // NOI18N

        cat4IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        // Category LOV ids run from SHOPCAT1 to SHOPCAT8, each writing its pick into the matching
        // catN id field.
        cat4IdLovButton.setSpecifiedLovId("SHOPCAT4");
        cat4IdLovButton.setTextFieldForValueAtPosition1(cat4IdTextField);

        cat4NameTextField.setEditable(false);
        cat4NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat4NameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cat4NameTextField.setName("accId2TextField"); // NOI18N
        cat4NameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        // Each category id drives its read-only name field through the ShopcatN_Name converter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat4IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat4NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Shopcat4_Name));
        bindingGroup.addBinding(binding);

        cat6IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat6IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat6IdLabel.setText("Cat6 Id:");
        cat6IdLabel.setName("dateToLabel"); // NOI18N

        cat2IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat2IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat2IdLabel.setText("Cat2 Id:");
        cat2IdLabel.setName("dateToLabel"); // NOI18N

        cat2IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat2IdTextField.setName("projIdTextField"); // NOI18N
        cat2IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat2IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        cat2IdLovButton.setSpecifiedLovId("SHOPCAT2");
        cat2IdLovButton.setTextFieldForValueAtPosition1(cat2IdTextField);

        cat2NameTextField.setEditable(false);
        cat2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat2NameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cat2NameTextField.setName("accId2TextField"); // NOI18N
        cat2NameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Shopcat2_Name));
        bindingGroup.addBinding(binding);

        cat4IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat4IdTextField.setName("projIdTextField"); // NOI18N
        cat4IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat4IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat4IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat4IdLabel.setText("Cat4 Id:");
        cat4IdLabel.setName("dateToLabel"); // NOI18N

        cat6IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat6IdTextField.setName("projIdTextField"); // NOI18N
        cat6IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat6NameTextField.setEditable(false);
        cat6NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat6NameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cat6NameTextField.setName("accId2TextField"); // NOI18N
        cat6NameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat6IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat6NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Shopcat6_Name));
        bindingGroup.addBinding(binding);

        cat8IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat8IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat8IdLabel.setText("Cat8 Id:");
        cat8IdLabel.setName("dateToLabel"); // NOI18N

        cat6IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        cat6IdLovButton.setSpecifiedLovId("SHOPCAT6");
        cat6IdLovButton.setTextFieldForValueAtPosition1(cat6IdTextField);

        cat8NameTextField.setEditable(false);
        cat8NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat8NameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cat8NameTextField.setName("accId2TextField"); // NOI18N
        cat8NameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat8IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat8NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Shopcat8_Name));
        bindingGroup.addBinding(binding);

        cat8IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat8IdTextField.setName("projIdTextField"); // NOI18N
        cat8IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat8IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        cat8IdLovButton.setSpecifiedLovId("SHOPCAT8");
        cat8IdLovButton.setTextFieldForValueAtPosition1(cat8IdTextField);

        cat7IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat7IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat7IdLabel.setText("Cat7 Id:");
        cat7IdLabel.setName("dateToLabel"); // NOI18N

        cat5IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat5IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat5IdLabel.setText("Cat5 Id:");
        cat5IdLabel.setName("dateToLabel"); // NOI18N

        cat3IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat3IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat3IdLabel.setText("Cat3 Id:");
        cat3IdLabel.setName("dateToLabel"); // NOI18N

        cat1IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat1IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat1IdLabel.setText("Cat1 Id:");
        cat1IdLabel.setName("dateToLabel"); // NOI18N

        cat7IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat7IdTextField.setName("cat1IdTextField"); // NOI18N
        cat7IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat5IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat5IdTextField.setName("cat1IdTextField"); // NOI18N
        cat5IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat3IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat3IdTextField.setName("cat1IdTextField"); // NOI18N
        cat3IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat1IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat1IdTextField.setName("cat1IdTextField"); // NOI18N
        cat1IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat7NameTextField.setEditable(false);
        cat7NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat7NameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cat7NameTextField.setName("accId2TextField"); // NOI18N
        cat7NameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat7IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat7NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Shopcat7_Name));
        bindingGroup.addBinding(binding);

        cat5NameTextField.setEditable(false);
        cat5NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat5NameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cat5NameTextField.setName("accId2TextField"); // NOI18N
        cat5NameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat5IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat5NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Shopcat5_Name));
        bindingGroup.addBinding(binding);

        cat3NameTextField.setEditable(false);
        cat3NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat3NameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cat3NameTextField.setName("accId2TextField"); // NOI18N
        cat3NameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat3IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Shopcat3_Name));
        bindingGroup.addBinding(binding);

        cat1NameTextField.setEditable(false);
        cat1NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat1NameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cat1NameTextField.setName("accIdTextField"); // NOI18N
        cat1NameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat1IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Shopcat1_Name));
        bindingGroup.addBinding(binding);

        cat1IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        cat1IdLovButton.setSpecifiedLovId("SHOPCAT1");
        cat1IdLovButton.setTextFieldForValueAtPosition1(cat1IdTextField);

        cat3IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        cat3IdLovButton.setSpecifiedLovId("SHOPCAT3");
        cat3IdLovButton.setTextFieldForValueAtPosition1(cat3IdTextField);

        cat5IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        cat5IdLovButton.setSpecifiedLovId("SHOPCAT5");
        cat5IdLovButton.setTextFieldForValueAtPosition1(cat5IdTextField);

        cat7IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        cat7IdLovButton.setSpecifiedLovId("SHOPCAT7");
        cat7IdLovButton.setTextFieldForValueAtPosition1(cat7IdTextField);

        cityIdCollectorButton.setSpecifiedLovId("CITY");

        shopIdFilterCollectorButton.setSpecifiedLovId("POSSHOP");

        // Category collectors use the same SHOPCATn LOV ids as the category LOV buttons.
        cat1IdCollectorButton.setSpecifiedLovId("SHOPCAT1");

        cat3IdCollectorButton.setSpecifiedLovId("SHOPCAT3");

        cat5IdCollectorButton.setSpecifiedLovId("SHOPCAT5");

        cat7IdCollectorButton.setSpecifiedLovId("SHOPCAT7");

        cat2IdCollectorButton.setSpecifiedLovId("SHOPCAT2");

        cat4IdCollectorButton.setSpecifiedLovId("SHOPCAT4");

        cat6IdCollectorButton.setSpecifiedLovId("SHOPCAT6");

        cat8IdCollectorButton.setSpecifiedLovId("SHOPCAT8");

        // Each component must appear in both the horizontal and the vertical group of this
        // GroupLayout, so adding a filter control means placing it in both.
        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 760, Short.MAX_VALUE))
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(cat6IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat2IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(zoneIdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat8IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat4IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(self7IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(self1IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(self5IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(self3IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(cat4IdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(cat4NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(cat4IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(cat4IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(upperPanelLayout.createSequentialGroup()
                                        .addComponent(cat2IdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat2NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(GroupLayout.Alignment.TRAILING, upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(upperPanelLayout.createSequentialGroup()
                                            .addComponent(self1IdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(self1NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(self1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(upperPanelLayout.createSequentialGroup()
                                            .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                    .addComponent(zoneNameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                                    .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                        .addGroup(upperPanelLayout.createSequentialGroup()
                                                            .addComponent(self7IdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                            .addGap(2, 2, 2)
                                                            .addComponent(self7NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(upperPanelLayout.createSequentialGroup()
                                                            .addComponent(self5IdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                            .addGap(2, 2, 2)
                                                            .addComponent(self5NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(upperPanelLayout.createSequentialGroup()
                                                            .addComponent(self3IdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                            .addGap(2, 2, 2)
                                                            .addComponent(self3NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))))
                                                .addComponent(zoneIdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                                            .addGap(2, 2, 2)
                                            .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(self5IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(self3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(self7IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(zoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))))
                                .addGap(2, 2, 2)
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(zoneIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat2IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(27, 27, 27)
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(cat3IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat1IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat7IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat5IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(self2IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(self8IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(self6IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(self4IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(upperPanelLayout.createSequentialGroup()
                                        .addComponent(self6IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(self6NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(self6IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(upperPanelLayout.createSequentialGroup()
                                        .addComponent(self4IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(self4NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(self4IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(upperPanelLayout.createSequentialGroup()
                                        .addComponent(self8IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(self8NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(self8IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(upperPanelLayout.createSequentialGroup()
                                        .addComponent(self2IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(self2NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(self2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(upperPanelLayout.createSequentialGroup()
                                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(upperPanelLayout.createSequentialGroup()
                                                .addComponent(cat1IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(cat1NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(cat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                            .addGroup(upperPanelLayout.createSequentialGroup()
                                                .addComponent(cat3IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(cat3NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(cat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                        .addGap(2, 2, 2)
                                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(cat3IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(cat1IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                    .addGroup(upperPanelLayout.createSequentialGroup()
                                        .addComponent(cat5IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat5NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat5IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat5IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(upperPanelLayout.createSequentialGroup()
                                        .addComponent(cat7IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat7NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat7IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat7IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(upperPanelLayout.createSequentialGroup()
                                        .addComponent(cat8IdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat8NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat8IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(upperPanelLayout.createSequentialGroup()
                                        .addComponent(cat6IdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat6NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat6IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                .addGap(2, 2, 2)
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(cat8IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat6IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))))
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addGap(96, 96, 96)
                        .addComponent(searchTextField, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE))
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(refdate1FromLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(refdate1FromDatePicker, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(refdate2FromLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(refdate2FromDatePicker, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(upperPanelLayout.createSequentialGroup()
                                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(upperPanelLayout.createSequentialGroup()
                                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                    .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(searchLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(vipIdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(vipPhone1Label, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                    .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(vipIdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(vipPhone1TextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                                            .addGroup(upperPanelLayout.createSequentialGroup()
                                                .addComponent(vipPhone2Label, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(vipPhone2TextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(upperPanelLayout.createSequentialGroup()
                                                .addComponent(dobDayLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(dobDayTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                                            .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addComponent(shopIdFilterCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addGroup(upperPanelLayout.createSequentialGroup()
                                                    .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(shopIdLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(classIdLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(cityIdLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(dobYearLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(dobMonthLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                    .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(upperPanelLayout.createSequentialGroup()
                                                            .addGap(66, 66, 66)
                                                            .addComponent(spaceAsWildCardCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                            .addGap(2, 2, 2)
                                                            .addComponent(autoAppendWildCardCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                            .addGap(2, 2, 2)
                                                            .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                            .addGap(2, 2, 2)
                                                            .addComponent(moreButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                        .addComponent(dobMonthTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                        .addGroup(upperPanelLayout.createSequentialGroup()
                                                            .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addGroup(upperPanelLayout.createSequentialGroup()
                                                                    .addComponent(shopIdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                                    .addGap(2, 2, 2)
                                                                    .addComponent(shopNameTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                                                                .addGroup(upperPanelLayout.createSequentialGroup()
                                                                    .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addComponent(cityIdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(dobYearTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                                                                    .addGap(2, 2, 2)
                                                                    .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addComponent(dobYear2TextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(cityNameTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(dobMonth2TextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(dobDay2TextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))))
                                                            .addGap(2, 2, 2)
                                                            .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                                .addComponent(shopIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                                .addGroup(upperPanelLayout.createSequentialGroup()
                                                                    .addComponent(cityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                                    .addGap(2, 2, 2)
                                                                    .addComponent(cityIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                                                        .addGroup(upperPanelLayout.createSequentialGroup()
                                                            .addComponent(classIdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                            .addGap(2, 2, 2)
                                                            .addComponent(classNameTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                            .addGap(2, 2, 2)
                                                            .addComponent(classIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                            .addGap(2, 2, 2)
                                                            .addComponent(classIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))))))
                                    .addGroup(upperPanelLayout.createSequentialGroup()
                                        .addComponent(refdate1ToLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(refdate1ToDatePicker, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(refdate2ToLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(refdate2ToDatePicker, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(genderLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(point2Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(point1Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(point1TextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(point2TextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(genderComboBox, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(expDateFromLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(expDateToLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(expDateFromDatePicker, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(expDateToDatePicker, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(statusFlgSystemConstantComboBox, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE))
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(lastDateFromLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lastDateFromDatePicker, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(lastDateToLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lastDateToDatePicker, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap())
        );
        // Rows from the top: the search line; class, date from and point; shop, date to and point;
        // VIP id, city and gender; then name, phones and birth fields beside expiry and status;
        // reference and last dates; self fields; zone with cat1; and the remaining categories.
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(searchLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(searchTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(autoAppendWildCardCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(spaceAsWildCardCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(moreButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(classIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(classNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(classIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(classIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(point1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(point1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(classIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(shopIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(point2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(point2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdFilterCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(vipIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(genderLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(genderComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dobYearLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dobYearTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dobYear2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(vipPhone1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(vipPhone1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dobMonthLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dobMonthTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dobMonth2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(vipPhone2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(vipPhone2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dobDayLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dobDayTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dobDay2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(expDateFromDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(expDateFromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(expDateToDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(expDateToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(statusFlgSystemConstantComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(refdate1FromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refdate1FromDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refdate2FromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refdate2FromDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastDateFromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastDateFromDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(refdate1ToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refdate1ToDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refdate2ToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refdate2ToDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastDateToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastDateToDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(self1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(self4IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self4IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self4IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self4NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(self6IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(self6NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(self6IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(self6IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(self8IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(self8IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(self7IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(self7IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(self7IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(self8NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(self8IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(self7NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(self5IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(self5IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(self5NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(self5IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(zoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cat2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(cat2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat3IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat2IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cat4IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cat6IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(cat6IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat6NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat6IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat7IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat7IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat7NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat7IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat7IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat6IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cat8IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(cat8IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat8NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat8IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat8IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel2))
        );

        // The filter panel sits inside scrollPane, which forms the top of splitPane.
        scrollPane.setViewportView(upperPanel);

        splitPane.setTopComponent(scrollPane);

        subSplitPane.setBorder(null);
        subSplitPane.setDividerLocation(400);
        subSplitPane.setDividerSize(4);
        subSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        subSplitPane.setPreferredSize(new java.awt.Dimension(790, 502));

        upperPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        upperPanel1.setName("upperPanel"); // NOI18N

        // Placeholder model; postInit replaces it with an EpbTableModel before any query.
        posvipTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][]{},
            new String[]{}
        ));
        posvipTableScrollPane.setViewportView(posvipTable);

        attachButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        attachButton.setText("Attach");
        attachButton.setFocusable(false);
        attachButton.setMaximumSize(new java.awt.Dimension(23, 23));
        attachButton.setMinimumSize(new java.awt.Dimension(23, 23));
        attachButton.setName("queryButton"); // NOI18N
        attachButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // Attach opens ATTACHX for the selected VIP through doGotoAttachment.
        attachButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                attachButtonActionPerformed(evt);
            }
        });

        lineCountLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lineCountLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lineCountLabel.setText("Count:");

        lineCountTextField.setEditable(false);
        // Yellow, read-only total fields are filled by calculateTotals after each main query.
        lineCountTextField.setBackground(new java.awt.Color(255, 255, 0));
        lineCountTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        lineCountTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        totalPointsLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalPointsLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalPointsLabel.setText("Total Points:");

        totalPointsTextField.setEditable(false);
        totalPointsTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalPointsTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalPointsTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        totalSalesLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalSalesLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalSalesLabel.setText("Total Sales:");

        totalSalesTextField.setEditable(false);
        totalSalesTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalSalesTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalSalesTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        grandtotalPointsLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        grandtotalPointsLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        grandtotalPointsLabel.setText("Grand Total Points:");

        grandtotalPointsTextField.setEditable(false);
        grandtotalPointsTextField.setBackground(new java.awt.Color(255, 255, 0));
        grandtotalPointsTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        grandtotalPointsTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        GroupLayout upperPanel1Layout = new GroupLayout(upperPanel1);
        upperPanel1.setLayout(upperPanel1Layout);
        // Main table over a right-aligned totals row, with the toolbar and the attach button on
        // top.
        upperPanel1Layout.setHorizontalGroup(
            upperPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(posvipTableScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, upperPanel1Layout.createSequentialGroup()
                .addContainerGap(32, Short.MAX_VALUE)
                .addComponent(lineCountLabel, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lineCountTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(grandtotalPointsLabel, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(grandtotalPointsTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalPointsLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalPointsTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalSalesLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalSalesTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
            .addGroup(upperPanel1Layout.createSequentialGroup()
                .addComponent(posvipEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 688, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(attachButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        upperPanel1Layout.setVerticalGroup(
            upperPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(upperPanel1Layout.createSequentialGroup()
                .addGroup(upperPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(posvipEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attachButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(posvipTableScrollPane, GroupLayout.DEFAULT_SIZE, 344, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(upperPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(totalPointsLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalPointsTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalSalesLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalSalesTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(grandtotalPointsLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(grandtotalPointsTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineCountLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineCountTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // The table area is the top of subSplitPane and the tabs are the bottom.
        subSplitPane.setLeftComponent(upperPanel1);

        tabbedPane.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        tabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12));

        poslinePanel.setPreferredSize(new java.awt.Dimension(14, 100));

        // Each detail table starts with an empty placeholder model that postInit replaces.
        poslineTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][]{},
            new String[]{}
        ));
        poslinetScrollPane.setViewportView(poslineTable);

        GroupLayout poslinePanelLayout = new GroupLayout(poslinePanel);
        poslinePanel.setLayout(poslinePanelLayout);
        poslinePanelLayout.setHorizontalGroup(
            poslinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(poslinetScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 775, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, poslinePanelLayout.createSequentialGroup()
                .addComponent(poslineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 765, Short.MAX_VALUE)
                .addContainerGap())
        );
        poslinePanelLayout.setVerticalGroup(
            poslinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(poslinePanelLayout.createSequentialGroup()
                .addComponent(poslineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(poslinetScrollPane, GroupLayout.DEFAULT_SIZE, 63, Short.MAX_VALUE))
        );

        // Tab titles are fixed text in the order Posline, Vippoint, vipOptometry, Note, Csrmas.
        tabbedPane.addTab("Posline", poslinePanel);

        vippointPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        vippointTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][]{},
            new String[]{}
        ));
        vippointScrollPane.setViewportView(vippointTable);

        GroupLayout vippointPanelLayout = new GroupLayout(vippointPanel);
        vippointPanel.setLayout(vippointPanelLayout);
        vippointPanelLayout.setHorizontalGroup(
            vippointPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(vippointScrollPane, GroupLayout.DEFAULT_SIZE, 775, Short.MAX_VALUE)
            .addComponent(vippointEpbTableToolBar, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 775, Short.MAX_VALUE)
        );
        vippointPanelLayout.setVerticalGroup(
            vippointPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(vippointPanelLayout.createSequentialGroup()
                .addComponent(vippointEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(vippointScrollPane, GroupLayout.DEFAULT_SIZE, 63, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Vippoint", vippointPanel);

        optometryPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        posVipOptometryTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][]{},
            new String[]{}
        ));
        posVipOptometryScrollPane.setViewportView(posVipOptometryTable);

        GroupLayout optometryPanelLayout = new GroupLayout(optometryPanel);
        optometryPanel.setLayout(optometryPanelLayout);
        optometryPanelLayout.setHorizontalGroup(
            optometryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(posVipOptometryScrollPane, GroupLayout.DEFAULT_SIZE, 775, Short.MAX_VALUE)
            .addGroup(optometryPanelLayout.createSequentialGroup()
                .addComponent(posVipOptometryEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 765, Short.MAX_VALUE)
                .addContainerGap())
        );
        optometryPanelLayout.setVerticalGroup(
            optometryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(optometryPanelLayout.createSequentialGroup()
                .addComponent(posVipOptometryEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(posVipOptometryScrollPane, GroupLayout.DEFAULT_SIZE, 63, Short.MAX_VALUE))
        );

        tabbedPane.addTab("vipOptometry", optometryPanel);

        notePanel.setPreferredSize(new java.awt.Dimension(14, 100));

        posVipNoteTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][]{},
            new String[]{}
        ));
        posVipNoteScrollPane.setViewportView(posVipNoteTable);

        GroupLayout notePanelLayout = new GroupLayout(notePanel);
        notePanel.setLayout(notePanelLayout);
        notePanelLayout.setHorizontalGroup(
            notePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(posVipNoteScrollPane, GroupLayout.DEFAULT_SIZE, 775, Short.MAX_VALUE)
            .addGroup(notePanelLayout.createSequentialGroup()
                .addComponent(posVipNoteEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 765, Short.MAX_VALUE)
                .addContainerGap())
        );
        notePanelLayout.setVerticalGroup(
            notePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(notePanelLayout.createSequentialGroup()
                .addComponent(posVipNoteEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(posVipNoteScrollPane, GroupLayout.DEFAULT_SIZE, 63, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Note", notePanel);

        csrmasPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        csrmasTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][]{},
            new String[]{}
        ));
        csrmasScrollPane.setViewportView(csrmasTable);

        GroupLayout csrmasPanelLayout = new GroupLayout(csrmasPanel);
        csrmasPanel.setLayout(csrmasPanelLayout);
        csrmasPanelLayout.setHorizontalGroup(
            csrmasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(csrmasScrollPane, GroupLayout.DEFAULT_SIZE, 775, Short.MAX_VALUE)
            .addGroup(csrmasPanelLayout.createSequentialGroup()
                .addComponent(csrmasEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 765, Short.MAX_VALUE)
                .addContainerGap())
        );
        csrmasPanelLayout.setVerticalGroup(
            csrmasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(csrmasPanelLayout.createSequentialGroup()
                .addComponent(csrmasEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(csrmasScrollPane, GroupLayout.DEFAULT_SIZE, 63, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Csrmas", csrmasPanel);

        subSplitPane.setRightComponent(tabbedPane);

        splitPane.setRightComponent(subSplitPane);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 784, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 621, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 621, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Activates every binding added above; from here the name fields reflect their id fields.
        bindingGroup.bind();

        // Sizes the frame from the preferred sizes of its layouts.
        pack();
    }

    private void queryButtonActionPerformed(java.awt.event.ActionEvent evt) {
        query();
    }

    /**
     * Enter in the search field runs the same query as the query button.
     */
    private void searchTextFieldActionPerformed(java.awt.event.ActionEvent evt) {
        query();
    }

    /**
     * Toggling either wildcard option reruns the query at once with the new flag.
     */
    private void spaceAsWildCardCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
        query();
    }

    private void autoAppendWildCardCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
        query();
    }

    /**
     * Enter in the VIP id field queries with the enableSearch check.
     */
    private void vipIdTextFieldActionPerformed(java.awt.event.ActionEvent evt) {
        query();
    }

    private void nameTextFieldActionPerformed(java.awt.event.ActionEvent evt) {
        query();
    }

    /**
     * Enter in the phone fields runs nothing, unlike Enter in the VIP id and name fields.
     */
    private void vipPhone1TextFieldActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void vipPhone2TextFieldActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * This handler adds no behaviour; moreButton is also handed to provideGeneralSearchHotKey in
     * postInit.
     */
    private void moreButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Attach button handler; doGotoAttachment does its own selection checks.
     */
    private void attachButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doGotoAttachment();
    }
}
