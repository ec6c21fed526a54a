/*
 * Keeps the lines of one master record in a bound list. transferSourceChanged records the master,
 * clears the list and refills it in place from load, which queries the line table by the link
 * fields, the default conditions and the order by settings. The toolbar listener sends new, edit,
 * view and delete to openDetail and deleteSelected, which use the current master and the selected
 * table row. After a save or a delete they call transferSourceChanged with the same master to
 * reload. All four toolbar buttons are enabled only while there is a master.
 */
package com.solrolin.epbaba.module;

import com.solrolin.epbaba.AbstractDetailEpbApplication;
import com.solrolin.epbaba.EntityPersister;
import com.solrolin.epbaba.AbstractMasterEpbApplication.Ordering;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.engine.CommonQueryUtility;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmft.event.MasterFileToolBarAdapter;
import com.solrolin.epbmft.ui.MasterFileToolBar;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.ui.RecordNavigationToolBar.RecordNavigationToolBarActionState;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXTable;

/**
 * The lines of a master record in a detail dialog: it lists in the table (through the bound list)
 * the line records whose link fields hold the master record's values, and its master file toolbar
 * opens the line detail dialog to view, add, edit or delete them.
 */
public class TransferableMasterFunctionModule {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Class entityClass;
    private final List entityInstanceList;
    private final JXTable table;
    private final MasterFileToolBar masterFileToolBar;
    private final Class detailEpbApplicationClass;
    private final BindingGroup bindingGroup;
    private final String[] sendOutColumnNames;
    private final Object[] sendOutColumnValues;
    private final String[] orderByClauseColumnNames;
    private final Ordering[] orderByClauseColumnOrderings;
    private final String[] defaultWhereClauseColumnNames;
    private final Object[] defaultWhereClauseColumnValues;
    /**
     * Paired by index: referencingFieldNames name fields of the master and referencedFieldNames
     * the matching fields of the line entity; load only uses pairs up to the length of the shorter
     * array.
     */
    private final String[] referencingFieldNames;
    private final String[] referencedFieldNames;
    /**
     * Null until transferSourceChanged is given a master; every action checks it first.
     */
    private Object referencingEntityInstance;

