/*
 * Checks that the factory's ContainerIO reads a whole HTTP request body into a Container, and
 * wraps a failure to get the reader.
 */
package com.jalnonia.server.common.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class HttpIOFactoryTest {

	@Test
	public void readsTheRequestBodyAsTheMessage() {
		MockHttpServletRequest req = new MockHttpServletRequest("POST", "/msg");
		// Setting the charset makes the body decode as UTF-8, and the expected message shows that
		// both lines are read, not just the first.
		req.setCharacterEncoding("UTF-8");
		req.setContent("消息 body\nline 2".getBytes(StandardCharsets.UTF_8));
		assertEquals("消息 body\nline 2", HttpIOFactory.getContainerIO().read(req).getMessage());
	}

	@Test
	public void aRefusedReaderGivesRuntimeExceptionWithTheCause() throws IOException {
		MockHttpServletRequest req = new MockHttpServletRequest("POST", "/msg");
		req.setContent(new byte[] { 'x' });
		// Taking the input stream first makes the later getReader call throw
		// IllegalStateException, and read rethrows that as the cause of a RuntimeException.
		req.getInputStream();
		RuntimeException e = assertThrows(RuntimeException.class,
				() -> HttpIOFactory.getContainerIO().read(req));
		assertTrue(e.getCause() instanceof IllegalStateException);
	}
}
