/*
 * Runs two unit validators over two sales order lines for the same item, first with no unit, then
 * with BOX. Each validator is initialised once with the logged-in home context and reused for both
 * lines, so anything one validate call leaves behind carries into the next. A null result means
 * the line is accepted, a non-null one that it is refused.
 */
package com.solrolin.epbtls.framework.validator;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Soline;
import com.bririren.xposshell.Shell;

import org.junit.jupiter.api.Test;

/**
 * A document line's unit is checked on its own: a line with no unit before it does not let an
 * unknown unit (BOX, which no item has) through.
 */
class CustomizeUomValidatorTest {

    @Test
    void unknownUnitAfterALineWithNoUnitIsRefused() throws Exception {
        Shell.login();
        ValueContext[] contexts = {Shell.home()};
        CustomizeUomValidator validator = new CustomizeUomValidator();
        validator.initialize(contexts);
        // The line with no unit passes. The next call on the same validator must still check BOX
        // on its own.
        assertNull(validator.validate(line(null), contexts));
        assertNotNull(validator.validate(line("BOX"), contexts));
    }

    @Test
    void unknownUnitIdAfterALineWithNoUnitIsRefused() throws Exception {
        Shell.login();
        ValueContext[] contexts = {Shell.home()};
        CustomizeUomForeignDatabaseValidator validator = new CustomizeUomForeignDatabaseValidator("uom");
        validator.initialize(contexts);
        assertNull(validator.validate(line(null), contexts));
        assertNotNull(validator.validate(line("BOX"), contexts));
    }

    /**
     * Every line is for POS-TEA; only the unit differs between calls.
     */
    private static Soline line(String uom) {
        Soline line = new Soline();
        line.setStkId("POS-TEA");
        line.setUom(uom);
        return line;
    }
}
