/*
 * Fills in defaults on a document line bean whose stock id is blank, keyed on the name field.
 * action reads and writes properties by name through Commons BeanUtils and leaves beans without
 * stkId or lineType untouched. For a blank stock id it marks the line non-stock unless it is a
 * title or package line, clears the PLU id, and copies the UOM quantity into both purchase
 * quantities with a ratio of one.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class NameAutomatorForDocumentLine implements Automator {

    private static final Log LOG = LogFactory.getLog(NameAutomatorForDocumentLine.class);
    /**
     * Bean property names used for reflective reads and writes; each must match a getter or setter
     * on the line bean, or PropertyUtils throws.
     */
    private final String stkIdFieldName = "stkId";
    private final String nameFieldName = "name";
    private final String lineTypeFieldName = "lineType";
    private final String pluIdFieldName = "pluId";
    private final String uomQtyFieldName = "uomQty";
    private final String purUomQtyFieldName = "purUomQty";
    private final String purUomRatioFieldName = "purUomRatio";
    private final String purStkQtyFieldName = "purStkQty";
    private static final String stringEMPTY = "";
    /**
     * Line type codes: M is written for blank-stock lines, while lines already typed T or Z keep
     * their type.
     */
    private static final Character NONSTOCK = new Character('M');
    private static final Character TITLE = new Character('T');
    private static final Character PACKAGE = new Character('Z');
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public String getSourceFieldName() {
        return this.nameFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{
                this.lineTypeFieldName,
                this.pluIdFieldName,
                this.uomQtyFieldName,
                this.purUomQtyFieldName,
                this.purUomRatioFieldName,
                this.purStkQtyFieldName
        };
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object object, ValueContext[] valueContexts) {
        try {
            // describe lists the bean's readable properties, so the two checks below skip beans of
            // other shapes instead of failing.
            Map map = PropertyUtils.describe(object);
            if (!map.containsKey(stkIdFieldName)) {
                return;
            }
            if (!map.containsKey(lineTypeFieldName)) {
                return;
            }
            String stkId = (String) PropertyUtils.getProperty(object, stkIdFieldName);
            Character lineType = (Character) PropertyUtils.getProperty(object, lineTypeFieldName);
            // A null UOM quantity counts as one. A bean with no uomQty property throws here, and
            // the catch logs it before anything is written.
            BigDecimal uomQty = PropertyUtils.getProperty(object, uomQtyFieldName) == null ? bigDecimalONE
                : (BigDecimal) PropertyUtils.getProperty(object, uomQtyFieldName);
            // Example: stkId empty, lineType S and uomQty 3 give lineType M, pluId empty,
            // purUomQty 3, purStkQty 3 and purUomRatio 1. A non-blank stkId changes nothing.
            if (stkId == null || stkId.length() == 0) {
                if (!TITLE.equals(lineType) && !PACKAGE.equals(lineType)) {
                    PropertyUtils.setProperty(object, lineTypeFieldName, NONSTOCK);
                }
                PropertyUtils.setProperty(object, pluIdFieldName, stringEMPTY);
                PropertyUtils.setProperty(object, purUomQtyFieldName, uomQty);
                PropertyUtils.setProperty(object, purStkQtyFieldName, uomQty);
                PropertyUtils.setProperty(object, purUomRatioFieldName, bigDecimalONE);
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    public void cleanup() {
    }

}
