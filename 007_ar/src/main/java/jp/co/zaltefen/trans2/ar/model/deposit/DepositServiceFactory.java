package jp.co.zaltefen.trans2.ar.model.deposit;

/**
 * 入金データのチェッカー・コンバーターを作成するファクトリのインタフェース
 *
 */
public interface DepositServiceFactory {

    /**
     * OtherSystemDepositDataCheckerオブジェクトを取得します．
     *
     * @param clazz
     * @return OtherSystemDepositDataChecker 入金データチェッカー
     */
    public OtherSystemDepositDataChecker getOtherSystemDepositDataChecker(Class clazz);

    /**
     * OtherSystemDepositDataConverterオブジェクトを取得します．
     *
     * @param clazz
     * @return OtherSystemDepositDataConverter 入金データコンバーター
     */
    public OtherSystemDepositDataConverter getOtherSystemDepositDataConverter(Class clazz);

}
