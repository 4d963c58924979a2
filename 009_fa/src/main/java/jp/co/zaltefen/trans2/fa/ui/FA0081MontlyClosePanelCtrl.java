/*
 * Swing controller for the monthly close screen. The constructor builds the panel, wires its
 * execute button and fills a read-only date from getFaCurrentDate. On execute, after confirmation,
 * the login company code and that date go to FaCloseManager's closeMonthly through request. A
 * completion message follows, then faControll is reloaded and the date is filled again.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans2.fa.model.close.FACloseCondition;
import jp.co.zaltefen.trans2.fa.model.close.FaCloseManager;

/**
 * 月次決算
 * 
 */
public class FA0081MontlyClosePanelCtrl extends FACtrl {

	/** panel */
	protected FA0081MontlyClosePanel panel;

	/**
	 * Controllerを作成します。
	 */
	public FA0081MontlyClosePanelCtrl() {

		// createPanel must run first because initializeMainPanel dereferences panel.
		createPanel();
		initializeMainPanel();
	}

	/**
	 * Viewを作成します。
	 */
	protected void createPanel() {
		panel = new FA0081MontlyClosePanel();

		addMainViewEvent();

	}

	/**
	 * イベントを定義します
	 */
	protected void addMainViewEvent() {
		panel.btnExecute.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// btnExecute_Click catches its own exceptions, so the default cursor is still
				// restored after a failed close.
				btnExecute_Click();
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 画面を初期化します。
	 */
	protected void initializeMainPanel() {

		try {
			panel.dtDate.setValue(getFaCurrentDate());

			// The date cannot be edited, so the close date always comes from getFaCurrentDate.
			panel.dtDate.setEditable(false);

		} catch (Exception e) {

			errorHandler(panel, e);
		}
	}

	/**
	 * 実行ボタン押下時の処理です。
	 */
	protected void btnExecute_Click() {

		try {

			// Declining the confirmation returns before any server call.
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			FACloseCondition param = getParamater();
			request(FaCloseManager.class, "closeMonthly", param.getKaiCode(), param.getDenDate());
			
			showMessage(panel.getParentFrame(), "I00013");
			// faControll is refreshed before initializeMainPanel reads the current date again.
			faControll = getFaControll(getLoginUserCompanyCode());
			initializeMainPanel();

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * 
	 * @return 月次決算パラメータ
	 */
	protected FACloseCondition getParamater() {
		FACloseCondition param = new FACloseCondition();
		param.setKaiCode(getLoginUserCompanyCode());
		param.setDenDate(panel.dtDate.getValue());
		return param;
	}

	/**
	 * 月次決算画面を返します。
	 * 
	 * @return 月次決算画面
	 */
	@Override
	public FA0081MontlyClosePanel getPanel() {
		return panel;
	}
}
