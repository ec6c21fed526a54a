/*
 * Prepares the SQL for the stock-quantity query by filling the inherited preparedStatementSQL and
 * preparedStatementParameters fields; the base DatabaseBufferingThread uses them, and this class
 * does not fetch the rows itself. setup reads stkId, storeId and selectedColumnName from the
 * criteria and reads the store's ATP flags locally. It maps the column to a TYPE filter and
 * appends an ORDER BY clause. When an id is missing or the store is unknown, it prepares a query
 * whose condition is always false, so the block loads no rows and still receives a valid
 * statement.
 */
package com.solrolin.app.sastx;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.StyleConvertor;
import com.bririren.pst.entity.Storemas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The thread builds the query on {@code Stkqty} for the selected stock,
 * store and quantity column.
 */
public class TraceStkqtyDBT extends DatabaseBufferingThread {
	private static final Log LOG = LogFactory.getLog(TraceStkqtyDBT.class);
	public static final String ASTERIST_MARK = "*";
	public static final String EMPTY = "";
	/**
	 * Property name used for the default ordering when the block supplies no order items.
	 */
	private static final String PROPERTY_REC_KEY = "recKey";
	private static final String PROPERTY_STK_ID = "stkId";
	private static final String PROPERTY_STORE_ID = "storeId";
	
	public TraceStkqtyDBT(Block block) {
		super(block);
	}
	
