/*
 * Builds a modal-style list dialog that shows refund rows (date, currency, foreign amount, rate,
 * amount) with a reference button and a close button. allocateComponents lays out a table panel
 * above a fixed-height button panel and then calls initSpreadSheet. initSpreadSheet configures
 * three read-only numeric fields and binds them as the formatters of the numeric columns. The
 * controller fills the rows, enables the reference button and reads the selected row through the
 * SC.bean column.
 */
package jp.co.zaltefen.trans2.pe.model.ui.slip;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 返金情報参照ダイアログ
 */
public class PESlipAdvancesDetailDialog extends TDialog {

	/** スプレッドシート列定義 */
	static public enum SC {
		/** Bean */
		bean,
		/** 日付 */
		swkDenDate,
		/** 通貨 */
		swkCurCode,
		/** 外貨金額 */
		swkInKin,
		/** レート */
		swkCurRate,
		/** 金額 */
		swkKin,
	}

	/** 外貨金額 */
	public TNumericField numTblAdvancesAmount;
	/** レート */
	public TNumericField numTblAdvancesRate;
	/** 金額 */
	public TNumericField numTblAdvancesKeyAmount;

	/** 参照ボタン */
	public TButton btnEnter;
	/** 閉じるボタン */
	public TButton btnCancel;

	/** メイン */
	public TPanel pnlMain;
	/** SSパネル */
	public TPanel pnlSS;
	/** ボタンパネル */
	public TPanel pnlButton;
	/** 一覧TABLE */
	public TTable tbl;

	/**
	 * コンストラクタ。
	 * 
	 * @param mainView
	 * @param company 会社情報
	 */
	public PESlipAdvancesDetailDialog(TPanel mainView, Company company) {
		super(company, mainView.getParentFrame(), true);
	}

	/**
	 * コンポーネントの初期化。
	 */
	@Override
	public void initComponents() {

		pnlMain = new TPanel();
		pnlSS = new TPanel();
		pnlButton = new TPanel();

		tbl = new TTable();
		numTblAdvancesAmount = new TNumericField();
		numTblAdvancesRate = new TNumericField();
		numTblAdvancesKeyAmount = new TNumericField();

		btnEnter = new TButton();
		btnCancel = new TButton();
	}

	/**
	 * スプレッドシートの初期化。
	 */
	@Override
	public void initSpreadSheet() {

		// Both amount columns start with the key currency's decimal places. The controller later
		// resets only the foreign-amount field to the currency digits of the first loaded row.
		int kcurdecpoint = company.getAccountConfig().getKeyCurrency().getDecimalPoint();

		// 外貨金額
		numTblAdvancesAmount.setMaxLength(17, kcurdecpoint);
		numTblAdvancesAmount.setChangeRedOfMinus(true);
		numTblAdvancesAmount.setEditable(false);

		// レート
		numTblAdvancesRate.setMaxLength(15, 4);
		numTblAdvancesRate.setEditable(false);

		// 金額
		numTblAdvancesKeyAmount.setMaxLength(17, kcurdecpoint);
		numTblAdvancesKeyAmount.setChangeRedOfMinus(true);
		numTblAdvancesKeyAmount.setEditable(false);

		// カラム定義
		tbl.addColumn(SC.bean, "", -1);
		// The column order here must match the order of the values the controller's getRow puts in
		// each row. The SC.bean column, width -1, holds the source row object.
		tbl.addColumn(SC.swkDenDate, getWord("CPE0002"), 80, SwingConstants.CENTER); // 日付
		tbl.addColumn(SC.swkCurCode, getWord("C00371"), 60, SwingConstants.CENTER); // 通貨
		tbl.addColumn(SC.swkInKin, getWord("CPE0003"), 155, numTblAdvancesAmount); // 外貨金額
		tbl.addColumn(SC.swkCurRate, getWord("CPE0004"), 127, numTblAdvancesRate); // レート
		tbl.addColumn(SC.swkKin, getWord("CPE0005"), 157, numTblAdvancesKeyAmount); // 金額

	}

