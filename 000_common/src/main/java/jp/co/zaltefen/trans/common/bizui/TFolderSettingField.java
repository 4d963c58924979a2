package jp.co.zaltefen.trans.common.bizui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;

/**
 * A button that opens a folder chooser and a field with the folder path.
 */
public class TFolderSettingField extends TPanel {

	/** button */
	protected TButton button = new TButton();

	/** path */
	protected TTextField field = new TTextField();

	/** folder chosen last */
	protected File selectedFile;

	/** told after the choice */
	protected FolderSelectListener listener;

	/**
	 * Button and empty path.
	 */
	public TFolderSettingField() {
		super();
		setLayout(null);
		setOpaque(false);
		button.setBounds(0, 0, 100, 20);
		field.setBounds(105, 0, 300, 20);
		add(button);
		add(field);
		TGuiUtil.setComponentSize(this, 405, 20);
		button.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				JFileChooser fc = new JFileChooser(field.getText());
				fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				int status = fc.showOpenDialog(TFolderSettingField.this);
				if (status == JFileChooser.APPROVE_OPTION) {
					selectedFile = fc.getSelectedFile();
					field.setValue(selectedFile.getAbsolutePath());
				}
				if (listener != null) {
					listener.folderSelected(status);
				}
			}
		});
	}

	@Override
	public void setLangMessageID(String langMessageID) {
		this.langMessageID = langMessageID;
		button.setLangMessageID(langMessageID);
	}

	/** @param l told after the choice */
	public void setFolderSelectListener(FolderSelectListener l) {
		this.listener = l;
	}

	/** @return folder chosen last (null: none) */
	public File getSelectedFile() {
		return selectedFile;
	}

	/** @return the path field */
	public TTextField getField() {
		return field;
	}

	/** @return the path */
	public String getValue() {
		return field.getText();
	}

	/** @param no position in the tab order */
	public void setTabControlNo(int no) {
		TGuiUtil.setTabNo(this, no);
	}
}
