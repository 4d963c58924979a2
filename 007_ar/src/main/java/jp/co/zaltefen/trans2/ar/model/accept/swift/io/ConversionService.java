package jp.co.zaltefen.trans2.ar.model.accept.swift.io;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.zaltefen.trans2.ar.model.accept.swift.SwiftMessage;

/**
 * Reads the text block of FIN text: every line ":NNa:value" starts a tag, the lines after it up to
 * the next tag (or the closing "-}") continue its value.
 */
public class ConversionService implements IConversionService {

	/** Start of a tag line */
	protected static final Pattern TAG = Pattern.compile("^:(\\d{2}[A-Za-z]?):(.*)$");

	public SwiftMessage getMessageFromFIN(String fin) {
		SwiftMessage sm = new SwiftMessage();
		String text = fin;
		int start = text.indexOf("{4:");
		if (start >= 0) {
			text = text.substring(start + 3);
		}
		int end = text.lastIndexOf("-}");
		if (end >= 0) {
			text = text.substring(0, end);
		}

		String name = null;
		StringBuilder value = null;
		for (String line : text.replace("\r", "").split("\n")) {
			Matcher m = TAG.matcher(line);
			if (m.matches()) {
				if (name != null) {
					sm.addTag(name, value.toString());
				}
				name = m.group(1);
				value = new StringBuilder(m.group(2));
			} else if (name != null && line.length() > 0) {
				value.append("\n").append(line);
			}
		}
		if (name != null) {
			sm.addTag(name, value.toString());
		}
		return sm;
	}
}
