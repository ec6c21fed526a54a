/*
 * Text field that opens a GeneralLov, and validates against it, using two query parameters taken
 * from one row of a table model. The caller sets the model and the row index. Each getLov call
 * then reads that row's column-to-value map, pulls out the two configured columns and builds a new
 * lov. selfValidate builds one the same way and checks the typed text against its result list.
 * Charset, org id and loc id come from the ApplicationHomeVariable, and lovId and online are fixed
 * at construction.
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

public class TableModelRow2ParameterLovTextField extends AbstractLovTextField {

    @Override
    public AbstractLov getLov() {
        // The model and row must be set before this runs. The row is read at call time, so calling
        // setRow between calls changes the parameters that are used.
        Map<String, Object> columnToValueMapping = this.epbTableModel.getColumnToValueMapping(row);
        // A missing or null column value becomes an empty string. Any other value goes through
        // toString, so an Integer 42 becomes "42".
        String parameter = columnToValueMapping.get(columnName) == null ? "" : columnToValueMapping.get(columnName).toString();
        String parameter2 = columnToValueMapping.get(columnName2) == null ? "" : columnToValueMapping.get(columnName2).toString();
        GeneralLov generalLov = new GeneralLov(EpbSharedObjects.getShellFrame(), true, applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), lovId, parameter, online);
        // The second column's value is added as an extra parameter after construction, not passed
        // through the constructor.
        generalLov.addOtherPrameter(parameter2);
        return generalLov;
    }

    @Override
    public boolean selfValidate() {
        try {
            if(!this.validateFromListNeeded){
                return true;
            }
            // Stores the lov built for the current row in the inherited field, so the checks below
            // and any later use of that field see this row's parameters.
            abstractLov = getLov();
            // A lov whose id is on the disabled list skips validation, so any text is accepted for
            // it.
            List<String> lovDisableValidateList = EpbCommonSysUtility.getLovDisableValidate();
            if (lovDisableValidateList != null && !lovDisableValidateList.isEmpty()) {
                String currLovId = abstractLov.getLovId();
                if (lovDisableValidateList.contains(currLovId)) {
                    return true;
                }
            }
            String varifyingText = this.getText();
            // An empty field counts as valid; only non-empty text has to match an entry in the
            // lov's results.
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
    private final String columnName2;

    private EpbTableModel epbTableModel;
    private int row;

    public TableModelRow2ParameterLovTextField(String lovId, ApplicationHomeVariable applicationHomeVariable, String columnName, String columnName2) {
        // Defaults online to false.
        this(lovId, applicationHomeVariable, columnName, columnName2, false);
    }

    public TableModelRow2ParameterLovTextField(String lovId, ApplicationHomeVariable applicationHomeVariable, String columnName, String columnName2, boolean online) {
        this.lovId = lovId;
        this.applicationHomeVariable = applicationHomeVariable;
        this.columnName = columnName;
        this.columnName2 = columnName2;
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

    public String getColumnName2() {
        return columnName2;
    }

    public String getLovId() {
        return lovId;
    }

    public boolean isOnline() {
        return online;
    }

}
