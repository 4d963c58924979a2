/*
 * Builds the consolidated worksheet screen. initComponents creates every control, and
 * allocateComponents then positions them, so allocateComponents must run after initComponents.
 * Three header buttons go left to right. Below them, a fixed-height, absolutely positioned
 * condition area sits in row 0 of the body's grid; it holds the date range, book and currency
 * selectors, item range, output check boxes and segment selector. The table sits below it in row 1
 * and takes the remaining space. Controls are placed relative to earlier ones, so resizing one
 * shifts its neighbours, and setTabIndex numbers the inputs first, then the table, then the
 * buttons.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TBookComboBox;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencyComboBox;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.pc.model.ui.TPcItemGroupRangeUnit;
import jp.co.zaltefen.trans2.pc.model.ui.TPcSegmentSelectMultiUnit;
import jp.co.zaltefen.trans2.pc.model.ui.TPcSettlementDate;

/**
 * 連結精算表
 */
public class PC0041ConsolidatedWorksheetPanel extends TMainPanel {

	/** search button */
	public TImageButton btnSearch;

	/** settle button */
	public TImageButton btnEntry;

	/** Excel button */
	public TImageButton btnExcel;

	/** date from-to */
	public TPcSettlementDate ctrlDate;

	/** output options panel */
	public TTitlePanel pnlExcel;

	/** 補助科目 */
	public TCheckBox chkSubItem;

	/** 内訳科目 */
	public TCheckBox chkDtlItem;

	/** 得意先 */
	public TCheckBox chkCustomer;

	/** 部門 */
	public TCheckBox chkSegment1;

	/** セグメント２ */
	public TCheckBox chkSegment2;

	/** セグメント３ */
	public TCheckBox chkSegment3;

	/** item title panel */
	public TTitlePanel pnlItem;

	/** item group */
	protected TPcItemGroupRangeUnit ctrlItemRange;

	/** segment */
	public TPcSegmentSelectMultiUnit ctrlSegementSelect;

	/**
	 * 表示項目
	 */
	public TPanel pnlDetail;

	/**
	 * SS項目
	 */
	public TPanel pnlSS;

	/** Table */
	public TTable tbl;

	/** combo:会計帳簿 */
	public TBookComboBox ctrlBookSelector;

	/** 表示通貨区分 */
	public TBookCurrencyComboBox ctrlBookCurrencySelector;

	/** column money value */
	public TNumericField ssAmount;

	/**
	 * コンポーネントの初期化
	 */
	@Override
	public void initComponents() {

		btnSearch = new TImageButton(IconType.SEARCH);
		btnEntry = new TImageButton(IconType.SETTLE);
		btnExcel = new TImageButton(IconType.EXCEL);

		ctrlDate = new TPcSettlementDate();
		pnlExcel = new TTitlePanel();
		chkSubItem = new TCheckBox();
		chkDtlItem = new TCheckBox();
		chkCustomer = new TCheckBox();
		chkSegment1 = new TCheckBox();
		chkSegment2 = new TCheckBox();
		chkSegment3 = new TCheckBox();
		// Created before the book selector because the book selector's constructor is given this
		// object; swapping the two lines would pass a null field.
		ctrlBookCurrencySelector = new TBookCurrencyComboBox();
		ctrlBookSelector = new TBookComboBox(ctrlBookCurrencySelector);
		pnlItem = new TTitlePanel();
		ctrlItemRange = new TPcItemGroupRangeUnit();
		ctrlSegementSelect = new TPcSegmentSelectMultiUnit();

		pnlDetail = new TPanel();
		pnlSS = new TPanel();

		// The anonymous subclass sends every row colour lookup through getTblBackgroundColor, so a
		// subclass of this panel can change row colours by overriding that one method.
		tbl = new TTable() {

			@Override
			public Color getBackgroundColor(int row, boolean isSelected, boolean hasFocus) {

				return PC0041ConsolidatedWorksheetPanel.this.getTblBackgroundColor(row, isSelected, hasFocus);
			}
		};

		ssAmount = new TNumericField();
	}

	/**
	 * コンポーネントの配置
	 */
	@Override
	public void allocateComponents() {

		// x is the running left edge for the header buttons; each button moves it right by its own
		// width plus a 5 pixel gap.
		int x = 30;

		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setSize(25, 110);
		btnSearch.setMargin(new Insets(0, 0, 0, 0));
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);
		x += btnSearch.getWidth() + 5;

		// The entry and Excel buttons start disabled, so only search is usable when the screen
		// first appears.
		btnEntry.setEnabled(false);
		btnEntry.setLangMessageID("C01019");
		btnEntry.setShortcutKey(KeyEvent.VK_F2);
		btnEntry.setSize(25, 110);
		btnEntry.setMargin(new Insets(0, 0, 0, 0));
		btnEntry.setLocation(x, 10);
		pnlHeader.add(btnEntry);
		x += btnEntry.getWidth() + 5;

