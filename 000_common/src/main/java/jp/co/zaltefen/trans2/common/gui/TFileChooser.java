package jp.co.zaltefen.trans2.common.gui;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

import jp.co.zaltefen.trans2.common.file.TFile;
import jp.co.zaltefen.trans2.define.ExtensionType;

/**
 * File chooser whose show() tells whether a file was chosen; the choice comes back as TFile.
 */
public class TFileChooser extends JFileChooser {

	/** result of show() */
	public enum FileStatus {
		/** a file was chosen */
		Selected,
		/** cancelled */
		Cancel,
		/** the dialog failed */
		Error
	}

	/**
	 * Chooser of any file.
	 */
	public TFileChooser() {
		super();
	}

	/**
	 * @param description description of the filter
	 * @param extensions extensions shown
	 */
	public TFileChooser(String description, ExtensionType[] extensions) {
		super();
		setFileFilter(new TFileFilter(description, extensions));
	}

	/**
	 * Opens the open dialog.
	 *
	 * @param parent parent
	 * @return the result
	 */
	public FileStatus show(Component parent) {
		int r = showOpenDialog(parent);
		return r == APPROVE_OPTION ? FileStatus.Selected : r == CANCEL_OPTION ? FileStatus.Cancel : FileStatus.Error;
	}

	/**
	 * @return the chosen file (null: none)
	 */
	public TFile getSelectedTFile() {
		File f = getSelectedFile();
		return f == null ? null : new TFile(f);
	}

	/**
	 * @return the chosen files
	 */
	public TFile[] getSelectedTFiles() {
		File[] files = getSelectedFiles();
		TFile[] list = new TFile[files.length];
		for (int i = 0; i < files.length; i++) {
			list[i] = new TFile(files[i]);
		}
		return list;
	}

	/**
	 * @param path folder the dialog opens in (null or empty: the default)
	 */
	public void setCurrentDirectory(String path) {
		if (path != null && path.length() > 0) {
			setCurrentDirectory(new File(path));
		}
	}

	/**
	 * @return full path of the chosen file or folder (null: none)
	 */
	public String getFileFillPath() {
		File f = getSelectedFile();
		return f == null ? null : f.getAbsolutePath();
	}
}
