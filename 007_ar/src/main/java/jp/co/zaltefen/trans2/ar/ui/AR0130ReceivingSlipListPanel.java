/*
 * Lays out the receiving slip list screen: a search button and a preview button in the header, a
 * from and to date pair, and a table of slips with a check box per row. initComponents creates the
 * controls and registers the table columns in the order of SC, so it must run before
 * allocateComponents and setTabIndex, which use those fields. allocateComponents places the
 * buttons in the header and adds a fixed-height date strip and the table to the body with grid-bag
 * constraints.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 受入伝票印刷画面
 */
public class AR0130ReceivingSlipListPanel extends TMainPanel {

	/** 検索 */
	public TImageButton btnSearch;

	/** 印刷 */
	public TImageButton btnPreview;

	/** FROM */
	public TLabelPopupCalendar ctrlFrom;

	/** TO */
	public TLabelPopupCalendar ctrlTo;

	/** 伝票情報表 */
	public TTable tbl;

	/**
	 * テーブル列
	 */
	public enum SC {

		/** 選択 */
		CHK_BOX,

		/** 受入番号 */
		ACCEPT_NO,

		/** 入金日 */
		DEPOSIT_DATE,

		/** 預金口座 */
		DEPOSIT_ACCOUNT_NAME,

		/** エンティティ */
		ENTITY
	}

	/**
	 * コンポーネントの初期化を行います。
	 */
	public void initComponents() {
		btnSearch = new TImageButton(IconType.SEARCH);
		btnPreview = new TImageButton(IconType.PREVIEW);

		ctrlFrom = new TLabelPopupCalendar();
		ctrlTo = new TLabelPopupCalendar();

		tbl = new TTable();
		// Columns are added in SC order so each enum constant matches its column position.
		tbl.addColumn(SC.CHK_BOX, "", 30, TCheckBox.class);
		// 入金番号
		tbl.addColumn(SC.ACCEPT_NO, getWord("C10373"), 150, SwingConstants.LEFT);
		// 入金日
		tbl.addColumn(SC.DEPOSIT_DATE, getWord("C01691"), 135, SwingConstants.CENTER);
		// 預金口座
		tbl.addColumn(SC.DEPOSIT_ACCOUNT_NAME, getWord("C11285"), 260, SwingConstants.LEFT);
		// ｴﾝﾃｨﾃｨ
		tbl.addColumn(SC.ENTITY, "", -1, false);
	}

	/**
	 * コンポーネントの配置を行います。
	 */
	public void allocateComponents() {
		int x = 30;

		// コンポーネントの設定
		// 検索
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setLocation(x, 10);
		btnSearch.setSize(25, 110);
		pnlHeader.add(btnSearch);
		// Moves the next button to just past the search button, with a 5-pixel gap.
		x += btnSearch.getWidth() + 5;

		// 印刷
		btnPreview.setShortcutKey(KeyEvent.VK_F8);
		btnPreview.setLangMessageID("C10019");
		btnPreview.setLocation(x, 10);
		btnPreview.setSize(25, 120);
		pnlHeader.add(btnPreview);

		// Body
		TPanel pnlBodyTop = new TPanel();
		pnlBodyTop.setLayout(null);
		// Fixing minimum, preferred and maximum height at 45 keeps the date strip from growing
		// with the body.
		pnlBodyTop.setMaximumSize(new Dimension(0, 45));
		pnlBodyTop.setMinimumSize(new Dimension(0, 45));
		pnlBodyTop.setPreferredSize(new Dimension(0, 45));
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlBodyTop, gc);

		// FROM
		int labelSize = 110;
		ctrlFrom.setLabelSize(labelSize);
		ctrlFrom.setSize(labelSize + ctrlFrom.getCalendarSize() + 5, 20);
		ctrlFrom.setLocation(0, 10);
		ctrlFrom.setLangMessageID("C01691");
		pnlBodyTop.add(ctrlFrom);

		// TO
		ctrlTo.setLabelSize(labelSize);
		ctrlTo.setSize((labelSize + ctrlTo.getCalendarSize() + 5), 20);
		ctrlTo.setLocation(100, 10);
		ctrlTo.setLangMessageID("～");
		pnlBodyTop.add(ctrlTo);

		// 伝票情報表
		tbl.setMaximumSize(new Dimension(620, 500));
		tbl.setMinimumSize(new Dimension(620, 500));
		tbl.setPreferredSize(new Dimension(620, 500));
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.VERTICAL;
		gc.anchor = GridBagConstraints.NORTHWEST;
		// gridy 1 puts the table under the date strip, and weighty 1 gives it the spare vertical
		// space.
		gc.gridy = 1;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.insets = new Insets(5, 30, 10, 10);
		pnlBody.add(tbl, gc);
	}

	/**
	 * タブインデックスの順番を設定します。
	 */
	public void setTabIndex() {
		int i = 0;

		// Focus moves from the date range to the buttons, then to the table.
		ctrlFrom.setTabControlNo(i++);
		ctrlTo.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
		tbl.setTabControlNo(i++);
	}
}
