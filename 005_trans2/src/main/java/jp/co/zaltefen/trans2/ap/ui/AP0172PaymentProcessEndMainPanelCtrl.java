/*
 * Controls the payment-process-end screen. start creates the panel, wires search and execute, and
 * enables execute only when the table has rows. Search reloads the table and shows I00051 when it
 * is empty. Execute requires exactly one selected row and a confirmation, then sends the flag
 * "execute" and that row's CNT_UTK_NO to AP0172PaymentProcessEndServlet, and afterwards reloads
 * the table.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.entity.AP_CTL;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

/**
 * 支払処理終了画面
 */
public class AP0172PaymentProcessEndMainPanelCtrl extends TController implements TExclusive {

	/** 画面 */
	protected AP0172PaymentProcessEndMainPanel panel;

	/** サーブレット */
	protected static final String TARGET_SERVLET = "AP0172PaymentProcessEndServlet";

	/**
	 * 画面を起動します
	 */
	public void start() {

		// Any exception from building or initialising the screen goes to errorHandler.
		try {
			createMainView();

			initView();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 画面初期化
	 */
	protected void createMainView() {

		// 画面作成
		panel = new AP0172PaymentProcessEndMainPanel(this);

		// イベント追加
		addMainViewEvent();
	}

	/**
	 * 画面イベントを追加
	 */
	protected void addMainViewEvent() {

		// 「検索」
		panel.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				panel.btnSearch.requestFocus();
				// 「待ってください」にする
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// 検索処理
				doSearch();

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 「実行」
		panel.btnExecution.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				panel.btnExecution.requestFocus();
				// 「待ってください」にする
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// 実行処理
				doExecution();
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

	}

	/**
	 * 検索後の画面設定
	 */
	public void init() {
		// データがない場合、実行ボタン使用不可
		if (panel.ssJournal.getRowCount() < 1) {
			// This post-search step also tells the user there is no data, while initView at
			// start-up only sets the button.
			showMessage(panel, "I00051");
			panel.btnExecution.setEnabled(false);
		} else {
			panel.btnExecution.setEnabled(true);
		}
	}

	/**
	 * 初期表示
	 */
	protected void initView() {
		// データがない場合、実行ボタン使用不可
		if (panel.ssJournal.getRowCount() < 1) {
			panel.btnExecution.setEnabled(false);
		} else {
			panel.btnExecution.setEnabled(true);
		}

	}

	/**
	 * 支払処理終了の実行
	 */
	void doExecution() {
		try {

			// 入力チェック
			if (!inputCheck()) {
				// inputCheck shows its own messages through the table, so a false result just
				// stops here.
				return;
			}

			// 実行しますか
			if (!showConfirmMessage(panel, "Q00011")) {
				return;
			}

			// 一覧データ取得
			List<AP_CTL> listApCtl = this.panel.ssJournal.getApCtlList();
			// 受頭番号
			String cntUtkNo = Util.avoidNull(listApCtl.get(0).getCNT_UTK_NO());

			// データセット
			addSendValues("flag", "execute");
			// The number comes from the first entry of getApCtlList, after inputCheck has
			// confirmed a single selection; Util.avoidNull is applied to it before it is sent.
			addSendValues("cntUtkNo", cntUtkNo);

			// A false return from the servlet goes to errorHandler with no exception, and the
			// success message and reload are skipped.
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				return;

			}

			// 正常に処理されました
			super.showMessage(panel, "I00013");

			// 再表示
			panel.ssJournal.refresh();
			// After the reload, initView resets execute from the new row count without repeating
			// the no-data message.
			initView();

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * 支払伝票検索
	 */
	protected void doSearch() {
		// 再表示
		panel.ssJournal.refresh();
		init();
	}

	/**
	 * パネル取得。
	 * 
	 * @return panel パネル
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 入力チェック
	 * 
	 * @return true:OK/false:NG
	 */
	boolean inputCheck() {
		// 伝票選択
		if (!panel.ssJournal.isSelected(panel)) {
			// Both checks receive the panel; a selection must exist and must be a single row,
			// checked in that order.
			return false;
		}

		// 伝票1件選択
		if (!panel.ssJournal.isSelectedOne(panel)) {
			return false;
		}

		return true;
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.security.TExclusive#getExclusiveControlMethod()
	 */
	public TExclusiveControlMethod getExclusiveControlMethod() {
		// Exclusive control is keyed on the company, user and program codes.
		return new TProgramExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
	}

}
