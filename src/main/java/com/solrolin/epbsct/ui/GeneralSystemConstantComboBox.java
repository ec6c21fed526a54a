/*
 * Lists the system constants of a table column, named in the given charset, once both the table
 * name and the column name are set. Every setter reloads only when both names are present and the
 * code is not running in a GUI builder. So the no-argument constructor starts empty, and setting
 * the table and then the column loads once.
 */
package com.solrolin.epbsct.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.engine.CommonQueryUtility;

import java.beans.Beans;
import java.util.Collections;
import java.util.Map;

/**
 * Combo box of the system constants (EP_SYS_CONSTANT) of a table column, named in a charset (the
 * session charset unless set). The constants are listed as soon as table and column are known.
 */
public class GeneralSystemConstantComboBox extends AbstractSystemConstantComboBox {

    private static final long serialVersionUID = 1L;

    private String specifiedTableName;
    private String specifiedColName;
    private String charset;

    public GeneralSystemConstantComboBox() {
        super();
    }

    public GeneralSystemConstantComboBox(String specifiedTableName, String specifiedColName, ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.specifiedTableName = specifiedTableName;
        this.specifiedColName = specifiedColName;
        // A null home leaves the charset null, and it is passed to getSystemConstants as it is.
        this.charset = applicationHomeVariable == null ? null : applicationHomeVariable.getHomeCharset();
        reloadWhenReady();
    }

    public String getSpecifiedTableName() {
        return specifiedTableName;
    }

    public void setSpecifiedTableName(String specifiedTableName) {
        this.specifiedTableName = specifiedTableName;
        reloadWhenReady();
    }

    public String getSpecifiedColName() {
        return specifiedColName;
    }

    public void setSpecifiedColName(String specifiedColName) {
        this.specifiedColName = specifiedColName;
        reloadWhenReady();
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        // Reloads with the new charset only if the table and column are already known.
        this.charset = charset;
        reloadWhenReady();
    }

    @Override
    protected Map<String, String> loadValueToValueNameMapping() {
        // Also covers reloads that bypass reloadWhenReady, such as setAllowNullValue, by returning
        // no constants.
        if (specifiedTableName == null || specifiedColName == null || Beans.isDesignTime()) {
            return Collections.emptyMap();
        }
        return CommonQueryUtility.getSystemConstants(specifiedTableName, specifiedColName, charset);
    }

    private void reloadWhenReady() {
        if (specifiedTableName != null && specifiedColName != null && !Beans.isDesignTime()) {
            reload();
        }
    }
}
