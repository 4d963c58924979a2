package jp.co.zaltefen.trans.common.bizui;

/**
 * Told when a folder was chosen in a TFolderSettingField.
 */
public interface FolderSelectListener {

	/**
	 * @param status the JFileChooser result (APPROVE_OPTION, CANCEL_OPTION)
	 */
	void folderSelected(int status);
}
