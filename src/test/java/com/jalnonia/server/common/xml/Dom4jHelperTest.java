/*
 * Checks that Dom4jHelper pretty-prints a built document, parses it back, and does not expand an
 * external entity declared in a DOCTYPE.
 */
package com.jalnonia.server.common.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.dom4j.Document;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Dom4jHelperTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void buildsPrettyPrintsAndParses() throws Exception {
		Document doc = Dom4jHelper.createDocument();
		doc.addElement("a").addElement("b").addAttribute("x", "1").setText("t");
		String xml = Dom4jHelper.documentAsString(doc);
		// The output is checked with contains because an XML declaration comes before the root.
		// The expected text shows two-space indentation.
		assertTrue(xml, xml.contains("<a>\n  <b x=\"1\">t</b>\n</a>"));
		assertEquals("t", Dom4jHelper.createDocument(xml).getRootElement().elementText("b"));
	}

	@Test
	public void externalEntityIsNotExpanded() throws Exception {
		File secret = tmp.newFile();
		Files.writeString(secret.toPath(), "secret");
		Document doc = Dom4jHelper.createDocument("<!DOCTYPE a [<!ENTITY e SYSTEM \""
				+ secret.toURI() + "\">]><a>&e;</a>");
		// The entity refers to a temporary file holding secret, and the element's text is empty
		// rather than the file's contents.
		assertEquals("", doc.getRootElement().getText());
	}
}
