/*
 * Runs the management item balance summary's search, preview and Excel actions for the company of
 * the organisation picked in the combo. Each handler saves the company in TLoginInfo and asks
 * GLMCUtil.setupExecuteCompany to replace it with the selected organisation's company. It then
 * calls the inherited action and restores the saved company in finally, so other screens keep the
 * login company.
 */
package jp.co.zaltefen.trans2.gl.ui;

import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 管理項目残高集計表コントローラ
 */
public class GLMC0280ManagementItemBalancePanelCtrl extends GL0280ManagementItemBalancePanelCtrl {

    /**
     * Returning true makes the inherited screen use the company organisation unit read below.
     */
    @Override
    public boolean isUseCompanyOrganizationUnit() {
        return true;
    }

    // 一貫用 start ----------------------------------------------------------------
    @Override
    protected void btnSearch_Click() {

        // Taken before the try so the finally block can restore it whichever way the handler
        // exits.
        Company loginCompany = TLoginInfo.getCompany();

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

            // Reached when the helper returned true; if no company was found for the code, the
            // preview runs under the unchanged login company.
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
