package jp.co.zaltefen.trans2.pc.model.convertjournalizingcheck;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.pc.model.category.PcCategory;

/**
 * TM対象の仕訳抽出のマネージャ
 */
public interface ConvertJournalizingCheckManager {

    /**
     * 仕訳抽出情報を取得する
     * 
     * @param condition 取得条件
     * @return 仕訳抽出情報
     * @throws TException
     */
    public ConvertJournalizingCheckBook get(ConvertJournalizingCheckGetterCondition condition) throws TException;

    /**
     * 仕訳抽出情報帳票を取得する
     * 
     * @param condition 取得条件
     * @return 仕訳抽出帳票用データ
     * @throws TException
     */
    public byte[] getReport(ConvertJournalizingCheckGetterCondition condition) throws TException;

    /**
     * Excel出力
     * @param condition
     * @return 仕訳抽出帳票用エクセルファイル
     * @throws TException
     */
    public byte[] getExcel(ConvertJournalizingCheckGetterCondition condition) throws TException;

    /**
     * 初期表示用明細データを取得する
     * 
     * @param condition
     * @return 初期表示用明細データ
     * @throws TException
     */
    public List<PcCategory> getInitDetail(ConvertJournalizingCheckGetterCondition condition) throws TException;
}
