package jp.co.zaltefen.trans2.tj.model.build;

/**
 * 消費税XML生成条件
 */
public class ConsumptionTaxBuildCondition extends BuildCondition {

}
