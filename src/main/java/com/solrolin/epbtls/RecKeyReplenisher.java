package com.solrolin.epbtls;

import com.bririren.ap.ReturnValueManager;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.module.CascadingModule;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

/**
 * Provide methods to make invalid record key correction by finding and replacing invalid record key with valid unique
 * record key.<br>
 * The invalid record keys will be located and determined entity by entity by examining the given cascading module structure.
 */
class RecKeyReplenisher {

    /**
     * Constructor.
     */
    RecKeyReplenisher() {
    }

    /**
     * Replenishes the invalid record keys defined in the cascading modules, by replacing them with valid remote unique record key.
     * Return true if success, false otherwise.
     * 
     * @param initializationCharset - initial record key character set
     * @param topmostCascadingModules
     * @param referenceObject - entity bean
     */
    boolean replenishRecKey(
            String initializationCharset,
            CascadingModule[] topmostCascadingModules,
            Object referenceObject) {
        // Returns true when nothing needs replacing. Any failure is logged, shown to the user and
        // reported as false.
        try {
            //return immediately if there is no invalid record key found
            int count = 0;
            // Totals the invalid keys over the whole cascade tree first, so exactly that many keys
            // can be requested in a single call.
            for (CascadingModule cascadingModule : topmostCascadingModules) {
                count += countInvalidRecKeys(cascadingModule, referenceObject);
            }
            if (count == 0) {
                return true;
            }

            //get a bunch of remote unique record key to replace from the web service
            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            // The count is passed as a decimal string. For example, 7 invalid keys becomes "7".
            ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeGetManyRecKey(
                    initializationCharset,
                    Integer.toString(count));
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return false;
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }

            //get main bean's record key 
            BigInteger mainRecKey = new BigInteger(EpbBeansUtility.parseRecKey(referenceObject));
            
            //assign remote unique record key to the invalid record key
            for (CascadingModule cascadingModule : topmostCascadingModules) {
                // At the top level, the old and new reference are the same bean. The same key list
                // is shared across all modules and consumed from its head.
                boolean result = assignInvalidRecKeys(cascadingModule, referenceObject, referenceObject, returnValueManager.getManyRecKey(), mainRecKey);
                if (!result) {
                    return false;
                }
            }

            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Returns the number of invalid record keys defined by the given cascading module.
     * 
     * @param cascadingModule
     * @param referenceObject - entity bean
     */
    private int countInvalidRecKeys(CascadingModule cascadingModule, Object referenceObject) {
        // A key counts as invalid if it is null or contains '-'. Every child module is visited
        // once per parent instance. On error the count reported is 0.
        try {
            int count = 0;

            //get factual query result
            List entityInstanceList = cascadingModule.getFactualQueryResult(referenceObject);

            //check record key for each source entity bean
            for (Object entityInstance : entityInstanceList) {
                //count if it is invalid record key
                if ((EpbBeansUtility.parseRecKey(entityInstance) == null) ||
                        (EpbBeansUtility.parseRecKey(entityInstance).indexOf('-') != -1)) {
                    count++;
                }

                //call this method recursively for all audience beans
                for (CascadingModule audience : cascadingModule.getAudiences()) {
                    count += countInvalidRecKeys(audience, entityInstance);
                }
            }

            return count;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return 0;
        }
    }

    /**
     * Assigns remote unique record keys to replace the invalid record keys defined by the given cascading module.<br>
     * Note that both the old and new reference objects must be supplied.
     * 
     * @param cascadingModule
     * @param oldReferenceObject
     * @param newReferenceObject
     * @param recKeysToAssign
     * @param mainRecKey
     */
    private boolean assignInvalidRecKeys(CascadingModule cascadingModule, Object oldReferenceObject, Object newReferenceObject, List<String> recKeysToAssign, BigInteger mainRecKey) {
        try {
           
            //get factual query result
            List entityInstanceList = cascadingModule.getFactualQueryResult(oldReferenceObject);

            //check record key for each source entity bean
            for (Object entityInstance : entityInstanceList) {
                //keep an unmanaged copy of the bean
                Object oldEntityInstance = null;
                // The copy is taken before any injection, so the old row can be removed by its
                // original key and children can still be queried through the old parent.
                try {
                    oldEntityInstance = entityInstance.getClass().newInstance();
                    EpbBeansUtility.copyContent(entityInstance, oldEntityInstance);
                } catch (Exception exception) {
                    Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), exception.getMessage(), exception);
                    EpbExceptionMessenger.showExceptionMessage(exception);
                    return false;
                }

                //assign remote unique record key if it is an invalid record key
                if ((EpbBeansUtility.parseRecKey(entityInstance) == null) ||
                        (EpbBeansUtility.parseRecKey(entityInstance).indexOf('-') != -1)) {

                    // Each invalid bean takes the first key in the list, which is then removed.
                    // The list must hold at least as many keys as there are invalid beans.
                    if (recKeysToAssign != null) {
                        //set mainRecKey
                        EpbBeansUtility.inject(entityInstance, "mainRecKey", mainRecKey);
                        
                        //set masRecKey
                        EpbBeansUtility.inject(entityInstance, "masRecKey", EpbBeansUtility.parse(newReferenceObject, "recKey"));

                        //set recKey
                        EpbBeansUtility.injectRecKey(entityInstance, recKeysToAssign.get(0));

                        //set oriRecKey
                        try {
                            try {
                                // Fails when the class declares no oriRecKey field, and that
                                // failure skips the injection. getDeclaredField does not see
                                // inherited fields.
                                entityInstance.getClass().getDeclaredField("oriRecKey");
                                BigInteger oriRecKey = new BigInteger(recKeysToAssign.get(0));
                                EpbBeansUtility.inject(entityInstance, "oriRecKey", oriRecKey);
                            } catch (Throwable throwable) {
                                System.out.println("No oriRecKey");
                            }
                        } catch (Throwable throwable) {
                            System.out.println("assignInvalidRecKeys: Failed to inject oriRecKey");
                        }

                        //persist into database (remove old, merge new)
                        EpbApplicationUtility.removeEntityBeanWithRecKey(Arrays.asList(oldEntityInstance));
                        EpbApplicationUtility.mergeEntityBeanWithRecKey(Arrays.asList(entityInstance));

                        //remove the record key from the list
                        recKeysToAssign.remove(0);
                    }
                }

                //call this method recursively for all audience beans
                for (CascadingModule audience : cascadingModule.getAudiences()) {
                    // Children are queried through the old parent copy, while their masRecKey is
                    // set from the updated parent. A failed call ends the assignment with false.
                    if (!assignInvalidRecKeys(audience, oldEntityInstance, entityInstance, recKeysToAssign, mainRecKey)) {
                        return false;
                    }
                }
            }

            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }
}
