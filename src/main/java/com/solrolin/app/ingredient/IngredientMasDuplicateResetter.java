/*
 * Clears identity and numbering fields on a copied ingredient header or line so the duplicate does
 * not keep the source's values. IngredientMas, IngredientItem and IngredientFinishItem are each
 * handled. Any other object is left unchanged. Nothing is reset when the contexts hold no
 * application home.
 */
package com.solrolin.app.ingredient;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.IngredientFinishItem;
import com.bririren.pst.entity.IngredientItem;
import com.bririren.pst.entity.IngredientMas;

public class IngredientMasDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // Retrieve application home
        ApplicationHome home = ValueContextUtility.findApplicationHome(contexts);
        if (home == null) {
            return;
        } else {
            
            if(applicant instanceof IngredientMas){
                // Cast as IngredientMas
                IngredientMas ingredientMas = (IngredientMas) applicant;
                // Sort number and id are cleared, while all other header fields stay as copied.
                ingredientMas.setSortNum(null);
                ingredientMas.setIndId(null);
            }
            else if(applicant instanceof IngredientItem){
                IngredientItem ingredientItem = (IngredientItem) applicant;
                // Both line kinds lose their stock id and sort number and have their line type set
                // to 'S'.
                ingredientItem.setStkId(null);
                ingredientItem.setSortNum(null);             
                ingredientItem.setLineType(new Character('S'));
            }
            else if(applicant instanceof IngredientFinishItem){
                IngredientFinishItem ingredientFinishItem = (IngredientFinishItem) applicant;
                ingredientFinishItem.setStkId(null);
                ingredientFinishItem.setSortNum(null);             
                ingredientFinishItem.setLineType(new Character('S'));
            }
        }
    }

    @Override
    public void cleanup() {
    }
}
