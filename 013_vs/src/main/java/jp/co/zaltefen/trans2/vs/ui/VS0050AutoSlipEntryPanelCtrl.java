/*
 * Drives the automatic journal update screen. start builds the panel, wires the execute button and
 * shows it. A click checks that at least one target and one processing type are chosen, then asks
 * for confirmation. It then builds a search condition from the company, the month field's
 * getLastDate and the transaction divisions for the ticked targets. The trade details found go,
 * with the company and the data-entry flag, to createSlips on VsAutoSlipManager. When printing is
 * chosen, the resulting slips go to getCheckList for a PDF preview. Each manager call goes through
 * request, naming the method as a string.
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
import jp.co.zaltefen.trans2.vs.difine.TransactionDivision;
import jp.co.zaltefen.trans2.vs.model.securities.VsTradeDtl;
import jp.co.zaltefen.trans2.vs.model.slip.trade.VsAutoSlipManager;
import jp.co.zaltefen.trans2.vs.model.slip.trade.VsTradeSearchCondition;

/**
 * 自動仕訳更新 Controller
 */
public class VS0050AutoSlipEntryPanelCtrl extends TController {

	/** 画面 */
	protected VS0050AutoSlipEntryPanel mainView = null;

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#start()
	 */
	public void start() {
		try {
			createMainView();
			initMainView();

			mainView.setVisible(true);
		} catch (Exception e) {
			// Exceptions from creating or showing the screen go to errorHandler, so start itself
			// does not throw them.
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
		this.mainView = new VS0050AutoSlipEntryPanel();
		// Must follow the assignment above because addMainViewEvent reads mainView.btnExecute.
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

				// btnExecute_Click catches Exception internally, so the default cursor is restored
				// after an ordinary failure too.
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

			// 検索条件生成
			VsTradeSearchCondition condition = getCondition();

			// 対象データ取得
			@SuppressWarnings("unchecked")
			List<VsTradeDtl> list = (List<VsTradeDtl>) request(VsAutoSlipManager.class, "getTradeDataForSlip",
				condition);

			// No matching trades ends the run with a message, before createSlips is called.
			if (list == null || list.isEmpty()) {
				showMessage("対象データがありません。");
				return;
			}

			// データ受入（更新）
			boolean isEntry = mainView.chkEntrySlip.isSelected();

			@SuppressWarnings("unchecked")
			List<Slip> slips = (List<Slip>) request(VsAutoSlipManager.class, "createSlips", list, getCompany(), isEntry);

			// 確認明細プリント
			if (mainView.chkPrint.isSelected()) {
				byte[] data = (byte[]) request(VsAutoSlipManager.class, "getCheckList", getCompany(), slips);

				// データがからの場合はエラーメッセージを表示して終わる
				if (data == null || data.length == 0) {
					// This return skips the success message, although createSlips has already been
					// called with the entry flag.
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

		// At least one target must be ticked, which also guarantees that getCondition adds one or
		// more transaction divisions.
		if (!mainView.chkMarkingToMarket.isSelected() && !mainView.chkReveerseMTM.isSelected() &&
			!mainView.chkAmortise.isSelected() && !mainView.chkImpair.isSelected()) {
			showMessage("処理対象を少なくとも一つ選択してください。");
			return false;
		}

		// 処理区分チェック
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
	private VsTradeSearchCondition getCondition() {
		VsTradeSearchCondition condition = new VsTradeSearchCondition();

		condition.setCompany(getCompany());
		condition.setDate(mainView.executeDateField.getLastDate());

		// 時価評価
		if (mainView.chkMarkingToMarket.isSelected()) {
			// Market valuation and its reversal each add two divisions, profit and loss, while
			// amortised cost and impairment add one each. Ticking valuation and impairment, for
			// example, yields MTM_PROFIT, MTM_LOSS and Impairment.
			condition.addTransactKbn(TransactionDivision.MTM_PROFIT);
			condition.addTransactKbn(TransactionDivision.MTM_LOSS);
		}

		// 時価評価（振戻）
		if (mainView.chkReveerseMTM.isSelected()) {
			condition.addTransactKbn(TransactionDivision.REVERSE_PROFIT);
			condition.addTransactKbn(TransactionDivision.REVERSE_LOSS);
		}

		// 償却原価調整
		if (mainView.chkAmortise.isSelected()) {
			condition.addTransactKbn(TransactionDivision.Amortizing);
		}

		// 減損
		if (mainView.chkImpair.isSelected()) {
			condition.addTransactKbn(TransactionDivision.Impairment);
		}

		return condition;
	}

}
