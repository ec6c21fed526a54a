/*
 * Only the docDate field of header rows is given a special rule; every other check goes to
 * DefaultSecurityControl.
 */
package com.solrolin.app.sbookingn;

import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Field access rules of the document: once a document has its id, the document date stays fixed when the DOCDATE setting is "Y".
 */
public class SbookingnSecurityControl extends DefaultSecurityControl {

	@Override
	public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName) {
		// A header row is one whose block has no parent. Rows in child blocks and a DOCDATE
		// setting other than "Y" fall through to the default rule.
		if ("docDate".equals(fieldName) && block.getParentBlock() == null && rowObject != null
				&& "Y".equals(BusinessUtility.getSetting("DOCDATE"))) {
			try {
				// Row types without a readable docId property are not locked and fall through to
				// the default rule.
				if (PropertyUtils.isReadable(rowObject, "docId")) {
					Object docId = PropertyUtils.getProperty(rowObject, "docId");
					// A null or empty id means the document has not been given one yet, so its
					// date stays editable.
					if (docId != null && docId.toString().length() != 0) {
						return false;
					}
				}
			} catch (Exception ex) {
				// A failure reading the id allows the edit outright, without asking the default
				// rule.
				return true;
			}
		}
		return super.isUpdateFieldAllowed(block, rowObject, fieldName);
	}
}
