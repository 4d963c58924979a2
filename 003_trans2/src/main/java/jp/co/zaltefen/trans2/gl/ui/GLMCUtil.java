/*
 * Replaces the company held by TLoginInfo with the company named by an organisation's level-0
 * code. It looks up the organisation through the controller's request to CompanyManager, takes the
 * first match's level-0 value as a company code, and fetches that company. It copies in the
 * current company's fiscal period and stores the result in TLoginInfo; the calling handlers
 * restore the original company afterwards.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.company.CompanyOrganization;
import jp.co.zaltefen.trans2.model.company.CompanyOrganizationSearchCondition;

/**
 * 会社組織による実行会社切替用ユーティリティ
 */
public class GLMCUtil {

    /**
     * 指定された組織コード配下のレベル0（会社コード）から会社を取得し実行対象会社にする
     * 
     * @param ssk 組織コード
     * @param ctrl コントローラー
     * @return false：処理中断
     * @throws TException
     */
    public static boolean setupExecuteCompany(String ssk, TController ctrl) throws TException {

        // With no organisation selected, the current company stays and the caller goes on.
        if (Util.isNullOrEmpty(ssk)) {
            return true;
        }

        // 組織コードから組織情報を取得
        CompanyOrganizationSearchCondition condition = new CompanyOrganizationSearchCondition();
        condition.setCode(ssk);
        List<CompanyOrganization> list = (List<CompanyOrganization>) ctrl.request(CompanyManager.class,
            "getCompanyOrganizationData", new Object[] { condition });

        // An unknown code leaves the company unchanged; when several rows match, only the first is
        // used.
        if (list == null || list.isEmpty()) {
            return true;
        }
        CompanyOrganization bean = list.get(0);
        String companyCode = bean.getLevel0();
        if (Util.isNullOrEmpty(companyCode)) {
            return true;
        }

        // 会社取得
        Company execCompany = (Company) ctrl.request(CompanyManager.class, "get", new Object[] { companyCode });

        // A missing company leaves TLoginInfo as it was. The fiscal period is read before
        // setCompany replaces the current company.
        if (execCompany != null) {
            // 会計期間のみログイン時の設定を引き継ぐ
            execCompany.setFiscalPeriod(TLoginInfo.getCompany().getFiscalPeriod());

            // 実行会社にログイン会社を設定
            TLoginInfo.setCompany(execCompany);
        }

        return true;
    }

}
