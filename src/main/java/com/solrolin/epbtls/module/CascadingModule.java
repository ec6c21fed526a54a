package com.solrolin.epbtls.module;

import com.solrolin.epbbns.util.EpbBeansUtility;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmft.event.MasterFileToolBarAdapter;
import com.solrolin.epbmft.ui.MasterFileToolBar;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.TableMenu;
import com.solrolin.epbtls.logic.DoubleClickAndRightClickLogic;

import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.jdesktop.swingx.JXTable;

/**
 * Reusable component for breaking down complex tasks into simpler sub-tasks by 
 * using modules that work together.
 */
public abstract class CascadingModule {

    /**
     * Modules that refresh, cascade deletes, and inherit the editing and modified flags from this
     * module. Adding a module twice makes it refresh twice.
     */
    private final List<CascadingModule> audiences = new ArrayList<CascadingModule>();
    protected final List list;
    protected final JXTable table;
    private final MasterFileToolBar toolbar;
    private final Class entityClass;
    private final TableMenu tableMenu;
    /**
     * Indicates whether changes are allowed in this cascading module.
     */
    protected boolean allowEditing;
    /**
     * Serves as the parent entity instance of the <code>list</code> joining to
     * this cascading module.
     */
    protected Object referenceObject;
    /**
     * Set by the module's own edits. Read together with the audiences' flags by
     * isCascadingContentModified.
     */
    private boolean cascadingContentModified;
    /**
     * Default message texts, used when no message is stored under these IDs for this subclass.
     */
    public static final String MSG_ID_1 = "Please select a record";
    public static final String MSG_ID_2 = "Please select a parent record";
    public static final String MSG_ID_3 = "Please select a record";
    public static final String MSG_ID_4 = "Please select a record";

    /**
     * Constructor without <code>entityClass</code> parameter; it makes sure
     * that <code>entityClass</code> is set as <code>null</code>.
     * 
     * @param list
     * @param table
     * @param toobar 
     */
    @Deprecated
    public CascadingModule(List list, JXTable table, MasterFileToolBar toobar) {
        this(list, table, toobar, null);
    }

