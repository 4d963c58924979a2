package jp.co.zaltefen.trans2.bm.model.settleinventory;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.BM_BUNKER_DTL;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.OilPaymentSearchCondition;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 重油決済書DAOIF
 */
public interface SettleInventoryDao {

    /**
     * 決済書データの取得
     * @param condition 条件
     * @return 決済書データ
     * @throws TException 
     */
    public List<SettleInventoryDetail> getSearch(OilPaymentSearchCondition condition) throws TException;

    /**
     * データの作成
     * @param list 取得明細リスト
     * @param condition 条件
     * @return 帳票データ
     */
    public SettleInventoryBook getBook(List<SettleInventoryDetail> list, OilPaymentSearchCondition condition);

    /**
     * 伝票参照
     * @param condition 条件
     * @param entryList 登録リスト
     * @param bean 実行ビーン
     * @return 伝票
     * @throws TException 
     */
    public Slip getSlip(OilPaymentSearchCondition condition, List<BM_BUNKER_DTL> entryList, SettleInventoryDetail bean)
            throws TException;

    /**
     * 照会された伝票が、燃料油管理の決済対象の伝票であれば燃料油管理の再計算を行う。
     * 
     * @param condition 条件
     * @param deteleList 削除リスト
     * @param settleList 登録リスト
     * @return 伝票
     * @throws TException
     */
    public Slip getResetSlip(OilPaymentSearchCondition condition, List<BM_BUNKER_DTL> deteleList,
            List<BM_BUNKER_DTL> settleList) throws TException;

    /**
     * 決済書の更新 削除処理
     * @param bean 決済書明細
     * @param slipNo 伝票連携の伝票番号
     * @throws TException 
     */
    public void deleteBunkerDetail(SettleInventoryDetail bean, String slipNo) throws TException;

    /**
     * 決済書の更新 登録、更新処理
     * @param entryList 登録リスト
     * @param isTransFer 振替チェックフラグ
     * @throws TException 
     */
    public void entryBunkerDetail(List<BM_BUNKER_DTL> entryList, boolean isTransFer) throws TException;

    /**
     * 燃料管理更新
     * @param bean 決済書明細
     * @throws TException 
     */
    public void updateBMFuelControl(SettleInventoryDetail bean) throws TException;

    /**
     * 決済済数較正
     * @param company 会社情報
     * @param bean 決済書明細
     * @return 燃料油の一括転記が行われているかどうか
     * @throws TException 
     */
    public Integer isNonSettleSlip(Company company, SettleInventoryDetail bean) throws TException;

    /**
     * 残高更新済け数較正
     * @param company 会社情報
     * @param bean 決済書明細
     * @return 燃料油の一括転記が行われているかどうか
     * @throws TException 
     */
    public Integer isNonUpdateSlip(Company company, SettleInventoryDetail bean) throws TException;
}
