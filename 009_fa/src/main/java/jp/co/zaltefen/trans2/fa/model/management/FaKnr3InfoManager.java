package jp.co.zaltefen.trans2.fa.model.management;

import java.util.List;

/**
 * 管理分類マスター Manager
 */
public interface FaKnr3InfoManager {

    /**
     * 指定した条件に該当する管理分類3情報を取得する。
     * 
     * @param kaiCode 会社コード
     * @param FaKnr3Code コード
     * @return 管理分類3情報Bean
     * @throws Exception
     */
    public FaKnr3Mst getFaKnr3Info(String kaiCode, String FaKnr3Code) throws Exception;

    /**
     * 指定した条件に該当する管理分類3マスタ情報を検索。
     * 
     * @param condition 検索条件
     * @return FaKnr3Mst
     * @throws Exception
     */
    public List<FaKnr3Mst> getFaKnr3Info(FaKnr3MasterSearchCondition condition) throws Exception;

    /**
     * 管理分類3情報の削除
     * 
     * @param bean 管理分類3情報
     * @throws Exception
     */
    public void deleteFaKnr3Info(FaKnr3Mst bean) throws Exception;

    /**
     * 管理分類3情報の登録
     * 
     * @param bean 管理分類3情報
     * @throws Exception
     */
    public void entryFaKnr3Info(FaKnr3Mst bean) throws Exception;

    /**
     * Excel出力
     * 
     * @param condition 検索条件
     * @return 帳票byte配列
     * @throws Exception
     */
    public byte[] getExcel(FaKnr3MasterSearchCondition condition) throws Exception;

}
