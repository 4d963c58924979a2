package jp.co.zaltefen.trans2.bm.model.settleinventory;

import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.OilPaymentSearchCondition;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 重油決済書管理インターフェイス
 */
public interface SettleInventoryManager extends InputGLSlipManager {

    /**
     * 伝票照会
     * @param company 会社情報
     * @param slipDate 伝票日付
     * @param bunkerSlipNo 燃料伝票番号
     * @return 伝票情報リスト
     * @throws TException 
     */
    public List<Slip> getSlip(Company company, Date slipDate, String bunkerSlipNo) throws TException;

    /**
     * 決済書データの取得
     * @param condition 条件
     * @return 決済書データ
     * @throws TException 
     */
    public List<SettleInventoryDetail> getSearch(OilPaymentSearchCondition condition) throws TException;

    /**
     * 帳票印刷処理(PDF)
     * @param condition 条件
     * @return 帳票(内容)
     * @throws TException 
     */
    public byte[] getReport(OilPaymentSearchCondition condition) throws TException;

    /**
     * 帳票印刷処理(Excel)
     * @param condition 条件
     * @return 帳票(内容)
     * @throws TException 
     */
    public byte[] getExcel(OilPaymentSearchCondition condition) throws TException;

    /**
     * 決済書の更新処理
     * @param condition 条件
     * @param isAutoSlip 自動伝票作成
     * @return 決済書
     * @throws TException 
     */
    public Map<String, byte[]> entryData(OilPaymentSearchCondition condition, boolean isAutoSlip) throws TException;

    /**
     * 決済済数較正
     * @param company 会社情報
     * @param bean 決済書明細ビーン
     * @return 燃料油の一括転記が行われているかどうか
     * @throws TException 
     */
    public Integer isNonSettleSlip(Company company, SettleInventoryDetail bean) throws TException;

    /**
     * 残高更新済け数較正
     * @param company 会社情報
     * @param bean 決済書明細ビーン
     * @return 燃料油の一括転記が行われているかどうか
     * @throws TException 
     */
    public Integer isNonUpdateSlip(Company company, SettleInventoryDetail bean) throws TException;
}