    public TransferableMasterFunctionModule(ApplicationHomeVariable applicationHomeVariable, Class entityClass, List entityInstanceList, JXTable table,
            MasterFileToolBar masterFileToolBar, Class detailEpbApplicationClass, BindingGroup bindingGroup,
            String[] sendOutColumnNames, Object[] sendOutColumnValues, String[] orderByClauseColumnNames, Ordering[] orderByClauseColumnOrderings,
            String[] defaultWhereClauseColumnNames, Object[] defaultWhereClauseColumnValues, String[] referencingFieldNames, String[] referencedFieldNames) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.entityClass = entityClass;
        // A given list is kept as the same object, so whatever holds it sees the changes made in
        // place; the null arrays below become empty ones so the loops need no null checks.
        this.entityInstanceList = entityInstanceList == null ? new ArrayList() : entityInstanceList;
        this.table = table;
        this.masterFileToolBar = masterFileToolBar;
        this.detailEpbApplicationClass = detailEpbApplicationClass;
        this.bindingGroup = bindingGroup;
        this.sendOutColumnNames = sendOutColumnNames == null ? new String[0] : sendOutColumnNames;
        this.sendOutColumnValues = sendOutColumnValues == null ? new Object[0] : sendOutColumnValues;
        this.orderByClauseColumnNames = orderByClauseColumnNames == null ? new String[0] : orderByClauseColumnNames;
        this.orderByClauseColumnOrderings = orderByClauseColumnOrderings == null ? new Ordering[0] : orderByClauseColumnOrderings;
        this.defaultWhereClauseColumnNames = defaultWhereClauseColumnNames == null ? new String[0] : defaultWhereClauseColumnNames;
        this.defaultWhereClauseColumnValues = defaultWhereClauseColumnValues == null ? new Object[0] : defaultWhereClauseColumnValues;
        this.referencingFieldNames = referencingFieldNames == null ? new String[0] : referencingFieldNames;
        this.referencedFieldNames = referencedFieldNames == null ? new String[0] : referencedFieldNames;
        // Without a toolbar no listener is added, and the module is driven only through
        // transferSourceChanged.
        if (masterFileToolBar != null) {
            masterFileToolBar.addMasterFileToolBarListener(new MasterFileToolBarAdapter() {

                @Override
                public void doNew() {
                    openDetail(RecordNavigationToolBarActionState.NEW);
                }

                @Override
                public void doEdit() {
                    openDetail(RecordNavigationToolBarActionState.EDIT);
                }

                @Override
                public void doView() {
                    openDetail(RecordNavigationToolBarActionState.VIEW);
                }

                @Override
                public void doDelete() {
                    deleteSelected();
                }
            });
        }
        // The buttons start disabled, since no master is set yet.
        refreshEnablements();
    }

    /**
     * The master record changed (null: none, or not saved yet); the lines are listed again.
     */
    @SuppressWarnings("unchecked")
    public void transferSourceChanged(Object referencingEntityInstance) {
        this.referencingEntityInstance = referencingEntityInstance;
        try {
            // The list is cleared first, so a null master or a failing load leaves it empty.
            entityInstanceList.clear();
            if (referencingEntityInstance != null) {
                entityInstanceList.addAll(load());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        // Runs even after a failure, so the buttons always follow the current master.
        refreshEnablements();
    }

    public Object getReferencingEntityInstance() {
        return referencingEntityInstance;
    }

    public List getEntityInstanceList() {
        return entityInstanceList;
    }

    public BindingGroup getBindingGroup() {
        return bindingGroup;
    }

    private List<Object> load() throws SQLException {
        List<Object> instances = new ArrayList<Object>();
        // The shared connection is used and not closed here; without one the result is an empty
        // list.
        Connection connection = Engine.getSharedConnection();
        if (connection == null) {
            return instances;
        }
        List<Object> parameters = new ArrayList<Object>();
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(EpbBeansUtility.parseTableAnnotation(entityClass)).append(" WHERE 1 = 1");
        // Example: referencingFieldNames {"recKey"} and referencedFieldNames {"masRecKey"} with a
        // master recKey of 12 add AND c = ? bound to 12, c being the line column of masRecKey; a
        // null master value gives c IS NULL.
        for (int i = 0; i < referencingFieldNames.length && i < referencedFieldNames.length; i++) {
            appendCondition(sql, parameters, referencedFieldNames[i], EpbBeansUtility.parse(referencingEntityInstance, referencingFieldNames[i]));
        }
        for (int i = 0; i < defaultWhereClauseColumnNames.length; i++) {
            // A default name without a value is matched as IS NULL; unlike the master list, there
            // is no nullability option.
            appendCondition(sql, parameters, defaultWhereClauseColumnNames[i], i < defaultWhereClauseColumnValues.length ? defaultWhereClauseColumnValues[i] : null);
        }
        for (int i = 0; i < orderByClauseColumnNames.length; i++) {
            sql.append(i == 0 ? " ORDER BY " : ", ").append(EpbBeansUtility.parseColumnAnnotation(entityClass, orderByClauseColumnNames[i]));
            // As in the master list, only DESC sorts descending, and a missing ordering gives ASC.
            sql.append(i < orderByClauseColumnOrderings.length && orderByClauseColumnOrderings[i] == Ordering.DESC ? " DESC" : " ASC");
        }
        // Each result row becomes an entity instance in query order, which becomes the list's
        // order.
        for (Map<String, Object> row : CommonQueryUtility.selectMappings(connection, sql.toString(), parameters.toArray())) {
            instances.add(EpbBeansUtility.buildEntityInstance(entityClass, row));
        }
        return instances;
    }

    private void appendCondition(StringBuilder sql, List<Object> parameters, String fieldName, Object value) {
        String column = EpbBeansUtility.parseColumnAnnotation(entityClass, fieldName);
        if (value == null) {
            sql.append(" AND ").append(column).append(" IS NULL");
        } else {
            sql.append(" AND ").append(column).append(" = ?");
            parameters.add(value instanceof Character ? value.toString() : value);
        }
    }

    private void refreshEnablements() {
        if (masterFileToolBar == null) {
            return;
        }
        // With no master all four buttons are disabled, so no line can be added without a record
        // to link it to.
        boolean hasMaster = referencingEntityInstance != null;
        masterFileToolBar.getNewButton().setEnabled(hasMaster);
        masterFileToolBar.getEditButton().setEnabled(hasMaster);
        masterFileToolBar.getDeleteButton().setEnabled(hasMaster);
        masterFileToolBar.getViewButton().setEnabled(hasMaster);
    }

    private int getSelectedIndex() {
        if (table == null || table.getSelectedRow() < 0) {
            return -1;
        }
        // The selected view row is converted to its model index; -1 means there is no table or no
        // selection.
        return table.convertRowIndexToModel(table.getSelectedRow());
    }

    private void openDetail(RecordNavigationToolBarActionState actionState) {
        try {
            // Nothing opens without a master, so a new line always has a master to go with.
            if (referencingEntityInstance == null || detailEpbApplicationClass == null) {
                return;
            }
            int position = getSelectedIndex();
            if (actionState != RecordNavigationToolBarActionState.NEW && position < 0) {
                return;
            }
            AbstractDetailEpbApplication detail = (AbstractDetailEpbApplication) detailEpbApplicationClass.getDeclaredConstructor().newInstance();
            detail.overWriteApplicationHomeVariable(applicationHomeVariable);
            // Unlike the master list, the dialog gets the field pairs and the master instance
            // instead of send-out values.
            detail.setReferencingFieldMapping(referencingFieldNames, referencedFieldNames);
            // The dialog gets a copy of the list (the instances themselves are shared), so adding
            // or removing entries there does not change the bound list.
            detail.prepare(entityClass, new ArrayList<Object>(entityInstanceList), position, actionState, referencingEntityInstance);
            detail.pack();
            detail.setLocationRelativeTo(null);
            detail.setVisible(true);
            // A save reloads the lines for the same master.
            if (detail.isContentSaved()) {
                transferSourceChanged(referencingEntityInstance);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void deleteSelected() {
        try {
            int position = getSelectedIndex();
            // The index is also checked against the list size, so a selection outside the list
            // does nothing.
            if (position < 0 || position >= entityInstanceList.size()) {
                return;
            }
            // The confirm dialog is placed over the table, and any answer but Yes cancels.
            if (JOptionPane.showConfirmDialog(table, "Delete this record?", "Delete", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION) {
                return;
            }
            // The record key is read from the instance itself; a null key makes delete do nothing,
            // and the lines are reloaded in either case.
            EntityPersister.delete(entityClass, EpbBeansUtility.parseRecKey(entityInstanceList.get(position)));
            transferSourceChanged(referencingEntityInstance);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
