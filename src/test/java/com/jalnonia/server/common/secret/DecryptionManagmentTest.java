/*
 * Checks DecryptionManagment's gunzip of bytes to UTF-8 text, its failure on data that is not
 * gzip, and its slice of an MD5 hex digest.
 */
package com.jalnonia.server.common.secret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;

public class DecryptionManagmentTest {

	@Test
	public void gzipBytesComeBackAsUtf8Text() throws IOException {
		// 3000 bytes: a three-byte character straddles each 1024-byte read.
		String text = "中".repeat(1000);
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		try (GZIPOutputStream gz = new GZIPOutputStream(bout)) {
			gz.write(text.getBytes(StandardCharsets.UTF_8));
		}
		// The text must match exactly, so characters split across reads must still decode whole.
		assertEquals(text, DecryptionManagment.convertFromByte64(bout.toByteArray()));
	}

	@Test
	public void bytesThatAreNotGzipFail() {
		// The failure surfaces as a RuntimeException, not a checked exception.
		assertThrows(RuntimeException.class,
				() -> DecryptionManagment.convertFromByte64("plain".getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	public void givesPartOfTheMd5HexDigest() {
		// MD5("abc") = 900150983cd24fb0d6963f7d28e17f72
		assertEquals("0150983c", DecryptionManagment.convertToMd5("abc", 2, 8));
	}
}
