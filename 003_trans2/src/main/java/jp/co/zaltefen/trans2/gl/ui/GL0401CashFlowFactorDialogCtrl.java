/*
 * Lets the user split the balance of the row selected in the parent reason-edit dialog across
 * searched cash-flow factor rows. The constructor builds the dialog, defines the table columns,
 * wires the buttons and sets decimal places for the amount columns. doSearch fills the table from
 * the manager's "getCashFlowFactors" request. doSettle validates the entered amounts with
 * checkInput, turns each row that has an amount into an OccurDetail, inserts these under the
 * parent's selected row and marks matching rows as changed. show reports OK_OPTION only after a
 * settle completes.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowItem;
import jp.co.zaltefen.trans2.gl.model.cashflow.OccurDetail;
import jp.co.zaltefen.trans2.gl.model.cashflow.factor.CashFlowFactorManager;
import jp.co.zaltefen.trans2.gl.model.cashflow.factor.CashFlowFactorSearchCondition;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * 直接法_増減事由検索ダイアログコントローラー
 */
public class GL0401CashFlowFactorDialogCtrl extends GL0401CashFlowDirectMethodPanelCtrl {

	/** ダイアログキャンセル */
	public static final int CANCEL_OPTION = 0;

	/** ダイアログOK */
	public static final int OK_OPTION = 1;

	/** 画面 */
	protected GL0401CashFlowFactorDialog dialog;

	/** 親ダイアログ */
	private GL0401IncAndDecReasonDirectMethodEditDialog parent;

	/** 親メイン画面 */
	private GL0401CashFlowDirectMethodPanel parentMainView;

	/** ダイアログの選択結果 */
	private int option = CANCEL_OPTION;

	/** 画面の増加項目 */
	public TNumericField ctrlIncrease;

	/** 画面の減少項目 */
	public TNumericField ctrlDecrease;

	/**
	 * コンストラクタ
	 * 
	 * @param reasonEditView
	 * @param mainView
	 */
	public GL0401CashFlowFactorDialogCtrl(GL0401IncAndDecReasonDirectMethodEditDialog reasonEditView, GL0401CashFlowDirectMethodPanel mainView) {
		// parent must be assigned before createView, which takes its frame from it; createView
		// must run before initView and addDialogEvent, which use dialog; initArBalanceList runs
		// last because it needs the amount columns to exist.
		this.parent = reasonEditView;
		this.parentMainView = mainView;

		// 編集画面のオブジェクト作成
		this.dialog = createView();

		// 画面コンポーネントの初期化
		initView();

		// イベント追加
		addDialogEvent();

		// 金額カラムの小数点桁数を設定する
		initArBalanceList();
	}

	/**
	 * ダイアログを作成する
	 * 
	 * @return ダイアログ
	 */
	protected GL0401CashFlowFactorDialog createView() {
		return new GL0401CashFlowFactorDialog(parent.getParentFrame());
	}

