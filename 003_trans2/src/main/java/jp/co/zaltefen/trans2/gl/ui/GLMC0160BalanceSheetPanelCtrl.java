/*
 * Runs the balance sheet's search, preview and Excel actions for the company of the organisation
 * selected in the combo rather than the login company. Every handler follows one order: save the
 * TLoginInfo company, switch it through GLMCUtil.setupExecuteCompany, call the inherited action,
 * then restore the saved company in finally. The finally block also runs on the early return and
 * after errorHandler.
 */
package jp.co.zaltefen.trans2.gl.ui;

import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 貸借対照表コントローラ
 */
public class GLMC0160BalanceSheetPanelCtrl extends GL0160BalanceSheetPanelCtrl {

    /**
     * True tells the inherited screen to use the company organisation unit that the handlers read.
     */
    @Override
    public boolean isUseCompanyOrganizationUnit() {
        return true;
    }

    // 一貫用 start ----------------------------------------------------------------
    @Override
    protected void btnSearch_Click() {

        Company loginCompany = TLoginInfo.getCompany();

        try {

            String ssk = mainView.ctrlCompanyOrganizationUnit.cboCompanyOrganization.getSelectedOrganizationCode();
            boolean needBreak = !GLMCUtil.setupExecuteCompany(ssk, this);
            if (needBreak) {
                return;
            }

            // Runs while TLoginInfo holds the switched company, so anything the inherited search
            // takes from TLoginInfo sees that company, carrying the login fiscal period.
            super.btnSearch_Click();

        } catch (Exception e) {
            // Exceptions from the organisation lookup land here too, so a failed lookup shows an
            // error instead of running the search.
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
