/*
 * Checks the LogManagment and AnalysisLog output by adding a WriterAppender to the root logger and
 * comparing the captured text. Attach and detach run around each test, so each test sees only its
 * own lines. The last test reads the console appender and level that come from the configuration
 * found on the classpath.
 */
package com.jalnonia.server.common.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Appender;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LogTest {

	private final StringWriter out = new StringWriter();
	/**
	 * The layout prints level, logger name and message. It skips the throwable, so the appender
	 * writes the throwable on its own line after the message.
	 */
	private final Appender appender = new WriterAppender(new PatternLayout("%p %c %m%n"), out);
	private final Throwable t = new IllegalStateException("boom");

	@Before
	public void attach() {
		// no stack lines, so the throwable prints as one line
		t.setStackTrace(new StackTraceElement[0]);
		Logger.getRootLogger().addAppender(appender);
	}

	@After
	public void detach() {
		Logger.getRootLogger().removeAppender(appender);
		// Clears the INFO level set by the second test, so the named logger inherits the root
		// level again.
		Logger.getLogger("named").setLevel(null);
	}

	@Test
	public void eachLevelReachesLog4jWithItsThrowable() {
		LogManagment log = LogManagment.getLogger(LogTest.class);
		log.debug("d");
		log.info("i");
		log.warn("w");
		log.error("e");
		log.fatal("f");
		LogManagment named = LogManagment.getLogger("named");
		named.debug("d", t);
		named.info("i", t);
		named.warn("w", t);
		named.error("e", t);
		named.fatal("f", t);
		String c = LogTest.class.getName();
		// The class logger uses the full class name as its name, and each throwable adds exactly
		// one line after its message.
		String boom = "java.lang.IllegalStateException: boom\n";
		assertEquals("DEBUG " + c + " d\nINFO " + c + " i\nWARN " + c + " w\nERROR " + c + " e\nFATAL " + c
				+ " f\nDEBUG named d\n" + boom + "INFO named i\n" + boom + "WARN named w\n" + boom
				+ "ERROR named e\n" + boom + "FATAL named f\n" + boom, out.toString());
	}

	@Test
	public void debugAndMethodMarkersFollowTheDebugLevel() {
		LogManagment log = LogManagment.getLogger("named");
		log.methodBegin("save");
		log.methodEnd("save");
		// Once the logger is at INFO, debug calls and both method markers print nothing, which
		// shows the markers are logged at DEBUG.
		Logger.getLogger("named").setLevel(Level.INFO);
		log.debug("hidden");
		log.debug("hidden", t);
		log.methodBegin("hidden");
		log.methodEnd("hidden");
		assertEquals("DEBUG named =======[8Space server debug Method:save] Begin!======\n"
				+ "DEBUG named =======[8Space server debug Method:save] End!========\n", out.toString());
	}

	@Test
	public void analysisWritesTheMapAsJsonAtInfo() {
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("user", "u1");
		map.put("coins", 5);
		AnalysisLog.analysis(map);
		AnalysisLog.analysis(map, t);
		String line = "INFO analysis [8spaceLogStart]{\"user\":\"u1\",\"coins\":5}[8spaceLogEnd]\n";
		// With a throwable, the same JSON line is followed by the throwable's line.
		assertEquals(line + line + "java.lang.IllegalStateException: boom\n", out.toString());
	}

	@Test
	public void theShippedConfigurationPrintsToTheConsole() {
		// The configured console appender comes first because attach adds the test appender after
		// it.
		Appender console = (Appender) Logger.getRootLogger().getAllAppenders().nextElement();
		assertTrue(console instanceof ConsoleAppender);
		assertEquals(Level.DEBUG, Logger.getRootLogger().getLevel());
		LoggingEvent event = new LoggingEvent(null, Logger.getLogger("analysis"), Level.INFO, "m", null);
		// The configured layout pads the level to five characters and puts the logger name in
		// brackets.
		assertEquals("INFO  [analysis] m\n", console.getLayout().format(event));
	}
}
