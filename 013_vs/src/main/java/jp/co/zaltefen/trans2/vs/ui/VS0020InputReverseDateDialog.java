/*
 * Builds a small dialog with a confirm button (F8) and a back button (F12) in the header and one
 * reverse-date calendar field in the body. initComponents creates the three widgets, and
 * allocateComponents then sizes, labels and places them. allocateComponents reads those fields, so
 * it must run after initComponents or it will hit null references. setTabIndex numbers the two
 * buttons from 1.
 */
package jp.co.zaltefen.trans2.vs.ui;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 振戻日を入力するダイアログ
 */
public class VS0020InputReverseDateDialog extends TDialog {

	private static final long serialVersionUID = -6136083150579331779L;

	/** 確定ボタン */
	TImageButton btnSettle;

	/** 戻るボタン */
	TButton btnClose;

	/** 振戻日 */
	TLabelPopupCalendar reverseDateField;

	/**
	 * コンストラクタ
	 * @param company
	 * @param parent
	 * @param mordal
	 */
	public VS0020InputReverseDateDialog(Company company, Frame parent, boolean mordal) {
		super(company, parent, mordal);
	}

	/**
	 * 部品の初期化
	 */
	public void initComponents() {
		btnSettle = new TImageButton(IconType.SETTLE);
		btnClose = new TButton();
		reverseDateField = new TLabelPopupCalendar();
	}

	/**
	 * 部品の配置。必要なら継承にて上書くこと
	 */
	public void allocateComponents() {

		this.setSize(400, 150);

		// --------------------------------------------------
		int x = 100;

		// Buttons are laid out left to right from x = 100. After the confirm button is added, x
		// moves past its width plus a 5-pixel gap, so the back button starts just to its right.
		btnSettle.setLangMessageID("確定");
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setSize(25, 110);
		btnSettle.setLocation(x, 10);
		pnlHeader.add(btnSettle);
		x += btnSettle.getWidth() + 5;

		btnClose.setLangMessageID("戻る");
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setSize(25, 110);
		btnClose.setLocation(x, 10);
		pnlHeader.add(btnClose);

		// --------------------------------------------------

		pnlBody.setLayout(null);

		// The null body layout makes setLocation decide each position. With x2 = 10, the -10
		// offset below puts the calendar at (0, 10), flush with the body's left edge.
		int x2 = 10;
		int y2 = 10;

		reverseDateField.setLocation(x2 - 10, y2);
		reverseDateField.setLangMessageID("振戻日");
		pnlBody.add(reverseDateField);
	}

	/**
	 * タブ順を決定します
	 */
	public void setTabIndex() {
		int i = 1;

		btnSettle.setTabControlNo(i++);
		btnClose.setTabControlNo(i++);

	}

}
