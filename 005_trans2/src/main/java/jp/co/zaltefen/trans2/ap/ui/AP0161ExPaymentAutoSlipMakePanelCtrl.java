/*
 * Drives a screen where the user picks one row from the receipt list (ukeTbl) and runs a
 * server-side report step for it. start builds the panel, wires the search and execute buttons,
 * then disables execute while the table is empty. Each button shows a wait cursor around doSearch
 * or doExecute, and both paths end in refreshPanel, which reloads the table and enables execute
 * only when rows exist. Execute requires exactly one checked row, builds a PaymentParam from that
 * row and the login context, requests the report from ExPaymentLogic, and previews it unless
 * printing is switched off.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.ap.logic.journal.payment.ExPaymentLogic;
import jp.co.zaltefen.trans2.ap.logic.journal.payment.PaymentParam;
import jp.co.zaltefen.trans2.common.bizui.TPaymentControlTable;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

/**
 * 海外送金自動伝票作成のControllerクラス
 */
public class AP0161ExPaymentAutoSlipMakePanelCtrl extends TController implements TExclusive {

	/** メイン画面 */
	protected AP0161ExPaymentAutoSlipMakePanel panel;

	/**
	 * コンストラクタ
	 */
	public AP0161ExPaymentAutoSlipMakePanelCtrl() {
	}

	/**
	 * 起動
	 */
	public void start() {
		// Any exception while building or initialising the panel goes to errorHandler.
		try {
			createMainView();

			// パラメータを設定し画面を初期化
			initMainView();
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	protected void createMainView() {
		panel = new AP0161ExPaymentAutoSlipMakePanel(this);

		// イベント追加
		addMainViewEvent();
	}

	protected void addMainViewEvent() {
		// 検索ボタン
		panel.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				panel.btnSearch.requestFocus();
				btnSearchAction();
			}
		});

		// 実行ボタン
		panel.btnExecution.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				panel.btnExecution.requestFocus();
				btnExecutionAction();
			}
		});
	}

	protected void initMainView() {
		// コントローラのパラメータを初期化
		initCtrl();

	}

	/**
	 * This step only ever disables the button; when rows exist, it leaves the button's state as it
	 * is.
	 */
	protected void initCtrl() {
		// データがない場合、実行ボタン使用不可
		if (panel.ukeTbl.getRowCount() == 0) {
			panel.btnExecution.setEnabled(false);
		}
	}

	/**
	 * 検索が押された時の処理
	 */
	public void btnSearchAction() {
		// 「待ってください」にする
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		doSearch();

		panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 実行ボタンを押された時の処理
	 */
	public void btnExecutionAction() {
		// 「待ってください」にする
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		doExecute();

		panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 「検索」処理
	 */
	protected void doSearch() {
		// refreshPanel already reloads the table and sets the button, so this step adds only the
		// no-data message.
		refreshPanel();

		// 処理データが０件
		if (panel.ukeTbl.getRowCount() == 0) {
			showMessage(panel, "I00051");
		}
	}

	/**
	 * [実行]ボタン押下
	 */
	protected void doExecute() {
		try {
			// 実行しますか？
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			// Collects the receipt number of every checked row and counts them, so the count can
			// be checked before anything is sent.
			List<String> ukeNoList = new LinkedList<String>();
			int count = 0;
			for (int i = 0; i < panel.ukeTbl.getRowCount(); i++) {
				if (panel.ukeTbl.ctrl.isChecked(i)) {
					ukeNoList.add((String) panel.ukeTbl.getRowValueAt(i, TPaymentControlTable.SC_PaymentCtrlTable.UKE_NO));
					count++;
				}
			}

			// No checked rows shows W00215, and two or more shows W00141; for example, three
			// checked rows give a count of 3 and the method stops here without calling the server.
			if (count <= 0) {
				super.showMessage(panel.getParentFrame(), "W00215");
				return;
			} else if (1 < count) {
				super.showMessage(panel.getParentFrame(), "W00141"); // 選択は1件のみです
				return;
			}

			// The parameter holds the one selected receipt number plus company, department,
			// program, employee, user and key-currency codes from the login context; the division
			// numbers and the "G" filter are fixed constants.
			PaymentParam param = new PaymentParam();
			param.setKaiCode(getLoginUserCompanyCode());
			param.setUkeNo(ukeNoList.get(0));
			param.setFbDateDiv(2);
			param.setAutDateDiv(1);
			param.setGsFbDateDiv(2);
			param.setLikeSihaID("G");
			param.setDeptCode(getUser().getDepartment().getCode());
			param.setPrgCode(getProgramCode());
			param.setEmpCode(getUser().getEmployee().getCode());
			param.setUsrCode(getUserCode());
			param.setBaseCurCode(getCompany().getAccountConfig().getKeyCurrency().getCode());

			// 印字するを選択
			boolean isPrint = !panel.ctrlPrintStop.isSelected();

			// プレビュー表示()
			byte[] data = (byte[]) request(ExPaymentLogic.class, "getReport", param);

			// The report is requested in every case, so with print-stop checked the server call
			// still runs and only the preview is skipped.
			if (data != null && data.length != 0 && isPrint) {
				TPrinter printer = new TPrinter();
				printer.preview(data, getWord("C11283") + ".pdf");
			}

			// 正常に処理されました。
			super.showMessage(panel.getParentFrame(), "I00013");

			// 画面を更新
			refreshPanel();

		} catch (Exception e) {
			// A failure in the request or the preview ends here, so the success message and the
			// table refresh are skipped.
			errorHandler(panel, e);
		}
	}

	/**
	 * 画面を更新
	 */
	protected void refreshPanel() {
		panel.ukeTbl.refresh();

		// データがない場合、実行ボタン使用不可
		if (panel.ukeTbl.getRowCount() == 0) {
			panel.btnExecution.setEnabled(false);
		} else {
			panel.btnExecution.setEnabled(true);
		}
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
	 * @see jp.co.zaltefen.trans2.model.security.TExclusive#getExclusiveControlMethod()
	 */
	public TExclusiveControlMethod getExclusiveControlMethod() {
		// Exclusive control is keyed on the company, user and program codes.
		return new TProgramExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
	}

}
