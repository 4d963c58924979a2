/*
 * Builds the screen for a dialog that lists detail rows with change-reason codes next to read-only
 * balance figures. initComponents creates every control, and allocateComponents sizes and places
 * them, so allocateComponents must run after initComponents or it dereferences null fields. The
 * header buttons go on the inherited pnlHeader. The body is stacked in pnlBody's grid as five
 * rows: the fixed-height header panel, a separator, the reason-entry strip, the table, and the
 * totals footer. setTabIndex then numbers the focus order of the controls that take input.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.gl.model.ui.TIncDecReasonReference;
import jp.co.zaltefen.trans2.model.company.Company;

public class GL0400IncAndDecReasonEditDialog extends TDialog {

	/** SerialVersionUID */
	private static final long serialVersionUID = 8061673952384001897L;

	/** 検索ボタン */
	public TImageButton btnSearch;

	/** ドリルダウンボタン */
	public TButton btnDrillDown;

	/** 閉じるボタン */
	public TButton btnClose;

	/** 入力画面へボタン */
	public TButton btnSettle;

	/** 消込ボタン */
	public TButton btnClear;

	/** 対象伝票日付 */
	public TSlipDateRange ctrlSlipDateRange;

	/** 対象相手勘定グループ */
	public TItemGroup ctrlTItemGroup;

	/** 前日繰越 */
	public TLabelNumericField ctrlPreBalance;

	/** 残高 */
	public TLabelNumericField ctrlBalance;

	/** 増減 */
	public TLabelNumericField ctrlIncAndDec;

	/** 変動事由 */
	public TIncDecReasonReference ctrlCashFlowReference;

	/** 変動事由明細テーブル */
	public TTable tbl;

	/** 増加（合計） */
	public TLabelNumericField ctrlTotalIncrease;

	/** 減少（合計） */
	public TNumericField ctrlTotalDecrease;

	/**	 増減（合計） */
	public TLabelNumericField ctrlTotalIncAndDec;

	/** ヘッダ部分 */
	public TPanel pnlBodyHdr;

	/** 詳細 */
	public TPanel pnlBodyDtl;

	/** フッター */
	public TPanel pnlBodyFtr;

	/** 一覧テーブルカラム */
	public enum SC {
		/** 伝票日付 */
		SLIP_DATE,
		/** 伝票摘要 */
		REMARK,
		/** 借方 */
		DEBIT_AMOUNT,
		/** 貸方 */
		CREDIT_AMOUNT,
		/** 変動事由コード */
		ZGN_CODE,
		/** 事由 */
		ZGN_JIYU,	
		/** 増加額 */
		INCREASE_AMOUNT,
		/** 減少額　*/
		DECREASE_AMOUNT,
		/** 伝票番号 */
		SLIP_NO,
		/** 行 */
		ROW_NO,
		/** entity */
		BEAN
	};

	/**	ダイアルログの幅 */
	private final int DIALOG_WIDTH = 750;

	/**
	 * @param company
	 * @param parent
	 * @param mordal
	 */
	public GL0400IncAndDecReasonEditDialog(Company company, Frame parent, boolean mordal) {
		super(company, parent, mordal);
	}

	/**
	 * 各コンポーネント初期化
	 */
	public void initComponents() {

		// タイトル
		setTitle(getWord("C00977"));

		// 検索ボタン
		btnSearch = new TImageButton(IconType.SEARCH);

		// 閉じるボタン
		btnClose = new TButton();

		// ドリルダウン
		btnDrillDown = new TButton();

		// 入力画面へ
		btnSettle = new TButton();

		// 消込
		btnClear = new TButton();

		// 伝票日付範囲
		ctrlSlipDateRange = new TSlipDateRange(2);

		// 相手勘定外部グループ
		ctrlTItemGroup = new TItemGroup();

		// 前日繰越
		ctrlPreBalance = new TLabelNumericField();

		// 残高
		ctrlBalance = new TLabelNumericField();

		// 増減
		ctrlIncAndDec = new TLabelNumericField();

		// 変動事由
		ctrlCashFlowReference = new TIncDecReasonReference();

		// 変動事由明細テーブル
		tbl = new TTable();
		// The drill-down button is registered with the table's select-change hook before the
		// columns are added.
		tbl.addSpreadSheetSelectChange(btnDrillDown);
		tbl.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// Columns are added in the same order as the SC constants, and each one is keyed by its
		// constant. The number after the title is the column width, and the amount and row-number
		// columns are right-aligned.
		tbl.addColumn(SC.SLIP_DATE, getWord("C00599"), 70, SwingConstants.CENTER);
		tbl.addColumn(SC.REMARK, getWord("C00119"), 200);
		tbl.addColumn(SC.DEBIT_AMOUNT, getWord("C01557"), 125, SwingConstants.RIGHT);
		tbl.addColumn(SC.CREDIT_AMOUNT, getWord("C01559"), 125, SwingConstants.RIGHT);
		tbl.addColumn(SC.ZGN_CODE, getWord("C10973"), 60);
		tbl.addColumn(SC.ZGN_JIYU, getWord("C00336"), 100);
		tbl.addColumn(SC.INCREASE_AMOUNT, getWord("C00328"), 125, SwingConstants.RIGHT);
		tbl.addColumn(SC.DECREASE_AMOUNT, getWord("C00161"), 125, SwingConstants.RIGHT);
		tbl.addColumn(SC.SLIP_NO, getWord("C00605"), 130);
		tbl.addColumn(SC.ROW_NO, getWord("C01588"), 50, SwingConstants.RIGHT);
		// The BEAN column gets an empty title and width -1, unlike every other column.
		tbl.addColumn(SC.BEAN, "", -1);

		// 増加（合計）
		ctrlTotalIncrease = new TLabelNumericField();

		// 減少（合計）
		ctrlTotalDecrease = new TNumericField();

		// 増減（合計）
		ctrlTotalIncAndDec = new TLabelNumericField();

		// ヘッダ部分
		pnlBodyHdr = new TPanel();

		// 詳細
		pnlBodyDtl = new TPanel();

		// フッター
		pnlBodyFtr = new TPanel();
	}

	/**
	 * コンポーネント構成
	 */
	public void allocateComponents() {

		// DIALOG_WIDTH is also the width of every body panel and of the separator, so they span
		// the dialog exactly.
		setSize(DIALOG_WIDTH, 600);

		int x = 10;
		int y = 10;

		// 検索ボタン
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, y);
		pnlHeader.add(btnSearch);

		// x jumps to a fixed 485 so that drill-down and close form a group apart from the search
		// button at x 10.
		x = 485;

		// ドリルダウンボタン
		btnDrillDown.setLangMessageID("C10017");
		btnDrillDown.setShortcutKey(KeyEvent.VK_F6);
		btnDrillDown.setSize(25, 130);
		btnDrillDown.setLocation(x, y);
		pnlHeader.add(btnDrillDown);

		// The close button starts 5 after the right edge of the drill-down button.
		x += btnDrillDown.getWidth() + 5;

		// 閉じるボタン
		btnClose.setLangMessageID("C01747");
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setSize(25, 110);
		btnClose.setLocation(x, y);
		pnlHeader.add(btnClose);

		//------------------------------- PANEL PART START -----------------------------//
		// ヘッダ部分の高さを計算
		y = ctrlSlipDateRange.getHeight() + ctrlTItemGroup.getHeight() + 30;

		// ヘッダ部分
		pnlBodyHdr.setLayout(null);
		pnlBodyHdr.setMaximumSize(new Dimension(DIALOG_WIDTH, y));
		pnlBodyHdr.setMinimumSize(new Dimension(DIALOG_WIDTH, y));
		pnlBodyHdr.setPreferredSize(new Dimension(DIALOG_WIDTH, y));
		// A fresh constraints object leaves gridy at row 0. Horizontal fill stretches the header
		// across the cell without letting it grow taller.
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlBodyHdr, gc);

		x = 25;
		y = 10;

		// 伝票日付
		ctrlSlipDateRange.setLocation(20, 10);
		ctrlSlipDateRange.dateFrom.setLocation(0, 0);
		ctrlSlipDateRange.dateFrom.setLabelSize(90);
		// The width of each date field is its calendar size, plus its label size, plus 5.
		ctrlSlipDateRange.dateFrom.setSize(ctrlSlipDateRange.dateFrom.getCalendarSize() + ctrlSlipDateRange.dateFrom.getLabelSize() + 5, 20);
		ctrlSlipDateRange.dateFrom.setLabelText(getWord("C00921"));
		ctrlSlipDateRange.dateTo.setLabelSize(20);
		ctrlSlipDateRange.dateTo.setSize(ctrlSlipDateRange.dateTo.getCalendarSize() + ctrlSlipDateRange.dateTo.getLabelSize() + 5, 20);
		ctrlSlipDateRange.dateTo.setLangMessageID("～");
		ctrlSlipDateRange.dateTo.setLocation(ctrlSlipDateRange.dateFrom.getWidth(), 0);
		ctrlSlipDateRange.setSize(ctrlSlipDateRange.dateFrom.getWidth() + ctrlSlipDateRange.dateTo.getWidth() + 5, 20);
		// x is 25 here, so the range's final position is (0, 10), which replaces the (20, 10) set
		// above.
		ctrlSlipDateRange.setLocation(x - 25, y);
		ctrlSlipDateRange.dateFrom.setEditable(false);
		ctrlSlipDateRange.dateTo.setEditable(false);
		pnlBodyHdr.add(ctrlSlipDateRange);

		x = 15;
		// The item group starts 10 below the bottom of the date range.
		y = ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight() + 10;

		// 相手勘定グループ
		ctrlTItemGroup.setLocation(x, y);
		pnlBodyHdr.add(ctrlTItemGroup);

		// The three balance fields form a column 10 to the right of the item group, with their top
		// aligned to it.
		x = ctrlTItemGroup.getX() + ctrlTItemGroup.getWidth() + 10;
		y = ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight() + 10;

		// 前日繰越
		ctrlPreBalance.setLabelSize(120);
		ctrlPreBalance.setSize(ctrlPreBalance.getLabelSize() + ctrlPreBalance.getFieldSize() + 5, 20);
		ctrlPreBalance.setLabelText(getWord("C01817"));
		ctrlPreBalance.setLocation(x, y);
		ctrlPreBalance.setEditable(false);
		pnlBodyHdr.add(ctrlPreBalance);

		// Each following balance field starts exactly at the bottom of the previous one, with no
		// gap.
		y = ctrlPreBalance.getY() + ctrlPreBalance.getHeight();

		// 残高
		ctrlBalance.setLabelSize(120);
		ctrlBalance.setSize(ctrlBalance.getLabelSize() + ctrlBalance.getFieldSize() + 5, 20);
		ctrlBalance.setLabelText(getWord("C01818"));
		ctrlBalance.setLocation(x, y);
		ctrlBalance.setEditable(false);
		pnlBodyHdr.add(ctrlBalance);

		y = ctrlBalance.getY() + ctrlBalance.getHeight();

		// 増減
		ctrlIncAndDec.setLabelSize(120);
		ctrlIncAndDec.setSize(ctrlIncAndDec.getLabelSize() + ctrlIncAndDec.getFieldSize() + 5, 20);
		ctrlIncAndDec.setLabelText(getWord("C01799"));
		ctrlIncAndDec.setLocation(x, y);
		ctrlIncAndDec.setEditable(false);
		pnlBodyHdr.add(ctrlIncAndDec);

		sep = new JSeparator();
		sep.setMaximumSize(new Dimension(DIALOG_WIDTH, 3));
		sep.setMinimumSize(new Dimension(DIALOG_WIDTH, 3));
		sep.setPreferredSize(new Dimension(DIALOG_WIDTH, 3));
		// gc is reused from the header and only its row is changed to 1, so the separator keeps
		// horizontal fill.
		gc.gridy = 1;
		pnlBody.add(sep, gc);

		// 詳細
		pnlBodyDtl.setLayout(null);
		pnlBodyDtl.setMaximumSize(new Dimension(DIALOG_WIDTH, 40));
		pnlBodyDtl.setMinimumSize(new Dimension(DIALOG_WIDTH, 40));
		pnlBodyDtl.setPreferredSize(new Dimension(DIALOG_WIDTH, 40));
		gc = new GridBagConstraints();
		gc.gridy = 2;
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlBodyDtl, gc);

		x = 10;
		y = 10;

		// 変動事由
		ctrlCashFlowReference.setLocation(x, y);
		ctrlCashFlowReference.btn.setLangMessageID(getShortWord("C00336"));
		pnlBodyDtl.add(ctrlCashFlowReference);

		x = ctrlCashFlowReference.getX() + ctrlCashFlowReference.getWidth() + 10;
		// y is 6 rather than 10, so the two buttons sit 4 higher than the reason reference beside
		// them.
		y = 6;

		// 入力画面へ
		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setSize(25, 110);
		btnSettle.setLocation(x, y);
		pnlBodyDtl.add(btnSettle);

		// The clear button follows the settle button with a 10 gap.
		x = btnSettle.getX() + btnSettle.getWidth() + 10;

		// 消込
		btnClear.setLangMessageID("C10974");
		btnClear.setShortcutKey(KeyEvent.VK_F9);
		btnClear.setSize(25, 110);
		btnClear.setLocation(x, y);
		pnlBodyDtl.add(btnClear);

		// 変動事由明細テーブル
		gc = new GridBagConstraints();
		// The table is the only row with nonzero weights, so it takes all extra width and height
		// when the dialog grows. The fixed-height panels keep their size.
		gc.gridy = 3;
		gc.anchor = GridBagConstraints.WEST;
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 1;
		gc.weighty = 1;
		pnlBody.add(tbl, gc);

		// フッター
		pnlBodyFtr.setLayout(null);
		pnlBodyFtr.setMaximumSize(new Dimension(DIALOG_WIDTH, 60));
		pnlBodyFtr.setMinimumSize(new Dimension(DIALOG_WIDTH, 60));
		pnlBodyFtr.setPreferredSize(new Dimension(DIALOG_WIDTH, 60));
		gc = new GridBagConstraints();
		gc.gridy = 4;
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlBodyFtr, gc);

		// 増加（合計）
		ctrlTotalIncrease.setLabelSize(60);
		ctrlTotalIncrease.setSize(ctrlTotalIncrease.getLabelSize() + ctrlTotalIncrease.getFieldSize() + 5, 20);

		// This leaves room to the right for the decrease field, which is one field size wide. With
		// field size F and label 60, the width is 65+F, so x = 750-(65+F)-F-20 = 665-2F. The
		// decrease field then starts at 730-F and ends at 730.
		x = DIALOG_WIDTH - ctrlTotalIncrease.getWidth() - ctrlTotalIncrease.getFieldSize() - 20;
		y = 10;

		ctrlTotalIncrease.setLabelText(getWord("C00165"));
		ctrlTotalIncrease.setLocation(x, y);
		ctrlTotalIncrease.setEditable(false);
		pnlBodyFtr.add(ctrlTotalIncrease);

		// 減少（合計）
		x = ctrlTotalIncrease.getX() + ctrlTotalIncrease.getWidth();
		y = 10;

		// The decrease field has no label, so its width is set to the increase field's field size
		// to match that value box.
		ctrlTotalDecrease.setSize(ctrlTotalIncrease.getFieldSize(), 20);
		ctrlTotalDecrease.setLocation(x, y);
		ctrlTotalDecrease.setEditable(false);
		pnlBodyFtr.add(ctrlTotalDecrease);

		// 増減（合計）
		x = ctrlTotalIncrease.getX();
		y = 30;

		ctrlTotalIncAndDec.setLabelSize(70);
		ctrlTotalIncAndDec.setSize(ctrlTotalIncAndDec.getLabelSize() + ctrlTotalIncAndDec.getFieldSize() + 5, 20);
		ctrlTotalIncAndDec.setLabelText(getShortWord("C10975"));
		// Its label is 70 instead of 60, so starting 10 further left puts its value box at x+60.
		// That is the same start as the increase total's value box directly above it.
		ctrlTotalIncAndDec.setLocation(x - 10, y);
		ctrlTotalIncAndDec.setEditable(false);
		pnlBodyFtr.add(ctrlTotalIncAndDec);
	}

	/**
	 * TabIndex設定
	 */
	public void setTabIndex() {
		// The focus order runs from 1 to 8: item group, reason reference, settle, clear, table,
		// then the three header buttons. The date range and the read-only numeric fields are not
		// numbered.
		int i = 0;
		ctrlTItemGroup.setTabControlNo(++i);
		ctrlCashFlowReference.setTabControlNo(++i);
		btnSettle.setTabControlNo(++i);
		btnClear.setTabControlNo(++i);
		tbl.setTabControlNo(++i);
		btnSearch.setTabControlNo(++i);
		btnDrillDown.setTabControlNo(++i);
		btnClose.setTabControlNo(++i);
	}
}
