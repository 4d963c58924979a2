package jp.co.zaltefen.trans2.fa.model.management;

import java.util.List;

/**
 * 管理分類マスター Manager
 */
public interface FaKnr1InfoManager {

    /**
     * 指定した条件に該当する管理分類1情報を取得する。
     * 
     * @param kaiCode 会社コード
     * @param knr1Code コード
     * @return 管理分類1情報Bean
     * @throws Exception
     */
    public FaKnr1Mst getFaKnr1Info(String kaiCode, String knr1Code) throws Exception;

    /**
     * 指定した条件に該当する管理分類1マスタ情報を検索。
     * 
     * @param condition 検索条件
     * @return FaKnr1Mst
     * @throws Exception
     */
    public List<FaKnr1Mst> getFaKnr1Info(FaKnr1MasterSearchCondition condition) throws Exception;

    /**
     * 管理分類1情報の削除
     * 
     * @param bean 管理分類1情報
     * @throws Exception
     */
    public void deleteFaKnr1Info(FaKnr1Mst bean) throws Exception;

    /**
     * 管理分類1情報の登録
     * 
     * @param bean 管理分類1情報
     * @throws Exception
     */
    public void entryFaKnr1Info(FaKnr1Mst bean) throws Exception;

    /**
     * Excel出力
     * 
     * @param condition 検索条件
     * @return 帳票byte配列
     * @throws Exception
     */
    public byte[] getExcel(FaKnr1MasterSearchCondition condition) throws Exception;

}
