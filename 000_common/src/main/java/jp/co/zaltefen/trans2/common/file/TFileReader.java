package jp.co.zaltefen.trans2.common.file;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads a chosen text file line by line (files from banks and other systems: Windows-31J).
 */
public class TFileReader extends BufferedReader {

	/** Encoding of the files */
	public static final String ENCODING = "Windows-31J";

	/**
	 * @param file chosen file
	 * @throws IOException when it cannot be opened
	 */
	public TFileReader(TFile file) throws IOException {
		super(new InputStreamReader(new FileInputStream(file.getFile()), ENCODING));
	}
}
