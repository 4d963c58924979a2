package jp.co.zaltefen.trans2.gl.model.slip;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 伝票管理
 */
public interface InputGLSlipManager {

    /**
     * 伝票設定の存在チェック
     * @return チェック結果のメッセージ
     */
    public List<Message> existsSlipSetting();

    /**
     * 伝票取得
     * @param hdr キー情報
     * @param isDelete 取得削除伝票フラグ(true:削除データ取得,false:通常伝票取得)
     * @return 伝票
     * @throws TException
     */
    public Slip getSlip(SWK_HDR hdr,Boolean isDelete) throws TException;
    
    /**
     * ロック解除
     * @param slip 伝票
     * @throws TException
     */
    public void unlock(Slip slip) throws TException;

    /**
     * ロック解除
     * @param programId プログラムID
     * @throws TException
     */
    public void unlockAll(String programId) throws TException;

    /**
     * ロック解除
     * @param programIds プログラムID
     * @throws TException
     */
    public void unlockAll(List<String> programIds) throws TException;

    /**
     * エラーチェック
     * @param slip 伝票
     * @return エラーメッセージ
     * @throws TException
     */
    public List<Message> checkError(Slip slip) throws TException;

    /**
     * 差額を追加
     * @param slip 伝票
     * @return 差額追加後伝票
     */
    public Slip addLossOrProfit(Slip slip);

    /**
     * エントリー
     * @param slip 伝票
     * @param isDelete 削除フラグ
     * @return 登録結果
     * @throws TException
     */
    public byte[] entry(Slip slip,Boolean isDelete) throws TException;

    /**
     * 伝票削除
     * @param slip 伝票
     */
    public void delete(Slip slip);

    /**
     * 伝票のパターン情報 取得
     * @param hdr キー情報
     * @return 伝票
     * @throws TException
     */
    public Slip getPatternSlip(SWK_HDR hdr) throws TException;
    
    /**
     * 伝票削除のパターン情報 取得
     * @param hdr キー情報
     * @param isDelete 削除フラグ
     * @return 伝票
     * @throws TException
     */
    public Slip getPatternSlip(SWK_HDR hdr,Boolean isDelete) throws TException;

    /**
     * 伝票パターン存在チェック
     * @param pattern パターン名
     * @return true:存在する
     * @throws TException
     */
    public boolean existsPattern(String pattern) throws TException;

    /**
     * 伝票パターンで他ユーザが使用中かチェック
     * @param pattern パターン名
     * @return SWK_HDR
     * @throws TException
     */
    public SWK_HDR getExistsPattern(String pattern) throws TException;

    /**
     * 伝票パターン登録
     * @param slip 伝票
     * @throws TException
     */
    public void entryPattern(Slip slip) throws TException;

    /**
     * 伝票パターン削除
     * @param slip 伝票
     * @throws TException
     */
    public void deletePattern(Slip slip) throws TException;

    /**
     * 伝票パターンロック解除
     * @param slip 伝票
     * @throws TException
     */
    public void unlockPattern(Slip slip) throws TException;

    /**
     * 伝票パターン全ロック解除
     * @param programId プログラムID
     * @throws TException
     */
    public void unlockPatternAll(String programId) throws TException;

    /**
     * 伝票パターン全ロック解除
     * @param programIds プログラムID
     * @throws TException
     */
    public void unlockPatternAll(List<String> programIds) throws TException;

}
