/*
 * Drives an offset-clearance entry screen for one customer and one balance currency. A customer
 * search dialog groups open journal details by customer and currency up to a closing date, and its
 * settle step loads the chosen details into the main table. The user then checks rows, edits
 * balance rates and amounts, and adds rows through a detail dialog; calculateTotal turns the
 * checked rows into clearance, net offset, exchange-difference and after-settlement totals.
 * doSettle and doOutput build a header from those totals with getSettleHdr, and doSettle also
 * sends the exchange and offset details from getExchangeDetail and getOffsetDetail. Shared state
 * is slipEditMode, rowEditMode, modifySlip, currency and columnMap, and initSpread must fill
 * columnMap before any row accessor runs.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.BaseTable;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTableColumn;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.gui.table.TAmountEditor;
import jp.co.zaltefen.trans2.common.gui.table.TAmountRenderer;
import jp.co.zaltefen.trans2.common.gui.table.TBaseCellRenderer;
import jp.co.zaltefen.trans2.common.gui.table.TCheckBoxEditor;
import jp.co.zaltefen.trans2.common.model.format.RateFormat;
import jp.co.zaltefen.trans2.common.model.ui.TDrillDown;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipSearchCtrl;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.AutoJornalAccountType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.NonAccountingDivision;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.define.SlipKind;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.gl.model.slip.OffsetClearanceDetail;
import jp.co.zaltefen.trans2.gl.model.slip.OffsetClearanceSlipManager;
import jp.co.zaltefen.trans2.model.balance.AP_ZAN;
import jp.co.zaltefen.trans2.model.balance.AR_ZAN;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.model.payment.PaymentMethod;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;
import jp.co.zaltefen.trans2.model.security.CodeExclusiveManager;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.slip.AutoJornalAccount;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipBooks;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * 相殺消込入力画面のコントローラークラス
 */
public class GL0371OffsetClearanceInputPanelCtrl extends TController implements TExclusive {

	/** メインパネル */
	protected GL0371OffsetClearanceInputPanel mainView;

	/** 伝票明細入力ダイアログ */
	protected GL0371DetailInputDialog inputDialog;

	/** 得意先検索ダイアログ */
	protected GL0371SearchCustomerDialog searchDialog;

	/** 得意先検索の検索パラメータ */
	protected SlipCondition customerSearchParam = null;

	/** AccountConfig */
	protected AccountConfig ac = getCompany().getAccountConfig();

	/** 通貨 */
	protected Currency currency = null;

	/** 編集モード */
	protected MODE slipEditMode = MODE.INIT;

	/** 行の編集モード */
	protected MODE rowEditMode = MODE.INIT;

	/** 計算クラス */
	protected TCalculator cal = TCalculatorFactory.getCalculator();

	/** 列番号保持マップ */
	protected Map<SC, Integer> columnMap = new HashMap<SC, Integer>();

	/** 編集モード */
	protected enum MODE {
		/** 初期化 */
		INIT,
		/** 新規 */
		NEW,
		/** 修正 */
		MODIFY,
		/** コピー */
		COPY,
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#start()
	 */
	@Override
	public void start() {
		// The order is fixed: createPanel sets mainView, which every later step reads, and
		// initMainView calls initSpread, which fills columnMap for all row accessors. The panel is
		// shown only when all three steps succeed; any exception goes to errorHandler and the
		// panel stays hidden.
		try {
			// パネルを作成
			mainView = createPanel();
			// イベント用定義関数
			addMainViewEvent();
			// 初期化関数
			initMainView();

			mainView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * パネルを作成する
	 * 
	 * @return GL0371OffsetClearanceInputPanel
	 */
	protected GL0371OffsetClearanceInputPanel createPanel() {
		// Because this factory is protected, a subclass can return its own panel; the rest of the
		// controller reaches widgets only through mainView.
		return new GL0371OffsetClearanceInputPanel();
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		// Returns null until start has run, since mainView is assigned there.
		return mainView;
	}

	/**
	 * メイン画面初期表示
	 */
	protected void initMainView() {
		// 伝票日付初期化
		mainView.ctrlSlipDate.initSlipDate();

		// 部門にログインユーザの所属部門を表示
		mainView.ctrlDepartment.setEntity(getUser().getDepartment());

		// 支払方法と銀行口座の連携
		mainView.ctrlPaymentMethod.setBankAccountReference(mainView.ctrlPaymentBankAccount);
		// 対象外の支払区分
		mainView.ctrlPaymentMethod.setErrPaymentKinds(new PaymentKind[] { //
				PaymentKind.EX_PAY_CASH, //
				PaymentKind.EX_PAY_ERASE, //
				PaymentKind.EX_PAY_OFFSET, //
				PaymentKind.OTHER });
		// 社員支払を含めない
		mainView.ctrlPaymentMethod.getSearchCondition().setUseEmployeePayment(false);
		// 社外支払の支払方法のみ表示
		mainView.ctrlPaymentMethod.getSearchCondition().setUseExPayment(true);
		// 社員支払を含めない
		mainView.ctrlPaymentBankAccount.getSearchCondition().setUseEmployeePayment(false);
		// 社外支払の口座のみ表示
		mainView.ctrlPaymentBankAccount.getSearchCondition().setUseExPayment(true);

		// 桁設定
		int keyDigits = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
		// Key-currency digits set the format of the eight key-amount total fields below. For
		// example, a key currency with 2 decimal places gives a 2-decimal format. The
		// foreign-amount totals are formatted later in initTotalFormat, once the balance currency
		// is known.
		String format = NumberFormatUtil.makeNumberFormat(keyDigits);
		// 為替レート
		String rateFormat = NumberFormatUtil.makeNumberFormat(4);

		// 画面
		mainView.ctrlRate.setNumericFormat(rateFormat);
		// These fields show key-currency amounts (offset, clearance, exchange difference and after
		// settlement), so they share the key-currency format. clearanceForeign* and offsetForeign*
		// are left for initTotalFormat.
		mainView.offsetDebit.setNumericFormat(format);
		mainView.offsetCredit.setNumericFormat(format);
		mainView.clearanceDebit.setNumericFormat(format);
		mainView.clearanceCredit.setNumericFormat(format);
		mainView.exchangeDebit.setNumericFormat(format);
		mainView.exchangeCredit.setNumericFormat(format);
		mainView.balanceDebit.setNumericFormat(format);
		mainView.balanceCredit.setNumericFormat(format);

		// 残高レート入力用の桁
		mainView.ctrlBalRate.setDecimalPoint(4);

		// スプレッドの初期化
		initSpread();
		// 初期化
		init();
	}

	/**
	 * スプレッドの初期化
	 */
	protected void initSpread() {
		// スプレッド内のチェックボックスの定義
		TCheckBox chk = createCheckBox();

		// スプレッド列定義
		initSpreadColumns(chk);

		// The loop runs after initSpreadColumns, so the column count and the order of the SC keys
		// are final. Each view index is stored in columnMap, and getBean, isRowSelected and the
		// balance getters and setters look up their columns through it.
		TableColumnModel columnModel = mainView.tbl.getColumnModel();

		// 列インスタンス作成
		for (int i = 0; i < columnModel.getColumnCount(); i++) {

			TTableColumn col = mainView.tbl.getTableColumnAt(i);

			TableColumn tableColumn = columnModel.getColumn(i);

			// Each TTableColumn carries the SC key it was added with, so the switch can pick a
			// renderer by meaning rather than by position.
			SC e = (SC) col.getE();

			// 列番号保持(SC)
			columnMap.put(e, i);

			// 左寄せ
			int alignment = SwingConstants.LEFT;

			// CHK_BOX and BAL_RATE leave the loop with continue and keep their own renderer or
			// editor. Every other column falls through to the shared CellRenderer with the
			// alignment chosen here. BAL_DEBIT_AMOUNT and BAL_CREDIT_AMOUNT get a CellRenderer
			// now, but setMainTblData replaces it on each load.
			switch (e) {
				case CHK_BOX:
					// チェックボックスエディタを設定（行色レンダラは設定しない）
					tableColumn.setCellEditor(createCheckBoxEditor(chk));
					// Skipping the CellRenderer means the checkbox column keeps the checkbox given
					// in initSpreadColumns and is not coloured red or blue like the other cells.
					continue;

				case OCCUR_DATE:
				case CURRENCY_CODE:
				case SLIP_DATE:
					// 中央寄せ
					alignment = SwingConstants.CENTER;
					break;

				case ROW_NO:
				case RATE:
				case DEBIT_INPUT_AMOUNT:
				case CREDIT_INPUT_AMOUNT:
				case DEBIT_AMOUNT:
				case CREDIT_AMOUNT:
				case BAL_DEBIT_AMOUNT:
				case BAL_CREDIT_AMOUNT:
					// 右寄せ
					alignment = SwingConstants.RIGHT;
					break;
				case BAL_RATE:
					// 残高レートのレンダラとエディタを設定
					tableColumn.setCellRenderer(createNumericCellRenderer(mainView.ctrlBalRate));
					tableColumn.setCellEditor(createAmountEditor(mainView.ctrlBalRate));
					// The balance rate column uses ctrlBalRate for both rendering and editing, so
					// it shows the 4 decimal places set in initMainView. It skips the shared
					// CellRenderer.
					continue;
				case NON_ACCOUNTING_1:
					// 任意項目1の寄せ設定
					alignment = getNonAccountingAlignment(ac.getNonAccounting1());
					break;
				case NON_ACCOUNTING_2:
					// 任意項目2の寄せ設定
					alignment = getNonAccountingAlignment(ac.getNonAccounting2());
					break;
				case NON_ACCOUNTING_3:
					// 任意項目3の寄せ設定
					alignment = getNonAccountingAlignment(ac.getNonAccounting3());
					break;
				default:
					break;
			}

			// A new CellRenderer is built for each column because each column can need a different
			// alignment.
			CellRenderer r = new CellRenderer(mainView.tbl, alignment);

			tableColumn.setCellRenderer(r);
		}

		// カラム固定
		mainView.tbl.setReorderingAllowed(false);
	}

	/**
	 * スプレッドの列定義
	 * 
	 * @param chk スプレッド内のチェックボックス
	 */
	protected void initSpreadColumns(TCheckBox chk) {
		// 伝票明細データ
		mainView.tbl.addColumn(SC.BEAN, "", -1);

		// チェックボックス
		mainView.tbl.addColumn(SC.CHK_BOX, "", 40, chk);

		// 発生日
		mainView.tbl.addColumn(SC.OCCUR_DATE, getWord("C00431"), 75);

		// 証憑番号
		mainView.tbl.addColumn(SC.PROOF_NO, getWord("C01178"), 110);

		// 管理1
		int knr1CodeWidth = -1;
		// The order of the addColumn calls fixes the column order. getMainTblRow must append
		// values in exactly this order, and the SC enum lists its constants in the same order. The
		// six management code widths stay -1, the width also given to BEAN and the other code
		// columns. A name column gets 90 only when that management item is in use.
		int knr2CodeWidth = -1;
		int knr3CodeWidth = -1;
		int knr4CodeWidth = -1;
		int knr5CodeWidth = -1;
		int knr6CodeWidth = -1;
		int knr1Width = ac.isUseManagement1() ? 90 : -1;
		int knr2Width = ac.isUseManagement2() ? 90 : -1;
		int knr3Width = ac.isUseManagement3() ? 90 : -1;
		int knr4Width = ac.isUseManagement4() ? 90 : -1;
		int knr5Width = ac.isUseManagement5() ? 90 : -1;
		int knr6Width = ac.isUseManagement6() ? 90 : -1;

		// Management 1 sits between the proof number and the balance columns, while management 2
		// to 6 come after the customer. getMainTblRow adds the management 1 code and name at the
		// same position.
		mainView.tbl.addColumn(SC.MANEGEMENT1_CODE, "", knr1CodeWidth);
		mainView.tbl.addColumn(SC.MANEGEMENT1_NAME, ac.getManagement1Name(), knr1Width);

		// 残高情報
		mainView.tbl.addColumn(SC.BAL_RATE, getWord("C11194"), 110, mainView.ctrlBalRate);
		// The balance debit and credit columns are tied to ctrlBalDebitAmount and
		// ctrlBalCreditAmount. The verifiers on those fields call calculateTotal after each edit,
		// and setMainTblData resets their decimal places per balance currency.
		mainView.tbl.addColumn(SC.BAL_DEBIT_AMOUNT, getWord("C11195"), 110, mainView.ctrlBalDebitAmount);
		mainView.tbl.addColumn(SC.BAL_CREDIT_AMOUNT, getWord("C11196"), 110, mainView.ctrlBalCreditAmount);

		// 行摘要
		mainView.tbl.addColumn(SC.ROW_REMARKS, getWord("C00384"), 150);

		// 入力情報
		mainView.tbl.addColumn(SC.CURRENCY_CODE, getWord("C00371"), 60);
		mainView.tbl.addColumn(SC.DEBIT_INPUT_AMOUNT, getWord("C00080"), 110);
		mainView.tbl.addColumn(SC.CREDIT_INPUT_AMOUNT, getWord("C00068"), 110);

		// 科目
		mainView.tbl.addColumn(SC.ITEM_CODE, "", -1);
		mainView.tbl.addColumn(SC.ITEM_NAME, ac.getItemName(), 120);

		// 補助科目
		mainView.tbl.addColumn(SC.SUB_ITEM_CODE, "", -1);
		mainView.tbl.addColumn(SC.SUB_ITEM_NAME, ac.getSubItemName(), 120);

		// 内訳科目
		mainView.tbl.addColumn(SC.DETAIL_ITEM_CODE, "", -1);
		// The detail-item name column gets a width of 120 only when the account configuration uses
		// detail items; otherwise it gets -1, like the code columns.
		mainView.tbl.addColumn(SC.DETAIL_ITEM_NAME, ac.getDetailItemName(), ac.isUseDetailItem() ? 120 : -1);

		// 部門
		mainView.tbl.addColumn(SC.DEPARTMENT_CODE, "", -1);
		mainView.tbl.addColumn(SC.DEPARTMENT_NAME, getWord("C00467"), 120);

		// 得意先
		mainView.tbl.addColumn(SC.CUSTOMER_CODE, "", -1);
		mainView.tbl.addColumn(SC.CUSTOMER_NAME, getWord("C00408"), 120);

		// 管理2
		mainView.tbl.addColumn(SC.MANEGEMENT2_CODE, "", knr2CodeWidth);
		mainView.tbl.addColumn(SC.MANEGEMENT2_NAME, ac.getManagement2Name(), knr2Width);

		// 管理3
		mainView.tbl.addColumn(SC.MANEGEMENT3_CODE, "", knr3CodeWidth);
		mainView.tbl.addColumn(SC.MANEGEMENT3_NAME, ac.getManagement3Name(), knr3Width);

		// 管理4
		mainView.tbl.addColumn(SC.MANEGEMENT4_CODE, "", knr4CodeWidth);
		mainView.tbl.addColumn(SC.MANEGEMENT4_NAME, ac.getManagement4Name(), knr4Width);

		// 管理5
		mainView.tbl.addColumn(SC.MANEGEMENT5_CODE, "", knr5CodeWidth);
		mainView.tbl.addColumn(SC.MANEGEMENT5_NAME, ac.getManagement5Name(), knr5Width);

		// 管理6
		mainView.tbl.addColumn(SC.MANEGEMENT6_CODE, "", knr6CodeWidth);
		mainView.tbl.addColumn(SC.MANEGEMENT6_NAME, ac.getManagement6Name(), knr6Width);

		// 任意項目
		int hm1Width = getNonAccountingWidth(ac.getNonAccounting1());
		// getNonAccountingWidth returns -1 for any optional-item type it does not list, so an
		// unconfigured optional item gets the same width as the code columns.
		int hm2Width = getNonAccountingWidth(ac.getNonAccounting2());
		int hm3Width = getNonAccountingWidth(ac.getNonAccounting3());

		mainView.tbl.addColumn(SC.NON_ACCOUNTING_1, ac.getNonAccounting1Name(), hm1Width);
		mainView.tbl.addColumn(SC.NON_ACCOUNTING_2, ac.getNonAccounting2Name(), hm2Width);
		mainView.tbl.addColumn(SC.NON_ACCOUNTING_3, ac.getNonAccounting3Name(), hm3Width);

		// 為替レート
		mainView.tbl.addColumn(SC.RATE, getWord("C00556"), 110);
		// 借方金額
		mainView.tbl.addColumn(SC.DEBIT_AMOUNT, getWord("C01631"), 110);
		// 貸方金額
		mainView.tbl.addColumn(SC.CREDIT_AMOUNT, getWord("C01632"), 110);
		// 伝票日付
		mainView.tbl.addColumn(SC.SLIP_DATE, getWord("C00599"), 75);
		// 伝票番号
		mainView.tbl.addColumn(SC.SLIP_NO, getWord("C00605"), 125);
		// 行番号
		mainView.tbl.addColumn(SC.ROW_NO, getWord("C01588"), 55);
	}

	/**
	 * スプレッド内のチェックボックスを取得して返す
	 * 
	 * @return TCheckBox
	 */
	protected TCheckBox createCheckBox() {
		// A single checkbox instance serves as the editor for every row. Each click repaints the
		// table, so the red or black foreground follows the new check state, and calls
		// calculateTotal, so the totals and the editable state of the payment and receipt fields
		// follow it too.
		TCheckBox chk = new TCheckBox();

		chk.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.tbl.repaint();

				// 合計
				calculateTotal();
			}
		});

