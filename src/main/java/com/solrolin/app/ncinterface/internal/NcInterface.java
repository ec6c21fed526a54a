/*
 * Turns database row sets into voucher XML files, posts a file over HTTP and reads the XML reply.
 * The constructor fixes the output path and the year, month and date strings, which getHeadSql and
 * getItemSql then embed as literals in SQL text. The column labels in that SQL (company, type,
 * ana_id10, auxiliary_accounting, shop_id and the head labels) are the ones resultSetGR2XML and
 * resultSetINVCLOSEXML look for by name when writing GB2312 XML into fileName. postToServerlet
 * sends that same file and hands the reply to readXmlResultFromNC, whose fields the getters
 * expose. The calls therefore run in order: construct, build SQL, write XML, then post.
 */
package com.solrolin.app.ncinterface.internal;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.sql.ResultSetMetaData;
import java.util.List;
import java.util.Random;

import javax.sql.RowSet;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.AttributesImpl;

/**
 * One instance serves one document. fileName and the max* strings are set once at construction and
 * read by every later step. The result fields are overwritten only by readXmlResultFromNC, so one
 * object should not be shared between documents.
 */
public class NcInterface {
    /**
     * Full path of the XML file. The writers create it and postToServerlet reads it back, so both
     * must see the same value. It stays empty after the no-argument constructor until setFileName
     * runs.
     */
    String fileName = "";
    /**
     * Selects the SQL branch and is joined with srcDocId to form the file name, the filename
     * attribute and the voucher id prefix. For example, "GRN" and "123" give "GRN123.xml".
     */
    String srcCode = "";
    String srcDocId = "";
    String srcDocDate = "";
    /**
     * Filled from the first four characters of the date string and written into the SQL as the
     * fiscal_year literal.
     */
    String maxYYYY = "";
    /**
     * Characters 5 and 6 of the date, so for a string shaped "YYYY-MM-DD" this skips the separator
     * at index 4. It becomes the accounting_period literal.
     */
    String maxMM = "";
    /**
     * The whole date string, used unchanged as the prepareddate literal.
     */
    String maxYYYYMMDD = "";
    /**
     * Holds the last SQL built. A call whose srcCode matches no branch returns this earlier text,
     * which starts empty.
     */
    String headSql = "";
    String itemSql = "";

    /**
     * Starts false and becomes true only when a parsed reply has successful="Y". postToServerlet
     * returns it.
     */
    boolean bSuccessful = false;
    /**
     * resultCode and reusltDescription are set only by a failed reply, and content only by a
     * successful one. Whichever is not touched keeps its value from an earlier reply.
     */
    String resultCode = "";
    String reusltDescription = "";
    String content = "";

    /**
     * Leaves every path and date field empty. Before writing XML, call setSrcCode and setSrcDocId,
     * then setFileName.
     */
    public NcInterface() {}

    public String getFileName() {
        return fileName;
    }

    /**
     * The date string must be at least 7 characters long, or the substring calls below throw
     * StringIndexOutOfBoundsException.
     */
    public NcInterface(String strSrcDocId, String strSrcDocDate,
            String srcCode) throws IOException {
        File directory = new File(".");
        // Resolving "." makes the temp folder relative to the process's current working directory.
        // getCanonicalPath may throw the declared IOException.
        String canonicalPath = directory.getCanonicalPath();
        File fileDirectory =
                new File(canonicalPath + "\\temp\\");
        // The folder is created on first use. The boolean result of mkdirs is not checked, so a
        // creation failure shows up only when the file is opened.
        if (!fileDirectory.isDirectory()) {
            fileDirectory.mkdirs();
        }

        // The path is joined with literal backslash separators rather than File.separator.
        fileName =
                canonicalPath + "\\temp\\" + srcCode + strSrcDocId + ".xml";
        srcDocDate = strSrcDocDate;
        srcDocId = strSrcDocId;
        this.srcCode = srcCode;

        maxYYYY = strSrcDocDate.substring(0, 4);
        maxMM = strSrcDocDate.substring(5, 7);
        maxYYYYMMDD = strSrcDocDate;
    }

