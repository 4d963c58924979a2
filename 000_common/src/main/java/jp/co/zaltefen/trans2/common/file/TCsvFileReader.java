package jp.co.zaltefen.trans2.common.file;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a CSV file (Windows-31J) row by row: fields separated by commas, a field in double quotes
 * may hold commas, line breaks and doubled quotes.
 */
public class TCsvFileReader {

	/** Reader */
	protected final BufferedReader reader;

	/**
	 * @param file CSV file
	 * @throws IOException when it cannot be opened (FileNotFoundException when it is missing)
	 */
	public TCsvFileReader(File file) throws IOException {
		reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), TFileReader.ENCODING));
	}

	/**
	 * @return the fields of the next row, null at the end of the file
	 * @throws IOException when reading fails
	 */
	public List<String> readLineToColumnList() throws IOException {
		String line = reader.readLine();
		if (line == null) {
			return null;
		}
		List<String> columns = new ArrayList<String>();
		StringBuilder field = new StringBuilder();
		boolean quoted = false;
		for (int i = 0;; i++) {
			if (i == line.length()) {
				if (!quoted) {
					break;
				}
				String next = reader.readLine();
				if (next == null) {
					break;
				}
				field.append('\n');
				line = next;
				i = -1;
				continue;
			}
			char c = line.charAt(i);
			if (quoted) {
				if (c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
					field.append('"');
					i++;
				} else if (c == '"') {
					quoted = false;
				} else {
					field.append(c);
				}
			} else if (c == '"') {
				quoted = true;
			} else if (c == ',') {
				columns.add(field.toString());
				field.setLength(0);
			} else {
				field.append(c);
			}
		}
		columns.add(field.toString());
		return columns;
	}

	/**
	 * @throws IOException when closing fails
	 */
	public void close() throws IOException {
		reader.close();
	}

	/**
	 * Closes a reader, ignoring a failure to close.
	 * 
	 * @param reader reader (may be null)
	 */
	public static void close(TCsvFileReader reader) {
		if (reader == null) {
			return;
		}
		try {
			reader.close();
		} catch (IOException e) {
			// Nothing is left to do with a file that cannot be closed.
		}
	}
}
