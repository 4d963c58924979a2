package jp.co.zaltefen.trans2.ap.logic.journal.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 支払入力画面のロジック
 */
public interface PaymentLogic {

    /** 支払ステータス：４ 銀行口座 */
    public static final String BANK = "12";

    /** 支払ステータス：４ ＦＢ */
    public static final String FB = "13";

    /** 支払ステータス：４ 手形 */
    public static final String TEGATA = "15";

    /** 支払ステータス：４ 相殺 */
    public static final String KESI = "16";

    /** 支払ステータス：４ 外貨 */
    public static final String FOREIGN = "18";

    /** 支払ステータス：４ 振込依頼 */
    public static final String OUTSIDE = "19";

    /** 支払ステータス：１ 臨時支払を表す */
    public static final String RIN_SIHA = "00";

    /** 支払ステータス：１ 定時支払を表す */
    public static final String TEI_SIHA = "10";

    /** 支払ステータス：１ 外貨信用状を表す */
    public static final String GKT_SIHA = "20";

    /** 支払ステータス：５ 臨時支払を表す */
    public static final String RIN_SIHA_DATA = "25";

    /** 支払ステータス：５ 定時支払を表す */
    public static final String TEI_SIHA_DATA = "26";

    /** 支払ステータス：５ 外貨信用状支払を表す */
    public static final String GKT_SIHA_DATA = "28";

    /**
     * パラメータ情報より、仕訳データを作成する
     * 
     * @param param
     * @return result 作成仕訳データのリスト
     * @throws TException
     */
    public List<Slip> makeSlip(PaymentParam param) throws TException;

    /**
     * ロック
     * 
     * @param param
     * @throws TException
     */
    public void lockHaita(PaymentParam param) throws TException;

    /**
     * アンロック
     * 
     * @param param
     */
    public void unlockHaita(PaymentParam param);

}
