package jp.co.zaltefen.trans2.common.print;

import java.awt.Desktop;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.swing.JOptionPane;

import jp.co.zaltefen.trans.common.config.ClientConfig;
import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * Writes report and Excel bytes to the output folder (setting output.dir, default ~/trans2-output;
 * the temporary folder when asked) and opens the file with the desktop, else tells its path.
 */
public class TPrinter {

	/** Setting key of the output folder */
	public static final String OUTPUT_DIR = "output.dir";

	/** Folder the files go to */
	protected File dir;

	public TPrinter() {
		this(false);
	}

	/**
	 * @param isTemporary true: write to the temporary folder
	 */
	public TPrinter(boolean isTemporary) {
		if (isTemporary) {
			dir = new File(System.getProperty("java.io.tmpdir"));
			return;
		}
		String path = ClientConfig.getProperty(OUTPUT_DIR);
		if (path == null) {
			path = ServerConfig.getProperty(OUTPUT_DIR);
		}
		dir = path != null ? new File(path) : new File(System.getProperty("user.home"), "trans2-output");
	}

	/**
	 * Writes the bytes as a file of the folder.
	 * 
	 * @param fileName file name
	 * @param data contents
	 * @return path of the file written
	 * @throws TException
	 */
	public String createResultFile(String fileName, byte[] data) throws TException {
		dir.mkdirs();
		File file = new File(dir, new File(fileName).getName());
		try {
			OutputStream out = new FileOutputStream(file);
			try {
				out.write(data);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new TException(e);
		}
		return file.getAbsolutePath();
	}

	/**
	 * Writes the file and opens it.
	 * 
	 * @param data contents (PDF, xls, ...)
	 * @param fileName file name
	 * @throws TException
	 */
	public void preview(byte[] data, String fileName) throws TException {
		File file = new File(createResultFile(fileName, data));
		try {
			if (!GraphicsEnvironment.isHeadless() && Desktop.isDesktopSupported()
				&& Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
				Desktop.getDesktop().open(file);
				return;
			}
		} catch (IOException e) {
			// no application for the file: tell the path below
		}
		if (GraphicsEnvironment.isHeadless()) {
			System.err.println(file.getAbsolutePath());
		} else {
			JOptionPane.showMessageDialog(null, file.getAbsolutePath());
		}
	}
}
