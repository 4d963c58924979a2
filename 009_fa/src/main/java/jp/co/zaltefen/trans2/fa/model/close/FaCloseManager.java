package jp.co.zaltefen.trans2.fa.model.close;

import java.util.Date;

/**
 * 電計締締めチェックロジック Interface
 */
public interface FaCloseManager {

    /**
     * 会社コードを条件に当年度を取得する
     * 
     * @param kaiCode 会社コード
     * @return 当年度
     */
    public int getCurrentNendo(String kaiCode);

    /**
     * 会社コードを条件に当月度を取得する
     * 
     * @param kaiCode 会社コード
     * @return 当月度
     */
    public int getCurrentTukido(String kaiCode);

    /**
     * 会社コードに基づいて、当年月の取引日を取得する
     * 
     * @param kaiCode 会社コード
     * @return 当年月の取引日
     */
    public Date getCurrentDate(String kaiCode);

    /**
     * 会社コードに基づいて、締日を取得する
     * 
     * @param kaiCode
     * @return date
     */
    public Date getCloseDate(String kaiCode);

    /**
     * 月次を締める
     * 
     * @param kaiCode
     * @param date
     * @throws Exception
     */
    public void closeMonthly(String kaiCode, Date date) throws Exception;

    /**
     * 会社コードを条件に会計期の期初の月を取得する。
     * 
     * @param kaiCode 会社コード
     * @return 会社コードに基づく会計期の期初の月
     * @throws Exception
     */
    public int getInitialMonth(String kaiCode) throws Exception;

}
