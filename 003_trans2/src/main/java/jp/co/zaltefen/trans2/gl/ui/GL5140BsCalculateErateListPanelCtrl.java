/*
 * Controller for the parameter screen. start creates the panel, wires the two header buttons,
 * applies initial values and shows it. Each button handler validates the input and asks for
 * confirmation. It then builds a BSBalanceGetterCondition from the panel and requests getReport or
 * getExcel on BSBalanceManager. A non-empty byte array is handed to TPrinter.preview. The mainView
 * field is shared by every method, so start must run before any handler or getPanel returns a
 * usable view.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceGetterCondition;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceManager;

/**
 * (GL5140)BS決算換算差額リストのコントローラクラス
 */
public class GL5140BsCalculateErateListPanelCtrl extends TController {

	/** パラメータ画面の画面View */
	protected GL5140BsCalculateErateListPanel mainView;

	/**
	 * メニューからの起動処理
	 */
	public void start() {
		try {

			// Also registers the button listeners, so the view exists before initMainView touches
			// its controls.
			createMainView();

			initMainView();

			// 画面表示
			mainView.setVisible(true);

		} catch (Exception e) {
			// Any exception from creation or initialisation goes to errorHandler and the panel is
			// not shown.
			errorHandler(e);
		}
	}

	/**
	 * ビジネスパネルを取得
	 * 
	 * @return TPanelBusinessを戻す
	 */
	public TPanelBusiness getPanel() {
		// Returns null until start has created the view.
		return mainView;
	}

	/**
	 * Viewを生成
	 */
	protected void createMainView() {

		mainView = new GL5140BsCalculateErateListPanel();

		addMainViewEvent();
	}

	/**
	 * Sets the slip date to the last date of the current period and sets the BsCalculateErase flag
	 * on the search conditions of both item range ends and the optional selector. It pre-checks
	 * chkNotErased so the rule in isInputCorrect that at least one check box is selected passes at
	 * first.
	 */
	protected void initMainView() {
		// 画面の初期化処理
		mainView.ctrlSlipDate.setLastDateOfCurrentPeriod();
		mainView.ctrlItemReferenceRangeUnit.ctrlItemReferenceRange.ctrlItemReferenceFrom.getSearchCondition()
			.setBsCalculateErase(true);
		mainView.ctrlItemReferenceRangeUnit.ctrlItemReferenceRange.ctrlItemReferenceTo.getSearchCondition()
			.setBsCalculateErase(true);
		mainView.ctrlItemReferenceRangeUnit.ctrlItemOptionalSelector.getSearchCondition().setBsCalculateErase(true);
		mainView.chkNotErased.setSelected(true);
	}

	/**
	 * イベントを設定
	 */
	protected void addMainViewEvent() {

		// 印刷ボタンイベント
		mainView.btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// カーソル
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// btnPreview_Click catches Exception itself, so the default cursor is still
				// restored when the request fails.
				btnPreview_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Excelボタンイベント
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// カーソル
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnExcel_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

	}

