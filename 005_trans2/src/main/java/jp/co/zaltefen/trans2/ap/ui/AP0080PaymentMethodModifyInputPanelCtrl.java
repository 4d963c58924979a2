/*
 * Drives the payment method modification screen: a payee search loads payable rows into a table,
 * and the detail area edits the selected row. Settling sends every row, plus the stored rows the
 * user deleted, to PaymentMethodModifyLogic. Shared state ties the steps together: lastRow is the
 * row whose details are shown (-1 for none), slipNoKinMap and slipNoCurKinMap hold per-slip
 * payment totals captured at load time, accountMap holds per-slip invoice summaries, and delList
 * collects removed stored rows. Before switching rows, searching or settling,
 * canChangeSelectSpread compares the detail fields with the row bean and asks whether edits may be
 * dropped. settleRow and copyRow write the details back, and a bulk dialog applies one payment
 * setting to every checked row.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import jp.co.zaltefen.trans.common.config.ClientConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentMethodModify;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentMethodModifyCondition;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentMethodModifyLogic;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentMethodModifySearchSlip;
import jp.co.zaltefen.trans2.ap.ui.AP0080PaymentMethodModifyInputPanel.SC;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.model.ui.TBankAccountReference;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentDate;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentMethodReference;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentSettingReference;
import jp.co.zaltefen.trans2.define.CustomerType;
import jp.co.zaltefen.trans2.define.DepositKind;
import jp.co.zaltefen.trans2.define.PaymentDateType;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.CurrencyManager;
import jp.co.zaltefen.trans2.model.currency.CurrencySearchCondition;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.payment.PaymentMethod;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;

/**
 * 支払方法修正画面コントローラクラス
 */
public class AP0080PaymentMethodModifyInputPanelCtrl extends TController {

	/** 半角スペース */
	protected static final String SPACE = " ";

	/** 上限値 */
	protected static final BigDecimal MAX = new BigDecimal("9999999999999");

	/** 下限値 */
	protected static final BigDecimal MIN = new BigDecimal("-9999999999999");

	/** ViewBean */
	protected AP0080PaymentMethodModifyInputPanel mainView = null;

	/** 一括入力画面用 */
	protected AP0080PaymentMethodModifyInputDialog editView = null;

	/** 伝票選択画面Ctrl */
	protected AP0080SlipSearchDialogCtrl searchDialogCtrl = null;

	/** 前回選択行 */
	protected int lastRow = -1;

	/** 基軸通貨小数点位置 */
	protected int baseDigit = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();

	/** 伝票毎集計データ対応Map（Key：伝票番号) */
	protected Map<String, PaymentMethodModify> accountMap = new TreeMap<String, PaymentMethodModify>();

	/** 伝票金額(基軸)集計 Map<伝票番号(String),合計金額(BigDecimal)> */
	protected Map<String, BigDecimal> slipNoCurKinMap = new HashMap<String, BigDecimal>();

	/** 伝票金額(外貨)集計 Map<伝票番号(String),合計金額(BigDecimal)> */
	protected Map<String, BigDecimal> slipNoKinMap = new HashMap<String, BigDecimal>();

	/** 換算計算用 */
	protected TCalculator calculator = TCalculatorFactory.getCalculator();

	/** アカウント設定 */
	protected AccountConfig conf = getCompany().getAccountConfig();

	/** 基軸通貨 */
	protected Currency keyCurrency = conf.getKeyCurrency();

	/** 検索条件保持 */
	protected PaymentMethodModifyCondition searchCondition;

	/** 行削除リスト */
	protected List<PaymentMethodModify> delList = new ArrayList<PaymentMethodModify>();

