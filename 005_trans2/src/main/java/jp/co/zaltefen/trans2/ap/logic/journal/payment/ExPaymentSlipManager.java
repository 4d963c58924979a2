package jp.co.zaltefen.trans2.ap.logic.journal.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 支払伝票マネージャ
 */
public interface ExPaymentSlipManager {

    /**
     * 伝票の設定がないかどうかを確認
     * 
     * @return メッセージリスト
     */
    public List<Message> existsSlipSetting();

    /**
     * 伝票取得
     * 
     * @param hdr ヘッダ
     * @param lockFlag true:ロックする
     * @return 伝票
     * @throws TException
     */
    public Slip getSlip(SWK_HDR hdr, Boolean lockFlag) throws TException;

    /**
     * 伝票のロックを解除する。
     * 
     * @param slip
     * @throws TException
     */
    public void unlock(Slip slip) throws TException;

    /**
     * 全伝票のロックを解除する。
     * 
     * @param slipType
     * @throws TException
     */
    public void unlockAll(String slipType) throws TException;

    /**
     * 伝票チェック
     * 
     * @param slip 伝票
     * @return エラーリスト
     * @throws TException
     */
    public List<Message> checkError(Slip slip) throws TException;

    /**
     * 伝票登録処理
     * 
     * @param slip 伝票
     * @throws TException
     */
    public void entry(Slip slip) throws TException;

    /**
     * 伝票を削除する
     * 
     * @param slip 伝票
     */
    public void delete(Slip slip);

    /**
     * パターン伝票を取得
     * 
     * @param hdr ヘッダ情報
     * @return パターン伝票
     * @throws TException
     */
    public Slip getPatternSlip(SWK_HDR hdr) throws TException;

}
