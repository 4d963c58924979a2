package jp.co.zaltefen.trans2.fa.model.management;

import java.util.List;

/**
 * 管理分類マスター Manager
 */
public interface FaKnr2InfoManager {

    /**
     * 指定した条件に該当する管理分類2情報を取得する。
     * 
     * @param kaiCode 会社コード
     * @param FaKnr2Code コード
     * @return 管理分類2情報Bean
     * @throws Exception
     */
    public FaKnr2Mst getFaKnr2Info(String kaiCode, String FaKnr2Code) throws Exception;

    /**
     * 指定した条件に該当する管理分類2マスタ情報を検索。
     * 
     * @param condition 検索条件
     * @return FaKnr2Mst
     * @throws Exception
     */
    public List<FaKnr2Mst> getFaKnr2Info(FaKnr2MasterSearchCondition condition) throws Exception;

    /**
     * 管理分類2情報の削除
     * 
     * @param bean 管理分類2情報
     * @throws Exception
     */
    public void deleteFaKnr2Info(FaKnr2Mst bean) throws Exception;

    /**
     * 管理分類2情報の登録
     * 
     * @param bean 管理分類2情報
     * @throws Exception
     */
    public void entryFaKnr2Info(FaKnr2Mst bean) throws Exception;

    /**
     * Excel出力
     * 
     * @param condition 検索条件
     * @return 帳票byte配列
     * @throws Exception
     */
    public byte[] getExcel(FaKnr2MasterSearchCondition condition) throws Exception;
}