	/**
	 * 印刷ボタンイベント
	 */
	protected void btnPreview_Click() {
		try {
			// 必須入力チェック処理
			if (!isInputCorrect()) {
				// isInputCorrect has already shown the message and moved focus, so the handler
				// only stops.
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage(mainView, "Q00011")) {
				// The user declined the confirmation; nothing is requested.
				return;
			}

			// 条件設定
			BSBalanceGetterCondition condition = getCondition();

			// PDFバイト配列を取得
			byte[] data = (byte[]) request(getModelClass(), "getReport", new Object[] { condition });

			// データがない場合メッセージを出力
			if (data == null || data.length == 0) {
				// A null or empty array both count as no data: an information message is shown and
				// nothing is previewed.
				showMessage(mainView, "I00022");
				return;
			}

			// 出力
			TPrinter printer = new TPrinter();
			// The file name is the localized word for C02029 with a .pdf extension.
			printer.preview(data, getWord("C02029") + ".pdf");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * EXCELボタンイベント
	 */
	protected void btnExcel_Click() {
		// Same sequence as btnPreview_Click except for the model method, getExcel, and the .xls
		// extension.
		try {
			// 必須入力チェック処理
			if (!isInputCorrect()) {
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 条件設定
			BSBalanceGetterCondition condition = getCondition();

			// Excelバイト配列を取得
			byte[] data = (byte[]) request(getModelClass(), "getExcel", new Object[] { condition });

			// データがない場合メッセージを出力
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			// 出力
			TPrinter printer = new TPrinter();
			printer.preview(data, getWord("C02029") + ".xls");

		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * Modelクラスを取得する
	 * 
	 * @return Modelクラス
	 */
	protected Class getModelClass() {
		// Overridable so that a subclass can route the same requests to another model class.
		return BSBalanceManager.class;
	}

	/**
	 * 入力チェック
	 * 
	 * @return true:チェックOK
	 */
	protected boolean isInputCorrect() {
		// 伝票年月日の必須入力チェック
		if (mainView.ctrlSlipDate.getValue() == null) {
			// Checks run in a fixed order (date, check boxes, item range, management range); the
			// first failure shows its message, sets focus and returns false.
			showMessage(mainView, "I00037", new Object[] { "C00606" });
			mainView.ctrlSlipDate.requestTextFocus();
			return false;
		}

		// 消し込み区分の必須チェック
		if (!mainView.chkNotErased.isSelected() && !mainView.chkErased.isSelected()
				&& !mainView.chkNextErased.isSelected()) {
			// Rejects the case where all three erase check boxes are cleared.
			showMessage(mainView, "I00096", new Object[] { "C01173" });
			mainView.chkNotErased.requestFocus();
			return false;
		}

		// 品目大小入力チェック
		if (!mainView.ctrlItemReferenceRangeUnit.isSmallerFrom()) {
			// The item label comes from the company's account configuration and fills both
			// placeholders of the range message.
			String name = getCompany().getAccountConfig().getItemName();
			showMessage(mainView, "I00196", new Object[] { name, name });
			mainView.chkNotErased.requestFocus();
			return false;
		}
		// 管理参照大小入力チェック
		if (!mainView.ctrlManagementSelectUnit.isSmallerFrom()) {
			// The label depends on the management angle currently chosen in the unit.
			String name = ManagementAngle.getName(mainView.ctrlManagementSelectUnit.getManagementAngle(), getCompany());
			showMessage(mainView, "I00196", new Object[] { name, name });
			mainView.ctrlManagementSelectUnit.getReferenceRangeUnit().getReferenceRange().getFieldFrom()
					.requestTextFocus();
			return false;
		}

		// Every check passed; the caller may build the condition.
		return true;
	}

	/**
	 * 条件設定処理
	 * 
	 * @return SearchConditionクラス
	 */
	protected BSBalanceGetterCondition getCondition() {
		// 条件Clazz生成
		BSBalanceGetterCondition condition = createCondition();
		// 会社
		condition.setCompany(getCompany());
		// 伝票年月日
		condition.setSlipDate(DateUtil.getLastDate(mainView.ctrlSlipDate.getValue()));
		// 未消込
		condition.setNotErase(mainView.chkNotErased.isSelected());
		// 消込済
		condition.setErase(mainView.chkErased.isSelected());
		// 翌期消込済
		condition.setNextErase(mainView.chkNextErased.isSelected());
		// 品目
		condition.setItemFrom(mainView.ctrlItemReferenceRangeUnit.getEntityFrom());
		// Both item bounds are passed as entities from the range unit, while the optional selector
		// contributes a separate list of codes.
		condition.setItemTo(mainView.ctrlItemReferenceRangeUnit.getEntityTo());
		// コード集合
		condition.setOptionalItems(mainView.ctrlItemReferenceRangeUnit.getOptionalSelector().getCodeList());
		// 管理参照
		condition.setManagementAngle(mainView.ctrlManagementSelectUnit.getManagementAngleSearchCondition());
		// A new condition is built on each call, so the preview and Excel requests never share
		// state.
		return condition;
	}

	/**
	 * Conditionクラスを生成する
	 * 
	 * @return Conditionクラス
	 */
	protected BSBalanceGetterCondition createCondition() {
		// Overridable so that a subclass can supply its own condition subtype, which getCondition
		// then fills.
		return new BSBalanceGetterCondition();
	}
}
