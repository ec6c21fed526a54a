/*
 * Fills a new Billlistline with zero cash totals, cash flag N and the system default discount. It
 * then numbers the line one past the block's current highest lineNo, unless an importer context
 * marks the row as imported. The max calculator is the one owned by the line block, so numbering
 * follows the lines already present.
 */
package com.solrolin.app.billlistn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Billlistline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class BilllistlineDefaultsApplier implements DefaultsApplier {

  private final ApplicationHomeVariable applicationHomeVariable;
  private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
  private final BigDecimal bigDecimalONE = BigDecimal.ONE;
  private final Character characterN = new Character('N');
  private final Calculator maxLineNoCalculator;

  public BilllistlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
    this.applicationHomeVariable = applicationHomeVariable;
    this.maxLineNoCalculator = maxLineNoCalculator;
  }

  public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
    Billlistline billlistline = (Billlistline) applicant;
    billlistline.setCashFlg(characterN);
    billlistline.setCashTotal(bigDecimalZERO);
    billlistline.setCashTotalBeforeDisc(bigDecimalZERO);
    String discChr = EpbCommonSysUtility.getDefDiscChr();
    BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
    billlistline.setDiscChr(discChr);
    billlistline.setDiscNum(discNum);
    // Begin LineNo calculation
    Object currentContextEntry = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
    // lineNo is left unset when the importer value is 0, 1 or 2, and a missing or any other value
    // triggers numbering. The != tests compare references, and Integer.valueOf returns cached
    // instances for 0 to 2, so only a value boxed the same way matches.
    if (currentContextEntry == null || Integer.valueOf(0) != currentContextEntry && Integer.valueOf(1) != currentContextEntry && Integer.valueOf(2) != currentContextEntry) {
      Object maxLineNo = maxLineNoCalculator.getCurrentValue();
      // With a highest lineNo of 7 the new line gets 8. With no lines the calculator gives null
      // and the first line gets 1. longValue drops any fraction, so 7.5 also gives 8.
      billlistline.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
    }
  }

  /**
   * Nothing is prepared or released around applyDefaults.
   */
  public void initialize(ValueContext[] valueContexts) {
  }

  public void cleanup() {
  }
}
