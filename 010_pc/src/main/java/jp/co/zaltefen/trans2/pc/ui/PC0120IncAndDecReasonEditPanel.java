/*
 * Builds and lays out the edit screen for increase/decrease reasons. initComponents creates every
 * control, including a transaction table whose columns are keyed by the SC constants.
 * allocateComponents then places the controls: two buttons in the header, and five rows in the
 * body's GridBag layout (a header sub-panel, a separator, a detail sub-panel, the table and a
 * footer sub-panel). The sub-panels use absolute positions. initComponents must run first, because
 * allocateComponents and setTabIndex use the fields it creates, and the book selector gets the
 * currency selector in its constructor. setTabIndex then numbers the focusable controls.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TBookSelector;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.pc.model.ui.TPcIncDecReasonReference;
import jp.co.zaltefen.trans2.pc.model.ui.TPcItemGroup;

/**
 * The controls are public fields, so code outside the panel can reach them directly.
 */
public class PC0120IncAndDecReasonEditPanel extends TMainPanel {
	
	/** シリアルID */
	private static final long serialVersionUID = 8061673952384001897L;
	
	/** 検索ボタン */
	public TImageButton btnSearch;
	
	/** 内部検索ボタン */
	public TButton btnDrillDown;
	
	/**
	 * スプレッドシートカラム
	 */
	public enum SC {
		
		/**
		 * Each constant is a column key for tbl.addColumn, and the columns are added in the same
		 * order as they are declared here.
		 */
		SLIP_DATE,
		
		REMARK,
		
		DEBIT_AMOUNT,
		
		CREDIT_AMOUNT,
		
		ZGN_CODE,
		
		ZGN_JIYU,
		
		INCREASE_AMOUNT,
		
		DECREASE_AMOUNT,
		
		SLIP_NO,
		
		ROW_NO,
		
		/**
		 * Paired with the "" title and width -1 in addColumn, so this column holds the row object
		 * without showing it.
		 */
		BEAN;
	}
	
	/** ダイアログの幅 */
	private final int DIALOG_WIDTH = 750;
	
	/** 対象期間 */
	public TSlipDateRange ctrlSlipDateRange;
	
	/** 品目設定 */
	public TPcItemGroup ctrlTItemGroup;
	
	/** 増減理由マスタ */
	public TPcIncDecReasonReference incDecReasonReference;
	
	/** 帳簿 */
	public TBookSelector ctrlBookSelector;
	
	/** 表示通貨 */
	public TBookCurrencySelector ctrlBookCurrencySelector;
	
	/** トランザクションリスト */
	public TTable tbl;
	
	/** 増加合計額 */
	public TLabelNumericField ctrlTotalIncrease;
	
	/** 減少合計額 */
	public TNumericField ctrlTotalDecrease;
	
	/** 増減合計額 */
	public TLabelNumericField ctrlTotalIncAndDec;
	
	/** ボタン設定(反映) */
	public TButton btnSettle;
	
	/** ボタン設定(クリア) */
	public TButton btnClear;
	
	/** パネル(ボディー部 ヘッダ-) */
	public TPanel pnlBodyHdr;
	
	/** パネル(ボディー部 詳細) */
	public TPanel pnlBodyDtl;
	
	/** パネル(ボディー部 フッター) */
	public TPanel pnlBodyFtr;
	
	/**
	 * Componentの初期化
	 */
	public void initComponents() {
		
		// ボタン
		btnSearch = new TImageButton(IconType.SEARCH);
		// The drill-down button must exist before the table is built, because it is registered
		// with the table's selection control below.
		btnDrillDown = new TButton();
		
		// 対象期間
		ctrlSlipDateRange = new TSlipDateRange(2);
		
		// 品目設定
		ctrlTItemGroup = new TPcItemGroup();
		
		// 増減理由マスタ
		incDecReasonReference = new TPcIncDecReasonReference();
		
		// 表示通貨
		ctrlBookCurrencySelector = new TBookCurrencySelector();
		
		// 帳簿
		ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);
		
		// トランザクションリスト
		tbl = new TTable();
		// ｢内部検索｣ボタンをテーブルの選択制御に含める
		tbl.addSpreadSheetSelectChange(btnDrillDown);
		// Multiple interval selection lets the user select several separate row ranges at once.
		tbl.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		tbl.addColumn(SC.SLIP_DATE, "C00599", 70, SwingConstants.CENTER);                 // 伝票日付
		tbl.addColumn(SC.REMARK, "C00119", 200);                                          // 摘要
		tbl.addColumn(SC.DEBIT_AMOUNT, "C01557", 125, SwingConstants.RIGHT);              // 借方金額
		tbl.addColumn(SC.CREDIT_AMOUNT, "C01559", 125, SwingConstants.RIGHT);             // 貸方金額
		tbl.addColumn(SC.ZGN_CODE, "C10973", 60);                                         // 増減コード
		tbl.addColumn(SC.ZGN_JIYU, "C00336", 100);                                        // 増減理由
		tbl.addColumn(SC.INCREASE_AMOUNT, "C00328", 125, SwingConstants.RIGHT);           // 増加額
		tbl.addColumn(SC.DECREASE_AMOUNT, "C00161", 125, SwingConstants.RIGHT);           // 減少額
		tbl.addColumn(SC.SLIP_NO, "C00605", 130);                                         // 伝票番号
		tbl.addColumn(SC.ROW_NO, "C01588", 50, SwingConstants.RIGHT);                     // 行番号
		tbl.addColumn(SC.BEAN, "", -1);                                                   // Bean(非表示)
		
