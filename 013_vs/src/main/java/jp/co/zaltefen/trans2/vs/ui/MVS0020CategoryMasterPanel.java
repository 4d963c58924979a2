/*
 * Builds the security-category list screen: a row of command buttons in the header, a titled
 * search-condition box holding a category range control, and a table below with code, name,
 * holding-purpose class, start date, end date and entity columns. As in the dialog, initComponents
 * creates the controls and defines the columns, allocateComponents places them, and setTabIndex
 * orders them; the later steps rely on the fields the first creates. Buttons, panels and the table
 * are public, and no handlers are attached here.
 */
package jp.co.zaltefen.trans2.vs.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 証券種類マスター
 */
public class MVS0020CategoryMasterPanel extends TMainPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = -6170021596968496269L;

	/** 新規 */
	public TImageButton btnNew;

	/** 検索 */
	public TImageButton btnSearch;

	/** 編集 */
	public TImageButton btnModify;

	/** 複写 */
	public TImageButton btnCopy;

	/** 削除 */
	public TImageButton btnDelete;

	/** エクセル */
	public TImageButton btnExcel;

	/** 検索条件パネル */
	public TPanel pnlSearchCondition;

	/** 証券種類範囲選択 */
	public TVsCategoryReferenceRange ctrlCategoryReferenceRange;

	/** 下部パネル */
	public TPanel pnlBodyBottom;

	/** 一覧 */
	public TTable tbl;

	/**
	 * テーブル列定義
	 */
	public enum SC {

		/** 証券種類コード */
		code,

		/** 証券種類名称 */
		name,

		/** 保有目的区分 */
		classificateion,

		/** 適用開始日 */
		strDate,

		/** 適用終了日 */
		endDate,

		/** エンティティ */
		entity
	}

	/**
	 * 初期処理
	 */
	@Override
	public void initComponents() {

		// Creates the controls and defines the table; each column is keyed by an SC constant, so
		// the SC enum and these addColumn calls describe the same six columns in the same order.
		btnNew = new TImageButton(IconType.NEW);

		btnSearch = new TImageButton(IconType.SEARCH);

		btnModify = new TImageButton(IconType.EDIT);

		btnCopy = new TImageButton(IconType.COPY);

		btnDelete = new TImageButton(IconType.DELETE);

		btnExcel = new TImageButton(IconType.EXCEL);

		pnlSearchCondition = new TPanel();

		ctrlCategoryReferenceRange = new TVsCategoryReferenceRange();

		pnlBodyBottom = new TPanel();

		tbl = new TTable();

		// 一覧
		tbl.addColumn(SC.code, "証券種類コード", 100, SwingConstants.LEFT);

		tbl.addColumn(SC.name, "証券種類名称", 180, SwingConstants.LEFT);

		tbl.addColumn(SC.classificateion, "保有目的区分", 170, SwingConstants.CENTER);

		tbl.addColumn(SC.strDate, "適用開始日", 100, SwingConstants.CENTER);

		tbl.addColumn(SC.endDate, "適用終了日", 100, SwingConstants.CENTER);

		// The entity column has an empty header and is added with -1 and false instead of a width
		// and an alignment, unlike the other five.
		tbl.addColumn(SC.entity, "", -1, false);

	}

	/**
	 * レイアウト調整
	 */
	@Override
	public void allocateComponents() {

		// Header
		int x = 30;

		// 新規
		btnNew.setLangMessageID("新規");
		// Buttons are placed left to right from x = 30, each 5 pixels past the previous one's
		// width, with shortcut keys F1 through F6 in the same order.
		btnNew.setShortcutKey(KeyEvent.VK_F1);
		btnNew.setSize(25, 110);
		btnNew.setLocation(x, 10);
		pnlHeader.add(btnNew);

		x = x + btnNew.getWidth() + 5;

		// 検索
		btnSearch.setLangMessageID("検索");
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);

		x = x + btnSearch.getWidth() + 5;

		// 編集
		btnModify.setLangMessageID("編集");
		btnModify.setShortcutKey(KeyEvent.VK_F3);
		btnModify.setSize(25, 110);
		btnModify.setLocation(x, 10);
		pnlHeader.add(btnModify);

		// Registers the edit button with the table's selection-change handling; no other button is
		// tied to the table here.
		tbl.addSpreadSheetSelectChange(btnModify);

		x = x + btnModify.getWidth() + 5;

		// 複写
		btnCopy.setLangMessageID("複写");
		btnCopy.setShortcutKey(KeyEvent.VK_F4);
		btnCopy.setSize(25, 110);
		btnCopy.setLocation(x, 10);
		pnlHeader.add(btnCopy);

		x = x + btnCopy.getWidth() + 5;

		// 削除
		btnDelete.setLangMessageID("削除");
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		btnDelete.setSize(25, 110);
		btnDelete.setLocation(x, 10);
		pnlHeader.add(btnDelete);

		x = x + btnDelete.getWidth() + 5;

		// エクセル
		btnExcel.setLangMessageID("エクセル");
		btnExcel.setShortcutKey(KeyEvent.VK_F6);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// 上部パネル
		TPanel pnlBodyTop = new TPanel();

		// The top panel places its children at absolute positions, and its minimum and preferred
		// height are both fixed at 110, which holds the 100-high search box placed at y = 10 (10 +
		// 100 = 110).
		pnlBodyTop.setLayout(null);
		pnlBodyTop.setMinimumSize(new Dimension(0, 110));
		pnlBodyTop.setPreferredSize(new Dimension(0, 110));

		// Horizontal fill with default zero weights keeps the top panel at its fixed height, while
		// the table below takes any spare space.
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;

		pnlBody.add(pnlBodyTop, gc);

		// 検索条件
		pnlSearchCondition.setLayout(null);
		pnlSearchCondition.setBorder(TBorderFactory.createTitledBorder("検索条件"));
		pnlSearchCondition.setLocation(30, 10);
		pnlSearchCondition.setSize(700, 100);
		pnlBodyTop.add(pnlSearchCondition);

		ctrlCategoryReferenceRange.setLocation(20, 30);
		pnlSearchCondition.add(ctrlCategoryReferenceRange);

		// 一覧表
		gc = new GridBagConstraints();
		// Row 1 with both weights at 1 and BOTH fill lets the table grow with the window; the
		// insets leave 10 pixels above and below and 30 on each side, matching the search box's
		// 30-pixel left offset.
		gc.fill = GridBagConstraints.BOTH;
		gc.gridy = 1;
		gc.weightx = 1d;
		gc.weighty = 1d;
		gc.insets = new Insets(10, 30, 10, 30);
		pnlBody.add(tbl, gc);

	}

	/**
	 * tabOrder調整
	 */
	@Override
	public void setTabIndex() {

		// Numbers the range control 1 and the six buttons 2 through 7 in header order; the table
		// gets no number here.
		int i = 1;

		ctrlCategoryReferenceRange.setTabControlNo(i++);

		btnNew.setTabControlNo(i++);

		btnSearch.setTabControlNo(i++);

		btnModify.setTabControlNo(i++);

		btnCopy.setTabControlNo(i++);

		btnDelete.setTabControlNo(i++);

		btnExcel.setTabControlNo(i++);
	}
}
