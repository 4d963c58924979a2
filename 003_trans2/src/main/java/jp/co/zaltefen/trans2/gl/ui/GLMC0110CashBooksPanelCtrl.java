/*
 * Wraps the search, preview and Excel handlers of GL0110CashBooksPanelCtrl so each runs after
 * GLMCUtil.setupExecuteCompany acts on the selected organization code. TLoginInfo holds the
 * company as static state. Each wrapper saves that company, calls the parent handler only on a
 * true result, and sends any exception to errorHandler. It restores the saved company in finally.
 * isUseCompanyOrganizationUnit is fixed at true.
 */
package jp.co.zaltefen.trans2.gl.ui;

import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 出納帳のクラス
 */
public class GLMC0110CashBooksPanelCtrl extends GL0110CashBooksPanelCtrl {

	/**
	 * 組織利用設定を返す
	 * @return boolean
	 */
	@Override
	public boolean isUseCompanyOrganizationUnit() {
		return true;
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.ui.GL0110CashBooksPanelCtrl#btnSearch_Click()
	 */
	@Override
	protected void btnSearch_Click() {

		// 現在の実行会社
		Company loginCompany = TLoginInfo.getCompany();

		// The company is captured before the try so that finally can restore it on every path: a
		// normal end, the early return, or an exception handled by errorHandler.
		try {
			String ssk = mainView.ctrlCompanyOrganizationUnit.cboCompanyOrganization.getSelectedOrganizationCode();
			boolean needBreak = !GLMCUtil.setupExecuteCompany(ssk, this);
			if (needBreak) {
				return;
			}

			super.btnSearch_Click();

		} catch (Exception e) {
			errorHandler(e);
		} finally {
			// 実行会社情報を戻す
			TLoginInfo.setCompany(loginCompany);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.ui.GL0110CashBooksPanelCtrl#btnPreview_Click()
	 */
	@Override
	protected void btnPreview_Click() {

		// 現在の実行会社
		Company loginCompany = TLoginInfo.getCompany();

		try {
			String ssk = mainView.ctrlCompanyOrganizationUnit.cboCompanyOrganization.getSelectedOrganizationCode();
			boolean needBreak = !GLMCUtil.setupExecuteCompany(ssk, this);
			if (needBreak) {
				return;
			}

			super.btnPreview_Click();

		} catch (Exception e) {
			errorHandler(e);
		} finally {
			// 実行会社情報を戻す
			TLoginInfo.setCompany(loginCompany);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.ui.GL0110CashBooksPanelCtrl#btnExcel_Click()
	 */
	@Override
	protected void btnExcel_Click() {

		// 現在の実行会社
		Company loginCompany = TLoginInfo.getCompany();

		try {
			String ssk = mainView.ctrlCompanyOrganizationUnit.cboCompanyOrganization.getSelectedOrganizationCode();
			boolean needBreak = !GLMCUtil.setupExecuteCompany(ssk, this);
			if (needBreak) {
				return;
			}

			super.btnExcel_Click();

		} catch (Exception e) {
			errorHandler(e);
		} finally {
			// 実行会社情報を戻す
			TLoginInfo.setCompany(loginCompany);
		}
	}
}
