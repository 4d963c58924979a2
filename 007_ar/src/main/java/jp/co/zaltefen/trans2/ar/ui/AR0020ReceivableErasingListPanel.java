/*
 * Builds the screen that lists receivable collections for erasing: a header of four buttons, a
 * condition panel with collection-date, department and customer ranges, and a single-selection
 * table below it. initComponents creates every control and then calls initSpreadSheet to define
 * the table columns. allocateComponents places the buttons in pnlHeader and the two panels in
 * pnlBody through the shared gc constraints. setTabIndex numbers the focus order. initComponents
 * must have run before allocateComponents or setTabIndex, because both dereference the fields it
 * fills.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TFromToCalendar;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTableColumn;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReferenceRange;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReferenceRange;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * AR0020 売掛消込一覧
 */
public class AR0020ReceivableErasingListPanel extends TMainPanel {

	/** 列 */
	public enum SC {

		/** 「*」 */
		bean,

		/** 「回収日」 */
		recalledDate,

		/** 「伝票番号」 */
		slipNo,

		/** 「部門」 */
		departmentName,

		/** 「顧客」 */
		customerName,

		/** 「通貨」 */
		currency,

		/** 「回収額」 */
		recalledFAmount,

		/** 「回収額」 */
		recalledAmount,

		/** 「備考」 */
		remarks;
	}

	/** 新規ボタン */
	public TImageButton btnSearch;

	/** 修正ボタン */
	public TImageButton btnModify;

	/** 登録ボタン */
	public TButton btnEntry;

	/** Excelボタン */
	public TImageButton btnExcel;

	/** 回収日範囲 */
	public TFromToCalendar dtCollectFromTo;

	/** 部門範囲 */
	public TDepartmentReferenceRange ctrlDepartmentRange;

	/** 顧客範囲 */
	public TCustomerReferenceRange ctrlCustomerRange;

	/** 一覧 */
	public TTable tblList;

	/** 抽出条件 */
	public TPanel pnlCondtion;

	/** 一覧部分 */
	public TPanel pnlList;

	/**
	 * 画面作成
	 */
	public void initComponents() {

		// The controls are public fields so that the controller can attach listeners and read the
		// entered conditions directly.
		btnSearch = new TImageButton(IconType.SEARCH);
		btnModify = new TImageButton(IconType.EDIT);
		btnEntry = new TButton();
		btnExcel = new TImageButton(IconType.EXCEL);
		pnlCondtion = new TPanel();
		pnlList = new TPanel();

		dtCollectFromTo = new TFromToCalendar();
		ctrlDepartmentRange = new TDepartmentReferenceRange();
		ctrlCustomerRange = new TCustomerReferenceRange();
		tblList = new TTable();

		// This must follow the creation of tblList on the line above, because initSpreadSheet adds
		// columns to it.
		initSpreadSheet();
	}

	/**
	 * スプレッドシートの初期化
	 */
	public void initSpreadSheet() {

		// 「*」
		tblList.addColumn(new TTableColumn(SC.bean, "", 0));

		// 「回収日」
		tblList.addColumn(new TTableColumn(SC.recalledDate, getWord("C10339"), 70, SwingConstants.CENTER));

		// 「仕訳伝票」
		tblList.addColumn(new TTableColumn(SC.slipNo, getWord("C00605"), 100));

		// 「部門」
		tblList.addColumn(new TTableColumn(SC.departmentName, getWord("C00863"), 100));

		// 「顧客」
		tblList.addColumn(new TTableColumn(SC.customerName, getWord("C00408"), 100));

		// 「通貨」
		tblList.addColumn(new TTableColumn(SC.currency, getWord("C00371"), 35, SwingConstants.CENTER));

		// 「回収額（外貨）」
		tblList.addColumn(new TTableColumn(SC.recalledFAmount, getWord("C10385"), 100, SwingConstants.RIGHT));

		// 「回収額（基軸）」
		tblList.addColumn(new TTableColumn(SC.recalledAmount, getWord("C10342"), 100, SwingConstants.RIGHT));

		// 「備考」
		tblList.addColumn(new TTableColumn(SC.remarks, getWord("C00384"), 350));

		// The columns above follow the SC constant order, and the controller's getRow builds its
		// values in the same order. The zero-width first column holds the row object itself.
		// Single selection matters because the controller acts on just one selected row.
		tblList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	/**
	 * 画面配置
	 */
	public void allocateComponents() {

		// DETAIL_X is the left margin of the condition controls and the side inset of the table; x
		// is the running left edge for the buttons packed from the left.
		final int DETAIL_X = 10;
		int x = 30;

		// 新規ボタン
		btnSearch.setLangMessageID("C00155");
		// Each header button gets its own function key: F1 here, then F3, F8 and F9.
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setSize(25, 110);
		// The first button sits at x 30; the next one starts 5 pixels after this button's width.
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);

		// 修正ボタン
		x = x + btnSearch.getWidth() + 5;
		btnModify.setLangMessageID("C01760");
		btnModify.setShortcutKey(KeyEvent.VK_F3);
		btnModify.setSize(25, 110);
		btnModify.setLocation(x, 10);
		pnlHeader.add(btnModify);

		// 登録ボタン
		btnEntry.setLangMessageID("C10492");
		btnEntry.setShortcutKey(KeyEvent.VK_F8);
		btnEntry.setSize(25, 110);
		// The entry button is placed from a fixed right edge of 800: 800 minus its width, minus
		// DETAIL_X (10), minus 20.
		btnEntry.setLocation(800 - btnEntry.getWidth() - DETAIL_X - 20, 10);
		pnlHeader.add(btnEntry);

		// Excelボタン
		x = 900 - btnEntry.getWidth();
		// x on the line above is taken from btnEntry's width. Both buttons are given the same
		// size, so btnExcel ends at 900.
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 110);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// 検索条件
		pnlCondtion.setLayout(null);
		// A null layout makes the children keep the absolute locations set below. The fixed height
		// is 120, and the width is left to the horizontal fill of the grid bag.
		TGuiUtil.setComponentSize(pnlCondtion, new Dimension(0, 120));

