package de.fenrenor.superlib;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.api.distmarker.Dist;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;

import standin.GameStart;

/**
 * Starts the stand-in game and keeps what it logs. A test class sets the list address (the JVM property
 * fenrenor_superlib.api) before its first start: each test class runs in a JVM of its own.
 */
final class TestGame {
	/**
	 * Thread-safe so lines logged from other threads can be added while a test reads.
	 */
	static final List<String> LOG = new CopyOnWriteArrayList<>();

	static {
		// Keeps only the formatted message, without level or logger name.
		AbstractAppender appender = new AbstractAppender("tests", null, null, true, Property.EMPTY_ARRAY) {
			@Override
			public void append(LogEvent event) {
				LOG.add(event.getMessage().getFormattedMessage());
			}
		};
		appender.start();
		((Logger) LogManager.getRootLogger()).addAppender(appender);
	}

	static GameStart start(Dist side) throws Exception {
		// Clearing first leaves only this start's lines.
		LOG.clear();
		return new GameStart(side);
	}
}
