package jp.co.zaltefen.trans2.tj.model.build;

/** 概況書ビルド条件 */
public class OutlineBuildCondition extends BuildCondition {

}
