package jp.co.zaltefen.trans.common.util;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;

/**
 * Folders and facilities of the machine the program runs on.
 */
public class SystemUtil {

	/** Line separator of the platform */
	public static final String LINE_SEP = System.getProperty("line.separator");

	/**
	 * @return folder for temporary files of the program (created when missing)
	 */
	public static String getTemporaryDir() {
		return makeDir(new File(System.getProperty("java.io.tmpdir"), "trans2"));
	}

	/**
	 * @return folder for the user's settings such as the last folders chosen (created when
	 *         missing)
	 */
	public static String getAisSettingDir() {
		return makeDir(new File(new File(System.getProperty("user.home"), "trans2"), "settings"));
	}

	/**
	 * Opens the file with the program the desktop associates with it.
	 * 
	 * @param path file path
	 * @throws IOException when it cannot be opened
	 */
	public static void executeFile(String path) throws IOException {
		Desktop.getDesktop().open(new File(path));
	}

	/**
	 * @param dir folder
	 * @return its path, after creating it
	 */
	protected static String makeDir(File dir) {
		dir.mkdirs();
		return dir.getPath();
	}
}
