/*
 * Fills a new Mlbillline with starting values: a zero net price, a purchase rate of one in the
 * home organisation's currency, both tax flags set to 'N', a margin of 100, and a quantity read
 * once from the DEFQTY setting when the applier is built. The item number is set to one above the
 * supplied calculator's current value, unless the importer context marks the line as loaded.
 * initialize and cleanup do nothing, so applyDefaults needs no setup call before it.
 */
package com.solrolin.app.mlbilln;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Mlbillline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class MlbilllineDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character noFlag = new Character('N');
    private final BigDecimal zeroValue = BigDecimal.ZERO;
    private final BigDecimal oneValue = BigDecimal.ONE;
    /**
     * Read once in the constructor and then shared by every line; it is null when the DEFQTY
     * setting cannot be parsed, and that null is applied as it is.
     */
    private final BigDecimal defaultQty;
    private final Calculator maxLineNoCalculator;
	
	public MlbilllineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
        this.defaultQty = getDefQty();
    }	

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        
		Mlbillline mlbillline = (Mlbillline) applicant;

        BigDecimal netPrice = this.zeroValue;
        BigDecimal purCurrRate = this.oneValue;
        // Looked up on each call from the home organisation id, unlike the quantity, which is
        // cached.
        String currId = EpbCommonQueryUtility.getHomeCurrId(this.applicationHomeVariable.getHomeOrgId());

        mlbillline.setNetPrice(netPrice);
        mlbillline.setPurCurrRate(purCurrRate);
        mlbillline.setPurCurrId(currId);
		mlbillline.setPurTaxFlg(this.noFlag);
		mlbillline.setChgTaxFlg(this.noFlag);
		mlbillline.setUomQty(this.defaultQty);
		mlbillline.setMargin(new BigDecimal("100"));

        // item number is only generated when the line is not being loaded by the importer
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Any loadType other than 0, 1 or 2 still numbers the line, and so does a missing value.
        if (loadType == null || (0 != ((Integer) loadType).intValue() && 1 != ((Integer) loadType).intValue() && 2 != ((Integer) loadType).intValue())) {
            Object maxLineNo = this.maxLineNoCalculator.getCurrentValue();
			// A null calculator value counts as zero, so the first line gets 1. A current value of
			// 7 gives 8. A fractional value is cut to its whole part by longValue before one is
			// added.
			mlbillline.setItemNo((maxLineNo == null ? this.zeroValue : new BigDecimal(((Number) maxLineNo).longValue())).add(this.oneValue));
		}			
    }

    public void initialize(ValueContext[] valueContexts) { }

    public void cleanup() { }

	private BigDecimal getDefQty() 
	{               
      BigDecimal result;                           
            
      try
      {                  
         String defqtySetting = BusinessUtility.getSetting("DEFQTY");
          
         // An unset or empty setting falls back to a quantity of one.
         if (defqtySetting == null || defqtySetting.length() == 0)                            
            return this.oneValue;          
         else                            
            result = new BigDecimal(defqtySetting);          
      }
      catch (Throwable t)
      {                  
         // Any failure, such as a setting that is not a number, yields null rather than the
         // fallback of one.
         return null;          
      }
                
      return result;
   }	
}