	@Override
	public void setup() {
		/*
		 * Collect the prepared statement parameters (attribute
		 * "preparedStatementParameters") so that the parameters are
		 * protected from SQL injection.
		 */
		final List<Object> feedBackParameters = new ArrayList<Object>();
		// Stay null when no criteria item carries them, which leads to the empty-result query
		// below.
		String stkId = null;
		String storeId = null;
		CriteriaItem selectedColumnBean = null;
		final CriteriaItem[] criteriaItems = super.getCriteriaItems();
		//Retrieve stkId and storeId. Also get selectedColumnName for check the desired column
		for (final CriteriaItem cItem : criteriaItems) {
			// If a field name repeats, the last matching item wins, and unknown field names are
			// ignored.
			if (PROPERTY_STK_ID.equals(cItem.getFieldName())) {
				// Parameter - stkId
				stkId = (String) cItem.getValue();
			} else if (PROPERTY_STORE_ID.equals(cItem.getFieldName())) {
				// Parameter - storeId
				storeId = (String) cItem.getValue();
			} else if ("selectedColumnName".equals(cItem.getFieldName())) {
				selectedColumnBean = cItem;
			}
			
		}
		
		// Nulls every slot of the criteria array once its values are read; code using this array
		// afterwards sees only nulls.
		Arrays.fill(criteriaItems, null);
		
		//check the selected column if not found select ssQty as default
		String selectedColumn = (selectedColumnBean == null) ? null : (String) selectedColumnBean.getValue();
		if (selectedColumn == null || selectedColumn.length() == 0) {
			selectedColumn = "ssQty";
		}
		
		// A missing id gives the statement WHERE 1 = 2 with an empty parameter array, so the base
		// thread runs a query that returns no rows.
		if (!((stkId != null && stkId.length() != 0) && (storeId != null && storeId.length() != 0))) {
			super.local = false;
			super.preparedStatementSQL = "SELECT * FROM STKQTY WHERE 1 = 2";
			super.preparedStatementParameters = feedBackParameters.toArray();
			feedBackParameters.clear();
			return;
		}
		// Converted so it matches the upper-case underscore names compared below.
		selectedColumn = StyleConvertor.toDatabaseStyle(selectedColumn);
		//Query for StrMas
		final List<Object> list = LocalPersistence.getResultList(Storemas.class, "SELECT ATP_PO, ATP_IP, ATP_PR, ATP_INTRANSIT FROM STOREMAS WHERE STORE_ID = ?", new Object[] {
			storeId
		});
		// The store lookup selects only the four ATP flag columns, the only fields read from it;
		// with no row, the same empty query is used.
		if (list == null || list.isEmpty()) {
			super.local = false;
			super.preparedStatementSQL = "SELECT * FROM STKQTY WHERE 1 = 2";
			super.preparedStatementParameters = feedBackParameters.toArray();
			feedBackParameters.clear();
			return;
		}
		// Only the first row is used, and only the ATP_QTY branch reads it.
		final Storemas strMas = (Storemas) list.get(0);
		
		//Query for STKQTY
		final String type;
		// The mapping matches the buffering-thread variant: ATD_QTY and RESDO_QTY both give 'D',
		// and unknown names fall back to 'S'.
		if ("ATD_QTY".equals(selectedColumn)) {
			type = "TYPE IN ('D')";
		} else if ("PO_QTY".equals(selectedColumn)) {
			type = "TYPE IN ('O')";
		} else if ("PR_QTY".equals(selectedColumn)) {
			type = "TYPE IN ('H')";
		} else if ("WO_QTY".equals(selectedColumn)) {
			type = "TYPE IN ('P')";
		} else if ("TRN_QTY".equals(selectedColumn)) {
			type = "TYPE IN ('T')";
		} else if ("RES_QTY".equals(selectedColumn)) {
			type = "TYPE IN ('R')";
		} else if ("RESDO_QTY".equals(selectedColumn)) {
			type = "TYPE IN ('D')";
		} else if ("LOCATE_QTY".equals(selectedColumn)) {
			type = "TYPE IN ('L')";
		} else if ("BO_QTY".equals(selectedColumn)) {
			type = "TYPE IN ('B')";
		} else if ("IQC_QTY".equals(selectedColumn)) {
			type = "TYPE IN ('I')";
		} else if ("SS_QTY".equals(selectedColumn)) {
			type = "TYPE IN ('S')";
		} else if ("PICK_QTY".equals(selectedColumn)) {
			type = "TYPE IN ('K')";
		} else if ("GR_ALLOCATE_QTY".equals(selectedColumn)) {
			type = "TYPE IN ('G')";
		} else if ("ATP_QTY".equals(selectedColumn)) {
			// R, D and L are always included, and each flag equal to 'Y' adds a code; with AtpIp
			// and AtpIntransit set, this gives TYPE IN ('R','D','L','P','T').
			String tmp_type = "TYPE IN ('R','D','L'";
			if ((new Character('Y')).equals(strMas.getAtpPo())) {
				tmp_type += ",'O'";
			}
			if ((new Character('Y')).equals(strMas.getAtpIp())) {
				tmp_type += ",'P'";
			}
			if ((new Character('Y')).equals(strMas.getAtpPr())) {
				tmp_type += ",'H'";
			}
			if ((new Character('Y')).equals(strMas.getAtpIntransit())) {
				tmp_type += ",'T'";
			}
			type = tmp_type + ")";
		} else {
			type = "TYPE IN ('S')";
		}
		
		//Generate query statement
		final StringBuilder preparedStatementSQLBuilder = new StringBuilder();
		// The placeholders are bound in the order the parameters are added: stkId first, then
		// storeId.
		preparedStatementSQLBuilder.append("SELECT * FROM STKQTY WHERE STK_ID = ? AND STORE_ID = ? AND ");
		feedBackParameters.add(stkId);
		feedBackParameters.add(storeId);
		// The TYPE fragment is built only from fixed literals, so it is appended directly rather
		// than bound.
		preparedStatementSQLBuilder.append(type);
		
		//Add order by
		super.local = false;
		super.preparedStatementSQL = preparedStatementSQLBuilder.toString();
		
		// With no order items from the block, the statement is ordered on recKey with flag false;
		// otherwise the block's own order items decide the ordering.
		super.preparedStatementSQL += (super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[] {
			PROPERTY_REC_KEY
		}, new boolean[] {
			false
		}) : SQLUtility.toOrderBy(super.getOrderItems());
		super.preparedStatementParameters = feedBackParameters.toArray();
		
		// toArray has already copied the values into a new array, so clearing the list leaves the
		// prepared parameters intact.
		feedBackParameters.clear();
	}
}
