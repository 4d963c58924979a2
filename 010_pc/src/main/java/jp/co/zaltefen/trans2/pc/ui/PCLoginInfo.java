/*
 * Caches the logged-in company's PcAccountConfig in static fields shared by all callers, fetching
 * it from PcCompanyManager and falling back to a default config.
 */
package jp.co.zaltefen.trans2.pc.ui;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyManager;

/**
 * パッケージ コンテキストにアクセスするクラス
 */
public class PCLoginInfo extends TController {

    /** 会計集計設定 */
    protected static PcAccountConfig pcConfig = null;

    /** 初回取得か */
    protected static boolean isInitial = true;

    /**
     * @return pcConfig
     */
    public static PcAccountConfig getPcAccountConfig() {
        if (isInitial) {
            try {
                String companyCode = TLoginInfo.getCompany().getCode();
                // request is an instance method, so a throwaway PCLoginInfo is created just to
                // call it.
                pcConfig = (PcAccountConfig) new PCLoginInfo().request(PcCompanyManager.class, "getAccountConfig",
                    companyCode);
                isInitial = false;

            } catch (TException e) {
                // isInitial stays true after a failure, so the next call tries the fetch again.
                pcConfig = null;
            }
        }

        // A null result or a failed fetch gets a default holding only the company code and name.
        // After a fetch that returned null, that default stays cached; after a failed fetch, the
        // next call's retry replaces it.
        if (pcConfig == null) {
            pcConfig = createDefaultConfig();
        }
        return pcConfig;
    }

    /**
     * 会計集計設定の無い新規対応
     * @return 既定の会計集計設定
     */
    protected static PcAccountConfig createDefaultConfig() {
        PcAccountConfig config = new PcAccountConfig();
        config.setCompanyCode(TLoginInfo.getCompany().getCode());
        config.setCompnayName(TLoginInfo.getCompany().getName());
        return config;
    }
}
