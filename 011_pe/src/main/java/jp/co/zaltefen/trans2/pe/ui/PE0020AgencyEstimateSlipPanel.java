/*
 * Extends the slip header panel with two image buttons, bound to F11 and F12, placed in a row just
 * to the right of the entry button.
 */
package jp.co.zaltefen.trans2.pe.ui;

import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * ??????????????????????????????????
 * 
 */
public class PE0020AgencyEstimateSlipPanel extends PESlipHeaderPanel {

	/** ???~?{?^?? */
	public TImageButton btnCancel;

	/** ????????{?^?? */
	public TImageButton btnCancelDelete;

	/**
	 * ?R???X?g???N?^
	 * 
	 * @param company ??????
	 */
	public PE0020AgencyEstimateSlipPanel(Company company) {
		super(company);

	}

	/**
	 * ????????
	 */
	@Override
	public void initComponents() {
		super.initComponents();

		// Created here after the base components, so allocateButtons can lay them out.
		btnCancel = new TImageButton();
		btnCancelDelete = new TImageButton();
	}

	/**
	 * ?{?^???z?u
	 */
	@Override
	public void allocateButtons() {
		super.allocateButtons();

		int y = 10;

		// y stays at 10, and each button starts 5 pixels after the right edge of the one before
		// it, beginning after btnEntry.
		int x = btnEntry.getX() + btnEntry.getWidth() + 5;

		// ????
		btnCancel.setLangMessageID("CPE0018");// ?????~
		btnCancel.setShortcutKey(KeyEvent.VK_F11);
		btnCancel.setSize(25, 110);
		btnCancel.setLocation(x, y);
		pnlHeader.add(btnCancel);

		x = btnCancel.getX() + btnCancel.getWidth() + 5;

		// ????
		btnCancelDelete.setLangMessageID("CPE0019");// ?????~???
		btnCancelDelete.setShortcutKey(KeyEvent.VK_F12);
		btnCancelDelete.setSize(25, 110);
		btnCancelDelete.setLocation(x, y);
		pnlHeader.add(btnCancelDelete);
	}

}
