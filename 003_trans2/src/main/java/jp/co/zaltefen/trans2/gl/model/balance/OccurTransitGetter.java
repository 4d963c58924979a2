/*
 * Contract for producing an OccurTransitBook from a transition condition.
 */
package jp.co.zaltefen.trans2.gl.model.balance;

public interface OccurTransitGetter {

    public OccurTransitBook get(BalanceTransitGetterCondition condition) throws Exception;
}
