/*
 * Runs the parent controller's preview and Excel handlers against the company chosen in the
 * organization combo. Each handler saves the company from TLoginInfo and passes the selected
 * organization code to GLMCUtil.setupExecuteCompany. It stops when that call returns false and
 * otherwise runs the parent handler. The saved company is put back in finally.
 */
package jp.co.zaltefen.trans2.gl.ui;

import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 資金繰り表のクラス
 */
public class GLMC0090CashBalancePanelCtrl extends GL0090CashBalancePanelCtrl {

	/**
	 * 組織利用設定を返す
	 * @return boolean
	 */
	@Override
	public boolean isUseCompanyOrganizationUnit() {
		return true;
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.ui.GL0090CashBalancePanelCtrl#btnPreview_Click()
	 */
	@Override
	protected void btnPreview_Click() {

		// 現在の実行会社
		Company loginCompany = TLoginInfo.getCompany();

		try {
			String ssk = mainView.ctrlCompanyOrganizationUnit.cboCompanyOrganization.getSelectedOrganizationCode();
			// A false result ends the handler without running the parent. The finally block still
			// restores the saved company.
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
	 * @see jp.co.zaltefen.trans2.gl.ui.GL0090CashBalancePanelCtrl#btnExcel_Click()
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