		return chk;
	}

	/**
	 * スプレッドチェックボックスエディタを取得して返す
	 * 
	 * @param chk スプレッド内のチェックボックス
	 * @return CheckBoxEditor
	 */
	protected CheckBoxEditor createCheckBoxEditor(TCheckBox chk) {
		// The editor is bound to mainView.tbl, so its isCellEditable can read the bean of the
		// edited row.
		return new CheckBoxEditor(chk, mainView.tbl);
	}

	/**
	 * スプレッド用のNumericFieldのレンダラーを取得して返す
	 * 
	 * @param field フィールド
	 * @return NumericCellRendererを返す
	 */
	protected NumericCellRenderer createNumericCellRenderer(TNumericField field) {
		// Builds the balance-column renderer. It colours cells like CellRenderer but formats them
		// through the given numeric field.
		return new NumericCellRenderer(field, mainView.tbl);
	}

	/**
	 * スプレッド用のNumericFieldのエディタを取得して返す
	 * 
	 * @param field フィールド
	 * @return AmountEditor
	 */
	protected AmountEditor createAmountEditor(TNumericField field) {
		// The AmountEditor built here locks cells of rows whose currency equals the balance
		// currency.
		return new AmountEditor(field, mainView.tbl);
	}

	/**
	 * 画面リセット
	 */
	protected void init() {

		// 編集モード
		slipEditMode = MODE.INIT;
		// Clearing modifySlip here means a later getSettleHdr or unlock treats the next work as a
		// new slip. Callers that need the old slip type, such as doModify and
		// doSearchDialogSettle, call unlock before init for this reason.
		rowEditMode = MODE.INIT;
		// Clearing currency as well means the balance currency must be set again by setData before
		// calculateTotal, exchangeKeyAmount or getSettleHdr can use it.
		modifySlip = null;
		currency = null;
		// 決算日
		mainView.ctrlClosedDate.clear();

		// ボタン
		setBuutonEnabled();

		// 伝票No
		mainView.ctrlSlipNo.clear();

		// 得意先情報
		mainView.ctrlCustomer.clear();

		// 支払情報
		clearPaymentInfo();

		// 入金情報
		clearReceiveInfo();

		// 支払情報活性
		setPaymentInfoEditable(false);
		// 入金情報活性
		setReceiveInfoEditable(false);

		// 明細スプレッドの行クリア
		mainView.tbl.removeRow();

		// 合計欄
		initTotal();
	}

