/*
 * Builds a dialog that lists monthly pattern slip trade records in a table and lets the user
 * search them by a pattern slip range. initComponents creates the header buttons, the search panel
 * with its range control, and the table, then has initSpreadSheet define the table columns keyed
 * by TRADE_SC. allocateComponents sizes the dialog, places the buttons left to right in pnlHeader,
 * and lays out pnlBody as a fixed-height search band above a stretching table. setTabIndex then
 * numbers the focus order. The fields stay null until initComponents runs, so the other methods
 * need it to run first.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.gl.model.ui.TPatternJobReferenceRange;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 月次パターンスリップ取込データ入力 月次パターンスリップ画面で取り込むデータを作成
 */
public class GL0430MonthlyPatternTransferSlipTradeDialog extends TDialog {

	/**
	 * スプレッドのカラム名定義
	 */
	public static enum TRADE_SC {

		/** 伝票番号 */
		tradeNo,
		/** 伝票名 */
		tradeName,
		/** 起票開始年月 */
		start,
		/** 分割間隔 */
		divisionSite,
		/** 分割回数 */
		divisionCount,
		/** 開始/修了 */
		closingSlipDivision,
		/** 証憑番号 */
		evidenceNo,
		/** Entity */
		entity
	}

	/**
	 * 新規
	 */
	public TImageButton btnNew;

	/**
	 * 検索
	 */
	public TImageButton btnSearch;

	/**
	 * 修正
	 */
	public TImageButton btnModify;

	/**
	 * 複写
	 */
	public TImageButton btnCopy;

	/**
	 * 削除
	 */
	public TImageButton btnDelete;

	/**
	 * 閉じる
	 */
	public TButton btnClose;

	/**
	 * 検索条件
	 */
	public TPanel pnlSearchCondition;

	/** 取込パターン伝票 */
	public TPatternJobReferenceRange ctrlPatternJobRange;

	/** テーブル */
	public TTable tbl;

	/**
	 * コンストラクタ.
	 * 
	 * @param company
	 * @param mainView
	 * @param modal
	 */
	public GL0430MonthlyPatternTransferSlipTradeDialog(Company company, Frame mainView, boolean modal) {
		// Company, owner frame and modality go straight to TDialog; nothing else is set here.
		super(company, mainView, modal);
	}

	/**
	 * 初期化。 ここでは部品の生成のみ行う
	 */
	@Override
	public void initComponents() {

		// All controls are created here because allocateComponents and setTabIndex use these
		// fields without creating them.
		btnNew = new TImageButton(IconType.NEW);
		btnSearch = new TImageButton(IconType.SEARCH);
		btnModify = new TImageButton(IconType.EDIT);
		btnCopy = new TImageButton(IconType.COPY);
		btnDelete = new TImageButton(IconType.DELETE);
		btnClose = new TButton();

		pnlSearchCondition = new TPanel();
		ctrlPatternJobRange = new TPatternJobReferenceRange();

		tbl = new TTable();

		// Columns can only be added once tbl exists, so this call has to stay after the table is
		// created.
		initSpreadSheet();
	}

	/**
	 * スプレッドの初期化
	 */
	protected void initSpreadSheet() {
		// 伝票番号 100
		tbl.addColumn(TRADE_SC.tradeNo, getWord("C03212"), 100);
		// 伝票名 250
		tbl.addColumn(TRADE_SC.tradeName, getWord("C00569"), 250);
		// 起票開始年月 100
		tbl.addColumn(TRADE_SC.start, "C10954", 100, SwingConstants.CENTER);
		// 分割間隔 100
		tbl.addColumn(TRADE_SC.divisionSite, "C10971", 100, SwingConstants.CENTER);
		// 分割回数 60
		tbl.addColumn(TRADE_SC.divisionCount, "C10972", 60, SwingConstants.RIGHT);
		// 開始/修了 60
		tbl.addColumn(TRADE_SC.closingSlipDivision, getWord("C00610"), 60, SwingConstants.CENTER);
		// 証憑番号 100
		tbl.addColumn(TRADE_SC.evidenceNo, getWord("C01178"), 100);

		// Entity -1
		tbl.addColumn(TRADE_SC.entity, "", -1);
	}

	/**
	 * Componentの配置を行う
	 */
	@Override
	public void allocateComponents() {

		// The window is fixed at 890 by 650 before any children are placed.
		setSize(890, 650);

		// x is the running left edge of the button row. Each button is placed at x, and then x
		// grows by that button's own width plus a 5-pixel gap, so the row starts at 30 and the
		// buttons never overlap.
		int x = 30;

		// 新規ボタン
		btnNew.setLangMessageID("C00303"); // 新規
		btnNew.setShortcutKey(KeyEvent.VK_F1);
		btnNew.setSize(25, 110);
		btnNew.setLocation(x, 10);
		pnlHeader.add(btnNew);

		x += btnNew.getWidth() + 5;

		// 検索ボタン
		btnSearch.setLangMessageID("C00155"); // 検索
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);

