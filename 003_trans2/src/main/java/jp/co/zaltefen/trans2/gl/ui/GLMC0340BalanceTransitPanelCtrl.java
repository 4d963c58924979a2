/*
 * Runs the single-period balance transition's preview and Excel output for the company of the
 * organisation selected in the combo. Each handler saves the TLoginInfo company and lets
 * GLMCUtil.setupExecuteCompany swap in the organisation's company. It then calls the inherited
 * action and restores the saved company in finally, so the switch never outlives one action.
 */
package jp.co.zaltefen.trans2.gl.ui;

import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 残高推移表（単一期間）コントローラ
 */
public class GLMC0340BalanceTransitPanelCtrl extends GL0340BalanceTransitPanelCtrl {

    /**
     * Reports true so the inherited screen uses the company organisation unit.
     */
    @Override
    public boolean isUseCompanyOrganizationUnit() {
        return true;
    }

    // 一貫用 start ----------------------------------------------------------------
    @Override
    protected void btnPreview_Click() {

        // Captured first; finally restores it even after errorHandler has run, so later screens
        // keep using the login company.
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
