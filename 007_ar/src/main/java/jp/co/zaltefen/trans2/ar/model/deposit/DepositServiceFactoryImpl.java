/*
 * Builds the checker and the converter for incoming deposit data from another system by matching
 * the data's runtime class. Only CommonCashInData is recognised, and any other class gets null
 * from both methods. Each created object is given this factory's company, current time, program
 * code and user from the TModel base, so it runs in the caller's context.
 */
package jp.co.zaltefen.trans2.ar.model.deposit;

import jp.co.zaltefen.trans2.model.TModel;

/**
 * 入金データのチェッカー・コンバーターを作成するファクトリ
 *
 */
public class DepositServiceFactoryImpl extends TModel implements DepositServiceFactory {

    /**
     * OtherSystemDepositDataCheckerオブジェクトを取得します．
     *
     * @param clazz
     * @return OtherSystemDepositDataChecker 入金データチェッカー
     */
    public OtherSystemDepositDataChecker getOtherSystemDepositDataChecker(Class clazz) {
        // The class must be equal, so a subclass of CommonCashInData does not match and gets null.
        if (clazz.equals(CommonCashInData.class)) {
            CommonDepositDataChecker checker = new CommonDepositDataChecker();
            checker.setCompany(getCompany());
            checker.setNow(getNow());
            checker.setProgramCode(getProgramCode());
            checker.setUser(getUser());
            return checker;
        }
        return null;
    }

    /**
     * OtherSystemDepositDataConverterオブジェクトを取得します．
     *
     * @param clazz
     * @return OtherSystemDepositDataConverter 入金データコンバーター
     */
    public OtherSystemDepositDataConverter getOtherSystemDepositDataConverter(Class clazz) {
        // takeInCashData asks for a checker and a converter with the same class, so a new data
        // class needs a matching branch here and in the checker method.
        if (clazz.equals(CommonCashInData.class)) {
            CommonDepositDataConverter converter = new CommonDepositDataConverter();
            converter.setCompany(getCompany());
            converter.setNow(getNow());
            converter.setProgramCode(getProgramCode());
            converter.setUser(getUser());
            return converter;
        }
        return null;
    }

}
