/*
 * Turns a list-of-values query into one prepared statement and its parameter array. setup first
 * calls the subclass's initialize, which may supply ready SQL, parameters, selecting field names
 * and a default order. It then keeps the applicable criteria, joins them with AND or OR, adds
 * mandatoryClause, and either generates SQL from the template class or appends ordering to, or
 * wraps, the subclass SQL. The parameter list is shared by both steps and emptied once copied;
 * cleanup releases the per-query state.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVContext;
import com.bririren.framework.OrderItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class LOVDatabaseBufferingThread extends DatabaseBufferingThread {

	public LOVDatabaseBufferingThread(Block block) {
		super(block);
	}

	/**
	 * Runs at the start of every setup; it must set selectingFieldNames to a non-null array.
	 */
	abstract void initialize();
	
	boolean isDistinctQuery() {
		return false;
	}
	
	@Override
	public final void setup() {
		this.initialize();
		// A criterion is kept when it is composed or names a selected field; the LinkedHashSet
		// keeps criteria order and drops repeats.
		Set<String> usefullFieldNames = new HashSet<String>(Arrays.asList(this.selectingFieldNames));
		Set<CriteriaItem> usefullCriteriaItems = new LinkedHashSet<CriteriaItem>();
		for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
			if (criteriaItem.isComposed() || usefullFieldNames.contains(criteriaItem.getFieldName())) {
				usefullCriteriaItems.add(criteriaItem);
			}
		}
		CriteriaItem[] usefullCriteriaItemsArray = usefullCriteriaItems.toArray(new CriteriaItem[] {});
		usefullFieldNames.clear();
		usefullCriteriaItems.clear();
		Boolean advancedSearch = (Boolean) super.findValueIn("advancedSearch", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
		String preloadedClause;
		// A null advancedSearch counts as false, so criteria are then joined with OR.
		if (advancedSearch != null && advancedSearch) {
			preloadedClause = SQLUtility.toClauseWithAnds(usefullCriteriaItemsArray, this.parameters);
		} else {
			preloadedClause = SQLUtility.toClauseWithOrs(usefullCriteriaItemsArray, this.parameters);
		}
		Arrays.fill(usefullCriteriaItemsArray, null);
		String combinedClause = SQLUtility.connectClausesWithAnds(new String[] {this.mandatoryClause, preloadedClause});
		// Ordering precedence: explicit order items, then a non-empty defaultOrderItems, then the
		// first selecting field.
		if (this.preparedStatementSQL == null) {
			this.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), this.selectingFieldNames, combinedClause)
					+ (super.getOrderItems().length == 0 ? (defaultOrderItems != null && defaultOrderItems.length != 0 ? SQLUtility.toOrderBy(this.defaultOrderItems) : SQLUtility.toOrderBy(new String[] {this.selectingFieldNames[0]}, true)) : SQLUtility.toOrderBy(super.getOrderItems()));
			if (isDistinctQuery()) {
				// replaceFirst changes only the first SELECT in the text.
				this.preparedStatementSQL = this.preparedStatementSQL.replaceFirst(SELECT, SELECT_DISTINCT);
			}
		} else {
			if (combinedClause == null || combinedClause.length() == 0) {
				this.preparedStatementSQL += (super.getOrderItems().length == 0 ? (defaultOrderItems != null && defaultOrderItems.length != 0 ? SQLUtility.toOrderBy(this.defaultOrderItems) : SQLUtility.toOrderBy(new String[] {this.selectingFieldNames[0]}, true)) : SQLUtility.toOrderBy(super.getOrderItems()));
			} else {
				// Custom SQL is wrapped so criteria can apply to its column aliases. Only
				// the combined clause is applied here, so mandatoryClause also restricts custom SQL.
				this.preparedStatementSQL = "SELECT* FROM (" + this.preparedStatementSQL + ") WHERE " + combinedClause + (super.getOrderItems().length == 0 ? (defaultOrderItems != null && defaultOrderItems.length != 0 ? SQLUtility.toOrderBy(this.defaultOrderItems) : SQLUtility.toOrderBy(new String[] {this.selectingFieldNames[0]}, true)) : SQLUtility.toOrderBy(super.getOrderItems()));
			}
			if (isDistinctQuery()) {
				this.preparedStatementSQL = this.preparedStatementSQL.replaceFirst(SELECT, SELECT_DISTINCT);
			}
		}
		// Copying then clearing lets the next setup start from an empty list.
		this.preparedStatementParameters = this.parameters.toArray();
		this.parameters.clear();
	}

	@Override
	public final void cleanup() {
		super.cleanup();
		this.mandatoryClause = null;
		this.parameters.clear();
		// After cleanup selectingFieldNames is null, so initialize must set it again before
		// another setup.
		Arrays.fill(this.selectingFieldNames, null);
		this.selectingFieldNames = null;
		if (this.defaultOrderItems != null) {
			Arrays.fill(this.defaultOrderItems, null);
			this.defaultOrderItems = null;
		}
	}
	
	public final String[] getReversedValueContextNames() {
		ValueContext[] originalValueContexts = super.getValueContexts();
		int length = originalValueContexts.length;
		String[] reversedValueContextNames = new String[length];
		for (int i = 0; i < length; i++) {
			// Index length-1-i reads from the end: contexts [A, B, C] give names [C, B, A].
			reversedValueContextNames[i] = originalValueContexts[length - 1 - i].getConextName();
		}
		return reversedValueContextNames;
	}
	
	public final String[] getReversedValueContextNames(boolean byPassApplicationHome) {
		ValueContext[] originalValueContexts = super.getValueContexts();
		int length = originalValueContexts.length;
		String[] reversedValueContextNames = new String[0];
		int byPassItems = 0;
		for (int i = 0; i < length; i++) {
			// With byPassApplicationHome true, application-home contexts, matched by type or by
			// name, are left out: [home, X, Y] gives [Y, X]. The array grows by one copy per kept
			// name.
			if (byPassApplicationHome && (originalValueContexts[length - 1 - i] instanceof ApplicationHome || ApplicationHome.CONTEXT_NAME_APPLICATION_HOME.equals(originalValueContexts[length - 1 - i].getConextName()))) {
				byPassItems++;
			} else {
				reversedValueContextNames = Arrays.copyOf(reversedValueContextNames, reversedValueContextNames.length + 1);
				reversedValueContextNames[reversedValueContextNames.length - 1] = originalValueContexts[length - 1 - i].getConextName();
			}
		}
		return reversedValueContextNames;
	}
	
	/**
	 * Final and shared: initialize adds the custom SQL's values first, then setup hands the same
	 * list to the clause builders before snapshotting it.
	 */
	protected final List<Object> parameters = new ArrayList<Object>();
	protected String mandatoryClause;
	protected String[] selectingFieldNames;
	protected OrderItem[] defaultOrderItems;
	
	private static final String SELECT = "SELECT";
	private static final String SELECT_DISTINCT = "SELECT DISTINCT";
	
}
