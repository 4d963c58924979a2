package jp.co.zaltefen.trans2.ar.model.accept.swift.io;

import jp.co.zaltefen.trans2.ar.model.accept.swift.SwiftMessage;

/**
 * Conversion of SWIFT message text.
 */
public interface IConversionService {

	/**
	 * @param fin FIN text holding a text block "{4:...-}"
	 * @return the message
	 */
	public SwiftMessage getMessageFromFIN(String fin);
}
