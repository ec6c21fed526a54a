/*
 * A lov text field whose lookup dialog is a fresh modal GeneralLov, built from the home charset,
 * org and location plus this field's lovId, paraId and online flag. Validation also requires
 * non-empty text to resolve to a PLU bean with a non-empty stock id. The lookup utility used for
 * that check is picked by comparing lovId against a fixed set of strings. selfValidate checks the
 * field's own text, while selfValidateForImport runs the same check on text passed in. Null or
 * empty text passes both checks.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpPlupurutl;
import com.solrolin.epbett.util.EpPlusaleutl;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovTextField;
import com.solrolin.epblovext.GeneralLov;

public class GeneralLovExtForPluTextField extends AbstractLovTextField {
	
	private final String lovId;
	private final ApplicationHomeVariable applicationHomeVariable;
	private final boolean online;

	/**
	 * Nothing is cached: each call builds a new modal dialog owned by the shared shell frame, so
	 * paraId changes apply on the next call.
	 */
	@Override
	public AbstractLov getLov() {
		return new GeneralLov(EpbSharedObjects.getShellFrame(), true, applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), lovId, paraId, online);
	}
	
	  /**
     * Override selfValidate to check that the text resolves to a PLU with a stock id
     * @return boolean
     */
    @Override
    public boolean selfValidate() {
         //AbstractLovTestField's selfValidate will check the bean's visibility, mandatory, etc. 
         //go through the standard procedure first
         Boolean selfValidatePass = super.selfValidate();
         // The parent's result is only printed here; the value returned below comes from the text
         // check alone.
         System.out.println("-----------selfValidatePass:" + selfValidatePass.toString());
                
         String varifyingText = this.getText();
         // Null or empty text skips the lookup and validates as true.
         if ((varifyingText != null) && (!"".equals(varifyingText))) {
                
         	String orgId = applicationHomeVariable.getHomeOrgId();
         	String locId = applicationHomeVariable.getHomeLocId();
         	
         	// When lovId matches none of the branches below, this fresh bean is kept and the
         	// result rests on its stock id.
         	PluBean pluBean = new PluBean();
         	
         	if("PLUMASSALE".equals(lovId)) {
         		pluBean = EpPlusaleutl.getPlusaleutl(orgId, locId, varifyingText, "Y");
         	}
         	else if("PLUMASPUR".equals(lovId)) {
         		pluBean = EpPlupurutl.getPlupurutl(orgId, locId, varifyingText, "Y");
         	} 
         	else if ("PLUMASALL".equals(lovId)) {
         		pluBean = EpPluallutl.getPluallutl(orgId, locId, varifyingText, "Y");
         	}
         	else if ("PLUMASALL2".equals(lovId)) {
         		pluBean = EpPluallutl.getPluallutl(orgId, locId, varifyingText, "Y");
         	}
         	else if ("PLUMASSALECUST".equals(lovId)) {
         		pluBean = EpPlusaleutl.getPlusalecustutl(orgId, locId, varifyingText, "Y");
         	}
         	else if ("PLUMASPURSUPP".equals(lovId)) {
         		pluBean = EpPlupurutl.getPlupursupputl(orgId, locId, varifyingText, "Y");
         	}
         	else if ("PLUMASINV".equals(lovId)) {
         		pluBean = EpPluallutl.getPluInvutl(orgId, locId, varifyingText, "Y");
         	}
         		
         	// The text is accepted only when a bean comes back with a stock id that is neither
         	// null nor "". For example, a null bean fails, and a stock id of "" also fails.
         	if (pluBean == null) {
         		return false;
         	}
         	else if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {
         		return false;
         	}
         		return true;
         }else {
        	 return true;
         }            
    }
    
    /**
     * Runs the parent check and discards its result, then applies the same lovId lookup chain to
     * the given text instead of the field's own text.
     */
    public boolean selfValidateForImport(String varifyingText) {
        super.selfValidate();
                   
             if ((varifyingText != null) && (!"".equals(varifyingText))) {
               		String orgId = applicationHomeVariable.getHomeOrgId();
             	String locId = applicationHomeVariable.getHomeLocId();
             	
             	PluBean pluBean = new PluBean();
             	
             	if("PLUMASSALE".equals(lovId)) {
             		pluBean = EpPlusaleutl.getPlusaleutl(orgId, locId, varifyingText, "Y");
             	}
             	else if("PLUMASPUR".equals(lovId)) {
             		pluBean = EpPlupurutl.getPlupurutl(orgId, locId, varifyingText, "Y");
             	} 
             	else if ("PLUMASALL".equals(lovId)) {
             		pluBean = EpPluallutl.getPluallutl(orgId, locId, varifyingText, "Y");
             	}
             	else if ("PLUMASALL2".equals(lovId)) {
             		pluBean = EpPluallutl.getPluallutl(orgId, locId, varifyingText, "Y");
             	}
             	else if ("PLUMASSALECUST".equals(lovId)) {
             		pluBean = EpPlusaleutl.getPlusalecustutl(orgId, locId, varifyingText, "Y");
             	}
             	else if ("PLUMASPURSUPP".equals(lovId)) {
             		pluBean = EpPlupurutl.getPlupursupputl(orgId, locId, varifyingText, "Y");
             	}
             	else if ("PLUMASINV".equals(lovId)) {
             		pluBean = EpPluallutl.getPluInvutl(orgId, locId, varifyingText, "Y");
             	}
             	
             	if (pluBean == null) {
             		return false;
             	}
             	else if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {
             		return false;
             	}
             		return true;
             }else {
            	 return true;
             }            
        }
    
    /**
     * Passed to each newly built dialog; it may be null.
     */
    private String paraId = null;

        public String getParaId() {
       	 return paraId;
        }

        public void setParaId(String paraId) {
       	 this.paraId = paraId;
        }
    
    
    /**
     * Defaults online to false.
     */
    public GeneralLovExtForPluTextField(String lovId, ApplicationHomeVariable applicationHomeVariable) {
        this(lovId, applicationHomeVariable, false);
    }
    
    public GeneralLovExtForPluTextField(String lovId, ApplicationHomeVariable applicationHomeVariable, boolean online) {
        this.lovId = lovId;
        this.applicationHomeVariable = applicationHomeVariable;
        this.online = online;
    }

}
