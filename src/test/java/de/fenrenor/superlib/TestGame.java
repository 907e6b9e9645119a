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
 * Starts the stand-in game with the list address a test gives, and keeps what the game logs.
 */
final class TestGame {
	static final List<String> LOG = new CopyOnWriteArrayList<>();

	static {
		AbstractAppender appender = new AbstractAppender("tests", null, null, true, Property.EMPTY_ARRAY) {
			@Override
			public void append(LogEvent event) {
				LOG.add(event.getMessage().getFormattedMessage());
			}
		};
		appender.start();
		((Logger) LogManager.getRootLogger()).addAppender(appender);
	}

	/**
	 * The address takes effect at the first start of a test JVM, as the property does at a game start.
	 */
	static GameStart start(Dist side, String api) throws Exception {
		System.setProperty("fenrenor_superlib.api", api);
		LOG.clear();
		return new GameStart(side);
	}
}
