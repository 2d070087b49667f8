/*
 * Wraps dom4j for three tasks: creating an empty document, parsing an XML string with external
 * general and parameter entities disabled, and turning a document back into indented text.
 * Serialisation failures are logged and fall back to the document's compact XML form instead of
 * propagating, while parse errors reach the caller unchanged.
 */
package com.jalnonia.server.common.xml;

import com.jalnonia.server.common.log.LogManagment;

import java.io.StringReader;
import java.io.StringWriter;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

/**
 * 
 * XML文档工具类，dom4j的辅助类
 * 
 */
public class Dom4jHelper
{
    /** log */
    private static final LogManagment log = LogManagment.getLogger(Dom4jHelper.class);
    
    /**
     * 
     *构造XML文档
     *@return Document
     *@throws RuntimeException
     */
    public static Document createDocument() throws RuntimeException
    {
        return DocumentHelper.createDocument();
    }
    
    /**
     * 
     *构造XML文档
     *@param doc
     *@return Document
     *@throws Exception
     */
    public static Document createDocument(String doc) throws Exception
    {
        // 禁止解析外部实体，防止XXE
        SAXReader reader = new SAXReader();
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // Any DocumentException from the reader propagates, because this method neither catches
        // nor logs it.
        return reader.read(new StringReader(doc));
    }
    
    /**
     * XML document转化为字符串形式
     * 
     * @param doc
     * @return
     * @throws Exception
     */
    public static String documentAsString(final Document doc) throws Exception
    {
        StringWriter out = null;
        OutputFormat format = null;
        XMLWriter writer = null;
        try
        {
            // The pretty-print format adds indentation and newlines, so this output differs in
            // whitespace from the asXML fallback below.
            format = OutputFormat.createPrettyPrint();
            out = new StringWriter();
            writer = new XMLWriter(out, format);
            writer.write(doc);
            return out.toString();
        }
        catch (Exception e)
        {
            log.error("Document转化异常:", e);
            // The fallback gives the caller unformatted but complete XML instead of an exception.
            return doc.asXML();
        }
        finally
        {
            writer.close();
            out.close();
        }
    }

}
