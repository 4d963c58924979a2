package jp.co.zaltefen.trans2.common.gui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import jp.co.zaltefen.trans2.define.ExtensionType;

/**
 * File filter by extensions (folders always pass).
 */
public class TFileFilter extends FileFilter {

	/** description */
	protected String description;

	/** extensions without the dot, lower case */
	protected String[] extensions;

	/**
	 * @param description description
	 * @param extensions extensions
	 */
	public TFileFilter(String description, ExtensionType... extensions) {
		this.description = description;
		this.extensions = new String[extensions.length];
		for (int i = 0; i < extensions.length; i++) {
			this.extensions[i] = extensions[i].value;
		}
	}

	/**
	 * @param description description
	 * @param extensions extensions without the dot
	 */
	public TFileFilter(String description, String[] extensions) {
		this.description = description;
		this.extensions = extensions == null ? new String[0] : extensions;
	}

	@Override
	public boolean accept(File f) {
		if (f.isDirectory()) {
			return true;
		}
		String name = f.getName().toLowerCase();
		for (String e : extensions) {
			if (name.endsWith("." + e.toLowerCase().replaceFirst("^\\.", ""))) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
