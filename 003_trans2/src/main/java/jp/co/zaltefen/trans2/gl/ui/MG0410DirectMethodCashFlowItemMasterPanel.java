/*
 * Lays out the main list screen for direct-method cash-flow items: a header row of six buttons on
 * F1 to F6, a search box holding a cash-flow code range, and a table with one column per SC key.
 * initComponents creates the controls and defines the table columns, reading the logged-in
 * company's account configuration for the item column headings. allocateComponents places
 * everything, and setTabIndex orders keyboard travel. Both use the controls that initComponents
 * creates, so initComponents must run first.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.gl.model.ui.TCashFlowReferenceRange;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

public class MG0410DirectMethodCashFlowItemMasterPanel extends TMainPanel {

	/**
	 * Keys for the table columns, ten in all; initComponents passes each to tbl.addColumn in the
	 * order declared here.
	 */
	public enum SC {

		/** キャッシュ・フローコード */
		cashFlowCode,

		/** キャッシュ・フロー名称 */
		cashFlowName,

		/** キャッシュ・フロー略称 */
		cashFlowNameS,

		/** キャッシュ・フロー名称（カナ） */
		cashFlowNameK,

		/** 集計区分 */
		tallyDivision,

		/** 勘定科目コード */
		itemCode,

		/** 勘定科目略称 */
		itemNameS,

		/** 表示区分 */
		dispDivision,

		/** 増減区分 */
		inAndExDivision,

		/** 期首残高区分 */
		initialCashDivision
	}

	/** 新規ボタン */
	public TImageButton btnNew;

	/** 検索ボタン */
	public TImageButton btnSearch;

	/** 修正ボタン */
	public TImageButton btnModify;

	/** コピーボタン */
	public TImageButton btnCopy;

	/** 削除ボタン */
	public TImageButton btnDelete;

	/** Excelボタン */
	public TImageButton btnExcel;

	/** 検索条件部分 **/
	public TPanel pnlSearchCondition;

	/** キャッシュ・フローコード範囲 **/
	public TPanel pnlCashFlowReferenceRange;

	/** キャッシュ・フローコードの範囲 */
	public TCashFlowReferenceRange ctrlCashFlowReferenceRange;

	/** body Buttom */
	public TPanel pnlBodyButtom;

	/** スプレッドシート */
	public TTable tbl;

	@SuppressWarnings("unchecked")
	public void initComponents() {
		// getCompany() has to return a company here, or the chained getAccountConfig() call
		// throws. The item name it supplies prefixes the headings of the item code and item
		// short-name columns.
		AccountConfig ac = TLoginInfo.getCompany().getAccountConfig();

		this.btnNew = new TImageButton(IconType.NEW);
		this.btnSearch = new TImageButton(IconType.SEARCH);
		this.btnModify = new TImageButton(IconType.EDIT);
		this.btnCopy = new TImageButton(IconType.COPY);
		this.btnDelete = new TImageButton(IconType.DELETE);
		this.btnExcel = new TImageButton(IconType.EXCEL);
		pnlSearchCondition = new TPanel();
		pnlCashFlowReferenceRange = new TPanel();
		ctrlCashFlowReferenceRange = new TCashFlowReferenceRange();
		pnlBodyButtom = new TPanel();
		tbl = new TTable();

		tbl.addColumn(SC.cashFlowCode, getWord("C00627"), 150);
		tbl.addColumn(SC.cashFlowName, getWord("C00628"), 200);
		tbl.addColumn(SC.cashFlowNameS, getWord("C00629"), 150);
		tbl.addColumn(SC.cashFlowNameK, getWord("C00630"), 200);
		tbl.addColumn(SC.tallyDivision, getWord("C01148"), 100);
		tbl.addColumn(SC.itemCode, ac.getItemName() + getWord("C00174"), 100);
		tbl.addColumn(SC.itemNameS, ac.getItemName() + getWord("C00548"), 150);
		tbl.addColumn(SC.dispDivision, getWord("C01300"), 80);
		tbl.addColumn(SC.inAndExDivision, getWord("C01140"), 80);
		tbl.addColumn(SC.initialCashDivision, getWord("C10942"), 120);

	}

	public void allocateComponents() {

		// x is the running left edge of the header buttons. It starts at 30 and grows after each
		// button by that button's getWidth() plus a 5-pixel gap, so resizing one button shifts
		// every button after it.
		int x = 30;

		// 新規ボタン
		btnNew.setLangMessageID("C00303");
		btnNew.setShortcutKey(KeyEvent.VK_F1);
		btnNew.setSize(25, 110);
		btnNew.setLocation(x, 10);
		pnlHeader.add(btnNew);
		x = x + btnNew.getWidth() + 5;

		// 検索ボタン
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);
		x = x + btnSearch.getWidth() + 5;

		// 修正ボタン
		btnModify.setLangMessageID("C00481");
		btnModify.setShortcutKey(KeyEvent.VK_F3);
		btnModify.setSize(25, 110);
		btnModify.setLocation(x, 10);
		pnlHeader.add(btnModify);

		// The modify button is the only header button registered with the table through
		// addSpreadSheetSelectChange.
		tbl.addSpreadSheetSelectChange(btnModify);
		x = x + btnModify.getWidth() + 5;

		// コピーボタン
		btnCopy.setLangMessageID("C00459");
		btnCopy.setShortcutKey(KeyEvent.VK_F4);
		btnCopy.setSize(25, 110);
		btnCopy.setLocation(x, 10);
		pnlHeader.add(btnCopy);
		x = x + btnCopy.getWidth() + 5;

		// 削除ボタン
		btnDelete.setLangMessageID("C01544");
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		btnDelete.setSize(25, 110);
		btnDelete.setLocation(x, 10);
		pnlHeader.add(btnDelete);
		x = x + btnDelete.getWidth() + 5;

		// Excelボタン
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F6);
		btnExcel.setSize(25, 110);
		btnExcel.setLocation(x, 10);
		// The Excel button is the last one, so x is not advanced after it.
		pnlHeader.add(btnExcel);

		// body上の部分
		TPanel pnlBodyTop = new TPanel();
		pnlBodyTop.setLayout(null);
		// Minimum and preferred heights are both 125, which fits the search panel below: y 10 plus
		// height 115 ends at 125. With fill HORIZONTAL and the default weighty of 0, the strip
		// keeps this height when the screen grows.
		pnlBodyTop.setMinimumSize(new Dimension(0, 125));
		pnlBodyTop.setPreferredSize(new Dimension(0, 125));
		// gc is not declared in this class and is replaced with fresh constraints before each add,
		// so settings made for one component do not carry over to the next.
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlBodyTop, gc);

		// 検索条件部分
		pnlSearchCondition.setLayout(null);
		pnlSearchCondition.setBorder(TBorderFactory.createTitledBorder(getWord("C01060")));
		pnlSearchCondition.setLocation(30, 10);
		pnlSearchCondition.setSize(700, 115);
		pnlBodyTop.add(pnlSearchCondition);

		// キャッシュ・フローコードの範囲
		pnlCashFlowReferenceRange.setLayout(null);
		pnlCashFlowReferenceRange.setBorder(TBorderFactory.createTitledBorder(getWord("C00872")));
		// At (20, 20) with size 600 x 75, the range box ends at x 620 and y 95, inside the 700 x
		// 115 search panel.
		pnlCashFlowReferenceRange.setSize(600, 75);
		pnlCashFlowReferenceRange.setLocation(20, 20);
		pnlSearchCondition.add(pnlCashFlowReferenceRange);

		// キャッシュ・フローコードの範囲
		ctrlCashFlowReferenceRange.setLocation(20, 20);
		pnlCashFlowReferenceRange.add(ctrlCashFlowReferenceRange);

		// body下の部分
		TPanel pnlBodyButtom = new TPanel();
		pnlBodyButtom.setLayout(new GridBagLayout());

		gc = new GridBagConstraints();
		// gridy = 1 puts the table strip below the top strip. The weights of 1 with fill BOTH give
		// it all the extra space when the screen is resized.
		gc.gridy = 1;
		gc.weightx = 1d;
		gc.weighty = 1d;
		gc.fill = GridBagConstraints.BOTH;
		pnlBody.add(pnlBodyButtom, gc);

		gc = new GridBagConstraints();
		gc.weightx = 1d;
		gc.weighty = 1d;
		gc.fill = GridBagConstraints.BOTH;
		// The 30-pixel side insets match the x = 30 used for the first header button and the
		// search panel.
		gc.insets = new Insets(10, 30, 10, 30);
		pnlBodyButtom.add(tbl, gc);
	}

	public void setTabIndex() {

		// The code range gets 1 and the six header buttons get 2 to 7 in header order; the table
		// gets no number.
		int i = 1;
		this.ctrlCashFlowReferenceRange.setTabControlNo(i++);
		this.btnNew.setTabControlNo(i++);
		this.btnSearch.setTabControlNo(i++);
		this.btnModify.setTabControlNo(i++);
		this.btnCopy.setTabControlNo(i++);
		this.btnDelete.setTabControlNo(i++);
		this.btnExcel.setTabControlNo(i++);
	}
}
