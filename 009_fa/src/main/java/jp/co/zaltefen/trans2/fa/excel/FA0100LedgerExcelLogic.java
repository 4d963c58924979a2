/*
 * Chooses and runs the spreadsheet layout for the fixed-asset ledger export, then returns the
 * finished workbook as bytes. getReport looks up FaControllInfoManager in the Seasar singleton
 * container and loads the fixed-asset control settings for the condition's company code. It hands
 * those settings to the layout along with the rows, and they decide which optional column pairs
 * appear.
 */
package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans2.fa.logic.info.FaLedgerSearchCondition;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.control.FaControllInfoManager;
import jp.co.zaltefen.trans2.fa.model.util.FaLedger;
import jp.co.zaltefen.trans2.model.company.Company;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 固定資産帳簿一覧Excel出力
 */
public class FA0100LedgerExcelLogic {

    /** 言語 */
    protected String lang;

    /**
     * コンストラクタ
     * @param lang 言語
     */
    public FA0100LedgerExcelLogic(String lang) {
        this.lang = lang;
    }

    /**
     * 帳票作成<br>
     * @param list 出力対象リスト
     * @param condition 検索条件
     * @param company 会社情報
     * @return byte[]
     * @throws Exception
     */
    public byte[] getReport(List<FaLedger> list, FaLedgerSearchCondition condition, Company company) throws Exception {

        // FaControllMasterの取得
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();

        FaControllInfoManager fm = (FaControllInfoManager) s2Container.getComponent(FaControllInfoManager.class);
        FaControll faControll = fm.getFaControllInfo(condition.getKaiCode()); // 固定資産制御データクラス

        // outputTypeが0の場合：資産コード毎
        if (condition.getOutputType() == 0) {

            // Output type 0 uses the per-record detail layout, and any other value uses
            // FA0100LedgerGroupByAssetKindExcel. Both layouts receive the same arguments, and
            // getBinary is read only after createReport has filled the sheet.
            FA0100LedgerExcel layout = new FA0100LedgerExcel(lang);
            layout.createReport(list, condition, company, faControll);
            return layout.getBinary();
        } else {
            FA0100LedgerGroupByAssetKindExcel layout = new FA0100LedgerGroupByAssetKindExcel(lang);
            layout.createReport(list, condition, company, faControll);
            return layout.getBinary();
        }

    }

}