    /**
     * Construct a master-detail hierarchy.
     *
     * @param list The list for storing the entity instance of this cascading
     * module.
     * @param table The JXTable for displaying the entity instance of this
     * cascading module.
     * @param toobar The MasterFileToolBar used by the master-detail hierarchy
     * for operating the node selected from this cascading module.
     * @param entityClass The entity class of the entity instance of this
     * cascading module.
     */
    public CascadingModule(List list, JXTable table, MasterFileToolBar toobar, Class entityClass) {
        this.list = list;
        this.table = table;
        this.toolbar = toobar;
        this.entityClass = entityClass;
        // toolbar
        toolbar.getEditButton().setVisible(false);
        toolbar.getExportButton().setVisible(false);
        toolbar.getCopyButton().setVisible(false);
        toolbar.getSeparator1().setVisible(false);
        toolbar.getSeparator2().setVisible(false);
        toolbar.getPrintButton().setVisible(false);
        // column control
        EpbApplicationUtility.setCustomizedColumnControl(this.table);
        // scalability
        if (this.entityClass != null) {
            EpbApplicationUtility.applyScalabilityToTable(this.table, this.list, this.entityClass);
        }
        // selection changes refresh the audiences
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {
                // Intermediate events during a drag are skipped, so the audiences are re-queried
                // once per settled selection.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                for (CascadingModule cascadingModule : audiences) {
                    Object referenceObjectForAudience = null;
                    // Audiences get a parent only when exactly one row is selected. No selection
                    // or a multi-row selection passes null, which clears the audiences.
                    if (CascadingModule.this.table.getSelectedRowCount() == 1) {
                        // The view row is converted to the model row because sorting or filtering
                        // can reorder the table relative to list.
                        referenceObjectForAudience = CascadingModule.this.list.get(CascadingModule.this.table.convertRowIndexToModel(CascadingModule.this.table.getSelectedRow()));
                    }
                    cascadingModule.refreshCascadingModule(referenceObjectForAudience);
                }
            }
        });
        DoubleClickAndRightClickLogic logic = new DoubleClickAndRightClickLogic() {

            @Override
            public void doDelete() {
                CascadingModule.this.doDelete();
            }

            @Override
            public void doNew() {
                CascadingModule.this.doNew();
            }

            @Override
            public void doView() {
                CascadingModule.this.doView();
            }
        };
        // Double-click and right-click reach the same handlers as the toolbar buttons.
        this.tableMenu = EpbFunctionProvider.provideDoubleClickAndRightClickFunctionFor(this.table, logic);
        // table menu
        tableMenu.getEditMenuItem().setVisible(false);
        tableMenu.getExportMenuItem().setVisible(false);
        tableMenu.getSeparator1().setVisible(false);
        tableMenu.getSeparator2().setVisible(false);
        // tool bar
        this.toolbar.addMasterFileToolBarListener(new MasterFileToolBarAdapter() {

            @Override
            public void doDelete() {
                CascadingModule.this.doDelete();
            }

            @Override
            public void doNew() {
                CascadingModule.this.doNew();
            }

            @Override
            public void doView() {
                CascadingModule.this.doView();
            }

            @Override
            public void doDuplicate() {
                CascadingModule.this.doDuplicate();
            }

            @Override
            public void doFind() {
                CascadingModule.this.doFind();
            }
        });
    }

    /**
     * Get a list that stores all cascading module audience of this cascading
     * module. Cascading module audience is this cascading module's child or
     * grand-child, etc.
     *
     * @return a list that stores all cascading module audience of this
     * cascading module
     */
    public List<CascadingModule> getAudiences() {
        return audiences;
    }

    /**
     * Duplicates are not checked, and an audience that leads back to this module would recurse
     * without end.
     */
    public void addAudience(CascadingModule cascadingModule) {
        this.audiences.add(cascadingModule);
    }

    /**
     * Refresh the list (the entity instance of this cascading module), then
     * refresh the audiences of this cascading module.
     *
     * @param referenceObject the parent entity instance of entities joining to
     * this cascading module
     */
    public void refreshCascadingModule(Object referenceObject) {
        try {
            this.referenceObject = referenceObject;
            // When editing is allowed, each action is enabled only while a parent reference
            // exists. When editing is not allowed, only View can still be enabled, and only when a
            // reference exists.
            if (allowEditing) {
                toolbar.getNewButton().setEnabled((referenceObject != null));
                toolbar.getDeleteButton().setEnabled((referenceObject != null));
                toolbar.getViewButton().setEnabled((referenceObject != null));
                toolbar.getDuplicateButton().setEnabled((referenceObject != null));
                tableMenu.getNewMenuItem().setEnabled((referenceObject != null));
                tableMenu.getDeleteMenuItem().setEnabled((referenceObject != null));
            } else {
                toolbar.getNewButton().setEnabled(false);
                toolbar.getDeleteButton().setEnabled(false);
                toolbar.getViewButton().setEnabled((referenceObject != null));
                toolbar.getDuplicateButton().setEnabled(false);
                tableMenu.getNewMenuItem().setEnabled(false);
                tableMenu.getDeleteMenuItem().setEnabled(false);
            }
            // The list is cleared before the query, so an empty or null result leaves the table
            // empty instead of showing the previous parent's rows.
            list.clear();

            List data = getFactualQueryResult(referenceObject);
            // forceTriggerTable only runs when rows exist. On an empty result the table is not
            // forced to update here.
            if (data != null && data.size() >= 1) {
                list.clear();
                list.addAll(data);
                EpbApplicationUtility.forceTriggerTable(table, list);
            }

            for (CascadingModule cascadingModule : audiences) {
                Object referenceObjectForAudience = null;
                // When the query returns nothing, every audience is refreshed with null, which
                // clears its list and disables its edit actions down the whole chain.
                if (data != null && data.size() >= 1) {
                    // This assumes a row is selected after forceTriggerTable. If getSelectedRow
                    // returns -1, convertRowIndexToModel fails, and the catch below reports the
                    // error, so the remaining audiences are not refreshed.
                    referenceObjectForAudience = list.get(table.convertRowIndexToModel(table.getSelectedRow()));
                }
                cascadingModule.refreshCascadingModule(referenceObjectForAudience);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Remove an entity instance, and continue to remove its audiences (children
     * entity instances).
     *
     * @param entityInstanceToRemove the entity instance to remove
     */
    public void removeEntityInstanceInCascade(Object entityInstanceToRemove) {
        try {
            // The parent row is removed before its children are looked up, and the children are
            // found by querying with the removed instance itself. Each child then recurses into
            // its own audiences. A null query result stops the loop with an exception, which is
            // then reported.
            EpbApplicationUtility.removeEntityBeanWithRecKey(Arrays.asList(entityInstanceToRemove));
            for (CascadingModule cascadingModule : audiences) {
                List entityInstances = cascadingModule.getFactualQueryResult(entityInstanceToRemove);
                for (Object entityInstance : entityInstances) {
                    cascadingModule.removeEntityInstanceInCascade(entityInstance);
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Whether this cascading module or any of its audiences has been modified.
     *
     * @return true if this cascading module or any audience is modified
     */
    public boolean isCascadingContentModified() {
        try {
            if (cascadingContentModified) {
                return true;
            } else {
                // Returns true as soon as this module or any audience, at any depth, is flagged.
                // An exception is reported and treated as not modified.
                for (CascadingModule cascadingModule : audiences) {
                    if (cascadingModule.isCascadingContentModified()) {
                        return true;
                    } else {
                        continue;
                    }
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return false;
    }

    public void setCascadingContentModified(boolean cascadingContentModified) {
        try {
            // The flag is pushed down the whole audience tree, so clearing it at the top clears it
            // for every descendant.
            this.cascadingContentModified = cascadingContentModified;
            for (CascadingModule cascadingModule : audiences) {
                cascadingModule.setCascadingContentModified(cascadingContentModified);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Set whether modifying current and its audiences contents are allowed.
     *
     * @param allowEditing true is modifying current and its audiences contents
     * are allowed, false otherwise.
     */
    public void setEditingAllowed(boolean allowEditing) {
        try {
            // The editing permission also cascades to every audience. It takes effect on the
            // toolbar only at the next refreshCascadingModule.
            this.allowEditing = allowEditing;
            for (CascadingModule cascadingModule : audiences) {
                cascadingModule.setEditingAllowed(allowEditing);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Get the factual QueryResult. This method is used by the refresh method to
     * refresh the list in the correct way.
     *
     * @param referenceObject the parent entity instance of entities joining to
     * this cascading module
     * @return a list of factual entity instances joining to the reference
     * object and to be displayed on this cascading module
     */
    public abstract List getFactualQueryResult(Object referenceObject);

    /**
     * @return true is the content of this cascading module is modified through
     * detail dialog, false otherwise.
     */
    public abstract boolean popupFactualItemLevelDetailDialog(List list, Object referenceObject, int editRowIndex, boolean editable, boolean create);

    public void doDelete() {
        try {
            if (table.getSelectedRowCount() != 1) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            int viewIndex = table.getSelectedRow();
            int modelIndex = table.convertRowIndexToModel(viewIndex);
            Object entityInstance = list.get(modelIndex);
            // The row is dropped from list first and then deleted from storage with its
            // descendants. The refresh afterwards reloads list from the query.
            list.remove(modelIndex);
            removeEntityInstanceInCascade(entityInstance);
            refreshCascadingModule(referenceObject);
            // The flag is set after the refresh, so it stays set even though refresh rebuilds
            // list.
            cascadingContentModified = true;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    public void doNew() {
        try {
            // A new row needs a parent to join to, so New is refused until the parent module has a
            // single selected row.
            if (referenceObject == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // An edit index of -1 together with create=true tells the dialog to add a new row
            // rather than edit an existing one.
            boolean contentModifiedInDetailDialog = popupFactualItemLevelDetailDialog(list, referenceObject, -1, true, true);
            // An earlier modification is never cleared by a dialog that reports no change.
            if (!cascadingContentModified) {
                cascadingContentModified = contentModifiedInDetailDialog;
            }
            // Collections.copy from a list onto itself leaves the contents unchanged; the dialog
            // has already edited list in place, and synchWithDb then compares it against a fresh
            // query.
            Collections.copy(list, list);
            synchWithDb();
            refreshCascadingModule(referenceObject);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    public void doView() {
        try {
            if (table.getSelectedRowCount() != 1) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            int modelIndex = table.convertRowIndexToModel(table.getSelectedRow());
            boolean contentMdifiedInDetailDialog = popupFactualItemLevelDetailDialog(list, referenceObject, modelIndex, allowEditing, false);
            if (!cascadingContentModified) {
                cascadingContentModified = contentMdifiedInDetailDialog;
            }
            // The sync and refresh are skipped when the dialog reports no change, so a read-only
            // view does not write back.
            if (contentMdifiedInDetailDialog) {
                Collections.copy(list, list);
                synchWithDb();
                refreshCascadingModule(referenceObject);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    public void doDuplicate() {
        try {
            if (table.getSelectedRowCount() != 1) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_4", MSG_ID_4, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            int modelIndex = table.convertRowIndexToModel(table.getSelectedRow());
            Object selectedEntityInstance = list.get(modelIndex);
            // This needs entityClass. With the deprecated constructor it is null, and duplicating
            // fails with an exception that is then reported.
            Object newEntityInstance = entityClass.newInstance();
            EpbBeansUtility.copyContent(selectedEntityInstance, newEntityInstance);
            boolean entityHasLineNo = EpbBeansUtility.hasField(newEntityInstance, "lineNo");
            // Entities that have a lineNo field get the next line number. All others get the next
            // item number in its place, computed from the current list.
            BigDecimal lineNo = entityHasLineNo ? EpbApplicationUtility.fillAndGetDocumentLineNo(list) : EpbApplicationUtility.fillAndGetDocumentItemNo(list);
            // temporary negative key derived from the current time
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1d);
            EpbBeansUtility.inject(newEntityInstance, entityHasLineNo ? "lineNo" : "itemNo", lineNo);
            EpbBeansUtility.inject(newEntityInstance, "recKey", recKey);
            // The copy is persisted right away and appended to list without a requery, so it
            // appears at the end of the table.
            EpbApplicationUtility.persistEntityBeanWithRecKey(Arrays.asList(newEntityInstance));
            list.add(newEntityInstance);
            cascadingContentModified = true;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doFind() {
        try {
            // trigger internal find dialog
            ActionListener actionListener = table.getActionMap().get("find");
            if (actionListener == null) {
                return;
            }
            actionListener.actionPerformed(null);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * <p>
     * An private method that performs a synch operation with DB.
     * </p>
     */
    private void synchWithDb() {
        try {
            // The query result is taken as the stored state and list as the wanted state. Rows
            // found only in the query are removed in cascade, rows found only in list are
            // persisted, and rows found in both are merged. Keys are compared as strings from
            // parseRecKey.
            List originalList = getFactualQueryResult(referenceObject);
            List<String> originalRecKeyStrings = new ArrayList<String>();
            for (Object entityInstance : originalList) {
                originalRecKeyStrings.add(EpbBeansUtility.parseRecKey(entityInstance));
            }
            List<String> currentRecKeyStrings = new ArrayList<String>();
            for (Object entityInstance : list) {
                currentRecKeyStrings.add(EpbBeansUtility.parseRecKey(entityInstance));
            }
            // Removals run before the persist and merge pass, so a stored row dropped from list is
            // gone before the remaining rows are written back.
            for (Object entityInstance : originalList) {
                String recKeyString = EpbBeansUtility.parseRecKey(entityInstance);
                if (!currentRecKeyStrings.contains(recKeyString)) {
                    System.out.println("delete");
                    removeEntityInstanceInCascade(entityInstance);
                }
            }
            for (Object entityInstance : list) {
                String recKeyString = EpbBeansUtility.parseRecKey(entityInstance);
                if (!originalRecKeyStrings.contains(recKeyString)) {
                    System.out.println("persist");
                    EpbApplicationUtility.persistEntityBeanWithRecKey(Arrays.asList(entityInstance));
                } else {
                    System.out.println("merge");
                    EpbApplicationUtility.mergeEntityBeanWithRecKey(Arrays.asList(entityInstance));
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

}
