/*
 * Runs the monthly-close screen. The screen shows the first date of the company's current
 * settlement period and its settlement stage, both read-only. Execute and cancel each ask for
 * confirmation and send the company code and the current FiscalPeriod to CloseManager through
 * request. Each stores the FiscalPeriod that comes back on the company and then redraws from it.
 * Because initMainView reads only that cached period, the screen reflects a close or a cancel only
 * after the returned period has been stored.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.model.close.CloseManager;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

/**
 * 締処理(月締め処理)
 */
public class GL0070MonthlyClosePanelCtrl extends TController implements
	TExclusive {

	/** メイン画面 */
	protected GL0070MonthlyClosePanel mainView = null;


	/** 
	 * 初期化実行 
	 */
	public void start() {
		
		try {
			// イベント初期化
			createMainView();

			// 画面制御
			initMainView();
			
			mainView.setVisible(true);
			
			// Focus goes to the execute button because neither body field can be edited.
			mainView.btnExcute.requestFocus();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/** 
	 * @see TController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/** 
	 * イベント初期化 
	 */
	protected void createMainView() {
		// メイン画面生成
		mainView = new GL0070MonthlyClosePanel();

		// メイン画面イベント追加
		addMainViewEvent();
	}

	/** 
	 * イベント設定
	 */
	protected void addMainViewEvent() {
		mainView.btnExcute.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor
					.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcute_Click();
				mainView.setCursor(Cursor
					.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		
		// The cancel button follows the same wait-cursor pattern as execute. btnCancel_Click
		// catches Exception, so the cursor is reset after those failures.
		mainView.btnCancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor
					.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnCancel_Click();
				mainView.setCursor(Cursor
					.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

	}

	/** 
	 * 画面初期化 
	 */
	protected void initMainView() {
		mainView.ctrlSlipDate.setEditable(false);
		mainView.nmSettlementLevel.setEditable(false);
		// The period comes from the company held on the client, not from a new server call.
		FiscalPeriod fp = getCompany().getFiscalPeriod();
		mainView.ctrlSlipDate.setValue(fp
			.getFirstDateOfCurrentPeriodOfSettlement());
		// The field is cleared first and filled only when the stage is non-zero, so stage 0 shows
		// an empty field instead of "0".
		mainView.nmSettlementLevel.setNumber(null);
		if(fp.getCurrentSettlementStage()!=0)
			mainView.nmSettlementLevel.setNumber(fp.getCurrentSettlementStage());
	}

	/** 
	 * 実行処理 
	 */
	protected void btnExcute_Click() {

		try {
			// 実行の確認メッセージ
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}
			// The server receives the current period and returns the new one.
			FiscalPeriod fp = (FiscalPeriod) request(CloseManager.class,
				"closeMonthly", new Object[] { getCompanyCode(),
					getCompany().getFiscalPeriod() });

			// Without this line, initMainView would redraw from the old period and the screen
			// would not change after the close.
			getCompany().setFiscalPeriod(fp);
			
			// 完了メッセージを出す
			showMessage(mainView, "I00013");
			
			// 画面初期化
			initMainView();
			
		} catch (Exception e) {
			errorHandler(e);
		}

	}
	
	/** 
	 * 排他方式取得
	 * 
	 * @return 排他方式
	 */
	public TExclusiveControlMethod getExclusiveControlMethod() {

		return new TProgramExclusiveControlMethod(getCompanyCode(),
			getUserCode(), getProgramCode());
	}
	
	/** 
	 * 取消処理 
	 */
	protected void btnCancel_Click() {

		// This mirrors btnExcute_Click but calls cancelMonthly. It uses the same confirmation
		// message ID, and the returned period replaces the cached one in the same way.
		try {
			// 実行の確認メッセージ
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}
			FiscalPeriod fp = (FiscalPeriod) request(CloseManager.class,
				"cancelMonthly", new Object[] { getCompanyCode(),
					getCompany().getFiscalPeriod() });

			getCompany().setFiscalPeriod(fp);
			
			// 完了メッセージを出す
			showMessage(mainView, "I00013");
			
			// 画面初期化
			initMainView();
			
		} catch (Exception e) {
			errorHandler(e);
		}

	}
}
