/*
 * Plain data holder for one assortment row: six String properties (organisation id, stkattr2 id,
 * name, sort number, assortment id and total quantity), each read and written only through its own
 * getter and setter, with no validation or conversion.
 */
package com.solrolin.app.assortment.internal;

public class AssortmentAdapterBean
{

    private String  orgId;
    private String  stkattr2Id;
    private String  name;
    private String  sortNum;
    private String  assortmentId;
    /**
     * Held as text like every other field, so "12" and "12.0" stay distinct, and any parsing is
     * left to the caller.
     */
    private String  totalQty;
    
    public String getName()
    {
        return name;
    }
    
    public void setName(String name)
    {
        this.name = name;
    }
    
    public String getOrgId()
    {
        return orgId;
    }
    
    public void setOrgId(String orgId)
    {
        this.orgId = orgId;
    }
    
    public String getSortNum()
    {
        return sortNum;
    }
    
    public void setSortNum(String sortNum)
    {
        this.sortNum = sortNum;
    }
    
    public String getAssortmentId()
    {
        return assortmentId;
    }
    
    public void setAssortmentId(String assortmentId)
    {
        this.assortmentId = assortmentId;
    }

    public String getStkattr2Id()
    {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id)
    {
        this.stkattr2Id = stkattr2Id;
    }

    public String getTotalQty()
    {
        return totalQty;
    }

    public void setTotalQty(String totalQty)
    {
        this.totalQty = totalQty;
    }

}
