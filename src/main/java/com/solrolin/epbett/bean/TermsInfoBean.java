/*
 * Holds a number of days and a due date as an independent get/set pair.
 */
package com.solrolin.epbett.bean;

import java.util.Date;

/**
 * Payment terms: the number of days and the due date they give.
 */
public class TermsInfoBean {

    /**
     * An Integer so it can be null, meaning not set; it is not tied to dueDate here.
     */
    private Integer terms;
    private Date dueDate;

    public Integer getTerms() {
        return terms;
    }

    public void setTerms(Integer terms) {
        this.terms = terms;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }
}
