package jp.co.zaltefen.trans2.fa.model.city;

import java.util.List;

/**
 * 市町村コードマスターManagerInterface
 */
public interface FaCityInfoManager {

    /**
     * 市町村マスタの検索を行う。
     * @param condition 
     * @return 市町村マスター
     * @throws Exception
     */
    public List<FaCityMst> getFaCityInfo(FaCitySearchConditon condition) throws Exception;

    /**
     * コードで市町村を取得する
     * @param CityCode
     * @return 市町村マスター
     * @throws Exception
     */
    public FaCityMst getFaCityInfo(String CityCode) throws Exception;

    /**
     * 市町村マスターを削除する
     * @param bean 市町村マスター
     * @throws Exception
     */
    public void deleteFaCityInfo(FaCityMst bean) throws Exception;

    /**
     * 市町村コードを登録
     * @param bean 市町村マスター
     * @throws Exception
     */
    public void entryFaCityInfo(FaCityMst bean) throws Exception;

    /**
     * エクセル
     * @param condition
     * @return EXCEL
     * @throws Exception
     */
    public byte[] doExcel(FaCitySearchConditon condition) throws Exception;
}