		btnExcel.setEnabled(false);
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 110);
		btnExcel.setMargin(new Insets(0, 0, 0, 0));
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// The condition area uses absolute positioning, so every child below needs an explicit
		// location; it is added with the shared gc while gc still describes row 0 with horizontal
		// fill.
		pnlSS.setLayout(null);
		TGuiUtil.setComponentSize(pnlSS, new Dimension(0, 295));
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlSS, gc);

		// 会計伝票日付(From-To)
		ctrlDate.setAllowableBlank(false);
		ctrlDate.setLocation(10, 10);
		pnlSS.add(ctrlDate);

		// 会計帳簿
		ctrlBookSelector.setLabelSize(ctrlDate.getLabelSize());
		// Stacked under the date control with a 5 pixel gap and given the same label width, so the
		// labels line up.
		ctrlBookSelector.setLocation(ctrlDate.getX(), ctrlDate.getY() + ctrlDate.getHeight() + 5);
		pnlSS.add(ctrlBookSelector);

		// 表示通貨区分
		ctrlBookCurrencySelector.setLabelSize(ctrlDate.getLabelSize());
		ctrlBookCurrencySelector.setLocation(ctrlBookSelector.getX(), ctrlBookSelector.getY()
			+ ctrlBookSelector.getHeight() + 5);
		pnlSS.add(ctrlBookCurrencySelector);

		// 科目
		x = ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 5;
		// The item panel starts to the right of the book selector and 2 pixels above the date
		// control; with ctrlDate at y 10 that gives y 8.
		int y = ctrlDate.getY() - 2;
		// Height follows the item range control plus 45 pixels, so ctrlItemRange must already have
		// its size from construction.
		pnlItem.setSize(365, ctrlItemRange.getHeight() + 45);
		pnlItem.setLocation(x, y);
		pnlItem.setLangMessageID("C01009");
		pnlSS.add(pnlItem);

		// 科目
		ctrlItemRange.setLocation(15, 5);
		pnlItem.add(ctrlItemRange);

		// 出力
		pnlExcel.setSize(300, 15);
		pnlExcel.setLangMessageID("C11096");
		// Placed below pnlItem with a 5 pixel gap, sharing its left edge.
		pnlExcel.setLocation(pnlItem.getX(), pnlItem.getY() + pnlItem.getHeight() + 5);
		pnlSS.add(pnlExcel);

		// 補助科目
		chkSubItem.setLangMessageID("C10051");
		chkSubItem.setSize(90, 15);
		pnlExcel.add(chkSubItem);

		// 内訳科目
		chkDtlItem.setLangMessageID("C10073");
		// Each output check box is 90 pixels wide; chkDtlItem starts where chkSubItem ends, on the
		// same row.
		chkDtlItem.setLocation(chkSubItem.getX() + chkSubItem.getWidth(), chkSubItem.getY());
		chkDtlItem.setSize(90, 15);
		pnlExcel.add(chkDtlItem);

		// 得意先
		chkCustomer.setLangMessageID("C10075");
		// chkCustomer continues the row at chkDtlItem's x plus 90, with y fixed at 5 rather than
		// copied from the previous box.
		chkCustomer.setLocation(chkDtlItem.getX() + chkDtlItem.getWidth(), 5);
		chkCustomer.setSize(90, 15);
		pnlExcel.add(chkCustomer);

		// 部門
		chkSegment1.setLangMessageID("C10157");
		chkSegment1.setSize(90, 15);
		pnlExcel.add(chkSegment1);

		// セグメント２
		chkSegment2.setLangMessageID("C10158");
		chkSegment2.setSize(90, 15);
		pnlExcel.add(chkSegment2);

		// セグメント３
		chkSegment3.setLangMessageID("C10159");
		chkSegment3.setSize(90, 15);
		pnlExcel.add(chkSegment3);

		// セグメント
		x = pnlItem.getX() + pnlItem.getWidth() + 5;
		y = pnlItem.getY();
		ctrlSegementSelect.setLocation(x, y);
		pnlSS.add(ctrlSegementSelect);

		// SPREAD SHEET
		initSpreadSheet();
		// gc is the same constraints object used for pnlSS, so these settings must come after that
		// add; row 1 with both weights at 1 makes the table take all extra width and height.
		gc.gridy = 1;
		gc.insets = new Insets(0, 10, 10, 10);
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.anchor = GridBagConstraints.NORTHWEST;
		pnlBody.add(tbl, gc);
	}

	/**
	 * スプレッドシートの初期化
	 */
	protected void initSpreadSheet() {

		// Sorting, column reordering and row selection are turned off, so the columns stay in the
		// order they are set up.
		tbl.setRowColumnWidth(35);
		tbl.setRowSelectionAllowed(false);

		tbl.setSortOff();
		tbl.setReorderingAllowed(false);

		// Amount Value
		ssAmount.setMaxLength(13, 4);
		ssAmount.setChangeRedOfMinus(true);
	}

	/**
	 * @param row
	 * @param isSelected
	 * @param hasFocus
	 * @return 背景色
	 */
	public Color getTblBackgroundColor(int row, boolean isSelected, boolean hasFocus) {
		return tbl.getBackgroundColor(row, isSelected, hasFocus);
	}

	/**
	 * タブ順序の設定
	 */
	public void setTabIndex() {

		// Numbers are given out by post-increment from 1: ctrlDate gets 1, the six check boxes 5
		// to 10, ctrlSegementSelect 11, the table 12 and the header buttons 13 to 15, so focus
		// reaches the buttons last.
		int i = 1;
		ctrlDate.setTabControlNo(i++);
		ctrlBookSelector.setTabControlNo(i++);
		ctrlBookCurrencySelector.setTabControlNo(i++);
		// 科目
		ctrlItemRange.setTabControlNo(i++);

		// 出力
		chkSubItem.setTabControlNo(i++);
		chkDtlItem.setTabControlNo(i++);
		chkCustomer.setTabControlNo(i++);
		chkSegment1.setTabControlNo(i++);
		chkSegment2.setTabControlNo(i++);
		chkSegment3.setTabControlNo(i++);

		// セグメント
		ctrlSegementSelect.setTabControlNo(i++);

		tbl.setTabControlNo(i++);

		// Header buttons
		btnSearch.setTabControlNo(i++);
		btnEntry.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}
}