	/**
	 * メイン画面イベント定義
	 */
	protected void addMainViewEvent() {
		// 検索ボタン
		mainView.btnSearch.addActionListener(new ActionListener() {

			// Each handler in this method follows the same pattern: set the wait cursor, run one
			// do- or show- method, then restore the default cursor. The search dialog is modal, so
			// the wait cursor stays on while it is open.
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				showSearchDialog();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// ドリルダウンボタン
		mainView.btnDrillDown.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				doDrillDown();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 修正ボタン
		mainView.btnModify.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				doModify();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 削除ボタン
		mainView.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				doDelete();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 出力ボタン
		mainView.btnOutput.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				doOutput();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 伝票作成
		mainView.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				doSettle();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 新規ボタン
		mainView.btnRowNew.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				showDetailInputDialog(MODE.NEW);

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// コピーボタン
		mainView.btnRowCopy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				showDetailInputDialog(MODE.COPY);

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 修正ボタン
		mainView.btnRowModify.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				showDetailInputDialog(MODE.MODIFY);

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 削除ボタン
		mainView.btnRowDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				doRowDelete();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// スプレッド選択行変更
		mainView.tbl.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			public void valueChanged(ListSelectionEvent e) {
				// Intermediate selection events during a drag are skipped, so the row buttons are
				// recomputed once, for the final selection.
				if (e.getValueIsAdjusting()) return;

				// ボタン
				changedBuutonEnabled();
			}

		});

		// ▽伝票日付入力時、為替レートを再設定する
		mainView.ctrlSlipDate.setInputVerifier(new TInputVerifier() {

			// The rate is refetched only when the slip date really changed and a slip is being
			// edited. In INIT mode there is no balance currency to look up. Totals are recomputed
			// only when at least one row is checked, and the verifier always accepts the date.
			public boolean verifyCommit(JComponent comp) {
				// 前回値と変更を比較
				if (!mainView.ctrlSlipDate.isValueChanged()) {
					return true;
				}

				// 編集でない場合
				if (slipEditMode.equals(MODE.INIT)) {
					return true;
				}

				// 為替レート設定
				setCurrencyRate();

				// getCheckedRow builds copies of the checked rows; only their count is used here.
				if (getCheckedRow().size() != 0) {
					// 合計欄再計算
					calculateTotal();
				}

				return true;
			}
		});
		// △

		// ▽支払条件変更
		mainView.ctrlPaymentSetting.addCallBackListener(new TCallBackListener() {

			// When the payment setting was not updated, false is returned and the dependent
			// payment method, account and date fields keep their values.
			public boolean afterVerify(boolean isUpdate) {

				if (!isUpdate) {
					return false;
				}

				// 情報の更新
				setPaymentSettingInfo(mainView.ctrlPaymentSetting.getEntity());

				return true;
			}
		});
		// △

		// 支払日関連設定
		mainView.ctrlPaymentDay.setReferenceComponent(mainView.ctrlSlipDate, mainView.ctrlPaymentSetting);

		// 残高レート変更
		mainView.ctrlBalRate.setInputVerifier(new TInputVerifier() {

			// Delegated to a protected method so a subclass can change the reaction to a
			// balance-rate edit.
			public boolean verifyCommit(JComponent comp) {
				return ctrlBalRate_verifyCommit(comp);
			}
		});
		// 残高借方変更
		mainView.ctrlBalDebitAmount.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				return ctrlBalDebitAmount_verifyCommit();
			}
		});
		// 残高貸方変更
		mainView.ctrlBalCreditAmount.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				return ctrlBalCreditAmount_verifyCommit();
			}
		});

	}

	/**
	 * メイン画面 残高レート変更時イベント
	 * 
	 * @param comp 対象コンポーネント
	 * @return コミット結果
	 */
	protected boolean ctrlBalRate_verifyCommit(JComponent comp) {
		// A changed rate recomputes the selected row's balance amount from its key amount and
		// writes it into the column that matches the row's debit or credit side. The totals are
		// then refreshed. True is always returned, even after an error, so focus can always leave
		// the field.
		try {
			// レートが変更された場合
			if (mainView.ctrlBalRate.isValueChanged2()) {
				// getCalculatedBalAmount and the setters below use the selected row, which is the
				// row being edited through ctrlBalRate.
				BigDecimal balAmount = getCalculatedBalAmount();
				int row = mainView.tbl.getSelectedRow();
				SWK_DTL slipDetail = getBean(row);
				// 借方
				if (slipDetail.isDR()) {
					setBalanceDebitAmount(balAmount, mainView.tbl.getSelectedRow());
				} else {
					// 貸方
					setBalanceCreditAmount(balAmount, mainView.tbl.getSelectedRow());
				}
			}
			// 画面再描画
			mainView.tbl.repaint();
			// 合計欄の計算
			calculateTotal();
		} catch (Exception e) {
			errorHandler(e);
		}
		return true;
	}

	/**
	 * 残高金額計算<br>
	 * 選択行の自国金額を残高レートで残高通貨に換算する
	 * 
	 * @return 残高通貨ベースでの金額
	 */
	protected BigDecimal getCalculatedBalAmount() {
		// A row carries an amount on one side only, so the debit key amount is used unless it is
		// null or zero, and then the credit key amount is used. The calculator converts it with
		// the balance rate into the balance currency, applying the company's convert type and
		// exchange fraction rules.
		int row = mainView.tbl.getSelectedRow();

		BigDecimal rate = getBalanceRate(row);
		BigDecimal keyAmount = getDebitKeyAmount(row);
		if (DecimalUtil.isNullOrZero(keyAmount)) {
			keyAmount = getCreditKeyAmount(row);
		}
		BigDecimal balanceAmount = cal.exchangeForeignAmount(rate, keyAmount, mainView.ctrlCurrency.getEntity(),
				getCompany().getAccountConfig().getConvertType(), getCompany().getAccountConfig().getExchangeFraction());

		return balanceAmount;
	}

	/**
	 * メイン画面 残高借方変更時イベント
	 * 
	 * @return コミット結果
	 */
	protected boolean ctrlBalDebitAmount_verifyCommit() {
		// Editing a balance debit amount needs no conversion; the table is repainted and the
		// totals are recomputed from the new cell value.
		try {
			// 画面再描画
			mainView.tbl.repaint();
			// 合計欄の計算
			calculateTotal();
		} catch (Exception e) {
			errorHandler(e);
		}
		return true;
	}

	/**
	 * メイン画面 残高貸方変更時イベント
	 * 
	 * @return コミット結果
	 */
	protected boolean ctrlBalCreditAmount_verifyCommit() {
		// Same as the debit case: the new balance credit amount feeds straight into
		// calculateTotal.
		try {
			// 画面再描画
			mainView.tbl.repaint();
			// 合計欄の計算
			calculateTotal();
		} catch (Exception e) {
			errorHandler(e);
		}
		return true;
	}

	/**
	 * 修正ボタン 処理
	 */
	protected void doModify() {

		try {
			// The slip search is limited to the slip types and data kinds this screen writes.
			// Cancelling leaves the screen untouched.
			TSlipSearchCtrl ctrl = createSlipSearchCtrl();
			if (ctrl.show() != TSlipSearchCtrl.OK_OPTION) {
				return;
			}

			// unlock must run before init, because unlock reads the slip type from modifySlip and
			// init sets modifySlip to null.
			unlock();
			init();

			// The manager loads the full slip for the search result. dispatchSlip then shows it in
			// MODIFY mode.
			Slip slip = (Slip) request(getManagerClass(), "getSlip", ctrl.getSelectedRow());

			dispatchSlip(slip);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 修正伝票
	 */
	protected Slip modifySlip = null;

	/**
	 * 編集作業のための伝票情報設定
	 * 
	 * @param slip 伝票
	 */
	protected void dispatchSlip(Slip slip) {
		// The mode is set to MODIFY before setData, so setData does not fetch a new rate and keeps
		// the stored header rate set just before. The closing date comes from the leading part of
		// the header remark, which getTek writes as the closing date followed by a word and the
		// customer names. The payment date is restored only for purchase slips, and the receipt
		// account and date only for sales slips.
		modifySlip = slip;
		SWK_HDR hdr = modifySlip.getHeader();

		// 編集モードを修正に
		slipEditMode = MODE.MODIFY;

		// 伝票No、更新回数
		mainView.ctrlSlipNo.setSlipNo(hdr.getSWK_DEN_NO());
		// The update count goes back in getSettleHdr, so the manager receives the count the slip
		// was loaded with.
		mainView.ctrlSlipNo.setUpdateCount(hdr.getSWK_UPD_CNT());

		// 為替レート
		mainView.ctrlRate.setValue(hdr.getSWK_CUR_RATE());

		// 摘要の先頭部分から決算日を取得
		Date closeDate = DateUtil.toDateNE(StringUtil.leftBX(hdr.getSWK_TEK(), 10));

		// 入力画面に表示
		setData(modifySlip.getDetails(), hdr.getCustomer(), hdr.getCurrency(), closeDate);

		// 伝票日付
		mainView.ctrlSlipDate.setValue(hdr.getSWK_DEN_DATE());

		// 部門
		mainView.ctrlDepartment.setEntity(hdr.getDepartment());

		// 仕入の場合のみ、支払日を表示する
		if (modifySlip.getSlipKind().equals(SlipKind.PURCHASE)) {
			// 支払日
			mainView.ctrlPaymentDay.setPaymentDate(hdr.getSWK_SIHA_DATE());

		}

		// 売上の場合のみ、口座、入金日を表示する
		if (modifySlip.getSlipKind().equals(SlipKind.SALES)) {
			// 口座
			mainView.ctrlReceiveBankAccount.setEntity(hdr.getBankAccount());
			// 入金日
			mainView.ctrlReceiveDay.setValue(hdr.getSWK_AR_DATE());

		}
	}

	/**
	 * 伝票検索コントローラー生成
	 * 
	 * @return 伝票検索コントローラー
	 */
	protected TSlipSearchCtrl createSlipSearchCtrl() {
		// These slip types and data kinds are the same codes getSettleHdr writes in its three
		// branches, so the search finds slips created by this screen.
		TSlipSearchCtrl ctrl = new TSlipSearchCtrl(mainView);
		// 伝票種類
		String[] arg = { "FSL", "FSR", "FSP" };
		ctrl.setSlipType(arg);
		// データ区分
		String[] arg2 = { "13", "23", "31" };
		ctrl.setDataKind(arg2);
		return ctrl;
	}

	/**
	 * 削除ボタン 処理
	 */
	protected void doDelete() {

		try {

			// The confirmation defaults to NO. Deleting is reachable only in MODIFY mode, because
			// setBuutonEnabled enables btnDelete there alone, so modifySlip is set.
			if (!showConfirmMessage(mainView, FocusButton.NO, "Q00007")) {
				return;
			}

			SWK_HDR hdr = modifySlip.getHeader();

			// The slip is deleted by the number and slip type of the loaded header, not by values
			// on the screen. init then clears the screen.
			request(getManagerClass(), "delete", hdr.getSWK_DEN_NO(), hdr.getSWK_DEN_SYU());

			init();

			showMessage(mainView, "I00008");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 出力ボタン 処理
	 */
	protected void doOutput() {

		try {
			// The rows come from getCheckedRow, so they already carry the balance data, reversed
			// debit/credit sides and default row remarks. They are validated with the same per-row
			// rules as settling.
			List<SWK_DTL> selectedlist = getCheckedRow();

			// 入力チェック
			if (!isInputCorrectWhenDoOutput(selectedlist)) {
				return;
			}

			Slip slip = new Slip();
			// 伝票情報
			SWK_HDR hdr = getSettleHdr();
			// 得意先
			hdr.setCustomer(mainView.ctrlCustomer.getEntity());
			// 通貨
			hdr.setCurrency(currency);

			slip.setHeader(hdr);
			slip.setDetails(selectedlist);

			// 英語の有無
			boolean isEnglish = false;
			if (mainView.ctrlSOADisplayType.isVisible() && !(Util.isNullOrEmpty(mainView.ctrlSOADisplayType.getSelected()))
					&& "200".equals(mainView.ctrlSOADisplayType.getSelected().getCode())) {
				isEnglish = true;
			}

			// English output is requested only when the display-type control is visible, has a
			// selection and the selection code is "200".
			byte[] data = (byte[]) request(getManagerClass(), "getExcel", slip, isEnglish);

			// A null or empty result shows a message and opens no preview.
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			// プレビューを表示します
			TPrinter printer = new TPrinter();
			printer.preview(data, getExcelFileName());

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @return Excelファイル名
	 */
	protected String getExcelFileName() {
		return getWord("C11077") + ".xls";
	}

	/**
	 * 伝票作成ボタン 処理
	 */
	protected void doSettle() {
		// The steps run in order: collect the checked rows, validate them, confirm, then build the
		// header, the exchange-difference detail and the offset detail from the current totals.
		// These go to the manager in one entry request.
		try {

			// 選択明細の取得
			List<SWK_DTL> selectedlist = getCheckedRow();

			if (!isInputRightMain(selectedlist)) {
				return;
			}

			if (!showConfirmMessage(mainView, "Q00004")) {
				return;
			}

			Slip slip = new Slip();
			// 伝票情報
			slip.setHeader(getSettleHdr());
			slip.setDetails(selectedlist);

			// 為替差額
			SWK_DTL exchange = getExchangeDetail(slip.getHeader());

			// 相殺
			SWK_DTL offset = getOffsetDetail(slip.getHeader());

			// When the print-stop box is ticked, no PDF is requested or previewed.
			boolean isPrint = !mainView.ctrlPrintStop.isSelected();
			// For a new slip the old slip type is empty. For a modified slip it is the type it was
			// loaded with, which can differ from the type getSettleHdr picks when the balance has
			// changed side.
			String oldSlipType = modifySlip == null ? "" : modifySlip.getHeader().getSWK_DEN_SYU();
			// 伝票作成
			byte[] bytes = (byte[]) request(getManagerClass(), "entry", slip, exchange, offset, isPrint, oldSlipType);

			// PDF出力
			if (isPrint) {
				TPrinter printer = new TPrinter();
				printer.preview(bytes, getWord("C11078") + ".pdf");
			}

			// 初期化
			init();

			showMessage(mainView, "I00008");
		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * ドリルダウンボタン 処理
	 */
	protected void doDrillDown() {

		try {
			// Drill-down uses the selected row's slip number. changedBuutonEnabled turns the
			// button off for added rows, which have no slip number.
			SWK_DTL bean = getBean(mainView.tbl.getSelectedRow());

			SlipBooks books = (SlipBooks) request(SlipManager.class, "getSlipBooks", getCompanyCode(), bean
					.getSWK_DEN_NO());

			TDrillDown d = new TDrillDown();
			d.show(books);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 選択行削除ボタン 処理
	 */
	protected void doRowDelete() {

		// This is reachable only for added rows, because changedBuutonEnabled enables btnRowDelete
		// only when the selected row has no slip number.
		if (!showConfirmMessage(mainView, FocusButton.NO, "Q00007")) {
			return;
		}

		// After removal the last row is selected and totals are recomputed. On an empty table
		// getRowCount() - 1 is -1.
		mainView.tbl.removeRow(mainView.tbl.getSelectedRow());

		// 最終行を選択
		mainView.tbl.setRowSelection(mainView.tbl.getRowCount() - 1);

		// 合計計算
		calculateTotal();
	}

	/**
	 * 得意先検索ダイアログ表示
	 */
	public void showSearchDialog() {
		// 初回起動の場合
		if (searchDialog == null) {
			// The dialog is built and wired once and then reused. Later openings rerun the
			// previous search with messages off, so its list reflects data changed by an earlier
			// settle.
			searchDialog = new GL0371SearchCustomerDialog(getCompany(), mainView.getParentFrame(), true);

			// イベント関数定義
			addSearchDialogEvent();
			// 画面初期化
			initSearchDialog();

		} else {
			// 前回条件で再検索
			doSearchDialogSearch(false);
		}

		// 表示
		searchDialog.setVisible(true);
	}

	/**
	 * 得意先検索画面の各イベント定義
	 */
	protected void addSearchDialogEvent() {

		// 検索
		searchDialog.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				searchDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 検索
				doSearchDialogSearch(true);

				searchDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 決定
		searchDialog.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				searchDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				doSearchDialogSettle();

				searchDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 閉じる
		searchDialog.btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				searchDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				doDialogClose(searchDialog);

				searchDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 得意先検索画面の初期化
	 */
	protected void initSearchDialog() {
		// 決定ボタン
		searchDialog.btnSettle.setEnabled(false);
		// 決算日
		searchDialog.ctrlClosedDate.clear();
	}

	/**
	 * 得意先検索ダイアログの検索処理
	 * 
	 * @param isShowMessage メッセージ表示の有無
	 */
	protected void doSearchDialogSearch(boolean isShowMessage) {
		// The closing date is required; a silent rerun with no date only moves focus to it. The
		// settle button is disabled before the rows are cleared, so a failed or empty search
		// leaves the user unable to settle.
		try {

			// 決算日未入力
			if (Util.isNullOrEmpty(searchDialog.ctrlClosedDate.getValue())) {
				if (isShowMessage) {
					super.showMessage(mainView, "I00002", "C01202");
				}
				searchDialog.ctrlClosedDate.requestFocus();
				return;
			}

			// Disabling settle first keeps the button off on every return path until a search
			// finds rows.
			searchDialog.btnSettle.setEnabled(false);
			
			// スプレッドの行クリア
			searchDialog.tbl.removeRow();

			// 得意先検索条件
			SlipCondition condition = getSearchDialogCondition();

			// 明細データ取得
			List<SWK_DTL> list = (List<SWK_DTL>) request(getManagerClass(), "getDetailsByCustomer", condition);
			// An empty result shows a message only for a user-started search. customerSearchParam
			// then keeps the values from the last successful search.
			if (list == null || list.isEmpty()) {
				if (isShowMessage) {
					showMessage(mainView, "I00022");
				}
				return;
			}

			// スプレッドの行追加
			addDialogTblRow(list);

			// 条件保存、伝票日付Toは決算日と同じ
			customerSearchParam = new SlipCondition();
			// Only the slip-date upper bound is saved. doSearchDialogSettle clones this condition
			// and adds the company, customer and currency itself.
			customerSearchParam.setSlipDateTo(searchDialog.ctrlClosedDate.getValue());

			searchDialog.btnSettle.setEnabled(true);
			searchDialog.tbl.requestFocus();
			// Focus and selection go to the first summary row so the user can check rows right
			// away.
			searchDialog.tbl.setRowSelection(0);

		} catch (Exception e) {
			errorHandler(e);
			searchDialog.btnSettle.setEnabled(false);
		}
	}

	/**
	 * 得意先検索ダイアログの明細行追加
	 * 
	 * @param list 明細データ
	 */
	protected void addDialogTblRow(List<SWK_DTL> list) {
		// Builds one summary row per run of consecutive details with the same customer code and
		// currency code. For example, details (C1,USD), (C1,USD), (C1,EUR) give two rows: C1/USD
		// with count 2 and C1/EUR with count 1. A repeat that is not next to its group starts a
		// new row. Each row holds unchecked, code, name, count, currency code, formatted debit and
		// credit totals, and the Currency object.
		List<Object> addlist = new ArrayList<Object>();

		int cnt = 0;
		String customerCode = "";
		String tmpCode = "";
		String customerName = "";
		String curCode = "";
		BigDecimal creditAmount = BigDecimal.ZERO;
		BigDecimal debitAmount = BigDecimal.ZERO;
		Currency cur = null;

		// 得意先、通貨ごとに集計
		for (SWK_DTL bean : list) {
			tmpCode = bean.getSWK_TRI_CODE();
			// Any change in customer or currency ends the current group. Both keys start as empty
			// strings, so the first detail always starts a group.
			if (!customerCode.equals(tmpCode) || !curCode.equals(bean.getSWK_CUR_CODE())) {
				// 初回以外
				if (cnt != 0) {
					// The previous group is written only when it has at least one detail, which
					// skips the first pass where nothing has been added yet.
					addlist.add(false);
					addlist.add(customerCode);
					addlist.add(customerName);
					addlist.add(cnt);
					addlist.add(curCode);
					addlist.add(NumberFormatUtil.formatNumber(debitAmount, cur.getDecimalPoint()));
					addlist.add(NumberFormatUtil.formatNumber(creditAmount, cur.getDecimalPoint()));
					addlist.add(cur);

					searchDialog.tbl.addRow(addlist);
				}
				// The counters and totals restart for the new group, and its customer name and
				// Currency are taken from the group's first detail.
				cnt = 0;
				addlist = new ArrayList<Object>();
				customerCode = tmpCode;
				customerName = bean.getSWK_TRI_NAME_S();
				curCode = bean.getSWK_CUR_CODE();
				cur = bean.getCurrency();
				creditAmount = BigDecimal.ZERO;
				debitAmount = BigDecimal.ZERO;

			}
			// Each detail adds to both totals. A detail with an amount on one side only adds zero
			// or its input amount on the other side.
			cnt++;
			creditAmount = creditAmount.add(bean.getCreditInputAmount());
			debitAmount = debitAmount.add(bean.getDebitInputAmount());
		}

		// 最後に集計したデータを追加
		addlist.add(false);
		addlist.add(customerCode);
		addlist.add(customerName);
		addlist.add(cnt);
		addlist.add(curCode);
		addlist.add(NumberFormatUtil.formatNumber(debitAmount, cur.getDecimalPoint()));
		addlist.add(NumberFormatUtil.formatNumber(creditAmount, cur.getDecimalPoint()));
		addlist.add(cur);

		searchDialog.tbl.addRow(addlist);

	}

	/**
	 * 得意先検索ダイアログの決定処理
	 */
	protected void doSearchDialogSettle() {
		// After validation, the balance currency comes from the dialog's currency field. When that
		// field is empty, the first checked row's currency is used after the user confirms it. The
		// dialog is hidden before the details are fetched again, so the "no data" message appears
		// over the main panel.
		try {

			if (!isInputCorrectWhenDoSearchDialogSettle()) {
				return;
			}

			Currency cur = searchDialog.ctrlCurrency.getEntity();
			// With the currency field left empty, the balance currency depends on which checked
			// row comes first in the dialog table.
			if (searchDialog.ctrlCurrency.isEmpty()) {
				cur = (Currency) searchDialog.tbl.getRowValueAt(searchDialog.tbl
						.getFirstCheckedRowIndex(GL0371SearchCustomerDialog.SC.CHECK_BOX),
						GL0371SearchCustomerDialog.SC.BEAN);

				if (!showConfirmMessage(searchDialog, "Q00059", cur.getCode())) {
					return;
				}
			}

			// 画面閉
			searchDialog.setVisible(false);

			// 得意先情報抽出
			String customerCode = (String) searchDialog.tbl.getRowValueAt(searchDialog.tbl
					.getFirstCheckedRowIndex(GL0371SearchCustomerDialog.SC.CHECK_BOX),
					GL0371SearchCustomerDialog.SC.CUSTOMER_CODE);
			// 検索条件複製
			SlipCondition condition = (SlipCondition) customerSearchParam.clone();
			// 会社コード
			condition.setCompanyCode(getCompanyCode());
			// 会社
			condition.setCompany(getCompany());
			// 得意先コード
			condition.setCustmorCode(customerCode);
			// 通貨
			condition.setCurrencyCode(cur.getCode());

			// 選択行の通貨
			for (int i = 0; i < searchDialog.tbl.getRowCount(); i++) {
				// Every checked row adds its currency code, so a customer with USD and EUR rows
				// checked sends both codes along with the single balance currency set just above.
				if ((Boolean) searchDialog.tbl.getRowValueAt(i, GL0371SearchCustomerDialog.SC.CHECK_BOX)) {
					String currencyCode = (String) searchDialog.tbl.getRowValueAt(i, GL0371SearchCustomerDialog.SC.CUR_CODE);
					condition.getCurrencyCodeList().add(currencyCode);
				}
			}

			List<SWK_DTL> list = (List<SWK_DTL>) request(getManagerClass(), "getDetailsByCustomer", condition);
			if (list == null || list.isEmpty()) {
				showMessage(mainView, "I00022");
				return;
			}

			// 画面リセット
			unlock();
			// unlock runs before init so the lock for any previously loaded slip is released while
			// modifySlip still holds it. If the customer lock then fails, the screen stays cleared
			// in INIT mode.
			init();

			// 得意先コードをLock
			if (!lockCustomer(customerCode)) {
				// When the lock fails, lockCustomer has already reported the error through
				// errorHandler.
				return;
			}

			// 編集モードを新規に
			slipEditMode = MODE.NEW;

			// 得意先情報
			Customer customer = (Customer) request(getManagerClass(), "getCustomer", customerCode);

			// 入力画面に表示
			setData(list, customer, cur, condition.getSlipDateTo());

			// 支払情報、入金情報を活性
			setPaymentInfoEditable(true);
			// Both groups are made editable after setData, which overrides the sign-based state
			// calculateTotal set. The next calculateTotal call resets them from the totals.
			setReceiveInfoEditable(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 得意先検索＃決定時の各エラーチェック
	 * 
	 * @return true：エラーなし
	 */
	protected boolean isInputCorrectWhenDoSearchDialogSettle() {

		// 選択行なし
		if (searchDialog.tbl.getCheckedRowCount(GL0371SearchCustomerDialog.SC.CHECK_BOX) <= 0) {
			// Settling needs at least one checked row. All checked rows must then belong to one
			// customer, though they may differ in currency.
			showMessage(searchDialog, "I00232");
			return false;
		}

		// 複数得意先の選択チェック
		String customerCode = null;

		// Compares each checked row's customer code with the previous checked one. For example,
		// checked rows C1, C1, C2 stop at C2 with a message, while C1, C1 pass.
		for (int i = 0; i < searchDialog.tbl.getRowCount(); i++) {
			if ((Boolean) searchDialog.tbl.getRowValueAt(i, GL0371SearchCustomerDialog.SC.CHECK_BOX)) {

				// コードが前回のコードと違う場合
				if (customerCode != null
						&& !customerCode.equals(searchDialog.tbl.getRowValueAt(i,
								GL0371SearchCustomerDialog.SC.CUSTOMER_CODE))) {
					showMessage(searchDialog, "I00233");
					return false;
				}

				// コードが前回のコードと同じあるいは初回の場合
				customerCode = (String) searchDialog.tbl.getRowValueAt(i, GL0371SearchCustomerDialog.SC.CUSTOMER_CODE);
			}
		}

		return true;
	}

	/**
	 * listを元にスプレッドのデータをset
	 * 
	 * @param list
	 * @param customer
	 * @param cur
	 * @param closedDate
	 */
	public void setData(List<SWK_DTL> list, Customer customer, Currency cur, Date closedDate) {

		// 残高通貨
		mainView.ctrlCurrency.setEntity(cur);

		// 明細スプレッド
		setMainTblData(list);

		// 決算日
		mainView.ctrlClosedDate.setValue(closedDate);

		// 支払日関連情報更新
		mainView.ctrlPaymentDay.setCloseDay(closedDate);

		// 得意先
		mainView.ctrlCustomer.setEntity(customer);

		// 表示通貨
		mainView.offsetCurrency.setText(cur.getCode());
		// Both currency labels show the balance currency code. setCurrencyRate below reads the
		// offset label, so it must be filled first.
		mainView.clearanceCurrency.setText(cur.getCode());

		// The field currency is the balance currency used by exchangeKeyAmount, getSettleHdr,
		// getOffsetDetail and the detail dialog.
		currency = cur;

		// 支払情報
		setPaymentInfo(customer);

		// 入金情報
		setReceiveInfo(customer);

		// Both groups are locked here and calculateTotal below unlocks the one that matches the
		// sign of the net balance.
		setPaymentInfoEditable(false);

		setReceiveInfoEditable(false);

		// A rate is fetched only for a new slip. In MODIFY mode dispatchSlip has already set the
		// stored rate, which would otherwise be overwritten.
		if (slipEditMode.equals(MODE.NEW)) {
			// 為替レート
			setCurrencyRate();
		}

		// 合計欄フォーマット設定
		initTotalFormat(cur.getDecimalPoint());
		// The foreign total fields are formatted with the balance currency's digits before the
		// totals are written into them.
		calculateTotal();
		// ボタン
		setBuutonEnabled();

		// フォーカス設定
		mainView.tbl.requestFocus();

		// 先頭行を選択
		mainView.tbl.setRowSelection(0);

	}

	/**
	 * 伝票明細入力ダイアログ表示
	 * 
	 * @param editMode 行編集モード
	 */
	public void showDetailInputDialog(MODE editMode) {
		// rowEditMode is read later by initDetailInputDialog and doDetailInputDialogSettle to
		// decide between loading, overwriting and appending. A new dialog with fresh listeners is
		// built on each call.
		rowEditMode = editMode;

		// ダイアログ作成
		inputDialog = new GL0371DetailInputDialog(getCompany(), mainView.getParentFrame(), true);
		inputDialog.setProgramInfo(getProgramInfo());
		inputDialog.setBaseDate(mainView.ctrlSlipDate.getValue());

		addDetailInputDialogEvent();
		initDetailInputDialog();
		// 画面表示
		inputDialog.setVisible(true);
	}

	/**
	 * 伝票明細入力ダイアログのイベント定義
	 */
	protected void addDetailInputDialogEvent() {
		// 決定
		inputDialog.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				inputDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 決定処理
				doDetailInputDialogSettle();

				inputDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 取消ボタン
		inputDialog.btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				inputDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// ダイアログを閉じる
				doDialogClose(inputDialog);

				inputDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 明細画面初期化
	 */
	protected void initDetailInputDialog() {
		// The account, sub-account and detail-account searches are limited to the transfer-slip
		// input type.
		inputDialog.ctrlDetail.ctrlItem.getItemSearchCondition().setSlipInputType(
				ItemSearchCondition.SlipInputType.TransferSlip);
		inputDialog.ctrlDetail.ctrlItem.getSubItemSearchCondition().setSlipInputType(
				ItemSearchCondition.SlipInputType.TransferSlip);
		inputDialog.ctrlDetail.ctrlItem.getDetailItemSearchCondition().setSlipInputType(
				ItemSearchCondition.SlipInputType.TransferSlip);

		inputDialog.ctrlDetail.setCurrency(currency);
		inputDialog.ctrlDetail.setCustomer(mainView.ctrlCustomer.getEntity());

		// 明細スプレッドに既にある債務残高・債権残高を設定
		List<AP_ZAN> apEraseList = new ArrayList<AP_ZAN>();
		List<AR_ZAN> arEraseList = new ArrayList<AR_ZAN>();
		for (int i = 0; i < mainView.tbl.getRowCount(); i++) {
			// The balance records of every row already in the table are collected from clones and
			// passed to the dialog, so it can take into account balances that are already being
			// cleared here.
			SWK_DTL dtl = getBean(i).clone();
			if (dtl.getAP_ZAN() != null) {
				apEraseList.add(dtl.getAP_ZAN());
			}
			if (dtl.getAR_ZAN() != null) {
				arEraseList.add(dtl.getAR_ZAN());
			}
		}
		inputDialog.ctrlDetail.setApEraseList(apEraseList);
		inputDialog.ctrlDetail.setArEraseList(arEraseList);

		inputDialog.ctrlDetail.init();

		// 伝票番号
		inputDialog.ctrlDetail.setSlipNo(mainView.ctrlSlipNo.getSlipNo());

		// For MODIFY and COPY the selected row is shown with its side reversed.
		// doDetailInputDialogSettle reverses it again, so a debit row returns as a debit row.
		switch (rowEditMode) {
			case MODIFY:
			case COPY:
				// 修正、コピーの場合
				// 画面へ表示する仕訳データを取得する
				SWK_DTL dtl = getBean(mainView.tbl.getSelectedRow()).clone();

				// 貸借区分が反対の仕訳データを生成
				dtl.setDC(dtl.isDR() ? Dc.CREDIT : Dc.DEBIT);

				// 画面に表示する
				inputDialog.ctrlDetail.setJornal(dtl);
				break;
			default:
				break;
		}

		// インポート/エクスポートボタンは表示しない
		inputDialog.ctrlDetail.btnDownload.setVisible(false);
		inputDialog.ctrlDetail.btnUpload.setVisible(false);
	}

	/**
	 * 決定ボタン
	 */
	protected void doDetailInputDialogSettle() {
		// The dialog's own checks run first. The exchange-loss auto-journal account is then
		// rejected, because getExchangeDetail creates that entry itself.
		try {
			// 伝票明細入力＃決定
			if (!inputDialog.ctrlDetail.checkInput()) {
				return;
			}

			// 為替差損の自動仕訳科目は選択不可
			AutoJornalAccount list = (AutoJornalAccount) request(SlipManager.class, "getAutoJornalAccount",
					super.getCompanyCode(), AutoJornalAccountType.EXCHANGE_LOSE);
			String itemCode = inputDialog.ctrlDetail.ctrlItem.getEntity().getCode();
			if (list != null && list.getItemCode().equals(itemCode)) {
				showMessage("I00207");
				inputDialog.ctrlDetail.ctrlItem.requestFocus();
				return;
			}

			// 画面閉
			inputDialog.setVisible(false);

			// 明細
			OffsetClearanceDetail dtl = inputDialog.ctrlDetail.getJornal();

			// 貸借区分を反転（借方 ⇔ 貸方）
			dtl.setDC(dtl.isDR() ? Dc.CREDIT : Dc.DEBIT);
			// 消込区分
			dtl.setSWK_KESI_KBN(0);
			// 自動作成区分
			dtl.setSWK_AUTO_KBN(0);
			// 伝票NO
			dtl.setSWK_DEN_NO("");
			// 伝票日付
			dtl.setSWK_DEN_DATE(null);
			// 行番号
			dtl.setSWK_GYO_NO(0);

			// MODIFY overwrites the selected row; NEW and COPY append. Clearing the slip number
			// before makes the row an added row: it is shown blue, its checkbox cannot be
			// unticked, and it starts checked in getMainTblRow.
			if (rowEditMode.equals(MODE.MODIFY)) {
				// 編集行上書き
				mainView.tbl.modifySelectedRow(getMainTblRow(dtl));
			} else {
				// スプレッド行追加
				mainView.tbl.addRow(getMainTblRow(dtl));
			}

			// 合計計算
			calculateTotal();
		} catch (TException ex) {
			// Only TException is caught here, and the dialog is already hidden when a later step
			// throws.
			errorHandler(ex);
		}
	}

	/**
	 * 画面を閉じる処理
	 * 
	 * @param d
	 */
	protected void doDialogClose(TDialog d) {
		// ダイアログを閉じる
		d.setVisible(false);
	}

	/**
	 * Managerクラスを返す
	 * 
	 * @return Managerクラス
	 */
	protected Class getManagerClass() {
		// Every request in this controller that is not tied to slip books, rates or code locks
		// goes to this manager, so a subclass can redirect them all by overriding this method.
		return OffsetClearanceSlipManager.class;
	}

	/**
	 * チェックボックスで選択された明細に残高情報を設定し、貸借を反転して返す
	 * 
	 * @return 選択された明細一覧
	 */
	public List<SWK_DTL> getCheckedRow() {
		// Each checked row is copied with clone_2 so the table bean stays unchanged. The copy gets
		// the balance currency, rate and the balance amount from its own side, then its side is
		// reversed. Calling this method twice yields two independent lists.
		List<SWK_DTL> selectedlist = new ArrayList<SWK_DTL>();
		for (int i = 0; i < mainView.tbl.getRowCount(); i++) {
			boolean isChecked = isRowSelected(i);
			if (isChecked) {
				OffsetClearanceDetail dtl = ((OffsetClearanceDetail) getBean(i)).clone_2();

				dtl.setBalanceCurrency(mainView.ctrlCurrency.getEntity());
				dtl.setBalanceRate(getBalanceRate(i));
				if (dtl.isDR()) {
					dtl.setBalanceAmount(getBalanceDebitAmount(i));
				} else {
					dtl.setBalanceAmount(getBalanceCreditAmount(i));
				}

				// 貸借区分（反対の区分にする）
				dtl.setDC(dtl.isDR() ? Dc.CREDIT : Dc.DEBIT);

				// 既存伝票の明細の場合は消込区分を更新する
				if (!Util.isNullOrEmpty(dtl.getSWK_DEN_NO())) {
					// Details from existing slips are marked with clearance kind 2. Added rows
					// keep the 0 set in doDetailInputDialogSettle.
					dtl.setSWK_KESI_KBN(2);
				}

				// 行摘要
				if (Util.isNullOrEmpty(dtl.getSWK_GYO_TEK())) {
					// Rows without a remark get the header remark, so each generated detail line
					// has text.
					dtl.setSWK_GYO_TEK(getTek());
				}

				selectedlist.add(dtl);

			}
		}

		return selectedlist;

	}

	/**
	 * 伝票作成時のヘッダ摘要<br>
	 * [決算日][文言][得意先名]
	 * 
	 * @return ヘッダ摘要
	 */
	public String getTek() {
		// Builds the header remark: closing date as a YMD string, a fixed word, then the customer
		// names. dispatchSlip parses the leading part back into the closing date, so the date must
		// stay first.
		return DateUtil.toYMDString(mainView.ctrlClosedDate.getValue()) + getWord("C02665")
				+ mainView.ctrlCustomer.getNames();

	}

	/**
	 * [出力]ボタンのエラーチェック
	 * 
	 * @param selectedlist 選択明細一覧
	 * @return エラー無の場合true
	 */
	protected boolean isInputCorrectWhenDoOutput(List<SWK_DTL> selectedlist) {

		// メインテーブルの選択行無し
		if (selectedlist.isEmpty()) {
			// Nothing checked stops output. At least one checked row must then come from an
			// existing slip, since added rows alone have nothing to clear.
			showMessage(mainView, "I00043");
			return false;
		}

		if (!isCheckExistOffset(selectedlist)) {
			showMessage(mainView, "I00206");
			return false;
		}

		// スプレッド内ループ
		for (int i = 0; i < mainView.tbl.getRowCount(); i++) {
			// 選択状態の場合
			if (isRowSelected(i)) {
				OffsetClearanceDetail dtl = (OffsetClearanceDetail) getBean(i);

				// Each checked row must carry a balance amount on its own side only. For example,
				// a debit row with balance debit 0 fails, and so does a debit row with balance
				// debit 100 and balance credit 50.
				BigDecimal dr = getBalanceDebitAmount(i);
				BigDecimal cr = getBalanceCreditAmount(i);

				// 借方明細で、残高借方が０の場合
				if (dtl.isDR() && DecimalUtil.isNullOrZero(dr)) {
					showMessage(mainView, "I00037", "C11195");
					return false;
				}
				// 借方明細で、残高貸方も入力されている場合
				if (dtl.isDR() && !DecimalUtil.isNullOrZero(cr)) {
					showMessage(mainView, "I00234");
					return false;
				}
				// 貸方明細で、残高貸方が０の場合
				if (!dtl.isDR() && DecimalUtil.isNullOrZero(cr)) {
					showMessage(mainView, "I00037", "C11196");
					return false;
				}
				// 貸方明細で、残高借方も入力されている場合
				if (!dtl.isDR() && !DecimalUtil.isNullOrZero(dr)) {
					showMessage(mainView, "I00235");
					return false;
				}

			}
		}

		return true;

	}

	/**
	 * 入力内容チェック
	 * 
	 * @param selectedlist
	 * @return エラー無の場合true
	 */
	protected boolean isInputRightMain(List<SWK_DTL> selectedlist) {

		// メインテーブルの選択行無し
		if (selectedlist.isEmpty()) {
			// Uses the same row rules as output, then adds slip-date, department and payment or
			// receipt checks. Those last checks compare the clearance foreign totals, which
			// calculateTotal must already have filled.
			showMessage(mainView, "I00043");
			return false;
		}

		// 既存伝票の明細が1つもない場合
		if (!isCheckExistOffset(selectedlist)) {
			showMessage(mainView, "I00206");
			return false;
		}

		// スプレッド内ループ
		// 選択された行に対するエラーチェック

		for (int i = 0; i < mainView.tbl.getRowCount(); i++) {
			// 選択状態の場合
			if (isRowSelected(i)) {
				OffsetClearanceDetail dtl = (OffsetClearanceDetail) getBean(i);

				BigDecimal dr = getBalanceDebitAmount(i);
				BigDecimal cr = getBalanceCreditAmount(i);

				// 借方明細で、残高借方が０の場合
				if (dtl.isDR() && DecimalUtil.isNullOrZero(dr)) {
					showMessage(mainView, "I00037", "C11195");
					return false;
				}
				// 借方明細で、残高貸方も入力されている場合
				if (dtl.isDR() && !DecimalUtil.isNullOrZero(cr)) {
					showMessage(mainView, "I00234");
					return false;
				}
				// 貸方明細で、残高貸方が０の場合
				if (!dtl.isDR() && DecimalUtil.isNullOrZero(cr)) {
					showMessage(mainView, "I00037", "C11196");
					return false;
				}
				// 貸方明細で、残高借方も入力されている場合
				if (!dtl.isDR() && !DecimalUtil.isNullOrZero(dr)) {
					showMessage(mainView, "I00235");
					return false;
				}

			}
		}

		// 伝票日付Overチェック
		if (mainView.ctrlSlipDate.isPriorOver()) {
			// The slip date must pass both the prior-period check and the closed-period check of
			// the date control before anything else is checked.
			showMessage("I00130");
			mainView.ctrlSlipDate.requestFocus();
			return false;
		}

		// 伝票日付Closeチェック
		if (mainView.ctrlSlipDate.isClosed()) {
			showMessage("I00131");
			mainView.ctrlSlipDate.requestFocus();
			return false;
		}

		// 部門
		if (Util.isNullOrEmpty(mainView.ctrlDepartment.getCode())) {
			// A department is always required, because getSettleHdr and getOffsetDetail write it
			// into the header and the offset line.
			showMessage("I00002", "C00863");
			mainView.ctrlDepartment.code.requestFocus();
			return false;
		}

		// 借方が貸方より小さい時の支払情報チェック
		if (mainView.clearanceForeignDebit.getBigDecimal().compareTo(mainView.clearanceForeignCredit.getBigDecimal()) == -1) {

			// 支払条件
			if (Util.isNullOrEmpty(mainView.ctrlPaymentSetting.getCode())) {
				// Debit below credit takes the payment branch of getSettleHdr, so payment setting,
				// method, account, date and its order against the slip date must be valid.
				super.showMessage(mainView, "I00002", "C01185");
				mainView.ctrlPaymentSetting.requestTextFocus();
				return false;
			}
			// 支払方法
			if (Util.isNullOrEmpty(mainView.ctrlPaymentMethod.getCode())) {
				super.showMessage(mainView, "I00002", "C00233");
				mainView.ctrlPaymentMethod.requestTextFocus();
				return false;
			}

			PaymentMethod bean = mainView.ctrlPaymentMethod.getEntity();

			// FB支払は基軸通貨のみ
			String keyCurCode = getCompany().getAccountConfig().getKeyCurrency().getCode();
			// An FB-type payment method passes only when the balance currency is the company's key
			// currency.
			if (bean.getPaymentKind().equals(PaymentKind.EX_PAY_FB) && !currency.getCode().equals(keyCurCode)) {
				super.showMessage(mainView, "I00208", bean.getName());
				mainView.ctrlPaymentMethod.requestTextFocus();
				return false;
			}

			// 口座情報
			if (mainView.ctrlPaymentBankAccount.isEditable()
					&& Util.isNullOrEmpty(mainView.ctrlPaymentBankAccount.getCode())) {
				// The account is required only while its field is editable, which
				// setPaymentInfoEditable ties to the payment method needing an account.
				super.showMessage(mainView, "I00002", "C00680");
				mainView.ctrlPaymentBankAccount.requestTextFocus();
				return false;
			}

			// 支払日
			if (Util.isNullOrEmpty(mainView.ctrlPaymentDay.getPaymentDate())) {
				super.showMessage(mainView, "I00002", "C01100");
				mainView.ctrlPaymentDay.requestTextFocus();
				return false;
			}
			// 支払日の妥当性チェック
			if (!mainView.ctrlPaymentDay.isPaymentDate()) {
				super.showMessage(mainView, "I00042");
				mainView.ctrlPaymentDay.requestTextFocus();
				return false;
			}
			// 伝票日付≦支払日チェック
			if (!Util.isSmallerThenByYMD(mainView.ctrlSlipDate.getValue(), mainView.ctrlPaymentDay.getPaymentDate())) {
				// The slip date and payment date are compared by year, month and day only.
				super.showMessage(mainView, "I00090", "C01203", "C01100");
				mainView.ctrlPaymentDay.requestTextFocus();
				return false;
			}
		}

		// 借方が貸方より大きい時の入金情報チェック
		if (mainView.clearanceForeignDebit.getBigDecimal().compareTo(mainView.clearanceForeignCredit.getBigDecimal()) == 1) {
			// 口座
			if (Util.isNullOrEmpty(mainView.ctrlReceiveBankAccount.getCode())) {
				// Debit above credit takes the receipt branch, which needs a receiving account and
				// a receipt date no earlier than the slip date, by the same date comparison.
				super.showMessage(mainView, "I00002", "C00683");
				mainView.ctrlReceiveBankAccount.requestTextFocus();
				return false;
			}
			// 入金日
			if (Util.isNullOrEmpty(mainView.ctrlReceiveDay.getValue())) {
				super.showMessage(mainView, "I00002", "C01273");
				mainView.ctrlReceiveDay.requestTextFocus();
				return false;
			}
			// 伝票日付≦入金日チェック
			if (!Util.isSmallerThenByYMD(mainView.ctrlSlipDate.getValue(), mainView.ctrlReceiveDay.getValue())) {
				super.showMessage(mainView, "I00090", "C01203", "C01273");
				mainView.ctrlReceiveDay.requestTextFocus();
				return false;
			}
		}

		return true;
	}

	/**
	 * 既存伝票の明細が含まれるか判定
	 * 
	 * @param selectedlist 対象明細一覧
	 * @return true：既存伝票の明細が1つ以上含まれている
	 */
	protected boolean isCheckExistOffset(List<SWK_DTL> selectedlist) {
		// Returns on the first row with a slip number. For example, [added, added, existing] gives
		// true and [added, added] gives false.
		boolean flg = false;
		for (SWK_DTL bean : selectedlist) {
			boolean isAddRow = Util.isNullOrEmpty(bean.getSWK_DEN_NO()); // 追加行
			if (!isAddRow) {
				flg = true;
				break;
			}
		}

		return flg;
	}

	/**
	 * 伝票ヘッダデータの取得
	 * 
	 * @return SWK_HDR
	 */
	public SWK_HDR getSettleHdr() {
		// Exactly one of the three branches below runs, chosen by comparing the clearance foreign
		// debit and credit totals. For example, debit 300 and credit 500 give the payment branch
		// with slip type FSP and data kind "23"; 500 and 300 give FSR and "31"; equal totals give
		// FSL and "13". In MODIFY mode the input date and requester are copied from the loaded
		// slip; otherwise the requester department is the user's department.
		SWK_HDR hdr = new SWK_HDR();

		// 会社コード
		hdr.setKAI_CODE(getCompanyCode());

		// 伝票日付
		hdr.setSWK_DEN_DATE(mainView.ctrlSlipDate.getValue());

		// 伝票番号
		hdr.setSWK_DEN_NO(mainView.ctrlSlipNo.getSlipNo());

		// 取引先コード
		hdr.setSWK_TRI_CODE(mainView.ctrlCustomer.getCode());

		// ヘッダ摘要
		hdr.setSWK_TEK(getTek());

		// 更新区分（入力）
		hdr.setSWK_UPD_KBN(SlipState.ENTRY.getSlipState());

		// 社内区分
		hdr.setSWK_SHR_KBN(0);

		// 決算区分
		hdr.setSWK_KSN_KBN(0);

		// 編集モード
		if (slipEditMode.equals(MODE.MODIFY)) {
			// 修正モード
			hdr.setINP_DATE(modifySlip.getHeader().getINP_DATE());

			// 入力日付
			hdr.setSWK_INP_DATE(modifySlip.getHeader().getINP_DATE());

			// 依頼者情報はそのまま
			hdr.setSWK_IRAI_EMP_CODE(modifySlip.getHeader().getSWK_IRAI_EMP_CODE());
			// The requester fields are kept from the loaded slip in MODIFY mode, so re-saving a
			// slip does not change who requested it.
			hdr.setSWK_IRAI_DEP_CODE(modifySlip.getHeader().getSWK_IRAI_DEP_CODE());
			hdr.setSWK_IRAI_DATE(modifySlip.getHeader().getSWK_IRAI_DATE());
		} else {
			// 新規モード
			hdr.setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode());

			// 入力日付は設定しない
			hdr.setINP_DATE(null);
			// Input dates are left null for a new slip.
			hdr.setSWK_INP_DATE(null);
		}

		// 部門
		hdr.setDepartment(mainView.ctrlDepartment.getEntity());

		// 通貨
		hdr.setSWK_CUR_CODE(currency.getCode());

		// システム区分
		hdr.setSWK_SYS_KBN("FS");

		// 更新回数
		hdr.setSWK_UPD_CNT(mainView.ctrlSlipNo.getUpdateCount());

		// 付替区分
		hdr.setSWK_TUKE_KBN(0);

		// 借方＜貸方：支払情報を設定する
		if (mainView.clearanceForeignDebit.getBigDecimal().compareTo(mainView.clearanceForeignCredit.getBigDecimal()) == -1) {
			// 支払区分
			hdr.setSWK_SIHA_KBN(mainView.ctrlPaymentDay.getPaymentDateType().value);
			// 支払日
			hdr.setSWK_SIHA_DATE(mainView.ctrlPaymentDay.getPaymentDate());
			// 支払方法
			hdr.setSWK_HOH_CODE(mainView.ctrlPaymentMethod.getCode());
			// 保留区分
			hdr.setSWK_HORYU_KBN(0);
			// 支払金額
			hdr.setSWK_SIHA_KIN(mainView.offsetDebit.getBigDecimal());
			// 決済区分
			hdr.setSWK_KESAI_KBN(0);
			// データ区分
			hdr.setSWK_DATA_KBN("23");
			// 支払条件
			hdr.setSWK_TJK_CODE(mainView.ctrlPaymentSetting.getCode());
			// 通貨レート
			hdr.setSWK_CUR_RATE(mainView.ctrlRate.getBigDecimal());
			// 入力支払金額
			hdr.setSWK_IN_SIHA_KIN(mainView.offsetForeignDebit.getBigDecimal());
			// 伝票種別：支払
			hdr.setSWK_DEN_SYU("FSP");
			// 請求書通貨コード
			hdr.setSWK_INV_CUR_CODE(currency.getCode());
			// 請求書通貨レート
			hdr.setSWK_INV_CUR_RATE(mainView.ctrlRate.getBigDecimal());
			// 請求書金額
			hdr.setSWK_INV_KIN(mainView.offsetForeignDebit.getBigDecimal());
			// 口座
			hdr.setSWK_CBK_CODE(mainView.ctrlPaymentBankAccount.getCode());

		}
		// 借方＞貸方：入金情報を設定する
		if (mainView.clearanceForeignDebit.getBigDecimal().compareTo(mainView.clearanceForeignCredit.getBigDecimal()) == 1) {
			// 金額
			hdr.setSWK_KIN(mainView.offsetCredit.getBigDecimal());
			// 入金日
			hdr.setSWK_AR_DATE(mainView.ctrlReceiveDay.getValue());
			// データ区分
			hdr.setSWK_DATA_KBN("31");
			// 通貨レート
			hdr.setSWK_CUR_RATE(mainView.ctrlRate.getBigDecimal());
			// 入力金額
			hdr.setSWK_IN_KIN(mainView.offsetForeignCredit.getBigDecimal());
			// 伝票種別：入金
			hdr.setSWK_DEN_SYU("FSR");
			// 口座
			hdr.setSWK_CBK_CODE(mainView.ctrlReceiveBankAccount.getCode());

		}

		// 借方＝貸方：差額なし
		if (mainView.clearanceForeignDebit.getBigDecimal().compareTo(mainView.clearanceForeignCredit.getBigDecimal()) == 0) {
			// When the totals are equal there is no net amount, so the amount, input amount and
			// rate are nulled.
			hdr.setSWK_KIN(null);
			// データ区分
			hdr.setSWK_DATA_KBN("13");
			// 通貨レート
			hdr.setSWK_CUR_RATE(null);
			// 入力金額
			hdr.setSWK_IN_KIN(null);
			// 伝票種別：相殺消込
			hdr.setSWK_DEN_SYU("FSL");
		}

		return hdr;
	}

	/**
	 * 為替差額の仕訳を返す
	 * 
	 * @param hdr ヘッダ
	 * @return 為替差額仕訳明細
	 */
	public SWK_DTL getExchangeDetail(SWK_HDR hdr) {
		// Returns an empty detail when both exchange fields are zero; doSettle still passes it to
		// the manager. A debit-side difference becomes a credit line and the reverse. The line is
		// in the key currency at rate 1, carries the header remark and date, and is marked as
		// auto-created.
		SWK_DTL dtl = new SWK_DTL();

		// 為替差額がある場合
		if (mainView.exchangeDebit.getBigDecimal().compareTo(BigDecimal.ZERO) != 0
				|| mainView.exchangeCredit.getBigDecimal().compareTo(BigDecimal.ZERO) != 0) {

			// 貸借区分（反対の区分にする）
			if (mainView.exchangeDebit.getBigDecimal().compareTo(BigDecimal.ZERO) != 0) {
				// 為替差額借方：貸方
				dtl.setDC(Dc.CREDIT);
				// The same value goes into both the input amount and the key amount, since the
				// difference is already in the key currency.
				dtl.setSWK_IN_KIN(mainView.exchangeDebit.getBigDecimal());
				dtl.setSWK_KIN(mainView.exchangeDebit.getBigDecimal());
			} else {
				// 為替差額貸方：借方
				dtl.setDC(Dc.DEBIT);
				dtl.setSWK_IN_KIN(mainView.exchangeCredit.getBigDecimal());
				dtl.setSWK_KIN(mainView.exchangeCredit.getBigDecimal());
			}
			// 税区分
			dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
			// 消費税額
			dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);
			// 消費税率
			dtl.setSWK_ZEI_RATE(BigDecimal.ZERO);
			// 行摘要
			dtl.setSWK_GYO_TEK(hdr.getSWK_TEK());
			// 自動作成区分
			dtl.setSWK_AUTO_KBN(1);
			// 計上会社
			dtl.setSWK_K_KAI_CODE(getCompanyCode());
			// 通貨
			dtl.setSWK_CUR_CODE(getCompany().getAccountConfig().getKeyCurrency().getCode());
			// 通貨レート
			dtl.setSWK_CUR_RATE(BigDecimal.ONE);
			// 付替区分
			dtl.setSWK_TUKE_KBN(0);
			// 入力消費税額
			dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
			// 消込区分
			dtl.setSWK_KESI_KBN(0);
			// 発生日
			dtl.setHAS_DATE(hdr.getSWK_DEN_DATE());
		}

		return dtl;
	}

	/**
	 * 相殺の仕訳を返す
	 * 
	 * @param hdr ヘッダ
	 * @return 相殺仕訳明細
	 */
	public SWK_DTL getOffsetDetail(SWK_HDR hdr) {

		// Returns an empty detail when there is no net offset. Otherwise the line is on the side
		// opposite the net amount and in the balance currency at the screen rate. Its input amount
		// is the foreign net amount and its amount is the key equivalent from calculateTotal.
		SWK_DTL dtl = new SWK_DTL();

		// 差引額がある場合
		if (mainView.offsetForeignDebit.getBigDecimal().compareTo(BigDecimal.ZERO) != 0
				|| mainView.offsetForeignCredit.getBigDecimal().compareTo(BigDecimal.ZERO) != 0) {

			// 貸借区分（反対の区分にする）
			if (mainView.offsetForeignDebit.getBigDecimal().compareTo(BigDecimal.ZERO) != 0) {
				// 差引借方：貸方
				dtl.setDC(Dc.CREDIT);
				// offsetForeignDebit and offsetDebit are filled together by calculateTotal, so the
				// foreign amount and its key equivalent stay a matching pair.
				dtl.setSWK_IN_KIN(mainView.offsetForeignDebit.getBigDecimal());
				dtl.setSWK_KIN(mainView.offsetDebit.getBigDecimal());
			} else {
				// 差引貸方：借方
				dtl.setDC(Dc.DEBIT);
				dtl.setSWK_IN_KIN(mainView.offsetForeignCredit.getBigDecimal());
				dtl.setSWK_KIN(mainView.offsetCredit.getBigDecimal());
			}
			// 税区分
			dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
			// 部門
			dtl.setSWK_DEP_CODE(mainView.ctrlDepartment.getCode());
			// 消費税額
			dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);
			// 消費税率
			dtl.setSWK_ZEI_RATE(BigDecimal.ZERO);
			// 行摘要
			dtl.setSWK_GYO_TEK(hdr.getSWK_TEK());
			// 取引先コード
			dtl.setSWK_TRI_CODE(mainView.ctrlCustomer.getCode());
			// 自動作成区分
			dtl.setSWK_AUTO_KBN(1);
			// 計上会社
			dtl.setSWK_K_KAI_CODE(getCompanyCode());
			// 通貨
			dtl.setSWK_CUR_CODE(currency.getCode());
			// 通貨レート
			dtl.setSWK_CUR_RATE(mainView.ctrlRate.getBigDecimal());
			// 付替区分
			dtl.setSWK_TUKE_KBN(0);
			// 入力消費税額
			dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
			// 消込区分
			dtl.setSWK_KESI_KBN(0);
			// 発生日
			dtl.setHAS_DATE(hdr.getSWK_DEN_DATE());
		}

		// The header department and customer are copied onto the line, unlike the
		// exchange-difference line.
		return dtl;
	}

	/**
	 * 合計部分計算<br>
	 * 1.借方＝行の借方の合計(残高通貨ベース)<br>
	 * 2.貸方＝行の貸方の合計(残高通貨ベース)<br>
	 * 3.差引後の借方(外貨)＝借方＜貸方の場合→貸方－借方<br>
	 * 差引後の貸方(外貨)＝借方＞貸方の場合→借方－貸方<br>
	 * 4.差引後の借方(KEY)＝差引後の借方（外貨)から換算<br>
	 * 差引後の貸方(KEY)＝差引後の貸方（外貨)から換算<br>
	 * 5.為替差額＝自国金額の借方と貸方の差額<br>
	 * 6.精算後の借方(KEY)＝借方＋為替差額<br>
	 * 精算後の貸方(KEY)＝貸方＋為替差額<br>
	 */
	protected void calculateTotal() {

		// Every total starts at zero rather than null, so every calculation below works on
		// numbers. Example with rate 100 and no tax: a checked debit row with balance 100 and key
		// 10000, and a checked credit row with balance 150 and key 14500, give offsetForeignDebit
		// 50. If the calculator converts that to 5000, the debit side becomes 15000 against 14500,
		// so exchangeCredit is 500 and both balances become 15000.
		mainView.clearanceForeignDebit.setValue(BigDecimal.ZERO);
		mainView.clearanceForeignCredit.setValue(BigDecimal.ZERO);

		mainView.clearanceDebit.setValue(BigDecimal.ZERO);
		mainView.clearanceCredit.setValue(BigDecimal.ZERO);

		mainView.offsetForeignDebit.setValue(BigDecimal.ZERO);
		mainView.offsetForeignCredit.setValue(BigDecimal.ZERO);

		mainView.offsetDebit.setValue(BigDecimal.ZERO);
		mainView.offsetCredit.setValue(BigDecimal.ZERO);

		mainView.exchangeDebit.setValue(BigDecimal.ZERO);
		mainView.exchangeCredit.setValue(BigDecimal.ZERO);

		mainView.balanceDebit.setValue(BigDecimal.ZERO);
		mainView.balanceCredit.setValue(BigDecimal.ZERO);

		// 貸借毎にゼロで初期化
		BigDecimal debitIn = BigDecimal.ZERO;
		// Foreign sums (…In) come from the balance columns of the table, while key sums come from
		// the row beans. Rate or amount edits in the table therefore change only the foreign side.
		BigDecimal debit = BigDecimal.ZERO;
		BigDecimal creditIn = BigDecimal.ZERO;
		BigDecimal credit = BigDecimal.ZERO;

		// Only checked rows are counted. Added rows start checked and their checkbox cannot be
		// changed, so they are always included.
		for (int i = 0; i < mainView.tbl.getRowCount(); i++) {

			// 選択状態の場合のみ集計
			boolean isChecked = isRowSelected(i);

			if (isChecked) {
				// 伝票明細
				SWK_DTL bean = getBean(i);

				// 借方
				debitIn = debitIn.add(getBalanceDebitAmount(i));
				// Key amounts are read from the bean, not from the key-amount columns.
				debit = debit.add(bean.getDebitKeyAmount());
				// 貸方
				creditIn = creditIn.add(getBalanceCreditAmount(i));
				credit = credit.add(bean.getCreditKeyAmount());

				// 消費税額を加算
				debitIn = debitIn.add(bean.getDebitTaxInputAmount());
				debit = debit.add(bean.getDebitTaxAmount());
				creditIn = creditIn.add(bean.getCreditTaxInputAmount());
				credit = credit.add(bean.getCreditTaxAmount());

			}
		}

		// 消込外貨借方
		mainView.clearanceForeignDebit.setValue(debitIn);
		// 消込外貨貸方
		mainView.clearanceForeignCredit.setValue(creditIn);

		// 消込KEY借方
		mainView.clearanceDebit.setValue(debit);
		// 消込KEY貸方
		mainView.clearanceCredit.setValue(credit);

		// 借方＜貸方
		if (debitIn.compareTo(creditIn) == -1) {

			// 外貨借方＝貸方－借方
			mainView.offsetForeignDebit.setValue(creditIn.subtract(debitIn));
			// The side with the larger total decides which info group is editable: more credit
			// than debit enables payment, more debit enables receipt, and equal totals lock both.
			// isInputRightMain and getSettleHdr branch on the same comparison.
			setPaymentInfoEditable(true);
			setReceiveInfoEditable(false);
		}
		// 借方＞貸方
		if (debitIn.compareTo(creditIn) == 1) {

			// 外貨貸方＝借方－貸方
			mainView.offsetForeignCredit.setValue(debitIn.subtract(creditIn));
			setPaymentInfoEditable(false);
			setReceiveInfoEditable(true);
		}
		if (debitIn.compareTo(creditIn) == 0) {

			setPaymentInfoEditable(false);
			setReceiveInfoEditable(false);
		}

		// 差引後の自国金額
		mainView.offsetDebit.setValue(exchangeKeyAmount(mainView.offsetForeignDebit.getBigDecimal()));
		// Only one of the two foreign net fields is non-zero, and exchangeKeyAmount returns zero
		// for the other.
		mainView.offsetCredit.setValue(exchangeKeyAmount(mainView.offsetForeignCredit.getBigDecimal()));

		// Adding the converted net amount to the smaller key side should balance the entry.
		// Whatever gap the rate leaves becomes the exchange difference below.
		debit = debit.add(mainView.offsetDebit.getBigDecimal());// 借方＝借方＋換算額
		credit = credit.add(mainView.offsetCredit.getBigDecimal());// 貸方＝貸方＋換算額
		// 差額
		if (debit.compareTo(credit) == -1) {
			// The difference goes on the smaller side, so after the next step the two balance
			// totals are always equal.
			mainView.exchangeDebit.setValue(credit.subtract(debit));
		}
		if (debit.compareTo(credit) == 1) {
			mainView.exchangeCredit.setValue(debit.subtract(credit));
		}

		// 精算後
		mainView.balanceDebit.setValue(debit.add(mainView.exchangeDebit.getBigDecimal()));
		// Each balance is the key total plus the exchange difference on its side, one of which is
		// zero.
		mainView.balanceCredit.setValue(credit.add(mainView.exchangeCredit.getBigDecimal()));
	}

	/**
	 * 自国金額に換算
	 * 
	 * @param foreignMoney
	 * @return 自国金額
	 */
	protected BigDecimal exchangeKeyAmount(BigDecimal foreignMoney) {
		// ゼロの場合
		if (foreignMoney.equals(BigDecimal.ZERO)) {
			// A zero amount returns zero without calling the calculator. BigDecimal.equals also
			// compares scale.
			return BigDecimal.ZERO;
		}
		// 自国通貨の場合はそのまま
		if (getCompany().getAccountConfig().getKeyCurrency().getCode().equals(currency.getCode())) {
			return foreignMoney;
		}

		// 自国金額
		TCalculator calculator = TCalculatorFactory.getCalculator();

		// For a balance currency other than the key currency, the calculator converts with the
		// screen rate and the company's account configuration, targeting the key currency.
		TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
		param.setRate(mainView.ctrlRate.getBigDecimal());// 通貨レート
		// 自国通貨
		param.setCurrency(getCompany().getAccountConfig().getKeyCurrency());
		// 外貨
		param.setForeignAmount(foreignMoney);
		param.setAccountConfig(getCompany().getAccountConfig());

		return calculator.exchangeKeyAmount(param);
	}

	/**
	 * 得意先検索条件を取得して返す
	 * 
	 * @return SlipCondition
	 */
	protected SlipCondition getSearchDialogCondition() {
		// The currency filter is added only when one is given, and the result is ordered by
		// currency code. addDialogTblRow groups consecutive rows, so this order affects the
		// summary rows it builds.
		SlipCondition condition = new SlipCondition();

		condition.setCompanyCode(getCompanyCode());

		condition.setCompany(getCompany());
		// 通貨コード
		if (!searchDialog.ctrlRefCurrency.isEmpty()) {
			condition.getCurrencyCodeList().add(searchDialog.ctrlRefCurrency.getCode());
		}
		// 得意先コード
		condition.setCustmorCode(searchDialog.ctrlRefCustomer.getCode());
		// 決算日以前
		condition.setSlipDateTo(searchDialog.ctrlClosedDate.getValue());

		condition.addOrder(new String[] { "SWK_CUR_CODE" });

		return condition;
	}

	/**
	 * 支払情報の表示
	 * 
	 * @param customer
	 */
	protected void setPaymentInfo(Customer customer) {
		// 支払条件
		PaymentSetting bean = customer.getPaymentSetting();

		// 得意先セット
		mainView.ctrlPaymentSetting.getSearchCondition().setCustomerCode(customer.getCode());

		// The payment-setting search is limited to this customer before the customer's default
		// setting fills the fields. A customer without a setting clears the payment info instead.
		setPaymentSettingInfo(bean);
	}

	/**
	 * 支払条件情報の表示
	 * 
	 * @param bean
	 */
	protected void setPaymentSettingInfo(PaymentSetting bean) {

		// A null setting, for example one the user cleared, also clears the payment method,
		// account, date and condition.
		if (bean != null) {
			// 支払条件
			mainView.ctrlPaymentSetting.setEntity(bean);

			// 支払方法
			mainView.ctrlPaymentMethod.setEntity(bean.getPaymentMethod());

			// 口座
			mainView.ctrlPaymentBankAccount.setEntity(bean.getBankAccount());
			// 支払日区分
			mainView.ctrlPaymentDay.setPaymentDateType(bean.getPaymentDateType());

			// 支払日を再設定
			mainView.ctrlPaymentDay.setPaymentDate();

			// 支払条件表示
			mainView.ctrlPaymentCondition.setValue(bean);
		} else {
			// Clearing all payment fields keeps an old method or account from reaching
			// getSettleHdr once the setting is gone.
			clearPaymentInfo();
		}
	}

	/**
	 * 支払情報のクリア
	 */
	protected void clearPaymentInfo() {
		// 支払条件
		mainView.ctrlPaymentSetting.clear();

		// 支払方法
		mainView.ctrlPaymentMethod.clear();

		// 口座
		mainView.ctrlPaymentBankAccount.clear();

		// 支払日
		mainView.ctrlPaymentDay.clear();

		// 支払条件表示
		mainView.ctrlPaymentCondition.clear();
	}

	/**
	 * 入金情報の表示
	 * 
	 * @param bean
	 */
	protected void setReceiveInfo(Customer bean) {

		// 口座
		mainView.ctrlReceiveBankAccount.setEntity(bean.getBankAccount());
		// 入金日
		mainView.ctrlReceiveDay.setValue(bean.getBalanceDate(mainView.ctrlClosedDate.getValue()));
		// 入金条件
		mainView.ctrlReceiveCondition.setValue(bean);

	}

	/**
	 * 入金情報のクリア
	 */
	protected void clearReceiveInfo() {
		// 口座
		mainView.ctrlReceiveBankAccount.clear();

		// 入金日
		mainView.ctrlReceiveDay.setValue(null);

		// 入金条件
		mainView.ctrlReceiveCondition.clear();
	}

	/**
	 * 支払情報設定
	 * 
	 * @param isEditable 編集可否
	 */
	protected void setPaymentInfoEditable(boolean isEditable) {
		// 支払条件
		mainView.ctrlPaymentSetting.setEditable(isEditable);

		// 支払方法
		mainView.ctrlPaymentMethod.setEditable(isEditable);

		// 口座
		mainView.ctrlPaymentBankAccount.setEditable(isEditable);

		// 支払日
		mainView.ctrlPaymentDay.setEditable(isEditable);

		// 口座は口座入力が必要な支払方法の場合のみ編集可
		if (isEditable) {
			// When the group is unlocked, the account field is unlocked only if the selected
			// payment method needs an account, which overrides the line above.
			mainView.ctrlPaymentBankAccount.setEditable(mainView.ctrlPaymentMethod.isNeedInputAccount());
		}

	}

	/**
	 * 入金情報設定
	 * 
	 * @param isEditable 入金情報コンポーネント編集可否
	 */
	protected void setReceiveInfoEditable(boolean isEditable) {
		// 口座
		mainView.ctrlReceiveBankAccount.setEditable(isEditable);
		// 入金日
		mainView.ctrlReceiveDay.setEditable(isEditable);
	}

	/**
	 * 為替レートを取得・設定する
	 */
	protected void setCurrencyRate() {

		// The currency is read from the offset label, so setData must have set it. The key
		// currency gets rate 1 without a request. Other currencies get the rate for the current
		// slip date. On error the previous rate stays in the field.
		try {
			// 通貨
			String currencyCode = mainView.offsetCurrency.getText();
			// 自国通貨
			String ksyCurrencyCode = getCompany().getAccountConfig().getKeyCurrency().getCode();
			// 伝票日付
			Date slipDate = mainView.ctrlSlipDate.getValue();

			// 自国通貨の場合
			if (currencyCode.equals(ksyCurrencyCode)) {
				// Return early so no rate request is made for the key currency.
				mainView.ctrlRate.setValue(BigDecimal.ONE);
				return;
			}

			// The rate depends on the slip date, which is why the slip-date verifier calls this
			// method again after a date change.
			BigDecimal rate = (BigDecimal) request(RateManager.class, "getRate", currencyCode, slipDate);

			mainView.ctrlRate.setValue(rate);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 得意先のロック処理
	 * 
	 * @param customerCode 得意先コード
	 * @return true：成功
	 */
	protected boolean lockCustomer(String customerCode) {

		// Locks the customer code through the code exclusive manager with type "S". A TException
		// is reported and turns into false, so the caller can stop before entering NEW mode.
		try {
			String type = "S"; // 得意先
			request(CodeExclusiveManager.class, "exclude", type, customerCode, "0");

			return true;

		} catch (TException ex) {
			errorHandler(ex);
			return false;
		}
	}

	/**
	 * 伝票処理のロック解除
	 */
	protected void unlock() {

		// The slip type is empty when nothing was loaded. The manager is asked to release all
		// locks for it. Errors are reported but do not stop the caller.
		try {
			String slipType = "";

			if (modifySlip != null) {
				slipType = modifySlip.getSlipType();
			}

			request(getManagerClass(), "unlockAll", slipType);

		} catch (TException ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 数値欄フォーマット
	 * 
	 * @param dec
	 *            通貨桁数
	 */
	protected void initTotalFormat(int dec) {
		// Only the four foreign-amount totals follow the balance currency's digits; the key-amount
		// totals keep the format set in initMainView.
		String formatIn = NumberFormatUtil.makeNumberFormat(dec);

		mainView.clearanceForeignDebit.setNumericFormat(formatIn);
		mainView.clearanceForeignCredit.setNumericFormat(formatIn);

		mainView.offsetForeignDebit.setNumericFormat(formatIn);
		mainView.offsetForeignCredit.setNumericFormat(formatIn);
	}

	/**
	 * 合計欄初期化
	 */
	protected void initTotal() {
		// 消込KEY金額
		mainView.clearanceDebit.setValue(null);
		// The totals show null (blank) after a reset, unlike the zeros calculateTotal writes.
		mainView.clearanceCredit.setValue(null);
		// 消込外貨金額
		mainView.clearanceForeignDebit.setValue(null);
		mainView.clearanceForeignCredit.setValue(null);
		// 差引
		mainView.ctrlRate.setValue(null);
		mainView.offsetDebit.setValue(null);
		mainView.offsetCredit.setValue(null);
		mainView.offsetForeignDebit.setValue(null);
		mainView.offsetForeignCredit.setValue(null);
		// 為替差額
		mainView.exchangeDebit.setValue(null);
		mainView.exchangeCredit.setValue(null);
		// 精算後
		mainView.balanceDebit.setValue(null);
		mainView.balanceCredit.setValue(null);
		// 通貨
		mainView.offsetCurrency.setText(null);
		mainView.clearanceCurrency.setText(null);

	}

	/**
	 * 明細スプレッド追加・通貨によるフォーマット変更
	 * 
	 * @param list データ
	 */
	protected void setMainTblData(List<SWK_DTL> list) {

		// The balance currency must already be in ctrlCurrency, as setData does first. The balance
		// columns get new renderers and editors after the digits change, so cells show the new
		// decimal places.
		mainView.tbl.removeRow();

		// 通貨
		Currency balCur = mainView.ctrlCurrency.getEntity();
		// 桁変更
		mainView.ctrlBalDebitAmount.setDecimalPoint(balCur.getDecimalPoint());
		mainView.ctrlBalCreditAmount.setDecimalPoint(balCur.getDecimalPoint());

		// 桁変更してから、スプレッド列のレンダラ・エディタを設定する
		TableColumnModel columnModel = mainView.tbl.getColumnModel();

		// 列インスタンス作成
		for (int i = 0; i < columnModel.getColumnCount(); i++) {

			TTableColumn col = mainView.tbl.getTableColumnAt(i);

			TableColumn tableColumn = columnModel.getColumn(i);

			SC e = (SC) col.getE();

			// 各通貨に合わせた桁を設定
			switch (e) {
				// The balance columns are rebuilt on each load. This replaces the generic
				// CellRenderer set by initSpread with numeric ones that also colour the rows.
				case BAL_DEBIT_AMOUNT:
					tableColumn.setCellRenderer(createNumericCellRenderer(mainView.ctrlBalDebitAmount));
					tableColumn.setCellEditor(createAmountEditor(mainView.ctrlBalDebitAmount));
					break;
				case BAL_CREDIT_AMOUNT:
					tableColumn.setCellRenderer(createNumericCellRenderer(mainView.ctrlBalCreditAmount));
					tableColumn.setCellEditor(createAmountEditor(mainView.ctrlBalCreditAmount));
					break;
				default:
					break;
			}
		}

		// Rows are appended in list order, so the table keeps the order returned by the manager.
		for (SWK_DTL dtl : list) {
			mainView.tbl.addRow(getMainTblRow(dtl));
		}

	}

	/**
	 * スプレッドに表示するためのデータ作成
	 * 
	 * @param dtl 明細
	 * @return スプレッドに表示するデータ
	 */
	protected List<Object> getMainTblRow(SWK_DTL dtl) {

		// Values are appended in the same order as the columns from initSpreadColumns; adding,
		// removing or moving a value here without the matching column shifts every later cell.
		List<Object> addList = new ArrayList<Object>();

		AccountConfig config = getCompany().getAccountConfig();

		// 追加行の判定（伝票番号なし＝追加行）
		boolean isAddRow = Util.isNullOrEmpty(dtl.getSWK_DEN_NO());

		// 基本行
		boolean isBase = (dtl.getSWK_KESI_KBN() == 1);

		// The bean itself is the first value, so getBean can read it back from the BEAN column.
		addList.add(dtl);
		// チェックの有無
		addList.add(isBase || isAddRow);
		// 発生日
		addList.add(DateUtil.toYMDString(dtl.getHAS_DATE()));
		// 証憑番号
		addList.add(Util.avoidNull(dtl.getSWK_SEI_NO()));
		// Management 1 code and name come here, right after the proof number, to match the column
		// order.
		addList.add(Util.avoidNull(dtl.getSWK_KNR_CODE_1()));
		// 管理
		addList.add(Util.avoidNull(dtl.getSWK_KNR_NAME_S_1()));

		Currency balCur = mainView.ctrlCurrency.getEntity();

		// 残高通貨と同じ場合
		if (mainView.ctrlCurrency.getCode().equals(dtl.getSWK_CUR_CODE())) {
			// 残高・通貨レート
			addList.add(NumberFormatUtil.formatNumber(dtl.getSWK_CUR_RATE(), RateFormat.getRateDecimalPoint()));

			// 貸借別
			if (Dc.DEBIT == dtl.getDC()) {
				// For a row in the balance currency, the balance rate and amount are the row's own
				// rate and input amount on its own side, and the AmountEditor locks them.
				addList.add(NumberFormatUtil.formatNumber(dtl.getSWK_IN_KIN(), dtl.getCUR_DEC_KETA())); // 行借方金額
				addList.add(null);
			} else {
				addList.add(null);
				addList.add(NumberFormatUtil.formatNumber(dtl.getSWK_IN_KIN(), dtl.getCUR_DEC_KETA())); // 行貸方金額
			}
		} else {
			// For other rows, the balance rate and amount are read from OffsetClearanceDetail,
			// which carries the balance values set in getCheckedRow.
			if (dtl instanceof OffsetClearanceDetail) {
				OffsetClearanceDetail detail = (OffsetClearanceDetail) dtl;
				addList.add(NumberFormatUtil.formatNumber(detail.getBalanceRate(), RateFormat.getRateDecimalPoint())); // 行レート

				// 貸借別
				if (Dc.DEBIT == dtl.getDC()) {
					addList.add(NumberFormatUtil.formatNumber(detail.getBalanceAmount(), balCur.getDecimalPoint())); // 行借方金額
					addList.add(null);
				} else {
					addList.add(null);
					addList.add(NumberFormatUtil.formatNumber(detail.getBalanceAmount(), balCur.getDecimalPoint())); // 行貸方金額
				}
			}
		}

		// 行摘要
		addList.add(Util.avoidNull(dtl.getSWK_GYO_TEK()));
		// 通貨
		addList.add(Util.avoidNull(dtl.getSWK_CUR_CODE()));

		// 貸借別
		if (Dc.DEBIT == dtl.getDC()) {
			// 行借方金額
			addList.add(NumberFormatUtil.formatNumber(dtl.getSWK_IN_KIN(), dtl.getCUR_DEC_KETA()));
			// The input-amount columns always show the row's own input amount, using the decimal
			// places of the row's currency.
			addList.add(null);
		} else {
			addList.add(null);
			// 行貸方金額
			addList.add(NumberFormatUtil.formatNumber(dtl.getSWK_IN_KIN(), dtl.getCUR_DEC_KETA()));
		}

		// 科目コード
		addList.add(Util.avoidNull(dtl.getSWK_KMK_CODE()));
		// 科目名
		addList.add(Util.avoidNull(dtl.getSWK_KMK_NAME_S()));

		// 補助
		addList.add(Util.avoidNull(dtl.getSWK_HKM_CODE()));
		addList.add(Util.avoidNull(dtl.getSWK_HKM_NAME_S()));
		// 内訳
		addList.add(Util.avoidNull(dtl.getSWK_UKM_CODE()));
		addList.add(Util.avoidNull(dtl.getSWK_UKM_NAME_S()));

		// 部門
		addList.add(Util.avoidNull(dtl.getSWK_DEP_CODE()));
		addList.add(Util.avoidNull(dtl.getSWK_DEP_NAME_S()));

		// 得意先
		addList.add(Util.avoidNull(dtl.getSWK_TRI_CODE()));
		addList.add(Util.avoidNull(dtl.getSWK_TRI_NAME_S()));

		// 管理
		addList.add(Util.avoidNull(dtl.getSWK_KNR_CODE_2()));
		addList.add(Util.avoidNull(dtl.getSWK_KNR_NAME_S_2()));
		addList.add(Util.avoidNull(dtl.getSWK_KNR_CODE_3()));
		addList.add(Util.avoidNull(dtl.getSWK_KNR_NAME_S_3()));
		addList.add(Util.avoidNull(dtl.getSWK_KNR_CODE_4()));
		addList.add(Util.avoidNull(dtl.getSWK_KNR_NAME_S_4()));
		addList.add(Util.avoidNull(dtl.getSWK_KNR_CODE_5()));
		addList.add(Util.avoidNull(dtl.getSWK_KNR_NAME_S_5()));
		addList.add(Util.avoidNull(dtl.getSWK_KNR_CODE_6()));
		addList.add(Util.avoidNull(dtl.getSWK_KNR_NAME_S_6()));

		// 任意
		addList.add(Util.avoidNull(dtl.getSWK_HM_1()));
		addList.add(Util.avoidNull(dtl.getSWK_HM_2()));
		addList.add(Util.avoidNull(dtl.getSWK_HM_3()));

		// 為替レート
		addList.add(NumberFormatUtil.formatNumber(dtl.getSWK_CUR_RATE(), 4));

		// 貸借別
		if (Dc.DEBIT == dtl.getDC()) {
			// Key amounts use the key currency's decimal places, and the rate uses 4.
			addList.add(NumberFormatUtil.formatNumber(dtl.getSWK_KIN(), config.getKeyCurrency().getDecimalPoint()));
			addList.add(null);
		} else {
			addList.add(null);
			addList.add(NumberFormatUtil.formatNumber(dtl.getSWK_KIN(), config.getKeyCurrency().getDecimalPoint()));
		}

		// Only rows from existing slips show slip date, number and row number. A row number of 0
		// is shown blank.
		if (!isAddRow) {
			addList.add(DateUtil.toYMDString(dtl.getSWK_DEN_DATE()));
			addList.add(Util.avoidNull(dtl.getSWK_DEN_NO()));
			addList.add(dtl.getSWK_GYO_NO() == 0 ? null : dtl.getSWK_GYO_NO());
		} else {
			addList.add(null);
			addList.add(null);
			addList.add(null);
		}

		return addList;
	}

	/**
	 * ボタン活性・非活性
	 */
	protected void setBuutonEnabled() {
		// 編集モード別
		switch (slipEditMode) {
			// In INIT mode every action button is off; only search and modify stay usable.
			case INIT:
				// 初期化
				mainView.btnDrillDown.setEnabled(false);
				mainView.btnDelete.setEnabled(false);
				mainView.btnOutput.setEnabled(false);
				mainView.btnSettle.setEnabled(false);
				mainView.btnRowNew.setEnabled(false);
				mainView.btnRowCopy.setEnabled(false);
				mainView.btnRowModify.setEnabled(false);
				mainView.btnRowDelete.setEnabled(false);

				break;
			// A new slip can be drilled into, output, settled and have rows added or copied, but
			// not deleted, since it does not exist yet.
			case NEW:
				// 新規
				mainView.btnDrillDown.setEnabled(true);
				mainView.btnDelete.setEnabled(false);
				mainView.btnOutput.setEnabled(true);
				mainView.btnSettle.setEnabled(true);
				mainView.btnRowNew.setEnabled(true);
				mainView.btnRowCopy.setEnabled(true);
				mainView.btnRowModify.setEnabled(false);
				mainView.btnRowDelete.setEnabled(false);
				break;

			// This differs from NEW only by enabling slip deletion. Row modify and delete start
			// off in both modes until changedBuutonEnabled sees an added row selected.
			case MODIFY:
				// 修正
				mainView.btnDrillDown.setEnabled(true);
				mainView.btnDelete.setEnabled(true);
				mainView.btnOutput.setEnabled(true);
				mainView.btnSettle.setEnabled(true);
				mainView.btnRowNew.setEnabled(true);
				mainView.btnRowCopy.setEnabled(true);
				mainView.btnRowModify.setEnabled(false);
				mainView.btnRowDelete.setEnabled(false);
				break;
			default:
				break;
		}

	}

	/**
	 * 選択行に対する行ボタン活性・非活性
	 */
	protected void changedBuutonEnabled() {
		// With no selection or an empty table the buttons keep their previous state.
		if (mainView.tbl.getSelectedRow() < 0 || mainView.tbl.getRowCount() == 0) {
			return;
		}

		SWK_DTL bean = (SWK_DTL) mainView.tbl.getRowValueAt(mainView.tbl.getSelectedRow(), SC.BEAN);

		// 追加行の判定（伝票番号なし＝追加行）
		boolean isAddRow = Util.isNullOrEmpty(bean.getSWK_DEN_NO()); // 追加行

		// 追加行が選択された場合
		if (isAddRow) {
			// ドリルダウンボタン
			mainView.btnDrillDown.setEnabled(false);
			// 消込中の明細の場合、複写不可
			mainView.btnRowCopy.setEnabled(!bean.isErasing());
			// 修正ボタン
			mainView.btnRowModify.setEnabled(true);
			// 削除ボタン
			mainView.btnRowDelete.setEnabled(true);

		} else {
			// ドリルダウンボタン
			mainView.btnDrillDown.setEnabled(true);
			// 複写ボタン
			mainView.btnRowCopy.setEnabled(true);
			// 修正ボタン
			mainView.btnRowModify.setEnabled(false);
			// 削除ボタン
			mainView.btnRowDelete.setEnabled(false);

		}

	}

	/**
	 * 任意項目の幅取得<br>
	 * 
	 * @param type 項目種
	 * @return 幅
	 */
	protected int getNonAccountingWidth(NonAccountingDivision type) {
		// NUMBER and CHAR get 100, YMD_DATE gets 75, YMDHM_DATE gets 140, and any other type gets
		// -1.
		switch (type) {
			case NUMBER:
				return 100;
			case CHAR:
				return 100;
			case YMD_DATE:
				return 75;
			case YMDHM_DATE:
				return 140;
			default:
				return -1;
		}
	}

	/**
	 * 任意項目寄せの取得<br>
	 * 数字は右寄せ、他は中央寄せ
	 * 
	 * @param type 項目種
	 * @return 寄せ
	 */
	protected int getNonAccountingAlignment(NonAccountingDivision type) {
		// Only NUMBER items are right-aligned; every other type is centered.
		switch (type) {

			case NUMBER:
				return SwingConstants.RIGHT;
			case YMD_DATE:
				return SwingConstants.CENTER;
			case YMDHM_DATE:
				return SwingConstants.CENTER;
			default:
				return SwingConstants.CENTER;
		}
	}

	/**
	 * 列番号保持(チェックボックス)<br>
	 * selected値取得
	 * 
	 * @param row
	 * @return 該当項目の値
	 */
	protected Boolean isRowSelected(int row) {
		// Relies on columnMap from initSpread.
		int col = columnMap.get(SC.CHK_BOX);
		return (Boolean) mainView.tbl.getRowValueAt(row, col);
	}

	/**
	 * 列番号保持(伝票明細データ)<br>
	 * bean値取得
	 * 
	 * @param row
	 * @return 該当項目の値
	 */
	protected SWK_DTL getBean(int row) {
		// The bean is read from the BEAN column.
		int col = columnMap.get(SC.BEAN);
		return (SWK_DTL) mainView.tbl.getRowValueAt(row, col);
	}

	/**
	 * 列番号保持(残高・通貨レート)<br>
	 * 通貨レート値取得
	 * 
	 * @param row
	 * @return 該当項目の値
	 */
	protected BigDecimal getBalanceRate(int row) {
		// Reads a cell as a number through getRowDecimalValueAt and DecimalUtil.avoidNull. The
		// other amount getters below follow the same pattern for their columns.
		int col = columnMap.get(SC.BAL_RATE);
		return DecimalUtil.avoidNull((BigDecimal) mainView.tbl.getRowDecimalValueAt(row, col));
	}

	/**
	 * 列番号保持(入力情報借方金額)<br>
	 * 借方入力金額
	 * 
	 * @param row
	 * @return 該当項目の値
	 */
	protected BigDecimal getDebitInputAmount(int row) {
		// Reads the input-amount column, which getMainTblRow fills with the row's own-currency
		// input amount.
		int col = columnMap.get(SC.DEBIT_INPUT_AMOUNT);
		return DecimalUtil.avoidNull((BigDecimal) mainView.tbl.getRowDecimalValueAt(row, col));
	}

	/**
	 * 列番号保持(入力情報貸方金額)<br>
	 * 貸方入力金額
	 * 
	 * @param row
	 * @return 該当項目の値
	 */
	protected BigDecimal getCreditInputAmount(int row) {
		// The credit-side counterpart of getDebitInputAmount, reading the input-amount column that
		// getMainTblRow fills only for credit rows.
		int col = columnMap.get(SC.CREDIT_INPUT_AMOUNT);
		return DecimalUtil.avoidNull((BigDecimal) mainView.tbl.getRowDecimalValueAt(row, col));
	}

	/**
	 * 列番号保持(借方金額)<br>
	 * 借方自国金額
	 * 
	 * @param row
	 * @return 該当項目の値
	 */
	protected BigDecimal getDebitKeyAmount(int row) {
		int col = columnMap.get(SC.DEBIT_AMOUNT);
		return DecimalUtil.avoidNull((BigDecimal) mainView.tbl.getRowDecimalValueAt(row, col));
	}

	/**
	 * 列番号保持(貸方金額)<br>
	 * 貸方自国金額
	 * 
	 * @param row
	 * @return 該当項目の値
	 */
	protected BigDecimal getCreditKeyAmount(int row) {
		int col = columnMap.get(SC.CREDIT_AMOUNT);
		return DecimalUtil.avoidNull((BigDecimal) mainView.tbl.getRowDecimalValueAt(row, col));
	}

	/**
	 * 列番号保持(残高・借方金額)<br>
	 * 借方残高金額
	 * 
	 * @param row
	 * @return 該当項目の値
	 */
	protected BigDecimal getBalanceDebitAmount(int row) {
		int col = columnMap.get(SC.BAL_DEBIT_AMOUNT);
		return DecimalUtil.avoidNull((BigDecimal) mainView.tbl.getRowDecimalValueAt(row, col));
	}

	/**
	 * 列番号保持(残高・貸方金額)<br>
	 * 貸方残高金額
	 * 
	 * @param row
	 * @return 該当項目の値
	 */
	protected BigDecimal getBalanceCreditAmount(int row) {
		int col = columnMap.get(SC.BAL_CREDIT_AMOUNT);
		return DecimalUtil.avoidNull((BigDecimal) mainView.tbl.getRowDecimalValueAt(row, col));
	}

	/**
	 * 列番号保持(残高・借方金額)<br>
	 * 借方残高金額に数値をセットする
	 * 
	 * @param num
	 * @param row
	 */
	protected void setBalanceDebitAmount(BigDecimal num, int row) {
		// Writes the raw BigDecimal into the cell; the numeric renderer of the column formats it
		// for display.
		int col = columnMap.get(SC.BAL_DEBIT_AMOUNT);
		mainView.tbl.setRowValueAt(num, row, col);
	}

	/**
	 * 列番号保持(残高・貸方金額)<br>
	 * 貸方残高金額に数値をセットする
	 * 
	 * @param num
	 * @param row
	 */
	protected void setBalanceCreditAmount(BigDecimal num, int row) {
		// Used by ctrlBalRate_verifyCommit for credit-side rows, so the recomputed amount lands in
		// the credit balance column.
		int col = columnMap.get(SC.BAL_CREDIT_AMOUNT);
		mainView.tbl.setRowValueAt(num, row, col);
	}

	/**
	 * 列の定義
	 */
	protected static enum SC {
		/** Bean */
		BEAN,
		/** チェックボックス */
		CHK_BOX,

		/** 発生日 */
		OCCUR_DATE,
		/** 証憑番号 */
		PROOF_NO,
		/** 管理項目 */
		MANEGEMENT1_CODE,
		/**
		 * The constants are declared in the same order as the columns are added, so each ordinal
		 * matches that column's position as first built.
		 */
		MANEGEMENT1_NAME,
		/** 残高・通貨レート */
		BAL_RATE,
		/** 残高・借方金額 */
		BAL_DEBIT_AMOUNT,
		/** 残高・貸方金額 */
		BAL_CREDIT_AMOUNT,
		/** 行摘要 */
		ROW_REMARKS,
		/** 入力情報 */
		CURRENCY_CODE,
		DEBIT_INPUT_AMOUNT,
		CREDIT_INPUT_AMOUNT,
		/** 科目 */
		ITEM_CODE,
		ITEM_NAME,
		/** 補助科目 */
		SUB_ITEM_CODE,
		SUB_ITEM_NAME,
		/** 内訳科目 */
		DETAIL_ITEM_CODE,
		DETAIL_ITEM_NAME,
		/** 部門 */
		DEPARTMENT_CODE,
		DEPARTMENT_NAME,
		/** 得意先 */
		CUSTOMER_CODE,
		CUSTOMER_NAME,
		/** 管理・・・ */
		MANEGEMENT2_CODE,
		MANEGEMENT2_NAME,
		MANEGEMENT3_CODE,
		MANEGEMENT3_NAME,
		MANEGEMENT4_CODE,
		MANEGEMENT4_NAME,
		MANEGEMENT5_CODE,
		MANEGEMENT5_NAME,
		MANEGEMENT6_CODE,
		MANEGEMENT6_NAME,
		/** 任意・・・ */
		NON_ACCOUNTING_1,
		NON_ACCOUNTING_2,
		NON_ACCOUNTING_3,
		/** 為替レート */
		RATE,
		/** 借方 */
		DEBIT_AMOUNT,
		/** 貸方 */
		CREDIT_AMOUNT,
		/** 伝票日付 */
		SLIP_DATE,
		/** 伝票番号 */
		SLIP_NO,
		/** 行番号 */
		ROW_NO;

		/**
		 * EnumNoから取得
		 * 
		 * @param value Enum値
		 * @return Enum
		 */
		public static SC get(int value) {

			// A linear search by ordinal that returns null for a value outside the constants.
			for (SC em : values()) {
				if (em.ordinal() == value) {
					return em;
				}
			}

			return null;
		}

	}

	/**
	 * 金額項目エディタ
	 */
	public class AmountEditor extends TAmountEditor {

		/**
		 * @param editor
		 * @param table
		 */
		public AmountEditor(TNumericField editor, TTable table) {
			// Wraps a numeric field as a table editor; each balance column gets its own instance,
			// built around that column's field.
			super(editor, table);
		}

		@Override
		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {

			// The shared field is reset for each edit: no border, the current row index, the cell
			// value, and an editable flag for this row.
			TNumericField editor = (TNumericField) getComponent();

			editor.setBorder(BorderFactory.createEmptyBorder());

			editor.setRowIndex(row);

			setValue(editor, value);

			// Rows already in the balance currency cannot be edited, because their balance values
			// equal their own rate and input amount.
			editor.setEditable(isEditable(row, column));

			return editor;
		}

		/**
		 * 編集可否判定（残高通貨と同じ通貨の明細は編集不可）
		 * 
		 * @param row
		 * @param column
		 * @return true:編集可能
		 */
		protected boolean isEditable(int row, int column) {
			// Compares the row's currency code with the balance currency code. For example, with a
			// USD balance a USD row is locked and a EUR row can be edited.
			String balCurCode = mainView.ctrlCurrency.getCode();
			SWK_DTL bean = getBean(row);
			if (bean.getSWK_CUR_CODE().equals(balCurCode)) {
				return false;
			}
			return true;
		}
	}

	/**
	 * 明細スプレッドの行色定義
	 */
	class CellRenderer extends TBaseCellRenderer {

		/**
		 * @param table
		 * @param alignment
		 */
		public CellRenderer(TTable table, int alignment) {
			// The alignment is fixed per column when the renderer is built in initSpread.
			super(table);
			setHorizontalAlignment(alignment);
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
				int row, int column) {
			setValue(value);
			// The background comes from the table, so selection and focus shading stay consistent
			// across all renderers.
			setBackground(tbl.getBackgroundColor(row, isSelected, hasFocus));

			// 選択状態の場合のみ、前景色：赤
			boolean isChecked = isRowSelected(row);

			// 明細
			SWK_DTL bean = getBean(row);

			// 色設定
			if (isChecked) {
				// Checked rows are drawn red and unchecked rows black. Added rows are then drawn
				// blue whatever their check state.
				setForeground(Color.RED);
			} else {
				setForeground(Color.BLACK);
			}
			// 追加行の判定（伝票番号なし＝追加行）
			if (Util.isNullOrEmpty(bean.getSWK_DEN_NO())) {
				// 伝票番号を持っていない場合
				setForeground(Color.BLUE);
			}

			return this;
		}
	}

	/**
	 * 明細スプレッドのチェックボックスエディタ<br>
	 * 既存伝票の明細行のみ編集可能
	 */
	class CheckBoxEditor extends TCheckBoxEditor {

		/**
		 * @param checkBox
		 * @param table
		 */
		public CheckBoxEditor(TCheckBox checkBox, TTable table) {
			// Decides editability per row by looking up the row's bean.
			super(checkBox, table);

		}

		@Override
		public boolean isCellEditable(EventObject anEvent) {
			// The edited cell is read from the table that raised the event, not from the event
			// itself.
			BaseTable table = (BaseTable) anEvent.getSource();
			return isCellEditable(table.getEditRowIndex(), table.getEditColumnIndex());
		}

		/**
		 * 編集可否判定
		 * 
		 * @param row 行
		 * @param column 列
		 * @return 編集可能判定
		 */
		public boolean isCellEditable(int row, int column) {
			SWK_DTL bean = getBean(row);
			// Only rows with a slip number can be ticked or unticked. Added rows stay checked as
			// getMainTblRow created them.
			return !Util.isNullOrEmpty(bean.getSWK_DEN_NO());
		}
	}

	/**
	 * 残高用のレンダラ
	 */
	public class NumericCellRenderer extends TAmountRenderer {

		/**
		 * コンストラクタ
		 * 
		 * @param nField 残高用のフィールド
		 * @param table 明細スプレッド
		 */
		public NumericCellRenderer(TNumericField nField, TTable table) {
			// Formats through the given numeric field, so the cells use that field's decimal
			// places.
			super(nField, table);
		}

		@Override
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column) {
			// The superclass formats the value first; only the foreground is changed afterwards.
			Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

			// 選択状態の場合のみ、前景色：赤
			boolean isChecked = isRowSelected(row);

			// 明細
			SWK_DTL bean = getBean(row);

			// 色設定
			if (isChecked) {
				// Uses the same colour rules as CellRenderer, so the balance columns match the
				// rest of the row.
				c.setForeground(Color.RED);
			} else {
				c.setForeground(Color.BLACK);
			}
			// 追加行の判定（伝票番号なし＝追加行）
			if (Util.isNullOrEmpty(bean.getSWK_DEN_NO())) {
				// 伝票番号を持っていない場合
				c.setForeground(Color.BLUE);
			}

			return c;
		}
	}

	/**
	 * Exclusive control covers the same three slip types that createSlipSearchCtrl searches and
	 * getSettleHdr writes.
	 */
	public TExclusiveControlMethod getExclusiveControlMethod() {
		return new SlipExclusiveControlMethod(getProgramInfo(), new String[] { "FSL", "FSR", "FSP" });

	}

}
