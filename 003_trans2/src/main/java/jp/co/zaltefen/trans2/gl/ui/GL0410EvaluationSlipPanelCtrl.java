/*
 * Drives the evaluation-slip creation screen: it builds the panel, wires its controls, and shows
 * the status of the slip that matches the chosen book and slip date. `start` creates the panel and
 * hooks its listeners, sets the slip date to the end of the current settlement period, and shows
 * the initial status. The execute button validates input, asks for confirmation, and sends a
 * condition to `EvaluationManager`'s `issueSlip` through `request`. After a successful issue, and
 * after any change to the book or the date, `setSlipState` calls `getSlip` again and rewrites the
 * status field. Every handler works on the single `mainView` field, so `createMainView` must run
 * before anything else touches it.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.evaluation.EvaluationGetterCondition;
import jp.co.zaltefen.trans2.gl.model.evaluation.EvaluationManager;
import jp.co.zaltefen.trans2.gl.model.evaluation.EvaluationSlipData;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 評価替え振票作成
 */
public class GL0410EvaluationSlipPanelCtrl extends TController {

	/** 画面 */
	protected GL0410EvaluationSlipPanel mainView = null;

	/**
	 * 画面表示する<BR>
	 */
	public void start() {
		// `createMainView` has to come first, because `initMainView` reads controls from
		// `mainView`, which stays null until the panel is created.
		try {
			// ﾊﾟﾈﾙの生成
			createMainView();

			// 初期化
			initMainView();

			mainView.setVisible(true);
			// Focus is requested only after the panel is visible, so the cursor starts in the
			// slip-date field.
			mainView.ctrlSlipDateSettlementStage.slipDate.requestTextFocus();
		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * パネルを取得する<BR>
	 * 
	 * @return パネル
	 */
	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * パネルの生成<BR>
	 */
	protected void createMainView() {
		mainView = new GL0410EvaluationSlipPanel();
		addMainViewEvent();
	}

	/**
	 * 画面イベントの設定<BR>
	 */
	protected void addMainViewEvent() {

		// 実行
		mainView.btnExecute.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The wait cursor wraps the handler. The handler catches `TException` itself, so
				// the cursor is reset on the line after the call unless some other exception
				// escapes.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExecute_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 帳簿コンボ
		mainView.ctrlBookComboBox.getComboBox().addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
	
				// Only `SELECTED` events pass this check. A selection change that also fires a
				// `DESELECTED` event for the previous item therefore triggers one status lookup,
				// not two.
				if (ItemEvent.SELECTED == e.getStateChange()) {
					mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					ctrlBookComboBox_itemStateChanged();
					mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
				
			}

		});

		// 伝票日付
		mainView.ctrlSlipDateSettlementStage.slipDate.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				// Each time the date field fires its `after` callback, the status is looked up
				// again for the new date.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrlSlipDate_after();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 画面初期化<BR>
	 * 
	 * @throws TException
	 */
	protected void initMainView() throws TException {
		// 当期決算期間の末日を設定する
		mainView.ctrlSlipDateSettlementStage.slipDate.setLastDateOfCurrentPeriodOfSettlement();

		// 伝票ステータスの設定を行う
		setSlipState();
	}

	/**
	 * 実行ボタンアクション<BR>
	 */
	protected void btnExecute_Click() {
		try {
			// 入力チェック
			if (!isInputCorrect()) {
				// When the check fails, `isInputCorrect` has already shown any message and moved
				// focus, so the method just stops here.
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage(mainView.getParentFrame(), "Q00011")) {
				// If the user declines confirmation, nothing is sent to the server.
				return;
			}

			// Entity作成
			EvaluationGetterCondition param = getCondition();

			@SuppressWarnings("unchecked")
			List<EvaluationSlipData> slipData = (List<EvaluationSlipData>) request(getModelClass(), "issueSlip", param);

			// A null result and an empty list are handled the same way: the method shows a message
			// and returns without refreshing the status.
			if (slipData == null || slipData.isEmpty()) {
				showMessage(mainView, "I00022");
				return;
			}

			showMessage(mainView.getParentFrame(), "I00013");

			// 伝票ステータスの設定を行う
			setSlipState();

		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * 伝票日付変更後アクション<BR>
	 * 伝票ステータスを表示する
	 */
	protected void ctrlSlipDate_after() {
		try {
			// 伝票ステータスの設定
			setSlipState();

		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * 帳簿コンボ選択時アクション<BR>
	 */
	protected void ctrlBookComboBox_itemStateChanged() {
		try {
			// 伝票ステータスの設定
			setSlipState();

		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * 処理のModelクラスの取得<BR>
	 * 
	 * @return ModelClass
	 */
	protected Class getModelClass() {
		// Subclasses can override this to send `issueSlip` elsewhere, but `getSlip` in this class
		// still calls `EvaluationManager` directly.
		return EvaluationManager.class;
	}

	/**
	 * 実行時の抽出条件を作成する<BR>
	 * 
	 * @return 検索条件
	 */
	protected EvaluationGetterCondition getCondition() {

		// A new condition is built on every run, so each issue carries the current screen values.
		EvaluationGetterCondition condition = new EvaluationGetterCondition();

		// 会社情報
		condition.setCompany(getCompany());

		// 帳簿情報
		condition.setAccountBook(mainView.ctrlBookComboBox.getAccountBook());

		// 伝票日付
		condition.setDate(DateUtil.getLastDate(mainView.ctrlSlipDateSettlementStage.slipDate.getValue()));

		// 決算入力
		condition.setSettlementStage(mainView.ctrlSlipDateSettlementStage.getSettlementStage());

		// 作成者
		condition.setIssuer(getUser());

		return condition;
	}

	/**
	 * 入力チェック
	 * 
	 * @return true:チェックOK false:エラー
	 */
	protected boolean isInputCorrect() {

		// 伝票日付 NULLチェック
		if (Util.isNullOrEmpty(mainView.ctrlSlipDateSettlementStage.slipDate.getValue())) {
			// The empty-date check runs first, so the later checks can rely on a date being
			// present.
			showMessage(mainView, "I00037", "C00599");
			mainView.ctrlSlipDateSettlementStage.slipDate.requestTextFocus();
			return false;
		}

		// 伝票日付 過去日付チェック
		if (mainView.ctrlSlipDateSettlementStage.slipDate.isPriorOver()) {
			showMessage(mainView, "I00194");
			mainView.ctrlSlipDateSettlementStage.slipDate.requestTextFocus();
			return false;
		}

		// 新規決算の可、不可チェック
		if (!mainView.ctrlSlipDateSettlementStage.canCreateSlip()) {
			// Unlike the two checks above, this branch shows no message and moves no focus here.
			return false;
		}

		return true;
	}

	/**
	 * 該当期間の該当条件の伝票を取得する
	 * 
	 * @param company 会社情報
	 * @param book 帳簿情報
	 * @param date 伝票日付
	 * @return 伝票
	 * @throws TException
	 */
	protected EvaluationSlipData getSlip(Company company, AccountBook book, Date date) throws TException {

		@SuppressWarnings("unchecked")
		List<EvaluationSlipData> slips = (List<EvaluationSlipData>) request(EvaluationManager.class, "getSlip",
		        company, book, date);

		if (slips == null || slips.isEmpty()) {
			return null;
		}

		// When several slips match, the first one in list order decides the status.
		return slips.get(0);
	}

	/**
	 * 伝票のステータスを設定する。
	 * 
	 * @throws TException
	 */
	protected void setSlipState() throws TException {

		// 伝票日付が未入力のとき
		if (mainView.ctrlSlipDateSettlementStage.slipDate.getValue() == null) {
			// With no date entered, the default status word is shown without any server call. This
			// check uses `== null`, while `isInputCorrect` uses `isNullOrEmpty`.
			mainView.ctrlSlipState.setValue(getWord("C01749"));
			return;
		}

		// 伝票データを取得する。
		AccountBook acc = mainView.ctrlBookComboBox.getAccountBook();
		Date slipDate = DateUtil.getLastDate(mainView.ctrlSlipDateSettlementStage.slipDate.getValue());
		// A `TException` from `getSlip` is not caught here; it reaches the caller's
		// `errorHandler`.
		EvaluationSlipData slipData = getSlip(getCompany(), acc, slipDate);

		// 該当データが取得出来ないとき
		if (slipData == null) {
			mainView.ctrlSlipState.setValue(getWord("C01749"));
			return;
		}

		// 伝票データから伝票ステータスを取得する。
		mainView.ctrlSlipState.setValue(getWord(SlipState.getSlipStateName(slipData.getSWK_UPD_KBN())));
	}
}
