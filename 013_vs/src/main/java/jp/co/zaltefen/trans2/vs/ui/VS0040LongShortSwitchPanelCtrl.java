/*
 * Drives the long/short switching screen. start builds the panel, hooks the execute button and
 * shows it, and each click runs btnExecute_Click. A click validates the inputs, asks for
 * confirmation and fetches trade details for the company and settlement date. It then turns them
 * into slips and, when printing is chosen, previews a journal checklist PDF. Every step goes
 * through request on LongShortSwitchingManager, naming the method as a string, and the slips
 * returned by createSlips feed getCheckList.
 */
package jp.co.zaltefen.trans2.vs.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.vs.model.securities.VsTradeDtl;
import jp.co.zaltefen.trans2.vs.model.slip.longShortSwitching.LongShortSwitchingManager;
import jp.co.zaltefen.trans2.vs.model.slip.longShortSwitching.LongShortSwitchingSearchCondition;

/**
 * ロングショート切り替え
 */
public class VS0040LongShortSwitchPanelCtrl extends TController {

	/** 画面 */
	protected VS0040LongShortSwitchPanel mainView = null;

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#start()
	 */
	public void start() {
		try {
			createMainView();
			initMainView();

			mainView.setVisible(true);
		} catch (Exception e) {
			// Any exception while building or showing the screen goes to errorHandler instead of
			// propagating out of start.
			errorHandler(e);
		}
	}

	/**
	 * 画面を返す
	 * 
	 * @return 画面
	 */
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * 画面クラス生成
	 */
	protected void createMainView() {
		this.mainView = new VS0040LongShortSwitchPanel();
		// Listeners are attached only after mainView is assigned, since addMainViewEvent
		// dereferences mainView.btnExecute.
		addMainViewEvent();
	}

	/**
	 * 画面イベント登録
	 */
	protected void addMainViewEvent() {

		// 実行ボタン
		mainView.btnExecute.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				// マウスカーソル 待機中
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// btnExecute_Click catches Exception itself, so an ordinary failure still reaches
				// the cursor reset below.
				btnExecute_Click();

				// マウスカーソル の復帰
				mainView.setCursor(Cursor.getDefaultCursor());
			}
		});

	}

	/**
	 * 画面初期化
	 */
	protected void initMainView() {
		// 未使用
	}

	/**
	 * 実行ボタン押下時このメソッドが呼ばれる
	 */
	protected void btnExecute_Click() {
		try {

			// 入力情報チェック
			if (!isInputCorrect()) {
				return;
			}

			// 処理を実行してよいか確認
			if (!showConfirmMessage("処理を実行しますか？")) {
				return;
			}

			// 検索条件の設定
			LongShortSwitchingSearchCondition condition = getCondition();

			// 対象データ取得
			@SuppressWarnings("unchecked")
			List<VsTradeDtl> list = (List<VsTradeDtl>) request(LongShortSwitchingManager.class, "getTradeDataForSlip",
				condition);

			// A null or empty result stops here with a message, before any slips are created.
			if (list == null || list.isEmpty()) {
				showMessage("対象データがありません。");
				return;
			}

			// データ受入（更新）
			boolean isEntry = mainView.chkEntrySlip.isSelected();

			// The data-entry check box value goes to createSlips as its last argument, after the
			// trade list and company; with only printing chosen it is false.
			@SuppressWarnings("unchecked")
			List<Slip> slips = (List<Slip>) request(LongShortSwitchingManager.class, "createSlips", list, getCompany(),
				isEntry);

			// 確認明細プリント
			if (mainView.chkPrint.isSelected()) {
				byte[] data = (byte[]) request(LongShortSwitchingManager.class, "getCheckList", getCompany(), slips);

				// データがからの場合はエラーメッセージを表示して終わる
				if (data == null || data.length == 0) {
					// Returning here skips the success message, even though createSlips has
					// already run with the chosen entry flag.
					showMessage(mainView, "I00022");
					return;
				}

				TPrinter printer = new TPrinter();
				printer.preview(data, "仕訳チェックリスト.pdf");
			}

			// 正常処理完了
			showMessage("正常に処理が実行されました。");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 画面情報チェック
	 * 
	 * @return true:OK
	 */
	private boolean isInputCorrect() {

		// The checks run in order and stop at the first failure, so only one message is shown; a
		// missing settlement month also moves focus back to that field.
		if (!mainView.settlementDateField.isSettlementDate()) {
			showMessage("決算月を指定して下さい。");
			mainView.settlementDateField.requestFocus();
			return false;
		}

		if (!mainView.chkPrint.isSelected() && !mainView.chkEntrySlip.isSelected()) {
			showMessage("処理区分を選択してください。");

			return false;
		}

		return true;
	}

	/**
	 * 検索条件生成
	 * 
	 * @return 検索条件
	 */
	private LongShortSwitchingSearchCondition getCondition() {
		LongShortSwitchingSearchCondition condition = new LongShortSwitchingSearchCondition();

		condition.setCompany(getCompany());
		// The company and the date reported by the settlement field's getLastDate are the only
		// criteria set on the condition.
		condition.setDate(mainView.settlementDateField.getLastDate());

		return condition;
	}

}
