/*
 * Turns raw organisation and stkattr2 ids in a table row into display names by querying the shared
 * database connection, caching each answer per id. The constructor prepares one lookup statement
 * per column and registers both for close(). getConvertedValueString picks the statement and cache
 * by column name, answers from the cache when it can, and otherwise runs the query and stores the
 * result. The statements are reused across calls, so each call closes its result set before
 * returning.
 */
package com.solrolin.app.assortment.internal;

import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class AssortmentRenderingConvertor implements RenderingConvertor
{
    
    /**
     * Null if the constructor failed to prepare it; a lookup then throws at setString, which the
     * catch block turns into a null return.
     */
    private PreparedStatement orgNameStatement = null;
    private PreparedStatement stkattr2NameStatement = null;
    
    
    /**
     * Every statement created by the constructor, kept so close() can release them all in one
     * loop.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * Cache of ORG_ID to name; entries are never removed, so a name changed in the database after
     * the first lookup is not seen by this instance.
     */
    private final Map<String, String> orgIdToOrgNameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr2IdToStkattr2NameMapping = new HashMap<String, String>();
    


    @Override
    protected void finalize() throws Throwable
    {
        super.finalize();
        close();
    }

    @Override
    public String getConvertedValueString(String column, Object value, Map<String, Object> currentRowData, Map<String, Object> parameters)
    {
        ResultSet resultSet = null;
        try
        {
            if (value == null || value.toString().length() == 0)
            {
                return "";
            }
            else
            {
                PreparedStatement pstatement;
                Map<String, String> mapping;
                String idValue;
                // The id comes from the row's ORG_ID or STKATTR2_ID entry, not from value; a
                // missing id is looked up as "".
                String orgId = (String) currentRowData.get("ORG_ID");
                String stkattr2Id = (String) currentRowData.get("STKATTR2_ID");
                // optional second statement parameter, not used by the current lookups
                String name;
                if ("ORG_NAME".equals(column))
                {
                    pstatement = this.orgNameStatement;
                    mapping = this.orgIdToOrgNameMapping;
                    idValue = orgId == null ? "" : orgId;
                    name = null;
                }
                else if("STKATTR2_NAME".equals(column)){
                    pstatement = this.stkattr2NameStatement;
                    mapping = this.stkattr2IdToStkattr2NameMapping;
                    idValue = stkattr2Id == null ? "" : stkattr2Id;
                    name = null;
                }
                else
                {
                    return null;
                }
                // A stored "" counts as a hit, because only a null entry falls through to a query.
                if (mapping.get(idValue) != null)
                {
                    return mapping.get(idValue);
                }
                else
                {
                    pstatement.setString(1, idValue);
                    if (name != null)
                    {
                        pstatement.setString(2, name);
                    }
                    
                    System.out.println(pstatement.toString());
                    // When the statement yields no result set or no row, the cell's own text is
                    // returned and cached under the id. For example, value "Head Office" with
                    // ORG_ID "99" and no EP_ORG row caches "Head Office" for "99", and later rows
                    // with "99" get that text whatever their own value.
                    if (!pstatement.execute())
                    {
                        String convertedValueString = (value == null) ? "" : value.toString();
                        mapping.put(idValue, convertedValueString);
                        return convertedValueString;
                    }
                    resultSet = pstatement.getResultSet();
                    if (resultSet == null || !resultSet.next())
                    {
                        String convertedValueString = (value == null) ? "" : value.toString();
                        mapping.put(idValue, convertedValueString);
                        return convertedValueString;
                    }
                   
                    // Only the first row's NAME is used; a null NAME is cached and returned as "".
                    String convertedValueString=resultSet.getString(1);
                    convertedValueString = convertedValueString ==null ?"":convertedValueString;
                    mapping.put(idValue, convertedValueString);
                    return convertedValueString;
                }
            }
        }
        catch (Throwable throwable)
        {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
        finally
        {
            try
            {
                // Closing here matters because the statement is reused, and the next execute would
                // otherwise leave this result set open.
                if (resultSet != null)
                {
                    resultSet.close();
                    resultSet = null;
                }
            }
            catch (Throwable throwable)
            {
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public String getConvertedValueString(Object value, Map<String, Object> currentRowData, Map<String, Object> parameters)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Closes the registered statements but leaves the shared connection from Engine open.
     */
    public void close()
    {
        try
        {
            for (PreparedStatement preparedStatement : this.preparedStatements)
            {
                preparedStatement.close();
            }
        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
        }
    }

    public AssortmentRenderingConvertor()
    {
        try
        {
            // Both statements live on the engine's shared connection, so they are usable only
            // while that connection stays open.
            Connection conn = Engine.getSharedConnection();
            this.orgNameStatement = conn.prepareStatement("SELECT NAME FROM EP_ORG WHERE ORG_ID = ?");
            this.stkattr2NameStatement = conn.prepareStatement("SELECT NAME FROM STKATTR2 WHERE STKATTR2_ID = ?");
            
            this.preparedStatements.add(this.orgNameStatement);
            this.preparedStatements.add(this.stkattr2NameStatement);
            
            
        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
        }
    }

}
