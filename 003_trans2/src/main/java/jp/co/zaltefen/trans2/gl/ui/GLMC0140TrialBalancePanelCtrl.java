/*
 * Extends GL0140TrialBalancePanelCtrl so its search, preview and Excel handlers first pass the
 * selected organization code to GLMCUtil.setupExecuteCompany. A false result skips the parent
 * handler. Errors are routed to errorHandler. Each handler saves the company from TLoginInfo
 * before the try and restores it in finally, so the login company after a click matches the one
 * before it.
 */
package jp.co.zaltefen.trans2.gl.ui;

import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 試算表のクラス
 */
public class GLMC0140TrialBalancePanelCtrl extends GL0140TrialBalancePanelCtrl {

	/**
	 * 組織利用設定を返す
	 * @return boolean
	 */
	@Override
	public boolean isUseCompanyOrganizationUnit() {
		// This subclass always returns true, whatever the parent returns.
		return true;
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.ui.GL0140TrialBalancePanelCtrl#btnSearch_Click()
	 */
	@Override
	protected void btnSearch_Click() {

		// 現在の実行会社
		Company loginCompany = TLoginInfo.getCompany();

		try {
			String ssk = mainView.ctrlCompanyOrganizationUnit.cboCompanyOrganization.getSelectedOrganizationCode();
			boolean needBreak = !GLMCUtil.setupExecuteCompany(ssk, this);
			if (needBreak) {
				return;
			}

			// The parent handler runs after setupExecuteCompany and before the saved company is
			// restored. Anything it reads from TLoginInfo therefore reflects any change that setup
			// made.
			super.btnSearch_Click();

		} catch (Exception e) {
			errorHandler(e);
		} finally {
			// 実行会社情報を戻す
			TLoginInfo.setCompany(loginCompany);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.ui.GL0140TrialBalancePanelCtrl#btnPreview_Click()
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
	 * @see jp.co.zaltefen.trans2.gl.ui.GL0140TrialBalancePanelCtrl#btnExcel_Click()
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
