package jp.co.zaltefen.trans2.ap.logic.journal.payment;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ap.entity.AbroadRemittanceRequest;
import jp.co.zaltefen.trans2.ap.entity.AcceptData;
import jp.co.zaltefen.trans2.ap.entity.ExternalPaymentBankTransferRequestOutputInstruction;
import jp.co.zaltefen.trans2.ap.entity.PaymentDetailSheet;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 支払処理ロジック
 */
public interface ExPaymentLogic extends PaymentLogic {

    /** 支払区分管理ID */
    public static final String SIHAKBN_ID = "GKT";

    /** 支払区分コード初期値 */
    public static final String SIHAKBN_CODE = "20";

    /**
     * 帳合仕訳集計単位の取得
     * 
     * @param params パラメータ
     * @return 帳合仕訳集計単位
     * @throws TException
     */
    public List<ExPaymentUnit> getPaymentUnit(PaymentParam params) throws TException;

    /**
     * 仕訳の作成
     * 
     * @param params
     * @return 作成された仕訳リスト
     * @throws TException
     */
    @Override
    public List<Slip> makeSlip(PaymentParam params) throws TException;

    /**
     * 承認対象データを取得
     * 
     * @param params パラメータ
     * @return 承認対象データ
     */
    public List<AcceptData> getAcceptData(PaymentParam params);

    /**
     * 承認済に更新
     * 
     * @param companyCode
     * @param hiduke
     * @param userID
     * @param programID
     * @param sihaDenNo 伝票番号（明細）
     * @param list 選択されたデータ
     * @throws TException
     */
    public void doAcceptance(String companyCode, Date hiduke, String userID, String programID, String sihaDenNo,
        List<AcceptData> list) throws TException;

    /**
     * 債務明細のデータを取得
     * 
     * @param sihaDenNo 伝票番号 （明細）
     * @param list 選択されたデータ
     * @return 債務明細リスト
     */
    public List<PaymentDetailSheet> getPaymentDetailData(String sihaDenNo, List list);

    /**
     * 支払依頼書データを取得
     * 
     * @param sihaDenNo 伝票番号（明細）
     * @param list 選択されたデータ
     * @param paymentDetailList 選択されたデータ（債務明細）
     * @return 支払依頼書リスト
     */
    public List<ExternalPaymentBankTransferRequestOutputInstruction> getBankTransferData(String sihaDenNo, List list,
        List paymentDetailList);

    /**
     * 海外送金依頼データを取得
     * 
     * @param sihaDenNo 伝票番号（明細）
     * @param list 選択されたデータ
     * @param paymentDetailList 選択されたデータ（債務明細）
     * @return 海外送金依頼リスト
     */
    public List<AbroadRemittanceRequest> getAbroadRemittanceData(String sihaDenNo, List list, List paymentDetailList);

    /**
     * 帳票を作成
     * 
     * @param params
     * @return バイナリ
     * @throws TException
     */
    public byte[] getReport(PaymentParam params) throws TException;

    /**
     * 承認データのロックを解除
     * 
     * @param companyCode
     * @param programCode
     * @param userCode
     * @throws TException
     */
    public void unlockAcceptance(String companyCode, String programCode, String userCode) throws TException;

}