	/**
	 * 画面で使用されるコンポーネントの初期化を行う
	 */
	protected void initView() {
		// 画面のタイトルを設定
		dialog.setTitle(getWord("C10979"));

		// 勘定科目環境マスタ
		AccountConfig ac = TLoginInfo.getCompany().getAccountConfig();

		// 画面の増加項目
		ctrlIncrease = new TNumericField();
		// Both amount editors get the same length limits; their decimal places are set later from
		// the currency in initArBalanceList.
		ctrlIncrease.setMaxLength(17, 4);

		// 画面の減少項目
		ctrlDecrease = new TNumericField();
		ctrlDecrease.setMaxLength(17, 4);

		// テーブルのカラム設定
		dialog.tbl.addColumn(GL0401CashFlowFactorDialog.SC.BEAN, "", -1); // 画面オブジェクト
		dialog.tbl.addColumn(GL0401CashFlowFactorDialog.SC.KAI_CODE, "", -1); // 会社のコード
		dialog.tbl.addColumn(GL0401CashFlowFactorDialog.SC.KAI_NAME_S, getWord("C01052"), 100); // 会社
		dialog.tbl.addColumn(GL0401CashFlowFactorDialog.SC.ZAN_SEI_DEN_DATE, getWord("C00599"), 75, SwingConstants.CENTER); // 日付
		dialog.tbl.addColumn(GL0401CashFlowFactorDialog.SC.ZAN_SEI_DEN_NO, getWord("C00605"), 90); // 伝票番号
		dialog.tbl.addColumn(GL0401CashFlowFactorDialog.SC.ZAN_KMK_CODE, ac.getItemName() + getWord("C00174"), -1); // 勘定科目のコード
		dialog.tbl.addColumn(GL0401CashFlowFactorDialog.SC.ZAN_KMK_NAME_S, ac.getItemName() + getWord("C00518"), 100); // 勘定科目
		dialog.tbl.addColumn(GL0401CashFlowFactorDialog.SC.ZAN_HMK_CODE, "", -1); // 補助科目のコード
		dialog.tbl.addColumn(GL0401CashFlowFactorDialog.SC.ZAN_HKM_NAME_S, ac.getSubItemName() + getWord("C00518"), 100); // 補助科目
		dialog.tbl.addColumn(GL0401CashFlowFactorDialog.SC.ZAN_UMK_CODE, "", -1); // 内訳科目のコード
		// The detail-item column is added in both branches, only with a different width, so column
		// positions stay the same either way.
		if (getCompany().getAccountConfig().isUseDetailItem()) {
			dialog.tbl.addColumn(GL0401CashFlowFactorDialog.SC.ZAN_UKM_NAME_S, ac.getDetailItemName() + getWord("C00518"), 100); // 内訳科目
																										// カラムあり
		} else {
			dialog.tbl.addColumn(GL0401CashFlowFactorDialog.SC.ZAN_UKM_NAME_S, ac.getDetailItemName() + getWord("C00518"), -1); // 内訳科目
																										// カラムなし
		}
		// ctrlIncrease edits ZAN_KESI_KIN, which doSettle reads as creditAmount and stores with
		// setDecrease; ctrlDecrease edits ZAN_SEI_KIN, which becomes the increase.
		dialog.tbl.addColumn(GL0401CashFlowFactorDialog.SC.ZAN_KESI_KIN, getWord("C00080"), 110, ctrlIncrease); // 消込金額
		dialog.tbl.addColumn(GL0401CashFlowFactorDialog.SC.ZAN_SEI_KIN, getWord("C00068"), 110, ctrlDecrease); // 請求金額

		// 仕訳摘要
		dialog.tbl.addColumn(GL0401CashFlowFactorDialog.SC.ZAN_TEK, getWord("C00119"), 300); // 摘要
		dialog.tbl.addColumn(GL0401CashFlowFactorDialog.SC.ZAN_DATA_KBN, "", -1); // 区分
		dialog.tbl.addColumn(GL0401CashFlowFactorDialog.SC.ENTITY, "", -1, false); // Entity
	}