		x += btnSearch.getWidth() + 5;

		// 修正ボタン
		btnModify.setLangMessageID("C00481"); // 修正
		btnModify.setShortcutKey(KeyEvent.VK_F3);
		btnModify.setSize(25, 110);
		btnModify.setLocation(x, 10);
		pnlHeader.add(btnModify);

		// スプレッドのダブルクリック用に登録
		tbl.addSpreadSheetSelectChange(btnModify);

		x += btnModify.getWidth() + 5;

		// 複写ボタン
		btnCopy.setLangMessageID("C00459"); // 複写
		btnCopy.setShortcutKey(KeyEvent.VK_F4);
		btnCopy.setSize(25, 110);
		btnCopy.setLocation(x, 10);
		pnlHeader.add(btnCopy);

		x += btnCopy.getWidth() + 5;

		// 削除ボタン
		btnDelete.setLangMessageID("C01544"); // 削除
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		btnDelete.setSize(25, 110);
		btnDelete.setLocation(x, 10);
		pnlHeader.add(btnDelete);

		x += btnDelete.getWidth() + 5;

		// 閉じるボタン
		btnClose.setLangMessageID("C01747");
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setSize(25, 110);
		btnClose.setLocation(x, 10);
		// Close is placed last, at the x left after the delete button, so it sits at the right end
		// of the row.
		pnlHeader.add(btnClose);

		// ////////////////////////////////////////////////////////////////
		// レイアウト

		// 入力
		TPanel pnlBodyTop = new TPanel();
		// With no layout manager, the search panel keeps the exact location (30,10) and size given
		// to it below.
		pnlBodyTop.setLayout(null);
		// Setting the maximum, minimum and preferred heights all to 85 keeps this band at a fixed
		// height. Its width comes from the grid cell through the HORIZONTAL fill.
		pnlBodyTop.setMaximumSize(new Dimension(0, 85));
		pnlBodyTop.setMinimumSize(new Dimension(0, 85));
		pnlBodyTop.setPreferredSize(new Dimension(0, 85));

		// gc gets fresh constraints before each add, so no setting from an earlier add carries
		// over.
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlBodyTop, gc);

		pnlSearchCondition.setLayout(null);
		pnlSearchCondition.setBorder(TBorderFactory.createTitledBorder(getWord("C01060"))); // 検索条件
		pnlSearchCondition.setLocation(30, 10);
		// At y 10 with height 75, the panel ends exactly at the 85-pixel bottom of the band.
		pnlSearchCondition.setSize(500, 75);
		pnlBodyTop.add(pnlSearchCondition);

		// 取込パターン伝票
		ctrlPatternJobRange.setLocation(20, 20);
		// The range and both its from and to references are set to 450 wide. At x 20 that ends at
		// 470, inside the 500-wide search panel. The two name parts get 250 of that width.
		TGuiUtil.setComponentWidth(ctrlPatternJobRange, 450);
		TGuiUtil.setComponentWidth(ctrlPatternJobRange.ctrlPatternJobReferenceFrom, 450);
		TGuiUtil.setComponentWidth(ctrlPatternJobRange.ctrlPatternJobReferenceTo, 450);
		TGuiUtil.setComponentWidth(ctrlPatternJobRange.ctrlPatternJobReferenceFrom.name, 250);
		TGuiUtil.setComponentWidth(ctrlPatternJobRange.ctrlPatternJobReferenceTo.name, 250);
		pnlSearchCondition.add(ctrlPatternJobRange);

		// 一覧
		TPanel pnlBodyButtom = new TPanel();
		pnlBodyButtom.setLayout(new GridBagLayout());
		gc = new GridBagConstraints();
		// gridy 1 puts the list below the search band. Weights of 1 with BOTH fill give it all the
		// height and width that remain when the dialog resizes.
		gc.gridy = 1;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		pnlBody.add(pnlBodyButtom, gc);

		gc = new GridBagConstraints();
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		// The 30-pixel side insets line the table up with the left edge of the buttons and the
		// search panel.
		gc.insets = new Insets(10, 30, 10, 30);
		pnlBodyButtom.add(tbl, gc);
	}

	@Override
	public void setTabIndex() {

		// Focus starts at the range control and then moves through the buttons in the same
		// left-to-right order they are placed.
		int i = 0;

		ctrlPatternJobRange.setTabControlNo(i++);

		btnNew.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnModify.setTabControlNo(i++);
		btnCopy.setTabControlNo(i++);
		btnDelete.setTabControlNo(i++);
		btnClose.setTabControlNo(i++);

	}

}
