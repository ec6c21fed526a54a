/*
 * Serves as the base for lists whose condition and columns are set when they are constructed. A
 * subclass passes the condition, whether to bind the organisation, and the field names. initialize
 * copies these into the inherited query fields when the list is set up.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

/**
 * A list with a fixed condition and fixed columns; with organisationParameter the condition's
 * one placeholder takes the organisation of the application home.
 */
abstract class FixedLOV extends LOVDatabaseBufferingThread {

    /**
     * The condition text as given; the subclasses here pass an empty string, meaning no condition.
     */
    private final String clause;
    /**
     * When true, initialize binds exactly one parameter, so the clause must hold exactly one
     * placeholder.
     */
    private final boolean organisationParameter;
    private final String[] fieldNames;

    FixedLOV(Block block, String clause, boolean organisationParameter, String... fieldNames) {
        super(block);
        this.clause = clause;
        this.organisationParameter = organisationParameter;
        this.fieldNames = fieldNames;
    }

    @Override
    void initialize() {
        super.mandatoryClause = clause;
        if (organisationParameter) {
            // The organisation is read from the application home context, not from the record, so
            // every row set is scoped to the logged-in organisation.
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        }
        // A copy goes to selectingFieldNames, so any change made through that field leaves this
        // list's own fieldNames as they were for the next initialize.
        super.selectingFieldNames = fieldNames.clone();
    }
}
