/*
 * Holds two helpers for the XML report of a document. exportXml loads the INVMAS row for a record
 * key and hands it to SinwaXmlRpt.emailXml with the flag true. It returns null on every path.
 * getEmailXml asks the common web service to run "SINWAXMLRPT" for the bean's recKey. When the
 * reply is "OK", it writes the stored text lines for that key into an .XML file under the report
 * folder of the launch path and returns that file. Failures show a dialog or are logged, and the
 * method returns null.
 */
package com.solrolin.epbtls.internal.customize;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.pst.entity.Invmas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.io.File;
import java.io.FileWriter;
import java.math.BigDecimal;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeSinwaXmlRpt {

    private static final Log LOG = LogFactory.getLog(CustomizeSinwaXmlRpt.class);
    /**
     * The message ID the web service reply must carry for the file to be written.
     */
    private static final String OK = "OK";    
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    
    public File exportXml(ApplicationHome h, BigDecimal src_rec_key){
        try{
            String sql = "SELECT * FROM INVMAS WHERE REC_KEY = ?";
            List<Object> list = EPBRemoteFunctionCall.pullEntities(sql, new Object[]{src_rec_key}, Invmas.class);
            // When no INVMAS row matches, emailXml is not called.
            if(list.isEmpty()){
                return null;
            }
            Object vo = list.get(0);
            SinwaXmlRpt.emailXml(h, vo, true);
            return null;
        } catch (Throwable throwable) {
            LOG.error("error printing", throwable);
            return null;
        }
    }
        
    /**
     * to download xml file
     * @param h
     * @param bean
     * @return file if success
     */
    public static File getEmailXml(ApplicationHome h, Object bean){
        try{
            File file = null;
            BigDecimal src_rec_key = (BigDecimal) PropertyUtils.getProperty(bean, "recKey");
            // Parameters are caret-delimited name^=^value pairs, for example app code "INV" and
            // key 123 give "SRC_CODE^=^INV^REC_KEY^=^123".
            String parameters = "SRC_CODE^=^"+h.getAppCode()+"^REC_KEY^=^"+src_rec_key;
            ReturnValueManager result = new EpbWebServiceConsumer().consumeCommonWsInterface(EpbSharedObjects.getCharset(), "commonWsAction", "SINWAXMLRPT", h.getAppCode(), EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(), parameters, null, null, null, null, null, null, null, null, null);
            // A missing reply and a non-OK reply each show a dialog with no parent window and
            // return null, so no file is written.
            if(result == null) {
                    JOptionPane.showMessageDialog(null, "Failed to call web service");
                return null;
            } else if(!OK.equals(result.getMsgID())) {
                // Format the return value manager.
                JOptionPane.showMessageDialog(null, ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(result));
                return null;
            } else {//ok
                File folder = EpbSharedObjects.getApplicationLaunchPath(); 
                // The target folder is the launch path plus "report" and a trailing separator.
                String path = folder.getPath()+System.getProperty("file.separator")+"report"+System.getProperty("file.separator");

                // There is no separator between the code and the key, so app code "INV" and key
                // 123 give "INV123.XML".
                String filename = path+h.getAppCode()+src_rec_key+".XML";
                file = new File(filename);
                LOG.info("xml file:"+file.getPath());
                // createNewFile throws an IOException if the report folder does not exist. The
                // outer catch logs that and returns null.
                if(!file.exists()){
                    file.createNewFile();
                }

                // TXT is aliased to REMARK so each row maps into the remark field of a Stkmas
                // entity. Rows are ordered by REC_KEY to keep the lines in their stored order.
                List<Object> txtList = EPBRemoteFunctionCall.pullEntities("SELECT TXT REMARK FROM SINWA_INVCRNXML WHERE SRC_REC_KEY = ? ORDER BY REC_KEY ASC", new Object[]{src_rec_key}, Stkmas.class);
                // With no rows the method returns null, though the file may already have been
                // created empty.
                if(txtList.isEmpty()){
                    LOG.info("Not xml data found");
                    return null;
                }else{
                    LOG.info("size:"+txtList.size());
                    try{
                        // Opening with append false replaces any earlier content of the same file.
                        FileWriter writer = new FileWriter(file, false);
                        
                        StringBuilder build = new StringBuilder();
                        // Each row adds its text and a newline, and a null remark becomes an empty
                        // line, so remarks "a", null and "b" give "a\n\nb\n".
                        for(Object obj : txtList){
                            LOG.info("txt:"+(((Stkmas)obj).getRemark()==null?"":((Stkmas)obj).getRemark()));                
                            build.append(((Stkmas)obj).getRemark()==null?"":((Stkmas)obj).getRemark());
                            build.append("\n");
                        }
                        writer.write(build.toString());
                        writer.flush();
                        writer.close();
                    return file;
                    }catch(Throwable throwable){
                        LOG.error("Failed to emailXml", throwable);
                        return null;
                    }
                }
            }
        } catch (Throwable throwable) {
            LOG.error("Failed to emailXml", throwable);
            return null;
        }
    }

}
