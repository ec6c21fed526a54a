/*
 * Text field that opens a GeneralLov, and validates against it, using a single query parameter
 * read from one column of a chosen table-model row. The caller sets the model and row index.
 * getLov reads that row's column-to-value map and builds a new lov with the home charset, org id
 * and loc id, the fixed lovId and the online flag. selfValidate builds a lov the same way and
 * accepts the typed text only when it is found in that lov's results.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovTextField;
import com.solrolin.epblovext.GeneralLov;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class TableModelRowParameterLovTextField extends AbstractLovTextField {

    @Override
    public AbstractLov getLov() {
        // The model and row must be set first. The row is read each time this runs, so changing it
        // with setRow changes the parameter.
        Map<String, Object> columnToValueMapping = this.epbTableModel.getColumnToValueMapping(row);
        // A missing or null value becomes "", and any other value uses toString, for example a
        // Long 7 becomes "7".
        String parameter = columnToValueMapping.get(columnName) == null ? "" : columnToValueMapping.get(columnName).toString();
        return new GeneralLov(EpbSharedObjects.getShellFrame(), true, applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), lovId, parameter, online);
    }

    @Override
    public boolean selfValidate() {
        try {
            if(!this.validateFromListNeeded){
                return true;
            }
            // Keeps the lov built for the current row in the inherited field before it is checked.
            abstractLov = getLov();
            // Lov ids on the disabled list bypass validation entirely and return true.
            List<String> lovDisableValidateList = EpbCommonSysUtility.getLovDisableValidate();
            if (lovDisableValidateList != null && !lovDisableValidateList.isEmpty()) {
                String currLovId = abstractLov.getLovId();
                if (lovDisableValidateList.contains(currLovId)) {
                    return true;
                }
            }
            String varifyingText = this.getText();
            // Empty text is accepted without asking the lov.
            if (varifyingText == null || varifyingText.length() == 0) {
                return true;
            }
            boolean success = abstractLov.validateFromResultList(varifyingText);
            return success;
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }
    
    private final String lovId;

    private final ApplicationHomeVariable applicationHomeVariable;

    private final boolean online;

    private final String columnName;

    private EpbTableModel epbTableModel;
    private int row;

    public TableModelRowParameterLovTextField(String lovId, ApplicationHomeVariable applicationHomeVariable, String columnName) {
        // Defaults online to false.
        this(lovId, applicationHomeVariable, columnName, false);
    }

    public TableModelRowParameterLovTextField(String lovId, ApplicationHomeVariable applicationHomeVariable, String columnName, boolean online) {
        this.lovId = lovId;
        this.applicationHomeVariable = applicationHomeVariable;
        this.columnName = columnName;
        this.online = online;
    }

    public int getRow() {
        return this.row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public EpbTableModel getEpbTableModel() {
        return this.epbTableModel;
    }

    public void setEpbTableModel(EpbTableModel epbTableModel) {
        this.epbTableModel = epbTableModel;
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getLovId() {
        return lovId;
    }

    public boolean isOnline() {
        return online;
    }

}