	/**
	 * イベントを定義する。
	 */
	protected void addDialogEvent() {
		// 消し込みボタン
		dialog.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				try {
					doSettle();
				} catch (TException e1) {
					// A failed settle is reported here and the dialog stays open, because dispose
					// is reached only at the end of doSettle.
					errorHandler(e1);
				}
			}

		});

		// 閉じるボタン
		dialog.btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doClose();
			}

		});

	}

	/**
	 * Every request call in this controller goes through this method, so a subclass can supply
	 * another manager class by overriding it.
	 */
	protected Class<CashFlowFactorManager> getManagerClass() {
		return CashFlowFactorManager.class;
	}

	/**
	 * 画面表示
	 * 
	 * @return OptionPane選択
	 */
	public int show() {
		// option keeps CANCEL_OPTION unless doSettle finishes. The value returned reflects the
		// button pressed only if setVisible blocks until dispose, as it does for a modal dialog.
		dialog.setVisible(true);
		return option;
	}

	/**
	 * データ検索
	 * 
	 * @param condition
	 * @return データが無い場合false
	 */
	protected boolean doSearch(CashFlowFactorSearchCondition condition) {

		try {
			// 増減事由を検索
			@SuppressWarnings("unchecked")
			List<OccurDetail> list = (List<OccurDetail>) request(getManagerClass(), "getCashFlowFactors", condition);

			// Only this empty result returns false. When the request throws, the error is handled
			// below and the method still returns true.
			if (list == null || list.isEmpty()) {

				// データが無い場合、メッセージを表示する。
				showMessage(dialog, "I00022");
				return false;

			}

			// 画面表示
			for (OccurDetail bean : list) {
				dialog.tbl.addRow(getFactorRow(bean));
			}

			// リストをフォーカスする
			dialog.tbl.requestFocus();
			// The first row is selected so the list can be used from the keyboard straight away.
			dialog.tbl.setRowSelection(0);

		} catch (Exception e) {
			errorHandler(e);
		}

		return true;
	}

	/**
	 * 1仕訳の画面表示用のリストを返す。
	 * 
	 * @param bean 仕訳
	 * @return 1仕訳の画面表示リスト
	 */
	protected List<Object> getFactorRow(OccurDetail bean) {

		// The capacity is the enum size, but only the values added below are stored. Debit lands
		// in the ZAN_KESI_KIN column and credit in ZAN_SEI_KIN.
		List<Object> list = new ArrayList<Object>(GL0401CashFlowFactorDialog.SC.values().length);

		list.add(bean);
		list.add(bean.getCompanyCode());
		list.add(bean.getCompanyName());
		list.add(DateUtil.toYMDString(bean.getSlipDate()));
		list.add(bean.getSlipNo());
		list.add(bean.getItemCode());
		list.add(bean.getItemName());
		list.add(bean.getSubItemCode());
		list.add(bean.getSubItemName());
		list.add(bean.getDetailItemCode());
		list.add(bean.getDetailItemName());
		list.add(bean.getDebit());
		list.add(bean.getCredit());
		list.add(bean.getRemark());
		list.add(bean.getDc());

		return list;
	}

	/**
	 * 消し込みボタン
	 * 
	 * @throws TException
	 */
	protected void doSettle() throws TException {

		// fact作成用リスト
		List<OccurDetail> listOd = new LinkedList<OccurDetail>();

		// 入力チェック
		if (!checkInput()) {
			return;
		}

		// 行選択状態取得
		OccurDetail selectCFLDetail = getSelectedRowsEntity(parent).get(0);
		// 選択した行の自動仕訳番号を保持
		String cashSlipNo = selectCFLDetail.getCashSlipNo();

		// Rows with both amounts empty or zero are skipped, so only rows the user filled become
		// new details.
		for (int i = 0; i < dialog.tbl.getRowCount(); i++) {
			// 消し込み行情報確認

			// 手入力の消し込み金額を確認
			BigDecimal creditAmount = DecimalUtil.toBigDecimal(Util.avoidNull(dialog.tbl.getRowValueAt(i, GL0401CashFlowFactorDialog.SC.ZAN_KESI_KIN)));
			BigDecimal debitAmount = DecimalUtil.toBigDecimal(Util.avoidNull(dialog.tbl.getRowValueAt(i, GL0401CashFlowFactorDialog.SC.ZAN_SEI_KIN)));

			// 消し込み金額に０だ場合、処理を行わない
			if (DecimalUtil.isNullOrZero(creditAmount) && DecimalUtil.isNullOrZero(debitAmount)) {
				continue;
			}

			// 処理対象のオブジェクト
			OccurDetail fact = (OccurDetail) dialog.tbl.getRowValueAt(i, GL0401CashFlowFactorDialog.SC.BEAN);

			// 科目に対応するキャッシュフロー項目を取得
			@SuppressWarnings("unchecked")
			List<CashFlowItem> listCash = (List<CashFlowItem>) request(getManagerClass(), "getCashFlowItem",
			fact.getCompanyCode(), fact.getItemCode(), fact.getDc());

			// When the item has several cash-flow items, only the first one is used. When it has
			// none, the row keeps its existing cash-flow code and name.
			if (listCash != null && !listCash.isEmpty()) {
				// キャッシュフロー情報を取得する。
				fact.setCashflowCode(listCash.get(0).getCflCode());
				fact.setCashflowName(listCash.get(0).getCflNameS());
			}
			// 増加額
			if (!DecimalUtil.isNullOrZero(debitAmount)) {
				// checkInput has already rejected rows with both amounts set, so each kept row
				// gets exactly one of increase or decrease.
				fact.setIncrease(debitAmount);
			}

			// 減少額
			if (!DecimalUtil.isNullOrZero(creditAmount)) {
				fact.setDecrease(creditAmount);
			}

			// 選択行の情報を引き継ぐ
			fact.setCompanyCode(selectCFLDetail.getCompanyCode());
			fact.setDepartmentCode(selectCFLDetail.getDepartmentCode());
			fact.setCashSlipDate(selectCFLDetail.getCashSlipDate());
			fact.setCashSlipNo(selectCFLDetail.getCashSlipNo());
			fact.setCurrencyType(selectCFLDetail.getCurrencyType());
			fact.setAccountBook(selectCFLDetail.getAccountBook());

			listOd.add(fact);

		}
		// テーブルにデータを書き込む

		for (int i = 0; i < listOd.size(); i++) {
			// Offset i keeps the new rows below the selected row in list order, for example rows
			// at selected+1, selected+2.
			parent.tbl.insertRow(parent.tbl.getSelectedRow() + 1 + i, getRow(listOd.get(i)));
		}

		// 元データを削除
		btnDeleteRow_Click(parent);

		// 自動仕訳一致した場合、変更フラグに変更
		for (int j = 0; j < parent.tbl.getRowCount(); j++) {
			// Every parent row sharing the cash slip number captured before insertion is flagged
			// as changed and passed to fireRowChangeStatus in turn.
			String rowCashSlipNo = (String) parent.tbl.getRowValueAt(j, GL0401IncAndDecReasonDirectMethodEditDialog.SC.CASH_SLIP_NO.ordinal());
			if (cashSlipNo.equals(rowCashSlipNo)) {
				parent.tbl.setRowValueAt(true, j, GL0401IncAndDecReasonDirectMethodEditDialog.SC.IS_CHANGE.ordinal());
				parent.tbl.setRowSelection(j);
				fireRowChangeStatus(parent);
			}
		}
		// OK_OPTION is set only here, after the inserts and the flagging have finished.
		option = OK_OPTION;
		dialog.dispose();

	}

	/**
	 * このダイアログを閉じる(閉じるボタン)
	 * 
	 */
	protected void doClose() {
		option = CANCEL_OPTION;
		dialog.dispose();
	}

	/**
	 * 画面の入力情報をチェックする
	 * 
	 * @return true:OK/false:NG
	 */
	protected boolean checkInput() {

		// sumIncrease adds up ZAN_SEI_KIN and sumDecrease adds up ZAN_KESI_KIN, matching how
		// doSettle maps these columns to increase and decrease.
		BigDecimal sumIncrease = BigDecimal.ZERO;
		BigDecimal sumDecrease = BigDecimal.ZERO;
		for (int i = 0; i < dialog.tbl.getRowCount(); i++) {

			// 入力された請求金額
			BigDecimal inputedCredit = dialog.tbl.getDecimalValueAt(i, GL0401CashFlowFactorDialog.SC.ZAN_SEI_KIN.ordinal());
			// 入力された消込金額
			BigDecimal inputedDebit = dialog.tbl.getDecimalValueAt(i, GL0401CashFlowFactorDialog.SC.ZAN_KESI_KIN.ordinal());

			// 貸借どちらとも入力されていればエラーとする
			if ((!DecimalUtil.isNullOrZero(inputedCredit)) && (!DecimalUtil.isNullOrZero(inputedDebit))) {
				showMessage(reasonEditView, "I00001", "I00238");
				return false;
			}

			// Empty cells count as zero, so a row with no input leaves the sums unchanged.
			sumIncrease = sumIncrease.add(DecimalUtil.avoidNull(inputedCredit));
			sumDecrease = sumDecrease.add(DecimalUtil.avoidNull(inputedDebit));

		}

		// 選択されたレコードの残高
		OccurDetail selectedRowData = getSelectedRowsEntity(parent).get(0);
		BigDecimal baseBalance = selectedRowData.getBalance();

		// 入力された金額の差額
		BigDecimal editedBalance = sumIncrease.subtract(sumDecrease);

		// compareTo ignores scale, so 1000 and 1000.00 count as equal. Example: a balance of 1000
		// with entries of 1500 and 500 gives 1500 − 500 = 1000, which passes.
		if (editedBalance.compareTo(baseBalance) != 0) {
			showMessage("I00239");
			return false;
		}

		return true;
	}

	/**
	 * 親メイン画面の通貨種別に合わせて金額カラムの小数点桁数を設定する
	 * 
	 */
	protected void initArBalanceList() {

		int dec = 0;

		// The key-currency decimals are used when the main panel's book currency is KEY. Any other
		// currency type uses the functional currency's decimals.
		if (parentMainView.ctrlBookCurrencySelector.getCurrencyType().equals(CurrencyType.KEY)) {
			dec = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
		} else {
			dec = getCompany().getAccountConfig().getFunctionalCurrency().getDecimalPoint();
		}

		dialog.tbl.setDecimalPointAt(GL0401CashFlowFactorDialog.SC.ZAN_KESI_KIN, dec);
		dialog.tbl.setDecimalPointAt(GL0401CashFlowFactorDialog.SC.ZAN_SEI_KIN, dec);

	}

}
