/*
 * Fills a new StkmasOrg with defaults. After the inherited defaults, it sets the system default
 * discount string and number for both the normal and retail discounts, zero prices and costs, and
 * N or A flags. initialize finds the Stkmas value context among the supplied contexts, so that
 * applyDefaults can copy the stock ID and head discount flag from the parent stock row. cleanup
 * drops that reference. The copy happens only if initialize found that context before
 * applyDefaults runs.
 */
package com.solrolin.app.nonstkmas.importer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasOrg;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class StkmasOrgDefaultsApplier extends DatabaseDefaultsApplier {
  @Override
  public void applyDefaults(Object bean, ValueContext[] context) {
    super.applyDefaults(bean, context);

    StkmasOrg stkmasOrg = (StkmasOrg) bean;

    stkmasOrg.setDiscChr(discChr);
    stkmasOrg.setDiscNum(discNum);
    stkmasOrg.setRetailDiscChr(discChr);
    stkmasOrg.setRetailDiscNum(discNum);
    stkmasOrg.setListPrice(BigDecimal.ZERO);
    stkmasOrg.setNetPrice(BigDecimal.ZERO);
    stkmasOrg.setMinPrice(BigDecimal.ZERO);
    stkmasOrg.setRetailListPrice(BigDecimal.ZERO);
    stkmasOrg.setRetailNetPrice(BigDecimal.ZERO);
    stkmasOrg.setRetailMinPrice(BigDecimal.ZERO);
    stkmasOrg.setRefFlg1(characterN);
    stkmasOrg.setRefFlg2(characterN);
    stkmasOrg.setRefFlg3(characterN);
    stkmasOrg.setRefFlg4(characterN);
    stkmasOrg.setBoContFlg(characterA);
    stkmasOrg.setStdCost(BigDecimal.ZERO);
    stkmasOrg.setLastGrCost(BigDecimal.ZERO);

    // Without a Stkmas context, for example when none was passed to initialize, stkId and
    // headDiscFlg keep whatever the inherited defaults left.
    if (stkmasValueContext != null) {
      stkmasOrg.setStkId((String) stkmasValueContext.getContextValue(PROPERTY_STK_ID));
      stkmasOrg.setHeadDiscFlg((Character) stkmasValueContext.getContextValue(PROPERTY_HEAD_DISC_FLG));
    }
  }

  @Override
  public void initialize(ValueContext[] contexts) {
    super.initialize(contexts);
    stkmasValueContext = ValueContextUtility.findValueContext(contexts, Stkmas.class.getName());
  }

  @Override
  public void cleanup() {
    super.cleanup();
    stkmasValueContext = null;
  }
  private static final String PROPERTY_STK_ID = "stkId";  //NOI18N
  private static final String PROPERTY_HEAD_DISC_FLG = "headDiscFlg";  //NOI18N
  private final Character characterN = new Character('N');
  private final Character characterA = new Character('A');
  /**
   * The default discount number and string are fetched once, when the applier is created, and
   * reused for every bean.
   */
  private final BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
  private final String discChr = EpbCommonSysUtility.getDefDiscChr();
  private ValueContext stkmasValueContext;
}
