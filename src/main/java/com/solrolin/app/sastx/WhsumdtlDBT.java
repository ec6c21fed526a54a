/*
 * Prepares the warehouse summary query over WhSummarys by combining three conditions with AND:
 * stkId equal to the supplied value, optional equality filters on five stock attributes, and
 * stkQty not equal to zero. SQLUtility.toSQLWithAnds turns these criteria into SQL and fills the
 * bind parameter list, and the result goes into the inherited prepared-statement fields for the
 * base thread to run. Attribute filters are inlined as quoted literals with single quotes doubled,
 * not bound. Ordering defaults to whId then whbinId unless the block supplies order items.
 */
package com.solrolin.app.sastx;

import com.bririren.beans.WhSummarys;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The thread builds the query on {@code WhSummarys} for the given stock and
 * stock attributes, skipping zero quantities.
 */
public class WhsumdtlDBT extends DatabaseBufferingThread {

	private static final Log LOG = LogFactory.getLog(WhsumdtlDBT.class);
	//Parameters
	private static final String PROPERTY_STK_ID = "stkId";
	/**
	 * Criteria field names for the five optional stock attributes.
	 */
	private static final String PROPERTY_STKATTR1 = "stkattr1";
	private static final String PROPERTY_STKATTR2 = "stkattr2";
	private static final String PROPERTY_STKATTR3 = "stkattr3";
	private static final String PROPERTY_STKATTR4 = "stkattr4";
	private static final String PROPERTY_STKATTR5 = "stkattr5";
	/**
	 * Column property used to exclude zero quantities.
	 */
	private static final String PROPERTY_STK_QTY = "stkQty";
	private static final String PROPERTY_WH_ID = "whId";
	private static final String PROPERTY_WHBIN_ID = "whbinId";
	/**
	 * An attribute equal to this or to ASTERIST_MARK, or one that is null or empty, adds no
	 * filter.
	 */
	private static final String WILDCARD = "%";
	public static final String ASTERIST_MARK = "*";
	public static final String EMPTY = "";
	
	public WhsumdtlDBT(Block block) {
		super(block);
	}
	
	@Override
	public void setup() {
		/*
		 * Collect the prepared statement parameters (attribute
		 * "preparedStatementParameters") produced by the SQL builder.
		 */
		final List<Object> feedBackParameters = new ArrayList<Object>();
		// If no stkId criterion arrives, this NEVER_TRUE placeholder is passed in its place.
		CriteriaItem stkIdDataValue = CriteriaItem.NEVER_TRUE;
		String stkattr1 = null;
		String stkattr2 = null;
		String stkattr3 = null;
		String stkattr4 = null;
		String stkattr5 = null;
		final CriteriaItem[] criteriaItems = super.getCriteriaItems();
		
		//Retrieve stkId and the stock attributes
		for (final CriteriaItem criteriaItem : criteriaItems) {
			if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
				// A fresh item with the '=' keyword carries the stkId value as given, without a
				// String cast, unlike the attributes.
				stkIdDataValue = new CriteriaItem(PROPERTY_STK_ID, String.class);
				stkIdDataValue.setKeyWord("=");
				stkIdDataValue.setValue(criteriaItem.getValue());
			} else if (PROPERTY_STKATTR1.equals(criteriaItem.getFieldName())) {
				stkattr1 = (String) criteriaItem.getValue();
			} else if (PROPERTY_STKATTR2.equals(criteriaItem.getFieldName())) {
				stkattr2 = (String) criteriaItem.getValue();
			} else if (PROPERTY_STKATTR3.equals(criteriaItem.getFieldName())) {
				stkattr3 = (String) criteriaItem.getValue();
			} else if (PROPERTY_STKATTR4.equals(criteriaItem.getFieldName())) {
				stkattr4 = (String) criteriaItem.getValue();
			} else if (PROPERTY_STKATTR5.equals(criteriaItem.getFieldName())) {
				stkattr5 = (String) criteriaItem.getValue();
			}
		}
		
		// Stkattr code start
		final StringBuilder stringBuilder = new StringBuilder();
		// Adds a filter only for a real value; for example, O'Neil becomes AND STKATTR1 =
		// 'O''Neil'.
		if (!((stkattr1 == null || stkattr1.length() == 0 || WILDCARD.equals(stkattr1)) || ASTERIST_MARK.equals(stkattr1))) {
			stringBuilder.append(" AND STKATTR1 = '");
			stringBuilder.append(stkattr1.replace("'", "''"));
			stringBuilder.append("'");
		}
		
		if (!((stkattr2 == null || stkattr2.length() == 0 || WILDCARD.equals(stkattr2)) || ASTERIST_MARK.equals(stkattr2))) {
			stringBuilder.append(" AND STKATTR2 = '");
			stringBuilder.append(stkattr2.replace("'", "''"));
			stringBuilder.append("'");
		}
		
		if (!((stkattr3 == null || stkattr3.length() == 0 || WILDCARD.equals(stkattr3)) || ASTERIST_MARK.equals(stkattr3))) {
			stringBuilder.append(" AND STKATTR3 = '");
			stringBuilder.append(stkattr3.replace("'", "''"));
			stringBuilder.append("'");
		}
		
		if (!((stkattr4 == null || stkattr4.length() == 0 || WILDCARD.equals(stkattr4)) || ASTERIST_MARK.equals(stkattr4))) {
			stringBuilder.append(" AND STKATTR4 = '");
			stringBuilder.append(stkattr4.replace("'", "''"));
			stringBuilder.append("'");
		}
		
		if (!((stkattr5 == null || stkattr5.length() == 0 || WILDCARD.equals(stkattr5)) || ASTERIST_MARK.equals(stkattr5))) {
			stringBuilder.append(" AND STKATTR5 = '");
			stringBuilder.append(stkattr5.replace("'", "''"));
			stringBuilder.append("'");
		}
		
		// replaceFirst drops only the leading AND, so the fragments for attributes 1 and 3 become
		// STKATTR1 = 'A' AND STKATTR3 = 'B'; with no attribute filters, 1=1 keeps the AND chain
		// valid.
		final CriteriaItem stkAttrValue = new CriteriaItem((stringBuilder.length() == 0) ? "1=1" : stringBuilder.toString().replaceFirst(" AND ", ""));
		// StkAttr end
		
		final CriteriaItem stkQtyValue = new CriteriaItem(PROPERTY_STK_QTY, BigDecimal.class);
		// Rows with a zero quantity are excluded, with BigDecimal.ZERO as the compared value.
		stkQtyValue.setKeyWord("<>");
		stkQtyValue.setValue(BigDecimal.ZERO);
		
		// To retrieve Whsumdtl data
		super.local = false;
		// The three items are joined in this order, and the call appends each bind value to
		// feedBackParameters as it builds the SQL.
		super.preparedStatementSQL = SQLUtility.toSQLWithAnds(WhSummarys.class, null, new CriteriaItem[] {
			stkIdDataValue, stkAttrValue, stkQtyValue
		}, feedBackParameters)
		// adding order clause
		+ ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[] {
			PROPERTY_WH_ID, PROPERTY_WHBIN_ID
		}, new boolean[] {
			true
		}) : SQLUtility.toOrderBy(super.getOrderItems()));
		// Copied after the SQL is built, so the array holds every value the builder added.
		super.preparedStatementParameters = feedBackParameters.toArray();
		
		feedBackParameters.clear();
	}
}
