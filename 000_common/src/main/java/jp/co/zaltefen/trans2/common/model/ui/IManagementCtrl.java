package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;

/**
 * Controller of a screen with a management selection unit: keeps the chosen managements per key.
 */
public interface IManagementCtrl {

	/**
	 * @return the screen
	 */
	TPanelBusiness getPanel();

	/**
	 * @return key under which the management selection is kept
	 */
	String getManagementSaveKey();

	/** Restores the last kept selection. */
	void restoreManagementSetting();

	/** Keeps the current selection. */
	void saveManagementSetting();
}