	/**
	 * コンポーネント割り付け。
	 */
	@Override
	public void allocateComponents() {
		int dialogWidth = 660;

		// UI変更
		setLangMessageID("CPE0006"); // 返金情報
		setSize(dialogWidth, 300);
		setResizable(true);
		setLayout(new BorderLayout());

		// メインパネル
		pnlMain.setLayout(new GridBagLayout());
		GridBagConstraints gc1 = new GridBagConstraints();
		gc1.weightx = 1.0d;

		// スプレッドシートパネル
		pnlSS.setLayout(new BorderLayout());
		TGuiUtil.setComponentSize(pnlSS, 0, 0);

		// TABLE
		tbl.addSpreadSheetSelectChange(btnEnter);
		tbl.setEnterToButton(true);
		tbl.getTableHeader().setReorderingAllowed(false);

		TGuiUtil.setComponentSize(tbl, new Dimension(0, 0));
		pnlSS.add(tbl, BorderLayout.CENTER);

		// スプレッドシートパネル MainPanel上配置
		gc1.gridx = 0;
		gc1.gridy = 0;
		// The table panel gets weighty 1 and fills both directions, so all extra height from
		// resizing goes to the table. The button panel added later gets weighty 0.
		gc1.weighty = 1.0d;
		gc1.fill = GridBagConstraints.BOTH;
		gc1.insets = new Insets(10, 10, 0, 10);
		pnlMain.add(pnlSS, gc1);

		// ボタンパネル
		pnlButton.setLayout(null);
		TGuiUtil.setComponentSize(pnlButton, 0, 45);

		// 明細閉じるボタン
		btnCancel.setLangMessageID("C00405"); // 閉じる
		btnCancel.setShortcutKey(KeyEvent.VK_F12);
		btnCancel.setEnabled(true);
		TGuiUtil.setComponentSize(btnCancel, 25, 100);
		// The buttons are placed absolutely, because the panel has a null layout. If a button's
		// width comes out as 100, cancel sits at x = 660 − 100 − 30 = 530. Enter then sits at 530
		// − 100 − 10 = 420, which leaves a 10-pixel gap because both buttons get the same size.
		btnCancel.setLocation(dialogWidth - btnCancel.getWidth() - 30, 10);
		pnlButton.add(btnCancel);

		// 参照ボタン
		btnEnter.setLangMessageID("C01019"); // 参照
		btnEnter.setShortcutKey(KeyEvent.VK_F8);
		// The reference button starts disabled. The controller enables it only when the search
		// returns rows.
		btnEnter.setEnabled(false);
		TGuiUtil.setComponentSize(btnEnter, 25, 100);
		btnEnter.setLocation(btnCancel.getX() - btnCancel.getWidth() - 10, 10);
		pnlButton.add(btnEnter);

		// ボタンパネル MainPanel上配置
		gc1.gridx = 0;
		// gc1 is reused here. This works because GridBagLayout keeps its own copy of the
		// constraints passed to each add.
		gc1.gridy = 2;
		gc1.weighty = 0.0d;
		gc1.fill = GridBagConstraints.HORIZONTAL;
		gc1.insets = new Insets(0, 10, 0, 10);
		pnlMain.add(pnlButton, gc1);

		// メインパネル&ダイアログ上配置
		add(pnlMain);

		// スプレッドシート初期化
		initSpreadSheet();
	}

	/**
	 * タブインデックスを設定する。
	 */
	@Override
	public void setTabIndex() {
		int tabIndex = 1;
		// Tab order runs table (1), then reference (2), then close (3).
		tbl.setTabControlNo(tabIndex++);
		btnEnter.setTabControlNo(tabIndex++);
		btnCancel.setTabControlNo(tabIndex++);
	}
}
