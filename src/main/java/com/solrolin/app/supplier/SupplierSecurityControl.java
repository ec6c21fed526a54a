/*
 * Adds supplier-specific edit and delete rules on top of the default security control. Editing
 * termId on a Supplier row is blocked while the TERMS application setting is "Y", unless the row's
 * recKey is zero or negative. Removing a Supplier row is refused when it is flagged as having
 * transactions. Every other case falls through to permissive or inherited behavior.
 */
package com.solrolin.app.supplier;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.math.BigDecimal;

public class SupplierSecurityControl extends DefaultSecurityControl {

    private ApplicationHome applicationHome = null;

    @Override
    public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName) {
        // The application home is looked up once and then cached in the field. While it cannot be
        // found, every field stays editable.
        this.applicationHome = (this.applicationHome == null ? super.searchForApplicationHome(block) : this.applicationHome);
        if (this.applicationHome == null) {
            return true;
        }

        if (Supplier.class.equals(block.getTemplateClass())) {
            if (PROPERTY_TERM_ID.equals(fieldName)) {
                final String value = BusinessUtility.getAppSetting(SUPPLIER_MODULE, applicationHome.getLocId(), applicationHome.getOrgId(), AS_CODE_TERMS);
                if (AS_YES.equals(value)) {
                    BigDecimal recKey = null;

                    if (rowObject instanceof Supplier) {
                        recKey = ((Supplier) rowObject).getRecKey();
                    }
                    // A missing recKey, or any positive one such as 5, makes termId read-only.
                    // Values of 0 or -3 keep it editable.
                    if (recKey == null || BigDecimal.ZERO.compareTo(recKey) < 0) {
                        return false;
                    }

                }
            }
        }
        return true;
    }

    @Override
    public boolean isRemoveRowAllowed(Block block, Object rowObject) {
        if (Supplier.class.equals(block.getTemplateClass())) {
            Character haveTransactions = null;
            if (rowObject instanceof Supplier) {
                haveTransactions = ((Supplier) rowObject).getHaveTransactions();
            }
            // Only a haveTransactions value of 'Y' blocks removal; null or any other value leaves
            // the decision to the default control.
            if (YES.equals(haveTransactions)) {
                return false;
            }
        }
        return super.isRemoveRowAllowed(block, rowObject);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
    private static final String PROPERTY_TERM_ID = "termId";
    private static final String SUPPLIER_MODULE = "SUPPLIER";
    private static final String AS_CODE_TERMS = "TERMS";
    private static final String AS_YES = "Y";
    private static final Character YES = new Character('Y');
}
