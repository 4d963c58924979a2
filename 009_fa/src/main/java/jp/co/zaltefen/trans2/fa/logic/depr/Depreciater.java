package jp.co.zaltefen.trans2.fa.logic.depr;

import jp.co.zaltefen.trans2.fa.entity.asset.Fa;

/**
 * 減価処理
 */
public interface Depreciater {

    /**
     * 年度償却計算を行う.<br>
     * 固定資産DTOを受け取り、各償却方法で償却計算を行い、<br>
     * 計算結果を設定した固定資産DTOを返す
     * 
     * @param fa 固定資産DTO
     * @return 固定資産DTO
     * @throws Exception
     */
    public Fa depreciate(Fa fa) throws Exception;

    /**
     * 年度償却の取消.<br>
     * 減価設定を行う。<BR>
     * 元々設定されていたデータを消す。
     * 
     * @param fa 固定資産DTO
     * @throws Exception
     */
    public void cancelDepreciate(Fa fa) throws Exception;

    /**
     * 固定資産データの更新
     * 
     * @param fa 固定資産DTO
     * @throws Exception
     */
    public void saveDepreciation(Fa fa) throws Exception;
}