	/**
	 * 初期化
	 */
	public void start() {
		// Order matters here: createMainView must run first because every later step reads
		// mainView and its listeners. initMainView then resets the fields, and initRowBtnState
		// decides row-button visibility. setBtnDefault(false) runs last so that action buttons
		// start disabled. Any exception is handed to errorHandler instead of escaping start().
		try {

			createMainView();

			initMainView();

			initRowBtnState();

			// With lastRow still -1 at this point, setBtnDefault also leaves the delete-row button
			// disabled through setBtnDelRowDefault.
			setBtnDefault(false);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * メイン画面を作成する
	 */
	protected void createMainView() {
		// パネルを作成
		mainView = new AP0080PaymentMethodModifyInputPanel();

		// イベントを追加
		addMainViewEvent();
	}

	/**
	 * 行操作ボタンの状態設定
	 */
	protected void initRowBtnState() {

		// The client property "trans.AP0080.division" is turned into a boolean that decides
		// whether the delete-row and copy-row buttons are shown at all. Enabling them is a
		// separate matter handled by setBtnDefault.
		try {
			// クライアント設定からdivisionの値を取得
			boolean isVisible = BooleanUtil.toBoolean(ClientConfig.getProperty("trans.AP0080.division"));

			// 上記divisionの値により行操作ボタンの状態を設定
			mainView.btnDeleteRow.setVisible(isVisible);
			mainView.btnCopyRow.setVisible(isVisible);

		} catch (Exception e) {
			// If reading or converting the property throws, both row buttons are hidden as the
			// fallback.
			mainView.btnDeleteRow.setVisible(false);
			mainView.btnCopyRow.setVisible(false);
		}
	}

	/**
	 * メイン画面を初期化
	 */
	protected void initMainView() {

		// 外貨付与
		setForeignTextFormat(baseDigit);

		// 基軸通貨付与
		String format = NumberFormatUtil.makeNumberFormat(baseDigit);
		// All base-currency amount fields share one display format built from the key currency's
		// decimal places. The foreign-currency fields were given baseDigit just above and are
		// later re-pointed per row by setObviousData, using the row's own decimal point.
		mainView.numInvoiceAmount.setNumericFormat(format);
		mainView.numPaymentFinishAmount.setNumericFormat(format);
		mainView.numAccruedAmount.setNumericFormat(format);
		mainView.numPaymentMoney.setNumericFormat(format);

		// 仕訳情報部
		mainView.numCurrencyAccruedAmount.setNumericFormat(format);
		mainView.numCurrencyPaymentMoney.setNumericFormat(format);
		mainView.numCurrencyInvoiceAmount.setNumericFormat(format);
		mainView.numCurrencyPaymentFinishAmount.setNumericFormat(format);
		// The rate always shows four decimal places, matching the formatNumber(rate, 4) call in
		// setObviousData.
		mainView.numRate.setNumericFormat("#,###,###,##0.0000");

		// 対象選択集計部
		mainView.numTotalAmount.setNumericFormat(format);
		mainView.numInclusiveReservationAmount.setNumericFormat(format);

		// 合計部
		mainView.numTotalAmount1.setNumericFormat(format);
		mainView.numTotalAmount2.setNumericFormat(format);
		mainView.numTotalAmount3.setNumericFormat(format);

		// 対象選択集計部
		mainView.numInclusiveSelectionAmount1.setNumericFormat(format);
		mainView.numInclusiveSelectionAmount2.setNumericFormat(format);
		mainView.numInclusiveSelectionAmount3.setNumericFormat(format);

		// 支払データ部
		mainView.numPaymentAmount.setNumericFormat(format);

		// 支払日入力部品
		mainView.ctrlDetailPaymentDate.setReferenceComponent(mainView.ctrlSlipDate, mainView.ctrlPayeeBank);

		// BankAccountReferenceをPaymentMethodReferenceにセットする
		mainView.ctrlPaymentMethod.setBankAccountReference(mainView.ctrlBankAccount);

		// エラーとする支払方法内部コードを指定
		mainView.ctrlPaymentMethod.setErrPaymentKinds(new PaymentKind[] { PaymentKind.EX_PAY_CASH,
				PaymentKind.EX_PAY_ERASE, PaymentKind.EX_PAY_OFFSET, PaymentKind.OTHER });

		// 社員の支払方法は除く
		mainView.ctrlPaymentMethod.getSearchCondition().setUseEmployeePayment(false);

		// 経費の場合は、除外可
		mainView.ctrlPaymentMethod.getSearchCondition().setUseExPayment(true);

		// 支払先Ctrlの検索対象は、仕入先のみ
		mainView.ctrlPayee.getSearchCondition().setType(CustomerType.VENDOR);

		// 振当部門マスタCtrlの更新対象設定は、全てとする
		mainView.ctrlAppropriateDepartment.getSearchCondition().setSumDepartment(false);

		// 集計部部品初期化
		mainView.ctrlTotalAmountCurrency1.clear();
		// The three per-currency summary slots are cleared here; reservationData refills them from
		// the table whenever a row is shown or a select box changes.
		mainView.ctrlTotalAmountCurrency2.clear();
		mainView.ctrlTotalAmountCurrency3.clear();

		mainView.numTotalAmount1.clear();
		mainView.numTotalAmount2.clear();
		mainView.numTotalAmount3.clear();

		mainView.numInclusiveSelectionAmount1.clear();
		mainView.numInclusiveSelectionAmount2.clear();
		mainView.numInclusiveSelectionAmount3.clear();
		// 対象選択集計部初期化
		mainView.numTotalAmount.setNumber(0);// 合計
		mainView.numRate.setNumber(0.0);// レート
		mainView.numPaymentMoney.setNumber(0);// 支払金額(外貨)
		mainView.numPaymentFinishAmount.setNumber(0);// 支払済金額(外貨)
		mainView.numPaymentAmount.setNumber(0); // 支払額(集計部)
		mainView.numCurrencyPaymentMoney.setNumber(0); // 支払金額(基軸)

		mainView.numCurrencyPaymentFinishAmount.setNumber(0); // 支払済金額(基軸通貨)
		mainView.numCurrencyInvoiceAmount.setNumber(0);// 請求額(基軸通貨)
		mainView.numCurrencyAccruedAmount.setNumber(0);// 仕入金額(基軸通貨)

		mainView.numInvoiceAmount.setNumber(0);// 請求額(外貨)
		mainView.numInclusiveReservationAmount.setNumber(0); // 中保留額

		mainView.numAccruedAmount.setNumber(0);// 仕入金額(外貨)

		// コントロール初期化
		mainView.ctrlSlipDate.setValue(null); // 伝票日付
		// Payment date and date type are reset together; the type defaults to TEMPORARY a few
		// lines below.
		mainView.ctrlDetailPaymentDate.setPaymentDate(null); // 支払日
		mainView.ctrlPaymentMethod.clear(); // 支払方法
		mainView.ctrlPayeeBank.clear(); // 支払銀行
		mainView.ctrlDetailSlipNumber.clear(); // 伝票番号<明細部>
		mainView.ctrlDetailInvoiceNumber.clear(); // 請求番号<明細部>
		mainView.ctrlDetailAppropriateDepartment.clear(); // 振当部門<明細部>
		mainView.ctrlCurrency.clear(); // 通貨
		mainView.ctrlBankAccount.clear(); // 振込依頼人銀行
		mainView.ctrlItem.clear(); // 勘定科目<明細部>
		mainView.ctrlDetailPaymentDate.setPaymentDateType(PaymentDateType.TEMPORARY); // 支払区分
		mainView.ctrlDetailAppropriateDepartment.clear(); // 振当部門
		mainView.ctrlItem.clear(); // 勘定科目
		mainView.ctrlBreakDownItem.clear(); // 内訳科目
		mainView.ctrlSubItem.clear(); // 補助科目

		// 支払先
		mainView.ctrlPayee.clear();

		// A fresh condition object replaces the held one on every reset. getCondition later stores
		// the payee code and payment date on it, and makeInvoiceAccountMap and initEditView read
		// those values back, so they are only meaningful after a search.
		searchCondition = new PaymentMethodModifyCondition();

		// 行削除リストをクリア
		if (mainView.tbl.getRowCount() == 0) {
			// Pending deletions are dropped only when the table is empty. A reset that happens
			// while rows remain keeps them, so they are still sent on the next settle.
			delList = new ArrayList<PaymentMethodModify>();
		}

		// Detail inputs stay locked until setDetailData shows a real row and calls
		// enableInputFields(true, ...).
		enableInputFields(false, false);
	}

	/**
	 * ボタン初期化
	 * 
	 * @param enabled
	 */
	protected void setBtnDefault(boolean enabled) {
		// One flag drives all four action buttons. The delete-row button follows its own rule in
		// setBtnDelRowDefault, which needs lastRow to be current.
		mainView.btnSettle.setEnabled(enabled);
		mainView.btnLumpInput.setEnabled(enabled);
		mainView.btnCopyRow.setEnabled(enabled);
		mainView.btnSettleRow.setEnabled(enabled);

		setBtnDelRowDefault();
	}

	/**
	 * イベント
	 */
	protected void addMainViewEvent() {

		// Only edits to the SELECT or SUSPENSION checkbox columns trigger recalculation. A SELECT
		// change recomputes the per-currency totals, and a SUSPENSION change recomputes the
		// base-currency held amount. Swing reports whole-row changes with column -1 (ALL_COLUMNS),
		// so those fall through both tests.
		mainView.tbl.table.getModel().addTableModelListener(new TableModelListener() {

			@Override
			public void tableChanged(TableModelEvent e) {

				int column = e.getColumn(); // 選択列を基に判断する

				if (column == SC.SELECT.ordinal()) {// 選択

					reservationData(); // 対象選択部集計処理
				}
				if (column == SC.SUSPENSION.ordinal()) {// 保留

					reservationCurData(); // 明細部中保留額設定処理
				}

			}
		});

		// Row selection is where the detail area gets reloaded, guarded so that unsaved detail
		// edits are not silently lost.
		mainView.tbl.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			public void valueChanged(ListSelectionEvent e) {

				// データ更新中の変更は
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// Intermediate events fire while the selection is still moving; only the final
				// event is processed.
				if (e.getValueIsAdjusting()) {
					return;
				}

				// 同じ選択スプレッドを対象としたときは
				if (lastRow == mainView.tbl.getSelectedRow()) {
					return;
				}

				// canChangeSelectSpread asks for confirmation only when the detail fields differ
				// from the old row's bean. When the user refuses, the table selection is put back
				// on lastRow and the edited fields stay in place.
				if (canChangeSelectSpread(lastRow)) {

					// スプレッド選択時の処理を行いきる
					setDetailData(mainView.tbl.getSelectedRow());

				} else {
					mainView.tbl.setRowSelection(lastRow);
				}

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 一括入力
		mainView.btnLumpInput.addActionListener(new ActionListener() {

			// Each button handler shows the wait cursor around its action and restores the default
			// cursor afterwards.
			public void actionPerformed(ActionEvent evt) {

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				lumpInput();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 伝票番号F9
		mainView.ctrlSlipNo.addButtonActionListener(new ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				showShipNumberDialog();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 伝票番号F9
		mainView.ctrlSlipNo.setInputVerifier(new TInputVerifier() {

			// The slip number lookup runs only when the field is editable and its value has
			// changed. The result of setSlipNumber becomes the verifier's result, and it is false
			// when the slip does not exist or the lookup fails.
			public boolean verifyCommit(JComponent comp) {

				if (!mainView.ctrlSlipNo.getField().isEditable()) {
					return true;
				}

				// 値が変わっていない場合は何も処理しない
				if (!mainView.ctrlSlipNo.isValueChanged()) {
					return true;
				}

				return setSlipNumber();
			}
		});

		// 支払先変更時
		mainView.ctrlPayee.addCallBackListener(new TCallBackListener() {

			// enabledTButtonField clears the slip number field in both branches, so any payee
			// lookup wipes a previously entered slip number. The field becomes usable only after a
			// successful lookup.
			public void after(boolean flag) {

				if (flag) {
					// 伝票番号ボタンを有効にする
					enabledTButtonField(mainView.ctrlSlipNo, true);

				} else {
					// 伝票番号ボタンを無効にする
					enabledTButtonField(mainView.ctrlSlipNo, false);
				}
			}
		});

		// 検索
		mainView.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				search();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 対象事項を決済
		mainView.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				makingExecution();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		mainView.btnDeleteRow.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				deleteRow();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		mainView.btnCopyRow.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				copyRow();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		mainView.btnSettleRow.addActionListener(new ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				settleRow();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 支払先銀行
		mainView.ctrlPayeeBank.addCallBackListener(new TCallBackListener() {

			public void after(boolean flag) {

				// A failed payee-bank lookup clears and locks the payment method. The requester
				// bank account is left as it is in the main view.
				if (!flag) {

					mainView.ctrlPaymentMethod.clear();
					mainView.ctrlPaymentMethod.setEditable(false);
					return;
				}

				// A successful lookup copies the payee bank's default method, requester account
				// and date type into the main view controls.
				changedPaymentSetting(false);
			}
		});

		// 振込依頼人銀行
		mainView.ctrlBankAccount.addCallBackListener(new TCallBackListener() {

			public void after(boolean flag) {

				// The displayed name is extended, not replaced: the current text is followed by
				// the deposit kind word and the account number, separated by single spaces.
				if (flag) {
					BankAccount bean = mainView.ctrlBankAccount.getEntity();

					if (bean != null) {
						mainView.ctrlBankAccount.name.setValue(mainView.ctrlBankAccount.name.getText() + SPACE
								+ getWord(DepositKind.getDepositKindName(bean.getDepositKind().value)) + SPACE
								+ bean.getAccountNo());
					}
				} else {
					return;
				}
			}
		});

		// 支払金額
		mainView.numPaymentMoney.setInputVerifier(new TInputVerifier() {

			// This verifier always returns true, so it never holds focus. Its only job is to
			// recompute the base-currency amount whenever the editable foreign amount is
			// committed.
			public boolean verifyCommit(JComponent comp) {

				if (!mainView.numPaymentMoney.getField().isEditable()) {
					return true;
				}

				convertKeyAmount();

				return true;
			}
		});

	}

	/**
	 * 外貨金額フォーマット変更
	 * 
	 * @param digit
	 */
	protected void setForeignTextFormat(int digit) {

		// Only the four foreign-currency amount fields take the given decimal point; the
		// base-currency fields keep the baseDigit format set in initMainView.
		mainView.numInvoiceAmount.setDecimalPoint(digit);
		mainView.numPaymentFinishAmount.setDecimalPoint(digit);
		mainView.numAccruedAmount.setDecimalPoint(digit);
		mainView.numPaymentMoney.setDecimalPoint(digit);

	}

	/**
	 * 行削除ボタンの状態を制御する(選択行と同じ伝票番号の行が他にある場合のみ有効)
	 */
	protected void setBtnDelRowDefault() {

		// With no row shown there is nothing to delete.
		if (lastRow == -1) {
			mainView.btnDeleteRow.setEnabled(false);
			return;
		}

		// Deleting is allowed only while another row shares the shown row's slip number, so each
		// slip always keeps at least one row. For example, with rows for slips A, A, B: showing
		// row 2 (slip B) disables the button, while showing row 0 enables it because row 1
		// matches. Util.avoidNull keeps the equals call from running on a null slip number.
		String slipNo = Util.avoidNull(mainView.tbl.getModelValueAt(lastRow, SC.SLIPNO));

		boolean enabled = false;
		for (int row = 0; row < mainView.tbl.getRowCount(); row++) {
			if (row != lastRow && slipNo.equals(mainView.tbl.getModelValueAt(row, SC.SLIPNO))) {
				enabled = true;
				break;
			}
		}

		mainView.btnDeleteRow.setEnabled(enabled);
	}

	/**
	 * 一部項目の入力可/不可
	 * 
	 * @param enabled
	 * @param enabeldCurMoney
	 */
	protected void enableInputFields(boolean enabled, boolean enabeldCurMoney) {

		// The first flag controls payment method, payee bank, payment date, date type and the
		// foreign amount. The base amount has its own flag because setDetailData keeps it
		// read-only for rows in the key currency.
		mainView.ctrlPaymentMethod.btn.setEnabled(enabled);
		mainView.ctrlPaymentMethod.code.setEditableEnabled(enabled);

		mainView.ctrlPayeeBank.btn.setEnabled(enabled);
		mainView.ctrlPayeeBank.code.setEditable(enabled);

		mainView.ctrlDetailPaymentDate.setEnabled(enabled);
		mainView.ctrlDetailPaymentDate.setEditable(enabled);

		mainView.numPaymentMoney.setEditable(enabled);
		mainView.numCurrencyPaymentMoney.setEditable(enabeldCurMoney);
		mainView.ctrlDetailPaymentDate.ctrlPayType.setEnabled(enabled);
	}

	/**
	 * 支払金額(外貨)が入力された時に、基軸通貨換算額を設定する
	 */
	protected void convertKeyAmount() {
		try {

			// A null or zero foreign amount sets the base amount to 0 without any server request.
			BigDecimal amount = mainView.numPaymentMoney.getBigDecimal();

			if (DecimalUtil.isNullOrZero(amount)) {
				mainView.numCurrencyPaymentMoney.setNumber(0);
				return;
			}

			// 画面の通貨コードから通貨マスタを取得
			CurrencySearchCondition condition = new CurrencySearchCondition();
			condition.setCode(mainView.ctrlCurrency.getCode());
			condition.setCompanyCode(getCompanyCode());
			// The currency master is fetched for the code shown on screen; only its rate power is
			// used in the conversion below.
			List<Currency> list = request(CurrencyManager.class, "get", condition);

			BigDecimal rate = mainView.numRate.getBigDecimal();

			// If the currency is unknown or the rate is null or zero, the base amount is set to 0
			// instead of being converted.
			if (list == null || list.isEmpty() || DecimalUtil.isNullOrZero(rate)) {
				mainView.numCurrencyPaymentMoney.setNumber(0);
				return;
			}

			Currency currency = list.get(0);

			// 基軸に変換
			TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
			param.setExchangeFraction(conf.getExchangeFraction());
			param.setConvertType(conf.getConvertType());
			param.setDigit(keyCurrency.getDecimalPoint());
			param.setForeignAmount(amount);
			param.setRate(rate);
			param.setRatePow(currency.getRatePow());

			mainView.numCurrencyPaymentMoney.setNumber(calculator.exchangeKeyAmount(param));

		} catch (TException e) {
			// Only TException is caught here; a failed currency lookup is reported and the base
			// amount keeps its previous value.
			errorHandler(e);
		}
	}

	/**
	 * Mapの指定した伝票番号の金額から、指定金額を減ずる
	 * 
	 * @param sumKin
	 * @param strSlipNo
	 * @param map
	 */
	protected void subBySihaKin(String sumKin, String strSlipNo, Map<String, BigDecimal> map) {

		// The amount arrives as the formatted table string and is parsed before subtracting. The
		// map must already hold an entry for strSlipNo, because its value is read before it is
		// replaced.
		BigDecimal decSumKin = DecimalUtil.toBigDecimal(sumKin);
		map.put(strSlipNo, map.get(strSlipNo).subtract(decSumKin));
	}

	/**
	 * 支払方法別に金額が一致しているか判断する。また伝票毎の集計、残額も判断する。
	 * 
	 * @return boolean true:正常 false:不正
	 */
	protected boolean checkMaking() {

		// 支払区分、請求の残額
		Map<String, BigDecimal> checkKinMap = new HashMap<String, BigDecimal>(slipNoKinMap);
		// The checks work on copies, so the load-time totals in slipNoKinMap and slipNoCurKinMap
		// stay intact for the messages below.
		Map<String, BigDecimal> checkJpKinMap = new HashMap<String, BigDecimal>(slipNoCurKinMap);
		// 伝票毎の小数点位置
		Map<String, Integer> pointMap = new HashMap<String, Integer>();

		// Each row's foreign and base amounts are subtracted from its slip's copied total.
		// Afterwards every entry holds the load-time total minus the current total. For example, a
		// slip loaded as rows 600 and 400 (total 1000) passes if the user changes 600 to 500 and
		// copies a row of 100, because 1000 - 500 - 100 - 400 = 0. Without the extra row, 100 is
		// left over and the check fails.
		for (int row = 0; row < mainView.tbl.getRowCount(); row++) {

			// 伝票番号を取得
			String slipNoCode = (String) mainView.tbl.getModelValueAt(row, SC.SLIPNO);
			// Bean取得
			PaymentMethodModify bean = (PaymentMethodModify) mainView.tbl.getModelValueAt(row, SC.BEAN);
			// 表示されている伝票Map、表示伝票の小数点
			pointMap.get(bean.getSlipNo());
			// The first row seen for each slip supplies the decimal point used to format that
			// slip's amounts in the messages.
			if (pointMap.get(bean.getSlipNo()) == null) {
				pointMap.put(bean.getSlipNo(), bean.getPoint());
			}

			// 支払金額(外貨)の合計
			String allSumKin = (String) mainView.tbl.getModelValueAt(row, SC.PAYMENTAMOUNTEARNINGS);

			// 支払金額(基軸)の合計
			String reservationSumKin = (String) mainView.tbl.getModelValueAt(row, SC.PAYMENTAMOUNT);

			// 請求額(外貨)、請求額(基軸)の残を算出
			subBySihaKin(allSumKin, slipNoCode, checkKinMap);
			subBySihaKin(reservationSumKin, slipNoCode, checkJpKinMap);

			// 保留のチェックが未の場合のみ以下の判断を行う
			if (!(Boolean) mainView.tbl.getModelValueAt(row, SC.SUSPENSION)) {

				// 支払日が確報か
				if (isClosed(bean.getPaymentDate())) {
					showMessage(mainView, "W00293", row + 1 + getWord("C04288") + SPACE + getWord("C01098"));
					return false;
				}
			}
		}

		// 送信用Mapの値がゼロでないものを抽出
		for (Iterator it = slipNoKinMap.keySet().iterator(); it.hasNext();) {

			String strKey = (String) it.next();

			if (checkKinMap.get(strKey).compareTo(BigDecimal.ZERO) != 0) {
				showMessage(mainView, "I00145", strKey,
						NumberFormatUtil.formatNumber(slipNoKinMap.get(strKey), pointMap.get(strKey)),
						NumberFormatUtil.formatNumber(slipNoKinMap.get(strKey).subtract(checkKinMap.get(strKey)),
								pointMap.get(strKey)));
				return false;
			}

			// 送信用Mapの基軸通貨金額ゼロ時は、値を出さない
			if (checkJpKinMap.get(strKey).compareTo(BigDecimal.ZERO) == 0) {
				// A zero base-currency remainder means the slip balances, so the loop moves on.
				// Any other value stops the settle with W00259.
				continue;
			}

			// 送信用Mapの値がゼロでないものを抽出
			showMessage(mainView, "W00259",
					strKey
							+ NumberFormatUtil.formatNumber(slipNoCurKinMap.get(strKey))
							+ NumberFormatUtil.formatNumber(slipNoCurKinMap.get(strKey).subtract(
									checkJpKinMap.get(strKey))));
			return false;

		}
		// True only when every loaded slip balances in both currencies and no active row has a
		// closed payment date.
		return true;
	}

	/**
	 * 確報か判断する
	 * 
	 * @param slipDate
	 * @return boolean
	 */
	protected boolean isClosed(Date slipDate) {

		// A date before the last date of the closed period is always treated as closed.
		Date closedDate = getCompany().getFiscalPeriod().getLastDateOfClosedPeriod();

		// 確報日より伝票日付が小さい場合は、確報
		if (closedDate.compareTo(slipDate) > 0) {
			return true;
		}

		// 確報日と伝票日付が同じでも且つ、会計状況が確報の場合は、確報
		if (closedDate.compareTo(slipDate) == 0 && getCompany().getFiscalPeriod().getSettlementStage() >= 0) {
			return true;
		}

		return false;
	}

	/**
	 * 支払日が伝票日付を越えていないか確認する
	 * 
	 * @param paymentDate
	 * @param slipDate
	 * @return boolean true:支払日が越えている 支払日が伝票日付を越えている false:支払日が越えていない 支払日が伝票日付を越えていない
	 */
	protected boolean isOverPaymentDate(Date paymentDate, Date slipDate) {
		// 支払日が伝票日付より前の場合
		if (paymentDate.compareTo(slipDate) < 0) {
			// 処理中断（支払日が伝票日付を越えています。）
			return true;
		}
		// Only a payment date strictly before the slip date fails; equal dates pass.
		return false;
	}

	/**
	 * 作成 選択した伝票に対し支払方法請求書を作成する
	 */
	protected void makingExecution() {

		// The user must first agree to drop any unsaved detail edits on the shown row, or the
		// settle stops.
		try {
			// 現在編集中の明細を反映させる
			if (!canChangeSelectSpread(lastRow)) {
				return;
			}

			// 後ろ処理のために画面のデータ状態を復帰しておく
			setDetailData(lastRow);

			// By now setDetailData(lastRow) has reloaded the detail fields from the row bean, or
			// reset the screen if lastRow is -1. checkMaking then validates the slip balances and
			// closed dates across all rows before the confirmation prompt.
			if (!checkMaking()) {
				return;
			}

			if (!showConfirmMessage(mainView, "Q00011")) { // 決済データを確定しま
				// すか？
				return;
			}

			// 送信用Listを形成
			List<PaymentMethodModify> list = new ArrayList<PaymentMethodModify>();

			// 集計変数
			String slipNo = (String) mainView.tbl.getModelValueAt(0, SC.SLIPNO);

			// Every table row is sent, not just the checked ones, and each bean is updated in
			// place before being added to the list.
			for (int i = 0; i < mainView.tbl.getRowCount(); i++) {
				// Beanを取得
				PaymentMethodModify bean = (PaymentMethodModify) mainView.tbl.getModelValueAt(i, SC.BEAN);

				if (!slipNo.equals(bean.getSlipNo())) {
					slipNo = bean.getSlipNo();
				}
				// 保留をセット
				Boolean isCheck = (Boolean) mainView.tbl.getModelValueAt(i, SC.SUSPENSION);
				// The hold checkbox is stored on the bean as 1 or 0.
				bean.setSuspensionDivsion(isCheck ? 1 : 0);

				// Each bean is stamped with the program code and the logged-in user before
				// sending.
				bean.setPrgId(getProgramCode());
				bean.setUsrId(getLoginUserID());

				list.add(bean);
			}

			// Current rows and pending deletions go to updatePayable in a single request. If it
			// throws TException, the table, lastRow and delList stay unchanged.
			request(PaymentMethodModifyLogic.class, "updatePayable", list, delList);

			// After a successful update the table is emptied and lastRow reset. Because the table
			// is now empty, setDetailData(-1) also resets delList through initMainView.
			mainView.tbl.removeRow();
			lastRow = -1;

			setDetailData(-1);
			clearCondition();

			// 支払先にフォーカスを移す
			mainView.ctrlPayee.requestTextFocus();

			showMessage(mainView, "I00008");// 更新実行しました。

		} catch (TException e) {
			errorHandler(e);
		}

	}

	/**
	 * 検索Viewの内容を空にする
	 */
	protected void clearCondition() {
		// All search inputs are reset. The slip number field stays disabled until the next
		// successful payee lookup enables it again through the payee callback.
		mainView.ctrlPayee.clear();
		mainView.ctrlPayee.code.clearOldText();
		mainView.ctrlAppropriateDepartment.clear();
		mainView.ctrlSlipNo.clear();
		mainView.ctrlSlipNo.setButtonEnabled(false);
		mainView.ctrlSlipNo.setEditable(false);
		mainView.ctrlInvoiceNumber.clear();
		mainView.ctrlPaymentDate.setValue(null);

	}

	/**
	 * 支払先銀行変更時、支払方法と振込依頼人の銀行を初期化する
	 * 
	 * @param isEditPanel
	 */
	protected void changedPaymentSetting(boolean isEditPanel) {

		// The same logic serves both screens by choosing a control set. Passing true requires
		// editView to exist, so only the bulk dialog's callback uses it.
		TPaymentMethodReference ctrlPaymentMethod = mainView.ctrlPaymentMethod;
		TBankAccountReference ctrlBankAccount = mainView.ctrlBankAccount;
		TPaymentDate ctrlDetailPaymentDate = mainView.ctrlDetailPaymentDate;
		TPaymentSettingReference ctrlPayeeBank = mainView.ctrlPayeeBank;

		// 一括変更ダイアログからの処理
		if (isEditPanel) {
			ctrlPaymentMethod = editView.ctrlPaymentMethod;
			ctrlBankAccount = editView.ctrlBankAccount;
			ctrlDetailPaymentDate = editView.ctrlPaymentDate;
			ctrlPayeeBank = editView.ctrlPayeeBank;
		}

		// The PaymentSetting picked in the payee bank control provides the default payment method,
		// requester bank account and date type.
		PaymentSetting bean = ctrlPayeeBank.getEntity();

		if (bean != null) {

			ctrlPaymentMethod.setEntity(bean.getPaymentMethod());
			ctrlBankAccount.setEntity(bean.getBankAccount());

			ctrlDetailPaymentDate.setPaymentDateType(bean.getPaymentDateType());
			ctrlDetailPaymentDate.setPaymentDate();

			// Both controls are made editable once a setting supplies their defaults.
			ctrlPaymentMethod.setEditable(true);
			ctrlBankAccount.setEditable(true);

			// Both names get the deposit kind word and account number appended, in the same format
			// as the requester bank callback.
			ctrlPayeeBank.name.setValue(ctrlPayeeBank.name.getText() + SPACE
					+ getWord(DepositKind.getDepositKindName(bean.getDepositKind().value)) + SPACE
					+ bean.getAccountNo());
			ctrlBankAccount.name.setValue(ctrlBankAccount.name.getText() + SPACE
					+ getWord(DepositKind.getDepositKindName(bean.getBankAccount().getDepositKind().value)) + SPACE
					+ bean.getBankAccount().getAccountNo());

		} else {
			// Without a setting, the method and requester bank are cleared and locked, since their
			// defaults come from the setting.
			ctrlPaymentMethod.clear();
			ctrlPaymentMethod.setEditable(false);

			ctrlBankAccount.clear();
			ctrlBankAccount.setEditable(false);
		}
	}

	/**
	 * 修正チェック
	 * 
	 * @return boolean true:正常
	 */
	protected boolean checkSettleRow() {

		// ・支払銀行が未設定の場合、以下のメッセージを表示し、「支払銀行」にフォーカスをセットして処理を中止する。
		if (Util.isNullOrEmpty(mainView.ctrlPayeeBank.getCode())) {
			showMessage(mainView, "I00037", "C10313");// 支払銀行が入力されていません。
			mainView.ctrlPayeeBank.requestTextFocus();
			return false;
		}

		// ・支払方法が未設定の場合、以下のメッセージを表示し、「支払方法」にフォーカスをセットして処理を中止する。
		if (Util.isNullOrEmpty(mainView.ctrlPaymentMethod.getCode())) {
			showMessage(mainView, "I00037", "C00864");// 支払方法が入力されていません。
			mainView.ctrlPaymentMethod.requestTextFocus();
			return false;
		}

		// ・振込依頼人銀行が未設定の場合、以下のメッセージを表示し、「振込依頼人銀行」にフォーカスをセットして処理を中止する。
		if (mainView.ctrlBankAccount.btn.isEnabled() && Util.isNullOrEmpty(mainView.ctrlBankAccount.getCode())) {
			showMessage(mainView, "I00037", "C01879");// 振込依頼人銀行が入力されていません。
			mainView.ctrlBankAccount.requestTextFocus();
			return false;
		}

		// The foreign amount is tested only for presence here; a zero foreign amount passes this
		// check.
		if (Util.isNullOrEmpty(mainView.numPaymentMoney.getValue())) {
			showMessage(mainView, "I00037", "C10376");// 支払金額が入力されていません。
			mainView.numPaymentMoney.requestFocus();
			return false;
		}

		BigDecimal japaneseMoney = mainView.numCurrencyPaymentMoney.getBigDecimal();

		// ・支払金額(基軸通貨)が未設定の場合、以下のメッセージを表示し、「支払金額(基軸通貨)」にフォーカスをセットして処理を中止する。
		if (BigDecimal.ZERO.compareTo(japaneseMoney) == 0) {
			showMessage(mainView, "I00037", "C00229");// 支払金額(基軸通貨）が入力されていません。
			mainView.numCurrencyPaymentMoney.requestFocus();
			return false;
		}

		// ・支払金額(基軸通貨)が最大値、最小値を超えていた場合、以下のメッセージを表示し、「支払金額(基軸通貨)」にフォーカスをセットして処理を中止する。
		if (japaneseMoney.compareTo(MIN) < 0 || japaneseMoney.compareTo(MAX) > 0) {
			showMessage(mainView, "I00001", "W00065", "-9999999999999～", "9999999999999");// {0}は、{1}
			// 、{2}以下で入力してください。
			mainView.numCurrencyPaymentMoney.requestFocus();
			return false;
		}

		// ・支払日が未設定の場合、以下のメッセージを表示し、「支払日」にフォーカスをセットして処理を中止する。
		if (Util.isNullOrEmpty(mainView.ctrlDetailPaymentDate.getPaymentDate())) {
			showMessage(mainView, "I00037", "C01098");// 支払日が入力されていません。
			mainView.ctrlDetailPaymentDate.requestTextFocus();
			return false;
		}

		// ・支払日が確定日の場合、以下のメッセージを表示し、「支払日」にフォーカスをセットして処理を中止する。
		if (isClosed(mainView.ctrlDetailPaymentDate.getPaymentDate())) {
			showMessage(mainView, "I00320", "C01098");
			mainView.ctrlDetailPaymentDate.requestFocus();
			return false;
		}

		// ・支払日が伝票日付より前の場合(伝票日付を越えている場合)、以下のメッセージを表示し、「支払日」にフォーカスをセットして処理を中止する。
		if (isOverPaymentDate(mainView.ctrlDetailPaymentDate.getPaymentDate(), mainView.ctrlSlipDate.getValue())) {
			showMessage(mainView, "I00046");// 処理を中断します。
			mainView.ctrlDetailPaymentDate.requestTextFocus();
			return false;
		}

		// 支払日が支払区分で指定されたものかチェック 支払区分＝定例日支払・臨時日支払の場合
		if (!mainView.ctrlDetailPaymentDate.isPaymentDate()) {
			// この日付は入力できません。
			showMessage(mainView, "I00042");
			// isPaymentDate rejects a date that the chosen date type does not allow.
			mainView.ctrlDetailPaymentDate.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 伝票番号を判断して明細部の仕訳に反映する
	 */
	protected void settleRow() {

		try {

			// 各チェック
			if (!checkSettleRow()) {
				return;
			}

			// nomRow keeps the shown row so that setDetailData can reload it at the end. This
			// refreshes the detail fields from the updated bean and recomputes both sets of
			// totals.
			int nomRow = lastRow;

			int selectRow = mainView.tbl.getSelectedRow();

			// The bean is changed in place and then stored back in the BEAN column, so the table
			// text and the bean stay in step.
			PaymentMethodModify bean = (PaymentMethodModify) mainView.tbl.getModelValueAt(selectRow, SC.BEAN);

			// データ反映
			bean.setPaymentDate(mainView.ctrlDetailPaymentDate.getPaymentDate()); // スプレットシートBEANの支払日
			bean.setPaymentMethodName(mainView.ctrlPaymentMethod.name.getText()); // スプレットシートBEANの支払方法名
			bean.setPaymentMethodCode(mainView.ctrlPaymentMethod.getCode()); // スプレットシートBEANの支払方法コード
			bean.setPaymentMethod(mainView.ctrlPaymentMethod.getEntity()); // スプレットシートBEANの支払方法マスタ

			bean.setTrsfDrawingBankAcctCode(mainView.ctrlBankAccount.getCode()); // スプレットシートBEANの振込依頼人銀行
			// The transfer and notes drawing bank codes are both taken from the one requester bank
			// control.
			bean.setNotesDrawingBankAcctCode(mainView.ctrlBankAccount.getCode()); // スプレットシートBEANの手形振出銀行
			bean.setPaymentDivision(mainView.ctrlDetailPaymentDate.getPaymentDateType().value); // スプレットシートBEANの支払区分
			bean.setInputPayMoney(mainView.numPaymentMoney.getBigDecimal());// スプレットシートBEANの支払金額(外貨)
			bean.setBasePaymentMoney(mainView.numCurrencyPaymentMoney.getBigDecimal());// スプレットシートBEANの支払金額(基軸)
			bean.setCustomerTermsCode(mainView.ctrlPayeeBank.getCode());// スプレットシートBEANの支払先銀行

			// スプレット修正
			mainView.tbl.setModelValueAt(DateUtil.toYMDString(mainView.ctrlDetailPaymentDate.getPaymentDate()),
					selectRow, SC.PAYMENTDATE); // 支払日
			mainView.tbl.setModelValueAt(mainView.ctrlPaymentMethod.name.getText(), selectRow, SC.PAYMENTMETHOD); // 支払方法
			mainView.tbl.setModelValueAt(mainView.ctrlBankAccount.name.getText(), selectRow, SC.BANKACCT); // 振込依頼人銀行
			// The foreign amount is formatted with the row's own decimal point and the base amount
			// with baseDigit. These strings are what checkMaking and the summary routines later
			// parse back.
			mainView.tbl.setModelValueAt(NumberFormatUtil.formatNumber(mainView.numPaymentMoney.getBigDecimal(), bean
					.getPoint()), selectRow, SC.PAYMENTAMOUNTEARNINGS); // 支払金額(外貨)
			mainView.tbl.setModelValueAt(NumberFormatUtil.formatNumber(mainView.numCurrencyPaymentMoney
					.getBigDecimal(), baseDigit), selectRow, SC.PAYMENTAMOUNT); // 支払金額(基軸)
			mainView.tbl.setModelValueAt(mainView.ctrlPayeeBank.name.getText(), selectRow, SC.PAYMENTBANK); // 支払銀行
			mainView.tbl.setModelValueAt(getWord(PaymentDateType.getPaymentDateTypeName(mainView.ctrlDetailPaymentDate
					.getPaymentDateType())), selectRow, SC.PAYMENTDIVISION); // 支払区分

			// The internal payment kind comes from the chosen method entity, which checkSettleRow
			// has ensured by requiring a method code.
			bean.setPaymentInternalCode(mainView.ctrlPaymentMethod.getEntity().getPaymentKind().value);
			// スプレットのBEAN入け替え
			mainView.tbl.setModelValueAt(bean, selectRow, SC.BEAN);

			setDetailData(nomRow);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 現在表示されている明細データをそのまま、下に一行追加
	 */
	protected void reflect() {

		// reflect appends one new row at the end of the table. Columns identifying the slip are
		// copied from the selected row, and the payment columns come from the detail fields.
		int selectRow = mainView.tbl.getSelectedRow();
		PaymentMethodModify bean = (PaymentMethodModify) mainView.tbl.getModelValueAt(selectRow, SC.BEAN);

		PaymentMethodModify nowBean = new PaymentMethodModify();

		// The new row works on clone() of the selected bean, so the setters below are applied to
		// the returned object rather than the one the source row holds.
		nowBean = bean.clone();

		// A placeholder row is added first, and each of its cells is then overwritten using the
		// last row index.
		mainView.tbl.addRow("false", "false", "");

		// 選択、保留
		mainView.tbl.setModelValueAt(mainView.tbl.getModelValueAt(selectRow, SC.SELECT), mainView.tbl.getRowCount() - 1,
				SC.SELECT);
		// The select and hold checkboxes, invoice number, currency, slip date, slip number and
		// memo are carried over from the source row.
		mainView.tbl.setModelValueAt(mainView.tbl.getModelValueAt(selectRow, SC.SUSPENSION), mainView.tbl
				.getRowCount() - 1, SC.SUSPENSION);
		mainView.tbl.setModelValueAt(mainView.tbl.getModelValueAt(selectRow, SC.INVOICENO), mainView.tbl.getRowCount() - 1,
				SC.INVOICENO);

		mainView.tbl.setModelValueAt(mainView.tbl.getModelValueAt(selectRow, SC.CUR),
				mainView.tbl.getRowCount() - 1, SC.CUR);// 通貨

		// 伝票関連
		mainView.tbl.setModelValueAt(mainView.tbl.getModelValueAt(selectRow, SC.SLIPDATE), mainView.tbl.getRowCount() - 1,
				SC.SLIPDATE);
		mainView.tbl.setModelValueAt(mainView.tbl.getModelValueAt(selectRow, SC.SLIPNO),
				mainView.tbl.getRowCount() - 1, SC.SLIPNO);
		mainView.tbl.setModelValueAt(mainView.tbl.getModelValueAt(selectRow, SC.SLIPMEMO), mainView.tbl.getRowCount() - 1,
				SC.SLIPMEMO);
		// From here on the values come from the detail area, in the same formats that settleRow
		// uses.
		mainView.tbl.setModelValueAt(mainView.ctrlBankAccount.name.getText(),
				mainView.tbl.getRowCount() - 1, SC.BANKACCT); // 振込依頼人銀行
		mainView.tbl.setModelValueAt(DateUtil.toYMDString(mainView.ctrlDetailPaymentDate.getPaymentDate()), mainView.tbl
				.getRowCount()
				- 1, SC.PAYMENTDATE); // 支払日

		mainView.tbl.setModelValueAt(NumberFormatUtil.formatNumber(mainView.numPaymentMoney.getBigDecimal(), nowBean.getPoint()), mainView.tbl
				.getRowCount()
				- 1, SC.PAYMENTAMOUNTEARNINGS);// 支払金額(外貨)

		mainView.tbl.setModelValueAt(NumberFormatUtil.formatNumber(mainView.numCurrencyPaymentMoney.getBigDecimal(), baseDigit), mainView.tbl
				.getRowCount()
				- 1, SC.PAYMENTAMOUNT);// 支払金額(基軸)

		mainView.tbl.setModelValueAt(getWord(PaymentDateType.getPaymentDateTypeName(mainView.ctrlDetailPaymentDate
				.getPaymentDateType())), mainView.tbl.getRowCount() - 1, SC.PAYMENTDIVISION); // 支払区分
		mainView.tbl.setModelValueAt(mainView.ctrlPayeeBank.name.getText(), mainView.tbl.getRowCount() - 1, SC.PAYMENTBANK); // 支払銀行

		nowBean.setPaymentDate(mainView.ctrlDetailPaymentDate.getPaymentDate()); // スプレットシートBEANの支払日
		nowBean.setPaymentMethodName(mainView.ctrlPaymentMethod.name.getText()); // スプレットシートBEANの支払方法名
		nowBean.setPaymentMethodCode(mainView.ctrlPaymentMethod.getCode()); // スプレットシートBEANの支払方法コード

		nowBean.setTrsfDrawingBankAcctCode(mainView.ctrlBankAccount.getCode()); // スプレットシートBEANの振込依頼人銀行
		nowBean.setNotesDrawingBankAcctCode(mainView.ctrlBankAccount.getCode()); // スプレットシートBEANの手形振出銀行
		nowBean.setPaymentDivision(mainView.ctrlDetailPaymentDate.getPaymentDateType().value); // スプレットシートBEANの支払区分
		nowBean.setInputPayMoney(mainView.numPaymentMoney.getBigDecimal());// スプレットシートBEANの支払金額(外貨)
		nowBean.setBasePaymentMoney(mainView.numCurrencyPaymentMoney.getBigDecimal());// スプレットシートBEANの支払金額(基軸)
		nowBean.setCustomerTermsCode(mainView.ctrlPayeeBank.getCode());// スプレットシートBEANの支払先銀行
		// A row number of -1 marks the row as not yet stored; deleteRow relies on this to keep
		// such rows out of delList. The stored dates are cleared as well.
		nowBean.setPayRowNum(-1);
		nowBean.setUpdDate(null);
		nowBean.setInpDate(null);

		mainView.tbl.setModelValueAt(mainView.ctrlPaymentMethod.name.getText(), mainView.tbl.getRowCount() - 1,
				SC.PAYMENTMETHOD); // 支払方法

		nowBean.setPaymentInternalCode(mainView.ctrlPaymentMethod.getEntity().getPaymentKind().value);

		nowBean.setPaymentMethod(mainView.ctrlPaymentMethod.getEntity());
		mainView.tbl.setModelValueAt(nowBean, mainView.tbl.getRowCount() - 1, SC.BEAN);
	}

	/**
	 * 画面の情報を元に明細を修正し、一行追加する
	 */
	protected void copyRow() {

		try {

			// 入力チェック
			if (!checkSettleRow()) {
				return;
			}

			int selectRow = mainView.tbl.getSelectedRow();
			int nomRow = lastRow;

			// 選択されている行をそのまま、表示パネルの情報で一行追加
			reflect();

			// lastRow is cleared before moving and selecting rows. If those steps fire selection
			// events, canChangeSelectSpread(-1) lets them through without comparing the detail
			// fields against the source row.
			lastRow = -1;

			// The appended row is moved directly under the source. For example, with 5 rows and
			// source row 2, the new row at index 5 moves to index 3.
			mainView.tbl.moveRow(mainView.tbl.getRowCount() - 1, selectRow + 1);

			mainView.tbl.addRowSelection(selectRow + 1);

			// The copy is then shown, which assumes nomRow and selectRow are the same row.
			setDetailData(nomRow + 1);

		} catch (Exception e) {

			errorHandler(e);
		}

	}

	/**
	 * 選択行を削除する
	 */
	protected void deleteRow() {
		try {

			// 削除メッセージ
			if (!showConfirmMessage(mainView, "Q00007")) { // 選択された項目を削除しますか？
				return;
			}

			// lastRow is cleared first, so selection events caused by the removal skip the
			// unsaved-edit check.
			lastRow = -1;

			PaymentMethodModify bean = (PaymentMethodModify) mainView.tbl.getModelValueAt(mainView.tbl
					.getSelectedRow(), SC.BEAN);

			// DBに登録されてるデータの場合、削除
			// Bean上の行番号が-1のデータはDBに登録されていないデータなので、削除対象としない
			if (bean.getPayRowNum() != -1) {
				delList.add(bean);
			}

			// After removal the first row is selected; the selection listener reloads details if
			// that event reaches it.
			mainView.tbl.removeRow(mainView.tbl.getSelectedRow());

			mainView.tbl.setRowSelection(0);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 支払先コードの入力チェック
	 * 
	 * @return boolean true:正常
	 */
	protected boolean searchCheck() {
		// An empty payee code stops the search; the control is cleared and focused.
		if (Util.isNullOrEmpty(mainView.ctrlPayee.getCode())) {
			showMessage(mainView, "I00037", "C10309");// 支払先が入力されていません。
			mainView.ctrlPayee.clear();
			mainView.ctrlPayee.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 検索
	 */
	protected void search() {

		// Pending deletions are dropped at the very start, before the checks, so they are
		// discarded even if the search then stops at a check or confirmation.
		try {
			// 行削除リストを初期化
			delList = new ArrayList<PaymentMethodModify>();

			if (!searchCheck()) {
				return;
			}

			// 編集中データが変更確認の上、取込んでよい場合に処理
			// 現在編集中の明細を反映させる
			if (!canChangeSelectSpread(lastRow)) {
				return;
			}

			// コードを取得
			String triCode = mainView.ctrlPayee.getCode();

			// getCondition also records the payee code and payment date on searchCondition, which
			// makeInvoiceAccountMap reads next.
			PaymentMethodModifyCondition condition = getCondition(triCode);

			// 初期データ取込
			List<PaymentMethodModify> list = request(PaymentMethodModifyLogic.class, "get", condition);

			// 取込データがない場合にはメッセージを出し、以降の処理を行わない
			if (list == null || list.isEmpty()) {
				// With no results the table is emptied and the detail area reset before the
				// message is shown.
				mainView.tbl.removeRow();

				setDetailData(-1);
				showMessage(mainView, "I00022");

				return;
			}

			// 新規支払銀行マスタ対応
			mainView.ctrlPayeeBank.getSearchCondition().setCustomerCode(triCode);

			// 伝票毎集計データ取得、保持
			makeInvoiceAccountMap(triCode, list);

			// addSpreadData rebuilds the table and the per-slip baseline totals.
			// makeInvoiceAccountMap must already have filled accountMap, because setDetailData(0)
			// reads it through setInvoiceAmount.
			addSpreadData(list);

			// Clearing lastRow makes the first row load as a fresh selection.
			lastRow = -1;
			setDetailData(0);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 検索条件
	 * 
	 * @param triCode
	 * @return 検索条件
	 */
	protected PaymentMethodModifyCondition getCondition(String triCode) {

		// Two objects are kept: searchCondition holds the payee code and payment date for later
		// steps, while the returned condition is built new on each call for the server request.
		searchCondition.setSearchPayeeCode(triCode); // 取引先コード
		searchCondition.setSearchPaymentDate(mainView.ctrlPaymentDate.getValue()); // 支払日

		PaymentMethodModifyCondition condition = new PaymentMethodModifyCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setPayeeCode(triCode); // 取引先コード
		condition.setDepCode(mainView.ctrlAppropriateDepartment.getCode()); // 部門コード
		// The slip number is taken straight from the field text, so it may be empty.
		condition.setSlipNo(mainView.ctrlSlipNo.getField().getText()); // 伝票番号
		condition.setSeiNo(mainView.ctrlInvoiceNumber.getValue()); // 請求番号
		condition.setPaymentDate(mainView.ctrlPaymentDate.getValue()); // 支払日

		return condition;
	}

	/**
	 * 明細部のデータ設定
	 * 
	 * @param row
	 */
	protected void setDetailData(int row) {

		// lastRow is updated before anything else, including for -1, so later checks always
		// compare against the row now shown.
		lastRow = row;

		// -1 resets the whole detail area and disables the buttons. initMainView also drops
		// pending deletions when the table is empty.
		if (row == -1 || row == -1) {

			// 明細部入力部分を初期化
			initMainView();

			// 明細部ボタンの初期化
			setBtnDefault(false);

			return;
		}

		// スプレッド選択
		mainView.tbl.addRowSelection(row);

		// 常に設定が変ってしまう部分
		setObviousData(row);

		// 選択してる伝票の、請求額、支払済金額、仕入金額を表示
		setInvoiceAmount(row);

		// 明細保留額集計処理
		reservationCurData();

		// 集計部集計処理
		reservationData();

		// 基軸通貨の伝票は支払金額(基軸)を入力不可にする
		PaymentMethodModify bean = (PaymentMethodModify) mainView.tbl.getModelValueAt(row, SC.BEAN);
		// The base-currency amount stays editable only for rows whose currency differs from the
		// key currency.
		boolean isKeyCurrency = keyCurrency.getCode().equals(bean.getCurrencyCode());

		enableInputFields(true, !isKeyCurrency);

		// ボタン
		setBtnDefault(true);
	}

	/**
	 * 対象明細部の保留額集計処理
	 */
	protected void reservationCurData() {

		// 合計額、保留額
		BigDecimal allSumKin = BigDecimal.ZERO;
		// Base-currency amounts from the PAYMENTAMOUNT column are summed for all rows and for held
		// rows. The payment shown is total minus held: for rows of 1000, 2000 (held) and 500, the
		// total is 3500, held is 2000 and payment is 1500.
		BigDecimal reservationSumKin = BigDecimal.ZERO;

		for (int i = 0; i < mainView.tbl.getRowCount(); i++) {

			// 伝票番号が未入力の場合
			if (Util.isNullOrEmpty(mainView.tbl.getModelValueAt(i, SC.SLIPNO))) {
				// If any row has no slip number yet, the displayed figures are left unchanged.
				return;
			}
			// 明細部の支払金額合計
			allSumKin = allSumKin.add(DecimalUtil.toBigDecimal(mainView.tbl.getModelValueAt(i, SC.PAYMENTAMOUNT)));

			// 保留されているものの合計
			Boolean isCheck = (Boolean) mainView.tbl.getModelValueAt(i, SC.SUSPENSION);

			if (isCheck) {
				BigDecimal dec = DecimalUtil.toBigDecimal(mainView.tbl.getModelValueAt(i, SC.PAYMENTAMOUNT));
				reservationSumKin = reservationSumKin.add(dec);
			}
		}

		// 合計金額(基軸通貨)
		mainView.numTotalAmount.setNumberValue(allSumKin);
		// 明細部中保留額
		mainView.numInclusiveReservationAmount.setNumberValue(reservationSumKin);
		// 明細部支払金額
		mainView.numPaymentAmount.setNumberValue(allSumKin.subtract(reservationSumKin));

	}

	/**
	 * 選択行の伝票に紐付いた、支払請求額、支払済金額、仕入金額を表示する
	 * 
	 * @param row
	 */
	protected void setInvoiceAmount(int row) {

		String slipNo = (String) mainView.tbl.getModelValueAt(row, SC.SLIPNO);

		// accountMap must contain an entry for the row's slip; it is filled per slip by
		// makeInvoiceAccountMap during search.
		PaymentMethodModify bean = accountMap.get(slipNo);

		mainView.numInvoiceAmount.getField().setNumber(bean.getInvoiceAmount());
		mainView.numCurrencyInvoiceAmount.setNumber(bean.getCurrencyInvoiceAmount());

		mainView.numPaymentFinishAmount.getField().setNumber(bean.getFinishAmount());
		mainView.numCurrencyPaymentFinishAmount.setNumber(bean.getCurrencyFinishAmount());

		mainView.numAccruedAmount.getField().setNumber(bean.getAccruedAmount());
		mainView.numCurrencyAccruedAmount.setNumber(bean.getCurrencyAccruedAmount());
	}

	/**
	 * 対象選択部の集計処理
	 */
	protected void reservationData() {

		// 通貨コードを保持するList
		List<String> curList = new LinkedList<String>();
		// 通貨コード-小数点位置Map
		Map<String, Integer> digitMap = new TreeMap<String, Integer>();
		// 通貨コード-合計金額Map
		Map<String, BigDecimal> sumKinMap = new TreeMap<String, BigDecimal>();
		// 通貨コード-選択合計金額Map
		Map<String, BigDecimal> sumSelectKinMap = new TreeMap<String, BigDecimal>();

		// Foreign-currency amounts are grouped by currency code. Display order follows curList,
		// which keeps the order in which currencies first appear, not the sorted TreeMap order.
		for (int i = 0; i < mainView.tbl.getRowCount(); i++) {

			// 伝票番号が未入力の場合
			if (Util.isNullOrEmpty(mainView.tbl.getModelValueAt(i, SC.SLIPNO))) {
				// As in reservationCurData, a row without a slip number stops the update and
				// leaves the slots as they were.
				return;
			}

			// 一覧から現在行の通貨コードを取得
			String curCode = (String) mainView.tbl.getModelValueAt(i, SC.CUR);

			// 通貨コードが未格納の場合にListの中に格納する
			if (!curList.contains(curCode)) {
				curList.add(curCode);
			}

			// 支払金額を通貨コードごとに合計する
			String allSumKin = (String) mainView.tbl.getModelValueAt(i, SC.PAYMENTAMOUNTEARNINGS);
			// Every row counts toward its currency's total; only checked rows count toward the
			// selected total below.
			addBySihaKin(sumKinMap, curCode, allSumKin);

			// 選択している行のみ選択合計金額に加算する
			Boolean isCheck = (Boolean) mainView.tbl.getModelValueAt(i, SC.SELECT);
			if (isCheck) {

				String selectSumKin = (String) mainView.tbl.getModelValueAt(i, SC.PAYMENTAMOUNTEARNINGS);
				addBySihaKin(sumSelectKinMap, curCode, selectSumKin);
			}

			// 通貨コードに対する小数点位置を格納する
			if (!digitMap.containsKey(curCode)) {
				// Each currency's decimal point comes from the first row seen with that currency.
				PaymentMethodModify bean = (PaymentMethodModify) mainView.tbl.getModelValueAt(i, SC.BEAN);

				digitMap.put(curCode, bean.getPoint());
			}
		}

		// 集計部集計処理
		for (int i = 0; i < 3; i++) {
			TLabelField currency = null;
			TNumericField total = null;
			TNumericField inclusive = null;

			if (i == 0) {// 一行目
				currency = mainView.ctrlTotalAmountCurrency1;
				total = mainView.numTotalAmount1;
				inclusive = mainView.numInclusiveSelectionAmount1;
			} else if (i == 1) {// 二行目
				currency = mainView.ctrlTotalAmountCurrency2;
				total = mainView.numTotalAmount2;
				inclusive = mainView.numInclusiveSelectionAmount2;
			} else if (i == 2) {// 三行目
				currency = mainView.ctrlTotalAmountCurrency3;
				total = mainView.numTotalAmount3;
				inclusive = mainView.numInclusiveSelectionAmount3;
			}

			// 三種類を超える通貨はない想定になっているが、三種類を超えるものは表示させない
			if (i > curList.size() - 1) {
				currency.clear();
				total.clear();
				inclusive.clear();
			} else {
				// 通貨列に値をセット
				String curCode = curList.get(i);
				// The decimal point is set on the numeric fields before their values, so the
				// amounts display with that currency's precision.
				int digit = digitMap.get(curCode);
				total.setDecimalPoint(digit);
				inclusive.setDecimalPoint(digit);

				currency.setValue(curCode);
				// 金額に値がセットされている場合
				BigDecimal amount = sumKinMap.get(curCode);
				if (Util.isNullOrEmpty(amount)) {
					amount = BigDecimal.ZERO;
				}
				total.setNumber(amount);
				// 金額に値がセットされている場合
				BigDecimal inclus = sumSelectKinMap.get(curCode);
				if (Util.isNullOrEmpty(inclus)) {
					inclus = BigDecimal.ZERO;
				}
				inclusive.setNumber(inclus);
			}
		}
	}

	/**
	 * selectRow明細部データ設定
	 * 
	 * @param nomRow
	 */
	protected void setObviousData(int nomRow) {

		// All detail fields are refilled from the row's bean and table text. Foreign-currency
		// fields take the row's own decimal point first.
		PaymentMethodModify bean = (PaymentMethodModify) mainView.tbl.getModelValueAt(nomRow, SC.BEAN);

		// 外貨の小数点位置変更設定
		setForeignTextFormat(bean.getPoint());

		// 支払日(支払区分用逆変換)
		if (bean.getPaymentDivision().equals(PaymentDateType.TEMPORARY.value)) {
			mainView.ctrlDetailPaymentDate.setPaymentDateType(PaymentDateType.TEMPORARY);
		} else {
			mainView.ctrlDetailPaymentDate.setPaymentDateType(PaymentDateType.REGULAR);
		}
		// The payment date is set after the date type.
		mainView.ctrlDetailPaymentDate.setPaymentDate(bean.getPaymentDate());

		mainView.ctrlDetailInvoiceNumber.setValue(bean.getInvoiceNo()); // 請求番号
		// The payee bank entity is set first, and then its name and code are overwritten with the
		// table text and the bean's code, so the displayed name keeps the appended deposit kind
		// and account number.
		mainView.ctrlPayeeBank.setEntity(bean.getPaymentSetting());
		mainView.ctrlPayeeBank.name.setValue(mainView.tbl.getModelValueAt(nomRow, SC.PAYMENTBANK));

		mainView.ctrlPayeeBank.code.setValue(bean.getCustomerTermsCode());
		mainView.ctrlPaymentMethod.setEntity(bean.getPaymentMethod());
		// The requester bank code and name are written directly, without a lookup, so the
		// control's entity is not changed here.
		mainView.ctrlBankAccount.code.setValue(bean.getTrsfDrawingBankAcctCode());// 振込依頼人銀行マスタ

		// 振込依頼人銀行名
		mainView.ctrlBankAccount.name.setValue(mainView.tbl.getModelValueAt(nomRow, SC.BANKACCT));

		mainView.ctrlCurrency.code.setValue(bean.getCurrencyCode()); // 通貨コード

		// Amounts are shown as formatted strings: the foreign amount with the row's decimal point,
		// the base amount with baseDigit.
		mainView.numPaymentMoney.setValue(NumberFormatUtil.formatNumber(bean.getInputPayMoney(), bean.getPoint()));

		mainView.numCurrencyPaymentMoney.setValue(NumberFormatUtil.formatNumber(bean.getBasePaymentMoney(), baseDigit));

		mainView.ctrlSlipDate.setValue(bean.getSlipDate()); // 伝票日付

		mainView.ctrlDetailSlipNumber.setValue(bean.getSlipNo()); // 伝票番号
		// The rate always shows four decimal places.
		mainView.numRate.setValue(NumberFormatUtil.formatNumber(bean.getRate(), 4)); // レート

		mainView.ctrlDetailAppropriateDepartment.setValue(bean.getDepName());

		// 勘定科目
		mainView.ctrlItem.setValue(bean.getAccountName());
		// 内訳科目
		mainView.ctrlBreakDownItem.setValue(bean.getDetailAccountName());
		// 補助科目
		mainView.ctrlSubItem.setValue(bean.getSubAccountName());
	}

	/**
	 * スプレット設定
	 * 
	 * @param recordData
	 */
	protected void addSpreadData(List<PaymentMethodModify> recordData) {
		// マップを初期化
		slipNoKinMap.clear();
		// The per-slip totals are rebuilt on every load and become the baseline that checkMaking
		// compares against when settling.
		slipNoCurKinMap.clear();

		// 行
		lastRow = -1;
		// Clearing lastRow before emptying the table means no stale row index survives the reload.
		mainView.tbl.removeRow();

		for (PaymentMethodModify bean : recordData) {
			// List.add(index, value) inserts at an index and throws if the index is greater than
			// the current size, so these calls depend on the SC ordinals matching the order in
			// which they are added.
			List<Object> colum = new ArrayList<Object>();
			// 選択
			colum.add(SC.SELECT.ordinal(), Boolean.valueOf(false));

			// 保留
			colum.add(SC.SUSPENSION.ordinal(), BooleanUtil.toBoolean(bean.getSuspensionDivsion()));

			// 支払日
			colum.add(SC.PAYMENTDATE.ordinal(), DateUtil.toYMDString(bean.getPaymentDate()));

			// 請求番号
			colum.add(SC.INVOICENO.ordinal(), bean.getInvoiceNo());

			// 支払方法
			colum.add(SC.PAYMENTMETHOD.ordinal(), bean.getPaymentMethodName());

			// 振込依頼人銀行
			StringBuffer bankStr = new StringBuffer(bean.getCbkBankName());
			// The requester bank text is bank name, branch name, deposit kind word and account
			// number, separated by single spaces.
			bankStr.append(SPACE).append(bean.getCbkBankBranchName());
			bankStr.append(SPACE).append(
					getWord(DepositKind.getDepositKindName(DepositKind.getDepositKind(bean.getCbkDepositType()))));
			bankStr.append(SPACE).append(bean.getCbkAccounNo());
			colum.add(SC.BANKACCT.ordinal(), bankStr.toString());

			// 通貨
			colum.add(SC.CUR.ordinal(), bean.getCurrencyCode());

			// 支払金額(外貨)
			String strSumKin = NumberFormatUtil.formatNumber(bean.getInputPayMoney(), bean.getPoint());
			// The same formatted string feeds both the cell and the slip total, so the baseline
			// matches what checkMaking later parses from the table.
			colum.add(SC.PAYMENTAMOUNTEARNINGS.ordinal(), strSumKin);

			// 支払金額(基軸)
			String strJpSumKin = NumberFormatUtil.formatNumber(bean.getBasePaymentMoney(), baseDigit);
			colum.add(SC.PAYMENTAMOUNT.ordinal(), strJpSumKin);

			// 支払先
			StringBuffer bankStr2 = new StringBuffer(bean.getBankName());
			bankStr2.append(SPACE).append(bean.getBankBranchName());
			bankStr2.append(SPACE).append(
					getWord(DepositKind.getDepositKindName(DepositKind.getDepositKind(bean.getDepositType()))));
			bankStr2.append(SPACE).append(bean.getAccounNo());
			colum.add(SC.CUSTOMERCODE.ordinal(), bean.getVendorCode());
			colum.add(SC.CUSTOMERNAMES.ordinal(), bean.getCustomerNames());
			colum.add(SC.PAYMENTBANK.ordinal(), bankStr2.toString());

			// 伝票日付
			colum.add(SC.SLIPDATE.ordinal(), DateUtil.toYMDString(bean.getSlipDate()));

			// 伝票番号
			String strSlipNo = bean.getSlipNo();
			colum.add(SC.SLIPNO.ordinal(), strSlipNo);

			// 伝票摘要
			colum.add(SC.SLIPMEMO.ordinal(), bean.getSlipMemo());

			// 支払区分
			colum.add(SC.PAYMENTDIVISION.ordinal(),
					getWord(PaymentDateType.getPaymentDateTypeName(bean.getPaymentDivision())));

			// Bean
			colum.add(SC.BEAN.ordinal(), bean);

			/**
			 * 伝票番号毎の支払金額をMapに格納する
			 */
			addBySihaKin(slipNoKinMap, strSlipNo, strSumKin);
			// Both per-slip maps accumulate every row of a slip from the formatted strings.
			addBySihaKin(slipNoCurKinMap, strSlipNo, strJpSumKin);

			mainView.tbl.addRow(colum);
		}
	}

	/**
	 * Mapの指定したキーに対し金額を加算する
	 * 
	 * @param map
	 * @param strSlipNo
	 * @param sumKin
	 */
	protected void addBySihaKin(Map<String, BigDecimal> map, String strSlipNo, String sumKin) {

		// The first amount for a key is stored as it is, and later amounts are added. For example,
		// "1000" and then "500" for one slip gives 1500.
		BigDecimal decSumKin = DecimalUtil.toBigDecimal(sumKin);

		if (map.get(strSlipNo) == null) {
			map.put(strSlipNo, decSumKin);
		} else {
			map.put(strSlipNo, map.get(strSlipNo).add(decSumKin));
		}
	}

	/**
	 * 伝票ごとに集計された請求額、支払済金額、仕入金額を保持しておく
	 * 
	 * @param payeeCode 支払先コード
	 * @param resultsList
	 */
	protected void makeInvoiceAccountMap(String payeeCode, List<PaymentMethodModify> resultsList) {

		// One getAPSumData request is made per distinct slip number; repeated slips are skipped
		// through the containsKey test.
		try {

			// 一旦クリア
			accountMap.clear();

			// 結果が入っているListを元に集計MapにBeanを格納
			for (PaymentMethodModify item : resultsList) {

				String slipNo = item.getSlipNo();

				if (accountMap.containsKey(slipNo)) {
					continue;
				}

				PaymentMethodModifyCondition condition = new PaymentMethodModifyCondition();

				condition.setCompanyCode(getCompanyCode());
				condition.setPayeeCode(payeeCode);
				condition.setSlipNo(slipNo);
				// The payment date recorded by getCondition during the same search is passed
				// along.
				condition.setPaymentDate(searchCondition.getSearchPaymentDate());

				PaymentMethodModify bean = request(PaymentMethodModifyLogic.class, "getAPSumData", condition);

				// A null summary ends the loop, so slips later in the list get no accountMap
				// entry.
				if (bean == null) {
					return;
				}

				accountMap.put(slipNo, bean);
			}

		} catch (Exception e) {
			// A failure is reported and the map is left partly filled; the search still goes on to
			// fill the table.
			errorHandler(e);
		}

	}

	/**
	 * 選択スプレッドを変更してもよいかどうかのチェック スプレッド内データが更新されている場合で、かつユーザからの許可が無い場合は、非許可とします
	 * 
	 * @param nowRow 現在選択している（変更前）のスプレッド行
	 * @return true:選択変更許可
	 */
	protected boolean canChangeSelectSpread(int nowRow) {
		// A negative row, meaning no row is shown, always allows the change without asking.
		if (nowRow >= 0) {
			// スプレッド内データが更新されているかの判定
			if (isUpdateDetails(nowRow)) {
				// ユーザからの変更可否確認
				if (!showConfirmMessage(mainView, "Q00024")) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * スプレッド内データが更新されているかの判定
	 * 
	 * @param nomRow
	 * @return スプレッド内データが更新されているか否か
	 */
	protected boolean isUpdateDetails(int nomRow) {
		// The fields are compared in order, and the first difference returns true. Only the fields
		// the detail area can change are compared.
		PaymentMethodModify bean = (PaymentMethodModify) mainView.tbl.getRowValueAt(nomRow, SC.BEAN);

		// 支払先銀行番号
		if (!Util.avoidNull(bean.getCustomerTermsCode()).equals(mainView.ctrlPayeeBank.getCode())) {
			return true;
		}

		// 支払方法コード
		if (!Util.avoidNull(bean.getPaymentMethodCode()).equals(mainView.ctrlPaymentMethod.getCode())) {
			return true;
		}

		// 振込依頼人銀行コード
		if (mainView.ctrlBankAccount.isEditable()
				&& !Util.avoidNull(bean.getTrsfDrawingBankAcctCode()).equals(mainView.ctrlBankAccount.getCode())) {
			return true;
		}

		// 支払金額(外貨)
		BigDecimal paymentMoney = mainView.numPaymentMoney.getField().getBigDecimal();
		// BigDecimal.compareTo ignores scale, so 100.0 and 100 count as equal and do not trigger
		// the confirmation.
		BigDecimal mdlPaymentMoney = new BigDecimal(Util.avoidNull(bean.getInputPayMoney()));
		if (paymentMoney.compareTo(mdlPaymentMoney) != 0) {
			return true;
		}

		// 支払金額(基軸)
		BigDecimal curPaymentMoney = mainView.numCurrencyPaymentMoney.getBigDecimal();
		BigDecimal mdlCurPaymentMoney = new BigDecimal(Util.avoidNull(bean.getBasePaymentMoney()));
		if (curPaymentMoney.compareTo(mdlCurPaymentMoney) != 0) {
			return true;
		}

		// 支払区分
		if (!mainView.ctrlDetailPaymentDate.getPaymentDateType().value.equals(bean.getPaymentDivision())) {
			return true;
		}

		// 支払日
		Date dtDetail = mainView.ctrlDetailPaymentDate.getPaymentDate();
		// The bean's stored payment date is compared with the date in the detail control.
		if (bean.getPaymentDate().compareTo(dtDetail) != 0) {
			return true;
		}

		return false;
	}

	/**
	 * TButtonFieldの有効無効とボタン有効無効
	 * 
	 * @param field
	 * @param enabled
	 */
	protected void enabledTButtonField(TButtonField field, boolean enabled) {
		// The field is cleared before enabling or disabling, so any previous text is lost either
		// way.
		field.clear();
		field.setEnabled(enabled);
		field.setEditable(enabled);
	}

	/**
	 * 一括変更
	 */
	protected void lumpInput() {
		// The bulk dialog opens only when at least one row has SELECT checked.
		try {
			// チェック
			if (mainView.tbl.getCheckedRowCount(SC.SELECT) == 0) {
				// 選択されている明細がないため、一括変更をすることができません。
				showMessage(mainView, "W00215");
				return;
			}

			// A new dialog is created each time. Its controls are set up, filled and wired in that
			// order before it is shown.
			editView = new AP0080PaymentMethodModifyInputDialog(getCompany(), mainView.getParentFrame(), true);

			initEditView();

			// ビューにデータをセットする
			setEditData();

			// イベント追加
			addEditViewEvent();

			editView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 一括変更画面の初期化
	 */
	protected void initEditView() {

		// The dialog receives the same payment method restrictions as the main view, and its payee
		// bank search is limited to the searched payee.
		editView.ctrlPaymentMethod.setBankAccountReference(editView.ctrlBankAccount);

		// エラーとする支払方法内部コードを指定
		editView.ctrlPaymentMethod.setErrPaymentKinds(new PaymentKind[] { PaymentKind.EX_PAY_CASH,
				PaymentKind.EX_PAY_ERASE, PaymentKind.EX_PAY_OFFSET, PaymentKind.OTHER });
		editView.ctrlPaymentMethod.getSearchCondition().setUseEmployeePayment(false);
		editView.ctrlPaymentMethod.getSearchCondition().setUseExPayment(true);

		// 新規支払銀行マスタ対応
		editView.ctrlPayeeBank.getSearchCondition().setCustomerCode(searchCondition.getSearchPayeeCode());
	}

	/**
	 * 一括変更画面に初期値を設定する
	 * 
	 * @throws ParseException
	 */
	protected void setEditData() throws ParseException {

		// Defaults come from the row shown in the detail area, not from the checked rows.
		PaymentMethodModify bean = (PaymentMethodModify) mainView.tbl.getModelValueAt(mainView.tbl.getSelectedRow(),
				SC.BEAN);

		// 支払先銀行
		editView.ctrlPayeeBank.setEntity(bean.getPaymentSetting());

		// 支払銀行コード・名称
		editView.ctrlPayeeBank.code.setValue(mainView.ctrlPayeeBank.getCode());
		editView.ctrlPayeeBank.name.setValue(mainView.ctrlPayeeBank.name.getText());

		// 支払方法
		editView.ctrlPaymentMethod.setEntity(mainView.ctrlPaymentMethod.getEntity());

		// 振込依頼人銀行
		editView.ctrlBankAccount.code.setValue(mainView.ctrlBankAccount.getCode());
		editView.ctrlBankAccount.name.setValue(mainView.ctrlBankAccount.name.getText());

		// slipDate ends as the latest slip date among checked rows. Date.compareTo returns -1 when
		// the held date is earlier, so with checked dates D1 < D2 the result is D2. The dialog
		// uses it as the reference date, so the payment date cannot come before any checked slip.
		Date slipDate = null;
		for (int i = 0; i < mainView.tbl.getRowCount(); i++) {
			// チェックがついているか否か
			Boolean isCheck = (Boolean) mainView.tbl.getModelValueAt(i, SC.SELECT);
			if (isCheck) {

				if (Util.isNullOrEmpty(slipDate)) {
					slipDate = DateUtil.toDate((String) mainView.tbl.getModelValueAt(i, SC.SLIPDATE));

					continue;
				}

				if (slipDate.compareTo(DateUtil.toDate((String) mainView.tbl.getModelValueAt(i, SC.SLIPDATE))) == -1) {

					slipDate = DateUtil.toDate((String) mainView.tbl.getModelValueAt(i, SC.SLIPDATE));
				}

			}
		}

		// 伝票日付
		editView.ctrlEditSlipDate.setValue(slipDate);

		// The dialog's payment date control takes its reference slip date and payee bank from the
		// dialog's own controls.
		editView.ctrlPaymentDate.setReferenceComponent(editView.ctrlEditSlipDate, editView.ctrlPayeeBank);

		// 支払区分(支払区分用逆変換)
		editView.ctrlPaymentDate.setPaymentDateType(mainView.ctrlDetailPaymentDate.getPaymentDateType());

		// 支払日
		editView.ctrlPaymentDate.setPaymentDate(mainView.ctrlDetailPaymentDate.getPaymentDate());

		// 支払銀行が指定されていない場合は、支払方法は入力させない
		if (Util.isNullOrEmpty(editView.ctrlPayeeBank.name.getText())) {
			// Without a payee bank name, the payment method is cleared and locked, because its
			// default comes from the bank.
			editView.ctrlPaymentMethod.clear();
			editView.ctrlPaymentMethod.setEditable(false);
		}
	}

	/**
	 * list holds, for each row, either that row's index or -1 (built in setMainData), so row ==
	 * list.get(row) is true exactly for checked rows. Each matched row gets the dialog's date,
	 * bank, method and date type in both its table text and its bean. Amounts and the hold flag
	 * are left alone.
	 */
	protected void rowLumpData(List<Integer> list) {

		// スプレットシート行
		for (int row = 0; row < mainView.tbl.getRowCount(); row++) {

			if (row == list.get(row)) {

				PaymentMethodModify bean = (PaymentMethodModify) mainView.tbl.getModelValueAt(row, SC.BEAN);

				// スプレット修正
				mainView.tbl.setModelValueAt(DateUtil.toYMDString(editView.ctrlPaymentDate.getPaymentDate()), row,
						SC.PAYMENTDATE); // 支払日
				mainView.tbl.setModelValueAt(editView.ctrlPaymentMethod.name.getText(), row, SC.PAYMENTMETHOD); // 支払方法
				mainView.tbl.setModelValueAt(editView.ctrlBankAccount.name.getText(), row, SC.BANKACCT); // 振込依頼人銀行
				mainView.tbl.setModelValueAt(editView.ctrlPayeeBank.name.getText(), row, SC.PAYMENTBANK); // 支払銀行
				mainView.tbl.setModelValueAt(getWord(PaymentDateType.getPaymentDateTypeName(editView.ctrlPaymentDate
						.getPaymentDateType())), row, SC.PAYMENTDIVISION); // 支払区分

				bean.setPaymentDate(editView.ctrlPaymentDate.getPaymentDate()); // スプレットシートBEANの支払日
				bean.setCustomerTermsCode(editView.ctrlPayeeBank.getCode());// スプレットシートBEANの支払先銀行
				bean.setPaymentMethodCode(editView.ctrlPaymentMethod.getCode()); // スプレットシートBEANの支払方法コード
				bean.setPaymentMethodName(editView.ctrlPaymentMethod.name.getText()); // スプレットシートBEANの支払方法名
				bean.setTrsfDrawingBankAcctCode(editView.ctrlBankAccount.getCode()); // スプレットシートBEANの振込依頼人銀行
				bean.setNotesDrawingBankAcctCode(editView.ctrlBankAccount.getCode()); // スプレットシートBEANの手形振出銀行
				PaymentMethod paymentMethod = editView.ctrlPaymentMethod.getEntity();
				bean.setPaymentMethod(paymentMethod);
				// The internal payment kind comes from the dialog's method entity, the same way
				// settleRow sets it.
				bean.setPaymentInternalCode(paymentMethod.getPaymentKind().value);

				bean.setPaymentDivision(editView.ctrlPaymentDate.getPaymentDateType().value);// スプレットシートBEANの支払区分

				// スプレットのBEAN入け替え
				mainView.tbl.setModelValueAt(bean, row, SC.BEAN);
			}
		}
	}

	/**
	 * 指定された伝票番号の摘要を取得し、表示する
	 * 
	 * @return boolean true:正常
	 */
	protected boolean setSlipNumber() {

		try {

			// An empty slip number clears the memo display and is accepted without a lookup.
			String code = mainView.ctrlSlipNo.getField().getText();

			// 伝票番号が消されている場合
			if (Util.isNullOrEmpty(code)) {
				// 摘要表示部を空に
				mainView.ctrlSlipNo.setNoticeValue("");
				return true;
			}

			PaymentMethodModifyCondition condition = new PaymentMethodModifyCondition();
			condition.setCompanyCode(getCompanyCode());
			condition.setPayeeCode(mainView.ctrlPayee.getCode()); // 飛んできたコントロールの支払先コードを使用

			condition.setSlipNo(mainView.ctrlSlipNo.getField().getText());

			// The slip is looked up for the current payee. Only the first match's memo is shown.
			List<PaymentMethodModifySearchSlip> list = request(PaymentMethodModifyLogic.class, "getSlip", condition,
					false);

			// マスタに該当する伝票が存在しない場合
			if (list == null || list.isEmpty()) {
				// 入力された{0}は存在しません。
				showMessage(mainView, "W00158", "C00605");
				// When no slip is found, the text is selected and focused so it can be retyped,
				// and false is returned to the verifier.
				mainView.ctrlSlipNo.getField().selectAll();
				mainView.ctrlSlipNo.getField().requestFocus();
				return false;
			}

			// 摘要を表示
			mainView.ctrlSlipNo.setNoticeValue(Util.avoidNull(list.get(0).getSlipMemo()));

			return true;

		} catch (TException e) {
			// A server error is reported and also returns false.
			errorHandler(e);
			return false;
		}
	}

	/**
	 * 伝票番号+伝票摘要検索ダイログを表示する
	 */
	protected void showShipNumberDialog() {
		try {
			// A new search dialog controller is created for each F9 press, using the current payee
			// and department as filters.
			searchDialogCtrl = new AP0080SlipSearchDialogCtrl(mainView, true);

			// 支払先のコードをセットする
			searchDialogCtrl.setPayeeCode(mainView.ctrlPayee.getCode());

			// 部門のコードをセットする
			searchDialogCtrl.setDepCode(mainView.ctrlAppropriateDepartment.getCode());

			// 入力された伝票番号をセットする
			if (!Util.isNullOrEmpty(mainView.ctrlSlipNo.getField().getText())) {
				// An already typed slip number is passed in and searched at once, so the dialog
				// opens with matching results.
				searchDialogCtrl.setSlipNo(mainView.ctrlSlipNo.getField().getText());

				searchDialogCtrl.getSearchSlipNum();
			}

			// Only an OK result writes the chosen slip number back to the field.
			if (searchDialogCtrl.show() == AP0080SlipSearchDialogCtrl.OK_OPTION) {

				// 選択された伝票番号を呼び出し元にセットする
				mainView.ctrlSlipNo.setValue(searchDialogCtrl.getSelectEntity().getSlipNo());
			}
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 支払方法内部コードの値により、現金・消込・相殺等の場合、振込依頼人銀行を入力させない
	 * 
	 * @param code 方法内部コード値
	 * @param isEditPanel true：一括変更画面
	 */
	@Deprecated
	protected void setBtnBankDefault(String code, boolean isEditPanel) {

		// Records the method's internal code on searchCondition. Cash, erase, offset and other
		// kinds lock the requester bank on the chosen screen and clear it.
		searchCondition.setPayeeMethodInsideCode(code);
		boolean isLockBankbtn = PaymentKind.EX_PAY_CASH.value.equals(code)
				|| PaymentKind.EX_PAY_ERASE.value.equals(code) || PaymentKind.EX_PAY_OFFSET.value.equals(code)
				|| PaymentKind.OTHER.value.equals(code);

		if (!isEditPanel) {
			if (isLockBankbtn) {
				mainView.ctrlBankAccount.clear();
			}
			mainView.ctrlBankAccount.setEnabled(!isLockBankbtn);
			mainView.ctrlBankAccount.setEditable(!isLockBankbtn);
		} else {
			if (isLockBankbtn) {
				editView.ctrlBankAccount.clear();
			}
			editView.ctrlBankAccount.setEnabled(!isLockBankbtn);
			editView.ctrlBankAccount.setEditable(!isLockBankbtn);
		}
	}

	/**
	 * メイン画面に一括データを表示
	 * 
	 * @return boolean
	 */
	protected boolean setMainData() {

		// Validation runs first, and nothing is applied if any dialog check fails.
		if (!checkEditDialog()) {
			return false;
		}

		List<Integer> list = new ArrayList<Integer>();
		// One entry is built per row: the row's own index when checked, otherwise -1. rowLumpData
		// depends on this shape.
		for (int i = 0; i < mainView.tbl.getRowCount(); i++) {

			// チェックがついているか否か
			Boolean isCheck = (Boolean) mainView.tbl.getModelValueAt(i, SC.SELECT);
			if (isCheck) {
				list.add(i);
			} else {
				list.add(-1);
			}
		}

		rowLumpData(list);

		// 再表示
		editView.ctrlPayeeBank.clear();
		// The dialog's inputs are cleared after applying them.
		editView.ctrlPaymentMethod.clear();
		editView.ctrlPaymentDate.clear();

		// Clearing lastRow makes setDetailData(0) reload the first row without the unsaved-edit
		// check, replacing whatever the detail fields held.
		lastRow = -1;
		setDetailData(0);

		return true;
	}

	/**
	 * 一括変更画面のイベント追加
	 */
	protected void addEditViewEvent() {

		// The dialog closes only when setMainData applied the changes; on a failed check it stays
		// open with focus on the offending field.
		editView.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				if (setMainData()) {
					editView.setVisible(false);
				}

				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 画面を閉じる
		editView.btnCancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// Cancel only hides the dialog; the table is left unchanged.
				editView.setVisible(false);
			}
		});

		// 支払先銀行
		editView.ctrlPayeeBank.addCallBackListener(new TCallBackListener() {

			public void after(boolean flag) {

				// 検索が不正の場合は支払方法・振込依頼人銀行をクリア、入力不可にする
				if (!flag) {

					// A failed payee-bank lookup in the dialog clears and locks both the payment
					// method and the requester bank.
					editView.ctrlPaymentMethod.clear();
					editView.ctrlPaymentMethod.setEditable(false);
					editView.ctrlBankAccount.clear();
					editView.ctrlBankAccount.setEditable(false);
					return;
				}

				// changedPaymentSetting(true) fills the dialog's controls from the chosen payee
				// bank setting.
				changedPaymentSetting(true);
			}
		});

		// 振込依頼人銀行
		editView.ctrlBankAccount.addCallBackListener(new TCallBackListener() {

			public void after(boolean flag) {

				if (flag) {
					BankAccount bean = editView.ctrlBankAccount.getEntity();

					if (bean != null) {
						editView.ctrlBankAccount.name.setValue(editView.ctrlBankAccount.name.getText() + SPACE
								+ getWord(DepositKind.getDepositKindName(bean.getDepositKind().value)) + SPACE
								+ bean.getAccountNo());
					}
				} else {
					return;
				}

			}
		});
	}

	/**
	 * チェック
	 * 
	 * @return boolean true:正常
	 */
	boolean checkEditDialog() {

		// 一括変更画面
		if (Util.isNullOrEmpty(editView.ctrlPayeeBank.getCode())) {
			// Same order of checks as checkSettleRow, but against the dialog's controls, and with
			// no amount checks.
			showMessage(editView, "I00037", "C10313");// 支払銀行が入力されていません。
			editView.ctrlPayeeBank.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(editView.ctrlPaymentMethod.getCode())) {
			showMessage(editView, "I00037", "C00864");// 支払方法が入力されていません。
			editView.ctrlPaymentMethod.requestTextFocus();
			return false;
		}

		// ボタン表示状態のときしか、入力チェックを行わない
		if (Util.isNullOrEmpty(editView.ctrlBankAccount.getCode()) && editView.ctrlBankAccount.btn.isEnabled()) {
			showMessage(editView, "I00037", "C01879");// 振込依頼人銀行が入力されていません。
			editView.ctrlBankAccount.requestTextFocus();
			return false;
		}

		// Presence is tested on the calendar's text rather than on the parsed date.
		if (Util.isNullOrEmpty(editView.ctrlPaymentDate.calendar.getText())) {
			showMessage(editView, "I00037", "C01098");// 支払日が入力されていません。
			editView.ctrlPaymentDate.requestTextFocus();
			return false;
		}

		// ・支払日が確定日の場合、以下のメッセージを表示し、「支払日」にフォーカスをセットして処理を中止する。
		if (isClosed(editView.ctrlPaymentDate.getPaymentDate())) {
			showMessage(editView, "I00320", "C01098");
			editView.ctrlPaymentDate.requestTextFocus();
			return false;
		}

		// The reference slip date is the latest checked slip date set in setEditData, so the
		// payment date passes only if it is not before any checked slip.
		if (isOverPaymentDate(editView.ctrlPaymentDate.getPaymentDate(), editView.ctrlEditSlipDate.getValue())) {
			showMessage(editView, "I00046");// 処理を中断します。
			editView.ctrlPaymentDate.requestTextFocus();
			return false;
		}

		// 支払日が支払区分で指定されたものかチェック 支払区分＝定例日支払・臨時日支払の場合
		if (!editView.ctrlPaymentDate.isPaymentDate()) {
			// この日付は入力できません。
			showMessage(editView, "I00042");
			editView.ctrlPaymentDate.requestTextFocus();
			return false;
		}

		return true;

	}

	@Override
	public TPanelBusiness getPanel() {

		// The main panel is what this controller exposes to its host.
		return mainView;
	}

}
