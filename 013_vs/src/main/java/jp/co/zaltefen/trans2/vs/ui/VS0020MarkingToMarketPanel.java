/*
 * Builds the main mark-to-market screen: five header buttons, a titled search-condition box
 * holding a settlement month and a securities range, and a table of securities below it.
 * initComponents creates the widgets and defines the table's columns, keyed by the SC enum.
 * allocateComponents places everything, so it must run after initComponents. setTabIndex numbers
 * the five buttons and then the two search fields from 1.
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
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 時価評価入力のペイン
 */
public class VS0020MarkingToMarketPanel extends TMainPanel {

	private static final long serialVersionUID = -6170021596968496269L;

	/** 時価評価ボタン */
	TImageButton btnMarkingToMarket;
	
	/** 検索ボタン */
	TImageButton btnSearch;
	
	/** 取消ボタン */
	TImageButton btnDelete;
	
	/** 振戻入力ボタン */
	TImageButton btnReverseInput;
	
	/** 振戻取消ボタン */
	TImageButton btnReverseCancel;
	
	/** 決算月 */
	TSlipDate settlementMonthField;
	
	/** 有価証券参照の範囲指定 */
	TValuableSecuritiesReferenceRange vsRange;
	
	/** 有価証券一覧 */
	TTable tbl;

	/**
	 * カラム
	 */
	public enum SC {
		/** コード */
		code,
		/** 名称 */
		name,
		/** 証券種類コード */
		categCode,
		/** 証券種類名称 */
		categName,
		/** 取引区分 */
		tradeDivision,
		/** 処理日 */
		tradeDate,
		/** 振戻日 */
		reversDate,
		/** エンティティ */
		entity
	}
	
	/**
	 * 部品の初期化
	 */
	public void initComponents() {
		btnMarkingToMarket = new TImageButton(IconType.NEW);
		btnSearch = new TImageButton(IconType.SEARCH);
		btnDelete = new TImageButton(IconType.DELETE);
		btnReverseInput = new TImageButton();
		btnReverseCancel = new TImageButton();
		settlementMonthField = new TSlipDate(2);
		vsRange = new TValuableSecuritiesReferenceRange();
		
		tbl = new TTable();
		
		// カラムを設定
		tbl.addColumn(SC.code, "証券ID", 100);
		tbl.addColumn(SC.name, "銘柄", 200);
		tbl.addColumn(SC.categCode, "証券種類コード", 100);
		tbl.addColumn(SC.categName, "証券種類名称", 100);
		tbl.addColumn(SC.tradeDivision, "取引区分", 150);
		// Only the two date columns pass SwingConstants.CENTER as their alignment.
		tbl.addColumn(SC.tradeDate, "処理日", 150, SwingConstants.CENTER);
		tbl.addColumn(SC.reversDate, "振戻日", 150, SwingConstants.CENTER);
		
		// The entity column is added last with an empty title, width -1 and a false flag, so it is
		// set up differently from the seven titled columns before it.
		tbl.addColumn(SC.entity, "", -1, false);
	}

	/**
	 * 部品の配置。必要なら継承にて上書くこと
	 */
	public void allocateComponents() {
		// ---------------------------------------------
		int x = 30;

		btnMarkingToMarket.setLangMessageID("時価評価");
		// Only the first two buttons get function-key shortcuts, F1 and F2; the delete and two
		// reverse buttons have none.
		btnMarkingToMarket.setShortcutKey(KeyEvent.VK_F1);
		btnMarkingToMarket.setSize(25, 110);
		btnMarkingToMarket.setLocation(x, 10);
		pnlHeader.add(btnMarkingToMarket);
		x = x + btnMarkingToMarket.getWidth() + 5;

		btnSearch.setLangMessageID("検索");
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);
		x = x + btnSearch.getWidth() + 5;

		btnDelete.setLangMessageID("取消");
		btnDelete.setSize(25, 110);
		btnDelete.setLocation(x, 10);
		pnlHeader.add(btnDelete);
		x += btnDelete.getWidth() + 5;
		
		btnReverseInput.setLangMessageID("振戻入力");
		btnReverseInput.setSize(25, 110);
		btnReverseInput.setLocation(x, 10);
		pnlHeader.add(btnReverseInput);
		x += btnReverseInput.getWidth() + 5;
		
		btnReverseCancel.setLangMessageID("振戻取消");
		btnReverseCancel.setSize(25, 110);
		btnReverseCancel.setLocation(x, 10);
		pnlHeader.add(btnReverseCancel);
		
		// ---------------------------------------------
		TPanel pnlBodyTop = new TPanel();
		// The null layout lets the search box keep its fixed bounds. The 120-pixel minimum and
		// preferred height exactly holds the box placed at y = 10 with height 110.
		pnlBodyTop.setLayout(null);
		pnlBodyTop.setMinimumSize(new Dimension(0, 120));
		pnlBodyTop.setPreferredSize(new Dimension(0, 120));
		
		// A new constraints object goes into the inherited gc field. The top panel fills only
		// horizontally and keeps the default row 0.
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlBodyTop, gc);
		// ---------------------------------------------
		
		// 検索条件パネル
		TPanel pnlSearchCondition = new TPanel();
		pnlSearchCondition.setLayout(null);
		pnlSearchCondition.setBorder(TBorderFactory.createTitledBorder("検索条件"));
		pnlSearchCondition.setLocation(30, 10);
		pnlSearchCondition.setSize(700, 110);
		pnlBodyTop.add(pnlSearchCondition);
		
		settlementMonthField.setLocation(35, 20);
		settlementMonthField.setLangMessageID("決算月");
		pnlSearchCondition.add(settlementMonthField);
		
		vsRange.setLocation(20, 45);
		pnlSearchCondition.add(vsRange);
		
		// 有価証券一覧
		gc = new GridBagConstraints();
		// gc is recreated rather than reused so the top panel's settings do not carry over. The
		// table takes row 1, fills both ways, and with weights of 1 gets all spare space, inset 10
		// pixels above and below and 30 at each side.
		gc.fill = GridBagConstraints.BOTH;
		gc.gridy = 1;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.insets = new Insets(10, 30, 10, 30);
		pnlBody.add(tbl, gc);
		
		// Registers btnMarkingToMarket with the table's selection-change handling, as provided by
		// TTable.
		tbl.addSpreadSheetSelectChange(btnMarkingToMarket);
		
	}

	/**
	 * タブ順を決定します
	 */
	public void setTabIndex() {
		int i = 1;

		// The table gets no tab number here; numbering covers the five buttons in header order,
		// then the month and range fields.
		btnMarkingToMarket.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnDelete.setTabControlNo(i++);
		btnReverseInput.setTabControlNo(i++);
		btnReverseCancel.setTabControlNo(i++);
		settlementMonthField.setTabControlNo(i++);
		vsRange.setTabControlNo(i++);
	}

}