		// 合計額(増加)
		ctrlTotalIncrease = new TLabelNumericField();

		// 合計額(減少)
		ctrlTotalDecrease = new TNumericField();

		// 増減合計
		ctrlTotalIncAndDec = new TLabelNumericField();

		// ボタン設定(反映)
		btnSettle = new TButton();

		// ボタン設定(クリア)
		btnClear = new TButton();
		
		// パネル(ボディー部 ヘッダ-)
		pnlBodyHdr = new TPanel();

		// パネル(ボディー部 詳細)
		pnlBodyDtl = new TPanel();
		
		// パネル(ボディー部 フッター)
		pnlBodyFtr = new TPanel();
		
	}
	
	/**
	 * Componentの配置
	 */
	public void allocateComponents() {
		
		// The panel has a fixed size: DIALOG_WIDTH wide and 600 tall.
		this.setSize(DIALOG_WIDTH, 600);
		
		// ヘッダー部

		int x = 10;
		int y = 10;
		
		// 検索ボタン
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, y);
		pnlHeader.add(btnSearch);
		
		// ｢S：内部検索｣ボタン
		x = 485;
		btnDrillDown.setLangMessageID("C10017");
		btnDrillDown.setShortcutKey(KeyEvent.VK_F6);
		btnDrillDown.setSize(25, 130);
		btnDrillDown.setLocation(x, y);
		pnlHeader.add(btnDrillDown);
		
		// ボディー部 ヘッダー

		y = ctrlSlipDateRange.getHeight() + ctrlTItemGroup.getHeight() + 30;
		
		pnlBodyHdr.setLayout(null);
		// Height = date range height + item group height + 30, which covers the 10 px top margin,
		// the 10 px gap between them and a 10 px bottom margin.
		pnlBodyHdr.setMaximumSize(new Dimension(DIALOG_WIDTH, y));
		pnlBodyHdr.setMinimumSize(new Dimension(DIALOG_WIDTH, y));
		pnlBodyHdr.setPreferredSize(new Dimension(DIALOG_WIDTH, y));
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		// This first gc has no gridy set, so the header panel takes the first free row; the
		// separator then reuses this gc, horizontal fill included, with gridy 1.
		pnlBody.add(pnlBodyHdr, gc);
		
		// 対象期間
		x = 25;
		y = 10;
		ctrlSlipDateRange.dateFrom.setLabelText("C00921");
		ctrlSlipDateRange.setLocation(x, y);
		pnlBodyHdr.add(ctrlSlipDateRange);
		
		// 品目設定
		x = 10;
		// The item group sits 10 px below the date range, in line with the height reserved above.
		y = ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight() + 10;
		ctrlTItemGroup.setLocation(x, y);
		pnlBodyHdr.add(ctrlTItemGroup);
		
		// 帳簿
		ctrlBookSelector.setLocation(ctrlTItemGroup.getX() + ctrlTItemGroup.getWidth() + 10, ctrlSlipDateRange.getY());
		// The book selector lines up with the top of the date range, 10 px to the right of the
		// item group.
		pnlBodyHdr.add(ctrlBookSelector);
		
		// 表示通貨
		ctrlBookCurrencySelector.setLocation(ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 10, ctrlBookSelector.getY());
		pnlBodyHdr.add(ctrlBookCurrencySelector);
		
		// セパレータ
		sep = new JSeparator();
		sep.setMaximumSize(new Dimension(DIALOG_WIDTH, 3));
		sep.setMinimumSize(new Dimension(DIALOG_WIDTH, 3));
		sep.setPreferredSize(new Dimension(DIALOG_WIDTH, 3));
		// Reusing the header gc gives the separator the same horizontal fill.
		gc.gridy = 1;
		pnlBody.add(sep, gc);
		
		// ボディー部 詳細

		pnlBodyDtl.setLayout(null);
		pnlBodyDtl.setMaximumSize(new Dimension(DIALOG_WIDTH, 40));
		pnlBodyDtl.setMinimumSize(new Dimension(DIALOG_WIDTH, 40));
		pnlBodyDtl.setPreferredSize(new Dimension(DIALOG_WIDTH, 40));
		// A new GridBagConstraints is made for each later row, so settings from earlier rows do
		// not carry over.
		gc = new GridBagConstraints();
		gc.gridy = 2;
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlBodyDtl, gc);
		
		// 増減理由マスタ
		x = 10;
		y = 10;
		incDecReasonReference.setLocation(x, y);
		TGuiUtil.setComponentSize(incDecReasonReference.btn, 120, 20);
		TGuiUtil.setComponentSize(incDecReasonReference.code, 80, 20);
		TGuiUtil.setComponentSize(incDecReasonReference.name, 150, 20);
		// The outer width of 350 equals the parts placed side by side: 120 + 80 + 150.
		TGuiUtil.setComponentSize(incDecReasonReference, 350, 20);
		pnlBodyDtl.add(incDecReasonReference);
		
		// ボタン設定(反映)
		x = incDecReasonReference.getX() + incDecReasonReference.getWidth() + 10;
		// The action buttons sit 4 px higher than the reference field, which is at y = 10.
		y = 6;
		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setSize(25, 110);
		btnSettle.setLocation(x, y);
		pnlBodyDtl.add(btnSettle);
		
		// ボタン設定(クリア)
		x = btnSettle.getX() + btnSettle.getWidth() + 10;
		btnClear.setLangMessageID("C10974");
		btnClear.setShortcutKey(KeyEvent.VK_F9);
		btnClear.setSize(25, 110);
		// Clear sits 10 px to the right of Settle, using Settle's actual width.
		btnClear.setLocation(x, y);
		pnlBodyDtl.add(btnClear);
		
		// トランザクションリスト
		
		gc = new GridBagConstraints();
		gc.gridy = 3;
		gc.anchor = GridBagConstraints.WEST;
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 1;
		// The table is the only row with weights, so it takes all spare height and width when the
		// body grows.
		gc.weighty = 1;
		pnlBody.add(tbl, gc);
		
		// ボディー部 フッター

		pnlBodyFtr.setLayout(null);
		pnlBodyFtr.setMaximumSize(new Dimension(DIALOG_WIDTH, 60));
		pnlBodyFtr.setMinimumSize(new Dimension(DIALOG_WIDTH, 60));
		pnlBodyFtr.setPreferredSize(new Dimension(DIALOG_WIDTH, 60));
		gc = new GridBagConstraints();
		gc.gridy = 4;
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlBodyFtr, gc);
		
		// 合計額(増加)

		ctrlTotalIncrease.setLabelSize(60);
		// Width = label (60) + numeric field + 5 px gap.
		ctrlTotalIncrease.setSize(ctrlTotalIncrease.getLabelSize() + ctrlTotalIncrease.getFieldSize() + 5, 20);

		// The 750 matches DIALOG_WIDTH. With field size F, the width is 65 + F, so x = 665 − 2F.
		// The decrease field then starts at 730 − F and ends at 730, 20 px from the right edge.
		x = 750 - ctrlTotalIncrease.getWidth() - ctrlTotalIncrease.getFieldSize() - 20;
		y = 10;
		ctrlTotalIncrease.setLabelText(getWord("C00165"));
		ctrlTotalIncrease.setLocation(x, y);
		ctrlTotalIncrease.setEditable(false);
		pnlBodyFtr.add(ctrlTotalIncrease);
		
		// 合計額(減少)
		x = ctrlTotalIncrease.getX() + ctrlTotalIncrease.getWidth();
		y = 10;
		// The decrease field is as wide as the increase field's numeric part, so the two amounts
		// line up.
		ctrlTotalDecrease.setSize(ctrlTotalIncrease.getFieldSize(), 20);
		ctrlTotalDecrease.setLocation(x, y);
		ctrlTotalDecrease.setEditable(false);
		pnlBodyFtr.add(ctrlTotalDecrease);
		
		// 増減合計
		x = ctrlTotalIncrease.getX() - 50;
		// This total goes on a second line, 20 px below the first.
		y = 30;
		ctrlTotalIncAndDec.setLabelSize(110);
		ctrlTotalIncAndDec.setSize(ctrlTotalIncAndDec.getLabelSize() + ctrlTotalIncAndDec.getFieldSize() + 5, 20);
		ctrlTotalIncAndDec.setLabelText(getWord("C10975"));
		// Its label is 110 px, 50 more than the increase label, so starting 50 px further left
		// makes both right edges meet when their field sizes match.
		ctrlTotalIncAndDec.setLocation(x, y);
		ctrlTotalIncAndDec.setEditable(false);
		pnlBodyFtr.add(ctrlTotalIncAndDec);
		
	}
	
	/**
	 * タブIndex順の設定
	 */
	public void setTabIndex() {
		
		// Tab numbers count up from 1 in the order below; the search and drill-down buttons come
		// last, after the table.
		int i = 0;
		ctrlTItemGroup.setTabControlNo(++i);
		incDecReasonReference.setTabControlNo(++i);
		btnSettle.setTabControlNo(++i);
		btnClear.setTabControlNo(++i);
		tbl.setTabControlNo(++i);
		btnSearch.setTabControlNo(++i);
		btnDrillDown.setTabControlNo(++i);
	}
}
