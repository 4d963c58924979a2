/*
 * Runs the daily-close screen. start builds the panel, attaches the execute handler, shows the
 * last daily-close date from the server and puts focus on the date input. When execute is pressed,
 * the date is checked, the user confirms, and the server is asked to close up to the chosen date
 * for the company. The last-close date is then reloaded. Each server call goes through request,
 * which names a CloseManager method as a string, so the name and the argument order must match the
 * server side.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.model.close.CloseManager;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

/**
 * 締処理(日締め処理)
 */
public class GL0060DailyUpdatePanelCtrl extends TController implements
	TExclusive {

	/** メイン画面 */
	protected GL0060DailyUpdatePanel mainView = null;

	/**
	 * 初期化実行
	 */
	public void start() {

		// The order matters: initMainView writes to mainView, so the panel must exist first. Any
		// exception goes to errorHandler, and the panel is then not made visible.
		try {
			// イベント初期化
			createMainView();

			// 画面制御
			initMainView();

			mainView.setVisible(true);

			mainView.ctrlSlipDate.requestTextFocus();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		// This is null until start has run createMainView.
		return mainView;
	}

	/**
	 * イベント初期化
	 */
	protected void createMainView() {
		// メイン画面生成
		mainView = new GL0060DailyUpdatePanel();

		// メイン画面イベント追加
		addMainViewEvent();
	}

	/**
	 * イベント設定
	 */
	protected void addMainViewEvent() {
		// The wait cursor is shown around the click handler. btnExcute_Click catches Exception
		// itself, so the default cursor is restored after those failures as well.
		mainView.btnExcute.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor
					.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcute_Click();
				mainView.setCursor(Cursor
					.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

	}

	/**
	 * 画面初期化
	 * 
	 * @throws TException
	 */
	protected void initMainView() throws TException {
		// The date comes from the server on every call, so running this again after a close shows
		// the new value.
		Date lastDailyClosedDate = getLastDailyClosedDate(getCompany());
		mainView.ctrlLastUpdateDate.setValue(lastDailyClosedDate);
	}

	/**
	 * 最終日締処理日付の取得
	 * 
	 * @param company 会社情報
	 * @return 最終日締処理日付
	 * @throws TException
	 */
	protected Date getLastDailyClosedDate(Company company) throws TException {

		Date lastDailyClosedDate = (Date) request(CloseManager.class,
			"getLastDailyClosedDate", new Object[] { company });

		return lastDailyClosedDate;
	}

	/**
	 * 実行処理
	 */
	protected void btnExcute_Click() {

		// Each early return leaves the screen unchanged: an empty date or a declined confirmation
		// skips the server call.
		try {
			// 入力チェック
			if (!isInputCorrect()) {
				return;
			}

			// 実行の確認メッセージ
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}
			// The arguments are the entered date first and the company second. The screen is
			// refreshed only if this call does not throw.
			request(CloseManager.class, "closeDaily", new Object[] {
				mainView.ctrlSlipDate.getValue(), getCompany() });

			// 完了メッセージを出す
			showMessage(mainView.getParentFrame(), "I00013");

			// 画面初期化
			initMainView();

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 入力チェック
	 * 
	 * @return false:入力エラー
	 */
	protected boolean isInputCorrect() {

		// An empty date shows a message naming the field and moves focus back to the date input.
		if (Util.isNullOrEmpty(mainView.ctrlSlipDate.getValue())) {
			// {0}を入力してください。
			showMessage(mainView, "I00037", "C00599");// 伝票日付
			mainView.ctrlSlipDate.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 排他方式取得
	 * 
	 * @return 排他方式
	 */
	public TExclusiveControlMethod getExclusiveControlMethod() {

		// Exclusive control is keyed by company, user and program code.
		return new TProgramExclusiveControlMethod(getCompanyCode(),
			getUserCode(), getProgramCode());
	}
}