    /**
     * The path is rebuilt from the current srcCode and srcDocId in the same way as the
     * constructor. The fileName argument does not enter the result, so set those two fields first.
     */
    public void setFileName(String fileName) throws IOException {
        File directory = new File(".");
        String canonicalPath = directory.getCanonicalPath();
        File fileDirectory =
                new File(canonicalPath + "\\temp\\");
        if (!fileDirectory.isDirectory()) {
            fileDirectory.mkdirs();
        }
        this.fileName =
                canonicalPath + "\\temp\\" + srcCode + srcDocId + ".xml";
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getSrcCode() {
        return srcCode;
    }

    /**
     * Only srcDocDate changes here. maxYYYY, maxMM and maxYYYYMMDD keep the constructor's values,
     * so SQL built afterwards still uses the original date.
     */
    public void setSrcDocDate(String srcDocDate) {
        this.srcDocDate = srcDocDate;
    }

    public String getSrcDocDate() {
        return srcDocDate;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    /**
     * Reads the "company" column of the first head RowSet. It walks every row, so the last row's
     * value wins. The default is used when there is no such column, no row, or the value is SQL
     * NULL. The scan leaves the cursor after the last row, and resultSetGR2XML repositions it with
     * last().
     */
    private String getReceiver(List<RowSet> listHeadRowSet) throws Exception {
        String strReceiver = "10226";// default company_id is '10226' ;

        RowSet headRowSet = listHeadRowSet.get(0);
        ResultSetMetaData rsmd = headRowSet.getMetaData();

        while (headRowSet.next()) {
            // Labels are lowercased so that uppercase labels such as "COMPANY" still match. The
            // columnName == null branch below can never be taken, because toLowerCase returns a
            // non-null string.
            for (int i = 1; i <= rsmd.getColumnCount(); ++i) {
                String columnName = rsmd.getColumnLabel(i).toLowerCase();
                if ((columnName == null ? "company" == null :
                     columnName.equals("company"))) {
                    // Each later row overwrites this value, so only the final row's company
                    // survives the loop.
                    strReceiver = (String)headRowSet.getString(i);
                }
            }
        }
        // getString returns null for SQL NULL, so the default is restored in that case.
        if (strReceiver == null) {
            strReceiver = "10226";
        }
        return strReceiver;
    }

    /**
     * Writes a single voucher. The root element carries fixed attributes. The head comes from the
     * last row of the first head RowSet, and the body holds one entry per row of every item
     * RowSet. The metadata of the first item RowSet is applied to all of them, so every item
     * RowSet must have the same column layout.
     */
    public void resultSetGR2XML(List<RowSet> listHeadRowSet,
                                List<RowSet> listItemRowSet,
                                String rootElementName) throws Exception {
        // A TransformerHandler performs an identity transform, turning the SAX events sent below
        // into serialized XML in the result stream.
        SAXTransformerFactory fac =
            (SAXTransformerFactory)SAXTransformerFactory.newInstance();
        TransformerHandler handler = fac.newTransformerHandler();
        Transformer transformer = handler.getTransformer();
        // The declaration is kept and GB2312 is used both in the declaration and for the bytes
        // written. postToServerlet reads the file back as GB2312, so the two encodings must stay
        // the same.
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
        transformer.setOutputProperty(OutputKeys.METHOD, "xml");
        transformer.setOutputProperty(OutputKeys.ENCODING, "GB2312");
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        // Opening the stream creates or truncates fileName. It is closed only after endDocument at
        // the end of the method.
        FileOutputStream fos = new FileOutputStream(fileName);
        Result resultxml = new StreamResult(fos);
        handler.setResult(resultxml);
        String value = "";
        AttributesImpl rootElementAttribute =
            new AttributesImpl(); //属性的声明类
        // Only receiver and filename vary between documents; every other root attribute is a
        // constant.
        rootElementAttribute.addAttribute("", "", "roottag", "",
                                          //namespace,local name,qname
                                          "voucher"); //类型,值

        rootElementAttribute.addAttribute("", "", "billtype", "",
                                          //namespace,local name,qname
                                          "gl"); //类型,值
        rootElementAttribute.addAttribute("", "", "replace", "",
                                          //namespace,local name,qname
                                          "Y"); //类型,值
        // getReceiver runs here, before startDocument, and moves the head cursor past its last
        // row.
        rootElementAttribute.addAttribute("", "", "receiver", "",
                                          //namespace,local name,qname
                                          getReceiver(listHeadRowSet)); //类型,值
        rootElementAttribute.addAttribute("", "", "sender", "",
                                          //namespace,local name,qname
                                          "NHD"); //类型,值
        rootElementAttribute.addAttribute("", "", "isexchange", "",
                                          //namespace,local name,qname
                                          "Y"); //类型,值
        // This is the bare file name without the directory, matching the tail of fileName.
        rootElementAttribute.addAttribute("", "", "filename", "",
                                          //namespace,local name,qname
                                          srcCode + srcDocId + ".xml"); //类型,值
        rootElementAttribute.addAttribute("", "", "proc", "",
                                          //namespace,local name,qname
                                          "add"); //类型,值
        rootElementAttribute.addAttribute("", "", "operation", "",
                                          //namespace,local name,qname
                                          "req"); //类型,值

        // startDocument must come before the first startElement. Every element opened from here on
        // must be closed in reverse order before endDocument.
        handler.startDocument();
        handler.startElement("", "", rootElementName, rootElementAttribute);

        AttributesImpl vouElementAttribute =
            new AttributesImpl(); //属性的声明类
        // The id is srcCode plus srcDocId plus eight random characters, for example "GRN123" +
        // "k3x9a0qz", so each run gives the voucher a different id.
        vouElementAttribute.addAttribute("", "", "id", "",
                                          //namespace,local name,qname
                                          srcCode + srcDocId +
                                          getRandomString(8)); //类型,值

        handler.startElement("", "", "voucher", vouElementAttribute);

        // Only the first head RowSet supplies head fields; any further head RowSets are ignored
        // here.
        RowSet headRowSet = listHeadRowSet.get(0);
        ResultSetMetaData rsmd = headRowSet.getMetaData();
        //table voucher
        //表头
        handler.startElement("", "", "voucher_head", null);
        // Moves back to the last row after getReceiver's scan, so earlier head rows never reach
        // the XML. With an empty RowSet, last() returns false and the getString calls that follow
        // have no current row to read.
        headRowSet.last();
        // Every head column becomes a child element named by its lowercased label, in column
        // order.
        for (int i = 1; i <= rsmd.getColumnCount(); ++i) {
            value = headRowSet.getString(i); //获取字段值
            String columnName = rsmd.getColumnLabel(i).toLowerCase();
            // A NULL column becomes an empty element with xsi:nil="true", so the receiver can tell
            // it apart from an empty string.
            if (value == null) {
                AttributesImpl tempAttribute =
                    new AttributesImpl(); //属性的声明类
                tempAttribute.addAttribute("", "", "xsi:nil", "",
                                           //namespace,local name,qname
                                           "true"); //类型,值

                handler.startElement("", "", columnName, tempAttribute);
            } else {
                handler.startElement("", "", columnName, null); //标签column 的值
                handler.characters(value.toCharArray(), 0, value.length());
            }
            // One endElement closes the element opened by either branch.
            handler.endElement("", "", columnName);
        }

        handler.endElement("", "", "voucher_head");

        // The layout is read once from the first item RowSet and reused for every RowSet in the
        // loop.
        RowSet itemRowSet1 = listItemRowSet.get(0);
        rsmd = itemRowSet1.getMetaData();
        handler.startElement("", "", "voucher_body", null);
        boolean bCR = false;
        // The counter is not reset between RowSets, so entries are numbered 1..N across the whole
        // voucher body.
        int iCount = 0;
        for (RowSet itemRowSet : listItemRowSet) {

            // next() consumes each RowSet, so every RowSet must be positioned before its first row
            // when passed in.
            while (itemRowSet.next()) {
                ++iCount;

                //表体
                handler.startElement("", "", "entry", null);
                // entry_id is always the first child of an entry and carries the running count.
                handler.startElement("", "", "entry_id", null);
                handler.characters(Integer.toString(iCount).toCharArray(), 0,
                                   Integer.toString(iCount).length());
                handler.endElement("", "", "entry_id");

                //读每个column
                for (int i = 1; i <= rsmd.getColumnCount(); ++i) {
                    value = itemRowSet.getString(i); //获取字段值
                    String columnName = rsmd.getColumnLabel(i).toLowerCase();
                    // A column labelled type is not written as an element. Its value only sets
                    // bCR: "D" gives false, and anything else, including NULL, gives true.
                    if ((columnName == null ? "type" == null :
                         columnName.equals("type"))) {
                        if ((value == null ? "D" == null :
                             value.equals("D"))) {
                            bCR = false;
                        } else {
                            bCR = true;
                        }
                    } else if ((columnName == null ? "ana_id10" == null :
                                columnName.equals("ana_id10"))) {
                        if (value != null && value.length() != 0) {
                            handler.startElement("", "", "otheruserdata",
                                                 null); //标签column
                            handler.startElement("", "", "cashflowcase",
                                                 null); //标签column 的值
                            // The value must contain '$'. The split is at the first '$', so any
                            // later '$' stays in the amount.
                            int index = value.indexOf("$");
                            String ana10Id = value.substring(0, index);
                            String itemValue =
                                value.substring(index + 1, value.length());
                            handler.startElement("", "", "money", null); //标签column 的值
                            handler.characters(itemValue.toCharArray(), 0,
                                               itemValue.length());
                            handler.endElement("", "", "money");

                            handler.startElement("", "", "moneymain", null); //标签column 的值
                            handler.characters(itemValue.toCharArray(), 0,
                                               itemValue.length());
                            handler.endElement("", "", "moneymain");

                            handler.startElement("", "", "pk_cashflow", null); //标签column 的值
                            handler.characters(ana10Id.toCharArray(), 0,
                                               ana10Id.length());
                            handler.endElement("", "", "pk_cashflow");
                            handler.endElement("", "", "cashflowcase");
                            handler.endElement("", "", "otheruserdata");
                        }
                    } else {
                        // Unlike the head, a NULL body column is written as an empty element
                        // without xsi:nil.
                        if (value == null) {
                            handler.startElement("", "", columnName, null); //标签column
                        } else {
                            handler.startElement("", "", columnName, null);

                            // auxiliary_accounting shaped "name$value" becomes one item element
                            // inside the column element. For example, "部门档案$0301" gives item
                            // name="部门档案" with text "0301". Text after the first '$' is kept
                            // whole, so a ';'-joined list stays in a single item here.
                            if ((columnName == null ? "auxiliary_accounting" ==
                                 null : columnName.equals("auxiliary_accounting"))) {
                                AttributesImpl itemElementAttribute =
                                    new AttributesImpl(); //属性的声明类
                                int index = value.indexOf("$");
                                String name = value.substring(0, index);
                                String itemValue =
                                    value.substring(index + 1, value.length());
                                itemElementAttribute.addAttribute("", "",
                                                                  "name", "",
                                                                  //namespace,local name,qname
                                                                  name); //类型,值
                                handler.startElement("", "", "item",
                                                     itemElementAttribute);
                                handler.characters(itemValue.toCharArray(), 0,
                                                   itemValue.length());
                                handler.endElement("", "", "item");
                            } else {
                                // Every other column is written as plain text content, unchanged.
                                handler.characters(value.toCharArray(), 0,
                                                   value.length());
                            }
                        }
                        // Closes the column element for both the NULL and the non-NULL case.
                        handler.endElement("", "", columnName);
                    }
                }
                handler.endElement("", "", "entry");
            }
        }

        // The closing order mirrors the opening order: body, voucher, then root.
        handler.endElement("", "", "voucher_body");
        handler.endElement("", "", "voucher");
        handler.endElement("", "", rootElementName);
        // endDocument lets the serializer finish its output before the file stream is closed on
        // the next line.
        handler.endDocument();
        fos.close();
    }

    /**
     * Splits the item rows into one voucher per run of equal shop_id values. The head of each
     * voucher comes from the whitelisted columns of that run's first row, and entry numbering
     * restarts at 1 for each voucher. The head RowSets serve only to compute receiver. Grouping
     * follows consecutive rows, so rows must arrive sorted by shop_id, which the INVCLOSEN item
     * SQL does with ORDER BY SHOP_ID.
     */
    public void resultSetINVCLOSEXML(List<RowSet> listHeadRowSet,
                                     List<RowSet> listItemRowSet,
                                     String rootElementName) throws Exception {
        SAXTransformerFactory fac =
            (SAXTransformerFactory)SAXTransformerFactory.newInstance();
        TransformerHandler handler = fac.newTransformerHandler();
        Transformer transformer = handler.getTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
        transformer.setOutputProperty(OutputKeys.METHOD, "xml");
        transformer.setOutputProperty(OutputKeys.ENCODING, "GB2312");
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        FileOutputStream fos = new FileOutputStream(fileName);
        Result resultxml = new StreamResult(fos);
        handler.setResult(resultxml);
        String value = "";
        AttributesImpl rootElementAttribute =
            new AttributesImpl(); //属性的声明类
        rootElementAttribute.addAttribute("", "", "roottag", "",
                                          //namespace,local name,qname
                                          "voucher"); //类型,值

        rootElementAttribute.addAttribute("", "", "billtype", "",
                                          //namespace,local name,qname
                                          "gl"); //类型,值
        rootElementAttribute.addAttribute("", "", "replace", "",
                                          //namespace,local name,qname
                                          "Y"); //类型,值
        rootElementAttribute.addAttribute("", "", "receiver", "",
                                          //namespace,local name,qname
                                          getReceiver(listHeadRowSet)); //类型,值
        rootElementAttribute.addAttribute("", "", "sender", "",
                                          //namespace,local name,qname
                                          "NHD"); //类型,值
        rootElementAttribute.addAttribute("", "", "isexchange", "",
                                          //namespace,local name,qname
                                          "Y"); //类型,值
        rootElementAttribute.addAttribute("", "", "filename", "",
                                          //namespace,local name,qname
                                          srcCode + srcDocId + ".xml"); //类型,值
        rootElementAttribute.addAttribute("", "", "proc", "",
                                          //namespace,local name,qname
                                          "add"); //类型,值
        rootElementAttribute.addAttribute("", "", "operation", "",
                                          //namespace,local name,qname
                                          "req"); //类型,值

        handler.startDocument();
        handler.startElement("", "", rootElementName, rootElementAttribute);

        // The first item RowSet's layout is used for every RowSet, so they must share the same
        // columns.
        ResultSetMetaData defualtRsmd =
            listItemRowSet.get(0).getMetaData();

        ResultSetMetaData shopRsmd = defualtRsmd;
        // shopId is the shop of the voucher currently open ("" before the first one). shopId2 is
        // the shop of the current row.
        String shopId = "";
        String shopId2 = "";
        int iCount = 0;
        boolean bCR = false;
        for (RowSet shopItemRowSet : listItemRowSet) {
            while (shopItemRowSet.next()) {
                boolean isCreateNewVoucher = true;
                boolean isFirst = false;
                //循环判断shopID
                for (int k = 1; k <= shopRsmd.getColumnCount(); ++k) {
                    value = shopItemRowSet.getString(k); //获取字段值
                    String columnName = shopRsmd.getColumnLabel(k).toLowerCase();
                    if (columnName != null &&
                        columnName.equals("shop_id") && !shopId2.equals(value)) {
                        shopId2 = value;
                    }

                }


                // Decides whether this row starts a new voucher. For shops A, A, B: row 1 compares
                // "" with A, so a voucher is opened and it is the first one. Row 2 matches A, so
                // only an entry is added. Row 3 is B, so A's voucher is closed and B's is opened.
                if (shopId.equals(shopId2)) {
                    isCreateNewVoucher = false;
                    isFirst = false;
                } else {
                    isCreateNewVoucher = true;
                    if (shopId.equals("")) {
                        isFirst = true;
                    } else {
                        isFirst = false;
                    }
                }
                // The previous voucher is closed only when one is open. The first group has
                // nothing to close.
                if (isCreateNewVoucher && !isFirst) {
                    handler.endElement("", "", "voucher_body");
                    handler.endElement("", "", "voucher");
                }
                if (isCreateNewVoucher) {

                    // The counter is reset so the first entry of every voucher gets entry_id 1.
                    shopId = shopId2;
                    iCount = 0;


                    AttributesImpl vouElementAttribute =
                        new AttributesImpl(); //属性的声明类
                    // Including shopId keeps the ids of the several vouchers in one file apart, on
                    // top of the random suffix.
                    vouElementAttribute.addAttribute("", "", "id", "",
                                                     //namespace,local name,qname
                                                     srcCode + srcDocId +
                                                     shopId +
                                                     getRandomString(8)); //类型,值
                    handler.startElement("", "", "voucher",
                                         vouElementAttribute);
                    //表头
                    handler.startElement("", "", "voucher_head", null);
                    // The head is built from the current row, which is the first row of the group.
                    // Only the ten listed labels are written and all other columns are skipped.
                    for (int i = 1; i <= shopRsmd.getColumnCount(); ++i) {
                        value = shopItemRowSet.getString(i); //获取字段值
                        String columnName =
                            shopRsmd.getColumnLabel(i).toLowerCase();
                        //只输出表头字段
                        if (columnName != null &&
                            ("company".equals(columnName) ||
                             "voucher_id".equals(columnName) ||
                             "enter".equals(columnName) ||
                             "voucher_type".equals(columnName) ||
                             "fiscal_year".equals(columnName) ||
                             "accounting_period".equals(columnName) ||
                             "attachment_number".equals(columnName) ||
                             "prepareddate".equals(columnName) ||
                             "signature".equals(columnName) ||
                             "voucher_making_system".equals(columnName))) {

                            // A NULL head column becomes an empty element with xsi:nil="true", as
                            // in resultSetGR2XML.
                            if (value == null) {
                                AttributesImpl tempAttribute =
                                    new AttributesImpl(); //属性的声明类
                                tempAttribute.addAttribute("", "",
                                                           "xsi:nil", "",
                                                           //namespace,local name,qname
                                                           "true"); //类型,值
                                handler.startElement("", "", columnName,
                                                     tempAttribute);
                            } else {
                                handler.startElement("", "", columnName,
                                                     null); //标签column
                                handler.characters(value.toCharArray(), 0,
                                                   value.length());
                            }
                            handler.endElement("", "", columnName);
                        }
                    }
                    handler.endElement("", "", "voucher_head");
                    //表体
                    handler.startElement("", "", "voucher_body", null);
                }

                // This runs for every row, including the row that just opened a voucher, so that
                // row becomes entry 1.
                ++iCount;
                //表体
                handler.startElement("", "", "entry", null);
                handler.startElement("", "", "entry_id", null);
                handler.characters(Integer.toString(iCount).toCharArray(), 0,
                                   Integer.toString(iCount).length());
                handler.endElement("", "", "entry_id");


                //读每个column
                for (int i = 1; i <= shopRsmd.getColumnCount(); ++i) {
                    value = shopItemRowSet.getString(i); //获取字段值
                    String columnName = shopRsmd.getColumnLabel(i).toLowerCase();

                    // The head labels, plus shop_id, are skipped so they are not repeated inside
                    // each entry.
                    if (columnName != null &&
                        ("shop_id".equals(columnName) ||
                         "voucher_id".equals(columnName) ||
                         "enter".equals(columnName) ||
                         "company".equals(columnName) ||
                         "voucher_type".equals(columnName) ||
                         "fiscal_year".equals(columnName) ||
                         "accounting_period".equals(columnName) ||
                         "attachment_number".equals(columnName) ||
                         "prepareddate".equals(columnName) ||
                         "signature".equals(columnName) ||
                         "voucher_making_system".equals(columnName)
                         )) { //跳过表头字段
                        continue;

                    }
                    //写入表体
                    if ((columnName == null ? "type" == null :
                         columnName.equals("type"))) {
                        if ((value == null ? "D" == null :
                             value.equals("D"))) {
                            bCR = false;
                        } else {
                            bCR = true;
                        }
                    } else if ((columnName == null ? "ana_id10" == null :
                                columnName.equals("ana_id10"))) {
                        if (value != null && value.length() != 0) {
                            handler.startElement("", "", "otheruserdata",
                                                 null); //标签column
                            handler.startElement("", "", "cashflowcase",
                                                 null); //标签column 的值
                            int index = value.indexOf("$");
                            String ana10Id = value.substring(0, index);
                            String itemValue =
                                value.substring(index + 1, value.length());
                            handler.startElement("", "", "money", null); //标签column 的值
                            handler.characters(itemValue.toCharArray(), 0,
                                               itemValue.length());
                            handler.endElement("", "", "money");

                            handler.startElement("", "", "moneymain", null); //标签column 的值
                            handler.characters(itemValue.toCharArray(), 0,
                                               itemValue.length());
                            handler.endElement("", "", "moneymain");

                            handler.startElement("", "", "pk_cashflow", null); //标签column 的值
                            handler.characters(ana10Id.toCharArray(), 0,
                                               ana10Id.length());
                            handler.endElement("", "", "pk_cashflow");
                            handler.endElement("", "", "cashflowcase");
                            handler.endElement("", "", "otheruserdata");
                        }
                    }
                    else {
                        if (value == null) {
                            handler.startElement("", "", columnName, null); //标签column
                        } else {
                            handler.startElement("", "", columnName, null);

                            if ((columnName == null ? "auxiliary_accounting" ==
                                 null :
                                 columnName.equals("auxiliary_accounting"))) {
                                // A ';'-joined list produces one item per piece. For example,
                                // "客商辅助核算$02736;部门档案$D1" gives item name="客商辅助核算" with text
                                // "02736" and item name="部门档案" with text "D1". The -1 limit keeps
                                // trailing empty pieces, and these are dropped by the length check
                                // below.
                                if (value.contains(";")) {
                                    String[] itemElementStrings =
                                        value.split(";", -1);
                                    if (itemElementStrings.length != 0) {
                                        for (int k = 0;
                                             k < itemElementStrings.length;
                                             k++) {
                                            String value2 =
                                                itemElementStrings[k].trim();

                                            // Pieces that are empty after trim, from ";;" or a
                                            // trailing ';', produce no item.
                                            if (value2 != null &&
                                                value2.length() > 0) {
                                                AttributesImpl itemElementAttribute =
                                                    new AttributesImpl(); //属性的声明类
                                                // Each non-empty piece must contain '$'. The name is
                                                // the text before the first '$' and the value is the
                                                // rest.
                                                int index = value2.indexOf("$");
                                                String name =
                                                    value2.substring(0, index);
                                                String itemValue =
                                                    value2.substring(index + 1,
                                                                     value2.length());
                                                itemElementAttribute.addAttribute("",
                                                                                  "",
                                                                                  "name",
                                                                                  "",
                                                                                  //namespace,local name,qname
                                                                                  name); //类型,值
                                                handler.startElement("", "",
                                                                     "item",
                                                                     itemElementAttribute);
                                                handler.characters(itemValue.toCharArray(),
                                                                   0,
                                                                   itemValue.length());
                                                handler.endElement("", "",
                                                                   "item");
                                            }
                                        }
                                    }
                                } else {
                                    // Without ';' the value is written as a single item, exactly
                                    // as in resultSetGR2XML.
                                    AttributesImpl itemElementAttribute =
                                        new AttributesImpl(); //属性的声明类
                                    int index = value.indexOf("$");
                                    String name = value.substring(0, index);
                                    String itemValue =
                                        value.substring(index + 1,
                                                        value.length());
                                    itemElementAttribute.addAttribute("", "",
                                                                      "name",
                                                                      "",
                                                                      //namespace,local name,qname
                                                                      name); //类型,值
                                    handler.startElement("", "", "item",
                                                         itemElementAttribute);
                                    handler.characters(itemValue.toCharArray(),
                                                       0, itemValue.length());
                                    handler.endElement("", "", "item");
                                }
                            } else {
                                handler.characters(value.toCharArray(), 0,
                                                   value.length());
                            }
                        }
                        handler.endElement("", "", columnName);
                    }
                }
                //结束entry节点
                handler.endElement("", "", "entry");
            }
        }
        // 结束每次shop_id
        handler.endElement("", "", "voucher_body");
        // Closes the body and the voucher of the last group, which the loop leaves open because no
        // later shop change closes it.
        handler.endElement("", "", "voucher");


        // The root element closes last, after every voucher.
        handler.endElement("", "", rootElementName);
        handler.endDocument();
        fos.close();
    }

    /**
     * Sends fileName as a text/xml POST body, echoing each line to standard output. It then reads
     * the reply as UTF-8, joins its lines, parses it into the result fields and returns
     * bSuccessful. It must be called after one of the XML writers has produced the file.
     */
    public boolean postToServerlet(String strURL) throws Exception {
        URL url = new URL(strURL);
        URLConnection uc = url.openConnection();
        // The cast requires an http or https URL. Any other scheme makes openConnection return a
        // different connection type, and the cast fails with ClassCastException.
        HttpURLConnection conn = (HttpURLConnection)uc;
        conn.setDoInput(true);
        // setDoOutput(true) is needed before getOutputStream can supply a request body.
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-type", "text/xml");

        // The body is encoded as GB2312 to match the encoding named in the file's XML declaration.
        PrintWriter out =
            new PrintWriter(new OutputStreamWriter(conn.getOutputStream(),
                                                   "GB2312"));

        BufferedReader bufferReader =
            new BufferedReader(new InputStreamReader(new FileInputStream(fileName),
                                                     "GB2312"));
        String s = "";
        // readLine drops line terminators and println adds the platform separator, so line breaks
        // may change but the markup stays the same.
        while ((s = bufferReader.readLine()) != null) {
            out.println(s);
            System.out.println(s);
            out.flush();
        }
        bufferReader.close();
        // The body must be fully written and closed before getInputStream, which completes the
        // request and waits for the reply.
        out.close();

        // The reply is always decoded as UTF-8, whatever encoding its own declaration names.
        bufferReader =
                new BufferedReader(new InputStreamReader(new BufferedInputStream(conn.getInputStream()),
                                                         "UTF-8"));


        // Lines are appended without separators, so the reply's line breaks disappear before
        // parsing.
        StringBuffer sb = new StringBuffer();
        while ((s = bufferReader.readLine()) != null) {
            System.out.println(s);
            sb.append(s);
        }
        // The outcome lands in the fields rather than in a return value, so bSuccessful is read
        // only after this call.
        this.readXmlResultFromNC(sb);


        bufferReader.close();
        return bSuccessful;
    }

    /**
     * Parses the reply text. When the root's successful attribute is "Y", content comes from the
     * first sendresult/content element. Otherwise resultcode and resultdescription are read from
     * the first sendresult element. Each field read must contain a text child, or getFirstChild
     * returns null and getNodeValue throws.
     */
    public void readXmlResultFromNC(StringBuffer resultXML) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // 禁止解析外部实体
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        DocumentBuilder db = dbf.newDocumentBuilder();
        StringReader sr = new StringReader(resultXML.toString());
        InputSource is = new InputSource(sr);
        Document document = db.parse(is);

        Element root = document.getDocumentElement();

        // getAttribute returns "" when the attribute is missing, so such a reply takes the failure
        // branch.
        String s = root.getAttribute("successful");
        // The comparison is exact and case-sensitive: "y" or "true" count as failure.
        if (s.equals("Y")) {
            bSuccessful = true;
            NodeList resultcodes =
                root.getElementsByTagName("sendresult"); //标签
            // getElementsByTagName searches all descendants, and only the first sendresult element
            // is used.
            Element reusltcodesElement = (Element)resultcodes.item(0);
            NodeList resultCodeNodeLst =
                reusltcodesElement.getElementsByTagName("content");
            Element resultCodeElement = (Element)resultCodeNodeLst.item(0);
            Node resultCodeNode = resultCodeElement.getFirstChild();
            // Only the first child node is read, so text split by a comment or CDATA section
            // yields just its first part.
            content = resultCodeNode.getNodeValue();
        } else {
            bSuccessful = false;
            NodeList resultcodes =
                root.getElementsByTagName("sendresult"); //标签
            Element reusltcodesElement = (Element)resultcodes.item(0);
            NodeList resultCodeNodeLst =
                reusltcodesElement.getElementsByTagName("resultcode");
            Element resultCodeElement = (Element)resultCodeNodeLst.item(0);
            Node resultCodeNode = resultCodeElement.getFirstChild();
            // The code and the description both come from the same first sendresult element.
            resultCode = resultCodeNode.getNodeValue();

            resultCodeNodeLst =
                    reusltcodesElement.getElementsByTagName("resultdescription");
            resultCodeElement = (Element)resultCodeNodeLst.item(0);
            resultCodeNode = resultCodeElement.getFirstChild();
            reusltDescription = resultCodeNode.getNodeValue();
        }
    }

    /**
     * The srcCode parameter, not the field, picks the branch. The GRN, SINVN and NPOUTN queries
     * return the same ten labels that resultSetINVCLOSEXML whitelists for the head, and
     * getReceiver reads their company column. A null or unknown srcCode leaves headSql as it was.
     */
    public String getHeadSql(String srcCode,
                             String recKey) {
        // The ternary compares null-safely, and a null srcCode matches no branch.
        if ((srcCode == null ? "GRN" == null : srcCode.equals("GRN"))) {
            // recKey sits inside "in (...)", so it may be a comma-separated list. Company is the
            // storemas remark for the store of one grline row, because rownum=1 limits each
            // subquery to a single row.
            headSql =
                    "select (select remark from storemas where store_id=(select store_id " +
                    "from grline where mas_rec_key=a.rec_key and rownum=1 )) as company," +
                    "'记账' as voucher_type, '" + maxYYYY + "' as fiscal_year," +
                    "'" + maxMM + "' as accounting_period," +
                    "'0' as voucher_id," + "'0' as attachment_number," +
                    "'" + maxYYYYMMDD + "' as prepareddate," +
                    "'admin2' as enter," + "'N' as signature, " +
                    "'GL' as voucher_making_system " +
                    "from grmas a " +
                    "WHERE rec_key in (" + recKey + ") and rownum=1";
        }
        if ((srcCode == null ? "SINVN" == null : srcCode.equals("SINVN"))) {
            // recKey is quoted here as a single value. Company comes from the store of the first
            // sinvline row.
            headSql =
                    "select (select remark from storemas where store_id=(select store_id from sinvline where mas_rec_key=a.rec_key and rownum=1 )) as company," +
                    "'记账' as voucher_type, '" + maxYYYY + "' as fiscal_year," +
                    "'" + maxMM + "' as accounting_period," +
                    "'0' as voucher_id," + "'0' as attachment_number," +
                    "'" + maxYYYYMMDD + "' as prepareddate," +
                    "'admin2' as enter," + "'N' as signature, " +
                    "'GL' as voucher_making_system " +
                    "from sinvmas a where rec_key='" + recKey + "'";
        }

        if ((srcCode == null ? "NPOUTN" == null : srcCode.equals("NPOUTN"))) {
            // Company is a constant literal here, so getReceiver receives this value instead of a
            // lookup.
            headSql =
                    "select '10226' as company," + "'记账' as voucher_type, '" +
                    maxYYYY + "' as fiscal_year," + "'" + maxMM +
                    "' as accounting_period," + "'0' as voucher_id," +
                    "'0' as attachment_number," +
                    "'" + maxYYYYMMDD + "' as prepareddate," +
                    "'admin2' as enter," + "'N' as signature, " +
                    "'GL' as voucher_making_system " + "from npoutmas " +
                    "where rec_key='" + recKey + "'";
        }

        // Every call prints the SQL to standard output.
        System.out.println("----headSql:" + headSql);
        return headSql;
    }

    /**
     * This overload handles only INVCLOSEN, taking company from the storemas remark of the given
     * storeId. Any other srcCode returns the previous headSql.
     */
    public String getHeadSql(String srcCode, String recKey,
                             String storeId) {
        if ((srcCode == null ? "INVCLOSEN" == null :
             srcCode.equals("INVCLOSEN"))) {
            headSql =
                    "select (select remark from storemas where store_id='" + storeId +
                    "') as company," +
                    "'记账' as voucher_type, '" + maxYYYY + "' as fiscal_year," +
                    "'" + maxMM + "' as accounting_period," +
                    "'0' as voucher_id," + "'0' as attachment_number," +
                    "'" + maxYYYYMMDD + "' as prepareddate," +
                    "'admin2' as enter," + "'N' as signature, " +
                    "'GL' as voucher_making_system " +
                    "from invclosemas " +
                    "where rec_key='" + recKey + "'";
        }

        System.out.println("----headSql:" + headSql);
        return headSql;
    }

    public void setHeadSql() {}

    /**
     * Builds the INVCLOSEN item query for one store. Rows carry the head labels, SHOP_ID, TYPE and
     * the entry columns. Ordering by SHOP_ID and then TYPE DESC groups each shop's rows together,
     * which resultSetINVCLOSEXML relies on, and puts 'D' rows before 'C' rows within a shop.
     */
    public String getItemSql(String srcCode, String recKey,
                             String storeId) {
        if ((srcCode == null ? "INVCLOSEN" == null :
             srcCode.equals("INVCLOSEN"))) {
            // Four UNION ALL parts read day-close rows from the first to the last day of the
            // invclosemas fyear/fperiod month; fperiod 3 is padded to '03'. Part 1 debits each
            // payment method's bank account with the non-zero verify_amt sums. Part 2 books
            // verify_amt minus system_amt: a negative difference is a debit to 671101, a positive
            // one a credit to 630101, and zero is excluded. Parts 3 and 4 split system_amt: amt
            // 117.00 gives round(117/1.17,2)=100.00 to 60010101 and 17.00 to 222101010101.
            // ana_id10 is '1111$' followed by debit plus credit, only for the three listed
            // accounts.
            itemSql =
                    "SELECT NVL(company, '1022601') AS company,'记账' as voucher_type, '" +
                    maxYYYY + "' as fiscal_year," +
                    "'" + maxMM + "' as accounting_period," +
                    "'0' as voucher_id," + "'0' as attachment_number," +
                    "'" + maxYYYYMMDD + "' as prepareddate," +
                    "'admin2' as enter," + "'N' as signature, " +
                    "'GL' as voucher_making_system, SHOP_ID, TYPE, account_code, abstract, currency, " +
                    "primary_debit_amount, natural_debit_currency, primary_credit_amount, natural_credit_currency, " +
                    "(CASE WHEN account_code NOT IN ('100102','112202','10120401') THEN '' ELSE " +
                    "'1111'||'$'||(natural_debit_currency + natural_credit_currency) END) AS ana_id10," +
                    "auxiliary_accounting " +
                    "FROM (SELECT SHOP_ID, 'D' AS TYPE, acc_id AS account_code, " +
                    "(SELECT STOREMAS.REMARK FROM STOREMAS,POS_SHOP_MAS WHERE STOREMAS.STORE_ID = POS_SHOP_MAS.STORE_ID AND POS_SHOP_MAS.SHOP_ID = ACC.SHOP_ID)||'店'||mon||'月份零售销售收入' AS abstract, " +
                    "(SELECT POS_SHOP_MAS.REMARK FROM POS_SHOP_MAS WHERE POS_SHOP_MAS.SHOP_ID = ACC.SHOP_ID) AS company, " +
                    "'CNY' AS currency,  " +
                    "amt AS primary_debit_amount, " +
                    "amt AS natural_debit_currency,  " +
                    "0 AS primary_credit_amount, " +
                    "0 AS natural_credit_currency, " +
                    "(CASE WHEN ACC_ID = '112205' THEN '客商辅助核算$02736;' || ('部门档案$'||(SELECT STOREMAS.DEPT_ID FROM STOREMAS,POS_SHOP_MAS WHERE STOREMAS.STORE_ID = POS_SHOP_MAS.STORE_ID AND POS_SHOP_MAS.SHOP_ID = ACC.SHOP_ID))  ELSE " +
                    "('部门档案$'||(SELECT STOREMAS.DEPT_ID FROM STOREMAS,POS_SHOP_MAS WHERE STOREMAS.STORE_ID = POS_SHOP_MAS.STORE_ID AND POS_SHOP_MAS.SHOP_ID = ACC.SHOP_ID)) END) AS auxiliary_accounting " +
                    "FROM (select mon,shop_id,acc_id,amt " +
                    "from ( " +
                    "select a.org_id, to_char(close_date,'mm') mon,a.shop_id, c.bank_acc_id AS acc_id,sum(verify_amt) amt from pos_day_close_mas a,pos_day_close_amt b, pos_pay_method c " +
                    "where a.rec_key=b.mas_rec_key " +
                    "and TRUNC(a.close_date) between (select to_date(fyear||lpad(fperiod,2,'0')||'01','yyyymmdd') from invclosemas where rec_key=" +
                    recKey + ") " +
                    "and (select last_day(to_date(fyear||lpad(fperiod,2,'0')||'01','yyyymmdd')) from invclosemas where rec_key=" +
                    recKey +
                    ") " +
                    "and b.pm_id<>'*FLOAT*' " +
                    "and a.shop_id =(select shop_id from pos_shop_mas where store_id='" +
                    storeId + "') " +
                    " and  c.pm_id = b.pm_id and c.org_id = a.org_id " +
                    "group by a.org_id, to_char(close_date,'mm'),a.shop_id,c.bank_acc_id having sum(verify_amt) != 0) " +
                    ") ACC " +
                    "UNION ALL " +
                    "SELECT SHOP_ID, (CASE WHEN AMT < 0 THEN 'D' ELSE 'C' END) AS TYPE, " +
                    "(CASE WHEN AMT < 0 THEN '671101' ELSE '630101' END) AS account_code, " +
                    "(SELECT STOREMAS.REMARK FROM STOREMAS,POS_SHOP_MAS WHERE STOREMAS.STORE_ID = POS_SHOP_MAS.STORE_ID AND POS_SHOP_MAS.SHOP_ID = ACC.SHOP_ID)||'店'||mon||'零售销售收入' AS abstract, " +
                    "(SELECT POS_SHOP_MAS.REMARK FROM POS_SHOP_MAS WHERE POS_SHOP_MAS.SHOP_ID = ACC.SHOP_ID) AS company, " +
                    "'CNY' AS currency,  " +
                    "(CASE WHEN AMT < 0 THEN ABS(AMT) ELSE 0 END) AS primary_debit_amount, " +
                    "(CASE WHEN AMT < 0 THEN ABS(AMT) ELSE 0 END) AS natural_debit_currency,  " +
                    "(CASE WHEN AMT < 0 THEN 0 ELSE AMT END) AS primary_credit_amount, " +
                    "(CASE WHEN AMT < 0 THEN 0 ELSE AMT END) AS natural_credit_currency, " +
                    "'部门档案$'||(SELECT STOREMAS.DEPT_ID FROM STOREMAS,POS_SHOP_MAS WHERE STOREMAS.STORE_ID = POS_SHOP_MAS.STORE_ID AND POS_SHOP_MAS.SHOP_ID = ACC.SHOP_ID) AS auxiliary_accounting " +
                    "FROM (" +
                    "select to_char(close_date,'mm') mon,a.shop_id,sum(verify_amt) - sum(system_amt) amt from pos_day_close_mas a,pos_day_close_amt b " +
                    "where a.rec_key=b.mas_rec_key " +
                    "and TRUNC(a.close_date) between (select to_date(fyear||lpad(fperiod,2,'0')||'01','yyyymmdd') from invclosemas where rec_key=" +
                    recKey + ") " +
                    "and (select last_day(to_date(fyear||lpad(fperiod,2,'0')||'01','yyyymmdd')) from invclosemas where rec_key=" +
                    recKey +
                    ") " +
                    "and b.pm_id<>'*FLOAT*' " +
                    "and a.shop_id =(select shop_id from pos_shop_mas where store_id='" +
                    storeId + "') " +

                    "group by to_char(close_date,'mm'),a.shop_id) ACC " +
                    "where amt != 0 " +
                    "UNION ALL " +
                    "SELECT SHOP_ID, 'C' AS TYPE, '60010101' AS account_code, " +

                    "(SELECT STOREMAS.REMARK FROM STOREMAS,POS_SHOP_MAS WHERE STOREMAS.STORE_ID = POS_SHOP_MAS.STORE_ID AND POS_SHOP_MAS.SHOP_ID = ACC.SHOP_ID)||'店'||mon||'月份零售销售收入' AS abstract, " +
                    "(SELECT POS_SHOP_MAS.REMARK FROM POS_SHOP_MAS WHERE POS_SHOP_MAS.SHOP_ID = ACC.SHOP_ID) AS company, " +
                    "'CNY' AS currency,  " +
                    "0 AS primary_debit_amount, " +
                    "0 AS natural_debit_currency,  " +
                    "round(amt/1.17,2) AS primary_credit_amount, " +
                    "round(amt/1.17,2) AS natural_credit_currency, " +
                    "'部门档案$'||(SELECT STOREMAS.DEPT_ID FROM STOREMAS,POS_SHOP_MAS WHERE STOREMAS.STORE_ID = POS_SHOP_MAS.STORE_ID AND POS_SHOP_MAS.SHOP_ID = ACC.SHOP_ID) AS auxiliary_accounting " +

                    "FROM (select mon,shop_id,amt " +
                    "from ( " +
                    "select to_char(close_date,'mm') mon,a.shop_id,sum(system_amt) amt from pos_day_close_mas a,pos_day_close_amt b " +
                    "where a.rec_key=b.mas_rec_key " +
                    "and TRUNC(a.close_date) between (select to_date(fyear||lpad(fperiod,2,'0')||'01','yyyymmdd') from invclosemas where rec_key=" +
                    recKey + ") " +
                    "and (select last_day(to_date(fyear||lpad(fperiod,2,'0')||'01','yyyymmdd')) from invclosemas where rec_key=" +
                    recKey +
                    ") " +
                    "and b.pm_id<>'*FLOAT*' " +
                    "and a.shop_id =(select shop_id from pos_shop_mas where store_id='" +
                    storeId + "') " +
                    "group by to_char(close_date,'mm'),a.shop_id) " +
                    ") ACC " +
                    "UNION ALL " +
                    "SELECT SHOP_ID, 'C' AS TYPE, '222101010101' AS account_code, " +
                    "(SELECT STOREMAS.REMARK FROM STOREMAS,POS_SHOP_MAS WHERE STOREMAS.STORE_ID = POS_SHOP_MAS.STORE_ID AND POS_SHOP_MAS.SHOP_ID = ACC.SHOP_ID)||'店'||mon||'月份零售销售收入应交销项税' AS abstract, " +
                    "(SELECT POS_SHOP_MAS.REMARK FROM POS_SHOP_MAS WHERE POS_SHOP_MAS.SHOP_ID = ACC.SHOP_ID) AS company, " +
                    "'CNY' AS currency,  " +
                    "0 AS primary_debit_amount, " +
                    "0 AS natural_debit_currency,  " +
                    "amt-round(amt/1.17,2) AS primary_credit_amount, " +
                    "amt-round(amt/1.17,2) AS natural_credit_currency, " +
                    "'部门档案$'||(SELECT STOREMAS.DEPT_ID FROM STOREMAS,POS_SHOP_MAS WHERE STOREMAS.STORE_ID = POS_SHOP_MAS.STORE_ID AND POS_SHOP_MAS.SHOP_ID = ACC.SHOP_ID) AS auxiliary_accounting " +

                    "FROM (select mon,shop_id,amt " +
                    "from ( " +
                    "select to_char(close_date,'mm') mon,a.shop_id,sum(system_amt) amt from pos_day_close_mas a,pos_day_close_amt b " +
                    "where a.rec_key=b.mas_rec_key " +
                    "and TRUNC(a.close_date) between (select to_date(fyear||lpad(fperiod,2,'0')||'01','yyyymmdd') from invclosemas where rec_key=" +
                    recKey + ") " +
                    "and (select last_day(to_date(fyear||lpad(fperiod,2,'0')||'01','yyyymmdd')) from invclosemas where rec_key=" +
                    recKey +
                    ") " +
                    "and b.pm_id<>'*FLOAT*' " +
                    "and a.shop_id =(select shop_id from pos_shop_mas where store_id='" +
                    storeId + "') " +
                    "group by to_char(close_date,'mm'),a.shop_id) " +
                    ") ACC ), invclosemas where rec_key='" + recKey + "' " +
                    "ORDER BY SHOP_ID ASC, TYPE DESC";
        }

        // This overload prints its SQL, while the other getItemSql overload does not.
        System.out.println("----itemSql:" + itemSql);
        return itemSql;
    }

    /**
     * The srcCode parameter picks a branch, and an unknown or null value returns the previous
     * itemSql. Every branch labels its columns type, account_code, abstract, currency, the debit
     * and credit amounts, and auxiliary_accounting, which the XML writers turn into entry
     * children.
     */
    public String getItemSql(String srcCode,
                             String recKey) {
        if ((srcCode == null ? "GRN" == null : srcCode.equals("GRN"))) {
            // GRN debits 140501 with the totals summed per org and department. The DISTINCT over
            // rec_key, org_id, dept_id and total_net counts a receipt's total once even when
            // several of its lines share a department. One 1193 credit row per receipt carries its
            // supplier. There is no ana_id10 column, so no cashflow element is written.
            itemSql =
                    "SELECT 'D' as type, '140501' as account_code, d.name||' 商品入库' AS abstract,'CNY' as currency," +
                    "a.total_net AS primary_debit_amount,a.total_net AS natural_debit_currency," +
                    "0 AS primary_credit_amount," +
                    "0 AS natural_credit_currency," +
                    "'部门档案$'||DEPT_ID AS auxiliary_accounting " +
                    "FROM (select org_id,dept_id,SUM (total_net) as total_net from (SELECT distinct m.rec_key, m.org_id, s.dept_id, m.total_net " +
                    "FROM grmas m, grline l, storemas s " +
                    "WHERE m.rec_key in (" + recKey + ") AND l.mas_rec_key = m.rec_key " +
                    "AND l.store_id = s.store_id " +
                    ") GROUP BY org_id, dept_id) a,ep_org d " +
                    "WHERE a.org_id = d.org_id " +
                    "UNION ALL " +
                    "SELECT 'C' as type, '1193' as account_code, " +
                    "''||to_char(doc_date,'yy.mm.dd')||'商品入库'||doc_id||'('||a.supp_id||')' AS abstract, " +
                    "'CNY' as currency,0 AS primary_debit_amount," +
                    "0 AS natural_debit_currency," +
                    "a.total_net AS primary_credit_amount," +
                    "a.total_net AS natural_credit_currency," +
                    "'客商辅助核算$'||a.supp_id AS auxiliary_accounting " +
                    "FROM grmas a WHERE rec_key in (" +
                    recKey + ")";
        }

        if ((srcCode == null ? "SINVN" == null : srcCode.equals("SINVN"))) {
            // SINVN takes voucher lines through sinvmas.vou_post_key. Debits are grouped per
            // account as dr minus cr, and credits per account and voumas ana_id10. 112202 passes
            // the filter but matches no DECODE entry, so it gets '未知科目' and an empty auxiliary
            // value. The ORDER BY maps six listed accounts to '0'..'5' and compares any other code
            // as text against those keys.
            itemSql =
                    "SELECT * FROM (SELECT 'D' AS TYPE, acc_id AS account_code," +
                    "DECODE (acc_id,'1193', '单号('||(SELECT tax_inv_no FROM sinvmas WHERE REC_KEY=" +
                    recKey + ")||')供应商代码('||(select supp_id from sinvmas where rec_key=" +
                    recKey + ")||')'," +

                    "'1194', '已抵扣税','1407', '付款差价'," +
                    "'640103', '收供应商返利','未知科目') AS abstract, " +
                    "'CNY' AS currency, " +
                    "SUM(NVL(dr, 0) - NVL(cr, 0)) AS primary_debit_amount, " +
                    "SUM(NVL(curr_dr, 0) - NVL(curr_cr, 0)) AS natural_debit_currency, " +
                    " 0 AS primary_credit_amount, " +
                    " 0 AS natural_credit_currency, " +
                    "'' ana_id10," +
                    " DECODE (acc_id,'1193', '客商辅助核算$'||(select supp_id from sinvmas where rec_key=" +
                    recKey + ")," +
                    "'1194', '客商辅助核算$'||'50820'," +
                    "'1407', '','640103', '部门档案$'||(select dept_id from storemas where store_id=(select store_id from sinvline where mas_rec_key=" +
                    recKey + " and store_id is not null and rownum = 1))," +
                    "'') AS auxiliary_accounting " +
                    "FROM vouline a " +
                    "WHERE mas_rec_key = (select vou_post_key from sinvmas where rec_key=" +
                    recKey + ") " +
                    "AND acc_id IN ('1193', '1194', '1407', '640103') " +
                    " GROUP BY ACC_ID " +
                    "UNION ALL " +

                    "SELECT 'C' AS TYPE, acc_id AS account_code, " +
                    " DECODE (acc_id,'112301', '冲供应商（'||(select supp_id from sinvmas where rec_key=" +
                    recKey + ")||'）预付款', " +
                    "'2202', '应付供应商（'||(select supp_id from sinvmas where rec_key=" +
                    recKey + ")||'）货款', " +
                    "'10020401', '付供应商（'||(select supp_id from sinvmas where rec_key=" +
                    recKey + ")||'）货款','未知科目') AS abstract, " +
                    "'CNY' AS currency, " +
                    "0 AS primary_debit_amount, " +
                    "0 AS natural_debit_currency, " +
                    "SUM(cr) AS primary_credit_amount, " +
                    "SUM(curr_cr) AS natural_credit_currency, " +

                    "(CASE WHEN ana_id10 IS NULL THEN '' ELSE ana_id10||'$'||sum(cr) END) ana_id10," +

                    "DECODE (acc_id,'112301', '客商辅助核算$'||(select supp_id from sinvmas where rec_key=" +
                    recKey + "), " +
                    "'2202', '客商辅助核算$'||(select supp_id from sinvmas where rec_key=" +
                    recKey + "), " +
                    "'10020401', '','') AS auxiliary_accounting " +
                    "FROM (select cr,curr_cr,acc_id,(select ana_id10 from voumas where rec_key=a.mas_rec_key) ana_id10 from vouline a " +
                    "WHERE mas_rec_key = (select vou_post_key from sinvmas where rec_key=" +
                    recKey + ") " +
                    " AND acc_id IN ('112301', '2202', '10020401', '112202'))" +
                    " GROUP BY acc_id,ana_id10)" +
                    " ORDER BY decode(account_code, '1193', '0', " +
                    "'1194', '1', " +
                    "'1407', '2', " +
                    "'640103', '3', " +
                    "'112301', '4', " +
                    "'2202', '5', " +
                    "account_code)" +
                    " ASC";
        }

        if ((srcCode == null ? "NPOUTN" == null : srcCode.equals("NPOUTN"))) {
            // NPOUTN yields exactly one debit row and one credit row from the same npoutmas
            // record. The credit row carries ana_id10 as "id$curr_amt" when the record has one.
            itemSql =
                    "SELECT 'D' AS TYPE, dr_gl_acc_id AS account_code," +
                    "'单号('||doc_id||')供应商代码('||dr_acc_id||')' AS abstract," +
                    "'CNY' AS currency, home_amt AS primary_debit_amount," +
                    "curr_amt AS natural_debit_currency, 0 AS primary_credit_amount," +
                    "0 AS natural_credit_currency, '' as ana_id10,'客商辅助核算$'||dr_acc_id AS auxiliary_accounting FROM npoutmas a WHERE rec_key = " +
                    recKey + " " +
                    "UNION ALL " +
                    "SELECT 'C' AS TYPE, cr_acc_id AS account_code," +
                    "'付供应商货款' AS abstract," +
                    "'CNY' AS currency, 0 AS primary_debit_amount," +
                    "0 AS natural_debit_currency, home_amt AS primary_credit_amount," +
                    "curr_amt AS natural_credit_currency," +
                    "(CASE WHEN ana_id10 IS NULL THEN '' ELSE ana_id10||'$'||curr_amt END) AS ana_id10,'' AS auxiliary_accounting FROM npoutmas a WHERE rec_key = " +
                    recKey;
        }
        return itemSql;
    }

    /**
     * The three getters report the last parsed reply. A field the latest reply did not set keeps
     * an older value.
     */
    public String getReusltDescription() {
        return reusltDescription;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getContent() {
        return content;
    }

    /**
     * 随机获取字符串
     *
     * @param length 生成字符串的长度
     */
    private String getRandomString(int length) { // length表示生成字符串的长度
        // Each of the length characters is drawn from these 36 symbols. A length of 8 gives 36^8 =
        // 2,821,109,907,456 possible strings, and a length of 0 returns "".
        String base =
            "abcdefghijklmnopqrstuvwxyz0123456789"; // 生成字符串从此序列中取
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // The bound of nextInt is exclusive, so the index runs from 0 to 35 and always falls
            // inside base.
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }
}
