/*
 * Normalises a document line when its name is edited and the line has no stock id. Such a line is
 * marked non-stock unless it is a title or package line, its PLU id is blanked, both purchase
 * quantities are set to the line quantity, and the purchase ratio is set to 1. Lines with a stock
 * id are not modified, and each optional property is written only if the bean has it.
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
    private final String stkIdFieldName;
    private final String nameFieldName;
    private final String lineTypeFieldName;
    private final String pluIdFieldName;
    private final String uomQtyFieldName;
    private final String purUomQtyFieldName;
    private final String purUomRatioFieldName;
    private final String purStkQtyFieldName;
    private static final String stringEMPTY = "";
    /**
     * Line-type codes: 'M' is written for non-stock lines, while 'T' and 'Z' lines keep their
     * type.
     */
    private static final Character NONSTOCK = new Character('M');
    private static final Character TITLE = new Character('T');
    private static final Character PACKAGE = new Character('Z');
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;

    /**
     * Property names are fixed here; there is no constructor that takes other names.
     */
    public NameAutomatorForDocumentLine() {
        stkIdFieldName = "stkId";
        nameFieldName = "name";
        lineTypeFieldName = "lineType";
        pluIdFieldName = "pluId";
        uomQtyFieldName = "uomQty";
        purUomQtyFieldName = "purUomQty";
        purUomRatioFieldName = "purUomRatio";
        purStkQtyFieldName = "purStkQty";
    }

    @Override
    public String getSourceFieldName() {
        return nameFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{lineTypeFieldName, pluIdFieldName, uomQtyFieldName, purUomQtyFieldName, purUomRatioFieldName, purStkQtyFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            Map meta = PropertyUtils.describe(target);
            // Both stkId and lineType must exist on the bean, or the automator does nothing.
            if (!meta.containsKey(stkIdFieldName)) {
                return;
            }
            if (!meta.containsKey(lineTypeFieldName)) {
                return;
            }

            String stkId = (String) PropertyUtils.getProperty(target, stkIdFieldName);
            Character lineType = (Character) PropertyUtils.getProperty(target, lineTypeFieldName);
            // A null quantity counts as 1. If the bean lacks uomQty entirely, getProperty throws
            // NoSuchMethodException, which is caught and logged, and nothing is set.
            BigDecimal uomQty = PropertyUtils.getProperty(target, uomQtyFieldName) == null
                ? bigDecimalONE
                : (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);

            // Only a null or empty stock id triggers the changes; a stock line keeps every value.
            if (stkId == null || stkId.length() == 0) {
                // Any other type, including null, becomes 'M'.
                if (!TITLE.equals(lineType) && !PACKAGE.equals(lineType)) {
                    PropertyUtils.setProperty(target, lineTypeFieldName, NONSTOCK);
                }
                if (meta.containsKey(pluIdFieldName)) {
                    PropertyUtils.setProperty(target, pluIdFieldName, stringEMPTY);
                }
                if (meta.containsKey(purUomQtyFieldName)) {
                    // Both purchase quantities copy the same value, so with uomQty null, purUomQty
                    // and purStkQty both become 1, with ratio 1.
                    PropertyUtils.setProperty(target, purUomQtyFieldName, uomQty);
                }
            
                if (meta.containsKey(purStkQtyFieldName)) {
                    PropertyUtils.setProperty(target, purStkQtyFieldName, uomQty);
                }
                if (meta.containsKey(purUomRatioFieldName)) {
                    PropertyUtils.setProperty(target, purUomRatioFieldName, bigDecimalONE);
                }
            }
        } catch (Exception ex) {
            // Writes made before an exception stay on the bean.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
