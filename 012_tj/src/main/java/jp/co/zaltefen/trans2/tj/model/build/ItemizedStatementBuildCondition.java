package jp.co.zaltefen.trans2.tj.model.build;

/**
 * 勘定内訳明細書ビルド条件
 */
public class ItemizedStatementBuildCondition extends BuildCondition {
}
