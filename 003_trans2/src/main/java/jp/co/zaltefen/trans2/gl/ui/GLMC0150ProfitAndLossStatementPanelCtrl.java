/*
 * Runs the profit and loss statement's search, preview and Excel actions under the company of the
 * organisation chosen in the combo. Each handler saves the company held by TLoginInfo, lets
 * GLMCUtil.setupExecuteCompany swap in the selected organisation's company, calls the inherited
 * action, and puts the saved company back in finally, so the swap lasts for one action only.
 */
package jp.co.zaltefen.trans2.gl.ui;

import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 損益計算書コントローラ
 */
public class GLMC0150ProfitAndLossStatementPanelCtrl extends GL0150ProfitAndLossStatementPanelCtrl {

    /**
     * Reports true so the inherited screen uses the company organisation unit, whose combo the
     * handlers below read.
     */
    @Override
    public boolean isUseCompanyOrganizationUnit() {
        return true;
    }

    // 一貫用 start ----------------------------------------------------------------
    @Override
    protected void btnSearch_Click() {

        // Kept before the switch because setupExecuteCompany may replace the company in
        // TLoginInfo, and finally needs this one to put back.
        Company loginCompany = TLoginInfo.getCompany();

        try {

            String ssk = mainView.ctrlCompanyOrganizationUnit.cboCompanyOrganization.getSelectedOrganizationCode();
            // An empty or unknown organisation code leaves the login company in place, so the
            // search then runs for the login company.
            boolean needBreak = !GLMCUtil.setupExecuteCompany(ssk, this);
            if (needBreak) {
                return;
            }

            super.btnSearch_Click();

        } catch (Exception e) {
            errorHandler(e);
        } finally {
            // ログイン会社に戻す
            TLoginInfo.setCompany(loginCompany);
        }
    }

    @Override
    protected void btnPreview_Click() {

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
            // ログイン会社に戻す
            TLoginInfo.setCompany(loginCompany);
        }
    }

    @Override
    protected void btnExcel_Click() {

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
            // ログイン会社に戻す
            TLoginInfo.setCompany(loginCompany);
        }
    }
    // 一貫用 end ------------------------------------------------------------------
}
