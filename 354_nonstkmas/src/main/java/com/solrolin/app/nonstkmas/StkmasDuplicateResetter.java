/*
 * Prepares a copied Stkmas to be saved as a new row. It clears the stock ID and both bar codes and
 * sets the status back to A, so the copy keeps none of the source row's identifiers.
 */
package com.solrolin.app.nonstkmas;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Stkmas;

public class StkmasDuplicateResetter implements DuplicateResetter {
  @Override
  public void initialize(ValueContext[] context) {
  }

  @Override
  public void resetDuplicate(Object duplicate, ValueContext[] context) {
    Stkmas stkmas = (Stkmas) duplicate;

    stkmas.setStkId(null);
    stkmas.setBarCode1(null);
    stkmas.setBarCode2(null);
    stkmas.setStatusFlg('A');
  }

  @Override
  public void cleanup() {
  }
}
