/*
 * Checks the name lookups PQMarks builds for stock attributes. Each lookup is a
 * SimpleDatabasePostQuery that, once initialized with no value contexts, reports the field it
 * fills, its SQL and the parameters it takes from a given bean. Attributes 1 and 2 bind the stock
 * id with the attribute value; attribute 3 binds its group id instead. One lookup object serves
 * both a Kititem and a Bommat, so the parameters come from whichever bean is passed on each call.
 */
package com.bririren.persistence.pq;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Bommat;
import com.bririren.pst.entity.Kititem;

import org.junit.jupiter.api.Test;

/**
 * KITMAS, BOMMAS and the other blocks name a stock's attribute by the stock and the attribute
 * together (attributes 3 to 5 by their group and value); on a material line (BOMMAS) the stock is
 * the material, as its validators have it.
 */
class PQMarksTest {

    @Test
    void attributeNamesAreLookedUpByStockAndAttribute() {
        Kititem kititem = new Kititem();
        kititem.setStkId("STK1");
        kititem.setStkattr1("RED");
        kititem.setStkattr2("XL");
        kititem.setStkattr3Id("FIT");
        kititem.setStkattr3("SLIM");
        SimpleDatabasePostQuery attr1 = (SimpleDatabasePostQuery) PQMarks.StkmasAttr1_Name();
        attr1.initialize(new ValueContext[0]);
        assertEquals("stkattr1Name", attr1.getTransformedFieldName());
        assertEquals("SELECT NAME FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ?", attr1.getPreparedStatementSQL());
        // The first argument is the field's own value; the stock id is taken from the bean.
        assertArrayEquals(new Object[]{"STK1", "RED"}, attr1.getPreparedStatementParameters("RED", kititem));
        SimpleDatabasePostQuery attr2 = (SimpleDatabasePostQuery) PQMarks.StkmasAttr2_Name();
        attr2.initialize(new ValueContext[0]);
        assertArrayEquals(new Object[]{"STK1", "XL"}, attr2.getPreparedStatementParameters("XL", kititem));
        SimpleDatabasePostQuery attr3 = (SimpleDatabasePostQuery) PQMarks.Stkattr3Dtl_Name();
        attr3.initialize(new ValueContext[0]);
        assertEquals("SELECT NAME FROM STKATTR3_DTL WHERE STKATTR3_ID = ? AND STKATTR3 = ?", attr3.getPreparedStatementSQL());
        // The group id FIT stands where the other lookups bind the stock id.
        assertArrayEquals(new Object[]{"FIT", "SLIM"}, attr3.getPreparedStatementParameters("SLIM", kititem));
        Bommat material = new Bommat();
        material.setStkId("BOM1");
        material.setStkIdMat("MAT1");
        material.setStkattr1("RED");
        // STK_ID here is BOM1 but MAT1 is bound, so on a Bommat the material id takes the stock's
        // place.
        assertArrayEquals(new Object[]{"MAT1", "RED"}, attr1.getPreparedStatementParameters("RED", material));
    }
}
