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

public class POSVIP extends AbstractMasterEpbApplication implements ActionListener {

    private final Map<String, Object> parameterMap = new HashMap();
    public JTable posvipTable;
    public JTextField searchTextField;
    public GeneralSystemConstantComboBox statusFlgSystemConstantComboBox;
    public JTextField vipIdTextField;
    public static final String PARAMETER_VIP_ID = "VIP_ID";
    public static final String PARAMETER_EDIT = "EDIT";
    public static final String MSG_ID_3 = "Please input a valid number:";
    public static final String MSG_ID_4 = "Between 1 and 31:";
    public static final String MSG_ID_5 = "Between 1 and 12:";
    public static final String MSG_ID_6 = "You do not have privilege to search vip";
    static final String COMMAND_VIEW_SOURCE = "VIEW_SOURCE";

    public String getFactualAppCode() {
        return "POSVIP";
    }

    public BindingGroup getFactualBindingGroup() {
        return null;
    }

    public Class getFactualEntityClass() {
        return PosVipMas.class;
    }

    public List getFactualEntityInstanceList() {
        return null;
    }

    public JXTable getFactualTable() {
        return null;
    }

    public MasterFileToolBar getFactualMasterFileToolBar() {
        return null;
    }

    public String[] getFactualAssembledWhereClauseColumnNames() {
        return null;
    }

    @Override
    public String[] getFactualAssembledWhereClauseColumnValues() {
        return null;
    }

    public Class getFactualDetailEpbApplicationClass() {
        return PosvipDetailDialog.class;
    }

    protected String[] getFactualSendOutColumnNames() {
        return new String[]{

                };
    }

    protected Object[] getFactualSendOutColumnValues() {
        return new Object[]{

                };
    }

    protected String[] getFactualOrderByClauseColumnNames() {
        // This must stay the same length as the orderings array, which gives vipId ascending
        // order.
        return new String[]{"vipId"

            };
    }

    protected Ordering[] getFactualOrderByClauseColumnOrderings() {
        return new Ordering[]{Ordering.ASC

            };
    }

    protected String[] getFactualDefaultWhereClauseColumnNames() {
        return new String[]{"orgId"

            };
    }

    protected Object[] getFactualDefaultWhereClauseColumnValues() {
        return new Object[]{applicationHomeVariable.getHomeOrgId()
            };
    }

    protected boolean[] getFactualDefaultWhereClauseColumnNullabilities() {
        // Each default where clause array has one entry, and the names, values and nullabilities
        // are matched by position, so they must stay the same length.
        return new boolean[]{true};
    }

    protected EpbTableModel getEpbTableModel() {
        return (EpbTableModel) posvipTable.getModel();
    }

    protected String getSearchText() {
        return searchTextField.getText();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // Only the VIEW_SOURCE command is handled; any other action command is ignored.
            if (COMMAND_VIEW_SOURCE.equals(e.getActionCommand())) {
                viewSource();
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    public void setParameters(Map<String, Object> parameterMap) {
        // Values are copied into this window's own map first, and postSetParameters reads only
        // that copy.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    private void postSetParameters() {
        try {
            final String vipId = (String) this.parameterMap.get(PARAMETER_VIP_ID);
            // EDIT is unboxed here, so a map without it throws a NullPointerException, which the
            // catch below logs and shows; getPrivateParameter puts false as the default.
            final boolean edit = (Boolean) this.parameterMap.get(PARAMETER_EDIT);

            this.vipIdTextField.setText(vipId);
            if (vipId != null && !"".equals(vipId.trim())) {
                // Any id that is non-blank after trimming sets the status combo to "%" before any
                // search runs.
                this.statusFlgSystemConstantComboBox.setSelectedItem("%");
            }
            // This test does not trim, unlike the status test above, so an edit request with a
            // whitespace-only id skips the add and takes the search branch below.
            if (edit && (vipId == null || "".equals(vipId))) {
                // An edit request with no id means a new record: the add runs and this window is
                // disposed straight after.
                doAdd();
                dispose();
            } else if (edit) {
                // Without search privilege the method returns quietly, and no edit is opened.
                if (!enableSearch()) {
                    return;
                }
                if (vipId == null || "".equals(vipId)) {
                    return;
                }
                doAutoSearch();
                EpbTableModel posVipMasEpbTableModel = (EpbTableModel) this.posvipTable.getModel();
                // spin until the data model reports that it is working, sleeping once first
                boolean doThread = false;
                while (!posVipMasEpbTableModel.getDataModel().isWorking()) {
                    if (!doThread) {
                        Thread.sleep(500);
                        doThread = true;
                    }
                }
                // The row count is read only after the loop, and the record is opened for editing
                // only when exactly one row matched; zero or several rows leave the table for the
                // user.
                if (posVipMasEpbTableModel.getRowCount() == 1) {
                    // Model row 0 is converted to its view index because the table can be sorted,
                    // so the selection lands on the matching row.
                    int viewIndex = this.posvipTable.convertRowIndexToView(0);
                    this.posvipTable.getSelectionModel().setSelectionInterval(viewIndex, viewIndex);
                    doEdit();
                }
            } else {
                // Unlike the edit branch, a whitespace-only id here counts as empty, so no search
                // runs.
                if (vipId == null || "".equals(vipId.trim())) {
                    return;
                }
                if (enableSearch()) {
                    doAutoSearch();
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }


    }

    private void doAutoSearch() {
        try {
            // A null query string ends the search without touching the table model.
            String queryString = getQueryString("");
            if (queryString == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) this.posvipTable.getModel();
            epbTableModel.query(queryString);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public void getPrivateParameter() {
        // These are the defaults of an empty id and no edit, so postSetParameters can unbox EDIT.
        parameterMap.put(PARAMETER_VIP_ID, "");
        parameterMap.put(PARAMETER_EDIT, false);
    }
}