		// 回収日範囲
		TGuiUtil.setComponentSize(dtCollectFromTo, 280, 30);
		dtCollectFromTo.getLabel().setLangMessageID("C10339");
		dtCollectFromTo.setLocation(DETAIL_X, 5);
		pnlCondtion.add(dtCollectFromTo);

		// 部門範囲
		TGuiUtil.setComponentSize(ctrlDepartmentRange, 340, 70);
		// Both range controls have their existence-check option turned on.
		ctrlDepartmentRange.setCheckExist(true); // 入力値チェック オプション
		{
			// From/Toフィールドの位置調整
			ctrlDepartmentRange.getFieldFrom().setLocation(10, 20);
			// The To field is placed under the From field at y = From height + 20, inside a range
			// control 70 high.
			ctrlDepartmentRange.getFieldTo().setLocation(10, ctrlDepartmentRange.getFieldFrom().getHeight() + 20);
		}
		ctrlDepartmentRange.setLangMessageID("C10337");
		// The department range sits 5 pixels below the date range. With the date control at y 5
		// and 30 high, this gives y 40.
		ctrlDepartmentRange.setLocation(DETAIL_X, dtCollectFromTo.getY() + dtCollectFromTo.getHeight() + 5);
		pnlCondtion.add(ctrlDepartmentRange);

		// 顧客範囲
		TGuiUtil.setComponentSize(ctrlCustomerRange, 340, 70);
		ctrlCustomerRange.setCheckExist(true); // 入力値チェック オプション
		{
			// From/Toフィールドの位置調整
			ctrlCustomerRange.getFieldFrom().setLocation(10, 20);
			ctrlCustomerRange.getFieldTo().setLocation(10, ctrlCustomerRange.getFieldFrom().getHeight() + 20);
		}
		ctrlCustomerRange.setLangMessageID("C10338");
		// The customer range goes to the right of the department range on the same row: x = 10 +
		// 340 + 15 = 365.
		ctrlCustomerRange.setLocation(ctrlDepartmentRange.getX() + ctrlDepartmentRange.getWidth() + 15, ctrlDepartmentRange.getY());
		pnlCondtion.add(ctrlCustomerRange);

		// In row 0, weighty 0 keeps the condition panel at its fixed height while it stretches
		// across.
		gc.gridx = 0;
		gc.gridy = 0;
		gc.weightx = 1;
		gc.weighty = 0;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlBody.add(pnlCondtion, gc);

		// BorderLayout lets the table, added without a constraint, fill the whole list panel.
		pnlList.setLayout(new BorderLayout());
		pnlList.add(tblList);
		gc.gridx = 0;
		gc.gridy = 1;
		gc.weightx = 1;
		// In row 1, weighty 1 gives the list all the remaining vertical space, with DETAIL_X
		// margins on the left and right.
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		gc.insets = new Insets(0, DETAIL_X, 0, DETAIL_X);
		pnlBody.add(pnlList, gc);
	}

	/**
	 * タブ順の設定
	 */
	public void setTabIndex() {

		// Focus moves through the conditions first, then the list, then the four buttons, numbered
		// 1 to 8.
		int i = 1;
		dtCollectFromTo.setTabControlNo(i++); // 1.回収日範囲
		ctrlDepartmentRange.setTabControlNo(i++); // 2.部門範囲
		ctrlCustomerRange.setTabControlNo(i++); // 3.顧客範囲
		tblList.setTabControlNo(i++); // 4.一覧
		btnSearch.setTabControlNo(i++); // 5.新規
		btnModify.setTabControlNo(i++); // 6.修正
		btnEntry.setTabControlNo(i++); // 7.登録
		btnExcel.setTabControlNo(i++); // 8.Excel
	}

}
