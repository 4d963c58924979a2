/*
 * Overrides the search, preview and Excel handlers of GL0120LedgerPanelCtrl, and each one follows
 * the same sequence. It saves the company from TLoginInfo and gives the combo's organization code
 * to GLMCUtil.setupExecuteCompany. It runs the parent handler only when that returns true, then
 * restores the saved company in finally. isUseCompanyOrganizationUnit always returns true.
 */
package jp.co.zaltefen.trans2.gl.ui;

import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 補助元帳のコントロールクラス
 */
public class GLMC0120LedgerPanelCtrl extends GL0120LedgerPanelCtrl {

	/**
	 * 組織利用設定を返す
	 * @return boolean
	 */
	@Override
	public boolean isUseCompanyOrganizationUnit() {
		return true;
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.ui.GL0120LedgerPanelCtrl#btnSearch_Click()
	 */
	@Override
	protected void btnSearch_Click() {

		// 現在の実行会社
		Company loginCompany = TLoginInfo.getCompany();

		try {
			// The organization code is read at click time, so each run uses whatever the combo
			// shows at that moment.
			String ssk = mainView.ctrlCompanyOrganizationUnit.cboCompanyOrganization.getSelectedOrganizationCode();
			boolean needBreak = !GLMCUtil.setupExecuteCompany(ssk, this);
			if (needBreak) {
				return;
			}

			super.btnSearch_Click();

		} catch (Exception e) {
			// Exceptions from the setup call or the parent handler go to errorHandler instead of
			// escaping the click handler. Restoring the company still follows in finally.
			errorHandler(e);
		} finally {
			// 実行会社情報を戻す
			TLoginInfo.setCompany(loginCompany);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.ui.GL0120LedgerPanelCtrl#btnPreview_Click()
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
	 * @see jp.co.zaltefen.trans2.gl.ui.GL0120LedgerPanelCtrl#btnExcel_Click()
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
