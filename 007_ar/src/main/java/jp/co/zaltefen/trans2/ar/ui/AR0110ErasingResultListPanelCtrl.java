/*
 * Drives the report screen. start creates the panel, wires the two header buttons, sets defaults
 * and shows it, sending any failure to errorHandler. Each button checks both date ranges, asks for
 * confirmation and copies the inputs into an ErasingResultSearchCondition. It then passes that
 * condition to request with DepositServiceManager and a method name. The returned bytes go to
 * TPrinter under a name built from a message word, with a .pdf or .xls suffix. mainView is the
 * only state and is null until createMainView runs.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositServiceManager;
import jp.co.zaltefen.trans2.ar.model.deposit.ErasingResultSearchCondition;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;

/**
 * 入金消込結果リスト画面コントローラ
 */
public class AR0110ErasingResultListPanelCtrl extends TController {

	/**
	 * メイン画面
	 */
	protected AR0110ErasingResultListPanel mainView;

	/**
	 * コンストラクター
	 */
	public AR0110ErasingResultListPanelCtrl() {
		super();
	}

	/**
	 * 起動
	 */
	@Override
	public void start() {

		// Order matters: the event and init steps dereference mainView, so createMainView must run
		// first, and the panel is shown only after listeners and defaults are set.
		try {
			// 画面生成
			createMainView();

			// コンポーネントイベント追加
			addMainViewEvent();

			// 画面初期化
			initMainView();

			// 画面表示
			mainView.setVisible(true);
		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 画面返却(モジュール用)
	 *
	 * @return TPanelBusiness
	 */
	@Override
	public TPanelBusiness getPanel() {
		// Returns null if start has not run or createMainView failed.
		return mainView;
	}

	/**
	 * 画面生成(必須)
	 */
	protected void createMainView() {
		mainView = new AR0110ErasingResultListPanel();
	}

	/**
	 * 画面init(必須)
	 */
	protected void initMainView() {
		// Both date ranges start cleared, and the first radio button is selected because the
		// button group starts with none selected.
		mainView.ctrlTakeInDateRange.clear();
		mainView.ctrlSlipDateRange.clear();
		mainView.rdoNotSlipIssued.setSelected(true);
	}

	/**
	 * イベント追加
	 */
	protected void addMainViewEvent() {
		// プレビュー
		mainView.btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The wait cursor is reset after the click handler returns. Both handlers catch
				// Exception themselves, so the default cursor also comes back after a failed
				// request.
				mainView.setCursor(Cursor
					.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// 処理
				btnPreview_Click();
				mainView.setCursor(Cursor
					.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		// Excel出力
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor
					.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// 処理
				btnExcel_Click();
				mainView.setCursor(Cursor
					.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * プレビューボタン押下時
	 */
	protected void btnPreview_Click() {
		try {
			// A failed input check or a declined confirmation ends the action before any request
			// is made.
			if (!isInputCorrect()) {
				return;
			}
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}
			// 入力情報設定
			ErasingResultSearchCondition condition = getCondition();

			// 業務処理実行
			byte[] data = (byte[]) request(DepositServiceManager.class,
				"getErasingResultReport",
				condition);

			// バイナリを取得したか？
			if (data == null || data.length == 0) {
				// バイナリを取得できません。
				showMessage(mainView, "I00022");
				return;
			}

			// 表示処理
			TPrinter printer = new TPrinter();
			// Reached only with a non-empty result, since a null or zero-length array was reported
			// above and returned. The file name is the getPrintName word plus .pdf.
			printer.preview(data, getPrintName() + ".pdf");
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Excel出力ボタン押下時
	 */
	protected void btnExcel_Click() {
		try {
			if (!isInputCorrect()) {
				return;
			}
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}
			// 入力情報設定
			ErasingResultSearchCondition condition = getCondition();

			// 業務処理実行
			byte[] data = (byte[]) request(DepositServiceManager.class,
				"getErasingResultExcel",
				condition);

			// バイナリを取得したか？
			if (data == null || data.length == 0) {
				// バイナリを取得できません。
				showMessage(mainView, "I00022");
				return;
			}

			// 表示処理
			TPrinter printer = new TPrinter();
			// Same flow as preview, except for the request method name and the .xls suffix passed
			// to TPrinter.preview.
			printer.preview(data, getPrintName() + ".xls");
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * レポート名取得
	 *
	 * @return レポート名
	 */
	protected String getPrintName() {
		return getWord("C11290");
	}

	/**
	 * 入力チェック
	 *
	 * @return 正しければtrue
	 * @throws Exception
	 */
	protected boolean isInputCorrect() throws Exception {
		// 入金受付日FROM<=入金受付日TO
		if (!mainView.ctrlTakeInDateRange.isSmallerFrom()) {
			// I00090
			// 入金受付日Fromが入金受付日Toを超えています。
			showMessage(mainView, "I00090",
				new Object[] { "C10164", "C10165" });
			// On a reversed range the message names the From and To items, focus moves to the From
			// field, and checking stops here. The slip date range is therefore not checked until
			// this one passes.
			mainView.ctrlTakeInDateRange.dateFrom.requestTextFocus();
			return false;
		}
		// 入金日From<=入金日To
		if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
			// I00090
			// 入金日Fromが入金日Toを超えています。
			showMessage(mainView, "I00090",
				new Object[] { "C10147", "C10148" });
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}
		return true;
	}

	/**
	 * 検索条件設定
	 *
	 * @return ErasingResultSearchCondition
	 */
	protected ErasingResultSearchCondition getCondition() {
		// 検索条件
		ErasingResultSearchCondition condition = new ErasingResultSearchCondition();
		// 会社コード
		condition.setCompany(getCompany());
		// 入金受付番号
		condition.setAcceptNumber(mainView.ctrlCashInAcceptNoReference
			.getCode());
		// 入金受付日From
		condition.setTakeInDateFrom(mainView.ctrlTakeInDateRange.getValueFrom());
		// 入金受付日To
		condition.setTakeInDateTo(mainView.ctrlTakeInDateRange.getValueTo());
		// 入金日From
		condition.setCashDateFrom(mainView.ctrlSlipDateRange.getValueFrom());
		// 入金日To
		condition.setCashDateTo(mainView.ctrlSlipDateRange.getValueTo());
		// 銀行口座コード
		condition.setBankAccountCode(mainView.ctrlBankAccountReference.getCode());
		// 未消込伝票
		condition.setNotSlipIssued(mainView.rdoNotSlipIssued.isSelected());
		// 消込済み伝票
		condition.setSlipIssued(mainView.rdoSlipIssued.isSelected());
		// すべて
		if (mainView.rdoAll.isSelected()) {
			// The flags follow the radio choice: not-issued gives (true, false) and issued gives
			// (false, true). All gives (true, true), because both isSelected calls above return
			// false and are overwritten here. The slip date range fills the cash-date fields.
			condition.setNotSlipIssued(true);
			condition.setSlipIssued(true);
		}
		return condition;
	}
}
