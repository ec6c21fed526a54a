/*
 * Colours the stock-name cell with a warning foreground when the name on the row differs from the
 * NAME stored in STKMAS for the row's stock id. The tooltip is the row's name property, and no
 * background is ever suggested. Each foreground request runs its own query, so the result follows
 * the table's contents at the time of the call.
 */
package com.solrolin.epbtls.framework.pool;

import com.bririren.framework.ToolTipSwitch;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Stkmas;

import java.awt.Color;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StkNameToolTipSwitch implements ToolTipSwitch {

    private static final Log LOG = LogFactory.getLog(StkNameToolTipSwitch.class);
    private static final String PROPERTY_NAME = "name";
    private static final String PROPERTY_STK_ID = "stkId";
    /**
     * Used by the no-argument constructor, and also when a null colour is passed to the other
     * constructor.
     */
    private static final Color WARNING_COLOR = Color.RED;
    private static final String EMPTY = "";
    
    private final String stkIdfieldName;
    private final String stkNamefieldName;
    private final Color warningColor;

    public StkNameToolTipSwitch() {
        this.stkIdfieldName = PROPERTY_STK_ID;
        this.stkNamefieldName = PROPERTY_NAME;
        this.warningColor = WARNING_COLOR;
    }

    public StkNameToolTipSwitch(String stkIdfieldName, String stkNamefieldName, Color warningColor) {
        this.stkIdfieldName = stkIdfieldName;
        this.stkNamefieldName = stkNamefieldName;
        if (warningColor == null) {
            this.warningColor = WARNING_COLOR;
        } else {
            this.warningColor = warningColor;
        }
    }

    @Override
    public void cleanup() {
    }

    @Override
    public String getBoundFieldName() {
        // Binds the name column; the stock-id property is only read for the lookup.
        return this.stkNamefieldName;
    }

    @Override
    public String getToolTip(Object rowObject, ValueContext[] valueContexts) {
        try {
            final String name = rowObject == null || BeanUtils.getProperty(rowObject, stkNamefieldName) == null ? null : BeanUtils.getProperty(rowObject, stkNamefieldName) + "";
            return name;
        } catch (Throwable th) {
            LOG.error("error getting tooltip", th);
            return null;
        }
    }

    @Override
    public Color getSuggestedColor(Object rowObject, ValueContext[] valueContexts) {
        return null;
    }

    @Override
    public Color getSuggestedForeground(Object rowObject, ValueContext[] valueContexts) {
        try {
            // A null row, a null id or an empty id stops here, before any query runs.
            final String stkId = rowObject == null || BeanUtils.getProperty(rowObject, this.stkIdfieldName) == null ? null : BeanUtils.getProperty(rowObject, this.stkIdfieldName) + "";
            if (stkId == null || stkId.length() == 0) {
                return null;
            }
            final String name = rowObject == null || BeanUtils.getProperty(rowObject, stkNamefieldName) == null ? null : BeanUtils.getProperty(rowObject, stkNamefieldName) + "";
            List list = LocalPersistence.getResultList(Stkmas.class, "SELECT NAME FROM STKMAS WHERE STK_ID = ?", new Object[]{stkId});
            // No match, or more than one match, gives no colour, so only a single matching row is
            // compared.
            if (list.isEmpty() || list.size() != 1) {
                return null;
            }
            // Both names are trimmed and null counts as empty. For example, " ABC" against "ABC"
            // gives null, while "ABC" against "ABD" gives warningColor.
            return (name == null ? EMPTY : name.trim()).equals(((Stkmas) list.get(0)).getName() == null ? EMPTY : ((Stkmas) list.get(0)).getName().trim()) == false ? this.warningColor : null;
        } catch (Throwable th) {
            // Any failure, whether in the query or in reading a property, is logged and no colour
            // is suggested.
            LOG.error("error getting suggested Foreground", th);
            return null;
        }
    }
}
